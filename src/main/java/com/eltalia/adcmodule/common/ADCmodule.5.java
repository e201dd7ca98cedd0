package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import com.eltalia.adcmodule.common.adcmodule.ButtonInfoConfig;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;
import com.eltalia.adcmodule.common.adcmodule.Wireless;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Started-only service: onBind returns null, so clients cannot bind and must drive it through
 * intents.
 */
public class ADCmodule extends Service{
    @Override
    public IBinder onBind ( Intent intent ){
        return null;
    }

    ////////////////////////////////////////// Intent info //////////////////////////////////////////
    ////////////// Intent info - ADCWiFi //////////////
    String bluetooth;
    String nfc;
    String sim1;
    String sim2;
    boolean ret;

    ////////////// Intent info - ADCzip //////////////
    String zip_path;

    ////////////// Intent info - Application //////////////
    String[] A_Mapkeycode = null;
    String[] A_S_cls = null;
    String[] A_S_pkg = null;
    String[] A_B_intent = null;
    String[] A_wakeup = null;
    String[] A_UserKeyID = null;

    ////////////// Intent info - WorkProfile //////////////
    String WorkProfile;
    String EnableST;
    String stauto;
    String stsize;

    /**
     * Stores the software-trigger extras; a missing extra leaves the field null.
     */
    private void softwaretrigger (Intent intent){

        EnableST = intent.getStringExtra("EnableST");
        stauto = intent.getStringExtra("stauto");
        stsize = intent.getStringExtra("stsize");


    }

    ////////////////////////////////////// Function ////////////////////////////////////////////////

    // Serializes the ADC requests of the WiFi and ZIP workers
    Object mADCSemaphore = new Object();

    ////////////////////////// ADCWiFi //////////////////////////

    Object mADCWifiSemaphore = new Object();
    Object mADCWifiwaitFinishSemaphore = new Object();
    private boolean mRunADCWifi = false;

    /**
     * Runs one Get, edit, Set cycle of WirelessManager.json each time mADCWifiSemaphore is
     * notified, until mRunADCWifi is false.
     */
    private class ADCWifiRunnable implements Runnable {
        @Override
        public void run() {
            while (mRunADCWifi){

                ////////// Semaphore //////////
                synchronized (mADCWifiSemaphore) {
                    // Wait for a signal from another thread.
                    try {
                        Log.i ("ADCmoduleService", "mADCWifiSemaphore.wait");
                        // A notify that comes before this thread reaches wait() is not kept, so
                        // the start signal must be sent after the worker is waiting. An interrupt
                        // is only logged, so it starts a cycle just as a notify would.
                        mADCWifiSemaphore.wait ();
                    } catch ( InterruptedException e ) {
                        e.printStackTrace ();
                    }
                }

                // mADCSemaphore is held across both broadcasts and the file edit, so a ZIP deploy
                // cannot run between the Get and the Set.
                synchronized (mADCSemaphore){

                    ////////// Send Get Setting Wireless intent to ADC Service //////////
                    Intent RTintent = new Intent ("sw.programme.adcclient.GetSettingWirelessManager");
                    RTintent.putExtra ("Finish_ID","638863");
                    getApplicationContext ().sendBroadcast (RTintent);
                    Log.i ("ADCmoduleService", "RTintent = " +RTintent );
                    //Sent Get Setting Wireless intent
                    synchronized (mADCWifiwaitFinishSemaphore) {
                        // Wait for a signal from another thread.
                        try {
                            Log.i ("ADCmoduleService", "mADCWifiwaitFinishSemaphore.wait()");
                            // Each cycle needs two notifies on mADCWifiwaitFinishSemaphore: one
                            // when Get finishes and one when Set finishes.
                            mADCWifiwaitFinishSemaphore.wait ();
                        } catch ( InterruptedException e ) {
                            e.printStackTrace ();
                        }
                    }

                    ////////// Open the WirelessManager.json for edit //////////
                    Wireless WirelessManager = new Wireless ();
                    // The file is read only after Get has finished, so the edit starts from the
                    // settings the Get wrote.
                    WirelessManager = (Wireless) UtilityHelp.DeserializeJson (
                            Environment.getExternalStorageDirectory ().getPath () + "/ADC/Settings/WirelessManager.json", Wireless.class);

                    // Wifi
                    WirelessManager.WiFi=true;
                    // BT
                    if ( !bluetooth.equals ( "" ) ){
                        // An empty string leaves the stored value as it is. Any value other than
                        // "true" (any case) sets false. These fields must be non-null before the
                        // worker is signalled. The same rule applies to NFC and both SIMs. WiFi is
                        // always forced on.
                        if ( Boolean.parseBoolean ( bluetooth ) ) { WirelessManager.Bluetooth = true; }
                        else { WirelessManager.Bluetooth = false; }
                    }
                    // NFC
                    if ( !nfc.equals ( "" ) ){
                        if ( Boolean.parseBoolean ( nfc ) ) { WirelessManager.NFC = true; }
                        else { WirelessManager.NFC = false; }
                    }
                    // SIM 1
                    if ( !sim1.equals ( "" ) ){
                        if ( Boolean.parseBoolean ( sim1 ) ) { WirelessManager.Cellular1 = true; }
                        else { WirelessManager.Cellular1 = false; }
                    }
                    // SIM 2
                    if ( !sim2.equals ( "" ) ){
                        if ( Boolean.parseBoolean ( sim2 ) ) { WirelessManager.Cellular2 = true; }
                        else { WirelessManager.Cellular2 = false; }
                    }

                    // The result is only logged; the Set broadcast goes out even when the write
                    // fails.
                    ret = UtilityHelp.SerializeJson (Environment.getExternalStorageDirectory ().getPath () + "/ADC/Settings/WirelessManager.json" , WirelessManager, Wireless.class);
                    Log.i ("ADCmoduleService", "ret = " + ret);

                    ////////// Send Set Setting Wireless intent to ADC Service //////////
                    Intent RTintent2 = new Intent("sw.programme.adcclient.SetSettingWirelessManager");
                    RTintent2.putExtra("Finish_ID","638863");
                    getApplicationContext ().sendBroadcast (RTintent2);
                    Log.i ("ADCmoduleService", "RTintent = " +RTintent2 );
                    //Sent Set Setting Wireless intent
                    synchronized (mADCWifiwaitFinishSemaphore) {
                        // Wait for a signal from another thread.
                        try {
                            Log.i ("ADCmoduleService", "mADCWifiwaitFinishSemaphore.wait()");
                            mADCWifiwaitFinishSemaphore.wait ();
                        } catch ( InterruptedException e ) {
                            e.printStackTrace ();
                        }
                    }
                }
            }
        }
    }

