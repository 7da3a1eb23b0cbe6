package com.IxvoRa;

import DateBase.LiteDatabase;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.CS.CSLanguage;
import com.CS.CommActivity;
import com.BelvoNo.ChartUtil;
import com.BelvoNo.RoundProgressBar;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 荧光测试
 */
public class Multichannel extends BaseAct {

	private int WriteMode;

	public LinearLayout itemLayout1, itemLayout2, itemLayout3, itemLayout4,
			itemLayout5;

	private int selectItem;

	public List<RoundProgressBar> listBars = new ArrayList<RoundProgressBar>();

	private List<Button> listCancel = new ArrayList<Button>();

	private List<ImageView> listImage = new ArrayList<ImageView>();

	private CountDownTimer[][] countDownTimers;

	private LiteDatabase db;

	private Cursor cursor;

	private SQLiteDatabase mDb;

	private Spinner SpSample_kinds;
	private Spinner SpSample_sex;

	private Button menu;

	private int currentTest;

	private View view1;

	private Button inMessage;

	private Button resultsView, readIdCard, print; // 读卡器、结果查看

	private List<Button> listAdvanced = new ArrayList<Button>();

	private List<Button> listTest = new ArrayList<Button>();

	private int beingTest; // 正在检测项目

	private LineChart lineChart;

	private int testNumber;

	private int index;

	private String[] name;
	private String[] age;
	private String[] month;
	private String[] zhurname;
	private String[] ages;
	private int[] sex;
	private int[] kinds;

	private String[] onName;
	private String[] onZhurname;
	private String[] onAges;
	private int[] onSex;
	private int[] onKinds;
	private String[] serialNumber;

