package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class frmTest extends BaseAct {
	private static TextView textDateTime;// 时间
	private RadioGroup RG2;
	/** 试卡编号 */
	private TextView TVLotCard1;
	private TextView TVliu1;
	private TextView TVproject1;
	private RadioButton biaozhunButtonId;
	/** test 按钮 **/
	private Button btnTest;
	private List<Map<String, String>> data;
	private List<Map<String, String>> data2;
	private LiteDatabase db;// 操作数据库类
	private AlertDialog dialog3;
	/** 试剂条号 */
	public EditText edtSwatch;
	/** 试单号 ***/
	public EditText etdang;
	private RadioButton jishiButtonId;
	private String liushui;
	// 返回
	private Button menu;
	/** 输入样本 **/
	private LinearLayout pleaIns;
	private int previousKinds;// 物种
	private int previousSex;// 性别
	private LinearLayout quxiao;
	private RoundProgressBar roundProgressBar;
	SharedPreferences sharedPreferences;
	private TextView txtType1;
	private View view1;
	private boolean whetherToPrintSuccess;// 是否打印成功
	private CSXmlClass xmlclass;
	private int nx = 0;
	private CountDownTimer countDownTimer1 = null;
	private int index = 0;
	private boolean ls_select = false;
	private boolean ls_test = false;
	/** ID卡读取完成 **/
	private boolean is_ReadID = false;
	/** 数据库 */
	private SQLiteDatabase mDb = null;
	private Cursor cursor = null;
	private String[] num = new String[1];
	/** 测试 */
	private FluorescenceCSextend ExampleCS = null;
	private int a = 1;
	private boolean lb_IntPutLot = false;// 是否切换批号
	private boolean lb_IDisExist = false;// 存储的ID号是否已存在
	private int WriteMode = 0;
	private String ls_StrRevc = "";
	private String ls_RevceDate = "";
	private String ls_InputLot = "";
	/** 条码 */
	private String barcodeId = "";
	private boolean whetherTest = false; // 是否以及测试过了
	private String printHostName = "";// 送检单位
	private String printName = "";// 姓名
	private String printAgess = "";// 年龄
	private String printSex = "";// 性别
	private String printKinds = "";// 种类
	private String printBatchNumber = "";// 批号(条号)

	/** 从AVRComm取数据，按当前 WriteMode 解析返回帧 */
	private void AnalysisAVRComm(String text) throws Exception {

		ls_StrRevc = text;
		CS.data = ls_StrRevc;

		Log.d("frmTest", "AnalysisAVRComm :  " + ls_StrRevc);

		// 收到完整帧时重置接收缓存
		if (ls_StrRevc.substring(0, 2).equals("55")
				&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
			ls_RevceDate = "";
			index = 0;
			num = new String[1];
			for (int i = 0; i < num.length; i++) {
				num[i] = null;
			}
		}

		// WriteMode names the command sent last, so each reply is read by the layout of that
		// command. Most branches parse the frame, call ClearData, set the next WriteMode and send
		// it with CommActivity.WriteSpeed. That chains the ID-card reads one after another:
		// 9/44/8/37/20…27/41/42/43/444/18/49/470…479/482 for one card type, and
		// 801/802/803/809/804…808/810…819/820 for the other.
		switch (WriteMode) {

		// Mode 1 breaks instead of returning, so it falls into the block after the switch that
		// handles barcode and test frames.
		case 1:
			break;

		case 6: {
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						if (ls_StrRevc.substring(6, 8).equals("06")) {

							Log.v("frmTest", "6 测试命令 :  " + ls_StrRevc);
							// The status byte at chars 12–14 is read as hex. 0 means no barcode
							// was read, so the user is asked to enter one by hand. 1 means a
							// barcode follows. Any other value is ignored.
							int li_date = Integer.valueOf(ls_StrRevc.substring(12, 14), 16);
							switch (li_date) {
							case 0:
								barcodeId = "";
								input();
								return;
							case 1:
								CS.whetherRadio = false;

								// 每两位十六进制转成一个字符得到条码
								String b = ls_StrRevc.substring(14, ls_StrRevc.length() - 6)
										.replaceAll("(.{2})", "$1 ");
								String[] bNumber = b.split(" ");
								ExampleCS.ls_BarcodeNumber = "";
								for (int i = 0; i < bNumber.length; i++) {
									ExampleCS.ls_BarcodeNumber += ((char) Integer.parseInt(bNumber[i], 16));
								}
								barcodeId = new String(ExampleCS.ls_BarcodeNumber);
								ExampleCS.ls_BarcodeNumber = barcodeId;
								Log.i("循环结束-------------->", ExampleCS.ls_BarcodeNumber);

								printBatchNumber = ExampleCS.ls_BarcodeNumber; // 打印时代入批号
								Log.i("frmTest", barcodeId);
								printHostName = "";// 送检单位
								printName = "";// 姓名
								printAgess = "";// 年龄
								printSex = "";// 性别
								printKinds = "";// 种类
								previousKinds = 0;// 默认物种
								previousSex = 0;
								// "[0-9]*" also matches an empty string, so an empty barcode takes
								// the database path as well.
								Pattern pattern = Pattern.compile("[0-9]*");
								Matcher isNum = pattern.matcher(ExampleCS.ls_BarcodeNumber);

								if (isNum.matches()) {
									AnalyseBarCode();
									// After AnalyseBarCode, an empty CS.shedanq means no project
									// is selected, so manual entry is offered instead of a
									// database lookup.
									if (CS.shedanq == null || CS.shedanq.equals("")) {
										input();
										return;
									}
									// 查询数据库
									mDb = db.OpenDB();
									if (mDb == null)
										db.CloseDB(mDb);

									data = new ArrayList<Map<String, String>>();// 数据库中项目名称
									List<String> list = new ArrayList<String>();
									// Rows with state 1 are left out, so only active ID records
									// are compared with the barcode. Column 1 (cm_ProduceID) is
									// matched and column 0 (tb_TitleName) is shown. data and list
									// are filled in the same order, so index i refers to the same
									// row in both.
									String strSql = "select tb_TitleName,cm_ProduceID,tb_ResultMin1,tb_ResultMax1,tb_ResultName2 from ID_Record where state != 1 or state is null";
									int i = 0;
									cursor = mDb.rawQuery(strSql, null);
									while (cursor.moveToNext()) {
										i++;
										Map<String, String> item = new HashMap<String, String>();
										item.put("item1", cursor.getString(1));
										data.add(item);
										list.add(cursor.getString(0));
									}

									boolean ty = false;
									for (i = 0; i < data.size(); i++) {
										Log.i("frmTest", data.get(i).get("item1"));
										// 如果两个批号相等
										if (barcodeId.equals(data.get(i).get("item1"))) {
											// CS.shedanq has the form "(id)title". Later code
											// takes the id from between the parentheses and the
											// project name from after ")", so the parentheses must
											// stay.
											CS.shedanq = "(" + data.get(i).get("item1") + ")" + list.get(i);
											CSXmlClass xmlclass = new CSXmlClass(frmTest.this, "config");
											if (2 != CS.Getxml(frmTest.this, xmlclass, CS.gs_PathName, true))
												Log.i("frmTest", "文件写入失败！");

											View view1 = LayoutInflater.from(frmTest.this)
													.inflate(R.layout.frmselectno, null);
											etdang = (EditText) view1.findViewById(R.id.eddanqx);

											System.out.println(CS.shedanq);
											etdang.setText(CS.shedanq.substring(CS.shedanq.indexOf("(") + 1,
													CS.shedanq.indexOf(")")));
											System.out.print(etdang.getText().toString());
											FluorescenceCSextend.ls_IDNumber = CS.shedanq.substring(
													CS.shedanq.indexOf("(") + 1, CS.shedanq.indexOf(")"));
											Log.i("frmTest", FluorescenceCSextend.ls_IDNumber);
											ty = true;

											// 选择卡片信息（标准，机试）
											if (RG2.getCheckedRadioButtonId() == jishiButtonId.getId()) {
												// 如果两个批号一样进行机试
												Log.i("frmTest", ExampleCS.ls_BarcodeNumber);
												Log.i("frmTest", FluorescenceCSextend.ls_IDNumber);
												if (!barcodeId.equals(FluorescenceCSextend.ls_IDNumber)) {
													ClearData();
													// 再次读取下试卡批号
													WriteMode = 9;
													CommActivity.WriteSpeed(WriteMode);
												} else {
													menu.setEnabled(true);
													ClearData();
													// 读取试卡卡号
													WriteMode = 1;
													CommActivity.WriteSpeed(WriteMode);
												}
											} else if (RG2.getCheckedRadioButtonId() == biaozhunButtonId.getId()) {
												if (dialog3 != null) {
													dialog3.dismiss();
												}

												btnTest.setTextColor(CS.Cwhilte);
												btnTest.setEnabled(true);
												pleaIns.setVisibility(View.GONE);
												quxiao.setVisibility(View.VISIBLE);

												String strProjectName = CS.shedanq
														.substring(CS.shedanq.indexOf(")") + 1, CS.shedanq.length());
												TVLotCard1.setText(edtSwatch.getText());
												TVliu1.setText(liushui);
												TVproject1.setText(strProjectName);
												txtType1.setText(CS.GetExampleSelect());

												// 从数据库读取测试时间
												mDb = db.OpenDB();
												if (mDb == null)
													db.CloseDB(mDb);
												String timer = "";
												String strSqlEaxmple = String.format(
														"select tb_TestTime from ID_Record where cm_ProduceID='%s'",
														CS.shedanq.substring(CS.shedanq.indexOf("(") + 1,
																CS.shedanq.indexOf(")")));

												cursor = mDb.rawQuery(strSqlEaxmple, null);
												// With several rows for the same id, the last one
												// wins. With no row, timer stays "" and
												// Integer.valueOf throws. The outer catch then
												// reports a barcode read failure.
												while (cursor.moveToNext()) {
													timer = cursor.getString(0);
												}
												// 动画
												roundProgressBar.way(Integer.valueOf(timer));

												Log.e("第" + nx++ + "次进入=========================>", "匹配时");
												// 使用倒计时
												countDownTimer1 = new CountDownTimer(
														Integer.valueOf(timer) * 1000 + 300, 1000) {

													@Override
													public void onTick(long millisUntilFinished) {
														enable(0);
														// 动画
														roundProgressBar.setCurrentProgress(
																(int) millisUntilFinished / 1000);
													}

													@Override
													public void onFinish() {
														ClearData();
														enable(1);
														test();
													}
												};
												countDownTimer1.start();
											}
											// Only the first matching record is used. If nothing
											// matched, ty stays false and manual entry is offered.
											break;
										}
									}
									if (ty == false) {
										input();
									}
									return;
								}
								ShowResultMessage("读取试剂卡条码：" + CSLanguage.IDfail, "please retest(3)", 1,
										String.valueOf(CSLanguage.ReadBarError));
								return;
							default:
								return;
							}
						}
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取试剂卡条码：" + CSLanguage.IDfail, "please retest(3)", 1,
						CSLanguage.ReadBarError + e.getMessage());
				FaultRizhi.string2File("读取试剂卡条码：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		}

		case 8: {

			System.out.println("ID卡数据：" + ls_StrRevc);

			try {
				// Only this mode checks the length before slicing. The other modes rely on their
				// try blocks to catch short frames.
				if (ls_StrRevc.length() > 2 && ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// Chars 20–36 are 8 bytes of text. If they decode to "LABSIMID", the card
						// uses the other layout and the 801… chain is followed instead.
						if (ls_StrRevc.length() > 36) {
							System.out.println(CS.GB2312ToString(ls_StrRevc.substring(20, 36)));
							if (CS.GB2312ToString(ls_StrRevc.substring(20, 36)).equals("LABSIMID")) {
								WriteMode = 801;
								ClearData();
								CommActivity.WriteSpeed(WriteMode);
								return;
							}
						}
						if (!ls_StrRevc.substring(6, 8).equals("08")) {
							ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail, "please retest(1)", 1,
									CSLanguage.IDfail);
							return;
						}
						// This is parsed as decimal, not hex. "12" gives 12, and a hex digit such
						// as "0A" throws into the catch below. TiaomaLen later cuts the ID number
						// to length in mode 482.
						ExampleCS.TiaomaLen = Integer.valueOf(ls_StrRevc.substring(20, 22));
						FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(22, 32));
						ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(32, 50));

						Log.i("frmTest", ExampleCS.ls_BarcodeNumber + "---" + ExampleCS.ls_BatchID);
						Log.i("frmTest", "ID芯片卡:" + FluorescenceCSextend.ls_IDNumber);

						// When ls_test is false the card is accepted without comparing it to the
						// barcode. Otherwise the ID number from the card must equal the scanned
						// barcode.
						if (ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber) || ls_test == false) {
							System.out.println(ExampleCS.ls_BatchID);
							// 利用Id数据判断产品信息
							ExampleCS.isExistBarcodeMulti();
							// 清除数据
							ClearData();
							WriteMode = 37;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}

						// 清除数据
						ClearData();
						// 提示输入
						String.format(CSLanguage.ShowInsertID, ExampleCS.ls_OriginalBatchID);
						input();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ls_StrRevc = "";
				ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail, "please retest(3)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡8：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		}

		case 9: {

			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						// A reply to another command is dropped without changing WriteMode, so the
						// next frame is still read as mode 9.
						if (!ls_StrRevc.substring(6, 8).equals("09")) {
							ls_StrRevc = "";
						} else {
							// Read as decimal. 1 means the ID data is to be read in full, 2 is a
							// failure, and anything else branches on whether the ID was already
							// read.
							int li_Str = Integer.valueOf(ls_StrRevc.substring(12, 14));

							ClearData();
							switch (li_Str) {
							case 1:
								lb_IDisExist = false;
								// 读取ID卡标准数据
								ReadId();
								break;
							case 2:
								ShowResultMessage("[1]" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.IDfail);
								break;
							default:
								// If the ID was not read yet, command 44 fetches the title first.
								// Otherwise the chain goes straight to command 8, and lb_IDisExist
								// records that the ID is already stored.
								if (is_ReadID == false) {
									ClearData();
									WriteMode = 44;
									CommActivity.WriteSpeed(WriteMode);
								} else {
									lb_IDisExist = true;
									WriteMode = 8;
									CommActivity.WriteSpeed(WriteMode);
								}
								break;
							}
						}
						Log.i("caonima", "1");
					}
				}

			} catch (Exception e) {
				ls_StrRevc = "";
				ShowResultMessage("读取ID芯片卡9：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡9：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		}

		// Like mode 1, this breaks rather than returns. After GetTCFormAVR runs, control falls
		// through to the block after the switch, and that block reads the same ls_StrRevc again.
		case 10:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						GetTCFormAVR();
					}
				}
			} catch (Exception e) {
				ShowResultMessage("测试应该值：" + CSLanguage.TestFail, "please retest(3)", 1, e.getMessage());
				FaultRizhi.string2File("测试应该值：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			break;

		case 11: {

			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						if (!ls_StrRevc.substring(6, 8).equals("0A")) {
							// A reply to the print command must carry code 0A at chars 6–8. The
							// printer status byte is at chars 12–14.
							ShowResultMessage("[A]" + CSLanguage.fault, "连接打印错误", 1, CSLanguage.PrintConverFail);
							enable(1);
							return;
						}
						// 打印机状态 00H：通讯失败 01H：缺纸 02H：繁忙 03H：打印 04H：完成
						if (ls_StrRevc.substring(12, 14).equals("00")) {
							ShowResultMessage("[A]" + CSLanguage.fault, "打印机通讯失败", 1, CSLanguage.printFail);
							enable(1);
						} else if (ls_StrRevc.substring(12, 14).equals("01")) {
							ShowResultMessage("[A]" + CSLanguage.fault, "打印机缺纸", 1, CSLanguage.printwuzhi);
							enable(1);
						} else if (ls_StrRevc.substring(12, 14).equals("02")) {
							ShowResultMessage("[A]" + CSLanguage.fault, "打印机繁忙", 1, CSLanguage.printFanm);
							enable(1);
						} else if (ls_StrRevc.substring(12, 14).equals("03")) {

							String liushui = TVliu1.getText().toString();
							if (liushui == null || "".equals(liushui)) {
								enable(1);
							} else {
								SQLiteDatabase mDb = db.OpenDB();
								if (mDb == null)
									db.CloseDB(mDb);
								// 基础查询字符串
								String strSql = "select name,age,sex,kinds,zhurname,liushui" + " from Result WHERE ";
								// 按流水号查询
								strSql += " liushui= ? ";
								// The serial number is passed as a bound argument, not
								// concatenated into the SQL. If several rows match, the last row's
								// values are used.
								Cursor cursor = mDb.rawQuery(strSql, new String[] { liushui });

								if (cursor != null && cursor.getCount() > 0) {
									cursor.moveToFirst();
									do {
										printName = cursor.getString(0);
										printAgess = cursor.getString(1);
										printSex = cursor.getString(2);
										printKinds = cursor.getString(3);
										printHostName = cursor.getString(4);
									} while (cursor.moveToNext());
								}
								db.CloseDB(mDb);
								// 关闭cursor
								if (cursor != null && !cursor.isClosed()) {
									cursor.close();
								}

								ExampleCS.FastPrinterDataMulti(CommActivity.AVRComm, ExampleCS.TestDateTime,
										TVLotCard1.getText().toString(), liushui, txtType1.getText().toString(), printBatchNumber,
										printName, printSex, printAgess, printKinds, printHostName, data2,
										sharedPreferences.getString("language", null),
										sharedPreferences.getString("jigouname", null),
										sharedPreferences.getString("jigouadress", null), ExampleCS.TestStartDateTime, sharedPreferences.getBoolean("isPrintDevicesSerialNumber", true),
										sharedPreferences.getBoolean("isPirntResultDescription", true));
							}
							whetherToPrintSuccess = true;
						} else if (ls_StrRevc.substring(12, 14).equals("04")) {
							// On status 04 (done) the thread waits 2 s before the buttons are
							// enabled again.
							Thread.sleep(2000L);
							enable(1);
						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
				FaultRizhi.string2File("读取ID芯片卡11：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;
		}

		case 18:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// Chars 20–40 hold 10 one-byte kind codes, read as hex, so "0A" gives
						// "10".
						String str = ls_StrRevc.substring(20, 40);

						for (int i = 0; i < 10; i++) {
							// 读取物种信息
							ExampleCS.kind[i] = Integer.valueOf(str.substring(i * 2, i * 2 + 2), 16).toString();
						}

						// 获取CM
						ExampleCS.cm_Produce = String.valueOf(
								Integer.valueOf(ls_StrRevc.substring(ls_StrRevc.length() - 8, ls_StrRevc.length() - 6), 16));
						System.out.println(ExampleCS.cm_Produce);

						ClearData();
						WriteMode = 49;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡44：" + CSLanguage.TestFail, "please retest(10)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡44：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 20:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						System.out.println(ExampleCS.ls_BatchID);

						// The curve layout per frame, in hex-char offsets: segment count at 20–22.
						// Segment triples run from 22–52 (at most 5 × 6 chars). The point count is
						// at 52–54. X values run from 54–310 (16 × 16 chars) and Y values from 310
						// to the last 6 chars. Each value is 16 hex chars passed to ReadDouble.
						ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						System.out.println(ExampleCS.fenduanNo[0]);

						// 解析曲线分段条件
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[0][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[0][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[0][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[0][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[0][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[0][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						// 纵坐标
						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						// 横坐标
						ls_StrRevc = ls_StrRevc.substring(54, 310);

						System.out.println(ExampleCS.li_Count);

						// The X/Y tables are recreated only for curve 0, so they hold up to 8
						// curves of 16 points. Modes 21–27 then fill rows 1–7 of the same arrays.
						ExampleCS.ld_X = new double[8][16];
						ExampleCS.ld_Y = new double[8][16];

						// li_Count comes from the frame. A value above 16 runs past the 256-char X
						// block and throws before the length check is reached.
						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "16");
								ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[0][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[0][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_Y[0][i]);
						}

						// qu_count, set in mode 37, is the number of curves. After curve n, if n
						// >= qu_count the chain moves to command 41 (dilution factors). Otherwise
						// it reads the next curve.
						if (ExampleCS.qu_count <= 1) {
							ClearData();
							// 读取测试数据
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						// 获取曲线数据
						WriteMode = 21;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡20：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 21:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[1][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[1][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[1][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[1][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[1][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[1][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "17");
								ShowResultMessage("读取ID芯片卡21：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[1][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[1][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_X[1][i]);
						}

						if (ExampleCS.qu_count <= 2) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 22;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 22:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[2][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[2][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[2][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[2][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[2][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[2][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "18");
								ShowResultMessage("读取ID芯片卡22：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[2][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[2][i] = ExampleCS.ReadDouble(Str2, 0);
						}

						if (ExampleCS.qu_count <= 3) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 23;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 23:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[3][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[3][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[3][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[3][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[3][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[3][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "19");
								ShowResultMessage("读取ID芯片卡23：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[3][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[3][i] = ExampleCS.ReadDouble(Str2, 0);
						}

						if (ExampleCS.qu_count <= 4) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 24;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 24:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						System.out.println(ExampleCS.fenduanNo[4]);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[4][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[4][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[4][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[4][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[4][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[4][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "20");
								ShowResultMessage("读取ID芯片卡24：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[4][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[4][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_Y[4][i]);
						}

						if (ExampleCS.qu_count <= 5) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 25;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 25:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[5]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[5][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[5][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[5][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[5][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[5][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[5][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "21");
								ShowResultMessage("读取ID芯片卡25：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[5][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[5][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_Y[5][i]);
						}

						if (ExampleCS.qu_count <= 6) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 26;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 26:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[6][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[6][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[6][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[6][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[6][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[6][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "22");
								ShowResultMessage("读取ID芯片卡26：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[6][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[6][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_Y[6][i]);
						}

						if (ExampleCS.qu_count <= 7) {
							ClearData();
							WriteMode = 41;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						ClearData();
						WriteMode = 27;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 27:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
							String jiegou = ls_StrRevc.substring(22, 52);
							for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {
								String shuj = jiegou.substring(i * 6, i * 6 + 6);
								ExampleCS.StructSubsection[7][i] = Integer.valueOf(shuj.substring(0, 2), 16).toString();
								ExampleCS.StructMethod[7][i] = Integer.valueOf(shuj.substring(2, 4), 16).toString();
								ExampleCS.StructPrerequisite[7][i] = Integer.valueOf(shuj.substring(4, 6), 16).toString();
							}
						} else {
							ExampleCS.StructSubsection[7][0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16).toString();
							ExampleCS.StructMethod[7][0] = Integer.valueOf(ls_StrRevc.substring(24, 26), 16).toString();
							ExampleCS.StructPrerequisite[7][0] = Integer.valueOf(ls_StrRevc.substring(26, 28), 16).toString();
						}

						ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

						String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
						ls_StrRevc = ls_StrRevc.substring(54, 310);
						System.out.println(ExampleCS.li_Count);

						for (int i = 0; i < ExampleCS.li_Count; i++) {
							String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
							String Str2 = Str1.substring(i * 16, i * 16 + 16);
							if (Str.length() != 16) {
								Log.i("caonima", "23");
								ShowResultMessage("读取ID芯片卡27：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
								return;
							}
							ExampleCS.ld_X[7][i] = ExampleCS.ReadDouble(Str, 0);
							ExampleCS.ld_Y[7][i] = ExampleCS.ReadDouble(Str2, 0);
							System.out.println(ExampleCS.ld_Y[7][i]);
						}

						ClearData();
						// 读取测试数据
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 37:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						// The byte at chars 18–20 must be 02 for this reply. Other frames are
						// ignored and WriteMode stays 37.
						if (ls_StrRevc.substring(18, 20).equals("02")) {
							System.out.println(ExampleCS.ls_BatchID);

							// 设置区分
							ExampleCS.qu_moshi = Integer.valueOf(ls_StrRevc.substring(20, 22));
							if (ExampleCS.qu_moshi != 0) {
								ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22, 24));
							} else {
								ExampleCS.qu_count = 1;
							}
							System.out.println(ExampleCS.qu_count);

							ClearData();
							WriteMode = 20;
							CommActivity.WriteSpeed(WriteMode);
						}
					}
				}

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 41:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						System.out.println("测试文本进入了！" + ls_StrRevc);

						int li_date = 0;

						// The data length byte must be 0x28 (40 bytes), which is five 8-byte
						// values of 16 hex chars each. On a mismatch the error is shown, but the
						// chain still moves on to 42.
						if (!ls_StrRevc.substring(18, 20).equals("28")) {
							Log.i("caonima", "15");
							ShowResultMessage("读取ID芯片卡41：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
						} else {
							// 读取稀释倍数：血清 质控 尿液 全血 粪便
							ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
							String s1 = ls_StrRevc.substring(0, 16);
							ExampleCS.ld_Serum = ExampleCS.ReadDouble(s1, 0);
							System.out.println(ExampleCS.ld_Serum);
							li_date = li_date + 1;
							s1 = ls_StrRevc.substring(16, 16 * 2);
							ExampleCS.ld_Quality = ExampleCS.ReadDouble(s1, 0);
							li_date = li_date + 1;
							s1 = ls_StrRevc.substring(16 * 2, 16 * 3);
							ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(s1, 0);
							li_date = li_date + 1;
							s1 = ls_StrRevc.substring(16 * 3, 16 * 4);
							ExampleCS.ld_WholeBlood = ExampleCS.ReadDouble(s1, 0);
							li_date = li_date + 1;
							s1 = ls_StrRevc.substring(16 * 4, 16 * 5);
							ExampleCS.ld_Excrement = ExampleCS.ReadDouble(s1, 0);
						}

						ClearData();
						WriteMode = 42;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡41：" + CSLanguage.TestFail, "please retest(7)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡41：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 42:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						System.out.println("测试文本进入了！" + ls_StrRevc);

						int li_date = 0;
						String s1 = "";
						// The length byte must be 0x20 (32 bytes), which is four 8-byte values.
						if (!ls_StrRevc.substring(18, 20).equals("20")) {
							Log.i("caonima", "14");
							ShowResultMessage("读取ID芯片卡42：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}

						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

						s1 = ls_StrRevc.substring(0, 16);
						ExampleCS.others = ExampleCS.ReadDouble(s1, 0);

						li_date = li_date + 1;
						s1 = ls_StrRevc.substring(16, 16 * 2);
						ExampleCS.fenmiw = ExampleCS.ReadDouble(s1, 0);

						li_date = li_date + 1;
						s1 = ls_StrRevc.substring(16 * 2, 16 * 3);
						ExampleCS.ld_a = ExampleCS.ReadDouble(s1, 0);

						li_date = li_date + 1;
						s1 = ls_StrRevc.substring(16 * 3, 16 * 4);
						ExampleCS.ld_a1 = ExampleCS.ReadDouble(s1, 0);

						ClearData();
						WriteMode = 43;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡42：" + CSLanguage.TestFail, "please retest(8)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡42：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 43:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);

						// The length byte must be 03, meaning three one-byte fields: area at
						// 20–22, temperature flag at 22–24, and split (tb_Qufen) at 24–26.
						if (!ls_StrRevc.substring(18, 20).equals("03")) {
							Log.i("caonima", "13");
							ShowResultMessage("读取ID芯片卡43：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						// 温度
						if (Integer.valueOf(ls_StrRevc.substring(22, 24), 16) != 0) {
							ExampleCS.cm_Temperature = false;
						} else {
							ExampleCS.cm_Temperature = true;
						}

						// 取样区域
						int byd = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
						if (byd != 0) {
							ExampleCS.cm_AreaUse = true;
						} else {
							ExampleCS.cm_AreaUse = false;
						}

						// The stored region code is a hex string, with "0" as the default. The
						// test continues only if the card's area byte equals it. Otherwise
						// whetherTest is cleared and a region mismatch is reported.
						int quyuma = Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);

						// 判断区域是否符合
						if (byd == quyuma) {
							// Parsed as decimal, unlike the other fields of this frame.
							ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(24, 26));

							ClearData();
							WriteMode = 444;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}
						whetherTest = false;
						ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, CSLanguage.regionMismatch);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡43：" + CSLanguage.TestFail, "please retest(9)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡43：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 44:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						int con = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);

						// A first byte of 10 or less is taken to mean there is no valid title, and
						// the user is asked to insert the ID card or enter data. Above 10, chars
						// 20–48 (14 bytes) decode as the title.
						if (con <= 10) {
							String tiStr2 = String.format(CSLanguage.ShowInsertID_I, ExampleCS.ls_OriginalBatchID);
							Log.i("frmTest", tiStr2);
							input();
							return;
						}

						ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(20, 48));
						System.out.println(ExampleCS.tb_TitleName);

						// 读取ID卡批次
						ClearData();
						WriteMode = 8;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ls_StrRevc = "";
				ShowResultMessage("读取ID芯片卡44：" + CSLanguage.TestFail, "please retest(2)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡44：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 49:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						// The segment count at chars 20–22 decides how many of the 4-byte groups
						// (count, begin, end, X count) follow. Groups 1 and 2 are always read, and
						// groups 3–6 only while the count exceeds 2–5. Fields of groups that are
						// not read keep their earlier values.
						ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);

						// fenNo is stored before the length check, so a rejected frame still
						// changes it.
						if (!ls_StrRevc.substring(18, 20).equals("19")) {
							Log.i("caonima", "12");
							ShowResultMessage("读取ID芯片卡49：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}

						// 点数
						ExampleCS.li_One[0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
						// 开始坐标
						ExampleCS.li_OneBegin = Integer.valueOf(ls_StrRevc.substring(24, 26), 16);
						// 结束坐标
						ExampleCS.li_OneEnd = Integer.valueOf(ls_StrRevc.substring(26, 28), 16);

						ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(28, 30), 16);

						Log.d("frmTest",
								ExampleCS.li_One[0] + "--" + ExampleCS.li_OneBegin + "***" + ExampleCS.li_OneEnd);

						ExampleCS.li_One[1] = Integer.valueOf(ls_StrRevc.substring(30, 32), 16);
						ExampleCS.li_TwoBegin = Integer.valueOf(ls_StrRevc.substring(32, 34), 16);
						ExampleCS.li_TwoEnd = Integer.valueOf(ls_StrRevc.substring(34, 36), 16);

						ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(36, 38), 16);

						Log.d("frmTest",
								ExampleCS.li_One[1] + "--" + ExampleCS.li_TwoBegin + "***" + ExampleCS.li_TwoEnd);
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 2) {
							ExampleCS.li_One[2] = Integer.valueOf(ls_StrRevc.substring(38, 40), 16);
							ExampleCS.li_ThreeBegin = Integer.valueOf(ls_StrRevc.substring(40, 42), 16);
							ExampleCS.li_ThreeEnd = Integer.valueOf(ls_StrRevc.substring(42, 44), 16);

							ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc.substring(44, 46), 16);

							Log.d("frmTest",
									ExampleCS.li_One[2] + "--" + ExampleCS.li_ThreeBegin + "***" + ExampleCS.li_ThreeEnd);
						}
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 3) {
							ExampleCS.li_One[3] = Integer.valueOf(ls_StrRevc.substring(46, 48), 16);
							ExampleCS.li_FourBegin = Integer.valueOf(ls_StrRevc.substring(48, 50), 16);
							ExampleCS.li_FourEnd = Integer.valueOf(ls_StrRevc.substring(50, 52), 16);

							ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

							Log.d("frmTest",
									ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***" + ExampleCS.li_FourEnd);
						}
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 4) {
							ExampleCS.li_One[4] = Integer.valueOf(ls_StrRevc.substring(54, 56), 16);
							ExampleCS.li_FiveBegin = Integer.valueOf(ls_StrRevc.substring(56, 58), 16);
							ExampleCS.li_FiveEnd = Integer.valueOf(ls_StrRevc.substring(58, 60), 16);

							ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc.substring(60, 62), 16);

							Log.d("frmTest",
									ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***" + ExampleCS.li_FiveEnd);
						}
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 5) {
							ExampleCS.li_One[5] = Integer.valueOf(ls_StrRevc.substring(62, 64), 16);
							ExampleCS.li_SixBegin = Integer.valueOf(ls_StrRevc.substring(64, 66), 16);
							ExampleCS.li_SixEnd = Integer.valueOf(ls_StrRevc.substring(66, 68), 16);

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(68, 70), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						ClearData();
						WriteMode = 470;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡49：" + CSLanguage.TestFail, "please retest(13)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡49：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 444:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// Chars 20–52 are 16 bytes of title text. GetIDDetial reads the rest of
						// the same frame.
						ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
						System.out.println(ExampleCS.tb_TitleName);

						ExampleCS.GetIDDetial(ls_StrRevc);

						ClearData();
						WriteMode = 18;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡44：" + CSLanguage.TestFail, "please retest(10)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡44：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 470:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);

						// li_ShowCount is how many project blocks follow, from 470 up to 479 (at
						// most 10). After block n, if n >= li_ShowCount the chain jumps to 482.
						ExampleCS.li_ShowCount = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);

						ls_StrRevc = ls_StrRevc.substring(22, ls_StrRevc.length() - 6);

						// 项目名称
						String Str = ls_StrRevc.substring(0, 32);
						// The layout of one project block, measured after the 22-char header: name
						// at 0–32, curve range min/max at 32–64, result range min/max at 64–96,
						// unit at 96–128, then one byte each for decimals, T, Q and C at 128–136.
						// An empty name rejects the frame.
						String str = CS.GB2312ToString(Str.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "2");
							ShowResultMessage("读取ID芯片卡470：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[0] = str;
						// Only the diagonal entry [k][k] of ArrayMultiProName is set for project
						// k.
						ExampleCS.ArrayMultiProName[0][0] = str;

						// 曲线范围
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[0] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[0] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						// 结果范围
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[0] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[0] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						// 单位
						ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						// 小数位数
						ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						// T
						ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						// Q
						ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						// C线
						ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						// The Min/Max display strings carry "<" or ">" in front of the
						// result-range limits, rounded to tb_DecimalsDigit places by GetResult.
						ExampleCS.StructShowMidShow[0] = "X";
						ExampleCS.StructShowMin[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[0] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[0] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));

						ClearData();
						if (ExampleCS.li_ShowCount <= 1) {
							WriteMode = 482;
						} else {
							WriteMode = 471;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ls_StrRevc = "";
				ShowResultMessage("读取ID芯片卡470：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 471:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						// Unlike 470, follow-up blocks start at char 20 because they have no count
						// byte. The field offsets that follow are the same.
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "3");
							ShowResultMessage("读取ID芯片卡471：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[1] = str;
						ExampleCS.ArrayMultiProName[1][1] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[1] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[1] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[1] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[1] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[1] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[1] = "X";
						ExampleCS.StructShowMin[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[1] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[1] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 2) {
							WriteMode = 482;
						} else {
							WriteMode = 472;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡471：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 472:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "4");
							ShowResultMessage("读取ID芯片卡472：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[2] = str;
						ExampleCS.ArrayMultiProName[2][2] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[2] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[2] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[2] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[2] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[2] + "--" + ExampleCS.StructShowCanMin[2] +
								"*" + ExampleCS.StructShowRangeMax[2] + "-" + ExampleCS.StructShowCanMax[2]);
						ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[2] = "X";
						ExampleCS.StructShowMin[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[2] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[2] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[2],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 3) {
							WriteMode = 482;
						} else {
							WriteMode = 473;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡472：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 473:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "5");
							ShowResultMessage("读取ID芯片卡3：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[3] = str;
						ExampleCS.ArrayMultiProName[3][3] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[3] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[3] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[3] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[3] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[3] + "--" + ExampleCS.StructShowCanMin[3] +
								"*" + ExampleCS.StructShowRangeMax[3] + "-" + ExampleCS.StructShowCanMax[3]);
						ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[3] = "X";
						ExampleCS.StructShowMin[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[3] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[3] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[3],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 4) {
							WriteMode = 482;
						} else {
							WriteMode = 474;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡473：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 474:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "6");
							ShowResultMessage("读取ID芯片卡474：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[4] = str;
						ExampleCS.ArrayMultiProName[4][4] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[4] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[4] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[4] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[4] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[4] + "--" + ExampleCS.StructShowCanMin[4] +
								"*" + ExampleCS.StructShowRangeMax[4] + "-" + ExampleCS.StructShowCanMax[4]);
						ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[4] = "X";
						ExampleCS.StructShowMin[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[4] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[4] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[4],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 5) {
							WriteMode = 482;
						} else {
							WriteMode = 475;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡474：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 475:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "7");
							ShowResultMessage("读取ID芯片卡475：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[5] = str;
						ExampleCS.ArrayMultiProName[5][5] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[5] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[5] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[5] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[5] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[5] + "--" + ExampleCS.StructShowCanMin[5] +
								"*" + ExampleCS.StructShowRangeMax[5] + "-" + ExampleCS.StructShowCanMax[5]);
						ExampleCS.tb_Unit[5] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[5] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[5] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[5] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[5] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[5] = "X";
						ExampleCS.StructShowMin[5] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[5] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[5] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[5] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[5],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 6) {
							WriteMode = 482;
						} else {
							WriteMode = 476;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡475：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 476:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "8");
							ShowResultMessage("读取ID芯片卡476：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[6] = str;
						ExampleCS.ArrayMultiProName[6][6] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[6] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[6] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[6] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[6] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[6] + "--" + ExampleCS.StructShowCanMin[6] +
								"*" + ExampleCS.StructShowRangeMax[6] + "-" + ExampleCS.StructShowCanMax[6]);
						ExampleCS.tb_Unit[6] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[6] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[6] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[6] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[6] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[6] = "X";
						ExampleCS.StructShowMin[6] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[6] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[6] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[6] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[6],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 7) {
							WriteMode = 482;
						} else {
							WriteMode = 477;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡476：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 477:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "9");
							ShowResultMessage("读取ID芯片卡477：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[7] = str;
						ExampleCS.ArrayMultiProName[7][7] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[7] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[7] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[7] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[7] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[7] + "--" + ExampleCS.StructShowCanMin[7] +
								"*" + ExampleCS.StructShowRangeMax[7] + "-" + ExampleCS.StructShowCanMax[7]);
						ExampleCS.tb_Unit[7] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[7] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[7] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[7] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[7] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[7] = "X";
						ExampleCS.StructShowMin[7] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[7] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[7] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[7] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[7],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 8) {
							WriteMode = 482;
						} else {
							WriteMode = 478;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡477：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 478:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "10");
							ShowResultMessage("读取ID芯片卡478：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[8] = str;
						ExampleCS.ArrayMultiProName[8][8] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[8] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[8] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[8] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[8] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						System.out.println(ExampleCS.StructShowRangeMin[8] + "--" + ExampleCS.StructShowCanMin[8] +
								"*" + ExampleCS.StructShowRangeMax[8] + "-" + ExampleCS.StructShowCanMax[8]);
						ExampleCS.tb_Unit[8] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[8] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[8] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[8] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[8] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[8] = "X";
						ExampleCS.StructShowMin[8] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[8] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[8] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[8] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[8],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						if (ExampleCS.li_ShowCount <= 9) {
							WriteMode = 482;
						} else {
							WriteMode = 479;
						}
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡478：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 479:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						System.out.println("测试文本进入了！" + ls_StrRevc);
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);
						String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
						if (CS.isEmpty(str)) {
							Log.i("caonima", "11");
							ShowResultMessage("读取ID芯片卡479：" + CSLanguage.TestFail, "please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.StructShowProName[9] = str;
						ExampleCS.ArrayMultiProName[9][9] = str;
						String can = ls_StrRevc.substring(32, 64);
						ExampleCS.StructShowRangeMin[9] = String.valueOf(ExampleCS.ReadDouble(can.substring(0, 16), 1));
						ExampleCS.StructShowRangeMax[9] = String.valueOf(ExampleCS.ReadDouble(can.substring(16, 32), 2));
						String jian = ls_StrRevc.substring(64, 96);
						ExampleCS.StructShowCanMin[9] = String.valueOf(ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowCanMax[9] = String.valueOf(ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.tb_Unit[9] = CS.GB2312ToString(ls_StrRevc.substring(96, 128));
						ExampleCS.tb_DecimalsDigit[9] = Integer.valueOf(ls_StrRevc.substring(128, 130), 16).toString();
						ExampleCS.StructTxian[9] = Integer.valueOf(ls_StrRevc.substring(130, 132), 16).toString();
						ExampleCS.StructQxian[9] = Integer.valueOf(ls_StrRevc.substring(132, 134), 16).toString();
						ExampleCS.cm_TC[9] = Integer.valueOf(ls_StrRevc.substring(134, 136), 16).toString();
						ExampleCS.StructShowMidShow[9] = "X";
						ExampleCS.StructShowMin[9] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMax[9] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ExampleCS.StructShowMinShow[9] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9],
								ExampleCS.ReadDouble(jian.substring(0, 16), 1));
						ExampleCS.StructShowMaxShow[9] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[9],
								ExampleCS.ReadDouble(jian.substring(16, 32), 2));
						ClearData();
						WriteMode = 482;
						CommActivity.WriteSpeed(WriteMode);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡479：" + CSLanguage.TestFail, "please retest(16)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡47：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 482:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
						// 条码+新增值，按条码长度截取
						String str1 = FluorescenceCSextend.ls_IDNumber + CS.GB2312ToString(ls_StrRevc.substring(20, 26));

						// Both chains end here or in 820 with GetIDPrint(2).
						FluorescenceCSextend.ls_IDNumber = str1.substring(0, ExampleCS.TiaomaLen);

						System.out.println("ID卡号" + FluorescenceCSextend.ls_IDNumber);
						GetIDPrint(2);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;

		case 801:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// 条码
						FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(20, 46));
						// 批号
						ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(46, 78));
						// 项目名称
						ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(78, 110));
						int byd = Integer.valueOf(ls_StrRevc.substring(110, 112), 16);

						// 通道名称
						ExampleCS.cm_T1Name = String.valueOf(1);
						ExampleCS.cm_T2Name = String.valueOf(2);
						ExampleCS.cm_T3Name = String.valueOf(3);
						ExampleCS.cm_T4Name = String.valueOf(4);
						ExampleCS.cm_T5Name = String.valueOf(5);
						ExampleCS.cm_CName = String.valueOf(0);

						if (byd != 0) {
							ExampleCS.cm_AreaUse = true;
						} else {
							ExampleCS.cm_AreaUse = false;
						}

						int quyuma = Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);

						// 判断区域是否符合
						if (byd == quyuma) {

							Log.i("frmTest", "ID芯片卡：" + FluorescenceCSextend.ls_IDNumber + "--" + ExampleCS.tb_TitleName);
							// "当前项目" is appended after the title. Code that takes the name after
							// ")" also gets this suffix.
							CS.shedanq = "(" + FluorescenceCSextend.ls_IDNumber + ")" + ExampleCS.tb_TitleName
									+ "当前项目";

							if (ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber)
									|| ls_test == false) {
								System.out.println(ExampleCS.ls_BatchID);

								// 重置条码
								ExampleCS.ls_BarcodeNumber = FluorescenceCSextend.ls_IDNumber;
								// 清除数据
								ClearData();
								WriteMode = 802;
								CommActivity.WriteSpeed(WriteMode);
								return;
							}

							// 清除数据
							ClearData();
							// 提示输入
							String.format(CSLanguage.ShowInsertID, ExampleCS.ls_OriginalBatchID);
							input();
							return;
						}
						whetherTest = false;
						ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, CSLanguage.regionMismatch);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 802:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// 两字节小端整数
						byte[] bytes = HexString2Bytes(ls_StrRevc.substring(20, 24));
						// Two-byte little-endian: the low byte comes first. For example, "2C01"
						// gives 0x012C = 300.
						int li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
						ExampleCS.li_One[0] = 1;

						ExampleCS.li_OneBegin = li_start;

						bytes = HexString2Bytes(ls_StrRevc.substring(24, 28));
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;

						ExampleCS.li_OneEnd = li_start;

						ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(28, 30), 16);

						// 取样区域
						ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(30, 32), 16);

						Log.d("frmTest",
								ExampleCS.li_One[0] + "--" + ExampleCS.li_OneBegin + "***" + ExampleCS.li_OneEnd);

						bytes = HexString2Bytes(ls_StrRevc.substring(32, 36));
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
						ExampleCS.li_One[1] = 2;
						ExampleCS.li_TwoBegin = li_start;

						bytes = HexString2Bytes(ls_StrRevc.substring(36, 40));
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;

						ExampleCS.li_TwoEnd = li_start;

						ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(40, 42), 16);

						Log.d("frmTest",
								ExampleCS.li_One[1] + "--" + ExampleCS.li_TwoBegin + "***" + ExampleCS.li_TwoEnd);

						System.out.println(ls_StrRevc.substring(44, 44 + 12));
						// Each segment record is 6 bytes: begin (2, LE), end (2, LE), X count (1)
						// and one byte that is not read. Twelve zero hex chars mark an unused
						// record. Records start at chars 20, 32, 44, 56 and so on.
						if (!ls_StrRevc.substring(44, 44 + 12).equals("000000000000")) {
							ExampleCS.li_One[2] = 3;

							bytes = HexString2Bytes(ls_StrRevc.substring(44, 48));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_ThreeBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(48, 52));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_ThreeEnd = li_start;

							ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);

							Log.d("frmTest",
									ExampleCS.li_One[2] + "--" + ExampleCS.li_ThreeBegin + "***" + ExampleCS.li_ThreeEnd);
						}

						if (!ls_StrRevc.substring(56, 56 + 12).equals("000000000000")) {
							ExampleCS.li_One[3] = 4;

							bytes = HexString2Bytes(ls_StrRevc.substring(56, 60));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_FourBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(60, 64));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_FourEnd = li_start;

							ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc.substring(64, 66), 16);

							Log.d("frmTest",
									ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***" + ExampleCS.li_FourEnd);
						}

						if (!ls_StrRevc.substring(68, 68 + 12).equals("000000000000")) {
							ExampleCS.li_One[4] = 5;

							bytes = HexString2Bytes(ls_StrRevc.substring(68, 72));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_FiveBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(72, 76));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_FiveEnd = li_start;

							ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc.substring(76, 78), 16);

							Log.d("frmTest",
									ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***" + ExampleCS.li_FiveEnd);
						}

						if (!ls_StrRevc.substring(80, 80 + 12).equals("000000000000")) {
							ExampleCS.li_One[5] = 6;

							bytes = HexString2Bytes(ls_StrRevc.substring(80, 84));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(84, 88));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixEnd = li_start;

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(88, 90), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}
						if (!ls_StrRevc.substring(92, 92 + 12).equals("000000000000")) {
							// Records 7 to 10 also write into the li_One[5] and Six* fields, so
							// the last non-empty record among 6–10 decides their values.
							ExampleCS.li_One[5] = 7;

							bytes = HexString2Bytes(ls_StrRevc.substring(92, 96));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(96, 100));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixEnd = li_start;

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(100, 102), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						if (!ls_StrRevc.substring(104, 104 + 12).equals("000000000000")) {
							ExampleCS.li_One[5] = 8;

							bytes = HexString2Bytes(ls_StrRevc.substring(104, 108));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(108, 112));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixEnd = li_start;

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(112, 114), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						if (!ls_StrRevc.substring(116, 116 + 12).equals("000000000000")) {
							ExampleCS.li_One[5] = 9;

							bytes = HexString2Bytes(ls_StrRevc.substring(116, 120));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(120, 124));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixEnd = li_start;

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(124, 126), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						if (!ls_StrRevc.substring(128, 128 + 12).equals("000000000000")) {
							ExampleCS.li_One[5] = 10;

							bytes = HexString2Bytes(ls_StrRevc.substring(128, 132));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixBegin = li_start;

							bytes = HexString2Bytes(ls_StrRevc.substring(132, 136));
							li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;
							ExampleCS.li_SixEnd = li_start;

							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(136, 138), 16);

							Log.d("frmTest",
									ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						// 测试时间
						bytes = HexString2Bytes(ls_StrRevc.substring(144, 148));
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;

						ExampleCS.tb_TestTime = String.valueOf(li_start);

						System.out.println(ExampleCS.tb_TestTime);

						// 倒计时
						bytes = HexString2Bytes(ls_StrRevc.substring(140, 144));
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;

						ExampleCS.tb_CountDownTime = String.valueOf(li_start);

						System.out.println(ExampleCS.tb_CountDownTime);

						// 读取短缺位，四字节小端整数
						bytes = HexString2Bytes(ls_StrRevc.substring(148, 148 + 8));
						// Four-byte little-endian. "10270000" gives 0x00002710 = 10000. A top byte
						// of 0x80 or more makes the int negative.
						li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8 |
								(bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;

						ExampleCS.ld_Shortage = li_start;

						ClearData();

						WriteMode = 803;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 803:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						String byd = ls_StrRevc.substring(22, 24);
						// Only 01 at chars 22–24 turns the shortage flag on.
						if (!byd.equals("01")) {
							ExampleCS.cb_Shortage = false;
						} else {
							ExampleCS.cb_Shortage = true;
						}

						ClearData();

						WriteMode = 809;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 804:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// 项目名称与单位
						ExampleCS.StructShowProName[0] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
						ExampleCS.ArrayMultiProName[0][0] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
						ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));

						System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);

						// 曲线范围，4字节32位浮点
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						String ls2 = String.valueOf(fb.getFloat());

						System.out.println(ls2);
						ExampleCS.StructShowRangeMin[0] = ls2;

						ExampleCS.StructShowMidShow[0] = "X";

						// 保留位数
						ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
						// 最小值
						ExampleCS.StructShowMin[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
						ExampleCS.StructShowMinShow[0] = "<"
								+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

						fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ls2 = String.valueOf(fb.getFloat());
						ExampleCS.StructShowRangeMax[0] = ls2;

						ExampleCS.StructShowMax[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

						ExampleCS.StructShowMaxShow[0] = ">"
								+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

						System.out.println(ls_StrRevc.substring(425, 426));
						// A single hex digit at char 425 is used as an index into li_One, and that
						// segment's count is zeroed. Digits beyond the array length throw.
						ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;

						// T
						ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
						// Q
						ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
						// C线
						ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();

						System.out.println(ExampleCS.StructTxian[0] + "--" + ExampleCS.StructQxian[0] + "--" + ExampleCS.cm_TC[0]);

						// With one project the chain skips straight to 810. Otherwise 805 up to
						// 808 each read one more project (at most 5).
						if (ExampleCS.li_ShowCount <= 1) {
							ClearData();

							WriteMode = 810;
							CommActivity.WriteSpeed(WriteMode);
							return;
						}

						ClearData();
						// 项目名称2
						WriteMode = 805;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 805:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}
				ExampleCS.StructShowProName[1] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.ArrayMultiProName[1][1] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));

				System.out.println(ExampleCS.StructShowProName[1] + "---" + ExampleCS.tb_Unit[1]);

				ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				String ls2 = String.valueOf(fb.getFloat());

				System.out.println(ls2);
				ExampleCS.StructShowRangeMin[1] = ls2;

				ExampleCS.StructShowMidShow[1] = "X";

				// 保留位数
				ExampleCS.tb_DecimalsDigit[1] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
				// 最小值
				ExampleCS.StructShowMin[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(ls2));
				ExampleCS.StructShowMinShow[1] = "<"
						+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(ls2));

				fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ls2 = String.valueOf(fb.getFloat());
				ExampleCS.StructShowRangeMax[1] = ls2;

				ExampleCS.StructShowMax[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMaxShow[1] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
				// Q
				ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
				// C线
				ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();

				System.out.println(ls_StrRevc.substring(425, 426));
				ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;

				System.out.println(ExampleCS.StructTxian[1] + "--" + ExampleCS.StructQxian[1] + "--" + ExampleCS.cm_TC[1]);

				if (ExampleCS.li_ShowCount <= 2) {
					ClearData();

					WriteMode = 810;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}

				ClearData();

				// 项目名称3
				WriteMode = 806;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 806:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}
				ExampleCS.StructShowProName[2] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.ArrayMultiProName[2][2] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));

				System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);

				ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				String ls2 = String.valueOf(fb.getFloat());

				System.out.println(ls2);
				ExampleCS.StructShowRangeMin[2] = ls2;

				ExampleCS.StructShowMidShow[2] = "X";

				// 保留位数
				ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
				// 最小值
				ExampleCS.StructShowMin[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMinShow[2] = "<"
						+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ls2 = String.valueOf(fb.getFloat());
				ExampleCS.StructShowRangeMax[2] = ls2;

				ExampleCS.StructShowMax[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMaxShow[2] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
				// Q
				ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
				// C线
				ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();

				System.out.println(ls_StrRevc.substring(425, 426));
				ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;

				System.out.println(ExampleCS.StructTxian[2] + "--" + ExampleCS.StructQxian[2] + "--" + ExampleCS.cm_TC[2]);

				if (ExampleCS.li_ShowCount <= 3) {
					ClearData();

					WriteMode = 810;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}

				ClearData();

				// 项目名称4
				WriteMode = 807;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 807:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}
				ExampleCS.StructShowProName[3] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.ArrayMultiProName[3][3] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));

				System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);

				ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				String ls2 = String.valueOf(fb.getFloat());

				System.out.println(ls2);
				ExampleCS.StructShowRangeMin[3] = ls2;

				ExampleCS.StructShowMidShow[3] = "X";

				// 保留位数
				ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
				// 最小值
				ExampleCS.StructShowMin[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMinShow[3] = "<"
						+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ls2 = String.valueOf(fb.getFloat());
				ExampleCS.StructShowRangeMax[3] = ls2;

				ExampleCS.StructShowMax[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMaxShow[3] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
				// Q
				ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
				// C线
				ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();

				System.out.println(ls_StrRevc.substring(425, 426));
				ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;

				System.out.println(ExampleCS.StructTxian[3] + "--" + ExampleCS.StructQxian[3] + "--" + ExampleCS.cm_TC[3]);

				if (ExampleCS.li_ShowCount <= 4) {
					ClearData();

					WriteMode = 810;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}

				ClearData();

				// 项目名称5
				WriteMode = 808;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 808:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}
				ExampleCS.StructShowProName[4] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.ArrayMultiProName[4][4] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
				ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));

				System.out.println(ExampleCS.StructShowProName[0] + "---" + ExampleCS.tb_Unit[0]);

				ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(340, 348)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				String ls2 = String.valueOf(fb.getFloat());

				System.out.println(ls2);
				ExampleCS.StructShowRangeMin[4] = ls2;

				ExampleCS.StructShowMidShow[4] = "X";

				// 保留位数
				ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc.substring(420, 422), 16).toString();
				// 最小值
				ExampleCS.StructShowMin[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMinShow[4] = "<"
						+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				fb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 388)));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ls2 = String.valueOf(fb.getFloat());
				ExampleCS.StructShowRangeMax[4] = ls2;

				ExampleCS.StructShowMax[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));
				ExampleCS.StructShowMaxShow[4] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(ls2));

				ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc.substring(423, 424), 16).toString();
				// Q
				ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc.substring(430, 431), 16).toString();
				// C线
				ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();

				System.out.println(ls_StrRevc.substring(425, 426));
				ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425, 426), 16)] = 0;

				System.out.println(ExampleCS.StructTxian[4] + "--" + ExampleCS.StructQxian[4] + "--" + ExampleCS.cm_TC[4]);

				ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);

				ClearData();

				WriteMode = 810;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 809:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")) {
					if (ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {

						// 通道数
						ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(21, 22), 16);
						System.out.println(ExampleCS.fenNo);
						ExampleCS.li_ShowCount = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
						ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
						System.out.println(ExampleCS.qu_count);

						// 起始时间
						byte[] bytes = HexString2Bytes(ls_StrRevc.substring(40, 44));
						// Year as 2-byte little-endian at 40–44 and month as one hex byte at
						// 44–46, zero-padded. The day is always "01".
						int li_start = (bytes[0] & 0xFF) | (bytes[1] & 0xFF) << 8;

						ExampleCS.qishiTime = String.valueOf(li_start) + "-"
								+ String.format("%02d", Integer.valueOf(ls_StrRevc.substring(44, 46), 16)) + "-" + "01";

						ClearData();
						// 项目名称
						WriteMode = 804;
						CommActivity.WriteSpeed(WriteMode);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				ShowResultMessage("读取ID芯片卡11：" + CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;

		case 810:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				// 获取分段多少
				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[0] = 1;
				} else {
					ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[0]);
				}
				if (ExampleCS.fenduanNo[0] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[0][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[0][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[0][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[0][0] = "0";
					ExampleCS.StructMethod[0][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[0][0] = "0";
				}

				// 纵坐标
				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				// 横坐标
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);

				int val = 0;// 点的个数

				// The curve tables are recreated only here, at curve 0, as 8 × 16. Modes 818 and
				// 819 index rows 8 and 9.
				ExampleCS.ld_X = new double[8][16];
				ExampleCS.ld_Y = new double[8][16];
				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					// Point 0 is always kept. Later points whose X is all zeros are skipped and
					// their slots stay 0.0. val counts the points kept, so with X = [a, 0, b] it
					// is 2 while b stays at index 2.
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[0][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[0][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[0][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[0][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);
					}
				}

				ExampleCS.li_Count = val;

				// After curve n, if n >= qu_count the chain goes to 820. Otherwise it reads the
				// next curve, up to 819.
				if (ExampleCS.qu_count <= 1) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				// 获取曲线数据
				WriteMode = 811;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 811:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[1] = 1;
				} else {
					ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[1]);
				}
				if (ExampleCS.fenduanNo[1] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[1][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[1][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[1][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[1][0] = "0";
					ExampleCS.StructMethod[1][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[1][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[1][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[1][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[1][i] + "****" + ExampleCS.ld_Y[1][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[1][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[1][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[1][i] + "****" + ExampleCS.ld_Y[1][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 2) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 812;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 812:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[2] = 1;
				} else {
					ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[2]);
				}
				if (ExampleCS.fenduanNo[2] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[2][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[2][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[2][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[2][0] = "0";
					ExampleCS.StructMethod[2][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[2][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[2][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[2][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[2][i] + "****" + ExampleCS.ld_Y[2][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[2][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[2][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[2][i] + "****" + ExampleCS.ld_Y[2][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 3) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 813;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 813:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[3] = 1;
				} else {
					ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[3]);
				}
				if (ExampleCS.fenduanNo[3] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[3][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[3][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[3][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[3][0] = "0";
					ExampleCS.StructMethod[3][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[3][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[3][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[3][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[3][i] + "****" + ExampleCS.ld_Y[3][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[3][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[3][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[3][i] + "****" + ExampleCS.ld_Y[3][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 4) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 814;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 814:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[4] = 1;
				} else {
					ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[4]);
				}
				if (ExampleCS.fenduanNo[4] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[4][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[4][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[4][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[4][0] = "0";
					ExampleCS.StructMethod[4][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[4][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[1][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[1][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[0][i] + "****" + ExampleCS.ld_Y[0][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[4][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[4][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[4][i] + "****" + ExampleCS.ld_Y[4][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 5) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 815;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 815:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[5] = 1;
				} else {
					ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[5]);
				}
				if (ExampleCS.fenduanNo[5] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[5][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[5][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[5][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[5][0] = "0";
					ExampleCS.StructMethod[5][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[5][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[5][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[5][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[5][i] + "****" + ExampleCS.ld_Y[5][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[5][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[5][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[5][i] + "****" + ExampleCS.ld_Y[5][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 6) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 816;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 816:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[6] = 1;
				} else {
					ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[6]);
				}
				if (ExampleCS.fenduanNo[6] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[6][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[6][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[6][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[6][0] = "0";
					ExampleCS.StructMethod[6][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[6][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[6][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[6][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[6][i] + "****" + ExampleCS.ld_Y[6][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[6][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[6][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[6][i] + "****" + ExampleCS.ld_Y[6][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 7) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 817;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 817:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[7] = 1;
				} else {
					ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[7]);
				}
				if (ExampleCS.fenduanNo[7] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[7][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[7][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[7][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[7][0] = "0";
					ExampleCS.StructMethod[7][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[7][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[7][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[7][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[7][i] + "****" + ExampleCS.ld_Y[7][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[7][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[7][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[7][i] + "****" + ExampleCS.ld_Y[7][i]);
					}
				}

				ExampleCS.li_Count = val;

				if (ExampleCS.qu_count <= 8) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 818;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 818:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[8] = 1;
				} else {
					ExampleCS.fenduanNo[8] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[8]);
				}
				if (ExampleCS.fenduanNo[8] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[8]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[8][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[8][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[8][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[8][0] = "0";
					ExampleCS.StructMethod[8][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[8][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[8][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[8][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[8][i] + "****" + ExampleCS.ld_Y[8][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[8][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[8][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[8][i] + "****" + ExampleCS.ld_Y[8][i]);
					}
				}

				if (ExampleCS.qu_count <= 9) {
					ClearData();
					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
					return;
				}
				ClearData();
				WriteMode = 819;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 819:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
					ExampleCS.fenduanNo[9] = 1;
				} else {
					ExampleCS.fenduanNo[9] = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					System.out.println(ExampleCS.fenduanNo[9]);
				}
				if (ExampleCS.fenduanNo[9] != 1) {
					String src = ls_StrRevc.substring(20, 28);

					for (int i = 0; i < ExampleCS.fenduanNo[9]; i++) {
						String str = src.substring(i * 6, i * 6 + 6);
						ExampleCS.StructSubsection[9][i] = Integer.valueOf(str.substring(0, 2), 16).toString();
						ExampleCS.StructMethod[9][i] = Integer.valueOf(str.substring(2, 4), 16).toString();
						ExampleCS.StructPrerequisite[9][i] = Integer.valueOf(str.substring(4, 6), 16).toString();
					}
				} else {
					ExampleCS.StructSubsection[9][0] = "0";
					ExampleCS.StructMethod[9][0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16).toString();
					ExampleCS.StructPrerequisite[9][0] = "0";
				}

				String str1 = ls_StrRevc.substring(196, ls_StrRevc.length() - 6);
				ls_StrRevc = ls_StrRevc.substring(28, 156);

				System.out.println(ExampleCS.li_Count);
				int val = 0;// 点的个数

				for (int i = 0; i < 16; i++) {

					String xx = ls_StrRevc.substring(i * 8, i * 8 + 8);

					String yy = str1.substring(i * 8, i * 8 + 8);
					if (i != 0) {

						if (xx.equals("00000000") || i <= 0)
							continue;
						val++;
						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[9][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[9][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[9][i] + "****" + ExampleCS.ld_Y[9][i]);

					} else {

						val++;

						ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(xx));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_X[9][i] = fb.getFloat();

						fb = ByteBuffer.wrap(HexString2Bytes(yy));
						fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
						ExampleCS.ld_Y[9][i] = fb.getFloat();
						System.out.println(ExampleCS.ld_X[9][i] + "****" + ExampleCS.ld_Y[9][i]);
					}
				}

				ExampleCS.li_Count = val;

				ClearData();

				WriteMode = 820;
				CommActivity.WriteSpeed(WriteMode);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		case 820:
			try {
				if (!ls_StrRevc.substring(0, 2).equals("55")) {
					return;
				}
				if (!ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					return;
				}

				int li_date = 0;

				// The dilution block holds seven 4-byte little-endian floats in order: serum,
				// whole blood, urine, excrement, quality control, other, fenmiw. This order
				// differs from mode 41.
				ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

				// 血清
				String s1 = ls_StrRevc.substring(0, 8);
				ByteBuffer fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.ld_Serum = fb.getFloat();

				System.out.println(ExampleCS.ld_Serum);

				li_date = li_date + 1;

				// 全血
				s1 = ls_StrRevc.substring(8, 8 * 2);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.ld_WholeBlood = fb.getFloat();

				System.out.println(ExampleCS.ld_WholeBlood);

				li_date = li_date + 1;

				// 尿液
				s1 = ls_StrRevc.substring(8 * 2, 8 * 3);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.ld_UrineValue = fb.getFloat();

				System.out.println(ExampleCS.ld_UrineValue);

				li_date = li_date + 1;

				// 粪液
				s1 = ls_StrRevc.substring(8 * 3, 8 * 4);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.ld_Excrement = fb.getFloat();

				System.out.println(ExampleCS.ld_Excrement);
				li_date = li_date + 1;

				s1 = ls_StrRevc.substring(8 * 4, 8 * 5);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.ld_Quality = fb.getFloat();

				System.out.println(ExampleCS.ld_Quality);

				li_date = li_date + 1;

				// 其他
				s1 = ls_StrRevc.substring(8 * 5, 8 * 6);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.others = fb.getFloat();

				System.out.println(ExampleCS.others);

				li_date = li_date + 1;

				s1 = ls_StrRevc.substring(8 * 6, 8 * 7);
				fb = ByteBuffer.wrap(HexString2Bytes(s1));
				fb.order(ByteOrder.LITTLE_ENDIAN); // 设置高低位顺序
				ExampleCS.fenmiw = fb.getFloat();

				System.out.println(ExampleCS.fenmiw);

				ClearData();

				// This is the last step of the 801… chain. ID data is now complete and is handed
				// on in print mode 2.
				GetIDPrint(2);

			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811：" + CSLanguage.TestFail, "please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File("读取ID芯片卡38：" + e.getMessage() + "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
			}
			return;

		default:
			return;
		}

		// WriteMode 为 1 或 10 时继续处理测试数据
		try {
			// A frame without the 55…AA envelope still goes on to GetTCFormAVR. If its byte-7 low
			// nibble is 0 and "AA" sits at chars 18–20, the first 20 hex chars (10 bytes) are cut
			// off first, so GetTCFormAVR sees only what follows that short reply.
			if (!ls_StrRevc.substring(0, 2).equals("55")
					|| !ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
				// substring(13, 14) is one hex digit, the low nibble of the byte at chars 12–14.
				if (Integer.valueOf(ls_StrRevc.substring(13, 14), 16) == 0
						&& ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc.substring(18, 20).equals("AA")) {
					// A lot number typed in by hand (ls_InputLot) replaces the barcode only once,
					// after which the flag is cleared. Setting ls_BarcodeNumberOld to "0" means
					// the next comparison against the old barcode cannot match.
					if (lb_IntPutLot) {
						ExampleCS.ls_BarcodeNumberOld = "0";
						lb_IntPutLot = false;
						ExampleCS.ls_BarcodeNumber = ls_InputLot;
					}
					StringBuffer buff = new StringBuffer(ls_StrRevc);
					buff.replace(0, 20, "");
					ls_StrRevc = buff.toString();
				}
				GetTCFormAVR();
			} else if (!ls_StrRevc.substring(6, 8).equals("06")) {
				GetTCFormAVR();
			} else {
				Log.v("frmTest", "13 测试命令 :  " + ls_StrRevc);
				switch (Integer.valueOf(ls_StrRevc.substring(12, 14), 16)) {
				case 0:
					ClearData();
					break;
				case 1: {
					// This takes exactly 4 barcode bytes (chars 14–22). Each pair of hex digits
					// becomes one char, so "31323334" gives "1234".
					String b = ls_StrRevc.substring(14, 22).replaceAll("(.{2})", "$1 ");
					String[] bNumber = b.split(" ");
					ExampleCS.ls_BarcodeNumber = "";
					for (int i = 0; i < bNumber.length; i++) {
						ExampleCS.ls_BarcodeNumber += ((char) Integer.parseInt(bNumber[i], 16));
					}
					AnalyseBarCode();
					// The barcode reply takes 28 hex chars (14 bytes). If a full 55…AA frame
					// longer than 28 chars follows it in the same text, that frame is passed to
					// GetTCFormAVR.
					StringBuffer buff = new StringBuffer(ls_StrRevc);
					buff.replace(0, 28, "");
					ls_StrRevc = buff.toString();
					// The empty-string check must stay first, because substring(0, 2) on the
					// remainder would otherwise throw.
					if (!ls_StrRevc.equals("") && ls_StrRevc.substring(0, 2).equals("55")
							&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")
							&& ls_StrRevc.length() > 28) {
						GetTCFormAVR();
					}
					break;
				}
				default:
					break;
				}
			}
		} catch (Exception e) {
			ShowResultMessage("读取试剂卡条码与测试荧光值：" + CSLanguage.TestFail, "please retest(3)", 1, e.getMessage());
			FaultRizhi.string2File("读取试剂卡条码与测试荧光值：" + e.getMessage() + "    " + textDateTime.getText().toString(),
					Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
		}
	}
}
