/*
 * Drives a registration and software-update screen for an instrument reached over a serial link.
 * The organisation name, address and a registration code are packed into escaped, checksummed
 * frames (head 0x55, tail 0xAA) and sent through CommActivity.AVRComm. Replies arrive as hex text
 * on handler message 261; Anlaysize reassembles them in str1, unescapes them, stores the results
 * in the "config" preferences and shows dialogs. Updates come either from a USB disk, where
 * showUpdateDialog compares version numbers, or from a download checked on a background thread
 * that posts 262 or 260 back to handler. After a confirmed registration, device details and local
 * result statistics are uploaded over HTTP, and init must run before any listener or Anlaysize
 * because it binds the views and preferences they use.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import android_serialport_api.InitSerialPort;

import androidx.core.content.FileProvider;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.ClassComm;
import com.CS.CommActivity;
import com.CS.EncryptionUtil;
import com.CS.MyApplication;
import com.CS.ReadWriteTXT;
import com.CS.USBDiskState;
import com.CS.USBStateMonitor;
import com.Http.HttpUtil;
import com.Http.Msg;
import com.TalviRo.ClientTCP;
import com.github.mikephil.charting.charts.LineChart;
import com.dalbero.UDPClient;

import fileUtils.FileUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Screen state lives in instance fields that init rebinds on every call. db, mDb and cursor are
 * static, so all instances share them. comm is public static and init replaces it each time it
 * runs.
 */
public class frmzhuce extends BaseAct {
    private static final String TAG = "MainAct";
    public static InitSerialPort AVRComm;
    public static ClassComm comm;
    private TextView deviceNumber;
    private TextView infor;
    private TextView banben;
    private EditText JigouName;
    private EditText jigouAdress;
    private byte[] byt = null;
    private byte[] bytes = null;
    private Button zhuce;
    private Button SystemUp;
    private Context context;
    private int[] number = new int[50];
    private UDPClient client;
    /**
     * These hold the connection and cursor opened by getLastUse and getLastUseTime; each call to
     * either method replaces both.
     */
    private static SQLiteDatabase mDb = null;
    private static Cursor cursor = null;
    private static LiteDatabase db;
    private File file;
    private String sendInfo;

    private boolean is_send = false;
    /**
     * Reassembly buffer of hex text from the board. Anlaysize appends each fragment to it and
     * clears it once a complete frame is handled or when its first byte is not 55.
     */
    private String str1 = "";
    /**
     * Installed versionName, filled in init. showUpdateDialog splits it on dots, so init must have
     * run before a USB update check.
     */
    private String versionname = "";
    /**
     * Last code computed or typed in the registration dialog. Anlaysize stores it in preferences
     * only when the board answers sub-command 01 with status 00, so the save button sets it before
     * sending its frame.
     */
    private String RegistrationCode = "";
    /**
     * The private "config" store, opened in init. Keys read and written here include
     * whetherNotRegister, zhucezhuantai, quyuma, jigouname, jigouadress, jiqixuliehao and
     * RegistrationCode.
     */
    SharedPreferences sharedPreferences;

    private LineChart lineChart;
    private View view1;
    /**
     * These fields belong to the registration dialog and are distinct from JigouName and
     * jigouAdress on the main screen. They are reassigned each time the dialog opens, and the save
     * button reads these rather than the main fields.
     */
    private EditText jigoumin;
    private EditText jigouadress;
    private EditText zhucem;
    private Button onlineUpdate;

    private int versioncode;

