/*
 * Holds on/off flags for NFC, two cellular slots, Bluetooth and Wi-Fi, all set false by the
 * constructor; the nested CellularState holds two SIM flags.
 */
package com.eltalia.adcmodule.common.adcmodule;

public class Wireless {
    public boolean NFC;
    public boolean Cellular2;
    public boolean Cellular1;
    public boolean Bluetooth;
    public boolean WiFi;

    public Wireless() {
        NFC=false;
        Cellular2=false;
        Cellular1=false;
        Bluetooth=false;
        WiFi=false;
    }

    public class CellularState {
        public boolean SimOne;
        public boolean SimTwo;

        public CellularState() {
        }
    }
}
