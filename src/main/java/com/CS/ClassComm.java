/*
 * Builds binary command frames for an attached device and writes them either to a serial port
 * through InitSerialPort.SendBuffer or, for mode 101, to CS.SendUDP. Every framed sender uses the
 * same layout. The header byte 0x55 sits at index 0, a two-byte big-endian length at indices 1–2,
 * a command byte at 3, and 0x01 0x01 at 4–5. The payload follows, then a two-byte checksum, and
 * 0xAA closes the frame. The steps must run in a fixed order: payload first, then the length, then
 * the checksum over the unescaped bytes, and last the escape pass through insertArr, which keeps
 * 0x55 and 0xAA out of everything between header and tail. ReQuest and Reply skip all framing,
 * send a single byte and raise the static lb_FD flag, while WriteBytes passes raw bytes through
 * untouched.
 */
package com.CS;

import android.annotation.SuppressLint;
import android.util.Log;

import android_serialport_api.InitSerialPort;

import com.GarmeRex.GarmeRexActivity;

import java.util.Arrays;

/**
 * 控制类
 */
@SuppressLint("NewApi")
public class ClassComm {

    /**
     * Static, so every instance shares one flag. In this class only ReQuest and Reply write it,
     * and they only ever set it to true; nothing here sets it back to false.
     */
    public static boolean lb_FD = false;// 是否等待反馈
    public byte[] ByContent = new byte[6];
    //报文头
    public static int firstzhen = 0x55;
    //报文尾
    public static int endzhen = 0xAA;
    //基本帧长度
    public static int length = 9;
    int s = 0;

    /**
     * Sends the single byte 0xAA with no header, length, checksum or escaping. If the send throws,
     * the message is appended to "COM Send Error" and handed to GarmeRexActivity.AlertDialogYes
     * with CS.gs_TitleName and CSLanguage.OK, so the exception does not reach the caller.
     */
    public void ReQuest(InitSerialPort SerialPort) {
        try {
            // Raised before the write, so the flag is already true even when SendBuffer then
            // throws.
            lb_FD = true;
            byte[] SendBy = {(byte) 0xAA};// 发送数据
            Log.v("Wrete AVR Quest : ", CS.byteToHexString(SendBy, SendBy.length));

            SerialPort.SendBuffer(SendBy);
        } catch (Exception ex) {
            GarmeRexActivity.AlertDialogYes(SerialPort,
                    CS.gs_TitleName,
                    "COM Send Error" + ex.getMessage(),
                    CSLanguage.OK);
        }

    }

    /**
     * Mirror of ReQuest that sends the single byte 0x55 instead and logs at warning level. It sets
     * the same shared lb_FD flag and reports failures through the same alert call.
     */
    public void Reply(InitSerialPort SerialPort) {
        try {
            lb_FD = true;
            // One unframed byte. Because it bypasses the escape pass, this 0x55 goes out as is,
            // even though inside a frame it would mean a header.
            byte[] SendBy = {(byte) 0x55};// 发送数据
            Log.w("Wrete AVR Reply : ",
                    CS.byteToHexString(SendBy, SendBy.length));

            SerialPort.SendBuffer(SendBy);
        } catch (Exception ex) {
            GarmeRexActivity.AlertDialogYes(SerialPort,
                    CS.gs_TitleName,
                    "COM Send Error" + ex.getMessage(),
                    CSLanguage.OK);
        }

    }

