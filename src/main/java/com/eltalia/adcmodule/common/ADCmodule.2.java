package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemProperties;
import android.util.Log;
import com.eltalia.adcmodule.common.adcmodule.Description;
import com.eltalia.adcmodule.common.adcmodule.ErrorMessage;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;

public class ADCmodule extends Service {
    public static final String DeployFromZip = "sw.programme.adcclient.DeployFromZip";
    // wp_change indicates if work profile config have changed
    boolean wp_change = false;
    // dt_change indicates if date time have changed
    boolean dt_change = false;
    // ADC Semaphore that ensure sequence of each config setting thread
    Object mADCWifiSemaphore = new Object();
    Object mADCWifiwaitFinishSemaphore = new Object();
    Object mADCWiFiAdvancedSemaphore = new Object();
    Object mADCWiFiAdvancedwaitFinishSemaphore = new Object();
    Object mADCCellularSemaphore = new Object();
    Object mADCSystemSemaphore = new Object();
    Object mADCSystemwaitFinishSemaphore = new Object();
    Object mADCZIPSemaphore = new Object();
    Object mADCButtonAssignmentSemaphore = new Object();
    Object mADCButtonAssignmentwaitFinishSemaphore = new Object();
    Object mADCSendIntentSemaphore = new Object();
    Object mADCReaderConfigSemaphore = new Object();
    Object mADCReaderConfigwaitFinishSemaphore = new Object();
    Object mADCEnterpriseSemaphore = new Object();
    Object mADCEnterprisewaitFinishSemaphore = new Object();
    Object mADCSIPSemaphore = new Object();
    Object mADCSIPwaitFinishSemaphore = new Object();
    Object mADCSTSemaphore = new Object();
    Object mADCSTwaitFinishSemaphore = new Object();
    Object mADCOthersSemaphore = new Object();
    Object mADCOtherswaitFinishSemaphore = new Object();
    //Reference String used for Extra Information
    String cmd, Amber, Extreme, Severe, WorkProfile, mDeviceModel, mDeviceVersion;
    String sipapply;
    String zip_path;
    int ota_code;
    private String description = Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Description.json";
    boolean ret;

