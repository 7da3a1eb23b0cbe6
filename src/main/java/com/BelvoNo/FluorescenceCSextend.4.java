package com.BelvoNo;

import android.annotation.SuppressLint;
import com.CS.CS;
import com.CS.CSLanguage;
import com.TalviRo.ClientSock;

public class FluorescenceCSextend extends FluorescenceCS {

	/**
	 * 保存结果
	 * */
	public boolean SaveData(String[] ls_Result, String aEdtName,
			String aEdtAges, String aRadioSex, String aEdtItem,
			String aEdtLcnumber, String aEdtJyNumber, String aEdtDepartment,
			int aMarker) {

		if (aEdtName == null) {
			aEdtName = " ";
		}
		if (aEdtAges == null) {
			aEdtAges = " ";
		}

		if (aRadioSex == null) {
			aRadioSex = "";
		}

		if (aEdtItem == null) {
			aEdtItem = "";
		}
		if (aEdtDepartment == null) {
			aEdtDepartment = "";
		}

		/* 处理单引号插入SQL前的转义 */
		aEdtName = aEdtName.replace("'", "''");
		aEdtDepartment = aEdtDepartment.replace("'", "''");
		aEdtAges = aEdtAges.replace("'", "''");
		aRadioSex = aRadioSex.replace("'", "''");
		aEdtItem = aEdtItem.replace("'", "''");
		// A null clinic or lab number stays null, and String.format writes it as the text "null".
		if (aEdtLcnumber != null) {
			aEdtLcnumber = aEdtLcnumber.replace("'", "''");
		}
		if (aEdtJyNumber != null) {
			aEdtJyNumber = aEdtJyNumber.replace("'", "''");
		}

		if (li_LanguageMode == 1) {

		}
		if (li_LanguageMode == 2) {

		}
		/** 保存结果到本地DB ***** */
		String ProNo = String.valueOf(gi_ProNo);
		String UserName = "Test";
		String ls_Insert = "Insert Into report(UserName,CreatDate,CheckDate,Swatch) values "
				+ "('"
				+ UserName
				+ "','"
				+ quoteText(TestDate)
				+ "','"
				+ quoteText(TestDate)
				+ "','" + quoteText(Swatch) + "')";

		// The report row is inserted first. If a later Result insert fails, the method returns
		// false and that report row stays in the table.
		if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
			return false;
		}

		// When the produce code is "0" and the CRP/hsCRP display flag is set, only the first shown
		// item is saved.
		if (cm_Produce.equals("0") && CS.li_ShowCRPHsCRP != 0) {
			li_ShowCount = 1 ;
		}

		if (li_GetSwatchMode == 0) {
			li_Swatch = 0 ;
		}

