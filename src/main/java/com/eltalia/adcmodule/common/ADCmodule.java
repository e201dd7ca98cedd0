/*
 * Runs an Android service that turns configuration broadcasts into edits of the JSON settings
 * files that a separate client app exports and applies. The receiver copies each broadcast's
 * extras into fields and notifies the monitor of one of twelve worker threads, which runnable()
 * starts after onCreate registers the receiver. A typical worker asks the client to export one
 * settings group, then waits on its waitFinish monitor until the receiver matches the client's
 * ADCClient_FINISH reply by its Finish_ID. It then edits the exported file with the non-empty
 * field values, writes it back and asks the client to apply it. Every worker runs its pass while
 * holding mADCSemaphore, so only one settings group talks to the client at a time, and a BUSY
 * reply makes the receiver re-send the request after five seconds instead of waking the worker.
 */
package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.SystemProperties;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import com.eltalia.adcmodule.common.adcmodule.BarcodeReaderConfig;
import com.eltalia.adcmodule.common.adcmodule.ButtonInfoConfig;
import com.eltalia.adcmodule.common.adcmodule.Cellular;
import com.eltalia.adcmodule.common.adcmodule.Customization;
import com.eltalia.adcmodule.common.adcmodule.Description;
import com.eltalia.adcmodule.common.adcmodule.Emergency;
import com.eltalia.adcmodule.common.adcmodule.Enterprise;
import com.eltalia.adcmodule.common.adcmodule.ErrorMessage;
import com.eltalia.adcmodule.common.adcmodule.SIP;
import com.eltalia.adcmodule.common.adcmodule.SoftwareTrigger;
import com.eltalia.adcmodule.common.adcmodule.SystemSetting;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;
import com.eltalia.adcmodule.common.adcmodule.WiFiContent;
import com.eltalia.adcmodule.common.adcmodule.Wireless;
import com.eltalia.adcmodule.common.type.DeviceModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*
 * ADC configuration service. Holds the broadcast action and command string constants,
 * the settings values, and the per-feature worker threads with their runnables,
 * semaphores and run flags.
 */
public class ADCmodule extends Service {

    private static final String TAG = "ADCmoduleService";

    /**
     * Inbound action strings. intent_filter and onReceive compare against identical string
     * literals rather than these constants, so a constant and its literal must stay equal for a
     * sender that uses the constant to reach the matching branch.
     */
    public static final String ADC_Settings    = "sw.programme.adcmodule.Settings";
    public static final String ADC_SendIntent    = "sw.programme.adcmodule.SendIntent";
    public static final String ADC_SoftwareTrigger    = "sw.programme.adcmodule.SoftwareTrigger";
    public static final String ADC_OtherSettings    = "sw.programme.adcmodule.OtherSettings";
    /**
     * A broadcast with this action fills two groups in onReceive, enterprisesetting and then
     * coldchain, before one Enterprise worker pass applies both of them to
     * EnterpriseSettings.json.
     */
    public static final String ADC_EnterpriseSettings    = "sw.programme.adcmodule.EnterpriseSettings";
    public static final String ADC_SIP    = "sw.programme.adcmodule.SIP";
    public static final String ADC_ReaderConfig    = "sw.programme.adcmodule.ReaderConfig";
    /**
     * The display, sound, time and OTA values arrive under this action and are applied by the
     * System worker. The System worker also drives the customization requests on models whose name
     * contains "25" or "26".
     */
    public static final String ADC_SystemDisplays    = "sw.programme.adcmodule.SystemDisplays";
    public static final String ADC_ButtonAssignment  = "sw.programme.adcmodule.ButtonAssignment";
    public static final String ADC_WiFiAdvanced   = "sw.programme.adcmodule.WiFiAdvanced";
    /**
     * Carries the DeployFromZip extra with the archive path. onReceive stores it in zip_path
     * before it wakes the ZIP worker, so the worker reads the path from this request.
     */
    public static final String ADC_Zip = "sw.programme.adcmodule.Zip";
    /**
     * Sent by onReceive, scoped to one package, with STATE "error" when a failed ZIP deployment
     * reports error code "2104" in Error.json. No other path in this class sends this action.
     */
    public static final String ADC_Zip_FINISH  = "sw.programme.adcmodule.ZipFinish";
    /**
     * Sent with STATE "error" in two cases. One is a SUCCESS reply to SetSettingAll while ota_code
     * is 1010. The other is a FAIL reply for the System tag whose Error.json AutoOTA code is
     * "1105".
     */
    public static final String ADC_OTA_FINISH  = "sw.programme.adcmodule.OTAFinish";

    public static final String ADC_Cellular  = "sw.programme.adcmodule.Cellular";

    /**
     * DT.Change and WP.Change are registered, and their boolean extras DTCHANGE and WPCHANGE
     * replace dt_change and wp_change. Those flags decide whether the System worker sends
     * SystemSettings and which gating table the ReaderConfig branch uses.
     */
    public static final String ADC_OEM_DTCHANGE = "intent.oemconfig.DT.Change";
    public static final String ADC_OEM_OTA = "intent.oemconfig.OTA.TRUE";
    public static final String ADC_OEM_WPCHANGE = "intent.oemconfig.WP.Change";

    /**
     * Commands sent to the client app. Each Get asks the client to export one settings group to a
     * JSON file under ADC/Settings, and each Set asks it to apply that file. The workers send the
     * same strings as literals, with a Finish_ID extra that the receiver expects back in the
     * ADCClient_FINISH reply.
     */
    public static final String ADC_CMD_GETWiFi = "sw.programme.adcclient.GetSettingWiFi";
    public static final String ADC_CMD_SETWiFi = "sw.programme.adcclient.SetSettingWiFi";

    /**
     * Used only by the WiFi worker, which edits WirelessManager.json between the Get and the Set.
     * Both requests carry the tag that routes replies to mADCWifiwaitFinishSemaphore.
     */
    public static final String ADC_CMD_GETWirelessManager = "sw.programme.adcclient.GetSettingWirelessManager";
    public static final String ADC_CMD_SETWirelessManager = "sw.programme.adcclient.SetSettingWirelessManager";

    /**
     * Sent by the System worker only when mDeviceModel contains "25" or "26". The Set is sent on
     * those models on every System pass, even when neither system_controls nor updates_controls is
     * true.
     */
    public static final String ADC_CMD_GETCustomization = "sw.programme.adcclient.GetSettingCustomization";
    public static final String ADC_CMD_SETCustomization = "sw.programme.adcclient.SetSettingCustomization";

    /**
     * The ButtonAssignment worker sends Get, edits ButtonAssignment.json in one of two layouts
     * chosen by model, and then sends Set. Set is sent even if the edit threw an exception.
     */
    public static final String ADC_CMD_GETButtonAssignment = "sw.programme.adcclient.GetSettingButtonAssignment";
    public static final String ADC_CMD_SETButtonAssignment = "sw.programme.adcclient.SetSettingButtonAssignment";

    /**
     * Get is sent only when Enterprise_controls is true, or when the cold-chain condition holds.
     * Otherwise the Enterprise worker skips the pass entirely and sends neither request.
     */
    public static final String ADC_CMD_GETEnterpriseSetting = "sw.programme.adcclient.GetSettingEnterpriseSetting";
    public static final String ADC_CMD_SETEnterpriseSetting = "sw.programme.adcclient.SetSettingEnterpriseSetting";

    /**
     * The ReaderConfig worker edits only the first reader definition of BarcodeReader.json between
     * these two requests.
     */
    public static final String ADC_CMD_GETBarcodeReader = "sw.programme.adcclient.GetSettingBarcodeReader";
    public static final String ADC_CMD_SETBarcodeReader = "sw.programme.adcclient.SetSettingBarcodeReader";

    /**
     * The names end in SipController; the SIP worker sends these literals with its own tag.
     */
    public static final String ADC_CMD_GETSIP = "sw.programme.adcclient.GetSettingSipController";
    public static final String ADC_CMD_SETSIP = "sw.programme.adcclient.SetSettingSipController";

    /**
     * The ST worker sends these with its own tag around the edit of SoftwareTrigger.json.
     */
    public static final String ADC_CMD_GETST = "sw.programme.adcclient.GetSettingSoftwareTrigger";
    public static final String ADC_CMD_SETST = "sw.programme.adcclient.SetSettingSoftwareTrigger";

    /**
     * Sent last in a System pass whenever either control flag is set. A SUCCESS reply whose
     * Finish_Name equals this string is the only place the stored ota_code is checked.
     */
    public static final String ADC_CMD_SETALL = "sw.programme.adcclient.SetSettingAll";
    /**
     * The single reply action from the client. The receiver reads the Finish_ID, Finish_State and
     * Finish_Name extras and uses the ID to choose which worker's waitFinish monitor to notify.
     */
    public static final String ADC_CMD_FINISH = "sw.programme.adcclient.ADCClient_FINISH";
    /**
     * Sent by the ZIP worker with a ZipPath extra. Its reply tag notifies mADCZIPSemaphore, the
     * same monitor that triggers the ZIP worker.
     */
    public static final String DeployFromZip = "sw.programme.adcclient.DeployFromZip";

    /**
     * SystemGettings is the export request and SystemSettings the apply request. SystemSettings is
     * sent only when system_controls and dt_change are both true, while SetSettingAll follows in
     * either case.
     */
    public static final String ADC_CMD_GETSystem = "sw.programme.adcclient.SystemGettings";
    public static final String ADC_CMD_SETSystem = "sw.programme.adcclient.SystemSettings";

    /**
     * The Cellular worker sends only this Set, with no Get first, and only when the Entry value is
     * non-empty.
     */
    public static final String ADC_CMD_SetCellularData = "sw.programme.adcclient.SetSettingCellularData";

    /**
     * The Others worker sends only this Set, after it has written EmergencyAlerts.json itself.
     */
    public static final String ADC_CMD_SETEmergency = "sw.programme.adcclient.SetEmergencyAlerts";

    ////////////// Intent info - ADCzip //////////////
    String zip_path;
    String adcver;
    /**
     * Numeric form of adcver, used by every version gate in the workers. It stays 0 when the
     * client package is not found, so every ">=" or ">" gate then fails and every "<" gate passes.
     */
    int i_adcver;
    /**
     * Last code from an OtaUpdateService ErrorMessage broadcast. The SetSettingAll success path
     * reports an error when this is 1010 and then resets it to 0, so a code is reported at most
     * once.
     */
    int ota_code;

    /**
     * pkgname and classname are written into the reader output only when StartActivity is exactly
     * "true" and i_adcver is at least 131400.
     */
    String pkgname;
    String classname;
    //Reference String used for Extra Information
    String cmd;
    /**
     * Read from sys.device.id at the start of each Enterprise pass. The cold-chain test reads the
     * character at index 12, so it needs an ID of at least 13 characters.
     */
    String deviceID;
    /**
     * Resolved once in onCreate. The WiFiAdvanced worker compares it by identity with a
     * DeviceModel constant to choose between ChannelList2 and ChannelList.
     */
    private DeviceModel deviceModel;

    String prop_boot;


    /**
     * Created in onCreate just before intent_filter adds the actions and registers the receiver
     * with it.
     */
    private IntentFilter ADCmoduleFilter;
    /**
     * ro.product.model and ro.build.version.release, read once in onCreate. Workers test them with
     * contains on digit substrings, so every model whose name holds those digits takes the same
     * branch; for example a version "18" also contains "8".
     */
    String mDeviceModel;
    String mDeviceVersion;




    /**
     * The client's versionName, and the source of adcver. It stays null when the client package is
     * missing.
     */
    String versionName_adc;
    String versionName;
    int iLength;
    /**
     * Result of the most recent SerializeJson call by any thread. It is only logged, so a failed
     * write never stops the request that follows it.
     */
    boolean ret;

    String[] className;
    String[] packageName;
    /**
     * Whole seconds. The ReaderConfig worker clamps it to 1..30 and stores milliseconds, so "45"
     * becomes 30000.
     */
    String AimTimeout;

    //Composite
    String CCAB;
    String CCC;
    //UPCA
    String UPCA;
    //UPCE
    String UPCE;
    //UPCE1
    String UPCE1;
    //EAN13
    String EAN13;
    //EAN8
    String EAN8;
    //QRCode
    String QRCode;
    //PDF417
    String PDF417;
    /**
     * Applied to ean13.convertToISBN; ISBNFormat sets the separate booklandISBNFormat.
     */
    String BooklandEAN ;

    //DataMatrix
    String DataMatrix;
    //ISBT128
    String ISBT128;
    //display
    String DisplayLength;
    /**
     * Prefix and Suffix are applied even when empty. An empty value has no "0x" and is shorter
     * than 21 characters, so it clears the stored code instead of keeping it.
     */
    String Prefix;
    String Suffix;
    /**
     * Applied to the reader's redundancyLevel as a parsed integer, with no clamping.
     */
    String Redundancy;
    //Intent output
    String ControlChar;
    /**
     * SepChar feeds datamatrix.fieldSeparator, and FieldDel contributes only its first character
     * to useDelim, so "|;" stores '|'.
     */
    String SepChar;
    String FieldDel;
    String BarcodeChar;

    String CodabarL1;
    String CodabarL2;
    String RightSep;
    String NetherlandsKIXCode;
    /**
     * Parsed into the reader-wide securityLevel; the per-symbology security fields have their own
     * extras.
     */
    String SecurityLevel;

    /**
     * A non-empty value sets enableIntentviaStartActivity by parseBoolean. Only the exact string
     * "true" also copies pkgname and classname.
     */
    String StartActivity;

    private String updatefile = Environment.getExternalStorageDirectory().getPath()+"/OEMConfig/URL";

    /**
     * The Zip branch overwrites this file with a newly built Description before it wakes the ZIP
     * worker. The System and ReaderConfig workers also write the same path with their own new
     * Description.
     */
    private String description = Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/Description.json";

    /**
     * Cellular credentials. The worker copies them next to Entry and writes them only when Entry
     * is non-empty.
     */
    String user;
    String psw;

    /**
     * Every worker treats an empty string in these fields as "keep the value in the exported JSON
     * file" and overwrites a setting only for a non-empty value. WLAN and DHCP become the
     * WLAN_Blacklist and DHCP_Blacklist flags of the WiFi advanced list.
     */
    String WLAN;
    String DHCP;
    String fasttrans;
    String copyonly;
    /**
     * Used by the Enterprise worker only when i_adcver is above 131400. A non-numeric dimmingmode
     * stores a timeout of 0.
     */
    String dimmingmode;
    String savemode;
    /**
     * The keypad backlight is clamped to 0..255 when i_adcver is above 131200, so "300" stores
     * 255, and non-numeric text stores 127.
     */
    String backlightlevel;
    String backlighttimeout;
    /**
     * Alarm volume is clamped to 0..7 and media volume to 0..15. notifyVol is written to
     * StreamRing only when mute is empty or not "true".
     */
    String alarmVol;
    String notifyVol;
    String mediaVol;
    String ringtone;
    String notification;
    String mute;
    /**
     * Parsed as an integer into Security.ScreenLockType with no range check.
     */
    String lock;
    String quickcam;
    /**
     * A "[,["-separated list parallel to the other button arrays, split by buttonassignment into
     * A_wakeup.
     */
    String wakeup;
    String batMode;
    /**
     * Applied to Customization.json on models containing "25" at any client version, and on models
     * containing "26" only when i_adcver is above 133200.
     */
    String batSensor;
    String batPercent;
    /**
     * sipsize falls back to size 1 when it is not an integer. sipauto and sipforce go to AutoStart
     * and Force.
     */
    String sipsize;
    /**
     * Read by the receiver rather than the SIP worker. A SUCCESS reply for the SIP tag broadcasts
     * android.intent.action.sip when this parses as true, and waits one second before it releases
     * the worker.
     */
    String sipapply;
    String sipauto;
    String sipforce;

    String virtualkey;
    /**
     * The access point name, written next to Entry in the single CellularData entry.
     */
    String apn;
    /**
     * On API 26 and above this is parsed as a bracketed, comma-space list of channel indices. The
     * WiFiAdvanced worker reassigns this field while parsing it.
     */
    String channel;
    String channel2;
    /**
     * The display defrost duration, clamped to 1..10 like SWDuration.
     */
    String DisDuration;


    /**
     * Each is parsed as a boolean into Cellular1 or Cellular2 of WirelessManager.json, and an
     * empty string keeps the file value.
     */
    String sim1;
    String sim2;
    // wp_change indicates if work profile config have changed
    boolean wp_change=false;
    boolean do_ota=false;
    // dt_change indicates if date time have changed
    boolean dt_change=false;
    /**
     * Built in onCreate as one "package/service" line per installed input method and then split
     * into arr_sip. The SIP worker accepts a keyboard only when it equals one of these entries
     * exactly.
     */
    String full_sip="";
    String[] arr_sip=new String[]{};
    /**
     * Both come from boolean extras defaulting to false. When both are false the System pass skips
     * the export and SetSettingAll, but it still writes Description.json and SystemSetting.json.
     */
    boolean system_controls;
    boolean updates_controls;
    /**
     * Set on every EnterpriseSettings broadcast. The cold-chain strings are refreshed only when
     * this is true, so a false value keeps the strings from the previous broadcast.
     */
    boolean ColdChain_controls;
    /**
     * Like ColdChain_controls: when false, enterprisesetting leaves the enterprise strings as they
     * were and the worker skips the enterprise edits.
     */
    boolean Enterprise_controls;

    /**
     * Parsed as an integer; non-numeric text stores band 0.
     */
    String FrequencyBand;
    /**
     * Applied only in heater switch mode "0", together with ManualDisplay.
     */
    String ManualScanWindow;
    String ManualDisplay;
    /**
     * Filled from the "NullKeyboard" extra into showNullKeyboard.
     */
    String nullKeyboard;
    ////////////////////////////////////////// Intent info //////////////////////////////////////////
    ////////////// Intent info - ADCWiFi //////////////
    String bluetooth;
    /**
     * Like bluetooth, parsed by parseBoolean, so any non-empty value other than "true" (case
     * ignored) turns NFC off.
     */
    String nfc;
    String PhoneRingtone;
    String NotificationSound;
    /**
     * Any non-empty value enables the vibrator and is parsed as the vibration count, so "0" still
     * enables it with a count of 0.
     */
    String Vibrate;
    String Beep;
    String AlarmSound;
    /**
     * Parsed as an integer; non-numeric text stores 10.
     */
    String BackgroundScanInterval;
    String NetworkNotification;
    String BatteryNotification;
    /**
     * Copied into DozeMode only when Enterprise_controls is true.
     */
    String dozemode;
    String AutoRotate;
    String AdaptiveBrightness;
    String BrightnessLevel;
    /**
     * parseBoolean decides the hour format, so only "true" (case ignored) gives true.
     */
    String HourFormat;
    String StatusBar;
    //wifiNotification
    String CaptivePortal;
    /**
     * The plain values apply below Android 10. The _rs35 pair applies from Android 10 on, with
     * clamping that the plain pair lacks.
     */
    String RoamingTrigger;
    String RoamingDelta;
    String RoamingTrigger_rs35;
    String RoamingDelta_rs35;
    String RoamingEnable;
    /**
     * Only when this parses as true is wifiTimeout read. A false value writes ConnectionTimeout
     * false and leaves the stored timeout value untouched.
     */
    String b_wifiTimeout;
    String wifiTimeout;



    //enterprise
    String SpecialKeyEvent;
    /**
     * Filled from the "TimeoutbtInputMethod" extra and clamped to 0..3000 inside its own try
     * block.
     */
    String TimeoutInputMethod;
    /**
     * Comes with the SystemDisplays broadcast and is applied by the System worker, not the
     * Enterprise one.
     */
    String SpellCheckerEnable;
    /**
     * Parsed as an integer; non-numeric text stores 1.
     */
    String FontDensity;
    /** 1D can setting **/
    /** 1D Selector **/
    ////////////// Intent info - WorkProfile //////////////
    String WorkProfile;
    /**
     * Filled from the "SystemUpdate" extra. Only "true" (case ignored) sets SystemUpdate and
     * UpdateFromSD in Description.json.
     */
    String OTA;
    String Sleep;


    /**
     * Applied only when i_adcver is at least 131700.
     */
    String IpReachability;
    String PicklistMode;
    /**
     * Clamped to 0..200, so "250" stores 200.
     */
    String KeyEventDelay;
    String KeyEventOpti;

    /**
     * These three are read only on the model and version the OtherSettings branch accepts, and the
     * Others worker consumes them.
     */
    String Extreme;
    String Severe;
    /**
     * Parsed as an integer into negativeBarcodes.
     */
    String InverseType;

    String AimPowerLevel;
    String IllumPowerLevel;
    String DecodeMode;
    String DecAimPattern;
    String DecIllum;
    //BarcodeReader
    String DecTimeout;
    String FullReadMode;
    //Decoding
    String AutoEnter;
    /**
     * Before client 130700 the values "7" and "8" are not applied. From 130700 on, "9" needs at
     * least 131200 and every other value applies.
     */
    String AutoEnterChar;


    /**
     * Applied only when i_adcver is at least 131700.
     */
    String BeepTimeout;

    //enterprise settings
    String AlphaKey;
    /**
     * Filled from the "BlueKey" extra. AlphaKey comes from the lower-case "alphakey" key and
     * applies only above client 131900.
     */
    String BlueKey;
    /**
     * Its text chooses the heater block: "1" defrost, "2" temperature-controlled, "0" manual. A
     * non-numeric value stores HeaterMode 1 but matches none of the three blocks.
     */
    String SwitchMode;



    /**
     * Clamped to 1..10 and applied only when i_adcver is at least 131200.
     */
    String BarcodeToRead;
    /**
     * The software trigger group. stsize falls back to 1 on non-integer text.
     */
    String EnableST;
    /**
     * The scan-window defrost duration. It is clamped only in heater mode "1".
     */
    String SWDuration;
    String stauto;
    String EnableSIP;

    /**
     * Parsed as a boolean into code39.convertToCode32.
     */
    String ConvtoCode32;
    String Prioritize;
    String ScanMode;
    //Output
    String KeyboardEmul;
    /**
     * Each keyboard is kept only if it equals an entry of arr_sip exactly, apart from the
     * voice-input case from Android 13 on.
     */
    String Keyboard1;
    String Keyboard2;
    /**
     * "CI" is skipped on some models; everything else is passed to setCountryCode unchanged.
     */
    String CountryCode;
    String ISSNEAN;
    /**
     * An empty Entry makes the Cellular worker write a default entry and send no Set request.
     */
    String Entry;
    String TriopticCode39;
    String MSIAlgorithm;
    String ConvtoUPCEAN;
    //UCC/EAN Coupon
    String CouponCode;
    String stsize;

    String[] loadLabel;
    /**
     * These A_ arrays are parallel: index i of A_KeyID pairs with index i of A_Behavior,
     * A_Mapkeycode, A_UserKeyID, A_S_pkg, A_S_cls, A_B_intent and A_wakeup. "(N)" marks an empty
     * slot.
     */
    String[] A_UserKeyID;
    String[] A_KeyID;
    String[] A_S_lable;
    String[] A_S_pkg;
    String[] A_S_cls;
    String[] A_B_intent;
    String[] A_Behavior;
    String[] A_wakeup;
    ////////////// Intent info - Application //////////////
    String[] A_Mapkeycode;

    /**
     * Filled from "AddonRedundancy" and clamped to 2..30 into addonSecurityLevel.
     */
    String A_Redundancy;
    String B_intent;
    String S_lable;
    String S_pkg;
    String S_cls;


    /**
     * "Auto" turns on automatic time zone; any other non-empty ID turns it off and stores the ID.
     */
    String TimeZoneId;
    /** Key code related**/
    String IntentAction;
    String IntentDecode;
    String EnAppIDSep;
    String HanxinType;
    String CouponReport;
    String LocaleID;

     /**
      * Per button. "User-defined" takes the code from A_UserKeyID, "1" leaves the code unchanged,
      * and any other value is stored as the code.
      */
     String Mapkeycode;

     String KeyID;
     String UserKeyID;
     String Behavior;



     /**
      * Used from client 131000 on in place of the boolean KeyEventOpti.
      */
     String  KeyEventOptiMode;
     //Hanxin
     String   Hanxin;
     /** 1D Selector **/
     //Keyboard
     //Notification
     String   EnableLED;
     /**
      * A cold-chain value used in heater mode "1"; non-numeric text stores 1.
      */
     String   DefrostSensitivity;




     /**
      * Each Trans field is parsed as a boolean into the matching symbology's transmitCheckDigit.
      */
     String  EAN13Trans;
     String   EAN8Trans;

     String UPCATrans;

     String UPCETrans;
     String UPCE1Trans;

     /**
      * The conversion flags are parsed by parseBoolean, so any non-empty text other than "true"
      * turns the conversion off.
      */
     String EAN8toEAN13;
     String UPCEtoUPCA;
     String UPCE1toUPCA;

    /**
     * Add-on settings are parsed as integers, not booleans.
     */
    String EAN13Addon2;
    String EAN13Addon5;
    String EAN8Addon2;
    String EAN8Addon5;
    String UPCAAddon2;
    String UPCAAddon5;
    String UPCEAddon2;
    String UPCEAddon5;
    String UPCE1Addon2;
    String UPCE1Addon5;

    String UPCAtoEAN13;
    String UPCAPreamble;
    String UPCEPreamble;
    String UPCE1Preamble;
    /**
     * Parsed as an integer into composite.enableUpcMode.
     */
    String UPCMode;
    String ReducedQuietZone;
    /**
     * Applied only when i_adcver is at least 131300, together with copyonly and ReducedQuietZone.
     */
    String quietzoneLevel;

    //Code39
    String Code39;
    String Code39L1;
    String Code39L2;
    String ClearPreData;
    /**
     * Filled from "CompositeTLC39" into composite.enableTlc39, not into the Code39 settings.
     */
    String TLC39;
    String Code39Trans;
    String Code39Verify;
    String Code39Security;
    String Code32Prefix;
    String FullASCII;

    //Decoding 1D
    //Symbology
    //Codabar
    String Codabar;
    String TransAIMCode;
    String CodabarNOTIS;
    String CodabarVer;
    String CodabarSecurity;
    String CodabarTrans;

    //Interleaved2of5
    String Interleaved25;
    String LeftSep;

    /**
     * Most symbology length pairs are clamped to 0..55, so "-3" stores 0 and "60" stores 55.
     */
    String Interleaved25L1;
    String Interleaved25L2;
    String Interleaved25Trans;
    String Interleaved25Ver;
    String Interleaved25Security;

    /**
     * Parsed as an integer into ean13.booklandISBNFormat.
     */
    String ISBNFormat;
    String RDP;

    //Code93
    String Code93;
    String Code93L1;
    String Code93L2;
    //Code11
    String Code11;
    String Code11Trans;
    String Code11L1;
    String Code11L2;
    String Code11Digit;

    //Code128
    String Code128;
    String Code128L1;
    String Code128L2;
    //MSI
    String MSI;
    String MSIL1;
    String MSIL2;
    String MSIVer;
    String MSITrans;

    /**
     * The application identifier marks accept either one "0xHH" byte (length under 5) or one plain
     * character (length under 2). An empty value clears the mark.
     */
    String GS1128Left;
    String GS1128Right;
    String GS1SepChar;
    String GS1Expanded;
    /**
     * One value sets the security level of both DataBar-14 and DataBar Expanded; the limited
     * variant has its own field.
     */
    String GS114security;
    String GS1Limitedsecurity;
    //GS1
    String GS1Bar14;
    //GS1128
    String GS1128;
    String GS1128ID;
    String GS1128Mode;
    String GS1128SepChar;
    String Code128Emulation;
    String Code128Security;

    //Discrete2of5
    String Discrete25;
    /**
     * Industrial 2 of 5 in the reader file is fed from these Discrete25 fields.
     */
    String Discrete25L1;
    String Discrete25L2;
    //Matrix2of5
    String Matrix25;
    String Matrix25L1;
    String Matrix25L2;
    String Matrix25Ver;
    String Matrix25Trans;
    String Matrix25Red;

    /**
     * Each postal flag is a parseBoolean into its own symbology enable.
     */
    String P_UPUFICS;
    //Postal
    String P_Australian;
    String P_Japan;
    String P_UStrans;
    String P_USPS;
    String P_UKtrans;
    String P_UK;
    String P_US;
    String USPlanet;



    /**
     * Parsed as a boolean into codabar.clsiEditing.
     */
    String CLSIEditing;

    String DataMatrixImage;
    String Rectangular;



    /**
     * Clamped to 2..20 into isbt128.concatenationRedundancy.
     */
    String ISBT128Red;
    String Concatenation;
    String DisplayType;
    /**
     * Copied into amber_alert; an empty string keeps the value the Others worker loaded from its
     * file.
     */
    String Amber;
    String Square;

    /**
     * Filled from "InterCharGapSize" as an integer.
     */
    String InterCharGap;



    /**
     * Stored as given into DataTimeSetting.NTPServer when it is non-empty.
     */
    String NTPServer;

