/*
 * Holds the state of one fluorescence card test in public fields and fills them from hex-encoded
 * ID-card strings: flags, counts, countdown and test times, limits and validity. Callers reset
 * with init, which calls initMulti. GetIDControl sets the item count that GetIDDetial1 checks,
 * then a detail parser fills the rest. GetCountDownTime turns the countdown into DT and calls
 * SetCountDown. GetFengzhiPos routes raw channel signals into the *_New fields, Calculatway turns
 * them into TC values, and ShowResult or OnlyShowCRPHsCRP map results to display text. db, mDb and
 * cursor are static, so every instance shares them.
 */
package com.BelvoNo;

import DateBase.LiteDatabase;

import Print.Print_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.CS.CS;
import com.CS.CSLanguage;
import com.Cybelio.LeastSquareMethod;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FluorescenceCS {

	/**
	 * Static and shared by every instance; ShowResult and GetSwatch call db.OpenDB() on it, so it
	 * must be assigned before either runs.
	 */
	static LiteDatabase db = null;
	static SQLiteDatabase mDb = null;
	/**
	 * Static shared cursor; GetSwatch closes it and sets it back to null in its finally block so a
	 * later query starts clean.
	 */
	static Cursor cursor = null;
	public  boolean lb_Finished = false;// 测试完成 标识
	public  String cm_T1Name = null;
	public  String cm_T2Name = null;
	public  String cm_T3Name = null;
	public  String cm_T4Name = null;
	public  String cm_T5Name = null;
	public  String cm_CName = null;

	/**
	 * Raw channel readings as strings; GetFengzhiPos copies them into the *_New fields by
	 * position, and Calculatway parses only the *_New copies.
	 */
	public  String  T1,T2,T3,T4,T5,C;//通道值
	public  String  T1_New,T2_New,T3_New,T4_New,T5_New,C_New;//通道值
	/**
	 * Test-line value chosen by Calculatway; a Txian outside 0..4 leaves whatever value it held
	 * before.
	 */
	public  String  T;

	public  String ls_Police = null;
	public  String ls_YG = null;
	public  int gi_mItem = 0;
	public  String ls_PrintResult = "";
	public static double[] CheckStandard = new double[20];
	/**
	 * Filled by GetIDDetial from 8-hex-digit card fields, together with ld_Shortage; init sets
	 * both to 0.
	 */
	public  double ld_Overflow = 0;
	public  double ld_Shortage = 0;
	public  int li_OneBegin =0;
	public  int li_OneEnd = 0;
	public  int li_TwoBegin = 0;
	public  int li_TwoEnd = 0;
	public  int li_ThreeBegin = 0;
	public  int li_ThreeEnd = 0;
	public  int li_FourBegin = 0;
	public  int li_FourEnd = 0;
	public  int li_FiveBegin = 0;
	public  int li_FiveEnd = 0;
	public  int li_SixBegin = 0;
	public  int li_SixEnd = 0;
	public  String ls_PrBatchID;
	public  String[] X14 = new String[4];//保留四个通道值
	public  String[] X1Array = new String[30];
	public  String[] X2Array = new String[30];
	public  String[] X3Array = new String[30];
	public  String[] X4Array = new String[30];
	public  String[] X5Array = new String[30];
	public  String[] X6Array = new String[30];
	/**
	 * Set from single hex pairs by GetIDControl; init and initMulti put them back to 0.
	 */
	public  int li_X1Count = 0;
	public  int li_X2Count = 0;
	public  int li_X3Count = 0;
	public  int li_X4Count = 0;
	public  int li_X5Count = 0;
	public  int li_X6Count = 0;
	public  String tb_Area;
	public  double ld_a,ld_b,ld_a1,ld_b1;
	public  double ld_Serum;
	public  double ld_WholeBlood;
	public  double ld_UrineValue;
	public  double ld_Quality;
	public  double ld_Excrement;
	public  double fenmiw;
	public  double others;
	public  int li_Count = 0;                            /*测试 计次*/
	public  int qu_count = 0;
	public  int qu_moshi = 0;
	public  int tb_Qufen = 0;//取点模式
	public  int tb_QuFensuan;
	public  int tb_Temp;
	public  String[][] ArrayMultiProName = new String[10][10];
	public  String[][] ArrayMultiResult = new String[10][10];
	public  String[] ArrayMultiUnit = new String[10];
	public  String[] ArrayMultiTC = new String[10];
	public  String[] ArrayMultiNameResult = new String[10];
	public  int[] ArrayShowCount = new int [10];
	public boolean isMultiProCount = false;
	
	public  double[] XuShu = new double[20];


	public String[] ArrayID_Record;
	public String[] Arraymx;
	public String[] Arraymy;
	public String[] ArrayEquationCoefficient1 ;
	public String[] ArrayEquationCoefficient2 ;
	public int li_LanguageMode ;
	public int li_ComAppointpowerTwo ;//记录多联卡读卡序号
	public int li_ComAppointpower ; //记录多联卡读卡序号
	public int li_ComMaxpower = 6; //多连卡突进最大值
	public  String ls_TitleCHN = "信息提示： ";
	public  String ls_TitleEnglish = "warn ";

	/**
	 * One computed value per item index, written by Calculatway; init zeroes only the first five.
	 */
	public  double[] TC = new double[10];

	public  int[] ItemNum = new int[2];

	public int li_CountDownStatus ;        //记录是否为预约卡

	public  int li_Trend;//标准品曲线填入次数

	public  boolean cm_AreaUse = false;//是否启用测试区域

	public boolean cb_Shortage ;//缺量
	public boolean cb_Overflow ;//溢出

	public  boolean lb_Log = false;//系数
	public  boolean lb_FenDuan = false;

	public  int li_ShortagePos = 0; //缺量位置
	public  int li_OverflowPos = 0; //溢出位置
	public  int li__Shortage;

	/**
	 * In every parser that fills it, all five entries get the same value, taken from one hex pair
	 * of the card string.
	 */
	public  int[] li_AsunderCount = new int [5];//每个通道，X轴分隔点

	public  boolean cm_Temperature = false;//真空膜温度补偿  默认常温
	public  int li_Asunder = 0; //通道分别索引set
	LeastSquareMethod LeastSquare = new LeastSquareMethod();
	double [] mx = new double[16];
	double [] my = new double[16];

	public  String cm_Type = null;
	public  int li_mItem;//记录测试id
	Context myContext;
	/**
	 * Set by GetCountDownTime from the countdown seconds, then moved back by SetCountDown by
	 * li_DelayTestOrder seconds.
	 */
	public  Date DT ;

	public  String  tb_CountDownTime ;        //测试前  倒计时
	public  String tb_TestTime ;               //测试中  时间:显示为快速测试时特殊处理

	/**
	 * Seconds that SetCountDown subtracts from DT; every path through SetCountDown sets it back to
	 * 0.
	 */
	public  int  li_DelayTestOrder ;                        /*延时测试时间选项*/

	public boolean lb_TestFist = false; //是否为开机后的第一次测试

	public  String  ls_DT;
	public  String  ls_DelayTime;

	public  String ls_BarcodeNumberOld;
	public  String ls_IDNumberOld;
	public static double lD_Max ;
	public static double lD_Min ;
	public static String  ls_IDNumber ;
	public  int  li_ZhengHeBz;
	/**
	 * Static, so shared by all instances; init sets 60 and GetIDDetial1 overwrites it from the
	 * card.
	 */
	public static int li_valid;
	
	//用于打印机
	public String  TestDateTime;
	public String  TestProNamePrint;
	public String  TestProNamePrintHead;
	public String  ls_TestProNamePrintHead;
	
	public String  PrinterPort ; //打印机端口
	public String  PrinterBaud;//打印机波特率
	public String  ls_PrinterPort;
	public String  ls_PrinterBaud;
	public int  li_PrinterMode;
	public String  ls_TestDate;
	public String  ls_TestTime; 
	public String  TestDate;
	public String  TestTime;

	public String  AVRPort;
	public String  AVRBaud;
	public int  li_SendUDPMode;

	public String  PassName;
	public String  PassNo;
	public String  PassNoAB;
	public String  Police;
	public int  TiaomaLen;
	public int  gi_ProNo;
	public String  gs_TestItemName;
	public int  li_Average_Point;
	
	public String  cm_liushui;
	
	public boolean  lb_FD = false;
	public String  ls_BatchID;                         //记录条码信息
	Print_2 frmPrin = new Print_2();
	
	public int li_Swatch;
	/**
	 * Next daily serial number as text, kept equal to li_Swatch by GetSwatch.
	 */
	public  String  Swatch;
	public int li_GetSwatchMode ;                        /*获 取流水号的模式*/
	public String  DelayTime  ;    //预约时间字符串
	public boolean  lb_RunFangChengBz = false;
	public boolean ld_IDExist = false;
	/**
	 * 1-based row into ArrayMultiResult used by OnlyShowCRPHsCRP; with its default of 0 that
	 * method would index row -1 and throw.
	 */
	public int li_MultiNo = 0;
	public double mT = 0,mC = 0;
	public int li_mTPos,li_mCPos ;
	public int li_OldCRPIDCard ;
	public String  ls_FinishSign = "";          //用于多联时 置测试完成标签

	public String  TestStartDateTime;    //开始测试时间

	public  int[] fenduanNo = new int[8];
	public String[][] StructSubsection= new String[8][5] ;              //段名称
	public String[][] StructMethod = new String[8][5];                        /*分段计算方式*/
	public String[][] StructPrerequisite = new String[8][5];    

	public String[] StructShowProName = new String[10];                         //显示 项目名称
	public  String [] StructShowMin = new String [10] ;                   //最小值
	public  String [] StructShowMinShow = new String[10];                //小于最小值显示信息
	public  String [] StructShowMax = new String[10];                //最大值
	public  String [] StructShowMaxShow = new String[10];                //大于最大值显示信息
	public  String [] StructShowMidShow = new String[10];                //正常显示信息
	public  String [] StructShowRangeMin = new String[10];                //报警参考范围值域
	public  String [] StructShowRangeMax = new String[10];                //报警参考范围值域
	public  String [] StructShowCanMin = new String[10];                    //可接受范围  小于次范围的输出  ---
	public  String [] StructShowCanMax = new String[10];                    //可接受范围  大于次范围的输出    +++
	public  String [] StructTxian = new String[10];                    //T线
	public  String [] StructP1xian = new String[10];                    //P1线
	public  String [] StructP2xian = new String[10];                    //P2线
	public  String [] StructP3xian = new String[10];                    //P3线
	public  String [] StructQxian = new String[10];                    //Q线


	public  String [] cm_TC = new String[10] ;                               //转换为临床值的方式
	public  String [] kind = new String[10] ;                               //结果显示类别
	public  double Coefficinet_StrandradTCMax;
	public  double Coefficinet_StrandradTCMin;
	public  double Coefficinet_TestTCMax;
	public  double Coefficinet_TestTCMin;

	public int li_ShowCount = 0;  //记录 显示项目总数 小于10


	public String  cPeak ;                       /*C峰*/
	public int fenNo;         //SBP公式里m值，当曲线类型为SBP时使用

	public String  cm_ProduceID = "";
	public String  cm_Produce = "";
	public String cm_BeginDate = "";
	public String cm_Year = "";
	public String cm_Month = "";
	public String cm_SerialNumber = "";
    /**
     * GetIDControl sets it to the card byte plus one; initMulti resets it to 1. GetIDDetial1 reads
     * it to decide which fields to parse.
     */
    public   int li_MultiProCount ;                    /*联合卡项目总数*/
	
	public String ls_OriginalBatchID = "";
	public String tb_TitleName = "";
	/**
	 * Reallocated as 8 by 16 arrays by each init call.
	 */
	public double[][] ld_X ;
	public double[][] ld_Y ;

	/**
	 * Only stores the context; every other field keeps its declared default until init runs.
	 */
	public FluorescenceCS(Context contex)
	{
		myContext = contex;
	}

	/**
	 * Maps each non-null numeric result to display text using the per-item min, max and show
	 * strings. It fills ArrayMultiUnit and ArrayResult at the same index and returns the text of
	 * the last non-null entry, or null if all are null. A non-numeric entry makes Double.valueOf
	 * throw, and an index of 10 or more overruns the 10-slot Struct arrays.
	 */
	public String ShowResult(String[] WorkedResult)
	{
		String ls_Result = null;
		mDb = db.OpenDB();
		if (mDb == null) db.CloseDB(mDb);
		String[] result = new String[WorkedResult.length];
		String[] resultdata = new String[WorkedResult.length];
		for (int i = 0; i < WorkedResult.length; i++)
		{
			if (WorkedResult[i] == null)
			{
				continue;
			}

			// A blank min or max stays 0, so with a blank max only values equal to min reach the
			// middle branch.
			double min = 0;
			double max = 0;
			try
			{
				//判断元素是否为空
				if ( CS.isEmpty(StructShowMin[i]) == false)
				{
					min = CS.StrToDouble(StructShowMin[i]);
				}
				if ( CS.isEmpty(StructShowMax[i]) == false)
				{
					max = CS.StrToDouble(StructShowMax[i]);
				}
			}
			catch (Exception e)
			{
				min = 0;
			}

			// Example: min "1", max "10". A value "0.5" gives the name plus the below-min text,
			// "5" takes the middle branch and "12" gives the above-max text.
			if (Double.valueOf(WorkedResult[i]) < min)
			{
				result[i] = StructShowProName[i] + StructShowMinShow[i];
				resultdata[i] = StructShowMinShow[i];
			}
			else
				if ((Double.valueOf(WorkedResult[i]) >= min) && (Double.valueOf(WorkedResult[i]) <= max))
				{
					// A middle text of "X" (either case) shows the number itself with its unit,
					// e.g. "Name=5mg/L"; any other middle text is shown instead of the number.
					String ls_min = StructShowMidShow[i].toUpperCase();
					if (ls_min.equals("X"))
					{
						resultdata[i] = WorkedResult[i];
						result[i] = StructShowProName[i] + "=" + WorkedResult[i] + tb_Unit[i];
					}
					else
					{
						result[i] = StructShowProName[i] + StructShowMidShow[i];
						resultdata[i] = StructShowMidShow[i];
					}
				}
				else
				{
					result[i] = StructShowProName[i] + StructShowMaxShow[i];
					resultdata[i] = StructShowMaxShow[i];
				}


			//获取结果信息
			ArrayMultiUnit[i] = tb_Unit[i];
			// Stores the display value with the unit text removed, so ArrayResult holds bare
			// values or range labels.
			ArrayResult[i] = resultdata[i].replace(tb_Unit[i],"");
			result[i] = String.format(" %s", result[i]);
			DecimalFormat df = new DecimalFormat("0.00");

			// Overwritten on every pass, so only the last non-null item's text is returned;
			// earlier ones survive only in ArrayResult.
			ls_Result = result[i];
		}

		return ls_Result;
	}

	public String GetResult(String tb_DecimalsDigit,double data)
	{
		// Builds a format such as "%.2f" from the digit count; "2" and 3.14159 give "3.14".
		String ls_Decimals = "%."+ tb_DecimalsDigit +"f";
		// String.format uses the default locale, so commas are turned back into dots for locales
		// that write decimals with a comma.
		String value= String.format(ls_Decimals, data).replaceAll(",", ".");
		return value;
	}
	/**
	 * Sets Swatch and li_Swatch to one more than the highest serial stored in Result for today's
	 * date with GetSwatchMode '1', or to 1 when there is none. Returns false when the database
	 * can't be opened or the query fails, leaving 1 in both fields.
	 */
	public boolean GetSwatch()
	{
		String ls_select = null;

		boolean lb_Return = true;

		try
		{
			mDb = db.OpenDB();
			if (mDb == null)
			{
				db.CloseDB(mDb);
				Swatch = "1";
				li_Swatch = 1;
				return false;
			}

			String date = CS.GetDateTime(0);
			// MAX over no rows still yields one row holding NULL, which the null check below turns
			// into 1.
			ls_select = String.format("SELECT MAX(li_Swatch) AS EXPR1 FROM Result WHERE Checkdate = '%s'  and GetSwatchMode = '1'  ", date);
			cursor = mDb.rawQuery(ls_select, null);


			if (cursor.moveToNext())
			{
				String swatch = cursor.getString(cursor.getColumnIndex("EXPR1"));
				if (swatch == null)
				{
					Swatch = "1";
					li_Swatch = 1;
				}
				else
				{
					if (swatch.trim().equals(""))
					{
						Swatch = "1";
						li_Swatch = 1;
					}
					else
					{
						// Example: a stored maximum of "7" gives li_Swatch 8 and Swatch "8".
						li_Swatch = Integer.valueOf(swatch) + 1;
						Swatch = String.valueOf(li_Swatch);
					}

				}
			}
			else
			{
				Swatch = "1";
				li_Swatch = 1;
			}
		}
		catch (Exception ex)
		{
			// Any failure, including a non-integer maximum, falls back to serial 1 and reports
			// false.
			Swatch = "1";
			li_Swatch = 1;
			lb_Return = false;
		}
		finally
		{
			// Runs on every path, including the early return, so the connection and the static
			// cursor are always released.
			db.CloseDB(mDb);
			if (cursor != null)
			{
				if (cursor.isClosed() == false)
				{
					cursor.close();
				}
				cursor = null;
			}
		}

		return lb_Return;
	}

	/**
	 * Parses a single-item card string as hex pairs from offset 14 to 36. Type, area-use,
	 * shortage, overflow and countdown fields are read only when li_MultiProCount is 1, so
	 * GetIDControl or initMulti must set that count first. It always returns 0; a short string or
	 * bad hex throws.
	 */
	@SuppressLint("ParserError")
	public  int GetIDDetial1(String Str)
	{
		if (li_MultiProCount == 1)
		{
			cm_Type = Integer.valueOf(Str.substring(14, 16),16).toString();
		}

		li_Count = Integer.valueOf(Str.substring(16, 18),16);
		li_mTPos = Integer.valueOf(Str.substring(18, 20),16);
		li_mCPos = Integer.valueOf(Str.substring(20, 22),16);

		if (Str.substring(22, 24).equals("00"))
		{
			lb_Log = true;
		}
		else
		{
			lb_Log = false;
		}

		// Byte.valueOf with radix 16 accepts only pairs up to 7F; a larger pair throws
		// NumberFormatException.
		byte byd = Byte.valueOf(Str.substring(24, 26),16);
		// A zero high nibble turns temperature compensation on; e.g. pair "05" gives true and "15"
		// gives false.
		if ((byd >> 4) == 0)
		{
			cm_Temperature = true;
		}
		else
		{
			cm_Temperature = false;
		}

		if (li_MultiProCount == 1)
		{

			//测试区域（用 byd 的后4位表示  0表示使用  1表示不使用）
			if ((byd & 0x0F) == 0)
			{
				cm_AreaUse = true;
			}
			else
			{
				cm_AreaUse = false;
			}


			//缺量超量限判断
			byd = Byte.valueOf(Str.substring(26, 28),16);
			// Second flag byte: a zero high nibble sets cb_Shortage and a zero low nibble sets
			// cb_Overflow, both read the same way as the byte above.
			if ((byd >> 4) == 0)
			{
				cb_Shortage = true;
			}
			else
			{
				cb_Shortage = false;
			}

			{
				if ((byd & 0x0F) == 0)
				{
					cb_Overflow = true;
				}
				else
				{
					cb_Overflow = false;
				}
			}

			// Stored as a decimal string of the raw count; SetCountDown and GetCountDownTime read
			// it as seconds.
			tb_CountDownTime = Integer.valueOf(Str.substring(28, 30),16).toString();


			//测试时间
			tb_TestTime = "1";
		}


		for (int i = 0; i < 5; i++)
		{
			// The same pair is read five times, so every channel gets one split point.
			li_AsunderCount[i] = Integer.valueOf(Str.substring(32, 34),16);
		}

		//有效期
		li_valid = Integer.valueOf(Str.substring(34, 36),16);

		return 0;
	}

	/**
	 * 预约
	 */
	public  int SetCountDown()
	{
		// Marks the test as a booked one and returns 0 when DT was moved back, 1 when the delay
		// already covers the whole countdown, and 2 on any exception, such as a non-numeric
		// countdown or a null DT.
		int li_Return = 0;
		try
		{
			li_CountDownStatus = 2;//说明是预约卡
			// tb_CountDownTime holds seconds, as GetIDDetial stores it.
			int n = Integer.valueOf(tb_CountDownTime);

			// Example: countdown "300" with a delay of 300 or more returns 1 and leaves DT
			// unchanged.
			if ((int)li_DelayTestOrder >= n)
			{

				li_DelayTestOrder = 0;
				li_Return = 1;
			}
			else
			{
				// Date.setSeconds accepts out-of-range values and rolls them into the minutes; DT
				// 08:10:00 with a delay of 30 becomes 08:09:30.
				DT.setSeconds(DT.getSeconds() - (int)li_DelayTestOrder);

				li_DelayTestOrder = 0;
			}
		}
		catch (Exception ex)
		{
			// Delay is also reset on failure, so a stale value is never applied twice.
			li_DelayTestOrder = 0;
			li_Return = 2;
		}
		return li_Return;

	}
	/**
	 * Builds DT from tb_CountDownTime and ls_Police from tb_TestTime, then applies the booked
	 * delay through SetCountDown. Returns false when the countdown is blank or the built time
	 * can't be parsed, otherwise true whatever SetCountDown returns.
	 */
	public  boolean GetCountDownTime()
	{
		// Fast-test mode forces both times to 1 second before anything is parsed.
		if (CS.gi_FastTest == 1 )
		{
			tb_CountDownTime = "1";
			tb_TestTime = "1";
		}

		if (CS.isEmpty(tb_CountDownTime) == false)
		{
			try
			{
				// Only ParseException is caught here, so a non-numeric countdown throws
				// NumberFormatException to the caller.
				int n = Integer.valueOf(tb_CountDownTime);
				// n is in seconds: the minutes i and the seconds m are added to 08:00:00. For
				// example, n = 600 gives 08:10:00. DT is only meaningful as an
				// offset from the fixed template time.
				int i = n / 60;
				int m = n % 60;
				ls_DT = String.format("2015-03-19 08:%s:%s", CS.addZeroForNum(String.valueOf(i), 2), CS.addZeroForNum(String.valueOf(m), 2));
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// SimpleDateFormat is lenient by default, so minutes above 59 roll into the hour:
				// n = 3900 gives 08:65:00, read as 09:05:00.
				Date date = sdf.parse(ls_DT);
				DT = date;

				Log.v("FluorescenceCS :", "3");

			}
			catch (ParseException e)
			{
				Log.v("FluorescenceCS :", "4");
				e.printStackTrace();
				Log.v("FluorescenceCS :", e.getMessage().toString());
				return false;
			}


			// A blank test time defaults to "1" so the Integer.valueOf below has something to
			// parse.
			if (CS.isEmpty(tb_TestTime))
			{
				tb_TestTime = "1";
			}
			int n = Integer.valueOf(tb_TestTime);
			int i = n / 60;
			int m = n % 60;

			ls_Police = String.format("2015-03-19 08:%s:00", CS.addZeroForNum(String.valueOf(m), 2));
		
			// Its return code is ignored; this method reports true from here on.
			SetCountDown();
		}
		else
		{
			return false;
		}
		return true;
	}
	/**
	 * Parses the full card string, which must reach offset 92, into channel names, flags, times in
	 * seconds, limits and two date strings. It always returns 0; short input or bad hex throws.
	 */
	public int GetIDDetial(String Str)
	{

		// Fixed channel names: "1" to "5" for the T lines and "0" for C.
		cm_T1Name = String.valueOf(1);
		cm_T2Name = String.valueOf(2);
		cm_T3Name = String.valueOf(3);
		cm_T4Name = String.valueOf(4);
		cm_T5Name = String.valueOf(5);
		cm_CName = String.valueOf(0);
		//Create ID Detail
		if (Str.substring(56,58).equals("00"))
		{
			lb_Log = false;
		}
		else
		{
			lb_Log = true;
		}

		for (int i = 0; i < 5; i++)
		{
			li_AsunderCount[i] = Integer.valueOf(Str.substring(38, 40),16);
		}


		//倒计时 时间
		String str = Integer.valueOf(Str.substring(52,54),16).toString();
		// The card holds minutes; pair "05" becomes "300" seconds, the unit the countdown code
		// expects.
		tb_CountDownTime = String.valueOf(Integer.valueOf(str) * 60);

		//缺量超量
		if (Str.substring(58,60).equals("FF"))
		{
			cb_Shortage = true;
		}
		else
		{
			cb_Shortage = false;
		}




		if (Str.substring(68,70).equals("FF"))
		{
			cb_Overflow = true;
		}
		else
		{
			cb_Overflow = false;
		}

		// Same minutes-to-seconds step for the test time; pair "0A" gives "600".
		tb_TestTime = String.valueOf(Integer.valueOf(Integer.valueOf(Str.substring(54,56),16).toString()) * 60);

		System.out.println(Str.substring(60,66));
		// Eight hex digits are read as an int, so values above 7FFFFFFF throw instead of being
		// stored.
		ld_Overflow = Integer.valueOf(Str.substring(60,68),16);
		ld_Shortage = Integer.valueOf(Str.substring(70,78),16);


		month = Integer.valueOf(Str.substring(78,80),16) ;
		System.out.println(Str.substring(80,82)+"---"+Integer.valueOf(Str.substring(80,82),16));
		 // Each year byte is an offset added to 1970. qishiTime pads month and day to two digits,
		 // while endTime does not, so month 3 appears as "03" and "3".
		 qishiTime = (Integer.valueOf(Str.substring(80,82),16)+1970)+"-"+String.format("%02d", Integer.valueOf(Str.substring(82,84),16))+"-"+String.format("%02d", Integer.valueOf(Str.substring(84,86),16));
		 endTime = (Integer.valueOf(Str.substring(86,88),16)+1970)+"-"+Integer.valueOf(Str.substring(88,90),16)+"-"+Integer.valueOf(Str.substring(90, 92), 16);


		return 0;

	}

	/**
	 * Reads the four X counts, the overflow and shortage positions and the item count, then sets
	 * isMultiProCount. Always returns 0.
	 */
	public int GetIDControl(String Str)
	{
		li_X1Count= Integer.valueOf(Str.substring(14,16),16);
		li_X2Count= Integer.valueOf(Str.substring(16,18),16);
		li_X3Count= Integer.valueOf(Str.substring(18,20),16);
		li_X4Count= Integer.valueOf(Str.substring(20,22),16);

		li_OverflowPos = Integer.valueOf(Str.substring(22,24),16);
		li_ShortagePos = Integer.valueOf(Str.substring(24,26),16);

		// The card stores the count minus one: pair "00" gives one item and "02" gives three,
		// which sets isMultiProCount.
		li_MultiProCount = Integer.valueOf(Str.substring(26,28),16) + 1;
		if (li_MultiProCount > 1)
		{
			isMultiProCount = true;
		}
		else
		{
			isMultiProCount = false;
		}

		return 0;

	}
	/**
	 * Relabels item names 0 and 1 for CRP display, then clamps the result to the 0.5–200 range. It
	 * writes the same display value to ArrayResult[0], ArrayResult[1] and the current
	 * ArrayMultiResult row. When the global switch is off and mode isn't 2, it returns
	 * CSLanguage.ErrorSystem without changing anything.
	 */
	private  String OnlyShowCRPHsCRP(int mode,double ld_Result,String WorkedResult)
	{
		String result = CSLanguage.ErrorSystem;
		String ProName = null;
		String resultdata = null;
		if ((CS.li_ShowCRPHsCRP == 1))
		{
			if (!StructShowProName[0].equals("hsCRP") && StructShowProName[0].equals("HsCRP") )
			{
			}
			// Copying name 0 into slot 1 before overwriting slot 0 keeps the card's own name next
			// to "CRP".
			StructShowProName[1] = StructShowProName[0];
			StructShowProName[0] = "CRP";
			ProName = StructShowProName[0];
		}
		else
		{
			switch (mode)
			{
				case 2:
					if (StructShowProName[0].equals("CRP"))
					{
					}

					// Mode 2 reverses that: slot 0 takes the name from slot 1 and slot 1 becomes
					// "CRP".
					StructShowProName[0] = StructShowProName[1];
					StructShowProName[1] = "CRP";
					ProName = StructShowProName[0];
					break;
				default:
					return result;
			}
		}
		// Example: 0.3 gives "<0.5", 12.4 shows the passed text, and 250 gives ">200", each
		// followed by unit 0.
		if (ld_Result < 0.5)
		{
			result = String.format("%s<0.5 ", ProName) + tb_Unit[0] ;
			resultdata = "<0.5";            

		}
		else
		{
			if ( (ld_Result >= 0.5) && (ld_Result <= 200))
			{
				result = (String.format("%s=%s ", ProName, WorkedResult)) + tb_Unit[0] ;
				resultdata = WorkedResult;                

			}
			else
			{
				result = (String.format("%s>200 ", ProName)) + tb_Unit[0] ;
				resultdata = ">200";                

			}
		}
		ArrayResult[0] = resultdata;
		ArrayResult[1] = resultdata;

		// li_MultiNo must be 1 or more here, since row li_MultiNo-1 is written.
		ArrayMultiResult[li_MultiNo-1][0] = ArrayResult[0];
		ArrayMultiResult[li_MultiNo-1][1] = ArrayResult[1];

		return result;
	}

	/**
	 * Routes the six raw signals, in the fixed order C, T1 to T5, to the *_New slot named by each
	 * argument: 0 is C_New and 1 to 5 are T1_New to T5_New. A value outside 0..5 assigns nothing,
	 * and when two arguments name the same slot the later switch wins. Example: One=1 and Two=0
	 * swap C and T1.
	 */
	public  void GetFengzhiPos( int One, int Two, int Three,int four,int five,int six)
	{

		switch (One)
		{
			case  0:
				C_New = C;
				break;
			case 1:
				T1_New = C;
				break;
			case 2:
				T2_New = C;
				break;
			case 3:
				T3_New = C;
				break;
			case 4:
				T4_New = C;
				break;
			case 5:
				T5_New = C;
				break;
			}

			switch (Two)
			{
				case 0:
					C_New = T1;
					break;
				case 1:
					T1_New = T1;
					break;
				case 2:
					T2_New = T1;
					break;
				case 3:
					T3_New = T1;
					break;
				case 4:
					T4_New = T1;
					break;
				case 5:
					T5_New = T1;
					break;
			}

			switch (Three)
			{
			case 0:
				C_New = T2;
				break;
			case 1:
				T1_New = T2;
				break;
			case 2:
				T2_New = T2;
				break;
			case 3:
				T3_New = T2;
				break;
			case 4:
				T4_New = T2;
				break;
			case 5:
				T5_New = T2;
				break;
			}
			
			switch (four)
			{
			case 0:
				C_New = T3;
				break;
			case 1:
				T1_New = T3;
				break;
			case 2:
				T2_New = T3;
				break;
			case 3:
				T3_New = T3;
				break;
			case 4:
				T4_New = T3;
				break;
			case 5:
				T5_New = T3;
				break;
			}
			
			switch (five)
			{
			case 0:
				C_New = T4;
				break;
			case 1:
				T1_New = T4;
				break;
			case 2:
				T2_New = T4;
				break;
			case 3:
				T3_New = T4;
				break;
			case 4:
				T4_New = T4;
				break;
			case 5:
				T5_New = T4;
				break;
			}
			
			switch (six)
			{
			case 0:
				C_New = T5;
				break;
			case 1:
				T1_New = T5;
				break;
			case 2:
				T2_New = T5;
				break;
			case 3:
				T3_New = T5;
				break;
			case 4:
				T4_New = T5;
				break;
			case 5:
				T5_New = T5;
				break;
			}
	}

	/**
	 * Resets per-test state before a new card is read: clears text, zeroes counts, sets correction
	 * factors to 1 and validity to 60, and reallocates the curve arrays. It calls initMulti first,
	 * so the multi-card fields are fresh before the result arrays are cleared.
	 */
	public void init()
	{
		ls_BarcodeNumber = "";

		lb_Finished = false;

		cm_T1Name = "";
		cm_T2Name = "";
		cm_T3Name = "";
		cm_T4Name = "";
		cm_T5Name = "";
		cm_CName = "";

		ls_Police = "";
		ls_YG = "";
		gi_mItem = 0;

		ls_PrintResult = "";



		ld_Overflow = 0;
		ld_Shortage = 0;

		li_OneBegin =0;
		li_OneEnd = 0;

		li_TwoBegin = 0;
		li_TwoEnd = 0;

		li_ThreeBegin = 0;
		li_ThreeEnd = 0;

		ls_PrBatchID = "";

		li_X1Count= 0;
		li_X2Count= 0;
		li_X3Count= 0;
		li_X4Count= 0;

		tb_Area = "";
		// 1 is the neutral factor, so unset coefficients and sample factors leave values
		// unchanged.
		ld_a=ld_b=ld_a1=ld_b1= 1;
		li_valid = 60;

		ld_Serum=1;
		ld_WholeBlood =1;
		ld_UrineValue=1;
		ld_Quality=1;
		ld_Excrement=1;
		fenmiw = 1;
		others=1;

		li_Count = 0;
		qu_count = 0;
		gi_mItem = 0;

		/*用于联合卡新加参数*/
		initMulti();
		//结果初始化
		for (int i = 0; i < 4; i++)
		{
			// Only the first four slots of these arrays are cleared; the rest keep earlier values.
			X14[i] = "";
			ArrayMultiNameResult[i] = "";
			ArrayShowCount[i]  =0;
			ArrayMultiUnit[i]="";
			ArrayMultiTC[i]="";
		}

		for (int i = 0; i < 5; i++)
		{

			// The first five TC, cm_TC and ArrayResult slots are cleared, along with a 4 by 5
			// corner of the multi-result arrays.
			TC[i] = 0;
			cm_TC[i] = "";
			ArrayResult[i]="";
			for (int j = 0; j < 4 ;j++ )
			{
				ArrayMultiResult[j][i] = "";
				ArrayMultiProName[j][i] = "";

			}
		}

		cb_Overflow = false;

		lb_Log = false;
		lb_FenDuan = false;

		li_Asunder = 0; //通道分别索引set

		cm_Temperature = false ;
		cm_AreaUse = false;


		tb_CountDownTime = "";        //测试前  倒计时
		tb_TestTime = "";               //测试中  时间:显示为快速测试时特殊处理


		cm_Type ="";
		li_mItem = -1;//记录测试id

		for(int i = 0; i <  16; i++)
		{
			// The loop counts to 16 but only the first 10 passes do work, matching the 10-slot
			// arrays.
			if(i < 10)
			{
				StructShowProName[i] = "";//显示 项目名称
				StructShowMin[i] = "";//最小值
				StructShowMinShow[i] = "";//小于最小值显示信息
				StructShowMax[i] = "";//最大值
				StructShowMaxShow[i] = "";//大于最大值显示信息
				StructShowMidShow[i] = "";//正常显示信息
				StructShowRangeMin[i] = "";//报警参考范围值域
				StructShowRangeMax[i] = "";//报警参考范围值域

				tb_DecimalsDigit[i] = "";//项目小数位数--

				tb_Unit[i] = "";//项目单位-s

				cm_TC[i] = "";//转换为临床值的方式
				kind[i] = "";//结果显示类别

				StructTxian[i] = "";//T线
				StructQxian[i] = "";//Q线
			}
		}

		for(int i = 0; i < 5 ;i++)
		{
			li_AsunderCount[i] = 0;
			fenduanNo[i] = 0;
			for (int j =0 ; j < StructSubsection.length ;j++ )
			{
				StructSubsection[j][i] = "";
				StructMethod[j][i] = "";
				StructPrerequisite[j][i] = "";
			}
		}

        // New arrays rather than zeroing, so any reference taken earlier keeps the old data.
        ld_X = new double[8][16];
        ld_Y = new double[8][16];

		for (int i = 0; i < li_One.length; i++)
		{
			li_One[i] = 0;
		}

	}

	public void initArrayMultiNameResult()
	{
		for (int i = 0; i < 4; i++)
		{
			ArrayMultiNameResult[i]="";
		}
	}

	/**
	 * Picks the test line from T1_New to T5_New by Txian (0 to 4), then stores one value in TC[i]
	 * using the method code in jisuan; an unknown code stores 0. GetFengzhiPos must run first so
	 * the *_New fields are set.
	 */
	public  void Calculatway(int Txian,int jisuan,int i)
	{
		switch(Txian)
		{
		case 0:
			T = T1_New;break;
		case 1:
			T = T2_New;break;
		case 2:
			T = T3_New;break;
		case 3:
			T = T4_New;break;
		case 4:
			T = T5_New;break;
		}

		switch(jisuan)
		{
		case 0://T/C
			// Example: T=200, C=100 gives 2.0 for T/C, 0.5 for C/T and 300 for T+C.
			TC[i] = CS.StrToDouble (T) / CS.StrToDouble (C_New);break;
		case 1://C/T
			TC[i] = CS.StrToDouble (C_New) / CS.StrToDouble (T);break;
		case 2://T
			TC[i] = CS.StrToDouble (T);	break;
		case 3://T+C
			TC[i] =CS.StrToDouble (T) + CS.StrToDouble (C_New);break;
		case 4:
			// T/(T+C) with T=200, C=100 gives about 0.667; double division by zero gives Infinity
			// or NaN rather than throwing.
			TC[i] =(CS.StrToDouble (T))/ (CS.StrToDouble (T) + CS.StrToDouble (C_New));break;
		default:
			TC[i] =0;break;

		}
	}

	/*初始化 联合卡数据*/
	public void initMulti()
	{
		// New arrays each call, so callers holding the old arrays don't see them cleared.
		ArrayID_Record = new String[4];
		Arraymx = new String[8];
	    Arraymy = new String[8];
	    ArrayEquationCoefficient1 = new String[10];
	    ArrayEquationCoefficient2 = new String[10];
	    
	    
		//用于联合卡参数重新获取
		isMultiProCount = false;//是否是多个项目联测  默认不是多个项目联测
		li_MultiProCount = 1;                    /*联合卡项目总数*/
		mT = 0;            /*pn指定T线 信号值*/
		mC = 0;            /*pn指定C线 信号值*/
		li_mTPos = 0;                            /*指定 一、二跑道(T测试区域相对值)*/
		li_mCPos = 0;				

		li_FourBegin = 0;
		 li_FourEnd = 0;
		 li_X4Count= 0;
		 li_OverflowPos = 0;
		 li_ShortagePos = 0;
	}
	/**
	 * Parses a multi-item card string. It returns 1 when the T position is outside 1..4, 2 when
	 * the C position is, and 0 once the count, log flag, split points and temperature flag are
	 * read.
	 */
	public int GetIDDetialMult(String Str)
	{
		li_mTPos = Integer.valueOf(Str.substring(14, 16),16);
		li_mCPos = Integer.valueOf(Str.substring(16, 18),16);
		// Both positions are already stored before the check, so a failing string still overwrites
		// them.
		if ((li_mTPos > 4) || (li_mTPos < 1))
		{
			return 1;
		}
		if ((li_mCPos > 4) || (li_mCPos < 1))
		{
			return 2;
		}

		li_Count = Integer.valueOf(Str.substring(18, 20),16);
		// Here "00" turns the log flag on, the same rule as GetIDDetial1.
		if (Str.substring(20,22).equals("00"))
		{
			lb_Log = true;
		}
		else
		{
			lb_Log = false;

		}


		//加载 分段 
		for (int i = 0; i < 5; i++)
		{
			li_AsunderCount[i] = Integer.valueOf(Str.substring(22, 24),16);
		}


		byte  byd = Byte.valueOf(Str.substring(24, 26),16);
		if ((byd >> 4) == 0)
		{
			cm_Temperature = true;
		}
		else
		{
			cm_Temperature = false;
		}
		return 0;
	}

	/**
	 * Six slots zeroed by init.
	 */
	public int[] li_One = new int[6];

	// 记录Y值
	public List<String> AL_Y = new ArrayList<String >();
	public List<String> AL_LongDu = new ArrayList<String >();

	public   String[] tb_Unit = new String[10];                 /*测试项目单位*/
	double[] a0 = new double[16];
	double[] a1 = new double[16];   

	public  String [] tb_DecimalsDigit = new String[10];  //测试项目小数位数

	/**
	 * Set by GetIDDetial as year, two-digit month and two-digit day joined by dashes; endTime uses
	 * the same order without padding.
	 */
	public String   qishiTime = "";
	public String   endTime = "";
	/**
	 * Raw value of one card byte, read by GetIDDetial.
	 */
	public int  month;

	public String[]  ArrayResult = new String[10];        //顺序保存所有项目的值读卡仪结果
	
	public String[] Array_ItemName;    //存放错误卡项目名称
	public String   ls_BarcodeNumber = "";// 记录条码信息
}
