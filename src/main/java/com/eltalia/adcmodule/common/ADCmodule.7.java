package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.SystemProperties;
import android.util.Log;
import com.eltalia.adcmodule.common.adcmodule.Customization;
import com.eltalia.adcmodule.common.adcmodule.Description;
import com.eltalia.adcmodule.common.adcmodule.SystemSetting;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;

public class ADCmodule extends Service {
    String AdaptiveBrightness;
    String AlarmSound;
    String AutoRotate;
    String BrightnessLevel;
    String DisplaySize;
    String FontDensity;
    String HourFormat;
    String LocaleID;
    String NTPServer;
    String NotificationSound;
    String OTA;
    String PhoneRingtone;
    String Sleep;
    String SpellCheckerEnable;
    String TimeZoneId;
    String alarmVol;
    String batMode;
    String batPercent;
    String batSensor;
    int i_adcver;
    String lock;
    String mDeviceModel;
    String mediaVol;
    String mute;
    String notification;
    String notifyVol;
    String quickcam;
    boolean ret;
    boolean system_controls;
    boolean updates_controls;
    String virtualkey;
    boolean dt_change = false;
    Object mADCSystemSemaphore = new Object();
    Object mADCSystemwaitFinishSemaphore = new Object();
    private boolean mRunADCSystem = false;
    Object mADCSemaphore = new Object();