    ////////////////////////// ADCZIP //////////////////

    Object mADCZIPSemaphore = new Object();
    private boolean mRunADCZIP = false;

    /**
     * The ZIP worker waits on mADCZIPSemaphore both to start and for the deploy to finish. The
     * first notify starts a deploy and the next one ends it.
     */
    private class ADCZIPRunnable implements Runnable {
        @Override
        public void run() {
            while (mRunADCZIP){
                ////////// Semaphore //////////
                synchronized (mADCZIPSemaphore) {
                    // Wait for a signal from another thread.
                    try {
                        Log.i ("ADCmoduleService", "mADCZIPSemaphore.wait");
                        mADCZIPSemaphore.wait ();
                    } catch ( InterruptedException e ) {
                        e.printStackTrace ();
                    }
                }

                synchronized (mADCSemaphore){

                    ////////// Send ZIP intent to ADC Service //////////
                    Intent zip_intent = new Intent("sw.programme.adcclient.DeployFromZip");
                    // zip_path is read when the broadcast is built, so it must be set before the
                    // worker is notified.
                    zip_intent.putExtra("ZipPath", zip_path);
                    zip_intent.putExtra("Finish_ID","638862");
                    sendBroadcast(zip_intent);
                    Log.i ("ADCmoduleService", "zip_intent = " +zip_intent );
                    //Sent ZIP intent
                    synchronized (mADCZIPSemaphore) {
                        // Wait for a signal from another thread.
                        try {
                            Log.i ("ADCmoduleService", "mADCZIPSemaphore.wait");
                            mADCZIPSemaphore.wait ();
                        } catch ( InterruptedException e ) {
                            e.printStackTrace ();
                        }
                    }
                }
            }
        }
    }


