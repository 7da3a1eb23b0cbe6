/*
 * Holds the app's settings as public fields and moves them to and from one private
 * SharedPreferences file named by the constructor argument. Callers set fields and call
 * CreateOrWrite to save them, or call Read to load saved values over the field defaults. The
 * isSwitch flags are static, so every instance shares them, and a Read on any instance changes
 * them for all. Ports, bauds, paths and most switches are kept as strings, while counters and
 * selector positions are ints.
 */
package com.CS;

import android.content.Context;
import android.content.SharedPreferences;

public class CSXmlClass 
{
	private Context context=null;
	private String PathName="";
	private SharedPreferences share;
	/**
	 * Saved and read under the key gs_Port, not Port.
	 */
	public String Port="6601";
	/**
	 * Saved and read under the key AVRPort, without the ls_ prefix.
	 */
	public String ls_AVRPort="";
	public String ls_AVRBuad="57600";
	/**
	 * Neither CreateOrWrite nor Read touches the print and one-code port and baud fields, so their
	 * values only live in memory.
	 */
	public String ls_PrintPort="";
	public String ls_PrintBuad="";
	public String ls_OneCodePort="";
	public String ls_OneCodeBuad="";
	/**
	 * Saved and read under the key TwoCodePort.
	 */
	public String ls_TwoCodePort="";
	/**
	 * Written under both ls_TwoCodeBuad and TwoCodeBuad, but Read only loads ls_TwoCodeBuad.
	 */
	public String ls_TwoCodeBuad="";
	public String ls_SaveStyle="1";
	public String gs_IP="6000";
	public String gs_yuanIp="192.168.1.223";
	public String gi_cKReagentCard="";
	public String gi_ShowTC="0";
	public String ls_BarCodeLength="";
	public String li_initSampleType="";
	public String lb_SampleUse="";
	public String lb_AutomaticSampleSelect="";
	public String gi_FastTest="";
	public String li_ShowCRPHsCRP="";
	public String gi_Exit="";
	public String proname="项目一";
	public String gi_TestModeQC="";
	public String gi_SendTCP="";
	public String gi_PrintStyle="1";
	public String filepath="/mnt/usb_storage/USB_DISK0/udisk0";
	public String filepath1="/mnt/usb_storage/USB_DISK1/udisk0";
	public String gi_ExampleSelect="1";
	public String li_ModeResult="0";
	public String li_cKModeTest="0";
	public String gi_ShowBatchID="0";
	public String day="2021-06-08";
	public String day1="2021-06-08";
	public String zuidy="0";
	public String shedanq="";
	public String botel="115200";
	public String filepath2="/mnt/usb_storage";
	public String filepath3="/mnt/udisk";
	public String language="简体中文";
	public String selectway="UDP";
	public String whichActivity="";
	public String ls_ShowWriteContent="";
	public int SpSample_language=0;
	public int yangben=0;
	public int select_bot=0;
	public int select_way=0;
	public int days=365;
	public int houzui=2;
	public int count=1;
	public int count1=1;
	/**
	 * Static, so values loaded by Read stay in effect for every instance and outlive the object
	 * that loaded them.
	 */
	public static boolean isSwitch1LisCheck = true;
	public static boolean isSwitch2LisCheck = false;
	public static boolean isSwitch1Check = true;
	public static boolean isSwitch2Check = false;
	public static boolean isSwitch3Check = true;
	public static boolean isSwitch4Check = false;
	public static boolean isSwitchTestCheck = false;
	public static boolean isSwitch5Check = true;
	public static boolean isSwitch6Check = true;
	public static boolean isSwitch7Check = false;

	/**
	 * These start as null. Writing a null string to SharedPreferences removes the key, so until
	 * they are set, a save followed by Read gives "1".
	 */
	public String gi_Disable1;
	public String gi_Disable2;
	public String gi_Disable3;
	public String gi_Disable4;
	public String gi_Disable5;
	public String gi_Disable6;

	/**
	 * The context is only used here to open the preferences file named by pathname. MODE_PRIVATE
	 * keeps that file to this app.
	 */
	public CSXmlClass(Context context,String pathname) 
	{
		PathName=pathname;
		share = context.getSharedPreferences(PathName, context.MODE_PRIVATE);
	}
	