    /**
     * Applied only in heater switch mode "1".
     */
    String PreHeat;
    //coldchain
    String Heater;

    /**
     * Copied as text, not parsed, and applied only above client 133000.
     */
    String Alphatime;

    //DotCode
    String  DotCode;
    String DotCodeImage;
    String DotCodeType;

    //2D Symbology
    //Aztec
    String  Aztec;
    //MaxiCode
    String MaxiCode;
    //Chinese2of5
    String  Chinese25;
    /**
     * Chinese 2 of 5 lengths have a different floor: values below 9 store 8, so "3" and "8" both
     * store 8 while "9" stores 9, and values above 55 store 55.
     */
    String Chinese25L1;
    String  Chinese25L2;
    //MicroPDF417
    String  MicroPDF417;
    //MicroQR
    String MicroQR;
    //MRZ
    String MRZ;
    /**
     * Parsed as an integer into mrz.mode.
     */
    String MRZMode;
    /**
     * Stored in ConvertAscii of the enterprise file.
     */
    String UHFEPC;

    //Korean3of5
    String  Korean3of5;
    /**
     * Parsed as a boolean into interleaved2of5.convertToEan13.
     */
    String Interleaved25EAN13;

    /**
     * A non-empty value also sets ScreenDensity to -1 next to the DisplaySize text.
     */
    String DisplaySize;
    String DisplayMode;

    /**
     * DisplayHeater and ScanWindowHeater apply in heater mode "2", together with the enable and
     * disable temperatures.
     */
    String       DisplayHeater;
    String       DisplayDefrost;
    String       DisplayHeaterEnTem;
    String       DisplayHeaterDisTem;
    String       ScanWindowHeater;
    String       ScanWindowHeaterDisTem,
            ScanWindowHeaterEnTem,
            ScanWindowDefrost;


    /**
     * One Runnable per settings group. Each runs an endless loop on its own Thread, created in
     * runnable().
     */
    private ADCZIPRunnable mMyADCZIPRunnable;
    private ADCWifiRunnable mMyADCWifiRunnable;
    private ADCWiFiAdvancedRunnable mMyADCWiFiAdvancedRunnable;
    private ADCCellularRunnable mMyADCCellularRunnable;
    private ADCSystemRunnable mMyADCSystemRunnable;
    private ADCButtonAssignmentRunnable mMyADCButtonAssignmentRunnable;
    private ADCSendIntentRunnable mMyADCSendIntentRunnable;
    private ADCReaderConfigRunnable mMyADCReaderConfigRunnable;
    private ADCEnterpriseRunnable mMyADCEnterpriseRunnable;
    private ADCSIPRunnable mMyADCSIPRunnable;
    private ADCSTRunnable mMyADCSTRunnable;
    private ADCOthersRunnable mMyADCOthersRunnable;

    // ADC Semaphore that ensure sequence of each config setting thread
    ////////////////////////// ADCWiFi //////////////////////////
    /**
     * Each feature worker has the same four members: a monitor object, a second "waitFinish"
     * monitor, a thread and a run flag. A new feature should follow the same shape.
     * A worker sends each request to the client while it holds the monitor it then waits on, so
     * the client's answer cannot be notified before the worker waits.
     */
    Object mADCWifiSemaphore = new Object();
    /**
     * Notified by the receiver when a reply carrying this worker's Finish_ID arrives with any
     * state except BUSY.
     */
    Object mADCWifiwaitFinishSemaphore = new Object();
    /**
     * Set once in runnable(); no method in this class clears mRunADCWifi, so the loop runs as long
     * as the process does.
     */
    private Thread mADCWifiThread = null;
    private boolean mRunADCWifi = false;

    /**
     * The same four-member pattern; replies with the WiFiAdvanced tag notify the waitFinish
     * monitor.
     */
    Object mADCWiFiAdvancedSemaphore = new Object();
    Object mADCWiFiAdvancedwaitFinishSemaphore = new Object();
    private Thread mADCWiFiAdvancedThread = null;
    private boolean mRunADCWiFiAdvanced = false;

    /**
     * Cellular triggers go through mADCCellularRequest as well as the monitor, so a trigger that
     * arrives while a pass is running is kept.
     */
    Object mADCCellularSemaphore = new Object();
    Object mADCCellularwaitFinishSemaphore = new Object();
    private Thread mADCCellularThread = null;
    private boolean mRunADCCellular = false;
    // Set by a Cellular request and taken by the worker, so a request made during a pass runs after it.
    private boolean mADCCellularRequest = false;

    /**
     * Every reply for the System tag notifies this waitFinish monitor, whichever of up to five
     * requests the worker is waiting for.
     */
    Object mADCSystemSemaphore = new Object();
    Object mADCSystemwaitFinishSemaphore = new Object();
    private Thread mADCSystemThread = null;
    private boolean mRunADCSystem = false;

    ////////////////////////////////////// Function ////////////////////////////////////////////////
    // Serializes the ADC requests of the WiFi and ZIP workers
    Object mADCSemaphore = new Object();
    ////////////////////////// ADCZIP //////////////////
    Object mADCZIPSemaphore = new Object();
    /**
     * ZIP has one monitor instead of two: mADCZIPSemaphore both triggers a pass and receives the
     * finish notification for DeployFromZip.
     */
    private Thread mADCZIPThread = null;
    private boolean mRunADCZIP = false;

    /**
     * Replies for the ButtonAssignment tag notify this waitFinish monitor after both the Get and
     * the Set request.
     */
    Object mADCButtonAssignmentSemaphore  = new Object();
    Object mADCButtonAssignmentwaitFinishSemaphore  = new Object();
    private Thread mADCButtonAssignmentThread = null;
    private boolean mRunADCButtonAssignment = false;

    /**
     * The SendIntent worker sends nothing to the client, so its waitFinish monitor is never waited
     * on in this class.
     */
    Object mADCSendIntentSemaphore  = new Object();
    Object mADCSendIntentwaitFinishSemaphore  = new Object();
    private Thread mADCSendIntentThread = null;
    private boolean mRunADCSendIntent = false;

    /**
     * Notified from the ReaderConfig branch only when the work-profile table allows it; some paths
     * send a work-profile broadcast instead.
     */
    Object mADCReaderConfigSemaphore  = new Object();
    Object mADCReaderConfigwaitFinishSemaphore  = new Object();
    private Thread mADCReaderConfigThread = null;
    private boolean mRunADCReaderConfig = false;

    /**
     * The Enterprise worker may skip a pass, in which case it returns to waiting on this monitor
     * without any client request.
     */
    Object mADCEnterpriseSemaphore = new Object();
    Object mADCEnterprisewaitFinishSemaphore= new Object();
    private Thread mADCEnterpriseThread = null;
    private boolean mRunADCEnterprise = false;

    /**
     * The SIP finish handler may broadcast android.intent.action.sip and sleep one second before
     * it notifies this waitFinish monitor.
     */
    Object mADCSIPSemaphore  = new Object();
    Object mADCSIPwaitFinishSemaphore = new Object();
    private Thread mADCSIPThread = null;
    private boolean mRunADCSIP = false;

    /**
     * The software trigger worker's monitors, notified by replies that carry its tag.
     */
    Object mADCSTSemaphore  = new Object();
    Object mADCSTwaitFinishSemaphore=new Object();
    private Thread mADCSTThread = null;
    private boolean mRunADCST = false;

    /**
     * Triggered only by OtherSettings broadcasts that pass the model and version test in
     * onReceive.
     */
    Object mADCOthersSemaphore= new Object();
    Object mADCOtherswaitFinishSemaphore  = new Object() ;
    private Thread mADCOthersThread = null;
    private boolean mRunADCOthers = false;

