package com.IxvoRa;

import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Activity that drives the reader step by step. Each reply frame arrives as a hex-character
 * string, and the current WriteMode decides how it is parsed and which request is sent next.
 */
public class frmHl71 extends BaseAct {
    private EditText edtSwatch;

    private TextView edtlius;

    private int index;

    private static TextView textDateTime;

    private TextView menu;

    private List<Map<String, String>> data2;

    SharedPreferences sharedPreferences;

    private String ls_StrRevc = ""; // 创建串口接收字符串

    private String ls_RevceDate = ""; // 串口接收后处理后的数据

    private String ls_InputLot = ""; // 批号

    private int WriteMode = 0; // 工作状态

    private boolean ls_test = false;

    private String[] num = new String[1];

    private boolean is_ReadID = false; // 是否读id

    private boolean lb_IntPutLot = false;

    private boolean lb_IDisExist = false;

    private FluorescenceCSextend ExampleCS = null;

    /**
     * Parses one received frame. Offsets count hex characters, two per byte. A valid frame starts
     * with "55" and ends with "AA"; other frames are only handled on the fall-through path at the
     * end.
     */
    private void AnalysisAVRComm(String ls_Revce) throws Exception { // 接收数据
        ls_StrRevc = ls_Revce;// 接收数据字符串

        // A well-formed frame resets the receive buffer, index and num, so nothing left from an
        // earlier reply is mixed into this one.
        if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length())
                .equals("AA")) { // 正确数据
            ls_RevceDate = ""; // 清空
            index = 0;
            num = new String[1];
            for (int i = 0; i < num.length; i++) {
                num[i] = null;
            }
        }
        // Each case parses the reply to the request sent in the previous step. It then calls
        // ClearData, stores the next WriteMode and sends it with CommActivity.WriteSpeed, so the
        // mode must change before WriteSpeed is called.
        switch (WriteMode) { // 工作状态
            case 1:
                break;
            case 6:// 获得试剂卡条码
                try {
                    Log.v("frmHl71", "6 测试命令 :  " + ls_StrRevc);
                    // Characters 12-13 hold a hex count. 0 means no barcode was read; 1 means four
                    // barcode bytes follow.
                    int li_date = Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(12, 14), 16));
                    switch (li_date) {
                        // No barcode: skip straight to the ID-card presence check (mode 9).
                        case 0:
                            ClearData();
                            WriteMode = 9;
                            CommActivity.WriteSpeed(WriteMode);
                            break;
                        case 1:// 记数为1有数据
                            // 解析数据
                            String b = ls_StrRevc.substring(14, 22).replaceAll("(.{" + 2 + "})", "$1 ");
                            String[] a = b.split(" ");
                            // 将16进制转换成字符
                            ExampleCS.ls_BarcodeNumber = "";
                            for (int i = 0; i < a.length; i++) {
                                ExampleCS.ls_BarcodeNumber += (char) Integer.parseInt(a[i], 16);
                            }
                            // "[0-9]*" also matches an empty string, so only a barcode containing
                            // a non-digit is rejected here.
                            Pattern pattern = Pattern.compile("[0-9]*");
                            Matcher isNum = pattern.matcher(ExampleCS.ls_BarcodeNumber);
                            if (isNum.matches()) {
                                System.out.println(ExampleCS.ls_BarcodeNumber);
                                AnalyseBarCode();
                                // With no stored lot (CS.shedanq null or empty), the user is asked
                                // to enter one and parsing stops.
                                if (CS.shedanq == null || CS.shedanq.equals("")) {
                                    input(); // 手动输入lot ID号码
                                    return;
                                } else {
                                    // The ID is the text between the first "(" and the first ")"
                                    // of CS.shedanq. If either is missing, substring throws, and
                                    // the catch below reports a barcode failure.
                                    FluorescenceCSextend.ls_IDNumber = CS.shedanq.substring(
                                            CS.shedanq.indexOf("(") + 1, CS.shedanq.indexOf(")"));
                                    // A barcode that differs from the stored ID discards the
                                    // stored match and goes back to reading the ID card (mode 9).
                                    if (!ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber)) {// 判断id与lot是否相同
                                        ClearData();
                                        WriteMode = 9;
                                        CommActivity.WriteSpeed(WriteMode);
                                        return;
                                    }
                                }
                                // The barcode matches the stored ID, so the menu is enabled and
                                // the reader returns to mode 1.
                                menu.setEnabled(true); // 设置菜单可点击
                                ClearData();
                                WriteMode = 1;
                                CommActivity.WriteSpeed(WriteMode);
                            } else {
                                ShowResultMessage("读取试剂卡条码：" + CSLanguage.IDfail, "please retest(3)", 1,
                                        String.valueOf(CSLanguage.ReadBarError));
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取试剂卡条码：" + CSLanguage.IDfail, "please retest(3)", 1,
                            CSLanguage.ReadBarError + ex.getMessage());
                    FaultRizhi.string2File("读取试剂卡条码：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                    return;
                }
                return;
            case 8:// 获取id卡数据
                System.out.println("ID卡数据：" + ls_StrRevc);
                try {
                    // The length > 2 guard keeps the head and tail checks from throwing on a one-
                    // or two-character reply.
                    if (ls_StrRevc.length() > 2 && ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Characters 20-35 are eight bytes decoded as GB2312. The card marker text
                        // selects the mode 801 layout; any other card uses the older layout below.
                        if (!CS.GB2312ToString(ls_StrRevc.substring(20, 36)).equals("LABSIMID")) {
                            // Characters 6-7 echo the command byte. Anything but 08 means the
                            // reply belongs to another request.
                            if (!ls_StrRevc.substring(6, 8).equals("08")) {
                                ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.IDfail);
                                return;
                            } else {
                                // 试剂盒条码长度
                                ExampleCS.TiaomaLen = Integer.valueOf(ls_StrRevc.substring(20, 22));
                                // ID号码
                                FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(22, 30));
                                // 批号
                                ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(30, 50));
                                Log.i("frmHl71", ExampleCS.ls_BarcodeNumber + "---" + ExampleCS.ls_BatchID);
                                Log.i("frmHl71", "ID芯片卡：" + FluorescenceCSextend.ls_IDNumber);
                                // The barcode must equal the card ID unless ls_test is false.
                                if (ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber) || !ls_test) {
                                    System.out.println(ExampleCS.ls_BatchID);// 批号
                                    // isExistBarcodeMulti runs before the reader moves on to mode
                                    // 37.
                                    ExampleCS.isExistBarcodeMulti();
                                    ClearData();
                                    WriteMode = 37;
                                    CommActivity.WriteSpeed(WriteMode);
                                } else {
                                    ClearData();
                                    // The formatted prompt is not stored or shown; only input()
                                    // reaches the user.
                                    String.format(CSLanguage.ShowInsertID, ExampleCS.ls_OriginalBatchID);
                                    input();
                                }
                            }
                        } else {
                            // Marker card: switch to the mode 801 reading chain.
                            WriteMode = 801;
                            ClearData();
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail, "please retest(3)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡8：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                    return;
                }
                return;
            case 9:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Only a reply echoing command 09 is accepted; other replies show a format
                        // error and stop.
                        if (!ls_StrRevc.substring(6, 8).equals("09")) {
                            ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        } else {
                            // Characters 12-13 are read as decimal: 1 means a card is present, 2
                            // means a read failure, anything else takes the default path.
                            int li_Str = Integer.valueOf(ls_StrRevc.substring(12, 14));
                            // The buffer is cleared before branching, so every branch starts from
                            // an empty receive state.
                            ClearData();
                            switch (li_Str) {
                                case 1:
                                    // 读取ID卡
                                    if (!is_ReadID) {
                                        ifExitsId();
                                    } else {
                                        lb_IDisExist = false;
                                        ReadId();
                                    }
                                    break;
                                case 2:
                                    ShowResultMessage("[1]" + CSLanguage.TestFail, "please retest(1)", 1,
                                            CSLanguage.IDfail);
                                    break;
                                default:
                                    // In the default case, without is_ReadID the title block is
                                    // requested (mode 44). With it, lb_IDisExist is set and card
                                    // data is requested (mode 8).
                                    if (!is_ReadID) {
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
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡9：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡9：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                    return;
                }
                return;
            case 10:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Mode 10 passes every valid frame to GetTCFormAVR. It then breaks, not
                        // returns, so the fall-through block after the switch also runs.
                        GetTCFormAVR();
                    }
                } catch (Exception ex) {
                    ShowResultMessage("测试应该值：" + CSLanguage.TestFail, "please retest(3)", 1, ex.getMessage());
                    FaultRizhi.string2File("测试应该值：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                break;
            case 11:// 打印
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Characters 6-7 must echo 0A for a printer reply.
                        if (!ls_StrRevc.substring(6, 8).equals("0A")) {
                            ShowResultMessage("[A]" + CSLanguage.fault, "连接打印错误", 1, "");
                            return;
                        }
                        // Characters 12-13 give the printer status: 00 communication failed, 01
                        // out of paper, 02 busy, 03 ready. Only 03 prints.
                        if (!ls_StrRevc.substring(12, 14).equals("00")) {
                            if (!ls_StrRevc.substring(12, 14).equals("01")) {
                                if (!ls_StrRevc.substring(12, 14).equals("02")) {
                                    if (ls_StrRevc.substring(12, 14).equals("03")) {
                                        // Printing uses the saved language, institution name and
                                        // address, plus two print options that default to true
                                        // when unset.
                                        ExampleCS.FastPrinterDataMulti(CommActivity.AVRComm,
                                                ExampleCS.TestDateTime, edtSwatch.getText().toString(),
                                                edtlius.getText().toString(), CS.GetExampleSelect(),
                                                ExampleCS.ls_BatchID, "", "", "", "", "", data2,
                                                sharedPreferences.getString("language", null),
                                                sharedPreferences.getString("jigouname", null),
                                                sharedPreferences.getString("jigouadress", null),
                                                ExampleCS.TestStartDateTime,
                                                sharedPreferences.getBoolean("isPrintDevicesSerialNumber", true),
                                                sharedPreferences.getBoolean("isPirntResultDescription", true));
                                    }
                                } else {
                                    ShowResultMessage("[A]" + CSLanguage.fault, "打印机繁忙", 1, CSLanguage.printFanm);
                                }
                            } else {
                                ShowResultMessage("[A]" + CSLanguage.fault, "打印机缺纸", 1, CSLanguage.printwuzhi);
                            }
                        } else {
                            ShowResultMessage("[A]" + CSLanguage.fault, "打印机通讯失败", 1, CSLanguage.printFail);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                    FaultRizhi.string2File("读取ID芯片卡11：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 18:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Characters 20-39 hold ten one-byte hex values, one for each kind slot.
                        String str = ls_StrRevc.substring(20, 40);
                        for (int i = 0; i < 10; i++) {
                            ExampleCS.kind[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).toString();
                        }
                        // The value is the byte eight characters before the end, read as decimal,
                        // not hex.
                        ExampleCS.cm_Produce = String.valueOf(Integer.valueOf(ls_StrRevc
                                .substring(ls_StrRevc.length() - 8, ls_StrRevc.length() - 6)));
                        System.out.println(ExampleCS.cm_Produce);
                        ClearData();
                        // After the kind table, the segment table is requested (mode 49).
                        WriteMode = 49;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    return;
                }
                return;
            case 20:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println(ExampleCS.ls_BatchID);
                        // Characters 20-21 give the segment count for curve 0. Modes 20 to 27 fill
                        // curve indices 0 to 7 in the same way.
                        ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        System.out.println(ExampleCS.fenduanNo[0]);
                        // For any count other than 1, up to five 6-character triples (subsection,
                        // method, prerequisite) are read from the 30 characters at 22-51. A count
                        // above 5 runs past that block and throws, which is reported through the
                        // catch.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[0][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[0][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[0][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[0][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[0][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[0][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        // Characters 52-53 give how many X/Y points follow, in hex.
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        // The Y block (310 up to the last six characters) must be taken before
                        // ls_StrRevc is cut down. The next line overwrites the frame with the X
                        // block only.
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        // The X block at 54-309 is 256 characters, which is 16 values of 16 hex
                        // characters each. A count above 16 throws.
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            // Point i takes characters i*16 to i*16+16 from both blocks. For
                            // example, i = 2 uses 32-47.
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
                                return;
                            }
                            ExampleCS.ld_X[0][i] = ExampleCS.ReadDouble(Str, 0);
                            ExampleCS.ld_Y[0][i] = ExampleCS.ReadDouble(Str2, 0);
                            System.out.println(ExampleCS.ld_Y[0][i]);
                        }
                        // More curves are requested only while qu_count exceeds the curves already
                        // read. Curve 1 is read only in multi mode (qu_moshi 1). Otherwise the
                        // reader goes to the sample-factor step (mode 41).
                        if (ExampleCS.qu_count > 1 && ExampleCS.qu_moshi == 1) {
                            ClearData();
                            WriteMode = 21;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 41;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡20：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 21:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 1.
                        ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[1][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[1][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[1][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[1][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[1][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[1][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡21：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
                                return;
                            }
                            ExampleCS.ld_X[1][i] = ExampleCS.ReadDouble(Str, 0);
                            ExampleCS.ld_Y[1][i] = ExampleCS.ReadDouble(Str2, 0);
                            System.out.println(ExampleCS.ld_X[1][i]);
                        }
                        // The next curve step is requested only when qu_count says more curves
                        // exist; otherwise the reader goes to mode 41.
                        if (ExampleCS.qu_count > 2) {
                            ClearData();
                            WriteMode = 22;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 41;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 22:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 2.
                        ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[2][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[2][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[2][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[2][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[2][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[2][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡22：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
                                return;
                            }
                            ExampleCS.ld_X[2][i] = ExampleCS.ReadDouble(Str, 0);
                            ExampleCS.ld_Y[2][i] = ExampleCS.ReadDouble(Str2, 0);
                        }
                        if (ExampleCS.qu_count > 3) {
                            ClearData();
                            WriteMode = 23;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 41;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 23:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 3.
                        ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[3][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[3][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[3][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[3][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[3][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[3][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡23：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
                                return;
                            }
                            ExampleCS.ld_X[3][i] = ExampleCS.ReadDouble(Str, 0);
                            ExampleCS.ld_Y[3][i] = ExampleCS.ReadDouble(Str2, 0);
                        }
                        if (ExampleCS.qu_count > 4) {
                            ClearData();
                            WriteMode = 24;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 41;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 24:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 4.
                        ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        System.out.println(ExampleCS.fenduanNo[4]);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[4][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[4][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[4][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[4][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[4][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[4][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡24：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
                                return;
                            }
                            ExampleCS.ld_X[4][i] = ExampleCS.ReadDouble(Str, 0);
                            ExampleCS.ld_Y[4][i] = ExampleCS.ReadDouble(Str2, 0);
                            System.out.println(ExampleCS.ld_Y[4][i]);
                        }
                        if (ExampleCS.qu_count > 5) {
                            ClearData();
                            WriteMode = 25;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 41;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 25:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 5.
                        ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[5]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[5][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[5][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[5][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[5][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[5][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[5][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡25：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
                                return;
                            }
                            ExampleCS.ld_X[5][i] = ExampleCS.ReadDouble(Str, 0);
                            ExampleCS.ld_Y[5][i] = ExampleCS.ReadDouble(Str2, 0);
                            System.out.println(ExampleCS.ld_Y[5][i]);
                        }
                        if (ExampleCS.qu_count > 6) {
                            ClearData();
                            WriteMode = 26;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 41;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 26:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 6.
                        ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[6][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[6][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[6][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[6][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[6][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[6][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡26：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
                                return;
                            }
                            ExampleCS.ld_X[6][i] = ExampleCS.ReadDouble(Str, 0);
                            ExampleCS.ld_Y[6][i] = ExampleCS.ReadDouble(Str2, 0);
                            System.out.println(ExampleCS.ld_Y[6][i]);
                        }
                        if (ExampleCS.qu_count > 7) {
                            ClearData();
                            WriteMode = 27;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 41;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 27:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 20, stored under curve index 7. This is the last
                        // curve in the chain, so it always moves on to mode 41.
                        ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            String jiegou = ls_StrRevc.substring(22, 52);
                            for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[7][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[7][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
                                ExampleCS.StructPrerequisite[7][i] = Integer.valueOf(shuj.substring(4, 6), 16)
                                        .toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[7][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16)
                                    .toString();
                            ExampleCS.StructMethod[7][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
                            ExampleCS.StructPrerequisite[7][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16)
                                    .toString();
                        }
                        ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                        String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(54, 310);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < ExampleCS.li_Count; i++) {
                            String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
                            String Str2 = Str1.substring(i * 16, i * 16 + 16);
                            if (Str.length() != 16) {
                                ShowResultMessage("读取ID芯片卡27：" + CSLanguage.TestFail, "please retest(1)", 1,
                                        CSLanguage.geshi);
                                return;
                            }
                            ExampleCS.ld_X[7][i] = ExampleCS.ReadDouble(Str, 0);
                            ExampleCS.ld_Y[7][i] = ExampleCS.ReadDouble(Str2, 0);
                            System.out.println(ExampleCS.ld_Y[7][i]);
                        }
                        ClearData();
                        WriteMode = 41;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 37:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Only a reply whose characters 18-19 are 02 is handled. Any other reply
                        // leaves the mode unchanged and waits for the next frame.
                        if (ls_StrRevc.substring(18, 20).equals("02")) {
                            System.out.println(ExampleCS.ls_BatchID);// 批号
                            int li; // 模式 0 1
                            // Characters 20-21 are read as decimal: 0 means a single curve,
                            // anything else means multi mode with its curve count at 22-23.
                            li = Integer.valueOf(ls_StrRevc.substring(20, 22).toString());
                            ExampleCS.qu_moshi = li;
                            if (li != 0) {
                                ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22, 24).toString());
                            } else {
                                // Single mode forces qu_count to 1, so only curve 0 is read in
                                // modes 20 onward.
                                ExampleCS.qu_count = 1;
                            }
                            System.out.println(ExampleCS.qu_count);
                            ClearData();
                            WriteMode = 20;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 41:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        int li = 0;
                        // Characters 18-19 must be 28. Otherwise a format error is shown, but the
                        // chain still moves on to mode 42 below.
                        if (!ls_StrRevc.substring(18, 20).equals("28")) {
                            ShowResultMessage("读取ID芯片卡41：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                        } else {
                            // Drops the 20-character header and the last six characters, leaving
                            // only the payload.
                            ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                            // 血清
                            String Str = ls_StrRevc.substring(0, 16);
                            ExampleCS.ld_Serum = ExampleCS.ReadDouble(Str, 0);
                            System.out.println(ExampleCS.ld_Serum);
                            li++;
                            // 质控品
                            Str = ls_StrRevc.substring(16, 32);
                            ExampleCS.ld_Quality = ExampleCS.ReadDouble(Str, 0);
                            li++;
                            // 尿值
                            Str = ls_StrRevc.substring(32, 48);
                            ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(Str, 0);
                            li++;
                            // 全血
                            Str = ls_StrRevc.substring(48, 64);
                            ExampleCS.ld_WholeBlood = ExampleCS.ReadDouble(Str, 0);
                            li++;
                            Str = ls_StrRevc.substring(64, 80);
                            ExampleCS.ld_Excrement = ExampleCS.ReadDouble(Str, 0);
                        }
                        ClearData();
                        WriteMode = 42;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡41：" + CSLanguage.TestFail, "please retest(7)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡41：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 42:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        int li = 0;
                        // Characters 18-19 must be 20 before the four following 16-character
                        // values are read.
                        if (!ls_StrRevc.substring(18, 20).equals("20")) {
                            ShowResultMessage("读取ID芯片卡42：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // Drops the 20-character header and the last six characters, leaving only
                        // the payload.
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        String Str = ls_StrRevc.substring(0, 16);
                        ExampleCS.others = ExampleCS.ReadDouble(Str, 0);
                        li++;
                        Str = ls_StrRevc.substring(16, 32);
                        ExampleCS.fenmiw = ExampleCS.ReadDouble(Str, 0);
                        li++;
                        Str = ls_StrRevc.substring(32, 48);
                        ExampleCS.ld_a = ExampleCS.ReadDouble(Str, 0);
                        li++;
                        Str = ls_StrRevc.substring(48, 64);
                        ExampleCS.ld_a1 = ExampleCS.ReadDouble(Str, 0);
                        ClearData();
                        WriteMode = 43;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡42：" + CSLanguage.TestFail, "please retest(8)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡42：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 43:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        // Characters 18-19 must be 03.
                        if (!ls_StrRevc.substring(18, 20).equals("03")) {
                            ShowResultMessage("读取ID芯片卡43：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 区域
                        int TI_Qumoshi = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
                        if (TI_Qumoshi != 0) {
                            ExampleCS.cm_Temperature = false;
                        } else {
                            ExampleCS.cm_Temperature = true;
                        }
                        // 验证
                        int TI = Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);
                        // A card whose region differs from the device stops the chain with a
                        // region-mismatch message.
                        if (TI_Qumoshi == TI) {
                            // Characters 20-21 as a byte: zero sets cm_AreaUse true, any other
                            // value sets it false.
                            if (Byte.valueOf(ls_StrRevc.substring(20, 22), 16) != 0) {
                                ExampleCS.cm_AreaUse = false;
                            } else {
                                ExampleCS.cm_AreaUse = true;
                            }
                            // Characters 24-25 are parsed as decimal.
                            ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(24, 26));
                            ClearData();
                            WriteMode = 444;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1,
                                    CSLanguage.regionMismatch);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡43：" + CSLanguage.TestFail, "please retest(9)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡43：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 44:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        int n1 = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        // A first title byte of 10 or less is taken as no title, so the user is
                        // asked to enter the lot by hand.
                        if (n1 <= 10) {
                            String LotPrompt = String.format(CSLanguage.ShowInsertID_I, ExampleCS.ls_OriginalBatchID);
                            Log.i("frmHl71", LotPrompt);
                            input();
                            return;
                        }
                        // 标题名
                        ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(20, 48));
                        System.out.println(ExampleCS.tb_TitleName);
                        ClearData();
                        WriteMode = 8;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡44：" + CSLanguage.TestFail, "please retest(2)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡44：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 49:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        // Characters 20-21 give the segment count. Blocks 1 and 2 are always read;
                        // blocks 3 to 6 only when the count exceeds 2, 3, 4 or 5.
                        ExampleCS.fenNo = Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16));
                        if (!ls_StrRevc.substring(18, 20).equals("19")) {
                            ShowResultMessage("读取ID芯片卡49：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        } else {
                            // Each block is four bytes: an index, a begin value, an end value and
                            // a point count. Block k starts at 22 + (k-1)*8, so block 3 starts at
                            // 38.
                            ExampleCS.li_One[0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
                            ExampleCS.li_OneBegin = Integer.valueOf(ls_StrRevc.substring(24, 26), 16);
                            ExampleCS.li_OneEnd = Integer.valueOf(ls_StrRevc.substring(26, 28), 16);
                            ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(28, 30), 16);
                            Log.d("frmHl71", ExampleCS.li_One[0] + "--" + ExampleCS.li_OneBegin + "***"
                                    + ExampleCS.li_OneEnd);
                            ExampleCS.li_One[1] = Integer.valueOf(ls_StrRevc.substring(30, 32), 16);
                            ExampleCS.li_TwoBegin = Integer.valueOf(ls_StrRevc.substring(32, 34), 16);
                            ExampleCS.li_TwoEnd = Integer.valueOf(ls_StrRevc.substring(34, 36), 16);
                            ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(36, 38), 16);
                            Log.d("frmHl71", ExampleCS.li_One[1] + "--" + ExampleCS.li_TwoBegin + "***"
                                    + ExampleCS.li_TwoEnd);

                            if (Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16)) > 2) {
                                ExampleCS.li_One[2] = Integer.valueOf(ls_StrRevc.substring(38, 40), 16);
                                ExampleCS.li_ThreeBegin = Integer.valueOf(ls_StrRevc.substring(40, 42), 16);
                                ExampleCS.li_ThreeEnd = Integer.valueOf(ls_StrRevc.substring(42, 44), 16);
                                ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc.substring(44, 46), 16);
                                Log.d("frmHl71", ExampleCS.li_One[2] + "--" + ExampleCS.li_ThreeBegin + "***"
                                        + ExampleCS.li_ThreeEnd);
                            }
                            if (Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16)) > 3) {
                                ExampleCS.li_One[3] = Integer.valueOf(ls_StrRevc.substring(46, 48), 16);
                                ExampleCS.li_FourBegin = Integer.valueOf(ls_StrRevc.substring(48, 50), 16);
                                ExampleCS.li_FourEnd = Integer.valueOf(ls_StrRevc.substring(50, 52), 16);
                                ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                                Log.d("frmHl71", ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***"
                                        + ExampleCS.li_FourEnd);
                            }
                            if (Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16)) > 4) {
                                ExampleCS.li_One[4] = Integer.valueOf(ls_StrRevc.substring(54, 56), 16);
                                ExampleCS.li_FiveBegin = Integer.valueOf(ls_StrRevc.substring(56, 58), 16);
                                ExampleCS.li_FiveEnd = Integer.valueOf(ls_StrRevc.substring(58, 60), 16);
                                ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc.substring(60, 62), 16);
                                Log.d("frmHl71", ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***"
                                        + ExampleCS.li_FiveEnd);
                            }
                            if (Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16)) > 5) {
                                ExampleCS.li_One[5] = Integer.valueOf(ls_StrRevc.substring(62, 64), 16);
                                ExampleCS.li_SixBegin = Integer.valueOf(ls_StrRevc.substring(64, 66), 16);
                                ExampleCS.li_SixEnd = Integer.valueOf(ls_StrRevc.substring(66, 68), 16);
                                ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(68, 70), 16);
                                Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                        + ExampleCS.li_SixEnd);
                            }
                            ClearData();
                            // After the segments, item descriptions are read starting at mode 470.
                            WriteMode = 470;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡49：" + CSLanguage.TestFail, "please retest(13)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡49：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 444:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Characters 20-51 are 16 bytes of GB2312 title text.
                        ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        System.out.println(ExampleCS.tb_TitleName);// 标题信息
                        // GetIDDetial returns 1 to 4 when a parameter fails to parse. Each stops
                        // with its own message; any other value continues to the kind table (mode
                        // 18).
                        switch (ExampleCS.GetIDDetial(ls_StrRevc)) {
                            case 1:
                                ShowResultMessage(CSLanguage.ReadIDError + "(1)!", "Error reading parameter 1 of ID chip",
                                        1, "");
                                return;
                            case 2:
                                ShowResultMessage(CSLanguage.ReadIDError + "(2)!", "Error reading parameter 2 of ID chip",
                                        1, "");
                                return;
                            case 3:
                                ShowResultMessage(CSLanguage.ReadIDError + "(3)!", "Error reading parameter 3 of ID chip",
                                        1, "");
                                return;
                            case 4:
                                ShowResultMessage(CSLanguage.ReadIDError + "(4)!", "Error reading parameter 4 of ID chip",
                                        1, "");
                                return;
                            default:
                                // 读取类型结构体
                                ClearData();
                                WriteMode = 18;
                                CommActivity.WriteSpeed(WriteMode);
                                break;
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡44：" + CSLanguage.TestFail, "please retest(10)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡44：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 470:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        // Characters 20-21 give how many items the card holds. Modes 470 to 479
                        // read items 0 to 9, one per reply.
                        ExampleCS.li_ShowCount = Integer.valueOf(Integer.parseInt(ls_StrRevc.substring(20, 22), 16));
                        // Only this first item reply carries the count byte, so its payload starts
                        // at 22. The later item replies start at 20.
                        ls_StrRevc = ls_StrRevc.substring(22, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        // An empty item name is treated as a format error, and the chain stops.
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡470：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[0] = StruProName;
                        // Item k is stored on the diagonal ArrayMultiProName[k][k].
                        ExampleCS.ArrayMultiProName[0][0] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        // 单位
                        ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[0] = "X";
                        ExampleCS.StructShowMin[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[0] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[0] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[0] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        // Another item is requested only while li_ShowCount is larger than the
                        // number of items read so far. Otherwise GetIDPrint(2) finishes the chain.
                        if (ExampleCS.li_ShowCount > 1) {
                            WriteMode = 471;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡470：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 471:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡471：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[1] = StruProName;
                        // Same layout as mode 470, minus the count byte, stored under item index
                        // 1.
                        ExampleCS.ArrayMultiProName[1][1] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        // 单位
                        ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[1] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[1] = "X";
                        ExampleCS.StructShowMin[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[1] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[1] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[1] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 2) {
                            WriteMode = 472;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡471：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 472:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡472：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[2] = StruProName;
                        // Same layout as mode 471, stored under item index 2.
                        ExampleCS.ArrayMultiProName[2][2] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[2] + "--" + ExampleCS.StructShowCanMin[2] + "*"
                                + ExampleCS.StructShowRangeMax[2] + "-" + ExampleCS.StructShowCanMax[2]);
                        // 单位
                        ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[2] = "X";
                        ExampleCS.StructShowMin[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[2] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[2] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[2] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 3) {
                            WriteMode = 473;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡472：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 473:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡3：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[3] = StruProName;
                        // Same layout as mode 471, stored under item index 3.
                        ExampleCS.ArrayMultiProName[3][3] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[3] + "--" + ExampleCS.StructShowCanMin[3] + "*"
                                + ExampleCS.StructShowRangeMax[3] + "-" + ExampleCS.StructShowCanMax[3]);
                        // 单位
                        ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[3] = "X";
                        ExampleCS.StructShowMin[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[3] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[3] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[3] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 4) {
                            WriteMode = 474;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡473：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 474:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡474：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[4] = StruProName;
                        // Same layout as mode 471, stored under item index 4.
                        ExampleCS.ArrayMultiProName[4][4] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[4] + "--" + ExampleCS.StructShowCanMin[4] + "*"
                                + ExampleCS.StructShowRangeMax[4] + "-" + ExampleCS.StructShowCanMax[4]);
                        // 单位
                        ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[4] = "X";
                        ExampleCS.StructShowMin[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[4] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[4] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[4] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 5) {
                            WriteMode = 475;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡474：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 475:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡475：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[5] = StruProName;
                        // Same layout as mode 471, stored under item index 5.
                        ExampleCS.ArrayMultiProName[5][5] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[5] + "--" + ExampleCS.StructShowCanMin[5] + "*"
                                + ExampleCS.StructShowRangeMax[5] + "-" + ExampleCS.StructShowCanMax[5]);
                        // 单位
                        ExampleCS.tb_Unit[5] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[5] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[5] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[5] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[5] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[5] = "X";
                        ExampleCS.StructShowMin[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[5] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[5] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[5] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 6) {
                            WriteMode = 476;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡475：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 476:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡476：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[6] = StruProName;
                        // Same layout as mode 471, stored under item index 6.
                        ExampleCS.ArrayMultiProName[6][6] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[6] + "--" + ExampleCS.StructShowCanMin[6] + "*"
                                + ExampleCS.StructShowRangeMax[6] + "-" + ExampleCS.StructShowCanMax[6]);
                        // 单位
                        ExampleCS.tb_Unit[6] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[6] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[6] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[6] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[6] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[6] = "X";
                        ExampleCS.StructShowMin[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[6] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[6] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[6] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 7) {
                            WriteMode = 477;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡476：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 477:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡477：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[7] = StruProName;
                        // Same layout as mode 471, stored under item index 7.
                        ExampleCS.ArrayMultiProName[7][7] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[7] + "--" + ExampleCS.StructShowCanMin[7] + "*"
                                + ExampleCS.StructShowRangeMax[7] + "-" + ExampleCS.StructShowCanMax[7]);
                        // 单位
                        ExampleCS.tb_Unit[7] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[7] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[7] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[7] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[7] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[7] = "X";
                        ExampleCS.StructShowMin[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[7] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[7] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[7] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 8) {
                            WriteMode = 478;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡477：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 478:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡478：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[8] = StruProName;
                        // Same layout as mode 471, stored under item index 8.
                        ExampleCS.ArrayMultiProName[8][8] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        System.out.println(ExampleCS.StructShowRangeMin[8] + "--" + ExampleCS.StructShowCanMin[8] + "*"
                                + ExampleCS.StructShowRangeMax[8] + "-" + ExampleCS.StructShowCanMax[8]);
                        // 单位
                        ExampleCS.tb_Unit[8] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[8] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[8] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[8] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[8] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[8] = "X";
                        ExampleCS.StructShowMin[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[8] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[8] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[8] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        if (ExampleCS.li_ShowCount > 9) {
                            WriteMode = 479;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            GetIDPrint(2);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡478：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 479:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        System.out.println("测试文本进入了！" + ls_StrRevc);
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 标题名
                        String str = ls_StrRevc.substring(0, 32);
                        String StruProName = CS.GB2312ToString(str.substring(0, 32));
                        if (CS.isEmpty(StruProName)) {
                            ShowResultMessage("读取ID芯片卡479：" + CSLanguage.TestFail, "please retest(1)", 1,
                                    CSLanguage.geshi);
                            return;
                        }
                        // 项目名
                        ExampleCS.StructShowProName[9] = StruProName;
                        // Same layout as mode 471, stored under item index 9. This is the last
                        // item slot, so the chain always ends here.
                        ExampleCS.ArrayMultiProName[9][9] = StruProName;
                        // 显示范围
                        String StruShowRange = ls_StrRevc.substring(32, 64);
                        ExampleCS.StructShowRangeMin[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(0, 16), 1));
                        ExampleCS.StructShowRangeMax[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowRange.substring(16, 32), 2));
                        // 测量范围
                        String StruShowCan = ls_StrRevc.substring(64, 96);
                        ExampleCS.StructShowCanMin[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowCanMax[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        // 单位
                        ExampleCS.tb_Unit[9] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[9] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
                        ExampleCS.StructTxian[9] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
                        ExampleCS.StructQxian[9] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
                        ExampleCS.cm_TC[9] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
                        // 显示在最中间值
                        ExampleCS.StructShowMidShow[9] = "X";
                        ExampleCS.StructShowMin[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMax[9] = String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ExampleCS.StructShowMinShow[9] = "<" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(0, 16), 1));
                        ExampleCS.StructShowMaxShow[9] = ">" + String
                                .valueOf(ExampleCS.ReadDouble(StruShowCan.substring(16, 32), 2));
                        ClearData();
                        GetIDPrint(2);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡479：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡47：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 801:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 识别卡ID
                        FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(20, 46));
                        // 批号
                        ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(46, 78));
                        // 标题名
                        ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(78, 110));
                        // 区域
                        int TI_Qumoshi = Integer.valueOf(ls_StrRevc.substring(110, 112), 16);
                        // The names of the T1 to T5 lines and the C line are fixed to "1" through
                        // "5" and "0".
                        ExampleCS.cm_T1Name = String.valueOf(1);
                        ExampleCS.cm_T2Name = String.valueOf(2);
                        ExampleCS.cm_T3Name = String.valueOf(3);
                        ExampleCS.cm_T4Name = String.valueOf(4);
                        ExampleCS.cm_T5Name = String.valueOf(5);
                        ExampleCS.cm_CName = String.valueOf(0);
                        if (TI_Qumoshi != 0) {
                            ExampleCS.cm_AreaUse = true;
                        } else {
                            ExampleCS.cm_AreaUse = false;
                        }

                        // 验证
                        int TI = Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);
                        if (TI_Qumoshi == TI) {
                            Log.i("frmHl71", "ID芯片卡：" + FluorescenceCSextend.ls_IDNumber + "--" + ExampleCS.tb_TitleName);
                            // `true != ls_test` is the same test as `!ls_test` in mode 8.
                            if (ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber) || true != ls_test) {
                                System.out.println(ExampleCS.ls_BatchID);// 批号
                                ExampleCS.isExistBarcodeMulti();
                                ClearData();
                                WriteMode = 802;
                                CommActivity.WriteSpeed(WriteMode);
                            } else {
                                ClearData();
                                String.format(CSLanguage.ShowInsertID, ExampleCS.ls_OriginalBatchID);
                                input();
                            }
                        } else {
                            ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1,
                                    CSLanguage.regionMismatch);
                        }
                    }
                } catch (Exception ex) {
                    // Errors here are only shown; unlike the older modes, nothing is written to
                    // errorlog.txt.
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 802:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        int li;

                        // Characters 20-23 are two bytes combined with the first byte as the low
                        // one. For example, bytes 0x34 and 0x12 give 0x1234 = 4660.
                        byte[] bb = HexString2Bytes(ls_StrRevc.substring(20, 24));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);

                        // In this layout the segment indices are fixed (1, 2, ...) instead of
                        // being read from the card.
                        ExampleCS.li_One[0] = 1;
                        ExampleCS.li_OneBegin = li;

                        bb = HexString2Bytes(ls_StrRevc.substring(24, 28));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);

                        ExampleCS.li_OneEnd = li;
                        ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(28, 30), 16);
                        // Characters 30-31 give tb_Qufen in hex. The older layout (mode 43) parsed
                        // it as decimal.
                        ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(30, 32), 16);
                        Log.d("frmHl71", ExampleCS.li_One[0] + "--" + ExampleCS.li_OneBegin + "***"
                                + ExampleCS.li_OneEnd);

                        bb = HexString2Bytes(ls_StrRevc.substring(32, 36));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);

                        ExampleCS.li_One[1] = 2;
                        ExampleCS.li_TwoBegin = li;

                        bb = HexString2Bytes(ls_StrRevc.substring(36, 40));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);

                        ExampleCS.li_TwoEnd = li;
                        ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(40, 42), 16);
                        Log.d("frmHl71", ExampleCS.li_One[1] + "--" + ExampleCS.li_TwoBegin + "***"
                                + ExampleCS.li_TwoEnd);

                        System.out.println(ls_StrRevc.substring(44, 56));
                        // Segments 3 onward are optional. Twelve zero characters (six bytes) mark
                        // an unused segment, and its fields keep their earlier values.
                        if (!ls_StrRevc.substring(44, 56).equals("000000000000")) {
                            ExampleCS.li_One[2] = 3;
                            bb = HexString2Bytes(ls_StrRevc.substring(44, 48));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_ThreeBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(48, 52));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_ThreeEnd = li;
                            ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
                            Log.d("frmHl71", ExampleCS.li_One[2] + "--" + ExampleCS.li_ThreeBegin + "***"
                                    + ExampleCS.li_ThreeEnd);
                        }
                        if (!ls_StrRevc.substring(56, 68).equals("000000000000")) {
                            ExampleCS.li_One[3] = 4;
                            bb = HexString2Bytes(ls_StrRevc.substring(56, 60));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_FourBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(60, 64));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_FourEnd = li;
                            ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc.substring(64, 66), 16);
                            Log.d("frmHl71", ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***"
                                    + ExampleCS.li_FourEnd);
                        }
                        if (!ls_StrRevc.substring(68, 80).equals("000000000000")) {
                            ExampleCS.li_One[4] = 5;
                            bb = HexString2Bytes(ls_StrRevc.substring(68, 72));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_FiveBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(72, 76));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_FiveEnd = li;
                            ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc.substring(76, 78), 16);
                            Log.d("frmHl71", ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***"
                                    + ExampleCS.li_FiveEnd);
                        }
                        if (!ls_StrRevc.substring(80, 92).equals("000000000000")) {
                            ExampleCS.li_One[5] = 6;
                            bb = HexString2Bytes(ls_StrRevc.substring(80, 84));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(84, 88));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixEnd = li;
                            ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(88, 90), 16);
                            Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                    + ExampleCS.li_SixEnd);
                        }

                        // Segments at 92, 104, 116 and 128 all write the sixth segment's fields.
                        // The last non-zero one seen wins, and li_One[5] is set to 7, 8, 9 or 10.
                        if (!ls_StrRevc.substring(92, 104).equals("000000000000")) {
                            ExampleCS.li_One[5] = 7;
                            bb = HexString2Bytes(ls_StrRevc.substring(92, 96));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(96, 100));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixEnd = li;
                            ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(100, 102), 16);
                            Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                    + ExampleCS.li_SixEnd);
                        }

                        if (!ls_StrRevc.substring(104, 116).equals("000000000000")) {
                            ExampleCS.li_One[5] = 8;
                            bb = HexString2Bytes(ls_StrRevc.substring(104, 108));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(108, 112));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixEnd = li;
                            ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(112, 114), 16);
                            Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                    + ExampleCS.li_SixEnd);
                        }

                        if (!ls_StrRevc.substring(116, 128).equals("000000000000")) {
                            ExampleCS.li_One[5] = 9;
                            bb = HexString2Bytes(ls_StrRevc.substring(116, 120));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(120, 124));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixEnd = li;
                            ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(124, 126), 16);
                            Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                    + ExampleCS.li_SixEnd);
                        }

                        if (!ls_StrRevc.substring(128, 140).equals("000000000000")) {
                            ExampleCS.li_One[5] = 10;
                            bb = HexString2Bytes(ls_StrRevc.substring(128, 132));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixBegin = li;
                            bb = HexString2Bytes(ls_StrRevc.substring(132, 136));
                            li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                            ExampleCS.li_SixEnd = li;
                            ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(136, 138), 16);
                            Log.d("frmHl71", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***"
                                    + ExampleCS.li_SixEnd);
                        }

                        bb = HexString2Bytes(ls_StrRevc.substring(140, 144));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                        // Integer division by 60: a stored value of 150 gives "2".
                        ExampleCS.tb_TestTime = String.valueOf(li / 60);// 测试时间

                        bb = HexString2Bytes(ls_StrRevc.substring(144, 148));
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                        ExampleCS.tb_CountDownTime = String.valueOf(li / 60);// 倒计时

                        bb = HexString2Bytes(ls_StrRevc.substring(148, 156));
                        // Four bytes, lowest first, give a 32-bit int. If the top bit of the last
                        // byte is set, the value is negative.
                        li = (0xff & bb[0]) | ((0xff & bb[1]) << 8) | ((0xff & bb[2]) << 16)
                                | ((0xff & bb[3]) << 24);// 极限
                        ExampleCS.ld_Shortage = li;

                        ClearData();
                        WriteMode = 803;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 803:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Characters 22-23 equal to 01 set cb_Shortage true; any other value sets
                        // it false.
                        String Str = ls_StrRevc.substring(22, 24);
                        if (!Str.equals("01")) {
                            ExampleCS.cb_Shortage = false;
                        } else {
                            ExampleCS.cb_Shortage = true;
                        }
                        ClearData();
                        WriteMode = 809;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 804:// 读取类型结构
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 标题名
                        ExampleCS.StructShowProName[0] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        ExampleCS.ArrayMultiProName[0][0] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        // 单位
                        ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
                        System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);
                        // 显示范围最小值
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String Str = String.valueOf(buffer.getFloat());
                        System.out.println(Str);
                        ExampleCS.StructShowRangeMin[0] = Str;
                        ExampleCS.StructShowCanMin[0] = Str;
                        // 显示在最中间的值
                        ExampleCS.StructShowMidShow[0] = "X";
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
                        ExampleCS.StructShowMin[0] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMinShow[0] = "<" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        // 显示范围最大值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        Str = String.valueOf(buffer.getFloat());
                        ExampleCS.StructShowRangeMax[0] = Str;
                        ExampleCS.StructShowCanMax[0] = Str;
                        ExampleCS.StructShowMax[0] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMaxShow[0] = ">" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        System.out.println(ls_StrRevc.substring(425, 426));
                        // A single hex digit at 425 selects which li_One slot is cleared. A digit
                        // at or beyond the array length throws and is reported through the catch.
                        ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;
                        // StructTxian, cm_TC and StructQxian are single hex digits at 423, 429 and
                        // 430.
                        ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
                        ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
                        ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();//TC
                        System.out.println(ExampleCS.StructTxian[0] + "--" + ExampleCS.StructQxian[0] + "--" + ExampleCS.cm_TC[0]);
                        // More items are read (modes 805 to 808) while li_ShowCount allows; then
                        // the curve data is read at mode 810.
                        if (ExampleCS.li_ShowCount > 1) {//多条目时
                            ClearData();
                            WriteMode = 805;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {//单条目
                            ClearData();
                            WriteMode = 810;
                            CommActivity.WriteSpeed(WriteMode);
                        }

                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 805:// 读取类型结构
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 标题名
                        ExampleCS.StructShowProName[1] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        ExampleCS.ArrayMultiProName[1][1] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        // 单位
                        ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
                        System.out.println(ExampleCS.StructShowProName[1] + "---" + ExampleCS.tb_Unit[1]);
                        // 显示范围最小值
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String Str = String.valueOf(buffer.getFloat());
                        System.out.println(Str);
                        ExampleCS.StructShowRangeMin[1] = Str;
                        ExampleCS.StructShowCanMin[1] = Str;
                        // 显示在最中间的值
                        ExampleCS.StructShowMidShow[1] = "X";
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[1] = (Integer.valueOf(ls_StrRevc.substring(420, 422), 16))
                                .toString();
                        ExampleCS.StructShowMin[1] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(Str));
                        ExampleCS.StructShowMinShow[1] = "<" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(Str));
                        // 显示范围最大值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        Str = String.valueOf(buffer.getFloat());
                        ExampleCS.StructShowRangeMax[1] = Str;
                        ExampleCS.StructShowCanMax[1] = Str;
                        ExampleCS.StructShowMax[1] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMaxShow[1] = ">" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
                        ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
                        ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();//TC
                        System.out.println(ls_StrRevc.substring(425, 426));
                        ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;
                        System.out.println(ExampleCS.StructTxian[1] + "--" + ExampleCS.StructQxian[1] + "--"
                                + ExampleCS.cm_TC[1]);
                        if (ExampleCS.li_ShowCount > 2) {//多条目时
                            ClearData();
                            WriteMode = 806;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {//单条目
                            ClearData();
                            WriteMode = 810;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 806:// 读取类型结构
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 标题名
                        ExampleCS.StructShowProName[2] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        ExampleCS.ArrayMultiProName[2][2] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        // 单位
                        ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
                        System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);
                        // 显示范围最小值
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String Str = String.valueOf(buffer.getFloat());
                        System.out.println(Str);
                        ExampleCS.StructShowRangeMin[2] = Str;
                        ExampleCS.StructShowCanMin[2] = Str;
                        // 显示在最中间的值
                        ExampleCS.StructShowMidShow[2] = "X";
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
                        ExampleCS.StructShowMin[2] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMinShow[2] = "<" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        // 显示范围最大值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        Str = String.valueOf(buffer.getFloat());
                        ExampleCS.StructShowRangeMax[2] = Str;
                        ExampleCS.StructShowCanMax[2] = Str;
                        ExampleCS.StructShowMax[2] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMaxShow[2] = ">" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
                        ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
                        ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();//TC
                        System.out.println(ls_StrRevc.substring(425, 426));
                        ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;
                        System.out.println(ExampleCS.StructTxian[2] + "--" + ExampleCS.StructQxian[2] + "--"
                                + ExampleCS.cm_TC[2]);
                        if (ExampleCS.li_ShowCount > 3) {//多条目时
                            ClearData();
                            WriteMode = 807;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {//单条目
                            ClearData();
                            WriteMode = 810;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 807:// 读取类型结构
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 标题名
                        ExampleCS.StructShowProName[3] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        ExampleCS.ArrayMultiProName[3][3] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        // 单位
                        ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
                        System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);
                        // 显示范围最小值
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String Str = String.valueOf(buffer.getFloat());
                        System.out.println(Str);
                        ExampleCS.StructShowRangeMin[3] = Str;
                        ExampleCS.StructShowCanMin[3] = Str;
                        // 显示在最中间的值
                        ExampleCS.StructShowMidShow[3] = "X";
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
                        ExampleCS.StructShowMin[3] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMinShow[3] = "<" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        // 显示范围最大值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        Str = String.valueOf(buffer.getFloat());
                        ExampleCS.StructShowRangeMax[3] = Str;
                        ExampleCS.StructShowCanMax[3] = Str;
                        ExampleCS.StructShowMax[3] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMaxShow[3] = ">" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
                        ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
                        ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();//TC
                        System.out.println(ls_StrRevc.substring(425, 426));
                        ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;
                        System.out.println(ExampleCS.StructTxian[3] + "--" + ExampleCS.StructQxian[3] + "--"
                                + ExampleCS.cm_TC[3]);
                        if (ExampleCS.li_ShowCount > 4) {//多条目时
                            ClearData();
                            WriteMode = 808;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {//单条目
                            ClearData();
                            WriteMode = 810;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 808:// 读取类型结构
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 标题名
                        ExampleCS.StructShowProName[4] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        ExampleCS.ArrayMultiProName[4][4] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
                        // 单位
                        ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
                        System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);
                        // 显示范围最小值
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        String Str = String.valueOf(buffer.getFloat());
                        System.out.println(Str);
                        ExampleCS.StructShowRangeMin[4] = Str;
                        ExampleCS.StructShowCanMin[4] = Str;
                        // 显示在最中间的值
                        ExampleCS.StructShowMidShow[4] = "X";
                        // 小数点位数
                        ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
                        ExampleCS.StructShowMin[4] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMinShow[4] = "<" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        // 显示范围最大值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        Str = String.valueOf(buffer.getFloat());
                        ExampleCS.StructShowRangeMax[4] = Str;
                        ExampleCS.StructShowCanMax[4] = Str;
                        ExampleCS.StructShowMax[4] = ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructShowMaxShow[4] = ">" + ExampleCS
                                .GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(Str));
                        ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
                        ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
                        ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();//TC
                        System.out.println(ls_StrRevc.substring(425, 426));
                        ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;
                        System.out.println(ExampleCS.StructTxian[4] + "--" + ExampleCS.StructQxian[4] + "--"
                                + ExampleCS.cm_TC[4]);
                        // fenNo is overwritten here with characters 20-21 of this item reply.
                        ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
                        ClearData();
                        WriteMode = 810;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 809:// 读取项目数读近期日期
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // 分组数
                        ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(21, 22), 16);
                        System.out.println(ExampleCS.fenNo);
                        // Characters 22-23 set both the item count and the curve count, so the
                        // item chain (804) and the curve chain (810) run the same number of times.
                        ExampleCS.li_ShowCount = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
                        ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
                        System.out.println(ExampleCS.qu_count);

                        byte[] bb = HexString2Bytes(ls_StrRevc.substring(40, 44));
                        int li = (0xff & bb[0]) | ((0xff & bb[1]) << 8);
                        // The text is the two-byte little-endian value, the byte at 44-45, and a
                        // fixed 1, joined with "-". For example, 500 and 0x06 give "500-6-1".
                        ExampleCS.qishiTime = li + "-" + Integer.valueOf(ls_StrRevc.substring(44, 46), 16)
                                + "-" + 1;
                        ClearData();
                        // After the counts are read, the first item description is requested (mode
                        // 804).
                        WriteMode = 804;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
                }
                return;
            case 810:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // A first byte other than 1 means one segment. A first byte of 1 takes the
                        // segment count from 22-23.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[0] = 1;
                        } else {
                            ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[0]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[0] != 0) {
                            // The structure window is eight characters, so only the first
                            // 6-character triple fits. A count above 1 throws on the second
                            // triple.
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[0][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[0][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[0][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            // A count of 0 stores a single entry whose method is the first byte
                            // and whose other fields are "0".
                            ExampleCS.StructSubsection[0][0] = "0";
                            ExampleCS.StructMethod[0][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[0][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        // Characters 28-155 are 128 characters, which is 16 little-endian floats
                        // of 8 hex characters each.
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        // Point 0 is always stored. Later points equal to "00000000" are skipped,
                        // leave their old values, and are not counted, so li_Count equals 1 plus
                        // the number of non-zero later points.
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[0][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[0][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[0][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[0][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;

                        // The next curve is requested while qu_count exceeds the curves read so
                        // far; otherwise the sample factors are read at mode 820.
                        if (ExampleCS.qu_count > 1) {
                            ClearData();
                            WriteMode = 811;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 820;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 811:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 1.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[1] = 1;
                        } else {
                            ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[1]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[1] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[1][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[1][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[1][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[1][0] = "0";
                            ExampleCS.StructMethod[1][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[1][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[1][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[1][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[1][i] + "****" + ExampleCS.ld_Y[1][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[1][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[1][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
                        if (ExampleCS.qu_count > 2) {
                            ClearData();
                            WriteMode = 812;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 820;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 812:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 2.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[2] = 1;
                        } else {
                            ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[2]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[2] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[2][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[2][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[2][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[2][0] = "0";
                            ExampleCS.StructMethod[2][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[2][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[2][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[2][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[2][i] + "****" + ExampleCS.ld_Y[2][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[2][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[2][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[2][i] + "****" + ExampleCS.ld_Y[2][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
                        if (ExampleCS.qu_count > 3) {
                            ClearData();
                            WriteMode = 813;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 820;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 813:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 3.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[3] = 1;
                        } else {
                            ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[3]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[3] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[3][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[3][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[3][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[3][0] = "0";
                            ExampleCS.StructMethod[3][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[3][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[3][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[3][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[3][i] + "****" + ExampleCS.ld_Y[3][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[3][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[3][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[3][i] + "****" + ExampleCS.ld_Y[3][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
                        if (ExampleCS.qu_count > 4) {
                            ClearData();
                            WriteMode = 814;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 820;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 814:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 4.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[4] = 1;
                        } else {
                            ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[4]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[4] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[4][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[4][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[4][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[4][0] = "0";
                            ExampleCS.StructMethod[4][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[4][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[4][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[4][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[4][i] + "****" + ExampleCS.ld_Y[4][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[4][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[4][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[4][i] + "****" + ExampleCS.ld_Y[4][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
                        if (ExampleCS.qu_count > 5) {
                            ClearData();
                            WriteMode = 815;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 820;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 815:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 5.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[5] = 1;
                        } else {
                            ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[5]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[5] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[5]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[5][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[5][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[5][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[5][0] = "0";
                            ExampleCS.StructMethod[5][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[5][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[5][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[5][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[5][i] + "****" + ExampleCS.ld_Y[5][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[5][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[5][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[5][i] + "****" + ExampleCS.ld_Y[5][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;

                        if (ExampleCS.qu_count > 6) {
                            ClearData();
                            WriteMode = 816;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 820;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 816:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 6.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[6] = 1;
                        } else {
                            ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[6]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[6] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[6][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[6][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[6][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[6][0] = "0";
                            ExampleCS.StructMethod[6][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[6][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[6][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[6][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[6][i] + "****" + ExampleCS.ld_Y[6][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[6][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[6][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[6][i] + "****" + ExampleCS.ld_Y[6][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
                        if (ExampleCS.qu_count > 7) {
                            ClearData();
                            WriteMode = 817;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 820;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 817:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 7.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[7] = 1;
                        } else {
                            ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[7]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[7] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[7][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[7][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[7][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[7][0] = "0";
                            ExampleCS.StructMethod[7][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[7][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[7][i] = buffer.getFloat();
                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[7][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[7][i] + "****" + ExampleCS.ld_Y[7][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[7][i] = buffer.getFloat();
                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[7][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[7][i] + "****" + ExampleCS.ld_Y[7][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
                        if (ExampleCS.qu_count > 8) {
                            ClearData();
                            WriteMode = 818;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 820;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 818:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 8. This step does not
                        // count points, so li_Count keeps the value from the previous curve.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[8] = 1;
                        } else {
                            ExampleCS.fenduanNo[8] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[8]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[8] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[8]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[8][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[8][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[8][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[8][0] = "0";
                            ExampleCS.StructMethod[8][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[8][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[8][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[8][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[8][i] + "****" + ExampleCS.ld_Y[8][i]);
                                }

                            } else {
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[8][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[8][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[8][i] + "****" + ExampleCS.ld_Y[8][i]);
                            }

                        }
                        if (ExampleCS.qu_count > 9) {
                            ClearData();
                            WriteMode = 819;
                            CommActivity.WriteSpeed(WriteMode);
                        } else {
                            ClearData();
                            WriteMode = 820;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 819:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        // Same layout as mode 810, stored under curve index 9. This is the last
                        // curve, so it always moves on to mode 820.
                        if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
                            ExampleCS.fenduanNo[9] = 1;
                        } else {
                            ExampleCS.fenduanNo[9] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);// 判断条目
                            System.out.println(ExampleCS.fenduanNo[9]);
                        }
                        // 结构
                        if (ExampleCS.fenduanNo[9] != 0) {
                            String jiegou = ls_StrRevc.substring(20, 28);
                            for (int i = 0; i < ExampleCS.fenduanNo[9]; i++) {
                                String shuj = jiegou.substring(i * 6, i * 6 + 6);
                                ExampleCS.StructSubsection[9][i] = Integer
                                        .valueOf(shuj.substring(0, 2), 16).toString();
                                ExampleCS.StructMethod[9][i] = Integer.valueOf(shuj.substring(2, 4), 16)
                                        .toString();
                                ExampleCS.StructPrerequisite[9][i] = Integer
                                        .valueOf(shuj.substring(4, 6), 16).toString();
                            }
                        } else {
                            ExampleCS.StructSubsection[9][0] = "0";
                            ExampleCS.StructMethod[9][0] = Integer
                                    .valueOf(ls_StrRevc.substring(20, 22), 16).toString();
                            ExampleCS.StructPrerequisite[9][0] = "0";
                        }

                        // 数据
                        String shuju_read = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
                        ls_StrRevc = ls_StrRevc.substring(28, 156);
                        System.out.println(ExampleCS.li_Count);
                        int li_Sum = 0;
                        for (int i = 0; i < 16; i++) {// 16个度数
                            String str = ls_StrRevc.substring(i * 8, i * 8 + 8);
                            String WaveX = shuju_read.substring(i * 8, i * 8 + 8);
                            byte[] bb;
                            if (i != 0) {

                                if (!str.equals("00000000") && i > 0) {
                                    li_Sum++;
                                    bb = HexString2Bytes(str);
                                    ByteBuffer buffer = ByteBuffer.wrap(bb);
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_X[9][i] = buffer.getFloat();

                                    buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                                    ExampleCS.ld_Y[9][i] = buffer.getFloat();
                                    System.out.println(
                                            ExampleCS.ld_X[9][i] + "****" + ExampleCS.ld_Y[9][i]);
                                }

                            } else {
                                li_Sum++;
                                bb = HexString2Bytes(str);
                                ByteBuffer buffer = ByteBuffer.wrap(bb);
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_X[9][i] = buffer.getFloat();

                                buffer = ByteBuffer.wrap(HexString2Bytes(WaveX));
                                buffer.order(ByteOrder.LITTLE_ENDIAN);
                                ExampleCS.ld_Y[9][i] = buffer.getFloat();
                                System.out.println(ExampleCS.ld_X[9][i] + "****" + ExampleCS.ld_Y[9][i]);
                            }

                        }
                        ExampleCS.li_Count = li_Sum;
                        ClearData();
                        WriteMode = 820;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            case 820:
                try {
                    if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc
                            .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                        int li = 0;
                        // The payload after the 20-character header holds seven 8-character
                        // little-endian floats. Their order differs from mode 41: serum, whole
                        // blood, urine, ld_Excrement, quality control, others, fenmiw.
                        ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
                        // 血清
                        ByteBuffer buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(0, 8)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.ld_Serum = buffer.getFloat();
                        System.out.println(ExampleCS.ld_Serum);
                        li++;
                        // 全血
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(8, 16)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.ld_WholeBlood = buffer.getFloat();
                        System.out.println(ExampleCS.ld_WholeBlood);
                        li++;

                        // 尿值
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(16, 24)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.ld_UrineValue = buffer.getFloat();
                        System.out.println(ExampleCS.ld_UrineValue);
                        li++;
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(24, 32)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.ld_Excrement = buffer.getFloat();
                        System.out.println(ExampleCS.ld_Excrement);
                        li++;
                        // 质控品
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(32, 40)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.ld_Quality = buffer.getFloat();
                        System.out.println(ExampleCS.ld_Quality);
                        li++;

                        // 其他
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(40, 48)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.others = buffer.getFloat();
                        System.out.println(ExampleCS.others);
                        li++;
                        buffer = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(48, 56)));
                        buffer.order(ByteOrder.LITTLE_ENDIAN);
                        ExampleCS.fenmiw = buffer.getFloat();
                        System.out.println(ExampleCS.fenmiw);
                        ClearData();
                        // The last factor has been read, so GetIDPrint(2) finishes the card
                        // reading.
                        GetIDPrint(2);
                    }
                } catch (Exception ex) {
                    ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
                    FaultRizhi.string2File("读取ID芯片卡38：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                            Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                }
                return;
            default:
                return;
        }
        // 处理条码与荧光测试值数据
        try {
            // Only modes 1 and 10 reach this block, because every other case returns. It handles
            // barcode and fluorescence frames that arrive outside the card-reading chain.
            if (!ls_StrRevc.substring(0, 2).equals("55") || !ls_StrRevc
                    .substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
                // A frame that does not end in "AA" but has a zero hex digit at 13, a "55" head
                // and "AA" at 18-19 carries a 20-character header in front of the data. The header
                // is removed before GetTCFormAVR parses the data.
                if (Integer.valueOf(ls_StrRevc.substring(13, 14), 16) == 0 && ls_StrRevc.substring(0, 2).equals("55")
                        && ls_StrRevc.substring(18, 20).equals("AA")) {
                    // A lot entered by hand replaces the barcode once, and the old barcode is
                    // reset to "0".
                    if (lb_IntPutLot) {
                        ExampleCS.ls_BarcodeNumberOld = "0";
                        lb_IntPutLot = false;
                        ExampleCS.ls_BarcodeNumber = ls_InputLot;
                    }
                    // 去掉前面的20个字符
                    StringBuffer buff = new StringBuffer(ls_StrRevc);
                    buff.replace(0, 20, "");
                    ls_StrRevc = buff.toString();
                }
                GetTCFormAVR();
            } else if (!ls_StrRevc.substring(6, 8).equals("06")) {
                GetTCFormAVR();
            } else {
                Log.v("frmHl71", "13 测试命令 :  " + ls_StrRevc);
                // Command 06 frames may carry a barcode. A count of 1 at 12-13 means four barcode
                // bytes follow at 14-21.
                int li_date = Integer.valueOf(ls_StrRevc.substring(12, 14), 16);
                switch (li_date) {
                    case 0:
                        ClearData();
                        break;
                    case 1:
                        String b = ls_StrRevc.substring(14, 22).replaceAll("(.{" + 2 + "})", "$1 ");
                        String[] a = b.split(" ");
                        // 将16进制转换成字符
                        ExampleCS.ls_BarcodeNumber = "";
                        for (int i = 0; i < a.length; i++) {
                            ExampleCS.ls_BarcodeNumber += (char) Integer.parseInt(a[i], 16);
                        }
                        System.out.println(ExampleCS.ls_BarcodeNumber);
                        AnalyseBarCode();
                        // 去掉条码部分
                        StringBuffer buff = new StringBuffer(ls_StrRevc);
                        // The first 28 characters (the barcode part) are dropped. Whatever follows
                        // is parsed only if it is itself a complete frame longer than 28
                        // characters.
                        buff.replace(0, 28, "");
                        ls_StrRevc = buff.toString();
                        if (!ls_StrRevc.equals("") && ls_StrRevc.substring(0, 2).equals("55")
                                && ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")
                                && ls_StrRevc.length() > 28) {
                            GetTCFormAVR();
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            // Errors on this path are shown to the user and appended to errorlog.txt with the
            // screen time.
            ShowResultMessage("读取试剂卡条码与测试荧光值：" + CSLanguage.TestFail, "please retest(3)", 1, ex.getMessage());
            FaultRizhi.string2File("读取试剂卡条码与测试荧光值：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
                    Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
        }
    }
}
