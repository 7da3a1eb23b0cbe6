package com.IxvoRa;

import DateBase.LiteDatabase;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class Multichannel extends BaseAct{
	  private TextView textDateTime; 
	  private FluorescenceCSextend ExampleCS;
	  private EditText etdang; 
	  private SQLiteDatabase mDb;//声明一个数据库对象
      private Cursor cursor;
      private LiteDatabase db;
      private RadioGroup testMode;
      private RadioButton instantTest,standardTest;
      private AlertDialog dialog3;
      private View view1;
      SharedPreferences sharedPreferences;
      private int testNumber;
      private int currentTest;
      private int count;
      private List[] tiaoma1;
      private List<String> tiaoma2;
      private List<Map<String, String>> idCardData;
      private String[] num;
	
	/**
	 * The current step of the device read sequence. Each reply is handled by the case with this
	 * value, and that case sets the next step before sending it.
	 */
	private  int WriteMode=0;//写AVR模式
   
	 private String ls_RevceDate = null;
	
	// Handles one frame received from the device according to the current WriteMode
	// and moves the ID-chip reading sequence on to the next command.
	private void AnalysisAVRComm(String aws_Str) throws Exception{
		Log.d("AnalysisAVRComm=============> :  ", aws_Str);
		// A frame counts as complete when it starts with "55" and ends with "AA". A shorter frame
		// makes substring throw here, and that exception propagates to the caller, because this
		// check is not inside a try.
		if (aws_Str.substring(0, 2).equals("55") && aws_Str.substring(
				aws_Str.length() - 2, aws_Str.length()).equals("AA")) {
			// A complete frame resets the receive buffer text. The local num array hides the field
			// of the same name and does not touch it.
			ls_RevceDate = "";
			String num[] = new String[1];
			for (int i = 0; i < num.length; i++) {
				num[i] = null;
			}
		}
		switch (WriteMode) {

		case 1:
			break;
		case 6:
			try {
				if (aws_Str.substring(0, 2).equals("55")
						&& aws_Str.substring(aws_Str.length() - 2,
								aws_Str.length()).equals("AA")
						&& aws_Str.substring(6, 8).equals("13")) {
					Log.v("6 测试命令 ==========>:  ", aws_Str);
					// The status byte in a "13" frame: 0 means no barcode yet, so the chain
					// restarts at state 9; 1 means a barcode follows.
					int li_date = Integer.valueOf(aws_Str.substring(12, 14), 16);
					switch (li_date) {
					case 0:
						ClearData();
						WriteMode = 9;
						// WriteSpeed is passed the new state and sends the command that goes with
						// it. The reply is handled by the case with that number on the next call.
						CommActivity.WriteSpeed(WriteMode);
						break;
					case 1:
						CS.whetherRadio=false;
						// The barcode is taken as ASCII hex pairs between the header and the
						// six-character trailer. For example, "3132" becomes "12".
						String ls_str = aws_Str.substring(14, aws_Str.length()-6);
						// Inserts a space after every two hex characters so that split yields one
						// byte per element.
						String arg0 = ls_str.replaceAll("(.{2})", "$1 ");
						String[] sourceStrArray =arg0 .split(" ");
						ExampleCS.ls_BarcodeNumber ="";
						for (int i = 0;i < sourceStrArray.length; i++) {
							ExampleCS.ls_BarcodeNumber =ExampleCS.ls_BarcodeNumber+ (char) Integer.parseInt(sourceStrArray[i], 16);
						}
						// Only all-digit barcodes are collected. "[0-9]*" also matches an empty
						// string, so an empty barcode is added too.
						Pattern pattern = Pattern.compile("[0-9]*");				
						if(pattern.matcher(ExampleCS.ls_BarcodeNumber).matches()==true){
							tiaoma2.add(ExampleCS.ls_BarcodeNumber);
							tiaoma1[currentTest] = tiaoma2;
							int z = currentTest;
							// Test slot 4 needs five barcodes before it goes on. Every other slot
							// n needs n barcodes.
							if(currentTest==4){
								z=5;
							}
							// While the required number has not been reached, the next slot is
							// scanned and the handler waits for its reply.
							if(tiaoma2.size()>=z){
								// An empty item setting asks the user for input instead of looking
								// up the ID table.
								if(CS.shedanq.equals("") || CS.shedanq==null){
									input();
								}else {
									mDb =db.OpenDB();
									 if( mDb==null){
										 db.CloseDB(mDb);
									 }						
									 List<String> data = new ArrayList<String>();		
									 String ls_select1 = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record";
									 int rowCount = 0;
									 cursor = mDb.rawQuery(ls_select1, null);
									 // Loads every ID_Record row. item1 is the product ID and
									 // item2 the title. data keeps titles in the same order so
									 // that index i matches in both lists. idCardData is not
									 // cleared, so rows build up across calls.
									 while(cursor .moveToNext()){ 
										 rowCount++;
										 Map<String,String> map = new HashMap<String,String>();
										 map.put("item1",cursor.getString(1));
										 map.put("item2", cursor.getString(0)); 
										 idCardData.add(map);
										 data.add(cursor.getString(0));									 
									 }
									 boolean temp = false;
									 // The number of collected barcodes picks the starting test
									 // number. Counts of 2 and 5 both start at 2, and 4 leaves
									 // testNumber unchanged.
									 switch (tiaoma2.size()) {
										case 1:
											testNumber = currentTest;
											break;
										case 2:
										case 5:
											testNumber = 2;
											break;
										case 3:
											testNumber = 3;
											break;
										}
									 for(int i=0;i<idCardData.size();i++){
										 Log.i("Multichannel",idCardData.get(i).get("item1"));
										 // Only the first collected barcode is matched against the
										 // stored product IDs. The first matching row wins, and
										 // the loop exits through the break below.
										 if(tiaoma2.get(0).equals(idCardData.get(i).get("item1"))){
											  CS.shedanq="("+idCardData.get(i).get("item1")+")"+data.get(i);
											  CSXmlClass Xml = new CSXmlClass(this, "config");
										    	int temp1 = 0;
										    	temp1 = CS.Getxml(this, Xml, CS.gs_PathName, true);
										    	// Getxml returning 2 is treated as success. Any
										    	// other result is only logged.
										    	if (temp1 == 2) {	
										    	} else {
										    		Log.i("Multichannel","文件写入失败！");
										    	}
											  LayoutInflater factory = LayoutInflater.from(this);
											  View view1 = factory.inflate(R.layout.frmselectno, null	);
											  etdang=(EditText) view1.findViewById(R.id.eddanqx);
											  System.out.println(CS.shedanq);
											  etdang.setText(CS.shedanq.substring(CS.shedanq.indexOf("(")+1,CS.shedanq.indexOf(")")));
											  System.out.print(etdang.getText().toString());
											  FluorescenceCSextend.ls_IDNumber=CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")"));
											  Log.i("Multichannel",tiaoma2.get(0));
											  temp = true;
											  // Quick mode starts the test at once and sets
											  // WriteMode to 1, where incoming frames are ignored.
											  if (testMode.getCheckedRadioButtonId() == instantTest.getId()) {//快速测量											
												  Log.i("Multichannel",tiaoma2.get(0));
												  Log.i("Multichannel",tiaoma2.get(0));
													test(testNumber);
													WriteMode=1;
													count++;
													testNumber++;
												} else if(testMode.getCheckedRadioButtonId() == standardTest.getId()){
													if(dialog3!=null){
														dialog3.dismiss();
													}
													//标准测试			      
													CS.shedanq.substring(CS.shedanq.indexOf(")")+1,CS.shedanq.length());
													mDb=db.OpenDB();
													 if( mDb==null){
														 db.CloseDB(mDb);
													 }		    						   
		        								   String ls_select = "select tb_TestTime from ID_Record where cm_ProduceID=?";
		        								   cursor = mDb.rawQuery(ls_select, new String[] {CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")"))});
		        								    while( cursor .moveToNext()){
		    											cursor.getString(0);
		    										}
		        								   }     
											  break;		
										 }		
									 }
									 // No stored product matched the barcode, so the item is asked
									 // for by hand.
									 if(!temp){
										 input();
									 }
								}
								break;
							}else{
								 testNumber++;
								 scanBarcode((byte) testNumber);	
							}
						}								
						break;
					}
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}
			// State 6 always returns here, so the generic frame handling after the switch never
			// runs for it.
			return;		
		case 8:		
			System.out.println("ID卡数据："+aws_Str);
			try {					
				if(aws_Str.length()>2 && aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					System.out.println(CS.GB2312ToString(aws_Str.substring(20, 36)));
					// A card whose header decodes to "LABSIMID" switches to the 801..820 chain,
					// which reads little-endian floats. Every other card uses the 37/20/41 chain,
					// which reads doubles.
					if(CS.GB2312ToString(aws_Str.substring(20, 36)).equals("LABSIMID") ){
						WriteMode=801;
						ClearData();
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					if(aws_Str.substring(6,8).equals("08")){
						// Parsed as decimal, not hex.
						ExampleCS.TiaomaLen=Integer.valueOf(aws_Str.substring(20,22));									
						FluorescenceCSextend.ls_IDNumber=CS.GB2312ToString(aws_Str.substring(22, 30));
						ExampleCS.ls_BatchID=CS.GB2312ToString(aws_Str.substring(30,50));									
						Log.i("Multichannel",ExampleCS.ls_BarcodeNumber+"---"+ExampleCS.ls_BatchID);
						Log.i("Multichannel","ID芯片卡：" + FluorescenceCSextend.ls_IDNumber);
						System.out.println(ExampleCS.ls_BatchID);  							
							ExampleCS.isExistBarcodeMulti();			
							ClearData();
							WriteMode=37;	
							CommActivity.WriteSpeed(WriteMode);
					}									
				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			return;
		case 9:
			try {
				if (aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2,aws_Str.length()).equals("AA")&& aws_Str.substring(6, 8).equals("09")) {
					// Parsed as decimal. Status 1 reads the ID, status 2 waits, and any other
					// value asks for card data (state 8).
					int li_Str=Integer.valueOf(aws_Str.substring(12, 14));
					ClearData();
					switch(li_Str){
					case 1:
						ReadId(true);
						break;
					case 2:
						break;
					default:
						WriteMode=8;	
						CommActivity.WriteSpeed(WriteMode);
						break;
					}
				}
			} catch (Exception e) {						
				e.printStackTrace();					
			}
			return;							
		case 10:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
						GetTCFormAVR(aws_Str);
					}	
			} catch (Exception e) {
				e.printStackTrace();
			}						
			// Only states 1 and 10 break out of the switch. They fall through to the generic
			// handling at the end, which may call GetTCFormAVR a second time.
			break;
		case 11:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					if(aws_Str.substring(6, 8).equals("0A")){
						// Printer status byte: 00 means a communication failure, 01 means out of
						// paper, 02 means busy, 03 means nothing happens, 04 means a two-second
						// wait before the controls are enabled again.
						if(aws_Str.substring(12, 14).equals("00")){
							ShowResultMessage("[A]"+CSLanguage.fault,"打印机通讯失败",1,CSLanguage.printFail);
							enable(1);
						}else if(aws_Str.substring(12, 14).equals("01")){
							ShowResultMessage("[A]"+CSLanguage.fault,"打印机缺纸",1,CSLanguage.printwuzhi);
							enable(1);
						}else if(aws_Str.substring(12, 14).equals("02")){
							ShowResultMessage("[A]"+CSLanguage.fault,"打印机繁忙",1,CSLanguage.printFanm);
							enable(1);
						}else if(aws_Str.substring(12, 14).equals("03")){
						}else if(aws_Str.substring(12, 14).equals("04")){
							// This sleeps on the thread that calls this handler.
							Thread.sleep(2000);
							enable(1);
						}
					}else{
						ShowResultMessage("[A]"+CSLanguage.fault,"连接打印错误",1,"");
						enable(1);
					}						
				}
			} catch (Exception e7) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误", 1,"");		
				FaultRizhi.string2File("读取ID芯片卡11："+e7.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");	
			}
			return;
		case 18:
			try {
				if (aws_Str.substring(0, 2).equals("55")
						&& aws_Str.substring(aws_Str.length() - 2,
								aws_Str.length()).equals("AA")) {
					String kind= aws_Str.substring(20, 40);
					// Ten kind values, one byte each, converted from hex to decimal strings.
					for (int i = 0; i < 10; i++) {
						ExampleCS.kind[i]= Integer.valueOf(kind.substring(2* i, 2* i + 2),16).toString();
					}
					// The product code is the last data byte, just before the two-byte trailer and
					// the end marker.
					ExampleCS.cm_Produce = String.valueOf(Integer.valueOf(aws_Str.substring(aws_Str.length() - 8, aws_Str.length() - 6), 16));
					System.out.println(ExampleCS.cm_Produce);
					// ClearData runs before each next request so that leftover bytes from this
					// frame are not joined onto the reply.
					ClearData();
					WriteMode = 49;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e54) {
				ShowResultMessage("读取ID芯片卡44："+CSLanguage.TestFail,
								"please retest(10)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡44："+e54.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");							
			}
			return;
		case 20:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					System.out.println(ExampleCS.ls_BatchID);	
					ExampleCS.fenduanNo[0]=Integer.valueOf(aws_Str.substring(20,22), 16);
					System.out.println(ExampleCS.fenduanNo[0]);
					// A segment count other than 1 reads up to five six-character descriptors from
					// 22..52. A count of exactly 1 reads one descriptor from 22..28.
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[0];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[0][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[0][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[0][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[0][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[0][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[0][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					// Y values start at character 310 and end just before the last six characters
					// (two trailer bytes plus the "AA" end marker). X values take the 256
					// characters 54..310, which is room for 16 doubles.
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					// Each point is 16 hex characters, an 8-byte value that ReadDouble decodes.
					// With li_Count above 16, substring throws before the length check, and the
					// catch shows the retest message.
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","16");
							ShowResultMessage("读取ID芯片卡37："+CSLanguage.TestFail,
		    								"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[0][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[0][i] = ExampleCS.ReadDouble(Str2, 0);						
						System.out.println(ExampleCS.ld_Y[0][i]);
					}
					// A second curve is requested only when there is more than one curve and the
					// mode is 1. Otherwise the chain jumps straight to state 41.
					if (ExampleCS.qu_count > 1&& ExampleCS.qu_moshi==1) {
						ClearData();
						WriteMode = 21;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {	
				ShowResultMessage("读取ID芯片卡20："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 21:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[1]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[1];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[1][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[1][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[1][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[1][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[1][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[1][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","17");
							ShowResultMessage("读取ID芯片卡21："+CSLanguage.TestFail,
		    								"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[1][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[1][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_X[1][i]);
					}
					// Each curve state N asks for the next one while qu_count is above N + 1.
					// After the last curve, state 41 is requested.
					if (ExampleCS.qu_count > 2) {
						ClearData();
						WriteMode = 22;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 22:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[2]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[2];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[2][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[2][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[2][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[2][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[2][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[2][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","18");
							ShowResultMessage("读取ID芯片卡22："+CSLanguage.TestFail,
		    								"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[2][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[2][i] = ExampleCS.ReadDouble(Str2, 0);
					}
					if (ExampleCS.qu_count > 3) {
						ClearData();
						WriteMode = 23;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 23:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[3]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[3];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[3][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[3][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[3][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[3][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[3][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[3][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","19");
							ShowResultMessage("读取ID芯片卡23："+CSLanguage.TestFail,
		    								"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[3][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[3][i] = ExampleCS.ReadDouble(Str2, 0);
					}
					if (ExampleCS.qu_count > 4) {
						ClearData();
						WriteMode = 24;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 24:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[4]=Integer.valueOf(aws_Str.substring(20,22), 16);
					System.out.println(ExampleCS.fenduanNo[4]);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[4];i++){		
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[4][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[4][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[4][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[4][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[4][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[4][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","20");
							ShowResultMessage("读取ID芯片卡24："+CSLanguage.TestFail,
									"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[4][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[4][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[4][i]);
					}
					if (ExampleCS.qu_count > 5) {
						ClearData();
						WriteMode = 25;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 25:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[5]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[5];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[5][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[5][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[5][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[5][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[5][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[5][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","21");
							ShowResultMessage("读取ID芯片卡25："+CSLanguage.TestFail,
									"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[5][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[5][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[5][i]);
					}
					if (ExampleCS.qu_count > 6) {
						ClearData();
						WriteMode = 26;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 26:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[6]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[6];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[6][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[6][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[6][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[6][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[6][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[6][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","22");
							ShowResultMessage("读取ID芯片卡26："+CSLanguage.TestFail,
									"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[6][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[6][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[6][i]);
					}
					if (ExampleCS.qu_count > 7) {
						ClearData();
						WriteMode = 27;	
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 27:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.fenduanNo[7]=Integer.valueOf(aws_Str.substring(20,22), 16);
					if(Integer.valueOf(aws_Str.substring(20,22), 16)!=1){//分段	
						String jiegou=aws_Str.substring(22, 52);
						for(int i=0;i< ExampleCS.fenduanNo[7];i++){
							String shuj=jiegou.substring(i*6, i*6+6);
							ExampleCS.StructSubsection[7][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
							ExampleCS.StructMethod[7][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
							ExampleCS.StructPrerequisite[7][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
						}
					}else{
						ExampleCS.StructSubsection[7][0]=Integer.valueOf(aws_Str.substring(22,24),16).toString();
						ExampleCS.StructMethod[7][0]=Integer.valueOf(aws_Str.substring(24,26),16).toString();
						ExampleCS.StructPrerequisite[7][0]=Integer.valueOf(aws_Str.substring(26,28),16).toString();
					}			
					ExampleCS.li_Count = Integer.valueOf(aws_Str.substring(52, 54), 16);	
					String Str1= aws_Str.substring(310, aws_Str.length()-6);
					aws_Str = aws_Str.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = aws_Str.substring(16 * i, 16 * i + 16);
						String Str2 = Str1.substring(16 * i, 16 * i + 16);
						if (Str.length() != 16) {
							Log.i("caonima","23");
							ShowResultMessage("读取ID芯片卡27："+CSLanguage.TestFail,
									"please retest(1)", 1,CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[7][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[7][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[7][i]);
					}
					ClearData();
					WriteMode = 41;
					CommActivity.WriteSpeed(WriteMode);	
				}
			} catch (Exception e49) {
				ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 37:
			try {
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA") && aws_Str.substring(18, 20).equals("02")){
					System.out.println(ExampleCS.ls_BatchID);							
					// Parsed as decimal, not hex. Values "0A" to "FF" throw and end up in the
					// catch's failure message.
					ExampleCS.qu_moshi = Integer.valueOf(aws_Str.substring(20, 22).toString());										
					// A mode of 0 forces a single curve, whatever the count byte holds.
					if (ExampleCS.qu_moshi != 0) {
						ExampleCS.qu_count = Integer.valueOf(aws_Str.substring(22, 24).toString());
					} else {
						ExampleCS.qu_count = 1;
					}
					System.out.println(ExampleCS.qu_count);	
					ClearData();
					WriteMode = 20;	
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e51) {
				ShowResultMessage("读取ID芯片卡37："+CSLanguage.TestFail,
						"please retest(4)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38："+e51.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 41:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);
					// A length byte other than 0x28 (40 bytes, five doubles) shows an error. The
					// state still moves on to 42 below.
					if(!aws_Str.substring(18, 20).equals("28")){
						Log.i("caonima","15");
						ShowResultMessage("读取ID芯片卡41："+CSLanguage.TestFail,
								"please retest(1)", 1,CSLanguage.geshi);
						
					}else{	
						int i=0;String Str;
						// Drops the 20-character header and the six-character trailer. What
						// remains is five 16-character doubles, read in a fixed order: serum,
						// quality, urine, whole blood, excrement.
						aws_Str=aws_Str.substring(20, aws_Str.length()-6);
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_Serum = ExampleCS.ReadDouble(Str, 0);
						System.out.println(ExampleCS.ld_Serum);
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_Quality = ExampleCS.ReadDouble(Str, 0);							
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(Str, 0);
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_WholeBlood = ExampleCS.ReadDouble(Str, 0);
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_Excrement = ExampleCS.ReadDouble(Str, 0);
						i++;
					}
					ClearData();
					WriteMode = 42;
					CommActivity.WriteSpeed(WriteMode);	
				}		
			} catch (Exception e50) {
				ShowResultMessage("读取ID芯片卡41："+CSLanguage.TestFail,
				"please retest(7)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡41："+e50.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 42:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);
					// Here the expected length byte is 0x20 (32 bytes, four doubles). Any other
					// length skips parsing but still moves on to 43.
					if(aws_Str.substring(18, 20).equals("20")){		
						int i=0;String Str;
						aws_Str=aws_Str.substring(20, aws_Str.length()-6);
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.others = ExampleCS.ReadDouble(Str, 0);
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.fenmiw = ExampleCS.ReadDouble(Str, 0);							
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_a = ExampleCS.ReadDouble(Str, 0);
						i++;
						Str = aws_Str.substring(0+16*i, 16+16*i);
						ExampleCS.ld_a1 = ExampleCS.ReadDouble(Str, 0);
						i++;
					}
					ClearData();
					WriteMode = 43;
					CommActivity.WriteSpeed(WriteMode);	
				}					
			} catch (Exception e1) {
				e1.printStackTrace();
			}						
			return;
			
		case 43:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					if(aws_Str.substring(18, 20).equals("03")){
						// A non-zero byte at 22..24 turns temperature off. Zero turns it on.
						if(Integer.valueOf(aws_Str.substring(22, 24), 16)!=0){
							ExampleCS.cm_Temperature=false;
						}else{
							ExampleCS.cm_Temperature=true;
						}
						// The parsed value is thrown away. This line only throws if the stored
						// "quyuma" is not valid hex, which sends control to the catch.
						Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);
						if(Integer.valueOf(aws_Str.substring(20, 22), 16)!=0){
							ExampleCS.cm_AreaUse=true;
						}else{
							ExampleCS.cm_AreaUse=false;
						}
						// Parsed as decimal, so hex digits A to F here throw.
						ExampleCS.tb_Qufen=Integer.valueOf(aws_Str.substring(24,26));
						ClearData();
						WriteMode = 444;
						CommActivity.WriteSpeed(WriteMode);							
					}	
				}		
			} catch (Exception e1) {						
				e1.printStackTrace();						
			}						
			return;
		case 44:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					int n1 = Integer.valueOf(aws_Str.substring(20, 22), 16);
					// A value of 10 or less at 20..22 is handled as a card that must be entered by
					// hand, and the read chain stops there.
					if (n1 <= 10) {
						String Str = String.format(CSLanguage.ShowInsertID_I, ExampleCS.ls_OriginalBatchID);
						Log.i("Multichannel", Str);
						input();
						return;
					}
					ExampleCS.tb_TitleName=CS.GB2312ToString(aws_Str.substring(20, 48));
					System.out.println(ExampleCS.tb_TitleName);
					ClearData();
					WriteMode = 8;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return;
		case 49:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);
					ExampleCS.fenNo=Integer.valueOf(aws_Str.substring(20, 22), 16);
					// Length byte 0x19 (25 bytes) is the only accepted layout. fenNo has already
					// been set before this check.
					if(!aws_Str.substring(18, 20).equals("19")){
						Log.i("caonima","12");
						ShowResultMessage("读取ID芯片卡49："+CSLanguage.TestFail,
								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.li_One[0] = Integer.valueOf(aws_Str.substring(22, 24), 16);
					ExampleCS.li_OneBegin = Integer.valueOf(aws_Str.substring(24, 26), 16);
					ExampleCS.li_OneEnd = Integer.valueOf(aws_Str.substring(26, 28), 16);
					ExampleCS.li_X1Count = Integer.valueOf(aws_Str.substring(28, 30), 16);
					Log.d("Multichannel", ExampleCS.li_One[0]+"--"+ ExampleCS.li_OneBegin+"***"+ExampleCS.li_OneEnd);
					ExampleCS.li_One[1] = Integer.valueOf(aws_Str.substring(30, 32), 16);
					ExampleCS.li_TwoBegin = Integer.valueOf(aws_Str.substring(32, 34), 16);
					ExampleCS.li_TwoEnd = Integer.valueOf(aws_Str.substring(34, 36), 16);
					ExampleCS.li_X2Count = Integer.valueOf(aws_Str.substring(36, 38), 16);
					Log.d("Multichannel", ExampleCS.li_One[1]+"--"+ ExampleCS.li_TwoBegin+"***"+ExampleCS.li_TwoEnd);
					// Channels 3 to 6 are read only when the channel count at 20..22 is high
					// enough. Each channel uses eight hex characters: id, begin, end and count.
					if(Integer.valueOf(aws_Str.substring(20, 22), 16) > 2){
						ExampleCS.li_One[2] = Integer.valueOf(aws_Str.substring(38, 40), 16);
						ExampleCS.li_ThreeBegin = Integer.valueOf(aws_Str.substring(40, 42), 16);
						ExampleCS.li_ThreeEnd = Integer.valueOf(aws_Str.substring(42, 44), 16);
						ExampleCS.li_X3Count = Integer.valueOf(aws_Str.substring(44, 46), 16);
						Log.d("Multichannel", ExampleCS.li_One[2]+"--"+ ExampleCS.li_ThreeBegin+"***"+ExampleCS.li_ThreeEnd);
					}
					if(Integer.valueOf(aws_Str.substring(20, 22), 16) > 3){
						ExampleCS.li_One[3] = Integer.valueOf(aws_Str.substring(46, 48), 16);
						ExampleCS.li_FourBegin = Integer.valueOf(aws_Str.substring(48, 50), 16);
						ExampleCS.li_FourEnd = Integer.valueOf(aws_Str.substring(50, 52), 16);
						ExampleCS.li_X4Count = Integer.valueOf(aws_Str.substring(52, 54), 16);
						Log.d("Multichannel", ExampleCS.li_X4Count+"--"+ ExampleCS.li_FourBegin+"***"+ExampleCS.li_FourEnd);
					}
					if(Integer.valueOf(aws_Str.substring(20, 22), 16) > 4){
						ExampleCS.li_One[4] = Integer.valueOf(aws_Str.substring(54, 56), 16);
						ExampleCS.li_FiveBegin = Integer.valueOf(aws_Str.substring(56, 58), 16);
						ExampleCS.li_FiveEnd = Integer.valueOf(aws_Str.substring(58, 60), 16);
						ExampleCS.li_X5Count = Integer.valueOf(aws_Str.substring(60, 62), 16);
						Log.d("Multichannel", ExampleCS.li_X4Count+"--"+ ExampleCS.li_FiveBegin+"***"+ExampleCS.li_FiveEnd);
					}
					if(Integer.valueOf(aws_Str.substring(20, 22), 16) > 5){
						ExampleCS.li_One[5] = Integer.valueOf(aws_Str.substring(62, 64), 16);
						ExampleCS.li_SixBegin = Integer.valueOf(aws_Str.substring(64, 66), 16);
						ExampleCS.li_SixEnd = Integer.valueOf(aws_Str.substring(66, 68), 16);
						ExampleCS.li_X6Count = Integer.valueOf(aws_Str.substring(68, 70), 16);
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}
					ClearData();
					WriteMode = 470;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e1) {
				ShowResultMessage("读取ID芯片卡49："+CSLanguage.TestFail,
						"please retest(13)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡49："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		case 444:
			try{
				if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
					ExampleCS.tb_TitleName=CS.GB2312ToString(aws_Str.substring(20, 52));
					System.out.println(ExampleCS.tb_TitleName);					
					// GetIDDetial returning 1..4 names which parameter failed, and the chain
					// stops. Any other value goes on to state 18.
					switch(ExampleCS.GetIDDetial(aws_Str)){
					case 1:
						ShowResultMessage(CSLanguage.ReadIDError+"(1)!","Error reading parameter 1 of ID chip",1,"");
						break;
					case 2:
						ShowResultMessage(CSLanguage.ReadIDError+"(2)!","Error reading parameter 2 of ID chip",1,"");
						break;
					case 3:
						ShowResultMessage(CSLanguage.ReadIDError+"(3)!","Error reading parameter 3 of ID chip",1,"");
						break;
					case 4:
						ShowResultMessage(CSLanguage.ReadIDError+"(4)!","Error reading parameter 4 of ID chip",1,"");
						break;
					default:
						ClearData();
						WriteMode = 18;	
						CommActivity.WriteSpeed(WriteMode);	
						break;
					}						
				}	
			}catch(Exception v8){
				ShowResultMessage("读取ID芯片卡44："+CSLanguage.TestFail,
				"please retest(10)", 1,CSLanguage.IDfail);
				v8.printStackTrace();
			}			
			return;	

		case 470:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);
					// The number of display items decides how many of states 470..479 run, at most
					// ten. Each state asks for the next one while the count is above its own index
					// + 1, and otherwise prints.
					ExampleCS.li_ShowCount= Integer.valueOf(aws_Str.substring(20, 22),16);							
					aws_Str=aws_Str.substring(22, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					// For item 0, an empty name skips all parsing, so neither the next state nor a
					// print is requested. Items 3..9 show a format error instead, and items 1..2
					// carry on without a name.
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[0] = str;
						ExampleCS.ArrayMultiProName[0][0] = str;
						String jiance=aws_Str.substring(32, 64);
						// The second argument to ReadDouble differs for the lower (1) and upper
						// (2) bound. Its meaning lies inside ReadDouble.
						ExampleCS.StructShowRangeMin[0]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
						ExampleCS.StructShowRangeMax[0]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
						String jian=aws_Str.substring(64, 96);
						ExampleCS.StructShowCanMin[0]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
						ExampleCS.StructShowCanMax[0]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
						ExampleCS.tb_Unit[0]=CS.GB2312ToString(aws_Str.substring(96, 128));
						// Decimal places, one hex byte converted to a decimal string. GetResult
						// uses it to format the min and max shown.
						ExampleCS.tb_DecimalsDigit[0]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();
						ExampleCS.StructTxian[0]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
						ExampleCS.StructQxian[0]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
						ExampleCS.cm_TC[0]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
						
						ExampleCS.StructShowMidShow[0]="X";
						ExampleCS.StructShowMin[0]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
						ExampleCS.StructShowMax[0]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
						// The "<min" and ">max" strings are the labels shown for results outside
						// the range.
						ExampleCS.StructShowMinShow[0]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
						ExampleCS.StructShowMaxShow[0]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
						ClearData();
						if ( ExampleCS.li_ShowCount> 1) {							
							WriteMode = 471;
							CommActivity.WriteSpeed(WriteMode);	
						} else {
							GetIDPrint(2);								
						}												
					}
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}							
			return;
		case 471:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);										
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[1] = str;
						ExampleCS.ArrayMultiProName[1][1] = str;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[1]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[1]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[1]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[1]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.tb_Unit[1]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[1]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();
					ExampleCS.StructTxian[1]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[1]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[1]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[1]="X";
					ExampleCS.StructShowMin[1]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[1]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[1]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[1]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 2) {						
						WriteMode = 472;
						CommActivity.WriteSpeed(WriteMode);		
					} else {
						GetIDPrint(2);		
					}							
				}
			} catch (Exception e1) {						
				e1.printStackTrace();						
			}							
			return;
		case 472:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);										
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[2] = str;
						ExampleCS.ArrayMultiProName[2][2] = str;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[2]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[2]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[2]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[2]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[2]+"--"+ExampleCS.StructShowCanMin[2]+"*"+ExampleCS.StructShowRangeMax[2]+"-"+ExampleCS.StructShowCanMax[2]);
					ExampleCS.tb_Unit[2]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[2]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();
					ExampleCS.StructTxian[2]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[2]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[2]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[2]="X";
					ExampleCS.StructShowMin[2]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[2]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[2]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[2]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 3) {							
						WriteMode = 473;
						CommActivity.WriteSpeed(WriteMode);	
					} else {
						GetIDPrint(2);	
					}								
				}
			} catch (Exception e1) {						
				e1.printStackTrace();						
			}							
			return;
		case 473:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);										
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[3] = str;
						ExampleCS.ArrayMultiProName[3][3] = str;
					}  else {
						Log.i("caonima","5");
						ShowResultMessage("读取ID芯片卡3："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[3]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[3]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[3]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[3]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[3]+"--"+ExampleCS.StructShowCanMin[3]+"*"+ExampleCS.StructShowRangeMax[3]+"-"+ExampleCS.StructShowCanMax[3]);
					ExampleCS.tb_Unit[3]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[3]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();
					ExampleCS.StructTxian[3]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[3]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[3]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[3]="X";
					ExampleCS.StructShowMin[3]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[3]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[3]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[3]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 4) {
						WriteMode = 474;
						CommActivity.WriteSpeed(WriteMode);	
					} else {
						GetIDPrint(2);	
					}								
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡473："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		case 474:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);										
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[4] = str;
						ExampleCS.ArrayMultiProName[4][4] = str;
					}  else {
						Log.i("caonima","6");
						ShowResultMessage("读取ID芯片卡474："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[4]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[4]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[4]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[4]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[4]+"--"+ExampleCS.StructShowCanMin[4]+"*"+ExampleCS.StructShowRangeMax[4]+"-"+ExampleCS.StructShowCanMax[4]);
					ExampleCS.tb_Unit[4]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[4]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();
					ExampleCS.StructTxian[4]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[4]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[4]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[4]="X";
					ExampleCS.StructShowMin[4]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[4]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[4]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[4]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 5) {
						WriteMode = 475;
						CommActivity.WriteSpeed(WriteMode);	
					} else {
						GetIDPrint(2);	
					}								
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡474："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		case 475:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[5] = str;
						ExampleCS.ArrayMultiProName[5][5] = str;
					}  else {
						Log.i("caonima","7");
						ShowResultMessage("读取ID芯片卡475："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[5]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[5]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[5]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[5]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[5]+"--"+ExampleCS.StructShowCanMin[5]+"*"+ExampleCS.StructShowRangeMax[5]+"-"+ExampleCS.StructShowCanMax[5]);
					ExampleCS.tb_Unit[5]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[5]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();		
					ExampleCS.StructTxian[5]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[5]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[5]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[5]="X";
					ExampleCS.StructShowMin[5]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[5]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[5]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[5]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 6) {
						WriteMode = 476;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						GetIDPrint(2);	
					}								
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡475："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		case 476:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[6] = str;
						ExampleCS.ArrayMultiProName[6][6] = str;
					}  else {
						Log.i("caonima","8");
						ShowResultMessage("读取ID芯片卡476："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[6]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[6]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[6]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[6]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[6]+"--"+ExampleCS.StructShowCanMin[6]+"*"+ExampleCS.StructShowRangeMax[6]+"-"+ExampleCS.StructShowCanMax[6]);
					ExampleCS.tb_Unit[6]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[6]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();		
					ExampleCS.StructTxian[6]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[6]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[6]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[6]="X";
					ExampleCS.StructShowMin[6]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[6]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[6]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[6]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 7) {
						WriteMode = 477;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						GetIDPrint(2);	
					}								
				}
				
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡476："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		case 477:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[7] = str;
						ExampleCS.ArrayMultiProName[7][7] = str;
					}  else {
						Log.i("caonima","9");
						ShowResultMessage("读取ID芯片卡477："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[7]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[7]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[7]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[7]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[7]+"--"+ExampleCS.StructShowCanMin[7]+"*"+ExampleCS.StructShowRangeMax[7]+"-"+ExampleCS.StructShowCanMax[7]);
					ExampleCS.tb_Unit[7]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[7]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();		
					ExampleCS.StructTxian[7]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[7]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[7]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[7]="X";
					ExampleCS.StructShowMin[7]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[7]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[7]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[7]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 8) {
						WriteMode = 478;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						GetIDPrint(2);	
					}								
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡477："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		case 478:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[8] = str;
						ExampleCS.ArrayMultiProName[8][8] = str;
					}  else {
						Log.i("caonima","10");
						ShowResultMessage("读取ID芯片卡478："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[8]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[8]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[8]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[8]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					System.out.println(ExampleCS.StructShowRangeMin[8]+"--"+ExampleCS.StructShowCanMin[8]+"*"+ExampleCS.StructShowRangeMax[8]+"-"+ExampleCS.StructShowCanMax[8]);
					ExampleCS.tb_Unit[8]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[8]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();		
					ExampleCS.StructTxian[8]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[8]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[8]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[8]="X";
					ExampleCS.StructShowMin[8]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[8]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[8]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[8]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					if ( ExampleCS.li_ShowCount> 9) {
						WriteMode = 479;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						GetIDPrint(2);	
					}							
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡478："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
		case 479:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					System.out.println("测试文本进入了！"+aws_Str);	
					aws_Str=aws_Str.substring(20, aws_Str.length()-6);
					String sj=aws_Str.substring(0, 32);										
					String 	str=CS.GB2312ToString(sj.substring(0, 32));											
					if (!CS.isEmpty(str)) {
						ExampleCS.StructShowProName[9] = str;
						ExampleCS.ArrayMultiProName[9][9] = str;
					}  else {
						Log.i("caonima","11");
						ShowResultMessage("读取ID芯片卡479："+CSLanguage.TestFail,
		  								"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					String jiance=aws_Str.substring(32, 64);
					ExampleCS.StructShowRangeMin[9]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(0, 16),1));
					ExampleCS.StructShowRangeMax[9]=String.valueOf(ExampleCS.ReadDouble(jiance.substring(16, 32),2));
					String jian=aws_Str.substring(64, 96);
					ExampleCS.StructShowCanMin[9]=String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowCanMax[9]=String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.tb_Unit[9]=CS.GB2312ToString(aws_Str.substring(96, 128));
					ExampleCS.tb_DecimalsDigit[9]=Integer.valueOf(aws_Str.substring(128, 130),16).toString();		
					ExampleCS.StructTxian[9]=Integer.valueOf(aws_Str.substring(130, 132),16).toString();
					ExampleCS.StructQxian[9]=Integer.valueOf(aws_Str.substring(132, 134),16).toString();
					ExampleCS.cm_TC[9]=Integer.valueOf(aws_Str.substring(134, 136),16).toString();
					
					ExampleCS.StructShowMidShow[9]="X";
					ExampleCS.StructShowMin[9]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMax[9]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ExampleCS.StructShowMinShow[9]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9] ,ExampleCS.ReadDouble(jian.substring(0, 16),1));
					ExampleCS.StructShowMaxShow[9]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9] ,ExampleCS.ReadDouble(jian.substring(16, 32),2));
					ClearData();
					GetIDPrint(2);						
				}
			} catch (Exception e1) {						
				ShowResultMessage("读取ID芯片卡479："+CSLanguage.TestFail,
						"please retest(16)", 1,CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47："+e1.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}							
			return;
			
		case 801:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					FluorescenceCSextend.ls_IDNumber=CS.GB2312ToString(aws_Str.substring(20, 46));
					ExampleCS.ls_BatchID=CS.GB2312ToString(aws_Str.substring(46, 78));
					ExampleCS.tb_TitleName=CS.GB2312ToString(aws_Str.substring(78, 110));
					int byd = Integer.valueOf(aws_Str.substring(110, 112), 16);
					
					ExampleCS.cm_T1Name=String.valueOf(1);
					ExampleCS.cm_T2Name=String.valueOf(2);
					ExampleCS.cm_T3Name=String.valueOf(3);
					ExampleCS.cm_T4Name=String.valueOf(4);
					ExampleCS.cm_T5Name=String.valueOf(5);
					ExampleCS.cm_CName=String.valueOf(0);
					if (byd != 0) {
						ExampleCS.cm_AreaUse = true;
					} else {
						ExampleCS.cm_AreaUse = false;
					}
					// A missing preference defaults to region code 0, so only a card with region
					// byte 0 passes in that case.
					int quyuma = Integer.parseInt(sharedPreferences.getString(
							"quyuma", "0"), 16);
					// Only a card whose region byte equals the stored code continues. Any other
					// card shows the region-mismatch message and the chain stops.
					if (byd == quyuma) {
						Log.i("Multichannel","ID芯片卡："+FluorescenceCSextend.ls_IDNumber+"--"+ExampleCS.tb_TitleName);
						// CS.shedanq takes the form "(ID)name...". Code elsewhere pulls the ID
						// back out between the parentheses.
						CS.shedanq="("+FluorescenceCSextend.ls_IDNumber+")"+ExampleCS.tb_TitleName+"当前项目";		
						System.out.println(ExampleCS.ls_BatchID);  													
							ExampleCS.ls_BarcodeNumber=FluorescenceCSextend.ls_IDNumber;							
							ExampleCS.isExistBarcodeMulti();			
							ClearData();
							WriteMode=802;
							CommActivity.WriteSpeed(WriteMode);	
					} else {
						ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,CSLanguage.regionMismatch);
					}
				}
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");				
			}											
			return;
		case 802:
			try {
				if (aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(20, 24));
					// Rebuilds a 16-bit value from two bytes sent low byte first. The "& 0xff"
					// stops Java from sign-extending a negative byte. For example, hex "3412"
					// gives the bytes 0x34 and 0x12, so the value is 0x34 | 0x12 << 8 = 0x1234 =
					// 4660.
					int temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.li_One[0] = 1;
					ExampleCS.li_OneBegin=temp_highT;					
					buf_highT = this.HexString2Bytes(aws_Str.substring(24, 28));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.li_OneEnd=temp_highT;
					ExampleCS.li_X1Count = Integer.valueOf(aws_Str.substring(28, 30), 16);
					ExampleCS.tb_Qufen=Integer.valueOf(aws_Str.substring(30,32), 16);
					Log.d("Multichannel", ExampleCS.li_One[0]+"--"+ ExampleCS.li_OneBegin+"***"+ExampleCS.li_OneEnd);	

					buf_highT = this.HexString2Bytes(aws_Str.substring(32, 36));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.li_One[1] = 2;
					ExampleCS.li_TwoBegin=temp_highT;					
					buf_highT = this.HexString2Bytes(aws_Str.substring(36, 40));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.li_TwoEnd=temp_highT;
					ExampleCS.li_X2Count = Integer.valueOf(aws_Str.substring(40, 42), 16);
					Log.d("Multichannel", ExampleCS.li_One[1]+"--"+ ExampleCS.li_TwoBegin+"***"+ExampleCS.li_TwoEnd);	
					
					// A block of six hex characters that are all zero means the channel is absent
					// on the card. The li_One slot and its begin/end/count values then keep
					// whatever they held before this frame.
					System.out.println(aws_Str.substring(44, 56));
					if(!aws_Str.substring(44, 56).equals("000000000000")){
						ExampleCS.li_One[2] = 3;
						buf_highT = this.HexString2Bytes(aws_Str.substring(44, 48));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_ThreeBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(48, 52));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_ThreeEnd=temp_highT;
						ExampleCS.li_X3Count = Integer.valueOf(aws_Str.substring(52, 54), 16);
						Log.d("Multichannel", ExampleCS.li_One[2]+"--"+ ExampleCS.li_ThreeBegin+"***"+ExampleCS.li_ThreeEnd);
					}
					
					if(!aws_Str.substring(56, 68).equals("000000000000")){
						ExampleCS.li_One[3] = 4;
						buf_highT = this.HexString2Bytes(aws_Str.substring(56, 60));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_FourBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(60, 64));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_FourEnd=temp_highT;
						ExampleCS.li_X4Count= Integer.valueOf(aws_Str.substring(64, 66), 16);	
						Log.d("Multichannel", ExampleCS.li_X4Count+"--"+ ExampleCS.li_FourBegin+"***"+ExampleCS.li_FourEnd);
					}
					
					if(!aws_Str.substring(68, 80).equals("000000000000")){
						ExampleCS.li_One[4] = 5;
						buf_highT = this.HexString2Bytes(aws_Str.substring(68, 72));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_FiveBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(72, 76));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_FiveEnd=temp_highT;
						ExampleCS.li_X5Count= Integer.valueOf(aws_Str.substring(76, 78), 16);	
						Log.d("Multichannel", ExampleCS.li_X4Count+"--"+ ExampleCS.li_FiveBegin+"***"+ExampleCS.li_FiveEnd);
					}
					
					if(!aws_Str.substring(80, 92).equals("000000000000")){
						ExampleCS.li_One[5] = 6;
						buf_highT = this.HexString2Bytes(aws_Str.substring(80, 84));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(84, 88));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixEnd=temp_highT;
						ExampleCS.li_X6Count= Integer.valueOf(aws_Str.substring(88, 90), 16);	
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}
					
					// From here on, blocks 7 to 10 all write into slot index 5 and the li_Six*
					// fields. The last non-zero block in the frame decides what those fields
					// finally hold.
					if(!aws_Str.substring(92, 104).equals("000000000000")){
						ExampleCS.li_One[5] = 7;
						buf_highT = this.HexString2Bytes(aws_Str.substring(92, 96));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(96, 100));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixEnd=temp_highT;
						ExampleCS.li_X6Count= Integer.valueOf(aws_Str.substring(100, 102), 16);	
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}
					
					if(!aws_Str.substring(104, 116).equals("000000000000")){
						ExampleCS.li_One[5] = 8;
						buf_highT = this.HexString2Bytes(aws_Str.substring(104, 108));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(108, 112));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixEnd=temp_highT;
						ExampleCS.li_X6Count= Integer.valueOf(aws_Str.substring(112, 114), 16);	
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}					
					
					if(!aws_Str.substring(116, 128).equals("000000000000")){
						ExampleCS.li_One[5] = 9;
						buf_highT = this.HexString2Bytes(aws_Str.substring(116, 120));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(120, 124));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixEnd=temp_highT;
						ExampleCS.li_X6Count= Integer.valueOf(aws_Str.substring(124, 126), 16);	
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}					
					
					if(!aws_Str.substring(128, 140).equals("000000000000")){
						ExampleCS.li_One[5] = 10;
						buf_highT = this.HexString2Bytes(aws_Str.substring(128, 132));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixBegin=temp_highT;					
						buf_highT = this.HexString2Bytes(aws_Str.substring(132, 136));
						temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
						ExampleCS.li_SixEnd=temp_highT;
						ExampleCS.li_X6Count= Integer.valueOf(aws_Str.substring(136, 138), 16);	
						Log.d("Multichannel", ExampleCS.li_X6Count+"--"+ ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
					}					
					
					// Bytes 144..148 are read before 140..144 on purpose: test time comes from the
					// later pair and countdown time from the earlier pair.
					buf_highT = this.HexString2Bytes(aws_Str.substring(144, 148));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.tb_TestTime=String.valueOf(temp_highT);
					System.out.println(ExampleCS.tb_TestTime);
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(140, 144));
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 ;
					ExampleCS.tb_CountDownTime=String.valueOf(temp_highT);
					System.out.println(ExampleCS.tb_CountDownTime);
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(148, 156));
					// Same rule as above, widened to four bytes sent low byte first into a signed
					// 32-bit int. Hex "78563412" gives 0x12345678. If the top byte is 0x80 or
					// more, the result is negative.
					temp_highT = buf_highT[0] & 0xff| (buf_highT[1] & 0xff) << 8 | (buf_highT[2] & 0xff) << 16 | (buf_highT[3] & 0xff) << 24;
					ExampleCS.ld_Shortage=temp_highT;			
					ClearData();
					WriteMode=803;
					CommActivity.WriteSpeed(WriteMode);		
				}
					
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");	
			}											
			return;
		case 803:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
										
					String ledbody = aws_Str.substring(22,24);
					if (!ledbody.equals("01")) {
						ExampleCS.cb_Shortage = false;
					} else {
						ExampleCS.cb_Shortage = true;
					}
					ClearData();
					WriteMode=809;
					CommActivity.WriteSpeed(WriteMode);							
				}
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");							
			}	
			return;	
		case 804:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					ExampleCS.StructShowProName[0]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.ArrayMultiProName[0][0]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.tb_Unit[0]=CS.GB2312ToString(aws_Str.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0]+"---"+ExampleCS.tb_Unit[0]);
					
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(340, 348));
					// The four bytes are a little-endian IEEE-754 float. ByteBuffer reads
					// big-endian by default, so the order must be set before getFloat, or the
					// bytes come out reversed and the value is wrong.
					ByteBuffer  buf   =   ByteBuffer.wrap(buf_highT);
					// Must run before getFloat. The setting affects only reads made after it.
					buf.order(ByteOrder.LITTLE_ENDIAN) ;
					float f = buf.getFloat(); 
					String min=String.valueOf(f);
					System.out.println(min);					
					ExampleCS.StructShowRangeMin[0]=min;
					ExampleCS.StructShowMidShow[0]="X" ;				
					ExampleCS.tb_DecimalsDigit[0]=Integer.valueOf(aws_Str.substring(420, 422),16).toString();
					ExampleCS.StructShowMin[0]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));
					ExampleCS.StructShowMinShow[0]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));					
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(380, 388));
					ByteBuffer  buf1   =   ByteBuffer.wrap(buf_highT);
					buf1.order(ByteOrder.LITTLE_ENDIAN) ;
					float f1 = buf1.getFloat(); 
					String max=String.valueOf(f1);									
					ExampleCS.StructShowRangeMax[0]=max;
					ExampleCS.StructShowMax[0]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					ExampleCS.StructShowMaxShow[0]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					
					// Character offsets from here on are single hex nibbles, not whole bytes. So
					// 423, 425, 429 and 430 each read one half of a byte.
					System.out.println(aws_Str.substring(425,426));
					// The lone hex digit at character 425 is used as an index into li_One, so it
					// covers 0..15. A digit past li_One's length throws, and the outer catch shows
					// the "接收数据错误" message. Entries 0..5 are filled with 1..10 in state 802, and
					// this clears the one that this item names.
					ExampleCS.li_One[Integer.valueOf(aws_Str.substring(425,426),16)] = 0;  
					
					ExampleCS.StructTxian[0]=Integer.valueOf(aws_Str.substring(423,424),16).toString();
					ExampleCS.StructQxian[0]=Integer.valueOf(aws_Str.substring(430,431),16).toString();	
					ExampleCS.cm_TC[0]=Integer.valueOf(aws_Str.substring(429,430),16).toString();					
					System.out.println(ExampleCS.StructTxian[0]+"--"+ExampleCS.StructQxian[0]+"--"+ExampleCS.cm_TC[0]);
					
					// After reading item N, state 810 starts if the display count is N + 1 or
					// less. Otherwise the next item state (805..808) is requested. 808 always goes
					// on to 810.
					if(ExampleCS.li_ShowCount<=1){
						ClearData();
						WriteMode=810;
						CommActivity.WriteSpeed(WriteMode);	
					}else {
						ClearData();
						WriteMode=805;
						CommActivity.WriteSpeed(WriteMode);						
					}
				}			
			} catch (Exception e2) {					
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");								
			}	
			return;
		case 805:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					
					ExampleCS.StructShowProName[1]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.ArrayMultiProName[1][1]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.tb_Unit[1]=CS.GB2312ToString(aws_Str.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[1]+"---"+ExampleCS.tb_Unit[1]);
					
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(340, 348));
					ByteBuffer  buf   =   ByteBuffer.wrap(buf_highT);
					buf.order(ByteOrder.LITTLE_ENDIAN) ;
					float f = buf.getFloat(); 
					String min=String.valueOf(f);
					System.out.println(min);					
					ExampleCS.StructShowRangeMin[1]=min;
					ExampleCS.StructShowMidShow[1]="X" ;				
					ExampleCS.tb_DecimalsDigit[1]=Integer.valueOf(aws_Str.substring(420, 422),16).toString();
					ExampleCS.StructShowMin[1]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],Double.valueOf(min));
					ExampleCS.StructShowMinShow[1]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],Double.valueOf(min));					
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(380, 388));
					ByteBuffer  buf1   =   ByteBuffer.wrap(buf_highT);
					buf1.order(ByteOrder.LITTLE_ENDIAN) ;
					float f1 = buf1.getFloat(); 
					String max=String.valueOf(f1);													
					ExampleCS.StructShowRangeMax[1]=max;
					ExampleCS.StructShowMax[1]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					ExampleCS.StructShowMaxShow[1]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
										
					ExampleCS.StructTxian[1]=Integer.valueOf(aws_Str.substring(423,424),16).toString();
					ExampleCS.StructQxian[1]=Integer.valueOf(aws_Str.substring(430,431),16).toString();
					ExampleCS.cm_TC[1]=Integer.valueOf(aws_Str.substring(429,430),16).toString();	
					
					System.out.println(aws_Str.substring(425,426));
					ExampleCS.li_One[Integer.valueOf(aws_Str.substring(425,426),16)] = 0;  
					
					System.out.println(ExampleCS.StructTxian[1]+"--"+ExampleCS.StructQxian[1]+"--"+ExampleCS.cm_TC[1]);
					
					if(ExampleCS.li_ShowCount<=2){
						ClearData();
						WriteMode=810;
						CommActivity.WriteSpeed(WriteMode);	
					}else {
						ClearData();
						WriteMode=806;
						CommActivity.WriteSpeed(WriteMode);						
					}
				}
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");								
			}	
			return;	
		case 806:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					ExampleCS.StructShowProName[2]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.ArrayMultiProName[2][2]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.tb_Unit[2]=CS.GB2312ToString(aws_Str.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0]+"---"+ExampleCS.tb_Unit[0]);
					
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(340, 348));
					ByteBuffer  buf   =   ByteBuffer.wrap(buf_highT);
					buf.order(ByteOrder.LITTLE_ENDIAN) ;
					float f = buf.getFloat(); 
					String min=String.valueOf(f);
					System.out.println(min);					
					ExampleCS.StructShowRangeMin[2]=min;
					ExampleCS.StructShowMidShow[2]="X" ;				
					ExampleCS.tb_DecimalsDigit[2]=Integer.valueOf(aws_Str.substring(420, 422),16).toString();
					ExampleCS.StructShowMin[2]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));
					ExampleCS.StructShowMinShow[2]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));					
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(380, 388));
					ByteBuffer  buf1   =   ByteBuffer.wrap(buf_highT);
					buf1.order(ByteOrder.LITTLE_ENDIAN) ;
					float f1 = buf1.getFloat(); 
					String max=String.valueOf(f1);
					
					ExampleCS.StructShowRangeMax[2]=max;
					ExampleCS.StructShowMax[2]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					ExampleCS.StructShowMaxShow[2]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					
					ExampleCS.StructTxian[2]=Integer.valueOf(aws_Str.substring(423,424),16).toString();
					ExampleCS.StructQxian[2]=Integer.valueOf(aws_Str.substring(430,431),16).toString();
					ExampleCS.cm_TC[2]=Integer.valueOf(aws_Str.substring(429,430),16).toString();						
					
					System.out.println(aws_Str.substring(425,426));
					ExampleCS.li_One[Integer.valueOf(aws_Str.substring(425,426),16)] = 0;  
							
					System.out.println(ExampleCS.StructTxian[2]+"--"+ExampleCS.StructQxian[2]+"--"+ExampleCS.cm_TC[2]);
					
					if(ExampleCS.li_ShowCount<=3){
						ClearData();
						WriteMode=810;
						CommActivity.WriteSpeed(WriteMode);	
					}else {
						ClearData();
						WriteMode=807;
						CommActivity.WriteSpeed(WriteMode);						
					}
				}
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");							
			}	
			return;	
		case 807:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					
					ExampleCS.StructShowProName[3]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.ArrayMultiProName[3][3]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.tb_Unit[3]=CS.GB2312ToString(aws_Str.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0]+"---"+ExampleCS.tb_Unit[0]);
					
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(340, 348));
					ByteBuffer  buf   =   ByteBuffer.wrap(buf_highT);
					buf.order(ByteOrder.LITTLE_ENDIAN) ;
					float f = buf.getFloat(); 
					String min=String.valueOf(f);
					System.out.println(min);					
					ExampleCS.StructShowRangeMin[3]=min;
					ExampleCS.StructShowMidShow[3]="X" ;				
					ExampleCS.tb_DecimalsDigit[3]=Integer.valueOf(aws_Str.substring(420, 422),16).toString();
					ExampleCS.StructShowMin[3]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));
					ExampleCS.StructShowMinShow[3]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));					
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(380, 388));
					ByteBuffer  buf1   =   ByteBuffer.wrap(buf_highT);
					buf1.order(ByteOrder.LITTLE_ENDIAN) ;
					float f1 = buf1.getFloat(); 
					String max=String.valueOf(f1);
					
					ExampleCS.StructShowRangeMax[3]=max;
					ExampleCS.StructShowMax[3]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					ExampleCS.StructShowMaxShow[3]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					
					ExampleCS.StructTxian[3]=Integer.valueOf(aws_Str.substring(423,424),16).toString();
					ExampleCS.StructQxian[3]=Integer.valueOf(aws_Str.substring(430,431),16).toString();
					ExampleCS.cm_TC[3]=Integer.valueOf(aws_Str.substring(429,430),16).toString();	
			
					System.out.println(aws_Str.substring(425,426));
					ExampleCS.li_One[Integer.valueOf(aws_Str.substring(425,426),16)] = 0;  				
					
					System.out.println(ExampleCS.StructTxian[3]+"--"+ExampleCS.StructQxian[3]+"--"+ExampleCS.cm_TC[3]);
					
					if(ExampleCS.li_ShowCount<=4){
						ClearData();
						WriteMode=810;
						CommActivity.WriteSpeed(WriteMode);	
					}else {
						ClearData();
						WriteMode=808;
						CommActivity.WriteSpeed(WriteMode);						
					}
				}
			} catch (Exception e2) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");					
			}	
			return;			
		case 808:
			try {
				if (aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) {
					ExampleCS.StructShowProName[4]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.ArrayMultiProName[4][4]=CS.GB2312ToString(aws_Str.substring(20, 52));
					ExampleCS.tb_Unit[4]=CS.GB2312ToString(aws_Str.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0]+"---"+ExampleCS.tb_Unit[0]);
					
					byte[] buf_highT = this.HexString2Bytes(aws_Str.substring(340, 348));
					ByteBuffer  buf   =   ByteBuffer.wrap(buf_highT);
					buf.order(ByteOrder.LITTLE_ENDIAN) ;
					float f = buf.getFloat(); 
					String min=String.valueOf(f);
					System.out.println(min);					
					ExampleCS.StructShowRangeMin[4]=min;
					ExampleCS.StructShowMidShow[4]="X" ;				
					ExampleCS.tb_DecimalsDigit[4]=Integer.valueOf(aws_Str.substring(420, 422),16).toString();
					ExampleCS.StructShowMin[4]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));
					ExampleCS.StructShowMinShow[4]="<"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(min));					
					
					buf_highT = this.HexString2Bytes(aws_Str.substring(380, 388));
					ByteBuffer  buf1   =   ByteBuffer.wrap(buf_highT);
					buf1.order(ByteOrder.LITTLE_ENDIAN) ;
					float f1 = buf1.getFloat(); 
					String max=String.valueOf(f1);
					
					ExampleCS.StructShowRangeMax[4]=max;
					ExampleCS.StructShowMax[4]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					ExampleCS.StructShowMaxShow[4]=">"+ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(max));
					
					ExampleCS.StructTxian[4]=Integer.valueOf(aws_Str.substring(423,424),16).toString();
					ExampleCS.StructQxian[4]=Integer.valueOf(aws_Str.substring(430,431),16).toString();
					ExampleCS.cm_TC[4]=Integer.valueOf(aws_Str.substring(429,430),16).toString();	
			
					System.out.println(aws_Str.substring(425,426));
					ExampleCS.li_One[Integer.valueOf(aws_Str.substring(425,426),16)] = 0;  				
					
					System.out.println(ExampleCS.StructTxian[4]+"--"+ExampleCS.StructQxian[4]+"--"+ExampleCS.cm_TC[4]);
					ExampleCS.fenNo=Integer.valueOf(aws_Str.substring(20, 22), 16);		
					ClearData();
					WriteMode=810;
					CommActivity.WriteSpeed(WriteMode);																				
				}
			} catch (Exception e1) {
				ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");
			}	
			return;
			case 809:
				try{
					if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
						// Reads only the low nibble of the byte at 20..22, so the segment count is
						// limited to 0..15.
						ExampleCS.fenNo=Integer.valueOf(aws_Str.substring(21,22), 16);//分段数								
						System.out.println(ExampleCS.fenNo);								
						ExampleCS.li_ShowCount=Integer.valueOf(aws_Str.substring(22,24), 16);
						// The same byte sets both the display count and the curve count, so this
						// chain reads one curve per item.
						ExampleCS.qu_count=Integer.valueOf(aws_Str.substring(22,24), 16);
						System.out.println(ExampleCS.qu_count);
						byte[] buf_ywd = this.HexString2Bytes(aws_Str.substring(40, 44));
						int temp_ywd = buf_ywd[0] & 0xff| (buf_ywd[1] & 0xff) << 8 ;
						// The start time is built as "<16-bit LE value>-<byte>-1". For example,
						// bytes "E507" and "0C" give "2021-12-1".
						ExampleCS.qishiTime = temp_ywd+"-"+ Integer.valueOf(aws_Str.substring(44, 46),16)+"-"+ 1;
						ClearData();
						WriteMode=804;
						CommActivity.WriteSpeed(WriteMode);	
					}																	
				}catch(Exception v6){
					ShowResultMessage("读取ID芯片卡11："+CSLanguage.TestFail,"接收数据错误",1,"");					
				}
				return;
				
				case 810:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							// If the first data byte is not 0x01, the curve has a single segment.
							// If it is 0x01, the next byte gives the segment count.
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[0] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[0] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[0]);
							}			
							// Each segment is described by three bytes (six hex characters):
							// subsection, method and prerequisite, each stored as a decimal
							// string. jiegou holds only eight characters, so only the first
							// segment descriptor fits whole.
							if(ExampleCS.fenduanNo[0]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[0];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[0][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[0][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[0][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								// A single-segment curve gets subsection "0" and prerequisite "0".
								// Its method is the raw first byte.
								ExampleCS.StructSubsection[0][0] = "0";
								ExampleCS.StructMethod[0][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[0][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							// Curve 0 gets fresh 16-element arrays, so stale points from an
							// earlier card are zeroed. Curves 1..9 in states 811..819 reuse the
							// arrays that already exist.
							ExampleCS.ld_X[0]=new double[16] ;				
							ExampleCS.ld_Y[0]=new double[16] ;
							// Each frame carries 16 point pairs of 8 hex characters (4-byte
							// floats). X is taken from 28..156 and Y from 196 up to the checksum.
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								// Point 0 is always counted and stored, even when it is all zeros.
								// A later point is counted only if its X is non-zero. Zero points
								// leave their ld_X and ld_Y slots untouched, which is 0.0 after
								// the fresh arrays at 1885.
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[0][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[0][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[0][i]+"****"+ExampleCS.ld_Y[0][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[0][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[0][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[0][i]+"****"+ExampleCS.ld_Y[0][i]);
								}																			
							}
							// li_Count ends up as the number of stored points: point 0 plus every
							// non-zero X after it. With X = [a, 0, b, 0, ...] it becomes 2.
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 1) {
								ClearData();
								WriteMode = 811;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡38："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;	
				case 811:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[1] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[1] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[1]);
							}			
							if(ExampleCS.fenduanNo[1]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[1];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[1][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[1][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[1][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[1][0] = "0";
								ExampleCS.StructMethod[1][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[1][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[1][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[1][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[1][i]+"****"+ExampleCS.ld_Y[1][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[1][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[1][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[1][i]+"****"+ExampleCS.ld_Y[1][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 2) {
								ClearData();
								WriteMode = 812;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;
				case 812:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[2] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[2] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[2]);
							}			
							if(ExampleCS.fenduanNo[2]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[2];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[2][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[2][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[2][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[2][0] = "0";
								ExampleCS.StructMethod[2][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[2][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[2][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[2][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[2][i]+"****"+ExampleCS.ld_Y[2][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[2][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[2][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[2][i]+"****"+ExampleCS.ld_Y[2][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 3) {
								ClearData();
								WriteMode = 813;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;	
				case 813:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[3] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[3] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[3]);
							}			
							if(ExampleCS.fenduanNo[3]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[3];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[3][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[3][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[3][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[3][0] = "0";
								ExampleCS.StructMethod[3][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[3][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[3][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[3][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[3][i]+"****"+ExampleCS.ld_Y[3][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[3][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[3][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[3][i]+"****"+ExampleCS.ld_Y[3][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 4) {
								ClearData();
								WriteMode = 814;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;	
				case 814:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[4] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[4] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[4]);
							}			
							if(ExampleCS.fenduanNo[4]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[4];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[4][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[4][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[4][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[4][0] = "0";
								ExampleCS.StructMethod[4][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[4][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[4][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[4][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[4][i]+"****"+ExampleCS.ld_Y[4][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[4][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[4][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[4][i]+"****"+ExampleCS.ld_Y[4][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 5) {
								ClearData();
								WriteMode = 815;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;		
				case 815:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[5] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[5] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[5]);
							}			
							if(ExampleCS.fenduanNo[5]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[5];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[5][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[5][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[5][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[5][0] = "0";
								ExampleCS.StructMethod[5][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[5][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[5][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[5][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[5][i]+"****"+ExampleCS.ld_Y[5][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[5][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[5][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[5][i]+"****"+ExampleCS.ld_Y[5][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 6) {
								ClearData();
								WriteMode = 816;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;
				case 816:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[6] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[6] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[6]);
							}			
							if(ExampleCS.fenduanNo[6]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[6];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[6][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[6][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[6][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[6][0] = "0";
								ExampleCS.StructMethod[6][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[6][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[6][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[6][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[6][i]+"****"+ExampleCS.ld_Y[6][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[6][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[6][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[6][i]+"****"+ExampleCS.ld_Y[6][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 7) {
								ClearData();
								WriteMode = 817;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;		
				case 817:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[7] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[7] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[7]);
							}			
							if(ExampleCS.fenduanNo[7]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[7];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[7][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[7][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[7][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[7][0] = "0";
								ExampleCS.StructMethod[7][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[7][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[7][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[7][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[7][i]+"****"+ExampleCS.ld_Y[7][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[7][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[7][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[7][i]+"****"+ExampleCS.ld_Y[7][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;		
							if (ExampleCS.qu_count > 8) {
								ClearData();
								WriteMode = 818;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;
				case 818:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[8] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[8] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[8]);
							}			
							if(ExampleCS.fenduanNo[8]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[8];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[8][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[8][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[8][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[8][0] = "0";
								ExampleCS.StructMethod[8][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[8][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[8][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[8][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[8][i]+"****"+ExampleCS.ld_Y[8][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[8][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[8][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[8][i]+"****"+ExampleCS.ld_Y[8][i]);
								}																			
							}
							// Unlike the states around it, 818 does not update li_Count. The value
							// from the previous curve stays.
							if (ExampleCS.qu_count > 9) {
								ClearData();
								WriteMode = 819;
								CommActivity.WriteSpeed(WriteMode);	
							} else {
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);	
							}																			
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;		
				case 819:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							if(Integer.valueOf(aws_Str.substring(20, 22), 16) != 0x01){						
								ExampleCS.fenduanNo[9] = 1;//分段数						
							}else {
								ExampleCS.fenduanNo[9] = Integer.valueOf(aws_Str.substring(22, 24), 16);//分段数								
								System.out.println(ExampleCS.fenduanNo[9]);
							}			
							if(ExampleCS.fenduanNo[9]!=1){//多分段		
								String jiegou=aws_Str.substring(20, 28);											
								for(int i=0;i< ExampleCS.fenduanNo[9];i++){
									String shuj=jiegou.substring(i*6, i*6+6);
									ExampleCS.StructSubsection[9][i]=Integer.valueOf(shuj.substring(0,2),16).toString();
									ExampleCS.StructMethod[9][i]=Integer.valueOf(shuj.substring(2,4),16).toString();
									ExampleCS.StructPrerequisite[9][i]=Integer.valueOf(shuj.substring(4,6),16).toString();
								}									
							}else {
								ExampleCS.StructSubsection[9][0] = "0";
								ExampleCS.StructMethod[9][0] = Integer.valueOf(aws_Str.substring(20, 22), 16).toString();
								ExampleCS.StructPrerequisite[9][0] = "0";
							}																
							String Str1= aws_Str.substring(196,  aws_Str.length()-6);
							aws_Str = aws_Str.substring(28, 156);
							System.out.println(ExampleCS.li_Count);
							int li_index=0;//统计数目
							for (int i = 0; i < 16; i++) {
								String Str = aws_Str.substring(8 * i, 8 * i + 8);
								String Str2 = Str1.substring(8 * i, 8 * i + 8);
								if(i!=0){
									if (!Str.equals("00000000")&&i>0) {
										li_index++;	
										byte[] buf = this.HexString2Bytes(Str);
										ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
										buf1.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_X[9][i]= buf1.getFloat(); 	
										
										byte[] buf2 = this.HexString2Bytes(Str2);
										ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
										buf3.order(ByteOrder.LITTLE_ENDIAN) ;
										ExampleCS.ld_Y[9][i]= buf3.getFloat();
										System.out.println(ExampleCS.ld_X[9][i]+"****"+ExampleCS.ld_Y[9][i]);
									}		
								}else{
									li_index++;		
									byte[] buf = this.HexString2Bytes(Str);
									ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
									buf1.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_X[9][i]= buf1.getFloat(); 	
									
									byte[] buf2 = this.HexString2Bytes(Str2);
									ByteBuffer  buf3   =   ByteBuffer.wrap(buf2);
									buf3.order(ByteOrder.LITTLE_ENDIAN) ;
									ExampleCS.ld_Y[9][i]= buf3.getFloat();
									System.out.println(ExampleCS.ld_X[9][i]+"****"+ExampleCS.ld_Y[9][i]);
								}																			
							}
							ExampleCS.li_Count = li_index;
								ClearData();
								WriteMode = 820;
								CommActivity.WriteSpeed(WriteMode);												
						}	
					}catch (Exception e49) {
						ShowResultMessage("读取ID芯片卡811："+CSLanguage.TestFail,
								"please retest(4)", 1,CSLanguage.IDfail);
						FaultRizhi.string2File("读取ID芯片卡38："+e49.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
					}							
					return;	
				case 820:
					try{
						if(aws_Str.substring(0, 2).equals("55") && aws_Str.substring(aws_Str.length()-2, aws_Str.length()).equals("AA")){
							int i=0;String Str;
							// Seven little-endian floats of eight hex characters each, in a fixed
							// order: serum, whole blood, urine, excrement, quality, others,
							// fenmiw. This order differs from the double layout used in state 41.
							aws_Str=aws_Str.substring(20, aws_Str.length()-6);
							Str = aws_Str.substring(0+8*i, 8+8*i);
							byte[] buf = this.HexString2Bytes(Str);
							ByteBuffer  buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.ld_Serum= buf1.getFloat(); 	
							System.out.println(ExampleCS.ld_Serum);
							i++;
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.ld_WholeBlood= buf1.getFloat(); 
							System.out.println(ExampleCS.ld_WholeBlood);
							i++;
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.ld_UrineValue= buf1.getFloat(); 
							System.out.println(ExampleCS.ld_UrineValue);
							i++;
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.ld_Excrement= buf1.getFloat(); 
							System.out.println(ExampleCS.ld_Excrement);
							i++;
							
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.ld_Quality= buf1.getFloat(); 
							System.out.println(ExampleCS.ld_Quality);
							i++;
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.others= buf1.getFloat(); 
							System.out.println(ExampleCS.others);
							i++;
							Str = aws_Str.substring(0+8*i, 8+8*i);
							buf = this.HexString2Bytes(Str);
							buf1   =   ByteBuffer.wrap(buf);
							buf1.order(ByteOrder.LITTLE_ENDIAN) ;
							ExampleCS.fenmiw= buf1.getFloat(); 
							System.out.println(ExampleCS.fenmiw);
							i++;	

							ClearData();
							// Printing comes last in the LABSIMID chain, after every curve and the
							// sample factors have been read.
							GetIDPrint(2);	
						}					
					}catch(Exception v21){
						v21.printStackTrace();
					}			
					return;	
				default:
					return;	
					
				}
		try {
			// Reached only for WriteMode 1, 10, or a value that is not handled above. Frames
			// without the 55...AA markers go to GetTCFormAVR.
			if ((aws_Str.substring(0, 2).equals("55")&& aws_Str.substring(aws_Str.length() - 2,aws_Str.length()).equals("AA")) == false) {
				// A frame with a 10-byte "55…AA" prefix and a zero nibble at 13 has that prefix
				// removed before it is passed on.
				if (Integer.valueOf(aws_Str.substring(13, 14),16) == 0
						&& aws_Str.substring(0, 2).equals("55")
						&& aws_Str.substring(18, 20).equals("AA")) {
					StringBuffer buff = new StringBuffer(aws_Str);
					buff.replace(0, 20, "");
					aws_Str = buff.toString();
				}
				GetTCFormAVR(aws_Str);
			} else {
				// Command 06 carries a four-byte barcode. The 14-character header and the barcode
				// (28 characters in all) are removed, and whatever framed data follows is passed
				// on only if it is longer than 28 characters.
				if (aws_Str.substring(6,8).equals("06")) {
					Log.v("Multichannel","13 测试命令 :  "+aws_Str);
					switch (Integer.valueOf(aws_Str.substring(12, 14),16)) {
					case 1:
						String arg0 = aws_Str.substring(14, 22).replaceAll("(.{2})", "$1 ");
						String[] sourceStrArray =arg0 .split(" ");
						ExampleCS.ls_BarcodeNumber ="";
						for (int i = 0;i < sourceStrArray.length; i++) {
							ExampleCS.ls_BarcodeNumber =ExampleCS.ls_BarcodeNumber+ (char) Integer.parseInt(sourceStrArray[i], 16);
							
						}
						StringBuffer buff = new StringBuffer(aws_Str);
						buff.replace(0, 28, "");
						aws_Str = buff.toString();
						
						if(aws_Str.equals("")==false){
							if (aws_Str.substring(0, 2).equals("55")
									&& aws_Str.substring(aws_Str.length() - 2,
											aws_Str.length()).equals("AA")) {
								if(aws_Str.length() > 28){
									GetTCFormAVR(aws_Str);
								}
								
							}
						}
						break;
					// Status 0 only clears the receive buffer.
					case 0:
						ClearData();
						break;
					}
				} else {
					GetTCFormAVR(aws_Str);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();	

		}
	}

}
