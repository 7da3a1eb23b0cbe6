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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.Busiclass;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CSXmlClass;
import com.BelvoNo.FluorescenceCSextend;
import com.BelvoNo.RoundProgressBar;
import com.BelvoNo.SanciYangTiao;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Multichannel extends BaseAct {
	SharedPreferences sharedPreferences;
	private LiteDatabase db;// 声明数据库处理类
	private SQLiteDatabase mDb;// 声明数据库
	// 通道进度条，有5个通道
	public List<RoundProgressBar> listBars = new ArrayList<RoundProgressBar>();
	private List<ImageView> listImage=new ArrayList<ImageView>();
	private List<Button> listCancel=new ArrayList<Button>();
	private List[] tiaoma1 ;
	private List <String>tiaoma2 ;
	private String[] name;//录入的名称
	private String[] ages;//录入的年龄
	private String zhurname[];
	private int[] sex;//录入的性别
	private int kinds[];
	private int testNumber;
	private Cursor cursor;
	private int currentTest;//当前进行的实验
	private int WriteMode;
	private RadioGroup testMode;//实验模式
	private RadioButton instantTest,standardTest;
	private AlertDialog dialog3;
	private View view1;
	private EditText etdang;
	private int beingTest;//正进行的实验
	private int count;
	private String[] sArray3;
	private double ld_OriginalResult;

	/******************************多通道********************************************/

	// serialnumber赋值记录,五个通道
	private String serialNumber[];

	// 样本1的实验编号
	public TextView serialNumber1;
	// 样本2的实验编号
	public TextView serialNumber2;
	// 样本3的实验编号
	public TextView serialNumber3;
	// 样本4的实验编号
	public TextView serialNumber4;
	// 样本5的实验编号
	public TextView serialNumber5;
	private FluorescenceCSextend ExampleCS;
	private List<Map<String, String>> idCardData;

	// 计算各通道结果，生成实验编号并保存记录
	private void Calculate(int RunMode) {
		
		
		try {
			mDb = db.OpenDB();
			if (mDb == null) {
				db.CloseDB(mDb);
				return;
			}
				String[] StrResult=new String[ExampleCS.li_ShowCount];
				String[] ls_YG = new String[ExampleCS.li_ShowCount];
				// Index 1 of StructQxian is forced to "1" before any channel is read, so channel 1
				// always looks up curve 1 whatever was loaded earlier.
				ExampleCS.StructQxian[1]="1";
				for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
					// h is the curve number for channel i. It indexes fenduanNo, StructMethod,
					// ld_X and ld_Y, so it must be a valid curve index.
					int h = Integer.valueOf(ExampleCS.StructQxian[i]);
					System.out.println(h+"***********"+ExampleCS.fenduanNo[h]);
					// A value of 1 in fenduanNo means the curve has one segment. Its method comes
					// from StructMethod[h][0]: "2" uses ExampleCS.calculate, any other value uses
					// cubic-spline interpolation through SanciYangTiao.
					if (ExampleCS.fenduanNo[h] == 1) {
						ExampleCS.lb_FenDuan=false;
						if (ExampleCS.StructMethod[h][0].equals("2")) {
							// In the single-segment case the power is read from
							// StructPrerequisite[0][0], not row h. An empty value sets the power
							// to 0.
							if (!CS.isEmpty(ExampleCS.StructPrerequisite[0][0]))
								ExampleCS.li_ComAppointpower = Integer
										.valueOf(ExampleCS.StructPrerequisite[0][0]);
							else
								ExampleCS.li_ComAppointpower = 0;
							String[] ls_Result=new String[ExampleCS.li_ShowCount];	
							
							String s = ("yanbxs"+(i+1));
							String s0= ("tb_ResultName"+(i+1));
							String sql = "Select xishu from xishubucang where proname=?";
							 double yangben=0;
							cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
							// Only the last matching row's xishu is kept. A null or blank value
							// counts as 1. With no matching row, yangben stays 0 and the scaled
							// result becomes 0.
							while (cursor.moveToNext()) {
								System.out.println(cursor.getString(0));
								if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
									yangben=1;
								}else{
									yangben=Double.parseDouble(cursor.getString(0));
								}
							}
							
							ls_Result[i] = ExampleCS.calculate(RunMode, i);
							
							// The raw result is multiplied by the project's coefficient. For
							// example, a raw "2.5" with xishu 1.2 gives 3.0 before rounding to
							// tb_DecimalsDigit[i] places.
							ld_OriginalResult=CS.StrToDouble(ls_Result[i])*yangben;
							CS.li_initSampleType=CS.gi_ExampleSelect;
							// CS.li_initSampleType must be set before GetSampleTypeResult runs. It
							// reads the current sample selection.
							this.GetSampleTypeResult();
							
							ls_YG[i] = ExampleCS.GetResult(
									ExampleCS.tb_DecimalsDigit[i],
									ld_OriginalResult);
							// ShowResult receives the whole ls_YG array. Channels after i are
							// still null at this point.
							StrResult[i] = ExampleCS.ShowResult(ls_YG); 

						} else {
							String[] res=new String[ExampleCS.li_ShowCount];
							String s = ("yanbxs"+(i+1));
							String s0= ("tb_ResultName"+(i+1));
							String sql = "Select xishu from xishubucang where proname=?";
							 double yangben=0;
							cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
							while (cursor.moveToNext()) {
								System.out.println(cursor.getString(0));
								if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
									yangben=1;
								}else{
									yangben=Double.parseDouble(cursor.getString(0));
								}
							}						
							List<Double> TC=new ArrayList<Double>();
							TC.add(ExampleCS.TC[i]);
							System.out.println(Integer.valueOf(ExampleCS.StructQxian[i]));
							Log.i("Multichannel", ExampleCS.StructQxian[i]);
							Log.i("Multichannel", String.valueOf(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])]));
							Log.i("Multichannel", String.valueOf(ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])]));
							// Interpolates channel i's TC on curve h's points. The list holds only
							// this one TC value.
							res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
							
							ld_OriginalResult=CS.StrToDouble(res[i])*yangben;
							
							CS.li_initSampleType=CS.gi_ExampleSelect;
							this.GetSampleTypeResult();
							ls_YG[i] = ExampleCS.GetResult(
									ExampleCS.tb_DecimalsDigit[i],
									ld_OriginalResult);
							StrResult[i] = ExampleCS.ShowResult(ls_YG);

						}
					} else {
						// Multi-segment curves. Each segment j starts at the point
						// StructSubsection[h][j] (1-based) of ld_Y[h]. A value of 0 in fenduanNo
						// means no segment is tried and the channel keeps no result.
						ExampleCS.lb_FenDuan=true;
						if (ExampleCS.fenduanNo[h] != 0) {
							for (int j = 0; j < ExampleCS.fenduanNo[h]; j++) {
								System.out.println(ExampleCS.TC[i]+"*****"+ExampleCS.ld_Y[h][Integer.valueOf(ExampleCS.StructSubsection[h][j])-1]);
								
								// TC falls inside segment j, between its start point and the next
								// segment's start, bounds included. The last segment never matches
								// here.
								if (j != ExampleCS.fenduanNo[h]-1
										&& Integer
												.valueOf(ExampleCS.StructSubsection[h][j]) != 0
										&& ExampleCS.TC[i] <= ExampleCS.ld_Y[h][Integer
														.valueOf(ExampleCS.StructSubsection[h][j + 1])
														- 1]
										&& ExampleCS.TC[i] >= ExampleCS.ld_Y[h][Integer
														.valueOf(ExampleCS.StructSubsection[h][j])
														- 1]) {
									// Each segment uses its own method and power from row h,
									// column j.
									if (ExampleCS.StructMethod[h][j].equals("2")) {
										System.out.println("进来了！");
										if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
											ExampleCS.li_ComAppointpower = Integer
													.valueOf(ExampleCS.StructPrerequisite[h][j]);
										else
											ExampleCS.li_ComAppointpower = 0;
										String[] ls_Result=new String[ExampleCS.li_ShowCount];	
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}										
										ls_Result[i] = ExampleCS.calculate(RunMode, i);
										
										ld_OriginalResult=CS.StrToDouble(ls_Result[i])*yangben;
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);

									} else {
										System.out.println("进来了！三次样条");
										String[] res=new String[ExampleCS.li_ShowCount];
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}
										List<Double> TC=new ArrayList<Double>();
										TC.add(ExampleCS.TC[i]);
										res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
										
										ld_OriginalResult=CS.StrToDouble(res[i])*yangben;
										
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);

									}
								} else if (Integer
										.valueOf(ExampleCS.StructSubsection[h][j]) != 0
										&& ExampleCS.TC[i] < ExampleCS.ld_Y[h][Integer
												.valueOf(ExampleCS.StructSubsection[h][j])
												- 1] && j==0){
									if (ExampleCS.StructMethod[h][0].equals("2")) {
										System.out.println("进来了！");
										if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
											ExampleCS.li_ComAppointpower = Integer
													.valueOf(ExampleCS.StructPrerequisite[h][j]);
										else
											ExampleCS.li_ComAppointpower = 0;
										String[] ls_Result=new String[ExampleCS.li_ShowCount];	
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}										
										ls_Result[i] = ExampleCS.calculate(RunMode, i);
										
										ld_OriginalResult=CS.StrToDouble(ls_Result[i])*yangben;
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);

									} else {
										System.out.println("进来了！三次样条");
										String[] res=new String[ExampleCS.li_ShowCount];
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}
										List<Double> TC=new ArrayList<Double>();
										TC.add(ExampleCS.TC[i]);
										res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
										
										ld_OriginalResult=CS.StrToDouble(res[i])*yangben;
										
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);

									}
								}else if (Integer
										.valueOf(ExampleCS.StructSubsection[h][j]) != 0
										&& ExampleCS.TC[i] > ExampleCS.ld_Y[h][Integer
												.valueOf(ExampleCS.StructSubsection[h][j]) - 1] && j==ExampleCS.fenduanNo[h]-1) {
									if (ExampleCS.StructMethod[h][j].equals("2")) {
										System.out.println("进来了！");
										if (!CS.isEmpty(ExampleCS.StructPrerequisite[h][j]))
											ExampleCS.li_ComAppointpower = Integer
													.valueOf(ExampleCS.StructPrerequisite[h][j]);
										else
											ExampleCS.li_ComAppointpower = 0;
										String[] ls_Result=new String[ExampleCS.li_ShowCount];	
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}										
										ls_Result[i] = ExampleCS.calculate(RunMode, i);
										
										ld_OriginalResult=CS.StrToDouble(ls_Result[i])*yangben;
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
										ls_YG[i] = ExampleCS.GetResult(
												ExampleCS.tb_DecimalsDigit[i],
												ld_OriginalResult);
										StrResult[i] = ExampleCS.ShowResult(ls_YG);

									} else {
										System.out.println("进来了！三次样条");
										String[] res=new String[ExampleCS.li_ShowCount];
										String s = ("yanbxs"+(i+1));
										String s0= ("tb_ResultName"+(i+1));
										String sql = "Select xishu from xishubucang where proname=?";
										 double yangben=0;
										cursor = mDb.rawQuery(sql, new String[] { String.valueOf(ExampleCS.StructShowProName[i]) }); 
										while (cursor.moveToNext()) {
											System.out.println(cursor.getString(0));
											if(cursor.getString(0) == null||cursor.getString(0).trim().equals("")){
												yangben=1;
											}else{
												yangben=Double.parseDouble(cursor.getString(0));
											}
										}
										List<Double> TC=new ArrayList<Double>();
										TC.add(ExampleCS.TC[i]);
										res[i]=SanciYangTiao.AddTc(ExampleCS.ld_X[Integer.valueOf(ExampleCS.StructQxian[i])], ExampleCS.ld_Y[Integer.valueOf(ExampleCS.StructQxian[i])], TC);
										
										ld_OriginalResult=CS.StrToDouble(res[i])*yangben;
										
										CS.li_initSampleType=CS.gi_ExampleSelect;
										this.GetSampleTypeResult();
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
				// range is fetched but not used below.
				for (int i = 0; i < ExampleCS.li_ShowCount; i++) {
					String range = Busiclass.getRange(this,
							ExampleCS.StructShowProName[i]);
					String upMessage = Busiclass.geUpMessage(ls_YG[i]);
					// The upper message is appended only to results without "<" or ">". Results
					// clamped to a bound keep their text unchanged.
					if (!ExampleCS.ArrayResult[i].contains("<")
							&& !ExampleCS.ArrayResult[i].contains(">")) {
						ExampleCS.ArrayResult[i] = ExampleCS.ArrayResult[i]
								+ upMessage;
					}

				}
			String male = null, female = null;
			String dog = null, cat = null, horse = null;
			// An unlisted language leaves the sex and species labels null.
			String language = sharedPreferences.getString("language", null);
			if (language.equals("简体中文")) {
				male = "雄";
				female = "雌";
				dog = "犬";
				cat = "猫";
				horse = "马";
			} else if (language.equals("English")) {
				male = "male";
				female = "female";
				dog = "dog";
				cat = "cat";
				horse = "horse";
			} else if (language.equals("Deutsch")) {
				male = "männlich";
				female = "weiblich";
				dog = "Hund";
				cat = "Katze";
				horse = "Pferd";
			} else if (language.equals("Français")) {
				male = "Male";
				female = "femelle";
				dog = "chien";
				cat = "chat";
				horse = "cheval";
			} else if (language.equals("Italiano")) {
				male = "maschio";
				female = "femmina";
				dog = "cane";
				cat = "gatto";
				horse = "cavallo";
			} else if (language.equals("Türkçe")) {
				male = "erkek";
				female = "kadın";
				dog = "köpek";
				cat = "kedi";
				horse = "at";
			} else if (language.equals("Português")) {
				male = "masculino";
				female = "feminino";
				dog = "cachorro";
				cat = "gato";
				horse = "cavalo";
			} else if (language.equals("Español")) {
				male = "hombre";
				female = "mujer";
				dog = "perro";
				cat = "gato";
				horse = "caballo";
			} else if (language.equals("Polskie")) {
				male = "Mężczyzna";
				female = "kobieta";
				dog = "Psy";
				cat = "Kot";
				horse = "koń";
			} else if (language.equals("Русский")) {
				male = "Мужской";
				female = "женский";
				dog = "Собачий";
				cat = "Кошачий";
				horse = "лошади";
			}
			String Sex = "";
			// Sex codes: 1 is female, 2 is male, anything else leaves the label empty.
			switch (sex[beingTest]) {
			case 1:
				Sex = female;
				break;
			case 2:
				Sex = male;
				break;
			default:
				break;
			}
			String kind = "";
			// Species codes: 1 is cat, 2 is dog, 3 is horse, anything else leaves it empty.
			switch (kinds[beingTest]) {
			case 1:
				kind = cat;
				break;
			case 2:
				kind = dog;
				break;
			case 3:
				kind = horse;
				break;
			default:
				break;
			}

				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
				Date nowTestTime = new Date();
				// 格式化当前系统时间
				String date = formatter.format(nowTestTime);
				// 记录样本的实验编号
				String serialNumberString = "multichannel" + beingTest;

				// The serial number is the date as yyyyMMdd, one digit for the channel, then a
				// two-digit daily counter. With channel 2 and a stored counter of 04, the next
				// serial is the date plus "2" plus "05". substring(9) assumes the channel number
				// is a single digit.
				serialNumber[currentTest] = sharedPreferences.getString(
						serialNumberString, date + beingTest + "00");
				// 判断这个样本是否做过实验，且最后一次是否不是今天
				if (!date.equals(serialNumber[currentTest].substring(0, 8))) {
					// 如果是，给该实验编号
					serialNumber[currentTest] = date + beingTest + "01";
				} else {
					// 如果不是，就在记录上+1
					int number = Integer.parseInt(serialNumber[currentTest]
							.substring(9)) + 1;
					// Counter values below 11 get a leading "0".
					if (number >= 11) {
						serialNumber[currentTest] = serialNumber[currentTest]
								.substring(0, 9) + number;
					} else {
						serialNumber[currentTest] = serialNumber[currentTest]
								.substring(0, 9) + "0" + number;
					}
				}
				// 显示实验编号到界面上
				switch (beingTest) {
				case 0:
					serialNumber1.setText(serialNumber[beingTest]);
					break;
				case 1:
					serialNumber2.setText(serialNumber[beingTest]);
					break;
				case 2:
					serialNumber3.setText(serialNumber[beingTest]);
					break;
				case 3:
					serialNumber4.setText(serialNumber[beingTest]);
					break;
				case 4:
					serialNumber5.setText(serialNumber[beingTest]);
					break;
				default:
					break;
				}
				// 保存当前实验数据到数据库
				if (!ExampleCS.SaveData(ls_YG, name[beingTest], ages[beingTest], Sex, kind,
						serialNumber[beingTest], "", zhurname[beingTest], kinds[beingTest], tiaoma1[beingTest].get(count-1).toString())) {
					ShowResultMessage(
							CSLanguage.SaveFail + "(002)" + String.valueOf(ExampleCS.li_MultiNo)+"!", "", 1,
							CSLanguage.savefault);
				}
				
				if(!ExampleCS.lb_TestFist){
					ExampleCS.lb_TestFist=false;
				}
				CS.count++;
				CS.count=CS.count;
				// The config XML is rewritten after CS.count increases. Any return value other
				// than 2 is only logged.
				CSXmlClass  xmlclass =new CSXmlClass(this,"config");
				int a=CS.Getxml(this,xmlclass,CS.gs_PathName, true);
				if(a != 2){
					Log.i("Multichannel", "文件写入失败");
				}
				// If more barcodes are queued, the next one is matched against idCardData item1.
				// CS.shedanq is set to "(id)name" and the id is taken from between the brackets.
				if(count < tiaoma2.size()){
					boolean ssl = false;
					for (int i1 = 0; i1 < idCardData.size(); i1++) {
						Log.i("Multichannel", idCardData.get(i1).get("item1"));
						if(tiaoma2.get(count).equals(idCardData.get(i1).get("item1"))){
							CS.shedanq = "("+idCardData.get(i1).get("item1")+")" + idCardData.get(i1).get("item2");
							a=CS.Getxml(this,xmlclass,CS.gs_PathName, true);
							if(a != 2){
								Log.i("Multichannel", "文件写入失败！");
							}
							View view1 = LayoutInflater.from(this).inflate(R.layout.frmselectno, null);
							etdang = (EditText) view1.findViewById(R.id.eddanqx);
							System.out.println(CS.shedanq);

							etdang.setText(CS.shedanq.substring(
									CS.shedanq.indexOf("(") + 1,
									CS.shedanq.indexOf(")")));
							System.out.print(etdang.getText().toString());
							FluorescenceCSextend.ls_IDNumber = CS.shedanq
									.substring(CS.shedanq.indexOf("(") + 1,
											CS.shedanq.indexOf(")"));
							Log.i("Multichannel", tiaoma2.get(count));
							ssl = true;
							// In instant mode the next test starts at once and the method returns.
							// The return skips storing the serial counter, the curve insert and
							// the UI reset below. The finally block still closes the database.
							if (testMode.getCheckedRadioButtonId() == instantTest
									.getId()) {
								Log.i("Multichannel", tiaoma2.get(count));
								Log.i("Multichannel", tiaoma2.get(count));
								test(testNumber);
								WriteMode = 1;
								testNumber++;
								count++;
								return;
							}else if (testMode.getCheckedRadioButtonId() == standardTest
											.getId()) {
										if (dialog3 != null)
											dialog3.dismiss();

										// swatch, the name after ")", is not used later.
										String swatch = CS.shedanq.substring(
												CS.shedanq.indexOf(")") + 1,
												CS.shedanq.length());

										mDb = db.OpenDB();
										if (mDb == null) {
											db.CloseDB(mDb);
										}

										String ls_select = "select tb_TestTime from ID_Record where cm_ProduceID=?";
										cursor = mDb.rawQuery(ls_select, new String[] {
												CS.shedanq
														.substring(
																CS.shedanq
																		.indexOf("(") + 1,
																CS.shedanq
																		.indexOf(")")) });
										while (cursor.moveToNext()) {
											String s = cursor.getString(0);
										}
									
							}
							// Stops at the first matching card.
							break;
						
					}
						
					}
					// No card matched the barcode, so manual entry is requested.
					if(ssl == false){
						input();
					}
				}
				// The counter is persisted per channel key, so the next test on that channel
				// continues from it.
				sharedPreferences.edit().putString(serialNumberString,
						serialNumber[currentTest]).commit();
				if(dialog3!=null)
					dialog3.dismiss();
				// Column names stop at D177, but a value is written for every sArray3 entry. A
				// longer array gives more values than columns.
				String s5="Insert Into Quxianshuju(liushui";
				
				for(int i=0;i<sArray3.length;i++){		
					if(i<177)
						s5+=(",D"+(i+1));				
				}
				s5+=")values(";
				s5+=(serialNumber[beingTest]);
				
				for(int i=0;i<sArray3.length;i++){		
					s5+=(",");
						// Only the trailing digit run of each entry is kept. For example, "ab:345"
						// becomes 345. An entry with no digits makes parseInt throw, and the catch
						// below ends the method.
						s5+=Integer.parseInt((sArray3[i].replaceAll(".*[^\\d](?=(\\d+))", "")));
				}
				s5+=")";
				
				// A failed insert only logs the SQL.
				if(CS.ExcelSQL(this,s5)!=1){
					Log.i("Multichannel",s5);					
				}
				ExampleCS.ld_IDExist = true;
				if (ExampleCS.cb_Overflow) {
					if (CS.StrToDouble(ExampleCS.T) >= ExampleCS.ld_Overflow) {	
					}
				}
				if (CS.isSwitch1LisCheck) {
				}
				
				// Marks this channel as finished. The queued barcodes and card data are cleared,
				// so the next batch starts at count 0.
				listImage.get(currentTest).setVisibility(View.VISIBLE);
				listBars.get(currentTest).setVisibility(View.GONE);
				listCancel.get(currentTest).setVisibility(View.GONE);			
				tiaoma2=new ArrayList<String>();
				count=0;
				idCardData = new ArrayList<Map<String,String>>();
				endTest();		
				}
		catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// The database is always closed. Only the cursor held last is closed here.
			db.CloseDB(mDb);
			if (cursor != null) {
				if (cursor.isClosed() == false) {
					cursor.close();
				}
				cursor = null;
			}
		}

	}
}
