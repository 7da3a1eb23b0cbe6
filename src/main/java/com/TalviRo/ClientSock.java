/*
 * Sends one message per call over a fresh TCP connection on a background thread and reports the
 * outcome to the owner's Handler. SendTCP(byte[]) saves the bytes and starts a ReceiveThread,
 * whose run calls the no-argument SendTCP to connect, write the bytes as one text line, read one
 * reply and close. li_SendOK is the state a caller can poll: -1 after construction or any failure,
 * 0 while a send runs, 1 once a reply was read. Failures post message 275 and replies post 289
 * with the text under the bundle key text1.
 */
package com.TalviRo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.UnknownHostException;

public class ClientSock
{	
	////////TCP 存参数
	public int li_Port=8001;
	public String ls_IP="192.168.1.97";  
	private InetAddress IP = null;
	
	private byte[] ls_msg=null;
	/**
	 * Replaced on every call, so it refers only to the latest send; earlier threads keep running
	 * on their own.
	 */
	private ReceiveThread mReceiveThread;
	public Handler handler = null; //主 handler
	public int li_SendOK=1;
	public int li_Mode=1;//模式
	public ClientSock(Handler handler){
		this.li_SendOK=-1;
		this.handler=handler;
		
	}
	
public class ReceiveThread extends Thread 
{
	
	private byte[] msg;//本线程要写的值

	@Override
	public void run() 
	{   
		if (!Thread.currentThread().isInterrupted()) 
		{
			li_SendOK=0;
			SendTCP();
		}
	}
}
	
/**
 * Returns true as soon as the thread starts, before any connection is tried; the real result
 * arrives later through handler and li_SendOK.
 */
public boolean SendTCP(byte[] msg){
		ls_msg=msg;//保存要写的值
	
		mReceiveThread = new ReceiveThread();
		mReceiveThread.msg=msg;
		this.mReceiveThread.start();
		
		return true;
	}

	
	
	
	
	public void SendTCP() 
    {
		Socket socket = null; 
		 
		String message1="";
		
		message1="";
		try
		{
			 
			socket = new Socket();
			SocketAddress socketAddress = new InetSocketAddress(ls_IP,li_Port);
			
			try {
			    socket.connect(socketAddress,2000);//此方法会阻塞        
			    Thread current=Thread.currentThread();
			    // Takes the bytes from the running ReceiveThread, or from ls_msg when called on
			    // another thread, and decodes them with the platform default charset.
			    message1=new String(current instanceof ReceiveThread ? ((ReceiveThread)current).msg : ls_msg);
			} catch (IOException e) {
				// 连接失败：关闭套接字，发送失败通知后返回
				socket.close();
				this.li_SendOK=-1;
				SendCheckMessage();
				return;
			}
				
			try
			{
					PrintWriter out = new PrintWriter(new BufferedWriter(	
					new OutputStreamWriter(socket.getOutputStream())),true);					
					
					// Writes the bytes saved in ls_msg as one line.
					out.println(message1);	
																					
				    //读取服务器端响应信息
				    BufferedReader input = new BufferedReader(
					new InputStreamReader(socket.getInputStream()));
					String ReceiveMessage="";
					
					// With any li_Mode other than 1 nothing is read, li_SendOK stays at 0 and no
					// message is posted to handler.
					if(li_Mode==1){
						char[]  buffer = new char[1024];					
						int result;
					
						// 一直读取，直到收到非空的响应
						do {	
															
						// One read returns at most 1024 chars, so a longer reply is cut to what
						// this call delivered.
						result=input.read(buffer);
												
						// read returns -1 at end of stream, making this length negative and
						// throwing, which the catch below reports as a failure.
						ReceiveMessage=new String(buffer,0,result);
						
						} while(ReceiveMessage.equals(""));
						
						this.li_SendOK=1;
						SendDataMessage(ReceiveMessage);
					}
										
								
			} catch (Exception e) {
				this.li_SendOK=-1;
				e.printStackTrace();
				SendCheckMessage();
			}  
			
		
			finally//释放资源
			{
				socket.close();				
				System.out.println("Client:Socket closed");
			}
			
		}
		catch (UnknownHostException e)
		{
			this.li_SendOK=-1;
			e.printStackTrace();
			  							
			SendCheckMessage();
		}
		catch (IOException e)
		{
			this.li_SendOK=-1;
			e.printStackTrace();
			SendCheckMessage();
			
		} 
    }
	
	
	
	
   
	
	  /**
	   * handler must be non-null before any send, as both posting methods call it directly.
	   */
	  private void SendCheckMessage()
	    {
	    	Message msg = new Message();
			msg.what = 275;
			msg.obj = "Check";
			msg.arg1 = 1;										
												
			handler.sendMessage(msg);
	    	
	    }
	
	   private void SendDataMessage(String Sendmsg)
	    {
	    	Message msg = new Message();
			msg.what = 289;
			msg.obj = "Data";
			msg.arg1 = 1;
			
			Bundle bundle = new Bundle();
			bundle.putString("text1",Sendmsg);
			msg.setData(bundle);
			handler.sendMessage(msg);	    	
	    }   
	   
	
}
