package com.eltalia.adcmodule.common;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemProperties;
import android.util.Log;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import com.eltalia.adcmodule.common.type.DeviceModel;

import java.io.File;
import java.util.List;

public class ADCmodule extends Service
{
	String 	virtualkey, wakeup, KeyID, UserKeyID,
			Behavior, B_intent, S_pkg, S_cls, Mapkeycode,
			full_sip = "", adcver, lock, mute, mediaVol, alarmVol,
			notifyVol, quickcam, AdaptiveBrightness, AutoRotate,
			BrightnessLevel, FontDensity, DisplaySize, Sleep, LocaleID, HourFormat,
			TimeZoneId, NTPServer, PhoneRingtone, NotificationSound,
			AlarmSound, notification, Entry, apn, user, psw,
			batSensor, batMode, batPercent, CountryCode, channel,
			SpellCheckerEnable, versionName, versionName_adc;

	private IntentFilter ADCmoduleFilter;

	String[] A_wakeup,A_KeyID ,A_UserKeyID ,A_Behavior ,A_Mapkeycode ,A_B_intent ,A_S_pkg ,A_S_cls;
	int i_adcver;
	
	String mDeviceModel;
	String mDeviceVersion;
	
	String fasttrans, WLAN,
			RoamingEnable, DHCP, IpReachability,
			b_wifiTimeout, wifiTimeout, FrequencyBand,
			RoamingTrigger, RoamingTrigger_rs35, RoamingDelta,
			RoamingDelta_rs35, BackgroundScanInterval;
	
	//wifiNotification
	String CaptivePortal, NetworkNotification;
	String  sim1, sim2, bluetooth, nfc;

    private DeviceModel deviceModel;

    private ADCWifiRunnable mMyADCWifiRunnable;
	private ADCWiFiAdvancedRunnable mMyADCWiFiAdvancedRunnable;
	private ADCCellularRunnable mMyADCCellularRunnable;
	private ADCSystemRunnable mMyADCSystemRunnable;
	private ADCButtonAssignmentRunnable mMyADCButtonAssignmentRunnable;
	private ADCSendIntentRunnable mMyADCSendIntentRunnable;
	private ADCReaderConfigRunnable mMyADCReaderConfigRunnable;
	private ADCEnterpriseRunnable mMyADCEnterpriseRunnable;
	private ADCSIPRunnable mMyADCSIPRunnable;
	private ADCSTRunnable mMyADCSTRunnable;
	private ADCOthersRunnable mMyADCOthersRunnable;
	private ADCZIPRunnable mMyADCZIPRunnable;

	private Thread mADCWifiThread = null;	
	private boolean mRunADCWifi = false;
	private Thread mADCWiFiAdvancedThread = null;
	private boolean mRunADCWiFiAdvanced = false;
	private Thread mADCCellularThread = null;
	private boolean mRunADCCellular = false;
	private Thread mADCSystemThread = null;
	private boolean mRunADCSystem = false;
	private Thread mADCZIPThread = null;
	private boolean mRunADCZIP = false;
	private Thread mADCButtonAssignmentThread = null;
	private boolean mRunADCButtonAssignment = false;
	private Thread mADCSendIntentThread = null;
	private boolean mRunADCSendIntent = false;
	private Thread mADCReaderConfigThread = null;
	private boolean mRunADCReaderConfig = false;
	private Thread mADCEnterpriseThread = null;
	private boolean mRunADCEnterprise = false;
	private Thread mADCSIPThread = null;
	private boolean mRunADCSIP = false;
	private Thread mADCSTThread = null;
	private boolean mRunADCST = false;
	private Thread mADCOthersThread = null;
	private boolean mRunADCOthers = false;

    boolean system_controls;
	boolean updates_controls;
	String OTA;
	
	String[] arr_sip = new String[]{};
	
