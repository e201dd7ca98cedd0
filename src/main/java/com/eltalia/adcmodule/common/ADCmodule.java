package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.IntentFilter;
import android.os.Environment;
import com.eltalia.adcmodule.common.type.DeviceModel;

/*
 * ADC configuration service. Holds the broadcast action and command string constants,
 * the settings values, and the per-feature worker threads with their runnables,
 * semaphores and run flags.
 */
public class ADCmodule extends Service {

    private static final String TAG = "ADCmoduleService";

    /**
     * Intent actions are matched as exact strings. Changing any of these values stops this service
     * from matching broadcasts sent by code that still uses the old value, so treat them as a
     * fixed contract.
     */
    public static final String ADC_Settings    = "sw.programme.adcmodule.Settings";
    public static final String ADC_SendIntent    = "sw.programme.adcmodule.SendIntent";
    public static final String ADC_SoftwareTrigger    = "sw.programme.adcmodule.SoftwareTrigger";
    public static final String ADC_OtherSettings    = "sw.programme.adcmodule.OtherSettings";
    public static final String ADC_EnterpriseSettings    = "sw.programme.adcmodule.EnterpriseSettings";
    public static final String ADC_SIP    = "sw.programme.adcmodule.SIP";
    public static final String ADC_ReaderConfig    = "sw.programme.adcmodule.ReaderConfig";
    public static final String ADC_SystemDisplays    = "sw.programme.adcmodule.SystemDisplays";
    public static final String ADC_ButtonAssignment  = "sw.programme.adcmodule.ButtonAssignment";
    public static final String ADC_WiFiAdvanced   = "sw.programme.adcmodule.WiFiAdvanced";
    public static final String ADC_Zip = "sw.programme.adcmodule.Zip";
    public static final String ADC_Zip_FINISH  = "sw.programme.adcmodule.ZipFinish";
    public static final String ADC_OTA_FINISH  = "sw.programme.adcmodule.OTAFinish";

    public static final String ADC_Cellular  = "sw.programme.adcmodule.Cellular";

    /**
     * These three actions use the "intent.oemconfig." namespace rather than
     * "sw.programme.adcmodule.". A filter built only from the module prefix would miss them.
     */
    public static final String ADC_OEM_DTCHANGE = "intent.oemconfig.DT.Change";
    public static final String ADC_OEM_OTA = "intent.oemconfig.OTA.TRUE";
    public static final String ADC_OEM_WPCHANGE = "intent.oemconfig.WP.Change";

    /**
     * Most client commands come as GET/SET pairs for the same feature. A new feature needs both
     * constants, kept with matching suffixes.
     */
    public static final String ADC_CMD_GETWiFi = "sw.programme.adcclient.GetSettingWiFi";
    public static final String ADC_CMD_SETWiFi = "sw.programme.adcclient.SetSettingWiFi";

    public static final String ADC_CMD_GETWirelessManager = "sw.programme.adcclient.GetSettingWirelessManager";
    public static final String ADC_CMD_SETWirelessManager = "sw.programme.adcclient.SetSettingWirelessManager";

    public static final String ADC_CMD_GETCustomization = "sw.programme.adcclient.GetSettingCustomization";
    public static final String ADC_CMD_SETCustomization = "sw.programme.adcclient.SetSettingCustomization";

    public static final String ADC_CMD_GETButtonAssignment = "sw.programme.adcclient.GetSettingButtonAssignment";
    public static final String ADC_CMD_SETButtonAssignment = "sw.programme.adcclient.SetSettingButtonAssignment";

    public static final String ADC_CMD_GETEnterpriseSetting = "sw.programme.adcclient.GetSettingEnterpriseSetting";
    public static final String ADC_CMD_SETEnterpriseSetting = "sw.programme.adcclient.SetSettingEnterpriseSetting";

    public static final String ADC_CMD_GETBarcodeReader = "sw.programme.adcclient.GetSettingBarcodeReader";
    public static final String ADC_CMD_SETBarcodeReader = "sw.programme.adcclient.SetSettingBarcodeReader";

    public static final String ADC_CMD_GETSIP = "sw.programme.adcclient.GetSettingSipController";
    public static final String ADC_CMD_SETSIP = "sw.programme.adcclient.SetSettingSipController";

    public static final String ADC_CMD_GETST = "sw.programme.adcclient.GetSettingSoftwareTrigger";
    public static final String ADC_CMD_SETST = "sw.programme.adcclient.SetSettingSoftwareTrigger";

