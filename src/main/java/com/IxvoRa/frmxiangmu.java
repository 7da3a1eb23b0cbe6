/*
 * Activity holding a TabHost of five embedded activity pages, five buttons that pick among them,
 * and a clock line. init wires everything: it builds the tabs, passes handler to
 * CommActivity.inithandler, starts TimeThread and attaches the button listeners. TimeThread posts
 * a message with what 259 about once a second. handler, running on the main thread, then writes
 * the current time into textDateTime. onDestroy stops the thread through lb_StopThread and an
 * interrupt and drops queued clock messages.
 */
package com.IxvoRa;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.MyApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class frmxiangmu extends BaseAct {
    private static final String TAG = "frmxiangmu";

    private TextView menu1;

    private TextView textDateTime;

    private TimeThread mTimeThread = null;

    /**
     * Static, so other classes can reach the TabHost without a reference to this activity; each
     * init replaces it.
     */
    public static TabHost mTabHost;


    private Button xiangms;
    private Button zhuxiangmc;
    private Button zixiangmc;
    private Button bucang;
    private Button quxiandata;



    /**
     * Must match the literal 259 in handleMessage, or clock ticks fall into the default branch.
     */
    private static int HANDLER_TIME = 259;
    /**
     * volatile so TimeThread's loop sees the true written by onDestroy on the main thread.
     */
    private volatile boolean lb_StopThread = false;
    /**
     * Built while the activity is constructed on the main thread, so its messages run there and
     * may touch views.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 259:

                    String str = msg.obj.toString();

                    // Only a tick with arg1 above 0 and obj "TIME" updates the clock; obj must be
                    // non-null since toString is called on it first.
                    if (msg.arg1 > 0 && str.equals("TIME")) {
                        try {
                            // HH is the 24-hour field, so 3 pm shows as 15; any exception here is
                            // swallowed and that tick is skipped.
                            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Calendar cal = Calendar.getInstance();
                            textDateTime.setText(dateFormat.format(cal.getTime()));
                        } catch (Exception e) {
                        }
                    }
                    break;
                default:
                    // Any other what value also purges queued messages with that same what.
                    removeMessages(msg.what);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmxiangmu);
        init();
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    public void onDestroy() {
        // The flag is set before the interrupt so the loop ends even if the interrupt lands
        // outside sleep; removing HANDLER_TIME afterwards drops ticks already queued.
        lb_StopThread = true;
        if (mTimeThread != null) {
            mTimeThread.interrupt();
        }
        handler.removeMessages(HANDLER_TIME);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each listed key, BACK included, is consumed by returning true, so it does nothing here;
        // all other keys get default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME: // HOME键
                break;
            case KeyEvent.KEYCODE_BACK: // 返回键
                break;
            case KeyEvent.KEYCODE_CALL: // 拨号键
                break;
            case KeyEvent.KEYCODE_ENDCALL: // 挂机键
                break;
            case KeyEvent.KEYCODE_STAR: // *键
                break;
            case KeyEvent.KEYCODE_VOLUME_UP: // 音量键
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN: // 音量键
                break;
            case KeyEvent.KEYCODE_SYM: // SYM键
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @SuppressLint("SimpleDateFormat")
    private void init() {
        CSLanguage.init(this);
        mTabHost = (TabHost) findViewById(R.id.tabhost);
        initTabs();
        CommActivity.inithandler(handler);
        // The thread starts before textDateTime is looked up, but its ticks are handled on the
        // main thread only after init returns, by which time the field is set.
        mTimeThread = new TimeThread();
        mTimeThread.start();
        textDateTime = (TextView) findViewById(R.id.textDateTime1);
        bucang = (Button)findViewById(R.id.bucang);
        // Three of the five buttons are hidden for this company value; INVISIBLE keeps their
        // layout space. Putting the constant first lets equals cope with a null CS.company.
        if(("Brightvale").equals(CS.company)){
            bucang.setVisibility(View.INVISIBLE);
        }
        bucang.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Each button follows the same pattern: WriteSpeed(7) when CS.isSwitch5Check is
                // set, then SetVisable to mark itself, then its tab.
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                SetVisable(1);
                mTabHost.setCurrentTab(4);
            }
        });

        xiangms = (Button)findViewById(R.id.xiangms);
        xiangms.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                SetVisable(2);
                mTabHost.setCurrentTab(0);
            }
        });
        zhuxiangmc = (Button)findViewById(R.id.zhuxiangmc);
        zhuxiangmc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                SetVisable(3);
                mTabHost.setCurrentTab(1);

            }
        });

        // xiangms gets no text color here; SetVisable sets it on the first button press.
        bucang.setTextColor(Color.WHITE);
        zhuxiangmc.setTextColor(Color.WHITE);


        menu1 = (TextView) findViewById(R.id.menu1);
        menu1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                // The activity finishes itself and opens frmlog in its place.
                finish();
                Intent intent1 = new Intent(frmxiangmu.this, frmlog.class);

                startActivityForResult(intent1, 1);
            }
        });
        zixiangmc = (Button)findViewById(R.id.zixiangmc);
        if(("Brightvale").equals(CS.company)){
            zixiangmc.setVisibility(View.INVISIBLE);
        }
        zixiangmc.setTextColor(Color.WHITE);
        zixiangmc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                SetVisable(4);
                mTabHost.setCurrentTab(2);
            }
        });
        quxiandata = (Button)findViewById(R.id.quxiandata);
        if(("Brightvale").equals(CS.company)){
            quxiandata.setVisibility(View.INVISIBLE);
        }
        quxiandata.setTextColor(Color.WHITE);
        quxiandata.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                SetVisable(5);
                mTabHost.setCurrentTab(3);
            }
        });
    }
    /**
     * Resets all five buttons to enabled, white text and menu12, then disables the chosen one with
     * black text and menu11, so one button at a time looks selected; a num outside 1 to 5 leaves
     * all enabled. Codes map to buttons, not tab indexes: 1 bucang (tab 4), 2 xiangms (tab 0), 3
     * zhuxiangmc (tab 1), 4 zixiangmc (tab 2), 5 quxiandata (tab 3).
     */
    private void SetVisable(int num)
    {
        xiangms.setEnabled(true);
        xiangms.setTextColor(getResources().getColor(R.color.white));
        xiangms.setBackgroundResource(R.drawable.menu12);
        zhuxiangmc.setEnabled(true);
        zhuxiangmc.setTextColor(getResources().getColor(R.color.white));
        zhuxiangmc.setBackgroundResource(R.drawable.menu12);
        zixiangmc.setEnabled(true);
        zixiangmc.setTextColor(getResources().getColor(R.color.white));
        zixiangmc.setBackgroundResource(R.drawable.menu12);
        bucang.setEnabled(true);
        bucang.setTextColor(getResources().getColor(R.color.white));
        bucang.setBackgroundResource(R.drawable.menu12);
        quxiandata.setEnabled(true);
        quxiandata.setTextColor(getResources().getColor(R.color.white));
        quxiandata.setBackgroundResource(R.drawable.menu12);

        switch (num)
        {
            case 1:
                bucang.setEnabled(false);
                bucang.setTextColor(getResources().getColor(R.color.black));
                bucang.setBackgroundResource(R.drawable.menu11);
                break;
            case 2:
                xiangms.setEnabled(false);
                xiangms.setTextColor(getResources().getColor(R.color.black));
                xiangms.setBackgroundResource(R.drawable.menu11);
                break;
            case 3:
                zhuxiangmc.setEnabled(false);
                zhuxiangmc.setTextColor(getResources().getColor(R.color.black));
                zhuxiangmc.setBackgroundResource(R.drawable.menu11);
                break;
            case 4:
                zixiangmc.setEnabled(false);
                zixiangmc.setTextColor(getResources().getColor(R.color.black));
                zixiangmc.setBackgroundResource(R.drawable.menu11);
                break;
            case 5:
                quxiandata.setEnabled(false);
                quxiandata.setTextColor(getResources().getColor(R.color.black));
                quxiandata.setBackgroundResource(R.drawable.menu11);
                break;
        }
    }
    private void initTabs() {
        // Setup with the LocalActivityManager is needed before adding tabs whose content is an
        // Intent, since each page runs as an embedded activity.
        mTabHost.setup(this.getLocalActivityManager());

        // All five tabs share the tag "tab_setting", so the code selects them by index, 0 to 4 in
        // the order added.
        mTabHost.addTab(mTabHost
                .newTabSpec("tab_setting")
                .setIndicator("项目设置", getResources().getDrawable(R.drawable.ic_launcher))
                .setContent(new Intent(this, frmxiangmuSet.class)));

        mTabHost.addTab(mTabHost
                .newTabSpec("tab_setting")
                .setIndicator("主项目参数", getResources().getDrawable(R.drawable.ic_launcher))
                .setContent(new Intent(this, frmMainProgram.class)));
        mTabHost.addTab(mTabHost
                .newTabSpec("tab_setting")
                .setIndicator("子项目参数", getResources().getDrawable(R.drawable.ic_launcher))
                .setContent(new Intent(this, frmZiProgram.class)));
        mTabHost.addTab(mTabHost
                .newTabSpec("tab_setting")
                .setIndicator("曲线数据", getResources().getDrawable(R.drawable.ic_launcher))
                .setContent(new Intent(this, frmQuxian.class)));
        mTabHost.addTab(mTabHost
                .newTabSpec("tab_setting")
                .setIndicator("补偿系数", getResources().getDrawable(R.drawable.ic_launcher))
                .setContent(new Intent(this, frmxishubucang.class)));

        // Starts on tab 0, the page xiangms selects, though no button is marked selected until one
        // is pressed.
        mTabHost.setCurrentTab(0);
    }

    /**
     * Inner class, so it reads the activity's lb_StopThread and handler directly.
     */
    public class TimeThread extends Thread {
        public void run() {
            while (!lb_StopThread) {
                // sleep throwing InterruptedException clears the interrupt flag, so after an
                // interrupt the loop keeps going until lb_StopThread is true; if the flag is still
                // set here, the loop spins without sleeping until then.
                if (!Thread.currentThread().isInterrupted()) {
                    // arg1 of 1 and obj "TIME" are what handleMessage checks before updating the
                    // clock.
                    Message msg1 = handler.obtainMessage(HANDLER_TIME, 1, 1, "TIME");
                    handler.sendMessage(msg1);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Log.i(TAG, "TimeThread: " + e.getMessage());
                    }

                }
            }
        }
    }

}