    // Reads incoming intents, hands each settings group to its handler and wakes the
    // thread waiting on the matching semaphore.
    private final BroadcastReceiver ADCmoduleReceiver = new BroadcastReceiver() {
        // Runs for every action added in intent_filter. The branches are separate ifs, not
        // else-ifs, so each one compares the action string, but a broadcast matches at most one of
        // them.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every intent is logged first, including the finish replies that carry no data to
            // store.
            Log.i("ADCmoduleService", "Recieve intent = " + intent);
            // Only stores the code; the check against 1010 happens later in the finish handler for
            // the System tag.
            if(intent.getAction().equals("com.eltalia.OtaUpdateService.ErrorMessage")){
                ota_code = intent.getExtras().getInt("Data_ErrorMessage");
                Log.i("ADCmoduleService" ,"OTA_CODE = "+ota_code);
            }
            // Answers the restriction query by sending receive.restriction to one fixed package as
            // the current user, with no extras.
            if(intent.getAction().equals("sw.programme.broadcast.restriction")){
                Intent sendIntent = new Intent("sw.programme.receive.restriction");
                sendIntent.setPackage("com.eltalia.oemconfig.common");
                sendBroadcastAsUser(sendIntent, android.os.Process.myUserHandle());
                Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);

            }
            // Overwrites Description.json with a newly built Description before it wakes the ZIP
            // worker. It stores zip_path first so the worker reads this request's path.
            if (intent.getAction().equals("sw.programme.adcmodule.Zip")) {
                Description descriptionData = new Description();
                ret = UtilityHelp.SerializeJson(description, descriptionData, Description.class);
                zip_path = intent.getStringExtra("DeployFromZip");
                synchronized (mADCZIPSemaphore) {
                    Log.i("ADCmoduleService", "mADCZIPSemaphore.notify");
                    // The ZIP worker sees this notify only if it is in its first wait; while it
                    // waits for a deploy reply, the same notify ends that wait instead.
                    mADCZIPSemaphore.notify();
                }
            }
            // wifi() runs before the notify, so the worker reads the new bluetooth, nfc and SIM
            // values when it wakes.
            if (intent.getAction().equals("sw.programme.adcmodule.Settings")) {
                ADCmodule.this.wifi(intent);
                synchronized (mADCWifiSemaphore) {
                    Log.i("ADCmoduleService", "mADCWifiSemaphore.notify");
                    // wait() returns only for a notify that arrives while the worker is waiting,
                    // so a broadcast handled during a running WiFi pass does not start a second
                    // pass.
                    mADCWifiSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.WiFiAdvanced")) {
                // Stores every WiFi advanced extra, including the raw channel list that the worker
                // parses later.
                ADCmodule.this.wifiadvanced(intent);
                synchronized (mADCWiFiAdvancedSemaphore) {
                    Log.i("ADCmoduleService", "mADCWiFiAdvancedSemaphore.notify");
                    mADCWiFiAdvancedSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.Cellular")) {
                ADCmodule.this.cellular(intent);
                synchronized (mADCCellularSemaphore) {
                    Log.i("ADCmoduleService", "mADCCellularSemaphore.notify");
                    // Setting the flag inside the same monitor lets the worker see the request
                    // even when it has not reached wait() yet.
                    mADCCellularRequest = true;
                    mADCCellularSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.SystemDisplays")) {
                // Copies the display, sound, time and OTA values; the worker reads them only after
                // this notify.
                ADCmodule.this.system(intent);
                synchronized (mADCSystemSemaphore) {
                    Log.i("ADCmoduleService", "mADCSystemSemaphore.notify");
                    mADCSystemSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.ButtonAssignment")) {
                // buttonassignment splits each list here on the receiver thread, so a missing list
                // extra fails before the worker is notified.
                ADCmodule.this.buttonassignment(intent);
                synchronized (mADCButtonAssignmentSemaphore) {
                    Log.i("ADCmoduleService", "mADCButtonAssignmentSemaphore.notify");
                    mADCButtonAssignmentSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.SendIntent")) {
                // The whole command is one string of comma-space separated tokens, parsed by the
                // SendIntent worker.
                cmd = intent.getStringExtra("adbcmdam");
                Log.i("ADCmoduleService", "cmd = " + cmd);
                synchronized (mADCSendIntentSemaphore) {
                    Log.i("ADCmoduleService", "mADCSendIntentSemaphore.notify");
                    mADCSendIntentSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.ReaderConfig")) {
                // reader() runs first, so WorkProfile already holds this broadcast's "Work" extra
                // when the gating below reads it.
                ADCmodule.this.reader(intent);
                synchronized (mADCReaderConfigSemaphore) {
                    int iUID = 0;
                    try {
                        // Android uids hold the user id times 100000 plus the app id, so a uid
                        // above 1000000 means the service runs under user 10 or higher, which the
                        // logs call work profile mode. A lookup failure leaves iUID at 0.
                        iUID = getPackageManager().getApplicationInfo("com.eltalia.adcmodule.common", PackageManager.GET_META_DATA).uid;
                        Log.i("ADCmoduleService", "iUID = " + iUID);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // While wp_change is false no work-profile broadcast is sent; the worker is
                    // notified only when WorkProfile matches the profile the service runs in.
                    if (wp_change == false) {
                        Log.i("ADCmoduleService", "wp no change");
                        // WorkProfile "false": only a service outside the work profile (iUID at
                        // most 1000000) is notified.
                        if (WorkProfile.equals("false")) {
                            Log.i("ADCmoduleService", "WorkProfile = false");
                            if (iUID > 1000000) {
                                Log.i("ADCmoduleService", "Enroll work profile mode");

                            } else {
                                Log.i("ADCmoduleService", "Not enroll work profile mode");
                                Log.i("ADCmoduleService", "mADCReaderConfigSemaphore.notify");
                                mADCReaderConfigSemaphore.notify();
                            }
                        } else if (WorkProfile.equals("true")) {
                            Log.i("ADCmoduleService", "WorkProfile = true");
                            if (iUID > 1000000) {
                                Log.i("ADCmoduleService", "Enroll work profile mode");
                                Log.i("ADCmoduleService", "mADCReaderConfigSemaphore.notify");
                                mADCReaderConfigSemaphore.notify();
                            } else {
                                Log.i("ADCmoduleService", "Not enroll work profile mode");
                            }
                        } else {
                            Log.i("ADCmoduleService", "WorkProfile = ");
                            if (iUID > 1000000) {
                                Log.i("ADCmoduleService", "Enroll work profile mode");
                            } else {
                                Log.i("ADCmoduleService", "Not enroll work profile mode");
                                Log.i("ADCmoduleService", "mADCReaderConfigSemaphore.notify");
                                mADCReaderConfigSemaphore.notify();
                            }
                        }
                    } else {
                        // The property is read before the work.profile broadcast below, so prop_wp
                        // reflects the state before this change.
                        String prop_wp = SystemProperties.get("persist.sys.reader.workprofile");
                        Log.i("ADCmoduleService", "prop_wp = " + prop_wp);
                        Intent sendIntent = new Intent("intent.adcmodule.work.profile");
                        sendIntent.setPackage("com.eltalia.oemconfig.common");
                        // The broadcast goes to one fixed package, and the one-second sleep below
                        // holds this receiver thread and the monitor before the table is applied.
                        sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService", "intent = " + sendIntent);
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (iUID > 1000000) {
                            // In the work profile with the property "1": WorkProfile "false" sends
                            // the work-profile broadcast instead of running a pass; any other
                            // value notifies the worker.
                            if (prop_wp.length() > 0 && prop_wp.equals("1")) {
                                Log.i("ADCmoduleService", "Enroll work profile mode AND device prop = 1");
                                if (WorkProfile.equals("false")) {
                                    workProfile_Intent();
                                } else {
                                    Log.i("ADCmoduleService", "mADCReaderConfigSemaphore.notify");
                                    mADCReaderConfigSemaphore.notify();
                                }
                            } else {
                                Log.i("ADCmoduleService", "Enroll work profile mode AND device prop != 1");
                                // In the work profile without property "1": any WorkProfile other
                                // than "false" sends the work-profile broadcast. No pass is
                                // started in either case.
                                if (!WorkProfile.equals("false")) {
                                    workProfile_Intent();
                                }
                            }
                        } else {
                            // Outside the work profile with property "1": "false" sends the
                            // work-profile broadcast. Neither outcome notifies the worker.
                            if (prop_wp.length() > 0 && prop_wp.equals("1")) {
                                Log.i("ADCmoduleService", "Not enroll work profile mode AND device prop = 1");
                                if (WorkProfile.equals("false")) {
                                    workProfile_Intent();
                                }

                            } else {
                                Log.i("ADCmoduleService", "Not enroll work profile mode AND device prop != 1");
                                // Outside the work profile without property "1": "true" sends the
                                // work-profile broadcast, and any other value notifies the worker.
                                if (WorkProfile.equals("true")) {
                                    workProfile_Intent();

                                } else {
                                    Log.i("ADCmoduleService", "mADCReaderConfigSemaphore.notify");
                                    mADCReaderConfigSemaphore.notify();
                                }
                            }
                        }
                    }
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.EnterpriseSettings")) {
                // Both extractors run on every EnterpriseSettings broadcast, and each refreshes
                // its strings only when its own control flag is true.
                ADCmodule.this.enterprisesetting(intent);
                ADCmodule.this.coldchain(intent);
                synchronized (mADCEnterpriseSemaphore) {
                    Log.i("ADCmoduleService", "mADCEnterpriseSemaphore.notify");
                    mADCEnterpriseSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.SIP")) {
                ADCmodule.this.sip(intent);
                synchronized (mADCSIPSemaphore) {
                    Log.i("ADCmoduleService", "mADCSIPSemaphore.notify");
                    mADCSIPSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.SoftwareTrigger")) {
                ADCmodule.this.softwaretrigger(intent);
                synchronized (mADCSTSemaphore) {
                    Log.i("ADCmoduleService", "mADCSTSemaphore.notify");
                    mADCSTSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.OtherSettings")) {
                Log.i("ADCmoduleService", "mDeviceModel = " + mDeviceModel);
                // Only one exact model string, and a release containing "8", store the emergency
                // values and wake the Others worker; other devices ignore the broadcast.
                if(mDeviceModel.equals("Hera51")&& mDeviceVersion.contains("8")) {
                    Amber = intent.getStringExtra("Amber");
                    Extreme = intent.getStringExtra("Extreme");
                    Severe = intent.getStringExtra("Severe");
                    synchronized (mADCOthersSemaphore) {
                        Log.i("ADCmoduleService", "mADCOthersSemaphore.notify");
                        mADCOthersSemaphore.notify();
                    }
                }
            }
            if (intent.getAction().equals("intent.oemconfig.WP.Change")) {
                // A missing extra resets wp_change to false, so every WP.Change broadcast replaces
                // the previous state rather than adding to it.
                wp_change = intent.getBooleanExtra("WPCHANGE", false);
                Log.i("ADCmoduleService","wp_change = "+wp_change);
            }
            if (intent.getAction().equals("intent.oemconfig.DT.Change")) {
                // Like wp_change, a missing extra resets the flag to false. The System worker
                // reads it to decide whether SystemSettings is sent.
                dt_change = intent.getBooleanExtra("DTCHANGE", false);
                Log.i("ADCmoduleService","date time change = "+dt_change);
            }
            if (intent.getAction().equals("sw.programme.adcclient.ADCClient_FINISH")) {
                Log.i("ADCmoduleService", "ADC_CMD_FINISH");
                // The three extras of a client reply. Finish_Name is the action of the request
                // being answered and is used to rebuild it on BUSY.
                String finish_id = intent.getStringExtra("Finish_ID");
                Log.i("ADCmoduleService", "Finish_ID = " + finish_id);
                String finish_state = intent.getStringExtra("Finish_State");
                Log.i("ADCmoduleService", "Finish_State = " + finish_state);
                String finish_name = intent.getStringExtra("Finish_Name");
                Log.i("ADCmoduleService", "Finish_Name = " + finish_name);

                // Each branch compares the same tag string a worker put in its requests. A reply
                // with a null or unknown Finish_ID matches no branch, so no worker is woken.
                if (finish_id!= null && finish_id.equals("638862")) {
                    Log.i("ADCmoduleService", "638862");
                    // Only a FAIL reply reads Error.json. Its DeployFromZip code "2104" sends
                    // ZipFinish with STATE "error" and waits two seconds; any other code sends
                    // nothing.
                    if (finish_state.equals("FAIL")) {
                        ErrorMessage message = (ErrorMessage) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Error.json", ErrorMessage.class);
                        String errorCode = message.DeployFromZip;
                        Log.i("ADCmoduleService", "errorCode = " + errorCode);
                        if(errorCode.equals("2104")){
                            Intent sendIntent = new Intent("sw.programme.adcmodule.ZipFinish");
                            sendIntent.setPackage("com.eltalia.oemconfig.common");
                            sendIntent.putExtra("STATE","error");
                            context.sendBroadcast(sendIntent);
                            Log.i("ADCmoduleService", "intent = " + sendIntent);
                            try{
                                Thread.sleep(2000);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs for every ZIP reply state, including BUSY, so the ZIP worker always
                    // leaves its deploy wait when a reply with this tag arrives.
                    synchronized (mADCZIPSemaphore) {
                        Log.i("ADCmoduleService", "mADCZIPSemaphore.notify");
                        mADCZIPSemaphore.notify();
                    }

                } else if (finish_id!= null && finish_id.equals("638863")) {
                    Log.i("ADCmoduleService", "638863");
                    // SUCCESS, FAIL and any other state all wake the worker in the same way, so
                    // the worker cannot tell them apart and continues its pass either way.
                    if (finish_state.equals("SUCCESS")) {
                        synchronized (mADCWifiwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCWifiwaitFinishSemaphore.notify");
                            mADCWifiwaitFinishSemaphore.notify();
                        }
                    } else if (finish_state.equals("BUSY")) {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent sendIntent = new Intent(finish_name);
                        sendIntent.putExtra("Finish_ID", "638863");
                        getApplicationContext().sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);
                    } else if (finish_state.equals("FAIL")) {
                        synchronized (mADCWifiwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCWifiwaitFinishSemaphore.notify");
                            mADCWifiwaitFinishSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCWifiwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCWifiwaitFinishSemaphore.notify");
                            mADCWifiwaitFinishSemaphore.notify();
                        }
                    }
                } else if (finish_id!= null && finish_id.equals("638864")) {
                    Log.i("ADCmoduleService", "638864");
                    if (finish_state.equals("SUCCESS")) {
                        Log.i("ADCmoduleService", "name = " + finish_name);
                        // Only the reply to SetSettingAll checks ota_code. 1010 sends OTAFinish
                        // with STATE "error", resets the code to 0 and waits two seconds before
                        // the worker is released.
                        if("sw.programme.adcclient.SetSettingAll".equals(finish_name)){
                            if(ota_code == 1010) {
                                Intent sendIntent = new Intent("sw.programme.adcmodule.OTAFinish");
                                sendIntent.setPackage("com.eltalia.oemconfig.common");
                                sendIntent.putExtra("STATE", "error");
                                context.sendBroadcast(sendIntent);
                                Log.i("ADCmoduleService", "intent = " + sendIntent);
                                ota_code = 0;
                                try {
                                    Thread.sleep(2000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // The System worker sends up to five requests per pass with this one tag,
                        // so each reply wakes whichever wait is current.
                        synchronized (mADCSystemwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCSystemwaitFinishSemaphore.notify");
                            mADCSystemwaitFinishSemaphore.notify();
                        }
                    } else if (finish_state.equals("BUSY")) {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent sendIntent = new Intent(finish_name);
                        sendIntent.putExtra("Finish_ID", "638864");
                        getApplicationContext().sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);
                    } else if (finish_state.equals("FAIL")) {
                        // A FAIL reads the AutoOTA code from Error.json. "1105" sends OTAFinish
                        // with STATE "error"; any other code sends intent.adcmodule.system.fail.
                        // Both then wake the worker.
                        ErrorMessage message = (ErrorMessage) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Error.json", ErrorMessage.class);
                        String errorCode = message.AutoOTA;
                        Log.i("ADCmoduleService", "errorCode = " + errorCode);
                        if (errorCode.equals("1105")) {
                            Intent sendIntent = new Intent("sw.programme.adcmodule.OTAFinish");
                            sendIntent.setPackage("com.eltalia.oemconfig.common");
                            sendIntent.putExtra("STATE", "error");
                            context.sendBroadcast(sendIntent);
                            Log.i("ADCmoduleService", "intent = " + sendIntent);
                            try {
                                Thread.sleep(2000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            final Intent sendIntent = new Intent("intent.adcmodule.system.fail");
                            sendIntent.setPackage("com.eltalia.oemconfig.common");
                            context.sendBroadcast(sendIntent);
                        }
                        synchronized (mADCSystemwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCSystemwaitFinishSemaphore.notify");
                            mADCSystemwaitFinishSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCSystemwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCSystemwaitFinishSemaphore.notify");
                            mADCSystemwaitFinishSemaphore.notify();
                        }
                    }
                } else if (finish_id!= null && finish_id.equals("638865")) {
                    Log.i("ADCmoduleService", "638865");
                    // The WiFiAdvanced branch follows the same state table as the WiFi branch,
                    // routed to its own waitFinish monitor.
                    if (finish_state.equals("SUCCESS")) {
                        synchronized (mADCWiFiAdvancedwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCWiFiAdvancedwaitFinishSemaphore.notify");
                            mADCWiFiAdvancedwaitFinishSemaphore.notify();
                        }
                    } else if (finish_state.equals("BUSY")) {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent sendIntent = new Intent(finish_name);
                        sendIntent.putExtra("Finish_ID", "638865");
                        getApplicationContext().sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);
                    } else if (finish_state.equals("FAIL")) {
                        synchronized (mADCWiFiAdvancedwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCWiFiAdvancedwaitFinishSemaphore.notify");
                            mADCWiFiAdvancedwaitFinishSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCWiFiAdvancedwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCWiFiAdvancedwaitFinishSemaphore.notify");
                            mADCWiFiAdvancedwaitFinishSemaphore.notify();
                        }
                    }
                } else if (finish_id!= null && finish_id.equals("638867")) {
                    Log.i("ADCmoduleService", "638867");
                    // The ButtonAssignment replies use the same state table; BUSY rebuilds the
                    // request from Finish_Name after five seconds.
                    if (finish_state.equals("SUCCESS")) {
                        synchronized (mADCButtonAssignmentwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCButtonAssignmentwaitFinishSemaphore.notify");
                            mADCButtonAssignmentwaitFinishSemaphore.notify();
                        }
                    } else if (finish_state.equals("BUSY")) {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent sendIntent = new Intent(finish_name);
                        sendIntent.putExtra("Finish_ID", "638867");
                        getApplicationContext().sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);
                    } else if (finish_state.equals("FAIL")) {
                        synchronized (mADCButtonAssignmentwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCButtonAssignmentwaitFinishSemaphore.notify");
                            mADCButtonAssignmentwaitFinishSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCButtonAssignmentwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCButtonAssignmentwaitFinishSemaphore.notify");
                            mADCButtonAssignmentwaitFinishSemaphore.notify();
                        }
                    }
                } else if (finish_id!= null && finish_id.equals("638868")) {
                    Log.i("ADCmoduleService", "638868");
                    // The ReaderConfig replies use the same table, waking
                    // mADCReaderConfigwaitFinishSemaphore for the Get and then for the Set.
                    if (finish_state.equals("SUCCESS")) {
                        synchronized (mADCReaderConfigwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCReaderConfigwaitFinishSemaphore.notify");
                            mADCReaderConfigwaitFinishSemaphore.notify();
                        }
                    } else if (finish_state.equals("BUSY")) {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent sendIntent = new Intent(finish_name);
                        sendIntent.putExtra("Finish_ID", "638868");
                        getApplicationContext().sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);
                    } else if (finish_state.equals("FAIL")) {
                        synchronized (mADCReaderConfigwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCReaderConfigwaitFinishSemaphore.notify");
                            mADCReaderConfigwaitFinishSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCReaderConfigwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCReaderConfigwaitFinishSemaphore.notify");
                            mADCReaderConfigwaitFinishSemaphore.notify();
                        }
                    }
                } else if (finish_id!= null && finish_id.equals("638869")) {
                    Log.i("ADCmoduleService", "638869");
                    // The Enterprise replies use the same table; the worker waits once for the Get
                    // and once for the Set.
                    if (finish_state.equals("SUCCESS")) {
                        synchronized (mADCEnterprisewaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCEnterprisewaitFinishSemaphore.notify");
                            mADCEnterprisewaitFinishSemaphore.notify();
                        }
                    } else if (finish_state.equals("BUSY")) {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent sendIntent = new Intent(finish_name);
                        sendIntent.putExtra("Finish_ID", "638869");
                        getApplicationContext().sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);
                    } else if (finish_state.equals("FAIL")) {
                        synchronized (mADCEnterprisewaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCEnterprisewaitFinishSemaphore.notify");
                            mADCEnterprisewaitFinishSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCEnterprisewaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCEnterprisewaitFinishSemaphore.notify");
                            mADCEnterprisewaitFinishSemaphore.notify();
                        }
                    }
                } else if (finish_id!= null && finish_id.equals("638870")) {
                    Log.i("ADCmoduleService", "638870");
                    if (finish_state.equals("SUCCESS")) {
                        // After a successful SIP reply, sipapply "true" broadcasts
                        // android.intent.action.sip and waits one second before the SIP worker is
                        // woken. This happens for the reply to the Get as well as the Set.
                        if(Boolean.parseBoolean(sipapply)) {
                            Intent sipintent = new Intent();
                            sipintent.setAction("android.intent.action.sip");
                            sendBroadcast(sipintent);
                            try {
                                Thread.sleep(1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        synchronized (mADCSIPwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCSIPwaitFinishSemaphore.notify");
                            mADCSIPwaitFinishSemaphore.notify();
                        }
                    } else if (finish_state.equals("BUSY")) {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent sendIntent = new Intent(finish_name);
                        sendIntent.putExtra("Finish_ID", "638870");
                        getApplicationContext().sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);
                    } else if (finish_state.equals("FAIL")) {
                        synchronized (mADCSIPwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCSIPwaitFinishSemaphore.notify");
                            mADCSIPwaitFinishSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCSIPwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCSIPwaitFinishSemaphore.notify");
                            mADCSIPwaitFinishSemaphore.notify();
                        }
                    }
                } else if (finish_id!= null && finish_id.equals("638871")) {
                    Log.i("ADCmoduleService", "638871");
                    // The Others worker sends only SetEmergencyAlerts, so this table answers that
                    // single request.
                    if (finish_state.equals("SUCCESS")) {
                        synchronized (mADCOtherswaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCOtherswaitFinishSemaphore.notify");
                            mADCOtherswaitFinishSemaphore.notify();
                        }
                    } else if (finish_state.equals("BUSY")) {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent sendIntent = new Intent(finish_name);
                        sendIntent.putExtra("Finish_ID", "638871");
                        getApplicationContext().sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);
                    } else if (finish_state.equals("FAIL")) {
                        synchronized (mADCOtherswaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCOtherswaitFinishSemaphore.notify");
                            mADCOtherswaitFinishSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCOtherswaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCOtherswaitFinishSemaphore.notify");
                            mADCOtherswaitFinishSemaphore.notify();
                        }
                    }
                }else if (finish_id!= null && finish_id.equals("638872")) {
                    Log.i("ADCmoduleService", "638872");
                    if (finish_state.equals("SUCCESS")) {
                        synchronized (mADCSTwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCSTwaitFinishSemaphore.notify");
                            mADCSTwaitFinishSemaphore.notify();
                        }
                    } else if (finish_state.equals("BUSY")) {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent sendIntent = new Intent(finish_name);
                        sendIntent.putExtra("Finish_ID", "638872");
                        getApplicationContext().sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);
                    } else if (finish_state.equals("FAIL")) {
                        synchronized (mADCSTwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCSTwaitFinishSemaphore.notify");
                            mADCSTwaitFinishSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCSTwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCSTwaitFinishSemaphore.notify");
                            mADCSTwaitFinishSemaphore.notify();
                        }
                    }
                }else if (finish_id!= null && finish_id.equals("638873")) {
                    if (finish_state.equals("SUCCESS")) {
                        synchronized (mADCCellularwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCCellularwaitFinishSemaphore.notify");
                            mADCCellularwaitFinishSemaphore.notify();
                        }
                    } else if (finish_state.equals("BUSY")) {
                        try {
                            Thread.sleep(5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent sendIntent = new Intent(finish_name);
                        sendIntent.putExtra("Finish_ID", "638873");
                        getApplicationContext().sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);
                    } else if (finish_state.equals("FAIL")) {
                        synchronized (mADCCellularwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCCellularwaitFinishSemaphore.notify");
                            mADCCellularwaitFinishSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCCellularwaitFinishSemaphore) {
                            Log.i("ADCmoduleService", "mADCCellularwaitFinishSemaphore.notify");
                            mADCCellularwaitFinishSemaphore.notify();
                        }
                    }
                }

            }
        }
    };

    @Override
	public void onCreate()
	{
		super.onCreate();

        // Resolved once at creation; the WiFiAdvanced worker uses it to pick the channel list.
        deviceModel = DeviceModel.getDeviceModel();

		mDeviceModel = SystemProperties.get("ro.product.model");
		mDeviceVersion = SystemProperties.get("ro.build.version.release");
		// Sets the persist.sys.mdm.adcmodule property to "1" each time the service is created.
		SystemProperties.set("persist.sys.mdm.adcmodule", "1");
		Log.i("ADCmoduleService","android.os.Process.myUserHandle() = "+android.os.Process.myUserHandle());
		try
		{
			// Only logged; a lookup failure leaves versionName null.
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		Log.i("ADCmoduleService","versionName = "+versionName);
		try
		{
			versionName_adc = getPackageManager().getPackageInfo("sw.application.adcclient", 0).versionName;
			// Removes every dot, so "1.3.17" becomes "1317" before padding.
			adcver = versionName_adc.replace(".","");
			// pad the client version digits to six places
			for(;adcver.length()<6;)
			{
				adcver += "0";
				Log.i("ADCmoduleService","adcver = "+adcver);
			}
			// If the client is missing, this line is skipped and i_adcver keeps 0.
			i_adcver = Integer.parseInt(adcver);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		Log.i("ADCmoduleService","versionName_adc = "+versionName_adc);
		Log.i("ADCmoduleService","i_adcver = "+i_adcver);
		
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// The input method list is read only once, so keyboards installed after the service starts
		// are not in arr_sip until it is recreated.
		List<InputMethodInfo> mList = imm.getInputMethodList();
		for (InputMethodInfo method : mList) {
			// Each entry is "package/service" followed by a newline, the exact form the SIP worker
			// compares Keyboard1 and Keyboard2 against.
			full_sip = full_sip+method.getPackageName()+"/"+method.getServiceName()+"\n";
		}
		// Splitting on "\n" drops the trailing empty piece, so arr_sip holds exactly one entry per
		// input method.
		arr_sip = full_sip.split("\n");
		
		for(int k=0;k<arr_sip.length;k++)
		{
			Log.i("ADCmoduleService","arr_sip "+k+" = "+arr_sip[k]);
		}
		
		File newFolder = new File(Environment.getExternalStorageDirectory().getPath() + "/OEMConfig");  
		// mkdir creates only the last path element; its result is not checked.
		if (!newFolder.exists()) {
			newFolder.mkdir();  
		} 
		
		ADCmoduleFilter = new IntentFilter();
		// The receiver is registered before runnable() starts the threads. A trigger that arrives
		// before a worker reaches its first wait() is not seen by that worker, except for
		// Cellular, which keeps a flag.
		intent_filter();
		runnable();
	}

	private void intent_filter()
	{
		// The actions registered here are the only ones onReceive can see. Adding a branch in
		// onReceive also needs its action added to this list.
		ADCmoduleFilter.addAction("sw.programme.adcmodule.Zip");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.Settings");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.WiFiAdvanced");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.Cellular");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.SystemDisplays");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.ButtonAssignment");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.ReaderConfig");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.SendIntent");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.EnterpriseSettings");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.SIP");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.SoftwareTrigger");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.OtherSettings");
		ADCmoduleFilter.addAction("sw.programme.adcclient.ADCClient_FINISH");
		ADCmoduleFilter.addAction("intent.oemconfig.WP.Change");
		ADCmoduleFilter.addAction("intent.oemconfig.DT.Change");
		ADCmoduleFilter.addAction("intent.oemconfig.OTA.TRUE");
		ADCmoduleFilter.addAction("sw.programme.broadcast.restriction");
		ADCmoduleFilter.addAction("com.eltalia.OtaUpdateService.ErrorMessage");
		// The receiver runs on the service's main thread, so the sleeps in its BUSY and
		// work-profile paths block that thread for their duration.
		registerReceiver(ADCmoduleReceiver, ADCmoduleFilter);
	}

	private void runnable()
	{
		// Each run flag is set true before its thread starts, so the worker's while loop is
		// entered. The ZIP thread starts first, but the order has no effect because each worker
		// only waits until notified.
		mRunADCZIP = true;
		mMyADCZIPRunnable = new ADCZIPRunnable();
		mADCZIPThread = new Thread(mMyADCZIPRunnable);
		mADCZIPThread.start();	
		mRunADCWifi = true;
		mMyADCWifiRunnable = new ADCWifiRunnable();
		mADCWifiThread = new Thread(mMyADCWifiRunnable);
		mADCWifiThread.start();	
		mRunADCWiFiAdvanced = true;
		mMyADCWiFiAdvancedRunnable = new ADCWiFiAdvancedRunnable();
		mADCWiFiAdvancedThread = new Thread(mMyADCWiFiAdvancedRunnable);
		mADCWiFiAdvancedThread.start();	
		mRunADCCellular = true;
		mMyADCCellularRunnable = new ADCCellularRunnable();
		mADCCellularThread = new Thread(mMyADCCellularRunnable);
		mADCCellularThread.start();	
		mRunADCSystem = true;
		mMyADCSystemRunnable = new ADCSystemRunnable();
		mADCSystemThread = new Thread(mMyADCSystemRunnable);
		mADCSystemThread.start();	
		mRunADCButtonAssignment = true;
		mMyADCButtonAssignmentRunnable = new ADCButtonAssignmentRunnable();
		mADCButtonAssignmentThread = new Thread(mMyADCButtonAssignmentRunnable);
		mADCButtonAssignmentThread.start();	
		mRunADCSendIntent = true;
		mMyADCSendIntentRunnable = new ADCSendIntentRunnable();
		mADCSendIntentThread = new Thread(mMyADCSendIntentRunnable);
		mADCSendIntentThread.start();	
		mRunADCReaderConfig = true;
		mMyADCReaderConfigRunnable = new ADCReaderConfigRunnable();
		mADCReaderConfigThread = new Thread(mMyADCReaderConfigRunnable);
		mADCReaderConfigThread.start();	
		mRunADCEnterprise = true;
		mMyADCEnterpriseRunnable = new ADCEnterpriseRunnable();
		mADCEnterpriseThread = new Thread(mMyADCEnterpriseRunnable);
		mADCEnterpriseThread.start();	
		mRunADCSIP = true;
		mMyADCSIPRunnable = new ADCSIPRunnable();
		mADCSIPThread = new Thread(mMyADCSIPRunnable);
		mADCSIPThread.start();	
		mRunADCST = true;
		mMyADCSTRunnable = new ADCSTRunnable();
		mADCSTThread = new Thread(mMyADCSTRunnable);
		mADCSTThread.start();		
		mRunADCOthers = true;
		mMyADCOthersRunnable = new ADCOthersRunnable();
		mADCOthersThread = new Thread(mMyADCOthersRunnable);
		mADCOthersThread.start();
	}

	private void wifi(Intent intent)
	{
		// Copies the four values the WiFi worker turns into WirelessManager flags. WiFi itself is
		// not read from the intent, because the worker always sets it true.
		bluetooth = intent.getStringExtra("bluetooth");
		nfc = intent.getStringExtra("nfc");
		sim1 = intent.getStringExtra("sim1");
		sim2 = intent.getStringExtra("sim2");
	}

	private void wifiadvanced(Intent intent)
	{
		// The extra keys equal the field names here, except that the lower-case fields keep the
		// case of their keys.
		CaptivePortal = intent.getStringExtra("CaptivePortal");
		NetworkNotification = intent.getStringExtra("NetworkNotification");
		RoamingEnable = intent.getStringExtra("RoamingEnable");
		fasttrans= intent.getStringExtra("fasttrans");
		WLAN= intent.getStringExtra("WLAN");
		DHCP= intent.getStringExtra("DHCP");
		IpReachability = intent.getStringExtra("IpReachability");
		Log.i("ADCmoduleService","IpReachability = "+IpReachability);
		// b_wifiTimeout decides whether wifiTimeout is read at all by the worker.
		b_wifiTimeout = intent.getStringExtra("b_wifiTimeout");
		
		wifiTimeout = intent.getStringExtra("wifiTimeout");
		FrequencyBand = intent.getStringExtra("FrequencyBand");
		RoamingTrigger = intent.getStringExtra("RoamingTrigger");
		// Both roaming pairs are stored; the worker chooses the _rs35 pair on API 29 and above and
		// the plain pair below.
		RoamingTrigger_rs35 = intent.getStringExtra("RoamingTrigger_rs35");
		RoamingDelta = intent.getStringExtra("RoamingDelta");
		RoamingDelta_rs35 = intent.getStringExtra("RoamingDelta_rs35");
		BackgroundScanInterval = intent.getStringExtra("BackgroundScanInterval");
		CountryCode = intent.getStringExtra("CountryCode");
		channel = intent.getStringExtra("channel");
		Log.i("ADCmoduleService","channel = "+channel);
	}

	private void cellular(Intent intent)
	{
		// Entry decides whether the Cellular worker sends anything; apn, user and psw are copied
		// only when Entry is non-empty.
		Entry = intent.getStringExtra("Entry");
		apn = intent.getStringExtra("apn");
		user = intent.getStringExtra("user");
		psw = intent.getStringExtra("psw");
	}

	private void system(Intent intent)
	{
		// The two control flags default to false when the extras are missing, so a broadcast
		// without them writes no display, sound or OTA values.
		system_controls = intent.getBooleanExtra("system_controls",false);
		SpellCheckerEnable = intent.getStringExtra("SpellCheckerEnable");
		AdaptiveBrightness = intent.getStringExtra("AdaptiveBrightness");
		AutoRotate = intent.getStringExtra("AutoRotate");
		BrightnessLevel = intent.getStringExtra("BrightnessLevel");
		FontDensity = intent.getStringExtra("FontDensity");
		DisplaySize = intent.getStringExtra("DisplaySize");
		Sleep = intent.getStringExtra("Sleep");
		virtualkey = intent.getStringExtra("virtualkey");
		LocaleID  = intent.getStringExtra("LocaleID");
		HourFormat  = intent.getStringExtra("HourFormat");
		TimeZoneId  = intent.getStringExtra("TimeZoneId");
		NTPServer  = intent.getStringExtra("NTPServer");
		lock  = intent.getStringExtra("lock");
		batPercent  = intent.getStringExtra("batPercent");
		batMode  = intent.getStringExtra("batMode");
		notification  = intent.getStringExtra("notification");
		// The field name and extra key differ: quickcam comes from "QuickOpCam".
		quickcam  = intent.getStringExtra("QuickOpCam");		
		mute  = intent.getStringExtra("mute");
		mediaVol  = intent.getStringExtra("mediaVol");
		alarmVol  = intent.getStringExtra("alarmVol");
		notifyVol  = intent.getStringExtra("notifyVol");
		PhoneRingtone  = intent.getStringExtra("PhoneRingtone");
		NotificationSound  = intent.getStringExtra("NotificationSound");
		AlarmSound  = intent.getStringExtra("AlarmSound");
		batSensor  = intent.getStringExtra("batSensor");
		updates_controls = intent.getBooleanExtra("updates_controls",false);
		// OTA is filled from "SystemUpdate" and used only when updates_controls is true.
		OTA = intent.getStringExtra("SystemUpdate");
	}

	private void buttonassignment(Intent intent)
	{
		wakeup = intent.getStringExtra("wakeup");
		// The split pattern escapes both brackets, so it splits on the literal "[,[":
		// "true[,[false[,[(N)" gives ["true", "false", "(N)"].
		A_wakeup = wakeup.split("\\[,\\[");
		for(int i=0;i<A_wakeup.length;i++)
		{
			// Entries of one character or less are skipped only in the log; they stay in the array
			// and keep their index.
			if(A_wakeup[i].length()>1)
			{
				Log.i("ADCmoduleService","A_wakeup"+i+"="+A_wakeup[i]);		
			}
		}
		KeyID = intent.getStringExtra("keyid");
		// A_KeyID drives the ButtonAssignment worker's outer loop. An entry may join several key
		// names with "/" to apply one setting to each.
		A_KeyID = KeyID.split("\\[,\\[");
		for(int i=0;i<A_KeyID.length;i++)
		{
			if(A_KeyID[i].length()>1)
			{
				Log.i("ADCmoduleService","A_KeyID"+i+"="+A_KeyID[i]);					
			}
		}
		Behavior = intent.getStringExtra("behavior");
		Log.i("ADCmoduleService","Behavior = "+Behavior);
		// Behavior values the worker recognises are "(N)", "Disable", "Key Mapping" (exact), and
		// any text containing "Start Activity" or "Broadcast".
		A_Behavior = Behavior.split("\\[,\\[");
		for(int i=0;i<A_Behavior.length;i++)
		{
			if(A_Behavior[i].length()>1)
			{
				Log.i("ADCmoduleService","A_Behavior"+i+"="+A_Behavior[i]);					
			}
		}
		UserKeyID = intent.getStringExtra("userdefined");
		// Used only when the matching A_Mapkeycode entry is "User-defined". A shorter array is
		// handled by the catch in the keymap helpers.
		A_UserKeyID = UserKeyID.split("\\[,\\[");
		for(int i=0;i<A_UserKeyID.length;i++)
		{
			if(A_UserKeyID[i].length()>1)
			{
				Log.i("ADCmoduleService","A_UserKeyID"+i+"="+A_UserKeyID[i]);			
			}
		}
		B_intent = intent.getStringExtra("intent");
		A_B_intent = B_intent.split("\\[,\\[");
		for(int i=0;i<A_B_intent.length;i++)
		{
			if(A_B_intent[i].length()>1)
			{
				Log.i("ADCmoduleService","A_B_intent"+i+"="+A_B_intent[i]);							
			}
		}
		S_pkg = intent.getStringExtra("pkg");
		Log.i("ADCmoduleService","S_pkg = "+S_pkg);
		// A_S_pkg and A_S_cls are joined per index into "class package" by the Start Activity
		// helpers.
		A_S_pkg = S_pkg.split("\\[,\\[");
		for(int i=0;i<A_S_pkg.length;i++)
		{
			if(A_S_pkg[i].length()>1)
			{
				Log.i("ADCmoduleService","A_S_pkg"+i+"="+A_S_pkg[i]);	
			}
		}
		S_cls = intent.getStringExtra("class");
		A_S_cls = S_cls.split("\\[,\\[");
		for(int i=0;i<A_S_cls.length;i++)
		{
			if(A_S_cls[i].length()>1)
			{
				Log.i("ADCmoduleService","A_S_cls"+i+"="+A_S_cls[i]);	
			}
		}
		Mapkeycode = intent.getStringExtra("mapkeycode");
		// The mapped key codes, one per A_KeyID entry. The values "(N)", "User-defined" and "1"
		// have special meanings in the helpers.
		A_Mapkeycode = Mapkeycode.split("\\[,\\[");
		for(int i=0;i<A_Mapkeycode.length;i++)
		{
			if(A_Mapkeycode[i].length()>1)
			{
				Log.i("ADCmoduleService","A_Mapkeycode"+i+"="+A_Mapkeycode[i]);	
			}
		}
	}

    private void reader(Intent decodeintent){
        // Extra keys do not always match field names. For example, WorkProfile comes from "Work"
        // and ScanMode from "ScaMnode". The string keys, not the field names, must match
        // what the sender puts in the intent, so renaming a field is harmless but changing a key
        // breaks the link.
        WorkProfile = decodeintent.getStringExtra("Work");
        DecTimeout = decodeintent.getStringExtra("DecodeTimeout");
        Redundancy = decodeintent.getStringExtra("Redundancy");
        SecurityLevel = decodeintent.getStringExtra("SecurityLevel");
        InterCharGap = decodeintent.getStringExtra("InterCharGapSize");
        ScanMode = decodeintent.getStringExtra("ScaMnode");
        AimTimeout = decodeintent.getStringExtra("AimTimeout");
        AimPowerLevel = decodeintent.getStringExtra("AimPowerLevel");
        DecIllum = decodeintent.getStringExtra("DecodingIllumination");
        DecAimPattern = decodeintent.getStringExtra("DecodeAimingPattern");
        PicklistMode = decodeintent.getStringExtra("PicklistMode");
        DisplayMode = decodeintent.getStringExtra("DisplayMode");
        InverseType = decodeintent.getStringExtra("InverseType");
        // The extra key differs from the field name: A_Redundancy comes from "AddonRedundancy".
        A_Redundancy = decodeintent.getStringExtra("AddonRedundancy");
        IllumPowerLevel = decodeintent.getStringExtra("IlluminationPowerLevel");
        TransAIMCode = decodeintent.getStringExtra("TransmitAIMCodeID");
        DecodeMode = decodeintent.getStringExtra("DecodeMode");
        FullReadMode = decodeintent.getStringExtra("FullReadMode");
        BarcodeToRead = decodeintent.getStringExtra("BarcodeToRead");
        quietzoneLevel = decodeintent.getStringExtra("quietzoneLevel");
        //1D can key related
        KeyboardEmul = decodeintent.getStringExtra("KeyboardEmulation");
        // The extra key is "TimeoutbtInputMethod", so a sender must use that exact spelling.
        TimeoutInputMethod = decodeintent.getStringExtra("TimeoutbtInputMethod");
        IntentAction = decodeintent.getStringExtra("IntentAction");
        IntentDecode = decodeintent.getStringExtra("IntentDecodeData");
        KeyEventOpti = decodeintent.getStringExtra("KeyEventOptimization");
        KeyEventOptiMode = decodeintent.getStringExtra("KeyEventOptimizationMode");
        ControlChar = decodeintent.getStringExtra("ControlChar");
        copyonly = decodeintent.getStringExtra("copyonly");
        StartActivity = decodeintent.getStringExtra("StartActivity");
        pkgname = decodeintent.getStringExtra("pkgname");
        classname = decodeintent.getStringExtra("classname");
        //1D can setting related
        AutoEnter = decodeintent.getStringExtra("AutoEnter");
        AutoEnterChar = decodeintent.getStringExtra("AutoEnterCharacter");
        // DisplayType and DisplayLength come from "DisplayCodeType" and "DisplayCodeLength".
        DisplayType = decodeintent.getStringExtra("DisplayCodeType");
        DisplayLength = decodeintent.getStringExtra("DisplayCodeLength");
        Prefix = decodeintent.getStringExtra("Prefix");
        Suffix = decodeintent.getStringExtra("Suffix");
        FieldDel = decodeintent.getStringExtra("FieldDelimiter");
        BarcodeChar = decodeintent.getStringExtra("BarcodeCharset");
        ClearPreData = decodeintent.getStringExtra("ClearPreviousData");
        KeyEventDelay = decodeintent.getStringExtra("KeyEventDelayTime");
        EnableLED = decodeintent.getStringExtra("EnableLED");
        Vibrate = decodeintent.getStringExtra("Vibrate");
        Beep = decodeintent.getStringExtra("Beep");
        BeepTimeout = decodeintent.getStringExtra("BeepTimeout");
        //decode related
        Codabar = decodeintent.getStringExtra("Codabar");
        CodabarL1 = decodeintent.getStringExtra("CodabarL1");
        CodabarL2 = decodeintent.getStringExtra("CodabarL2");
        CLSIEditing = decodeintent.getStringExtra("CLSIEditing");
        CodabarNOTIS = decodeintent.getStringExtra("CodabarNOTIS");
        CodabarVer = decodeintent.getStringExtra("CodabarVerify");
        CodabarTrans = decodeintent.getStringExtra("CodabarTransmit");
        CodabarSecurity = decodeintent.getStringExtra("CodabarSecurityLevel");
        Code11 = decodeintent.getStringExtra("Code11");
        Code11Digit = decodeintent.getStringExtra("Code11CheckDigit");
        Code11Trans = decodeintent.getStringExtra("Code11Transmit");
        Code11L1 = decodeintent.getStringExtra("Code11L1");
        Code11L2 = decodeintent.getStringExtra("Code11L2");
        Code39 = decodeintent.getStringExtra("Code39");
        ConvtoCode32 = decodeintent.getStringExtra("ConverttoCode32");
        Code32Prefix = decodeintent.getStringExtra("Code32Prefix");
        Code39Verify = decodeintent.getStringExtra("Code39Verify");
        Code39Trans = decodeintent.getStringExtra("Code39Transmit");
        FullASCII = decodeintent.getStringExtra("FullASCII");
        Code39L1 = decodeintent.getStringExtra("Code39L1");
        Code39L2 = decodeintent.getStringExtra("Code39L2");
        Code39Security = decodeintent.getStringExtra("Code39SecurityLevel");
        ReducedQuietZone = decodeintent.getStringExtra("ReducedQuietZone");
        TriopticCode39 = decodeintent.getStringExtra("TriopticCode39");
        Code93 = decodeintent.getStringExtra("Code93");
        Code93L1 = decodeintent.getStringExtra("Code93L1");
        Code93L2 = decodeintent.getStringExtra("Code93L2");
        Code128 = decodeintent.getStringExtra("Code128");
        Code128L1 = decodeintent.getStringExtra("Code128L1");
        Code128L2 = decodeintent.getStringExtra("Code128L2");
        Code128Security = decodeintent.getStringExtra("Code128SecurityLevel");
        GS1128 = decodeintent.getStringExtra("GS1128");
        // The separator and the two AI mark extras accept "0x"-prefixed hex bytes as well as plain
        // text.
        GS1128SepChar = decodeintent.getStringExtra("GS1128SeparatorChar");
        GS1128ID = decodeintent.getStringExtra("GS1128AppID");
        GS1128Left = decodeintent.getStringExtra("GS1128Left");
        GS1128Right = decodeintent.getStringExtra("GS1128Right");
        ISBT128 = decodeintent.getStringExtra("ISBT128");
        Concatenation = decodeintent.getStringExtra("Concatenation");
        ISBT128Red = decodeintent.getStringExtra("ISBT128Redundancy");
        Chinese25 = decodeintent.getStringExtra("Chinese25");
        Chinese25L1 = decodeintent.getStringExtra("Chinese25L1");
        Chinese25L2 = decodeintent.getStringExtra("Chinese25L2");
        Discrete25 = decodeintent.getStringExtra("Discrete25");
        Discrete25L1 = decodeintent.getStringExtra("Discrete25L1");
        Discrete25L2 = decodeintent.getStringExtra("Discrete25L2");
        Interleaved25 = decodeintent.getStringExtra("Interleaved25");
        Interleaved25L1 = decodeintent.getStringExtra("Interleaved25L1");
        Interleaved25L2 = decodeintent.getStringExtra("Interleaved25L2");
        Interleaved25Ver = decodeintent.getStringExtra("Interleaved25Verify");
        Interleaved25Trans = decodeintent.getStringExtra("Interleaved25Transmit");
        Interleaved25EAN13 = decodeintent.getStringExtra("Interleaved25EAN13");
        Interleaved25Security = decodeintent.getStringExtra("Interleaved25SecurityLevel");
        Matrix25 = decodeintent.getStringExtra("Matrix25");
        Matrix25L1 = decodeintent.getStringExtra("Matrix25L1");
        Matrix25L2 = decodeintent.getStringExtra("Matrix25L2");
        Matrix25Red = decodeintent.getStringExtra("Matrix25Redundancy");
        Matrix25Ver = decodeintent.getStringExtra("Matrix25Verify");
        Matrix25Trans = decodeintent.getStringExtra("Matrix25Transmit");
        // CCAB, CCC and TLC39 come from the "Composite" keys and feed the composite block of the
        // reader file.
        CCAB = decodeintent.getStringExtra("CompositeCCAB");
        CCC = decodeintent.getStringExtra("CompositeCCC");
        TLC39 = decodeintent.getStringExtra("CompositeTLC39");
        UPCMode = decodeintent.getStringExtra("UPCCompositeMode");
        GS1128Mode = decodeintent.getStringExtra("GS1128EmulationMode");
        GS1Bar14 = decodeintent.getStringExtra("GS1DataBar14");
        ConvtoUPCEAN = decodeintent.getStringExtra("ConverttoUPCEAN");
        GS114security = decodeintent.getStringExtra("GS114securityLevel");
        GS1Limitedsecurity = decodeintent.getStringExtra("GS1LimitedsecurityLevel");
        GS1Expanded = decodeintent.getStringExtra("GS1DataBarExpanded");
        GS1SepChar = decodeintent.getStringExtra("GS1SeparatorChar");
        Korean3of5 = decodeintent.getStringExtra("Korean3of5");
        MSI = decodeintent.getStringExtra("MSI");
        MSIL1 = decodeintent.getStringExtra("MSIL1");
        MSIL2 = decodeintent.getStringExtra("MSIL2");
        MSIVer = decodeintent.getStringExtra("MSIVerify");
        MSITrans = decodeintent.getStringExtra("MSITransmit");
        MSIAlgorithm = decodeintent.getStringExtra("MSIAlgorithm");
        P_Australian = decodeintent.getStringExtra("AustralianPostal");
        P_Japan = decodeintent.getStringExtra("JapanPostal");
        NetherlandsKIXCode = decodeintent.getStringExtra("NetherlandsKIXCode");
        P_US = decodeintent.getStringExtra("USPostnet");
        USPlanet = decodeintent.getStringExtra("USPlanet");
        P_USPS = decodeintent.getStringExtra("USPSPostal");
        P_UPUFICS = decodeintent.getStringExtra("UPUFICSPostal");
        P_UK = decodeintent.getStringExtra("UKPostal");
        P_UStrans = decodeintent.getStringExtra("USPostalTransmit");
        P_UKtrans = decodeintent.getStringExtra("UKPostalTransmit");
        EAN8 = decodeintent.getStringExtra("EAN8");
        EAN8Addon2 = decodeintent.getStringExtra("EAN8Addon2");
        EAN8Addon5 = decodeintent.getStringExtra("EAN8Addon5");
        EAN8Trans = decodeintent.getStringExtra("EAN8Transmit");
        EAN8toEAN13 = decodeintent.getStringExtra("EAN8toEAN13");
        EAN13 = decodeintent.getStringExtra("EAN13");
        BooklandEAN = decodeintent.getStringExtra("BooklandEAN");
        ISBNFormat = decodeintent.getStringExtra("ISBNFormat");
        EAN13Addon2 = decodeintent.getStringExtra("EAN13Addon2");
        EAN13Addon5 = decodeintent.getStringExtra("EAN13Addon5");
        EAN13Trans = decodeintent.getStringExtra("EAN13Transmit");
        ISSNEAN = decodeintent.getStringExtra("ISSNEAN");
        UPCA = decodeintent.getStringExtra("UPCA");
        UPCAAddon2 = decodeintent.getStringExtra("UPCAAddon2");
        UPCAAddon5 = decodeintent.getStringExtra("UPCAAddon5");
        UPCAPreamble = decodeintent.getStringExtra("UPCAPreamble");
        UPCATrans = decodeintent.getStringExtra("UPCATransmit");
        UPCAtoEAN13 = decodeintent.getStringExtra("UPCAtoEAN13");
        UPCE = decodeintent.getStringExtra("UPCE");
        UPCEAddon2 = decodeintent.getStringExtra("UPCEAddon2");
        UPCEAddon5 = decodeintent.getStringExtra("UPCEAddon5");
        UPCEPreamble = decodeintent.getStringExtra("UPCEPreamble");
        UPCEtoUPCA = decodeintent.getStringExtra("UPCEtoUPCA");
        UPCETrans = decodeintent.getStringExtra("UPCETransmit");
        UPCE1 = decodeintent.getStringExtra("UPCE1");
        UPCE1Addon2 = decodeintent.getStringExtra("UPCE1Addon2");
        UPCE1Addon5 = decodeintent.getStringExtra("UPCE1Addon5");
        UPCE1Preamble = decodeintent.getStringExtra("UPCE1Preamble");
        UPCE1toUPCA = decodeintent.getStringExtra("UPCE1toUPCA");
        UPCE1Trans = decodeintent.getStringExtra("UPCE1Transmit");
        CouponCode = decodeintent.getStringExtra("CouponCode");
        CouponReport = decodeintent.getStringExtra("CouponReport");
        Aztec = decodeintent.getStringExtra("Aztec");
        DataMatrix = decodeintent.getStringExtra("DataMatrix");
        DataMatrixImage = decodeintent.getStringExtra("DataMatrixMirrorImage");
        SepChar = decodeintent.getStringExtra("SeparatorCharacter");
        EnAppIDSep = decodeintent.getStringExtra("EnableAppIDSeparator");
        LeftSep = decodeintent.getStringExtra("LeftSeparator");
        RightSep = decodeintent.getStringExtra("RightSeparator");
        Rectangular = decodeintent.getStringExtra("Rectangular");
        Square = decodeintent.getStringExtra("Square");
        MaxiCode = decodeintent.getStringExtra("MaxiCode");
        MicroPDF417 = decodeintent.getStringExtra("MicroPDF417");
        Code128Emulation = decodeintent.getStringExtra("Code128Emulation");
        MicroQR = decodeintent.getStringExtra("MicroQR");
        PDF417 = decodeintent.getStringExtra("PDF417");
        QRCode = decodeintent.getStringExtra("QRCode");
        Hanxin = decodeintent.getStringExtra("Hanxin");
        HanxinType = decodeintent.getStringExtra("HanxinType");
        MRZ = decodeintent.getStringExtra("MRZ");
        MRZMode = decodeintent.getStringExtra("MRZMode");
        DotCode = decodeintent.getStringExtra("DotCode");
        DotCodeImage = decodeintent.getStringExtra("DotCodeMirrorImage");
        // DotCodeType is filled from "DotCodeInverseType" and becomes dotcode.inverseType.
        DotCodeType = decodeintent.getStringExtra("DotCodeInverseType");
        Prioritize = decodeintent.getStringExtra("Prioritize");
    }

    private void enterprisesetting(Intent decodeintent){
        // The flag defaults to false. When it is false the strings keep their previous values and
        // the worker does not apply them.
        Enterprise_controls = decodeintent.getBooleanExtra("Enterprise_controls", false);
        if(Enterprise_controls == true){
            SpecialKeyEvent = decodeintent.getStringExtra("SpecialKeyEvent");
            // AlphaKey is read from the lower-case "alphakey" key, unlike BlueKey.
            AlphaKey = decodeintent.getStringExtra("alphakey");
            BlueKey = decodeintent.getStringExtra("BlueKey");
            StatusBar = decodeintent.getStringExtra("StatusBar");
            dozemode = decodeintent.getStringExtra("dozemode");
            UHFEPC = decodeintent.getStringExtra("UHFEPC");
            // Alphatime is filled from "AlphaTimeout" and is copied as text by the worker.
            Alphatime = decodeintent.getStringExtra("AlphaTimeout");
            RDP = decodeintent.getStringExtra("RDP");
            BatteryNotification = decodeintent.getStringExtra("BatteryNotification");
            nullKeyboard = decodeintent.getStringExtra("NullKeyboard");
            savemode = decodeintent.getStringExtra("savemode");
            dimmingmode = decodeintent.getStringExtra("dimmingmode");
            ringtone = decodeintent.getStringExtra("ringtone");
            backlighttimeout = decodeintent.getStringExtra("backlighttimeout");
            backlightlevel = decodeintent.getStringExtra("backlightlevel");
        }
    }

    private void coldchain(Intent decodeintent){
        // A separate flag from Enterprise_controls, so a broadcast can carry either group alone.
        ColdChain_controls = decodeintent.getBooleanExtra("ColdChain_controls", false);
        if(ColdChain_controls == true){
            Heater = decodeintent.getStringExtra("Heater");
            SwitchMode = decodeintent.getStringExtra("SwitchMode");
            PreHeat = decodeintent.getStringExtra("PreHeat");
            DefrostSensitivity = decodeintent.getStringExtra("DefrostSensitivity");
            // ScanWindowDefrost is declared in a comma list with the other scan-window fields, but
            // it is assigned like any other field.
            ScanWindowDefrost = decodeintent.getStringExtra("ScanWindowDefrost");
            SWDuration = decodeintent.getStringExtra("SWDuration");
            DisplayDefrost = decodeintent.getStringExtra("DisplayDefrost");
            DisDuration = decodeintent.getStringExtra("DisDuration");
            DisplayHeater = decodeintent.getStringExtra("DisplayHeater");
            DisplayHeaterEnTem = decodeintent.getStringExtra("DisplayHeaterEnTem");
            DisplayHeaterDisTem = decodeintent.getStringExtra("DisplayHeaterDisTem");
            ScanWindowHeater = decodeintent.getStringExtra("ScanWindowHeater");
            ScanWindowHeaterEnTem = decodeintent.getStringExtra("ScanWindowHeaterEnTem");
            ScanWindowHeaterDisTem = decodeintent.getStringExtra("ScanWindowHeaterDisTem");
            ManualDisplay = decodeintent.getStringExtra("ManualDisplay");
            ManualScanWindow = decodeintent.getStringExtra("ManualScanWindow");
        }
    }

    private void sip(Intent decodeintent){
        // All seven SIP values are refreshed on every SIP broadcast; sipapply is read by the
        // receiver, not by the worker.
        EnableSIP = decodeintent.getStringExtra("EnableSIP");
        sipauto = decodeintent.getStringExtra("sipauto");
        sipforce = decodeintent.getStringExtra("sipforce");
        sipsize = decodeintent.getStringExtra("sipsize");
        Keyboard1 = decodeintent.getStringExtra("Keyboard1");
        Keyboard2 = decodeintent.getStringExtra("Keyboard2");
        sipapply = decodeintent.getStringExtra("sipapply");
    }

    @Override
    public IBinder onBind ( Intent intent ){
        // Clients cannot bind; the service works only through broadcasts and its own threads.
        return null;
    }

    private void softwaretrigger (Intent intent){

        // EnableST, stauto and stsize are the only software trigger settings this service applies.
        EnableST = intent.getStringExtra("EnableST");
        stauto = intent.getStringExtra("stauto");
        stsize = intent.getStringExtra("stsize");


    }

    private class ADCWifiRunnable implements Runnable {
        @Override
        public void run() {
            // Each loop pass waits for one trigger, then runs one Get, edit and Set cycle while
            // holding mADCSemaphore.
            while (mRunADCWifi){

                ////////// Semaphore //////////
                synchronized (mADCWifiSemaphore) {
                    // Wait for a signal from another thread.
                    try {
                        Log.i ("ADCmoduleService", "mADCWifiSemaphore.wait");
                        mADCWifiSemaphore.wait ();
                    } catch ( InterruptedException e ) {
                        e.printStackTrace ();
                    }
                }

                // Holding mADCSemaphore for the whole cycle keeps another worker from sending its
                // own Get or Set to the client between this Get and this Set.
                synchronized (mADCSemaphore){

                    ////////// Send Get Setting Wireless intent to ADC Service //////////
                    Intent RTintent = new Intent ("sw.programme.adcclient.GetSettingWirelessManager");
                    // This tag is what routes the client's reply to mADCWifiwaitFinishSemaphore in
                    // onReceive.
                    RTintent.putExtra ("Finish_ID","638863");
                    synchronized (mADCWifiwaitFinishSemaphore) {
                        getApplicationContext ().sendBroadcast (RTintent);
                        Log.i ("ADCmoduleService", "RTintent = " +RTintent );
                        //Sent Get Setting Wireless intent
                        // Wait for a signal from another thread.
                        try {
                            Log.i ("ADCmoduleService", "mADCWifiwaitFinishSemaphore.wait()");
                            mADCWifiwaitFinishSemaphore.wait ();
                        } catch ( InterruptedException e ) {
                            e.printStackTrace ();
                        }
                    }

                    ////////// Open the WirelessManager.json for edit //////////
                    Wireless WirelessManager = new Wireless ();
                    // The client has written WirelessManager.json before its reply woke this
                    // thread, so the file now holds the current wireless state.
                    WirelessManager = (Wireless) UtilityHelp.DeserializeJson (
                            Environment.getExternalStorageDirectory ().getPath () + "/ADC/Settings/WirelessManager.json", Wireless.class);

                    // Wifi
                    WirelessManager.WiFi=true;
                    // BT
                    if ( !bluetooth.equals ( "" ) ){
                        // parseBoolean treats every text other than "true" (case ignored) as
                        // false, so "yes" turns Bluetooth off.
                        if ( Boolean.parseBoolean ( bluetooth ) ) { WirelessManager.Bluetooth = true; }
                        else { WirelessManager.Bluetooth = false; }
                    }
                    // NFC
                    if ( !nfc.equals ( "" ) ){
                        if ( Boolean.parseBoolean ( nfc ) ) { WirelessManager.NFC = true; }
                        else { WirelessManager.NFC = false; }
                    }
                    // SIM 1
                    if ( !sim1.equals ( "" ) ){
                        if ( Boolean.parseBoolean ( sim1 ) ) { WirelessManager.Cellular1 = true; }
                        else { WirelessManager.Cellular1 = false; }
                    }
                    // SIM 2
                    if ( !sim2.equals ( "" ) ){
                        if ( Boolean.parseBoolean ( sim2 ) ) { WirelessManager.Cellular2 = true; }
                        else { WirelessManager.Cellular2 = false; }
                    }

                    // The edited object replaces the whole file; flags not touched above keep the
                    // values the client exported.
                    ret = UtilityHelp.SerializeJson (Environment.getExternalStorageDirectory ().getPath () + "/ADC/Settings/WirelessManager.json" , WirelessManager, Wireless.class);
                    Log.i ("ADCmoduleService", "ret = " + ret);

                    ////////// Send Set Setting Wireless intent to ADC Service //////////
                    Intent RTintent2 = new Intent("sw.programme.adcclient.SetSettingWirelessManager");
                    // The same tag is reused, so the reply to the Set wakes the second wait below.
                    RTintent2.putExtra("Finish_ID","638863");
                    synchronized (mADCWifiwaitFinishSemaphore) {
                        getApplicationContext ().sendBroadcast (RTintent2);
                        Log.i ("ADCmoduleService", "RTintent = " +RTintent2 );
                        //Sent Set Setting Wireless intent
                        // Wait for a signal from another thread.
                        try {
                            Log.i ("ADCmoduleService", "mADCWifiwaitFinishSemaphore.wait()");
                            mADCWifiwaitFinishSemaphore.wait ();
                        } catch ( InterruptedException e ) {
                            e.printStackTrace ();
                        }
                    }
                }
            }
        }
    }

    private class ADCZIPRunnable implements Runnable {
        @Override
        public void run() {
            // Each pass waits for one Zip trigger, then sends one DeployFromZip request and waits
            // for its reply.
            while (mRunADCZIP){
                ////////// Semaphore //////////
                synchronized (mADCZIPSemaphore) {
                    // Wait for a signal from another thread.
                    try {
                        Log.i ("ADCmoduleService", "mADCZIPSemaphore.wait");
                        mADCZIPSemaphore.wait ();
                    } catch ( InterruptedException e ) {
                        e.printStackTrace ();
                    }
                }

                // The deploy runs while holding mADCSemaphore, so no other group's request reaches
                // the client during a deployment.
                synchronized (mADCSemaphore){

                    ////////// Send ZIP intent to ADC Service //////////
                    Intent zip_intent = new Intent("sw.programme.adcclient.DeployFromZip");
                    // zip_path was stored by the Zip branch just before its notify.
                    zip_intent.putExtra("ZipPath", zip_path);
                    zip_intent.putExtra("Finish_ID","638862");
                    // This thread enters the trigger monitor again to wait for the deploy reply.
                    // The receiver notifies the same monitor for a reply with this tag, so either
                    // event ends this wait.
                    synchronized (mADCZIPSemaphore) {
                        sendBroadcast(zip_intent);
                        Log.i ("ADCmoduleService", "zip_intent = " +zip_intent );
                        //Sent ZIP intent
                        // Wait for a signal from another thread.
                        try {
                            Log.i ("ADCmoduleService", "mADCZIPSemaphore.wait");
                            mADCZIPSemaphore.wait ();
                        } catch ( InterruptedException e ) {
                            e.printStackTrace ();
                        }
                    }
                }
            }
        }
    }

    ////////////////////////// Application //////////////////////////
    private void workProfile_Intent ()
    {
        // Called from the ReaderConfig branch in place of notifying the worker, so no reader pass
        // follows this broadcast.
        Log.i("ADCmoduleService", "workProfile_Intent");
        // An empty WorkProfile sends nothing, but the 500 ms sleep below still runs.
        if ( !WorkProfile.equals( "" ) )
        {
            // Only "true" (case ignored) enables; any other non-empty text sends Enable false.
            if ( Boolean.parseBoolean( WorkProfile ) ) {
                Intent sendwp = new Intent("sw.reader.workprofile.enable");
                sendwp.putExtra("Enable", true);
                sendBroadcast(sendwp);
                Log.i("ADCmoduleService", "intent = "+sendwp);
            } else {
                Intent sendwp = new Intent("sw.reader.workprofile.enable");
                sendwp.putExtra("Enable", false);
                sendBroadcast(sendwp);
                Log.i("ADCmoduleService", "intent = "+sendwp);
            }
        }
        try {
            // Holds the receiver thread for 500 ms after the broadcast, while the ReaderConfig
            // monitor is held.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void button_keymap ( List<ButtonInfoConfig.AndroidKey> keyArray , int count , int len )
    {
        // Applies one Key Mapping entry to a key in profile layout. len indexes the A_ arrays and
        // count indexes keyArray.
        Log.i ("ADCmoduleService", "button_keymap");
        // "(N)" leaves the key's code unchanged.
        if ( !A_Mapkeycode[len].equals("(N)"))
        {
           if ( A_Mapkeycode[len].equals( "User-defined" ) )
            {
                try {
                    // An A_UserKeyID shorter than A_Mapkeycode, or a bad count, is caught here and
                    // only logged, so the code stays as exported.
                    keyArray.get(count).code = A_UserKeyID[len];
                } catch (Exception e) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
            else
            {
                // "1" also leaves the code unchanged; it is only logged.
                if (A_Mapkeycode[len].equals ("1") )
                {
                    Log.i ("ADCmoduleService", "A_Mapkeycode[len] = ");
                }
               else {
                    // Any other value, such as a numeric key code, is stored as the key's code.
                    // This line has no try of its own, so an error here ends the worker's whole
                    // edit through its outer catch.
                    keyArray.get(count).code = A_Mapkeycode[len];
                }
            }
        }
    }

    private void button_keymap_Info ( ButtonInfoConfig.ButtonInfo arrayButtonInfo[] , int count , int len )
    {
        // The same rules as button_keymap for the array layout, writing ButtonInfo.KeyCode instead
        // of AndroidKey.code.
        Log.i ("ADCmoduleService", "button_keymap_Info");
        if ( !A_Mapkeycode[len].equals("(N)"))
        {
            if ( A_Mapkeycode[len].equals( "User-defined" ))
            {
                try {
                    arrayButtonInfo[count].KeyCode = A_UserKeyID[len];
                } catch (Exception e) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
            else
            {
                if (A_Mapkeycode[len].equals ("1"))
                {
                    Log.i ("ADCmoduleService", "A_Mapkeycode[len] = ");
                }
                else {
                    arrayButtonInfo[count].KeyCode = A_Mapkeycode[len];
                }
            }
        }
    }

    private void button_startActivity ( List<ButtonInfoConfig.AndroidKey> keyArray , int count , int len )
    {
        Log.i ("ADCmoduleService", "button_startActivity");
        // Both class and package must be set; either "(N)" leaves the code unchanged.
        if ( !A_S_cls[len].equals("(N)") && !A_S_pkg[len].equals("(N)") )
        {
            try
            {
                // The class comes first: class "com.x.Main" and package "com.x" give "com.x.Main
                // com.x", the same layout as the HomeLauncher value the System worker writes.
                String st_intent = A_S_cls[len] + " " + A_S_pkg[len];
                Log.i ("ADCmoduleService", "st_intent = "+st_intent);
                keyArray.get ( count ).code = st_intent;
                Log.i ("ADCmoduleService", "keyArray.get( count ).code = "+keyArray.get(count).code);
            } catch (Exception e) {
                Log.i ("ADCmoduleService", "No Setting");
            }
        }
    }

    private void button_startActivity_Info ( ButtonInfoConfig.ButtonInfo arrayButtonInfo[] , int count , int len )
    {
        Log.i ("ADCmoduleService", "button_startActivity_Info");
        // The array-layout version; the same "class package" string goes into KeyCode.
        if ( !A_S_cls[len].equals("(N)") && !A_S_pkg[len].equals("(N)") )
        {
            try
            {
                String st_intent = A_S_cls[len] + " " + A_S_pkg[len];
                Log.i ("ADCmoduleService", "st_intent = "+st_intent);
                arrayButtonInfo[count].KeyCode = st_intent;
                Log.i ("ADCmoduleService", "arrayButtonInfo[count].KeyCode = "+arrayButtonInfo[count].KeyCode);
            } catch (Exception e) {
                Log.i ("ADCmoduleService", "No Setting");
            }
        }
    }

    private void button_broadcast ( List<ButtonInfoConfig.AndroidKey> keyArray , int count , int len )
    {
        Log.i("ADCmoduleService", "button_broadcast");
        // "(N)" leaves the code unchanged; any other value is stored after the "INTENT " prefix.
        if ( !A_B_intent[len].equals("(N)") )
        {
            try {
                String bt_intent = A_B_intent[len];
                Log.i("ADCmoduleService", "bt_intent = "+bt_intent);
                // Action "com.x.SCAN" gives the code "INTENT com.x.SCAN".
                keyArray.get( count ).code = "INTENT " + bt_intent;
                Log.i("ADCmoduleService", "keyArray.get( count ).code = "+keyArray.get(count).code);
            } catch (Exception e) {
                Log.i("ADCmoduleService", "No Setting");
            }
        }
    }

    private void button_broadcast_Info ( ButtonInfoConfig.ButtonInfo arrayButtonInfo[] , int count , int len )
    {
        Log.i("ADCmoduleService", "button_broadcast_Info");
        // The array-layout version, writing the same "INTENT " code into KeyCode.
        if ( !A_B_intent[len].equals("(N)") )
        {
            try {
                String bt_intent = A_B_intent[len];
                Log.i("ADCmoduleService", "bt_intent = "+bt_intent);
                arrayButtonInfo[count].KeyCode = "INTENT " + bt_intent;
                Log.i("ADCmoduleService", "arrayButtonInfo[count].KeyCode = "+arrayButtonInfo[count].KeyCode);
            } catch (Exception e) {
                Log.i("ADCmoduleService", "No Setting");
            }
        }
    }

    private void button_wakeup ( List<ButtonInfoConfig.AndroidKey> keyArray , int count , int len )
    {
        Log.i ("ADCmoduleService", "button_wakeup");
        // Only the exact "true" gives "1"; every other value except "(N)", such as "false" or
        // "TRUE", gives "0".
        if ( !A_wakeup[len].equals( "(N)" ) )
        {
            if ( A_wakeup[len].equals( "true" ) )
            {
                try {
                    keyArray.get( count ).wakeup = "1";
                } catch (Exception e ) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
            else
            {
                try {
                    keyArray.get( count ).wakeup = "0";
                } catch (Exception e ) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
        }
    }

    private void button_wakeup_Info ( ButtonInfoConfig.ButtonInfo arrayButtonInfo[] , int count , int len )
    {
        Log.i ("ADCmoduleService", "button_wakeup_Info");
        // The array-layout version, writing Wakeup instead of wakeup.
        if ( !A_wakeup[len].equals( "(N)" ) )
        {
            if ( A_wakeup[len].equals( "true" ) )
            {
                try {
                    arrayButtonInfo[count].Wakeup = "1";
                } catch (Exception e ) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
            else
            {
                try {
                    arrayButtonInfo[count].Wakeup = "0";
                } catch (Exception e ) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
        }
    }

    private String readDataFromFile (String Path)
    {
        try {

            StringBuilder stringBuilder = new StringBuilder ();
            // The buffer is sized from available(), and the loop keeps reading until read returns
            // 0 or -1, so the whole file is read even when available() reports less.
            FileInputStream fis = new FileInputStream (Path);
            byte[] buffer = new byte[fis.available ()];
            int read;
            while ( ( read = fis.read (buffer) ) > 0 ) {
                // Each chunk is decoded with the platform default charset.
                stringBuilder.append (new String (buffer, 0, read));
            }
            fis.close ();
            return stringBuilder.toString ();

        } catch ( FileNotFoundException e ) {
            e.printStackTrace ();
        } catch ( IOException e ) {
            e.printStackTrace ();
        }
        // Both a missing file and a read error return null after logging.
        return null;
    }

    public static byte[] hexStringToByteArray ( String s ) {
        // The input must have an even length of hex digits: "0D0A" gives {0x0D, 0x0A}, and "4142"
        // gives the bytes of "AB".
        int len = s.length ();
        byte[] data = new byte[len / 2];
        for ( int i = 0 ; i < len ; i += 2 ) {
            // Character.digit gives each hex digit's value; the high digit is shifted four bits
            // and added to the low one, so "4F" gives 4*16+15 = 79.
            data[ i / 2 ] = (byte)( ( Character.digit (s.charAt (i) , 16) << 4 ) + Character.digit (s.charAt (i + 1) , 16) );
        }
        return data;
    }

    private class ADCWiFiAdvancedRunnable implements Runnable {
        @Override
        public void run() {
            // Each pass exports WiFi.json, edits its advanced list and asks the client to apply
            // it.
            while (mRunADCWiFiAdvanced) {
                synchronized (mADCWiFiAdvancedSemaphore)
                {
                    try
                    {
                        Log.i("ADCmoduleService","mADCWiFiAdvancedSemaphore.wait()");
                        mADCWiFiAdvancedSemaphore.wait();
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                synchronized (mADCSemaphore)
                {
                    // This Get, and the Set at the end, carry the WiFiAdvanced tag that routes
                    // both replies to this worker's waitFinish monitor.
                    Intent RTintent = new Intent("sw.programme.adcclient.GetSettingWiFi");
                    RTintent.putExtra("Finish_ID","638865");
                    synchronized (mADCWiFiAdvancedwaitFinishSemaphore)
                    {
                        getApplicationContext().sendBroadcast(RTintent);
                        Log.i("ADCmoduleService","RTintent = "+RTintent);
                        try
                        {
                            Log.i("ADCmoduleService","mADCWiFiAdvancedwaitFinishSemaphore.wait()");
                            mADCWiFiAdvancedwaitFinishSemaphore.wait();
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // The exported file now holds the client's current WiFi settings; only the
                    // advanced list is changed below.
                    WiFiContent send_m_WiFi = new WiFiContent();
                    send_m_WiFi = (WiFiContent) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath()
                            + "/ADC/Settings/WiFi.json", WiFiContent.class);

                    // Each boolean is applied only when non-empty, and parseBoolean turns any text
                    // other than "true" into false.
                    if(!CaptivePortal.equals(""))
                    {
                        send_m_WiFi.getWiFiAdvancedList().setCaptivePortal(Boolean.parseBoolean(CaptivePortal));
                    }
                    if(!NetworkNotification.equals(""))
                    {
                        send_m_WiFi.getWiFiAdvancedList().setNetworkNotification(Boolean.parseBoolean(NetworkNotification));
                    }
                    if(!RoamingEnable.equals(""))
                    {
                        send_m_WiFi.getWiFiAdvancedList().setRoamingEnable(Boolean.parseBoolean(RoamingEnable));
                    }
                    if(!fasttrans.equals("")) {
                        send_m_WiFi.getWiFiAdvancedList().FastTransition = Boolean.parseBoolean(fasttrans);
                    }
                    if(!WLAN.equals("")) {
                        send_m_WiFi.getWiFiAdvancedList().WLAN_Blacklist = Boolean.parseBoolean(WLAN);
                    }
                    if(!DHCP.equals("")) {
                        send_m_WiFi.getWiFiAdvancedList().DHCP_Blacklist = Boolean.parseBoolean(DHCP);
                    }

                    // The IP reachability monitor is written only from client 131700 ("1.3.17")
                    // on.
                    if(i_adcver>=131700)
                    {
                        if(!IpReachability.equals(""))
                        {
                            send_m_WiFi.getWiFiAdvancedList().IpReachabilityMonitor = Boolean.parseBoolean(IpReachability);
                        }
                    }
                    if(!FrequencyBand.equals(""))
                    {
                        try
                        {
                            // A non-numeric band stores 0.
                            send_m_WiFi.getWiFiAdvancedList().setFrequencyBand(Integer.parseInt(FrequencyBand));
                        }
                        catch (Exception e)
                        {
                            send_m_WiFi.getWiFiAdvancedList().setFrequencyBand(0);
                        }
                    }
                    // From Android 10 on, the _rs35 values are used. Their absolute value is
                    // taken, so "-75" and "75" both give 75.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    {
                        Log.i("ADCmoduleService","mDeviceModel = "+mDeviceModel);
                        if(!RoamingTrigger_rs35.equals(""))
                        {
                            try
                            {
                                Integer trigger = Math.abs(Integer.parseInt(RoamingTrigger_rs35));
                                Log.i("ADCmoduleService","trigger = "+trigger);
                                // The trigger is clamped to 50..90: "-95" gives 95 and stores 90,
                                // "-40" gives 40 and stores 50. Non-numeric text stores 70.
                                if (trigger < 50)
                                {
                                    send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(50);
                                }
                                else
                                {
                                    if (trigger > 90)
                                    {
                                        send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(90);
                                    }
                                    else
                                    {
                                        send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(trigger);
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(70);
                            }
                        }
                        if(!RoamingDelta_rs35.equals(""))
                        {
                            try
                            {
                                Integer delta = Math.abs(Integer.parseInt(RoamingDelta_rs35));
                                Log.i("ADCmoduleService","delta = "+delta);
                                // The delta is clamped to 1..20 after taking the absolute value,
                                // so "0" stores 1 and "-25" stores 20. Non-numeric text stores 10.
                                if (delta < 1)
                                {
                                    send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(1);
                                }
                                else
                                {
                                    if (delta > 20)
                                    {
                                        send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(20);
                                    }
                                    else
                                    {
                                        send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(delta);
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(10);
                            }
                        }
                    }
                    else
                    {
                        // Below Android 10 the plain values are stored as parsed, with no sign
                        // change or clamping, falling back to 70 and 10 on non-numeric text.
                        if(!RoamingTrigger.equals(""))
                        {
                            try
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(Integer.parseInt(RoamingTrigger));
                            }
                            catch (Exception e)
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(70);
                            }
                        }
                        if(!RoamingDelta.equals(""))
                        {
                            try
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(Integer.parseInt(RoamingDelta));
                            }
                            catch (Exception e)
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(10);
                            }
                        }
                    }
                    if(!BackgroundScanInterval.equals(""))
                    {
                        try
                        {
                            // Non-numeric text stores a scan interval of 10.
                            send_m_WiFi.getWiFiAdvancedList().setBackgroundScanInterval(Integer.parseInt(BackgroundScanInterval));
                        }
                        catch (Exception e)
                        {
                            send_m_WiFi.getWiFiAdvancedList().setBackgroundScanInterval(10);
                        }
                    }
                    if(!CountryCode.equals(""))
                    {
                        try
                        {
                            // "CI" is skipped on models containing "95", and on models containing
                            // "51" whose release contains "8". Any other code, or any other model,
                            // stores the value unchanged.
                            if (CountryCode.equals("CI"))
                            {
                                // "CI" is not applied on these device models
                                if (mDeviceModel.contains("95") || (mDeviceModel.contains("51") && mDeviceVersion.contains("8")))
                                {
                                }
                                else
                                {
                                    send_m_WiFi.getWiFiAdvancedList().setCountryCode(CountryCode);
                                }
                            }
                            else
                            {
                                send_m_WiFi.getWiFiAdvancedList().setCountryCode(CountryCode);
                            }
                        }
                        catch (Exception e)
                        {
                            // The fallback "AA" is stored only if the setter throws.
                            send_m_WiFi.getWiFiAdvancedList().setCountryCode("AA");
                        }
                    }
                    if(!b_wifiTimeout.equals(""))
                    {
                        // Only when the timeout is enabled is wifiTimeout read and clamped.
                        if (Boolean.parseBoolean(b_wifiTimeout))
                        {
                            send_m_WiFi.getWiFiAdvancedList().ConnectionTimeout = Boolean.parseBoolean(b_wifiTimeout);
                            if(!wifiTimeout.equals("")) {
                                // From API 26 the timeout is clamped to 4..180, below it to 4..60,
                                // so "200" stores 180 or 60 and "2" stores 4.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                {
                                    if(Integer.parseInt(wifiTimeout)<4){
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = 4;
                                    }else if(Integer.parseInt(wifiTimeout)>180){
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = 180;
                                    }else{
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = Integer.parseInt(wifiTimeout);
                                    }
                                }else{
                                    if(Integer.parseInt(wifiTimeout)<4){
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = 4;
                                    }else if(Integer.parseInt(wifiTimeout)>60){
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = 60;
                                    }else{
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = Integer.parseInt(wifiTimeout);
                                    }
                                }
                            }
                        }
                        else
                        {
                            send_m_WiFi.getWiFiAdvancedList().ConnectionTimeout = Boolean.parseBoolean(b_wifiTimeout);
                        }
                    }
                    // Channel selection is applied only from API 26 on; below that both channel
                    // lists keep their exported values.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
                    {
                        Log.i("ADCmoduleService","channel length = "+channel.length());
                        // The literal text "null" leaves both channel lists as exported.
                        if (channel.equals("null"))
                        {
                            Log.i("ADCmoduleService","channel = null");
                        }
                        else
                        {
                            // A list no longer than two characters, such as "[]", enables every
                            // channel in ChannelList.
                            if (channel.length() > 2)
                            {
                                // Strip the surrounding brackets and blank out boolean entries
                                String mString = "";
                                // Drops the first and last character, the brackets: "[1, 6, true,
                                // 11]" becomes "1, 6, true, 11".
                                channel = channel.substring(1, channel.length() - 1);
                                String[] new_channel = channel.split(", ");
                                for (int i = 0; i < new_channel.length; i++)
                                {
                                    // Boolean entries are blanked but kept as slots, so "1, 6,
                                    // true, 11" is rebuilt as "1, 6, , 11, ".
                                    if (new_channel[i].equals("false") || new_channel[i].equals("true"))
                                    {
                                        Log.i("ADCmoduleService","new_channel[i] = "+new_channel[i]);
                                        new_channel[i] = "";
                                        Log.i("ADCmoduleService","Replace new_channel = "+new_channel[i]);
                                    }
                                    mString += new_channel[i] + ", ";
                                }
                                Log.i("ADCmoduleService","n_channel = "+mString);
                                Log.i("ADCmoduleService","channel length = "+mString.length());
                                // A rebuilt string longer than two characters holds at least one
                                // channel. If every entry was boolean, the string is ", " and
                                // every channel is enabled instead.
                                if(mString.length()>2) {
                                    channel = mString;
                                    // split drops the trailing empty piece, so "1, 6, , 11, "
                                    // gives ["1", "6", "", "11"].
                                    new_channel = channel.split(", ");
                                    Log.i("ADCmoduleService","new_channel length = "+new_channel.length);
                                    // For this one device model the second list is used; elsewhere
                                    // ChannelList is used.
                                    if (deviceModel == DeviceModel.RS38)
                                    {
                                        // Every channel is turned off first, so only the listed
                                        // indices end up enabled.
                                        for (int i = 0; i < send_m_WiFi.getWiFiAdvancedList().ChannelList2.size(); i++)
                                        {
                                            send_m_WiFi.getWiFiAdvancedList().ChannelList2.get(i).Status = false;
                                        }
                                        for (int i = 0; i < new_channel.length; i++)
                                        {
                                            if(!new_channel[i].equals("")) {
                                                Log.i("ADCmoduleService","new_channel[i] = "+new_channel[i]);
                                                // The channel number is used as a list index, so "6"
                                                // enables the entry at index 6; this branch has no
                                                // upper limit on the index.
                                                send_m_WiFi.getWiFiAdvancedList().ChannelList2.get(Integer.parseInt(new_channel[i])).Status = true;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        for (int i = 0; i < send_m_WiFi.getWiFiAdvancedList().ChannelList.size(); i++)
                                        {
                                            send_m_WiFi.getWiFiAdvancedList().ChannelList.get(i).Status = false;
                                        }

                                        for (int i = 0; i < new_channel.length; i++)
                                        {
                                            // In ChannelList only indices below 38 are applied, so
                                            // "40" is skipped while "11" enables index 11.
                                            if(!new_channel[i].equals("") && Integer.parseInt(new_channel[i])<38)
                                            {
                                                Log.i("ADCmoduleService","new_channel[i] = "+new_channel[i]);
                                                send_m_WiFi.getWiFiAdvancedList().ChannelList.get(Integer.parseInt(new_channel[i])).Status=true;
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // Reached when only booleans were listed; every channel is
                                    // enabled.
                                    for (int i = 0; i < send_m_WiFi.getWiFiAdvancedList().ChannelList.size(); i++)
                                    {
                                        send_m_WiFi.getWiFiAdvancedList().ChannelList.get(i).Status = true;
                                    }
                                }
                            }
                            else
                            {
                                for (int i = 0; i < send_m_WiFi.getWiFiAdvancedList().ChannelList.size(); i++)
                                {
                                    send_m_WiFi.getWiFiAdvancedList().ChannelList.get(i).Status = true;
                                }
                            }
                        }
                    }
                    // The written file holds empty configuration and delete lists, so only the
                    // advanced settings are sent back with the Set.
                    send_m_WiFi.setWiFiConfigurationList(new ArrayList<>());
                    send_m_WiFi.SetDeleteSingleList(new ArrayList<>());
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()
                            + "/ADC/Settings/WiFi.json", send_m_WiFi, WiFiContent.class);
                    Log.i("ADCmoduleService","ret = "+ret);
			    	Intent SEintent = new Intent("sw.programme.adcclient.SetSettingWiFi");
                    // The same tag as the Get, so the reply to this Set ends the wait below.
                    SEintent.putExtra("Finish_ID","638865");
                    synchronized (mADCWiFiAdvancedwaitFinishSemaphore)
                    {
                        getApplicationContext().sendBroadcast(SEintent);
                        Log.i("ADCmoduleService","RTintent = "+SEintent);
                        try
                        {
                            Log.i("ADCmoduleService","mADCWiFiAdvancedwaitFinishSemaphore.wait()");
                            mADCWiFiAdvancedwaitFinishSemaphore.wait();
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private class ADCCellularRunnable implements Runnable {
        @Override
        public void run() {
            // Unlike the other workers, the wait loops on mADCCellularRequest, so it returns only
            // after a request and also finds one made while a pass was running.
            while (mRunADCCellular) {
                synchronized (mADCCellularSemaphore)
                {
                    try
                    {
                        Log.i("ADCmoduleService","mADCCellularSemaphore.wait");
                        while (!mADCCellularRequest)
                            mADCCellularSemaphore.wait();
                        // The flag is cleared inside the monitor before the pass, so a request
                        // arriving during the pass sets it again and runs another pass.
                        mADCCellularRequest = false;
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                synchronized (mADCSemaphore)
                {
                    // CellularData.json is overwritten first with one freshly built entry, so an
                    // empty Entry leaves the file holding that default entry and no Set request is
                    // sent.
                    Cellular[] list = {new Cellular()};
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()
                            + "/ADC/Settings/CellularData.json", list, Cellular[].class);
                    if(!Entry.equals("")) {
                        // All four values are copied as given; the file is written again before
                        // the Set request.
                        list[0].EntryName = Entry;
                        list[0].AccessPoint = apn;
                        list[0].UserName = user;
                        list[0].Password = psw;
                        ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()
                                + "/ADC/Settings/CellularData.json", list, Cellular[].class);
                        Log.i("ADCmoduleService","ret = "+ret);
                        Intent SEintent = new Intent("sw.programme.adcclient.SetSettingCellularData");
                        // The Cellular tag routes the reply to mADCCellularwaitFinishSemaphore.
                        SEintent.putExtra("Finish_ID","638873");
                        synchronized (mADCCellularwaitFinishSemaphore)
                        {
                            getApplicationContext().sendBroadcast(SEintent);
                            Log.i("ADCmoduleService","RTintent = "+SEintent);
                            try
                            {
                                Log.i("ADCmoduleService","mADCCellularwaitFinishSemaphore.wait()");
                                mADCCellularwaitFinishSemaphore.wait();
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Background worker: waits for a request, reads the stored system and customization
     * settings, applies the values held in this service's fields, writes the JSON files back
     * and broadcasts the matching update requests to the client app.
     */
    private class ADCSystemRunnable implements Runnable {
        public void run() {

            // One pass may send up to five requests to the client, all with the same tag, each
            // followed by its own wait.
            while (mRunADCSystem) {
                synchronized (mADCSystemSemaphore) {
                    try {
                        Log.i("ADCmoduleService","mADCSystemSemaphore.wait()");
                        mADCSystemSemaphore.wait();    //进入阻塞, 客戶端有request,就觸發
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }

                synchronized(mADCSemaphore) {
                    /* for customization settings */
                    if (mDeviceModel.contains("25")
                            || mDeviceModel.contains("26")) {
                        // The customization export is requested first on models containing "25" or
                        // "26", so Customization.json is current before it is edited below.
                        Intent intent = new Intent("sw.programme.adcclient.GetSettingCustomization");
                        intent.putExtra("Finish_ID", "638864");
                        synchronized(mADCSystemwaitFinishSemaphore) {
                            getApplicationContext().sendBroadcast(intent);
                            try {
                                Log.i("ADCmoduleService","mADCSystemwaitFinishSemaphore.wait()");
                                mADCSystemwaitFinishSemaphore.wait();
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    /* for setting */
                    if (system_controls || updates_controls)
                    {
                        // The system settings export runs only when at least one control flag is
                        // set; otherwise SystemSetting.json is edited as it was last written.
                        Intent RTintent = new Intent("sw.programme.adcclient.SystemGettings");
                        RTintent.putExtra("Finish_ID", "638864");
                        synchronized(mADCSystemwaitFinishSemaphore) {
                            getApplicationContext().sendBroadcast(RTintent);  //输送值到客户端
                            Log.i("ADCmoduleService","RTintent = " + RTintent);
                            try
                            {
                                Log.i("ADCmoduleService","mADCSystemwaitFinishSemaphore.wait()");
                                mADCSystemwaitFinishSemaphore.wait();
                            }
                            catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    // Read after the exports, so it holds the client's current settings when a Get
                    // ran.
                    SystemSetting settingjson = new SystemSetting();
                    settingjson = (SystemSetting) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/SystemSetting.json", SystemSetting.class);
                    // A new Description is built on every pass, so only the flags set in this pass
                    // are true when it is written.
                    Description descriptionjsonTemp = new Description();

                    descriptionjsonTemp.ADC_Version = "1.3.0.0";
                    // The launcher is set on every pass, whatever the control flags are. The value
                    // is "class package", the same layout the button helpers use.
                    settingjson.Display.HomeLauncher = "com.android.launcher3.Launcher com.android.launcher3";

                    if (system_controls) {
                        descriptionjsonTemp.Setting = true;
                        if (!AdaptiveBrightness.equals(""))
                            settingjson.Display.AdaptiveBrightness = Boolean.parseBoolean(AdaptiveBrightness);

                        if (!AutoRotate.equals(""))
                            settingjson.Display.AutoRotate = Boolean.parseBoolean(AutoRotate);

                        // BrightnessLevel is parsed with no clamp and no fallback.
                        if (!BrightnessLevel.equals(""))
                            settingjson.Display.BrightnessLevel = Integer.parseInt(BrightnessLevel);

                        if (!FontDensity.equals("")) {
                            try {
                                settingjson.Display.FontDensity = Integer.parseInt(FontDensity);
                            } catch (Exception e) {
                                settingjson.Display.FontDensity = 1;
                            }
                        }

                        if (!DisplaySize.equals("")) {
                            // A display size name replaces the numeric density, which is set to
                            // -1.
                            settingjson.Display.ScreenDensity = -1;
                            settingjson.Display.DisplaySize = DisplaySize;
                        }

                        if (!Sleep.equals("")) {
                            try {
                                settingjson.Display.Sleep = Integer.parseInt(Sleep);
                            } catch (Exception e) {
                                settingjson.Display.Sleep = 60;
                            }
                        }

                        if (!SpellCheckerEnable.equals(""))
                            settingjson.SpellCheckerEnable = Boolean.parseBoolean(SpellCheckerEnable);

                        if (!virtualkey.equals(""))
                            settingjson.VirtualKeyboardEnable = Boolean.parseBoolean(virtualkey);

                        if (!LocaleID.equals("")) {
                            settingjson.LocaleID = LocaleID;
                        }

                        if (!notification.equals("")) {
                            // From Android 10 the value is stored as given. Before it the meaning
                            // is inverted: "0" stores 1 and any other value stores 0.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                settingjson.Notification.Lock = Integer.parseInt(notification);
                            else {
                                if (notification.equals("0"))
                                    settingjson.Notification.Lock = 1;
                                else
                                    settingjson.Notification.Lock = 0;
                            }
                        }

                        if (!mute.equals("")) {
                            // A muted ring stores -1. Otherwise, or when mute is empty, a
                            // non-empty notifyVol is stored in StreamRing.
                            if (Boolean.parseBoolean(mute)) {
                                settingjson.Sound.StreamRing = -1;
                            } else {
                                if (!notifyVol.equals(""))
                                    settingjson.Sound.StreamRing = Integer.parseInt(notifyVol);
                            }
                        } else {
                            if (!notifyVol.equals(""))
                                settingjson.Sound.StreamRing = Integer.parseInt(notifyVol);
                        }


                        if (!mediaVol.equals("")) {
                            // The media volume is clamped to 0..15. Above 15, models containing
                            // "95" store 13, so "20" stores 13 there and 15 elsewhere, while "14"
                            // stays 14 on every model.
                            if (Integer.parseInt(mediaVol) < 0) {
                                settingjson.Sound.StreamMusic = 0;
                            } else if (Integer.parseInt(mediaVol) > 15) {
                                if (mDeviceModel.contains("95"))
                                    settingjson.Sound.StreamMusic = 13;
                                else
                                    settingjson.Sound.StreamMusic = 15;
                            }
                            else {
                                settingjson.Sound.StreamMusic = Integer.parseInt(mediaVol);
                            }
                        }

                        if (!alarmVol.equals("")) {
                            // The alarm volume is clamped to 0..7, so "10" stores 7.
                            if (Integer.parseInt(alarmVol) < 0) {
                                settingjson.Sound.StreamAlarm = 0;
                            } else if (Integer.parseInt(alarmVol) > 7) {
                                settingjson.Sound.StreamAlarm = 7;
                            }
                            else {
                                settingjson.Sound.StreamAlarm = Integer.parseInt(alarmVol);
                            }
                        }

                        // Before client 131700 all three sound defaults are forced to 1. From that
                        // version each is 1 for "true" or empty, and 0 for any other text.
                        if (i_adcver < 131700) {
                            settingjson.Sound.PhoneRingtone = 1;
                            settingjson.Sound.DefaultNotificationSound = 1;
                            settingjson.Sound.DefaultAlarmSound = 1;
                        }
                        else {
                            if (!PhoneRingtone.equals("")) {
                                if (Boolean.parseBoolean(PhoneRingtone))
                                    settingjson.Sound.PhoneRingtone = 1;
                                else {
                                    settingjson.Sound.PhoneRingtone = 0;
                                }

                            }
                            else {
                                settingjson.Sound.PhoneRingtone = 1;
                            }
                            if (!NotificationSound.equals("")) {
                                if (Boolean.parseBoolean(NotificationSound))
                                    settingjson.Sound.DefaultNotificationSound = 1;
                                else {
                                    settingjson.Sound.DefaultNotificationSound = 0;
                                }
                            }
                            else {
                                settingjson.Sound.DefaultNotificationSound = 1;
                            }
                            if (!AlarmSound.equals("")) {
                                if (Boolean.parseBoolean(AlarmSound))
                                    settingjson.Sound.DefaultAlarmSound = 1;
                                else {
                                    settingjson.Sound.DefaultAlarmSound = 0;
                                }
                            }
                            else {
                                settingjson.Sound.DefaultAlarmSound = 1;
                            }
                        }

                        if (!batPercent.equals("")) {
                            settingjson.BatteryPercentage = Boolean.parseBoolean(batPercent);
                        }

                        if (!batMode.equals("")) {
                            settingjson.BatteryProtection = Boolean.parseBoolean(batMode);
                        }

                        if (!HourFormat.equals("")) {
                            settingjson.DataTimeSetting.HourFormat = Boolean.parseBoolean(HourFormat);
                        }

                        if (!TimeZoneId.equals("")) {
                            // Only the exact text "Auto" enables automatic time zone; any other
                            // non-empty ID disables it and stores the ID.
                            if (TimeZoneId.equals("Auto")) {
                                settingjson.DataTimeSetting.AutomaticTimeZone = true;
                            }
                            else {
                                settingjson.DataTimeSetting.AutomaticTimeZone = false;
                                settingjson.DataTimeSetting.TimeZoneId = TimeZoneId;
                            }
                        }

                        if (!NTPServer.equals("")) {
                            settingjson.DataTimeSetting.NTPServer = NTPServer;
                        }

                        if (!lock.equals("")) {
                            settingjson.Security.ScreenLockType = Integer.parseInt(lock);
                        }

                        // Strictly above 133000, so a client named "1.3.30" does not get
                        // QuicklyOpenCamera.
                        if (i_adcver > 133000) {
                            if (!quickcam.equals("")) {
                                settingjson.QuicklyOpenCamera = Boolean.parseBoolean(quickcam);
                            }
                        }
                    }

                    if (system_controls) {
                        if (mDeviceModel.contains("25")
                                || mDeviceModel.contains("26")) {
                            Customization Customizationjson = new Customization();
                            // Customization.json was exported at the start of this pass on the
                            // same models.
                            Customizationjson = (Customization) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Customization.json", Customization.class);
                            if (!batSensor.equals("")) {
                                // A model name holding both "25" and "26" runs both checks, and
                                // the "26" rule only adds a version gate.
                                if (mDeviceModel.contains("25"))
                                    Customizationjson.BatterySensor = Boolean.parseBoolean(batSensor);
                                if (mDeviceModel.contains("26")) {
                                    if (i_adcver > 133200)
                                        Customizationjson.BatterySensor = Boolean.parseBoolean(batSensor);
                                }
                            }
                            // Written on these models whenever system_controls is true, even when
                            // batSensor is empty.
                            ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Customization.json", Customizationjson, Customization.class);
                        }
                    }

                    if (updates_controls) {
                        descriptionjsonTemp.UpdateOS = true;
                        // Only "true" (case ignored) sets SystemUpdate; any other value leaves
                        // both OTA fields at the new Description's defaults.
                        if(Boolean.parseBoolean(OTA)) {
                            Log.i("ADCmoduleService", "OTA ");
                            if (i_adcver < 125700) {
                                SystemProperties.set("persist.sys.adc.boot", "1");
                                Log.i("ADCmoduleService", "set prop persist.sys.adc.boot = 1");
                            }
                            descriptionjsonTemp.SystemUpdate = Boolean.parseBoolean(OTA);
                            descriptionjsonTemp.UpdateFromSD = false;
                        }
                        Log.i("ADCmoduleService","OTA = " + descriptionjsonTemp.SystemUpdate);
                    }

                    // Description.json is written first, then SystemSetting.json; ret then holds
                    // only the second result.
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Description.json", descriptionjsonTemp, Description.class);
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/SystemSetting.json", settingjson, SystemSetting.class);
                    Log.i("ADCmoduleService","ret = " + ret);

                    if (system_controls) {
                        // SystemSettings is sent only while the last DT.Change broadcast reported
                        // a change; this pass does not reset dt_change.
                        if (dt_change) {
                            Log.i("ADCmoduleService","system_controls && dt_change");
                            Intent intent = new Intent("sw.programme.adcclient.SystemSettings");
                            intent.putExtra("Finish_ID", "638864");
                            synchronized (mADCSystemwaitFinishSemaphore) {
                                getApplicationContext().sendBroadcast(intent);
                                Log.i("ADCmoduleService", "RTintent = " + intent);
                                try {
                                    mADCSystemwaitFinishSemaphore.wait();
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }

                    // The customization Set is sent on these models in every pass, after the files
                    // above are written.
                    if (mDeviceModel.contains("25") || mDeviceModel.contains("26")) {
                        Intent RTintent = new Intent("sw.programme.adcclient.SetSettingCustomization");
                        RTintent.putExtra("Finish_ID", "638864");
                        synchronized (mADCSystemwaitFinishSemaphore) {
                            getApplicationContext().sendBroadcast(RTintent);
                            Log.i("ADCmoduleService", "RTintent = " + RTintent);
                            try {
                                mADCSystemwaitFinishSemaphore.wait();
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    if (system_controls || updates_controls) {
                        // SetSettingAll is the last request of the pass. Its SUCCESS reply is
                        // where the receiver checks ota_code.
                        Intent RTintent = new Intent("sw.programme.adcclient.SetSettingAll");
                        RTintent.putExtra("Finish_ID", "638864");
                        synchronized (mADCSystemwaitFinishSemaphore) {
                            getApplicationContext().sendBroadcast(RTintent);
                            Log.i("ADCmoduleService", "RTintent = " + RTintent);
                            try {
                                Log.i("ADCmoduleService", "mADCSystemwaitFinishSemaphore.wait()");
                                mADCSystemwaitFinishSemaphore.wait();
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
            }
        }

    }

    private class ADCButtonAssignmentRunnable implements Runnable {

        @Override
        public void run() {

            // One pass exports ButtonAssignment.json, edits it in one of two layouts and always
            // sends the Set.
            while(mRunADCButtonAssignment) {

                synchronized( mADCButtonAssignmentSemaphore) {
                    try {
                        Log.i("ADCmoduleService", "mADCButtonAssignmentSemaphore.wait");
                        mADCButtonAssignmentSemaphore.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                synchronized (mADCSemaphore) {

                    //send finish Intent to ADCClient
                    String finishIdString = "638867";
                    // The Get and Set both carry the ButtonAssignment tag, so the reply to each
                    // ends the current wait.
                    Intent RTintent = new Intent("sw.programme.adcclient.GetSettingButtonAssignment");
                    RTintent.putExtra("Finish_ID", finishIdString);
                    synchronized (mADCButtonAssignmentwaitFinishSemaphore) {
                        getApplicationContext().sendBroadcast(RTintent);

                        Log.i("ADCmoduleService", "RTintent = " + RTintent);

                        try {
                            Log.i("ADCmoduleService", "mADCButtonAssignmentwaitFinishSemaphore.wait()");
                            mADCButtonAssignmentwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    // Any exception in the edit ends it early and skips writing the file, but the
                    // Set request after the catch is still sent.
                    try {
                        // Modify the Setting
                        if (mDeviceModel.contains("25") ||
                                mDeviceModel.contains("95") ||
                                mDeviceModel.contains("35") ||
                                (mDeviceModel.contains("51") && mDeviceVersion.equals("11")) ||
                                mDeviceModel.contains("36") ||
                                mDeviceModel.contains("26") ||
                                mDeviceModel.contains("38")) {

                            Log.i("ADCmoduleService", "mDeviceModel = " + mDeviceModel);

                            ButtonInfoConfig.ProfileSet profileSet = new ButtonInfoConfig.ProfileSet();
                            profileSet = (ButtonInfoConfig.ProfileSet) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/ButtonAssignment.json",ButtonInfoConfig.ProfileSet.class);

                            // The edits go into the AndroidKey objects of these profiles, so every
                            // profile gets the same settings.
                            List<ButtonInfoConfig.Profile> profiles = profileSet.profiles;
                            // Every A_KeyID entry is checked against every key of every profile,
                            // so a key name present in several profiles is changed in each.
                            for(int num = 0;num < A_KeyID.length; num++) {
                                for(int num_p=0;num_p<profiles.size();num_p++) {
                                    List<ButtonInfoConfig.AndroidKey> keys = profiles.get(num_p).getAndroidKey();
                                    for (int num_n = 0; num_n < keys.size(); num_n++) {
                                        // A "(N)" entry skips this key and moves to the next one
                                        // without changing anything.
                                        if (A_KeyID[num].equals("(N)")) {
                                            Log.i("ADCmoduleService", "A_KeyID is Empty. ");
                                            continue;
                                        }

                                        // A "/" list applies one setting to several keys: "F1/F2"
                                        // changes both the key named F1 and the key named F2.
                                        if (A_KeyID[num].contains("/")) {
                                            String split[] = A_KeyID[num].split("/");
                                            for (int i = 0; i < split.length; i++) {
                                                if (split[i].equals(keys.get(num_n).name)) {
                                                    if (A_Behavior[num].equals("(N)")) {
                                                        // A "(N)" behavior stops scanning the name list for
                                                        // this key, which leaves it unchanged.
                                                        break;
                                                    } else if (A_Behavior[num].equals("Disable")) {
                                                        // Disable changes only enabled; the key's code and
                                                        // wakeup keep their exported values.
                                                        keys.get(num_n).enabled = false;
                                                    } else {
                                                        keys.get(num_n).enabled = true;
                                                        // "Key Mapping" must match exactly, while "Start
                                                        // Activity" and "Broadcast" only need to appear in
                                                        // the text.
                                                        if (A_Behavior[num].equals("Key Mapping")) {
                                                            button_keymap(keys, num_n, num);
                                                        } else if (A_Behavior[num].contains("Start Activity")) {
                                                            button_startActivity(keys, num_n, num);
                                                        } else if (A_Behavior[num].contains("Broadcast")){
                                                            button_broadcast(keys, num_n, num);
                                                        }
                                                        // The wakeup value is applied to every enabled key
                                                        // whatever its behavior, including a behavior that
                                                        // matched no branch.
                                                        button_wakeup(keys, num_n, num);
                                                    }
                                                }
                                            }

                                        } else if(A_KeyID[num].equals("Fn_Backspace") && profileSet.keypadType.name().equals("RK95_THIRTY_EIGHT_KEYS")){
                                            // On the 38-key keypad a setting for Fn_Backspace
                                            // itself is ignored; only Shift_Backspace reaches that
                                            // key.
                                            Log.i("ADCmoduleService", "38key_Fn_Backspace");
                                            continue;
                                        } else if(A_KeyID[num].equals("Shift_Backspace") && profileSet.keypadType.name().equals("RK95_THIRTY_EIGHT_KEYS")){
                                            // On the 38-key keypad the Shift_Backspace setting is applied to the Fn_Backspace key
                                            if (keys.get(num_n).name.equals("Fn_Backspace")) {
                                                if (A_Behavior[num].equals("(N)")) {
                                                    continue;
                                                } else if (A_Behavior[num].equals("Disable")) {
                                                    keys.get(num_n).enabled = false;
                                                } else {
                                                    keys.get(num_n).enabled = true;
                                                    if (A_Behavior[num].equals("Key Mapping")) {
                                                        Log.i("ADCmoduleService", "Key Mapping");
                                                        // The same rules as button_keymap, inlined here:
                                                        // "(N)" and "1" keep the code, and "User-defined"
                                                        // takes A_UserKeyID.
                                                        if (!A_Mapkeycode[num].equals("(N)")) {
                                                            if (A_Mapkeycode[num].equals("User-defined")) {
                                                                try {
                                                                    keys.get(num_n).code = A_UserKeyID[num];
                                                                } catch (Exception e) {
                                                                    Log.i("ADCmoduleService", "No Setting");
                                                                }
                                                            }
                                                            else if (A_Mapkeycode[num].equals("1")){
                                                                Log.i("ADCmoduleService", "A_Mapkeycode[len] = ");
                                                            }
                                                            else {
                                                                keys.get(num_n).code = A_Mapkeycode[num];
                                                            }
                                                        }
                                                    } else if (A_Behavior[num].contains("Start Activity")) {
                                                        button_startActivity(keys, num_n, num);
                                                    } else if (A_Behavior[num].contains("Broadcast")){
                                                        button_broadcast(keys, num_n, num);
                                                    }

                                                    button_wakeup(keys, num_n, num);
                                                }
                                            }

                                        } else if (A_KeyID[num].equals(keys.get(num_n).name)) {
                                            // A direct name match follows the same behavior table
                                            // as a "/" list entry.
                                            if (A_Behavior[num].equals("(N)")) {
                                                continue;
                                            } else if (A_Behavior[num].equals("Disable")) {
                                                keys.get(num_n).enabled = false;
                                            } else {
                                                keys.get(num_n).enabled = true;
                                                if (A_Behavior[num].equals("Key Mapping")) {
                                                    button_keymap(keys, num_n, num);
                                                } else if (A_Behavior[num].contains("Start Activity")) {
                                                    button_startActivity(keys, num_n, num);
                                                } else if (A_Behavior[num].contains("Broadcast")){
                                                    button_broadcast(keys, num_n, num);
                                                }
                                                button_wakeup(keys, num_n, num);
                                            }
                                        }
                                    }
                                    // Stores the edited list back on the profile, so mKeys holds
                                    // the changed keys before the file is written.
                                    profiles.get(num_p).mKeys = keys;
                                }
                            }

                            // The whole profile set is written back, including the profiles and
                            // keys nothing changed.
                            ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/ButtonAssignment.json",profileSet, ButtonInfoConfig.ProfileSet.class);

                        }
                        else {
                            // Modify the Setting
                            Log.i("ADCmoduleService", "mDeviceModel = " + mDeviceModel);
                            // The flat layout: one ButtonInfo per key, matched by KeyName.
                            ButtonInfoConfig.ButtonInfo buttonInfo[] = (ButtonInfoConfig.ButtonInfo[]) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/ButtonAssignment.json", ButtonInfoConfig.ButtonInfo[].class);

                            for(int num = 0;num < A_KeyID.length; num++) {
                                for(int num_sub = 0; num_sub < buttonInfo.length;num_sub++) {
                                    // A "(N)" key entry changes no button in this layout.
                                    if (A_KeyID[num].equals("(N)")) {
                                        // no key assigned
                                    } else if (A_KeyID[num].contains("/")) {
                                        String split[] = A_KeyID[num].split("/");

                                        for (int i = 0; i < split.length; i++) {
                                            if (split[i].equals(buttonInfo[num_sub].KeyName)) {
                                                if (A_Behavior[num].equals("(N)")) {
                                                    // no behavior assigned
                                                } else {
                                                    // In this layout only the three behaviors change a
                                                    // button; "Disable" has no branch, so nothing is
                                                    // changed for it. Start Activity does not touch
                                                    // Wakeup.
                                                    if (A_Behavior[num].equals("Key Mapping")) {
                                                        button_keymap_Info(buttonInfo, num_sub, num);
                                                        button_wakeup_Info(buttonInfo, num_sub, num);
                                                    } else if (A_Behavior[num].contains("Start Activity")) {
                                                        button_startActivity_Info(buttonInfo, num_sub, num);
                                                    } else if (A_Behavior[num].contains("Broadcast")) {
                                                        button_broadcast_Info(buttonInfo, num_sub, num);
                                                        button_wakeup_Info(buttonInfo, num_sub, num);
                                                    }

                                                }
                                            }
                                        }
                                    } else if (A_KeyID[num].equals(buttonInfo[num_sub].KeyName)) {
                                        // A direct KeyName match uses the same table as a "/" list
                                        // entry.
                                        if (A_Behavior[num].equals("(N)")) {
                                            // no behavior assigned
                                        } else {
                                            if (A_Behavior[num].equals("Key Mapping")) {
                                                button_keymap_Info(buttonInfo, num_sub, num);
                                                button_wakeup_Info(buttonInfo, num_sub, num);
                                            } else if (A_Behavior[num].contains("Start Activity")) {
                                                button_startActivity_Info(buttonInfo, num_sub, num);
                                            } else if (A_Behavior[num].contains("Broadcast")) {
                                                button_broadcast_Info(buttonInfo, num_sub, num);
                                                button_wakeup_Info(buttonInfo, num_sub, num);
                                            }

                                        }

                                    }
                                }
                            }

                            // The edited array replaces the whole file.
                            ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/ButtonAssignment.json",buttonInfo, ButtonInfoConfig.ButtonInfo[].class);
                        }
                    }  catch (Exception e) {
                        e.printStackTrace();
                        Log.i("ADCmoduleService", "Exception = " + e.getMessage());
                    }

                    //send finish Intent to ADCClient
                    String finishIdString2 = "638867";
                    // Sent even after an exception in the edit, so the client applies whatever the
                    // file last held.
                    Intent RTintent2 = new Intent("sw.programme.adcclient.SetSettingButtonAssignment");
                    RTintent2.putExtra("Finish_ID", finishIdString2);
                    synchronized (mADCButtonAssignmentwaitFinishSemaphore) {
                        getApplicationContext().sendBroadcast(RTintent2);

                        Log.i("ADCmoduleService", "RTintent = " + RTintent2);

                        try {
                            Log.i("ADCmoduleService", "mADCButtonAssignmentwaitFinishSemaphore.wait()");
                            mADCButtonAssignmentwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private class ADCSendIntentRunnable implements Runnable {
        @Override
        public void run() {

            // Each pass turns one cmd string into an Intent and starts, stops or broadcasts it
            // locally; no client request or finish reply is involved.
            while(mRunADCSendIntent) {
                synchronized(mADCSendIntentSemaphore) {
                    try {
                        Log.i("ADCmoduleService", "mADCSendIntentSemaphore.wait()");
                        mADCSendIntentSemaphore.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // s_int picks the dispatch at the end; it stays empty when no token contains
                // "ACTION:", and then nothing is sent.
                String s_int = "";
                // The pass holds mADCSemaphore, including the one-second sleep, so no other group
                // talks to the client meanwhile.
                synchronized (mADCSemaphore) {
                    try {
                        // Tokens are separated by comma and space: "ACTION: StartActivity, PKG:
                        // com.x, CLS: Main" gives three tokens.
                        String n_cmd[] = cmd.split(", ");

                        // pkg holds the package and class name, or "NA" when a PKG: or CLS: token
                        // has nothing after the marker.
                        String pkg[] = new String[2];
                        String pkg_Tem[] = new String[2];
                        String cls_Tem[] = new String[2];

                        // Set Intent
                        Intent intent = new Intent();
                        for (int i = 0; i < n_cmd.length; i++) {
                            Log.i("ADCmoduleService", "n_cmd = " + n_cmd[i]);
                            // Only a token containing "ACTION:" sets the dispatch type, and the
                            // rest of the command is scanned from inside it.
                            if (n_cmd[i].contains("ACTION:")) {
                                String n_int[] = n_cmd[i].split("ACTION:");
                                // The text after "ACTION:" is trimmed, so "ACTION: StartService"
                                // gives "StartService".
                                s_int = n_int[1].trim();
                                // All three component actions read PKG: and CLS: from the whole
                                // command, wherever those tokens stand.
                                if(n_cmd[i].contains("StartActivity") || n_cmd[i].contains("StartService") || n_cmd[i].contains("StopService")) {
                                    for (int y = 0; y < n_cmd.length; y++) {
                                        if (n_cmd[y].contains("PKG:")) {
                                            pkg_Tem = n_cmd[y].split("PKG:");
                                            Log.i("ADCmoduleService", "pkg = " + pkg_Tem[1]);
                                            if (pkg_Tem.length == 2) {
                                                pkg[0] = pkg_Tem[1].trim();
                                            } else {
                                                pkg[0] = "NA";
                                            }
                                        }
                                        if (n_cmd[y].contains("CLS:")) {
                                            cls_Tem = n_cmd[y].split("CLS:");
                                            Log.i("ADCmoduleService", "cls = " + cls_Tem[1]);
                                            if (cls_Tem.length == 2) {
                                                pkg[1] = cls_Tem[1].trim();
                                            } else {
                                                pkg[1] = "NA";
                                            }
                                        }
                                    }

                                    if (!pkg[0].equals("NA") || !pkg[1].equals("NA")) {
                                        // The class is joined to the package: package "com.x" and
                                        // class "Main" give the component "com.x.Main" in package
                                        // "com.x".
                                        String classname = pkg_Tem[1].trim() + "." + cls_Tem[1].trim();
                                        intent.setClassName(pkg_Tem[1].trim(), classname);
                                        Log.i("ADCmoduleService", "classname = " + classname);
                                    }

                                    // NEW_TASK is needed to start an activity from a service
                                    // context, and CLEAR_TOP reuses an existing instance.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                } else if (n_cmd[i].contains("Broadcast")) {
                                    // Split on ":" so "ACTION: Broadcast" again gives "Broadcast"
                                    // in s_int.
                                    String n_int_b[] = n_cmd[i].split(":");
                                    s_int = n_int_b[1].trim();

                                    for (int y = 0; y < n_cmd.length; y++) {
                                        // INT: sets the broadcast action and EP: restricts it to a
                                        // package: "INT: com.x.GO, EP: com.x" sends com.x.GO to
                                        // com.x only.
                                        if (n_cmd[y].contains("INT:")) {
                                            String n_str[] = n_cmd[y].split("INT:");
                                            Log.i("ADCmoduleService", "n_str = " + n_str[1]);
                                            if (n_str.length == 2) {
                                                String n_int1 = n_str[1].trim();
                                                intent.setAction(n_int1);
                                            }
                                        }

                                        if (n_cmd[y].contains("EP:")) {
                                            String n_e_pkg[] = n_cmd[y].split("EP:");
                                            Log.i("ADCmoduleService", "n_e_pkg = " + n_e_pkg[1]);
                                            if (n_e_pkg.length == 2) {
                                                String n_e_pkg1 = n_e_pkg[1].trim();
                                                intent.setPackage(n_e_pkg1);
                                            }
                                        }
                                    }
                                }
                            } else if (n_cmd[i].contains("EK") || n_cmd[i].contains("ET") || n_cmd[i].contains("EV")) {

                                // One extra per command: every EK:, ET: and EV: token is scanned,
                                // and the last of each kind wins.
                                String n_e[] = new String[2];
                                String n_type = "";
                                // The scan repeats for each token that contains EK, ET or EV, so
                                // the same extra is put again with the same values.
                                for (int z = 0; z < n_cmd.length; z++) {
                                    if (n_cmd[z].contains("EK:")) {
                                        String n_e_key[] = n_cmd[z].split("EK:");
                                        Log.i("ADCmoduleService", "n_e_key = " + n_e_key[1]);
                                        if (n_e_key.length == 2) {
                                            n_e[0] = n_e_key[1].trim();
                                        } else {
                                            n_e[0] = "NA";
                                        }
                                    }
                                    if (n_cmd[z].contains("ET:")) {
                                        String n_e_type[] = n_cmd[z].split("ET:");
                                        Log.i("ADCmoduleService", "n_e_type = " + n_e_type[1]);
                                        if (n_e_type.length == 2) {
                                            n_type = n_e_type[1].trim();
                                        } else {
                                            n_type = "NA";
                                        }
                                    }
                                    if (n_cmd[z].contains("EV:")) {
                                        String n_e_value[] = n_cmd[z].split("EV:");
                                        Log.i("ADCmoduleService", "n_e_value = " + n_e_value[1]);
                                        if (n_e_value.length == 2) {
                                            n_e[1] = n_e_value[1].trim();
                                        } else {
                                            n_e[1] = "NA";
                                        }
                                    }
                                }
                                if (!n_e[0].equals("NA") || !n_e[1].equals("NA") || !n_type.equals("NA")) {
                                    // ET: selects the type: "EK: count, ET: int, EV: 5" puts the
                                    // number 5 under "count". Types other than string, int and
                                    // bool put nothing.
                                    if (n_type.equals("string")) {
                                        try{
                                            intent.putExtra(n_e[0], n_e[1]);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (n_type.equals("int")) {
                                        try {
                                            // A value that is not a number is caught here and only
                                            // logged; the intent is still sent without that extra.
                                            intent.putExtra(n_e[0], Integer.valueOf(n_e[1]));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (n_type.equals("bool")) {
                                        try {
                                            intent.putExtra(n_e[0], Boolean.parseBoolean(n_e[1]));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        Log.i("ADCmoduleService", "n_int = " + s_int);
                        Log.i("ADCmoduleService", "intent = " + intent);

                        // The dispatch uses the text from the ACTION: token; an unknown name sends
                        // nothing.
                        if (s_int.equals("StartActivity")) {
                            startActivity(intent);
                        } else if (s_int.equals("StartService")) {
                            startService(intent);
                        } else if (s_int.equals("StopService")) {
                            stopService(intent);
                        } else if (s_int.equals("Broadcast")) {
                            sendBroadcast(intent);
                        }

                        try {
                            // The pause keeps mADCSemaphore held for a second after the dispatch.
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        // Any parsing error, such as a marker with nothing after it, ends this
                        // command with a log only; the loop then waits for the next one.
                        e.printStackTrace();
                        Log.i("ADCmoduleService", "Exception = " + e.getMessage());
                    }

                }
            }
        }
    }

    private class ADCReaderConfigRunnable implements Runnable{
        @Override
        public void run() {
            // One pass exports BarcodeReader.json, applies every non-empty reader field to its
            // first definition and asks the client to apply it.
            while(mRunADCReaderConfig){
                synchronized(mADCReaderConfigSemaphore){
                    try {
                        Log.i("ADCmoduleService","mADCReaderConfigSemaphore.wait()");
                        mADCReaderConfigSemaphore.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                synchronized(mADCSemaphore) {
                    Intent ADCintent = new Intent("sw.programme.adcclient.GetSettingBarcodeReader");
                    // The Get and Set carry the ReaderConfig tag that routes their replies to this
                    // worker.
                    ADCintent.putExtra("Finish_ID", "638868");
                    synchronized (mADCReaderConfigwaitFinishSemaphore){
                        getApplicationContext().sendBroadcast(ADCintent);
                        Log.i("ADCmoduleService","RTintent = " + ADCintent);
                        try {
                            Log.i("ADCmoduleService","mADCReaderConfigwaitFinishSemaphore.wait()");
                            mADCReaderConfigwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    String readerfilename = Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/BarcodeReader.json";
                    BarcodeReaderConfig.ReaderDefinition[] rd = (BarcodeReaderConfig.ReaderDefinition[]) UtilityHelp.DeserializeJson(readerfilename, BarcodeReaderConfig.ReaderDefinition[].class);
                    // Only the first definition is changed, and it is renamed "Default" on every
                    // pass.
                    rd[0].mProfileName = "Default";
                    Description des = new Description();
                    // A new Description with this version string replaces Description.json at the
                    // end of the pass.
                    des.ADC_Version = "1.3.0.0";
                    if (!DecTimeout.equals("")) {
                        // The decode timeout is stored as parsed into laserOnTime, with no clamp.
                        rd[0].mPreference.laserOnTime = Integer.parseInt(DecTimeout);
                    }
                    if (!Redundancy.equals("")) {
                        rd[0].mPreference.redundancyLevel = Integer.parseInt(Redundancy);
                    }
                    if (!SecurityLevel.equals("")) {
                        rd[0].mPreference.securityLevel = Integer.parseInt(SecurityLevel);
                    }
                    if (!InterCharGap.equals("")) {
                        rd[0].mPreference.interCharGapSize = Integer.parseInt(InterCharGap);
                    }
                    if (!ScanMode.equals("")) {
                        rd[0].mPreference.triggerMode = Integer.parseInt(ScanMode);
                    }
                    if (!AimTimeout.equals("")) {
                        // Seconds become milliseconds within 1..30: "0" stores 1000, "5" stores
                        // 5000, "45" stores 30000.
                        int timercreater = Integer.parseInt(AimTimeout);
                        if (timercreater < 1) {
                            rd[0].mPreference.timeoutAimMode = 1000;
                        } else if (timercreater > 30) {
                            rd[0].mPreference.timeoutAimMode = 30000;
                        } else {
                            rd[0].mPreference.timeoutAimMode = timercreater * 1000;
                        }
                    }
                    // Before client 130700 the aiming power level is not written, and auto-enter
                    // characters "7" and "8" are skipped.
                    if (i_adcver < 130700) {
                        if (!AutoEnterChar.equals("")) {
                            if (AutoEnterChar.equals("7") || AutoEnterChar.equals("8")) {
                                Log.i("ADCmoduleService","AutoEnterChar = 7 OR 8");
                            } else {
                                Log.i("ADCmoduleService","AutoEnterChar != 7 OR 8");
                                rd[0].mOutput.autoEnterChar = Integer.parseInt(AutoEnterChar);
                            }
                        }
                    } else {
                        if (!AimPowerLevel.equals("")) {
                            // The aiming power level is clamped to 0..10, so "12" stores 10.
                            int aimpowerlevel = Integer.parseInt(AimPowerLevel);
                            if (aimpowerlevel < 0) {
                                rd[0].mPreference.decodingAimingPowerLevel = 0;
                            } else if (aimpowerlevel > 10) {
                                rd[0].mPreference.decodingAimingPowerLevel = 10;
                            } else {
                                rd[0].mPreference.decodingAimingPowerLevel = Integer.parseInt(AimPowerLevel);
                            }
                        }
                        if (!AutoEnterChar.equals("")) {
                            // From 130700, "9" is stored only when the client is at least 131200;
                            // other values are stored directly.
                            if (AutoEnterChar.equals("9")) {
                                Log.i("ADCmoduleService","AutoEnterChar = 9");
                                if (i_adcver >= 131200) {
                                    rd[0].mOutput.autoEnterChar = Integer.parseInt(AutoEnterChar);
                                }
                            } else {
                                Log.i("ADCmoduleService","AutoEnterChar != 9");
                                rd[0].mOutput.autoEnterChar = Integer.parseInt(AutoEnterChar);
                            }
                        }
                    }
                    if (!DecIllum.equals("")) {
                        rd[0].mPreference.decodingIllumination = Boolean.parseBoolean(DecIllum);
                    }
                    if (!DecAimPattern.equals("")) {
                        rd[0].mPreference.decodingAimingPattern = Boolean.parseBoolean(DecAimPattern);
                    }
                    if (!PicklistMode.equals("")) {
                        rd[0].mPreference.pickListMode = Boolean.parseBoolean(PicklistMode);
                    }
                    if (!DisplayMode.equals("")) {
                        rd[0].mPreference.displayMode = Boolean.parseBoolean(DisplayMode);
                    }
                    if (!InverseType.equals("")) {
                        rd[0].mPreference.negativeBarcodes = Integer.parseInt(InverseType);
                    }
                    if(!A_Redundancy.equals("")){
                        // Add-on security is clamped to 2..30, so "1" stores 2.
                        if(Integer.parseInt(A_Redundancy)<2){
                            rd[0].mPreference.addonSecurityLevel = 2;
                        }else if(Integer.parseInt(A_Redundancy)>30){
                            rd[0].mPreference.addonSecurityLevel = 30;
                        }else{
                            rd[0].mPreference.addonSecurityLevel = Integer.parseInt(A_Redundancy);
                        }
                    }
                    if(!IllumPowerLevel.equals("")){
                        // The illumination power level is clamped to 0..10.
                        if(Integer.parseInt(IllumPowerLevel)<0){
                            rd[0].mPreference.decodingIlluminationPowerLevel = 0;
                        }else if(Integer.parseInt(IllumPowerLevel)>10){
                            rd[0].mPreference.decodingIlluminationPowerLevel = 10;
                        }else{
                            rd[0].mPreference.decodingIlluminationPowerLevel = Integer.parseInt(IllumPowerLevel);
                        }
                    }
                    if(!TransAIMCode.equals("")){
                        // The exact "true" stores 1; any other non-empty text stores 0.
                        if(TransAIMCode.equals("true")){
                            rd[0].mPreference.transmitCodeIdChar = 1;
                        }else{
                            rd[0].mPreference.transmitCodeIdChar = 0;
                        }
                    }
                    // The multi-decode settings need client 131200 or later; DecodeMode and
                    // FullReadMode compare against the exact "true".
                    if(i_adcver>=131200){
                        if(!DecodeMode.equals("")){
                            if(DecodeMode.equals("true")){
                                rd[0].mPreference.multiDecodeMode = true;
                            }else{
                                rd[0].mPreference.multiDecodeMode = false;
                            }
                        }
                        if(!FullReadMode.equals("")){
                            if(FullReadMode.equals("true")){
                                rd[0].mPreference.multiDecodeFullRead = true;
                            }else{
                                rd[0].mPreference.multiDecodeFullRead = false;
                            }
                        }
                        if(!BarcodeToRead.equals("")){
                            // The barcode count is clamped to 1..10.
                            if(Integer.parseInt(BarcodeToRead)<1){
                                rd[0].mPreference.multiDecodeNumber = 1;
                            }else if(Integer.parseInt(BarcodeToRead)>10){
                                rd[0].mPreference.multiDecodeNumber = 10;
                            }else{
                                rd[0].mPreference.multiDecodeNumber = Integer.parseInt(BarcodeToRead);
                            }
                        }
                    }
                    // These three need client 131300 or later.
                    if(i_adcver>=131300){
                        if(!quietzoneLevel.equals("")){
                            rd[0].mPreference.quietZoneLevel1D = Integer.parseInt(quietzoneLevel);
                        }
                        if(!copyonly.equals("")){
                            rd[0].mOutput.enableCopyOnly = Boolean.parseBoolean(copyonly);
                        }
                        if(!ReducedQuietZone.equals("")){
                            rd[0].mSymbology.code39.reducedQuietZone = Boolean.parseBoolean(ReducedQuietZone);
                        }
                    }
                    if (!KeyboardEmul.equals("")) {
                        rd[0].mOutput.enableKeyboardEmulation = Integer.parseInt(KeyboardEmul);
                    }
                    if (!TimeoutInputMethod.equals("")) {
                        try {
                            // Clamped to 0..3000; non-numeric text is caught and leaves the
                            // exported value.
                            if (Integer.parseInt(TimeoutInputMethod) < 0) {
                                rd[0].mOutput.timeoutBetweenInputMethod = 0;
                            } else if (Integer.parseInt(TimeoutInputMethod) > 3000) {
                                rd[0].mOutput.timeoutBetweenInputMethod = 3000;
                            } else {

                                rd[0].mOutput.timeoutBetweenInputMethod = Integer.parseInt(TimeoutInputMethod);
                            }
                        }catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Both intent strings are copied even when empty, so an empty value clears the
                    // stored action or data name.
                    rd[0].mOutput.szCustomIntentAction =IntentAction;
                    rd[0].mOutput.szCustomIntentDecodeData = IntentDecode;

                    // Before client 131000 the boolean KeyEventOpti applies; from 131000 on, the
                    // integer mode replaces it.
                    if(i_adcver<131000) {
                        try{
                            if (!KeyEventOpti.equals("")) {
                                rd[0].mOutput.enableFastKeyEvent = Boolean.parseBoolean(KeyEventOpti);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        if(!KeyEventOptiMode.equals("")){
                            rd[0].mOutput.keyEventOptimizationMode = Integer.parseInt(KeyEventOptiMode);
                        }
                    }
                    // Sending control characters and starting an activity need client 131400 or
                    // later.
                    if(i_adcver>=131400){
                        if(!ControlChar.equals("")){
                            rd[0].mOutput.enableSendControlCharactersasEvents = Boolean.parseBoolean(ControlChar);
                        }
                        if(!StartActivity.equals("")){
                            rd[0].mOutput.enableIntentviaStartActivity = Boolean.parseBoolean(StartActivity);
                            // Only the exact "true" stores the package and class; "TRUE" enables
                            // the flag through parseBoolean but keeps the stored names.
                            if(StartActivity.equals("true")){
                                rd[0].mOutput.szStartActivityPackageName = pkgname;
                                rd[0].mOutput.szStartActivityClassName = classname;
                            }
                        }
                    }
                    if (!AutoEnter.equals("")) {
                        rd[0].mOutput.autoEnterWay = Integer.parseInt(AutoEnter);
                    }
                    if (!DisplayType.equals("")) {
                        rd[0].mOutput.showCodeType = Boolean.parseBoolean(DisplayType);
                    }
                    if (!DisplayLength.equals("")) {
                        rd[0].mOutput.showCodeLen = Boolean.parseBoolean(DisplayLength);
                    }


                    // Hex form: the text is split on "0x", the piece before the first "0x" is
                    // dropped, and each piece is decoded as bytes. "0x0D0x0A" gives a carriage
                    // return and a line feed; "0x4142" gives "AB".
                    if (Prefix.contains("0x")) {
                        // The hex form is accepted below 81 characters; longer input leaves the
                        // exported prefix.
                        if(Prefix.length()<81) {
                            final String[] arrayST = Prefix.split("0x");
                            String s1 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                // The bytes are turned into text with the platform default
                                // charset.
                                final String bytestring = new String(digital);
                                s1 = s1 + bytestring;
                            }
                            rd[0].mOutput.szPrefixCode = s1;
                        }
                    } else {
                        // Plain text is accepted below 21 characters, so an empty prefix is stored
                        // and clears it.
                        if(Prefix.length()<21) {
                            rd[0].mOutput.szPrefixCode = Prefix;
                        }
                    }
                    // The suffix follows the prefix rules: hex below 81 characters, plain text
                    // below 21, and empty clears it.
                    if (Suffix.contains("0x")) {
                        if(Suffix.length()<81) {
                            final String[] arrayST = Suffix.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mOutput.szSuffixCode = s2;
                        }
                    } else {
                        if(Suffix.length()<21) {
                            rd[0].mOutput.szSuffixCode = Suffix;
                        }
                    }
                    if (!FieldDel.equals("")) {
                        // Only the first character is stored, so ";," stores ';'.
                        rd[0].mOutput.useDelim = FieldDel.charAt(0);
                    }
                    if (!BarcodeChar.equals("")) {
                        rd[0].mOutput.szCharsetName = BarcodeChar;
                    }
                    if (!ClearPreData.equals("")) {
                        rd[0].mOutput.clearPreviousData = Boolean.parseBoolean(ClearPreData);
                    }
                    if (!KeyEventDelay.equals("")) {
                        // The per-character key delay is clamped to 0..200.
                        if(Integer.parseInt(KeyEventDelay)<0){
                            rd[0].mOutput.keyEventCharDelay = 0;
                        }else if(Integer.parseInt(KeyEventDelay)>200){
                            rd[0].mOutput.keyEventCharDelay = 200;
                        }else{
                            rd[0].mOutput.keyEventCharDelay = Integer.parseInt(KeyEventDelay);
                        }
                    }
                    if (!EnableLED.equals("")) {
                        // "true" stores an LED duration of 10, "false" stores 0, and any other
                        // text must be a number, which is stored as given.
                        if (EnableLED.equals("true")) {
                            rd[0].mNotification.ledDuration = 10;
                        } else if (EnableLED.equals("false")) {
                            rd[0].mNotification.ledDuration = 0;
                        } else {
                            rd[0].mNotification.ledDuration = Integer.parseInt(EnableLED);
                        }
                    }
                    if (!Vibrate.equals("")) {
                        // Any non-empty value enables vibration before the count is parsed.
                        rd[0].mNotification.enableVibrator = true;
                        rd[0].mNotification.vibrationCounter = Integer.parseInt(Vibrate);
                    }
                    if (!Beep.equals("")) {
                        rd[0].mNotification.ReaderBeep =Integer.parseInt(Beep);
                    }
                    // The beep timeout and Codabar security need client 131700, and Hanxin needs a
                    // client above 132200.
                    if(i_adcver>=131700){
                        if(!BeepTimeout.equals("")){
                            rd[0].mNotification.TimeoutBeep = Integer.parseInt(BeepTimeout);
                        }
                        if(!CodabarSecurity.equals("")){
                            rd[0].mSymbology.codabar.securityLevel = Integer.parseInt(CodabarSecurity);
                        }
                        if(i_adcver>132200){
                            if(!Hanxin.equals("")){
                                rd[0].mSymbology.hanxin.enable = Boolean.parseBoolean(Hanxin);
                            }
                            if(!HanxinType.equals("")){
                                rd[0].mSymbology.hanxin.inverseType = Integer.parseInt(HanxinType);
                            }
                        }
                    }
                    if (!Codabar.equals("")) {
                        rd[0].mSymbology.codabar.enable = Boolean.parseBoolean(Codabar);
                    }
                    if (!CodabarL1.equals("")) {
                        // The Codabar lengths use the common 0..55 clamp, so "-1" stores 0 and
                        // "70" stores 55.
                        if(Integer.parseInt(CodabarL1)<0){
                            rd[0].mSymbology.codabar.length1 = 0;
                        }else if(Integer.parseInt(CodabarL1)>55){
                            rd[0].mSymbology.codabar.length1 = 55;
                        }else {
                            rd[0].mSymbology.codabar.length1 = Integer.parseInt(CodabarL1);
                        }
                    }
                    if (!CodabarL2.equals("")) {
                        if(Integer.parseInt(CodabarL2)<0){
                            rd[0].mSymbology.codabar.length2 = 0;
                        }else if(Integer.parseInt(CodabarL2)>55){
                            rd[0].mSymbology.codabar.length2 = 55;
                        }else {
                            rd[0].mSymbology.codabar.length2 = Integer.parseInt(CodabarL2);
                        }
                    }
                    if (!CLSIEditing.equals("")) {
                        rd[0].mSymbology.codabar.clsiEditing = Boolean.parseBoolean(CLSIEditing);
                    }
                    if (!CodabarNOTIS.equals("")) {
                        rd[0].mSymbology.codabar.notisEditingType = Integer.parseInt(CodabarNOTIS);
                    }
                    if (!CodabarVer.equals("")) {
                        // The Codabar verification is an integer option, not a boolean.
                        rd[0].mSymbology.codabar.verifyCheckDigit = Integer.parseInt(CodabarVer);
                    }
                    if (!CodabarTrans.equals("")) {
                        rd[0].mSymbology.codabar.transmitCheckDigit = Boolean.parseBoolean(CodabarTrans);
                    }
                    if (!Code11.equals("")) {
                        rd[0].mSymbology.code11.enable = Boolean.parseBoolean(Code11);
                    }
                    if (!Code11Digit.equals("")) {
                        // The number of check digits is stored as parsed.
                        rd[0].mSymbology.code11.numberOfCheckDigits = Integer.parseInt(Code11Digit);
                    }
                    if (!Code11Trans.equals("")) {
                        rd[0].mSymbology.code11.transmitCheckDigit = Boolean.parseBoolean(Code11Trans);
                    }
                    if (!Code11L1.equals("")) {
                        if(Integer.parseInt(Code11L1)<0){
                            rd[0].mSymbology.code11.length1 = 0;
                        }else if(Integer.parseInt(Code11L1)>55){
                            rd[0].mSymbology.code11.length1 = 55;
                        }else {
                            rd[0].mSymbology.code11.length1 = Integer.parseInt(Code11L1);
                        }
                    }
                    if (!Code11L2.equals("")) {
                        if(Integer.parseInt(Code11L2)<0){
                            rd[0].mSymbology.code11.length2 = 0;
                        }else if(Integer.parseInt(Code11L2)>55){
                            rd[0].mSymbology.code11.length2 = 55;
                        }else {
                            rd[0].mSymbology.code11.length2 = Integer.parseInt(Code11L2);
                        }
                    }
                    if (!Code39.equals("")) {
                        rd[0].mSymbology.code39.enable = Boolean.parseBoolean(Code39);
                    }
                    if (!ConvtoCode32.equals("")) {
                        // The Code 39 flags are applied only when non-empty, each through
                        // parseBoolean.
                        rd[0].mSymbology.code39.convertToCode32 = Boolean.parseBoolean(ConvtoCode32);
                    }
                    if (!Code32Prefix.equals("")) {
                        rd[0].mSymbology.code39.convertToCode32Prefix = Boolean.parseBoolean(Code32Prefix);
                    }
                    if (!Code39Verify.equals("")) {
                        rd[0].mSymbology.code39.checkDigitVerification = Boolean.parseBoolean(Code39Verify);
                    }
                    if (!Code39Trans.equals("")) {
                        rd[0].mSymbology.code39.transmitCheckDigit = Boolean.parseBoolean(Code39Trans);
                    }
                    if (!FullASCII.equals("")) {
                        rd[0].mSymbology.code39.fullASCII = Boolean.parseBoolean(FullASCII);
                    }
                    if (!Code39L1.equals("")) {
                        if(Integer.parseInt(Code39L1)<0){
                            rd[0].mSymbology.code39.length1 = 0;
                        }else if(Integer.parseInt(Code39L1)>55){
                            rd[0].mSymbology.code39.length1 = 55;
                        }else {
                            rd[0].mSymbology.code39.length1 = Integer.parseInt(Code39L1);
                        }
                    }
                    if (!Code39L2.equals("")) {
                        if(Integer.parseInt(Code39L2)<0){
                            rd[0].mSymbology.code39.length2 = 0;
                        }else if(Integer.parseInt(Code39L2)>55){
                            rd[0].mSymbology.code39.length2 = 55;
                        }else {
                            rd[0].mSymbology.code39.length2 = Integer.parseInt(Code39L2);
                        }
                    }
                    if (!Code39Security.equals("")) {
                        rd[0].mSymbology.code39.securityLevel = Integer.parseInt(Code39Security);
                    }
                    if (!TriopticCode39.equals("")) {
                        rd[0].mSymbology.triopticcode39.enable = Boolean.parseBoolean(TriopticCode39);
                    }
                    if (!Code93.equals("")) {
                        rd[0].mSymbology.code93.enable = Boolean.parseBoolean(Code93);
                    }
                    if (!Code93L1.equals("")) {
                        if(Integer.parseInt(Code93L1)<0){
                            rd[0].mSymbology.code93.length1 = 0;
                        }else if(Integer.parseInt(Code93L1)>55){
                            rd[0].mSymbology.code93.length1 = 55;
                        }else {
                            rd[0].mSymbology.code93.length1 = Integer.parseInt(Code93L1);
                        }
                    }
                    if (!Code93L2.equals("")) {
                        if(Integer.parseInt(Code93L2)<0){
                            rd[0].mSymbology.code93.length2 = 0;
                        }else if(Integer.parseInt(Code93L2)>55){
                            rd[0].mSymbology.code93.length2 = 55;
                        }else {
                            rd[0].mSymbology.code93.length2 = Integer.parseInt(Code93L2);
                        }
                    }
                    if (!Code128.equals("")) {
                        rd[0].mSymbology.code128.enable = Boolean.parseBoolean(Code128);
                    }
                    if (!Code128L1.equals("")) {
                        if(Integer.parseInt(Code128L1)<0){
                            rd[0].mSymbology.code128.length1 = 0;
                        }else if(Integer.parseInt(Code128L1)>55){
                            rd[0].mSymbology.code128.length1 = 55;
                        }else {
                            rd[0].mSymbology.code128.length1 = Integer.parseInt(Code128L1);
                        }
                    }
                    if (!Code128L2.equals("")) {
                        if(Integer.parseInt(Code128L2)<0){
                            rd[0].mSymbology.code128.length2 = 0;
                        }else if(Integer.parseInt(Code128L2)>55){
                            rd[0].mSymbology.code128.length2 = 55;
                        }else {
                            rd[0].mSymbology.code128.length2 = Integer.parseInt(Code128L2);
                        }
                    }
                    if (!Code128Security.equals("")) {
                        // The field name here is securitylevel in lower case.
                        rd[0].mSymbology.code128.securitylevel = Integer.parseInt(Code128Security);
                    }
                    if (!GS1128.equals("")) {
                        rd[0].mSymbology.gs1128.enable = Boolean.parseBoolean(GS1128);
                    }
                    // The GS1-128 separator follows the hex rule with a 41-character limit; plain
                    // text is accepted below 11 characters, and an empty value clears it.
                    if (GS1128SepChar.contains("0x")) {
                        if(GS1128SepChar.length()<41) {
                            final String[] arrayST = GS1128SepChar.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.gs1128.fieldSeparator = s2;
                        }
                    } else {
                        if(GS1128SepChar.length()<11) {
                            rd[0].mSymbology.gs1128.fieldSeparator = GS1128SepChar;
                        }
                    }
                    if (!GS1128ID.equals("")) {
                        rd[0].mSymbology.gs1128.enableApplicationIdentifier = Boolean.parseBoolean(GS1128ID);
                    }
                    if (GS1128Left.contains("0x")) {
                        // A mark accepts one hex byte such as "0x28" (four characters, under 5) or
                        // one plain character; longer input keeps the exported mark.
                        if(GS1128Left.length()<5) {
                            final String[] arrayST = GS1128Left.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.gs1128.applicationIdentifierMark1 = s2;
                        }
                    } else {
                        if(GS1128Left.length()<2) {
                            rd[0].mSymbology.gs1128.applicationIdentifierMark1 = GS1128Left;
                        }
                    }
                    if (GS1128Right.contains("0x")) {
                        if(GS1128Right.length()<5) {
                            final String[] arrayST = GS1128Right.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.gs1128.applicationIdentifierMark2= s2;
                        }
                    } else {
                        if(GS1128Right.length()<2) {
                            rd[0].mSymbology.gs1128.applicationIdentifierMark2= GS1128Right;
                        }
                    }
                    if (!ISBT128.equals("")) {
                        rd[0].mSymbology.isbt128.enable = Boolean.parseBoolean(ISBT128);
                    }
                    if (!Concatenation.equals("")) {
                        rd[0].mSymbology.isbt128.concatenation = Integer.parseInt(Concatenation);
                    }
                    if (!ISBT128Red.equals("")) {
                        // Clamped to 2..20.
                        if(Integer.parseInt(ISBT128Red)<2){
                            rd[0].mSymbology.isbt128.concatenationRedundancy = 2;
                        }else if(Integer.parseInt(ISBT128Red)>20){
                            rd[0].mSymbology.isbt128.concatenationRedundancy = 20;
                        }else {
                            rd[0].mSymbology.isbt128.concatenationRedundancy = Integer.parseInt(ISBT128Red);
                        }
                    }
                    if (!Chinese25.equals("")) {
                        rd[0].mSymbology.chinese2of5.enable = Boolean.parseBoolean(Chinese25);
                    }
                    if (!Chinese25L1.equals("")) {
                        // The lower bound differs here: values below 9 store 8, so "5" and "8"
                        // both store 8.
                        if(Integer.parseInt(Chinese25L1)<9){
                            rd[0].mSymbology.chinese2of5.length1 = 8;
                        }else if(Integer.parseInt(Chinese25L1)>55){
                            rd[0].mSymbology.chinese2of5.length1 = 55;
                        }else {
                            rd[0].mSymbology.chinese2of5.length1 = Integer.parseInt(Chinese25L1);
                        }
                    }
                    if (!Chinese25L2.equals("")) {
                        if(Integer.parseInt(Chinese25L2)<9){
                            rd[0].mSymbology.chinese2of5.length2 = 8;
                        }else if(Integer.parseInt(Chinese25L2)>55){
                            rd[0].mSymbology.chinese2of5.length2 = 55;
                        }else {
                            rd[0].mSymbology.chinese2of5.length2 = Integer.parseInt(Chinese25L2);
                        }
                    }
                    if (!Discrete25.equals("")) {
                        // The Discrete25 fields are stored in the industrial2of5 block.
                        rd[0].mSymbology.industrial2of5.enable = Boolean.parseBoolean(Discrete25);
                    }
                    if (!Discrete25L1.equals("")) {
                        if(Integer.parseInt(Discrete25L1)<0){
                            rd[0].mSymbology.industrial2of5.length1 = 0;
                        }else if(Integer.parseInt(Discrete25L1)>55){
                            rd[0].mSymbology.industrial2of5.length1 = 55;
                        }else {
                            rd[0].mSymbology.industrial2of5.length1 = Integer.parseInt(Discrete25L1);
                        }
                    }
                    if (!Discrete25L2.equals("")) {
                        if(Integer.parseInt(Discrete25L2)<0){
                            rd[0].mSymbology.industrial2of5.length2 = 0;
                        }else if(Integer.parseInt(Discrete25L2)>55){
                            rd[0].mSymbology.industrial2of5.length2 = 55;
                        }else {
                            rd[0].mSymbology.industrial2of5.length2 = Integer.parseInt(Discrete25L2);
                        }
                    }
                    if (!Interleaved25.equals("")) {
                        rd[0].mSymbology.interleaved2of5.enable = Boolean.parseBoolean(Interleaved25);
                    }
                    if (!Interleaved25L1.equals("")) {
                        if(Integer.parseInt(Interleaved25L1)<0){
                            rd[0].mSymbology.interleaved2of5.length1 = 0;
                        }else if(Integer.parseInt(Interleaved25L1)>55){
                            rd[0].mSymbology.interleaved2of5.length1 = 55;
                        }else {
                            rd[0].mSymbology.interleaved2of5.length1 = Integer.parseInt(Interleaved25L1);
                        }
                    }
                    if (!Interleaved25L2.equals("")) {
                        if(Integer.parseInt(Interleaved25L2)<0){
                            rd[0].mSymbology.interleaved2of5.length2 = 0;
                        }else if(Integer.parseInt(Interleaved25L2)>55){
                            rd[0].mSymbology.interleaved2of5.length2 = 55;
                        }else {
                            rd[0].mSymbology.interleaved2of5.length2 = Integer.parseInt(Interleaved25L2);
                        }
                    }
                    if (!Interleaved25Ver.equals("")) {
                        // The Interleaved 2 of 5 verification is an integer option, unlike the
                        // boolean Matrix 2 of 5 one.
                        rd[0].mSymbology.interleaved2of5.checkDigitVerification = Integer.parseInt(Interleaved25Ver);
                    }
                    if (!Interleaved25Trans.equals("")) {
                        rd[0].mSymbology.interleaved2of5.transmitCheckDigit = Boolean.parseBoolean(Interleaved25Trans);
                    }
                    if (!Interleaved25EAN13.equals("")) {
                        rd[0].mSymbology.interleaved2of5.convertToEan13 = Boolean.parseBoolean(Interleaved25EAN13);
                    }
                    if (!Interleaved25Security.equals("")) {
                        rd[0].mSymbology.interleaved2of5.securitylevel = Integer.parseInt(Interleaved25Security);
                    }
                    if (!Matrix25.equals("")) {
                        rd[0].mSymbology.matrix2of5.enable = Boolean.parseBoolean(Matrix25);
                    }

                    if (!Matrix25L1.equals("")) {
                        if(Integer.parseInt(Matrix25L1)<0){
                            rd[0].mSymbology.matrix2of5.length1 = 0;
                        }else if(Integer.parseInt(Matrix25L1)>55){
                            rd[0].mSymbology.matrix2of5.length1 = 55;
                        }else {
                            rd[0].mSymbology.matrix2of5.length1 = Integer.parseInt(Matrix25L1);
                        }
                    }
                    if (!Matrix25L2.equals("")) {
                        if(Integer.parseInt(Matrix25L2)<0){
                            rd[0].mSymbology.matrix2of5.length2 = 0;
                        }else if(Integer.parseInt(Matrix25L2)>55){
                            rd[0].mSymbology.matrix2of5.length2 = 55;
                        }else {
                            rd[0].mSymbology.matrix2of5.length2 = Integer.parseInt(Matrix25L2);
                        }
                    }
                    if (!Matrix25Red.equals("")) {
                        // Matrix 2 of 5 redundancy is a boolean here, unlike the integer
                        // redundancy levels elsewhere.
                        rd[0].mSymbology.matrix2of5.redundancy = Boolean.parseBoolean(Matrix25Red);
                    }
                    if (!Matrix25Ver.equals("")) {
                        rd[0].mSymbology.matrix2of5.checkDigitVerification = Boolean.parseBoolean(Matrix25Ver);
                    }
                    if (!Matrix25Trans.equals("")) {
                        rd[0].mSymbology.matrix2of5.transmitCheckDigit = Boolean.parseBoolean(Matrix25Trans);
                    }
                    if (!CCAB.equals("")) {
                        rd[0].mSymbology.composite.enableCc_AB = Boolean.parseBoolean(CCAB);
                    }
                    if (!CCC.equals("")) {
                        rd[0].mSymbology.composite.enableCc_C = Boolean.parseBoolean(CCC);
                    }
                    if (!TLC39.equals("")) {
                        rd[0].mSymbology.composite.enableTlc39 = Boolean.parseBoolean(TLC39);
                    }
                    if (!UPCMode.equals("")) {
                        rd[0].mSymbology.composite.enableUpcMode = Integer.parseInt(UPCMode);
                    }
                    if (!GS1128Mode.equals("")) {
                        rd[0].mSymbology.composite.enableEmulationMode = Boolean.parseBoolean(GS1128Mode);
                    }
                    if (!GS1Bar14.equals("")) {
                        // One value enables both DataBar-14 and DataBar Limited.
                        rd[0].mSymbology.gs1databar14.enable = rd[0].mSymbology.gs1databarlimited.enable = Boolean.parseBoolean(GS1Bar14);
                    }
                    if (!ConvtoUPCEAN.equals("")) {
                        // One value sets the UPC/EAN conversion of both DataBar-14 and DataBar
                        // Limited.
                        rd[0].mSymbology.gs1databar14.convertToUpcEan = rd[0].mSymbology.gs1databarlimited.convertToUpcEan = Boolean.parseBoolean(ConvtoUPCEAN);
                    }
                    if (!GS114security.equals("")) {
                        // The DataBar-14 security value also sets DataBar Expanded, while Limited
                        // has its own value below.
                        rd[0].mSymbology.gs1databar14.securityLevel = rd[0].mSymbology.gs1databarexpanded.securityLevel = Integer.parseInt(GS114security);
                    }
                    if (!GS1Limitedsecurity.equals("")) {
                            rd[0].mSymbology.gs1databarlimited.securityLevel = Integer.parseInt(GS1Limitedsecurity);

                    }
                    if (!GS1Expanded.equals("")) {
                        rd[0].mSymbology.gs1databarexpanded.enable = Boolean.parseBoolean(GS1Expanded);
                    }
                    // The Expanded separator follows the same hex and plain-text limits as the
                    // GS1-128 separator.
                    if (GS1SepChar.contains("0x")) {
                        if(GS1SepChar.length()<41) {
                            final String[] arrayST = GS1SepChar.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.gs1databarexpanded.fieldSeparator = s2;
                        }
                    } else {
                        if(GS1SepChar.length()<11) {
                            rd[0].mSymbology.gs1databarexpanded.fieldSeparator = GS1SepChar;
                        }
                    }
                    if (!Korean3of5.equals("")) {
                        rd[0].mSymbology.korean3of5.enable = Boolean.parseBoolean(Korean3of5);
                    }
                    if (!MSI.equals("")) {
                        rd[0].mSymbology.msi.enable = Boolean.parseBoolean(MSI);
                    }
                    if (!MSIL1.equals("")) {
                        if(Integer.parseInt(MSIL1)<0){
                            rd[0].mSymbology.msi.length1 = 0;
                        }else if(Integer.parseInt(MSIL1)>55){
                            rd[0].mSymbology.msi.length1 = 55;
                        }else {
                            rd[0].mSymbology.msi.length1 = Integer.parseInt(MSIL1);
                        }
                    }
                    if (!MSIL2.equals("")) {
                        if(Integer.parseInt(MSIL2)<0){
                            rd[0].mSymbology.msi.length2 = 0;
                        }else if(Integer.parseInt(MSIL2)>55){
                            rd[0].mSymbology.msi.length2 = 55;
                        }else {
                            rd[0].mSymbology.msi.length2 = Integer.parseInt(MSIL2);
                        }
                    }
                    if (!MSIVer.equals("")) {
                        rd[0].mSymbology.msi.checkDigitOption = Integer.parseInt(MSIVer);
                    }
                    if (!MSITrans.equals("")) {
                        rd[0].mSymbology.msi.transmitCheckDigit = Boolean.parseBoolean(MSITrans);
                    }
                    if (!MSIAlgorithm.equals("")) {
                        rd[0].mSymbology.msi.checkDigitAlgorithm = Integer.parseInt(MSIAlgorithm);
                    }
                    if (!P_Australian.equals("")) {
                        rd[0].mSymbology.australianpostal.enable = Boolean.parseBoolean(P_Australian);
                    }
                    if (!P_Japan.equals("")) {
                        rd[0].mSymbology.japanpostal.enable = Boolean.parseBoolean(P_Japan);
                    }
                    if (!NetherlandsKIXCode.equals("")) {
                        rd[0].mSymbology.dutchpostal.enable = Boolean.parseBoolean(NetherlandsKIXCode);
                    }
                    if (!P_US.equals("")) {
                        rd[0].mSymbology.uspostal.enablePostnet = Boolean.parseBoolean(P_US);
                    }
                    if (!USPlanet.equals("")) {
                        rd[0].mSymbology.uspostal.enablePlanet = Boolean.parseBoolean(USPlanet);
                    }
                    if (!P_USPS.equals("")) {
                        rd[0].mSymbology.uspspostal.enable = Boolean.parseBoolean(P_USPS);
                    }
                    if (!P_UPUFICS.equals("")) {
                        rd[0].mSymbology.upuficspostal.enable = Boolean.parseBoolean(P_UPUFICS);
                    }
                    if (!P_UK.equals("")) {
                        rd[0].mSymbology.ukpostal.enable = Boolean.parseBoolean(P_UK);
                    }
                    if (!P_UStrans.equals("")) {
                        rd[0].mSymbology.uspostal.transmitCheckDigit = Boolean.parseBoolean(P_UStrans);
                    }
                    if (!P_UKtrans.equals("")) {
                        rd[0].mSymbology.ukpostal.transmitCheckDigit = Boolean.parseBoolean(P_UKtrans);
                    }
                    if (!EAN8.equals("")) {
                        rd[0].mSymbology.ean8.enable = Boolean.parseBoolean(EAN8);
                    }
                    if (!EAN8Addon2.equals("")) {
                        // The add-on settings are integer options for each UPC/EAN symbology.
                        rd[0].mSymbology.ean8.addon2 = Integer.parseInt(EAN8Addon2);
                    }
                    if (!EAN8Addon5.equals("")) {
                        rd[0].mSymbology.ean8.addon5 = Integer.parseInt(EAN8Addon5);
                    }
                    if (!EAN8Trans.equals("")) {
                        rd[0].mSymbology.ean8.transmitCheckDigit = Boolean.parseBoolean(EAN8Trans);
                    }
                    if (!EAN8toEAN13.equals("")) {
                        rd[0].mSymbology.ean8.convertToEan13 = Boolean.parseBoolean(EAN8toEAN13);
                    }
                    if (!EAN13.equals("")) {
                        rd[0].mSymbology.ean13.enable = Boolean.parseBoolean(EAN13);
                    }
                    if (!BooklandEAN.equals("")) {
                        rd[0].mSymbology.ean13.convertToISBN = Boolean.parseBoolean(BooklandEAN);
                    }
                    if (!ISBNFormat.equals("")) {
                        rd[0].mSymbology.ean13.booklandISBNFormat = Integer.parseInt(ISBNFormat);
                    }
                    if (!EAN13Addon2.equals("")) {
                        rd[0].mSymbology.ean13.addon2 = Integer.parseInt(EAN13Addon2);
                    }
                    if (!EAN13Addon5.equals("")) {
                        rd[0].mSymbology.ean13.addon5 = Integer.parseInt(EAN13Addon5);
                    }
                    if (!EAN13Trans.equals("")) {
                        rd[0].mSymbology.ean13.transmitCheckDigit = Boolean.parseBoolean(EAN13Trans);
                    }
                    if (!ISSNEAN.equals("")) {
                        rd[0].mSymbology.ean13.convertToISSN = Boolean.parseBoolean(ISSNEAN);
                    }
                    if (!UPCA.equals("")) {
                        rd[0].mSymbology.upca.enable = Boolean.parseBoolean(UPCA);
                    }
                    if (!UPCAAddon2.equals("")) {
                        rd[0].mSymbology.upca.addon2 = Integer.parseInt(UPCAAddon2);
                    }
                    if (!UPCAAddon5.equals("")) {
                        rd[0].mSymbology.upca.addon5 = Integer.parseInt(UPCAAddon5);
                    }
                    if (!UPCAPreamble.equals("")) {
                        // The preamble setting is stored in transmitSystemNumber as an integer.
                        rd[0].mSymbology.upca.transmitSystemNumber = Integer.parseInt(UPCAPreamble);
                    }
                    if (!UPCATrans.equals("")) {
                        rd[0].mSymbology.upca.transmitCheckDigit = Boolean.parseBoolean(UPCATrans);
                    }
                    if (!UPCAtoEAN13.equals("")) {
                        rd[0].mSymbology.upca.convertToEan13 = Boolean.parseBoolean(UPCAtoEAN13);
                    }
                    if (!UPCE.equals("")) {
                        rd[0].mSymbology.upce.enable = Boolean.parseBoolean(UPCE);
                    }
                    if (!UPCEAddon2.equals("")) {
                        rd[0].mSymbology.upce.addon2 = Integer.parseInt(UPCEAddon2);
                    }
                    if (!UPCEAddon5.equals("")) {
                        rd[0].mSymbology.upce.addon5 = Integer.parseInt(UPCEAddon5);
                    }
                    if (!UPCEPreamble.equals("")) {
                        rd[0].mSymbology.upce.transmitSystemNumber = Integer.parseInt(UPCEPreamble);
                    }
                    if (!UPCEtoUPCA.equals("")) {
                        rd[0].mSymbology.upce.convertToUpcA = Boolean.parseBoolean(UPCEtoUPCA);
                    }
                    if (!UPCETrans.equals("")) {
                        rd[0].mSymbology.upce.transmitCheckDigit = Boolean.parseBoolean(UPCETrans);
                    }
                    if (!UPCE1.equals("")) {
                        rd[0].mSymbology.upce1.enable = Boolean.parseBoolean(UPCE1);
                    }
                    if (!UPCE1Addon2.equals("")) {
                        rd[0].mSymbology.upce1.addon2 = Integer.parseInt(UPCE1Addon2);
                    }
                    if (!UPCE1Addon5.equals("")) {
                        rd[0].mSymbology.upce1.addon5 = Integer.parseInt(UPCE1Addon5);
                    }
                    if (!UPCE1Preamble.equals("")) {
                        rd[0].mSymbology.upce1.transmitSystemNumber = Integer.parseInt(UPCE1Preamble);
                    }
                    if (!UPCE1toUPCA.equals("")) {
                        rd[0].mSymbology.upce1.convertToUpcA = Boolean.parseBoolean(UPCE1toUPCA);
                    }
                    if (!UPCE1Trans.equals("")) {
                        rd[0].mSymbology.upce1.transmitCheckDigit = Boolean.parseBoolean(UPCE1Trans);
                    }
                    if (!CouponCode.equals("")) {
                        rd[0].mSymbology.ucccoupon.enable = Boolean.parseBoolean(CouponCode);
                    }
                    if (!CouponReport.equals("")) {
                        rd[0].mSymbology.ucccoupon.couponReport = Integer.parseInt(CouponReport);
                    }
                    if (!Aztec.equals("")) {
                        rd[0].mSymbology.aztec.enable = Boolean.parseBoolean(Aztec);
                    }
                    if (!DataMatrix.equals("")) {
                        rd[0].mSymbology.datamatrix.enable = Boolean.parseBoolean(DataMatrix);
                    }
                    if (!DataMatrixImage.equals("")) {
                        rd[0].mSymbology.datamatrix.mirrorImage = Integer.parseInt(DataMatrixImage);
                    }
                    // The Data Matrix separator follows the hex rule with limits 41 and 11, so an
                    // empty value clears it.
                    if (SepChar.contains("0x")) {
                        if (SepChar.length() < 41) {
                            final String[] arrayST = SepChar.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.datamatrix.fieldSeparator = s2;
                        }
                    } else {
                        if (SepChar.length() < 11) {
                            rd[0].mSymbology.datamatrix.fieldSeparator = SepChar;
                        }
                    }
                    if (!EnAppIDSep.equals("")) {
                        rd[0].mSymbology.datamatrix.enableApplicationIdentifier = Boolean.parseBoolean(EnAppIDSep);
                    }
                    if (LeftSep.contains("0x")) {
                        // The Data Matrix AI marks take one hex byte or one plain character, like
                        // the GS1-128 marks.
                        if (LeftSep.length() < 5) {
                            final String[] arrayST = LeftSep.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.datamatrix.applicationIdentifierMark1 = s2;
                        }
                    } else {
                        if (LeftSep.length() < 2) {
                            rd[0].mSymbology.datamatrix.applicationIdentifierMark1 = LeftSep;
                        }
                    }
                    if (RightSep.contains("0x")) {
                        if (RightSep.length() < 5) {
                            final String[] arrayST = RightSep.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.datamatrix.applicationIdentifierMark2 = s2;
                        }
                    } else {
                        if (RightSep.length() < 2) {
                            rd[0].mSymbology.datamatrix.applicationIdentifierMark2 = RightSep;
                        }
                    }
                    if (!Rectangular.equals("")) {
                        rd[0].mSymbology.datamatrix.rectangular = Boolean.parseBoolean(Rectangular);
                    }
                    if (!Square.equals("")) {
                        rd[0].mSymbology.datamatrix.square = Boolean.parseBoolean(Square);
                    }
                    if (!MaxiCode.equals("")) {
                        rd[0].mSymbology.maxicode.enable = Boolean.parseBoolean(MaxiCode);
                    }
                    if (!MicroPDF417.equals("")) {
                        rd[0].mSymbology.micropdf417.enable = Boolean.parseBoolean(MicroPDF417);
                    }
                    if (!Code128Emulation.equals("")) {
                        // The Code 128 emulation flag belongs to the MicroPDF417 block.
                        rd[0].mSymbology.micropdf417.code128Emulation = Boolean.parseBoolean(Code128Emulation);
                    }
                    if (!MicroQR.equals("")) {
                        rd[0].mSymbology.microqr.enable  = Boolean.parseBoolean(MicroQR);
                    }
                    if (!PDF417.equals("")) {
                        rd[0].mSymbology.pdf417.enable = Boolean.parseBoolean(PDF417);
                    }
                    if (!QRCode.equals("")) {
                        rd[0].mSymbology.qrcode.enable = Boolean.parseBoolean(QRCode);
                    }
                    if (!MRZ.equals("")) {
                        rd[0].mSymbology.mrz.enable = Boolean.parseBoolean(MRZ);
                    }
                    if (!MRZMode.equals("")) {
                        rd[0].mSymbology.mrz.mode = Integer.parseInt(MRZMode);
                    }
                    if (!DotCode.equals("")) {
                        rd[0].mSymbology.dotcode.enable = Boolean.parseBoolean(DotCode);
                    }
                    if (!DotCodeImage.equals("")) {
                        rd[0].mSymbology.dotcode.mirrorImage = Integer.parseInt(DotCodeImage);
                    }
                    if (!DotCodeType.equals("")) {
                        rd[0].mSymbology.dotcode.inverseType = Integer.parseInt(DotCodeType);
                    }
                    if (!Prioritize.equals("")) {
                        // Prioritize is stored in the DotCode block.
                        rd[0].mSymbology.dotcode.prioritize = Boolean.parseBoolean(Prioritize);
                    }
                    // Description.json is written before BarcodeReader.json, so ret logs only the
                    // reader write.
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Description.json", des, Description.class);
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/BarcodeReader.json", rd, BarcodeReaderConfig.ReaderDefinition[].class);
                    Log.i("ADCmoduleService","ret = " + ret);
                    // The Set carries the same tag as the Get, so the client's reply ends the wait
                    // that closes this pass.
                    Intent RTASintent = new Intent("sw.programme.adcclient.SetSettingBarcodeReader");
                    RTASintent.putExtra("Finish_ID", "638868");
                    synchronized (mADCReaderConfigwaitFinishSemaphore){
                        getApplicationContext().sendBroadcast(RTASintent);
                        Log.i("ADCmoduleService","RTintent = " + RTASintent);
                        try {
                            Log.i("ADCmoduleService","mADCBReaderConfigwaitFinishSemaphore.wait()");
                            mADCReaderConfigwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    // Waits for a trigger, fetches the current enterprise settings, applies the stored values to
    // the JSON settings file and asks the client to apply it.
    private class ADCEnterpriseRunnable implements Runnable {
        @Override
        public void run() {
            // Enterprise_index records whether this pass sent a Get: 0 means edit and Set, 1 means
            // the pass was skipped.
            int Enterprise_index = 0;
            while (mRunADCEnterprise)
            {

                synchronized(mADCEnterpriseSemaphore)
                {
                    try
                    {
                        Log.i("ADCmoduleService", "mADCEnterpriseSemaphore.wait");
                        mADCEnterpriseSemaphore.wait();
                    }
                    catch (InterruptedException e) 
                    {
                        e.printStackTrace();
                    }
                    
                }
                
                synchronized(mADCSemaphore)
                {
                	Log.i("ADCmoduleService", "Enterprise_controls = "+Enterprise_controls);
                	// Read on every pass, just before the cold-chain test uses the character at
                	// index 12.
                	deviceID = SystemProperties.get("sys.device.id");
                	Log.i("ADCmoduleService", "deviceID = "+deviceID);
                    synchronized (mADCEnterprisewaitFinishSemaphore)
                    {
                        // With Enterprise_controls true, the Get is sent regardless of the
                        // cold-chain condition.
                        if(Enterprise_controls) {
                            Intent RTintent = new Intent("sw.programme.adcclient.GetSettingEnterpriseSetting");
                            RTintent.putExtra("Finish_ID", "638869");
                            getApplicationContext().sendBroadcast(RTintent);
                            Log.i("ADCmoduleService", "RTintent = "+RTintent);
                            Enterprise_index = 0;
                        }else if(ColdChain_controls && mDeviceModel.contains("95") && (deviceID.substring(12, 13).equals("1")) ) {
                            Intent RTintent = new Intent("sw.programme.adcclient.GetSettingEnterpriseSetting");
                            RTintent.putExtra("Finish_ID", "638869");
                            getApplicationContext().sendBroadcast(RTintent);
                            Log.i("ADCmoduleService", "RTintent = "+RTintent);
                            Enterprise_index = 0;
                        }else
                        {
                            Enterprise_index = 1;
                            Log.i("ADCmoduleService", "Enterprise_index = "+Enterprise_index);
                            // continue leaves both synchronized blocks, releasing their monitors,
                            // and returns to waiting for the next trigger with nothing sent.
                            continue;
                        }
                        try
                        {
                            Log.i("ADCmoduleService", "mADCEnterprisewaitFinishSemaphore.wait()");
                            mADCEnterprisewaitFinishSemaphore.wait();
                        } catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    switch (Enterprise_index)
                    {
                        case 0:
                            Enterprise en_tem =new Enterprise();
                            Enterprise.EnterpriseDefinition getdefinition =en_tem.new EnterpriseDefinition();
                            Log.i("ADCmoduleService", "mDeviceModel = "+mDeviceModel);
                            // The client exported this file before its reply ended the wait above.
                            Enterprise.EnterpriseDefinition definition = (Enterprise.EnterpriseDefinition) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/EnterpriseSettings.json" , Enterprise.EnterpriseDefinition.class);
                            // The enterprise values are applied only when their own flag is set,
                            // even when the pass was started by the cold-chain group.
                            if (Enterprise_controls)
                            {
                                if (!SpecialKeyEvent.equals(""))
                                    definition.SpecialKeyEvent = Boolean.parseBoolean(SpecialKeyEvent);
                                if (!BlueKey.equals(""))
                                    definition.Bluekey = Boolean.parseBoolean(BlueKey);
                                if (!ringtone.equals(""))
                                {
                                    try {
                                        // Non-numeric text stores a ringtone of 0.
                                        definition.Ringtone = Integer.parseInt(ringtone);
                                    }catch (Exception e) {
                                        definition.Ringtone = 0;
                                    }
                                }
                                if (!dozemode.equals(""))
                                    definition.DozeMode = Boolean.parseBoolean(dozemode);
                                if (!RDP.equals(""))
                                    definition.RDP = Boolean.parseBoolean(RDP);
                                if (!UHFEPC.equals(""))
                                    definition.ConvertAscii = Boolean.parseBoolean(UHFEPC);
                                if (!StatusBar.equals(""))
                                    definition.Statusbar = Boolean.parseBoolean(StatusBar);
                                if (!BatteryNotification.equals(""))
                                    definition.batNotify = Boolean.parseBoolean(BatteryNotification);
                                if (!nullKeyboard.equals(""))
                                    definition.showNullKeyboard = Boolean.parseBoolean(nullKeyboard);
                                // The keypad values need a client above 131200. A non-numeric
                                // timeout stores 5.
                                if (i_adcver > 131200) {
                                    if (!backlighttimeout.equals("")) {
                                        try {
                                            definition.KeyboardTimeout = Integer.parseInt(backlighttimeout);
                                        }catch (Exception e) {
                                            definition.KeyboardTimeout = 5;
                                        }
                                    }
                                    if (!backlightlevel.equals("")) {
                                        try {
                                            // The backlight is clamped to 0..255, and non-numeric
                                            // text stores 127.
                                            if (Integer.parseInt(backlightlevel) > 255) {
                                                definition.KeypadBacklight = 255;
                                            } else if (Integer.parseInt(backlightlevel) < 0) {
                                                definition.KeypadBacklight = 0;
                                            } else {
                                                definition.KeypadBacklight = Integer.parseInt(backlightlevel);
                                            }
                                        }catch (Exception e) {
                                            definition.KeypadBacklight = 127;
                                        }
                                    }
                                }
                                // The save mode and dimming need a client above 131400; a
                                // non-numeric dimming value stores 0.
                                if(i_adcver > 131400){
                                    if(!savemode.equals("")) {
                                        definition.saveMode = Boolean.parseBoolean(savemode);
                                    }
                                    if(!dimmingmode.equals("")) {
                                        try {
                                            definition.dimmingTimeout = Integer.parseInt(dimmingmode);
                                        } catch (Exception e) {
                                            definition.dimmingTimeout = 0;
                                        }
                                    }
                                }
                                // The alpha key needs a client above 131900 and is applied through
                                // parseBoolean.
                                if(i_adcver > 131900){
                                    if(!AlphaKey.equals(""))
                                        definition.alphakey = Boolean.parseBoolean(AlphaKey);
                                }
                                // The alpha timeout needs a client above 133000 and is copied as
                                // text.
                                if(i_adcver > 133000){
                                    if(!Alphatime.equals(""))
                                        definition.alphatime = Alphatime;
                                }
                            }
                            // The cold-chain edits use the same test that can start the pass, so
                            // they apply only on those devices.
                            if(ColdChain_controls && mDeviceModel.contains("95") && (deviceID.substring(12, 13).equals("1")))
                            {
                            	if (!Heater.equals("")) {
                                    // The heater flag is stored whatever its value; the mode
                                    // settings below apply only when the heater is on.
                                    definition.Options.Heater = Boolean.parseBoolean(Heater);

                                    if (Boolean.parseBoolean(Heater)) {
                                        if (!SwitchMode.equals("")) {
                                            try {
                                                // A non-numeric SwitchMode stores mode 1, but none
                                                // of the mode blocks below matches it.
                                                definition.Options.HeaterMode = Integer.parseInt(SwitchMode);
                                            }catch (Exception e) {
                                                definition.Options.HeaterMode = 1;
                                            }
                                            // Mode "1" is defrost: it stores preheat, defrost
                                            // sensitivity and the two defrost switches with their
                                            // durations.
                                            if (SwitchMode.equals("1")) {
                                                if (!PreHeat.equals(""))
                                                    definition.Options.Preheat = Boolean.parseBoolean(PreHeat);
                                                if (!DefrostSensitivity.equals(""))
                                                {
                                                    try {
                                                        definition.Options.DefrostSensitivity = Integer.parseInt(DefrostSensitivity);
                                                    }catch (Exception e) {
                                                        // Non-numeric text stores a defrost sensitivity of
                                                        // 1.
                                                        definition.Options.DefrostSensitivity = 1;
                                                    }
                                                }
                                                if (!ScanWindowDefrost.equals(""))
                                                    definition.Options.ScanWindowDefrost = Boolean.parseBoolean(ScanWindowDefrost);
                                                if (!SWDuration.equals("")) {
                                                    // Numbers are clamped to 1..10, so "0" gives 1 and
                                                    // "15" gives 10, and non-numeric text keeps the file
                                                    // value; DisDuration below follows the same rules.
                                                    try {
                                                        if (Integer.parseInt(SWDuration) < 1) {
                                                            definition.Options.D_Duration = 1;
                                                        } else if (Integer.parseInt(SWDuration) > 10) {
                                                            definition.Options.D_Duration = 10;
                                                        } else {
                                                            definition.Options.D_Duration = Integer.parseInt(SWDuration);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                if (!DisplayDefrost.equals(""))
                                                    definition.Options.LCMDefrost = Boolean.parseBoolean(DisplayDefrost);
                                                if (!DisDuration.equals("")) {
                                                    try {
                                                        if (Integer.parseInt(DisDuration) < 1) {
                                                            definition.Options.L_Duration = 1;
                                                        } else if (Integer.parseInt(DisDuration) > 10) {
                                                            definition.Options.L_Duration = 10;
                                                        } else {
                                                            definition.Options.L_Duration = Integer.parseInt(DisDuration);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                            }
                                            // Mode "2" stores the heater switches and the enable
                                            // and disable temperatures.
                                            if (SwitchMode.equals("2")) {

                                                if (!DisplayHeater.equals(""))
                                                    definition.Options.F_LCM = Boolean.parseBoolean(DisplayHeater);
                                                if (!ScanWindowHeater.equals(""))
                                                    definition.Options.F_ScanWindowHeater = Boolean.parseBoolean(ScanWindowHeater);
                                                // Both temperatures must be non-empty and enable
                                                // must be below disable before clamping, or both
                                                // keep their file values. Each is then clamped to
                                                // 0..30, so 31 and 35 both become 30. Non-numeric
                                                // text also keeps both file values.
                                                try {
                                                    if (!DisplayHeaterEnTem.equals("") && !DisplayHeaterDisTem.equals("")
                                                            && Integer.parseInt(DisplayHeaterEnTem) < Integer.parseInt(DisplayHeaterDisTem)) {
                                                        if (Integer.parseInt(DisplayHeaterEnTem) < 0) {
                                                            definition.Options.T_en_LCMHeater = 0;
                                                        } else if (Integer.parseInt(DisplayHeaterEnTem) > 30) {
                                                            definition.Options.T_en_LCMHeater = 30;
                                                        } else
                                                            definition.Options.T_en_LCMHeater = Integer.parseInt(DisplayHeaterEnTem);
                                                        if (Integer.parseInt(DisplayHeaterDisTem) < 0) {
                                                            definition.Options.T_dis_LCMHeater = 0;
                                                        } else if (Integer.parseInt(DisplayHeaterDisTem) > 30) {
                                                            definition.Options.T_dis_LCMHeater = 30;
                                                        } else
                                                            definition.Options.T_dis_LCMHeater = Integer.parseInt(DisplayHeaterDisTem);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    if (!ScanWindowHeaterEnTem.equals("") && !ScanWindowHeaterDisTem.equals("") &&
                                                            Integer.parseInt(ScanWindowHeaterEnTem) < Integer.parseInt(ScanWindowHeaterDisTem)) {
                                                        if (Integer.parseInt(ScanWindowHeaterEnTem) < 0) {
                                                            definition.Options.T_en_ScanWindowHeater = 0;
                                                        } else if (Integer.parseInt(ScanWindowHeaterEnTem) > 30) {
                                                            definition.Options.T_en_ScanWindowHeater = 30;
                                                        } else
                                                            definition.Options.T_en_ScanWindowHeater = Integer.parseInt(ScanWindowHeaterEnTem);
                                                        if (Integer.parseInt(ScanWindowHeaterDisTem) < 0) {
                                                            definition.Options.T_dis_ScanWindowHeater = 0;
                                                        } else if (Integer.parseInt(ScanWindowHeaterDisTem) > 30) {
                                                            definition.Options.T_dis_ScanWindowHeater = 30;
                                                        } else
                                                            definition.Options.T_dis_ScanWindowHeater = Integer.parseInt(ScanWindowHeaterDisTem);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Mode "0" is manual: each heater is switched directly
                                            // on or off.
                                            if (SwitchMode.equals("0")) {
                                                if (!ManualDisplay.equals(""))
                                                    definition.Options.LCMHeater = Boolean.parseBoolean(ManualDisplay);
                                                if (!ManualScanWindow.equals(""))
                                                    definition.Options.ScanWindowHeater = Boolean.parseBoolean(ManualScanWindow);
                                            }
                                        }
                                    }
                                }
                            }
                            // The whole enterprise file is written back, including the values this
                            // pass did not touch.
                            ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/EnterpriseSettings.json", definition, Enterprise.EnterpriseDefinition.class);
                            Log.i("ADCmoduleService", "ret = "+ret);
                            // The Set carries the Enterprise tag, and its reply ends the wait
                            // below.
                            Intent RTintent0 = new Intent("sw.programme.adcclient.SetSettingEnterpriseSetting");
                            RTintent0.putExtra("Finish_ID", "638869");
                            synchronized (mADCEnterprisewaitFinishSemaphore)
                            {
                                getApplicationContext().sendBroadcast(RTintent0);
                                Log.i("ADCmoduleService", "RTintent = "+RTintent0);
                                try
                                {
                                    Log.i("ADCmoduleService", "mADCEnterprisewaitFinishSemaphore.wait()");
                                    mADCEnterprisewaitFinishSemaphore.wait();
                                } catch (InterruptedException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // Only index 1, the skipped pass, reaches this case, and that case has
                        // already gone back to waiting through continue.
                        default:
                            break;
                    }
  
                }
            }
        }
    }

    private class ADCSIPRunnable implements Runnable {
        @Override
        public void run() {

            // One pass exports SIP.json, edits it and asks the client to apply it.
            while (mRunADCSIP) {

                // Waiting for signal.
                synchronized(mADCSIPSemaphore) {
                    try {
                        Log.i("ADCmoduleService", "mADCSIPSemaphore.wait");

                        mADCSIPSemaphore.wait();
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } // END synchronized(mADCSIPSemaphore)

                // do work.
                synchronized(mADCSemaphore){

                    //Send intent to the adc client.
                    String Finish_ID = "638870";
                    // The SIP tag routes replies here; a SUCCESS reply may also broadcast the SIP
                    // action before this wait ends.
                    Intent RTintent = new Intent("sw.programme.adcclient.GetSettingSipController");
                    //request
                    RTintent.putExtra("Finish_ID",Finish_ID);
                    synchronized (mADCSIPwaitFinishSemaphore) {
                        getApplicationContext().sendBroadcast(RTintent);
                        Log.i("ADCmoduleService", "RTintent = "+ RTintent);

                        try {
                            Log.i("ADCmoduleService", "mADCSIPwaitFinishSemaphore.wait()");
                            mADCSIPwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }// END synchronized(mADCSIPwaitFinishSemaphore)
                    // The client exported this file before its reply ended the wait.
                    SIP Deserialize_SIP = new SIP();
                    Deserialize_SIP = (SIP) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/SIP.json" ,SIP.class);

                    // Enable, AutoStart and Force go through parseBoolean and are applied only
                    // when non-empty.
                    if(!(EnableSIP.equals("")))
                        Deserialize_SIP.Enable = Boolean.parseBoolean(EnableSIP);

                    if(!(sipsize.equals("")))
                    {
                        try {
                            Deserialize_SIP.Size = Integer.parseInt(sipsize);
                        }catch (Exception e) {
                            Deserialize_SIP.Size = 1; // fall back to size 1 on a non-integer value
                        }
                    }

                    if(!(sipauto.equals("")))
                        Deserialize_SIP.AutoStart = Boolean.parseBoolean(sipauto);

                    if(!(sipforce.equals("")))
                        Deserialize_SIP.Force = Boolean.parseBoolean(sipforce);

                    //From Android T on, the Google voice keyboard is set by its package name.

                    if(!(Keyboard1.equals(""))) {
                        // Any keyboard that is not a voice-input entry is kept only if it equals
                        // an installed "package/service" entry exactly; otherwise the exported
                        // keyboard stays.
                        if(!Keyboard1.contains("googlequicksearchbox"))
                        {   //accept the keyboard only if it is one of the available input methods.
                            for (int i = 0; i < arr_sip.length; i++) {
                                Log.i("ADCmoduleService", "arr_sip " + i + " = " + arr_sip[i]);
                                // The comparison is exact, so "com.x/.Ime" does not match
                                // "com.x/com.x.Ime".
                                if(Keyboard1.equals(arr_sip[i])) {
                                    Deserialize_SIP.Keyboard1 = Keyboard1;
                                    break;
                                }
                            }
                        } else {  //if google voice search is applied
                            // Below Android 13 a voice-input entry is checked against the list
                            // like any other keyboard.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                for (int i = 0; i < arr_sip.length; i++) {
                                    Log.i("ADCmoduleService", "arr_sip " + i + " = " + arr_sip[i]);
                                    if(Keyboard1.equals(arr_sip[i])) {
                                        Deserialize_SIP.Keyboard1 = Keyboard1;
                                        break;
                                    }
                                }
                            } else {
                                //Since Android T, the special package replaces the listed entry.
                                Deserialize_SIP.Keyboard1 = "com.google.android.tts/com.google.android.apps.speech.tts.googletts.settings.asr.voiceime.VoiceInputMethodService";
                            }

                        }
                    }

                    // Keyboard2 follows the same rules as Keyboard1 and is applied independently
                    // of it.
                    if(!(Keyboard2.equals(""))) {
                        if(!Keyboard2.contains("googlequicksearchbox"))
                        {   //accept the keyboard only if it is one of the available input methods.
                            for (int i = 0; i < arr_sip.length; i++) {
                                Log.i("ADCmoduleService", "arr_sip " + i + " = " + arr_sip[i]);
                                if(Keyboard2.equals(arr_sip[i])) {
                                    Deserialize_SIP.Keyboard2 = Keyboard2;
                                    break;
                                }
                            }
                        } else { //if google voice search is applied
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                for (int i = 0; i < arr_sip.length; i++) {
                                    Log.i("ADCmoduleService", "arr_sip " + i + " = " + arr_sip[i]);
                                    if(Keyboard2.equals(arr_sip[i])) {
                                        Deserialize_SIP.Keyboard2 = Keyboard2;
                                        break;
                                    }
                                }
                            } else {
                                //Since Android T, the special package replaces the listed entry.
                                Deserialize_SIP.Keyboard2 = "com.google.android.tts/com.google.android.apps.speech.tts.googletts.settings.asr.voiceime.VoiceInputMethodService";
                            }

                        }
                    }
                    // The edited file replaces SIP.json before the Set is sent.
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/SIP.json" ,Deserialize_SIP ,SIP.class);
                    Log.i("ADCmoduleService", "ret = "+ ret);

                    // send message to application.
                    Finish_ID = "638870";
                    // A new Intent with the same tag, so the reply to the Set ends the second
                    // wait.
                    RTintent = new Intent("sw.programme.adcclient.SetSettingSipController");
                    //request
                    RTintent.putExtra("Finish_ID",Finish_ID);
                    synchronized (mADCSIPwaitFinishSemaphore) {
                        getApplicationContext().sendBroadcast(RTintent);
                        Log.i("ADCmoduleService", "RTintent = "+ RTintent);

                        try {
                            Log.i("ADCmoduleService", "mADCSIPwaitFinishSemaphore.wait()");
                            mADCSIPwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }// END synchronized(mADCSIPwaitFinishSemaphore)

                }// END synchronized(mADCSemaphore)
            }// END while (mRunADCSIP)
        } // END public void run()
    } // end private class ADCSIPRunnable implements Runnable

    private class ADCSTRunnable implements Runnable {
        @Override
        public void run() {

            // One pass exports SoftwareTrigger.json, applies the three values and asks the client
            // to apply it.
            while (mRunADCST) {

                // Waiting for signal.
                synchronized(mADCSTSemaphore) {
                    try {
                        Log.i("ADCmoduleService", "mADCSTSemaphore.wait");

                        mADCSTSemaphore.wait();
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } // END synchronized(mADCSTSemaphore)

                // do work.
                synchronized(mADCSemaphore){

                    //Send intent to the adc client.
                    String Finish_ID = "638872";
                    // The software trigger tag routes both replies of the pass to
                    // mADCSTwaitFinishSemaphore.
                    Intent RTintent = new Intent("sw.programme.adcclient.GetSettingSoftwareTrigger");
                    //request
                    RTintent.putExtra("Finish_ID",Finish_ID);
                    synchronized (mADCSTwaitFinishSemaphore) {
                        getApplicationContext().sendBroadcast(RTintent);
                        Log.i("ADCmoduleService", "RTintent = "+ RTintent);

                        try {
                            Log.i("ADCmoduleService", "mADCSTwaitFinishSemaphore.wait()");
                            mADCSTwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }// END synchronized(mADCSTwaitFinishSemaphore)
                    // The client exported this file before its reply woke the thread.
                    SoftwareTrigger Deserialize_ST = new SoftwareTrigger();
                    Deserialize_ST = (SoftwareTrigger) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/SoftwareTrigger.json" ,SoftwareTrigger.class);

                    // Enable and AutoStart go through parseBoolean and are applied only when
                    // non-empty.
                    if(!(EnableST.equals("")))
                        Deserialize_ST.Enable = Boolean.parseBoolean(EnableST);
                    if(!(stauto.equals("")))
                        Deserialize_ST.AutoStart = Boolean.parseBoolean(stauto);

                    // As for the SIP size, a non-integer value falls back to size 1.
                    if(!(stsize.equals("")))
                    {
                        try {
                            Deserialize_ST.Size = Integer.parseInt(stsize);
                        }catch (Exception e) {
                            Deserialize_ST.Size = 1;
                        }
                    }

                    // Written back whole before the Set request.
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/SoftwareTrigger.json" ,Deserialize_ST ,SoftwareTrigger.class);
                    Log.i("ADCmoduleService", "ret = "+ ret);

                    // send message to application.
                    Finish_ID = "638872";
                    // The same tag again, so the reply to this Set ends the final wait.
                    RTintent = new Intent("sw.programme.adcclient.SetSettingSoftwareTrigger");
                    //request
                    RTintent.putExtra("Finish_ID",Finish_ID);
                    synchronized (mADCSTwaitFinishSemaphore) {
                        getApplicationContext().sendBroadcast(RTintent);
                        Log.i("ADCmoduleService", "RTintent = "+ RTintent);

                        try {
                            Log.i("ADCmoduleService", "mADCSTwaitFinishSemaphore.wait()");
                            mADCSTwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }// END synchronized(mADCSTwaitFinishSemaphore)

                }// END synchronized(mADCSemaphore)
            }// END while (mRunADCST)
        } // END public void run()
    } // end private class ADCSTRunnable implements Runnable

    private class ADCOthersRunnable implements Runnable {
        @Override
        public void run() {

            // One pass updates EmergencyAlerts.json from the stored values and sends one Set;
            // there is no export request.
            while (mRunADCOthers) {

                // Waiting for signal.
                synchronized(mADCOthersSemaphore) {
                    try {
                        Log.i("ADCmoduleService", "mADCOthersSemaphore.wait");

                        mADCOthersSemaphore.wait();
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } // END synchronized(mADCOthersSemaphore)

                // do work.
                synchronized(mADCSemaphore){

                    // A new Emergency holds the defaults used when no file exists yet.
                    Emergency Deserialize_Emergency = new Emergency();
                    // The values stored by the last pass are kept where an override is empty.
                    if (new File(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/EmergencyAlerts.json").exists())
                        Deserialize_Emergency = (Emergency) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/EmergencyAlerts.json" ,Emergency.class);
                    // The loaded or default values are written once before any edit, so the file
                    // exists even if an edit below throws.
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/EmergencyAlerts.json" ,Deserialize_Emergency ,Emergency.class);

                    // The exact "true" (case ignored) turns amber alerts on; any other non-empty
                    // text turns them off.
                    if(!(Amber.equals("")))
                        Deserialize_Emergency.amber_alert = Boolean.parseBoolean(Amber);

                    // Severe is only honoured when Extreme is true. For example, Extreme "true"
                    // with Severe "false" gives extreme on and severe off, while Extreme "false"
                    // turns both off whatever Severe holds. An empty Extreme leaves both
                    // untouched, even if Severe is set, and an empty Severe keeps its value.
                    if(!(Extreme.equals("")))
                    {
                        if(Boolean.parseBoolean(Extreme))
                        {
                            Deserialize_Emergency.extreme_threat = Boolean.parseBoolean(Extreme);
                            if(!(Severe.equals("")))
                                Deserialize_Emergency.severe_threat = Boolean.parseBoolean(Severe);
                        }
                        else
                        {
                            Deserialize_Emergency.extreme_threat = Deserialize_Emergency.severe_threat = Boolean.parseBoolean(Extreme);
                        }
                    }

                    // Written again with the edits, replacing the earlier write.
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/EmergencyAlerts.json" ,Deserialize_Emergency ,Emergency.class);
                    Log.i("ADCmoduleService", "ret = "+ ret);

                    //Send intent to the adc client.
                    String Finish_ID = "638871";
                    // The Others tag routes the reply to mADCOtherswaitFinishSemaphore, which ends
                    // the single wait of the pass.
                    Intent RTintent = new Intent("sw.programme.adcclient.SetEmergencyAlerts");
                    //request
                    RTintent.putExtra("Finish_ID",Finish_ID);
                    synchronized (mADCOtherswaitFinishSemaphore) {
                        getApplicationContext().sendBroadcast(RTintent);
                        Log.i("ADCmoduleService", "RTintent = "+ RTintent);

                        try {
                            Log.i("ADCmoduleService", "mADCOtherswaitFinishSemaphore.wait()");
                            mADCOtherswaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }// END synchronized(mADCOtherswaitFinishSemaphore)
                }// END synchronized(mADCSemaphore)
            }// END while (mRunADCOthers)
        } // END public void run()
    } // end private class ADCOthersRunnable implements Runnable
}
