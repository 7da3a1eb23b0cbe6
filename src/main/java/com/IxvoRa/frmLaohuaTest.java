/*
 * An Android screen that runs repeated exchanges with a unit through CommActivity's port and
 * counts the results. Received data arrives as hex text in message 261 on the handler, which
 * CommActivity is given in init and again in onResume. Anlaysize joins the fragments into one
 * 0x55…0xAA frame, undoes the 0x1B escaping, checks the 16-bit checksum, and updates the reply
 * counter, the print counter or the device-number field. One button repeats WriteSpeed(6) every 10
 * seconds while TimeThread posts the loop count each second. Another button sends a fixed
 * 1087-byte frame every 15 seconds, and the save button builds, checksums and escapes a frame that
 * carries the device number. Worker threads change the counter fields and reach the views only
 * through handler messages.
 */
package com.IxvoRa;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CommActivity;
import com.CS.MyApplication;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Locale;

/**
 * All state lives in instance fields, so the UI thread, the handler and the worker threads started
 * by the buttons read and write the same counters.
 */
public class frmLaohuaTest extends BaseAct {
	private Button btnButton1;
	private TextView saom;
	private TextView cishu;
	private EditText eduserNo;
	private EditText printNumber;
	private EditText deviceNumber;
	private TextView print;
	private Button save;
	private Button btnprint;
	/**
	 * Receive buffer holding the hex text of the frame being assembled, two characters per byte.
	 * Anlaysize appends to it and resets it to empty after each complete frame, or when the buffer
	 * does not start with "55".
	 */
	private String str1 = "";
	/**
	 * Count of replies, kept by Anlaysize, whose byte 6 is 0x01 and whose byte 3 is not 0x04.
	 */
	private int num = 0;
	/**
	 * Number of loop passes, read from eduserNo when the first button is pressed.
	 */
	private int length = 0;
	/**
	 * Number of fixed frames sent so far. It is incremented before each send, shown when a reply
	 * with byte 3 equal to 0x0A arrives, and not reset between runs.
	 */
	private int number = 0;
	/**
	 * Number of fixed frames to send, read from printNumber.
	 */
	private int printLength = 0;
	private static final String TAG = "frmLaohuatest";
	/**
	 * Stop flag for TimeThread's loop; once it is set, a running TimeThread ends after its current
	 * pass.
	 */
	private boolean lb_StopTIMEThread = false;
	/**
	 * When false, TimeThread sets lb_StopTIMEThread after posting one update, so the thread stops
	 * after a single pass.
	 */
	private boolean lb_Quality = true;
	private TimeThread mTimeThread = null;
	private TimeThread1 mTimeThread2 = null;
	/**
	 * Count of WriteSpeed(6) calls made by the loop thread; TimeThread posts it to the screen once
	 * a second. It is not reset, so a second press continues from the old total.
	 */
	int n = 0;
	public static final int[] HANDLER_TEST = new int[] { 261, 262, 263, 264 };
	public static final Locale LOCALE_Spanish = new Locale("ES", "es", "");
	public static final Locale LOCALE_Portuguese = new Locale("PT", "pt", "");
	public static final Locale LOCALE_Turkish = new Locale("TR", "tr", "");
	/**
	 * The handler is built with the activity on the UI thread, so handleMessage runs there and may
	 * touch views; worker threads and CommActivity reach the views only by sending messages here.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) { // 在这里可以进行UI操作
			switch (msg.what) {
			// Posted by TimeThread every second; the text comes from the field n, not from
			// msg.obj.
			case 259:
				cishu.setText(String.valueOf(n));
				break;
			case 260:
				saom.setText(String.valueOf(num));
				break;
			// msg.obj holds one fragment of received data as hex text. Calling Anlaysize here
			// keeps it on the UI thread, so it can set view text directly.
			case 261:
				String str3 = msg.obj.toString();
				Anlaysize(str3);
				break;
			default:
				// Any other message code is dropped, together with any queued messages that carry
				// the same code.
				removeMessages(msg.what);
				break;
			}
			super.handleMessage(msg);
		}
	};

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frmlaohuatest);
		// init must follow setContentView: it looks up views by id, and those lookups return null
		// before the layout is set.
		init();
		// Adds this activity to the application's activity list.
		MyApplication.getInstance().addActivity(this);
		// Runs after init, so the port is already open and the handler registered when this call
		// goes out.
		CommActivity.WriteSpeed(100);
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommActivity.inithandler(handler);	// the tabs share the unit: the one shown gets its replies
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// These keys are consumed by returning true, so Back, for example, does not close the
		// screen while a test runs; every other key goes to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
			return true;
		case KeyEvent.KEYCODE_BACK:
			return true;
		case KeyEvent.KEYCODE_CALL:
			return true;
		case KeyEvent.KEYCODE_ENDCALL:
			return true;
		case KeyEvent.KEYCODE_STAR:
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			return true;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			return true;
		case KeyEvent.KEYCODE_SYM:
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * Appends one fragment to str1. The buffer is handled as a frame only when it starts with "55"
	 * and ends with "AA". A buffer that starts with anything else is dropped, and one that starts
	 * with "55" but does not yet end in "AA" is kept for the next fragment.
	 */
	public void Anlaysize(String str) {
		str1 += str;
		String deviceSerialNumber = "";
		// str1 must hold at least two characters here, or substring throws; a first fragment
		// shorter than two characters therefore fails.
		if (str1.substring(0, 2).equals("55")
				&& str1.substring(str1.length() - 2, str1.length())
						.equals("AA")) {
			// Layout, as the save button builds it: byte 0 is 0x55, bytes 1–2 hold the count, byte
			// 3 the code tested below, bytes 4–6 come next, then the payload, two checksum bytes,
			// and 0xAA last.
			byte[] shuju = HexString2Bytes(str1);
			// Undoes the send-side escaping: 1B E7 becomes 55, 1B E8 becomes AA, and 1B 00 becomes
			// 1B. In each case the byte after 1B is removed by shifting the tail left one place
			// and cutting the array by one. The bound is re-read after each shrink, and an escape
			// can start no later than the third-last byte.
			for (int i = 1; i < shuju.length - 2; i++) {
				if ((int) shuju[i] == 27) {
					switch ((byte) shuju[i + 1]) {
					case -25:
						shuju[i] = 85;
						break;
					case -24:
						shuju[i] = -86;
						break;
					case 0:
						break;
					default:
						// A 1B followed by any other byte skips the removal, so both bytes stay in
						// the frame.
						continue;
					}
					for (int j = i + 2; j < shuju.length; j++) {
						shuju[j - 1] = shuju[j];

					}
					// After the cut, index i holds the restored byte and i+1 the next received
					// byte. The restored 1B of a 1B 00 pair is therefore not read again as the
					// start of an escape.
					shuju = Arrays.copyOf(shuju, shuju.length - 1);

				}

			}
			// Adds bytes 1 through length-4 as unsigned values: everything between the 0x55 header
			// and the two checksum bytes.
			int Sum = 0;
			for (int i = 1; i < shuju.length - 3; i++) {
				Sum += shuju[i] & 0xFF;
			}
			// The checksum bytes are read big-endian. A frame is valid when sum plus checksum
			// wraps to 0 in 16 bits; for example, a sum of 0x0097 with a checksum of 0xFF69 gives
			// 0x10000, which masks to 0x0000.
			int var = ((shuju[shuju.length - 3] & 0xFF) << 8)
					| (shuju[shuju.length - 2] & 0xFF);

			System.out.println((var + Sum) & 0xFFFF);
			// On a match, str1 is rebuilt from the unescaped bytes as plain uppercase hex.
			// Otherwise it keeps the received, still escaped text, and the fields below are read
			// from that text.
			if (((var + Sum) & 0xFFFF) == 0) {
				str1 = "";
				String aa[]=null;
				// Bytes2HexString yields " 0x55 0x0A …". Trimming, splitting on spaces, joining
				// and removing "0x" turns this into "550A…".
				aa=Bytes2HexString(shuju).trim().split(" ");
				for(int o=0;o<aa.length;o++)
				{
					str1+=aa[o];
				}
				str1=str1.replaceAll("0x", "");
			}
			
			// Characters 12–13 are byte 6 and characters 6–7 are byte 3. str1 must hold at least
			// 14 characters (seven bytes) here, or substring throws.
			String  sub = str1.substring(12, 14);
			String str2=str1.substring(6, 8);
			// A reply whose byte 6 is 01 counts as one more reply, unless its code is 04, which
			// carries the device number.
			if (sub.equals("01")&&!"04".equals(str2)) {
				num++;		
				saom.setText(String.valueOf(num));			
			}
			
			// Code 0A matches byte 3 of the fixed frame sent by the print button. The display
			// shows how many of those frames this screen has sent, not a value taken from the
			// reply.
			if(str2.equals("0A"))
			{
				print.setText(String.valueOf(number));
			}
			else if("04".equals(str2))
			{

				// For code 04 the payload runs from byte 7 up to, but not including, the two
				// checksum bytes and the 0xAA trailer, which together are the last six hex
				// characters.
				int endIndex=str1.length()-6;
				System.out.println("完整的信息------------>"+str1);
				// If the text of the last three bytes contains "1B", one more byte is cut from the
				// end of the payload.
				if(str1.substring(str1.length()-6).contains("1B"))
				{
					endIndex=str1.length()-8;
				}
				
				System.out.println("截取的最后的下标------------>"+endIndex);
				// A space goes in after every two hex characters, so the payload splits into one
				// string per byte.
				str2=str1.substring(14, endIndex).replaceAll("(.{2})", "$1 ");
				System.out.println("截取出来的字符串------------>"+str2);
			    String[] a2 = str2.split(" ");
			    // Each byte becomes one char with a code from 0 to 255, so a payload of 41 42
			    // gives "AB". Multi-byte GBK text is not recombined and shows up as separate
			    // characters.
			    for (int i = 0; i < a2.length; i++) {
			        deviceSerialNumber = deviceSerialNumber + (char) Integer.parseInt(a2[i], 16);
			    }
			    deviceNumber.setText(deviceSerialNumber);
			}
			// The buffer is cleared after any complete frame, whether or not its checksum matched,
			// so the next fragment starts a new frame.
			str1 = "";
		} else if (!str1.substring(0, 2).equals("55")) {
			str1 = "";
		}

	}

