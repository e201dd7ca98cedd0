package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.Intent;

/**
 * Service that holds scanner, keyboard-output, enterprise, cold-chain and SIP settings as strings
 * copied from intent extras. Every String field is null until an intent covering its group has
 * been read.
 */
public class ADCmodule extends Service {
    /**
     * Stays false until enterprisesetting reads a true flag. Any later call with an intent lacking
     * the flag sets it back to false, while the enterprise fields keep their old values.
     */
    boolean Enterprise_controls = false;
    /** Key code related**/
    String IntentAction;
    String IntentDecode;
    String StartActivity;
    String pkgname;
    String classname;
    String BarcodeChar;
    String BarcodeToRead;
    String Prefix;
    String Suffix;
    String Prioritize;
    /** 1D can setting **/
    /** 1D Selector **/
    String WorkProfile;
    String DecTimeout;
    String Redundancy;
    String LelSecurity;
    String InterCharGap;
    String ScaMnode;
    String AimTimeout;
    String AimPowerLevel;
    String DecIllum;
    String DecAimPattern;
    String PicklistMode;
    String DisplayMode;
    String InverseType;
    String A_Redundancy;
    String IllumPowerLevel;
    String TransAIMCode;
    String DecodeMode;
    String FullReadMode;
    String quietzoneLevel;
    /** 1D Selector **/
    //Keyboard
    String EnableLED;
    String KeyboardEmul;
    String TimeoutInputMethod;
    String KeyEventDelay;
    String KeyEventOpti;
    String KeyEventOptiMode;
    String SpecialKeyEvent;
    //Intent output
    String ControlChar;
    String copyonly;
    //display
    String DisplayLength;
    String DisplayType;
    String SepChar;
    //Decoding
    String AutoEnter;
    String AutoEnterChar;
    String EnAppIDSep;
    String LeftSep;
    String RightSep;
    String Vibrate;
    String Beep;
    String FieldDel;
    String ClearPreData;
    String BeepTimeout;
    String MRZ;
    String MRZMode;
    //Decoding 1D
    String Codabar;
    String CodabarL1;
    String CodabarL2;
    String CLSIEditing;
    String CodabarNOTIS;
    String CodabarVer;
    String CodabarTrans;
    String CodabarSecurity;
    String Code11;
    String Code11Digit;
    String Code11Trans;
    String Code11L1;
    String Code11L2;
    String Code39;
    String ConvtoCode32;
    String Code39Verify;
    String Code39Trans;
    String FullASCII;
    String Code39L1;
    String Code39L2;
    String Code39Security;
    String TriopticCode39;
    String Code32Prefix;
    String ReducedQuietZone;
    String Code93;
    String Code93L1;
    String Code93L2;
    String Code128;
    String Code128L1;
    String Code128L2;
    String Code128Security;
    String GS1128;
    String GS1128SepChar;
    String GS1128ID;
    String GS1128Left;
    String GS1128Right;
    String ISBT128;
    String Concatenation;
    String ISBT128Red;
    String Chinese25;
    String Chinese25L1;
    String Chinese25L2;
    String Discrete25;
    String Discrete25L1;
    String Discrete25L2;
    String Interleaved25;
    String Interleaved25L1;
    String Interleaved25L2;
    String Interleaved25Ver;
    String Interleaved25Trans;
    String Interleaved25EAN13;
    String Interleaved25Security;
    String Matrix25;
    String Matrix25L1;
    String Matrix25L2;
    String Matrix25Red;
    String Matrix25Ver;
    String Matrix25Trans;
    String CCAB;
    String CCC;
    String TLC39;
    String UPCMode;
    String GS1128Mode;
    String GS1Bar14;
    String ConvtoUPCEAN;
    String GS114security;
    String GS1Limitedsecurity;
    String GS1Expanded;
    String GS1SepChar;
    String Korean3of5;
    String MSI;
    String MSIL1;
    String MSIL2;
    String MSIVer;
    String MSITrans;
    String MSIAlgorithm;
    String P_Australian;
    String P_Japan;
    String NetherlandsKIXCode;
    String P_US;
    String USPlanet;
    String P_USPS;
    String P_UPUFICS;
    String P_UK;
    String P_UStrans;
    String P_UKtrans;
    String EAN8;
    String EAN8Addon2;
    String EAN8Addon5;
    String EAN8Trans;
    String EAN8toEAN13;
    String EAN13;
    String BooklandEAN;
    String ISBNFormat;
    String EAN13Addon2;
    String EAN13Addon5;
    String EAN13Trans;
    String ISSNEAN;
    String UPCA;
    String UPCAAddon2;
    String UPCAAddon5;
    String UPCAPreamble;
    String UPCATrans;
    String UPCAtoEAN13;
    String UPCE;
    String UPCEAddon2;
    String UPCEAddon5;
    String UPCEPreamble;
    String UPCEtoUPCA;
    String UPCETrans;
    String UPCE1;
    String UPCE1Addon2;
    String UPCE1Addon5;
    String UPCE1Preamble;
    String UPCE1toUPCA;
    String UPCE1Trans;
    String CouponCode;
    String CouponReport;
    String Aztec;
    String DataMatrix;
    String DataMatrixImage;
    String Rectangular;
    String Square;
    String MaxiCode;
    String MicroPDF417;
    String Code128Emulation;
    String MicroQR;
    String PDF417;
    String QRCode;
    String Hanxin;
    String HanxinType;
    String DotCode;
    String DotCodeImage;
    String DotCodeType;
    String UHFEPC;
    //enterprise settings
    String AlphaKey;
    String BlueKey;
    String StatusBar;
    String Alphatime;
    String RDP;
    String BatteryNotification;

