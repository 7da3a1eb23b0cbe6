/*
 * Drives a settings screen for test projects on an Android analyser: it lists ID_Record rows not
 * marked deleted, shows the mRange table either as reference ranges or as result notes, and lets
 * the user soft-delete a project, mark one as current, edit a range, import notes from an Excel
 * sheet, and import or download .hex card files. Every query method opens the shared mDb into a
 * field, fills a list of maps, builds TableRows from it and closes mDb and the shared cursor in
 * finally. Row clicks store the selection in fields (proname, cankaopro, zuixiaoz, zuidaz) that
 * the buttons read later, so a row must be clicked before delete, edit or set-current. A .hex file
 * is turned into hex text, cut into fixed character ranges by TongbuidCard into the ExampleCS
 * fields, then saved through FluorescenceCSextend. A TimeThread and the HTTP download both report
 * back through the single handler, which updates the clocks and finishes the download flow.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import android_serialport_api.MyFunc;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.CS.ReadWriteTXT;
import com.CS.USBDiskState;
import com.CS.USBStateMonitor;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.Http.HttpUtil;
import com.Http.Msg;
import com.GarmeRex.GarmeRexActivity;
import com.TalviRo.ClientSock;
import com.cn.EvbeLia.ListViewAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Sheet;
import jxl.Workbook;

/**
 * The two AbsListView.OnScrollListener callbacks required by this declaration have empty bodies
 * further down.
 */
public class frmxiangmuSet extends BaseAct implements AbsListView.OnScrollListener{

	private TextView cankao,cankaod;
	private static final String TAG = "frmxiangmuSet";
	/**
	 * Matches case 0x103 in handler; TimeThread sends it once a second with arg1 = 1 and obj
	 * "TIME".
	 */
	private static int HANDLER_TIME = 0X103;

	private Button delete,delete1,cank,result,update,daoru,xiangms,btnAdd,shedang,downloadHex,Readhex;
	private LiteDatabase db;

	/**
	 * Shared by Query, Cankao, Result, readExcel and the delete and edit handlers; each reassigns
	 * it from db.OpenDB() and the query methods close it again in their finally blocks.
	 */
	private SQLiteDatabase mDb = null;
	/**
	 * data holds the project rows shown in tableLayout, data1 the mRange rows for whichever of the
	 * reference or notes views was built last, and dataM the mRange matches for one sheet row
	 * during readExcel.
	 */
	private List<Map<String, String>> data,data1,dataM;
	/**
	 * A field rather than a local so the finally blocks can close whatever cursor the try block
	 * left open; they also reset it to null.
	 */
	private Cursor cursor = null;
	private HorizontalScrollView mHorizontalScrollView1;
	private ListViewAdapter adapter = null;
	private FluorescenceCSextend ExampleCS;

	private TableLayout tableLayout,tableLayout1,tableLayout2,tableLayout3;
	private View view1;// 布局文件
	private ClientSock mClientSock = null; // Socket 控制
	private TimeThread mTimeThread = null; // 定时刷新时间
	private TextView  textDateTime,name,pronme,textDateTime1,text_xiangmu;
	private EditText et_dizhi,et_gaozhi;
	private int num = 0;

