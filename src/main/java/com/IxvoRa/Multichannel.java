package com.IxvoRa;

import DateBase.LiteDatabase;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Multichannel extends BaseAct {

	private static final String TAG = "Multichannel";

	private Button readIdCard, resultsView, print, menu,btn_que;
	private RadioGroup testMode;
	private RadioButton instantTest, standardTest;
	private TextView textDateTime;
	public TextView tiaoma,proName;
	private EditText etdang;

	private List<Map<String, String>> data;
	private FluorescenceCSextend ExampleCS;
	private Context mContext;
	private List<Map<String, Object>> dataList;
	/*** LineChart图标的变量 ***/
	private LineChart lineChart;
	public List<RoundProgressBar> listBars = new ArrayList<RoundProgressBar>();
	private List<ImageView> listImage = new ArrayList<>();
	private List<Button> listAdvanced = new ArrayList<>();
	private List<Button> listTest = new ArrayList<>();
	private List<Button> listCancel = new ArrayList<>();
	public LinearLayout itemLayout1, itemLayout2, itemLayout3, itemLayout4, itemLayout5;
	public TextView serialNumber1, serialNumber2, serialNumber3, serialNumber4, serialNumber5,timer;
	public ImageView reagentCard1, reagentCard2, reagentCard3, reagentCard4, reagentCard5;
	private AlertDialog dialog3=null;
	AlertDialog downloadDialog;
	SharedPreferences sharedPreferences;
	public Button btn_save_download,btn_download_hex,btn_qux_download;
	private static final int TIME = 0x103;//更新时间
	private boolean timeStatus = true;
	private LiteDatabase db;
	/**
	 * One timer slot per channel and stage; both dimensions are 5, matching the five sample
	 * positions set up in init().
	 */
	private CountDownTimer[][]countDownTimers= new CountDownTimer[5][5];

	private Button inMessage;
	private String ls_RevceDate;
	private View view1;

	private int selectItem=-1;
	private int WriteMode = -1;
	private double ld_OriginalResult = 0;
	private String[] sArray,sArray3;
	private String ls_InputLot="",proname;
	private SQLiteDatabase mDb = null;
	private Cursor cursor=null;
	private int index=-1;
	private String[] name = new String[5],zhurname = new String[5],age = new String[5],month = new String[5],ages = new String[5];
	private int[] sex = new int[5];
	private int[] kinds = new int[5];
	private String[] onName = new String[5],onZhurname = new String[5],onAge = new String[5],onMonth = new String[5],onAges = new String[5];
	private int[] onSex = new int[5];
	private int[] onKinds = new int[5];
	private int currentTest=-1, currentSelect=-1,beingTest = 0;

	private String[] serialNumber=new String[5];
	private int timer1=-1,testNumber;
	/**
	 * Per-channel values indexed 0..4 alongside the five channel arrays; channels one and two
	 * share the first value 0.
	 */
	private int testNum[] = new int[]{0,0,1,2,4},times[] = new int[5];
	private int count=0;

	private List tiaoma1[]= new ArrayList[5];
	private List<String>tiaoma2= new ArrayList<>();
	private Spinner SpSample_kinds,SpSample_sex;

	private List<Map<String,String>> idCardData = new ArrayList<>();
	private String[] num = new String[1];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multichannel);
		// The application context is kept, not the activity, so mContext can outlive this screen.
		mContext=this.getApplicationContext();
		db = new LiteDatabase(this);
		ExampleCS=new FluorescenceCSextend(this);
		sharedPreferences = Multichannel.this.getSharedPreferences("config", Multichannel.MODE_PRIVATE);
		init();
		// Registers this screen's handler with the serial layer; serial and download results
		// arrive as messages 261 and 274 below.
		CommActivity.inithandler(handler);
		new Thread(new TimeThread()).start();
		listeningToThe();
	}

	/**
	 * Posts a TIME message every second until timeStatus is false. The clock text is only changed
	 * in the handler, so the view is touched on the main thread and never from this worker thread.
	 */
	public class TimeThread implements Runnable{

		@Override
		public void run() {
			// timeStatus is never cleared in this class, so the loop keeps posting after the
			// screen is gone unless something else sets it false.
			while (timeStatus) {

				Message message1=Message.obtain(handler,TIME);
				handler.sendMessage(message1);

				try {
					// An interrupt is only printed; the loop continues, so interrupting the thread
					// does not stop it.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	}

	/**
	 * Receives both the clock ticks and the messages of the shared serial layer, which is given
	 * this handler in onCreate.
	 */
	public Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){

				// A new formatter per tick keeps it confined to the main thread, since
				// SimpleDateFormat is not thread safe.
				case TIME://时间
					SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					String date = sDateFormat.format(new Date());
					textDateTime.setText(date);
					break;

				// Serial data: arg1 > 0 means bytes arrived. They are parsed only while a write
				// mode is active (WriteMode != -1); otherwise they are dropped. Pending copies of
				// this message are removed either way.
				case 261://串口数据
					String sbuf=msg.obj.toString();
					if (msg.arg1 > 0) {
						if(WriteMode!=-1)
							ReadAVRComm(sbuf);
						removeMessages(msg.what);
					} else {
						removeMessages(msg.what);
						removeMessages(msg.what);
					}
					break;
				case 274://下载结果
					String ls_dirInfo =msg.obj.toString();
					// "0" marks a successful download: close the progress dialog and go on with
					// input(). Any other value shows a non-cancelable error prompt, and input()
					// runs only after it is confirmed.
					if("0".equals(ls_dirInfo)){
						downloadDialog.dismiss();
						input();
					}else{
						View popDialog = LayoutInflater.from(Multichannel.this).inflate(R.layout.alert_tishi,null);
						final TextView tishi = (TextView)popDialog.findViewById(R.id.tishi);
						tishi.setTextSize(18);
						final Button btn_save_pop=(Button)popDialog.findViewById(R.id.btn_save_pop);
						tishi.setText(CSLanguage.downloadError);
						AlertDialog.Builder builder=new AlertDialog.Builder(Multichannel.this);
						builder.setView(popDialog);
						builder.setCancelable(false);
						final AlertDialog dialog=builder.create();
						dialog.setView(popDialog, 0, 0, 0, 0);
						dialog.show();
						btn_save_pop.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// With switch 5 on, the serial speed is set back to mode 7 before
								// leaving the error prompt.
								if(CS.isSwitch5Check){
									CommActivity.WriteSpeed(7);
								}
								dialog.dismiss();
								downloadDialog.dismiss();
								input();
							}
						});
					}

					// The download buttons are enabled again on both outcomes, so a failed
					// download can be retried.
					btn_download_hex.setEnabled(true);
					btn_save_download.setEnabled(true);
					btn_qux_download.setEnabled(true);
					break;
				// Unknown message codes are discarded along with any queued duplicates.
				default:
					removeMessages(msg.what);
					break;
			}
			super.handleMessage(msg);
		}
	};


	/**
	 * Binds the five sample channels in order 1..5. listImage, listAdvanced, listTest, listBars
	 * and listCancel are filled in the same sequence, so index i in each list refers to the same
	 * channel. Reordering one block would pair controls of different channels.
	 */
	private void init(){
		readIdCard = (Button) findViewById(R.id.readIdCard);
		resultsView = (Button) findViewById(R.id.resultsView);
		print = (Button) findViewById(R.id.print);
		testMode = (RadioGroup) findViewById(R.id.testMode);
		instantTest = (RadioButton) findViewById(R.id.instantTest);
		standardTest = (RadioButton) findViewById(R.id.standardTest);
		// Only the instant test mode is offered; the standard mode button stays hidden.
		standardTest.setVisibility(View.GONE);
		textDateTime = (TextView) findViewById(R.id.textDateTime);

		menu = (Button) findViewById(R.id.menu);

		serialNumber1 = (TextView) findViewById(R.id.serialNumber1);
		listImage.add((ImageView)findViewById(R.id.cardImage1));
		reagentCard1 = (ImageView) findViewById(R.id.reagentCard1);
		listAdvanced.add((Button)findViewById(R.id.advancedInformation1));
		listTest.add((Button)findViewById(R.id.addSampleCard1));
		listBars.add((RoundProgressBar)findViewById(R.id.round1));
		listCancel.add((Button)findViewById(R.id.cancel1));
		itemLayout1 = (LinearLayout) findViewById(R.id.itemLayout1);

		serialNumber2 = (TextView) findViewById(R.id.serialNumber2);
		listImage.add((ImageView)findViewById(R.id.cardImage2));
		reagentCard2 = (ImageView) findViewById(R.id.reagentCard2);
		listAdvanced.add((Button)findViewById(R.id.advancedInformation2));
		listTest.add((Button)findViewById(R.id.addSampleCard2));
		listBars.add((RoundProgressBar)findViewById(R.id.round2));
		listCancel.add((Button)findViewById(R.id.cancel2));
		itemLayout2 = (LinearLayout) findViewById(R.id.itemLayout2);

		serialNumber3 = (TextView) findViewById(R.id.serialNumber3);
		listImage.add((ImageView)findViewById(R.id.cardImage3));
		reagentCard3 = (ImageView) findViewById(R.id.reagentCard3);
		listAdvanced.add((Button)findViewById(R.id.advancedInformation3));
		listTest.add((Button)findViewById(R.id.addSampleCard3));
		listBars.add((RoundProgressBar)findViewById(R.id.round3));
		listCancel.add((Button)findViewById(R.id.cancel3));
		itemLayout3 = (LinearLayout) findViewById(R.id.itemLayout3);

		serialNumber4 = (TextView) findViewById(R.id.serialNumber4);
		listImage.add((ImageView)findViewById(R.id.cardImage4));
		reagentCard4 = (ImageView) findViewById(R.id.reagentCard4);
		listAdvanced.add((Button)findViewById(R.id.advancedInformation4));
		listTest.add((Button)findViewById(R.id.addSampleCard4));
		listBars.add((RoundProgressBar)findViewById(R.id.round4));
		listCancel.add((Button)findViewById(R.id.cancel4));
		itemLayout4 = (LinearLayout) findViewById(R.id.itemLayout4);

		serialNumber5 = (TextView) findViewById(R.id.serialNumber5);
		listImage.add((ImageView)findViewById(R.id.cardImage5));
		reagentCard5 = (ImageView) findViewById(R.id.reagentCard5);
		listAdvanced.add((Button)findViewById(R.id.advancedInformation5));
		listTest.add((Button)findViewById(R.id.addSampleCard5));
		listBars.add((RoundProgressBar)findViewById(R.id.round5));
		listCancel.add((Button)findViewById(R.id.cancel5));
		itemLayout5 = (LinearLayout) findViewById(R.id.itemLayout5);

		// Channels one and two share the first kit picture; channels three to five each get their
		// own.
		reagentCard1.setBackgroundResource(R.drawable.hv_fia_testkit1);
		reagentCard2.setBackgroundResource(R.drawable.hv_fia_testkit1);
		reagentCard3.setBackgroundResource(R.drawable.hv_fia_testkit2);
		reagentCard4.setBackgroundResource(R.drawable.hv_fia_testkit3);
		reagentCard5.setBackgroundResource(R.drawable.hv_fia_testkit5);
	}

}
