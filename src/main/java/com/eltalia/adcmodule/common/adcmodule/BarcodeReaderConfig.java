/*
 * Gson-mapped data model for one barcode reader profile. ReaderDefinition is the root: it owns one
 * preference, output, notification and symbology object, a list of formatting rules, and the
 * profile name, package name and enable flag. ReaderSymbology in turn holds one settings object
 * per symbology, and each ReaderFormatting rule pairs its criterion fields with a list of
 * ReaderAction entries. Every type is a static nested class with public fields and an implicit
 * no-arg constructor, so Gson builds instances through that constructor, the field initializers
 * act as defaults, and JSON only overrides the keys it contains.
 */
package com.eltalia.adcmodule.common.adcmodule;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Acts only as a namespace: it declares no members of its own, and every model type is a static
 * nested class, so none of them needs a BarcodeReaderConfig instance.
 */
public class BarcodeReaderConfig {

    /**
     * One action entry of a formatting rule: an int type code and two string arguments, carried as
     * given since nothing here interprets them; with no initializers, type starts at 0 and both
     * arguments at null.
     */
    public static class ReaderAction {
        public int type;
        public String arg1;
        public String arg2;
    }

    /**
     * A formatting rule whose mCriterion fields hold its matching criteria and whose mList holds
     * its actions; with no initializers, the int criteria start at 0 and both strings at null.
     */
    public static class ReaderFormatting {
        public String mRuleName;
        public int mCriterionPosition;
        public int mCriterionCodeType;
        public int mCriterionCodeLength;
        public String mCriterionSpecific;
        /**
         * Fixes the JSON key as mList for this private field, reached only through the getter and
         * setter below, so renaming the field leaves the key unchanged; it has no initializer and
         * stays null until set or deserialized.
         */
        @SerializedName("mList")
        private List<ReaderAction> mList;

        /**
         * Hands back the stored list itself, not a copy, so changes made through it alter this
         * rule; the result is null when nothing has been set.
         */
        public List<ReaderAction> getReaderActionList() {
            return mList;
        }

        /**
         * Keeps the caller's list by reference, so later edits to that list show up here; passing
         * null clears the actions.
         */
        public void setReaderActionList(List<ReaderAction> list) {
            mList = list;
        }
    }

    /**
     * Root of one profile; mPreference, mOutput, mNotification and mSymbology are created eagerly,
     * so a new definition, or one read from JSON that omits those keys, has them non-null, while
     * mFormatting alone starts null.
     */
    public static class ReaderDefinition {
        /**
         * Starts at 5 on construction; a ParserVersion value in the JSON replaces it, so the field
         * reports whatever the source carried.
         */
        public int ParserVersion = 5;
        public ReaderPreference mPreference = new ReaderPreference();
        public ReaderOutput mOutput = new ReaderOutput();
        public EltaLiaNotification mNotification = new EltaLiaNotification();
        /**
         * Pins the JSON key mFormatting for this private field, which is read and written only
         * through get/setDataFormattingList below.
         */
        @SerializedName("mFormatting")
        private List<ReaderFormatting> mFormatting;
        public ReaderSymbology mSymbology = new ReaderSymbology();
        public String mProfileName = "";
        public String mPackageName = "";
        public boolean mProfileEnable = false;

        /**
         * Returns the live list reference, possibly null, not a copy.
         */
        public List<ReaderFormatting> getDataFormattingList() {
            return mFormatting;
        }

        /**
         * Stores the given list by reference; null removes all formatting rules.
         */
        public void setDataFormattingList(List<ReaderFormatting> list) {
            mFormatting = list;
        }
    }

    /**
     * Scan-engine preferences with defaults as field initializers; decodingIlluminationPowerLevel
     * has none and starts at 0. The code attaches no units or ranges and validates nothing, so any
     * int is stored as given.
     */
    public static class ReaderPreference {
        public int laserOnTime = 3000;
        public int decodingIlluminationPowerLevel;
        public int redundancyLevel = 1;
        public int securityLevel = 0;
        public int triggerMode = 0;
        public int scanAngle = 0;
        public int timeoutBetweenSameSymbol = 1000;
        public boolean pickListMode = false;
        public boolean displayMode = false;
        public boolean decodingAimingPattern = true;
        public boolean decodingIllumination = true;
        public int transmitCodeIdChar = 0;
        public int interCharGapSize = 0;
        public int negativeBarcodes = 0;
        public int addonSecurityLevel = 10;
        public int timeoutAimMode = 0;
        public int timeoutPresentationMode = 900000;
        public int aimerMode = 0;
        public boolean centerDecoding = false;
        public int centerDecodingTolerance = 0;
        public boolean triggerPresentationMode = false;
        public int sensitivityLevel = 0;
        public int dpmMode = 1;
        public int decodingAimingPowerLevel = 0;
        public boolean multiDecodeMode = false;
        public boolean multiDecodeFullRead = false;
        public int multiDecodeNumber = 1;
        public int quietZoneLevel1D = 1;
    }

