package com.IxvoRa;

import DateBase.LiteDatabase;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class frmHl71 extends BaseAct {
	private byte[] ByContent;
	private String ls_StrRevc = "";//保存串口的信息
	private Button btnReadId,btnTest, btnPrint1,btn_que;//定义按钮变量
	private String ls_InputLot = "";
	private String ls_PrintResult = "";
	private String nnn="";
	private int WriteMode = 0;
	private int li_SendRepeat=0;
	private boolean ls_test=false;
	private String[] num=new String[1];
	private boolean is_ReadID=false;
	private static TextView textDateTime;//测试时间
	private EditText edtSwatch;
	private boolean lb_ReadID;
	private boolean lb_IntPutLot=false;
    private TextView menu;
	private String[] sArray;//处理后的十六进制字符串数组
	private String[] sArray3;//保存的十六进制转换成十进制的字符串数组
	private boolean is_null=false;
	private boolean lb_IDisExist=false;//读条码卡时扫描结果
	private boolean ls_select=false;//手选
	private boolean lb_BarError=false;
	private boolean isRecevive=false;
	private FluorescenceCSextend ExampleCS = null;
	private LiteDatabase db;
	private SQLiteDatabase mDb=null;
	private AlertDialog dialog3;
	private Cursor cursor=null;
	private TextView tiaoma;//用于显示保存的条码	
	private TextView proName;//用于显示保存的项目名
	private List<Map<String, String>> data;
	private View view1;
	
	String Type="";

	//截取返回的荧光值数据，逐个转换后发送到串口
	public void GetTCFormAVR() {
		try {
	    // A frame is handled only when it starts with "55" and ends with "AA"; any other text in
	    // ls_StrRevc skips all sending and result handling.
	    if(ls_StrRevc.substring(0,2).equals("55")&&ls_StrRevc.substring(ls_StrRevc.length()-2,ls_StrRevc.length()).equals("AA")){
			//将编码前后的部分去除，只保留需要的部分，每8位一组
			String b=ls_StrRevc.substring(14,ls_StrRevc.length()-6).replaceAll("(.{8})", "$1 ");
			sArray=b.split(" ");
			//先转换十六进制，再转换十进制
			sArray3=new String[sArray.length];
			for (int i = 0; i < sArray.length; i++) {
				// Each group is read as base-16, with any leading 0x stripped. A group above
				// 7FFFFFFF or with non-hex characters throws, and the outer catch ends the whole
				// frame.
				int number = Integer.parseInt(sArray[i].replaceAll("^0[x|X]", ""), 16);//配合转回来
				System.out.println(i);
				sArray3[i]=String.valueOf(number);//存放起来
				// The decimal text of the value is what gets packed into bytes. For example, 500
				// gives "500", which is padded to "0500" below and sent as bytes 05 00.
				String hexFF=String.valueOf(number);
				// Every value goes out as a 6-byte frame: FF, 1A, then the packed bytes
				// right-aligned in positions 2..5, with leading positions zero.
				byte [] sendData1 =new byte[6];//先设定6个数据
				if(hexFF.length()%2==0){
					byte [] dfs= HexString2Bytes(hexFF);
					if(dfs.length>1){
						String[]num=Bytes2HexString(dfs).trim().split(" ");
						int[] num1=new int[num.length];
						sendData1[0] = -1;
						sendData1[1]= (byte) 0X1A;
						for(int j=0;j<num.length;j++){
							num1[j]=Integer.parseInt(num[j].substring(2,4),16);
							// With two packed bytes, positions 2 and 3 are zeroed and positions 4
							// and 5 hold the bytes. Decimal text longer than 8 digits would give
							// more than four bytes and overrun the array.
							sendData1[num.length+j]=0;
							sendData1[sendData1.length-(num.length)+j]=(byte) num1[j];
						}
					}else{
						String[]num=Bytes2HexString(dfs).trim().split(" ");
						int[] num1=new int[num.length];
						sendData1[0] = -1;
						sendData1[1]= (byte) 0X1A;
						sendData1[2]=0;
						sendData1[3]=0;
						sendData1[4]=0;
						num1[0]=Integer.parseInt(num[0].substring(2,4),16);
						sendData1[sendData1.length-(num.length)+0]=(byte) num1[0];       
					}
				}else{
					// HexString2Bytes needs an even number of characters, so odd-length decimal
					// text gets a leading "0".
					StringBuffer sb = new StringBuffer();
					sb.append(0).append(hexFF);
					byte [] dfs= HexString2Bytes(sb.toString());
					if(dfs.length>1){
						String[]num=Bytes2HexString(dfs).trim().split(" ");
						int[] num1=new int[num.length];
						sendData1[0] = -1;
						sendData1[1]= (byte) 0X1A;
						for(int j=0;j<num.length;j++){
							num1[j]=Integer.parseInt(num[j].substring(2,4),16);
							sendData1[num.length+j]=0;
							sendData1[sendData1.length-(num.length)+j]=(byte) num1[j];
						}

					}else{
						String[]num=Bytes2HexString(dfs).trim().split(" ");
						int[] num1=new int[num.length];
						sendData1[0] = -1;
						sendData1[1]= (byte) 0X1A;
						sendData1[2]=0;
						sendData1[3]=0;
						sendData1[4]=0;	
						num1[0]=Integer.parseInt(num[0].substring(2,4),16);
						sendData1[sendData1.length-(num.length)+0]=(byte) num1[0];

					}
				}
				try {
					// There is a 10 ms pause before each frame is written. If the port is null,
					// the frame is silently skipped.
					Thread.sleep(10);
					if(CommActivity.TwoCodeComm!=null)
						CommActivity.TwoCodeComm.sendSerialPort(sendData1);
				} catch (InterruptedException e) {
					e.printStackTrace();				
					ShowResultMessage("获取荧光值数据：" + CSLanguage.TestFail,"please retest(3)", 1, e.getMessage());
					FaultRizhi.string2File("获取荧光值数据："+e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt"); 
				}

			}
			// This terminator frame of four FF bytes is sent after all value frames.
			byte [] sendData =new byte[4];//结束标志，4个0xFF
			for(int h=0;h<sendData.length;h++){
				sendData[h] =-1;
			}


			try {
				Thread.sleep(10);
				if(CommActivity.TwoCodeComm!=null){
					CommActivity.TwoCodeComm.sendSerialPort(sendData);
					ClearData();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();	
				ShowResultMessage("获取荧光值数据：" + CSLanguage.TestFail,"please retest(3)", 1, e.getMessage());
				FaultRizhi.string2File("获取荧光值数据："+e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt"); 
			}
			ClearData();
			ExampleCS.TestDateTime = CS.GetDateTime(3);
			// Splitting the time string assumes the date is at characters 0..9 and the time at
			// 11..18. Any other length leaves both fields empty.
			if (ExampleCS.TestDateTime.length() == 19) {
				ExampleCS.TestTime = ExampleCS.TestDateTime.substring(11, 19);
				ExampleCS.TestDate = ExampleCS.TestDateTime.substring(0, 10);
			} else {
				ExampleCS.TestTime = "";
				ExampleCS.TestDate = "";
			}
			// lb_BarError is set by AnalyseBarCode when the barcode is "00000". The flag is
			// cleared here so the next frame is checked afresh.
			if (lb_BarError) {
				ShowDefalt(CSLanguage.BarCodeMessage);
				ClearData();
				lb_BarError = false;
				return;
			}
			System.out.println(ExampleCS.ls_BarcodeNumber);

			String rl = ExampleCS.isExistBarcodeMulti();
			// "0" means the reagent item is not registered. The state is reset and write mode 9 is
			// requested instead of computing a result.
			if (rl.equals("0")) {
				// 试剂项目未注册
				ExampleCS.init();
				ExampleCS.ld_IDExist = false;
				ClearData();
				lb_ReadID = true;
				ClearByContent();
				WriteMode = 9;
				CommActivity.WriteSpeed(WriteMode);
				return;
			}
			/**
			 * 试剂注册时*
			 */
			if (!rl.equals("0")) {
			if (rl.equals("1")) {			
			// 检测试剂项目已注册
				if (CSLanguage.gi_SYStemLanguage == 2) {// 大陆使用(状态判断)
					// 取得试剂使用区域
					if (ExampleCS.cm_AreaUse) {
						String AreaUseName = ExampleCS.tb_Area;
						if (!AreaUseName.trim().equals(Busiclass.AreaName.trim())) {
							String ls_Str = "系统注册区域:%s ;\n试剂注册区域:%s ;\n使用区域不匹配,请重新注册后再使用!";
							ls_Str = String.format(ls_Str, Busiclass.AreaName,
									ExampleCS.tb_Area);
							// On an area mismatch this returns before ld_IDExist is set, so no
							// calibration or result is produced.
							ShowResultMessage("[10]", "", 1, "系统与试剂使用区域不匹配!");

							return;
						}
					}
				}
				ExampleCS.ld_IDExist = true;
				// 取得校准数据
				if (GetTC(sArray3, false, false)) {
				// 显示荧光值
				Calculate(1);
				ClearData();
			}
			return;
			}
		}

	    }
	    }
		catch(Exception e) {	
		    // Any failure while parsing or sending re-enables the buttons and the input box, so
		    // the screen is usable for a retest.
		    ls_StrRevc = "";
			btnTest.setTextColor(android.graphics.Color.BLACK);
			btnTest.setEnabled(true);
			menu.setEnabled(true);
			btnReadId.setEnabled(true);
			btnPrint1.setEnabled(true);
			edtSwatch.setEnabled(true);
			FaultRizhi.string2File("获取荧光值数据："+e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt"); 
			ShowResultMessage("获取荧光值数据：" + CSLanguage.TestFail,"please retest(9)", 1, CSLanguage.TestFail);
		}
	}
	
	//判断是否读条码卡
	public void ReadId(){
		try {
             mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			} 
			if (!lb_IDisExist) {
				ShowResultMessage(CSLanguage.NoInsert,"Test device not insert to correct position", 1, CSLanguage.wuxiangm);
			} else if (lb_IDisExist) {
			  String sql = "select tb_ResultName1,cm_ProduceID,tb_TitleName from ID_Record where cm_ProduceID=?";
			  // The product ID is passed as a bound argument, not spliced into the SQL.
			  cursor = mDb.rawQuery(sql, new String[] { String.valueOf(FluorescenceCSextend.ls_IDNumber) });	
			  view1= LayoutInflater.from(frmHl71.this).inflate(R.layout.alert_read, null); 
			  tiaoma = (TextView)view1.findViewById(R.id.tiaoma);
			  proName = (TextView)view1.findViewById(R.id.proName);
			  btn_que = (Button)view1.findViewById(R.id.btn_que);
			  data = new ArrayList<Map<String, String>>(); 
			  while(cursor.moveToNext()){
						  Map<String, String> item = new HashMap<String, String>();  
						  item.put("item1", cursor.getString(1));  
						  item.put("item2", cursor.getString(0));
						  item.put("item3", cursor.getString(2));
						  data.add(item);
					  } 
			  if(data.size()>0){
				  dialog3.dismiss();
				  // When several rows match, each one overwrites the labels, so the dialog shows
				  // the last row.
				  for(int i=0;i<data.size();i++){
					  tiaoma.setText("条形码："+data.get(i).get("item1"));
					  proName.setText("项目名称："+data.get(i).get("item3"));
					  nnn=data.get(i).get("item3");
				  }
				  AlertDialog.Builder builder=new AlertDialog.Builder(frmHl71.this); 
				  builder.setView(view1);
				  builder.setCancelable(false);
				  final AlertDialog dialog = builder.create();
				  dialog.setView(view1, 0, 0, 0, 0);
				  dialog.show();
				  btn_que.setOnClickListener(new View.OnClickListener() {
					  @Override
					public void onClick(View v) {
						    frmHl71.this.is_ReadID=false;
							ls_test=true;
							 if(CS.isSwitch5Check){
								 CommActivity.WriteSpeed(7);
							 }
							  // substring(4) drops the 4-character "条形码：" prefix set above,
							  // leaving only the barcode.
							  String name="("+tiaoma.getText().toString().substring(4,  tiaoma.getText().toString().length())+")"+nnn+"当前项目";
								CS.shedanq=name;
							    CSXmlClass xmlclass = new CSXmlClass(frmHl71.this,"config");
							  if(CS.Getxml(frmHl71.this,xmlclass, CS.gs_PathName, true)!=2){
								  Log.i("frmHl71", "文件写入失败！");
							  }
								  ClearData();
									btnReadId.setTextColor(CS.Cwhilte);
									is_null=false;
									enable(1);										
									dialog.dismiss();
							 	
						}
				  });
			  }
	
			}
			// The database and cursor are closed on the normal path only. An exception skips this
			// cleanup.
			db.CloseDB(mDb);
			 if (cursor != null) {
				  if (!cursor.isClosed()) {
					   cursor.close(); //释放 Cursor 所占用的资源
					  }
					  cursor = null;
					 }
					
		} catch (Exception e) {
			ShowResultMessage("ReadId："+ String.valueOf(ExampleCS.li_MultiNo) +":"+e.getMessage(), "", 1, e.getMessage());
			FaultRizhi.string2File("ReadId："+e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt"); 
		} 
	}  
	
	//读取条码号和批号
	public void is_null(){
	       try {
               // The barcode is at hex characters 22..29 and the batch ID at 30..51. A shorter
               // frame throws, and the catch reports it.
               ExampleCS.ls_BarcodeNumber=CS.GB2312ToString(ls_StrRevc.substring(22, 30));
		       ExampleCS.isExistBarcodeMulti();
		       ExampleCS.ls_BatchID=CS.GB2312ToString(ls_StrRevc.substring(30,52));
		       ClearData();
				WriteMode = 37;
				CommActivity.WriteSpeed(WriteMode);	      
			} catch (Exception e) {
				ShowResultMessage("is_null："+ String.valueOf(ExampleCS.li_MultiNo) +":"+e.getMessage(), "", 1, e.getMessage());				
				FaultRizhi.string2File("is_null："+e.getMessage() + "    "+textDateTime.getText().toString() , Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt"); 
				 
			}
      
	}
	
	private void StartTest() {
		CS.IsTesting = true;// 暂停读条码卡
		ShowResultMessage(CSLanguage.Testing,"Calculating, please wait..", 0, "");
		ClearData();
		WriteMode = 1;
		CommActivity.WriteSpeed(WriteMode);
		// Both full-width and ASCII "#" and "&" are removed from the swatch number. An empty
		// result switches to automatic swatch lookup.
		String str = edtSwatch.getText().toString().trim()
				.replace("＃", "").replace("＆", "").replace("#", "")
				.replace("&", "");
		edtSwatch.setText(str);
		if (!CS.isEmpty(str)) {
			// 手输试纸编号
			ExampleCS.Swatch = str;
			ExampleCS.li_GetSwatchMode = 0;//接收短串
		} else {
			// 自动获取试纸编号
			ExampleCS.li_GetSwatchMode = 1;//发送查询指令
			ExampleCS.GetSwatch();
		}
		
	}
	
	public void ShowDefalt(String tishiname){
	    final AlertDialog AlertDialog1;
	    final View view =  LayoutInflater.from(this).inflate(R.layout.alert_tishi, null); 
	    final TextView tishi =  (TextView)view.findViewById(R.id.tishi); 
	    final Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);
	    tishi.setText(tishiname);
	    AlertDialog.Builder builder=new AlertDialog.Builder(this);  
	    builder.setView(view);
	    builder.setCancelable(false);
	    AlertDialog dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		AlertDialog1 = dialog;
		btn_save_pop.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				enable(1);
				ExampleCS.ls_BarcodeNumber = "0";
				AlertDialog1.dismiss();
				
			}
		});
   
	}
	
    /**
     * Each char is turned into hex without zero padding, so chars below 0x10 give one digit and
     * the output cannot be split back reliably.
     */
    public static String strTo16(String s) {  
        String str = "";  
        for (int i = 0; i < s.length(); i++) {  
            int ch = (int) s.charAt(i);    
            String s4 = Integer.toHexString(ch);  
            str = str + s4;  
        }  
        return str;  
    } 
    
	//清除缓存
	public void ClearByContent() {
		// ByContent must already be allocated, or this throws.
		for (int i = 0; i < ByContent.length; i++) {
			ByContent[i] = 0;
		}
	}	
	private void ClearData() {
		ls_StrRevc = "";
		ls_PrintResult = "";
	}
	// way 0: 禁用按钮和输入框; way 1: 启用
	public void enable(int way){
		switch (way) {
		case 0:
			btnTest.setTextColor(android.graphics.Color.WHITE);
			btnTest.setEnabled(false);
			menu.setEnabled(false);
			btnReadId.setEnabled(false);
			btnPrint1.setEnabled(false);
			edtSwatch.setEnabled(false);
			break;
		case 1:
			btnTest.setTextColor(android.graphics.Color.BLACK);
			btnTest.setEnabled(true);
			menu.setEnabled(true);
			btnReadId.setTextColor(android.graphics.Color.WHITE);
 			btnReadId.setEnabled(true);
			btnPrint1.setEnabled(true);
			edtSwatch.setEnabled(true);
			break;
		default:
			break;
		}	
	}

	private void ShowErrorDetail(int error) {
		ClearData();
		// Successive calls alternate li_SendRepeat between 0 and 1. The error code argument is not
		// used.
		if (li_SendRepeat == 0) {
		
				li_SendRepeat++;			
		} else {
				li_SendRepeat = 0;
		}
	}

	// 接收条码号,并处理
	private void AnalyseBarCode() {
		// 判断条码卡是否存在
		ExampleCS.ls_BarcodeNumber = ExampleCS.ls_BarcodeNumber;
		Log.i("frmHl71", ExampleCS.ls_BarcodeNumber);
		if (ExampleCS.ls_BarcodeNumber.equals("00000")) {
			ShowResultMessage(CSLanguage.NoInsert,"Reagent card is not inserted to the correct position", 1, ls_StrRevc);
			lb_BarError = true;
		} else {
			// 判断客户输入主机批号
			if (lb_IntPutLot) {
				ExampleCS.ls_BarcodeNumberOld = "0";
				// The 5 characters at positions 18..22 are replaced by the typed lot, so the typed
				// lot is expected to be 5 characters long.
				String bar1 = ls_StrRevc.substring(0, 18);
				String bar3 = ls_StrRevc.substring(23, ls_StrRevc.length());
				ls_StrRevc = bar1 + ls_InputLot + bar3;
				lb_IntPutLot = false;
				ExampleCS.ls_BarcodeNumber = ls_InputLot;
			}

		}
	}
	
	 /**
	  * s is treated as a regular expression. If it matches fewer than i times, start() throws
	  * IllegalStateException.
	  */
	 public static int getCharacterPosition(String url, String s, int i) {
         Pattern slashPattern = Pattern.compile(s);
         Matcher slashMatcher = slashPattern.matcher(url);
         int mIdx = 0;
         while (slashMatcher.find()) {
             mIdx++;
             //当end出现的次数为i时,就是第i次出现的位置.
             if (mIdx == i) {
                 break;
             }
         }
         return slashMatcher.start();
     }
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	     // The listed keys, including Back and Home, are consumed by returning true, so the screen
	     // cannot be left with them.
	     boolean flag=true;  
	     switch(keyCode){
	     case KeyEvent.KEYCODE_HOME:  
	       break;
	     case KeyEvent.KEYCODE_VOLUME_UP:
	       break;
	     case KeyEvent.KEYCODE_VOLUME_DOWN:
	       break;  
	     case KeyEvent.KEYCODE_STAR:
	       break;  
	     case KeyEvent.KEYCODE_SYM:
	       break;  
	     case KeyEvent.KEYCODE_BACK: 
	    	
	       break;  
	     case KeyEvent.KEYCODE_CALL:
	       break;  
	     case KeyEvent.KEYCODE_ENDCALL :
	        break;  
	     default:flag=super.onKeyDown(keyCode, event);  
	     }  
	     return flag;  
	}
 
	

private void anlalysHl7(String str, int num) {
	isRecevive=true;
	// This reads HL7-style fields split on "|". Field 4 holds barcode^title^item name^result,
	// field 5 the unit, field 8 the type and field 9 the serial number. Fewer fields throw
	// ArrayIndexOutOfBoundsException.
	String[] hl = str.split("\\|");
	String[] pronamexin=hl[4].split("\\^");
	ExampleCS.ls_BarcodeNumber=pronamexin[0];
	ExampleCS.tb_TitleName=pronamexin[1];
	ExampleCS.StructShowProName[num]=pronamexin[2];
	ExampleCS.ArrayResult[num]=pronamexin[3];
	ExampleCS.cm_liushui=hl[9];
	ExampleCS.tb_Unit[num]=hl[5];
	// li_ShowCount becomes num + 1, so results must arrive with num counting up from 0.
	ExampleCS.li_ShowCount=num+1;
	Type=hl[8];
}
// 消息显示
private void ShowResultMessage(String Str, String EnglishStr, int isError,
		String Data) {
	ClearData();// 清理变量
	// Only errors reset the barcode and delay-test state, log the message and show a blocking
	// dialog. Non-error calls just clear the buffers.
	if (isError != 0) {
		// 清空条码号
		ExampleCS.ls_BarcodeNumber = "0";
		// 清理延迟测试
		ExampleCS.li_DelayTestOrder = 0;
		ExampleCS.li_CountDownStatus = 0;
		String ls_Str = "Cotent: %s ;返回数据： %s";
		ls_Str = String.format(ls_Str, Str, ls_StrRevc);
		ReadWriteTXT.WriteTXT(this,ls_Str);
	    final View view =  LayoutInflater.from(this).inflate(R.layout.alert_tishi, null); 
	    final TextView tishi =  (TextView)view.findViewById(R.id.tishi); 
	    final Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);
	    tishi.setText(Data);
	    AlertDialog.Builder builder=new AlertDialog.Builder(this);  
	    builder.setView(view);
	    builder.setCancelable(false);
	    final AlertDialog dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		btn_save_pop.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				is_null=false;
				is_ReadID=false;
				ls_select=false;
				enable(1);
				dialog.dismiss();
				// Dismissing this dialog also dismisses dialog3, so dialog3 must exist before any
				// error is shown.
				dialog3.dismiss();				
			}
		});
		// Test mode is released here only for errors. On success it stays set until other code
		// clears it.
		CS.IsTesting = false;
	}
}

       
}