	/**
	 * Two hex characters become one byte through uniteBytes; for example, "55AA" gives {0x55,
	 * (byte) 0xAA}. Null or empty input returns null. With an odd length the last character is
	 * ignored, because both the array size and the loop use length / 2.
	 */
	public static byte[] HexString2Bytes(String src) {
		byte[] ret;

		if (src == null || src.length() == 0) {
			return null;
		}
		ret = new byte[src.length() / 2];
		// getBytes uses the default charset. For hex digits each character is one byte, so index
		// i*2 of tmp matches character i*2 of src.
		byte[] tmp = src.getBytes();
		for (int i = 0; i < tmp.length / 2; i++) {
			ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
		}
		return ret;
	}

	/**
	 * The first character becomes the high nibble and the second the low one. For '5' and 'A',
	 * 0x05 shifted left gives 0x50, and XOR with 0x0A gives 0x5A; XOR acts as OR because the
	 * nibbles do not overlap. A character that is not a hex digit makes Byte.decode throw
	 * NumberFormatException.
	 */
	public static byte uniteBytes(byte src0, byte src1) {
		byte _b0 = Byte.decode("0x" + new String(new byte[] { src0 }))
				.byteValue();
		_b0 = (byte) (_b0 << 4);
		byte _b1 = Byte.decode("0x" + new String(new byte[] { src1 }))
				.byteValue();
		byte ret = (byte) (_b0 ^ _b1);
		return ret;
	}

	/**
	 * Each byte is written as " 0x" plus two uppercase hex digits; for example, {0x55, 0x0A} gives
	 * " 0x55 0x0A". The mask makes negative bytes print as 80–FF. The leading space is why
	 * Anlaysize trims before splitting. An empty array gives "".
	 */
	public static String Bytes2HexString(byte[] b) {
		String ret = "";
		for (int i = 0; i < b.length; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			ret +=" 0x"+ hex.toUpperCase();
		}
		return ret;
	}

