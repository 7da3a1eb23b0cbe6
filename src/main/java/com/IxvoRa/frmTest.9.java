package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.SanciYangTiao;
import java.util.ArrayList;
import java.util.List;

// This file is an excerpt of the frmTest class. It covers the calculation of fluorescence
// results for each test segment, storing them, and the follow-up steps after a test ends.
// Members used here, declared in other parts of the class:
//   private void ShowResultMessage(String Str, String EnglishStr, int isError, String Data)
//   private void ShowResult(String[] Str, int mode)
//   private void TestFinished()
//   private void initSerialNumber()
//   private void AutoPrint()
//   public void Shangchuan(InitSerialPort shangchuan) throws UnsupportedEncodingException
//   class HL7Thread implements Runnable
//   class myThread1 implements Runnable
@SuppressLint("NewApi")
public class frmTest extends BaseAct {

	/**
	 * Working value shared with GetSampleTypeResult, which scales it in place, so it must be set
	 * before that call and read after it.
	 */
	private double ld_OriginalResult = 0; 
	private static TextView textDateTime;
	public EditText edtlius;
	public EditText edtSwatch;
	private CSXmlClass xmlclass;
	private Spinner SpSample_sex, SpSample_kinds;
	private String name,agess,zhurname;
	private LiteDatabase db ;
	private boolean ls_select = false;
	private SQLiteDatabase mDb = null;
	private Cursor cursor = null; 
	private FluorescenceCSextend ExampleCS = null;