		// Only outside QC mode are markers 1 and 2 swapped, and the result stored in the kind
		// column. Other marker values pass through unchanged.
		if (CS.gi_TestModeQC == 0) {
			if (aMarker == 1) {
				aMarker = 2;
			} else if (aMarker == 2) {
				aMarker = 1;
			}
			// Each shown item gets one Result row. ls_Result, StructShowProName, ArrayResult,
			// tb_Unit and TC must each hold at least li_ShowCount entries.
			for (int i = 0; i < li_ShowCount; i++) {
				ls_Insert = String
						.format("Insert Into Result(Swatch,mName,mResult,Unit,CheckDate,CheckTime "
								+ ",ProName,ProNo,mResultDetail,cm_ProduceID,"
								+ "BatchID,OldCRPIDCard,CheckDateTime,GetSwatchMode,PassNo,PassNoAB,"
								+ "PassName,li_Swatch,TC,txtType,name,age,sex,kinds,liushui,zhurname,TestStartDataTime,kind) "
								+ "values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s',%s,'%s','%s','%s','%s','%s','%s','%s','%s','%s','%s')",
								aEdtJyNumber,
								quoteText(StructShowProName[i]),
								quoteText(ArrayResult[i]),
								quoteText(tb_Unit[i]),
								quoteText(TestDate),
								quoteText(TestTime),
								quoteText(tb_TitleName),
								ProNo,
								quoteText(ls_Result[i]),
								quoteText(ls_BarcodeNumber),
								quoteText(ls_BatchID),
								quoteText(li_OldCRPIDCard),
								quoteText(TestDateTime),
								String.valueOf(li_GetSwatchMode),
								quoteText(PassNo),
								quoteText(PassNoAB),
								quoteText(PassName),
								li_Swatch,
								quoteText(CS.DoubleToStr(TC[i])),
								quoteText(CS.GetExampleSelect()),
								aEdtName,
								aEdtAges,
								aRadioSex,
								aEdtItem,
								aEdtLcnumber,
								aEdtDepartment,
								quoteText(TestStartDateTime),
								aMarker);
				if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
					return false;
				}
			}
		} else {
			for (int i = 0; i < li_ShowCount; i++) {
				ls_Insert = String
						.format("Insert Into Result(Swatch,mName,mResult,Unit,CheckDate,CheckTime "
								+ ",ProName,ProNo,mResultDetail,cm_ProduceID,"
								+ "BatchID,OldCRPIDCard,CheckDateTime,GetSwatchMode,PassNo,PassNoAB,"
								+ "PassName,li_Swatch,TC,txtType,name,age,sex,kinds,liushui,zhurname,TestStartDataTime) "
								+ "values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s',%s,'%s','%s','%s','%s','%s','%s','%s','%s','%s')",
								aEdtJyNumber,
								quoteText(StructShowProName[i]),
								quoteText(ArrayResult[i]),
								quoteText(tb_Unit[i]),
								quoteText(TestDate),
								quoteText(TestTime),
								quoteText(tb_TitleName),
								ProNo,
								quoteText(ls_Result[i]),
								quoteText(ls_BarcodeNumber),
								quoteText(ls_BatchID),
								quoteText(li_OldCRPIDCard),
								quoteText(TestDateTime),
								String.valueOf(li_GetSwatchMode),
								quoteText(PassNo),
								quoteText(PassNoAB),
								quoteText(PassName),
								li_Swatch,
								quoteText(CS.DoubleToStr(TC[i])),
								quoteText(CS.GetExampleSelect()),
								aEdtName,
								aEdtAges,
								aRadioSex,
								aEdtItem,
								"",
								aEdtDepartment,
								quoteText(TestStartDateTime));
				if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
					return false;
				}
			}

		}
		// The database is closed and the cursor released only on this success path. Every early
		// return false skips them.
		db.CloseDB(mDb);
		if (cursor != null) {
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		}
		return true;
	}

	/**
	 * 保存质控结果
	 */
	public boolean SaveZhikong(String[] ls_Result,int yangben) {
		for (int i = 0; i < li_ShowCount; i++) {						
			String select1 = "select mProName,mMin,mMax,mNote1 from mRange where mProName= ?";
			cursor = mDb.rawQuery(select1, new String[] { String.valueOf(StructShowProName[i]) });
			String LowerLimit = "";
			String aLARGE = "";			
			// If several range rows match, the last one wins. With no match, both limits stay
			// empty strings. For example, an mMin of 3.0 is stored as "3.0".
			while(cursor.moveToNext())
			{
				LowerLimit = String.valueOf(cursor.getDouble(1));
				aLARGE = String.valueOf(cursor.getDouble(2));
			}

			// yangben is an int and is written without escaping.
			String ls_Insert = String
					.format("Insert Into zhikong(swatch,proname,shuzhi,creattime,tb_TitleName,cm_ProduceID,tb_ResultMin1 ,tb_ResultMax1,testResult,Unite,tb_TitleName) values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s')",							
							yangben,
							quoteText(StructShowProName[i]),
							quoteText(CS.DoubleToStr(TC[i])),
							quoteText(TestDate),
							quoteText(tb_TitleName),
							quoteText(ls_IDNumber),
							LowerLimit,
							aLARGE,
							quoteText(ls_Result[i]),
							quoteText(tb_Unit[i]),
							quoteText(tb_TitleName));

			if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
				return false;
			}
		}
		return true;
	}
	public boolean SaveZhikong() {
		mDb = db.OpenDB();
		int i = 0;
		// only the first shown item is stored; once one exists the result is false
		if (i < li_ShowCount) {						
			String select1 = "select mProName,mMin,mMax,mNote1 from mRange where mProName= ?";
			cursor = mDb.rawQuery(select1, new String[] { String.valueOf(StructShowProName[i]) });
			String LowerLimit = "";
			String aLARGE = "";			
			while(cursor.moveToNext())
			{
				LowerLimit = String.valueOf(cursor.getDouble(1));
				aLARGE = String.valueOf(cursor.getDouble(2));
			}

			String ls_Insert = String
					.format("Insert Into zhikongID(proname,shuzhi,creattime,tb_TitleName,cm_ProduceID,tb_ResultMin1 ,tb_ResultMax1) values('%s','%s','%s','%s','%s','%s','%s')",							
							quoteText(StructShowProName[i]),
							quoteText(ArrayResult[i]),
							quoteText(TestDate),
							quoteText(tb_TitleName),
							quoteText(ls_IDNumber),
							LowerLimit,
							aLARGE);

			if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
				db.CloseDB(mDb);
			}
			// Once an item exists, the database is closed only when the insert fails.
			return false;
		}		
		db.CloseDB(mDb);
		return true;
	}

	@SuppressLint("ParserError")
	public void SendDataLIS(ClientSock mClientSock, int Mode) {
		// Each record has the form @@||swatch||item||result||datetime||unit||sample type||title.
		// Records are joined with ||##.
		String SendData = "";		
		if (CS.li_ShowCRPHsCRP != 0) {
			if (cm_Produce.equals("0")) {
				// A single record gets no trailing ||##. The multi-item branches end every record
				// with it.
				if (li_ShowCount == 1) {
					SendData += "@@||";
					SendData += Swatch + "||";
					SendData += StructShowProName[0] + "||";
					SendData += ArrayResult[0].trim() + "||";
					SendData += TestDateTime + "||";
					SendData += ArrayMultiUnit[0] + "||";
					SendData += CS.GetExampleSelect() + "||";
					SendData += tb_TitleName;
				} else {
					SendData = "";
					for (int i = 0; i < li_ShowCount; i++) {
						SendData += "@@||";
						SendData += Swatch + "||";
						SendData += StructShowProName[i] + "||";			
						SendData += ArrayResult[i].trim() + "||";	
						SendData += TestDateTime + "||";
						SendData += ArrayMultiUnit[i] + "||";
						SendData += CS.GetExampleSelect() + "||";
						SendData += tb_TitleName;
						SendData += "||##";
					}
				}
			} else {
				SendData = "";
				for (int i = 0; i < li_ShowCount; i++) {
					SendData += "@@||";
					SendData += Swatch + "||";
					SendData += StructShowProName[i] + "||";					
					SendData += ArrayResult[i].trim() + "||";
					if (CS.gi_TestModeQC == 0) {
						SendData += TestDateTime + "||";
						// Every item here takes its unit from ArrayMultiUnit[0], not
						// ArrayMultiUnit[i].
						SendData += ArrayMultiUnit[0] + "||";
						SendData += CS.GetExampleSelect() + "||";
						SendData += tb_TitleName;
					} else {
						SendData += TestDateTime + "||";
						SendData += ArrayMultiUnit[0] + "||";
						SendData += CS.GetExampleSelect() + "||";
						// In QC mode, the QC label replaces the title field.
						SendData += CSLanguage.QC;
					}
					SendData += "||##";
				}
			}
		} else {
			SendData = "";
			for (int i = 0; i < li_ShowCount; i++) {
				SendData += "@@||";
				SendData += Swatch + "||";
				SendData += StructShowProName[i] + "||";				
				SendData += ArrayResult[i].trim() + "||";	
				if (CS.gi_TestModeQC == 0) {
					SendData += TestDateTime + "||";
					SendData += ArrayMultiUnit[0] + "||";
					SendData += CS.GetExampleSelect() + "||";
					SendData += tb_TitleName;
				} else {
					SendData += TestDateTime + "||";
					SendData += ArrayMultiUnit[0] + "||";
					SendData += CS.GetExampleSelect() + "||";
					SendData += CSLanguage.QC;
				}
				SendData += "||##";
			}
		}
	}

	/**
	 * Null becomes the text "null". Every ' is doubled, so O'Neil is stored as O''Neil inside the
	 * literal.
	 */
	private static String quoteText(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	public boolean SendLIS(ClientSock mClientSock, byte[] SendData, int Mode) {

		// Mode 1 sends over TCP, and any other value sends over UDP. The TCP path always returns
		// true. Only an exception while opening or sending UDP makes this return false.
		if (Mode == 1) {
			// li_Mode is reset to 0 before SendTCP is called.
			mClientSock.li_Mode = 0;
			mClientSock.SendTCP(SendData);
		} else {
			try {
				CS.OpenUDP();
				CS.SendUDP(SendData);
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}
}
