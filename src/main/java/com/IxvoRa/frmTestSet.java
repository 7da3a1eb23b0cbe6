/*
 * An Android screen for viewing and editing test settings. init loads the current values into
 * widgets: the print toggles come from the "config" SharedPreferences, and the other toggles and
 * numbers come from static fields of CS. The save button opens a confirmation dialog. Its confirm
 * handler commits the print flags, checks that houzui is between 1 and 5, copies the toggles and
 * numbers into CS, and then calls CS.Getxml. The refresh button applies switch6 and switch7 to the
 * USB file paths and calls CS.Getxml. Most button handlers first call CommActivity.WriteSpeed(7)
 * when CS.isSwitch5Check is true.
 */
package com.IxvoRa;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FaultRizhi;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class frmTestSet extends BaseAct {
	private static final String TAG = "frmTestSet";
	private ToggleButton switch1;// 1选中，0没选中
	private ToggleButton switch2;
	private ToggleButton switch3;// 1选中，0没选中
	private ToggleButton switch4;// 打印中间表格，1选中，0没选中
	private ToggleButton switch5;
	private ToggleButton switch6;// 测试前三项是否选中1选中，0没选中
	private ToggleButton printDevicesSerialNumber;// 设备流水号是否打印，false不打印，true打印
	private ToggleButton printresultDescription;// 评断结果说明
	/**
	 * Only written back to CS.days on a confirmed save that passes the houzui range check;
	 * disabled while CS.isSwitch1Check is true.
	 */
	private EditText days;// 多少天不复拍
	/**
	 * Digit count used to zero-pad the boshui value; a save accepts only 1 to 5.
	 */
	private EditText houzui;//结果包位数
	private ToggleButton switch7;// 测试后两项是否选中1选中，0没选中
	private TextView menu;
	/**
	 * Preferences file "config", holding the two print flags and the "uDisk2" flag.
	 */
	private SharedPreferences sharedPreferences;// 用于存储
	private Button refresh;// 测试选项刷新
	private Button save1;// 软件的全局设置
	/**
	 * Shows the number 1 zero-padded to CS.houzui digits; the code sets it and never reads it
	 * back.
	 */
	private EditText boshui;//噬菌体起始序列号

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frmtestset);
		init();
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 这些按键被屏蔽，不交给父类处理
		boolean ret = true;
		// Returning true consumes the listed keys, so Back, volume and the others do nothing on
		// this screen; every other key goes to BaseAct.
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_ENDCALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;

	}

	private void init() {
		CSLanguage.init(this);
		// 初始化
		sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
		switch1 = (ToggleButton) findViewById(R.id.switch1);
		switch3 = (ToggleButton) findViewById(R.id.switch3);
		switch4 = (ToggleButton) findViewById(R.id.switch4);
		switch5 = (ToggleButton) findViewById(R.id.switch5);
		printDevicesSerialNumber = (ToggleButton) findViewById(R.id.printDevicesSerialNumber);
		printresultDescription = (ToggleButton) findViewById(R.id.printresultDescription);
		// Both print flags default to true when the key has never been saved.
		printDevicesSerialNumber.setChecked(sharedPreferences.getBoolean(
				"isPrintDevicesSerialNumber", true));
		printresultDescription.setChecked(sharedPreferences.getBoolean(
				"isPirntResultDescription", true));
		// The switch widgets mirror the CS statics, so a change here is lost on leaving the screen
		// unless a save or refresh copies it back.
		switch1.setChecked(CS.isSwitch1Check);// 当前的值赋值
		switch3.setChecked(CS.isSwitch3Check);// 当前的值赋值
		switch4.setChecked(CS.isSwitch4Check);// 当前的值赋值
		switch5.setChecked(CS.isSwitch5Check);// 当前的值赋值
		switch6 = (ToggleButton) findViewById(R.id.switch6);
		switch6.setChecked(CS.isSwitch6Check);
		switch7 = (ToggleButton) findViewById(R.id.switch7);
		switch7.setChecked(CS.isSwitch7Check);
		refresh = (Button) findViewById(R.id.refresh);
		days = (EditText) findViewById(R.id.edday);
		houzui = (EditText) findViewById(R.id.edhouz);
		days.setText(String.valueOf(CS.days));
		houzui.setText(String.valueOf(CS.houzui));
		days.setSelection(days.getText().length());
		// The field is only disabled here, never re-enabled; the save dialogs later set the state
		// again from CS.isSwitch1Check.
		if(CS.isSwitch1Check==true){
			days.setEnabled(false);
		}
		houzui.setSelection(houzui.getText().length());
		// 软件全局的设置
		save1 = (Button) findViewById(R.id.save1);
		save1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (CS.isSwitch5Check == true) {
					CommActivity.WriteSpeed(7);
				}
				// Savedialog shows its dialog and returns at once, so the following lines run
				// before the user confirms. They therefore use the old CS.houzui.
				Savedialog();
				System.out.println(CS.houzui);
				// Builds a pattern such as "%03d" when CS.houzui is 3, so formatting 1 gives
				// "001". boshui is already assigned by the time any click can happen, because init
				// sets it at its end.
				String str_month=String.format("%0"+CS.houzui+"d",1);
				boshui.setText(str_month);
			}
		});

		refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Log.i(TAG, String.valueOf(switch6.isChecked()));
				Log.i(TAG, String.valueOf(switch7.isChecked()));
				// 实验项的选择
				if (switch6.isChecked()) {
					// An unchecked switch6 leaves CS.filepath at its previous value; only the
					// CS.isSwitch6Check flag follows it.
					CS.filepath = "/mnt/usb_storage/USB_DISK0/udisk0";
				}
				CS.isSwitch6Check = switch6.isChecked();
				// uDisk2 and CS.isSwitch7Check follow either state of switch7, but
				// CS.filepath1 changes only when it is checked.
				sharedPreferences.edit()
						.putBoolean("uDisk2", switch7.isChecked()).commit();
				if (switch7.isChecked()) {
					CS.filepath1 = "/mnt/usb_storage/USB_DISK1/udisk0";
				}
				CS.isSwitch7Check = switch7.isChecked();
				// Fetches the XML configuration through a CSXmlClass built over "config".
				CSXmlClass globalXmlClass = new CSXmlClass(frmTestSet.this,
						"config");
				// 取xml配置文件
				int RetMessage = CS.Getxml(frmTestSet.this, globalXmlClass,
						CS.gs_PathName, true);
				// Only a return of 2 gives feedback, a notice showing CSLanguage.Saves; any other
				// result closes nothing and shows nothing.
				if (RetMessage == 2) {
					// 弹出提示框
					final View view = LayoutInflater.from(frmTestSet.this)
							.inflate(R.layout.alert_tishi, null);// 加载自定义的xml文件
					TextView tishi = (TextView) view.findViewById(R.id.tishi);
					final Button btn_save_pop = (Button) view
							.findViewById(R.id.btn_save_pop);
					tishi.setText(CSLanguage.Saves);
					AlertDialog.Builder builder = new AlertDialog.Builder(
							frmTestSet.this);
					builder.setView(view);// 自定义的布局设置
					builder.setCancelable(false);// 点击空白处、返回键不会消失
					final AlertDialog dialog = builder.create();
					dialog.setView(view, 0, 0, 0, 0);// 去掉边距
					dialog.show();
					btn_save_pop.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							if (CS.isSwitch5Check == true) {
								CommActivity.WriteSpeed(7);
							}
							dialog.dismiss();// 关闭弹窗
						}

					});
				}
			}
		});

		// 噬菌体起始值
		boshui = (EditText) findViewById(R.id.boshui);
		// Same padding as the save handler, e.g. CS.houzui 4 gives "0001"; the cursor is then
		// placed after the text.
		String str_month=String.format("%0"+CS.houzui+"d",1);
		boshui.setText(str_month);
		boshui.setSelection(boshui.getText().length());
	}

	// 保存的提示框
	protected void Savedialog() {
		// 弹出框
		final View view = LayoutInflater.from(this).inflate(
				R.layout.alert_warnning, null);// 加载自定义的xml文件
		// The confirmation dialog is not cancelable, so only the cancel or save button can close
		// it.
		TextView content = (TextView) view.findViewById(R.id.content);
		final Button btn_save_pop = (Button) view
				.findViewById(R.id.btn_save_pop);
		final Button btn_quxiao_pop = (Button) view
				.findViewById(R.id.btn_quxiao_pop);
		content.setText(CSLanguage.Areys);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);// 自定义的布局设置
		builder.setCancelable(false);// 点击空白处、返回键不会消失
		final AlertDialog dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);// 去掉边距
		dialog.show();
		// Cancel changes nothing; it only dismisses the dialog.
		btn_quxiao_pop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check == true) {
					CommActivity.WriteSpeed(7);
				}
				dialog.dismiss();// 关闭弹窗
			}
		});
		btn_save_pop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (CS.isSwitch5Check == true) {
						CommActivity.WriteSpeed(7);
					}
					// Both print flags are committed before the range check, so they are stored
					// even when houzui is rejected.
					sharedPreferences.edit()
							.putBoolean("isPrintDevicesSerialNumber",
									printDevicesSerialNumber.isChecked())
							.commit();
					// 打印开关
					sharedPreferences
							.edit()
							.putBoolean("isPirntResultDescription",
									printresultDescription.isChecked())
							.commit();
					// Rejects a value above 5 or below 1 before any switch, days or houzui value is
					// copied into CS, so an out-of-range entry leaves the old settings in place. A
					// non-numeric or empty field makes parseInt throw, which lands in the catch
					// below and is logged rather than saved.
					int houzuiLen = Integer.parseInt(houzui.getText().toString());
					if (houzuiLen > 5 || houzuiLen < 1) {
						//提示限位超了
						final View view = LayoutInflater.from(frmTestSet.this)
								.inflate(R.layout.alert_tishi,
										null);// 加载自定义的xml文件
						TextView tishi = (TextView) view
								.findViewById(R.id.tishi);
						final Button btn_save_pop = (Button) view
								.findViewById(R.id.btn_save_pop);
						tishi.setText(CSLanguage.houzuichangdu);
						AlertDialog.Builder builder = new AlertDialog.Builder(
								frmTestSet.this);
						builder.setView(view);// 自定义的布局设置
						builder.setCancelable(false);// 点击空白处、返回键不会消失
						final AlertDialog dialog = builder.create();
						dialog.setView(view, 0, 0, 0, 0);// 去掉边距
						dialog.show();
						btn_save_pop.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (CS.isSwitch5Check == true) {
									CommActivity.WriteSpeed(7);
								}
								// In this branch the switches have not yet been copied into CS, so
								// the days field goes back to the state of the earlier switch1
								// setting.
								if(CS.isSwitch1Check==true){
									days.setEnabled(false);
								}else{
									days.setEnabled(true);
								}
								dialog.dismiss();// 关闭弹窗
							}

						});
					} else {
						// 实验项的选择
						CS.isSwitch1Check = switch1.isChecked();
						CS.isSwitch3Check = switch3.isChecked();
						CS.isSwitch4Check = switch4.isChecked();
						CS.isSwitch5Check = switch5.isChecked();
						// 保存多少天
						CS.days = Integer.parseInt(days.getText().toString());
						CS.houzui = Integer.parseInt(houzui.getText()
								.toString());
						CSXmlClass globalXmlClass = new CSXmlClass(
								frmTestSet.this, "config");
						// 取xml配置文件
						int RetMessage = CS.Getxml(frmTestSet.this,
								globalXmlClass, CS.gs_PathName, true);
						// A return of 2 shows the CSLanguage.Saves notice; its button also
						// re-enables or disables days from the newly saved switch1.
						if (RetMessage == 2) {
							// 弹出提示框
							final View view = LayoutInflater.from(
									frmTestSet.this).inflate(
									R.layout.alert_tishi, null);// 加载自定义的xml文件
							TextView tishi = (TextView) view
									.findViewById(R.id.tishi);
							final Button btn_save_pop = (Button) view
									.findViewById(R.id.btn_save_pop);
							tishi.setText(CSLanguage.Saves);
							AlertDialog.Builder builder = new AlertDialog.Builder(
									frmTestSet.this);
							builder.setView(view);// 自定义的布局设置
							builder.setCancelable(false);// 点击空白处、返回键不会消失
							final AlertDialog dialog = builder.create();
							dialog.setView(view, 0, 0, 0, 0);// 去掉边距
							dialog.show();
							btn_save_pop.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if (CS.isSwitch5Check == true) {
												CommActivity.WriteSpeed(7);
											}
											if(CS.isSwitch1Check==true){
												days.setEnabled(false);
											}else{
												days.setEnabled(true);
											}
											dialog.dismiss();// 关闭弹窗
										}

									});
						}
					}
				} catch (Exception ex) {
					// Builds a line of "测试设置：", the exception message and a timestamp in
					// yyyy/MM/dd HH:mm:ss form. It then passes the line to FaultRizhi.string2File
					// with the msc folder under external storage and the file name errorlog.txt.
					SimpleDateFormat Formatter = new SimpleDateFormat(
							"yyyy/MM/dd HH:mm:ss");
					java.sql.Date curDate = new java.sql.Date(System
							.currentTimeMillis());
					String ls_CurrentDateTime = Formatter.format(curDate);
					String string;
					String CSPath;
					CSPath = Environment.getExternalStorageDirectory() + "/"
							+ "msc" + "/";
					string = "测试设置：" + ex.getMessage()
							+ "    " + ls_CurrentDateTime;
					FaultRizhi.string2File(string, CSPath, "errorlog.txt");
					// isError is 1, so ShowResultMessage always writes the message and shows a
					// notice here.
					ShowResultMessage("测试设置："
							+ CSLanguage.TestFail, "please retest(2)", 1,
							ex.getMessage());
				}
				// Runs after both the success and the failure path, so the confirmation dialog
				// closes even when the range notice or an error notice opens on top of it.
				dialog.dismiss();
			}
		});

	}

	/**
	 * Does nothing when isError is 0. Otherwise it writes "Cotent: … ;返回数据： …" through
	 * ReadWriteTXT.WriteTXT and shows Str in a one-button, non-cancelable dialog. EnglishStr is
	 * not used.
	 */
	private void ShowResultMessage(String Str, String EnglishStr,
			int isError, String Data) {
		// 是否弹出提示框
		if (isError != 0) {
			String ls_Str = String.format("Cotent: %s ;返回数据： %s",
					Str, Data);
			// 写入txt文档中
			ReadWriteTXT.WriteTXT(this, ls_Str);
			// 弹出框
			final View view = LayoutInflater.from(this).inflate(
					R.layout.alert_tishi, null);// 加载自定义的xml文件
			TextView tishi = (TextView) view.findViewById(R.id.tishi);
			final Button btn_save_pop = (Button) view
					.findViewById(R.id.btn_save_pop);
			tishi.setText(Str);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(view);// 自定义的布局设置
			builder.setCancelable(false);// 点击空白处、返回键不会消失
			final AlertDialog dialog = builder.create();
			dialog.setView(view, 0, 0, 0, 0);// 去掉边距
			dialog.show();
			btn_save_pop.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}

			});
		}

	}
}
