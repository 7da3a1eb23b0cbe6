/*
 * Keeps one SQLite file in the app's private storage and runs all of its reads and writes. OpenDB
 * opens or creates the file and calls createTable, which builds each table if it is absent and
 * adds a few columns to files made by older schemas. The other methods take that open handle to
 * run statements, check or count rows, or read rows into lists. Every query method stores its
 * cursor in the one shared cur field and reads through it, so calls on one instance must not
 * overlap. CloseDB closes any cursor still held there and then the handle, while Deletedb removes
 * the whole file.
 */
package DateBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.SimpleAdapter;

import com.CS.CS;

import java.util.ArrayList;
import java.util.HashMap;

public class LiteDatabase {

	/**
	 * Context used to open, create and delete the database file by its plain name.
	 */
	private Context myContext;
	/**
	 * OpenDB, onUpgrade and Deletedb all resolve this same name, so they act on one file in the
	 * app's database directory.
	 */
	private static final String DATABASE_NAME = "FCDB.db";
	private static final int VSERSION = 1;
	/**
	 * Shared cursor: each query method replaces it, so a cursor left here by an earlier call is no
	 * longer reachable once another method runs; the methods that close it in a finally block also
	 * reset it to null.
	 */
	private Cursor cur = null;

	/**
	 * Filled by getAllData with one map per row; each call builds a new list, so earlier contents
	 * are dropped.
	 */
	ArrayList<HashMap<String, Object>> listData;

	SimpleAdapter listItemAdapter;

	/**
	 * Only stores the context; no file is opened until OpenDB is called.
	 */
	public LiteDatabase(Context contex) {
		this.myContext = contex;
		cur = null;
	}

	/**
	 * Any exception from createTable is printed and swallowed, so the caller still gets an open
	 * handle even when only some tables were built. The caller owns that handle and should release
	 * it with CloseDB.
	 */
	public SQLiteDatabase OpenDB() {
		final SQLiteDatabase mDb = myContext.openOrCreateDatabase(DATABASE_NAME,SQLiteDatabase.CREATE_IF_NECESSARY, null);
		try {
			createTable(mDb);
		} catch (Exception e) {
			e.printStackTrace();

		}
		return mDb;
	}

