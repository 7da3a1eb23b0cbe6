/*
 * Appends timestamped lines to a log file for each day. For one configured company value, it also
 * sends each line over HTTP, along with all stored fault records and device details. getFaultInfo
 * supplies those records from the fault_information table.
 */
package com.CS;

import DateBase.LiteDatabase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.Http.HttpUtil;
import com.Http.Msg;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadWriteTXT {
	private static String TAG="ReadWriteTXT";



	public static void WriteTXT(Context mcontext, String str){
        try {
			// The first 10 characters of the format-3 date time name the folder, so entries that
			// share that prefix go to the same Log.txt.
			String DateTime = CS.GetDateTime(3);
			String FileTimer = DateTime.substring(0,10);
			String Path = "";
			// Uses the external storage root when CS.hasSdcard reports a card, and the app's
			// internal files directory otherwise.
			if(CS.hasSdcard()){
				File mFile= Environment.getExternalStorageDirectory();
				String path_sd = mFile.getPath();  //获取SD卡根目录路径
				Path=path_sd+"/Log/"+FileTimer;
			}
			else{
				String dbFilePath = mcontext.getFilesDir().getPath();
				Path = dbFilePath + "/Log/" + FileTimer;
			}
			File savePath=new File(Path);
			if(!savePath.exists()){
				savePath.mkdirs();
			}

			Path=Path+ "/Log.txt";
			// Each entry ends with its date time and CRLF. If an earlier step throws, the report
			// below sends str without this suffix.
			str=str+"  Date: "+DateTime+"\r\n";

			File f=new File(Path);

			if (!f.exists()) {
				f.createNewFile();
			}      
			// Opened in append mode, so earlier lines in the file stay.
			OutputStreamWriter write = new OutputStreamWriter(new FileOutputStream(f,true),"UTF-8");      
			BufferedWriter writer=new BufferedWriter(write);      
			writer.write(str);      
			writer.close(); 
		} 
		catch (IOException e) 
		{
            Log.v(TAG, "WriteTXT error   :  " +e.getMessage().toString());
		} finally {
			// 上报故障信息
			if("Healvet".equals(CS.company)){
				// A null list means the database could not be opened.
				List<String> faultData = getFaultInfo(mcontext);
				if(faultData == null){
					faultData = new ArrayList<>();
				}
				Map<String, Object> mWriteMedMap = new HashMap<>();
				faultData.add(str);
				HttpUtil http = new HttpUtil("https://reports.example:9091/receive/device/fault");
				mWriteMedMap.put("FaultMsg", faultData);
				mWriteMedMap.put("MachineCode",CS.MachineCode);
				mWriteMedMap.put("OrganizationName",CS.OrganizationName);
				mWriteMedMap.put("RegistrationTime",CS.RegistrationTime);
				mWriteMedMap.put("OrganizationAddress",CS.OrganizationAddress);
				mWriteMedMap.put("LastUse",CS.LastUse);
				mWriteMedMap.put("LastUseTime",CS.LastUseTime);
				http.sendAgentInformation(mcontext,new Msg(mWriteMedMap, "FaultInformation"));
			}

		}
	}

	/**
	 * Returns null when OpenDB gives null. Otherwise returns every fault_data value in cursor
	 * order, which may be an empty list.
	 */
	public static List<String>getFaultInfo(Context mContext){
		LiteDatabase litedb=new LiteDatabase(mContext);
		SQLiteDatabase mDb=litedb.OpenDB();
		Cursor cursor;
		List<String> list=null;
		if(mDb==null)
		{
			litedb.CloseDB(mDb);
		}
		else
		{
			list=new ArrayList<>();
			String selecrsql="select fault_data from fault_information";
			cursor=mDb.rawQuery(selecrsql, null);
			while(cursor.moveToNext()){
				list.add(cursor.getString(0));
			}
			cursor.close();
			litedb.CloseDB(mDb);
		}
		return  list;
	}

}
