/*
 * Wraps an on-device SQLite file, KFDB.db, for lists of doctor and hospital names and newborn
 * record rows. Open creates or opens the file, makes sure the tables exist and stores the handle
 * in the shared field mDb. Most public methods open the database, run a query or statement, then
 * close it in a finally block. Methods with an isOpen flag let a caller that already holds an open
 * handle skip the open and close steps, as InsertData does. Errors are caught inside each method
 * and reported only as a false result, a null list or nothing.
 */
package DateBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.CS.CS;

import java.util.ArrayList;
import java.util.HashMap;

public class DateBaseoold {
	private Context myContext;
	private static final String DATABASE_NAME="KFDB.db";
	/**
	 * Shared handle that Open sets and Close closes; it is null before the first Open and after a
	 * failed one, which makes the methods' mDb != null checks report failure.
	 */
	private SQLiteDatabase mDb; 
	
	public DateBaseoold(Context contex) {
		myContext =contex;
	}
	private boolean Open()
	{
		try 
		{
     		// CREATE_IF_NECESSARY creates the file on first use. createTable runs on every open
     		// and catches its own errors, so this catch mainly sees failures of the open itself.
     		mDb= myContext.openOrCreateDatabase(DATABASE_NAME, SQLiteDatabase.CREATE_IF_NECESSARY,null);
	  	    createTable(mDb);
		}
	  	     catch (Exception e )
	  	    {
	  	    	// The toast text says the data table could not be created. mDb is cleared so
	  	    	// callers see the failure through their null checks.
	  	    	Toast.makeText(myContext, "数据表创建失败", Toast.LENGTH_LONG).show();	  	    	
		  		    mDb=null;    
		  		    return false;
	  	    }
	        return true;
	}
	SimpleAdapter listItemAdapter;;
	ArrayList<HashMap<String, Object>> listData;
	/**
	 * "if not exists" makes repeated calls harmless. The three name tables use UserName as primary
	 * key, so a duplicate name is rejected, and RecordData is keyed by gs_CardID.
	 */
	public void createTable(SQLiteDatabase db)
     {
     	try{
     	  //创建医生表
     	    db.execSQL("create table if not exists doctorData(UserName text  primary key );"); 
     	    db.execSQL("create table if not exists Hospital(UserName text  primary key);"); 
     	    db.execSQL("create table if not exists BirthHospital(UserName text   primary key );"); 
          db.execSQL("create table if not exists RecordData(id integer not null , gs_CardID text  primary key ,"+
		       "gs_DoctorName text,gs_Hospital text,gs_BirthHospital text ,gs_Date date ,gs_Time time ,gs_DateTime datetime,"+
		       "gs_Sex text,gs_InNo text,gs_Birthday datetime,gs_Weight text,gs_MotherAge text,gs_MotherName text,"+
		       "gs_MotherIdentityCard text,gs_MotherIllness text,gs_MotherPlace text,gs_FatherPlace text,"+
		       "gs_Telephone text, gs_Phone text,gs_Address text,gs_Birthrank text,gs_GestationalAge text,gs_NurseCount text,"+
		       "gs_Delivery text ,gs_Stifle text);");
     	  }
     	catch (Exception e )
     	 {
     	 }
     } 
   
