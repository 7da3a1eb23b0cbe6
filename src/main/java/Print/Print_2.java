/*
 * Builds multi-line text frames in the shared OneBufferData array and seals each with length
 * fields, a 16-bit checksum, byte escaping and an end byte. A full frame is built in order:
 * PrintHeaders allocates the buffer and writes the fixed header at bytes 0 to 8, PrintContent is
 * called once per item, and PrintEnd comes last and calls wei. PrintContent and PrintEnd append
 * from the array's current length. Every append grows the array with Arrays.copyOf before
 * OneTmpBuffers writes into it, and text is encoded by CS.StrToByteS with a code page chosen from
 * the language string. PrintNewLine builds and seals a short frame on its own, while SetLevel
 * fills the buffer without the frame header.
 */
package Print;

import android.annotation.SuppressLint;
import android.util.Log;

import com.CS.CS;
import com.CS.CSLanguage;

import java.util.Arrays;

@SuppressLint("NewApi")
public class Print_2 {
	/**
	 * The frame under construction. Each Arrays.copyOf and insertArr call replaces it with a new
	 * array, so a reference taken before an append goes stale. After wei the layout is: byte 0
	 * start, 1-2 total length minus 2, 3-6 fixed, 7-8 payload length, payload from 9, then two
	 * checksum bytes and one end byte.
	 */
	public  byte[] OneBufferData;
	public  byte[] TestData;
	/**
	 * Scratch holder for the most recently encoded string; each append overwrites it before use,
	 * so it carries no state between calls.
	 */
	public  byte[] byteArray;
	public  int mode = 0;

	/**
	 * Nineteen zero bytes: a nine-byte header, payload room and the three trailing slots that wei
	 * fills.
	 */
	public void ClearBufferData() {
		OneBufferData = new byte[3 + 8 + 8];
	}

	/**
	 * Copies HexByte into OneBufferData starting at Start, in place, and returns that same array.
	 * The caller must first grow the buffer to at least Start + HexByte.length, or the write
	 * throws ArrayIndexOutOfBoundsException. An empty HexByte writes nothing.
	 */
	public byte[] OneTmpBuffers(int Start, byte[] HexByte) {
		int ByteNum = 0;
		for (int i = Start; i < HexByte.length + Start; i++) {
			OneBufferData[i] = HexByte[ByteNum];
			ByteNum++;
		}
		return OneBufferData;
	}

	/**
	 * Starts a fresh 19-byte frame with start byte 0x55 and the fixed bytes at 3 to 6; the length
	 * bytes 1-2 and 7-8 stay zero until wei fills them.
	 */
	public void shou() {
		ClearBufferData();
		OneBufferData[0] = (byte) 0x55;
		OneBufferData[3] = 0x0a;
		OneBufferData[4] = 0x01;
		OneBufferData[5] = 0x01;
		OneBufferData[6] = 0x01;
	}

