package com.IxvoRa;

import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Pattern;

public class frmzhikong extends BaseAct implements AbsListView.OnScrollListener,
		View.OnClickListener {
	private TextView textDateTime;
	private String[] num = new String[1];
	private int index = 0;
	private String ls_StrRevc = "";
	private String ls_RevceDate = "";
	private String ls_InputLot = "";
	// 为true时按项目名称打印
	private boolean isprint = false;
	// 是否输入批号
	private boolean lb_IntPutLot = false;
	// 是否验证试剂卡与ID芯片一致
	private boolean ls_test = false;
	// 是否读取ID芯片
	private boolean is_ReadID = false;
	// ID芯片是否存在
	private boolean lb_IDisExist = false;
	// 为true时打印全部
	private boolean printAll = false;
	private FluorescenceCSextend ExampleCS = null;
	private int WriteMode = 0;
	private String proname;
	SharedPreferences sharedPreferences;
	// 打印机所有打印按钮

	private Button print, btnPrint, btnPrintAll;

	/**
	 * Parses one received frame and advances the read sequence. A frame is a hex string: each byte
	 * is two characters, it starts with "55" and ends with "AA". Each case below handles the reply
	 * expected for the current WriteMode, stores the decoded fields in ExampleCS, clears the
	 * buffers, and sends the next mode through CommActivity.WriteSpeed. A frame without both
	 * markers is ignored by every case except 1 and 10. Fewer than two characters makes substring
	 * throw before any case runs.
	 */
	private void AnalysisAVRComm(String reaceive) throws Exception {

		String ls_Receve = reaceive;
		ls_StrRevc = ls_Receve;
		// A complete frame means any partly gathered data from an earlier reply is stale, so the
		// accumulation state is reset before decoding.
		if (ls_StrRevc.substring(0, 2).equals("55")
				&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
						ls_StrRevc.length()).equals("AA")) {
			ls_RevceDate = "";
			index = 0;
			// num is rebuilt as a single null slot, so nothing from the previous frame survives.
			num = new String[1];
			for (int i = 0; i < num.length; i++) {
				num[i] = null;
			}
		}

		// WriteMode names the command last sent, so it decides how this reply is read. A reply
		// that arrives after the mode has changed is read with the new layout.
		switch (WriteMode) {
		case 1:
			break;
		case 6:
			// 测试卡
			try {
				// Bytes 3 (chars 6-8) hold the address and byte 6 (chars 12-14) the status. Only
				// address 06 is handled here. Other framed replies are dropped silently.
				if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc.substring(ls_StrRevc.length()-2,ls_StrRevc.length()).equals("AA") && ls_StrRevc.substring(6, 8).equals("06"))
				{
					Log.v("frmzhikong", "6 测试命令 :  " + ls_StrRevc);
					int li_date = Integer.valueOf(ls_StrRevc.substring(12, 14), 16);
					switch (li_date) {
					// Status 0 means no card, so the sequence restarts by asking whether an ID
					// chip is present (mode 9).
					case 0: // 无
						ClearData();
						WriteMode = 9;
						CommActivity.WriteSpeed(WriteMode);
						break;
					case 1: // 试剂卡条码
						// Chars 14-22 are four bytes; the regex inserts a space after every two
						// characters so split yields one hex byte per entry. For example,
						// "31323334" becomes "1234".
						String spaced = ls_StrRevc.substring(14, 22).replaceAll(
								"(.{2})", "$1 ");
						String[] pairs = spaced.split(" ");
						ExampleCS.ls_BarcodeNumber = "";
						for (int i = 0; i < pairs.length; i++) {
							ExampleCS.ls_BarcodeNumber +=((char)Integer.parseInt(pairs[i], 16));
						}
						// "[0-9]*" also matches the empty string, so a barcode of zero characters
						// still counts as numeric.
						Pattern pattern = Pattern.compile("[0-9]*");
						if (pattern
								.matcher(ExampleCS.ls_BarcodeNumber)
								.matches()) {
							System.out.println(ExampleCS.ls_BarcodeNumber);
							// 试剂卡条码正确
							AnalyseBarCode(); // 解析条码
							// With no stored selection the operator is asked for input. Otherwise
							// the ID inside the parentheses of CS.shedanq must match the card
							// barcode.
							if (CS.shedanq == null || CS.shedanq.equals("")) 
							{
								input();
							} 
							else 
							{
								// indexOf returns -1 when "(" is missing, so the slice starts at
								// 0. A missing ")" makes substring throw, which lands in the catch
								// below.
								FluorescenceCSextend.ls_IDNumber = CS.shedanq.substring(CS.shedanq.indexOf("(") + 1,CS.shedanq.indexOf(")"));
								// A mismatch restarts at mode 9. A match moves on to mode 1, where
								// the fluorescence data is read.
								if (!ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber)) 
								{
									ClearData();
									WriteMode = 9;						
									CommActivity.WriteSpeed(WriteMode);	
								}
								else
								{									
									ClearData();
									WriteMode = 1;						
									CommActivity.WriteSpeed(WriteMode);	
								}
							}
						} 
						else 
						{
							// 试剂卡条码错误，终止测试
							ShowResultMessage("读取试剂卡条码："
												+ CSLanguage.IDfail,
										"please retest(3)",
										1,
										CSLanguage.ReadBarError + ""
												);
						}
						break;
					default:
						break;
					}
				}
			} 
			catch (Exception e) 
			{
				// Any parse failure in this mode is shown to the user and appended to errorlog.txt
				// under external storage, together with the time shown on screen.
				ShowResultMessage("读取试剂卡条码："
						+ CSLanguage.IDfail, "please retest(3)", 1, CSLanguage.ReadBarError + e.getMessage());
				FaultRizhi.string2File(
						"读取试剂卡条码：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 37:
			// 读取区间模式与区间数
			try {
				// Byte 9 (chars 18-20) is the payload length. 02 means two bytes: the interval
				// mode and the interval count.
				if (ls_StrRevc.substring(0, 2).equals("55") && ls_StrRevc.substring(ls_StrRevc.length() - 2,ls_StrRevc.length()).equals("AA")&& ls_StrRevc.substring(18, 20).equals("02")) {
					System.out.println(ExampleCS.ls_BatchID);
					// 判断区间数
					ExampleCS.qu_moshi = Integer.valueOf(ls_StrRevc.substring(20,22).toString());
					// A mode of 0 is single-point, which always means exactly one interval.
					if (ExampleCS.qu_moshi != 0) {
						ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22, 24).toString());
					} else {
						// 单点
						ExampleCS.qu_count = 1;
					}
					System.out.println(ExampleCS.qu_count);
					// 清空数据
					ClearData();
					// Mode 20 starts reading interval data, one frame per interval, beginning with
					// the first.
					WriteMode = 20;
					CommActivity.WriteSpeed(WriteMode);
				}
			} 
			catch (Exception e) 
			{
				ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail,
						"please retest(4)", 1, CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 8:
			// 读取ID芯片获得批号
			System.out.println("ID卡数据：" + ls_StrRevc);
			try {
				if (ls_StrRevc.length() > 2
						&& ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Chars 20-36 hold an eight-byte tag. When it reads "LABSIMID", the chip uses
					// the licensed layout, and the 80x modes are used instead of 37 and the 2x
					// modes.
					if (CS.GB2312ToString(ls_StrRevc.substring(20, 36)).equals("LABSIMID")) {
						// 标识为LABSIMID，读取授权卡
						WriteMode = 801;
						ClearData();	
						// 清空成功，即可发送数据和命令
						CommActivity.WriteSpeed(WriteMode);
					} 
					else 
					{
						// Address 08 confirms the reply is the ID chip read. Any other address is
						// reported as a failed read.
						if (ls_StrRevc.substring(6, 8).equals("08")) {
							// 地址为08， 当前为读ID芯片
							ExampleCS.TiaomaLen = Integer.valueOf(ls_StrRevc.substring(20, 22));
							// The chip ID occupies four bytes (chars 22-30) and the batch ID
							// eleven bytes (chars 30-52). Both are decoded as GB2312 text.
							FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(22, 30));
							ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(30, 52));
							Log.i("frmzhikong", ExampleCS.ls_BarcodeNumber + "---" + ExampleCS.ls_BatchID);
							Log.i("frmzhikong", "ID芯片卡：" + FluorescenceCSextend.ls_IDNumber);
							// The card barcode must equal the chip ID only when ls_test is set.
							// Otherwise any chip is accepted.
							if (!ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber) && (ls_test)) {
								// 读取的ID卡号与ID芯片号不一致
								ClearData();
								// The formatted string is discarded. Only input() has an effect
								// here.
								String.format(CSLanguage.ShowInsertID,
										ExampleCS.ls_OriginalBatchID);
								input();
							} else {
								System.out.println(ExampleCS.ls_BatchID);
								ExampleCS.isExistBarcodeMulti();
								ClearData();
								// 清空成功，即可发送数据和命令
								WriteMode = 37;
								CommActivity.WriteSpeed(WriteMode);
							}
						} 
						else 
						{
							ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail,
									"please retest(1)", 1,
									CSLanguage.IDfail
											);
						}
					}
				}
			} 
			catch (Exception e) 
			{
				ShowResultMessage("读取ID芯片卡8：" + CSLanguage.TestFail,
						"please retest(3)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡8：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 9:
			// 是否存在ID芯片
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Address 09 answers the chip-presence query. Status byte 6 (chars 12-14) is
					// parsed as decimal.
					if (ls_StrRevc.substring(6, 8).equals("09")) {
						// 地址为09，当前为判断ID芯片是否存在
						int li_Str = Integer.valueOf(ls_StrRevc.substring(12,
								14));
						// The buffer is cleared before branching, so every outcome starts the next
						// exchange empty.
						ClearData();
						switch (li_Str) {
						// Status 1 is handled by ifExitsId when the ID is not being read.
						// Otherwise lb_IDisExist is cleared and the read is retried through
						// ReadId.
						case 1:
							if (!is_ReadID) {
								ifExitsId();
							} else {
								lb_IDisExist = false;
								ReadId();
							}
							break;
						case 2:
							// 无法识别
							ShowResultMessage("[1]" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.IDfail);
							break;
						// Any status other than 1 or 2 counts as "chip present". It goes to the
						// project-name read (44) or, while reading the ID, straight to the chip
						// read (8).
						default:
							if (!is_ReadID) {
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
					} else {
						ShowResultMessage("读取ID芯片卡8："
								+ CSLanguage.TestFail, "please retest(1)", 1,
								CSLanguage.geshi);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡9："
						+ CSLanguage.TestFail, "please retest(1)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡9：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;

		case 10:
			// 测试该试剂卡第几通道测试值是否应该为这个值
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Mode 10 hands complete frames to GetTCFormAVR here, then also falls through
					// to the shared parsing after the switch.
					GetTCFormAVR();
				}
			} catch (Exception e) {
				ShowResultMessage(
						"测试应该值："
								+ CSLanguage.TestFail, "please retest(3)", 1,
						e.getMessage());
				FaultRizhi.string2File(
						"测试应该值：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			break;

		case 11:
			// 打印命令返回
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Address 0A is the printer status reply. Status byte 6 values: 00
					// communication failure, 01 out of paper, 02 busy, 03 busy cleared.
					if (ls_StrRevc.substring(6, 8).equals("0A")) {
						// 00通信失败 01缺纸 02繁忙 03忙碌解除
						if (ls_StrRevc.substring(12, 14).equals("00")) {
							// 通信失败
							ShowResultMessage("[A]" + CSLanguage.fault,
									"打印机通讯失败", 1,
									CSLanguage.printFail
											);
						} else if (ls_StrRevc.substring(12, 14)
								.equals("01")) {
							// 缺纸
							ShowResultMessage("[A]" + CSLanguage.fault,
									"打印机缺纸", 1,
									CSLanguage.printwuzhi
											);
						} else if (ls_StrRevc.substring(12, 14)
								.equals("02")) {
							// 打印机繁忙
							ShowResultMessage("[A]" + CSLanguage.fault,
									"打印机繁忙", 1,
									CSLanguage.printFanm
											);
						} else if (ls_StrRevc.substring(12, 14)
								.equals("03")) {
							// 忙碌解除
							if (!printAll) {
								if (!this.isprint)
									PrintNew();
								else
									Print(proname);
							} else {
								PrintAll();
							}
							ClearData();
						} else if (ls_StrRevc.substring(12, 14)
								.equals("04")) {
						}
					} else {
						ShowResultMessage("[A]" + CSLanguage.fault,
								"连接打印错误", 1, "");
					}
					// Blocks the calling thread for two seconds before the print buttons become
					// usable again. This spaces out repeat print requests.
					Thread.sleep(2000);
					print.setEnabled(true);
					btnPrint.setEnabled(true);
					btnPrintAll.setEnabled(true);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡11："
						+ CSLanguage.TestFail, "接收数据错误", 1,
						"");
				FaultRizhi.string2File(
						"读取ID芯片卡11：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			} finally {
				// The finally block re-enables the main print button even when parsing threw. The
				// other two buttons are re-enabled only on the normal path.
				print.setEnabled(true);
			}
			return;

			// 设置试剂与标本类型
		case 18:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// 获得试剂与标本类型的合成数据
					String str = ls_StrRevc.substring(20, 40);
					for (int i = 0; i < 10; i++) {
						// 每两位为一组， 将其转为10进制
						ExampleCS.kind[i] = Integer.valueOf(
								str.substring(i * 2, i * 2 + 2), 16).toString();
					}
					// The production byte is the fourth byte from the end (chars length-8 to
					// length-6), just before the last three bytes that close every frame.
					ExampleCS.cm_Produce = String.valueOf(Integer.valueOf(
							ls_StrRevc.substring(ls_StrRevc.length() - 8,
									ls_StrRevc.length() - 6), 16));
					System.out.println(ExampleCS.cm_Produce);
					ClearData();
					// 设置完成后，获取各个区间范围
					WriteMode = 49;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
			}
			return;
		case 20:
			// 第一区间的分段结构与校准点
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					System.out.println(ExampleCS.ls_BatchID);
					// Byte 10 is the number of segments for this interval. Up to five 3-byte
					// entries (subsection, method, prerequisite) fit in chars 22-52, so a count
					// above 5 runs past the slice and throws into the catch.
					ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					System.out.println(ExampleCS.fenduanNo[0]);
					// With exactly one segment, the single entry is read directly from chars
					// 22-28.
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
					// Byte 26 (chars 52-54) is the number of calibration points.
					ExampleCS.li_Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
					// Chars 54-310 hold sixteen X values of 16 hex characters (eight bytes) each.
					// The Y values follow from char 310 up to the three-byte tail.
					String Str1 = ls_StrRevc.substring(310, ls_StrRevc.length() - 6);
					// ls_StrRevc is narrowed to the X block here, so nothing below may use frame
					// offsets.
					ls_StrRevc = ls_StrRevc.substring(54, 310);
					System.out.println(ExampleCS.li_Count);
					// li_Count must stay at most 16. A seventeenth slice would go past the
					// 256-character X block and throw.
					for (int i = 0; i < ExampleCS.li_Count; i++) {
						String Str = ls_StrRevc.substring(i * 16, i * 16 + 16);
						String Str2 = Str1.substring(i * 16, i * 16 + 16);
						if (Str.length() != 16) {
							ShowResultMessage("读取ID芯片卡37：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[0][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[0][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[0][i]);
					}
					// Only multi-interval cards (qu_moshi 1) with more than one interval read
					// further intervals. Everything else jumps to the item thresholds (41).
					if (ExampleCS.qu_count <= 1 || ExampleCS.qu_moshi != 1) {
						ClearData();
						WriteMode = 41;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					WriteMode = 21;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡20："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 21:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 1 of the segment and point arrays.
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
							ShowResultMessage("读取ID芯片卡21：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[1][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[1][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_X[1][i]);
					}
					// Each interval step n continues to step n+1 only while qu_count exceeds n.
					// Otherwise it jumps to mode 41.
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
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 22:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 2.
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
							ShowResultMessage("读取ID芯片卡22：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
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
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 23:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 3.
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
							ShowResultMessage("读取ID芯片卡23：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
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
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 24:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 4.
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
							ShowResultMessage("读取ID芯片卡24：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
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
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 25:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 5.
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
							ShowResultMessage("读取ID芯片卡25：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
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
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 26:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Same layout as mode 20, stored in row 6.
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
							ShowResultMessage("读取ID芯片卡26：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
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
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 27:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					// Row 7 is the last interval in this sequence. After it, the read always goes
					// on to mode 41, whatever qu_count holds.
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
							ShowResultMessage("读取ID芯片卡27：" + CSLanguage.TestFail,
									"please retest(1)", 1, CSLanguage.geshi);
							return;
						}
						ExampleCS.ld_X[7][i] = ExampleCS.ReadDouble(Str, 0);
						ExampleCS.ld_Y[7][i] = ExampleCS.ReadDouble(Str2, 0);
						System.out.println(ExampleCS.ld_Y[7][i]);
					}
					ClearData();
					WriteMode = 41;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 49:
			// 设置区间范围
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) {
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// fenNo is the interval count, from byte 10.
					ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					// The length byte must be 0x19 (25 bytes): one count byte plus six intervals
					// of four bytes each (25 = 1 + 6 x 4).
					if (ls_StrRevc.substring(18, 20).equals("19")) {
						// 为区间数据
						ExampleCS.li_One[0] = Integer.valueOf(ls_StrRevc .substring(22, 24), 16);
						ExampleCS.li_OneBegin = Integer.valueOf(ls_StrRevc.substring(24, 26), 16);
						ExampleCS.li_OneEnd = Integer.valueOf(ls_StrRevc.substring(26, 28), 16);
						ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(28, 30), 16);
						Log.d("frmzhikong", ExampleCS.li_One[0] + "--"
								+ ExampleCS.li_OneBegin + "***"
								+ ExampleCS.li_OneEnd);
						// 第二区间
						ExampleCS.li_One[1] = Integer.valueOf(ls_StrRevc.substring(30, 32), 16);
						ExampleCS.li_TwoBegin = Integer.valueOf(ls_StrRevc.substring(32, 34), 16);
						ExampleCS.li_TwoEnd = Integer.valueOf(ls_StrRevc.substring(34, 36), 16);
						ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(36, 38), 16);
						Log.d("frmzhikong", ExampleCS.li_One[1] + "--"
								+ ExampleCS.li_TwoBegin + "***"
								+ ExampleCS.li_TwoEnd);
						// Intervals three to six are read only when the count covers them. Fields
						// of skipped intervals keep whatever values they held before.
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 2) 
						{
							// 第三区间
							ExampleCS.li_One[2] = Integer.valueOf(ls_StrRevc .substring(38, 40), 16);
							ExampleCS.li_ThreeBegin = Integer.valueOf(ls_StrRevc.substring(40, 42), 16);
							ExampleCS.li_ThreeEnd = Integer.valueOf(ls_StrRevc.substring(42, 44), 16);
							ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc.substring(44, 46), 16);
							Log.d("frmzhikong", ExampleCS.li_One[2] + "--"
									+ ExampleCS.li_ThreeBegin + "***"
									+ ExampleCS.li_ThreeEnd);
						}

						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 3) {
							// 第四区间
							ExampleCS.li_One[3] = Integer.valueOf(ls_StrRevc.substring(46, 48), 16);
							ExampleCS.li_FourBegin = Integer.valueOf(ls_StrRevc.substring(48, 50), 16);
							ExampleCS.li_FourEnd = Integer.valueOf(ls_StrRevc.substring(50, 52), 16);
							ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc.substring(52, 54), 16);
							Log.d("frmzhikong", ExampleCS.li_X4Count + "--" + ExampleCS.li_FourBegin + "***" + ExampleCS.li_FourEnd);
						}

						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 4) {
							// 第五区间
							ExampleCS.li_One[4] = Integer.valueOf(ls_StrRevc.substring(54, 56), 16);
							ExampleCS.li_FiveBegin = Integer.valueOf(ls_StrRevc.substring(56, 58), 16);
							ExampleCS.li_FiveEnd = Integer.valueOf(ls_StrRevc.substring(58, 60), 16);
							ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc.substring(60, 62), 16);
							Log.d("frmzhikong", ExampleCS.li_X4Count + "--" + ExampleCS.li_FiveBegin + "***" + ExampleCS.li_FiveEnd);
						}
						if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) > 5) 
						{
							// 第六区间
							ExampleCS.li_One[5] = Integer.valueOf(ls_StrRevc.substring(62, 64), 16);
							ExampleCS.li_SixBegin = Integer.valueOf(ls_StrRevc.substring(64, 66), 16);
							ExampleCS.li_SixEnd = Integer.valueOf(ls_StrRevc.substring(66, 68), 16);
							ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc.substring(68, 70), 16);
							Log.d("frmzhikong", ExampleCS.li_X6Count + "--" + ExampleCS.li_SixBegin + "***" + ExampleCS.li_SixEnd);
						}

						ClearData();
						// Mode 470 then reads the per-item display data.
						WriteMode = 470;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						ShowResultMessage("读取ID芯片卡49："
								+ CSLanguage.TestFail, "please retest(1)", 1,
								CSLanguage.geshi);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡49："
						+ CSLanguage.TestFail, "please retest(13)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡49：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 444:
			// 多项测试名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// 卡名称
					ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc
							.substring(20, 52));
					System.out.println(ExampleCS.tb_TitleName);
					// GetIDDetial returns 1-4 for a bad parameter, and each of those stops the
					// sequence with its own message. Any other value moves on to mode 18.
					switch (ExampleCS.GetIDDetial(ls_StrRevc)) {
					case 1:
						ShowResultMessage(
								CSLanguage.ReadIDError + "(1)!",
								"Error reading parameter 1 of ID chip", 1, "");
						break;
					case 2:
						ShowResultMessage(
								CSLanguage.ReadIDError + "(2)!",
								"Error reading parameter 2 of ID chip", 1, "");
						break;
					case 3:
						ShowResultMessage(
								CSLanguage.ReadIDError + "(3)!",
								"Error reading parameter 3 of ID chip", 1, "");
						break;
					case 4:
						ShowResultMessage(
								CSLanguage.ReadIDError + "(4)!",
								"Error reading parameter 4 of ID chip", 1, "");
						break;
					default:
						ClearData();
						WriteMode = 18;
						CommActivity.WriteSpeed(WriteMode);
						break;
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡44："
						+ CSLanguage.TestFail, "please retest(10)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡44：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}

			return;
		case 44:
			// 获取项目名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Byte 10 (chars 20-22) decides the layout. When it exceeds 10, chars 20-48
					// are taken as the fourteen-byte project name, counting that byte as part of
					// the text.
					int n1 = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					if (n1 > 10) {
						ExampleCS.tb_TitleName = CS
								.GB2312ToString(ls_StrRevc.substring(20, 48));
						System.out.println(ExampleCS.tb_TitleName);
						ClearData();
						WriteMode = 8;
						CommActivity.WriteSpeed(WriteMode);
					} else {
						// 长度不足，提示用户输入
						String Str = String.format(
								CSLanguage.ShowInsertID_I,
								ExampleCS.ls_OriginalBatchID);
						Log.i("frmzhikong", Str);
						input();
					}
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡44："
								+ CSLanguage.TestFail, "please retest(2)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡44：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 470:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) 
				{
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// Byte 10 is the number of items on the card. Modes 470-479 read one item
					// each, so at most ten are supported.
					ExampleCS.li_ShowCount = Integer.valueOf(ls_StrRevc.substring(20, 22), 16);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(22, ls_StrRevc.length() - 6);

					String Str = ls_StrRevc.substring(0, 0 + 32);
					String str = CS.GB2312ToString(Str.substring(0, 32));
					// A blank item name is treated as a format error, and the sequence stops.
					if (CS.isEmpty(str)) {
						ShowResultMessage(
								"读取ID芯片卡470："
										+ CSLanguage.TestFail,
								"please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[0] = str;
					// Item n is stored on the diagonal, ArrayMultiProName[n][n].
					ExampleCS.ArrayMultiProName[0][0] = str;
					// Item record: name (chars 0-32), range min/max as two eight-byte doubles
					// (32-64), a second min/max pair (64-96), unit (96-128), then one byte each
					// for decimals, Txian, Qxian and TC (128-136).
					String can = ls_StrRevc.substring(32, 32 + 32);
					// The second ReadDouble argument differs between min (1) and max (2). Keep
					// them paired as they are.
					ExampleCS.StructShowRangeMin[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[0] = "X";
					// The displayed min/max and their "<"/">" forms come from the second pair,
					// because can was reassigned at 1049.
					ExampleCS.StructShowMin[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[0] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[0] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[0] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 1) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 471;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡470："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 471:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc
							.substring(20, ls_StrRevc.length() - 6);
					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) {
						ShowResultMessage(
								"读取ID芯片卡471："
										+ CSLanguage.TestFail,
								"please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					// Item 2 of li_ShowCount goes to index 1; mode 47n fills index n.
					ExampleCS.StructShowProName[1] = str;
					ExampleCS.ArrayMultiProName[1][1] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[1] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[1] = "X";
					ExampleCS.StructShowMin[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[1] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[1] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[1] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 2) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 472;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡471："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 472:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20,ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) 
					{
						ShowResultMessage("读取ID芯片卡472："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[2] = str;
					ExampleCS.ArrayMultiProName[2][2] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[2] + "--"
							+ ExampleCS.StructShowCanMin[2] + "*"
							+ ExampleCS.StructShowRangeMax[2] + "-"
							+ ExampleCS.StructShowCanMax[2]);
					ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[2] = "X";
					ExampleCS.StructShowMin[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[2] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[2] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[2] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 3) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 473;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡472："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 473:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA"))
				{
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) 
					{
						ShowResultMessage("读取ID芯片卡3："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[3] = str;
					ExampleCS.ArrayMultiProName[3][3] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[3] + "--"
							+ ExampleCS.StructShowCanMin[3] + "*"
							+ ExampleCS.StructShowRangeMax[3] + "-"
							+ ExampleCS.StructShowCanMax[3]);
					ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[3] = "X";
					ExampleCS.StructShowMin[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[3] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[3] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[3] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 4) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 474;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡473："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 474:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc
							.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) {
						ShowResultMessage(
								"读取ID芯片卡474："
										+ CSLanguage.TestFail,
								"please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[4] = str;
					ExampleCS.ArrayMultiProName[4][4] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[4] + "--"
							+ ExampleCS.StructShowCanMin[4] + "*"
							+ ExampleCS.StructShowRangeMax[4] + "-"
							+ ExampleCS.StructShowCanMax[4]);
					ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[4] = "X";
					ExampleCS.StructShowMin[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[4] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[4] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[4] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 5) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 475;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡474："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 475:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) 
					{
						ShowResultMessage("读取ID芯片卡475："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[5] = str;
					ExampleCS.ArrayMultiProName[5][5] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[5] + "--"
							+ ExampleCS.StructShowCanMin[5] + "*"
							+ ExampleCS.StructShowRangeMax[5] + "-"
							+ ExampleCS.StructShowCanMax[5]);
					ExampleCS.tb_Unit[5] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[5] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[5] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[5] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[5] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[5] = "X";
					ExampleCS.StructShowMin[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[5] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[5] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[5] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 6) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 476;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡475："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 476:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA"))
				{
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str))
					{
						ShowResultMessage("读取ID芯片卡476："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[6] = str;
					ExampleCS.ArrayMultiProName[6][6] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[6] + "--" + ExampleCS.StructShowCanMin[6] + "*" + ExampleCS.StructShowRangeMax[6] + "-" + ExampleCS.StructShowCanMax[6]);
					ExampleCS.tb_Unit[6] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[6] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[6] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[6] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[6] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[6] = "X";
					ExampleCS.StructShowMin[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[6] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[6] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[6] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 7) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 477;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡476："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 477:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) {
						ShowResultMessage(
								"读取ID芯片卡477："
										+ CSLanguage.TestFail,
								"please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[7] = str;
					ExampleCS.ArrayMultiProName[7][7] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[7] + "--"
							+ ExampleCS.StructShowCanMin[7] + "*"
							+ ExampleCS.StructShowRangeMax[7] + "-"
							+ ExampleCS.StructShowCanMax[7]);
					ExampleCS.tb_Unit[7] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[7] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[7] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[7] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[7] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[7] = "X";
					ExampleCS.StructShowMin[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[7] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[7] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[7] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 8) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 478;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡477："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 478:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) 
					{
						ShowResultMessage("读取ID芯片卡478："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[8] = str;
					ExampleCS.ArrayMultiProName[8][8] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					System.out.println(ExampleCS.StructShowRangeMin[8] + "--"
							+ ExampleCS.StructShowCanMin[8] + "*"
							+ ExampleCS.StructShowRangeMax[8] + "-"
							+ ExampleCS.StructShowCanMax[8]);
					ExampleCS.tb_Unit[8] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[8] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[8] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[8] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[8] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[8] = "X";
					ExampleCS.StructShowMin[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[8] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[8] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[8] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ClearData();
					// 获得项目完毕
					if (ExampleCS.li_ShowCount <= 9) {
						GetIDPrint(2);
						return;
					}
					WriteMode = 479;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡478："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 479:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2, ls_StrRevc.length()).equals("AA")) {
					// 返回多项
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// 去除前以及后隐私
					ls_StrRevc = ls_StrRevc
							.substring(20, ls_StrRevc.length() - 6);

					String str = CS.GB2312ToString(ls_StrRevc.substring(0, 32));
					if (CS.isEmpty(str)) 
					{
						ShowResultMessage("读取ID芯片卡479："+ CSLanguage.TestFail,"please retest(1)", 1,CSLanguage.geshi);
						return;
					}
					ExampleCS.StructShowProName[9] = str;
					ExampleCS.ArrayMultiProName[9][9] = str;
					String can = ls_StrRevc.substring(32, 32 + 32);
					ExampleCS.StructShowRangeMin[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowRangeMax[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					can = ls_StrRevc.substring(64, 64 + 32);
					ExampleCS.StructShowCanMin[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowCanMax[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.tb_Unit[9] = CS.GB2312ToString(ls_StrRevc.substring(96, 96 + 32));
					ExampleCS.tb_DecimalsDigit[9] = Integer.valueOf(ls_StrRevc .substring(128, 128 + 2), 16).toString();
					ExampleCS.StructTxian[9] = Integer.valueOf(ls_StrRevc .substring(130, 130 + 2), 16).toString();
					ExampleCS.StructQxian[9] = Integer.valueOf(ls_StrRevc .substring(132, 132 + 2), 16).toString();
					ExampleCS.cm_TC[9] = Integer.valueOf(ls_StrRevc.substring (134, 134 + 2), 16).toString();
					ExampleCS.StructShowMidShow[9] = "X";
					ExampleCS.StructShowMin[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMax[9] = String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					ExampleCS.StructShowMinShow[9] = "<"+ String.valueOf(ExampleCS.ReadDouble(can.substring(0, 0 + 16), 1));
					ExampleCS.StructShowMaxShow[9] = ">"+ String.valueOf(ExampleCS .ReadDouble(can.substring(16, 16 + 16), 2));
					// Item ten is the last slot, so the sequence always ends here.
					ClearData();
					// 结束项目获取
					GetIDPrint(2);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡479："
						+ CSLanguage.TestFail, "please retest(16)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡47：" + e.getMessage() + "    "
								+ textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 801:
			// 是否在授权内
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// 卡名称
					FluorescenceCSextend.ls_IDNumber = CS.GB2312ToString(ls_StrRevc.substring(20, 46));
					ExampleCS.ls_BatchID = CS.GB2312ToString(ls_StrRevc.substring(46, 78));
					// 项目名称
					ExampleCS.tb_TitleName = CS.GB2312ToString(ls_StrRevc.substring(78, 110));
					// 获取授权区域
					int byd = Integer.valueOf(ls_StrRevc.substring(110, 112),16);
					// Channel names are fixed labels 1-5 for T1-T5 and 0 for C in this layout.
					ExampleCS.cm_T1Name = String.valueOf(1);
					ExampleCS.cm_T2Name = String.valueOf(2);
					ExampleCS.cm_T3Name = String.valueOf(3);
					ExampleCS.cm_T4Name = String.valueOf(4);
					ExampleCS.cm_T5Name = String.valueOf(5);
					ExampleCS.cm_CName = String.valueOf(0);
					if (byd != 0) 
					{
						ExampleCS.cm_AreaUse = true;
					} 
					else 
					{
						ExampleCS.cm_AreaUse = false;
					}
					// 获得配置的授权区域
					int quyuma = Integer.parseInt(sharedPreferences.getString("quyuma", "0"), 16);
					if (byd == quyuma) {
						// 获得在授权区域内
						Log.i("frmzhikong", "ID芯片卡："+ FluorescenceCSextend.ls_IDNumber+ "--" + ExampleCS.tb_TitleName);
						// The barcode check is skipped when ls_test is off, as in mode 8.
						if (ExampleCS.ls_BarcodeNumber.equals(FluorescenceCSextend.ls_IDNumber)|| !ls_test) {
							// 试剂卡与ID芯片卡一致或者不需要验证
							System.out.println(ExampleCS.ls_BatchID);
							ExampleCS.isExistBarcodeMulti();
							ClearData();
							// 清空成功，即可发送数据和命令
							WriteMode = 802;
							CommActivity.WriteSpeed(WriteMode);
						} else {
							// 读取的ID卡号与ID芯片号不一致
							ClearData();
							String.format(CSLanguage.ShowInsertID,ExampleCS.ls_OriginalBatchID);
							input();
						}
					} else {
						ShowResultMessage("读取ID芯片卡11："+ CSLanguage.TestFail, "接收数据错误",1,CSLanguage.regionMismatch);
					}
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡11："
						+ CSLanguage.TestFail, "接收数据错误", 1,
						"");
			}
			return;
		case 802:
			// 获得各区间范围
			try 
			{
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,
								ls_StrRevc.length()).equals("AA")) 
				{
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(20, 24));
					// Two bytes are combined little-endian into an unsigned 16-bit value. For
					// example, "3412" gives 0x34 + 0x12 x 256 = 4660.
					int result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					// The licensed layout numbers the intervals by position and does not read
					// their numbers from the frame.
					ExampleCS.li_One[0] = 1;
					ExampleCS.li_OneBegin = result3;
					t1 = HexString2Bytes(ls_StrRevc.substring(24, 28));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					ExampleCS.li_OneEnd = result3;
					ExampleCS.li_X1Count = Integer.valueOf(ls_StrRevc.substring(
							28, 30), 16);
					// Byte 15 of the payload (chars 30-32) is read into tb_Qufen here. Mode 43
					// sets it in the other layout.
					ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(
							30, 32), 16);
					Log.d("frmzhikong", ExampleCS.li_One[0] + "--"
							+ ExampleCS.li_OneBegin + "***"
							+ ExampleCS.li_OneEnd);
					// --------------------------第二区间
					t1 = HexString2Bytes(ls_StrRevc.substring(32, 36));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					ExampleCS.li_One[1] = 2;
					ExampleCS.li_TwoBegin = result3;
					t1 = HexString2Bytes(ls_StrRevc.substring(36, 40));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					ExampleCS.li_TwoEnd = result3;
					ExampleCS.li_X2Count = Integer.valueOf(ls_StrRevc.substring(
							40, 42), 16);
					Log.d("frmzhikong", ExampleCS.li_One[1] + "--"
							+ ExampleCS.li_TwoBegin + "***"
							+ ExampleCS.li_TwoEnd);
					// ----------------------------------第三区间
					System.out.println(ls_StrRevc.substring(44, 56));
					// An all-zero six-byte block (twelve "0" characters) marks an unused interval.
					// Its fields keep their old values.
					if (!ls_StrRevc.substring(44, 56).equals("000000000000")) {
						ExampleCS.li_One[2] = 3;
						t1 = HexString2Bytes(ls_StrRevc.substring(44, 48));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_ThreeBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(48, 52));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_ThreeEnd = result3;
						ExampleCS.li_X3Count = Integer.valueOf(ls_StrRevc
								.substring(52, 54), 16);
						Log.d("frmzhikong", ExampleCS.li_One[2] + "--"
								+ ExampleCS.li_ThreeBegin + "***"
								+ ExampleCS.li_ThreeEnd);
					}
					// ----------------------------------第四区间
					if (!ls_StrRevc.substring(56, 68).equals("000000000000")) {
						ExampleCS.li_One[3] = 4;
						t1 = HexString2Bytes(ls_StrRevc.substring(56, 60));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_FourBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(60, 64));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_FourEnd = result3;
						ExampleCS.li_X4Count = Integer.valueOf(ls_StrRevc
								.substring(64, 66), 16);
						Log.d("frmzhikong", ExampleCS.li_X4Count + "--"
								+ ExampleCS.li_FourBegin + "***"
								+ ExampleCS.li_FourEnd);
					}
					// ----------------------------------第五区间
					if (!ls_StrRevc.substring(68, 80).equals("000000000000")) {
						ExampleCS.li_One[4] = 5;
						t1 = HexString2Bytes(ls_StrRevc.substring(68, 72));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_FiveBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(72, 76));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_FiveEnd = result3;
						ExampleCS.li_X5Count = Integer.valueOf(ls_StrRevc
								.substring(76, 78), 16);
						Log.d("frmzhikong", ExampleCS.li_X4Count + "--"
								+ ExampleCS.li_FiveBegin + "***"
								+ ExampleCS.li_FiveEnd);
					}
					// ----------------------------------第六区间
					if (!ls_StrRevc.substring(80, 92).equals("000000000000")) {
						ExampleCS.li_One[5] = 6;
						t1 = HexString2Bytes(ls_StrRevc.substring(80, 84));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(84, 88));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixEnd = result3;
						ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc
								.substring(88, 90), 16);
						Log.d("frmzhikong", ExampleCS.li_X6Count + "--"
								+ ExampleCS.li_SixBegin + "***"
								+ ExampleCS.li_SixEnd);
					}
					// ----------------------------------第七区间
					if (!ls_StrRevc.substring(92, 104).equals("000000000000")) {
						ExampleCS.li_One[5] = 7;
						t1 = HexString2Bytes(ls_StrRevc.substring(92, 96));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(96, 100));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixEnd = result3;
						ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc
								.substring(100, 102), 16);
						Log.d("frmzhikong", ExampleCS.li_X6Count + "--"
								+ ExampleCS.li_SixBegin + "***"
								+ ExampleCS.li_SixEnd);
					}
					// ----------------------------------第八区间
					if (!ls_StrRevc.substring(104, 116).equals("000000000000")) {
						ExampleCS.li_One[5] = 8;
						t1 = HexString2Bytes(ls_StrRevc.substring(104, 108));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(108, 112));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixEnd = result3;
						ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc
								.substring(112, 114), 16);
						Log.d("frmzhikong", ExampleCS.li_X6Count + "--"
								+ ExampleCS.li_SixBegin + "***"
								+ ExampleCS.li_SixEnd);
					}
					// ----------------------------------第九区间
					if (!ls_StrRevc.substring(116, 128).equals("000000000000")) {
						ExampleCS.li_One[5] = 9;
						t1 = HexString2Bytes(ls_StrRevc.substring(116, 120));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(120, 124));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixEnd = result3;
						ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc
								.substring(124, 126), 16);
						Log.d("frmzhikong", ExampleCS.li_X6Count + "--"
								+ ExampleCS.li_SixBegin + "***"
								+ ExampleCS.li_SixEnd);
					}
					// ----------------------------------第10区间
					if (!ls_StrRevc.substring(128, 140).equals("000000000000")) {
						ExampleCS.li_One[5] = 10;
						t1 = HexString2Bytes(ls_StrRevc.substring(128, 132));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixBegin = result3;
						t1 = HexString2Bytes(ls_StrRevc.substring(132, 136));
						result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
						ExampleCS.li_SixEnd = result3;
						ExampleCS.li_X6Count = Integer.valueOf(ls_StrRevc
								.substring(136, 138), 16);
						Log.d("frmzhikong", ExampleCS.li_X6Count + "--"
								+ ExampleCS.li_SixBegin + "***"
								+ ExampleCS.li_SixEnd);
					}
					// ---------------------------------试验时间
					t1 = HexString2Bytes(ls_StrRevc.substring(144, 148));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					ExampleCS.tb_TestTime = String.valueOf(result3);
					System.out.println(ExampleCS.tb_TestTime);
					// ---------------------------------试验倒数时间
					t1 = HexString2Bytes(ls_StrRevc.substring(140, 144));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8;
					ExampleCS.tb_CountDownTime = String.valueOf(result3);
					System.out.println(ExampleCS.tb_CountDownTime);
					// ---------------------------------缺样检测值
					t1 = HexString2Bytes(ls_StrRevc.substring(148, 156));
					result3 = t1[0] & 0xFF | (t1[1] & 0xFF) << 8
							| (t1[2] & 0xFF) << 16 | (t1[3] & 0xFF) << 24;
					ExampleCS.ld_Shortage = result3;

					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 803;
					CommActivity.WriteSpeed(WriteMode);
				}
			} 
			catch (Exception e) 
			{
				ShowResultMessage("读取ID芯片卡11："+ CSLanguage.TestFail, "接收数据错误", 1,"");
			}
			return;

		case 803:
			// 是否进行缺样检测
			try 
			{
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(ls_StrRevc.length() - 2,ls_StrRevc.length()).equals("AA")) 
				{
					// Only the byte "01" enables the shortage check. Any other value disables it.
					String byd = ls_StrRevc.substring(22, 24);
					if (!byd.equals("01")) {
						ExampleCS.cb_Shortage = false;
					} else {
						ExampleCS.cb_Shortage = true;
					}
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 809;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 804:
			// 项目名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Item record, licensed layout: name (chars 20-52), unit (180-212), lower
					// limit (340-348), upper limit (380-388), decimals byte (420), plus single hex
					// digits at 423 (Txian), 425 (reaction area), 429 (TC) and 430 (Qxian).
					ExampleCS.StructShowProName[0] = CS
							.GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.ArrayMultiProName[0][0] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					// 单位
					ExampleCS.tb_Unit[0] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0] + "---"
							+ ExampleCS.tb_Unit[0]);
					// =====================参考范围下限
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(340, 340+ 8));
					// Four bytes are read as a little-endian IEEE float. For example, "0000803F"
					// gives 1.0.
					ByteBuffer bb = ByteBuffer.wrap(t1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					String result = String.valueOf(bb.getFloat());
					System.out.println(result);
					ExampleCS.StructShowRangeMin[0] = result;
					ExampleCS.StructShowCanMin[0] = result;
					ExampleCS.StructShowMidShow[0] = "X";
					ExampleCS.tb_DecimalsDigit[0] = Integer.valueOf(ls_StrRevc .substring(420, 420 + 2), 16).toString();
					// The limit text is formatted with this item's decimal count.
					ExampleCS.StructShowMin[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result));
					ExampleCS.StructShowMinShow[0] = "<"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result));
					// =======================参考范围上限

					bb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380,380 + 8)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					result = String.valueOf(bb.getFloat());
					ExampleCS.StructShowRangeMax[0] = result;
					ExampleCS.StructShowCanMax[0] = result;
					ExampleCS.StructShowMax[0] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result));
					ExampleCS.StructShowMaxShow[0] = ">"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(result));
					System.out.println(ls_StrRevc.substring(425, 425 + 1));
					// 反应区
					ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425,425+ 1), 16)] = 0;
					// 定性
					ExampleCS.StructTxian[0] = Integer.valueOf(ls_StrRevc .substring(423, 424), 16).toString();
					ExampleCS.StructQxian[0] = Integer.valueOf(ls_StrRevc .substring(430, 431), 16).toString();
					ExampleCS.cm_TC[0] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();
					System.out.println(ExampleCS.StructTxian[0] + "--"+ ExampleCS.StructQxian[0] + "--" + ExampleCS.cm_TC[0]);
					// li_ShowCount comes from mode 809. With a single item, the read goes straight
					// to the calibration intervals (810).
					if (ExampleCS.li_ShowCount <= 1) {
						ClearData();
						// 清空成功，即可发送数据和命令
						WriteMode = 810;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 805;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 805:
			// 项目名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 804, stored at index 1.
					ExampleCS.StructShowProName[1] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.ArrayMultiProName[1][1] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.tb_Unit[1] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[1] + "---"+ ExampleCS.tb_Unit[1]);
					// ==================================参考范围下限
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(340,340 + 8));
					ByteBuffer bb = ByteBuffer.wrap(t1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					String result2 = String.valueOf(bb.getFloat());
					System.out.println(result2);
					ExampleCS.StructShowRangeMin[1] = result2;
					ExampleCS.StructShowCanMin[1] = result2;
					ExampleCS.StructShowMidShow[1] = "X";
					
					ExampleCS.tb_DecimalsDigit[1] = Integer.valueOf(ls_StrRevc .substring(420, 420 + 2), 16).toString();
					ExampleCS.StructShowMin[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(result2));
					ExampleCS.StructShowMinShow[1] = "<"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[1], Double.valueOf(result2));
					
					
					// =================================参考范围上限
					bb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 380 + 8)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					result2 = String.valueOf(bb.getFloat());
					ExampleCS.StructShowRangeMax[1] = result2;
					ExampleCS.StructShowCanMax[1] = result2;
					// The upper limit is formatted with the decimal count of item 0, not with
					// tb_DecimalsDigit[1].
					ExampleCS.StructShowMax[1] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMaxShow[1] = ">"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(result2));
					// 定性
					ExampleCS.StructTxian[1] = Integer.valueOf(ls_StrRevc .substring(423, 424), 16).toString();
					ExampleCS.StructQxian[1] = Integer.valueOf(ls_StrRevc .substring(430, 431), 16).toString();
					ExampleCS.cm_TC[1] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();
					System.out.println(ls_StrRevc.substring(425, 425 + 1));
					ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425,425+ 1), 16)] = 0;
					System.out.println(ExampleCS.StructTxian[1] + "--"+ ExampleCS.StructQxian[1] + "--" + ExampleCS.cm_TC[1]);
					// With two items the read moves on to 810. Otherwise it reads the third item
					// (806).
					if (ExampleCS.li_ShowCount <= 2) {
						ClearData();
						// 清空成功，即可发送数据和命令
						WriteMode = 810;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 806;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 806:
			// 项目名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 804, stored at index 2.
					ExampleCS.StructShowProName[2] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.ArrayMultiProName[2][2] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.tb_Unit[2] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0] + "---"+ ExampleCS.tb_Unit[0]);
					// ==================================参考范围下限
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(340,340 + 8));
					ByteBuffer bb = ByteBuffer.wrap(t1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					String result2 = String.valueOf(bb.getFloat());
					System.out.println(result2);
					ExampleCS.StructShowRangeMin[2] = result2;
					ExampleCS.StructShowCanMin[2] = result2;
					ExampleCS.StructShowMidShow[2] = "X";
					
					ExampleCS.tb_DecimalsDigit[2] = Integer.valueOf(ls_StrRevc .substring(420, 420 + 2), 16).toString();
					ExampleCS.StructShowMin[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMinShow[2] = "<"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					
					
					// =================================参考范围上限

					bb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 380 + 8)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					result2 = String.valueOf(bb.getFloat());
					ExampleCS.StructShowRangeMax[2] = result2;
					ExampleCS.StructShowCanMax[2] = result2;
					ExampleCS.StructShowMax[2] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMaxShow[2] = ">"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(result2));
					// 定性
					ExampleCS.StructTxian[2] = Integer.valueOf(ls_StrRevc .substring(423, 424), 16).toString();
					ExampleCS.StructQxian[2] = Integer.valueOf(ls_StrRevc .substring(430, 431), 16).toString();
					ExampleCS.cm_TC[2] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();
					System.out.println(ls_StrRevc.substring(425, 425 + 1));
					ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425,425+ 1), 16)] = 0;
					System.out.println(ExampleCS.StructTxian[2] + "--"+ ExampleCS.StructQxian[2] + "--" + ExampleCS.cm_TC[2]);

					if (ExampleCS.li_ShowCount <= 3) {
						ClearData();
						// 清空成功，即可发送数据和命令
						WriteMode = 810;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 807;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 807:
			// 项目名称 第四条数据
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 804, stored at index 3.
					ExampleCS.StructShowProName[3] = CS.GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.ArrayMultiProName[3][3] = CS.GB2312ToString(ls_StrRevc .substring(20, 52));
					ExampleCS.tb_Unit[3] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0] + "---"
							+ ExampleCS.tb_Unit[0]);

					// ==================================参考范围下限
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(340,340 + 8));
					ByteBuffer bb = ByteBuffer.wrap(t1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					String result2 = String.valueOf(bb.getFloat());
					System.out.println(result2);
					ExampleCS.StructShowRangeMin[3] = result2;
					ExampleCS.StructShowCanMin[3] = result2;
					ExampleCS.StructShowMidShow[3] = "X";
					
					ExampleCS.tb_DecimalsDigit[3] = Integer.valueOf(ls_StrRevc .substring(420, 420 + 2), 16).toString();
					ExampleCS.StructShowMin[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMinShow[3] = "<"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					
					
					// =================================参考范围上限
					bb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 380 + 8)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					result2 = String.valueOf(bb.getFloat());
					ExampleCS.StructShowRangeMax[3] = result2;
					ExampleCS.StructShowCanMax[3] = result2;
					ExampleCS.StructShowMax[3] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMaxShow[3] = ">"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(result2));
					// 定性
					ExampleCS.StructTxian[3] = Integer.valueOf(ls_StrRevc .substring(423, 424), 16).toString();
					ExampleCS.StructQxian[3] = Integer.valueOf(ls_StrRevc .substring(430, 431), 16).toString();
					ExampleCS.cm_TC[3] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();
					System.out.println(ls_StrRevc.substring(425, 425 + 1));
					ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425,425+ 1), 16)] = 0;
					System.out.println(ExampleCS.StructTxian[3] + "--"+ ExampleCS.StructQxian[3] + "--" + ExampleCS.cm_TC[3]);

					if (ExampleCS.li_ShowCount <= 4) {
						ClearData();
						// 清空成功，即可发送数据和命令
						WriteMode = 810;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 808;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 808:
			// 项目名称
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 804, stored at index 4. It is the last item mode, so it
					// always continues with 810.
					ExampleCS.StructShowProName[4] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.ArrayMultiProName[4][4] = CS .GB2312ToString(ls_StrRevc.substring(20, 52));
					ExampleCS.tb_Unit[4] = CS.GB2312ToString(ls_StrRevc.substring(180, 212));
					System.out.println(ExampleCS.StructShowProName[0] + "---"+ ExampleCS.tb_Unit[0]);
					// ==================================参考范围下限
					byte[] t1 = HexString2Bytes(ls_StrRevc.substring(340,340 + 8));
					ByteBuffer bb = ByteBuffer.wrap(t1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					String result2 = String.valueOf(bb.getFloat());
					System.out.println(result2);
					ExampleCS.StructShowRangeMin[4] = result2;
					ExampleCS.StructShowCanMin[4] = result2;
					ExampleCS.StructShowMidShow[4] = "X";
					
					ExampleCS.tb_DecimalsDigit[4] = Integer.valueOf(ls_StrRevc .substring(420, 420 + 2), 16).toString();
					ExampleCS.StructShowMin[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMinShow[4] = "<"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					
					
					// =================================参考范围上限
					bb = ByteBuffer.wrap(HexString2Bytes(ls_StrRevc.substring(380, 380 + 8)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					result2 = String.valueOf(bb.getFloat());
					ExampleCS.StructShowRangeMax[4] = result2;
					ExampleCS.StructShowCanMax[4] = result2;
					ExampleCS.StructShowMax[4] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0], Double.valueOf(result2));
					ExampleCS.StructShowMaxShow[4] = ">"+ ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[0],Double.valueOf(result2));
					// 定性
					ExampleCS.StructTxian[4] = Integer.valueOf(ls_StrRevc .substring(423, 424), 16).toString();
					ExampleCS.StructQxian[4] = Integer.valueOf(ls_StrRevc .substring(430, 431), 16).toString();
					ExampleCS.cm_TC[4] = Integer.valueOf(ls_StrRevc.substring(429, 430), 16).toString();
					System.out.println(ls_StrRevc.substring(425, 425 + 1));
					ExampleCS.li_One[Integer.valueOf(ls_StrRevc.substring(425,425+ 1), 16)] = 0;
					System.out.println(ExampleCS.StructTxian[4] + "--"+ ExampleCS.StructQxian[4] + "--" + ExampleCS.cm_TC[4]);

					// fenNo is overwritten here with byte 10 of this item frame.
					ExampleCS.fenNo = Integer.valueOf(ls_StrRevc .substring(20, 22), 16);
					ClearData();
					// 清空成功，即可发送数据和命令
					WriteMode = 810;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 809:
			// 项目数与校准时间
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// 试剂与标本类型
					ExampleCS.fenNo = Integer.valueOf(ls_StrRevc.substring(21,22), 16);
					System.out.println(ExampleCS.fenNo);
					// The item count and the interval count come from the same byte. Later modes
					// rely on them being equal.
					ExampleCS.li_ShowCount = Integer.valueOf(ls_StrRevc.substring(22,24), 16);

					ExampleCS.qu_count = Integer.valueOf(ls_StrRevc.substring(22,24), 16);
					System.out.println(ExampleCS.qu_count);
					// 校准时间
					String qishishi = "";
					// The calibration date is built as "year-month-1": a little-endian 16-bit
					// year, a month byte, and a day that is always 1. For example, bytes 10 00 05
					// give "16-5-1".
					byte[] kk = HexString2Bytes(ls_StrRevc.substring(40, 44));
					int result = kk[0] & 0xFF | (kk[1] & 0xFF) << 8;
					qishishi += result + "-";
					qishishi += Integer
							.valueOf(ls_StrRevc.substring(44, 46), 16)
							+ "-";
					qishishi += 1;
					ExampleCS.qishiTime = qishishi;
					ClearData();

					// 清空成功，即可发送数据和命令

					WriteMode = 804;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage(
						"读取ID芯片卡11："
								+ CSLanguage.TestFail, "接收数据错误", 1, "");
			}
			return;
		case 810:
			// 第一区间的分段结构与校准点
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Byte 10 equal to 1 means the segment count follows in byte 11. Any other
					// value means a single segment.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[0] = 1;
					} else {
						ExampleCS.fenduanNo[0] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[0]);
					}
					// Only one six-character entry fits in chars 20-28. A segment count above 1
					// makes the loop slice past the end and throw into the catch.
					if (ExampleCS.fenduanNo[0] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[0]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[0][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[0][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[0][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						// With zero segments, byte 10 is stored as the method, and subsection and
						// prerequisite are set to "0".
						ExampleCS.StructSubsection[0][0] = "0";
						ExampleCS.StructMethod[0][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[0][0] = "0";
					}
					// The Y floats start at char 196 and run up to the three-byte tail. This must
					// be taken before ls_StrRevc is narrowed on the next line.
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					// Chars 28-156 hold sixteen X values, each a four-byte float (eight hex
					// characters).
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						// Point 0 is always kept, even when it is zero. Later points are kept only
						// when the X bytes are not all zero, and num1 counts the kept points.
						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								// A zero point leaves its slot untouched, so stale values from a
								// previous card can remain at indexes past li_Count.
								ExampleCS.ld_X[0][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[0][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[0][i]
										+ "****" + ExampleCS.ld_Y[0][i]);
							}

						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[0][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[0][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[0][i] + "****"
									+ ExampleCS.ld_Y[0][i]);

						}
					}
					ExampleCS.li_Count = num1;
					// Interval step n moves on to step n+1 only while qu_count exceeds n.
					// Otherwise it goes to the thresholds (820).
					if (ExampleCS.qu_count <= 1) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}
					ClearData();

					WriteMode = 811;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡38："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 811:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 1.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[1] = 1;
					} else {
						ExampleCS.fenduanNo[1] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[1]);
					}
					if (ExampleCS.fenduanNo[1] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[1]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[1][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[1][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[1][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[1][0] = "0";
						ExampleCS.StructMethod[1][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[1][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[1][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[1][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[1][i]
										+ "****" + ExampleCS.ld_Y[1][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[1][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[1][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[0][i] + "****"
									+ ExampleCS.ld_Y[0][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 2) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 812;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 812:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 2.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[2] = 1;
					} else {
						ExampleCS.fenduanNo[2] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[2]);
					}
					if (ExampleCS.fenduanNo[2] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[2]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[2][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[2][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[2][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[2][0] = "0";
						ExampleCS.StructMethod[2][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[2][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[2][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[2][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[2][i]
										+ "****" + ExampleCS.ld_Y[2][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[2][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[2][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[2][i] + "****"
									+ ExampleCS.ld_Y[2][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 3) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 813;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 813:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 3.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[3] = 1;
					} else {
						ExampleCS.fenduanNo[3] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[3]);
					}
					if (ExampleCS.fenduanNo[3] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[3]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[3][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[3][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[3][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[3][0] = "0";
						ExampleCS.StructMethod[3][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[3][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[3][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[3][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[3][i]
										+ "****" + ExampleCS.ld_Y[3][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[3][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[3][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[3][i] + "****"
									+ ExampleCS.ld_Y[3][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 4) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 814;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 814:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 4.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[4] = 1;
					} else {
						ExampleCS.fenduanNo[4] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[4]);
					}
					if (ExampleCS.fenduanNo[4] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[4]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[4][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[4][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[4][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[4][0] = "0";
						ExampleCS.StructMethod[4][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[4][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[4][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[4][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[4][i]
										+ "****" + ExampleCS.ld_Y[4][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[4][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[4][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[4][i] + "****"
									+ ExampleCS.ld_Y[4][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 5) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 815;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 815:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 5.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[5] = 1;
					} else {
						ExampleCS.fenduanNo[5] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[5]);
					}
					if (ExampleCS.fenduanNo[5] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[5]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[5][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[5][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[5][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[5][0] = "0";
						ExampleCS.StructMethod[5][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[5][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[5][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[5][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[5][i]
										+ "****" + ExampleCS.ld_Y[5][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[5][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[5][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[5][i] + "****"
									+ ExampleCS.ld_Y[5][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 6) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 816;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 816:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 6.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[6] = 1;
					} else {
						ExampleCS.fenduanNo[6] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[6]);
					}
					if (ExampleCS.fenduanNo[6] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[6]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[6][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[6][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[6][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[6][0] = "0";
						ExampleCS.StructMethod[6][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[6][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[6][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[6][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[6][i]
										+ "****" + ExampleCS.ld_Y[6][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[6][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[6][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[6][i] + "****"
									+ ExampleCS.ld_Y[6][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 7) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 817;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 817:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 7.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[7] = 1;
					} else {
						ExampleCS.fenduanNo[7] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[7]);
					}
					if (ExampleCS.fenduanNo[7] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[7]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[7][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[7][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[7][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[7][0] = "0";
						ExampleCS.StructMethod[7][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[7][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[7][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[7][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[7][i]
										+ "****" + ExampleCS.ld_Y[7][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[7][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[7][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[7][i] + "****"
									+ ExampleCS.ld_Y[7][i]);
						}
					}
					ExampleCS.li_Count = num1;

					if (ExampleCS.qu_count <= 8) {
						ClearData();
						// 清空成功，即可发送数据和命令
						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 818;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 818:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Same layout as mode 810, stored in row 8. This step leaves li_Count as the
					// previous interval set it.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[8] = 1;
					} else {
						ExampleCS.fenduanNo[8] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[8]);
					}
					if (ExampleCS.fenduanNo[8] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[8]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[8][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[8][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[8][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[8][0] = "0";
						ExampleCS.StructMethod[8][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[8][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[8][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[8][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[8][i]
										+ "****" + ExampleCS.ld_Y[8][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[8][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[8][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[8][i] + "****"
									+ ExampleCS.ld_Y[8][i]);
						}
					}
					if (ExampleCS.qu_count <= 9) {
						ClearData();

						// 清空成功，即可发送数据和命令

						WriteMode = 820;
						CommActivity.WriteSpeed(WriteMode);
						return;
					}

					ClearData();

					WriteMode = 819;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 819:
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// Row 9 is the last interval, so the read always continues with 820.
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 1) {
						ExampleCS.fenduanNo[9] = 1;
					} else {
						ExampleCS.fenduanNo[9] = Integer.valueOf(ls_StrRevc
								.substring(22, 24), 16);
						System.out.println(ExampleCS.fenduanNo[9]);
					}
					if (ExampleCS.fenduanNo[9] != 0) {
						String jiegou = ls_StrRevc.substring(20, 28);
						for (int i = 0; i < ExampleCS.fenduanNo[9]; i++) {

							String shuj = (jiegou.substring(i * 6, i * 6 + 6));
							ExampleCS.StructSubsection[9][i] = Integer.valueOf(
									shuj.substring(0, 2), 16).toString();
							ExampleCS.StructMethod[9][i] = Integer.valueOf(
									shuj.substring(2, 4), 16).toString();
							ExampleCS.StructPrerequisite[9][i] = Integer
									.valueOf(shuj.substring(4, 6), 16)
									.toString();
						}
					} else {
						ExampleCS.StructSubsection[9][0] = "0";
						ExampleCS.StructMethod[9][0] = Integer.valueOf(
								ls_StrRevc.substring(20, 22), 16).toString();
						ExampleCS.StructPrerequisite[9][0] = "0";
					}
					// 各个通道荧光校准量
					String ld_X = ls_StrRevc
							.substring(196, ls_StrRevc.length() - 6);
					ls_StrRevc = ls_StrRevc.substring(28, 156);
					int num1 = 0;
					System.out.println(ExampleCS.li_Count);
					for (int i = 0; i < 16; i++) {
						String shuj = ls_StrRevc.substring(i * 8, i * 8 + 8);
						String shuj1 = ld_X.substring(i * 8, i * 8 + 8);

						if (i != 0)
						{
							if (!shuj.equals("00000000") && i > 0) {
								num1++;
								byte[] kk = HexString2Bytes(shuj);
								ByteBuffer bb = ByteBuffer.wrap(kk);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_X[9][i] = bb.getFloat();
								byte[] kk_1 = HexString2Bytes(shuj1);
								bb = ByteBuffer.wrap(kk_1);
								bb.order(ByteOrder.LITTLE_ENDIAN);
								ExampleCS.ld_Y[9][i] = bb.getFloat();
								System.out.println(ExampleCS.ld_X[9][i]
										+ "****" + ExampleCS.ld_Y[9][i]);
							}
						} else {
							num1++;
							byte[] kk = HexString2Bytes(shuj);
							ByteBuffer bb = ByteBuffer.wrap(kk);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_X[9][i] = bb.getFloat();
							byte[] kk_1 = HexString2Bytes(shuj1);
							bb = ByteBuffer.wrap(kk_1);
							bb.order(ByteOrder.LITTLE_ENDIAN);
							ExampleCS.ld_Y[9][i] = bb.getFloat();
							System.out.println(ExampleCS.ld_X[9][i] + "****"
									+ ExampleCS.ld_Y[9][i]);
						}
					}
					// 最后一个区间，读取完毕后进入820
					ExampleCS.li_Count = num1;
					ClearData();

					// 清空成功，即可发送数据和命令

					WriteMode = 820;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 820:
			// 初始信息位定性以及定量
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					// 获得血清、全血、尿液、粪便的定性阀值
					int num1 = 0;
					// The thresholds are seven consecutive four-byte little-endian floats, read
					// after the 20-character header has been stripped.
					ls_StrRevc = ls_StrRevc
							.substring(20, ls_StrRevc.length() - 6);
					String ls_1 = ls_StrRevc.substring(0, 8);
					byte[] kk_1 = HexString2Bytes(ls_1);
					ByteBuffer bb = ByteBuffer.wrap(kk_1);
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.ld_Serum = bb.getFloat();
					System.out.println(ExampleCS.ld_Serum);
					num1++;
					// 全血
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(8, 16)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.ld_WholeBlood = bb.getFloat();
					System.out.println(ExampleCS.ld_WholeBlood);
					num1++;
					// 尿液
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(16, 24)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.ld_UrineValue = bb.getFloat();
					System.out.println(ExampleCS.ld_UrineValue);
					num1++;
					// 粪便
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(24, 32)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.ld_Excrement = bb.getFloat();
					System.out.println(ExampleCS.ld_Excrement);
					num1++;
					// 质控品
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(32, 40)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.ld_Quality = bb.getFloat();
					System.out.println(ExampleCS.ld_Quality);
					num1++;
					// 其他
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(40, 48)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.others = bb.getFloat();
					System.out.println(ExampleCS.others);
					num1++;
					bb = ByteBuffer
							.wrap(HexString2Bytes(ls_StrRevc.substring(48, 56)));
					bb.order(ByteOrder.LITTLE_ENDIAN);
					ExampleCS.fenmiw = bb.getFloat();
					System.out.println(ExampleCS.fenmiw);
					ClearData();
					// This ends the licensed sequence, as GetIDPrint(2) ends the other layout.
					GetIDPrint(2);
				}
			} catch (Exception e) {
				ShowResultMessage("读取ID芯片卡811："
						+ CSLanguage.TestFail, "please retest(4)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡38：" + e.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 41: // 获得项目信息
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					System.out.println("测试文本进入了！" + ls_StrRevc);
					int num = 0;
					// The length byte must be 0x28 (40 bytes): five eight-byte doubles. Even on a
					// length mismatch, the code shows the error and still moves on to mode 42.
					if (!ls_StrRevc.substring(18, 20).equals("28")) {
						ShowResultMessage("读取ID芯片卡41："
								+ CSLanguage.TestFail, "please retest(1)", 1,
								CSLanguage.geshi);
					} else {
						ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc
								.length() - 6);
						String str = ls_StrRevc.substring(0, 16);
						// The doubles come in the order serum, quality control, urine, whole
						// blood, excrement. This differs from the float order of mode 820.
						ExampleCS.ld_Serum = ExampleCS.ReadDouble(str, 0);
						System.out.println(ExampleCS.ld_Serum);
						num++;
						str = ls_StrRevc.substring(16, 16 + 16);
						ExampleCS.ld_Quality = ExampleCS.ReadDouble(str, 0);
						num++;
						str = ls_StrRevc.substring(32, 32 + 16);
						ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(str, 0);
						num++;
						str = ls_StrRevc.substring(48, 48 + 16);
						ExampleCS.ld_WholeBlood = ExampleCS.ReadDouble(str, 0);
						num++;
						str = ls_StrRevc.substring(64, 64 + 16);
						ExampleCS.ld_Excrement = ExampleCS.ReadDouble(str, 0);
					}
					ClearData();
					WriteMode = 42;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception ex) {
				ShowResultMessage("读取ID芯片卡41："
						+ CSLanguage.TestFail, "please retest(7)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡41：" + ex.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 42: // 获得项目信息
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					System.out.println("测试文本进入了！" + ls_StrRevc);
					int num = 0;
					// The length byte must be 0x20 (32 bytes): four eight-byte doubles. A mismatch
					// stops the sequence.
					if (!ls_StrRevc.substring(18, 20).equals("20")) {
						ShowResultMessage("读取ID芯片卡42："
								+ CSLanguage.TestFail, "please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					ls_StrRevc = ls_StrRevc.substring(20, ls_StrRevc
							.length() - 6);
					String str = ls_StrRevc.substring(0, 0 + 16);
					ExampleCS.others = ExampleCS.ReadDouble(str, 0);
					num++;
					str = ls_StrRevc.substring(16, 16 + 16);
					ExampleCS.fenmiw = ExampleCS.ReadDouble(str, 0);
					num++;
					str = ls_StrRevc.substring(32, 32 + 16);
					ExampleCS.ld_a = ExampleCS.ReadDouble(str, 0);
					num++;
					str = ls_StrRevc.substring(48, 48 + 16);
					ExampleCS.ld_a1 = ExampleCS.ReadDouble(str, 0);
					ClearData();
					WriteMode = 43;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception ex) {
				ShowResultMessage("读取ID芯片卡42："
						+ CSLanguage.TestFail, "please retest(8)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡42：" + ex.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;
		case 43: // 温度、区域使用与区分
			try {
				if (ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(
								ls_StrRevc.length() - 2, ls_StrRevc.length())
								.equals("AA")) {
					System.out.println("测试文本进入了！" + ls_StrRevc);
					// The length byte must be 0x03: area use, temperature and the distinguishing
					// value, one byte each.
					if (!ls_StrRevc.substring(18, 20).equals("03")) {
						ShowResultMessage("读取ID芯片卡43："
								+ CSLanguage.TestFail, "please retest(1)", 1,
								CSLanguage.geshi);
						return;
					}
					int byd = Integer.valueOf(ls_StrRevc.substring(22, 24), 16);
					// The temperature flag is inverted: a zero byte turns it on.
					if (byd != 0) {
						ExampleCS.cm_Temperature = false;
					} else {
						ExampleCS.cm_Temperature = true;
					}
					if (Integer.valueOf(ls_StrRevc.substring(20, 22), 16) != 0) {
						ExampleCS.cm_AreaUse = true;
					} else {
						ExampleCS.cm_AreaUse = false;
					}
					// This byte is parsed as decimal, so a hex digit above 9 throws into the
					// catch.
					ExampleCS.tb_Qufen = Integer.valueOf(ls_StrRevc.substring(
							24, 26));
					ClearData();
					WriteMode = 444;
					CommActivity.WriteSpeed(WriteMode);
				}
			} catch (Exception ex) {
				ShowResultMessage("读取ID芯片卡43："
						+ CSLanguage.TestFail, "please retest(9)", 1,
						CSLanguage.IDfail);
				FaultRizhi.string2File(
						"读取ID芯片卡43：" + ex.getMessage()
								+ "    " + textDateTime.getText().toString(),
						Environment.getExternalStorageDirectory() + "/msc/",
						"errorlog.txt");
			}
			return;

		default:
			return;
		}
		// 模式1与模式10在此继续解析试剂卡数据
		try {
			// Only modes 1 and 10 reach this point. Here a frame that lacks either marker is still
			// parsed as reagent card data.
			if (!ls_StrRevc.substring(0, 2).equals("55")
					|| !ls_StrRevc.substring(
							ls_StrRevc.length() - 2, ls_StrRevc.length())
							.equals("AA")) {
				// A piece with status digit 0, "55" at the start and "AA" at chars 18-20 carries a
				// leading ten-byte frame. Those 20 characters are removed so that only the card
				// data is left.
				if (Integer.valueOf(ls_StrRevc.substring(13, 14), 16) == 0
						&& ls_StrRevc.substring(0, 2).equals("55")
						&& ls_StrRevc.substring(18, 20).equals("AA")) {
					// A batch number typed in by the user replaces the scanned barcode once, and
					// the old barcode is reset to "0" so the next comparison does not match.
					if (lb_IntPutLot) {
						// 需要在重新输入批号
						ExampleCS.ls_BarcodeNumberOld = "0";
						lb_IntPutLot = false;
						ExampleCS.ls_BarcodeNumber = ls_InputLot;
					}
					StringBuffer buff = new StringBuffer(ls_StrRevc);
					buff.replace(0, 20, "");
					ls_StrRevc = buff.toString();
				}
				GetTCFormAVR(); // 获得试剂卡信息
			} else if (!ls_StrRevc.substring(6, 8).equals("06")) {
				GetTCFormAVR(); // 获得试剂卡信息
			} else // 13测试命令
			{
				Log.v("frmzhikong", "13 测试命令 :  " + ls_StrRevc);
				// Status byte 6 of an address 06 frame: 0 means no card, and 1 means barcode data
				// follows.
				switch (Integer.valueOf(ls_StrRevc.substring(12, 14), 16)) {
				case 0: // 无
					ClearData();
					break;
				case 1: // 试剂卡条码
					String spaced = ls_StrRevc.substring(14, 22).replaceAll(
							"(.{2})", "$1 ");
					String[] pairs = spaced.split(" ");
					ExampleCS.ls_BarcodeNumber = "";
					for (int i = 0; i < pairs.length; i++) {
						ExampleCS.ls_BarcodeNumber =ExampleCS.ls_BarcodeNumber+ (char) Integer
								.parseInt(pairs[i], 16);
					}
					System.out.println(ExampleCS.ls_BarcodeNumber);
					AnalyseBarCode(); // 解析条码
					// 去掉已解析的条码部分
					StringBuffer buff = new StringBuffer(ls_StrRevc);
					buff.replace(0, 28, "");
					ls_StrRevc = buff.toString();
					if (!ls_StrRevc.equals("")
							&& ls_StrRevc.substring(0, 2).equals("55")
							&& ls_StrRevc.substring(
									ls_StrRevc.length() - 2,
									ls_StrRevc.length()).equals("AA")
							&& ls_StrRevc.length() > 28) {
						GetTCFormAVR(); // 获得试剂卡信息
					}
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			// Failures in this shared path are shown together with the exception message and
			// logged to errorlog.txt.
			ShowResultMessage("读取试剂卡条码与测试荧光值："
					+ CSLanguage.TestFail, "please retest(3)", 1,
					e.getMessage());
			FaultRizhi.string2File(
					"读取试剂卡条码与测试荧光值：" + e.getMessage()
							+ "    " + textDateTime.getText().toString(),
					Environment.getExternalStorageDirectory() + "/msc/",
					"errorlog.txt");
		}
	}

}
