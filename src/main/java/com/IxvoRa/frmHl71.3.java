package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import android_serialport_api.SerialPortClass;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.Http.HttpUtil;
import com.Http.Msg;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class frmHl71 extends BaseAct {
    /**********************
     * 控件、按钮定义
     **********************/
    private Button btn_qux_download;
    private Button btn_save_download;
    private TextView TVResult1;
    private String ls_TVResult;
    private TextView menu;
    private Button btnReadId;
    private Button btn_download_hex;
    private static TextView textDateTime;
    private  LiteDatabase db;
    private List<Map<String, String>> data;
    private EditText etdang;
    private View view1;
    private String proname;
    private AlertDialog dialog3;
    /**********************
     * 数据块
     **********************/
    private String ls_StrRevc = "";//接收到的数据(非十六进制)
    private String ls_RevceDate = "";//接收到的数据(十六进制)
    private String ls_InputLot = "";//包装序号
    private int WriteMode = 0;//发送接收区分
    private boolean ls_test = false;//"测定中"是否显示
    private boolean is_ReadID = false;//是否读ID
    private boolean lb_IntPutLot = false;//是否已输入了包装序号
    private boolean ls_select = false;//是否已经从列表中选择，true表示已选择
    private AlertDialog downloadDialog;

    /**********************
     * CS
     **********************/
    private FluorescenceCSextend ExampleCS = null;//检测项目的具体样本信息，所具有的属性值

    private int li_InputLot = 0;//保存系统设置中，是否输入包装序号

    SharedPreferences sharedPreferences;

    /**********************
     * 数据库块
     **********************/
    private SQLiteDatabase mDb = null;//指向一个数据库的指针
    private Cursor cursor = null;//数据库用

    /**********************
     * 函数块
     **********************/


    private void ShowResultMessagePrint(String Str) {
        String s = ls_TVResult + Str;

        TVResult1.setText(s);
    }

    @SuppressLint("NewApi")
    private void ReadAVRComm(String text) {
        try {
            String[] aa;
            ls_RevceDate += text;
            Log.d("frmHl71", "ReadAVR :  " + ls_RevceDate);
            if (SerialPortClass.chuankouhao.equals("/dev/ttyS3")) {
                ls_RevceDate = "";
            } else {
                if (ls_RevceDate.substring(0, 2).equals("01") && ls_RevceDate.substring(ls_RevceDate.length() - 2, ls_RevceDate.length()).equals("AA"))//字符串是否以指定的前缀开始，字符串是否以指定的后缀结束
                {

                    ls_RevceDate = "";
                } else {
                    if (ls_RevceDate.substring(0, 2).equals("55") && ls_RevceDate.substring(ls_RevceDate.length() - 2, ls_RevceDate.length()).equals("AA"))//字符串是否以指定的前缀开始，字符串是否以指定的后缀结束
                    {

                        byte[] shuju = HexString2Bytes(ls_RevceDate);
                        int sum = 0;
                        //还原以0x1B转义的字节
                        for (int i = 1; i < shuju.length - 2; i++) {
                            if (shuju[i] == (byte) 0x1b) {
                                switch (shuju[i + 1]) {
                                    case 0:
                                        break;
                                    case (byte) 0xe7:
                                        shuju[i] = (byte) 0x55;
                                        break;
                                    case (byte) 0xe8:
                                        shuju[i] = (byte) 0xaa;
                                        break;
                                    default:
                                        continue;
                                }
                                for (int j = i + 2; j < shuju.length; j++) {
                                    shuju[j - 1] = shuju[j];
                                }
                                shuju = Arrays.copyOf(shuju, shuju.length - 1);
                            }
                        }
                        //校验和：数据字节之和加校验值的低16位应为0
                        for (int i = 1; i < shuju.length - 3; i++) {
                            sum += shuju[i] & 0xff;
                        }
                        int var = ((shuju[shuju.length - 3] & 0xFF) << 8) | (shuju[shuju.length - 2] & 0xFF);

                        System.out.println(var + sum & 0xffff);
                        if ((var + sum & 0xffff) == 0) {
                            ls_RevceDate = "";
                            aa = Bytes2HexString(shuju).trim().split(" ");

                            for (int o = 0; o < aa.length; o++) {
                                ls_RevceDate += aa[o];
                            }
                            ls_RevceDate = ls_RevceDate.replaceAll("0x", "");
                            AnalysisAVRComm(ls_RevceDate);
                        } else {
                            ShowResultMessage("Error-001: 接受的数据校验失败", "", 1, CSLanguage.jiaoyan);
                            return;

                        }
                    } else {
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            ls_StrRevc = "";
            ShowResultMessage("ReadAVRComm：" + CSLanguage.TestFail, "please retest(3)", 1, "接受数据中途出错了:" + ex.getMessage());
            FaultRizhi.string2File("ReadAVRComm：" + ex.getMessage() + "    " + textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
        }
    }

    public static byte uniteBytes(byte src0, byte src1) {
        byte _b0 = Byte.decode("0x" + new String(new byte[]{src0})).byteValue();
        _b0 = (byte) (_b0 << 4);
        byte _b1 = Byte.decode("0x" + new String(new byte[]{src1})).byteValue();
        byte ret = (byte) (_b0 ^ _b1);
        return ret;
    }

    private void SotpTestCatch() {
        ClearData();
        ls_StrRevc = "";
        ShowResultMessage(CSLanguage.Pause, "Reagent card is inserted at wrong side, please re-insert", 4, "");
    }

    public void ifExitsId() {
        try {
            mDb = db.OpenDB();
            if (mDb == null) {
                db.CloseDB(mDb);
            }
            data = new ArrayList<Map<String, String>>();
            Log.i("frmHl71", ExampleCS.ls_BarcodeNumber + "11111111111");
            String sql = "select tb_ResultName1,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record where cm_ProduceID=?";
            cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.ls_BarcodeNumber)});
            while (cursor.moveToNext()) {
                Map<String, String> item = new HashMap<String, String>();
                item.put("item1", cursor.getString(1));
                data.add(item);
                Log.i("frmHl71", cursor.getString(2));
            }
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).get("item1").equals(ExampleCS.ls_BarcodeNumber)) {
                        ls_InputLot = data.get(i).get("item1");
                        lb_IntPutLot = true;
                        WriteMode = 1;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                }
            } else if (!ExampleCS.ls_BarcodeNumber.equals("0")) {
                input();
            } else if (ExampleCS.ls_BarcodeNumber.equals("0")) {
                input();
            }
            db.CloseDB(mDb);
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                cursor = null;
            }
        } catch (Exception ex) {
            ShowResultMessage("判断是否存在ID芯片卡：" + CSLanguage.IDfail, "please retest(3)", 1, ex.getMessage());
            FaultRizhi.string2File("判断是否存在ID芯片卡：" + ex.getMessage() + "    " + textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
        }

    }

    private void input() {
        try {
            View view1 = LayoutInflater.from(frmHl71.this).inflate(R.layout.frmselectno, null);
            AlertDialog.Builder builder=new AlertDialog.Builder(frmHl71.this);
            builder.setView(view1);
            builder.setCancelable(false);
            final AlertDialog dialog=builder.create();
            dialog.setView(view1, 0, 0, 0, 0);
            dialog.show();
            dialog.getWindow().setLayout(820,700);
            etdang=(EditText) view1.findViewById(R.id.eddanqx);
            etdang.setSelection(etdang.getText().length());
            final EditText edtiaoma = (EditText) view1.findViewById(R.id.edtiaoma);
            final Button shedang = (Button) view1.findViewById(R.id.btn_she);
            Log.i("条码为:", ExampleCS.ls_BarcodeNumber);
            edtiaoma.setText(ExampleCS.ls_BarcodeNumber);
            if(!CS.shedanq.equals("")){
                String quStr=CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")"));
                etdang.setText(quStr);
            }
            final Button btn_qux_pop = (Button) view1.findViewById(R.id.btn_qux_pop);
            final Button btn_save_pop = (Button) view1.findViewById(R.id.btn_save_pop);
            final Button btn_readId = (Button) view1.findViewById(R.id.btn_readId);
            btn_download_hex = (Button) view1.findViewById(R.id.btn_download_hex);
            btn_qux_pop.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (CS.isSwitch5Check) {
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
            //保存按钮
            btn_save_pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    CS.whetherRadio = false;
                    ls_InputLot = etdang.getText().toString();
                    lb_IntPutLot = true;
                    is_ReadID = false;
                    ClearByContent();
                    ExampleCS.TestStartDateTime = CS.GetDateTime(3);
                    ExampleCS.ls_BarcodeNumber = ls_InputLot;
                    FluorescenceCSextend.ls_IDNumber = ls_InputLot;
                    Log.i("frmHl71", ls_InputLot);
                    Log.i("frmHl71", ExampleCS.ls_BarcodeNumber);
                    if (ls_InputLot.equals("")) {
                        ShowResultMessage("[3]" + CSLanguage.fault, "please retest(3)", 1, CSLanguage.plidpro);
                    } else {
                        if (dialog3 != null) {
                            dialog3.dismiss();
                        }
                        menu.setEnabled(true);
                        if (li_InputLot == 2) {
                            AnalyseBarCode(1);
                        } else {
                            ClearData();
                            WriteMode = 1;
                            CommActivity.WriteSpeed(WriteMode);
                        }
                        showloading(CSLanguage.loadTest);
                    }
                    dialog.dismiss();
                }
            });
            btn_readId.setOnClickListener(new View.OnClickListener() {//实例化接口对象
                @Override
                public void onClick(View view) {
                    is_ReadID = true;
                    ls_test = false;
                    if (CS.isSwitch5Check) {
                        WriteMode = 7;
                        if (is_ReadID) {
                            CommActivity.WriteSpeed(WriteMode);
                            WriteMode = 9;
                        }
                        CommActivity.WriteSpeed(WriteMode);
                        btnReadId.setTextColor(CS.Cenable);
                    } else {
                        WriteMode = 9;
                        CommActivity.WriteSpeed(WriteMode);
                        btnReadId.setTextColor(CS.Cenable);
                    }
                    dialog.dismiss();
                }
            });
            btn_download_hex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    btn_download_hex.setEnabled(false);
                    View view1 = LayoutInflater.from(frmHl71.this).inflate(R.layout.alert_search_id_card, null);
                    AlertDialog.Builder builder=new AlertDialog.Builder(frmHl71.this);
                    builder.setView(view1);
                    builder.setCancelable(false);
                    downloadDialog = builder.create();
                    downloadDialog.setView(view1, 0, 0, 0, 0);
                    downloadDialog.show();
                    btn_qux_download = (Button) view1.findViewById(R.id.btn_qux_download);
                    btn_save_download = (Button) view1.findViewById(R.id.btn_save_download);
                    EditText edt_input_id = (EditText) view1.findViewById(R.id.edtInputId);
                    edt_input_id.setText(ExampleCS.ls_BarcodeNumber);
                    btn_qux_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            edt_input_id.setText("");
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            downloadDialog.dismiss();
                            btn_qux_download.setEnabled(true);
                            btn_download_hex.setEnabled(true);
                        }
                    });
                    btn_save_download.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            if (!"".equals(edt_input_id.getText().toString())) {
                                int IdCard = Integer.parseInt(edt_input_id.getText().toString());
                                btn_save_download.setEnabled(false);
                                btn_qux_download.setEnabled(false);
                                Map<String, Object> map = new HashMap<>();
                                map.put("IdCard", IdCard);
                                if (CS.company.equals("Woodley")) {
                                    CSLanguage.infor = "InSight V-IA Veterinary Immunoassay Analyser";
                                } else if ("Infivet".equals(CS.company)) {
                                    CSLanguage.infor = "Vet Quantitative Fluorescence lmmunoassay Analyzer";
                                }
                                map.put("AreaCode", String.valueOf(Integer.parseInt(sharedPreferences.getString("quyuma", ""), 16)));
                                String[] strArr = CSLanguage.infor.split(" ");
                                map.put("IdCardType", strArr[0] + " " + strArr[1]);
                                HttpUtil httpUtil = new HttpUtil("http://manage.vendor.example:9093/receive/project/getHex", handler);
                                httpUtil.sendAgentInformation(frmHl71.this, new Msg(map, "GetHexFile"));
                                dialog.dismiss();
                            }
                        }
                    });
                }
            });
            final TableLayout tableLayout = (TableLayout) view1.findViewById(R.id.TableLayout);
            mDb = db.OpenDB();
            if (mDb == null) {
                db.CloseDB(mDb);
            }
            data = new ArrayList<Map<String, String>>();
            int n = 0;
            String ls_select = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record";
            cursor = mDb.rawQuery(ls_select, null);
            while (cursor.moveToNext()) {
                n++;
                Map<String, String> item = new HashMap<String, String>();
                item.put("item1", "(" + cursor.getString(1) + ")" + cursor.getString(0));
                data.add(item);
            }
            tableLayout.setStretchAllColumns(true);
            for (int j = 0; j < data.size(); j++) {
                TableRow row = new TableRow(getApplicationContext());
                TextView name = new TextView(getApplicationContext());
                name.setTextSize(17);
                if(!CS.shedanq.equals("")){
                    if(data.get(j).get("item1").toString().substring(data.get(j).get("item1").toString().indexOf("(")+1, data.get(j).get("item1").toString().indexOf(")")).equals(CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")")))){
                        CS.shedanq=data.get(j).get("item1").toString()+"("+CSLanguage.dangq+")";
                        CSXmlClass xmlclass = new CSXmlClass(this, "config");
                        if (CS.Getxml(this, xmlclass, CS.gs_PathName, true) != 2) {
                            Log.i("frmHl71", "文件写入失败！");//xml写入失败
                        }
                        name.setText(CS.shedanq);
                    }else {
                        name.setText(data.get(j).get("item1").toString());
                    }
                }else {
                    name.setText(data.get(j).get("item1").toString());
                }
                name.setTextColor(Color.BLACK);
                row.addView(name);
                row.setBackgroundColor(Color.WHITE);
                tableLayout.addView(row, new TableLayout.LayoutParams());
                row.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(final View v) {
                        for (int i = 0; i < tableLayout.getChildCount(); i++) {
                            tableLayout.getChildAt(i).setBackgroundColor(Color.WHITE);
                        }
                        proname = ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString();
                        v.setBackgroundColor(Color.parseColor("#77BAB1"));
                        shedang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                if (!((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString().substring(((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString().length() - 4, ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString().length()).equals(CSLanguage.dangq)) {
                                    String name = ((TextView) ((ViewGroup) v).getChildAt(0)).getText().toString() + "(" + CSLanguage.dangq + ")";
                                    ((TextView) ((ViewGroup) v).getChildAt(0)).setText(name);
                                    CS.shedanq = name;
                                    CSXmlClass xmlclass = new CSXmlClass(frmHl71.this, "config");
                                    if (CS.Getxml(frmHl71.this, xmlclass, CS.gs_PathName, true) != 2) {
                                        Log.i("frmHl71", "文件写入失败！");//xml写入失败
                                    }
                                    System.out.println(CS.shedanq);
                                    etdang.setText(CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")")));
                                }else {
                                    etdang.setText(CS.shedanq.substring(CS.shedanq.indexOf("(")+1, CS.shedanq.indexOf(")")));
                                }
                                tableLayout.removeAllViews();
                                dialog.dismiss();
                                input();
                            }
                        });
                    }
                });

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
