/*
 * Edits and saves the instrument's communication settings: target IP, port, serial baud rate,
 * transfer mode and two toggles, all held in static fields of CS. onCreate looks up three buttons
 * in InitComponent, then init binds the other views from CS, shows the device's own address and
 * wires the click handlers; onResume runs init again. The baud and mode buttons open radio dialogs
 * that share the radioGroupId2, Radio1–Radio9 and posit fields and change only the button labels
 * plus CS.botel or CS.select_way. Only confirming the Save dialog copies the fields back into CS,
 * stores preferences, reopens the serial port and calls CS.Getxml.
 */
package com.IxvoRa;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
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
import com.GarmeRex.GarmeRexActivity;
import com.TalviRo.TCPClient;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Enumeration;

/**
 * All settings edited here live in static CS fields, so an assignment made in this class is
 * visible to the rest of the app at once, before anything is persisted.
 */
public class frmParameter2 extends BaseAct{
	
	private final static String TAG = "frmParameter2";
	
	private Button btnSave, next;
	private Button btnSelect,btnSelectway;

	private EditText edtIP, edtPort,edyuaniP;
	//初始化设置
	private SharedPreferences sharedPreferences;
	/**
	 * Set to 1 by the Save button before Savedialog opens; with any other value the confirm
	 * handler only dismisses the dialog.
	 */
	private int mode = 1;
	/**
	 * This device's IPv4 address as text, filled by init or by choosing UDP; it keeps its previous
	 * value when no network is connected, and edtIP shows it before the port.
	 */
	private String localIP;
	private ToggleButton switch1;
	private ToggleButton switch2;
	private String[] ArraySample = new String[] {"CRP", "hsCRP", "PCT" };
	private ArrayAdapter<String> SpSamplAdapter;
	int li_initSampleType=0;

	/**
	 * Child index into radioGroupId2 shared by the baud and mode dialogs; each dialog recomputes
	 * it from its button label on open, and the OK handlers keep the old value when no radio is
	 * checked.
	 */
	int posit=0;
	/**
	 * Reassigned to the views of whichever dialog was opened last, so each OK handler reads the
	 * buttons of its own, current dialog.
	 */
	private RadioButton Radio1, Radio2,Radio3,Radio4,Radio5,Radio6,Radio7,Radio8,Radio9;
	private RadioGroup radioGroupId2,group;
	private TextView txtDateTime;
	private int num = 0;
	private Spinner SpSample_bot,SpSample_way;

	
	@Override
	public void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		// Inflates with the parent activity as context, so this screen runs embedded in a host
		// activity; the empty-field prompt in the save handler also uses getParent().
		View ly_holding = (View)LayoutInflater.from(getParent()).inflate(R.layout.frmparameter2, null);
		setContentView(ly_holding);
		MyApplication.getInstance().addActivity(this);
        
		// InitComponent must run first, because init attaches listeners to the three buttons it
		// looks up.
		InitComponent();

