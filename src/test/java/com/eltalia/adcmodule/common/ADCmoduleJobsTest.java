/*
 * Drives the ADCmodule service end to end under Robolectric. Each test builds a Device, which sets
 * the model and release properties through the DeviceShell, starts the service and then sends
 * broadcasts as shell "am broadcast" lines. Results come from two places: the broadcasts the app
 * sent (their actions, order and Finish_ID extras) and the JSON settings files that the shell's
 * client recorded as applied. Two tests hold one of the service's lock objects while sending, so
 * that requests overlap. They then call shell.settle() so the queued work ends before the
 * assertions run.
 */
package com.eltalia.adcmodule.common;

import static com.eltalia.adcmodule.common.Device.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemProperties;
import com.eltalia.adcmodule.common.adcmodule.Description;
import com.eltalia.adcmodule.common.adcmodule.KeypadType;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;
import com.eltalia.adcmodule.common.adcmodule.Wireless;
import com.eltalia.adcmodule.common.type.DeviceModel;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test for the start and for each broadcast action, through the service as the device shell starts it. */
@RunWith(RobolectricTestRunner.class)
public class ADCmoduleJobsTest {
    /**
     * Deserializes Description.json from the settings folder. Tests read the flags the service
     * writes there, such as Setting and ADC_Version. The cast is needed because DeserializeJson
     * returns a plain Object.
     */
    static Description description() {
        return (Description) UtilityHelp.DeserializeJson(settings() + "Description.json", Description.class);
    }

    /**
     * Builds the path on the external storage root that Robolectric provides. The trailing slash
     * lets callers append a bare file name.
     */
    static String settings() {
        return Environment.getExternalStorageDirectory() + "/ADC/Settings/";
    }

    @Test
    public void startReadsVersionsAndInputMethodsAndWorkersWait() throws Exception {
        // The third argument is an extra shell line that runs before the service starts. It
        // enables one input method, so arr_sip is expected to hold exactly that component.
        Device device = new Device("RK95", "11", "ime enable com.a.kb/com.a.kb.Ime");
        ADCmodule service = device.service();
        assertEquals("1.0", service.versionName);
        assertEquals(134000, service.i_adcver);
        assertArrayEquals(new String[] {"com.a.kb/com.a.kb.Ime"}, service.arr_sip);
        assertEquals("1", SystemProperties.get("persist.sys.mdm.adcmodule"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "OEMConfig").isDirectory());
        // Expects exactly twelve of the shell's worker threads to be parked in WAITING once start
        // returns. A change to the number of workers changes this count.
        assertEquals(12, device.shell.workers.stream().filter(t -> t.getState() == Thread.State.WAITING).count());
    }

    @Test
    public void restrictionQueryIsAnswered() throws Exception {
        Device device = new Device("RK95", "11");
        device.shell.run("am broadcast -a sw.programme.broadcast.restriction");
        // The answer to the restriction query is addressed to the oemconfig package, not broadcast
        // without a target.
        assertEquals("com.eltalia.oemconfig.common", device.sent("sw.programme.receive.restriction").get(0).getPackage());
    }

