package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import com.eltalia.adcmodule.common.adcmodule.Emergency;
import com.eltalia.adcmodule.common.adcmodule.SIP;
import com.eltalia.adcmodule.common.adcmodule.SoftwareTrigger;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;

/**
 * Service hosting three worker runnables. Each sleeps on its own semaphore and, once woken, runs
 * one settings cycle while holding mADCSemaphore. The String fields are overrides, and an empty
 * string keeps the value already stored in the JSON file.
 */
public class ADCmodule extends Service {

    /**
     * Input method IDs a requested keyboard must match exactly. While this is empty, no keyboard
     * is accepted, except voice search on API 33 and up.
     */
    String[] arr_sip = {};
    String EnableSIP;
    String sipsize;
    String sipauto;
    String sipforce;
    String Keyboard1;
    String Keyboard2;

    String EnableST;
    String stauto;
    String stsize;

    String Amber;
    String Extreme;
    String Severe;

    boolean ret;

    /**
     * Held for a whole cycle by every worker, so only one Get/Set exchange with the adc client is
     * in progress at a time.
     */
    Object mADCSemaphore = new Object();

    Object mADCSIPSemaphore = new Object();
    Object mADCSIPwaitFinishSemaphore = new Object();
    private boolean mRunADCSIP = false;

    Object mADCSTSemaphore = new Object();
    Object mADCSTwaitFinishSemaphore = new Object();
    private boolean mRunADCST = false;

    Object mADCOthersSemaphore = new Object();
    Object mADCOtherswaitFinishSemaphore = new Object();
    private boolean mRunADCOthers = false;

