package com.IxvoRa;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CommActivity;
import com.BelvoNo.FluorescenceCSextend;
import java.util.ArrayList;
import java.util.List;

public class Multichannel extends BaseAct {
    private String ls_RevceDate;
    private double ld_OriginalResult;// 原始处理结果
    private FluorescenceCSextend ExampleCS;
    private Button menu;
    private Button print;
    private Button readIdCard;
    private Button resultsView;
    private AlertDialog dialog3;

    private List<Button> listAdvanced = new ArrayList<Button>();
    private List<Button> listTest = new ArrayList<Button>();
    private List<Button> listCancel = new ArrayList<Button>();
    private View view1;

    public Handler handler;
    private boolean timeStatus = true;

    private void endTest() {
    }

    /**
     * 与样本类型关联的参数结果
     */
    private void GetSampleTypeResult() {
        // Scales the raw result by the factor for the selected sample type; any type outside 0 to
        // 6 leaves ld_OriginalResult unchanged. Example: a raw 12.0 with ld_Serum 1.5 becomes
        // 18.0.
        switch (CS.li_initSampleType) {
            case 0:// 0:血清/血浆
                ld_OriginalResult *= ExampleCS.ld_Serum;
                break;
            case 1:// 1:全血
                ld_OriginalResult *= ExampleCS.ld_WholeBlood;
                break;
            case 2:// 2:尿液
                ld_OriginalResult *= ExampleCS.ld_UrineValue;
                break;
            case 3:// 3:粪便
                ld_OriginalResult *= ExampleCS.ld_Excrement;
                break;
            case 4:
                ld_OriginalResult *= ExampleCS.ld_Quality;
                break;
            case 5:
                ld_OriginalResult *= ExampleCS.fenmiw;
                break;
            case 6:// 6:其他
                ld_OriginalResult *= ExampleCS.others;
                break;
        }
    }

    /**
     * 清空缓存数据
     */
    private void ClearData() {
        ls_RevceDate = "";// 清空接收数据
    }

    /**
     * 按钮是否可点击
     */
    public void enable(int way) {
        // 0 disables every control and 1 enables them all; any other value changes nothing.
        switch (way) {
            case 0:
                // Assumes each button list holds at least five entries; a shorter list throws
                // IndexOutOfBoundsException.
                for (int i = 0; i < 5; i++) {
                    listTest.get(i).setEnabled(false);
                    listAdvanced.get(i).setEnabled(false);
                    listCancel.get(i).setEnabled(false);
                }
                menu.setEnabled(false);
                readIdCard.setEnabled(false);
                print.setEnabled(false);
                resultsView.setEnabled(false);
                break;
            case 1:
                for (int i = 0; i < 5; i++) {
                    listTest.get(i).setEnabled(true);
                    listAdvanced.get(i).setEnabled(true);
                    listCancel.get(i).setEnabled(true);
                }
                menu.setEnabled(true);
                readIdCard.setEnabled(true);
                print.setEnabled(true);
                resultsView.setEnabled(true);
                break;
        }
    }

    /**
     * 加载dialog
     */
    private void showloading(String text) {
        view1 = LayoutInflater.from(this).inflate(
                R.layout.alert_loading, null);
        TextView tishi = (TextView) view1.findViewById(R.id.tishi);
        tishi.setText(text);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view1);
        builder.setCancelable(false);
        // Kept in dialog3 so ShowResultMessage can dismiss the loading dialog.
        dialog3 = builder.create();
        // Zero spacing lets the inflated layout fill the dialog without default padding.
        dialog3.setView(view1, 0, 0, 0, 0);
        dialog3.show();
    }

    /**
     * 显示测试结果提示（isError 不为 0 时弹出提示框）
     */
    private void ShowResultMessage(String Str, String EnglishStr, int isError, String Data) {
        // Received data is cleared on every call, even when no error prompt is shown.
        ClearData();
        if (isError != 0) {
            if (dialog3 != null) {
                dialog3.dismiss();
            }
            // Delay order and countdown state are reset before the prompt so no pending timed step
            // resumes.
            ExampleCS.li_DelayTestOrder = 0;
            ExampleCS.li_CountDownStatus = 0;

            View view = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
            TextView tishi = (TextView) view.findViewById(R.id.tishi);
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
                    // The controls are re-enabled only when the user confirms the prompt; until
                    // then they stay as they were.
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    enable(1);
                    dialog.dismiss();
                }
            });
            // Set while the prompt is still open, so testing reads as ended before the user
            // confirms.
            CS.IsTesting = false;// 标记结束测试
        }
    }

    // 时间线程
    public class TimeThread implements Runnable {
        @Override
        public void run() {
            // Loops until timeStatus becomes false, posting message 259 roughly once per second;
            // the flag is only read here, so the loop exits on the next pass after it is cleared.
            while (timeStatus) {
                handler.sendMessage(handler.obtainMessage(259));
                try {
                    // An interrupt does not stop the loop; it only cuts the current wait short and
                    // the next tick follows at once.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
