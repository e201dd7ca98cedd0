/*
 * Groups device settings into one object: the constructor builds one instance of each inner
 * settings class and fills top-level defaults, such as locale en_US with spell checking, virtual
 * keyboard and both battery options on. The inner classes are non-static, so each holds a
 * reference to the SystemSetting that created it. Fields that no constructor sets keep the Java
 * defaults of 0, false or null.
 */
package com.eltalia.adcmodule.common.adcmodule;

public class SystemSetting {
    public SystemDisplay Display;
    public SystemDataTime DataTimeSetting;
    public SystemLocation Location;
    public SystemSecurity Security;
    public SystemSound Sound;
    public SystemNotification Notification;

    public String LocaleID;
    public boolean SpellCheckerEnable;
    public boolean VirtualKeyboardEnable;
    public boolean BatteryProtection;
    public boolean BatteryPercentage;
    public boolean QuicklyOpenCamera;

    public SystemSetting() {
        // this.new binds each inner object to this instance; the fields are public, so callers may
        // later replace them with any instance, or with null.
        Display = this.new SystemDisplay();
        DataTimeSetting = this.new SystemDataTime();
        Location = this.new SystemLocation();
        Security = this.new SystemSecurity();
        Sound = this.new SystemSound();
        Notification = this.new SystemNotification();
        LocaleID = "en_US";
        SpellCheckerEnable = true;
        VirtualKeyboardEnable = true;
        BatteryProtection = true;
        BatteryPercentage = true;
        QuicklyOpenCamera = false;
    }

    public class SystemDisplay {
        public int BrightnessLevel;
        public int Sleep;
        public boolean AutoRotate;
        public int ScreenDensity;
        public String DisplaySize;
        public int FontDensity;
        public String HomeLauncher;
        public boolean AdaptiveBrightness;
        public boolean UpdateWallpaper;
        public String DeviceWallpaperPath;
        public String PCWallpaperPath;

        /**
         * Only brightness 80, sleep 60 and auto-rotate are set; ScreenDensity and FontDensity
         * start at 0, and the string fields, including both wallpaper paths, start at null.
         */
        public SystemDisplay() {
            BrightnessLevel = 80;
            Sleep = 60;
            AutoRotate = true;
        }
    }

    public class SystemLocation {
        public int Mode;

        public SystemLocation() {
        }
    }

    public class SystemSecurity {
        public String Password;
        public String PreviousPassword;
        public int ScreenLockType;
        public boolean UnknownSource;

        public SystemSecurity() {
        }
    }

    public class SystemNotification {
        public int Lock;

        public SystemNotification() {
        }
    }

    public class SystemSound {
        public int DefaultNotificationSound;
        public int PhoneRingtone;
        public int DefaultAlarmSound;
        public int StreamAlarm;
        public int StreamMusic;
        public int StreamRing;

        public SystemSound() {
        }
    }

    public class SystemDataTime {
        public int SyncType;
        public String SyncValue;
        public boolean AutomaticTimeZone;
        public String TimeZoneId;
        public boolean HourFormat;
        public String NTPServer;

        /**
         * SyncValue starts as an empty string rather than null, and HourFormat starts false.
         */
        public SystemDataTime() {
            SyncType = 0;
            SyncValue = "";
            AutomaticTimeZone = true;
            TimeZoneId = "Europe/London";
            HourFormat = false;
            NTPServer = "asia.pool.ntp.org";
        }
    }
}