    /**
     * Registers the activity with MyApplication and sets two shared flags in CS and CommActivity.
     * It routes board replies to handler before init runs, because init already calls WriteSpeed.
     * UDP is opened last, after the UI exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmzhuce);
        MyApplication.getInstance().addActivity(this);
        CS.li_TestModeComm = 3;
        CommActivity.lb_Mesage = true;
        // handler becomes the receiver here and again in onResume whenever the screen comes back
        // into view.
        CommActivity.inithandler(handler);
        init();

        CS.OpenUDP();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommActivity.inithandler(handler);	// the tabs share the unit: the one shown gets its replies
    }


    /**
     * Runs on the main thread and dispatches by what. 261 carries board text in obj and is passed
     * to Anlaysize only when arg1 is positive. 262 and 260 come from compareVersionNumber and open
     * the upgrade dialog or a plain notice. Any other code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String str;
            switch (msg.what) {
                case 261:
                    str = msg.obj.toString();
                    if (msg.arg1 > 0) {

//                        驱动板反馈信息
                        Log.e("MainAct", "ReadAVRComm :  " + str);
                        Anlaysize(str);
                    } else {
                        // A non-positive arg1 removes every queued 261 message, so none of them
                        // reach Anlaysize.
                        removeMessages(msg.what);
                    }
                    break;
                case 262:
                        hintWhetherToUpgrade();
                    break;
                case 260:
                    prompt(msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * Accumulates hex fragments until the buffer starts with 55 and ends with AA, then unescapes
     * the bytes and reads fixed offsets in the hex text. Each byte takes two characters, so byte n
     * sits at characters 2n to 2n+2. Byte 3 is the command (only 12 is handled), byte 6 is the
     * sub-command matching SendBy[6] in the send paths, and byte 7 is a status or a data length. A
     * buffer that starts with 55 but does not yet end with AA is kept for the next fragment.
     */
    public void Anlaysize(String str) {

        str1 = str1 + str;
        String packetsHead = str1.substring(0, 2);
        String packetsEnd = str1.substring(str1.length() - 2,
                str1.length());
        // The comparison is case-sensitive, so fragments must arrive as uppercase hex; the text
        // rebuilt below by Bytes2HexString is uppercase too.
        if (packetsHead.equals("55") && packetsEnd.equals("AA")) {
            // Each pair of hex characters becomes one byte; for example "55001C" gives 0x55 0x00
            // 0x1C.
            byte[] shuju = HexString2Bytes(str1);
            // 还原转义字节：0x1B 0xE7 -> 0x55，0x1B 0xE8 -> 0xAA，0x1B 0x00 -> 0x1B
            for (int i = 1; i < shuju.length - 2; i++) {
                if (shuju[i] == 0x1b) {
                    switch (shuju[i + 1]) {
                        case 0x00:
                            break;
                        case (byte) 0xe7:
                            shuju[i] = 0x55;
                            break;
                        case (byte) 0xe8:
                            shuju[i] = (byte) 0xAA;
                            break;
                        default:
                            // An unknown code after 0x1B leaves both bytes in place and skips the
                            // removal below.
                            continue;
                    }
                    // Shifts the rest of the array left over the code byte, then trims one byte;
                    // for example 55 1B E7 AA becomes 55 55 AA. i then moves past the restored
                    // byte, so that byte is not rescanned.
                    for (int j = i + 2; j < shuju.length; j++) {
                        shuju[j - 1] = shuju[j];
                    }
                    shuju = Arrays.copyOf(shuju, shuju.length - 1);
                }
            }
            // Bytes2HexString returns text like " 0x55 0x12". Trimming, splitting on spaces,
            // joining and stripping "0x" turns it back into compact hex like "5512", which the
            // offsets below index.
            String[] aa = (Bytes2HexString(shuju).trim()).split(" ");
            str1 = "";
            for (int o = 0; o < aa.length; o++) {
                str1 = str1 + aa[o];
            }
            str1 = str1.replaceAll("0x", "");
            // Characters 6 to 8 are byte 3, the same position where the send paths put command
            // 0x12.
            String cmd = str1.substring(6, 8);


                switch (cmd) {
                    case "12":

                        String cmd0 = str1.substring(12, 14);

                        switch (cmd0) {

                            case "01":

                                // Status 00 in byte 7 means success. The code typed in the dialog,
                                // the current time and the registered flag are then saved, each
                                // with its own committed edit.
                                if (str1.substring(14, 16).equals("00")) {
                                    // A true whetherNotRegister is what init reads to show the
                                    // Registered label.
                                    sharedPreferences.edit().putBoolean("whetherNotRegister", true).commit();

                                    sharedPreferences.edit().putString("RegistrationCode", RegistrationCode).commit();
                                    String RegistrationTime = CS.GetDateTime(3);
                                    sharedPreferences.edit().putString("RegistrationTime", RegistrationTime).commit();


                                    // Byte 9 decides the stored zhucezhuantai. 00 stores "01",
                                    // which lets the editor listeners send name and address edits.
                                    // 01 stores "02", which makes init disable both fields. Any
                                    // other value leaves the previous state.
                                    if (str1.substring(18, 20).equals("00")) {
                                        sharedPreferences.edit().putString("zhucezhuantai", "01").commit();

                                    } else if (str1.substring(18, 20).equals("01")) {

                                        sharedPreferences.edit().putString("zhucezhuantai", "02").commit();
                                    }
                                    // Byte 8 is saved as quyuma, hex text that the dialog later
                                    // parses with radix 16 to feed the registration code.
                                    sharedPreferences.edit().putString("quyuma", (str1.substring(16, 18))).commit();

                                    // Pressing OK on this success dialog is what triggers
                                    // uploadDeviceInfo and init, through the zhuceSu check in
                                    // ShowResultMessage.
                                    ShowResultMessage("读取ID芯片卡477：" + CSLanguage.zhuceSu, "please retest(1)", 1, CSLanguage.zhuceSu);
                                } else {
                                    // On failure zhucezhuantai is cleared, so the editor listeners
                                    // stop sending edits until a later registration succeeds.
                                    sharedPreferences.edit().putString("zhucezhuantai", "").commit();
                                    ShowResultMessage("读取ID芯片卡477：" + CSLanguage.zhuceFa, "please retest(1)", 1, CSLanguage.zhuceFa);
                                }
                                str1 = "";
                                break;

                            // Reply to a name edit (sub-command 02). Only with status 00 is the
                            // main-screen name stored as jigouname.
                            case "02":
                                if (str1.substring(14, 16).equals("00")) {

                                    sharedPreferences.edit().putString("jigouname", JigouName.getText().toString()).commit();
                                    ShowResultMessage("读取ID芯片卡477：" + CSLanguage.jigounameWS, "please retest(1)", 1, CSLanguage.jigounameWS);
                                } else {
                                    ShowResultMessage("读取ID芯片卡477：" + CSLanguage.jigounameWF, "please retest(1)", 1, CSLanguage.jigounameWF);
                                }
                                str1 = "";
                                break;
                            case "03":
                                // Byte 7 is a hex byte count n, and the GB2312 text spans
                                // characters 16 to 16+2n. For example, length 04 selects
                                // characters 16 to 24, which is four bytes of name.
                                Log.e(TAG, "机构名：" + str1.substring(16, Integer.valueOf(str1.substring(14, 16), 16).intValue() * 2 + 16));
                                Log.e(TAG, "机构名：" + CS.GB2312ToString(str1.substring(16, Integer.valueOf(str1.substring(14, 16), 16).intValue() * 2 + 16)));
                                JigouName.setText(CS.GB2312ToString(str1.substring(16, Integer.valueOf(str1.substring(14, 16), 16).intValue() * 2 + 16)));
                                sharedPreferences.edit().putString("jigouname", JigouName.getText().toString()).commit();
                                str1 = "";

                                // After the name is loaded, code 823 goes out. Case 05 below
                                // likewise ends by sending 824.
                                CommActivity.WriteSpeed(823);
                                break;
                            // Reply to an address edit (sub-command 04). With status 00, the
                            // main-screen address is stored as jigouadress.
                            case "04":
                                if (str1.substring(14, 16).equals("00")) {
                                    sharedPreferences.edit().putString("jigouadress", jigouAdress.getText().toString()).commit();
                                    ShowResultMessage("读取ID芯片卡477：" + CSLanguage.jigouadreWS, "please retest(1)", 1, CSLanguage.jigouadreWS);
                                } else {
                                    ShowResultMessage("读取ID芯片卡477：" + CSLanguage.jigouadreWF, "please retest(1)", 1, CSLanguage.jigouadreWF);
                                }
                                str1 = "";
                                break;
                            // Uses the same length-prefixed layout as case 03 and fills the main
                            // address field. Unlike case 03, it does not write the address to
                            // preferences.
                            case "05":

                                System.out.println(CS.GB2312ToString(str1.substring(16, Integer.valueOf(str1.substring(14, 16), 16).intValue() * 2 + 16)));
                                jigouAdress.setText(CS.GB2312ToString(str1.substring(16, Integer.valueOf(str1.substring(14, 16), 16).intValue() * 2 + 16)));
                                str1 = "";
                                CommActivity.WriteSpeed(824);
                                break;

                            // Byte 7 itself is the area code and is stored as quyuma without any
                            // status check.
                            case "06":
                                String s2 = str1.substring(14, 16);
                                System.out.println(s2);
                                sharedPreferences.edit().putString("quyuma", s2).commit();
                                str1 = "";
                                break;
                        }


                    // Case 12 ends here as well. Either way the buffer is cleared below after
                    // every complete frame, including frames with unknown commands.
                    default:
                        break;
                }
                str1 = "";
        } else if (!packetsHead.equals("55")) {
            str1 = "";
        }
    }

    /**
     * Collects the stored organisation and registration fields plus static values from CS into a
     * map, then posts it through HttpUtil as a Msg tagged DeviceDetails. Values come from
     * preferences rather than the views, so they reflect what Anlaysize last saved. This runs only
     * after the registration success dialog is confirmed.
     */
    private void uploadDeviceInfo() {

            Map<String, Object> map = new HashMap<>();
            map.put("SoftwareVersion", CS.SoftwareVersion);
            String jigouname = sharedPreferences.getString("jigouname", "");
            String jigouadress = sharedPreferences.getString("jigouadress", "");
            String jiqixilie = sharedPreferences.getString("jiqixuliehao", "");
            String RegistrationCode = sharedPreferences.getString("RegistrationCode", "");
            String quyuma = sharedPreferences.getString("quyuma", "");

            map.put("HardwareVersion", CS.HardwareVersion);
            map.put("OrganizationName", jigouname);
            map.put("OrganizationAddress", jigouadress);
            map.put("MachineCode", jiqixilie);
            map.put("RegistrationCode", RegistrationCode);
            map.put("AreaCode", quyuma);
            map.put("RegistrationTime", CS.RegistrationTime);
            map.put("Product", CS.product);
            map.put("Company", CS.uploadCompany);
//            add device params
            map.put("AndroidVersion", CS.androidVersion);
            map.put("DeviceSerialNumber", CS.deviceSerialNumber);
            // Both helpers query the local Result table and also write their results into
            // CS.LastUse and CS.LastUseTime.
            map.put("LastUse", getLastUse());
            map.put("LastUseTime", getLastUseTime());
            HttpUtil httpDetails = new HttpUtil("https://manage.vendor.example:9091/receive/device/info");
            Msg msg = new Msg(map, "DeviceDetails");
            httpDetails.sendAgentInformation(this, msg);

    }

    /**
     * Runnable that sends a fixed HL7-style message (MSH, MSA, PID, ORC and related segments
     * joined by newlines) over TCP to CS.gs_yuanIp and CS.Port via ClientTCP.SendTCP. Before
     * sending, it posts a message to mHander.
     */
    class myThread1 implements Runnable {
        private String threadName;

        public myThread1(String name) {
            threadName = name;
        }

