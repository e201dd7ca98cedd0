/*
 * Wraps a DeviceShell so that each test drives the ADCmodule service through shell lines. The
 * constructor sets the model properties, runs any extra lines and then starts the service, so the
 * service sees all of them at start. send turns an action and its key list into one "am broadcast"
 * line. The readers look at Robolectric's recorded broadcasts and at the JSON the shell's client
 * applied. The key constants list the string extras each action's tests send. send passes every
 * listed key, and an unset key goes as "", which the tests rely on for the empty-input cases.
 */
package com.eltalia.adcmodule.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import device.shell.DeviceShell;
import java.util.ArrayList;
import java.util.List;

/** A device run through the device shell: the service started on a model, broadcasts sent to it. */
class Device {
    /**
     * Space-separated key lists, one per action, split by send.
     */
    static final String WIRELESS = "bluetooth nfc sim1 sim2";
    static final String WIFI = "CaptivePortal NetworkNotification RoamingEnable fasttrans WLAN DHCP IpReachability"
            + " b_wifiTimeout wifiTimeout FrequencyBand RoamingTrigger RoamingTrigger_rs35 RoamingDelta"
            + " RoamingDelta_rs35 BackgroundScanInterval CountryCode channel";
    static final String CELLULAR = "Entry apn user psw";
    static final String SYSTEM = "SpellCheckerEnable AdaptiveBrightness AutoRotate BrightnessLevel FontDensity"
            + " DisplaySize Sleep virtualkey LocaleID HourFormat TimeZoneId NTPServer lock batPercent batMode"
            + " notification QuickOpCam mute mediaVol alarmVol notifyVol PhoneRingtone NotificationSound"
            + " AlarmSound batSensor SystemUpdate";
    static final String BUTTONS = "wakeup keyid behavior userdefined intent pkg class mapkeycode";
    static final String READER = "Work DecodeTimeout Redundancy SecurityLevel InterCharGapSize ScaMnode AimTimeout"
            + " AimPowerLevel DecodingIllumination DecodeAimingPattern PicklistMode DisplayMode InverseType"
            + " AddonRedundancy IlluminationPowerLevel TransmitAIMCodeID DecodeMode FullReadMode BarcodeToRead"
            + " quietzoneLevel KeyboardEmulation TimeoutbtInputMethod IntentAction IntentDecodeData"
            + " KeyEventOptimization KeyEventOptimizationMode ControlChar copyonly StartActivity pkgname classname"
            + " AutoEnter AutoEnterCharacter DisplayCodeType DisplayCodeLength Prefix Suffix FieldDelimiter"
            + " BarcodeCharset ClearPreviousData KeyEventDelayTime EnableLED Vibrate Beep BeepTimeout Codabar"
            + " CodabarL1 CodabarL2 CLSIEditing CodabarNOTIS CodabarVerify CodabarTransmit CodabarSecurityLevel"
            + " Code11 Code11CheckDigit Code11Transmit Code11L1 Code11L2 Code39 ConverttoCode32 Code32Prefix"
            + " Code39Verify Code39Transmit FullASCII Code39L1 Code39L2 Code39SecurityLevel ReducedQuietZone"
            + " TriopticCode39 Code93 Code93L1 Code93L2 Code128 Code128L1 Code128L2 Code128SecurityLevel GS1128"
            + " GS1128SeparatorChar GS1128AppID GS1128Left GS1128Right ISBT128 Concatenation ISBT128Redundancy"
            + " Chinese25 Chinese25L1 Chinese25L2 Discrete25 Discrete25L1 Discrete25L2 Interleaved25"
            + " Interleaved25L1 Interleaved25L2 Interleaved25Verify Interleaved25Transmit Interleaved25EAN13"
            + " Interleaved25SecurityLevel Matrix25 Matrix25L1 Matrix25L2 Matrix25Redundancy Matrix25Verify"
            + " Matrix25Transmit CompositeCCAB CompositeCCC CompositeTLC39 UPCCompositeMode GS1128EmulationMode"
            + " GS1DataBar14 ConverttoUPCEAN GS114securityLevel GS1LimitedsecurityLevel GS1DataBarExpanded"
            + " GS1SeparatorChar Korean3of5 MSI MSIL1 MSIL2 MSIVerify MSITransmit MSIAlgorithm AustralianPostal"
            + " JapanPostal NetherlandsKIXCode USPostnet USPlanet USPSPostal UPUFICSPostal UKPostal"
            + " USPostalTransmit UKPostalTransmit EAN8 EAN8Addon2 EAN8Addon5 EAN8Transmit EAN8toEAN13 EAN13"
            + " BooklandEAN ISBNFormat EAN13Addon2 EAN13Addon5 EAN13Transmit ISSNEAN UPCA UPCAAddon2 UPCAAddon5"
            + " UPCAPreamble UPCATransmit UPCAtoEAN13 UPCE UPCEAddon2 UPCEAddon5 UPCEPreamble UPCEtoUPCA"
            + " UPCETransmit UPCE1 UPCE1Addon2 UPCE1Addon5 UPCE1Preamble UPCE1toUPCA UPCE1Transmit CouponCode"
            + " CouponReport Aztec DataMatrix DataMatrixMirrorImage SeparatorCharacter EnableAppIDSeparator"
            + " LeftSeparator RightSeparator Rectangular Square MaxiCode MicroPDF417 Code128Emulation MicroQR"
            + " PDF417 QRCode Hanxin HanxinType MRZ MRZMode DotCode DotCodeMirrorImage DotCodeInverseType Prioritize";
    static final String ENTERPRISE = "SpecialKeyEvent alphakey BlueKey StatusBar dozemode UHFEPC AlphaTimeout RDP"
            + " BatteryNotification NullKeyboard savemode dimmingmode ringtone backlighttimeout backlightlevel";
    static final String COLDCHAIN = "Heater SwitchMode PreHeat DefrostSensitivity ScanWindowDefrost SWDuration"
            + " DisplayDefrost DisDuration DisplayHeater DisplayHeaterEnTem DisplayHeaterDisTem ScanWindowHeater"
            + " ScanWindowHeaterEnTem ScanWindowHeaterDisTem ManualDisplay ManualScanWindow";
    static final String SIP = "EnableSIP sipauto sipforce sipsize Keyboard1 Keyboard2 sipapply";

