package com.IxvoRa;
import android.util.Log;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CommActivity;
import com.BelvoNo.FluorescenceCSextend;

/**
 * <pre>
 *      产品模块：多通道
 * </pre>
 */
public class Multichannel extends BaseAct {

	private FluorescenceCSextend ExampleCS;

	/*****************************
	 * 数据传输参数
	 *******************************/
	private int WriteMode = 0; // 写速度

	private String[] num;

	/*
	 * 从底盘接受数据并赋值
	 */
	public void GetTCFormAVR(String s) {
		try {
			// Only frames that start with "55" and end with "AA" are processed; anything else is
			// ignored without any state change. A string shorter than 2 characters throws and is
			// swallowed by the catch below.
			if (s.substring(0, 2).equals("55")
					&& s.substring(s.length() - 2, s.length()).equals("AA")) {

				// Drops the first 14 and last 6 characters of the frame and cuts the rest into
				// 8-character groups, one per data point. For example, a 30-character frame leaves
				// a 10-character middle, giving one group of 8 and a trailing group of 2.
				String a = s.substring(14, s.length() - 6).replaceAll(
						"(.{8})", "$1 ");

				sArray = a.split(" ");

				sArray3 = new String[sArray.length];

				for (int w = 0; w < sArray.length; w++) {
					// Each group is read as hex after any leading "0x" or "0X" is removed. A group
					// longer than 8 digits or above 7FFFFFFF throws here, and the outer catch then
					// drops the whole frame.
					int number = Integer.parseInt(
							sArray[w].replaceAll("^0[x|X]", ""), 16);

					System.out.println(w);

					sArray3[w] = String.valueOf(number);

					String m = String.valueOf(number);

					byte[] sendData1 = null;
					sendData1 = new byte[6];

					// The decimal text of the value is converted digit-pairwise, so an odd length
					// must be padded first, as done in the else branch.
					if (m.length() % 2 == 0) {
						byte[] MyhexString = null;
						MyhexString = HexString2Bytes(m);
						if (MyhexString.length > 1) {
							String[] num = Bytes2HexString(MyhexString).trim().split(" ");
							int[] num1 = new int[num.length];

							sendData1[0] = -1;
							sendData1[1] = 0x1A;
							for (int i = 0; i < num.length; i++) {
								num1[i] = Integer.parseInt(
										num[i].substring(2, 4), 16);
								// Zeroes the slot just after the header for each byte before the
								// value bytes are copied right-aligned into the end of the 6-byte
								// buffer. With two value bytes, slots 2 and 3 are zeroed and slots
								// 4 and 5 take the value.
								sendData1[num.length + i] = 0;
								// Value bytes fill the buffer from the right, so more than four of
								// them would overwrite the two header bytes.
								sendData1[sendData1.length - num.length + i] = (byte) num1[i];
							}
						} else {
							String[] num = Bytes2HexString(MyhexString).trim().split(" ");
							int[] num1 = new int[num.length];
							sendData1[0] = (byte) 0xFF;
							sendData1[1] = 0x1A;
							sendData1[2] = 0;
							sendData1[3] = 0;
							sendData1[4] = 0;
							num1[0] = Integer.parseInt(num[0].substring(2, 4),
									16);
							sendData1[sendData1.length - num.length + 0] = (byte) num1[0];
						}
					} else {
						byte[] MyhexString = null;
						// 奇数位补0后再转换
						StringBuffer sb = new StringBuffer();
						// HexString2Bytes is given an even-length string here; a decimal such as
						// "123" becomes "0123" before conversion.
						sb.append(0).append(m);
						MyhexString = HexString2Bytes(sb.toString());
						if (MyhexString.length > 1) {
							String[] num = Bytes2HexString(MyhexString).trim().split(" ");
							int[] num1 = new int[num.length];

							sendData1[0] = -1;
							sendData1[1] = 0x1A;
							for (int i = 0; i < num.length; i++) {
								num1[i] = Integer.parseInt(
										num[i].substring(2, 4), 16);
								sendData1[num.length + i] = 0;
								sendData1[sendData1.length - num.length + i] = (byte) num1[i];
							}
						} else {
							String[] num = Bytes2HexString(MyhexString).trim().split(" ");
							int[] num1 = new int[num.length];
							sendData1[0] = (byte) 0xFF;
							sendData1[1] = 0x1A;
							sendData1[2] = 0;
							sendData1[3] = 0;
							sendData1[4] = 0;
							num1[0] = Integer.parseInt(num[0].substring(2, 4),
									16);
							sendData1[sendData1.length - num.length + 0] = (byte) num1[0];
						}
					}
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}

				byte[] sendData = new byte[4];

				for (int i = 0; i < sendData.length; i++) {
					sendData[i] = (byte) 0xFF;
				}

				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				ClearData();
				ExampleCS.TestDateTime = CS.GetDateTime(3); // 测试结束时间
				// The time and date are split out only when the timestamp has the expected
				// 19-character form; otherwise both are left empty.
				if (ExampleCS.TestDateTime.length() == 19) { // 格式是：yyyy-MM-dd HH:mm:ss
					ExampleCS.TestTime = ExampleCS.TestDateTime
							.substring(11, 19); // 格式是：HH:mm:ss
					ExampleCS.TestDate = ExampleCS.TestDateTime
							.substring(0, 10); // 格式是：yyyy-MM-dd
				} else {
					ExampleCS.TestTime = "";
					ExampleCS.TestDate = "";
				}

				System.out.println(ExampleCS.ls_BarcodeNumber);

				// The barcode is replaced by the shared ID number before the existence check, so
				// the check always uses that ID.
				ExampleCS.ls_BarcodeNumber = FluorescenceCSextend.ls_IDNumber;
				System.out.println(ExampleCS.ls_BarcodeNumber);
				String rl = ExampleCS.isExistBarcodeMulti(); // 条码是否已经存在
				// "0" means the barcode is not yet known: state is reset and the write speed is
				// set to 9 instead of calculating. "1" runs the T/C calculation; any other reply
				// does nothing.
				if (rl.equals("0")) {
					ExampleCS.init();
					ExampleCS.ld_IDExist = false;

					ClearData();
					WriteMode = 9;
					CommActivity.WriteSpeed(WriteMode);
				} else if (rl.equals("1")) {
					ExampleCS.ld_IDExist = true;

					// Calculate runs only when GetTC succeeded. On failure GetTC has already
					// cleared the data.
					if (GetTC(sArray3, false, false)) {
						Calculate(1);
						ClearData();
					}
				}
			}// end of 正确数据判定
		} catch (Exception Err) {
			Err.printStackTrace();
		}
	}