    /**
     * 发送升级数据帧
     *
     * @param SerialPort 类实例（通信）
     * @param SumSize    数据块长度
     * @param block      切割文件所得一块数据
     * @param Position   传输帧号
     * @param isStart    是否为第一帧数据
     */
    public void Upjian(InitSerialPort SerialPort, int SumSize, byte[] block, int Position,
                       boolean isStart) {
        // Running sum for the checksum. Compound += narrows each addition back to short, so the
        // value wraps past 32767, but masking with 0xffff later recovers the low 16 bits of the
        // true total. For example, a true total of 40000 is held as -25536, and -25536 & 0xffff is
        // 40000 again.
        short sum = 0;

        // Twelve bytes: the nine-byte base frame plus three for the start flag at index 6 and the
        // two frame-number bytes at 7–8. The array is widened by SumSize further down to make room
        // for the data block.
        byte[] SendBy = new byte[9 + 1 + 1 + 1];

        SendBy[0] = 0x55;// 帧头0

        // Command 0x0B, the same command byte jiami and WriteSpeed modes 411 and 412 use. Those
        // modes also put a 0x00/0x01 flag at index 6.
        SendBy[3] = 0x0B;

        SendBy[4] = 0x01;
        SendBy[5] = 0x01;

        // isStart only selects index 6: 0x00 for the first frame of a transfer, 0x01 for every
        // later one.
        if (isStart) {
            SendBy[6] = 0x00;// 帧起始包
        } else {
            SendBy[6] = 0x01;// 帧连续包
        }

        // The frame number is written big-endian, so only the low 16 bits of Position survive.
        // Position 300 becomes 0x01 0x2C, while 65536 wraps to 0x00 0x00.
        SendBy[7] = (byte) ((Position >> 8) & 0xFF);// 传输帧号
        SendBy[8] = (byte) ((Position) & 0xFF);
        //传输帧号之后，写数据
        SendBy = Arrays.copyOf(SendBy, SendBy.length + SumSize);
        // Copies the first SumSize bytes of block into index 9 onward. block must hold at least
        // SumSize bytes, or this throws ArrayIndexOutOfBoundsException, which reaches the caller
        // because this method has no try. A negative SumSize already fails inside Arrays.copyOf,
        // and zero sends a frame with no data bytes.
        for (int j = 0; j < SumSize; j++) {
            SendBy[j + 9] = block[j];
        }

        // The length field is the unescaped frame size minus 2. With SumSize 128 the array is 140
        // bytes, so leng is 138 and indices 1–2 become 0x00 0x8A. Any value above 0xFFFF would
        // lose its upper bits here.
        int leng = SendBy.length - 2 - 0;
        SendBy[1] = (byte) ((leng >> 8) & 0xFF);// 长度
        SendBy[2] = (byte) ((leng) & 0xFF);

        // Adds every byte from index 1 up to, but not including, the checksum pair: length,
        // command, flags, frame number and data. The 0x55 header and the still-empty checksum and
        // tail slots are left out. Masking each byte with 0xFF makes bytes above 0x7F count as
        // 128–255 rather than as negative numbers.
        for (int i = 1; i < SendBy.length - 3; i++) {
            sum += (SendBy[i] & 0xFF);
        }

        // Stores the 16-bit two's complement of the sum, high byte first, so sum plus checksum is
        // 0 modulo 0x10000. A sum of 0x0C gives 0x10000 − 0x000C = 0xFFF4, stored as 0xFF then
        // 0xF4. A sum whose low 16 bits are zero gives 0x10000, and both stored bytes are 0x00.
        SendBy[SendBy.length - 3] = (byte) ((0xffff + 1 - (0xffff & sum)) >> 8 & 0xFF);// 校验和

        SendBy[SendBy.length - 2] = (byte) ((0xffff + 1 - (0xffff & sum)) & 0xFF);// 校验和

        // The tail is written before escaping, and the escape loop stops one index short of it, so
        // this 0xAA is the only unescaped 0xAA in the frame.
        SendBy[SendBy.length - 1] = (byte) 0xAA;// 帧尾

        // **********前面为加全部协议，后面为转义
        for (int i = 1; i < SendBy.length - 1; i++) {
            // Escapes every byte between header and tail, including the length and checksum bytes:
            // 0x55 becomes 0x1B 0xE7, 0x1B becomes 0x1B 0x00, and 0xAA becomes 0x1B 0xE8. Each hit
            // grows the array by one, and the loop bound is re-read every pass, so the tail stays
            // excluded. After a hit, i moves onto the second byte of the pair. That byte is 0xE7,
            // 0x00 or 0xE8, none of which matches a case, so nothing is escaped twice.
            switch (SendBy[i]) {
                case 0x55:
                    // insertArr returns a new array and only reads the old one, so the result must
                    // be assigned back to SendBy for the loop to see the longer frame.
                    SendBy = insertArr(SendBy, (byte) 0xE7, i);
                    break;
                case 0x1b:
                    // A literal 0x1B is escaped too, so on the wire every 0x1B starts a two-byte
                    // pair. This is what lets a reader tell an escaped 0x55 or 0xAA from the real
                    // header and tail.
                    SendBy = insertArr(SendBy, (byte) 0x00, i);
                    break;
                case (byte) 0xAA:
                    SendBy = insertArr(SendBy, (byte) 0xE8, i);
                    break;
                default:
                    break;
            }
        }

        // Printed after escaping, so the hex shown is the exact byte sequence handed to
        // SendBuffer. It is longer than the length field plus 2 whenever escapes were inserted.
        System.out.println(CS.byteToHexString(SendBy, SendBy.length));
        // There is no try block here, so anything SendBuffer throws propagates to the caller,
        // unlike in ReQuest, Reply and WriteSpeed.
        SerialPort.SendBuffer(SendBy);
    }

