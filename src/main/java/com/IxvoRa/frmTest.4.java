package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import com.Http.HttpUtil;
import com.Http.Msg;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi") public class frmTest extends BaseAct {

	private static TextView textDateTime;

	private CSXmlClass xmlclass;

	private int nx = 0;
	private CountDownTimer countDownTimer1 = null;

	private boolean lb_BarError = false;									//有结果，但是有卡没插入的标志

	private LinearLayout pleaIns;
	private LinearLayout quxiao;
	private Button selectType;
	private RadioButton biaozhunButtonId;
	private RadioButton jishiButtonId;
	private RadioGroup RG2;
	private TextView TVLotCard1;
	private TextView TVliu1;
	private TextView txtType1;
	private TextView TVproject1;
	private Button btnTest;
	private Button btnReadId;							 //读第一个ID
	private Button btnPrint1;
	private Button btnIn;
	private Button btn_download_hex;

	private Button menu;

	private RoundProgressBar roundProgressBar;

	private List<Map<String, String>> data;


	private boolean ls_select = false;						//检测是否有选择过批记录

	private boolean ls_test = false;						//记录是否点击过测试

	private boolean is_ReadID = false;						//记录是否点击过ID读取

	private SQLiteDatabase mDb = null;
	private Cursor cursor = null;
	private LiteDatabase db;

	private FluorescenceCSextend ExampleCS = null;

	private boolean lb_IntPutLot = false;					//判断是否输入项目单号

	private int WriteMode = 0;							    //写卡顺序模式
	private int li_InputLot = 0;
	private String ls_StrRevc = "";
	private String ls_InputLot = "";						//输入项目单号
	private String liushui ;									//流水号



	private TimeThread1 mTimeThread1 = null;

	private String barcodeId = "";
	private String printBatchNumber = "";
	private AlertDialog dialog3;
	AlertDialog downloadDialog;
	SharedPreferences sharedPreferences;
	public EditText etdang;
	private Button btn_qux_download;
	private Button btn_save_download;

	private String  proname;
	private TextView timer;
	public EditText edtSwatch;
	private String name;
	public class TimeThread1 extends Thread {


		@Override
		public void run() {

			// Posts message 260 ("TIME") to the handler once a second. It posts only while the
			// thread is not interrupted.
			while(!lb_StopTIMEThread) {
				if (!Thread.currentThread().isInterrupted()) {

					Message msg;

					msg = handler.obtainMessage(260, 1, 1, "TIME");
					// The stop flag is set before sending, so with lb_Quality false exactly one
					// more TIME message goes out and the loop then ends.
					if(lb_Quality == false) lb_StopTIMEThread = true;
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
	// 插入字节
	public byte[] insertArr(byte[] arr, byte j, int index) {
		byte[] TempBuffer = Arrays.copyOf(arr, arr.length + 1);
		for (int i = 0; i < TempBuffer.length; i++) {
			// Slots before index are already filled by copyOf; they are rewritten with the same
			// bytes.
			if (i < index) {
				TempBuffer[i] = arr[i];
			} else if (i == index) {
				TempBuffer[i] = 0x1B;
			} else if (i == index + 1) {
				TempBuffer[i] = j;
			} else {
				TempBuffer[i] = arr[i - 1];
			}
		}
		return TempBuffer;
	}


	//数据分析有无更换卡
	private void AnalyseBarCode()
	{
		try {
			ExampleCS.ls_BarcodeNumber = ExampleCS.ls_BarcodeNumber;

			// A barcode of "00000" is reported as a card not inserted. lb_BarError marks a result
			// that has no inserted card.
			if (ExampleCS.ls_BarcodeNumber.equals("00000")) {
				ShowResultMessage(CSLanguage.NoInsert, "Reagent card is not inserted to the correct position", 1, ls_StrRevc);
				lb_BarError = true;
			} else if (lb_IntPutLot) {
				ExampleCS.ls_BarcodeNumberOld = "0";

				// Replaces characters 18..22 of the received string with the typed lot number. A
				// reply shorter than 23 characters throws and lands in the catch below. A lot
				// number that is not five characters long changes the total length.
				String bar1 = ls_StrRevc.substring(0, 18);
				String bar3 = ls_StrRevc.substring(23, ls_StrRevc.length());
				ls_StrRevc = bar1 + ls_InputLot + bar3;
				// This is cleared after one use, so the typed lot number replaces the barcode only
				// for the next analysis.
				lb_IntPutLot = false;
				ExampleCS.ls_BarcodeNumber = ls_InputLot;
			}
		}
		catch (Exception e) {
			ShowResultMessage("测试应该值：" + CSLanguage.TestFail, "please retest(3)", 1,e.getMessage());
		}
	}


	/**
	 * 输入弹出对话框
	 */
	private void input(){

		LayoutInflater factory = LayoutInflater.from(frmTest.this);
		final View view1 = factory.inflate(R.layout.frmselectno, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(frmTest.this);
		builder.setView(view1);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		dialog.setView(view1, 0, 0, 0, 0);
		dialog.show();
		dialog.getWindow().setLayout(820, 700);

		etdang = (EditText) view1.findViewById(R.id.eddanqx);
		etdang.setSelection(etdang.getText().length());
		EditText edtiaoma=(EditText) view1.findViewById(R.id.edtiaoma);
		final Button shedang=(Button) view1.findViewById(R.id.btn_she);
		Log.i("条码为:",barcodeId);
		edtiaoma.setText(barcodeId);
		// CS.shedanq holds "(id)name", optionally followed by a "(marker)" suffix. The text
		// between the first "(" and ")" is the id. Example: "(123)CRP(cur)" gives "123".
		if(!CS.shedanq.equals("")){
			String quStr = CS.shedanq.substring(CS.shedanq.indexOf("(")+1,CS.shedanq.indexOf(")"));
			etdang.setText(quStr);
		}

		Button btn_qux_pop = (Button)view1.findViewById(R.id.btn_qux_pop);			 //取消
		Button btn_save_pop = (Button)view1.findViewById(R.id.btn_save_pop);		 //保存
		Button btn_readId = (Button)view1.findViewById(R.id.btn_readId);
		btn_download_hex = (Button)view1.findViewById(R.id.btn_download_hex);
		timer=(TextView) view1.findViewById(R.id.textDateTime);
		// Each call of input() starts another timer thread, including the call made when a row is
		// chosen.
		mTimeThread1 = new TimeThread1();
		mTimeThread1.start();        //启动新的线程

		btn_qux_pop.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// When switch 5 is on, code 7 is written to the device before handling each button
				// in these dialogs.
				if (CS.isSwitch5Check == true) {
					CommActivity.WriteSpeed(7);
				}
				ClearData();
				if (dialog3 != null) {
					dialog3.dismiss();
				}
				dialog.dismiss();
				lb_IntPutLot = false;
				ls_select = false;
				is_ReadID = false;
				CS.whetherRadio = true;
				ExampleCS.ls_BarcodeNumber = "";
				enable(1);

			}
		});

		btn_save_pop.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				//判断插件是否打开
				if (CS.isSwitch5Check == true) {
					CommActivity.WriteSpeed(7);
				}
				CS.whetherRadio = false;
				ls_InputLot = etdang.getText().toString();
				lb_IntPutLot = true; //项目单号作为条码编号
				is_ReadID = false;	 //不是读ID卡

				ClearByContent();		//清空条码项目名等信息

				ExampleCS.TestStartDateTime = CS.GetDateTime(3);   //< 测试开始时间
				ExampleCS.ls_BarcodeNumber = ls_InputLot; //条码(项目单号)
				FluorescenceCSextend.ls_IDNumber = ls_InputLot;      //(项目)项目单号
				printBatchNumber = ls_InputLot;

				Log.i("frmTest",ls_InputLot);
				Log.i("frmTest",ExampleCS.ls_BarcodeNumber);

				// An empty project number is rejected with a message, and the dialog stays open.
				if (ls_InputLot.equals("") ) {
					ShowResultMessage("[3]" + CSLanguage.fault , "please retest(3)", 1,CSLanguage.plidpro);
				}else
				{
					// Instant-test mode dismisses the selector and either analyses the current lot
					// or sends write mode 1 to start a read.
					if (RG2.getCheckedRadioButtonId() == jishiButtonId.getId()) {	// 一发即测模式

						if (dialog3 != null) {
							dialog3.dismiss();
						}
						menu.setEnabled(true);
						if (li_InputLot == 2)
						{
							AnalyseBarCode(1);
						} else {
							ClearData();
							WriteMode = 1;
							CommActivity.WriteSpeed(WriteMode);
						}
						showloading(CSLanguage.loadTest);

					} else if (RG2.getCheckedRadioButtonId() == biaozhunButtonId.getId()) {



						if (dialog3 != null) {
							dialog3.dismiss();
						}

						btnTest.setTextColor(CS.Cwhilte); //按钮显示白色
						btnTest.setEnabled(true);			//按钮可以使用
						pleaIns.setVisibility(LinearLayout.GONE);			//关闭显示条码的线性布局
						quxiao.setVisibility(LinearLayout.VISIBLE);			//显示答应信息的线性布局

						// Text after the first ")" is "name(marker)", and the part before its "("
						// is the project name. Example: "(123)CRP(cur)" gives "CRP". With no "("
						// after the name, substring throws.
						String projectName = CS.shedanq.substring(CS.shedanq.indexOf(")")+1, CS.shedanq.length());			//取出项目名
						TVLotCard1.setText(edtSwatch.getText());												//显示流水号
						TVliu1.setText(liushui);
						TVproject1.setText(projectName.substring(0, projectName.indexOf("(")));						//显示项目名
						txtType1.setText(CS.GetExampleSelect());													//标本类型
						mDb = db.OpenDB();
						if(mDb == null) {
							db.CloseDB(mDb );
						}

						String time = "";
						String ls_select = "select tb_TestTime from ID_Record where cm_ProduceID=?";

						// If several rows share the id, the last row read wins. With no row, time
						// stays "" and Integer.valueOf throws NumberFormatException.
						cursor = mDb.rawQuery(ls_select, new String[] { ls_InputLot });
						while (cursor.moveToNext()) {
							time = cursor.getString(0);
						}

						//滚动条

						roundProgressBar.way(Integer.valueOf(time));

						int nn = nx;
						nx++;
						Log.e("第" + nn + "次进入=========================>","不匹配时");


						// The duration is the test time in seconds plus 300 ms. Example: time 15
						// gives 15300 ms, ticking each second. Each tick shows the remaining whole
						// seconds on the progress ring.
						countDownTimer1 = new CountDownTimer((Integer.valueOf(time)) * 1000 + 300, 1000) {
							//处理逻辑
							@Override
							public void onTick(long millisUntilFinished) {
								// Controls stay disabled on every tick and are re-enabled only
								// when the countdown finishes and the test starts.
								enable(0);						//不可用
								roundProgressBar.setCurrentProgress((int) (millisUntilFinished) / 1000);		//返回滚动条的值


							}

							@Override
							public void onFinish() {


								ClearData();
								enable(1);

								test();
								showloading(CSLanguage.loadTest);
							}
						};

						countDownTimer1.start();

						// The cursor has already been fully read above, so the database can be
						// closed while the countdown is still running.
						db.CloseDB(mDb);
						if(cursor!=null){
				        	if(!cursor.isClosed()){
				        		cursor.close();
				        	}
				        	cursor = null;
				        }
					}

					dialog.dismiss();
				}
			}
		});

		//ID读取
		btn_readId.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				// With switch 5 on, mode 7 is written first and then mode 9. Without switch 5,
				// only mode 9 is written. Either way the first card ID is read.
				is_ReadID = true;
				ls_test = false;
				if(CS.isSwitch5Check == true)
				{
					WriteMode = 7;
					if(is_ReadID)  {CommActivity.WriteSpeed(WriteMode);
						WriteMode = 9; }
					CommActivity.WriteSpeed(WriteMode);		 //读第一个卡ID
					//					文字显示为其他颜色
					btnReadId.setTextColor(CS.Cenable);
				}
				else
				{
					WriteMode = 9;
					CommActivity.WriteSpeed(WriteMode);		 //读第一个卡ID

					//					文字显示为其他颜色
					btnReadId.setTextColor(CS.Cenable);
				}
				dialog.dismiss();
			}
		});

