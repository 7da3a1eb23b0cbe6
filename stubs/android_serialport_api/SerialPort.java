// Stand-in for android_serialport_api.SerialPort (the device's JNI serial port); written here from its callers.
package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;

/**
 * Opens the device path for reading and writing; baud rate and framing are left to the tty.
 */
public class SerialPort {

	private InputStream mInputStream;
	private OutputStream mOutputStream;

	/**
	 * Unlike the library, which applies these port settings natively, this constructor ignores
	 * them.
	 */
	public SerialPort(File device, int baudrate, int dataBits, int stopBits, char parity) throws SecurityException, IOException {
		// Reads go through the file's channel: closing a channel wakes a thread blocked in read,
		// closing a plain FileInputStream does not.
		mInputStream = Channels.newInputStream(new FileInputStream(device).getChannel());
		mOutputStream = new FileOutputStream(device);
	}

	public InputStream getInputStream() {
		return mInputStream;
	}

	public OutputStream getOutputStream() {
		return mOutputStream;
	}

	public void close() {
		try {
			mInputStream.close();
			mOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