		// init also runs from onResume, so on first start the views are bound and listeners
		// attached twice; the second pass overwrites the first.
		init();

	}	


	@Override
	protected  void onDestroy(){
		CloseActivity();
		super.onDestroy();
	}	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, call, volume and the other listed keys so they cannot
		// leave or change this screen; every other key goes to the default handling.
		switch (keyCode) 
		{
			case KeyEvent.KEYCODE_HOME:
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_CALL:
			case KeyEvent.KEYCODE_ENDCALL:
			case KeyEvent.KEYCODE_STAR:
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_SYM:
				{
					return true;
				}

			default:
				{
					return super.onKeyDown(keyCode, event);
				}
		}
	}	
	
	@Override
	protected void onResume() {
		// Reloads all views from CS before super.onResume, so unsaved edits in the fields are
		// replaced by the CS values whenever the screen comes back.
		init();
		super.onResume();
		Log.i(TAG, "onResume");
	}

	private void CloseActivity() 
	{
		try
		{   
			// Clears the shared CommActivity flag when the screen is destroyed.
			CommActivity.lb_Mesage = false;

			Log.e(TAG,"onDestroy CloseActivity ");
		}
	    catch (Exception ex) 
	    { 
	    	Log.i(TAG, ex.getMessage());
	    }


	}
	
	
    //保存弹框结果
	protected void Savedialog() {
	
    		// Confirmation dialog for saving; it is not cancellable, so one of its two buttons
    		// must be pressed to close it.
    		final View view = LayoutInflater.from(frmParameter2.this).inflate(R.layout.alert_warnning, null);

    		TextView content = (TextView) view.findViewById(R.id.content);
    		Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
    		Button btn_quxiao_pop = (Button) view.findViewById(R.id.btn_quxiao_pop);
    		content.setText(CSLanguage.Areys);
    		AlertDialog.Builder builder = new AlertDialog.Builder(frmParameter2.this);
    		builder.setView(view);
    		builder.setCancelable(false);
    		final AlertDialog dialog = builder.create();
    		dialog.setView(view, 0, 0, 0, 0);
    		dialog.show();

    		btn_quxiao_pop.setOnClickListener(new OnClickListener() {// 取消按钮

				@Override
				public void onClick(View v) {
					// Cancel leaves every CS value and field unchanged; the beep plays only when
					// CS.isSwitch5Check is on.
					if (CS.isSwitch5Check) {CommActivity.WriteSpeed(7); }// 声音
					dialog.dismiss();

				}
			});
    		
			btn_save_pop.setOnClickListener(new OnClickListener() {// 保存弹出框的确定按钮

				@Override

					public void onClick(View v) {
					if (CS.isSwitch5Check) {CommActivity.WriteSpeed(7);}// 声音
					try
					{				

						if (mode == 1) {

							
							// Any IP, port or target field that is empty after trimming aborts
							// with a prompt; the return skips the dismiss at the end, so the
							// confirmation stays open for another try.
							if (edtIP.getText().toString().trim().equals("") || edtPort.getText().toString().trim().equals("") || edyuaniP.getText().toString().trim().equals("")) {
								GarmeRexActivity.AlertDialogYes(frmParameter2.this.getParent(), CS.gs_TitleName, CSLanguage.Parameternull,CSLanguage.OK);
								return;
							}

							// Mode and baud are taken from the button labels set by the selection
							// dialogs, not from CS.select_way or any radio state.
							CS.Port = edtPort.getText().toString().trim();
							CS.gs_IP = CS.Port;
							CS.gs_yuanIp=edyuaniP.getText().toString().trim();//目标IP
							CS.selectway=btnSelectway.getText().toString();//选择方式
							CS.isSwitch1LisCheck = switch1.isChecked();
							CS.isSwitch2LisCheck = switch2.isChecked();
							CS.botel = btnSelect.getText().toString();

							// commit writes synchronously, so the new baud is stored before the
							// serial port is set up on the next line.
							sharedPreferences.edit().putString("botel", CS.botel).commit();

							// Runs after CS.botel and the stored "botel" value already hold the
							// new rate.
							CommActivity.initExternalSerialPort();//波特率设置

							CS.gs_TwoCodeBuad=btnSelect.getText().toString();
							
							edtIP.setText(localIP + ":" + CS.gs_IP);
							edtPort.setText(CS.Port);

							CSXmlClass csx = new CSXmlClass(frmParameter2.this, "config");
							
							// Passes a fresh config object and CS.gs_PathName to CS.Getxml; its
							// int result decides below whether the success prompt appears.
							int i = CS.Getxml(frmParameter2.this, csx, CS.gs_PathName, true);		
							
							// Only switch1 is written to preferences; switch2 is kept in CS alone.
							sharedPreferences.edit().putBoolean("automaticallyUpload", switch1.isChecked()).commit();

								// For one fixed CS.company value combined with HL7, a new
								// TCPClient to the target IP and port replaces CS.tcpClient and is
								// disconnected, then connected. A non-numeric port makes parseInt
								// throw here, after the preferences and Getxml call above have
								// already run; the catch below logs and reports it.
								if("Woodley".equals(CS.company)&&CS.selectway.equals("HL7"))
								{
						            CS.tcpClient = new TCPClient(CS.gs_yuanIp, Integer.parseInt(CS.Port));
						        	
						        	CS.tcpClient.disconnect();
	                                CS.tcpClient.connect();

								}

								// A Getxml result of 2 shows the non-cancellable saved prompt and
								// then falls through to close the confirmation; any other result
								// keeps everything assigned above in CS and preferences.
								if(i==2)
								{
									final View view = LayoutInflater.from(frmParameter2.this).inflate(R.layout.alert_tishi, null);
									TextView tishi = (TextView) view.findViewById(R.id.tishi);
									Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);									
									String accuracy_1 = CSLanguage.Saves;
									tishi.setText(accuracy_1);

									AlertDialog.Builder builder = new AlertDialog.Builder(frmParameter2.this);
									builder.setView(view);
									builder.setCancelable(false);
									final AlertDialog dialog = builder.create();
									dialog.setView(view, 0, 0, 0, 0);


									dialog.show();

									btn_save_pop.setOnClickListener(new OnClickListener() {// 保存成功框的确定按钮

										@Override
										public void onClick(View v) {
											if (CS.isSwitch5Check) {CommActivity.WriteSpeed(7);}// 声音
											dialog.dismiss();
											
										}
									});									
									
								}
								else
								{
									// 保存未成功时确认框保持打开
									return;
								}

						}
					
					}
				    catch (Exception e)
				    {
					    //写异常日志
						SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
						// The java.sql.Date is passed to the formatter as a plain java.util.Date;
						// the pattern gives year/month/day and 24-hour time.
						Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                        String ls_CurrentDateTime = Formatter.format(curDate);										
	
						// The message and its timestamp go to errorlog.txt under msc on external
						// storage, and ShowResultMessage with isError 1 records it again and shows
						// it.
						FaultRizhi.string2File("参数修改："+e.getMessage()+"    "+ ls_CurrentDateTime, Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
						ShowResultMessage("参数修改 修改："+CSLanguage.TestFail, "please retest(2)", 1, e.getMessage());
				    }
					// Reached after the success prompt or after an exception is handled; the early
					// returns above skip it.
					dialog.dismiss();	
					
				}
			});
    	
    }
	
	/// <summary>
	     /// 用于显示消息
	     /// </summary>
	     /// <param name="Str">显示消息</param>
	     /// <param name="isError">是否错误 非0：记录并弹框提示 0：不提示</param>
	     /// <param name="Data">错误的返回值</param>
	     private void ShowResultMessage(String Str,String EnglishStr, int isError,String Data) {
	    	 
		  // With isError 0 nothing is written or shown; any other value records Str and Data
		  // through ReadWriteTXT and opens a non-cancellable prompt showing Str only.
		  if(isError!=0)
		  {
				// For example Str "x" and Data "timeout" give "Cotent: x ;返回数据： timeout".
				String ls_Str=String.format("Cotent: %s ;返回数据： %s", Str,Data);
				ReadWriteTXT.WriteTXT(frmParameter2.this, ls_Str);	
				//加提示弹框
				final View view = LayoutInflater.from(frmParameter2.this).inflate(R.layout.alert_tishi, null);

				TextView tishi = (TextView) view.findViewById(R.id.tishi);
				Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);								
				tishi.setText(Str);

				AlertDialog.Builder builder = new AlertDialog.Builder(frmParameter2.this);
				builder.setView(view);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.setView(view, 0, 0, 0, 0);


				dialog.show();

				btn_save_pop.setOnClickListener(new OnClickListener() {//提示框的确定按钮

					@Override
					public void onClick(View v) {				
						dialog.dismiss();
						
					}
				});		
		  }
		 }
		 
	
	 private void InitComponent() 
	    {
		 
			// Only these three buttons are looked up here; every other view is found in init.
			btnSave = (Button) findViewById(R.id.save);
			btnSelect = (Button) findViewById(R.id.btnSelect);//波特率的prn按钮
			btnSelectway = (Button) findViewById(R.id.btnSelectway);//通讯方式的prn按钮

	    }	
    
	 private void init() 
	 {

		  // Language strings are loaded first because the dialogs and prompts wired below read
		  // them from CSLanguage.
		  CSLanguage.init(this);  
		  // Same "config" file that the Save handler writes "botel" and "automaticallyUpload"
		  // into.
		  sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		    
		    					
			edtIP = (EditText) findViewById(R.id.edtIP);
			// edtIP is display-only: it is rebuilt from localIP and CS.gs_IP and never read back.
			edtIP.setEnabled(false);
	        edtIP.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
			
			edyuaniP = (EditText) findViewById(R.id.edyuaniP);
			edyuaniP.setSelection(edyuaniP.getText().length());
			edyuaniP.setInputType(InputType.TYPE_CLASS_TEXT);
				
			edtPort = (EditText) findViewById(R.id.edtPort);
			edtPort.setSelection(edtPort.getText().length());

			 switch1 = (ToggleButton) findViewById(R.id.switch1);
			 switch2 = (ToggleButton) findViewById(R.id.switch2);
         
			 // Views are filled from CS in memory, not from preferences, so they show whatever was
			 // last assigned there.
			 switch1.setChecked(CS.isSwitch1LisCheck);
			 switch2.setChecked(CS.isSwitch2LisCheck);
			edtPort.setText(CS.Port); //端口号
			edyuaniP.setText(CS.gs_yuanIp);
			// Keeps gs_IP equal to the port so the address line below shows the current port.
			CS.gs_IP = CS.Port;
				
			// IP显示
			
			String  strIp = "";
			// A connected Wi-Fi network takes precedence; otherwise a connected active network
			// goes to getIP, which returns an address only for Ethernet. If neither is connected,
			// localIP and edtIP keep their earlier values.
			NetworkInfo networkInfo=((ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo  activeNetInfo = ((ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();//判断当前网络连接状态
		        if (networkInfo != null && networkInfo.isConnected() ) //如果是wifi连接
		     {
		        //获得WifiManager对象
		    	WifiManager wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
		    	WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		    	//获得IP地址
				if(wifiInfo!=null)
				{
		            int i = wifiInfo.getIpAddress();
		            // The int holds the first octet in its lowest byte, so 0x0A01A8C0 becomes
		            // 192.168.1.10.
		            strIp = (i & 0xFF)+ "." +
					((i >> 8 ) & 0xFF) + "." +
					((i >> 16 ) & 0xFF) + "." +
					( i >> 24 & 0xFF) ;
		            System.out.println(strIp);
		            Log.i("frmParamete2", CS.gs_IP);
				}
				  // localIP is set even when wifiInfo is null, in which case it becomes the empty
				  // string.
				  localIP=strIp;
				 edtIP.setText(localIP + ":" + CS.gs_IP);
			  }
			  else if (activeNetInfo != null && activeNetInfo.isConnected()) { //如果是以太网连接
				 // getIP returns null when the network is not Ethernet or no eth0 IPv4 address is
				 // found; string concatenation then shows "null" before the port.
				 localIP=getIP(activeNetInfo);  
				 edtIP.setText(localIP + ":" + CS.gs_IP); 
			 }
			 edtIP.setSelection(edtIP.getText().length());
			
			// Save only opens the confirmation; nothing is copied into CS until it is confirmed.
			btnSave.setOnClickListener(new OnClickListener() {// 保存按钮

						@Override
						public void onClick(View v) {
							if (CS.isSwitch5Check) {CommActivity.WriteSpeed(7);}// 声音
							mode = 1;
							Savedialog();
	
						}
					});
			


			System.out.println(CS.botel + "*");
			// The label carries the current baud rate and is what both the dialog and the Save
			// handler read back.
			btnSelect.setText(CS.botel);// 波特率
			btnSelect.setOnClickListener(new OnClickListener() {// 波特率button

						@Override
						public void onClick(View v) {
							try
							{
							// Builds a new non-cancellable dialog on each click and relabels
							// Radio1–Radio9 with the nine rates before any matching.
							final View view = LayoutInflater.from(frmParameter2.this).inflate(R.layout.alert_proname, null);
							AlertDialog.Builder builder = new AlertDialog.Builder(frmParameter2.this);
							TextView tishi = (TextView) view.findViewById(R.id.tishi);			
							tishi.setText(CSLanguage.botelv);
							builder.setView(view);
							builder.setCancelable(false);
							final AlertDialog dialog = builder.create();
							dialog.setView(view, 0, 0, 0, 0);
							dialog.show();

							radioGroupId2 = (RadioGroup) view.findViewById(R.id.radioGroupId);
							Radio1 = (RadioButton) view.findViewById(R.id.Radio1);
							Radio1.setText("600");
							
							Radio2 = (RadioButton) view.findViewById(R.id.Radio2);
							Radio2.setText("1200");
							
							Radio3 = (RadioButton) view.findViewById(R.id.Radio3);
							Radio3.setText("2400");

							Radio4 = (RadioButton) view.findViewById(R.id.Radio4);
							Radio4.setText("4800");
							
							Radio5 = (RadioButton) view.findViewById(R.id.Radio5);
							Radio5.setText("9600");
							
							Radio6 = (RadioButton) view.findViewById(R.id.Radio6);
							Radio6.setText("19200");
							
							Radio7 = (RadioButton) view.findViewById(R.id.Radio7);
							Radio7.setText("38400");
							
							Radio8 = (RadioButton) view.findViewById(R.id.Radio8);
							Radio8.setText("57600");
							
							Radio9 = (RadioButton) view.findViewById(R.id.Radio9);
							Radio9.setText("115200");
							
							 
							//从当前波特率获得对应的posit
							if (btnSelect.getText().toString()
									.equals(Radio1.getText().toString()))//600
								posit = 0;
							else if (btnSelect.getText().toString()
									.equals(Radio2.getText().toString()))//1200
								   posit = 1;
							else if (btnSelect.getText().toString()
									.equals(Radio3.getText().toString()))//2400
							       posit = 2;
							else if (btnSelect.getText().toString()
									.equals(Radio4.getText().toString()))//4800
								    posit = 4;
							else if (btnSelect.getText().toString()
									.equals(Radio5.getText().toString()))//9600
								    posit = 5;	
							else if (btnSelect.getText().toString()
									.equals(Radio6.getText().toString()))//19200
									posit = 6;	
							else if (btnSelect.getText().toString()
									.equals(Radio7.getText().toString()))//38400
									posit = 8;
							else if (btnSelect.getText().toString()
									.equals(Radio8.getText().toString()))//57600
									posit = 9;
							else if (btnSelect.getText().toString()
									.equals(Radio9.getText().toString()))//115200								
								    posit = 10;
							//根据posit选择对应波特率前的按钮
							for (int i = 0; i < radioGroupId2.getChildCount(); i++) 
							{
								// Checks the child at index posit when its text equals the label,
								// so the dialog opens with the current rate marked; a label
								// matching no rate keeps posit from the last dialog.
								RadioButton rb = (RadioButton)radioGroupId2.getChildAt(posit);								
								if (btnSelect.getText().toString().equals(rb.getText().toString())) 
								{
									System.out.println(btnSelect);
									rb.setChecked(true);
								}

							}
							Button selet = (Button) view.findViewById(R.id.btn_save_pop);
							selet.setOnClickListener(new OnClickListener() {// 保存按钮

								@Override
								public void onClick(View v) {
								
									// Maps the checked radio to posit and CS.botel; with none
									// checked both keep their previous values. CS.botel changes at
									// once, but it is stored in preferences and applied to the
									// serial port only when Save is confirmed.
									if (radioGroupId2.getCheckedRadioButtonId() == Radio1.getId()){
										posit = 0;
										CS.botel = "600";}

									else if (radioGroupId2.getCheckedRadioButtonId() == Radio2.getId())
									{
										posit = 1;
										CS.botel = "1200";
									}
									else if (radioGroupId2.getCheckedRadioButtonId() == Radio3.getId())
									{
										posit = 2;
										CS.botel = "2400";
									}
									else if (radioGroupId2.getCheckedRadioButtonId() == Radio4.getId())
									{
										posit = 4;
										CS.botel = "4800";}
									else if (radioGroupId2.getCheckedRadioButtonId() == Radio5.getId())
									{
									   posit = 5;
									   CS.botel = "9600";}
									else if (radioGroupId2.getCheckedRadioButtonId() == Radio6.getId())
									{  
										   posit = 6;
										   CS.botel = "19200";}
									else if (radioGroupId2.getCheckedRadioButtonId() == Radio7.getId())
									{   
									      posit = 8;
										  CS.botel = "38400";}
									else if (radioGroupId2.getCheckedRadioButtonId() == Radio8.getId())
									{   
										  posit = 9;
										  CS.botel = "57600";}
										else if (radioGroupId2.getCheckedRadioButtonId() == Radio9.getId())
									{   
										   posit = 10;
									       CS.botel = "115200";}
							
									RadioButton rb = (RadioButton) radioGroupId2
											.getChildAt(posit);
									// The label is taken from the child at posit, and this text is
									// what Save later reads.
									btnSelect.setText(rb.getText().toString());

									dialog.dismiss();
								}
							});
							// Runs after the OK listener is attached and repeats the marking
							// above.
							for (int i = 0; i < radioGroupId2.getChildCount(); i++) 
							{
								RadioButton rb = (RadioButton)radioGroupId2.getChildAt(posit);								
								if (btnSelect.getText().toString().equals(rb.getText().toString())) 
								{
									rb.setChecked(true);
								}

							}
						}
						catch (Exception e)
					    {
						    //写异常日志
							SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		                    String ls_CurrentDateTime = Formatter.format(curDate);										
		
							// Any exception while building or filling the dialog is logged to
							// errorlog.txt and shown through ShowResultMessage.
							FaultRizhi.string2File("参数修改 波特率："+e.getMessage()+"    "+ ls_CurrentDateTime, Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
							ShowResultMessage("参数修改 波特率："+CSLanguage.TestFail, "please retest(2)", 1, e.getMessage());
					    }
						}
					});
			
			//可选择的通讯形式
			btnSelectway.setText(CS.selectway);//UDP...
			//通讯形式选择对话框
			btnSelectway.setOnClickListener(new OnClickListener() {// 通讯方式button

						@Override
						public void onClick(View v) {
							try
							{
							if (CS.isSwitch5Check) {CommActivity.WriteSpeed(7);}// 声音
							
							// Same pattern as the baud dialog, with UDP, UART, HL7 and WIFI on
							// Radio1–Radio4.
							final View view = LayoutInflater.from(frmParameter2.this).inflate(R.layout.alert_tongxunfangs, null);
							AlertDialog.Builder builder = new AlertDialog.Builder(frmParameter2.this);
							TextView tishi = (TextView) view.findViewById(R.id.tishi);
							//语言控制
							tishi.setText(CSLanguage.tonxw);
							builder.setView(view);
							builder.setCancelable(false);
							final AlertDialog dialog = builder.create();
							dialog.setView(view, 0, 0, 0, 0);
							dialog.show();

							radioGroupId2 = (RadioGroup) view.findViewById(R.id.radioGroupId);
							Radio1 = (RadioButton) view.findViewById(R.id.Radio1);
							Radio1.setText("UDP");
							Radio2 = (RadioButton) view.findViewById(R.id.Radio2);
							Radio2.setText("UART");
							Radio3 = (RadioButton) view.findViewById(R.id.Radio3);
							Radio3.setText("HL7");
							Radio4 = (RadioButton) view.findViewById(R.id.Radio4);
							Radio4.setText("WIFI");
							
							
							 
							// 获得当前通讯方式对应的posit
							if (btnSelectway.getText().toString()
									.equals(Radio1.getText().toString()))
								posit = 0;
							else if (btnSelectway.getText().toString()
									.equals(Radio2.getText().toString()))
								   posit = 1;
							else if (btnSelectway.getText().toString()
									.equals(Radio3.getText().toString()))
							       posit = 2;
							else if (btnSelectway.getText().toString()
									.equals(Radio4.getText().toString()))
								    posit = 3;
							

							// posit from the label above is 0–3 for the four modes; the matching
							// radio is checked when the label equals its text.
							for (int i = 0; i < radioGroupId2.getChildCount(); i++) {

								RadioButton rb = (RadioButton) radioGroupId2
										.getChildAt(posit);
								//获得选中指定的通讯方式
								if (btnSelectway.getText().toString().equals(rb.getText().toString())) {
									rb.setChecked(true);
								}

							}
							Button selet = (Button) view.findViewById(R.id.btn_save_pop);
							//对话框
							selet.setOnClickListener(new OnClickListener() {// 保存按钮

								@Override
								public void onClick(View v) {
									if (radioGroupId2.getCheckedRadioButtonId() == Radio1
											.getId()){
										///UDP
										posit = 0;
								    	// UDP sets CS.select_way 0 and refreshes localIP through
								    	// getIP, which also rewrites edtIP when an eth0 IPv4
								    	// address is found.
								    	CS.select_way=0;
								    	ConnectivityManager connectivityManager = (ConnectivityManager) frmParameter2.this.getSystemService(CONNECTIVITY_SERVICE);
				        				NetworkInfo  activeNetInfo = connectivityManager.getActiveNetworkInfo();
				        				if(activeNetInfo != null && activeNetInfo.isConnected()){
				        					localIP=getIP(activeNetInfo);
				        				}
									}else if (radioGroupId2.getCheckedRadioButtonId() == Radio2
											.getId())
									//串口
									{posit = 1;
									CS.select_way=1;}
									else if (radioGroupId2.getCheckedRadioButtonId() == Radio3
											.getId())
									{posit = 2;
									CS.select_way=2;}
									else if (radioGroupId2.getCheckedRadioButtonId() == Radio4
											.getId())
									{
										// WIFI is accepted only when the active network is
										// connected and of Wi-Fi type, setting posit 3 and
										// CS.select_way 3; a connected non-Wi-Fi network changes
										// nothing, and no connection shows the not-connected
										// prompt instead.
										ConnectivityManager connectivityManager = (ConnectivityManager) frmParameter2.this.getSystemService(CONNECTIVITY_SERVICE);
				        				NetworkInfo  activeNetInfo = connectivityManager.getActiveNetworkInfo();
				        				if(activeNetInfo != null && activeNetInfo.isConnected()){
				        					
				        					if(activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI){
				        						posit = 3;
				        						CS.select_way=3;
				        						
				        						WifiManager wifiManager =(WifiManager)getSystemService(WIFI_SERVICE);
										    	WifiInfo wifiInfo = wifiManager.getConnectionInfo();
										    	//获得IP地址
							                    String ipAddress = intIP2StringIP(wifiInfo.getIpAddress());
							                    // The Wi-Fi address is only logged; localIP and
							                    // edtIP are not changed by this choice.
							                    Log.i(TAG,ipAddress);
							                    
				        					}
				        				}else{
				        					final View view = LayoutInflater.from(frmParameter2.this).inflate(R.layout.alert_tishi, null);
											TextView tishi = (TextView) view.findViewById(R.id.tishi);
											Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);								
											tishi.setText(CSLanguage.wifiNotConnected);
											
											AlertDialog.Builder builder = new AlertDialog.Builder(frmParameter2.this);
											builder.setView(view);
											builder.setCancelable(false);
											final AlertDialog dialog = builder.create();
											dialog.setView(view, 0, 0, 0, 0);
											dialog.show();

											btn_save_pop.setOnClickListener(new OnClickListener() {

												@Override
												public void onClick(View v) {
													if (CS.isSwitch5Check) {CommActivity.WriteSpeed(7);}// 声音
													dialog.dismiss();				
												}
											});	
				        				}
				        				
									}
										
									// The label follows posit, so a rejected WIFI choice shows the
									// mode that was marked when the dialog opened; CS.selectway
									// itself changes only on Save.
									RadioButton rb = (RadioButton) radioGroupId2
											.getChildAt(posit);
									
									btnSelectway.setText(rb.getText().toString());

									dialog.dismiss();
								}

								// Same lowest-byte-first conversion as in init; for example
								// 0x6401A8C0 gives 192.168.1.100.
								private String intIP2StringIP(int ipAddress) {
									return (ipAddress & 0xFF ) + "." +
						                    ((ipAddress >> 8 ) & 0xFF) + "." +
						                    ((ipAddress >> 16 ) & 0xFF) + "." +
						                    (ipAddress >> 24 & 0xFF) ;
								}
							});
							for (int i = 0; i < radioGroupId2.getChildCount(); i++) {

								RadioButton rb = (RadioButton) radioGroupId2
										.getChildAt(posit);
								if (btnSelectway.getText().toString().equals(rb.getText().toString())) {
									rb.setChecked(true);
								}

							}
						}
						catch (Exception e)
					    {
						    //写异常日志
							SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		                    String ls_CurrentDateTime = Formatter.format(curDate);										
		
							// Errors from this dialog are logged and shown the same way as the
							// baud dialog's.
							FaultRizhi.string2File("参数修改 udp修改："+e.getMessage()+"    "+ ls_CurrentDateTime, Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
							ShowResultMessage("参数修改 udp修改："+CSLanguage.TestFail, "please retest(2)", 1, e.getMessage());
					    }
						
						}
					});
			
			
		}
	
	/**
     * 获取以太网(eth0)的ip地址
     * @param activeNetInfo
     * @return 以太网IPv4地址，未找到时为null
     */
    public String  getIP(NetworkInfo activeNetInfo){
    	String host="";
    	//判断连接状态
    	int netType=activeNetInfo.getType();
			try{
				// Only an Ethernet network is searched; for any other type the method falls
				// through to return null.
				if(netType==ConnectivityManager.TYPE_ETHERNET)
				{
                for(final Enumeration<NetworkInterface> en= NetworkInterface.getNetworkInterfaces();en.hasMoreElements();){
                    NetworkInterface intf = en.nextElement();
                    String substr=intf.getDisplayName();
                    Log.i("tag", "网络名字"+substr);
                    // Matches the interface by the display name eth0 and returns its first
                    // non-loopback IPv4 address, also writing it with the port into edtIP.
                    if(substr.equals("eth0"))
                    {
	                    for(final Enumeration<InetAddress> enumIpAddr= intf.getInetAddresses();enumIpAddr.hasMoreElements();){
	                        final InetAddress inetAddress = enumIpAddr.nextElement();
	                        if(!inetAddress.isLoopbackAddress()&&(inetAddress instanceof  Inet4Address)){    
		                        Log.i("tag", inetAddress.getHostAddress()+"   ");
		                        edtIP.setText(inetAddress.getHostAddress()+ ":" +CS.gs_IP);
		                        host=inetAddress.getHostAddress();
		                        return host;
	                        	                            
	                        }
	                    }
                    }
                }
				}
            }catch(final SocketException e){
                // A failure to list interfaces is only printed, and the method returns null.
                e.printStackTrace();
            }
            
		// null means the network is not Ethernet or no eth0 IPv4 address was found.
		return null;
    
    	
	}
	
}
