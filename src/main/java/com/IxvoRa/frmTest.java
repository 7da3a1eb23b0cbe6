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
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TableRow;
import android_serialport_api.InitSerialPort;
import android_serialport_api.SerialPortClass;
import com.BelvoNo.ChartUtil;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.SanciYangTiao;
import com.CS.Busiclass;
import com.Http.HttpUtil;
import com.Http.Msg;
import com.github.mikephil.charting.data.Entry;
import hl7.HL7Util;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

	// 测试界面	

	
//处理接收到的数据

	@SuppressLint("NewApi")
	private void ReadAVRComm(String StrRevc) 
	{	// 串口数据接收主函数
		
		
		try				
		{	// 接收缓冲器，主要用来应对数据丢包和接收粘包的情况
			
			ls_RevceDate += StrRevc;
			cacheList.add(StrRevc);
            
            // When more than one chunk is buffered and the text does not begin with 55, the first
            // two chunks are assumed to have arrived swapped and are rejoined in reverse order;
            // any later chunks are dropped from the text.
            if(cacheList.size()>1 && !"55".equals(ls_RevceDate.substring(0,2))){//对接收到的数据可能颠倒的数据进行重排序
            	
            	ls_RevceDate =  cacheList.get(1) + cacheList.get(0) ;
            }
            Log.d("frmTest","ReadAVRComm :  " + ls_RevceDate);
            // On this port every received chunk is discarded and the buffer reset.
            if(SerialPortClass.chuankouhao.equals("/dev/ttyS3")){
        		ls_RevceDate = "";
        		cacheList = new ArrayList<String>();
        	}else 	if (ls_RevceDate.substring(0, 2).equals("01") && ls_RevceDate.substring(ls_RevceDate.length() - 2, ls_RevceDate.length()).equals("AA")) {
        		ls_RevceDate = "";
        		cacheList = new ArrayList<String>();
    	    }	else if (ls_RevceDate.substring(0, 2).equals("55") && ls_RevceDate.substring(ls_RevceDate.length() - 2, ls_RevceDate.length()).equals("AA")){	                            //0x55起始，0xaa结束
	    		  // The chunk list is cleared before decoding, but the text buffer is only cleared
	    		  // on the paths below.
	    		  cacheList = new ArrayList<String>();
	    		  byte[] shuju = HexString2Bytes(ls_RevceDate);
	    		  for(int i=1;i<shuju.length-2;i++){
	    			  if(shuju[i]==(byte)0x1B){
	    				  // A 0x1B byte is an escape: 0x1B 0xE7 stands for 0x55, 0x1B 0xE8 for
	    				  // 0xAA, 0x1B 0x00 for 0x1B itself; any other following byte leaves the
	    				  // 0x1B in place.
	    				  switch (shuju[i+1]) {
						case 0x00:
							break;
						case (byte)0xE7:
							shuju[i] = (byte)0x55;
							break;
						case (byte)0xE8:
							shuju[i] = (byte)0xAA;
							break;
						default:
							continue;
						}
	    				  // Shifts the tail left by one to drop the escape's second byte, so i
	    				  // then checks the byte after the decoded one; the array shrinks by one
	    				  // per escape.
	    				  for(int m=i+2;m<shuju.length;m++){
	    					  shuju[m-1] = shuju[m];
	    				  }
	    				  shuju = Arrays.copyOf(shuju, shuju.length-1);
	    			  }
	    		  }
                  int Sum = 0;
                  // The sum skips the 0x55 start byte and the last three bytes (two checksum bytes
                  // and 0xAA); the frame is valid when sum plus the 16-bit checksum wraps to zero,
                  // e.g. sum 0x0123 and checksum 0xFEDD.
                  for (int i = 1; i < shuju.length-3; i++) {
                      Sum += (shuju[i] & 0xff);
                  }
				  int var = ((shuju[shuju.length-3]&0xff)<<8)|(shuju[shuju.length-2]&0xff); //计算出数据的两字节校验和
                  System.out.println( var+Sum & 0xffff);
                  if (( var+Sum & 0xffff) == 0) {    //接收数据校验成功
	                	ls_RevceDate = "";
	      	            // Rebuilds the buffer from the unescaped bytes as plain hex pairs so the
	      	            // fixed character offsets below index bytes (two characters per byte).
	      	            String[] aa = Bytes2HexString(shuju).trim().split(" ");
	      	            for(int o=0;o<aa.length;o++){
	      	            	ls_RevceDate += aa[o];
	      	            }
	      	          ls_RevceDate = ls_RevceDate.replaceAll("0x", "");
          	
		              // Byte 3 equal to 0C marks a peripheral status frame; bytes 6, 7 and 8 hold
		              // hot-plate, motor and scanner codes.
		              if (ls_RevceDate.substring(6, 8).equals("0C")){
//                                  分析异常通信
			            		  String tishi = "";
			            		  
			            		  String type = ls_RevceDate.substring(12, 14);     //热板报错信息
			            		  
			            		  switch (type) {
			            		  
								case "FF":
									tishi += (CSLanguage.Weijianc + '\r' + '\n');   //热板未检测
									break;
								case "00":
									tishi += (CSLanguage.printFail + '\r' + '\n');   //测试损坏
									break;
								case "01":
									tishi += (CSLanguage.printwuzhi + '\r' + '\n');//无耗材
									break;
								case "02":
									tishi += (CSLanguage.printFanm + '\r' + '\n');//反向插入
									break;
								case "03":
				                  
									break;
								case "04":
									tishi += (CSLanguage.printwan + '\r' + '\n');//完成
									break;

								default:
									break;
								}
			            		  
								String dianji = ls_RevceDate.substring(14, 16);       //电机报错信息
								switch (dianji) {
								       case "FF":
									       tishi += (CSLanguage.WeijianD + '\r' + '\n');//电机未检测
									       break;
                                       case "00":
		            		              tishi += (CSLanguage.dianjiy + '\r' + '\n');  //电机异常
                                           break;
					                   case "01":
					            	       tishi += (CSLanguage.guangdiy + '\r' + '\n');//光电异常
					            	       break;
					                   case "02":
						                   break;
								
								}
								String saoma = ls_RevceDate.substring(16, 18);
								switch (saoma) {  			                      //扫码枪报错信息
			            		  case "FF":
			            			   tishi += (CSLanguage.WeijianS + '\r' + '\n');  //扫码枪未检测
									   break;
					              case "00":
						               tishi += (CSLanguage.Saomas + '\r' + '\n');//扫码枪异常
									   break;
					              case "01":
								
										break;
								    }
					            // The codes 03, 02 and 01 together mean nothing to report; any
					            // other mix shows the collected messages.
					            if(saoma.equals("01")  && dianji.equals("02")  && type.equals("03"))  {
					            	 ls_RevceDate = "";
					            	 return;
						            
					            }else{
					            	 ShowResultMessage("[A]"+ CSLanguage.fault, "检测板外设", 1, tishi.trim());
						             return;
					            }
					           
	      	            }else{
	      	            	
	      	            	// Frames with 04 in byte 3 or 4 are dropped silently, whether or not
	      	            	// the checksum passed.
	      	            	if(ls_RevceDate.substring(8, 10).equals("04") |  ls_RevceDate.substring(6, 8).equals("04")){
	      	            		ls_RevceDate = "";
	      	            		return;
	      	            	}else{
	      	            		AnalysisAVRComm(ls_RevceDate);
	      	            	}
	      	            }
                  } else {		// 接收数据校验错误
                       if(ls_RevceDate.substring(8, 10).equals("04") |  ls_RevceDate.substring(6, 8).equals("04")){
                    	   ls_RevceDate = "";
		            		return;
		            	}else{
		            		ls_RevceDate = "";
		            		ShowResultMessage("Error-001: 接受的数据校验失败", "", 1, CSLanguage.jiaoyan);
		            		return;
		            	}
	              }
	               

              
		       }
		}
		catch (Exception ex) 
		{
			
			// The text buffer and chunk list are left as they were, so the next chunk is appended
			// to the partial data.
			ls_StrRevc = "";
			ex.printStackTrace();
			Log.e("frmTest", ex.getMessage());
			ShowResultMessage("ReadAVRComm：" + CSLanguage.TestFail, "please retest(3)", 1, "接受数据中途出错了:" + ex.getMessage());	
			FaultRizhi.string2File("ReadAVRComm："+ ex.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
		}
	}
		
	
	/**
	 * Concatenates each char's hex code without padding, so codes below 0x10 give one digit and
	 * the output cannot be split back reliably.
	 */
	public static String strTo16(String s) {
		String str = "";
		for (int i = 0; i < s.length(); i++) {
			int ch = (int) s.charAt(i);
			String s4 = Integer.toHexString(ch);
			str = str + s4;
		}
		return str;
	}

	/** 从AVRComm取数据，按当前 WriteMode 解析返回帧 */
	private void AnalysisAVRComm(String text) throws Exception {

		ls_StrRevc = text;
		CS.data = ls_StrRevc;

		Log.d("frmTest", "AnalysisAVRComm :  " + ls_StrRevc);

		// 收到完整帧时重置接收缓存
		if (ls_StrRevc.substring(0, 2).equals("55")
				&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
			ls_RevceDate = "";
			index = 0;
			num = new String[1];
			for (int i = 0; i < num.length; i++) {
				num[i] = null;
			}
		}

		// WriteMode names the command sent last, so each reply is read by the layout of that
		// command. Most branches parse the frame, call ClearData, set the next WriteMode and send
		// it with CommActivity.WriteSpeed. That chains the ID-card reads one after another:
		// 9/44/8/37/20…27/41/42/43/444/18/49/470…479/482 for one card type, and
		// 801/802/803/809/804…808/810…819/820 for the other.
		switch (WriteMode) {

		// Mode 1 breaks instead of returning, so it falls into the block after the switch that
		// handles barcode and test frames.
		case 1:
			break;

		case 6: {
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						if (ls_StrRevc.substring(6, 8).equals("06")) {

							Log.v("frmTest", "6 测试命令 :  " + ls_StrRevc);
							// The status byte at chars 12–14 is read as hex. 0 means no barcode
							// was read, so the user is asked to enter one by hand. 1 means a
							// barcode follows. Any other value is ignored.
							int li_date = Integer.valueOf(ls_StrRevc.substring(12, 14), 16);
							switch (li_date) {
							case 0:
								barcodeId = "";
								input();
								return;
							case 1:
								CS.whetherRadio = false;

								// 每两位十六进制转成一个字符得到条码
								String b = ls_StrRevc.substring(14, ls_StrRevc.length() - 6)
										.replaceAll("(.{2})", "$1 ");
								String[] bNumber = b.split(" ");
								ExampleCS.ls_BarcodeNumber = "";
								for (int i = 0; i < bNumber.length; i++) {
									ExampleCS.ls_BarcodeNumber += ((char) Integer.parseInt(bNumber[i], 16));
								}
								barcodeId = new String(ExampleCS.ls_BarcodeNumber);
								ExampleCS.ls_BarcodeNumber = barcodeId;
								Log.i("循环结束-------------->", ExampleCS.ls_BarcodeNumber);

								printBatchNumber = ExampleCS.ls_BarcodeNumber; // 打印时代入批号
								Log.i("frmTest", barcodeId);
								printHostName = "";// 送检单位
								printName = "";// 姓名
								printAgess = "";// 年龄
								printSex = "";// 性别
								printKinds = "";// 种类
								previousKinds = 0;// 默认物种
								previousSex = 0;
								// "[0-9]*" also matches an empty string, so an empty barcode takes
								// the database path as well.
								Pattern pattern = Pattern.compile("[0-9]*");
								Matcher isNum = pattern.matcher(ExampleCS.ls_BarcodeNumber);

								if (isNum.matches()) {
									AnalyseBarCode();
									// After AnalyseBarCode, an empty CS.shedanq means no project
									// is selected, so manual entry is offered instead of a
									// database lookup.
									if (CS.shedanq == null || CS.shedanq.equals("")) {
										input();
										return;
									}
									// 查询数据库
									mDb = db.OpenDB();
									if (mDb == null)
										db.CloseDB(mDb);

									data = new ArrayList<Map<String, String>>();// 数据库中项目名称
									List<String> list = new ArrayList<String>();
									// Rows with state 1 are left out, so only active ID records
									// are compared with the barcode. Column 1 (cm_ProduceID) is
									// matched and column 0 (tb_TitleName) is shown. data and list
									// are filled in the same order, so index i refers to the same
									// row in both.
									String strSql = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record where state != 1 or state is null";
									int i = 0;
									cursor = mDb.rawQuery(strSql, null);
									while (cursor.moveToNext()) {
										i++;
										Map<String, String> item = new HashMap<String, String>();
										item.put("item1", cursor.getString(1));
										data.add(item);
										list.add(cursor.getString(0));
									}

									boolean ty = false;
									for (i = 0; i < data.size(); i++) {
										Log.i("frmTest", data.get(i).get("item1"));
										// 如果两个批号相等
										if (barcodeId.equals(data.get(i).get("item1"))) {
											// CS.shedanq has the form "(id)title". Later code
											// takes the id from between the parentheses and the
											// project name from after ")", so the parentheses must
											// stay.
											CS.shedanq = "(" + data.get(i).get("item1") + ")" + list.get(i);
											CSXmlClass xmlclass = new CSXmlClass(frmTest.this, "config");
											if (2 != CS.Getxml(frmTest.this, xmlclass, CS.gs_PathName, true))
												Log.i("frmTest", "文件写入失败！");

											View view1 = LayoutInflater.from(frmTest.this)
													.inflate(R.layout.frmselectno, null);
											etdang = (EditText) view1.findViewById(R.id.eddanqx);

											System.out.println(CS.shedanq);
											etdang.setText(CS.shedanq.substring(CS.shedanq.indexOf("(") + 1,
													CS.shedanq.indexOf(")")));
											System.out.print(etdang.getText().toString());
											FluorescenceCSextend.ls_IDNumber = CS.shedanq.substring(
													CS.shedanq.indexOf("(") + 1, CS.shedanq.indexOf(")"));
											Log.i("frmTest", FluorescenceCSextend.ls_IDNumber);
											ty = true;

											// 选择卡片信息（标准，机试）
											if (RG2.getCheckedRadioButtonId() == jishiButtonId.getId()) {
												// 如果两个批号一样进行机试
												Log.i("frmTest", ExampleCS.ls_BarcodeNumber);
												Log.i("frmTest", FluorescenceCSextend.ls_IDNumber);
												if (!barcodeId.equals(FluorescenceCSextend.ls_IDNumber)) {
													ClearData();
													// 再次读取下试卡批号
													WriteMode = 9;
													CommActivity.WriteSpeed(WriteMode);
												} else {
													menu.setEnabled(true);
													ClearData();
													// 读取试卡卡号
													WriteMode = 1;
													CommActivity.WriteSpeed(WriteMode);
												}
											} else if (RG2.getCheckedRadioButtonId() == biaozhunButtonId.getId()) {
												if (dialog3 != null) {
													dialog3.dismiss();
												}

												btnTest.setTextColor(CS.Cwhilte);
												btnTest.setEnabled(true);
												pleaIns.setVisibility(View.GONE);
												quxiao.setVisibility(View.VISIBLE);

												String strProjectName = CS.shedanq
														.substring(CS.shedanq.indexOf(")") + 1, CS.shedanq.length());
												TVLotCard1.setText(edtSwatch.getText());
												TVliu1.setText(liushui);
												TVproject1.setText(strProjectName);
												txtType1.setText(CS.GetExampleSelect());

												// 从数据库读取测试时间
												mDb = db.OpenDB();
												if (mDb == null)
													db.CloseDB(mDb);
												String timer = "";
												String strSqlEaxmple = String.format(
														"select tb_TestTime from ID_Record where cm_ProduceID='%s'",
														CS.shedanq.substring(CS.shedanq.indexOf("(") + 1,
																CS.shedanq.indexOf(")")));

												cursor = mDb.rawQuery(strSqlEaxmple, null);
												// With several rows for the same id, the last one
												// wins. With no row, timer stays "" and
												// Integer.valueOf throws. The outer catch then
												// reports a barcode read failure.
												while (cursor.moveToNext()) {
													timer = cursor.getString(0);
												}
												// 动画
												roundProgressBar.way(Integer.valueOf(timer));

												Log.e("第" + nx++ + "次进入=========================>", "匹配时");
												// 使用倒计时
												countDownTimer1 = new CountDownTimer(
														Integer.valueOf(timer) * 1000 + 300, 1000) {

													@Override
													public void onTick(long millisUntilFinished) {
														enable(0);
														// 动画
														roundProgressBar.setCurrentProgress(
																(int) millisUntilFinished / 1000);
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
											// Only the first matching record is used. If nothing
											// matched, ty stays false and manual entry is offered.
											break;
										}
									}
									if (ty == false) {
										input();
									}
									return;
								}
								ShowResultMessage("读取试剂卡条码：" + CSLanguage.IDfail, "please retest(3)", 1,
										String.valueOf(CSLanguage.ReadBarError));
								return;
							default:
								return;
							}
						}
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取试剂卡条码：" + CSLanguage.IDfail, "please retest(3)", 1,
						CSLanguage.ReadBarError + e.getMessage());
				FaultRizhi.string2File("读取试剂卡条码：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		}

		case 8: {

			System.out.println("ID卡数据：" + ls_StrRevc);

			try {
				// Only this mode checks the length before slicing. The other modes rely on their
				// try blocks to catch short frames.
				if (ls_StrRevc.length() > 2 && ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// Chars 20–36 are 8 bytes of text. If they decode to "LABSIMID", the card
						// uses the other layout and the 801… chain is followed instead.
						if (ls_StrRevc.length() > 36) {
							System.out.println(CS.GB2312ToString(ls_StrRevc.substring(20, 36)));
							if (CS.GB2312ToString(ls_StrRevc.substring(20, 36)).equals("LABSIMID")) {
								WriteMode = 801;
								ClearData();
								CommActivity.WriteSpeed(WriteMode);
								return;
							}
						}
						if (!ls_StrRevc.substring(6, 8).equals("08")) {
							ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail, "please retest(1)", 1,
									CSLanguage.IDfail);
							return;
						}
						// This is parsed as decimal, not hex. "12" gives 12, and a hex digit such
						// as "0A" throws into the catch below. TiaomaLen later cuts the ID number
						// to length in mode 482.
						ExampleCS.TiaomaLen = Integer.valueOf(ls_StrRevc.substring(20, 22));
						FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(22, 32));
						ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(32, 50));

						Log.i("frmTest", ExampleCS.ls_BarcodeNumber + "---" + ExampleCS.ls_BatchID);
						Log.i("frmTest", "ID芯片卡:" + FluorescenceCSextend.ls_IDNumber);

						// When ls_test is false the card is accepted without comparing it to the
						// barcode. Otherwise the ID number from the card must equal the scanned
						// barcode.
						if (ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber) || ls_test == false) {
							System.out.println(ExampleCS.ls_BatchID);
							// 利用Id数据判断产品信息
							ExampleCS.isExistBarcodeMulti();
							// 清除数据
							ClearData();
							WriteMode = 37;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}

						// 清除数据
						ClearData();
						// 提示输入
						String.format(CSLanguage.ShowInsertID, ExampleCS.ls_OriginalBatchID);
						input();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ls_StrRevc = "";
				ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail, "please retest(3)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡8：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		}

		case 9: {

			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						// A reply to another command is dropped without changing WriteMode, so the
						// next frame is still read as mode 9.
						if (!ls_StrRevc.substring(6, 8).equals("09")) {
							ls_StrRevc = "";
						} else {
							// Read as decimal. 1 means the ID data is to be read in full, 2 is a
							// failure, and anything else branches on whether the ID was already
							// read.
							int li_Str = Integer.valueOf(ls_StrRevc.substring(12, 14));

							ClearData();
							switch (li_Str) {
							case 1:
								lb_IDisExist = false;
								// 读取ID卡标准数据
								ReadId();
								break;
							case 2:
								ShowResultMessage("[1]" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.IDfail);
								break;
							default:
								// If the ID was not read yet, command 44 fetches the title first.
								// Otherwise the chain goes straight to command 8, and lb_IDisExist
								// records that the ID is already stored.
								if (is_ReadID == false) {
									ClearData();
									WriteMode = 44;
									CommActivity.WriteSpeed(WriteMode);
								} else {
									lb_IDisExist = true;
									WriteMode = 8;
									CommActivity.WriteSpeed(WriteMode);
								}
								break;
							}
						}
						Log.i("caonima", "1");
					}
				}

			} catch (Exception e) {
				ls_StrRevc = "";
				ShowResultMessage("读取ID芯片卡9：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡9：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		}

		// Like mode 1, this breaks rather than returns. After GetTCFormAVR runs, control falls
		// through to the block after the switch, and that block reads the same ls_StrRevc again.
		case 10:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						GetTCFormAVR();
					}
				}
			} catch (Exception e) {
				ShowResultMessage("测试应该值：" + CSLanguage.TestFail, "please retest(3)", 1, e.getMessage());
				FaultRizhi.string2File("测试应该值：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			break;

		case 11: {

			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						if (!ls_StrRevc.substring(6, 8).equals("0A")) {
							// A reply to the print command must carry code 0A at chars 6–8. The
							// printer status byte is at chars 12–14.
							ShowResultMessage("[A]" + CSLanguage.fault, "连接打印错误", 1, CSLanguage.PrintConverFail);
							enable(1);
							return;
						}
						// 打印机状态 00H：通讯失败 01H：缺纸 02H：繁忙 03H：打印 04H：完成
						if (ls_StrRevc.substring(12, 14).equals("00")) {
							ShowResultMessage("[A]" + CSLanguage.fault, "打印机通讯失败", 1, CSLanguage.printFail);
							enable(1);
						} else if (ls_StrRevc.substring(12, 14).equals("01")) {
							ShowResultMessage("[A]" + CSLanguage.fault, "打印机缺纸", 1, CSLanguage.printwuzhi);
							enable(1);
						} else if (ls_StrRevc.substring(12, 14).equals("02")) {
							ShowResultMessage("[A]" + CSLanguage.fault, "打印机繁忙", 1, CSLanguage.printFanm);
							enable(1);
						} else if (ls_StrRevc.substring(12, 14).equals("03")) {

							String liushui = TVliu1.getText().toString();
							if (liushui == null || "".equals(liushui)) {
								enable(1);
							} else {
								SQLiteDatabase mDb = db.OpenDB();
								if (mDb == null)
									db.CloseDB(mDb);
								// 基础查询字符串
								String strSql = "select name,age,sex,kinds,zhurname,liushui" + " from Result WHERE ";
								// 按流水号查询
								strSql += " liushui= ? ";
								// The serial number is passed as a bound argument, not
								// concatenated into the SQL. If several rows match, the last row's
								// values are used.
								Cursor cursor = mDb.rawQuery(strSql, new String[] { liushui });

								if (cursor != null && cursor.getCount() > 0) {
									cursor.moveToFirst();
									do {
										printName = cursor.getString(0);
										printAgess = cursor.getString(1);
										printSex = cursor.getString(2);
										printKinds = cursor.getString(3);
										printHostName = cursor.getString(4);
									} while (cursor.moveToNext());
								}
								db.CloseDB(mDb);
								// 关闭cursor
								if (cursor != null && !cursor.isClosed()) {
									cursor.close();
								}

								ExampleCS.FastPrinterDataMulti(CommActivity.AVRComm, ExampleCS.TestDateTime,
										TVLotCard1.getText().toString(), liushui, txtType1.getText().toString(), printBatchNumber,
										printName, printSex, printAgess, printKinds, printHostName, data2,
										sharedPreferences.getString("language", null),
										sharedPreferences.getString("jigouname", null),
										sharedPreferences.getString("jigouadress", null), ExampleCS.TestStartDateTime, sharedPreferences.getBoolean("isPrintDevicesSerialNumber", true),
										sharedPreferences.getBoolean("isPirntResultDescription", true));
							}
							whetherToPrintSuccess = true;
						} else if (ls_StrRevc.substring(12, 14).equals("04")) {
							// On status 04 (done) the thread waits 2 s before the buttons are
							// enabled again.
							Thread.sleep(2000L);
							enable(1);
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
				FaultRizhi.string2File("读取ID芯片卡11：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		}

		case 18:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// Chars 20–40 hold 10 one-byte kind codes, read as hex, so "0A" gives
						// "10".
						String str = ls_StrRevc.substring(20, 40);

						for (int i = 0; i < 10; i++) {
							// 读取物种信息
							ExampleCS.kind[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).toString();
						}

						// 获取CM
						ExampleCS.cm_Produce = String.valueOf(
								Integer.valueOf(ls_StrRevc.substring(ls_StrRevc.length() - 8, ls_StrRevc.length() - 6), 16));
						System.out.println(ExampleCS.cm_Produce);

						ClearData();
						WriteMode = 49;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡44：" + CSLanguage.TestFail, "please retest(10)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡44：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 20:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						System.out.println(ExampleCS.ls_BatchID);

						// The curve layout per frame, in hex-char offsets: segment count at 20–22.
						// Segment triples run from 22–52 (at most 5 × 6 chars). The point count is
						// at 52–54. X values run from 54–310 (16 × 16 chars) and Y values from 310
						// to the last 6 chars. Each value is 16 hex chars passed to ReadDouble.
						ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						System.out.println(ExampleCS.fenduanNo[0]);

						// 解析曲线分段条件
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[0][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[0][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[0][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[0][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[0][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[0][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						// 纵坐标
						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						// 横坐标
						ls_StrRevc = ls_StrRevc.substring(54, 310);

						System.out.println(ExampleCS.li_Count);

						// The X/Y tables are recreated only for curve 0, so they hold up to 8
						// curves of 16 points. Modes 21–27 then fill rows 1–7 of the same arrays.
						ExampleCS.ld_X = new double[8][16];
						ExampleCS.ld_Y = new double[8][16];

						// li_Count comes from the frame. A value above 16 runs past the 256-char X
						// block and throws before the length check is reached.
						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "16");
								ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[0][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[0][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_Y[0][i]);
						}

						// qu_count, set in mode 37, is the number of curves. After curve n, if n
						// >= qu_count the chain moves to command 41 (dilution factors). Otherwise
						// it reads the next curve.
						if (ExampleCS.qu_count <= 1) {
							ClearData();
							// 读取测试数据
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						// 获取曲线数据
						WriteMode = 21;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡20：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 21:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[1][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[1][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[1][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[1][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[1][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[1][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "17");
								ShowResultMessage("读取ID芯片卡21：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[1][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[1][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_X[1][i]);
						}

						if (ExampleCS.qu_count <= 2) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 22;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 22:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[2][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[2][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[2][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[2][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[2][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[2][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "18");
								ShowResultMessage("读取ID芯片卡22：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[2][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[2][i] = ExampleCS.ReadDouble(Str2, 0);
						}

						if (ExampleCS.qu_count <= 3) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 23;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 23:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[3][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[3][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[3][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[3][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[3][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[3][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "19");
								ShowResultMessage("读取ID芯片卡23：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[3][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[3][i] = ExampleCS.ReadDouble(Str2, 0);
						}

						if (ExampleCS.qu_count <= 4) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 24;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 24:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						System.out.println(ExampleCS.fenduanNo[4]);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[4][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[4][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[4][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[4][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[4][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[4][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "20");
								ShowResultMessage("读取ID芯片卡24：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[4][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[4][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_Y[4][i]);
						}

						if (ExampleCS.qu_count <= 5) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 25;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 25:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[5]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[5][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[5][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[5][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[5][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[5][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[5][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "21");
								ShowResultMessage("读取ID芯片卡25：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[5][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[5][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_Y[5][i]);
						}

						if (ExampleCS.qu_count <= 6) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 26;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 26:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[6][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[6][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[6][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[6][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[6][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[6][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "22");
								ShowResultMessage("读取ID芯片卡26：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[6][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[6][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_Y[6][i]);
						}

						if (ExampleCS.qu_count <= 7) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 27;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 27:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[7][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[7][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[7][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[7][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[7][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[7][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "23");
								ShowResultMessage("读取ID芯片卡27：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[7][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[7][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_Y[7][i]);
						}

						ClearData();
						// 读取测试数据
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 37:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						// The byte at chars 18–20 must be 02 for this reply. Other frames are
						// ignored and WriteMode stays 37.
						if (ls_StrRevc.substring(18, 20).equals("02")) {
							System.out.println(ExampleCS.ls_BatchID);

							// 设置区分
							ExampleCS.qu_moshi = Integer.valueOf(ls_StrRevc.substring(20, 22));
							if (ExampleCS.qu_moshi != 0) {
								ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22, 24));
							} else {
								ExampleCS.qu_count = 1;
							}
							System.out.println(ExampleCS.qu_count);

							ClearData();
							WriteMode = 20;
							CommActivity.WriteSpeed(WriteMode);
						}
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 41:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						System.out.println("测试文本进入了！" + ls_StrRevc);

						int li_date = 0;

						// The data length byte must be 0x28 (40 bytes), which is five 8-byte
						// values of 16 hex chars each. On a mismatch the error is shown, but the
						// chain still moves on to 42.
						if (!ls_StrRevc.substring(18, 20).equals("28")) {
							Log.i("caonima", "15");
							ShowResultMessage("读取ID芯片卡41：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
						} else {
							// 读取稀释倍数：血清 质控 尿液 全血 粪便
							ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
							String s1 = ls_StrRevc.substring(0, 16);
							ExampleCS.ld_Serum = ExampleCS.ReadDouble(s1, 0);
							System.out.println(ExampleCS.ld_Serum);
							li_date = li_date + 1;
							s1 = ls_StrRevc.substring(16, 16 * 2);
							ExampleCS.ld_Quality = ExampleCS.ReadDouble(s1, 0);
							li_date = li_date + 1;
							s1 = ls_StrRevc.substring(16 * 2, 16 * 3);
							ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(s1, 0);
							li_date = li_date + 1;
							s1 = ls_StrRevc.substring(16 * 3, 16 * 4);
							ExampleCS.ld_WholeBlood = ExampleCS.ReadDouble(s1, 0);
							li_date = li_date + 1;
							s1 = ls_StrRevc.substring(16 * 4, 16 * 5);
							ExampleCS.ld_Excrement = ExampleCS.ReadDouble(s1, 0);
						}

						ClearData();
						WriteMode = 42;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡41：" + CSLanguage.TestFail, "please retest(7)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡41：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 42:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						System.out.println("测试文本进入了！" + ls_StrRevc);

						int li_date = 0;
						String s1 = "";
						// The length byte must be 0x20 (32 bytes), which is four 8-byte values.
						if (!ls_StrRevc.substring(18, 20).equals("20")) {
							Log.i("caonima", "14");
							ShowResultMessage("读取ID芯片卡42：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}

						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

						s1 = ls_StrRevc.substring(0, 16);
						ExampleCS.others = ExampleCS.ReadDouble(s1, 0);

						li_date = li_date + 1;
						s1 = ls_StrRevc.substring(16, 16 * 2);
						ExampleCS.fenmiw = ExampleCS.ReadDouble(s1, 0);

						li_date = li_date + 1;
						s1 = ls_StrRevc.substring(16 * 2, 16 * 3);
						ExampleCS.ld_a = ExampleCS.ReadDouble(s1, 0);

						li_date = li_date + 1;
						s1 = ls_StrRevc.substring(16 * 3, 16 * 4);
						ExampleCS.ld_a1 = ExampleCS.ReadDouble(s1, 0);

						ClearData();
						WriteMode = 43;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡42：" + CSLanguage.TestFail, "please retest(8)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡42：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 43:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);

						// The length byte must be 03, meaning three one-byte fields: area at
						// 20–22, temperature flag at 22–24, and split (tb_Qufen) at 24–26.
						if (!ls_StrRevc.substring(18, 20).equals("03")) {
							Log.i("caonima", "13");
							ShowResultMessage("读取ID芯片卡43：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						// 温度
						if (Integer.valueOf(ls_StrRevc.substring(22, 24), 16) != 0) {
							ExampleCS.cm_Temperature = false;
						} else {
							ExampleCS.cm_Temperature = true;
						}

						// 取样区域
						int byd = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (byd != 0) {
							ExampleCS.cm_AreaUse = true;
						} else {
							ExampleCS.cm_AreaUse = false;
						}

						// The stored region code is a hex string, with "0" as the default. The
						// test continues only if the card's area byte equals it. Otherwise
						// whetherTest is cleared and a region mismatch is reported.
						int quyuma = Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);

						// 判断区域是否符合
						if (byd == quyuma) {
							// Parsed as decimal, unlike the other fields of this frame.
							ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(24, 26));

							ClearData();
							WriteMode = 444;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						whetherTest = false;
						ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, CSLanguage.regionMismatch);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡43：" + CSLanguage.TestFail, "please retest(9)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡43：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 44:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						int con = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);

						// A first byte of 10 or less is taken to mean there is no valid title, and
						// the user is asked to insert the ID card or enter data. Above 10, chars
						// 20–48 (14 bytes) decode as the title.
						if (con <= 10) {
							String tiStr2 = String.format(CSLanguage.ShowInsertID_I, ExampleCS.ls_OriginalBatchID);
							Log.i("frmTest", tiStr2);
							input();
							return;
						}

						ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(20, 48));
						System.out.println(ExampleCS.tb_TitleName);

						// 读取ID卡批次
						ClearData();
						WriteMode = 8;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ls_StrRevc = "";
				ShowResultMessage("读取ID芯片卡44：" + CSLanguage.TestFail, "please retest(2)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡44：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 49:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						// The segment count at chars 20–22 decides how many of the 4-byte groups
						// (count, begin, end, X count) follow. Groups 1 and 2 are always read, and
						// groups 3–6 only while the count exceeds 2–5. Fields of groups that are
						// not read keep their earlier values.
						ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);

						// fenNo is stored before the length check, so a rejected frame still
						// changes it.
						if (!ls_StrRevc.substring(18, 20).equals("19")) {
							Log.i("caonima", "12");
							ShowResultMessage("读取ID芯片卡49：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}

						// 点数
						ExampleCS.li_One[0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
						// 开始坐标
						ExampleCS.li_OneBegin = Integer.valueOf(ls_StrRevc.substring(24, 26), 16);
						// 结束坐标
						ExampleCS.li_OneEnd = Integer.valueOf(ls_StrRevc.substring(26, 28), 16);

						ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(28, 30), 16);

						Log.d("frmTest",
								ExampleCS.li_One[0] + "--" + ExampleCS.li_OneBegin + "***" + ExampleCS.li_OneEnd);

						ExampleCS.li_One[1] = Integer.valueOf(ls_StrRevc.substring(30, 32), 16);
						ExampleCS.li_TwoBegin = Integer.valueOf(ls_StrRevc.substring(32, 34), 16);
						ExampleCS.li_TwoEnd = Integer.valueOf(ls_StrRevc.substring(34, 36), 16);

						ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(36, 38), 16);

						Log.d("frmTest",
								ExampleCS.li_One[1] + "--" + ExampleCS.li_TwoBegin + "***" + ExampleCS.li_TwoEnd);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 2) {
							ExampleCS.li_One[2] = Integer.valueOf(ls_StrRevc.substring(38, 40), 16);
							ExampleCS.li_ThreeBegin = Integer.valueOf(ls_StrRevc.substring(40, 42), 16);
							ExampleCS.li_ThreeEnd = Integer.valueOf(ls_StrRevc.substring(42, 44), 16);

							ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc.substring(44, 46), 16);

							Log.d("frmTest",
									ExampleCS.li_One[2] + "--" + ExampleCS.li_ThreeBegin + "***" + ExampleCS.li_ThreeEnd);
						}
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 3) {
							ExampleCS.li_One[3] = Integer.valueOf(ls_StrRevc.substring(46, 48), 16);
							ExampleCS.li_FourBegin = Integer.valueOf(ls_StrRevc.substring(48, 50), 16);
							ExampleCS.li_FourEnd = Integer.valueOf(ls_StrRevc.substring(50, 52), 16);

							ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

							Log.d("frmTest",
									ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***" + ExampleCS.li_FourEnd);
						}
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 4) {
							ExampleCS.li_One[4] = Integer.valueOf(ls_StrRevc.substring(54, 56), 16);
							ExampleCS.li_FiveBegin = Integer.valueOf(ls_StrRevc.substring(56, 58), 16);
							ExampleCS.li_FiveEnd = Integer.valueOf(ls_StrRevc.substring(58, 60), 16);

							ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc.substring(60, 62), 16);

							Log.d("frmTest",
									ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***" + ExampleCS.li_FiveEnd);
						}
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 5) {
							ExampleCS.li_One[5] = Integer.valueOf(ls_StrRevc.substring(62, 64), 16);
							ExampleCS.li_SixBegin = Integer.valueOf(ls_StrRevc.substring(64, 66), 16);
							ExampleCS.li_SixEnd = Integer.valueOf(ls_StrRevc.substring(66, 68), 16);

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(68, 70), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						ClearData();
						WriteMode = 470;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡49：" + CSLanguage.TestFail, "please retest(13)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡49：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 444:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// Chars 20–52 are 16 bytes of title text. GetIDDetial reads the rest of
						// the same frame.
						ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
						System.out.println(ExampleCS.tb_TitleName);

						ExampleCS.GetIDDetial(ls_StrRevc);

						ClearData();
						WriteMode = 18;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡44：" + CSLanguage.TestFail, "please retest(10)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡44：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 470:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);

						// li_ShowCount is how many project blocks follow, from 470 up to 479 (at
						// most 10). After block n, if n >= li_ShowCount the chain jumps to 482.
						ExampleCS.li_ShowCount = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);

						ls_StrRevc = ls_StrRevc.substring(22, ls_StrRevc.length() - 6);

						// 项目名称
						String Str = ls_StrRevc.substring(0, 32);
						// The layout of one project block, measured after the 22-char header: name
						// at 0–32, curve range min/max at 32–64, result range min/max at 64–96,
						// unit at 96–128, then one byte each for decimals, T, Q and C at 128–136.
						// An empty name rejects the frame.
						String str = CS.GB2312ToString(Str.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "2");
							ShowResultMessage("读取ID芯片卡470：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[0] = str;
						// Only the diagonal entry [k][k] of ArrayMultiProName is set for project
						// k.
						ExampleCS.ArrayMultiProName[0][0] = str;

						// 曲线范围
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[0] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[0] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						// 结果范围
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[0] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[0] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						// 单位
						ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						// 小数位数
						ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						// T
						ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						// Q
						ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						// C线
						ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						// The Min/Max display strings carry "<" or ">" in front of the
						// result-range limits, rounded to tb_DecimalsDigit places by GetResult.
						ExampleCS.StructShowMidShow[0] = "X";
						ExampleCS.StructShowMin[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[0] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[0] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));

						ClearData();
						if (ExampleCS.li_ShowCount <= 1) {
							WriteMode = 482;
						} else {
							WriteMode = 471;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ls_StrRevc = "";
				ShowResultMessage("读取ID芯片卡470：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 471:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						// Unlike 470, follow-up blocks start at char 20 because they have no count
						// byte. The field offsets that follow are the same.
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "3");
							ShowResultMessage("读取ID芯片卡471：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[1] = str;
						ExampleCS.ArrayMultiProName[1][1] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[1] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[1] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[1] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[1] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[1] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[1] = "X";
						ExampleCS.StructShowMin[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[1] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[1] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 2) {
							WriteMode = 482;
						} else {
							WriteMode = 472;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡471：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 472:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "4");
							ShowResultMessage("读取ID芯片卡472：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[2] = str;
						ExampleCS.ArrayMultiProName[2][2] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[2] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[2] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[2] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[2] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[2] + "--" + ExampleCS.StructShowCanMin[2] +
								"*" + ExampleCS.StructShowRangeMax[2] + "-" + ExampleCS.StructShowCanMax[2]);
						ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[2] = "X";
						ExampleCS.StructShowMin[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[2] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[2] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 3) {
							WriteMode = 482;
						} else {
							WriteMode = 473;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡472：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 473:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "5");
							ShowResultMessage("读取ID芯片卡3：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[3] = str;
						ExampleCS.ArrayMultiProName[3][3] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[3] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[3] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[3] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[3] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[3] + "--" + ExampleCS.StructShowCanMin[3] +
								"*" + ExampleCS.StructShowRangeMax[3] + "-" + ExampleCS.StructShowCanMax[3]);
						ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[3] = "X";
						ExampleCS.StructShowMin[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[3] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[3] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 4) {
							WriteMode = 482;
						} else {
							WriteMode = 474;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡473：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 474:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "6");
							ShowResultMessage("读取ID芯片卡474：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[4] = str;
						ExampleCS.ArrayMultiProName[4][4] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[4] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[4] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[4] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[4] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[4] + "--" + ExampleCS.StructShowCanMin[4] +
								"*" + ExampleCS.StructShowRangeMax[4] + "-" + ExampleCS.StructShowCanMax[4]);
						ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[4] = "X";
						ExampleCS.StructShowMin[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[4] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[4] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 5) {
							WriteMode = 482;
						} else {
							WriteMode = 475;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡474：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 475:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "7");
							ShowResultMessage("读取ID芯片卡475：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[5] = str;
						ExampleCS.ArrayMultiProName[5][5] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[5] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[5] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[5] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[5] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[5] + "--" + ExampleCS.StructShowCanMin[5] +
								"*" + ExampleCS.StructShowRangeMax[5] + "-" + ExampleCS.StructShowCanMax[5]);
						ExampleCS.tb_Unit[5] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[5] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[5] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[5] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[5] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[5] = "X";
						ExampleCS.StructShowMin[5] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[5] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[5] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[5] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 6) {
							WriteMode = 482;
						} else {
							WriteMode = 476;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡475：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 476:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "8");
							ShowResultMessage("读取ID芯片卡476：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[6] = str;
						ExampleCS.ArrayMultiProName[6][6] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[6] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[6] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[6] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[6] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[6] + "--" + ExampleCS.StructShowCanMin[6] +
								"*" + ExampleCS.StructShowRangeMax[6] + "-" + ExampleCS.StructShowCanMax[6]);
						ExampleCS.tb_Unit[6] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[6] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[6] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[6] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[6] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[6] = "X";
						ExampleCS.StructShowMin[6] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[6] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[6] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[6] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 7) {
							WriteMode = 482;
						} else {
							WriteMode = 477;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡476：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 477:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "9");
							ShowResultMessage("读取ID芯片卡477：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[7] = str;
						ExampleCS.ArrayMultiProName[7][7] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[7] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[7] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[7] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[7] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[7] + "--" + ExampleCS.StructShowCanMin[7] +
								"*" + ExampleCS.StructShowRangeMax[7] + "-" + ExampleCS.StructShowCanMax[7]);
						ExampleCS.tb_Unit[7] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[7] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[7] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[7] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[7] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[7] = "X";
						ExampleCS.StructShowMin[7] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[7] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[7] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[7] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 8) {
							WriteMode = 482;
						} else {
							WriteMode = 478;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡477：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 478:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "10");
							ShowResultMessage("读取ID芯片卡478：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[8] = str;
						ExampleCS.ArrayMultiProName[8][8] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[8] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[8] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[8] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[8] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[8] + "--" + ExampleCS.StructShowCanMin[8] +
								"*" + ExampleCS.StructShowRangeMax[8] + "-" + ExampleCS.StructShowCanMax[8]);
						ExampleCS.tb_Unit[8] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[8] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[8] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[8] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[8] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[8] = "X";
						ExampleCS.StructShowMin[8] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[8] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[8] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[8] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 9) {
							WriteMode = 482;
						} else {
							WriteMode = 479;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡478：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 479:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "11");
							ShowResultMessage("读取ID芯片卡479：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[9] = str;
						ExampleCS.ArrayMultiProName[9][9] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[9] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[9] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[9] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[9] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.tb_Unit[9] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[9] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[9] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[9] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[9] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[9] = "X";
						ExampleCS.StructShowMin[9] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[9] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[9] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[9] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						WriteMode = 482;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡479：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 482:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						// 条码+新增值，按条码长度截取
						String str1 = FluorescenceCSextend.ls_IDNumber + CS.GB2312ToString(ls_StrRevc.substring(20, 26));

						// Both chains end here or in 820 with GetIDPrint(2).
						FluorescenceCSextend.ls_IDNumber = str1.substring(0, ExampleCS.TiaomaLen);

						System.out.println("ID卡号" + FluorescenceCSextend.ls_IDNumber);
						GetIDPrint(2);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;

		case 801:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// 条码
						FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(20, 46));
						// 批号
						ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(46, 78));
						// 项目名称
						ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(78, 110));
						int byd = Integer.valueOf(ls_StrRevc.substring(110, 112), 16);

						// 通道名称
						ExampleCS.cm_T1Name = String.valueOf(1);
						ExampleCS.cm_T2Name = String.valueOf(2);
						ExampleCS.cm_T3Name = String.valueOf(3);
						ExampleCS.cm_T4Name = String.valueOf(4);
						ExampleCS.cm_T5Name = String.valueOf(5);
						ExampleCS.cm_CName = String.valueOf(0);

						if (byd != 0) {
							ExampleCS.cm_AreaUse = true;
						} else {
							ExampleCS.cm_AreaUse = false;
						}

						int quyuma = Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);

						// 判断区域是否符合
						if (byd == quyuma) {

							Log.i("frmTest", "ID芯片卡：" + FluorescenceCSextend.ls_IDNumber + "--" + ExampleCS.tb_TitleName);
							// "当前项目" is appended after the title. Code that takes the name after
							// ")" also gets this suffix.
							CS.shedanq = "(" + FluorescenceCSextend.ls_IDNumber + ")" + ExampleCS.tb_TitleName
									+ "当前项目";

							if (ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber)
									|| ls_test == false) {
								System.out.println(ExampleCS.ls_BatchID);

								// 重置条码
								ExampleCS.ls_BarcodeNumber = FluorescenceCSextend.ls_IDNumber;
								// 清除数据
								ClearData();
								WriteMode = 802;
								CommActivity.WriteSpeed(WriteMode);
								return;
							}

							// 清除数据
							ClearData();
							// 提示输入
							String.format(CSLanguage.ShowInsertID, ExampleCS.ls_OriginalBatchID);
							input();
							return;
						}
						whetherTest = false;
						ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, CSLanguage.regionMismatch);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 802:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// 两字节小端整数
						byte[] bytes = HexString2Bytes(ls_StrRevc.substring(20, 24));
						// Two-byte little-endian: the low byte comes first. For example, "2C01"
						// gives 0x012C = 300.
						int li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
						ExampleCS.li_One[0] = 1;

						ExampleCS.li_OneBegin = li_start;

						bytes = HexString2Bytes(ls_StrRevc.substring(24, 28));
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;

						ExampleCS.li_OneEnd = li_start;

						ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(28, 30), 16);

						// 取样区域
						ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(30, 32), 16);

						Log.d("frmTest",
								ExampleCS.li_One[0] + "--" + ExampleCS.li_OneBegin + "***" + ExampleCS.li_OneEnd);

						bytes = HexString2Bytes(ls_StrRevc.substring(32, 36));
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
						ExampleCS.li_One[1] = 2;
						ExampleCS.li_TwoBegin = li_start;

						bytes = HexString2Bytes(ls_StrRevc.substring(36, 40));
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;

						ExampleCS.li_TwoEnd = li_start;

						ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(40, 42), 16);

						Log.d("frmTest",
								ExampleCS.li_One[1] + "--" + ExampleCS.li_TwoBegin + "***" + ExampleCS.li_TwoEnd);

						System.out.println(ls_StrRevc.substring(44, 44 + 12));
						// Each segment record is 6 bytes: begin (2, LE), end (2, LE), X count (1)
						// and one byte that is not read. Twelve zero hex chars mark an unused
						// record. Records start at chars 20, 32, 44, 56 and so on.
						if (!ls_StrRevc.substring(44, 44 + 12).equals("000000000000")) {
							ExampleCS.li_One[2] = 3;

							bytes = HexString2Bytes(ls_StrRevc.substring(44, 48));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_ThreeBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(48, 52));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_ThreeEnd = li_start;

							ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

							Log.d("frmTest",
									ExampleCS.li_One[2] + "--" + ExampleCS.li_ThreeBegin + "***" + ExampleCS.li_ThreeEnd);
						}

						if (!ls_StrRevc.substring(56, 56 + 12).equals("000000000000")) {
							ExampleCS.li_One[3] = 4;

							bytes = HexString2Bytes(ls_StrRevc.substring(56, 60));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_FourBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(60, 64));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_FourEnd = li_start;

							ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc.substring(64, 66), 16);

							Log.d("frmTest",
									ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***" + ExampleCS.li_FourEnd);
						}

						if (!ls_StrRevc.substring(68, 68 + 12).equals("000000000000")) {
							ExampleCS.li_One[4] = 5;

							bytes = HexString2Bytes(ls_StrRevc.substring(68, 72));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_FiveBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(72, 76));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_FiveEnd = li_start;

							ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc.substring(76, 78), 16);

							Log.d("frmTest",
									ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***" + ExampleCS.li_FiveEnd);
						}

						if (!ls_StrRevc.substring(80, 80 + 12).equals("000000000000")) {
							ExampleCS.li_One[5] = 6;

							bytes = HexString2Bytes(ls_StrRevc.substring(80, 84));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(84, 88));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixEnd = li_start;

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(88, 90), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}
						if (!ls_StrRevc.substring(92, 92 + 12).equals("000000000000")) {
							// Records 7 to 10 also write into the li_One[5] and Six* fields, so
							// the last non-empty record among 6–10 decides their values.
							ExampleCS.li_One[5] = 7;

							bytes = HexString2Bytes(ls_StrRevc.substring(92, 96));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(96, 100));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixEnd = li_start;

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(100, 102), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						if (!ls_StrRevc.substring(104, 104 + 12).equals("000000000000")) {
							ExampleCS.li_One[5] = 8;

							bytes = HexString2Bytes(ls_StrRevc.substring(104, 108));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(108, 112));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixEnd = li_start;

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(112, 114), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						if (!ls_StrRevc.substring(116, 116 + 12).equals("000000000000")) {
							ExampleCS.li_One[5] = 9;

							bytes = HexString2Bytes(ls_StrRevc.substring(116, 120));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(120, 124));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixEnd = li_start;

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(124, 126), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						if (!ls_StrRevc.substring(128, 128 + 12).equals("000000000000")) {
							ExampleCS.li_One[5] = 10;

							bytes = HexString2Bytes(ls_StrRevc.substring(128, 132));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(132, 136));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixEnd = li_start;

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(136, 138), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						// 测试时间
						bytes = HexString2Bytes(ls_StrRevc.substring(144, 148));
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;

						ExampleCS.tb_TestTime = String.valueOf(li_start);

						System.out.println(ExampleCS.tb_TestTime);

						// 倒计时
						bytes = HexString2Bytes(ls_StrRevc.substring(140, 144));
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;

						ExampleCS.tb_CountDownTime = String.valueOf(li_start);

						System.out.println(ExampleCS.tb_CountDownTime);

						// 读取短缺位，四字节小端整数
						bytes = HexString2Bytes(ls_StrRevc.substring(148, 148 + 8));
						// Four-byte little-endian. "10270000" gives 0x00002710 = 10000. A top byte
						// of 0x80 or more makes the int negative.
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 |
								(bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;

						ExampleCS.ld_Shortage = li_start;

						ClearData();

						WriteMode = 803;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 803:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						String byd = ls_StrRevc.substring(22, 24);
						// Only 01 at chars 22–24 turns the shortage flag on.
						if (!byd.equals("01")) {
							ExampleCS.cb_Shortage = false;
						} else {
							ExampleCS.cb_Shortage = true;
						}

						ClearData();

						WriteMode = 809;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 804:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// 项目名称与单位
						ExampleCS.StructShowProName[0] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
						ExampleCS.ArrayMultiProName[0][0] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
						ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));

						System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);

						// 曲线范围，4字节32位浮点
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						String ls2 = String.valueOf(fb.getFloat());

						System.out.println(ls2);
						ExampleCS.StructShowRangeMin[0] = ls2;

						ExampleCS.StructShowMidShow[0] = "X";

						// 保留位数
						ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
						// 最小值
						ExampleCS.StructShowMin[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
						ExampleCS.StructShowMinShow[0] = "<"
								+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

						fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ls2 = String.valueOf(fb.getFloat());
						ExampleCS.StructShowRangeMax[0] = ls2;

						ExampleCS.StructShowMax[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

						ExampleCS.StructShowMaxShow[0] = ">"
								+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

						System.out.println(ls_StrRevc.substring(425, 426));
						// A single hex digit at char 425 is used as an index into li_One, and that
						// segment's count is zeroed. Digits beyond the array length throw.
						ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;

						// T
						ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
						// Q
						ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
						// C线
						ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();

						System.out.println(ExampleCS.StructTxian[0] + "--" + ExampleCS.StructQxian[0] + "--" + ExampleCS.cm_TC[0]);

						// With one project the chain skips straight to 810. Otherwise 805 up to
						// 808 each read one more project (at most 5).
						if (ExampleCS.li_ShowCount <= 1) {
							ClearData();

							WriteMode = 810;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}

						ClearData();
						// 项目名称2
						WriteMode = 805;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 805:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}
				ExampleCS.StructShowProName[1] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.ArrayMultiProName[1][1] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));

				System.out.println(ExampleCS.StructShowProName[1] + "---" + ExampleCS.tb_Unit[1]);

				ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				String ls2 = String.valueOf(fb.getFloat());

				System.out.println(ls2);
				ExampleCS.StructShowRangeMin[1] = ls2;

				ExampleCS.StructShowMidShow[1] = "X";

				// 保留位数
				ExampleCS.tb_DecimalsDigit[1] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
				// 最小值
				ExampleCS.StructShowMin[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(ls2));
				ExampleCS.StructShowMinShow[1] = "<"
						+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(ls2));

				fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ls2 = String.valueOf(fb.getFloat());
				ExampleCS.StructShowRangeMax[1] = ls2;

				ExampleCS.StructShowMax[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMaxShow[1] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
				// Q
				ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
				// C线
				ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();

				System.out.println(ls_StrRevc.substring(425, 426));
				ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;

				System.out.println(ExampleCS.StructTxian[1] + "--" + ExampleCS.StructQxian[1] + "--" + ExampleCS.cm_TC[1]);

				if (ExampleCS.li_ShowCount <= 2) {
					ClearData();

					WriteMode = 810;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}

				ClearData();

				// 项目名称3
				WriteMode = 806;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 806:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}
				ExampleCS.StructShowProName[2] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.ArrayMultiProName[2][2] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));

				System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);

				ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				String ls2 = String.valueOf(fb.getFloat());

				System.out.println(ls2);
				ExampleCS.StructShowRangeMin[2] = ls2;

				ExampleCS.StructShowMidShow[2] = "X";

				// 保留位数
				ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
				// 最小值
				ExampleCS.StructShowMin[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMinShow[2] = "<"
						+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ls2 = String.valueOf(fb.getFloat());
				ExampleCS.StructShowRangeMax[2] = ls2;

				ExampleCS.StructShowMax[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMaxShow[2] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
				// Q
				ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
				// C线
				ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();

				System.out.println(ls_StrRevc.substring(425, 426));
				ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;

				System.out.println(ExampleCS.StructTxian[2] + "--" + ExampleCS.StructQxian[2] + "--" + ExampleCS.cm_TC[2]);

				if (ExampleCS.li_ShowCount <= 3) {
					ClearData();

					WriteMode = 810;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}

				ClearData();

				// 项目名称4
				WriteMode = 807;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 807:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}
				ExampleCS.StructShowProName[3] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.ArrayMultiProName[3][3] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));

				System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);

				ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				String ls2 = String.valueOf(fb.getFloat());

				System.out.println(ls2);
				ExampleCS.StructShowRangeMin[3] = ls2;

				ExampleCS.StructShowMidShow[3] = "X";

				// 保留位数
				ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
				// 最小值
				ExampleCS.StructShowMin[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMinShow[3] = "<"
						+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ls2 = String.valueOf(fb.getFloat());
				ExampleCS.StructShowRangeMax[3] = ls2;

				ExampleCS.StructShowMax[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMaxShow[3] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
				// Q
				ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
				// C线
				ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();

				System.out.println(ls_StrRevc.substring(425, 426));
				ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;

				System.out.println(ExampleCS.StructTxian[3] + "--" + ExampleCS.StructQxian[3] + "--" + ExampleCS.cm_TC[3]);

				if (ExampleCS.li_ShowCount <= 4) {
					ClearData();

					WriteMode = 810;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}

				ClearData();

				// 项目名称5
				WriteMode = 808;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 808:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}
				ExampleCS.StructShowProName[4] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.ArrayMultiProName[4][4] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));

				System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);

				ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				String ls2 = String.valueOf(fb.getFloat());

				System.out.println(ls2);
				ExampleCS.StructShowRangeMin[4] = ls2;

				ExampleCS.StructShowMidShow[4] = "X";

				// 保留位数
				ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
				// 最小值
				ExampleCS.StructShowMin[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMinShow[4] = "<"
						+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ls2 = String.valueOf(fb.getFloat());
				ExampleCS.StructShowRangeMax[4] = ls2;

				ExampleCS.StructShowMax[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMaxShow[4] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
				// Q
				ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
				// C线
				ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();

				System.out.println(ls_StrRevc.substring(425, 426));
				ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;

				System.out.println(ExampleCS.StructTxian[4] + "--" + ExampleCS.StructQxian[4] + "--" + ExampleCS.cm_TC[4]);

				ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);

				ClearData();

				WriteMode = 810;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 809:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// 通道数
						ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(21, 22), 16);
						System.out.println(ExampleCS.fenNo);
						ExampleCS.li_ShowCount = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
						ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
						System.out.println(ExampleCS.qu_count);

						// 起始时间
						byte[] bytes = HexString2Bytes(ls_StrRevc.substring(40, 44));
						// Year as 2-byte little-endian at 40–44 and month as one hex byte at
						// 44–46, zero-padded. The day is always "01".
						int li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;

						ExampleCS.qishiTime = String.valueOf(li_start) + "-"
								+ String.format("%02d", Integer.valueOf(ls_StrRevc.substring(44, 46), 16)) + "-" + "01";

						ClearData();
						// 项目名称
						WriteMode = 804;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 810:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				// 获取分段多少
				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[0] = 1;
				} else {
					ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[0]);
				}
				if (ExampleCS.fenduanNo[0] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[0][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[0][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[0][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[0][0] = "0";
					ExampleCS.StructMethod[0][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[0][0] = "0";
				}

				// 纵坐标
				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				// 横坐标
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);

				int val = 0;// 点的个数

				// The curve tables are recreated only here, at curve 0, as 8 × 16. Modes 818 and
				// 819 index rows 8 and 9.
				ExampleCS.ld_X = new double[8][16];
				ExampleCS.ld_Y = new double[8][16];
				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					// Point 0 is always kept. Later points whose X is all zeros are skipped and
					// their slots stay 0.0. val counts the points kept, so with X = [a, 0, b] it
					// is 2 while b stays at index 2.
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[0][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[0][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[0][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[0][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);
					}
				}

				ExampleCS.li_Count = val;

				// After curve n, if n >= qu_count the chain goes to 820. Otherwise it reads the
				// next curve, up to 819.
				if (ExampleCS.qu_count <= 1) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				// 获取曲线数据
				WriteMode = 811;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 811:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[1] = 1;
				} else {
					ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[1]);
				}
				if (ExampleCS.fenduanNo[1] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[1][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[1][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[1][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[1][0] = "0";
					ExampleCS.StructMethod[1][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[1][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[1][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[1][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[1][i] + "****" + ExampleCS.ld_Y[1][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[1][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[1][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[1][i] + "****" + ExampleCS.ld_Y[1][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 2) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 812;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 812:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[2] = 1;
				} else {
					ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[2]);
				}
				if (ExampleCS.fenduanNo[2] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[2][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[2][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[2][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[2][0] = "0";
					ExampleCS.StructMethod[2][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[2][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[2][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[2][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[2][i] + "****" + ExampleCS.ld_Y[2][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[2][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[2][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[2][i] + "****" + ExampleCS.ld_Y[2][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 3) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 813;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 813:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[3] = 1;
				} else {
					ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[3]);
				}
				if (ExampleCS.fenduanNo[3] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[3][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[3][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[3][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[3][0] = "0";
					ExampleCS.StructMethod[3][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[3][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[3][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[3][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[3][i] + "****" + ExampleCS.ld_Y[3][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[3][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[3][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[3][i] + "****" + ExampleCS.ld_Y[3][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 4) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 814;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 814:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[4] = 1;
				} else {
					ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[4]);
				}
				if (ExampleCS.fenduanNo[4] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[4][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[4][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[4][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[4][0] = "0";
					ExampleCS.StructMethod[4][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[4][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[1][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[1][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[4][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[4][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[4][i] + "****" + ExampleCS.ld_Y[4][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 5) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 815;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 815:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[5] = 1;
				} else {
					ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[5]);
				}
				if (ExampleCS.fenduanNo[5] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[5][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[5][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[5][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[5][0] = "0";
					ExampleCS.StructMethod[5][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[5][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[5][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[5][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[5][i] + "****" + ExampleCS.ld_Y[5][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[5][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[5][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[5][i] + "****" + ExampleCS.ld_Y[5][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 6) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 816;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 816:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[6] = 1;
				} else {
					ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[6]);
				}
				if (ExampleCS.fenduanNo[6] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[6][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[6][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[6][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[6][0] = "0";
					ExampleCS.StructMethod[6][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[6][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[6][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[6][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[6][i] + "****" + ExampleCS.ld_Y[6][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[6][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[6][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[6][i] + "****" + ExampleCS.ld_Y[6][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 7) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 817;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 817:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[7] = 1;
				} else {
					ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[7]);
				}
				if (ExampleCS.fenduanNo[7] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[7][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[7][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[7][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[7][0] = "0";
					ExampleCS.StructMethod[7][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[7][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[7][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[7][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[7][i] + "****" + ExampleCS.ld_Y[7][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[7][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[7][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[7][i] + "****" + ExampleCS.ld_Y[7][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 8) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 818;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 818:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[8] = 1;
				} else {
					ExampleCS.fenduanNo[8] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[8]);
				}
				if (ExampleCS.fenduanNo[8] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[8]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[8][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[8][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[8][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[8][0] = "0";
					ExampleCS.StructMethod[8][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[8][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[8][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[8][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[8][i] + "****" + ExampleCS.ld_Y[8][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[8][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[8][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[8][i] + "****" + ExampleCS.ld_Y[8][i]);
					}
				}

				if (ExampleCS.qu_count <= 9) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 819;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 819:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[9] = 1;
				} else {
					ExampleCS.fenduanNo[9] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[9]);
				}
				if (ExampleCS.fenduanNo[9] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[9]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[9][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[9][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[9][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[9][0] = "0";
					ExampleCS.StructMethod[9][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[9][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[9][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[9][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[9][i] + "****" + ExampleCS.ld_Y[9][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[9][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[9][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[9][i] + "****" + ExampleCS.ld_Y[9][i]);
					}
				}

				ExampleCS.li_Count = val;

				ClearData();

				WriteMode = 820;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 820:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				int li_date = 0;

				// The dilution block holds seven 4-byte little-endian floats in order: serum,
				// whole blood, urine, excrement, quality control, other, fenmiw. This order
				// differs from mode 41.
				ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

				// 血清
				String s1 = ls_StrRevc.substring(0, 8);
				ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.ld_Serum = fb.getFloat();

				System.out.println(ExampleCS.ld_Serum);

				li_date = li_date + 1;

				// 全血
				s1 = ls_StrRevc.substring(8, 8 * 2);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.ld_WholeBlood = fb.getFloat();

				System.out.println(ExampleCS.ld_WholeBlood);

				li_date = li_date + 1;

				// 尿液
				s1 = ls_StrRevc.substring(8 * 2, 8 * 3);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.ld_UrineValue = fb.getFloat();

				System.out.println(ExampleCS.ld_UrineValue);

				li_date = li_date + 1;

				// 粪液
				s1 = ls_StrRevc.substring(8 * 3, 8 * 4);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.ld_Excrement = fb.getFloat();

				System.out.println(ExampleCS.ld_Excrement);
				li_date = li_date + 1;

				s1 = ls_StrRevc.substring(8 * 4, 8 * 5);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.ld_Quality = fb.getFloat();

				System.out.println(ExampleCS.ld_Quality);

				li_date = li_date + 1;

				// 其他
				s1 = ls_StrRevc.substring(8 * 5, 8 * 6);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.others = fb.getFloat();

				System.out.println(ExampleCS.others);

				li_date = li_date + 1;

				s1 = ls_StrRevc.substring(8 * 6, 8 * 7);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.fenmiw = fb.getFloat();

				System.out.println(ExampleCS.fenmiw);

				ClearData();

				// This is the last step of the 801… chain. ID data is now complete and is handed
				// on in print mode 2.
				GetIDPrint(2);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		default:
			return;
		}

		// WriteMode 为 1 或 10 时继续处理测试数据
		try {
			// A frame without the 55…AA envelope still goes on to GetTCFormAVR. If its byte-7 low
			// nibble is 0 and "AA" sits at chars 18–20, the first 20 hex chars (10 bytes) are cut
			// off first, so GetTCFormAVR sees only what follows that short reply.
			if (!ls_StrRevc.substring(0, 2).equals("55")
					|| !ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
				// substring(13, 14) is one hex digit, the low nibble of the byte at chars 12–14.
				if (Integer.valueOf(ls_StrRevc.substring(13, 14), 16) == 0
						&& ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc.substring(18, 20).equals("AA")) {
					// A lot number typed in by hand (ls_InputLot) replaces the barcode only once,
					// after which the flag is cleared. Setting ls_BarcodeNumberOld to "0" means
					// the next comparison against the old barcode cannot match.
					if (lb_IntPutLot) {
						ExampleCS.ls_BarcodeNumberOld = "0";
						lb_IntPutLot = false;
						ExampleCS.ls_BarcodeNumber = ls_InputLot;
					}
					StringBuffer buff = new StringBuffer(ls_StrRevc);
					buff.replace(0, 20, "");
					ls_StrRevc = buff.toString();
				}
				GetTCFormAVR();
			} else if (!ls_StrRevc.substring(6, 8).equals("06")) {
				GetTCFormAVR();
			} else {
				Log.v("frmTest", "13 测试命令 :  " + ls_StrRevc);
				switch (Integer.valueOf(ls_StrRevc.substring(12, 14), 16)) {
				case 0:
					ClearData();
					break;
				case 1: {
					// This takes exactly 4 barcode bytes (chars 14–22). Each pair of hex digits
					// becomes one char, so "31323334" gives "1234".
					String b = ls_StrRevc.substring(14, 22).replaceAll("(.{2})", "$1 ");
					String[] bNumber = b.split(" ");
					ExampleCS.ls_BarcodeNumber = "";
					for (int i = 0; i < bNumber.length; i++) {
						ExampleCS.ls_BarcodeNumber += ((char) Integer.parseInt(bNumber[i], 16));
					}
					AnalyseBarCode();
					// The barcode reply takes 28 hex chars (14 bytes). If a full 55…AA frame
					// longer than 28 chars follows it in the same text, that frame is passed to
					// GetTCFormAVR.
					StringBuffer buff = new StringBuffer(ls_StrRevc);
					buff.replace(0, 28, "");
					ls_StrRevc = buff.toString();
					// The empty-string check must stay first, because substring(0, 2) on the
					// remainder would otherwise throw.
					if (!ls_StrRevc.equals("") && ls_StrRevc.substring(0, 2).equals("55")
							&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")
							&& ls_StrRevc.length() > 28) {
						GetTCFormAVR();
					}
					break;
				}
				default:
					break;
				}
			}
		} catch (Exception e) {
			ShowResultMessage("读取试剂卡条码与测试荧光值：" + CSLanguage.TestFail, "please retest(3)", 1, e.getMessage());
			FaultRizhi.string2File("读取试剂卡条码与测试荧光值：" + e.getMessage() + "    " + textDateTime.getText().toString(),
					Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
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
	//显示检测结果
	private void ShowResult(String[] Str,int ID) {
		// Closes the pending dialog first, so it never stays over the finished result.
		if (dialog3 != null)
			dialog3.dismiss();
		
		// Publishes the current project title through CS for code outside this screen.
		CS.projectName = ExampleCS.tb_TitleName;
		ls_select = false;
		// Every path below appends rows, so the old rows must be cleared first or they would pile
		// up across tests.
		TableLayout1.removeAllViews();
		// In QC mode the header shows the QC label instead of the project title. Line 62
		// overwrites this header later when ID is 1 and gi_ShowTC is not 1.
		if (CS.gi_TestModeQC != 0)
			TVProName1.setText(ls_TVProName + CSLanguage.QC + ls_LISUserName);
		else
			TVProName1.setText(ls_TVProName + ExampleCS.tb_TitleName
					+ ls_LISUserName);
		TVLotCard1.setText(edtSwatch.getText());
		TVliu1.setText(edtlius.getText());
		// The sample-type label comes from CS, not from SpSample_kinds, so the two can differ.
		txtType1.setText(CS.GetExampleSelect());//标本种类
		if (ID == 1)
		{
			// When gi_ShowTC is 1, no table is built. Only the raw fluorescence value in
			// ls_ShowTCTemp is shown, at the end of this block.
			if (CS.gi_ShowTC != 1) {
				TVproject1.setText(ExampleCS.tb_TitleName);
				// Replaces the header set above with the first item name, so neither the QC label
				// nor ls_LISUserName is kept on this path.
				TVProName1.setText(ExampleCS.StructShowProName[0]);
				data2 = new ArrayList<Map<String, String>>();
				// j counts rows kept for the chosen kind. After the fallback at 128 it always
				// equals data2.size(), and the switch below depends on that.
				int i, j = 0;
				System.out.println("ID卡中宠物种类========>" + ExampleCS.kind[0]);
				// A kind[0] code between "0" and "4" means the card tags each item with a sample
				// kind, so items are filtered by the spinner. Any other value, including null
				// after the reset at 132, lists the first li_ShowCount items unfiltered.
				if ("0".equals(ExampleCS.kind[0])
						|| "1".equals(ExampleCS.kind[0])
						|| "2".equals(ExampleCS.kind[0])
						|| "3".equals(ExampleCS.kind[0])
						|| "4".equals(ExampleCS.kind[0])) {
					Log.i("高级信息种类",String.valueOf(SpSample_kinds.getSelectedItemPosition()));
					List<Map<String, String>> no_kind = new ArrayList<Map<String, String>>();
					// The spinner position does not map straight onto the kind code. Position 0
					// keeps kind "0", 1 keeps "2", 2 keeps "1", 3 keeps "3" and 4 keeps "4". For
					// example, with kinds {"0","1","2"} and position 2, only item 1 is kept.
					for (i = 0; i < ExampleCS.kind.length; i++) {
						// Position 0 matches only kind "0", so the fallback branch at 119 never
						// runs for position 0.
						if (ExampleCS.kind[i] != null
								&& "0".equals(ExampleCS.kind[i])
								&& SpSample_kinds.getSelectedItemPosition() == 0) {
							// Each row map uses keys item1 = name, item2 = result and item3 =
							// unit. The switch below reads rows by these keys.
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							data2.add(map);
							j++;
						} else if (SpSample_kinds.getSelectedItemPosition() == 1
								&& ExampleCS.kind[i] != null
								&& "2".equals(ExampleCS.kind[i])) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							data2.add(map);
							j++;
						} else if (SpSample_kinds.getSelectedItemPosition() == 2
								&& ExampleCS.kind[i] != null
								&& "1".equals(ExampleCS.kind[i])) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							data2.add(map);
							j++;
						} else if (SpSample_kinds.getSelectedItemPosition() == 3
								&& ExampleCS.kind[i] != null
								&& "3".equals(ExampleCS.kind[i])) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							data2.add(map);
							j++;
						} else if (SpSample_kinds.getSelectedItemPosition() == 4
								&& ExampleCS.kind[i] != null
								&& "4".equals(ExampleCS.kind[i])) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							data2.add(map);
							j++;
						} else if (ExampleCS.kind[i] != null
								&& "0".equals(ExampleCS.kind[i])) {
							Map<String, String> map = new HashMap<String, String>();
							map.put("item1", ExampleCS.StructShowProName[i]);
							map.put("item2", ExampleCS.ArrayResult[i]);
							map.put("item3", ExampleCS.tb_Unit[i]);
							no_kind.add(map);
						}
					}
					// If no item matched the selected kind, the kind-"0" items are shown instead.
					// For example, with kinds {"0","0"} and position 3, both items are shown.
					if(data2.size() == 0){
						j= no_kind.size();
						data2.addAll(no_kind);
					}
					// Clears the kind tags after each use. The next call then sees a null kind[0]
					// unless new tags have been loaded, and takes the unfiltered path.
					ExampleCS.kind =  new String[10];
					// Nothing matched, not even a fallback. Three blank rows keep the table's
					// shape, and a message sends the user to history.
					if(data2.size()<= 0) {
						//显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());// 项目1
						TextView TVResult1 = new TextView(getApplicationContext());// 结果1
						TextView txtUnit1 = new TextView(getApplicationContext());// 单位1

						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());// 项目2
						TextView TVResult2 = new TextView(getApplicationContext());// 结果2
						TextView txtUnit2 = new TextView(getApplicationContext());// 单位2

						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());// 项目3
						TextView TVResult3 = new TextView(getApplicationContext());// 结果3
						TextView txtUnit3 = new TextView(getApplicationContext());// 单位3
						TVProName1.setText("");
						TVResult1.setText("");
						txtUnit1.setText("");
						TVProName2.setText("");
						TVResult2.setText("");
						txtUnit2.setText("");
						TVProName3.setText("");
						TVResult3.setText("");
						txtUnit3.setText("");
						
						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);
						// Only row 1 gets explicit widths. A TableLayout column takes the width of
						// its widest cell, so these widths size every row.
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);
						
						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);
						
						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());
						
						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());
						
						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());
						// The message text tells the user the selected result kind is wrong and to
						// check the result in history.
						String str4 = "该结果种类选择错误，请前往历史记录查看检测结果！";
						ShowResultMessage("结果显示：", "please retest(4)", 1, str4);
						
					} else if (j != 0) {
						// Row order on screen follows the order of addView calls, not the order
						// the rows are created in.
						switch (j) {
						// Cases 1 and 2 fill the missing rows with blank cells, so the table
						// always shows at least three rows.
						case 1: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());

							// Reads data2 by position. Each case reads exactly j entries, which is
							// safe because j equals data2.size().
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText("");
							TVResult2.setText("");
							txtUnit2.setText("");
							TVProName3.setText("");
							TVResult3.setText("");
							txtUnit3.setText("");

							TVProName1.setTextColor(Color.BLACK);
							TVResult1.setTextColor(Color.BLACK);
							txtUnit1.setTextColor(Color.BLACK);
							TVProName1.setTextSize(14);
							TVProName1.setGravity(Gravity.CENTER);
							TVResult1.setTextSize(14);
							TVResult1.setGravity(Gravity.CENTER);
							txtUnit1.setTextSize(14);
							txtUnit1.setGravity(Gravity.CENTER);
							TVProName1.setBackgroundResource(R.drawable.shapes2);
							TVResult1.setBackgroundResource(R.drawable.shapes2);
							txtUnit1.setBackgroundResource(R.drawable.shapes2);
							TVProName1.setWidth(125);
							TVResult1.setWidth(160);
							txtUnit1.setWidth(120);

							TVProName2.setTextColor(Color.BLACK);
							TVResult2.setTextColor(Color.BLACK);
							txtUnit2.setTextColor(Color.BLACK);
							TVProName2.setTextSize(14);
							TVProName2.setGravity(Gravity.CENTER);
							TVResult2.setTextSize(14);
							TVResult2.setGravity(Gravity.CENTER);
							txtUnit2.setTextSize(14);
							txtUnit2.setGravity(Gravity.CENTER);
							TVProName2.setBackgroundResource(R.drawable.shapes2);
							TVResult2.setBackgroundResource(R.drawable.shapes2);
							txtUnit2.setBackgroundResource(R.drawable.shapes2);

							TVProName3.setTextColor(Color.BLACK);
							TVResult3.setTextColor(Color.BLACK);
							txtUnit3.setTextColor(Color.BLACK);
							TVProName3.setTextSize(14);
							TVProName3.setGravity(Gravity.CENTER);
							TVResult3.setTextSize(14);
							TVResult3.setGravity(Gravity.CENTER);
							txtUnit3.setTextSize(14);
							txtUnit3.setGravity(Gravity.CENTER);
							TVProName3.setBackgroundResource(R.drawable.shapes2);
							TVResult3.setBackgroundResource(R.drawable.shapes2);
							txtUnit3.setBackgroundResource(R.drawable.shapes2);

							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());

							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());

							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							break;
						}
						case 2: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());

							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText("");
							TVResult3.setText("");
							txtUnit3.setText("");

							TVProName1.setTextColor(Color.BLACK);
							TVResult1.setTextColor(Color.BLACK);
							txtUnit1.setTextColor(Color.BLACK);
							TVProName1.setTextSize(14);
							TVProName1.setGravity(Gravity.CENTER);
							TVResult1.setTextSize(14);
							TVResult1.setGravity(Gravity.CENTER);
							txtUnit1.setTextSize(14);
							txtUnit1.setGravity(Gravity.CENTER);
							TVProName1.setBackgroundResource(R.drawable.shapes2);
							TVResult1.setBackgroundResource(R.drawable.shapes2);
							txtUnit1.setBackgroundResource(R.drawable.shapes2);
							TVProName1.setWidth(125);
							TVResult1.setWidth(160);
							txtUnit1.setWidth(120);

							TVProName2.setTextColor(Color.BLACK);
							TVResult2.setTextColor(Color.BLACK);
							txtUnit2.setTextColor(Color.BLACK);
							TVProName2.setTextSize(14);
							TVProName2.setGravity(Gravity.CENTER);
							TVResult2.setTextSize(14);
							TVResult2.setGravity(Gravity.CENTER);
							txtUnit2.setTextSize(14);
							txtUnit2.setGravity(Gravity.CENTER);
							TVProName2.setBackgroundResource(R.drawable.shapes2);
							TVResult2.setBackgroundResource(R.drawable.shapes2);
							txtUnit2.setBackgroundResource(R.drawable.shapes2);

							TVProName3.setTextColor(Color.BLACK);
							TVResult3.setTextColor(Color.BLACK);
							txtUnit3.setTextColor(Color.BLACK);
							TVProName3.setTextSize(14);
							TVProName3.setGravity(Gravity.CENTER);
							TVResult3.setTextSize(14);
							TVResult3.setGravity(Gravity.CENTER);
							txtUnit3.setTextSize(14);
							txtUnit3.setGravity(Gravity.CENTER);
							TVProName3.setBackgroundResource(R.drawable.shapes2);
							TVResult3.setBackgroundResource(R.drawable.shapes2);
							txtUnit3.setBackgroundResource(R.drawable.shapes2);

							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());

							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());

							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							break;
						}
						case 3: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());

							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));

							TVProName1.setTextColor(Color.BLACK);
							TVResult1.setTextColor(Color.BLACK);
							txtUnit1.setTextColor(Color.BLACK);
							TVProName1.setTextSize(14);
							TVProName1.setGravity(Gravity.CENTER);
							TVResult1.setTextSize(14);
							TVResult1.setGravity(Gravity.CENTER);
							txtUnit1.setTextSize(14);
							txtUnit1.setGravity(Gravity.CENTER);
							TVProName1.setBackgroundResource(R.drawable.shapes2);
							TVResult1.setBackgroundResource(R.drawable.shapes2);
							txtUnit1.setBackgroundResource(R.drawable.shapes2);
							TVProName1.setWidth(125);
							TVResult1.setWidth(160);
							txtUnit1.setWidth(120);

							TVProName2.setTextColor(Color.BLACK);
							TVResult2.setTextColor(Color.BLACK);
							txtUnit2.setTextColor(Color.BLACK);
							TVProName2.setTextSize(14);
							TVProName2.setGravity(Gravity.CENTER);
							TVResult2.setTextSize(14);
							TVResult2.setGravity(Gravity.CENTER);
							txtUnit2.setTextSize(14);
							txtUnit2.setGravity(Gravity.CENTER);
							TVProName2.setBackgroundResource(R.drawable.shapes2);
							TVResult2.setBackgroundResource(R.drawable.shapes2);
							txtUnit2.setBackgroundResource(R.drawable.shapes2);

							TVProName3.setTextColor(Color.BLACK);
							TVResult3.setTextColor(Color.BLACK);
							txtUnit3.setTextColor(Color.BLACK);
							TVProName3.setTextSize(14);
							TVProName3.setGravity(Gravity.CENTER);
							TVResult3.setTextSize(14);
							TVResult3.setGravity(Gravity.CENTER);
							txtUnit3.setTextSize(14);
							txtUnit3.setGravity(Gravity.CENTER);
							TVProName3.setBackgroundResource(R.drawable.shapes2);
							TVResult3.setBackgroundResource(R.drawable.shapes2);
							txtUnit3.setBackgroundResource(R.drawable.shapes2);

							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());

							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());

							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							break;
						}
						case 4: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							// Row 4 is created first but added last, so it still appears fourth.
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());

							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							
							TVProName4.setTextColor(Color.BLACK);
							TVResult4.setTextColor(Color.BLACK);
							txtUnit4.setTextColor(Color.BLACK);
							// Row 4 uses text size 15 here, while all other rows use 14.
							TVProName4.setTextSize(15);
							TVProName4.setGravity(Gravity.CENTER);
							TVResult4.setTextSize(15);
							TVResult4.setGravity(Gravity.CENTER);
							txtUnit4.setTextSize(15);
							txtUnit4.setGravity(Gravity.CENTER);
							TVProName4.setBackgroundResource(R.drawable.shapes2);
							TVResult4.setBackgroundResource(R.drawable.shapes2);
							txtUnit4.setBackgroundResource(R.drawable.shapes2);
							TVProName1.setWidth(125);
							TVResult1.setWidth(160);
							txtUnit1.setWidth(120);
							
							TVProName1.setTextColor(Color.BLACK);
							TVResult1.setTextColor(Color.BLACK);
							txtUnit1.setTextColor(Color.BLACK);
							TVProName1.setTextSize(14);
							TVProName1.setGravity(Gravity.CENTER);
							TVResult1.setTextSize(14);
							TVResult1.setGravity(Gravity.CENTER);
							txtUnit1.setTextSize(14);
							txtUnit1.setGravity(Gravity.CENTER);
							TVProName1.setBackgroundResource(R.drawable.shapes2);
							TVResult1.setBackgroundResource(R.drawable.shapes2);
							txtUnit1.setBackgroundResource(R.drawable.shapes2);

							TVProName2.setTextColor(Color.BLACK);
							TVResult2.setTextColor(Color.BLACK);
							txtUnit2.setTextColor(Color.BLACK);
							TVProName2.setTextSize(14);
							TVProName2.setGravity(Gravity.CENTER);
							TVResult2.setTextSize(14);
							TVResult2.setGravity(Gravity.CENTER);
							txtUnit2.setTextSize(14);
							txtUnit2.setGravity(Gravity.CENTER);
							TVProName2.setBackgroundResource(R.drawable.shapes2);
							TVResult2.setBackgroundResource(R.drawable.shapes2);
							txtUnit2.setBackgroundResource(R.drawable.shapes2);

							TVProName3.setTextColor(Color.BLACK);
							TVResult3.setTextColor(Color.BLACK);
							txtUnit3.setTextColor(Color.BLACK);
							TVProName3.setTextSize(14);
							TVProName3.setGravity(Gravity.CENTER);
							TVResult3.setTextSize(14);
							TVResult3.setGravity(Gravity.CENTER);
							txtUnit3.setTextSize(14);
							txtUnit3.setGravity(Gravity.CENTER);
							TVProName3.setBackgroundResource(R.drawable.shapes2);
							TVResult3.setBackgroundResource(R.drawable.shapes2);
							txtUnit3.setBackgroundResource(R.drawable.shapes2);

							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());

							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());

							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							break;
						}
						case 5: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							
							TVProName4.setTextColor(Color.BLACK);
							TVResult4.setTextColor(Color.BLACK);
							txtUnit4.setTextColor(Color.BLACK);
							TVProName4.setTextSize(14);
							TVProName4.setGravity(Gravity.CENTER);
							TVResult4.setTextSize(14);
							TVResult4.setGravity(Gravity.CENTER);
							txtUnit4.setTextSize(14);
							txtUnit4.setGravity(Gravity.CENTER);
							TVProName4.setBackgroundResource(R.drawable.shapes2);
							TVResult4.setBackgroundResource(R.drawable.shapes2);
							txtUnit4.setBackgroundResource(R.drawable.shapes2);
							TVProName1.setWidth(125);
							TVResult1.setWidth(160);
							txtUnit1.setWidth(120);
							
							TVProName5.setTextColor(Color.BLACK);
							TVResult5.setTextColor(Color.BLACK);
							txtUnit5.setTextColor(Color.BLACK);
							TVProName5.setTextSize(14);
							TVProName5.setGravity(Gravity.CENTER);
							TVResult5.setTextSize(14);
							TVResult5.setGravity(Gravity.CENTER);
							txtUnit5.setTextSize(14);
							txtUnit5.setGravity(Gravity.CENTER);
							TVProName5.setBackgroundResource(R.drawable.shapes2);
							TVResult5.setBackgroundResource(R.drawable.shapes2);
							txtUnit5.setBackgroundResource(R.drawable.shapes2);
							
							TVProName1.setTextColor(Color.BLACK);
							TVResult1.setTextColor(Color.BLACK);
							txtUnit1.setTextColor(Color.BLACK);
							TVProName1.setTextSize(14);
							TVProName1.setGravity(Gravity.CENTER);
							TVResult1.setTextSize(14);
							TVResult1.setGravity(Gravity.CENTER);
							txtUnit1.setTextSize(14);
							txtUnit1.setGravity(Gravity.CENTER);
							TVProName1.setBackgroundResource(R.drawable.shapes2);
							TVResult1.setBackgroundResource(R.drawable.shapes2);
							txtUnit1.setBackgroundResource(R.drawable.shapes2);
							
							TVProName2.setTextColor(Color.BLACK);
							TVResult2.setTextColor(Color.BLACK);
							txtUnit2.setTextColor(Color.BLACK);
							TVProName2.setTextSize(14);
							TVProName2.setGravity(Gravity.CENTER);
							TVResult2.setTextSize(14);
							TVResult2.setGravity(Gravity.CENTER);
							txtUnit2.setTextSize(14);
							txtUnit2.setGravity(Gravity.CENTER);
							TVProName2.setBackgroundResource(R.drawable.shapes2);
							TVResult2.setBackgroundResource(R.drawable.shapes2);
							txtUnit2.setBackgroundResource(R.drawable.shapes2);
							
							TVProName3.setTextColor(Color.BLACK);
							TVResult3.setTextColor(Color.BLACK);
							txtUnit3.setTextColor(Color.BLACK);
							TVProName3.setTextSize(14);
							TVProName3.setGravity(Gravity.CENTER);
							TVResult3.setTextSize(14);
							TVResult3.setGravity(Gravity.CENTER);
							txtUnit3.setTextSize(14);
							txtUnit3.setGravity(Gravity.CENTER);
							TVProName3.setBackgroundResource(R.drawable.shapes2);
							TVResult3.setBackgroundResource(R.drawable.shapes2);
							txtUnit3.setBackgroundResource(R.drawable.shapes2);
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							break;
						}
						case 6: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							TableRow tableRow6 = new TableRow(getApplicationContext());
							TextView TVProName6 = new TextView(getApplicationContext());
							TextView TVResult6 = new TextView(getApplicationContext());
							TextView txtUnit6 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							TVProName6.setText(data2.get(5).get("item1"));
							TVResult6.setText(data2.get(5).get("item2"));
							txtUnit6.setText(data2.get(5).get("item3"));
							
							TVProName4.setTextColor(Color.BLACK);
							TVResult4.setTextColor(Color.BLACK);
							txtUnit4.setTextColor(Color.BLACK);
							TVProName4.setTextSize(14);
							TVProName4.setGravity(Gravity.CENTER);
							TVResult4.setTextSize(14);
							TVResult4.setGravity(Gravity.CENTER);
							txtUnit4.setTextSize(14);
							txtUnit4.setGravity(Gravity.CENTER);
							TVProName4.setBackgroundResource(R.drawable.shapes2);
							TVResult4.setBackgroundResource(R.drawable.shapes2);
							txtUnit4.setBackgroundResource(R.drawable.shapes2);
							TVProName1.setWidth(125);
							TVResult1.setWidth(160);
							txtUnit1.setWidth(120);
							
							TVProName5.setTextColor(Color.BLACK);
							TVResult5.setTextColor(Color.BLACK);
							txtUnit5.setTextColor(Color.BLACK);
							TVProName5.setTextSize(14);
							TVProName5.setGravity(Gravity.CENTER);
							TVResult5.setTextSize(14);
							TVResult5.setGravity(Gravity.CENTER);
							txtUnit5.setTextSize(14);
							txtUnit5.setGravity(Gravity.CENTER);
							TVProName5.setBackgroundResource(R.drawable.shapes2);
							TVResult5.setBackgroundResource(R.drawable.shapes2);
							txtUnit5.setBackgroundResource(R.drawable.shapes2);
							
							TVProName6.setTextColor(Color.BLACK);
							TVResult6.setTextColor(Color.BLACK);
							txtUnit6.setTextColor(Color.BLACK);
							TVProName6.setTextSize(14);
							TVProName6.setGravity(Gravity.CENTER);
							TVResult6.setTextSize(14);
							TVResult6.setGravity(Gravity.CENTER);
							txtUnit6.setTextSize(14);
							txtUnit6.setGravity(Gravity.CENTER);
							TVProName6.setBackgroundResource(R.drawable.shapes2);
							TVResult6.setBackgroundResource(R.drawable.shapes2);
							txtUnit6.setBackgroundResource(R.drawable.shapes2);
							
							TVProName1.setTextColor(Color.BLACK);
							TVResult1.setTextColor(Color.BLACK);
							txtUnit1.setTextColor(Color.BLACK);
							TVProName1.setTextSize(14);
							TVProName1.setGravity(Gravity.CENTER);
							TVResult1.setTextSize(14);
							TVResult1.setGravity(Gravity.CENTER);
							txtUnit1.setTextSize(14);
							txtUnit1.setGravity(Gravity.CENTER);
							TVProName1.setBackgroundResource(R.drawable.shapes2);
							TVResult1.setBackgroundResource(R.drawable.shapes2);
							txtUnit1.setBackgroundResource(R.drawable.shapes2);
							
							TVProName2.setTextColor(Color.BLACK);
							TVResult2.setTextColor(Color.BLACK);
							txtUnit2.setTextColor(Color.BLACK);
							TVProName2.setTextSize(14);
							TVProName2.setGravity(Gravity.CENTER);
							TVResult2.setTextSize(14);
							TVResult2.setGravity(Gravity.CENTER);
							txtUnit2.setTextSize(14);
							txtUnit2.setGravity(Gravity.CENTER);
							TVProName2.setBackgroundResource(R.drawable.shapes2);
							TVResult2.setBackgroundResource(R.drawable.shapes2);
							txtUnit2.setBackgroundResource(R.drawable.shapes2);
							
							TVProName3.setTextColor(Color.BLACK);
							TVResult3.setTextColor(Color.BLACK);
							txtUnit3.setTextColor(Color.BLACK);
							TVProName3.setTextSize(14);
							TVProName3.setGravity(Gravity.CENTER);
							TVResult3.setTextSize(14);
							TVResult3.setGravity(Gravity.CENTER);
							txtUnit3.setTextSize(14);
							txtUnit3.setGravity(Gravity.CENTER);
							TVProName3.setBackgroundResource(R.drawable.shapes2);
							TVResult3.setBackgroundResource(R.drawable.shapes2);
							txtUnit3.setBackgroundResource(R.drawable.shapes2);
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							
							tableRow6.setBackgroundColor(Color.WHITE);
							tableRow6.addView(TVProName6);
							tableRow6.addView(TVResult6);
							tableRow6.addView(txtUnit6);
							TableLayout1.addView(tableRow6,
									new TableLayout.LayoutParams());
							break;
						}
						case 7: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							TableRow tableRow6 = new TableRow(getApplicationContext());
							TextView TVProName6 = new TextView(getApplicationContext());
							TextView TVResult6 = new TextView(getApplicationContext());
							TextView txtUnit6 = new TextView(getApplicationContext());
							TableRow tableRow7 = new TableRow(getApplicationContext());
							TextView TVProName7 = new TextView(getApplicationContext());
							TextView TVResult7 = new TextView(getApplicationContext());
							TextView txtUnit7 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							TVProName6.setText(data2.get(5).get("item1"));
							TVResult6.setText(data2.get(5).get("item2"));
							txtUnit6.setText(data2.get(5).get("item3"));
							TVProName7.setText(data2.get(6).get("item1"));
							TVResult7.setText(data2.get(6).get("item2"));
							txtUnit7.setText(data2.get(6).get("item3"));
							
							TVProName4.setTextColor(Color.BLACK);
							TVResult4.setTextColor(Color.BLACK);
							txtUnit4.setTextColor(Color.BLACK);
							TVProName4.setTextSize(14);
							TVProName4.setGravity(Gravity.CENTER);
							TVResult4.setTextSize(14);
							TVResult4.setGravity(Gravity.CENTER);
							txtUnit4.setTextSize(14);
							txtUnit4.setGravity(Gravity.CENTER);
							TVProName4.setBackgroundResource(R.drawable.shapes2);
							TVResult4.setBackgroundResource(R.drawable.shapes2);
							txtUnit4.setBackgroundResource(R.drawable.shapes2);
							TVProName1.setWidth(125);
							TVResult1.setWidth(160);
							txtUnit1.setWidth(120);
							
							TVProName5.setTextColor(Color.BLACK);
							TVResult5.setTextColor(Color.BLACK);
							txtUnit5.setTextColor(Color.BLACK);
							TVProName5.setTextSize(14);
							TVProName5.setGravity(Gravity.CENTER);
							TVResult5.setTextSize(14);
							TVResult5.setGravity(Gravity.CENTER);
							txtUnit5.setTextSize(14);
							txtUnit5.setGravity(Gravity.CENTER);
							TVProName5.setBackgroundResource(R.drawable.shapes2);
							TVResult5.setBackgroundResource(R.drawable.shapes2);
							txtUnit5.setBackgroundResource(R.drawable.shapes2);
							
							TVProName6.setTextColor(Color.BLACK);
							TVResult6.setTextColor(Color.BLACK);
							txtUnit6.setTextColor(Color.BLACK);
							TVProName6.setTextSize(14);
							TVProName6.setGravity(Gravity.CENTER);
							TVResult6.setTextSize(14);
							TVResult6.setGravity(Gravity.CENTER);
							txtUnit6.setTextSize(14);
							txtUnit6.setGravity(Gravity.CENTER);
							TVProName6.setBackgroundResource(R.drawable.shapes2);
							TVResult6.setBackgroundResource(R.drawable.shapes2);
							txtUnit6.setBackgroundResource(R.drawable.shapes2);
							
							TVProName7.setTextColor(Color.BLACK);
							TVResult7.setTextColor(Color.BLACK);
							txtUnit7.setTextColor(Color.BLACK);
							TVProName7.setTextSize(14);
							TVProName7.setGravity(Gravity.CENTER);
							TVResult7.setTextSize(14);
							TVResult7.setGravity(Gravity.CENTER);
							txtUnit7.setTextSize(14);
							txtUnit7.setGravity(Gravity.CENTER);
							TVProName7.setBackgroundResource(R.drawable.shapes2);
							TVResult7.setBackgroundResource(R.drawable.shapes2);
							txtUnit7.setBackgroundResource(R.drawable.shapes2);
							
							TVProName1.setTextColor(Color.BLACK);
							TVResult1.setTextColor(Color.BLACK);
							txtUnit1.setTextColor(Color.BLACK);
							TVProName1.setTextSize(14);
							TVProName1.setGravity(Gravity.CENTER);
							TVResult1.setTextSize(14);
							TVResult1.setGravity(Gravity.CENTER);
							txtUnit1.setTextSize(14);
							txtUnit1.setGravity(Gravity.CENTER);
							TVProName1.setBackgroundResource(R.drawable.shapes2);
							TVResult1.setBackgroundResource(R.drawable.shapes2);
							txtUnit1.setBackgroundResource(R.drawable.shapes2);
							
							TVProName2.setTextColor(Color.BLACK);
							TVResult2.setTextColor(Color.BLACK);
							txtUnit2.setTextColor(Color.BLACK);
							TVProName2.setTextSize(14);
							TVProName2.setGravity(Gravity.CENTER);
							TVResult2.setTextSize(14);
							TVResult2.setGravity(Gravity.CENTER);
							txtUnit2.setTextSize(14);
							txtUnit2.setGravity(Gravity.CENTER);
							TVProName2.setBackgroundResource(R.drawable.shapes2);
							TVResult2.setBackgroundResource(R.drawable.shapes2);
							txtUnit2.setBackgroundResource(R.drawable.shapes2);
							
							TVProName3.setTextColor(Color.BLACK);
							TVResult3.setTextColor(Color.BLACK);
							txtUnit3.setTextColor(Color.BLACK);
							TVProName3.setTextSize(14);
							TVProName3.setGravity(Gravity.CENTER);
							TVResult3.setTextSize(14);
							TVResult3.setGravity(Gravity.CENTER);
							txtUnit3.setTextSize(14);
							txtUnit3.setGravity(Gravity.CENTER);
							TVProName3.setBackgroundResource(R.drawable.shapes2);
							TVResult3.setBackgroundResource(R.drawable.shapes2);
							txtUnit3.setBackgroundResource(R.drawable.shapes2);
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							
							tableRow6.setBackgroundColor(Color.WHITE);
							tableRow6.addView(TVProName6);
							tableRow6.addView(TVResult6);
							tableRow6.addView(txtUnit6);
							TableLayout1.addView(tableRow6,
									new TableLayout.LayoutParams());
							
							tableRow7.setBackgroundColor(Color.WHITE);
							tableRow7.addView(TVProName7);
							tableRow7.addView(TVResult7);
							tableRow7.addView(txtUnit7);
							TableLayout1.addView(tableRow7,
									new TableLayout.LayoutParams());
							break;
						}
						case 8: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							TableRow tableRow6 = new TableRow(getApplicationContext());
							TextView TVProName6 = new TextView(getApplicationContext());
							TextView TVResult6 = new TextView(getApplicationContext());
							TextView txtUnit6 = new TextView(getApplicationContext());
							TableRow tableRow7 = new TableRow(getApplicationContext());
							TextView TVProName7 = new TextView(getApplicationContext());
							TextView TVResult7 = new TextView(getApplicationContext());
							TextView txtUnit7 = new TextView(getApplicationContext());
							TableRow tableRow8 = new TableRow(getApplicationContext());
							TextView TVProName8 = new TextView(getApplicationContext());
							TextView TVResult8 = new TextView(getApplicationContext());
							TextView txtUnit8 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							TVProName6.setText(data2.get(5).get("item1"));
							TVResult6.setText(data2.get(5).get("item2"));
							txtUnit6.setText(data2.get(5).get("item3"));
							TVProName7.setText(data2.get(6).get("item1"));
							TVResult7.setText(data2.get(6).get("item2"));
							txtUnit7.setText(data2.get(6).get("item3"));
							TVProName8.setText(data2.get(7).get("item1"));
							TVResult8.setText(data2.get(7).get("item2"));
							txtUnit8.setText(data2.get(7).get("item3"));
							
							TVProName4.setTextColor(Color.BLACK);
							TVResult4.setTextColor(Color.BLACK);
							txtUnit4.setTextColor(Color.BLACK);
							TVProName4.setTextSize(14);
							TVProName4.setGravity(Gravity.CENTER);
							TVResult4.setTextSize(14);
							TVResult4.setGravity(Gravity.CENTER);
							txtUnit4.setTextSize(14);
							txtUnit4.setGravity(Gravity.CENTER);
							TVProName4.setBackgroundResource(R.drawable.shapes2);
							TVResult4.setBackgroundResource(R.drawable.shapes2);
							txtUnit4.setBackgroundResource(R.drawable.shapes2);
							TVProName1.setWidth(125);
							TVResult1.setWidth(160);
							txtUnit1.setWidth(120);
							
							TVProName5.setTextColor(Color.BLACK);
							TVResult5.setTextColor(Color.BLACK);
							txtUnit5.setTextColor(Color.BLACK);
							TVProName5.setTextSize(14);
							TVProName5.setGravity(Gravity.CENTER);
							TVResult5.setTextSize(14);
							TVResult5.setGravity(Gravity.CENTER);
							txtUnit5.setTextSize(14);
							txtUnit5.setGravity(Gravity.CENTER);
							TVProName5.setBackgroundResource(R.drawable.shapes2);
							TVResult5.setBackgroundResource(R.drawable.shapes2);
							txtUnit5.setBackgroundResource(R.drawable.shapes2);
							
							TVProName6.setTextColor(Color.BLACK);
							TVResult6.setTextColor(Color.BLACK);
							txtUnit6.setTextColor(Color.BLACK);
							TVProName6.setTextSize(14);
							TVProName6.setGravity(Gravity.CENTER);
							TVResult6.setTextSize(14);
							TVResult6.setGravity(Gravity.CENTER);
							txtUnit6.setTextSize(14);
							txtUnit6.setGravity(Gravity.CENTER);
							TVProName6.setBackgroundResource(R.drawable.shapes2);
							TVResult6.setBackgroundResource(R.drawable.shapes2);
							txtUnit6.setBackgroundResource(R.drawable.shapes2);
							
							TVProName7.setTextColor(Color.BLACK);
							TVResult7.setTextColor(Color.BLACK);
							txtUnit7.setTextColor(Color.BLACK);
							TVProName7.setTextSize(14);
							TVProName7.setGravity(Gravity.CENTER);
							TVResult7.setTextSize(14);
							TVResult7.setGravity(Gravity.CENTER);
							txtUnit7.setTextSize(14);
							txtUnit7.setGravity(Gravity.CENTER);
							TVProName7.setBackgroundResource(R.drawable.shapes2);
							TVResult7.setBackgroundResource(R.drawable.shapes2);
							txtUnit7.setBackgroundResource(R.drawable.shapes2);
							
							TVProName8.setTextColor(Color.BLACK);
							TVResult8.setTextColor(Color.BLACK);
							txtUnit8.setTextColor(Color.BLACK);
							TVProName8.setTextSize(14);
							TVProName8.setGravity(Gravity.CENTER);
							TVResult8.setTextSize(14);
							TVResult8.setGravity(Gravity.CENTER);
							txtUnit8.setTextSize(14);
							txtUnit8.setGravity(Gravity.CENTER);
							TVProName8.setBackgroundResource(R.drawable.shapes2);
							TVResult8.setBackgroundResource(R.drawable.shapes2);
							txtUnit8.setBackgroundResource(R.drawable.shapes2);
							
							TVProName1.setTextColor(Color.BLACK);
							TVResult1.setTextColor(Color.BLACK);
							txtUnit1.setTextColor(Color.BLACK);
							TVProName1.setTextSize(14);
							TVProName1.setGravity(Gravity.CENTER);
							TVResult1.setTextSize(14);
							TVResult1.setGravity(Gravity.CENTER);
							txtUnit1.setTextSize(14);
							txtUnit1.setGravity(Gravity.CENTER);
							TVProName1.setBackgroundResource(R.drawable.shapes2);
							TVResult1.setBackgroundResource(R.drawable.shapes2);
							txtUnit1.setBackgroundResource(R.drawable.shapes2);
							
							TVProName2.setTextColor(Color.BLACK);
							TVResult2.setTextColor(Color.BLACK);
							txtUnit2.setTextColor(Color.BLACK);
							TVProName2.setTextSize(14);
							TVProName2.setGravity(Gravity.CENTER);
							TVResult2.setTextSize(14);
							TVResult2.setGravity(Gravity.CENTER);
							txtUnit2.setTextSize(14);
							txtUnit2.setGravity(Gravity.CENTER);
							TVProName2.setBackgroundResource(R.drawable.shapes2);
							TVResult2.setBackgroundResource(R.drawable.shapes2);
							txtUnit2.setBackgroundResource(R.drawable.shapes2);
							
							TVProName3.setTextColor(Color.BLACK);
							TVResult3.setTextColor(Color.BLACK);
							txtUnit3.setTextColor(Color.BLACK);
							TVProName3.setTextSize(14);
							TVProName3.setGravity(Gravity.CENTER);
							TVResult3.setTextSize(14);
							TVResult3.setGravity(Gravity.CENTER);
							txtUnit3.setTextSize(14);
							txtUnit3.setGravity(Gravity.CENTER);
							TVProName3.setBackgroundResource(R.drawable.shapes2);
							TVResult3.setBackgroundResource(R.drawable.shapes2);
							txtUnit3.setBackgroundResource(R.drawable.shapes2);
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							
							tableRow6.setBackgroundColor(Color.WHITE);
							tableRow6.addView(TVProName6);
							tableRow6.addView(TVResult6);
							tableRow6.addView(txtUnit6);
							TableLayout1.addView(tableRow6,
									new TableLayout.LayoutParams());
							
							tableRow7.setBackgroundColor(Color.WHITE);
							tableRow7.addView(TVProName7);
							tableRow7.addView(TVResult7);
							tableRow7.addView(txtUnit7);
							TableLayout1.addView(tableRow7,
									new TableLayout.LayoutParams());
							
							tableRow8.setBackgroundColor(Color.WHITE);
							tableRow8.addView(TVProName8);
							tableRow8.addView(TVResult8);
							tableRow8.addView(txtUnit8);
							TableLayout1.addView(tableRow8,
									new TableLayout.LayoutParams());
							break;
						}
						case 9: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							TableRow tableRow6 = new TableRow(getApplicationContext());
							TextView TVProName6 = new TextView(getApplicationContext());
							TextView TVResult6 = new TextView(getApplicationContext());
							TextView txtUnit6 = new TextView(getApplicationContext());
							TableRow tableRow7 = new TableRow(getApplicationContext());
							TextView TVProName7 = new TextView(getApplicationContext());
							TextView TVResult7 = new TextView(getApplicationContext());
							TextView txtUnit7 = new TextView(getApplicationContext());
							TableRow tableRow8 = new TableRow(getApplicationContext());
							TextView TVProName8 = new TextView(getApplicationContext());
							TextView TVResult8 = new TextView(getApplicationContext());
							TextView txtUnit8 = new TextView(getApplicationContext());
							TableRow tableRow9 = new TableRow(getApplicationContext());
							TextView TVProName9 = new TextView(getApplicationContext());
							TextView TVResult9 = new TextView(getApplicationContext());
							TextView txtUnit9 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							TVProName6.setText(data2.get(5).get("item1"));
							TVResult6.setText(data2.get(5).get("item2"));
							txtUnit6.setText(data2.get(5).get("item3"));
							TVProName7.setText(data2.get(6).get("item1"));
							TVResult7.setText(data2.get(6).get("item2"));
							txtUnit7.setText(data2.get(6).get("item3"));
							TVProName8.setText(data2.get(7).get("item1"));
							TVResult8.setText(data2.get(7).get("item2"));
							txtUnit8.setText(data2.get(7).get("item3"));
							TVProName9.setText(data2.get(8).get("item1"));
							TVResult9.setText(data2.get(8).get("item2"));
							txtUnit9.setText(data2.get(8).get("item3"));
							
							TVProName4.setTextColor(Color.BLACK);
							TVResult4.setTextColor(Color.BLACK);
							txtUnit4.setTextColor(Color.BLACK);
							TVProName4.setTextSize(14);
							TVProName4.setGravity(Gravity.CENTER);
							TVResult4.setTextSize(14);
							TVResult4.setGravity(Gravity.CENTER);
							txtUnit4.setTextSize(14);
							txtUnit4.setGravity(Gravity.CENTER);
							TVProName4.setBackgroundResource(R.drawable.shapes2);
							TVResult4.setBackgroundResource(R.drawable.shapes2);
							txtUnit4.setBackgroundResource(R.drawable.shapes2);
							TVProName1.setWidth(125);
							TVResult1.setWidth(160);
							txtUnit1.setWidth(120);
							
							TVProName5.setTextColor(Color.BLACK);
							TVResult5.setTextColor(Color.BLACK);
							txtUnit5.setTextColor(Color.BLACK);
							TVProName5.setTextSize(14);
							TVProName5.setGravity(Gravity.CENTER);
							TVResult5.setTextSize(14);
							TVResult5.setGravity(Gravity.CENTER);
							txtUnit5.setTextSize(14);
							txtUnit5.setGravity(Gravity.CENTER);
							TVProName5.setBackgroundResource(R.drawable.shapes2);
							TVResult5.setBackgroundResource(R.drawable.shapes2);
							txtUnit5.setBackgroundResource(R.drawable.shapes2);
							
							TVProName6.setTextColor(Color.BLACK);
							TVResult6.setTextColor(Color.BLACK);
							txtUnit6.setTextColor(Color.BLACK);
							TVProName6.setTextSize(14);
							TVProName6.setGravity(Gravity.CENTER);
							TVResult6.setTextSize(14);
							TVResult6.setGravity(Gravity.CENTER);
							txtUnit6.setTextSize(14);
							txtUnit6.setGravity(Gravity.CENTER);
							TVProName6.setBackgroundResource(R.drawable.shapes2);
							TVResult6.setBackgroundResource(R.drawable.shapes2);
							txtUnit6.setBackgroundResource(R.drawable.shapes2);
							
							TVProName7.setTextColor(Color.BLACK);
							TVResult7.setTextColor(Color.BLACK);
							txtUnit7.setTextColor(Color.BLACK);
							TVProName7.setTextSize(14);
							TVProName7.setGravity(Gravity.CENTER);
							TVResult7.setTextSize(14);
							TVResult7.setGravity(Gravity.CENTER);
							txtUnit7.setTextSize(14);
							txtUnit7.setGravity(Gravity.CENTER);
							TVProName7.setBackgroundResource(R.drawable.shapes2);
							TVResult7.setBackgroundResource(R.drawable.shapes2);
							txtUnit7.setBackgroundResource(R.drawable.shapes2);
							
							TVProName8.setTextColor(Color.BLACK);
							TVResult8.setTextColor(Color.BLACK);
							txtUnit8.setTextColor(Color.BLACK);
							TVProName8.setTextSize(14);
							TVProName8.setGravity(Gravity.CENTER);
							TVResult8.setTextSize(14);
							TVResult8.setGravity(Gravity.CENTER);
							txtUnit8.setTextSize(14);
							txtUnit8.setGravity(Gravity.CENTER);
							TVProName8.setBackgroundResource(R.drawable.shapes2);
							TVResult8.setBackgroundResource(R.drawable.shapes2);
							txtUnit8.setBackgroundResource(R.drawable.shapes2);
							
							TVProName9.setTextColor(Color.BLACK);
							TVResult9.setTextColor(Color.BLACK);
							txtUnit9.setTextColor(Color.BLACK);
							TVProName9.setTextSize(14);
							TVProName9.setGravity(Gravity.CENTER);
							TVResult9.setTextSize(14);
							TVResult9.setGravity(Gravity.CENTER);
							txtUnit9.setTextSize(14);
							txtUnit9.setGravity(Gravity.CENTER);
							TVProName9.setBackgroundResource(R.drawable.shapes2);
							TVResult9.setBackgroundResource(R.drawable.shapes2);
							txtUnit9.setBackgroundResource(R.drawable.shapes2);
							
							TVProName1.setTextColor(Color.BLACK);
							TVResult1.setTextColor(Color.BLACK);
							txtUnit1.setTextColor(Color.BLACK);
							TVProName1.setTextSize(14);
							TVProName1.setGravity(Gravity.CENTER);
							TVResult1.setTextSize(14);
							TVResult1.setGravity(Gravity.CENTER);
							txtUnit1.setTextSize(14);
							txtUnit1.setGravity(Gravity.CENTER);
							TVProName1.setBackgroundResource(R.drawable.shapes2);
							TVResult1.setBackgroundResource(R.drawable.shapes2);
							txtUnit1.setBackgroundResource(R.drawable.shapes2);
							
							TVProName2.setTextColor(Color.BLACK);
							TVResult2.setTextColor(Color.BLACK);
							txtUnit2.setTextColor(Color.BLACK);
							TVProName2.setTextSize(14);
							TVProName2.setGravity(Gravity.CENTER);
							TVResult2.setTextSize(14);
							TVResult2.setGravity(Gravity.CENTER);
							txtUnit2.setTextSize(14);
							txtUnit2.setGravity(Gravity.CENTER);
							TVProName2.setBackgroundResource(R.drawable.shapes2);
							TVResult2.setBackgroundResource(R.drawable.shapes2);
							txtUnit2.setBackgroundResource(R.drawable.shapes2);
							
							TVProName3.setTextColor(Color.BLACK);
							TVResult3.setTextColor(Color.BLACK);
							txtUnit3.setTextColor(Color.BLACK);
							TVProName3.setTextSize(14);
							TVProName3.setGravity(Gravity.CENTER);
							TVResult3.setTextSize(14);
							TVResult3.setGravity(Gravity.CENTER);
							txtUnit3.setTextSize(14);
							txtUnit3.setGravity(Gravity.CENTER);
							TVProName3.setBackgroundResource(R.drawable.shapes2);
							TVResult3.setBackgroundResource(R.drawable.shapes2);
							txtUnit3.setBackgroundResource(R.drawable.shapes2);
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							
							tableRow6.setBackgroundColor(Color.WHITE);
							tableRow6.addView(TVProName6);
							tableRow6.addView(TVResult6);
							tableRow6.addView(txtUnit6);
							TableLayout1.addView(tableRow6,
									new TableLayout.LayoutParams());
							
							tableRow7.setBackgroundColor(Color.WHITE);
							tableRow7.addView(TVProName7);
							tableRow7.addView(TVResult7);
							tableRow7.addView(txtUnit7);
							TableLayout1.addView(tableRow7,
									new TableLayout.LayoutParams());
							
							tableRow8.setBackgroundColor(Color.WHITE);
							tableRow8.addView(TVProName8);
							tableRow8.addView(TVResult8);
							tableRow8.addView(txtUnit8);
							TableLayout1.addView(tableRow8,
									new TableLayout.LayoutParams());
							
							tableRow9.setBackgroundColor(Color.WHITE);
							tableRow9.addView(TVProName9);
							tableRow9.addView(TVResult9);
							tableRow9.addView(txtUnit9);
							TableLayout1.addView(tableRow9,
									new TableLayout.LayoutParams());
							break;
						}
						case 10: {
							// 显示结果
							TableLayout1.setStretchAllColumns(false);
							TableRow tableRow1 = new TableRow(getApplicationContext());
							TextView TVProName1 = new TextView(getApplicationContext());
							TextView TVResult1 = new TextView(getApplicationContext());
							TextView txtUnit1 = new TextView(getApplicationContext());
							TableRow tableRow2 = new TableRow(getApplicationContext());
							TextView TVProName2 = new TextView(getApplicationContext());
							TextView TVResult2 = new TextView(getApplicationContext());
							TextView txtUnit2 = new TextView(getApplicationContext());
							TableRow tableRow3 = new TableRow(getApplicationContext());
							TextView TVProName3 = new TextView(getApplicationContext());
							TextView TVResult3 = new TextView(getApplicationContext());
							TextView txtUnit3 = new TextView(getApplicationContext());
							TableRow tableRow4 = new TableRow(getApplicationContext());
							TextView TVProName4 = new TextView(getApplicationContext());
							TextView TVResult4 = new TextView(getApplicationContext());
							TextView txtUnit4 = new TextView(getApplicationContext());
							TableRow tableRow5 = new TableRow(getApplicationContext());
							TextView TVProName5 = new TextView(getApplicationContext());
							TextView TVResult5 = new TextView(getApplicationContext());
							TextView txtUnit5 = new TextView(getApplicationContext());
							TableRow tableRow6 = new TableRow(getApplicationContext());
							TextView TVProName6 = new TextView(getApplicationContext());
							TextView TVResult6 = new TextView(getApplicationContext());
							TextView txtUnit6 = new TextView(getApplicationContext());
							TableRow tableRow7 = new TableRow(getApplicationContext());
							TextView TVProName7 = new TextView(getApplicationContext());
							TextView TVResult7 = new TextView(getApplicationContext());
							TextView txtUnit7 = new TextView(getApplicationContext());
							TableRow tableRow8 = new TableRow(getApplicationContext());
							TextView TVProName8 = new TextView(getApplicationContext());
							TextView TVResult8 = new TextView(getApplicationContext());
							TextView txtUnit8 = new TextView(getApplicationContext());
							TableRow tableRow9 = new TableRow(getApplicationContext());
							TextView TVProName9 = new TextView(getApplicationContext());
							TextView TVResult9 = new TextView(getApplicationContext());
							TextView txtUnit9 = new TextView(getApplicationContext());
							TableRow tableRow10 = new TableRow(getApplicationContext());
							TextView TVProName10 = new TextView(getApplicationContext());
							TextView TVResult10 = new TextView(getApplicationContext());
							TextView txtUnit10 = new TextView(getApplicationContext());
							
							TVProName1.setText(data2.get(0).get("item1"));
							TVResult1.setText(data2.get(0).get("item2"));
							txtUnit1.setText(data2.get(0).get("item3"));
							TVProName2.setText(data2.get(1).get("item1"));
							TVResult2.setText(data2.get(1).get("item2"));
							txtUnit2.setText(data2.get(1).get("item3"));
							TVProName3.setText(data2.get(2).get("item1"));
							TVResult3.setText(data2.get(2).get("item2"));
							txtUnit3.setText(data2.get(2).get("item3"));
							TVProName4.setText(data2.get(3).get("item1"));
							TVResult4.setText(data2.get(3).get("item2"));
							txtUnit4.setText(data2.get(3).get("item3"));
							TVProName5.setText(data2.get(4).get("item1"));
							TVResult5.setText(data2.get(4).get("item2"));
							txtUnit5.setText(data2.get(4).get("item3"));
							TVProName6.setText(data2.get(5).get("item1"));
							TVResult6.setText(data2.get(5).get("item2"));
							txtUnit6.setText(data2.get(5).get("item3"));
							TVProName7.setText(data2.get(6).get("item1"));
							TVResult7.setText(data2.get(6).get("item2"));
							txtUnit7.setText(data2.get(6).get("item3"));
							TVProName8.setText(data2.get(7).get("item1"));
							TVResult8.setText(data2.get(7).get("item2"));
							txtUnit8.setText(data2.get(7).get("item3"));
							TVProName9.setText(data2.get(8).get("item1"));
							TVResult9.setText(data2.get(8).get("item2"));
							txtUnit9.setText(data2.get(8).get("item3"));
							TVProName10.setText(data2.get(9).get("item1"));
							TVResult10.setText(data2.get(9).get("item2"));
							txtUnit10.setText(data2.get(9).get("item3"));
							
							TVProName4.setTextColor(Color.BLACK);
							TVResult4.setTextColor(Color.BLACK);
							txtUnit4.setTextColor(Color.BLACK);
							TVProName4.setTextSize(14);
							TVProName4.setGravity(Gravity.CENTER);
							TVResult4.setTextSize(14);
							TVResult4.setGravity(Gravity.CENTER);
							txtUnit4.setTextSize(14);
							txtUnit4.setGravity(Gravity.CENTER);
							TVProName4.setBackgroundResource(R.drawable.shapes2);
							TVResult4.setBackgroundResource(R.drawable.shapes2);
							txtUnit4.setBackgroundResource(R.drawable.shapes2);
							TVProName1.setWidth(125);
							TVResult1.setWidth(160);
							txtUnit1.setWidth(120);
							
							TVProName5.setTextColor(Color.BLACK);
							TVResult5.setTextColor(Color.BLACK);
							txtUnit5.setTextColor(Color.BLACK);
							TVProName5.setTextSize(14);
							TVProName5.setGravity(Gravity.CENTER);
							TVResult5.setTextSize(14);
							TVResult5.setGravity(Gravity.CENTER);
							txtUnit5.setTextSize(14);
							txtUnit5.setGravity(Gravity.CENTER);
							TVProName5.setBackgroundResource(R.drawable.shapes2);
							TVResult5.setBackgroundResource(R.drawable.shapes2);
							txtUnit5.setBackgroundResource(R.drawable.shapes2);
							
							TVProName6.setTextColor(Color.BLACK);
							TVResult6.setTextColor(Color.BLACK);
							txtUnit6.setTextColor(Color.BLACK);
							TVProName6.setTextSize(14);
							TVProName6.setGravity(Gravity.CENTER);
							TVResult6.setTextSize(14);
							TVResult6.setGravity(Gravity.CENTER);
							txtUnit6.setTextSize(14);
							txtUnit6.setGravity(Gravity.CENTER);
							TVProName6.setBackgroundResource(R.drawable.shapes2);
							TVResult6.setBackgroundResource(R.drawable.shapes2);
							txtUnit6.setBackgroundResource(R.drawable.shapes2);
							
							TVProName7.setTextColor(Color.BLACK);
							TVResult7.setTextColor(Color.BLACK);
							txtUnit7.setTextColor(Color.BLACK);
							TVProName7.setTextSize(14);
							TVProName7.setGravity(Gravity.CENTER);
							TVResult7.setTextSize(14);
							TVResult7.setGravity(Gravity.CENTER);
							txtUnit7.setTextSize(14);
							txtUnit7.setGravity(Gravity.CENTER);
							TVProName7.setBackgroundResource(R.drawable.shapes2);
							TVResult7.setBackgroundResource(R.drawable.shapes2);
							txtUnit7.setBackgroundResource(R.drawable.shapes2);
							
							TVProName8.setTextColor(Color.BLACK);
							TVResult8.setTextColor(Color.BLACK);
							txtUnit8.setTextColor(Color.BLACK);
							TVProName8.setTextSize(14);
							TVProName8.setGravity(Gravity.CENTER);
							TVResult8.setTextSize(14);
							TVResult8.setGravity(Gravity.CENTER);
							txtUnit8.setTextSize(14);
							txtUnit8.setGravity(Gravity.CENTER);
							TVProName8.setBackgroundResource(R.drawable.shapes2);
							TVResult8.setBackgroundResource(R.drawable.shapes2);
							txtUnit8.setBackgroundResource(R.drawable.shapes2);
							
							TVProName9.setTextColor(Color.BLACK);
							TVResult9.setTextColor(Color.BLACK);
							txtUnit9.setTextColor(Color.BLACK);
							TVProName9.setTextSize(14);
							TVProName9.setGravity(Gravity.CENTER);
							TVResult9.setTextSize(14);
							TVResult9.setGravity(Gravity.CENTER);
							txtUnit9.setTextSize(14);
							txtUnit9.setGravity(Gravity.CENTER);
							TVProName9.setBackgroundResource(R.drawable.shapes2);
							TVResult9.setBackgroundResource(R.drawable.shapes2);
							txtUnit9.setBackgroundResource(R.drawable.shapes2);
							
							TVProName10.setTextColor(Color.BLACK);
							TVResult10.setTextColor(Color.BLACK);
							txtUnit10.setTextColor(Color.BLACK);
							TVProName10.setTextSize(14);
							TVProName10.setGravity(Gravity.CENTER);
							TVResult10.setTextSize(14);
							TVResult10.setGravity(Gravity.CENTER);
							txtUnit10.setTextSize(14);
							txtUnit10.setGravity(Gravity.CENTER);
							TVProName10.setBackgroundResource(R.drawable.shapes2);
							TVResult10.setBackgroundResource(R.drawable.shapes2);
							txtUnit10.setBackgroundResource(R.drawable.shapes2);
							
							TVProName1.setTextColor(Color.BLACK);
							TVResult1.setTextColor(Color.BLACK);
							txtUnit1.setTextColor(Color.BLACK);
							TVProName1.setTextSize(14);
							TVProName1.setGravity(Gravity.CENTER);
							TVResult1.setTextSize(14);
							TVResult1.setGravity(Gravity.CENTER);
							txtUnit1.setTextSize(14);
							txtUnit1.setGravity(Gravity.CENTER);
							TVProName1.setBackgroundResource(R.drawable.shapes2);
							TVResult1.setBackgroundResource(R.drawable.shapes2);
							txtUnit1.setBackgroundResource(R.drawable.shapes2);
							
							TVProName2.setTextColor(Color.BLACK);
							TVResult2.setTextColor(Color.BLACK);
							txtUnit2.setTextColor(Color.BLACK);
							TVProName2.setTextSize(14);
							TVProName2.setGravity(Gravity.CENTER);
							TVResult2.setTextSize(14);
							TVResult2.setGravity(Gravity.CENTER);
							txtUnit2.setTextSize(14);
							txtUnit2.setGravity(Gravity.CENTER);
							TVProName2.setBackgroundResource(R.drawable.shapes2);
							TVResult2.setBackgroundResource(R.drawable.shapes2);
							txtUnit2.setBackgroundResource(R.drawable.shapes2);
							
							TVProName3.setTextColor(Color.BLACK);
							TVResult3.setTextColor(Color.BLACK);
							txtUnit3.setTextColor(Color.BLACK);
							TVProName3.setTextSize(14);
							TVProName3.setGravity(Gravity.CENTER);
							TVResult3.setTextSize(14);
							TVResult3.setGravity(Gravity.CENTER);
							txtUnit3.setTextSize(14);
							txtUnit3.setGravity(Gravity.CENTER);
							TVProName3.setBackgroundResource(R.drawable.shapes2);
							TVResult3.setBackgroundResource(R.drawable.shapes2);
							txtUnit3.setBackgroundResource(R.drawable.shapes2);
							
							tableRow1.setBackgroundColor(Color.WHITE);
							tableRow1.addView(TVProName1);
							tableRow1.addView(TVResult1);
							tableRow1.addView(txtUnit1);
							TableLayout1.addView(tableRow1,
									new TableLayout.LayoutParams());
							
							tableRow2.setBackgroundColor(Color.WHITE);
							tableRow2.addView(TVProName2);
							tableRow2.addView(TVResult2);
							tableRow2.addView(txtUnit2);
							TableLayout1.addView(tableRow2,
									new TableLayout.LayoutParams());
							
							tableRow3.setBackgroundColor(Color.WHITE);
							tableRow3.addView(TVProName3);
							tableRow3.addView(TVResult3);
							tableRow3.addView(txtUnit3);
							TableLayout1.addView(tableRow3,
									new TableLayout.LayoutParams());
							
							tableRow4.setBackgroundColor(Color.WHITE);
							tableRow4.addView(TVProName4);
							tableRow4.addView(TVResult4);
							tableRow4.addView(txtUnit4);
							TableLayout1.addView(tableRow4,
									new TableLayout.LayoutParams());
							
							tableRow5.setBackgroundColor(Color.WHITE);
							tableRow5.addView(TVProName5);
							tableRow5.addView(TVResult5);
							tableRow5.addView(txtUnit5);
							TableLayout1.addView(tableRow5,
									new TableLayout.LayoutParams());
							
							tableRow6.setBackgroundColor(Color.WHITE);
							tableRow6.addView(TVProName6);
							tableRow6.addView(TVResult6);
							tableRow6.addView(txtUnit6);
							TableLayout1.addView(tableRow6,
									new TableLayout.LayoutParams());
							
							tableRow7.setBackgroundColor(Color.WHITE);
							tableRow7.addView(TVProName7);
							tableRow7.addView(TVResult7);
							tableRow7.addView(txtUnit7);
							TableLayout1.addView(tableRow7,
									new TableLayout.LayoutParams());
							
							tableRow8.setBackgroundColor(Color.WHITE);
							tableRow8.addView(TVProName8);
							tableRow8.addView(TVResult8);
							tableRow8.addView(txtUnit8);
							TableLayout1.addView(tableRow8,
									new TableLayout.LayoutParams());
							
							tableRow9.setBackgroundColor(Color.WHITE);
							tableRow9.addView(TVProName9);
							tableRow9.addView(TVResult9);
							tableRow9.addView(txtUnit9);
							TableLayout1.addView(tableRow9,
									new TableLayout.LayoutParams());
							
							tableRow10.setBackgroundColor(Color.WHITE);
							tableRow10.addView(TVProName10);
							tableRow10.addView(TVResult10);
							tableRow10.addView(txtUnit10);
							TableLayout1.addView(tableRow10,
									new TableLayout.LayoutParams());
							break;
						}
						default:
							break;
						}
					}
				} else {
					// Fills data2 from the first li_ShowCount items. The layouts below read
					// ExampleCS arrays directly, so each array must hold at least li_ShowCount
					// entries.
					for (i = 0; i < ExampleCS.li_ShowCount; i++) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("item1", ExampleCS.StructShowProName[i]);
						map.put("item2", ExampleCS.ArrayResult[i]);
						map.put("item3", ExampleCS.tb_Unit[i]);
						data2.add(map);
					}
					// A count of 1 is handled here because the switch below has no case 1. The two
					// never both add rows.
					if (ExampleCS.li_ShowCount == 1) {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());

						// A single item is padded with two blank rows, matching the filtered path.
						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText("");
						TVResult2.setText("");
						txtUnit2.setText("");
						TVProName3.setText("");
						TVResult3.setText("");
						txtUnit3.setText("");

						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);

						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());
					}
					// Counts of 0 or above 10 fall to default and add no rows.
					switch (ExampleCS.li_ShowCount) {
					case 2: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());

						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText(ExampleCS.StructShowProName[1]);
						TVResult2.setText(ExampleCS.ArrayResult[1]);
						txtUnit2.setText(ExampleCS.tb_Unit[1]);
						TVProName3.setText("");
						TVResult3.setText("");
						txtUnit3.setText("");

						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);

						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());
						break;
					}
					case 3: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());

						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText(ExampleCS.StructShowProName[1]);
						TVResult2.setText(ExampleCS.ArrayResult[1]);
						txtUnit2.setText(ExampleCS.tb_Unit[1]);
						TVProName3.setText(ExampleCS.StructShowProName[2]);
						TVResult3.setText(ExampleCS.ArrayResult[2]);
						txtUnit3.setText(ExampleCS.tb_Unit[2]);

						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);

						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());
						break;
					}
					case 4: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());

						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText(ExampleCS.StructShowProName[1]);
						TVResult2.setText(ExampleCS.ArrayResult[1]);
						txtUnit2.setText(ExampleCS.tb_Unit[1]);
						TVProName3.setText(ExampleCS.StructShowProName[2]);
						TVResult3.setText(ExampleCS.ArrayResult[2]);
						txtUnit3.setText(ExampleCS.tb_Unit[2]);
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);

						TVProName4.setTextColor(Color.BLACK);
						TVResult4.setTextColor(Color.BLACK);
						txtUnit4.setTextColor(Color.BLACK);
						// Row 4 uses text size 15 here, while other rows use 14.
						TVProName4.setTextSize(15);
						TVProName4.setGravity(Gravity.CENTER);
						TVResult4.setTextSize(15);
						TVResult4.setGravity(Gravity.CENTER);
						txtUnit4.setTextSize(15);
						txtUnit4.setGravity(Gravity.CENTER);
						TVProName4.setBackgroundResource(R.drawable.shapes2);
						TVResult4.setBackgroundResource(R.drawable.shapes2);
						txtUnit4.setBackgroundResource(R.drawable.shapes2);
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);

						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());
						break;
					}
					case 5: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());

						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText(ExampleCS.StructShowProName[1]);
						TVResult2.setText(ExampleCS.ArrayResult[1]);
						txtUnit2.setText(ExampleCS.tb_Unit[1]);
						TVProName3.setText(ExampleCS.StructShowProName[2]);
						TVResult3.setText(ExampleCS.ArrayResult[2]);
						txtUnit3.setText(ExampleCS.tb_Unit[2]);
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);
						TVProName5.setText(ExampleCS.StructShowProName[4]);
						TVResult5.setText(ExampleCS.ArrayResult[4]);
						txtUnit5.setText(ExampleCS.tb_Unit[4]);

						TVProName4.setTextColor(Color.BLACK);
						TVResult4.setTextColor(Color.BLACK);
						txtUnit4.setTextColor(Color.BLACK);
						TVProName4.setTextSize(14);
						TVProName4.setGravity(Gravity.CENTER);
						TVResult4.setTextSize(14);
						TVResult4.setGravity(Gravity.CENTER);
						txtUnit4.setTextSize(14);
						txtUnit4.setGravity(Gravity.CENTER);
						TVProName4.setBackgroundResource(R.drawable.shapes2);
						TVResult4.setBackgroundResource(R.drawable.shapes2);
						txtUnit4.setBackgroundResource(R.drawable.shapes2);
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName5.setTextColor(Color.BLACK);
						TVResult5.setTextColor(Color.BLACK);
						txtUnit5.setTextColor(Color.BLACK);
						TVProName5.setTextSize(14);
						TVProName5.setGravity(Gravity.CENTER);
						TVResult5.setTextSize(14);
						TVResult5.setGravity(Gravity.CENTER);
						txtUnit5.setTextSize(14);
						txtUnit5.setGravity(Gravity.CENTER);
						TVProName5.setBackgroundResource(R.drawable.shapes2);
						TVResult5.setBackgroundResource(R.drawable.shapes2);
						txtUnit5.setBackgroundResource(R.drawable.shapes2);

						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);

						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());
						break;
					}
					case 6: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());
						TableRow tableRow6 = new TableRow(getApplicationContext());
						TextView TVProName6 = new TextView(getApplicationContext());
						TextView TVResult6 = new TextView(getApplicationContext());
						TextView txtUnit6 = new TextView(getApplicationContext());

						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText(ExampleCS.StructShowProName[1]);
						TVResult2.setText(ExampleCS.ArrayResult[1]);
						txtUnit2.setText(ExampleCS.tb_Unit[1]);
						TVProName3.setText(ExampleCS.StructShowProName[2]);
						TVResult3.setText(ExampleCS.ArrayResult[2]);
						txtUnit3.setText(ExampleCS.tb_Unit[2]);
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);
						TVProName5.setText(ExampleCS.StructShowProName[4]);
						TVResult5.setText(ExampleCS.ArrayResult[4]);
						txtUnit5.setText(ExampleCS.tb_Unit[4]);
						TVProName6.setText(ExampleCS.StructShowProName[5]);
						TVResult6.setText(ExampleCS.ArrayResult[5]);
						txtUnit6.setText(ExampleCS.tb_Unit[5]);

						TVProName4.setTextColor(Color.BLACK);
						TVResult4.setTextColor(Color.BLACK);
						txtUnit4.setTextColor(Color.BLACK);
						TVProName4.setTextSize(14);
						TVProName4.setGravity(Gravity.CENTER);
						TVResult4.setTextSize(14);
						TVResult4.setGravity(Gravity.CENTER);
						txtUnit4.setTextSize(14);
						txtUnit4.setGravity(Gravity.CENTER);
						TVProName4.setBackgroundResource(R.drawable.shapes2);
						TVResult4.setBackgroundResource(R.drawable.shapes2);
						txtUnit4.setBackgroundResource(R.drawable.shapes2);
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName5.setTextColor(Color.BLACK);
						TVResult5.setTextColor(Color.BLACK);
						txtUnit5.setTextColor(Color.BLACK);
						TVProName5.setTextSize(14);
						TVProName5.setGravity(Gravity.CENTER);
						TVResult5.setTextSize(14);
						TVResult5.setGravity(Gravity.CENTER);
						txtUnit5.setTextSize(14);
						txtUnit5.setGravity(Gravity.CENTER);
						TVProName5.setBackgroundResource(R.drawable.shapes2);
						TVResult5.setBackgroundResource(R.drawable.shapes2);
						txtUnit5.setBackgroundResource(R.drawable.shapes2);

						TVProName6.setTextColor(Color.BLACK);
						TVResult6.setTextColor(Color.BLACK);
						txtUnit6.setTextColor(Color.BLACK);
						TVProName6.setTextSize(14);
						TVProName6.setGravity(Gravity.CENTER);
						TVResult6.setTextSize(14);
						TVResult6.setGravity(Gravity.CENTER);
						txtUnit6.setTextSize(14);
						txtUnit6.setGravity(Gravity.CENTER);
						TVProName6.setBackgroundResource(R.drawable.shapes2);
						TVResult6.setBackgroundResource(R.drawable.shapes2);
						txtUnit6.setBackgroundResource(R.drawable.shapes2);

						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);

						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());

						tableRow6.setBackgroundColor(Color.WHITE);
						tableRow6.addView(TVProName6);
						tableRow6.addView(TVResult6);
						tableRow6.addView(txtUnit6);
						TableLayout1.addView(tableRow6,
								new TableLayout.LayoutParams());
						break;
					}
					case 7: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());
						TableRow tableRow6 = new TableRow(getApplicationContext());
						TextView TVProName6 = new TextView(getApplicationContext());
						TextView TVResult6 = new TextView(getApplicationContext());
						TextView txtUnit6 = new TextView(getApplicationContext());
						TableRow tableRow7 = new TableRow(getApplicationContext());
						TextView TVProName7 = new TextView(getApplicationContext());
						TextView TVResult7 = new TextView(getApplicationContext());
						TextView txtUnit7 = new TextView(getApplicationContext());

						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText(ExampleCS.StructShowProName[1]);
						TVResult2.setText(ExampleCS.ArrayResult[1]);
						txtUnit2.setText(ExampleCS.tb_Unit[1]);
						TVProName3.setText(ExampleCS.StructShowProName[2]);
						TVResult3.setText(ExampleCS.ArrayResult[2]);
						txtUnit3.setText(ExampleCS.tb_Unit[2]);
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);
						TVProName5.setText(ExampleCS.StructShowProName[4]);
						TVResult5.setText(ExampleCS.ArrayResult[4]);
						txtUnit5.setText(ExampleCS.tb_Unit[4]);
						TVProName6.setText(ExampleCS.StructShowProName[5]);
						TVResult6.setText(ExampleCS.ArrayResult[5]);
						txtUnit6.setText(ExampleCS.tb_Unit[5]);
						TVProName7.setText(ExampleCS.StructShowProName[6]);
						TVResult7.setText(ExampleCS.ArrayResult[6]);
						txtUnit7.setText(ExampleCS.tb_Unit[6]);

						TVProName4.setTextColor(Color.BLACK);
						TVResult4.setTextColor(Color.BLACK);
						txtUnit4.setTextColor(Color.BLACK);
						TVProName4.setTextSize(14);
						TVProName4.setGravity(Gravity.CENTER);
						TVResult4.setTextSize(14);
						TVResult4.setGravity(Gravity.CENTER);
						txtUnit4.setTextSize(14);
						txtUnit4.setGravity(Gravity.CENTER);
						TVProName4.setBackgroundResource(R.drawable.shapes2);
						TVResult4.setBackgroundResource(R.drawable.shapes2);
						txtUnit4.setBackgroundResource(R.drawable.shapes2);
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName5.setTextColor(Color.BLACK);
						TVResult5.setTextColor(Color.BLACK);
						txtUnit5.setTextColor(Color.BLACK);
						TVProName5.setTextSize(14);
						TVProName5.setGravity(Gravity.CENTER);
						TVResult5.setTextSize(14);
						TVResult5.setGravity(Gravity.CENTER);
						txtUnit5.setTextSize(14);
						txtUnit5.setGravity(Gravity.CENTER);
						TVProName5.setBackgroundResource(R.drawable.shapes2);
						TVResult5.setBackgroundResource(R.drawable.shapes2);
						txtUnit5.setBackgroundResource(R.drawable.shapes2);

						TVProName6.setTextColor(Color.BLACK);
						TVResult6.setTextColor(Color.BLACK);
						txtUnit6.setTextColor(Color.BLACK);
						TVProName6.setTextSize(14);
						TVProName6.setGravity(Gravity.CENTER);
						TVResult6.setTextSize(14);
						TVResult6.setGravity(Gravity.CENTER);
						txtUnit6.setTextSize(14);
						txtUnit6.setGravity(Gravity.CENTER);
						TVProName6.setBackgroundResource(R.drawable.shapes2);
						TVResult6.setBackgroundResource(R.drawable.shapes2);
						txtUnit6.setBackgroundResource(R.drawable.shapes2);

						TVProName7.setTextColor(Color.BLACK);
						TVResult7.setTextColor(Color.BLACK);
						txtUnit7.setTextColor(Color.BLACK);
						TVProName7.setTextSize(14);
						TVProName7.setGravity(Gravity.CENTER);
						TVResult7.setTextSize(14);
						TVResult7.setGravity(Gravity.CENTER);
						txtUnit7.setTextSize(14);
						txtUnit7.setGravity(Gravity.CENTER);
						TVProName7.setBackgroundResource(R.drawable.shapes2);
						TVResult7.setBackgroundResource(R.drawable.shapes2);
						txtUnit7.setBackgroundResource(R.drawable.shapes2);

						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);

						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());

						tableRow6.setBackgroundColor(Color.WHITE);
						tableRow6.addView(TVProName6);
						tableRow6.addView(TVResult6);
						tableRow6.addView(txtUnit6);
						TableLayout1.addView(tableRow6,
								new TableLayout.LayoutParams());

						tableRow7.setBackgroundColor(Color.WHITE);
						tableRow7.addView(TVProName7);
						tableRow7.addView(TVResult7);
						tableRow7.addView(txtUnit7);
						TableLayout1.addView(tableRow7,
								new TableLayout.LayoutParams());
						break;
					}
					case 8: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());
						TableRow tableRow6 = new TableRow(getApplicationContext());
						TextView TVProName6 = new TextView(getApplicationContext());
						TextView TVResult6 = new TextView(getApplicationContext());
						TextView txtUnit6 = new TextView(getApplicationContext());
						TableRow tableRow7 = new TableRow(getApplicationContext());
						TextView TVProName7 = new TextView(getApplicationContext());
						TextView TVResult7 = new TextView(getApplicationContext());
						TextView txtUnit7 = new TextView(getApplicationContext());
						TableRow tableRow8 = new TableRow(getApplicationContext());
						TextView TVProName8 = new TextView(getApplicationContext());
						TextView TVResult8 = new TextView(getApplicationContext());
						TextView txtUnit8 = new TextView(getApplicationContext());

						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText(ExampleCS.StructShowProName[1]);
						TVResult2.setText(ExampleCS.ArrayResult[1]);
						txtUnit2.setText(ExampleCS.tb_Unit[1]);
						TVProName3.setText(ExampleCS.StructShowProName[2]);
						TVResult3.setText(ExampleCS.ArrayResult[2]);
						txtUnit3.setText(ExampleCS.tb_Unit[2]);
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);
						TVProName5.setText(ExampleCS.StructShowProName[4]);
						TVResult5.setText(ExampleCS.ArrayResult[4]);
						txtUnit5.setText(ExampleCS.tb_Unit[4]);
						TVProName6.setText(ExampleCS.StructShowProName[5]);
						TVResult6.setText(ExampleCS.ArrayResult[5]);
						txtUnit6.setText(ExampleCS.tb_Unit[5]);
						TVProName7.setText(ExampleCS.StructShowProName[6]);
						TVResult7.setText(ExampleCS.ArrayResult[6]);
						txtUnit7.setText(ExampleCS.tb_Unit[6]);
						TVProName8.setText(ExampleCS.StructShowProName[7]);
						TVResult8.setText(ExampleCS.ArrayResult[7]);
						txtUnit8.setText(ExampleCS.tb_Unit[7]);

						TVProName4.setTextColor(Color.BLACK);
						TVResult4.setTextColor(Color.BLACK);
						txtUnit4.setTextColor(Color.BLACK);
						TVProName4.setTextSize(14);
						TVProName4.setGravity(Gravity.CENTER);
						TVResult4.setTextSize(14);
						TVResult4.setGravity(Gravity.CENTER);
						txtUnit4.setTextSize(14);
						txtUnit4.setGravity(Gravity.CENTER);
						TVProName4.setBackgroundResource(R.drawable.shapes2);
						TVResult4.setBackgroundResource(R.drawable.shapes2);
						txtUnit4.setBackgroundResource(R.drawable.shapes2);
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName5.setTextColor(Color.BLACK);
						TVResult5.setTextColor(Color.BLACK);
						txtUnit5.setTextColor(Color.BLACK);
						TVProName5.setTextSize(14);
						TVProName5.setGravity(Gravity.CENTER);
						TVResult5.setTextSize(14);
						TVResult5.setGravity(Gravity.CENTER);
						txtUnit5.setTextSize(14);
						txtUnit5.setGravity(Gravity.CENTER);
						TVProName5.setBackgroundResource(R.drawable.shapes2);
						TVResult5.setBackgroundResource(R.drawable.shapes2);
						txtUnit5.setBackgroundResource(R.drawable.shapes2);

						TVProName6.setTextColor(Color.BLACK);
						TVResult6.setTextColor(Color.BLACK);
						txtUnit6.setTextColor(Color.BLACK);
						TVProName6.setTextSize(14);
						TVProName6.setGravity(Gravity.CENTER);
						TVResult6.setTextSize(14);
						TVResult6.setGravity(Gravity.CENTER);
						txtUnit6.setTextSize(14);
						txtUnit6.setGravity(Gravity.CENTER);
						TVProName6.setBackgroundResource(R.drawable.shapes2);
						TVResult6.setBackgroundResource(R.drawable.shapes2);
						txtUnit6.setBackgroundResource(R.drawable.shapes2);

						TVProName7.setTextColor(Color.BLACK);
						TVResult7.setTextColor(Color.BLACK);
						txtUnit7.setTextColor(Color.BLACK);
						TVProName7.setTextSize(14);
						TVProName7.setGravity(Gravity.CENTER);
						TVResult7.setTextSize(14);
						TVResult7.setGravity(Gravity.CENTER);
						txtUnit7.setTextSize(14);
						txtUnit7.setGravity(Gravity.CENTER);
						TVProName7.setBackgroundResource(R.drawable.shapes2);
						TVResult7.setBackgroundResource(R.drawable.shapes2);
						txtUnit7.setBackgroundResource(R.drawable.shapes2);

						TVProName8.setTextColor(Color.BLACK);
						TVResult8.setTextColor(Color.BLACK);
						txtUnit8.setTextColor(Color.BLACK);
						TVProName8.setTextSize(14);
						TVProName8.setGravity(Gravity.CENTER);
						TVResult8.setTextSize(14);
						TVResult8.setGravity(Gravity.CENTER);
						txtUnit8.setTextSize(14);
						txtUnit8.setGravity(Gravity.CENTER);
						TVProName8.setBackgroundResource(R.drawable.shapes2);
						TVResult8.setBackgroundResource(R.drawable.shapes2);
						txtUnit8.setBackgroundResource(R.drawable.shapes2);

						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);

						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());

						tableRow6.setBackgroundColor(Color.WHITE);
						tableRow6.addView(TVProName6);
						tableRow6.addView(TVResult6);
						tableRow6.addView(txtUnit6);
						TableLayout1.addView(tableRow6,
								new TableLayout.LayoutParams());

						tableRow7.setBackgroundColor(Color.WHITE);
						tableRow7.addView(TVProName7);
						tableRow7.addView(TVResult7);
						tableRow7.addView(txtUnit7);
						TableLayout1.addView(tableRow7,
								new TableLayout.LayoutParams());

						tableRow8.setBackgroundColor(Color.WHITE);
						tableRow8.addView(TVProName8);
						tableRow8.addView(TVResult8);
						tableRow8.addView(txtUnit8);
						TableLayout1.addView(tableRow8,
								new TableLayout.LayoutParams());
						break;
					}
					case 9: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());
						TableRow tableRow6 = new TableRow(getApplicationContext());
						TextView TVProName6 = new TextView(getApplicationContext());
						TextView TVResult6 = new TextView(getApplicationContext());
						TextView txtUnit6 = new TextView(getApplicationContext());
						TableRow tableRow7 = new TableRow(getApplicationContext());
						TextView TVProName7 = new TextView(getApplicationContext());
						TextView TVResult7 = new TextView(getApplicationContext());
						TextView txtUnit7 = new TextView(getApplicationContext());
						TableRow tableRow8 = new TableRow(getApplicationContext());
						TextView TVProName8 = new TextView(getApplicationContext());
						TextView TVResult8 = new TextView(getApplicationContext());
						TextView txtUnit8 = new TextView(getApplicationContext());
						TableRow tableRow9 = new TableRow(getApplicationContext());
						TextView TVProName9 = new TextView(getApplicationContext());
						TextView TVResult9 = new TextView(getApplicationContext());
						TextView txtUnit9 = new TextView(getApplicationContext());

						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText(ExampleCS.StructShowProName[1]);
						TVResult2.setText(ExampleCS.ArrayResult[1]);
						txtUnit2.setText(ExampleCS.tb_Unit[1]);
						TVProName3.setText(ExampleCS.StructShowProName[2]);
						TVResult3.setText(ExampleCS.ArrayResult[2]);
						txtUnit3.setText(ExampleCS.tb_Unit[2]);
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);
						TVProName5.setText(ExampleCS.StructShowProName[4]);
						TVResult5.setText(ExampleCS.ArrayResult[4]);
						txtUnit5.setText(ExampleCS.tb_Unit[4]);
						TVProName6.setText(ExampleCS.StructShowProName[5]);
						TVResult6.setText(ExampleCS.ArrayResult[5]);
						txtUnit6.setText(ExampleCS.tb_Unit[5]);
						TVProName7.setText(ExampleCS.StructShowProName[6]);
						TVResult7.setText(ExampleCS.ArrayResult[6]);
						txtUnit7.setText(ExampleCS.tb_Unit[6]);
						TVProName8.setText(ExampleCS.StructShowProName[7]);
						TVResult8.setText(ExampleCS.ArrayResult[7]);
						txtUnit8.setText(ExampleCS.tb_Unit[7]);
						TVProName9.setText(ExampleCS.StructShowProName[8]);
						TVResult9.setText(ExampleCS.ArrayResult[8]);
						txtUnit9.setText(ExampleCS.tb_Unit[8]);

						TVProName4.setTextColor(Color.BLACK);
						TVResult4.setTextColor(Color.BLACK);
						txtUnit4.setTextColor(Color.BLACK);
						TVProName4.setTextSize(14);
						TVProName4.setGravity(Gravity.CENTER);
						TVResult4.setTextSize(14);
						TVResult4.setGravity(Gravity.CENTER);
						txtUnit4.setTextSize(14);
						txtUnit4.setGravity(Gravity.CENTER);
						TVProName4.setBackgroundResource(R.drawable.shapes2);
						TVResult4.setBackgroundResource(R.drawable.shapes2);
						txtUnit4.setBackgroundResource(R.drawable.shapes2);

						TVProName5.setTextColor(Color.BLACK);
						TVResult5.setTextColor(Color.BLACK);
						txtUnit5.setTextColor(Color.BLACK);
						TVProName5.setTextSize(14);
						TVProName5.setGravity(Gravity.CENTER);
						TVResult5.setTextSize(14);
						TVResult5.setGravity(Gravity.CENTER);
						txtUnit5.setTextSize(14);
						txtUnit5.setGravity(Gravity.CENTER);
						TVProName5.setBackgroundResource(R.drawable.shapes2);
						TVResult5.setBackgroundResource(R.drawable.shapes2);
						txtUnit5.setBackgroundResource(R.drawable.shapes2);

						TVProName6.setTextColor(Color.BLACK);
						TVResult6.setTextColor(Color.BLACK);
						txtUnit6.setTextColor(Color.BLACK);
						TVProName6.setTextSize(14);
						TVProName6.setGravity(Gravity.CENTER);
						TVResult6.setTextSize(14);
						TVResult6.setGravity(Gravity.CENTER);
						txtUnit6.setTextSize(14);
						txtUnit6.setGravity(Gravity.CENTER);
						TVProName6.setBackgroundResource(R.drawable.shapes2);
						TVResult6.setBackgroundResource(R.drawable.shapes2);
						txtUnit6.setBackgroundResource(R.drawable.shapes2);

						TVProName7.setTextColor(Color.BLACK);
						TVResult7.setTextColor(Color.BLACK);
						txtUnit7.setTextColor(Color.BLACK);
						TVProName7.setTextSize(14);
						TVProName7.setGravity(Gravity.CENTER);
						TVResult7.setTextSize(14);
						TVResult7.setGravity(Gravity.CENTER);
						txtUnit7.setTextSize(14);
						txtUnit7.setGravity(Gravity.CENTER);
						TVProName7.setBackgroundResource(R.drawable.shapes2);
						TVResult7.setBackgroundResource(R.drawable.shapes2);
						txtUnit7.setBackgroundResource(R.drawable.shapes2);

						TVProName8.setTextColor(Color.BLACK);
						TVResult8.setTextColor(Color.BLACK);
						txtUnit8.setTextColor(Color.BLACK);
						TVProName8.setTextSize(14);
						TVProName8.setGravity(Gravity.CENTER);
						TVResult8.setTextSize(14);
						TVResult8.setGravity(Gravity.CENTER);
						txtUnit8.setTextSize(14);
						txtUnit8.setGravity(Gravity.CENTER);
						TVProName8.setBackgroundResource(R.drawable.shapes2);
						TVResult8.setBackgroundResource(R.drawable.shapes2);
						txtUnit8.setBackgroundResource(R.drawable.shapes2);

						TVProName9.setTextColor(Color.BLACK);
						TVResult9.setTextColor(Color.BLACK);
						txtUnit9.setTextColor(Color.BLACK);
						TVProName9.setTextSize(14);
						TVProName9.setGravity(Gravity.CENTER);
						TVResult9.setTextSize(14);
						TVResult9.setGravity(Gravity.CENTER);
						txtUnit9.setTextSize(14);
						txtUnit9.setGravity(Gravity.CENTER);
						TVProName9.setBackgroundResource(R.drawable.shapes2);
						TVResult9.setBackgroundResource(R.drawable.shapes2);
						txtUnit9.setBackgroundResource(R.drawable.shapes2);

						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());

						tableRow6.setBackgroundColor(Color.WHITE);
						tableRow6.addView(TVProName6);
						tableRow6.addView(TVResult6);
						tableRow6.addView(txtUnit6);
						TableLayout1.addView(tableRow6,
								new TableLayout.LayoutParams());

						tableRow7.setBackgroundColor(Color.WHITE);
						tableRow7.addView(TVProName7);
						tableRow7.addView(TVResult7);
						tableRow7.addView(txtUnit7);
						TableLayout1.addView(tableRow7,
								new TableLayout.LayoutParams());

						tableRow8.setBackgroundColor(Color.WHITE);
						tableRow8.addView(TVProName8);
						tableRow8.addView(TVResult8);
						tableRow8.addView(txtUnit8);
						TableLayout1.addView(tableRow8,
								new TableLayout.LayoutParams());

						tableRow9.setBackgroundColor(Color.WHITE);
						tableRow9.addView(TVProName9);
						tableRow9.addView(TVResult9);
						tableRow9.addView(txtUnit9);
						TableLayout1.addView(tableRow9,
								new TableLayout.LayoutParams());
						break;
					}
					case 10: {
						// 显示结果
						TableLayout1.setStretchAllColumns(false);
						TableRow tableRow1 = new TableRow(getApplicationContext());
						TextView TVProName1 = new TextView(getApplicationContext());
						TextView TVResult1 = new TextView(getApplicationContext());
						TextView txtUnit1 = new TextView(getApplicationContext());
						TableRow tableRow2 = new TableRow(getApplicationContext());
						TextView TVProName2 = new TextView(getApplicationContext());
						TextView TVResult2 = new TextView(getApplicationContext());
						TextView txtUnit2 = new TextView(getApplicationContext());
						TableRow tableRow3 = new TableRow(getApplicationContext());
						TextView TVProName3 = new TextView(getApplicationContext());
						TextView TVResult3 = new TextView(getApplicationContext());
						TextView txtUnit3 = new TextView(getApplicationContext());
						TableRow tableRow4 = new TableRow(getApplicationContext());
						TextView TVProName4 = new TextView(getApplicationContext());
						TextView TVResult4 = new TextView(getApplicationContext());
						TextView txtUnit4 = new TextView(getApplicationContext());
						TableRow tableRow5 = new TableRow(getApplicationContext());
						TextView TVProName5 = new TextView(getApplicationContext());
						TextView TVResult5 = new TextView(getApplicationContext());
						TextView txtUnit5 = new TextView(getApplicationContext());
						TableRow tableRow6 = new TableRow(getApplicationContext());
						TextView TVProName6 = new TextView(getApplicationContext());
						TextView TVResult6 = new TextView(getApplicationContext());
						TextView txtUnit6 = new TextView(getApplicationContext());
						TableRow tableRow7 = new TableRow(getApplicationContext());
						TextView TVProName7 = new TextView(getApplicationContext());
						TextView TVResult7 = new TextView(getApplicationContext());
						TextView txtUnit7 = new TextView(getApplicationContext());
						TableRow tableRow8 = new TableRow(getApplicationContext());
						TextView TVProName8 = new TextView(getApplicationContext());
						TextView TVResult8 = new TextView(getApplicationContext());
						TextView txtUnit8 = new TextView(getApplicationContext());
						TableRow tableRow9 = new TableRow(getApplicationContext());
						TextView TVProName9 = new TextView(getApplicationContext());
						TextView TVResult9 = new TextView(getApplicationContext());
						TextView txtUnit9 = new TextView(getApplicationContext());
						TableRow tableRow10 = new TableRow(getApplicationContext());
						TextView TVProName10 = new TextView(getApplicationContext());
						TextView TVResult10 = new TextView(getApplicationContext());
						TextView txtUnit10 = new TextView(getApplicationContext());

						TVProName1.setText(ExampleCS.StructShowProName[0]);
						TVResult1.setText(ExampleCS.ArrayResult[0]);
						txtUnit1.setText(ExampleCS.tb_Unit[0]);
						TVProName2.setText(ExampleCS.StructShowProName[1]);
						TVResult2.setText(ExampleCS.ArrayResult[1]);
						txtUnit2.setText(ExampleCS.tb_Unit[1]);
						TVProName3.setText(ExampleCS.StructShowProName[2]);
						TVResult3.setText(ExampleCS.ArrayResult[2]);
						txtUnit3.setText(ExampleCS.tb_Unit[2]);
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);
						TVProName4.setText(ExampleCS.StructShowProName[3]);
						TVResult4.setText(ExampleCS.ArrayResult[3]);
						txtUnit4.setText(ExampleCS.tb_Unit[3]);
						TVProName5.setText(ExampleCS.StructShowProName[4]);
						TVResult5.setText(ExampleCS.ArrayResult[4]);
						txtUnit5.setText(ExampleCS.tb_Unit[4]);
						TVProName6.setText(ExampleCS.StructShowProName[5]);
						TVResult6.setText(ExampleCS.ArrayResult[5]);
						txtUnit6.setText(ExampleCS.tb_Unit[5]);
						TVProName7.setText(ExampleCS.StructShowProName[6]);
						TVResult7.setText(ExampleCS.ArrayResult[6]);
						txtUnit7.setText(ExampleCS.tb_Unit[6]);
						TVProName8.setText(ExampleCS.StructShowProName[7]);
						TVResult8.setText(ExampleCS.ArrayResult[7]);
						txtUnit8.setText(ExampleCS.tb_Unit[7]);
						TVProName9.setText(ExampleCS.StructShowProName[8]);
						TVResult9.setText(ExampleCS.ArrayResult[8]);
						txtUnit9.setText(ExampleCS.tb_Unit[8]);
						TVProName10.setText(ExampleCS.StructShowProName[9]);
						TVResult10.setText(ExampleCS.ArrayResult[9]);
						txtUnit10.setText(ExampleCS.tb_Unit[9]);

						TVProName4.setTextColor(Color.BLACK);
						TVResult4.setTextColor(Color.BLACK);
						txtUnit4.setTextColor(Color.BLACK);
						TVProName4.setTextSize(14);
						TVProName4.setGravity(Gravity.CENTER);
						TVResult4.setTextSize(14);
						TVResult4.setGravity(Gravity.CENTER);
						txtUnit4.setTextSize(14);
						txtUnit4.setGravity(Gravity.CENTER);
						TVProName4.setBackgroundResource(R.drawable.shapes2);
						TVResult4.setBackgroundResource(R.drawable.shapes2);
						txtUnit4.setBackgroundResource(R.drawable.shapes2);

						TVProName5.setTextColor(Color.BLACK);
						TVResult5.setTextColor(Color.BLACK);
						txtUnit5.setTextColor(Color.BLACK);
						TVProName5.setTextSize(14);
						TVProName5.setGravity(Gravity.CENTER);
						TVResult5.setTextSize(14);
						TVResult5.setGravity(Gravity.CENTER);
						txtUnit5.setTextSize(14);
						txtUnit5.setGravity(Gravity.CENTER);
						TVProName5.setBackgroundResource(R.drawable.shapes2);
						TVResult5.setBackgroundResource(R.drawable.shapes2);
						txtUnit5.setBackgroundResource(R.drawable.shapes2);

						TVProName6.setTextColor(Color.BLACK);
						TVResult6.setTextColor(Color.BLACK);
						txtUnit6.setTextColor(Color.BLACK);
						TVProName6.setTextSize(14);
						TVProName6.setGravity(Gravity.CENTER);
						TVResult6.setTextSize(14);
						TVResult6.setGravity(Gravity.CENTER);
						txtUnit6.setTextSize(14);
						txtUnit6.setGravity(Gravity.CENTER);
						TVProName6.setBackgroundResource(R.drawable.shapes2);
						TVResult6.setBackgroundResource(R.drawable.shapes2);
						txtUnit6.setBackgroundResource(R.drawable.shapes2);

						TVProName7.setTextColor(Color.BLACK);
						TVResult7.setTextColor(Color.BLACK);
						txtUnit7.setTextColor(Color.BLACK);
						TVProName7.setTextSize(14);
						TVProName7.setGravity(Gravity.CENTER);
						TVResult7.setTextSize(14);
						TVResult7.setGravity(Gravity.CENTER);
						txtUnit7.setTextSize(14);
						txtUnit7.setGravity(Gravity.CENTER);
						TVProName7.setBackgroundResource(R.drawable.shapes2);
						TVResult7.setBackgroundResource(R.drawable.shapes2);
						txtUnit7.setBackgroundResource(R.drawable.shapes2);

						TVProName8.setTextColor(Color.BLACK);
						TVResult8.setTextColor(Color.BLACK);
						txtUnit8.setTextColor(Color.BLACK);
						TVProName8.setTextSize(14);
						TVProName8.setGravity(Gravity.CENTER);
						TVResult8.setTextSize(14);
						TVResult8.setGravity(Gravity.CENTER);
						txtUnit8.setTextSize(14);
						txtUnit8.setGravity(Gravity.CENTER);
						TVProName8.setBackgroundResource(R.drawable.shapes2);
						TVResult8.setBackgroundResource(R.drawable.shapes2);
						txtUnit8.setBackgroundResource(R.drawable.shapes2);

						TVProName9.setTextColor(Color.BLACK);
						TVResult9.setTextColor(Color.BLACK);
						txtUnit9.setTextColor(Color.BLACK);
						TVProName9.setTextSize(14);
						TVProName9.setGravity(Gravity.CENTER);
						TVResult9.setTextSize(14);
						TVResult9.setGravity(Gravity.CENTER);
						txtUnit9.setTextSize(14);
						txtUnit9.setGravity(Gravity.CENTER);
						TVProName9.setBackgroundResource(R.drawable.shapes2);
						TVResult9.setBackgroundResource(R.drawable.shapes2);
						txtUnit9.setBackgroundResource(R.drawable.shapes2);

						TVProName10.setTextColor(Color.BLACK);
						TVResult10.setTextColor(Color.BLACK);
						txtUnit10.setTextColor(Color.BLACK);
						TVProName10.setTextSize(14);
						TVProName10.setGravity(Gravity.CENTER);
						TVResult10.setTextSize(14);
						TVResult10.setGravity(Gravity.CENTER);
						txtUnit10.setTextSize(14);
						txtUnit10.setGravity(Gravity.CENTER);
						TVProName10.setBackgroundResource(R.drawable.shapes2);
						TVResult10.setBackgroundResource(R.drawable.shapes2);
						txtUnit10.setBackgroundResource(R.drawable.shapes2);
						TVProName1.setWidth(125);
						TVResult1.setWidth(160);
						txtUnit1.setWidth(120);

						TVProName1.setTextColor(Color.BLACK);
						TVResult1.setTextColor(Color.BLACK);
						txtUnit1.setTextColor(Color.BLACK);
						TVProName1.setTextSize(14);
						TVProName1.setGravity(Gravity.CENTER);
						TVResult1.setTextSize(14);
						TVResult1.setGravity(Gravity.CENTER);
						txtUnit1.setTextSize(14);
						txtUnit1.setGravity(Gravity.CENTER);
						TVProName1.setBackgroundResource(R.drawable.shapes2);
						TVResult1.setBackgroundResource(R.drawable.shapes2);
						txtUnit1.setBackgroundResource(R.drawable.shapes2);

						TVProName2.setTextColor(Color.BLACK);
						TVResult2.setTextColor(Color.BLACK);
						txtUnit2.setTextColor(Color.BLACK);
						TVProName2.setTextSize(14);
						TVProName2.setGravity(Gravity.CENTER);
						TVResult2.setTextSize(14);
						TVResult2.setGravity(Gravity.CENTER);
						txtUnit2.setTextSize(14);
						txtUnit2.setGravity(Gravity.CENTER);
						TVProName2.setBackgroundResource(R.drawable.shapes2);
						TVResult2.setBackgroundResource(R.drawable.shapes2);
						txtUnit2.setBackgroundResource(R.drawable.shapes2);

						TVProName3.setTextColor(Color.BLACK);
						TVResult3.setTextColor(Color.BLACK);
						txtUnit3.setTextColor(Color.BLACK);
						TVProName3.setTextSize(14);
						TVProName3.setGravity(Gravity.CENTER);
						TVResult3.setTextSize(14);
						TVResult3.setGravity(Gravity.CENTER);
						txtUnit3.setTextSize(14);
						txtUnit3.setGravity(Gravity.CENTER);
						TVProName3.setBackgroundResource(R.drawable.shapes2);
						TVResult3.setBackgroundResource(R.drawable.shapes2);
						txtUnit3.setBackgroundResource(R.drawable.shapes2);

						tableRow1.setBackgroundColor(Color.WHITE);
						tableRow1.addView(TVProName1);
						tableRow1.addView(TVResult1);
						tableRow1.addView(txtUnit1);
						TableLayout1.addView(tableRow1,
								new TableLayout.LayoutParams());

						tableRow2.setBackgroundColor(Color.WHITE);
						tableRow2.addView(TVProName2);
						tableRow2.addView(TVResult2);
						tableRow2.addView(txtUnit2);
						TableLayout1.addView(tableRow2,
								new TableLayout.LayoutParams());

						tableRow3.setBackgroundColor(Color.WHITE);
						tableRow3.addView(TVProName3);
						tableRow3.addView(TVResult3);
						tableRow3.addView(txtUnit3);
						TableLayout1.addView(tableRow3,
								new TableLayout.LayoutParams());

						tableRow4.setBackgroundColor(Color.WHITE);
						tableRow4.addView(TVProName4);
						tableRow4.addView(TVResult4);
						tableRow4.addView(txtUnit4);
						TableLayout1.addView(tableRow4,
								new TableLayout.LayoutParams());

						tableRow5.setBackgroundColor(Color.WHITE);
						tableRow5.addView(TVProName5);
						tableRow5.addView(TVResult5);
						tableRow5.addView(txtUnit5);
						TableLayout1.addView(tableRow5,
								new TableLayout.LayoutParams());

						tableRow6.setBackgroundColor(Color.WHITE);
						tableRow6.addView(TVProName6);
						tableRow6.addView(TVResult6);
						tableRow6.addView(txtUnit6);
						TableLayout1.addView(tableRow6,
								new TableLayout.LayoutParams());

						tableRow7.setBackgroundColor(Color.WHITE);
						tableRow7.addView(TVProName7);
						tableRow7.addView(TVResult7);
						tableRow7.addView(txtUnit7);
						TableLayout1.addView(tableRow7,
								new TableLayout.LayoutParams());

						tableRow8.setBackgroundColor(Color.WHITE);
						tableRow8.addView(TVProName8);
						tableRow8.addView(TVResult8);
						tableRow8.addView(txtUnit8);
						TableLayout1.addView(tableRow8,
								new TableLayout.LayoutParams());

						tableRow9.setBackgroundColor(Color.WHITE);
						tableRow9.addView(TVProName9);
						tableRow9.addView(TVResult9);
						tableRow9.addView(txtUnit9);
						TableLayout1.addView(tableRow9,
								new TableLayout.LayoutParams());

						tableRow10.setBackgroundColor(Color.WHITE);
						tableRow10.addView(TVProName10);
						tableRow10.addView(TVResult10);
						tableRow10.addView(txtUnit10);
						TableLayout1.addView(tableRow10,
								new TableLayout.LayoutParams());
						break;
					}
					default:
						break;
					}
				}
			} else {
				// Writes to the TVResult1 field, not to a table cell, since no rows are built on
				// this path.
				TVResult1.setText("荧光值 = " + ls_ShowTCTemp);
			}
			// Re-enables printing and testing only after the result is on screen.
			btnPrint1.setEnabled(true);
			btnTest.setEnabled(true);
			
			// The date is read three separate times. A run that crosses midnight could therefore
			// mix parts from two days.
			SimpleDateFormat sDateFormatA = new SimpleDateFormat("yyyy-MM-dd ");
			SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
			SimpleDateFormat sdfmonth = new SimpleDateFormat("MM");
			SimpleDateFormat sdfday = new SimpleDateFormat("dd");
			String year = sdfyear.format(new Date());
			// This local month hides the month field. The field is not updated here.
			String month = sdfmonth.format(new Date());
			String day = sdfday.format(new Date());
			if (CS.isSwitch3Check) {
				// Zero-pads count to houzui digits. For example, houzui 4 and count 7 give "0007",
				// and the number becomes yyyyMMdd followed by "0007".
				String str_month0 = String.format("%0" + CS.houzui + "d", Integer.valueOf(CS.count));//格式化字符串
				liushui = String.valueOf(year) + String.valueOf(month)
						+ String.valueOf(day) + str_month0;
				edtlius.setText(liushui);
			} else
			{
				// Without padding, count is appended as is, so the number's length varies with
				// count. For example, 7 gives one digit and 12 gives two.
				liushui = String.valueOf(year) + String.valueOf(month)
						+ String.valueOf(day) + CS.count;
				edtlius.setText(liushui);
			}
			// Runs after the serial number is written to edtlius.
			Savequxian();//保存曲线
			// Clears the barcode and the read flag, so the next test must read an ID again instead
			// of reusing this one.
			ExampleCS.ls_BarcodeNumber = "";
			is_ReadID = false;
			try {
				// Blocks the calling thread for 500 ms before calling enable(1). If the thread is
				// interrupted, enable(1) is skipped.
				Thread.sleep(500);
				enable(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

    /**
     * Decodes a hex string, spaces ignored, as GBK text; an empty or null input returns null, an
     * odd trailing digit is dropped, and a bad pair leaves a zero byte in its place.
     */
    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        s = s.replace(" ", "");
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
                FaultRizhi.string2File("16进制转换成为string类型字符串：" + e.getMessage() + "    " + textDateTime.getText().toString(),
                        Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
            }
        }
        try {
            s = new String(baKeyword, "GBK");// 使用GBK编码转换
            System.out.println(s);
            new String();
        } catch (Exception e1) {
            e1.printStackTrace();
            FaultRizhi.string2File("16进制转换成为string类型字符串：" + e1.getMessage() + "    " + textDateTime.getText().toString(),
                    Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
        }
        return s;
    }

    public static String getUTF8StringFromGBKString(String gbkStr) {
        try {
            byte[] gbkStr1 = gbkStr.getBytes("UTF-8");
            String gbkStr11 = new String(gbkStr1, "UTF-8");
            System.out.println(new String(getUTF8BytesFromGBKString(gbkStr11), "UTF-8"));
            return new String(getUTF8BytesFromGBKString(gbkStr11), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            FaultRizhi.string2File("UTF-8进制转换成为GBK类型字符串：" + e.getMessage() + "    " + textDateTime.getText().toString(),
                    Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
            throw new InternalError();
        }
    }

    /**
     * Encodes each char as one byte below 128 and as three UTF-8 style bytes otherwise; surrogate
     * pairs are not combined, so characters outside the BMP come out as two separate 3-byte
     * sequences. The buffer is sized for the worst case, 3 bytes per char, and trimmed to the
     * bytes actually written.
     */
    public static byte[] getUTF8BytesFromGBKString(String gbkStr) {
        int n = gbkStr.length();
        byte[] utfBytes = new byte[3 * n];
        int k = 0;
        for (int i = 0; i < n; i++) {
            int m = gbkStr.charAt(i);
            if (m < 128 && m >= 0) {
                utfBytes[k++] = (byte) m;
                continue;
            }
            // For m = 0x4E2D this gives 0xE4 0xB8 0xAD.
            utfBytes[k++] = (byte) (0xe0 | (m >> 12));
            utfBytes[k++] = (byte) (0x80 | ((m >> 6) & 0x3f));
            utfBytes[k++] = (byte) (0x80 | (m & 0x3f));
        }
        if (k < utfBytes.length) {
            byte[] tmp_buf = new byte[k];
            System.arraycopy(utfBytes, 0, tmp_buf, 0, k);
            utfBytes = tmp_buf;
        }
        return utfBytes;
    }

    public void GetTCFormAVR() {
        try {
            if (ls_StrRevc.substring(0, 2).equals("55")
                    && ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                // Drops the 14-char header (0x55 marker plus fields) and the 6-char tail ending in
                // the 0xAA marker; what remains is read as 8-hex-digit (4-byte) values, so a frame
                // shorter than 20 chars makes this substring throw and lands in the outer catch.
                String frame = ls_StrRevc.substring(14, ls_StrRevc.length() - 6);
                // A space is inserted after every full 8-char group, so split yields one token per
                // 4-byte value; a trailing group shorter than 8 chars is kept as its own token.
                frame = frame.replaceAll("(.{8})", "$1 ");
                sArray = frame.split(" ");
                sArray3 = new String[sArray.length];
                for (int i = 0; i < sArray.length; i++) {
                    // Each token is parsed as hex into a signed int, so a token above 7FFFFFFF
                    // throws NumberFormatException and aborts the whole frame via the outer catch.
                    int value = Integer.parseInt(sArray[i].replaceAll("^0[x|X]", ""), 16);
                    System.out.println(i);
                    sArray3[i] = String.valueOf(value);
                    byte[] sendData1 = new byte[6];
                    // The decimal text of the value is packed two digits per byte, so an
                    // odd-length text gets a leading 0 first; e.g. 1234 packs to bytes 0x12 0x34,
                    // 123 becomes "0123" and packs to 0x01 0x23.
                    if (String.valueOf(value).length() % 2 == 0) {
                        byte[] b = HexString2Bytes(String.valueOf(value));
                        if (b.length > 1) {
                            String[] num = Bytes2HexString(b).trim().split(" ");
                            int num1[] = new int[num.length];
                            sendData1[0] = (byte) 0xff;
                            sendData1[1] = 0x1A;
                            for (int j = 0; j < num.length; j++) {
                                num1[j] = Integer.parseInt(num[j].substring(2, 4), 16);
                                sendData1[num.length + j] = 0;
                                // Packed bytes are right-aligned in the 6-byte buffer after the
                                // 0xFF 0x1A prefix; a value with more than 8 decimal digits packs
                                // to more than 4 bytes and the index goes out of range.
                                sendData1[sendData1.length - num.length + j] = (byte) num1[j];
                            }
                        } else {
                            String[] num = Bytes2HexString(b).trim().split(" ");
                            int num1[] = new int[num.length];
                            sendData1[0] = (byte) 0xff;
                            sendData1[1] = 0x1A;
                            sendData1[2] = 0;
                            sendData1[3] = 0;
                            sendData1[4] = 0;
                            num1[0] = Integer.parseInt(num[0].substring(2, 4), 16);
                            sendData1[sendData1.length - num.length + 0] = (byte) num1[0];
                        }
                    } else {
                        StringBuffer str = new StringBuffer();
                        str.append(0);
                        str.append(value);

                        byte[] b = HexString2Bytes(str.toString());
                        if (b.length > 1) {
                            String[] num = Bytes2HexString(b).trim().split(" ");
                            int num1[] = new int[num.length];
                            sendData1[0] = (byte) 0xff;
                            sendData1[1] = 0x1A;
                            for (int j = 0; j < num.length; j++) {
                                num1[j] = Integer.parseInt(num[j].substring(2, 4), 16);
                                sendData1[num.length + j] = 0;
                                sendData1[sendData1.length - num.length + j] = (byte) num1[j];
                            }
                        } else {
                            String[] num = Bytes2HexString(b).trim().split(" ");
                            int num1[] = new int[num.length];
                            sendData1[0] = (byte) 0xff;
                            sendData1[1] = 0x1A;
                            sendData1[2] = 0;
                            sendData1[3] = 0;
                            sendData1[4] = 0;
                            num1[0] = Integer.parseInt(num[0].substring(2, 4), 16);
                            sendData1[sendData1.length - num.length + 0] = (byte) num1[0];
                        }
                    }
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        this.ShowResultMessage("获取荧光值数据：" + CSLanguage.TestFail, "please retest(3)", 1, e.getMessage());
                        FaultRizhi.string2File("获取荧光值数据：" + e.getMessage() + "    " + textDateTime.getText().toString(),
                                Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                    }
                }
                byte[] sendData = new byte[4];
                for (int h = 0; h < sendData.length; h++) {
                    sendData[h] = (byte) 0xff;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    this.ShowResultMessage("获取荧光值数据：" + CSLanguage.TestFail, "please retest(3)", 1, e.getMessage());
                    FaultRizhi.string2File("获取荧光值数据：" + e.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                ExampleCS.kind = new String[10];
                this.ClearData();
                ExampleCS.TestDateTime = CS.GetDateTime(3);
                if (ExampleCS.TestDateTime.length() == 19) {
                    ExampleCS.TestTime = ExampleCS.TestDateTime.substring(11, 19);
                    ExampleCS.TestDate = ExampleCS.TestDateTime.substring(0, 10);
                } else {
                    ExampleCS.TestTime = "";
                    ExampleCS.TestDate = "";
                }
                if (lb_BarError) {
                    this.ShowDefalt(CSLanguage.BarCodeMessage);
                    this.ClearData();
                    lb_BarError = false;
                    return;
                }
                System.out.println(ExampleCS.ls_BarcodeNumber);
                // The barcode is always replaced by the shared static ID number read earlier, so
                // whatever was in ls_BarcodeNumber before is only logged.
                ExampleCS.ls_BarcodeNumber = FluorescenceCSextend.ls_IDNumber;
                System.out.println(ExampleCS.ls_BarcodeNumber);
                String ls_Result = ExampleCS.isExistBarcodeMulti();
                // "0" means no matching reagent record: the state is reset and the device is put
                // into write mode 9; any result other than "0" or "1" leaves the method without
                // doing anything.
                if (ls_Result.equals("0")) {
                    ExampleCS.init();
                    ExampleCS.ld_IDExist = false;
                    this.ClearData();
                    lb_ReadID = true;
                    this.ClearByContent();
                    WriteMode = 9;
                    CommActivity.WriteSpeed(WriteMode);
                } else if (ls_Result.equals("1")) {
                    // The area check runs only when system language 2 and area use are both on; a
                    // mismatch stops the test before any calculation.
                    if (CSLanguage.gi_SYStemLanguage == 2 && ExampleCS.cm_AreaUse) {
                        if (!ExampleCS.tb_Area.trim().equals(Busiclass.AreaName.trim())) {
                            String ls_AreaMessag = String.format("系统注册区域:%s ;\n试剂注册区域:%s ;\n使用区域不匹配,请重新注册后再使用!",
                                    Busiclass.AreaName,
                                    ExampleCS.tb_Area);
                            this.ShowResultMessage("[10]", "", 1, "系统与试剂使用区域不匹配!");
                            return;
                        }
                    }
                    ExampleCS.ld_IDExist = true;
                    if (GetTC(sArray3, false, false)) {

                        Calculate(1);
                        this.ClearData();
                        // After a successful test the finished entry is dropped from the queue: a
                        // positive selectItem is removed by value, 0 removes the head, -1 removes
                        // nothing; the next queued HL7 record is then loaded.
                        if (testIndexList.size() > 0) {
                            if (selectItem > 0) {
                                testIndexList.remove(Integer.valueOf(selectItem));
                            } else if (selectItem != -1) {
                                testIndexList.remove(0);
                            }

                            selectItem = 0;
                            if (testIndexList.size() > 0) {
                                String[] strs = hl7List.get(testIndexList.get(0)).split("\\|");
                                analyzingHL7(strs);
                            }
                        }
                    }
                } else {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ls_StrRevc = "";
            btnTest.setTextColor(Color.BLACK);
            btnTest.setEnabled(true);
            menu.setEnabled(true);
            btnReadId.setEnabled(true);
            btnPrint1.setEnabled(true);
            btnIn.setEnabled(true);
            selectType.setEnabled(true);
            biaozhunButtonId.setEnabled(true);
            jishiButtonId.setEnabled(true);
            edtSwatch.setEnabled(true);
            FaultRizhi.string2File("获取荧光值数据：" + e.getMessage() + "    " + textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
            this.ShowResultMessage("获取荧光值数据：" + CSLanguage.TestFail, "please retest(9)", 1, CSLanguage.TestFail);
        }
    }

    /**
     * 打印byte[]数组
     */
    public static void printHexString(String hint, byte[] b) {
        System.out.print(hint);
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            System.out.print(hex.toUpperCase() + " ");
        }
        System.out.println("");
    }

    /**
     * 打印byte数组16进制数据
     */
    public static String Bytes2HexString(byte[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xff);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += " " + "0x" + hex.toUpperCase();
        }
        return ret;
    }

    /**
     * char转为byte之后打印16进制数据
     **/
    public static String Bytes2HexChar(char[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xff);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += " " + "0x" + hex.toUpperCase();
        }
        return ret;
    }

    /**
     * Combines two ASCII hex digits into one byte, high nibble first; e.g. '1','2' gives 0x12. A
     * non-hex character makes Byte.decode throw.
     */
    public static byte uniteBytes(byte src0, byte src1) {
        byte _b0 = Byte
                .decode("0x"
                        + new String(new byte[]{src0})).byteValue();
        _b0 = (byte) (_b0 << 4);
        byte _b1 = Byte
                .decode("0x"
                        + new String(new byte[]{src1})).byteValue();
        byte ret = (byte) (_b0 ^ _b1);

        return ret;

    }

    public static char[] HexString2Char(String src) {
        if (src == null || src.length() == 0) {
            return null;
        }
        char[] ret = new char[src.length() / 2];
        byte[] tmp = src.getBytes();
        for (int i = 0; i < tmp.length / 2; i++) {


        }
        return ret;
    }

    /**
     * Returns null for null or empty input; an odd trailing character is ignored, e.g. "123" gives
     * only 0x12.
     */
    public static byte[] HexString2Bytes(String src) {
        if (src == null || src.length() == 0) {
            return null;
        }
        byte[] ret = new byte[src.length() / 2];
        byte[] tmp = src.getBytes();
        for (int i = 0; i < tmp.length / 2; i++) {
            ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
        }
        return ret;

    }

    public void Savequxian() {

        try {
            CS.whetherRadio = true;
            edtSwatch.setText("");
            pleaIns.setVisibility(View.GONE);
            quxiao.setVisibility(View.GONE);
            CS.gi_ExampleSelect = 0;
            printName = name;
            printHostName = zhurname;
            Log.i("frmTest", "主人姓名:" + printHostName);
            Log.i("frmTest", "宠物姓名:" + printName);
            printAgess = agess;
            printSex = SpSample_sex.getSelectedItem().toString();
            printKinds = SpSample_kinds.getSelectedItem().toString();
            previousKinds = SpSample_kinds.getSelectedItemPosition();
            previousSex = SpSample_sex.getSelectedItemPosition();
            if (null != radioGroupId2 && null != selectType) {
                RadioButton rb = (RadioButton) radioGroupId2.getChildAt(0);
                selectType.setText(rb.getText().toString());
            }
            zhurname = "";
            name = "";
            agess = "";
            age = null;
            month = null;
            kindsPosition = 0;
            SexPosition = 0;
            SpSample_sex.setSelection(SexPosition);
            SpSample_kinds.setSelection(kindsPosition);
            List<Entry> yDataList = new ArrayList<>();
            List<String> xDataList = new ArrayList<>();
            String sql4 = "Insert Into Quxianshuju" + "(liushui";
            for (int i = 0; i < sArray3.length; i++) {
                // The chart and the column list stop at 177 points, but the value list below
                // covers every point, so more than 177 points gives more values than columns.
                if (i < 177) {
                    xDataList.add(String.valueOf(i));
                    // The regex keeps only the last run of digits in each entry, so any sign or
                    // prefix is removed before parsing.
                    yDataList.add(new Entry(Integer.parseInt(sArray3[i].replaceAll(".*[^\\d](?=(\\d+))", "")), i));
                    sql4 += ",D" + (i + 1);
                }
            }
            // The serial number text is put into the SQL unquoted, so it has to be numeric for the
            // insert to succeed.
            sql4 += ")values(" + TVliu1.getText().toString();
            for (int i = 0; i < sArray3.length; i++) {
                sql4 += "," + Integer.parseInt(sArray3[i].replaceAll(".*[^\\d](?=(\\d+))", ""));
            }
            sql4 += ")";
            int id = CS.ExcelSQL(this, sql4);
            if (1 != id) {
                Log.i("frmTest", sql4);
            }
            ChartUtil.showChart(frmTest.this, lineChart, xDataList, yDataList, " ", "T/C", "");
        } catch (Exception e) {
            e.printStackTrace();
            FaultRizhi.string2File("获取峰值TC：" + e.getMessage() + "    " + textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
            this.ShowResultMessage("获取峰值TC：" + CSLanguage.CrestError, "", 1, e.getMessage());
        }
    }

    /**
     * Returns false when there are fewer points than li_ThreeBegin, when the peak is below the
     * shortage limit or above 500000 (checked only when cb_Shortage is on), or when anything
     * throws.
     */
    public boolean GetTC(String[] sArray, boolean bd, boolean addsample) {
        try {
            boolean result = true;
            ExampleCS.SetCurveRequirement();         //获取曲线点位信息

            if (ExampleCS.li_ThreeBegin > sArray.length) {             //判断读板数据位数并判断数据是否正常
                this.ShowResultMessage("(C3)!", "", 1, CSLanguage.ReadIDError);
                return false;

            } else {

                PositionS();
                Log.e("frmTest", "T1 Value : " + ExampleCS.T1);
                Log.e("frmTest", "T2 Value : " + ExampleCS.T2);
                Log.e("frmTest", "C Value : " + ExampleCS.C);
                System.out.println(String.valueOf(ExampleCS.cm_T4Name) + ExampleCS.cm_T5Name + ExampleCS.cm_CName);
                ExampleCS.GetFengzhiPos(Integer.valueOf(ExampleCS.cm_CName),
                        Integer.valueOf(ExampleCS.cm_T1Name),
                        Integer.valueOf(ExampleCS.cm_T2Name),
                        Integer.valueOf(ExampleCS.cm_T3Name),
                        Integer.valueOf(ExampleCS.cm_T4Name),
                        Integer.valueOf(ExampleCS.cm_T5Name)
                );   //计算每个区域信息
                for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
                    System.out.println(ExampleCS.StructTxian[i]);
                    ExampleCS.Calculatway(Integer.valueOf(ExampleCS.StructTxian[i]), Integer.valueOf(ExampleCS.cm_TC[i]),
                            i);
                    Log.e("frmTest", "TC  Vaule : " + ExampleCS.TC[i]);
                }
                double peak = CS.StrToDouble(ExampleCS.cPeak);
                Log.i("frmTest", String.valueOf(ExampleCS.StructShowProName[0]) + ExampleCS.ld_Shortage);
                if (ExampleCS.cb_Shortage) {
                    if (peak < ExampleCS.ld_Shortage) {
                        result = false;
                        ExampleCS.kind = new String[10];
                        // Limits below 50 are reported as low signal, higher limits as a missing C
                        // line.
                        if (ExampleCS.ld_Shortage < 50) {
                            this.ShowResultMessage(CSLanguage.lowSignal, "Sample unloaded!", 1, CSLanguage.lowSignal);
                        } else {
                            this.ShowResultMessage(CSLanguage.cxian, "Sample unloaded!", 1, CSLanguage.cxian);
                        }

                    } else if (peak > 500000) {
                        result = false;
                        this.ShowResultMessage(CSLanguage.signalHigh, "Sample unloaded!", 1, CSLanguage.signalHigh);
                    }
                }

                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            FaultRizhi.string2File("获取峰值TC：" + e.getMessage() + "    " + textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
            this.ShowResultMessage("获取峰值TC：" + CSLanguage.CrestError, "", 1, CSLanguage.CrestError);
            this.ClearData();
            return false;
        }
    }

    /**
     * For each position i below fenNo, li_One[i] picks which result field gets the average for
     * range i. Position i always selects the Begin, End and Count fields of range i+1 (One..Six).
     * Position 0 uses li_OneBegin, li_OneEnd and li_X1Count, and position 5 uses the Six fields.
     */
    public void PositionS(){
        // Debug output of the position count before the loop. This output has no effect on the
        // computed fields.
        System.out.println(ExampleCS.fenNo);
        // fenNo must not exceed the length of li_One, or li_One[i] throws. Positions 6 and above
        // run the loop body but match no outer case, so they only print and assign nothing.
        for (int i = 0; i < ExampleCS.fenNo ; i++){
            // Debug output of the selector for this position, printed even when no case matches.
            System.out.println(ExampleCS.li_One[i]);
            // The outer switch selects the range by position. The inner switch selects the target
            // field by the value stored at that position.
            switch (i){
                case 0:
                    // The inner value maps to a field and a fixed fourth argument: 0 sets C with
                    // 1, and 1..5 set T1..T5 with 2..6. For example, li_One[0] == 3 sets T3 from
                    // range One with argument 4. Values outside 0..5 leave every field untouched.
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,1,ExampleCS.li_X1Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,2,ExampleCS.li_X1Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,3,ExampleCS.li_X1Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,4,ExampleCS.li_X1Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,5,ExampleCS.li_X1Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,6,ExampleCS.li_X1Count);
                            break;
                    }
                    // Without this break, control would fall into case 1 and overwrite a field
                    // with the average for range Two.
                    break;
                // Same mapping as position 0, applied to range Two with li_X2Count.
                case 1:
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,1,ExampleCS.li_X2Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,2,ExampleCS.li_X2Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,3,ExampleCS.li_X2Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,4,ExampleCS.li_X2Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,5,ExampleCS.li_X2Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,6,ExampleCS.li_X2Count);
                            break;
                    }
                    break;
                // Same mapping, applied to range Three with li_X3Count.
                case 2:
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,1,ExampleCS.li_X3Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,2,ExampleCS.li_X3Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,3,ExampleCS.li_X3Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,4,ExampleCS.li_X3Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,5,ExampleCS.li_X3Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,6,ExampleCS.li_X3Count);
                            break;
                    }
                    break;
                // Same mapping, applied to range Four with li_X4Count.
                case 3:
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,1,ExampleCS.li_X4Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,2,ExampleCS.li_X4Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,3,ExampleCS.li_X4Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,4,ExampleCS.li_X4Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,5,ExampleCS.li_X4Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,6,ExampleCS.li_X4Count);
                            break;
                    }
                    break;
                // Same mapping, applied to range Five with li_X5Count.
                case 4:
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,1,ExampleCS.li_X5Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,2,ExampleCS.li_X5Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,3,ExampleCS.li_X5Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,4,ExampleCS.li_X5Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,5,ExampleCS.li_X5Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,6,ExampleCS.li_X5Count);
                            break;
                    }
                    break;
                // Same mapping, applied to range Six with li_X6Count.
                case 5:
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,1,ExampleCS.li_X6Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,2,ExampleCS.li_X6Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,3,ExampleCS.li_X6Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,4,ExampleCS.li_X6Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,5,ExampleCS.li_X6Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,6,ExampleCS.li_X6Count);
                            break;
                    }
                    // Each outer case ends in a break, so exactly one range is averaged per
                    // position.
                    break;
            }
        }
    }

	// This file is an excerpt of the frmTest class. It covers the calculation of fluorescence
	// results for each test segment, storing them, and the follow-up steps after a test ends.
	// Members used here, declared in other parts of the class:
	//   private void ShowResultMessage(String Str, String EnglishStr, int isError, String Data)
	//   private void ShowResult(String[] Str, int mode)
	//   private void TestFinished()
	//   private void initSerialNumber()
	//   private void AutoPrint()
	//   public void Shangchuan(InitSerialPort shangchuan) throws UnsupportedEncodingException
	//   class HL7Thread implements Runnable
	//   class myThread1 implements Runnable

	/**
	 * 计算各项目结果，保存并显示，随后按设置打印和上传
	 * @param RunMode
	 * @return
	 */
	private boolean Calculate(int RunMode) {
		try {
			mDb = db.OpenDB(); 
			if (mDb == null) {
				db.CloseDB(mDb);
				return false;
			}

			String StrResult[] = new String[ExampleCS.li_ShowCount];// 保存计算结果
			String[] ls_YG = new String[ExampleCS.li_ShowCount];
			
			for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
				CS.currentProjectName = ExampleCS.StructShowProName[i];
				// StructQxian holds the curve index as text. A non-numeric value throws here and
				// ends in the catch block, which returns false.
				int qxianIndex=Integer.valueOf(ExampleCS.StructQxian[i]);
				System.out.println(qxianIndex+"***********"+ExampleCS.fenduanNo[qxianIndex]);
				// A curve with exactly one segment ignores TC ranges. Any other count picks a
				// segment by comparing TC[i] against the curve's Y bounds below.
				if(ExampleCS.fenduanNo[qxianIndex] == 1)
				{
					ExampleCS.lb_FenDuan = false;
					// Method "2" goes through ExampleCS.calculate. Any other method value falls
					// through to the cubic spline branch.
					if (ExampleCS.StructMethod[qxianIndex][0].equals("2")) {
						// An empty prerequisite means a power of 0.
						if (CS.isEmpty(ExampleCS.StructPrerequisite[0][0])) {
							ExampleCS.li_ComAppointpower = 0;
						} else {
							ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[0][0]);
						}

						String[] ls_Result = new String[ExampleCS.li_ShowCount];
						double yangben = 0;
						String db_yangb = "yanbxs" + (i + 1);
						String db_bdw = "tb_ResultName" + (i + 1);

						String sql = "Select xishu from xishubucang where proname=?";
						cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

						// If several coefficient rows match, the last one wins. Null or blank
						// means a factor of 1. With no rows the factor stays 0, so the result
						// becomes 0.
						while (cursor.moveToNext()) {
							System.out.println(cursor.getString(0));
							if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
								yangben = 1;
							} else {
								yangben = Double.parseDouble(cursor.getString(0));
							}
						}
						
						ls_Result[i] = ExampleCS.calculate(RunMode, i);
						// The raw result is multiplied by the coefficient first, and then by the
						// sample-type factor. For example, "2.5" with coefficient 2 and a serum
						// factor of 1.2 gives 6.0 before rounding.
						ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
						CS.li_initSampleType = CS.gi_ExampleSelect;
						// Must run after ld_OriginalResult is assigned and before GetResult,
						// because it multiplies the field in place.
						GetSampleTypeResult();

						// Rounds to the project's configured number of decimals.
						ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

						// ShowResult receives the whole array as filled so far, not only entry i.
						StrResult[i] = ExampleCS.ShowResult(ls_YG);

						if (ls_Result.equals("OK")) {
							ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
							return false;
						}
					} 
					else
					{
						//计算三次样条 
						String[] ls_Result=new String[ExampleCS.li_ShowCount];
						
						double yangben = 0;
						String db_yangb = "yanbxs" + (i + 1);
						String db_bdw = "tb_ResultName" + (i + 1);

						String sql = "Select xishu from xishubucang where proname=?";
						cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

					
						while (cursor.moveToNext()) {
					
							System.out.println(cursor.getString(0));
							if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
								yangben = 1;
							} else {
								yangben = Double.parseDouble(cursor.getString(0));
							}
						}

						List<Double> TC=new ArrayList<>();
					    TC.add(ExampleCS.TC[i]);
						
					    System.out.println(Integer.valueOf(ExampleCS.StructQxian[i]));
					    Log.i("frmTest", ExampleCS.StructQxian[i]);
					    Log.i("frmTest", String.valueOf(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])]));
					    Log.i("frmTest", String.valueOf(ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])]));
					    // The spline is built from this curve's X/Y points and evaluated at the
					    // single TC value of project i.
					    ls_Result[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
					    
						ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
						CS.li_initSampleType = CS.gi_ExampleSelect;
						GetSampleTypeResult();

						ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

						StrResult[i] = ExampleCS.ShowResult(ls_YG);

					}
				}
				else
				{
					// Segmented curve. Each StructSubsection entry is a 1-based index into ld_Y,
					// hence the -1. A bound of 0 disables that test. A segment count of 0 computes
					// nothing, so StrResult[i] stays null.
					ExampleCS.lb_FenDuan = true;
					if(ExampleCS.fenduanNo[qxianIndex] != 0)
					{
						for(int j=0;j<ExampleCS.fenduanNo[qxianIndex];j++)
						{
							System.out.println(ExampleCS.TC[i]+ "*****"+ExampleCS.ld_Y[qxianIndex][Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])-1]);
							// Inner segment: TC lies inclusively between bound j and bound j+1.
							// The last segment is excluded because it has no j+1 bound.
							if((j != ExampleCS.fenduanNo[qxianIndex]-1)&&Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])!=0&&ExampleCS.TC[i]<=ExampleCS.ld_Y[qxianIndex][Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j+1])-1]
									&&ExampleCS.TC[i]>=ExampleCS.ld_Y[qxianIndex][Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])-1])
							{
								if (ExampleCS.StructMethod[qxianIndex][j].equals("2")) {

									System.out.println("进来了！");

									if (CS.isEmpty(ExampleCS.StructPrerequisite[qxianIndex][j])) {
										ExampleCS.li_ComAppointpower = 0;
									} else {
										ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[qxianIndex][j]);
									}

									String[] ls_Result = new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;

									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}

									ls_Result[i] = ExampleCS.calculate(RunMode, i);
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);

									if (ls_Result.equals("OK")) {
										ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
										return false;
									}

								}
								else{
									//计算三次样条
									System.out.println("进来了！三次样条");
									String[] ls_Result=new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;
									
									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}

									List<Double> TC=new ArrayList<>();
								    TC.add(ExampleCS.TC[i]);
								    
								    ls_Result[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
								    
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);
								}
							}
							else if((Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])!=0)&&((ExampleCS.TC[i]<ExampleCS.ld_Y[qxianIndex][Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])-1])&&j==0))
							{
								// j is 0 in this branch, so index 0 and j select the same segment.
								if (ExampleCS.StructMethod[qxianIndex][0].equals("2")) {

									System.out.println("进来了！");

									if (CS.isEmpty(ExampleCS.StructPrerequisite[qxianIndex][j])) {
										ExampleCS.li_ComAppointpower = 0;
									} else {
										ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[qxianIndex][j]);
									}

									String[] ls_Result = new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;

									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}

									ls_Result[i] = ExampleCS.calculate(RunMode, i);
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);

									if (ls_Result.equals("OK")) {
										ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
										return false;
									}

								}
								else{
									//计算三次样条
									System.out.println("进来了！三次样条");
									String[] ls_Result=new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;
									
									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}

									List<Double> TC=new ArrayList<>();
								    TC.add(ExampleCS.TC[i]);
								    
								    ls_Result[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
								    
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);
								}
							}
							else if((Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])!=0)&&((ExampleCS.TC[i]>ExampleCS.ld_Y[qxianIndex][Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])-1])&&j==ExampleCS.fenduanNo[qxianIndex]-1))
							{
								if (ExampleCS.StructMethod[qxianIndex][j].equals("2")) {

									System.out.println("进来了！");

									if (CS.isEmpty(ExampleCS.StructPrerequisite[qxianIndex][j])) {
										ExampleCS.li_ComAppointpower = 0;
									} else {
										ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[qxianIndex][j]);
									}

									String[] ls_Result = new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;

									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}

									ls_Result[i] = ExampleCS.calculate(RunMode, i);
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);

									if (ls_Result.equals("OK")) {
										ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
										return false;
									}

								}
								else{
									//计算三次样条
									System.out.println("进来了！三次样条");
									String[] ls_Result=new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;
									
									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}
									List<Double> TC=new ArrayList<>();
								    TC.add(ExampleCS.TC[i]);
								    
								    ls_Result[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
								    
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);
								}
							}
						}
					}
				}

			}// for

			if (!SpSample_sex.getSelectedItem().toString().equals("null")) {
				String ls_Sex = SpSample_sex.getSelectedItem().toString();
			}

			if (!SpSample_kinds.getSelectedItem().toString().equals("null")) {
				String ls_Swicker = SpSample_kinds.getSelectedItem().toString();
			}

			// 小于大于的处理
			for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
				// Loads the range for this project so geUpMessage can compare the rounded result
				// against it. Its marker is then appended to ArrayResult.
				Busiclass.getRange(this, ExampleCS.StructShowProName[i]);
				String upMessage = Busiclass.geUpMessage(ls_YG[i]);
				ExampleCS.ArrayResult[i] = ExampleCS.ArrayResult[i] + upMessage;
			}
			// Runs before SaveData so the record is stored with the current serial number.
			initSerialNumber();
			// A failed save stops here. Nothing is shown, printed or uploaded, and the test
			// counter is not advanced.
			if (ExampleCS.SaveData(ls_YG, name, agess, SpSample_sex.getSelectedItem().toString(),
					SpSample_kinds.getSelectedItem().toString(),edtlius.getText().toString(),edtSwatch.getText().toString(),zhurname,SpSample_kinds.getSelectedItemPosition()) == false) {
				String rusubia = CSLanguage.SaveFail + "(002)" + String.valueOf(ExampleCS.li_MultiNo) + "!";
				ShowResultMessage(rusubia, "", 1, CSLanguage.savefault);
				return false;
			}

			if (!ExampleCS.lb_TestFist) {
				ExampleCS.lb_TestFist = false;
			}
			
			// The counter is advanced only after a successful save and is then written to the
			// config file. A return value other than 2 is only logged; the test still counts as
			// done.
			CS.count++;
			CS.count=CS.count;
			CSXmlClass xmlclass = new CSXmlClass(this, "config");
			if (CS.Getxml(this, xmlclass, CS.gs_PathName, true) != 2) {
				Log.i("frmTest", "文件写入失败");
			}

			ls_select = false;

			// Results are displayed and the test marked finished before printing and upload, so
			// those steps see the final state.
			ShowResult(StrResult, 1);
			TestFinished();
			ExampleCS.ld_IDExist = true;

			// Auto print runs only when the switch is on and print style 1 is selected.
			if (CS.isSwitch4Check&&CS.gi_PrintStyle==1) {

				AutoPrint();// 自动打印
			}
			// The overflow check runs after saving. The result stays stored, the user is asked to
			// retest, and the method still returns true.
			if (ExampleCS.cb_Overflow) {
				double ld_T1 = CS.StrToDouble(ExampleCS.T);
				if (ld_T1 > ExampleCS.ld_Overflow) {
					ShowResultMessage("[26]" + CSLanguage.TestFail, "Failed to test,please test again", 1,
							CSLanguage.schongd);
				}
			}
			if (CS.isSwitch1LisCheck) {
				// UDP and WIFI send on a background thread. UART sends inline through the shared
				// port. HL7 starts both the HL7 thread and the same sender used for UDP/WIFI.
				if (CS.selectway.equals("UDP")| CS.selectway.equals("WIFI")) {
					myThread1  m =new myThread1("11");
					new Thread(m).start();
				}else if (CS.selectway.equals("UART")) {
					Shangchuan(CommActivity.TwoCodeComm);
				}else if (CS.selectway.equals("HL7")) {
					new Thread(new HL7Thread()).start();
					myThread1 thread= new myThread1("11");
					new Thread(thread).start();
				}
				
			}
			return true;
		} catch (Exception ex) {
	    	ex.printStackTrace();
			FaultRizhi.string2File("荧光数据计算：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
					Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");

			String rusubia = "荧光数据计算：" + String.valueOf(ExampleCS.li_MultiNo) + ":" + ex.getMessage();
			ShowResultMessage(rusubia, "", 1, ex.getMessage());

			return false;
		} finally {
			// Runs on every exit, including the early returns, so the database is closed and the
			// cursor field released each time.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed())
					cursor.close();
				cursor = null;
			}
		}

	}

	/**
	 * 将结果换算成血清、尿、粪、全血等结果
	 */
	private void GetSampleTypeResult() {
		 // Factors by sample type index. Any index outside 0–6 leaves the value unscaled.
		 switch (CS.li_initSampleType) {
		case 0:// 血清
			ld_OriginalResult *= ExampleCS.ld_Serum;
			break;
		case 1:// 全血
			ld_OriginalResult *= ExampleCS.ld_WholeBlood;
			break;
		case 2:// 尿
			ld_OriginalResult *= ExampleCS.ld_UrineValue;
			break;
		case 3:// 粪便
			ld_OriginalResult *= ExampleCS.ld_Excrement;
			break;
		case 4:// 质控
			ld_OriginalResult *= ExampleCS.ld_Quality;
			break;
		case 5:
			ld_OriginalResult *= ExampleCS.fenmiw;
			
			break;
		case 6:// 其他
			ld_OriginalResult *= ExampleCS.others;
			break;
		 }

	}

	/**
	 * Button states by mode: 0 and 4 enable all three, 1 and 3 allow print only, 2 enables all
	 * with Test shown in the enabled color. Other values change nothing.
	 */
	private void SetVisable(int n) {
		switch (n) {
		case 0:
			btnTest.setEnabled(true);
			btnTest.setTextColor(CS.Cwhilte);
			btnPrint1.setEnabled(true);
			btnPrint1.setTextColor(CS.Cwhilte);
			btnIn.setEnabled(true);
			btnIn.setTextColor(CS.Cwhilte);
			break;
		case 1:
			btnTest.setEnabled(false);
			btnTest.setTextColor(CS.Cwhilte);
			btnPrint1.setEnabled(true);
			btnPrint1.setTextColor(CS.Cwhilte);
			btnIn.setEnabled(false);
			btnIn.setTextColor(CS.Cwhilte);
			break;
		case 2: // 测试完成 buttons：Test,IN2Seach ,enable true.
			btnTest.setEnabled(true);
			btnTest.setTextColor(CS.Cenable);
			btnPrint1.setEnabled(true);
			btnPrint1.setTextColor(CS.Cwhilte);
			btnIn.setEnabled(true);
			btnIn.setTextColor(CS.Cwhilte);
			break;
		case 3:
			btnTest.setEnabled(false);
			btnTest.setTextColor(CS.Cwhilte);
			btnPrint1.setEnabled(true);
			btnPrint1.setTextColor(CS.Cwhilte);
			btnIn.setEnabled(false);
			btnIn.setTextColor(CS.Cwhilte);
			break;
		case 4:
			btnTest.setEnabled(true);
			btnTest.setTextColor(CS.Cenable);
			btnPrint1.setEnabled(true);
			btnPrint1.setTextColor(CS.Cenable);
			btnIn.setEnabled(true);
			btnIn.setTextColor(CS.Cenable);
			break;
		}
	}

	/**
	 * --------------------------------------------------- 测试完成，重置所有标志
	 * ---------------------------------------------------
	 */
	private void TestFinished() {
		ClearData();

		ExampleCS.ld_IDExist = true;
		ExampleCS.lb_RunFangChengBz = false;
		ExampleCS.li_CountDownStatus = 0;
		ExampleCS.li_DelayTestOrder = 0;

		li_DelayOverTime = 0;
		lb_DelayOver = false;
		CS.IsTesting = false;
	}

	private void ClearData() {
		ls_StrRevc = "";
		ls_PrintResult = "";
		ls_RevceDate = "";

		ls_StrForAVG = "";
	}

	/**
	 * ----------------------------------------------------
	 * 初始化 标识、变量、常数和串口等功能
	 * ----------------------------------------------------
	 */
	private void init() {
		CSLanguage.init(this);
		if (CS.gi_SendTCP == 1) {
			// The TCP client exists only when CS.gi_SendTCP is 1; elsewhere mClientSock may be
			// null.
			mClientSock = new ClientSock(handler);
			mClientSock.ls_IP = CS.gs_yuanIp;	// the LIS address (frmParameter2 keeps the port in CS.gs_IP)
			mClientSock.li_Port = Integer.valueOf(CS.Port);
		}
		xmlclass = new CSXmlClass(this, "config");
		// Six-byte work buffer.
		ByContent = new byte[6];

		db = new LiteDatabase(this);
		InitResources();
		InitComponent();
		ClearContentComponent(0, 1);
		ClearComponent();
		BottunListener();
		lb_ReadID = false;
		lb_GetTestDate = false;
		lb_SetSwatch = false;
		lb_StopThread = false;
		// The handler is registered before ExampleCS is created; messages that arrive meanwhile
		// must not touch ExampleCS.
		CommActivity.inithandler(handler);
		ExampleCS = new FluorescenceCSextend(this);
		ExampleCS.li_LanguageMode = 1;

		Busiclass.lb_OldCRPIDCard = false;
		
		mTimeThread = new TimeThread();
		mTimeThread.start();
		
		// For this HL7 setup the shared TCP client is reconnected if needed and its replies are
		// routed to this screen's handler.
		if ("Woodley".equals(CS.company) && CS.selectway.equals("HL7")) {
			if(!CS.tcpClient.isConnected()){
				CS.tcpClient.connect();
			}
			CS.tcpClient.setHandler(handler);

		}
	}

	/**
	 * -------------------------------------------- 初始化资源变量
	 * ----------------------------------------------
	 */
	private void InitResources() {
		ls_TVProName = "";
		ls_TVTestNo = "";
		ls_TVLotCard = "";
		ls_TVDateTime = "";
		ls_TVDate = "";
		ls_TVTime = "";
		ls_TVPassName = CSLanguage.PassName + ": ";
		ls_TVResult = "";
	}

	private void InitComponent() {
		TVDateTime1 = (TextView) findViewById(R.id.TVDateTime1);

		TVTestNo1 = (TextView) findViewById(R.id.TVTestNo1);
		txtSample1 = (TextView) findViewById(R.id.txtSample1);
		txtSample2 = (TextView) findViewById(R.id.txtSample2);
		txtSample3 = (TextView) findViewById(R.id.txtSample3);
		TVProName1 = (TextView) findViewById(R.id.TVProName1);
		TVProName2 = (TextView) findViewById(R.id.TVProName2);
		TVProName3 = (TextView) findViewById(R.id.TVProName3);
		TVResult1 = (TextView) findViewById(R.id.TVResult1);
		TVResult2 = (TextView) findViewById(R.id.TVResult2);
		TVResult3 = (TextView) findViewById(R.id.TVResult3);
		txtUnit1 = (TextView) findViewById(R.id.txtUnit1);
		txtUnit2 = (TextView) findViewById(R.id.txtUnit2);
		txtUnit3 = (TextView) findViewById(R.id.txtUnit3);
		txtType1 = (TextView) findViewById(R.id.txtType1);
		txtType2 = (TextView) findViewById(R.id.txtType2);
		txtType3 = (TextView) findViewById(R.id.txtType3);
		TVliu1 = (TextView) findViewById(R.id.TVliu1);
		switch1 = (ToggleButton) findViewById(R.id.switch1);
		switch1.setChecked(CS.isSwitchTestCheck);

		edtSwatch = (EditText) findViewById(R.id.edtSwatch); // 样本枪
		edtSwatch.setSelection(edtSwatch.getText().length());

		edtlius = (EditText) findViewById(R.id.edtlius); // 扫码枪
		TableLayout1 = (TableLayout) findViewById(R.id.TableLayout1);
		// The serial field is filled only by code; manual edits are blocked.
		edtlius.setEnabled(false);// 禁止用户扫码枪输入
		if (CS.isSwitchTestCheck) {
			// On API 10 and below the input type is cleared to keep the keyboard away; newer
			// versions keep text input but hide the soft keyboard so the sample scanner can still
			// type into the field.
			if (Build.VERSION.SDK_INT <= 10) {
				 edtSwatch.setInputType(InputType.TYPE_NULL);
			 } else {
		
			 getWindow().setSoftInputMode(
			 WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			
			 // 获得焦点时不弹出软键盘
			 try {
			 Class<EditText> cls = EditText.class;
			 // setShowSoftInputOnFocus is looked up by reflection because it cannot be called
			 // directly on all supported API levels; on failure the error is shown and appended to
			 // errorlog.txt on external storage.
			 Method setShowSoftInputOnFocus = cls.getMethod(
			 "setShowSoftInputOnFocus", boolean.class);
			 setShowSoftInputOnFocus.setAccessible(true);
			 setShowSoftInputOnFocus.invoke(edtSwatch, false);
			 } catch (Exception e) {
			 e.printStackTrace();
			 ShowResultMessage("\u83b7\u53d6\u8367\u5149\u503c\u6570\u636e\uff1a"
			 + String.valueOf(ExampleCS.li_MultiNo)
			 + ":" + e.getMessage(), "", 1, e.getMessage());
			 FaultRizhi.string2File("\u83b7\u53d6\u8367\u5149\u503c\u6570\u636e\uff1a"
			 + e.getMessage() + "    "
			 + textDateTime.getText().toString(), Environment
			 .getExternalStorageDirectory() + "/msc/",
			 "errorlog.txt");
			 }
			
			 }
		}
		// Must run after edtlius is found, since it writes the serial into that field.
		initSerialNumber();

		btnPrint1 = (Button) findViewById(R.id.btnPrint1);
		testList = (Button) findViewById(R.id.testList);

		if("Woodley".equals(CS.company) && CS.selectway.equals("HL7")){
			testList.setVisibility(View.VISIBLE);
			
		}

		btnTest = (Button) findViewById(R.id.btnTest);
		btnTest.setEnabled(true);
		btnTest.setTextColor(Color.BLACK);
		btnIn = (Button) findViewById(R.id.btnIn);
		textDateTime = (TextView) findViewById(R.id.textDateTime);

		TVproject1 = (TextView) findViewById(R.id.TVproject1);
		TVProName1 = (TextView) findViewById(R.id.TVProName1);
		TVTestNo1 = (TextView) findViewById(R.id.TVTestNo1);
		TVLotCard1 = (TextView) findViewById(R.id.TVLotCard1);
		TVLotCard = (TextView) findViewById(R.id.TVLotCard);
		pleaIns=(LinearLayout) findViewById(R.id.pleaIns);
		pleaIns.setVisibility(View.VISIBLE);
		quxiao=(LinearLayout) findViewById(R.id.quxiao);
		quxiao.setVisibility(View.GONE);
		
		selectType = (Button) findViewById(R.id.btnSelect);
		selectType.setText(CSLanguage.SerumPlasma);
		// Reset together with the label so the shown type and CS.gi_ExampleSelect both start at
		// serum/plasma each time the screen is built.
		CS.gi_ExampleSelect = 0;
		selectType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				enable(0);
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				}
				
				view1 = LayoutInflater.from(frmTest.this).inflate(
						R.layout.alert_yangbentype, null);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						frmTest.this);
				TextView tishi = (TextView) view1.findViewById(R.id.tishi);
				tishi.setText(CSLanguage.SampleType1);
				builder.setView(view1);
				builder.setCancelable(false);
				final AlertDialog dialog1 = builder.create();
				dialog1.setView(view1, 0, 0, 0, 0);
				dialog1.show();

				radioGroupId2 = (RadioGroup) view1
						.findViewById(R.id.radioGroupId2);
				Radio1 = (RadioButton) view1.findViewById(R.id.Radio1);
				Radio1.setText(CSLanguage.SerumPlasma);
				Radio2 = (RadioButton) view1.findViewById(R.id.Radio2);
				Radio2.setText(CSLanguage.WholeBlood);
				Radio3 = (RadioButton) view1.findViewById(R.id.Radio3);
				Radio3.setText(CSLanguage.Urine);
				Radio4 = (RadioButton) view1.findViewById(R.id.Radio4);
				Radio4.setText(CSLanguage.Excrement);
				Radio5 = (RadioButton) view1.findViewById(R.id.Radio5);
				Radio5.setText(CSLanguage.zhikye);//支气管深部吸取物
				Radio6 = (RadioButton) view1.findViewById(R.id.Radio6);
				Radio6.setText(CSLanguage.fenmw);//分泌物
				Radio7 = (RadioButton) view1.findViewById(R.id.Radio7);
				Radio7.setText(CSLanguage.others);//其他
				
				Button selet = (Button) view1.findViewById(R.id.btn_save_pop);
				selet.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(CS.isSwitch5Check){
							CommActivity.WriteSpeed(7);
						}
						if (radioGroupId2.getCheckedRadioButtonId() == Radio1
								.getId()) {
							posit = 0;
							Radio1.setChecked(true);
							CS.gi_ExampleSelect=0;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio2
								.getId()) {
							posit = 1;
							Radio2.setChecked(true);
							CS.gi_ExampleSelect=1;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio3
								.getId()) {
							posit = 2;
							Radio3.setChecked(true);
							CS.gi_ExampleSelect=2;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio4
								.getId()) {
							posit = 4;
							Radio4.setChecked(true);
							CS.gi_ExampleSelect=3;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio5
								.getId()) {
							posit = 5;
							Radio5.setChecked(true);
							CS.gi_ExampleSelect=4;
						} else if (radioGroupId2.getCheckedRadioButtonId() == Radio6
								.getId()) {
							posit = 6;
							Radio6.setChecked(true);
							CS.gi_ExampleSelect=5;
						} else if (radioGroupId2
								.getCheckedRadioButtonId() == Radio7.getId()) {
							posit = 8;
							Radio7.setChecked(true);
							CS.gi_ExampleSelect=6;
						}
						// posit is a child index in the dialog's RadioGroup, not the sample type;
						// the gaps (3, 7) skip over the hidden buttons of alert_yangbentype, so it must be updated if
						// the layout's child order changes. CS.gi_ExampleSelect holds the type
						// 0–6.
						RadioButton rb = (RadioButton) radioGroupId2.getChildAt(posit);
						selectType.setText(rb.getText().toString());
					
						dialog1.dismiss();
						enable(1);
					}
				});
						// 设置radioButton默认值
						for (int i = 0; i < radioGroupId2.getChildCount(); i++) {
							RadioButton rb = (RadioButton) radioGroupId2
									.getChildAt(posit);
							if (selectType.getText().toString()
									.equals(rb.getText().toString())) {
								rb.setChecked(true);
							}

						}

			}
		});
		menu = (Button) findViewById(R.id.menu);
		menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				}
				// The screen is closed before the log screen starts, so no result comes back to
				// this activity despite startActivityForResult.
				finish();
				Intent intent = new Intent(frmTest.this, frmlog.class);
				startActivityForResult(intent, 1);
			}
		});
		
		if (CS.gi_ShowBatchID == 0) {
			TVLotCard.setVisibility(View.VISIBLE);
		} else {
			TVLotCard.setVisibility(View.INVISIBLE);
		}
		TVDateTime1 = (TextView) findViewById(R.id.TVDateTime1);
		TVResult1 = (TextView) findViewById(R.id.TVResult1);
		TVResult2 = (TextView) findViewById(R.id.TVResult2);
		TVResult3 = (TextView) findViewById(R.id.TVResult3);
		sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
		roundProgressBar = (RoundProgressBar) findViewById(R.id.round);
		RG2 = (RadioGroup) findViewById(R.id.radioGroupId2);
		jishiButtonId = (RadioButton) findViewById(R.id.jishiButtonId);
		biaozhunButtonId = (RadioButton) findViewById(R.id.biaozhunButtonId);
		lineChart = (LineChart) findViewById(R.id.lineChart);
		btnquxiao = (Button) findViewById(R.id.btnquxiao);

		// 设置输入窗口的样式
		view1 = LayoutInflater.from(this).inflate(R.layout.alert_height, null);

		SpSample_sex = (Spinner) view1.findViewById(R.id.SpSample_sex);
		SpSample_kinds = (Spinner) view1.findViewById(R.id.SpSample_kinds);
		SpSamplAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ArraySample);
		// 设置下拉菜单样式
		SpSamplAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

	}

	/** 初始化流水号 **/
	private void initSerialNumber() {
		// 1. 日期变化时重置编号并写入配置文件
		SimpleDateFormat alldate = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat mdate = new SimpleDateFormat("yyyy");
		SimpleDateFormat mdate1 = new SimpleDateFormat("MM");
		SimpleDateFormat mdate2 = new SimpleDateFormat("dd");
		String currentYear = mdate.format(new Date());
		String currentMonth = mdate1.format(new Date());
		String currentDay = mdate2.format(new Date());

		String currentDate = alldate.format(new Date());
		// The counter is daily: the first call on a new date resets CS.count to 1 and records the
		// date before the serial is built below.
		if (!currentDate.equals(CS.day)) {
			CS.count = 1;
			CS.day = currentDate;
			CSXmlClass xmlclass = new CSXmlClass(this, "config");

			// A result other than 2 is only logged; the reset count and date stay in memory even
			// if the config write fails.
			int result = CS.Getxml(this, xmlclass, CS.gs_PathName, true);
			if (result != 2) {
				Log.i("frmTest", "\u6587\u4ef6\u5199\u5165\u5931\u8d25\uff01");
			}
		}
		// 2. 生成流水号
		String finalLiuShui = "";
		if (CS.isSwitch1LisCheck) {
			// CS.houzui sets the zero-padded width of the daily counter, e.g. houzui "3" and count
			// 7 give "007", so the serial becomes yyyyMMdd007.
			String str_month = String.format("%0" + CS.houzui + "d", CS.count);
			finalLiuShui = String.valueOf(currentYear)
					+ String.valueOf(currentMonth) + String.valueOf(currentDay)
					+ str_month;
		} else {
			// Without LIS mode the counter is appended unpadded, so count 7 gives yyyyMMdd7 and
			// the serial length varies with the count.
			finalLiuShui = String.valueOf(currentYear)
					+ String.valueOf(currentMonth) + String.valueOf(currentDay)
					+ CS.count;
		}
		liushui = finalLiuShui;
		// 3. 从数据库中读取最后一条数据
		if ("20200101".equals(liushui)) {
			SQLiteDatabase db1 = db.OpenDB();
			Cursor cursor = null;
			try {
				if (db1 == null) {
					db.CloseDB(db1);
				}
				String sql = "SELECT liushui FROM Result ORDER BY id DESC LIMIT 1";
				cursor = db1.rawQuery(sql, null);
				String serialNumber = "";
				// 如果存在
				while (cursor.moveToNext()) {
					serialNumber = cursor.getString(0);
				}
				// 获取最后两位
				String suiffix = serialNumber.substring(serialNumber.length() - 2);
				serialNumber = serialNumber.substring(0, serialNumber.length() - 2);
				// Example: last stored "2020010107" gives suffix "07", number 8, new serial
				// "2020010108"; a suffix of "99" gives 100 and the serial grows by one character.
				int number = Integer.parseInt(suiffix) + 1;
				// Pads single-digit counts back to two characters so the serial keeps its length,
				// e.g. 3 becomes "03".
				if (number < 10) {
					liushui = serialNumber + "0" + number;
				} else {
					liushui = serialNumber + number;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				db.CloseDB(db1);
				if(cursor != null && !cursor.isClosed()){
					cursor.close();
				}
			}
		}
		edtlius.setText(liushui);
	}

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

	// 开始测试: single, or repeated when the engineering switch asks for it
	public  void test(){
		test(0);
	}


	// 注册按钮事件
	private void BottunListener() {

		// 开始按钮事件
		btnTest.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				//标志是从btnTest按钮按“开始按钮”
				whetherTest = true; 
				// With CS.gi_SendTCP 1 the LIS is asked about this sample; its reply goes to
				// AnalysisTCP.
				if (mClientSock != null) {
					mTCPThread = new TCPThread();
					mTCPThread.start();
				}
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

	public void test(int timenumber) {
		// A negative timenumber does nothing, and the progress bar is left as it was.
		if (timenumber >= 0) {
			roundProgressBar.setVisibility(View.GONE);

			// Nothing starts while an automatic run is active. Setting the flag before starting
			// the thread keeps a second call from starting another thread.
			if (!CS.gb_AutoTest) {
				if (CS.li_cKModeTest == 1) {
					// 自动测试
					CS.gb_AutoTest = true;
					mAutoThread = new AutoThread();
					mAutoThread.start();
				} else // 单次测试
				{
					StartTest();
				}
			}
		}

	}

	/**
	 * @param Str
	 *            收到的字符串
	 */
	private void AnalysisTCP(String Str) {
		Log.e("frmTest", "Messages ：  LIS服务器应答数据  " + Str);
		ls_StrTCP = ls_StrTCP + Str;
		// A reply can arrive in several reads, so each one is appended to ls_StrTCP and parsing
		// waits until "%EE" appears after the first character. The buffer is never cleared here,
		// so the later reads keep growing it.
		int Pos = ls_StrTCP.indexOf("%EE");
		if (Pos > 0) {
			String[] sArrayShow = ls_StrTCP.split("%");
			// Only a reply that splits into exactly five '%' fields is used, and the fields are
			// taken by position as barcode, user and project name. For example, "X%123%Ann%CRP%EE"
			// shows "CRP--Ann". Any other field count is ignored without a message.
			if (sArrayShow.length == 5) {
				ls_LISBarCode = sArrayShow[1];
				ls_LISUserName = "--" + sArrayShow[2];
				ls_LISProName = sArrayShow[3];
				ShowTVProName(ls_LISProName + ls_LISUserName);
			}
		}
	}

	/**
	 * ReadId 读二维码
	 */
	public void ReadId() {
		try {
			for (int i = 0; i < ExampleCS.ld_X.length; i++) {
				System.out.println(ExampleCS.ld_X[i]);
			}

			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
			}
			if (dialog3 != null) {
				dialog3.dismiss();
			}
			// With no ID card, a pending measurement (whetherTest) goes ahead without reading an
			// ID. Otherwise a missing-card message is shown.
			if (lb_IDisExist == false) {
				if (whetherTest) {
					is_ReadID = false;
					Test();
				} else {
					ShowResultMessage(CSLanguage.NoInsert,
							"Test device not insert to correct position", 1,
							CSLanguage.wuxiangm);
				}

			} else if (lb_IDisExist == true) {

				String sql = "select tb_ResultName1," +
						"cm_ProduceID,tb_TitleName," + "tb_Serum," +
						"tb_Quality," + "tb_UrineValue," +
						"tb_WholeBlood,tb_Excrement," +
						"others,fenmiw,tb_TestTime," +
						"tb_Unit1,tb_Unit2,tb_Unit3," +
						"tb_ResultName2,tb_ResultName3" +
						" from ID_Record where cm_ProduceID=?";
				// 将参数作为对应的数据存储至sql语句里
				cursor = mDb.rawQuery(sql, new String[] { String.valueOf(FluorescenceCSextend.ls_IDNumber) });

				List<String> ProductsName = new ArrayList<>();

				LayoutInflater fl = LayoutInflater.from(this);
				view1 = fl.inflate(R.layout.alert_read, null);
				tiaoma = (TextView) view1.findViewById(R.id.tiaoma);
				proName = (TextView) view1.findViewById(R.id.proName);
				btn_que = (Button) view1.findViewById(R.id.btn_que);
				data = new ArrayList<Map<String, String>>();
				List<String> subProjectName = new ArrayList<>();
				List<String> Unit = new ArrayList<>();
				Map<String, Object> StuList = new HashMap<>();
				// subProjectName and Unit are shared by all rows, so with several matching rows
				// the names and units add up across rows. Empty columns are skipped, so list
				// positions do not always line up with the column number. getString(...).isEmpty()
				// throws if a column is NULL.
				while (cursor.moveToNext()) {
					Map<String, String> list = new HashMap<String, String>();
					list.put("item1", cursor.getString(1));
					list.put("item2", cursor.getString(0));
					list.put("item3", cursor.getString(2));
					data.add(list);

					StuList.put("BarcodeValue", cursor.getString(1));
					StuList.put("ProjectName", cursor.getString(2));
					StuList.put("Serum/Plasma", cursor.getString(3));
					StuList.put("QualityControlSolution", cursor.getString(4));
					StuList.put("Urine", cursor.getString(5));
					StuList.put("WholeBlood", cursor.getString(6));
					StuList.put("Faeces", cursor.getString(7));
					StuList.put("Other", cursor.getString(8));
					StuList.put("Secretion", cursor.getString(9));
					StuList.put("TestTime", cursor.getString(10));
					if (!cursor.getString(11).isEmpty()) {
						Unit.add(cursor.getString(11));
					}
					if (!cursor.getString(12).isEmpty()) {
						Unit.add(cursor.getString(12));
					}
					if (!cursor.getString(13).isEmpty()) {
						Unit.add(cursor.getString(13));
					}

					if (!cursor.getString(0).isEmpty()) {
						subProjectName.add(cursor.getString(0));
					}
					if (!cursor.getString(14).isEmpty()) {
						subProjectName.add(cursor.getString(14));
					}
					if (!cursor.getString(15).isEmpty()) {
						subProjectName.add(cursor.getString(15));
					}

					StuList.put("subProjectName", subProjectName);
					StuList.put("Unit", Unit);
				}

				StuList.put("MachineCode", sharedPreferences.getString("jiqixuliehao", ""));
				List<String> ReferenceMin = new ArrayList<>();
				List<String> ReferenceMax = new ArrayList<>();
				List<String> ResultDescription = new ArrayList<>();
				// Busiclass.getRange leaves its answer in static fields, so each value is copied
				// right after its own call. This keeps min, max and note in the same order as
				// subProjectName.
				for (int j = 0; j < subProjectName.size(); j++) {
					Busiclass.getRange(this, subProjectName.get(j));
					ReferenceMin.add(Busiclass.gs_Min);
					ReferenceMax.add(Busiclass.gs_Max);
					ResultDescription.add(Busiclass.gs_Note1);
				}
				StuList.put("ReferenceMin", ReferenceMin);
				StuList.put("ReferenceMax", ReferenceMax);
				StuList.put("ResultDescription", ResultDescription);

				if ("Healvet".equals(CS.company) || "Healkon".equals(CS.company)) {
					HttpUtil notification = new HttpUtil("https://manage.vendor.example:9091/receive/project/details"); //发送信息
					Msg msg = new Msg(StuList,"ProjectDetails");//封装数据
					notification.sendAgentInformation(this,msg);
				}


				// When no row matches the ID, no dialog is shown and the database and cursor stay
				// open here.
				if (data.size() > 0) {
					// Only the last row ends up on screen and in nnn.
					for (int i = 0; i < data.size(); i++) {
						tiaoma.setText(CSLanguage.tiaoxma + ":"
								+ data.get(i).get("item1"));
						proName.setText(CSLanguage.proname + ":"
								+ data.get(i).get("item3"));
						nnn = data.get(i).get("item3");
					}
					// The cursor is closed after the database is closed. Both are released before
					// the test or the dialog goes on.
					db.CloseDB(mDb);
					if (cursor != null) {
						if (!cursor.isClosed()) {
							cursor.close();
						}
						cursor = null;
					}
					if (dialog3 != null) {
						dialog3.dismiss();
					}
					if (whetherTest) {
						is_ReadID = false;
						Test();
					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setView(view1);
						builder.setCancelable(false);
						final AlertDialog dialog = builder.create();
						dialog.setView(view1, 0, 0, 0, 0);
						dialog.show();
						btn_que.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								is_ReadID = false;
								ls_test = true;
								if (CS.isSwitch5Check) {
									CommActivity.WriteSpeed(7);
								}
								// 初始化一级界面控件
								ExampleCS.init();
								// Only the digits of the shown barcode text are kept, so the label
								// prefix and colon are dropped. For example, "Code:AB12" gives
								// "(12)".
								String regEx = "[^0-9]";
								Pattern p = Pattern.compile(regEx);
								Matcher m = p.matcher(tiaoma.getText().toString());
								String name = "(" + m.replaceAll("").trim() + ")" + nnn
										+ CSLanguage.dangq;
								CS.shedanq = name;
								CSXmlClass xmlclass = new CSXmlClass(frmTest.this, "config");
								// A return value other than 2 counts as a failed config write. It
								// is only logged, and the flow goes on.
								if (CS.Getxml(frmTest.this, xmlclass,
										CS.gs_PathName, true) != 2) {
									Log.i("frmTest", "文件写入失败！");
								}
								ClearData(); // 清数据准备显示
								btnReadId.setTextColor(CS.Cwhilte);
								is_null = false;
								enable(1);
								dialog.dismiss();

								whetherToEnter = true;// 完成测试，允许进入系统状态主界面
							}
						});

					}
				}
			}
		} catch (Exception e) {
			ShowResultMessage("ReadId：" + String.valueOf(ExampleCS.li_MultiNo)
					+ ":" + e.getMessage(), "", 1, e.getMessage());
			FaultRizhi.string2File("ReadId：" + e.getMessage() + "    " + textDateTime.getText().toString(),
					Environment.getExternalStorageDirectory() + "/msc/",
					"errorlog.txt");
			e.printStackTrace();
		}

	}

	public void is_null() {
		try {
			// ls_StrRevc must hold at least 52 characters. Characters 22 to 29 are read as the
			// barcode and 30 to 51 as the batch ID. A shorter string throws, which is reported and
			// written to errorlog.txt.
			ExampleCS.ls_BarcodeNumber = CS.GB2312ToString(ls_StrRevc
					.substring(22, 30));
			// This runs after ls_BarcodeNumber is set and before ls_BatchID is set, so it only
			// sees the new barcode.
			ExampleCS.isExistBarcodeMulti();
			ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc
					.substring(30, 52));
			ClearData();
			WriteMode = 37;
			CommActivity.WriteSpeed(WriteMode);
		} catch (Exception e) {
			ShowResultMessage("is_null："
					+ String.valueOf(ExampleCS.li_MultiNo) + ":"
					+ e.getMessage(), "", 1, e.getMessage());
			FaultRizhi.string2File("is_null：" + e.getMessage() + "    " + textDateTime.getText().toString(),
					Environment.getExternalStorageDirectory() + "/msc/",
					"errorlog.txt");
		}
	}

	public void ShowDefalt(String tishiname) {
		if (dialog3 != null) {
			dialog3.dismiss();
		}
		LayoutInflater fl = LayoutInflater.from(this);
		View view1 = fl.inflate(R.layout.alert_tishi, null);
		TextView tishi = (TextView) view1.findViewById(R.id.tishi);
		final Button btn_save_pop = (Button) view1
				.findViewById(R.id.btn_save_pop);

		tishi.setText(tishiname);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(view1);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		dialog.setView(view1, 0, 0, 0, 0);
		dialog.show();
		btn_save_pop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				enable(1);
				// "0" marks the barcode as reset after the prompt is confirmed.
				ExampleCS.ls_BarcodeNumber = "0";
				dialog.dismiss();

			}
		});
	}

	public void Test() {

		// whetherTest is cleared first, so a later ReadId call opens the confirm dialog again
		// instead of starting a test straight away.
		whetherTest = false;

		enable(0);
		ls_test = true;
		ls_select = true;

		SerialPortClass.Serpor = true;
		// With switch 5 on and an ID read pending, mode 7 is only stored and nothing is sent; the
		// confirm button in ReadId sends 7 later. In every other case, mode 6 is sent at once.
		if (CS.isSwitch5Check) {
			WriteMode = 7;
			if (!is_ReadID) {
				WriteMode = 6;
				CommActivity.WriteSpeed(WriteMode);
			}
		} else {
			WriteMode = 6;
			CommActivity.WriteSpeed(WriteMode);
		}
		showloading(CSLanguage.loadTest);
	}

	/**
	 * 根据流水号上传结果
	 * 
	 * @param shangchuan 串口
	 * @throws UnsupportedEncodingException
	 */
	public void Shangchuan(InitSerialPort shangchuan)
			throws UnsupportedEncodingException {
		try {
			// 打开数据库
			mDb = db.OpenDB();
			if (mDb == null) {
				// 关闭数据库
				db.CloseDB(mDb);
			}
			List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
			Map<String, Object> item;
			String ls_select = "select liushui,Swatch,name,sex,age,cm_ProduceID,li_MultiProCount,txtType,mName,mResult "
					+ ",Unit,BatchID,CheckDateTime,kinds,zhurname,TC,mRange.mMin,mRange.mMax from Result,mRange  WHERE liushui in (";
			// TVliu1 holds serial numbers joined by "','". Each piece becomes one "?" argument, so
			// the query takes any number of serial numbers without quoting them into the SQL.
			String[] liushuiArgs = TVliu1.getText().toString().split("','", -1);
			StringBuilder placeholders = new StringBuilder();
			for (int i = 0; i < liushuiArgs.length; i++) {
				if (i > 0) {
					placeholders.append(',');
				}
				placeholders.append('?');
			}
			ls_select = ls_select + placeholders.toString();
			Vector<String> vector = new Vector<String>();
			String sql = ls_select
					+ ") and mRange.mProName=Result.mName order by CheckDateTime ";
			// The join on mRange.mProName = Result.mName yields one row per serial number and item
			// that has a range. Rows come ordered by CheckDateTime, so frames are sent in
			// test-time order.
			cursor = mDb.rawQuery(sql, liushuiArgs);
			int n = 0;
			while (cursor.moveToNext()) {
				n = n + 1;
				item = new HashMap<String, Object>();
				item.put("item1", cursor.getString(0));//流水
				item.put("item2", cursor.getString(1));//样本号
				item.put("item3", cursor.getString(5));//产品编号
				item.put("item4", cursor.getString(8));//项目名称
				item.put("item5", cursor.getString(9));//结果
				item.put("item6", cursor.getString(10));//单位
				// An item without a reference range gives both limits empty.
				item.put("item7", cursor.isNull(16) ? "" : cursor.getString(16));//参考低值
				item.put("item8", cursor.isNull(17) ? "" : cursor.getString(17));//参考高值
				item.put("item9", cursor.getString(15));//TC
				item.put("item10", cursor.getString(7));//样本类型
				item.put("item11", cursor.getString(12));//日期
				item.put("item12", cursor.getString(2));//姓名
				item.put("item13", cursor.getString(3));//性别
				item.put("item14", cursor.getString(4));//年龄
				item.put("item15", cursor.getString(13));//种属
				item.put("item16", cursor.getString(14));//主人
				data.add(item);
			}
			
			for (int recordIndex = 0; recordIndex < data.size(); recordIndex++) {
				String xi = "";
				// The array starts at 10 bytes, but only 7 header bytes are written here. That
				// leaves 3 spare slots at the tail for the two checksum bytes and the exit byte.
				// Every later grow adds exactly as many slots as it fills, so Data.length stays at
				// cool1 + 3 while fields are added.
				byte[] Data = new byte[10];
				int cool1 = 0;
				Data[cool1++] = 0x55;	//Entry
				Data[cool1++] = 0;		//Length2
				Data[cool1++] = 0;		//Length1
				Data[cool1++] = 0x0d;	//仪器类型：荧光仪
				Data[cool1++] = 1;		//包序号
				Data[cool1++] = 1;		//包类型
				
				byte[] liu = data.get(recordIndex).get("item1").toString()
						.getBytes("GBK");
				// This length byte is the character count of the serial number. The bytes that
				// follow are its GBK encoding.
				Data[cool1++] = (byte) data.get(recordIndex).get("item1")
				        	.toString().length();
				
				Data = Arrays.copyOf(Data, Data.length + liu.length);
				for (int i = 0; i < liu.length; i++) {
					Data[cool1++] = (byte) (liu[i] & 0xff);
				}
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = (byte) data.get(recordIndex).get("item2")
						.toString().length();
				
				if (!data.get(recordIndex).get("item2").toString().equals("")) {
					byte[] yangb = data.get(recordIndex).get("item2").toString()
							.getBytes("GBK");
					Data = Arrays.copyOf(Data, Data.length + yangb.length);
					for (int i = 0; i < yangb.length; i++) {
						Data[cool1++] = (byte) (yangb[i] & 0xff);
					}
				}
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = (byte) data.get(recordIndex).get("item3")
						.toString().length();
				
				//产品号内容
				byte[] tiaom = data.get(recordIndex).get("item3").toString()
						.getBytes("GBK");
				Data = Arrays.copyOf(Data, Data.length + tiaom.length);
				for (int i = 0; i < tiaom.length; i++) {
					Data[cool1++] = (byte) (tiaom[i] & 0xff);
				}
				
				//测试模式
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = 1;
				
				//项目名称
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = (byte) data.get(recordIndex).get("item4")
						.toString().length();
				
				byte[] ziproname = data.get(recordIndex).get("item4").toString()
						.getBytes("GBK");
				Data = Arrays.copyOf(Data, Data.length + ziproname.length);
				for (int i = 0; i < ziproname.length; i++) {
					Data[cool1++] = (byte) (ziproname[i] & 0xff);
				}
				
				Data = Arrays.copyOf(Data, Data.length + 1);
				String s=data.get(recordIndex).get("item5").toString();
				// The up and down arrows are removed before the length is taken, so neither the
				// length nor the bytes include them.
				s=s.replaceAll("↑", "");
				s=s.replaceAll("↓", "");
				Data[cool1++] = (byte) s.length();
				
				byte[] jieguo = s
						.getBytes("GBK");
				Data = Arrays.copyOf(Data, Data.length + jieguo.length);
				for (int i = 0; i < jieguo.length; i++) {
					Data[cool1++] = (byte) (jieguo[i] & 0xff);
				}

				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = (byte) data.get(recordIndex).get("item6")
						.toString().length();

				byte[] unite = data.get(recordIndex).get("item6").toString()
						.getBytes("GBK");
				Data = Arrays.copyOf(Data, Data.length + unite.length);
				for (int i = 0; i < unite.length; i++) {
					Data[cool1++] = (byte) (unite[i] & 0xff);
				}
				// Should a limit still be null, toString throws after the length slot was taken,
				// and the catch writes both limits again as empty fields.
				try {
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[cool1++] = (byte) data.get(recordIndex).get("item7")
							.toString().length();
					byte[] xiaoc = data.get(recordIndex).get("item7")
							.toString().getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaoc.length);
					for (int i = 0; i < xiaoc.length; i++) {
						Data[cool1++] = (byte) (xiaoc[i] & 0xff);
					}
					Data = Arrays.copyOf(Data, Data.length + 1);

					Data[cool1++] = (byte) data.get(recordIndex).get("item8")
							.toString().length();
					byte[] xiaod = data.get(recordIndex).get("item8").toString()
							.getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaod.length);
					for (int i = 0; i < xiaod.length; i++) {
						Data[cool1++] = (byte) (xiaod[i] & 0xff);
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[cool1++] = (byte) "".length();
					byte[] xiaoc = "".getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaoc.length);
					for (int i = 0; i < xiaoc.length; i++) {
						Data[cool1++] = (byte) (xiaoc[i] & 0xff);
					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[cool1++] = (byte) "".length();
					byte[] xiaod = "".getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaod.length);
					for (int i = 0; i < xiaod.length; i++) {
						Data[cool1++] = (byte) (xiaod[i] & 0xff);
					}
				}
				Data = Arrays.copyOf(Data, Data.length + 1);
				Data[cool1++] = (byte) data.get(recordIndex).get("item9")
						.toString().length();
				byte[] tc = data.get(recordIndex).get("item9").toString()
						.getBytes();
				Data = Arrays.copyOf(Data, Data.length + tc.length);
				for (int i = 0; i < tc.length; i++) {
					Data[cool1++] = (byte) (tc[i] & 0xff);
				}
				Data = Arrays.copyOf(Data, Data.length + 1);
				if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.SerumPlasma)) {
					Data[cool1++] = 0x00;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.WholeBlood)) {
					Data[cool1++] = 0x01;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.Urine)) {
					Data[cool1++] = 0x02;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.Excrement)) {
					Data[cool1++] = 0x03;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.zhikye)) {
					Data[cool1++] = 0x04;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.fenmw)) {
					Data[cool1++] = 0x05;
				} else if (data.get(recordIndex).get("item10").toString()
						.equals(CSLanguage.others)) {
					Data[cool1++] = 0x06;
				}
				// 实验日期(从1970年开始算)
				Data = Arrays.copyOf(Data, Data.length + 6);
				// The offsets assume a "yyyy-MM-dd HH:mm:ss" layout. The year is sent as an offset
				// from 1970, for example 2024 becomes 54. Month, day, hour, minute and second are
				// one byte each.
				Data[cool1++] = (byte) (Integer.valueOf(data.get(recordIndex)
						.get("item11").toString().substring(0, 4)) - 1970);
				int dateInt = Integer.valueOf(data.get(recordIndex).get("item11")
						.toString().substring(5, 7));
				Data[cool1++] = (byte) (dateInt);

				dateInt = Integer.valueOf(data.get(recordIndex).get("item11")
						.toString().substring(8, 10));
				Data[cool1++] = (byte) (dateInt);

				dateInt = Integer.valueOf(data.get(recordIndex).get("item11")
						.toString().substring(11, 13));
				Data[cool1++] = (byte) (dateInt);

				dateInt = Integer.valueOf(data.get(recordIndex).get("item11")
						.toString().substring(14, 16));
				Data[cool1++] = (byte) (dateInt);

				dateInt = Integer.valueOf(data.get(recordIndex).get("item11")
						.toString().substring(17, 19));
				Data[cool1++] = (byte) (dateInt);

				// 姓名
				Data = Arrays.copyOf(Data, Data.length + 1);
				int nameleng = data.get(recordIndex).get("item12").toString()
						.trim().length();
				Data[cool1++] = (byte) data.get(recordIndex).get("item12")
						.toString().trim().length();
				if (!data.get(recordIndex).get("item12").toString().trim()
						.equals("")) {
					byte[] name = data.get(recordIndex).get("item12")
							.toString().getBytes("GBK");
					// The name length byte starts as the trimmed character count. It is raised to
					// the GBK byte count when that is larger, for example two Chinese characters
					// give 4 bytes. This lets the receiver read exactly the bytes that follow.
					if (nameleng < name.length) {
						Data[cool1 - 1] = (byte) name.length;
					}
					Data = Arrays.copyOf(Data, Data.length + name.length);
					for (int j = 0; j < name.length; j++) {
						Data[cool1++] = (byte) (name[j] & 0xff);
					}
				}

				String language = sharedPreferences.getString("language", null);
				String male = null;
				String female = null;
				String year = null;
				String moon = null;
				String dog = null;
				String cat = null;
				String horse = null;
				// Gender, age units and species are stored as text in the current UI language.
				// They can only be matched against the words of that language.
				if (language.equals("简体中文")) {
					male = "雄";
					female = "雌";
					year = "岁";
					moon = "月";
					dog = "犬";
					cat = "猫";
					horse = "马";
				} else if (language.equals("English")) {
					male = "male";
					female = "female";
					year = "Year";
					moon = "Month";
					dog = "dog";
					cat = "cat";
					horse = "horse";
				} else if (language.equals("Deutsch")) {
					male = "männlich";
					female = "weiblich";
					year = "Jahr";
					moon = "Monat";
					dog = "Hund";
					cat = "Katze";
					horse = "Pferd";
				} else if (language.equals("Français")) {
					male = "Male";
					female = "femelle";
					year = "An";
					moon = "Mois";
					dog = "chien";
					cat = "chat";
					horse = "cheval";
				} else if (language.equals("Italiano")) {
					male = "maschio";
					female = "femmina";
					year = "Età";
					moon = "mese";
					dog = "cane";
					cat = "gatto";
					horse = "cavallo";
				} else if (language.equals("Türkçe")) {
					male = "erkek";
					female = "kadın";
					year = "Yıl";
					moon = "Ay";
					dog = "köpek";
					cat = "kedi";
					horse = "at";
				} else if (language.equals("Português")) {
					male = "masculino";
					female = "feminino";
					year = "Era";
					moon = "mês";
					dog = "cachorro";
					cat = "gato";
					horse = "cavalo";
				} else if (language.equals("Español")) {
					male = "hombre";
					female = "mujer";
					year = "Year";
					moon = "Month";
					dog = "perro";
					cat = "gato";
					horse = "caballo";
				} else if (language.equals("Polskie")) {
					male = "Mężczyzna";
					female = "kobieta";
					year = "Rok";
					moon = "Miesiąc";
					dog = "Psy";
					cat = "Kot";
					horse = "koń";
				} else if (language.equals("Русский")) {
					male = "Мужской";
					female = "женский";
					year = "Год";
					moon = "Месяц";
					dog = "Собачий";
					cat = "Кошачий";
					horse = "лошади";
				}

				// 性别0.无1.雄2.雌
				Data = Arrays.copyOf(Data, Data.length + 1);
				if (data.get(recordIndex).get("item13").toString().trim()
						.equals("")) {
					Data[cool1++] = 0x00;
				} else if (data.get(recordIndex).get("item13").toString()
						.trim().equals(male)) {
					Data[cool1++] = 0x01;
				} else if (data.get(recordIndex).get("item13").toString()
						.trim().equals(female)) {
					Data[cool1++] = 0x02;
				}
				// 年龄 月为单位
				if (!data.get(recordIndex).get("item14").toString().trim()
						.equals("")) {
					Data = Arrays.copyOf(Data, Data.length + 2);
					if (data.get(recordIndex).get("item14").toString().trim()
							.contains(year)
							&& data.get(recordIndex).get("item14").toString()
									.trim().contains(moon)) {
						String str = data.get(recordIndex).get("item14")
								.toString();
						// With both units present, the value is split on a space, and only the
						// digits of the first two parts are kept. For example "3岁 5月" gives 3 * 12
						// + 5 = 41 months.
						String[] strs = str.split(" ");
						String regEx = "[^0-9]";
						Pattern p = Pattern.compile(regEx);
						Matcher m = p.matcher(strs[0]);
						Matcher m1 = p.matcher(strs[1]);
						int y = Integer.parseInt(m.replaceAll(""));
						int mon = Integer.parseInt(m1.replaceAll(""));
						int age = y * 12 + mon;
						// Age is sent in months as two bytes, high byte first. For example 41 is
						// sent as 0x00 0x29.
						Data[cool1++] = (byte) ((age >> 8) & 0xff);
						Data[cool1++] = (byte) (age & 0xff);
					} else if (data.get(recordIndex).get("item14").toString()
							.trim().contains(year)) {
						int index = data.get(recordIndex).get("item14")
								.toString().indexOf(year);
						int age = Integer.valueOf(
								data.get(recordIndex).get("item14").toString()
										.substring(0, index).trim()) * 12;
						Data[cool1++] = (byte) ((age >> 8) & 0xff);
						Data[cool1++] = (byte) (age & 0xff);
					} else if (data.get(recordIndex).get("item14").toString()
							.trim().contains(moon)) {
						int index = data.get(recordIndex).get("item14")
								.toString().indexOf(moon);
						int age = Integer.valueOf(data.get(recordIndex)
								.get("item14").toString().substring(0, index)
								.trim());
						Data[cool1++] = (byte) ((age >> 8) & 0xff);
						Data[cool1++] = (byte) (age & 0xff);
					}
				} else {
					Data = Arrays.copyOf(Data, Data.length + 2);
					Data[cool1++] = 0x00;
					Data[cool1++] = 0x00;
				}
				// 种属0.无1.狗2.猫3.马4.人
				Data = Arrays.copyOf(Data, Data.length + 1);
				if (data.get(recordIndex).get("item15").toString().trim()
						.equals("")) {
					Data[cool1++] = (byte) 0x00;
				} else if (data.get(recordIndex).get("item15").toString()
						.trim().equals(dog)) {
					Data[cool1++] = (byte) 0x01;
				} else if (data.get(recordIndex).get("item15").toString()
						.trim().equals(cat)) {
					Data[cool1++] = (byte) 0x02;
				} else if (data.get(recordIndex).get("item15").toString()
						.trim().equals(horse)) {
					Data[cool1++] = (byte) 0x03;

				} else if (data.get(recordIndex).get("item15").toString()
						.trim().equals("人")) {
					Data[cool1++] = (byte) 0x04;

				}

				// 主人姓名
				Data = Arrays.copyOf(Data, Data.length + 1);
				int zhurleng = data.get(recordIndex).get("item16").toString()
						.trim().length();
				Data[cool1++] = (byte) data.get(recordIndex).get("item16")
						.toString().trim().length();
				if (!data.get(recordIndex).get("item16").toString().trim()
						.equals("")) {
					byte[] zhr = data.get(recordIndex).get("item16")
							.toString().trim().getBytes("GBK");
					if (zhurleng < zhr.length) {
						Data[cool1 - 1] = (byte) zhr.length;
					}
					Data = Arrays.copyOf(Data, Data.length + zhr.length);
					for (int j = 0; j < zhr.length; j++) {
						Data[cool1++] = (byte) (zhr[j] & 0xff);
					}
				}

				String select = "select * from Quxianshuju where liushui=?";
				cursor = mDb.rawQuery(select, new String[] { data
								.get(recordIndex).get("item1").toString() });
				// Curve table columns from index 3 onward hold 178 values. A slot is filled only
				// while it is still 0, so the first nonzero value for each column across matching
				// rows is kept.
				int xishu[] = new int[178];
				while (cursor.moveToNext()) {
					for (int i = 0; i < xishu.length; i++) {
						if (xishu[i] == 0) {
							xishu[i] = (int) cursor.getInt(i + 3);
						}
					}
				}
				int count=0;
				// Zero values are dropped. count is the number of nonzero values, and each one is
				// padded to 8 hex digits (4 bytes). For example 0x1A2B becomes "00001A2B".
				for(int i=0;i<xishu.length;i++){
					if(xishu[i]!=0){
						count+=1;
						// 补足8位十六进制
						String quxian = "";
						StringBuffer sb = new StringBuffer();
						for (int j = 0; j < 8-Integer.toHexString(xishu[i]).length(); j++) {
							quxian += "0";
						}
						
						xi += sb.append(quxian).append(Integer.toHexString(xishu[i])).toString();
					}
				}
				// When every value is zero, neither the count byte nor any curve bytes are
				// written.
				if(count!=0){
					byte[] dfs = HexString2Bytes(xi);
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[cool1++] = (byte) count;
					Data = Arrays.copyOf(Data, Data.length + dfs.length);
					for (int i = 0; i < dfs.length; i++) {
						Data[cool1++] = dfs[i];
					}
				}

				// The frame length covers everything up to this point plus the two checksum bytes
				// and the exit byte.
				int index = cool1 + 3;
				Data[1] = (byte) (index >> 8 & 0xff); // 长度;
				Data[2] = (byte) (index & 0xff); // 长度;
				int Sum = 0;
				// The sum runs from the first length byte through the last data byte, before
				// escaping. It skips the 0x55 entry byte and the three tail slots.
				for (int i = 1; i < Data.length - 3; i++) {
					Sum += Data[i] & 0xff;
				}
				// The checksum is the 16-bit two's complement of the sum. For example a sum of
				// 0x1234 gives 0xEDCC, and the two add to 0x10000. A sum whose low 16 bits are 0
				// gives 65536, which masks to 0x00 0x00.
				Data[Data.length - 3] = (byte) (((65536 - (Sum & 0xffff)) >> 8) & 0xff); // 校验和
				Data[Data.length - 2] = (byte) ((65536 - (Sum & 0xffff)) & 0xff); // 校验和
				// 转义
				for (int i = 1; i < Data.length - 1; i++) {
					switch (Data[i]) {
					case (byte) 0xAA:
						Data = insertArr(Data, (byte) 0xe8, i);
						break;
					case (byte) 0x55:
						Data = insertArr(Data, (byte) 0xe7, i);
						break;
					case (byte) 0x1B:
						Data = insertArr(Data, (byte) 0x00, i);
						break;
					}
				}
				// 0xAA closes the frame, and 0x55 at index 0 opens it. Neither appears unescaped
				// inside the frame.
				Data[Data.length - 1] = (byte) 0xaa; // Exit
				System.out.println("Wrete1 ："
						+ CS.byteToHexString(Data, Data.length));
				try {
					// A 10 ms pause precedes each frame, so consecutive records go out spaced
					// apart on the port.
					Thread.sleep(10);
					// With no port given, the frame is still built and printed but not sent.
					if (shangchuan != null) {
						shangchuan.sendSerialPort(Data);
					} 
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

			}
		} finally {
			// 关闭数据库
			db.CloseDB(mDb);
			// The same cursor field is reused for the result query and each curve query. Only the
			// one it holds at the end is closed here.
			if (cursor != null) {
				if (cursor.isClosed() == false) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}
	
	/**
	 * 将hl7内容展示到界面
	 * @param hl7Strs 按“|”拆分后的hl7字段
	 */
	private void analyzingHL7(String[] hl7Strs) {
		//解析PID
		if ("PID".equals(hl7Strs[0])) {
			//主人姓名
			zhurname = "".equals(hl7Strs[9]) ? "" : hl7Strs[9];
			//宠物名字
			name = "".equals(hl7Strs[5]) ? "" : hl7Strs[5];
			//宠物年龄
			if(!"".equals(hl7Strs[7])) {
				// The HL7 age field is a count of months; 27 gives year=2 and moon=3.
				int petAge = Integer.parseInt(hl7Strs[7]);
				int year = petAge / 12;
				int moon = petAge % 12;
				if(year > 0 && moon > 0) {
					agess = String.valueOf(year) + " " + CSLanguage.year + 
							moon + " " + CSLanguage.month;
					age = String.valueOf(year)+" "+CSLanguage.year;
					month = String.valueOf(moon)+" "+CSLanguage.month;
				} else if(year > 0) {
					agess = String.valueOf(year) + " " + CSLanguage.year;
					age = String.valueOf(year)+" "+CSLanguage.year;
					month = "";
				} else if(moon > 0) {
					agess = String.valueOf(moon) + " " + CSLanguage.month;
					month = String.valueOf(moon)+" "+CSLanguage.month;
					age = "";
				} else {
					// An age of zero months clears agess and leaves age and month null rather than
					// empty.
					agess = "";
					age = null;
					month = null;
				}
			}
			
			//宠物种类
			kindsPosition = "".equals(hl7Strs[10]) ? 0 : Integer.parseInt(hl7Strs[10]);
			// HL7 codes species as dog=1 and cat=2, but the spinner has cat at position 1 and dog
			// at position 2, so the two are swapped; horse (3) keeps its value.
			if(kindsPosition == 1) {
				kindsPosition = 2;
			} else if(kindsPosition == 2) {
				kindsPosition = 1;
			}
			SpSample_kinds.setSelection(kindsPosition);
			
			String petSex = hl7Strs[8];
			// Spinner order is unknown=0, female=1, male=2.
			if("M".equals(petSex)) {
				SexPosition = 2;
			} else if("F".equals(petSex)) {
				SexPosition = 1;
			} else {
				SexPosition = 0;
			}
			SpSample_sex.setSelection(SexPosition);

			//样本号
			edtSwatch.setText("".equals(hl7Strs[2]) ? "" : hl7Strs[2]);
			
			//样本类型
			String swatchType = "".equals(hl7Strs[3]) ? "" : hl7Strs[3];
			// Unknown sample type codes fall back to serum/plasma with selection 0; an empty code
			// leaves the current selection unchanged.
			if(!"".equals(swatchType)) {
				if("SR".equals(swatchType)) {
					selectType.setText(CSLanguage.WholeBlood);
					CS.gi_ExampleSelect = 1;
				} else if("URN".equals(swatchType)) {
					selectType.setText(CSLanguage.Urine);
					CS.gi_ExampleSelect = 2;
				} else if("FM".equals(swatchType)) {
					selectType.setText(CSLanguage.Excrement);
					CS.gi_ExampleSelect = 3;
				} else if("QC".equals(swatchType)) {
					selectType.setText(CSLanguage.zhikye);
					CS.gi_ExampleSelect = 4;
				} else if("SEC".equals(swatchType)) {
					selectType.setText(CSLanguage.fenmw);
					CS.gi_ExampleSelect = 5;
				} else if("OTH".equals(swatchType)) {
					selectType.setText(CSLanguage.others);
					CS.gi_ExampleSelect = 6;
				} else {
					selectType.setText(CSLanguage.SerumPlasma);
					CS.gi_ExampleSelect = 0;
				}
			}
		}
	}
	
	/**
	 * Lists the queued HL7 orders in a modal dialog; rows whose index is in testIndexList are
	 * shown as waiting and all others as tested.
	 */
	private void showTestList() {
		isSelect = false;
		View view = LayoutInflater.from(frmTest.this).inflate(R.layout.alert_test_list, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(frmTest.this);
		builder.setView(view);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		// Zero insets make the custom view fill the dialog.
		dialog.setView(view,0, 0, 0, 0);
		dialog.show();
		Button select = (Button)view.findViewById(R.id.select);
		Button delete = (Button)view.findViewById(R.id.delete);
		Button close = (Button)view.findViewById(R.id.close);
		final List<Map<String,Object>> mapList=new ArrayList<Map<String,Object>>();
		for (int i = 0;i<hl7List.size();i++) {
			Map<String,Object> map=new HashMap<String, Object>();
			String[] hl7Msg = hl7List.get(i).split("\\|");
			//样本号
			map.put("sampleNo", "".equals(hl7Msg[2]) ? "" : hl7Msg[2]);
			//主人名字
			map.put("ownersName", "".equals(hl7Msg[9]) ? "" : hl7Msg[9]);
			//宠物名字
			map.put("petName", "".equals(hl7Msg[5]) ? "" : hl7Msg[5]);
			//宠物种类
			int petSpecies = "".equals(hl7Msg[10]) ? 0 : Integer.parseInt(hl7Msg[10]);
			String str = "";
			if(petSpecies == 1) {
				str = CSLanguage.dog;
			} else if(petSpecies == 2) {
				str = CSLanguage.cat;
			} else if(petSpecies == 3) {
				str = CSLanguage.horse;
			}
			map.put("petSpecies", str);
			//状态
			if(testIndexList.contains(i)){
				map.put("status", CSLanguage.waitTest);
			}else{
				map.put("status", CSLanguage.tested);
			}
			mapList.add(map);
		}
		final ListView listView=(ListView)view.findViewById(R.id.testList);
		final SimpleAdapter simpleAdapter=new SimpleAdapter(frmTest.this,mapList,R.layout.test_list,
				new String[]{"sampleNo","ownersName","petName","petSpecies","status"},
				new int[]{R.id.sampleNo,R.id.ownersName,R.id.petName,R.id.petSpecies,R.id.status});
		simpleAdapter.notifyDataSetChanged();
		listView.setAdapter(simpleAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {   
            @Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					  // Only visible child rows are cleared, so highlighting follows view
					  // recycling rather than the position.
					  for(int i = 0 ; i < parent.getChildCount() ; i++) { 
			               parent.getChildAt(i).setBackgroundColor(Color.WHITE);
			            } 
		                view.setBackgroundColor(Color.parseColor("#77BAB1"));
		                selectItem = position;
		    			isSelect = true;
		       }   
		});
		select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				} 
				if(hl7List.size() > 0){
					if(isSelect) {
						analyzingHL7(hl7List.get(selectItem).split("\\|"));
						// An order that is not waiting to be tested keeps no selected index, so
						// later result handling does not link to it.
						if(!testIndexList.contains(selectItem)){
							selectItem = -1;
						}
						dialog.dismiss();
						enable(1);
					}
				}
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				} 
				if(hl7List.size() > 0){
					if(isSelect) {
						// The adapter rows and hl7List are removed at the same index to keep them
						// aligned; testIndexList indices are not shifted.
						mapList.remove(selectItem);
						hl7List.remove(selectItem);
						simpleAdapter.notifyDataSetChanged();
						// The selection is cleared so a second press cannot remove the row that
						// moved into the removed position.
						isSelect = false;
					}
				}
			}
		});
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(CS.isSwitch5Check){
					CommActivity.WriteSpeed(7);
				} 
				dialog.dismiss();
				enable(1);
			}
		});
	}

	class SendDataThread implements Runnable {
		@Override
		public void run() {
			byte[] Dotcs = CS.hexStringToBytes(ls_RevceDate);
			CS.SendUDP(Dotcs);
		}
	}
	/**
	 * 开线程
	 */
	public class TCPThread extends Thread {
		@Override
		public void run() {
			// If the thread is already interrupted when it starts, nothing is sent.
			boolean Ok = Thread.currentThread().isInterrupted();
			try {
				if(!Ok) {
					ls_StrTCP = "";
					// Resets the send flag, requests mode 1 (read the reply) and sends the sample
					// number; the socket side sets li_SendOK when finished.
					mClientSock.li_SendOK = 0;
					mClientSock.li_Mode = 1;
					mClientSock.SendTCP(edtSwatch.getText().toString().getBytes());
					// 等待发送完成，最多约2秒
					for(int li_i = 0; li_i <= 2000 && mClientSock.li_SendOK == 0; li_i++){
						Thread.sleep(1);
					}
				}
			} catch(InterruptedException e) {
		        mClientSock.li_SendOK = -1;//线程被中断
				e.printStackTrace();   
				ShowResultMessage("TCthread："+String.valueOf(ExampleCS.li_MultiNo)+":"+e.getMessage(), "", 1, e.getMessage());
				FaultRizhi.string2File("TCthread："+e.getMessage()+"    " + 
						textDateTime.getText().toString(), Environment
						.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
		}
	}

	/**
	 * 查询当前流水号的结果，组装成HL7消息并发送
	 */
	class HL7Thread implements Runnable {
		@Override
		public void run() {
			SQLiteDatabase mDb = db.OpenDB();
			if(mDb == null) {
				db.CloseDB(mDb);
			}

			Map<String,Object> map=new HashMap<String, Object>();
			List<Map<String,Object>> list=new ArrayList<Map<String,Object>>();
			String male = null;
			String female = null;
			String year = null;
			String moon = null;
			String dog = null;
			String cat = null;
			String horse = null; 
			
			// The gender, age-unit and species words must match what was saved for the current
			// language setting, because rows are mapped back to HL7 codes by exact comparison; an
			// unlisted language leaves them null, so no gender or species matches.
			if(sharedPreferences.getString("language", null).equals("简体中文")){
				male = "雄";
				female = "雌";
				year = "岁";
				moon = "月";
				dog = "犬";
				cat = "猫";
				horse = "马";
			} else if(sharedPreferences.getString("language", null).equals("English")){
				male = "male";
				female = "female";
				year = "Year";
				moon = "Month";
				dog = "dog";
				cat = "cat";
				horse = "horse";
			} else if(sharedPreferences.getString("language", null).equals("Deutsch")){
				male = "männlich";
				female = "weiblich";
				year = "Jahr";
				moon = "Monat";
				dog = "Hund";
				cat = "Katze";
				horse = "Pferd";
			} else if(sharedPreferences.getString("language", null).equals("Français")){
				male = "Male";
				female = "femelle";
				year = "An";
				moon = "Mois";
				dog = "chien";
				cat = "chat";
				horse = "cheval";
			} else if(sharedPreferences.getString("language", null).equals("Italiano")){
				male = "maschio";
				female = "femmina";
				year = "Età";
				moon = "mese";
				dog = "cane";
				cat = "gatto";
				horse = "cavallo";
			} else if(sharedPreferences.getString("language", null).equals("Türkçe")){
				male = "erkek";
				female = "kadın";
				year = "Yıl";
				moon = "Ay";
				dog = "köpek";
				cat = "kedi";
				horse = "at";
			} else if(sharedPreferences.getString("language", null).equals("Português")){
				male = "masculino";
				female = "feminino";
				year = "Era";
				moon = "mês";
				dog = "cachorro";
				cat = "gato";
				horse = "cavalo";
			} else if(sharedPreferences.getString("language", null).equals("Español")){
				male = "hombre";
				female = "mujer";
				year = "Year";
				moon = "Month";
				dog = "perro";
				cat = "gato";
				horse = "caballo";
			} else if(sharedPreferences.getString("language", null).equals("Polskie")){
				male = "Mężczyzna";
				female = "kobieta";
				year = "Rok";
				moon = "Miesiąc";
				dog = "Psy";
				cat = "Kot";
				horse = "koń";
			} else if(sharedPreferences.getString("language", null).equals("Русский")){
				male = "Мужской";
				female = "женский";
				year = "Год";
				moon = "Месяц";
				dog = "Собачий";
				cat = "Кошачий";
				horse = "лошади";
			}
			
			// One liushui value is bound to the single placeholder; the left join keeps results
			// that have no reference range, which then produce "null-null" as the range.
			String ls_select = "select liushui,Swatch,name,sex,age,Result.cm_ProduceID,"
					+ "Result.li_MultiProCount,txtType,mName,mResult "
					+",Unit,Result.BatchID,CheckDateTime,kinds,zhurname,TC,mRange.mMin,mRange.mMax,"
					+ "TestStartDataTime,mRange.mNote1,ID_Record.tb_TestTime,ID_Record.cm_ProduceID,"
					+ "ID_Record.tb_TitleName from Result left join mRange on mRange.mProName="
					+ "Result.mName inner join ID_Record on ID_Record.cm_ProduceID="
					+ "Result.cm_ProduceID  WHERE Result.liushui in (?";
			
			Vector<String> afl = new Vector<String>();
			String ls_stmt = String.format(ls_select + ") order by CheckDateTime ");
			Log.i("sql语句======>", ls_stmt);
			// 流水号作为查询参数传入
			Cursor cursor = mDb.rawQuery(ls_stmt, new String[]{TVliu1.getText().toString()});
			
			while (cursor.moveToNext()) {
				map = new HashMap<String, Object>();
				//流水号
				map.put("serialNumber", cursor.getString(0));
				//样本号
				map.put("sampleNo", cursor.getString(1));
				//宠物名字
				map.put("petName", cursor.getString(2));
				//宠物性别
				if(cursor.getString(3).equals(male)) {
					map.put("petGender", "M");
				} else if(cursor.getString(3).equals(female)) {
					map.put("petGender", "F");
				} else {
					map.put("petGender", "");
				}
				//宠物年龄（换算成月数）
				String ssss = null;
				ssss = cursor.getString(4);
				if(ssss != null && !"".equals(ssss)) {
				// Converts the stored age text back into months; "2 Year 3 Month" gives 2*12+3 =
				// 27, and this relies on year and moon matching the words the record was saved
				// with.
				if(ssss.trim().contains(year) && ssss.trim().contains(moon)){
					//年月
					String regEx="[^0-9]"; 
					String[] str = ssss.split(" ");
					Pattern p = Pattern.compile(regEx); 

					// Only the first two space-separated tokens are read, so the number and its
					// unit must be joined, as in "2岁 3月"; digits are kept and everything else is
					// stripped.
					Matcher m = p.matcher(str[0]); 
					Matcher m2 = p.matcher(str[1]); 
					int aa = Integer.parseInt(m.replaceAll("")); 
					int bb = Integer.parseInt(m2.replaceAll(""));
					int page = aa*12 + bb;
					ssss = String.valueOf(page);
				}else if(ssss.trim().contains(year)){
					// For a years-only value such as "2 Year", the text before the unit is parsed,
					// giving 24 months.
					int index=ssss.indexOf(year);  
					String date = ssss.substring(0,index).trim();  
					int age = Integer.valueOf(date) * 12;
					ssss = String.valueOf(age);
				}else if(ssss.trim().contains(moon)){
					int index=ssss.indexOf(moon);  
					String date = ssss.substring(0,index).trim();  
					int age = Integer.valueOf(date);
					ssss = String.valueOf(age);
				}else{
					ssss = "";
				}
				} else {
					ssss = "";
				}
				map.put("petAge", ssss);
				//检测项目id
				map.put("itemId", cursor.getString(5));
				//样本类型
				if(cursor.getString(7).equals(CSLanguage.SerumPlasma)){
					map.put("sampleType", "HM");
				}else if(cursor.getString(7).equals(CSLanguage.WholeBlood)){
					map.put("sampleType", "SR");
				}else if(cursor.getString(7).equals(CSLanguage.Urine)){
					map.put("sampleType", "URM");
				}else if(cursor.getString(7).equals(CSLanguage.Excrement)){
					map.put("sampleType", "FM");
				}else if(cursor.getString(7).equals(CSLanguage.QC)){
					map.put("sampleType", "QC");
				}else if(cursor.getString(7).equals(CSLanguage.fenmw)){
					map.put("sampleType", "SEC");
				}else if(cursor.getString(7).equals(CSLanguage.others)){
					map.put("sampleType", "OTH");
				}
				else{
					map.put("sampleType", "");
				}
				//子项目名称
				map.put("subItemName", cursor.getString(8));
				//结果
				map.put("result", cursor.getString(9));
				//单位
				map.put("unit", cursor.getString(10));
				//测试结束时间
				String dat = cursor.getString(12);
				// Removing the separators turns "2024-01-02 03:04:05" into the compact
				// "20240102030405" form used by HL7.
				dat = dat.replace("-","");
				dat = dat.replace(":","");
				dat = dat.replace(" ","");
				map.put("testEndTime", dat);
				//宿主种类
				if(cursor.getString(13).equals(cat)) {
					map.put("petType", 2);
				} else if(cursor.getString(13).equals(dog)) {
					map.put("petType", 1);
				} else if(cursor.getString(13).equals(horse)) {
					map.put("petType", 3);
				} else {
					map.put("petType", 0);
				}
				//检测仪器名称
				map.put("hostName", cursor.getString(14));
				//T/C
				map.put("T/C", cursor.getString(15));
				//参考值上限
				map.put("hight", cursor.getString(17));
				//参考值下限
				map.put("low", cursor.getString(16));
				//参考范围
				map.put("referenceRange", cursor.getString(16)+"-"+cursor.getString(17));
				//测试开始时间
				String dat2 = cursor.getString(18);
				dat2 = dat2.replace("-","");
				dat2 = dat2.replace(":","");
				dat2 = dat2.replace(" ","");
				map.put("testStartTime", dat2);
				//结果描述
				map.put("ResultDescription", cursor.getString(19));
				//检测次数
				map.put("TestTime", cursor.getString(20));
				//检测项目名称
				map.put("itemName", cursor.getString(22));
				list.add(map);
			}
			// 创建SimpleDateFormat对象
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// 调用format()进行格式化。
			String msh = HL7Util.msh(sdf.format(new Date()));
			String obr = null;
			String pid = null;
			// The PID and OBR segments are built from the last row read by the cursor; with no
			// rows this map is empty apart from "id".
			map.put("id", 1);
			pid = HL7Util.pid(map);
			map.put("id", 1);
			obr = HL7Util.obr(map);
			String msg = msh + "\n" + pid + "\n" + obr + "\n";
			// Each OBX gets a 1-based set id in query order, which is ordered by CheckDateTime.
			for (int i = 0; i < list.size(); i++) {
				Map<String,Object> map2 = list.get(i);
				map2.put("id", i + 1);
				map2.put("valueType", "NM");
				String result = map2.get("result").toString();
				// Stored results may carry one leading and one trailing non-digit character (for
				// example "<12.5>" becomes "12.5") before comparing against the range; an empty
				// result string throws here.
				if(result.charAt(0) < '0' || result.charAt(0) > '9'){
					result = result.substring(1);
				}
				if(result.charAt(result.length()-1) < '0' || result.charAt(result.length()-1) > '9'){
					result = result.substring(0, result.length()-1);
				}
				// A result below mMin is flagged "L" and one above mMax is flagged "H"; a missing
				// or empty bound skips that test, and "N" is used when neither applies.
				if(map2.get("low") != null && !"".equals(map2.get("low").toString()) && Double.parseDouble(result) < Double.parseDouble(map2.get("low").toString())) {
					map2.put("abnormalSigns", "L");
				} else if(map2.get("hight") != null && !"".equals(map2.get("hight").toString()) && Double.parseDouble(result) > Double.parseDouble(map2.get("hight").toString())) {
					map2.put("abnormalSigns", "H");
				} else {
					map2.put("abnormalSigns", "N");
				}
				map2.put("resultState", "F");
				String obx = HL7Util.obx(map2);

				if (i != list.size() - 1) {
					msg += obx + "\n";
				} else {
					msg += obx;
				}
			}
			try {
				Log.i("发送HL7数据",msg);
				// The UDP send always happens; TCP forwarding happens only for the named company
				// when the client is connected.
				CS.SendUDP(msg.getBytes("UTF-8"));// 把HL7消息转为字节数组通过UDP发送
				if("Woodley".equals(CS.company) && CS.tcpClient != null && CS.tcpClient.isConnected())
					CS.tcpClient.sendMessage(msg);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} finally{
				// The database is closed and the cursor released even when encoding fails.
				db.CloseDB(mDb);
				if(cursor != null && !cursor.isClosed())
					cursor.close();
			}
		}
	}

	class myThread1 implements Runnable {
		private String threadName;

		public myThread1(String s) {
			threadName = s;
		}
		@Override
		public void run() {
			SQLiteDatabase mDb = db.OpenDB();
			Cursor cursor = null;
			try {
				if (mDb == null)
					db.CloseDB(mDb);
				List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
				List<Map<String, Object>> listdata = new ArrayList<Map<String, Object>>();
				String femaleSex = null, year = null, moon = null, dog = null, cat = null, horse = null, mailSex = null;
				// These labels must equal the words stored in the sex, age and kind columns,
				// because the frame encodes them by exact match. A language not listed here leaves
				// all labels null.
				String language = sharedPreferences.getString("language", null);
				if (language.equals("简体中文")) {
					femaleSex = "雌";
					mailSex = "雄";
					year = "岁";
					moon = "月";
					dog = "犬";
					cat = "猫";
					horse = "马";
				} else if (language.equals("English")) {
					femaleSex = "female";
					mailSex = "male";
					year = "Year";
					moon = "Month";
					dog = "dog";
					cat = "cat";
					horse = "horse";
				} else if (language.equals("Deutsch")) {
					femaleSex = "weiblich";

					mailSex = "männlich";
					year = "Jahr";
					moon = "Monat";
					dog = "Hund";
					cat = "Katze";
					horse = "Pferd";
				} else if (language.equals("Français")) {
					femaleSex = "femelle";
					mailSex = "Male";
					year = "An";
					moon = "Mois";
					dog = "chien";
					cat = "chat";
					horse = "cheval";
				} else if (language.equals("Italiano")) {
					femaleSex = "femmina";
					mailSex = "maschio";
					year = "Età";
					moon = "mese";
					dog = "cane";
					cat = "gatto";
					horse = "cavallo";
				} else if (language.equals("Türkçe")) {
					femaleSex = "kadın";
					mailSex = "erkek";
					year = "Yıl";
					moon = "Ay";
					dog = "köpek";
					cat = "kedi";
					horse = "at";
				} else if (language.equals("Português")) {
					femaleSex = "feminino";
					mailSex = "masculino";
					year = "Era";
					moon = "mês";
					dog = "cachorro";
					cat = "gato";
					horse = "cavalo";
				} else if (language.equals("Español")) {
					femaleSex = "mujer";

					mailSex = "hombre";
					year = "Year";
					moon = "Month";
					dog = "perro";
					cat = "gato";
					horse = "caballo";
				} else if (language.equals("Polskie")) {
					femaleSex = "kobieta";
					mailSex = "Mężczyzna";
					year = "Rok";
					moon = "Miesiąc";
					dog = "Psy";
					cat = "Kot";
					horse = "koń";
				} else if (language.equals("Русский")) {
					femaleSex = "женский";
					mailSex = "Мужской";
					year = "Год";
					moon = "Месяц";
					dog = "Собачий";
					cat = "Кошачий";
					horse = "лошади";
				}
				String ls_select = "select liushui,Swatch,name,sex,age,Result.cm_ProduceID,Result.li_MultiProCount,"
						+ "txtType,mName,mResult ,Unit,Result.BatchID,CheckDateTime,kinds,zhurname,TC,"
						+ "mRange.mMin,mRange.mMax,TestStartDataTime,mRange.mNote1,ID_Record.tb_TestTime,"
						+ "ID_Record.cm_ProduceID,ID_Record.tb_TitleName from "
						+ "Result inner join mRange on mRange.mProName=Result.mName "
						+ "inner join ID_Record on ID_Record.cm_ProduceID=Result.cm_ProduceID  WHERE Result.liushui in (";
				// The field holds serial numbers joined by "','". Splitting on that separator
				// gives one value per "?" placeholder; for example, "a','b" yields two arguments.
				// Binding them keeps the values out of the SQL text.
				String[] liushuiArgs = TVliu1.getText().toString().split("','", -1);
				StringBuilder inList = new StringBuilder();
				for (int a = 0; a < liushuiArgs.length; a++) {
					if (a > 0)
						inList.append(',');
					inList.append('?');
				}
				Vector vect = new Vector();
				String selectStr = String.format(ls_select + inList
						+ ") order by CheckDateTime ");
				cursor = mDb.rawQuery(selectStr, liushuiArgs);
				int i = 0;
				while (cursor.moveToNext()) {
					i++ ;
					Map<String,Object> map1 = new HashMap<String, Object>();
					Map<String,Object> map2 = new HashMap<String, Object>();
					map1.put("item1", cursor.getString(0));
					map1.put("item2", cursor.getString(1));
					map1.put("item3", cursor.getString(5));
					map1.put("item4", cursor.getString(8));
					map1.put("item5", cursor.getString(9));
					map1.put("item6", cursor.getString(10));
					// An item without a reference range gives both limits empty, as in Shangchuan.
					map1.put("item7", cursor.isNull(16) ? "" : cursor.getString(16));
					map1.put("item8", cursor.isNull(17) ? "" : cursor.getString(17));
					map1.put("item9", cursor.getString(15));
					map1.put("item10", cursor.getString(7));
					map1.put("item11", cursor.getString(12));
					map1.put("item12", cursor.getString(2));
					map1.put("item13", cursor.getString(3));
					map1.put("item14", cursor.getString(4));
					map1.put("item15", cursor.getString(13));
					map1.put("item16", cursor.getString(14));
					map1.put("item17", cursor.getString(18));

					map2.put("SerialNumber", cursor.getString(0));
					map2.put("SampleNo", cursor.getString(1));
					map2.put("PetName", cursor.getString(2));
					map2.put("PetSex", cursor.getString(3));
					String Age = cursor.getString(4);
					// age is sent in months
					if(Age!=null&&!"".equals(Age)){
						// Same month conversion as in the frame: "2 Year 3 Month" becomes "27", "2
						// Year" becomes "24", and text with neither label becomes empty.
						if(Age.trim().contains(year)&&Age.trim().contains(moon)){ 
							String[] specs = Age.split(" ");
							String regEx="[^0-9]";   
							Pattern p = Pattern.compile(regEx);    
							Matcher m = p.matcher(specs[0]);    
							Matcher ms = p.matcher(specs[1]);  
							int Year =  Integer.parseInt(m.replaceAll("").trim());
							int Moon = Integer.parseInt(ms.replaceAll("").trim()); 
							int x = (Year*12)+Moon;
							Age = String.valueOf(x);   
						}else if(Age.trim().contains(year)){  
							int m = Age.indexOf(year);   
							Age =  String.valueOf(Integer.valueOf(Age.substring(0,m).trim())*12);  
						}else if(Age.trim().contains(moon)){  
							int m = Age.indexOf(moon); 
							Age = String.valueOf(Integer.valueOf(Age.substring(0,m).trim()));
						}else{
							Age="";
						}
					}else{
						Age="";
					}
					map2.put("PetAge", Age);
					map2.put("BarcodeValue", cursor.getString(5));
					map2.put("SampleType", cursor.getString(7));
					map2.put("SubProjectName", cursor.getString(8));
					map2.put("Result", cursor.getString(9));
					map2.put("Unit", cursor.getString(10));
					map2.put("TestEndTime", cursor.getString(12));
					map2.put("PetKinds", cursor.getString(13));
					map2.put("OwnerName", cursor.getString(14));
					map2.put("T/C", cursor.getString(15));
					
					String RefRange = cursor.getString(16)+"~"+cursor.getString(17); 
					map2.put("ReferenceRange", RefRange);
					map2.put("TestStartTime", cursor.getString(18));
					map2.put("ResultDescription", cursor.getString(19));
					map2.put("TestTime", cursor.getString(20));
					map2.put("ProjectName", cursor.getString(22));
					listdata.add(map2);
					data.add(map1);
					
				}
				for(int a1 =0;a1 < listdata.size() ;a1++){
					String selectStr1 = "select * from Quxianshuju where liushui=?";
					cursor= mDb.rawQuery(selectStr1, new String[] { String.valueOf(listdata.get(a1).get("SerialNumber")) });
					int[] quxin = new int[178];
					// A row only fills slots that are still zero, so the first non-zero value per
					// slot wins, and later rows fill any gaps.
					while (cursor.moveToNext()) {// 178 curve values, starting at column 3
						int m = 0;
						for (int j = 0; j < 178; j++) {
							if (quxin[j] == 0) {
								m = cursor.getInt(j+3);
								quxin[j] = m;
							}
						}

					}
					listdata.get(a1).put("CurveData", quxin);
				}
				// Only for these two company values are the results, curves and machine code also
				// posted as JSON over HTTP, before the UDP frames are sent.
				if("Healvet".equals(CS.company)||"Healkon".equals(CS.company)){
					HttpUtil httpUtil = new HttpUtil("https://manage.device-vendor.example:9091/receive/Test/info");
					Map<String, Object> listMap = new HashMap<String, Object>();
					listMap.put("ResultMsg", listdata);
					listMap.put("MachineCode", sharedPreferences.getString("jiqixuliehao", ""));
					Msg mg = new Msg(listMap, "TestInformation");
					httpUtil.sendAgentInformation(frmTest.this, mg);
				}
				for (int h = 0; h < data.size(); h++) {

					// next write position, right after the serial number length byte
					int m = 7;

					// bytes 1 and 2 hold the packet length, filled in below
					byte[] Data = new byte[10];
					// The frame starts with 0x55 and ends with 0xAA, written last. Bytes 3 to 5
					// are fixed header values.
					Data[0] = (byte)0x55;
					Data[3] = (byte)0x0D;
					Data[4] = (byte)0x01;
					Data[5] = (byte)0x01;
					// Each text field is preceded by its length byte, so a field longer than 255
					// wraps in the cast.
					Data[6] = (byte) data.get(h).get("item1").toString().length();
					byte liu[] = data.get(h).get("item1").toString().getBytes();
					Data = Arrays.copyOf(Data, Data.length + liu.length);
					for (int j = 0; j < liu.length;j++) {
						Data[m++] = (byte) (liu[j] & 0xFF);
					}

					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[m++] = (byte) data.get(h).get("item2").toString()
							.length();
					if (!data.get(h).get("item2").toString().equals("")) {
						byte yangb[] = data.get(h).get("item2").toString()
								.getBytes("GBK");
						Data = Arrays.copyOf(Data, Data.length + yangb.length);
						for (int j = 0; j < yangb.length; j++) {
							Data[m++] = (byte) (yangb[j] & 0xFF);
						}

					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[m++] = (byte) data.get(h).get("item3").toString()
							.length();

					byte tiaom[] = data.get(h).get("item3").toString()
							.getBytes("GBK");
					Data = Arrays.copyOf(Data, Data.length + tiaom.length);
					for (int j = 0; j < tiaom.length; j++) {
						Data[m++] = (byte) (tiaom[j] & 0xFF);
					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[m++] = (byte)(0x01 & 0xFF);
					Data = Arrays.copyOf(Data, Data.length + 1);
					Data[m++] = (byte) data.get(h).get("item4").toString()
							.length();

					byte ziproname[] = data.get(h).get("item4").toString()
							.getBytes("GBK");
					Data = Arrays.copyOf(Data, Data.length + ziproname.length);
					for (int k = 0; k < ziproname.length; k++) {
						Data[m++] = (byte) (ziproname[k] & 0xFF);

					}

					Data = Arrays.copyOf(Data, Data.length + 1);

					// The ↑ and ↓ markers are removed so that only the result value goes into the
					// frame.
					String txt = data.get(h).get("item5").toString();
					txt = txt.replaceAll("↑", "");
					txt = txt.replaceAll("↓", "");
					Data[m++] = (byte) txt.length();
					byte jieguo[] = txt.getBytes("GBK");
					Data = Arrays.copyOf(Data, Data.length + jieguo.length);
					for (int k = 0; k < jieguo.length; k++) {
						Data[m++] = (byte) (jieguo[k] & 0xFF);
					}
					byte unite[] = data.get(h).get("item6").toString()
							.getBytes("GBK");
					// For these fields the length byte is the encoded byte count, since it is
					// taken from the array itself.
					Data = Arrays.copyOf(Data, Data.length + unite.length + 1);
					Data[m++] = (byte) unite.length;
					for (int k = 0; k < unite.length; k++) {
						Data[m++] = (byte) (unite[k] & 0xFF);
					}
					byte xiaoc[] = data.get(h).get("item7").toString()
							.getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaoc.length + 1);
					Data[m++] = (byte) xiaoc.length;
					for (int k = 0; k < xiaoc.length; k++) {
						Data[m++] = (byte) (xiaoc[k] & 0xFF);
					}
					byte xiaod[] = data.get(h).get("item8").toString()
							.getBytes();
					Data = Arrays.copyOf(Data, Data.length + xiaod.length + 1);
					Data[m++] = (byte) xiaod.length;
					for (int k = 0; k < xiaod.length; k++) {
						Data[m++] = (byte) (xiaod[k] & 0xFF);
					}

					byte tc[] = data.get(h).get("item9").toString()
							.getBytes();
					Data = Arrays.copyOf(Data, Data.length + tc.length + 1);
					Data[m++] = (byte) tc.length;
					for (int k = 0; k < tc.length; k++) {
						Data[m++] = (byte) (tc[k] & 0xFF);
					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					// Sample type is sent as a code from 0 to 6, in the order of the CSLanguage
					// labels below.
					if (data.get(h).get("item10").toString()
							.equals(CSLanguage.SerumPlasma))
						Data[m++] = (byte) 0;
					else if (data.get(h).get("item10").toString()
							.equals(CSLanguage.WholeBlood))
						Data[m++] = (byte) 1;
					else if (data.get(h).get("item10").toString()
							.equals(CSLanguage.Urine))
						Data[m++] = (byte) 2;
					else if (data.get(h).get("item10").toString()
							.equals(CSLanguage.Excrement))
						Data[m++] = (byte) 3;
					else if (data.get(h).get("item10").toString()
							.equals(CSLanguage.zhikye))
						Data[m++] = (byte) 4;
					else if (data.get(h).get("item10").toString()
							.equals(CSLanguage.fenmw))
						Data[m++] = (byte) 5;
					else if (data.get(h).get("item10").toString().equals(CSLanguage.others))
						Data[m++] = (byte) 6;
					Data = Arrays.copyOf(Data, Data.length + 6);
					// CheckDateTime is read at fixed offsets as yyyy-MM-dd HH:mm:ss, one byte per
					// field. The year is sent as an offset from 1970, so a shorter or differently
					// laid out string throws here.
					Data[m++] = (byte) ((Integer.valueOf(data.get(h).get("item11").toString().substring(0, 4))) - 1970);
					Data[m++] = (byte) (Integer.valueOf(data.get(h).get("item11").toString().substring(5, 7)).intValue());
					Data[m++] = (byte) (Integer.valueOf(data.get(h).get("item11").toString().substring(8, 10)).intValue());
					Data[m++] = (byte) (Integer.valueOf(data.get(h).get("item11").toString().substring(11, 13)).intValue());
					Data[m++] = (byte) (Integer.valueOf(data.get(h).get("item11").toString().substring(14, 16)).intValue());
					Data[m++] = (byte) (Integer.valueOf(data.get(h).get("item11").toString().substring(17, 19)).intValue());
					Data = Arrays.copyOf(Data, Data.length + 1);
					int nameleng = data.get(h).get("item12").toString().trim().length();
					Data[m++] = (byte) data.get(h).get("item12").toString().trim().length();

					if (!data.get(h).get("item12").toString().trim().equals("")) {
						byte name[] = data.get(h).get("item12").toString()
								.getBytes("GBK");
						// The length byte was written as a character count. GBK encodes each
						// Chinese character as two bytes, so when the encoded form is longer, the
						// byte count replaces it to match the bytes that follow.
						if(nameleng<name.length){
							Data[m-1] = (byte) name.length;
						}
						Data = Arrays.copyOf(Data, Data.length + name.length);
						for (int n = 0; n < name.length; n++) {
							Data[m++] = (byte) (name[n] & 0xFF);
						}
					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					// Sex code: empty gives 0, male 1, female 2, compared against the labels for
					// the current language.
					if (data.get(h).get("item13").toString().trim().equals(""))
						Data[m++] = (byte) 0x00;
					else if (data.get(h).get("item13").toString().trim()
							.equals(mailSex))
						Data[m++] = (byte) 0x01;
					else if (data.get(h).get("item13").toString().trim()
							.equals(femaleSex))
						Data[m++] = (byte) 0x02;

					if (!data.get(h).get("item14").toString().trim().equals("")) {
						Data = Arrays.copyOf(Data, Data.length + 2);
						// The age text is turned into a month count and sent as two bytes, high
						// first. For example, "2 Year 3 Month" splits on spaces into "2" and "3"
						// once non-digits are stripped, giving 2*12+3 = 27, sent as 0x00 0x1B. The
						// year and moon labels come from the language chosen above, so the stored
						// text must use that same language.
						if(data.get(h).get("item14").toString().trim().contains(year)&&data.get(h).get("item14").toString().trim().contains(moon)){
							String str = data.get(h).get("item14").toString();

							String[] specs = str.split(" ");
							String regEx="[^0-9]";   
							Pattern p = Pattern.compile(regEx);    
							Matcher m1 = p.matcher(specs[0]);    
							Matcher ms = p.matcher(specs[1]);     
							int Year =  Integer.parseInt(m1.replaceAll("").trim());
							int Moon = Integer.parseInt(ms.replaceAll("").trim()); 
							int x = (Year*12)+Moon;
							Data[m++] = (byte) ((x >> 8) & 0xFF);
							Data[m++] = (byte) (x & 0xFF);
						}else if(data.get(h).get("item14").toString().trim().contains(year)){  
							int m1 = data.get(h).get("item14").toString().indexOf(year); 
							int x = Integer.valueOf(data.get(h).get("item14").toString().substring(0,m1).trim())*12; 
							Data[m++] = (byte) ((x >> 8) & 0xFF);
							Data[m++] = (byte) (x & 0xFF);
						}else if(data.get(h).get("item14").toString().trim().contains(moon)){  
							int m1 = data.get(h).get("item14").toString().indexOf(moon);
							int x =  Integer.valueOf(data.get(h).get("item14").toString().substring(0,m1).trim()); 
							Data[m++] = (byte) ((x >> 8) & 0xFF);
							Data[m++] = (byte) (x & 0xFF);
						}
					} else {
						Data = Arrays.copyOf(Data, Data.length + 2);
						Data[m++] = (byte) 0x00;
						Data[m++] = (byte) 0x00;
					}
					Data = Arrays.copyOf(Data, Data.length + 1);
					// Kind code: empty gives 0, dog 1, cat 2, horse 3, and "人" 4.
					if (data.get(h).get("item15").toString().trim().equals(""))
						Data[m++] = (byte) 0x00;
					else if (data.get(h).get("item15").toString().trim()
							.equals(dog))
						Data[m++] = (byte) 0x01;
					else if (data.get(h).get("item15").toString().trim()
							.equals(cat))
						Data[m++] = (byte) 0x02;
					else if (data.get(h).get("item15").toString().trim()
							.equals(horse))
						Data[m++] = (byte) 0x03;
					else if (data.get(h).get("item15").toString().trim()
							.equals("人"))
						Data[m++] = (byte) 0x04;

					Data = Arrays.copyOf(Data, Data.length + 1);

					int zhurleng = data.get(h).get("item16").toString().trim().length();
					Data[m++] = (byte) data.get(h).get("item16").toString()
							.trim().length();
					if (!data.get(h).get("item16").toString().trim().equals("")) {
						byte zhr[] = data.get(h).get("item16").toString()
								.trim().getBytes("GBK");
						// Same rule as for the pet name: the length byte is corrected to the GBK
						// byte count when that differs from the character count.
						if(zhurleng<zhr.length){
							Data[m-1] = (byte) zhr.length;
						}
						Data = Arrays.copyOf(Data, Data.length + zhr.length);
						for (int n = 0; n < zhr.length; n++) {
							Data[m++] = (byte) (zhr[n] & 0xFF);
						}
					}
					String selectStr3 = "select * from Quxianshuju where liushui=?";
					cursor = mDb.rawQuery(selectStr3,
							new String[] { data.get(h).get("item1").toString() });
					int[] quxin = new int[178];
					while (cursor.moveToNext()) {// 178 curve values, starting at column 3
						int n = 0;
						for (int j = 0; j < 178; j++) {
							if (quxin[j] == 0) {
								n = cursor.getInt(j+3);
								quxin[j] = n;
							}
						}

					}
					// each non-zero curve value as 8 hex digits
					String str = "";
					int numb =0 ;
					for (int j = 0; j < quxin.length; j++) {
						if (quxin[j] != 0) {
							numb++;
							String juan = "";
							StringBuffer sb = new StringBuffer();
							for (int j2 = 0; j2 < 8
									- Integer.toHexString(quxin[j])
									.length(); j2++) {
								juan += "0";

							}
							str += sb
									.append(juan)
									.append(Integer.toHexString(quxin[j]))
									.toString();
						}
					}
					// With no non-zero curve values, neither the count byte nor any curve bytes
					// are written.
					if(numb!=0){
						byte[] dfs0 = HexString2Bytes(str);
						Data = Arrays.copyOf(Data, Data.length + 1);
						Data[m++] = (byte)numb;
						Data = Arrays.copyOf(Data, Data.length + dfs0.length);
						for (int j = 0; j < dfs0.length; j++) {
							Data[m++] = dfs0[j];
						}
					}
					// The length field counts the whole unescaped frame: m bytes written so far
					// plus two checksum bytes and the end marker. Data.length always equals m+3 at
					// this point, because every field grows the array by exactly what it writes.
					Data[1] = (byte) ((((m+3) >> 8) & 0xFF));
					Data[2] = (byte) ((((m+3) >> 0) & 0xFF));

					// The checksum sums every byte after the 0x55 start byte up to, but not
					// including, the three trailing bytes. It runs before escaping, so inserted
					// bytes are not counted.
					int Sum = 0;
					for (int j = 1; j < Data.length - 3; j++) {
						Sum += Data[j] & 0xff;
					}
					// The checksum is the two's complement of the low 16 bits of Sum, high byte
					// first. For example, Sum 0x1234 gives 0x10000-0x1234 = 0xEDCC. A Sum whose
					// low 16 bits are zero gives 0x10000, and both bytes become 0x00.
					Data[ Data.length-3]=(byte) (((65536-	(Sum & 0xFFFF))>>8) & 0xFF);
					Data[ Data.length-2]=(byte) ((65536-(Sum & 0xFFFF)) & 0xFF);
					// escape bytes that match the frame markers
					for (int k = 1; k < Data.length - 1; k++) {
						switch (Data[k]) {
						case 0x1B:// 27
							Data = insertArr(Data, (byte) 0x00, k);
							break;

						case 0x55:// 85
							Data = insertArr(Data, (byte) 0xE7, k);
							break;

						case (byte) 0xAA:// 170
							Data = insertArr(Data, (byte) 0xE8, k);
							break;
						default:
							break;
						}

					}
					Data[ Data.length-1]= (byte)0xAA;

					System.out.println("Wrete1 ："+ CS.byteToHexString(Data, Data.length));
					Bytes2HexString(Data);
					try {
						// The short pause spaces out the UDP frames, one per result row.
						Thread.sleep(10);
						CS.SendUDP(Data);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();

			} finally {
				// The database is closed whether or not any step above threw.
				db.CloseDB(mDb);
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
		}
	}
}
