package com.IxvoRa;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.BelvoNo.ChartUtil;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class frmTest extends BaseAct {
    public EditText edtSwatch;
    private LineChart lineChart;
    private static TextView textDateTime;
    private LinearLayout quxiao;
    private LinearLayout pleaIns;
    private Button selectType;
    private Button menu;
    private String zhurname;
    private String name;
    private String agess;
    private Button btnPrint1;
    private TextView TVliu1;
    private String[] sArray;
    private String[] sArray3;
    private RadioGroup radioGroupId2;
    private RadioButton jishiButtonId;
    private RadioButton biaozhunButtonId;
    private Spinner SpSample_sex;
    private Spinner SpSample_kinds;
    private int kindsPosition;
    private int SexPosition;
    private Button btnTest;
    private String age;
    private String month;
    private Button btnIn;
    private Button btnReadId;
    private boolean lb_ReadID;
    private int previousKinds;
    private int previousSex;
    private boolean lb_BarError = false;
    private String[] num = new String[1];
    private FluorescenceCSextend ExampleCS = null;
    private int a = 1;
    private int WriteMode = 0;
    private String ls_StrRevc = "";
    private String printHostName = "";
    private String printName = "";
    private String printAgess = "";
    private String printSex = "";
    private String printKinds = "";
    private List<String> hl7List = new ArrayList<>();
    private List<Integer> testIndexList = new ArrayList<>();
    int selectItem = 0;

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


}
