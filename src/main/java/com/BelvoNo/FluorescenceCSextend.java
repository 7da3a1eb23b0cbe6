/*
 * Takes one card test from raw reader text to stored and reported results. GetYfromAVG and
 * GetPointXY turn reader records into calibration points in ld_X and ld_Y, and Average_Data or
 * AverageData reduce a scan to one signal value. calculate fits one or two polynomial segments
 * (FitRise, FitDescend) and inverts them (GetChromaRise, GetChromaDescend, FindY) to map that
 * value back to an x value. isExistBarcode (through GetField) or GetBarcode loads a card's
 * calibration, and SaveIDTempSQL only builds the statements that execSaveIDTempSQL runs later.
 * Results go to database tables, SendLIS and the printer, all through shared inherited fields.
 */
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
import android.database.Cursor;
import android.util.Log;
import android_serialport_api.InitSerialPort;
import com.CS.Busiclass;
import com.GarmeRex.GarmeRexActivity;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Map;

public class FluorescenceCSextend extends FluorescenceCS 
{
	String arrayR;
	String mname;

     /**
      * Resets the per-test fields, then calls init(), so anything init() assigns to the same
      * fields wins. ls_BarcodeNumberOld starts at "-1" and ls_BarcodeNumber at "0". Because the
      * two differ, the first isExistBarcode call always goes to the database instead of taking its
      * early "1" return.
      */
     public FluorescenceCSextend(Context mContex)
     {
     	super(mContex);
     	myContext=mContex;
     	li_DelayTestOrder=0;
    	ls_Police="";
    	li_CountDownStatus=0;
    	// Every query method below opens its handle through this object and hands the same handle
    	// back to CloseDB when it is done.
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
    	
    	// init() runs after the field resets above, so it sees the cleared values and may override
    	// any of them.
    	init();
    	
    	ls_FinishSign = CS.ChToHexString("%%%%");
     }


    /**
     * The frame is one string of &-separated fields wrapped in FF and EE. For example, Swatch
     * "12", two results "3.1" and "4.0", not QC, gives
     * FF&12&3.1&4.0&<TestDateTime>&<tb_TitleName>&EE. ArrayResult must hold li_ShowCount non-null
     * entries, or trim() throws out of the method.
     */
    @SuppressLint("ParserError")
	public void SendDataUDP()
    {
    	String SendData = Swatch + "&";   			    
    	// When the CRP/hsCRP flag is set and the produce code is "0", a single shown result is
    	// written twice, so the frame still carries two result fields. Every other case writes
    	// exactly li_ShowCount result fields, one per shown item.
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
    	// A frame with several results ends with the title, or with the QC label in QC mode. A
    	// frame with one result ends with that item's own name from StructShowProName[0].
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
    	
    	 // The markers go around the finished body, so "12&3.1&time&name" is sent as
    	 // "FF&12&3.1&time&name&EE".
    	 SendData ="FF&"+SendData+"&EE";
      	  
    	 // getBytes uses the platform default charset. Passing null as the socket works here
    	 // because SendLIS only touches the socket when Mode is 1, and this call passes 0.
    	 SendLIS(null, SendData.getBytes(), 0);
    }   

    /**
     * Builds exactly the same FF&...&EE frame as SendDataUDP, but sends it with Mode 1.
     * mClientSock must not be null, because SendLIS sets li_Mode on it before sending.
     */
    @SuppressLint("ParserError")
	public void SendDataTCP(ClientSock mClientSock)
    {
    	String SendData=Swatch + "&";		    
    	// The same result-field rules as in SendDataUDP apply: with the CRP/hsCRP flag set,
    	// produce "0" and one shown item, the single result appears twice.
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
    	// With more than one result, the frame ends with the title or the QC label. With one
    	// result, it ends with that item's name.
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
    	 
    	 // Mode 1 selects the TCP branch of SendLIS. That branch always returns true, so the
    	 // ignored return value carries no information here.
    	 SendLIS(mClientSock, SendData.getBytes(), 1);
    }
	
	/**
	 * Fills row 0 of ld_X and ld_Y from the strings that GetYfromAVG left in AL_LongDu and AL_Y.
	 * Slots 0..15 of both rows are zeroed first, so a shorter run leaves trailing zeros. The fits
	 * and SaveIDTempSQL treat a zero in those rows as missing data.
	 */
	public void GetPointXY()
	{	  
		for (int i = 0 ; i < 16 ; i++)
    	{   		
    		ld_X[0][i] = 0.0;
    		ld_Y[0][i] = 0.0;		
    	}   
		
		// X values are copied only when the list holds at most 16 entries, the number of slots
		// cleared above. With 17 or more entries, none are copied and row 0 of ld_X stays all
		// zero.
		if (AL_LongDu.size() < 17)
    	{
        for (int i = 0 ; i < AL_LongDu.size() ; i++)
        {
        	ld_X[0][i] = CS.StrToDouble(AL_LongDu.get(i).toString());
        }
    	}
	

	   // Each AL_Y entry reads mantissa, "&", a sign digit, then the power. Sign digit 1 gives a
	   // positive exponent and 0 a negative one. An entry with no "&" gives li_Pos -1, and the
	   // substrings then read from the start of the text.
	   for (int j = 0 ; j < AL_Y.size() ; j++)
	   {
		   String ls_Xiaoshu = AL_Y.get(j).toString();
		   int li_Pos = ls_Xiaoshu.indexOf("&");
		   
		   // The power is everything after the sign digit, so "12345678&13" gives mantissa
		   // 12345678, sign 1 and power 3.
		   String ls_pow = ls_Xiaoshu.substring(li_Pos + 2, ls_Xiaoshu.length());
		   if (ls_Xiaoshu.substring(li_Pos + 1, li_Pos + 2).equals("1"))
		   {
			   // The power is lowered by 7 before scaling. In the example above, 12345678 ×
			   // 10^(3−7) = 1234.5678 is stored.
			   int li_pow = Integer.valueOf(ls_pow) - 7 ;
		       ld_Y[0][j] = CS.StrToDouble(ls_Xiaoshu.substring(0, li_Pos)) * Math.pow(10,li_pow);
		   }
		   else
		   {
			   // A negative sign subtracts the power as well as the 7, so "12345678&02" gives
			   // 12345678 × 10^(−9) = 0.012345678.
			   int li_pow = 0 - Integer.valueOf(ls_pow) - 7 ;
			   ld_Y[0][j] = CS.StrToDouble(ls_Xiaoshu.substring(0, li_Pos)) * Math.pow(10,li_pow);
		   }
	   	}

	}

	
	/**
	 * Finds a peak inside sArray[li_Start, li_End) and sums Count samples centred on it. It reads
	 * tb_Qufen for the card whose ID sits in parentheses in CS.shedanq. Qufen "7" fills one of
	 * X1Array..X6Array and returns the window average. Qufen "9" returns the window sum minus an
	 * edge baseline. Any other value returns null.
	 */
	@SuppressLint("NewApi")
	// 计算吸光度的平均值.
	// li_Start: 开始点索引,li_End: 结束点索引
	public String Average_Data(int li_Start,int li_End,String[] sArray,int PeakArray,int Count)
	{
		List<Integer> myAL=null;
        String getXradio;
        
        // An end index above 173 is replaced by the array length, so the window then reaches the
        // last sample.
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

		// The ID is the text between the first "(" and the first ")". For example, "X(12345)"
		// gives "12345". Without both characters the substring call throws out of the method.
		String currentId = CS.shedanq;
		datenum = currentId.substring(currentId.indexOf("(") + 1, currentId.indexOf(")"));

		// If several ID_Record rows match, the last tb_Qufen read wins. With no match, str stays
		// empty and the method ends in the branch that returns null.
		String sql = "select tb_Qufen from ID_Record where cm_ProduceID = ?";
        cursor = mDb.rawQuery(sql, new String[] { datenum });
        while(cursor.moveToNext())
        {
	        str= cursor.getString(0);
        }
        
    	int tab = 0;
		// tmp is sized for every adjacent pair of the full window, so li_End must exceed li_Start.
		// When zero samples are dropped, the unused tail of tmp stays 0 and is still scanned
		// below.
		int[] tmp = new int[li_End-li_Start-1]; // 一阶差值数组
				    
        int point =0; // 波峰中心点偏移量
		// 将不为0的数据存入新数组小，并求出一阶差值

        List<Integer> data = new ArrayList<Integer>();
		// Zero samples are left out, so once a zero is skipped, data indices no longer match
		// sArray offsets.
		for (int i = li_Start, j =li_Start; i < li_End; i++, j++) {
			peak = Integer.valueOf(sArray[i]);
			if (peak != 0) 
				data.add(peak);  
		}

		// tmp[i] is data[i+1] − data[i]. For data 3, 5, 4 this gives tmp 2, −1.
		for (int i = 0, j = 0; i < data.size() - 1; i++, j++) 
			tmp[j] = data.get(i + 1) - data.get(i);
		
		List<Integer> zeroPoint_Up = new ArrayList<Integer>(); 
		List<Integer> zeroPoint_Down = new ArrayList<Integer>(); 
		// A change from a non-negative to a negative difference at i marks data[i+1] as a local
		// maximum, and i is stored. With tmp 2, −1 the stored index is 0, so the peak is data[1].
		for (int i = 0; i < tmp.length - 1; i++) {

			if (tmp[i] >= 0 && tmp[i+1] < 0) {
				System.out.println("上升过零点的下标" + i);
				zeroPoint_Up.add(i);
			}else if(tmp[i]<0 && tmp[i+1]>=0){
				System.out.println("下降过零点的下标" + i); 
				zeroPoint_Down.add(i);
			}
		

		
}
// With no maximum, the window middle is used. With one, that one is used. With several, a bubble
// sort orders the stored indices by the data value at each stored index, and the last entry, the
// one with the largest value, is taken.
switch (zeroPoint_Up.size()) {
case 0:
	// For li_Start 40 and li_End 80 this gives 20, and the shift below turns it into sArray index
	// 61.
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
					    // Halow is the half-width. Count 5 gives 2, so the summed window runs from
					    // point−2 to point+2.
					    int Halow=Count/2;
					    int FirstPoint=0;
					    int FinalPoint=0;		
					    // Near the start, the half-width shrinks to point and Count becomes
					    // 2·point+1. If that is below 5, Count is raised to 5 and the shortfall
					    // goes to FinalPoint. For example, point 1 gives Halow 1, Count 3,
					    // FinalPoint 2, and finally Count 5.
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

					    // a and b are the left and right edge samples of the window. They are used
					    // only by the "9" baseline further down.
					    int a =Integer.parseInt(sArray[point - Halow -FirstPoint]);
					    int b =Integer.parseInt(sArray[point + Halow + FinalPoint]);
					    // With an even Count, the right edge is taken one sample further in, so
					    // the two edges stay inside a window that has no true centre.
					    if(Count%2==0)
					    b=Integer.parseInt(sArray[point+Halow+ FinalPoint-1]);				    			
					    // Sums Count consecutive samples from point−Halow onward. Unlike the peak
					    // search, zero samples are included here.
					    for (int i = 0, k = point - Halow; i < Count; i++, k++) 
					    {
					    	li_sum += Integer.parseInt(sArray[k]);
					    } // for
						 
						// Only PeakArray 1 records the raw peak sample, and it goes into cPeak as
						// text.
						if(PeakArray==1)
						 cPeak=sArray[point];
			
				// The "7" path collects the nonzero samples of the window, sorts them in
				// descending order and copies the Count largest into the X array chosen by
				// PeakArray. PeakArray values outside 1..6 copy nothing.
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
						// Sorting ascending and then reversing leaves the largest sample at index
						// 0.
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
						
						// A zero li_Average_Point is set to 5 here as a side effect of this call.
						if(li_Average_Point==0)
						{
						   li_Average_Point=5;
						}
						// The value returned is the window average li_sum / Count, not the average
						// of the top values. For example, a sum of 500 over 5 points returns the
						// text for 100.
						double ld_Avreage = (double) li_sum / Count;
						myAL.clear();
						myAL=null;
					    return CS.DoubleToStr(ld_Avreage);			
					}catch(Exception e)
					{
						// This catch is reached, for example, when fewer than Count nonzero
						// samples exist and myAL.get throws. The list is cleared and, after the
						// finally block, the method returns "0".
						myAL.clear();
					}
					finally
					{
						// On the "7" path, this finally block closes the database and releases the
						// shared cursor whether the try returned or threw.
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
					// The "9" result is the sum minus (Count/2)·(a+b), using integer division. For
					// example, Count 5, a 10, b 20 and a sum of 200 give 200 − 2·30 = "140".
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
		    // Averages the nonzero values that Analyse_Data decodes from sArray[li_Start, li_End).
		    // Any exception, such as an index past the array end, returns "0".
		    int	li_sum = 0;
		    double  ld_Avreage;
		    int counttemp = 0;
		    String mValues="0";
			try 
			{
				for (int i = li_Start; i < li_End; i++) 
				{
					// Each entry is decoded by Analyse_Data. Entries that decode to 0 are left out
					// of both the sum and the count.
					int x = Analyse_Data(i,sArray);
					if (x != 0) 
					{
						li_sum = li_sum + x;		
						counttemp++;
					}
				} // for

				 // With no nonzero entry this is 0.0/0, which Java evaluates to NaN without
				 // throwing, so the catch above does not supply "0" in that case.
				 ld_Avreage = (double) li_sum / counttemp;
				 mValues = CS.DoubleToStr(ld_Avreage);
			} catch (Exception ex1) {
				mValues="0";
			}
			return mValues;

	}

	/**
	 * Decodes one entry into an int after removing a known prefix. "1A" on a 10-character entry
	 * keeps the last eight characters, so "1A00001234" gives 1234. "A" on a 9-character entry
	 * keeps the last eight. A prefix with the wrong length gives 0, and any other entry is parsed
	 * as it stands.
	 */
	public int Analyse_Data(int mInt,String[] rcveStr)
	{   
		int monvert= 0;
        String TmpStr="";
        // mInt must be a valid index, because this read sits outside both try blocks and an
        // exception from it leaves the method.
        TmpStr = rcveStr[mInt];
        try
        {
        // An entry shorter than two characters makes substring throw. The catch below then turns
        // it into 0.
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
            // A leading "A" is accepted only with exactly nine characters, so "A00000567" gives
            // 567.
            if (TmpStr.length()==9)
                TmpStr = TmpStr.substring(1, 9);
            else
            	TmpStr = "00000000"; 
        }
        // If this parse fails, the catch replaces the text with zeros, so the second parse below
        // cannot fail on that text and returns 0.
        monvert = Integer.valueOf(TmpStr);
        }
        catch(Exception ex1)
        {
            TmpStr = "00000000"; 
        }
        try
        {
        	// Text that is not a decimal integer, including hex digits left after the prefix,
        	// falls into this catch and gives 0.
        	monvert = Integer.valueOf(TmpStr);
        }
        catch(Exception ex)
        {
        	monvert=0;
        }
        return monvert;
	}   	