    /**
     * SETALL, FINISH and DeployFromZip have no GET counterpart. They are single commands rather
     * than read/write pairs.
     */
    public static final String ADC_CMD_SETALL = "sw.programme.adcclient.SetSettingAll";
    public static final String ADC_CMD_FINISH = "sw.programme.adcclient.ADCClient_FINISH";
    public static final String DeployFromZip = "sw.programme.adcclient.DeployFromZip";

    /**
     * This value breaks the "GetSetting" prefix pattern that its neighbours follow. Match it as
     * the literal string and never build it from a prefix plus a feature name.
     */
    public static final String ADC_CMD_GETSystem = "sw.programme.adcclient.SystemGettings";
    public static final String ADC_CMD_SETSystem = "sw.programme.adcclient.SystemSettings";

    /**
     * Cellular data and emergency alerts only have a SET command here, so there is no client
     * command to read them back.
     */
    public static final String ADC_CMD_SetCellularData = "sw.programme.adcclient.SetSettingCellularData";

    public static final String ADC_CMD_SETEmergency = "sw.programme.adcclient.SetEmergencyAlerts";

    String zip_path;
    String adcver;
    int i_adcver;
    int ota_code;

    String pkgname;
    String classname;
    String cmd;
    String deviceID;
    private DeviceModel deviceModel;

    String prop_boot;


    /**
     * The filter is not created here. It stays null until assigned, so it cannot be passed to a
     * register call before then.
     */
    private IntentFilter ADCmoduleFilter;
    String mDeviceModel;
    String mDeviceVersion;




    String versionName_adc;
    String versionName;
    int iLength;
    boolean ret;

    String[] className;
    String[] packageName;
    /**
     * Each settings value is held as a String, including numeric and on/off options. Callers
     * convert them themselves, and every one is null until assigned.
     */
    String AimTimeout;

    String CCAB;
    String CCC;
    String UPCA;
    String UPCE;
    String UPCE1;
    String EAN13;
    String EAN8;
    String QRCode;
    String PDF417;
    String BooklandEAN ;

    String DataMatrix;
    String ISBT128;
    String DisplayLength;
    String Prefix;
    String Suffix;
    String Redundancy;
    String ControlChar;
    String SepChar;
    String FieldDel;
    String BarcodeChar;

    String CodabarL1;
    String CodabarL2;
    String RightSep;
    String NetherlandsKIXCode;
    String LelSecurity;

    String StartActivity;

    /**
     * Both paths are resolved once, when the service instance is constructed. If the external
     * storage root changes later, these fields keep the old path until a new instance is created.
     */
    private String updatefile = Environment.getExternalStorageDirectory().getPath()+"/OEMConfig/URL";

    private String description = Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/Description.json";

    String user;
    String psw;

    String WLAN;
    String DHCP;
    String fasttrans;
    String copyonly;
    String dimmingmode;
    String savemode;
    String backlightlevel;
    String backlighttimeout;
    String alarmVol;
    String notifyVol;
    String mediaVol;
    String ringtone;
    String notification;
    String mute;
    String lock;
    String quickcam;
    String wakeup;
    String batMode;
    String batSensor;
    String batPercent;
    String sipsize;
    String sipapply;
    String sipauto;
    String sipforce;

    String virtualkey;
    String apn;
    String channel;
    String channel2;
    String DisDuration;


    String sim1;
    String sim2;
    /**
     * These flags start false, and full_sip starts empty rather than null. arr_sip starts as a
     * zero-length array, so a loop over it before it is filled runs zero times instead of
     * throwing.
     */
    boolean wp_change=false;
    boolean do_ota=false;
    boolean dt_change=false;
    String full_sip="";
    /**
     * Unlike arr_sip, the other array fields in this class (className, packageName, loadLabel and
     * the A_ arrays) start as null. Code that reads them before assignment must check for null.
     */
    String[] arr_sip=new String[]{};
    boolean system_controls;
    boolean updates_controls;
    boolean ColdChain_controls;
    boolean Enterprise_controls;

    String FrequencyBand;
    String ManualScanWindow;
    String ManualDisplay;
    String nullKeyboard;
    String bluetooth;
    String nfc;
    String PhoneRingtone;
    String NotificationSound;
    String Vibrate;
    String Beep;
    String AlarmSound;
    String BackgroundScanInterval;
    String NetworkNotification;
    String BatteryNotification;
    String dozemode;
    String AutoRotate;
    String AdaptiveBrightness;
    String BrightnessLevel;
    String HourFormat;
    String StatusBar;
    String CaptivePortal;
    String RoamingTrigger;
    String RoamingDelta;
    String RoamingTrigger_rs35;
    String RoamingDelta_rs35;
    String RoamingEnable;
    String b_wifiTimeout;
    String wifiTimeout;



