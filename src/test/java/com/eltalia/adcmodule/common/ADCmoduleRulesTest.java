/*
 * Checks the rules behind the broadcast actions through the same Device harness. These are client
 * version gates, the branches for each model (the MX10 button list, alerts only on Hera51 with
 * release 8, cold chain by device id) and fallbacks for bad input. It also covers error paths and
 * their finish broadcasts: an unreadable zip, an OS update and an update service error code. Work
 * profile switching and starting or stopping services through SendIntent are tested as well.
 */
package com.eltalia.adcmodule.common;

import static com.eltalia.adcmodule.common.Device.*;
import static org.junit.Assert.*;

import android.content.ComponentName;
import android.os.SystemProperties;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The rules, model branches and error paths the broadcast actions rest on. */
@RunWith(RobolectricTestRunner.class)
public class ADCmoduleRulesTest {

    @Test
    public void olderClientVersionsKeepNewerSettingsUnchanged() throws Exception {
        Device device = new Device("RK95", "11");
        // Lowering i_adcver after start makes later requests treat the client as older. Newer
        // fields then keep their defaults: IpReachabilityMonitor false, aiming power 0 and
        // autoEnterChar 1, whatever was requested.
        device.service().i_adcver = 125000;
        device.send("sw.programme.adcmodule.WiFiAdvanced", WIFI, "IpReachability", "true");
        device.send("sw.programme.adcmodule.ReaderConfig", READER, "Work", "false", "AimPowerLevel", "5", "AutoEnterCharacter", "7");
        device.send("sw.programme.adcmodule.SystemDisplays --ez updates_controls true", SYSTEM, "SystemUpdate", "true");
        assertFalse(device.applied("WiFi.json").getAsJsonObject("Advanced").get("IpReachabilityMonitor").getAsBoolean());
        JsonObject profile = device.entry("BarcodeReader.json", 0);
        assertEquals(0, profile.getAsJsonObject("mPreference").get("decodingAimingPowerLevel").getAsInt());
        assertEquals(1, profile.getAsJsonObject("mOutput").get("autoEnterChar").getAsInt());
        // The SystemUpdate request still sets this property to "1" with the older client.
        assertEquals("1", SystemProperties.get("persist.sys.adc.boot"));
    }

    @Test
    public void otherModelsEditTheButtonInfoList() throws Exception {
        // On MX10 the buttons are written as the flat ButtonAssignment.json array, not as key
        // profiles.
        Device device = new Device("MX10", "11");
        device.send("sw.programme.adcmodule.ButtonAssignment", BUTTONS, "wakeup", "true[,[(N)[,[(N)",
                "keyid", "Scan_Left[,[Scan_Right[,[F1", "behavior", "Broadcast[,[Start Activity[,[Key Mapping",
                "userdefined", "(N)[,[(N)[,[(N)", "intent", "a.b.SCAN[,[(N)[,[(N)", "pkg", "(N)[,[a.b[,[(N)",
                "class", "(N)[,[Main[,[(N)", "mapkeycode", "(N)[,[(N)[,[1");
        JsonObject scanLeft = device.entry("ButtonAssignment.json", 0);
        // Broadcast gives "INTENT <action>", Start Activity gives "<class> <package>", and Key
        // Mapping with mapkeycode 1 is expected to give "131".
        assertEquals("INTENT a.b.SCAN", scanLeft.get("KeyCode").getAsString());
        assertEquals("1", scanLeft.get("Wakeup").getAsString());
        assertEquals("Main a.b", device.entry("ButtonAssignment.json", 1).get("KeyCode").getAsString());
        assertEquals("131", device.entry("ButtonAssignment.json", 2).get("KeyCode").getAsString());
    }

    @Test
    public void shiftBackspaceMapsTheFnBackspaceKeyOf38Keys() throws Exception {
        Device device = new Device("RK95", "11");
        // The array is reused below, with only its last element, the mapkeycode value, replaced.
        String[] mapping = {"wakeup", "(N)", "keyid", "Shift_Backspace", "behavior", "Key Mapping", "userdefined", "(N)",
                "intent", "(N)", "pkg", "(N)", "class", "(N)", "mapkeycode", "1"};
        device.send("sw.programme.adcmodule.ButtonAssignment", BUTTONS, mapping);
        // mapkeycode 1 on Shift_Backspace is expected to give code "112" on key 3, while 67 is
        // stored as given.
        assertEquals("112", device.keys().get(3).get("code").getAsString());
        mapping[mapping.length - 1] = "67";
        device.send("sw.programme.adcmodule.ButtonAssignment", BUTTONS, mapping);
        assertEquals("67", device.keys().get(3).get("code").getAsString());
    }

