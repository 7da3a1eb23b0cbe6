package com.IxvoRa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import android_serialport_api.SerialPortClass;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class frmTest extends BaseAct{
	private LinearLayout pleaIns, quxiao;
	private Button  btnTest,  btnPrint1, 
					btnquxiao, inMessage;

	private TextView TVProName1, TVResult1,
			txtType1, TVResult2,txtUnit1;// 显示文字，结果数据

	private Button testList, menu;
	private Button btnIn;
	private Button btnReadId;
	private Button selectType;// 病种选择按钮。

	private String age, month, name, zhurname;
	private String agess;

	private int SexPosition;
	private int kindsPosition;

	public EditText text_month, text_age, text_name, text_zhurname;

	private Spinner SpSample_sex, SpSample_kinds;

	private int previousKinds;
	private int previousSex;


	public EditText edtSwatch;

	private static TextView textDateTime;
	private CountDownTimer countDownTimer1 = null;// 倒计时显示时间点

	private String ls_TVProName, ls_TVResult;

	private boolean ls_select = false;
	private boolean ls_test = false;

	private boolean is_ReadID = false;
	private FluorescenceCSextend ExampleCS = null;

	private boolean lb_IntPutLot = false;

	private RoundProgressBar roundProgressBar;
	private ToggleButton switch1;// 扫条的时候让软件键盘不显示
	private int WriteMode = 0;
	private RadioButton biaozhunButtonId, jishiButtonId;

	private AlertDialog dialog3;
	
	private View view1;

	private boolean whetherToEnter = true;// 判断是否进入软件时就进入测试或者进入软件时不进入测试。

	private boolean whetherTest = false;
	private CSXmlClass xmlclass;
	
	private String printHostName = "";
	private String printName = "";
	private String printAgess = "";
	private String printSex = "";
	private String printKinds = "";
	
	private boolean whetherToPrintSuccess;

	// 取消进度和控件的恢复
	private void ClearContentComponent(int mode, int PrintBtn_Enable) {

		String Online = CSLanguage.Online;
		String Offline = CSLanguage.Offline;
		String mDisable = CSLanguage.mDisable;

		TVProName1.setText(ls_TVProName);
		txtUnit1.setText("");
		txtType1.setText("");
		TVResult1.setText(ls_TVResult);
		TVResult2.setText(ls_TVResult);

		// A PrintBtn_Enable of 0 leaves the print button as it is, and any other value enables it.
		if (PrintBtn_Enable != 0)
			btnPrint1.setEnabled(true);// 打印按钮状态恢复

	}

	// 自动打印（测试完自动打印）
	private void AutoPrint() {
		// Printing is triggered through the print button's own listener, so it goes through the
		// same enable(0) and write sequence.
		btnPrint1.performClick();
	}

	// 开始测试
	public  void test(){
		StartTest();
	}


	// 注册按钮事件
	private void BottunListener() {

		// 开始按钮事件
		btnTest.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//标志是从btnTest按钮按“开始按钮”
				whetherTest = true; 
				is_ReadID = true;
				ls_test = false;
				ls_select = false;
				ExampleCS.TestStartDateTime = CS.GetDateTime(3);
				SerialPortClass.Serpor=true;
				
				enable(0);
				
				// With switch 5 on, command 7 goes out first and command 9 after it. is_ReadID was
				// set true just above, so the inner branch always runs, and the result is always 7
				// then 9.
				if ( CS.isSwitch5Check == true){
					WriteMode = 7;
					if(is_ReadID) {
						CommActivity.WriteSpeed(WriteMode);
						WriteMode = 9;
					}
					CommActivity.WriteSpeed(WriteMode);
					
					btnReadId.setTextColor(CS.Cenable);
				}else {
					WriteMode = 9;
					CommActivity.WriteSpeed(WriteMode);					
					btnReadId.setTextColor(CS.Cenable);
				}
				showloading(CSLanguage.load);
			}		
		});
		switch1.setOnClickListener(new View.OnClickListener(){
			
			@Override
			public void onClick(View v) {
				if ( CS.isSwitch5Check == true){     //在清空一下吧
					CommActivity.WriteSpeed(7);
				}
				enable(1);
				
				CS.isSwitchTestCheck = switch1.isChecked();
				CSXmlClass xmlclass = new CSXmlClass(frmTest.this,
						"config");
				
				 // The input-mode changes are applied only when Getxml returns 2. Any other result
				 // leaves the edtSwatch behaviour unchanged.
				 if(CS.Getxml(frmTest.this,xmlclass,CS.gs_PathName,true) == 2)
				 {
				if (CS.isSwitchTestCheck) {
					// API 10 and below disables input through TYPE_NULL. Newer levels hide the
					// soft keyboard and call setShowSoftInputOnFocus by reflection, so the
					// EditText stays editable while scanning.
					if (Build.VERSION.SDK_INT <= 10) {
						edtSwatch.setInputType(InputType.TYPE_NULL);
					} else {
						getWindow().setSoftInputMode(
								WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
						try {
							Class<EditText> cls = EditText.class;
							Method setShowSoftInputOnFocus;
							setShowSoftInputOnFocus = cls.getMethod(
									"setShowSoftInputOnFocus", boolean.class);
							setShowSoftInputOnFocus.setAccessible(true);
							setShowSoftInputOnFocus.invoke(edtSwatch, false);
						} catch (Exception e) {
							e.printStackTrace();
							ShowResultMessage("switch1点击："+ String.valueOf(ExampleCS.li_MultiNo )+ ":"+e.getMessage(), "", 1,e.getMessage());
							FaultRizhi.string2File("switch1点击："+ e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");
						}
					}
						edtSwatch.setOnTouchListener(new View.OnTouchListener(){
							@Override
							public boolean onTouch(View v, MotionEvent event) {
								// 点击EditText右侧区域且内容不为空时清空内容
								boolean consumed = false;
								switch (event.getAction()) {
								case MotionEvent.ACTION_UP:
									int curX = (int) event.getX();
									// An ACTION_UP within 88 px of the right edge clears the
									// field. The input type is switched to TYPE_NULL around the
									// native touch handling so the keyboard does not pop up.
									if (curX > v.getWidth() - 88
											&& !TextUtils
													.isEmpty(edtSwatch.getText())) {
										// v为EditText对象
										edtSwatch.setText("");
										int cacheInputType = edtSwatch
												.getInputType(); // backup
																	// the
																	// input
																	// type
										edtSwatch
												.setInputType(InputType.TYPE_NULL); // disable
																					// soft
																					// input
										edtSwatch.onTouchEvent(event); // call
																		// native
																		// handler
										edtSwatch
												.setInputType(cacheInputType); // restore
																				// input
																				// type
										consumed = true;
									}
									break;
								}
								// Returning false outside that region lets the EditText handle the
								// touch as usual.
								return consumed;
							}
						});
					}else{
						edtSwatch.setOnTouchListener(new View.OnTouchListener(){
						public boolean onTouch(View view, MotionEvent event) {
						InputMethodManager mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						// With scan mode off, every touch toggles the soft keyboard. Returning
						// false still passes the event on to the EditText.
						mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
						return false;
						}
						});
					}
						
				}			
			}
			
		});

		// 信息按钮
		btnIn.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View arg0) {

				enable(0);
				if(CS.isSwitch5Check)
					CommActivity.WriteSpeed(7);
				
				view1 = LayoutInflater.from(frmTest.this).inflate(
						R.layout.alert_height, null);
				// 创建Builder对象
				AlertDialog.Builder builder = new AlertDialog.Builder(
						frmTest.this);
				builder.setView(view1);// 设置对话框自定义布局
				builder.setCancelable(false);// 设置点击窗口外部不关闭窗口
				AlertDialog dialog = builder.create();

				dialog.setView(view1, 0, 0, 0, 0);
				dialog.show();
				getWindow().getDecorView().setPadding(0, 0, 0, 0);
				Button btn_qux_pop = (Button) view1
						.findViewById(R.id.btn_qux_pop);
				Button btn_save_pop = (Button) view1
						.findViewById(R.id.btn_save_pop);
				
				inMessage = (Button) view1.findViewById(R.id.inMessage);

				text_name = (EditText) view1.findViewById(R.id.text_name);

				text_name.setInputType(InputType.TYPE_CLASS_TEXT);
				text_zhurname = (EditText) view1.findViewById(R.id.text_zhurname);
			    text_zhurname.setInputType(InputType.TYPE_CLASS_TEXT);
				text_name.setSelection(text_name.getText().length());
				text_age = (EditText) view1.findViewById(R.id.text_age);
				text_month = (EditText) view1.findViewById(R.id.text_month);

				text_age.setSelection(text_age.getText().length());
				text_month.setSelection(text_month.getText().length());

				SpSample_sex = (Spinner) view1.findViewById(R.id.SpSample_sex);
				SpSample_kinds = (Spinner) view1
						.findViewById(R.id.SpSample_kinds);
				SpSample_sex.setSelection(SexPosition);
				SpSample_kinds.setSelection(kindsPosition);
				btn_qux_pop.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						if(CS.isSwitch5Check)
							CommActivity.WriteSpeed(7);
						
						// Cancel clears every patient field, but it leaves printName, printAgess
						// and the other print copies as they are, so the restore button still
						// works afterwards.
						zhurname = "";
						name = "";
						agess = "";
						age = null;
						month = null;
						kindsPosition = 0;
						SexPosition = 0;
						text_name.setText(name);
						text_age.setText(age);
						text_month.setText(month);
						text_zhurname.setText(zhurname);
						SpSample_sex.setSelection(SexPosition);
						SpSample_kinds.setSelection(kindsPosition);
						enable(1);
					}
				});
				btn_save_pop.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if(CS.isSwitch5Check)
							CommActivity.WriteSpeed(7);
						SexPosition = SpSample_sex.getSelectedItemPosition();
						kindsPosition = SpSample_kinds.getSelectedItemPosition();
						name = text_name.getText().toString().trim(); // 病人名
						zhurname = text_zhurname.getText().toString().trim();
						printName = name;
						printHostName = zhurname;
						System.out.println(text_age.getText().toString());
						// This builds agess by plain concatenation with no separator, e.g. age "3
						// <year>" plus month "2 <month>". The restore button reads it back by
						// splitting on spaces.
						if (!text_age.getText().toString().trim().equals("")){
							if ((!text_month.getText().toString().trim().equals("")) && (!text_month.getText().toString().trim().equals(null))){	
							month = text_month.getText().toString().trim()+" "+CSLanguage.month;//月龄
							age = text_age.getText().toString().trim()+" "+CSLanguage.year;//年龄
							agess = age + month;
							}else {
								month = "";
								age = text_age.getText().toString().trim()+" "+CSLanguage.year;
								agess = age;
							}
						}else {
							if (!text_month.getText().toString().trim().equals("")){
								month = text_month.getText().toString().trim()+" "+CSLanguage.month;
								agess = month;
							}else {
								month = "";
								age="";
								agess="";
							}
						}
						printAgess = agess;
						SpSample_sex.setSelection(SexPosition);
						SpSample_kinds.setSelection(kindsPosition);
						// getSelectedItem is only called after the spinners are filled from the
						// layout. An empty adapter would return null here.
						printSex = SpSample_sex.getSelectedItem().toString();
						printKinds = SpSample_kinds.getSelectedItem().toString();
						
						// These positions are read after setSelection, so they match what was
						// saved. The restore button uses them later.
						previousKinds = SpSample_kinds.getSelectedItemPosition();// 其实这两个数据就是点击确认后的spinner
						previousSex = SpSample_sex.getSelectedItemPosition();

						Log.i("frmTest", "年龄:"+agess);
						dialog.dismiss();
						enable(1);
					}
				});
				text_zhurname.setText(zhurname);
				text_name.setText(name);
				System.out.println(age);
				
				// age and month start out null, and the cancel button sets them back to null, so
				// the field is only filled once a value has been saved.
				if(age != null)
				{
					// Only the digits of the stored age go into the edit box, so the unit text
					// appended on save does not pile up on each reopen.
					String regEx="[^0-9]";
					Pattern p = Pattern.compile(regEx);
					Matcher m = p.matcher(age);
					text_age.setText(m.replaceAll("").trim());
				}
				if(month != null)
				{
					String regEx="[^0-9]";
					Pattern p = Pattern.compile(regEx);
					Matcher m = p.matcher(month);
					text_month.setText(m.replaceAll("").trim());
				}
				// 恢复上次保存的信息
				inMessage.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(CS.isSwitch5Check == true)
							CommActivity.WriteSpeed(7);
						
						zhurname=printHostName;
						name=printName;
						// An empty or single-space saved age skips the restore, so the age and
						// month fields keep their current text.
						if(printAgess != null && (!"".equals(printAgess)) && (!" ".equals(printAgess))){
							Pattern p= Pattern.compile("[^0-9]");
							String[] strs =printAgess.split(" ");
							// printAgess is split on single spaces, so it needs at least one space
							// or strs[1] throws. An age saved as "5 <year>" yields strs[0]="5",
							// strs[1]="<year>", and stripping non-digits leaves strs[1] empty.
							String str = p.matcher(strs[1]).replaceAll("");
							strs[1] = str;
							Log.i("frmTest",printAgess);
							// The year unit marks whether strs[0] holds years. Without it, the
							// saved value began with the month count, so only the month is
							// restored.
							if(printAgess.contains(CSLanguage.year)){
								age = strs[0].trim()+" "+ CSLanguage.year;
								month = strs[1].trim() + " "+ CSLanguage.month;
								 text_age.setText( strs[0].trim());//传给编辑框
								 text_month.setText(strs[1].trim());
							}else {
								month = strs[0].trim() + " "+ CSLanguage.month;
								text_month.setText( strs[0].trim());
							}
							// When no year was saved, age keeps whatever it held before, so agess
							// can carry a stale or null age in front of the month.
							agess=age+month;
						}
						SexPosition = previousSex;
						kindsPosition = previousKinds;
						Log.i("frmTest", "年龄:"+agess);
						Log.i("frmTest", "性别:"+SexPosition);
						Log.i("frmTest", "种类:"+kindsPosition);
						text_name.setText(name);
						text_zhurname.setText(zhurname);
						SpSample_sex.setSelection(SexPosition);
						SpSample_kinds.setSelection(kindsPosition);
					}
				});
			}
		});

		btnPrint1.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("ParserError")
			public void onClick(View v) {
				enable(0);
				if ( CS.isSwitch5Check == true){
					CommActivity.WriteSpeed(7);
				}
				
				// Command 11 starts printing, and whetherToPrintSuccess is reset so a new result
				// can be recorded.
				WriteMode = 11;
				CommActivity.WriteSpeed(WriteMode);
				whetherToPrintSuccess = false;
			}
		});
		testList.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ( CS.isSwitch5Check == true){     //在清空一下吧
					CommActivity.WriteSpeed(7);
				}
				showTestList();
			}
		});
		btnquxiao.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ( CS.isSwitch5Check == true)//在清空一下吧
					CommActivity.WriteSpeed(7);
				
				lb_IntPutLot = false;
				ExampleCS.ls_BarcodeNumber = "";
				pleaIns.setVisibility(View.VISIBLE);
				quxiao.setVisibility(View.GONE);
				// countDownTimer1 starts as null, so this throws unless a countdown has already
				// been created.
				countDownTimer1.cancel();
				roundProgressBar.setCurrentProgress(0);
				btnTest.setTextColor(CS.Cenable);
				btnTest.setEnabled(true);
				menu.setEnabled(true);
				btnReadId.setEnabled(true);
				btnPrint1.setEnabled(true);
				btnIn.setEnabled(true);
				selectType.setEnabled(true);
				biaozhunButtonId.setEnabled(true);
				jishiButtonId.setEnabled(true);
				edtSwatch.setEnabled(true);
				//显示页面最初布局
				onCreate(null);
			}
		});

		btnReadId = (Button) findViewById(R.id.btnReadId);
		btnReadId.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				enable(0);
				// whetherToEnter is only true for the first press. The two branches run the same
				// steps, and the only difference is that the first one clears the flag.
				if (whetherToEnter == true) {
					whetherToEnter = false;
					is_ReadID = true;
					ls_test = false;
					ls_select = false;
					SerialPortClass.Serpor=true;

					// Same 7-then-9 sequence as the start button. is_ReadID is true at this point,
					// so both writes happen.
					if ( CS.isSwitch5Check ){
						WriteMode = 7;
						if(is_ReadID) {
							CommActivity.WriteSpeed(WriteMode);
							WriteMode = 9;
						}
						CommActivity.WriteSpeed(WriteMode);
						
						btnReadId.setTextColor(CS.Cenable);
					}else {
						WriteMode = 9;
						CommActivity.WriteSpeed(WriteMode);					
						btnReadId.setTextColor(CS.Cenable);
					}
					
					showloading(CSLanguage.load);

				} else {
					is_ReadID = true;
					ls_test = false;
					ls_select = false;
					SerialPortClass.Serpor=true;
					if ( CS.isSwitch5Check ){
						WriteMode = 7;
						if(is_ReadID) {
							CommActivity.WriteSpeed(WriteMode);
							WriteMode = 9;
						}
						CommActivity.WriteSpeed(WriteMode);
						
						btnReadId.setTextColor(CS.Cenable);
					}else {
						WriteMode = 9;
						CommActivity.WriteSpeed(WriteMode);					
						btnReadId.setTextColor(CS.Cenable);
					}
					
					showloading(CSLanguage.load);
				}

			}
		});

	}

	private void ShowTVProName(String Str) {
		// Str is appended to the stored project name, so each call starts again from ls_TVProName
		// rather than from the text already shown.
		String Proje = ls_TVProName + Str;
		TVProName1.setText(Proje);
	}

	// 开始加载

	private void showloading(String text) {

		view1 = LayoutInflater.from(this).inflate(R.layout.alert_loading, null);
		TextView tishi = (TextView) view1.findViewById(R.id.tishi);
		tishi.setText(text);

		// 创建Builder对象
		AlertDialog.Builder builder = new AlertDialog.Builder(frmTest.this);

		builder.setView(view1);// 设置对话框自定义布局
		// The dialog cannot be cancelled by the user, so it stays open until code dismisses it.
		builder.setCancelable(false);// 设置点击窗口外部不关闭窗口
		// Every call makes a new dialog and overwrites dialog3, so only the most recent loading
		// dialog can be dismissed through this field.
		dialog3 = builder.create();

		dialog3.setView(view1, 0, 0, 0, 0);

		dialog3.show();

	}
}