    String SpecialKeyEvent;
    String TimeoutInputMethod;
    String SpellCheckerEnable;
    String FontDensity;
    String WorkProfile;
    String OTA;
    String Sleep;


    String IpReachability;
    String PicklistMode;
    String KeyEventDelay;
    String KeyEventOpti;

    String Extreme;
    String Severe;
    String InverseType;

    String AimPowerLevel;
    String IllumPowerLevel;
    String DecodeMode;
    String DecAimPattern;
    String DecIllum;
    String DecTimeout;
    String FullReadMode;
    String AutoEnter;
    String AutoEnterChar;


    String BeepTimeout;

    String AlphaKey;
    String BlueKey;
    String SwitchMode;



    String BarcodeToRead;
    String EnableST;
    String SWDuration;
    String stauto;
    String EnableSIP;

    String ConvtoCode32;
    String Prioritize;
    String ScaMnode;
    String KeyboardEmul;
    String Keyboard1;
    String Keyboard2;
    String CountryCode;
    String ISSNEAN;
    String Entry;
    String TriopticCode39;
    String MSIAlgorithm;
    String ConvtoUPCEAN;
    String CouponCode;
    String stsize;

    String[] loadLabel;
    String[] A_UserKeyID;
    String[] A_KeyID;
    String[] A_S_lable;
    String[] A_S_pkg;
    String[] A_S_cls;
    String[] A_B_intent;
    String[] A_Behavior;
    String[] A_wakeup;
    String[] A_Mapkeycode;

    String A_Redundancy;
    String B_intent;
    String S_lable;
    String S_pkg;
    String S_cls;


    String TimeZoneId;
    String IntentAction;
    String IntentDecode;
    String EnAppIDSep;
    String HanxinType;
    String CouponReport;
    String LocaleID;

     String Mapkeycode;

     String KeyID;
     String UserKeyID;
     String Behavior;



     String  KeyEventOptiMode;
     String   Hanxin;
     String   EnableLED;
     String   DefrostSensitivity;




     String  EAN13Trans;
     String   EAN8Trans;

     String UPCATrans;

     String UPCETrans;
     String UPCE1Trans;

     String EAN8toEAN13;
     String UPCEtoUPCA;
     String UPCE1toUPCA;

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
    String UPCMode;
    String ReducedQuietZone;
    String quietzoneLevel;

    String Code39;
    String Code39L1;
    String Code39L2;
    String ClearPreData;
    String TLC39;
    String Code39Trans;
    String Code39Verify;
    String Code39Security;
    String Code32Prefix;
    String FullASCII;

    String Codabar;
    String TransAIMCode;
    String CodabarNOTIS;
    String CodabarVer;
    String CodabarSecurity;
    String CodabarTrans;

    String Interleaved25;
    String LeftSep;

    String Interleaved25L1;
    String Interleaved25L2;
    String Interleaved25Trans;
    String Interleaved25Ver;
    String Interleaved25Security;

    String ISBNFormat;
    String RDP;

    String Code93;
    String Code93L1;
    String Code93L2;
    String Code11;
    String Code11Trans;
    String Code11L1;
    String Code11L2;
    String Code11Digit;

    String Code128;
    String Code128L1;
    String Code128L2;
    String MSI;
    String MSIL1;
    String MSIL2;
    String MSIVer;
    String MSITrans;

    String GS1128Left;
    String GS1128Right;
    String GS1SepChar;
    String GS1Expanded;
    String GS114security;
    String GS1Limitedsecurity;
    String GS1Bar14;
    String GS1128;
    String GS1128ID;
    String GS1128Mode;
    String GS1128SepChar;
    String Code128Emulation;
    String Code128Security;

    String Discrete25;
    String Discrete25L1;
    String Discrete25L2;
    String Matrix25;
    String Matrix25L1;
    String Matrix25L2;
    String Matrix25Ver;
    String Matrix25Trans;
    String Matrix25Red;

    String P_UPUFICS;
    String P_Australian;
    String P_Japan;
    String P_UStrans;
    String P_USPS;
    String P_UKtrans;
    String P_UK;
    String P_US;
    String USPlanet;