	private void init() {
		// The port is opened first, then the handler is registered, so replies go to Anlaysize
		// through message 261.
		CommActivity.initPort();
		CommActivity.inithandler(handler);
		eduserNo = (EditText) findViewById(R.id.eduserNo);
		// The default is 500 passes, which at 10 seconds each runs for about 5000 seconds.
		eduserNo.setText("500");
		printNumber = (EditText) findViewById(R.id.printNumber);
		cishu = (TextView) findViewById(R.id.cishu);
		saom = (TextView) findViewById(R.id.saoma);
		print=(TextView) findViewById(R.id.print);
		deviceNumber=(EditText) findViewById(R.id.deviceNumber);
		btnButton1 = (Button) findViewById(R.id.btn_laohua);
		save=(Button) findViewById(R.id.save);
		btnButton1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {

				// Integer.valueOf throws NumberFormatException on the UI thread when the field is
				// empty or not a whole number.
				length = Integer.valueOf(eduserNo.getText().toString());
				CommActivity.WriteSpeed(7);
				// The loop runs on its own thread because it sleeps for 10 seconds each pass. Each
				// press starts another loop and another TimeThread, and all of them add to the
				// same n.
				new Thread(new Runnable() {
					@Override
					public void run() {
						mTimeThread = new TimeThread();
						mTimeThread.start();
						// Each pass makes one WriteSpeed(6) call and then pauses for 10 seconds.
						// An interrupt during the pause is printed, and the loop moves on to the
						// next pass.
						for (int i = 0; i < length; i++) {
							n++;
                            CommActivity.WriteSpeed(6);
							try {
								Thread.sleep(10_000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}

					}
				}).start();

			}
		});
		btnprint=(Button) findViewById(R.id.btn_print);
		btnprint.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
					
				// As with the first button, text that is not a whole number makes Integer.valueOf
				// throw on the UI thread.
				printLength=Integer.valueOf(printNumber.getText().toString());
				CommActivity.WriteSpeed(7);
				new Thread(new Runnable(){

					@Override
					public void run() {		
						// Each pass fills a new 1087-byte array; indices that are not assigned
						// stay 0.
						for(int i=0;i<printLength;i++)
						{
							number++;
							byte[] SendBy = new byte[1087];
							// Byte 0 is 0x55, the same start marker Anlaysize requires at the
							// front of a frame.
							SendBy[0] = (byte) 0x55;
							SendBy[1] = (byte) 0x04;
							SendBy[2] = (byte) 0x1F;
							// Byte 3 is 0x0A, the value Anlaysize checks at byte 3 of a reply
							// before it shows the print count.
							SendBy[3] = (byte) 0x0A;
							SendBy[4] = (byte) 0x01;
							SendBy[5] = (byte) 0x01;
							SendBy[6] = (byte) 0x01;
						   
							SendBy[7] = (byte) 0x04;
							SendBy[8] = (byte) 0x15;
							SendBy[9] = 27;
							SendBy[11] = (byte) '+';
							SendBy[13] = 28;
							SendBy[14] = (byte) '&';
							SendBy[15] = 27;
							SendBy[17] = (byte) '{';
							SendBy[19] = 28;
							SendBy[20] = (byte) '8';
							SendBy[22] = 27;
							SendBy[24] = (byte) 'a';
							SendBy[25] = 1;
							SendBy[26] = 27;
							SendBy[28] = (byte) 'W';
							SendBy[29] = 1;
							SendBy[30] = (byte) 195;
							SendBy[31] = (byte) 251;
							SendBy[32] = (byte) 205;
							SendBy[33] = (byte) 251;
							SendBy[34] = (byte) 182;
							SendBy[35] = (byte) 175;
							SendBy[36] = (byte) 206;
							SendBy[37] = (byte) 239;
							SendBy[38] = (byte) 210;
							SendBy[39] = (byte) 189;
							SendBy[40] = (byte) 212;
							SendBy[41] = (byte) 186;
							SendBy[42] = (byte) 214;
							SendBy[43] = (byte) 194;
							SendBy[44] = (byte) 186;
							SendBy[45] = (byte) 205;
							SendBy[46] = (byte) 181;
							SendBy[47] = (byte) 234;
							SendBy[48] = 10;
						
							SendBy[49] = 32;
							SendBy[50] = 10;
							SendBy[51] = 27;
					
							SendBy[53] = (byte) 'a';
							SendBy[55] = 27;
							SendBy[57] = (byte) 'W';
							SendBy[58] = 1;
							SendBy[59] = (byte) 'C';
							SendBy[60] = (byte) 'D';
							SendBy[61] = (byte) 'V';
							SendBy[62] = (byte) '/';
							SendBy[63] = (byte) 'C';
							SendBy[64] = (byte) 'P';
							SendBy[65] = (byte) 'V';
							SendBy[66] = (byte) '/';
							SendBy[67] = (byte) 'I';
							SendBy[68] = (byte) 'C';
							SendBy[69] = (byte) 'H';
							SendBy[70] = (byte) '-';
							SendBy[71] = (byte) 'A';
							SendBy[72] = (byte) 'b';
							SendBy[73] = 32;
							
							SendBy[74] = (byte) 177;
							SendBy[75] = (byte) 168;
							SendBy[76] = (byte) 184;
							SendBy[77] = (byte) 230;
							SendBy[78] = (byte) 181;
							SendBy[79] = (byte) 165;
							SendBy[80] = 10;
							SendBy[81] = 27;
	
							SendBy[83] = (byte) 'W';
							SendBy[84] = 1;
							SendBy[85] = 32;
							SendBy[86] = 10;
							
							SendBy[87] = (byte) 197;
							SendBy[88] = (byte) 250;
							SendBy[89] = (byte) 186;
							SendBy[90] = (byte) 197;
							SendBy[91] = 58;
							SendBy[92] = 56;
							SendBy[93] = 51;
							SendBy[94] = 48;
							SendBy[95] = 56;
							SendBy[96] = 10;
							SendBy[97] = (byte) 193;
							SendBy[98] = (byte) 247;
							SendBy[99] = (byte) 203;
							SendBy[100] = (byte) 174;
							SendBy[101] = (byte) 186;
							SendBy[102] = (byte) 197;
							SendBy[103] = 58;
							SendBy[104] = 50;
							SendBy[105] = 48;
							SendBy[106] = 50;
							SendBy[107] = 50;
							SendBy[108] = 48;
							SendBy[109] = 56;
							SendBy[110] = 48;
							SendBy[111] = 57;
							SendBy[112] = 49;
							SendBy[113] = 10;
							SendBy[114] = (byte) 209;
							SendBy[115] = (byte) 249;
							SendBy[116] = (byte) 177;
							SendBy[117] = (byte) 190;
							SendBy[118] = (byte) 186;
							SendBy[119] = (byte) 197;
							SendBy[120] = (byte) 163;
							SendBy[121] = (byte) 186;
							SendBy[122] = 10;
							SendBy[123] = (byte) 209;
							SendBy[124] = (byte) 249;
							SendBy[125] = (byte) 177;
							SendBy[126] = (byte) 190;
							SendBy[127] = (byte) 192;
							SendBy[128] = (byte) 224;
							SendBy[129] = (byte) 208;
							SendBy[130] = (byte) 205;
							SendBy[131] = (byte) 163;
							SendBy[132] = (byte) 186;
							SendBy[133] = (byte) 209;
							SendBy[134] = 27;
							SendBy[135] = (byte) 232;
							SendBy[136] = (byte) 199;
							SendBy[137] = (byte) 229;
							SendBy[138] = (byte) '\\';
							SendBy[139] = (byte) 209;
							SendBy[140] = 27;
							SendBy[141] = (byte) 232;
							SendBy[142] = (byte) 189;
							SendBy[143] = (byte) 172;
							SendBy[144] = 10;
							SendBy[145] = (byte) 188;
							SendBy[146] = (byte) 236;
							SendBy[147] = (byte) 178;
							SendBy[148] = (byte) 226;
							SendBy[149] = (byte) 202;
							SendBy[150] = (byte) 177;
							SendBy[151] = (byte) 188;
							SendBy[152] = (byte) 228;
							SendBy[153] = 58;
							SendBy[154] = 50;
							SendBy[155] = 48;
							SendBy[156] = 50;
							SendBy[157] = 50;
							SendBy[158] = 45;
							SendBy[159] = 48;
							SendBy[160] = 56;
							SendBy[161] = 45;
							SendBy[162] = 48;
							SendBy[163] = 57;
							SendBy[164] = 32;
							SendBy[165] = 49;
							SendBy[166] = 53;
							SendBy[167] = 58;
							SendBy[168] = 50;
							SendBy[169] = 54;
							SendBy[170] = 58;
							SendBy[171] = 51;
							SendBy[172] = 55;
							SendBy[173] = 10;
							SendBy[174] = 45;
							SendBy[175] = 32;
							SendBy[176] = 45;
							SendBy[177] = 32;
							SendBy[178] = 45;
							SendBy[179] = 32;
							SendBy[180] = 45;
							SendBy[181] = 32;
							SendBy[182] = 45;
							SendBy[183] = 32;
							SendBy[184] = 45;
							SendBy[185] = 32;
							SendBy[186] = 45;
							SendBy[187] = 32;
							SendBy[188] = 45;
							SendBy[189] = 32;
							SendBy[190] = 45;
							SendBy[191] = 32;
							SendBy[192] = 45;
							SendBy[193] = 32;
							SendBy[194] = 45;
							SendBy[195] = 32;
							SendBy[196] = 45;
							SendBy[197] = 32;
							SendBy[198] = 45;
							SendBy[199] = 32;
							SendBy[200] = 45;
							SendBy[201] = 32;
							SendBy[202] = 45;
							SendBy[203] = 10;
							SendBy[204] = (byte) 188;
							SendBy[205] = (byte) 236;
							SendBy[206] = (byte) 178;
							SendBy[207] = (byte) 226;
							SendBy[208] = (byte) 207;
							SendBy[209] = (byte) 238;
							SendBy[210] = (byte) 196;
							SendBy[211] = (byte) 191;
							SendBy[212] = 32;
							SendBy[213] = 32;
							SendBy[214] = (byte) 189;
							SendBy[215] = (byte) 225;
							SendBy[216] = (byte) 185;
							SendBy[217] = (byte) 251;
							SendBy[218] = 32;
							SendBy[219] = 32;
							SendBy[220] = 32;
							SendBy[221] = 32;
							SendBy[222] = (byte) 181;
							SendBy[223] = (byte) 165;
							SendBy[224] = (byte) 206;
							SendBy[225] = (byte) 187;
							SendBy[226] = 10;
							SendBy[233] = (byte) 'C';
							SendBy[234] = (byte) 'D';
							SendBy[235] = (byte) 'V';
							SendBy[236] = (byte) '-';
							SendBy[237] = (byte) 'A';
							SendBy[238] = (byte) 'b';
							SendBy[239] = 32;
							SendBy[240] = 32;
							SendBy[241] = 32;
							SendBy[242] = 32;
							SendBy[243] = 32;
							SendBy[244] = 32;
							SendBy[245] = (byte) '9';
							SendBy[246] = (byte) '9';
							SendBy[247] = (byte) '.';
							SendBy[248] = (byte) '5';
							SendBy[249] = (byte) '3';
							SendBy[250] = 32;
							SendBy[251] = 32;
							SendBy[252] = 32;
							SendBy[253] = 27;
							SendBy[254] = (byte) 231;
							SendBy[255] = 10;
							SendBy[256] = 40;
							SendBy[257] = (byte) 178;
							SendBy[258] = (byte) 206;
							SendBy[259] = (byte) 191;
							SendBy[260] = (byte) 188;
							SendBy[261] = (byte) 183;
							SendBy[262] = (byte) 182;
							SendBy[263] = (byte) 206;
							SendBy[264] = (byte) 167;
							SendBy[265] = 58;
							SendBy[266] = 48;
							SendBy[267] = 46;
							SendBy[268] = 48;
							SendBy[269] = 48;
							SendBy[270] = 45;
							SendBy[271] = 49;
							SendBy[272] = 48;
							SendBy[273] = 48;
							SendBy[274] = 46;
							SendBy[275] = 48;
							SendBy[276] = 48;
							SendBy[277] = 41;
							SendBy[278] = 10;
							SendBy[279] = (byte) 189;
							SendBy[280] = (byte) 225;
							SendBy[281] = (byte) 185;
							SendBy[282] = (byte) 251;
							SendBy[283] = (byte) 203;
							SendBy[284] = (byte) 181;
							SendBy[285] = (byte) 195;
							SendBy[286] = (byte) 247;
							SendBy[287] = 10;
							SendBy[288] = 60;
							SendBy[289] = 51;
							SendBy[290] = 53;
							SendBy[291] = 27;
							SendBy[292] = (byte) 231;
							SendBy[293] = 32;
							SendBy[294] = 83;
							SendBy[295] = 49;
							SendBy[296] = (byte) 206;
							SendBy[297] = (byte) 180;
							SendBy[298] = (byte) 195;
							SendBy[299] = (byte) 226;
							SendBy[300] = (byte) 210;
							SendBy[301] = (byte) 223;
							SendBy[302] = (byte) 187;
							SendBy[303] = (byte) 242;
							SendBy[304] = (byte) 213;
							SendBy[305] = (byte) 223;
							SendBy[306] = (byte) 195;
							SendBy[307] = (byte) 226;
							SendBy[308] = (byte) 210;
							SendBy[309] = (byte) 223;
							SendBy[310] = (byte) 193;
							SendBy[311] = (byte) 166;
							SendBy[312] = (byte) 203;
							SendBy[313] = (byte) 174;
							SendBy[314] = (byte) 198;
							SendBy[315] = (byte) 189;
							SendBy[316] = (byte) 181;
							SendBy[317] = (byte) 205;
							SendBy[318] = (byte) 207;
							SendBy[319] = (byte) 194;
							SendBy[320] = 32;
							SendBy[321] = 13;
							SendBy[322] = 10;
							SendBy[323] = 51;
							SendBy[324] = 53;
							SendBy[325] = 45;
							SendBy[326] = 53;
							SendBy[327] = 48;
							SendBy[328] = 27;
							SendBy[329] = (byte) 231;
							SendBy[330] = 32;
							SendBy[331] = 83;
							SendBy[332] = 50;
							SendBy[333] = (byte) 191;
							SendBy[334] = (byte) 185;
							SendBy[335] = (byte) 204;
							SendBy[336] = (byte) 229;
							SendBy[337] = (byte) 181;
							SendBy[338] = (byte) 206;
							SendBy[339] = (byte) 182;
							SendBy[340] = (byte) 200;
							SendBy[341] = (byte) 203;
							SendBy[342] = (byte) 174;
							SendBy[343] = (byte) 198;
							SendBy[344] = (byte) 189;
							SendBy[345] = (byte) 189;
							SendBy[346] = (byte) 207;
							SendBy[347] = (byte) 181;
							SendBy[348] = (byte) 205;
							SendBy[349] = 32;
							SendBy[350] = 13;
							SendBy[351] = 10;
							SendBy[352] = 53;
							SendBy[353] = 48;
							SendBy[354] = 45;
							SendBy[355] = 49;
							SendBy[356] = 48;
							SendBy[357] = 48;
							SendBy[358] = 27;
							SendBy[359] = (byte) 231;
							SendBy[360] = 32;
							SendBy[361] = 83;
							SendBy[362] = 51;
							SendBy[363] = (byte) 191;
							SendBy[364] = (byte) 185;
							SendBy[365] = (byte) 204;
							SendBy[366] = (byte) 229;
							SendBy[367] = (byte) 181;
							SendBy[368] = (byte) 206;
							SendBy[369] = (byte) 182;
							SendBy[370] = (byte) 200;
							SendBy[371] = (byte) 203;
							SendBy[372] = (byte) 174;
							SendBy[373] = (byte) 198;
							SendBy[374] = (byte) 189;
							SendBy[375] = (byte) 214;
							SendBy[376] = (byte) 208;
							SendBy[377] = (byte) 181;
							SendBy[378] = (byte) 200;
							SendBy[379] = 32;
							SendBy[380] = 13;
							SendBy[381] = 10;
							SendBy[382] = 49;
							SendBy[383] = 48;
							SendBy[384] = 48;
							SendBy[385] = 45;
							SendBy[386] = 50;
							SendBy[387] = 48;
							SendBy[388] = 48;
							SendBy[389] = 27;
							SendBy[390] = (byte) 231;
							SendBy[391] = 32;
							SendBy[392] = 83;
							SendBy[393] = 52;
							SendBy[394] = (byte) 191;
							SendBy[395] = (byte) 185;
							SendBy[396] = (byte) 204;
							SendBy[397] = (byte) 229;
							SendBy[398] = (byte) 181;
							SendBy[399] = (byte) 206;
							SendBy[400] = (byte) 182;
							SendBy[401] = (byte) 200;
							SendBy[402] = (byte) 203;
							SendBy[403] = (byte) 174;
							SendBy[404] = (byte) 198;
							SendBy[405] = (byte) 189;
							SendBy[406] = (byte) 189;
							SendBy[407] = (byte) 207;
							SendBy[408] = (byte) 184;
							SendBy[409] = (byte) 223;
							SendBy[410] = 32;
							SendBy[411] = 13;
							SendBy[412] = 10;
							SendBy[413] = 50;
							SendBy[414] = 48;
							SendBy[415] = 48;
							SendBy[416] = 45;
							SendBy[417] = 53;
							SendBy[418] = 48;
							SendBy[419] = 48;
							SendBy[420] = 27;
							SendBy[421] = (byte) 231;
							SendBy[422] = 32;
							SendBy[423] = 83;
							SendBy[424] = 53;
							SendBy[425] = (byte) 191;
							SendBy[426] = (byte) 185;
							SendBy[427] = (byte) 204;
							SendBy[428] = (byte) 229;
							SendBy[429] = (byte) 181;
							SendBy[430] = (byte) 206;
							SendBy[431] = (byte) 182;
							SendBy[432] = (byte) 200;
							SendBy[433] = (byte) 203;
							SendBy[434] = (byte) 174;
							SendBy[435] = (byte) 198;
							SendBy[436] = (byte) 189;
							SendBy[437] = (byte) 184;
							SendBy[438] = (byte) 223;
							SendBy[439] = 32;
							SendBy[440] = 13;
							SendBy[441] = 10;
							SendBy[442] = 53;
							SendBy[443] = 48;
							SendBy[444] = 48;
							SendBy[445] = 45;
							SendBy[446] = 49;
							SendBy[447] = 48;
							SendBy[448] = 48;
							SendBy[449] = 48;
							SendBy[450] = 27;
							SendBy[451] = (byte) 231;
							SendBy[452] = 32;
							SendBy[453] = 83;
							SendBy[454] = 54;
							SendBy[455] = (byte) 191;
							SendBy[456] = (byte) 185;
							SendBy[457] = (byte) 204;
							SendBy[458] = (byte) 229;
							SendBy[459] = (byte) 181;
							SendBy[460] = (byte) 206;
							SendBy[461] = (byte) 182;
							SendBy[462] = (byte) 200;
							SendBy[463] = (byte) 203;
							SendBy[464] = (byte) 174;
							SendBy[465] = (byte) 198;
							SendBy[466] = (byte) 189;
							SendBy[467] = (byte) 188;
							SendBy[468] = (byte) 171;
							SendBy[469] = (byte) 184;
							SendBy[470] = (byte) 223;
							SendBy[471] = 10;
							SendBy[472] = 32;
							SendBy[473] = 10;
							SendBy[477] = (byte) 'C';
							SendBy[478] = (byte) 'P';
							SendBy[479] = (byte) 'V';
							SendBy[480] = (byte) '-';
							SendBy[481] = (byte) 'A';
							SendBy[482] = (byte) 'b';
							SendBy[483] = 32;
							SendBy[484] = 32;
							SendBy[485] = 32;
							SendBy[486] = 32;
							SendBy[487] = 32;
							SendBy[488] = 32;
							SendBy[489] = (byte) '2';
							SendBy[490] = (byte) '7';
							SendBy[491] = (byte) '9';
							SendBy[492] = (byte) '.';
							SendBy[493] = (byte) '5';
							SendBy[494] = (byte) '5';
							SendBy[495] = (byte) 161;
							SendBy[496] = (byte) 252;
							SendBy[497] = 32;
							SendBy[498] = 32;
							SendBy[499] = 32;
							SendBy[500] = 27;
							SendBy[501] = (byte) 231;
							SendBy[502] = 10;
							SendBy[503] = 40;
							SendBy[504] = (byte) 178;
							SendBy[505] = (byte) 206;
							SendBy[506] = (byte) 191;
							SendBy[507] = (byte) 188;
							SendBy[508] = (byte) 183;
							SendBy[509] = (byte) 182;
							SendBy[510] = (byte) 206;
							SendBy[511] = (byte) 167;
							SendBy[512] = 58;
							SendBy[513] = 48;
							SendBy[514] = 46;
							SendBy[515] = 48;
							SendBy[516] = 48;
							SendBy[517] = 45;
							SendBy[518] = 49;
							SendBy[519] = 48;
							SendBy[520] = 48;
							SendBy[521] = 46;
							SendBy[522] = 48;
							SendBy[523] = 48;
							SendBy[524] = 41;
							SendBy[525] = 10;
							SendBy[526] = (byte) 189;
							SendBy[527] = (byte) 225;
							SendBy[528] = (byte) 185;
							SendBy[529] = (byte) 251;
							SendBy[530] = (byte) 203;
							SendBy[531] = (byte) 181;
							SendBy[532] = (byte) 195;
							SendBy[533] = (byte) 247;
							SendBy[534] = 10;
							SendBy[535] = 60;
							SendBy[536] = 51;
							SendBy[537] = 48;
							SendBy[538] = 27;
							SendBy[539] = (byte) 231;
							SendBy[540] = 32;
							SendBy[541] = 83;
							SendBy[542] = 49;
							SendBy[543] = (byte) 206;
							SendBy[544] = (byte) 180;
							SendBy[545] = (byte) 195;
							SendBy[546] = (byte) 226;
							SendBy[547] = (byte) 210;
							SendBy[548] = (byte) 223;
							SendBy[549] = (byte) 187;
							SendBy[550] = (byte) 242;
							SendBy[551] = (byte) 213;
							SendBy[552] = (byte) 223;
							SendBy[553] = (byte) 195;
							SendBy[554] = (byte) 226;
							SendBy[555] = (byte) 210;
							SendBy[556] = (byte) 223;
							SendBy[557] = (byte) 193;
							SendBy[558] = (byte) 166;
							SendBy[559] = (byte) 203;
							SendBy[560] = (byte) 174;
							SendBy[561] = (byte) 198;
							SendBy[562] = (byte) 189;
							SendBy[563] = (byte) 181;
							SendBy[564] = (byte) 205;
							SendBy[565] = (byte) 207;
							SendBy[566] = (byte) 194;
							SendBy[567] = 32;
							SendBy[568] = 13;
							SendBy[569] = 10;
							SendBy[570] = 51;
							SendBy[571] = 48;
							SendBy[572] = 45;
							SendBy[573] = 54;
							SendBy[574] = 48;
							SendBy[575] = 27;
							SendBy[576] = (byte) 231;
							SendBy[577] = 32;
							SendBy[578] = 83;
							SendBy[579] = 50;
							SendBy[580] = (byte) 191;
							SendBy[581] = (byte) 185;
							SendBy[582] = (byte) 204;
							SendBy[583] = (byte) 229;
							SendBy[584] = (byte) 181;
							SendBy[585] = (byte) 206;
							SendBy[586] = (byte) 182;
							SendBy[587] = (byte) 200;
							SendBy[588] = (byte) 203;
							SendBy[589] = (byte) 174;
							SendBy[590] = (byte) 198;
							SendBy[591] = (byte) 189;
							SendBy[592] = (byte) 189;
							SendBy[593] = (byte) 207;
							SendBy[594] = (byte) 181;
							SendBy[595] = (byte) 205;
							SendBy[596] = 32;
							SendBy[597] = 13;
							SendBy[598] = 10;
							SendBy[599] = 54;
							SendBy[600] = 48;
							SendBy[601] = 45;
							SendBy[602] = 49;
							SendBy[603] = 48;
							SendBy[604] = 48;
							SendBy[605] = 27;
							SendBy[606] = (byte) 231;
							SendBy[607] = 32;
							SendBy[608] = 83;
							SendBy[609] = 51;
							SendBy[610] = (byte) 191;
							SendBy[611] = (byte) 185;
							SendBy[612] = (byte) 204;
							SendBy[613] = (byte) 229;
							SendBy[614] = (byte) 181;
							SendBy[615] = (byte) 206;
							SendBy[616] = (byte) 182;
							SendBy[617] = (byte) 200;
							SendBy[618] = (byte) 203;
							SendBy[619] = (byte) 174;
							SendBy[620] = (byte) 198;
							SendBy[621] = (byte) 189;
							SendBy[622] = (byte) 214;
							SendBy[623] = (byte) 208;
							SendBy[624] = (byte) 181;
							SendBy[625] = (byte) 200;
							SendBy[626] = 32;
							SendBy[627] = 13;
							SendBy[628] = 10;
							SendBy[629] = 49;
							SendBy[630] = 48;
							SendBy[631] = 48;
							SendBy[632] = 45;
							SendBy[633] = 50;
							SendBy[634] = 48;
							SendBy[635] = 48;
							SendBy[636] = 27;
							SendBy[637] = (byte) 231;
							SendBy[638] = 32;
							SendBy[639] = 83;
							SendBy[640] = 52;
							SendBy[641] = (byte) 191;
							SendBy[642] = (byte) 185;
							SendBy[643] = (byte) 204;
							SendBy[644] = (byte) 229;
							SendBy[645] = (byte) 181;
							SendBy[646] = (byte) 206;
							SendBy[647] = (byte) 182;
							SendBy[648] = (byte) 200;
							SendBy[649] = (byte) 203;
							SendBy[650] = (byte) 174;
							SendBy[651] = (byte) 198;
							SendBy[652] = (byte) 189;
							SendBy[653] = (byte) 189;
							SendBy[654] = (byte) 207;
							SendBy[655] = (byte) 184;
							SendBy[656] = (byte) 223;
							SendBy[657] = 32;
							SendBy[658] = 13;
							SendBy[659] = 10;
							SendBy[660] = 32;
							SendBy[661] = 50;
							SendBy[662] = 48;
							SendBy[663] = 48;
							SendBy[664] = 45;
							SendBy[665] = 53;
							SendBy[666] = 48;
							SendBy[667] = 48;
							SendBy[668] = 27;
							SendBy[669] = (byte) 231;
							SendBy[670] = 32;
							SendBy[671] = 83;
							SendBy[672] = 53;
							SendBy[673] = (byte) 191;
							SendBy[674] = (byte) 185;
							SendBy[675] = (byte) 204;
							SendBy[676] = (byte) 229;
							SendBy[677] = (byte) 181;
							SendBy[678] = (byte) 206;
							SendBy[679] = (byte) 182;
							SendBy[680] = (byte) 200;
							SendBy[681] = (byte) 203;
							SendBy[682] = (byte) 174;
							SendBy[683] = (byte) 198;
							SendBy[684] = (byte) 189;
							SendBy[685] = (byte) 184;
							SendBy[686] = (byte) 223;
							SendBy[687] = 32;
							SendBy[688] = 13;
							SendBy[689] = 10;
							SendBy[690] = 53;
							SendBy[691] = 48;
							SendBy[692] = 48;
							SendBy[693] = 45;
							SendBy[694] = 49;
							SendBy[695] = 48;
							SendBy[696] = 48;
							SendBy[697] = 48;
							SendBy[698] = 27;
							SendBy[699] = (byte) 231;
							SendBy[700] = 32;
							SendBy[701] = 83;
							SendBy[702] = 54;
							SendBy[703] = (byte) 191;
							SendBy[704] = (byte) 185;
							SendBy[705] = (byte) 204;
							SendBy[706] = (byte) 229;
							SendBy[707] = (byte) 181;
							SendBy[708] = (byte) 206;
							SendBy[709] = (byte) 182;
							SendBy[710] = (byte) 200;
							SendBy[711] = (byte) 203;
							SendBy[712] = (byte) 174;
							SendBy[713] = (byte) 198;
							SendBy[714] = (byte) 189;
							SendBy[715] = (byte) 188;
							SendBy[716] = (byte) 171;
							SendBy[717] = (byte) 184;
							SendBy[718] = (byte) 223;
							SendBy[719] = 10;
							SendBy[720] = 32;
							SendBy[721] = 10;
							SendBy[725] = (byte) 'I';
							SendBy[726] = (byte) 'C';
							SendBy[727] = (byte) 'H';
							SendBy[728] = (byte) '-';
							SendBy[729] = (byte) 'A';
							SendBy[730] = (byte) 'b';
							SendBy[731] = 32;
							SendBy[732] = 32;
							SendBy[733] = 32;
							SendBy[734] = 32;
							SendBy[735] = 32;
							SendBy[736] = 32;
							SendBy[737] = (byte) '1';
							SendBy[738] = (byte) '0';
							SendBy[739] = (byte) '6';
							SendBy[740] = (byte) '.';
							SendBy[741] = (byte) '9';
							SendBy[742] = (byte) '9';
							SendBy[743] = (byte) 161;
							SendBy[744] = (byte) 252;
							SendBy[745] = 32;
							SendBy[746] = 32;
							SendBy[747] = 32;
							SendBy[748] = 27;
							SendBy[749] = (byte) 231;
							SendBy[750] = 10;
							SendBy[751] = 40;
							SendBy[752] = (byte) 178;
							SendBy[753] = (byte) 206;
							SendBy[754] = (byte) 191;
							SendBy[755] = (byte) 188;
							SendBy[756] = (byte) 183;
							SendBy[757] = (byte) 182;
							SendBy[758] = (byte) 206;
							SendBy[759] = (byte) 167;
							SendBy[760] = 58;
							SendBy[761] = 48;
							SendBy[762] = 46;
							SendBy[763] = 48;
							SendBy[764] = 48;
							SendBy[765] = 45;
							SendBy[766] = 49;
							SendBy[767] = 48;
							SendBy[768] = 48;
							SendBy[769] = 46;
							SendBy[770] = 48;
							SendBy[771] = 48;
							SendBy[772] = 41;
							SendBy[773] = 10;
							SendBy[774] = (byte) 189;
							SendBy[775] = (byte) 225;
							SendBy[776] = (byte) 185;
							SendBy[777] = (byte) 251;
							SendBy[778] = (byte) 203;
							SendBy[779] = (byte) 181;
							SendBy[780] = (byte) 195;
							SendBy[781] = (byte) 247;
							SendBy[782] = 10;
							SendBy[783] = 60;
							SendBy[784] = 51;
							SendBy[785] = 48;
							SendBy[786] = 27;
							SendBy[787] = (byte) 231;
							SendBy[788] = 32;
							SendBy[789] = 83;
							SendBy[790] = 49;
							SendBy[791] = (byte) 206;
							SendBy[792] = (byte) 180;
							SendBy[793] = (byte) 195;
							SendBy[794] = (byte) 226;
							SendBy[795] = (byte) 210;
							SendBy[796] = (byte) 223;
							SendBy[797] = (byte) 187;
							SendBy[798] = (byte) 242;
							SendBy[799] = (byte) 213;
							SendBy[800] = (byte) 223;
							SendBy[801] = (byte) 195;
							SendBy[802] = (byte) 226;
							SendBy[803] = (byte) 210;
							SendBy[804] = (byte) 223;
							SendBy[805] = (byte) 193;
							SendBy[806] = (byte) 166;
							SendBy[807] = (byte) 203;
							SendBy[808] = (byte) 174;
							SendBy[809] = (byte) 198;
							SendBy[810] = (byte) 189;
							SendBy[811] = (byte) 181;
							SendBy[812] = (byte) 205;
							SendBy[813] = (byte) 207;
							SendBy[814] = (byte) 194;
							SendBy[815] = 32;
							SendBy[816] = 13;
							SendBy[817] = 10;
							SendBy[818] = 51;
							SendBy[819] = 48;
							SendBy[820] = 45;
							SendBy[821] = 54;
							SendBy[822] = 48;
							SendBy[823] = 27;
							SendBy[824] = (byte) 231;
							SendBy[825] = 32;
							SendBy[826] = 83;
							SendBy[827] = 50;
							SendBy[828] = (byte) 191;
							SendBy[829] = (byte) 185;
							SendBy[830] = (byte) 204;
							SendBy[831] = (byte) 229;
							SendBy[832] = (byte) 181;
							SendBy[833] = (byte) 206;
							SendBy[834] = (byte) 182;
							SendBy[835] = (byte) 200;
							SendBy[836] = (byte) 203;
							SendBy[837] = (byte) 174;
							SendBy[838] = (byte) 198;
							SendBy[839] = (byte) 189;
							SendBy[840] = (byte) 189;
							SendBy[841] = (byte) 207;
							SendBy[842] = (byte) 181;
							SendBy[843] = (byte) 205;
							SendBy[844] = 32;
							SendBy[845] = 13;
							SendBy[846] = 10;
							SendBy[847] = 54;
							SendBy[848] = 48;
							SendBy[849] = 45;
							SendBy[850] = 49;
							SendBy[851] = 48;
							SendBy[852] = 48;
							SendBy[853] = 27;
							SendBy[854] = (byte) 231;
							SendBy[855] = 32;
							SendBy[856] = 83;
							SendBy[857] = 51;
							SendBy[858] = (byte) 191;
							SendBy[859] = (byte) 185;
							SendBy[860] = (byte) 204;
							SendBy[861] = (byte) 229;
							SendBy[862] = (byte) 181;
							SendBy[863] = (byte) 206;
							SendBy[864] = (byte) 182;
							SendBy[865] = (byte) 200;
							SendBy[866] = (byte) 203;
							SendBy[867] = (byte) 174;
							SendBy[868] = (byte) 198;
							SendBy[869] = (byte) 189;
							SendBy[870] = (byte) 214;
							SendBy[871] = (byte) 208;
							SendBy[872] = (byte) 181;
							SendBy[873] = (byte) 200;
							SendBy[874] = 32;
							SendBy[875] = 13;
							SendBy[876] = 10;
							SendBy[877] = 49;
							SendBy[878] = 48;
							SendBy[879] = 48;
							SendBy[880] = 45;
							SendBy[881] = 50;
							SendBy[882] = 48;
							SendBy[883] = 48;
							SendBy[884] = 27;
							SendBy[885] = (byte) 231;
							SendBy[886] = 32;
							SendBy[887] = 83;
							SendBy[888] = 52;
							SendBy[889] = (byte) 191;
							SendBy[890] = (byte) 185;
							SendBy[891] = (byte) 204;
							SendBy[892] = (byte) 229;
							SendBy[893] = (byte) 181;
							SendBy[894] = (byte) 206;
							SendBy[895] = (byte) 182;
							SendBy[896] = (byte) 200;
							SendBy[897] = (byte) 203;
							SendBy[898] = (byte) 174;
							SendBy[899] = (byte) 198;
							SendBy[900] = (byte) 189;
							SendBy[901] = (byte) 189;
							SendBy[902] = (byte) 207;
							SendBy[903] = (byte) 184;
							SendBy[904] = (byte) 223;
							SendBy[905] = 32;
							SendBy[906] = 13;
							SendBy[907] = 10;
							SendBy[908] = 50;
							SendBy[909] = 48;
							SendBy[910] = 48;
							SendBy[911] = 45;
							SendBy[912] = 53;
							SendBy[913] = 48;
							SendBy[914] = 48;
							SendBy[915] = 27;
							SendBy[916] = (byte) 231;
							SendBy[917] = 32;
							SendBy[918] = 83;
							SendBy[919] = 53;
							SendBy[920] = (byte) 191;
							SendBy[921] = (byte) 185;
							SendBy[922] = (byte) 204;
							SendBy[923] = (byte) 229;
							SendBy[924] = (byte) 181;
							SendBy[925] = (byte) 206;
							SendBy[926] = (byte) 182;
							SendBy[927] = (byte) 200;
							SendBy[928] = (byte) 203;
							SendBy[929] = (byte) 174;
							SendBy[930] = (byte) 198;
							SendBy[931] = (byte) 189;
							SendBy[932] = (byte) 184;
							SendBy[933] = (byte) 223;
							SendBy[934] = 32;
							SendBy[935] = 13;
							SendBy[936] = 10;
							SendBy[937] = 53;
							SendBy[938] = 48;
							SendBy[939] = 48;
							SendBy[940] = 45;
							SendBy[941] = 49;
							SendBy[942] = 48;
							SendBy[943] = 48;
							SendBy[944] = 48;
							SendBy[945] = 27;
							SendBy[946] = (byte) 231;
							SendBy[947] = 32;
							SendBy[948] = 83;
							SendBy[949] = 54;
							SendBy[950] = (byte) 191;
							SendBy[951] = (byte) 185;
							SendBy[952] = (byte) 204;
							SendBy[953] = (byte) 229;
							SendBy[954] = (byte) 181;
							SendBy[955] = (byte) 206;
							SendBy[956] = (byte) 182;
							SendBy[957] = (byte) 200;
							SendBy[958] = (byte) 203;
							SendBy[959] = (byte) 174;
							SendBy[960] = (byte) 198;
							SendBy[961] = (byte) 189;
							SendBy[962] = (byte) 188;
							SendBy[963] = (byte) 171;
							SendBy[964] = (byte) 184;
							SendBy[965] = (byte) 223;
							SendBy[966] = 10;
							SendBy[967] = 32;
							SendBy[968] = 10;
							SendBy[972] = (byte) 187;
							SendBy[973] = (byte) 250;
							SendBy[974] = (byte) 185;
							SendBy[975] = (byte) 185;
							SendBy[976] = (byte) 181;
							SendBy[977] = (byte) 216;
							SendBy[978] = (byte) 214;
							SendBy[979] = (byte) 183;
							SendBy[980] = 58;
							SendBy[981] = 10;
							SendBy[982] = 10;
							SendBy[983] = 45;
							SendBy[984] = 32;
							SendBy[985] = 45;
							SendBy[986] = 32;
							SendBy[987] = 45;
							SendBy[988] = 32;
							SendBy[989] = 45;
							SendBy[990] = 32;
							SendBy[991] = 45;
							SendBy[992] = 32;
							SendBy[993] = 45;
							SendBy[994] = 32;
							SendBy[995] = 45;
							SendBy[996] = 32;
							SendBy[997] = 45;
							SendBy[998] = 32;
							SendBy[999] = 45;
							SendBy[1000] = 32;
							SendBy[1001] = 45;
							SendBy[1002] = 32;
							SendBy[1003] = 45;
							SendBy[1004] = 32;
							SendBy[1005] = 45;
							SendBy[1006] = 32;
							SendBy[1007] = 45;
							SendBy[1008] = 32;
							SendBy[1009] = 45;
							SendBy[1010] = 32;
							SendBy[1011] = 45;
							SendBy[1012] = 10;
							SendBy[1013] = (byte) 202;
							SendBy[1014] = (byte) 181;
							SendBy[1015] = (byte) 209;
							SendBy[1016] = (byte) 233;
							SendBy[1017] = (byte) 201;
							SendBy[1018] = (byte) 249;
							SendBy[1019] = (byte) 195;
							SendBy[1020] = (byte) 247;
							SendBy[1021] = 58;
							SendBy[1022] = (byte) 177;
							SendBy[1023] = (byte) 190;
							SendBy[1024] = (byte) 189;
							SendBy[1025] = (byte) 225;
							SendBy[1026] = (byte) 185;
							SendBy[1027] = (byte) 251;
							SendBy[1028] = (byte) 189;
							SendBy[1029] = (byte) 246;
							SendBy[1030] = (byte) 182;
							SendBy[1031] = (byte) 212;
							SendBy[1032] = (byte) 177;
							SendBy[1033] = (byte) 190;
							SendBy[1034] = (byte) 183;
							SendBy[1035] = (byte) 221;
							SendBy[1036] = (byte) 177;
							SendBy[1037] = (byte) 234;
							SendBy[1038] = (byte) 177;
							SendBy[1039] = (byte) 190;
							SendBy[1040] = (byte) 184;
							SendBy[1041] = (byte) 186;
							SendBy[1042] = (byte) 212;
							SendBy[1043] = (byte) 240;
							SendBy[1044] = 33;
							SendBy[1045] = 10;
							SendBy[1046] = (byte) 180;
							SendBy[1047] = (byte) 242;
							SendBy[1048] = (byte) 211;
							SendBy[1049] = (byte) 161;
							SendBy[1050] = (byte) 202;
							SendBy[1051] = (byte) 177;
							SendBy[1052] = (byte) 188;
							SendBy[1053] = (byte) 228;
							SendBy[1054] = 58;
							SendBy[1055] = 50;
							SendBy[1056] = 48;
							SendBy[1057] = 50;
							SendBy[1058] = 50;
							SendBy[1059] = 45;
							SendBy[1060] = 48;
							SendBy[1061] = 56;
							SendBy[1062] = 45;
							SendBy[1063] = 48;
							SendBy[1064] = 57;
							SendBy[1065] = 32;
							SendBy[1066] = 49;
							SendBy[1067] = 53;
							SendBy[1068] = 58;
							SendBy[1069] = 50;
							SendBy[1070] = 56;
							SendBy[1071] = 58;
							SendBy[1072] = 48;
							SendBy[1073] = 51;
							SendBy[1074] = 10;
							SendBy[1075] = 13;
							SendBy[1076] = 10;
							SendBy[1077] = 32;
							SendBy[1078] = 13;
							SendBy[1079] = 10;
							SendBy[1080] = 32;
							SendBy[1081] = 13;
							SendBy[1082] = 10;
							SendBy[1083] = 10;
							
							// The last byte is the 0xAA end marker. This frame is sent exactly as
							// filled, without the escaping pass that the save button applies.
							SendBy[1084] = 39;
							SendBy[1085] = 68;
							SendBy[1086] = (byte) 170;
							// By the time of this send, number already includes this frame.
							CommActivity.AVRComm.SendBuffer(SendBy);
							try {
								// Frames go out 15 seconds apart. An interrupt ends the pause
								// early, and the loop continues with the next frame.
								Thread.sleep(15_000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						
					}
					
				}).start();
			}		
		});
		
		save.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This local number hides the field of the same name and is only printed to
				// standard output.
				String number=deviceNumber.getText().toString();
				// The header is 0x55, two count bytes filled in later, code 0x04, three bytes of
				// 0x01, and the payload length at index 7.
				byte[] SendBy = new byte[8];
				SendBy[0] = (byte) 0x55;
				SendBy[3] =  0x04;
				SendBy[4] = 0x01;
				SendBy[5] = 0x01;
				SendBy[6] = 0x01;
				try {
					System.out.print(number);
				// The trimmed device number is encoded as GBK. A result of 32 bytes or more sends
				// nothing and shows no message.
				byte[] shuju =deviceNumber.getText().toString().trim().getBytes("GBK");
				  if (shuju.length < 32) {
					  if(shuju.length!=0)
	                    {
		                    SendBy[7] = (byte) shuju.length;
		            		// The array grows by the payload length, and the payload is copied in
		            		// starting at index 8.
		            		SendBy = Arrays.copyOf(SendBy, SendBy.length + shuju.length);
		            		
		            		for (int i = 0; i < shuju.length; i++) {
		                        SendBy[i + 8] = shuju[i];}
	                    }
	                    else{  SendBy[7] = (byte) 0;}

					short Sum = 0;
					int count = 0;
					// Adds room for the two checksum bytes and the trailer.
					SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
					// count ends up as SendBy.length - 2. For the payload "AB", the array is 8 + 2
					// + 3 = 13 bytes, so count is 11, stored as 0x00 0x0B.
					for (int i = 0; i < SendBy.length-2; i++) {
						count++;
					}
					SendBy[1] = (byte) (count >> 8 & 0xff);
					SendBy[2] = (byte) (count & 0xff);
					// Adds indices 1 to length-4. For "AB":
					// 0x00+0x0B+0x04+0x01+0x01+0x01+0x02+0x41+0x42 = 0x97, so the checksum bytes
					// become FF 69. At most 38 bytes of up to 255 each are added, which fits in a
					// short.
					for (int i = 1; i < SendBy.length - 3; i++) {
						Sum += SendBy[i] & 0xFF;
					}
					
			
					// Two's complement of the sum, so that sum + checksum ends in 0x0000. For
					// example, a sum of 0x0123 gives 0xFEDD. The checksum bytes are written before
					// escaping, so they are escaped like the body.
					SendBy[SendBy.length - 3] =  (byte) (((((~Sum) + 1) & 0xFFFF) >> 8) & 0xFF);
					SendBy[SendBy.length - 2] =  (byte) (((~Sum) + 1) & 0xFF); 
					// Every byte between the header and the trailer slot is escaped: 1B becomes 1B
					// 00, 55 becomes 1B E7, and AA becomes 1B E8, through insertArr at i. The loop
					// then steps onto the inserted second byte, which matches none of the three
					// cases, so nothing is escaped twice. The bound grows with the array. This
					// reverses the unescape loop in Anlaysize and leaves 55 and AA only as the
					// frame markers.
					for (int i = 1; i < SendBy.length-1; i++) {
						switch (SendBy[i]) // 转义字符
						{
						case 27:
							SendBy = insertArr(SendBy, (byte) (0), i);
							break;
						case 85:
							SendBy = insertArr(SendBy, (byte) (-25), i);
							break;
						case -86:
							SendBy = insertArr(SendBy, (byte) (-24), i);
							break;
						default:
							break;
						}
					}
					// The trailer is written after escaping; the slot holds 0 during the loop, so
					// the marker itself is never escaped.
					SendBy[SendBy.length - 1] = (byte) 0xAA;	
					System.out.println(CS.byteToHexString(SendBy,SendBy.length));
			
					CommActivity.AVRComm.sendSerialPort(SendBy);
				}
				}catch (UnsupportedEncodingException e) {
				
					// If GBK is not available, the trace is printed and no frame is sent.
					e.printStackTrace();
				}

			}
			
		});
		MyApplication.getInstance().addActivity(this);

	}
	/**
	 * Returns a new array one byte longer, in which the byte at index is replaced by the pair 1B,
	 * j, and everything after it moves one place right. For example, {55, AA, 00} with j = E8 at
	 * index 1 gives {55, 1B, E8, 00}.
	 */
	public byte[] insertArr(byte[] arr, byte j, int index) 
	{
	       byte[] TempBuffer = Arrays.copyOf(arr, arr.length+1);
	       for(int i=0;i<TempBuffer.length;i++)
	       {
	           if(i<index)
	           {
	             TempBuffer[i]=arr[i];
	           }
	           else if(i==index)
	           {
	              TempBuffer[i]=27;
	           }
	           else if(i==index+1)
	           {
	              TempBuffer[i]=j;
	           }
	           else
	           {
	             TempBuffer[i]=arr[i-1];
	           }
	      }
	      return TempBuffer;
	}	
	
	/**
	 * Shows a dialog from the alert_tishi layout with Data as its only text, at 18 sp. The dialog
	 * cannot be cancelled, so it closes only through its button.
	 */
	private void ShowResultMessage(String Str, String EnglishStr, int isError,String Data) 
	{
		LayoutInflater inflater = LayoutInflater
				.from(frmLaohuaTest.this);
		final View view = inflater.inflate(
				R.layout.alert_tishi, null);
		TextView tishi = (TextView) view.findViewById(R.id.tishi);
		tishi.setTextSize(18);
		Button btn_save_pop = (Button) view
				.findViewById(R.id.btn_save_pop);
		tishi.setText(Data);
		AlertDialog.Builder builder = new AlertDialog.Builder(
				frmLaohuaTest.this);
		builder.setView(view);
		builder.setCancelable(false);
		final AlertDialog dialog = builder.create();
		// Zero spacing, so the custom view fills the dialog without extra padding.
		dialog.setView(view, 0, 0, 0, 0);
		dialog.show();
		btn_save_pop.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				// When CS.isSwitch5Check is set, the button calls WriteSpeed(7) before the dialog
				// closes.
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				} 
			 dialog.dismiss();
			}
		});
	}
	/**
	 * Posts message 259 once a second so the screen shows n while the loop thread runs. It keeps
	 * going until lb_StopTIMEThread is set.
	 */
	public class TimeThread extends Thread
	{
		@Override
		public void run()
		{
			while (!lb_StopTIMEThread) 
			{
				if (!Thread.currentThread().isInterrupted()) 
				{
					// msg.obj carries n as it is at this moment, but the handler reads the field
					// itself when the message is handled.
					Message msg1 = handler.obtainMessage(259, 1, 1, n);
					if (!lb_Quality) 
					{
						lb_StopTIMEThread = true;
					}
					handler.sendMessage(msg1);
					try 
					{
						// An interrupt during this sleep is logged, and the loop carries on with
						// the next pass.
						Thread.sleep(1000);
					} 
					catch (InterruptedException e) 
					{
						e.printStackTrace();
						Log.i(TAG, "TimeThread: " + e.getMessage());
					}
				}
			}		
		}		
	}
	public class TimeThread1 extends Thread
	{		
		public void run()
		{
		
		}	
	}
	
}
