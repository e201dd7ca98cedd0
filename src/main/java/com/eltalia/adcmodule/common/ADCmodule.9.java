package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.eltalia.adcmodule.common.adcmodule.BarcodeReaderConfig;
import com.eltalia.adcmodule.common.adcmodule.Description;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;

/**
 * Service that rewrites BarcodeReader.json and Description.json from the string fields below. Each
 * pass is triggered by notifying mADCReaderConfigSemaphore.
 */
public class ADCmodule extends Service {

    /**
     * Built once, when the instance is constructed, from the external storage path at that moment.
     */
    private String description = Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Description.json";

    /**
     * Held for the whole of one reader-config pass.
     */
    Object mADCSemaphore = new Object();
    /**
     * Notified to start one reader-config pass.
     */
    Object mADCReaderConfigSemaphore = new Object();
    /**
     * Compared against the version thresholds in the reader pass. Must be set before a pass is
     * triggered.
     */
    int i_adcver;

    //BarcodeReader
    String DecTimeout;
    String Redundancy;
    String LelSecurity;
    String InterCharGap;
    String ScaMnode;
    String AimTimeout;
    String AutoEnterChar;
    String DecIllum;
    String DecAimPattern;
    String PicklistMode;
    String DisplayMode;
    String InverseType;
    String A_Redundancy;
    String AimPowerLevel;
    String IllumPowerLevel;
    String TransAIMCode;
    String DecodeMode;
    String FullReadMode;
    String BarcodeToRead;
    String quietzoneLevel;
    String ReducedQuietZone;
    String copyonly;
    //Output
    String KeyboardEmul;
    String TimeoutInputMethod;
    String IntentAction;
    String IntentDecode;
    String KeyEventOpti;
    String KeyEventOptiMode;
    String ControlChar;
    String pkgname;
    String classname;
    String StartActivity;
    String AutoEnter;
    String DisplayType;
    String DisplayLength;
    String Prefix;
    String Suffix;
    String FieldDel;
    String BarcodeChar;
    String ClearPreData;
    String KeyEventDelay;
    //Notification
    String EnableLED;
    String Vibrate;
    String Beep;
    String BeepTimeout;
    //Symbology
    //Codabar
    String Codabar;
    String CodabarL1;
    String CodabarL2;
    String CLSIEditing;
    String CodabarNOTIS;
    String CodabarVer;
    String CodabarTrans;
    String CodabarSecurity;
    //Code11
    String Code11;
    String Code11Digit;
    String Code11Trans;
    String Code11L1;
    String Code11L2;
    //Code39
    String Code39;
    String ConvtoCode32;
    String Code32Prefix;
    String Code39Verify;
    String Code39Trans;
    String FullASCII;
    String Code39L1;
    String Code39L2;
    String Code39Security;
    String TriopticCode39;
    //Code93
    String Code93;
    String Code93L1;
    String Code93L2;
    //Code128
    String Code128;
    String Code128L1;
    String Code128L2;
    String Code128Security;
    //GS1128
    String GS1128;
    String GS1128SepChar;
    String GS1128ID;
    String GS1128Left;
    String GS1128Right;
    //ISBT128
    String ISBT128;
    String Concatenation;
    String ISBT128Red;
    //Hanxin
    String Hanxin;
    String HanxinType;
    //Chinese2of5
    String Chinese25;
    String Chinese25L1;
    String Chinese25L2;
    //Discrete2of5
    String Discrete25;
    String Discrete25L1;
    String Discrete25L2;
    //Interleaved2of5
    String Interleaved25;
    String Interleaved25L1;
    String Interleaved25L2;
    String Interleaved25Ver;
    String Interleaved25Trans;
    String Interleaved25EAN13;
    String Interleaved25Security;
    //Matrix2of5
    String Matrix25;
    String Matrix25L1;
    String Matrix25L2;
    String Matrix25Red;
    String Matrix25Ver;
    String Matrix25Trans;
    //Composite
    String CCAB;
    String CCC;
    String TLC39;
    String UPCMode;
    String GS1128Mode;
    //GS1
    String GS1Bar14;
    String ConvtoUPCEAN;
    String GS114security;
    String GS1Limitedsecurity;
    String GS1Expanded;
    String GS1SepChar;
    //Korean3of5
    String Korean3of5;
    //MSI
    String MSI;
    String MSIL1;
    String MSIL2;
    String MSIVer;
    String MSITrans;
    String MSIAlgorithm;
    //Postal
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
    //EAN8
    String EAN8;
    String EAN8Addon2;
    String EAN8Addon5;
    String EAN8Trans;
    String EAN8toEAN13;
    //EAN13
    String EAN13;
    String BooklandEAN;
    String ISBNFormat;
    String EAN13Addon2;
    String EAN13Addon5;
    String EAN13Trans;
    String ISSNEAN;
    //UPCA
    String UPCA;
    String UPCAAddon2;
    String UPCAAddon5;
    String UPCAPreamble;
    String UPCATrans;
    String UPCAtoEAN13;
    //UPCE
    String UPCE;
    String UPCEAddon2;
    String UPCEAddon5;
    String UPCEPreamble;
    String UPCEtoUPCA;
    String UPCETrans;
    //UPCE1
    String UPCE1;
    String UPCE1Addon2;
    String UPCE1Addon5;
    String UPCE1Preamble;
    String UPCE1toUPCA;
    String UPCE1Trans;
    //UCC/EAN Coupon
    String CouponCode;
    String CouponReport;
    //2D Symbology
    //Aztec
    String Aztec;
    //DataMatrix
    String DataMatrix;
    String DataMatrixImage;
    String SepChar;
    String EnAppIDSep;
    String LeftSep;
    String RightSep;
    String Rectangular;
    String Square;
    //MaxiCode
    String MaxiCode;
    //MicroPDF417
    String MicroPDF417;
    String Code128Emulation;
    //MicroQR
    String MicroQR;
    //PDF417
    String PDF417;
    //QRCode
    String QRCode;
    //MRZ
    String MRZ;
    String MRZMode;
    //DotCode
    String DotCode;
    String DotCodeImage;
    String DotCodeType;
    String Prioritize;

    /**
     * Result of the most recent SerializeJson call only.
     */
    boolean ret;