//		hex下载
		btn_download_hex.setOnClickListener(new View.OnClickListener(){

			public void onClick(View v) {
				if (CS.isSwitch5Check == true) {
					CommActivity.WriteSpeed(7);
				}
				// The hex button stays disabled until the download dialog is cancelled, so only
				// one download dialog is open at a time.
				btn_download_hex.setEnabled(false);
				LayoutInflater factory = LayoutInflater.from(frmTest.this);
				final View view1 = factory.inflate(R.layout.alert_search_id_card, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(frmTest.this);
				builder.setView(view1);
				builder.setCancelable(false);
				downloadDialog = builder.create();
				downloadDialog.setView(view1, 0, 0, 0, 0);
				downloadDialog.show();
				btn_qux_download = (Button)view1.findViewById(R.id.btn_qux_download);			 //取消
				btn_save_download = (Button)view1.findViewById(R.id.btn_save_download);		 //保存
				final EditText edt_input_id = (EditText)view1.findViewById(R.id.edtInputId);
				edt_input_id.setText(barcodeId);
				btn_qux_download.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						edt_input_id.setText("");
						if (CS.isSwitch5Check == true) {
							CommActivity.WriteSpeed(7);
						}
						downloadDialog.dismiss();
						btn_qux_download.setEnabled(true);
						btn_download_hex.setEnabled(true);
					}
				});
				btn_save_download.setOnClickListener(new View.OnClickListener(){
					/**
					 * 点击下一步下载hex
					 */
					@Override
					public void onClick(View view) {
						if (CS.isSwitch5Check == true) {
							CommActivity.WriteSpeed(7);
						}
						// An empty ID is ignored. A non-numeric ID makes parseInt throw.
						if(!"".equals(edt_input_id.getText().toString())){
							int idCard = Integer.parseInt(edt_input_id.getText().toString());
							btn_save_download.setEnabled(false);
							btn_qux_download.setEnabled(false);
							Map<String,Object> map = new HashMap<String,Object>();
							map.put("IdCard",idCard);
							// Picks the analyser description by company. The first two words of it
							// are sent as IdCardType, for example "Vet Quantitative".
							if(CS.company.equals("Woodley")){
								CSLanguage.infor = "InSight V-IA Veterinary Immunoassay Analyser";
							}
							else if("Infivet".equals(CS.company)){
								CSLanguage.infor = "Vet Quantitative Fluorescence lmmunoassay Analyzer";
							}
							else if("Healkon".equals(CS.company)){
								CSLanguage.infor = "Vet Immunofluorescence Quantitative Analyzer";
							}
							// The stored area code is read as hexadecimal and sent as a decimal
							// string. Example: "1A" becomes "26". A missing or empty value makes
							// parseInt throw.
							map.put("AreaCode",String.valueOf(Integer.parseInt(sharedPreferences.getString("quyuma", ""),16)));
							String[] strArr = CSLanguage.infor.split(" ");
							map.put("IdCardType",strArr[0] + " " + strArr[1]);
							HttpUtil makeOrder = new HttpUtil("https://manage.analyzer.example:9091/receive/project/getHex",handler);
							// The reply is delivered to handler under the "GetHexFile" tag. The
							// list dialog is dismissed here, but the download dialog is not.
							makeOrder.sendAgentInformation(frmTest.this, new Msg(map,"GetHexFile"));	//发送
							dialog.dismiss();
						}
					}
				});
			}
		});


		//下载以前的流水号并设置点击事件
		final TableLayout tableLayout = (TableLayout) view1.findViewById(R.id.TableLayout);
		mDb = db.OpenDB();
		if(mDb == null) {
			db.CloseDB(mDb );
		}
		data = new ArrayList<Map<String, String>>();
		// Lists every record whose state is not 1 (a null state is included), newest id first.
		// Each row is shown as "(cm_ProduceID)tb_TitleName".
		String ls_select = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record where state != 1 or state is null order by id DESC";
		cursor = mDb.rawQuery(ls_select, null);

		int n = 0;
		while (cursor.moveToNext()) {

			n++;
			Map<String, String> item = new HashMap<String, String>();
			item.put("item1", "("+cursor.getString(1)+")"+cursor.getString(0));
			data.add(item);

		}

		tableLayout.setStretchAllColumns(true); //自动伸展

		//循环，找出项目名称
		for (int j = 0; j < data.size(); j++) {
			TableRow row = new TableRow(getApplicationContext());   //新建一行
			TextView name = new TextView(getApplicationContext());
			name.setTextSize(17);
			// The row whose id equals the currently set id gets the current-marker suffix. The
			// config XML is then rewritten; a result other than 2 is logged as a write failure.
			if(!CS.shedanq.equals("")){
				if(data.get(j).get("item1").toString().substring(data.get(j).get("item1").toString().indexOf("(")+1,
						data.get(j).get("item1").toString().indexOf(")")).equals(CS.shedanq.substring(CS.shedanq.indexOf("(")+1,CS.shedanq.indexOf(")")))){
					CS.shedanq = data.get(j).get("item1").toString()+"("+ CSLanguage.dangq+")";
					CSXmlClass xmlclass = new CSXmlClass(frmTest.this,"config");
					// 是否Xml写入成功的标志
					int li_XmlResult = CS.Getxml(frmTest.this,xmlclass, CS.gs_PathName, true);
					if (li_XmlResult != 2)
						Log.i("frmTest","文件写入失败！");
					name.setText(CS.shedanq);
				}else{
					name.setText(data.get(j).get("item1").toString());
				}
			}else{
				name.setText(data.get(j).get("item1").toString());
			}

			name.setTextColor(Color.BLACK);
			row.addView(name);
			row.setBackgroundColor(Color.WHITE);
			tableLayout.addView(row, new TableLayout.LayoutParams());   //添加到tablelayout

			row.setOnClickListener(new View.OnClickListener() {							//row中点击事件

				@Override
				@SuppressLint("NewApi")
				public void onClick(final View v) {
					// Only the clicked row is highlighted; all the others are reset to white.
					for (int i = 0; i < tableLayout.getChildCount(); i++) {    //循环数据
						tableLayout.getChildAt(i).setBackgroundColor(Color.WHITE);
					}

					proname = ((TextView) ((ViewGroup) v).getChildAt(0))
							.getText().toString();									//取出文本值
					v.setBackgroundColor(Color.parseColor("#77BAB1"));

					// The set button is rebound on every row click, so pressing it applies the
					// last row clicked. It does nothing until some row has been clicked.
					shedang.setOnClickListener(new View.OnClickListener(){

						@Override
						public void onClick(View v1) {

							if (CS.isSwitch5Check == true) {
								CommActivity.WriteSpeed(7);
							}
							// Takes the last four characters of the row text to check whether the
							// row already carries the current-marker suffix.
							String yes = ((TextView) ((ViewGroup) v)
									.getChildAt(0))
									.getText()
									.toString()
									.substring(
											((TextView) ((ViewGroup) v)
													.getChildAt(0)).getText()
													.toString().length() - 4,
													((TextView) ((ViewGroup) v)
															.getChildAt(0))
															.getText().toString()
															.length());
							// Appends the marker, stores the row as CS.shedanq and persists it
							// before the id is copied into the input field.
							if(!yes.equals(CSLanguage.dangq)){
								String name = ((TextView)((ViewGroup)v).getChildAt(0)).getText().toString()+"("+CSLanguage.dangq+")";
								((TextView)((ViewGroup)v).getChildAt(0)).setText(name);
								CS.shedanq=name;

								CSXmlClass xmlclass = new CSXmlClass(frmTest.this,"config");
								// 是否Xml写入成功的标志
								int li_XmlResult = CS.Getxml(frmTest.this,xmlclass, CS.gs_PathName, true);
								if (li_XmlResult != 2)
									Log.i("frmTest","文件写入失败！");
								System.out.println(CS.shedanq);
								etdang.setText(CS.shedanq.substring(CS.shedanq.indexOf("(")+1,CS.shedanq.indexOf(")")));
								}else{
								etdang.setText(CS.shedanq.substring(CS.shedanq.indexOf("(")+1,CS.shedanq.indexOf(")")));
								}
							// The table is cleared and the dialog rebuilt through input(), so rows
							// are reloaded with the new marker.
							tableLayout.removeAllViews();
							dialog.dismiss();
							input();

						}});
				}
			});
		}


	}

	/**
	 * way 0 disables the test controls and way 1 enables them; any other value changes nothing.
	 */
	public void enable(int way)
	{
		switch (way)
		{
		case 0:
			btnTest.setTextColor(Color.WHITE);
			btnTest.setEnabled(false);
			menu.setEnabled(false);
			btnReadId.setEnabled(false);
			btnPrint1.setEnabled(false);
			btnIn.setEnabled(false);
			selectType.setEnabled(false);
			biaozhunButtonId.setEnabled(false);
			jishiButtonId.setEnabled(false);
			edtSwatch.setEnabled(false);
			break;

		case 1:
			btnTest.setTextColor(Color.BLACK);
			btnTest.setEnabled(true);
			menu.setEnabled(true);
			btnReadId.setTextColor(Color.WHITE);
			btnReadId.setEnabled(true);
			btnPrint1.setEnabled(true);
			btnIn.setEnabled(true);
			selectType.setEnabled(true);
			biaozhunButtonId.setEnabled(true);
			jishiButtonId.setEnabled(true);
			edtSwatch.setEnabled(true);

		}
	}


}
