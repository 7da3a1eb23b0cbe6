package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class frmTest extends BaseAct {

	

	private Button menu;
	
	private LiteDatabase db;// 数据库

//==========================================Layout 加载控件定义=============================================
	private static TextView textDateTime; // 显示DateTime
	private Button btnTest;// button 开始检测
	private Button btnReadId; // button 读卡
	private TextView TVResult1; // 测试结果
	private RoundProgressBar roundProgressBar; // 倒计时 	
	private RadioGroup RG2; 
	private LinearLayout pleaIns; // 前编辑框布局
	private LinearLayout quxiao; // 后编辑框布局
	private List<Map<String, String>> data; // 用于判断条码号是否存在ID卡
	private byte[] ByContent;

	private double ld_OriginalResult = 0; // 原始结果
	private int nx = 0;//分辨支线调用次数
	private RadioButton jishiButtonId; // 计时
	private RadioButton biaozhunButtonId; // 标准
	
	public EditText edtSwatch;
	
	private CountDownTimer countDownTimer1 = null; //倒计时专用对象

	private boolean lb_BarError = false;
	private boolean ls_select = false;
	private String ls_TVResult; // frmtest页面多行显示change
	
	private SQLiteDatabase mDb = null;
	private Cursor cursor = null; 
	private FluorescenceCSextend ExampleCS = null;
	private AlertDialog mAlertDialog;
	private AlertDialog dialog3;
	private boolean lb_ReadID;
	private boolean lb_IntPutLot = false;
	private boolean is_null = false;
	private int WriteMode = 0;
	private int li_ModeTempButton = 0;
	private int li_InputLot = 0; // =1 从ID确认对话框录入
	// =2 从条码确认对话框录入
	private String ls_StrRevc = "";
	private String ls_StrRevcTemp = "";
	
	public EditText etPass;
	private String ls_InputLot = "";
	

    public void ShowDialogLot() {
        LayoutInflater factory = LayoutInflater.from(frmTest.this);
        final View view = factory.inflate(R.layout.frminputlot, null);
        etPass = (EditText) view.findViewById(R.id.etName);
        etPass.setSelection(etPass.getText().length());//光标回落
        String str="";
        if(CSLanguage.gi_SYStemLanguage==1){
        	str=String.format("Please input bar code number ");
        }else{
            str=String.format("请输入条码号");
        }
        TextView TVName = (TextView) view.findViewById(R.id.TextView2);
        TVName.setText(str);  
        mAlertDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(CS.gs_TitleName)
                .setView(view)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent event) {
						// Key codes 84 (search) and 4 (back) are swallowed so the dialog cannot be
						// closed before the user chooses a button.
						if (keyCode == 84 || keyCode == 4){
							return true; // DO NOT DISMISS ALERT DIALOG TILL WE GET RESULT
						}
						
                    	return false;
					}	
                })
                .setPositiveButton(CSLanguage.OK,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialoginterface, int i) {
                            	String data=etPass.getText().toString().trim();                           
                            	// Only a trimmed five-character entry is accepted. Anything else
                            	// closes the dialog and opens a new one, so the user cannot leave
                            	// without a valid lot except through the Pause button.
                            	if(data.length()==5){
            		            	// The stored lot is upper-cased but taken from the untrimmed
            		            	// text, so surrounding spaces in an otherwise valid entry are
            		            	// kept here.
            		            	ls_InputLot = etPass.getText().toString().toUpperCase();    		            	
            		            	lb_IntPutLot = true;
            		            	
            		            	ClearData(); 
            		            	ClearByContent();
            		            	 // Mode 2 re-runs the bar code analysis with the entered lot;
            		            	 // any other mode restarts the device read by sending speed
            		            	 // command 1.
            		            	 if(li_InputLot == 2) {
            		            		AnalyseBarCode(1);
            		            	} else {
					            		WriteMode = 1;
					            		CommActivity.WriteSpeed(WriteMode); 
            		            	}
            	            		dialoginterface.dismiss();
                            	}else{
                    				dialoginterface.dismiss(); 
                    				ShowDialogLot();
                    			}

                            }
                        }).setNeutralButton(CSLanguage.Pause,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialoginterface, int i) {
                            	dialoginterface.dismiss();
                            }
                        }).create();
        mAlertDialog.show();
    }
    


	private void SotpTestCatch() {

		ClearData();
		ls_StrRevc ="";
	}
	private void AnalyseBarCode(int mode) {

        try {
        	if(li_InputLot == 2) {
        	} else {
	            // Characters 14–23 of the received string hold the GB2312-encoded bar code field;
	            // only its first five decoded characters become the bar code number. A received
	            // string shorter than 24 characters throws and lands in the catch below.
	            String Temp = CS.GB2312ToString(ls_StrRevc.substring(14, 24));
	            Log.v("frmTest","读取试剂卡条码号 :  "+Temp);
	            ExampleCS.ls_BarcodeNumber = Temp.substring(0, 5);
	      }
	      
	      
	       if (lb_IntPutLot) {
	            // Forcing the old bar code number to "0" after manual entry makes later
	            // comparisons treat the card as new rather than matching a previous reading.
	            ExampleCS.ls_BarcodeNumberOld = "0";//手动录入5位批号时，强制旧条码号为0
	            
	        	// In mode 2 (lot entered from the bar code dialog) ls_StrRevcTemp keeps whatever
	        	// it already holds; in every other mode it is refreshed from the latest received
	        	// string before splicing.
	        	if(li_InputLot == 2) {
	        	} else {
	        		ls_StrRevcTemp = ls_StrRevc;
	        	}
	            // Splices the manually entered lot into the raw card string: keeps characters 0–17
	            // and 23 onward, replacing the five characters 18–22. For a 30-character string
	            // the result is 18 + 5 + 7 = 30 characters, so the length is unchanged only when
	            // the input is exactly five characters, which ShowDialogLot enforces.
	            String bar1 = ls_StrRevcTemp.substring(0, 18);
	            String bar3 = ls_StrRevcTemp.substring(23,  ls_StrRevcTemp.length());
	            ls_StrRevc = bar1+ls_InputLot+bar3;
	            ExampleCS.ls_BarcodeNumber = ls_InputLot;
	            // Resetting the entry mode here means a later automatic read takes the normal
	            // decode path instead of repeating the manual splice.
	            li_InputLot = 0;	          
	        }
	       
        } catch (Exception e) {
            ShowResultMessage("分析读取得条码号：" + CSLanguage.TestFail,"please retest(3)", 1, e.getMessage());
            String sErrorMessage = "分析读取得条码号：" + e.getMessage() + "    " + textDateTime.getText().toString();
            FaultRizhi.string2File(sErrorMessage, Environment.getExternalStorageDirectory() + "/msc/",
                    "errorlog.txt");
        }
	}

	private void GetIDPrint(int ProNo) {
		// 四年有效期
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date givenDate = formatter.parse(ExampleCS.qishiTime);
			Date currentDate = new Date();
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(givenDate);
			calendar.add(Calendar.YEAR, 4);

			Date givenDatePlus4Years = calendar.getTime();
			if (currentDate.after(givenDatePlus4Years) ) {
				ShowResultMessage("芯片卡已过期", "", 1, CSLanguage.chipCardExpir);
				 return ;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}

		lb_ReadID = false;
		try {			
			// 操作SQL
			mDb = db.OpenDB();
			if (mDb==null) { // 打开数据库  
				db.CloseDB(mDb);
			}
			        
            final String[] ls_Result = new String[ExampleCS.li_ShowCount];
            String[] ls_YG = new String[ExampleCS.li_ShowCount];
            String[] StrResult = new String[ExampleCS.li_ShowCount];
            int yangben;
            
            // One query per displayed item: column yanbxsN from ID_Record, matched on
            // tb_ResultNameN, where N is the 1-based index. If several rows match, the last one
            // wins; if none match, the factor stays 0; a null column value gives a factor of 1.
            for(int i = 0; i < ls_Result.length; i++){
	        	String yanbxs = "yanbxs" + (i+1);
	        	String ResultName = "tb_ResultName" + (i+1);
	        	String sql = "Select " + yanbxs +" from ID_Record where " + ResultName + "=?";
	  			cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); // 执行语句
	  			yangben = 0;
	  			while (cursor.moveToNext()) {
	  				System.out.println(cursor.getString(0));
	  				if (cursor.getString(0) == null) yangben = 1;
	  				else yangben = Integer.valueOf(cursor.getString(0));
	  			}
                    	
	            ls_Result[i] = ExampleCS.calculate(0, i); // 系数计算    	
	       
		        // For example, a coefficient result of 2.5 with a sample factor of 4 gives an
		        // original result of 10.0, which is then rounded to the item's configured number
		        // of decimals.
		        ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben; // 原始结果 = 系数计算结果 × 样本系数
			    ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);      
			    StrResult[i] = ExampleCS.ShowResult(ls_YG);
            }			
            System.out.println(ExampleCS.ls_BatchID);
			if (ls_Result.equals("OK")) {
				String sMsg = "Error-002: ";
		        ShowResultMessage(sMsg, "",1,CSLanguage.nondtis);
		        btnReadId.setTextColor(CS.Cwhilte);
		        btnReadId.setEnabled(true);
			    return;
			}

			// Temporary data is written in this order: the first temp save must succeed, then the
			// ID_Temp rows, then the control data, and only after that is the read completed with
			// ReadId.
			if (ExampleCS.SaveIDTempSQL(1)) { // 保存临时数据
				SaveIDTemp(); // 保存临时数据表 ID_Temp
				ExampleCS.SaveZhikong(); // 读卡数据保存至数据表 user_Temp
				ReadId();
			}
		} catch (Exception e) {
			e.printStackTrace();
			String msg=" ID芯片卡不匹配或格式错误！";
			ShowResultMessage("ID芯片卡不匹配或格式错误：" + msg,"",1, CSLanguage.IDfail);
	        FaultRizhi.string2File("ID芯片卡不匹配或格式错误：" + e.getMessage()+"    "+ textDateTime.getText().toString(),Environment.getExternalStorageDirectory() + "/msc/",
	        					    			"errorlog.txt");
	        btnReadId.setTextColor(CS.Cwhilte);
	        btnReadId.setEnabled(true);
		} finally {
			db.CloseDB(mDb);
			if(cursor!=null) {
				if(!cursor.isClosed()){
					cursor.close();
				}
				cursor = null;
				
			}
		}
	}

	/**
	 * Clears the old temporary rows, then saves items 1 through li_MultiProCount. It stops at the
	 * first failure and reports the failing index in the "(003-i)" code.
	 */
	private boolean SaveIDTemp() {
		boolean result = true;

		// 删除旧的临时数据
		ExampleCS.execSaveIDTempDeleteSQL();
		// 从ID卡中读取到的信息保存到临时数据表中
		for (int i = 1; i <= ExampleCS.li_MultiProCount; i++) {
			if (!ExampleCS.execSaveIDTempSQL(i)) {
				String msg = CSLanguage.SaveFail + "(003-" + String.valueOf(i)
						+ ")";
				ShowResultMessage(msg, "", 1, CSLanguage.SaveFail);
				result = false;
				break;
			}
		}
		return result;
	}

	private boolean CheckMessageError(String Str) {
		return true;
	}

	private void DismissAlertDialog() {
		if (mAlertDialog != null) {
			mAlertDialog.dismiss();
			Log.e("frmTest  :  ", "DismissAlertDialog...");
		}
	}

	public void ifExitsId() {
		try {			
			// 操作SQL
			mDb = db.OpenDB();
			if(mDb==null){//打开数据库，
				db.CloseDB(mDb);
			}
			if(dialog3!=null){
				dialog3.dismiss();
			}
	        // Rebuilt on each call. It collects the cm_ProduceID values of ID_Record rows that
	        // match the current bar code.
	        data = new ArrayList<Map<String, String>>();		// 用于判断条码号是否存在ID卡
	    	String sql = "select tb_ResultName1,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record where cm_ProduceID=?";		    
	    	cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.ls_BarcodeNumber) });// 执行语句				
	    	while (cursor.moveToNext()) {			
				Map<String, String> item = new HashMap<String, String>();
				item.put("item1", cursor.getString(1));
				data.add(item);
			}
			if (data.size() > 0) {// 若已经存在于数据库中					
				for (int i = 0; i < data.size(); i++) {							
					if (data.get(i).get("item1").equals(ExampleCS.ls_BarcodeNumber)) {					
	                    ls_InputLot = data.get(i).get("item1");
	                    lb_IntPutLot = true;
	                    // 有样本号存在，开始计时方法测试
	                    if (RG2.getCheckedRadioButtonId() == jishiButtonId.getId()) {
	                    	menu.setEnabled(true);
		                    ClearData();
		                    WriteMode = 1;
		                    CommActivity.WriteSpeed(WriteMode);  
	                
	                        // 标准方法测试
	                    } else if (RG2.getCheckedRadioButtonId() == biaozhunButtonId.getId()) {	
	                        if(dialog3!=null){
	                            dialog3.dismiss();
	                        }	                       	                                               
	                        btnTest.setTextColor(CS.Cwhilte);
	                        btnTest.setEnabled(true);		
                            pleaIns.setVisibility(View.GONE);
                            quxiao.setVisibility(View.VISIBLE);
                                                  
                            mDb = db.OpenDB();
                            if(mDb==null){//打开数据库，
                                db.CloseDB(mDb);
                            }
                            String time="";
                            String ls_select  = "select tb_TestTime from ID_Record where cm_ProduceID=?";
                            cursor = mDb.rawQuery(ls_select, new String[] { CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")")) });
                            while (cursor.moveToNext()) {                   
                                time = cursor.getString(0);
                            }    
	                        //倒计时设计
							roundProgressBar.way(Integer.valueOf(time));
                            Log.e("第"+nx+++"次进入" + "=========================>", "ifExitsId");
                            // The timer runs for the test time in seconds plus 300 ms, so the last
                            // one-second tick still fires before onFinish. For example, 600 s
                            // gives 600300 ms.
                            countDownTimer1 = new CountDownTimer(Integer.valueOf(time)*1000+300, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Controls stay disabled on every tick and are re-enabled only
                                    // when the countdown finishes, just before the test begins.
                                    enable(0);
                                    roundProgressBar.setCurrentProgress((int)millisUntilFinished/1000);
                                }
                                @Override
                                public void onFinish() {
                                	ClearData();
                                	enable(1);
                                	test();

                                }
                            };
                            countDownTimer1.start();                    
	                        }

				} else {
						input();			
					}
		
				}
			}
			// 若不存在于数据库中
			else if (!ExampleCS.ls_BarcodeNumber.equals("0")) {		
				input();
			}else if (ExampleCS.ls_BarcodeNumber.equals("0")) {
				input();
			}			db.CloseDB(mDb);
					if(cursor!=null) {
						if(!cursor.isClosed()){
							cursor.close();
						}
						cursor = null;
						
					}
		} catch (Exception e2) {	
			ShowResultMessage("判断是否存在ID芯片卡：" + CSLanguage.IDfail,"please retest(3)", 1, e2.getMessage());
            String sErrorMessage = "判断是否存在ID芯片卡：" + e2.getMessage() + "    " + textDateTime.getText().toString();
            FaultRizhi.string2File(sErrorMessage, Environment.getExternalStorageDirectory() + "/msc/",
                    "errorlog.txt"); 
		
		}

	}

	public void AlertChcekIDNo(Context context, String Data) {

		mAlertDialog = new AlertDialog.Builder(this).setCancelable(false)
				.setTitle(CS.gs_TitleName).setMessage(Data)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent event) {
						if (keyCode == 84  || keyCode == 4)
							return true; // DO NOT DISMISS ALERT DIALOG TILL WE
										 // GET RESULT
						return false;
					}
				})
				.setPositiveButton(CSLanguage.continueOK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
									int i) {
								ClearData();
								CommActivity.WriteSpeed(WriteMode);
								dialoginterface.dismiss();
							}
						}).setNegativeButton(CSLanguage.Pause,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
									int i) {
								ShowResultMessage(CSLanguage.Pause, "", 2,ls_StrRevc);
								dialoginterface.dismiss();
							}
						}).create();
		mAlertDialog.show();

	}

	public void AlertChcekID(Context context, String Data) {

		mAlertDialog = new AlertDialog.Builder(this).setCancelable(false)
				.setTitle(CS.gs_TitleName).setMessage(Data)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent event) {
						if (keyCode == 84  || keyCode == 4)
							return true; // DO NOT DISMISS ALERT DIALOG TILL WE
										 // GET RESULT
						return false;
					}
				})
				.setPositiveButton(CSLanguage.continueOK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
									int i) {
						CommActivity.WriteSpeed(WriteMode);
									dialoginterface.dismiss();
								
							}
						}).setNeutralButton(CSLanguage.InPutLot,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialoginterface, int i) {
									    li_InputLot = 1;
										ShowDialogLot();
										dialoginterface.dismiss();
										}
								}).setNegativeButton(CSLanguage.Pause,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialoginterface,
											int i) {
										dialoginterface.dismiss();
									}
								}).create();

		mAlertDialog.show();

}

	public void AlertChcekIDBar(Context context, String Data) {

		mAlertDialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(CS.gs_TitleName)
				.setMessage(Data)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface arg0, int keyCode,
							KeyEvent event) {
						if (keyCode == 84  || keyCode == 4)
							return true; // 不允许通过按键盘关闭对话框
						return false;
					}
				})
				.setPositiveButton(CSLanguage.continueOK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
									int i) {
							    
								// Continuing from the bar code dialog sends command 9. The ID
								// dialog instead resends the current WriteMode.
								WriteMode = 9;
								CommActivity.WriteSpeed(WriteMode);  
								dialoginterface.dismiss();
							}
						})
				.setNeutralButton(CSLanguage.InPutLot, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialoginterface, int i) {
									// The value of li_InputLot tells ShowDialogLot's OK handler
									// which path to take: 1 means the ID dialog, 2 means the bar
									// code dialog.
									li_InputLot = 2;
									ShowDialogLot();
									dialoginterface.dismiss();
								}
						})
				.setNegativeButton(CSLanguage.Pause,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialoginterface,
									int i) {
								dialoginterface.dismiss();

							}
						}).create();
		mAlertDialog.show();

	}

	private void SotpTestCatchNOShow(int ID) {
		li_ModeTempButton = ID;
	}
	
	private void StartTest() {
        // The testing flag is set before the device command is sent. Only the error path of
        // ShowResultMessage clears it.
        CS.IsTesting = true;
        ClearContentComponent(0,1);//清空原界面显示的数据。
        lb_BarError = false;
        ClearData();
        ClearByContent(); 
        WriteMode = 1;
        CommActivity.WriteSpeed(WriteMode);
        // Full-width and ASCII '#' and '&' are removed from the sample number before it is stored.
        // If nothing remains, the number is generated instead (mode 1).
        String str = edtSwatch.getText().toString().trim().replace("＃", "").replace("＆", "").replace("#", "")
                .replace("&", "");
        edtSwatch.setText(str);
        if (!CS.isEmpty(str)) { // 当样品编号编辑框不为空时
           ExampleCS.Swatch = str;
           ExampleCS.li_GetSwatchMode = 0;
        } else { // 当样品编号编辑框为空时
           ExampleCS.li_GetSwatchMode = 1;
           ExampleCS.GetSwatch(); // 调用获取编号方法
        }
	}
	
	public void ClearByContent(){
		for(int i = 0;i < ByContent.length;i++){
   		 ByContent[i] = 0x00;
		}
	}

	private void WriteSpeed(int n, int bz) {
		try {
			lb_ReadID = false;
			ClearByContent();
			// Byte 0 marks the command. When bz is 1, bytes 1 and 2 carry the countdown time and
			// test time, each parsed as a signed byte, so values outside -128..127 throw and are
			// logged.
			ByContent[0] = 0x01;
			if (bz == 1) {
				ByContent[1] = Byte.valueOf(ExampleCS.tb_CountDownTime);
				ByContent[2] = Byte.valueOf(ExampleCS.tb_TestTime);
			}
			CommActivity.WriteSpeed(n);
		} catch (Exception e) {
			ShowResultMessage( "ReWriteSpeed发送命令：" + CSLanguage.IDfail, "please retest(3)", 1, e.getMessage());
            String sErrorMessage = "ReWriteSpeed发送命令：" + e.getMessage() + "    " + textDateTime.getText().toString();
            FaultRizhi.string2File(sErrorMessage, Environment.getExternalStorageDirectory() + "/msc/",
                    "errorlog.txt");
		}
	}
	
	private void ShowLineStatusTime(int PassNo, String Str) {
			String s = ls_TVResult + Str;
		TVResult1.setText(s);	
	}
	
	
	private void ShowResultMessagePrint(String Str) {//打印使用
			String s = ls_TVResult + Str;
		TVResult1.setText(s);	
	}


	private void ShowResultMessageHandler(int PassNo, String Str, String EnglishStr, int isError,String Data) {

		
		String s = ls_TVResult + Str;		
		TVResult1.setText(s);	

	   	String ls_Str = String.format(" Content: %s ; %s", s,Data);
	   	ReadWriteTXT.WriteTXT(this,ls_Str);   
	}
	
	
	private void ShowResultMessage(String Str, String EnglishStr,int isError,String Data) {
	    
		// The received data is cleared on every message. The dialog, state reset and logging
		// happen only when isError is non-zero.
		ClearData();
		
		if(isError!=0) {//出错时才提示
        	if(dialog3!=null){
        		dialog3.dismiss();
        	}
            lb_IntPutLot = false;
            ExampleCS.li_DelayTestOrder = 0;
            ExampleCS.li_CountDownStatus = 0;
			   		
	   		String ls_Str = String.format("Cotent: %s ;返回数据： %s",Str,ls_StrRevc);
	   		// Messages whose Data equals the printwuzhi text are shown to the user but not written
	   		// to the text log.
	   		if(!(CSLanguage.printwuzhi.equals(Data)) ) {
	   		    ReadWriteTXT.WriteTXT(this,ls_Str);   
	   		}
	   		View view=LayoutInflater.from(this).inflate(R.layout.alert_tishi,null);
	   		TextView tishi=(TextView) view.findViewById(R.id.tishi);
			tishi.setTextSize(18);
			
			Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
   			tishi.setText(Data);
   			
   			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(view);
			builder.setCancelable(false);
			final AlertDialog dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);
		
			dialog.show();
			
			btn_save_pop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// When switch 5 is on, confirming the error also sends command 7 to the
					// device. The bar code is then cleared and the input layout restored.
					if(CS.isSwitch5Check){
				 		CommActivity.WriteSpeed(7);
		   		 	} 
					is_null = false;
					ls_select = false;
                	ExampleCS.ls_BarcodeNumber = "";
					pleaIns.setVisibility(View.VISIBLE);
					quxiao.setVisibility(View.GONE);
                	enable(1);	//页面可操作
                				
					dialog.dismiss();
				}
			});

			CS.IsTesting = false; 
        }
	}
}
