/*
 * Stores the port path, speed and send mode passed to the constructor, then opens the port at
 * once, which also starts the inherited reader thread. Writes go to the inherited output stream,
 * and I/O errors are printed rather than thrown, so a write needs a successful open first.
 * ClosePort calls CloseSerialPort, which releases the port and finishes the activity.
 */
package android_serialport_api;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.util.Vector;

public class InitSerialPort extends SerialPortClass{
	
	private static final String TAG = "InitSerialPort"; 
	
	private Handler handler = null;
	
	/***** 接收到的数据 *****/
	String mReception = null;
	
	/**
	 * mode indexes HANDLER_TEST, so it must be 0 to 3. The fields are set before OpenPort because
	 * OpenSerialPort reads them.
	 */
	public InitSerialPort(Handler hal,String ammeter,int buad,int mode){
		super(hal);
		handler = hal;
		ls_Port = ammeter;
		li_Buad = buad;
		li_SendMode = mode;
        //打开串口
        OpenPort();
        
	}
	/******************************
	 * 数据转换为16进制字符串
	 *****************************/
	 protected String byteToHexString(byte[] bArray, int size) { 
		 Log.i("chw", "ConsoleActivity ---> byteToHexString" );
		 // Each byte becomes two uppercase hex digits and a space, so {0x0A, 0xFF} with size 2
		 // gives "0A FF " with a trailing space; only the first size bytes are read.
		 StringBuffer sb = new StringBuffer(size / 2 + size);
		 for (int i = 0; i < size; i++) {
			 String sTemp = Integer.toHexString(0xFF & bArray[i]);
			 if (sTemp.length() < 2)
				 sb.append(0);
			 	sb.append(sTemp.toUpperCase());
			 	sb.append(' ');
	            
		 }
		 return sb.toString();
	 }
	 
	 public void OpenPort()
	 {
		 this.OpenSerialPort();
	 }
	 
	 /**
	 	 * 向串口发送数据
	 	 * @param  sendBuf    需要发送的数据               
	 	 * @return  无
	 	 *********************************/
	 	public void SendBuffer(byte[] sendBuf)
	 	{
	 		try {
	 				mOutputStream.write(sendBuf); 
	 		} catch (IOException e) {
	 			e.printStackTrace();
	 		}
	 	}
	 	
		/**
	 	 * 串口发送Vector信息
	 	 * @param  sendBuf    需要发送的信息               
	 	 * @return  无
	 	 *********************************/
	 	public void SendVector(Vector<Byte> sendBuf) 
	 	{
	 		try
	 		{  
	 			byte[] senddatas= new byte[sendBuf.size()];
	 			for(int i=0;i<sendBuf.size();i++)
	 			{
	 				senddatas[i]=(byte) sendBuf.get(i) ;
	 			}
	 			mOutputStream.write(senddatas);
	 		}
	 		catch (IOException e)
	 		{
	 			e.printStackTrace();
	 		} 
		}
		/**
		 * 向串口发送数据并刷新输出流
		 * @param sendBuf       要发送的信息
		 * @return 无
		 ****************************/
		public void sendSerialPort(byte[] sendBuf) 
		{
			try
			{
				mOutputStream.write(sendBuf);
				// Unlike SendBuffer and SendVector, this also flushes after writing.
				mOutputStream.flush();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			} 
		}
	 	
	 	/**
	 	 * 关闭串口
	 	 * @return  无
	 	 *********************************/
	 	public void ClosePort()
		{
			this.CloseSerialPort();		 
		}  
	 	@Override
	 	protected void onDestroy() {
	 		Log.v(TAG,"onDestroy");
	 		super.onDestroy();
	 	}
	
}
