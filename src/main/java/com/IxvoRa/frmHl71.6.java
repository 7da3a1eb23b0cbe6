package com.IxvoRa;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.BelvoNo.FluorescenceCSextend;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class frmHl71 extends BaseAct {
    private Button btnPrint1;
    private TableLayout TableLayout1;
    private Button btnTest;
    private Button selectType;
    private TextView txtUnit1, txtUnit2, txtUnit3;
    private TextView TVProName1, TVProName2, TVProName3, TVProName4, TVProName5;
    private TextView TVResult1, TVResult2, TVResult3;
    private TextView textproname, edtlius;
    private AlertDialog dialog3;
    private String[] sArray3;

    private boolean isRecevive = false;

    private String ls_ShowTCTemp = "";

    private boolean ls_select = false;

    private FluorescenceCSextend ExampleCS = null;
    private List<Map<String, String>> data2;
    String Type = "";


    /**
     * Rebuilds the result table from the current state of ExampleCS. The arrays StructShowProName,
     * ArrayResult and tb_Unit must each hold at least li_ShowCount entries, because every branch
     * below indexes them directly.
     */
    private void ShowResult() {

            // A pending selection dialog is closed first, so it does not stay over the refreshed
            // results.
            if(dialog3 != null)
            {
                dialog3.dismiss();
            }
            ls_select= false;
            // Every call starts from an empty table. Without this, rows from the previous test
            // would stay above the new ones.
            TableLayout1.removeAllViews();// 以前 的参数残留

            // When gi_ShowTC is 1, no table is built. Only the single raw value in ls_ShowTCTemp
            // is shown, in the else branch at the end.
            if (CS.gi_ShowTC != 1) {
                textproname.setText(ExampleCS.tb_TitleName);
                edtlius.setText(ExampleCS.cm_liushui);

                if(Type != "")
                {
                    selectType.setText(Type);
                }

                // This loop runs before any row is built, so every cell below shows the result
                // with its suffix already attached.
                for (int i = 0; i < ExampleCS.li_ShowCount; i++) {

                    Busiclass.getRange(frmHl71.this, ExampleCS.StructShowProName[i]);
                    // The suffix is written back into ArrayResult itself, not into a copy. Any
                    // later reader of ArrayResult sees the suffixed text.
                    String ls_Up_Down = Busiclass
                            .geUpMessage(ExampleCS.ArrayResult[i]);
                    // Results already carrying "<" or ">" keep their text unchanged and get no
                    // suffix.
                    if (!ExampleCS.ArrayResult[i].contains("<")
                            && !ExampleCS.ArrayResult[i].contains(">")) {
                        ExampleCS.ArrayResult[i] = ExampleCS.ArrayResult[i]
                                + ls_Up_Down;
                    }
                }

                // Each entry holds one item's name, result and unit under the keys item1, item2
                // and item3, in the same order as the arrays.
                data2 = new ArrayList<Map<String, String>>();
                Map<String, String> map;
                for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
                    map = new HashMap<String, String>();
                    map.put("item1", ExampleCS.StructShowProName[i]);
                    map.put("item2", ExampleCS.ArrayResult[i]);
                    map.put("item3", ExampleCS.tb_Unit[i]);
                    data2.add(map);
                }

                // Only counts from 1 to 10 have a branch. Any other count leaves the table empty
                // after the removeAllViews above.
                if (ExampleCS.li_ShowCount == 1) {
                    TableLayout1.setStretchAllColumns(false);

                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());

                    // With a single item, rows two and three are filled with empty strings. The
                    // table therefore always shows at least three rows, keeping a fixed minimum
                    // height.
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
                    // setHeight and setWidth take pixels, and setTextSize(14) is in sp. These
                    // sizes do not scale with screen density in the same way as the text.
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    // Widths are set only on the first row's cells. TableLayout gives a whole
                    // column the width of its widest cell, so these three widths size the name,
                    // result and unit columns for every row.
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

                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    // Rows appear in the order they are added to TableLayout1, not in the order of
                    // their variable names.
                    TableLayout1.addView(row, new TableLayout.LayoutParams());

                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());

                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());

                }

                // With two items, only the third row is padded with empty cells, so the table
                // again shows three rows.
                if (ExampleCS.li_ShowCount == 2) {
                    TableLayout1.setStretchAllColumns(false);

                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());

                    // Array index i always goes to the i-th row that is added, whatever number
                    // appears in the view's name.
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
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    // Heights are set only on rows that hold data. The blank third row takes its
                    // height from its empty text.
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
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

                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());

                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());

                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 3) {

                    // With three items, every row holds data and no padding is needed.
                    TableLayout1.setStretchAllColumns(false);

                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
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
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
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

                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());

                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());

                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 4) {

                    // Each branch reapplies this setting, because the nine-item branch switches
                    // stretching on and TableLayout1 keeps the flag between calls.
                    TableLayout1.setStretchAllColumns(false);

                    // 每一个表格行里面显示三个文本,三个栏位(表格组件包含多少个表格行随着你的数据有多少行,一个表格行包含多少栏位也是随着数据详情决定)
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row7 = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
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
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);

                    TVProName8.setTextColor(Color.BLACK);
                    TVResult8.setTextColor(Color.BLACK);
                    txtUnit8.setTextColor(Color.BLACK);
                    // In this branch only, the fourth row uses text size 15. The other rows use
                    // 14.
                    TVProName8.setTextSize(15);
                    TVProName8.setGravity(Gravity.CENTER);
                    TVResult8.setTextSize(15);
                    TVResult8.setGravity(Gravity.CENTER);
                    txtUnit8.setTextSize(15);
                    txtUnit8.setGravity(Gravity.CENTER);
                    TVProName8.setBackgroundResource(R.drawable.shapes2);
                    TVResult8.setBackgroundResource(R.drawable.shapes2);
                    txtUnit8.setBackgroundResource(R.drawable.shapes2);
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);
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

                    // 第一行表格
                    row7.setBackgroundColor(Color.WHITE);
                    row7.addView(TVProName1);
                    row7.addView(TVResult1);
                    row7.addView(txtUnit1);
                    // Add order is row7, row2, row3, row8. This gives display order index 0, 1, 2,
                    // 3.
                    TableLayout1.addView(row7, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 5) {

                    TableLayout1.setStretchAllColumns(false);

                    // 每一个表格行里面显示三个文本,三个栏位(表格组件包含多少个表格行随着你的数据有多少行,一个表格行包含多少栏位也是随着数据详情决定)
                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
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
                    // In this branch row8 holds index 3 and row5 holds index 4. The rows are added
                    // in that order further down.
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);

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
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);

                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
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

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 6) {

                    TableLayout1.setStretchAllColumns(false);

                    // 每一个表格行里面显示三个文本,三个栏位(表格组件包含多少个表格行随着你的数据有多少行,一个表格行包含多少栏位也是随着数据详情决定)
                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());
                    TableRow row6 = new TableRow(getApplicationContext());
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
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);
                    // row6 holds index 5, and it is added after row5.
                    TVProName6.setText(ExampleCS.StructShowProName[5]);
                    TVResult6.setText(ExampleCS.ArrayResult[5]);
                    txtUnit6.setText(ExampleCS.tb_Unit[5]);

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
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);

                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName6.setHeight(30);
                    TVResult6.setHeight(30);
                    txtUnit6.setHeight(30);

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

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());
                    row6.setBackgroundColor(Color.WHITE);
                    row6.addView(TVProName6);
                    row6.addView(TVResult6);
                    row6.addView(txtUnit6);
                    TableLayout1.addView(row6, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 7) {

                    TableLayout1.setStretchAllColumns(false);

                    // 每一个表格行里面显示三个文本,三个栏位(表格组件包含多少个表格行随着你的数据有多少行,一个表格行包含多少栏位也是随着数据详情决定)
                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());
                    TableRow row6 = new TableRow(getApplicationContext());
                    TextView TVProName6 = new TextView(getApplicationContext());
                    TextView TVResult6 = new TextView(getApplicationContext());
                    TextView txtUnit6 = new TextView(getApplicationContext());
                    TableRow row7 = new TableRow(getApplicationContext());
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
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);
                    TVProName6.setText(ExampleCS.StructShowProName[5]);
                    TVResult6.setText(ExampleCS.ArrayResult[5]);
                    txtUnit6.setText(ExampleCS.tb_Unit[5]);
                    // row7 holds index 6 here. Unlike the four-item branch, it is added last,
                    // after row6.
                    TVProName7.setText(ExampleCS.StructShowProName[6]);
                    TVResult7.setText(ExampleCS.ArrayResult[6]);
                    txtUnit7.setText(ExampleCS.tb_Unit[6]);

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
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);

                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName6.setHeight(30);
                    TVResult6.setHeight(30);
                    txtUnit6.setHeight(30);
                    TVProName7.setHeight(30);
                    TVResult7.setHeight(30);
                    txtUnit7.setHeight(30);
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

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());
                    row6.setBackgroundColor(Color.WHITE);
                    row6.addView(TVProName6);
                    row6.addView(TVResult6);
                    row6.addView(txtUnit6);
                    TableLayout1.addView(row6, new TableLayout.LayoutParams());
                    row7.setBackgroundColor(Color.WHITE);
                    row7.addView(TVProName7);
                    row7.addView(TVResult7);
                    row7.addView(txtUnit7);
                    TableLayout1.addView(row7, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 8) {
                    TableLayout1.setStretchAllColumns(false);

                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());
                    TableRow row6 = new TableRow(getApplicationContext());
                    TextView TVProName6 = new TextView(getApplicationContext());
                    TextView TVResult6 = new TextView(getApplicationContext());
                    TextView txtUnit6 = new TextView(getApplicationContext());
                    TableRow row7 = new TableRow(getApplicationContext());
                    TextView TVProName7 = new TextView(getApplicationContext());
                    TextView TVResult7 = new TextView(getApplicationContext());
                    TextView txtUnit7 = new TextView(getApplicationContext());
                    TableRow row9 = new TableRow(getApplicationContext());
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
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);
                    TVProName6.setText(ExampleCS.StructShowProName[5]);
                    TVResult6.setText(ExampleCS.ArrayResult[5]);
                    txtUnit6.setText(ExampleCS.tb_Unit[5]);
                    TVProName7.setText(ExampleCS.StructShowProName[6]);
                    TVResult7.setText(ExampleCS.ArrayResult[6]);
                    txtUnit7.setText(ExampleCS.tb_Unit[6]);
                    // row9 holds index 7, and it is added as the eighth and last row.
                    TVProName9.setText(ExampleCS.StructShowProName[7]);
                    TVResult9.setText(ExampleCS.ArrayResult[7]);
                    txtUnit9.setText(ExampleCS.tb_Unit[7]);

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
                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);

                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName6.setHeight(30);
                    TVResult6.setHeight(30);
                    txtUnit6.setHeight(30);
                    TVProName7.setHeight(30);
                    TVResult7.setHeight(30);
                    txtUnit7.setHeight(30);
                    TVProName9.setHeight(30);
                    TVResult9.setHeight(30);
                    txtUnit9.setHeight(30);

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

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());
                    row6.setBackgroundColor(Color.WHITE);
                    row6.addView(TVProName6);
                    row6.addView(TVResult6);
                    row6.addView(txtUnit6);
                    TableLayout1.addView(row6, new TableLayout.LayoutParams());
                    row7.setBackgroundColor(Color.WHITE);
                    row7.addView(TVProName7);
                    row7.addView(TVResult7);
                    row7.addView(txtUnit7);
                    TableLayout1.addView(row7, new TableLayout.LayoutParams());
                    row9.setBackgroundColor(Color.WHITE);
                    row9.addView(TVProName9);
                    row9.addView(TVResult9);
                    row9.addView(txtUnit9);
                    TableLayout1.addView(row9, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 9) {
                    // Only the nine-item case stretches all columns to share the table width
                    // equally. Every other count keeps the fixed widths set on the first row.
                    TableLayout1.setStretchAllColumns(true);// 使所有的列具有相同大小

                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());
                    TableRow row6 = new TableRow(getApplicationContext());
                    TextView TVProName6 = new TextView(getApplicationContext());
                    TextView TVResult6 = new TextView(getApplicationContext());
                    TextView txtUnit6 = new TextView(getApplicationContext());
                    TableRow row7 = new TableRow(getApplicationContext());
                    TextView TVProName7 = new TextView(getApplicationContext());
                    TextView TVResult7 = new TextView(getApplicationContext());
                    TextView txtUnit7 = new TextView(getApplicationContext());
                    TableRow row9 = new TableRow(getApplicationContext());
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
                    TVProName8.setText(ExampleCS.StructShowProName[3]);
                    TVResult8.setText(ExampleCS.ArrayResult[3]);
                    txtUnit8.setText(ExampleCS.tb_Unit[3]);
                    TVProName5.setText(ExampleCS.StructShowProName[4]);
                    TVResult5.setText(ExampleCS.ArrayResult[4]);
                    txtUnit5.setText(ExampleCS.tb_Unit[4]);
                    TVProName6.setText(ExampleCS.StructShowProName[5]);
                    TVResult6.setText(ExampleCS.ArrayResult[5]);
                    txtUnit6.setText(ExampleCS.tb_Unit[5]);
                    TVProName7.setText(ExampleCS.StructShowProName[6]);
                    TVResult7.setText(ExampleCS.ArrayResult[6]);
                    txtUnit7.setText(ExampleCS.tb_Unit[6]);
                    TVProName9.setText(ExampleCS.StructShowProName[7]);
                    TVResult9.setText(ExampleCS.ArrayResult[7]);
                    txtUnit9.setText(ExampleCS.tb_Unit[7]);
                    // The tenth set of views holds index 8 and is added as the ninth row.
                    TableRow row10 = new TableRow(getApplicationContext());
                    TextView TVProName10 = new TextView(getApplicationContext());
                    TextView TVResult10 = new TextView(getApplicationContext());
                    TextView txtUnit10 = new TextView(getApplicationContext());

                    TVProName10.setText(ExampleCS.StructShowProName[8]);
                    TVResult10.setText(ExampleCS.ArrayResult[8]);
                    txtUnit10.setText(ExampleCS.tb_Unit[8]);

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

                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);
                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName6.setHeight(30);
                    TVResult6.setHeight(30);
                    txtUnit6.setHeight(30);
                    TVProName7.setHeight(30);
                    TVResult7.setHeight(30);
                    txtUnit7.setHeight(30);
                    TVProName9.setHeight(30);
                    TVResult9.setHeight(30);
                    txtUnit9.setHeight(30);
                    TVProName10.setHeight(30);
                    TVResult10.setHeight(30);
                    txtUnit10.setHeight(30);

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

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());
                    row6.setBackgroundColor(Color.WHITE);
                    row6.addView(TVProName6);
                    row6.addView(TVResult6);
                    row6.addView(txtUnit6);
                    TableLayout1.addView(row6, new TableLayout.LayoutParams());
                    row7.setBackgroundColor(Color.WHITE);
                    row7.addView(TVProName7);
                    row7.addView(TVResult7);
                    row7.addView(txtUnit7);
                    TableLayout1.addView(row7, new TableLayout.LayoutParams());
                    row9.setBackgroundColor(Color.WHITE);
                    row9.addView(TVProName9);
                    row9.addView(TVResult9);
                    row9.addView(txtUnit9);
                    TableLayout1.addView(row9, new TableLayout.LayoutParams());
                    row10.setBackgroundColor(Color.WHITE);
                    row10.addView(TVProName10);
                    row10.addView(TVResult10);
                    row10.addView(txtUnit10);
                    TableLayout1.addView(row10, new TableLayout.LayoutParams());

                } else if (ExampleCS.li_ShowCount == 10) {
                    TableLayout1.setStretchAllColumns(false);

                    // In this branch the variable numbers match the display order: rowN holds
                    // index N-1.
                    TableRow row = new TableRow(getApplicationContext());
                    TextView TVProName1 = new TextView(getApplicationContext());
                    TextView TVResult1 = new TextView(getApplicationContext());
                    TextView txtUnit1 = new TextView(getApplicationContext());
                    TableRow row2 = new TableRow(getApplicationContext());
                    TextView TVProName2 = new TextView(getApplicationContext());
                    TextView TVResult2 = new TextView(getApplicationContext());
                    TextView txtUnit2 = new TextView(getApplicationContext());
                    TableRow row3 = new TableRow(getApplicationContext());
                    TextView TVProName3 = new TextView(getApplicationContext());
                    TextView TVResult3 = new TextView(getApplicationContext());
                    TextView txtUnit3 = new TextView(getApplicationContext());
                    TableRow row4 = new TableRow(getApplicationContext());
                    TextView TVProName4 = new TextView(getApplicationContext());
                    TextView TVResult4 = new TextView(getApplicationContext());
                    TextView txtUnit4 = new TextView(getApplicationContext());
                    TableRow row5 = new TableRow(getApplicationContext());
                    TextView TVProName5 = new TextView(getApplicationContext());
                    TextView TVResult5 = new TextView(getApplicationContext());
                    TextView txtUnit5 = new TextView(getApplicationContext());
                    TableRow row6 = new TableRow(getApplicationContext());
                    TextView TVProName6 = new TextView(getApplicationContext());
                    TextView TVResult6 = new TextView(getApplicationContext());
                    TextView txtUnit6 = new TextView(getApplicationContext());
                    TableRow row7 = new TableRow(getApplicationContext());
                    TextView TVProName7 = new TextView(getApplicationContext());
                    TextView TVResult7 = new TextView(getApplicationContext());
                    TextView txtUnit7 = new TextView(getApplicationContext());
                    TableRow row8 = new TableRow(getApplicationContext());
                    TextView TVProName8 = new TextView(getApplicationContext());
                    TextView TVResult8 = new TextView(getApplicationContext());
                    TextView txtUnit8 = new TextView(getApplicationContext());
                    TableRow row9 = new TableRow(getApplicationContext());
                    TextView TVProName9 = new TextView(getApplicationContext());
                    TextView TVResult9 = new TextView(getApplicationContext());
                    TextView txtUnit9 = new TextView(getApplicationContext());
                    TableRow row10 = new TableRow(getApplicationContext());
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
                    // Index 3 is written to row4 twice. The second write leaves the same text.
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

                    TVProName1.setHeight(30);
                    TVResult1.setHeight(30);
                    txtUnit1.setHeight(30);
                    TVProName2.setHeight(30);
                    TVResult2.setHeight(30);
                    txtUnit2.setHeight(30);
                    TVProName3.setHeight(30);
                    TVResult3.setHeight(30);
                    txtUnit3.setHeight(30);
                    TVProName4.setHeight(30);
                    TVResult4.setHeight(30);
                    txtUnit4.setHeight(30);
                    TVProName5.setHeight(30);
                    TVResult5.setHeight(30);
                    txtUnit5.setHeight(30);
                    TVProName6.setHeight(30);
                    TVResult6.setHeight(30);
                    txtUnit6.setHeight(30);
                    TVProName7.setHeight(30);
                    TVResult7.setHeight(30);
                    txtUnit7.setHeight(30);
                    TVProName8.setHeight(30);
                    TVResult8.setHeight(30);
                    txtUnit8.setHeight(30);
                    TVProName9.setHeight(30);
                    TVResult9.setHeight(30);
                    txtUnit9.setHeight(30);
                    TVProName10.setHeight(30);
                    TVResult10.setHeight(30);
                    txtUnit10.setHeight(30);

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

                    // 第一行表格
                    row.setBackgroundColor(Color.WHITE);
                    row.addView(TVProName1);
                    row.addView(TVResult1);
                    row.addView(txtUnit1);
                    TableLayout1.addView(row, new TableLayout.LayoutParams());
                    row2.setBackgroundColor(Color.WHITE);
                    row2.addView(TVProName2);
                    row2.addView(TVResult2);
                    row2.addView(txtUnit2);
                    TableLayout1.addView(row2, new TableLayout.LayoutParams());
                    row3.setBackgroundColor(Color.WHITE);
                    row3.addView(TVProName3);
                    row3.addView(TVResult3);
                    row3.addView(txtUnit3);
                    TableLayout1.addView(row3, new TableLayout.LayoutParams());
                    row4.setBackgroundColor(Color.WHITE);
                    row4.addView(TVProName4);
                    row4.addView(TVResult4);
                    row4.addView(txtUnit4);
                    TableLayout1.addView(row4, new TableLayout.LayoutParams());
                    row5.setBackgroundColor(Color.WHITE);
                    row5.addView(TVProName5);
                    row5.addView(TVResult5);
                    row5.addView(txtUnit5);
                    TableLayout1.addView(row5, new TableLayout.LayoutParams());
                    row6.setBackgroundColor(Color.WHITE);
                    row6.addView(TVProName6);
                    row6.addView(TVResult6);
                    row6.addView(txtUnit6);
                    TableLayout1.addView(row6, new TableLayout.LayoutParams());
                    row7.setBackgroundColor(Color.WHITE);
                    row7.addView(TVProName7);
                    row7.addView(TVResult7);
                    row7.addView(txtUnit7);
                    TableLayout1.addView(row7, new TableLayout.LayoutParams());
                    row8.setBackgroundColor(Color.WHITE);
                    row8.addView(TVProName8);
                    row8.addView(TVResult8);
                    row8.addView(txtUnit8);
                    TableLayout1.addView(row8, new TableLayout.LayoutParams());
                    row9.setBackgroundColor(Color.WHITE);
                    row9.addView(TVProName9);
                    row9.addView(TVResult9);
                    row9.addView(txtUnit9);
                    TableLayout1.addView(row9, new TableLayout.LayoutParams());
                    row10.setBackgroundColor(Color.WHITE);
                    row10.addView(TVProName10);
                    row10.addView(TVResult10);
                    row10.addView(txtUnit10);
                    TableLayout1.addView(row10, new TableLayout.LayoutParams());

                }

            } else {
                // This writes into the class field TVResult1, not into a table cell, because the
                // table was cleared and not rebuilt in this mode.
                TVResult1.setText("荧光值 = " + ls_ShowTCTemp);
            }


            // The print and test buttons become usable again only after the display has been
            // refreshed.
            btnPrint1.setEnabled(true);
            btnTest.setEnabled(true);

            // Savequxian runs only when sArray3 has been set.
            if (sArray3 != null)
                Savequxian();

            // HL7 sending starts on a background thread, and only when isRecevive is false,
            // select_way is 2 and both LIS switches are on. Otherwise no message is sent from
            // here.
            if (!isRecevive) {
                // 是否发HL7
                if (CS.select_way == 2 && CS.isSwitch2LisCheck
                        && CS.isSwitch1LisCheck) {
                    new Thread(new HL7Thread ()).start();// 发HL7
                }
            }
            // 每次完成测试后清空检测编号
            ExampleCS.ls_BarcodeNumber = "";
        enable(1);

    }


}