    /**
     * Each Device owns one shell. The shell holds the app, the started service, the client and the
     * worker threads.
     */
    final DeviceShell shell = new DeviceShell();

    /** Sets the model, device and release, runs the lines given, then starts the service. */
    Device(String model, String release, String... lines) throws Exception {
        // ro.product.device is the lowercase form of the model, for example "rk95" for "RK95".
        shell.run("setprop ro.product.model " + model, "setprop ro.product.device " + model.toLowerCase(),
                "setprop ro.build.version.release " + release);
        // Extra lines run after the properties but before the service starts, for example the ime
        // enable or setprop sys.device.id lines.
        shell.run(lines);
        // The service starts last, so it reads the properties and the extra lines that were set
        // above.
        shell.run("am startservice -n com.eltalia.adcmodule.common/.ADCmodule");
    }

    ADCmodule service() {
        // shell.service is the instance that was started by the startservice line.
        return (ADCmodule) shell.service;
    }

    /**
     * Broadcasts the action (with any raw extras after it) and every key given as a string extra,
     * "" unless set: set holds key, value pairs.
     */
    Device send(String action, String keys, String... set) throws Exception {
        // action may carry raw extras after it, such as "--ez system_controls true", which are
        // kept verbatim.
        StringBuilder line = new StringBuilder("am broadcast -a ").append(action);
        for (String key : keys.split(" ")) {
            String value = "";
            // set must hold key, value pairs, and a later pair for the same key wins. For example,
            // keys "a b" with set ("b", "1") gives --es a "" --es b "1".
            for (int i = 0; i < set.length; i += 2) if (set[i].equals(key)) value = set[i + 1];
            // Quoting keeps a value with spaces, such as "Key Mapping", as a single extra.
            line.append(" --es ").append(key).append(" \"").append(value).append('"');
        }
        shell.run(line.toString());
        return this;
    }

    List<Intent> sent(String action) {
        List<Intent> found = new ArrayList<>();
        // Robolectric records every broadcast the app sent, in order. Here the list is filtered by
        // exact action.
        for (Intent intent : shadowOf(shell.app).getBroadcastIntents())
            if (action.equals(intent.getAction())) found.add(intent);
        return found;
    }

    List<String> actions() {
        List<String> found = new ArrayList<>();
        for (Intent intent : shadowOf(shell.app).getBroadcastIntents()) found.add(intent.getAction());
        return found;
    }

    /** The commands sent to the ADC client, in order, without their prefix. */
    List<String> commands() {
        List<String> found = new ArrayList<>();
        // Actions ending in FINISH are dropped so that answers are not counted as commands. For
        // example, "sw.programme.adcclient.SetSettingSIP" becomes "SetSettingSIP".
        for (String action : actions())
            if (action.startsWith("sw.programme.adcclient.") && !action.endsWith("FINISH"))
                found.add(action.substring("sw.programme.adcclient.".length()));
        return found;
    }

    JsonObject applied(String file) {
        // The client's map is keyed by file name and holds the last JSON applied for that file. A
        // file that was never applied gives null here and fails the call.
        return shell.client.applied.get(file).getAsJsonObject();
    }

    /** Entry index of a settings file the client applied as an array. */
    JsonObject entry(String file, int index) {
        // This is for files the client applied as arrays, such as CellularData.json,
        // BarcodeReader.json, or ButtonAssignment.json on MX10.
        return shell.client.applied.get(file).getAsJsonArray().get(index).getAsJsonObject();
    }

    /** The keys of the first key profile the client applied. */
    List<JsonObject> keys() {
        List<JsonObject> keys = new ArrayList<>();
        // The keys come from profiles[0].mKeys in ButtonAssignment.json, in their stored order.
        for (JsonElement key : applied("ButtonAssignment.json").getAsJsonArray("profiles").get(0).getAsJsonObject().getAsJsonArray("mKeys"))
            keys.add(key.getAsJsonObject());
        return keys;
    }
}
