package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.TalviRo.ClientSock;

import hl7.HL7Util;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class frmTest extends BaseAct {
	//控件变量
	private Button         testList;
	private Button         selectType ;
	public EditText        edtSwatch;
	private Spinner        SpSample_kinds,SpSample_sex;
	private static TextView    textDateTime;
	private TextView       TVliu1;
	private LiteDatabase db ;
	private String name;
	private String age;
	private String month;
	private String agess;
	private String zhurname;
	private int kindsPosition;
	private int SexPosition;
	private int index = 0;
	private boolean ls_select = false;
	private SQLiteDatabase mDb = null;
	/**临时游标，用来执行*/
	private Cursor cursor = null;
	private FluorescenceCSextend ExampleCS = null;
	/** 待发送的十六进制数据*/
	private String ls_RevceDate = "";
	private ClientSock mClientSock = null;
	/**服务端返回信息*/
	private String ls_StrTCP = "";
	/**读取hl7信息*/
	private List<String> hl7List = new ArrayList<String>();
	/**待测试的hl7消息序号*/
	private List<Integer> testIndexList = new ArrayList<Integer>();
	int selectItem = 0;
	boolean isSelect = false;
	SharedPreferences sharedPreferences;
	
	/**
	 * 将hl7内容展示到界面
	 * @param hl7Strs 按“|”拆分后的hl7字段
	 */
	private void analyzingHL7(String[] hl7Strs) {
		//解析PID
		if ("PID".equals(hl7Strs[0])) {
			//主人姓名
			zhurname = "".equals(hl7Strs[9]) ? "" : hl7Strs[9];
			//宠物名字
			name = "".equals(hl7Strs[5]) ? "" : hl7Strs[5];
			//宠物年龄
			if(!"".equals(hl7Strs[7])) {
				// The HL7 age field is a count of months; 27 gives year=2 and moon=3.
				int petAge = Integer.parseInt(hl7Strs[7]);
				int year = petAge / 12;
				int moon = petAge % 12;
				if(year > 0 && moon > 0) {
					agess = String.valueOf(year) + " " + CSLanguage.year + 
							moon + " " + CSLanguage.month;
					age = String.valueOf(year)+" "+CSLanguage.year;
					month = String.valueOf(moon)+" "+CSLanguage.month;
				} else if(year > 0) {
					agess = String.valueOf(year) + " " + CSLanguage.year;
					age = String.valueOf(year)+" "+CSLanguage.year;
					month = "";
				} else if(moon > 0) {
					agess = String.valueOf(moon) + " " + CSLanguage.month;
					month = String.valueOf(moon)+" "+CSLanguage.month;
					age = "";
				} else {
					// An age of zero months clears agess and leaves age and month null rather than
					// empty.
					agess = "";
					age = null;
					month = null;
				}
			}
			
			//宠物种类
			kindsPosition = "".equals(hl7Strs[10]) ? 0 : Integer.parseInt(hl7Strs[10]);
			// HL7 codes species as dog=1 and cat=2, but the spinner has cat at position 1 and dog
			// at position 2, so the two are swapped; horse (3) keeps its value.
			if(kindsPosition == 1) {
				kindsPosition = 2;
			} else if(kindsPosition == 2) {
				kindsPosition = 1;
			}
			SpSample_kinds.setSelection(kindsPosition);
			
			String petSex = hl7Strs[8];
			// Spinner order is unknown=0, female=1, male=2.
			if("M".equals(petSex)) {
				SexPosition = 2;
			} else if("F".equals(petSex)) {
				SexPosition = 1;
			} else {
				SexPosition = 0;
			}
			SpSample_sex.setSelection(SexPosition);

			//样本号
			edtSwatch.setText("".equals(hl7Strs[2]) ? "" : hl7Strs[2]);
			
			//样本类型
			String swatchType = "".equals(hl7Strs[3]) ? "" : hl7Strs[3];
			// Unknown sample type codes fall back to serum/plasma with selection 0; an empty code
			// leaves the current selection unchanged.
			if(!"".equals(swatchType)) {
				if("SR".equals(swatchType)) {
					selectType.setText(CSLanguage.WholeBlood);
					CS.gi_ExampleSelect = 1;
				} else if("URN".equals(swatchType)) {
					selectType.setText(CSLanguage.Urine);
					CS.gi_ExampleSelect = 2;
				} else if("FM".equals(swatchType)) {
					selectType.setText(CSLanguage.Excrement);
					CS.gi_ExampleSelect = 3;
				} else if("QC".equals(swatchType)) {
					selectType.setText(CSLanguage.zhikye);
					CS.gi_ExampleSelect = 4;
				} else if("SEC".equals(swatchType)) {
					selectType.setText(CSLanguage.fenmw);
					CS.gi_ExampleSelect = 5;
				} else if("OTH".equals(swatchType)) {
					selectType.setText(CSLanguage.others);
					CS.gi_ExampleSelect = 6;
				} else {
					selectType.setText(CSLanguage.SerumPlasma);
					CS.gi_ExampleSelect = 0;
				}
			}
		}
	}
	
	/**
	 * Lists the queued HL7 orders in a modal dialog; rows whose index is in testIndexList are
	 * shown as waiting and all others as tested.
	 */
	private void showTestList() {
		isSelect = false;
		View view = LayoutInflater.from(frmTest.this).inflate(R.layout.alert_test_list, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(frmTest.this);
		builder.setView(view);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		// Zero insets make the custom view fill the dialog.
		dialog.setView(view,0, 0, 0, 0);
		dialog.show();
		Button select = (Button)view.findViewById(R.id.select);
		Button delete = (Button)view.findViewById(R.id.delete);
		Button close = (Button)view.findViewById(R.id.close);
		final List<Map<String,Object>> mapList=new ArrayList<Map<String,Object>>();
		for (int i = 0;i<hl7List.size();i++) {
			Map<String,Object> map=new HashMap<String, Object>();
			String[] hl7Msg = hl7List.get(i).split("\\|");
			//样本号
			map.put("sampleNo", "".equals(hl7Msg[2]) ? "" : hl7Msg[2]);
			//主人名字
			map.put("ownersName", "".equals(hl7Msg[9]) ? "" : hl7Msg[9]);
			//宠物名字
			map.put("petName", "".equals(hl7Msg[5]) ? "" : hl7Msg[5]);
			//宠物种类
			int petSpecies = "".equals(hl7Msg[10]) ? 0 : Integer.parseInt(hl7Msg[10]);
			String str = "";
			if(petSpecies == 1) {
				str = CSLanguage.dog;
			} else if(petSpecies == 2) {
				str = CSLanguage.cat;
			} else if(petSpecies == 3) {
				str = CSLanguage.horse;
			}
			map.put("petSpecies", str);
			//状态
			if(testIndexList.contains(i)){
				map.put("status", CSLanguage.waitTest);
			}else{
				map.put("status", CSLanguage.tested);
			}
			mapList.add(map);
		}
		final ListView listView=(ListView)view.findViewById(R.id.testList);
		final SimpleAdapter simpleAdapter=new SimpleAdapter(frmTest.this,mapList,R.layout.test_list,
				new String[]{"sampleNo","ownersName","petName","petSpecies","status"},
				new int[]{R.id.sampleNo,R.id.ownersName,R.id.petName,R.id.petSpecies,R.id.status});
		simpleAdapter.notifyDataSetChanged();
		listView.setAdapter(simpleAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {   
            @Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					  // Only visible child rows are cleared, so highlighting follows view
					  // recycling rather than the position.
					  for(int i = 0 ; i < parent.getChildCount() ; i++) { 
			               parent.getChildAt(i).setBackgroundColor(Color.WHITE);
			            } 
		                view.setBackgroundColor(Color.parseColor("#77BAB1"));
		                selectItem = position;
		    			isSelect = true;
		       }   
		});
		select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				} 
				if(hl7List.size() > 0){
					if(isSelect) {
						analyzingHL7(hl7List.get(selectItem).split("\\|"));
						// An order that is not waiting to be tested keeps no selected index, so
						// later result handling does not link to it.
						if(!testIndexList.contains(selectItem)){
							selectItem = -1;
						}
						dialog.dismiss();
						enable(1);
					}
				}
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				} 
				if(hl7List.size() > 0){
					if(isSelect) {
						// The adapter rows and hl7List are removed at the same index to keep them
						// aligned; testIndexList indices are not shifted.
						mapList.remove(selectItem);
						hl7List.remove(selectItem);
						simpleAdapter.notifyDataSetChanged();
						// The selection is cleared so a second press cannot remove the row that
						// moved into the removed position.
						isSelect = false;
					}
				}
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				} 
				dialog.dismiss();
				enable(1);
			}
		});
	}

	class SendDataThread implements Runnable {
		@Override
		public void run() {
			byte[] Dotcs = CS.hexStringToBytes(ls_RevceDate);
			CS.SendUDP(Dotcs);
		}
	}
	/**
	 * 开线程
	 */
	public class TCPThread extends Thread {
		@Override
		public void run() {
			// If the thread is already interrupted when it starts, nothing is sent.
			boolean Ok = Thread.currentThread().isInterrupted();
			try {
				if(!Ok) {
					ls_StrTCP = "";
					// Resets the send flag and requests mode 1; the socket side is expected to set
					// li_SendOK when finished.
					mClientSock.li_SendOK = 0;
					mClientSock.li_Mode = 1;
					// 等待发送完成，最多约2秒
					for(int li_i = 0; li_i <= 2000 && mClientSock.li_SendOK == 0; li_i++){
						Thread.sleep(1);
					}
				}
			} catch(InterruptedException e) {
		        mClientSock.li_SendOK = -1;//线程被中断
				e.printStackTrace();   
				ShowResultMessage("TCthread："+String.valueOf(ExampleCS.li_MultiNo)+":"+e.getMessage(), "", 1, e.getMessage());
				FaultRizhi.string2File("TCthread："+e.getMessage()+"    " + 
						textDateTime.getText().toString(), Environment
						.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
		}
	}

	/**
	 * 查询当前流水号的结果，组装成HL7消息并发送
	 */
	class HL7Thread implements Runnable {
		@Override
		public void run() {
			SQLiteDatabase mDb = db.OpenDB();
			if(mDb == null) {
				db.CloseDB(mDb);
			}

			Map<String,Object> map=new HashMap<String, Object>();
			List<Map<String,Object>> list=new ArrayList<Map<String,Object>>();
			String male = null;
			String female = null;
			String year = null;
			String moon = null;
			String dog = null;
			String cat = null;
			String horse = null; 
			
			// The gender, age-unit and species words must match what was saved for the current
			// language setting, because rows are mapped back to HL7 codes by exact comparison; an
			// unlisted language leaves them null, so no gender or species matches.
			if(sharedPreferences.getString("language", null).equals("简体中文")){
				male = "雄";
				female = "雌";
				year = "岁";
				moon = "月";
				dog = "犬";
				cat = "猫";
				horse = "马";
			} else if(sharedPreferences.getString("language", null).equals("English")){
				male = "male";
				female = "female";
				year = "Year";
				moon = "Month";
				dog = "dog";
				cat = "cat";
				horse = "horse";
			} else if(sharedPreferences.getString("language", null).equals("Deutsch")){
				male = "männlich";
				female = "weiblich";
				year = "Jahr";
				moon = "Monat";
				dog = "Hund";
				cat = "Katze";
				horse = "Pferd";
			} else if(sharedPreferences.getString("language", null).equals("Français")){
				male = "Male";
				female = "femelle";
				year = "An";
				moon = "Mois";
				dog = "chien";
				cat = "chat";
				horse = "cheval";
			} else if(sharedPreferences.getString("language", null).equals("Italiano")){
				male = "maschio";
				female = "femmina";
				year = "Età";
				moon = "mese";
				dog = "cane";
				cat = "gatto";
				horse = "cavallo";
			} else if(sharedPreferences.getString("language", null).equals("Türkçe")){
				male = "erkek";
				female = "kadın";
				year = "Yıl";
				moon = "Ay";
				dog = "köpek";
				cat = "kedi";
				horse = "at";
			} else if(sharedPreferences.getString("language", null).equals("Português")){
				male = "masculino";
				female = "feminino";
				year = "Era";
				moon = "mês";
				dog = "cachorro";
				cat = "gato";
				horse = "cavalo";
			} else if(sharedPreferences.getString("language", null).equals("Español")){
				male = "hombre";
				female = "mujer";
				year = "Year";
				moon = "Month";
				dog = "perro";
				cat = "gato";
				horse = "caballo";
			} else if(sharedPreferences.getString("language", null).equals("Polskie")){
				male = "Mężczyzna";
				female = "kobieta";
				year = "Rok";
				moon = "Miesiąc";
				dog = "Psy";
				cat = "Kot";
				horse = "koń";
			} else if(sharedPreferences.getString("language", null).equals("Русский")){
				male = "Мужской";
				female = "женский";
				year = "Год";
				moon = "Месяц";
				dog = "Собачий";
				cat = "Кошачий";
				horse = "лошади";
			}
			
			// One liushui value is bound to the single placeholder; the left join keeps results
			// that have no reference range, which then produce "null-null" as the range.
			String ls_select = "select liushui,Swatch,name,sex,age,Result.cm_ProduceID,"
					+ "Result.li_MultiProCount,txtType,mName,mResult "
					+",Unit,Result.BatchID,CheckDateTime,kinds,zhurname,TC,mRange.mMin,mRange.mMax,"
					+ "TestStartDataTime,mRange.mNote1,ID_Record.tb_TestTime,ID_Record.cm_ProduceID,"
					+ "ID_Record.tb_TitleName from Result left join mRange on mRange.mProName="
					+ "Result.mName inner join ID_Record on ID_Record.cm_ProduceID="
					+ "Result.cm_ProduceID  WHERE Result.liushui in (?";
			
			Vector<String> afl = new Vector<String>();
			String ls_stmt = String.format(ls_select + ") order by CheckDateTime ");
			Log.i("sql语句======>", ls_stmt);
			// 流水号作为查询参数传入
			Cursor cursor = mDb.rawQuery(ls_stmt, new String[]{TVliu1.getText().toString()});
			
			while (cursor.moveToNext()) {
				map = new HashMap<String, Object>();
				//流水号
				map.put("serialNumber", cursor.getString(0));
				//样本号
				map.put("sampleNo", cursor.getString(1));
				//宠物名字
				map.put("petName", cursor.getString(2));
				//宠物性别
				if(cursor.getString(3).equals(male)) {
					map.put("petGender", "M");
				} else if(cursor.getString(3).equals(female)) {
					map.put("petGender", "F");
				} else {
					map.put("petGender", "");
				}
				//宠物年龄（换算成月数）
				String ssss = null;
				ssss = cursor.getString(4);
				if(ssss != null && !"".equals(ssss)) {
				// Converts the stored age text back into months; "2 Year 3 Month" gives 2*12+3 =
				// 27, and this relies on year and moon matching the words the record was saved
				// with.
				if(ssss.trim().contains(year) && ssss.trim().contains(moon)){
					//年月
					String regEx="[^0-9]"; 
					String[] str = ssss.split(" ");
					Pattern p = Pattern.compile(regEx); 

					// Only the first two space-separated tokens are read, so the number and its
					// unit must be joined, as in "2岁 3月"; digits are kept and everything else is
					// stripped.
					Matcher m = p.matcher(str[0]); 
					Matcher m2 = p.matcher(str[1]); 
					int aa = Integer.parseInt(m.replaceAll("")); 
					int bb = Integer.parseInt(m2.replaceAll(""));
					int page = aa*12 + bb;
					ssss = String.valueOf(page);
				}else if(ssss.trim().contains(year)){
					// For a years-only value such as "2 Year", the text before the unit is parsed,
					// giving 24 months.
					int index=ssss.indexOf(year);  
					String date = ssss.substring(0,index).trim();  
					int age = Integer.valueOf(date) * 12;
					ssss = String.valueOf(age);
				}else if(ssss.trim().contains(moon)){
					int index=ssss.indexOf(moon);  
					String date = ssss.substring(0,index).trim();  
					int age = Integer.valueOf(date);
					ssss = String.valueOf(age);
				}else{
					ssss = "";
				}
				} else {
					ssss = "";
				}
				map.put("petAge", ssss);
				//检测项目id
				map.put("itemId", cursor.getString(5));
				//样本类型
				if(cursor.getString(7).equals(CSLanguage.SerumPlasma)){
					map.put("sampleType", "HM");
				}else if(cursor.getString(7).equals(CSLanguage.WholeBlood)){
					map.put("sampleType", "SR");
				}else if(cursor.getString(7).equals(CSLanguage.Urine)){
					map.put("sampleType", "URM");
				}else if(cursor.getString(7).equals(CSLanguage.Excrement)){
					map.put("sampleType", "FM");
				}else if(cursor.getString(7).equals(CSLanguage.QC)){
					map.put("sampleType", "QC");
				}else if(cursor.getString(7).equals(CSLanguage.fenmw)){
					map.put("sampleType", "SEC");
				}else if(cursor.getString(7).equals(CSLanguage.others)){
					map.put("sampleType", "OTH");
				}
				else{
					map.put("sampleType", "");
				}
				//子项目名称
				map.put("subItemName", cursor.getString(8));
				//结果
				map.put("result", cursor.getString(9));
				//单位
				map.put("unit", cursor.getString(10));
				//测试结束时间
				String dat = cursor.getString(12);
				// Removing the separators turns "2024-01-02 03:04:05" into the compact
				// "20240102030405" form used by HL7.
				dat = dat.replace("-","");
				dat = dat.replace(":","");
				dat = dat.replace(" ","");
				map.put("testEndTime", dat);
				//宿主种类
				if(cursor.getString(13).equals(cat)) {
					map.put("petType", 2);
				} else if(cursor.getString(13).equals(dog)) {
					map.put("petType", 1);
				} else if(cursor.getString(13).equals(horse)) {
					map.put("petType", 3);
				} else {
					map.put("petType", 0);
				}
				//检测仪器名称
				map.put("hostName", cursor.getString(14));
				//T/C
				map.put("T/C", cursor.getString(15));
				//参考值上限
				map.put("hight", cursor.getString(17));
				//参考值下限
				map.put("low", cursor.getString(16));
				//参考范围
				map.put("referenceRange", cursor.getString(16)+"-"+cursor.getString(17));
				//测试开始时间
				String dat2 = cursor.getString(18);
				dat2 = dat2.replace("-","");
				dat2 = dat2.replace(":","");
				dat2 = dat2.replace(" ","");
				map.put("testStartTime", dat2);
				//结果描述
				map.put("ResultDescription", cursor.getString(19));
				//检测次数
				map.put("TestTime", cursor.getString(20));
				//检测项目名称
				map.put("itemName", cursor.getString(22));
				list.add(map);
			}
			// 创建SimpleDateFormat对象
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// 调用format()进行格式化。
			String msh = HL7Util.msh(sdf.format(new Date()));
			String obr = null;
			String pid = null;
			// The PID and OBR segments are built from the last row read by the cursor; with no
			// rows this map is empty apart from "id".
			map.put("id", 1);
			pid = HL7Util.pid(map);
			map.put("id", 1);
			obr = HL7Util.obr(map);
			String msg = msh + "\n" + pid + "\n" + obr + "\n";
			// Each OBX gets a 1-based set id in query order, which is ordered by CheckDateTime.
			for (int i = 0; i < list.size(); i++) {
				Map<String,Object> map2 = list.get(i);
				map2.put("id", i + 1);
				map2.put("valueType", "NM");
				String result = map2.get("result").toString();
				// Stored results may carry one leading and one trailing non-digit character (for
				// example "<12.5>" becomes "12.5") before comparing against the range; an empty
				// result string throws here.
				if(result.charAt(0) < '0' || result.charAt(0) > '9'){
					result = result.substring(1);
				}
				if(result.charAt(result.length()-1) < '0' || result.charAt(result.length()-1) > '9'){
					result = result.substring(0, result.length()-1);
				}
				// A result below mMin is flagged "L" and one above mMax is flagged "H"; a missing
				// or empty bound skips that test, and "N" is used when neither applies.
				if(map2.get("low") != null && !"".equals(map2.get("low").toString()) && Double.parseDouble(result) < Double.parseDouble(map2.get("low").toString())) {
					map2.put("abnormalSigns", "L");
				} else if(map2.get("hight") != null && !"".equals(map2.get("hight").toString()) && Double.parseDouble(result) > Double.parseDouble(map2.get("hight").toString())) {
					map2.put("abnormalSigns", "H");
				} else {
					map2.put("abnormalSigns", "N");
				}
				map2.put("resultState", "F");
				String obx = HL7Util.obx(map2);

				if (i != list.size() - 1) {
					msg += obx + "\n";
				} else {
					msg += obx;
				}
			}
			try {
				Log.i("发送HL7数据",msg);
				// The UDP send always happens; TCP forwarding happens only for the named company
				// when the client is connected.
				CS.SendUDP(msg.getBytes("UTF-8"));// 把HL7消息转为字节数组通过UDP发送
				if("Woodley".equals(CS.company) && CS.tcpClient != null && CS.tcpClient.isConnected())
					CS.tcpClient.sendMessage(msg);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} finally{
				// The database is closed and the cursor released even when encoding fails.
				db.CloseDB(mDb);
				if(cursor != null && !cursor.isClosed())
					cursor.close();
			}
		}
	}

	public class AutoThread extends Thread {
		@Override
		public void run() {
			if(Thread.currentThread().isInterrupted()) return;
			// Each loop posts message 291 to the handler, which triggers a test, then waits 10 s;
			// an interrupt only cuts the wait short, and the loop ends when gb_AutoTest is
			// cleared.
			while (CS.gb_AutoTest) {// 自动测试时每10秒发送一次测试消息
				try {
					Message msg1 = handler.obtainMessage(291, 1, 1, "Test");
					handler.sendMessage(msg1);
					Log.i("frmTest", "AutoThread: 10s SendTest...");
					Thread.sleep(10000);
				} catch (InterruptedException e) {
					Log.i("frmTest", "AutoThread: " + e.getMessage());
				}
			}
		}
	}
}