    /**
     * @param SerialPort 类（通信）
     * @param FileLength 文件字节数
     * @param MD5        校验摘要
     * @param isStart    是否为第一帧数据
     */
    public void jiami(InitSerialPort SerialPort, int FileLength, byte[] MD5, boolean isStart) {
        // Sends one 0x0B frame that carries a total file length and a digest instead of a data
        // block. It is built, checksummed and escaped exactly as in Upjian. The sum starts at zero
        // and wraps as a short the same way.
        short sum = 0;

        // Sixteen bytes: the twelve Upjian base bytes plus four for the big-endian file length at
        // indices 9–12. The digest is appended after that by widening the array.
        byte[] SendBy = new byte[9 + 1 + 1 + 1 + 4];

        SendBy[0] = 0x55;// 帧头0

        // Same command byte 0x0B as Upjian, with the same 0x01 0x01 at indices 4–5 and the same
        // start flag at index 6.
        SendBy[3] = 0x0B;

        SendBy[4] = 0x01;
        SendBy[5] = 0x01;

        if (isStart) {
            SendBy[6] = 0x00;// 帧起始包
        } else {
            SendBy[6] = 0x01;// 帧连续包
        }

        // Both frame-number bytes become 0xFF (0xFFFF & 0xFF is 0xFF), so this frame's number
        // reads as 0xFFFF rather than a Position value as in Upjian.
        SendBy[7] = (byte) ((0xFFFF) & 0xFF);// 传输帧号
        SendBy[8] = (byte) ((0xFFFF) & 0xFF);
        //传输帧号之后，写数据
        SendBy[9] = (byte) ((FileLength >> 24) & 0xFF);// 长度
        // FileLength is written big-endian across indices 9–12. A length of 70000 (0x00011170)
        // becomes 0x00 0x01 0x11 0x70, and a negative int keeps its two's-complement bytes.
        SendBy[10] = (byte) ((FileLength >> 16) & 0xFF);
        SendBy[11] = (byte) ((FileLength >> 8) & 0xFF);
        SendBy[12] = (byte) (FileLength & 0xFF);
        //长度之后，写MD5
        SendBy = Arrays.copyOf(SendBy, SendBy.length + MD5.length);
        // Copies the whole digest from index 13, whatever its length. A null MD5 already fails
        // with NullPointerException when MD5.length is read for the copy, and with no try here
        // that exception reaches the caller.
        for (int i = 0; i < MD5.length; i++) {
            SendBy[i + 13] = MD5[i];
        }

        // With a 16-byte digest the array is 32 bytes, so leng is 30 and indices 1–2 become 0x00
        // 0x1E.
        int leng = SendBy.length - 2 - 0;
        SendBy[1] = (byte) ((leng >> 8) & 0xFF);// 长度
        SendBy[2] = (byte) ((leng) & 0xFF);

        // Same checksum range as Upjian: index 1 through the last digest byte, with each byte
        // taken as unsigned.
        for (int i = 1; i < SendBy.length - 3; i++) {
            sum += (SendBy[i] & 0xFF);
        }

        SendBy[SendBy.length - 3] = (byte) ((0xffff + 1 - (0xffff & sum)) >> 8 & 0xFF);// 校验和

        SendBy[SendBy.length - 2] = (byte) ((0xffff + 1 - (0xffff & sum)) & 0xFF);// 校验和

        SendBy[SendBy.length - 1] = (byte) 0xAA;// 帧尾

        //**********前面为加全部协议，后面为转义
        for (int i = 1; i < SendBy.length - 1; i++) {
            // Same escape table as the other senders. Every digest, length or checksum byte equal
            // to 0x55, 0x1B or 0xAA adds one byte to what is sent.
            switch (SendBy[i]) {
                case 0x55:
                    SendBy = insertArr(SendBy, (byte) 0xE7, i);
                    break;
                case 0x1b:
                    SendBy = insertArr(SendBy, (byte) 0x00, i);
                    break;
                case (byte) 0xAA:
                    SendBy = insertArr(SendBy, (byte) 0xE8, i);
                    break;
                default:
                    break;
            }
        }

        // Printed after escaping, so the hex matches what SendBuffer receives byte for byte.
        System.out.println("Wrete1 :" + CS.byteToHexString(SendBy, SendBy.length));
        SerialPort.SendBuffer(SendBy);

    }

