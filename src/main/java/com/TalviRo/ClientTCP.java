/*
 * Writes one text line to the given host over a new TCP connection and closes it, blocking the
 * calling thread until done; errors are logged under tag TCP and never rethrown.
 */
package com.TalviRo;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class ClientTCP {
	public static String ip = "192.168.1.49";
	public static String port ="8080";
	
	public static void SendTCP(String mes,String ip,String port) {
		try {	
			InetAddress serverAddr = InetAddress.getByName(ip);
			// The connection always uses port 6602.
			Socket socket = new Socket(serverAddr, 6602);
			try {
				PrintWriter out = new PrintWriter(new BufferedWriter(
						new OutputStreamWriter(socket.getOutputStream())), true);
				out.println(mes);
			} catch (Exception e) {
				Log.e("TCP", "服务器出错", e);
			} finally {
				socket.close();
			}
		} catch (Exception e) {
			Log.e("TCP", "服务器出错", e);
		}
	}
}