    /**
     * Runs passes until mRunADCReaderConfig is false. Each pass waits for a trigger, asks for
     * current settings, edits the first profile, saves both files and announces the change.
     */
    private class ADCReaderConfigRunnable implements Runnable{
        @Override
        public void run() {
            // The flag is checked only before each wait. Clearing it stops the thread only after
            // the next notify, and only after the full pass that notify triggers.
            while(mRunADCReaderConfig){
                synchronized(mADCReaderConfigSemaphore){
                    try {
                        Log.i("ADCmoduleService","mADCReaderConfigSemaphore.wait()");
                        // Each pass starts only when something notifies mADCReaderConfigSemaphore.
                        // An interrupt is just logged, and the pass then runs as if notified.
                        mADCReaderConfigSemaphore.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // This monitor stays held for the whole pass: the Get broadcast, both waits, the
                // file edit and the Set broadcast. Any other code that synchronizes on
                // mADCSemaphore is blocked until the pass ends, so two passes can never edit
                // BarcodeReader.json at once.
                synchronized(mADCSemaphore) {
                    Intent ADCintent = new Intent("sw.programme.adcclient.GetSettingBarcodeReader");
                    // The Set broadcast below carries the same Finish_ID value.
                    ADCintent.putExtra("Finish_ID", "638868");
                    getApplicationContext().sendBroadcast(ADCintent);
                    Log.i("ADCmoduleService","RTintent = " + ADCintent);
                    // wait() releases only mADCReaderConfigwaitFinishSemaphore. The outer
                    // mADCSemaphore stays locked while this thread sleeps, so whoever notifies
                    // here must not need mADCSemaphore to do it.
                    synchronized (mADCReaderConfigwaitFinishSemaphore){
                        try {
                            Log.i("ADCmoduleService","mADCReaderConfigwaitFinishSemaphore.wait()");
                            mADCReaderConfigwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    String readerfilename = Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/BarcodeReader.json";
                    // The file is read only after the wait above returns, so the edit starts from
                    // whatever BarcodeReader.json holds at that moment. The array must hold at
                    // least one entry. Only rd[0] is changed; every other entry is written back as
                    // it was read.
                    BarcodeReaderConfig.ReaderDefinition[] rd = (BarcodeReaderConfig.ReaderDefinition[]) UtilityHelp.DeserializeJson(readerfilename, BarcodeReaderConfig.ReaderDefinition[].class);
                    // The first profile is always renamed, whatever name it carried in the file.
                    rd[0].mProfileName = "Default";
                    Description des = new Description();
                    // Written on every pass, whatever i_adcver holds.
                    des.ADC_Version = "1.3.0.0";
                    // Rule for the whole pass: an empty string means "keep the file value". A
                    // non-empty value is parsed. Integer.parseInt throws NumberFormatException on
                    // non-numeric text, and apart from the two blocks wrapped in try, nothing here
                    // catches it.
                    if (!DecTimeout.equals("")) {
                        rd[0].mPreference.laserOnTime = Integer.parseInt(DecTimeout);
                    }
                    if (!Redundancy.equals("")) {
                        rd[0].mPreference.redundancyLevel = Integer.parseInt(Redundancy);
                    }
                    if (!LelSecurity.equals("")) {
                        rd[0].mPreference.securityLevel = Integer.parseInt(LelSecurity);
                    }
                    if (!InterCharGap.equals("")) {
                        rd[0].mPreference.interCharGapSize = Integer.parseInt(InterCharGap);
                    }
                    if (!ScaMnode.equals("")) {
                        rd[0].mPreference.triggerMode = Integer.parseInt(ScaMnode);
                    }
                    if (!AimTimeout.equals("")) {
                        // The input is in seconds and the stored value in milliseconds, clamped to
                        // 1..30 seconds. "5" gives 5000, "0" gives 1000, "45" gives 30000.
                        int timercreater = Integer.parseInt(AimTimeout);
                        if (timercreater < 1) {
                            rd[0].mPreference.timeoutAimMode = 1000;
                        } else if (timercreater > 30) {
                            rd[0].mPreference.timeoutAimMode = 30000;
                        } else {
                            rd[0].mPreference.timeoutAimMode = timercreater * 1000;
                        }
                    }
                    // Fields are applied only when i_adcver reaches their threshold (130700,
                    // 131000, 131200, 131300, 131400, 131700). Gated-out fields keep the values
                    // read from the file. With i_adcver at 0, every "below" branch runs and every
                    // ">=" block is skipped.
                    if (i_adcver < 130700) {
                        if (!AutoEnterChar.equals("")) {
                            // Below 130700, "7" and "8" are never applied, so autoEnterChar keeps
                            // its file value. The comparison is on the exact string.
                            if (AutoEnterChar.equals("7") || AutoEnterChar.equals("8")) {
                                Log.i("ADCmoduleService","AutoEnterChar = 7 OR 8");
                            } else {
                                Log.i("ADCmoduleService","AutoEnterChar != 7 OR 8");
                                rd[0].mOutput.autoEnterChar = Integer.parseInt(AutoEnterChar);
                            }
                        }
                    } else {
                        if (!AimPowerLevel.equals("")) {
                            // Clamped to 0..10. This branch runs only at 130700 and above, so
                            // older versions never set the aiming power level.
                            int aimpowerlevel = Integer.parseInt(AimPowerLevel);
                            if (aimpowerlevel < 0) {
                                rd[0].mPreference.decodingAimingPowerLevel = 0;
                            } else if (aimpowerlevel > 10) {
                                rd[0].mPreference.decodingAimingPowerLevel = 10;
                            } else {
                                rd[0].mPreference.decodingAimingPowerLevel = Integer.parseInt(AimPowerLevel);
                            }
                        }
                        if (!AutoEnterChar.equals("")) {
                            if (AutoEnterChar.equals("9")) {
                                Log.i("ADCmoduleService","AutoEnterChar = 9");
                                // At 130700 and above, "9" is applied only from 131200. Any other
                                // value is applied at once.
                                if (i_adcver >= 131200) {
                                    rd[0].mOutput.autoEnterChar = Integer.parseInt(AutoEnterChar);
                                }
                            } else {
                                Log.i("ADCmoduleService","AutoEnterChar != 9");
                                rd[0].mOutput.autoEnterChar = Integer.parseInt(AutoEnterChar);
                            }
                        }
                    }
                    if (!DecIllum.equals("")) {
                        rd[0].mPreference.decodingIllumination = Boolean.parseBoolean(DecIllum);
                    }
                    if (!DecAimPattern.equals("")) {
                        rd[0].mPreference.decodingAimingPattern = Boolean.parseBoolean(DecAimPattern);
                    }
                    if (!PicklistMode.equals("")) {
                        rd[0].mPreference.pickListMode = Boolean.parseBoolean(PicklistMode);
                    }
                    if (!DisplayMode.equals("")) {
                        rd[0].mPreference.displayMode = Boolean.parseBoolean(DisplayMode);
                    }
                    if (!InverseType.equals("")) {
                        rd[0].mPreference.negativeBarcodes = Integer.parseInt(InverseType);
                    }
                    if(!A_Redundancy.equals("")){
                        // Clamped to 2..30. "1" is stored as 2.
                        if(Integer.parseInt(A_Redundancy)<2){
                            rd[0].mPreference.addonSecurityLevel = 2;
                        }else if(Integer.parseInt(A_Redundancy)>30){
                            rd[0].mPreference.addonSecurityLevel = 30;
                        }else{
                            rd[0].mPreference.addonSecurityLevel = Integer.parseInt(A_Redundancy);
                        }
                    }
                    if(!IllumPowerLevel.equals("")){
                        // Clamped to 0..10.
                        if(Integer.parseInt(IllumPowerLevel)<0){
                            rd[0].mPreference.decodingIlluminationPowerLevel = 0;
                        }else if(Integer.parseInt(IllumPowerLevel)>10){
                            rd[0].mPreference.decodingIlluminationPowerLevel = 10;
                        }else{
                            rd[0].mPreference.decodingIlluminationPowerLevel = Integer.parseInt(IllumPowerLevel);
                        }
                    }
                    if(!TransAIMCode.equals("")){
                        // The comparison is exact and case-sensitive. Only "true" gives 1. "TRUE"
                        // or "1" give 0, while the parseBoolean fields above treat "TRUE" as true.
                        if(TransAIMCode.equals("true")){
                            rd[0].mPreference.transmitCodeIdChar = 1;
                        }else{
                            rd[0].mPreference.transmitCodeIdChar = 0;
                        }
                    }
                    if(i_adcver>=131200){
                        if(!DecodeMode.equals("")){
                            if(DecodeMode.equals("true")){
                                rd[0].mPreference.multiDecodeMode = true;
                            }else{
                                rd[0].mPreference.multiDecodeMode = false;
                            }
                        }
                        if(!FullReadMode.equals("")){
                            if(FullReadMode.equals("true")){
                                rd[0].mPreference.multiDecodeFullRead = true;
                            }else{
                                rd[0].mPreference.multiDecodeFullRead = false;
                            }
                        }
                        if(!BarcodeToRead.equals("")){
                            // Clamped to 1..10. Applied only from 131200, together with the other
                            // multi-decode settings.
                            if(Integer.parseInt(BarcodeToRead)<1){
                                rd[0].mPreference.multiDecodeNumber = 1;
                            }else if(Integer.parseInt(BarcodeToRead)>10){
                                rd[0].mPreference.multiDecodeNumber = 10;
                            }else{
                                rd[0].mPreference.multiDecodeNumber = Integer.parseInt(BarcodeToRead);
                            }
                        }
                    }
                    // These three fields are applied only from 131300.
                    if(i_adcver>=131300){
                        if(!quietzoneLevel.equals("")){
                            rd[0].mPreference.quietZoneLevel1D = Integer.parseInt(quietzoneLevel);
                        }
                        if(!copyonly.equals("")){
                            rd[0].mOutput.enableCopyOnly = Boolean.parseBoolean(copyonly);
                        }
                        if(!ReducedQuietZone.equals("")){
                            rd[0].mSymbology.code39.reducedQuietZone = Boolean.parseBoolean(ReducedQuietZone);
                        }
                    }
                    if (!KeyboardEmul.equals("")) {
                        rd[0].mOutput.enableKeyboardEmulation = Integer.parseInt(KeyboardEmul);
                    }
                    if (!TimeoutInputMethod.equals("")) {
                        // This is the one clamp wrapped in try. A non-numeric value is logged and
                        // timeoutBetweenInputMethod keeps its file value.
                        try {
                            if (Integer.parseInt(TimeoutInputMethod) < 0) {
                                // Clamped to 0..3000.
                                rd[0].mOutput.timeoutBetweenInputMethod = 0;
                            } else if (Integer.parseInt(TimeoutInputMethod) > 3000) {
                                rd[0].mOutput.timeoutBetweenInputMethod = 3000;
                            } else {

                                rd[0].mOutput.timeoutBetweenInputMethod = Integer.parseInt(TimeoutInputMethod);
                            }
                        }catch(Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // These two are copied with no empty check. An empty or null field replaces
                    // whatever the file held.
                    rd[0].mOutput.szCustomIntentAction =IntentAction;
                    rd[0].mOutput.szCustomIntentDecodeData = IntentDecode;

                    if(i_adcver<131000) {
                        // Below 131000 the setting is a boolean. From 131000 KeyEventOptiMode
                        // supplies an integer mode instead, and the boolean is left untouched.
                        try{
                            if (!KeyEventOpti.equals("")) {
                                rd[0].mOutput.enableFastKeyEvent = Boolean.parseBoolean(KeyEventOpti);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        if(!KeyEventOptiMode.equals("")){
                            rd[0].mOutput.keyEventOptimizationMode = Integer.parseInt(KeyEventOptiMode);
                        }
                    }
                    if(i_adcver>=131400){
                        if(!ControlChar.equals("")){
                            rd[0].mOutput.enableSendControlCharactersasEvents = Boolean.parseBoolean(ControlChar);
                        }
                        if(!StartActivity.equals("")){
                            rd[0].mOutput.enableIntentviaStartActivity = Boolean.parseBoolean(StartActivity);
                            // Package and class names are copied only when the value is exactly
                            // "true". For any other value they keep their file values, even though
                            // the enable flag is still updated.
                            if(StartActivity.equals("true")){
                                rd[0].mOutput.szStartActivityPackageName = pkgname;
                                rd[0].mOutput.szStartActivityClassName = classname;
                            }
                        }
                    }
                    if (!AutoEnter.equals("")) {
                        rd[0].mOutput.autoEnterWay = Integer.parseInt(AutoEnter);
                    }
                    if (!DisplayType.equals("")) {
                        rd[0].mOutput.showCodeType = Boolean.parseBoolean(DisplayType);
                    }
                    if (!DisplayLength.equals("")) {
                        rd[0].mOutput.showCodeLen = Boolean.parseBoolean(DisplayLength);
                    }


                    // Hex form: every piece after a "0x" marker goes through hexStringToByteArray
                    // and the pieces are joined. "0x0D0x0A" splits into ["", "0D", "0A"]. Index 0
                    // holds whatever came before the first marker and is never used, so "AB0x41"
                    // keeps only "41".
                    if (Prefix.contains("0x")) {
                        // 80 characters is twenty "0xNN" groups of four. A longer value is
                        // ignored, and the prefix read from the file stays unchanged.
                        if(Prefix.length()<81) {
                            final String[] arrayST = Prefix.split("0x");
                            String s1 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                // new String(byte[]) decodes with the platform default charset, so
                                // bytes above 0x7F depend on that charset.
                                final String bytestring = new String(digital);
                                s1 = s1 + bytestring;
                            }
                            rd[0].mOutput.szPrefixCode = s1;
                        }
                    } else {
                        // Literal form is limited to 20 characters. Unlike most fields there is no
                        // empty check here, so an empty Prefix has length 0 and replaces the
                        // stored prefix with "".
                        if(Prefix.length()<21) {
                            rd[0].mOutput.szPrefixCode = Prefix;
                        }
                    }
                    // Same rules as Prefix: at most twenty hex groups, or at most 20 literal
                    // characters. An empty value clears the suffix.
                    if (Suffix.contains("0x")) {
                        if(Suffix.length()<81) {
                            final String[] arrayST = Suffix.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mOutput.szSuffixCode = s2;
                        }
                    } else {
                        if(Suffix.length()<21) {
                            rd[0].mOutput.szSuffixCode = Suffix;
                        }
                    }
                    if (!FieldDel.equals("")) {
                        // Only the first character is used. "ab" stores 'a'.
                        rd[0].mOutput.useDelim = FieldDel.charAt(0);
                    }
                    if (!BarcodeChar.equals("")) {
                        rd[0].mOutput.szCharsetName = BarcodeChar;
                    }
                    if (!ClearPreData.equals("")) {
                        rd[0].mOutput.clearPreviousData = Boolean.parseBoolean(ClearPreData);
                    }
                    if (!KeyEventDelay.equals("")) {
                        // Clamped to 0..200.
                        if(Integer.parseInt(KeyEventDelay)<0){
                            rd[0].mOutput.keyEventCharDelay = 0;
                        }else if(Integer.parseInt(KeyEventDelay)>200){
                            rd[0].mOutput.keyEventCharDelay = 200;
                        }else{
                            rd[0].mOutput.keyEventCharDelay = Integer.parseInt(KeyEventDelay);
                        }
                    }
                    if (!EnableLED.equals("")) {
                        // "true" and "false" map to 10 and 0. Any other text is parsed as the
                        // duration itself, so "25" stores 25.
                        if (EnableLED.equals("true")) {
                            rd[0].mNotification.ledDuration = 10;
                        } else if (EnableLED.equals("false")) {
                            rd[0].mNotification.ledDuration = 0;
                        } else {
                            rd[0].mNotification.ledDuration = Integer.parseInt(EnableLED);
                        }
                    }
                    if (!Vibrate.equals("")) {
                        // Any non-empty value turns the vibrator on, even "0". The parsed number
                        // becomes the vibration count.
                        rd[0].mNotification.enableVibrator = true;
                        rd[0].mNotification.vibrationCounter = Integer.parseInt(Vibrate);
                    }
                    if (!Beep.equals("")) {
                        rd[0].mNotification.ReaderBeep =Integer.parseInt(Beep);
                    }
                    if(i_adcver>=131700){
                        if(!BeepTimeout.equals("")){
                            rd[0].mNotification.TimeoutBeep = Integer.parseInt(BeepTimeout);
                        }
                        if(!CodabarSecurity.equals("")){
                            rd[0].mSymbology.codabar.securityLevel = Integer.parseInt(CodabarSecurity);
                        }
                        // The comparison is strict: Hanxin is applied only above 132200, not when
                        // i_adcver is exactly 132200.
                        if(i_adcver>132200){
                            if(!Hanxin.equals("")){
                                rd[0].mSymbology.hanxin.enable = Boolean.parseBoolean(Hanxin);
                            }
                            if(!HanxinType.equals("")){
                                rd[0].mSymbology.hanxin.inverseType = Integer.parseInt(HanxinType);
                            }
                        }
                    }
                    if (!Codabar.equals("")) {
                        rd[0].mSymbology.codabar.enable = Boolean.parseBoolean(Codabar);
                    }
                    if (!CodabarL1.equals("")) {
                        // Length limits for Codabar, Code 11, Code 39, Code 93, Code 128,
                        // Discrete, Interleaved and Matrix 2 of 5 and MSI are all clamped to
                        // 0..55.
                        if(Integer.parseInt(CodabarL1)<0){
                            rd[0].mSymbology.codabar.length1 = 0;
                        }else if(Integer.parseInt(CodabarL1)>55){
                            rd[0].mSymbology.codabar.length1 = 55;
                        }else {
                            rd[0].mSymbology.codabar.length1 = Integer.parseInt(CodabarL1);
                        }
                    }
                    if (!CodabarL2.equals("")) {
                        if(Integer.parseInt(CodabarL2)<0){
                            rd[0].mSymbology.codabar.length2 = 0;
                        }else if(Integer.parseInt(CodabarL2)>55){
                            rd[0].mSymbology.codabar.length2 = 55;
                        }else {
                            rd[0].mSymbology.codabar.length2 = Integer.parseInt(CodabarL2);
                        }
                    }
                    if (!CLSIEditing.equals("")) {
                        rd[0].mSymbology.codabar.clsiEditing = Boolean.parseBoolean(CLSIEditing);
                    }
                    if (!CodabarNOTIS.equals("")) {
                        rd[0].mSymbology.codabar.notisEditingType = Integer.parseInt(CodabarNOTIS);
                    }
                    if (!CodabarVer.equals("")) {
                        rd[0].mSymbology.codabar.verifyCheckDigit = Integer.parseInt(CodabarVer);
                    }
                    if (!CodabarTrans.equals("")) {
                        rd[0].mSymbology.codabar.transmitCheckDigit = Boolean.parseBoolean(CodabarTrans);
                    }
                    if (!Code11.equals("")) {
                        rd[0].mSymbology.code11.enable = Boolean.parseBoolean(Code11);
                    }
                    if (!Code11Digit.equals("")) {
                        rd[0].mSymbology.code11.numberOfCheckDigits = Integer.parseInt(Code11Digit);
                    }
                    if (!Code11Trans.equals("")) {
                        rd[0].mSymbology.code11.transmitCheckDigit = Boolean.parseBoolean(Code11Trans);
                    }
                    if (!Code11L1.equals("")) {
                        if(Integer.parseInt(Code11L1)<0){
                            rd[0].mSymbology.code11.length1 = 0;
                        }else if(Integer.parseInt(Code11L1)>55){
                            rd[0].mSymbology.code11.length1 = 55;
                        }else {
                            rd[0].mSymbology.code11.length1 = Integer.parseInt(Code11L1);
                        }
                    }
                    if (!Code11L2.equals("")) {
                        if(Integer.parseInt(Code11L2)<0){
                            rd[0].mSymbology.code11.length2 = 0;
                        }else if(Integer.parseInt(Code11L2)>55){
                            rd[0].mSymbology.code11.length2 = 55;
                        }else {
                            rd[0].mSymbology.code11.length2 = Integer.parseInt(Code11L2);
                        }
                    }
                    if (!Code39.equals("")) {
                        rd[0].mSymbology.code39.enable = Boolean.parseBoolean(Code39);
                    }
                    if (!ConvtoCode32.equals("")) {
                        rd[0].mSymbology.code39.convertToCode32 = Boolean.parseBoolean(ConvtoCode32);
                    }
                    if (!Code32Prefix.equals("")) {
                        rd[0].mSymbology.code39.convertToCode32Prefix = Boolean.parseBoolean(Code32Prefix);
                    }
                    if (!Code39Verify.equals("")) {
                        rd[0].mSymbology.code39.checkDigitVerification = Boolean.parseBoolean(Code39Verify);
                    }
                    if (!Code39Trans.equals("")) {
                        rd[0].mSymbology.code39.transmitCheckDigit = Boolean.parseBoolean(Code39Trans);
                    }
                    if (!FullASCII.equals("")) {
                        rd[0].mSymbology.code39.fullASCII = Boolean.parseBoolean(FullASCII);
                    }
                    if (!Code39L1.equals("")) {
                        if(Integer.parseInt(Code39L1)<0){
                            rd[0].mSymbology.code39.length1 = 0;
                        }else if(Integer.parseInt(Code39L1)>55){
                            rd[0].mSymbology.code39.length1 = 55;
                        }else {
                            rd[0].mSymbology.code39.length1 = Integer.parseInt(Code39L1);
                        }
                    }
                    if (!Code39L2.equals("")) {
                        if(Integer.parseInt(Code39L2)<0){
                            rd[0].mSymbology.code39.length2 = 0;
                        }else if(Integer.parseInt(Code39L2)>55){
                            rd[0].mSymbology.code39.length2 = 55;
                        }else {
                            rd[0].mSymbology.code39.length2 = Integer.parseInt(Code39L2);
                        }
                    }
                    if (!Code39Security.equals("")) {
                        rd[0].mSymbology.code39.securityLevel = Integer.parseInt(Code39Security);
                    }
                    if (!TriopticCode39.equals("")) {
                        rd[0].mSymbology.triopticcode39.enable = Boolean.parseBoolean(TriopticCode39);
                    }
                    if (!Code93.equals("")) {
                        rd[0].mSymbology.code93.enable = Boolean.parseBoolean(Code93);
                    }
                    if (!Code93L1.equals("")) {
                        if(Integer.parseInt(Code93L1)<0){
                            rd[0].mSymbology.code93.length1 = 0;
                        }else if(Integer.parseInt(Code93L1)>55){
                            rd[0].mSymbology.code93.length1 = 55;
                        }else {
                            rd[0].mSymbology.code93.length1 = Integer.parseInt(Code93L1);
                        }
                    }
                    if (!Code93L2.equals("")) {
                        if(Integer.parseInt(Code93L2)<0){
                            rd[0].mSymbology.code93.length2 = 0;
                        }else if(Integer.parseInt(Code93L2)>55){
                            rd[0].mSymbology.code93.length2 = 55;
                        }else {
                            rd[0].mSymbology.code93.length2 = Integer.parseInt(Code93L2);
                        }
                    }
                    if (!Code128.equals("")) {
                        rd[0].mSymbology.code128.enable = Boolean.parseBoolean(Code128);
                    }
                    if (!Code128L1.equals("")) {
                        if(Integer.parseInt(Code128L1)<0){
                            rd[0].mSymbology.code128.length1 = 0;
                        }else if(Integer.parseInt(Code128L1)>55){
                            rd[0].mSymbology.code128.length1 = 55;
                        }else {
                            rd[0].mSymbology.code128.length1 = Integer.parseInt(Code128L1);
                        }
                    }
                    if (!Code128L2.equals("")) {
                        if(Integer.parseInt(Code128L2)<0){
                            rd[0].mSymbology.code128.length2 = 0;
                        }else if(Integer.parseInt(Code128L2)>55){
                            rd[0].mSymbology.code128.length2 = 55;
                        }else {
                            rd[0].mSymbology.code128.length2 = Integer.parseInt(Code128L2);
                        }
                    }
                    if (!Code128Security.equals("")) {
                        rd[0].mSymbology.code128.securitylevel = Integer.parseInt(Code128Security);
                    }
                    if (!GS1128.equals("")) {
                        rd[0].mSymbology.gs1128.enable = Boolean.parseBoolean(GS1128);
                    }
                    // Separators allow ten "0xNN" groups (40 characters) or 10 literal characters.
                    // Longer input leaves the stored separator as it was, and an empty value
                    // stores "".
                    if (GS1128SepChar.contains("0x")) {
                        if(GS1128SepChar.length()<41) {
                            final String[] arrayST = GS1128SepChar.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.gs1128.fieldSeparator = s2;
                        }
                    } else {
                        if(GS1128SepChar.length()<11) {
                            rd[0].mSymbology.gs1128.fieldSeparator = GS1128SepChar;
                        }
                    }
                    if (!GS1128ID.equals("")) {
                        rd[0].mSymbology.gs1128.enableApplicationIdentifier = Boolean.parseBoolean(GS1128ID);
                    }
                    // A mark allows one "0xNN" group (4 characters) or a single literal character.
                    // "0x28" is accepted, "0x280x29" is 8 characters and is ignored.
                    if (GS1128Left.contains("0x")) {
                        if(GS1128Left.length()<5) {
                            final String[] arrayST = GS1128Left.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.gs1128.applicationIdentifierMark1 = s2;
                        }
                    } else {
                        if(GS1128Left.length()<2) {
                            rd[0].mSymbology.gs1128.applicationIdentifierMark1 = GS1128Left;
                        }
                    }
                    if (GS1128Right.contains("0x")) {
                        if(GS1128Right.length()<5) {
                            final String[] arrayST = GS1128Right.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.gs1128.applicationIdentifierMark2= s2;
                        }
                    } else {
                        if(GS1128Right.length()<2) {
                            rd[0].mSymbology.gs1128.applicationIdentifierMark2= GS1128Right;
                        }
                    }
                    if (!ISBT128.equals("")) {
                        rd[0].mSymbology.isbt128.enable = Boolean.parseBoolean(ISBT128);
                    }
                    if (!Concatenation.equals("")) {
                        rd[0].mSymbology.isbt128.concatenation = Integer.parseInt(Concatenation);
                    }
                    if (!ISBT128Red.equals("")) {
                        // Clamped to 2..20.
                        if(Integer.parseInt(ISBT128Red)<2){
                            rd[0].mSymbology.isbt128.concatenationRedundancy = 2;
                        }else if(Integer.parseInt(ISBT128Red)>20){
                            rd[0].mSymbology.isbt128.concatenationRedundancy = 20;
                        }else {
                            rd[0].mSymbology.isbt128.concatenationRedundancy = Integer.parseInt(ISBT128Red);
                        }
                    }
                    if (!Chinese25.equals("")) {
                        rd[0].mSymbology.chinese2of5.enable = Boolean.parseBoolean(Chinese25);
                    }
                    if (!Chinese25L1.equals("")) {
                        // The check is against 9 but the stored floor is 8. Every value up to 8
                        // becomes 8, so "3" gives 8 and "9" gives 9. The upper limit is 55.
                        if(Integer.parseInt(Chinese25L1)<9){
                            rd[0].mSymbology.chinese2of5.length1 = 8;
                        }else if(Integer.parseInt(Chinese25L1)>55){
                            rd[0].mSymbology.chinese2of5.length1 = 55;
                        }else {
                            rd[0].mSymbology.chinese2of5.length1 = Integer.parseInt(Chinese25L1);
                        }
                    }
                    if (!Chinese25L2.equals("")) {
                        if(Integer.parseInt(Chinese25L2)<9){
                            rd[0].mSymbology.chinese2of5.length2 = 8;
                        }else if(Integer.parseInt(Chinese25L2)>55){
                            rd[0].mSymbology.chinese2of5.length2 = 55;
                        }else {
                            rd[0].mSymbology.chinese2of5.length2 = Integer.parseInt(Chinese25L2);
                        }
                    }
                    if (!Discrete25.equals("")) {
                        rd[0].mSymbology.industrial2of5.enable = Boolean.parseBoolean(Discrete25);
                    }
                    if (!Discrete25L1.equals("")) {
                        if(Integer.parseInt(Discrete25L1)<0){
                            rd[0].mSymbology.industrial2of5.length1 = 0;
                        }else if(Integer.parseInt(Discrete25L1)>55){
                            rd[0].mSymbology.industrial2of5.length1 = 55;
                        }else {
                            rd[0].mSymbology.industrial2of5.length1 = Integer.parseInt(Discrete25L1);
                        }
                    }
                    if (!Discrete25L2.equals("")) {
                        if(Integer.parseInt(Discrete25L2)<0){
                            rd[0].mSymbology.industrial2of5.length2 = 0;
                        }else if(Integer.parseInt(Discrete25L2)>55){
                            rd[0].mSymbology.industrial2of5.length2 = 55;
                        }else {
                            rd[0].mSymbology.industrial2of5.length2 = Integer.parseInt(Discrete25L2);
                        }
                    }
                    if (!Interleaved25.equals("")) {
                        rd[0].mSymbology.interleaved2of5.enable = Boolean.parseBoolean(Interleaved25);
                    }
                    if (!Interleaved25L1.equals("")) {
                        if(Integer.parseInt(Interleaved25L1)<0){
                            rd[0].mSymbology.interleaved2of5.length1 = 0;
                        }else if(Integer.parseInt(Interleaved25L1)>55){
                            rd[0].mSymbology.interleaved2of5.length1 = 55;
                        }else {
                            rd[0].mSymbology.interleaved2of5.length1 = Integer.parseInt(Interleaved25L1);
                        }
                    }
                    if (!Interleaved25L2.equals("")) {
                        if(Integer.parseInt(Interleaved25L2)<0){
                            rd[0].mSymbology.interleaved2of5.length2 = 0;
                        }else if(Integer.parseInt(Interleaved25L2)>55){
                            rd[0].mSymbology.interleaved2of5.length2 = 55;
                        }else {
                            rd[0].mSymbology.interleaved2of5.length2 = Integer.parseInt(Interleaved25L2);
                        }
                    }
                    if (!Interleaved25Ver.equals("")) {
                        rd[0].mSymbology.interleaved2of5.checkDigitVerification = Integer.parseInt(Interleaved25Ver);
                    }
                    if (!Interleaved25Trans.equals("")) {
                        rd[0].mSymbology.interleaved2of5.transmitCheckDigit = Boolean.parseBoolean(Interleaved25Trans);
                    }
                    if (!Interleaved25EAN13.equals("")) {
                        rd[0].mSymbology.interleaved2of5.convertToEan13 = Boolean.parseBoolean(Interleaved25EAN13);
                    }
                    if (!Interleaved25Security.equals("")) {
                        rd[0].mSymbology.interleaved2of5.securitylevel = Integer.parseInt(Interleaved25Security);
                    }
                    if (!Matrix25.equals("")) {
                        rd[0].mSymbology.matrix2of5.enable = Boolean.parseBoolean(Matrix25);
                    }

                    if (!Matrix25L1.equals("")) {
                        if(Integer.parseInt(Matrix25L1)<0){
                            rd[0].mSymbology.matrix2of5.length1 = 0;
                        }else if(Integer.parseInt(Matrix25L1)>55){
                            rd[0].mSymbology.matrix2of5.length1 = 55;
                        }else {
                            rd[0].mSymbology.matrix2of5.length1 = Integer.parseInt(Matrix25L1);
                        }
                    }
                    if (!Matrix25L2.equals("")) {
                        if(Integer.parseInt(Matrix25L2)<0){
                            rd[0].mSymbology.matrix2of5.length2 = 0;
                        }else if(Integer.parseInt(Matrix25L2)>55){
                            rd[0].mSymbology.matrix2of5.length2 = 55;
                        }else {
                            rd[0].mSymbology.matrix2of5.length2 = Integer.parseInt(Matrix25L2);
                        }
                    }
                    if (!Matrix25Red.equals("")) {
                        rd[0].mSymbology.matrix2of5.redundancy = Boolean.parseBoolean(Matrix25Red);
                    }
                    if (!Matrix25Ver.equals("")) {
                        rd[0].mSymbology.matrix2of5.checkDigitVerification = Boolean.parseBoolean(Matrix25Ver);
                    }
                    if (!Matrix25Trans.equals("")) {
                        rd[0].mSymbology.matrix2of5.transmitCheckDigit = Boolean.parseBoolean(Matrix25Trans);
                    }
                    if (!CCAB.equals("")) {
                        rd[0].mSymbology.composite.enableCc_AB = Boolean.parseBoolean(CCAB);
                    }
                    if (!CCC.equals("")) {
                        rd[0].mSymbology.composite.enableCc_C = Boolean.parseBoolean(CCC);
                    }
                    if (!TLC39.equals("")) {
                        rd[0].mSymbology.composite.enableTlc39 = Boolean.parseBoolean(TLC39);
                    }
                    if (!UPCMode.equals("")) {
                        rd[0].mSymbology.composite.enableUpcMode = Integer.parseInt(UPCMode);
                    }
                    if (!GS1128Mode.equals("")) {
                        rd[0].mSymbology.composite.enableEmulationMode = Boolean.parseBoolean(GS1128Mode);
                    }
                    if (!GS1Bar14.equals("")) {
                        // One value drives both GS1 DataBar-14 and GS1 DataBar Limited enable.
                        rd[0].mSymbology.gs1databar14.enable = rd[0].mSymbology.gs1databarlimited.enable = Boolean.parseBoolean(GS1Bar14);
                    }
                    if (!ConvtoUPCEAN.equals("")) {
                        // Both DataBar-14 and Limited share this conversion flag.
                        rd[0].mSymbology.gs1databar14.convertToUpcEan = rd[0].mSymbology.gs1databarlimited.convertToUpcEan = Boolean.parseBoolean(ConvtoUPCEAN);
                    }
                    if (!GS114security.equals("")) {
                        // This value sets security for DataBar-14 and Expanded, not for Limited.
                        // Limited has its own field below.
                        rd[0].mSymbology.gs1databar14.securityLevel = rd[0].mSymbology.gs1databarexpanded.securityLevel = Integer.parseInt(GS114security);
                    }
                    if (!GS1Limitedsecurity.equals("")) {
                            rd[0].mSymbology.gs1databarlimited.securityLevel = Integer.parseInt(GS1Limitedsecurity);

                    }
                    if (!GS1Expanded.equals("")) {
                        rd[0].mSymbology.gs1databarexpanded.enable = Boolean.parseBoolean(GS1Expanded);
                    }
                    // Same limits as GS1128SepChar: ten hex groups or 10 literal characters. An
                    // empty value clears the GS1 DataBar Expanded separator.
                    if (GS1SepChar.contains("0x")) {
                        if(GS1SepChar.length()<41) {
                            final String[] arrayST = GS1SepChar.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.gs1databarexpanded.fieldSeparator = s2;
                        }
                    } else {
                        if(GS1SepChar.length()<11) {
                            rd[0].mSymbology.gs1databarexpanded.fieldSeparator = GS1SepChar;
                        }
                    }
                    if (!Korean3of5.equals("")) {
                        rd[0].mSymbology.korean3of5.enable = Boolean.parseBoolean(Korean3of5);
                    }
                    if (!MSI.equals("")) {
                        rd[0].mSymbology.msi.enable = Boolean.parseBoolean(MSI);
                    }
                    if (!MSIL1.equals("")) {
                        if(Integer.parseInt(MSIL1)<0){
                            rd[0].mSymbology.msi.length1 = 0;
                        }else if(Integer.parseInt(MSIL1)>55){
                            rd[0].mSymbology.msi.length1 = 55;
                        }else {
                            rd[0].mSymbology.msi.length1 = Integer.parseInt(MSIL1);
                        }
                    }
                    if (!MSIL2.equals("")) {
                        if(Integer.parseInt(MSIL2)<0){
                            rd[0].mSymbology.msi.length2 = 0;
                        }else if(Integer.parseInt(MSIL2)>55){
                            rd[0].mSymbology.msi.length2 = 55;
                        }else {
                            rd[0].mSymbology.msi.length2 = Integer.parseInt(MSIL2);
                        }
                    }
                    if (!MSIVer.equals("")) {
                        rd[0].mSymbology.msi.checkDigitOption = Integer.parseInt(MSIVer);
                    }
                    if (!MSITrans.equals("")) {
                        rd[0].mSymbology.msi.transmitCheckDigit = Boolean.parseBoolean(MSITrans);
                    }
                    if (!MSIAlgorithm.equals("")) {
                        rd[0].mSymbology.msi.checkDigitAlgorithm = Integer.parseInt(MSIAlgorithm);
                    }
                    if (!P_Australian.equals("")) {
                        rd[0].mSymbology.australianpostal.enable = Boolean.parseBoolean(P_Australian);
                    }
                    if (!P_Japan.equals("")) {
                        rd[0].mSymbology.japanpostal.enable = Boolean.parseBoolean(P_Japan);
                    }
                    if (!NetherlandsKIXCode.equals("")) {
                        rd[0].mSymbology.dutchpostal.enable = Boolean.parseBoolean(NetherlandsKIXCode);
                    }
                    if (!P_US.equals("")) {
                        rd[0].mSymbology.uspostal.enablePostnet = Boolean.parseBoolean(P_US);
                    }
                    if (!USPlanet.equals("")) {
                        rd[0].mSymbology.uspostal.enablePlanet = Boolean.parseBoolean(USPlanet);
                    }
                    if (!P_USPS.equals("")) {
                        rd[0].mSymbology.uspspostal.enable = Boolean.parseBoolean(P_USPS);
                    }
                    if (!P_UPUFICS.equals("")) {
                        rd[0].mSymbology.upuficspostal.enable = Boolean.parseBoolean(P_UPUFICS);
                    }
                    if (!P_UK.equals("")) {
                        rd[0].mSymbology.ukpostal.enable = Boolean.parseBoolean(P_UK);
                    }
                    if (!P_UStrans.equals("")) {
                        rd[0].mSymbology.uspostal.transmitCheckDigit = Boolean.parseBoolean(P_UStrans);
                    }
                    if (!P_UKtrans.equals("")) {
                        rd[0].mSymbology.ukpostal.transmitCheckDigit = Boolean.parseBoolean(P_UKtrans);
                    }
                    if (!EAN8.equals("")) {
                        rd[0].mSymbology.ean8.enable = Boolean.parseBoolean(EAN8);
                    }
                    if (!EAN8Addon2.equals("")) {
                        rd[0].mSymbology.ean8.addon2 = Integer.parseInt(EAN8Addon2);
                    }
                    if (!EAN8Addon5.equals("")) {
                        rd[0].mSymbology.ean8.addon5 = Integer.parseInt(EAN8Addon5);
                    }
                    if (!EAN8Trans.equals("")) {
                        rd[0].mSymbology.ean8.transmitCheckDigit = Boolean.parseBoolean(EAN8Trans);
                    }
                    if (!EAN8toEAN13.equals("")) {
                        rd[0].mSymbology.ean8.convertToEan13 = Boolean.parseBoolean(EAN8toEAN13);
                    }
                    if (!EAN13.equals("")) {
                        rd[0].mSymbology.ean13.enable = Boolean.parseBoolean(EAN13);
                    }
                    if (!BooklandEAN.equals("")) {
                        rd[0].mSymbology.ean13.convertToISBN = Boolean.parseBoolean(BooklandEAN);
                    }
                    if (!ISBNFormat.equals("")) {
                        rd[0].mSymbology.ean13.booklandISBNFormat = Integer.parseInt(ISBNFormat);
                    }
                    if (!EAN13Addon2.equals("")) {
                        rd[0].mSymbology.ean13.addon2 = Integer.parseInt(EAN13Addon2);
                    }
                    if (!EAN13Addon5.equals("")) {
                        rd[0].mSymbology.ean13.addon5 = Integer.parseInt(EAN13Addon5);
                    }
                    if (!EAN13Trans.equals("")) {
                        rd[0].mSymbology.ean13.transmitCheckDigit = Boolean.parseBoolean(EAN13Trans);
                    }
                    if (!ISSNEAN.equals("")) {
                        rd[0].mSymbology.ean13.convertToISSN = Boolean.parseBoolean(ISSNEAN);
                    }
                    if (!UPCA.equals("")) {
                        rd[0].mSymbology.upca.enable = Boolean.parseBoolean(UPCA);
                    }
                    if (!UPCAAddon2.equals("")) {
                        rd[0].mSymbology.upca.addon2 = Integer.parseInt(UPCAAddon2);
                    }
                    if (!UPCAAddon5.equals("")) {
                        rd[0].mSymbology.upca.addon5 = Integer.parseInt(UPCAAddon5);
                    }
                    if (!UPCAPreamble.equals("")) {
                        rd[0].mSymbology.upca.transmitSystemNumber = Integer.parseInt(UPCAPreamble);
                    }
                    if (!UPCATrans.equals("")) {
                        rd[0].mSymbology.upca.transmitCheckDigit = Boolean.parseBoolean(UPCATrans);
                    }
                    if (!UPCAtoEAN13.equals("")) {
                        rd[0].mSymbology.upca.convertToEan13 = Boolean.parseBoolean(UPCAtoEAN13);
                    }
                    if (!UPCE.equals("")) {
                        rd[0].mSymbology.upce.enable = Boolean.parseBoolean(UPCE);
                    }
                    if (!UPCEAddon2.equals("")) {
                        rd[0].mSymbology.upce.addon2 = Integer.parseInt(UPCEAddon2);
                    }
                    if (!UPCEAddon5.equals("")) {
                        rd[0].mSymbology.upce.addon5 = Integer.parseInt(UPCEAddon5);
                    }
                    if (!UPCEPreamble.equals("")) {
                        rd[0].mSymbology.upce.transmitSystemNumber = Integer.parseInt(UPCEPreamble);
                    }
                    if (!UPCEtoUPCA.equals("")) {
                        rd[0].mSymbology.upce.convertToUpcA = Boolean.parseBoolean(UPCEtoUPCA);
                    }
                    if (!UPCETrans.equals("")) {
                        rd[0].mSymbology.upce.transmitCheckDigit = Boolean.parseBoolean(UPCETrans);
                    }
                    if (!UPCE1.equals("")) {
                        rd[0].mSymbology.upce1.enable = Boolean.parseBoolean(UPCE1);
                    }
                    if (!UPCE1Addon2.equals("")) {
                        rd[0].mSymbology.upce1.addon2 = Integer.parseInt(UPCE1Addon2);
                    }
                    if (!UPCE1Addon5.equals("")) {
                        rd[0].mSymbology.upce1.addon5 = Integer.parseInt(UPCE1Addon5);
                    }
                    if (!UPCE1Preamble.equals("")) {
                        rd[0].mSymbology.upce1.transmitSystemNumber = Integer.parseInt(UPCE1Preamble);
                    }
                    if (!UPCE1toUPCA.equals("")) {
                        rd[0].mSymbology.upce1.convertToUpcA = Boolean.parseBoolean(UPCE1toUPCA);
                    }
                    if (!UPCE1Trans.equals("")) {
                        rd[0].mSymbology.upce1.transmitCheckDigit = Boolean.parseBoolean(UPCE1Trans);
                    }
                    if (!CouponCode.equals("")) {
                        rd[0].mSymbology.ucccoupon.enable = Boolean.parseBoolean(CouponCode);
                    }
                    if (!CouponReport.equals("")) {
                        rd[0].mSymbology.ucccoupon.couponReport = Integer.parseInt(CouponReport);
                    }
                    if (!Aztec.equals("")) {
                        rd[0].mSymbology.aztec.enable = Boolean.parseBoolean(Aztec);
                    }
                    if (!DataMatrix.equals("")) {
                        rd[0].mSymbology.datamatrix.enable = Boolean.parseBoolean(DataMatrix);
                    }
                    if (!DataMatrixImage.equals("")) {
                        rd[0].mSymbology.datamatrix.mirrorImage = Integer.parseInt(DataMatrixImage);
                    }
                    // Same limits as the other separators: ten hex groups or 10 literal
                    // characters. An empty value clears the field.
                    if (SepChar.contains("0x")) {
                        if (SepChar.length() < 41) {
                            final String[] arrayST = SepChar.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.datamatrix.fieldSeparator = s2;
                        }
                    } else {
                        if (SepChar.length() < 11) {
                            rd[0].mSymbology.datamatrix.fieldSeparator = SepChar;
                        }
                    }
                    if (!EnAppIDSep.equals("")) {
                        rd[0].mSymbology.datamatrix.enableApplicationIdentifier = Boolean.parseBoolean(EnAppIDSep);
                    }
                    // One hex group or one literal character, as for the GS1-128 marks.
                    if (LeftSep.contains("0x")) {
                        if (LeftSep.length() < 5) {
                            final String[] arrayST = LeftSep.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.datamatrix.applicationIdentifierMark1 = s2;
                        }
                    } else {
                        if (LeftSep.length() < 2) {
                            rd[0].mSymbology.datamatrix.applicationIdentifierMark1 = LeftSep;
                        }
                    }
                    if (RightSep.contains("0x")) {
                        if (RightSep.length() < 5) {
                            final String[] arrayST = RightSep.split("0x");
                            String s2 = "";
                            int temp1;
                            for (temp1 = 1; temp1 < arrayST.length; temp1++) {
                                final byte[] digital = hexStringToByteArray(arrayST[temp1]);
                                final String bytestring = new String(digital);
                                s2 = s2 + bytestring;
                            }
                            rd[0].mSymbology.datamatrix.applicationIdentifierMark2 = s2;
                        }
                    } else {
                        if (RightSep.length() < 2) {
                            rd[0].mSymbology.datamatrix.applicationIdentifierMark2 = RightSep;
                        }
                    }
                    if (!Rectangular.equals("")) {
                        rd[0].mSymbology.datamatrix.rectangular = Boolean.parseBoolean(Rectangular);
                    }
                    if (!Square.equals("")) {
                        rd[0].mSymbology.datamatrix.square = Boolean.parseBoolean(Square);
                    }
                    if (!MaxiCode.equals("")) {
                        rd[0].mSymbology.maxicode.enable = Boolean.parseBoolean(MaxiCode);
                    }
                    if (!MicroPDF417.equals("")) {
                        rd[0].mSymbology.micropdf417.enable = Boolean.parseBoolean(MicroPDF417);
                    }
                    if (!Code128Emulation.equals("")) {
                        rd[0].mSymbology.micropdf417.code128Emulation = Boolean.parseBoolean(Code128Emulation);
                    }
                    if (!MicroQR.equals("")) {
                        rd[0].mSymbology.microqr.enable  = Boolean.parseBoolean(MicroQR);
                    }
                    if (!PDF417.equals("")) {
                        rd[0].mSymbology.pdf417.enable = Boolean.parseBoolean(PDF417);
                    }
                    if (!QRCode.equals("")) {
                        rd[0].mSymbology.qrcode.enable = Boolean.parseBoolean(QRCode);
                    }
                    if (!MRZ.equals("")) {
                        rd[0].mSymbology.mrz.enable = Boolean.parseBoolean(MRZ);
                    }
                    if (!MRZMode.equals("")) {
                        rd[0].mSymbology.mrz.mode = Integer.parseInt(MRZMode);
                    }
                    if (!DotCode.equals("")) {
                        rd[0].mSymbology.dotcode.enable = Boolean.parseBoolean(DotCode);
                    }
                    if (!DotCodeImage.equals("")) {
                        rd[0].mSymbology.dotcode.mirrorImage = Integer.parseInt(DotCodeImage);
                    }
                    if (!DotCodeType.equals("")) {
                        rd[0].mSymbology.dotcode.inverseType = Integer.parseInt(DotCodeType);
                    }
                    if (!Prioritize.equals("")) {
                        rd[0].mSymbology.dotcode.prioritize = Boolean.parseBoolean(Prioritize);
                    }
                    // Description.json is replaced by a new Description that carries only
                    // ADC_Version. ret is overwritten by the next call, so the log below reports
                    // only the BarcodeReader.json write.
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/Description.json", des, Description.class);
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath() + "/ADC/Settings/BarcodeReader.json", rd, BarcodeReaderConfig.ReaderDefinition[].class);
                    Log.i("ADCmoduleService","ret = " + ret);
                    // The Set broadcast goes out only after both files are written, and it uses
                    // the same Finish_ID as the Get broadcast.
                    Intent RTASintent = new Intent("sw.programme.adcclient.SetSettingBarcodeReader");
                    RTASintent.putExtra("Finish_ID", "638868");
                    getApplicationContext().sendBroadcast(RTASintent);
                    Log.i("ADCmoduleService","RTintent = " + RTASintent);
                    // A second wait on the same monitor. The pass, and so mADCSemaphore, is held
                    // until this notify arrives.
                    synchronized (mADCReaderConfigwaitFinishSemaphore){
                        try {
                            Log.i("ADCmoduleService","mADCBReaderConfigwaitFinishSemaphore.wait()");
                            mADCReaderConfigwaitFinishSemaphore.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

}
