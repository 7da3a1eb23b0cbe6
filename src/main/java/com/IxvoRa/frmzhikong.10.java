package com.IxvoRa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.github.mikephil.charting.data.Entry;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class frmzhikong extends BaseAct implements AbsListView.OnScrollListener, View.OnClickListener {

	public static List<Map<String, Object>> data;

	private boolean repeat=false;// 重复检测判定
	private int repeatNumber;// 重复检测次数


	private String[] num=new String[1];

	private String ls_StrRevc="";// 接收数据
	private String ls_InputLot="";
	private String ls_StrRevcTemp="";// 接收数据备份

	SharedPreferences sharedPreferences;
	
	private boolean isprint=false;// 检测成功判定

	private boolean lb_BarError=false;

	private boolean lb_IntPutLot = false;
	private boolean ls_test=false;// 开始检测判定
	private boolean ls_select=false;// 开始检测判定

	private boolean is_ReadID=false;// 读取ID判定
	private boolean lb_ReadID;// 读取ID
	private int li_SendRepeat=0;// 发送重复
	private int li_InputLot= 0;
	private FluorescenceCSextend ExampleCS = null;

	private TextView textDateTime;
	private String[] sArray;
	private String[] sArray3;
	private Button test, print;//按钮 测试 ；按钮 打印；
	private int WriteMode= 0;

	private EditText etPass;
    private AlertDialog	mAlertDialog,dialog3;


	//重复检测
	private void ShowResult(String[] Str, int mode) {

		// Re-enables the test button first, so a single run always ends with the button usable.
		ls_select=false;
		this.test.setEnabled(true);
		if (mode == 1){
			// The quality-control reading and the curve are saved only for mode 1.
			ReadZhikong1();
			Savequxian();
		}

		if(repeat){
			// Repeat mode counts down one run per result. While runs remain, the test is restarted
			// immediately with the button disabled.
			repeatNumber--;
			Log.i("frmzhikong", String.valueOf(repeatNumber));
			if(repeatNumber >0){
				this.test.setEnabled(false);
				is_ReadID = false;
				ls_test=true;
				ls_select=true;
				isprint = false;
				repeat=true;
				test();
			}else{
				// When the countdown ends, or outside repeat mode, the counter is reset from
				// preferences. The default is 10 when no value is stored.
				repeatNumber=sharedPreferences.getInt("repeatNumber", 10);
				if (dialog3 != null)
					dialog3.dismiss();
			}
		}else{
			repeatNumber=sharedPreferences.getInt("repeatNumber", 10);
			if (dialog3 != null)
				dialog3.dismiss();
		}
	}

	public void Savequxian(){
		try {
			//准备图表数据
			List<String> xDataList = new ArrayList<String>();
			List<Entry> yDataList = new ArrayList<Entry>();
			String insert="Insert Into Quxianshuju(liushui";
			int i =0;
			for(i=0; i<sArray3.length;i++)
			{
				xDataList.add(String.valueOf(i));
				// The regex removes everything up to the last run of digits, so "abc123" gives
				// 123. An entry with no digits makes parseInt throw, and the whole curve is then
				// skipped through the catch.
				yDataList.add(new Entry(Integer.parseInt(sArray3[i].replaceAll(".*[^\\d](?=(\\d+))", "")), i));

				// One column D1..Dn is named per value. The Quxianshuju table must have at least
				// as many D columns as the frame had values, or the insert fails.
				insert=insert+",D"+(i+1);
			}
			// The first value is li_Swatch, which matches the liushui column. The values are then
			// appended in the same order as the column names.
			insert=insert+")values("+ExampleCS.li_Swatch;
			for(i=0; i<sArray3.length;i++)
			{
				insert=insert+","+Integer.parseInt(sArray3[i].replaceAll(".*[^\\d](?=(\\d+))", ""));
			}
			insert=insert+")";
			int kedouble=CS.ExcelSQL(this, insert);
			// A failed insert is only logged. The test result is still treated as shown.
			if (!(kedouble == 1)) {
				Log.i("frmzhikong","插入失败");

			}
		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File("质控功能 曲线数据："+e.getMessage()+"    "+ls_CurrentDateTime,Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");
			ShowResultMessage("质控功能 曲线数据："+CSLanguage.TestFail, e.getMessage(),
					1, "");

		}

	}



	private void ShowErrorDetail(int error) {
		ClearData();
		// The first error after a success is swallowed and only counted. The second error in a row
		// is shown and resets the count, so a single bad frame is tolerated.
		if (li_SendRepeat == 0) {
			li_SendRepeat++;
		} else {
			li_SendRepeat = 0;
			ShowError(error);
		}
	}



	//自动打印
	private void AutoPrint() {
				print.performClick();
	}

	private void ShowError(int error) {
		String Str = String.format("[%s]"+CSLanguage.TestFail,
				String.valueOf(error));
		// The raw received string is passed along so that the communication error can be traced.
		ShowResultMessage(Str,"Error calculating the data, please retest(53)!",0,"通讯数据出错："+this.ls_StrRevc);

		String ls_Str = String.format(" Content: %s ; %s", Str,
				"");
		ReadWriteTXT.WriteTXT(this, ls_Str);
	}

	public void AlertChcekID(Context context, String Data) {
		// All of these dialogs are non-cancelable and consume Back and Search, so the user must
		// pick one of the buttons.
		mAlertDialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(CS.gs_TitleName)
				.setMessage(Data)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						switch (keyCode) {
							case KeyEvent.KEYCODE_SEARCH:
							case KeyEvent.KEYCODE_BACK:
								return true;
							default:
								return false;
						}
					}
				})
				.setPositiveButton(CSLanguage.continueOK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface, int i) {
								// Continue resends the current WriteMode unchanged.
								CommActivity.WriteSpeed(WriteMode);
								dialoginterface.dismiss();
							}
						})
				.setNeutralButton(CSLanguage.InPutLot,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								// li_InputLot 1 marks manual entry from the ID check. After entry,
								// the device is re-read with WriteMode 1.
								li_InputLot = 1;
								ShowDialogLot();
								dialoginterface.dismiss();
							}
						})
				.setNegativeButton(CSLanguage.Pause,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								ShowResultMessage(CSLanguage.Pause, "", 2, "");
								dialoginterface.dismiss();
							}
						}).create();
		mAlertDialog.show();
	}

	public void ShowDialogLot() {
		LayoutInflater inflater = LayoutInflater.from(this);
		final View textEntryView = inflater.inflate(R.layout.frminputlot,
				null);
		etPass = (EditText) textEntryView.findViewById(R.id.etName);
		String str;
		if (CSLanguage.gi_SYStemLanguage == 1) {
			str = String.format(
					"Please input bar code number ");
		} else {
			str = String.format(
					"请输入条码号");
		}
		TextView TVName = (TextView) textEntryView
				.findViewById(R.id.TextView2);
		TVName.setText(str);
		mAlertDialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(CS.gs_TitleName)
				.setView(textEntryView)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						switch (keyCode) {
							case KeyEvent.KEYCODE_SEARCH:
							case KeyEvent.KEYCODE_BACK:
								return true;
							default:
								return false;
						}
					}
				})
				.setPositiveButton(CSLanguage.OK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								String data = etPass.getText().toString()
										.trim();
								// Exactly 5 characters are required after trimming. Any other
								// length reopens the same dialog.
								if (data.length() == 5) {
									// The stored lot is upper-cased but not trimmed. With
									// surrounding spaces it can be longer than 5 and shift the
									// frame when spliced in.
									ls_InputLot = etPass.getText().toString().toUpperCase();
									lb_IntPutLot =  true;
									ShowResultMessage(CSLanguage.Testing, "Calculating, please wait..",0,"");
									ClearByContent();
									// li_InputLot 2 comes from the barcode dialog. In that case
									// the already received frame is re-analysed instead of being
									// read again.
									if(li_InputLot==2)
									{
										AnalyseBarCode(1);
									}
									else
									{
										WriteMode = 1;
										CommActivity.WriteSpeed(WriteMode);
									}

									dialoginterface.dismiss();
								}
								else {
									dialoginterface.dismiss();
									ShowDialogLot();
								}

							}
						})
				.setNeutralButton(CSLanguage.Pause,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								ShowResultMessage(CSLanguage.Pause, "", 2, "");
								dialoginterface.dismiss();
							}
						}).create();
		mAlertDialog.show();
	}

	public void AlertChcekIDNo(Context context, String Data) {
		mAlertDialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(CS.gs_TitleName)
				.setMessage(Data)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						switch (keyCode) {
							case KeyEvent.KEYCODE_SEARCH:
							case KeyEvent.KEYCODE_BACK:
								return true;
							default:
								return false;
						}
					}
				})
				.setPositiveButton(CSLanguage.continueOK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface, int i) {
								CommActivity.WriteSpeed(WriteMode);
								dialoginterface.dismiss();
							}
						})
				.setNegativeButton(CSLanguage.Pause,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								ShowResultMessage(CSLanguage.Pause, "", 2, ls_StrRevc);
								dialoginterface.dismiss();
							}
						}).create();
		mAlertDialog.show();
	}

	private void AnalyseBarCode() {
		ExampleCS.ls_BarcodeNumber = ExampleCS.ls_BarcodeNumber;
		Log.i("frmzhikong", ExampleCS.ls_BarcodeNumber);
		// A barcode of "00000" is treated as a card that is not inserted. The flag makes the
		// analysis step show the barcode message.
		if (ExampleCS.ls_BarcodeNumber.equals("00000")) {
			ShowResultMessage(CSLanguage.NoInsert, "Reagent card is not inserted to the correct position", 1,
					ls_StrRevc);
			lb_BarError = true;
		}
		else
		{
			if (lb_IntPutLot) {
				ExampleCS.ls_BarcodeNumberOld = "0";
				// Characters 18..22 of the frame are replaced by the 5-character lot. This needs a
				// frame of at least 23 characters.
				String bar1 = ls_StrRevc.substring(0, 18);
				String bar3 = ls_StrRevc.substring(23, ls_StrRevc.length());
				ls_StrRevc = bar1 + ls_InputLot + bar3;
				lb_IntPutLot = false;
				ExampleCS.ls_BarcodeNumber = ls_InputLot;
			}
		}
	}

	//数据分析
	public void GetTCFormAVR() {
		try {
			System.out.println(ls_StrRevc);
			// A frame is only parsed when it starts with "55" and ends with "AA". Anything else is
			// silently ignored, and a string shorter than 2 characters throws into the catch
			// below.
			if (ls_StrRevc.substring(0, 2).equals("55")
					&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

				// The payload runs from character 14 up to the last 6 characters. It is cut into
				// 8-character groups, so "0000012C00000064" becomes ["0000012C", "00000064"]. A
				// trailing group shorter than 8 is kept as it is.
				String b=ls_StrRevc.substring(14, ls_StrRevc.length() - 6).replaceAll("(.{8})", "$1 ");
				sArray = b.split(" ");

				sArray3 =new String[sArray.length] ;
				for (int i = 0; i < sArray.length; i++) {
					// Each group is read as hexadecimal, so "0000012C" gives 300. An optional
					// 0x/0X prefix is stripped first. A group above 7FFFFFFF overflows parseInt
					// and aborts the whole frame through the outer catch.
					int number = Integer.parseInt(sArray[i].replaceAll("^0[x|X]", ""), 16);
					System.out.println(number);
					sArray3[i]=String.valueOf(number);

					// Each value is echoed as a 6-byte packet. Byte 0 is 0xFF, byte 1 is 26, and
					// the value bytes are right-aligned in the remaining slots with zeros in
					// front.
					byte sendData1[] = new byte[6];
					String a= String.valueOf(number);
					// The decimal text of the value is what gets converted, not the number itself.
					// Odd-length text gets a leading "0" so it splits into whole pairs, for
					// example "300" becomes "0300".
					if(a.length()%2 ==0){
						byte[] dfs=HexString2Bytes(a);//16进制转2位字节数组
						if(dfs.length >1){
							String num[] = Bytes2HexString(dfs).trim().split(" ");
							int num1[]=new int[num.length];
							sendData1[0]=(byte)(0xFF);
							sendData1[1]=(byte)26;
							for(int k=0; k<num.length;k++) // 将16进制放入数组
							{
								num1[k]=Integer.parseInt(num[k].substring(2,4),16);
								// This zeroes slots starting at index num.length while the value
								// is written from the end. With 4 value bytes, indexes 4..7 would
								// be written, which is past the 6-byte array. Only up to 4 value
								// bytes fit after the two header bytes.
								sendData1[num.length+k]=0;
								sendData1[sendData1.length-num.length+k]=(byte)num1[k];
							}
						}
						else{
							String num[] = Bytes2HexString(dfs).trim().split(" ");
							int num1[]=new int[num.length];
							sendData1[0]=(byte)(0xFF);
							sendData1[1]=(byte)26;
							sendData1[2]=0;
							sendData1[3]=0;
							sendData1[4]=0;
							// 将16进制放入数组
							num1[0]=Integer.parseInt(num[0].substring(2,4),16);
							sendData1[sendData1.length-num.length]=(byte)num1[0];

						}
					}
					else{
						StringBuffer sb=new StringBuffer();
						sb.append(0).append(a);
						byte[] dfs=HexString2Bytes(sb.toString());//16进制转2位字节数组
						if(dfs.length >1) {
							String num[] = Bytes2HexString(dfs).trim().split(" ");
							int num1[]=new int[num.length];
							sendData1[0]=(byte)(0xFF);
							sendData1[1]=(byte)26;
							for(int m=0; m<num.length;m++) // 将16进制放入数组
							{
								num1[m]=Integer.parseInt(num[m].substring(2,4),16);
								sendData1[num.length+m]=0;
								sendData1[sendData1.length-num.length+m]=(byte)num1[m];
							}
							System.out.println(Bytes2HexString(dfs));
						}
						else{
							String num[] = Bytes2HexString(dfs).trim().split(" ");
							int num1[]=new int[num.length];
							sendData1[0]=(byte)(0xFF);
							sendData1[1]=(byte)26;
							sendData1[2]=0;
							sendData1[3]=0;
							sendData1[4]=0;
							// 将16进制放入数组
							num1[0]=Integer.parseInt(num[0].substring(2,4),16);
							sendData1[sendData1.length-num.length]=(byte)num1[0];

						}

					}
					try {
						// Each packet is sent 10 ms after the previous one. Sending is skipped
						// entirely when TwoCodeComm is null.
						Thread.sleep(10);  // 延时后发送
						if (CommActivity.TwoCodeComm != null)
							CommActivity.TwoCodeComm.sendSerialPort(sendData1);
					} catch (InterruptedException e) {
						SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
						String ls_CurrentDateTime = Formatter.format(curDate);
						FaultRizhi.string2File("质控功能 串口值分析："+e.getMessage()+"    "+ls_CurrentDateTime,Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");
						ShowResultMessage("质控功能 串口值分析："+CSLanguage.TestFail, e.getMessage(), 1,e.getMessage());
						e.printStackTrace();
					}
					}
				// After all value packets, four 0xFF bytes are sent.
				byte[] sendData = new byte[4];
				for(int h = 0; h < sendData.length; h++)
				{
					sendData[h] = (byte) (0xFF);
				}
				try {
					Thread.sleep(10);  // 延时后发送
					if(CommActivity.TwoCodeComm != null){
						CommActivity.TwoCodeComm.sendSerialPort(sendData);
						ClearData();//清除数据
					}
				} catch (InterruptedException e) {
					SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
					String ls_CurrentDateTime = Formatter.format(curDate);
					FaultRizhi.string2File("质控功能 荧光值分析："+e.getMessage()+"    "+ls_CurrentDateTime,Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");
					ShowResultMessage("质控功能 荧光值分析："+CSLanguage.TestFail, e.getMessage(), 1,e.getMessage());
					e.printStackTrace();
				}
				ClearData();
				ExampleCS.TestDateTime = CS.GetDateTime(3);
				// Date and time are split only when the stamp is exactly 19 characters. Characters
				// 0..9 become the date and 11..18 become the time. Any other length leaves both
				// fields empty.
				if (ExampleCS.TestDateTime.length() == 19) {
					ExampleCS.TestTime = ExampleCS.TestDateTime.substring(11, 19);
					ExampleCS.TestDate = ExampleCS.TestDateTime.substring(0, 10);
				} else {
					ExampleCS.TestTime = "";
					ExampleCS.TestDate = "";
				}

				if (lb_BarError) //条码错误
				{
					ShowDefalt(CSLanguage.BarCodeMessage);
					ClearData();
					lb_BarError = false;
				} else {

					System.out.println(ExampleCS.ls_BarcodeNumber);

					// Only "0" (unknown ID) and "1" (known ID) are acted on. Any other result
					// leaves the frame unprocessed, with no message.
					String rl = ExampleCS.isExistBarcodeMulti();
					if (rl.equals("0")) {
						//没有该ID号
						ExampleCS.init();
						ExampleCS.ld_IDExist = false;
						ClearData();
						lb_ReadID = true;
						ClearByContent();// 清除上次测试结果
						WriteMode = 9;
						CommActivity.WriteSpeed(WriteMode);

					} else if (rl.equals("1")) {
						//已存在该ID
						//系统注册区域与试剂使用区域是否匹配
						if (CSLanguage.gi_SYStemLanguage == 2
								&& ExampleCS.cm_AreaUse) {
							if (!ExampleCS.tb_Area.trim().equals(
									Busiclass.AreaName.trim())) {
								String
										as_Msg = String
										.format("系统注册区域:%s ;\n试剂注册区域:%s ;\n使用区域不匹配,请重新注册后再使用!",
												Busiclass.AreaName,
												ExampleCS.tb_Area);
								ShowResultMessage("系统与试剂使用区域不匹配!",
										"", 1, "");
								return;
							}
						}
						ExampleCS.ld_IDExist = true;
						// The calculation runs only if GetTC accepts the converted values in
						// sArray3.
						if(  GetTC(sArray3, false, false))// 测试结果
						{
							Calculate(1);// 计算
							ClearData();
						}
					}
				}
			}
		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File("质控功能 荧光值分析："+e.getMessage()+"    "+ls_CurrentDateTime,Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");
			ShowResultMessage("质控功能 荧光值分析："+CSLanguage.TestFail, e.getMessage(), 1,"");
		}
	}


	/**
	 * 分析条码
	 */
	private void AnalyseBarCode(int mode) {
		ShowResultMessage(CSLanguage.AnalyseBar, "",0,"");
		try {
			// In mode 2 the barcode is not re-read from the current frame. The frame saved in
			// ls_StrRevcTemp is reused instead.
			if(li_InputLot!=2)
			{
				// Characters 14..23 are decoded as GB2312, and the first 5 decoded characters form
				// the barcode.
				String Temp= CS.GB2312ToString(ls_StrRevc.substring(14, 24));
				Log.v("frmzhikong", "读取试剂卡条码号 :  " + Temp);
				ExampleCS.ls_BarcodeNumber = Temp.substring(0, 5);// 保存实际条码号
			}
			if (lb_IntPutLot) {
				ExampleCS.ls_BarcodeNumberOld = "0";
				if(li_InputLot!=2)
				{
					// The unspliced frame is backed up so that a later manual lot entry splices
					// into the original, not into an already edited copy.
					ls_StrRevcTemp=ls_StrRevc;
				}
				String bar1 = ls_StrRevcTemp.substring(0, 18);
			String bar3 = ls_StrRevcTemp.substring(23, ls_StrRevcTemp.length());
			ls_StrRevc = bar1 + ls_InputLot + bar3;

			ExampleCS.ls_BarcodeNumber = ls_InputLot;
			// li_InputLot is reset here so that the next frame is read normally again.
			li_InputLot = 0;
			}
		} catch (Exception e) {
			ShowResultMessage("分析读取得条码号："+CSLanguage.TestFail , "please retest(3)", 1,e.getMessage());
			// The error log uses the on-screen time text, so textDateTime must already be set.
			FaultRizhi.string2File("分析读取得条码号："+e.getMessage()+"    "+textDateTime.getText().toString(),Environment.getExternalStorageDirectory() + "/msc/","errorlog.txt");

		}

	}

	public void AlertChcekIDBar(Context context, String Data) {
		mAlertDialog = new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(CS.gs_TitleName)
				.setMessage(Data)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
										 KeyEvent event) {
						switch (keyCode) {
							case KeyEvent.KEYCODE_SEARCH:
							case KeyEvent.KEYCODE_BACK:
								return true;
							default:
								return false;
						}
					}
				})
				.setPositiveButton(CSLanguage.continueOK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface, int i) {
								// Continuing from the barcode dialog moves on with WriteMode 9.
								WriteMode = 9;
								CommActivity.WriteSpeed(WriteMode);
								dialoginterface.dismiss();
							}
						})
				.setNeutralButton(CSLanguage.InPutLot,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialoginterface,
												int i) {
								// li_InputLot 2 makes the lot dialog re-analyse the barcode rather
								// than send a new read.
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
								ShowResultMessage(CSLanguage.Pause, "", 2, "");
								dialoginterface.dismiss();
							}
						}).create();
		mAlertDialog.show();
	}

}