    @Test
    public void sipAutoStartFollowsSipautoAlone() throws Exception {
        Device device = new Device("RK95", "11");
        // sipauto alone turns AutoStart on, and the empty sipsize gives Size 1.
        device.send("sw.programme.adcmodule.SIP", SIP, "sipauto", "true");
        assertTrue(device.applied("SIP.json").get("AutoStart").getAsBoolean());
        assertEquals(1, device.applied("SIP.json").get("Size").getAsInt());
        device.send("sw.programme.adcmodule.SIP", SIP, "sipsize", "2");
        // A later request with sipauto empty keeps AutoStart true and changes only Size.
        assertTrue(device.applied("SIP.json").get("AutoStart").getAsBoolean());
        assertEquals(2, device.applied("SIP.json").get("Size").getAsInt());
    }

    @Test
    public void emergencyAlertsNeedHera51OnAndroid8() throws Exception {
        Device device = new Device("Hera51", "11");
        device.send("sw.programme.adcmodule.OtherSettings", "Amber Extreme Severe", "Amber", "false");
        // No client command at all, not even a Get, on Hera51 with release 11.
        assertTrue(device.commands().isEmpty());
    }

    @Test
    public void coldChainIsAppliedOnModel95WithTheDeviceIdFlag() throws Exception {
        // The device id is set before start so that the service reads it at startup.
        Device device = new Device("RK95", "11", "setprop sys.device.id 0000000000001000");
        device.send("sw.programme.adcmodule.EnterpriseSettings --ez ColdChain_controls true", ENTERPRISE + " " + COLDCHAIN,
                "Heater", "true", "SwitchMode", "1", "SWDuration", "x", "DisDuration", "4");
        // In SwitchMode 1 the unreadable SWDuration gives D_Duration 3, and DisDuration 4 is kept.
        assertEquals(3, device.applied("EnterpriseSettings.json").getAsJsonObject("Options").get("D_Duration").getAsInt());
        assertEquals(4, device.applied("EnterpriseSettings.json").getAsJsonObject("Options").get("L_Duration").getAsInt());
        device.send("sw.programme.adcmodule.EnterpriseSettings --ez ColdChain_controls true", ENTERPRISE + " " + COLDCHAIN,
                "Heater", "true", "SwitchMode", "2", "DisplayHeaterEnTem", "x", "DisplayHeaterDisTem", "9");
        // With DisplayHeaterEnTem unreadable, DisplayHeaterDisTem 9 is expected to give
        // T_dis_LCMHeater 5.
        assertEquals(5, device.applied("EnterpriseSettings.json").getAsJsonObject("Options").get("T_dis_LCMHeater").getAsInt());
        device.send("sw.programme.adcmodule.EnterpriseSettings --ez ColdChain_controls true", ENTERPRISE + " " + COLDCHAIN,
                "SpecialKeyEvent", "true", "Heater", "true", "SwitchMode", "2", "DisplayHeaterEnTem", "-3", "DisplayHeaterDisTem", "35",
                "ScanWindowHeaterEnTem", "20", "ScanWindowHeaterDisTem", "10");
        JsonObject enterprise = device.applied("EnterpriseSettings.json");
        // SpecialKeyEvent was sent true but stays false, because only ColdChain_controls is set.
        assertFalse(enterprise.get("SpecialKeyEvent").getAsBoolean());
        JsonObject options = enterprise.getAsJsonObject("Options");
        assertEquals(2, options.get("HeaterMode").getAsInt());
        // EnTem -3 is raised to 0 and DisTem 35 is cut to 30. The scan window pair (enable 20,
        // disable 10) gives T_dis_ScanWindowHeater 5.
        assertEquals(0, options.get("T_en_LCMHeater").getAsInt());
        assertEquals(30, options.get("T_dis_LCMHeater").getAsInt());
        assertEquals(5, options.get("T_dis_ScanWindowHeater").getAsInt());
    }

    @Test
    public void coldChainIsSkippedWithoutTheDeviceIdFlag() throws Exception {
        Device device = new Device("RK95", "11", "setprop sys.device.id 0000000000000000");
        device.send("sw.programme.adcmodule.EnterpriseSettings --ez ColdChain_controls true", ENTERPRISE + " " + COLDCHAIN, "Heater", "false");
        // With this device id the cold-chain request sends no command.
        assertTrue(device.commands().isEmpty());
    }