	/**
	 * Every table uses "if not exists", so running this on each open leaves existing tables and
	 * their rows untouched. Each has an autoincrement integer id primary key, and most other
	 * columns are text. Statements run in order and none is caught here, so the first one that
	 * throws stops the rest and leaves later tables missing until the next open.
	 */
	public void createTable(SQLiteDatabase mDb) {




		// SoftRegister holds a registration name, province, city, district, zip code and user name
		// as text.
		String sqlSoftRegister = "create table if not exists SoftRegister(id integer primary key autoincrement , "
				+ "RegisName text ,"
				+ "mCurrentProviceName text,"
				+ "mCurrentCityName text," + "mCurrentDistrictName text,"
				+ "mCurrentZipCode text," + "mUserName text);";
		mDb.execSQL(sqlSoftRegister);


		// mParameter has one text column, TurnSum, besides its id.
		String sqlTorn = "create table if not exists mParameter(id integer primary key autoincrement , "
				+ "TurnSum text );";
		mDb.execSQL(sqlTorn);



		//实验记录表
		String sqlCreateDB = "create table if not exists TempData(id integer primary key autoincrement , "
				+ "Swatch text,"
				+ "CheckDateTime text,X1 text,X2 text,X3 text,X4 text,TC text,note text,BatchID text,IDNo text,Log text,FenDuan text,Asunder text,T11 text,T12 text,T13 text,T14 text,T15 text,"
				+ "T21 text,T22 text,T23 text,T24 text,T25 text,T31 text,T32 text,T33 text,T34 text,T35 text,"
				+ "T41 text,T42 text,T43 text,T44 text,T45 text,li_MultiProCount text,li_MultiNo text,ProName text,OldCRPIDCard text);";
		// TempData rows carry the sample (Swatch), check time, X1 to X4, a TC value, and T11 to
		// T45, a five-by-four grid of text columns.
		mDb.execSQL(sqlCreateDB);
		//报告单表
		sqlCreateDB = "create table if not exists report(id integer primary key autoincrement , "
				+ "Swatch text, UserName text,Checkdatetime text,CreatDate text,CheckDate text );";
		mDb.execSQL(sqlCreateDB);

		sqlCreateDB = "create table if not exists Result(id integer primary key autoincrement , "
				+ "Swatch text,mName text,mResult text,Unit text,CheckDate text,CheckTime text ,ProName text,ProNo text,mResultDetail text,cm_ProduceID text,BatchID text ,OldCRPIDCard text,CheckDateTime text,GetSwatchMode text,PassNo text,PassNoAB text,PassName text,li_Swatch integer,li_MultiProCount text,li_MultiNo text,txtType text,TC text,name text,age text,sex text,kinds text,liushui text,zhurname text,TestStartDataTime text);";
		// Result as created here already has TestStartDataTime but not kind; its "kinds" column is
		// a different name.
		mDb.execSQL(sqlCreateDB);
		int TestStartDataTime,kind;
		// LIMIT 1 is enough because getColumnIndex reads the cursor's column list, which exists
		// even when the table has no rows. Example: on a fresh file TestStartDataTime is found, so
		// no ALTER runs, but kind returns -1 and is added as an Integer column; on an older file
		// lacking both, both are added.
		cur = mDb.rawQuery("select * from Result LIMIT 1",null);  //先查询,若列不存在则添加
		TestStartDataTime = cur.getColumnIndex("TestStartDataTime");
		if(TestStartDataTime == -1){
			//该列不存在时再添加
			String sql = "ALTER TABLE Result ADD COLUMN TestStartDataTime text";
			mDb.execSQL(sql);
		}
		// This reuses the cursor taken before the first ALTER; it checks a different column name,
		// so the column just added does not affect the result.
		kind = cur.getColumnIndex("kind");
		if(kind == -1){
			//该列不存在时再添加
			String sql = "ALTER TABLE Result ADD COLUMN kind Integer";
			// SQLite's ADD COLUMN throws when the column already exists, so the -1 check is what
			// keeps repeated opens from failing here.
			mDb.execSQL(sql);
		}


		//间隔记录表
		sqlCreateDB = "create table if not exists ID_Record(id integer primary key autoincrement , "
				+ " BatchID text,cm_ProduceID text, cm_Produce text,TiaomaLen text, cm_Year text, cm_Month text, "
				+ "cm_SerialNumber text, cm_Type text, cm_Log text, cm_Temperature text, cm_T1Name text, cm_T2Name text, "
				+ "cm_T3Name text, cm_T4Name text, cm_T5Name text,cm_CName text, cm_TC1 text,"
				+ "cm_TC2 text,cm_TC3 text,cm_TC4 text,cm_TC5 text,cm_TC6 text,cm_TC7 text,cm_TC8 text,cm_TC9 text,cm_TC10 text,"
				+ "fenNo text,  OneBegin text, OneEnd text, TwoBegin text,TwoEnd text, ThreeBegin text,ThreeEnd text, FourBegin text,"
				+ "FourEnd text,FiveBegin text,FiveEnd text,SixBegin text,SixEnd text,PrBatchID text, "
				+ "tb_X1Count text, tb_X2Count text, tb_X3Count text,tb_X4Count text,tb_X5Count text,tb_X6Count text,"
				+ "cb_Overflow text,cb_Shortage text, tb_Serum text,   tb_Quality text, tb_UrineValue text, tb_WholeBlood text, "
				+ "tb_Excrement text, others text, fenmiw text, tb_a text, tb_a1 text, tb_CountDownTime text, tb_TestTime text,   "
				+ "cm_AreaUse text, tb_Area text, tb_TitleName text, tb_Unit1 text, tb_Unit2 text, tb_Unit3 text, tb_Unit4 text, "
				+ "tb_Unit5 text, tb_Unit6 text, tb_Unit7 text, tb_Unit8 text, tb_Unit9 text, tb_Unit10 text, "
				+ "tb_DecimalsDigit1 text,tb_DecimalsDigit2 text,tb_DecimalsDigit3 text,tb_DecimalsDigit4 text,tb_DecimalsDigit5 text,"
				+ "tb_DecimalsDigit6 text,tb_DecimalsDigit7 text,tb_DecimalsDigit8 text,tb_DecimalsDigit9 text,tb_DecimalsDigit10 text, "
				+ "ResultCount text, tb_ResultName1 text, tb_ResultName2 text, tb_ResultName3 text, tb_ResultName4 text, tb_ResultName5 text, "
				+ "tb_ResultName6 text, tb_ResultName7 text, tb_ResultName8 text, tb_ResultName9 text, tb_ResultName10 text, tb_ResultMin1 text, "
				+ "tb_ResultMin2 text,  tb_ResultMin3 text, tb_ResultMin4 text, tb_ResultMin5 text,  tb_ResultMin6 text, "
				+ "tb_ResultMin7 text,  tb_ResultMin8 text, tb_ResultMin9 text, tb_ResultMin10 text, tb_ResultMinShow1 text, "
				+ "tb_ResultMinShow2 text, tb_ResultMinShow3 text,tb_ResultMinShow4 text, tb_ResultMinShow5 text, "
				+ "tb_ResultMinShow6 text, tb_ResultMinShow7 text, tb_ResultMinShow8 text,tb_ResultMinShow9 text, tb_ResultMinShow10 text, "
				+ "tb_ResultMax1 text, tb_ResultMax2 text, tb_ResultMax3 text, tb_ResultMax4 text, "
				+ " tb_ResultMax5 text, tb_ResultMax6 text, tb_ResultMax7 text, tb_ResultMax8 text, tb_ResultMax9 text,  "
				+ "tb_ResultMax10 text, tb_ResultMaxShow1 text, tb_ResultMaxShow2 text, tb_ResultMaxShow3 text, "
				+ " tb_ResultMaxShow4 text, tb_ResultMaxShow5 text, tb_ResultMaxShow6 text, "
				+ "tb_ResultMaxShow7 text, tb_ResultMaxShow8 text,  tb_ResultMaxShow9 text, "
				+ "tb_ResultMaxShow10 text, tb_ResultMid1 text, tb_ResultMid2 text, tb_ResultMid3 text, "
				+ "tb_ResultMid4 text, tb_ResultMid5 text, tb_ResultMid6 text, tb_ResultMid7 text, "
				+ "tb_ResultMid8 text, tb_ResultMid9 text, tb_ResultMid10 text, tb_ResultRangeBegin1 text, "
				+ "tb_ResultRangeBegin2 text, tb_ResultRangeBegin3 text, tb_ResultRangeBegin4 text,tb_ResultRangeBegin5 text, "
				+ "tb_ResultRangeBegin6 text, tb_ResultRangeBegin7 text, tb_ResultRangeBegin8 text, tb_ResultRangeBegin9 text,"
				+ "tb_ResultRangeBegin10 text, tb_ResultRangeEnd1 text, tb_ResultRangeEnd2 text, tb_ResultRangeEnd3 text, "
				+ "tb_ResultRangeEnd4 text,tb_ResultRangeEnd5 text, tb_ResultRangeEnd6 text, tb_ResultRangeEnd7 text, tb_ResultRangeEnd8 text, "
				+ "tb_ResultRangeEnd9 text,tb_ResultRangeEnd10 text, "
				+ " CountPoint text," + "OldCRPIDCard text ," + "Overflow text,"
				+ "Shortage text,lb_FenDuan text," + "li_Asunder text,"
				+ " li_mTPos text,li_mCPos text,"
				+ "li_MultiProCount text," + "li_MultiNo text,"
				+ "ProName text," + "li_ShortagePos text,li_OverflowPos text,"
				+ "li_valid text,"
				+"yanbxs1 text,yanbxs2 text,yanbxs3 text,yanbxs4 text,yanbxs5 text,yanbxs6 text,yanbxs7 text,yanbxs8 text,yanbxs9 text,yanbxs10 text ,"
				+"li_One1 text,li_One2 text,li_One3 text,li_One4 text,li_One5 text,li_One6 text,"
				+"StructTxian1 text,StructTxian2 text,StructTxian3 text,StructTxian4 text,StructTxian5 text,StructTxian6 text,"
				+"StructTxian7 text,StructTxian8 text,StructTxian9 text,StructTxian10 text,"
				+"StructQxian1 text,StructQxian2 text,StructQxian3 text,StructQxian4 text,StructQxian5 text,StructQxian6 text,"
				+"StructQxian7 text,StructQxian8 text,StructQxian9 text,StructQxian10 text,"
				+"kind1 text,kind2 text,kind3 text,kind4 text,kind5 text,kind6 text,kind7 text,kind8 text,kind9 text,kind10 text,"
				+"qishiTime text,month text,endTime text,tb_Qufen text,"
				+" state Integer" + ");";
		// ID_Record is created with state, so the check below only adds it to tables built before
		// state was part of this schema.
		mDb.execSQL(sqlCreateDB);
		int state;
		// Same column probe as for Result: a -1 index means the column is absent and triggers the
		// ALTER.
		cur = mDb.rawQuery("select * from ID_Record LIMIT 1",null);  //先查询,若列不存在则添加
		state = cur.getColumnIndex("state");
		if(state == -1){
			//该列不存在时再添加
			String sql = "ALTER TABLE ID_Record ADD COLUMN state Integer";
			mDb.execSQL(sql);
		}

		//扩展曲线数据表
		sqlCreateDB = "create table if not exists mx(id integer primary key autoincrement , "
				+ "BatchID text,cm_ProduceID text,Swatch text,CheckDataTime text,cm_SubsectionCount text,tb_Subsection1 text,tb_Subsection2 text, tb_Subsection3 text, tb_Subsection4 text, "
				+ "tb_Subsection5 text, cm_Method1 text, cm_Method2 text, cm_Method3 text, cm_Method4 text, cm_Method5 text,"
				+"cm_Prerequisite1 text,"
				+"cm_Prerequisite2 text,"
				+"cm_Prerequisite3 text,"
				+"cm_Prerequisite4 text,"
				+"cm_Prerequisite5 text,"
				+ "QuxianNo text,"
				+ "D1 text,D2 text,D3 text,D4 text,"
				+ "D5 text,D6 text,D7 text,D8 text,"
				+ "D9 text,D10 text,D11 text,D12 text,"
				+ "D13 text,D14 text,D15 text,D16 text,"
				+ "li_MultiProCount text," + "li_MultiNo text," + "ProName text);";
		mDb.execSQL(sqlCreateDB);
		//拟合曲线数据表
		sqlCreateDB = "create table if not exists my(id integer primary key autoincrement , "
				+ "BatchID text,cm_ProduceID text,Swatch text,CheckDataTime text,cm_SubsectionCount text,tb_Subsection1 text,tb_Subsection2 text, tb_Subsection3 text, tb_Subsection4 text, "
				+ "tb_Subsection5 text, cm_Method1 text, cm_Method2 text, cm_Method3 text, cm_Method4 text, cm_Method5 text,"
				+"cm_Prerequisite1 text,"
				+"cm_Prerequisite2 text,"
				+"cm_Prerequisite3 text,"
				+"cm_Prerequisite4 text,"
				+"cm_Prerequisite5 text,"
				+ "QuxianNo text,"
				+ "D1 text,D2 text,D3 text,D4 text,"
				+ "D5 text,D6 text,D7 text,D8 text,"
				+ "D9 text,D10 text,D11 text,D12 text,"
				+ "D13 text,D14 text,D15 text,D16 text,"
				+ "li_MultiProCount text," + "li_MultiNo text," + "ProName text);";
		mDb.execSQL(sqlCreateDB);
		//X/Y 曲线点数据表
		sqlCreateDB = "create table if not exists mxy(id integer primary key autoincrement , "
				+ "BatchID text,cm_ProduceID text,Swatch text,CheckDataTime text,"
				+ "DX text,"
				+ "DY text,"
				+ "li_MultiProCount text," + "li_MultiNo text," + "ProName text);";
		mDb.execSQL(sqlCreateDB);

		//EquationCoefficient 方程系数
		sqlCreateDB = "create table if not exists EquationCoefficient(id integer primary key autoincrement , "
				+ "BatchID text,"
				+ "cm_ProduceID text,"
				+ "EquationName text,"
				+ "D1 text,D2 text,D3 text,D4 text,"
				+ "D5 text,D6 text,D7 text,D8 text,"
				+ "D9 text,D10 text,D11 text,D12 text,"
				+ "D13 text,D14 text,D15 text,D16 text,"
				+"OldCRPIDCard text,"
				+ "li_MultiProCount text," + "li_MultiNo text," + "ProName text);";
		mDb.execSQL(sqlCreateDB);


		//标准品范围表　过程
		sqlCreateDB = "create table if not exists mRange(id integer primary key autoincrement , "
				+ "mProName text, mMin text,mMax text,mNote1 text);";
		mDb.execSQL(sqlCreateDB);

		//版本表
		sqlCreateDB = "create table if not exists mVersion(id integer primary key autoincrement , "
				+ "ls_Version text, ls_No text,mDateTime text );";
		mDb.execSQL(sqlCreateDB);

		//噪音补偿参数表 过程
		sqlCreateDB = "create table if not exists mCorrection(id integer primary key autoincrement , "
				+ "mX text, mY text );";
		mDb.execSQL(sqlCreateDB);

		//相同规格下质控品的信息表
		sqlCreateDB = "create table if not exists zhikong(id integer primary key autoincrement , swatch text,proname text, shuzhi text, creattime text,tb_TitleName text,cm_ProduceID text,tb_ResultMin1 text,tb_ResultMax1 text,tb_ResultName2 text,testResult text,Unite text);";
		mDb.execSQL(sqlCreateDB);
		//质控品的项目和范围
		sqlCreateDB = "create table if not exists zhikongID(id integer primary key autoincrement , proname text, shuzhi text, creattime text,tb_TitleName text,cm_ProduceID text,tb_ResultMin1 text,tb_ResultMax1 text,tb_ResultName2 text);";
		mDb.execSQL(sqlCreateDB);

		//批量质控
		sqlCreateDB = "create table if not exists piliangc(id integer primary key autoincrement , swatch text,proname text, daojishi text, status text, userNo text, name text, customer text, age text, sex text, kinds text);";
		mDb.execSQL(sqlCreateDB);
		//用户表
		sqlCreateDB = "create table if not exists user(id integer primary key autoincrement , username text,password text);";
		mDb.execSQL(sqlCreateDB);



		//曲线制备的流水号和曲线
		sqlCreateDB = "create table if not exists Quxianshuju(id integer primary key autoincrement , liushui text,proName text,"
				+"D1 text,D2 text,D3 text,D4 text,D5 text,D6 text,D7 text,D8 text,D9 text,D10 text,D11 text,D12 text,D13 text,D14 text,D15 text,D16 text,"
				+"D17 text,D18 text,D19 text,D20 text,D21 text,D22 text,D23 text,D24 text,D25 text,D26 text,D27 text,D28 text,D29 text,D30 text,"
				+"D31 text,D32 text,D33 text,D34 text,D35 text,D36 text,D37 text,D38 text,D39 text,D40 text,D41 text,D42 text,D43 text,D44 text,D45 text,D46 text,"
				+"D47 text,D48 text,D49 text,D50 text,D51 text,D52 text,D53 text,D54 text,D55 text,D56 text,D57 text,D58 text,D59 text,D60 text,D61 text,D62 text,"
				+"D63 text,D64 text,D65 text,D66 text,D67 text,D68 text,D69 text,D70 text,D71 text,D72 text,D73 text,D74 text,D75 text,D76 text,D77 text,D78 text,"
				+"D79 text,D80 text,D81 text,D82 text,D83 text,D84 text,D85 text,D86 text,D87 text,D88 text,D89 text,D90 text,D91 text,D92 text,D93 text,D94 text,"
				+"D95 text,D96 text,D97 text,D98 text,D99 text,D100 text,D101 text,D102 text,D103 text,D104 text,D105 text,D106 text,D107 text,D108 text,D109 text,D110 text,"
				+"D111 text,D112 text,D113 text,D114 text,D115 text,D116 text,D117 text,D118 text,D119 text,D120 text,D121 text,D122 text,D123 text,D124 text,D125 text,D126 text,"
				+"D127 text,D128 text,D129 text,D130 text,D131 text,D132 text,D133 text,D134 text,D135 text,D136 text,D137 text,D138 text,D139 text,D140 text,D141 text,D142 text,"
				+"D143 text,D144 text,D145 text,D146 text,D147 text,D148 text,D149 text,D150 text,D151 text,D152 text,D153 text,D154 text,D155 text,D156 text,D157 text,D158 text,"
				+"D159 text,D160 text,D161 text,D162 text,D163 text,D164 text,D165 text,D166 text,D167 text,D168 text,D169 text,D170 text,D171 text,D172 text,D173 text,D174 text,"
				+"D175 text,D176 text,D177 text,D178 text);";
		mDb.execSQL(sqlCreateDB);
		//系数补偿
		sqlCreateDB = "create table if not exists xishubucang(id integer primary key autoincrement , tb_TitleName text,proname text, xishu text,cm_ProduceID text);";
		mDb.execSQL(sqlCreateDB);
		//故障信息
		sqlCreateDB = "create table if not exists fault_information(id integer primary key autoincrement, fault_data varchar(255));";
		mDb.execSQL(sqlCreateDB);
		//历史记录
		sqlCreateDB = "create table if not exists historical_record(id integer primary key autoincrement, serial_number varchar(255));";
		mDb.execSQL(sqlCreateDB);
	}


