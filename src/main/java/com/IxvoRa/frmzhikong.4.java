package com.IxvoRa;

import DateBase.LiteDatabase;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import android_serialport_api.InitSerialPort;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.CS.FileMove;
import com.BelvoNo.FaultRizhi;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class frmzhikong extends BaseAct implements View.OnClickListener,AbsListView.OnScrollListener
{
	private LiteDatabase db;
    private SQLiteDatabase mDb = null;
	private Cursor cursor = null;

	private EditText edtBeginDate;
	private EditText edtEndDate;
	private Button zhiselect;
	private Button zhitest;
	private int index = 0;
	private boolean ls_select = false;

	public static String liushui[] = new String[150];//存放流水号
	public static String liu;
	public static List<Map<String, Object>> data;	

	private boolean isdelete = false;//判断是否有删除	

	//导出按钮提示
	//需要导出
	public void AlertDialogPunching(Context context, final String title, final String Data, int ErrorMode,int li_Mode)
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle(title);
		dialog.setMessage(Data);      //提示信息
		// The dialog cannot be cancelled, so one of the three buttons must close it.
		dialog.setCancelable(false);

		//设置”今天‘”按钮，点击事件
		dialog.setPositiveButton(CSLanguage.ExportToday, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialoginterface, int i) 
			{
				// Export runs only when FileMoveDo returns true. Mode 0 exports today's data and
				// mode 1 exports everything.
				if(FileMove.FileMoveDo(frmzhikong.this))
				{
					CS.ExportSQLite(frmzhikong.this,0);//导出按当天日期数据
				}	

				dialoginterface.dismiss();//关闭窗口
			}  
		});

		//设置”全部“按钮，点击事件
		dialog.setNeutralButton(CSLanguage.ExportAll, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialoginterface, int i) {

				if(FileMove.FileMoveDo(frmzhikong.this))
				{
					CS.ExportSQLite(frmzhikong.this,1);//全部数据导出
				}	

				dialoginterface.dismiss();//关闭窗口 
			}
		});

		//设置”取消“按钮，点击事件
		dialog.setNegativeButton(CSLanguage.Cancel,new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialoginterface, int i) 
			{			

				dialoginterface.dismiss();
			}
		});

		dialog.create().show();
	}
	
	//按钮内容显示
	private void SetShowText(int n){
		// Both buttons are reset to white first, so only the one chosen by n is highlighted. Any
		// other n leaves both white and their backgrounds unchanged.
		zhitest.setTextColor(Color.WHITE);
		zhiselect.setTextColor(Color.WHITE);
		switch (n) {
		case 1:
			zhitest.setTextColor(CS.Cenable);
			zhitest.setBackgroundResource(R.drawable.menu11);
			zhiselect.setBackgroundResource(R.drawable.menu12);
			break;
		case 2:
			zhiselect.setTextColor(CS.Cenable);
			zhiselect.setBackgroundResource(R.drawable.menu11);
			zhitest.setBackgroundResource(R.drawable.menu12);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 删除表格所有数据
	 */
	private void deleteAll() 
	{
		try 
		{
			if(CS.isSwitch5Check)
			{
				CommActivity.WriteSpeed(7);
			}
			
			mDb = db.OpenDB();
			if(mDb == null)
			{
				db.CloseDB(mDb);
				isdelete = false;
			}
			if(!isdelete)
			{
				// Deleting with a null where clause removes every row of zhikong. The return value
				// is the row count, so an already empty table reports failure.
				int a = mDb.delete("zhikong", null, null);    //删除表格所有数据
				if(a>0)//大于0 删除成功
				{
					View view = LayoutInflater.from(frmzhikong.this).inflate(R.layout.alert_tishi, null);
					TextView tishi = (TextView)view.findViewById(R.id.tishi);
					Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);
					tishi.setText(CSLanguage.DeleteSu);
					
					AlertDialog.Builder builder = new AlertDialog.Builder(frmzhikong.this);
					builder.setView(view);
					builder.setCancelable(false);
			        final AlertDialog dialog = builder.create();  
			        dialog.setView(view, 0, 0, 0, 0);
			        dialog.show();
			        
			        btn_save_pop.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							if(CS.isSwitch5Check)
							{
								CommActivity.WriteSpeed(7);
							}
							dialog.dismiss();
							
						}
					});
				}
				else
				{
					View view = LayoutInflater.from(frmzhikong.this).inflate(R.layout.alert_tishi, null);
					TextView tishi = (TextView)view.findViewById(R.id.tishi);
					Button btn_save_pop = (Button)view.findViewById(R.id.btn_save_pop);
					tishi.setText(CSLanguage.DeleteFa);
					
					AlertDialog.Builder builder = new AlertDialog.Builder(frmzhikong.this);
					builder.setView(view);
					builder.setCancelable(false);
			        final AlertDialog dialog = builder.create();  
			        dialog.setView(view, 0, 0, 0, 0);
			        dialog.show();
			        
			        btn_save_pop.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
							
						}
					});
				}
				
				// After deleting, the list is rebuilt from the date fields so the screen shows the
				// now-empty table.
				CS.GetDateTime(0);//获取当前时间
				initDatas(edtBeginDate.getText().toString(),edtEndDate.getText().toString());
				Query(edtBeginDate.getText().toString(),edtEndDate.getText().toString(),0);
				
			}
		}
		catch (Exception e) 
		{
			// Failures are appended with a timestamp to errorlog.txt under the msc folder of
			// external storage, and are also shown to the user.
			SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date curDate = new Date(System.currentTimeMillis());//获取当前时间
			String ls_CurrentDateTime = Formatter.format(curDate);
			
			FaultRizhi.string2File("质控功能  删除全部历史数据："+e.getMessage()+"    "+ls_CurrentDateTime, Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");    //输出日志		
			ShowDefalt("质控功能  删除全部历史数据："+e.getMessage());
		}
	}
	
	/**
	 * 历史记录上传
	 */
	public void Shangchuan(InitSerialPort shangchuan) {
		try {
			mDb = db.OpenDB();
			if(mDb == null){
				db.CloseDB(mDb);
			}
			List<Map<String, Object>>data = new ArrayList<Map<String,Object>>();
			Map<String, Object> map;
			int j = 0;
			
			String ls_select = "";
			List<String> selectArgs = new ArrayList<String>();
			// The IN list gets one placeholder per non-null entry of liushui, starting with entry
			// 0. Rows come back ordered by creattime, which sets the send order.
			ls_select = "select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite,testResult from zhikong  WHERE swatch in (?";
			selectArgs.add(String.valueOf(liushui[0]));
			for (int i = 1; i < liushui.length; i++) {
				if (liushui[i] != null) {
					ls_select += ",?";
					selectArgs.add(String.valueOf(liushui[selectArgs.size()]));
				}
			}
			Vector<String[]> v = new Vector<String[]>();
			ls_select += ")order by creattime ";
			String sql = ls_select;
			Log.v("语句", sql);
			
			cursor = mDb.rawQuery(sql, selectArgs.toArray(new String[selectArgs.size()]));//执行查询
			while (cursor.moveToNext()) {
				j = j+1;	
				map = new HashMap<String, Object>();
				String proname = cursor.getString(0);//项目名称
				String result = cursor.getString(1);//检测值
				String time = cursor.getString(2);//检测时间
				String yangping = cursor.getString(3);//待测样品
				String produceID = cursor.getString(4);//厂家项目编号
				String unite = cursor.getString(5);//单位
				String testResult = cursor.getString(6);//检测结果 
				map.put("item1",proname );
				map.put("item2",result );
				map.put("item3",time );
				map.put("item4",yangping );
				map.put("item5",produceID );
				map.put("item6",unite );
				map.put("item7",testResult );
				data.add(map);
			}
			
			// Each selected record becomes one frame. Layout: 0x55 head, 2-byte length, fixed
			// bytes, then length-prefixed fields for sample, code, item name, result and unit,
			// value, date, zero padding, a 2-byte checksum and 0xAA tail.
			for(int h1 = 0;h1<data.size();h1++)
			{
				// 多出的3字节留给校验和与帧尾
				byte[] Data = new byte[10];					
				
				int n = 0;
				Data[n] = (byte)0x55;//帧头
				// Bytes 1 and 2 are filled with the frame length only after the whole body is
				// known.
				n++;//1
				n++;
				n++;
				Data[n] = (byte )'\r';
				n++;
				Data[n] = 1;
				n++;
				Data[n] = 1;
				n++;//6
				// Each length prefix is the String's char count, a single byte, while the bytes
				// copied after it come from getBytes().
				Data[n] = (byte) data.get(h1).get("item4").toString().length();//样品位数
				n++;
				byte[] yangpin = data.get(h1).get("item4").toString().getBytes();//样品号
				Data = Arrays.copyOf(Data, Data.length+yangpin.length);
				for(int i=0;i<yangpin.length;i++)
				{
					Data[n] =  (byte)(yangpin[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) data.get(h1).get("item5").toString().length();//条码位数
				n++;
				byte[] tiaom = data.get(h1).get("item5").toString().getBytes();//条码
				Data = Arrays.copyOf(Data, Data.length+tiaom.length);
				for(int i=0;i<tiaom.length;i++)
				{
					Data[n] =  (byte)(tiaom[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 1;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) data.get(h1).get("item1").toString().length();
				n++;
				byte[] ziproname = data.get(h1).get("item1").toString().getBytes();//项目名称
				Data = Arrays.copyOf(Data, Data.length+ziproname.length);
				for(int i=0;i<ziproname.length;i++)
				{
					Data[n] =  (byte)(ziproname[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) data.get(h1).get("item7").toString().length();
				n++;
				byte[] jieguo = data.get(h1).get("item7").toString().getBytes();//检测结果
				Data = Arrays.copyOf(Data, Data.length+jieguo.length);
				for(int i=0;i<jieguo.length;i++)
				{
					Data[n] =  (byte)(jieguo[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) data.get(h1).get("item6").toString().length();
				n++;
				byte[] unite = data.get(h1).get("item6").toString().getBytes();//单位
				Data = Arrays.copyOf(Data, Data.length+unite.length);
				for(int i=0;i<unite.length;i++)
				{
					Data[n] =  (byte)(unite[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) data.get(h1).get("item2").toString().length();
				n++;
				byte[] tc = data.get(h1).get("item2").toString().getBytes();//检测值
				Data = Arrays.copyOf(Data, Data.length+tc.length);
				for(int i=0;i<tc.length;i++)
				{
					Data[n] = (byte)(tc[i] & 0xFF);
					n++;
				}
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+3);//年月日
				// The year goes out as an offset from 1970 in one byte, so a value of 30 means the
				// year 2000. Month and day are read from fixed positions 5-6 and 8-9 of creattime,
				// so that text must start in a yyyy?MM?dd layout.
				Data[n] = (byte) (Integer.valueOf(data.get(h1).get("item3").toString().substring(0, 4)) - 1970);
				n++;
				Data[n] = (byte) Integer.valueOf(data.get(h1).get("item3").toString().substring(5,7)).intValue();
				n++;
				Data[n] = (byte) Integer.valueOf(data.get(h1).get("item3").toString().substring(8,10)).intValue();
				n++;
				Data = Arrays.copyOf(Data, Data.length+2);
				Data[n] = (byte) 0;
				n++;
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+2);
				Data[n] = (byte) 0;
				n++;
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				Data = Arrays.copyOf(Data, Data.length+1);
				Data[n] = (byte) 0;
				n++;
				// 帧长包含校验和与帧尾的3字节
				n = n + 3;
				Data[1] = (byte) ((n>>8) & 0xff);
				Data[2] = (byte) (n & 0xff);
				// The checksum runs over bytes 1 up to the last body byte, skipping the 0x55 head
				// and the three trailing bytes. It is computed on the unescaped bytes.
				int Sum=0;
				for (int i = 1; i < Data.length-3; i++) {
					Sum += (Data[i] & 0xFF);
				}

				// 转义帧内的特殊字节
				for (int j1 = 1; j1 < Data.length-3; j1++) {
					switch (Data[j1]) {
					case (byte) 0xAA:
						Data = insertArr(Data, (byte) 0xe8, j1);
						break;
					case (byte) 0x55:
						Data = insertArr(Data, (byte) 0xe7, j1);
						break;
					case (byte) 0x1B:
						Data = insertArr(Data, (byte) 0x00, j1);
						break;
					}
				}

				// The checksum is stored as 65536 minus the low 16 bits of Sum, high byte first,
				// so that Sum plus this value is 0 modulo 65536. For example, Sum 0x0123 gives FE
				// DD. A Sum whose low 16 bits are zero gives 65536, which masks to 00 00.
				Data[Data.length - 3] = (byte) (((65536 - (Sum & 0xffff))>>8) & 0xff);
				Data[Data.length - 2] = (byte) ((65536 - (Sum & 0xffff)) & 0xff);
				Data[Data.length - 1] = (byte) 0xAA;
				System.out.println("Wrete1 ：" + CS.byteToHexString(Data, Data.length));
				try 
				{
					// Frames are sent at least 100 ms apart. A null port still builds every frame
					// but sends none.
					Thread.sleep(100);
					if (shangchuan != null) {
						shangchuan.sendSerialPort(Data);
					}
				} catch (InterruptedException e) {
					
					SimpleDateFormat Formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
					Date curDate = new Date(System.currentTimeMillis());//获取当前时间
					String ls_CurrentDateTime = Formatter.format(curDate);
					
					FaultRizhi.string2File("历史记录  上传："+e.getMessage()+"    "+ls_CurrentDateTime, Environment.getExternalStorageDirectory() + "/msc/", "errorlog.txt");    //输出日志		
					ShowResultMessage("历史记录  上传："+e.getMessage().toString(), "", 1, e.getMessage());
					e.printStackTrace();
				}
			}
		} 
		finally{
			// The database is closed and the cursor released even when building or sending throws.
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
	 * Returns an array one byte longer in which arr[index] is replaced by the two bytes 0x1B and
	 * j, and everything after it is shifted right by one. For example, {0x10, 0x55, 0x20} with j =
	 * 0xE7 at index 1 gives {0x10, 0x1B, 0xE7, 0x20}. The original byte at index is not kept.
	 * index must be within arr.
	 */
	public static byte[] insertArr(byte[] arr, byte j, int index) {
		byte[] TempBuffer = Arrays.copyOf(arr, arr.length + 1);
		for (int i = 0; i < TempBuffer.length; i++) {
			if (i < index) {
				TempBuffer[i] = arr[i];
			} else if (i == index) {
				TempBuffer[i] = (byte) 0x1B;
			} else if (i == index + 1) {
				TempBuffer[i] = j;
			} else {
				TempBuffer[i] = arr[i - 1];
			}
		}
		return TempBuffer;
	}

}
