package com.IxvoRa;

import DateBase.LiteDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.SanciYangTiao;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This screen runs the fluorescence result calculation for the shown items and keeps the serial
 * count in step with the saved records.
 */
public class frmHl71 extends BaseAct{
	private static TextView textDateTime;
	private Button btnPrint1;
	private double ld_OriginalResult=0.0;
	private boolean ls_select=false;
	private FluorescenceCSextend ExampleCS = null;
	private TextView  edtlius;
	private EditText edtSwatch;
	private LiteDatabase db;
	private SQLiteDatabase mDb = null;
	private Cursor cursor = null;

	/*
	 * Runs the fluorescence calculation for each shown item (per segment where the
	 * curve is segmented), saves the results and the sample record, then refreshes
	 * the screen and prints automatically when configured.
	 */
	private boolean Calculate(int RunMode)
	  {
	    try
	    {
	      // Every return below, including this early one, still runs the finally block, which
	      // closes the database again.
	      mDb =db.OpenDB();
	      if (mDb == null)
	      {
	        db.CloseDB(mDb);
	        return false;
	      }
	      
	      String StrResult[] = new String[ExampleCS.li_ShowCount];
	      String ls_YG[] = new String[ExampleCS.li_ShowCount];
	      
	      for (int i=0;i<ExampleCS.li_ShowCount;i++)
	      {
	    	    // StructQxian[i] holds the curve index as text. A non-numeric value throws here
	    	    // and is handled by the catch block below, so the whole run returns false.
	    	    int h= Integer.valueOf(ExampleCS.StructQxian[i]);
	    	    System.out.println(h+"***********"+ExampleCS.fenduanNo[h]);
		        // A segment count of 1 means the curve has no segments. Any other non-zero count
		        // is split at the boundaries held in StructSubsection[h].
		        if(ExampleCS.fenduanNo[h]==1){//没有分段
		        	ExampleCS.lb_FenDuan=false;
		        	// Method "2" goes through ExampleCS.calculate. Every other method passes the
		        	// curve points and TC to SanciYangTiao.AddTc instead.
		        	if(ExampleCS.StructMethod[h][0].equals("2")){
		        		 if (!CS.isEmpty(ExampleCS.StructPrerequisite[0][0]))
						 {
						    ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[0][0]);
						 }
						  else
						 {
							ExampleCS.li_ComAppointpower = 0;
						 }
						String ls_Result[] = new String[ExampleCS.li_ShowCount];
						String yanbxs="yanbxs"+(i+1);
						String ResultName="tb_ResultName"+(i+1);
						int yangben=0;
						// The column name is built from the 1-based item number, and the project
						// name is bound as a parameter. The loop keeps the value from the last
						// matching row. A NULL value gives a factor of 1. No rows leaves it at 0,
						// which makes the result 0. Text that is not a number throws and ends the
						// run through the catch block.
						String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
						cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
						while (cursor.moveToNext()) {  
							System.out.println(cursor.getString(0));
							if(cursor.getString(0)==null){
								yangben=1;
							}else{
								yangben=Integer.valueOf(cursor.getString(0));
							}
						}
						 ls_Result[i] = ExampleCS.calculate(RunMode, i);
						 
						 // The raw result is scaled by the factor read above. For example, 2.5
						 // with a factor of 4 gives 10.0.
						 ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
						 // The sample type must be set before GetSampleTypeResult runs, because
						 // that call reads it.
						 CS.li_initSampleType = CS.gi_ExampleSelect;
						 GetSampleTypeResult();
						 ls_YG[i] = ExampleCS.GetResult(
								 ExampleCS.tb_DecimalsDigit[i],
								  ld_OriginalResult);
						  // ShowResult receives the whole array. Entries for items not yet
						  // calculated in this loop are still null at this point.
						  StrResult[i] = ExampleCS.ShowResult(ls_YG);
						  
						  if (ls_Result.equals("OK"))
						  {
							ShowResultMessage("Error-002: ", "",1,CSLanguage.nondtis);
						    return false; 
						  } 
		        	}else{
		        		String res[] = new String[ExampleCS.li_ShowCount];
						String yanbxs="yanbxs"+(i+1);
						String ResultName="tb_ResultName"+(i+1);
						int yangben=0;
						String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
						cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
						while (cursor.moveToNext()) {  
							System.out.println(cursor.getString(0));
							if(cursor.getString(0)==null){
								yangben=1;
							}else{
								yangben=Integer.valueOf(cursor.getString(0));
							}
						}
						List<Double> TC = new ArrayList<Double>();
						TC.add(ExampleCS.TC[i]);
						// Only one TC value is passed, so AddTc returns the result for this item
						// alone.
						res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
						ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
						 CS.li_initSampleType = CS.gi_ExampleSelect;
						 GetSampleTypeResult();
						 ls_YG[i] = ExampleCS.GetResult(
								 ExampleCS.tb_DecimalsDigit[i],
								  ld_OriginalResult);
						  StrResult[i] = ExampleCS.ShowResult(ls_YG);
		        	}
		        }else{//进入分段计算函数
		        	ExampleCS.lb_FenDuan=true;
		        	
		        	// StructSubsection[h][j] values are 1-based positions in ld_Y[h], hence the -1
		        	// in each lookup. A value of 0 marks an unset boundary, and every branch below
		        	// skips it.
		        	if(ExampleCS.fenduanNo[h]!=0){
			        	for(int j=0;j<ExampleCS.fenduanNo[h];j++){
			        		System.out.println(ExampleCS.TC[i]+"*****"+ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]);
			        		// Middle segment: TC[i] lies between boundary j and boundary j+1, both
			        		// ends inclusive. With boundaries {"1","4","7"} and j=0, this compares
			        		// against ld_Y[h][0] and ld_Y[h][3]. Because the ends are inclusive, a
			        		// TC equal to an inner boundary matches two segments, and the later j
			        		// overwrites ls_YG[i].
			        		if((j!=ExampleCS.fenduanNo[h]-1)&&Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&
			        				ExampleCS.TC[i]<=ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j+1])-1]&&ExampleCS.TC[i]>=ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]){
			        			if(ExampleCS.StructMethod[h][j].equals("2")){
			        				System.out.println("进来了！");
			        				if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
									 {
									    ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
									 }
									  else
									 {
										ExampleCS.li_ComAppointpower = 0;
									 }
									String ls_Result[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									 ls_Result[i] = ExampleCS.calculate(RunMode, i);
									 
									 ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
									  
									  if (ls_Result.equals("OK"))
									  {
										ShowResultMessage("Error-002: ", "",1,CSLanguage.nondtis);
									    return false; 
									  } 
			        			}else{
			        				System.out.println("进来了！三次样条");
									String res[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									List<Double> TC = new ArrayList<Double>();
									TC.add(ExampleCS.TC[i]);
									res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
									ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
			        			}
			        		}else if(Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&
				        				ExampleCS.TC[i]<ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]
				        				&&j==0){
			        			if(ExampleCS.StructMethod[h][0].equals("2")){
			        				System.out.println("进来了！");
			        				if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
									 {
									    ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
									 }
									  else
									 {
										ExampleCS.li_ComAppointpower = 0;
									 }
									String ls_Result[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									 ls_Result[i] = ExampleCS.calculate(RunMode, i);
									 
									 ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
									  
									  if (ls_Result.equals("OK"))
									  {
										ShowResultMessage("Error-002: ", "",1,CSLanguage.nondtis);
									    return false; 
									  } 
			        			}else{
			        				System.out.println("进来了！三次样条");
									String res[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									List<Double> TC = new ArrayList<Double>();
									TC.add(ExampleCS.TC[i]);
									res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
									ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
			        			}
			        		}else if(Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&
			        				ExampleCS.TC[i]>ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]
			        						&&j==ExampleCS.fenduanNo[h]-1	){
			        			if(ExampleCS.StructMethod[h][j].equals("2")){
			        				System.out.println("进来了！");
			        				if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
									 {
									    ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
									 }
									  else
									 {
										ExampleCS.li_ComAppointpower = 0;
									 }
									String ls_Result[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									 ls_Result[i] = ExampleCS.calculate(RunMode, i);
									 
									 ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
									  
									  if (ls_Result.equals("OK"))
									  {
										ShowResultMessage("Error-002: ", "",1,CSLanguage.nondtis);
									    return false; 
									  } 
			        			}else{
			        				System.out.println("进来了！三次样条");
									String res[] = new String[ExampleCS.li_ShowCount];
									String yanbxs="yanbxs"+(i+1);
									String ResultName="tb_ResultName"+(i+1);
									int yangben=0;
									String sql="Select "+yanbxs+" from ID_Record where "+ResultName+"=?";
									cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {  
										System.out.println(cursor.getString(0));
										if(cursor.getString(0)==null){
											yangben=1;
										}else{
											yangben=Integer.valueOf(cursor.getString(0));
										}
									}
									List<Double> TC = new ArrayList<Double>();
									TC.add(ExampleCS.TC[i]);
									res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
									ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
									 CS.li_initSampleType = CS.gi_ExampleSelect;
									 GetSampleTypeResult();
									 ls_YG[i] = ExampleCS.GetResult(
											 ExampleCS.tb_DecimalsDigit[i],
											  ld_OriginalResult);
									  StrResult[i] = ExampleCS.ShowResult(ls_YG);
			        			}
			        		}
			        		
			        	}
		        	}
		        }
	      }
	      //1、获取当前时间
	      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd ");
	      SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");

	      SimpleDateFormat formatMonth = new SimpleDateFormat("MM");

	      SimpleDateFormat formatDay = new SimpleDateFormat("dd");
	  
	      //2、设置当前时间
	      String mYear = formatYear.format(new java.util.Date());
	      String mMonth = formatMonth.format(new java.util.Date());
	      String mDay = formatDay.format(new java.util.Date());
	      
	      String liushui;
	      if(CS.isSwitch3Check){
	    	  // This is a zero-padded serial with width houzui. For example, houzui 4 and count 7
	    	  // give "0007", so the number becomes yyyyMMdd followed by 0007. Without the switch,
	    	  // the count is appended unpadded.
	    	  String str_month = String.format("%0"+ CS.houzui + "d",CS.count);
	    	  
	    	  liushui = String.valueOf(mYear)+String.valueOf(mMonth)+String.valueOf(mDay)+str_month;
		      
		      ExampleCS.cm_liushui  = liushui ;
		      edtlius.setText(liushui);
	      }else{
	    	  liushui = String.valueOf(mYear)+String.valueOf(mMonth)+String.valueOf(mDay)+String.valueOf(CS.count);
		      
		      ExampleCS.cm_liushui  = liushui ;
		      edtlius.setText(liushui);
	      }

	      // A failed temporary save or data save only shows a message, and the run goes on. Only a
	      // failed ID save below stops the run, and it does so before the serial count is
	      // incremented.
	      if (!ExampleCS.SaveTempData(ls_YG))
	      {
	        ShowResultMessage(CSLanguage.SaveFail+"(001)" + ExampleCS.li_MultiNo + "!",
	          "", 1, CSLanguage.savefault);
	      }
	      // 保存实验记录，实验结果数据，样品ID信息。
	      if (!ExampleCS.SaveData(ls_YG,"","","","",edtlius.getText().toString(),edtSwatch.getText().toString(),"",0))
	      {
		        ShowResultMessage(CSLanguage.SaveFail+"(002)" + ExampleCS.li_MultiNo + "!",
		          "", 1, CSLanguage.savefault);
	      }
	      
	      // The ID record is written once per sample. ld_IDExist is set true at the end of a
	      // successful run, so later runs skip this block.
	      if (!ExampleCS.ld_IDExist)
	      {
	        if (!ExampleCS.SaveIDTempSQL(1))
	        {
	          ShowResultMessage(
	        		  CSLanguage.SaveFail+"(004-" + 0 + ")", "Failed to Save!", 1,
	        		  CSLanguage.savefault);
	          return false;
	        }
	        ExampleCS.li_MultiProCount = 1;
	        SaveIDTemp();
	      }
	      if (!ExampleCS.lb_TestFist) {
	    	  ExampleCS.lb_TestFist = false;
	    	}
	      
	      // The count is incremented only after the saves, so the next run gets the next serial.
	      // It is then written to the config file. Getxml returning anything other than 2 is only
	      // logged, so the in-memory count still advances.
	      CS.count++;
	      CS.count = CS.count;
	      CSXmlClass xml = new CSXmlClass(
				   this, "config");
	        int i= CS
					.Getxml(this,
							xml,
							CS.gs_PathName, true);
			if(i != 2){
				Log.i("frmHl71", "文件写入失败");
			}
	      
	      ls_select=false;
	      // The screen refresh runs after the saves so that it shows the stored values.
	      ShowResult();
	      ExampleCS.ld_IDExist = true;
	      
	      // Automatic printing happens only when the switch is on and the print style is 1.
	      if(CS.isSwitch4Check&& CS.gi_PrintStyle==1){//自动打印
	    	  AutoPrint();
	      }
	      return true;
	    }
	    catch (Exception ex)
	    {
	    	// The error is appended to errorlog.txt under /msc/ on external storage, along with
	    	// the time shown on screen, and is also shown to the user.
	    	FaultRizhi.string2File("荧光数据计算："+ex.getMessage()+"    "+textDateTime.getText().toString(), Environment.getExternalStorageDirectory() +
	              "/msc/", "errorlog.txt");
	    	ShowResultMessage("荧光数据计算："+ ExampleCS.li_MultiNo + ":"
	          +ex.getMessage(), "", 1, ex.getMessage());
	    }
	    finally {
	    		// This runs on every exit path. The cursor is closed only if one was opened, and
	    		// it is nulled so a later run starts without it.
	    		db.CloseDB(mDb);
				if(cursor != null) {
					if(!cursor.isClosed()) {
						cursor.close();
					}
					cursor = null;
				}
			}
	    return false;
	  }
	  /**
	   * Printing reuses the print button's click handler, so it follows exactly the same path as a
	   * manual print.
	   */
	  private void AutoPrint() {
		  btnPrint1.performClick();
	}
}
