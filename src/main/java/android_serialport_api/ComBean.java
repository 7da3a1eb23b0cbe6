/*
 * Holds the port name and a copy of the first size bytes read from it.
 */
package android_serialport_api;

import java.util.Arrays;

/**
 * The bytes of one read from a serial port.
 */
public class ComBean {
	public byte[] bRec;
	public String sComPort;

	public ComBean(String port, byte[] buffer, int size) {
		sComPort = port;
		bRec = Arrays.copyOf(buffer, size);
	}
}