    /**
     * SIP worker: asks the client to refresh SIP.json, applies the overrides, writes the file
     * back, then asks the client to apply it.
     */
    private class ADCSIPRunnable implements Runnable {
        @Override
        public void run() {

            // The flag is checked only between cycles. After clearing it, the thread leaves only
            // once it is woken again and finishes that cycle.
            while (mRunADCSIP) {

                // Waiting for signal.
                synchronized(mADCSIPSemaphore) {
                    try {
                        Log.i("ADCmoduleService", "mADCSIPSemaphore.wait");

                        // Each notify that arrives while this thread is waiting starts one cycle.
                        // A notify made while the thread is busy or not yet waiting has no effect.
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
                    Intent RTintent = new Intent("sw.programme.adcclient.GetSettingSipController");
                    //request
                    RTintent.putExtra("Finish_ID",Finish_ID);
                    getApplicationContext().sendBroadcast(RTintent);
                    Log.i("ADCmoduleService", "RTintent = "+ RTintent);

                    // SIP.json is read only after this wait returns, so whoever notifies
                    // mADCSIPwaitFinishSemaphore must do so once the Get request is done.
                    synchronized (mADCSIPwaitFinishSemaphore) {
                        try {
                            Log.i("ADCmoduleService", "mADCSIPwaitFinishSemaphore.wait()");
                            mADCSIPwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }// END synchronized(mADCSIPwaitFinishSemaphore)
                    SIP Deserialize_SIP = new SIP();
                    Deserialize_SIP = (SIP) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/SIP.json" ,SIP.class);

                    // equals is called on each override, so all of them must be non-null before
                    // the thread is signalled.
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

                    if(!(sipsize.equals(""))) // AutoStart is applied together with the size setting.
                        Deserialize_SIP.AutoStart = Boolean.parseBoolean(sipauto);

                    if(!(sipforce.equals("")))
                        Deserialize_SIP.Force = Boolean.parseBoolean(sipforce);

                    //From Android T on, the Google voice keyboard is set by its package name.

                    if(!(Keyboard1.equals(""))) {
                        // A keyboard value not found in arr_sip is dropped silently, and the
                        // stored Keyboard1 stays as it was.
                        if(!Keyboard1.contains("googlequicksearchbox"))
                        {   //accept the keyboard only if it is one of the available input methods.
                            for (int i = 0; i < arr_sip.length; i++) {
                                Log.i("ADCmoduleService", "arr_sip " + i + " = " + arr_sip[i]);
                                if(Keyboard1.equals(arr_sip[i])) {
                                    Deserialize_SIP.Keyboard1 = Keyboard1;
                                    break;
                                }
                            }
                        } else {  //if google voice search is applied
                            if (Build.VERSION.SDK_INT < 33) {// Android T is 33.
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

                    // Same rules as Keyboard1, checked independently, so both slots may end up
                    // with the same ID.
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
                            if (Build.VERSION.SDK_INT < 33) {// Android T is 33.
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
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/SIP.json" ,Deserialize_SIP ,SIP.class);
                    Log.i("ADCmoduleService", "ret = "+ ret);

                    // send message to application.
                    Finish_ID = "638870";
                    RTintent = new Intent("sw.programme.adcclient.SetSettingSipController");
                    //request
                    RTintent.putExtra("Finish_ID",Finish_ID);
                    getApplicationContext().sendBroadcast(RTintent);
                    Log.i("ADCmoduleService", "RTintent = "+ RTintent);

                    // mADCSemaphore is still held here, so another worker's Get cannot start until
                    // this Set has been signalled as finished.
                    synchronized (mADCSIPwaitFinishSemaphore) {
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

    /**
     * Software trigger worker. It follows the same Get, override, write, Set sequence as the SIP
     * worker, using SoftwareTrigger.json.
     */
    private class ADCSTRunnable implements Runnable {
        @Override
        public void run() {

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
                    Intent RTintent = new Intent("sw.programme.adcclient.GetSettingSoftwareTrigger");
                    //request
                    RTintent.putExtra("Finish_ID",Finish_ID);
                    getApplicationContext().sendBroadcast(RTintent);
                    Log.i("ADCmoduleService", "RTintent = "+ RTintent);

                    synchronized (mADCSTwaitFinishSemaphore) {
                        try {
                            Log.i("ADCmoduleService", "mADCSTwaitFinishSemaphore.wait()");
                            mADCSTwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }// END synchronized(mADCSTwaitFinishSemaphore)
                    SoftwareTrigger Deserialize_ST = new SoftwareTrigger();
                    Deserialize_ST = (SoftwareTrigger) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/SoftwareTrigger.json" ,SoftwareTrigger.class);

                    if(!(EnableST.equals("")))
                        Deserialize_ST.Enable = Boolean.parseBoolean(EnableST);
                    if(!(stauto.equals("")))
                        Deserialize_ST.AutoStart = Boolean.parseBoolean(stauto);

                    // Unlike the SIP size, there is no fallback here. A non-integer value throws
                    // NumberFormatException out of run() and ends this worker's loop.
                    if(!(stsize.equals("")))
                        Deserialize_ST.Size = Integer.parseInt(stsize);

                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/SoftwareTrigger.json" ,Deserialize_ST ,SoftwareTrigger.class);
                    Log.i("ADCmoduleService", "ret = "+ ret);

                    // send message to application.
                    Finish_ID = "638872";
                    RTintent = new Intent("sw.programme.adcclient.SetSettingSoftwareTrigger");
                    //request
                    RTintent.putExtra("Finish_ID",Finish_ID);
                    getApplicationContext().sendBroadcast(RTintent);
                    Log.i("ADCmoduleService", "RTintent = "+ RTintent);

                    synchronized (mADCSTwaitFinishSemaphore) {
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

    /**
     * Emergency alerts worker. It sends no Get request; it writes EmergencyAlerts.json and then
     * only sends SetEmergencyAlerts.
     */
    private class ADCOthersRunnable implements Runnable {
        @Override
        public void run() {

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

                    Emergency Deserialize_Emergency = new Emergency();
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/EmergencyAlerts.json" ,Deserialize_Emergency ,Emergency.class);

                    if(!(Amber.equals("")))
                        Deserialize_Emergency.amber_alert = Boolean.parseBoolean(Amber);

                    // Severe is only honoured when Extreme is true. For example, Extreme "true"
                    // with Severe "false" gives extreme on and severe off, while Extreme "false"
                    // turns both off whatever Severe holds. An empty Extreme leaves both
                    // untouched, even if Severe is set.
                    if(!(Extreme.equals("")))
                    {
                        if(Boolean.parseBoolean(Extreme))
                        {
                            Deserialize_Emergency.extreme_threat = Boolean.parseBoolean(Extreme);
                            Deserialize_Emergency.severe_threat = Boolean.parseBoolean(Severe);
                        }
                        else
                        {
                            Deserialize_Emergency.extreme_threat = Deserialize_Emergency.severe_threat = Boolean.parseBoolean(Extreme);
                        }
                    }

                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/EmergencyAlerts.json" ,Deserialize_Emergency ,Emergency.class);
                    Log.i("ADCmoduleService", "ret = "+ ret);

                    //Send intent to the adc client.
                    String Finish_ID = "638871";
                    Intent RTintent = new Intent("sw.programme.adcclient.SetEmergencyAlerts");
                    //request
                    RTintent.putExtra("Finish_ID",Finish_ID);
                    getApplicationContext().sendBroadcast(RTintent);
                    Log.i("ADCmoduleService", "RTintent = "+ RTintent);

                    // Holds mADCSemaphore until the client's completion is signalled, which blocks
                    // the SIP and ST workers meanwhile.
                    synchronized (mADCOtherswaitFinishSemaphore) {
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
