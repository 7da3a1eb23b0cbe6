package com.BelvoNo;
import android.database.Cursor;
import com.CS.CS;
import com.CS.CSLanguage;
import com.GarmeRex.GarmeRexActivity;

/**
 * Fills the calibration fields from the current ID_Record row, then loads curve points and
 * equation coefficients from other tables through mDb. The cursor must already be on a row and mDb
 * must be open. Returns "1" on success, otherwise an error message.
 */
public class FluorescenceCSextend extends FluorescenceCS
{
	//字段赋值
	public String GetField(Cursor cursor,int ProNo) 
	{
		String Name;
		String result="1";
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
		li_ShowCount= Integer.valueOf(cursor.getString(cursor.getColumnIndex("ResultCount")));// 要显示的项目个数
		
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
		month = Integer.valueOf(cursor.getString(cursor.getColumnIndex("month")));
		qishiTime	=		cursor.getString(cursor.getColumnIndex("qishiTime"));
		endTime	=		cursor.getString(cursor.getColumnIndex("endTime"));
		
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
		li_Asunder = Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_Asunder")));
		cb_Overflow      =	Boolean.valueOf(cursor.getString(cursor.getColumnIndex("cb_Overflow")));
		cb_Shortage      =	Boolean.valueOf(cursor.getString(cursor.getColumnIndex("cb_Shortage")));
		
		li_ShortagePos	=Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_ShortagePos")));
		li_OverflowPos	=Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_OverflowPos")));
		
		li_mTPos	=Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_mTPos")));
		li_mCPos 	=Integer.valueOf(cursor.getString(cursor.getColumnIndex("li_mCPos")));
		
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
			return "读取系统的X出错！";
		}

		try 
		{
			Cursor tempCursor;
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
			return "读取系统的Y出错！";
		}
		
		 try 
		 {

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
		 
		return result;
	}
//////////////////////////////////////////////////////////////////////	
	//判断条码是否存在	0：不存在，1：存在，读出样本的信息	
	 public String isExistBarcode(int ProNo)
	 {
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
				 ls_select = "select cm_ProduceID ,* FROM ID_Record where cm_ProduceID =? and li_MultiNo= ? ";
				 cursor = mDb.rawQuery(ls_select, new String[]{ls_BarcodeNumber, String.valueOf(ProNo)});
				 if (cursor.moveToNext()) 
				 {
					 String IDNumber = cursor.getString(cursor.getColumnIndex("cm_ProduceID"));
					 if (!IDNumber.trim().equals("")) 
					 {
						 //读取考试定标系数
						 result = "1";
						 ls_IDNumber = ls_BarcodeNumber;
						 ls_BarcodeNumberOld = ls_BarcodeNumber;
						 // The text GetField returns is not passed on; result stays "1" even if a
						 // coefficient read failed.
						 GetField(cursor,ProNo);	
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
		 return result;
	 }



/////////////////////////////////////////////////////////////////////////		 
	 
	 
	 //判断条码是否存在	0：不存在，1：存在，读出样本的信息	
	 public String isExistBarcodeMulti()
	 {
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
		 
		 return result;
	 }
	 
	    
}
