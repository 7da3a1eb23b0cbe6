package com.IxvoRa;

import android.annotation.SuppressLint;

import com.CS.BaseAct;
import com.BelvoNo.FluorescenceCSextend;

@SuppressLint("NewApi")
public class frmTest extends BaseAct {
    /**
     * Passed unchanged to every Average_Data call, so all six ranges are averaged over the same
     * array.
     */
    private String[] sArray3;
    /**
     * Starts as null and is dereferenced in PositionS without a check, so it must be assigned
     * before PositionS runs or a NullPointerException follows.
     */
    private FluorescenceCSextend ExampleCS = null;

    /**
     * For each position i below fenNo, li_One[i] picks which result field gets the average for
     * range i. Position i always selects the Begin, End and Count fields of range i+1 (One..Six).
     * Position 0 uses li_OneBegin, li_OneEnd and li_X1Count, and position 5 uses the Six fields.
     */
    public void PositionS(){
        // Debug output of the position count before the loop. This output has no effect on the
        // computed fields.
        System.out.println(ExampleCS.fenNo);
        // fenNo must not exceed the length of li_One, or li_One[i] throws. Positions 6 and above
        // run the loop body but match no outer case, so they only print and assign nothing.
        for (int i = 0; i < ExampleCS.fenNo ; i++){
            // Debug output of the selector for this position, printed even when no case matches.
            System.out.println(ExampleCS.li_One[i]);
            // The outer switch selects the range by position. The inner switch selects the target
            // field by the value stored at that position.
            switch (i){
                case 0:
                    // The inner value maps to a field and a fixed fourth argument: 0 sets C with
                    // 1, and 1..5 set T1..T5 with 2..6. For example, li_One[0] == 3 sets T3 from
                    // range One with argument 4. Values outside 0..5 leave every field untouched.
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,1,ExampleCS.li_X1Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,2,ExampleCS.li_X1Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,3,ExampleCS.li_X1Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,4,ExampleCS.li_X1Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,5,ExampleCS.li_X1Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_OneBegin,ExampleCS.li_OneEnd,sArray3,6,ExampleCS.li_X1Count);
                            break;
                    }
                    // Without this break, control would fall into case 1 and overwrite a field
                    // with the average for range Two.
                    break;
                // Same mapping as position 0, applied to range Two with li_X2Count.
                case 1:
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,1,ExampleCS.li_X2Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,2,ExampleCS.li_X2Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,3,ExampleCS.li_X2Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,4,ExampleCS.li_X2Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,5,ExampleCS.li_X2Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_TwoBegin,ExampleCS.li_TwoEnd,sArray3,6,ExampleCS.li_X2Count);
                            break;
                    }
                    break;
                // Same mapping, applied to range Three with li_X3Count.
                case 2:
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,1,ExampleCS.li_X3Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,2,ExampleCS.li_X3Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,3,ExampleCS.li_X3Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,4,ExampleCS.li_X3Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,5,ExampleCS.li_X3Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_ThreeBegin,ExampleCS.li_ThreeEnd,sArray3,6,ExampleCS.li_X3Count);
                            break;
                    }
                    break;
                // Same mapping, applied to range Four with li_X4Count.
                case 3:
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,1,ExampleCS.li_X4Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,2,ExampleCS.li_X4Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,3,ExampleCS.li_X4Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,4,ExampleCS.li_X4Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,5,ExampleCS.li_X4Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_FourBegin,ExampleCS.li_FourEnd,sArray3,6,ExampleCS.li_X4Count);
                            break;
                    }
                    break;
                // Same mapping, applied to range Five with li_X5Count.
                case 4:
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,1,ExampleCS.li_X5Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,2,ExampleCS.li_X5Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,3,ExampleCS.li_X5Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,4,ExampleCS.li_X5Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,5,ExampleCS.li_X5Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_FiveBegin,ExampleCS.li_FiveEnd,sArray3,6,ExampleCS.li_X5Count);
                            break;
                    }
                    break;
                // Same mapping, applied to range Six with li_X6Count.
                case 5:
                    switch (ExampleCS.li_One[i]) {
                        case 0:
                            //C
                            ExampleCS.C = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,1,ExampleCS.li_X6Count);
                            break;
                        case 1:
                            //1
                            ExampleCS.T1 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,2,ExampleCS.li_X6Count);
                            break;
                        case 2:
                            //2
                            ExampleCS.T2 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,3,ExampleCS.li_X6Count);
                            break;
                        case 3:
                            //3
                            ExampleCS.T3 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,4,ExampleCS.li_X6Count);
                            break;
                        case 4:
                            //4
                            ExampleCS.T4 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,5,ExampleCS.li_X6Count);
                            break;
                        case 5:
                            //5
                            ExampleCS.T5 = ExampleCS.Average_Data(ExampleCS.li_SixBegin,ExampleCS.li_SixEnd,sArray3,6,ExampleCS.li_X6Count);
                            break;
                    }
                    // Each outer case ends in a break, so exactly one range is averaged per
                    // position.
                    break;
            }
        }
    }
}
