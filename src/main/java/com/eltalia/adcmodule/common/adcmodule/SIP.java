/*
 * Holds keyboard-related settings as public fields with defaults set in the constructor;
 * KeyboardLists starts as an empty, growable list of display-name and package-name pairs, and
 * Keyboard1 and Keyboard2 start as component names written as package/class.
 */
package com.eltalia.adcmodule.common.adcmodule;

import java.util.ArrayList;
import java.util.List;

public class SIP {
    public boolean Enable;
    public int Size;
    public boolean AutoStart;
    public boolean Force;
    public String Keyboard1;
    public String Keyboard2;
    public List<SystemKeyboard> KeyboardLists;

    public SIP() {
        Enable=false;
        Size=1;
        AutoStart=false;
        Force=false;
        Keyboard1="com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME";
        Keyboard2="com.eltalia.nullkeyboard/com.eltalia.nullkeyboard.NullKeyboard";
        KeyboardLists = new ArrayList<SystemKeyboard>();
    }

    public static class SystemKeyboard {
        public String DisplayName;
        public String PackageName;
    }
}