	/**
	 * Puts every saved field into one editor and commits it. Returns 2 once commit has run and 0
	 * if any step throws. The boolean that commit returns is not used.
	 */
	public int CreateOrWrite()
	{
		int res=0;
		try
		{
		SharedPreferences.Editor editor=share.edit();		
		editor.putString("proname", proname);
		editor.putString("gs_Port", Port);
		editor.putString("gs_IP", gs_IP);
		editor.putString("gs_yuanIp", gs_yuanIp);
		editor.putString("filepath", filepath);
		editor.putString("filepath1", filepath1);
		editor.putString("filepath2", filepath2);
		editor.putString("filepath3", filepath3);
		editor.putString("ls_TwoCodeBuad", ls_TwoCodeBuad);
		editor.putString("botel", botel);
		editor.putString("selectway", selectway);
		editor.putInt("select_way", select_way);
		editor.putInt("select_bot", select_bot);
		editor.putInt("days", days);
		editor.putInt("yangben", yangben);
		editor.putInt("houzui", houzui);
		editor.putInt("count", count);
		editor.putInt("count1", count1);
		editor.putInt("SpSample_language", SpSample_language);
		editor.putString("language", language);
		editor.putString("whichActivity", whichActivity);
		editor.putBoolean("isSwitch1LisCheck",isSwitch1LisCheck);
		editor.putBoolean("isSwitch2LisCheck",isSwitch2LisCheck);
		editor.putBoolean("isSwitch1Check",isSwitch1Check);
		editor.putBoolean("isSwitch2Check",isSwitch2Check);
		editor.putBoolean("isSwitch3Check",isSwitch3Check);
		editor.putBoolean("isSwitch4Check",isSwitch4Check);
		editor.putBoolean("isSwitch5Check",isSwitch5Check);
		editor.putBoolean("isSwitch6Check",isSwitch6Check);
		editor.putBoolean("isSwitch7Check",isSwitch7Check);
		editor.putBoolean("isSwitchTestCheck",isSwitchTestCheck);	
		
		editor.putString("day", day);
		editor.putString("day1", day1);
		editor.putString("zuidy", zuidy);
		editor.putString("shedanq", shedanq);
		
		// These keys drop the field prefix. Read loads them back by the same names.
		editor.putString("AVRPort", ls_AVRPort);
		editor.putString("TwoCodePort", ls_TwoCodePort);
		editor.putString("TwoCodeBuad", ls_TwoCodeBuad);
		editor.putString("ShowWriteContent", ls_ShowWriteContent);
		
		
		editor.putString("ls_BarCodeLength", ls_BarCodeLength);
		editor.putString("gi_cKReagentCard", gi_cKReagentCard);

		editor.putString("ls_SaveStyle", ls_SaveStyle);
		editor.putString("gi_ShowTC", gi_ShowTC);
		editor.putString("gi_FastTest", gi_FastTest);
		editor.putString("gi_Exit", gi_Exit);
		editor.putString("li_initSampleType", li_initSampleType);
		editor.putString("lb_SampleUse", lb_SampleUse);
		editor.putString("lb_AutomaticSampleSelect", lb_AutomaticSampleSelect);
		editor.putString("li_ShowCRPHsCRP", li_ShowCRPHsCRP);

		editor.putString("gi_Disable1", gi_Disable1);
		editor.putString("gi_Disable2", gi_Disable2);
		editor.putString("gi_Disable3", gi_Disable3);
		editor.putString("gi_Disable4", gi_Disable4);
		editor.putString("gi_Disable5", gi_Disable5);
		editor.putString("gi_Disable6", gi_Disable6);

		editor.putString("gi_TestModeQC", gi_TestModeQC);
		editor.putString("gi_SendTCP", gi_SendTCP);
		editor.putString("gi_PrintStyle", gi_PrintStyle);
		editor.putString("gi_ExampleSelect", gi_ExampleSelect);
		editor.putString("li_ModeResult", li_ModeResult);

		editor.putString("li_cKModeTest", li_cKModeTest);
		editor.putString("gi_ShowBatchID", gi_ShowBatchID);
		// commit blocks until the write finishes, so a Read that follows sees these values.
		editor.commit();
		res=2;
		}
		catch (Exception e) {
			return res;
		}		
		return res ;	
	}