    @Test
    public void zipDeployAppliesItsSettingsFiles() throws Exception {
        // The temporary zip holds a single entry, Settings/SoftwareTrigger.json, with Size 2. The
        // assertions below trace that value into the applied file.
        File zip = File.createTempFile("deploy", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("Settings/SoftwareTrigger.json"));
            out.write("{\"Enable\": true, \"Size\": 2, \"AutoStart\": true}".getBytes(StandardCharsets.UTF_8));
        }
        Device device = new Device("RK95", "11");
        // The zip path goes in as the DeployFromZip extra. The client request that follows must
        // carry the same path as ZipPath.
        device.shell.run("am broadcast -a sw.programme.adcmodule.Zip --es DeployFromZip " + zip);
        Intent deploy = device.sent("sw.programme.adcclient.DeployFromZip").get(0);
        assertEquals(zip.getPath(), deploy.getStringExtra("ZipPath"));
        assertEquals("638862", deploy.getStringExtra("Finish_ID"));
        // The client applied the JSON taken from the zip, so Size is 2, exactly as written into
        // the entry.
        assertEquals(2, device.applied("SoftwareTrigger.json").get("Size").getAsInt());
        // A zip deploy leaves Description.Setting false, whereas the system settings pass further
        // down makes it true.
        assertFalse(description().Setting);
        // A successful deploy sends no ZipFinish. The rules test shows ZipFinish with STATE
        // "error" only for an unreadable file.
        assertTrue(device.sent("sw.programme.adcmodule.ZipFinish").isEmpty());
    }

    @Test
    public void wirelessRadiosAreSetAndEmptyKeepsTheStoredValue() throws Exception {
        Device device = new Device("RK95", "11");
        // send fills in every WIRELESS key, so sim1 goes as "". Values are read without regard to
        // case: "TRUE" turns NFC on and "no" turns Cellular2 off.
        device.send("sw.programme.adcmodule.Settings", WIRELESS, "bluetooth", "false", "nfc", "TRUE", "sim2", "no");
        // Each wireless pass reads the current settings with a Get before it writes them with a
        // Set.
        assertEquals(Arrays.asList("GetSettingWirelessManager", "SetSettingWirelessManager"), device.commands());
        JsonObject radios = device.applied("WirelessManager.json");
        assertFalse(radios.get("Bluetooth").getAsBoolean());
        assertTrue(radios.get("NFC").getAsBoolean());
        // Cellular1 and WiFi got empty or no extras, yet both are expected true, which are the
        // values kept from the stored file.
        assertTrue(radios.get("Cellular1").getAsBoolean());
        assertFalse(radios.get("Cellular2").getAsBoolean());
        assertTrue(radios.get("WiFi").getAsBoolean());
        // The client answers before the worker reaches its wait: the answer is still taken.
        synchronized (device.service().mADCWifiwaitFinishSemaphore) {
            device.send("sw.programme.adcmodule.Settings", WIRELESS, "bluetooth", "true");
        }
        // Waits for the worker that was blocked by the held monitor, so that the second Get/Set
        // pair is recorded before it is counted.
        device.shell.settle();
        assertEquals(Arrays.asList("GetSettingWirelessManager", "SetSettingWirelessManager",
                "GetSettingWirelessManager", "SetSettingWirelessManager"), device.commands());
        assertTrue(device.applied("WirelessManager.json").get("Bluetooth").getAsBoolean());
    }

    @Test
    public void wifiAdvancedIsClampedAndChannelsChosen() throws Exception {
        Device device = new Device("RK95", "11");
        // Every value here is out of range or unreadable. The expected results are wifiTimeout 500
        // becoming 180, FrequencyBand "x" becoming 0, RoamingTrigger_rs35 -30 becoming 50,
        // RoamingDelta_rs35 25 becoming 20 and CountryCode "CI" becoming "AA".
        device.send("sw.programme.adcmodule.WiFiAdvanced", WIFI, "CaptivePortal", "true", "IpReachability", "true",
                "b_wifiTimeout", "true", "wifiTimeout", "500", "FrequencyBand", "x", "RoamingTrigger_rs35", "-30",
                "RoamingDelta_rs35", "25", "CountryCode", "CI", "channel", "[1, true, 3]");
        assertEquals("638865", device.sent("sw.programme.adcclient.SetSettingWiFi").get(0).getStringExtra("Finish_ID"));
        JsonObject wifi = device.applied("WiFi.json").getAsJsonObject("Advanced");
        assertTrue(wifi.get("CaptivePortal").getAsBoolean());
        assertTrue(wifi.get("IpReachabilityMonitor").getAsBoolean());
        assertEquals(180, wifi.get("ConnectionTimeoutValue").getAsInt());
        assertEquals(0, wifi.get("FrequencyBand").getAsInt());
        assertEquals(50, wifi.get("RoamingTrigger").getAsInt());
        assertEquals(20, wifi.get("RoamingDelta").getAsInt());
        assertEquals("AA", wifi.get("CountryCode").getAsString());
        // RoamingEnable is expected true even though its own extra was sent empty.
        assertTrue(wifi.get("RoamingEnable").getAsBoolean());
        // From "[1, true, 3]", only entries 1 and 3 of the first five channels are expected to
        // have Status true.
        for (int i = 0; i < 5; i++)
            assertEquals(i == 1 || i == 3, wifi.getAsJsonArray("ChannelList").get(i).getAsJsonObject().get("Status").getAsBoolean());
        // When the _rs35 values cannot be parsed, the fallbacks are expected: 70 for the trigger
        // and 10 for the delta.
        device.send("sw.programme.adcmodule.WiFiAdvanced", WIFI, "RoamingTrigger_rs35", "x", "RoamingDelta_rs35", "y");
        wifi = device.applied("WiFi.json").getAsJsonObject("Advanced");
        assertEquals(70, wifi.get("RoamingTrigger").getAsInt());
        assertEquals(10, wifi.get("RoamingDelta").getAsInt());
    }

    @Test
    public void cellularApnIsWrittenAndSetAfterAnEmptyEntry() throws Exception {
        Device device = new Device("RK95", "11");
        // This request has an empty Entry name, and it produces no client command. The list
        // asserted below holds only the Set from the named request that follows.
        device.send("sw.programme.adcmodule.Cellular", CELLULAR, "apn", "internet.example");
        device.send("sw.programme.adcmodule.Cellular", CELLULAR, "Entry", "Work", "apn", "internet", "user", "u", "psw", "p");
        assertEquals(Arrays.asList("SetSettingCellularData"), device.commands());
        JsonObject apn = device.entry("CellularData.json", 0);
        assertEquals("Work", apn.get("EntryName").getAsString());
        assertEquals("internet", apn.get("AccessPoint").getAsString());
        assertEquals("u", apn.get("UserName").getAsString());
        assertEquals("p", apn.get("Password").getAsString());
        // A late answer to the Set starts no pass.
        device.shell.run("am broadcast -a sw.programme.adcclient.ADCClient_FINISH --es Finish_ID 638873"
                + " --es Finish_State SUCCESS --es Finish_Name sw.programme.adcclient.SetSettingCellularData");
        assertEquals(Arrays.asList("SetSettingCellularData"), device.commands());
        // The second request comes while the worker's pass waits for the shared lock: it runs after that pass.
        synchronized (device.service().mADCSemaphore) {
            device.send("sw.programme.adcmodule.Cellular", CELLULAR, "Entry", "A");
            device.send("sw.programme.adcmodule.Cellular", CELLULAR, "Entry", "B");
        }
        device.shell.settle();
        // Three commands: the earlier Set plus one Set for each of A and B, so neither request was
        // dropped or merged.
        assertEquals(3, device.commands().size());
        // B's pass ran last, so its entry is the one stored at index 0.
        assertEquals("B", device.entry("CellularData.json", 0).get("EntryName").getAsString());
    }

    @Test
    public void systemSettingsAreAppliedInOrderWithCustomization() throws Exception {
        Device device = new Device("RK25", "11");
        // The DT change broadcast comes before the system request. The expected command list then
        // wraps the system commands in the Customization Get and Set.
        device.shell.run("am broadcast -a intent.oemconfig.DT.Change --ez DTCHANGE true");
        // The action string carries a raw "--ez system_controls true" extra, which send appends
        // unchanged.
        device.send("sw.programme.adcmodule.SystemDisplays --ez system_controls true", SYSTEM,
                "mediaVol", "20", "alarmVol", "-2", "TimeZoneId", "Asia/Taipei", "batSensor", "true", "DisplaySize", "2");
        assertEquals(Arrays.asList("GetSettingCustomization", "SystemGettings", "SystemSettings",
                "SetSettingCustomization", "SetSettingAll"), device.commands());
        JsonObject system = device.applied("SystemSetting.json");
        // mediaVol 20 is expected to become StreamMusic 15, alarmVol -2 to become 0 and
        // DisplaySize 2 to become ScreenDensity -1.
        assertEquals(15, system.getAsJsonObject("Sound").get("StreamMusic").getAsInt());
        assertEquals(0, system.getAsJsonObject("Sound").get("StreamAlarm").getAsInt());
        assertEquals(-1, system.getAsJsonObject("Display").get("ScreenDensity").getAsInt());
        assertEquals("Asia/Taipei", system.getAsJsonObject("DataTimeSetting").get("TimeZoneId").getAsString());
        // An explicit TimeZoneId comes with automatic time zone turned off.
        assertFalse(system.getAsJsonObject("DataTimeSetting").get("AutomaticTimeZone").getAsBoolean());
        // batSensor lands in Customization.json, not in SystemSetting.json.
        assertTrue(device.applied("Customization.json").get("BatterySensor").getAsBoolean());
        assertTrue(description().Setting);
    }

    @Test
    public void buttonAssignmentEditsTheKeyProfile() throws Exception {
        Device device = new Device("RK95", "11");
        // Each key carries one value per button, joined by "[,[", and "(N)" marks an empty slot.
        // The first button names the slash pair Scan_Left/Scan_Right.
        device.send("sw.programme.adcmodule.ButtonAssignment", BUTTONS, "wakeup", "true[,[(N)[,[false",
                "keyid", "Scan_Left/Scan_Right[,[F1[,[Fn_Backspace", "behavior", "Key Mapping[,[Disable[,[Broadcast",
                "userdefined", "(N)[,[(N)[,[(N)", "intent", "(N)[,[(N)[,[a.b.SCAN", "pkg", "(N)[,[(N)[,[(N)",
                "class", "(N)[,[(N)[,[(N)", "mapkeycode", "66[,[(N)[,[(N)");
        assertEquals("638867", device.sent("sw.programme.adcclient.SetSettingButtonAssignment").get(0).getStringExtra("Finish_ID"));
        List<JsonObject> keys = device.keys();
        // In the asserted positions, both keys of the slash pair (0 and 1) get the mapped code 66,
        // key 2 is disabled, and key 3, the Broadcast button, holds code "112".
        assertEquals("66", keys.get(0).get("code").getAsString());
        assertEquals("66", keys.get(1).get("code").getAsString());
        assertEquals("1", keys.get(1).get("wakeup").getAsString());
        assertFalse(keys.get(2).get("enabled").getAsBoolean());
        assertEquals("112", keys.get(3).get("code").getAsString());
    }

    @Test
    public void sendIntentBroadcastsWithItsExtra() throws Exception {
        Device device = new Device("RK95", "11");
        // adbcmdam is one quoted string of comma-separated "NAME: value" fields. INT is the
        // action, EP the package, and EK, ET and EV the extra's key, type and value.
        device.shell.run("am broadcast -a sw.programme.adcmodule.SendIntent --es adbcmdam "
                + "\"ACTION: Broadcast, INT: a.b.C, EP: a.b, EK: k, ET: string, EV: v\"");
        Intent sent = device.sent("a.b.C").get(0);
        assertEquals("a.b", sent.getPackage());
        assertEquals("v", sent.getStringExtra("k"));
    }

    @Test
    public void readerConfigEditsTheFirstProfile() throws Exception {
        Device device = new Device("RK95", "11");
        // Work "false" edits the reader profile through the client. AimTimeout 45 becomes 30000
        // ms, Prefix "0x410x42" is read as hex bytes and gives "AB", Code39L1 60 becomes 55, and
        // EnableLED gives ledDuration 10.
        device.send("sw.programme.adcmodule.ReaderConfig", READER, "Work", "false", "AimTimeout", "45",
                "Prefix", "0x410x42", "Suffix", "end", "Code39L1", "60", "EnableLED", "true");
        assertEquals(Arrays.asList("GetSettingBarcodeReader", "SetSettingBarcodeReader"), device.commands());
        JsonObject profile = device.entry("BarcodeReader.json", 0);
        // Only profile 0, named "Default", is checked against the edits.
        assertEquals("Default", profile.get("mProfileName").getAsString());
        assertEquals(30000, profile.getAsJsonObject("mPreference").get("timeoutAimMode").getAsInt());
        assertEquals("AB", profile.getAsJsonObject("mOutput").get("szPrefixCode").getAsString());
        assertEquals("end", profile.getAsJsonObject("mOutput").get("szSuffixCode").getAsString());
        assertEquals(55, profile.getAsJsonObject("mSymbology").getAsJsonObject("code39").get("length1").getAsInt());
        assertEquals(10, profile.getAsJsonObject("mNotification").get("ledDuration").getAsInt());
        // The reader pass is expected to write this ADC_Version into Description.json.
        assertEquals("1.3.0.0", description().ADC_Version);
    }

    @Test
    public void enterpriseSettingsAreClampedAndSet() throws Exception {
        Device device = new Device("RK95", "11");
        // Joining the two key lists sends every enterprise and cold-chain key. Only
        // Enterprise_controls is set in this request.
        device.send("sw.programme.adcmodule.EnterpriseSettings --ez Enterprise_controls true", ENTERPRISE + " " + COLDCHAIN,
                "SpecialKeyEvent", "true", "backlightlevel", "300", "ringtone", "x", "AlphaTimeout", "700", "Heater", "false");
        assertEquals(Arrays.asList("GetSettingEnterpriseSetting", "SetSettingEnterpriseSetting"), device.commands());
        JsonObject enterprise = device.applied("EnterpriseSettings.json");
        assertTrue(enterprise.get("SpecialKeyEvent").getAsBoolean());
        // backlightlevel 300 is expected to become 255, and "x" for ringtone gives 0. AlphaTimeout
        // is kept as the string "700" with no clamp.
        assertEquals(255, enterprise.get("KeypadBacklight").getAsInt());
        assertEquals(0, enterprise.get("Ringtone").getAsInt());
        assertEquals("700", enterprise.get("alphatime").getAsString());
        // Heater was sent "false" but stays true. The cold-chain options change only under
        // ColdChain_controls, as the rules test shows.
        assertTrue(enterprise.getAsJsonObject("Options").get("Heater").getAsBoolean());
    }

    @Test
    public void sipKeepsOnlyInstalledKeyboardsAndAppliesAfterTheSet() throws Exception {
        Device device = new Device("RK95", "11", "ime enable com.a.kb/com.a.kb.Ime");
        // Keyboard2 "x/y" is not an enabled input method. Keyboard1 is the one enabled at start.
        device.send("sw.programme.adcmodule.SIP", SIP, "EnableSIP", "true", "sipsize", "x", "Keyboard1", "com.a.kb/com.a.kb.Ime",
                "Keyboard2", "x/y", "sipapply", "true");
        JsonObject sip = device.applied("SIP.json");
        assertTrue(sip.get("Enable").getAsBoolean());
        // The unreadable sipsize gives Size 1.
        assertEquals(1, sip.get("Size").getAsInt());
        assertEquals("com.a.kb/com.a.kb.Ime", sip.get("Keyboard1").getAsString());
        // The uninstalled keyboard is replaced by the null keyboard component.
        assertEquals("com.eltalia.nullkeyboard/com.eltalia.nullkeyboard.NullKeyboard", sip.get("Keyboard2").getAsString());
        List<String> actions = device.actions();
        // The sip action must be broadcast after the SetSettingSipController command. lastIndexOf
        // also accepts any earlier sip broadcasts.
        assertTrue(actions.lastIndexOf("android.intent.action.sip") > actions.indexOf("sw.programme.adcclient.SetSettingSipController"));
    }

    @Test
    public void softwareTriggerIsSet() throws Exception {
        Device device = new Device("RK95", "11");
        // The key list is given inline. stauto goes as "", so AutoStart is expected false.
        device.send("sw.programme.adcmodule.SoftwareTrigger", "EnableST stauto stsize", "EnableST", "true", "stsize", "3");
        assertEquals("638872", device.sent("sw.programme.adcclient.SetSettingSoftwareTrigger").get(0).getStringExtra("Finish_ID"));
        JsonObject trigger = device.applied("SoftwareTrigger.json");
        assertTrue(trigger.get("Enable").getAsBoolean());
        assertFalse(trigger.get("AutoStart").getAsBoolean());
        assertEquals(3, trigger.get("Size").getAsInt());
        device.send("sw.programme.adcmodule.SoftwareTrigger", "EnableST stauto stsize", "stsize", "x");
        // An unreadable stsize falls back to Size 1. It does not keep the 3 stored by the previous
        // pass.
        assertEquals(1, device.applied("SoftwareTrigger.json").get("Size").getAsInt());
    }

    @Test
    public void emergencyAlertsOnHera51WithAndroid8() throws Exception {
        // Hera51 on release 8.1 is the model and release pair on which alerts are sent. The rules
        // test shows Hera51 on release 11 sending nothing.
        Device device = new Device("Hera51", "8.1");
        device.send("sw.programme.adcmodule.OtherSettings", "Amber Extreme Severe", "Amber", "false", "Extreme", "true", "Severe", "false");
        assertEquals(Arrays.asList("SetEmergencyAlerts"), device.commands());
        JsonObject alerts = device.applied("EmergencyAlerts.json");
        assertFalse(alerts.get("amber_alert").getAsBoolean());
        assertTrue(alerts.get("extreme_threat").getAsBoolean());
        assertFalse(alerts.get("severe_threat").getAsBoolean());
        // Empty overrides keep the values stored by the last pass.
        device.send("sw.programme.adcmodule.OtherSettings", "Amber Extreme Severe");
        assertFalse(device.applied("EmergencyAlerts.json").get("amber_alert").getAsBoolean());
    }

    @Test
    public void busyAnswerSendsTheNamedCommandAgain() throws Exception {
        Device device = new Device("RK95", "11");
        // A BUSY answer that names a command makes the service resend that command, keeping the
        // Finish_ID given in the answer.
        device.shell.run("am broadcast -a sw.programme.adcclient.ADCClient_FINISH --es Finish_ID 638868"
                + " --es Finish_State BUSY --es Finish_Name sw.programme.adcclient.GetSettingBarcodeReader");
        Intent again = device.sent("sw.programme.adcclient.GetSettingBarcodeReader").get(0);
        assertEquals("638868", again.getStringExtra("Finish_ID"));
    }

    @Test
    public void publicHelpers() throws Exception {
        // "1Fa0" is read in pairs regardless of case: 0x1F is 31, and 0xA0 is 160, which as a
        // signed byte is -96.
        assertArrayEquals(new byte[] {31, -96}, ADCmodule.hexStringToByteArray("1Fa0"));
        // The Device is built only for its model properties and the started service, which the
        // helper checks below rely on.
        new Device("RK95", "11");
        Wireless radios = new Wireless();
        radios.NFC = true;
        assertTrue(UtilityHelp.SerializeJson(settings() + "w.json", radios, Wireless.class));
        assertTrue(((Wireless) UtilityHelp.DeserializeJson(settings() + "w.json", Wireless.class)).NFC);
        // The cast to Object selects the overload that parses the argument as JSON text rather
        // than as a path.
        assertTrue(((Wireless) UtilityHelp.DeserializeJson((Object) "{\"Bluetooth\":true}", Wireless.class)).Bluetooth);
        Files.writeString(new File(settings() + "d.json").toPath(), "{\n\"a\":1\n}\n");
        // DecryptJson on a plain file returns its text with the newlines removed.
        assertEquals("{\"a\":1}", UtilityHelp.DecryptJson(settings() + "d.json"));
        assertEquals(DeviceModel.RK95, DeviceModel.getDeviceModel());
        // Each keypad type must round-trip through getValue and valueOf to the same constant.
        for (KeypadType type : new KeypadType[] {KeypadType.THIRTY_KEYS, KeypadType.THIRTY_EIGHT_KEYS, KeypadType.FIFTY_THREE_KEYS})
            assertSame(type, KeypadType.valueOf(type.getValue()));
    }
}
