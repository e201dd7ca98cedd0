/*
 * Device description record: project and device names, reader and keypad type codes, OS and
 * storage paths, update switches, one boolean per configurable feature, per-feature version
 * strings and the client version. The constructor sets each update and feature flag false,
 * ReaderID and KeypadType to 1, WiFiType to 3 and ClientVersion to "1.1.21".
 */
package com.eltalia.adcmodule.common.adcmodule;

public class Description {
    public String  ProjectName;
    public String  DeviceName;
    public int     ReaderID;
    public int     KeypadType;
    public boolean IsExistRFID;
    public String  DeviceVer;
    public int     DeviceOSType;
    public String OSPath;
    public String PartitionPath;
    public String SDCardPath;
    public String SplashPath;
    public boolean UpdateFromSD;
    public boolean UpdateOS;
    public boolean UpdatePartition;
    public boolean UpdateSplash;
    public boolean UpdateConfiguration;
    public boolean AutoInstallation;
    public boolean FileTransfer;
    public boolean AutoRun;
    public boolean BarcodeReader;
    public boolean ButtonAssignment;
    public boolean Wireless;
    public boolean WiFi;
    public boolean CellularData;
    public boolean Telnet;
    public boolean AppLock;
    public boolean Setting;
    public boolean SoftwareTrigger;
    public boolean EZConfig;
    public boolean SIPControl;
    public boolean EnterpriseSetting;
    public boolean Customize;
    public boolean AutoPermission;
    public boolean SystemUpdate;
    public int     WiFiType;
    public String  BarcodeReader_Version;
    public String  ButtonAssignment_Version;
    public String  AppLock_Version;
    /**
     * Spelled SystemSetting_Vsersion; anything referring to this field by name must use that
     * spelling.
     */
    public String  SystemSetting_Vsersion;
    public String  ADC_Version;
    public boolean Encryped;
    public boolean Reboot;
    public String  ClientVersion;

    /**
     * Not every field is assigned here: DeviceVer, the four path strings and the five version
     * strings from BarcodeReader_Version to ADC_Version stay null, and DeviceOSType stays 0, so
     * callers reading them must allow for null.
     */
    public Description()
    {
        ProjectName             = "";
        DeviceName              = "";
        ReaderID                = 1;
        KeypadType              = 1;
        IsExistRFID             = false;
        UpdateOS                = false;
        UpdatePartition         = false;
        UpdateSplash            = false;
        UpdateConfiguration     = false;
        UpdateFromSD            = false;
        SystemUpdate            = false;
        AutoInstallation        = false;
        FileTransfer            = false;
        AutoRun                 = false;
        BarcodeReader           = false;
        ButtonAssignment        = false;
        Wireless                = false;
        WiFi                    = false;
        CellularData            = false;
        Telnet                  = false;
        AppLock                 = false;
        Setting                 = false;
        SoftwareTrigger         = false;
        EZConfig                = false;
        SIPControl              = false;
        EnterpriseSetting       = false;
        Customize               = false;
        AutoPermission          = false;
        WiFiType                = 3;
        Encryped                = false;
        Reboot                  = false;
        ClientVersion           = "1.1.21";
    }
}