	/**
	 * 计算各项目结果，保存并显示，随后按设置打印和上传
	 * @param RunMode
	 * @return
	 */
	private boolean Calculate(int RunMode) {
		try {
			mDb = db.OpenDB(); 
			if (mDb == null) {
				db.CloseDB(mDb);
				return false;
			}

			String StrResult[] = new String[ExampleCS.li_ShowCount];// 保存计算结果
			String[] ls_YG = new String[ExampleCS.li_ShowCount];
			
			for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
				CS.currentProjectName = ExampleCS.StructShowProName[i];
				// StructQxian holds the curve index as text. A non-numeric value throws here and
				// ends in the catch block, which returns false.
				int qxianIndex=Integer.valueOf(ExampleCS.StructQxian[i]);
				System.out.println(qxianIndex+"***********"+ExampleCS.fenduanNo[qxianIndex]);
				// A curve with exactly one segment ignores TC ranges. Any other count picks a
				// segment by comparing TC[i] against the curve's Y bounds below.
				if(ExampleCS.fenduanNo[qxianIndex] == 1)
				{
					ExampleCS.lb_FenDuan = false;
					// Method "2" goes through ExampleCS.calculate. Any other method value falls
					// through to the cubic spline branch.
					if (ExampleCS.StructMethod[qxianIndex][0].equals("2")) {
						// An empty prerequisite means a power of 0.
						if (CS.isEmpty(ExampleCS.StructPrerequisite[0][0])) {
							ExampleCS.li_ComAppointpower = 0;
						} else {
							ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[0][0]);
						}

						String[] ls_Result = new String[ExampleCS.li_ShowCount];
						double yangben = 0;
						String db_yangb = "yanbxs" + (i + 1);
						String db_bdw = "tb_ResultName" + (i + 1);

						String sql = "Select xishu from xishubucang where proname=?";
						cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

						// If several coefficient rows match, the last one wins. Null or blank
						// means a factor of 1. With no rows the factor stays 0, so the result
						// becomes 0.
						while (cursor.moveToNext()) {
							System.out.println(cursor.getString(0));
							if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
								yangben = 1;
							} else {
								yangben = Double.parseDouble(cursor.getString(0));
							}
						}
						
						ls_Result[i] = ExampleCS.calculate(RunMode, i);
						// The raw result is multiplied by the coefficient first, and then by the
						// sample-type factor. For example, "2.5" with coefficient 2 and a serum
						// factor of 1.2 gives 6.0 before rounding.
						ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
						CS.li_initSampleType = CS.gi_ExampleSelect;
						// Must run after ld_OriginalResult is assigned and before GetResult,
						// because it multiplies the field in place.
						GetSampleTypeResult();

						// Rounds to the project's configured number of decimals.
						ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

						// ShowResult receives the whole array as filled so far, not only entry i.
						StrResult[i] = ExampleCS.ShowResult(ls_YG);

						if (ls_Result.equals("OK")) {
							ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
							return false;
						}
					} 
					else
					{
						//计算三次样条 
						String[] ls_Result=new String[ExampleCS.li_ShowCount];
						
						double yangben = 0;
						String db_yangb = "yanbxs" + (i + 1);
						String db_bdw = "tb_ResultName" + (i + 1);

						String sql = "Select xishu from xishubucang where proname=?";
						cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

					
						while (cursor.moveToNext()) {
					
							System.out.println(cursor.getString(0));
							if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
								yangben = 1;
							} else {
								yangben = Double.parseDouble(cursor.getString(0));
							}
						}

						List<Double> TC=new ArrayList<>();
					    TC.add(ExampleCS.TC[i]);
						
					    System.out.println(Integer.valueOf(ExampleCS.StructQxian[i]));
					    Log.i("frmTest", ExampleCS.StructQxian[i]);
					    Log.i("frmTest", String.valueOf(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])]));
					    Log.i("frmTest", String.valueOf(ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])]));
					    // The spline is built from this curve's X/Y points and evaluated at the
					    // single TC value of project i.
					    ls_Result[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
					    
						ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
						CS.li_initSampleType = CS.gi_ExampleSelect;
						GetSampleTypeResult();

						ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

						StrResult[i] = ExampleCS.ShowResult(ls_YG);

					}
				}
				else
				{
					// Segmented curve. Each StructSubsection entry is a 1-based index into ld_Y,
					// hence the -1. A bound of 0 disables that test. A segment count of 0 computes
					// nothing, so StrResult[i] stays null.
					ExampleCS.lb_FenDuan = true;
					if(ExampleCS.fenduanNo[qxianIndex] != 0)
					{
						for(int j=0;j<ExampleCS.fenduanNo[qxianIndex];j++)
						{
							System.out.println(ExampleCS.TC[i]+ "*****"+ExampleCS.ld_Y[qxianIndex][Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])-1]);
							// Inner segment: TC lies inclusively between bound j and bound j+1.
							// The last segment is excluded because it has no j+1 bound.
							if((j != ExampleCS.fenduanNo[qxianIndex]-1)&&Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])!=0&&ExampleCS.TC[i]<=ExampleCS.ld_Y[qxianIndex][Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j+1])-1]
									&&ExampleCS.TC[i]>=ExampleCS.ld_Y[qxianIndex][Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])-1])
							{
								if (ExampleCS.StructMethod[qxianIndex][j].equals("2")) {

									System.out.println("进来了！");

									if (CS.isEmpty(ExampleCS.StructPrerequisite[qxianIndex][j])) {
										ExampleCS.li_ComAppointpower = 0;
									} else {
										ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[qxianIndex][j]);
									}

									String[] ls_Result = new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;

									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}

									ls_Result[i] = ExampleCS.calculate(RunMode, i);
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);

									if (ls_Result.equals("OK")) {
										ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
										return false;
									}

								}
								else{
									//计算三次样条
									System.out.println("进来了！三次样条");
									String[] ls_Result=new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;
									
									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}

									List<Double> TC=new ArrayList<>();
								    TC.add(ExampleCS.TC[i]);
								    
								    ls_Result[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
								    
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);
								}
							}
							else if((Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])!=0)&&((ExampleCS.TC[i]<ExampleCS.ld_Y[qxianIndex][Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])-1])&&j==0))
							{
								// j is 0 in this branch, so index 0 and j select the same segment.
								if (ExampleCS.StructMethod[qxianIndex][0].equals("2")) {

									System.out.println("进来了！");

									if (CS.isEmpty(ExampleCS.StructPrerequisite[qxianIndex][j])) {
										ExampleCS.li_ComAppointpower = 0;
									} else {
										ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[qxianIndex][j]);
									}

									String[] ls_Result = new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;

									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}

									ls_Result[i] = ExampleCS.calculate(RunMode, i);
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);

									if (ls_Result.equals("OK")) {
										ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
										return false;
									}

								}
								else{
									//计算三次样条
									System.out.println("进来了！三次样条");
									String[] ls_Result=new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;
									
									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}

									List<Double> TC=new ArrayList<>();
								    TC.add(ExampleCS.TC[i]);
								    
								    ls_Result[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
								    
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);
								}
							}
							else if((Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])!=0)&&((ExampleCS.TC[i]>ExampleCS.ld_Y[qxianIndex][Integer.valueOf(ExampleCS.StructSubsection[qxianIndex][j])-1])&&j==ExampleCS.fenduanNo[qxianIndex]-1))
							{
								if (ExampleCS.StructMethod[qxianIndex][j].equals("2")) {

									System.out.println("进来了！");

									if (CS.isEmpty(ExampleCS.StructPrerequisite[qxianIndex][j])) {
										ExampleCS.li_ComAppointpower = 0;
									} else {
										ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[qxianIndex][j]);
									}

									String[] ls_Result = new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;

									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}

									ls_Result[i] = ExampleCS.calculate(RunMode, i);
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);

									if (ls_Result.equals("OK")) {
										ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
										return false;
									}

								}
								else{
									//计算三次样条
									System.out.println("进来了！三次样条");
									String[] ls_Result=new String[ExampleCS.li_ShowCount];
									String db_yangb = "yanbxs" + (i + 1);
									String db_bdw = "tb_ResultName" + (i + 1);

									double yangben = 0;
									
									String sql = "Select xishu from xishubucang where proname=?";
									cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });

									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0) == null || cursor.getString(0).trim().equals("")) {
											yangben = 1;
										} else {
											yangben = Double.parseDouble(cursor.getString(0));
										}
									}
									List<Double> TC=new ArrayList<>();
								    TC.add(ExampleCS.TC[i]);
								    
								    ls_Result[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
								    
									ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;
									CS.li_initSampleType = CS.gi_ExampleSelect;
									GetSampleTypeResult();

									ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ld_OriginalResult);

									StrResult[i] = ExampleCS.ShowResult(ls_YG);
								}
							}
						}
					}
				}

			}// for

			if (!SpSample_sex.getSelectedItem().toString().equals("null")) {
				String ls_Sex = SpSample_sex.getSelectedItem().toString();
			}

			if (!SpSample_kinds.getSelectedItem().toString().equals("null")) {
				String ls_Swicker = SpSample_kinds.getSelectedItem().toString();
			}

			// 小于大于的处理
			for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
				// Loads the range for this project so geUpMessage can compare the rounded result
				// against it. Its marker is then appended to ArrayResult.
				Busiclass.getRange(this, ExampleCS.StructShowProName[i]);
				String upMessage = Busiclass.geUpMessage(ls_YG[i]);
				ExampleCS.ArrayResult[i] = ExampleCS.ArrayResult[i] + upMessage;
			}
			// Runs before SaveData so the record is stored with the current serial number.
			initSerialNumber();
			// A failed save stops here. Nothing is shown, printed or uploaded, and the test
			// counter is not advanced.
			if (ExampleCS.SaveData(ls_YG, name, agess, SpSample_sex.getSelectedItem().toString(),
					SpSample_kinds.getSelectedItem().toString(),edtlius.getText().toString(),edtSwatch.getText().toString(),zhurname,SpSample_kinds.getSelectedItemPosition()) == false) {
				String rusubia = CSLanguage.SaveFail + "(002)" + String.valueOf(ExampleCS.li_MultiNo) + "!";
				ShowResultMessage(rusubia, "", 1, CSLanguage.savefault);
				return false;
			}

			if (!ExampleCS.lb_TestFist) {
				ExampleCS.lb_TestFist = false;
			}
			
			// The counter is advanced only after a successful save and is then written to the
			// config file. A return value other than 2 is only logged; the test still counts as
			// done.
			CS.count++;
			CS.count=CS.count;
			CSXmlClass xmlclass = new CSXmlClass(this, "config");
			if (CS.Getxml(this, xmlclass, CS.gs_PathName, true) != 2) {
				Log.i("frmTest", "文件写入失败");
			}

			ls_select = false;

			// Results are displayed and the test marked finished before printing and upload, so
			// those steps see the final state.
			ShowResult(StrResult, 1);
			TestFinished();
			ExampleCS.ld_IDExist = true;

			// Auto print runs only when the switch is on and print style 1 is selected.
			if (CS.isSwitch4Check&&CS.gi_PrintStyle==1) {

				AutoPrint();// 自动打印
			}
			// The overflow check runs after saving. The result stays stored, the user is asked to
			// retest, and the method still returns true.
			if (ExampleCS.cb_Overflow) {
				double ld_T1 = CS.StrToDouble(ExampleCS.T);
				if (ld_T1 > ExampleCS.ld_Overflow) {
					ShowResultMessage("[26]" + CSLanguage.TestFail, "Failed to test,please test again", 1,
							CSLanguage.schongd);
				}
			}
			if (CS.isSwitch1LisCheck) {
				// UDP and WIFI send on a background thread. UART sends inline through the shared
				// port. HL7 starts both the HL7 thread and the same sender used for UDP/WIFI.
				if (CS.selectway.equals("UDP")| CS.selectway.equals("WIFI")) {
					myThread1  m =new myThread1("11");
					new Thread(m).start();
				}else if (CS.selectway.equals("UART")) {
					Shangchuan(CommActivity.TwoCodeComm);
				}else if (CS.selectway.equals("HL7")) {
					new Thread(new HL7Thread()).start();
					myThread1 thread= new myThread1("11");
					new Thread(thread).start();
				}
				
			}
			return true;
		} catch (Exception ex) {
	    	ex.printStackTrace();
			FaultRizhi.string2File("荧光数据计算：" + ex.getMessage() + "    " + textDateTime.getText().toString(),
					Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");

			String rusubia = "荧光数据计算：" + String.valueOf(ExampleCS.li_MultiNo) + ":" + ex.getMessage();
			ShowResultMessage(rusubia, "", 1, ex.getMessage());

			return false;
		} finally {
			// Runs on every exit, including the early returns, so the database is closed and the
			// cursor field released each time.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed())
					cursor.close();
				cursor = null;
			}
		}

	}

	/**
	 * 将结果换算成血清、尿、粪、全血等结果
	 */
	private void GetSampleTypeResult() {
		 // Factors by sample type index. Any index outside 0–6 leaves the value unscaled.
		 switch (CS.li_initSampleType) {
		case 0:// 血清
			ld_OriginalResult *= ExampleCS.ld_Serum;
			break;
		case 1:// 全血
			ld_OriginalResult *= ExampleCS.ld_WholeBlood;
			break;
		case 2:// 尿
			ld_OriginalResult *= ExampleCS.ld_UrineValue;
			break;
		case 3:// 粪便
			ld_OriginalResult *= ExampleCS.ld_Excrement;
			break;
		case 4:// 质控
			ld_OriginalResult *= ExampleCS.ld_Quality;
			break;
		case 5:
			ld_OriginalResult *= ExampleCS.fenmiw;
			
			break;
		case 6:// 其他
			ld_OriginalResult *= ExampleCS.others;
			break;
		 }

	}
	

	
}
