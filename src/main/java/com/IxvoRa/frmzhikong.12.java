package com.IxvoRa;

import DateBase.LiteDatabase;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import android_serialport_api.InitSerialPort;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.BelvoNo.DataAdapter;
import com.BelvoNo.FaultRizhi;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.PageHelper;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class frmzhikong extends BaseAct implements AbsListView.OnScrollListener, View.OnClickListener
{ 
	private EditText edtEndDate;
	private EditText edtBeginDate;
	private ListView main_listview;
	private TextView mTvPageNo;//页码
    public static List<Map<String,Object>> data;
    private DataAdapter mAdapter;
	private PageHelper<Object> mPageDaoImpl;
	private TextView mname;
	private String pihao="";
	private String crattime="";
	private String swach="";
	private String ls_DateTime="";
	private String ls_Swatch="";
	private String ProName="";
	private ListViewAdapter2 adapter=null;
    private SQLiteDatabase mDb = null;
    private PrintThread mPrintThread=null;
    SharedPreferences sharedPreferences;
    private int li_BtMode = 0;
    private Cursor cursor=null;
    private LiteDatabase db;
    private List<String> dataTemp;
    private String ls_InputLot="";

    private static int HANDLER_TIME = 0x103;
	private boolean lb_StopThread = false;
	private boolean isprint=false;
 	private boolean lb_IntPutLot=false;
 	private boolean isPrint=false;
 	private boolean printAll=false;
 	
    private FluorescenceCSextend ExampleCS = null;
    private Calendar c = null;
    private int selectIndex =0;;
    private int WriteMode=0;
	
	/**
	 * Looks up the scanned barcode in ID_Record. On a match it enables lot input and sends write
	 * mode 1. With no rows it calls input() whatever the barcode value is, "0" included.
	 */
	public void ifExitsId()
	{
		try 
		{
			mDb = db.OpenDB();
			
			if (mDb == null)
				db.CloseDB(mDb);
		
			data = new ArrayList<Map<String, Object>>();
			
			String sql = "select tb_ResultName1,cm_ProduceID,tb_ResultMin1,tb_ResultMax1," +
					"tb_ResultName2 from ID_Record where cm_ProduceID=?";
			
			// The cursor is a field so that the finally block can close it even when the loop
			// throws partway through.
			cursor = mDb.rawQuery(sql, new String[] { ExampleCS.ls_BarcodeNumber });	
			
			while (cursor.moveToNext()) 
			{
				Map<String, Object> temp = new HashMap<String, Object>();
				
				// Only column 1 (cm_ProduceID) is kept. The match test below compares it with the
				// same barcode the query filtered on, so every returned row matches.
				temp.put("item1", cursor.getString(1));

				data.add(temp);
				// Logs column 2 (tb_ResultMin1). getString returns null for a NULL column, which
				// would throw here and send control to the catch block.
				Log.i("frmzhikong", cursor.getString(2));				
			}
			
			if (data.size()>0) 
			{
				
				for (int i = 0; i < data.size(); i++) 
				{
					// Several matching rows just repeat the same assignments. The last one wins,
					// but all of them hold the same value.
					if (data.get(i).get("item1").equals(ExampleCS.ls_BarcodeNumber)) 
					{
						ls_InputLot = (String) data.get(i).get("item1");
						lb_IntPutLot = true;
					    WriteMode=1;
                        CommActivity.WriteSpeed(WriteMode);
					}
				}
			}
			else
			{
				if(!ExampleCS.ls_BarcodeNumber.equals("0"))
					input();
				else if(ExampleCS.ls_BarcodeNumber.equals("0"))
					input();
			}
			
			
		}
		catch (Exception ex)
		{						
			// 获取日期时间
		    SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
	        String ls_CurrentDateTime = Formatter.format(curDate);
		    
			// 错误日志
		    FaultRizhi.string2File("质控功能 荧光值分析："+ex.getMessage()+"    "+ls_CurrentDateTime ,Environment.getExternalStorageDirectory()+"/msc/","errorlog.txt");			
	   
			//显示错误日志
			ShowResultMessage("质控功能 id卡是否存在："+CSLanguage.TestFail, ex.getMessage(), 1, ex.getMessage());
		}
		finally
		{
			// Runs on every path, so the database is closed even when the query throws. It closes
			// before the cursor, so the order of these two steps is fixed.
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
    
	/**
	 * Counts the ticked rows and prints them on a background thread. With nothing ticked it shows
	 * a prompt and clears the print flag instead. dataTemp is reset here so that each print run
	 * starts with no swatches seen yet.
	 */
	private void PrintNew()
	{
		try 
		{
		    WriteMode=0;
			isPrint =true;
			
			int li_Select_Count=0;
			for (int i=0;i<ListViewAdapter2.isSelected.size();i++)
			{
				if (ListViewAdapter2.isSelected.get(i))
					li_Select_Count++;
			}
			
			dataTemp = new ArrayList<String>();
							
			if (li_Select_Count>0) {		
				Log.e("frmzhikong", "PrintNew begin: Count = " + String.valueOf(li_Select_Count));

		        mPrintThread = new PrintThread();
		        mPrintThread.start();
				Log.e("frmzhikong", "PrintNew end...");

		    }
		    else
		    {		    	
		    	final View view2 = LayoutInflater.from(this).inflate(R.layout.alert_tishi, null);
		    	TextView tishi = (TextView) view2.findViewById(R.id.tishi);
			    Button btn_save_pop = (Button) view2.findViewById(R.id.btn_save_pop);
			    tishi.setText(CSLanguage.PselectPR);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setView(view2);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				dialog.setView(view2, 0, 0, 0, 0);
				dialog.show(); 
				btn_save_pop.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{		
						WriteMode=7;
                        CommActivity.WriteSpeed(WriteMode);
						isPrint =false;
						dialog.dismiss();
					}
				});

		    }
		    

				
			}
			catch (Exception e1)
			{
				SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		        String ls_CurrentDateTime = Formatter.format(curDate);
		        FaultRizhi.string2File("质控功能 打印："+e1.getMessage()+"    "+ls_CurrentDateTime ,Environment.getExternalStorageDirectory()+"/msc/","errorlog.txt");			

				ShowResultMessage("质控功能 打印："+CSLanguage.TestFail, e1.getMessage(), 1,"");
			}

		}
	/**
	 * Runs on PrintThread. For each ticked row it prints one report per distinct swatch (item3).
	 * Rows that share a swatch already printed in this run are skipped.
	 */
	private void PrintMore() 
	{
		Log.e("frmzhikong", "PrintThread PrintMore begin...");
		for (int i=0;i<ListViewAdapter2.isSelected.size();i++)
		{
			if (ListViewAdapter2.isSelected.get(i))
			{
				// The ticked index is shifted by one before the adapter maps it to a row in data.
				// The returned n, not i, is the row that is read.
				int n=adapter.setSelectedPosition(i+1);
		        Map<String, Object> temp = new HashMap<String, Object>();
		        temp = data.get(n);
		        
				ls_Swatch = temp.get("item3").toString();
				String Swatch = "" + ls_Swatch; // 批次号
				
				boolean bl_IsFind =false;
				for (int j=0;j<dataTemp.size();j++)
				{
					if (dataTemp.get(j).equals(Swatch))
					{
						bl_IsFind = true;
						break;
					}
				}
				
				if (bl_IsFind == false)
				{
					dataTemp.add(Swatch);
					swach=temp.get("item3").toString();
					ls_DateTime=temp.get("item1").toString();
				    // Keeps only the first 10 characters of item1, for example "2024-01-05
				    // 10:20:30" becomes "2024-01-05". The zhikong query in printAll filters on
				    // this as creattime, so both must use the same format. A string shorter than
				    // 10 characters throws.
				    crattime=ls_DateTime.substring(0, 10);
				    pihao=temp.get("item4").toString();
				    ProName=temp.get("item2").toString();//项目名称			
				    Print(ProName);
				    Log.e("frmzhikong", "PrintThread PrintMore Print: "+String.valueOf(i));
			        try 
			        {
						// Waits 6 seconds after each report before the next one starts, so the
						// reports are sent to the printer one after another.
						Thread.sleep(6000);
					}
			        catch (InterruptedException e2)
			        {
			        	SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
				        String ls_CurrentDateTime = Formatter.format(curDate);
				        FaultRizhi.string2File("质控功能 打印："+e2.getMessage()+"    "+ls_CurrentDateTime ,Environment.getExternalStorageDirectory()+"/msc/","errorlog.txt");			

						ShowResultMessage("质控功能 打印："+CSLanguage.TestFail, e2.getMessage(), 1,"");
						e2.printStackTrace();
					}
				}
			}				
		}
		Log.e("frmzhikong", "PrintThread PrintMore end ...");
	}
	
	public class PrintThread extends Thread 
	{
		@Override
		public void run() 
		{
			try
			{
			    // PrintMore runs first, so the "begin" log line is written only after printing has
			    // finished.
			    PrintMore();
				Log.e("frmzhikong", "PrintThread begin...");
			}
			catch (Exception e2)
			{
				SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		        String ls_CurrentDateTime = Formatter.format(curDate);
		        FaultRizhi.string2File("质控功能 打印："+e2.getMessage()+"    "+ls_CurrentDateTime ,Environment.getExternalStorageDirectory()+"/msc/","errorlog.txt");			

				ShowResultMessage("质控功能 打印："+CSLanguage.printFail, e2.getMessage(), 1,"");
			}
		}
	}	

	private void Print(String Swatch) {
		printAll(CommActivity.AVRComm,Swatch);
	}
	
	// 打印所有值
	@SuppressLint("NewApi")
	public void printAll(final InitSerialPort Printer, String Swatch)
	{
		CS.PrintBegin( Swatch, pihao, swach, crattime, "", "", "", "", "", "","", 
				sharedPreferences.getString("language", null),
				sharedPreferences.getString("jigouname", null),"");
		
		// 打印反应小孔结果
		mDb = db.OpenDB();
		if (mDb == null)
	    {
	        db.CloseDB(mDb);
		}
		
		String ls_select;
	    if(isprint)
		{
		  	ls_select = "select proname,testResult,creattime,swatch,cm_ProduceID,Unite " +
	 			  "from zhikong where swatch = ? and creattime = ? order by id   ";
		}
		else
		{
			  ls_select = "select proname,testResult,creattime,swatch,cm_ProduceID,Unite " +
					  "from zhikong  where swatch = ? and creattime = ? order by id   ";
		}
		
		cursor = mDb.rawQuery(ls_select, new String[] { swach, crattime });			
		
		while (cursor.moveToNext())
        {       
			String Unit = cursor.getString(5); // 单位
			String mname = cursor.getString(0); // 检验项目
			String result = cursor.getString(1); // 结果				
			
			// 获取到项目名称，得到遍历集合
			Busiclass.getRange(frmzhikong.this, mname.trim());

			String upMessage = Busiclass.geUpMessage(result.trim());
			// A result already holding "<" or ">" is left as it is. Only plain results get the
			// marker text from geUpMessage.
			if (!result.contains("<")&&!result.contains(">")) 
			{
				result = result+upMessage;
			}
			
			String Resultshuom = Busiclass.gs_Note1; // 结果说明
			String range1 = "("+CSLanguage.RangeValue+":"+Busiclass.gs_Min+"-"+Busiclass.gs_Max+")"; // 参考范围		
			
			CS.PrinterContent(mname,result,Unit,range1,Resultshuom,sharedPreferences.getString("language", null),
					sharedPreferences.getBoolean("isPirntResultDescription", true));
        }
		
	    // 结束，发送打印末尾信息
		CS.PrinterEnd(Printer,CSLanguage.TestDeclaration.trim(),
				   CSLanguage.PrintDate+CS.GetDateTime(3),
				  sharedPreferences.getString("language", null),
				  sharedPreferences.getString("jigouadress", null),
				  sharedPreferences.getBoolean("isPrintDevicesSerialNumber", true));
		isPrint=false;
	}
	
    private void SendMessage(int what, int arg1, int arg2, String ss)
	{
		Message msg = handler.obtainMessage(what, arg1, arg2, ss);
		handler.sendMessage(msg);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) 
	{
		
	}
	@Override
	public void onClick(View v)
	{
		int flag = (Integer) v.getTag();
		switch (flag) 
		{
		case 0:
		{
			if(CS.isSwitch5Check)
				CommActivity.WriteSpeed(7);
			headPage();
		}
			break;

		case 1:
		{
			if(CS.isSwitch5Check)
				CommActivity.WriteSpeed(7);
			lastPage();
		}
			break;
			
		case 2:
		{
			if(CS.isSwitch5Check)
				CommActivity.WriteSpeed(7);
			prePage();
		}
			break;
			
		case 3:
		{
			if(CS.isSwitch5Check)
				CommActivity.WriteSpeed(7);
			nextPage();
		}
			break;	
		default:
			break;
		}
		
	
	}
	/**
	 * 上一页
	 */
	private	void prePage()
	{
		 // Paging back only happens when selectIndex is 0. Query gets the current page minus one,
		 // while the other navigation methods pass the current page itself.
		 if(selectIndex == 0)
		 {
			if (mPageDaoImpl.getCurrentPage() >= 1) 
			{
				mPageDaoImpl.prePage();
			}
		
			if (mPageDaoImpl.currentList().size() != 0) 
			{
				mAdapter.setData(mPageDaoImpl.currentList());
				main_listview.setSelection(mAdapter.getCount()-1);
				mTvPageNo.setText(String.valueOf(mPageDaoImpl.getCurrentPage()) + "/" + String.valueOf(mPageDaoImpl.getPageNum()));
				Query(edtBeginDate.getText().toString(), edtEndDate.getText().toString(), mPageDaoImpl.getCurrentPage()-1);
			}
		}
	}
	
	/**
	 * 下一页
	 */
	private void nextPage()
	{
		// This test is true even on the last page, so the move is left to PageHelper.nextPage. The
		// list is refreshed only when the resulting page has rows.
		if (mPageDaoImpl.getCurrentPage() <= mPageDaoImpl.getPageNum()) 
		{
			mPageDaoImpl.nextPage();
		}
		if (mPageDaoImpl.currentList().size() != 0) 
		{

			mAdapter.setData(mPageDaoImpl.currentList());
			main_listview.setSelection(0);
			mTvPageNo.setText(String.valueOf(mPageDaoImpl.getCurrentPage()) + "/" + String.valueOf(mPageDaoImpl.getPageNum()));
			Query(edtBeginDate.getText().toString(), edtEndDate.getText().toString(), mPageDaoImpl.getCurrentPage());
		}

	}

	/**
	 * 跳到最后一页
	 */
	
	private void lastPage() 
	{
		// A PageHelper with no pages is left alone, so an empty result never moves the page.
		if (mPageDaoImpl.getCurrentPage() != mPageDaoImpl.getPageNum() && mPageDaoImpl.getPageNum() != 0) 
		{
			mPageDaoImpl.lastPage();
		}
		if (mPageDaoImpl.currentList().size() != 0) 
		{
			mAdapter.setData(mPageDaoImpl.currentList());
			System.out.println(mPageDaoImpl.getCurrentPage());
			mTvPageNo.setText(String.valueOf(mPageDaoImpl.getCurrentPage()) + "/" + String.valueOf(mPageDaoImpl.getPageNum()));
			Query(edtBeginDate.getText().toString(), edtEndDate.getText().toString(), mPageDaoImpl.getCurrentPage());
		}

	}

	/**
	 * 返回第一页
	 */
	private void headPage() 
	{
		if (mPageDaoImpl.getCurrentPage() != 1) 
		{
			mPageDaoImpl.headPage();
		}
		if (mPageDaoImpl.currentList().size() != 0) 
		{
			mAdapter.setData(mPageDaoImpl.currentList());
			mTvPageNo.setText(String.valueOf(mPageDaoImpl.getCurrentPage()) + "/" + String.valueOf(mPageDaoImpl.getPageNum()));
			// Always queries page 1, even when headPage was skipped because the current page
			// already was 1.
			Query(edtBeginDate.getText().toString(), edtEndDate.getText().toString(), 1);
		}
	}
	
	// 分页：取第page页的size条记录
	public static List<Map<String, Object>> page(List<Map<String, Object>> datalist, Integer page,Integer size) 
	{
		List<Map<String, Object>> newList = new ArrayList<Map<String, Object>>();
		if (datalist != null && datalist.size() > 0) 
		{
			pagess = page;
			int cuurIdx = (page > 1 ? (page - 1) * size : 0);
			System.out.println(datalist.size() - cuurIdx);
			// The second bound stops at the end of the list, so the last page can be short. A page
			// past the end returns an empty list.
			for (int i = 0; i < size && i < datalist.size() - cuurIdx; i++) 
			{
				Map<String, Object> temp = datalist.get(cuurIdx + i);
				newList.add(temp);
			}
		}
		return newList;
	}
	
	public static int pagess;
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		// ls_DateTime is cleared each time a dialog is created, and the date listener then fills
		// it again.
		ls_DateTime = "";
		Dialog dialog = null;
		switch (id) 
		{
		case 0:
		    //选择日期
			c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());

			DatePickerDialog picker1 = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() 
				{
					@Override
					public void onDateSet(DatePicker dp, int year,
							int month, int dayOfMonth) 
					{
						ls_DateTime = new StringBuilder()
									.append(year).append("-")
									.append(CS.addZeroForNum(String.valueOf(month + 1), 2)).append("-")
									.append(CS.addZeroForNum(String.valueOf(dayOfMonth), 2)).toString();

						// li_BtMode chooses which field gets the date: 1 for begin, 2 for end. Any
						// other value drops the date.
						switch (li_BtMode) 
					    {
						    case 1:
							       edtBeginDate.setText(ls_DateTime);		
							       edtBeginDate.requestFocus();
							       break;
						    case 2:
							       edtEndDate.setText(ls_DateTime);
							       edtEndDate.requestFocus();
							       break;
						}
					}
				}, c.get(Calendar.YEAR), 
				   c.get(Calendar.MONTH),
                   c.get(Calendar.DATE));

			dialog = picker1;
			break;

		case 1:
			//选择时间
			c = Calendar.getInstance();
			c.setTimeInMillis(System.currentTimeMillis());

			int hour = c.get(Calendar.HOUR_OF_DAY);
			int minute = c.get(Calendar.MINUTE);

			TimePickerDialog picker2 = new TimePickerDialog(this,
					new TimePickerDialog.OnTimeSetListener() 
                   {
						@Override
						public void onTimeSet(TimePicker view,
								int hourOfDay, int minute) 
						{

						}
					}, hour, minute, true);

			// The time picker's listener is empty, so any time chosen there is thrown away.
			dialog = picker2;
			break;
		}

		return dialog;
	}
	
	public class AutoThread extends Thread
	{
		@Override
		public void run()
		{
			if (!Thread.currentThread().isInterrupted())
			{
				// The loop is checked only against CS.gb_AutoTest. An interrupt is logged and
				// shown, and the loop goes on while the flag stays true. The isInterrupted check
				// above happens only once, before the loop starts.
				while (CS.gb_AutoTest) 
				{
					//发送测试Handler消息
					try 
					{
						Message msg = handler.obtainMessage(291,1,1, "Test");
						handler.sendMessage(msg);
						Log.i("frmzhikong", "AutoThread: 10s SendTest...");
						
						// Message 291 is sent about every 10 seconds.
						Thread.sleep(10000L);
					} 
					catch (InterruptedException e) 
					{			
						// 获取日期时间
					    SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
				        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
				        String ls_CurrentDateTime = Formatter.format(curDate);
					    
					    // 错误日志
					    FaultRizhi.string2File("质控功能 AutoThread："+e.getMessage()+"    "+ls_CurrentDateTime ,Environment.getExternalStorageDirectory()+"/msc/","errorlog.txt");			
					    
						// 显示错误提示
						ShowDefalt("质控功能 AutoThread："+e.getMessage());
						Log.i("frmzhikong", "AutoThread: "+e.getMessage());
					}
				}
			}
		}
	}
	public class TimeThread extends Thread 
	{
		@Override
		public void run() 
		{
			// The thread ends only when lb_StopThread is set. After an interrupt the isInterrupted
			// check stays false, so the loop keeps spinning without sleeping.
			while (!lb_StopThread)
			{
				if (!Thread.currentThread().isInterrupted()) 
				{  					
					//发送时间Handler消息
					Message msg = handler.obtainMessage(HANDLER_TIME,1,1, "TIME");
					handler.sendMessage(msg);
					
					try 
					{
						Thread.sleep(1000);
					} 
					catch (InterruptedException e)
					{
						e.printStackTrace();
						Log.i("frmzhikong", "TimeThread: " + e.getMessage());
					}
				}
			}
		}
	}
}
