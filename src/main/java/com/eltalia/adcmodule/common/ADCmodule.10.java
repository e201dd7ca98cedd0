package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemProperties;
import android.util.Log;
import com.eltalia.adcmodule.common.adcmodule.Enterprise;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;

/**
 * This service's worker thread copies the stored setting strings into EnterpriseSettings.json and
 * exchanges Get and Set broadcasts with the client around that write.
 */
public class ADCmodule extends Service {
    String mDeviceModel;

    /**
     * Cold chain values are applied only when the model contains "95" and the device ID has "1" at
     * index 12.
     */
    boolean ColdChain_controls;
    boolean Enterprise_controls;
    String deviceID;
    //enterprise
    String SpecialKeyEvent;
    String RDP;
    String BlueKey;
    String ringtone;
    String BatteryNotification;
    String dozemode;
    String UHFEPC;
    String StatusBar;
    String nullKeyboard;
    String backlightlevel;
    String backlighttimeout;
    String savemode;
    String dimmingmode;
    String AlphaKey;
    String Alphatime;
    //coldchain
    String Heater;
    String SwitchMode;
    String PreHeat;
    String DefrostSensitivity;
    String ScanWindowDefrost;
    String SWDuration;
    String DisplayDefrost;
    String DisDuration;
    String ManualDisplay;
    String ManualScanWindow;
    String DisplayHeater;
    String ScanWindowHeater;
    String DisplayHeaterEnTem;
    String DisplayHeaterDisTem;
    String ScanWindowHeaterEnTem;
    String ScanWindowHeaterDisTem;
    boolean ret;
    /**
     * i_adcver is compared against fixed thresholds to decide which enterprise settings are
     * written.
     */
    int i_adcver;
    /**
     * The worker holds this lock for a full pass while it reads the setting fields.
     */
    Object mADCSemaphore = new Object();
    /**
     * A notify on this object triggers one pass of the worker.
     */
    Object mADCEnterpriseSemaphore = new Object();
    /**
     * A notify on this object signals the end of a client request; the worker waits on it twice
     * per pass.
     */
    Object mADCEnterprisewaitFinishSemaphore = new Object();
    private boolean mRunADCEnterprise = false;