    /**
     * Copies the scanner settings from one intent into the fields. Every field listed here is
     * overwritten on each call. An extra the sender left out comes back null from getStringExtra,
     * so a partial intent clears the settings it does not name instead of keeping earlier values.
     * Values are kept exactly as sent, and nothing here parses or range-checks them, so numeric
     * settings such as timeouts stay as text.
     */
    private void reader(Intent decodeintent){
        // Extra keys do not always match field names. For example, WorkProfile comes from "Work"
        // and LelSecurity from "SecurityLevel". The string keys, not the field names, must match
        // what the sender puts in the intent, so renaming a field is harmless but changing a key
        // breaks the link.
        WorkProfile = decodeintent.getStringExtra("Work");
        DecTimeout = decodeintent.getStringExtra("DecodeTimeout");
        Redundancy = decodeintent.getStringExtra("Redundancy");
        LelSecurity = decodeintent.getStringExtra("SecurityLevel");
        InterCharGap = decodeintent.getStringExtra("InterCharGapSize");
        ScaMnode = decodeintent.getStringExtra("ScaMnode");
        AimTimeout = decodeintent.getStringExtra("AimTimeout");
        AimPowerLevel = decodeintent.getStringExtra("AimPowerLevel");
        DecIllum = decodeintent.getStringExtra("DecodingIllumination");
        DecAimPattern = decodeintent.getStringExtra("DecodeAimingPattern");
        PicklistMode = decodeintent.getStringExtra("PicklistMode");
        DisplayMode = decodeintent.getStringExtra("DisplayMode");
        InverseType = decodeintent.getStringExtra("InverseType");
        A_Redundancy = decodeintent.getStringExtra("AddonRedundancy");
        IllumPowerLevel = decodeintent.getStringExtra("IlluminationPowerLevel");
        TransAIMCode = decodeintent.getStringExtra("TransmitAIMCodeID");
        DecodeMode = decodeintent.getStringExtra("DecodeMode");
        FullReadMode = decodeintent.getStringExtra("FullReadMode");
        // BarcodeToRead is declared among the key code fields but is refreshed here with the
        // reader settings, so an intent without it sets it to null.
        BarcodeToRead = decodeintent.getStringExtra("BarcodeToRead");
        quietzoneLevel = decodeintent.getStringExtra("quietzoneLevel");
        //1D can key related
        KeyboardEmul = decodeintent.getStringExtra("KeyboardEmulation");
        TimeoutInputMethod = decodeintent.getStringExtra("TimeoutbtInputMethod");
        // IntentAction, IntentDecode, StartActivity, pkgname and classname are replaced together
        // from the same intent. A sender changing one of them must resend the others, or they
        // become null.
        IntentAction = decodeintent.getStringExtra("IntentAction");
        IntentDecode = decodeintent.getStringExtra("IntentDecodeData");
        KeyEventOpti = decodeintent.getStringExtra("KeyEventOptimization");
        KeyEventOptiMode = decodeintent.getStringExtra("KeyEventOptimizationMode");
        ControlChar = decodeintent.getStringExtra("ControlChar");
        copyonly = decodeintent.getStringExtra("copyonly");
        StartActivity = decodeintent.getStringExtra("StartActivity");
        pkgname = decodeintent.getStringExtra("pkgname");
        classname = decodeintent.getStringExtra("classname");
        //1D can setting related
        AutoEnter = decodeintent.getStringExtra("AutoEnter");
        AutoEnterChar = decodeintent.getStringExtra("AutoEnterCharacter");
        DisplayType = decodeintent.getStringExtra("DisplayCodeType");
        DisplayLength = decodeintent.getStringExtra("DisplayCodeLength");
        Prefix = decodeintent.getStringExtra("Prefix");
        Suffix = decodeintent.getStringExtra("Suffix");
        FieldDel = decodeintent.getStringExtra("FieldDelimiter");
        BarcodeChar = decodeintent.getStringExtra("BarcodeCharset");
        ClearPreData = decodeintent.getStringExtra("ClearPreviousData");
        KeyEventDelay = decodeintent.getStringExtra("KeyEventDelayTime");
        EnableLED = decodeintent.getStringExtra("EnableLED");
        Vibrate = decodeintent.getStringExtra("Vibrate");
        Beep = decodeintent.getStringExtra("Beep");
        BeepTimeout = decodeintent.getStringExtra("BeepTimeout");
        //decode related
        Codabar = decodeintent.getStringExtra("Codabar");
        CodabarL1 = decodeintent.getStringExtra("CodabarL1");
        CodabarL2 = decodeintent.getStringExtra("CodabarL2");
        CLSIEditing = decodeintent.getStringExtra("CLSIEditing");
        CodabarNOTIS = decodeintent.getStringExtra("CodabarNOTIS");
        CodabarVer = decodeintent.getStringExtra("CodabarVerify");
        CodabarTrans = decodeintent.getStringExtra("CodabarTransmit");
        CodabarSecurity = decodeintent.getStringExtra("CodabarSecurityLevel");
        Code11 = decodeintent.getStringExtra("Code11");
        Code11Digit = decodeintent.getStringExtra("Code11CheckDigit");
        Code11Trans = decodeintent.getStringExtra("Code11Transmit");
        Code11L1 = decodeintent.getStringExtra("Code11L1");
        Code11L2 = decodeintent.getStringExtra("Code11L2");
        Code39 = decodeintent.getStringExtra("Code39");
        ConvtoCode32 = decodeintent.getStringExtra("ConverttoCode32");
        Code32Prefix = decodeintent.getStringExtra("Code32Prefix");
        Code39Verify = decodeintent.getStringExtra("Code39Verify");
        Code39Trans = decodeintent.getStringExtra("Code39Transmit");
        FullASCII = decodeintent.getStringExtra("FullASCII");
        Code39L1 = decodeintent.getStringExtra("Code39L1");
        Code39L2 = decodeintent.getStringExtra("Code39L2");
        Code39Security = decodeintent.getStringExtra("Code39SecurityLevel");
        ReducedQuietZone = decodeintent.getStringExtra("ReducedQuietZone");
        TriopticCode39 = decodeintent.getStringExtra("TriopticCode39");
        Code93 = decodeintent.getStringExtra("Code93");
        Code93L1 = decodeintent.getStringExtra("Code93L1");
        Code93L2 = decodeintent.getStringExtra("Code93L2");
        Code128 = decodeintent.getStringExtra("Code128");
        Code128L1 = decodeintent.getStringExtra("Code128L1");
        Code128L2 = decodeintent.getStringExtra("Code128L2");
        Code128Security = decodeintent.getStringExtra("Code128SecurityLevel");
        GS1128 = decodeintent.getStringExtra("GS1128");
        // GS1128SepChar and GS1SepChar are separate extras with separate keys. Setting one does
        // not change the other.
        GS1128SepChar = decodeintent.getStringExtra("GS1128SeparatorChar");
        GS1128ID = decodeintent.getStringExtra("GS1128AppID");
        GS1128Left = decodeintent.getStringExtra("GS1128Left");
        GS1128Right = decodeintent.getStringExtra("GS1128Right");
        ISBT128 = decodeintent.getStringExtra("ISBT128");
        Concatenation = decodeintent.getStringExtra("Concatenation");
        ISBT128Red = decodeintent.getStringExtra("ISBT128Redundancy");
        Chinese25 = decodeintent.getStringExtra("Chinese25");
        Chinese25L1 = decodeintent.getStringExtra("Chinese25L1");
        Chinese25L2 = decodeintent.getStringExtra("Chinese25L2");
        Discrete25 = decodeintent.getStringExtra("Discrete25");
        Discrete25L1 = decodeintent.getStringExtra("Discrete25L1");
        Discrete25L2 = decodeintent.getStringExtra("Discrete25L2");
        Interleaved25 = decodeintent.getStringExtra("Interleaved25");
        Interleaved25L1 = decodeintent.getStringExtra("Interleaved25L1");
        Interleaved25L2 = decodeintent.getStringExtra("Interleaved25L2");
        Interleaved25Ver = decodeintent.getStringExtra("Interleaved25Verify");
        Interleaved25Trans = decodeintent.getStringExtra("Interleaved25Transmit");
        Interleaved25EAN13 = decodeintent.getStringExtra("Interleaved25EAN13");
        Interleaved25Security = decodeintent.getStringExtra("Interleaved25SecurityLevel");
        Matrix25 = decodeintent.getStringExtra("Matrix25");
        Matrix25L1 = decodeintent.getStringExtra("Matrix25L1");
        Matrix25L2 = decodeintent.getStringExtra("Matrix25L2");
        Matrix25Red = decodeintent.getStringExtra("Matrix25Redundancy");
        Matrix25Ver = decodeintent.getStringExtra("Matrix25Verify");
        Matrix25Trans = decodeintent.getStringExtra("Matrix25Transmit");
        CCAB = decodeintent.getStringExtra("CompositeCCAB");
        CCC = decodeintent.getStringExtra("CompositeCCC");
        TLC39 = decodeintent.getStringExtra("CompositeTLC39");
        UPCMode = decodeintent.getStringExtra("UPCCompositeMode");
        GS1128Mode = decodeintent.getStringExtra("GS1128EmulationMode");
        GS1Bar14 = decodeintent.getStringExtra("GS1DataBar14");
        ConvtoUPCEAN = decodeintent.getStringExtra("ConverttoUPCEAN");
        GS114security = decodeintent.getStringExtra("GS114securityLevel");
        GS1Limitedsecurity = decodeintent.getStringExtra("GS1LimitedsecurityLevel");
        GS1Expanded = decodeintent.getStringExtra("GS1DataBarExpanded");
        GS1SepChar = decodeintent.getStringExtra("GS1SeparatorChar");
        Korean3of5 = decodeintent.getStringExtra("Korean3of5");
        MSI = decodeintent.getStringExtra("MSI");
        MSIL1 = decodeintent.getStringExtra("MSIL1");
        MSIL2 = decodeintent.getStringExtra("MSIL2");
        MSIVer = decodeintent.getStringExtra("MSIVerify");
        MSITrans = decodeintent.getStringExtra("MSITransmit");
        MSIAlgorithm = decodeintent.getStringExtra("MSIAlgorithm");
        P_Australian = decodeintent.getStringExtra("AustralianPostal");
        P_Japan = decodeintent.getStringExtra("JapanPostal");
        NetherlandsKIXCode = decodeintent.getStringExtra("NetherlandsKIXCode");
        P_US = decodeintent.getStringExtra("USPostnet");
        USPlanet = decodeintent.getStringExtra("USPlanet");
        P_USPS = decodeintent.getStringExtra("USPSPostal");
        P_UPUFICS = decodeintent.getStringExtra("UPUFICSPostal");
        P_UK = decodeintent.getStringExtra("UKPostal");
        P_UStrans = decodeintent.getStringExtra("USPostalTransmit");
        P_UKtrans = decodeintent.getStringExtra("UKPostalTransmit");
        EAN8 = decodeintent.getStringExtra("EAN8");
        EAN8Addon2 = decodeintent.getStringExtra("EAN8Addon2");
        EAN8Addon5 = decodeintent.getStringExtra("EAN8Addon5");
        EAN8Trans = decodeintent.getStringExtra("EAN8Transmit");
        EAN8toEAN13 = decodeintent.getStringExtra("EAN8toEAN13");
        EAN13 = decodeintent.getStringExtra("EAN13");
        BooklandEAN = decodeintent.getStringExtra("BooklandEAN");
        ISBNFormat = decodeintent.getStringExtra("ISBNFormat");
        EAN13Addon2 = decodeintent.getStringExtra("EAN13Addon2");
        EAN13Addon5 = decodeintent.getStringExtra("EAN13Addon5");
        EAN13Trans = decodeintent.getStringExtra("EAN13Transmit");
        ISSNEAN = decodeintent.getStringExtra("ISSNEAN");
        UPCA = decodeintent.getStringExtra("UPCA");
        UPCAAddon2 = decodeintent.getStringExtra("UPCAAddon2");
        UPCAAddon5 = decodeintent.getStringExtra("UPCAAddon5");
        UPCAPreamble = decodeintent.getStringExtra("UPCAPreamble");
        UPCATrans = decodeintent.getStringExtra("UPCATransmit");
        UPCAtoEAN13 = decodeintent.getStringExtra("UPCAtoEAN13");
        UPCE = decodeintent.getStringExtra("UPCE");
        UPCEAddon2 = decodeintent.getStringExtra("UPCEAddon2");
        UPCEAddon5 = decodeintent.getStringExtra("UPCEAddon5");
        UPCEPreamble = decodeintent.getStringExtra("UPCEPreamble");
        UPCEtoUPCA = decodeintent.getStringExtra("UPCEtoUPCA");
        UPCETrans = decodeintent.getStringExtra("UPCETransmit");
        UPCE1 = decodeintent.getStringExtra("UPCE1");
        UPCE1Addon2 = decodeintent.getStringExtra("UPCE1Addon2");
        UPCE1Addon5 = decodeintent.getStringExtra("UPCE1Addon5");
        UPCE1Preamble = decodeintent.getStringExtra("UPCE1Preamble");
        UPCE1toUPCA = decodeintent.getStringExtra("UPCE1toUPCA");
        UPCE1Trans = decodeintent.getStringExtra("UPCE1Transmit");
        CouponCode = decodeintent.getStringExtra("CouponCode");
        CouponReport = decodeintent.getStringExtra("CouponReport");
        Aztec = decodeintent.getStringExtra("Aztec");
        DataMatrix = decodeintent.getStringExtra("DataMatrix");
        DataMatrixImage = decodeintent.getStringExtra("DataMatrixMirrorImage");
        // SepChar, EnAppIDSep, LeftSep and RightSep are declared with the display and decoding
        // fields but are refreshed here among the symbology settings. They follow the same rule:
        // an absent extra gives null.
        SepChar = decodeintent.getStringExtra("SeparatorCharacter");
        EnAppIDSep = decodeintent.getStringExtra("EnableAppIDSeparator");
        LeftSep = decodeintent.getStringExtra("LeftSeparator");
        RightSep = decodeintent.getStringExtra("RightSeparator");
        Rectangular = decodeintent.getStringExtra("Rectangular");
        Square = decodeintent.getStringExtra("Square");
        MaxiCode = decodeintent.getStringExtra("MaxiCode");
        MicroPDF417 = decodeintent.getStringExtra("MicroPDF417");
        Code128Emulation = decodeintent.getStringExtra("Code128Emulation");
        MicroQR = decodeintent.getStringExtra("MicroQR");
        PDF417 = decodeintent.getStringExtra("PDF417");
        QRCode = decodeintent.getStringExtra("QRCode");
        Hanxin = decodeintent.getStringExtra("Hanxin");
        HanxinType = decodeintent.getStringExtra("HanxinType");
        MRZ = decodeintent.getStringExtra("MRZ");
        MRZMode = decodeintent.getStringExtra("MRZMode");
        DotCode = decodeintent.getStringExtra("DotCode");
        DotCodeImage = decodeintent.getStringExtra("DotCodeMirrorImage");
        DotCodeType = decodeintent.getStringExtra("DotCodeInverseType");
        // Prioritize is read last, but the order of these assignments does not matter. Each reads
        // a distinct key into a distinct field, and none depends on another.
        Prioritize = decodeintent.getStringExtra("Prioritize");
    }
    /**
     * Reads the enterprise group only when the intent carries Enterprise_controls as true, and a
     * missing flag counts as false. When the flag is false, only the flag field changes. The
     * enterprise fields keep whatever an earlier intent stored, unlike reader, which overwrites
     * everything it lists.
     */
    private void enterprisesetting(Intent decodeintent){
        Enterprise_controls = decodeintent.getBooleanExtra("Enterprise_controls", false);
        // getBooleanExtra returns the default when the extra is absent or was not put as a
        // boolean. A flag sent as the string "true" therefore reads as false and skips this block.
        if(Enterprise_controls == true){
            // SpecialKeyEvent and UHFEPC are declared with the keyboard and decoding fields but
            // are read only here. They change only when the enterprise flag is true, and a reader
            // call leaves them alone.
            SpecialKeyEvent = decodeintent.getStringExtra("SpecialKeyEvent");
            AlphaKey = decodeintent.getStringExtra("alphakey");
            BlueKey = decodeintent.getStringExtra("BlueKey");
            StatusBar = decodeintent.getStringExtra("StatusBar");
            dozemode = decodeintent.getStringExtra("dozemode");
            UHFEPC = decodeintent.getStringExtra("UHFEPC");
            Alphatime = decodeintent.getStringExtra("AlphaTimeout");
            RDP = decodeintent.getStringExtra("RDP");
            BatteryNotification = decodeintent.getStringExtra("BatteryNotification");
            nullKeyboard = decodeintent.getStringExtra("NullKeyboard");
            savemode = decodeintent.getStringExtra("savemode");
            dimmingmode = decodeintent.getStringExtra("dimmingmode");
            ringtone = decodeintent.getStringExtra("ringtone");
            backlighttimeout = decodeintent.getStringExtra("backlighttimeout");
            backlightlevel = decodeintent.getStringExtra("backlightlevel");
        }
    }
    /**
     * Uses the same gate as enterprisesetting. Cold-chain values change only when
     * ColdChain_controls arrives as boolean true, and otherwise keep their prior values.
     */
    private void coldchain(Intent decodeintent){
        ColdChain_controls = decodeintent.getBooleanExtra("ColdChain_controls", false);
        if(ColdChain_controls == true){
            Heater = decodeintent.getStringExtra("Heater");
            SwitchMode = decodeintent.getStringExtra("SwitchMode");
            PreHeat = decodeintent.getStringExtra("PreHeat");
            DefrostSensitivity = decodeintent.getStringExtra("DefrostSensitivity");
            ScanWindowDefrost = decodeintent.getStringExtra("ScanWindowDefrost");
            SWDuration = decodeintent.getStringExtra("SWDuration");
            DisplayDefrost = decodeintent.getStringExtra("DisplayDefrost");
            DisDuration = decodeintent.getStringExtra("DisDuration");
            DisplayHeater = decodeintent.getStringExtra("DisplayHeater");
            DisplayHeaterEnTem = decodeintent.getStringExtra("DisplayHeaterEnTem");
            DisplayHeaterDisTem = decodeintent.getStringExtra("DisplayHeaterDisTem");
            ScanWindowHeater = decodeintent.getStringExtra("ScanWindowHeater");
            ScanWindowHeaterEnTem = decodeintent.getStringExtra("ScanWindowHeaterEnTem");
            ScanWindowHeaterDisTem = decodeintent.getStringExtra("ScanWindowHeaterDisTem");
            ManualDisplay = decodeintent.getStringExtra("ManualDisplay");
            ManualScanWindow = decodeintent.getStringExtra("ManualScanWindow");
        }
    }
    /**
     * Reads the SIP extras with no flag, so any intent passed here sets each missing SIP setting
     * to null.
     */
    private void sip(Intent decodeintent){
        EnableSIP = decodeintent.getStringExtra("EnableSIP");
        sipauto = decodeintent.getStringExtra("sipauto");
        sipforce = decodeintent.getStringExtra("sipforce");
        sipsize = decodeintent.getStringExtra("sipsize");
        Keyboard1 = decodeintent.getStringExtra("Keyboard1");
        Keyboard2 = decodeintent.getStringExtra("Keyboard2");
        sipapply = decodeintent.getStringExtra("sipapply");
    }

}