	// 设置各按钮的点击监听
	private void listeningToThe() {
		/**
		 * 读卡器读芯片操作
		 */
		readIdCard.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the switch is on, mode 7 is written first, and mode 9 is always written
				// after it.
				if (CS.isSwitch5Check) {
					WriteMode = 7;
					CommActivity.WriteSpeed(WriteMode);
				}
				// Mode 9 is written whether or not the switch is on.
				WriteMode = 9;
				CommActivity.WriteSpeed(WriteMode);
				showloading(CSLanguage.load);

			}
		});
		/**
		 * 查看结果
		 */
		resultsView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					WriteMode = 7;
					CommActivity.WriteSpeed(WriteMode);
				}

				// This loads the rows for the currently selected slot's serial number. The header
				// fields are then taken from the first row.
				final List<Map<String, String>> listData = queryResultData(selectItem);

				v = LayoutInflater.from(Multichannel.this).inflate(
						R.layout.result_view, null);

				TextView serialNumber = (TextView) v.findViewById(R.id.serialNumber);
				serialNumber.setText(listData.get(0).get("serialNumber"));
				TextView petName = (TextView) v.findViewById(R.id.petName);
				petName.setText(listData.get(0).get("petName"));
				TextView yearsAge = (TextView) v.findViewById(R.id.yearsAge);
				yearsAge.setText(listData.get(0).get("age"));
				TextView sampleNo = (TextView) v.findViewById(R.id.sampleNo);
				sampleNo.setText(listData.get(0).get("sampleNo"));
				TextView hostName = (TextView) v.findViewById(R.id.hostName);
				hostName.setText(listData.get(0).get("hostName"));
				TextView petGender = (TextView) v.findViewById(R.id.petGender);
				petGender.setText(listData.get(0).get("petGender"));
				TextView sampleType = (TextView) v.findViewById(R.id.sampleType);
				sampleType.setText(listData.get(0).get("sampleType"));
				TextView petType = (TextView) v.findViewById(R.id.petType);
				petType.setText(listData.get(0).get("petType"));
				TextView barCodeValue = (TextView) v.findViewById(R.id.barCodeValue);
				StringBuffer barValue = new StringBuffer("");

				lineChart = (LineChart) v.findViewById(R.id.lineChart);
				// 显示拼接之后的条形码
				for (int i = 0; i < listData.size(); i++) {

					// Each barcode is appended only when it differs from the next one, and the
					// last one is always appended. This collapses runs of equal neighbours: A, A,
					// B gives "A-B". Equal values that are not next to each other still repeat, so
					// A, B, A gives "A-B-A".
					if (i == listData.size() - 1) {
						barValue.append(listData.get(i).get("barCodeValue"));
					} else {
						if (!(listData.get(i).get("barCodeValue")
								.equals(listData.get(i + 1).get("barCodeValue")))) {
							barValue.append(listData.get(i)
									.get("barCodeValue") + "-");
						}
					}

				}
				barCodeValue.setText(barValue.toString());

				ListView testResultItem = (ListView) v
						.findViewById(R.id.testResultItem);

				SimpleAdapter simpleAdapter = new SimpleAdapter(
						Multichannel.this, listData, R.layout.test_result_item,
						new String[] { "projectName", "subProjectName",
								"result", "unit" }, new int[] {
								R.id.projectName, R.id.subProjectName,
								R.id.resultValue, R.id.unit });

				testResultItem.setAdapter(simpleAdapter);
				List<String> xDataList = new ArrayList<String>();
				List<Entry> yDataList = new ArrayList<Entry>();

				// The serial number is joined directly into the SQL, so it must be a plain numeric
				// value.
				String qx_str = "select * from Quxianshuju where liushui="
						+ Multichannel.this.serialNumber[selectItem];
				cursor = mDb.rawQuery(qx_str, null);
				int x = 3;
				String[] qx = new String[178];
				// Rows are scanned in order, and each of the 178 curve slots keeps the first
				// non-null value found for it. A later row only fills slots that earlier rows left
				// empty. The slots come from columns 3 to 180 of Quxianshuju, so the table must
				// have at least 181 columns.
				while (cursor.moveToNext()) {
					for (int i = 0; i < qx.length; i++) {
						if (qx[i] == null) {
							qx[i] = cursor.getString(x + i);
						}
					}
				}

				for (int i = 0; i < qx.length; i++) {
					xDataList.add(String.valueOf(i));
					if (qx[i] != null) {
						// The greedy pattern drops everything up to the last non-digit that comes
						// before a digit run, so only the trailing digits are parsed. For example,
						// "ab12" gives 12 and "1.5" gives 5. A value with no digits at the end
						// reaches parseInt unchanged.
						int y = Integer.parseInt(qx[i].replaceAll(
								".*[^\\d](?=(\\d+))", ""));
						// The value comes first and the x index second. Slots that are null are
						// skipped, but their x label is still added, so the x axis always has 178
						// labels.
						yDataList.add(new Entry(y, i));
					}
				}

				ChartUtil.showChart(Multichannel.this, lineChart, xDataList,
						yDataList, " ", "T/C", "");

				// This print button belongs to the dialog view. It is a different button from the
				// activity's print field.
				final Button print = (Button) v.findViewById(R.id.print);
				final Button close = (Button) v.findViewById(R.id.close);

				final AlertDialog.Builder builder = new Builder(
						Multichannel.this);
				builder.setView(v);
				builder.setCancelable(false);
				final AlertDialog dialog = builder.create();
				// The view is set again with zero spacing so the layout fills the dialog without
				// the default padding.
				dialog.setView(v, 0, 0, 0, 0);
				dialog.show();

				print.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});

				close.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Mode 7 is written before closing, as in the other handlers, and only
						// when the switch is on.
						if (CS.isSwitch5Check) {
							WriteMode = 7;
							CommActivity.WriteSpeed(WriteMode);
						}
						dialog.dismiss();
					}
				});
			}

			// 查询结果
			private List<Map<String, String>> queryResultData(int selectItem) {

				mDb = db.OpenDB();
				List<Map<String, String>> listData = null;
				// When the database cannot be opened, an empty list is returned.
				if (mDb == null) {
					db.CloseDB(mDb);
					listData = new ArrayList<Map<String, String>>();
				} else {
					listData = new ArrayList<Map<String, String>>();
					// The getString indexes below follow this column order, so any change to the
					// select list must update them.
					String sql = "select CheckDateTime,Swatch,mName,mResult,Unit,Result.BatchID,Result.ProName,ProNo,mResultDetail,TC,Result.cm_ProduceID,txtType,name,age,sex,kinds,zhurname,liushui from Result LEFT JOIN ID_Record ON ID_Record.cm_ProduceID = Result.cm_ProduceID WHERE liushui = ?";
					cursor = mDb.rawQuery(sql,
							new String[] { String.valueOf(serialNumber[selectItem]) });
					while (cursor.moveToNext()) {
						Map<String, String> item = new HashMap<String, String>();
						item.put("serialNumber", cursor.getString(17));
						item.put("petName", cursor.getString(12));
						item.put("age", cursor.getString(13));
						item.put("sampleNo", cursor.getString(1));
						item.put("hostName", cursor.getString(16));
						item.put("petGender", cursor.getString(14));
						item.put("sampleType", cursor.getString(11));
						item.put("petType", cursor.getString(15));
						item.put("barCodeValue", cursor.getString(10));
						item.put("projectName", cursor.getString(6));
						item.put("subProjectName", cursor.getString(2));
						item.put("unit", cursor.getString(4));
						item.put("result", cursor.getString(3));

						listData.add(item);
					}
				}
				return listData;
			}
		});

		/*
		 * 打印
		 */
		print.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		/*
		 * 退出返回主界面
		 */
		menu = (Button) findViewById(R.id.menu);
		menu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (CS.isSwitch5Check) {
					CommActivity.WriteSpeed(7);
				}
				// The activity is finished first and then frmlog is started, so this screen does
				// not stay on the back stack.
				finish();
				Intent intent = new Intent(Multichannel.this, frmlog.class);
				startActivityForResult(intent, 1);
			}
		});

		/*
		 * 条目点击样式
		 */
		itemLayout1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemLayout1.setBackgroundResource(R.drawable.click_border);
				itemLayout2.setBackgroundResource(R.drawable.border);
				itemLayout3.setBackgroundResource(R.drawable.border);
				itemLayout4.setBackgroundResource(R.drawable.border);
				itemLayout5.setBackgroundResource(R.drawable.border);
				// selectItem is the index used into serialNumber and the per-slot arrays. Slots 1
				// to 5 map to 0 to 4.
				selectItem = 0;
			}
		});

		itemLayout2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemLayout1.setBackgroundResource(R.drawable.border);
				itemLayout2.setBackgroundResource(R.drawable.click_border);
				itemLayout3.setBackgroundResource(R.drawable.border);
				itemLayout4.setBackgroundResource(R.drawable.border);
				itemLayout5.setBackgroundResource(R.drawable.border);
				selectItem = 1;
			}
		});

		itemLayout3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemLayout1.setBackgroundResource(R.drawable.border);
				itemLayout2.setBackgroundResource(R.drawable.border);
				itemLayout3.setBackgroundResource(R.drawable.click_border);
				itemLayout4.setBackgroundResource(R.drawable.border);
				itemLayout5.setBackgroundResource(R.drawable.border);
				selectItem = 2;
			}
		});

		itemLayout4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemLayout1.setBackgroundResource(R.drawable.border);
				itemLayout2.setBackgroundResource(R.drawable.border);
				itemLayout3.setBackgroundResource(R.drawable.border);
				itemLayout4.setBackgroundResource(R.drawable.click_border);
				itemLayout5.setBackgroundResource(R.drawable.border);
				selectItem = 3;
			}
		});

		itemLayout5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				itemLayout1.setBackgroundResource(R.drawable.border);
				itemLayout2.setBackgroundResource(R.drawable.border);
				itemLayout3.setBackgroundResource(R.drawable.border);
				itemLayout4.setBackgroundResource(R.drawable.border);
				itemLayout5.setBackgroundResource(R.drawable.click_border);
				selectItem = 4;
			}
		});

		/**
		 * 取消检测
		 */
		for (int i = 0; i < listCancel.size(); i++) {
			// The index is copied into a final local so that each listener keeps its own slot.
			final int index = i;
			listCancel.get(index).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}

					// The button only acts while its text is "取消". Any other text does nothing.
					switch (listCancel.get(index).getText().toString()) {

					case "取消":
						listCancel.get(index).setVisibility(View.GONE);
						listBars.get(index).setVisibility(View.GONE);
						listImage.get(index).setVisibility(View.VISIBLE);
						// Every timer for the slot is stopped and its entry set to null. Code that
						// later checks these entries for null can then tell there is no countdown
						// running.
						for (int j = 0; j < countDownTimers[index].length; j++) {
							if (countDownTimers[index][j] != null) {
								countDownTimers[index][j].cancel();
								countDownTimers[index][j] = null;
							}
						}
						// The progress is reset to 0 so that a later test on this slot starts from
						// empty.
						listBars.get(index).setCurrentProgress(0);
						break;

					default:
						break;
					}
				}
			});
		}

		/*
		 * 开始检测：扫描条码
		 */
		for (int i = 0; i < listTest.size(); i++) {
			final int index = i;
			listTest.get(index).setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}
					// currentTest and beingTest are set before scanning starts, so they already
					// point at this slot when the scan runs.
					currentTest = index;
					beingTest = index;
					// This maps the slot index to the number passed to scanBarcode: 0→0, 1→1, 2
					// and 4→2, 3→4. Any other index leaves testNumber at its previous value.
					switch (index) {
					case 0:
						testNumber = 0;
						break;
					case 1:
						testNumber = 1;
						break;
					case 2:
					case 4:
						testNumber = 2;
						break;
					case 3:
						testNumber = 4;
						break;
					default:
						break;
					}
					showloading(CSLanguage.loadTest);
					scanBarcode((byte) testNumber);
				}
			});
		}

		// 高级：编辑样本信息
		for (int i = 0; i < listAdvanced.size(); i++) {
			final int index = i;

			listAdvanced.get(index).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// enable(0) is called when the dialog opens, and each dialog button calls
					// enable(1) before it finishes.
					enable(0);
					if (CS.isSwitch5Check) {
						CommActivity.WriteSpeed(7);
					}
					view1 = LayoutInflater.from(Multichannel.this).inflate(
							R.layout.alert_height, null);
					final Builder builder = new Builder(Multichannel.this);
					builder.setView(view1);
					builder.setCancelable(false);
					final AlertDialog dialog = builder.create();
					dialog.setView(view1, 0, 0, 0, 0);
					dialog.show();
					// This clears the padding on the activity's window decor, not on the dialog.
					getWindow().getDecorView().setPadding(0, 0, 0, 0);

					final Button btn_qux_pop = (Button) view1
							.findViewById(R.id.btn_qux_pop);
					Button btn_save_pop = (Button) view1
							.findViewById(R.id.btn_save_pop);

					inMessage = (Button) view1.findViewById(R.id.inMessage);
					final EditText text_name = (EditText) view1
							.findViewById(R.id.text_name);
					text_name.setInputType(InputType.TYPE_CLASS_TEXT);

					final EditText text_zhurname = (EditText) view1
							.findViewById(R.id.text_zhurname);
					text_zhurname.setInputType(InputType.TYPE_CLASS_TEXT);

					text_name.setSelection(text_name.getText().length());
					final EditText text_age = (EditText) view1
							.findViewById(R.id.text_age);
					final EditText text_month = (EditText) view1
							.findViewById(R.id.text_month);
					text_age.setSelection(text_age.getText().length());
					text_month.setSelection(text_month.getText().length());

					SpSample_sex = (Spinner) view1
							.findViewById(R.id.SpSample_sex);
					SpSample_kinds = (Spinner) view1
							.findViewById(R.id.SpSample_kinds);

					// Spinner positions are stored as indexes per slot. 0 is the reset value used
					// by the cancel button.
					SpSample_sex.setSelection(sex[index]);
					SpSample_kinds.setSelection(kinds[index]);
					
					btn_qux_pop.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							// This clears every stored field for the slot. age and month go to
							// null, not "", so the restore step above skips them the next time the
							// dialog opens.
							zhurname[index] = "";
							name[index] = "";
							ages[index] = "";
							age[index] = null;
							month[index] = null;
							kinds[index] = 0;
							sex[index] = 0;
							text_name.setText("");
							text_age.setText("");
							text_month.setText("");
							text_zhurname.setText("");
							SpSample_sex.setSelection(0);
							SpSample_kinds.setSelection(0);

							enable(1);
						}
					});

					btn_save_pop.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							sex[index] = SpSample_sex.getSelectedItemPosition();
							kinds[index] = SpSample_kinds
									.getSelectedItemPosition();

							name[index] = text_name.getText().toString().trim();
							zhurname[index] = text_zhurname.getText().toString()
									.trim();

							// The on* arrays hold the last saved values. inMessage copies them
							// back, so they are only updated when the user saves.
							onName[index] = name[index];
							onZhurname[index] = zhurname[index];
							System.out.println(text_age.getText().toString());
							// There are four cases. Years with months, years only, and months only
							// each fill ages[index]. If both fields are empty, every field is set
							// to "". In the months-only case age[index] is left untouched.
							if (!(text_age.getText().toString().trim()
									.equals(""))) {
								if ((!(text_month.getText().toString().trim()
										.equals("")))
										&& (!(text_month.getText().toString()
												.trim().equals(null)))) {
									month[index] = text_month.getText()
											.toString().trim()
											+ " " + CSLanguage.month;
									age[index] = text_age.getText().toString()
											.trim()
											+ " " + CSLanguage.year;
									// This builds the same layout that the restore in inMessage
									// parses back: "<years> " + year + "<months> " + month. For
									// example, 3 and 2 give "3 " + year + "2 " + month.
									ages[index] = age[index] + month[index];
								} else {
									month[index] = "";
									age[index] = text_age.getText().toString()
											.trim()
											+ " " + CSLanguage.year;
									ages[index] = age[index];
								}
							} else {
								if (!(text_month.getText().toString().trim()
										.equals(""))) {
									month[index] = text_month.getText()
											.toString().trim()
											+ " " + CSLanguage.month;
									ages[index] = month[index];
								} else {
									month[index] = "";
									age[index] = "";
									ages[index] = "";
								}
							}
							onAges[index] = ages[index];
							// The stored positions are pushed back into the spinners and read
							// again, so onSex and onKinds match what the spinners accept.
							SpSample_sex.setSelection(sex[index]);
							SpSample_kinds.setSelection(kinds[index]);
							onSex[index] = SpSample_sex.getSelectedItemPosition();
							onKinds[index] = SpSample_kinds
									.getSelectedItemPosition();
							Log.i("Multichannel", "年龄:" + ages[index]);
							dialog.dismiss();

							enable(1);
						}
					});

					text_zhurname.setText(zhurname[index]);
					text_name.setText(name[index]);
					System.out.println(age[index]);
					// Stored age and month strings carry the unit words, so only the digits are
					// put back into the number fields. Null means nothing was ever entered, and
					// the fields are left as they are.
					if (age[index] != null) {
						Pattern p = Pattern.compile("[^0-9]"); // 去掉字母
						Matcher m = p.matcher(age[index]);
						text_age.setText(m.replaceAll("").trim());
					}
					if (month[index] != null) {
						Pattern p = Pattern.compile("[^0-9]"); // 去掉字母
						Matcher m = p.matcher(month[index]);
						text_month.setText(m.replaceAll("").trim());
					}

					inMessage.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if (CS.isSwitch5Check) {
								CommActivity.WriteSpeed(7);
							}
							zhurname[index] = onZhurname[index];
							name[index] = onName[index];

							if (onAges[index] != null
									&& (!"".equals(onAges[index]))
									&& (!" ".equals(onAges[index]))) {
								Pattern p = Pattern.compile("[^0-9]"); // 去掉字母
								// This expects at least two space-separated parts, or strs[1]
								// throws. When a year is present, as in "3 " + year + "2 " +
								// month, the split gives "3", year+"2" and month. Stripping the
								// non-digits from strs[1] leaves the month number "2".
								String[] strs = onAges[index].split(" ");
								String stra = strs[1];
								strs[1] = p.matcher(stra).replaceAll("");
								Log.i("Multichannel", onAges[index]);

								if (onAges[index].contains(CSLanguage.year)) {
									age[index] = strs[0].trim() + " " + CSLanguage.year;
									month[index] = strs[1].trim() + " "
											+ CSLanguage.month;
									text_age.setText(strs[0].trim());
									text_month.setText(strs[1].trim());
								} else {
									month[index] = strs[0].trim() + " "
											+ CSLanguage.month;
									text_month.setText(strs[0].trim());
								}
								// Age and month are joined with no separator. The parse above
								// depends on this exact layout.
								ages[index] = age[index] + month[index];
							}
							Log.i("Multichannel", "年龄:" + ages[index]);
							Log.i("Multichannel", "性别:" + onSex[index]);
							Log.i("Multichannel", "种类:" + onKinds[index]);

							text_name.setText(name[index]);
							text_zhurname.setText(zhurname[index]);
							SpSample_sex.setSelection(onSex[index]);
							SpSample_kinds.setSelection(onKinds[index]);
						}
					});
				}
			});
		}
	}

}
