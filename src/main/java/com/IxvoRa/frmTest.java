package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import com.TalviRo.ClientSock;
import com.github.mikephil.charting.charts.LineChart;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;

@SuppressLint("NewApi")
public class frmTest extends BaseAct {
    private static final String TAG = "frmTest";
    private TextView proName;
    Timer timer1 = new Timer(true);
    public EditText etdang;
    private ToggleButton switch1;
    private View view1;
    private TextView tiaoma;
    SharedPreferences sharedPreferences;
    public EditText etPass;
    private boolean is_null = false;
    public EditText edtSwatch;
    public EditText edtcishu, edtlius;
    public EditText edhouz;
    public EditText boshui, text_name, text_zhurname;
    private String name;
    private String zhurname;
    private String age;

    private String liushui;
    private RadioButton jishiButtonId;
    private CSXmlClass xmlclass;
    private Button inMessage;
    private String proname;
    private RadioButton biaozhunButtonId;
    private TextView timer;
    private String month;
    public EditText text_age;
    public EditText text_month;
    private SQLiteDatabase mDb = null;
    private Cursor cursor = null;
    private AlertDialog mAlertDialog;
    private AlertDialog dialog3;
    AlertDialog downloadDialog;
    private int li_WaitCancel;
    private boolean lb_ReadID;
    private boolean lb_GetTestDate;
    private RadioGroup RG2;
    private RadioGroup radioGroupId2;
    private RadioButton Radio6;
    private RadioButton Radio5;
    private RadioButton Radio4;
    private RadioButton Radio3;
    private RadioButton Radio2;
    private RadioButton Radio1;

    private double ld_OriginalResult = 0;

    private int nx = 0;
    private String nnn = "";
    private byte[] ByContent;
    private CountDownTimer countDownTimer1 = null;// 定时器
    private int li_CheckMillisecond = 3000;// 检测时间间隔限制（毫秒）

    private int li_SendRepeat = 0;// 通讯数据出错重复计数
    private int li_DelayOverTime = 0;// 延时到位计数器
    private int li_SendReQuestTow = 0;// 通讯失败重新发送计数器
    private int li_SendReQuestTime = 4;// 限定通讯失败重新发送次数
    private int li_lb_DelayOverTime = 8;// 限定通讯失败延时次数
    private int li_TimesTemp = 0;// 检测方式
    private int li_RunModeTemp = 0; // 方法名

    private int li_SendReQuestRe = 0;// 复位次数

    private int index = 0;

    private boolean lb_SetSwatch = false;// 样本跟踪
    private boolean lb_WaitAllocatePass = false;
    private boolean lb_StopThread = false;// 线程是否停止

    private boolean lb_StopTIMEThread = false;

    private boolean lb_CheckReagentCardLast = false;
    private boolean lb_ModeTempS = false;
    private boolean lb_DelayOver = false;// 接收到位应答与进入检测之间延时
    private boolean lb_SendReQuestTow = false;// 重新发送复位

    private boolean lb_BarError = false;// 是否条码错误
    private boolean ls_select = false;// 是否查询
    private boolean ls_test = false;// 是否从检测项目返回
    private boolean is_ReadID = false;
    private String ls_CurrentDateTime = "";

    private ArrayAdapter<String> SpSamplAdapter;

    private String barcodeId = "";
    private byte[] bytes1 = new byte[10];
    private Button btnReadId;
    private boolean whetherToEnter = true;
    private boolean whetherTest = false;
    private Button btn_que;
    private Button selectType;
    private Button testList;
    private RadioButton Radio7;
    private RadioButton Radio8;

    private FluorescenceCSextend ExampleCS = null;
    private int a = 1;
    private RoundProgressBar roundProgressBar;
    private String ls_TVTestNo, ls_TVProName, ls_TVResult, ls_TVLotCard, ls_TVDate, ls_TVTime, ls_TVPassName,
            ls_TVDateTime;