	/**
	 * Splits Str into li_PageNo records of 48 characters each. Every record adds a
	 * mantissa&sign+power string to AL_Y and, in most cases, an x string to AL_LongDu, in the
	 * forms GetPointXY reads. Any exception, such as Str being shorter than 48·li_PageNo, ends the
	 * loop silently and keeps the records already parsed.
	 */
	public void GetYfromAVG(String Str, int li_PageNo)
	  {
	        int RecveLength = li_PageNo;

	        String ls_ZhengFu,ls_Xiaoshu,ls_Str = "",ls_StrBase = "", ls_power_Current, ls_ZF ,ls_power;
	        try
	        {
	            for (int k = 0; k < RecveLength; k++)
	            {
	                ls_StrBase = "";
	                // Record k covers characters 48k to 48k+47, so k=1 reads characters 48..95.
	                ls_Str = Str.substring(k * 48, 48 + k * 48);
	                
	                // Only the first record sets lb_Log (character 14), lb_FenDuan (character 16)
	                // and li_Asunder. These fields apply to the whole run.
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
	                    // li_Asunder is character 17 read as hex, so "A" gives 10.
	                    li_Asunder = Integer.valueOf(ls_Str.substring(17,18),16);
	                }
	                
	                // The byte at characters 42–43 is read as hex and turned into binary text. Its
	                // first bit after CS.zeroAddzdy decides the sign digit: "1" gives "0", which
	                // GetPointXY treats as a negative power.
	                ls_power = Integer.toBinaryString(Integer.valueOf(ls_Str.substring(42,44),16));
	                ls_ZF = CS.zeroAddzdy(ls_power,8);

	                if (ls_ZF.substring(0,1).equals("1"))
	                    ls_ZhengFu = "0";   
	                else
	                    ls_ZhengFu = "1";
	                
	                // A zero byte gives power "0". Otherwise the low seven bits are the power. For
	                // example, byte 0x83 = 10000011 gives power 3 with sign digit 0.
	                if (ls_power.trim().equals("0"))
	                {
	                    ls_power_Current = "0";
	                    // Eight two-character groups from characters 20 to 35 are each parsed as
	                    // decimal and joined without padding. "12 34 56 78 00 00 00 00" gives
	                    // "12345678" + "0000", and "01" adds only "1".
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
	                // Characters 18–19 are read as hex to give the whole part of x. Characters
	                // 36–37 are read as decimal to give its tenths digit.
	                ls_Xiaoshu = ls_Str.substring(18,20);
	                String li_Xiaoshu = Integer.valueOf(ls_Xiaoshu,16).toString();
	                
	                int li_XiaoshuAdd = Integer.valueOf(ls_Str.substring(36,38),10);
	              
	                // A hex pair starting with F gives one of two forms. FA to FF are above 249
	                // and are stored as decimal text, so "FA" gives "250". F0 to F9 become "0."
	                // plus the second digit, so "F5" gives "0.5".
	                if (ls_Xiaoshu.substring(0,1).equals("F"))
	                {
	                	if (Integer.valueOf(li_Xiaoshu) > 249)
	                    	AL_LongDu.add(li_Xiaoshu);
	                	else
	                		AL_LongDu.add("0." + ls_Xiaoshu.substring(1,2));
	                }
	                else
	                {
	                    // Other pairs add the hex value, a dot and the tenths digit, so "0C" with
	                    // 3 gives "12.3". A tenths value of 10 or more adds no x, while the AL_Y
	                    // entry below is still added.
	                    if (li_XiaoshuAdd < 10)
	                        AL_LongDu.add(li_Xiaoshu + "." + String.valueOf(li_XiaoshuAdd));
	                }
	       
	                // Builds the string that GetPointXY splits at "&", for example "12345678" +
	                // "&" + "0" + "3".
	                AL_Y.add(ls_StrBase + "&" + ls_ZhengFu + ls_power_Current );

	            }
	        }
	        
	        catch (Exception e)
	        {
	             
	        }
	  }
	// 解析8字节十六进制串：前7字节拼成数值，第8字节为符号位和10的幂次
	public double ReadDouble(String recvestr, int li_Pos) {

		// Reads eight hex bytes from the first 16 characters. The first seven are joined as
		// decimal text and divided by 10^6, and the eighth carries the sign and the power of 10.
		double ld_tempa = 0;
		String ls_pow = "";
		String returnStr = "";
		int[] Contents = new int[8];
		String[] ContentArray = new String[8];
		// li_Pos 0, 1 and 2 take identical steps on the same first 16 characters of recvestr.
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
			// Bytes 01 02 03 04 05 06 07 join to "1234567", which gives 1.234567. A byte above 9
			// adds more digits, so 0x0A contributes "10".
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
			// The eighth bit from the right is the sign, and the seven bits after it are the
			// power. Byte 0x82 (10000010) gives sign 1 and power 2, so 1.234567 becomes
			// 0.01234567.
			int li_Zf = Integer.valueOf(ls_pow.substring(
					ls_pow.length() - 8, ls_pow.length() - 7));
			int li_pow = Integer.valueOf(ls_pow.substring(
					ls_pow.length() - 7, ls_pow.length()), 2);
			// A sign bit of 0 multiplies by 10^power, and a sign bit of 1 divides by it.
			if (li_Zf == 0) {

				ld_tempa = ld_tempa * Math.pow(10, li_pow);
			} else {

				ld_tempa = ld_tempa * Math.pow(10, -li_pow);
			}
		}
		return ld_tempa;
	}

	/**
	 * Turns TC[li_Current] into an x value through the curve of row li_Current. Mode 1 uses the
	 * coefficients already in a0 and a1, mode 0 fits them again first, and mode 3 returns "0". Any
	 * other mode returns "OK", and any exception also leaves "OK".
	 */
	public String calculate(int li_RunMode, int li_Current)
    {      
        String result = "OK";
        try
        {
            if (li_RunMode == 1)
            {
                double ld_Retrun = 0.0;

                // The direction comes from the first and last calibration y. For example, 100 at
                // index 0 and 900 at index li_Count−1 choose the rising methods. li_Count must be
                // at least 1, or the index is −1 and the catch returns "OK".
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
                    // The fit comes first in mode 0 because the inversion on the next line reads
                    // a0 and a1, which the fit methods write. li_Asunder is passed as the split
                    // index.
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
                // Mode 3 skips both fitting and inversion.
                result = "0";
            }
        }
        catch (Exception e)
        { 
        }
        return result;
    }

	/**
	 * Fits up to two polynomial segments to points falling from the start. Returns 0 when the
	 * split index p is below 3, else the number of segments kept. The winning coefficients of the
	 * first segment go to a0 and of the second to a1.
	 */
	public int FitDescend( double[] mx,double[] my,boolean mSubFlag,boolean mLogFlag,int[] n,int L,int p,double mtc,double mtx[]) {
		// mp counts the usable points of the first segment and mq those of the second. iFlag is
		// the chosen candidate row, and k is the segment count returned.
		int i=0,j=0,k=0,mp=0,mq=0,iFlag=0;
		double Orss=10.0;//init value
		double[] mX0 = new double[16];
		double[] mX1 = new double[16];
		double[] mY0 = new double[16];
		double[] mY1 = new double[16];
		double[][] ma0=new double[6][10];
		double[][] ma1=new double[6][10];
		double d;
		// Only the first seven entries of each row are ever evaluated, so at most degree 6. At
		// most six candidate fits fit in the six rows.
		n = new int[2]; // results go to a local array; the caller's array is left unchanged
		
		// Every candidate row starts at zero, so coefficients above a candidate's degree are 0
		// when all seven terms are evaluated below.
		for (i=0;i<6;i++) {
			for (j=0;j<10;j++) {
				ma0[i][j]=0.0;
				ma1[i][j]=0.0;
			}
		}
		if (mSubFlag) {// multiple phase check
			// When the split index is below 3, the method returns before writing anything, so a0
			// and a1 keep their previous values.
			if (p<3) return 0;
			mp=p;
			// Split at p. Points 0..p-1 form the first segment. The second reads mx[i-1], so it
			// starts at the first segment's last point. With p=5, mX1[0]=mx[4]=mX0[4], so both
			// segments share that point.
			for (i=0;i<16;i++) {
				if(i<p) {
					mX0[i] = mx[i];
					mY0[i] = my[i];
				}else {
					mX1[i-p] =mx[i-1];
					mY1[i-p] =my[i-1];
				}
			}
			if (mLogFlag) {
	            double preY = mY0[0];
				// log10 needs x > 0, so nonpositive points are shifted out and mp shrinks. i is
				// stepped back so the shifted-in point is checked too.
				for (i=0;i<mp;i++) {
					if (mX0[i]<=0.0) {
						for(j=i;j<mp;j++) {
							mX0[j]=mX0[j+1];
							mY0[j]=mY0[j+1];
						}
						mp--;
						i--;
	                	continue;
					}
					mX0[i] = Math.log10(mX0[i]);
				}
				for (i=0;i<L-p+1;i++) {
					mX1[i] = Math.log10(mX1[i]);
				}
				// After the loop i equals L-p+1, the second segment's point count.
				mq=i;
			}else {
				// Without log, the second segment also has L−p+1 points. With L=10 and p=5 that is
				// 6 points, mx[4] to mx[9].
				mq=L-p+1;
			}
		}else {
			// A zero y ends the usable data, so mp counts only the points before the first zero.
			for (i=0;i<L;i++) {
				if (my[i]==0.0) break;				
				mX0[i] = mx[i];
				mY0[i] = my[i];
			}
			mp=i;
			if (mLogFlag) {
	            double preY = mY0[0];
				for (i=0;i<mp;i++) {
					if (mX0[i]<=0.0) {
						for(j=i;j<mp;j++) {
							mX0[j]=mX0[j+1];
							mY0[j]=mY0[j+1];
						}
						mp--;
						i--;
	                	continue;
					}
					mX0[i] = Math.log10(mX0[i]);
				}
			}
		}
		
		// ii counts the candidate fits stored in ma0, or later in ma1. Each one occupies the next
		// row.
		int ii=0;
		int li_Start,li_End;	
		// With no appointed power, degrees 1..li_ComMaxpower are tried. Otherwise only that single
		// degree is tried. poly_n is always i+1.
		if (li_ComAppointpower==0) {
			li_Start = 0;
			li_End = li_ComMaxpower;
		}else {
			li_Start = li_ComAppointpower - 1;
			li_End = li_ComAppointpower;
		}
		if (!mSubFlag) {
			int poly_n;
			poly_n=li_Start+1;
			for (i=li_Start;i<li_End;i++,poly_n++){ 
				// At least three points are needed before any fit is attempted.
				if ( ( mp ) < 3 )	break;
				for(j=0;j<16;j++) a0[j]=0;
				// a0 is filled from LeastSquare.a right after each polyfit call, and each
				// candidate is copied into ma0 before the next call.
				LeastSquare.polyfit(mp, mX0, mY0, poly_n);	
				for(int nn=0;nn<16;nn++)
					 a0[nn]=LeastSquare.a[nn];
				double mup, upp;
				upp = mX0[mp-1] + 0.0001;
				if (mLogFlag) {
					mup = mX0[mp-1] - 0.06;
				}else {
					// Linear scale: a 5% margin below the last x, e.g. 20.0 gives 19.0. Log scale
					// uses a fixed 0.06 decade instead.
					mup = mX0[mp-1]*19/20;
				}
				if (upp >= mup) {
					// A degree-poly_n fit has poly_n+1 coefficients, so poly_n 3 stores a0[0] to
					// a0[3].
					for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
						ma0[ii][kk] = a0[kk];
					}
					ii++;
				}
			}
			j=0;
			double rss=0.0;
			double yy =0.0;
			for (i=0;i<mp;i++) {
				yy += mY0[i];
			}
			d=yy/mp;
			// Lowest residual sum of squares wins. Because Orss starts at 10.0, a fit with rss
			// above 10 never replaces row 0.
			Orss=10.0;
			for (i=0;i<ii;i++) {
				rss=0.0;
				for(int e=0;e<mp;e++) {
					double xx=mX0[e];
					// Each data x is evaluated with terms up to x^6. Row entries beyond the
					// candidate's degree are 0 and drop out.
					double y1=ma0[i][0]+ma0[i][1]*xx+ma0[i][2]*xx*xx+ma0[i][3]*xx*xx*xx+ma0[i][4]*xx*xx*xx*xx+ma0[i][5]*xx*xx*xx*xx*xx+ma0[i][6]*xx*xx*xx*xx*xx*xx;
			       	double jjj=Math.abs(mY0[e]-y1);	
			       	rss+=jjj*jjj;
				}
				// Because the test is >=, a later candidate with an equal residual replaces an
				// earlier one.
				if (Orss>=rss) {
		       		Orss=rss;	       			
			       	iFlag=i;	       		
		       		k=1;
				}
				
			}
			// n[0] becomes the index of the highest nonzero coefficient, the effective degree of
			// the chosen fit.
			for(i=0;i<=6;i++) {
					a0[i]=ma0[iFlag][i];
				if (a0[i]!=0) {
					j=i;
				}
			}
			n[0]=j;
			// With no candidate stored, or none at rss 10 or below, 0 is returned. In that case
			// a0[0..6] hold row 0 of ma0.
			return k;			
		}
		
		double yy;
		int poly_n;
		poly_n=li_Start+1;
		// In segmented mode every degree tried is kept as a candidate. This continues until mp
		// drops below 3 or the degree range ends.
		for (i=li_Start;i<li_End;i++,poly_n++){ 
			if ( ( mp ) < 3 )	break;
			for(j=0;j<16;j++) a0[j]=0;
			LeastSquare.polyfit(mp, mX0, mY0, poly_n);	
			for(int nn=0;nn<16;nn++)
				 a0[nn]=LeastSquare.a[nn];
			double mup, upp;
			upp = mX0[mp-1] + 0.01;
			if (mLogFlag) {
				mup = mX0[mp-1] - 0.06;
			}else {
				mup = mX0[mp-1]*19/20;
			}
			double x = mup;
			if (x >= mup) {
				for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
					ma0[ii][kk] = a0[kk];
				}
				ii++;
			}
			mtc=a0[6];
		}
		// k is set to 1 before any comparison, so in segmented mode the first segment always
		// counts once p passes the check of 3 or more.
		k=1;
		iFlag=0;
		double rss=0.0;
		yy =0.0;
		for (i=0;i<mp;i++) {
			yy += mY0[i];
		}
		yy /= mp;
		Orss=0.0;
		// The first segment is chosen by the largest ratio sqrt(explained/total) around the mean.
		// This is unlike the residual rule used for the second segment.
		for (i=0;i<ii;i++) {
			double tss=0.0;
			double ess=0.0;
			for(int e=0;e<mp;e++) {
				double xx=mX0[e];
				tss +=(mY0[e]-yy)*(mY0[e]-yy);
				double y=ma0[i][0]+ma0[i][1]*xx+ma0[i][2]*xx*xx+ma0[i][3]*xx*xx*xx+ma0[i][4]*xx*xx*xx*xx+ma0[i][5]*xx*xx*xx*xx*xx+ma0[i][6]*xx*xx*xx*xx*xx*xx;
				ess +=(y-yy)*(y-yy);
			}
			// The candidate with the largest ratio wins, and ties keep the earlier one because the
			// test is strict. For example, ess 81 and tss 100 give 0.9. A NaN ratio never passes
			// the test.
			double ld_R = Math.sqrt(ess/tss);
			if (Orss<ld_R) {
	       		Orss=ld_R;
		       	iFlag=i;	       		
		       	j=i+1;
	       		k=1;
			}
		}
		// Here a0 is cleared in full before the chosen row is copied, so a0[7..15] end at 0.
		for(i=0;i<16;i++) a0[i]=0;
		for(i=0;i<=6;i++) {
				a0[i]=ma0[iFlag][i];
			if (a0[i]!=0) {
				j=i;
			}
		}
		mtc=a0[6];
		n[0] = j;
		ii=0;
		Orss=10.0;
		// The second segment has its own appointed power, but it shares the same maximum degree.
		if (li_ComAppointpowerTwo==0) {
			li_Start = 0;
			li_End = li_ComMaxpower;
		}else {
			li_Start = li_ComAppointpowerTwo - 1;
			li_End = li_ComAppointpowerTwo;
		}
		poly_n=li_Start+1;
		for (i=li_Start;i<li_End;i++,poly_n++){ 
			if ( ( mq ) < 3 )	break;
			for(j=0;j<16;j++) a1[j]=0;
			// The second segment's candidates are fitted from mX1 and mY1 over mq points, starting
			// at the shared split point.
			LeastSquare.polyfit(mq, mX1, mY1, poly_n);	
			for(int nn=0;nn<16;nn++)
				 a1[nn]=LeastSquare.a[nn];
			double mup, upp;
			upp = mX1[mq-1] + 0.01;
			if (mLogFlag) {
				mup = mX1[mq-1] - 0.06;
			}else {
				mup = mX1[mq-1]*19/20;
			}
			double x = mup;
			if (x >= mup) {
				for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
	  	    		ma1[ii][kk] = a1[kk];
	  	    	}
	    		ii++;
		    }
		  	Orss=10.0;
		}// end i
		j=0;
		iFlag=0;
		// The lowest residual wins, and >= hands ties to the later candidate. Only a residual of
		// 10 or less can be chosen, so otherwise iFlag stays 0.
		for (i=0;i<ii;i++) {
			rss=0.0;
			for(int e=0;e<mq;e++) {
				double xx=mX1[e];
				double y1=ma1[i][0]+ma1[i][1]*xx+ma1[i][2]*xx*xx+ma1[i][3]*xx*xx*xx+ma1[i][4]*xx*xx*xx*xx+ma1[i][5]*xx*xx*xx*xx*xx+ma1[i][6]*xx*xx*xx*xx*xx*xx;
		       	double jjj=Math.abs(mY1[e]-y1);	
		       	rss+=jjj*jjj;
			}
			if (Orss>=rss) {
	       		Orss=rss;	       			
		       	iFlag=i;	       		
				j=i+1;
			}
		}
		// a1 is cleared before the chosen row is copied, so only a1[0..6] can be nonzero
		// afterwards.
		for(i=0;i<16;i++) a1[i]=0;
		for(i=0;i<=6;i++) {
				a1[i]=ma1[iFlag][i];
			if (a1[i]!=0) {
				j=i;
			}
		}
		
		// The second segment counts only when its chosen fit has a nonzero coefficient above the
		// constant term.
		if (j!=0) k++;
		n[1]=j;	
		return k;		
	}

	/**
	 * Same layout as FitDescend, but a candidate is kept only if it never decreases across its
	 * data range. Returns 0 when the first segment has no such fit.
	 */
	public int FitRise(double[] mx,double[] my,boolean mSubFlag,boolean mLogFlag,int[] n,int L,int p,double mtc,double mtx[]) {
		// The same counters as in FitDescend are used: mp and mq are the segment sizes, iFlag the
		// chosen row, and k the result.
		int i=0,j=0,k=0,mp=0,mq=0,iFlag=0;
		// Starts at 0 because the first segment keeps the fit with the largest correlation ratio.
		double Orss=0.0;//init value
		double[] mX0 = new double[16];
		double[] mX1 = new double[16];
		double[] mY0 = new double[16];
		double[] mY1 = new double[16];
		double[][] ma0=new double[6][10];
		double[][] ma1=new double[6][10];
		double d;
		n = new int[2]; // results go to a local array; the caller's array is left unchanged
	
		for (i=0;i<6;i++) {
			for (j=0;j<10;j++) {
				ma0[i][j]=0.0;
				ma1[i][j]=0.0;
			}
		}
		// The split and log handling are the same as in FitDescend. Only candidate acceptance and
		// selection differ.
		if (mSubFlag) {// multiple phase check
			if (p<3) return 0;
			mp=p;
			for (i=0;i<16;i++) {
				if(i<p) {
					mX0[i] = mx[i];
					mY0[i] = my[i];
				}else {
					mX1[i-p] =mx[i-1];
					mY1[i-p] =my[i-1];
				}
			}
			if (mLogFlag) {
	            double preY = mY0[0];
				for (i=0;i<mp;i++) {
					if (mX0[i]<=0.0) {
						for(j=i;j<mp;j++) {
							mX0[j]=mX0[j+1];
							mY0[j]=mY0[j+1];
						}
						mp--;
						i--;
	                	continue;
					}
                	mX0[i] = Math.log10(mX0[i]);
				} 
				for (i=0;i<L-p+1;i++) {
					mX1[i] = Math.log10(mX1[i]);
				}
				mq=i;
			}else {
				mq=L-p+1;
			}
		}else {
			// Reading stops at the first zero y, so calibration rows padded with zeros are cut
			// there.
			for (i=0;i<L;i++) {
				if (my[i]==0.0) break;				
				mX0[i] = mx[i];
				mY0[i] = my[i];
			}
			mp=i;
			if (mLogFlag) {
	            double preY = mY0[0];;
				for (i=0;i<mp;i++) {
					if (mX0[i]<=0.0) {
						for(j=i;j<mp;j++) {
							mX0[j]=mX0[j+1];
							mY0[j]=mY0[j+1];
						}
						mp--;
						i--;
	                	continue;
					}
                	mX0[i] = Math.log10(mX0[i]);
				}
			}
		}					
		int ii=0;
		int li_Start,li_End;	
		if (li_ComAppointpower==0) {
			li_Start = 0;
			li_End = li_ComMaxpower;
		}else {
			li_Start = li_ComAppointpower - 1;
			li_End = li_ComAppointpower;
		}
		// On the unsegmented path, only fits that pass the non-decreasing check are candidates,
		// and the largest correlation ratio picks among them.
		if (!mSubFlag) {
			int poly_n;
			poly_n=li_Start+1;
			for (i=li_Start;i<li_End;i++,poly_n++){ 
				if ( ( mp ) < 3 )	break;
				for(j=0;j<16;j++) a0[j]=0;
				LeastSquare.polyfit(mp, mX0, mY0, poly_n);	
				for(int nn=0;nn<16;nn++)
					 a0[nn]=LeastSquare.a[nn];
				// keep only fits that do not decrease over the data range
				boolean qualified=true;
				// Steps of 0.01 in log scale or 0.1 in linear scale. Each step compares the
				// polynomial with the value one step ahead. Any drop rejects the fit.
				for(double x = mX0[0];x<=mX0[mp-1];) {
					double y1=a0[0]+a0[1]*x+a0[2]*x*x+a0[3]*x*x*x+a0[4]*x*x*x*x+a0[5]*x*x*x*x*x+a0[6]*x*x*x*x*x*x;
					if (mLogFlag) {
						x+= 0.01;
					}else {
						x+= 0.1;
					}
       				double y2=a0[0]+a0[1]*x+a0[2]*x*x+a0[3]*x*x*x+a0[4]*x*x*x*x+a0[5]*x*x*x*x*x+a0[6]*x*x*x*x*x*x; 
          				if (y2<y1) {
       					qualified=false;
       					break;
       				}
       			}	
				// qualified stays true only if no step lowered the value. For example, y = 10 − x
				// on x 1..2 fails at the first step, because 8.9 is less than 9.0.
				if (qualified) {
					for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
						ma0[ii][kk] = a0[kk];
					}
					ii++;
				}
			}
			// No non-decreasing fit: a0 is cleared and no segment is reported.
			if (ii==0) {
				for(j=0;j<16;j++) a0[j]=0;
				return 0;
			}
			j=0;
			double yy =0.0;
			for (i=0;i<mp;i++) {
				yy += mY0[i];
			}
			d=yy/mp;
			// A larger ld_R wins, and ties keep the earlier candidate because the comparison is
			// strict.
			for (i=0;i<ii;i++) {
				double tss=0.0;
				double ess=0.0;
				for(int e=0;e<mp;e++) {
					double xx=mX0[e];
					tss +=(mY0[e]-d)*(mY0[e]-d);
					double y=ma0[i][0]+ma0[i][1]*xx+ma0[i][2]*xx*xx+ma0[i][3]*xx*xx*xx+ma0[i][4]*xx*xx*xx*xx+ma0[i][5]*xx*xx*xx*xx*xx+ma0[i][6]*xx*xx*xx*xx*xx*xx;
					ess +=(y-d)*(y-d);
				}
				double ld_R = Math.sqrt(ess/tss);
				if (Orss<ld_R) {
		       		Orss=ld_R;
			       	iFlag=i;	       		
			       	j=i+1;
		       		k=1;
				}
			}
			for(i=0;i<=6;i++) {
					a0[i]=ma0[iFlag][i];
				if (a0[i]!=0) {
					j=i;
				}
			}
			n[0]=j;
			// k is 1 only when a candidate beat the starting ratio of 0. A NaN ratio from a zero
			// tss leaves k at 0.
			return k;			
		}
		
		int poly_n;
		poly_n=li_Start+1;
		for (i=li_Start;i<li_End;i++,poly_n++){ 
			if ( ( mp ) < 3 )	break;
			for(j=0;j<16;j++) a0[j]=0;
			LeastSquare.polyfit(mp, mX0, mY0, poly_n);	
			for(int nn=0;nn<16;nn++)
				 a0[nn]=LeastSquare.a[nn];
			// keep only fits that do not decrease over the data range
			boolean qualified=true;
			// The same step check as above applies to the first segment of a segmented fit. It
			// reaches about one step past the segment's last x.
			for(double x = mX0[0];x<=mX0[mp-1];) {
				double y1=a0[0]+a0[1]*x+a0[2]*x*x+a0[3]*x*x*x+a0[4]*x*x*x*x+a0[5]*x*x*x*x*x+a0[6]*x*x*x*x*x*x;
				if (mLogFlag) {
					x+= 0.01;
				}else {
					x+= 0.1;
				}
   				double y2=a0[0]+a0[1]*x+a0[2]*x*x+a0[3]*x*x*x+a0[4]*x*x*x*x+a0[5]*x*x*x*x*x+a0[6]*x*x*x*x*x*x; 
      				if (y2<y1) {
   					qualified=false;
   					break;
   				}
   			}	
			if (qualified) {
				for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
					ma0[ii][kk] = a0[kk];
				}
				ii++;
			}
			mtc=a0[6];
		}
		k=1;
		// If the first segment has no qualifying fit, k becomes 0, but the second segment is still
		// attempted.
		if (ii==0) {
			for(j=0;j<16;j++) a0[j]=0;
			k=0;
		}else {
			j=0;
			iFlag=0;
			double yy =0.0;
			for (i=0;i<mp;i++) {
				yy += mY0[i];
			}
			yy /= mp;
			for (i=0;i<ii;i++) {
				double tss=0.0;
				double ess=0.0;
				for(int e=0;e<mp;e++) {
					double xx=mX0[e];
					tss +=(mY0[e]-yy)*(mY0[e]-yy);
					double y=ma0[i][0]+ma0[i][1]*xx+ma0[i][2]*xx*xx+ma0[i][3]*xx*xx*xx+ma0[i][4]*xx*xx*xx*xx+ma0[i][5]*xx*xx*xx*xx*xx+ma0[i][6]*xx*xx*xx*xx*xx*xx;
					ess +=(y-yy)*(y-yy);
				}
				double ld_R = Math.sqrt(ess/tss);
				if (Orss<ld_R) {
		       		Orss=ld_R;
			       	iFlag=i;	       		
			       	j=i+1;
		       		k=1;
				}
			}
			for(i=0;i<16;i++) a0[i]=0;
			for(i=0;i<=6;i++) {
					a0[i]=ma0[iFlag][i];
				if (a0[i]!=0) {
					j=i;
				}
			}
			mtc=a0[6];
			n[0] = j;
		}
		ii=0;
		// The second segment is chosen by lowest residual, capped at 10.0 as in FitDescend.
		Orss=10.0;
		if (li_ComAppointpowerTwo==0) {
			li_Start = 0;
			li_End = li_ComMaxpower;
		}else {
			li_Start = li_ComAppointpowerTwo - 1;
			li_End = li_ComAppointpowerTwo;
		}
		poly_n=li_Start+1;
		// Second-segment candidates must also pass the non-decreasing check, stepping over mX1.
		for (i=li_Start;i<li_End;i++,poly_n++){ 
			if ( ( mq ) < 3 )	break;
			for(j=0;j<16;j++) a1[j]=0;
			LeastSquare.polyfit(mq, mX1, mY1, poly_n);
			for(int nn=0;nn<16;nn++)
				 a1[nn]=LeastSquare.a[nn];
			// keep only fits that do not decrease over the data range
			boolean qualified=true;
			for(double x = mX1[0];x<=mX1[mq-1];) {
				double y1=a1[0]+a1[1]*x+a1[2]*x*x+a1[3]*x*x*x+a1[4]*x*x*x*x+a1[5]*x*x*x*x*x+a1[6]*x*x*x*x*x*x;
				if (mLogFlag) {
					x+= 0.01;
				}else {
					x+= 0.1;
				}
   				double y2=a1[0]+a1[1]*x+a1[2]*x*x+a1[3]*x*x*x+a1[4]*x*x*x*x+a1[5]*x*x*x*x*x+a1[6]*x*x*x*x*x*x; 
      				if (y2<y1) {
   					qualified=false;
   					break;
   				}
   			}	
			if (qualified) {
				for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
	  	    		ma1[ii][kk] = a1[kk];
	  	    	}
	    		ii++;
		    }
		  	Orss=10.0;
		}// end of i		
		// No non-decreasing fit for the second segment: a1 is cleared and only the first segment's
		// count is returned.
		if (ii==0) {
			for(j=0;j<16;j++) a1[j]=0;
			n[1]=0;
			return k;
		}
		j=0;
		iFlag=0;
		// Among the qualifying second-segment fits, the lowest residual at or below 10 wins, and
		// ties go to the later one.
		for (i=0;i<ii;i++) {
			double rss=0.0;
			for(int e=0;e<mq;e++) {
				double xx=mX1[e];
				double y1=ma1[i][0]+ma1[i][1]*xx+ma1[i][2]*xx*xx+ma1[i][3]*xx*xx*xx+ma1[i][4]*xx*xx*xx*xx+ma1[i][5]*xx*xx*xx*xx*xx+ma1[i][6]*xx*xx*xx*xx*xx*xx;
		       	double jjj=Math.abs(mY1[e]-y1);	
		       	rss+=jjj*jjj;
			}
			if (Orss>=rss) {
	       		Orss=rss;	       			
		       	iFlag=i;	       		
				j=i+1;
			}
		}
		for(i=0;i<16;i++) a1[i]=0;
		for(i=0;i<=6;i++) {
				a1[i]=ma1[iFlag][i];
			if (a1[i]!=0) {
				j=i;
			}
		}
		
		// The result is 0, 1 or 2. The first segment contributes 0 or 1, and one is added when the
		// chosen second fit has a nonzero coefficient above the constant.
		if (j!=0) k++;
		n[1]=j;	
		return k;
	}	

    public void SetCurveRequirement() {

    }

    /**
     * 创建一行临时数据
     *
     * @return
     */
    public boolean SaveTempData(String[] ls_Result) {
        // Each entry of ls_Result becomes its own TempData row, and every row repeats the same
        // sample, fit and segment fields. The first insert that does not report exactly one
        // affected row ends the method with false, before CloseDB runs.
        boolean lb_TrueData = true;
        String ls_date = String.valueOf(gi_ProNo);
        String ls_InsertSql;
        // An empty ls_Result inserts nothing and reaches CloseDB, returning true.
        int savetime = ls_Result.length;
        // Every row reads X14[0..3] and the first five entries of X1Array to X4Array. A shorter
        // array throws ArrayIndexOutOfBoundsException out of the method.
        for (int i = 0; i < savetime; i++) {
            // Text values go through sqlText so embedded single quotes are doubled. The boolean
            // and int fields are formatted directly because their string forms cannot contain a
            // quote.
            ls_InsertSql = String.format("Insert Into TempData(Swatch,CheckDateTime,X1,X2,X3,X4,TC," +
                            "note,BatchID,IDNo,Log,FenDuan,Asunder,T11,T12,T13,T14,T15," +
                            "T21,T22,T23,T24,T25,T31,T32,T33,T34,T35,T41,T42,T43,T44," +
                            "T45,OldCRPIDCard) values ('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s'" +
                            ",'%s','%s','%s','%s','%s','%s','%s','%s','%s','%s'" +
                            ",'%s','%s','%s','%s','%s','%s','%s','%s','%s','%s'" +
                            ",'%s','%s','%s','%s')",
                    sqlText(Swatch), sqlText(TestDateTime), sqlText(X14[0]), sqlText(X14[1]),
                    sqlText(X14[2]), sqlText(X14[3]), sqlText(TC),
                    sqlText(ls_Result[i]), sqlText(ls_BatchID), sqlText(ls_IDNumber), String.valueOf(lb_Log),
                    String.valueOf(lb_FenDuan), String.valueOf(li_Asunder), sqlText(X1Array[0]),
                    sqlText(X1Array[1]), sqlText(X1Array[2]), sqlText(X1Array[3]), sqlText(X1Array[4]),
                    sqlText(X2Array[0]), sqlText(X2Array[1]),
                    sqlText(X2Array[2]), sqlText(X2Array[3]), sqlText(X2Array[4]), sqlText(X3Array[0]),
                    sqlText(X3Array[1]), sqlText(X3Array[2]),
                    sqlText(X3Array[3]), sqlText(X3Array[4]), sqlText(X4Array[0]), sqlText(X4Array[1]),
                    sqlText(X4Array[2]), sqlText(X4Array[3]),
                    sqlText(X4Array[4]), String.valueOf(li_OldCRPIDCard));
            // Each statement goes to CS.ExcelSQL, and only a return value of 1 counts as success.
            if (CS.ExcelSQL(myContext, ls_InsertSql) != 1) {
                lb_TrueData = false;
                return lb_TrueData;
            }
        }
        // This is reached only when every row was inserted.
        db.CloseDB(mDb);
        return lb_TrueData;
    }

    /**
     * 将值转为 SQL 字符串字面量的内容（单引号加倍）
     */
    private static String sqlText(Object value) {
        // For example, O'Neil becomes O''Neil, which stays inside the surrounding quotes. A null
        // value becomes the text "null".
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 根据色度值在下降的拟合曲线上反推横坐标值
     */
    public double GetChromaDescend(double tc, double xj[], double yj[], boolean
            SubFlag, boolean Log, double xs[], double ys[], int count, int k) {

        // result holds the value returned on the paths that fall through. x0 and y0 keep the raw
        // first point in log mode.
        double result = 0.0;
        double x0 = 0.0;
        double y0 = 0.0;
        int b = 0, c1 = 0, c = 0;
        double dy = 0.0;
        double ik;
        double xx, YY;
        int i, j;
        // The working copies have 16 slots, so count and k must keep every index within 16.
        double[] xj0 = new double[16];
        double[] xj1 = new double[16];
        double[] yj0 = new double[16];
        double[] yj1 = new double[16];

        // In segmented mode the first k points form the lower segment (xj0). The points from index
        // k-1 on form the upper segment (xj1), so point k-1 belongs to both. For example, with
        // k=6, xj1[0] is xj[5]. Fewer than 4 points in the lower segment gives 0.
        if (SubFlag) {
            if (k < 4) {
                return 0.0;
            }
            // c starts as the lower segment's size and shrinks for each point removed in log mode.
            c = k;

            for (i = 0; i < 16; i++) {
                if (i < k) {
                    xj0[i] = xj[i];
                    yj0[i] = yj[i];
                } else {
                    xj1[i - k] = xj[i - 1];
                    yj1[i - k] = yj[i - 1];
                }
            }

            // x0 and y0 keep the first point before any log transform. The point below the first
            // usable one is later measured from them.
            if (Log) {
                x0 = xj0[0];
                y0 = yj0[0];
                for (i = 0; i < c; i++) {
                    // Log10 needs x > 0, so non-positive points are removed by shifting the rest
                    // down. i is stepped back so the shifted-in point is checked next. Reading j+1
                    // relies on the fixed 16-slot arrays.
                    if (xj0[i] <= 0) {
                        for (j = i; j < c; j++) {
                            xj0[j] = xj0[j + 1];
                            yj0[j] = yj0[j + 1];
                        }
                        c = c - 1;
                        i = i - 1;
                    } else {
                        xj0[i] = Math.log10(xj0[i]);
                    }
                }
                // The upper segment converts count−k+1 points to log10, which matches c1 used
                // further down.
                for (i = 0; i < count - k + 1; i++) {
                    xj1[i] = Math.log10(xj1[i]);
                }
            }
        } else {
            // In the plain mode, points are taken only up to the first zero y. c ends as the
            // number of points read.
            for (i = 0; i < count; i++) {
                if (yj[i] == 0) {
                    break;
                }
                xj0[i] = xj[i];
                yj0[i] = yj[i];
            }
            // For y values 900, 500, 0, … this gives c = 2.
            c = i;
            if (Log) {
                x0 = xj0[0];
                y0 = yj0[0];
                for (i = 0; i < c; i++) {
                    if (xj0[i] <= 0) {
                        for (j = i; j < c; j++) {
                            xj0[j] = xj0[j + 1];
                            yj0[j] = yj0[j + 1];
                        }
                        c = c - 1;
                        i = i - 1;
                    } else {
                        xj0[i] = Math.log10(xj0[i]);
                    }
                }
            }
        }

        // In plain mode, one polynomial xs covers all c points.
        if (!SubFlag) {
            // b becomes the first point whose fitted value is no longer above tc. If every point
            // stays above tc, b equals c.
            for (b = 0; b < c; b++) {
                xx = xj0[b];
                // The polynomial is evaluated in the same x space as xj0, which is log10 of x in
                // Log mode.
                YY = xs[0] + xs[1] * xx + xs[2] * xx * xx + xs[3] * xx * xx * xx +
                        xs[4] * xx * xx * xx * xx + xs[5] * xx * xx * xx * xx * xx +
                        xs[6] * xx * xx * xx * xx * xx * xx;
                if (!(YY > tc)) {
                    break;
                }
            }

            // tc above the first measured y forces the below-range branch. tc below the last
            // measured y forces the beyond-range branch.
            if (tc > yj0[0]) {
                b = 0;
            }
            // For measured y falling from 900 to 100, tc 950 forces b=0 and tc 50 forces b=c.
            // Values in between keep the scan result.
            if (tc < yj0[c - 1]) {
                b = c;
            }

            if (b > 0 && b < c) {
                // The search is limited to the interval between the two bracketing points. In log
                // mode the answer is turned back from log10 and clamped so it is never below the
                // first point's x.
                result = FindY(xs, xj0[b - 1], xj0[b], tc);
                // In Log mode FindY works in log10 units, so its answer is raised back with
                // 10^result.
                if (Log) {
                    result = Math.pow(10, result);
                    if (result < Math.pow(10, xj0[0])) {
                        result = Math.pow(10, xj0[0]);
                        return result;
                    }
                }
                return result;
            }

            // Past the last point, the fit is searched within 0.1 log10 units (log mode) or 30
            // units (linear mode). If FindY finds nothing it returns 0, which is taken as "not
            // found": log mode then uses last x + 0.1, and linear mode uses last x × 23/20. For
            // example, a last x of 40 gives 46.
            if (b == c) {

                if (Log) {
                    result = FindY(xs, xj0[b - 1], 0.1 + xj0[b - 1], tc);
                    if (result == 0) {
                        result = xj0[b - 1] + 0.1;
                    }
                    result = Math.pow(10, result); //对数
                    return result;
                } else {
                    // The linear search window reaches 30 units past the last x, for example from
                    // 40 to 70.
                    result = FindY(xs, xj0[b - 1], 30 + xj0[b - 1], tc); //不对数
                    if (result == 0) {
                        result = xj0[b - 1] * 23 / 20;
                    }
                    return result;
                }

            }
            if (b == 0) {

                // Without log, below-range returns -1 when tc is under the first y and 0
                // otherwise.
                if (!Log) {      //不对数
                    //判断是否小于最低点
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                // If the first usable y equals the raw first y, no slope can be formed. The result
                // is then 0.1 log10 units below the first usable x, so a first x of 100 gives
                // 10^1.9, about 79.4.
                if (yj0[0] - y0 == 0) {
                    result = Math.pow(10, xj0[0] - 0.1);
                    return result;
                }
                if (!Log) {
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                // This is a straight line through (x0, y0) and the first usable point. For
                // example, x0=0, y0=100, first point x=1, y=200 and tc=150 give ik=0.01 and a
                // result of 0.5. A result under one tenth of the first point's x is reported as 0.
                dy = yj0[0] - y0;
                ik = (Math.pow(10, xj0[0]) - x0) / dy;
                result = (tc - y0) * ik;

                if (Math.pow(10, xj0[0]) / 10 > result) {
                    result = 0;
                }
                return result;
            }
            return result;
        } else {
            // The segmented scan first looks for a bracket in the lower segment, using xs.
            for (b = 0; b < c; b++) {
                xx = xj0[b];
                YY = xs[0] + xs[1] * xx + xs[2] * xx * xx + xs[3] * xx * xx * xx +
                        xs[4] * xx * xx * xx * xx + xs[5] * xx * xx * xx * xx * xx +
                        xs[6] * xx * xx * xx * xx * xx * xx;
                if (!(YY > tc)) {
                    break;
                }
            }

            // In segmented descend mode, tc above the first y uses the same below-range rules as
            // the plain mode.
            if (tc > yj0[0]) {
                // A tc above the lower segment's first y uses the below-range rules, even in
                // segmented mode.
                if (!Log) {      //不对数
                    //判断是否小于最低点
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                if (yj0[0] - y0 == 0) {
                    result = Math.pow(10, xj0[0] - 0.1);
                    return result;
                }
                if (!Log) {
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                dy = yj0[0] - y0;
                ik = (Math.pow(10, xj0[0]) - x0) / dy;
                result = (tc - y0) * ik;
                if (Math.pow(10, xj0[0]) / 10 > result) {
                    result = 0;
                }
                return result;
            }

            // This compares tc with the last point of the upper segment, which has c1 points.
            c1 = count - k + 1;
            // A tc below the upper segment's last y is extrapolated from lower point b−1 with xs.
            // The upper points and ys are not used for this.
            if (tc < yj1[c1 - 1]) {

                // The log window here is 0.1 units, and the fallback is that point plus 0.1,
                // raised back with 10^.
                if (Log) {
                    result = FindY(xs, xj0[b - 1], 0.1 + xj0[b - 1], tc);
                    if (result == 0) {
                        result = xj0[b - 1] + 0.1;
                    }
                    result = Math.pow(10, result); //对数
                } else {
                    result = FindY(xs, xj0[b - 1], 30 + xj0[b - 1], tc); //不对数
                    if (result == 0) {
                        result = xj0[b - 1] * 23 / 20;
                    }
                }


            } else {
                // When the lower scan stopped inside the segment, tc is searched between the two
                // bracketing lower points. In log mode the answer is clamped so it is never below
                // the first x.
                if (b > 0 && b < c) {
                    result = FindY(xs, xj0[b - 1], xj0[b], tc);

                    if (Log) {
                        result = Math.pow(10, result);
                        if (result < Math.pow(10, xj0[0])) {
                            result = Math.pow(10, xj0[0]);
                        }
                    }

                } else {
                    // When the lower segment does not bracket tc, the scan moves to the upper
                    // segment and its own coefficients ys. The upper extrapolation window is 0.5
                    // log10 units, but its fallback still adds 0.1.
                    for (b = 0; b < c1; b++) {
                        // The upper segment is scanned with its own coefficients ys, stopping at
                        // the first point whose fit is not above tc.
                        xx = xj1[b];
                        YY = ys[0] + ys[1] * xx + ys[2] * xx * xx + ys[3] * xx * xx * xx +
                                ys[4] * xx * xx * xx * xx + ys[5] * xx * xx * xx * xx * xx +
                                ys[6] * xx * xx * xx * xx * xx * xx;
                        if (!(YY > tc)) {
                            break;
                        }
                    }

                    // tc below the upper segment's last y needs extrapolation, with a 0.5 log10
                    // window or 30 linear units past upper point b−1.
                    if (tc < yj1[c1 - 1]) {
                        if (Log) {
                            result = FindY(ys, xj1[b - 1], 0.5 + xj1[b - 1], tc);
                            if (result == 0) {
                                result = xj1[b - 1] + 0.1;
                            }
                            result = Math.pow(10, result); //对数
                        } else {
                            result = FindY(ys, xj1[b - 1], 30 + xj1[b - 1], tc); //不对数
                            if (result == 0) {
                                result = xj1[b - 1] * 23 / 20;
                            }
                        }

                    } else {
                        // Bracketed in the upper segment, the search uses ys between xj1[b−1] and
                        // xj1[b]. In log mode the answer is clamped to the upper segment's first
                        // x.
                        result = FindY(ys, xj1[b - 1], xj1[b], tc);
                        if (Log) {
                            result = Math.pow(10, result);
                            if (result < Math.pow(10, xj1[0])) {
                                result = Math.pow(10, xj1[0]);
                            }
                        }
                    }
                }
            }
            return result;
        }
    }


    /**
     * 根据色度值在上升的拟合曲线上反推横坐标值
     */
    public double GetChromaRise(double tc, double xj[], double yj[], boolean
            SubFlag, boolean Log, double xs[], double ys[], int count, int k) {

        // The locals mirror GetChromaDescend, with the comparisons reversed for a rising curve.
        double result = 0.0;
        double x0 = 0.0;
        double y0 = 0.0;
        int b = 0, c1 = 0, c = 0;
        double dy = 0.0;
        double ik;
        double xx, YY;
        int i, j;
        double[] xj0 = new double[16];
        double[] xj1 = new double[16];
        double[] yj0 = new double[16];
        double[] yj1 = new double[16];

        // This is the same split as in GetChromaDescend. In addition, c1 records how many points
        // the upper segment has (count - k + 1).
        if (SubFlag) {
            if (k < 4) {
                return 0.0;
            }
            // The lower segment holds the first k points. Fewer than 4 give the 0.0 returned
            // above.
            c = k;

            for (i = 0; i < 16; i++) {
                if (i < k) {
                    xj0[i] = xj[i];
                    yj0[i] = yj[i];
                } else {
                    xj1[i - k] = xj[i - 1];
                    yj1[i - k] = yj[i - 1];
                }
            }

            if (Log) {
                x0 = xj0[0];
                y0 = yj0[0];
                for (i = 0; i < c; i++) {
                    if (xj0[i] <= 0) {
                        for (j = i; j < c; j++) {
                            xj0[j] = xj0[j + 1];
                            yj0[j] = yj0[j + 1];
                        }
                        c = c - 1;
                        i = i - 1;
                    } else {
                        xj0[i] = Math.log10(xj0[i]);
                    }
                }
                for (i = 0; i < count - k + 1; i++) {
                    xj1[i] = Math.log10(xj1[i]);
                }
                c1 = i;

            } else {
                c1 = count - k + 1;
            }

        } else {
            for (i = 0; i < count; i++) {
                if (yj[i] == 0) {
                    break;
                }
                xj0[i] = xj[i];
                yj0[i] = yj[i];
            }
            // Reading stops at the first zero y, so c counts the nonzero points before it.
            c = i;
            if (Log) {
                x0 = xj0[0];
                y0 = yj0[0];
                for (i = 0; i < c; i++) {
                    if (xj0[i] <= 0) {
                        for (j = i; j < c; j++) {
                            xj0[j] = xj0[j + 1];
                            yj0[j] = yj0[j + 1];
                        }
                        c = c - 1;
                        i = i - 1;
                    } else {
                        xj0[i] = Math.log10(xj0[i]);
                    }
                }
            }
        }

        // In plain mode, one polynomial xs serves the whole range.
        if (!SubFlag) {

            for (b = 0; b < c; b++) {

                xx = xj0[b];
                YY = xs[0] + xs[1] * xx + xs[2] * xx * xx + xs[3] * xx * xx * xx +
                        xs[4] * xx * xx * xx * xx + xs[5] * xx * xx * xx * xx * xx +
                        xs[6] * xx * xx * xx * xx * xx * xx;

                // On a rising curve, the scan stops at the first point whose fit is not below tc.
                if (!(YY < tc)) {
                    break;
                }

            }
            // Outside the measured range the scan is overridden. For y rising from 100 to 900, tc
            // 50 forces b=0 and tc 950 forces b=c.
            if (tc < yj0[0]) {
                b = 0;
            }
            if (tc > yj0[c - 1]) {
                b = c;
            }


            if (b > 0 && b < c) {
                // Searches only between the two points that bracket tc, so the polynomial between
                // them must cross tc once for FindY to match.
                result = FindY(xs, xj0[b - 1], xj0[b], tc);
                if (Log) {
                    result = Math.pow(10, result);
                    // In log mode, a result at or below the first point's x is pulled to 0.1 log10
                    // units below that x.
                    if (result <= Math.pow(10, xj0[0])) {
                        result = Math.pow(10, xj0[0] - 0.1);
                        return result;
                    }
                }
                return result;
            }

            if (b == c) {
                if (Log) {
                    // Log mode searches 0.1 log10 units past the last x. If nothing is found, a
                    // last x of 100 (log 2) gives 10^2.1, about 125.9.
                    result = FindY(xs, xj0[b - 1], 0.1 + xj0[b - 1], tc);
                    if (result == 0) {
                        result = xj0[b - 1] + 0.1;
                    }
                    result = Math.pow(10, result);
                    return result;
                } else {
                    // Past the last point, linear mode returns last x + 5 without searching the
                    // fit.
                    result = xj0[b - 1] + 5;
                    return result;
                }
            }

            if (b == 0) {
                if (!Log) {      //不对数
                    //判断是否小于最低点
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                // The result is taken from a line through the raw first point and the first usable
                // point. For x0 0, y0 50, first usable x 10, y 150 and tc 100: ik = 10/100 = 0.1
                // and the result is 50 · 0.1 = 5.
                dy = yj0[0] - y0;
                ik = (Math.pow(10, xj0[0]) - x0) / dy;
                result = (tc - y0) * ik;

                // On a rising curve, a result under one tenth of the first point's x is reported
                // as -1 rather than 0.
                if (Math.pow(10, xj0[0]) / 10 > result) {
                    result = -1;
                }
                return result;
            }
            return result;
        } else {

            for (b = 0; b < c; b++) {
                xx = xj0[b];
                YY = xs[0] + xs[1] * xx + xs[2] * xx * xx + xs[3] * xx * xx * xx +
                        xs[4] * xx * xx * xx * xx + xs[5] * xx * xx * xx * xx * xx +
                        xs[6] * xx * xx * xx * xx * xx * xx;
                if (!(YY < tc)) {
                    break;
                }
            }

            // The segmented path first applies the same range overrides against the lower segment.
            if (tc < yj0[0]) {
                b = 0;
            }
            if (tc > yj0[c - 1]) {
                b = c;
            }
            // Below the lower segment, the same -1, 0 or line rules as in plain mode apply.
            if (b == 0) {
                if (!Log) {      //不对数
                    //判断是否小于最低点
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                dy = yj0[0] - y0;
                ik = (Math.pow(10, xj0[0]) - x0) / dy;
                result = (tc - y0) * ik;

                if (Math.pow(10, xj0[0]) / 10 > result) {
                    result = -1;
                }
                return result;
            }

            // Bracketed in the lower segment, the search uses xs. In log mode a result below the
            // first x is pulled to 0.1 units under it.
            if (b > 0 && b < c) {
                result = FindY(xs, xj0[b - 1], xj0[b], tc);

                if (Log) {
                    result = Math.pow(10, result);
                    if (result < Math.pow(10, xj0[0])) {
                        result = Math.pow(10, xj0[0] - 0.1);
                    }
                }

            } else {
                // Only tc beyond the lower segment's last point falls through to the upper
                // segment. j counts within xj1 up to c1.
                if (b > c - 1) {
                    for (j = 0; j < c1; j++) {
                        xx = xj1[j];
                        YY = ys[0] + ys[1] * xx + ys[2] * xx * xx + ys[3] * xx * xx * xx +
                                ys[4] * xx * xx * xx * xx + ys[5] * xx * xx * xx * xx * xx +
                                ys[6] * xx * xx * xx * xx * xx * xx;
                        if (!(YY < tc)) {
                            break;
                        }
                    }
                    // Inside the upper segment the same overrides apply: tc below its first y
                    // gives j=0, and tc above its last y gives j=c1.
                    if (tc < yj1[0]) {
                        j = 0;
                    }
                    if (tc > yj1[c1 - 1]) {
                        j = c1;
                    }

                    // Bracketed in the upper segment, FindY searches with ys. In log mode the
                    // result is raised back without any clamp.
                    if (j > 0 && j < c1) {
                        result = FindY(ys, xj1[j - 1], xj1[j], tc);
                        if (Log) {
                            result = Math.pow(10, result);
                        }
                    } else {
                        // tc below the upper segment's first y, or any j that still is not
                        // bracketed, returns the lower segment's last x (converted back from log10
                        // when Log is set).
                        if (j < c1) {
                            if (Log) {
                                result = Math.pow(10, xj0[c - 1]);
                            } else {
                                result = xj0[c - 1];
                            }
                            return result;
                        }

                        // Past the upper segment's last point, log mode searches 0.1 units beyond
                        // it and falls back to that point plus 0.1. Linear mode adds 5 to the last
                        // upper x.
                        if (Log) {      //对数
                            result = FindY(ys, xj1[j - 1], 0.1 + xj1[j - 1], tc);
                            if (result == 0) {
                                result = xj1[j - 1] + 0.1;
                            }
                            result = Math.pow(10, result); //对数
                        } else {
                            result = xj1[j - 1] + 5;
                        }
                    }
                }
            }
            // The segmented branch ends here with whichever result was set above.
            return result;
        }
    }


    /**
     * 在 [x1, x2] 内用二分法求拟合多项式取值为 cy 的 x
     *
     * @param xs 拟合多项式的各次系数
     * @param x1 区间下端
     * @param x2 区间上端
     * @param cy 要求的 Y 值
     * @return 找到的 x，cy 超出区间或未找到时为 0
     */
    public double FindY(double xs[], double x1, double x2, double cy) {

        // x and y are the probe point and its polynomial value. low and high bound the bisection
        // interval.
        double x, y;
        double Min, Max;
        double low, high, mid;
        // A match is declared when f(mid) and cy agree after both are rounded to 8 decimals. Exact
        // floating-point equality is not required.
        String ls_cy = String.format("%.8f", cy);
        String ls_Y;

        // 曲线上升时 cy 须在 [f(x1), f(x2)] 内，下降时须在 [f(x2), f(x1)] 内
        if (ld_Y[0][0] < ld_Y[0][li_Count - 1]) {
            low = x1;
            high = x2;
            Max = xs[0] + xs[1] * x2 + xs[2] * x2 * x2 + xs[3] * x2 * x2 * x2 + xs[4] * x2 * x2 * x2 * x2
                    + xs[5] * x2 * x2 * x2 * x2 * x2 + xs[6] * x2 * x2 * x2 * x2 * x2 * x2;
            System.out.println("最大上限：" + Max);
            Min = xs[0] + xs[1] * x1 + xs[2] * x1 * x1 + xs[3] * x1 * x1 * x1 + xs[4] * x1 * x1 * x1 * x1
                    + xs[5] * x1 * x1 * x1 * x1 * x1 + xs[6] * x1 * x1 * x1 * x1 * x1 * x1;
            System.out.println("最小上限：" + Min);
            // For a rising curve, cy must lie between f(x1) and f(x2). Otherwise 0 is returned at
            // once.
            if (cy > Max || cy < Min)//上限超过
            {
                return 0;
            }
            // Each step halves the interval. With x1 1 and x2 3, the first probe is 2, and if f(2)
            // is below cy on a rising curve, the next probe is 2.5.
            while (low <= high) {
                mid = (low + high) / 2;
                x = mid;
                y = xs[0] + xs[1] * x + xs[2] * x * x + xs[3] * x * x * x + xs[4] * x * x * x * x
                        + xs[5] * x * x * x * x * x + xs[6] * x * x * x * x * x * x;
                ls_Y = String.format("%.8f", y);
                if (ls_cy.equals(ls_Y)) {
                    return mid;
                } else if (y < cy) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            return 0;
        } else {
            // For a falling curve, f(x1) is the larger end and f(x2) the smaller.
            low = x1;
            high = x2;
            Max = xs[0] + xs[1] * x2 + xs[2] * x2 * x2 + xs[3] * x2 * x2 * x2 + xs[4] * x2 * x2 * x2 * x2
                    + xs[5] * x2 * x2 * x2 * x2 * x2 + xs[6] * x2 * x2 * x2 * x2 * x2 * x2;
            Min = xs[0] + xs[1] * x1 + xs[2] * x1 * x1 + xs[3] * x1 * x1 * x1 + xs[4] * x1 * x1 * x1 * x1
                    + xs[5] * x1 * x1 * x1 * x1 * x1 + xs[6] * x1 * x1 * x1 * x1 * x1 * x1;
            // On a falling curve, f(x2) is the lower bound and f(x1) the upper bound. That is why
            // the bounds are tested in the reverse order here.
            if (cy < Max || cy > Min) //下限超过
            {
                return 0;
            }
            while (low <= high) {
                mid = (low + high) / 2;
                x = mid;
                y = xs[0] + xs[1] * x + xs[2] * x * x + xs[3] * x * x * x + xs[4] * x * x * x * x
                        + xs[5] * x * x * x * x * x + xs[6] * x * x * x * x * x * x;
                ls_Y = String.format("%.8f", y);
                if (ls_cy.equals(ls_Y)) {
                    return mid;
                } else if (y > cy) {
                    // On a falling curve, a larger f(mid) means the target lies to the right.
                    low = mid;
                } else {
                    high = mid;
                }
            }
            return 0;
        }
    }

    /**
     * Segments are walked in order, so a later segment with method "0" overwrites
     * li_ComAppointpower. A segment count of 1 looks only at [0][0], and a count of 0 changes
     * nothing but lb_FenDuan. An empty prerequisite gives 0, and non-numeric text makes
     * Integer.valueOf throw NumberFormatException.
     */
    public void ifFenduan() {
        for (int li_Flag = 0; li_Flag < qu_count; li_Flag++) {
            // A segment count of 1 clears lb_FenDuan, and any other count sets it. lb_FenDuan
            // therefore ends as the last index below qu_count left it.
            if (fenduanNo[li_Flag] == 1) {
                lb_FenDuan = false;
                if (StructMethod[0][0].equals("0")) {
                    if (!CS.isEmpty(StructPrerequisite[0][0])) {
                        li_ComAppointpower = Integer.valueOf(StructPrerequisite[0][0]);
                    } else {
                        li_ComAppointpower = 0;
                    }
                }
            } else {
                lb_FenDuan = true;
                if (fenduanNo[li_Flag] != 0) {
                    // Row li_Flag is read from column 0 up to fenduanNo[li_Flag]−1, so
                    // StructMethod and StructPrerequisite rows must be at least that long.
                    for (int li_Tk = 0; li_Tk < fenduanNo[li_Flag]; li_Tk++) {
                        if (StructMethod[li_Flag][li_Tk].equals("0")) {
                            if (!CS.isEmpty(StructPrerequisite[li_Flag][li_Tk])) {
                                li_ComAppointpower = Integer.valueOf(StructPrerequisite[li_Flag][li_Tk]);
                            } else {
                                li_ComAppointpower = 0;
                            }
                        }
                    }
                }
            }
        }
    }

	/**
	 * 保存结果
	 * */
	public boolean SaveData(String[] ls_Result, String aEdtName,
			String aEdtAges, String aRadioSex, String aEdtItem,
			String aEdtLcnumber, String aEdtJyNumber, String aEdtDepartment,
			int aMarker) {

		// Name and age default to a single space, and sex, item and department to an empty string,
		// so the replace calls below never see null.
		if (aEdtName == null) {
			aEdtName = " ";
		}
		if (aEdtAges == null) {
			aEdtAges = " ";
		}

		if (aRadioSex == null) {
			aRadioSex = "";
		}

		if (aEdtItem == null) {
			aEdtItem = "";
		}
		if (aEdtDepartment == null) {
			aEdtDepartment = "";
		}

		/* 处理单引号插入SQL前的转义 */
		aEdtName = aEdtName.replace("'", "''");
		// These five values are doubled once here and inserted below without quoteText, so they
		// are escaped exactly once.
		aEdtDepartment = aEdtDepartment.replace("'", "''");
		aEdtAges = aEdtAges.replace("'", "''");
		aRadioSex = aRadioSex.replace("'", "''");
		aEdtItem = aEdtItem.replace("'", "''");
		// A null clinic or lab number stays null, and String.format writes it as the text "null".
		if (aEdtLcnumber != null) {
			aEdtLcnumber = aEdtLcnumber.replace("'", "''");
		}
		if (aEdtJyNumber != null) {
			aEdtJyNumber = aEdtJyNumber.replace("'", "''");
		}

		if (li_LanguageMode == 1) {

		}
		if (li_LanguageMode == 2) {

		}
		/** 保存结果到本地DB ***** */
		String ProNo = String.valueOf(gi_ProNo);
		// Every report row is stored with the fixed user name "Test".
		String UserName = "Test";
		// TestDate fills both CreatDate and CheckDate of the report row.
		String ls_Insert = "Insert Into report(UserName,CreatDate,CheckDate,Swatch) values "
				+ "('"
				+ UserName
				+ "','"
				+ quoteText(TestDate)
				+ "','"
				+ quoteText(TestDate)
				+ "','" + quoteText(Swatch) + "')";

		// The report row is inserted first. If a later Result insert fails, the method returns
		// false and that report row stays in the table.
		if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
			return false;
		}

		// When the produce code is "0" and the CRP/hsCRP display flag is set, only the first shown
		// item is saved.
		if (cm_Produce.equals("0") && CS.li_ShowCRPHsCRP != 0) {
			// The change stays on the instance, so later sends and prints in this test also see
			// one item.
			li_ShowCount = 1 ;
		}

		// With swatch mode 0, li_Swatch is forced to 0. It is the only value written as a bare
		// number, without quotes.
		if (li_GetSwatchMode == 0) {
			li_Swatch = 0 ;
		}

		// Only outside QC mode are markers 1 and 2 swapped, and the result stored in the kind
		// column. Other marker values pass through unchanged.
		if (CS.gi_TestModeQC == 0) {
			if (aMarker == 1) {
				aMarker = 2;
			} else if (aMarker == 2) {
				aMarker = 1;
			}
			// Each shown item gets one Result row. ls_Result, StructShowProName, ArrayResult,
			// tb_Unit and TC must each hold at least li_ShowCount entries.
			for (int i = 0; i < li_ShowCount; i++) {
				// aEdtJyNumber fills the Swatch column. The already escaped patient fields are
				// passed as they are, while the other text goes through quoteText.
				ls_Insert = String
						.format("Insert Into Result(Swatch,mName,mResult,Unit,CheckDate,CheckTime "
								+ ",ProName,ProNo,mResultDetail,cm_ProduceID,"
								+ "BatchID,OldCRPIDCard,CheckDateTime,GetSwatchMode,PassNo,PassNoAB,"
								+ "PassName,li_Swatch,TC,txtType,name,age,sex,kinds,liushui,zhurname,TestStartDataTime,kind) "
								+ "values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s',%s,'%s','%s','%s','%s','%s','%s','%s','%s','%s','%s')",
								aEdtJyNumber,
								quoteText(StructShowProName[i]),
								quoteText(ArrayResult[i]),
								quoteText(tb_Unit[i]),
								quoteText(TestDate),
								quoteText(TestTime),
								quoteText(tb_TitleName),
								ProNo,
								quoteText(ls_Result[i]),
								quoteText(ls_BarcodeNumber),
								quoteText(ls_BatchID),
								quoteText(li_OldCRPIDCard),
								quoteText(TestDateTime),
								String.valueOf(li_GetSwatchMode),
								quoteText(PassNo),
								quoteText(PassNoAB),
								quoteText(PassName),
								li_Swatch,
								quoteText(CS.DoubleToStr(TC[i])),
								quoteText(CS.GetExampleSelect()),
								aEdtName,
								aEdtAges,
								aRadioSex,
								aEdtItem,
								aEdtLcnumber,
								aEdtDepartment,
								quoteText(TestStartDateTime),
								aMarker);
				// The first Result row that does not return 1 ends the method. Rows already
				// inserted, including the report row, remain.
				if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
					return false;
				}
			}
		} else {
			// QC mode writes no kind column and stores an empty liushui value. The other columns
			// are the same as in normal mode.
			for (int i = 0; i < li_ShowCount; i++) {
				ls_Insert = String
						.format("Insert Into Result(Swatch,mName,mResult,Unit,CheckDate,CheckTime "
								+ ",ProName,ProNo,mResultDetail,cm_ProduceID,"
								+ "BatchID,OldCRPIDCard,CheckDateTime,GetSwatchMode,PassNo,PassNoAB,"
								+ "PassName,li_Swatch,TC,txtType,name,age,sex,kinds,liushui,zhurname,TestStartDataTime) "
								+ "values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s',%s,'%s','%s','%s','%s','%s','%s','%s','%s','%s')",
								aEdtJyNumber,
								quoteText(StructShowProName[i]),
								quoteText(ArrayResult[i]),
								quoteText(tb_Unit[i]),
								quoteText(TestDate),
								quoteText(TestTime),
								quoteText(tb_TitleName),
								ProNo,
								quoteText(ls_Result[i]),
								quoteText(ls_BarcodeNumber),
								quoteText(ls_BatchID),
								quoteText(li_OldCRPIDCard),
								quoteText(TestDateTime),
								String.valueOf(li_GetSwatchMode),
								quoteText(PassNo),
								quoteText(PassNoAB),
								quoteText(PassName),
								li_Swatch,
								quoteText(CS.DoubleToStr(TC[i])),
								quoteText(CS.GetExampleSelect()),
								aEdtName,
								aEdtAges,
								aRadioSex,
								aEdtItem,
								"",
								aEdtDepartment,
								quoteText(TestStartDateTime));
				if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
					return false;
				}
			}

		}
		// The database is closed and the cursor released only on this success path. Every early
		// return false skips them.
		db.CloseDB(mDb);
		if (cursor != null) {
			if (!cursor.isClosed()) {
				cursor.close();
			}
			cursor = null;
		}
		return true;
	}

	/**
	 * 保存质控结果
	 */
	public boolean SaveZhikong(String[] ls_Result,int yangben) {
		// mDb must already be open, because this method neither opens nor closes it. One zhikong
		// row is written per shown item.
		for (int i = 0; i < li_ShowCount; i++) {						
			String select1 = "select mProName,mMin,mMax,mNote1 from mRange where mProName= ?";
			// The item name is bound as a parameter, so a quote in it needs no escaping in this
			// query.
			cursor = mDb.rawQuery(select1, new String[] { String.valueOf(StructShowProName[i]) });
			String LowerLimit = "";
			String aLARGE = "";			
			// If several range rows match, the last one wins. With no match, both limits stay
			// empty strings. For example, an mMin of 3.0 is stored as "3.0".
			while(cursor.moveToNext())
			{
				LowerLimit = String.valueOf(cursor.getDouble(1));
				aLARGE = String.valueOf(cursor.getDouble(2));
			}

			// yangben is an int and is written without escaping.
			String ls_Insert = String
					.format("Insert Into zhikong(swatch,proname,shuzhi,creattime,tb_TitleName,cm_ProduceID,tb_ResultMin1 ,tb_ResultMax1,testResult,Unite,tb_TitleName) values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s')",							
							yangben,
							quoteText(StructShowProName[i]),
							quoteText(CS.DoubleToStr(TC[i])),
							quoteText(TestDate),
							quoteText(tb_TitleName),
							quoteText(ls_IDNumber),
							LowerLimit,
							aLARGE,
							quoteText(ls_Result[i]),
							quoteText(tb_Unit[i]),
							quoteText(tb_TitleName));

			// The first insert that does not return 1 ends the method with false. Rows inserted
			// before it remain.
			if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
				return false;
			}
		}
		return true;
	}
	public boolean SaveZhikong() {
		// This overload opens the database itself, unlike the one above.
		mDb = db.OpenDB();
		int i = 0;
		// only the first shown item is stored; once one exists the result is false
		if (i < li_ShowCount) {						
			String select1 = "select mProName,mMin,mMax,mNote1 from mRange where mProName= ?";
			// Only item 0 is looked up, with its name bound as a parameter.
			cursor = mDb.rawQuery(select1, new String[] { String.valueOf(StructShowProName[i]) });
			String LowerLimit = "";
			String aLARGE = "";			
			while(cursor.moveToNext())
			{
				LowerLimit = String.valueOf(cursor.getDouble(1));
				aLARGE = String.valueOf(cursor.getDouble(2));
			}

			// The range limits come from getDouble, so they are numeric text and need no escaping.
			String ls_Insert = String
					.format("Insert Into zhikongID(proname,shuzhi,creattime,tb_TitleName,cm_ProduceID,tb_ResultMin1 ,tb_ResultMax1) values('%s','%s','%s','%s','%s','%s','%s')",							
							quoteText(StructShowProName[i]),
							quoteText(ArrayResult[i]),
							quoteText(TestDate),
							quoteText(tb_TitleName),
							quoteText(ls_IDNumber),
							LowerLimit,
							aLARGE);

			if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
				db.CloseDB(mDb);
			}
			// Once an item exists, the database is closed only when the insert fails.
			return false;
		}		
		// This point is reached only when li_ShowCount is 0 or less. Nothing is inserted and true
		// is returned.
		db.CloseDB(mDb);
		return true;
	}

	@SuppressLint("ParserError")
	public void SendDataLIS(ClientSock mClientSock, int Mode) {
		// Each record has the form @@||swatch||item||result||datetime||unit||sample type||title.
		// Records are joined with ||##.
		String SendData = "";		
		// For example, Swatch 12, item P1, result 5.2 and unit U1 give
		// "@@||12||P1||5.2||<time>||U1||<sample>||<title>". Two items give two such records, each
		// followed by "||##".
		if (CS.li_ShowCRPHsCRP != 0) {
			// Only this branch, with produce "0" and several items, writes ArrayMultiUnit[i] per
			// item.
			if (cm_Produce.equals("0")) {
				// A single record gets no trailing ||##. The multi-item branches end every record
				// with it.
				if (li_ShowCount == 1) {
					SendData += "@@||";
					SendData += Swatch + "||";
					SendData += StructShowProName[0] + "||";
					SendData += ArrayResult[0].trim() + "||";
					SendData += TestDateTime + "||";
					SendData += ArrayMultiUnit[0] + "||";
					SendData += CS.GetExampleSelect() + "||";
					SendData += tb_TitleName;
				} else {
					SendData = "";
					for (int i = 0; i < li_ShowCount; i++) {
						SendData += "@@||";
						SendData += Swatch + "||";
						SendData += StructShowProName[i] + "||";			
						SendData += ArrayResult[i].trim() + "||";	
						SendData += TestDateTime + "||";
						SendData += ArrayMultiUnit[i] + "||";
						SendData += CS.GetExampleSelect() + "||";
						SendData += tb_TitleName;
						SendData += "||##";
					}
				}
			} else {
				SendData = "";
				for (int i = 0; i < li_ShowCount; i++) {
					SendData += "@@||";
					SendData += Swatch + "||";
					SendData += StructShowProName[i] + "||";					
					SendData += ArrayResult[i].trim() + "||";
					if (CS.gi_TestModeQC == 0) {
						SendData += TestDateTime + "||";
						// Every item here takes its unit from ArrayMultiUnit[0], not
						// ArrayMultiUnit[i].
						SendData += ArrayMultiUnit[0] + "||";
						SendData += CS.GetExampleSelect() + "||";
						SendData += tb_TitleName;
					} else {
						SendData += TestDateTime + "||";
						SendData += ArrayMultiUnit[0] + "||";
						SendData += CS.GetExampleSelect() + "||";
						// In QC mode, the QC label replaces the title field.
						SendData += CSLanguage.QC;
					}
					SendData += "||##";
				}
			}
		} else {
			// Without the CRP/hsCRP flag the records are built as in the branch above, including
			// the unit from ArrayMultiUnit[0].
			SendData = "";
			for (int i = 0; i < li_ShowCount; i++) {
				SendData += "@@||";
				SendData += Swatch + "||";
				SendData += StructShowProName[i] + "||";				
				SendData += ArrayResult[i].trim() + "||";	
				if (CS.gi_TestModeQC == 0) {
					SendData += TestDateTime + "||";
					SendData += ArrayMultiUnit[0] + "||";
					SendData += CS.GetExampleSelect() + "||";
					SendData += tb_TitleName;
				} else {
					SendData += TestDateTime + "||";
					SendData += ArrayMultiUnit[0] + "||";
					SendData += CS.GetExampleSelect() + "||";
					SendData += CSLanguage.QC;
				}
				SendData += "||##";
			}
		}
		// Unlike the UDP and TCP frames, this text has no FF/EE markers. Mode decides the channel
		// inside SendLIS.
		SendLIS(mClientSock, SendData.getBytes(), Mode);
	}

	/**
	 * Null becomes the text "null". Every ' is doubled, so O'Neil is stored as O''Neil inside the
	 * literal.
	 */
	private static String quoteText(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

	public boolean SendLIS(ClientSock mClientSock, byte[] SendData, int Mode) {

		// Mode 1 sends over TCP, and any other value sends over UDP. The TCP path always returns
		// true. Only an exception while opening or sending UDP makes this return false.
		if (Mode == 1) {
			// li_Mode is reset to 0 before SendTCP is called.
			mClientSock.li_Mode = 0;
			mClientSock.SendTCP(SendData);
		} else {
			try {
				// CS.OpenUDP is called before every UDP send.
				CS.OpenUDP();
				CS.SendUDP(SendData);
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 以下为继承以及拓展程序
	 * **/
    //保存试剂卡检测参数信息
    public boolean SaveIDTempSQL(int MultiNo) {
        // Builds, but does not run, the card's calibration inserts. One ID_Record statement goes
        // to ArrayID_Record[MultiNo−1], mx and my statements to Arraymx and Arraymy, equation one
        // to ArrayEquationCoefficient1, and item rows to ArrayEquationCoefficient2. Only the
        // mRange inserts run at once.
        String Str;
        boolean lb_Compare=true;
        try {
            Str = "Insert Into ID_Record(BatchID," +
                    "cm_ProduceID, " +
                    "cm_Produce," +
                    "TiaomaLen, " +
                    "cm_Year, " +
                    "cm_Month, " +
                    "cm_SerialNumber, " +
                    "cm_Type, " +
                    " cm_Log, " +
                    "cm_Temperature, " +
                    "cm_T1Name, " +
                    "cm_T2Name, " +
                    "cm_T3Name, " +
                    "cm_T4Name, " +
                    "cm_T5Name," +
                    "cm_CName, " +
                    "cm_TC1," +
                    "cm_TC2," +
                    "cm_TC3," +
                    "cm_TC4," +
                    "cm_TC5," +
                    "cm_TC6," +
                    "cm_TC7," +
                    "cm_TC8," +
                    "cm_TC9," +
                    "cm_TC10," +
                    "fenNo, " +
                    "OneBegin, " +
                    "OneEnd, " +
                    "TwoBegin," +
                    "TwoEnd, " +
                    "ThreeBegin, " +
                    "ThreeEnd," +
                    "FourBegin, " +
                    "FourEnd," +
                    "FiveBegin, " +
                    "FiveEnd," +
                    "SixBegin, " +
                    "SixEnd," +
                    "PrBatchID," +
                    "tb_X1Count, " +
                    "tb_X2Count, " +
                    "tb_X3Count," +
                    "tb_X4Count, " +
                    "tb_X5Count," +
                    "tb_X6Count," +
                    "cb_Overflow, " +
                    "cb_Shortage, " +
                    "tb_Serum, " +  //血清

                    "tb_Quality, " +
                    "tb_UrineValue, " +
                    "tb_WholeBlood, " +
                    "tb_Excrement, " +
                    "others, " +
                    "fenmiw, " +
                    "tb_a, " +
                    "tb_a1," +
                    "tb_CountDownTime, " +
                    "tb_TestTime," +

                    "cm_AreaUse, " +  //用户使用管理区
                    "tb_Area, " +
                    "tb_TitleName, " +

                    "tb_Unit1," +
                    "tb_Unit2, " +
                    "tb_Unit3, " +
                    "tb_Unit4, " +
                    "tb_Unit5, " +
                    "tb_Unit6, " +
                    "tb_Unit7, " +
                    "tb_Unit8, " +
                    "tb_Unit9, " +
                    "tb_Unit10,  " +

                    "tb_DecimalsDigit1," +
                    "tb_DecimalsDigit2," +
                    "tb_DecimalsDigit3," +
                    "tb_DecimalsDigit4," +
                    "tb_DecimalsDigit5," +
                    "tb_DecimalsDigit6," +
                    "tb_DecimalsDigit7," +
                    "tb_DecimalsDigit8," +
                    "tb_DecimalsDigit9," +
                    "tb_DecimalsDigit10 ," +


                    "ResultCount,   " +  //项目种类数量


                    "tb_ResultName1, " +
                    "tb_ResultName2, " +
                    "tb_ResultName3, " +
                    "tb_ResultName4, " +
                    "tb_ResultName5," +
                    "tb_ResultName6, " +
                    "tb_ResultName7, " +
                    "tb_ResultName8, " +
                    "tb_ResultName9, " +
                    "tb_ResultName10, " +  //项目名称


                    "tb_ResultMin1, " +
                    "tb_ResultMin2,  " +
                    "tb_ResultMin3, " +
                    "tb_ResultMin4, " +
                    "tb_ResultMin5," +
                    "tb_ResultMin6, " +
                    "tb_ResultMin7,  " +
                    "tb_ResultMin8, " +
                    "tb_ResultMin9, " +
                    "tb_ResultMin10, " +   //小值

                    "tb_ResultMinShow1, " +
                    "tb_ResultMinShow2, " +
                    "tb_ResultMinShow3," +
                    "tb_ResultMinShow4, " +
                    "tb_ResultMinShow5," +
                    "tb_ResultMinShow6, " +
                    "tb_ResultMinShow7, " +
                    "tb_ResultMinShow8," +
                    "tb_ResultMinShow9, " +
                    "tb_ResultMinShow10,  " +      //小值范围

                    "tb_ResultMax1, " +
                    "tb_ResultMax2, " +
                    "tb_ResultMax3, " +
                    "tb_ResultMax4,  " +
                    "tb_ResultMax5, " +
                    "tb_ResultMax6, " +
                    "tb_ResultMax7, " +
                    "tb_ResultMax8, " +
                    "tb_ResultMax9,  " +
                    "tb_ResultMax10," +  //大值

                    "tb_ResultMaxShow1, " +
                    "tb_ResultMaxShow2, " +
                    "tb_ResultMaxShow3,  " +
                    "tb_ResultMaxShow4, " +
                    "tb_ResultMaxShow5," +  //大值范围
                    "tb_ResultMaxShow6, " +
                    "tb_ResultMaxShow7, " +
                    "tb_ResultMaxShow8,  " +
                    "tb_ResultMaxShow9, " +
                    "tb_ResultMaxShow10, " +

                    "tb_ResultMid1," +
                    "tb_ResultMid2," +
                    "tb_ResultMid3," +
                    "tb_ResultMid4," +
                    "tb_ResultMid5," +      //项目中值
                    "tb_ResultMid6," +
                    "tb_ResultMid7," +
                    "tb_ResultMid8," +
                    "tb_ResultMid9," +
                    "tb_ResultMid10," +

                    "tb_ResultRangeBegin1," +
                    "tb_ResultRangeBegin2," +
                    "tb_ResultRangeBegin3," +
                    "tb_ResultRangeBegin4," +
                    "tb_ResultRangeBegin5," +  //项目范围下限
                    "tb_ResultRangeBegin6," +
                    "tb_ResultRangeBegin7," +
                    "tb_ResultRangeBegin8," +
                    "tb_ResultRangeBegin9," +
                    "tb_ResultRangeBegin10," +

                    "tb_ResultRangeEnd1," +
                    "tb_ResultRangeEnd2," +
                    "tb_ResultRangeEnd3," +
                    "tb_ResultRangeEnd4," +
                    "tb_ResultRangeEnd5," +  //项目范围上限
                    "tb_ResultRangeEnd6," +
                    "tb_ResultRangeEnd7," +
                    "tb_ResultRangeEnd8," +
                    "tb_ResultRangeEnd9," +
                    "tb_ResultRangeEnd10," +


                    "CountPoint," + // 总点数

                    "OldCRPIDCard ," +    //CRP卡新旧批号
                    "Overflow," +
                    "Shortage," +
                    "lb_FenDuan," +
                    "li_Asunder," +
                    "li_mTPos," +
                    "li_mCPos," +
                    "li_MultiProCount," +
                    "li_MultiNo,"+
                    "li_ShortagePos," +
                    "li_OverflowPos," +
                    "ProName ," +
                    "li_valid," +
                    "li_One1," +
                    "li_One2," +
                    "li_One3," +
                    "li_One4," +
                    "li_One5," +
                    "li_One6," +
                    "StructTxian1," +
                    "StructTxian2," +
                    "StructTxian3," +
                    "StructTxian4," +
                    "StructTxian5," +
                    "StructTxian6," +
                    "StructTxian7," +
                    "StructTxian8," +
                    "StructTxian9," +
                    "StructTxian10," +

                    "StructQxian1," +
                    "StructQxian2," +
                    "StructQxian3," +
                    "StructQxian4," +
                    "StructQxian5," +
                    "StructQxian6," +
                    "StructQxian7," +
                    "StructQxian8," +
                    "StructQxian9," +
                    "StructQxian10," +

                    "kind1," +
                    "kind2," +
                    "kind3," +
                    "kind4," +
                    "kind5," +
                    "kind6," +
                    "kind7," +
                    "kind8," +
                    "kind9," +
                    "kind10," +

                    "qishiTime," +
                    "month,"+
                    "endTime, "+
                    "tb_Qufen,"+

                    "state" +


                    ") values ( ";
            // Every value is written as quoted text. ls_BatchID, ls_IDNumber and the item names
            // pass through escapeSqlLiteral.
            Str = Str + "'" + escapeSqlLiteral(ls_BatchID) + "'" + "," +
                    "'" + escapeSqlLiteral(ls_IDNumber) + "'" + "," +
                    "'" + cm_Produce + "'" + "," +
                    "'" + TiaomaLen + "'" + "," +
                    "'" + cm_Year + "'" + "," +
                    "'" + cm_Month + "'" + "," +
                    "'" + cm_SerialNumber + "'" + "," +
                    "'" + cm_Type + "'" + ",";
            // Booleans are written as "true" or "false", which GetField reads back with
            // Boolean.valueOf.
            Str = Str + "'" + lb_Log + "'" + "," +
                    "'" + cm_Temperature + "'" + "," +
                    "'" + cm_T1Name + "'" + "," +
                    "'" + cm_T2Name + "'" + "," +
                    "'" + cm_T3Name + "'" + "," +
                    "'" + cm_T4Name + "'" + "," +
                    "'" + cm_T5Name + "'" + "," +
                    "'" + cm_CName + "'" + "," +
                    "'" + cm_TC[0] + "'" + "," +
                    "'" + cm_TC[1] + "'" + "," +
                    "'" + cm_TC[2] + "'" + "," +
                    "'" + cm_TC[3] + "'" + "," +
                    "'" + cm_TC[4] + "'" + "," +
                    "'" + cm_TC[5] + "'" + "," +
                    "'" + cm_TC[6] + "'" + "," +
                    "'" + cm_TC[7] + "'" + "," +
                    "'" + cm_TC[8] + "'" + "," +
                    "'" + cm_TC[9] + "'" + ",";
            // These counts and positions are read back by GetField with Integer.valueOf, so they
            // must stay numeric text.
            Str = Str + "'" + fenNo + "'" + "," +
                    "'" + li_OneBegin + "'" + "," +
                    "'" + li_OneEnd + "'" + "," +
                    "'" + li_TwoBegin + "'" + "," +
                    "'" + li_TwoEnd + "'" + "," +
                    "'" + li_ThreeBegin + "'" + "," +
                    "'" + li_ThreeEnd + "'" + "," +
                    "'" + li_FourBegin + "'" + "," +
                    "'" + li_FourEnd + "'" + "," +
                    "'" + li_FiveBegin + "'" + "," +
                    "'" + li_FiveEnd + "'" + "," +
                    "'" + li_SixBegin + "'" + "," +
                    "'" + li_SixEnd + "'" + "," +
                    "'" + ls_PrBatchID + "'" + "," +
                    "'" + li_X1Count + "'" + "," +
                    "'" + li_X2Count + "'" + "," +
                    "'" + li_X3Count + "'" + "," +
                    "'" + li_X4Count + "'" + "," +
                    "'" + li_X5Count + "'" + "," +
                    "'" + li_X6Count + "'" + "," +
                    "'" + cb_Overflow + "'" + ",";

            Str = Str + "'" + cb_Shortage + "'" + "," +

                    "'" + ld_Serum + "'" + "," +  //血清

                    "'" + ld_Quality + "'" + "," +
                    "'" + ld_UrineValue + "'" + "," +
                    "'" + ld_WholeBlood + "'" + "," +
                    "'" + ld_Excrement + "'" + "," +
                    "'" + others + "'" + "," +//others
                    "'" + fenmiw + "'" + "," +//fenmiw
                    "'" + ld_a + "'" + "," +//tb_a
                    "'" + ld_a1 + "'" + "," +//tb_a1
                    "'" + tb_CountDownTime + "'" + "," +//tb_CountDownTime
                    "'" + tb_TestTime + "'" + ","; //tb_TestTime
            // tb_TitleName is trimmed before storing, and later code reads it back trimmed.
            Str = Str + "'" + cm_AreaUse + "'" + "," +  //用户管理区
                    "'" + tb_Area + "'" + "," +//tb_Area
                    "'" + tb_TitleName.trim() + "'" + "," +//tb_TitleName

                    "'" + tb_Unit[0] + "'" + "," +//tb_Unit1
                    "'" + tb_Unit[1] + "'" + "," +//tb_Unit2
                    "'" + tb_Unit[2] + "'" + "," +//tb_Unit3
                    "'" + tb_Unit[3] + "'" + "," +//tb_Unit4
                    "'" + tb_Unit[4] + "'" + "," +//tb_Unit5
                    "'" + tb_Unit[5] + "'" + "," +//tb_Unit6
                    "'" + tb_Unit[6] + "'" + "," +//tb_Unit7
                    "'" + tb_Unit[7] + "'" + "," +//tb_Unit8
                    "'" + tb_Unit[8] + "'" + "," +//tb_Unit9
                    "'" + tb_Unit[9] + "'" + "," +//tb_Unit10

                    "'" + tb_DecimalsDigit[0].trim() + "'" + "," +//tb_DecimalsDigit1
                    "'" + tb_DecimalsDigit[1].trim() + "'" + "," +//tb_DecimalsDigit2
                    "'" + tb_DecimalsDigit[2].trim() + "'" + "," +//tb_DecimalsDigit3
                    "'" + tb_DecimalsDigit[3].trim() + "'" + "," +//tb_DecimalsDigit4
                    "'" + tb_DecimalsDigit[4].trim() + "'" + "," +//tb_DecimalsDigit5
                    "'" + tb_DecimalsDigit[5].trim() + "'" + "," +//tb_DecimalsDigit6
                    "'" + tb_DecimalsDigit[6].trim() + "'" + "," +//tb_DecimalsDigit7
                    "'" + tb_DecimalsDigit[7].trim() + "'" + "," +//tb_DecimalsDigit8
                    "'" + tb_DecimalsDigit[8].trim() + "'" + "," +//tb_DecimalsDigit9
                    "'" + tb_DecimalsDigit[9].trim() + "'";//tb_DecimalsDigit10

            // li_ShowCount is stored as ResultCount. GetField reads it back into li_ShowCount to
            // bound its item loops.
            Str = Str + "," + "'" + li_ShowCount + "'";// ResultCount
            // All ten names are written, so StructShowProName needs ten non-null entries. A null
            // makes trim() throw, and the method returns false.
            Str = Str + "," + "'" + escapeSqlLiteral(StructShowProName[0].trim()) + "'" + "," +
                    "'" + escapeSqlLiteral(StructShowProName[1].trim()) + "'" + "," +
                    "'" + escapeSqlLiteral(StructShowProName[2].trim()) + "'" + "," +
                    "'" + escapeSqlLiteral(StructShowProName[3].trim()) + "'" + "," +
                    "'" + escapeSqlLiteral(StructShowProName[4].trim()) + "'" + "," +
                    "'" + escapeSqlLiteral(StructShowProName[5].trim()) + "'" + "," +
                    "'" + escapeSqlLiteral(StructShowProName[6].trim()) + "'" + "," +
                    "'" + escapeSqlLiteral(StructShowProName[7].trim()) + "'" + "," +
                    "'" + escapeSqlLiteral(StructShowProName[8].trim()) + "'" + "," +
                    "'" + escapeSqlLiteral(StructShowProName[9].trim()) + "'";

            // The same ten-entry rule holds for the min, max, mid and range arrays below.
            Str = Str + "," + "'" + StructShowMin[0].trim() + "'" + "," +
                    "'" + StructShowMin[1].trim() + "'" + "," +
                    "'" + StructShowMin[2].trim() + "'" + "," +
                    "'" + StructShowMin[3].trim() + "'" + "," +
                    "'" + StructShowMin[4].trim() + "'" + "," +
                    "'" + StructShowMin[5].trim() + "'" + "," +
                    "'" + StructShowMin[6].trim() + "'" + "," +
                    "'" + StructShowMin[7].trim() + "'" + "," +
                    "'" + StructShowMin[8].trim() + "'" + "," +
                    "'" + StructShowMin[9].trim() + "'";

            Str = Str + "," + "'" + StructShowMinShow[0].trim() + "'" + "," +
                    "'" + StructShowMinShow[1].trim() + "'" + "," +
                    "'" + StructShowMinShow[2].trim() + "'" + "," +
                    "'" + StructShowMinShow[3].trim() + "'" + "," +
                    "'" + StructShowMinShow[4].trim() + "'" + "," +
                    "'" + StructShowMinShow[5].trim() + "'" + "," +
                    "'" + StructShowMinShow[6].trim() + "'" + "," +
                    "'" + StructShowMinShow[7].trim() + "'" + "," +
                    "'" + StructShowMinShow[8].trim() + "'" + "," +
                    "'" + StructShowMinShow[9].trim() + "'";


            Str = Str + "," + "'" + StructShowMax[0].trim() + "'" + "," +
                    "'" + StructShowMax[1].trim() + "'" + "," +
                    "'" + StructShowMax[2].trim() + "'" + "," +
                    "'" + StructShowMax[3].trim() + "'" + "," +
                    "'" + StructShowMax[4].trim() + "'" + "," +
                    "'" + StructShowMax[5].trim() + "'" + "," +
                    "'" + StructShowMax[6].trim() + "'" + "," +
                    "'" + StructShowMax[7].trim() + "'" + "," +
                    "'" + StructShowMax[8].trim() + "'" + "," +
                    "'" + StructShowMax[9].trim() + "'";

            Str = Str + "," + "'" + StructShowMaxShow[0].trim() + "'" + "," +
                    "'" + StructShowMaxShow[1].trim() + "'" + "," +
                    "'" + StructShowMaxShow[2].trim() + "'" + "," +
                    "'" + StructShowMaxShow[3].trim() + "'" + "," +
                    "'" + StructShowMaxShow[4].trim() + "'" + "," +
                    "'" + StructShowMaxShow[5].trim() + "'" + "," +
                    "'" + StructShowMaxShow[6].trim() + "'" + "," +
                    "'" + StructShowMaxShow[7].trim() + "'" + "," +
                    "'" + StructShowMaxShow[8].trim() + "'" + "," +
                    "'" + StructShowMaxShow[9].trim() + "'";

            Str = Str + "," + "'" + StructShowMidShow[0].trim() + "'" + "," +
                    "'" + StructShowMidShow[1].trim() + "'" + "," +
                    "'" + StructShowMidShow[2].trim() + "'" + "," +
                    "'" + StructShowMidShow[3].trim() + "'" + "," +
                    "'" + StructShowMidShow[4].trim() + "'" + "," +
                    "'" + StructShowMidShow[5].trim() + "'" + "," +
                    "'" + StructShowMidShow[6].trim() + "'" + "," +
                    "'" + StructShowMidShow[7].trim() + "'" + "," +
                    "'" + StructShowMidShow[8].trim() + "'" + "," +
                    "'" + StructShowMidShow[9].trim() + "'";

            Str = Str + "," + "'" + StructShowRangeMin[0].trim() + "'" + "," +
                    "'" + StructShowRangeMin[1].trim() + "'" + "," +
                    "'" + StructShowRangeMin[2].trim() + "'" + "," +
                    "'" + StructShowRangeMin[3].trim() + "'" + "," +
                    "'" + StructShowRangeMin[4].trim() + "'" + "," +
                    "'" + StructShowRangeMin[5].trim() + "'" + "," +
                    "'" + StructShowRangeMin[6].trim() + "'" + "," +
                    "'" + StructShowRangeMin[7].trim() + "'" + "," +
                    "'" + StructShowRangeMin[8].trim() + "'" + "," +
                    "'" + StructShowRangeMin[9].trim() + "'";

            Str = Str + "," + "'" + StructShowRangeMax[0].trim() + "'" + "," +
                    "'" + StructShowRangeMax[1].trim() + "'" + "," +
                    "'" + StructShowRangeMax[2].trim() + "'" + "," +
                    "'" + StructShowRangeMax[3].trim() + "'" + "," +
                    "'" + StructShowRangeMax[4].trim() + "'" + "," +
                    "'" + StructShowRangeMax[5].trim() + "'" + "," +
                    "'" + StructShowRangeMax[6].trim() + "'" + "," +
                    "'" + StructShowRangeMax[7].trim() + "'" + "," +
                    "'" + StructShowRangeMax[8].trim() + "'" + "," +
                    "'" + StructShowRangeMax[9].trim() + "'";

            // qu_count is written unquoted into CountPoint. GetField reads that column into both
            // qu_count and li_Count.
            Str = Str + "," + qu_count;
            //OldCRPIDCard
            Str = Str + "," + "'" + li_OldCRPIDCard + "'";
            Str = Str + "," + "'" + CS.DoubleToStr(ld_Overflow) + "'";
            Str = Str + "," + "'" + CS.DoubleToStr(ld_Shortage) + "'";
            // lb_FenDuan and li_Asunder are stored so GetField can restore the segment flag and
            // the split index that calculate passes on.
            Str = Str + "," + "'" + lb_FenDuan + "'";
            Str = Str + "," + "'" + li_Asunder + "'";
            Str = Str + "," + "'" + String.valueOf(li_mTPos) + "'";
            Str = Str + "," + "'" + String.valueOf(li_mCPos) + "'";
            Str = Str + "," + "'" + String.valueOf(li_MultiProCount) + "'";
            Str = Str + "," + "'" + String.valueOf(MultiNo) + "'";
            Str = Str + "," + "'" + String.valueOf(li_ShortagePos) + "'";
            Str = Str + "," + "'" + String.valueOf(li_OverflowPos) + "'";
            // ProName is always stored empty.
            Str = Str + "," + "'" + "" + "'";// ProName
            Str = Str + "," + "'" + li_valid + "'";
            Str = Str + "," + "'" + li_One[0] + "'";
            Str = Str + "," + "'" + li_One[1] + "'";
            Str = Str + "," + "'" + li_One[2] + "'";
            Str = Str + "," + "'" + li_One[3] + "'";
            Str = Str + "," + "'" + li_One[4] + "'";
            Str = Str + "," + "'" + li_One[5] + "'";

            Str = Str + "," + "'" + StructTxian[0] + "'";
            Str = Str + "," + "'" + StructTxian[1] + "'";
            Str = Str + "," + "'" + StructTxian[2] + "'";
            Str = Str + "," + "'" + StructTxian[3] + "'";
            Str = Str + "," + "'" + StructTxian[4] + "'";
            Str = Str + "," + "'" + StructTxian[5] + "'";
            Str = Str + "," + "'" + StructTxian[6] + "'";
            Str = Str + "," + "'" + StructTxian[7] + "'";
            Str = Str + "," + "'" + StructTxian[8] + "'";
            Str = Str + "," + "'" + StructTxian[9] + "'";

            Str = Str + "," + "'" + StructQxian[0] + "'";
            Str = Str + "," + "'" + StructQxian[1] + "'";
            Str = Str + "," + "'" + StructQxian[2] + "'";
            Str = Str + "," + "'" + StructQxian[3] + "'";
            Str = Str + "," + "'" + StructQxian[4] + "'";
            Str = Str + "," + "'" + StructQxian[5] + "'";
            Str = Str + "," + "'" + StructQxian[6] + "'";
            Str = Str + "," + "'" + StructQxian[7] + "'";
            Str = Str + "," + "'" + StructQxian[8] + "'";
            Str = Str + "," + "'" + StructQxian[9] + "'";

            Str = Str + "," + "'" + kind[0] + "'";
            Str = Str + "," + "'" + kind[1] + "'";
            Str = Str + "," + "'" + kind[2] + "'";
            Str = Str + "," + "'" + kind[3] + "'";
            Str = Str + "," + "'" + kind[4] + "'";
            Str = Str + "," + "'" + kind[5] + "'";
            Str = Str + "," + "'" + kind[6] + "'";
            Str = Str + "," + "'" + kind[7] + "'";
            Str = Str + "," + "'" + kind[8] + "'";
            Str = Str + "," + "'" + kind[9] + "'";

            // The state column always gets the bare value 0.
            Str = Str + "," + "'" + qishiTime +"','"+month +"','"+endTime+"','"+tb_Qufen+"'"+",0";
            Str = Str + ")";
            // Project 1 uses slot 0. A MultiNo of 0 throws here, and the catch returns false.
            ArrayID_Record[MultiNo-1] = Str;

            // These mRange inserts run at once, and their results are not checked. Each one adds a
            // name only when no mRange row has it yet, so repeated saves add no duplicates.
            for(int i=0;i<li_ShowCount;i++)  //这段代码是嵌入新属性。
            {
                String Str1;
                Str1= "insert into mRange(mProName) select '"+escapeSqlLiteral(StructShowProName[i])+"' where not exists (select * from mRange where mProName = '"+escapeSqlLiteral(StructShowProName[i])+"')";
                CS.ExcelSQL(myContext,Str1);
            }

            // n counts only the curves that are stored, so fenduanNo stays aligned with them
            for(int i=0,n=0 ;i<ld_X.length;i++)
            {
                String Str1;
                // Curves whose second x is 0 get no statement. execSaveIDTempSQL skips their null
                // slots.
                if(ld_X[i][1]!=0){

                    // Each row holds the curve's five subsection, method and prerequisite values,
                    // MultiNo, its 1-based curve number i+1 (matched by GetField as QuxianNo) and
                    // its 16 points as D1..D16.
                    Str1="Insert Into mx(BatchID,cm_ProduceID,Swatch,"
                            + "CheckDataTime,li_MultiProCount,cm_SubsectionCount,"
                            + "tb_Subsection1,tb_Subsection2, tb_Subsection3, tb_Subsection4, tb_Subsection5, "
                            + "cm_Method1, cm_Method2, cm_Method3, cm_Method4, cm_Method5,"
                            + "cm_Prerequisite1,cm_Prerequisite2, cm_Prerequisite3, cm_Prerequisite4, cm_Prerequisite5,"
                            + "li_MultiNo,QuxianNo,"
                            + "D1,D2,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12,D13,D14,D15,D16) values ('"
                            + escapeSqlLiteral(ls_BatchID) + "'," + "'" + escapeSqlLiteral(ls_IDNumber) + "'"+",'"

                            +Swatch+"','"

                            +TestDateTime+"','"

                            +String.valueOf(li_MultiProCount)+"','"

                            + fenduanNo[n++]+"','"

                            +StructSubsection[i][0]+"','"+StructSubsection[i][1]+"','"+StructSubsection[i][2]+"','"+StructSubsection[i][3]+"','"+StructSubsection[i][4]+"','"

                            +StructMethod[i][0]+"','"+StructMethod[i][1]+"','"+StructMethod[i][2]+"','"+StructMethod[i][3]+"','"+StructMethod[i][4]+"','"

                            +StructPrerequisite[i][0]+"','"+StructPrerequisite[i][1]+"','"+StructPrerequisite[i][2]+"','"+StructPrerequisite[i][3]+"','"+StructPrerequisite[i][4]+"','"

                            +String.valueOf(MultiNo)+"','"+(i+1)+"','"

                            +CS.DoubleToStr(ld_X[i][0])+"','"

                            +CS.DoubleToStr(ld_X[i][1])+"','"

                            +CS.DoubleToStr(ld_X[i][2])+"','"

                            +CS.DoubleToStr(ld_X[i][3])+"','"+

                            CS.DoubleToStr(ld_X[i][4])+"','"+

                            CS.DoubleToStr(ld_X[i][5])+"','"+

                            CS.DoubleToStr(ld_X[i][6])+"','"

                            +CS.DoubleToStr(ld_X[i][7])+"','"

                            +CS.DoubleToStr(ld_X[i][8])+"','"

                            +CS.DoubleToStr(ld_X[i][9])+"','"

                            +CS.DoubleToStr(ld_X[i][10])+"','"

                            +CS.DoubleToStr(ld_X[i][11])+"','"

                            +CS.DoubleToStr(ld_X[i][12])+"','"

                            +CS.DoubleToStr(ld_X[i][13])+"','"

                            +CS.DoubleToStr(ld_X[i][14])+"','"

                            +CS.DoubleToStr(ld_X[i][15])

                            +"')";

                    Arraymx[i]= Str1;
                }
            }
            // execSaveIDTempSQL runs Arraymy[i] whenever Arraymx[i] is set. A kept x curve
            // therefore needs its y curve kept at the same index.
            for(int i=0,n=0;i<ld_Y.length;i++)
            {
                String Str1;
                if(ld_Y[i][1]!=0){
                    Str1="Insert Into my(BatchID,cm_ProduceID,Swatch,"
                            + "CheckDataTime,li_MultiProCount,cm_SubsectionCount,"
                            + "tb_Subsection1,tb_Subsection2, tb_Subsection3, tb_Subsection4, tb_Subsection5, "
                            + "cm_Method1, cm_Method2, cm_Method3, cm_Method4, cm_Method5,"
                            + "cm_Prerequisite1,cm_Prerequisite2, cm_Prerequisite3, cm_Prerequisite4, cm_Prerequisite5,"
                            + "li_MultiNo,QuxianNo,"
                            + "D1,D2,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12,D13,D14,D15,D16) values ('"
                            + escapeSqlLiteral(ls_BatchID) + "'," + "'" + escapeSqlLiteral(ls_IDNumber) + "'"+",'"

                            +Swatch+"','"

                            +TestDateTime+"','"

                            +String.valueOf(li_MultiProCount)+"','"

                            + fenduanNo[n++]+"','"

                            +StructSubsection[i][0]+"','"+StructSubsection[i][1]+"','"+StructSubsection[i][2]+"','"+StructSubsection[i][3]+"','"+StructSubsection[i][4]+"','"

                            +StructMethod[i][0]+"','"+StructMethod[i][1]+"','"+StructMethod[i][2]+"','"+StructMethod[i][3]+"','"+StructMethod[i][4]+"','"

                            +StructPrerequisite[i][0]+"','"+StructPrerequisite[i][1]+"','"+StructPrerequisite[i][2]+"','"+StructPrerequisite[i][3]+"','"+StructPrerequisite[i][4]+"','"

                            +String.valueOf(MultiNo)+"','"+(i+1)+"','"

                            +CS.DoubleToStr(ld_Y[i][0])+"','"

                            +CS.DoubleToStr(ld_Y[i][1])+"','"

                            +CS.DoubleToStr(ld_Y[i][2])+"','"

                            +CS.DoubleToStr(ld_Y[i][3])+"','"+

                            CS.DoubleToStr(ld_Y[i][4])+"','"+

                            CS.DoubleToStr(ld_Y[i][5])+"','"+
                            CS.DoubleToStr(ld_Y[i][6])+"','"

                            +CS.DoubleToStr(ld_Y[i][7])+"','"

                            +CS.DoubleToStr(ld_Y[i][8])+"','"

                            +CS.DoubleToStr(ld_Y[i][9])+"','"


                            +CS.DoubleToStr(ld_Y[i][10])+"','"

                            +CS.DoubleToStr(ld_Y[i][11])+"','"

                            +CS.DoubleToStr(ld_Y[i][12])+"','"

                            +CS.DoubleToStr(ld_Y[i][13])+"','"

                            +CS.DoubleToStr(ld_Y[i][14])+"','"

                            +CS.DoubleToStr(ld_Y[i][15])

                            +"')";

                    Arraymy[i]= Str1;
                }
            }

            // GetBarcode and GetField look up this same EquationName to refill a0.
            String Name1="方程一";
            // a0[0..15] become D1..D16, and GetField's count of filled D columns becomes
            // ItemNum[0].
            Str="Insert Into EquationCoefficient(BatchID,cm_ProduceID,EquationName,"
                    + "li_MultiProCount,li_MultiNo,D1,D2,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12,D13,D14,D15,D16,OldCRPIDCard) values ('"+

                    escapeSqlLiteral(ls_BatchID)+"','"+escapeSqlLiteral(ls_IDNumber)+"','"+Name1+"','"+

                    String.valueOf(li_MultiProCount)+"','"+

                    String.valueOf(MultiNo)+"','"+

                    CS.DoubleToStr(a0[0])+"','"+

                    CS.DoubleToStr(a0[1])+"','"+

                    CS.DoubleToStr(a0[2])+"','"+

                    CS.DoubleToStr(a0[3])+"','"+

                    CS.DoubleToStr(a0[4])+"','"+

                    CS.DoubleToStr(a0[5])+"','"+
                    CS.DoubleToStr(a0[6])+"','"

                    +CS.DoubleToStr(a0[7])+"','"

                    +CS.DoubleToStr(a0[8])+"','"

                    +CS.DoubleToStr(a0[9])+"','"


                    +CS.DoubleToStr(a0[10])+"','"

                    +CS.DoubleToStr(a0[11])+"','"

                    +CS.DoubleToStr(a0[12])+"','"

                    +CS.DoubleToStr(a0[13])+"','"

                    +CS.DoubleToStr(a0[14])+"','"

                    +CS.DoubleToStr(a0[15])+"','"+

                    li_OldCRPIDCard+"')";

            // Stored in the same MultiNo−1 slot as the ID_Record statement. execSaveIDTempSQL runs
            // it before that statement.
            ArrayEquationCoefficient1[MultiNo-1]=Str;


            // This loop covers the whole name array, not just li_ShowCount entries, and writes
            // slot i for each nonempty name.
            for(int i=0;i<StructShowProName.length;i++)
            {
                String Str1;
                if(!"".equals(StructShowProName[i])){
                    Str1="Insert Into xishubucang(tb_TitleName," +
                            "proname," +
                            "cm_ProduceID) values('"

                            +tb_TitleName.trim()+"','"

                            +escapeSqlLiteral(StructShowProName[i])+"','"

                            +escapeSqlLiteral(ls_IDNumber)+

                            "')";

                    ArrayEquationCoefficient2[i]=Str1;
                }

            }
        } catch (Exception e) {
            // An exception leaves all the arrays filled up to that point and returns false.
            lb_Compare = false;
        }
        return lb_Compare;
    }

    /// <summary>
    /// 删除ID对应的临时表里的数据
    /// </summary>
    public boolean execSaveIDTempDeleteSQL()
    {
        // res stays false unless every delete below returns 1.
        boolean res = false;
        try
        {
            String ls_ID = escapeSqlLiteral(ls_IDNumber);
            // The ID is quoted into the SQL text, so it goes through escapeSqlLiteral first; a
            // quote inside the ID would otherwise end the literal early.
            String ls_Delete = String.format("delete from ID_Record where cm_ProduceID = '%s' ",ls_ID);
            // Each delete must report exactly 1 from CS.ExcelSQL, otherwise the method stops and
            // returns false; earlier deletes in this sequence are not undone.
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }

            ls_Delete = String.format("delete from mx where cm_ProduceID =  '%s' ",ls_ID);
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }

            ls_Delete = String.format("delete  from my where cm_ProduceID =  '%s' ",ls_ID);
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }

            ls_Delete = String.format("delete from EquationCoefficient where cm_ProduceID =  '%s' ",ls_ID);
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }

            ls_Delete = String.format("delete from zhikongID where cm_ProduceID =  '%s' ",ls_ID);
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }

            ls_Delete = String.format("delete from xishubucang where cm_ProduceID =  '%s' ",ls_ID);
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }
            // Six tables are cleared in a fixed order, ID_Record first; true is returned only when
            // all six report 1.
            res = true;//都成功删除ID对应的临时表里的数据才算成功
        }
        catch(Exception e)
        {
            res = false;
        }
        return res;
    }

    /**
     * Doubles every single quote, so O'Brien becomes O''Brien; a null value becomes the text
     * "null".
     */
    private static String escapeSqlLiteral(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    /// <summary>
    /// 保存临时表里的数据
    /// </summary>
    public boolean execSaveIDTempSQL(int MultiNo)
    {
        // Must run after SaveIDTempSQL for the same MultiNo, because it only replays the
        // statements that method stored.
        boolean res = false;
        try
        {
            int i;
            // mx and my statements are run in index order, one pair at a time.
            for (i = 0; i < Arraymx.length; i++)
            {
                // Null slots in Arraymx are skipped, and the matching Arraymy entry is skipped
                // with them.
                if (Arraymx[i] == null)
                {
                    continue;
                }
                // The mx and my statements at one index run as a pair; the first one not reporting
                // 1 ends the method with false, and statements already run stay in place.
                if (CS.ExcelSQL(myContext,Arraymx[i]) == 1)
                {
                    if (CS.ExcelSQL(myContext,Arraymy[i]) == 1)
                    {

                    }
                    else
                    {
                        return res;
                    }
                }
                else
                {
                    return res;
                }
            }
            // Equation one for this project must return 1 before any xishubucang item row is run.
            if (CS.ExcelSQL(myContext,ArrayEquationCoefficient1[MultiNo-1]) == 1)
            {
                // Slots with no item name were never filled and are skipped.
                for (i = 0; i < ArrayEquationCoefficient2.length; i++)
                {
                    if (ArrayEquationCoefficient2[i] == null)
                    {
                        continue;
                    }
                    if (CS.ExcelSQL(myContext,ArrayEquationCoefficient2[i]) == 1)
                    {

                    }
                    else
                    {
                        return res;
                    }
                }
            }
            else
            {
                return res;
            }
            // The ID_Record statement runs last, only after every mx, my and coefficient statement
            // reported 1.
            if (CS.ExcelSQL(myContext,ArrayID_Record[MultiNo-1]) == 1)
            {
                res = true;
            }
            else
            {
                res = false;
                return res;
            }

        }
        catch (Exception ex)
        {
            // An exception, such as a MultiNo outside the array bounds, returns false. Statements
            // already run remain.
            res = false;
            System.out.println(res);
            return res;
        }
        return res;
    }

    /**
     * Loads the first ID_Record row whose BatchID equals ls_BatchID, then the mx, my and two
     * EquationCoefficient rows for its cm_ProduceID; returns true only when that ID_Record row
     * exists and its ID is not blank.
     */
    public boolean GetBarcode(){
        boolean res = false;
        try
        {
            // The handle is stored in the shared mDb, and the finally block below closes it.
            mDb = db.OpenDB();
            // When the database cannot be opened, the user sees a dialog and the method returns
            // false.
            if (mDb == null){
                db.CloseDB(mDb);
                GarmeRexActivity.AlertDialogYes(myContext, CS.gs_TitleName, CSLanguage.TestDeclaration, CSLanguage.OK);
                return res;
            }
            String ls_select = "select BatchID ,* FROM ID_Record where BatchID = ?";
            // ls_BatchID is bound as a parameter, so a quote in it needs no escaping.
            cursor = mDb.rawQuery(ls_select, new String[]{String.valueOf(ls_BatchID)});
            if (cursor.moveToNext()) {
                String IDNumber = cursor.getString(cursor.getColumnIndex("cm_ProduceID"));
                // A blank ID returns false before any field is changed; the finally block still
                // closes the database and cursor.
                if (IDNumber.trim().equals("")){
                    return false;
                }

                // The ID found for the batch becomes the current barcode.
                ls_BarcodeNumber = IDNumber;
                // The new barcode is stored as both current and old value.
                ls_BarcodeNumberOld = ls_BarcodeNumber;

                for (int i = 0; i < fenduanNo.length; i++) {//id_record存取数据
                    // The inner index j does not change the column name, so all 16 slots of row i
                    // get the same value from column tb_Subsection{i}, cm_Method{i} and
                    // cm_Prerequisite{i}.
                    for (int j = 0; j < 16; j++)//条码获取结果条码名称初始化
                    {
                        String Name = "tb_Subsection" + String.valueOf(i);
                        StructSubsection[i][j] = cursor.getString(cursor.getColumnIndex(Name));
                        Name = "cm_Method" + String.valueOf(i);
                        StructMethod[i][j] = cursor.getString(cursor.getColumnIndex(Name));
                        Name = "cm_Prerequisite" + String.valueOf(i);
                        StructPrerequisite[i][j] = cursor.getString(cursor.getColumnIndex(Name));
                    }
                }
                // Result columns are numbered from 1, so slot 0 reads tb_ResultName1; reading
                // stops at the first empty name, and later slots keep their earlier values.
                for (int i = 0; i < li_ShowCount; i++) {//条码获取项目 最小值、最小值实际显示；最大值、最大值实际显示；中间值；浓度微分范围始末；
                    String Name = "tb_ResultName" + String.valueOf(i + 1);
                    String str = cursor.getString(cursor.getColumnIndex(Name));
                    if (CS.isEmpty(str)) //如果项目名称为空 则结束
                        break;
                    StructShowProName[i] = str;
                    Name = "tb_ResultMin" + String.valueOf(i + 1);
                    StructShowMin[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultMinShow" + String.valueOf(i + 1);
                    StructShowMinShow[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultMax" + String.valueOf(i + 1);
                    StructShowMax[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultMaxShow" + String.valueOf(i + 1);
                    StructShowMaxShow[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultMid" + String.valueOf(i + 1);
                    StructShowMidShow[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultRangeBegin" + String.valueOf(i + 1);
                    StructShowRangeMin[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultRangeEnd" + String.valueOf(i + 1);
                    StructShowRangeMax[i] = cursor.getString(cursor.getColumnIndex(Name));
                }
                ls_select = "select * FROM mx where cm_ProduceID = ?";
                // Each new query replaces the cursor without closing the previous one; only the
                // last cursor is closed in the finally block.
                cursor = mDb.rawQuery(ls_select, new String[]{IDNumber});
                if (cursor.moveToNext()) {
                    // Only the first mx row is read, so every row j of ld_X and every fenduanNo[j]
                    // gets the same values.
                    for (int j = 0; j < ld_X.length; j++) {
                        // The subsection count comes from the same first mx row for every curve.
                        fenduanNo[j] = cursor.getInt(cursor.getColumnIndex("cm_SubsectionCount"));
                        for (int i = 1; i <= 16; i++) {
                            String fied = "D" + i;
                            String Str = cursor.getString(cursor.getColumnIndex(fied));
                            // An empty column keeps the earlier value in its slot; text that does
                            // not parse writes 0.0.
                            if (!Str.equals(""))
                            {
                                try
                                {
                                    ld_X[j][i - 1] = CS.StrToDouble(Str);
                                }
                                catch (Exception ex)
                                {
                                    ld_X[j][i - 1] = 0.0;

                                }
                            }
                        }
                    }
                }
                ls_select = "select * FROM my where cm_ProduceID = ?";
                cursor = mDb.rawQuery(ls_select, new String[]{IDNumber});
                if (cursor.moveToNext()) {
                    // As with mx, the single my row fills every row j of ld_Y.
                    for (int j = 0; j < ld_Y.length; j++) {
                        for (int i = 1; i <= 16; i++) {
                            String fied = "D" + i;
                            String Str = cursor.getString(cursor.getColumnIndex(fied));
                            if (!Str.equals(""))
                            {
                                try
                                {
                                    ld_Y[j][i - 1] = CS.StrToDouble(Str);

                                }
                                catch (Exception ex)
                                {
                                    ld_Y[j][i - 1] = 0.0;
                                }
                            }
                        }
                    }
                }
                // This reads the same coefficient layout that SaveIDTempSQL wrote for equation
                // one.
                ls_select = "select * FROM EquationCoefficient where EquationName = '方程一' and  cm_ProduceID = ?";
                cursor = mDb.rawQuery(ls_select, new String[]{IDNumber});
                // ItemNum is created again on each successful load; ItemNum[0] and ItemNum[1] stay
                // 0 when no coefficient row is found.
                ItemNum = new int [2];
                if (cursor.moveToNext()) {
                    for (int i = 1; i <= 16; i++) {
                        String fied = "D" + i;
                        String Str = cursor.getString(cursor.getColumnIndex(fied));
                        if (!Str.equals(""))
                        {
                            try
                            {
                                a0[i - 1] = CS.StrToDouble(Str);
                                // ItemNum[0] ends as the highest column number that parsed; with
                                // D1 to D3 set, it is 3, even when a column before it was empty.
                                ItemNum[0] = i;
                            }
                            catch (Exception ex)
                            {
                                a0[i - 1] = 0.0;
                            }
                        }
                    }
                }
                // Equation two fills a1 and ItemNum[1] in the same way as equation one.
                ls_select = "select * FROM EquationCoefficient where EquationName = '方程二' and  cm_ProduceID = ?";
                cursor = mDb.rawQuery(ls_select, new String[]{IDNumber});
                if (cursor.moveToNext()) {
                    for (int i = 1; i <= 16; i++) {
                        String fied = "D" + i;
                        String Str = cursor.getString(cursor.getColumnIndex(fied));
                        if (!Str.equals(""))
                        {
                            try
                            {
                                a1[i - 1] = CS.StrToDouble(Str);
                                ItemNum[1] = i;
                            }
                            catch (Exception ex)
                            {
                                a1[i - 1] = 0.0;
                            }
                        }
                    }
                }
                // true is set only after all four queries ran without throwing.
                res = true;
            }

        }
        finally {
            // CloseDB runs before the cursor is closed, on every return path and when an exception
            // is thrown.
            db.CloseDB(mDb);
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                cursor = null;
            }
        }
        return res;
    }

	/**
	 * Fills the calibration fields from the current ID_Record row, then loads curve points and
	 * equation coefficients from other tables through mDb. The cursor must already be on a row and mDb
	 * must be open. Returns "1" on success, otherwise an error message.
	 */
	//字段赋值
	public String GetField(Cursor cursor,int ProNo) 
	{
		// Values go straight into instance fields as they are read. An exception partway leaves
		// some fields from this row and others from before.
		String Name;
		String result="1";
		// Each column is looked up by name through getColumnIndex on the caller's current row.
		cm_Produce =	cursor.getString(cursor.getColumnIndex("cm_Produce"));// 厂商代号

		cm_Year =		cursor.getString(cursor.getColumnIndex("cm_Year"));// 年代号
		cm_Month =		cursor.getString(cursor.getColumnIndex("cm_Month"));// 月代号

		TiaomaLen =		cursor.getInt	(cursor.getColumnIndex("TiaomaLen"));// 扫码输入的码长度
		cm_SerialNumber=cursor.getString(cursor.getColumnIndex("cm_SerialNumber"));// 流水号码
		cm_Type = 		cursor.getString(cursor.getColumnIndex("cm_Type"));// 版本代号
		
		// Boolean.valueOf gives true only for "true" in any case; null or any other text gives
		// false.
		lb_Log = 		Boolean.valueOf(cursor.getString(cursor.getColumnIndex("cm_Log")));
		cm_Temperature=	Boolean.valueOf(cursor.getString(cursor.getColumnIndex("cm_Temperature"))); // 是否使用温度校正

		cm_T1Name = 	cursor.getString(cursor.getColumnIndex("cm_T1Name"));// 温度校正1温度名称
		cm_T2Name = 	cursor.getString(cursor.getColumnIndex("cm_T2Name"));// 温度校正2温度名称
		cm_T3Name = 	cursor.getString(cursor.getColumnIndex("cm_T3Name"));// 温度校正3温度名称
		cm_T4Name = 	cursor.getString(cursor.getColumnIndex("cm_T4Name"));// 温度校正4温度名称
		cm_T5Name = 	cursor.getString(cursor.getColumnIndex("cm_T5Name"));// 温度校正5温度名称
		cm_CName = 		cursor.getString(cursor.getColumnIndex("cm_CName"));// 卡口澄清对照读数名称
		// CountPoint is also read into li_Count further down.
		qu_count=		cursor.getInt	(cursor.getColumnIndex("CountPoint"));// 多少个X,X项目个数

		int i = 0;
		for (i = 0; i < li_One.length; i++) 
		{
			// Column names are 1-based: index 0 reads li_One1.
			Name = "li_One" + String.valueOf(i + 1);
			li_One[i] = cursor.getInt(cursor.getColumnIndex(Name));
		}
		for (i = 0; i < StructTxian.length; i++) 
		{
			Name = "StructTxian" + String.valueOf(i + 1);
			StructTxian[i] = cursor.getString(cursor.getColumnIndex(Name));
		}
		for (i = 0; i < StructQxian.length; i++) 
		{
			Name = "StructQxian" + String.valueOf(i + 1);
			StructQxian[i] = cursor.getString(cursor.getColumnIndex(Name));
		}

		
		//项目计算小数位数
		for (i = 0; i < tb_DecimalsDigit.length; i++) 
		{
			Name = "tb_DecimalsDigit" + String.valueOf(i + 1);
			tb_DecimalsDigit[i] = cursor.getString(cursor.getColumnIndex(Name));
		}
		
		// Integer.valueOf throws NumberFormatException on a null or non-numeric column. These
		// reads sit outside any try, so the exception leaves the method.
		li_OneBegin = 	Integer.valueOf(cursor.getString(cursor.getColumnIndex("OneBegin")));// 1T,
		li_OneEnd =		Integer.valueOf(cursor.getString(cursor.getColumnIndex("OneEnd")));// 1C,
		li_TwoBegin = 	Integer.valueOf(cursor.getString(cursor.getColumnIndex("TwoBegin")));// 2T,
		li_TwoEnd = 	Integer.valueOf(cursor.getString(cursor.getColumnIndex("TwoEnd")));
		li_ThreeBegin = Integer.valueOf(cursor.getString(cursor.getColumnIndex("ThreeBegin")));// 3T,
		li_ThreeEnd = 	Integer.valueOf(cursor.getString(cursor.getColumnIndex("ThreeEnd")));
		li_FourBegin = 	Integer.valueOf(cursor.getString(cursor.getColumnIndex("FourBegin")));// 4T,
		li_FourEnd = 	Integer.valueOf(cursor.getString(cursor.getColumnIndex("FourEnd")));// 4C,
		
		ls_PrBatchID = 	cursor.getString(cursor.getColumnIndex("PrBatchID")); // 是否支持系数测试
		
		li_X1Count		=Integer.valueOf(cursor.getString(cursor.getColumnIndex("tb_X1Count")));
		li_X2Count		=Integer.valueOf(cursor.getString(cursor.getColumnIndex("tb_X2Count")));
		li_X3Count		=Integer.valueOf(cursor.getString(cursor.getColumnIndex("tb_X3Count")));
		li_X4Count		=Integer.valueOf(cursor.getString(cursor.getColumnIndex("tb_X4Count")));
		li_X5Count		=Integer.valueOf(cursor.getString(cursor.getColumnIndex("tb_X5Count")));
		li_X6Count		=Integer.valueOf(cursor.getString(cursor.getColumnIndex("tb_X6Count")));
		
		cb_Overflow	=Boolean.valueOf(cursor.getString(cursor.getColumnIndex("cb_Overflow")));
		cb_Shortage	=Boolean.valueOf(cursor.getString(cursor.getColumnIndex("cb_Shortage")));

		ld_Serum 		= CS.StrToDouble(cursor.getString(cursor.getColumnIndex("tb_Serum"))); // 血清
		ld_Quality 		= CS.StrToDouble(cursor.getString(cursor.getColumnIndex("tb_Quality"))); // 血浆
		ld_UrineValue 	= CS.StrToDouble(cursor.getString(cursor.getColumnIndex("tb_UrineValue"))); // 尿液
		ld_WholeBlood 	= CS.StrToDouble(cursor.getString(cursor.getColumnIndex("tb_WholeBlood"))); // 全血
		ld_Excrement 	= CS.StrToDouble(cursor.getString(cursor.getColumnIndex("tb_Excrement"))); // 粪便
		ld_a			= CS.StrToDouble(cursor.getString(cursor.getColumnIndex("tb_a")));
		ld_a1			= CS.StrToDouble(cursor.getString(cursor.getColumnIndex("tb_a1")));
		others 			= CS.StrToDouble(cursor.getString(cursor.getColumnIndex("others"))); // 其他
		fenmiw = 		CS.StrToDouble(cursor.getString(cursor.getColumnIndex("fenmiw")));
		ls_BatchID		= cursor.getString(cursor.getColumnIndex("BatchID")); // 试剂批号 

		
		tb_CountDownTime= cursor.getString(cursor.getColumnIndex("tb_CountDownTime")); // 自动减计数时长
		tb_TestTime= cursor.getString(cursor.getColumnIndex("tb_TestTime")); // 分析时间
		
		cm_AreaUse = Boolean.valueOf(cursor.getString(cursor.getColumnIndex("cm_AreaUse"))); //标题是否使用
		tb_Area  = 		cursor.getString(cursor.getColumnIndex("tb_Area"));// 试套名称

		tb_TitleName  = 		cursor.getString(cursor.getColumnIndex("tb_TitleName"));// 标题标题
		
		li_valid	=Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_valid"))); // 浓度0或1
		// li_ShowCount is set before the unit, kind, TC and name loops below, because it bounds
		// all of them.
		li_ShowCount= Integer.valueOf(cursor.getString(cursor.getColumnIndex("ResultCount")));// 要显示的项目个数
		
		// fenNo is read with Integer.valueOf, so a null or non-numeric column throws out of the
		// method.
		fenNo= Integer.valueOf(cursor.getString(cursor.getColumnIndex("fenNo")));// 显示几位小数
		// Only the first li_ShowCount slots of tb_Unit, tb_DecimalsDigit and kind are filled, so
		// li_ShowCount must not exceed those array lengths.
		for (i = 0; i <li_ShowCount; i++) {
			Name = "tb_Unit" + String.valueOf(i+1);
			tb_Unit[i] = cursor.getString(cursor.getColumnIndex(Name));
			Name = "tb_DecimalsDigit" + String.valueOf(i+1);
			tb_DecimalsDigit[i] = cursor.getString(cursor.getColumnIndex(Name));// 计算过程中小数位
			Name = "kind" + String.valueOf(i+1);
			kind[i] = cursor.getString(cursor.getColumnIndex(Name));// 计算方式
		}
		// month is parsed too, so it must hold a decimal number.
		month = Integer.valueOf(cursor.getString(cursor.getColumnIndex("month")));
		qishiTime	=		cursor.getString(cursor.getColumnIndex("qishiTime"));
		endTime	=		cursor.getString(cursor.getColumnIndex("endTime"));
		
		 // Only the first li_ShowCount cm_TC columns are read. Higher slots keep their earlier
		 // values.
		 for (i = 0; i <li_ShowCount; i++) 
		 {
			Name = "cm_TC" + String.valueOf(i + 1);
			cm_TC[i] = cursor.getString(cursor.getColumnIndex(Name));
		 }

		// Reads the same CountPoint column as qu_count.
		li_Count = Integer.valueOf(cursor.getString(cursor.getColumnIndex("CountPoint")));// 几个点X0,X1,X2,X3
																					// 4个点都打空格为 0 个点
		
		ld_Overflow = CS.StrToDouble(cursor.getString(cursor.getColumnIndex("Overflow")));
		ld_Shortage = CS.StrToDouble(cursor.getString(cursor.getColumnIndex("Shortage")));

		
		lb_FenDuan = 	 Boolean.valueOf(cursor.getString(cursor.getColumnIndex("lb_FenDuan")));// 是否为多段定标
		// li_Asunder is the split index that calculate passes to the fit and inversion methods as
		// p or k.
		li_Asunder = Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_Asunder")));
		cb_Overflow      =	Boolean.valueOf(cursor.getString(cursor.getColumnIndex("cb_Overflow")));
		cb_Shortage      =	Boolean.valueOf(cursor.getString(cursor.getColumnIndex("cb_Shortage")));
		
		li_ShortagePos	=Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_ShortagePos")));
		li_OverflowPos	=Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_OverflowPos")));
		
		li_mTPos	=Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_mTPos")));
		li_mCPos 	=Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_mCPos")));
		
		// Rows with more than one project keep isExistBarcode querying on every call.
		li_MultiProCount = Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_MultiProCount")));	
		
		// isMultiProCount makes isExistBarcode query again even when the barcode has not changed.
		if(li_MultiProCount>1)
		{
			isMultiProCount = true;
		}
		else
		{
			isMultiProCount = false;
		}
		
		for (i = 0; i <5 ; i++) 
		{
		}
		
		//项目名称
		for (i = 0; i < li_ShowCount; i++) 
		{
			// Column numbers start at 1, so i=0 reads tb_ResultName1.
			Name = "tb_ResultName" + String.valueOf(i + 1);
			String Value = cursor.getString(cursor.getColumnIndex(Name));
			// Stops at the first empty result name. Entries past that index keep whatever an
			// earlier call stored.
			if (CS.isEmpty(Value)) 
			{
				break;
			}
			StructShowProName[i] = Value;
			// ProNo is 1-based, so project 1 fills row 0 of ArrayMultiProName.
			ArrayMultiProName[ProNo-1][i] = Value;//多项目有序排列
			Name = "tb_ResultMin" + String.valueOf(i + 1);
			StructShowMin[i] = cursor.getString(cursor.getColumnIndex(Name));
			Name = "tb_ResultMinShow" + String.valueOf(i + 1);
			StructShowMinShow[i] = cursor.getString(cursor.getColumnIndex(Name));
			Name = "tb_ResultMax" + String.valueOf(i + 1);
			StructShowMax[i] = cursor.getString(cursor.getColumnIndex(Name));

			Name = "tb_ResultMaxShow" + String.valueOf(i + 1);
			StructShowMaxShow[i] = cursor.getString(cursor.getColumnIndex(Name));
			
			Name = "tb_ResultMid" + String.valueOf(i + 1);
			StructShowMidShow[i] = cursor.getString(cursor.getColumnIndex(Name));
			
			Name = "tb_ResultRangeBegin" + String.valueOf(i + 1);
			StructShowRangeMin[i] = cursor.getString(cursor.getColumnIndex(Name));
			Name = "tb_ResultRangeEnd" + String.valueOf(i + 1);
			StructShowRangeMax[i] = cursor.getString(cursor.getColumnIndex(Name));

		}
		
		//曲线分段处理
		String ls_select = "";	
		try 
		{
			Cursor tempCursor;
			// One mx query runs per row of ld_X. Curve j is matched by QuxianNo j+1.
			for (int j = 0; j < ld_X.length; j++) 
			{

				ls_select = "select * FROM mx where cm_ProduceID =? and  QuxianNo=?  ";
				// The curve tables are keyed by ls_BarcodeNumber. QuxianNo is 1-based, so j = 0
				// reads curve 1.
				tempCursor = mDb.rawQuery(ls_select, new String[]{String.valueOf(ls_BarcodeNumber), String.valueOf(j+1)});
					 // Only the first matching row is used. If no row matches, fenduanNo[j] and
					 // ld_X[j] keep their previous values.
					 if (tempCursor.moveToNext()) 
					 {
						 fenduanNo[j] = tempCursor.getInt(tempCursor.getColumnIndex("cm_SubsectionCount"));
						 for (i = 1; i <= 16; i++) 
						 {
							String field = "D" + i;
							String value = tempCursor.getString(tempCursor.getColumnIndex(field));
							// An empty D column leaves the previous value in place. A null value
							// throws here and is turned into the error text below.
							if (!value.equals("")) 
							{
								ld_X[j][i - 1] = CS.StrToDouble(value);
							}
						 }
						 // Column numbers start at 1, so k=0 reads tb_Subsection1, cm_Method1 and
						 // cm_Prerequisite1.
						 for (int k = 0; k < StructSubsection[j].length; k++) 
						 {
						
							Name = "tb_Subsection" + String.valueOf(k + 1);
							StructSubsection[j][k] = tempCursor.getString(tempCursor.getColumnIndex(Name));
							
							Name = "cm_Method" + String.valueOf(k + 1);
							StructMethod[j][k] = tempCursor.getString(tempCursor.getColumnIndex(Name));
							Name = "cm_Prerequisite" + String.valueOf(k + 1);
							StructPrerequisite[j][k] = tempCursor.getString(tempCursor.getColumnIndex(Name));	
						 }				
					 }// 取出X轴多点定标线
			}
		} 
		catch (Exception e) 
		{
			// An error in any X read returns this text at once, skipping the Y and coefficient
			// reads.
			return "读取系统的X出错！";
		}

		try 
		{
			Cursor tempCursor;
			// One my query runs per row of ld_Y, keyed like the mx query above.
			for (int j = 0; j < ld_Y.length; j++) 
			{

				ls_select = "select * FROM my where cm_ProduceID =? and  QuxianNo=? ";
				tempCursor = mDb.rawQuery(ls_select, new String[]{String.valueOf(ls_BarcodeNumber), String.valueOf(j+1)});
				// Same single-row rule as the mx query: without a row, ld_Y[j] is unchanged.
				if (tempCursor.moveToNext()) 
				{
					for (i = 1; i <= 16; i++) 
					{
						 String field = "D" + i;
						 String value = tempCursor.getString(tempCursor.getColumnIndex(field));
						 if (!value.equals("")) 
						 {
							ld_Y[j][i - 1] = CS.StrToDouble(value);
						 }
					}
				}
			}
			
		} 
		catch (Exception e) 
		{
			// An error in the Y reads returns at once, so the coefficients keep their earlier
			// values.
			return "读取系统的Y出错！";
		}
		
		 try 
		 {

			// Coefficients are matched on card ID, project number and OldCRPIDCard 0. The mx and
			// my reads match only card ID and curve number.
			ls_select = "select * FROM EquationCoefficient where EquationName = '方程一' and  OldCRPIDCard = 0 and cm_ProduceID =?  and li_MultiNo=?  ";
			
			Cursor Para8Cursor  = mDb.rawQuery(ls_select, new String[]{String.valueOf(ls_BarcodeNumber), String.valueOf(ProNo)});
			// ItemNum is recreated here, so both counts start at 0 for each load. ItemNum[0] ends
			// as the highest D index that is not empty. For example, if D1 to D5 are filled and D6
			// to D16 are empty, it is 5.
			ItemNum =new int[2];
			if (Para8Cursor.moveToNext()) 
			{
				for (i = 1; i <= 16; i++) 
				{
					String field = "D" + i;
					String value = Para8Cursor.getString(Para8Cursor.getColumnIndex(field));
					if (!value.equals("")) 
					{
						a0[i - 1] = CS.StrToDouble(value);
						ItemNum[0]=i;
					}
				}
			}
		 }
		 catch (Exception e) 
		 {
			 // This return leaves a1 and ItemNum[1] as they were before the call.
			 return "读取系统的方程1出错！";
		 }
		 
		 try 
		 {

			ls_select = "select * FROM EquationCoefficient where EquationName = '方程二' and  OldCRPIDCard = 0 and cm_ProduceID =?  and li_MultiNo=?  ";
			
			Cursor Para8Cursor  = mDb.rawQuery(ls_select, new String[]{String.valueOf(ls_BarcodeNumber), String.valueOf(ProNo)});
			if (Para8Cursor.moveToNext()) 
			{
				for (i = 1; i <= 16; i++) 
				{
					String field = "D" + i;
					String value = Para8Cursor.getString(Para8Cursor.getColumnIndex(field));
					if (!value.equals("")) 
					{
						a1[i - 1] = CS.StrToDouble(value);
						// Same rule as ItemNum[0]. If the 方程一 query threw before ItemNum was
						// recreated, this writes into the array from an earlier call.
						ItemNum[1]=i;
					}
				}
			}
		 }
		 catch (Exception e) 
		 {
			 // Unlike the earlier blocks this does not return at once; the message is still
			 // returned by the final line.
			 result = "读取系统的方程2出错！";
		 }
		 
		// The result is "1" unless the equation-two read failed.
		return result;
	}
//////////////////////////////////////////////////////////////////////	
	//判断条码是否存在	0：不存在，1：存在，读出样本的信息	
	 public String isExistBarcode(int ProNo)
	 {
		 // Returns "1" after loading the calibration when an ID_Record row matches the barcode and
		 // ProNo. It returns "0" when none does, the TestDeclaration text when the database cannot
		 // be opened, and otherwise GetField's error text.
		 String result="1"; //1为存在,0为不存在
		 
		 // When the barcode is unchanged and there is a single project, nothing is queried and "1"
		 // is returned.
		 if(( !ls_BarcodeNumber.equals(ls_BarcodeNumberOld))|| (isMultiProCount))   //可能多个或一个
		 {
			 String ls_select;
			 try 
			 {
				 mDb = db.OpenDB();
				 if (mDb== null) 
				 {
					 db.CloseDB(mDb);
					 result = CSLanguage.TestDeclaration;
				     return result;
				 }     
				 // Both the barcode and the project number are bound as parameters.
				 ls_select = "select cm_ProduceID ,* FROM ID_Record where cm_ProduceID =? and li_MultiNo= ? ";
				 cursor = mDb.rawQuery(ls_select, new String[]{ls_BarcodeNumber, String.valueOf(ProNo)});
				 if (cursor.moveToNext()) 
				 {
					 // A row with a blank ID counts as not found.
					 String IDNumber = cursor.getString(cursor.getColumnIndex("cm_ProduceID"));
					 if (!IDNumber.trim().equals("")) 
					 {
						 //读取考试定标系数
						 result = "1";
						 ls_IDNumber = ls_BarcodeNumber;
						 ls_BarcodeNumberOld = ls_BarcodeNumber;
						 // The text GetField returns is passed on, so a failed curve or
						 // coefficient read replaces the "1".
						 result = GetField(cursor,ProNo);	
					 }
					 else
					 {
						 result = "0";
						// ls_BarcodeNumberOld is updated on every path, including when no record
						// is found, so the next call with the same barcode skips the lookup.
						ls_BarcodeNumberOld = ls_BarcodeNumber;
					 }
				} 
				else   //新条码，无此条码，
				{
					// No matching row gives "0", and the barcode is still marked as seen.
					result = "0";
					ls_BarcodeNumberOld = ls_BarcodeNumber;
				}	
			 } 
			finally 
			{
				// Runs on every exit, including the early return, so the database is closed and
				// the shared cursor is released. Setting cursor to null lets later calls skip the
				// close.
				db.CloseDB(mDb);
				if (cursor != null) 
				{
					if (!cursor.isClosed()) 
					{							
						 cursor.close();
					}
					cursor = null;
				}			 
			}
		 }
		 // The early-skip path returns "1" without touching any field.
		 return result;
	 }



/////////////////////////////////////////////////////////////////////////		 
	 
	 
	 //判断条码是否存在	0：不存在，1：存在，读出样本的信息	
	 public String isExistBarcodeMulti()
	 {
        // Matches on the card ID alone and always loads as project 1. GetField's returned text is
        // ignored, so a failed curve read still gives "1".
        String ls_select;
		// Declared final, so each path assigns result exactly once.
		final String result;
		
			 try 
			 {
				 mDb = db.OpenDB();
				 if (mDb== null) 
				 {
					 db.CloseDB(mDb);
					 // Unlike isExistBarcode, this also shows an alert before returning the text.
					 GarmeRexActivity.AlertDialogYes(myContext, CS.gs_TitleName, CSLanguage.TestDeclaration,CSLanguage.OK);

					 result = CSLanguage.TestDeclaration;
				     return result;
				 }     
				 // The barcode is bound as a parameter, just as in isExistBarcode.
				 ls_select = "select cm_ProduceID ,* FROM ID_Record where cm_ProduceID =?";//存在多个
				
				 android.util.Log.i("查询",ls_BarcodeNumber);
				 cursor = mDb.rawQuery(ls_select, new String[]{ls_BarcodeNumber});
				 // With several project rows for the barcode, only the first row returned is read.
				 if (cursor.moveToNext()) 
				 {
					 String IDNumber = cursor.getString(cursor.getColumnIndex("cm_ProduceID"));
					 if (!IDNumber.trim().equals("")) 
					 {

						 result = "1";
						 ls_IDNumber = ls_BarcodeNumber;
						 ls_BarcodeNumberOld = ls_BarcodeNumber;
						 // ProNo 1 makes GetField fill row 0 of ArrayMultiProName and query
						 // coefficients for li_MultiNo 1.
						 GetField(cursor,1);	
					 }
					 else
					 {
						 result = "0";
						ls_BarcodeNumberOld = ls_BarcodeNumber;
					 }
				} 
				else   //新条码，无此条码
				{
					result = "0";
					ls_BarcodeNumberOld = ls_BarcodeNumber;
				}	
			 } 
			finally 
			{
				db.CloseDB(mDb);
				if (cursor != null) 
				{
					if (!cursor.isClosed()) 
					{							
						 cursor.close();
					}
					cursor = null;
				}			 
			}
		 
		 // result is set on every path that reaches this line, or the method has already returned.
		 return result;
	 }
	/**
	 * Fast printer data multi.
	 * 
	 * @param Printer
	 *            the printer
	 * @param CheckDate
	 *            the check date
	 * @param swatch
	 *            the swatch
	 * @param liushui
	 *            the liushui
	 * @param type
	 *            the type
	 * @param pihao
	 *            the pihao
	 * @param name
	 *            the name
	 * @param sex
	 *            the sex
	 * @param age
	 *            the age
	 * @param kinds
	 *            the kinds
	 * @param customer
	 *            the customer
	 * @param date
	 *            the date
	 * @param language
	 *            the language
	 * @param jigouname
	 *            the jigouname
	 * @param adress
	 *            the adress
	 * @param StartDate
	 *            the start date
	 * @param isPrintDevicesSerialNumber
	 *            the is print devices serial number
	 * @param isPirntResultDescription
	 *            the is pirnt result description
	 * @return the string
	 */
	public String FastPrinterDataMulti(InitSerialPort Printer,
			String CheckDate, String swatch, String liushui, String type,
			String pihao, String name, String sex, String age, String kinds,
			String customer, List<Map<String, String>> date, String language,
			String jigouname, String adress, String StartDate,
			boolean isPrintDevicesSerialNumber, boolean isPirntResultDescription) {
		// Returns "1" on success, otherwise the exception message (or "null"), so callers must
		// compare against "1" rather than test for empty.
		String ls_break = "";
		// ls_StrOne is the padded item name, ls_StrThree the result text, ls_StrTwo the unit and
		// range1 the range text, rebuilt for each printed row.
		try {
			String ls_StrOne = "", ls_StrThree = "";
			String range1 = "";
			String ls_StrTwo = "", Resultshuom = "";
			// Uses reference comparison with "", so only the literal empty string is skipped; a
			// non-literal empty projectName still replaces the title.
			if (CS.projectName != null && CS.projectName != "") {
				tb_TitleName = CS.projectName;
			}
			// Blank patient fields are sent only when name, sex and customer are all null and age
			// and kinds are blank; age and kinds must not be null here or trim() throws.
			if (name == null && sex == null && customer == null
					&& age.trim().equals("") && kinds.trim().equals("")) {
				// The five patient fields are sent as empty strings in this case.
				CS.PrintBegin(tb_TitleName, pihao, liushui, CheckDate, type,
						swatch, "", "", "", "", "", language, jigouname,
						StartDate);
			} else {
				CS.PrintBegin(tb_TitleName, pihao, liushui, CheckDate, type,
						swatch, name, sex, age, kinds, customer, language,
						jigouname, StartDate);
			}
			// With a data list, each row takes its name, result and unit from the keys "item1",
			// "item2" and "item3". "item1" must not be null, or trim() throws.
			if (date != null) {
				for (int i = 0; i < date.size(); i++) {
					// getRange is called before gs_Min, gs_Max and gs_Note1 are read for the same
					// row.
					Busiclass.getRange(myContext, date.get(i).get("item1")
							.trim());
					// The range text looks like "(" + label + ":0.5-10)" for a min of 0.5 and a
					// max of 10.
					range1 = "(" + CSLanguage.RangeValue + ":" + Busiclass.gs_Min + "-"
							+ Busiclass.gs_Max + ")";
					// Pads the item name to 9 characters so result columns line up on the
					// printout.
					ls_StrOne = CS.rightPad(date.get(i).get("item1"), 9, ' ');
					// ls_StrThree is not reset per row, so a null or literal-empty ArrayResult
					// entry keeps the previous row's value.
					if (ArrayResult[i] != null && ArrayResult[i] != "") {
						ls_StrThree = ArrayResult[i].trim();
					}
					// strData stays null when item2 is null or the literal empty string.
					String strData = null;
					if (date.get(i).get("item2") != null
							&& date.get(i).get("item2") != "") {
						strData = date.get(i).get("item2").trim();
						// strip a trailing up/down arrow marker
						String str = strData.substring(strData.length() - 1);
						// A value such as "5.2↑" becomes "5.2" before the marker is looked up
						// again.
						if (str.equals("↑") || str.equals("↓")) {
							strData = strData.substring(0,
									strData.length() - 1);
						}
					}
					// The marker text from geUpMessage is appended to the cleaned value below.
					String upMessage = Busiclass.geUpMessage(strData);
					// Values already flagged with "<" or ">" keep the stored result text;
					// otherwise the cleaned item2 value plus the up/down marker replaces it.
					if (ls_StrThree != ""
							&& ls_StrThree != null
							&& (!(ls_StrThree.contains("<")) && !(ls_StrThree
									.contains(">")))) {
						ls_StrThree = strData + upMessage;
					}
					// The unit column comes from "item3" as it is, without trimming.
					ls_StrTwo = date.get(i).get("item3");
					// gs_Note1 is read after getRange for this row, so the note printed belongs to
					// the current item.
					Resultshuom = Busiclass.gs_Note1;
					CS.PrinterContent(ls_StrOne, ls_StrThree, ls_StrTwo,
							range1, Resultshuom, language,
							isPirntResultDescription);
				}
			} else {
				// Without a data list, rows come from the instance arrays, which must hold at
				// least li_ShowCount entries each.
				for (int i = 0; i < li_ShowCount; i++) {
					// Each row looks up its range by the trimmed item name from StructShowProName.
					Busiclass.getRange(myContext, StructShowProName[i].trim());
					range1 = "(" + CSLanguage.RangeValue + ":" + Busiclass.gs_Min + "-"
							+ Busiclass.gs_Max + ")";
					ls_StrOne = CS.rightPad(StructShowProName[i], 9, ' ');
					// Two trailing spaces separate the result from the unit column; e.g. "5.2"
					// becomes "5.2  ".
					ls_StrThree = ArrayResult[i].trim() + "  ";
					// The marker is computed from the trimmed result before the two spaces are
					// added.
					String upMessage = Busiclass
							.geUpMessage(ArrayResult[i].trim());
					if ((!(ls_StrThree.contains("<")) && !(ls_StrThree
							.contains(">")))) {
						ls_StrThree = ArrayResult[i].trim() + upMessage + "  ";
					}

					// The unit comes from tb_Unit at the same index as the item.
					ls_StrTwo = tb_Unit[i];
					Resultshuom = Busiclass.gs_Note1;
					CS.PrinterContent(ls_StrOne, ls_StrThree, ls_StrTwo,
							range1, Resultshuom, language,
							isPirntResultDescription);

				}
			}
			// Printing only reaches the port here, after every row has been queued.
			CS.PrinterEnd(Printer, CSLanguage.TestDeclaration.trim(),
					CSLanguage.PrintDate + CS.GetDateTime(3), language, adress,
					isPrintDevicesSerialNumber);
			// "1" is set only after PrinterEnd returned without throwing.
			ls_break = "1";
		} catch (Exception ex) {
			ex.printStackTrace();
			// A null exception message becomes the text "null".
			ls_break = String.valueOf(ex.getMessage());
		}
		return ls_break;
	}

	/**
	 * Error record.
	 * 
	 * @param error
	 *            the error
	 * @param ex
	 *            the ex
	 */
	public void ErrorRecord(String error, Exception ex) {
		// Appends to a file named by a backslash path; on Android this is a relative name, not a
		// drive root.
		String strFilePath = "\\Log.txt";
		// ex must not be null, or getMessage throws outside the try block.
		String strContent = CS.GetDateTime(3) + ":  " + error + ex.getMessage()
				+ "\n";
		// The file is created on first use and then opened for writing at its end.
		try {
			File file = new File(strFilePath);
			if (!file.exists()) {
				Log.d("error Txt", "Create the file:" + strFilePath);
				file.createNewFile();
			}
			// "rw" opens the file for reading and writing without truncating it, which the seek
			// below relies on.
			RandomAccessFile raf = new RandomAccessFile(file, "rw");
			// Seeking to the current length makes each write append rather than overwrite earlier
			// entries.
			raf.seek(file.length());
			raf.write(strContent.getBytes());
			raf.close();
		} catch (Exception e) {
			Log.e("error TXT", "Error on write File.");
		}
	}

	/**
	 * Error for record.
	 * 
	 * @param error
	 *            the error
	 */
	public void ErrorForRecord(String error) {
		// Uses the same file and append steps as ErrorRecord, but with no exception text.
		String strFilePath = "\\Log.txt";
		// Each line is the timestamp from CS.GetDateTime(3), a colon, two spaces and the message.
		String strContent = CS.GetDateTime(3) + ":  " + error + "\n";
		try {
			File file = new File(strFilePath);
			if (!file.exists()) {
				Log.d("error Txt", "Create the file:" + strFilePath);
				file.createNewFile();
			}
			RandomAccessFile raf = new RandomAccessFile(file, "rw");
			raf.seek(file.length());
			raf.write(strContent.getBytes());
			raf.close();
		} catch (Exception e) {
			Log.e("error TXT", "Error on write File.");
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 * 
	 * @param <T>
	 *            the generic type
	 * @param thrown
	 *            the thrown
	 * @return the runtime exception
	 * @throws T
	 *             the t
	 */
	@SuppressWarnings({ "unchecked" })
	private static <T extends Throwable> RuntimeException rethrow$(
			Throwable thrown) throws T {
		// Relies on erased generics so a checked exception escapes without a throws clause; the
		// return type only lets callers write "throw rethrow$(e)".
		throw (T) thrown;
	}

	/**
	 * Save data.
	 * 
	 * @param ls_Result
	 *            the ls_ result
	 * @param name
	 *            the name
	 * @param agess
	 *            the agess
	 * @param sex
	 *            the sex
	 * @param SpSample_kinds
	 *            the sp sample_kinds
	 * @param liushui
	 *            the liushui
	 * @param yangben
	 *            the yangben
	 * @param ls_liuRate
	 *            the ls_liu rate
	 * @param kind
	 *            the kind
	 * @param cmProduceId
	 *            the cm produce id
	 * @return true, if successful
	 */
	public boolean SaveData(String[] ls_Result, String name, String agess,
			String sex, String SpSample_kinds, String liushui, String yangben,
			String ls_liuRate, int kind, String cmProduceId) {
		// Returns false if the report row fails; a failing result row returns false immediately,
		// leaving earlier rows inserted and the database open.
		boolean bl = true;
		// Name and age default to a single space, other fields to empty, so no null reaches the
		// SQL text.
		if (name == null) {
			name = " ";
		}
		if (agess == null) {
			agess = " ";
		}
		if (sex == null) {
			sex = "";
		}
		if (SpSample_kinds == null) {
			SpSample_kinds = "";
		}
		if (ls_liuRate == null) {
			ls_liuRate = "";
		}
		if (li_LanguageMode == 1) {

		} else if (li_LanguageMode == 2) {

		}
		// ProNo is written as bare text into the quoted ProNo column.
		String ProNo = String.valueOf(gi_ProNo);
		String UserName = "Test";
		String ls_Insert;
		// Swatch goes through String.valueOf first, so a null Swatch is stored as "null".
		ls_Insert = "Insert Into report(UserName,CreatDate,CheckDate,Swatch) values ('"
				+ UserName
				+ "','"
				+ TestDate
				+ "','"
				+ TestDate
				+ "','"
				+ escapeSqlText(String.valueOf(Swatch)) + "')";
		// When the report row fails, bl becomes false and no Result row is attempted.
		if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
			bl = false;
		} else {
			// With product "0" and CRP/hsCRP display on, only the first item is stored.
			if (cm_Produce.equals("0") && CS.li_ShowCRPHsCRP != 0) {
				li_ShowCount = 1;
			}
			if (li_GetSwatchMode == 0) {
				li_Swatch = 0;
			}
			if (CS.gi_TestModeQC == 0) {
				// In normal test mode kind 1 and 2 are swapped before saving; other values pass
				// through unchanged.
				if (kind == 1) {
					kind = 2;
				} else if (kind == 2) {
					kind = 1;
				}

				// Each stored item needs matching entries in StructShowProName, ArrayResult,
				// tb_Unit, TC and ls_Result up to li_ShowCount.
				for (int i = 0; i < li_ShowCount; i++) {
					// yangben fills the Swatch column and cmProduceId fills cm_ProduceID.
					// li_Swatch is the only unquoted value.
					ls_Insert = String
							.format("Insert Into Result(Swatch,mName,mResult,Unit,CheckDate,CheckTime ,ProName,ProNo,mResultDetail,cm_ProduceID,BatchID,OldCRPIDCard,CheckDateTime,GetSwatchMode,PassNo,PassNoAB,PassName,li_Swatch,TC,txtType,name,age,sex,kinds,liushui,zhurname,TestStartDataTime,kind) "
									+ "values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s',%s,'%s','%s','%s','%s','%s','%s','%s','%s','%s','%s')",
									escapeSqlText(yangben),
									escapeSqlText(StructShowProName[i]),
									escapeSqlText(ArrayResult[i]),
									escapeSqlText(tb_Unit[i]), TestDate,
									TestTime,
									escapeSqlText(String.valueOf(tb_TitleName)),
									ProNo, escapeSqlText(ls_Result[i]),
									escapeSqlText(cmProduceId),
									escapeSqlText(String.valueOf(ls_BatchID)),
									escapeSqlText(String.valueOf(li_OldCRPIDCard)),
									TestDateTime,
									String.valueOf(li_GetSwatchMode),
									escapeSqlText(String.valueOf(PassNo)),
									escapeSqlText(String.valueOf(PassNoAB)),
									escapeSqlText(String.valueOf(PassName)),
									li_Swatch,
									CS.DoubleToStr(TC[i]),
									CS.GetExampleSelect(), escapeSqlText(name),
									escapeSqlText(agess), escapeSqlText(sex),
									escapeSqlText(SpSample_kinds),
									escapeSqlText(liushui),
									escapeSqlText(ls_liuRate),
									TestStartDateTime, kind);
					if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
						return false;
					}
				}
			} else {
				// In QC mode the kind column is omitted, the barcode number replaces cmProduceId
				// and liushui is stored empty.
				for (int i = 0; i < li_ShowCount; i++) {
					// The loop writes one Result row per shown item and stops at the first insert
					// that does not return 1.
					ls_Insert = String
							.format("Insert Into Result(Swatch,mName,mResult,Unit,CheckDate,CheckTime ,ProName,ProNo,mResultDetail,cm_ProduceID,BatchID,OldCRPIDCard,CheckDateTime,GetSwatchMode,PassNo,PassNoAB,PassName,li_Swatch,TC,txtType,name,age,sex,kinds,liushui,zhurname,TestStartDataTime) "
									+ "values('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s','%s',%s,'%s','%s','%s','%s','%s','%s','%s','%s','%s')",
									escapeSqlText(yangben),
									escapeSqlText(StructShowProName[i]),
									escapeSqlText(ArrayResult[i]),
									escapeSqlText(tb_Unit[i]),
									TestDate,
									TestTime,
									escapeSqlText(String.valueOf(tb_TitleName)),
									ProNo,
									escapeSqlText(ls_Result[i]),
									escapeSqlText(String.valueOf(ls_BarcodeNumber)),
									escapeSqlText(String.valueOf(ls_BatchID)),
									escapeSqlText(String.valueOf(li_OldCRPIDCard)),
									TestDateTime,
									String.valueOf(li_GetSwatchMode),
									escapeSqlText(String.valueOf(PassNo)),
									escapeSqlText(String.valueOf(PassNoAB)),
									escapeSqlText(String.valueOf(PassName)),
									li_Swatch,
									CS.DoubleToStr(TC[i]),
									CS.GetExampleSelect(),
									escapeSqlText(name),
									escapeSqlText(agess),
									escapeSqlText(sex),
									escapeSqlText(SpSample_kinds),
									"",
									escapeSqlText(ls_liuRate),
									TestStartDateTime);
					if (CS.ExcelSQL(myContext, ls_Insert) != 1) {
						return false;
					}
				}
			}
			// The database and cursor are closed only when every insert succeeded.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
		return bl;
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal.
	 */
	private static String escapeSqlText(String value) {
		// Unlike escapeSqlLiteral, null stays null here. String.format then writes the text "null"
		// inside the quotes.
		if (value == null) {
			return null;
		}
		// Doubling quotes keeps a value like O'Neil from ending the literal: it becomes O''Neil.
		return value.replace("'", "''");
	}
}
