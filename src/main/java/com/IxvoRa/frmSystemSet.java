/*
 * Hosts eight settings activities as tabs of one TabHost and switches them with a row of eight
 * buttons instead of the tab indicators. init loads the language strings first, then builds the
 * tabs, then gives each button the tab of the same index. The order of the buttons array and the
 * screens array must therefore stay the same. The button of the shown tab is kept disabled,
 * starting with the first. Several hardware keys are swallowed, so this screen is left only
 * through the menu text.
 */
package com.IxvoRa;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * System settings: hosts the settings screens in one TabHost, one button a screen; the menu
 * returns to the main menu. frmSystemSetting restarts it after a change of language.
 */
public class frmSystemSet extends BaseAct {

    private TextView menu1;

    /** Static like frmxiangmu's, so other classes can switch tabs through it. */
    public static TabHost mTabHost;

    private Button[] buttons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frmsystemset2);
        init();
        MyApplication.getInstance().addActivity(this);
    }

    /**
     * Returning true consumes Home, Back, call, end-call, star, volume and symbol keys, so they do
     * nothing here; every other key goes to the base handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME: // HOME键
            case KeyEvent.KEYCODE_BACK: // 返回键
            case KeyEvent.KEYCODE_CALL: // 拨号键
            case KeyEvent.KEYCODE_ENDCALL: // 挂机键
            case KeyEvent.KEYCODE_STAR: // *键
            case KeyEvent.KEYCODE_VOLUME_UP: // 音量键
            case KeyEvent.KEYCODE_VOLUME_DOWN: // 音量键
            case KeyEvent.KEYCODE_SYM: // SYM键
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void init() {
        CSLanguage.init(this);
        mTabHost = (TabHost) findViewById(R.id.tabhost);
        initTabs();
        // The button at index i shows tab i.
        buttons = new Button[] { (Button) findViewById(R.id.btnSYTSet), (Button) findViewById(R.id.btnParaSet),
                (Button) findViewById(R.id.btnQuality), (Button) findViewById(R.id.btnOtherSet),
                (Button) findViewById(R.id.wifiSettings), (Button) findViewById(R.id.btnRegister),
                (Button) findViewById(R.id.btn_Zhuce), (Button) findViewById(R.id.btn_laohua) };
        for (int i = 0; i < buttons.length; i++) {
            // This is a final copy of the loop index for the listener, so each listener keeps its
            // own tab number. For example, the fifth button shows tab 4, frmWifiSet.
            final int tab = i;
            buttons[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    // When CS.isSwitch5Check is set, every click first writes code 7 through
                    // CommActivity.WriteSpeed, as the other screens do.
                    if (CS.isSwitch5Check) {
                        CommActivity.WriteSpeed(7);
                    }
                    SetVisable(tab);
                    mTabHost.setCurrentTab(tab);
                }
            });
        }
        // This matches initTabs showing tab 0, so the first button starts disabled.
        SetVisable(0);

        menu1 = (TextView) findViewById(R.id.menu1);
        menu1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                // This activity is finished before frmlog is started, so it does not stay in the
                // back stack under the main menu.
                finish();
                startActivity(new Intent(frmSystemSet.this, frmlog.class));
            }
        });
    }

    /** The chosen button is disabled, the others enabled. */
    private void SetVisable(int num) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setEnabled(i != num);
        }
    }

    private void initTabs() {
        // setup with the local activity manager is needed before tabs whose content is an Intent
        // can be added; without it addTab fails for such tabs.
        mTabHost.setup(this.getLocalActivityManager());
        // Tabs are addressed by index in the order added here; the first is shown on opening.
        Class<?>[] screens = { frmSystemSetting.class, frmParameter2.class, frmTestSet.class, frmPassWord.class,
                frmWifiSet.class, frmRegister.class, frmzhuce.class, frmLaohuaTest.class };
        for (Class<?> screen : screens) {
            // Each tab's tag and indicator text is the screen's simple class name. Switching is
            // done by index from the buttons, never by tag.
            mTabHost.addTab(mTabHost.newTabSpec(screen.getSimpleName()).setIndicator(screen.getSimpleName())
                    .setContent(new Intent(this, screen)));
        }
        mTabHost.setCurrentTab(0);
    }
}