	/**
	 * Returns true when SQL runs and false when it throws; the exception itself is discarded, so
	 * the caller learns only that it failed.
	 */
	public boolean execSQL(SQLiteDatabase mDb, String SQL, String CardID) {
		boolean resultValue = true;
		try {
			mDb.execSQL(SQL);
		} catch (Exception e) {
			resultValue = false;
		}
		return resultValue;
	}
	/**
	 * Opens its own handle rather than taking one, and adds an address column to Result with no
	 * column check, so on a file where address already exists the ALTER throws. OpenDB does not
	 * call it.
	 */
	public void onUpgrade() {
		SQLiteDatabase db = myContext.openOrCreateDatabase(DATABASE_NAME,SQLiteDatabase.CREATE_IF_NECESSARY, null);
		String sql2 = "ALTER TABLE Result ADD COLUMN address text";
		db.execSQL(sql2);
	}

	/**
	 * Runs SQL only when RecordData has no row whose gs_CardID equals CardID, returning 1 when it
	 * ran and 0 when a match exists. Example: CardID "A1" with no matching row gives a count of 0,
	 * the statement runs and 1 is returned; a second call with "A1" returns 0 if the first
	 * statement stored that id. There is no catch, so errors reach the caller after the cursor is
	 * closed.
	 */
	public int execSQLRecord(SQLiteDatabase mDb, String SQL, String CardID) {
		int resultValue = 0;
		try {
			String Select = "select * from  RecordData where gs_CardID = ?";
			// String.valueOf turns a null CardID into the text "null", which is then matched
			// literally.
			cur = mDb.rawQuery(Select, new String[] { String.valueOf(CardID) });
			int iCount = cur.getCount();
			if (cur == null || iCount < 1) {
				mDb.execSQL(SQL);
				resultValue = 1;
			} else {
				resultValue = 0;
			}
		} finally {
			if (cur != null) {
				if (!cur.isClosed()) {
					cur.close();
				}
				cur = null;
			}
		}
		return resultValue;
	}