        @Override
        public void run() {
            Log.d(TAG, "MyThread  execu" + JigouName.getText().toString());
            String myHL7string = "MSH|^~\\&|HISPC||门急诊||20180628171851||RSP^Z10^RSP_Z10|002fee2b-307a-406b-809e-ccfc4840c1d3|P|2.6|||NE|AL||utf-8\n" +
                    "MSA|AA|8ba486c3ac1d4abcb98e735d72e7582c\n" +
                    "QAK|Z1002|||12|12|0\n" +
                    "QPD|Z10^查询医嘱信息|Z1002|1^9000081382^^20180624235959^20180628171900\n" +
                    "PID||9000081382|||测试^^^CE SHI||19960615000000|1\n" +
                    "PV1||1|1300314||||ADMIN^李明||||||||||||15||||||||||||||||||||LZ001|||||20180628165903\n" +
                    "ORC|NW|487722|01E201806-2800044|628116|2|0|||20180628171215|||ADMIN^李明|||||||||儿科急诊门诊^^1300314||||||||A|||中心药房^^1401003\n" +
                    "TQ1|1||1&每日一次|||4.0^&1|201806301000\n" +
                    "RXO|397F^钠钾镁钙葡萄糖注射液^^500ml／袋|1||ml||8^输液单||||||||||||||0^否||3^滴/分钟\n" +
                    "NTE|7||治疗1111111\n" +
                    "RXR|B5^静滴\n" +
                    "ORC|NW|487723|01E201806-2800047|628117|2|0|||20180628171232|||ADMIN^李明|||||||||儿科急诊门诊^^1300314||||||||A|||门诊西药^^1401002\n" +
                    "TQ1|1||1&每日一次|||4.0^&1|201806291000\n" +
                    "RXO|3DED^盐酸溴己新葡萄糖注射液^^100ml／瓶|1||ml||8^输液单||||||||||||||0^否||3^滴/分钟\n" +
                    "NTE|7||治疗1111111\n" +
                    "RXR|B5^静滴";


            // arg1 is set to 1, but mHander never reads any message field.
            Message msg = mHander.obtainMessage();
            msg.arg1 = 1;
            mHander.sendMessage(msg);
            Log.d("服务器：", "client.send()=");

            ClientTCP.SendTCP(myHL7string, CS.gs_yuanIp, CS.Port);


        }
    }