    // Waits for a trigger, fetches the current enterprise settings, applies the stored values to
    // the JSON settings file and asks the client to apply it.
    private class ADCEnterpriseRunnable implements Runnable {
        @Override
        public void run() {
            int Enterprise_index = 0;
            // The flag is checked only between passes; clearing it does not wake a thread blocked
            // in one of the waits.
            while (mRunADCEnterprise)
            {

                synchronized(mADCEnterpriseSemaphore)
                {
                    try
                    {
                        Log.i("ADCmoduleService", "mADCEnterpriseSemaphore.wait");
                        // A notify that arrives while this thread is not waiting here is not
                        // remembered, so a trigger during a running pass starts no extra pass.
                        mADCEnterpriseSemaphore.wait();
                    }
                    catch (InterruptedException e) 
                    {
                        // The interrupt is swallowed and the pass runs as if it had been
                        // triggered.
                        e.printStackTrace();
                    }
                    
                }
                
                // This lock is held for the whole pass, including both waits on
                // mADCEnterprisewaitFinishSemaphore further down. Waiting there releases only that
                // monitor, so any other block synchronized on mADCSemaphore stays stalled until
                // the client has signalled twice.
                synchronized(mADCSemaphore)
                {
                	Log.i("ADCmoduleService", "Enterprise_controls = "+Enterprise_controls);
                	deviceID = SystemProperties.get("sys.device.id");
                	Log.i("ADCmoduleService", "deviceID = "+deviceID);
                    if(Enterprise_controls) {
                        Intent RTintent = new Intent("sw.programme.adcclient.GetSettingEnterpriseSetting");
                        // The Get and Set broadcasts both carry the same Finish_ID value.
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
                        // This returns to waiting for the next trigger without sending the Get
                        // broadcast, so Enterprise_index 1 never reaches the switch below.
                        continue;
                    }
                    synchronized (mADCEnterprisewaitFinishSemaphore)
                    {
                        try
                        {
                            Log.i("ADCmoduleService", "mADCEnterprisewaitFinishSemaphore.wait()");
                            // The settings file is read only after this wait returns, so it is
                            // loaded once the Get request has been answered.
                            mADCEnterprisewaitFinishSemaphore.wait();
                        } catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    // Only case 0 is reached, because index 1 always continues above.
                    switch (Enterprise_index)
                    {
                        case 0:
                            Enterprise en_tem =new Enterprise();
                            Enterprise.EnterpriseDefinition getdefinition =en_tem.new EnterpriseDefinition();
                            Log.i("ADCmoduleService", "mDeviceModel = "+mDeviceModel);
                            Enterprise.EnterpriseDefinition definition = (Enterprise.EnterpriseDefinition) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/EnterpriseSettings.json" , Enterprise.EnterpriseDefinition.class);
                            if (Enterprise_controls)
                            {
                                // Each setting is applied only when non-empty; an empty string
                                // keeps the value read from the file. parseBoolean turns anything
                                // other than "true" (in any case) into false. These fields must be
                                // non-null because equals is called on them.
                                if (!SpecialKeyEvent.equals(""))
                                    definition.SpecialKeyEvent = Boolean.parseBoolean(SpecialKeyEvent);
                                if (!BlueKey.equals(""))
                                    definition.Bluekey = Boolean.parseBoolean(BlueKey);
                                if (!ringtone.equals(""))
                                {
                                    try {
                                        // Unparseable ringtone text stores 0.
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
                                // Each group needs i_adcver strictly above its threshold: 131200
                                // for the keypad backlight, 131400 for save and dimming, 131900
                                // for the alpha key and 133000 for the alpha time.
                                if (i_adcver > 131200) {
                                    if (!backlighttimeout.equals("")) {
                                        try {
                                            // Unparseable timeout text falls back to 5.
                                            definition.KeyboardTimeout = Integer.parseInt(backlighttimeout);
                                        }catch (Exception e) {
                                            definition.KeyboardTimeout = 5;
                                        }
                                    }
                                    if (!backlightlevel.equals("")) {
                                        try {
                                            // The level is clamped to 0..255: "300" gives 255,
                                            // "-4" gives 0, and text that fails to parse gives
                                            // 127.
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
                                if(i_adcver > 131400){
                                    if(!savemode.equals("")) {
                                        definition.saveMode = Boolean.parseBoolean(savemode);
                                    }
                                    if(!dimmingmode.equals("")) {
                                        try {
                                            // Unparseable dimming text stores 0.
                                            definition.dimmingTimeout = Integer.parseInt(dimmingmode);
                                        } catch (Exception e) {
                                            definition.dimmingTimeout = 0;
                                        }
                                    }
                                }
                                if(i_adcver > 131900){
                                    if(!AlphaKey.equals(""))
                                        definition.alphakey = Boolean.parseBoolean(AlphaKey);
                                }
                                if(i_adcver > 133000){
                                    if(!Alphatime.equals(""))
                                        definition.alphatime = Alphatime;
                                }
                            }
                            // This is checked independently of Enterprise_controls, so with both
                            // flags set the enterprise and cold chain values are written in the
                            // same pass.
                            if(ColdChain_controls && mDeviceModel.contains("95") && (deviceID.substring(12, 13).equals("1")))
                            {
                            	// "false" stores false and skips every heater sub-option, so those
                            	// keep their file values.
                            	if (!Heater.equals("")) {
                                    definition.Options.Heater = Boolean.parseBoolean(Heater);

                                    if (Boolean.parseBoolean(Heater)) {
                                        if (!SwitchMode.equals("")) {
                                            try {
                                                definition.Options.HeaterMode = Integer.parseInt(SwitchMode);
                                            }catch (Exception e) {
                                                definition.Options.HeaterMode = 1;
                                            }
                                            // These branches compare the raw string, not the
                                            // parsed mode. "01" stores HeaterMode 1 but applies
                                            // none of the mode 1 options, and text that fails to
                                            // parse also stores 1 with no mode options applied.
                                            if (SwitchMode.equals("1")) {
                                                if (!PreHeat.equals(""))
                                                    definition.Options.Preheat = Boolean.parseBoolean(PreHeat);
                                                if (!DefrostSensitivity.equals(""))
                                                {
                                                    try {
                                                        // Unparseable sensitivity text stores 1.
                                                        definition.Options.DefrostSensitivity = Integer.parseInt(DefrostSensitivity);
                                                    }catch (Exception e) {
                                                        definition.Options.DefrostSensitivity = 1;
                                                    }
                                                }
                                                if (!ScanWindowDefrost.equals(""))
                                                    definition.Options.ScanWindowDefrost = Boolean.parseBoolean(ScanWindowDefrost);
                                                if (!SWDuration.equals("")) {
                                                    // SWDuration is parsed outside any try, so
                                                    // non-numeric text throws out of run() and ends this
                                                    // thread. Numbers are clamped to 1..10, so "0" gives
                                                    // 1 and "15" gives 10; DisDuration below follows the
                                                    // same rules.
                                                    if (Integer.parseInt(SWDuration) < 1) {
                                                        definition.Options.D_Duration = 1;
                                                    } else if (Integer.parseInt(SWDuration) > 10) {
                                                        definition.Options.D_Duration = 10;
                                                    } else {
                                                        definition.Options.D_Duration = Integer.parseInt(SWDuration);
                                                    }
                                                }
                                                if (!DisplayDefrost.equals(""))
                                                    definition.Options.LCMDefrost = Boolean.parseBoolean(DisplayDefrost);
                                                if (!DisDuration.equals("")) {
                                                    if (Integer.parseInt(DisDuration) < 1) {
                                                        definition.Options.L_Duration = 1;
                                                    } else if (Integer.parseInt(DisDuration) > 10) {
                                                        definition.Options.L_Duration = 10;
                                                    } else {
                                                        definition.Options.L_Duration = Integer.parseInt(DisDuration);
                                                    }
                                                }

                                            }
                                            if (SwitchMode.equals("2")) {

                                                if (!DisplayHeater.equals(""))
                                                    definition.Options.F_LCM = Boolean.parseBoolean(DisplayHeater);
                                                if (!ScanWindowHeater.equals(""))
                                                    definition.Options.F_ScanWindowHeater = Boolean.parseBoolean(ScanWindowHeater);
                                                // Both temperatures must be non-empty and enable
                                                // must be below disable before clamping, or both
                                                // keep their file values. Each is then clamped to
                                                // 0..30, so 31 and 35 both become 30. Parsing here
                                                // is unguarded too, so non-numeric text ends the
                                                // thread.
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
                                            }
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
                            // The whole definition is written back to the path it was read from,
                            // and the Set broadcast is sent whatever ret holds.
                            ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/EnterpriseSettings.json", definition, Enterprise.EnterpriseDefinition.class);
                            Log.i("ADCmoduleService", "ret = "+ret);
                            Intent RTintent0 = new Intent("sw.programme.adcclient.SetSettingEnterpriseSetting");
                            RTintent0.putExtra("Finish_ID", "638869");
                            getApplicationContext().sendBroadcast(RTintent0);
                            Log.i("ADCmoduleService", "RTintent = "+RTintent0);
                            synchronized (mADCEnterprisewaitFinishSemaphore)
                            {
                                try
                                {
                                    Log.i("ADCmoduleService", "mADCEnterprisewaitFinishSemaphore.wait()");
                                    // This blocks until the client signals a second time, so the
                                    // next trigger is waited on only after that signal.
                                    mADCEnterprisewaitFinishSemaphore.wait();
                                } catch (InterruptedException e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        default:
                            break;
                    }
  
                }
            }
        }
    }
}