	/**
	 * No catch here: any SQL error is thrown to the caller.
	 */
	public void execSQL(SQLiteDatabase mDb, String SQL) {
		mDb.execSQL(SQL);
	}

	/**
	 * Adds DoctorName to the UserName column of TableName unless a row with that name already
	 * exists, so repeated calls with one name store it once. Null or blank names do nothing.
	 * TableName is joined into the SQL text, so it must be an existing table with a UserName
	 * column; the name itself is bound as a parameter. Trimming applies only to the blank test, so
	 * " X" and "X" are stored as two rows.
	 */
	public void InsertData(SQLiteDatabase mDb, String TableName, String DoctorName) {
		if (DoctorName != null && !DoctorName.trim().isEmpty()) {
			try {
				String SQL = "select * from " + TableName + " where UserName = ?";
				cur = mDb.rawQuery(SQL, new String[] { DoctorName });
				if (cur == null) {
					mDb.execSQL("INSERT INTO " + TableName
							+ "(UserName) values (?)", new Object[] { DoctorName });
				} else {
					if (cur.getCount() < 1) {
						mDb.execSQL("INSERT INTO " + TableName
								+ "(UserName) values (?)", new Object[] { DoctorName });
					}
				}
			} finally {
				if (cur != null) {
					if (!cur.isClosed()) {
						cur.close();
					}
					cur = null;
				}
			}
		}
	}