    @Override
	public void onCreate()
	{
		super.onCreate();

        deviceModel = DeviceModel.getDeviceModel();

		mDeviceModel = SystemProperties.get("ro.product.model");
		mDeviceVersion = SystemProperties.get("ro.build.version.release");
		SystemProperties.set("persist.sys.mdm.adcmodule", "1");
		Log.i("ADCmoduleService","android.os.Process.myUserHandle() = "+android.os.Process.myUserHandle());
		try
		{
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		Log.i("ADCmoduleService","versionName = "+versionName);
		try
		{
			versionName_adc = getPackageManager().getPackageInfo("sw.application.adcclient", 0).versionName;
			adcver = versionName_adc.replace(".","");
			// pad the client version digits to six places
			for(;adcver.length()<6;)
			{
				adcver += "0";
				Log.i("ADCmoduleService","adcver = "+adcver);
			}
			i_adcver = Integer.parseInt(adcver);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		Log.i("ADCmoduleService","versionName_adc = "+versionName_adc);
		Log.i("ADCmoduleService","i_adcver = "+i_adcver);
		
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		getApplicationContext().getPackageManager();
		List<InputMethodInfo> mList = imm.getInputMethodList();
		for (InputMethodInfo method : mList) {
			full_sip = full_sip+method.getPackageName()+"/"+method.getServiceName()+"\n";
		}
		arr_sip = full_sip.split("\n");
		
		for(int k=0;k<arr_sip.length;k++)
		{
			Log.i("ADCmoduleService","arr_sip "+k+" = "+arr_sip[k]);
		}
		
		File newFolder = new File(Environment.getExternalStorageDirectory().getPath() + "/OEMConfig");  
		if (!newFolder.exists()) {
			newFolder.mkdir();  
		} 
		
		ADCmoduleFilter = new IntentFilter();
		intent_filter();
		runnable();
	}

	private void intent_filter()
	{
		ADCmoduleFilter.addAction("sw.programme.adcmodule.Zip");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.Settings");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.WiFiAdvanced");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.Cellular");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.SystemDisplays");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.ButtonAssignment");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.ReaderConfig");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.SendIntent");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.EnterpriseSettings");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.SIP");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.SoftwareTrigger");
		ADCmoduleFilter.addAction("sw.programme.adcmodule.OtherSettings");
		ADCmoduleFilter.addAction("sw.programme.adcclient.ADCClient_FINISH");
		ADCmoduleFilter.addAction("intent.oemconfig.WP.Change");
		ADCmoduleFilter.addAction("intent.oemconfig.DT.Change");
		ADCmoduleFilter.addAction("intent.oemconfig.OTA.TRUE");
		ADCmoduleFilter.addAction("sw.programme.broadcast.restriction");
		ADCmoduleFilter.addAction("com.eltalia.OtaUpdateService.ErrorMessage");
		registerReceiver(ADCmoduleReceiver, ADCmoduleFilter);
	}

	private void runnable()
	{
		mRunADCZIP = true;
		mMyADCZIPRunnable = new ADCZIPRunnable();
		mADCZIPThread = new Thread(mMyADCZIPRunnable);
		mADCZIPThread.start();	
		mRunADCWifi = true;
		mMyADCWifiRunnable = new ADCWifiRunnable();
		mADCWifiThread = new Thread(mMyADCWifiRunnable);
		mADCWifiThread.start();	
		mRunADCWiFiAdvanced = true;
		mMyADCWiFiAdvancedRunnable = new ADCWiFiAdvancedRunnable();
		mADCWiFiAdvancedThread = new Thread(mMyADCWiFiAdvancedRunnable);
		mADCWiFiAdvancedThread.start();	
		mRunADCCellular = true;
		mMyADCCellularRunnable = new ADCCellularRunnable();
		mADCCellularThread = new Thread(mMyADCCellularRunnable);
		mADCCellularThread.start();	
		mRunADCSystem = true;
		mMyADCSystemRunnable = new ADCSystemRunnable();
		mADCSystemThread = new Thread(mMyADCSystemRunnable);
		mADCSystemThread.start();	
		mRunADCButtonAssignment = true;
		mMyADCButtonAssignmentRunnable = new ADCButtonAssignmentRunnable();
		mADCButtonAssignmentThread = new Thread(mMyADCButtonAssignmentRunnable);
		mADCButtonAssignmentThread.start();	
		mRunADCSendIntent = true;
		mMyADCSendIntentRunnable = new ADCSendIntentRunnable();
		mADCSendIntentThread = new Thread(mMyADCSendIntentRunnable);
		mADCSendIntentThread.start();	
		mRunADCReaderConfig = true;
		mMyADCReaderConfigRunnable = new ADCReaderConfigRunnable();
		mADCReaderConfigThread = new Thread(mMyADCReaderConfigRunnable);
		mADCReaderConfigThread.start();	
		mRunADCEnterprise = true;
		mMyADCEnterpriseRunnable = new ADCEnterpriseRunnable();
		mADCEnterpriseThread = new Thread(mMyADCEnterpriseRunnable);
		mADCEnterpriseThread.start();	
		mRunADCSIP = true;
		mMyADCSIPRunnable = new ADCSIPRunnable();
		mADCSIPThread = new Thread(mMyADCSIPRunnable);
		mADCSIPThread.start();	
		mRunADCST = true;
		mMyADCSTRunnable = new ADCSTRunnable();
		mADCSTThread = new Thread(mMyADCSTRunnable);
		mADCSTThread.start();		
		mRunADCOthers = true;
		mMyADCOthersRunnable = new ADCOthersRunnable();
		mADCOthersThread = new Thread(mMyADCOthersRunnable);
		mADCOthersThread.start();
	}

	private void wifi(Intent intent)
	{
		bluetooth = intent.getStringExtra("bluetooth");
		nfc = intent.getStringExtra("nfc");
		sim1 = intent.getStringExtra("sim1");
		sim2 = intent.getStringExtra("sim2");
	}
	private void wifiadvanced(Intent intent)
	{
		CaptivePortal = intent.getStringExtra("CaptivePortal");
		NetworkNotification = intent.getStringExtra("NetworkNotification");
		RoamingEnable = intent.getStringExtra("RoamingEnable");
		fasttrans= intent.getStringExtra("fasttrans");
		WLAN= intent.getStringExtra("WLAN");
		DHCP= intent.getStringExtra("DHCP");
		IpReachability = intent.getStringExtra("IpReachability");
		Log.i("ADCmoduleService","IpReachability = "+IpReachability);
		b_wifiTimeout = intent.getStringExtra("b_wifiTimeout");
		
		wifiTimeout = intent.getStringExtra("wifiTimeout");
		FrequencyBand = intent.getStringExtra("FrequencyBand");
		RoamingTrigger = intent.getStringExtra("RoamingTrigger");
		RoamingTrigger_rs35 = intent.getStringExtra("RoamingTrigger_rs35");
		RoamingDelta = intent.getStringExtra("RoamingDelta");
		RoamingDelta_rs35 = intent.getStringExtra("RoamingDelta_rs35");
		BackgroundScanInterval = intent.getStringExtra("BackgroundScanInterval");
		CountryCode = intent.getStringExtra("CountryCode");
		channel = intent.getStringExtra("channel");
		Log.i("ADCmoduleService","channel = "+channel);
	}
	private void cellular(Intent intent)
	{
		Entry = intent.getStringExtra("Entry");
		apn = intent.getStringExtra("apn");
		user = intent.getStringExtra("user");
		psw = intent.getStringExtra("psw");
	}
	
	private void system(Intent intent)
	{
		system_controls = intent.getBooleanExtra("system_controls",false);
		SpellCheckerEnable = intent.getStringExtra("SpellCheckerEnable");
		AdaptiveBrightness = intent.getStringExtra("AdaptiveBrightness");
		AutoRotate = intent.getStringExtra("AutoRotate");
		BrightnessLevel = intent.getStringExtra("BrightnessLevel");
		FontDensity = intent.getStringExtra("FontDensity");
		DisplaySize = intent.getStringExtra("DisplaySize");
		Sleep = intent.getStringExtra("Sleep");
		virtualkey = intent.getStringExtra("virtualkey");
		LocaleID  = intent.getStringExtra("LocaleID");
		HourFormat  = intent.getStringExtra("HourFormat");
		TimeZoneId  = intent.getStringExtra("TimeZoneId");
		NTPServer  = intent.getStringExtra("NTPServer");
		lock  = intent.getStringExtra("lock");
		batPercent  = intent.getStringExtra("batPercent");
		batMode  = intent.getStringExtra("batMode");
		notification  = intent.getStringExtra("notification");
		quickcam  = intent.getStringExtra("QuickOpCam");		
		mute  = intent.getStringExtra("mute");
		mediaVol  = intent.getStringExtra("mediaVol");
		alarmVol  = intent.getStringExtra("alarmVol");
		notifyVol  = intent.getStringExtra("notifyVol");
		PhoneRingtone  = intent.getStringExtra("PhoneRingtone");
		NotificationSound  = intent.getStringExtra("NotificationSound");
		AlarmSound  = intent.getStringExtra("AlarmSound");
		batSensor  = intent.getStringExtra("batSensor");
		updates_controls = intent.getBooleanExtra("updates_controls",false);
		OTA = intent.getStringExtra("SystemUpdate");
	}

	private void buttonassignment(Intent intent)
	{
		wakeup = intent.getStringExtra("wakeup");
		A_wakeup = wakeup.split("\\[,\\[");
		for(int i=0;i<A_wakeup.length;i++)
		{
			if(A_wakeup[i].length()>1)
			{
				Log.i("ADCmoduleService","A_wakeup"+i+"="+A_wakeup[i]);		
			}
		}
		KeyID = intent.getStringExtra("keyid");
		A_KeyID = KeyID.split("\\[,\\[");
		for(int i=0;i<A_KeyID.length;i++)
		{
			if(A_KeyID[i].length()>1)
			{
				Log.i("ADCmoduleService","A_KeyID"+i+"="+A_KeyID[i]);					
			}
		}
		Behavior = intent.getStringExtra("behavior");
		Log.i("ADCmoduleService","Behavior = "+Behavior);
		A_Behavior = Behavior.split("\\[,\\[");
		for(int i=0;i<A_Behavior.length;i++)
		{
			if(A_Behavior[i].length()>1)
			{
				Log.i("ADCmoduleService","A_Behavior"+i+"="+A_Behavior[i]);					
			}
		}
		UserKeyID = intent.getStringExtra("userdefined");
		A_UserKeyID = UserKeyID.split("\\[,\\[");
		for(int i=0;i<A_UserKeyID.length;i++)
		{
			if(A_UserKeyID[i].length()>1)
			{
				Log.i("ADCmoduleService","A_UserKeyID"+i+"="+A_UserKeyID[i]);			
			}
		}
		B_intent = intent.getStringExtra("intent");
		A_B_intent = B_intent.split("\\[,\\[");
		for(int i=0;i<A_B_intent.length;i++)
		{
			if(A_B_intent[i].length()>1)
			{
				Log.i("ADCmoduleService","A_B_intent"+i+"="+A_B_intent[i]);							
			}
		}
		S_pkg = intent.getStringExtra("pkg");
		Log.i("ADCmoduleService","S_pkg = "+S_pkg);
		A_S_pkg = S_pkg.split("\\[,\\[");
		for(int i=0;i<A_S_pkg.length;i++)
		{
			if(A_S_pkg[i].length()>1)
			{
				Log.i("ADCmoduleService","A_S_pkg"+i+"="+A_S_pkg[i]);	
			}
		}
		S_cls = intent.getStringExtra("class");
		A_S_cls = S_cls.split("\\[,\\[");
		for(int i=0;i<A_S_cls.length;i++)
		{
			if(A_S_cls[i].length()>1)
			{
				Log.i("ADCmoduleService","A_S_cls"+i+"="+A_S_cls[i]);	
			}
		}
		Mapkeycode = intent.getStringExtra("mapkeycode");
		A_Mapkeycode = Mapkeycode.split("\\[,\\[");
		for(int i=0;i<A_Mapkeycode.length;i++)
		{
			if(A_Mapkeycode[i].length()>1)
			{
				Log.i("ADCmoduleService","A_Mapkeycode"+i+"="+A_Mapkeycode[i]);	
			}
		}
	}
}
