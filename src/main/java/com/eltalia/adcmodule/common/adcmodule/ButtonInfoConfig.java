/*
 * Gson-mapped model for hardware key assignment: a ProfileSet carries the keypad type, a version
 * number and a list of Profile entries, and each Profile holds a name, an active flag and its
 * AndroidKey mappings. ButtonInfo, ButtonKey and GeneralKey are separate flat holders of key name,
 * code and wake-up values that nothing in this file links to the profile types.
 */
package com.eltalia.adcmodule.common.adcmodule;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ButtonInfoConfig {

    public static class ProfileSet {
        /**
         * Explicit keys equal the field names, fixing the JSON spelling; keypadType starts as
         * KeypadType.None and ver as 0, while profiles has no initializer and stays null until
         * set.
         */
        @SerializedName("keypadType")
        public KeypadType keypadType = KeypadType.None;
        @SerializedName("ver")
        public int ver = 0;
        @SerializedName("profiles")
        public List<Profile> profiles;

        /**
         * Shares its name with the KeypadType type, which Java allows because method and type
         * names are kept apart.
         */
        public KeypadType KeypadType() {
            return keypadType;
        }

        public int Ver() {
            return ver;
        }

        /**
         * Returns the profiles list itself, possibly null.
         */
        public List<Profile> getPhoneList() {
            return profiles;
        }
    }

    public static class Profile {
        public boolean mIsActive;
        public String mName;
        /**
         * Starts as an empty list, so keys can be added to a new Profile without a null check.
         */
        public List<AndroidKey> mKeys = new ArrayList<>();
        public boolean Generator;

        public boolean mIsActive() {
            return mIsActive;
        }

        public List<AndroidKey> getAndroidKey() {
            return mKeys;
        }

        public String mName() {
            return mName;
        }

        public boolean Generator() {
            return Generator;
        }
    }

    public static class AndroidKey {
        public String name;
        public String code;
        public String wakeup;
        public KeyImageId imageId;
        public boolean enabled;
        public boolean Generator;

        /**
         * Writes every default and then overwrites all but Generator with the arguments, so only
         * Generator keeps false; a null argument is stored as null, not replaced by its default.
         */
        public AndroidKey(String code, boolean enabled, KeyImageId imageId, String name, String wakeup) {
            this.Generator = false;
            this.name = "";
            this.code = "";
            this.wakeup = "0";
            this.imageId = KeyImageId.not_used;
            this.enabled = false;
            this.name = name;
            this.code = code;
            this.wakeup = wakeup;
            this.imageId = imageId;
            this.enabled = enabled;
        }

        /**
         * Every default written first is overwritten by an argument, Generator included.
         */
        public AndroidKey(boolean Generator, String code, boolean enabled, KeyImageId imageId, String name, String wakeup) {
            this.Generator = false;
            this.name = "";
            this.code = "";
            this.wakeup = "0";
            this.imageId = KeyImageId.not_used;
            this.enabled = false;
            this.Generator = Generator;
            this.name = name;
            this.code = code;
            this.wakeup = wakeup;
            this.imageId = imageId;
            this.enabled = enabled;
        }

        /**
         * The only constructor whose defaults survive, and the one Gson uses to build AndroidKey
         * objects from JSON: wakeup is the string "0", not empty.
         */
        public AndroidKey() {
            this.Generator = false;
            this.name = "";
            this.code = "";
            this.wakeup = "0";
            this.imageId = KeyImageId.not_used;
            this.enabled = false;
        }
    }

    public static class ButtonInfo {
        public String KeyName = "";
        public String KeyCode = "";
        public String Wakeup = "";
        public boolean Enabled = false;
    }

    public static class ButtonKey {
        public String KeyIndex = "";
        public String KeyValue = "";
        public String WakeUp = "";
    }

    public static class GeneralKey {
        public String KeyName;
        public String KeyCode;
        public String WakeUp;
        public boolean Enable;

        public GeneralKey() {
            this.KeyName = "";
            this.KeyCode = "";
            this.WakeUp = "";
            this.Enable = false;
        }

        public GeneralKey(String keyName, String keyCode, String wakeUp, boolean enable) {
            this.KeyName = keyName;
            this.KeyCode = keyCode;
            this.WakeUp = wakeUp;
            this.Enable = enable;
        }
    }
}