    @Test
    public void unreadableZipGivesZipFinishErrorAndWorkGoesOn() throws Exception {
        File notZip = File.createTempFile("deploy", ".zip");
        // The file has a .zip name but plain text content, so it cannot be read as a zip.
        Files.writeString(notZip.toPath(), "not a zip");
        Device device = new Device("RK95", "11");
        device.shell.run("am broadcast -a sw.programme.adcmodule.Zip --es DeployFromZip " + notZip);
        assertEquals("error", device.sent("sw.programme.adcmodule.ZipFinish").get(0).getStringExtra("STATE"));
        device.send("sw.programme.adcmodule.Settings", WIRELESS, "nfc", "true");
        // A later wireless request is still applied, so the zip failure does not stop the workers.
        assertTrue(device.applied("WirelessManager.json").get("NFC").getAsBoolean());
    }

    @Test
    public void osUpdateGivesOtaFinishError() throws Exception {
        Device device = new Device("RK95", "11");
        device.send("sw.programme.adcmodule.SystemDisplays --ez updates_controls true", SYSTEM, "SystemUpdate", "true");
        // SystemUpdate alone gives SystemGettings then SetSettingAll, with no SystemSettings step.
        assertEquals(Arrays.asList("SystemGettings", "SetSettingAll"), device.commands());
        assertEquals("com.eltalia.oemconfig.common", device.sent("sw.programme.adcmodule.OTAFinish").get(0).getPackage());
        assertEquals("error", device.sent("sw.programme.adcmodule.OTAFinish").get(0).getStringExtra("STATE"));
        // No SystemSetting.json is applied, so the map lookup returns null.
        assertNull(device.shell.client.applied.get("SystemSetting.json"));
    }

    @Test
    public void updateServiceError1010GivesOtaFinishErrorAfterASuccessfulSetAll() throws Exception {
        Device device = new Device("RK95", "11");
        // The update service's error code arrives before the system request is sent.
        device.shell.run("am broadcast -a com.eltalia.OtaUpdateService.ErrorMessage --ei Data_ErrorMessage 1010");
        device.send("sw.programme.adcmodule.SystemDisplays --ez system_controls true", SYSTEM, "AutoRotate", "false");
        assertFalse(device.applied("SystemSetting.json").getAsJsonObject("Display").get("AutoRotate").getAsBoolean());
        // The setting is still applied, and OTAFinish reports the error after the SetAll.
        assertEquals("error", device.sent("sw.programme.adcmodule.OTAFinish").get(0).getStringExtra("STATE"));
        // The stored code is back to 0 after it has been reported.
        assertEquals(0, device.service().ota_code);
    }

    @Test
    public void workProfileSwitchAfterWpChange() throws Exception {
        Device device = new Device("RK95", "11");
        // WPCHANGE comes first. The Work "true" request then takes the work profile path instead
        // of the client.
        device.shell.run("am broadcast -a intent.oemconfig.WP.Change --ez WPCHANGE true");
        device.send("sw.programme.adcmodule.ReaderConfig", READER, "Work", "true");
        assertEquals("com.eltalia.oemconfig.common", device.sent("intent.adcmodule.work.profile").get(0).getPackage());
        assertTrue(device.sent("sw.reader.workprofile.enable").get(0).getBooleanExtra("Enable", false));
        // On this path no client command is sent.
        assertTrue(device.commands().isEmpty());
    }

    @Test
    public void sendIntentStartsAndStopsServices() throws Exception {
        Device device = new Device("RK95", "11");
        // run takes both lines in one call. CLS "Svc" is resolved against PKG, which gives the
        // component a.b.Svc.
        device.shell.run("am broadcast -a sw.programme.adcmodule.SendIntent --es adbcmdam \"ACTION: StartService, PKG: a.b, CLS: Svc\"",
                "am broadcast -a sw.programme.adcmodule.SendIntent --es adbcmdam \"ACTION: StopService, PKG: a.b, CLS: Svc\"");
        // getNextStartedService and getNextStoppedService each take the oldest recorded entry from
        // Robolectric's queue.
        assertEquals(new ComponentName("a.b", "a.b.Svc"), Shadows.shadowOf(device.shell.app).getNextStartedService().getComponent());
        assertEquals(new ComponentName("a.b", "a.b.Svc"), Shadows.shadowOf(device.shell.app).getNextStoppedService().getComponent());
    }
}