    /**
     * Output settings for decoded data. Several switches are ints rather than booleans
     * (enableKeyboardEmulation, autoEnterWay, autoEnterChar, keyEventOptimizationMode), so values
     * other than 0 and 1 can be stored, and every string field other than szCharsetName starts
     * empty rather than null.
     */
    public static class ReaderOutput {
        public int enableKeyboardEmulation = 1;
        public int autoEnterWay = 1;
        public int autoEnterChar = 1;
        public boolean showCodeLen = false;
        public boolean showCodeType = false;
        public String szPrefixCode = "";
        public String szSuffixCode = "";
        /**
         * A char field cannot be null, so the default is the NUL character '\0'.
         */
        public char useDelim = '\0';
        /**
         * A standard Java charset name kept as plain text; nothing here checks that it names a
         * real charset.
         */
        public String szCharsetName = "windows-1252";
        public boolean clearPreviousData = false;
        public String szCustomIntentAction = "";
        public String szCustomIntentDecodeData = "";
        public int keyEventCharDelay = 0;
        public int timeoutBetweenInputMethod = 0;
        public boolean enableFastKeyEvent = false;
        public int keyEventOptimizationMode = 0;
        public boolean enableCopyOnly = false;
        public boolean enableIntentviaStartActivity = false;
        public String szStartActivityPackageName = "";
        public String szStartActivityClassName = "";
        public boolean enableSendControlCharactersasEvents = false;
    }

    /**
     * Feedback settings: LED duration 10, vibrator off with counter 0, and two int beep selectors
     * at 0; ReaderBeep and TimeoutBeep are capitalized unlike the other fields, so anything that
     * reads them by name must match that case.
     */
    public static class EltaLiaNotification {
        public int ledDuration = 10;
        public boolean enableVibrator = false;
        public int vibrationCounter = 0;
        public int ReaderBeep = 0;
        public int TimeoutBeep = 0;
    }

    /**
     * One settings object per symbology, each created eagerly so none is null on a new instance;
     * ReaderID has no initializer and starts at 0. Apart from DataMatrix, whose constructor sets
     * square and rectangular, every symbology class leaves its fields at Java defaults (booleans
     * false, ints 0, strings null), so each enable flag of a fresh ReaderSymbology is false.
     */
    public static class ReaderSymbology {
        public int ReaderID;
        public Codabar codabar = new Codabar();
        public Code11 code11 = new Code11();
        public Code39 code39 = new Code39();
        public TriopticCode39 triopticcode39 = new TriopticCode39();
        public Code93 code93 = new Code93();
        public Code128 code128 = new Code128();
        public GS1128 gs1128 = new GS1128();
        public ISBT128 isbt128 = new ISBT128();
        public Korean3Of5 korean3of5 = new Korean3Of5();
        public Chinese2Of5 chinese2of5 = new Chinese2Of5();
        public Industrial2Of5 industrial2of5 = new Industrial2Of5();
        public Interleaved2Of5 interleaved2of5 = new Interleaved2Of5();
        public Matrix2Of5 matrix2of5 = new Matrix2Of5();
        public UccCoupon ucccoupon = new UccCoupon();
        public GS1DataBar14 gs1databar14 = new GS1DataBar14();
        public GS1DataBarLimited gs1databarlimited = new GS1DataBarLimited();
        public GS1DataBarExpanded gs1databarexpanded = new GS1DataBarExpanded();
        public Msi msi = new Msi();
        public Ean8 ean8 = new Ean8();
        public Ean13 ean13 = new Ean13();
        public UpcA upca = new UpcA();
        public UpcE upce = new UpcE();
        public UpcE1 upce1 = new UpcE1();
        public Composite composite = new Composite();
        public AustralianPostal australianpostal = new AustralianPostal();
        public DutchPostal dutchpostal = new DutchPostal();
        public JapanPostal japanpostal = new JapanPostal();
        public USPostal uspostal = new USPostal();
        public UKPostal ukpostal = new UKPostal();
        public USPSPostal uspspostal = new USPSPostal();
        public UPUFICSPostal upuficspostal = new UPUFICSPostal();
        public Aztec aztec = new Aztec();
        public MicroQR microqr = new MicroQR();
        public QRCode qrcode = new QRCode();
        public MaxiCode maxicode = new MaxiCode();
        public DataMatrix datamatrix = new DataMatrix();
        public MicroPDF417 micropdf417 = new MicroPDF417();
        public PDF417 pdf417 = new PDF417();
        public Telepen telepen = new Telepen();
        public Plessey plessey = new Plessey();
        /**
         * The field is named pharmacode while its type is FrenchPharmacode; Gson maps the field
         * name, not the type name.
         */
        public FrenchPharmacode pharmacode = new FrenchPharmacode();
        public Hanxin hanxin = new Hanxin();
        public MRZ mrz = new MRZ();
        public DotCode dotcode = new DotCode();
    }

