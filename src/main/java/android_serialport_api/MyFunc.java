package android_serialport_api;

public class MyFunc {

	// bytes as upper-case hex without separators, e.g. {0x55,0x0C} -> "550C"
	public static String ByteArrToHex(byte[] inBytArr) {
		StringBuilder hex = new StringBuilder();
		for (byte b : inBytArr) {
			hex.append(String.format("%02X", b & 0xFF));
		}
		return hex.toString();
	}
}