    ////////////////////////// Application //////////////////////////
    private void workProfile_Intent ()
    {
        Log.i("ADCmoduleService", "workProfile_Intent");
        // An empty string sends nothing. Any value other than "true" (any case) sends
        // Enable=false.
        if ( !WorkProfile.equals( "" ) )
        {
            if ( Boolean.parseBoolean( WorkProfile ) ) {
                Intent sendwp = new Intent("sw.reader.workprofile.enable");
                sendwp.putExtra("Enable", true);
                sendBroadcast(sendwp);
                Log.i("ADCmoduleService", "intent = "+sendwp);
            } else {
                Intent sendwp = new Intent("sw.reader.workprofile.enable");
                sendwp.putExtra("Enable", false);
                sendBroadcast(sendwp);
                Log.i("ADCmoduleService", "intent = "+sendwp);
            }
        }
        try {
            // The 500 ms pause happens even when no broadcast was sent.
            Thread.sleep(500);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The A_ arrays are parallel and indexed by len; "(N)" means the key is left unchanged.
     * "User-defined" takes the code from A_UserKeyID at the same index. "1" leaves the code
     * unchanged, and any other text becomes the code as it is.
     */
    private void button_keymap ( List<ButtonInfoConfig.AndroidKey> keyArray , int count , int len )
    {
        Log.i ("ADCmoduleService", "button_keymap");
        if ( !A_Mapkeycode[len].equals("(N)"))
        {
           if ( A_Mapkeycode[len].equals( "User-defined" ) )
            {
                try {
                    keyArray.get(count).code = A_UserKeyID[len];
                } catch (Exception e) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
            else
            {
                if (A_Mapkeycode[len].equals ("1") )
                {
                    Log.i ("ADCmoduleService", "A_Mapkeycode[len] = ");
                }
               else {
                    keyArray.get(count).code = A_Mapkeycode[len];
                }
            }
        }
    }

    /**
     * Applies the same mapping rules as button_keymap, writing to ButtonInfo.KeyCode.
     */
    private void button_keymap_Info ( ButtonInfoConfig.ButtonInfo arrayButtonInfo[] , int count , int len )
    {
        Log.i ("ADCmoduleService", "button_keymap_Info");
        if ( !A_Mapkeycode[len].equals("(N)"))
        {
            if ( A_Mapkeycode[len].equals( "User-defined" ))
            {
                try {
                    arrayButtonInfo[count].KeyCode = A_UserKeyID[len];
                } catch (Exception e) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
            else
            {
                if (A_Mapkeycode[len].equals ("1"))
                {
                    Log.i ("ADCmoduleService", "A_Mapkeycode[len] = ");
                }
                else {
                    arrayButtonInfo[count].KeyCode = A_Mapkeycode[len];
                }
            }
        }
    }

    private void button_startActivity ( List<ButtonInfoConfig.AndroidKey> keyArray , int count , int len )
    {
        Log.i ("ADCmoduleService", "button_startActivity");
        // Both class and package must be set. The code becomes "class package" with one space,
        // e.g. "Main" and "a.b" give "Main a.b".
        if ( !A_S_cls[len].equals("(N)") && !A_S_pkg[len].equals("(N)") )
        {
            try
            {
                String st_intent = A_S_cls[len] + " " + A_S_pkg[len];
                Log.i ("ADCmoduleService", "st_intent = "+st_intent);
                keyArray.get ( count ).code = st_intent;
                Log.i ("ADCmoduleService", "keyArray.get( count ).code = "+keyArray.get(count).code);
            } catch (Exception e) {
                Log.i ("ADCmoduleService", "No Setting");
            }
        }
    }

    private void button_startActivity_Info ( ButtonInfoConfig.ButtonInfo arrayButtonInfo[] , int count , int len )
    {
        Log.i ("ADCmoduleService", "button_startActivity_Info");
        if ( !A_S_cls[len].equals("(N)") && !A_S_pkg[len].equals("(N)") )
        {
            try
            {
                String st_intent = A_S_cls[len] + " " + A_S_pkg[len];
                Log.i ("ADCmoduleService", "st_intent = "+st_intent);
                arrayButtonInfo[count].KeyCode = st_intent;
                Log.i ("ADCmoduleService", "arrayButtonInfo[count].KeyCode = "+arrayButtonInfo[count].KeyCode);
            } catch (Exception e) {
                Log.i ("ADCmoduleService", "No Setting");
            }
        }
    }

    private void button_broadcast ( List<ButtonInfoConfig.AndroidKey> keyArray , int count , int len )
    {
        Log.i("ADCmoduleService", "button_broadcast");
        // The code becomes the action with an "INTENT " prefix, e.g. "a.b.SCAN" gives "INTENT
        // a.b.SCAN".
        if ( !A_B_intent[len].equals("(N)") )
        {
            try {
                String bt_intent = A_B_intent[len];
                Log.i("ADCmoduleService", "bt_intent = "+bt_intent);
                keyArray.get( count ).code = "INTENT " + bt_intent;
                Log.i("ADCmoduleService", "keyArray.get( count ).code = "+keyArray.get(count).code);
            } catch (Exception e) {
                Log.i("ADCmoduleService", "No Setting");
            }
        }
    }

    private void button_broadcast_Info ( ButtonInfoConfig.ButtonInfo arrayButtonInfo[] , int count , int len )
    {
        Log.i("ADCmoduleService", "button_broadcast_Info");
        if ( !A_B_intent[len].equals("(N)") )
        {
            try {
                String bt_intent = A_B_intent[len];
                Log.i("ADCmoduleService", "bt_intent = "+bt_intent);
                arrayButtonInfo[count].KeyCode = "INTENT " + bt_intent;
                Log.i("ADCmoduleService", "arrayButtonInfo[count].KeyCode = "+arrayButtonInfo[count].KeyCode);
            } catch (Exception e) {
                Log.i("ADCmoduleService", "No Setting");
            }
        }
    }

    private void button_wakeup ( List<ButtonInfoConfig.AndroidKey> keyArray , int count , int len )
    {
        Log.i ("ADCmoduleService", "button_wakeup");
        if ( !A_wakeup[len].equals( "(N)" ) )
        {
            // Only the exact lower-case "true" gives "1"; any other value except "(N)" gives "0",
            // unlike the case-insensitive parseBoolean used for the wireless flags.
            if ( A_wakeup[len].equals( "true" ) )
            {
                try {
                    keyArray.get( count ).wakeup = "1";
                } catch (Exception e ) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
            else
            {
                try {
                    keyArray.get( count ).wakeup = "0";
                } catch (Exception e ) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
        }
    }

    private void button_wakeup_Info ( ButtonInfoConfig.ButtonInfo arrayButtonInfo[] , int count , int len )
    {
        Log.i ("ADCmoduleService", "button_wakeup_Info");
        if ( !A_wakeup[len].equals( "(N)" ) )
        {
            if ( A_wakeup[len].equals( "true" ) )
            {
                try {
                    arrayButtonInfo[count].Wakeup = "1";
                } catch (Exception e ) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
            else
            {
                try {
                    arrayButtonInfo[count].Wakeup = "0";
                } catch (Exception e ) {
                    Log.i("ADCmoduleService", "No Setting");
                }
            }
        }
    }

    /**
     * Returns null if the file cannot be opened or read. Bytes are decoded with the platform
     * default charset.
     */
    private String readDataFromFile (String Path)
    {
        try {

            StringBuilder stringBuilder = new StringBuilder ();
            FileInputStream fis = new FileInputStream (Path);
            // The buffer is sized from available(). An empty file gives a zero-length buffer,
            // read() returns 0, and the result is "".
            byte[] buffer = new byte[fis.available ()];
            int read;
            while ( ( read = fis.read (buffer) ) > 0 ) {
                stringBuilder.append (new String (buffer, 0, read));
            }
            fis.close ();
            return stringBuilder.toString ();

        } catch ( FileNotFoundException e ) {
            e.printStackTrace ();
        } catch ( IOException e ) {
            e.printStackTrace ();
        }
        return null;
    }

    /**
     * Two hex digits make one byte, high nibble first: "1Fa0" gives {0x1F, (byte)0xA0}, that is
     * {31, -96}. The length must be even, because an odd length makes charAt(i + 1) throw. Only
     * hex digits are allowed, since Character.digit returns -1 for any other character.
     */
    public static byte[] hexStringToByteArray ( String s ) {
        int len = s.length ();
        byte[] data = new byte[len / 2];
        for ( int i = 0 ; i < len ; i += 2 ) {
            data[ i / 2 ] = (byte)( ( Character.digit (s.charAt (i) , 16) << 4 ) + Character.digit (s.charAt (i + 1) , 16) );
        }
        return data;
    }
}