    /**
     * verifyCheckDigit is an int while transmitCheckDigit is a boolean, so verification can hold
     * more than two states. Like the length1/length2 pairs in later classes, length1 and length2
     * are plain ints with no order enforced, so length1 greater than length2 is stored as given.
     */
    public static class Codabar {
        public boolean enable;
        public int verifyCheckDigit;
        public boolean transmitCheckDigit;
        public int notisEditingType;
        public boolean clsiEditing;
        public int securityLevel;
        public int length1;
        public int length2;
    }

    public static class Code11 {
        public boolean enable;
        public int numberOfCheckDigits;
        public boolean transmitCheckDigit;
        public int securityLevel;
        public int length1;
        public int length2;
    }

    public static class Code39 {
        public boolean enable;
        public boolean convertToCode32;
        public boolean transmitStartStop;
        public boolean fullASCII;
        public boolean checkDigitVerification;
        public boolean transmitCheckDigit;
        public boolean asteriskAsDataCharacters;
        public boolean reducedQuietZone;
        public boolean convertToCode32Prefix;
        public boolean code32TransmitCheckDigit;
        public int securityLevel;
        public int length1;
        public int length2;
    }

    public static class TriopticCode39 {
        public boolean enable;
    }

    public static class Code93 {
        public boolean enable;
        public int length1;
        public int length2;
    }

    /**
     * securitylevel is all lower case here and in Interleaved2Of5, unlike securityLevel in the
     * other classes, and Gson keys follow field names, so JSON for these two symbologies must use
     * the lower-case spelling.
     */
    public static class Code128 {
        public boolean enable;
        public int length1;
        public int length2;
        public int securitylevel;
    }

    public static class GS1128 {
        public boolean enable;
        public boolean enableApplicationIdentifier;
        /**
         * The AI marks and fieldSeparator have no initializers and start null, not empty.
         */
        public String applicationIdentifierMark1;
        public String applicationIdentifierMark2;
        public String fieldSeparator;
    }

    public static class ISBT128 {
        public boolean enable;
        public int concatenation;
        public int concatenationRedundancy;
    }

    public static class Korean3Of5 {
        public boolean enable;
    }

    public static class Chinese2Of5 {
        public boolean enable;
        public int length1;
        public int length2;
    }

    public static class Industrial2Of5 {
        public boolean enable;
        public int startStopSelection;
        public boolean transmitCheckDigit;
        public boolean verifyCheckDigit;
        public int length1;
        public int length2;
    }

    public static class Interleaved2Of5 {
        public boolean enable;
        public int startStopSelection;
        public boolean transmitCheckDigit;
        /**
         * An int here, while Matrix2Of5 and Code39 use a boolean for the same-named idea, so
         * values are not interchangeable between these classes.
         */
        public int checkDigitVerification;
        public int securitylevel;
        public boolean convertToEan13;
        public int length1;
        public int length2;
    }

    public static class Matrix2Of5 {
        public boolean enable;
        public boolean checkDigitVerification;
        public boolean transmitCheckDigit;
        public int startStopSelection;
        public boolean redundancy;
        public int length1;
        public int length2;
    }

    public static class UccCoupon {
        public boolean enable;
        public int couponReport;
    }

    public static class GS1DataBar14 {
        public boolean enable;
        public int selectionCodeID;
        public boolean convertToUpcEan;
        public int securityLevel;
        public boolean transmitCheckDigit;
        public boolean transmitApplicationId;
    }

    public static class GS1DataBarLimited {
        public boolean enable;
        public int selectionCodeID;
        public boolean convertToUpcEan;
        public int securityLevel;
        public boolean transmitCheckDigit;
        public boolean transmitApplicationId;
    }

