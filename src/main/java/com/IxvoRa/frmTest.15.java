package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.Http.HttpUtil;
import com.Http.Msg;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class frmTest extends BaseAct {
	private static int HANDLER_TIME = 259;

	private LiteDatabase db;
	private List<Map<String, String>> data;
	private int index = 0;
	private boolean lb_StopTIMEThread = false;
	private boolean ls_select = false;
	private boolean lb_Quality = true;

	private String name, age, month;

	public class TimeThread extends Thread {
		@Override
		public void run() {
			// A message is posted every second until lb_StopTIMEThread is set. Once lb_Quality is
			// false, the loop sends one last message and then stops.
			while (!lb_StopTIMEThread) {
				if (!Thread.currentThread().isInterrupted()) {
					Message msg = handler.obtainMessage(HANDLER_TIME, 1, 1,
							"TIME");
					if (lb_Quality == false) {
						lb_StopTIMEThread = true;
					}
					handler.sendMessage(msg);

					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						Log.i("frmTest", "TimeThread: " + e.getMessage());

					}
				}
			}
		}
	}

	public class TimeThread1 extends Thread {
		@Override
		public void run() {
			// Same one-second loop as TimeThread, but it posts message 260.
			while (!lb_StopTIMEThread) {
				if (!Thread.currentThread().isInterrupted()) {
					Message msg = handler.obtainMessage(260, 1, 1,
							"TIME");
					if (lb_Quality == false) {
						lb_StopTIMEThread = true;
					}
					handler.sendMessage(msg);

					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						Log.i("frmTest", "TimeThread: " + e.getMessage());

					}
				}
			}
		}
	}

	SharedPreferences sharedPreferences;
	private TextView TVliu1;

	class myThread1 implements Runnable {
		private String threadName;

		public myThread1(String s) {
			threadName = s;
		}
		@Override
		public void run() {
			SQLiteDatabase mDb = db.OpenDB();
			Cursor cursor = null;
			try {
				if (mDb == null)
					db.CloseDB(mDb);
				List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
				List<Map<String, Object>> listdata = new ArrayList<Map<String, Object>>();
				String femaleSex = null, year = null, moon = null, dog = null, cat = null, horse = null, mailSex = null;
				// These labels must equal the words stored in the sex, age and kind columns,
				// because the frame encodes them by exact match. A language not listed here leaves
				// all labels null.
				String language = sharedPreferences.getString("language", null);
				if (language.equals("简体中文")) {
					femaleSex = "雌";
					mailSex = "雄";
					year = "岁";
					moon = "月";
					dog = "犬";
					cat = "猫";
					horse = "马";
				} else if (language.equals("English")) {
					femaleSex = "female";
					mailSex = "male";
					year = "Year";
					moon = "Month";
					dog = "dog";
					cat = "cat";
					horse = "horse";
				} else if (language.equals("Deutsch")) {
					femaleSex = "weiblich";

					mailSex = "männlich";
					year = "Jahr";
					moon = "Monat";
					dog = "Hund";
					cat = "Katze";
					horse = "Pferd";
				} else if (language.equals("Français")) {
					femaleSex = "femelle";
					mailSex = "Male";
					year = "An";
					moon = "Mois";
					dog = "chien";
					cat = "chat";
					horse = "cheval";
				} else if (language.equals("Italiano")) {
					femaleSex = "femmina";
					mailSex = "maschio";
					year = "Età";
					moon = "mese";
					dog = "cane";
					cat = "gatto";
					horse = "cavallo";
				} else if (language.equals("Türkçe")) {
					femaleSex = "kadın";
					mailSex = "erkek";
					year = "Yıl";
					moon = "Ay";
					dog = "köpek";
					cat = "kedi";
					horse = "at";
				} else if (language.equals("Português")) {
					femaleSex = "feminino";
					mailSex = "masculino";
					year = "Era";
					moon = "mês";
					dog = "cachorro";
					cat = "gato";
					horse = "cavalo";
				} else if (language.equals("Español")) {
					femaleSex = "mujer";

					mailSex = "hombre";
					year = "Year";
					moon = "Month";
					dog = "perro";
					cat = "gato";
					horse = "caballo";
				} else if (language.equals("Polskie")) {
					femaleSex = "kobieta";
					mailSex = "Mężczyzna";
					year = "Rok";
					moon = "Miesiąc";
					dog = "Psy";
					cat = "Kot";
					horse = "koń";
				} else if (language.equals("Русский")) {
					femaleSex = "женский";
					mailSex = "Мужской";
					year = "Год";
					moon = "Месяц";
					dog = "Собачий";
					cat = "Кошачий";
					horse = "лошади";
				}
				String ls_select = "select liushui,Swatch,name,sex,age,Result.cm_ProduceID,Result.li_MultiProCount,"
						+ "txtType,mName,mResult ,Unit,Result.BatchID,CheckDateTime,kinds,zhurname,TC,"
						+ "mRange.mMin,mRange.mMax,TestStartDataTime,mRange.mNote1,ID_Record.tb_TestTime,"
						+ "ID_Record.cm_ProduceID,ID_Record.tb_TitleName from "
						+ "Result inner join mRange on mRange.mProName=Result.mName "
						+ "inner join ID_Record on ID_Record.cm_ProduceID=Result.cm_ProduceID  WHERE Result.liushui in (";
				// The field holds serial numbers joined by "','". Splitting on that separator
				// gives one value per "?" placeholder; for example, "a','b" yields two arguments.
				// Binding them keeps the values out of the SQL text.
				String[] liushuiArgs = TVliu1.getText().toString().split("','", -1);
				StringBuilder inList = new StringBuilder();
				for (int a = 0; a < liushuiArgs.length; a++) {
					if (a > 0)
						inList.append(',');
					inList.append('?');
				}
				Vector vect = new Vector();
				String selectStr = String.format(ls_select + inList
						+ ") order by CheckDateTime ");
				cursor = mDb.rawQuery(selectStr, liushuiArgs);
				int i = 0;
				while (cursor.moveToNext()) {
					i++ ;
					Map<String,Object> map1 = new HashMap<String, Object>();
					Map<String,Object> map2 = new HashMap<String, Object>();
					map1.put("item1", cursor.getString(0));
					map1.put("item2", cursor.getString(1));
					map1.put("item3", cursor.getString(5));
					map1.put("item4", cursor.getString(8));
					map1.put("item5", cursor.getString(9));
					map1.put("item6", cursor.getString(10));
					map1.put("item7", cursor.getString(16));
					map1.put("item8", cursor.getString(17));
					map1.put("item9", cursor.getString(15));
					map1.put("item10", cursor.getString(7));
					map1.put("item11", cursor.getString(12));
					map1.put("item12", cursor.getString(2));
					map1.put("item13", cursor.getString(3));
					map1.put("item14", cursor.getString(4));
					map1.put("item15", cursor.getString(13));
					map1.put("item16", cursor.getString(14));
					map1.put("item17", cursor.getString(18));

					map2.put("SerialNumber", cursor.getString(0));
					map2.put("SampleNo", cursor.getString(1));
					map2.put("PetName", cursor.getString(2));
					map2.put("PetSex", cursor.getString(3));
					String Age = cursor.getString(4);
					// age is sent in months
					if(Age!=null&&!"".equals(Age)){
						// Same month conversion as in the frame: "2 Year 3 Month" becomes "27", "2
						// Year" becomes "24", and text with neither label becomes empty.
						if(Age.trim().contains(year)&&Age.trim().contains(moon)){ 
							String[] specs = Age.split(" ");
							String regEx="[^0-9]";   
							Pattern p = Pattern.compile(regEx);    
							Matcher m = p.matcher(specs[0]);    
							Matcher ms = p.matcher(specs[1]);  
							int Year =  Integer.parseInt(m.replaceAll("").trim());
							int Moon = Integer.parseInt(ms.replaceAll("").trim()); 
							int x = (Year*12)+Moon;
							Age = String.valueOf(x);   
						}else if(Age.trim().contains(year)){  
							int m = Age.indexOf(year);   
							Age =  String.valueOf(Integer.valueOf(Age.substring(0,m).trim())*12);  
						}else if(Age.trim().contains(moon)){  
							int m = Age.indexOf(moon); 
							Age = String.valueOf(Integer.valueOf(Age.substring(0,m).trim()));
						}else{
							Age="";
						}
					}else{
						Age="";
					}
					map2.put("PetAge", Age);
					map2.put("BarcodeValue", cursor.getString(5));
					map2.put("SampleType", cursor.getString(7));
					map2.put("SubProjectName", cursor.getString(8));
					map2.put("Result", cursor.getString(9));
					map2.put("Unit", cursor.getString(10));
					map2.put("TestEndTime", cursor.getString(12));
					map2.put("PetKinds", cursor.getString(13));
					map2.put("OwnerName", cursor.getString(14));
					map2.put("T/C", cursor.getString(15));
					
					String RefRange = cursor.getString(16)+"~"+cursor.getString(17); 
					map2.put("ReferenceRange", RefRange);
					map2.put("TestStartTime", cursor.getString(18));
					map2.put("ResultDescription", cursor.getString(19));
					map2.put("TestTime", cursor.getString(20));
					map2.put("ProjectName", cursor.getString(22));
					listdata.add(map2);
					data.add(map1);
					
				}
				for(int a1 =0;a1 < listdata.size() ;a1++){
					String selectStr1 = "select * from Quxianshuju where liushui=?";
					cursor= mDb.rawQuery(selectStr1, new String[] { String.valueOf(listdata.get(a1).get("SerialNumber")) });
					int[] quxin = new int[178];
					// A row only fills slots that are still zero, so the first non-zero value per
					// slot wins, and later rows fill any gaps.
					while (cursor.moveToNext()) {// 178 curve values, starting at column 3
						int m = 0;
						for (int j = 0; j < 178; j++) {
							if (quxin[j] == 0) {
								m = cursor.getInt(j+3);
								quxin[j] = m;
							}
						}

					}
					listdata.get(a1).put("CurveData", quxin);
				}
				// Only for these two company values are the results, curves and machine code also
				// posted as JSON over HTTP, before the UDP frames are sent.
				if("Healvet".equals(CS.company)||"Healkon".equals(CS.company)){
					HttpUtil httpUtil = new HttpUtil("https://manage.device-vendor.example:9091/receive/Test/info");
					Map<String, Object> listMap = new HashMap<String, Object>();
					listMap.put("ResultMsg", listdata);
					listMap.put("MachineCode", sharedPreferences.getString("jiqixuliehao", ""));
					Msg mg = new Msg(listMap, "TestInformation");
					httpUtil.sendAgentInformation(frmTest.this, mg);
				}
				for (int h = 0; h < data.size(); h++) {

					// next write position, right after the serial number length byte
					int m = 7;

					// bytes 1 and 2 hold the packet length, filled in below
					byte[] Data = new byte[10];
					// The frame starts with 0x55 and ends with 0xAA, written last. Bytes 3 to 5
					// are fixed header values.
					Data[0] = (byte)0x55;
					Data[3] = (byte)0x0D;
					Data[4] = (byte)0x01;
					Data[5] = (byte)0x01;
					// Each text field is preceded by its length byte, so a field longer than 255
					// wraps in the cast.
					Data[6] = (byte) data.get(h).get("item1").toString().length();
					byte liu[] = data.get(h).get("item1").toString().getBytes();
					Data = Arrays.copyOf(Data, Data.length + liu.length);
					for (int j = 0; j < liu.length;j++) {
						Data[m++] = (byte) (liu[j] & 0xFF);
					}

					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[m++] = (byte) data.get(h).get("item2").toString()
							.length();
					if (!data.get(h).get("item2").toString().equals("")) {
						byte yangb[] = data.get(h).get("item2").toString()
								.getBytes("GBK");
						Data = Arrays.copyOf(Data, Data.length + yangb.length);
						for (int j = 0; j < yangb.length; j++) {
							Data[m++] = (byte) (yangb[j] & 0xFF);
						}

					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[m++] = (byte) data.get(h).get("item3").toString()
							.length();

					byte tiaom[] = data.get(h).get("item3").toString()
							.getBytes("GBK");
					Data = Arrays.copyOf(Data, Data.length + tiaom.length);
					for (int j = 0; j < tiaom.length; j++) {
						Data[m++] = (byte) (tiaom[j] & 0xFF);
					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[m++] = (byte)(0x01 & 0xFF);
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[m++] = (byte) data.get(h).get("item4").toString()
							.length();

					byte ziproname[] = data.get(h).get("item4").toString()
							.getBytes("GBK");
					Data = Arrays.copyOf(Data, Data.length + ziproname.length);
					for (int k = 0; k < ziproname.length; k++) {
						Data[m++] = (byte) (ziproname[k] & 0xFF);

					}

					Data = Arrays.copyOf(Data, Data.length + 1);

					// The ↑ and ↓ markers are removed so that only the result value goes into the
					// frame.
					String txt = data.get(h).get("item5").toString();
					txt = txt.replaceAll("↑", "");
					txt = txt.replaceAll("↓", "");
					Data[m++] = (byte) txt.length();
					byte jieguo[] = txt.getBytes("GBK");
					Data = Arrays.copyOf(Data, Data.length + jieguo.length);
					for (int k = 0; k < jieguo.length; k++) {
						Data[m++] = (byte) (jieguo[k] & 0xFF);
					}
					byte unite[] = data.get(h).get("item6").toString()
							.getBytes("GBK");
					// For these fields the length byte is the encoded byte count, since it is
					// taken from the array itself.
					Data = Arrays.copyOf(Data, Data.length + unite.length + 1);
					Data[m++] = (byte) unite.length;
					for (int k = 0; k < unite.length; k++) {
						Data[m++] = (byte) (unite[k] & 0xFF);
					}
					byte xiaoc[] = data.get(h).get("item7").toString()
							.getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaoc.length + 1);
					Data[m++] = (byte) xiaoc.length;
					for (int k = 0; k < xiaoc.length; k++) {
						Data[m++] = (byte) (xiaoc[k] & 0xFF);
					}
					byte xiaod[] = data.get(h).get("item8").toString()
							.getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaod.length + 1);
					Data[m++] = (byte) xiaod.length;
					for (int k = 0; k < xiaod.length; k++) {
						Data[m++] = (byte) (xiaod[k] & 0xFF);
					}

					byte tc[] = data.get(h).get("item9").toString()
							.getBytes();
					Data = Arrays.copyOf(Data, Data.length + tc.length + 1);
					Data[m++] = (byte) tc.length;
					for (int k = 0; k < tc.length; k++) {
						Data[m++] = (byte) (tc[k] & 0xFF);
					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					// Sample type is sent as a code from 0 to 6, in the order of the CSLanguage
					// labels below.
					if (data.get(h).get("item10").toString()
							.equals(CSLanguage.SerumPlasma))
						Data[m++] = (byte) 0;
					else if (data.get(h).get("item10").toString()
							.equals(CSLanguage.WholeBlood))
						Data[m++] = (byte) 1;
					else if (data.get(h).get("item10").toString()
							.equals(CSLanguage.Urine))
						Data[m++] = (byte) 2;
					else if (data.get(h).get("item10").toString()
							.equals(CSLanguage.Excrement))
						Data[m++] = (byte) 3;
					else if (data.get(h).get("item10").toString()
							.equals(CSLanguage.zhikye))
						Data[m++] = (byte) 4;
					else if (data.get(h).get("item10").toString()
							.equals(CSLanguage.fenmw))
						Data[m++] = (byte) 5;
					else if (data.get(h).get("item10").toString().equals(CSLanguage.others))
						Data[m++] = (byte) 6;
					Data = Arrays.copyOf(Data, Data.length + 6);
					// CheckDateTime is read at fixed offsets as yyyy-MM-dd HH:mm:ss, one byte per
					// field. The year is sent as an offset from 1970, so a shorter or differently
					// laid out string throws here.
					Data[m++] = (byte) ((Integer.valueOf(data.get(h).get("item11").toString().substring(0, 4))) - 1970);
					Data[m++] = (byte) (Integer.valueOf(data.get(h).get("item11").toString().substring(5, 7)).intValue());
					Data[m++] = (byte) (Integer.valueOf(data.get(h).get("item11").toString().substring(8, 10)).intValue());
					Data[m++] = (byte) (Integer.valueOf(data.get(h).get("item11").toString().substring(11, 13)).intValue());
					Data[m++] = (byte) (Integer.valueOf(data.get(h).get("item11").toString().substring(14, 16)).intValue());
					Data[m++] = (byte) (Integer.valueOf(data.get(h).get("item11").toString().substring(17, 19)).intValue());
					Data = Arrays.copyOf(Data, Data.length + 1);
					int nameleng = data.get(h).get("item12").toString().trim().length();
					Data[m++] = (byte) data.get(h).get("item12").toString().trim().length();

					if (!data.get(h).get("item12").toString().trim().equals("")) {
						byte name[] = data.get(h).get("item12").toString()
								.getBytes("GBK");
						// The length byte was written as a character count. GBK encodes each
						// Chinese character as two bytes, so when the encoded form is longer, the
						// byte count replaces it to match the bytes that follow.
						if(nameleng<name.length){
							Data[m-1] = (byte) name.length;
						}
						Data = Arrays.copyOf(Data, Data.length + name.length);
						for (int n = 0; n < name.length; n++) {
							Data[m++] = (byte) (name[n] & 0xFF);
						}
					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					// Sex code: empty gives 0, male 1, female 2, compared against the labels for
					// the current language.
					if (data.get(h).get("item13").toString().trim().equals(""))
						Data[m++] = (byte) 0x00;
					else if (data.get(h).get("item13").toString().trim()
							.equals(mailSex))
						Data[m++] = (byte) 0x01;
					else if (data.get(h).get("item13").toString().trim()
							.equals(femaleSex))
						Data[m++] = (byte) 0x02;

					if (!data.get(h).get("item14").toString().trim().equals("")) {
						Data = Arrays.copyOf(Data, Data.length + 2);
						// The age text is turned into a month count and sent as two bytes, high
						// first. For example, "2 Year 3 Month" splits on spaces into "2" and "3"
						// once non-digits are stripped, giving 2*12+3 = 27, sent as 0x00 0x1B. The
						// year and moon labels come from the language chosen above, so the stored
						// text must use that same language.
						if(data.get(h).get("item14").toString().trim().contains(year)&&data.get(h).get("item14").toString().trim().contains(moon)){
							String str = data.get(h).get("item14").toString();

							String[] specs = str.split(" ");
							String regEx="[^0-9]";   
							Pattern p = Pattern.compile(regEx);    
							Matcher m1 = p.matcher(specs[0]);    
							Matcher ms = p.matcher(specs[1]);     
							int Year =  Integer.parseInt(m1.replaceAll("").trim());
							int Moon = Integer.parseInt(ms.replaceAll("").trim()); 
							int x = (Year*12)+Moon;
							Data[m++] = (byte) ((x >> 8) & 0xFF);
							Data[m++] = (byte) (x & 0xFF);
						}else if(data.get(h).get("item14").toString().trim().contains(year)){  
							int m1 = data.get(h).get("item14").toString().indexOf(year); 
							int x = Integer.valueOf(data.get(h).get("item14").toString().substring(0,m1).trim())*12; 
							Data[m++] = (byte) ((x >> 8) & 0xFF);
							Data[m++] = (byte) (x & 0xFF);
						}else if(data.get(h).get("item14").toString().trim().contains(moon)){  
							int m1 = data.get(h).get("item14").toString().indexOf(moon);
							int x =  Integer.valueOf(data.get(h).get("item14").toString().substring(0,m1).trim()); 
							Data[m++] = (byte) ((x >> 8) & 0xFF);
							Data[m++] = (byte) (x & 0xFF);
						}
					} else {
						Data = Arrays.copyOf(Data, Data.length + 2);
						Data[m++] = (byte) 0x00;
						Data[m++] = (byte) 0x00;
					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					// Kind code: empty gives 0, dog 1, cat 2, horse 3, and "人" 4.
					if (data.get(h).get("item15").toString().trim().equals(""))
						Data[m++] = (byte) 0x00;
					else if (data.get(h).get("item15").toString().trim()
							.equals(dog))
						Data[m++] = (byte) 0x01;
					else if (data.get(h).get("item15").toString().trim()
							.equals(cat))
						Data[m++] = (byte) 0x02;
					else if (data.get(h).get("item15").toString().trim()
							.equals(horse))
						Data[m++] = (byte) 0x03;
					else if (data.get(h).get("item15").toString().trim()
							.equals("人"))
						Data[m++] = (byte) 0x04;

					Data = Arrays.copyOf(Data, Data.length + 1);

					int zhurleng = data.get(h).get("item16").toString().trim().length();
					Data[m++] = (byte) data.get(h).get("item16").toString()
							.trim().length();
					if (!data.get(h).get("item16").toString().trim().equals("")) {
						byte zhr[] = data.get(h).get("item16").toString()
								.trim().getBytes("GBK");
						// Same rule as for the pet name: the length byte is corrected to the GBK
						// byte count when that differs from the character count.
						if(zhurleng<zhr.length){
							Data[m-1] = (byte) zhr.length;
						}
						Data = Arrays.copyOf(Data, Data.length + zhr.length);
						for (int n = 0; n < zhr.length; n++) {
							Data[m++] = (byte) (zhr[n] & 0xFF);
						}
					}
					String selectStr3 = "select * from Quxianshuju where liushui=?";
					cursor = mDb.rawQuery(selectStr3,
							new String[] { data.get(h).get("item1").toString() });
					int[] quxin = new int[178];
					while (cursor.moveToNext()) {// 178 curve values, starting at column 3
						int n = 0;
						for (int j = 0; j < 178; j++) {
							if (quxin[j] == 0) {
								n = cursor.getInt(j+3);
								quxin[j] = n;
							}
						}

					}
					// each non-zero curve value as 8 hex digits
					String str = "";
					int numb =0 ;
					for (int j = 0; j < quxin.length; j++) {
						if (quxin[j] != 0) {
							numb++;
							String juan = "";
							StringBuffer sb = new StringBuffer();
							for (int j2 = 0; j2 < 8
									- Integer.toHexString(quxin[j])
									.length(); j2++) {
								juan += "0";

							}
							str += sb
									.append(juan)
									.append(Integer.toHexString(quxin[j]))
									.toString();
						}
					}
					// With no non-zero curve values, neither the count byte nor any curve bytes
					// are written.
					if(numb!=0){
						byte[] dfs0 = HexString2Bytes(str);
						Data = Arrays.copyOf(Data, Data.length + 1);
						Data[m++] = (byte)numb;
						Data = Arrays.copyOf(Data, Data.length + dfs0.length);
						for (int j = 0; j < dfs0.length; j++) {
							Data[m++] = dfs0[j];
						}
					}
					// The length field counts the whole unescaped frame: m bytes written so far
					// plus two checksum bytes and the end marker. Data.length always equals m+3 at
					// this point, because every field grows the array by exactly what it writes.
					Data[1] = (byte) ((((m+3) >> 8) & 0xFF));
					Data[2] = (byte) ((((m+3) >> 0) & 0xFF));

					// The checksum sums every byte after the 0x55 start byte up to, but not
					// including, the three trailing bytes. It runs before escaping, so inserted
					// bytes are not counted.
					int Sum = 0;
					for (int j = 1; j < Data.length - 3; j++) {
						Sum += Data[j] & 0xff;
					}
					// escape bytes that match the frame markers
					for (int k = 1; k < Data.length - 3; k++) {
						switch (Data[k]) {
						case 0x1B:// 27
							Data = insertArr(Data, (byte) 0x00, k);
							break;

						case 0x55:// 85
							Data = insertArr(Data, (byte) 0xE7, k);
							break;

						case (byte) 0xAA:// 170
							Data = insertArr(Data, (byte) 0xE8, k);
							break;
						default:
							break;
						}

					}
					// The checksum is the two's complement of the low 16 bits of Sum, high byte
					// first. For example, Sum 0x1234 gives 0x10000-0x1234 = 0xEDCC. A Sum whose
					// low 16 bits are zero gives 0x10000, and both bytes become 0x00.
					Data[ Data.length-3]=(byte) (((65536-	(Sum & 0xFFFF))>>8) & 0xFF);
					Data[ Data.length-2]=(byte) ((65536-(Sum & 0xFFFF)) & 0xFF);
					Data[ Data.length-1]= (byte)0xAA;

					System.out.println("Wrete1 ："+ CS.byteToHexString(Data, Data.length));
					Bytes2HexString(Data);
					try {
						// The short pause spaces out the UDP frames, one per result row.
						Thread.sleep(10);
						CS.SendUDP(Data);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				// The database is closed whether or not any step above threw.
				db.CloseDB(mDb);
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
	}
}
