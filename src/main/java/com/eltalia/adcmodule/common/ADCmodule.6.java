package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import com.eltalia.adcmodule.common.adcmodule.Cellular;
import com.eltalia.adcmodule.common.adcmodule.UtilityHelp;
import com.eltalia.adcmodule.common.adcmodule.WiFiContent;
import com.eltalia.adcmodule.common.type.DeviceModel;
import java.util.ArrayList;

public class ADCmodule extends Service  {

    String BackgroundScanInterval, CountryCode, FrequencyBand;
    String channel, wifiTimeout, b_wifiTimeout;
    String Entry, apn, user, psw, RoamingEnable;
    String IpReachability, CaptivePortal, NetworkNotification,WLAN,DHCP;
    String RoamingTrigger, RoamingDelta, RoamingDelta_rs35, RoamingTrigger_rs35, fasttrans;
    private DeviceModel deviceModel;
    int i_adcver;
    boolean ret;
    String mDeviceModel ,mDeviceVersion;

    Object mADCSemaphore = new Object();
    private boolean mRunADCWiFiAdvanced = false;
    Object mADCWiFiAdvancedSemaphore = new Object();
    Object mADCWiFiAdvancedwaitFinishSemaphore = new Object();
    private boolean mRunADCCellular = false;
    Object mADCCellularSemaphore = new Object();