    /**
     * Background worker: waits for a request, reads the stored system and customization
     * settings, applies the values held in this service's fields, writes the JSON files back
     * and broadcasts the matching update requests to the client app.
     */
    private class ADCSystemRunnable implements Runnable {
        public void run() {

            // The flag is checked only between passes. A worker that is waiting must be notified
            // once more and finishes that pass before it exits.
            while (mRunADCSystem) {
                synchronized (mADCSystemSemaphore) {
                    try {
                        Log.i("ADCmoduleService","mADCSystemSemaphore.wait()");
                        // Only a notify that arrives while the worker is waiting here starts a
                        // pass. A notify sent during a pass is not remembered.
                        mADCSystemSemaphore.wait();    //进入阻塞, 客戶端有request,就觸發
                    } catch (InterruptedException ex) {
                        // An interrupt does not skip the pass. Execution continues into the full
                        // request handling below.
                        ex.printStackTrace();
                    }
                }

                // mADCSemaphore stays held for the whole pass, including every wait on
                // mADCSystemwaitFinishSemaphore, so other code locking it blocks until the client
                // has acknowledged the last broadcast.
                synchronized(mADCSemaphore) {
                    /* for customization settings */
                    if (mDeviceModel.contains("25")
                            || mDeviceModel.contains("26")) {
                        // The client is asked for the current customization values, and the worker
                        // waits for its finish signal before Customization.json is read further
                        // down.
                        Intent intent = new Intent("sw.programme.adcclient.GetSettingCustomization");
                        // Every broadcast in the pass carries the same Finish_ID value.
                        intent.putExtra("Finish_ID", "638864");
                        getApplicationContext().sendBroadcast(intent);
                        synchronized(mADCSystemwaitFinishSemaphore) {
                            try {
                                Log.i("ADCmoduleService","mADCSystemwaitFinishSemaphore.wait()");
                                // This wait releases only mADCSystemwaitFinishSemaphore. If no
                                // notify on that object arrives, the worker stays blocked here
                                // indefinitely.
                                mADCSystemwaitFinishSemaphore.wait();
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    /* for setting */
                    if (system_controls || updates_controls)
                    {
                        Intent RTintent = new Intent("sw.programme.adcclient.SystemGettings");
                        RTintent.putExtra("Finish_ID", "638864");
                        getApplicationContext().sendBroadcast(RTintent);  //输送值到客户端
                        Log.i("ADCmoduleService","RTintent = " + RTintent);
                        synchronized(mADCSystemwaitFinishSemaphore) {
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

                    SystemSetting settingjson = new SystemSetting();
                    settingjson = (SystemSetting) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/SystemSetting.json", SystemSetting.class);
                    Description descriptionjson = (Description) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Description.json", Description.class);
                    // Description.json is rewritten from this fresh object, not from the file's
                    // contents. Only the flags set in this pass are written.
                    Description descriptionjsonTemp = new Description();

                    // These two values are written on every pass, whatever the control flags are.
                    descriptionjsonTemp.ADC_Version = "1.3.0.0";
                    settingjson.Display.HomeLauncher = "com.android.launcher3.Launcher com.android.launcher3";

                    if (system_controls) {
                        descriptionjsonTemp.Setting = true;
                        // Throughout this block an empty string leaves the stored value unchanged.
                        // Boolean.parseBoolean gives true only for "true", ignoring case, and
                        // false for any other text.
                        if (!AdaptiveBrightness.equals(""))
                            settingjson.Display.AdaptiveBrightness = Boolean.parseBoolean(AdaptiveBrightness);

                        if (!AutoRotate.equals(""))
                            settingjson.Display.AutoRotate = Boolean.parseBoolean(AutoRotate);

                        if (!BrightnessLevel.equals(""))
                            settingjson.Display.BrightnessLevel = Integer.parseInt(BrightnessLevel);

                        // FontDensity and Sleep fall back to 1 and 60 when their text is not an
                        // integer.
                        if (!FontDensity.equals("")) {
                            try {
                                settingjson.Display.FontDensity = Integer.parseInt(FontDensity);
                            } catch (Exception e) {
                                settingjson.Display.FontDensity = 1;
                            }
                        }

                        if (!DisplaySize.equals("")) {
                            // Setting DisplaySize always forces ScreenDensity to -1 alongside it.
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
                            // From Android Q the value is stored as given. Before Q it is
                            // inverted: "0" stores 1, and any other text stores 0.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                settingjson.Notification.Lock = Integer.parseInt(notification);
                            else {
                                if (notification.equals("0"))
                                    settingjson.Notification.Lock = 1;
                                else
                                    settingjson.Notification.Lock = 0;
                            }
                        }

                        // When mute is "true", StreamRing becomes -1 and notifyVol is ignored.
                        // Otherwise notifyVol is used if set.
                        if (!mute.equals("")) {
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


                        // Clamped to 0..15, for example "-3" gives 0 and "20" gives 15. A model
                        // containing "95" gets 13 for values above 15, while 14 and 15 still pass
                        // through unchanged.
                        if (!mediaVol.equals("")) {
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

                        // Clamped to 0..7, for example "9" gives 7.
                        if (!alarmVol.equals("")) {
                            if (Integer.parseInt(alarmVol) < 0) {
                                settingjson.Sound.StreamAlarm = 0;
                            } else if (Integer.parseInt(alarmVol) > 7) {
                                settingjson.Sound.StreamAlarm = 7;
                            }
                            else {
                                settingjson.Sound.StreamAlarm = Integer.parseInt(alarmVol);
                            }
                        }

                        // Below this i_adcver threshold all three sounds are forced to 1. At or
                        // above it, an empty field also gives 1, "true" gives 1, and anything else
                        // gives 0.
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
                            // Only the exact text "Auto" selects the automatic time zone, and
                            // TimeZoneId then keeps its stored value.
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

                        // The comparison is strict, so i_adcver equal to 133000 leaves
                        // QuicklyOpenCamera untouched.
                        if (i_adcver > 133000) {
                            if (!quickcam.equals("")) {
                                settingjson.QuicklyOpenCamera = Boolean.parseBoolean(quickcam);
                            }
                        }
                    }

                    // Customization.json is read, modified and written back only for models
                    // containing "25" or "26". A "26" model changes BatterySensor only when
                    // i_adcver is above 133200.
                    if (system_controls) {
                        if (mDeviceModel.contains("25")
                                || mDeviceModel.contains("26")) {
                            Customization Customizationjson = new Customization();
                            Customizationjson = (Customization) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Customization.json", Customization.class);
                            if (!batSensor.equals("")) {
                                if (mDeviceModel.contains("25"))
                                    Customizationjson.BatterySensor = Boolean.parseBoolean(batSensor);
                                if (mDeviceModel.contains("26")) {
                                    if (i_adcver > 133200)
                                        Customizationjson.BatterySensor = Boolean.parseBoolean(batSensor);
                                }
                            }
                            // ret is overwritten by the later writes, so only the
                            // SystemSetting.json result reaches the log.
                            ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Customization.json", Customizationjson, Customization.class);
                        }
                    }

                    if (updates_controls) {
                        descriptionjsonTemp.UpdateOS = true;
                        // When OTA is not "true", SystemUpdate and UpdateFromSD keep the defaults
                        // of the new Description object.
                        if(Boolean.parseBoolean(OTA)) {
                            Log.i("ADCmoduleService", "OTA ");
                            if (i_adcver < 125700) {
                                // The persistent property is set only below this i_adcver
                                // threshold.
                                SystemProperties.set("persist.sys.adc.boot", "1");
                                Log.i("ADCmoduleService", "set prop persist.sys.adc.boot = 1");
                            }
                            descriptionjsonTemp.SystemUpdate = Boolean.parseBoolean(OTA);
                            descriptionjsonTemp.UpdateFromSD = false;
                        }
                        Log.i("ADCmoduleService","OTA = " + descriptionjsonTemp.SystemUpdate);
                    }

                    // Both files are written before any apply broadcast below, so the client reads
                    // the values from this pass.
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Description.json", descriptionjsonTemp, Description.class);
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/SystemSetting.json", settingjson, SystemSetting.class);
                    Log.i("ADCmoduleService","ret = " + ret);

                    if (system_controls) {
                        // dt_change is only read here. This pass never resets it.
                        if (dt_change) {
                            Log.i("ADCmoduleService","system_controls && dt_change");
                            Intent intent = new Intent("sw.programme.adcclient.SystemSettings");
                            intent.putExtra("Finish_ID", "638864");
                            getApplicationContext().sendBroadcast(intent);
                            Log.i("ADCmoduleService", "RTintent = " + intent);
                            synchronized (mADCSystemwaitFinishSemaphore) {
                                try {
                                    mADCSystemwaitFinishSemaphore.wait();
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }

                    // Unlike the customization write above, this apply broadcast is sent for
                    // "25"/"26" models even when system_controls is false.
                    if (mDeviceModel.contains("25") || mDeviceModel.contains("26")) {
                        Intent RTintent = new Intent("sw.programme.adcclient.SetSettingCustomization");
                        RTintent.putExtra("Finish_ID", "638864");
                        getApplicationContext().sendBroadcast(RTintent);
                        Log.i("ADCmoduleService", "RTintent = " + RTintent);
                        synchronized (mADCSystemwaitFinishSemaphore) {
                            try {
                                mADCSystemwaitFinishSemaphore.wait();
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    // SetSettingAll is sent last, after the optional date/time and customization
                    // apply steps have each been acknowledged.
                    if (system_controls || updates_controls) {
                        Intent RTintent = new Intent("sw.programme.adcclient.SetSettingAll");
                        RTintent.putExtra("Finish_ID", "638864");
                        getApplicationContext().sendBroadcast(RTintent);
                        Log.i("ADCmoduleService", "RTintent = " + RTintent);
                        synchronized (mADCSystemwaitFinishSemaphore) {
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

}
