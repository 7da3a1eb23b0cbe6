package com.IxvoRa;

import DateBase.LiteDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.SanciYangTiao;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class frmzhikong extends  BaseAct implements View.OnClickListener,AbsListView.OnScrollListener{
	private String ls_Result = "";
	private ListView main_listview;
	private ListViewAdapter2 adapter = null;
	private SQLiteDatabase mDb  = null;
	private double ld_OriginalResult = 0.0;
	private LiteDatabase db;
	private int PosCount = 0;
	private Cursor cursor = null;
	public static List<Map<String, Object>> data ;
	private  CSXmlClass xmlclass;
	private boolean ls_select = false;
	private FluorescenceCSextend ExampleCS = null ;
	/**
	 * 质控计算
	 */
	private boolean Calculate(int RunMode){
		String[] ls_YG;
		try {
			mDb =  db.OpenDB();
			// A database that fails to open ends the calculation with false before anything is
			// computed or saved.
			if(mDb == null){
				db.CloseDB(mDb);
				return false;
			}
			String[] StrResult1 = new String[ExampleCS.li_ShowCount];
			ls_YG = new String[ExampleCS.li_ShowCount];
			for (int  i = 0; i < ExampleCS.li_ShowCount; i++) {
				// h is the curve index for display item i. It selects that curve's segment count,
				// methods, boundaries and points, while TC, names and decimals are indexed by i.
				int h = Integer.valueOf(ExampleCS.StructQxian[i]);
				System.out.println(h+"***********"+ ExampleCS.fenduanNo[h]);
				// A single-segment curve uses method "2" through ExampleCS.calculate. Any other
				// method fits a cubic spline over the curve's X/Y points with SanciYangTiao.AddTc
				// and evaluates it at this item's TC.
				if(ExampleCS.fenduanNo[h] == 1){
					ExampleCS.lb_FenDuan = false;
					if(ExampleCS.StructMethod[h][0].equals("2")){
						if(CS.isEmpty(ExampleCS.StructPrerequisite[0][0])){
							ExampleCS.li_ComAppointpower = 0;
						}else{
							ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[0][0]);
						}
						String[] ls_Result = new String[ExampleCS.li_ShowCount];
						String s = "yanbxs"+(i+1);
						String s1 = "tb_ResultName"+(i+1);
						int yangben = 0;
						String sql = "Select xishu from xishubucang where proname=?";
						cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
						// If no xishubucang row matches the project name, yangben stays 0 and the
						// result becomes 0. A null or blank coefficient counts as 1. When several
						// rows match, the last one wins. Non-integer text throws here, and the
						// catch block turns that into a logged failure.
						while (cursor.moveToNext()) {
							System.out.println(cursor.getString(0));
							if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
						    	yangben = 1;
							else
								yangben = Integer.valueOf(cursor.getString(0));
						}
						 ls_Result[i] = ExampleCS.calculate(RunMode, i);
				          // The result is scaled by the coefficient first, then by the sample-type
				          // factor inside GetSampleTypeResult, and only then rounded by GetResult.
				          // For example, calculate returning "2.5" with a coefficient of 2 and a
				          // serum factor of 1.0 gives 5.0 before rounding.
				          ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
				          
				          // GetSampleTypeResult reads CS.li_initSampleType, so it has to be set
				          // from the current sample selection before the call.
				          CS.li_initSampleType = CS.gi_ExampleSelect;
				          GetSampleTypeResult();

				          ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
				          // ShowResult receives the whole ls_YG array, including slots for later
				          // items that are still null at this point.
				          StrResult1[i] = ExampleCS.ShowResult(ls_YG);
						if (ls_Result.equals("OK")) {
							ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
							return false;
						}
					}else{
						String[] res = new String[ExampleCS.li_ShowCount];
						String s = "yanbxs"+(i+1);
						String s1 = "tb_ResultName"+(i+1);
						int yangben = 0;
						String sql = "Select xishu from xishubucang where proname=?";
						cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
						while (cursor.moveToNext()) {
							System.out.println(cursor.getString(0));
							if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
						    	yangben = 1;
							else
								yangben = Integer.valueOf(cursor.getString(0));
						}
	
						List<Double> TC = new ArrayList<Double>();
						TC.add((double) ExampleCS.TC[i]);
						res[i] = SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
						             ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
						            CS.li_initSampleType = CS.gi_ExampleSelect;
						            GetSampleTypeResult();
	
						             ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
						             StrResult1[i] = ExampleCS.ShowResult(ls_YG);
					}
				}else{
					ExampleCS.lb_FenDuan = true;
					// A segment count of 0 produces no result for this item, so ls_YG[i] stays
					// null.
					if(ExampleCS.fenduanNo[h] != 0){
						for(int j = 0; j < ExampleCS.fenduanNo[h]; j++){
							System.out.println(ExampleCS.TC[i]+"*****"+ ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]);
							// StructSubsection holds 1-based indices into this curve's ld_Y, hence
							// the -1. An entry of 0 marks an unused boundary and is skipped. A
							// segment is taken when TC lies between boundary j and boundary j+1,
							// inclusive. The last j never matches here, because it has no upper
							// boundary.
							if(j!=ExampleCS.fenduanNo[h]-1&&Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&ExampleCS.TC[i] <= ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j+1])-1] && ExampleCS.TC[i] >= ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]){
								if(ExampleCS.StructMethod[h][j].equals("2")){
							    	System.out.println("进来了！");
									if(CS.isEmpty(ExampleCS.StructPrerequisite[h][j])){
										ExampleCS.li_ComAppointpower = 0;
									}else{
										ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
									}
									String[] ls_Result = new String[ExampleCS.li_ShowCount];
									String s = "yanbxs"+(i+1);
									String s1 = "tb_ResultName"+(i+1);
									int yangben = 0;
									String sql = "Select xishu from xishubucang where proname=?";
									 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
									    	yangben = 1;
										else
											yangben = Integer.valueOf(cursor.getString(0));
									}
									 ls_Result[i] = ExampleCS.calculate(RunMode, i);
							         ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
							          CS.li_initSampleType = CS.gi_ExampleSelect;
							          GetSampleTypeResult();
							         ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
							         StrResult1[i] = ExampleCS.ShowResult(ls_YG);
									if (ls_Result.equals("OK")) {
										ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
										return false;
									}
								}else{
									System.out.println("进来了！三次样条");
									String[] res = new String[ExampleCS.li_ShowCount];
									String s = "yanbxs"+(i+1);
									String s1 = "tb_ResultName"+(i+1);
									int yangben = 0;
									String sql = "Select xishu from xishubucang where proname=?";
									 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
									while (cursor.moveToNext()) {
										System.out.println(cursor.getString(0));
										if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
									    	yangben = 1;
										else
											yangben = Integer.valueOf(cursor.getString(0));
									}
			
									List<Double> TC = new ArrayList<Double>();
									TC.add((double) ExampleCS.TC[i]);
									res[i] = SanciYangTiao.AddTc( ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
						             ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
						            CS.li_initSampleType = CS.gi_ExampleSelect;
						            GetSampleTypeResult();
	
						             ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
						             StrResult1[i] = ExampleCS.ShowResult(ls_YG);
								}
							}else{
								// A TC below the first boundary is handled with the first
								// segment's settings.
								if(Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&ExampleCS.TC[i] < ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1] && j == 0){
									if(ExampleCS.StructMethod[h][0].equals("2")){
								    	System.out.println("进来了！");
										if(CS.isEmpty(ExampleCS.StructPrerequisite[h][j])){
											ExampleCS.li_ComAppointpower = 0;
										}else{
											ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
										}
										String[] ls_Result = new String[ExampleCS.li_ShowCount];
										String s = "yanbxs"+(i+1);
										String s1 = "tb_ResultName"+(i+1);
										int yangben = 0;
										String sql = "Select xishu from xishubucang where proname=?";
										 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
										    	yangben = 1;
											else
												yangben = Integer.valueOf(cursor.getString(0));
										}
										 ls_Result[i] = ExampleCS.calculate(RunMode, i);
								         ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
								          CS.li_initSampleType = CS.gi_ExampleSelect;
								          GetSampleTypeResult();
								         ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
								         StrResult1[i] = ExampleCS.ShowResult(ls_YG);
										if (ls_Result.equals("OK")) {
											ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
											return false;
										}
									}else{
										System.out.println("进来了！三次样条");
										String[] res = new String[ExampleCS.li_ShowCount];
										String s = "yanbxs"+(i+1);
										String s1 = "tb_ResultName"+(i+1);
										int yangben = 0;
										String sql = "Select xishu from xishubucang where proname=?";
										 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
										    	yangben = 1;
											else
												yangben = Integer.valueOf(cursor.getString(0));
										}
			
										List<Double> TC = new ArrayList<Double>();
										TC.add((double) ExampleCS.TC[i]);
										res[i] = SanciYangTiao.AddTc( ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
							             ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
							            CS.li_initSampleType = CS.gi_ExampleSelect;
							            GetSampleTypeResult();
	
							             ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
							             StrResult1[i] = ExampleCS.ShowResult(ls_YG);
									}
								}else if(Integer.valueOf(ExampleCS.StructSubsection[h][j])!=0&&ExampleCS.TC[i] > ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1] && j == ExampleCS.fenduanNo[h]-1){
									if(ExampleCS.StructMethod[h][j].equals("2")){
								    	System.out.println("进来了！");
										if(CS.isEmpty(ExampleCS.StructPrerequisite[h][j])){
											ExampleCS.li_ComAppointpower = 0;
										}else{
											ExampleCS.li_ComAppointpower = Integer.valueOf(ExampleCS.StructPrerequisite[h][j]);
										}
										String[] ls_Result = new String[ExampleCS.li_ShowCount];
										String s = "yanbxs"+(i+1);
										String s1 = "tb_ResultName"+(i+1);
										int yangben = 0;
										String sql = "Select xishu from xishubucang where proname=?";
										 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
										    	yangben = 1;
											else
												yangben = Integer.valueOf(cursor.getString(0));
										}
										 ls_Result[i] = ExampleCS.calculate(RunMode, i);
								         ld_OriginalResult = CS.StrToDouble(ls_Result[i])*yangben;
								          CS.li_initSampleType = CS.gi_ExampleSelect;
								          GetSampleTypeResult();
								         ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
								         StrResult1[i] = ExampleCS.ShowResult(ls_YG);
										if (ls_Result.equals("OK")) {
											ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
											return false;
										}
								    }else{
											System.out.println("进来了！三次样条");
											String[] res = new String[ExampleCS.li_ShowCount];
											String s = "yanbxs"+(i+1);
											String s1 = "tb_ResultName"+(i+1);
											int yangben = 0;
											String sql = "Select xishu from xishubucang where proname=?";
											 cursor = mDb.rawQuery(sql, new String[]{String.valueOf(ExampleCS.StructShowProName[i])});
											while (cursor.moveToNext()) {
												System.out.println(cursor.getString(0));
												if (cursor.getString(0)==null||cursor.getString(0).trim().equals(""))
											    	yangben = 1;
												else
													yangben = Integer.valueOf(cursor.getString(0));
											}
				
											List<Double> TC = new ArrayList<Double>();
											TC.add((double) ExampleCS.TC[i]);
											res[i] = SanciYangTiao.AddTc( ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
								             ld_OriginalResult = CS.StrToDouble(res[i])*yangben;
								            CS.li_initSampleType = CS.gi_ExampleSelect;
								            GetSampleTypeResult();
		
								             ls_YG[i] =  ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],ld_OriginalResult);
								             StrResult1[i] = ExampleCS.ShowResult(ls_YG);
									   }
								}
							}
						}
					}
				}
			}
			
			// The sample counter is incremented once per run, before the config is written and
			// before SaveZhikong stores the results under the new number.
			CS.yangben=CS.yangben+1;
			CSXmlClass xmlclass = new CSXmlClass(this, "config");
			// Getxml is treated as successful only when it returns 2. A failure is only logged,
			// and the results are still saved and shown.
			int a=CS.Getxml(this, xmlclass, CS.gs_PathName, true);
			if(a!=2)
				Log.i("frmzhikong", "文件写入失败");
			
			if(ExampleCS.SaveZhikong(ls_YG,CS.yangben)){
				Log.i("frmzhikong", "新增成功！");
				
			}
			ShowResult(StrResult1, 1);
			ExampleCS.ld_IDExist = true;
			// Automatic printing happens only when the switch is on and the print style is 1.
			if (CS.isSwitch4Check){
				if(CS.gi_PrintStyle == 1){
					AutoPrint();
				}
			}
			return true;
		} catch (Exception ex) {
			// Any exception is appended with a timestamp to msc/errorlog.txt on external storage,
			// shown to the user, and the method reports failure.
			SimpleDateFormat Formatter    =   new    SimpleDateFormat("yyyy/MM/dd HH:mm:ss");      
	        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间      
	        String ls_CurrentDateTime     =     Formatter.format(curDate); 
	        String ls_AllError = "质控功能 Calculate："+ex.getMessage()+"    "+ls_CurrentDateTime;
			FaultRizhi.string2File(ls_AllError, Environment.getExternalStorageDirectory()+"/msc/", "errorlog.txt");
			ShowResultMessage("质控功能 Calculate："+String.valueOf(ExampleCS.li_MultiNo)+":"+ex.getMessage(), "", 1, ex.getMessage());
			return false;
		}
		finally{
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
	}
	/**
	 * 选择样品类型，获取结果
	 */
	private void GetSampleTypeResult(){
		// Sample types 1 to 5 multiply the result by their matching ExampleCS factor. Any other
		// value leaves the result unchanged.
		Log.v("frmzhikong", "SampleType result begin  : "+String.valueOf(ld_OriginalResult));
        switch (CS.li_initSampleType) {
            case 1:
                ld_OriginalResult *= ExampleCS.ld_Serum;
                break;
            case 2:
                ld_OriginalResult *= ExampleCS.ld_WholeBlood;
                break;
            case 3:
                ld_OriginalResult *= ExampleCS.ld_UrineValue;
                break;
            case 4:
                ld_OriginalResult *= ExampleCS.ld_Excrement;
                break;
            case 5:
                ld_OriginalResult *= ExampleCS.ld_Quality;
                break;
        }
        Log.v("frmzhikong", "SampleType result li_initSampleType "+String.valueOf(CS.li_initSampleType)+": "+String.valueOf(ld_OriginalResult));
	}
	
	
	
	/**
	 * Loads quality-control rows into the list view. It returns false only when the database
	 * cannot be opened. It returns true both on success and after an exception, so callers cannot
	 * detect a query failure from the return value.
	 */
	public boolean Query1(String yangb, int count) {
		boolean flag = true;
		try {
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
				SendMessage(258, 1, 1,
						CSLanguage.ConnectDatabaseFailed);
				return false;
			}
			data = new ArrayList<Map<String, Object>>();

			
				String ls_select = "select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite from zhikong  ";
				String[] selectArgs = null;
				// An empty sample filter lists every row with no ORDER BY. A non-empty filter
				// matches swatch and sorts by creattime.
				if (!yangb.equals("")) {
					ls_select += "WHERE swatch = ?  order by creattime";
					selectArgs = new String[] { yangb };
				}
				
				int n = 0;
				cursor = mDb.rawQuery(ls_select, selectArgs);
				while (cursor.moveToNext()) {
					n++;
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("CheckBoxitem1", false);
					// The item keys do not follow the column order: item1 is creattime, item2
					// proname, item3 swatch, item4 cm_ProduceID, item5 shuzhi and item6 Unite.
					item.put("item1", cursor.getString(2));
					item.put("item2", cursor.getString(0));
					item.put("item3", cursor.getString(3));
					item.put("item4", cursor.getString(4));
					item.put("item5", cursor.getString(1));
					item.put("item6", cursor.getString(5));
					data.add(item);
				}
				// PosCount records how many rows were loaded in total, not how many are on the
				// current page.
				PosCount = n;
				WindowManager windowManager =getWindowManager();
				Display display = windowManager.getDefaultDisplay();
				int screenWidth = display.getWidth();
				
				adapter = new ListViewAdapter2(
						this,
						page(data, count, 6), // 调用分页算法代码
						R.layout.table_item,//调用界面
						new String[] {"CheckBoxitem1","item1", "item2","item3","item4","item5","item6" },
						new int[] {R.id.table_item_itemcheckBox1, R.id.table_item_item1,
								R.id.table_item_item2,R.id.table_item_item3,
								R.id.table_item_item4,R.id.table_item_item5,R.id.table_item_item6});
				// The adapter is initialised with the full row count before the selection state is
				// copied back into data. The loop that follows indexes data with isSelected
				// positions, so isSelected must not be longer than data.
				adapter.init(n);
				for(int i=0; i<ListViewAdapter2.isSelected.size(); i++){
					if(ListViewAdapter2.isSelected.get(i)){
						data.get(i).put("CheckBoxitem1", ListViewAdapter2.isSelected.get(i));
					}
				}

				// The screen width is passed to the adapter before it is attached to the list.
				adapter.setScreenWidth(screenWidth);
				main_listview.setAdapter(adapter);
				 
		} catch (Exception e) {

			SimpleDateFormat Formatter = new SimpleDateFormat(
					"yyyy/MM/dd HH:mm:ss");

			Date curDate = new Date(System.currentTimeMillis());//获取当前时间      
			String ls_CurrentDateTime = Formatter.format(curDate);
			FaultRizhi.string2File("质控功能 查询：" + e.getMessage() + "    "
					+ ls_CurrentDateTime, Environment
					.getExternalStorageDirectory()
					+ "/msc/", "errorlog.txt");
			ShowResultMessage("质控功能 查询：" + CSLanguage.TestFail, e.getMessage(),
					1, "");
			flag = true;
		} finally {
			db.CloseDB(mDb);
			if (cursor != null) {
				if (!cursor.isClosed()) {
					cursor.close();
				}
				cursor = null;
			}
		}
		return flag;
	}
	
}