    private class ADCWiFiAdvancedRunnable implements Runnable {
        @Override
        public void run() {
            while (mRunADCWiFiAdvanced) {
                synchronized (mADCWiFiAdvancedSemaphore)
                {
                    try
                    {
                        Log.i("ADCmoduleService","mADCWiFiAdvancedSemaphore.wait()");
                        mADCWiFiAdvancedSemaphore.wait();
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                synchronized (mADCSemaphore)
                {
                    Intent RTintent = new Intent("sw.programme.adcclient.GetSettingWiFi");
                    RTintent.putExtra("Finish_ID","638865");
                    getApplicationContext().sendBroadcast(RTintent);
                    Log.i("ADCmoduleService","RTintent = "+RTintent);
                    synchronized (mADCWiFiAdvancedwaitFinishSemaphore)
                    {
                        try
                        {
                            Log.i("ADCmoduleService","mADCWiFiAdvancedwaitFinishSemaphore.wait()");
                            mADCWiFiAdvancedwaitFinishSemaphore.wait();
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    WiFiContent send_m_WiFi = new WiFiContent();
                    send_m_WiFi = (WiFiContent) UtilityHelp.DeserializeJson(Environment.getExternalStorageDirectory().getPath()
                            + "/ADC/Settings/WiFi.json", WiFiContent.class);

                    if(!CaptivePortal.equals(""))
                    {
                        send_m_WiFi.getWiFiAdvancedList().setCaptivePortal(Boolean.parseBoolean(CaptivePortal));
                    }
                    if(!NetworkNotification.equals(""))
                    {
                        send_m_WiFi.getWiFiAdvancedList().setNetworkNotification(Boolean.parseBoolean(NetworkNotification));
                    }
                    if(!RoamingEnable.equals(""))
                    {
                        send_m_WiFi.getWiFiAdvancedList().setRoamingEnable(Boolean.parseBoolean(RoamingEnable));
                    }
                    if(!fasttrans.equals("")) {
                        send_m_WiFi.getWiFiAdvancedList().FastTransition = Boolean.parseBoolean(fasttrans);
                    }
                    if(!WLAN.equals("")) {
                        send_m_WiFi.getWiFiAdvancedList().WLAN_Blacklist = Boolean.parseBoolean(WLAN);
                    }
                    if(!DHCP.equals("")) {
                        send_m_WiFi.getWiFiAdvancedList().DHCP_Blacklist = Boolean.parseBoolean(DHCP);
                    }

                    if(i_adcver>=131700)
                    {
                        if(!IpReachability.equals(""))
                        {
                            send_m_WiFi.getWiFiAdvancedList().IpReachabilityMonitor = Boolean.parseBoolean(IpReachability);
                        }
                    }
                    if(!FrequencyBand.equals(""))
                    {
                        try
                        {
                            send_m_WiFi.getWiFiAdvancedList().setFrequencyBand(Integer.parseInt(FrequencyBand));
                        }
                        catch (Exception e)
                        {
                            send_m_WiFi.getWiFiAdvancedList().setFrequencyBand(0);
                        }
                    }
                    if (Build.VERSION.SDK_INT >= 29)
                    {
                        Log.i("ADCmoduleService","mDeviceModel = "+mDeviceModel);
                        if(!RoamingTrigger_rs35.equals(""))
                        {
                            Integer trigger = Math.abs(Integer.parseInt(RoamingTrigger_rs35));
                            Log.i("ADCmoduleService","trigger = "+trigger);
                            if (trigger < 50)
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(50);
                            }
                            else
                            {
                                if (trigger > 90)
                                {
                                    send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(90);
                                }
                                else
                                {
                                    send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(trigger);
                                }
                            }
                        }
                        if(!RoamingDelta_rs35.equals(""))
                        {
                            Integer delta = Math.abs(Integer.parseInt(RoamingDelta_rs35));
                            Log.i("ADCmoduleService","delta = "+delta);
                            if (delta < 1)
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(1);
                            }
                            else
                            {
                                if (delta > 20)
                                {
                                    send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(20);
                                }
                                else
                                {
                                    send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(delta);
                                }
                            }
                        }
                    }
                    else
                    {
                        if(!RoamingTrigger.equals(""))
                        {
                            try
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(Integer.parseInt(RoamingTrigger));
                            }
                            catch (Exception e)
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingTrigger(70);
                            }
                        }
                        if(!RoamingDelta.equals(""))
                        {
                            try
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(Integer.parseInt(RoamingDelta));
                            }
                            catch (Exception e)
                            {
                                send_m_WiFi.getWiFiAdvancedList().setRoamingDelta(10);
                            }
                        }
                    }
                    if(!BackgroundScanInterval.equals(""))
                    {
                        try
                        {
                            send_m_WiFi.getWiFiAdvancedList().setBackgroundScanInterval(Integer.parseInt(BackgroundScanInterval));
                        }
                        catch (Exception e)
                        {
                            send_m_WiFi.getWiFiAdvancedList().setBackgroundScanInterval(10);
                        }
                    }
                    if(!CountryCode.equals(""))
                    {
                        try
                        {
                            if (CountryCode.equals("CI"))
                            {
                                // "CI" is not applied on these device models
                                if (mDeviceModel.contains("95") || (mDeviceModel.contains("51") && mDeviceVersion.contains("8")))
                                {
                                }
                                else
                                {
                                    send_m_WiFi.getWiFiAdvancedList().setCountryCode(CountryCode);
                                }
                            }
                            else
                            {
                                send_m_WiFi.getWiFiAdvancedList().setCountryCode(CountryCode);
                            }
                        }
                        catch (Exception e)
                        {
                            send_m_WiFi.getWiFiAdvancedList().setCountryCode("AA");
                        }
                    }
                    if(!b_wifiTimeout.equals(""))
                    {
                        if (Boolean.parseBoolean(b_wifiTimeout))
                        {
                            send_m_WiFi.getWiFiAdvancedList().ConnectionTimeout = Boolean.parseBoolean(b_wifiTimeout);
                            if(!wifiTimeout.equals("")) {
                                if (Build.VERSION.SDK_INT >= 26)
                                {
                                    if(Integer.parseInt(wifiTimeout)<4){
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = 4;
                                    }else if(Integer.parseInt(wifiTimeout)>180){
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = 180;
                                    }else{
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = Integer.parseInt(wifiTimeout);
                                    }
                                }else{
                                    if(Integer.parseInt(wifiTimeout)<4){
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = 4;
                                    }else if(Integer.parseInt(wifiTimeout)>60){
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = 60;
                                    }else{
                                        send_m_WiFi.getWiFiAdvancedList().ConnectionTimeoutValue = Integer.parseInt(wifiTimeout);
                                    }
                                }
                            }
                        }
                        else
                        {
                            send_m_WiFi.getWiFiAdvancedList().ConnectionTimeout = Boolean.parseBoolean(b_wifiTimeout);
                        }
                    }
                    if(Build.VERSION.SDK_INT>=26)
                    {
                        Log.i("ADCmoduleService","channel length = "+channel.length());
                        if (channel.equals("null"))
                        {
                            Log.i("ADCmoduleService","channel = null");
                        }
                        else
                        {
                            if (channel.length() > 2)
                            {
                                // Strip the surrounding brackets and blank out boolean entries
                                String mString = "";
                                channel = channel.substring(1, channel.length() - 1);
                                String[] new_channel = channel.split(", ");
                                for (int i = 0; i < new_channel.length; i++)
                                {
                                    if (new_channel[i].equals("false") || new_channel[i].equals("true"))
                                    {
                                        Log.i("ADCmoduleService","new_channel[i] = "+new_channel[i]);
                                        new_channel[i] = "";
                                        Log.i("ADCmoduleService","Replace new_channel = "+new_channel[i]);
                                    }
                                    mString += new_channel[i] + ", ";
                                }
                                Log.i("ADCmoduleService","n_channel = "+mString);
                                Log.i("ADCmoduleService","channel length = "+mString.length());
                                if(mString.length()>2) {
                                    channel = mString;
                                    new_channel = channel.split(", ");
                                    Log.i("ADCmoduleService","new_channel length = "+new_channel.length);
                                    if (deviceModel == DeviceModel.RS38)
                                    {
                                        for (int i = 0; i < send_m_WiFi.getWiFiAdvancedList().ChannelList2.size(); i++)
                                        {
                                            send_m_WiFi.getWiFiAdvancedList().ChannelList2.get(i).Status = false;
                                        }
                                        for (int i = 0; i < new_channel.length; i++)
                                        {
                                            if(!new_channel[i].equals("")) {
                                                Log.i("ADCmoduleService","new_channel[i] = "+new_channel[i]);
                                                send_m_WiFi.getWiFiAdvancedList().ChannelList2.get(Integer.parseInt(new_channel[i])).Status = true;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        for (int i = 0; i < send_m_WiFi.getWiFiAdvancedList().ChannelList.size(); i++)
                                        {
                                            send_m_WiFi.getWiFiAdvancedList().ChannelList.get(i).Status = false;
                                        }

                                        for (int i = 0; i < new_channel.length; i++)
                                        {
                                            if(!new_channel[i].equals("") && Integer.parseInt(new_channel[i])<38)
                                            {
                                                Log.i("ADCmoduleService","new_channel[i] = "+new_channel[i]);
                                                send_m_WiFi.getWiFiAdvancedList().ChannelList.get(Integer.parseInt(new_channel[i])).Status=true;
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    for (int i = 0; i < send_m_WiFi.getWiFiAdvancedList().ChannelList.size(); i++)
                                    {
                                        send_m_WiFi.getWiFiAdvancedList().ChannelList.get(i).Status = true;
                                    }
                                }
                            }
                            else
                            {
                                for (int i = 0; i < send_m_WiFi.getWiFiAdvancedList().ChannelList.size(); i++)
                                {
                                    send_m_WiFi.getWiFiAdvancedList().ChannelList.get(i).Status = true;
                                }
                            }
                        }
                    }
                    send_m_WiFi.setWiFiConfigurationList(new ArrayList<>());
                    send_m_WiFi.SetDeleteSingleList(new ArrayList<>());
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()
                            + "/ADC/Settings/WiFi.json", send_m_WiFi, WiFiContent.class);
                    Log.i("ADCmoduleService","ret = "+ret);
			    	Intent SEintent = new Intent("sw.programme.adcclient.SetSettingWiFi");
                    SEintent.putExtra("Finish_ID","638865");
                    getApplicationContext().sendBroadcast(SEintent);
                    Log.i("ADCmoduleService","RTintent = "+SEintent);
                    synchronized (mADCWiFiAdvancedwaitFinishSemaphore)
                    {
                        try
                        {
                            Log.i("ADCmoduleService","mADCWiFiAdvancedwaitFinishSemaphore.wait()");
                            mADCWiFiAdvancedwaitFinishSemaphore.wait();
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private class ADCCellularRunnable implements Runnable {
        @Override
        public void run() {
            while (mRunADCCellular) {
                synchronized (mADCCellularSemaphore)
                {
                    try
                    {
                        Log.i("ADCmoduleService","mADCCellularSemaphore.wait");
                        mADCCellularSemaphore.wait();
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                synchronized (mADCSemaphore)
                {
                    Cellular[] list = {new Cellular()};
                    ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()
                            + "/ADC/Settings/CellularData.json", list, Cellular[].class);
                    if(!Entry.equals("")) {
                        list[0].EntryName = Entry;
                        list[0].AccessPoint = apn;
                        list[0].UserName = user;
                        list[0].Password = psw;
                        ret = UtilityHelp.SerializeJson(Environment.getExternalStorageDirectory().getPath()
                                + "/ADC/Settings/CellularData.json", list, Cellular[].class);
                        Log.i("ADCmoduleService","ret = "+ret);
                        Intent SEintent = new Intent("sw.programme.adcclient.SetSettingCellularData");
                        SEintent.putExtra("Finish_ID","638873");
                        getApplicationContext().sendBroadcast(SEintent);
                        Log.i("ADCmoduleService","RTintent = "+SEintent);
                    }
                    synchronized (mADCCellularSemaphore)
                    {
                        try
                        {
                            Log.i("ADCmoduleService","mADCCellularwaitFinishSemaphore.wait()");
                            mADCCellularSemaphore.wait();
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
}
