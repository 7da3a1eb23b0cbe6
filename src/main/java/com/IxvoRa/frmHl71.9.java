package com.IxvoRa;

import DateBase.LiteDatabase;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.BelvoNo.FaultRizhi;

import hl7.HL7Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class frmHl71 extends BaseAct {
	private static TextView textDateTime;
	private static int HANDLER_TIME = 0x103;
	private LiteDatabase db;
	private TextView edtlius;
	private int index;
	SharedPreferences sharedPreferences;
	private boolean isConnect = false;
	private boolean lb_StopThread=false;
	private boolean ls_select = false;
	private SQLiteDatabase mDb = null;
	private Cursor cursor = null;
	
	public class ReceiveThread implements Runnable {
		@Override
		public void run() {
			Socket serverSocket;
			try {
				SocketAddress sockaddr = new InetSocketAddress("192.168.1.49",8080);
				int index;
				while (true) {
					// a closed socket cannot reconnect, so each attempt uses a new one
					serverSocket = new Socket();
					// A connect failure or a 2 s timeout throws to the outer catch, which ends the
					// loop for good.
					serverSocket.connect(sockaddr, 2000);
					if (serverSocket.isConnected()) {
						isConnect = true;
						Message msg = new Message();
						msg.what = 290;
						handler.sendMessage(msg);
					} else {
						isConnect = false;
						Message msg = new Message();
						msg.what = 290;
						handler.sendMessage(msg);
					}
					try {
						BufferedReader in = new BufferedReader(new InputStreamReader(serverSocket.getInputStream()));
						index = 0;
						StringBuffer stringBuffer = new StringBuffer();
						String str;
						// Only lines containing "OBX" are parsed. index counts them within one
						// connection, and each parsed line posts message 291.
						while ((str = in.readLine()) != null) {
							if (str.contains("OBX")) {
								anlalysHl7(str, index);
								Message msg = new Message();
								msg.what = 291;
								handler.sendMessage(msg);
								index++;
							}
						}
						in.close();
					} catch (Exception e) {
						isConnect = false;
						e.printStackTrace();
					}finally {
						// When the peer closes the stream, the loop goes on to reconnect.
						serverSocket.close();
						System.out.println("close");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}	
	class myThread1 implements Runnable {
		private String threadName;

		public myThread1(String name) {
			threadName = name;
		}

		@Override
		public void run() {
		}
	}
	
	class HL7Thread implements Runnable {
		@Override
		public void run() {
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}
			
			Map<String,Object> map = new HashMap<String,Object>();
			List<Map<String,Object>> hl7DataList = new ArrayList<Map<String, Object>>();

			String kindsMale = null;
			String kindsFemale = null;
			String kindsAge = null;
			String TestItemMonth = null;
			String KindsDog = null;
			String kindsCat = null;
			String kindsHorse = null;

			if (sharedPreferences.getString("language", null).equals("简体中文")) {
				kindsMale = "雄";
				kindsFemale = "雌";
				kindsAge = "岁";
				TestItemMonth = "月";
				KindsDog = "犬";
				kindsCat = "猫";
				kindsHorse = "马";
			} else if (sharedPreferences.getString("language", null).equals(
					"English")) {
				kindsMale = "male";
				kindsFemale = "female";
				kindsAge = "Year";
				TestItemMonth = "Month";
				KindsDog = "dog";
				kindsCat = "cat";
				kindsHorse = "horse";
			} else if (sharedPreferences.getString("language", null).equals(
					"Deutsch")) {
				kindsMale = "männlich";
				kindsFemale = "weiblich";
				kindsAge = "Jahr";
				TestItemMonth = "Monat";
				KindsDog = "Hund";
				kindsCat = "Katze";
				kindsHorse = "Pferd";
			} else if (sharedPreferences.getString("language", null).equals(
					"Français")) {
				kindsMale = "Male";
				kindsFemale = "femelle";
				kindsAge = "An";
				TestItemMonth = "Mois";
				KindsDog = "chien";
				kindsCat = "chat";
				kindsHorse = "cheval";
			} else if (sharedPreferences.getString("language", null).equals(
					"Italiano")) {
				kindsMale = "maschio";
				kindsFemale = "femmina";
				kindsAge = "Età";
				TestItemMonth = "mese";
				KindsDog = "cane";
				kindsCat = "gatto";
				kindsHorse = "cavallo";
			} else if (sharedPreferences.getString("language", null).equals(
					"Türkçe")) {
				kindsMale = "erkek";
				kindsFemale = "kadın";
				kindsAge = "Yıl";
				TestItemMonth = "Ay";
				KindsDog = "köpek";
				kindsCat = "kedi";
				kindsHorse = "at";
			} else if (sharedPreferences.getString("language", null).equals(
					"Português")) {
				kindsMale = "masculino";
				kindsFemale = "feminino";
				kindsAge = "Era";
				TestItemMonth = "mês";
				KindsDog = "cachorro";
				kindsCat = "gato";
				kindsHorse = "cavalo";
			} else if (sharedPreferences.getString("language", null).equals(
					"Español")) {
				kindsMale = "hombre";
				kindsFemale = "mujer";
				kindsAge = "Year";
				TestItemMonth = "Month";
				KindsDog = "perro";
				kindsCat = "gato";
				kindsHorse = "caballo";
			} else if (sharedPreferences.getString("language", null).equals(
					"Polskie")) {
				kindsMale = "Mężczyzna";
				kindsFemale = "kobieta";
				kindsAge = "Rok";
				TestItemMonth = "Miesiąc";
				KindsDog = "Psy";
				kindsCat = "Kot";
				kindsHorse = "koń";
			} else if (sharedPreferences.getString("language", null).equals(
					"Русский")) {
				kindsMale = "Мужской";
				kindsFemale = "женский";
				kindsAge = "Год";
				TestItemMonth = "Месяц";
				KindsDog = "Собачий";
				kindsCat = "Кошачий";
				kindsHorse = "лошади";
			}
			// 创建要执行的SQL语句
			String ls_select = "select liushui,Swatch,name,sex,age,Result.cm_ProduceID,Result.li_MultiProCount,txtType,mName,mResult ,Unit,Result.BatchID,CheckDateTime,kinds,zhurname,TC,mRange.mMin,mRange.mMax,TestStartDataTime,mRange.mNote1,ID_Record.tb_TestTime,ID_Record.cm_ProduceID,ID_Record.tb_TitleName"
					+ " from Result left join mRange on mRange.mProName=Result.mName inner join ID_Record on ID_Record.cm_ProduceID=Result.cm_ProduceID "
					+ " WHERE Result.liushui in (?";

			Vector<String> str = new Vector<String>();
			String sql = String.format(ls_select + ") order by CheckDateTime ");
			Log.i("sql语句======>",sql);
			// The edit box text is bound as the only value of the IN list, so a single serial
			// number is matched. Rows come out in CheckDateTime order, which sets the OBX order
			// below.
			cursor = mDb.rawQuery(sql, new String[] { edtlius.getText().toString() });
			while (cursor.moveToNext()) {
				// Columns are read by position through i, so every i++ must match the select list
				// order. Skipped columns still advance i.
				int i=0;
				map = new HashMap<String,Object>();
				map.put("serialNumber", cursor.getString(i++));//流水号
				map.put("sampleNo", cursor.getString(i++));//样本号
				map.put("petName", cursor.getString(i++));//宠物名
				
				// Sex column: matched against the localized male/female words picked above, giving
				// "M", "F" or "" when neither matches. A null sex value throws here, as does any
				// row read when the stored language is none of the listed ones, because the words
				// stay null.
				if (cursor.getString(i++).equals(kindsMale)) {
					map.put("petGender", "M");
				} else if (cursor.getString(i-1).equals(kindsFemale)) {
					map.put("petGender", "F");
				} else {
					map.put("petGender", "");
				}
				
				// Age is turned into whole months. "2 Year 3 Month" splits on the first space,
				// digits are kept from each part, giving 2*12+3 = 27. "4 Year" gives 48 and "5
				// Month" gives 5; text with neither unit becomes "".
				String age = cursor.getString(i++);
				if(age!=null&&!"".equals(age)){
					if(age.trim().contains(kindsAge)&&age.trim().contains(TestItemMonth)){
						// This branch needs a space between the year part and the month part.
						// Without it split[1] is missing, and a part with no digits makes parseInt
						// fail.
						String[] split = age.split(" ");
						Pattern p = Pattern.compile("[^0-9]");
						Matcher m1 = p.matcher(split[0]);
						Matcher m = p.matcher(split[1]);
						int num1 = Integer.parseInt(m1.replaceAll(""));
						int num2 = Integer.parseInt(m.replaceAll(""));
						age = String.valueOf(num1*12+num2);
						map.put("petAge", age);
					}else{
						if(age.trim().contains(kindsAge)){
							int end = age.indexOf(kindsAge);
							age = String.valueOf(Integer.valueOf(age.substring(0,end).trim())*12); 
							map.put("petAge", age);
						}else{
							if(age.trim().contains(TestItemMonth)){
								int end = age.indexOf(TestItemMonth);
								age = String.valueOf(Integer.valueOf(age.substring(0,end).trim())); 
								map.put("petAge", age);
							}else{
								age = "";
								map.put("petAge", age);//宠物年龄 单位月
							}
						}
					}
				}else{
					age = "";
					map.put("petAge", age);//宠物年龄 单位月
				}
				
				map.put("itemId", cursor.getString(i++));
				// li_MultiProCount is not sent
				i++;
				
				// Sample type text is compared with the localized CSLanguage labels. Serum/plasma
				// maps to "HM" and whole blood maps to "SR".
				if (cursor.getString(i++).equals(CSLanguage.SerumPlasma)) {
					map.put("sampleType", "HM");
				}else if (cursor.getString(i-1).equals(CSLanguage.WholeBlood)) {
					map.put("sampleType", "SR");
				}else if (cursor.getString(i-1).equals(CSLanguage.Urine)) {
					map.put("sampleType", "URM");
				}else if (cursor.getString(i-1).equals(CSLanguage.Excrement)) {
					map.put("sampleType", "FM");
				}else if (cursor.getString(i-1).equals(CSLanguage.QC)) {
					map.put("sampleType", "QC");
				}else if (cursor.getString(i-1).equals(CSLanguage.fenmw)) {
					map.put("sampleType", "SEC");
				}else if (cursor.getString(i-1).equals(CSLanguage.others)) {
					map.put("sampleType", "OTH");
				}else {
					map.put("sampleType", "");
				}
				
				map.put("subItemName", cursor.getString(i++));//项目名
				map.put("result", cursor.getString(i++));
				map.put("unit", cursor.getString(i++));
				// BatchID is not sent
				i++;
				// Strips "-", ":" and spaces, so "2020-01-02 03:04:05" becomes "20200102030405".
				// This throws if CheckDateTime is null.
				map.put("testEndTime", cursor.getString(i++).replace("-", "").replace(":", "").replace(" ", ""));
				// Species code: dog 1, cat 2, horse 3, anything else 0.
				if (cursor.getString(i++).equals(kindsCat)) {
					map.put("petType", 2);
				} else if (cursor.getString(i-1).equals(KindsDog)) {
					map.put("petType", 1);
				} else if (cursor.getString(i-1).equals(kindsHorse)) {
					map.put("petType", 3);
				} else {
					map.put("petType", 0);
				}
				map.put("hostName", cursor.getString(i++));//主人姓名
				map.put("T/C", cursor.getString(i++));
				map.put("low", cursor.getString(i++));
				map.put("hight", cursor.getString(i++));
				// Built from the two columns just read, so a missing bound reads as "null".
				map.put("referenceRange", cursor.getString(i-2)+"-"+cursor.getString(i-1));
				map.put("testStartTime", cursor.getString(i++).replace("-", "").replace(":", "").replace(" ", ""));
				//检测结果描述 提示
				map.put("ResultDescription", cursor.getString(i++));
				map.put("TestTime", cursor.getString(i++));
				// ID_Record.cm_ProduceID is not sent
				i++;
				map.put("itemName", cursor.getString(i++));//项目名称
				hl7DataList.add(map);
			}
			
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
			String mshDate = format.format(new java.util.Date());
			// MSH, PID and OBR are taken from the last row's map, or from an empty map when the
			// query returned nothing. Either way only one header block is sent.
			String mshHl7 = HL7Util.msh(mshDate);
			map.put("id", 1);
			String pidHl7 = HL7Util.pid(map);
			map.put("id", 1);
			String obrHl7 = HL7Util.obr(map);
			String hl7StrAll = mshHl7+"\n"+pidHl7+"\n"+obrHl7+"\n";
			for (int i = 0; i < hl7DataList.size(); i++) {
				Map<String, Object> dataMap = hl7DataList.get(i);
				dataMap.put("id", i+1);
				dataMap.put("valueType", "NM");
				// Strips one non-digit character from each end, so "<5.2" or "3.1*" can be parsed
				// as a number. An empty result throws here.
				String result = dataMap.get("result").toString();
				if(result.charAt(0)<'0' || result.charAt(0)>'9'){
					result = result.substring(1);
				}
				if(result.charAt(result.length()-1)<'0' || result.charAt(result.length()-1)>'9'){
					result = result.substring(0, result.length()-1);
				}
				// Flags "L" below low, then "H" above high, otherwise "N". An empty or missing
				// bound skips that test.
				if(dataMap.get("low")!=null&&!"".equals(dataMap.get("low").toString())&&Double.parseDouble(result)<Double.parseDouble(dataMap.get("low").toString())){
					dataMap.put("abnormalSigns", "L");
				}else if(dataMap.get("hight")!=null&&!"".equals(dataMap.get("hight").toString())&&Double.parseDouble(result)>Double.parseDouble(dataMap.get("hight").toString())){
					dataMap.put("abnormalSigns", "H");
				}else{
					dataMap.put("abnormalSigns", "N");
				}
				dataMap.put("resultState", "F");
				String obxHl7 = HL7Util.obx(dataMap);
				
				// Segments are joined with "\n", and there is no separator after the final OBX.
				if(i!=hl7DataList.size()-1){
					hl7StrAll = hl7StrAll + obxHl7 +"\n";
				}else{
					hl7StrAll = hl7StrAll + obxHl7;
				}
			}
			
			try {
				Log.i("发送HL7数据", hl7StrAll);
				// The whole message is sent as one UDP datagram of UTF-8 bytes.
				byte[] buffer = hl7StrAll.getBytes("UTF-8");
				CS.SendUDP(buffer);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
		
	public class TimeThread extends Thread
	{
		@Override
		public void run()
		{// 循环显示计时
			// Posts a time tick once a second until lb_StopThread is set. An interrupt is logged,
			// but it does not stop the loop.
			while (!lb_StopThread)
			{
				if (!Thread.currentThread().isInterrupted())
				{
					Message msg = handler.obtainMessage(HANDLER_TIME, 1, 1, "TIME");
					handler.sendMessage(msg);
					try
					{
						Thread.sleep(1000);
					} catch (InterruptedException e1)
					{
						e1.printStackTrace();
						ShowResultMessage("主菜单：" + CSLanguage.TestFail,  "please retest(2)", 1,e1.getMessage());
						FaultRizhi.string2File("主菜单："+e1.getMessage()+"    "+ textDateTime.getText().toString(),// 被记录的内容
										Environment.getExternalStorageDirectory() + File.separator + "msc" + File.separator,// 保存的路径（SD卡）不要含文件名。
										"errorlog" + ".txt");// 文件名+文件后缀名
						Log.i("frmHl71", "TimeThread: " + e1.getMessage());

					}
				}
			}
		}
	}
}