	// 包尾算法
	@SuppressLint("NewApi")
	public void wei() {
		// Seals the frame in place. It expects bytes 0 and 3-6 to be set, the payload to start at
		// 9, and the last three slots to be reserved for the checksum and end byte, so the payload
		// length is the array length minus 12. Sum is a short and wraps at 16 bits, which gives
		// the same result as masking with 65535.
		short Sum = 0;

		// Payload length, big-endian: a 15-byte frame from PrintNewLine gives 15 - 12 = 3, written
		// as 0x00 0x03.
		OneBufferData[7] = (byte) (((OneBufferData.length - 12) >> 8) & 0xff);
		OneBufferData[8] = (byte) ((OneBufferData.length - 12) & 0xff);

		int count = 0;
		// This loop only counts to length - 2, so bytes 1-2 get the frame length minus the start
		// and end bytes, big-endian; 15 bytes gives 0x00 0x0D.
		for (int i = 0; i < OneBufferData.length - 2; i++) {
			count++;

		}

		OneBufferData[1] = (byte) ((count >> 8) & 0xff);
		OneBufferData[2] = (byte) ((count) & 0xff);

		// Sums bytes 1 through length - 4: everything after the start byte up to the payload end,
		// excluding the checksum slots and the end byte.
		for (int i = 1; i < ((OneBufferData.length) - 3); i++) {
			Sum = (short) ((OneBufferData[i] & 0xff) + Sum);

		}

		// Two's-complement checksum, so Sum plus this value is 0 mod 65536. PrintNewLine trace:
		// bytes 1..11 are 0,13,10,1,1,1,0,3,10,0,0, so Sum is 39, and 65536 - 39 = 65497 = 0xFFD9,
		// written as 0xFF 0xD9. If Sum & 65535 is 0, the value 65536 masks to 0x00 0x00.
		OneBufferData[OneBufferData.length - 3] = (byte) (((65536 - (Sum & 65535)) >> 8) & 0xff);// 校验和
		OneBufferData[OneBufferData.length - 2] = (byte) ((65536 - (Sum & 65535)) & 0xff);

		// Escaping runs after the lengths and checksum are set, so those fields describe the
		// unescaped frame. The bound is re-read on each pass as insertions grow the array, and
		// byte 0 and the last slot are never scanned. Each 0x1B, 0xAA or 0x55 becomes 0x1B
		// followed by 0x00, 0xE8 or 0xE7. The loop then steps onto the inserted second byte, which
		// matches no case, so nothing is escaped twice.
		for (int i = 1; i < ((OneBufferData.length) - 1); i++) {
			switch (OneBufferData[i]) {

			case 0x1b:
				OneBufferData = insertArr(OneBufferData, (byte) 0x00, i);
				break;
			case (byte) 0xaa:
				OneBufferData = insertArr(OneBufferData, (byte) 0xe8, i);
				break;
			case (byte) 0x55:
				OneBufferData = insertArr(OneBufferData, (byte) 0xe7, i);
				break;
			default:
				break;
			}

		}
		// Insertions only shift bytes right, so the last slot is still the reserved trailer byte;
		// it takes the end marker 0xAA here, after escaping, so the marker itself is never
		// escaped.
		OneBufferData[OneBufferData.length - 1] = (byte) 0xaa;

		// Logs the finished frame as hex at verbose level.
		Log.v("Wrete1 - : ", CS.byteToHexString(OneBufferData, OneBufferData.length));
	}

	/**
	 * Returns a new array one byte longer in which the byte at index is replaced by the pair 0x1B,
	 * value, and every later byte moves right by one; arr is not modified. Example: {0x55, 0xAA,
	 * 0x01} with value 0xE8 at index 1 becomes {0x55, 0x1B, 0xE8, 0x01}.
	 */
	@SuppressLint("NewApi")
	public byte[] insertArr(byte[] arr, byte value, int index) {
		byte[] TempBuffer = Arrays.copyOf(arr, arr.length + 1);

		for (int i = 0; i < TempBuffer.length; i++) {
			if (i < index) {
				TempBuffer[i] = arr[i];
			} else if (i == index) {
				TempBuffer[i] = 0x1B;
			} else if (i == (index + 1)) {
				TempBuffer[i] = value;
			} else {
				TempBuffer[i] = arr[i - 1];
			}

		}

		return TempBuffer;
	}

	/**
	 * Builds a standalone frame whose payload is 0x0A followed by two zero bytes. The 19-byte
	 * frame is cut to 15, leaving the payload at 9-11, the checksum at 12-13 and the end byte at
	 * 14 before wei seals it.
	 */
	public void PrintNewLine() {
		shou();
		OneBufferData[9] = 0x0a;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length - 4);