	/**
	 * Runs SQL only when RecordData has no row with this card ID. It returns false if such a row
	 * exists, the database is unavailable or the statement throws. With isOpen true the method
	 * opens and closes the database itself; otherwise mDb must already be open.
	 */
	public boolean execSQLRecord(String SQL,boolean isOpen,String CardID)
    {
        boolean isSuss=true;
       try
       {
           if(isOpen)
          	 Open();
           if(mDb!=null)
          { 
        	   // Single quotes are doubled so the ID stays inside the literal, e.g. A'1 becomes
        	   // 'A''1'. String.valueOf turns a null ID into the text "null".
        	   String Select="select * from  RecordData where gs_CardID = '"+String.valueOf(CardID).replace("'", "''")+"'";
        	   Cursor cur =mDb.rawQuery(Select, null);
        	   // A null cursor is handled the same as an empty result: the statement runs.
        	   if(cur==null)
        	   {
           		  try
                     {
           			   mDb.beginTransaction();
        			   mDb.execSQL(SQL);
        			   mDb.setTransactionSuccessful();
                     }
                     catch (Exception e) 
                     {                      
              	      isSuss=false;
                     } 
                  finally
                  {
              	     mDb.endTransaction();
              	     if(isOpen)
              	    	 Close();
                  } 
        	   }
        	   else if(cur.getCount()<1)
        	   {
        		   try
                   {
         			   mDb.beginTransaction();
      			       mDb.execSQL(SQL);
      			       mDb.setTransactionSuccessful();
                   }
                   catch (Exception e) 
                   {                      
            	      isSuss=false;
                   } 
                finally
                {
            	     mDb.endTransaction();
            	     if(isOpen)
            	    	 Close();
                } 
        	   }
        	   else 
        	   {
        		   // A record with this card ID already exists, so the statement is not run.
        		   isSuss=false;
        	   }
          }
          else
          {
        	  isSuss=false;
          }
       }
       catch (Exception e )
       {
    	   isSuss=false;
       }
       finally
       {
    	   if(isOpen)
    		   Close();
       }
       return  isSuss;
    }
	
   /**
    * Runs one statement inside a transaction. If execSQL throws, setTransactionSuccessful is
    * skipped and endTransaction rolls the statement back, and the method returns false.
    */
   public boolean execSQLWithTransaction(String SQL,boolean isOpen)
    {
        boolean isSuss=true;
       try
       {
           // With isOpen false the caller must already have opened mDb, and the method leaves it
           // open.
           if(isOpen)
          	 Open();
           if(mDb!=null)
          { 
                   try
                   {
         			   mDb.beginTransaction();
      			   mDb.execSQL(SQL);
      			   mDb.setTransactionSuccessful();
                   }
                   catch (Exception e) 
                   {                      
            	      isSuss=false;
                   } 
                finally
                {
            	     mDb.endTransaction();
                } 
          }
          else
          {
        	  isSuss=false;
          }
       }
       catch (Exception e )
       {
    	   isSuss=false;
       }
       finally
       {
    	   if(isOpen)
    		   Close();
       }
       return  isSuss;
    }
   /**
    * Adds a name to the given name table only when it is not already there; blank or null names
    * are ignored. The nested call passes false so it uses this method's open handle, and the
    * finally block here closes it.
    */
   public void InsertData(String TableName,String DoctorName)
   {
   	try{
   	 //医生名为空则不插入
   	 if(DoctorName==null || DoctorName.trim().isEmpty())
   		 return;
   	 Open();
   	 if(mDb!=null)
     {
     	 String ls_Name=DoctorName.replace("'", "''");
     	 // TableName is concatenated as given, so it must be one of the name tables; only the name
     	 // has its quotes doubled.
     	 String SQL="select * from " + TableName+ " where UserName = '" + ls_Name + "'";
     	 Cursor cur =mDb.rawQuery(SQL, null);
      	 if(cur== null)
     	 {
     		execSQLWithTransaction("INSERT INTO " + TableName+ "(UserName) values ('" + ls_Name + "')", false);
     	 }
     	 else   
     	 if(cur.getCount()<1)
     	 {
     		 execSQLWithTransaction("INSERT INTO " + TableName+ "(UserName) values ('" + ls_Name + "')", false);
     	 }	
    }
   	  }
   	 catch (Exception e )
   	 {
   	 }
   	 finally
   	 {
   		 Close();
   	 }
   }
  
   /**
    * Returns the non-empty names from the first column of doctorData. It returns null if the
    * database could not be opened, and a partial or empty list if reading throws.
    */
   public ArrayList<String> getDoctordata()
   {
   	ArrayList<String> arrStrings= new ArrayList<String>();
   	try{
   	 Open();
   	 if(mDb!=null)
     {
     	 String SQL="SELECT * FROM doctorData";
     	 Cursor cur =mDb.rawQuery( SQL, null);
     	 if(cur != null ) 
      	 {
             String ls_Data;
             if (cur.moveToFirst()) 
             {  
               for (int i = 0; i <cur.getCount(); i++)
                 {
            	 	    ls_Data=cur.getString(0);
            	 	    if(!CS.isEmpty(ls_Data))
            	 	    	arrStrings.add(ls_Data);
            	 	    cur.moveToNext();
                 }
             }
      	 }
     }
   	 else
   		 return null;
   	  } 
   	 catch (Exception e )
   	 {
   	 }
   	 finally
   	 {
   		 Close();
   	 }
   	return  arrStrings;
   }	
   
