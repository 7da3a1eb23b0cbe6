package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import android_serialport_api.InitSerialPort;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;

import java.io.UnsupportedEncodingException;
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
	private TextView TVliu1;

	private LiteDatabase db;// 数据库创表对象

	private List<Map<String, String>> data;// 存下从数据库读取的数据

	private String month;
	private String name;
	private String age;

	SharedPreferences sharedPreferences;// 共享参数
	private int index = 0;
	private boolean ls_select = false;

	private SQLiteDatabase mDb = null;// 事物处理数据库对象
	private Cursor cursor = null;

	/**
	 * 根据流水号上传结果
	 * 
	 * @param shangchuan 串口
	 * @throws UnsupportedEncodingException
	 */
	public void Shangchuan(InitSerialPort shangchuan)
			throws UnsupportedEncodingException {
		try {
			// 打开数据库
			mDb = db.OpenDB();
			if (mDb == null) {
				// 关闭数据库
				db.CloseDB(mDb);
			}
			List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
			Map<String, Object> item;
			String ls_select = "select liushui,Swatch,name,sex,age,cm_ProduceID,li_MultiProCount,txtType,mName,mResult "
					+ ",Unit,BatchID,CheckDateTime,kinds,zhurname,TC,mRange.mMin,mRange.mMax from Result,mRange  WHERE liushui in (";
			// TVliu1 holds serial numbers joined by "','". Each piece becomes one "?" argument, so
			// the query takes any number of serial numbers without quoting them into the SQL.
			String[] liushuiArgs = TVliu1.getText().toString().split("','", -1);
			StringBuilder placeholders = new StringBuilder();
			for (int i = 0; i < liushuiArgs.length; i++) {
				if (i > 0) {
					placeholders.append(',');
				}
				placeholders.append('?');
			}
			ls_select = ls_select + placeholders.toString();
			Vector<String> vector = new Vector<String>();
			String sql = ls_select
					+ ") and mRange.mProName=Result.mName order by CheckDateTime ";
			// The join on mRange.mProName = Result.mName yields one row per serial number and item
			// that has a range. Rows come ordered by CheckDateTime, so frames are sent in
			// test-time order.
			cursor = mDb.rawQuery(sql, liushuiArgs);
			int n = 0;
			while (cursor.moveToNext()) {
				n = n + 1;
				item = new HashMap<String, Object>();
				item.put("item1", cursor.getString(0));//流水
				item.put("item2", cursor.getString(1));//样本号
				item.put("item3", cursor.getString(5));//产品编号
				item.put("item4", cursor.getString(8));//项目名称
				item.put("item5", cursor.getString(9));//结果
				item.put("item6", cursor.getString(10));//单位
				item.put("item7", cursor.getString(16));//参考低值
				item.put("item8", cursor.getString(17));//参考高值
				item.put("item9", cursor.getString(15));//TC
				item.put("item10", cursor.getString(7));//样本类型
				item.put("item11", cursor.getString(12));//日期
				item.put("item12", cursor.getString(2));//姓名
				item.put("item13", cursor.getString(3));//性别
				item.put("item14", cursor.getString(4));//年龄
				item.put("item15", cursor.getString(13));//种属
				item.put("item16", cursor.getString(14));//主人
				data.add(item);
			}
			
			for (int recordIndex = 0; recordIndex < data.size(); recordIndex++) {
				String xi = "";
				// The array starts at 10 bytes, but only 7 header bytes are written here. That
				// leaves 3 spare slots at the tail for the two checksum bytes and the exit byte.
				// Every later grow adds exactly as many slots as it fills, so Data.length stays at
				// cool1 + 3 while fields are added.
				byte[] Data = new byte[10];
				int cool1 = 0;
				Data[cool1++] = 0x55;	//Entry
				Data[cool1++] = 0;		//Length2
				Data[cool1++] = 0;		//Length1
				Data[cool1++] = 0x0d;	//仪器类型：荧光仪
				Data[cool1++] = 1;		//包序号
				Data[cool1++] = 1;		//包类型
				
				byte[] liu = data.get(recordIndex).get("item1").toString()
						.getBytes("GBK");
				// This length byte is the character count of the serial number. The bytes that
				// follow are its GBK encoding.
				Data[cool1++] = (byte) data.get(recordIndex).get("item1")
				        	.toString().length();
				
				Data = Arrays.copyOf(Data, Data.length + liu.length);
				for (int i = 0; i < liu.length; i++) {
					Data[cool1++] = (byte) (liu[i] & 0xff);
				}
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = (byte) data.get(recordIndex).get("item2")
						.toString().length();
				
				if (!data.get(recordIndex).get("item2").toString().equals("")) {
					byte[] yangb = data.get(recordIndex).get("item2").toString()
							.getBytes("GBK");
					Data = Arrays.copyOf(Data, Data.length + yangb.length);
					for (int i = 0; i < yangb.length; i++) {
						Data[cool1++] = (byte) (yangb[i] & 0xff);
					}
				}
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = (byte) data.get(recordIndex).get("item3")
						.toString().length();
				
				//产品号内容
				byte[] tiaom = data.get(recordIndex).get("item3").toString()
						.getBytes("GBK");
				Data = Arrays.copyOf(Data, Data.length + tiaom.length);
				for (int i = 0; i < tiaom.length; i++) {
					Data[cool1++] = (byte) (tiaom[i] & 0xff);
				}
				
				//测试模式
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = 1;
				
				//项目名称
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = (byte) data.get(recordIndex).get("item4")
						.toString().length();
				
				byte[] ziproname = data.get(recordIndex).get("item4").toString()
						.getBytes("GBK");
				Data = Arrays.copyOf(Data, Data.length + ziproname.length);
				for (int i = 0; i < ziproname.length; i++) {
					Data[cool1++] = (byte) (ziproname[i] & 0xff);
				}
				
				Data = Arrays.copyOf(Data, Data.length + 1);
				String s=data.get(recordIndex).get("item5").toString();
				// The up and down arrows are removed before the length is taken, so neither the
				// length nor the bytes include them.
				s=s.replaceAll("↑", "");
				s=s.replaceAll("↓", "");
				Data[cool1++] = (byte) s.length();
				
				byte[] jieguo = s
						.getBytes("GBK");
				Data = Arrays.copyOf(Data, Data.length + jieguo.length);
				for (int i = 0; i < jieguo.length; i++) {
					Data[cool1++] = (byte) (jieguo[i] & 0xff);
				}

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = (byte) data.get(recordIndex).get("item6")
						.toString().length();

				byte[] unite = data.get(recordIndex).get("item6").toString()
						.getBytes("GBK");
				Data = Arrays.copyOf(Data, Data.length + unite.length);
				for (int i = 0; i < unite.length; i++) {
					Data[cool1++] = (byte) (unite[i] & 0xff);
				}
				// If a reference low or high value is null, toString throws. The catch then writes
				// both limits as empty fields: a zero length byte each and no content.
				try {
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[cool1++] = (byte) data.get(recordIndex).get("item7")
							.toString().length();
					byte[] xiaoc = data.get(recordIndex).get("item7")
							.toString().getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaoc.length);
					for (int i = 0; i < xiaoc.length; i++) {
						Data[cool1++] = (byte) (xiaoc[i] & 0xff);
					}
					Data = Arrays.copyOf(Data, Data.length + 1);

					Data[cool1++] = (byte) data.get(recordIndex).get("item8")
							.toString().length();
					byte[] xiaod = data.get(recordIndex).get("item8").toString()
							.getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaod.length);
					for (int i = 0; i < xiaod.length; i++) {
						Data[cool1++] = (byte) (xiaod[i] & 0xff);
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[cool1++] = (byte) "".length();
					byte[] xiaoc = "".getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaoc.length);
					for (int i = 0; i < xiaoc.length; i++) {
						Data[cool1++] = (byte) (xiaoc[i] & 0xff);
					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[cool1++] = (byte) "".length();
					byte[] xiaod = "".getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaod.length);
					for (int i = 0; i < xiaod.length; i++) {
						Data[cool1++] = (byte) (xiaod[i] & 0xff);
					}
				}
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = (byte) data.get(recordIndex).get("item9")
						.toString().length();
				byte[] tc = data.get(recordIndex).get("item9").toString()
						.getBytes();
				Data = Arrays.copyOf(Data, Data.length + tc.length);
				for (int i = 0; i < tc.length; i++) {
					Data[cool1++] = (byte) (tc[i] & 0xff);
				}
				Data = Arrays.copyOf(Data, Data.length + 1);
				if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.SerumPlasma)) {
					Data[cool1++] = 0x00;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.WholeBlood)) {
					Data[cool1++] = 0x01;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.Urine)) {
					Data[cool1++] = 0x02;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.Excrement)) {
					Data[cool1++] = 0x03;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.zhikye)) {
					Data[cool1++] = 0x04;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.fenmw)) {
					Data[cool1++] = 0x05;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.others)) {
					Data[cool1++] = 0x06;
				}
				// 实验日期(从1970年开始算)
				Data = Arrays.copyOf(Data, Data.length + 6);
				// The offsets assume a "yyyy-MM-dd HH:mm:ss" layout. The year is sent as an offset
				// from 1970, for example 2024 becomes 54. Month, day, hour, minute and second are
				// one byte each.
				Data[cool1++] = (byte) (Integer.valueOf(data.get(recordIndex)
						.get("item11").toString().substring(0, 4)) - 1970);
				int dateInt = Integer.valueOf(data.get(recordIndex).get("item11")
						.toString().substring(5, 7));
				Data[cool1++] = (byte) (dateInt);

				dateInt = Integer.valueOf(data.get(recordIndex).get("item11")
						.toString().substring(8, 10));
				Data[cool1++] = (byte) (dateInt);

				dateInt = Integer.valueOf(data.get(recordIndex).get("item11")
						.toString().substring(11, 13));
				Data[cool1++] = (byte) (dateInt);

				dateInt = Integer.valueOf(data.get(recordIndex).get("item11")
						.toString().substring(14, 16));
				Data[cool1++] = (byte) (dateInt);

				dateInt = Integer.valueOf(data.get(recordIndex).get("item11")
						.toString().substring(17, 19));
				Data[cool1++] = (byte) (dateInt);

				// 姓名
				Data = Arrays.copyOf(Data, Data.length + 1);
				int nameleng = data.get(recordIndex).get("item12").toString()
						.trim().length();
				Data[cool1++] = (byte) data.get(recordIndex).get("item12")
						.toString().trim().length();
				if (!data.get(recordIndex).get("item12").toString().trim()
						.equals("")) {
					byte[] name = data.get(recordIndex).get("item12")
							.toString().getBytes("GBK");
					// The name length byte starts as the trimmed character count. It is raised to
					// the GBK byte count when that is larger, for example two Chinese characters
					// give 4 bytes. This lets the receiver read exactly the bytes that follow.
					if (nameleng < name.length) {
						Data[cool1 - 1] = (byte) name.length;
					}
					Data = Arrays.copyOf(Data, Data.length + name.length);
					for (int j = 0; j < name.length; j++) {
						Data[cool1++] = (byte) (name[j] & 0xff);
					}
				}

				String language = sharedPreferences.getString("language", null);
				String male = null;
				String female = null;
				String year = null;
				String moon = null;
				String dog = null;
				String cat = null;
				String horse = null;
				// Gender, age units and species are stored as text in the current UI language.
				// They can only be matched against the words of that language.
				if (language.equals("简体中文")) {
					male = "雄";
					female = "雌";
					year = "岁";
					moon = "月";
					dog = "犬";
					cat = "猫";
					horse = "马";
				} else if (language.equals("English")) {
					male = "male";
					female = "female";
					year = "Year";
					moon = "Month";
					dog = "dog";
					cat = "cat";
					horse = "horse";
				} else if (language.equals("Deutsch")) {
					male = "männlich";
					female = "weiblich";
					year = "Jahr";
					moon = "Monat";
					dog = "Hund";
					cat = "Katze";
					horse = "Pferd";
				} else if (language.equals("Français")) {
					male = "Male";
					female = "femelle";
					year = "An";
					moon = "Mois";
					dog = "chien";
					cat = "chat";
					horse = "cheval";
				} else if (language.equals("Italiano")) {
					male = "maschio";
					female = "femmina";
					year = "Età";
					moon = "mese";
					dog = "cane";
					cat = "gatto";
					horse = "cavallo";
				} else if (language.equals("Türkçe")) {
					male = "erkek";
					female = "kadın";
					year = "Yıl";
					moon = "Ay";
					dog = "köpek";
					cat = "kedi";
					horse = "at";
				} else if (language.equals("Português")) {
					male = "masculino";
					female = "feminino";
					year = "Era";
					moon = "mês";
					dog = "cachorro";
					cat = "gato";
					horse = "cavalo";
				} else if (language.equals("Español")) {
					male = "hombre";
					female = "mujer";
					year = "Year";
					moon = "Month";
					dog = "perro";
					cat = "gato";
					horse = "caballo";
				} else if (language.equals("Polskie")) {
					male = "Mężczyzna";
					female = "kobieta";
					year = "Rok";
					moon = "Miesiąc";
					dog = "Psy";
					cat = "Kot";
					horse = "koń";
				} else if (language.equals("Русский")) {
					male = "Мужской";
					female = "женский";
					year = "Год";
					moon = "Месяц";
					dog = "Собачий";
					cat = "Кошачий";
					horse = "лошади";
				}

				// 性别0.无1.雄2.雌
				Data = Arrays.copyOf(Data, Data.length + 1);
				if (data.get(recordIndex).get("item13").toString().trim()
						.equals("")) {
					Data[cool1++] = 0x00;
				} else if (data.get(recordIndex).get("item13").toString()
						.trim().equals(male)) {
					Data[cool1++] = 0x01;
				} else if (data.get(recordIndex).get("item13").toString()
						.trim().equals(female)) {
					Data[cool1++] = 0x02;
				}
				// 年龄 月为单位
				if (!data.get(recordIndex).get("item14").toString().trim()
						.equals("")) {
					Data = Arrays.copyOf(Data, Data.length + 2);
					if (data.get(recordIndex).get("item14").toString().trim()
							.contains(year)
							&& data.get(recordIndex).get("item14").toString()
									.trim().contains(moon)) {
						String str = data.get(recordIndex).get("item14")
								.toString();
						// With both units present, the value is split on a space, and only the
						// digits of the first two parts are kept. For example "3岁 5月" gives 3 * 12
						// + 5 = 41 months.
						String[] strs = str.split(" ");
						String regEx = "[^0-9]";
						Pattern p = Pattern.compile(regEx);
						Matcher m = p.matcher(strs[0]);
						Matcher m1 = p.matcher(strs[1]);
						int y = Integer.parseInt(m.replaceAll(""));
						int mon = Integer.parseInt(m1.replaceAll(""));
						int age = y * 12 + mon;
						// Age is sent in months as two bytes, high byte first. For example 41 is
						// sent as 0x00 0x29.
						Data[cool1++] = (byte) ((age >> 8) & 0xff);
						Data[cool1++] = (byte) (age & 0xff);
					} else if (data.get(recordIndex).get("item14").toString()
							.trim().contains(year)) {
						int index = data.get(recordIndex).get("item14")
								.toString().indexOf(year);
						int age = Integer.valueOf(
								data.get(recordIndex).get("item14").toString()
										.substring(0, index).trim()) * 12;
						Data[cool1++] = (byte) ((age >> 8) & 0xff);
						Data[cool1++] = (byte) (age & 0xff);
					} else if (data.get(recordIndex).get("item14").toString()
							.trim().contains(moon)) {
						int index = data.get(recordIndex).get("item14")
								.toString().indexOf(moon);
						int age = Integer.valueOf(data.get(recordIndex)
								.get("item14").toString().substring(0, index)
								.trim());
						Data[cool1++] = (byte) ((age >> 8) & 0xff);
						Data[cool1++] = (byte) (age & 0xff);
					}
				} else {
					Data = Arrays.copyOf(Data, Data.length + 2);
					Data[cool1++] = 0x00;
					Data[cool1++] = 0x00;
				}
				// 种属0.无1.狗2.猫3.马4.人
				Data = Arrays.copyOf(Data, Data.length + 1);
				if (data.get(recordIndex).get("item15").toString().trim()
						.equals("")) {
					Data[cool1++] = (byte) 0x00;
				} else if (data.get(recordIndex).get("item15").toString()
						.trim().equals(dog)) {
					Data[cool1++] = (byte) 0x01;
				} else if (data.get(recordIndex).get("item15").toString()
						.trim().equals(cat)) {
					Data[cool1++] = (byte) 0x02;
				} else if (data.get(recordIndex).get("item15").toString()
						.trim().equals(horse)) {
					Data[cool1++] = (byte) 0x03;

				} else if (data.get(recordIndex).get("item15").toString()
						.trim().equals("人")) {
					Data[cool1++] = (byte) 0x04;

				}

				// 主人姓名
				Data = Arrays.copyOf(Data, Data.length + 1);
				int zhurleng = data.get(recordIndex).get("item16").toString()
						.trim().length();
				Data[cool1++] = (byte) data.get(recordIndex).get("item16")
						.toString().trim().length();
				if (!data.get(recordIndex).get("item16").toString().trim()
						.equals("")) {
					byte[] zhr = data.get(recordIndex).get("item16")
							.toString().trim().getBytes("GBK");
					if (zhurleng < zhr.length) {
						Data[cool1 - 1] = (byte) zhr.length;
					}
					Data = Arrays.copyOf(Data, Data.length + zhr.length);
					for (int j = 0; j < zhr.length; j++) {
						Data[cool1++] = (byte) (zhr[j] & 0xff);
					}
				}

				String select = "select * from Quxianshuju where liushui=?";
				cursor = mDb.rawQuery(select, new String[] { data
								.get(recordIndex).get("item1").toString() });
				// Curve table columns from index 3 onward hold 178 values. A slot is filled only
				// while it is still 0, so the first nonzero value for each column across matching
				// rows is kept.
				int xishu[] = new int[178];
				while (cursor.moveToNext()) {
					for (int i = 0; i < xishu.length; i++) {
						if (xishu[i] == 0) {
							xishu[i] = (int) cursor.getInt(i + 3);
						}
					}
				}
				int count=0;
				// Zero values are dropped. count is the number of nonzero values, and each one is
				// padded to 8 hex digits (4 bytes). For example 0x1A2B becomes "00001A2B".
				for(int i=0;i<xishu.length;i++){
					if(xishu[i]!=0){
						count+=1;
						// 补足8位十六进制
						String quxian = "";
						StringBuffer sb = new StringBuffer();
						for (int j = 0; j < 8-Integer.toHexString(xishu[i]).length(); j++) {
							quxian += "0";
						}
						
						xi += sb.append(quxian).append(Integer.toHexString(xishu[i])).toString();
					}
				}
				// When every value is zero, neither the count byte nor any curve bytes are
				// written.
				if(count!=0){
					byte[] dfs = HexString2Bytes(xi);
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[cool1++] = (byte) count;
					Data = Arrays.copyOf(Data, Data.length + dfs.length);
					for (int i = 0; i < dfs.length; i++) {
						Data[cool1++] = dfs[i];
					}
				}

				// The frame length covers everything up to this point plus the two checksum bytes
				// and the exit byte.
				int index = cool1 + 3;
				Data[1] = (byte) (index >> 8 & 0xff); // 长度;
				Data[2] = (byte) (index & 0xff); // 长度;
				int Sum = 0;
				// The sum runs from the first length byte through the last data byte, before
				// escaping. It skips the 0x55 entry byte and the three tail slots.
				for (int i = 1; i < Data.length - 3; i++) {
					Sum += Data[i] & 0xff;
				}
				// 转义
				for (int i = 1; i < Data.length - 3; i++) {
					switch (Data[i]) {
					case (byte) 0xAA:
						Data = insertArr(Data, (byte) 0xe8, i);
						break;
					case (byte) 0x55:
						Data = insertArr(Data, (byte) 0xe7, i);
						break;
					case (byte) 0x1B:
						Data = insertArr(Data, (byte) 0x00, i);
						break;
					}
				}
				// The checksum is the 16-bit two's complement of the sum. For example a sum of
				// 0x1234 gives 0xEDCC, and the two add to 0x10000. A sum whose low 16 bits are 0
				// gives 65536, which masks to 0x00 0x00.
				Data[Data.length - 3] = (byte) (((65536 - (Sum & 0xffff)) >> 8) & 0xff); // 校验和
				Data[Data.length - 2] = (byte) ((65536 - (Sum & 0xffff)) & 0xff); // 校验和
				// 0xAA closes the frame, and 0x55 at index 0 opens it. Neither appears unescaped
				// inside the frame.
				Data[Data.length - 1] = (byte) 0xaa; // Exit
				System.out.println("Wrete1 ："
						+ CS.byteToHexString(Data, Data.length));
				try {
					// A 10 ms pause precedes each frame, so consecutive records go out spaced
					// apart on the port.
					Thread.sleep(10);
					// With no port given, the frame is still built and printed but not sent.
					if (shangchuan != null) {
						shangchuan.sendSerialPort(Data);
					} 
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		} finally {
			// 关闭数据库
			db.CloseDB(mDb);
			// The same cursor field is reused for the result query and each curve query. Only the
			// one it holds at the end is closed here.
			if (cursor != null) {
				if (cursor.isClosed() == false) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}

}