    /**
     * Receives the signal myThread1 posts before sending; all it does is log.
     */
    final Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "client.send()=");

        }
    };


    /**
     * Binds views, opens the config preferences and wires every listener. It runs from onCreate
     * and again after each Done edit, dialog save or cancel, and confirmed registration. Each run
     * rebuilds comm and db, reapplies labels from preferences and calls WriteSpeed(822) again.
     * Listeners are set rather than added, so repeated calls replace handlers instead of stacking
     * them.
     */
    public void init() {
        CSLanguage.init(this);
        context = this;
        comm = new ClassComm();
        zhuce = (Button) findViewById(R.id.zhuc);
        SystemUp = (Button) findViewById(R.id.shengji);
        onlineUpdate = findViewById(R.id.onlineUpdate);
        db = new LiteDatabase(this);

        JigouName = (EditText) findViewById(R.id.edname);
        JigouName.setSelection(JigouName.getText().length());
        JigouName.setInputType(InputType.TYPE_CLASS_TEXT);
        jigouAdress = (EditText) findViewById(R.id.edAdress);
        jigouAdress.setInputType(InputType.TYPE_CLASS_TEXT);
        jigouAdress.setSelection(jigouAdress.getText().length());
        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        // Anlaysize's cases 03 and 05 send the next codes, 823 and 824.
        CommActivity.WriteSpeed(822);

        // A true whetherNotRegister means registered, as set by Anlaysize on a successful reply.
        // The default false shows notRegistered.
        boolean b = sharedPreferences.getBoolean("whetherNotRegister", false);
        infor = (TextView) findViewById(R.id.infor);
        // The product text depends on CS.company; for any other value the layout's own text stays.
        if ("Woodley".equals(CS.company)) {
            infor.setText("InSight V-IA PLUS Veterinary Immunoassay Analyser");
        } else if ("Infivet".equals(CS.company)) {
            infor.setTextSize(20);
            infor.setText("Vet Quantitative Fluorescence lmmunoassay Analyzer\n" +
                    "iRapid-1");
        } else if ("Healkon".equals(CS.company)) {
            infor.setTextSize(20);
            infor.setText("Vet Immunofluorescence Quantitative Analyzer");
        }
        TextView textView = (TextView) findViewById(R.id.status);

        if (b) {
            textView.setText(CSLanguage.Registered);
        } else {
            textView.setText(CSLanguage.notRegistered);
        }
        System.out.println(sharedPreferences.getString("zhucezhuantai", null));
        // State "02" disables both fields, so the stored name and address can no longer be edited
        // from this screen.
        if ("02".equals(sharedPreferences.getString("zhucezhuantai", null))) {
            JigouName.setEnabled(false);
            jigouAdress.setEnabled(false);
        }

        // Pressing Done hides the keyboard and, only in state "01", sends the trimmed name as
        // sub-command 02. Anlaysize case 02 handles the reply and stores the name. init runs
        // afterwards in every state.
        JigouName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if ("01".equals(sharedPreferences.getString("zhucezhuantai", null))) {


                        // Frame layout before escaping: [0] head 0x55, [1..2] length, [3] command
                        // 0x12, [4..5] fixed 01 01, [6] sub-command, [7] payload length, then the
                        // payload, two checksum bytes and the tail.
                        byte[] SendBy = new byte[8];
                        SendBy[0] = 0x55;
                        SendBy[3] = 0x12;
                        SendBy[4] = 0x01;
                        SendBy[5] = 0x01;
                        SendBy[6] = 0x02;
                        try {
                            String s1 = JigouName.getText().toString();
                            System.out.print(s1);
                            byte[] shuju = (JigouName.getText().toString()).trim().getBytes("GBK");
                            // The GBK name must be under 32 bytes, so at most 31, for example 15
                            // two-byte characters. A longer name shows the failure dialog and
                            // nothing is sent.
                            if (shuju.length < 32) {
                                if (shuju.length != 0) {
                                    SendBy[7] = (byte) shuju.length;
                                    SendBy = Arrays.copyOf(SendBy, SendBy.length + shuju.length);
                                    for (int i = 0; i < shuju.length; i++) {
                                        SendBy[i + 8] = shuju[i];
                                    }
                                } else {
                                    SendBy[7] = 0;
                                }

                                int len = 0;
                                short code = 0;
                                // Three bytes are appended for the checksum and tail, and len
                                // counts all but two bytes. For name "ABC" the array is 8 + 3 + 3
                                // = 14 bytes, so len is 12 and bytes 1 and 2 become 0x00 0x0C.
                                SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                                for (int i = 0; i < SendBy.length - 2; i++) {
                                    len++;
                                }
                                SendBy[1] = ((byte) ((len >> 8) & 0xFF));
                                SendBy[2] = ((byte) (len & 0xFF));
                                // The checksum sums bytes 1 up to the end of the payload, leaving
                                // out the head. For "ABC" the sum is
                                // 0x00+0x0C+0x12+0x01+0x01+0x02+0x03+0x41+0x42+0x43 = 0xEB.
                                // 0x10000-0xEB = 0xFF15 is written as FF 15, so the summed bytes
                                // plus the checksum come to 0 modulo 0x10000.
                                for (int i = 1; i < SendBy.length - 3; i++) {
                                    code = (short) ((SendBy[i] & 0xFF) + code);
                                }
                                SendBy[SendBy.length - 3] = ((byte) (((0x10000 - code) >> 8) & 0xFF));
                                SendBy[SendBy.length - 2] = ((byte) (((0x10000 - code) & 0xFF)));
                                // Escaping happens after the length and checksum are written, so
                                // both describe the unescaped frame. The loop bound is re-read as
                                // the array grows and skips the head and the tail slot. The code
                                // byte inserted after 0x1B is never 55, AA or 1B, so it is not
                                // escaped again; for example, a checksum byte 0x55 becomes 1B E7.
                                for (int i = 1; i < SendBy.length - 1; i++) {
                                    if (SendBy[i] == 0x55) {
                                        SendBy = insertArr(SendBy, (byte) 0xE7, i);
                                    } else if (SendBy[i] == (byte) 0xAA) {
                                        SendBy = insertArr(SendBy, (byte) 0xE8, i);
                                    } else if (SendBy[i] == 0x1B) {
                                        SendBy = insertArr(SendBy, (byte) 0x00, i);
                                    }
                                }
                                // The tail goes into the slot reserved earlier, written last so
                                // escaping never touches it.
                                SendBy[SendBy.length - 1] = ((byte) 0xAA);
                                System.out.println(CS.byteToHexString(SendBy, SendBy.length));
                                CommActivity.AVRComm.sendSerialPort(SendBy);
                            } else {
                                ShowResultMessage("读取ID芯片卡477：" + CSLanguage.jigounameWF, "please retest(1)", 1, CSLanguage.jigounameWF);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                    // Runs whether or not a frame was sent, refreshing labels and the lock state
                    // from preferences.
                    init();
                    handled = true;
                }
                return handled;
            }
        });
        // Same flow as the name field, but with sub-command 04 and a limit of under 128 GBK bytes.
        // Anlaysize case 04 handles the reply.
        jigouAdress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    if ("01".equals(sharedPreferences.getString("zhucezhuantai", null))) {
                        byte[] SendBy = new byte[8];
                        SendBy[0] = 0x55;
                        SendBy[3] = 0x12;
                        SendBy[4] = 0x01;
                        SendBy[5] = 0x01;
                        SendBy[6] = 0x04;
                        try {
                            byte[] shuju = (jigouAdress.getText().toString()).trim().getBytes("GBK");
                            if (shuju.length < 128) {
                                if (shuju.length != 0) {
                                    SendBy[7] = (byte) shuju.length;
                                    SendBy = Arrays.copyOf(SendBy, SendBy.length + shuju.length);
                                    for (int i = 0; i < shuju.length; i++) {
                                        SendBy[i + 8] = shuju[i];
                                    }
                                } else {
                                    SendBy[7] = 0;
                                }

                                // Length, checksum and tail follow the same steps and offsets as
                                // in the name listener above.
                                int len = 0;
                                short code = 0;
                                SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                                for (int i = 0; i < SendBy.length - 2; i++) {
                                    len++;
                                }
                                SendBy[1] = ((byte) ((len >> 8) & 0xFF));
                                SendBy[2] = ((byte) (len & 0xFF));
                                for (int i = 1; i < SendBy.length - 3; i++) {
                                    code = (short) ((SendBy[i] & 0xFF) + code);
                                }
                                SendBy[SendBy.length - 3] = ((byte) (((0x10000 - code) >> 8) & 0xFF));
                                SendBy[SendBy.length - 2] = ((byte) (((0x10000 - code) & 0xFF)));
                                // This path escapes with comm.insertArr instead of this class's
                                // insertArr. Any exception is printed, and the frame is still
                                // sent.
                                try {
                                    for (int i = 1; i < SendBy.length - 1; i++) {
                                        if (SendBy[i] == 0x55) {
                                            SendBy = comm.insertArr(SendBy, (byte) 0xE7, i);
                                        } else if (SendBy[i] == (byte) 0xAA) {
                                            SendBy = comm.insertArr(SendBy, (byte) 0xE8, i);
                                        } else if (SendBy[i] == 0x1B) {
                                            SendBy = comm.insertArr(SendBy, (byte) 0x00, i);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                SendBy[SendBy.length - 1] = ((byte) 0xAA);
                                System.out.println(CS.byteToHexString(SendBy, SendBy.length));
                                CommActivity.AVRComm.sendSerialPort(SendBy);
                            } else {
                                ShowResultMessage("读取ID芯片卡477：" + CSLanguage.jigouadreWF, "please retest(1)", 1, CSLanguage.jigouadreWF);
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    init();
                    handled = true;
                }
                return handled;
            }
        });


        // The version label and device number come from package info and preferences. The device
        // number falls back to a fixed prefix plus jiqixuliehao, which itself defaults to eight
        // zeros.
        try {
            banben = (TextView) findViewById(R.id.banben);
            // versionname is set here, and showUpdateDialog relies on it.
            PackageInfo pi = getPackageManager().getPackageInfo("com.IxvoRa", 0);
            versioncode = pi.versionCode;
            versionname = pi.versionName;
            banben.setText(CSLanguage.banben + "(Build2025.11.06.13.00-" + versionname + "-" + sharedPreferences.getString("banben", null) + ")");
            deviceNumber = findViewById(R.id.deviceNumber);
            deviceNumber.setText(CSLanguage.machineSerialNumber + " " + sharedPreferences.getString("deviceSerialNumber", "HV-FIA 66P00" + sharedPreferences.getString("jiqixuliehao", "00000000")));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Opens the registration dialog, prefilled from the main fields and the stored serial, and
        // computes an initial code with EncryptionUtil. The dialog can only be closed with its two
        // buttons.
        zhuce.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                view1 = LayoutInflater.from(frmzhuce.this).inflate(R.layout.alert_zhuce, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(frmzhuce.this); /*创建对话框*/
                builder.setView(view1);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.setView(view1, 0, 0, 0, 0);
                dialog.show();
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                Button btn_qux_pop = (Button) view1.findViewById(R.id.btn_qux_pop);
                Button btn_save_pop = (Button) view1.findViewById(R.id.btn_save_pop);

                TextView jiqixuliehao = (TextView) view1.findViewById(R.id.jiqixiliehao);
                System.out.println(sharedPreferences.getString("jiqixuliehao", null));
                jiqixuliehao.setText(sharedPreferences.getString("jiqixuliehao", null));
                jigoumin = (EditText) view1.findViewById(R.id.text_zhuname);
                jigoumin.setText(JigouName.getText());


                jigouadress = (EditText) view1.findViewById(R.id.text_adress);
                jigouadress.setText(jigouAdress.getText());


                zhucem = (EditText) view1.findViewById(R.id.text_zhucem);

                EncryptionUtil encryptionUtil = new EncryptionUtil();

                // The area code is read as hex text; for example, quyuma "1A" passes 26, and an
                // unset value passes 0.
                RegistrationCode = encryptionUtil.registrationCodeEncryption(sharedPreferences.getString("jiqixuliehao", ""), jigoumin.getText().toString(), Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16));

                zhucem.setText(RegistrationCode);

                // In state "01", copies the dialog address to the main field and sends it as
                // sub-command 04. In any other state, Done only hides the keyboard.
                jigouadress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            if (!"01".equals(sharedPreferences.getString("zhucezhuantai", null))) {
                                return true;
                            }
                            byte[] SendBy = new byte[8];
                            SendBy[0] = 0x55;
                            SendBy[3] = 0x12;
                            SendBy[4] = 0x01;
                            SendBy[5] = 0x01;
                            SendBy[6] = 0x04;
                            try {
                                byte[] shuju = (jigouadress.getText().toString()).trim().getBytes("GBK");
                                jigouAdress.setText(jigouadress.getText());
                                if (shuju.length < 128) {
                                    if (shuju.length != 0) {
                                        SendBy[7] = (byte) shuju.length;
                                        SendBy = Arrays.copyOf(SendBy, SendBy.length + shuju.length);
                                        for (int i = 0; i < shuju.length; i++) {
                                            SendBy[i + 8] = shuju[i];
                                        }
                                    } else {
                                        SendBy[7] = 0;
                                    }

                                    int len = 0;
                                    short code = 0;
                                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                                    for (int i = 0; i < SendBy.length - 2; i++) {
                                        len++;
                                    }
                                    SendBy[1] = ((byte) ((len >> 8) & 0xFF));
                                    SendBy[2] = ((byte) (len & 0xFF));
                                    for (int i = 1; i < SendBy.length - 3; i++) {
                                        code = (short) ((SendBy[i] & 0xFF) + code);
                                    }

                                    SendBy[SendBy.length - 3] = ((byte) (((0x10000 - code) >> 8) & 0xFF));
                                    SendBy[SendBy.length - 2] = ((byte) (((0x10000 - code) & 0xFF)));
                                    for (int i = 1; i < SendBy.length - 1; i++) {
                                        if (SendBy[i] == 0x55) {
                                            SendBy = comm.insertArr(SendBy, (byte) 0xE7, i);
                                        } else if (SendBy[i] == (byte) 0xAA) {
                                            SendBy = comm.insertArr(SendBy, (byte) 0xE8, i);
                                        } else if (SendBy[i] == 0x1B) {
                                            SendBy = comm.insertArr(SendBy, (byte) 0x00, i);
                                        }
                                    }

                                    SendBy[SendBy.length - 1] = ((byte) 0xAA);
                                    System.out.println(CS.byteToHexString(SendBy, SendBy.length));
                                    CommActivity.AVRComm.sendSerialPort(SendBy);
                                } else {
                                    ShowResultMessage("读取ID芯片卡477：" + CSLanguage.jigouadreWF, "please retest(1)", 1, CSLanguage.jigouadreWF);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            return true;
                        }
                        return false;
                    }
                });
                // In state "01", copies the name to the main field and sends it as sub-command 02.
                // In every state it then recomputes the code shown, because the name is one of the
                // code's inputs.
                jigoumin.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            if ("01".equals(sharedPreferences.getString("zhucezhuantai", null))) {
                                byte[] SendBy = new byte[8];
                                SendBy[0] = 0x55;
                                SendBy[3] = 0x12;
                                SendBy[4] = 0x01;
                                SendBy[5] = 0x01;
                                SendBy[6] = 0x02;
                                try {
                                    String s1 = jigoumin.getText().toString();
                                    JigouName.setText(jigoumin.getText());
                                    System.out.print(s1);
                                    byte[] shuju = (jigoumin.getText().toString()).trim().getBytes("GBK");
                                    if (shuju.length < 32) {
                                        if (shuju.length != 0) {
                                            SendBy[7] = (byte) shuju.length;
                                            SendBy = Arrays.copyOf(SendBy, SendBy.length + shuju.length);
                                            for (int i = 0; i < shuju.length; i++) {
                                                SendBy[i + 8] = shuju[i];
                                            }
                                        } else {
                                            SendBy[7] = 0;
                                        }

                                        int len = 0;
                                        short code = 0;
                                        SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                                        for (int i = 0; i < SendBy.length - 2; i++) {
                                            len++;
                                        }
                                        SendBy[1] = ((byte) ((len >> 8) & 0xFF));
                                        SendBy[2] = ((byte) (len & 0xFF));
                                        for (int i = 1; i < SendBy.length - 3; i++) {
                                            code = (short) ((SendBy[i] & 0xFF) + code);
                                        }
                                        SendBy[SendBy.length - 3] = ((byte) (((0x10000 - code) >> 8) & 0xFF));
                                        SendBy[SendBy.length - 2] = ((byte) (((0x10000 - code) & 0xFF)));
                                        for (int i = 1; i < SendBy.length - 1; i++) {
                                            if (SendBy[i] == 0x55) {
                                                SendBy = insertArr(SendBy, (byte) 0xE7, i);
                                            } else if (SendBy[i] == (byte) 0xAA) {
                                                SendBy = insertArr(SendBy, (byte) 0xE8, i);
                                            } else if (SendBy[i] == 0x1B) {
                                                SendBy = insertArr(SendBy, (byte) 0x00, i);
                                            }
                                        }
                                        SendBy[SendBy.length - 1] = ((byte) 0xAA);
                                        System.out.println(CS.byteToHexString(SendBy, SendBy.length));
                                        CommActivity.AVRComm.sendSerialPort(SendBy);
                                    } else {
                                        ShowResultMessage("读取ID芯片卡477：" + CSLanguage.jigounameWF, "please retest(1)", 1, CSLanguage.jigounameWF);
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                            }
                            new EncryptionUtil();
                            RegistrationCode = EncryptionUtil.registrationCodeEncryption(sharedPreferences.getString("jiqixuliehao", ""), jigoumin.getText().toString(), Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16));
                            zhucem.setText(RegistrationCode);

                            return true;
                        }
                        return false;
                    }
                });

                // init refreshes the main screen before the dialog closes.
                btn_qux_pop.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (CS.isSwitch5Check) {
                            CommActivity.WriteSpeed(7);
                        }
                        init();
                        dialog.dismiss();
                    }
                });

                // Builds one frame with sub-command 01 that carries the name, the address and the
                // registration code, in that order. The name and address are each preceded by
                // their byte length. The code is sent as raw bytes parsed from its hex text, with
                // no length byte.
                btn_save_pop.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (CS.isSwitch5Check) {
                            CommActivity.WriteSpeed(7);
                        }
                        byte[] SendBy = new byte[8];
                        SendBy[0] = 0x55;
                        SendBy[3] = 0x12;
                        SendBy[4] = 0x01;
                        SendBy[5] = 0x01;
                        SendBy[6] = 0x01;
                        try {
                            // An oversized name or address returns early with a failure dialog
                            // before anything is sent, and the registration dialog stays open.
                            byte[] shuju = (jigoumin.getText().toString()).trim().getBytes("GBK");
                            if (shuju.length < 32) {
                                System.out.println((jigoumin.getText().toString()) + "-------" + CS.byteToHexString(shuju, shuju.length));
                                if (!(jigoumin.getText().toString().trim()).equals("")) {
                                    SendBy[7] = (byte) shuju.length;
                                    SendBy = Arrays.copyOf(SendBy, SendBy.length + shuju.length);
                                    for (int i = 0; i < shuju.length; i++) {
                                        SendBy[i + 8] = shuju[i];
                                    }
                                } else {
                                    SendBy[7] = 0;
                                }
                            } else {
                                ShowResultMessage("读取ID芯片卡477：" + CSLanguage.jigounameWF, "please retest(1)", 1, CSLanguage.jigounameWF);
                                return;
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Reserves the address length byte right after the name, so below l-1
                        // holds that length and the address starts at l.
                        SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                        try {
                            byte[] bytes = (jigouadress.getText().toString()).trim().getBytes("GBK");
                            if (bytes.length < 128) {
                                if (!(jigouadress.getText().toString().trim()).equals("")) {
                                    int l = SendBy.length;
                                    SendBy[l - 1] = (byte) bytes.length;
                                    SendBy = Arrays.copyOf(SendBy, SendBy.length + bytes.length);
                                    for (int i = 0; i < bytes.length; i++) {
                                        SendBy[l + i] = bytes[i];
                                    }
                                } else {
                                    SendBy[SendBy.length - 1] = 0;
                                }
                            } else {
                                ShowResultMessage("读取ID芯片卡477：" + CSLanguage.jigouadreWF, "please retest(1)", 1, CSLanguage.jigouadreWF);
                                return;
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        try {
                            // The typed code is read as hex. A non-hex character makes Byte.decode
                            // throw, which lands in the catch below and shows the failure dialog.
                            // An empty code adds nothing. RegistrationCode is set here so
                            // Anlaysize saves exactly what was sent.
                            byte[] bytes = HexString2Bytes(zhucem.getText().toString().trim());
                            RegistrationCode = zhucem.getText().toString();
                            if (!(zhucem.getText().toString().trim()).equals("")) {
                                int l = SendBy.length;
                                SendBy = Arrays.copyOf(SendBy, SendBy.length + bytes.length);
                                for (int i = 0; i < bytes.length; i++) {
                                    SendBy[l + i] = bytes[i];
                                }
                            }
                            // Length, checksum, escaping and tail follow the same steps as the
                            // single-field frames.
                            int len = 0;
                            short code = 0;
                            SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                            for (int i = 0; i < SendBy.length - 2; i++) {
                                len++;
                            }
                            SendBy[1] = ((byte) ((len >> 8) & 0xFF));
                            SendBy[2] = ((byte) (len & 0xFF));
                            for (int i = 1; i < SendBy.length - 3; i++) {
                                code = (short) ((SendBy[i] & 0xFF) + code);
                            }
                            SendBy[SendBy.length - 3] = ((byte) (((0x10000 - code) >> 8) & 0xFF));
                            SendBy[SendBy.length - 2] = ((byte) (((0x10000 - code) & 0xFF)));
                            for (int i = 1; i < SendBy.length - 1; i++) {
                                if (SendBy[i] == 0x55) {
                                    SendBy = insertArr(SendBy, (byte) 0xE7, i);
                                } else if (SendBy[i] == (byte) 0xAA) {
                                    SendBy = insertArr(SendBy, (byte) 0xE8, i);
                                } else if (SendBy[i] == 0x1B) {
                                    SendBy = insertArr(SendBy, (byte) 0x00, i);
                                }
                            }
                            SendBy[SendBy.length - 1] = ((byte) 0xAA);
                            System.out.println(CS.byteToHexString(SendBy, SendBy.length));
                            CommActivity.AVRComm.sendSerialPort(SendBy);
                            // The dialog closes only after the frame is handed to the port. init
                            // runs after both success and the catch, though not after the early
                            // size returns.
                            dialog.dismiss();
                        } catch (Exception e) {
                            ShowResultMessage("读取ID芯片卡477：" + CSLanguage.zhuceFa, "please retest(1)", 1, CSLanguage.zhuceFa);
                        }
                        init();
                    }
                });
            }
        });
        // Checks USBDiskState first. Without a mounted disk it shows the Inputu notice; otherwise
        // udiskPluggedin looks for an update file.
        SystemUp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                USBDiskState usb;
                usb = new USBDiskState();
                boolean pan = usb.isMounted(frmzhuce.this);
                if (pan == false) {
                    View view = LayoutInflater.from(frmzhuce.this).inflate(R.layout.alert_tishi, null);
                    TextView tishi = (TextView) view.findViewById(R.id.tishi);
                    Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
                    tishi.setText(CSLanguage.Inputu);
                    AlertDialog.Builder builder = new AlertDialog.Builder(frmzhuce.this); /*创建对话框*/
                    builder.setView(view);
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.setView(view, 0, 0, 0, 0);
                    dialog.show();
                    btn_save_pop.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            dialog.dismiss();
                        }
                    });
                } else {
                    udiskPluggedin();
                }
            }
        });

        // The button is disabled here and re-enabled by the buttons of the notice or upgrade
        // dialog, so a second check cannot start while one is pending.
        onlineUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                onlineUpdate.setEnabled(false);
                compareVersionNumber compareVersionNumber = new compareVersionNumber();
                Thread thread = new Thread(compareVersionNumber);
                thread.start();
            }
        });
    }

    /**
     * Background check that sends a HEAD request to CS.downloadUrl and compares its
     * Content-Disposition header with the installed versionName. A difference, including a missing
     * header, posts 262. Equality posts 260 with the latest-version text, and any exception posts
     * 260 with the network message. Only handler touches the UI, because this code runs off the
     * main thread.
     */
    class compareVersionNumber implements Runnable {
        @Override
        public void run() {

            try {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .head()
                        .url(CS.downloadUrl)
                        .build();
                Response response = client.newCall(request).execute();
                // The values are compared as whole strings. A header of exactly "1.2.3" matches
                // versionName "1.2.3"; any other text, such as a file name form, opens the upgrade
                // dialog.
                String newest = response.headers().get("Content-Disposition");
                String oldest = getVersionName();
                if(!oldest.equals(newest)) {
                    Message msg = handler.obtainMessage(262);
                    handler.sendMessage(msg);
                }else {
                    Message msg = handler.obtainMessage(260,0,1,CSLanguage.zuixinbanben);
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Message msg = handler.obtainMessage(260,0,1,CSLanguage.networkIsNotAvailable);
                handler.sendMessage(msg);
            }

        }

    }

    //    get the  SoftwareVersion num
    private String getVersionName(){
        // A failed lookup leaves packinfo null before versionName is read.
        PackageManager packagemanager = this.getPackageManager();
        PackageInfo packinfo = null;
        try {
            packinfo = packagemanager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = packinfo.versionName;
        return version;
    }

    /**
     * Upgrade confirmation, reached from handler message 262. Confirming downloads the APK whose
     * address matches CS.company among five known values; for any other value nothing is
     * downloaded. Both buttons close the dialog and re-enable onlineUpdate.
     */
    private void hintWhetherToUpgrade() {
        View view1 = LayoutInflater.from(frmzhuce.this).inflate(R.layout.alert_warnning, null);
        final TextView content = (TextView) view1.findViewById(R.id.content);
        Button btn_save_pop = (Button) view1.findViewById(R.id.btn_save_pop);
        Button btn_quxiao_pop = (Button) view1.findViewById(R.id.btn_quxiao_pop);
        content.setText(CSLanguage.testVersion);
        AlertDialog.Builder builder = new AlertDialog.Builder(frmzhuce.this); /*创建对话框*/
        builder.setView(view1);
        builder.setCancelable(false);
        final AlertDialog dialog1 = builder.create();
        dialog1.setView(view1, 0, 0, 0, 0);
        dialog1.show();

        btn_quxiao_pop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                dialog1.dismiss();
                onlineUpdate.setEnabled(true);
            }
        });

        btn_save_pop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    if(("FOCOVET").equals(CS.company)){
                        doDownload("https://updates.vendor.example/FIA3000plus_updatefile/IxvoRaFV.apk");
                    }else if(("Healvet").equals(CS.company)){
                        doDownload("https://updates.vendor.example/FIA3000plus_updatefile/IxvoRaHV.apk");
                    }else if (("Woodley").equals(CS.company)) {
                        doDownload("https://updates.vendor.example/FIA3000plus_updatefile/IxvoRaWoodley.apk");
                    } else if (("Infivet").equals(CS.company)) {
                        doDownload("https://updates.vendor.example/FIA3000plus_updatefile/IxvoRaInfivet.apk");
                    } else if (("Imedicom").equals(CS.company)) {
                        doDownload("https://updates.vendor.example/FIA3000plus_updatefile/IxvoRaImedicom.apk");
                    }
                    dialog1.dismiss();
                    onlineUpdate.setEnabled(true);

            }
        });
    }

    /**
     * Single-button notice used for handler message 260. Its OK also re-enables onlineUpdate,
     * ending the check that button started.
     */
    private void prompt(String string){
        View view1 = LayoutInflater.from(frmzhuce.this).inflate(R.layout.alert_tishi, null);
        TextView content1 = (TextView) view1.findViewById(R.id.tishi);
        final Button btn_save_pop = (Button) view1.findViewById(R.id.btn_save_pop);
        content1.setText(string);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(frmzhuce.this); /*创建对话框*/
        builder1.setView(view1);
        builder1.setCancelable(false);
        final AlertDialog dialog1 = builder1.create();
        dialog1.setView(view1, 0, 0, 0, 0);
        dialog1.show();
        btn_save_pop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                dialog1.dismiss();
                onlineUpdate.setEnabled(true);
            }
        });
    }

    /**
     * Uses the app-specific external files directory on API 21 and later, and internal files
     * otherwise. The APK is always saved as IxvoRaHV.apk, whatever the URL. An existing file of
     * that name is deleted first so the download writes a fresh copy. On success installApk runs;
     * a failure is only logged.
     */
    private void doDownload(String url) {
        String parentPath = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                parentPath = getExternalFilesDir(null).getPath();
            } else {
                parentPath = getFilesDir().getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            onlineUpdate.setEnabled(true);
            Log.d(TAG, "doDownload e:" + e.getMessage());
        }

        Log.d(TAG, "doDownload parentPath:" + parentPath);

        // file is kept in a field because installApk, called from the download callback, reads it.
        file = new File(parentPath, "IxvoRaHV.apk");

        String filePath = file.getAbsolutePath();
        if (file.exists()) {
            Log.d(TAG, "doDownload delete APK");
            file.delete();
        }

        try {
            // DownloadUtil invokes the listener. Progress is only logged, and success goes
            // straight to installApk, which ends this process.
            DownloadUtil.get().download(url, filePath, new DownloadUtil.OnDownloadListener()
            {
                @Override
                public void onDownloadSuccess() {
                    Log.d(TAG, "doDownload download success");
                    installApk();
                }

                @Override
                public void onDownloading(int progress) {
                    Log.d(TAG, "doDownload download:" + progress + "%");
                }

                @Override
                public void onDownloadFailed() {
                    Log.d(TAG, "doDownload download fail");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "doDownload e2:" + e.getMessage());
        }
    }

    /**
     * From API 24 a file URI cannot be handed to another app. So this branch uses a FileProvider
     * content URI with authority packageName + ".provider" plus a read grant; older versions pass
     * the file URI directly. The process is killed right after the installer starts.
     */
    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri data = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri data = Uri.fromFile(file);
            Log.d(TAG, "installApk data:" + data);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        }
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Replaces the byte at index with the pair 0x1B and a, returning an array one byte longer and
     * leaving arr unchanged. For example, [55 00 AA 01] with index 2 and a = E8 gives [55 00 1B E8
     * 01].
     */
    public byte[] insertArr(byte[] arr, byte a, int index) {

        byte[] TempBuffer = Arrays.copyOf(arr, arr.length + 1);
        for (int i = 0; i < TempBuffer.length; i++) {
            if (i < index) {
                TempBuffer[i] = arr[i];
            } else if (i == index) {
                TempBuffer[i] = (byte) 0x1B;
            } else if (i == index + 1) {
                TempBuffer[i] = a;
            } else {
                TempBuffer[i] = arr[i - 1];
            }
        }
        return TempBuffer;
    }

    /**
     * Each byte becomes " 0x" plus two uppercase digits, so the result starts with a space; for
     * example {0x05, 0xAB} gives " 0x05 0xAB". Empty input gives an empty string.
     */
    public static String Bytes2HexString(byte[] b) {
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += " 0x" + hex.toUpperCase();
        }
        return ret;
    }

    /**
     * Turns two ASCII hex digits into one byte. Each digit is decoded as 0x followed by the digit,
     * the first is shifted four bits, and XOR joins them; for example '3' and 'F' give 0x30 ^ 0x0F
     * = 0x3F. A non-hex digit makes Byte.decode throw NumberFormatException.
     */
    public static byte uniteBytes(byte src0, byte src1) {
        byte _b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
        _b0 = (byte) (_b0 << 4);
        byte _b1 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
        byte ret = (byte) (_b0 ^ _b1);
        return ret;
    }

    /**
     * Null or empty input returns null. A trailing odd character is ignored because the loop runs
     * length/2 times; for example "ABC" gives the single byte 0xAB.
     */
    public static byte[] HexString2Bytes(String src) {
        byte[] ret;
        if (src == null || src.length() == 0) {
            return null;
        }
        ret = new byte[src.length() / 2];
        byte[] tmp = src.getBytes();
        for (int i = 0; i < tmp.length / 2; i++) {
            ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
        }
        return ret;
    }

    public void DisplayToast(String str) {
        Toast toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Home, Back, the call keys, volume and the other listed keys return true without reaching the
     * superclass. Those presses are consumed here, so Back does not close the screen. All other
     * keys get default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bt_down = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_ENDCALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_SYM:
            case KeyEvent.KEYCODE_SLEEP:
            case KeyEvent.KEYCODE_WAKEUP:
            case KeyEvent.KEYCODE_PAIRING:
            case KeyEvent.KEYCODE_LAST_CHANNEL:
                break;
            default:
                bt_down = super.onKeyDown(keyCode, event);
                break;
        }
        return bt_down;
    }


    private void udiskPluggedin() {
        IntentFilter usbFilter = new IntentFilter();
        usbFilter.addAction("android.hardware.usb.action.USB_STATE");
        usbFilter.addAction("android.hardware.action.USB_DISCONNECTED");
        usbFilter.addAction("android.hardware.action.USB_CONNECTED");
        usbFilter.addAction("android.intent.action.UMS_CONNECTED");
        usbFilter.addAction("android.intent.action.UMS_DISCONNECTED");
        usbFilter.addAction(Intent.ACTION_MEDIA_CHECKING);
        usbFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        usbFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        usbFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        usbFilter.addDataScheme("file");

        // Looks for an update file on the disk and shows the matching dialog; a
        // NameNotFoundException is only printed.
        try {
            showUpdateDialog();//显示是否更新对话框
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts to media broadcasts. A mounted volume shows a toast and runs showUpdateDialog, eject
     * shows a toast, and checking only logs. Other actions do nothing.
     */
    private class UdiskReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.v(TAG, "action = " + action);
            if (action.equals(Intent.ACTION_MEDIA_CHECKING)) {
                // U盘正在挂载
                Log.i(TAG, "正在挂载U盘");
            } else if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
                Toast.makeText(getApplicationContext(), "U盘挂载成功", Toast.LENGTH_SHORT).show();
                Log.i(TAG, "U盘挂载成功");
                try {
                    showUpdateDialog();

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            } else if (action.equals(Intent.ACTION_MEDIA_EJECT)) {
                //U盘已移除
                Toast.makeText(getApplicationContext(), "U盘已移除", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 获取当前应用的版本名称
     */
    public String getVesionName(Context context) {
        // Returns null if the package lookup fails; UpdateVersion appends the result to its
        // message as is.
        String versionName = null;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        return versionName;
    }

    /**
     * 获取版本号
     */
    public int getVersionCode(Context context) {
        // Returns 0 if the package lookup fails.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        return versionCode;
    }

    /**
     * Looks for an update APK named CS.fileName in two disk locations. On API 24 and later, the
     * first location is replaced by USBStateMonitor's path, with the name appended without a
     * separator. If neither exists, it falls back to /mnt/usb_storage. A readable archive's
     * version is compared with versionname, opening UpdateVersion when newer and a latest-version
     * notice otherwise. With no file a SelectW notice appears, and an unreadable archive shows
     * nothing.
     */
    private void showUpdateDialog() throws PackageManager.NameNotFoundException {
        String archiveFilePath = CS.filepath;  //U盘路径c
        String archiveFilePath1 = CS.filepath1;//U盘路径d
        archiveFilePath = archiveFilePath + "/" + CS.fileName;
        archiveFilePath1 = archiveFilePath1 + "/" + CS.fileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            archiveFilePath = USBStateMonitor.getExternalPath(frmzhuce.this) + CS.fileName;
        }
        File file = new File(archiveFilePath);
        File file1 = new File(archiveFilePath1);
        if (!file.exists() && !file1.exists()) {
            archiveFilePath = "/mnt/usb_storage/" + CS.fileName;
            file = new File(archiveFilePath);
        }
        PackageManager pm = frmzhuce.this.getPackageManager();
        if (file.exists()|(file1.exists())) {//U盘中有升级文件，比较版本后决定是否更新
            PackageInfo info;
            // When both locations hold a file, the second one is read.
            if (file1.exists()) {
                info = pm.getPackageArchiveInfo(archiveFilePath1, PackageManager.GET_ACTIVITIES);
            } else {
                info = pm.getPackageArchiveInfo(archiveFilePath, PackageManager.GET_ACTIVITIES);
            }
            if (info != null) {
                ApplicationInfo applicationInfo = info.applicationInfo;
                String version = info.versionName;
                // Both versions are split on dots and the first three parts parsed as integers.
                // For example, installed 1.2.3 against archive 1.2.5 fails the first two tests but
                // passes the third (minor parts equal, 5 > 3), so UpdateVersion opens. Equal
                // versions show the notice.
                String[] s = versionname.split("\\.");
                String[] s1 = version.split("\\.");
                String m1 = s[0];
                String m2 = s1[0];
                String m3 = s[1];
                String m5 = s[2];
                String m4 = s1[1];
                String m6 = s1[2];

                if (Integer.parseInt(m2) > Integer.parseInt(m1)) {
                    UpdateVersion();
                } else if (Integer.parseInt(m4) > Integer.parseInt(m3)) {
                    UpdateVersion();
                } else if (((Integer.parseInt(m6) > Integer.parseInt(m5)) && (Integer.parseInt(m4) == Integer.parseInt(m3)))) {
                    UpdateVersion();
                } else {
                    View view10 = LayoutInflater.from(frmzhuce.this).inflate(R.layout.alert_tishi, null);
                    TextView tishi = (TextView) view10.findViewById(R.id.tishi);
                    Button btn_save_pop = (Button) view10.findViewById(R.id.btn_save_pop);
                    tishi.setText(CSLanguage.zuixinbanben);
                    AlertDialog.Builder builder = new AlertDialog.Builder(frmzhuce.this); /*创建对话框*/
                    builder.setView(view10);
                    builder.setCancelable(false);
                    final AlertDialog dialog3 = builder.create();
                    dialog3.setView(view10, 0, 0, 0, 0);
                    dialog3.show();
                    btn_save_pop.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            dialog3.dismiss();
                        }
                    });
                }
            }
        } else {
            View view10 = LayoutInflater.from(frmzhuce.this).inflate(R.layout.alert_tishi, null);
            TextView tishi = (TextView) view10.findViewById(R.id.tishi);
            Button btn_save_pop = (Button) view10.findViewById(R.id.btn_save_pop);
            tishi.setText(CSLanguage.SelectW);
            AlertDialog.Builder builder = new AlertDialog.Builder(frmzhuce.this); /*创建对话框*/
            builder.setView(view10);
            builder.setCancelable(false);
            final AlertDialog dialog4 = builder.create();
            dialog4.setView(view10, 0, 0, 0, 0);
            dialog4.show();
            btn_save_pop.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    dialog4.dismiss();
                }
            });
        }
    }

    /**
     * Shows the current version name and code with an update prompt. This dialog is cancelable,
     * unlike the others here. Confirming recomputes CS.filepath on API 24 and later, picks an APK
     * name from CS.company and launches the installer before killing the process. Any exception is
     * printed and the dialog stays open.
     */
    private void UpdateVersion() {
        StringBuffer mMsgSb = new StringBuffer();
        mMsgSb.append(CSLanguage.danbanben + getVesionName(frmzhuce.this));
        mMsgSb.append(CSLanguage.VerCode + getVersionCode(frmzhuce.this));
        mMsgSb.append(CSLanguage.ifupdate);
        View view0 = LayoutInflater.from(frmzhuce.this).inflate(R.layout.alert_warnning, null);
        TextView tishi = (TextView) view0.findViewById(R.id.content);
        TextView title = (TextView) view0.findViewById(R.id.title);
        Button btn_save_pop = (Button) view0.findViewById(R.id.btn_save_pop);
        btn_save_pop.setText(CSLanguage.upd);
        Button btn_quxiao_pop = (Button) view0.findViewById(R.id.btn_quxiao_pop);
        btn_quxiao_pop.setText(CSLanguage.zanupd);


        tishi.setText(mMsgSb.toString());
        title.setText(CSLanguage.updruan);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(frmzhuce.this); /*创建对话框*/
        builder1.setView(view0);
        final AlertDialog dialog1 = builder1.create();
        dialog1.setView(view0, 0, 0, 0, 0);
        dialog1.show();
        btn_save_pop.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
//                确定按钮
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        String s = USBStateMonitor.getExternalPath(frmzhuce.this);
                        // The last character, taken as a trailing separator, is dropped because
                        // "/" is added before the file name below.
                        CS.filepath = (s.substring(0, s.length() - 1));
                    }
                    String shengjilujing = "";
                    String shengjilujing1 = "";
                    if (("Woodley").equals(CS.company)) {
                        shengjilujing = CS.filepath + "/" + "IxvoRaWoodley.apk";//U盘路径c
                        shengjilujing1 = CS.filepath1 + "/" + "IxvoRaWoodley.apk";//U盘路径d
                    } else if (("Infivet").equals(CS.company)) {
                        shengjilujing = CS.filepath + "/" + "IxvoRaInfivet.apk";
                        shengjilujing1 = CS.filepath1 + "/" + "IxvoRaInfivet.apk";
                    } else if (("Imedicom").equals(CS.company)) {
                        shengjilujing = CS.filepath + "/" + "IxvoRaImedicom.apk";//U盘路径c
                        shengjilujing1 = CS.filepath1 + "/" + "IxvoRaImedicom.apk";//U盘路径d
                    } else {
                        shengjilujing = CS.filepath + "/" + "IxvoRaHV.apk";//U盘路径c
                        shengjilujing1 = CS.filepath1 + "/" + "IxvoRaHV.apk";//U盘路径d
                    }
                    File file = new File(shengjilujing);
                    File file1 = new File(shengjilujing1);
                    // The fallback path always uses the name IxvoRaHV.apk, whatever the company.
                    if (!file.exists() && !file1.exists()) {
                        shengjilujing = "/mnt/usb_storage/IxvoRaHV.apk";
                        file = new File(shengjilujing);
                    }
                    // Here the first location takes priority when both exist, and file1 is the
                    // file that gets installed.
                    if (file.exists()) {
                        file1 = file;
                    }

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if (Build.VERSION.SDK_INT >= 24) {

                        // On API 24 and later, the APK is copied to the public Downloads folder,
                        // made world-readable and shared through the FileProvider authority.
                        File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), file1.getName());
                        FileUtils.copyFile(file1, destFile);
                        destFile.setReadable(true, false);
                        Uri data = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", destFile);
                        intent.setDataAndType(data, "application/vnd.android.package-archive");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        Uri data = Uri.fromFile(file1);
                        Log.d(TAG, "installApk data:" + data);
                        intent.setDataAndType(data, "application/vnd.android.package-archive");
                    }
                    startActivity(intent);
                    android.os.Process.killProcess(android.os.Process.myPid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btn_quxiao_pop.setOnClickListener(new View.OnClickListener() {
            //            取消按钮
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                dialog1.dismiss();
            }
        });
    }

    /**
     * Acts only when isError is non-zero, which every caller here passes. It logs Str through
     * ReadWriteTXT and shows Data in a non-cancelable dialog. Data also serves as a result code:
     * when it equals CSLanguage.zhuceSu, OK uploads device info and reruns init so the status
     * label shows Registered.
     */
    private void ShowResultMessage(String Str, String EnglishStr, int isError, String Data) {
        if (isError != 0) {
            ReadWriteTXT.WriteTXT(this, Str);
            View view10 = LayoutInflater.from(frmzhuce.this).inflate(R.layout.alert_tishi, null);
            TextView tishi = (TextView) view10.findViewById(R.id.tishi);
            Button btn_save_pop = (Button) view10.findViewById(R.id.btn_save_pop);
            tishi.setText(Data);
            AlertDialog.Builder builder = new AlertDialog.Builder(frmzhuce.this); /*创建对话框*/
            builder.setView(view10);
            builder.setCancelable(false);
            final AlertDialog dialog4 = builder.create();
            dialog4.setView(view10, 0, 0, 0, 0);
            dialog4.show();
            btn_save_pop.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    if (CSLanguage.zhuceSu.equals(Data)) {
                        uploadDeviceInfo();
                        init();
                    }
                    dialog4.dismiss();
                }
            });
        }
    }

    /**
     * Runs a three-packet ping in a shell process and waits at most five seconds for MyThread to
     * collect the exit code. The result is true only when that code is 0. If ping is still running
     * after five seconds, ret is still -1 and the result is false.
     */
    public boolean isNetSystemUsable(Context context) {
        boolean isNetUsable = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("ping -c 3 www.vendor.example");
            MyThread mythread = new MyThread(process);
            mythread.start();
            mythread.join(5 * 1000);
            if (mythread.ret == 0) {
                isNetUsable = true;
            } else {
                isNetUsable = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isNetUsable;
    }

    /**
     * ret starts at -1, so a wait that times out or is interrupted reads as failure.
     */
    class MyThread extends Thread {
        private int ret = -1;
        private Process p;

        public MyThread(Process process) {
            p = process;
        }

        public void run() {
            try {
                ret = p.waitFor(); // ping成功时值返回为0
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts distinct liushui values in Result, adds one and stores the total in CS.LastUse; for
     * example rows A, A, B give 2 distinct values and a total of 3. Returns 0 when the database
     * cannot be opened.
     */
    public int getLastUse(){
        db = new LiteDatabase(this);
        mDb = db.OpenDB();
        //查询表单的总数据
        if (mDb != null) {
            String sql1 = "select liushui" + " from Result";
            cursor = mDb.rawQuery(sql1, null);
            Set<String> set = new HashSet<>();
            while (cursor.moveToNext()) {
                String string = cursor.getString(0);
                set.add(string);
            }
            CS.LastUse = set.size()+1;
            return CS.LastUse;
        }
        db.CloseDB(mDb);
        return 0;
    } ;

    /**
     * Sorts CheckDateTime descending and returns the first value, which is the largest stored one,
     * also writing it to CS.LastUseTime. Returns an empty string when Result has no rows or the
     * database cannot be opened.
     */
    public String getLastUseTime(){
        db = new LiteDatabase(this);
        mDb = db.OpenDB();

        if (mDb != null) {
            String sql1 = "select CheckDateTime" + " from Result"+ " order by CheckDateTime desc"+" limit 1";
            cursor = mDb.rawQuery(sql1, null);
            String str = "";
            while (cursor.moveToNext()) {
                str =cursor.getString(0);
            }
            CS.LastUseTime = str;
            return str;
        }
        db.CloseDB(mDb);
        return "";
    }
}