    /**
     * 按命令模式组帧并发送（模式 101 经 UDP 发送，其余经串口发送）
     */
    @SuppressLint("NewApi")
    public void WriteSpeed(InitSerialPort SerialPort, int WriteMode) {
        // Picks a fixed command byte and payload by WriteMode, then applies the same length,
        // checksum, tail and escape steps as Upjian. The whole body sits in a try that catches
        // Exception and prints only a fixed message. A failed send, a null port or a bad index
        // therefore never reaches the caller and leaves no detail behind.
        try {
            // Stays empty in this method; it only shapes the log tag below.
            String WriteName = "";
            // Starts at the static base length of nine. The cases write at fixed indices from 6
            // onward and widen the array with Arrays.copyOf. The checksum and tail positions are
            // taken from the final array length, so they always land right after the payload. The
            // fixed indices rely on that base still being nine.
            byte[] SendBy = new byte[length];
            //定义数组，数据长度，数据在该函数中确定

            SendBy[0] = (byte) firstzhen;
            short sum = 0;


            // Each case sets the command byte at index 3 and 0x01 0x01 at indices 4–5, then
            // appends its payload from index 6. Several modes share one command byte and differ
            // only in payload. For example, modes 11 and 12 both use 0x0A with payload 0x00 or
            // 0x01, and many modes use 0x08 with a four-byte payload.
            switch (WriteMode) {
                // The array grows to 10, so SendBy.length − 4 is index 6 and overwrites the 0x00
                // just written. The single payload byte sent is 0x01.
                case 1: {
                    SendBy[3] = 0x01;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);//数组增加一位
                    SendBy[6] = 0x00;
                    SendBy[SendBy.length - 4] = 0x01;
                    break;
                }
                // Two payload bytes, 0x00 and 0x09. The frame is 11 bytes before escaping, so leng
                // is 9.
                case 2: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 2);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x09;
                    break;
                }
                // No payload, so the frame stays at nine bytes. Traced through the steps below:
                // leng is 7 (0x00 0x07), and the sum of indices 1–5 is 0x00+0x07+0x03+0x01+0x01 =
                // 0x0C. The checksum is therefore 0xFFF4, and the bytes sent are 55 00 07 03 01 01
                // FF F4 AA, with nothing to escape.
                case 3: {
                    SendBy[3] = 0x03;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    break;
                }
                // One payload byte, 0x00. Mode 100 further down builds exactly these bytes.
                case 4: {
                    SendBy[3] = 0x04;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                // Command 0x05 with payload 0x00. Modes 501–503 use the same command with payloads
                // 0x01 to 0x03.
                case 5: {
                    SendBy[3] = 0x05;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                // Like mode 3, there is no payload. Here the sum is 0x00+0x07+0x06+0x01+0x01 =
                // 0x0F, so the checksum bytes are 0xFF 0xF1.
                case 6: {
                    SendBy[3] = 0x06;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    break;
                }
                // The array grows to 11, so length − 5 and length − 4 are indices 6 and 7, which
                // receive the payload 0x00 0x64.
                case 7: {
                    SendBy[3] = 0x07;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 2);
                    SendBy[SendBy.length - 5] = 0x00;
                    SendBy[SendBy.length - 4] = 0x64;
                    break;
                }
                // The array grows to 13, and indices 6–9 take the four payload bytes. The checksum
                // then lands at indices 10–11 and the tail at 12. The other 0x08 modes below
                // follow this same shape and change only these four bytes.
                case 8: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = (byte) 0x00;
                    SendBy[8] = (byte) 0x00;
                    SendBy[9] = (byte) 0x10;
                    break;
                }
                case 9: {
                    SendBy[3] = 0x09;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    break;
                }
                // Command 0x01 as in mode 1. Index 6 is set to 0x01 and then written 0x01 again
                // through length − 4, so modes 1 and 10 send identical bytes.
                case 10: {
                    SendBy[3] = 0x01;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x01;
                    SendBy[SendBy.length - 4] = 0x01;
                    break;
                }
                // Command 0x0A with payload 0x00. Mode 12 differs only in its payload byte, 0x01.
                case 11: {
                    SendBy[3] = 0x0a;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                case 12: {
                    SendBy[3] = 0x0a;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x01;
                    break;
                }
                // Four-byte payload 0x00 0x98 0x00 0x0B. None of these bytes is in the escape
                // table.
                case 18: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = (byte) 0x98;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x0b;
                    break;
                }
                // Modes 20 to 27 share command 0x08 and the trailing payload pair 0x01 0x11. Index
                // 6 steps from 0x01 to 0x08 while index 7 steps by 0x11, from 0x00 up to 0x77.
                case 20: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x01;
                    SendBy[7] = 0x00;
                    SendBy[8] = 0x01;
                    SendBy[9] = 0x11;
                    break;
                }
                case 21: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x02;
                    SendBy[7] = 0x11;
                    SendBy[8] = 0x01;
                    SendBy[9] = 0x11;
                    break;
                }
                case 22: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x03;
                    SendBy[7] = 0x22;
                    SendBy[8] = 0x01;
                    SendBy[9] = 0x11;
                    break;
                }
                case 23: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x04;
                    SendBy[7] = 0x33;
                    SendBy[8] = 0x01;
                    SendBy[9] = 0x11;
                    break;
                }
                case 24: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x05;
                    SendBy[7] = 0x44;
                    SendBy[8] = 0x01;
                    SendBy[9] = 0x11;
                    break;
                }
                case 25: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x06;
                    // This 0x55 is escaped to 0x1B 0xE7 before sending, so mode 25 goes out at
                    // least one byte longer than its unescaped 13 bytes.
                    SendBy[7] = 0x55;
                    SendBy[8] = 0x01;
                    SendBy[9] = 0x11;
                    break;
                }
                case 26: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x07;
                    SendBy[7] = 0x66;
                    SendBy[8] = 0x01;
                    SendBy[9] = 0x11;
                    break;
                }
                case 27: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x08;
                    SendBy[7] = 0x77;
                    SendBy[8] = 0x01;
                    SendBy[9] = 0x11;
                    break;
                }
                // Payload 0x00 0xFE 0x00 0x02. 0xFE is not in the escape table, so these bytes go
                // out unchanged.
                case 37: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = (byte) 0xfe;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x02;
                    break;
                }
                case 38: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = (byte) 0x95;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x0a;
                    break;
                }
                case 41: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x2c;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x28;
                    break;
                }
                case 42: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x54;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x20;
                    break;
                }
                case 43: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x29;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x03;
                    break;
                }
                case 44: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x74;
                    SendBy[8] = 0x00;
                    // This payload byte 0x1B is escaped to 0x1B 0x00 on the wire.
                    SendBy[9] = 0x1b;
                    break;
                }
                case 47: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x09;
                    SendBy[7] = (byte) 0x88;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x01;
                    break;
                }
                case 49: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x10;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x19;
                    break;
                }
                // Payload 0x00 0x00 0x01 0x00. WebSocketWriteSpeed builds the same bytes for mode
                // 80.
                case 80: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = (byte) 0x00;
                    SendBy[8] = (byte) 0x01;
                    SendBy[9] = (byte) 0x00;
                    break;
                }
                case 88: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x2a;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x02;
                    break;
                }
                case 100: {
                    SendBy[3] = 0x04;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                // Command 0x10 with payload 0x01. This is the only mode that the send step at the
                // end routes to CS.SendUDP instead of the serial port.
                case 101: {
                    SendBy[3] = 0x10;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x01;
                    break;
                }
                // Modes 200 to 288 use command 0x02 with the three-byte payload 0x00 0x01 N. N is
                // 0x00 for 200, 0x07 for 207, and 0x01 to 0x08 for 211 to 288 in steps of 11, so
                // 207 and 277 send the same bytes.
                case 200: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x00;
                    break;
                }
                case 207: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x07;
                    break;
                }
                case 211: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x01;
                    break;
                }
                // Seven payload bytes: 0x01 0x01 0x07 followed by four zeros. The frame is 16
                // bytes before escaping, and leng is 14.
                case 217: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 7);
                    SendBy[6] = 0x01;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x07;
                    SendBy[9] = 0x00;
                    SendBy[10] = 0x00;
                    SendBy[11] = 0x00;
                    SendBy[12] = 0x00;
                    break;
                }
                case 222: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x02;
                    break;
                }
                case 233: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x03;
                    break;
                }
                case 244: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x04;
                    break;
                }
                case 255: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x05;
                    break;
                }
                case 266: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x06;
                    break;
                }
                case 277: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x07;
                    break;
                }
                case 288: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x08;
                    break;
                }
                // Eleven payload bytes at indices 6–16: 0x00, 0x09, then 0x00 through 0x08 in
                // order. The frame is 20 bytes before escaping, and leng is 18.
                case 299: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 11);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x09;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x01;

                    SendBy[10] = 0x02;
                    SendBy[11] = 0x03;
                    SendBy[12] = 0x04;

                    SendBy[13] = 0x05;
                    SendBy[14] = 0x06;
                    SendBy[15] = 0x07;
                    SendBy[16] = 0x08;

                    break;
                }
                // Command 0x0B as in Upjian and jiami. Index 6 is 0x00 here and 0x01 in mode 412,
                // followed by two zero bytes where Upjian puts the frame number.
                case 411: {
                    SendBy[3] = 0x0B;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x00;
                    SendBy[8] = 0x00;
                    break;
                }
                case 412: {
                    SendBy[3] = 0x0B;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x01;
                    SendBy[7] = 0x00;
                    SendBy[8] = 0x00;
                    break;
                }
                case 415: {
                    SendBy[3] = 0x0f;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                case 416: {
                    SendBy[3] = 0x0C;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                case 444: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x74;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x24;
                    break;
                }
                // Modes 470 to 482 use command 0x08 with four payload bytes. For 470–479, the
                // first pair of each mode, read as a 16-bit value, equals the previous mode's
                // first pair plus its last pair. For example, 0x0988 + 0x0045 = 0x09CD for mode
                // 471. WebSocketWriteSpeed sends different payloads for 470–479.
                case 470: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x09;
                    SendBy[7] = (byte) 0x88;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x45;
                    break;
                }
                case 471: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x09;
                    SendBy[7] = (byte) 0xcd;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x44;
                    break;
                }
                case 472: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0a;
                    SendBy[7] = 0x11;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x44;
                    break;
                }
                case 473: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0a;
                    // This 0x55 is escaped to 0x1B 0xE7 before sending.
                    SendBy[7] = (byte) 0x55;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x44;
                    break;
                }
                case 474: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0a;
                    SendBy[7] = (byte) 0x99;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x44;
                    break;
                }
                case 475: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0a;
                    SendBy[7] = (byte) 0xdd;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x44;
                    break;
                }
                case 476: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0b;
                    SendBy[7] = 0x21;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x44;
                    break;
                }
                case 477: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0b;
                    SendBy[7] = (byte) 0x65;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x44;
                    break;
                }
                case 478: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0b;
                    SendBy[7] = (byte) 0xa9;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x44;
                    break;
                }
                case 479: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0b;
                    SendBy[7] = (byte) 0xed;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x44;
                    break;
                }
                case 480: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0f;
                    SendBy[7] = (byte) 0x88;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x78;
                    break;
                }
                case 482: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0f;
                    SendBy[7] = (byte) 0xd6;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x03;
                    break;
                }
                // Command 0x12 with payload 0x05, the same bytes as mode 823.
                case 500: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x05;
                    break;
                }
                case 501: {
                    SendBy[3] = 0x05;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x01;
                    break;
                }
                case 502: {
                    SendBy[3] = 0x05;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x02;
                    break;
                }
                case 503: {
                    SendBy[3] = 0x05;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x03;
                    break;
                }

                // Modes 801 to 820 share command 0x08 with four-byte payloads. None of their
                // payload bytes is 0x55, 0x1B or 0xAA, so only their length or checksum bytes can
                // trigger an escape.
                case 801: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x1e;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x2e;
                    break;
                }
                case 802: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x60;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x44;
                    break;
                }
                case 803: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = (byte) 0xa8;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x02;
                    break;
                }
                case 804: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = (byte) 0xac;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0xd3;
                    break;
                }
                case 805: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x01;
                    SendBy[7] = (byte) 0xec;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0xd3;
                    break;
                }
                case 806: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x03;
                    SendBy[7] = (byte) 0x2c;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0xd3;
                    break;
                }
                case 807: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x04;
                    SendBy[7] = (byte) 0x6c;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0xd3;
                    break;
                }
                case 808: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x05;
                    SendBy[7] = (byte) 0xac;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0xd3;
                    break;
                }
                case 809: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x06;
                    SendBy[7] = (byte) 0xec;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x0f;
                    break;
                }
                case 810: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x07;
                    SendBy[7] = (byte) 0x04;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x98;
                    break;
                }
                case 811: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x07;
                    SendBy[7] = (byte) 0xcc;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x98;
                    break;
                }
                case 812: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x08;
                    SendBy[7] = (byte) 0x94;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x98;
                    break;
                }
                case 813: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x09;
                    SendBy[7] = (byte) 0x5c;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x98;
                    break;
                }
                case 814: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0a;
                    SendBy[7] = (byte) 0x24;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x98;
                    break;
                }
                case 815: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0a;
                    SendBy[7] = (byte) 0xec;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x98;
                    break;
                }
                case 816: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0b;
                    SendBy[7] = (byte) 0xb4;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x98;
                    break;
                }
                case 817: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0c;
                    SendBy[7] = (byte) 0x7c;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x98;
                    break;
                }
                case 818: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0d;
                    SendBy[7] = (byte) 0x44;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x98;
                    break;
                }
                case 819: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0e;
                    SendBy[7] = (byte) 0x0c;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x98;
                    break;
                }
                case 820: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x01;
                    SendBy[7] = (byte) 0x80;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x1c;
                    break;
                }
                // Modes 821 to 825 use command 0x12 with one payload byte: 0x00, 0x03, 0x05, 0x06
                // and 0x02, in that order.
                case 821: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                case 822: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x03;
                    break;
                }
                case 823: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x05;
                    break;
                }
                case 824: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x06;
                    break;
                }
                case 825: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x02;
                    break;
                }
                // Payload 0x00 0x95 0x00 0x10. Mode 38 shares the first three of these bytes and
                // ends in 0x0A instead.
                case 881: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = (byte) 0x95;
                    SendBy[8] = 0x00;
                    SendBy[9] = (byte) 0x10;
                    break;
                }

                // The largest payload in this method: 17 bytes at indices 6–22, so the frame is 26
                // bytes before escaping and leng is 24 (0x00 0x18). The payload bytes at indices 9
                // and 11 are 0x1B, and each becomes 0x1B 0x00, so at least 28 bytes are sent.
                case 999: {
                    SendBy[3] = 0x0A;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 17);
                    SendBy[6] = 0x01;

                    SendBy[7] = 0x00;
                    SendBy[8] = 0x0e;

                    SendBy[9] = 0x1b;
                    SendBy[10] = 0x40;
                    SendBy[11] = 0x1b;
                    SendBy[12] = 0x20;
                    SendBy[13] = 0x00;
                    SendBy[14] = 0x1d;
                    SendBy[15] = 0x61;
                    SendBy[16] = 0x10;

                    SendBy[17] = (byte) 0xef;
                    SendBy[18] = 0x01;

                    SendBy[19] = 0x1d;
                    SendBy[20] = 0x61;
                    SendBy[21] = (byte) 0xfe;

                    SendBy[22] = 0x01;
                    break;
                }
                // An unlisted WriteMode still reaches the send step. The frame stays nine bytes,
                // with command and indices 4–5 all 0x00. Its sum is 0x07, so 55 00 07 00 00 00 FF
                // F9 AA goes to the serial port.
                default: {

                    break;
                }
            }

            // Computed after the switch, so it reflects whatever size the chosen case produced.
            // Mode 8, for example, gives a 13-byte array and leng 11.
            int leng = SendBy.length - 2 - 0;
            SendBy[1] = (byte) ((leng >> 8) & 0xFF);// 长度
            SendBy[2] = (byte) ((leng) & 0xFF);

            // Same range as in Upjian: from the length high byte through the last payload byte.
            for (int i = 1; i < SendBy.length - 3; i++) {
                sum += (SendBy[i] & 0xFF);
            }

            // For mode 8 the sum is 0x00+0x0B+0x08+0x01+0x01+0x00+0x00+0x00+0x10 = 0x25, so the
            // checksum bytes are 0xFF 0xDB.
            SendBy[SendBy.length - 3] = (byte) ((0xffff + 1 - (0xffff & sum)) >> 8 & 0xFF);// 校验和

            SendBy[SendBy.length - 2] = (byte) ((0xffff + 1 - (0xffff & sum)) & 0xFF);// 校验和

            SendBy[SendBy.length - 1] = (byte) 0xAA;// 帧尾

            //**********前面为加全部协议，后面为转义
            for (int i = 1; i < SendBy.length - 1; i++) {
                // Runs after the checksum, so the checksum covers unescaped bytes, and the
                // checksum bytes themselves can still be escaped. The table and the skip past each
                // inserted pair match Upjian.
                switch (SendBy[i]) {
                    case 0x55:
                        SendBy = insertArr(SendBy, (byte) 0xE7, i);
                        break;
                    case 0x1b:
                        SendBy = insertArr(SendBy, (byte) 0x00, i);
                        break;
                    case (byte) 0xAA:
                        SendBy = insertArr(SendBy, (byte) 0xE8, i);
                        break;
                    default:
                        break;
                }
            }

            // The tag carries the mode number, and the message is the escaped frame as hex, so it
            // matches what is actually sent.
            Log.v("Wrete1 " + WriteName + "-" + String.valueOf(WriteMode) + " : ",
                    CS.byteToHexString(SendBy, SendBy.length));

            // Only mode 101 goes to CS.SendUDP. Every other mode, unknown ones included, goes to
            // SerialPort.SendBuffer, and a null SerialPort there ends in the catch below.
            if (WriteMode == 101) {// socket发送
                CS.SendUDP(SendBy);
            } else {// 串口发送
                Log.i("WriteMode", "发送消息到串口");
                SerialPort.SendBuffer(SendBy);

            }
        } catch (Exception e) {
            // Catches every Exception from building or sending and prints a fixed message only, so
            // the caller gets no sign that the frame was not sent.
            System.out.println("出错了！");

        }

    }

    /**
     * Builds and routes frames exactly as WriteSpeed does (101 to CS.SendUDP, everything else to
     * the serial port) but with a smaller mode table. Modes listed only in WriteSpeed, such as 18,
     * 20–27, 207, 217, 801–820 or 999, fall to the default here. They then send the bare nine-byte
     * frame with command 0x00, and modes 470–479 carry different payloads.
     */
    @SuppressLint("NewApi")
    public void WebSocketWriteSpeed(InitSerialPort SerialPort, int WriteMode) {
        try {
            String WriteName = "";
            // Same nine-byte base as WriteSpeed, and the case branches again write at fixed
            // indices from 6 onward.
            byte[] SendBy = new byte[length];

            SendBy[0] = (byte) firstzhen;
            short sum = 0;

            // Modes 1–12, 80, 100, 101, 200, 211 to 288 in steps of 11, 299, 411, 412, 415, 416,
            // 480, 501–503 and 821–825 build the same bytes as the matching WriteSpeed cases.
            switch (WriteMode) {
                case 1: {
                    SendBy[3] = 0x01;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    SendBy[SendBy.length - 4] = 0x01;
                    break;
                }
                case 2: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 2);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x09;
                    break;
                }
                case 3: {
                    SendBy[3] = 0x03;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    break;
                }
                case 4: {
                    SendBy[3] = 0x04;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                case 5: {
                    SendBy[3] = 0x05;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                case 6: {
                    SendBy[3] = 0x06;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    break;
                }
                case 7: {
                    SendBy[3] = 0x07;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 2);
                    SendBy[SendBy.length - 5] = 0x00;
                    SendBy[SendBy.length - 4] = 0x64;
                    break;
                }
                case 8: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x00;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x10;
                    break;
                }
                case 9: {
                    SendBy[3] = 0x09;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    break;
                }
                case 10: {
                    SendBy[3] = 0x01;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x01;
                    SendBy[SendBy.length - 4] = 0x01;
                    break;
                }
                case 11: {
                    SendBy[3] = 0x0A;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                case 12: {
                    SendBy[3] = 0x0A;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x01;
                    break;
                }
                case 80: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x00;
                    SendBy[8] = 0x01;
                    SendBy[9] = 0x00;
                    break;
                }
                case 100: {
                    SendBy[3] = 0x04;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                case 101: {
                    SendBy[3] = 0x10;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x01;
                    break;
                }
                case 200: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x00;
                    break;
                }
                case 211: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x01;
                    break;
                }
                case 222: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x02;
                    break;
                }
                case 233: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x03;
                    break;
                }
                case 244: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x04;
                    break;
                }
                case 255: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x05;
                    break;
                }
                case 266: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x06;
                    break;
                }
                case 277: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x07;
                    break;
                }
                case 288: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x01;
                    SendBy[8] = 0x08;
                    break;
                }
                case 299: {
                    SendBy[3] = 0x02;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 11);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x09;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x01;

                    SendBy[10] = 0x02;
                    SendBy[11] = 0x03;
                    SendBy[12] = 0x04;

                    SendBy[13] = 0x05;
                    SendBy[14] = 0x06;
                    SendBy[15] = 0x07;
                    SendBy[16] = 0x08;

                    break;
                }
                case 411: {
                    SendBy[3] = 0x0B;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x00;
                    SendBy[7] = 0x00;
                    SendBy[8] = 0x00;
                    break;
                }
                case 412: {
                    SendBy[3] = 0x0B;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 3);
                    SendBy[6] = 0x01;
                    SendBy[7] = 0x00;
                    SendBy[8] = 0x00;
                    break;
                }
                case 415: {
                    SendBy[3] = 0x0F;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                case 416: {
                    SendBy[3] = 0x0C;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                // Here 470 through 478 all end in 0x01 0x90. The first pair, read as a 16-bit
                // value, grows by that same 0x0190 per mode, from 0x0100 up to 0x0D80. Mode 479
                // continues with 0x0D80 + 0x0190 = 0x0F10 and ends in 0x00 0x78, which 480 adds to
                // reach 0x0F88.
                case 470: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x01;
                    SendBy[7] = 0x00;
                    SendBy[8] = 0x01;
                    SendBy[9] = (byte) 0x90;
                    break;
                }
                case 471: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x02;
                    SendBy[7] = (byte) 0x90;
                    SendBy[8] = 0x01;
                    SendBy[9] = (byte) 0x90;
                    break;
                }
                case 472: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x04;
                    SendBy[7] = 0x20;
                    SendBy[8] = 0x01;
                    SendBy[9] = (byte) 0x90;
                    break;
                }
                case 473: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x05;
                    SendBy[7] = (byte) 0xb0;
                    SendBy[8] = 0x01;
                    SendBy[9] = (byte) 0x90;
                    break;
                }
                case 474: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x07;
                    SendBy[7] = 0x40;
                    SendBy[8] = 0x01;
                    SendBy[9] = (byte) 0x90;
                    break;
                }
                case 475: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x08;
                    SendBy[7] = (byte) 0xd0;
                    SendBy[8] = 0x01;
                    SendBy[9] = (byte) 0x90;
                    break;
                }
                case 476: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0A;
                    SendBy[7] = 0x60;
                    SendBy[8] = 0x01;
                    SendBy[9] = (byte) 0x90;
                    break;
                }
                case 477: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0B;
                    SendBy[7] = (byte) 0xf0;
                    SendBy[8] = 0x01;
                    SendBy[9] = (byte) 0x90;
                    break;
                }
                case 478: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0D;
                    SendBy[7] = (byte) 0x80;
                    SendBy[8] = 0x01;
                    SendBy[9] = (byte) 0x90;
                    break;
                }
                case 479: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0F;
                    SendBy[7] = 0x10;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x78;
                    break;
                }
                case 480: {
                    SendBy[3] = 0x08;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 4);
                    SendBy[6] = 0x0F;
                    SendBy[7] = (byte) 0x88;
                    SendBy[8] = 0x00;
                    SendBy[9] = 0x78;
                    break;
                }
                case 501: {
                    SendBy[3] = 0x05;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x01;
                    break;
                }
                case 502: {
                    SendBy[3] = 0x05;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x02;
                    break;
                }
                case 503: {
                    SendBy[3] = 0x05;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x03;
                    break;
                }
                case 821: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x00;
                    break;
                }
                case 822: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x03;
                    break;
                }
                case 823: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x05;
                    break;
                }
                case 824: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x06;
                    break;
                }
                case 825: {
                    SendBy[3] = 0x12;
                    SendBy[4] = 0x01;
                    SendBy[5] = 0x01;
                    SendBy = Arrays.copyOf(SendBy, SendBy.length + 1);
                    SendBy[6] = 0x02;
                    break;
                }
                // As in WriteSpeed, an unlisted mode is not rejected and still produces a
                // nine-byte frame with command byte 0x00.
                default: {
                    break;
                }
            }

            // From here on the steps match WriteSpeed: length from the final array size, checksum
            // over indices 1 to length − 4, tail, escape pass, then UDP for 101 and serial for the
            // rest.
            int leng = SendBy.length - 2 - 0;
            SendBy[1] = (byte) ((leng >> 8) & 0xFF);// 长度
            SendBy[2] = (byte) ((leng) & 0xFF);

            for (int i = 1; i < SendBy.length - 3; i++) {
                sum += (SendBy[i] & 0xFF);
            }

            SendBy[SendBy.length - 3] = (byte) ((0xffff + 1 - (0xffff & sum)) >> 8 & 0xFF);// 校验和

            SendBy[SendBy.length - 2] = (byte) ((0xffff + 1 - (0xffff & sum)) & 0xFF);// 校验和

            SendBy[SendBy.length - 1] = (byte) 0xAA;// 帧尾

            //**********前面为加全部协议，后面为转义
            for (int i = 1; i < SendBy.length - 1; i++) {
                // Same escape table and same single-pass skip over each inserted pair as in the
                // other senders.
                switch (SendBy[i]) {
                    case 0x55:
                        SendBy = insertArr(SendBy, (byte) 0xE7, i);
                        break;
                    case 0x1b:
                        SendBy = insertArr(SendBy, (byte) 0x00, i);
                        break;
                    case (byte) 0xAA:
                        SendBy = insertArr(SendBy, (byte) 0xE8, i);
                        break;
                    default:
                        break;
                }
            }

            Log.v("Wrete1 " + WriteName + "-" + String.valueOf(WriteMode) + " : ",
                    CS.byteToHexString(SendBy, SendBy.length));

            if (WriteMode == 101) {// socket发送
                CS.SendUDP(SendBy);
            } else {// 串口发送
                Log.i("WriteMode", "发送消息到串口");
                SerialPort.SendBuffer(SendBy);

            }
        } catch (Exception e) {
            // Same silent catch as WriteSpeed: a failed build or send leaves only a fixed console
            // message.
            System.out.println("出错了！");

        }

    }

    /**
     * @param arr 作为基础的数组
     * @param j   对应于要插入的某一个byte
     * @param i   插入到目标数组的某一个位置
     * @return newarray 返回插入byte之后的新格式数组
     */
    public byte[] insertArr(byte[] arr, byte j, int i) {
        // Builds a copy one byte longer in which the byte at index i is replaced by the pair 0x1B,
        // j, and every later byte shifts right by one; arr itself is only read. For arr = [55 00
        // 55 AA], j = 0xE7 and i = 2, the result is [55 00 1B E7 AA].
        byte[] newarray = Arrays.copyOf(arr, arr.length + 1);
        // Every index of the new array is assigned in this loop, so the values copyOf put there
        // are all overwritten.
        for (int k = 0; k < newarray.length; k++) {
            if (k < i) {
                newarray[k] = arr[k];
            } else if (k == i) {
                // The escape lead byte is fixed at 0x1B; j only chooses the second byte of the
                // pair.
                newarray[k] = 0x1b;
            } else if (k == i + 1) {
                newarray[k] = j;
            } else {
                // k starts at i + 2 here and reads arr[k − 1], so arr[i] itself is never copied.
                // That is how the escaped byte is dropped from the output.
                newarray[k] = arr[k - 1];
            }
        }
        return newarray;
    }

    /**
     * Hands the caller's bytes to SendBuffer unchanged. No header, length, checksum, tail or
     * escaping is added, and lb_FD is left as it is.
     */
    public void WriteBytes(InitSerialPort SerialPort, byte[] SendBy) {
        SerialPort.SendBuffer(SendBy);
    }
}
