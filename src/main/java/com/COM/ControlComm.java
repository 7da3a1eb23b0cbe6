/*
 * Runs a blocking request/reply exchange through one InterfaceCOM record. SendCOM stores the send
 * type and mode, clears isOK and polls it until a timeout. Meanwhile AnalysisAVRCommSendType,
 * called with incoming text, sets isOK once the reply is complete. Decoded bytes go into
 * ReceiveByContent, and the raw text stays readable through GetCommStr and GetBarcode until
 * ClearData or SetCommStr replaces it.
 */
package com.COM;

import android.os.SystemClock;
import android.util.Log;

import android_serialport_api.InitSerialPort;

public class ControlComm{
	
	//用来观察串口返回的时间
	long mdwTimeOutTime = 18000L;
	
	/**
	 * Returns the whole received text only when it has at least 48 characters and a nonzero flag
	 * byte; a flag of "0A" gives the full string, while "00" or shorter text gives "".
	 */
	public String GetBarcode(){ 
		String ls_barcord="";
		int li_date;
		if(mInterfaceCOM.ls_StrRevc.length()>=48)
		{
			// Characters 10 and 11 are parsed as hex; a value of 0 means no barcode.
			li_date=Integer.valueOf(mInterfaceCOM.ls_StrRevc.substring(10, 12), 16);
			Log.v(TAG,"读取试剂卡条码号 标志:  "+String.valueOf(li_date));
			if(li_date==0)
				return ls_barcord;
		}
		else
			return ls_barcord;
		
		ls_barcord=mInterfaceCOM.ls_StrRevc;
		return ls_barcord;
	}
	   	private InterfaceCOM mInterfaceCOM=new InterfaceCOM();

	   	public byte[] ByContent;//(读取流水)
	   	public byte[] ReceiveByContent;//(读取流水)
	   	
	    InitSerialPort SerialPort ;
	    private String  TAG="ControlComm";
	    public ControlComm(InitSerialPort mSerialPort){
			
	    	SerialPort = mSerialPort;
			// Java zero-fills new arrays, so every element of both arrays is 0 here, including
			// ReceiveByContent[16..23], which the loop does not reach.
			ByContent = new byte[6];
			ReceiveByContent = new byte[24];
			for(int i=0;i<16;i++)
			{
				if(i<6){
					ByContent[i] = (byte)0x00;
				}
				ReceiveByContent[i] = (byte)0x00;
			}

		}
	    
	    public boolean Init(){
			
			mInterfaceCOM.Init();
			return true;
	    }
	    public void	ClearData(){
	    	mInterfaceCOM.ls_StrRevc="";
	    }
	public String GetCommStr(){
		return mInterfaceCOM.ls_StrRevc;
	}
	public void SetCommStr(String Str){
		mInterfaceCOM.ls_StrRevc=Str;
	}
	public int SetCommSendType(){
		return mInterfaceCOM.SendType;
	}
		
	public void AnalysisAVRCommSendType(String Str,int SendType){
		String ls_StrRevc;
		// Type 1 completes on any text. Type 2 appends each piece and completes only once 48 hex
		// characters have built up, decoding pair i into ReceiveByContent[i]; for example, "FF"
		// becomes -1. Other types change nothing.
		if(SendType==1){
			Log.d(TAG,"ControlComm ReadAVR :  "+Str);
			mInterfaceCOM.isOK=true;
			
		}
		else if(SendType==2){
			
			ls_StrRevc=mInterfaceCOM.ls_StrRevc;
			mInterfaceCOM.ls_StrRevc=ls_StrRevc+Str;
			if(mInterfaceCOM.ls_StrRevc.length()>=48){
				
				Log.d(TAG,"ControlComm ReadAVR :  "+mInterfaceCOM.ls_StrRevc);
				for(int i=0;i<24;i++){
					ReceiveByContent[i]=(byte)Integer.parseInt(mInterfaceCOM.ls_StrRevc.substring(i*2, i*2+2), 16);
				}
				mInterfaceCOM.isOK=true;
			}
			else{
				return;
			}
		}
		
		
		
	}
	/**
	 * Polls isOK every 10 ms until it is set or dwTimeOutTime milliseconds of uptime have passed.
	 * Returns 0 on success and 1 on timeout, and never clears isOK itself.
	 */
	public int GetCommData(long dwTimeOutTime){
		boolean lb_isRunOK=false;
		
		long dwStartTime = SystemClock.uptimeMillis(); 
		{
			while((SystemClock.uptimeMillis()-dwStartTime)<dwTimeOutTime){
				if(mInterfaceCOM.isOK){
					lb_isRunOK=true;
					break;
				}
	       	
				else{
		        	
		        	try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
						
				}					
		     
			}
		}
		
		if(!lb_isRunOK){
			return 1;
		}
		else{
			return 0;
		}
	}
	public void SendCOM(int mWriteMode,int SendType) {
		mInterfaceCOM.SendType=SendType;
		mInterfaceCOM.WriteMode = mWriteMode;
		// ReQuest and SendData each clear isOK before a wait, so each wait needs a fresh
		// completion from AnalysisAVRCommSendType. Each wait blocks the calling thread: 18 s, or
		// 30 s after sending in mode 60.
		this.ReQuest();
		this.GetCommData(mdwTimeOutTime);
		
		for(int i=0;i<1;i++){
			this.SendData(mWriteMode);
			if(mWriteMode==60){
				this.GetCommData(30000);
			}
			else{
				this.GetCommData(mdwTimeOutTime);
			}
		}
		
}

	//读取接收时间
		int GetDelayTime(int n,long dwTimeOutTime){
			// An n of 0 or 1 returns 0 at once; any other n sleeps in 10 ms steps until the
			// timeout, then returns 1.
			int li_ReVal=1;
			boolean lb_isRunOK=false;
			long dwStartTime = SystemClock.uptimeMillis();
		   while((SystemClock.uptimeMillis()-dwStartTime)<dwTimeOutTime){
	       	
	          if(n==0){
	        	  
	        	  lb_isRunOK=true;
	        	  break;
	          }
	          else if(n==1){
	        	  lb_isRunOK=true;
	        	  break;
	          }
	          else{
	        	  
	        	  try {
						Thread.sleep(10);
						
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
						
	          } 
	          
	       
		   }
		   if(lb_isRunOK){
			   li_ReVal=0;
		   }
		   else{
			   li_ReVal=1;
		   }
		return li_ReVal;
		}
	boolean ReQuest(){
		
        boolean i = false;
		 
		  try {
			Log.v(TAG,"ReQuest "+String.valueOf(mInterfaceCOM.WriteMode)+"   AA");
			
			mInterfaceCOM.isOK=false;
			i=true;
			
		} catch (Exception e) {
			
		}
		 
		 return i;
		}
	
	boolean SendData(int WriteMode) {
		boolean i = false;		
		  
		try {
			mInterfaceCOM.isOK=false;
			i=true;
		} catch (Exception e) {
		}
		
		return i;
	}
	
	/**
	 * Copies the first six bytes of by, which must hold at least six.
	 */
	public void SetByContent(byte[] by){
		for(int i=0;i<6;i++)
		{
			ByContent[i]=by[i];
		}
	}
	public void ClearByContent() {
		// Clears only indices 0 to 3; bytes 4 and 5 keep their values.
		for(int i=0;i<4;i++){
			ByContent[i] = (byte)0x00;
		}
		
	}
	
	

}
