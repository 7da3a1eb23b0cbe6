/*
 * Shows the registration area name from Busiclass.AreaName and opens frmRegisterShow when the
 * register button is pressed. onCreate publishes this activity's handler in CS.frmRegisterhandler,
 * so other code can post message 0x101 to replace the area text. Hardware keys such as Back and
 * Home are consumed.
 */
package com.IxvoRa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.MyApplication;

public class frmRegister extends BaseAct {
	private final static String TAG = frmRegister.class.getSimpleName();
	private static int HANDLER_TIME = 259;
	private static int HANDLER_CHECK = 260;
	public static final int[] HANDLER_TEST = { 261, 262, 263, 264 };

	private TextView textName;

	private Button btnRegister;

	public frmRegister() {
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.frmregister);

		// The handler field is initialized before onCreate runs, so a non-null handler is
		// published here.
		CS.frmRegisterhandler = handler;

		textName = (TextView) findViewById(R.id.textName);
		textName.setText(Busiclass.AreaName);
		
		btnRegister = (Button) findViewById(R.id.btnRegister);
		btnRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getParent(), frmRegisterShow.class));
			}
		});
		MyApplication.getInstance().addActivity(this);
	}
	/**
	 * For 0x101, obj is turned into a string before arg1 is checked, so obj must be non-null; the
	 * text changes only when arg1 is positive. Any other code removes the pending messages with
	 * that code.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			String str;
			switch (msg.what) {
			case 0x101:
				str = msg.obj.toString();
				if (msg.arg1 > 0) {
					try {
						textName.setText("注册区域：" + str);
					} catch (Exception ex) {
					}
				}
				break;
			default:
				removeMessages(msg.what);
				break;
			}
			super.handleMessage(msg);
		}
	};
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// 禁用小键盘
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
}
