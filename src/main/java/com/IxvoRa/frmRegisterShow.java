/*
 * Takes the registration area from three fields, saves it, passes it back to the registration
 * screen and closes.
 */
package com.IxvoRa;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;

/**
 * 注册区域: province, city and district of the area; confirm registers an area that is not empty
 * (Busiclass.AreaName, kept in the settings), hands it to frmRegister through the handler it publishes
 * (CS.frmRegisterhandler, message 0x101) and closes.
 */
public class frmRegisterShow extends BaseAct {
	private EditText province, city, district;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frmregistershow);
		province = (EditText) findViewById(R.id.id_province);
		city = (EditText) findViewById(R.id.id_city);
		district = (EditText) findViewById(R.id.id_district);
		Button confirm = (Button) findViewById(R.id.btn_confirm);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fields are joined without separators, then trimmed: "A", "B" and "C" give
				// "ABC", and three empty fields give "".
				String area = (province.getText().toString() + city.getText() + district.getText()).trim();
				if (area.length() > 0) {	// an empty area leaves the registered one, as frmRegister shows it
					Busiclass.AreaName = area;
					// Stored under the same preference key that CS.Getxml reads back into AreaName
					// at start-up.
					getSharedPreferences(CS.gs_PathName, MODE_PRIVATE).edit().putString("AreaName", area).commit();
				}
				if (CS.frmRegisterhandler != null) {
					// arg1 carries the area's length, so 0 tells the receiver that nothing was
					// entered. Nothing is sent while no handler is published.
					CS.frmRegisterhandler.obtainMessage(0x101, area.length(), 1, area).sendToTarget();
				}
				finish();
			}
		});
	}
}
