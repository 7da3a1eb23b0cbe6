package com.BelvoNo;

import android.util.Log;
import android_serialport_api.InitSerialPort;

import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.Map;

public class FluorescenceCSextend extends FluorescenceCS {
	/**
	 * Fast printer data multi.
	 * 
	 * @param Printer
	 *            the printer
	 * @param CheckDate
	 *            the check date
	 * @param swatch
	 *            the swatch
	 * @param liushui
	 *            the liushui
	 * @param type
	 *            the type
	 * @param pihao
	 *            the pihao
	 * @param name
	 *            the name
	 * @param sex
	 *            the sex
	 * @param age
	 *            the age
	 * @param kinds
	 *            the kinds
	 * @param customer
	 *            the customer
	 * @param date
	 *            the date
	 * @param language
	 *            the language
	 * @param jigouname
	 *            the jigouname
	 * @param adress
	 *            the adress
	 * @param StartDate
	 *            the start date
	 * @param isPrintDevicesSerialNumber
	 *            the is print devices serial number
	 * @param isPirntResultDescription
	 *            the is pirnt result description
	 * @return the string
	 */
	public String FastPrinterDataMulti(InitSerialPort Printer,
			String CheckDate, String swatch, String liushui, String type,
			String pihao, String name, String sex, String age, String kinds,
			String customer, List<Map<String, String>> date, String language,
			String jigouname, String adress, String StartDate,
			boolean isPrintDevicesSerialNumber, boolean isPirntResultDescription) {
		// Returns "1" on success, otherwise the exception message (or "null"), so callers must
		// compare against "1" rather than test for empty.
		String ls_break = "";
		try {
			String ls_StrOne = "", ls_StrThree = "";
			String range1 = "";
			String ls_StrTwo = "", Resultshuom = "";
			// Uses reference comparison with "", so only the literal empty string is skipped; a
			// non-literal empty projectName still replaces the title.
			if (CS.projectName != null && CS.projectName != "") {
				tb_TitleName = CS.projectName;
			}
			// Blank patient fields are sent only when name, sex and customer are all null and age
			// and kinds are blank; age and kinds must not be null here or trim() throws.
			if (name == null && sex == null && customer == null
					&& age.trim().equals("") && kinds.trim().equals("")) {
				CS.PrintBegin(tb_TitleName, pihao, liushui, CheckDate, type,
						swatch, "", "", "", "", "", language, jigouname,
						StartDate);
			} else {
				CS.PrintBegin(tb_TitleName, pihao, liushui, CheckDate, type,
						swatch, name, sex, age, kinds, customer, language,
						jigouname, StartDate);
			}
			if (date != null) {
				for (int i = 0; i < date.size(); i++) {
					Busiclass.getRange(myContext, date.get(i).get("item1")
							.trim());
					range1 = "(" + CSLanguage.RangeValue + ":" + Busiclass.gs_Min + "-"
							+ Busiclass.gs_Max + ")";
					// Pads the item name to 9 characters so result columns line up on the
					// printout.
					ls_StrOne = CS.rightPad(date.get(i).get("item1"), 9, ' ');
					// ls_StrThree is not reset per row, so a null or literal-empty ArrayResult
					// entry keeps the previous row's value.
					if (ArrayResult[i] != null && ArrayResult[i] != "") {
						ls_StrThree = ArrayResult[i].trim();
					}
					String strData = null;
					if (date.get(i).get("item2") != null
							&& date.get(i).get("item2") != "") {
						strData = date.get(i).get("item2").trim();
						// strip a trailing up/down arrow marker
						String str = strData.substring(strData.length() - 1);
						if (str.equals("↑") || str.equals("↓")) {
							strData = strData.substring(0,
									strData.length() - 1);
						}
					}
					String upMessage = Busiclass.geUpMessage(strData);
					// Values already flagged with "<" or ">" keep the stored result text;
					// otherwise the cleaned item2 value plus the up/down marker replaces it.
					if (ls_StrThree != ""
							&& ls_StrThree != null
							&& (!(ls_StrThree.contains("<")) && !(ls_StrThree
									.contains(">")))) {
						ls_StrThree = strData + upMessage;
					}
					ls_StrTwo = date.get(i).get("item3");
					// gs_Note1 is read after getRange for this row, so the note printed belongs to
					// the current item.
					Resultshuom = Busiclass.gs_Note1;
					CS.PrinterContent(ls_StrOne, ls_StrThree, ls_StrTwo,
							range1, Resultshuom, language,
							isPirntResultDescription);
				}
			} else {
				// Without a data list, rows come from the instance arrays, which must hold at
				// least li_ShowCount entries each.
				for (int i = 0; i < li_ShowCount; i++) {
					Busiclass.getRange(myContext, StructShowProName[i].trim());
					range1 = "(" + CSLanguage.RangeValue + ":" + Busiclass.gs_Min + "-"
							+ Busiclass.gs_Max + ")";
					ls_StrOne = CS.rightPad(StructShowProName[i], 9, ' ');
					// Two trailing spaces separate the result from the unit column; e.g. "5.2"
					// becomes "5.2  ".
					ls_StrThree = ArrayResult[i].trim() + "  ";
					String upMessage = Busiclass
							.geUpMessage(ArrayResult[i].trim());
					if ((!(ls_StrThree.contains("<")) && !(ls_StrThree
							.contains(">")))) {
						ls_StrThree = ArrayResult[i].trim() + upMessage + "  ";
					}

					ls_StrTwo = tb_Unit[i];
					Resultshuom = Busiclass.gs_Note1;
					CS.PrinterContent(ls_StrOne, ls_StrThree, ls_StrTwo,
							range1, Resultshuom, language,
							isPirntResultDescription);

				}
			}
			// Printing only reaches the port here, after every row has been queued.
			CS.PrinterEnd(Printer, CSLanguage.TestDeclaration.trim(),
					CSLanguage.PrintDate + CS.GetDateTime(3), language, adress,
					isPrintDevicesSerialNumber);
			ls_break = "1";
		} catch (Exception ex) {
			ex.printStackTrace();
			ls_break = String.valueOf(ex.getMessage());
		}
		return ls_break;
	}

