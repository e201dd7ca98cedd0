/*
 * Enterprise device settings: EnterpriseDefinition holds system switches such as doze, status bar,
 * wake lock, keyboard, ringtone, backlight, dimming and alpha-key options, and owns a ColdChain
 * object of heater and defrost settings. Both are inner, not static, classes, so each instance
 * needs an enclosing Enterprise, as in new Enterprise().new EnterpriseDefinition(). Both
 * constructors assign every field of their class.
 */
package com.eltalia.adcmodule.common.adcmodule;

public class Enterprise {

    public class EnterpriseDefinition {
        public ColdChain Options;
        public boolean   DozeMode;
        public boolean   SpecialKeyEvent;
        public boolean   Statusbar;
        public boolean   WakeLock;
        public boolean   Bluekey;
        public boolean   ConvertAscii;
        public boolean   RDP;
        public boolean   batNotify;
        public boolean   showNullKeyboard;
        public int       Ringtone;
        public int       KeyboardTimeout;
        public int       KeypadBacklight;
        public boolean   saveMode;
        public int       dimmingTimeout;
        public boolean   alphakey;
        public String    alphatime;

        public EnterpriseDefinition() {
            // Each definition gets its own ColdChain, created through the same enclosing
            // Enterprise instance, so Options is non-null after construction.
            Options = new ColdChain();

            DozeMode         = true;
            SpecialKeyEvent  = false;
            Statusbar        = false;
            WakeLock         = false;
            Bluekey          = false;
            ConvertAscii     = false;
            RDP              = false;
            batNotify        = false;
            showNullKeyboard = false;
            Ringtone         = 0;
            KeyboardTimeout  = 5;//default 5
            KeypadBacklight  = 127;//default 127
            saveMode         = false;
            dimmingTimeout   = 0;//default 0
            alphakey         = true;
            // Stored as text, unlike the int timing fields above.
            alphatime        = "500";
        }
    }

    /**
     * The F_ flags and their plain counterparts are separate fields set independently, e.g.
     * ScanWindowHeater false while F_ScanWindowHeater is true; nothing here keeps them in step.
     */
    public class ColdChain {
        public int     DefrostSensitivity;
        public boolean F_LCM;
        public boolean F_ScanWindowHeater;
        public int     L_Duration;
        public boolean LCMDefrost;
        public boolean LCMHeater;
        public int     D_Duration;
        public boolean Preheat;
        public boolean ScanWindowDefrost;
        public boolean ScanWindowHeater;
        public boolean Heater;
        public int     T_dis_LCMHeater;
        public int     T_dis_ScanWindowHeater;
        public int     T_en_LCMHeater;
        public int     T_en_ScanWindowHeater;
        public int     HeaterMode;

        public ColdChain() {
            Heater                    = true;
            HeaterMode                = 1;
            LCMDefrost                = false;
            LCMHeater                 = false;
            Preheat                   = true;
            ScanWindowDefrost         = true;
            ScanWindowHeater          = false;
            DefrostSensitivity        = 1;
            L_Duration                = 3;
            D_Duration                = 3;
            F_LCM                     = false;
            F_ScanWindowHeater        = true;
            T_dis_LCMHeater           = 5;
            T_dis_ScanWindowHeater    = 5;
            T_en_LCMHeater            = 0;
            T_en_ScanWindowHeater     = 0;
        }
    }
}
