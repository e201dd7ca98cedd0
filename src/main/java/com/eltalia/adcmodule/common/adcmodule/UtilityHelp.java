/*
 * Reads and writes settings objects as JSON with Gson, logging every failure instead of throwing.
 * DeserializeJson parses a file or an object's text, SerializeJson writes pretty-printed JSON to a
 * file, and DecryptJson returns a file's raw text through ReadFile. Both DeserializeJson overloads
 * and SerializeJson first require external storage to be mounted, whatever path they are given,
 * and give null or false when it is not.
 */
package com.eltalia.adcmodule.common.adcmodule;

import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public class UtilityHelp {
    public final static String TAG = "UtilityHelp";

    /**
     * Returns null when storage is not mounted or on any exception, such as a missing file or
     * malformed JSON; otherwise it returns the object Gson built for type, which callers must
     * cast.
     */
    public static Object DeserializeJson(String fullFileName, Type type)
    {
        FileInputStream fis = null;
        Object obj = null;

        try
        {
            String state = Environment.getExternalStorageState();
            // Check External Storage State
            if(Environment.MEDIA_MOUNTED.equals(state))
            {
                File file = new File(fullFileName);
                fis = new FileInputStream(file);
                Gson gson = new Gson();
                // InputStreamReader uses the platform default charset; only the underlying stream
                // is kept in fis, and closing it in finally releases the file.
                obj = gson.fromJson(new InputStreamReader(fis), type);

                Log.i(TAG,"obj = " + obj);
            }
        }
        catch(Exception e)
        {
            Log.i(TAG,"DeserializeJson, Exception: " + e.getMessage());
        }
        finally
        {
            try
            {
                if(fis != null)
                    fis.close();
            }
            catch(Exception e)
            {
                Log.i(TAG, "DeserializeJson, Close IOex: " + e.getMessage());
            }

        }

        return obj;
    }

    /**
     * Parses obj.toString() as JSON, so obj should be a JSON string or something whose toString
     * gives JSON; a null obj throws inside the try and yields null.
     */
    public static Object DeserializeJson(Object obj, Type type)
    {

        Object ret = null;

        try
        {
            String state = Environment.getExternalStorageState();
            // Check External Storage State
            if(Environment.MEDIA_MOUNTED.equals(state))
            {
                Gson gson = new Gson();
                ret = gson.fromJson(obj.toString(), type);

                Log.i(TAG,"obj1 = " + ret);
            }
        }
        catch(Exception e)
        {
            Log.i(TAG,"DeserializeJson, Exception: " + e.getMessage());
        }

        return ret;
    }

    /**
     * Returns true only after the bytes are written and flushed; any failure, or unmounted
     * storage, leaves it false.
     */
    public static boolean SerializeJson(String fullFileName, Object obj, Type type)
    {
        FileOutputStream fos = null;
        boolean val = false;

        String state = Environment.getExternalStorageState();
        Log.i(TAG,"state =  " + state);

        try
        {
            if(Environment.MEDIA_MOUNTED.equals(state))
            {
                GsonBuilder gb = new GsonBuilder();
                gb.setPrettyPrinting();
                Gson gson = gb.create();
                String jsonStrUser = gson.toJson(obj, type);

                Log.i(TAG,"jsonStrUser =  " + jsonStrUser);

                // Opens in overwrite mode, so an existing file is truncated even if the write that
                // follows fails.
                fos = new FileOutputStream(fullFileName);

                Log.i(TAG,"fos  =  " + fos);

                // getBytes uses the platform default charset.
                byte toStoreByte[] = jsonStrUser.getBytes();

                fos.write(toStoreByte, 0, toStoreByte.length);
                fos.flush();

                val = true;
            }
        }
        catch(Exception e)
        {
            Log.i(TAG,"SerializeJson, ex: " + e.getMessage());
        }
        finally
        {
            try
            {
                if(fos != null)
                    fos.close();
            }
            catch(Exception e)
            {
                Log.i(TAG, "SerializeJson, Close IOex: " + e.getMessage());
            }
        }

        return val;
    }

    public static String DecryptJson(String fullFileName)
    {
        try
        {
            // No decryption is applied; the file is read as plain text
            Log.i(TAG,"[Decrypt] Read File.");
            Log.i(TAG, "[Decrypt] Old Json Version or Decrypt List is null");
            // ReadFile catches its own errors and returns the text read so far, so callers get an
            // empty string, not null, when the file cannot be opened.
            return ReadFile(fullFileName);
        }
        catch (Exception e)
        {
            Log.i(TAG, "[Decrypt] Decrypt Exception: " + e.getMessage());
        }

        return null;
    }

    private static String ReadFile(String fullFileName)
    {
        String text = "";
        BufferedReader in = null;
        FileReader file = null;
        try
        {
            String line;

            file = new FileReader(fullFileName);
            in = new BufferedReader(file);
            while ((line = in.readLine()) != null)
            {
                // readLine drops line terminators, so lines are joined with nothing between them.
                // For example, the lines "{", "\"a\":1" and "}" become {"a":1}. This keeps JSON
                // valid, because newlines there are only whitespace.
                text += line;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            try
            {
                // Closing the BufferedReader also closes the FileReader it wraps, so the second
                // close is then a no-op; it still covers the case where only the FileReader was
                // opened.
                if(in!=null)
                {
                    in.close();
                }
                if(file != null)
                {
                    file.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return text;
    }
}