	private AlertDialog dialog3;
	/**
	 * Filled by a row click in Cankao (min and max of that row) and used to prefill the edit
	 * dialog; a row click in Result overwrites zuixiaoz with that row's note text.
	 */
	private String zuidaz,zuixiaoz;
	/**
	 * Holds the raw bytes of the last .hex file read; both the single-file and the read-all
	 * handlers reuse it.
	 */
	private byte[] byt = null;
	/**
	 * volatile because onDestroy writes it on the UI thread while TimeThread reads it in its loop.
	 */
	private volatile boolean lb_StopThread = false; // 判断线程是否停止的标志
	/**
	 * TongbuidCard resets this to false and only SaveIDTemp sets it true, after every record was
	 * written; the hex handlers read it to pick the success or failure message.
	 */
	private boolean readhex = false;
	/**
	 * proname is the label of the last clicked project row, such as "(7)Title", from which the
	 * delete handler cuts the id; cankaopro is the last clicked reference-range name; filenames is
	 * the text of the radio button last checked in the hex dialog.
	 */
	private String proname = "",cankaopro = "",jieguo = "",filenames;
	private Button btn_save_download,btn_qux_download;
	/**
	 * Kept as a field so case 0x112 in handler can dismiss the download dialog after the reply
	 * arrives.
	 */
	AlertDialog downloadDialog;
	/**
	 * The "config" preferences; this screen reads "language" to enable the notes button and
	 * "quyuma" as the area code for hex downloads.
	 */
	SharedPreferences sharedPreferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frmxiangmuset);
		// init builds the whole screen, starts the clock thread and loads both tables before the
		// activity is registered with MyApplication.
		this.init();
		MyApplication.getInstance().addActivity(frmxiangmuSet.this);
	}

	/**
	 *
	 * @Title: init
	 * @Description: 初始化界面控件和数据
	 */
	private void init() {

		// 调用资源文件
		CSLanguage.init(this);
		// A socket client is created only when CS.gi_SendTCP is 1; CS.Port goes through
		// Integer.valueOf, so a non-numeric port throws out of init.
		if (CS.gi_SendTCP == 1) {
			{
				mClientSock = new ClientSock(handler); // 开始服务
				mClientSock.ls_IP = CS.gs_IP;
				mClientSock.li_Port = Integer.valueOf(CS.Port);
			}
		}

		// Runs until onDestroy sets lb_StopThread.
		mTimeThread = new TimeThread();
		mTimeThread.start();
		// Hands this screen's handler to CommActivity.
		CommActivity.inithandler(handler);// 将消息传递给Activit
		ExampleCS = new FluorescenceCSextend(this); // CS系列头文件util类

		db = new LiteDatabase(this);

		update = (Button) findViewById(R.id.update);
		cank = (Button) findViewById(R.id.cank);
		result = (Button) findViewById(R.id.result);
		cankaod = (TextView) findViewById(R.id.cankaod);
		pronme = (TextView) findViewById(R.id.pronme);
		textDateTime1 = (TextView) findViewById(R.id.textDateTime1);
		textDateTime = (TextView) findViewById(R.id.textDateTime);
		delete = (Button) findViewById(R.id.delete);
		Readhex = (Button) findViewById(R.id.Readhex);
		downloadHex = (Button) findViewById(R.id.downloadHex);
		daoru = (Button) findViewById(R.id.daoru);
		tableLayout = (TableLayout) findViewById(R.id.TableLayout);
		tableLayout1 = (TableLayout) findViewById(R.id.TableLayout1);
		tableLayout2 = (TableLayout) findViewById(R.id.TableLayout2);
		tableLayout3 = (TableLayout) findViewById(R.id.TableLayout3);
		// The reference view is the one loaded first, so its tab starts in the enabled colour.
		cank.setTextColor(CS.Cenable);

		sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
		String language = sharedPreferences.getString("language",null);
		// The result-notes button is enabled only for these two languages. A missing "language"
		// value leaves it disabled.
		if("简体中文".equals(language)||"English".equals(language)){

		}else{
			result.setEnabled(false);
		}


		// Fills the project list in tableLayout and then the reference-range view in tableLayout1.
		Query();
		Cankao();

		shedang = (Button) findViewById(R.id.shedang);
		// 设置button参考范围的点击颜色
		cank.setOnClickListener(new View.OnClickListener() {


			public void onClick(View v) {
				// Every click handler on this screen first calls CommActivity.WriteSpeed(7) when
				// CS.isSwitch5Check is set.
				if(CS.isSwitch5Check)
				{
					CommActivity.WriteSpeed(7);
				}
				cank.setTextColor(CS.Cenable);
				result.setTextColor(CS.Cwhilte);
				// tableLayout1 is shared by the reference view and the notes view, so it is
				// emptied before either is rebuilt; the edit button is usable only in the
				// reference view because its dialog writes mMin and mMax.
				tableLayout1.removeAllViews();
				Cankao();
				update.setEnabled(true);
			}
		});
		//设置button结果说明的点击颜色
		result.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(CS.isSwitch5Check)
				{
					CommActivity.WriteSpeed(7);
				}
				result.setTextColor(CS.Cenable);
				cank.setTextColor(CS.Cwhilte);
				tableLayout1.removeAllViews();
				Result();
				// In the notes view zuixiaoz holds note text rather than a minimum, so editing is
				// blocked.
				update.setEnabled(false);
			}
		});
		//删除分身项目
		delete.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				try {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}
					// The finally block below closes this connection and any open cursor whatever
					// path the click takes.
					mDb = db.OpenDB();
					if (mDb == null) {
						db.CloseDB(mDb);
					}
					// proname stays empty until a project row has been clicked.
					if(proname!=""){
						String pronames = proname;
						// Captures the text inside the first pair of parentheses; "(7)Title(X)"
						// gives "7". A label without parentheses leaves IdNumber empty, so the
						// update then targets rows whose cm_ProduceID is "".
						String regex  = "\\(([^)]+)\\)";
						Pattern pattern = Pattern.compile(regex);
						Matcher matcher = pattern.matcher(pronames);
						String IdNumber = "";
						if(matcher.find()){
							IdNumber = matcher.group(1);
						}
						// A soft delete: Query skips rows with state 1, so the project disappears
						// from the list while its row stays in ID_Record.
						String ls_delete = "update ID_Record set state = 1 where cm_ProduceID = ?";
						//update表名set字段名=状态值where条件
						Log.i(TAG,"删除sql语句====>"+ls_delete);
						mDb.execSQL(ls_delete, new Object[]{IdNumber});
						tableLayout.removeAllViews();
						Query();
						Toast.makeText(getApplicationContext(),
								CSLanguage.DeleteSu, Toast.LENGTH_SHORT).show();
						// Clears the current-project marker and writes the config through
						// CS.Getxml; a return of 2 is taken as success and any other value is only
						// logged.
						CS.shedanq = "";
						CSXmlClass xmlclass = new CSXmlClass(frmxiangmuSet.this,"config");
						if (CS.Getxml(frmxiangmuSet.this, xmlclass, CS.gs_PathName, true) == 2) {

						}else{
							Log.i(TAG,"文件写入失败！");
						}
					}else{
						ShowDefalt(CSLanguage.PutData);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Same error path as the other handlers: the message and a timestamp are
					// appended to msc/errorlog.txt on external storage, then shown in a dialog.
					SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
					String ls_CurrentDateTime = Formatter.format(curDate);
					FaultRizhi.string2File(
							"项目设置 删除：" + e.getMessage() + "    " + ls_CurrentDateTime, Environment
									.getExternalStorageDirectory()
									+ "/msc/", "errorlog.txt");
					ShowDefalt("项目设置 删除：" + e.getMessage());
				} finally {
					db.CloseDB(mDb);
					if (cursor != null) {
						if (!cursor.isClosed()) {
							cursor.close();
						}
						cursor = null;
					}
				}
			}
		});

		update.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}

					// Reuses the view1 field, which showloading also assigns.
					view1 = LayoutInflater.from(frmxiangmuSet.this).inflate(R.layout.alert_updatecank, null);
					AlertDialog.Builder builder = new AlertDialog.Builder(frmxiangmuSet.this);
					builder.setView(view1);
					builder.setCancelable(false);// 不由用户取消，只能通过程序代码取消
					final AlertDialog dialog = builder.create();
					dialog.setView(view1, 0, 0, 0, 0);
					dialog.show();
					Button qux = (Button) view1.findViewById(R.id.btn_qux_pop);
					Button btn_save_pop = (Button) view1.findViewById(R.id.btn_save_pop);
					text_xiangmu = (TextView) view1.findViewById(R.id.text_xiangmu);
					// Prefilled from the last clicked reference row; with no row clicked cankaopro
					// is empty and saving shows the PutData prompt instead.
					text_xiangmu.setText(cankaopro);
					et_dizhi = (EditText) view1.findViewById(R.id.text_dizhi);
					et_dizhi.setText(zuixiaoz);
					et_dizhi.setSelection(et_dizhi.getText().length());
					et_gaozhi = (EditText) view1.findViewById(R.id.text_gaozhi);
					et_gaozhi.setText(zuidaz);
					et_gaozhi.setSelection(et_gaozhi.getText().length());
					//监听取消按钮
					qux.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							dialog.dismiss();
						}
					});
					// 监听保存按钮

					btn_save_pop.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							mDb = db.OpenDB();
							if (mDb == null) {
								db.CloseDB(mDb);
							}
							Log.i(TAG, cankaopro);
							if (!"".equals(cankaopro) && !(cankaopro == null)) {
								// An empty or non-numeric bound, or a minimum greater than its
								// maximum, is rejected before any SQL runs.
								boolean fanwei;
								try {
									// Minimum "10" with maximum "5" gives true and is rejected;
									// "5" with "10" gives false and goes on to the update.
									fanwei = Double.valueOf(et_dizhi.getText().toString()) > Double.valueOf(et_gaozhi.getText().toString());
								} catch (NumberFormatException e) {
									fanwei = true;
								}
								if (et_dizhi !=null && et_gaozhi !=null && fanwei) {
									ShowDefalt(CSLanguage.shurdizhi);
								}else{
									System.out.println("-------------->" + cankaopro);
									// Single quotes are doubled so a value like O'Neil stays
									// inside its SQL literal as O''Neil; the bounds are stored as
									// the typed text, not as parsed numbers.
									String sql = String.format(
											"update mRange set  mMin='%s',mMax='%s' where mProName='%s'",
											et_dizhi.getText().toString().replace("'", "''"),
											et_gaozhi.getText().toString().replace("'", "''"),
											cankaopro.replace("'", "''"));
									// CS.ExcelSQL's return is read as a count: above zero the
									// reference view is rebuilt and success shown, otherwise a
									// failure toast.
									int a1 = CS.ExcelSQL(frmxiangmuSet.this, sql);
									if (a1 > 0) {
										tableLayout1.removeAllViews();
										Cankao();
										Toast.makeText(getApplicationContext(), "修改成功！",
												Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(getApplicationContext(), "修改失败！",
												Toast.LENGTH_SHORT).show();
									}
									// The dialog closes after any SQL attempt but stays open after
									// a validation failure so the user can correct the values.
									dialog.dismiss();
								}

							} else {
								ShowDefalt(CSLanguage.PutData);
							}
						}
					});

				} catch (Exception e) {
					SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
					String ls_CurrentDateTime = Formatter.format(curDate);
					FaultRizhi.string2File(
							"项目设置  修改：" + e.getMessage() + "    " + ls_CurrentDateTime, Environment
									.getExternalStorageDirectory()
									+ "/msc/", "errorlog.txt");
					ShowDefalt("项目设置  修改：" + e.getMessage());
				}

			}
		});

		//导入项目的设置
		daoru.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				try {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}


					USBDiskState usb = new USBDiskState();
					// Without mounted USB storage only a notice is shown; the import itself runs
					// only when the disk is present.
					boolean b = USBDiskState.isMounted(frmxiangmuSet.this);
					if (!b) {
						View view = LayoutInflater.from(frmxiangmuSet.this).inflate(R.layout.alert_tishi, null);
						TextView tishi = (TextView) view.findViewById(R.id.tishi);
						Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
						tishi.setText(CSLanguage.Inputu);
						AlertDialog.Builder builder = new AlertDialog.Builder(frmxiangmuSet.this);
						builder.setView(view);
						builder.setCancelable(false);// 不由用户取消，只能通过程序代码取消
						final AlertDialog dialog = builder.create();
						dialog.setView(view, 0, 0, 0, 0);
						dialog.show();
						//监听确认按钮
						btn_save_pop.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								if (CS.isSwitch5Check) {
									CommActivity.WriteSpeed(7);
								}
								dialog.dismiss();
							}
						});
					} else {
						// Reads the result-notes spreadsheet into mRange.
						readExcel();
					}

				} catch (Exception e) {
					SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
					String ls_CurrentDateTime = Formatter.format(curDate);
					FaultRizhi.string2File(
							"项目设置  导入：" + e.getMessage() + "    " + ls_CurrentDateTime, Environment
									.getExternalStorageDirectory()
									+ "/msc/", "errorlog.txt");
					ShowDefalt("项目设置   导入：" + e.getMessage());
				}
			}
		});

		//导入hex文件
		Readhex.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				try {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}

					USBDiskState usb = new USBDiskState();
					boolean b = USBDiskState.isMounted(frmxiangmuSet.this);
					// Same USB check as the Excel import, guarding ReadHexFile.
					if (!b) {
						View view = LayoutInflater.from(frmxiangmuSet.this).inflate(R.layout.alert_tishi, null);
						TextView tishi = (TextView) view.findViewById(R.id.tishi);
						Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
						tishi.setText(CSLanguage.Inputu);
						AlertDialog.Builder builder = new AlertDialog.Builder(frmxiangmuSet.this);
						builder.setView(view);
						builder.setCancelable(false);// 不由用户取消，只能通过程序代码取消
						final AlertDialog dialog = builder.create();
						dialog.setView(view, 0, 0, 0, 0);
						dialog.show();
						//监听确认按钮
						btn_save_pop.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								if (CS.isSwitch5Check) {
									CommActivity.WriteSpeed(7);
								}
								dialog.dismiss();
							}
						});
					} else {
						// 读入hex文件
						ReadHexFile();
					}

				} catch (Exception e) {
					SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
					String ls_CurrentDateTime = Formatter.format(curDate);
					FaultRizhi.string2File(
							"项目设置  导入：" + e.getMessage() + "    " + ls_CurrentDateTime, Environment
									.getExternalStorageDirectory()
									+ "/msc/", "errorlog.txt");
					ShowDefalt("项目设置   导入：" + e.getMessage());
				}
			}
		});

		/**
		 * 下载hex文件
		 *
		 */
		downloadHex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				// Disabled so a second download dialog cannot be opened; the cancel button and
				// case 0x112 in handler re-enable it.
				downloadHex.setEnabled(false);
				View downloadView = LayoutInflater.from(frmxiangmuSet.this).inflate(R.layout.alert_search_id_card,null);
				AlertDialog.Builder downloadBuilder = new AlertDialog.Builder(frmxiangmuSet.this);
				downloadBuilder.setView(downloadView);
				downloadBuilder.setCancelable(false);//不由用户取消，只能通过程序代码取消
				downloadDialog = downloadBuilder.create();
				downloadDialog.setView(downloadView,0,0,0,0);
				downloadDialog.show();
				//取消
				btn_qux_download = (Button)downloadView.findViewById(R.id.btn_qux_download);
				//确认
				btn_save_download = (Button)downloadView.findViewById(R.id.btn_save_download);
				EditText edt_input_id = (EditText)downloadView.findViewById(R.id.edtInputId);
				btn_qux_download.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clears the id so the next dialog does not start with stale text.
						edt_input_id.setText("");
						if(CS.isSwitch5Check){
							CommActivity.WriteSpeed(7);
						}
						downloadDialog.dismiss();
						btn_qux_download.setEnabled(true);
						downloadHex.setEnabled(true);
					}
				});
				btn_save_download.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						// Empty input does nothing and leaves the dialog open.
						if (!"".equals(edt_input_id.getText().toString())){
							// Non-digit or out-of-range input is ignored, before the
							// buttons are disabled.
							int idCard;
							try {
								// Input such as "12a" makes parseInt throw, so the click returns
								// with both buttons still enabled.
								idCard = Integer.parseInt(edt_input_id.getText().toString());
							} catch (NumberFormatException e) {
								return;
							}
							// Locked while the request is in flight; after it starts, only case
							// 0x112 in handler or the area-code error below unlocks them.
							btn_save_download.setEnabled(false);
							btn_qux_download.setEnabled(false);
							Map<String,Object>map = new HashMap<String,Object>();
							map.put("IdCard",idCard);
							// Depending on CS.company, CSLanguage.infor is set to one of three
							// fixed device descriptions; any other value keeps whatever infor
							// already held.
							if(CS.company.equals("Ashford")){
								CSLanguage.infor = "InSight V-IA Veterinary Immunoassay Analyser";
							}else if("Vetmora".equals(CS.company)){
								CSLanguage.infor = "Vet Quantitative Fluorescence lmmunoassay Analyzer";
							}else if("Curaline".equals(CS.company)){
								CSLanguage.infor = "Vet Immunofluorescence Quantitative Analyzer";
							}
							// The area code is stored as hex text and sent as decimal, so "1A"
							// becomes "26". A stored value that is empty or not hex stops the
							// request here.
							try {
								map.put("AreaCode",String.valueOf(Integer.parseInt(sharedPreferences.getString("quyuma","") ,16)));
							} catch (NumberFormatException e) {
								btn_save_download.setEnabled(true);
								btn_qux_download.setEnabled(true);
								ShowDefalt(CSLanguage.downloadError);
								return;
							}
							// IdCardType is the first two space-separated words of infor, so "A B
							// C" sends "A B"; an infor of fewer than two words throws here.
							String[] strArr = CSLanguage.infor.split(" ");
							map.put("IdCardType",strArr[0]+" "+strArr[1]);
							// HttpUtil is given this screen's handler, and the request is sent as
							// a Msg named "GetHexFile" carrying IdCard, AreaCode and IdCardType.
							HttpUtil httpUtil = new HttpUtil("https://manage.vendor.example:9091/receive/project/getHex",handler);
							httpUtil.sendAgentInformation(frmxiangmuSet.this,new Msg(map,"GetHexFile"));
						}
					}
				});
			}
		});
	}

	/**
	 * hex导入
	 *
	 */
	private void ReadHexFile() {
		// Chooses the folder to list: on API 24 and later the USB path from USBStateMonitor plus
		// "Hex"; otherwise CS.filepath1/Hex if present, else CS.filepath/Hex, else
		// /mnt/usb_storage/Hex when neither of the first two exists.
		String path = USBStateMonitor.getExternalPath(this);
		File[] files = null;
		// SDK24用的方法
		if (Build.VERSION.SDK_INT >= 24) {
			File soucefilepath = new File(path + "Hex");
			files = soucefilepath.listFiles();
		} else {
			String filepath = CS.filepath + "/Hex";
			String filepath1 = CS.filepath1 + "/Hex";
			File soucefilepath = new File(filepath);
			File soucefilepath1 = new File(filepath1);
			if (!soucefilepath.exists() && !soucefilepath1.exists()) {
				//过渡版地址
				String filePath = "/mnt/usb_storage/Hex";
				soucefilepath = new File(filePath);
			}
			if (soucefilepath1.exists()) {
				files = soucefilepath1.listFiles();
			} else if (soucefilepath.exists()) {
				files = soucefilepath.listFiles();
			}
		}

		// listFiles returns null when the folder is missing or cannot be read, which ends in the
		// SelectW notice.
		if (files != null) {
			List<String> datas=new ArrayList<String>();
			View view1 = LayoutInflater.from(this).inflate(R.layout.alert_hexflie, null);
			RadioGroup radioGroupId = (RadioGroup) view1
					.findViewById(R.id.radioGroupId2);
			// Only names ending in .hex, in any letter case, get a radio button, and the button
			// shows the name in its original case, so "CARD.HEX" appears as is.
			for (final File file : files) {
				final String fileName = file.getName().toLowerCase();
				if (fileName.endsWith(".hex")) {
					datas.add(file.getName());
					RadioButton tempButton=new RadioButton(this);
					tempButton.setTextColor(Color.BLACK);
					tempButton.setText(file.getName());
					radioGroupId.addView(tempButton);
				}
			}
			// Scans the group for the checked button and stores its text in filenames, which the
			// confirm handler reads.
			radioGroupId.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					for(int i=0; i<group.getChildCount(); i++){
						RadioButton rb=(RadioButton) group.getChildAt(i);
						if(rb.isChecked()) {
							System.out.println(rb.getText().toString());
							filenames = rb.getText().toString();
						}
					}
				}
			});

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(view1);
			builder.setCancelable(false);//不由用户取消，只能通过程序代码取消
			final AlertDialog dialog = builder.create();
			dialog.setView(view1,0,0,0,0);
			dialog.show();
			Button queren = (Button) view1.findViewById(R.id.btn_save_pop);
			Button quxiao = (Button) view1.findViewById(R.id.btn_quxiao_pop);
			Button readAll = (Button) view1.findViewById(R.id.btn_duqu);
			// If no button was checked, filenames still holds its earlier value (null on first
			// use), the file open throws and the catch only closes the dialog.
			queren.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						FileInputStream fili = null;
						// Rebuilds the full path with the same API-level and folder preference
						// used for listing.
						if (Build.VERSION.SDK_INT >= 24) {
							File file = new File(
									path+ "/Hex/" + filenames);
							fili = new FileInputStream(file);
						} else {
							String rootPath = CS.filepath + "/Hex/"
									+ filenames;
							String rootPath1 = CS.filepath1 + "/Hex/"
									+ filenames;
							File file = new File(rootPath);
							File file1 = new File(rootPath1);
							if (!file.exists() && !file.exists()) {

								rootPath = "/mnt/usb_storage/Hex/"
										+ filenames;
								file = new File(rootPath);
							}
							if (file1.exists()) {
								fili = new FileInputStream(file1);
							} else {
								fili = new FileInputStream(file);
							}

						}
						// The whole file is read in one call into a buffer sized by available(),
						// then turned into hex text for TongbuidCard.
						byt = new byte[fili.available()];
						fili.read(byt);
						String str = MyFunc.ByteArrToHex(byt);
						dialog.dismiss();
						// TongbuidCard sets readhex, which picks the message; the OK button of
						// that message rebuilds the project list.
						TongbuidCard(str);
						fili.close();
						if (readhex) {
							ReadSu(CSLanguage.Readhexs);
						} else {
							ReadSu(CSLanguage.ReadhexF);
						}
					} catch (Exception e) {
						dialog.dismiss();
						e.printStackTrace();
					}
				}
			});

			quxiao.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}
					dialog.dismiss();
				}
			});

			// Loads every .hex file in the folder one after another; each TongbuidCard call resets
			// readhex, so the message reflects only the last file parsed.
			readAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						File[] files = null;
						// SDK24用的方法
						if (Build.VERSION.SDK_INT >= 24) {
							String updatefilepath = path+"/Hex";
							File updatefile = new File(updatefilepath);
							files = updatefile.listFiles();
						} else {

							String filepath = CS.filepath + "/Hex";
							String filepath1 = CS.filepath1 + "/Hex";
							File soucefilepath = new File(filepath);
							File soucefilepath1 = new File(filepath1);

							// 过渡版地址
							if (!soucefilepath.exists() && !soucefilepath1.exists()) {
								filepath ="/mnt/usb_storage/Hex";
								soucefilepath = new File(filepath);
							}
							if (soucefilepath1.exists()) {
								files = soucefilepath1.listFiles();
							} else {
								files = soucefilepath.listFiles();
							}
						}

						FileInputStream fili = null;
						// An exception on any file stops the rest; the result dialog below still
						// appears, based on whatever readhex holds at that point.
						for (final File file : files) {
							final String fileName = file.getName().toLowerCase();
							if (fileName.endsWith(".hex")){
								System.out.println(file.getName());
								fili = new FileInputStream(file);
								byt = new byte[fili.available()];
								fili.read(byt);
								String str = MyFunc.ByteArrToHex(byt);
								dialog.dismiss();
								TongbuidCard(str);
								fili.close();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						dialog.dismiss();
					}
					if (readhex) {
						ReadSu(CSLanguage.Readhexs);
					} else {
						ReadSu(CSLanguage.ReadhexF);
					}
					dialog.dismiss();
				}
			});
		} else {
			ShowDefalt(CSLanguage.SelectW);
		}
	}

	/**
	 * 解析hex数据,装卡
	 *
	 * @param str
	 *            String hex字符串，解析后将值赋于系统参数中
	 */
	public void TongbuidCard(String str) {
		try {
			readhex = false;
			// Parsed as decimal, not hex: "06" gives 6 while "0A" throws.
			ExampleCS.TiaomaLen = Integer.valueOf(str.substring(0, 2));
			// Characters 2-12 (five bytes) are decoded through CS.GB2312ToString; when TiaomaLen
			// exceeds 5, three more bytes from characters 8108-8114 are appended, so the text must
			// reach that far.
			FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(str.substring(2, 12));
			if(ExampleCS.TiaomaLen > 5){
				FluorescenceCSextend.ls_IDNumber = FluorescenceCSextend.ls_IDNumber + CS.GB2312ToString(str.substring(8108, 8114));
			}
			ExampleCS.ls_BatchID = CS.GB2312ToString(str.substring(12, 32));//批号
			System.out.println(ExampleCS.TiaomaLen+"--"+FluorescenceCSextend.ls_IDNumber+"--"+ExampleCS.ls_BatchID);
			// The first two groups of four bytes are always read; groups three to six are read
			// only when fenNo exceeds 2, 3, 4 and 5, so fenNo 4 reads characters 34-66.
			ExampleCS.fenNo = Integer.valueOf(str.substring(32, 34), 16);
			ExampleCS.li_One[0] = Integer.valueOf(str.substring(34, 36), 16);
			ExampleCS.li_OneBegin = Integer.valueOf(str.substring(36, 38), 16);
			ExampleCS.li_OneEnd = Integer.valueOf(str.substring(38, 40), 16);
			ExampleCS.li_X1Count = Integer.valueOf(str.substring(40, 42), 16);
			Log.d(TAG,ExampleCS.li_One[0]+"--"+ExampleCS.li_OneBegin+"***"+ExampleCS.li_OneEnd);
			
			ExampleCS.li_One[1] = Integer.valueOf(str.substring(42, 44), 16);
			ExampleCS.li_TwoBegin = Integer.valueOf(str.substring(44, 46), 16);
			ExampleCS.li_TwoEnd = Integer.valueOf(str.substring(46, 48), 16);
			ExampleCS.li_X2Count = Integer.valueOf(str.substring(48, 50), 16);
			Log.d(TAG,ExampleCS.li_One[1]+"--"+ExampleCS.li_TwoBegin+"***"+ExampleCS.li_TwoEnd);
			if (ExampleCS.fenNo > 2) {
				ExampleCS.li_One[2] = Integer.valueOf(str.substring(50, 52), 16);
				ExampleCS.li_ThreeBegin = Integer.valueOf(str.substring(52, 54), 16);
				ExampleCS.li_ThreeEnd = Integer.valueOf(str.substring(54, 56), 16);
				ExampleCS.li_X3Count = Integer.valueOf(str.substring(56, 58), 16);
				Log.d(TAG,ExampleCS.li_One[2]+"--"+ExampleCS.li_ThreeBegin+"***"+ExampleCS.li_ThreeEnd);
			}
			
			if (ExampleCS.fenNo > 3) {
				ExampleCS.li_One[3] = Integer.valueOf(str.substring(58, 60), 16);
				ExampleCS.li_FourBegin = Integer.valueOf(str.substring(60, 62), 16);
				ExampleCS.li_FourEnd = Integer.valueOf(str.substring(62, 64), 16);
				ExampleCS.li_X4Count = Integer.valueOf(str.substring(64, 66), 16);
				Log.d(TAG,ExampleCS.li_X4Count+"--"+ExampleCS.li_FourBegin+"***"+ExampleCS.li_FourEnd);
			}
			
			if (ExampleCS.fenNo > 4) {
				ExampleCS.li_One[4] = Integer.valueOf(str.substring(66, 68), 16);
				ExampleCS.li_FiveBegin = Integer.valueOf(str.substring(68, 70), 16);
				ExampleCS.li_FiveEnd = Integer.valueOf(str.substring(70, 72), 16);
				ExampleCS.li_X5Count = Integer.valueOf(str.substring(72, 74), 16);
				Log.d(TAG,ExampleCS.li_X5Count+"--"+ExampleCS.li_FiveBegin+"***"+ExampleCS.li_FiveEnd);
			}
						
			if (ExampleCS.fenNo > 5) {
				ExampleCS.li_One[5] = Integer.valueOf(str.substring(74, 76), 16);
				ExampleCS.li_SixBegin = Integer.valueOf(str.substring(76, 78), 16);
				ExampleCS.li_SixEnd = Integer.valueOf(str.substring(78, 80), 16);
				System.out.println(str.substring(80, 82));
				ExampleCS.li_X6Count = Integer.valueOf(str.substring(80, 82), 16);
				Log.d(TAG,ExampleCS.li_X6Count+"--"+ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);

			}
					
			// Note the opposite senses: a zero byte at 84-86 sets cm_Temperature true, while a
			// zero byte at 82-84 sets cm_AreaUse false; the second byte is read first in the text
			// order.
			int byt = Integer.valueOf(str.substring(84, 86), 16);
			if (byt == 0) {
				ExampleCS.cm_Temperature = true;
			} else {
				ExampleCS.cm_Temperature = false;
			}

			int byt1 = Integer.valueOf(str.substring(82, 84), 16);
			if (byt1 == 0) {
				ExampleCS.cm_AreaUse = false;
			} else {
				ExampleCS.cm_AreaUse = true;
			}
			// Decimal like TiaomaLen, so hex letters here throw.
			ExampleCS.tb_Qufen = Integer.valueOf(str.substring(86, 88));
			System.out.println(ExampleCS.tb_Qufen);
			int i = 0;
			// Characters 88-232 hold nine eight-byte values, each 16 hex characters, each decoded
			// by ReadDouble with a second argument of 0.
			String se = str.substring(88,232);
			String ds = se.substring(0,16);
			ExampleCS.ld_Serum =  ExampleCS.ReadDouble(ds, 0);
			System.out.println(ExampleCS.ld_Serum );
			i++;
			ds = se.substring(16,32);
			ExampleCS.ld_Quality = ExampleCS.ReadDouble(ds, 0);
			System.out.println(ExampleCS.ld_Quality);
			i++;
			ds = se.substring(32,48);
			ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(ds, 0);
			System.out.println(ExampleCS.ld_UrineValue);
			i++;
			ds = se.substring(48,64);
			ExampleCS.ld_WholeBlood =  ExampleCS.ReadDouble(ds, 0);
			System.out.println(ExampleCS.ld_WholeBlood);
			i++;
			ds = se.substring(64,80);
			ExampleCS.ld_Excrement = ExampleCS.ReadDouble(ds, 0);
			System.out.println(ExampleCS.ld_Excrement);
			i++;
			ds = se.substring(80,96);
			ExampleCS.others =  ExampleCS.ReadDouble(ds, 0);
			System.out.println(ExampleCS.others);
			i++;
			ds = se.substring(96,112);
			ExampleCS.fenmiw =  ExampleCS.ReadDouble(ds, 0);
			System.out.println(ExampleCS.fenmiw);
			i++;
			ds = se.substring(112,128);
			ExampleCS.ld_a =  ExampleCS.ReadDouble(ds, 0);
			i++;
			ds = se.substring(128,144);
			ExampleCS.ld_a1 =  ExampleCS.ReadDouble(ds, 0);
			// Sixteen bytes decoded as GB2312 text.
			ExampleCS.tb_TitleName = CS.GB2312ToString(str.substring(232, 264));
			System.out.println(ExampleCS.tb_TitleName);
			// Twenty bytes: countdown and test minutes, a log flag, two FF flags, two 32-bit
			// values, a month byte and two three-byte dates.
			String se1 = str.substring(264, 304);
			// These names are fixed numbers, not read from the file.
			ExampleCS.cm_T1Name = String.valueOf(1);
			ExampleCS.cm_T2Name = String.valueOf(2);
			ExampleCS.cm_T3Name = String.valueOf(3);
			ExampleCS.cm_T4Name = String.valueOf(4);
			ExampleCS.cm_T5Name = String.valueOf(5);
			ExampleCS.cm_CName  = String.valueOf(0);
			// Any byte other than "00" turns lb_Log on.
			if(se1.substring(4,6).equals("00")){
				ExampleCS.lb_Log = false;
			} else {
				ExampleCS.lb_Log = true;
			}
			
			String shuju = Integer.valueOf(se1.substring(0,2), 16).toString();
			// Stored in seconds: "0A" is 10 minutes, giving "600".
			ExampleCS.tb_CountDownTime = String.valueOf(Integer.valueOf(shuju) * 60);
			
			String byt3 = se1.substring(6, 8);
			// The "FF" comparison is case-sensitive, so "ff" leaves the flag false.
			if (byt3.equals("FF")) {
				ExampleCS.cb_Shortage = true;
			} else {
				ExampleCS.cb_Shortage = false;
			}
			byt3 = se1.substring(16, 18);
			if (byt3.equals("FF")) {
				ExampleCS.cb_Overflow = true;
			} else {
				ExampleCS.cb_Overflow = false;
			}
			shuju = Integer.valueOf(se1.substring(2, 4), 16).toString();
			ExampleCS.tb_TestTime = String.valueOf(Integer.valueOf(shuju) * 60);
			// Eight hex characters through Integer.valueOf: anything above 7FFFFFFF throws and the
			// whole card fails with HexFault.
			ExampleCS.ld_Overflow = Integer.valueOf(se1.substring(8, 16), 16);
			ExampleCS.ld_Shortage = Integer.valueOf(se1.substring(18, 26), 16);
			ExampleCS.month = Integer.valueOf(se1.substring(26,28),16);
			System.out.println(Integer.valueOf(se1.substring(28,30),16)+"年"+Integer.valueOf(se1.substring(32,34),16)+"月");
			// Each date is three bytes: the year byte is added to 1970, and month and day are
			// written without zero padding.
			ExampleCS.qishiTime = String.valueOf(Integer.valueOf(se1.substring(28,30),16)+1970) + "-"
			+String.valueOf(Integer.valueOf(se1.substring(30,32),16)) + "-"
			+String.valueOf(Integer.valueOf(se1.substring(32,34),16));
			ExampleCS.endTime = String.valueOf(Integer.valueOf(se1.substring(34,36),16)+1970) + "-"
			+String.valueOf(Integer.valueOf(se1.substring(36,38),16)) + "-"
			+String.valueOf(Integer.valueOf(se1.substring(38,40),16));
			String se2 = str.substring(304, 324);
			// se2 is only 20 characters, so a li_ShowCount above 10 makes the kind loop throw.
			ExampleCS.li_ShowCount = Integer.valueOf(str.substring(4880, 4882), 16);
			System.out.println(ExampleCS.li_ShowCount);
			int j = 0;
			for(j=0;j < ExampleCS.li_ShowCount;j++){ 
				shuju = se2.substring(j * 2, j * 2 + 2);
				ExampleCS.kind[j] = Integer.valueOf(shuju, 16).toString();
				System.out.println(ExampleCS.kind[j]);
			}
			// Read as decimal and re-printed, so "07" becomes "7".
			ExampleCS.cm_Produce = String.valueOf(Integer.valueOf(str.substring(324, 326)));
			System.out.println(ExampleCS.cm_Produce);
			ExampleCS.qu_moshi = Integer.valueOf(str.substring(508,510).toString());
			System.out.println(ExampleCS.qu_moshi);
			// Mode 0 forces one section; any other mode takes the section count from characters
			// 510-512, also parsed as decimal.
			if(ExampleCS.qu_moshi == 0){ //
				ExampleCS.qu_count = 1;
			} else { //
				ExampleCS.qu_count = Integer.valueOf(str.substring(510,512).toString());
			}
			System.out.println(ExampleCS.qu_count);
			// 4368 characters, exactly eight sections of 546, so a qu_count above 8 throws.
			String se4 = str.substring(512,4880);
			int k5 = 0;
			for(k5 = 0;k5 < ExampleCS.qu_count;k5++) {
				// 每个分区占546个字符
				String se3 = se4.substring(k5 * 546, k5 * 546 + 546);
				// A count of 1 reads a single triple at characters 2-8; otherwise fenduanNo
				// triples of six characters come from characters 2-32, which hold at most five.
				ExampleCS.fenduanNo[k5] = Integer.valueOf(se3.substring(0,2), 16);
				System.out.println(ExampleCS.fenduanNo[k5]);
				int i5 = 0;
				if(Integer.valueOf(se3.substring(0,2), 16) == 1){
					ExampleCS.StructSubsection[k5][0] = Integer.valueOf(se3.substring(2,4), 16).toString();
					ExampleCS.StructMethod[k5][0] = Integer.valueOf(se3.substring(4,6), 16).toString();
					ExampleCS.StructPrerequisite[k5][0] = Integer.valueOf(se3.substring(6,8), 16).toString();
				} else { // 判断分段的循环
					String jiegou = se3.substring(2,32);
					for( i5=0;i5 < ExampleCS.fenduanNo[k5];i5++){
						String shuj = jiegou.substring(i5*6,i5*6 + 6);
						ExampleCS.StructSubsection[k5][i5] = Integer.valueOf(shuj.substring(0,2), 16).toString();
						ExampleCS.StructMethod[k5][i5] = Integer.valueOf(shuj.substring(2,4), 16).toString();
						ExampleCS.StructPrerequisite[k5][i5] = Integer.valueOf(shuj.substring(4,6), 16).toString();
					}  
				}
				// X values sit in characters 34-290 and Y values in 290-546, sixteen of each, so a
				// li_Count above 16 throws; li_Count is overwritten per section and keeps the last
				// section's value.
				ExampleCS.li_Count = Integer.valueOf(se3.substring(32,34), 16);
				String Str1 = se3.substring(34,290);
				String Str3 = se3.substring(290,546);
				System.out.println(ExampleCS.li_Count);
				i5 = 0;
				for(i5 = 0;i5 < ExampleCS.li_Count;i5++) {
					String Strs = Str1.substring(i5 * 16, i5 * 16 + 16);
					String Str2 = Str3.substring(i5 * 16, i5 * 16 + 16);
					if(Strs.length() == 16){
						ExampleCS.ld_X[k5][i5] = ExampleCS.ReadDouble(Strs, 0);
						ExampleCS.ld_Y[k5][i5] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_X[k5][i5]+"***"+ExampleCS.ld_Y[k5][i5]);
					}
				}
			}
			//4882是MultiPro的开始位数
			String se5 = str.substring(4882,6242);
			/**
			 * 提取项目名称等参数,68个字节
			 */
			System.out.println(ExampleCS.li_ShowCount);
			int k6 = 0;
			for (k6 = 0; k6 < ExampleCS.li_ShowCount; k6++) {
				String se6 = se5.substring(k6 * 136, k6 * 136 + 136);

				// Block layout: name 0-32, range min and max 32-64, reference min and max 64-96,
				// unit 96-128, then one byte each for decimals, StructTxian, StructQxian and
				// cm_TC.
				String Str = se6.substring(0, 32);
				
				String str5 = CS.GB2312ToString(Str);
				// An empty name leaves both name arrays unchanged for this index, so an earlier
				// value survives.
				if (!CS.isEmpty(str5)) {
					ExampleCS.StructShowProName[k6] =  str5;
					// 显示所有项名称的数组
					ExampleCS.ArrayMultiProName[k6][k6] = str5;
				}
				
				System.out.println(ExampleCS.StructShowProName[k6]);
				String can = se6.substring(32, 64);

				// Minimum values are read with ReadDouble's second argument 1 and maximum values
				// with 2.
				ExampleCS.StructShowRangeMin[k6] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
				ExampleCS.StructShowRangeMax[k6] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
				System.out.println(ExampleCS.StructShowRangeMin[k6]+"--"+ExampleCS.StructShowRangeMax[k6]);
				String jian = se6.substring(64, 96);

				ExampleCS.StructShowCanMin[k6] =  String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
				ExampleCS.StructShowCanMax[k6] =  String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
				System.out.println(ExampleCS.StructShowCanMin[k6]+"--"+ExampleCS.StructShowCanMax[k6]);
				ExampleCS.tb_Unit[k6] = CS.GB2312ToString(se6.substring(96,128));
				System.out.println(ExampleCS.tb_Unit[k6]);
				ExampleCS.tb_DecimalsDigit[k6] = Integer.valueOf(se6.substring(128,130),16).toString();
				
				ExampleCS.StructTxian[k6] = Integer.valueOf(se6.substring(130,132),16).toString();
				ExampleCS.StructQxian[k6] = Integer.valueOf(se6.substring(132,134),16).toString();
				System.out.println(se6.substring(134,136));
				ExampleCS.cm_TC[k6] = Integer.valueOf(se6.substring(134,136),16).toString();
				ExampleCS.StructShowMidShow[k6] =  "X";
				// GetResult formats the reference bounds with this item's decimal count; the Show
				// variants prepend "<" or ">".
				ExampleCS.StructShowMin[k6] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[k6], ExampleCS.ReadDouble(jian.substring(0, 16), 1));
				ExampleCS.StructShowMax[k6] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[k6], ExampleCS.ReadDouble(jian.substring(16, 32), 2));
				ExampleCS.StructShowMinShow[k6] =  "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[k6], ExampleCS.ReadDouble(jian.substring(0, 16), 1));
				ExampleCS.StructShowMaxShow[k6] =  ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[k6], ExampleCS.ReadDouble(jian.substring(16, 32), 2));
			}


			// Only when SaveIDTempSQL(1) succeeds are IDTemp and SaveZhikong written; if it
			// returns false readhex stays false and the caller shows the failure message. An
			// exception thrown after SaveIDTemp sets readhex true still brings up HexFault here.
			if(ExampleCS.SaveIDTempSQL(1)){
				SaveIDTemp();
				ExampleCS.SaveZhikong();
			}

		} catch (Exception e) {
			ShowDefalt(CSLanguage.HexFault);
			e.printStackTrace();
		}

	}

	/** 将临时的分身项目信息写入到IDTemp表中 */
	private boolean SaveIDTemp() {
		// Empties IDTemp through execSaveIDTempDeleteSQL, then writes records 1 to
		// li_MultiProCount in order and stops at the first that fails, leaving the earlier ones
		// written. A count of zero skips the loop and succeeds; the caller ignores the return
		// value and reads readhex.
		boolean lb = false;
		ExampleCS.execSaveIDTempDeleteSQL();
		// 把每个项目的信息都写入到IDTemp里面去，每个项目作为一条记录
		for (int i = 1; i <= ExampleCS.li_MultiProCount; i++) {
			if (ExampleCS.execSaveIDTempSQL(i)) {
				continue;
			} else {
				readhex = false;
				return lb;
			}
		}
		readhex = true;
		lb = true;
		return lb;
	}
	
	/**
	 * Shows the import result; its OK button rebuilds the project list so newly written projects
	 * appear.
	 */
	private void ReadSu(String ename) {
		View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
		TextView tishi = (TextView) view.findViewById(R.id.tishi);
		Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
		tishi.setText(ename);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setCancelable(false);// 不由用户取消，只能通过程序代码取消
		final AlertDialog dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		//监听确认按钮
		btn_save_pop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				tableLayout.removeAllViews();
				Query();
				dialog.dismiss();
			}
		});
	}
	/**
	 * 导入excel数据
	 */
	private void readExcel() {
		try {
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}
			// Path choice: on API 24 and later the USB path from USBStateMonitor replaces
			// CS.filepath; CS.filepath1 is the second candidate, and /mnt/usb_storage replaces the
			// first when neither exists. Unlike the hex import, the first file wins when both
			// exist.
			String rootPath = CS.filepath + "/结果说明.xls";
			//androidN以上
			if (Build.VERSION.SDK_INT >=24){
				rootPath = USBStateMonitor.getExternalPath(this)+"结果说明.xls";
			}
			String rootPath1 = CS.filepath1 + "/结果说明.xls";

			File file = new File(rootPath);
			File file1 = new File(rootPath1);
			if (!file.exists() && !file1.exists()) {
				//过渡版地址
				rootPath = "/mnt/usb_storage/结果说明.xls";
				file = new File(rootPath);
			}

			if (file.exists() | file1.exists()) {
				// 打开路径下的这个文档
				Workbook book = null;
				if (file.exists()){
					book = Workbook.getWorkbook(file);
				} else if (file1.exists()){
					book = Workbook.getWorkbook(file1);
				}
				int sheets = book.getNumberOfSheets();
				// Only the first sheet is read and row 0 is skipped as a header; column A is the
				// project name, B holds "min@max" and C the note.
				Sheet sheet = book.getSheet(0);
				int Rows = sheet.getRows();//行
				int Cols = sheet.getColumns();//列
				String note = "",dizhi = "",gaozhi = "";
				int a1 = 0;
				for (int i = 1; i < Rows; i++) {
					// The mRange lookup and cell parsing are repeated for each column, and the
					// values left after the last pass are used for this row.
					for (int j = 0; j < Cols; j++) {
						String ls_select = "select * from mRange where mProName=?";
						cursor = mDb.rawQuery(ls_select, new String[]{sheet.getCell(0, i).getContents()});
						dataM = new ArrayList<Map<String, String>>();
						while (cursor.moveToNext()) { // cursor.moveToNext()如果指针下移之前有数据
							Map<String, String> item = new HashMap<String, String>();
							item.put("item1", cursor.getString(1));
							dataM.add(item);
						}
						String[] str = sheet.getCell(1,i).getContents().split("@");
						if(str[0].equals("")){
							dizhi = "";
							gaozhi = "";
						}else{
							 dizhi = str[0];
							 gaozhi = str[1];
						}
						// "<br>" in the sheet becomes a CRLF line break in the stored note.
						note = sheet.getCell(2,i).getContents().replace("<br>","\r\n");
					}
					// An existing name is updated, otherwise a new mRange row is inserted; quotes
					// are doubled as in the edit dialog.
					if(dataM.size()>0){
						String sql = String.format(
								"update mRange set  mMin='%s',mMax='%s',mNote1='%s' where mProName='%s'",
								dizhi.replace("'", "''"),gaozhi.replace("'", "''"),note.replace("'", "''"),
								dataM.get(0).get("item1").toString().replace("'", "''")
						);
						a1 = CS.ExcelSQL(this,sql);
					}else{
						String sql = String.format(
								"insert into mRange(mProName,mMin,mMax,mNote1 ) values('%s','%s','%s','%s')",
								sheet.getCell(0,i).getContents().replace("'", "''"),dizhi.replace("'", "''"),
								gaozhi.replace("'", "''"),note.replace("'", "''"));
						a1 = CS.ExcelSQL(this,sql);
					}

				}
				// a1 holds the result of the last row only, so the success notice depends on that
				// statement; otherwise no message is shown.
				if(a1>0){
					View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
					TextView tishi = (TextView) view.findViewById(R.id.tishi);
					Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
					tishi.setText(CSLanguage.xianmdr);
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setView(view);
					builder.setCancelable(false);// 不由用户取消，只能通过程序代码取消
					final AlertDialog dialog = builder.create();
					dialog.setView(view, 0, 0, 0, 0);
					dialog.show();
					//监听确认按钮
					btn_save_pop.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							tableLayout.removeAllViews();
							Query();
							dialog.dismiss();
						}
					});
				}
				book.close();
			}else{
				// Reached when none of the candidate files exists.
				ShowDefalt(CSLanguage.SelectW);
			}

		} catch (Exception e) {
			// Failures here are only printed, not logged to errorlog.txt or shown.
			System.out.println(e);
			e.printStackTrace();
		}

	}
	/**
	 * Builds a non-cancelable loading dialog and keeps it in dialog3 so it can be dismissed later.
	 */
	private void showloading(String text) {
		view1 = LayoutInflater.from(this).inflate(R.layout.alert_loading, null);
		TextView tishi = (TextView) view1.findViewById(R.id.tishi);
		tishi.setText(text);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view1);
		builder.setCancelable(false);// 不由用户取消，只能通过程序代码取消
		dialog3 = builder.create();
		dialog3.setView(view1, 0, 0, 0, 0);
		dialog3.show();
	}
	/**
	 * 加载项目
	 *
	 * @return 加载指定的数据到 ArrayList 或出错弹出提示
	 */
	public boolean Query() {
		// Returns false only when OpenDB gives null; lb is set true first, so an exception still
		// returns true after the error dialog. Query appends rows without clearing tableLayout, so
		// callers call removeAllViews first.
		boolean lb = false;

		try {
			lb = true;
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
				return false;
			}
			// 查询数据库
			data = new ArrayList<Map<String, String>>();

			// Rows not soft-deleted, newest id first; each label is "(" + cm_ProduceID + ")" +
			// tb_TitleName, e.g. "(7)Title".
			String ls_select = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,"
					+ "tb_ResultMax1,tb_ResultName2 from ID_Record where state != 1 or state is null order by id DESC";
			int n = 0;
			cursor = mDb.rawQuery(ls_select, null);
			while (cursor.moveToNext()) { // cursor.moveToNext()如果指针下移之前有数据
				n++;
				Map<String, String> item = new HashMap<String, String>();
				item.put("item1","("+cursor.getString(1)+")"+ cursor.getString(0));
				data.add(item);
				Log.i(TAG,cursor.getString(0));
			}
			tableLayout.setStretchAllColumns(true); // 设置每个单元格所占的空间
			for (int j = 0; j < data.size(); j++) {
				TableRow row = new TableRow(getApplicationContext());
				name = new TextView(getApplicationContext());
				// CS.shedanq names the current project as a label with "(" + CSLanguage.dangq +
				// ")" appended; the row whose id matches the id inside its first parentheses gets
				// that label rebuilt from its current title and saved to config.
				if(!CS.shedanq.equals("")) {
					Log.i(TAG,CS.shedanq);
					if(data.get(j).get("item1").substring(data.get(j).get("item1").indexOf("(")+1,
						data.get(j).get("item1").indexOf(")")).equals(CS.shedanq.substring(CS.shedanq.indexOf("(")+1,
							CS.shedanq.indexOf(")")))){
						CS.shedanq = data.get(j).get("item1").toString() + "("+CSLanguage.dangq+")";
						CSXmlClass xmlclass = new CSXmlClass(this, "config");
						if (CS.Getxml(this, xmlclass, CS.gs_PathName, true) == 2) {

						} else {
							Log.i(TAG, "文件写入失败！");
						}
						name.setText(CS.shedanq);
					}else {
						name.setText(data.get(j).get("item1"));
					}

				}else {
					name.setText(data.get(j).get("item1"));
				}
				name.setTextColor(Color.BLACK);
				name.setTextSize(20);
				row.addView(name);
				row.setBackgroundColor(Color.WHITE);
				tableLayout.addView(row,new TableLayout.LayoutParams ());

				// A row click highlights the row, stores its label in proname, disables the edit
				// button and rebinds the shedang button to this row, so shedang always acts on the
				// row clicked last.
				row.setOnClickListener(new View.OnClickListener() {

					@SuppressLint("NewApi")
					public void onClick(View v) {
						update.setEnabled(false);
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						for (int i=0; i<tableLayout.getChildCount(); i++) {
							tableLayout.getChildAt(i).setBackgroundColor(Color.WHITE);
						}
						proname = ((TextView)((ViewGroup)v).getChildAt(0)).getText().toString();
						Log.i(TAG,proname);
						v.setBackgroundColor(Color.parseColor("#77BAB1"));
						//点击事件后为当前项目设为主项目
						shedang.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								CommActivity.WriteSpeed(7);
								// When the label's last four characters differ from
								// CSLanguage.dangq, the suffix is appended, stored in CS.shedanq
								// and written to config; a label shorter than four characters
								// throws.
								if(!((TextView)((ViewGroup)v).getChildAt(0)).getText().toString().substring(
										((TextView)((ViewGroup)v).getChildAt(0)).getText().toString().length()-4,
										((TextView)((ViewGroup)v).getChildAt(0)).getText().toString().length())
										.equals(CSLanguage.dangq)){
									String name = ((TextView)((ViewGroup)v).getChildAt(0)).getText().toString() + "("+CSLanguage.dangq+")";
									((TextView)((ViewGroup)v).getChildAt(0)).setText(name);
									CS.shedanq = name;
									CSXmlClass xmlclass = new CSXmlClass(frmxiangmuSet.this,"config");
									if (CS.Getxml(frmxiangmuSet.this, xmlclass, CS.gs_PathName, true) == 2) {

									}else{
										Log.i(TAG,"文件写入失败！");
									}
								}
								//刷新界面
								tableLayout.removeAllViews();
								// The rebuild gives the suffix only to the row whose id matches
								// the new CS.shedanq, so an earlier current row loses it.
								Query();
							}
						});
					}
				});
			}
		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File(
					"项目设置   查询：" + e.getMessage() + "    " + ls_CurrentDateTime, Environment
							.getExternalStorageDirectory()
							+ "/msc/", "errorlog.txt");
			ShowDefalt("项目设置   查询：" + e.getMessage());
		} finally {
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
		return lb;
	}

	//读取参考范围
	public boolean Cankao() {
		// Same open, fill, close and return pattern as Query, over all mRange rows.
		boolean lb = false;
		try {
			lb = true;
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
				return false;
			}

			// 查询数据库
			data1 = new ArrayList<Map<String, String>>();
			// mNote1 is selected but only name, min and max go into the rows.
			String ls_select = "select mProName,mMin,mMax,mNote1 from mRange";

			cursor = mDb.rawQuery(ls_select, null);
			while (cursor.moveToNext()) { // cursor.moveToNext()如果指针下移之前有数据
				Map<String, String> item = new HashMap<String, String>();
				item.put("item1", cursor.getString(0));
				item.put("item2", cursor.getString(1));
				item.put("item3", cursor.getString(2));
				data1.add(item);
				Log.i(TAG,cursor.getString(0));
			}
			tableLayout1.setStretchAllColumns(true); // 设置每个单元格所占的空间
			//隐藏second框架
			tableLayout2.setVisibility(View.GONE);
			//展示出three框架
			tableLayout3.setVisibility(View.VISIBLE);
			for (int j = 0; j < data1.size(); j++) {
				TableRow row1 = new TableRow(getApplicationContext());
				TextView name1 = new TextView(getApplicationContext());
				name1.setText(data1.get(j).get("item1"));
				name1.setTextColor(Color.BLACK);
				name1.setTextSize(23);
				name1.setBackgroundResource(R.drawable.shapes);
				name1.setWidth(184);
				TextView zuixiao = new TextView(getApplicationContext());
				zuixiao.setText(data1.get(j).get("item2"));
				zuixiao.setTextColor(Color.BLACK);
				zuixiao.setTextSize(23);
				zuixiao.setBackgroundResource(R.drawable.shapes);
				zuixiao.setWidth(90);
				TextView zuida = new TextView(getApplicationContext());
				zuida.setText(data1.get(j).get("item3"));
				zuida.setTextColor(Color.BLACK);
				zuida.setTextSize(23);
				zuida.setBackgroundResource(R.drawable.shapes);
				zuida.setWidth(130);
				row1.addView(name1);
				row1.addView(zuixiao);
				row1.addView(zuida);
				row1.setBackgroundColor(Color.WHITE);
				tableLayout1.addView(row1,new TableLayout.LayoutParams ());
				// Stores the clicked row's name, min and max for the edit dialog and highlights
				// only that row.
				row1.setOnClickListener(new View.OnClickListener() {
					@SuppressLint("NewApi")
					public void onClick(View v) {

						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}

						for (int i=0; i<tableLayout1.getChildCount(); i++) {
							tableLayout1.getChildAt(i).setBackgroundColor(Color.WHITE);
						}
						cankaopro = ((TextView)((ViewGroup)v).getChildAt(0)).getText().toString();
						zuixiaoz = ((TextView)((ViewGroup)v).getChildAt(1)).getText().toString();
						zuidaz = ((TextView)((ViewGroup)v).getChildAt(2)).getText().toString();
						Log.i(TAG,cankaopro+zuixiaoz+zuidaz);
						v.setBackgroundColor(Color.parseColor("#77BAB1"));
					}
				});
			}
		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File(
					"项目设置   参考范围查询：" + e.getMessage() + "    " + ls_CurrentDateTime, Environment
							.getExternalStorageDirectory()
							+ "/msc/", "errorlog.txt");
			ShowDefalt("项目设置   参考范围查询：" + e.getMessage());
		} finally {
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
		return lb;

	}

	/**
	 * 结果说明
	 *
	 * @return 加载指定的数据到 ArrayList 或出错弹出提示
	 */
	public boolean Result() {
		boolean lb = false;

		try {
			lb = true;
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
				return false;
			}


			// 查询数据库
			data1 = new ArrayList<Map<String, String>>();
			// Same query as Cankao, but each row shows the name with mNote1 instead of the bounds.
			String ls_select = "select mProName,mMin,mMax,mNote1 from mRange";
			cursor = mDb.rawQuery(ls_select, null);
			while (cursor.moveToNext()) { // cursor.moveToNext()如果指针下移之前有数据
				Map<String, String> item = new HashMap<String, String>();
				item.put("item1", cursor.getString(0));
				item.put("item2", cursor.getString(3));
				data1.add(item);
				Log.i(TAG,cursor.getString(0));
			}
			tableLayout1.setStretchAllColumns(true); // 设置每个单元格所占的空间
			//隐藏reference框架
			tableLayout3.setVisibility(View.GONE);
			//展示出second框架
			tableLayout2.setVisibility(View.VISIBLE);

			for (int j = 0; j < data1.size(); j++) {
				TableRow row1 = new TableRow(getApplicationContext());
				TextView name1 = new TextView(getApplicationContext());
				name1.setText(data1.get(j).get("item1"));
				name1.setTextColor(Color.BLACK);
				name1.setTextSize(23);
				name1.setWidth(100);
				TextView zuixiao = new TextView(getApplicationContext());
				zuixiao.setText(data1.get(j).get("item2"));
				zuixiao.setTextColor(Color.BLACK);
				zuixiao.setTextSize(20);
				zuixiao.setWidth(290);
				zuixiao.setBackgroundResource(R.drawable.shapes);
				row1.addView(name1);
				row1.addView(zuixiao);
				row1.setBackgroundColor(Color.WHITE);
				row1.setBackgroundResource(R.drawable.shapes);
				tableLayout1.addView(row1,new TableLayout.LayoutParams ());
				// Stores the name in jieguo and the note in zuixiaoz; the edit button stays
				// disabled in this view.
				row1.setOnClickListener(new View.OnClickListener() {

					@SuppressLint("NewApi")
					public void onClick(View v) {
						if (CS.isSwitch5Check) {
							CommActivity.WriteSpeed(7);
						}
						for (int i=0; i<tableLayout1.getChildCount(); i++) {
							tableLayout1.getChildAt(i).setBackgroundColor(Color.WHITE);
						}
						jieguo = ((TextView)((ViewGroup)v).getChildAt(0)).getText().toString();
						zuixiaoz = ((TextView)((ViewGroup)v).getChildAt(1)).getText().toString();
						Log.i(TAG,proname+zuixiaoz);
						v.setBackgroundColor(Color.parseColor("#77BAB1"));
					}
				});
			}
		} catch (Exception e) {
			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File(
					"项目设置   参考范围查询：" + e.getMessage() + "    " + ls_CurrentDateTime, Environment
							.getExternalStorageDirectory()
							+ "/msc/", "errorlog.txt");
			ShowDefalt("项目设置   参考范围查询：" + e.getMessage());
		} finally {
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
		return lb;

	}

	/**
	 * 重写监听完键盘事件方法
	 *
	 * @return boolean
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listed keys, including Back and Home, are consumed by returning true without
		// reaching super, so they cannot close the screen through this method; every other key
		// goes to the default handling.
		boolean lb = true;
		switch (keyCode) {

			case KeyEvent.KEYCODE_HOME: // Home键
			case KeyEvent.KEYCODE_BACK: // 返回键
			case KeyEvent.KEYCODE_CALL:
			case KeyEvent.KEYCODE_ENDCALL:
			case KeyEvent.KEYCODE_STAR:
			case KeyEvent.KEYCODE_VOLUME_UP:
			case KeyEvent.KEYCODE_VOLUME_DOWN:
			case KeyEvent.KEYCODE_SYM:
				break;

			default:
				lb = super.onKeyDown(keyCode, event);
				break;
		}
		return lb;
	}

	/**
	 * 弹出提示
	 */
	public void ShowDefalt(String tishiname) {

		// The same text fills both placeholders and the line is appended through ReadWriteTXT
		// before the dialog appears.
		String ls_Str = String.format("Cotent: %s ;返回数据： %s",
				tishiname, tishiname);
		ReadWriteTXT.WriteTXT(frmxiangmuSet.this, ls_Str);

		View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
		TextView tishi = (TextView) view.findViewById(R.id.tishi);
		Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
		tishi.setText(tishiname);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view);
		builder.setCancelable(false);// 不由用户取消，只能通过程序代码取消
		final AlertDialog dialog = builder.create();
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		//监听确认按钮
		btn_save_pop.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * 刷新时间的线程
	 *
	 */
	public class TimeThread extends Thread {
		/**
		 * Only lb_StopThread ends the loop; an interruption during sleep is logged and the loop
		 * goes on.
		 */
		public void run() {
			while (!lb_StopThread) {
				if (!Thread.currentThread().isInterrupted()) {
					Message msg = null;
					msg = handler.obtainMessage(HANDLER_TIME, 1, 1, "TIME");
					handler.sendMessage(msg);
					try {
						Thread.sleep(1000); // 休眠时间为1S
					} catch (InterruptedException e) {
						e.printStackTrace();
						Log.i(TAG, "TimeThread: " + e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Runs on the thread that created the activity, so the socket, clock and HTTP callbacks can
	 * touch views through it.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case 0x102:
					String ls_Str = msg.obj.toString();
					// arg1 8 rebuilds the project list; any other non-negative arg1 shows the text
					// in a dialog, and negative values are ignored.
					if (msg.arg1 >= 0) {
						if (msg.arg1 == 8) { // 修改数据成功返回
							Query();
							break;
						}

						GarmeRexActivity.AlertDialogYes(frmxiangmuSet.this,CS.gs_TitleName, ls_Str, CSLanguage.OK);
					}
					break;
				case 0x103: // HANDLER_TIME
					String msgTime = msg.obj.toString();
					// Both clock views get the same timestamp, formatted fresh on every tick.
					if (msg.arg1 > 0 && msgTime.equals("TIME")) {
						try {
							DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
							Calendar cal = Calendar.getInstance();
							textDateTime1.setText(dateFormat.format(cal.getTime()));
							textDateTime.setText(dateFormat.format(cal.getTime()));
						} catch (Exception e) {
						}
					}
					break;
				//hex下载
				case 0x112:
					// obj "0" closes the download dialog and reloads the list; any other value
					// shows downloadError, whose OK closes both dialogs.
					if("0".equals(msg.obj.toString())) {
						downloadDialog.dismiss();
						tableLayout.removeAllViews();
						Query();

					}else {
						View view = LayoutInflater.from(frmxiangmuSet.this).inflate(R.layout.alert_tishi, null);
						TextView tishi = (TextView) view.findViewById(R.id.tishi);
						tishi.setTextSize(18);
						Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
						tishi.setText(CSLanguage.downloadError);
						AlertDialog.Builder builder = new AlertDialog.Builder(frmxiangmuSet.this);
						builder.setView(view);
						builder.setCancelable(false);//不由用户取消，只能通过程序代码取消
						final AlertDialog dialog = builder.create();
						dialog.setView(view, 0, 0, 0, 0);
						dialog.show();
						btn_save_pop.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if (CS.isSwitch5Check) {
									CommActivity.WriteSpeed(7);
								}
								dialog.dismiss();
								downloadDialog.dismiss();
							}
						});
					}
					// Run on both outcomes so another download can be started.
					downloadHex.setEnabled(true);
					btn_save_download.setEnabled(true);
					btn_qux_download.setEnabled(true);
					break;
				default:
					break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
	}


	public void SelectXiangm() {
	}

	@Override
	public void onDestroy() {
		// The clock thread stops after its current sleep, so at most one more tick reaches the
		// handler.
		lb_StopThread = true;
		super.onDestroy();
	}

}
