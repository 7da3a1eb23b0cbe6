package com.IxvoRa;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;
import android_serialport_api.SerialPortClass;

import com.CS.BaseAct;
import com.CS.CSLanguage;
import com.BelvoNo.FaultRizhi;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NewApi")
public class frmTest extends BaseAct 
{	// 测试界面	
	
	private static TextView textDateTime;					// 界面上的控件		

	private String ls_StrRevc = "";				                    
	private String ls_RevceDate = "";
	private List<String> cacheList = new ArrayList<String>();

	
//处理接收到的数据

	@SuppressLint("NewApi")
	private void ReadAVRComm(String StrRevc) 
	{	// 串口数据接收主函数
		
		
		try				
		{	// 接收缓冲器，主要用来应对数据丢包和接收粘包的情况
			
			ls_RevceDate += StrRevc;
			cacheList.add(StrRevc);
            
            // When more than one chunk is buffered and the text does not begin with 55, the first
            // two chunks are assumed to have arrived swapped and are rejoined in reverse order;
            // any later chunks are dropped from the text.
            if(cacheList.size()>1 && !"55".equals(ls_RevceDate.substring(0,2))){//对接收到的数据可能颠倒的数据进行重排序
            	
            	ls_RevceDate =  cacheList.get(1) + cacheList.get(0) ;
            }
            Log.d("frmTest","ReadAVRComm :  " + ls_RevceDate);
            // On this port every received chunk is discarded and the buffer reset.
            if(SerialPortClass.chuankouhao.equals("/dev/ttyS3")){
        		ls_RevceDate = "";
        		cacheList = new ArrayList<String>();
        	}else 	if (ls_RevceDate.substring(0, 2).equals("01") && ls_RevceDate.substring(ls_RevceDate.length() - 2, ls_RevceDate.length()).equals("AA")) {
        		ls_RevceDate = "";
        		cacheList = new ArrayList<String>();
    	    }	else if (ls_RevceDate.substring(0, 2).equals("55") && ls_RevceDate.substring(ls_RevceDate.length() - 2, ls_RevceDate.length()).equals("AA")){	                            //0x55起始，0xaa结束
	    		  // The chunk list is cleared before decoding, but the text buffer is only cleared
	    		  // on the paths below.
	    		  cacheList = new ArrayList<String>();
	    		  byte[] shuju = HexString2Bytes(ls_RevceDate);
	    		  for(int i=1;i<shuju.length-2;i++){
	    			  if(shuju[i]==(byte)0x1B){
	    				  // A 0x1B byte is an escape: 0x1B 0xE7 stands for 0x55, 0x1B 0xE8 for
	    				  // 0xAA, 0x1B 0x00 for 0x1B itself; any other following byte leaves the
	    				  // 0x1B in place.
	    				  switch (shuju[i+1]) {
						case 0x00:
							break;
						case (byte)0xE7:
							shuju[i] = (byte)0x55;
							break;
						case (byte)0xE8:
							shuju[i] = (byte)0xAA;
							break;
						default:
							continue;
						}
	    				  // Shifts the tail left by one to drop the escape's second byte, so i
	    				  // then checks the byte after the decoded one; the array shrinks by one
	    				  // per escape.
	    				  for(int m=i+2;m<shuju.length;m++){
	    					  shuju[m-1] = shuju[m];
	    				  }
	    				  shuju = Arrays.copyOf(shuju, shuju.length-1);
	    			  }
	    		  }
                  int Sum = 0;
                  // The sum skips the 0x55 start byte and the last three bytes (two checksum bytes
                  // and 0xAA); the frame is valid when sum plus the 16-bit checksum wraps to zero,
                  // e.g. sum 0x0123 and checksum 0xFEDD.
                  for (int i = 1; i < shuju.length-3; i++) {
                      Sum += (shuju[i] & 0xff);
                  }
				  int var = ((shuju[shuju.length-3]&0xff)<<8)|(shuju[shuju.length-2]&0xff); //计算出数据的两字节校验和
                  System.out.println( var+Sum & 0xffff);
                  if (( var+Sum & 0xffff) == 0) {    //接收数据校验成功
	                	ls_RevceDate = "";
	      	            // Rebuilds the buffer from the unescaped bytes as plain hex pairs so the
	      	            // fixed character offsets below index bytes (two characters per byte).
	      	            String[] aa = Bytes2HexString(shuju).trim().split(" ");
	      	            for(int o=0;o<aa.length;o++){
	      	            	ls_RevceDate += aa[o];
	      	            }
	      	          ls_RevceDate = ls_RevceDate.replaceAll("0x", "");
          	
		              // Byte 3 equal to 0C marks a peripheral status frame; bytes 6, 7 and 8 hold
		              // hot-plate, motor and scanner codes.
		              if (ls_RevceDate.substring(6, 8).equals("0C")){
//                                  分析异常通信
			            		  String tishi = "";
			            		  
			            		  String type = ls_RevceDate.substring(12, 14);     //热板报错信息
			            		  
			            		  switch (type) {
			            		  
								case "FF":
									tishi += (CSLanguage.Weijianc + '\r' + '\n');   //热板未检测
									break;
								case "00":
									tishi += (CSLanguage.printFail + '\r' + '\n');   //测试损坏
									break;
								case "01":
									tishi += (CSLanguage.printwuzhi + '\r' + '\n');//无耗材
									break;
								case "02":
									tishi += (CSLanguage.printFanm + '\r' + '\n');//反向插入
									break;
								case "03":
				                  
									break;
								case "04":
									tishi += (CSLanguage.printwan + '\r' + '\n');//完成
									break;

								default:
									break;
								}
			            		  
								String dianji = ls_RevceDate.substring(14, 16);       //电机报错信息
								switch (dianji) {
								       case "FF":
									       tishi += (CSLanguage.WeijianD + '\r' + '\n');//电机未检测
									       break;
                                       case "00":
		            		              tishi += (CSLanguage.dianjiy + '\r' + '\n');  //电机异常
                                           break;
					                   case "01":
					            	       tishi += (CSLanguage.guangdiy + '\r' + '\n');//光电异常
					            	       break;
					                   case "02":
						                   break;
								
								}
								String saoma = ls_RevceDate.substring(16, 18);
								switch (saoma) {  			                      //扫码枪报错信息
			            		  case "FF":
			            			   tishi += (CSLanguage.WeijianS + '\r' + '\n');  //扫码枪未检测
									   break;
					              case "00":
						               tishi += (CSLanguage.Saomas + '\r' + '\n');//扫码枪异常
									   break;
					              case "01":
								
										break;
								    }
					            // The codes 03, 02 and 01 together mean nothing to report; any
					            // other mix shows the collected messages.
					            if(saoma.equals("01")  && dianji.equals("02")  && type.equals("03"))  {
					            	 return;
						            
					            }else{
					            	 ShowResultMessage("[A]"+ CSLanguage.fault, "检测板外设", 1, tishi.trim());
						             return;
					            }
					           
	      	            }else{
	      	            	
	      	            	// Frames with 04 in byte 3 or 4 are dropped silently, whether or not
	      	            	// the checksum passed.
	      	            	if(ls_RevceDate.substring(8, 10).equals("04") |  ls_RevceDate.substring(6, 8).equals("04")){
	      	            		ls_RevceDate = "";
	      	            		return;
	      	            	}else{
	      	            		AnalysisAVRComm(ls_RevceDate);
	      	            	}
	      	            }
                  } else {		// 接收数据校验错误
                       if(ls_RevceDate.substring(8, 10).equals("04") |  ls_RevceDate.substring(6, 8).equals("04")){
                    	   ls_RevceDate = "";
		            		return;
		            	}else{
		            		ls_RevceDate = "";
		            		ShowResultMessage("Error-001: 接受的数据校验失败", "", 1, CSLanguage.jiaoyan);
		            		return;
		            	}
	              }
	               

              
		       }
		}
		catch (Exception ex) 
		{
			
			// The text buffer and chunk list are left as they were, so the next chunk is appended
			// to the partial data.
			ls_StrRevc = "";
			ex.printStackTrace();
			Log.e("frmTest", ex.getMessage());
			ShowResultMessage("ReadAVRComm：" + CSLanguage.TestFail, "please retest(3)", 1, "接受数据中途出错了:" + ex.getMessage());	
			FaultRizhi.string2File("ReadAVRComm："+ ex.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");
		}
	}
		
	
	/**
	 * Concatenates each char's hex code without padding, so codes below 0x10 give one digit and
	 * the output cannot be split back reliably.
	 */
	public static String strTo16(String s) {
		String str = "";
		for (int i = 0; i < s.length(); i++) {
			int ch = (int) s.charAt(i);
			String s4 = Integer.toHexString(ch);
			str = str + s4;
		}
		return str;
	}

}
