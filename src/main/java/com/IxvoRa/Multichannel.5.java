package com.IxvoRa;

import DateBase.LiteDatabase;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.CS.CommActivity;
import com.BelvoNo.FluorescenceCSextend;
import com.Http.HttpUtil;
import com.Http.Msg;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Multichannel extends BaseAct
{
	SharedPreferences sharedPreferences;
	private Cursor cursor;
	private List<Map<String, String>> data;
	// 数据库
	private SQLiteDatabase mDb;
	private LiteDatabase db;
	private String ls_InputLot;
	private double ld_OriginalResult;
	
	private String[] name;
	private AlertDialog dialog3;
	private View view1;
	public TextView tiaoma;
	public TextView proName;
	private String proname;
	private Button btn_que;
	private FluorescenceCSextend ExampleCS;
	private int WriteMode;// 底层写模式

	
	
	/**
	 * When notInserted is true, the method shows the "not inserted" message and returns before
	 * querying. The database is opened and any open dialog3 is dismissed first.
	 */
	public void ReadId(boolean notInserted)
	{
		try
		{
			int i = 0;
			while (i < ExampleCS.ld_X.length)
			{
				System.out.println(ExampleCS.ld_X[i]);
				i++;
			}
			mDb = db.OpenDB();
			if (mDb == null)
			{
				db.CloseDB(mDb);
			}
			if(dialog3!=null){
				dialog3.dismiss();
			}
			if(notInserted){
				ShowResultMessage(CSLanguage.NoInsert,"Test device not insert to correct position",1,CSLanguage.wuxiangm);
				return;
			}

			String sql = "select tb_ResultName1,cm_ProduceID,tb_TitleName,tb_Serum,tb_Quality,tb_UrineValue,tb_WholeBlood,tb_Excrement,others,fenmiw,tb_TestTime,tb_Unit1,tb_Unit2,tb_Unit3,tb_ResultName2,tb_ResultName3 from ID_Record where cm_ProduceID=?";
			cursor = mDb.rawQuery(sql, new String[] { String.valueOf(FluorescenceCSextend.ls_IDNumber) });
			
			
			List<String> data1 = new ArrayList<String>();
			//设置自定义view
			LayoutInflater inflater1 = LayoutInflater.from(this); 
			view1 = inflater1.inflate( R.layout.alert_read, null);
			
			tiaoma = (TextView) view1.findViewById(R.id.tiaoma);
			proName = (TextView) view1.findViewById(R.id.proName); 
			btn_que = (Button) view1.findViewById(R.id.btn_que); 
			data = new ArrayList<Map<String, String>>();
			Map<String, Object> uploadData = new HashMap<String, Object>();
			List<String> subProjectName= new ArrayList<String>();
			List<String> Unit= new ArrayList<String>();
			// Every row overwrites the same uploadData keys, so only the last matching row's
			// scalar fields are uploaded. The unit and sub-project lists, however, collect across
			// all rows.
			while (cursor.moveToNext())
			{
				Map<String, String> map = new HashMap<String, String>();
				map.put("item1", cursor.getString(1));
				map.put("item2", cursor.getString(0));
				map.put("item3", cursor.getString(2));
				data.add(map);	
				
				uploadData.put("BarcodeValue", cursor.getString(1));
				uploadData.put("ProjectName", cursor.getString(2));
				uploadData.put("Serum/Plasma", cursor.getString(3));
				uploadData.put("QualityControlSolution", cursor.getString(4));
				uploadData.put("Urine", cursor.getString(5));
				uploadData.put("WholeBlood", cursor.getString(6));
				uploadData.put("Faeces", cursor.getString(7));
				uploadData.put("Other", cursor.getString(8));
				uploadData.put("Secretion", cursor.getString(9));
				uploadData.put("TestTime", cursor.getString(10));
				// Blank unit and sub-result columns are skipped, so list positions need not match
				// the column numbers. A null column would throw here and fall through to the catch
				// below.
				if(!cursor.getString(11).isEmpty()){
					Unit.add(cursor.getString(11));
				}
				if(!cursor.getString(12).isEmpty()){
					Unit.add(cursor.getString(12));
				}
				if(!cursor.getString(13).isEmpty()){
					Unit.add(cursor.getString(13));
				}
				if(!cursor.getString(0).isEmpty()){
					subProjectName.add(cursor.getString(0));
				}
				if(!cursor.getString(14).isEmpty()){
					subProjectName.add(cursor.getString(14));
				}
				if(!cursor.getString(15).isEmpty()){
					subProjectName.add(cursor.getString(15));
				}
				uploadData.put("subProjectName", subProjectName);
				uploadData.put("Unit", Unit);
			}
			
			uploadData.put("MachineCode", sharedPreferences.getString("jiqixuliehao", null));
			List<String> Min= new ArrayList<String>();
			List<String> Max= new ArrayList<String>();
			List<String> Note1= new ArrayList<String>();
			// Busiclass.getRange reports through static fields, so each value is copied out right
			// after its call, before the next name overwrites it. Min, Max and Note1 stay
			// index-aligned with subProjectName.
			for(int j=0;j<subProjectName.size();j++){
				Busiclass.getRange(this, subProjectName.get(j));
				Min.add(Busiclass.gs_Min);
				Max.add(Busiclass.gs_Max);
				Note1.add(Busiclass.gs_Note1);
			}
			uploadData.put("ReferenceMin", Min);
			uploadData.put("ReferenceMax", Max);
			uploadData.put("ResultDescription", Note1);
			if("Healvet".equals(CS.company)){
				 HttpUtil healvet=new HttpUtil("http://manage.vendor.example:9093/receive/project/details");
				 Msg msg1= new Msg(uploadData, "ProjectDetails");
				 healvet.sendAgentInformation(this, msg1);		
				
			}
			if (data.size() > 0)
			{
				
				String nnn="";
				// Only the last row's barcode and name remain on the labels and in n, which is the
				// name used when the dialog is confirmed.
				for(int iii=0; iii<data.size();iii++){
					
					tiaoma.setText(CSLanguage.tiaoxma+":"+data.get(iii).get("item1"));
					proName.setText(CSLanguage.proname+":"+data.get(iii).get("item3"));
					nnn=data.get(iii).get("item3");
				}
				db.CloseDB(mDb);
				if (cursor != null)
				{
					if (!cursor.isClosed())
					{
						cursor.close();
					}
					cursor = null;
				}
				if (dialog3 != null)
				{
					dialog3.dismiss();
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setView(view1);
				builder.setCancelable(false);
				final String n=nnn;
				final AlertDialog dialog = builder.create(); // 创建对话框
				dialog.setView(
					view1,
					0,
					0,
					0,
					0
				);
				
				dialog.show(); // 显示对话框
				
				btn_que.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						if (CS.isSwitch5Check)
						{
							CommActivity.WriteSpeed(7);
						}
						ExampleCS.init();
						// Keeps only the digits of the label text, so the "barcode:" prefix added
						// above is dropped before the name is composed.
						String regEx="[^0-9]";
						Pattern p = Pattern.compile(regEx);
						Matcher m = p.matcher(tiaoma.getText().toString());
						String aa=m.replaceAll("").trim();
						String name="("+aa+")"+n+CSLanguage.dangq;
						CS.shedanq = name;
						CSXmlClass xmlclass = new CSXmlClass(Multichannel.this, "config");
						if (CS.Getxml(Multichannel.this, xmlclass, CS.gs_PathName, true) != 2)
						{
							Log.i("Multichannel", "文件写入失败！");
						}
						ClearData();
						enable(1);
						dialog.dismiss();
						
					}
				});
			}
		}
		catch (Exception e)
		{
			ShowResultMessage("ReadId：" + ExampleCS.li_MultiNo + ":" + e.getMessage(), "", 1,
					e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取ID信息
	 */
	private void GetIDPrint(int ProNo)
	{
		try
		{
			mDb = db.OpenDB();
			if (mDb == null)
			{
				db.CloseDB(mDb);
			}
			String[] ls_Result = new String[ExampleCS.li_ShowCount];
			String[] ls_YG = new String[ExampleCS.li_ShowCount];
			String[] StrResult = new String[ExampleCS.li_ShowCount];
			for (int i = 0; i < ls_Result.length; i++)
			{
				String yanbxs = "yanbxs" + (i + 1);
				String ResultName = "tb_ResultName" + (i + 1);
				// If no row matches, yangben stays 0 and the result becomes 0. A NULL column gives
				// a factor of 1, and with several matching rows the last one wins.
				int yangben = 0;
				String sql = "Select " + yanbxs + " from ID_Record where " + ResultName
						+ "=?";
				cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) });
				while (cursor.moveToNext())
				{
					System.out.println(cursor.getString(0));
					if (cursor.getString(0) == null)
					{
						yangben = 1;
					}
					else
					{
						yangben = Integer.valueOf(cursor.getString(0));
					}
				}
				// The raw result for channel i is scaled by the per-channel factor yangben before
				// it is rounded to that channel's decimal digits.
				ls_Result[i] = ExampleCS.calculate(0, i);
				ld_OriginalResult = CS.StrToDouble(ls_Result[i]) * yangben;

				ls_YG[i] = ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i],
						ld_OriginalResult);
				StrResult[i] = ExampleCS.ShowResult(ls_YG);
			}
			System.out.println(ExampleCS.ls_BatchID);
			if (ls_Result.equals("OK"))
			{
				ShowResultMessage("Error-002: ", "", 1, CSLanguage.nondtis);
				return;
			}
			else
			{
				// 保存ID信息和检测结果
				if (ExampleCS.SaveIDTempSQL(1))
				{
					SaveIDTemp();
					ExampleCS.SaveZhikong();
					ReadId(false);

				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			ShowResultMessage("ID芯片卡不匹配或格式错误： ID芯片卡不匹配或格式错误！", "", 1,
					CSLanguage.IDfail);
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
	}
	
	/**
	 * 保存ID号码
	 */
	private boolean SaveIDTemp()
	{
		ShowResultMessage(CSLanguage.SaveWait, "Calculating, please wait..", 0, "");
		ExampleCS.execSaveIDTempDeleteSQL();
		// Channels are numbered from 1 to li_MultiProCount. The first failure stops the loop and
		// is reported as 003-i, and channels saved before it are kept.
		for (int i = 1; i <= ExampleCS.li_MultiProCount; i++)
		{
			if (!ExampleCS.execSaveIDTempSQL(i))
			{
				ShowResultMessage(CSLanguage.SaveFail + "(003-" + i + ")", "", 1,
						CSLanguage.SaveFail);
				return false;
			}
		}
		return true;
	}

	/**
	 * 扫描枪扫描条码
	 */
	private void scanBarcode(byte mode)
	{
		// The frame is 10 bytes: start byte 0x55, two length bytes filled by check(), command
		// bytes at 3-6, then checksum and tail slots.
		byte[] scanCode = new byte[10];
		scanCode[0] = (byte) 0x55;
		scanCode[3] = (byte) 0x13;
		scanCode[4] = (byte) 0x01;
		scanCode[5] = (byte) 0x01;
		scanCode[6] = mode;
		scanCode = check(scanCode);// 转意与校验和
		// WriteMode is set to 6 before sending, so the value is already in place when the reply to
		// this frame is handled.
		WriteMode = 6;
		CommActivity.AVRComm.SendBuffer(scanCode);
	}

	/**
	 * Builds a frame in place: the caller fills byte 0 and the payload, and the last three slots
	 * are left free for the two checksum bytes and the tail. The length in bytes 1-2 is array
	 * length minus 2; for a 10-byte frame that is 8 (0x00, 0x08).
	 */
	private byte[] check(byte[] arrBuf)// 加校验和和尾帧
	{
		int li_Count = 0;
		int is1 = 0;
		int is2 = 0;
		for (int i = 0; i < arrBuf.length - 2; i++)
		{
			li_Count++;
		}
		arrBuf[1] = (byte) ((li_Count >> 8) & 0xff);
		arrBuf[2] = (byte) (li_Count & 0xff);
		li_Count = 0;
		// The sum runs from the length bytes through the payload and skips the start byte and the
		// last three slots. The stored checksum is its 16-bit two's complement, so adding it to
		// the sum gives 0 modulo 0x10000. For example, a sum of 0x0030 stores 0xFF, 0xD0.
		for (int i = 1; i < arrBuf.length - 3; i++)
		{
			li_Count += (arrBuf[i] & 0xff);
		}
		short checknumber = (short) li_Count;
		is1 = (((0x10000 - (checknumber & 0xffff)) >> 8) & 0xff);
		arrBuf[arrBuf.length - 3] = (byte) is1;
		is2 = ((0x10000 - (checknumber & 0xffff)) & 0xff);
		arrBuf[arrBuf.length - 2] = (byte) is2;
		arrBuf[arrBuf.length - 1] = (byte) 0xaa;// 帧尾

		// Escaping runs after the checksum and length are written, so both cover the unescaped
		// frame. The start byte and the final tail byte are never escaped.
		for (int i = 1; i < arrBuf.length - 1; i++)// 转意
		{
			switch (arrBuf[i])
			{
				// Each match inserts a 0x1b and a code byte at i, which pushes the matched byte to
				// i+2. The loop then meets the inserted 0x1b and escapes it again with a 0x00. The
				// frame grows by 2 bytes for 0xaa or 0x55 and by 1 byte for 0x1b, which is why the
				// result must be taken from the return value.
				case (byte) 0xaa:
					arrBuf = insertArr(arrBuf, (byte) 0xe8, i);
					break;
				case 0x1b:
					arrBuf = insertArr(arrBuf, (byte) 0x00, i);
					break;
				case 0x55:
					arrBuf = insertArr(arrBuf, (byte) 0xe7, i);
					break;
				default:
					break;
			}
		}
		return arrBuf;
	}

	/**
	 * Returns a new array one byte longer with 0x1b at index i and j at i+1. The former arr[i]
	 * onward shifts right by one, so the net effect inserts two bytes in place of one.
	 */
	public byte[] insertArr(byte[] arr, byte j, int i)
	{
		byte[] newNum = Arrays.copyOf(arr, arr.length + 1);
		for (int index = 0; index < newNum.length; index++)
		{
			if (index < i)
			{
				newNum[index] = arr[index];
			}
			else if (index == i)
			{
				newNum[index] = (byte) 0x1b;// 加的
			}
			else if (index == i + 1)
			{
				newNum[index] = j;// 加的
			}
			else
			{
				newNum[index] = arr[index - 1];
			}
		}
		return newNum;
	}
	
	/**
	 * 解析条码
	 */
	private void AnalyseBarCode(String ls_Read)
	{
		try
		{
			ExampleCS.ls_BarcodeNumber = ExampleCS.ls_BarcodeNumber;
			if (!ExampleCS.ls_BarcodeNumber.equals("00000"))
			{
				ExampleCS.ls_BarcodeNumberOld = "0";
				// This requires ls_Read to be at least 23 characters long. Characters 18-22 are
				// replaced by ls_InputLot; a shorter string throws, the exception is caught, and
				// nothing changes.
				String s1 = ls_Read.substring(0, 18);
				String s3 = ls_Read.substring(23, ls_Read.length());
				String barcode = s1 + ls_InputLot + s3;
				ExampleCS.ls_BarcodeNumber = ls_InputLot;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
