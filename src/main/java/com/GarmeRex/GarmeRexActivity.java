/*
 * Static helpers that show simple Android dialogs and toasts from any Context, plus one instance
 * method for a pick-list dialog; each builds its dialog and shows it at once, and none hands the
 * user's choice back to the caller.
 */
package com.GarmeRex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.CS.CS;
import com.CS.CommActivity;
import com.IxvoRa.R;

public class GarmeRexActivity extends Activity {	
	public String ls_SelectStr="";	
	
	//询问是否退出
	 public static void DialogYesNo(final Context context) {
		// Both buttons only dismiss the dialog and neither reports which one was pressed, so the
		// method returns before the user answers and the caller learns nothing from it.
		AlertDialog.Builder builder =new AlertDialog.Builder(context);
		builder.setMessage("确认退出吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认",new android.content.DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消",new android.content.DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
			}
		});
			builder.create().show();
	}
	
	//消息提示
	public static void DialogMessage(Context context,String Data) {
		// Shows Data as a short-duration toast that needs no user action.
		Toast.makeText(context,Data, Toast.LENGTH_SHORT).show();
	}
	
	//消息提示
	public static void AlertDialogMesage(Context context,String title,String Data) {
		new AlertDialog.Builder(context)
	      .setTitle(title)
	      .setMessage(Data)
	      .show();
	}
	
	//选择对话框
	public void showSelectDialog(Context context, String Title, String[] aryShop) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(Title);
		// Copies aryShop into a new array of the same length, putting "" wherever CS.isEmpty
		// reports an entry as empty, so the list keeps one row per input entry; a null aryShop
		// throws at aryShop.length.
		String[] array=new String[aryShop.length];
		
		for (int i = 0; i < aryShop.length; i++) {
			String Str=aryShop[i];
			if(!CS.isEmpty(Str)){
				array[i]=Str;
			}else{
				array[i]="";
			}
	    }		
		// Picking a row only dismisses the dialog; the chosen index is not stored.
		dialog.setItems(array,new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					dialog.dismiss();
					
				}
		}).show();
       		
	}

	//自定义对话框
	@SuppressLint("NewApi")
	public static void AlertDialogYes(final Context context,String title,String Data,String ButtonName) {
		// Inflates alert_tishi and writes Data into its tishi text view.
		final View view1 = LayoutInflater.from(context).inflate(R.layout.alert_tishi, null);
		TextView tishi=(TextView)view1.findViewById(R.id.tishi);
		final Button btn_save_pop1=(Button)view1.findViewById(R.id.btn_save_pop);
		tishi.setText(Data);
		
		AlertDialog.Builder builder1 =new AlertDialog.Builder(context);
		builder1.setView(view1);
		builder1.setCancelable(false);// 设置为false点击Back键和点击外部区域 不取消dialog显示
	
		final AlertDialog dialog1 = builder1.create();
		// The four zeros leave no spacing around the custom view inside the dialog frame.
		dialog1.setView(view1, 0, 0, 0, 0);
		dialog1.show();
			
		// The message stays until its button is pressed.
		btn_save_pop1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// When CS.isSwitch5Check is set, the button first calls
				// CommActivity.WriteSpeed(7), then closes the dialog.
				if(CS.isSwitch5Check)
		        CommActivity.WriteSpeed(7);
				dialog1.dismiss(); 
			}
		});
	}
	
}