	private String[] sArray;
	private String[] sArray3;

	/**
	 * Computes the C and T channel values from the parsed points in sArray3, then the per-item TC
	 * results. It returns false and clears data on any exception. The strArray, ReTest and isTJJ
	 * parameters are not read here.
	 */
	public boolean GetTC(String[] strArray, boolean ReTest, boolean isTJJ) {
		try {
			ExampleCS.SetCurveRequirement();
				// Must run before GetFengzhiPos and Calculatway, since it fills C and T1..T5 from
				// sArray3.
				PositionS();
				Log.e("Multichannel", "T1 Vaule : " + ExampleCS.T1);
				Log.e("Multichannel", "T2 Vaule : " + ExampleCS.T2);
				Log.e("Multichannel", "C  Vaule : " + ExampleCS.C);

				System.out.println(String.valueOf(ExampleCS.cm_T4Name)
						+ ExampleCS.cm_T5Name + ExampleCS.cm_CName);

				// Every cm_*Name must hold an integer string, or Integer.valueOf throws and GetTC
				// returns false.
				ExampleCS.GetFengzhiPos(Integer.valueOf(ExampleCS.cm_CName), // 获取峰值位置
						 Integer.valueOf(ExampleCS.cm_T1Name), Integer.valueOf(ExampleCS.cm_T2Name),
						 Integer.valueOf(ExampleCS.cm_T3Name), Integer.valueOf(ExampleCS.cm_T4Name),
						 Integer.valueOf(ExampleCS.cm_T5Name));

				// li_ShowCount must not exceed the lengths of StructTxian, cm_TC and TC, or the
				// loop throws into the catch.
				for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
					System.out.println((ExampleCS.StructTxian[i])); // 数据点组ID
					ExampleCS.Calculatway(Integer.valueOf(ExampleCS.StructTxian[i]),
							Integer.valueOf(ExampleCS.cm_TC[i]), i);
					Log.e("Multichannel", "TC  Vaule : "
							+ ExampleCS.TC[i]);

				}

				double c = CS.StrToDouble(ExampleCS.C);

				Log.i("Multichannel",
						String.valueOf(ExampleCS.StructShowProName[0]) + ExampleCS.ld_Shortage);

				return true;

		} catch (Exception e) {
			e.printStackTrace();
			ClearData();
			return false;
		}

	}

	/**
	 * For each of the first fenNo segments, li_One[k] chooses which of C, T1..T5 receives the
	 * average over that segment's begin/end range. The channel argument runs 1..6 for C..T5.
	 */
	public void PositionS() {

		System.out.println(ExampleCS.fenNo);

		// Only segments 0..5 have ranges, so k values of 6 or more are skipped. An li_One value
		// outside 0..5 leaves every channel untouched for that segment.
		for (int k = 0; k < ExampleCS.fenNo; k++) {

			System.out.println(ExampleCS.li_One[k]);
			// If two segments map to the same channel, the later segment overwrites the earlier
			// result.
			switch (k) {
			case 0:

				switch (ExampleCS.li_One[k]) {
				case 0:

					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 1, ExampleCS.li_X1Count);

					break;
				case 1:

					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 2, ExampleCS.li_X1Count);

					break;
				case 2:

					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 3, ExampleCS.li_X1Count);

					break;
				case 3:

					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 4, ExampleCS.li_X1Count);

					break;
				case 4:

					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 5, ExampleCS.li_X1Count);

					break;
				case 5:

					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,
							ExampleCS.li_OneEnd, sArray3, 6, ExampleCS.li_X1Count);

					break;

				default:
					break;
				}

				break;

			case 1:

				switch (ExampleCS.li_One[k]) {
				case 0:

					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 1, ExampleCS.li_X2Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 2, ExampleCS.li_X2Count);

					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 3, ExampleCS.li_X2Count);

					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 4, ExampleCS.li_X2Count);

					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 5, ExampleCS.li_X2Count);

					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,
							ExampleCS.li_TwoEnd, sArray3, 6, ExampleCS.li_X2Count);

					break;
				default:
					break;
				}

				break;
			case 2:
				switch (ExampleCS.li_One[k]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 1,
							ExampleCS.li_X3Count);

					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 2,
							ExampleCS.li_X3Count);

					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 3,
							ExampleCS.li_X3Count);

					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 4,
							ExampleCS.li_X3Count);

					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 5,
							ExampleCS.li_X3Count);

					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(
							ExampleCS.li_ThreeBegin, ExampleCS.li_ThreeEnd, sArray3, 6,
							ExampleCS.li_X3Count);

					break;

				default:
					break;
				}

				break;
			case 3:
				switch (ExampleCS.li_One[k]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 1,
							ExampleCS.li_X4Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 2,
							ExampleCS.li_X4Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 3,
							ExampleCS.li_X4Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 4,
							ExampleCS.li_X4Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 5,
							ExampleCS.li_X4Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(
							ExampleCS.li_FourBegin, ExampleCS.li_FourEnd, sArray3, 6,
							ExampleCS.li_X4Count);
					break;
				default:
					break;
				}
				break;
			case 4:
				switch (ExampleCS.li_One[k]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 1, ExampleCS.li_X5Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 2, ExampleCS.li_X5Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 3, ExampleCS.li_X5Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 4, ExampleCS.li_X5Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 5, ExampleCS.li_X5Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,
							ExampleCS.li_FiveEnd, sArray3, 6, ExampleCS.li_X5Count);
					break;
				default:
					break;
				}
				break;
			case 5:
				switch (ExampleCS.li_One[k]) {
				case 0:
					ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 1, ExampleCS.li_X6Count);
					break;
				case 1:
					ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 2, ExampleCS.li_X6Count);
					break;
				case 2:
					ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 3, ExampleCS.li_X6Count);
					break;
				case 3:
					ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 4, ExampleCS.li_X6Count);
					break;
				case 4:
					ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 5, ExampleCS.li_X6Count);
					break;
				case 5:
					ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,
							ExampleCS.li_SixEnd, sArray3, 6, ExampleCS.li_X6Count);
					break;
				default:
					break;
				}
				break;

			default:
				break;
			}
		}
	}

}
