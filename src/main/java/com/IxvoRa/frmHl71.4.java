package com.IxvoRa;

import DateBase.LiteDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;

public class frmHl71 extends BaseAct {

	private double ld_OriginalResult = 0;
	private String ls_StrRevc = ""; // 存放条码
	private String ls_InputLot = "";
	private String ls_StrRevcTemp = ""; // 条码中转

	private boolean lb_ReadID = false;
	private boolean lb_IntPutLot = false;
	private boolean ls_select = false;

	private FluorescenceCSextend ExampleCS = null;
	private LiteDatabase db;

	private int li_InputLot = 0;

	private Button btnReadId;

	private SQLiteDatabase mDb = null;
	private Cursor cursor = null;


	
	private static TextView textDateTime;
	

	/**
	 * Two characters become one byte, so an odd-length string leaves its last character unread;
	 * null or empty input returns null rather than an empty array.
	 */
	public static byte[] HexString2Bytes(String src) { // 十六进制字符串转为byte[]
		byte[] ret;
		if ((src == null) || (src.length() == 0)) {
			ret = null;
		} else {
			ret = new byte[src.length() / 2];
			byte[] tmp = src.getBytes();
			for (int i = 0; i < tmp.length / 2; i++) {
				ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
			}
		}
		return ret;
	}

	/**
	 * Each byte is masked with 0xFF so negative values print as two hex digits, and every entry
	 * carries a leading space, e.g. {0x9C, 0x05} gives " 0x9C 0x05".
	 */
	public static String Bytes2HexString(byte[] b) {     // 十六进制 9C -> 0x9C
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			ret = ret + " 0x" + hex.toUpperCase();
		}
		return ret;
	}

	// 按ID_Record中的样本系数计算各项结果，并保存ID临时数据
	private void GetIDPrint(int ProNo) {
		lb_ReadID = false;
		try {
			mDb = db.OpenDB();
			if(mDb == null){
				db.CloseDB(mDb);
			}
			String[] ls_Result = new String[ExampleCS.li_ShowCount];
			String[] ls_YG = new String[ExampleCS.li_ShowCount];
			String[] StrResult = new String[ExampleCS.li_ShowCount];
			// For each shown item, the ID_Record column yanbxsN holds the sample factor for the
			// row whose tb_ResultNameN matches that item's name.
			for (int i = 0; i < ls_Result.length; i++) {
				int yangben = 0;
				String yanbxs = "yanbxs"+(i+1);
				String ResultName =  "tb_ResultName"+(i+1);
				String sql = "Select "+ yanbxs+" from ID_Record where "+ ResultName +"=?";
				cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });
				// The factor from the last matching row wins; a null column gives 1, and no
				// matching row leaves it at 0, which zeroes the result.
				while (cursor.moveToNext()) {
					System.out.println(cursor.getString(0));
					if (cursor.getString(0) == null) {
						yangben = 1;
						continue;
					}
					yangben = Integer.valueOf(cursor.getString(0));
				}
				ls_Result[i] = ExampleCS.calculate(0, i);
				// The calculated result is multiplied by the factor before rounding, e.g. "2.5"
				// with factor 2 gives 5.0.
				ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
                ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);
                StrResult[i] = ExampleCS.ShowResult(ls_YG);
			}
            System.out.println(ExampleCS.ls_BatchID);
            if(ls_Result.equals("OK")){
            	ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
            	btnReadId.setTextColor(CS.Cwhilte);
            	btnReadId.setEnabled(true);
            	return;            	
            }
			// Temporary ID data is written only when SaveIDTempSQL(1) succeeds, and the next step
			// is manual lot input or ReadId depending on ls_select.
			if (ExampleCS.SaveIDTempSQL(1)) {
				SaveIDTemp();
				ExampleCS.SaveZhikong();		
				
				if (ls_select) {
					input();
				}else{
					ReadId();
				}
			}
		} catch (Exception ex) {
			ShowResultMessage("ID芯片卡不匹配或格式错误： ID芯片卡不匹配或格式错误！", "", 1, CSLanguage.IDfail);
			FaultRizhi.string2File("ID芯片卡不匹配或格式错误：" + ex.getMessage() + "    " + textDateTime.getText().toString(),Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			btnReadId.setTextColor(CS.Cwhilte);
			btnReadId.setEnabled(true);
		} finally {
			// The database and cursor are released on every path, including the early return and
			// the exception path.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}
	  
	private boolean SaveIDTemp() {
        boolean boResult = false;
        ShowResultMessage(CSLanguage.SaveWait, "Calculating, please wait..", 0, "");
        // Old temporary rows are deleted first, and the loop stops at the first failing item,
        // reporting its number as 003-i.
        ExampleCS.execSaveIDTempDeleteSQL();
        for (int i = 1; i <= ExampleCS.li_MultiProCount; i++) {
            if (!ExampleCS.execSaveIDTempSQL(i)) {
                ShowResultMessage(CSLanguage.SaveFail + "(003-" + String.valueOf(i) + ")", "", 1, "");
                return boResult;
            }
        }
        boResult = true;
        return boResult;
    }
	//解析条码
	private void AnalyseBarCode(int mode) {
		try {
			// 卡号和条码分离
			if (li_InputLot != 2) //读卡输入
			{
                // Characters 14 to 23 of the received barcode are decoded, and their first five
                // form the card number.
                String Temp = CS.GB2312ToString(ls_StrRevc.substring(14, 24));
				Log.v("frmHl71", "读取试剂卡条码号 :  " + Temp);
                ExampleCS.ls_BarcodeNumber = Temp.substring(0, 5);
			}

			if (lb_IntPutLot) {
				ExampleCS.ls_BarcodeNumberOld = "0";
				if (li_InputLot != 2) {
					ls_StrRevcTemp = ls_StrRevc;
				}
				// The lot typed in replaces characters 18 to 22 of the barcode, so it must be five
				// characters to keep the total length unchanged.
				String bar1 = ls_StrRevcTemp.substring(0, 18);
				String bar3 = ls_StrRevcTemp.substring(23,
						ls_StrRevcTemp.length());

				// 用输入的卡号替换条码中第18至23位
				ls_StrRevc = bar1 + ls_InputLot + bar3;
				// 更改卡号
				ExampleCS.ls_BarcodeNumber = ls_InputLot;
				li_InputLot = 0;
			}
		} catch (Exception ex) {
			ShowResultMessage("分析读取得条码号：" + CSLanguage.TestFail,"please retest(3)", 1, ex.getMessage());
			FaultRizhi.string2File("分析读取得条码号：" + ex.getMessage() + "    " + textDateTime.getText().toString(),Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");

		}

	} 

}