    /**
     * fieldSeparator starts null; unlike the other two DataBar classes, this one has no
     * check-digit, AI or UPC/EAN conversion fields.
     */
    public static class GS1DataBarExpanded {
        public boolean enable;
        public int selectionCodeID;
        public String fieldSeparator;
        public int securityLevel;
    }

    public static class Msi {
        public boolean enable;
        public boolean transmitCheckDigit;
        public int length1;
        public int length2;
        public int checkDigitAlgorithm;
        public int checkDigitOption;
    }

    public static class Ean8 {
        public boolean enable;
        /**
         * addon2 and addon5 are ints in every EAN/UPC class, not booleans, so each can hold more
         * than an on/off state.
         */
        public int addon2;
        public int addon5;
        public boolean transmitCheckDigit;
        public boolean convertToEan13;
    }

    public static class Ean13 {
        public boolean enable;
        public int addon2;
        public int addon5;
        public boolean transmitCheckDigit;
        public boolean convertToISBN;
        public boolean convertToISSN;
        public int booklandISBNFormat;
        public int securityLevel;
    }

    public static class UpcA {
        public boolean enable;
        public int addon2;
        public int addon5;
        public boolean transmitCheckDigit;
        public boolean convertToEan13;
        public int transmitSystemNumber;
    }

    public static class UpcE {
        public boolean enable;
        public int addon2;
        public int addon5;
        public int transmitSystemNumber;
        public boolean transmitCheckDigit;
        public boolean convertToUpcA;
        public int selectionSystemNumber;
    }

    public static class UpcE1 {
        public boolean enable;
        public int addon2;
        public int addon5;
        public boolean transmitCheckDigit;
        public boolean convertToUpcA;
        public int transmitSystemNumber;
    }

    /**
     * Has no plain enable field: enableUpcMode is an int and the three other switches are
     * booleans, all at 0 or false by default.
     */
    public static class Composite {
        public int enableUpcMode;
        public boolean enableCc_AB;
        public boolean enableCc_C;
        public boolean enableTlc39;
        public boolean enableEmulationMode;
    }

    public static class AustralianPostal {
        public boolean enable;
    }

    public static class DutchPostal {
        public boolean enable;
    }

    public static class JapanPostal {
        public boolean enable;
    }

    /**
     * Has no single enable flag; Postnet and Planet are switched by separate fields.
     */
    public static class USPostal {
        public boolean transmitCheckDigit;
        public boolean enablePostnet;
        public boolean enablePlanet;
    }

    public static class UKPostal {
        public boolean enable;
        public boolean transmitCheckDigit;
    }

    public static class UPUFICSPostal {
        public boolean enable;
    }

    public static class USPSPostal {
        public boolean enable;
    }

    /**
     * The only symbology class with an explicit constructor.
     */
    public static class DataMatrix {
        public boolean enable;
        public int mirrorImage;
        public int inverseType;
        public boolean enableApplicationIdentifier;
        public boolean square;
        public boolean rectangular;
        public String applicationIdentifierMark1;
        public String applicationIdentifierMark2;
        public String fieldSeparator;

        /**
         * Gson also builds DataMatrix through this no-arg constructor, so JSON that omits square
         * or rectangular leaves them true while enable stays false.
         */
        public DataMatrix() {
            square = true;
            rectangular = true;
        }
    }

    public static class MaxiCode {
        public boolean enable;
    }

    public static class QRCode {
        public boolean enable;
        public int mirrorImage;
        public int inverseType;
    }

    public static class MicroQR {
        public boolean enable;
    }

    public static class Aztec {
        public boolean enable;
        public int mirrorImage;
        public int inverseType;
    }

    public static class PDF417 {
        public boolean enable;
    }

    public static class MicroPDF417 {
        public boolean enable;
        public boolean code128Emulation;
    }

    public static class Plessey {
        public boolean enable;
        public boolean convertUKPlessey;
        public boolean transmitCheckDigit;
        public boolean unconventionalStop;
        public int length1;
        public int length2;
    }

    public static class Telepen {
        public boolean enable;
        public int format;
        public int encoding;
        public int length1;
        public int length2;
    }

    public static class FrenchPharmacode {
        public boolean enable;
        public boolean transmitCheckDigit;
    }

    public static class Hanxin {
        public boolean enable;
        public int inverseType;
    }

    public static class MRZ {
        public boolean enable;
        public int mode;
    }

    public static class DotCode {
        public boolean enable;
        public int mirrorImage;
        /**
         * prioritize is a boolean with no initializer, so it starts false like the rest of
         * DotCode.
         */
        public boolean prioritize;
        public int inverseType;
    }
}