    String CLSIEditing;

    String DataMatrixImage;
    String Rectangular;



    String ISBT128Red;
    String Concatenation;
    String DisplayType;
    String Amber;
    String Square;

    String InterCharGap;



    String NTPServer;

    String PreHeat;
    String Heater;

    String Alphatime;

    String  DotCode;
    String DotCodeImage;
    String DotCodeType;

    String  Aztec;
    String MaxiCode;
    String  Chinese25;
    String Chinese25L1;
    String  Chinese25L2;
    String  MicroPDF417;
    String MicroQR;
    String MRZ;
    String MRZMode;
    String UHFEPC;

    String  Korean3of5;
    String Interleaved25EAN13;

    String DisplaySize;
    String DisplayMode;

    String       DisplayHeater;
    String       DisplayDefrost;
    String       DisplayHeaterEnTem;
    String       DisplayHeaterDisTem;
    String       ScanWindowHeater;
    /**
     * This declaration covers three String fields at once: ScanWindowHeaterDisTem,
     * ScanWindowHeaterEnTem and ScanWindowDefrost.
     */
    String       ScanWindowHeaterDisTem,
            ScanWindowHeaterEnTem,
            ScanWindowDefrost;


    /**
     * Each runnable field is private and not initialised here, so it stays null until assigned
     * within this class.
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

    /**
     * Each feature worker has the same four members: a monitor object, a second "waitFinish"
     * monitor, a thread and a run flag. A new feature should follow the same shape.
     */
    Object mADCWifiSemaphore = new Object();
    Object mADCWifiwaitFinishSemaphore = new Object();
    /**
     * The thread fields start null, and the run flags start false, so no worker exists until one
     * is created and assigned.
     */
    private Thread mADCWifiThread = null;
    private boolean mRunADCWifi = false;

    Object mADCWiFiAdvancedSemaphore = new Object();
    Object mADCWiFiAdvancedwaitFinishSemaphore = new Object();
    private Thread mADCWiFiAdvancedThread = null;
    private boolean mRunADCWiFiAdvanced = false;

    Object mADCCellularSemaphore = new Object();
    Object mADCCellularwaitFinishSemaphore = new Object();
    private Thread mADCCellularThread = null;
    private boolean mRunADCCellular = false;

    Object mADCSystemSemaphore = new Object();
    Object mADCSystemwaitFinishSemaphore = new Object();
    private Thread mADCSystemThread = null;
    private boolean mRunADCSystem = false;

    /**
     * The ZIP group does not follow the per-feature pattern. It has mADCSemaphore and
     * mADCZIPSemaphore and no "waitFinish" monitor, so code written against the other groups
     * cannot be copied to it unchanged.
     */
    Object mADCSemaphore = new Object();
    Object mADCZIPSemaphore = new Object();
    private Thread mADCZIPThread = null;
    private boolean mRunADCZIP = false;

    Object mADCButtonAssignmentSemaphore  = new Object();
    Object mADCButtonAssignmentwaitFinishSemaphore  = new Object();
    private Thread mADCButtonAssignmentThread = null;
    private boolean mRunADCButtonAssignment = false;

    Object mADCSendIntentSemaphore  = new Object();
    Object mADCSendIntentwaitFinishSemaphore  = new Object();
    private Thread mADCSendIntentThread = null;
    private boolean mRunADCSendIntent = false;

    Object mADCReaderConfigSemaphore  = new Object();
    Object mADCReaderConfigwaitFinishSemaphore  = new Object();
    private Thread mADCReaderConfigThread = null;
    private boolean mRunADCReaderConfig = false;

    Object mADCEnterpriseSemaphore = new Object();
    Object mADCEnterprisewaitFinishSemaphore= new Object();
    private Thread mADCEnterpriseThread = null;
    private boolean mRunADCEnterprise = false;

    Object mADCSIPSemaphore  = new Object();
    Object mADCSIPwaitFinishSemaphore = new Object();
    private Thread mADCSIPThread = null;
    private boolean mRunADCSIP = false;

    Object mADCSTSemaphore  = new Object();
    Object mADCSTwaitFinishSemaphore=new Object();
    private Thread mADCSTThread = null;
    private boolean mRunADCST = false;

    Object mADCOthersSemaphore= new Object();
    Object mADCOtherswaitFinishSemaphore  = new Object() ;
    private Thread mADCOthersThread = null;
    private boolean mRunADCOthers = false;

}
