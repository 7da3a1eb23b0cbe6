package com.BelvoNo;

import com.CS.CS;
import com.CS.CSLanguage;
import com.GarmeRex.GarmeRexActivity;

public class FluorescenceCSextend extends FluorescenceCS {

    /// <summary>
    /// 删除ID对应的临时表里的数据
    /// </summary>
    public boolean execSaveIDTempDeleteSQL()
    {
        boolean res = false;
        try
        {
            String ls_ID = escapeSqlLiteral(ls_IDNumber);
            // The ID is quoted into the SQL text, so it goes through escapeSqlLiteral first; a
            // quote inside the ID would otherwise end the literal early.
            String ls_Delete = String.format("delete from ID_Record where cm_ProduceID = '%s' ",ls_ID);
            // Each delete must report exactly 1 from CS.ExcelSQL, otherwise the method stops and
            // returns false; earlier deletes in this sequence are not undone.
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }

            ls_Delete = String.format("delete from mx where cm_ProduceID =  '%s' ",ls_ID);
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }

            ls_Delete = String.format("delete  from my where cm_ProduceID =  '%s' ",ls_ID);
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }

            ls_Delete = String.format("delete from EquationCoefficient where cm_ProduceID =  '%s' ",ls_ID);
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }

            ls_Delete = String.format("delete from zhikongID where cm_ProduceID =  '%s' ",ls_ID);
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }

            ls_Delete = String.format("delete from xishubucang where cm_ProduceID =  '%s' ",ls_ID);
            if(CS.ExcelSQL(myContext,ls_Delete)!=1)
            {
                return res;
            }
            // Six tables are cleared in a fixed order, ID_Record first; true is returned only when
            // all six report 1.
            res = true;//都成功删除ID对应的临时表里的数据才算成功
        }
        catch(Exception e)
        {
            res = false;
        }
        return res;
    }

    /**
     * Doubles every single quote, so O'Brien becomes O''Brien; a null value becomes the text
     * "null".
     */
    private static String escapeSqlLiteral(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    /// <summary>
    /// 保存临时表里的数据
    /// </summary>
    public boolean execSaveIDTempSQL(int MultiNo)
    {
        boolean res = false;
        try
        {
            int i;
            for (i = 0; i < Arraymx.length; i++)
            {
                // Null slots in Arraymx are skipped, and the matching Arraymy entry is skipped
                // with them.
                if (Arraymx[i] == null)
                {
                    continue;
                }
                // The mx and my statements at one index run as a pair; the first one not reporting
                // 1 ends the method with false, and statements already run stay in place.
                if (CS.ExcelSQL(myContext,Arraymx[i]) == 1)
                {
                    if (CS.ExcelSQL(myContext,Arraymy[i]) == 1)
                    {

                    }
                    else
                    {
                        return res;
                    }
                }
                else
                {
                    return res;
                }
            }
            if (CS.ExcelSQL(myContext,ArrayEquationCoefficient1[MultiNo-1]) == 1)
            {
                for (i = 0; i < ArrayEquationCoefficient2.length; i++)
                {
                    if (ArrayEquationCoefficient2[i] == null)
                    {
                        continue;
                    }
                    if (CS.ExcelSQL(myContext,ArrayEquationCoefficient2[i]) == 1)
                    {

                    }
                    else
                    {
                        return res;
                    }
                }
            }
            else
            {
                return res;
            }
            // The ID_Record statement runs last, only after every mx, my and coefficient statement
            // reported 1.
            if (CS.ExcelSQL(myContext,ArrayID_Record[MultiNo-1]) == 1)
            {
                res = true;
            }
            else
            {
                res = false;
                return res;
            }

        }
        catch (Exception ex)
        {
            res = false;
            System.out.println(res);
            return res;
        }
        return res;
    }

    /**
     * Loads the first ID_Record row whose BatchID equals ls_BatchID, then the mx, my and two
     * EquationCoefficient rows for its cm_ProduceID; returns true only when that ID_Record row
     * exists and its ID is not blank.
     */
    public boolean GetBarcode(){
        boolean res = false;
        try
        {
            mDb = db.OpenDB();
            // When the database cannot be opened, the user sees a dialog and the method returns
            // false.
            if (mDb == null){
                db.CloseDB(mDb);
                GarmeRexActivity.AlertDialogYes(myContext, CS.gs_TitleName, CSLanguage.TestDeclaration, CSLanguage.OK);
                return res;
            }
            String ls_select = "select BatchID ,* FROM ID_Record where BatchID = ?";
            cursor = mDb.rawQuery(ls_select, new String[]{String.valueOf(ls_BatchID)});
            if (cursor.moveToNext()) {
                String IDNumber = cursor.getString(cursor.getColumnIndex("cm_ProduceID"));
                // A blank ID returns false before any field is changed; the finally block still
                // closes the database and cursor.
                if (IDNumber.trim().equals("")){
                    return false;
                }

                ls_BarcodeNumber = IDNumber;
                // The new barcode is stored as both current and old value.
                ls_BarcodeNumberOld = ls_BarcodeNumber;

                for (int i = 0; i < fenduanNo.length; i++) {//id_record存取数据
                    // The inner index j does not change the column name, so all 16 slots of row i
                    // get the same value from column tb_Subsection{i}, cm_Method{i} and
                    // cm_Prerequisite{i}.
                    for (int j = 0; j < 16; j++)//条码获取结果条码名称初始化
                    {
                        String Name = "tb_Subsection" + String.valueOf(i);
                        StructSubsection[i][j] = cursor.getString(cursor.getColumnIndex(Name));
                        Name = "cm_Method" + String.valueOf(i);
                        StructMethod[i][j] = cursor.getString(cursor.getColumnIndex(Name));
                        Name = "cm_Prerequisite" + String.valueOf(i);
                        StructPrerequisite[i][j] = cursor.getString(cursor.getColumnIndex(Name));
                    }
                }
                // Result columns are numbered from 1, so slot 0 reads tb_ResultName1; reading
                // stops at the first empty name, and later slots keep their earlier values.
                for (int i = 0; i < li_ShowCount; i++) {//条码获取项目 最小值、最小值实际显示；最大值、最大值实际显示；中间值；浓度微分范围始末；
                    String Name = "tb_ResultName" + String.valueOf(i + 1);
                    String str = cursor.getString(cursor.getColumnIndex(Name));
                    if (CS.isEmpty(str)) //如果项目名称为空 则结束
                        break;
                    StructShowProName[i] = str;
                    Name = "tb_ResultMin" + String.valueOf(i + 1);
                    StructShowMin[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultMinShow" + String.valueOf(i + 1);
                    StructShowMinShow[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultMax" + String.valueOf(i + 1);
                    StructShowMax[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultMaxShow" + String.valueOf(i + 1);
                    StructShowMaxShow[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultMid" + String.valueOf(i + 1);
                    StructShowMidShow[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultRangeBegin" + String.valueOf(i + 1);
                    StructShowRangeMin[i] = cursor.getString(cursor.getColumnIndex(Name));
                    Name = "tb_ResultRangeEnd" + String.valueOf(i + 1);
                    StructShowRangeMax[i] = cursor.getString(cursor.getColumnIndex(Name));
                }
                ls_select = "select * FROM mx where cm_ProduceID = ?";
                // Each new query replaces the cursor without closing the previous one; only the
                // last cursor is closed in the finally block.
                cursor = mDb.rawQuery(ls_select, new String[]{IDNumber});
                if (cursor.moveToNext()) {
                    // Only the first mx row is read, so every row j of ld_X and every fenduanNo[j]
                    // gets the same values.
                    for (int j = 0; j < ld_X.length; j++) {
                        fenduanNo[j] = cursor.getInt(cursor.getColumnIndex("cm_SubsectionCount"));
                        for (int i = 1; i <= 16; i++) {
                            String fied = "D" + i;
                            String Str = cursor.getString(cursor.getColumnIndex(fied));
                            // An empty column keeps the earlier value in its slot; text that does
                            // not parse writes 0.0.
                            if (!Str.equals(""))
                            {
                                try
                                {
                                    ld_X[j][i - 1] = CS.StrToDouble(Str);
                                }
                                catch (Exception ex)
                                {
                                    ld_X[j][i - 1] = 0.0;

                                }
                            }
                        }
                    }
                }
                ls_select = "select * FROM my where cm_ProduceID = ?";
                cursor = mDb.rawQuery(ls_select, new String[]{IDNumber});
                if (cursor.moveToNext()) {
                    // As with mx, the single my row fills every row j of ld_Y.
                    for (int j = 0; j < ld_Y.length; j++) {
                        for (int i = 1; i <= 16; i++) {
                            String fied = "D" + i;
                            String Str = cursor.getString(cursor.getColumnIndex(fied));
                            if (!Str.equals(""))
                            {
                                try
                                {
                                    ld_Y[j][i - 1] = CS.StrToDouble(Str);

                                }
                                catch (Exception ex)
                                {
                                    ld_Y[j][i - 1] = 0.0;
                                }
                            }
                        }
                    }
                }
                ls_select = "select * FROM EquationCoefficient where EquationName = '方程一' and  cm_ProduceID = ?";
                cursor = mDb.rawQuery(ls_select, new String[]{IDNumber});
                // ItemNum is created again on each successful load; ItemNum[0] and ItemNum[1] stay
                // 0 when no coefficient row is found.
                ItemNum = new int [2];
                if (cursor.moveToNext()) {
                    for (int i = 1; i <= 16; i++) {
                        String fied = "D" + i;
                        String Str = cursor.getString(cursor.getColumnIndex(fied));
                        if (!Str.equals(""))
                        {
                            try
                            {
                                a0[i - 1] = CS.StrToDouble(Str);
                                // ItemNum[0] ends as the highest column number that parsed; with
                                // D1 to D3 set, it is 3, even when a column before it was empty.
                                ItemNum[0] = i;
                            }
                            catch (Exception ex)
                            {
                                a0[i - 1] = 0.0;
                            }
                        }
                    }
                }
                ls_select = "select * FROM EquationCoefficient where EquationName = '方程二' and  cm_ProduceID = ?";
                cursor = mDb.rawQuery(ls_select, new String[]{IDNumber});
                if (cursor.moveToNext()) {
                    for (int i = 1; i <= 16; i++) {
                        String fied = "D" + i;
                        String Str = cursor.getString(cursor.getColumnIndex(fied));
                        if (!Str.equals(""))
                        {
                            try
                            {
                                a1[i - 1] = CS.StrToDouble(Str);
                                ItemNum[1] = i;
                            }
                            catch (Exception ex)
                            {
                                a1[i - 1] = 0.0;
                            }
                        }
                    }
                }
                res = true;
            }

        }
        finally {
            // CloseDB runs before the cursor is closed, on every return path and when an exception
            // is thrown.
            db.CloseDB(mDb);
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                cursor = null;
            }
        }
        return res;
    }
}
