package com.IxvoRa;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.BelvoNo.ChartUtil;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import java.util.ArrayList;
import java.util.List;

public class frmHl71 extends BaseAct{



    private String[] sArray3;			//光信号
    private static TextView textDateTime;
    private LinearLayout pleaIns;
    private double ld_OriginalResult = 0; 		//结果
    private LineChart lineChart;
    private TextView edtlius;
    private String[] sArray;
    private FluorescenceCSextend ExampleCS = null;				//整体函数扩展



    /**
     * Plots the light signal and stores it as one row of Quxianshuju, keyed by the text in
     * edtlius.
     */
    public void Savequxian(){
        try {

            pleaIns.setVisibility(View.GONE);
            List<String> x=new ArrayList<String>();
            List<Entry> y=new ArrayList<Entry>();
            String strSQLS="Insert Into Quxianshuju(liushui";
            for(int i=0; i<sArray3.length;i++){
                // Only the first 177 samples are charted and get a column D1..D177. The i+1 offset
                // makes the columns 1-based.
                if(i<177){
                    String xx=String.valueOf(i);
                    x.add(xx);
                    // The regex drops everything up to the last non-digit that is followed by
                    // digits, so "S:0123" becomes "0123" and parses to 123. A value without
                    // trailing digits throws NumberFormatException.
                    Entry entry=new Entry(Integer.parseInt(sArray3[i].replaceAll(".*[^\\d](?=(\\d+))","")),i);
                    y.add(entry);
                    strSQLS+=",D"+(i+1);
                }
            }
            // sqlEscapeString quotes the serial text so it cannot break out of the statement. The
            // numeric values are not quoted.
            strSQLS+=")values("+DatabaseUtils.sqlEscapeString(edtlius.getText().toString());
            // Values are appended in the same order as the D columns above, so the two lists must
            // stay the same length for the insert to match.
            for(int i=0; i<sArray3.length;i++){
                strSQLS+=","+Integer.parseInt(sArray3[i].replaceAll(".*[^\\d](?=(\\d+))",""));
            }
            strSQLS+=")";

            // A result other than 1 is treated as a failed insert. The full statement is logged,
            // but the chart is still drawn.
            if(CS.ExcelSQL(this, strSQLS)!=1){

                Log.i("frmHl71", strSQLS);
            }
            ChartUtil.showChart(this, lineChart, x, y, " ", "T/C", "");
        } catch (Exception e) {
            FaultRizhi.string2File("获取峰值TC："+e.getMessage()+"    "+textDateTime.getText().toString(),Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");
            ShowResultMessage("获取峰值TC："+CSLanguage.CrestError, "", 1,e.getMessage());
        }
    }



    /*功  能：获取不同样本类型结果
     */
    private void GetSampleTypeResult(){
        // Scales the raw result by the factor for the current sample type. Types outside 0..6
        // leave ld_OriginalResult unchanged. Calling this twice applies the factor twice.
        switch(CS.li_initSampleType){
            case 0:ld_OriginalResult *= ExampleCS.ld_Serum;break;//血清
            case 1:ld_OriginalResult *= ExampleCS.ld_WholeBlood;break;//全血
            case 2:ld_OriginalResult *= ExampleCS.ld_UrineValue;break;//尿液
            case 3:ld_OriginalResult *= ExampleCS.ld_Excrement;break;//粪便
            case 4:ld_OriginalResult *= ExampleCS.ld_Quality;break;
            case 5:ld_OriginalResult *= ExampleCS.fenmiw;break;
            case 6:ld_OriginalResult *= ExampleCS.others;break;
        }
    }



    /*功  能：获取峰值TC
     */
    public boolean GetTC(String[] sArray, boolean bd, boolean addsample){
        boolean bReturn = true;
        try {
            // This must run first, because it sets li_ThreeBegin and the window bounds that
            // PositionS reads.
            ExampleCS.SetCurveRequirement();//设置各点C取点的范围

            // The length check uses the sArray parameter, while PositionS averages the field
            // sArray3.
            if(ExampleCS.li_ThreeBegin<=sArray.length){
                // C and T1..T5 must be filled before GetFengzhiPos and Calculatway read them.
                PositionS();			//获取C等值

                Log.e("frmHl71", "T1 Vaule : "+ExampleCS.T1);
                Log.e("frmHl71", "T2 Vaule : "+ExampleCS.T2);
                Log.e("frmHl71", "C  Vaule : "+ExampleCS.C);
                System.out.println(ExampleCS.cm_T4Name+ExampleCS.cm_T5Name+ExampleCS.cm_CName);
                // The cm_*Name fields must hold integer text, or Integer.valueOf throws and the
                // catch below reports a crest error.
                ExampleCS.GetFengzhiPos(Integer.valueOf(ExampleCS.cm_CName), Integer.valueOf(ExampleCS.cm_T1Name), Integer.valueOf(ExampleCS.cm_T2Name), Integer.valueOf(ExampleCS.cm_T3Name),
                        Integer.valueOf(ExampleCS.cm_T4Name), Integer.valueOf(ExampleCS.cm_T5Name));

                // One TC value is computed per shown item, using StructTxian[i] and cm_TC[i]. Both
                // arrays need at least li_ShowCount entries.
                for(int i=0;i<ExampleCS.li_ShowCount;i++){
                    System.out.println(ExampleCS.StructTxian[i]);
                    ExampleCS.Calculatway(Integer.valueOf(ExampleCS.StructTxian[i]), Integer.valueOf(ExampleCS.cm_TC[i]), i);//获取TC
                    Log.e("frmHl71", "TC  Vaule : "+ExampleCS.TC[i]);
                }

                //判断有无卡
                double mc = CS.StrToDouble(ExampleCS.C);
                //判断此次测试l是否空片
                Log.i("frmHl71", ""+ExampleCS.StructShowProName[0]+ExampleCS.ld_Shortage);
                // An empty strip is detected only when the shortage check is enabled. It means C
                // is below ld_Shortage, for example C=50 with a limit of 80.
                if(ExampleCS.cb_Shortage){
                    if(mc < ExampleCS.ld_Shortage){
                        ShowResultMessage(CSLanguage.cxian, "Sample unloaded!", 1,CSLanguage.cxian);
                        return false;
                    }
                }
                //判断此次测试是否过饱和
                if(ExampleCS.cb_Overflow){
                    double mt = CS.StrToDouble(ExampleCS.T);
                    if(mt > ExampleCS.ld_Overflow){
                        ShowResultMessage("[26]"+CSLanguage.TestFail, "Failed to test,please test again", 1,CSLanguage.schongd);
                        return false;
                    }
                }
            }else{
                ShowResultMessage("(C3)!", "", 1,CSLanguage.ReadIDError);
                bReturn = false;
            }
        } catch (Exception e) {
            FaultRizhi.string2File("获取峰值TC："+e.getMessage()+"    "+textDateTime.getText().toString(),Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");
            ShowResultMessage("获取峰值TC："+CSLanguage.CrestError, "", 1,e.getMessage());
            bReturn = false;
            ClearData();

        }
        return bReturn;
    }
    /**
     * Each window i (0..5) has its own Begin/End/XCount. li_One[i] picks which line that window
     * feeds: 0 is C, and 1..5 are T1..T5. The code passed to Average_Data is li_One[i]+1.
     */
    public void PositionS(){
        System.out.println(ExampleCS.fenNo);
        // fenNo values above 6 are looped over but match no case, so those windows are ignored. If
        // two windows name the same line, the later window overwrites the earlier one.
        for(int i=0;i<ExampleCS.fenNo;i++){
            System.out.println(ExampleCS.li_One[i]);
            switch (i){
                case 0:
                    // An li_One code outside 0..5 leaves every line value untouched for this
                    // window.
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 1,ExampleCS.li_X1Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 2,ExampleCS.li_X1Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 3,ExampleCS.li_X1Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 4,ExampleCS.li_X1Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 5,ExampleCS.li_X1Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_OneBegin, ExampleCS.li_OneEnd, sArray3, 6,ExampleCS.li_X1Count);break;
                        default:break;
                    }		break;
                case 1:
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 1,ExampleCS.li_X2Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 2,ExampleCS.li_X2Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 3,ExampleCS.li_X2Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 4,ExampleCS.li_X2Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 5,ExampleCS.li_X2Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_TwoBegin, ExampleCS.li_TwoEnd, sArray3, 6,ExampleCS.li_X2Count);break;
                        default:break;
                    }	 break;
                case 2:
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 1,ExampleCS.li_X3Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 2,ExampleCS.li_X3Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 3,ExampleCS.li_X3Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 4,ExampleCS.li_X3Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 5,ExampleCS.li_X3Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 6,ExampleCS.li_X3Count);break;
                        default:break;
                    }	 break;
                case 3:
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 1,ExampleCS.li_X4Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 2,ExampleCS.li_X4Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 3,ExampleCS.li_X4Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 4,ExampleCS.li_X4Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 5,ExampleCS.li_X4Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 6,ExampleCS.li_X4Count);break;
                        default:break;
                    }	 break;
                case 4:
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 1,ExampleCS.li_X5Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 2,ExampleCS.li_X5Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 3,ExampleCS.li_X5Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 4,ExampleCS.li_X5Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 5,ExampleCS.li_X5Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_FiveBegin, ExampleCS.li_FiveEnd, sArray3, 6,ExampleCS.li_X5Count);break;
                        default:break;
                    }	  break;
                case 5:
                    switch (ExampleCS.li_One[i]){
                        case 0:ExampleCS.C= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 1,ExampleCS.li_X6Count);break;
                        case 1:ExampleCS.T1= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 2,ExampleCS.li_X6Count);break;
                        case 2:ExampleCS.T2= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 3,ExampleCS.li_X6Count);break;
                        case 3:ExampleCS.T3= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 4,ExampleCS.li_X6Count);		break;
                        case 4:ExampleCS.T4= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 5,ExampleCS.li_X6Count);break;
                        case 5:ExampleCS.T5= ExampleCS.Average_Data(ExampleCS.li_SixBegin, ExampleCS.li_SixEnd, sArray3, 6,ExampleCS.li_X6Count);break;
                        default:break;
                    } break;
            }
        }

    }
}