    private int kindsPosition;
    private int SexPosition;
    private String agess;
    private Button btn_download_hex;
    private Button btn_qux_download;
    private Button btn_save_download;
    private Spinner SpSample;
    private int agePosition;
    private Spinner SpSample_sex;
    private Spinner SpSample_kinds;
    private boolean lb_Exit = false;// 退出标记
    private boolean lb_AutoSendCheckReagentCard = false;// 当前读二维码，模式和温度后，自动开始测试，发测试指令前发设置模式温度
    private boolean lb_PriorFastTest = false;// 上次表中有快速试验
    private boolean lb_IntPutLot = false;// 手动输入号码
    private boolean lb_PriorFastRun = false;// 判断是否有保存快速试验记录
    private boolean lb_IDisExist = false;// 是否重复扫卡
    private int WriteMode = 0;
    private int li_ModeTemp = 0;// 模式测试完成后能开始检测
    private int li_ModeTempS = 0;// 发送快速检测一次，应答后只发一次测试
    private int li_ModeTempButton = 0;// 快速试验，无须扫描条码

    private int li_InputLot = 0;// 输入号码

    private String ls_StrRevc = ""; // 来自串口的数据
    private String ls_RevceDate = ""; // 有效数据
    private String ls_PrintResult = ""; // 打印用结果画面
    private String ls_StrRevcTemp = ""; // 临时存储未进入解析的无效数据
    private String ls_StrForAVG = ""; // 用于选择平均的数据,只选带三个点",",分割符的字符串
    private String ls_RevDate = "";
    private String ls_InputLot = "";
    // 根据调整参数显示结果
    private String ls_TitleNameTemp = "";
    private String ls_ShowTCTemp = "";
    private ClientSock mClientSock = null;
    private String ls_BarCodeSwatch = "";
    private String ls_StrTCP = "";
    private String ls_LISProName = "";
    private String ls_LISUserName = "";
    private String ls_LISBarCode = "";
    private int mCount = 0;
    private String[] sArray;
    private String[] sArray3;
    private String[] num = new String[1];
    private List<Map<String, String>> data1, data2, data;
    private LinearLayout pleaIns, quxiao;
    private Button btnmin, btnadd, btnPrint1, btnReturn1;
    private int posit;
    private int previousKinds;
    private int previousSex;

    private TableLayout TableLayout1;

    private TextView txtSample1;
    private TextView txtSample2;
    private TextView TVDateTime1;
    private TextView TVTestNo1;
    private TextView TVProName1, TVResult1, txtType1, txtUnit1, TVLotCard;

    private TextView TVDateTime2;
    private TextView TVTestNo2;
    private TextView TVProName2, TVResult2, txtType2, txtUnit2, TVLotCard1;

    private TextView TVProName3;
    private TextView txtType3;
    private TextView txtUnit3;

    private TextView TVProName4;
    private TextView TVproject1;
    private TextView TVliu1;
    private TextView txtSample3;
    private LineChart lineChart;

    private boolean whetherToPrintSuccess;
    private TextView TVResult3;
    private TextView TVResult4;
    private TextView TVResult5;
    private TextView TVDateTime3;
    private TextView TVProName5;
    private TextView TVTestNo3;

    private Button btnTest, btnStop;
    private Button btnIn, btnEixt, btnOut;
    private Button menu, btnquxiao, btnadd1, btnmin1;

    private String printHostName = "";
    private String printName = "";
    private String printAgess = "";
    private String printSex = "";
    private String printKinds = "";
    private String printBatchNumber = "";
    private String mDevices = "Example Instruments EXI 122-UFS V2.02";
    private List<String> cacheList = new ArrayList<>();
    private List<String> hl7List = new ArrayList<>();
    private List<Integer> testIndexList = new ArrayList<>();

    private boolean lb_Quality = true;// 为false时时间线程停止
    private static int HANDLER_TIME = 0x103;// 更新时间
    private static int HANDLER_CHECK = 0x104;// 时间

    private String[] ArraySample = {CSLanguage.SerumPlasma, CSLanguage.WholeBlood, CSLanguage.Urine,
            CSLanguage.Excrement, CSLanguage.zhikye, CSLanguage.fenmw, CSLanguage.others};

    private TCPThread mTCPThread = null;

    private TimeThread mTimeThread;

    private TimeThread1 mTimeThread1;

    private AutoThread mAutoThread = null;

