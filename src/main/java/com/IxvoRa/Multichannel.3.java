package com.IxvoRa;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.Button;

import android_serialport_api.SerialPortClass;

import com.CS.BaseAct;
import com.CS.CSLanguage;
import com.BelvoNo.RoundProgressBar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Multichannel extends BaseAct {

	private CountDownTimer[][] countDownTimers;

	private String ls_RevceDate = null;
	private List<Button> listAdvanced = new ArrayList<Button>();
	private List<Button> listTest = new ArrayList<Button>();


	private int timer1;
	private int beingTest;

	private void countdown(final int i, int second, final RoundProgressBar round) {



			round.way(second);
			// The extra 300 ms lets the last tick land before onFinish.
			CountDownTimer countDownTimer = new CountDownTimer(second * 1000 + 300, 1000) {

				@Override
				public void onTick(long arg0) {
					listTest.get(i).setEnabled(false);
					listAdvanced.get(i).setEnabled(false);
					round.setCurrentProgress((int) arg0 / 1000);

				}

				@Override
				public void onFinish() {
					ClearData();
					beingTest = i;
					test(i);// 检测
					showloading(CSLanguage.loadTest);
					listTest.get(i).setEnabled(true);
					listAdvanced.get(i).setEnabled(true);
				}
			};
			countDownTimer.start();
			// A timer stored here replaces any earlier one at the same [i][timer1] slot, without
			// cancelling it.
			countDownTimers[i][timer1] = countDownTimer;


	}



	@SuppressLint("NewApi")
	private void ReadAVRComm(String string) {
		try {
			ls_RevceDate += string;
		// Anything not starting with 55 is thrown away, including the "null" prefix left by the
		// first += on the null field.
		if(!"55".equals(ls_RevceDate.substring(0, 2)))
		{
			ls_RevceDate="";
			ls_RevceDate += string;

		}
			Log.d("ReadAVRComm====>:  ", (ls_RevceDate));
			// 依据数据的格式进行数据的处理


			if (ls_RevceDate.substring(0, 2).equals("55")
					&& ls_RevceDate.substring(
					ls_RevceDate.length() - 2,
					ls_RevceDate.length()).equals(
					"AA")) {
				if (ls_RevceDate.substring(6, 8)
						.equals("01")) {
				}
			}




			// On /dev/ttyS3 every chunk is discarded after logging.
			if(SerialPortClass.chuankouhao.equals("/dev/ttyS3"))
			{
				ls_RevceDate="";
			}
			else
			{
				// Frames that start with 01 and end with AA are dropped unparsed.
				if(ls_RevceDate.substring(0,2).equals("01")&&ls_RevceDate.substring(ls_RevceDate.length()-2,ls_RevceDate.length()).equals("AA"))
				{
					ls_RevceDate="";
				}
				else
				{
					if (ls_RevceDate.substring(0, 2).equals("55")
							&& ls_RevceDate.substring(
							ls_RevceDate.length() - 2,
							ls_RevceDate.length()).equals(
							"AA")) {
						byte[] bytes = HexString2Bytes(ls_RevceDate);
						//将1B E7 改为55   1B E8 改为AA  1B 00 改为 1B

						for(int i=1;i<bytes.length-2;i++)
						{
							if(bytes[i]==0x1B)
							{
								switch (bytes[i+1]) {

									case (byte) 0xE8:

										bytes[i]=(byte) 0xAA;

										break;
									case (byte) 0xE7:

										bytes[i]=(byte) 0x55;

										break;
									case 0x00:
										break;

									default:

										continue;

								}

								// Shift the tail left by one to drop the escape's second byte,
								// then shorten the array, so the indexes after this point move
								// down by one.
								for(int o=i+2;o<bytes.length;o++)
								{
									bytes[o-1]=bytes[o];
								}
								bytes=Arrays.copyOf(bytes, bytes.length-1);

							}

						}

						//校检和
						int Baocheng = 0;
						// Checksum: the sum of bytes 1 up to length-4, plus the 16-bit value held
						// in bytes length-3 and length-2, must be 0 mod 0x10000. For example, a
						// sum of 0x0123 and a stored 0xFEDD give 0x10000, which masks to 0.
						for(int j=1;j<bytes.length-3;j++)
						{
							Baocheng+=(bytes[j]&0xFF);

						}

						int a=(bytes[bytes.length-3]&0xFF)<<8|bytes[bytes.length-2]&0xFF;
						System.out.println(a+Baocheng&0xFFFF);
						// 如果返回数据是一包，则按下面方式解析
						if(((a+Baocheng)&0xFFFF)==0)
						{
							ls_RevceDate="";
							// Rebuild the buffer as plain uppercase hex without spaces or "0x", so
							// the substring offsets below count two characters per byte.
							String[] fa=Bytes2HexString(bytes).trim().split(" ");
							for(int o = 0; o< fa.length; o++)
							{
								ls_RevceDate+=fa[o];

							}
							ls_RevceDate=ls_RevceDate.replaceAll("0x","");
							// Characters 6-8 hold the command byte. For 0C, bytes 6, 7 and 8
							// (characters 12-18) each select a status line.
							if (ls_RevceDate.substring(6, 8)
									.equals("0C")) {
								String ToDimensional = "";
								switch (ls_RevceDate.substring(12,14)) {
									case "00":
										ToDimensional=CSLanguage.printFail+'\r'+'\n';
										break;
									case "04":
										ToDimensional=CSLanguage.printwan+'\r'+'\n';
										break;
									case "02":
										ToDimensional=CSLanguage.printFanm+'\r'+'\n';
										break;
									case "03":

										break;
									case "01":
										ToDimensional=CSLanguage.printwuzhi+'\r'+'\n';
										break;
									case "FF":
										ToDimensional=CSLanguage.Weijianc+'\r'+'\n';
										break;

									default:
										break;
								}
								switch (ls_RevceDate.substring(14,16)) {
									case "00":
										ToDimensional+=CSLanguage.dianjiy+'\r'+'\n';
										break;
									case "02":

										break;
									case "01":
										ToDimensional+=CSLanguage.guangdiy+'\r'+'\n';
										break;
									case "FF":
										ToDimensional+=CSLanguage.WeijianD+'\r'+'\n';
										break;

									default:
										break;
								}
								switch (ls_RevceDate.substring(16,18)) {
									case "00":
										ToDimensional+=CSLanguage.Saomas+'\r'+'\n';
										break;
									case "01":

										break;
									case "FF":
										ToDimensional+=CSLanguage.WeijianS+'\r'+'\n';
										break;

									default:
										break;
								}
								// Returns without clearing the buffer, so the next chunk is
								// appended to this frame.
								return;
							}
							else if(ls_RevceDate.substring(8, 10).equals("04")|ls_RevceDate.substring(6, 8)
									.equals("04"))
							{
								ls_RevceDate="";
							}else {
								AnalysisAVRComm(ls_RevceDate);
							}


						}
					}

				}

			}
		} catch (Exception e) {
			// Exceptions are swallowed. A fragment too short for substring throws here, and the
			// buffer is kept for the next call.
			e.printStackTrace();
		}

	}

	/**
	 * Convert byte[] to hex string.
	 * 这里我们可以将byte转换成int，然后利用Integer.toHexString(int)来转换成16进制字符串。
	 * @param b byte[] data
	 * @return hex string
	 */
	public static String Bytes2HexString(byte[] b) {
		String ret = "";


		for (int i = 0; i < b.length; i++) {

			// Masking with 0xFF keeps negative bytes in the range 00-FF.
			String hex = Integer.toHexString(b[i] & 0xFF);

			if (hex.length() == 1) {
				hex = '0' + hex;
			}


			ret += " " + "0x"+hex.toUpperCase();

		}

		return ret;

	}
	/**
	 * Convert hex string to byte[]
	 * @param src the hex string
	 * @return byte[]
	 */
	public static byte[] HexString2Bytes(String src) {
		byte[] ret = null;
		if (src == null|| src.length() == 0) {
			return null;
		}
		// For an odd length, the last character is ignored.
		ret = new byte[src.length() / 2];
		byte[] tmp = src.getBytes();
		for (int i = 0; i < tmp.length / 2; i++) {

			ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);

		}
		return ret;
	}
	/**
	 * Combines two hex digit characters into one byte.
	 * @param src0 high hex digit
	 * @param src1 low hex digit
	 * @return byte
	 */
	public static byte uniteBytes(byte src0, byte src1) {
		// Byte.decode throws NumberFormatException for a non-hex digit.
		byte _b0 = Byte.decode("0x" + new String(new byte[] { src0 }))

				.byteValue();
		_b0 = (byte) (_b0 << 4);

		byte _b1 = Byte.decode("0x" + new String(new byte[] { src1 }))
				.byteValue();
		// The nibbles don't overlap, so XOR acts as OR here.
		byte ret = (byte) (_b0 ^ _b1);

		return ret;

	}


}
