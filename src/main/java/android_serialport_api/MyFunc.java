/*
 * Gives received bytes as hex text through CS.bytesToHexString.
 */
package android_serialport_api;

import com.CS.CS;

public class MyFunc {

	// bytes as upper-case hex without separators, e.g. {0x55,0x0C} -> "550C"
	public static String ByteArrToHex(byte[] inBytArr) {
		return CS.bytesToHexString(inBytArr);
	}
}
