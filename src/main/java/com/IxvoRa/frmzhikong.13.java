package com.IxvoRa;

import DateBase.LiteDatabase;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.CS.BaseAct;
import com.CS.CS;
import com.BelvoNo.FaultRizhi;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Screen that sends stored zhikong records as UDP packets, one packet per row. The two worker
 * runnables share the mDb and cursor fields, so only one should run at a time.
 */
public class frmzhikong extends BaseAct implements AbsListView.OnScrollListener,View.OnClickListener{
	public static List<Map<String, Object>> data;
	private LiteDatabase db;
	private SQLiteDatabase mDb = null;
	private int index = 0;
	private Cursor cursor = null;
	public static String liu;
	/**
	 * Selected serial numbers. The upload query binds liushui[0] unconditionally, so that slot
	 * must be filled before myThread1 runs.
	 */
	public static String[] liushui = new String[150];
	private String name;
	private boolean ls_select = false;
	
	/*上传所选流水号的记录*/
	class myThread1 implements Runnable {
		private String threadName;

		public myThread1(String str) {
			threadName=str;
		}

		public void run() {
			try{
				mDb = db.OpenDB();// 初始化数据库
				if (mDb == null)// 数据库没有打开时关闭
				{
					db.CloseDB(mDb);
				}
				List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
				String sql = "select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite,testResult from zhikong "
						+ " WHERE swatch in(?";
				List<String> args = new ArrayList<String>();
				args.add(String.valueOf(liushui[0]));
				
				// One extra placeholder is added for each further non-null slot, so the IN list
				// always has as many "?" as args has entries.
				for(int j=1;j<liushui.length;j++){
						if(liushui[j]!=null){
							sql+=",?";
							// 参数按顺序取用，与占位符个数一致
							args.add(String.valueOf(liushui[args.size()]));
						}
				}
				Vector vector = new Vector();
				sql += ")order by creattime ";
				Log.v("语句", sql);
				cursor = mDb.rawQuery(sql, args.toArray(new String[0]));
				int count = 0;
				while (cursor.moveToNext()) {
					count++;
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("item1", cursor.getString(0));
					item.put("item2", cursor.getString(1));
					item.put("item3", cursor.getString(2));
					item.put("item4", cursor.getString(3));
					item.put("item5", cursor.getString(4));
					item.put("item6", cursor.getString(5));
					item.put("item7", cursor.getString(6));
					data.add(item);
				}
				// Each row becomes a packet laid out as header 0x55, a 2-byte length, then
				// command, query type and page bytes. Next come length-prefixed text fields, a
				// 3-byte date and zero padding, then a 2-byte checksum and the 0xAA trailer.
				for(int h1=0;h1<data.size();h1++)
				{
					//定义
		    		int i = 0;
		    		int offset = 0;
		    		byte[] tc;
		    		byte[] tiaom;
		    		byte[] ziproname;
		    		byte[] jieguo;
		    		byte[] unite;
		    		byte[] liu;
		    		//初始化Data
		    		byte[] Data = new byte[10];
		    		
		    		//包头
		    		Data[offset] = 0x55;//把包头放入byte数组
		    		// Skips bytes 1 and 2; the length is filled in there once the whole body is
		    		// known.
		    		offset += 3;
		    		//命令号
		    		Data[offset] = 0x0d;
		    		offset++;
		    		//查询性质
		    		Data[offset] = 0X01;
		    		offset++;
		    		//页数
		    		Data[offset] = 0x01;
		    		offset++;
		    		//流水号
		    		Data[offset] = (byte) (data.get(h1).get("item4").toString()).length();
		    		offset++;
		    		liu = (data.get(h1).get("item4").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + liu.length);
		    		for (i = 0; i < liu.length; i++) {
		    			Data[offset] = (byte)(liu[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset++;
		    		
		    		//条码
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item5").toString()).length();
		    		offset++;
		    		tiaom = (data.get(h1).get("item5").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + tiaom.length);
		    		for (i = 0; i < tiaom.length; i++) {
		    			Data[offset] = (byte)(tiaom[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x01;
		    		offset++;
		    		//检测项目长度
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item1").toString()).length();
		    		offset++;
		    		ziproname = (data.get(h1).get("item1").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + ziproname.length);
		    		for (i = 0; i < ziproname.length; i++) {
		    			Data[offset] = (byte)(ziproname[i] & 0xFF);
			    		offset++;
		    		}
		    		
		    		
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item7").toString()).length();
		    		offset++;
		    		jieguo = (data.get(h1).get("item7").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + jieguo.length);
		    		for (i = 0; i < jieguo.length; i++) {
		    			Data[offset] = (byte)(jieguo[i] & 0xFF);
			    		offset++;
		    		}
		    		//单位
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item6").toString()).length();
		    		offset++;
		    		unite = (data.get(h1).get("item6").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + unite.length);
		    		for (i = 0; i < unite.length; i++) {
		    			Data[offset] = (byte)(unite[i] & 0xFF);
			    		offset++;
		    		}
		    		
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) 0x00;
		    		offset += 1;
		    		
		        	//校准拟合目的
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset += 1;
		    		//读数Str
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item2").toString()).length();
		    		offset++;
		    		tc = (data.get(h1).get("item2").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + tc.length);
		    		for (i = 0; i < tc.length; i++) {
		    			Data[offset] = (byte)(tc[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset += 1;
		    		//时间
		    		Data = Arrays.copyOf(Data, Data.length + 3);
		    		// Expects creattime to start "yyyy-MM-dd" at fixed positions. For "2021-05-09"
		    		// this writes 51, 5, 9. A shorter or differently laid out string throws.
		    		Data[offset] = (byte)(Integer.valueOf(data.get(h1).get("item3").toString().substring(0, 4)) - 1970);
		    		offset++;
		    		Data[offset] = (byte)(Integer.parseInt(data.get(h1).get("item3").toString().substring(5, 7)));
		    		offset++;
		    		Data[offset] = (byte)(Integer.parseInt(data.get(h1).get("item3").toString().substring(8, 10)));
		    		offset++;

		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 2);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		
		    		
		    		//插入包长度
		    		Data[1] = (byte) ((offset + 3 >> 8) & 0xFF);
					Data[2] = (byte) ((offset + 3) & 0xFF);
					
		    		//计算校验和
		    		int Sum = 0;
					// Sums from byte 1, skipping the 0x55 header, up to but not including the
					// checksum and trailer slots. The sum is taken before the escaping below, so
					// it covers the unescaped bytes.
					for (int j = 1; j < Data.length - 3; j++) {
						Sum += (Data[j] & 0xFF);
					}

					// Escapes 0xAA, 0x55 and 0x1B inside the body so they cannot be mistaken for
					// frame markers. Data is replaced by a longer array, so Data.length - 3 is
					// re-read on each pass and still points at the checksum slot afterwards.
					for (int j = 1; j < Data.length - 3; j++) {
						switch (Data[j]) {
						case (byte) 0xAA:
							Data = insertArr(Data, (byte) 0XE8, j);
							break;
						case 0x55:
							Data = insertArr(Data, (byte) 0XE7, j);
							break;
						case 0x1B:
							Data = insertArr(Data, (byte) 0X00, j);
							break;
						}
					}
					
		    		// Two's-complement negation: a sum of 0x0123 becomes -0x0123, whose low 16
		    		// bits are 0xFEDD. Body sum plus checksum is then 0 modulo 65536.
		    		Sum = ~Sum + 1 ; 
		    		
		    		//插入校验
		    		Data[Data.length - 3] = (byte) (Sum >> 8 & 0xFF);
		    		Data[Data.length - 2] = (byte) (Sum  & 0xFF);
		    				

					Data[Data.length - 1] = (byte) 0xAA;
					System.out.println("Wrete1 ：" + CS.byteToHexString(Data, Data.length));
					Bytes2HexString(Data);
					
					try {
						// Pauses 100 ms before each send, which paces the packets when many rows
						// are uploaded in one run.
						Thread.sleep(100);// 暂停
						CS.SendUDP(Data);// 写入命令
					} catch (InterruptedException e) {
						SimpleDateFormat Formatter = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss");
						Date curDate = new Date(System.currentTimeMillis());
						String ls_CurrentDateTime = Formatter.format(curDate);
						FaultRizhi.string2File("历史记录  上传："+e.getMessage() + "    "
								+ ls_CurrentDateTime, Environment
								.getExternalStorageDirectory()
								+ "/msc/", "errorlog.txt");
						ShowResultMessage("历史记录  上传："+e.getMessage().toString(), "", 1,e.getMessage());
						
						e.printStackTrace();
					}
				}
				// Reached after every row has been sent. An exception thrown earlier skips this,
				// but still runs the finally block.
				success();
			}
			finally{
				// Closes the database first, then the cursor, and clears the field so the other
				// runnable starts with no stale cursor.
				db.CloseDB(mDb);
				if (cursor != null) {
					if (!cursor.isClosed()) {
						cursor.close();
					}
					cursor = null;
				}
			}
		}
	}
	
	/*查询全部*/
	class myThread2 implements Runnable {
		private String threadName;

		public myThread2(String str) {
			threadName=str;
		}

		public void run() {
			try{
				mDb = db.OpenDB();// 初始化数据库
				if (mDb == null)// 数据库没有打开时关闭
				{
					db.CloseDB(mDb);
				}
				List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
				String sql1 = "select proname,shuzhi,creattime,swatch,cm_ProduceID,Unite,testResult from zhikong ";
				cursor = mDb.rawQuery(sql1, null);
				int count = 0;
				while (cursor.moveToNext()) {
					count++;
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("item1", cursor.getString(0));
					item.put("item2", cursor.getString(1));
					item.put("item3", cursor.getString(2));
					item.put("item4", cursor.getString(3));
					item.put("item5", cursor.getString(4));
					item.put("item6", cursor.getString(5));
					item.put("item7", cursor.getString(6));
					data.add(item);
				}
				for(int h1=0;h1<data.size();h1++)
				{
					//定义
		    		int i = 0;
		    		int offset = 0;
		    		byte[] tc;
		    		byte[] tiaom;
		    		byte[] ziproname;
		    		byte[] jieguo;
		    		byte[] unite;
		    		byte[] liu;
		    		//初始化Data
		    		byte[] Data = new byte[10];
		    		
		    		//包头
		    		Data[offset] = 0x55;//把包头放入byte数组
		    		offset += 3;
		    		//命令号
		    		Data[offset] = 0x0d;
		    		offset++;
		    		//查询性质
		    		Data[offset] = 0X01;
		    		offset++;
		    		//页数
		    		Data[offset] = 0x01;
		    		offset++;
		    		//流水号
		    		Data[offset] = (byte) (data.get(h1).get("item4").toString()).length();
		    		offset++;
		    		liu = (data.get(h1).get("item4").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + liu.length);
		    		for (i = 0; i < liu.length; i++) {
		    			Data[offset] = (byte)(liu[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset++;
		    		
		    		//条码
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item5").toString()).length();
		    		offset++;
		    		tiaom = (data.get(h1).get("item5").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + tiaom.length);
		    		for (i = 0; i < tiaom.length; i++) {
		    			Data[offset] = (byte)(tiaom[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x01;
		    		offset++;
		    		//检测项目长度
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item1").toString()).length();
		    		offset++;
		    		ziproname = (data.get(h1).get("item1").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + ziproname.length);
		    		for (i = 0; i < ziproname.length; i++) {
		    			Data[offset] = (byte)(ziproname[i] & 0xFF);
			    		offset++;
		    		}
		    		
		    		
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item7").toString()).length();
		    		offset++;
		    		jieguo = (data.get(h1).get("item7").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + jieguo.length);
		    		for (i = 0; i < jieguo.length; i++) {
		    			Data[offset] = (byte)(jieguo[i] & 0xFF);
			    		offset++;
		    		}
		    		//单位
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item6").toString()).length();
		    		offset++;
		    		unite = (data.get(h1).get("item6").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + unite.length);
		    		for (i = 0; i < unite.length; i++) {
		    			Data[offset] = (byte)(unite[i] & 0xFF);
			    		offset++;
		    		}
		    		
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) 0x00;
		    		offset += 1;
		    		
		        	//校准拟合目的
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset += 1;
		    		//读数Str
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (data.get(h1).get("item2").toString()).length();
		    		offset++;
		    		tc = (data.get(h1).get("item2").toString()).getBytes();
		    		Data = Arrays.copyOf(Data, Data.length + tc.length);
		    		for (i = 0; i < tc.length; i++) {
		    			Data[offset] = (byte)(tc[i] & 0xFF);
			    		offset++;
		    		}
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = 0x00;
		    		offset += 1;
		    		//时间
		    		Data = Arrays.copyOf(Data, Data.length + 3);
		    		// Same fixed "yyyy-MM-dd" prefix rule as in myThread1: the year is sent as an
		    		// offset from 1970.
		    		Data[offset] = (byte)(Integer.valueOf(data.get(h1).get("item3").toString().substring(0, 4)) - 1970);
		    		offset++;
		    		Data[offset] = (byte)(Integer.parseInt(data.get(h1).get("item3").toString().substring(5, 7)));
		    		offset++;
		    		Data[offset] = (byte)(Integer.parseInt(data.get(h1).get("item3").toString().substring(8, 10)));
		    		offset++;

		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 2);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		Data = Arrays.copyOf(Data, Data.length + 1);
		    		Data[offset] = (byte) (0x00);
		    		offset++;
		    		
		    		
		    		//插入包长度
		    		Data[1] = (byte) ((offset + 3 >> 8) & 0xFF);
					Data[2] = (byte) ((offset + 3) & 0xFF);
					
		    		//计算校验和
		    		int Sum = 0;
					for (int j = 1; j < Data.length - 3; j++) {
						Sum += (Data[j] & 0xFF);
					}

					// Escaping runs after the sum is taken, exactly as in myThread1. The receiver
					// must therefore unescape before it verifies the checksum.
					for (int j = 1; j < Data.length - 3; j++) {
						switch (Data[j]) {
						case (byte) 0xAA:
							Data = insertArr(Data, (byte) 0XE8, j);
							break;
						case 0x55:
							Data = insertArr(Data, (byte) 0XE7, j);
							break;
						case 0x1B:
							Data = insertArr(Data, (byte) 0X00, j);
							break;
						}
					}
					
		    		// Negated so the 16-bit sum of body plus checksum is zero.
		    		Sum = ~Sum + 1 ; 
		    		
		    		//插入校验
		    		Data[Data.length - 3] = (byte) (Sum >> 8 & 0xFF);
		    		Data[Data.length - 2] = (byte) (Sum  & 0xFF);
		    				

					Data[Data.length - 1] = (byte) 0xAA;
					System.out.println("Wrete1 ：" + CS.byteToHexString(Data, Data.length));
					Bytes2HexString(Data);
					
					try {
						// Same 100 ms gap between packets as the filtered upload.
						Thread.sleep(100);// 暂停
						CS.SendUDP(Data);// 写入命令
					} catch (InterruptedException e) {
						SimpleDateFormat Formatter = new SimpleDateFormat(
								"yyyy/MM/dd HH:mm:ss");
						Date curDate = new Date(System.currentTimeMillis());
						String ls_CurrentDateTime = Formatter.format(curDate);
						FaultRizhi.string2File("历史记录  上传："+e.getMessage() + "    "
								+ ls_CurrentDateTime, Environment
								.getExternalStorageDirectory()
								+ "/msc/", "errorlog.txt");
						ShowResultMessage("历史记录  上传："+e.getMessage().toString(), "", 1,e.getMessage());
						
						e.printStackTrace();
					}
				}
				success();
			}
			finally{
				// Cleanup mirrors myThread1: the database is closed, the cursor is closed if still
				// open, and the field is cleared.
				db.CloseDB(mDb);
				if (cursor != null) {
					if (!cursor.isClosed()) {
						cursor.close();
					}
					cursor = null;
				}
			}
		}
	}
}
