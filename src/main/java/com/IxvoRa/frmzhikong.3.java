package com.IxvoRa;

import DateBase.LiteDatabase;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;
import android_serialport_api.SerialPortClass;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.FileMove;
import com.CS.USBDiskState;
import com.BelvoNo.FaultRizhi;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class frmzhikong extends BaseAct implements AbsListView.OnScrollListener,
        View.OnClickListener {

    private String proname;
    private View view1;
    private int WriteMode = 0;
    private boolean printAll = false;
    private boolean isdelete = false;

    /**
     * The static arrays hold the selected rows for export (parname and runningWater) and for
     * upload (liushui), filled from index 0 onward. Their fixed sizes cap how many rows one action
     * can record.
     */
    public static String[] runningWater = new String[100];

    public static String[] liushui = new String[150];

    public static String[] parname = new String[150];

    private boolean isprint = false;
    private boolean isPrint = false;// 是否要通知打印
    private boolean ls_test = false;// 判断是否是检测屏幕
    private boolean ls_select = false;// 判断是否是查询屏幕
    private boolean is_ReadID = false;// 判断是否读取ID
    private boolean repeat = false;
    private int repeatNumber;

    private Button btnPrint, btninput, btnExport, btnheigh, btnQue, test,
            readId, print, repeatTest, btnPrintAll, btndelete, btndeleteAll;

    public static String liu;

    SharedPreferences sharedPreferences;


    public static String pro = "";

    private Button mBtnPrePage, mBtnNextPage, mBtnPreItem, mBtnNextItem;
    private TextView mTvPageNo;

    public static List<Map<String, Object>> data;

    private ListViewAdapter2 adapter = null;

    private Button zhitest, zhiselect, btncheck, btninputAll,
            btnExportAll, btnBeginDate, btnEndDate, btnsearch, btnoutput;

    private EditText edtBeginDate, edtEndDate, edtRepeatNumber;

    private TableLayout tableLayout, tableLayout1;

    private ListView main_listview;

    private HorizontalScrollView mHorizontalScrollView1;

    private LinearLayout LinearLayout321, LinearLayout322, txtinput, txtprint,
            txtoutput, txtdelete, txtothers, Linoutput, Lininput, Linothers,
            Lindelete, Linprint;

    private TextView textDateTime, TVProName1, TVProName2, TVResult1,
            TVResult2, txtUnit1, txtUnit2, textDateTime1,text_yang,text_name,text_liu, menu;

    private List<Map<String, Object>> data4;

    private SQLiteDatabase mDb = null;
    private LiteDatabase db;
    private Cursor cursor = null;
    private CheckBox checkBox;
    private CSXmlClass xmlclass;

    /**
     * 1 means the date dialog fills the begin date, and 2 means it fills the end date.
     */
    private int li_BtMode = 0; // 1、开始时间 2、结束时间

    private void InitComponent() {
        tableLayout = (TableLayout) findViewById(R.id.TableLayout);// 质控
        tableLayout1 = (TableLayout) findViewById(R.id.TableLayout1);// 上部分
        textDateTime1 = (TextView) findViewById(R.id.textDateTime1);
        textDateTime = (TextView) findViewById(R.id.textDateTime);
        // Both clock labels start with the same HH:mm:ss time, taken once here.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        textDateTime1.setText(dateFormat.format(cal.getTime()));
        textDateTime.setText(dateFormat.format(cal.getTime()));

        txtinput = (LinearLayout) findViewById(R.id.txtinput);// 上传
        txtprint = (LinearLayout) findViewById(R.id.txtprint);// 打印
        txtoutput = (LinearLayout) findViewById(R.id.txtoutput);// 导出
        txtdelete = (LinearLayout) findViewById(R.id.txtdelete);// 删除
        txtothers = (LinearLayout) findViewById(R.id.txtothers);// 其他
        Linothers = (LinearLayout) findViewById(R.id.Linothers);// 其他
        Lininput = (LinearLayout) findViewById(R.id.Lininput);// 上传
        Linoutput = (LinearLayout) findViewById(R.id.Linoutput);// 导出
        Linprint = (LinearLayout) findViewById(R.id.Linprint);// 打印
        Lindelete = (LinearLayout) findViewById(R.id.Lindelete);// 删除

        // The screen starts with only the "others" panel open.
        Lininput.setVisibility(View.GONE);// 上传
        Linprint.setVisibility(View.GONE);// 打印
        Linoutput.setVisibility(View.GONE);// 导出
        Lindelete.setVisibility(View.GONE);// 删除
        Linothers.setVisibility(View.VISIBLE);// 其他

        btninput = (Button) findViewById(R.id.btninput); // 上传--选中
        btninputAll = (Button) findViewById(R.id.btninputAll);// 上传--全部
        btnPrint = (Button) findViewById(R.id.btnprint); // 打印--选中
        btnPrintAll = (Button) findViewById(R.id.btnprintAll);// 打印--全部
        btnheigh = (Button) findViewById(R.id.btnheigh); // 高级信息
        btnExport = (Button) findViewById(R.id.btnoutput); // 导出--选中
        btnExportAll = (Button) findViewById(R.id.btnoutputAll); // 导出--全部
        btndelete = (Button) findViewById(R.id.btndelete);// 删除--选中
        btndeleteAll = (Button) findViewById(R.id.btndeleteAll);// 删除--全部

        btnQue = (Button) findViewById(R.id.btnQue);// 查询
        btnsearch = (Button) findViewById(R.id.btnsearch);// 搜索

        // The tags 0 to 3 identify the paging buttons in this class's onClick. The pre_item and
        // next_item views carry the Page names, and pre_page and next_page carry the Item names.
        mBtnPrePage = (Button) findViewById(R.id.pre_item);
        mBtnPrePage.setTag(0);
        mBtnPrePage.setOnClickListener(this);

        mBtnNextPage = (Button) findViewById(R.id.next_item);
        mBtnNextPage.setTag(1);
        mBtnNextPage.setOnClickListener(this);

        mBtnPreItem = (Button) findViewById(R.id.pre_page);
        mBtnPreItem.setTag(2);
        mBtnPreItem.setOnClickListener(this);

        mBtnNextItem = (Button) findViewById(R.id.next_page);
        mBtnNextItem.setTag(3);
        mBtnNextItem.setOnClickListener(this);

        mTvPageNo = (TextView) findViewById(R.id.Cut1);

        zhitest = (Button) findViewById(R.id.zhitest); // 质控检测
        readId = (Button) findViewById(R.id.readId); // 读取ID

        test = (Button) findViewById(R.id.test);
        print = (Button) findViewById(R.id.print);
        repeatTest = (Button) findViewById(R.id.repeatTest);
        btncheck = (Button) findViewById(R.id.btncheck);

        btnBeginDate = (Button) findViewById(R.id.btnBeginDate);// 日期选择
        btnEndDate = (Button) findViewById(R.id.btnEndDate);

        TVProName1 = (TextView) findViewById(R.id.TVProName1);
        txtUnit1 = (TextView) findViewById(R.id.txtUnit1);
        TVResult1 = (TextView) findViewById(R.id.TVResult1);

        TVProName2 = (TextView) findViewById(R.id.TVProName2);
        txtUnit2 = (TextView) findViewById(R.id.txtUnit2);
        TVResult2 = (TextView) findViewById(R.id.TVResult2);

        edtBeginDate = (EditText) findViewById(R.id.edtBeginDate);// 开始时间
        edtEndDate = (EditText) findViewById(R.id.edtEndDate);// 结束时间
        edtRepeatNumber = (EditText) findViewById(R.id.edtRepeatNumber);// 重复次数
        // Shows the repeat count already held in repeatNumber. Edits to it are saved back in the
        // editor listener below.
        edtRepeatNumber.setText(String.valueOf(repeatNumber));
         main_listview = (ListView)findViewById(R.id.main_listview);// listview1
        mHorizontalScrollView1 = (HorizontalScrollView) findViewById(R.id.HorizontalScrollView1);


        /**
         * 质控检测
         */
        zhitest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whenever Switch5 is checked, mode 7 is written before an action. This screen
                // repeats that step before almost every click.
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                tableLayout.removeAllViews();
                SerialPortClass.Serpor = true;
                ls_test = true;
                // ReadZhikong1 runs before ReadZhikong(data4), so the list passed in is loaded
                // before it is used.
                ReadZhikong1();
                ReadZhikong(data4);
                SetShowText(1);
                LinearLayout321 = (LinearLayout) findViewById(R.id.LinearLayout321);
                LinearLayout322 = (LinearLayout) findViewById(R.id.LinearLayout322);
                // After this, panel 322 (test) is visible. Panel 321 is hidden only when 322 was
                // already visible.
                if (LinearLayout322 != null) {
                    if (LinearLayout322.getVisibility() == View.VISIBLE) {
                        LinearLayout321.setVisibility(View.GONE);
                        LinearLayout322.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout322.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        /**
         * 质控查询
         */
        zhiselect = (Button) findViewById(R.id.zhiselect);
        zhiselect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                isprint = false;
                // The query screen opens on the current date for both ends of the range. initDatas
                // then Query reload the list for that single day.
                String DateTime = CS.GetDateTime(0);
                edtBeginDate.setText(DateTime);
                edtEndDate.setText(DateTime);
                initDatas(edtBeginDate.getText().toString(), edtEndDate.getText()
                        .toString());
                Query(edtBeginDate.getText().toString(), edtEndDate.getText()
                        .toString(), 0);
                SetShowText(2);
                LinearLayout321 = (LinearLayout) findViewById(R.id.LinearLayout321);
                LinearLayout322 = (LinearLayout) findViewById(R.id.LinearLayout322);
                // After this, panel 321 (query) is visible. Panel 322 is hidden only when 321 was
                // already visible.
                if (LinearLayout321 != null) {
                    if (LinearLayout321.getVisibility() == View.VISIBLE) {
                        LinearLayout322.setVisibility(View.GONE);
                        LinearLayout321.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout321.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        menu = (TextView) findViewById(R.id.menu);
        menu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                CS.whetherRadio = true;
                ListViewAdapter2.isSe = false;
                isprint = false;
                Intent intent = new Intent(frmzhikong.this, frmlog.class);
                startActivityForResult(intent, 1);
                // The screen finishes right after launching the log screen, so pressing Back does
                // not return here.
                finish();
            }
        });

        /**
         * 读取ID
         */
        readId.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                tableLayout1.removeAllViews();
                // is_ReadID set and ls_test cleared make the reply that follows count as an ID
                // read, not a test result.
                is_ReadID = true; // 读取ID，只有读ID，没有检测;
                ls_test = false;
                isprint = false;
                SerialPortClass.Serpor = true;

                // With Switch5 checked, mode 7 is written first and then mode 9. Without it, only
                // mode 9 is written. Either way the device is asked to read an ID without testing.
                if (CS.isSwitch5Check) {
                    WriteMode = 7;
                    if (is_ReadID) {
                        CommActivity.WriteSpeed(WriteMode);
                        WriteMode = 9;
                    }
                    CommActivity.WriteSpeed(WriteMode);
                } else {
                    WriteMode = 9;
                    CommActivity.WriteSpeed(WriteMode);
                }
                showloading(CSLanguage.load);

            }
        });

        /**
         * 质控检测
         */
        test.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The test button is disabled here so a second test cannot start while one is
                // running. Re-enabling it happens outside this handler.
                test.setEnabled(false);
                is_ReadID = false;
                ls_test = true;
                ls_select = true;
                isprint = false;
                test();
                showloading(CSLanguage.loadTest);// 启动加载框
            }
        });

        repeatTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                test.setEnabled(false);
                is_ReadID = false;
                ls_test = true;
                ls_select = true;
                isprint = false;
                // The repeat flag marks this run as a repeated test. repeatNumber, as set from
                // edtRepeatNumber, gives the count.
                repeat = true;
                test();
                showloading(CSLanguage.loadTest);// 启动加载框
            }

        });
        edtRepeatNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty field or "0" is treated as 1, so a repeat count is always at least 1.
                // The value is also saved in preferences under "repeatNumber".
                if(edtRepeatNumber.getText().toString() == null || edtRepeatNumber.getText().toString().isEmpty() || "0".equals(edtRepeatNumber.getText().toString())) {
                    repeatNumber = 1;
                    edtRepeatNumber.setText(String.valueOf(repeatNumber));
                    sharedPreferences.edit().putInt("repeatNumber", repeatNumber).commit();
                } else {
                    Log.i("frmzhikong", edtRepeatNumber.getText().toString());
                    String number = edtRepeatNumber.getText().toString();
                    String[] pairs = number.trim().split("");
                    if(pairs.length > 1) {
                        if("0".equals(pairs[1])){
                            repeatNumber = Integer.valueOf(pairs[2]);
                            edtRepeatNumber.setText(pairs[2]);
                        }else{
                            repeatNumber = Integer.valueOf(number);
                            edtRepeatNumber.setText(number);
                        }
                    }else{
                        repeatNumber = Integer.valueOf(number);
                        edtRepeatNumber.setText(number);
                    }


                    sharedPreferences.edit().putInt("repeatNumber", repeatNumber).commit();


                }
                // Returning false lets the editor's default action run after the count is stored.
                return false;
            }
        });


        /**
         * 开始日期
         */
        edtBeginDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    li_BtMode = 1;
                    // The input type is set to TYPE_NULL so tapping the field opens the date
                    // dialog instead of the keyboard. li_BtMode 1 makes the chosen date go to the
                    // begin field.
                    edtBeginDate.setInputType(InputType.TYPE_NULL); // 禁掉键盘
                    showDialog(0);
                } catch (Exception e) {

                    // Any failure is appended with a timestamp to msc/errorlog.txt on external
                    // storage and is also shown to the user. The other handlers on this screen
                    // follow the same pattern.
                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "日期："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "日期：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }

            }
        });
        btnBeginDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    li_BtMode = 1;
                    edtBeginDate.setInputType(InputType.TYPE_NULL); // 禁掉键盘
                    showDialog(0);
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "日期："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "日期：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }

            }
        });
        /**
         * 结束日期
         */
        edtEndDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    // li_BtMode 2 makes the date chosen in dialog 0 go to the end field.
                    li_BtMode = 2;
                    edtEndDate.setInputType(InputType.TYPE_NULL); // 禁掉键盘
                    showDialog(0);
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "日期："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "日期：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }
            }
        });
        btnEndDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    li_BtMode = 2;
                    edtEndDate.setInputType(InputType.TYPE_NULL); // 禁掉键盘
                    showDialog(0);
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "日期："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "日期：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }

            }
        });
        /**
         * 按日期查询
         */
        btncheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    ListViewAdapter2.isSe = false;
                    // initDatas and Query both take the raw text of the two date fields. An empty
                    // field is passed on as "".
                    initDatas(edtBeginDate.getText().toString(), edtEndDate
                            .getText().toString());
                    Query(edtBeginDate.getText().toString(), edtEndDate
                            .getText().toString(), 0);

                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "打印：" + e.getMessage()
                            + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "打印：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }

            }
        });


        /**
         * 上传
         */
        txtinput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                // Only one of the five action panels is visible at a time. The matching tab gets
                // right_bg2 and the other tabs get right_bg1. The other four tab handlers follow
                // the same rule.
                Linprint.setVisibility(View.GONE);
                Linoutput.setVisibility(View.GONE);
                Lindelete.setVisibility(View.GONE);
                Linothers.setVisibility(View.GONE);
                Lininput.setVisibility(View.VISIBLE);
                getResources().getDrawable(R.drawable.right_bg2);
                txtinput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg2));
                txtprint.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtoutput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtdelete.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtothers.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
            }
        });
        /**
         * 打印
         */
        txtprint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Lininput.setVisibility(View.GONE);
                Linoutput.setVisibility(View.GONE);
                Lindelete.setVisibility(View.GONE);
                Linothers.setVisibility(View.GONE);
                Linprint.setVisibility(View.VISIBLE);
                txtinput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtprint.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg2));
                txtoutput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtdelete.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtothers.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
            }
        });
        /**
         * 导出
         */
        txtoutput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Linprint.setVisibility(View.GONE);
                Lininput.setVisibility(View.GONE);
                Lindelete.setVisibility(View.GONE);
                Linothers.setVisibility(View.GONE);
                Linoutput.setVisibility(View.VISIBLE);
                txtinput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtprint.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtoutput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg2));
                txtdelete.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtothers.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
            }
        });
        /**
         * 删除
         */
        txtdelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Linprint.setVisibility(View.GONE);
                Linoutput.setVisibility(View.GONE);
                Lininput.setVisibility(View.GONE);
                Linothers.setVisibility(View.GONE);
                Lindelete.setVisibility(View.VISIBLE);
                txtinput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtprint.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtoutput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtdelete.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg2));
                txtothers.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
            }
        });
        /**
         * 其他
         */
        txtothers.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Linprint.setVisibility(View.GONE);
                Linoutput.setVisibility(View.GONE);
                Lindelete.setVisibility(View.GONE);
                Lininput.setVisibility(View.GONE);
                Linothers.setVisibility(View.VISIBLE);
                txtinput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtprint.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtoutput.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtdelete.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg1));
                txtothers.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.right_bg2));
            }
        });

        /**
         * 导出
         */
        btnExport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                int a = 0;
                // The loop counts selected rows and records each row's item2 and item3 into
                // parname and runningWater in selection order. Those arrays hold 100 and 150
                // entries, so a selection larger than runningWater's 100 slots goes past its end.
                for (int i = 0; i < ListViewAdapter2.isSelected.size(); ++i) {
                    if (ListViewAdapter2.isSelected.get(i)) { // 有选中
                        a += 1;
                        // The list index is shifted by one before asking the adapter for the data
                        // position. The returned n, not i, is what indexes data.
                        int n = adapter.setSelectedPosition(i + 1);
                        Map<String, Object> item = data.get(n);
                        pro = item.get("item2").toString();
                        parname[a - 1] = pro;
                        runningWater[a - 1] = item.get("item3").toString();
                    }
                }

                USBDiskState usbdisk = new USBDiskState();
                boolean b = usbdisk.isMounted(frmzhikong.this);
                if (b == false) {
                    View view = LayoutInflater.from(frmzhikong.this).inflate(
                            R.layout.alert_tishi, null);
                    final TextView tishi = (TextView) view
                            .findViewById(R.id.tishi);

                    final Button btn_save_pop = (Button) view
                            .findViewById(R.id.btn_save_pop);
                    tishi.setText(CSLanguage.Inputu);
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            frmzhikong.this);
                    builder.setView(view);
                    builder.setCancelable(false);

                    final AlertDialog dialog = builder.create();
                    dialog.setView(view, 0, 0, 0, 0);
                    dialog.show();
                    btn_save_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            dialog.dismiss();
                        }
                    });
                } else {
                    // pro is a static field that starts as "" and is only overwritten by a
                    // selected row. An empty value here means no row was chosen in this screen's
                    // lifetime. A value left over from an earlier export or upload passes this
                    // check.
                    if (pro.equals("")) {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_tishi, null);
                        final TextView tishi = (TextView) view
                                .findViewById(R.id.tishi);

                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.Pselect);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_warnning, null);
                        final TextView content = (TextView) view
                                .findViewById(R.id.content);
                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        final Button btn_quxiao_pop = (Button) view
                                .findViewById(R.id.btn_quxiao_pop);
                        content.setText(CSLanguage.AExportgai);
                        content.setTextSize(16);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_quxiao_pop.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                        btn_save_pop.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                String str = null;
                                // Export runs only when FileMove.FileMoveDo succeeds. If it fails,
                                // str stays null and the result dialog is shown with null text.
                                // Mode 2 is the selected-rows export, and the export-all button
                                // uses mode 4.
                                boolean isSD = FileMove.FileMoveDo(frmzhikong.this);
                                if (isSD) {
                                    if (CS.ExportSQLite(frmzhikong.this, 2)) {
                                        str = CSLanguage.ExportCompleted;
                                    } else {
                                        str = CSLanguage.Inputu;
                                    }
                                }
                                View view1 = LayoutInflater.from(frmzhikong.this)
                                        .inflate(R.layout.alert_tishi, null);
                                final TextView tishi = (TextView) view1
                                        .findViewById(R.id.tishi);

                                final Button btn_save_pop = (Button) view1
                                        .findViewById(R.id.btn_save_pop);
                                tishi.setText(str);
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(
                                        frmzhikong.this);
                                builder1.setView(view1);
                                builder1.setCancelable(false);

                                final AlertDialog dialog1 = builder1.create();
                                dialog1.setView(view1, 0, 0, 0, 0);
                                dialog1.show();
                                btn_save_pop.setOnClickListener(new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        if (CS.isSwitch5Check) {
                                            CommActivity.WriteSpeed(7);
                                        }
                                        dialog1.dismiss();
                                    }
                                });
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        /**
         * 打印
         */
        btnPrint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    printAll = false;
                    // Mode 11 is sent only when isPrint is false. The button stays disabled until
                    // another path re-enables it. Only the catch block re-enables it here.
                    if (!isPrint) {// 通知打印
                        WriteMode = 11;
                        btnPrint.setEnabled(false);
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception e) {
                    btnPrint.setEnabled(true);

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "历史记录  " + "打印："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("历史记录  " + "打印："
                            + e.getMessage().toString(), "", 1, e.getMessage());
                }
            }
        });
        /**
         * 打印全部
         */
        btnPrintAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    // printAll tells the later print step whether to print every record or only
                    // the selected ones. It is set before mode 11 is sent so that the step reads
                    // the right value.
                    printAll = true;
                    if (!isPrint) {// 通知打印
                        WriteMode = 11;
                        btnPrintAll.setEnabled(false);
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } catch (Exception e) {
                    btnPrintAll.setEnabled(true);

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "历史记录  " + "打印全部："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("历史记录  " + "打印全部： "
                            + e.getMessage().toString(), "", 1, e.getMessage());
                }
            }
        });

        /**
         * 上传--指定项目
         */
        btninput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    int li_Select_Count = 0;
                    int a = 0;
                    // Collects the item3 value of every selected row into the static liushui
                    // array, in selection order. The array holds 150 entries. Both the UDP thread
                    // and Shangchuan read it afterwards.
                    for (int i = 0; i < ListViewAdapter2.isSelected.size(); ++i) {
                        if (ListViewAdapter2.isSelected.get(i)) { // 有选中
                            a += 1;
                            li_Select_Count += 1;
                            int n = adapter.setSelectedPosition(i + 1);
                            Map<String, Object> item = data.get(n);
                            pro = item.get("item3").toString();
                            liushui[a - 1] = pro;
                        }
                    }

                    // If nothing is selected, a prompt is shown and the handler returns before any
                    // transport is chosen.
                    if (li_Select_Count == 0) {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_tishi, null);
                        final TextView tishi = (TextView) view
                                .findViewById(R.id.tishi);

                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.Pselect);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                        return;
                    } else {

                        // The transport follows CS.selectway. "UDP" starts myThread1 on a new
                        // thread, and "UART" writes on the click thread, then calls success(). Any
                        // other value sends nothing.
                        if (CS.selectway.equals("UDP")) {
                            myThread1 m1 = new myThread1("11");
                            new Thread(m1).start();
                        } else if (CS.selectway.equals("UART")) {
                            Shangchuan(CommActivity.TwoCodeComm);
                            success();
                        }
                    }
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "上传：" + e.getMessage()
                            + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能 " + "上传：" + CSLanguage.TestFail,
                            "please retest(2)", 1, e.getMessage());
                }

            }
        });

        /**
         * 上传--全部
         */
        btninputAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }

                    mDb = db.OpenDB();
                    if (mDb == null) {
                        db.CloseDB(mDb);
                    }

                    String ls_select = "select liushui,Swatch,name,sex,age,cm_ProduceID,txtType,mName,mResult ,Unit,BatchID,CheckDateTime   from Result ";
                    List<String> ls_args = new ArrayList<String>();
                    // 添加时间区段，日期作为绑定参数传入
                    if (!edtBeginDate.getText().toString().equals("")) {
                        String ls_temp = "";
                        ls_temp = "where  CheckDate >= ?       and ";
                        ls_select += ls_temp;
                        ls_args.add(edtBeginDate.getText().toString());
                    }

                    if (!edtEndDate.getText().toString().equals("")) {
                        String ls_temp = "";
                        ls_temp = "  CheckDate <= ?       and ";
                        ls_select += ls_temp;
                        ls_args.add(edtEndDate.getText().toString());
                    }

                    // Strips the last 9 characters, which removes the trailing "and " and the
                    // padding spaces before it from the last date condition. For example,
                    // "CheckDate <= ?       and " becomes "CheckDate <= ?  ", so the ordering
                    // clause can follow.
                    ls_select = ls_select.substring(0, ls_select.length() - 9);
                    ls_select += " order by CheckDateTime";

                    Vector<String> devices = new Vector<String>();
                    String shuju = null;
                    Log.v("语句", ls_select);
                    cursor = mDb.rawQuery(ls_select, ls_args.toArray(new String[0]));
                    while (cursor.moveToNext()) {
                        // Each row becomes one frame of the form "FF&" + "00000000" + fields
                        // joined by "&" + "&EE". Column 7 is written twice, and the column order
                        // differs from the SELECT order. A receiver that parses by position
                        // depends on this exact layout.
                        shuju = "FF&" + "00000000"
                                + cursor.getString(0) + "&" + cursor.getString(8) + "&" + cursor.getString(11) + "&"
                                + cursor.getString(7) + "&" + cursor.getString(7) + "&" + cursor.getString(2) + "&"
                                + cursor.getString(4) + "&" + cursor.getString(3) + "&" + cursor.getString(6) + "&EE";
                        devices.add(shuju);
                    }
                    // The confirm dialog only appears when the date range matched at least one
                    // row. Otherwise the "no record" prompt is shown and nothing is sent.
                    if (devices.size() > 0) {

                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_warnning, null);
                        final TextView content = (TextView) view
                                .findViewById(R.id.content);
                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        final Button btn_quxiao_pop = (Button) view
                                .findViewById(R.id.btn_quxiao_pop);
                        content.setText(CSLanguage.AreShangchuan);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_quxiao_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The transport follows CS.selectway. "UDP" sends from a worker
                                // thread, and "UART" sends on the click thread and then calls
                                // success(). Any other value sends nothing, but the dialog still
                                // closes.
                                if (CS.selectway.equals("UDP")) {
                                    myThread2 m2 = new myThread2("22");
                                    new Thread(m2).start();
                                } else if (CS.selectway.equals("UART")) {
                                    ShangchuanAll(CommActivity.TwoCodeComm);
                                    success();
                                }

                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_tishi, null);
                        final TextView tishi = (TextView) view
                                .findViewById(R.id.tishi);

                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.Wujilu);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "上传全部："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowResultMessage("质控功能  " + "上传全部：" + CSLanguage.TestFail,
                            "please retest(3)", 1, e.getMessage());
                }

            }
        });

        /**
         * 删除
         */
        btndelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    int li_Select_Count = 0;
                    for (int i = 0; i < ListViewAdapter2.isSelected.size(); ++i) {
                        if (ListViewAdapter2.isSelected.get(i)) { // 有选中
                            li_Select_Count += 1;
                        }
                    }

                    // The confirmation dialog is built only when at least one row is selected.
                    // Otherwise the "please select" prompt is shown.
                    if (li_Select_Count > 0) {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_warnning, null);
                        final TextView content = (TextView) view
                                .findViewById(R.id.content);
                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        final Button btn_quxiao_pop = (Button) view
                                .findViewById(R.id.btn_quxiao_pop);
                        content.setText(CSLanguage.ADeletegai);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_quxiao_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    mDb = db.OpenDB();
                                    if (mDb == null) {
                                        db.CloseDB(mDb);
                                        isdelete = false;
                                    }

                                    ListViewAdapter2.isSe = false;
                                    // The delete runs only while isdelete is false. The checkBox
                                    // chooses between removing everything and removing only the
                                    // selected rows.
                                    if (!isdelete) {
                                        if (checkBox.isChecked()) {// 全选
                                            deleteAll();
                                        } else {
                                            delete();
                                        }
                                    }
                                    dialog.dismiss();
                                    if (CS.isSwitch5Check) {
                                        CommActivity.WriteSpeed(7);
                                    }
                                } catch (Exception e) {

                                    SimpleDateFormat Formatter = new SimpleDateFormat(
                                            "yyyy/MM/dd HH:mm:ss");
                                    Date curDate = new Date(
                                            System.currentTimeMillis()); // 获取当前时间
                                    String ls_CurrentDateTime = Formatter
                                            .format(curDate);

                                    String ls_Str = "质控功能  " + "删除历史数据："
                                            + e.getMessage() + "    "
                                            + ls_CurrentDateTime;

                                    FaultRizhi.string2File(
                                            ls_Str,
                                            Environment
                                                    .getExternalStorageDirectory()
                                                    + "/msc/", "errorlog.txt");

                                    ShowDefalt("质控功能  " + "删除历史数据："
                                            + e.getMessage());
                                }

                            }
                        });
                    } else {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_tishi, null);
                        final TextView tishi = (TextView) view
                                .findViewById(R.id.tishi);

                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.Pselect);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);

                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    }

                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "删除历史数据："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowDefalt("质控功能  " + "删除历史数据：" + e.getMessage());
                }

            }
        });

        /**
         * 删除全部
         */
        btndeleteAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    View view = LayoutInflater.from(frmzhikong.this).inflate(
                            R.layout.alert_warnning, null);
                    final TextView content = (TextView) view
                            .findViewById(R.id.content);
                    final Button btn_save_pop = (Button) view
                            .findViewById(R.id.btn_save_pop);
                    final Button btn_quxiao_pop = (Button) view
                            .findViewById(R.id.btn_quxiao_pop);
                    content.setText(CSLanguage.ADeleteAll);
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            frmzhikong.this);
                    builder.setView(view);
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.setView(view, 0, 0, 0, 0);
                    dialog.show();
                    btn_quxiao_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            dialog.dismiss();
                        }
                    });
                    btn_save_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Delete-all does not check the selection or the date fields and asks
                            // only for a single confirmation.
                            ListViewAdapter2.isSe = false;
                            deleteAll();
                            dialog.dismiss();
                        }
                    });
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "删除全部历史数据："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowDefalt("质控功能  " + "删除全部历史数据：" + e.getMessage());
                }
            }
        });

        /**
         * 导出全部
         */
        btnExportAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }

                    USBDiskState usbdisk = new USBDiskState();
                    boolean b = usbdisk.isMounted(frmzhikong.this);
                    if (b == false) {
                        View view = LayoutInflater
                                .from(frmzhikong.this).inflate(
                                R.layout.alert_tishi, null);
                        final TextView tishi = (TextView) view
                                .findViewById(R.id.tishi);

                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        tishi.setText(CSLanguage.Inputu);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        View view = LayoutInflater.from(frmzhikong.this)
                                .inflate(R.layout.alert_warnning, null);
                        final TextView content = (TextView) view
                                .findViewById(R.id.content);
                        final Button btn_save_pop = (Button) view
                                .findViewById(R.id.btn_save_pop);
                        final Button btn_quxiao_pop = (Button) view
                                .findViewById(R.id.btn_quxiao_pop);
                        content.setText(CSLanguage.AExportAll);
                        content.setTextSize(16);
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                frmzhikong.this);
                        builder.setView(view);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.create();
                        dialog.setView(view, 0, 0, 0, 0);
                        dialog.show();
                        btn_quxiao_pop.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                        btn_save_pop.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String str = null;
                                boolean b = FileMove.FileMoveDo(frmzhikong.this);
                                if (b) {
                                    if (CS.ExportSQLite(frmzhikong.this, 4)) {
                                        str = CSLanguage.ExportCompleted;
                                    } else {
                                        str = CSLanguage.Inputu;
                                    }
                                }
                                View view1 = LayoutInflater.from(frmzhikong.this)
                                        .inflate(R.layout.alert_tishi, null);
                                final TextView tishi = (TextView) view1
                                        .findViewById(R.id.tishi);

                                final Button btn_save_pop1 = (Button) view1
                                        .findViewById(R.id.btn_save_pop);
                                tishi.setText(str);
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(
                                        frmzhikong.this);
                                builder1.setView(view1);
                                builder1.setCancelable(false);

                                final AlertDialog dialog1 = builder1.create();
                                dialog1.setView(view1, 0, 0, 0, 0);
                                dialog1.show();
                                btn_save_pop1
                                        .setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (CS.isSwitch5Check) {
                                                    CommActivity.WriteSpeed(7);
                                                }
                                                dialog1.dismiss();
                                            }
                                        });
                                if (CS.isSwitch5Check) {
                                    CommActivity.WriteSpeed(7);
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "导出全部历史数据："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowDefalt("质控功能  " + "导出全部历史数据：" + e.getMessage());
                }
            }
        });

        /**
         * 高级信息
         */
        btnheigh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    CS.whichActivity = "zhikong";
                    CSXmlClass xmlclass = new CSXmlClass(frmzhikong.this,
                            "config");
                    // The selection is read only when CS.Getxml returns 2 for the config file. Any
                    // other result makes the button do nothing.
                    if (CS.Getxml(frmzhikong.this, xmlclass, CS.gs_PathName,
                            true) == 2) {
                        int li_Select_Count = 0;
                        for (int i = 0; i < ListViewAdapter2.isSelected.size(); ++i) {
                            if (ListViewAdapter2.isSelected.get(i)) { // 有选中
                                li_Select_Count += 1;
                                int n = adapter.setSelectedPosition(i + 1);
                                Map<String, Object> item = data.get(n);
                                // With several rows selected, liu keeps the item3 value of the
                                // last one. That single value is what Heigh_information is opened
                                // with.
                                liu = item.get("item3").toString();
                            }
                        }

                        if (li_Select_Count > 0) {
                            Intent intent = new Intent(frmzhikong.this,
                                    Heigh_information.class);

                            startActivity(intent);
                        } else {
                            View view = LayoutInflater.from(frmzhikong.this)
                                    .inflate(R.layout.alert_tishi, null);
                            final TextView tishi = (TextView) view
                                    .findViewById(R.id.tishi);

                            final Button btn_save_pop = (Button) view
                                    .findViewById(R.id.btn_save_pop);
                            tishi.setText(CSLanguage.Pselect);
                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    frmzhikong.this);
                            builder.setView(view);
                            builder.setCancelable(false);

                            final AlertDialog dialog = builder.create();
                            dialog.setView(view, 0, 0, 0, 0);
                            dialog.show();
                            btn_save_pop.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    if (CS.isSwitch5Check) {
                                        CommActivity.WriteSpeed(7);
                                    }
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能  " + "高级信息："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowDefalt("质控功能  " + "高级信息：" + e.getMessage());
                }
            }
        });

        /**
         * 搜索
         */
        btnsearch.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                try {

                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    view1 = LayoutInflater.from(frmzhikong.this).inflate(
                            R.layout.alert_search, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            frmzhikong.this);
                    builder.setView(view1);
                    builder.setCancelable(false);
                    final AlertDialog dialog = builder.create();
                    dialog.setView(view1, 0, 0, 0, 0);
                    dialog.show();

                    Button btn_qux_pop = (Button) view1
                            .findViewById(R.id.btn_qux_pop);
                    Button btn_save_pop = (Button) view1
                            .findViewById(R.id.btn_save_pop);
                    text_name = (EditText) view1
                            .findViewById(R.id.text_name);
                    text_name.setEnabled(false);
                    text_yang = (EditText) view1
                            .findViewById(R.id.text_yang);
                    text_liu = (EditText) view1
                            .findViewById(R.id.text_liu);
                    text_liu.setEnabled(false);

                    btn_qux_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }
                            dialog.dismiss();
                        }
                    });

                    btn_save_pop.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CS.isSwitch5Check) {
                                CommActivity.WriteSpeed(7);
                            }

                            // Only the text_yang field is used for the search. text_name and
                            // text_liu were disabled when the dialog was built, so they cannot be
                            // edited.
                            String yang = text_yang.getText().toString().trim();
                            Query1(yang, 1);

                            dialog.dismiss();

                        }
                    });

                } catch (Exception e) {

                    SimpleDateFormat Formatter = new SimpleDateFormat(
                            "yyyy/MM/dd HH:mm:ss");
                    Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
                    String ls_CurrentDateTime = Formatter.format(curDate);

                    String ls_Str = "质控功能" + " 搜索功能："
                            + e.getMessage() + "    " + ls_CurrentDateTime;

                    FaultRizhi.string2File(
                            ls_Str,
                            Environment.getExternalStorageDirectory()
                                    + "/msc/", "errorlog.txt");

                    ShowDefalt("质控功能 " + "搜索功能：" + e.getMessage());
                }

            }
        });
        // 打印质控测试数据
        print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print.setEnabled(false);
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                WriteMode = 0;
                isprint = true;

                // Printing needs proname to have been set by an earlier test. Until then an error
                // message is shown instead of sending mode 11. The print button was already
                // disabled above, and this branch does not re-enable it.
                if (frmzhikong.this.proname != null) {
                    if (!isPrint) {// 通知打印
                        WriteMode = 11;
                        CommActivity.WriteSpeed(WriteMode);
                    }
                } else {
                    ShowResultMessage("Error-001: " + "质控测试打印数据", "", 1, CSLanguage.pleaseSelectDataToPrint);
                }
            }

        });

    }

}
