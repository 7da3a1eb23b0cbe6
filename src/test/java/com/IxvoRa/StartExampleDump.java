package com.IxvoRa;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
class StartExampleDump {
	static void dump(View v) { StringBuilder b = new StringBuilder(); c(v, b); System.out.println("SCREEN:" + b); }
	static void c(View view, StringBuilder texts) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.append(" [").append(((TextView) view).getText()).append(']');
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) c(((ViewGroup) view).getChildAt(i), texts);
	}
}
