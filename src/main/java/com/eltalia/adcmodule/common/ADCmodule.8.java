package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;
import com.eltalia.adcmodule.common.adcmodule.ButtonInfoConfig;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;
import java.util.List;

public class ADCmodule extends Service {
    private boolean mRunADCButtonAssignment = false;
    private boolean mRunADCSendIntent = false;
    Object mADCSemaphore = new Object();
    Object mADCButtonAssignmentSemaphore = new Object();
    Object mADCButtonAssignmentwaitFinishSemaphore = new Object();
    Object mADCSendIntentSemaphore = new Object();
    String cmd;
    String[] A_KeyID;
    String[] A_Behavior;
    String[] A_Mapkeycode;
    String[] A_UserKeyID;
    String mDeviceVersion;
    String mDeviceModel;
    boolean ret;

    private class ADCButtonAssignmentRunnable implements Runnable {

        @Override
        public void run() {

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
                    Intent RTintent = new Intent("sw.programme.adcclient.GetSettingButtonAssignment");
                    RTintent.putExtra("Finish_ID", finishIdString);
                    getApplicationContext().sendBroadcast(RTintent);

                    Log.i("ADCmoduleService", "RTintent = " + RTintent);

                    synchronized (mADCButtonAssignmentwaitFinishSemaphore) {
                        try {
                            Log.i("ADCmoduleService", "mADCButtonAssignmentwaitFinishSemaphore.wait()");
                            mADCButtonAssignmentwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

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

                            List<ButtonInfoConfig.Profile> profiles = profileSet.profiles;
                            for(int num = 0;num < A_KeyID.length; num++) {
                                for(int num_p=0;num_p<profiles.size();num_p++) {
                                    List<ButtonInfoConfig.AndroidKey> keys = profiles.get(num_p).getAndroidKey();
                                    for (int num_n = 0; num_n < keys.size(); num_n++) {
                                        if (A_KeyID[num].equals("(N)")) {
                                            Log.i("ADCmoduleService", "A_KeyID is Empty. ");
                                            continue;
                                        }

                                        if (A_KeyID[num].contains("/")) {
                                            String split[] = A_KeyID[num].split("/");
                                            for (int i = 0; i < split.length; i++) {
                                                if (split[i].equals(keys.get(num_n).name)) {
                                                    if (A_Behavior[num].equals("(N)")) {
                                                        break;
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

                                        } else if(A_KeyID[num].equals("Fn_Backspace") && profileSet.keypadType.name().equals("RK95_THIRTY_EIGHT_KEYS")){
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
                                    profiles.get(num_p).mKeys = keys;
                                }
                            }

                            ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/ButtonAssignment.json",profileSet, ButtonInfoConfig.ProfileSet.class);

                        }
                        else {
                            // Modify the Setting
                            Log.i("ADCmoduleService", "mDeviceModel = " + mDeviceModel);
                            ButtonInfoConfig.ButtonInfo buttonInfo[] = (ButtonInfoConfig.ButtonInfo[]) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/ButtonAssignment.json", ButtonInfoConfig.ButtonInfo[].class);

                            for(int num = 0;num < A_KeyID.length; num++) {
                                for(int num_sub = 0; num_sub < buttonInfo.length;num_sub++) {
                                    if (A_KeyID[num].equals("(N)")) {
                                        // no key assigned
                                    } else if (A_KeyID[num].contains("/")) {
                                        String split[] = A_KeyID[num].split("/");

                                        for (int i = 0; i < split.length; i++) {
                                            if (split[i].equals(buttonInfo[num_sub].KeyName)) {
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
                                    } else if (A_KeyID[num].equals(buttonInfo[num_sub].KeyName)) {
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

                            ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()+"/ADC/Settings/ButtonAssignment.json",buttonInfo, ButtonInfoConfig.ButtonInfo[].class);
                        }
                    }  catch (Exception e) {
                        e.printStackTrace();
                        Log.i("ADCmoduleService", "Exception = " + e.getMessage());
                    }

                    //send finish Intent to ADCClient
                    String finishIdString2 = "638867";
                    Intent RTintent2 = new Intent("sw.programme.adcclient.SetSettingButtonAssignment");
                    RTintent2.putExtra("Finish_ID", finishIdString2);
                    getApplicationContext().sendBroadcast(RTintent2);

                    Log.i("ADCmoduleService", "RTintent = " + RTintent2);

                    synchronized (mADCButtonAssignmentwaitFinishSemaphore) {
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

            while(mRunADCSendIntent) {
                synchronized(mADCSendIntentSemaphore) {
                    try {
                        Log.i("ADCmoduleService", "mADCSendIntentSemaphore.wait()");
                        mADCSendIntentSemaphore.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                String s_int = "";
                synchronized (mADCSemaphore) {
                    try {
                        String n_cmd[] = cmd.split(", ");

                        String pkg[] = new String[2];
                        String pkg_Tem[] = new String[2];
                        String cls_Tem[] = new String[2];

                        // Set Intent
                        Intent intent = new Intent();
                        for (int i = 0; i < n_cmd.length; i++) {
                            Log.i("ADCmoduleService", "n_cmd = " + n_cmd[i]);
                            if (n_cmd[i].contains("ACTION:")) {
                                String n_int[] = n_cmd[i].split("ACTION:");
                                s_int = n_int[1].trim();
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
                                        String classname = pkg_Tem[1].trim() + "." + cls_Tem[1].trim();
                                        intent.setClassName(pkg_Tem[1].trim(), classname);
                                        Log.i("ADCmoduleService", "classname = " + classname);
                                    }

                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                } else if (n_cmd[i].contains("Broadcast")) {
                                    String n_int_b[] = n_cmd[i].split(":");
                                    s_int = n_int_b[1].trim();

                                    for (int y = 0; y < n_cmd.length; y++) {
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

                                String n_e[] = new String[2];
                                String n_type = "";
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
                                    if (n_type.equals("string")) {
                                        try{
                                            intent.putExtra(n_e[0], n_e[1]);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (n_type.equals("int")) {
                                        try {
                                            intent.putExtra(n_e[0], Integer.valueOf(n_e[1]));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (n_type.equals("bool")) {
                                        try {
                                            intent.putExtra(n_e[0], (boolean)Boolean.parseBoolean(n_e[1]));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                        Log.i("ADCmoduleService", "n_int = " + s_int);
                        Log.i("ADCmoduleService", "intent = " + intent);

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
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("ADCmoduleService", "Exception = " + e.getMessage());
                    }

                }
            }
        }
    }
}