	/**
	 * Collects column 0 of every doctorData row in cursor order, skipping values CS.isEmpty
	 * rejects. An empty table makes moveToFirst false, so an empty list is returned.
	 */
	public ArrayList<String> getDoctordata(SQLiteDatabase mDb) {
		ArrayList<String> arrStrings = new ArrayList<String>();
		try {
			String sql = "SELECT * FROM doctorData";
			cur = mDb.rawQuery(sql, null);
			if (cur != null && cur.moveToFirst()) {
				// Runs getCount times from the first row, with moveToNext after each, so every row
				// is visited once.
				for (int i = 0; i < cur.getCount(); i++) {
					String ls_Data = cur.getString(0);
					if (CS.isEmpty(ls_Data)) {
					} else {
						arrStrings.add(ls_Data);
					}
					cur.moveToNext();
				}
			}
		} finally {
			if (cur != null) {
				if (!cur.isClosed()) {
					cur.close();
				}
				cur = null;
			}
		}
		return arrStrings;
	}

	/**
	 * Same loop as getDoctordata, but over any query passed in, collecting only the first selected
	 * column. Example: "select proname from zhikongID" returns each non-empty proname. SQL is run
	 * without bind arguments, so any values must already be in the text.
	 */
	public ArrayList<String> getTabledata(SQLiteDatabase mDb, String SQL) {
		ArrayList<String> arrStrings = new ArrayList<String>();
		try {
			String sql = SQL;
			cur = mDb.rawQuery(sql, null);
			if (cur != null && cur.moveToFirst()) {
				for (int i = 0; i < cur.getCount(); i++) {
					String ls_Data = cur.getString(0);
					if (CS.isEmpty(ls_Data)) {
					} else {
						arrStrings.add(ls_Data);
					}
					cur.moveToNext();
				}
			}
		} finally {
			if (cur != null) {
				if (!cur.isClosed()) {
					cur.close();
				}
				cur = null;
			}
		}
		return arrStrings;
	}

