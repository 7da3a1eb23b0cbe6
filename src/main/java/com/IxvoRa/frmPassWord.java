/*
 * Settings page shown inside a host activity: it inflates its layout through the parent, and its
 * dialogs attach to the parent. Three hidden checkboxes mirror the global flags CS.li_ModeResult,
 * CS.li_cKModeTest and CS.gi_ShowBatchID. Toggling one sets its flag to 1 or 0 and then calls
 * CS.Getxml with a "config" CSXmlClass. The OK button compares the entered text with fixed values
 * to decide which controls, including a button in the host, become visible. The exit button asks
 * for confirmation and then calls MyApplication's exit.
 */
package com.IxvoRa;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.CS.MyApplication;
import com.GarmeRex.GarmeRexActivity;

public class frmPassWord extends BaseAct {
	private static final String TAG = "frmPassWord";
	private EditText edtPassword;
	private Button btnEixt;
	private Button btnOK;
	private Button btnSave;
	private CheckBox cKModeResult,cKModeTest,cKShowBatchID;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getParent() must be non-null, so this activity works only when embedded in a host
		// activity.
		LayoutInflater inflater = LayoutInflater.from(getParent());
		View viewToLoad = inflater.inflate(R.layout.frmpassword, null);
		setContentView(viewToLoad); 

		MyApplication.getInstance().addActivity(this);

			cKModeResult=(CheckBox) findViewById(R.id.cKModeResult);
			cKModeResult.setVisibility(View.INVISIBLE);
			// The initial checked state is set before the listener is attached, so loading the
			// flag does not trigger the config write.
			if(CS.li_ModeResult==1)
			{
				cKModeResult.setChecked(true);
			}
			else
			{
				cKModeResult.setChecked(false);
			}
			cKModeResult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Reads isChecked() from the box rather than the callback argument; both give
					// the same state here.
					if(cKModeResult.isChecked())
					{CS.li_ModeResult=1;}
					else
					{CS.li_ModeResult=0;}
					CSXmlClass xmlclass=new CSXmlClass(frmPassWord.this, "config");
					if(CS.Getxml(frmPassWord.this, xmlclass,CS.gs_PathName,true)!=2)
					{
								
					}					
				}
			});	
					
			cKModeTest=(CheckBox) findViewById(R.id.cKModeTest);
			cKModeTest.setVisibility(View.INVISIBLE);
			if(CS.li_cKModeTest==1)
			{
				cKModeTest.setChecked(true);
			}
			else
			{
				cKModeTest.setChecked(false);
			}
			cKModeTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(cKModeTest.isChecked())
					{CS.li_cKModeTest=1;}
					else
					{CS.li_cKModeTest=0;}
					CSXmlClass xmlclass=new CSXmlClass(frmPassWord.this, "config");
					if(CS.Getxml(frmPassWord.this, xmlclass,CS.gs_PathName,true)!=2)
					{
								
					}					
				}
			});
			
			cKShowBatchID=(CheckBox) findViewById(R.id.cKShowBatchID);
			cKShowBatchID.setVisibility(View.INVISIBLE);
			if(CS.gi_ShowBatchID==1)
			{
				cKShowBatchID.setChecked(true);
			}
			else
			{
				cKShowBatchID.setChecked(false);
			}
			cKShowBatchID.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(cKShowBatchID.isChecked())
					{CS.gi_ShowBatchID=1;}
					else
					{CS.gi_ShowBatchID=0;}
					CSXmlClass xmlclass=new CSXmlClass(frmPassWord.this, "config");
					if(CS.Getxml(frmPassWord.this, xmlclass,CS.gs_PathName,true)!=2)
					{
								
					}					
				}
			});		
				btnEixt = (Button) findViewById(R.id.btnEixt);
				btnEixt.setOnClickListener(new View.OnClickListener() {	
					@Override
					public void onClick(View v) {
						// The same WriteSpeed(0x07) call goes out before both button actions.
						CommActivity.WriteSpeed(0x07);
						ExitDialog(); 
					}
				});
				btnEixt.setVisibility(View.INVISIBLE);
				
				btnOK = (Button) findViewById(R.id.btnOK);
				btnOK.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						CommActivity.WriteSpeed(0x07);
						// The password field is looked up again on each click and read at that
						// moment.
						edtPassword=(EditText)findViewById(R.id.edtPassword);
						String ps=edtPassword.getText().toString();
						
						// Hiding everything first means each OK press locks the page again unless
						// the new entry matches.
						btnEixt.setVisibility(View.INVISIBLE);
						cKModeResult.setVisibility(View.INVISIBLE);
						cKModeTest.setVisibility(View.INVISIBLE);
						cKShowBatchID.setVisibility(View.INVISIBLE);	
						// the ageing test is an engineering page: its button in the host shows with the switches
						getParent().findViewById(R.id.btn_laohua).setVisibility(ps.equals("") ? View.VISIBLE : View.GONE);
						// One fixed entry reveals the checkboxes and exit button; a second reveals
						// only the exit button; anything else keeps all hidden and shows an error
						// dialog on the parent.
						if(ps.equals(""))
						{
							btnEixt.setVisibility(View.VISIBLE);
							cKModeResult.setVisibility(View.VISIBLE);
							cKModeTest.setVisibility(View.VISIBLE);
							cKShowBatchID.setVisibility(View.VISIBLE);	
							btnEixt.setVisibility(View.VISIBLE);
						}
						else if(ps.equals("1"))
						{
							btnEixt.setVisibility(View.VISIBLE);
						}
						else
							GarmeRexActivity.AlertDialogYes(frmPassWord.this.getParent(), CS.gs_TitleName,"密码输入错误，请重新输入!",CSLanguage.OK);
					}
				});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true, so the listed keys, Back included, are consumed and do nothing on this
		// page.
		boolean b = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			break;
		case KeyEvent.KEYCODE_BACK:
			break;
		case KeyEvent.KEYCODE_CALL:
			break;
		case KeyEvent.KEYCODE_ENDCALL:
			break;
		case KeyEvent.KEYCODE_STAR:
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			break;
		case KeyEvent.KEYCODE_SYM:
			break;
		default:
			b = super.onKeyDown(keyCode, event);
			break;
		}
		return b;
	}	
	
	protected void ExitDialog() { 
		// Built on the parent because this activity is embedded, and not cancelable, so only Yes
		// or Cancel closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getParent());
		builder.setCancelable(false);
		builder.setMessage(CSLanguage.ConfirmExit);
		builder.setTitle(CS.gs_TitleName);
		builder.setPositiveButton(CSLanguage.Yes,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Yes closes the app through MyApplication and then dismisses the dialog;
						// Cancel only dismisses it.
						MyApplication.getInstance().exit();
						dialog.dismiss();
					}
				});
		builder.setNegativeButton(CSLanguage.Cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show(); 
	}

}
