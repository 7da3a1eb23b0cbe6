package com.BelvoNo;
import com.CS.CS;

/**
 * 以下为继承以及拓展程序
 * **/
public class FluorescenceCSextend extends FluorescenceCS {
    //保存试剂卡检测参数信息
    public boolean SaveIDTempSQL(int MultiNo) {
        String Str;
        boolean lb_Compare=true;
        try {
            Str = "Insert Into ID_Record(BatchID," +
                    "cm_ProduceID, " +
                    "cm_Produce," +
                    "TiaomaLen, " +
                    "cm_Year, " +
                    "cm_Month, " +
                    "cm_SerialNumber, " +
                    "cm_Type, " +
                    " cm_Log, " +
                    "cm_Temperature, " +
                    "cm_T1Name, " +
                    "cm_T2Name, " +
                    "cm_T3Name, " +
                    "cm_T4Name, " +
                    "cm_T5Name," +
                    "cm_CName, " +
                    "cm_TC1," +
                    "cm_TC2," +
                    "cm_TC3," +
                    "cm_TC4," +
                    "cm_TC5," +
                    "cm_TC6," +
                    "cm_TC7," +
                    "cm_TC8," +
                    "cm_TC9," +
                    "cm_TC10," +
                    "fenNo, " +
                    "OneBegin, " +
                    "OneEnd, " +
                    "TwoBegin," +
                    "TwoEnd, " +
                    "ThreeBegin, " +
                    "ThreeEnd," +
                    "FourBegin, " +
                    "FourEnd," +
                    "FiveBegin, " +
                    "FiveEnd," +
                    "SixBegin, " +
                    "SixEnd," +
                    "PrBatchID," +
                    "tb_X1Count, " +
                    "tb_X2Count, " +
                    "tb_X3Count," +
                    "tb_X4Count, " +
                    "tb_X5Count," +
                    "tb_X6Count," +
                    "cb_Overflow, " +
                    "cb_Shortage, " +
                    "tb_Serum, " +  //血清

                    "tb_Quality, " +
                    "tb_UrineValue, " +
                    "tb_WholeBlood, " +
                    "tb_Excrement, " +
                    "others, " +
                    "fenmiw, " +
                    "tb_a, " +
                    "tb_a1," +
                    "tb_CountDownTime, " +
                    "tb_TestTime," +

                    "cm_AreaUse, " +  //用户使用管理区
                    "tb_Area, " +
                    "tb_TitleName, " +

                    "tb_Unit1," +
                    "tb_Unit2, " +
                    "tb_Unit3, " +
                    "tb_Unit4, " +
                    "tb_Unit5, " +
                    "tb_Unit6, " +
                    "tb_Unit7, " +
                    "tb_Unit8, " +
                    "tb_Unit9, " +
                    "tb_Unit10,  " +

                    "tb_DecimalsDigit1," +
                    "tb_DecimalsDigit2," +
                    "tb_DecimalsDigit3," +
                    "tb_DecimalsDigit4," +
                    "tb_DecimalsDigit5," +
                    "tb_DecimalsDigit6," +
                    "tb_DecimalsDigit7," +
                    "tb_DecimalsDigit8," +
                    "tb_DecimalsDigit9," +
                    "tb_DecimalsDigit10 ," +


                    "ResultCount,   " +  //项目种类数量


                    "tb_ResultName1, " +
                    "tb_ResultName2, " +
                    "tb_ResultName3, " +
                    "tb_ResultName4, " +
                    "tb_ResultName5," +
                    "tb_ResultName6, " +
                    "tb_ResultName7, " +
                    "tb_ResultName8, " +
                    "tb_ResultName9, " +
                    "tb_ResultName10, " +  //项目名称


                    "tb_ResultMin1, " +
                    "tb_ResultMin2,  " +
                    "tb_ResultMin3, " +
                    "tb_ResultMin4, " +
                    "tb_ResultMin5," +
                    "tb_ResultMin6, " +
                    "tb_ResultMin7,  " +
                    "tb_ResultMin8, " +
                    "tb_ResultMin9, " +
                    "tb_ResultMin10, " +   //小值

                    "tb_ResultMinShow1, " +
                    "tb_ResultMinShow2, " +
                    "tb_ResultMinShow3," +
                    "tb_ResultMinShow4, " +
                    "tb_ResultMinShow5," +
                    "tb_ResultMinShow6, " +
                    "tb_ResultMinShow7, " +
                    "tb_ResultMinShow8," +
                    "tb_ResultMinShow9, " +
                    "tb_ResultMinShow10,  " +      //小值范围

                    "tb_ResultMax1, " +
                    "tb_ResultMax2, " +
                    "tb_ResultMax3, " +
                    "tb_ResultMax4,  " +
                    "tb_ResultMax5, " +
                    "tb_ResultMax6, " +
                    "tb_ResultMax7, " +
                    "tb_ResultMax8, " +
                    "tb_ResultMax9,  " +
                    "tb_ResultMax10," +  //大值

                    "tb_ResultMaxShow1, " +
                    "tb_ResultMaxShow2, " +
                    "tb_ResultMaxShow3,  " +
                    "tb_ResultMaxShow4, " +
                    "tb_ResultMaxShow5," +  //大值范围
                    "tb_ResultMaxShow6, " +
                    "tb_ResultMaxShow7, " +
                    "tb_ResultMaxShow8,  " +
                    "tb_ResultMaxShow9, " +
                    "tb_ResultMaxShow10, " +

                    "tb_ResultMid1," +
                    "tb_ResultMid2," +
                    "tb_ResultMid3," +
                    "tb_ResultMid4," +
                    "tb_ResultMid5," +      //项目中值
                    "tb_ResultMid6," +
                    "tb_ResultMid7," +
                    "tb_ResultMid8," +
                    "tb_ResultMid9," +
                    "tb_ResultMid10," +

                    "tb_ResultRangeBegin1," +
                    "tb_ResultRangeBegin2," +
                    "tb_ResultRangeBegin3," +
                    "tb_ResultRangeBegin4," +
                    "tb_ResultRangeBegin5," +  //项目范围下限
                    "tb_ResultRangeBegin6," +
                    "tb_ResultRangeBegin7," +
                    "tb_ResultRangeBegin8," +
                    "tb_ResultRangeBegin9," +
                    "tb_ResultRangeBegin10," +

                    "tb_ResultRangeEnd1," +
                    "tb_ResultRangeEnd2," +
                    "tb_ResultRangeEnd3," +
                    "tb_ResultRangeEnd4," +
                    "tb_ResultRangeEnd5," +  //项目范围上限
                    "tb_ResultRangeEnd6," +
                    "tb_ResultRangeEnd7," +
                    "tb_ResultRangeEnd8," +
                    "tb_ResultRangeEnd9," +
                    "tb_ResultRangeEnd10," +


                    "CountPoint," + // 总点数

                    "OldCRPIDCard ," +    //CRP卡新旧批号
                    "Overflow," +
                    "Shortage," +
                    "lb_FenDuan," +
                    "li_Asunder," +
                    "li_mTPos," +
                    "li_mCPos," +
                    "li_MultiProCount," +
                    "li_MultiNo,"+
                    "li_ShortagePos," +
                    "li_OverflowPos," +
                    "ProName ," +
                    "li_valid," +
                    "li_One1," +
                    "li_One2," +
                    "li_One3," +
                    "li_One4," +
                    "li_One5," +
                    "li_One6," +
                    "StructTxian1," +
                    "StructTxian2," +
                    "StructTxian3," +
                    "StructTxian4," +
                    "StructTxian5," +
                    "StructTxian6," +
                    "StructTxian7," +
                    "StructTxian8," +
                    "StructTxian9," +
                    "StructTxian10," +

                    "StructQxian1," +
                    "StructQxian2," +
                    "StructQxian3," +
                    "StructQxian4," +
                    "StructQxian5," +
                    "StructQxian6," +
                    "StructQxian7," +
                    "StructQxian8," +
                    "StructQxian9," +
                    "StructQxian10," +

                    "kind1," +
                    "kind2," +
                    "kind3," +
                    "kind4," +
                    "kind5," +
                    "kind6," +
                    "kind7," +
                    "kind8," +
                    "kind9," +
                    "kind10," +

                    "qishiTime," +
                    "month,"+
                    "endTime, "+
                    "tb_Qufen,"+

                    "state" +


                    ") values ( ";
            Str = Str + "'" + ls_BatchID + "'" + "," +
                    "'" + ls_IDNumber + "'" + "," +
                    "'" + cm_Produce + "'" + "," +
                    "'" + TiaomaLen + "'" + "," +
                    "'" + cm_Year + "'" + "," +
                    "'" + cm_Month + "'" + "," +
                    "'" + cm_SerialNumber + "'" + "," +
                    "'" + cm_Type + "'" + ",";
            Str = Str + "'" + lb_Log + "'" + "," +
                    "'" + cm_Temperature + "'" + "," +
                    "'" + cm_T1Name + "'" + "," +
                    "'" + cm_T2Name + "'" + "," +
                    "'" + cm_T3Name + "'" + "," +
                    "'" + cm_T4Name + "'" + "," +
                    "'" + cm_T5Name + "'" + "," +
                    "'" + cm_CName + "'" + "," +
                    "'" + cm_TC[0] + "'" + "," +
                    "'" + cm_TC[1] + "'" + "," +
                    "'" + cm_TC[2] + "'" + "," +
                    "'" + cm_TC[3] + "'" + "," +
                    "'" + cm_TC[4] + "'" + "," +
                    "'" + cm_TC[5] + "'" + "," +
                    "'" + cm_TC[6] + "'" + "," +
                    "'" + cm_TC[7] + "'" + "," +
                    "'" + cm_TC[8] + "'" + "," +
                    "'" + cm_TC[9] + "'" + ",";
            Str = Str + "'" + fenNo + "'" + "," +
                    "'" + li_OneBegin + "'" + "," +
                    "'" + li_OneEnd + "'" + "," +
                    "'" + li_TwoBegin + "'" + "," +
                    "'" + li_TwoEnd + "'" + "," +
                    "'" + li_ThreeBegin + "'" + "," +
                    "'" + li_ThreeEnd + "'" + "," +
                    "'" + li_FourBegin + "'" + "," +
                    "'" + li_FourEnd + "'" + "," +
                    "'" + li_FiveBegin + "'" + "," +
                    "'" + li_FiveEnd + "'" + "," +
                    "'" + li_SixBegin + "'" + "," +
                    "'" + li_SixEnd + "'" + "," +
                    "'" + ls_PrBatchID + "'" + "," +
                    "'" + li_X1Count + "'" + "," +
                    "'" + li_X2Count + "'" + "," +
                    "'" + li_X3Count + "'" + "," +
                    "'" + li_X4Count + "'" + "," +
                    "'" + li_X5Count + "'" + "," +
                    "'" + li_X6Count + "'" + "," +
                    "'" + cb_Overflow + "'" + ",";

            Str = Str + "'" + cb_Shortage + "'" + "," +

                    "'" + ld_Serum + "'" + "," +  //血清

                    "'" + ld_Quality + "'" + "," +
                    "'" + ld_UrineValue + "'" + "," +
                    "'" + ld_WholeBlood + "'" + "," +
                    "'" + ld_Excrement + "'" + "," +
                    "'" + others + "'" + "," +//others
                    "'" + fenmiw + "'" + "," +//fenmiw
                    "'" + ld_a + "'" + "," +//tb_a
                    "'" + ld_a1 + "'" + "," +//tb_a1
                    "'" + tb_CountDownTime + "'" + "," +//tb_CountDownTime
                    "'" + tb_TestTime + "'" + ","; //tb_TestTime
            Str = Str + "'" + cm_AreaUse + "'" + "," +  //用户管理区
                    "'" + tb_Area + "'" + "," +//tb_Area
                    "'" + tb_TitleName.trim() + "'" + "," +//tb_TitleName

                    "'" + tb_Unit[0] + "'" + "," +//tb_Unit1
                    "'" + tb_Unit[1] + "'" + "," +//tb_Unit2
                    "'" + tb_Unit[2] + "'" + "," +//tb_Unit3
                    "'" + tb_Unit[3] + "'" + "," +//tb_Unit4
                    "'" + tb_Unit[4] + "'" + "," +//tb_Unit5
                    "'" + tb_Unit[5] + "'" + "," +//tb_Unit6
                    "'" + tb_Unit[6] + "'" + "," +//tb_Unit7
                    "'" + tb_Unit[7] + "'" + "," +//tb_Unit8
                    "'" + tb_Unit[8] + "'" + "," +//tb_Unit9
                    "'" + tb_Unit[9] + "'" + "," +//tb_Unit10

                    "'" + tb_DecimalsDigit[0].trim() + "'" + "," +//tb_DecimalsDigit1
                    "'" + tb_DecimalsDigit[1].trim() + "'" + "," +//tb_DecimalsDigit2
                    "'" + tb_DecimalsDigit[2].trim() + "'" + "," +//tb_DecimalsDigit3
                    "'" + tb_DecimalsDigit[3].trim() + "'" + "," +//tb_DecimalsDigit4
                    "'" + tb_DecimalsDigit[4].trim() + "'" + "," +//tb_DecimalsDigit5
                    "'" + tb_DecimalsDigit[5].trim() + "'" + "," +//tb_DecimalsDigit6
                    "'" + tb_DecimalsDigit[6].trim() + "'" + "," +//tb_DecimalsDigit7
                    "'" + tb_DecimalsDigit[7].trim() + "'" + "," +//tb_DecimalsDigit8
                    "'" + tb_DecimalsDigit[8].trim() + "'" + "," +//tb_DecimalsDigit9
                    "'" + tb_DecimalsDigit[9].trim() + "'";//tb_DecimalsDigit10

            Str = Str + "," + "'" + li_ShowCount + "'";// ResultCount
            Str = Str + "," + "'" + StructShowProName[0].trim() + "'" + "," +
                    "'" + StructShowProName[1].trim() + "'" + "," +
                    "'" + StructShowProName[2].trim() + "'" + "," +
                    "'" + StructShowProName[3].trim() + "'" + "," +
                    "'" + StructShowProName[4].trim() + "'" + "," +
                    "'" + StructShowProName[5].trim() + "'" + "," +
                    "'" + StructShowProName[6].trim() + "'" + "," +
                    "'" + StructShowProName[7].trim() + "'" + "," +
                    "'" + StructShowProName[8].trim() + "'" + "," +
                    "'" + StructShowProName[9].trim() + "'";

            Str = Str + "," + "'" + StructShowMin[0].trim() + "'" + "," +
                    "'" + StructShowMin[1].trim() + "'" + "," +
                    "'" + StructShowMin[2].trim() + "'" + "," +
                    "'" + StructShowMin[3].trim() + "'" + "," +
                    "'" + StructShowMin[4].trim() + "'" + "," +
                    "'" + StructShowMin[5].trim() + "'" + "," +
                    "'" + StructShowMin[6].trim() + "'" + "," +
                    "'" + StructShowMin[7].trim() + "'" + "," +
                    "'" + StructShowMin[8].trim() + "'" + "," +
                    "'" + StructShowMin[9].trim() + "'";

            Str = Str + "," + "'" + StructShowMinShow[0].trim() + "'" + "," +
                    "'" + StructShowMinShow[1].trim() + "'" + "," +
                    "'" + StructShowMinShow[2].trim() + "'" + "," +
                    "'" + StructShowMinShow[3].trim() + "'" + "," +
                    "'" + StructShowMinShow[4].trim() + "'" + "," +
                    "'" + StructShowMinShow[5].trim() + "'" + "," +
                    "'" + StructShowMinShow[6].trim() + "'" + "," +
                    "'" + StructShowMinShow[7].trim() + "'" + "," +
                    "'" + StructShowMinShow[8].trim() + "'" + "," +
                    "'" + StructShowMinShow[9].trim() + "'";


            Str = Str + "," + "'" + StructShowMax[0].trim() + "'" + "," +
                    "'" + StructShowMax[1].trim() + "'" + "," +
                    "'" + StructShowMax[2].trim() + "'" + "," +
                    "'" + StructShowMax[3].trim() + "'" + "," +
                    "'" + StructShowMax[4].trim() + "'" + "," +
                    "'" + StructShowMax[5].trim() + "'" + "," +
                    "'" + StructShowMax[6].trim() + "'" + "," +
                    "'" + StructShowMax[7].trim() + "'" + "," +
                    "'" + StructShowMax[8].trim() + "'" + "," +
                    "'" + StructShowMax[9].trim() + "'";

            Str = Str + "," + "'" + StructShowMaxShow[0].trim() + "'" + "," +
                    "'" + StructShowMaxShow[1].trim() + "'" + "," +
                    "'" + StructShowMaxShow[2].trim() + "'" + "," +
                    "'" + StructShowMaxShow[3].trim() + "'" + "," +
                    "'" + StructShowMaxShow[4].trim() + "'" + "," +
                    "'" + StructShowMaxShow[5].trim() + "'" + "," +
                    "'" + StructShowMaxShow[6].trim() + "'" + "," +
                    "'" + StructShowMaxShow[7].trim() + "'" + "," +
                    "'" + StructShowMaxShow[8].trim() + "'" + "," +
                    "'" + StructShowMaxShow[9].trim() + "'";

            Str = Str + "," + "'" + StructShowMidShow[0].trim() + "'" + "," +
                    "'" + StructShowMidShow[1].trim() + "'" + "," +
                    "'" + StructShowMidShow[2].trim() + "'" + "," +
                    "'" + StructShowMidShow[3].trim() + "'" + "," +
                    "'" + StructShowMidShow[4].trim() + "'" + "," +
                    "'" + StructShowMidShow[5].trim() + "'" + "," +
                    "'" + StructShowMidShow[6].trim() + "'" + "," +
                    "'" + StructShowMidShow[7].trim() + "'" + "," +
                    "'" + StructShowMidShow[8].trim() + "'" + "," +
                    "'" + StructShowMidShow[9].trim() + "'";

            Str = Str + "," + "'" + StructShowRangeMin[0].trim() + "'" + "," +
                    "'" + StructShowRangeMin[1].trim() + "'" + "," +
                    "'" + StructShowRangeMin[2].trim() + "'" + "," +
                    "'" + StructShowRangeMin[3].trim() + "'" + "," +
                    "'" + StructShowRangeMin[4].trim() + "'" + "," +
                    "'" + StructShowRangeMin[5].trim() + "'" + "," +
                    "'" + StructShowRangeMin[6].trim() + "'" + "," +
                    "'" + StructShowRangeMin[7].trim() + "'" + "," +
                    "'" + StructShowRangeMin[8].trim() + "'" + "," +
                    "'" + StructShowRangeMin[9].trim() + "'";

            Str = Str + "," + "'" + StructShowRangeMax[0].trim() + "'" + "," +
                    "'" + StructShowRangeMax[1].trim() + "'" + "," +
                    "'" + StructShowRangeMax[2].trim() + "'" + "," +
                    "'" + StructShowRangeMax[3].trim() + "'" + "," +
                    "'" + StructShowRangeMax[4].trim() + "'" + "," +
                    "'" + StructShowRangeMax[5].trim() + "'" + "," +
                    "'" + StructShowRangeMax[6].trim() + "'" + "," +
                    "'" + StructShowRangeMax[7].trim() + "'" + "," +
                    "'" + StructShowRangeMax[8].trim() + "'" + "," +
                    "'" + StructShowRangeMax[9].trim() + "'";

            Str = Str + "," + qu_count;
            //OldCRPIDCard
            Str = Str + "," + "'" + li_OldCRPIDCard + "'";
            Str = Str + "," + "'" + CS.DoubleToStr(ld_Overflow) + "'";
            Str = Str + "," + "'" + CS.DoubleToStr(ld_Shortage) + "'";
            Str = Str + "," + "'" + lb_FenDuan + "'";
            Str = Str + "," + "'" + li_Asunder + "'";
            Str = Str + "," + "'" + String.valueOf(li_mTPos) + "'";
            Str = Str + "," + "'" + String.valueOf(li_mCPos) + "'";
            Str = Str + "," + "'" + String.valueOf(li_MultiProCount) + "'";
            Str = Str + "," + "'" + String.valueOf(MultiNo) + "'";
            Str = Str + "," + "'" + String.valueOf(li_ShortagePos) + "'";
            Str = Str + "," + "'" + String.valueOf(li_OverflowPos) + "'";
            Str = Str + "," + "'" + "" + "'";// ProName
            Str = Str + "," + "'" + li_valid + "'";
            Str = Str + "," + "'" + li_One[0] + "'";
            Str = Str + "," + "'" + li_One[1] + "'";
            Str = Str + "," + "'" + li_One[2] + "'";
            Str = Str + "," + "'" + li_One[3] + "'";
            Str = Str + "," + "'" + li_One[4] + "'";
            Str = Str + "," + "'" + li_One[5] + "'";

            Str = Str + "," + "'" + StructTxian[0] + "'";
            Str = Str + "," + "'" + StructTxian[1] + "'";
            Str = Str + "," + "'" + StructTxian[2] + "'";
            Str = Str + "," + "'" + StructTxian[3] + "'";
            Str = Str + "," + "'" + StructTxian[4] + "'";
            Str = Str + "," + "'" + StructTxian[5] + "'";
            Str = Str + "," + "'" + StructTxian[6] + "'";
            Str = Str + "," + "'" + StructTxian[7] + "'";
            Str = Str + "," + "'" + StructTxian[8] + "'";
            Str = Str + "," + "'" + StructTxian[9] + "'";

            Str = Str + "," + "'" + StructQxian[0] + "'";
            Str = Str + "," + "'" + StructQxian[1] + "'";
            Str = Str + "," + "'" + StructQxian[2] + "'";
            Str = Str + "," + "'" + StructQxian[3] + "'";
            Str = Str + "," + "'" + StructQxian[4] + "'";
            Str = Str + "," + "'" + StructQxian[5] + "'";
            Str = Str + "," + "'" + StructQxian[6] + "'";
            Str = Str + "," + "'" + StructQxian[7] + "'";
            Str = Str + "," + "'" + StructQxian[8] + "'";
            Str = Str + "," + "'" + StructQxian[9] + "'";

            Str = Str + "," + "'" + kind[0] + "'";
            Str = Str + "," + "'" + kind[1] + "'";
            Str = Str + "," + "'" + kind[2] + "'";
            Str = Str + "," + "'" + kind[3] + "'";
            Str = Str + "," + "'" + kind[4] + "'";
            Str = Str + "," + "'" + kind[5] + "'";
            Str = Str + "," + "'" + kind[6] + "'";
            Str = Str + "," + "'" + kind[7] + "'";
            Str = Str + "," + "'" + kind[8] + "'";
            Str = Str + "," + "'" + kind[9] + "'";

            Str = Str + "," + "'" + qishiTime +"','"+month +"','"+endTime+"','"+tb_Qufen+"'"+",0";
            Str = Str + ")";
            ArrayID_Record[MultiNo-1] = Str;

            for(int i=0;i<li_ShowCount;i++)  //这段代码是嵌入新属性。
            {
                String Str1;
                Str1= "insert into mRange(mProName) select '"+StructShowProName[i]+"' where not exists (select * from mRange where mProName = '"+StructShowProName[i]+"')";
                CS.ExcelSQL(myContext,Str1);
            }

            // n counts only the curves that are stored, so fenduanNo stays aligned with them
            for(int i=0,n=0 ;i<ld_X.length;i++)
            {
                String Str1;
                if(ld_X[i][1]!=0){

                    Str1="Insert Into mx(BatchID,cm_ProduceID,Swatch,"
                            + "CheckDataTime,li_MultiProCount,cm_SubsectionCount,"
                            + "tb_Subsection1,tb_Subsection2, tb_Subsection3, tb_Subsection4, tb_Subsection5, "
                            + "cm_Method1, cm_Method2, cm_Method3, cm_Method4, cm_Method5,"
                            + "cm_Prerequisite1,cm_Prerequisite2, cm_Prerequisite3, cm_Prerequisite4, cm_Prerequisite5,"
                            + "li_MultiNo,QuxianNo,"
                            + "D1,D2,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12,D13,D14,D15,D16) values ('"
                            + ls_BatchID + "'," + "'" + ls_IDNumber + "'"+",'"

                            +Swatch+"','"

                            +TestDateTime+"','"

                            +String.valueOf(li_MultiProCount)+"','"

                            + fenduanNo[n++]+"','"

                            +StructSubsection[i][0]+"','"+StructSubsection[i][1]+"','"+StructSubsection[i][2]+"','"+StructSubsection[i][3]+"','"+StructSubsection[i][4]+"','"

                            +StructMethod[i][0]+"','"+StructMethod[i][1]+"','"+StructMethod[i][2]+"','"+StructMethod[i][3]+"','"+StructMethod[i][4]+"','"

                            +StructPrerequisite[i][0]+"','"+StructPrerequisite[i][1]+"','"+StructPrerequisite[i][2]+"','"+StructPrerequisite[i][3]+"','"+StructPrerequisite[i][4]+"','"

                            +String.valueOf(MultiNo)+"','"+(i+1)+"','"

                            +CS.DoubleToStr(ld_X[i][0])+"','"

                            +CS.DoubleToStr(ld_X[i][1])+"','"

                            +CS.DoubleToStr(ld_X[i][2])+"','"

                            +CS.DoubleToStr(ld_X[i][3])+"','"+

                            CS.DoubleToStr(ld_X[i][4])+"','"+

                            CS.DoubleToStr(ld_X[i][5])+"','"+

                            CS.DoubleToStr(ld_X[i][6])+"','"

                            +CS.DoubleToStr(ld_X[i][7])+"','"

                            +CS.DoubleToStr(ld_X[i][8])+"','"

                            +CS.DoubleToStr(ld_X[i][9])+"','"

                            +CS.DoubleToStr(ld_X[i][10])+"','"

                            +CS.DoubleToStr(ld_X[i][11])+"','"

                            +CS.DoubleToStr(ld_X[i][12])+"','"

                            +CS.DoubleToStr(ld_X[i][13])+"','"

                            +CS.DoubleToStr(ld_X[i][14])+"','"

                            +CS.DoubleToStr(ld_X[i][15])

                            +"')";

                    Arraymx[i]= Str1;
                }
            }
            for(int i=0,n=0;i<ld_Y.length;i++)
            {
                String Str1;
                if(ld_Y[i][1]!=0){
                    Str1="Insert Into my(BatchID,cm_ProduceID,Swatch,"
                            + "CheckDataTime,li_MultiProCount,cm_SubsectionCount,"
                            + "tb_Subsection1,tb_Subsection2, tb_Subsection3, tb_Subsection4, tb_Subsection5, "
                            + "cm_Method1, cm_Method2, cm_Method3, cm_Method4, cm_Method5,"
                            + "cm_Prerequisite1,cm_Prerequisite2, cm_Prerequisite3, cm_Prerequisite4, cm_Prerequisite5,"
                            + "li_MultiNo,QuxianNo,"
                            + "D1,D2,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12,D13,D14,D15,D16) values ('"
                            + ls_BatchID + "'," + "'" + ls_IDNumber + "'"+",'"

                            +Swatch+"','"

                            +TestDateTime+"','"

                            +String.valueOf(li_MultiProCount)+"','"

                            + fenduanNo[n++]+"','"

                            +StructSubsection[i][0]+"','"+StructSubsection[i][1]+"','"+StructSubsection[i][2]+"','"+StructSubsection[i][3]+"','"+StructSubsection[i][4]+"','"

                            +StructMethod[i][0]+"','"+StructMethod[i][1]+"','"+StructMethod[i][2]+"','"+StructMethod[i][3]+"','"+StructMethod[i][4]+"','"

                            +StructPrerequisite[i][0]+"','"+StructPrerequisite[i][1]+"','"+StructPrerequisite[i][2]+"','"+StructPrerequisite[i][3]+"','"+StructPrerequisite[i][4]+"','"

                            +String.valueOf(MultiNo)+"','"+(i+1)+"','"

                            +CS.DoubleToStr(ld_Y[i][0])+"','"

                            +CS.DoubleToStr(ld_Y[i][1])+"','"

                            +CS.DoubleToStr(ld_Y[i][2])+"','"

                            +CS.DoubleToStr(ld_Y[i][3])+"','"+

                            CS.DoubleToStr(ld_Y[i][4])+"','"+

                            CS.DoubleToStr(ld_Y[i][5])+"','"+
                            CS.DoubleToStr(ld_Y[i][6])+"','"

                            +CS.DoubleToStr(ld_Y[i][7])+"','"

                            +CS.DoubleToStr(ld_Y[i][8])+"','"

                            +CS.DoubleToStr(ld_Y[i][9])+"','"


                            +CS.DoubleToStr(ld_Y[i][10])+"','"

                            +CS.DoubleToStr(ld_Y[i][11])+"','"

                            +CS.DoubleToStr(ld_Y[i][12])+"','"

                            +CS.DoubleToStr(ld_Y[i][13])+"','"

                            +CS.DoubleToStr(ld_Y[i][14])+"','"

                            +CS.DoubleToStr(ld_Y[i][15])

                            +"')";

                    Arraymy[i]= Str1;
                }
            }

            String Name1="方程一";
            Str="Insert Into EquationCoefficient(BatchID,cm_ProduceID,EquationName,"
                    + "li_MultiProCount,li_MultiNo,D1,D2,D3,D4,D5,D6,D7,D8,D9,D10,D11,D12,D13,D14,D15,D16,OldCRPIDCard) values ('"+

                    ls_BatchID+"','"+ls_IDNumber+"','"+Name1+"','"+

                    String.valueOf(li_MultiProCount)+"','"+

                    String.valueOf(MultiNo)+"','"+

                    CS.DoubleToStr(a0[0])+"','"+

                    CS.DoubleToStr(a0[1])+"','"+

                    CS.DoubleToStr(a0[2])+"','"+

                    CS.DoubleToStr(a0[3])+"','"+

                    CS.DoubleToStr(a0[4])+"','"+

                    CS.DoubleToStr(a0[5])+"','"+
                    CS.DoubleToStr(a0[6])+"','"

                    +CS.DoubleToStr(a0[7])+"','"

                    +CS.DoubleToStr(a0[8])+"','"

                    +CS.DoubleToStr(a0[9])+"','"


                    +CS.DoubleToStr(a0[10])+"','"

                    +CS.DoubleToStr(a0[11])+"','"

                    +CS.DoubleToStr(a0[12])+"','"

                    +CS.DoubleToStr(a0[13])+"','"

                    +CS.DoubleToStr(a0[14])+"','"

                    +CS.DoubleToStr(a0[15])+"','"+

                    li_OldCRPIDCard+"')";

            ArrayEquationCoefficient1[MultiNo-1]=Str;


            for(int i=0;i<StructShowProName.length;i++)
            {
                String Str1;
                if(!"".equals(StructShowProName[i])){
                    Str1="Insert Into xishubucang(tb_TitleName," +
                            "proname," +
                            "cm_ProduceID) values('"

                            +tb_TitleName.trim()+"','"

                            +StructShowProName[i]+"','"

                            +ls_IDNumber+

                            "')";

                    ArrayEquationCoefficient2[i]=Str1;
                }

            }
        } catch (Exception e) {
            lb_Compare = false;
        }
        return lb_Compare;
    }
}
