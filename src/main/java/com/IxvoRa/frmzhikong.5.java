package com.IxvoRa;

import DateBase.LiteDatabase;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import android_serialport_api.InitSerialPort;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.DataAdapter;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.PageHelper;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class frmzhikong extends BaseAct implements AbsListView.OnScrollListener, View.OnClickListener {

	/**
	 * 用来设置listview显示方式
	 */
	private ListViewAdapter2 adapter = null ;

	/**
	 * 数据库类实例
	 */
	private LiteDatabase db;

	/**
	 * 数据库类实例
	 */
	private SQLiteDatabase mDb = null;

	/**
	 * 表格列表显示
	 */
	private ListView main_listview ;
	public static List<Map<String,Object>> data ;
	private List<Map<String, Object>> data2;
	private List<Map<String, Object>> data4;

	private View view1;

	private AlertDialog dialog3;

	private CSXmlClass xmlclass;


	private Button btn_que;
	private TextView tiaoma;
	private TextView proName;

	private int PosCount = 0;
	private int index = 0;

	/**
	 * 数据库类实例
	 */
	private Cursor cursor = null,cursor1 = null;

	/**
	 * 保存查询的开始和结束日期
	 */
	private String ls_BeginDate = "", ls_EndDate = "";

	/**
	 * 获取搜索条件是否选中
	 */
	private boolean ls_select = false;

	/**
	 * 判断ID是否已插入的标准位
	 */
	private boolean lb_IDisExist = false, is_null = false;

	/**
	 * FluorescenceCSextend实例
	 */
	private FluorescenceCSextend ExampleCS = null;


	private String name, proname;
	public static String liu;

	/**数据适配器*/
	private DataAdapter mAdapter;
	private TextView mTvPageNo;
	private PageHelper<Object> mPageDaoImpl;


	/**
	 * The worker thread only posts to the main looper, so the dialog is always built and shown on
	 * the UI thread.
	 */
	private void success(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						final View view = LayoutInflater.from(frmzhikong.this).inflate(R.layout.alert_tishi, null);
						TextView tishi = (TextView) view.findViewById(R.id.tishi);
						final Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);

						tishi.setText(CSLanguage.Shangchuan);

						AlertDialog.Builder builder = new AlertDialog.Builder(frmzhikong.this);
						builder.setView(view);
						builder.setCancelable(false);
						final AlertDialog dialog = builder.create();
						dialog.setView(view, 0, 0, 0, 0);
						dialog.show();

						btn_save_pop.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// When switch 5 is on, confirming the dialog also calls
								// WriteSpeed(7).
								if (CS.isSwitch5Check) {
									CommActivity.WriteSpeed(7);
								}
								dialog.dismiss();
							}
						});

					}
				});
			}
		}).start();
	}

	public void ShangchuanAll(InitSerialPort shangchuan) {
		try {

			mDb = db.OpenDB();

			if (mDb == null) {
				db.CloseDB(mDb);
			}
			List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
			String ls_select = "select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite from zhikong ";

			cursor = mDb.rawQuery(ls_select, null);

			int n = 0;
			while (cursor.moveToNext()) {
				n = n + 1;
				Map<String, Object> item = new HashMap<String, Object>();
				item.put("item1", cursor.getString(0));
				item.put("item2", cursor.getString(1));
				item.put("item3", cursor.getString(2));
				item.put("item4", cursor.getString(3));
				item.put("item5", cursor.getString(4));
				item.put("item6", cursor.getString(5));
				item.put("item7", cursor.getString(6));
				data.add(item);
			}

			/**********逐条组帧并通过串口上传***********/
			for (int h1 = 0; h1 < data.size(); h1++) {
				int index = 0;
				byte[] Data = new byte[index + 10];
				// Frame layout: 0x55 header, two length bytes at offsets 1 and 2 that are filled
				// in after the body is built, then command bytes. The array starts 3 bytes longer
				// than what is written, and every later copyOf grows it by exactly the bytes
				// written next, so Data.length always stays index + 3. Those last 3 slots hold the
				// checksum high byte, the checksum low byte and the 0xaa tail.
				Data[index++] = 0x55; // HDR
				Data[index++] = 0x00; // LENH / MSGH
				Data[index++] = 0x00; // LENL / MSGL / CHECK
				Data[index++] = 0x0d; // JOB/MSG
				Data[index++] = 0x01; // SUBJOB / TYPE
				Data[index++] = 0x01; // SUBJOB / TYPE
				// Each text field goes out as a one-byte length followed by its bytes. The length
				// is cast to a byte, so only its low 8 bits are kept.
				Data[index++] = (byte) data.get(h1).get("item4").toString().length();

				byte[] liu = data.get(h1).get("item4").toString().getBytes();

				Data = Arrays.copyOf(Data, Data.length + liu.length);
				for (int i = 0; i < liu.length; i++)
					Data[index++] = (byte) (liu[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;//暂时定为0x00
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) data.get(h1).get("item5").toString().length();

				byte[] tiaom = data.get(h1).get("item5").toString().getBytes();

				Data = Arrays.copyOf(Data, Data.length + tiaom.length);
				for (int i = 0; i < tiaom.length; i++)
					Data[index++] = (byte) (tiaom[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x01;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) data.get(h1).get("item1").toString().length();

				byte[] ziproname = data.get(h1).get("item1").toString().getBytes();
				Data = Arrays.copyOf(Data, Data.length + ziproname.length);
				for (int i = 0; i < ziproname.length; i++)
					Data[index++] = (byte) (ziproname[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) data.get(h1).get("item7").toString().length();

				byte[] jieguo = data.get(h1).get("item7").toString().getBytes();

				Data = Arrays.copyOf(Data, Data.length + jieguo.length);
				for (int i = 0; i < jieguo.length; i++)
					Data[index++] = (byte) (jieguo[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) data.get(h1).get("item6").toString().length();
				byte[] unite = data.get(h1).get("item6").toString().getBytes();

				Data = Arrays.copyOf(Data, Data.length + unite.length);
				for (int i = 0; i < unite.length; i++)
					Data[index++] = (byte) (unite[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) data.get(h1).get("item2").toString().length();

				byte[] tc = data.get(h1).get("item2").toString().getBytes();
				Data = Arrays.copyOf(Data, Data.length + tc.length);
				for (int i = 0; i < tc.length; i++)
					Data[index++] = (byte) (tc[i] & 0xff);

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 3);
				// creattime is read as "yyyy?MM?dd...": chars 0-3 are the year, 5-6 the month and
				// 8-9 the day. The year is sent as an offset from 1970, so 2024 is sent as 54. A
				// shorter or differently shaped value throws here.
				Data[index++] = (byte) (Integer.valueOf(data.get(h1).get("item3").toString().substring(0, 4)) - 1970);
				Data[index++] = (byte) Integer.valueOf(data.get(h1).get("item3").toString().substring(5, 7)).intValue();
				Data[index++] = (byte) Integer.valueOf(data.get(h1).get("item3").toString().substring(8, 10)).intValue();
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 2);
				Data[index++] = (byte) 0x00;
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[index++] = (byte) 0x00;
				// The length field counts the whole unescaped frame, including the 3 trailing
				// bytes. For example, 40 bytes written gives 43, stored as 0x00 0x2b.
				index = index + 3;
				Data[1] = (byte) ((index >> 8) & 0xff);
				Data[2] = (byte) (index & 0xff);
				int Sum = 0;
				// The sum covers offset 1 up to just before the checksum slots, so it leaves out
				// the 0x55 header. It is taken before escaping, so the checksum is over the
				// unescaped bytes.
				for (int i = 1; i < Data.length - 3; i++) {
					Sum += Data[i] & 0xff;
				}
				// Each 0x55, 0x1b or 0xaa byte in the body is passed to insertArr with a second
				// byte for that value. The bound reads Data.length again on every pass, so it
				// follows the array as it grows and still stops before the checksum and tail
				// slots.
				for (int i = 1; i < Data.length - 3; i++) {

					switch (Data[i]) {
						case 0x55:
							Data = insertArr(Data, (byte) 0xe7, i);
							break;
						case 0x1b:
							Data = insertArr(Data, (byte) 0x00, i);
							break;
						case (byte) 0xaa:
							Data = insertArr(Data, (byte) 0xe8, i);
							break;
					}
				}

				// Checksum = 65536 - (Sum & 0xffff), sent high byte first. For example, Sum 0x1234
				// gives 0xEDCC. A sum whose low 16 bits are zero gives 0x0000. These bytes and the
				// 0xaa tail are written after escaping, so they are never escaped.
				Data[Data.length - 3] = (byte) ((65536 - (Sum & 0xffff)) >> 8 & 0xff);
				Data[Data.length - 2] = (byte) (65536 - (Sum & 0xffff) & 0xff);
				Data[Data.length - 1] = (byte) 0xaa;

				System.out.println("Wrete1 ：" + CS.byteToHexString(Data, Data.length));
				try {

					// There is a 100 ms pause before every frame, so frames are spaced out on the
					// serial line. If shangchuan is null the frame is built but never sent.
					Thread.sleep(100);
					if (shangchuan != null) {
						shangchuan.sendSerialPort(Data);
					}

				}catch (InterruptedException e) {
					SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());
					String ls_CurrentDateTime = Formatter.format(curDate);

					FaultRizhi.string2File("历史记录  上传：" + e.getMessage() + "    " + ls_CurrentDateTime,Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");


					ShowResultMessage("历史记录  上传：" + e.getMessage().toString(), "",1,e.getMessage());
					e.printStackTrace();
				}
			}
		} finally {
			// The database and the shared cursor field are closed even when framing throws. The
			// cursor field is nulled so later checks see it as released.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}

	/**
	 * 列表显示质控结果
	 */
	public boolean Query(String BeginDate, String EndDate,int count) {
		try {
			ls_BeginDate = BeginDate;
			ls_EndDate = EndDate;
			mDb = db.OpenDB();

			if (mDb == null) {
				db.CloseDB(mDb);
			}
			data = new ArrayList<Map<String, Object>>();
			// An empty BeginDate or EndDate means no bound on that side. Dates are compared as
			// strings against creattime.
			String ls_select = "select proname,testResult,creattime,swatch,cm_ProduceID,Unite from zhikong     WHERE ";
			List<String> args = new ArrayList<String>();

			if (!BeginDate.equals("")) {
				ls_select += "  creattime >= ?       and ";
				args.add(BeginDate);
			}

			if (!EndDate.equals("")) {
				ls_select += "  creattime <= ?       and ";
				args.add(EndDate);
			}

			// 去掉末尾多余的 and / WHERE
			ls_select = String.format(ls_select.substring(0, ls_select.length() - 9) + " order by creattime desc");

			int n = 0;
			cursor = mDb.rawQuery(ls_select, args.toArray(new String[0]));

			if(cursor != null) {
				/****将结果转化成listview形式*****/
				while (cursor.moveToNext()) {
					n = n + 1;
					Map<String, Object> item = new HashMap<>();
					item.put("CheckBoxitem1", false);
					// Column order in the map differs from the SELECT order: item1 is creattime,
					// item2 proname and item5 testResult. This must match the from/to arrays
					// passed to the adapter below.
					item.put("item1", cursor.getString(2));
					item.put("item2", cursor.getString(0));
					item.put("item3", cursor.getString(3));
					item.put("item4", cursor.getString(4));
					item.put("item5", cursor.getString(1));
					item.put("item6", cursor.getString(5));

					data.add(item);
				}
			}

			PosCount = n;
			WindowManager manager = getWindowManager();
			Display display = manager.getDefaultDisplay();
			int screenWidth = display.getWidth();

			// Only the page chosen by count is shown, 6 rows per page. PosCount and adapter.init
			// still receive the full row count n.
			adapter = new ListViewAdapter2(this, page(data, count, 6),
					R.layout.table_item3,
					new String[]{"CheckBoxitem1","item1", "item2", "item3", "item4", "item5", "item6"}, new int[]{R.id.table_item_itemcheckBox1,
					R.id.table_item_item1, R.id.table_item_item2, R.id.table_item_item3, R.id.table_item_item4, R.id.table_item_item5, R.id.table_item_item6});

			adapter.init(n);

			if (data.size() > 0) {
				// Checkbox state held in ListViewAdapter2.isSelected is copied back into the full
				// data list by position. This relies on isSelected indexes lining up with rows of
				// data.
				for (int i = 0; i < ListViewAdapter2.isSelected.size(); i++) {

					if (ListViewAdapter2.isSelected.get(i)) {

						data.get(i).put("CheckBoxitem1", ListViewAdapter2.isSelected.get(i));

					}
				}
			}

			adapter.setScreenWidth(screenWidth);
			/**
			 * 为listview设置适配器
			 */
			main_listview.setAdapter(adapter);

			return true;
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



	/**
	 * 初始化质控结果
	 */
	private void initDatas(String BeginDate, String EndDate) {
		mDb = db.OpenDB();

		if (mDb == null) {
			db.CloseDB(mDb);
		}
		data2 = new ArrayList<Map<String, Object>>();
		String ls_select = String.format("select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite from zhikong  where ");
		List<String> args = new ArrayList<String>();

		if (!BeginDate.equals("")) {
			ls_select += "  creattime >= ?       and ";
			args.add(BeginDate);
		}

		if (!EndDate.equals("")) {
			ls_select += "  creattime <= ?       and ";
			args.add(EndDate);
		}

		ls_select = String.format(ls_select.substring(0, ls_select.length() - 9) +" order by creattime");

		int n = 0;
		cursor = mDb.rawQuery(ls_select, args.toArray(new String[0]));

		while (cursor.moveToNext()) {
			n = n + 1;
			Map<String, Object> item = new HashMap<>();
			item.put("CheckBoxitem1", false);
			item.put("item1", cursor.getString(2));
			item.put("item2", cursor.getString(0));
			item.put("item3", cursor.getString(3));
			item.put("item4", cursor.getString(4));
			item.put("item5", cursor.getString(1));
			item.put("item6", cursor.getString(5));

			data2.add(item);
		}

		// The page size here is also 6 rows. With no rows the label still shows "1/1".
		mPageDaoImpl = new PageHelper<Object>(data2 , 6);// 各个活动按自己的意愿规定每个界面可以排放多少行
		if (n !=0) {
			mAdapter = new DataAdapter(this, mPageDaoImpl.currentList());
			Log.i("frmzhikong",mAdapter.toString());
			Log.i("frmzhikong",String.valueOf(mPageDaoImpl.getPageNum()));
			mTvPageNo.setText(String.valueOf(mPageDaoImpl.getCurrentPage())+ "/"+ mPageDaoImpl.getPageNum());
		}else{
			mTvPageNo.setText(String.valueOf(1)+ "/"+1);
		}

	}


	/**
	 * 质控功能读U盘numberID
	 */
	public void ReadId() {
		try {

			mDb = db.OpenDB();

			if (mDb == null) {
				db.CloseDB(mDb);
			}

			// A result can only be read after the ID has been inserted (lb_IDisExist). Otherwise a
			// "not inserted" message is shown and nothing is queried.
			if (!lb_IDisExist) {
				ShowResultMessage(CSLanguage.NoInsert,
						"Test device not insert to correct position", 1,CSLanguage.wuxiangm);
			} else if (lb_IDisExist) {

				String sql1 = "select tb_ResultName1,cm_ProduceID,tb_TitleName from ID_Record where cm_ProduceID=?";
				cursor1 = mDb.rawQuery(sql1,new String[]{String.valueOf(FluorescenceCSextend.ls_IDNumber)});

				// The product ID must already exist in ID_Record. Only then are its zhikongID rows
				// loaded, and with no match no dialog appears.
				if(cursor1.getCount() > 0) {
					String sql = "select proname,shuzhi,creattime,tb_TitleName,cm_ProduceID,tb_ResultMin1 ,tb_ResultMax1 from zhikongID where cm_ProduceID=?";
					cursor = mDb.rawQuery(sql, new String[]{String.valueOf(FluorescenceCSextend.ls_IDNumber)});

					view1 = LayoutInflater.from(this).inflate(R.layout.alert_read, null);
					tiaoma = (TextView) view1.findViewById(R.id.tiaoma);
					proName = (TextView) view1.findViewById(R.id.proName);

					btn_que = (Button) view1.findViewById(R.id.btn_que);

					data4 = new ArrayList<Map<String, Object>>();
					while (cursor.moveToNext()) {
						Map<String, Object> item = new HashMap<String, Object>();
						item.put("item1", cursor.getString(0));
						item.put("item2", cursor.getString(5));
						item.put("item3", cursor.getString(6));
						item.put("item4", cursor.getString(1));
						item.put("item5", cursor.getString(4));
						item.put("item6", cursor.getString(3));
						data4.add(item);
					}

					// Any loading dialog opened by showloading is dismissed before the result
					// dialog is shown.
					if (data4.size() > 0) {
						if (dialog3 != null) {
							dialog3.dismiss();
						}
						// The labels are overwritten on every pass, so they end up showing the
						// last row.
						for (int i = 0; i < data4.size(); i++) {
							tiaoma.setText(CSLanguage.tiaoxma + ":" + data4.get(i).get("item5"));
							proName.setText(CSLanguage.proname + ":" + data4.get(i).get("item6"));
						}

						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setView(view1);
						builder.setCancelable(false);
						final AlertDialog dialog = builder.create();
						dialog.setView(view1, 0, 0, 0, 0);
						dialog.show();


						btn_que.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								try {
									if (CS.isSwitch5Check) {
										CommActivity.WriteSpeed(7);
									}
									ExampleCS.init();
									// Only the digits of the barcode label are kept. For example,
									// "Code:A12-3" becomes "123", which gives a name like "(123)"
									// + title + CSLanguage.dangq.
									String regEx = "[^0-9]";
									Pattern p = Pattern.compile(regEx);
									Matcher m = p.matcher(tiaoma.getText().toString());
									String
											name =
											"("
													+ m.replaceAll("").trim()
													+ ")"
													+  data4.get(0).get("item6")
													.toString()+CSLanguage.dangq;
									CS.shedanq = name;
									CSXmlClass xmlclass = new CSXmlClass(frmzhikong.this, "config");
									int ret = CS.Getxml(frmzhikong.this, xmlclass, CS.gs_PathName,true);
									// A return value of 2 from Getxml is treated as success; any
									// other value is only logged.
									if (ret == 2) {

									} else {
										Log.i("frmzhikong", "文件写入失败！");
									}

									// Existing data is cleared and is_null reset before the rows
									// read from the card are loaded.
									ClearData();
									is_null = false;
									ReadZhikong(data4);
									dialog.dismiss();

								} catch (Exception e) {

									SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
									Date curDate = new Date(System.currentTimeMillis());
									String ls_CurrentDateTime = Formatter.format(curDate);

									FaultRizhi.string2File("质控功能 读取ID卡：" + e.getMessage() + "    " + ls_CurrentDateTime,Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");


									ShowDefalt("质控功能 读取ID卡："+ e.getMessage());

								}
							}
						});
					}
				}
			}

			// This cleanup runs only on the normal path. If an exception occurs, the catch below
			// logs it without closing mDb or the cursor.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}catch (Exception e) {

			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());
			String ls_CurrentDateTime = Formatter.format(curDate);

			FaultRizhi.string2File("质控功能 读取U盘：" + e.getMessage() + "    " + ls_CurrentDateTime,Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");

			ShowDefalt("质控功能 读取U盘："+ e.getMessage());

		}
	}

	/**
	 * 显示加载中
	 */
	private void showloading(String text){
		// The view1 field is replaced here, and dialog3 keeps the loading dialog so ReadId can
		// dismiss it later.
		view1 = LayoutInflater.from(this).inflate(R.layout.alert_loading, null);
		TextView tishi = (TextView) view1.findViewById(R.id.tishi);
		tishi.setText(text);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view1);
		builder.setCancelable(false);
		dialog3 = builder.create();
		dialog3.setView(view1, 0, 0, 0, 0);
		dialog3.show();
	}
}
