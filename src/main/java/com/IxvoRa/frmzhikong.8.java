package com.IxvoRa;

import DateBase.LiteDatabase;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class frmzhikong extends BaseAct implements AbsListView.OnScrollListener, View.OnClickListener
{
    private TextView textDateTime;
    private EditText edtBeginDate;
    private EditText edtEndDate;
    private LiteDatabase db;
    private boolean lb_ReadID;
    private String ls_Swatch = "";
    private String ProName = "";
    public static List<Map<String, Object>> data;
    private SQLiteDatabase mDb = null;
    private String pihao = "";
    private String crattime = "";
    private String swach = "";
    private String ls_DateTime = "";
    private String ls_Result = "";
    private ListViewAdapter2 adapter = null;
    private double ld_OriginalResult = 0.0;
    private Cursor cursor = null;

    private String ls_StrTCP = "";
    private String ls_LISProName = "";
    private String ls_LISUserName = "";
    private String ls_LISBarCode = "";
    private boolean ls_select = false;
    private FluorescenceCSextend ExampleCS = null;

    private int WriteMode = 0;

    private void SotpTestCatch()
    {

        this.ShowResultMessage(CSLanguage.Pause, "Reagent card is inserted at wrong side, please re-insert", 4, "");
    }

    private void AnalysisTCP(String Str)
    {
        Log.e("frmzhikong", "Messages \uff1a  LIS\u670d\u52a1\u5668\u5e94\u7b54\u6570\u636e  " + Str);
        this.ls_StrTCP = this.ls_StrTCP + Str;
        // Reply fields are separated by '%', "%EE" marks the end of a complete reply
        int Pos = this.ls_StrTCP.indexOf("%EE");
        if (Pos > 0)
        {
            // A reply such as "%A%B%C%EE" splits into five fields: "", "A", "B", "C" and "EE".
            // Fields 1 to 3 are taken only when the split gives exactly five parts.
            String[] sArrayShow = this.ls_StrTCP.split("%");
            if (sArrayShow.length == 5)
            {
                ls_LISBarCode = sArrayShow[1];
                // The user name is stored with a "--" prefix, so "B" becomes "--B".
                ls_LISUserName = "--" + sArrayShow[2];
                ls_LISProName = sArrayShow[3];
            }
        }
    }

    private void PrintAll()
    {
        WriteMode = 0;
        // Each row's fields are copied into instance fields before Print runs, so Print sees the
        // current row. WriteMode is reset to 0 once before the loop starts.
        for (int i = 0; i < data.size(); i++) {
            swach = data.get(i).get("item3").toString();

            ls_DateTime = data.get(i).get("item1").toString();
            // Keeps the first 10 characters of item1 as the date part. An item1 shorter than 10
            // characters throws here.
            crattime = ls_DateTime.substring(0, 10);
            pihao = data.get(i).get("item4").toString();
            ProName = data.get(i).get("item2").toString();
            Print(ProName);
        }
    }

    /**
     * Scales each shown result by its sample factor from ID_Record, then saves the temporary ID
     * data and the quality-control record. It then goes on to input() or ReadId(), depending on
     * ls_select.
     */
    private void GetIDPrint(int ProNo)
    {
        lb_ReadID = false;
        try
        {
            mDb = db.OpenDB();
            if (mDb == null)
            {
                db.CloseDB(mDb);
            }
            String yanbxs = "";
            String ResultName = "";//结果
            String sql = "";
            String[] ls_Result = new String[ExampleCS.li_ShowCount];
            String[] ls_YG = new String[ExampleCS.li_ShowCount];
            String[] StrResult = new String[ExampleCS.li_ShowCount];

            for (int i = 0; i < ls_Result.length; i++)
            {
                // Column names are built from a 1-based index, so the first item uses yanbxs1 and
                // tb_ResultName1.
                yanbxs = "yanbxs" + (i + 1);
                ResultName = "tb_ResultName" + (i + 1);
                // The factor stays 0 when no row matches and becomes 1 when the matching column is
                // null. When several rows match, the last row wins.
                int yangben = 0;

                sql = "Select " + yanbxs + " from ID_Record where " + ResultName + "=?";
                cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
                while (cursor.moveToNext())
                {
                    System.out.println(cursor.getString(0));
                    if (cursor.getString(0) == null)
                    {
                        yangben = 1;
                    } else
                    {
                        yangben = Integer.valueOf(cursor.getString(0));
                    }
                }
                ls_Result[i] = ExampleCS.calculate(0, i);
                // For example, a calculated result of "2.5" with a factor of 4 gives 10.0, which
                // is then rounded to that item's tb_DecimalsDigit.
                this.ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;

                ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

                StrResult[i] = ExampleCS.ShowResult(ls_YG);

            }
            System.out.println(ExampleCS.ls_BatchID);// 批号

            if (ls_Result.equals("OK"))
            {
                ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);

                return;
            } else
            {
                // SaveIDTemp and SaveZhikong run only when SaveIDTempSQL(1) reports success.
                if (ExampleCS.SaveIDTempSQL(1))
                {
                    SaveIDTemp();

                    ExampleCS.SaveZhikong();

                    if (ls_select)
                    {
                        input();
                    } else
                    {
                        ReadId();

                    }
                }
            }

        } catch (Exception ex)
        {

            this.ShowResultMessage("ID\u82af\u7247\u5361\u4e0d\u5339\u914d\u6216\u683c\u5f0f\u9519\u8bef\uff1a " + "ID\u82af\u7247\u5361\u4e0d\u5339\u914d\u6216\u683c\u5f0f\u9519\u8bef\uff01", "", 1, CSLanguage.IDfail);
            FaultRizhi.string2File("ID\u82af\u7247\u5361\u4e0d\u5339\u914d\u6216\u683c\u5f0f\u9519\u8bef\uff1a" + ex.getMessage() + "    " + this.textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
        } finally
        {
            db.CloseDB(mDb);
            if (this.cursor != null)
            {
                if (!this.cursor.isClosed())
                {
                    this.cursor.close();
                }
                this.cursor = null;
            }
        }
    }

    /**
     * Clears the temporary ID data, then writes items 1 to li_MultiProCount in order. It stops at
     * the first failure and reports it as 003-n, where n is the failing item. Items written before
     * the failure stay saved.
     */
    private boolean SaveIDTemp()
    {
        ShowResultMessage(CSLanguage.SaveWait, "Calculating, please wait..", 0, "");
        ExampleCS.execSaveIDTempDeleteSQL();
        for (int i = 1; i <= ExampleCS.li_MultiProCount; i++)
        {
            if (!ExampleCS.execSaveIDTempSQL(i))
            {
                ShowResultMessage(CSLanguage.SaveFail + "(003-" + String.valueOf(i) + ")", "", 1, "");
                return false;
            }
        }
        return true;
    }

    //质控单页面删除
    private void delete()
    {
        // Counts the selected rows first, so that nothing is deleted and no dialog is shown when
        // nothing is selected.
        int li_Select_Count = 0;
        try
        {

            for (int i = 0; i < ListViewAdapter2.isSelected.size(); ++i)
            {
                if (ListViewAdapter2.isSelected.get(i))
                {
                    ++li_Select_Count;
                }
            }
            boolean isdelete1 = false;
            int p;
            int aa;
            if (li_Select_Count > 0)
            {
                p = 0;
                for (int i = 0; i < ListViewAdapter2.isSelected.size(); i++)
                {
                    if (ListViewAdapter2.isSelected.get(p))
                    {
                        aa = adapter.setSelectedPosition(p + 1);
                        Map<String, Object> item = data.get(aa);
                        //开始删除
                        ListViewAdapter2.isSelected.remove(Integer.valueOf(p));
                        ls_Swatch = item.get("item3").toString();
                        // Deletes every zhikong row whose swatch matches, not only one row.
                        // Success is recorded if any delete removed at least one row.
                        int ResultDataDelete = mDb.delete("zhikong", "swatch=?", new String[]{ls_Swatch});
                        if (ResultDataDelete > 0)
                        {
                            isdelete1 = true;
                        }
                    }
                    p++;
                }

            } else
            {
                return;
            }

            // The success dialog cannot be cancelled. Its button reloads the list for the current
            // date range before closing.
            if (isdelete1)//弹出删除成功
            {
                View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
                final TextView tishi = (TextView) view.findViewById(R.id.tishi);
                final Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
                tishi.setText(CSLanguage.DeleteSu);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(view);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.setView(view, 0, 0, 0, 0);
                dialog.show();
                btn_save_pop.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {

                        initDatas(edtBeginDate.getText().toString(), edtEndDate.getText().toString());
                        Query(edtBeginDate.getText().toString(), edtEndDate.getText().toString(), 0);
                        if (CS.isSwitch5Check)
                            CommActivity.WriteSpeed(7);
                        dialog.dismiss();
                    }
                });
            } else//弹出删除失败
            {
                View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
                final TextView tishi = (TextView) view.findViewById(R.id.tishi);
                final Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);
                tishi.setText(CSLanguage.DeleteFa);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(view);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.setView(view, 0, 0, 0, 0);
                dialog.show();
                btn_save_pop.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        if (CS.isSwitch5Check)
                            CommActivity.WriteSpeed(7);
                        dialog.dismiss();
                    }
                });
            }

        } catch (Exception ex)
        {
            SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            String ls_CurrentDateTime = Formatter.format(curDate);
            FaultRizhi.string2File("\u8d28\u63a7\u529f\u80fd \u5220\u9664\uff1a" + ex.getMessage() + "    " + ls_CurrentDateTime, Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
            this.ShowResultMessage("\u8d28\u63a7\u529f\u80fd \u5220\u9664\uff1a" + CSLanguage.TestFail, CSLanguage.DeleteFa, 1, "");
        }

    }



}