    // Reads incoming intents, hands each settings group to its handler and wakes the
    // thread waiting on the matching semaphore.
    private final BroadcastReceiver ADCmoduleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("ADCmoduleService", "Recieve intent = " + intent);
            if(intent.getAction().equals("com.eltalia.OtaUpdateService.ErrorMessage")){
                ota_code = intent.getExtras().getInt("Data_ErrorMessage");
                Log.i("ADCmoduleService" ,"OTA_CODE = "+ota_code);
            }
            if(intent.getAction().equals("sw.programme.broadcast.restriction")){
                Intent sendIntent = new Intent("sw.programme.receive.restriction");
                sendIntent.setPackage("com.eltalia.oemconfig.common");
                sendBroadcastAsUser(sendIntent, android.os.Process.myUserHandle());
                Log.i("ADCmoduleService" ,"RTintent = "+sendIntent);

            }
            if (intent.getAction().equals("sw.programme.adcmodule.Zip")) {
                Description descriptionData = new Description();
                ret = UtilityHelp.SerializeJson(description, descriptionData, Description.class);
                zip_path = intent.getStringExtra("DeployFromZip");
                synchronized (mADCZIPSemaphore) {
                    Log.i("ADCmoduleService", "mADCZIPSemaphore.notify");
                    mADCZIPSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.Settings")) {
                ADCmodule.this.wifi(intent);
                synchronized (mADCWifiSemaphore) {
                    Log.i("ADCmoduleService", "mADCWifiSemaphore.notify");
                    mADCWifiSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.WiFiAdvanced")) {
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
                    mADCCellularSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.SystemDisplays")) {
                ADCmodule.this.system(intent);
                synchronized (mADCSystemSemaphore) {
                    Log.i("ADCmoduleService", "mADCSystemSemaphore.notify");
                    mADCSystemSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.ButtonAssignment")) {
                ADCmodule.this.buttonassignment(intent);
                synchronized (mADCButtonAssignmentSemaphore) {
                    Log.i("ADCmoduleService", "mADCButtonAssignmentSemaphore.notify");
                    mADCButtonAssignmentSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.SendIntent")) {
                cmd = intent.getStringExtra("adbcmdam");
                Log.i("ADCmoduleService", "cmd = " + cmd);
                synchronized (mADCSendIntentSemaphore) {
                    Log.i("ADCmoduleService", "mADCSendIntentSemaphore.notify");
                    mADCSendIntentSemaphore.notify();
                }
            }
            if (intent.getAction().equals("sw.programme.adcmodule.ReaderConfig")) {
                ADCmodule.this.reader(intent);
                synchronized (mADCReaderConfigSemaphore) {
                    int iUID = 0;
                    try {
                        iUID = getPackageManager().getApplicationInfo("com.eltalia.adcmodule.common", PackageManager.GET_META_DATA).uid;
                        Log.i("ADCmoduleService", "iUID = " + iUID);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (wp_change == false) {
                        Log.i("ADCmoduleService", "wp no change");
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
                        String prop_wp = SystemProperties.get("persist.sys.reader.workprofile");
                        Log.i("ADCmoduleService", "prop_wp = " + prop_wp);
                        Intent sendIntent = new Intent("intent.adcmodule.work.profile");
                        sendIntent.setPackage("com.eltalia.oemconfig.common");
                        sendBroadcast(sendIntent);
                        Log.i("ADCmoduleService", "intent = " + sendIntent);
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (iUID > 1000000) {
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
                                if (!WorkProfile.equals("false")) {
                                    workProfile_Intent();
                                }
                            }
                        } else {
                            if (prop_wp.length() > 0 && prop_wp.equals("1")) {
                                Log.i("ADCmoduleService", "Not enroll work profile mode AND device prop = 1");
                                if (WorkProfile.equals("false")) {
                                    workProfile_Intent();
                                }

                            } else {
                                Log.i("ADCmoduleService", "Not enroll work profile mode AND device prop != 1");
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
                wp_change = intent.getBooleanExtra("WPCHANGE", false);
                Log.i("ADCmoduleService","wp_change = "+wp_change);
            }
            if (intent.getAction().equals("intent.oemconfig.DT.Change")) {
                dt_change = intent.getBooleanExtra("DTCHANGE", false);
                Log.i("ADCmoduleService","date time change = "+dt_change);
            }
            if (intent.getAction().equals("sw.programme.adcclient.ADCClient_FINISH")) {
                Log.i("ADCmoduleService", "ADC_CMD_FINISH");
                String finish_id = intent.getStringExtra("Finish_ID");
                Log.i("ADCmoduleService", "Finish_ID = " + finish_id);
                String finish_state = intent.getStringExtra("Finish_State");
                Log.i("ADCmoduleService", "Finish_State = " + finish_state);
                String finish_name = intent.getStringExtra("Finish_Name");
                Log.i("ADCmoduleService", "Finish_Name = " + finish_name);

                if (finish_id!= null && finish_id.equals("638862")) {
                    Log.i("ADCmoduleService", "638862");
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
                    synchronized (mADCZIPSemaphore) {
                        Log.i("ADCmoduleService", "mADCZIPSemaphore.notify");
                        mADCZIPSemaphore.notify();
                    }

                } else if (finish_id!= null && finish_id.equals("638863")) {
                    Log.i("ADCmoduleService", "638863");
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
                        synchronized (mADCCellularSemaphore) {
                            Log.i("ADCmoduleService", "mADCCellularwaitFinishSemaphore.notify");
                            mADCCellularSemaphore.notify();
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
                        synchronized (mADCCellularSemaphore) {
                            Log.i("ADCmoduleService", "mADCCellularwaitFinishSemaphore.notify");
                            mADCCellularSemaphore.notify();
                        }
                    } else {
                        synchronized (mADCCellularSemaphore) {
                            Log.i("ADCmoduleService", "mADCCellularwaitFinishSemaphore.notify");
                            mADCCellularSemaphore.notify();
                        }
                    }
                }

            }
        }
    };

}