		wei();
	}

	/**
	 * Writes six bytes directly from index 0 into a zeroed 19-byte buffer, with no 0x55 frame
	 * header and no call to wei, so the other 13 bytes stay zero.
	 */
	public void SetLevel() {
		ClearBufferData();
		OneBufferData[0] = (byte) 0x1B;
		OneBufferData[1] = (byte) 0x57;
		OneBufferData[2] = 0x01;
		OneBufferData[3] = 0x1C;
		OneBufferData[4] = 0x26;
		OneBufferData[5] = 0x0D;
	}

	/**
	 * Discards any previous buffer, starts a new frame and appends the header section. Each field
	 * follows one pattern: encode in the chosen code page, grow by the encoded length, copy at
	 * num, advance num, then grow by one and write a 0x0A line feed. num always points at the next
	 * free byte, and writes not preceded by growth rely on spare room left earlier.
	 */
	public void PrintHeaders(String TestProNamePrintHead, String pihao, String liushui, String crattime, String type,
			String swach, String name1, String sex, String age, String kind, String customer, String language,
			String jigouname, String StartDate) {
		String way = "";
		// 26 bytes: the nine header bytes, eight fixed control bytes, three language bytes and six
		// more control bytes fill it exactly, because none of those writes is preceded by growth.
		OneBufferData = new byte[18 + 8];
		OneBufferData[0] = 0x55;
		OneBufferData[3] = 0x0a;
		OneBufferData[4] = 0x01;
		OneBufferData[5] = 0x01;
		OneBufferData[6] = 0x01;
		int num = 9;
		
		OneBufferData[num++] = 0x1B;
		OneBufferData[num++] = 0x2B;
		OneBufferData[num++] = 0x00;
		

		
		OneBufferData[num++] = 0x1C;
		OneBufferData[num++] = 0x26;
		
		OneBufferData[num++] = 0x1B;
		OneBufferData[num++] = 0x7B;
		OneBufferData[num++] = 0x00;
	

		
		// Chooses the code page for every later string and writes three language bytes, the last
		// of which varies by language. A language string that matches none of these leaves way
		// empty and these three bytes unwritten, so the following fixed writes land three bytes
		// earlier.
		if (language.equals("简体中文")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x00;
			way = "GB2312";
		}

		else if (language.equals("English")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x00;
			way = "cp437";
		}

		else if (language.equals("Deutsch")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x02;
			way = "cp1252";
		}

		else if (language.equals("Français")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x01;
			way = "cp1252";
		}

		else if (language.equals("Italiano")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x03;
			way = "cp1252";
		}

		else if (language.equals("Türkçe")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x05;
			way = "cp1254";
		}

		else if (language.equals("Português")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x04;
			way = "cp860";
		}

		else if (language.equals("Español")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x03;
			way = "cp1252";
		}

		else if (language.equals("Polskie")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x06;
			way = "cp1250";
		}

		else if (language.equals("Русский")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x07;
			way = "cp866";
		}

		// Growth in this block overshoots: 6 bytes are added before the one-space line and 4 after
		// it, but only one line feed is written. The spare zero slots absorb the six unguarded
		// control-byte writes after the block, and three zero bytes still remain at the buffer's
		// end.
		if (jigouname != null) {
			OneBufferData[num++] = 0x1B;
			OneBufferData[num++] = 0x61;
			OneBufferData[num++] = 0x01;

			OneBufferData[num++] = 0x1B;
			OneBufferData[num++] = 0x57;
			OneBufferData[num++] = 0x01;

			byteArray = CS.StrToByteS(jigouname, way);
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
			OneBufferData[num++] = 0x0a;
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 6);
			byteArray = CS.StrToByteS(" ", way);

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 4);

			OneBufferData[num++] = 0x0a;

		}

		OneBufferData[num++] = 0x1B;
		OneBufferData[num++] = 0x61;
		OneBufferData[num++] = 0x00;

		String str = TestProNamePrintHead + " " + CSLanguage.Report;

		// The last byte after 1B 57 is chosen by character count, not encoded length: a
		// 16-character title gets 0x01, a 15-character one 0x02.
		if (str.length() > 15) {
			OneBufferData[num++] = 0x1B;
			OneBufferData[num++] = 0x57;
			OneBufferData[num++] = 0x01;
		} else {
			OneBufferData[num++] = 0x1B;
			OneBufferData[num++] = 0x57;
			OneBufferData[num++] = 0x02;
		}

		byteArray = CS.StrToByteS(str, way);

		int len = 0;
		if (byteArray.length > 14) {
			len = (32 - byteArray.length) / 2;
		} else {
			len = (16 - byteArray.length) / 2;
		}

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

		OneBufferData[num++] = 0x0a;

		// Room for the three control bytes written immediately after.
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 3);

		OneBufferData[num++] = 0x1B;
		OneBufferData[num++] = 0x57;
		OneBufferData[num++] = 0x01;

		byteArray = CS.StrToByteS(" ", way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;
		// Grows by 4 but writes one line feed, leaving three spare zero bytes at the end that no
		// later field fills.
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 4);

		OneBufferData[num++] = 0x0a;
		String str2 = CSLanguage.LotCard + ":" + pihao;

		byteArray = CS.StrToByteS(str2, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

		OneBufferData[num++] = 0x0a;

		String str3 = CSLanguage.liushui + ":" + liushui;
		byteArray = CS.StrToByteS(str3, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
		OneBufferData[num++] = 0x0a;

		String str4 = CSLanguage.SwatchA + swach;
		byteArray = CS.StrToByteS(str4, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
		OneBufferData[num++] = 0x0a;

		String str6 = CSLanguage.SampleType1 + type;
		byteArray = CS.StrToByteS(str6, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

		OneBufferData[num++] = 0x0a;

		// Optional fields that are null or blank after trim are skipped with no empty line. The
		// required fields above are appended even when null, and string concatenation turns a null
		// into the text null.
		if (name1 != null && !name1.trim().equals("")) {
			String str5 = CSLanguage.name + ":" + name1;

			byteArray = CS.StrToByteS(str5, way);

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

			OneBufferData[num++] = 0x0a;
		}

		if (customer != null && !customer.trim().equals("")) {
			String str8 = CSLanguage.zhurname + ":" + customer;
			byteArray = CS.StrToByteS(str8, way);
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

			OneBufferData[num++] = 0x0a;
		}

		if (sex != null && !sex.trim().equals("")) {
			String str9 = CSLanguage.sex + ":" + sex;
			byteArray = CS.StrToByteS(str9, way);
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

			OneBufferData[num++] = 0x0a;
		}

		if (age != null && !age.trim().equals("")) {
			String str10 = CSLanguage.age + ":" + age;
			byteArray = CS.StrToByteS(str10, way);
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

			OneBufferData[num++] = 0x0a;
		}

		if (kind != null && !kind.trim().equals("")) {
			if (kind != null) {
				String str7 = CSLanguage.kinds + ":" + kind;
				byteArray = CS.StrToByteS(str7, way);
				OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
				OneTmpBuffers(num, byteArray);
				num += byteArray.length;

				OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

				OneBufferData[num++] = 0x0a;
			}
		}

		String str11 = CSLanguage.BeginTestTime.trim() + StartDate;
		byteArray = CS.StrToByteS(str11, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

		OneBufferData[num++] = 0x0a;

		String str12 = CSLanguage.EndTestTime.trim() + crattime;
		byteArray = CS.StrToByteS(str12, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

		OneBufferData[num++] = 0x0a;

		// Separator line, then one header row holding the selpro label, the Result label and the
		// trimmed Unit label after five spaces.
		String fenge = "- - - - - - - - - - - - - - -";
		byteArray = CS.StrToByteS(fenge, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

	
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

		OneBufferData[num++] = 0x0a;

		String str13 = CSLanguage.selpro + "  ";
		byteArray = CS.StrToByteS(str13, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		byteArray = CS.StrToByteS(CSLanguage.Result, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		String str14 = "     " + CSLanguage.Unit.trim();
		byteArray = CS.StrToByteS(str14, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);

		OneBufferData[num++] = 0x0a;
		

	}

	/**
	 * Appends one item section after whatever the buffer already holds, so OneBufferData must be
	 * non-null. The name uses the language's code page, the result and unit always use GB2312
	 * after 1C 26 00, and the language bytes are written again before the range and description
	 * lines.
	 */
	public void PrintContent(String mname, String result, String Unit, String range, String Resultshuom,
			String language, boolean isPrintResultDescription) {
		String way = "";
		
		// Starts at the array length, not after the last written byte, so zero bytes left spare by
		// earlier steps stay in the stream between sections.
		int num = OneBufferData.length;

		if (language.equals("简体中文")) {
			way = "GB2312";
		}

		else if (language.equals("English")) {
			way = "cp437";
		}

		else if (language.equals("Deutsch")) {
			way = "cp1252";
		}

		else if (language.equals("Français")) {
			way = "cp1252";
		}

		else if (language.equals("Italiano")) {
			way = "cp1252";
		}

		else if (language.equals("Türkçe")) {
			way = "cp1254";
		}

		else if (language.equals("Português")) {
			way = "cp860";
		}

		else if (language.equals("Español")) {
			way = "cp1252";
		}

		else if (language.equals("Polskie")) {
			way = "cp1250";
		}

		else if (language.equals("Русский")) {
			way = "cp866";
		}

		byteArray = CS.StrToByteS(mname + "   ", way);

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 3);

		OneBufferData[num++] = 0x1C;
				OneBufferData[num++] = 0x26;
		OneBufferData[num++] = 0x00;

		way = "GB2312";

		byteArray = CS.StrToByteS(result + "   ", way);

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		byteArray = CS.StrToByteS(Unit, way);

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
		OneBufferData[num++] = 0x0a;

		// Room for the three language bytes. For 简体中文 no branch below matches, so the three bytes
		// stay zero and way stays GB2312.
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 3);

		if (language.equals("English")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x00;
			way = "cp437";
		}

		else if (language.equals("Deutsch")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x02;
			way = "cp1252";
		}

		else if (language.equals("Français")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x01;
			way = "cp1252";
		}

		else if (language.equals("Italiano")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x03;
			way = "cp1252";
		}

		else if (language.equals("Türkçe")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x05;
			way = "cp1254";
		}

		else if (language.equals("Português")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x04;
			way = "cp860";
		}

		else if (language.equals("Español")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x03;
			way = "cp1252";
		}

		else if (language.equals("Polskie")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x06;
			way = "cp1250";
		}

		else if (language.equals("Русский")) {
			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x38;
			OneBufferData[num++] = 0x07;
			way = "cp866";
		}

		// range must be non-null and at least two characters long after trim, because
		// substring(length - 2, length - 1) reads the second-to-last character. The line is
		// skipped when the text contains 0.00-0.00 or that character is '-': "3.0-0" is skipped,
		// while "3.0-4.0" is printed.
		range = range.trim();
		if (!(range.contains("0.00-0.00") || "-".equals(range.substring(range.length() - 2, range.length() - 1)))) {

			byteArray = CS.StrToByteS(range, way);

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
			OneBufferData[num++] = 0x0a;
		}

		// The description block writes its label in the current code page, then the value in
		// GB2312 after 1C 26 00, then restores the language bytes and code page.
		if (isPrintResultDescription) {
			String str13 = CSLanguage.Resultshu.trim();
			byteArray = CS.StrToByteS(str13, way);
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
			OneBufferData[num++] = 0x0a;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 3);

			OneBufferData[num++] = 0x1C;
			OneBufferData[num++] = 0x26;
			OneBufferData[num++] = 0x00;
			way = "GB2312";
			byteArray = CS.StrToByteS(Resultshuom, way);
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
			OneBufferData[num++] = 0x0a;

			// Only non-Chinese languages get room for the language bytes; an unmatched language
			// gets three zero bytes.
			if (!(language.equals("简体中文"))) {
				OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 3);
			}

			if (language.equals("English")) {
				OneBufferData[num++] = 0x1C;
				OneBufferData[num++] = 0x38;
				OneBufferData[num++] = 0x00;
				way = "cp437";
			}

			else if (language.equals("Deutsch")) {
				OneBufferData[num++] = 0x1C;
				OneBufferData[num++] = 0x38;
				OneBufferData[num++] = 0x02;
				way = "cp1252";
			}

			else if (language.equals("Français")) {
				OneBufferData[num++] = 0x1C;
				OneBufferData[num++] = 0x38;
				OneBufferData[num++] = 0x01;
				way = "cp1252";
			}

			else if (language.equals("Italiano")) {
				OneBufferData[num++] = 0x1C;
				OneBufferData[num++] = 0x38;
				OneBufferData[num++] = 0x03;
				way = "cp1252";
			}

			else if (language.equals("Türkçe")) {
				OneBufferData[num++] = 0x1C;
				OneBufferData[num++] = 0x38;
				OneBufferData[num++] = 0x05;
				way = "cp1254";
			}

			else if (language.equals("Português")) {
				OneBufferData[num++] = 0x1C;
				OneBufferData[num++] = 0x38;
				OneBufferData[num++] = 0x04;
				way = "cp860";
			}

			else if (language.equals("Español")) {
				OneBufferData[num++] = 0x1C;
				OneBufferData[num++] = 0x38;
				OneBufferData[num++] = 0x03;
				way = "cp1252";
			}

			else if (language.equals("Polskie")) {
				OneBufferData[num++] = 0x1C;
				OneBufferData[num++] = 0x38;
				OneBufferData[num++] = 0x06;
				way = "cp1250";
			}

			else if (language.equals("Русский")) {
				OneBufferData[num++] = 0x1C;
				OneBufferData[num++] = 0x38;
				OneBufferData[num++] = 0x07;
				way = "cp866";
			}
		}
		// A one-space line closes the section; growing by 4 for a single line feed leaves three
		// trailing zero bytes.
		byteArray = CS.StrToByteS(" ", way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 4);

		OneBufferData[num++] = 0x0a;
	}

	/**
	 * Appends the footer and seals the frame with wei, so it must be the last call after
	 * PrintHeaders and PrintContent. It writes no language bytes and only picks way for encoding;
	 * an unmatched language leaves way empty.
	 */
	public void PrintEnd(String printshuom, String printtime, String language, String adress,
			boolean isPrintDevicesSerialNumber) {
		String way = "";

		if (language.equals("简体中文")) {
			way = "GB2312";
		}

		else if (language.equals("English")) {
			way = "cp437";
		}

		else if (language.equals("Deutsch")) {
			way = "cp1252";
		}

		else if (language.equals("Français")) {
			way = "cp1252";
		}

		else if (language.equals("Italiano")) {
			way = "cp1252";
		}

		else if (language.equals("Türkçe")) {
			way = "cp1254";
		}

		else if (language.equals("Português")) {
			way = "cp860";
		}

		else if (language.equals("Español")) {
			way = "cp1252";
		}

		else if (language.equals("Polskie")) {
			way = "cp1250";
		}

		else if (language.equals("Русский")) {
			way = "cp866";
		}

		int num = OneBufferData.length;

		if (adress != null) {
			byteArray = CS.StrToByteS(CSLanguage.jigouaddress, way);
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			byteArray = CS.StrToByteS(adress, way);
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
			OneBufferData[num++] = 0x0a;
		}

		if (isPrintDevicesSerialNumber) {
			byteArray = CS.StrToByteS(CSLanguage.machineSerialNumber, way);
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;
			// A missing serial number is replaced with "0" in the static CS.deviceSerialNumber
			// itself, so the replacement persists for later callers.
			if (CS.deviceSerialNumber == null || "".equals(CS.deviceSerialNumber)) {
				CS.deviceSerialNumber = "0";
			}
			byteArray = CS.StrToByteS(CS.deviceSerialNumber, way);
			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
			OneTmpBuffers(num, byteArray);
			num += byteArray.length;

			OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
			OneBufferData[num++] = 0x0a;
		}

		String fenge1 = "- - - - - - - - - - - - - - -";

		byteArray = CS.StrToByteS(fenge1, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
		OneBufferData[num++] = 0x0a;

		String ts = CSLanguage.TestDeclaration.trim();
		byteArray = CS.StrToByteS(ts, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
		OneBufferData[num++] = 0x0a;

		// The date comes from CS.GetDateTime(3) at the time of the call.
		String str5 = CSLanguage.PrintDate + CS.GetDateTime(3);
		byteArray = CS.StrToByteS(str5, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 1);
		OneBufferData[num++] = 0x0a;

		String end = "\r\n \r\n \r\n";
		byteArray = CS.StrToByteS(end, way);
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + byteArray.length);
		OneTmpBuffers(num, byteArray);
		num += byteArray.length;

		// Grows by 4 and writes one line feed, leaving exactly three zero slots at the end for the
		// two checksum bytes and the end byte. Without them, wei would overwrite the last payload
		// bytes.
		OneBufferData = Arrays.copyOf(OneBufferData, OneBufferData.length + 4);
		OneBufferData[num++] = 0x0a;

		wei();
	}

}