   /**
    * Runs the caller's query and collects column index 1, so the query must return at least two
    * columns. Null and empty results follow the same rules as getDoctordata.
    */
   public ArrayList<String> getTabledata(String SQL)
   {
    ArrayList<String> arrStrings= new ArrayList<String>();
      try{
   	 Open();
   	 if(mDb!=null)
     {
   	 Cursor cur =mDb.rawQuery( SQL, null);
   	 if(cur != null ) 
    	 {
           String ls_Data;
           if (cur.moveToFirst()) 
           {  
             for (int i = 0; i < cur.getCount(); i++) 
               {
          	 	    ls_Data=cur.getString(1);
          	 	    if(!CS.isEmpty(ls_Data))
          	 	    	arrStrings.add(ls_Data);
          	 	    cur.moveToNext();
               }
           }
    	 }
        }
   	 else
   		 return null;
   	  } 
   	 catch (Exception e )
   	 {
   	 }
   	 finally
   	 {
   		 Close();
   	 }
   	return  arrStrings;
   }
    
   /**
    * The same ContentValues is reused; each put replaces the previous value for its key, so each
    * insert writes one name and birthday. Needs an already open db whose table has username and
    * birthday columns.
    */
   public void insert(SQLiteDatabase db,String table)
   {
	   ContentValues values = new ContentValues();
	   values.put("username", "LiMei");
	   values.put("birthday", "Birthday:6-18");
	   db.insert(table, null, values);
	   
	   values.put("username", "LinQiao");
	   values.put("birthday", "Birthday:8-22");
	   db.insert(table, null, values);
	   
	   values.put("username", "WiLee");
	   values.put("birthday", "Birthday:9-12");
	   db.insert(table, null, values);
   }
   
   /**
    * Fills the listData field with one map per row, taking id, username and birthday from columns
    * 0, 1 and 2; the table must have at least three columns. Nothing is returned.
    */
   public void getAllData(String table){
	   try{
		   Open();
			 if(mDb!=null)
			 {
			   Cursor c = mDb.rawQuery("select * from " +table,null);
			   int columnsSize = c.getColumnCount();
			   // listData is replaced only when the database opened, so an earlier result stays if
			   // Open fails.
			   listData = new  ArrayList<HashMap<String, Object>>();
			   while (c.moveToNext()){
				   HashMap<String,Object> map = new HashMap<String,Object>();
				   for ( int i = 0 ; i < columnsSize ; i++ ){
					   String name = c.getString(1); 
					   map.put("id", c.getString(0));
					   map.put("username", name);
					   map.put("birthday", c.getString(2));
				   }  
				   listData.add(map);
			   }
			 }
		   }
	   catch (Exception e )
	   	 {
	   	 }
	   finally
	   	 {
	   		 Close();
	   	 }
		   //listData中存放集合信息
	   }
   
   /**
    * Deletes rows whose id equals the given value using the db argument, not mDb. Returns true
    * whenever the delete call did not throw, even when no row matched.
    */
   public boolean delete(SQLiteDatabase db,String table,int id){
	   boolean flg = false;
	   try{
		   Open();
			 if(db!=null)
			 {
				   String whereClause = "id=?";
				   String[] whereArgs = {String.valueOf(id)};
				   try {
					   db.delete(table, whereClause, whereArgs);
					   flg = true;
				   } catch (SQLException e) {
				   }
		   }
		   }
	   catch (Exception e )
	   	 {
	   	 }
	   finally
	   	 {
	   		 Close();
	   	 }
	   return flg;
   }
   public void Close()
   {
	  if(mDb!=null)
	   	   mDb.close();
   }
  /**
   * Removes the database file through the given context; the next Open recreates it with empty
   * tables.
   */
  public void Deletedb(Context myCont)
  {
      myCont.deleteDatabase(DATABASE_NAME);
  }
}