	/**
	 * Error record.
	 * 
	 * @param error
	 *            the error
	 * @param ex
	 *            the ex
	 */
	public void ErrorRecord(String error, Exception ex) {
		// Appends to a file named by a backslash path; on Android this is a relative name, not a
		// drive root.
		String strFilePath = "\\Log.txt";
		// ex must not be null, or getMessage throws outside the try block.
		String strContent = CS.GetDateTime(3) + ":  " + error + ex.getMessage()
				+ "\n";
		try {
			File file = new File(strFilePath);
			if (!file.exists()) {
				Log.d("error Txt", "Create the file:" + strFilePath);
				file.createNewFile();
			}
			RandomAccessFile raf = new RandomAccessFile(file, "rw");
			// Seeking to the current length makes each write append rather than overwrite earlier
			// entries.
			raf.seek(file.length());
			raf.write(strContent.getBytes());
			raf.close();
		} catch (Exception e) {
			Log.e("error TXT", "Error on write File.");
		}
	}

	/**
	 * Error for record.
	 * 
	 * @param error
	 *            the error
	 */
	public void ErrorForRecord(String error) {
		String strFilePath = "\\Log.txt";
		String strContent = CS.GetDateTime(3) + ":  " + error + "\n";
		try {
			File file = new File(strFilePath);
			if (!file.exists()) {
				Log.d("error Txt", "Create the file:" + strFilePath);
				file.createNewFile();
			}
			RandomAccessFile raf = new RandomAccessFile(file, "rw");
			raf.seek(file.length());
			raf.write(strContent.getBytes());
			raf.close();
		} catch (Exception e) {
			Log.e("error TXT", "Error on write File.");
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 * 
	 * @param <T>
	 *            the generic type
	 * @param thrown
	 *            the thrown
	 * @return the runtime exception
	 * @throws T
	 *             the t
	 */
	@SuppressWarnings({ "unchecked" })
	private static <T extends Throwable> RuntimeException rethrow$(
			Throwable thrown) throws T {
		// Relies on erased generics so a checked exception escapes without a throws clause; the
		// return type only lets callers write "throw rethrow$(e)".
		throw (T) thrown;
	}

	/**
	 * Save data.
	 * 
	 * @param ls_Result
	 *            the ls_ result
	 * @param name
	 *            the name
	 * @param agess
	 *            the agess
	 * @param sex
	 *            the sex
	 * @param SpSample_kinds
	 *            the sp sample_kinds
	 * @param liushui
	 *            the liushui
	 * @param yangben
	 *            the yangben
	 * @param ls_liuRate
	 *            the ls_liu rate
	 * @param kind
	 *            the kind
	 * @param cmProduceId
	 *            the cm produce id
	 * @return true, if successful
	 */
	public boolean SaveData(String[] ls_Result, String name, String agess,
			String sex, String SpSample_kinds, String liushui, String yangben,
			String ls_liuRate, int kind, String cmProduceId) {
		// Returns false if the report row fails; a failing result row returns false immediately,
		// leaving earlier rows inserted and the database open.
		boolean bl = true;
		// Name and age default to a single space, other fields to empty, so no null reaches the
		// SQL text.
		if (name == null) {
			name = " ";
		}
		if (agess == null) {
			agess = " ";
		}
		if (sex == null) {
			sex = "";
		}
		if (SpSample_kinds == null) {
			SpSample_kinds = "";
		}
		if (ls_liuRate == null) {
			ls_liuRate = "";
		}
		if (li_LanguageMode == 1) {

		} else if (li_LanguageMode == 2) {

		}
		String ProNo = String.valueOf(gi_ProNo);
		String UserName = "Test";
		String ls_Insert;
		ls_Insert = "Insert Into report(UserName,CreatDate,CheckDate,Swatch) values ('"
				+ UserName
				+ "','"
				+ TestDate
				+ "','"
				+ TestDate
				+ "','"
				+ escapeSqlText(String.valueOf(Swatch)) + "')";
		if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
			bl = false;
		} else {
			// With product "0" and CRP/hsCRP display on, only the first item is stored.
			if (cm_Produce.equals("0") && CS.li_ShowCRPHsCRP != 0) {
				li_ShowCount = 1;
			}
			if (li_GetSwatchMode == 0) {
				li_Swatch = 0;
			}
			if (CS.gi_TestModeQC == 0) {
				// In normal test mode kind 1 and 2 are swapped before saving; other values pass
				// through unchanged.
				if (kind == 1) {
					kind = 2;
				} else if (kind == 2) {
					kind = 1;
				}

				// Each stored item needs matching entries in StructShowProName, ArrayResult,
				// tb_Unit, TC and ls_Result up to li_ShowCount.
				for (int i = 0; i < li_ShowCount; i++) {
					ls_Insert = String
							.format("Insert Into Result(Swatch,mName,mResult,Unit,CheckDate,CheckTime ,ProName,ProNo,mResultDetail,cm_ProduceID,BatchID,OldCRPIDCard,CheckDateTime,GetSwatchMode,PassNo,PassNoAB,PassName,li_Swatch,TC,txtType,name,age,sex,kinds,liushui,zhurname,TestStartDataTime,kind) "
									+ "values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s',%s,'%s','%s','%s','%s','%s','%s','%s','%s','%s','%s')",
									escapeSqlText(yangben),
									escapeSqlText(StructShowProName[i]),
									escapeSqlText(ArrayResult[i]),
									escapeSqlText(tb_Unit[i]), TestDate,
									TestTime,
									escapeSqlText(String.valueOf(tb_TitleName)),
									ProNo, escapeSqlText(ls_Result[i]),
									escapeSqlText(cmProduceId),
									escapeSqlText(String.valueOf(ls_BatchID)),
									escapeSqlText(String.valueOf(li_OldCRPIDCard)),
									TestDateTime,
									String.valueOf(li_GetSwatchMode),
									escapeSqlText(String.valueOf(PassNo)),
									escapeSqlText(String.valueOf(PassNoAB)),
									escapeSqlText(String.valueOf(PassName)),
									li_Swatch,
									CS.DoubleToStr(TC[i]),
									CS.GetExampleSelect(), escapeSqlText(name),
									escapeSqlText(agess), escapeSqlText(sex),
									escapeSqlText(SpSample_kinds),
									escapeSqlText(liushui),
									escapeSqlText(ls_liuRate),
									TestStartDateTime, kind);
					if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
						return false;
					}
				}
			} else {
				// In QC mode the kind column is omitted, the barcode number replaces cmProduceId
				// and liushui is stored empty.
				for (int i = 0; i < li_ShowCount; i++) {
					ls_Insert = String
							.format("Insert Into Result(Swatch,mName,mResult,Unit,CheckDate,CheckTime ,ProName,ProNo,mResultDetail,cm_ProduceID,BatchID,OldCRPIDCard,CheckDateTime,GetSwatchMode,PassNo,PassNoAB,PassName,li_Swatch,TC,txtType,name,age,sex,kinds,liushui,zhurname,TestStartDataTime) "
									+ "values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s',%s,'%s','%s','%s','%s','%s','%s','%s','%s','%s')",
									escapeSqlText(yangben),
									escapeSqlText(StructShowProName[i]),
									escapeSqlText(ArrayResult[i]),
									escapeSqlText(tb_Unit[i]),
									TestDate,
									TestTime,
									escapeSqlText(String.valueOf(tb_TitleName)),
									ProNo,
									escapeSqlText(ls_Result[i]),
									escapeSqlText(String.valueOf(ls_BarcodeNumber)),
									escapeSqlText(String.valueOf(ls_BatchID)),
									escapeSqlText(String.valueOf(li_OldCRPIDCard)),
									TestDateTime,
									String.valueOf(li_GetSwatchMode),
									escapeSqlText(String.valueOf(PassNo)),
									escapeSqlText(String.valueOf(PassNoAB)),
									escapeSqlText(String.valueOf(PassName)),
									li_Swatch,
									CS.DoubleToStr(TC[i]),
									CS.GetExampleSelect(),
									escapeSqlText(name),
									escapeSqlText(agess),
									escapeSqlText(sex),
									escapeSqlText(SpSample_kinds),
									"",
									escapeSqlText(ls_liuRate),
									TestStartDateTime);
					if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
						return false;
					}
				}
			}
			// The database and cursor are closed only when every insert succeeded.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
		return bl;
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal.
	 */
	private static String escapeSqlText(String value) {
		if (value == null) {
			return null;
		}
		// Doubling quotes keeps a value like O'Neil from ending the literal: it becomes O''Neil.
		return value.replace("'", "''");
	}
}
