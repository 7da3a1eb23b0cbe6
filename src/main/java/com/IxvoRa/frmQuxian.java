/*
 * Lists the stored curve points for one numbered entry of the product whose ID sits between the
 * parentheses of CS.shedanq. init reads the entry count from ID_Record and fills a spinner with
 * the numbers 1 to that count. Each spinner selection clears the table and reruns select. select
 * queries the my and mx tables for that product and number and fills the segment and method fields
 * from the my row. It then sorts the sixteen D values of each my row ascending and adds one table
 * row per nonzero value, showing the mx value of the same D column beside it.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;

import java.sql.Date;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class frmQuxian extends BaseAct {
    private final static String TAG = frmQuxian.class.getSimpleName();
    private LiteDatabase db;
    private FluorescenceCSextend ExampleCS = null;
    private TableLayout tableLayout;
    private TextView edtfenduandian, edtfenduandian1, edtfenduandian2, edtfenduandian3, edtfenduandian4;
    private TextView edtniheWay, edtniheWay1, edtniheWay2, edtniheWay3, edtniheWay4;
    private EditText quxianNo;
    private Spinner SpSample;
    private TextView edtbiaozhunpgs;
    private ArrayAdapter<String> SpSamplAdapter;
    private SQLiteDatabase mDb = null;
    private Cursor cursor = null;
    private Cursor cursor1 = null;
    /**
     * Entry count read from ID_Record; it stays 0 when CS.shedanq is empty or no row matches, and
     * the spinner is then never set up.
     */
    private int leng;
    /**
     * Starts as one null slot so init can tell that no numbers were filled; it is replaced by an
     * array of length leng when a count is read.
     */
    private String[] ArraySample = new String[1];
    /**
     * data1 holds one value-sorted map per my row and data one map per mx row; select pairs them
     * by list position, so row j of one belongs with row j of the other.
     */
    private List<Map<String, Double>> data1, data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.frmquxian);
        init();
        MyApplication.getInstance().addActivity(this);
    }

    /**
     * Must run after setContentView, because it looks up views in R.layout.frmquxian; it builds
     * the spinner and then runs the first query.
     */
    public void init() {
        CSLanguage.init(this);
        db = new LiteDatabase(this);
        tableLayout = (TableLayout) findViewById(R.id.TableLayout1);
        ExampleCS = new FluorescenceCSextend(this);
        SpSample = (Spinner) findViewById(R.id.SpSample);
        String zustr, ls_select;
        if (!CS.shedanq.equals("")) {
            mDb = db.OpenDB();
            if (mDb == null) {
                db.CloseDB(mDb);
            }
            // Takes the text between the first '(' and the first ')' as the product ID, e.g.
            // "Name(P01)" gives "P01".
            zustr = CS.shedanq.substring(CS.shedanq.indexOf("(") + 1, CS.shedanq.indexOf(")"));
            ls_select = "select CountPoint from ID_Record where cm_ProduceID=?";
            cursor = mDb.rawQuery(ls_select, new String[]{zustr});
            // If several rows match, the last row's count wins, since each pass reallocates the
            // array.
            while (cursor.moveToNext()) {
                leng = cursor.getInt(0);
                ArraySample = new String[leng];
            }
        }
        // Labels are 1-based: a count of 3 gives "1", "2" and "3".
        for (int i = 0; i < leng; i++) {
            ArraySample[i] = "" + (i + 1);
        }
        // Skips the spinner when no count was read; the array then still holds its initial single
        // null.
        if (ArraySample.length > 0 && !(ArraySample[0] == null)) {
            SpSample = (Spinner) findViewById(R.id.SpSample);
            SpSamplAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ArraySample);
            SpSamplAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            SpSample.setAdapter(SpSamplAdapter);
            SpSample.setSelection(0);
            SpSample.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // Clears the old rows first, because select only appends rows to the table.
                    tableLayout.removeAllViews();
                    select();   //查询测试数据
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        }
        select();//查询测试数据
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the listed hardware keys, Back and Home among them, by returning true without
        // calling the superclass; every other key keeps its default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_ENDCALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_SYM:
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Reloads the fields and the table for the current product and spinner number. Returns false
     * only when the database cannot be opened, and true otherwise, even after an error was logged
     * and shown.
     */
    @SuppressLint("SimpleDateFormat")
    public boolean select() {
        try {
            mDb = db.OpenDB();
            if (mDb == null) {
                db.CloseDB(mDb);
                return false;
            }
            String ls_select, ls_select1;
            edtbiaozhunpgs = (TextView) findViewById(R.id.edtbiaozhunpgs);
            edtniheWay = (TextView) findViewById(R.id.edtniheWay);
            edtfenduandian = (TextView) findViewById(R.id.edtfenduandian);
            edtniheWay1 = (TextView) findViewById(R.id.edtniheWay1);
            edtfenduandian1 = (TextView) findViewById(R.id.edtfenduandian1);
            edtniheWay2 = (TextView) findViewById(R.id.edtniheWay2);
            edtfenduandian2 = (TextView) findViewById(R.id.edtfenduandian2);
            edtniheWay3 = (TextView) findViewById(R.id.edtniheWay3);
            edtfenduandian3 = (TextView) findViewById(R.id.edtfenduandian3);
            edtniheWay4 = (TextView) findViewById(R.id.edtniheWay4);
            edtfenduandian4 = (TextView) findViewById(R.id.edtfenduandian4);
            if (!CS.shedanq.equals("")) {
                String quStr = CS.shedanq.substring(CS.shedanq.indexOf("(") + 1, CS.shedanq.indexOf(")"));
                ExampleCS.ls_BarcodeNumber = quStr;
                ExampleCS.isExistBarcodeMulti();
                data1 = new ArrayList<Map<String, Double>>();
                data = new ArrayList<Map<String, Double>>();
                // Both queries select the same 34 columns: 6 to 21 are D1 to D16, 24 to 28 the
                // five segment points and 29 to 33 the five method codes; the index-based reads
                // below depend on this order.
                ls_select1 = "select BatchID,cm_ProduceID,Swatch,CheckDataTime,li_MultiProCount,li_MultiNo," +
                        "D1,D2,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12,D13,D14,D15,D16," +
                        "QuxianNo,cm_SubsectionCount,tb_Subsection1,tb_Subsection2, tb_Subsection3, tb_Subsection4, tb_Subsection5," +
                        " cm_Method1, cm_Method2, cm_Method3, cm_Method4, cm_Method5 from mx where cm_ProduceID=? and " +
                        "QuxianNo=?";
                ls_select = "select BatchID,cm_ProduceID,Swatch,CheckDataTime,li_MultiProCount,li_MultiNo," +
                        "D1,D2,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12,D13,D14,D15,D16," +
                        "QuxianNo,cm_SubsectionCount,tb_Subsection1,tb_Subsection2, tb_Subsection3, tb_Subsection4, tb_Subsection5," +
                        " cm_Method1, cm_Method2, cm_Method3, cm_Method4, cm_Method5 from my where cm_ProduceID=? and QuxianNo=?";
                // The spinner label is parsed and turned back into a string, so the number bound
                // for QuxianNo has no leading zeros, e.g. "07" becomes "7". If the spinner has no
                // selected item, the exception thrown here goes to the catch block.
                String[] selectArgs = new String[]{quStr, String.valueOf(Integer.valueOf(SpSample.getSelectedItem().toString()))};
                cursor = mDb.rawQuery(ls_select, selectArgs);
                while (cursor.moveToNext()) {
                    // The text fields are overwritten for each row, so when several my rows match,
                    // the last one is shown.
                    edtfenduandian.setText(cursor.getString(24));
                    edtfenduandian1.setText(cursor.getString(25));
                    edtfenduandian2.setText(cursor.getString(26));
                    edtfenduandian3.setText(cursor.getString(27));
                    edtfenduandian4.setText(cursor.getString(28));
                    // Method codes are stored as numbers and shown as labels through WayPanduan.
                    edtniheWay.setText(WayPanduan(cursor.getString(29)));
                    edtniheWay1.setText(WayPanduan(cursor.getString(30)));
                    edtniheWay2.setText(WayPanduan(cursor.getString(31)));
                    edtniheWay3.setText(WayPanduan(cursor.getString(32)));
                    edtniheWay4.setText(WayPanduan(cursor.getString(33)));
                    Map<String, Double> item = new HashMap<String, Double>();
                    item.put("item1", cursor.getDouble(6));
                    item.put("item2", cursor.getDouble(7));
                    item.put("item3", cursor.getDouble(8));
                    item.put("item4", cursor.getDouble(9));
                    item.put("item5", cursor.getDouble(10));
                    item.put("item6", cursor.getDouble(11));
                    item.put("item7", cursor.getDouble(12));
                    item.put("item8", cursor.getDouble(13));
                    item.put("item9", cursor.getDouble(14));
                    item.put("item10", cursor.getDouble(15));
                    item.put("item11", cursor.getDouble(16));
                    item.put("item12", cursor.getDouble(17));
                    item.put("item13", cursor.getDouble(18));
                    item.put("item14", cursor.getDouble(19));
                    item.put("item15", cursor.getDouble(20));
                    item.put("item16", cursor.getDouble(21));
                    // Reorders the sixteen values ascending, so the table lists this row's points
                    // from smallest to largest.
                    item = reverseMap(item);
                    data1.add(item);
                }
                //曲线数据
                cursor1 = mDb.rawQuery(ls_select1, selectArgs);
                // The mx values stay in a plain HashMap, because they are only looked up by key
                // and their order does not matter.
                while (cursor1.moveToNext()) {
                    Map<String, Double> item = new HashMap<String, Double>();
                    item.put("item1", cursor1.getDouble(6));
                    item.put("item2", cursor1.getDouble(7));
                    item.put("item3", cursor1.getDouble(8));
                    System.out.println(cursor1.getDouble(9));
                    item.put("item4", cursor1.getDouble(9));
                    item.put("item5", cursor1.getDouble(10));
                    item.put("item6", cursor1.getDouble(11));
                    item.put("item7", cursor1.getDouble(12));
                    item.put("item8", cursor1.getDouble(13));
                    item.put("item9", cursor1.getDouble(14));
                    item.put("item10", cursor1.getDouble(15));
                    item.put("item11", cursor1.getDouble(16));
                    item.put("item12", cursor1.getDouble(17));
                    item.put("item13", cursor1.getDouble(18));
                    item.put("item14", cursor1.getDouble(19));
                    item.put("item15", cursor1.getDouble(20));
                    item.put("item16", cursor1.getDouble(21));
                    data.add(item);
                }
                double value, value1;
                int a = 0;
                // a is never reset, so serial numbers keep counting from one my row into the next.
                for (int j = 0; j < data1.size(); j++) {
                    Set set1 = data1.get(j).keySet();
                    for (Object aSet1 : set1) {
                        // Zero values count as empty points and get no table row.
                        if (data1.get(j).get(aSet1) != 0.0) {
                            // Looks up the mx value of the same D column and rounds it to two
                            // decimals, e.g. 12.3456 gives Math.round(1234.56) = 1235 and so
                            // 12.35. data must hold at least as many rows as data1 for this
                            // lookup.
                            value = (double) Math.round(data.get(j).get(aSet1) * 100) / 100;
                            value1 = data1.get(j).get(aSet1);
                            // The my value is shown with four decimals, e.g. 0.5 as "0.5000".
                            DecimalFormat df = new DecimalFormat("0.0000");
                            a++;
                            //表格
                            TableRow row1 = new TableRow(getApplicationContext());
                            TextView xuhao1 = new TextView(getApplicationContext());
                            xuhao1.setText(String.valueOf(a));
                            xuhao1.setTextColor(Color.BLACK);
                            xuhao1.setTextSize(23);
                            xuhao1.setWidth(20);
                            xuhao1.setGravity(Gravity.CENTER);
                            xuhao1.setBackgroundResource(R.drawable.shapes);
                            TextView name1 = new TextView(getApplicationContext());
                            name1.setText(String.valueOf(value));
                            name1.setTextColor(Color.BLACK);
                            name1.setTextSize(23);
                            name1.setWidth(60);
                            name1.setGravity(Gravity.CENTER);
                            name1.setBackgroundResource(R.drawable.shapes);
                            TextView zuida = new TextView(getApplicationContext());
                            zuida.setText(df.format(value1));
                            zuida.setTextColor(Color.BLACK);
                            zuida.setTextSize(23);
                            zuida.setWidth(190);
                            zuida.setGravity(Gravity.CENTER);
                            zuida.setBackgroundResource(R.drawable.shapes);
                            row1.addView(xuhao1);
                            row1.addView(name1);
                            row1.addView(zuida);
                            row1.setBackgroundColor(Color.WHITE);
                            tableLayout.addView(row1, new TableLayout.LayoutParams());
                            row1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @SuppressLint("NewApi")
                                public void onClick(View v) {
                                    if (CS.isSwitch5Check) {
                                        CommActivity.WriteSpeed(7);
                                    }
                                    // Resets every row to white, so only the clicked row keeps the
                                    // highlight colour.
                                    for (int i = 0; i < tableLayout.getChildCount(); i++) {
                                        tableLayout.getChildAt(i).setBackgroundColor(Color.WHITE);
                                    }
                                    v.setBackgroundColor(Color.parseColor("#77BAB1"));
                                }
                            });
                        }
                    }
                    // Updated after each my row, so the field ends with the total number of
                    // nonzero points shown.
                    edtbiaozhunpgs.setText(String.valueOf(a));
                }
                return true;
            } else {
                // With no product set, only these three fields are cleared; the other segment and
                // method fields keep their text.
                edtbiaozhunpgs.setText("");
                edtfenduandian.setText("");
                edtniheWay.setText("");
            }
        } catch (Exception ex) {
            // Writes the failure with a timestamp to errorlog.txt in the msc folder of external
            // storage, then shows it in a dialog.
            SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String ls_CurrentDateTime = Formatter.format(curDate);
            FaultRizhi.string2File("项目设置曲线数据:" + ex.getMessage() + "    " + ls_CurrentDateTime, Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
            ShowResultMessage("项目设置曲线数据:" + CSLanguage.fault, "please retest(2)", 1, ex.getMessage());
        } finally {
            // Runs on every path, including the early return of false, and closes the handle and
            // both cursors. It also sets the cursor fields to null, so a later call starts fresh.
            db.CloseDB(mDb);
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }//关闭游标
                cursor = null;
            }
            if (cursor1 != null) {
                if (!cursor1.isClosed()) {
                    cursor1.close();
                }//关闭游标
                cursor1 = null;
            }
        }
        return true;
    }

    /**
     * 拟合方式判断
     */
    private String WayPanduan(String way) {
        // Maps a stored method code from "0" to "10" to its CSLanguage label; the codes do not
        // follow the label numbering, e.g. "0" gives quxianway3. An unknown code gives an empty
        // string, and a null code makes the switch throw a NullPointerException, which select
        // catches.
        String name = "";
        switch (way) {
            case "0":
                name = CSLanguage.quxianway3;
                break;
            case "1":
                name = CSLanguage.quxianway1;
                break;
            case "2":
                name = CSLanguage.quxianway4;
                break;
            case "3":
                name = CSLanguage.quxianway2;
                break;
            case "4":
                name = CSLanguage.quxianway5;
                break;
            case "5":
                name = CSLanguage.quxianway6;
                break;
            case "6":
                name = CSLanguage.quxianway7;
                break;
            case "7":
                name = CSLanguage.quxianway8;
                break;
            case "8":
                name = CSLanguage.quxianway9;
                break;
            case "9":
                name = CSLanguage.quxianway10;
                break;
            case "10":
                name = CSLanguage.quxianway11;
                break;
        }
        return name;
    }

    /**
     * 提示信息
     */
    private void ShowResultMessage(String Str, String EnglishStr, int isError, String Data) {
        // Does nothing when isError is 0. Otherwise it writes the message and data through
        // ReadWriteTXT and shows a dialog that cannot be cancelled and closes only through its
        // button.
        if (isError != 0) {
            String ls_Str = String.format("Cotent: %s ;返回数据： %s", Str, Data);
            ReadWriteTXT.WriteTXT(this, ls_Str);
            View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
            TextView tishi = (TextView) view.findViewById(R.id.tishi);
            Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
            tishi.setText(Str);
            //设置对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog dialog = builder.create();
            // Sets the view again with zero spacing around the custom layout.
            dialog.setView(view, 0, 0, 0, 0);
            dialog.show();
            btn_save_pop.setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    }

    /**
     * 对hash表按value排序
     */
    public static Map<String, Double> reverseMap(Map<String, Double> m) {
        // Sorts the entries ascending by value and copies them into a LinkedHashMap, which keeps
        // that order. For example, {item1=3.0, item2=1.0, item3=2.0} becomes item2, item3, item1.
        // Collections.sort is stable, so equal values keep the input map's iteration order.
        List<Map.Entry<String, Double>> list = new LinkedList<Map.Entry<String, Double>>(m.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, Double>>() {
            @Override
            public int compare(Map.Entry<String, Double> o1,
                               Map.Entry<String, Double> o2) {
                int compare = (o1.getValue()).compareTo(o2.getValue());
                return compare;
            }
        });
        Map<String, Double> result = new LinkedHashMap<String, Double>();
        for (Map.Entry<String, Double> entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

}
