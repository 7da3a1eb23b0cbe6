/*
 * Runs a blocking TCP listener on its own thread: main starts run, which binds SERVERPORT and
 * serves one client at a time, printing the first line each sends before closing that connection.
 */
package com.dalbero;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 电脑服务端
 * 
 * 功能：通过TCP接收客户端发来的一行数据并输出
 */
public class Server implements Runnable {
	
	public static final int SERVERPORT = 51706;//服务器端口
	
	public static final String SERVERIP = "192.168.1.100";// 服务器IP
	
	// 设置服务器线程
	@Override
	public void run() {
		try {
			System.out.println("服务器：正在连接...");
			ServerSocket serverSocket = new ServerSocket(SERVERPORT);
			while (true) {
				// 监听
				Socket client = serverSocket.accept();
				System.out.println("服务器：正在接收...");

				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(
							client.getInputStream()));//输入读取流
					// Only the first line is read; a client that closes without sending one prints
					// 'null'.
					String str = in.readLine();// 读取接收的内容
					System.out.println("服务器：接收到:'" + str + "'");
				} catch (Exception e) {
					System.out.println("服务器：出错！");
					e.printStackTrace();
				}finally {
					client.close();
					System.out.println("服务器：关闭。");
				}

			}

		} catch (Exception e) {
			// A failure binding the port or in accept leaves the while loop, which ends the
			// thread.
			System.out.println("服务器：出错！");
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		Thread desktopServerThread = new Thread(new Server());//开启设置好的服务器
		desktopServerThread.start();
	}
	
}