    public class TimeThread extends Thread {
        public void run() {
            // The loop condition is a plain boolean that is shared with onDestroy. The interrupt
            // check only skips work in that pass, so an interrupted thread keeps spinning until
            // lb_StopTIMEThread turns true.
            while (!lb_StopTIMEThread) {
                if (!currentThread().isInterrupted()) {
                    // The clock thread posts one HANDLER_TIME message per second, and the handler
                    // formats the current time into textDateTime. Setting lb_Quality to false
                    // stops the loop after one more message has been sent.
                    Message msg1 = handler.obtainMessage(HANDLER_TIME, 1, 1, "TIME");
                    if (!lb_Quality) {
                        lb_StopTIMEThread = true;
                    }
                    handler.sendMessage(msg1);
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


    public class TimeThread1 extends Thread {
        public void run() {
            while (!lb_StopTIMEThread) {
                if (!currentThread().isInterrupted()) {
                    // This thread matches TimeThread, but posts HANDLER_CHECK so the time goes to
                    // the timer view. Both threads stop on the same lb_StopTIMEThread flag, so
                    // setting it ends both.
                    Message msg1 = handler.obtainMessage(HANDLER_CHECK, 1, 1, "TIME");
                    if (!lb_Quality) {
                        lb_StopTIMEThread = true;
                    }
                    handler.sendMessage(msg1);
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

    private LiteDatabase db;

    private static TextView textDateTime;



    public class AutoThread extends Thread {
        public void run() {
            if (!currentThread().isInterrupted()) {
                // 自动测试：每10秒发送一次开始检测
                while (CS.gb_AutoTest) {
                    try {
                        // 0x123 with obj "Test" is the only message the handler treats as a
                        // request to run StartTest.
                        Message msg1 = handler.obtainMessage(0x123, 1, 1, "Test");
                        handler.sendMessage(msg1);
                        Log.i("frmTest", "AutoThread: 10s SendTest...");
                        Thread.sleep(10 * 1000);
                    } catch (InterruptedException e) {
                        Log.i("frmTest", "AutoThread: " + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * These are the message codes 0x105 to 0x108, the same codes handled by the handler's cases
     * for device replies and HL7.
     */
    public static final int HANDLER_TEST[] = new int[]{0x105, 0x106, 0x107, 0x108};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmtest);
        init();
        MyApplication.getInstance().addActivity(this);
    }
    /**
     * Runs on the thread that created the activity, so every case may touch views directly.
     * Background threads only post messages here and never call the views themselves.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with arg1 of 0 or less are dropped with removeMessages for their own what
            // code, which clears any queued copies. The 0x107, 0x112 and 0x122 cases skip that
            // check, and unknown codes are always removed.
            switch (msg.what) {
                case 0x103:
                    String str1 = msg.obj.toString();
                    if (msg.arg1 > 0) {
                        if (str1.equals("TIME")) {
                            try {
                                SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                                ls_CurrentDateTime = Formatter.format(curDate);
                                textDateTime.setText(ls_CurrentDateTime);
                            } catch (Exception e) {
                                SotpTestCatch();
                            }
                        }
                    } else {
                        removeMessages(msg.what);
                    }
                    break;

                case 0x104:
                	String str2 = msg.obj.toString();
                    if (msg.arg1 > 0) {
                        if (str2.equals("TIME")) {
                            try {
                                SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                                ls_CurrentDateTime = Formatter.format(curDate);
                                timer.setText(ls_CurrentDateTime);
                            } catch (Exception e) {
                                SotpTestCatch();
                            }
                        }
                    } else {
                        removeMessages(msg.what);
                    }
                    break;
                case 0x105:
                    String str = msg.obj.toString();
                    if (msg.arg1 > 0) {
                        // When WriteMode is -1, replies are ignored, so no command is waiting for
                        // an answer.
                        switch (WriteMode) {
                            case -1:
                                break;
                            default:
                                Log.e(TAG, " :  " + str);
                                try {
                                	// "CC" is handled as a connection timeout to the detection
                                	// board and is never passed to ReadAVRComm. Every other string
                                	// is parsed as a device reply.
                                	if(str.equals("CC")){
                                		ShowResultMessage("登录：" + CSLanguage.lianjiechao, "please retest(2)", 1, "连接检测板超时");
                                	}else{
                                		ReadAVRComm(str);
                                	}
                                } catch (Exception e) {
                                    SotpTestCatch();
                                }
                        }
                    } else {
                        removeMessages(msg.what);
                    }
                    break;
                case 0x107:
                    String hl7Msg = msg.obj.toString();
                    Log.i("frmTest", "收到HL7信息: " + hl7Msg);
                    // Every HL7 message is appended, but analyzingHL7 always parses
                    // hl7List.get(0), the first message received, not the one that just arrived.
                    hl7List.add(hl7Msg);
                    // The value stored is the index of the entry just added. For example, after
                    // three messages it holds 0, 1 and 2.
                    testIndexList.add(hl7List.size() - 1);
                    String[] hl7Strs = hl7List.get(0).split("\\|");
                    analyzingHL7(hl7Strs);
                    break;
                case 0x112: {
                    // 下载结果："0" 表示成功，否则提示下载失败
                    Log.i(TAG, "-------------------------------");
                    String result = msg.obj.toString();
                    // The download result "0" means success. Both the success path and the
                    // confirmed failure path close downloadDialog and call input(). The download
                    // buttons are turned back on in every case.
                    if ("0".equals(result)) {
                        downloadDialog.dismiss();
                        input();
                    } else {
                        View view = LayoutInflater.from(frmTest.this).inflate(R.layout.alert_tishi, null);
                        TextView tishi = (TextView) view.findViewById(R.id.tishi);
                        tishi.setTextSize(18.0F);
                        Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.downloadError);
                        AlertDialog.Builder builder = new AlertDialog.Builder(frmTest.this);
                        builder.setView(view);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The speed is written as 7 only when CS.isSwitch5Check is set,
                                // before the dialog is closed.
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                                downloadDialog.dismiss();
                                input();
                            }
                        });
                    }
                    btn_download_hex.setEnabled(true);
                    btn_save_download.setEnabled(true);
                    btn_qux_download.setEnabled(true);
                    break;
                }
                case 0x121:
                    if (msg.arg1 > 0) {
                        try {
                            Bundle data = msg.getData();
                            String values = data.getString("text1");
                            // The TCP payload comes in the Bundle under the key "text1", not in
                            // msg.obj. If parsing fails, the buffers are cleared and the test is
                            // stopped.
                            AnalysisTCP(values);
                        } catch (Exception e) {
                            ClearData();
                            SotpTestCatch();
                        }
                    } else {
                        removeMessages(msg.what);
                    }
                    break;
                case 0x122:
                    break;
                case 0x123:
                	String str123 = msg.obj.toString();
                    if (msg.arg1 > 0 ) {
                    	if(str123.equals("Test")){
                    		Log.i("frmTest", "0x123: 10s btnTest.isEnabled()");
                    		StartTest();
                    	}
                    }
                    break;
                default:
                    removeMessages(msg.what);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    int selectItem = 0;
    boolean isSelect = false;

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
    }

    @Override
    protected void onResume() {
        // Each time the activity comes back to the foreground, it sets the comm mode to 1 and
        // turns CommActivity messaging on. CloseActivity turns messaging off again.
        CS.li_TestModeComm = 1;
        CommActivity.lb_Mesage = true;
        Log.i(TAG, "onResume  frmTest:   CS.li_TestModeComm = 1 ");
        // This is a one-shot request to clear the result fields. The flag is reset right away, so
        // the fields are cleared only once per request.
        if (CS.gb_SytemInitTest) {
            ClearComponent();
            CS.gb_SytemInitTest = false;
        }
        // The batch number views are shown only when CS.gi_ShowBatchID is 0. INVISIBLE keeps their
        // layout space in place.
        if (CS.gi_ShowBatchID == 0) {
            TVLotCard.setVisibility(View.VISIBLE);
            TVLotCard1.setVisibility(View.VISIBLE);
        } else {
            TVLotCard.setVisibility(View.INVISIBLE);
            TVLotCard1.setVisibility(View.INVISIBLE);
        }

        super.onResume();
        Log.i(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.v(TAG, "onStop");

    }

    @Override
    protected void onDestroy() {
        // CloseActivity runs first and sets lb_StopThread. The clock threads are then stopped
        // through lb_StopTIMEThread before the activity is torn down.
        CloseActivity();
        lb_StopTIMEThread = true;
        super.onDestroy();

    }

    // 退出活动
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(CSLanguage.ConfirmExit); // 确定退出
        builder.setTitle(CS.gs_TitleName);
        builder.setCancelable(false);
        builder.setPositiveButton(CSLanguage.Yes, new DialogInterface.OnClickListener() { // 是
            @Override
            public void onClick(DialogInterface dialog, int which) {

                MyApplication.getInstance();
                // Yes ends the whole application through MyApplication, not just this activity.
                MyApplication.exit();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(CSLanguage.Cancel, new DialogInterface.OnClickListener() { // 否
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }


    /**
     * Keys 223, 224 and 225 are hardware buttons on the device. They click the print, test and
     * card-in buttons only while those buttons are enabled, so disabled states are respected.
     * Home, back, call, star, sym and volume keys are consumed here and return true.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean key = true;
        switch (keyCode) {
            case 225: // 设备进卡键
                Log.e(TAG, "keyCode : KEYCODE_DEVICE_CARDIN ");
                if (btnIn.isEnabled()) {
                    btnIn.performClick();
                }
                break;
            case 224: // 设备检测键
                Log.e(TAG, "keyCode : KEYCODE_DEVICE_TEST ");
                if (btnTest.isEnabled()) {
                    btnTest.performClick();
                }
                break;
            case 223: // 设备打印键
                Log.e(TAG, "keyCode : KEYCODE_DEVICE_PRINT ");
                if (btnPrint1.isEnabled()) {
                    btnPrint1.performClick();
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                break;
            case KeyEvent.KEYCODE_BACK:

                break;
            case KeyEvent.KEYCODE_CALL:

                break;
            case KeyEvent.KEYCODE_ENDCALL:

                break;
            case KeyEvent.KEYCODE_STAR:

                break;
            case KeyEvent.KEYCODE_SYM:

                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:

                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                break;
            default:
                key = super.onKeyDown(keyCode, event);
                break;
        }
        return key;
    }



    /**
     * Exceptions are caught and logged so that onDestroy still reaches super.onDestroy.
     */
    private void CloseActivity() {
        try {
            CommActivity.lb_Mesage = false;
            Log.e(TAG, "onDestroy CloseActivity ");
            StopThread();
        } catch (Exception ex) {
            Log.i(TAG, ex.getMessage());
        }
    }

    private void ClearComponent() {
        // 清除组件数据

        TVProName1.setText("");
        TVProName2.setText("");
        TVResult1.setText("");
        TVResult2.setText("");
        txtUnit1.setText("");
        txtType1.setText("");

        TVLotCard1.setText("");

        if (CSLanguage.gi_SYStemLanguage != 1) { // 非中文模式
        }
    }

    // 中止线程
    private void StopThread() {
        // This only raises a flag. Worker loops must check lb_StopThread themselves, and nothing
        // here waits for them to finish.
        lb_StopThread = true;
    }

    // 通讯数据出错：第一次继续，连续第二次提示错误
    private void ShowErrorDetail(int error) {
        // Receive buffers are cleared on every error, so the next reply is parsed from a clean
        // state.
        ClearData();

        // The first bad length or checksum is tolerated. A second one in a row resets the counter
        // and reports the error. For example, bad, bad gives an error, but bad, good, bad does
        // not, as long as the good reply resets li_SendRepeat elsewhere.
        if (li_SendRepeat == 0) { // 第一次收到内容长度或校验不对，继续发
            li_SendRepeat++;
        } else { // 连续第二次收到内容长度或校验不对，提示错误
            li_SendRepeat = 0;
            ShowError(error);
        }
    }

    private void ShowError(int error) {
        // The test is finished before the message is shown, so the controls are back in their idle
        // state while the dialog is up.
        TestFinished();

        // The error code is placed in brackets in front of the localized failure text, for example
        // "[53]" followed by the text.
        String Str = String.format("[%s]" + CSLanguage.TestFail, String.valueOf(error));
        ShowResultMessage(Str, "Error calculating the data, please retest(53)!", 0, "通讯数据出错：" + ls_StrRevc);
        String ls_Str = String.format(" Content: %s ; %s", Str, "");
        ReadWriteTXT.WriteTXT(this, ls_Str);
    }

    // 发检测状态
    private void SendCheckMessage(int n) {
        // Buffers are cleared before the check state is posted, so leftover data is not read as a
        // reply.
        ClearData();
        Message msg = handler.obtainMessage(n, 1, 1, "Check");
        handler.sendMessage(msg);
    }

    // 校验数据包，不通过时重新发送当前指令
    private boolean CheckPackage(String Str) {
        boolean result = false;
        // When the package fails the check, the buffers are cleared and the current command is
        // sent again with the same WriteMode. The caller should drop that reply.
        if (!CS.CheckPackage(Str)) {
            ClearData();

            CommActivity.WriteSpeed(WriteMode);
        } else {
            result = true;
        }
        return result;
    }


}
