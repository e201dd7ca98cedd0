/*
 * Maps the running device's Build.DEVICE name to one of these model constants by substring
 * matching, returning UNKNOWN when no known token appears.
 */
package com.eltalia.adcmodule.common.type;

import android.os.Build;

public enum DeviceModel {
    UNKNOWN,
    RK25,
    RK95,
    RS51,
    RS35,
    RS36,
    RK26,
    RS38;

    public static DeviceModel getDeviceModel(){
        String deviceStr = Build.DEVICE.toLowerCase();
        // Checks run in order and the first match wins, so a name containing both "rk25" and
        // "rs38" yields RK25.
        if(deviceStr.contains("rk25")){
            return RK25;
        }else if (deviceStr.contains("rk95")){
            return RK95;
        }else if(deviceStr.contains("rs51_hs") || deviceStr.contains("rs51") || deviceStr.contains("hera51")){
            return RS51;
        }else if(deviceStr.contains("rs35")){
            return RS35;
        }else if (deviceStr.contains("rs36")){
            return RS36;
        } else if (deviceStr.contains("rk26")){
            return RK26;
        } else if(deviceStr.contains("rs38")){
            return RS38;
        }else {
            return  UNKNOWN;
        }
    }

}
