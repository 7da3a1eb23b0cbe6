/*
 * Turns a machine code, agency name and region number into an 8-character uppercase hex
 * registration code. The inputs are packed into a 41-byte buffer and hashed with MD5, and the
 * digest is reduced to a CRC32 value.
 */
package com.CS;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

public class EncryptionUtil {

    /**
     * <p>
     * 用于计算的字节数组
     * 字节数组大小为41个字节，前八位存放机器码字节数组，后三十二位存放agency_name，最后一位存放区域编号
     * 数组已经初始化为0，所以不存内容的位置不再单独置为0
     * </p>
     */
    public static String registrationCodeEncryption(String machine_Code, String agency_name, int registration_code) {
        machine_Code = machine_Code.toUpperCase();
        byte[] Byte = new byte[41];
        // getBytes uses the platform charset. A code longer than 8 bytes spills into the
        // agency-name slots, and one over 41 bytes throws an uncaught
        // ArrayIndexOutOfBoundsException.
        byte[] machineCode = machine_Code.getBytes();
        int i;
        for (i = 0; i < machineCode.length; i++) {
            Byte[i] = machineCode[i];
        }
        try {
            byte[] agencyName = agency_name.getBytes("GBK");
            for (i = 0; i < agencyName.length; i++) {
                Byte[i + 8] = agencyName[i];
            }
            // Only the low 8 bits are kept, so 300 becomes 44.
            Byte[40] = (byte) registration_code;

            MessageDigest md5 = MessageDigest.getInstance("md5");
            byte[] digest = md5.digest(Byte);

            CRC32 crc32 = new CRC32();
            crc32.update(digest);

            String s = Long.toHexString(crc32.getValue()).toUpperCase();

            // toHexString drops leading zeros, so a CRC of 0x1A2B gives "1A2B", which is padded
            // here to "00001A2B".
            int length = s.length();
            if (s.length() < 8) {
                for (i = 0; i < 8 - length; i++) {
                    s = "0" + s;
                }
            }

            return s;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only when GBK or MD5 is unavailable.
        return "";
    }
}
