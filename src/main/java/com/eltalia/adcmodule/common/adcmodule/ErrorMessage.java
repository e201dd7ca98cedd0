/*
 * Holds one message string per remote command or setting operation, plus a Command field: get/set
 * pairs for each setting area, app and system queries, and deployment, alert, agent, certificate
 * and broadcast operations. The constructor sets every field to the empty string, so a new
 * instance has no null members.
 */
package com.eltalia.adcmodule.common.adcmodule;

public class ErrorMessage {
    /**
     * Stands apart from the per-operation fields; nothing in this class ties its value to any of
     * them.
     */
    public String Command;
    public String GetSettingDescription;
    public String SetSettingAutoInstallation;
    public String SetSettingAutoRun;
    public String GetSettingAutoRun;
    public String SetSettingBarcodeReader;
    public String GetSettingBarcodeReader;
    public String SetSettingRfidReader;
    public String GetSettingRfidReader;
    public String SetSettingButtonAssignment;
    public String GetSettingButtonAssignment;
    public String SetSettingCellularData;
    public String SetSettingWiFi;
    public String GetSettingWiFi;
    public String SetSettingWiFiAdvanced;
    public String GetSettingWiFiAdvanced;
    public String SetSettingWirelessManager;
    public String GetSettingWirelessManager;
    public String SetSettingSoftwareTrigger;
    public String GetSettingSoftwareTrigger;
    public String SetSettingSipController;
    public String GetSettingSipController;
    public String SetSettingEnterpriseSetting;
    public String GetSettingEnterpriseSetting;
    public String SetSettingCustomization;
    public String GetSettingCustomization;
    public String SetSettingAutoPermission;
    public String FileTransfer;

    public String GetAppInfo;
    public String GetProgram;
    public String GetLauncher;
    public String GetAssistInfo;
    public String SetTimeSync;
    public String SetReboot;
    public String AutoOTA;
    /**
     * SystemSettings and SystemGettings are two independent fields; the second is spelled that way
     * and must be referred to by that name.
     */
    public String SystemSettings;
    public String SystemGettings;
    public String GetSystemInfo;

    public String DeployFromZip;
    public String EmergencyAlerts;
    public String GetSettingWMDSAgent;
    public String SetSettingWMDSAgent;
    public String SetInstallCertificate;
    public String SetBroadcastIntent;

    /**
     * A field added to the class but not assigned here would start null, breaking the all-empty
     * starting state every other field keeps.
     */
    public ErrorMessage()
    {
        Command             = "";
        GetSettingDescription     = "";
        SetSettingAutoInstallation   = "";
        SetSettingAutoRun       = "";
        GetSettingAutoRun       = "";
        SetSettingBarcodeReader    = "";
        GetSettingBarcodeReader    = "";
        SetSettingRfidReader     = "";
        GetSettingRfidReader     = "";
        SetSettingButtonAssignment  = "";
        GetSettingButtonAssignment  = "";
        SetSettingCellularData    = "";

        SetSettingWiFi       = "";
        GetSettingWiFi       = "";
        SetSettingWiFiAdvanced = "";
        GetSettingWiFiAdvanced = "";
        SetSettingWirelessManager= "";
        GetSettingWirelessManager= "";
        SetSettingSoftwareTrigger= "";
        GetSettingSoftwareTrigger= "";
        SetSettingSipController= "";
        GetSettingSipController= "";
        SetSettingEnterpriseSetting= "";
        GetSettingEnterpriseSetting= "";
        SetSettingCustomization= "";
        GetSettingCustomization= "";
        SetSettingAutoPermission= "";
        FileTransfer = "";
        GetAppInfo = "";
        GetProgram= "";
        GetLauncher= "";
        GetAssistInfo= "";
        SetTimeSync= "";
        SetReboot= "";
        AutoOTA= "";
        SystemSettings= "";
        SystemGettings= "";
        GetSystemInfo= "";

        DeployFromZip = "";
        EmergencyAlerts = "";
        GetSettingWMDSAgent = "";
        SetSettingWMDSAgent = "";
        SetInstallCertificate = "";
        SetBroadcastIntent = "";
    }
}
