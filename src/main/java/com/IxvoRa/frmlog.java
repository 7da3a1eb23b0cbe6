/*
 * Main menu screen: it shows a logo picked by the value of CS.company, then wires six buttons that
 * open other screens and an exit button that asks for confirmation. A background TimeThread posts
 * a tick to the UI-thread handler once a second, and the handler rewrites the date and time
 * labels. Destroying the activity sets lb_StopThread so the tick loop ends. Failures in these
 * paths go to ShowResultMessage, which logs them and shows a dialog, and to
 * FaultRizhi.string2File, which appends to errorlog.txt under the msc folder of external storage.
 */
package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.CS.ReadWriteTXT;
import com.BelvoNo.FaultRizhi;
import com.GarmeRex.GarmeRexActivity;
import com.cn.EvbeLia.ListViewTestActivityM;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class frmlog extends BaseAct {
    private static final String TAG = "frmMainActivity";

    private ImageView logo;
    private TextView textDateTime;
    private TextView textName;
    private Button btnButton1;
    private Button btnButton2;
    private Button btnButton3;
    private Button btnButton4;
    private Button btnButton5;
    private Button btnButton6;
    private Button btnReturn1;

    private TabHost mTabHost;
    private LinearLayout testMode;
    private LinearLayout piTestMode;
    private LinearLayout historyMode;
    private LinearLayout proMode;
    private LinearLayout QCMode;
    private LinearLayout systemSetMode;

    /**
     * Message what code for the clock tick; the handler's switch matches the literal 259, so the
     * two must stay equal.
     */
    private static int HANDLER_TIME = 259;
    private static int HANDLER_CHECK = 260;
    /**
     * Message codes kept public as a group of four consecutive values starting right after
     * HANDLER_CHECK.
     */
    public static final int[] HANDLER_TEST = new int[]{261,262,263,264};

    /**
     * Loop flag shared between the UI thread, which sets it in StopThread, and TimeThread, which
     * reads it before every tick.
     */
    private boolean lb_StopThread = false;
    private String ls_CurrentDateTime = "";

    private TimeThread mTimeThread = null;
    /**
     * Static, so a single database object is shared by all instances of this screen; init replaces
     * it each time the screen is created.
     */
    private static LiteDatabase db;
    /**
     * Built from language and country strings; Locale normalises them, so this one reads as es_ES.
     * switchLanguage uses these five for languages that have no Locale constant.
     */
    public static final Locale LOCALE_Spanish = new Locale("ES", "es", "");
    public static final Locale LOCALE_Portuguese = new Locale("PT", "pt", "");
    public static final Locale LOCALE_Turkish = new Locale("TR", "tr", "");
    public static final Locale LOCALE_POLAND = new Locale("PL", "pl", "");
    public static final Locale LOCALE_RUSSIA = new Locale("RU","ru","");

    /**
     * Preferences file "config", opened at the start of onCreate; switchLanguage stores the chosen
     * language name here under "language".
     */
    SharedPreferences sharedPreferences;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        setContentView(R.layout.frmmainactivity);
        logo = (ImageView) findViewById(R.id.log);
        // The cast assumes the logo sits inside a LinearLayout; any other parent makes it throw
        // ClassCastException. Sizes set on these params are in pixels, so the width is 157 px on
        // every screen density.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) logo.getLayoutParams();
        linearParams.width = 157;
        logo.setLayoutParams(linearParams);
        // At most one branch matches. Any value not listed keeps the background from the layout,
        // and the three later branches also force the height to 50 px. Because linearParams is the
        // same object that already holds the 157 px width, each setLayoutParams call applies both
        // sizes.
        if ("FOCOVET".equals(CS.company)){
            logo.setBackgroundResource(R.drawable.logofocovet);
        } else if ("Woodley".equals(CS.company)){
            logo.setBackgroundResource(R.drawable.logowoodley);
        } else if ("Infivet".equals(CS.company)){
            logo.setBackgroundResource(R.drawable.logoinfivet);
        } else if ("Healkon".equals(CS.company)){
            linearParams.height=50;
            logo.setLayoutParams(linearParams);
            logo.setBackgroundResource(R.drawable.logohealkon);
        } else if ("Imedicom".equals(CS.company)) {
            linearParams.height = 50;
            logo.setLayoutParams(linearParams);
            logo.setBackgroundResource(R.drawable.logimedicom);
        }else if ("DSI".equals(CS.company)) {
            linearParams.height = 50;
            logo.setLayoutParams(linearParams);
            logo.setBackgroundResource(R.drawable.logodsi);
        }
        // For this value the pi-test and QC tiles are removed with GONE, so they take no space.
        // The four remaining tiles each get a 120 px left margin. Their params are changed in
        // place before the first layout pass, so the new margins take effect without calling
        // setLayoutParams.
        if ("Multichannel".equals(CS.company)){
        testMode=(LinearLayout)findViewById(R.id.testMode);
        piTestMode=(LinearLayout)findViewById(R.id.piTestMode);
        piTestMode.setVisibility(View.GONE);
        historyMode=(LinearLayout)findViewById(R.id.historyMode);
        proMode=(LinearLayout)findViewById(R.id.proMode);
        QCMode=(LinearLayout)findViewById(R.id.QCMode);
        QCMode.setVisibility(View.GONE);
        systemSetMode=(LinearLayout)findViewById(R.id.systemSetMode);
            LinearLayout.LayoutParams LP1 = (LinearLayout.LayoutParams)testMode.getLayoutParams();
            LP1.leftMargin=120;
            LinearLayout.LayoutParams LP2 = (LinearLayout.LayoutParams)historyMode.getLayoutParams();
            LP2.leftMargin=120;
            LinearLayout.LayoutParams LP3 = (LinearLayout.LayoutParams)proMode.getLayoutParams();
            LP3.leftMargin=120;
            LinearLayout.LayoutParams LP4 = (LinearLayout.LayoutParams)systemSetMode.getLayoutParams();
            LP4.leftMargin=120;
        }
        // Must follow setContentView, because init looks up every button and label by id.
        init();
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the clock loop before the base class tears the activity down.
        CloseActivity();
        super.onDestroy();
    }

    // Swallow hardware keys so they cannot leave the main menu
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as consumed, so none of these eight reach the default
        // handling; every other key does.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_ENDCALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_SYM:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Only raises the flag. TimeThread notices it after its current sleep of up to one second, so
     * one more tick can reach the handler after this call.
     */
    private void StopThread() {
        lb_StopThread = true;
    }

    /**
     * Clears CommActivity.lb_Mesage and stops the clock. If anything throws, the message is shown
     * in a dialog and appended to the error log, together with the last time text on screen.
     */
    private void CloseActivity() {
        try {
            CommActivity.lb_Mesage = false;
            Log.e(TAG,"onDestroy CloseActivity ");
            StopThread();
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
            ShowResultMessage("主菜单：" + CSLanguage.TestFail, "please retest(2)", 1, e.getMessage());
            FaultRizhi.string2File("主菜单："+e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
        }
    }

    private void init() {
        db = new LiteDatabase(this);

        // 获得系统当前时间
        textDateTime = (TextView) findViewById(R.id.textDateTime);

        textName = (TextView) findViewById(R.id.textName);

        // Every menu button first calls CommActivity.WriteSpeed(7) when CS.isSwitch5Check is set,
        // and then starts its target activity.
        btnButton1 = (Button) findViewById(R.id.btnButton1);
        btnButton1.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                // The checks run in order, so the first condition wins. For example, with
                // select_way 2 and both LIS flags true, frmHl71 opens even when the company is
                // "Multichannel". If select_way is 1, the company value decides between
                // Multichannel and frmTest.
                if (CS.select_way == 2 && CS.isSwitch2LisCheck && CS.isSwitch1LisCheck) {
                    Intent intent = new Intent(frmlog.this, frmHl71.class);
                    startActivity(intent);
                }else if ("Multichannel".equals(CS.company)){
                    Intent intent = new Intent(frmlog.this, Multichannel.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(frmlog.this, frmTest.class);
                    startActivity(intent);
                }
            }
        });

        btnButton2 = (Button) findViewById(R.id.btnButton2);
        btnButton2.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Intent intent = new Intent(frmlog.this, frmStandardTest.class);
                startActivity(intent);
            }
        });

        btnButton3 = (Button) findViewById(R.id.btnButton3);
        btnButton3.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Intent intent = new Intent(frmlog.this, ListViewTestActivityM.class);
                startActivity(intent);
            }
        });

        btnButton4 = (Button) findViewById(R.id.btnButton4);
        btnButton4.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Intent intent = new Intent(frmlog.this, frmxiangmu.class);
                startActivity(intent);
            }
        });

        btnButton5 = (Button) findViewById(R.id.btnButton5);
        btnButton5.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Intent intent = new Intent(frmlog.this, frmzhikong.class);
                startActivity(intent);
            }
        });

        btnButton6 = (Button) findViewById(R.id.btnButton6);
        btnButton6.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                Intent intent = new Intent(frmlog.this, frmSystemSet.class);
                startActivity(intent);
            }
        });

        btnReturn1 = (Button) findViewById(R.id.btnReturn1);
        btnReturn1.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CS.isSwitch5Check) {
                    CommActivity.WriteSpeed(7);
                }
                // Exit confirmation uses a custom layout. It is not cancelable, so only its two
                // buttons can close it, and a back press cannot.
                View view2 = LayoutInflater.from(frmlog.this).inflate(
                        R.layout.alert_warnning, null);
                TextView tishi = (TextView) view2.findViewById(R.id.content);
                TextView view1 = (TextView) view2.findViewById(R.id.title);
                Button btn_save_pop = (Button) view2.findViewById(R.id.btn_save_pop);
                Button btn_quxiao_pop = (Button) view2.findViewById(R.id.btn_quxiao_pop);
                tishi.setText(CSLanguage.ConfirmExit);
                AlertDialog.Builder builder = new AlertDialog.Builder(frmlog.this);
                builder.setView(view2);
                builder.setCancelable(false);
                final AlertDialog dialog = builder.create();
                dialog.setView(view2, 0, 0, 0, 0);
                dialog.show();
                btn_save_pop.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CS.isSwitch5Check) {
                            CommActivity.WriteSpeed(7);
                        }

                        // Closes the activities registered with MyApplication, then ends the whole
                        // process with exit code 0.
                        MyApplication.exit();
                        System.exit(0);
                        dialog.dismiss();
                    }
                });
                btn_quxiao_pop.setOnClickListener(new Button.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CS.isSwitch5Check) {
                            CommActivity.WriteSpeed(7);
                        }

                        // Cancel only closes the dialog; the menu and its clock keep running.
                        dialog.dismiss();
                    }
                });
            }

            Handler mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                }
            };

            public void exit() {
                MyApplication.getInstance().exit();
            }
        });

        SetShowText(1);

        // 加载系统时间
        mTimeThread = new TimeThread();
        mTimeThread.start();

        MyApplication.getInstance().addActivity(this);
    }

    /**
     * Alternative exit confirmation built with the standard dialog buttons. Unlike the exit
     * button, Yes here calls MyApplication's exit without terminating the process.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(CSLanguage.ConfirmExit);
        builder.setCancelable(false);
        builder.setTitle(CS.gs_TitleName);
        builder.setPositiveButton(CSLanguage.Yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.getInstance().exit();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(CSLanguage.Cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    private void initTabs() {
    }

    /**
     * Runs off the UI thread and never touches views directly. Each pass posts a tick and then
     * sleeps one second, until lb_StopThread becomes true.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            while (!lb_StopThread) {
                if (!Thread.currentThread().isInterrupted()) {
                    // obtainMessage(what, arg1, arg2, obj) reuses a pooled Message. The handler's
                    // 259 case requires arg1 = 1 (above zero) and obj = "TIME".
                    Message msg1 = handler.obtainMessage(HANDLER_TIME, 1, 1,"TIME");
                    handler.sendMessage(msg1);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        ShowResultMessage("主菜单：" + CSLanguage.TestFail, "please retest(2)", 1, e.getMessage());
                        FaultRizhi.string2File("主菜单：" + e.getMessage() + "    " + textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                        Log.i(TAG, "TimeThread: " + e.getMessage());
                    }
                }
            }
        }
    }

    private void SetShowText(int n) {
    }

    /**
     * Created during field initialisation on the main thread, so it binds to the main looper, and
     * handleMessage runs where views may be changed.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 259:
                    //update time (1s)
                    String Progranstate1 = msg.obj.toString();
                    // Ticks with arg1 of 0 or another obj text are ignored. A null obj would fail
                    // on toString before this check.
                    if ( msg.arg1 > 0 && Progranstate1.equals("TIME"))
                    {
                        try {

                            // Both formats read the same Calendar instant, so the two labels
                            // always agree. textName receives year/month/day with slashes, and
                            // textDateTime receives 24-hour hours:minutes:seconds.
                            DateFormat df1 = new SimpleDateFormat("HH:mm:ss");
                            DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                            Calendar calendar = Calendar.getInstance();
                            textName.setText(df.format(calendar.getTime()));
                            textDateTime.setText(df1.format(calendar.getTime()));
                        } catch (Exception e) {
                            ShowResultMessage("主菜单：" + CSLanguage.TestFail, "please retest(2)", 1, e.getMessage());
                            FaultRizhi.string2File("主菜单：" + e.getMessage() + "    " + textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                        }
                    }
                    break;
                // Shows the text carried in obj in a one-button alert titled CS.gs_TitleName, but
                // only when arg1 > 0.
                case 257:
                    String Progranstate11 = msg.obj.toString();
                    if ( msg.arg1 > 0 )
                    {
                        try {
                            GarmeRexActivity.AlertDialogYes(frmlog.this, CS.gs_TitleName, Progranstate11, CSLanguage.OK);
                        } catch (Exception e) {
                            ShowResultMessage("主菜单：" + CSLanguage.TestFail, "please retest(2)", 1, e.getMessage());
                            FaultRizhi.string2File("主菜单："+e.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
                        }
                    }
                    break;
                default:
                    // Any other code is dropped, together with any queued messages that have the
                    // same what value.
                    removeMessages(msg.what);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @SuppressLint("NewApi")
    private void switchLanguage(String language) {
        //设置应用语言类型
        Resources resources =getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics() ;
        if (language.equals("简体中文")) {
            config.locale=Locale.SIMPLIFIED_CHINESE;
        } else if (language.equals("English")) {
            config.locale=Locale.ENGLISH;
        } else if (language.equals("Deutsch")) {
            config.locale = Locale.GERMAN;
        } else if (language.equals("Français")) {
            config.locale = Locale.FRENCH;
        } else if (language.equals("Italiano")) {
            config.locale = Locale.ITALIAN;
        } else if (language.equals("Türkçe")) {
            config.locale = LOCALE_Turkish;
        } else if (language.equals("Português")) {
            config.locale = LOCALE_Portuguese;
        } else if (language.equals("Español")) {
            config.locale = LOCALE_Spanish;
        } else if (language.equals("Polskie")) {
            config.locale = LOCALE_POLAND;
        } else if (language.equals("Русский")) {
            config.locale = LOCALE_RUSSIA;
        } else {
            config.locale=Locale.getDefault();
        }
        resources.updateConfiguration(config, dm);
        sharedPreferences.edit().putString("language",language).commit();
    }

    /**
     * When isError is 0 this does nothing. Otherwise it writes "Cotent: <Str> ;返回数据： <Data>"
     * through ReadWriteTXT and shows Str in a non-cancelable dialog that its single button closes.
     * String.format prints a null Data as "null".
     */
    private void ShowResultMessage(String Str,String EnglishStr,int isError,String Data){
        if ( isError == 0) {

        } else {
            String ls_Str = String.format("Cotent: %s ;返回数据： %s",Str,Data);
            ReadWriteTXT.WriteTXT(this, ls_Str);

            View view = LayoutInflater.from(this).inflate(
                    R.layout.alert_tishi, null);
            TextView tishi = (TextView) view.findViewById(R.id.tishi);
            Button btn_save_pop = (Button) view.findViewById(R.id.btn_save_pop);

            tishi.setText(Str);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            builder.setCancelable(false);

            final AlertDialog dialog = builder.create();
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
}