	/**
	 * Inserts three fixed rows into table, which needs username and birthday columns. The same
	 * ContentValues is reused, and each put replaces the previous value for that key, so each row
	 * carries only its own pair. SQLiteDatabase.insert returns -1 on failure rather than throwing,
	 * and those results are ignored here.
	 */
	public void insert(SQLiteDatabase mDb, String table) {
		ContentValues values = new ContentValues();
		values.put("username", "LiMei");
		values.put("birthday", "Birthday:6-18");
		mDb.insert(table, null, values); // 第一次插入

		values.put("username", "LinQiao");
		values.put("birthday", "Birthday:8-22");
		mDb.insert(table, null, values);

		values.put("username", "WiLee");
		values.put("birthday", "Birthday:9-12");
		mDb.insert(table, null, values);
	}

	/**
	 * Reads every row of table into listData, taking id from column 0, username from column 1 and
	 * birthday from column 2. A table with fewer than three columns makes getString(2) throw.
	 */
	public void getAllData(SQLiteDatabase mDb, String table) {

		try {
			String sql = "select * from " + table;
			cur = mDb.rawQuery(sql, null);
			int columnsSize = cur.getColumnCount();
			listData = new ArrayList<HashMap<String, Object>>();
			while (cur.moveToNext()) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				// Each pass writes the same three keys, so every map ends with exactly those three
				// entries whatever the column count.
				for (int i = 0; i < columnsSize; i++) {
					String name = cur.getString(1);
					map.put("id", cur.getString(0));
					map.put("username", name);

					map.put("birthday", cur.getString(2));
				}
				listData.add(map);
			}

		} finally {
			if (cur != null) {
				if (!cur.isClosed()) {
					cur.close();
				}
				cur = null;
			}
		}
	}

	/**
	 * Returns the number of rows in RecordData, counting rows whose gs_CardID is null as well.
	 */
	public int RecordCount(SQLiteDatabase mDb) {
		int resultValue = 0;
		try {
			String Select = "select gs_CardID from RecordData";
			cur = mDb.rawQuery(Select, null);
			resultValue = cur.getCount();
		} finally {
			if (cur != null) {
				if (!cur.isClosed()) {
					cur.close();
				}
				cur = null;
			}
		}
		return resultValue;
	}

	/**
	 * Removes the row whose id equals id, bound as an argument; if no row matches, nothing changes
	 * and no error is raised.
	 */
	public void delete(SQLiteDatabase mDb, String table, int id) {
		// 第一个参数表示表名，第二个参数表示删除条件，这里的数据所对应对应的都删除
		String whereClause = "id=?";
		String[] whereArgs = { String.valueOf(id) };

		mDb.delete(table, whereClause, whereArgs);

	}



	/**
	 * Closes the shared cursor before the handle; a null or already-closed handle is skipped, so
	 * calling this twice is harmless.
	 */
	public void CloseDB(SQLiteDatabase mDb) {

		if (cur != null) {
			if (!cur.isClosed()) {
				cur.close();
			}
			cur = null;
		}
		if (mDb != null) {
			if (mDb.isOpen()) {
				mDb.close();
			}
		}
	}

	/**
	 * Uses the context passed in, not the stored one; both resolve DATABASE_NAME to the same file,
	 * which is removed along with all its tables.
	 */
	public void Deletedb(Context myContext) {
		myContext.deleteDatabase(DATABASE_NAME);
	}
}
