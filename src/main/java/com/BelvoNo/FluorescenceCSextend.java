package com.BelvoNo;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.content.Context;
import com.CS.CS;
import com.CS.CSLanguage;
import com.TalviRo.ClientSock;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FluorescenceCSextend extends FluorescenceCS 
{
	String arrayR;
	String mname;

     public FluorescenceCSextend(Context mContex)
     {
     	super(mContex);
     	myContext=mContex;
     	li_DelayTestOrder=0;
    	ls_Police="";
    	li_CountDownStatus=0;
    	db = new LiteDatabase(myContext);
    	TestDate = "";
        TestTime = "";
        TestDateTime = "";
        TestStartDateTime="";
        
    	ls_BatchID = "";
    	
    	Swatch = "";
        ls_IDNumber = "";
        ls_BarcodeNumberOld = "-1";
        ls_BarcodeNumber = "0";
    
    	li_LanguageMode = 0;
    	
    	init();
    	
    	ls_FinishSign = CS.ChToHexString("%%%%");
     }


    @SuppressLint("ParserError")
	public void SendDataUDP()
    {
    	String SendData = Swatch + "&";   			    
    	if (CS.li_ShowCRPHsCRP != 0)   //加一个CRP特有的
    	{
    		if (cm_Produce.equals("0"))
    		{
    			if (li_ShowCount == 1)
    				SendData += ArrayResult[0].trim() + "&" + ArrayResult[0].trim() + "&";
    			else
    			{
    				for (int i = 0; i < li_ShowCount; i++)
    					SendData += ArrayResult[i].trim() + "&";
    			}
    		}
    		else
    		{
    			for (int i = 0; i < li_ShowCount; i++)
    				SendData += ArrayResult[i].trim() + "&";
    		}
    	}
    	else
    	{
    		for (int i = 0; i < li_ShowCount; i++)
    		{
    			SendData += ArrayResult[i].trim() + "&";
    		}
    	}
    	if(li_ShowCount > 1)//UDP
    	{
    		if(CS.gi_TestModeQC == 0)
    			SendData += TestDateTime + "&"+ tb_TitleName;
    		else
    			SendData += TestDateTime + "&"+ CSLanguage.QC;
    	}
    	else
    	{
    		SendData += TestDateTime + "&"+ StructShowProName[0];
    	}
    	
    	 SendData ="FF&"+SendData+"&EE";
      	  
    	 CS.OpenUDP();
    }   

    @SuppressLint("ParserError")
	public void SendDataTCP(ClientSock mClientSock)
    {
    	String SendData=Swatch + "&";		    
    	if(CS.li_ShowCRPHsCRP!=0)   //加一个CRP特有的
    	{
    		if (cm_Produce.equals("0"))
    		{
    			if (li_ShowCount == 1)
    				SendData += ArrayResult[0].trim() + "&" + ArrayResult[0].trim() + "&";
    			else
    			{
    				for (int i = 0; i < li_ShowCount; i++)
    					SendData += ArrayResult[i].trim() + "&";
    			}
    		}
    		else
    		{
    			for (int i = 0; i < li_ShowCount; i++)
    				SendData += ArrayResult[i].trim() + "&";
    		}
    	}else
    	{
    		for(int i=0;i<li_ShowCount;i++)
    		{
    			SendData += ArrayResult[i].trim() + "&";
    		}
    	}
    	if(li_ShowCount>1)//TCPIP
    	{
    		if(CS.gi_TestModeQC == 0)
    			SendData+=TestDateTime + "&"+ tb_TitleName ;
    		else
    			SendData+=TestDateTime + "&"+ CSLanguage.QC;
    	}else
    	{
    		SendData+=TestDateTime + "&"+ StructShowProName[0];
    	}

    	  SendData ="FF&"+SendData+"&EE";
    	 
    	 mClientSock.li_Mode=0;
    }
	
	public void GetPointXY()
	{	  
		for (int i = 0 ; i < 16 ; i++)
    	{   		
    		ld_X[0][i] = 0.0;
    		ld_Y[0][i] = 0.0;		
    	}   
		
		if (AL_LongDu.size() < 17)
    	{
        for (int i = 0 ; i < AL_LongDu.size() ; i++)
        {
        	ld_X[0][i] = CS.StrToDouble(AL_LongDu.get(i).toString());
        }
    	}
	

	   for (int j = 0 ; j < AL_Y.size() ; j++)
	   {
		   String ls_Xiaoshu = AL_Y.get(j).toString();
		   int li_Pos = ls_Xiaoshu.indexOf("&");
		   
		   String ls_pow = ls_Xiaoshu.substring(li_Pos + 2, ls_Xiaoshu.length());
		   if (ls_Xiaoshu.substring(li_Pos + 1, li_Pos + 2).equals("1"))
		   {
			   int li_pow = Integer.valueOf(ls_pow) - 7 ;
		       ld_Y[0][j] = CS.StrToDouble(ls_Xiaoshu.substring(0, li_Pos)) * Math.pow(10,li_pow);
		   }
		   else
		   {
			   int li_pow = 0 - Integer.valueOf(ls_pow) - 7 ;
			   ld_Y[0][j] = CS.StrToDouble(ls_Xiaoshu.substring(0, li_Pos)) * Math.pow(10,li_pow);
		   }
	   	}

	}

	
	@SuppressLint("NewApi")
	// 计算吸光度的平均值.
	// li_Start: 开始点索引,li_End: 结束点索引
	public String Average_Data(int li_Start,int li_End,String[] sArray,int PeakArray,int Count)
	{
		List<Integer> myAL=null;
        String getXradio;
        
        if(li_End>173)
        	li_End=sArray.length;
               
        mDb = db.OpenDB();
		if (mDb == null)
		{
			db.CloseDB(mDb);
		}
		
		int li_sum = 0;	
		int peak = 0;
		String str="";
		String datenum;

		String currentId = CS.shedanq;
		datenum = currentId.substring(currentId.indexOf("(") + 1, currentId.indexOf(")"));

		String sql = "select tb_Qufen from ID_Record where cm_ProduceID = ?";
        cursor = mDb.rawQuery(sql, new String[] { datenum });
        while(cursor.moveToNext())
        {
	        str= cursor.getString(0);
        }
        
    	int tab = 0;
		int[] tmp = new int[li_End-li_Start-1]; // 一阶差值数组
				    
        int point =0; // 波峰中心点偏移量
		// 将不为0的数据存入新数组小，并求出一阶差值

        List<Integer> data = new ArrayList<Integer>();
		for (int i = li_Start, j =li_Start; i < li_End; i++, j++) {
			peak = Integer.valueOf(sArray[i]);
			if (peak != 0) 
				data.add(peak);  
		}

		for (int i = 0, j = 0; i < data.size() - 1; i++, j++) 
			tmp[j] = data.get(i + 1) - data.get(i);
		
		List<Integer> zeroPoint_Up = new ArrayList<Integer>(); 
		List<Integer> zeroPoint_Down = new ArrayList<Integer>(); 
		for (int i = 0; i < tmp.length - 1; i++) {

			if (tmp[i] >= 0 && tmp[i+1] < 0) {
				System.out.println("上升过零点的下标" + i);
				zeroPoint_Up.add(i);
			}else if(tmp[i]<0 && tmp[i+1]>=0){
				System.out.println("下降过零点的下标" + i); 
				zeroPoint_Down.add(i);
			}
		

		
}
switch (zeroPoint_Up.size()) {
case 0:
	point= (li_End-li_Start)>>1;		
	break;
case 1:	
	point=zeroPoint_Up.get(0);	
	break;
default:			
	for (int i = 0; i < zeroPoint_Up.size(); i++) { 
		for (int j = 0; j < zeroPoint_Up.size() - i - 1; j++) {
			if (data.get(zeroPoint_Up.get(j)) > data.get(zeroPoint_Up.get(j + 1))) {
				Integer t = zeroPoint_Up.get(j + 1);
				zeroPoint_Up.set(j + 1, zeroPoint_Up.get(j));
				zeroPoint_Up.set(j, t);
			}
		}
	}
	point=zeroPoint_Up.get(zeroPoint_Up.size()-1);
		
	break;
}
		                //波峰中心点索引，注意因加了一个1，所以这里数组下标从0开始，实际应该是从1开始
					    point =point + li_Start +1;   //文件起始位置 		
					    int Halow=Count/2;
					    int FirstPoint=0;
					    int FinalPoint=0;		
					    if(point < Halow)
					    {
					    	Halow=point;
					    	Count=Halow+Halow+1;
					    	if(Count <5 )
					    	{
					    		FinalPoint=5-Count;
					    		Count=5;
					    	}			
					    }
					    else if(point +Halow >sArray.length )
					    {
					    	Count=(li_End-point)*2+1;
					    	Halow=li_End-point;
					    	if(Count <5 )
					    	{
						    	FirstPoint=5-Count;
					    		Count=5;
					    	}

					    }		

					    int a =Integer.parseInt(sArray[point - Halow -FirstPoint]);
					    int b =Integer.parseInt(sArray[point + Halow + FinalPoint]);
					    if(Count%2==0)
					    b=Integer.parseInt(sArray[point+Halow+ FinalPoint-1]);				    			
					    for (int i = 0, k = point - Halow; i < Count; i++, k++) 
					    {
					    	li_sum += Integer.parseInt(sArray[k]);
					    } // for
						 
						if(PeakArray==1)
						 cPeak=sArray[point];
			
				if("7".equals(str))
				{
					try
					{
						int li_TopSum = 0;
						myAL=new ArrayList<Integer>();
						if ( sArray.length<li_End)
							li_End=sArray.length;								
						for (int x = li_Start; x < li_End; x++) 
						{ 
							tab = Integer.valueOf(sArray[x]);
							if (tab != 0)   
								myAL.add(tab);
						} // for
						Collections.sort(myAL);
						Collections.reverse(myAL);
						for(int i=0;i<Count;i++)
						{
							if(PeakArray==1)
							{
								X1Array[i]=myAL.get(i).toString();
							}
							else if(PeakArray==2)
							{
								X2Array[i]=myAL.get(i).toString();
							}
							else if(PeakArray==3)
							{
								X3Array[i]=myAL.get(i).toString();
							}
							else if(PeakArray==4)
							{
								X4Array[i]=myAL.get(i).toString();
							}
							else if(PeakArray==5)
							{
								X5Array[i]=myAL.get(i).toString();
							}
							else if(PeakArray==6)
							{
								X6Array[i]=myAL.get(i).toString();
							}						
							
							li_TopSum += Integer.valueOf(myAL.get(i).toString());
							
						}					
						
						if(li_Average_Point==0)
						{
						   li_Average_Point=5;
						}
						double ld_Avreage = (double) li_sum / Count;
						myAL.clear();
						myAL=null;
					    return CS.DoubleToStr(ld_Avreage);			
					}catch(Exception e)
					{
						myAL.clear();
					}
					finally
					{
						db.CloseDB(mDb);
						if(cursor!=null)
    					{
    						if(!cursor.isClosed())
    						{
    							cursor.close();
    						}
    						cursor=null;
    					}
					}	
					 getXradio = "0";
				}
				else if("9".equals(str))
				{
					BigDecimal numa = new BigDecimal(li_sum);
					int num2 = Count/2;
					int num3 = a;
					int num4 = b;
					BigDecimal num5 = new BigDecimal(num2*(num3+num4));
					getXradio = String.valueOf(numa.subtract(num5))  ;			
				}
				else 
				{
					 getXradio = null;
				}
				 return getXradio;
	}

	//计算吸光度的平均值
	public String AverageData(int li_Start, int li_End,String[] sArray,int PeakArray, int Count)
	{
		    int	li_sum = 0;
		    double  ld_Avreage;
		    int counttemp = 0;
		    String mValues="0";
			try 
			{
				for (int i = li_Start; i < li_End; i++) 
				{
					int x = Analyse_Data(i,sArray);
					if (x != 0) 
					{
						li_sum = li_sum + x;		
						counttemp++;
					}
				} // for

				 ld_Avreage = (double) li_sum / counttemp;
				 mValues = CS.DoubleToStr(ld_Avreage);
			} catch (Exception ex1) {
				mValues="0";
			}
			return mValues;

	}

	public int Analyse_Data(int mInt,String[] rcveStr)
	{   
		int monvert= 0;
        String TmpStr="";
        TmpStr = rcveStr[mInt];
        try
        {
        if (TmpStr.substring(0,2).equals("1A"))
        {
            if (TmpStr.length()==10)
               TmpStr = TmpStr.substring(2, 10);
            else
            	TmpStr = "00000000"; 
        } 
        else if (TmpStr.substring(0,1).equals("1"))
        {
            if (TmpStr.substring(1, 3).equals("A"))
            {
                if (TmpStr.length()==10)
                    TmpStr = TmpStr.substring(2, 10);
                else
                	TmpStr = "00000000"; 
            }
        }
        else if (TmpStr.substring(0,1).equals("A"))
        {
            if (TmpStr.length()==9)
                TmpStr = TmpStr.substring(1, 9);
            else
            	TmpStr = "00000000"; 
        }
        monvert = Integer.valueOf(TmpStr);
        }
        catch(Exception ex1)
        {
            TmpStr = "00000000"; 
        }
        try
        {
        	monvert = Integer.valueOf(TmpStr);
        }
        catch(Exception ex)
        {
        	monvert=0;
        }
        return monvert;
	}   	

	public void GetYfromAVG(String Str, int li_PageNo)
	  {
	        int RecveLength = li_PageNo;

	        String ls_ZhengFu,ls_Xiaoshu,ls_Str = "",ls_StrBase = "", ls_power_Current, ls_ZF ,ls_power;
	        try
	        {
	            for (int k = 0; k < RecveLength; k++)
	            {
	                ls_StrBase = "";
	                ls_Str = Str.substring(k * 48, 48 + k * 48);
	                
	                if (k == 0)
	                {
	                    if (ls_Str.substring(14,15).equals("0"))
	                        lb_Log = false;
	                    else
	                        lb_Log = true;

	                    if (ls_Str.substring(16,17).equals("0"))
	                        lb_FenDuan = false;
	                    else
	                        lb_FenDuan = true;
	                    li_Asunder = Integer.valueOf(ls_Str.substring(17,18),16);
	                }
	                
	                ls_power = Integer.toBinaryString(Integer.valueOf(ls_Str.substring(42,44),16));
	                ls_ZF = CS.zeroAddzdy(ls_power,8);

	                if (ls_ZF.substring(0,1).equals("1"))
	                    ls_ZhengFu = "0";   
	                else
	                    ls_ZhengFu = "1";
	                
	                if (ls_power.trim().equals("0"))
	                {
	                    ls_power_Current = "0";
	                    for (int i=20;i<=34;i+=2)
	                        ls_StrBase = ls_StrBase + Integer.valueOf(ls_Str.substring(i,i+2));
	                 
	                }
	                else
	                {
	                    ls_power = CS.zeroAddzdy(ls_power,8);
	                    ls_power_Current = Integer.valueOf(ls_power.substring(1,8),2).toString();
	                    for (int i=20;i<=34;i+=2)
	                        ls_StrBase = ls_StrBase + Integer.valueOf(ls_Str.substring(i,i+2));
	                }
	                ls_Xiaoshu = ls_Str.substring(18,20);
	                String li_Xiaoshu = Integer.valueOf(ls_Xiaoshu,16).toString();
	                
	                int li_XiaoshuAdd = Integer.valueOf(ls_Str.substring(36,38),10);
	              
	                if (ls_Xiaoshu.substring(0,1).equals("F"))
	                {
	                	if (Integer.valueOf(li_Xiaoshu) > 249)
	                    	AL_LongDu.add(li_Xiaoshu);
	                	else
	                		AL_LongDu.add("0." + ls_Xiaoshu.substring(1,2));
	                }
	                else
	                {
	                    if (li_XiaoshuAdd < 10)
	                        AL_LongDu.add(li_Xiaoshu + "." + String.valueOf(li_XiaoshuAdd));
	                }
	       
	                AL_Y.add(ls_StrBase + "&" + ls_ZhengFu + ls_power_Current );

	            }
	        }
	        
	        catch (Exception e)
	        {
	             
	        }
	  }
	// 解析8字节十六进制串：前7字节拼成数值，第8字节为符号位和10的幂次
	public double ReadDouble(String recvestr, int li_Pos) {

		double ld_tempa = 0;
		String ls_pow = "";
		String returnStr = "";
		int[] Contents = new int[8];
		String[] ContentArray = new String[8];
		if (li_Pos == 0) {

			ContentArray[0] = recvestr.substring(0, 2);
			Contents[0] = Integer.valueOf(ContentArray[0], 16);
			ContentArray[1] = recvestr.substring(2, 4);
			Contents[1] = Integer.valueOf(ContentArray[1], 16);
			ContentArray[2] = recvestr.substring(4, 6);
			Contents[2] = Integer.valueOf(ContentArray[2], 16);
			ContentArray[3] = recvestr.substring(6, 8);
			Contents[3] = Integer.valueOf(ContentArray[3], 16);
			ContentArray[4] = recvestr.substring(8, 10);
			Contents[4] = Integer.valueOf(ContentArray[4], 16);
			ContentArray[5] = recvestr.substring(10, 12);
			Contents[5] = Integer.valueOf(ContentArray[5], 16);
			ContentArray[6] = recvestr.substring(12, 14);
			Contents[6] = Integer.valueOf(ContentArray[6], 16);
			ContentArray[7] = recvestr.substring(14, 16);
			Contents[7] = Integer.valueOf(ContentArray[7], 16);
			for (int i = 0; i < 7; i++)
				returnStr += String.valueOf(Contents[i]);
			ld_tempa = CS.StrToDouble(returnStr) / 1000000.0;
			String ls_Pow = Integer.toBinaryString(Contents[7]);
			ls_Pow = CS.zeroAddzdy(ls_Pow, 16);
			ls_pow = ls_Pow;   //后面要使用
		} else if (li_Pos == 1) {

			ContentArray[0] = recvestr.substring(0, 2);
			Contents[0] = Integer.valueOf(ContentArray[0], 16);
			ContentArray[1] = recvestr.substring(2, 4);
			Contents[1] = Integer.valueOf(ContentArray[1], 16);
			ContentArray[2] = recvestr.substring(4, 6);
			Contents[2] = Integer.valueOf(ContentArray[2], 16);
			ContentArray[3] = recvestr.substring(6, 8);
			Contents[3] = Integer.valueOf(ContentArray[3], 16);
			ContentArray[4] = recvestr.substring(8, 10);
			Contents[4] = Integer.valueOf(ContentArray[4], 16);
			ContentArray[5] = recvestr.substring(10, 12);
			Contents[5] = Integer.valueOf(ContentArray[5], 16);
			ContentArray[6] = recvestr.substring(12, 14);
			Contents[6] = Integer.valueOf(ContentArray[6], 16);
			ContentArray[7] = recvestr.substring(14, 16);
			Contents[7] = Integer.valueOf(ContentArray[7], 16);
			for (int i = 0; i < 7; i++)
				returnStr += String.valueOf(Contents[i]);
			ld_tempa = CS.StrToDouble(returnStr) / 1000000.0;
			String ls_Pow = Integer.toBinaryString(Contents[7]);
			ls_Pow = CS.zeroAddzdy(ls_Pow, 16);
			ls_pow = ls_Pow; 
		} else if (li_Pos == 2) {

			ContentArray[0] = recvestr.substring(0, 2);
			Contents[0] = Integer.valueOf(ContentArray[0], 16);
			ContentArray[1] = recvestr.substring(2, 4);
			Contents[1] = Integer.valueOf(ContentArray[1], 16);
			ContentArray[2] = recvestr.substring(4, 6);
			Contents[2] = Integer.valueOf(ContentArray[2], 16);
			ContentArray[3] = recvestr.substring(6, 8);
			Contents[3] = Integer.valueOf(ContentArray[3], 16);
			ContentArray[4] = recvestr.substring(8, 10);
			Contents[4] = Integer.valueOf(ContentArray[4], 16);
			ContentArray[5] = recvestr.substring(10, 12);
			Contents[5] = Integer.valueOf(ContentArray[5], 16);
			ContentArray[6] = recvestr.substring(12, 14);
			Contents[6] = Integer.valueOf(ContentArray[6], 16);
			ContentArray[7] = recvestr.substring(14, 16);
			Contents[7] = Integer.valueOf(ContentArray[7], 16);
			for (int i = 0; i < 7; i++)
				returnStr += String.valueOf(Contents[i]);
			ld_tempa = CS.StrToDouble(returnStr) / 1000000.0;
			String ls_Pow = Integer.toBinaryString(Contents[7]);
			ls_Pow = CS.zeroAddzdy(ls_Pow, 16);
			ls_pow = ls_Pow;  
		}
		if (!ls_pow.equals("00000000")) {
			int li_Zf = Integer.valueOf(ls_pow.substring(
					ls_pow.length() - 8, ls_pow.length() - 7));
			int li_pow = Integer.valueOf(ls_pow.substring(
					ls_pow.length() - 7, ls_pow.length()), 2);
			if (li_Zf == 0) {

				ld_tempa = ld_tempa * Math.pow(10, li_pow);
			} else {

				ld_tempa = ld_tempa * Math.pow(10, -li_pow);
			}
		}
		return ld_tempa;
	}

	public String calculate(int li_RunMode, int li_Current)
    {      
        String result = "OK";
        try
        {
            if (li_RunMode == 1)
            {
                double ld_Retrun = 0.0;

                if (ld_Y[li_Current][0] < ld_Y[li_Current][li_Count - 1])
                {
                    ld_Retrun = GetChromaRise(TC[li_Current], ld_X[li_Current], ld_Y[li_Current], lb_FenDuan, lb_Log, a0, a1, li_Count, li_Asunder);
                }
                else
                {
                    ld_Retrun = GetChromaDescend(TC[li_Current], ld_X[li_Current], ld_Y[li_Current], lb_FenDuan, lb_Log, a0, a1, li_Count, li_Asunder);
                }
                result = CS.DoubleToStr(ld_Retrun);
            }

            else if (li_RunMode == 0)
            {
                double ld_Retrun = 0.0;
                double[] mtx = new double[2];
                if (ld_Y[li_Current][0] < ld_Y[li_Current][li_Count - 1])
                {
                    FitRise(ld_X[li_Current], ld_Y[li_Current], lb_FenDuan, lb_Log, ItemNum, li_Count, li_Asunder, TC[li_Current], mtx);
                    ld_Retrun = GetChromaRise(TC[li_Current], ld_X[li_Current], ld_Y[li_Current], lb_FenDuan, lb_Log, a0, a1, li_Count, li_Asunder);
                }
                else
                {
                    FitDescend(ld_X[li_Current], ld_Y[li_Current], lb_FenDuan, lb_Log, ItemNum, li_Count, li_Asunder, TC[li_Current], mtx);
                    ld_Retrun = GetChromaDescend(TC[li_Current], ld_X[li_Current], ld_Y[li_Current], lb_FenDuan, lb_Log, a0, a1, li_Count, li_Asunder);
                }
                result = CS.DoubleToStr(ld_Retrun);
            }
            else if (li_RunMode == 3)
            {               
                result = "0";
            }
        }
        catch (Exception e)
        { 
        }
        return result;
    }
	
	
	
	
}
