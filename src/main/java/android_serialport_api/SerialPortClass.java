/*
 * Base activity that opens a serial device and runs a reader thread, which turns incoming bytes
 * into hex text and routes it onward. The reader adds each read's hex to data until a frame
 * starting with "55" and ending with "AA" is seen. Matching frames are rebuilt into bytes1 with
 * new length and checksum fields, and a SendDataThread passes them to CS.SendUDP. Each read's hex
 * is also forwarded either to the supplied Handler or to CommActivity.Reply, chosen by static
 * flags shared by all instances. Subclasses set the port fields before OpenSerialPort and close
 * with CloseSerialPort.
 */
package android_serialport_api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.CS.CS;
import com.CS.CommActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class SerialPortClass  extends Activity
{

	private static final String TAG = "SerialPortClass";
	public SerialPort serialPort;
	private ReadThread mReadThread;
	protected  OutputStream mOutputStream;
	protected InputStream mInputStream;
	private Handler hdler = null;
	public byte[] bRec = null;
    private boolean lb_StopThread = false;
    
    /***** 串口参数 *****/
    public String ls_Port = "/dev/s3c2410_serial0";
    public int li_Buad = 9600;
    public int li_SendMode = 0;
    
    //接受到数据
  	private String ls_RevceDate = "";
  	public static String ls_Data= "";
  	/**
  	 * Handler message codes indexed by li_SendMode, so li_SendMode must stay between 0 and 3.
  	 */
  	public static final int[] HANDLER_TEST={0x0105,0x0106,0x0107,0x0108};
  	public static int way;				// 上位机通信方式 (as CS.select_way): 0 UDP, 1 the second port
  	public static String chuankouhao = "";
  	public static boolean Serpor = true;
  	private SharedPreferences sharedPref;
  	/**
  	 * Hex text built up across reads until a complete frame is found; only the reader thread
  	 * updates it.
  	 */
  	private String data = "";
  	private int length = 0;
  	private long startTime;
  	private Context con = this;
  	/**
  	 * The frame last rebuilt by the reader; SendDataThread reads this field when it runs, not a
  	 * copy.
  	 */
  	private byte[] bytes1 = new byte[10];
	/**
	 * 构造函数
	 */
	public SerialPortClass(Handler hal)
	{
	  hdler = hal;
      lb_StopThread = false;
	}
	
	public Handler getHandler(){
	    return hdler;
	}
	
	public int getLiSendMode(){
		return li_SendMode;
	}
	
	protected void OpenSerialPort() 
	{
		try {
				Log.i(TAG, "进来了=============>" + TAG);
				// Opens the device named by ls_Port at li_Buad; the reader thread starts only
				// after both streams have been obtained.
				serialPort = new SerialPort(new File(ls_Port), li_Buad, 8,1,'N');
				mInputStream = serialPort.getInputStream();
	    	    mOutputStream = serialPort.getOutputStream();
	    	    mReadThread = new ReadThread();
	    	    mReadThread.start();
			} 
		catch (SecurityException e) 
			{
				Log.i(TAG , TAG + "..."  + e.getMessage());
			}
		catch (IOException e) 
			{
				e.printStackTrace();
				Log.i(TAG , TAG + "..."  + e.getMessage());
			} 
		catch (Exception e)
			{
	  	    	e.printStackTrace();
	  	    	// Any other failure posts HANDLER_TEST[li_SendMode] with arg1 and arg2 of 1 and
	  	    	// the text "CC". Security and I/O failures are only logged, so the handler hears
	  	    	// nothing of them.
	  	    	Message msg = hdler.obtainMessage(HANDLER_TEST[li_SendMode],1,1,"CC");
	  		    hdler.sendMessage(msg);
	  		} 
	}
	
	protected void CloseSerialPort() 
	{
		// Sets the stop flag and releases this object's port before finish().
		lb_StopThread = true;
		if (serialPort != null) 
		{
				// Setting the reference to null makes a repeated call skip close().
				serialPort.close();
				serialPort = null;
		}
		finish();
	}
	
    private class ReadThread extends Thread 
	{
	      @Override
		  public void run() 
	      {
	    	    // The loop ends on interrupt, when mInputStream is null, or on any Throwable in a
	    	    // read or frame step. A read of -1 loops again at once, without the 50 ms pause.
	    	    while (!isInterrupted()) 
	    	    {
	    	    	int size = -1;
	    	    	try { 
		    	    		byte[] buffer = new byte[2048];
		    	    		if (mInputStream == null) {
		    	    			return;  
		    	    		}   
		    	    		size = mInputStream.read(buffer);  
		    	    		
		    	    		if(size == -1)
		    	    		{
		    	    			continue;
		    	    		}
		    	    		Log.i(TAG , String.valueOf(size));
		    	    		
		    	    		if (size > 0) { 
		    	    			ComBean ComRecData = new ComBean(ls_Port, buffer, size);  
		    	    			String strTemp = MyFunc.ByteArrToHex(ComRecData.bRec);
		    	    			data += strTemp;//累加接收到的数据
		    	    			Log.i(TAG , data);
		    	    			//判断帧头和帧尾
		    	    			if(data.substring(0,2).equals("55") && data.substring(data.length()-2,data.length()).equals("AA"))
		    	    			{
		    	    				
		    	    				// Only frames whose hex characters 6 to 9 contain "04" are
		    	    				// rebuilt and sent; every complete frame clears data
		    	    				// afterwards.
		    	    				if(data.length() >= 10 && data.substring(6, 10).contains("04"))
		    	    				{
				    	    			byte[] bytes = CS.hexStringToBytes(data);
				    	    			
		    	    					// When hex characters 6 and 7 are "00", frame byte 6 is
		    	    					// dropped: a 12-byte input gives an 11-byte bytes1, with
		    	    					// bytes[7..11] in bytes1[6..10]. Otherwise bytes from
		    	    					// index 6 keep their places. Indices 1 and 2 are filled
		    	    					// below, and the last three bytes are overwritten by the
		    	    					// checksum and the tail.
		    	    					if(data.substring(6, 8).equals("00"))//高低字节的判断
		    	    					{
		    	    						bytes1 = new byte[bytes.length - 1];//去掉00
			    	    					bytes1[0] = 85;//帧头
			    	    					bytes1[3] = 16;//广播模块终端仪表信息长度
			    	    					bytes1[4] = 1;//广播模块终端仪表类型1
			    	    					bytes1[5] = 1;//广播模块终端仪表类型2
			    	    					
			    	    					for(int i = 7; i < bytes.length; i++)
			    	    					{
			    	    						bytes1[i-1] = bytes[i];//广播模块终端仪表信息
			    	    					}
		    	    					}
		    	    					else
		    	    					{
		    	    						bytes1 = new byte[bytes.length];
			    	    					bytes1[0] = 85;//帧头
			    	    					bytes1[3] = 16;//广播模块终端仪表信息长度
			    	    					bytes1[4] = 1;//广播模块终端仪表类型1
			    	    					bytes1[5] = 1;//广播模块终端仪表类型2
			    	    					
			    	    					for(int i = 6; i < bytes.length; i++)
			    	    					{
			    	    						bytes1[i] = bytes[i];//广播模块终端仪表信息
			    	    					}
		    	    					}
		    	    				
				    	    				//长度域
					    	    			int sum = 0;
					    	    			// The loop counts bytes1.length - 2 steps, so a
					    	    			// 20-byte frame gets 18, stored big-endian as 0x00 in
					    	    			// bytes1[1] and 0x12 in bytes1[2].
					    	    			for(int i = 0; i < bytes1.length-2; i++)
					    	    			{
					    	    				sum++;
					    	    			}
					    	    			bytes1[1] = (byte) ((sum>>8)&0xFF);
											bytes1[2] = (byte) (sum&0xFF);//广播长度内容
											
											//校验域
											short Sum = 0;
											// Sums bytes 1 through length-4 and stores the 16-bit
											// two's complement big-endian, so those bytes plus the
											// checksum total 0 mod 65536; a sum of 0x0012 gives
											// 0xFF, then 0xEE.
											for(int i = 1; i < bytes1.length - 3; i++)
											{
												Sum = (short) (Sum + (bytes1[i] & 0xff)); 
											}
											bytes1[bytes1.length - 3] = (byte) ((((~(short)(0xFFFF & Sum)) + 1) >> 8) & 0xFF);
											bytes1[bytes1.length - 2] = (byte) (((~(short)(0xFFFF& Sum)) + 1) & 0xFF);
											
											//广播数据尾
											bytes1[bytes1.length - 1] = (byte) 0xAA;
		    	    					
		    	    					//发送广播的数据
		    	    					Thread send = new Thread(new SendDataThread());
		    	    					send.start();
		    	    				}
		    	    				data = "";
		    	    				
		    	    			}	
		    	    			else if(!data.substring(0,2).equals("55"))
		    	    			{
		    	    				data = "";
		    	    			}
		    	    			
		    	    			chuankouhao = ComRecData.sComPort;
		    	    			
		    	    			//启动透传
		    	    			hdler.removeMessages(0);
		    	    			// Once any frame arrives on the second port (CS.gs_TwoCodePort), the static
		    	    			// Serpor flag switches forwarding to CommActivity for every later read, and
		    	    			// replies go back on that port (way 1, UART, as CS.select_way counts).
		    	    			if(chuankouhao.equals(CS.gs_TwoCodePort))
		    	    			{
		    	    				Serpor = false;
		    	    				way = 1;
		    	    			}
		    	    				
		    	    			// Only this read's hex (strTemp) is forwarded, not the accumulated
		    	    			// frame; the handler message carries the byte count in arg1.
		    	    			if(Serpor == false)
		    	    			{
		    	    				CommActivity.Reply(strTemp);
		    	    			}
		    	    			else
		    	    			{
			    	    			Log.i(TAG , "串口转发消息:"+strTemp);
		    	    				Message msg = hdler.obtainMessage(HANDLER_TEST[li_SendMode],size, 1,strTemp);
			    	    			hdler.sendMessage(msg);
	    	    				}
			    	    			
			    	    		
		    	    			}  
		    	    		try {   
		    	    			//读取间隔
	    		    			Thread.sleep(50);
	    	    			} catch (InterruptedException e) {
	    		    			e.printStackTrace();
	    	    			}
		    	    	} catch (Throwable e) { 
		    	    			e.printStackTrace();  
		    	    			break;
		    	    		}
	    	    }
	      }
    }
        
	@Override
	protected void onDestroy() {
		Log.v(TAG,"onDestroy");
		super.onDestroy();
	}
	
	//发送广播的数据
	class SendDataThread implements Runnable{

		@Override
		public void run() {
			// Sends whatever bytes1 holds when this thread runs, which may be a frame the reader
			// built later.
			CS.SendUDP(bytes1);
		}

	}
}