	/**
	 * Returns true once every key is loaded. Up to line 229 a missing key keeps the field's
	 * current value. From line 230 on, fixed defaults are used, so a missing key resets the field.
	 * Some fields, such as the print ports, are never stored or read.
	 */
	public boolean Read()
	{
		// SharedPreferences getters throw ClassCastException when a key holds another type, such
		// as an int under a string key. The catch then returns false, with fields read before that
		// key already updated and the rest unchanged.
		boolean isok=false;
		try
		{
		proname=share.getString("proname", proname);
		gs_IP=share.getString("gs_IP", gs_IP);
		Port=share.getString("gs_Port", Port);
		gs_yuanIp=share.getString("gs_yuanIp", gs_yuanIp);
		ls_TwoCodeBuad=share.getString("ls_TwoCodeBuad", ls_TwoCodeBuad);
		ls_AVRPort=share.getString("AVRPort", ls_AVRPort);
		ls_TwoCodePort=share.getString("TwoCodePort", ls_TwoCodePort);
		botel=share.getString("botel", botel);
		selectway=share.getString("selectway", selectway);
		// The int getters need the keys stored with putInt, which CreateOrWrite does for each of
		// them.
		SpSample_language=share.getInt("SpSample_language", SpSample_language);
		yangben=share.getInt("yangben", yangben);
		select_way=share.getInt("select_way", select_way);
		select_bot=share.getInt("select_bot", select_bot);
		isSwitch1LisCheck=share.getBoolean("isSwitch1LisCheck", isSwitch1LisCheck);
		isSwitch2LisCheck=share.getBoolean("isSwitch2LisCheck", isSwitch2LisCheck);
		language=share.getString("language", language);
		filepath=share.getString("filepath", filepath);
		filepath1=share.getString("filepath1", filepath1);
		filepath2=share.getString("filepath2", filepath2);
		filepath3=share.getString("filepath3", filepath3);
		whichActivity=share.getString("whichActivity", whichActivity);
		isSwitch1Check=share.getBoolean("isSwitch1Check", isSwitch1Check);
		isSwitch2Check=share.getBoolean("isSwitch2Check", isSwitch2Check);
		isSwitch3Check=share.getBoolean("isSwitch3Check", isSwitch3Check);
		isSwitch4Check=share.getBoolean("isSwitch4Check", isSwitch4Check);
		isSwitch5Check=share.getBoolean("isSwitch5Check", isSwitch5Check);
		isSwitch6Check=share.getBoolean("isSwitch6Check", isSwitch6Check);
		isSwitch7Check=share.getBoolean("isSwitch7Check", isSwitch7Check);
		isSwitchTestCheck=share.getBoolean("isSwitchTestCheck", isSwitchTestCheck);
		days=share.getInt("days", days);
		houzui=share.getInt("houzui", houzui);
		count=share.getInt("count", count);
		count1=share.getInt("count1", count1);
		day=share.getString("day", day);
		day1=share.getString("day1", day1);
		zuidy=share.getString("zuidy", zuidy);
		shedanq=share.getString("shedanq", shedanq);
		// From here the fallbacks are fixed literals, not current values, so a missing key resets
		// the field. The keys just above, down to shedanq, still fall back to the field's current
		// value.
		ls_ShowWriteContent = share.getString("ShowWriteContent", "0");

		// The fallback is empty, so a missing key clears any barcode length set in memory.
		ls_BarCodeLength = share.getString("ls_BarCodeLength", "");
		gi_cKReagentCard = share.getString("gi_cKReagentCard", "0");

		ls_SaveStyle = share.getString("ls_SaveStyle", "1");
		gi_ShowTC = share.getString("gi_ShowTC", "0");
		li_initSampleType = share.getString("li_initSampleType", "1");
		li_ShowCRPHsCRP = share.getString("li_ShowCRPHsCRP", "0");
		lb_SampleUse = share.getString("lb_SampleUse", "0");
		lb_AutomaticSampleSelect = share.getString("lb_AutomaticSampleSelect", "0");
		gi_FastTest = share.getString("gi_FastTest", "0");
		gi_Exit = share.getString("gi_Exit", "0");

		// A missing Disable key reads as "1". That includes a field that was still null when
		// CreateOrWrite ran.
		gi_Disable1 = share.getString("gi_Disable1", "1");
		gi_Disable2 = share.getString("gi_Disable2", "1");
		gi_Disable3 = share.getString("gi_Disable3", "1");
		gi_Disable4 = share.getString("gi_Disable4", "1");
		gi_Disable5 = share.getString("gi_Disable5", "1");
		gi_Disable6 = share.getString("gi_Disable6", "1");

		gi_TestModeQC = share.getString("gi_TestModeQC", "0");
		gi_SendTCP = share.getString("gi_SendTCP", "0");
		gi_PrintStyle = share.getString("gi_PrintStyle", "1");
		gi_ExampleSelect = share.getString("gi_ExampleSelect", "1");
		li_ModeResult = share.getString("li_ModeResult", "0");

		li_cKModeTest = share.getString("li_cKModeTest", "0");
		gi_ShowBatchID = share.getString("gi_ShowBatchID", "0");


		// Reached only when every getter above returned without throwing.
		isok=true;
		}
		catch (Exception e) 
		{
			return isok;
		}	
		return isok;	
	}

}
