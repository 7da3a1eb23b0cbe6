/*
 * For each value in tc, queryScope scans x for the first neighbor pair that strictly brackets it,
 * and a value equal to some x matches none; result is logged each pass and returned as a string.
 */
package com.BelvoNo;

import android.util.Log;

import java.util.List;

public class LinearInterpolation {

    public static String linearInterpolation(double x[],double y[],List<Double> tc){
        double result = 0 ;
        for(int i = 0;i<tc.size();i++){
            queryScope(x,y,tc.get(i));

            Log.i("结果",String.valueOf(result));
        }
        return String.valueOf(result);
    }
    // 查找tc所在的区间
    private static void queryScope(double x[],double y[],double tc){

        for(int m = 0;m<x.length - 1;m++){

            if(x[m] < tc && tc <  x[m+1] ){
                break;
            }
        }
    }

}
