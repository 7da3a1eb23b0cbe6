package com.BelvoNo;

import com.CS.CS;

public class FluorescenceCSextend extends FluorescenceCS {

    public void SetCurveRequirement() {

    }

    /**
     * 创建一行临时数据
     *
     * @return
     */
    public boolean SaveTempData(String[] ls_Result) {
        // Each entry of ls_Result becomes its own TempData row, and every row repeats the same
        // sample, fit and segment fields. The first insert that does not report exactly one
        // affected row ends the method with false, before CloseDB runs.
        boolean lb_TrueData = true;
        String ls_date = String.valueOf(gi_ProNo);
        String ls_InsertSql;
        int savetime = ls_Result.length;
        for (int i = 0; i < savetime; i++) {
            // Text values go through sqlText so embedded single quotes are doubled. The boolean
            // and int fields are formatted directly because their string forms cannot contain a
            // quote.
            ls_InsertSql = String.format("Insert Into TempData(Swatch,CheckDateTime,X1,X2,X3,X4,TC," +
                            "note,BatchID,IDNo,Log,FenDuan,Asunder,T11,T12,T13,T14,T15," +
                            "T21,T22,T23,T24,T25,T31,T32,T33,T34,T35,T41,T42,T43,T44," +
                            "T45,OldCRPIDCard) values ('%s','%s','%s','%s','%s','%s','%s','%s','%s','%s'" +
                            ",'%s','%s','%s','%s','%s','%s','%s','%s','%s','%s'" +
                            ",'%s','%s','%s','%s','%s','%s','%s','%s','%s','%s'" +
                            ",'%s','%s','%s','%s')",
                    sqlText(Swatch), sqlText(TestDateTime), sqlText(X14[0]), sqlText(X14[1]),
                    sqlText(X14[2]), sqlText(X14[3]), sqlText(TC),
                    sqlText(ls_Result[i]), sqlText(ls_BatchID), sqlText(ls_IDNumber), String.valueOf(lb_Log),
                    String.valueOf(lb_FenDuan), String.valueOf(li_Asunder), sqlText(X1Array[0]),
                    sqlText(X1Array[1]), sqlText(X1Array[2]), sqlText(X1Array[3]), sqlText(X1Array[4]),
                    sqlText(X2Array[0]), sqlText(X2Array[1]),
                    sqlText(X2Array[2]), sqlText(X2Array[3]), sqlText(X2Array[4]), sqlText(X3Array[0]),
                    sqlText(X3Array[1]), sqlText(X3Array[2]),
                    sqlText(X3Array[3]), sqlText(X3Array[4]), sqlText(X4Array[0]), sqlText(X4Array[1]),
                    sqlText(X4Array[2]), sqlText(X4Array[3]),
                    sqlText(X4Array[4]), String.valueOf(li_OldCRPIDCard));
            if (CS.ExcelSQL(myContext, ls_InsertSql) != 1) {
                lb_TrueData = false;
                return lb_TrueData;
            }
        }
        // This is reached only when every row was inserted.
        db.CloseDB(mDb);
        return lb_TrueData;
    }

    /**
     * 将值转为 SQL 字符串字面量的内容（单引号加倍）
     */
    private static String sqlText(Object value) {
        // For example, O'Neil becomes O''Neil, which stays inside the surrounding quotes. A null
        // value becomes the text "null".
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 根据色度值在下降的拟合曲线上反推横坐标值
     */
    public double GetChromaDescend(double tc, double xj[], double yj[], boolean
            SubFlag, boolean Log, double xs[], double ys[], int count, int k) {

        double result = 0.0;
        double x0 = 0.0;
        double y0 = 0.0;
        int b = 0, c = 0;
        double dy = 0.0;
        double ik;
        double xx, YY;
        int i, j;
        double[] xj0 = new double[16];
        double[] xj1 = new double[16];
        double[] yj0 = new double[16];
        double[] yj1 = new double[16];

        // In segmented mode the first k points form the lower segment (xj0). The points from index
        // k-1 on form the upper segment (xj1), so point k-1 belongs to both. For example, with
        // k=6, xj1[0] is xj[5]. Fewer than 4 points in the lower segment gives 0.
        if (SubFlag) {
            if (k < 4) {
                return 0.0;
            }
            c = k;

            for (i = 0; i < 16; i++) {
                if (i < k) {
                    xj0[i] = xj[i];
                    yj0[i] = yj[i];
                } else {
                    xj1[i - k] = xj[i - 1];
                    yj1[i - k] = yj[i - 1];
                }
            }

            // x0 and y0 keep the first point before any log transform. The point below the first
            // usable one is later measured from them.
            if (Log) {
                x0 = xj0[0];
                y0 = yj0[0];
                for (i = 0; i < c; i++) {
                    // Log10 needs x > 0, so non-positive points are removed by shifting the rest
                    // down. i is stepped back so the shifted-in point is checked next. Reading j+1
                    // relies on the fixed 16-slot arrays.
                    if (xj0[i] <= 0) {
                        for (j = i; j < c; j++) {
                            xj0[j] = xj0[j + 1];
                            yj0[j] = yj0[j + 1];
                        }
                        c = c - 1;
                        i = i - 1;
                    } else {
                        xj0[i] = Math.log10(xj0[i]);
                    }
                }
                for (i = 0; i < count - k + 1; i++) {
                    xj1[i] = Math.log10(xj1[i]);
                }
            }
        } else {
            // In the plain mode, points are taken only up to the first zero y. c ends as the
            // number of points read.
            for (i = 0; i < count; i++) {
                if (yj[i] == 0) {
                    break;
                }
                xj0[i] = xj[i];
                yj0[i] = yj[i];
            }
            c = i;
            if (Log) {
                x0 = xj0[0];
                y0 = yj0[0];
                for (i = 0; i < c; i++) {
                    if (xj0[i] <= 0) {
                        for (j = i; j < c; j++) {
                            xj0[j] = xj0[j + 1];
                            yj0[j] = yj0[j + 1];
                        }
                        c = c - 1;
                        i = i - 1;
                    } else {
                        xj0[i] = Math.log10(xj0[i]);
                    }
                }
            }
        }

        if (!SubFlag) {
            // b becomes the first point whose fitted value is no longer above tc. If every point
            // stays above tc, b equals c.
            for (b = 0; b < c; b++) {
                xx = xj0[b];
                YY = xs[0] + xs[1] * xx + xs[2] * xx * xx + xs[3] * xx * xx * xx +
                        xs[4] * xx * xx * xx * xx + xs[5] * xx * xx * xx * xx * xx +
                        xs[6] * xx * xx * xx * xx * xx * xx;
                if (!(YY > tc)) {
                    break;
                }
            }

            // tc above the first measured y forces the below-range branch. tc below the last
            // measured y forces the beyond-range branch.
            if (tc > yj0[0]) {
                b = 0;
            }
            if (tc < yj0[c - 1]) {
                b = c;
            }

            if (b > 0 && b < c) {
                // The search is limited to the interval between the two bracketing points. In log
                // mode the answer is turned back from log10 and clamped so it is never below the
                // first point's x.
                result = FindY(xs, xj0[b - 1], xj0[b], tc);
                if (Log) {
                    result = Math.pow(10, result);
                    if (result < Math.pow(10, xj0[0])) {
                        result = Math.pow(10, xj0[0]);
                        return result;
                    }
                }
                return result;
            }

            // Past the last point, the fit is searched within 0.1 log10 units (log mode) or 30
            // units (linear mode). If FindY finds nothing it returns 0, which is taken as "not
            // found": log mode then uses last x + 0.1, and linear mode uses last x × 23/20. For
            // example, a last x of 40 gives 46.
            if (b == c) {

                if (Log) {
                    result = FindY(xs, xj0[b - 1], 0.1 + xj0[b - 1], tc);
                    if (result == 0) {
                        result = xj0[b - 1] + 0.1;
                    }
                    result = Math.pow(10, result); //对数
                    return result;
                } else {
                    result = FindY(xs, xj0[b - 1], 30 + xj0[b - 1], tc); //不对数
                    if (result == 0) {
                        result = xj0[b - 1] * 23 / 20;
                    }
                    return result;
                }

            }
            if (b == 0) {

                // Without log, below-range returns -1 when tc is under the first y and 0
                // otherwise.
                if (!Log) {      //不对数
                    //判断是否小于最低点
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                if (yj0[0] - y0 == 0) {
                    result = Math.pow(10, xj0[0] - 0.1);
                    return result;
                }
                if (!Log) {
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                // This is a straight line through (x0, y0) and the first usable point. For
                // example, x0=0, y0=100, first point x=1, y=200 and tc=150 give ik=0.01 and a
                // result of 0.5. A result under one tenth of the first point's x is reported as 0.
                dy = yj0[0] - y0;
                ik = (Math.pow(10, xj0[0]) - x0) / dy;
                result = (tc - y0) * ik;

                if (Math.pow(10, xj0[0]) / 10 > result) {
                    result = 0;
                }
                return result;
            }
            return result;
        } else {
            for (b = 0; b < c; b++) {
                xx = xj0[b];
                YY = xs[0] + xs[1] * xx + xs[2] * xx * xx + xs[3] * xx * xx * xx +
                        xs[4] * xx * xx * xx * xx + xs[5] * xx * xx * xx * xx * xx +
                        xs[6] * xx * xx * xx * xx * xx * xx;
                if (!(YY > tc)) {
                    break;
                }
            }

            // In segmented descend mode, tc above the first y uses the same below-range rules as
            // the plain mode.
            if (tc > yj0[0]) {
                if (!Log) {      //不对数
                    //判断是否小于最低点
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                if (yj0[0] - y0 == 0) {
                    result = Math.pow(10, xj0[0] - 0.1);
                    return result;
                }
                if (!Log) {
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                dy = yj0[0] - y0;
                ik = (Math.pow(10, xj0[0]) - x0) / dy;
                result = (tc - y0) * ik;
                if (Math.pow(10, xj0[0]) / 10 > result) {
                    result = 0;
                }
                return result;
            }

            // This compares tc with yj1[c-1] while c is still the lower segment's count.
            if (tc < yj1[c - 1]) {

                if (Log) {
                    result = FindY(xs, xj0[b - 1], 0.1 + xj0[b - 1], tc);
                    if (result == 0) {
                        result = xj0[b - 1] + 0.1;
                    }
                    result = Math.pow(10, result); //对数
                } else {
                    result = FindY(xs, xj0[b - 1], 30 + xj0[b - 1], tc); //不对数
                    if (result == 0) {
                        result = xj0[b - 1] * 23 / 20;
                    }
                }


            } else {
                if (b > 0 && b < c) {
                    result = FindY(xs, xj0[b - 1], xj0[b], tc);

                    if (Log) {
                        result = Math.pow(10, result);
                        if (result < Math.pow(10, xj0[0])) {
                            result = Math.pow(10, xj0[0]);
                        }
                    }

                } else {
                    // When the lower segment does not bracket tc, the scan moves to the upper
                    // segment and its own coefficients ys. The upper extrapolation window is 0.5
                    // log10 units, but its fallback still adds 0.1.
                    for (b = 0; b < c; b++) {
                        xx = xj1[b];
                        YY = ys[0] + ys[1] * xx + ys[2] * xx * xx + ys[3] * xx * xx * xx +
                                ys[4] * xx * xx * xx * xx + ys[5] * xx * xx * xx * xx * xx +
                                ys[6] * xx * xx * xx * xx * xx * xx;
                        if (!(YY > tc)) {
                            break;
                        }
                    }

                    if (tc < yj1[c - 1]) {
                        if (Log) {
                            result = FindY(ys, xj1[b - 1], 0.5 + xj1[b - 1], tc);
                            if (result == 0) {
                                result = xj1[b - 1] + 0.1;
                            }
                            result = Math.pow(10, result); //对数
                        } else {
                            result = FindY(ys, xj1[b - 1], 30 + xj1[b - 1], tc); //不对数
                            if (result == 0) {
                                result = xj1[b - 1] * 23 / 20;
                            }
                        }

                    } else {
                        result = FindY(ys, xj1[b - 1], xj1[b], tc);
                        if (Log) {
                            result = Math.pow(10, result);
                            if (result < Math.pow(10, xj1[0])) {
                                result = Math.pow(10, xj1[0]);
                            }
                        }
                    }
                }
            }
            return result;
        }
    }


    /**
     * 根据色度值在上升的拟合曲线上反推横坐标值
     */
    public double GetChromaRise(double tc, double xj[], double yj[], boolean
            SubFlag, boolean Log, double xs[], double ys[], int count, int k) {

        double result = 0.0;
        double x0 = 0.0;
        double y0 = 0.0;
        int b = 0, c1 = 0, c = 0;
        double dy = 0.0;
        double ik;
        double xx, YY;
        int i, j;
        double[] xj0 = new double[16];
        double[] xj1 = new double[16];
        double[] yj0 = new double[16];
        double[] yj1 = new double[16];

        // This is the same split as in GetChromaDescend. In addition, c1 records how many points
        // the upper segment has (count - k + 1).
        if (SubFlag) {
            if (k < 4) {
                return 0.0;
            }
            c = k;

            for (i = 0; i < 16; i++) {
                if (i < k) {
                    xj0[i] = xj[i];
                    yj0[i] = yj[i];
                } else {
                    xj1[i - k] = xj[i - 1];
                    yj1[i - k] = yj[i - 1];
                }
            }

            if (Log) {
                x0 = xj0[0];
                y0 = yj0[0];
                for (i = 0; i < c; i++) {
                    if (xj0[i] <= 0) {
                        for (j = i; j < c; j++) {
                            xj0[j] = xj0[j + 1];
                            yj0[j] = yj0[j + 1];
                        }
                        c = c - 1;
                        i = i - 1;
                    } else {
                        xj0[i] = Math.log10(xj0[i]);
                    }
                }
                for (i = 0; i < count - k + 1; i++) {
                    xj1[i] = Math.log10(xj1[i]);
                }
                c1 = i;

            } else {
                c1 = count - k + 1;
            }

        } else {
            for (i = 0; i < count; i++) {
                if (yj[i] == 0) {
                    break;
                }
                xj0[i] = xj[i];
                yj0[i] = yj[i];
            }
            c = i;
            if (Log) {
                x0 = xj0[0];
                y0 = yj0[0];
                for (i = 0; i < c; i++) {
                    if (xj0[i] <= 0) {
                        for (j = i; j < c; j++) {
                            xj0[j] = xj0[j + 1];
                            yj0[j] = yj0[j + 1];
                        }
                        c = c - 1;
                        i = i - 1;
                    } else {
                        xj0[i] = Math.log10(xj0[i]);
                    }
                }
            }
        }

        if (!SubFlag) {

            for (b = 0; b < c; b++) {

                xx = xj0[b];
                YY = xs[0] + xs[1] * xx + xs[2] * xx * xx + xs[3] * xx * xx * xx +
                        xs[4] * xx * xx * xx * xx + xs[5] * xx * xx * xx * xx * xx +
                        xs[6] * xx * xx * xx * xx * xx * xx;

                // On a rising curve, the scan stops at the first point whose fit is not below tc.
                if (!(YY < tc)) {
                    break;
                }

            }
            if (tc < yj0[0]) {
                b = 0;
            }
            if (tc > yj0[c - 1]) {
                b = c;
            }


            if (b > 0 && b < c) {
                result = FindY(xs, xj0[b - 1], xj0[b], tc);
                if (Log) {
                    result = Math.pow(10, result);
                    // In log mode, a result at or below the first point's x is pulled to 0.1 log10
                    // units below that x.
                    if (result <= Math.pow(10, xj0[0])) {
                        result = Math.pow(10, xj0[0] - 0.1);
                        return result;
                    }
                }
                return result;
            }

            if (b == c) {
                if (Log) {
                    result = FindY(xs, xj0[b - 1], 0.1 + xj0[b - 1], tc);
                    if (result == 0) {
                        result = xj0[b - 1] + 0.1;
                    }
                    result = Math.pow(10, result);
                    return result;
                } else {
                    // Past the last point, linear mode returns last x + 5 without searching the
                    // fit.
                    result = xj0[b - 1] + 5;
                    return result;
                }
            }

            if (b == 0) {
                if (!Log) {      //不对数
                    //判断是否小于最低点
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                dy = yj0[0] - y0;
                ik = (Math.pow(10, xj0[0]) - x0) / dy;
                result = (tc - y0) * ik;

                // On a rising curve, a result under one tenth of the first point's x is reported
                // as -1 rather than 0.
                if (Math.pow(10, xj0[0]) / 10 > result) {
                    result = -1;
                }
                return result;
            }
            return result;
        } else {

            for (b = 0; b < c; b++) {
                xx = xj0[b];
                YY = xs[0] + xs[1] * xx + xs[2] * xx * xx + xs[3] * xx * xx * xx +
                        xs[4] * xx * xx * xx * xx + xs[5] * xx * xx * xx * xx * xx +
                        xs[6] * xx * xx * xx * xx * xx * xx;
                if (!(YY < tc)) {
                    break;
                }
            }

            if (tc < yj0[0]) {
                b = 0;
            }
            if (tc > yj0[c - 1]) {
                b = c;
            }
            if (b == 0) {
                if (!Log) {      //不对数
                    //判断是否小于最低点
                    if (tc < yj0[0]) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    return result;
                }
                dy = yj0[0] - y0;
                ik = (Math.pow(10, xj0[0]) - x0) / dy;
                result = (tc - y0) * ik;

                if (Math.pow(10, xj0[0]) / 10 > result) {
                    result = -1;
                }
                return result;
            }

            if (b > 0 && b < c) {
                result = FindY(xs, xj0[b - 1], xj0[b], tc);

                if (Log) {
                    result = Math.pow(10, result);
                    if (result < Math.pow(10, xj0[0])) {
                        result = Math.pow(10, xj0[0] - 0.1);
                    }
                }

            } else {
                // Only tc beyond the lower segment's last point falls through to the upper
                // segment. j counts within xj1 up to c1.
                if (b > c - 1) {
                    for (j = 0; j < c1; j++) {
                        xx = xj1[j];
                        YY = ys[0] + ys[1] * xx + ys[2] * xx * xx + ys[3] * xx * xx * xx +
                                ys[4] * xx * xx * xx * xx + ys[5] * xx * xx * xx * xx * xx +
                                ys[6] * xx * xx * xx * xx * xx * xx;
                        if (!(YY < tc)) {
                            break;
                        }
                    }
                    if (tc < yj1[0]) {
                        j = 0;
                    }
                    if (tc > yj1[c1 - 1]) {
                        j = c1;
                    }

                    if (j > 0 && j < c1) {
                        result = FindY(ys, xj1[j - 1], xj1[j], tc);
                        if (Log) {
                            result = Math.pow(10, result);
                        }
                    } else {
                        // tc below the upper segment's first y, or any j that still is not
                        // bracketed, returns the lower segment's last x (converted back from log10
                        // when Log is set).
                        if (j < c1) {
                            if (Log) {
                                result = Math.pow(10, xj0[c - 1]);
                            } else {
                                result = xj0[c - 1];
                            }
                            return result;
                        }

                        if (Log) {      //对数
                            result = FindY(ys, xj1[j - 1], 0.1 + xj1[j - 1], tc);
                            if (result == 0) {
                                result = xj1[j - 1] + 0.1;
                            }
                            result = Math.pow(10, result); //对数
                        } else {
                            result = xj1[j - 1] + 5;
                        }
                    }
                }
            }
            return result;
        }
    }


    /**
     * 在 [x1, x2] 内用二分法求拟合多项式取值为 cy 的 x
     *
     * @param xs 拟合多项式的各次系数
     * @param x1 区间下端
     * @param x2 区间上端
     * @param cy 要求的 Y 值
     * @return 找到的 x，cy 超出区间或未找到时为 0
     */
    public double FindY(double xs[], double x1, double x2, double cy) {

        double x, y;
        double Min, Max;
        double low, high, mid;
        // A match is declared when f(mid) and cy agree after both are rounded to 8 decimals. Exact
        // floating-point equality is not required.
        String ls_cy = String.format("%.8f", cy);
        String ls_Y;

        // 曲线上升时 cy 须在 [f(x1), f(x2)] 内，下降时须在 [f(x2), f(x1)] 内
        if (ld_Y[0][0] < ld_Y[0][li_Count - 1]) {
            low = x1;
            high = x2;
            Max = xs[0] + xs[1] * x2 + xs[2] * x2 * x2 + xs[3] * x2 * x2 * x2 + xs[4] * x2 * x2 * x2 * x2
                    + xs[5] * x2 * x2 * x2 * x2 * x2 + xs[6] * x2 * x2 * x2 * x2 * x2 * x2;
            System.out.println("最大上限：" + Max);
            Min = xs[0] + xs[1] * x1 + xs[2] * x1 * x1 + xs[3] * x1 * x1 * x1 + xs[4] * x1 * x1 * x1 * x1
                    + xs[5] * x1 * x1 * x1 * x1 * x1 + xs[6] * x1 * x1 * x1 * x1 * x1 * x1;
            System.out.println("最小上限：" + Min);
            if (cy > Max || cy < Min)//上限超过
            {
                return 0;
            }
            while (low <= high) {
                mid = (low + high) / 2;
                x = mid;
                y = xs[0] + xs[1] * x + xs[2] * x * x + xs[3] * x * x * x + xs[4] * x * x * x * x
                        + xs[5] * x * x * x * x * x + xs[6] * x * x * x * x * x * x;
                ls_Y = String.format("%.8f", y);
                if (ls_cy.equals(ls_Y)) {
                    return mid;
                } else if (y < cy) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            return 0;
        } else {
            low = x1;
            high = x2;
            Max = xs[0] + xs[1] * x2 + xs[2] * x2 * x2 + xs[3] * x2 * x2 * x2 + xs[4] * x2 * x2 * x2 * x2
                    + xs[5] * x2 * x2 * x2 * x2 * x2 + xs[6] * x2 * x2 * x2 * x2 * x2 * x2;
            Min = xs[0] + xs[1] * x1 + xs[2] * x1 * x1 + xs[3] * x1 * x1 * x1 + xs[4] * x1 * x1 * x1 * x1
                    + xs[5] * x1 * x1 * x1 * x1 * x1 + xs[6] * x1 * x1 * x1 * x1 * x1 * x1;
            // On a falling curve, f(x2) is the lower bound and f(x1) the upper bound. That is why
            // the bounds are tested in the reverse order here.
            if (cy < Max || cy > Min) //下限超过
            {
                return 0;
            }
            while (low <= high) {
                mid = (low + high) / 2;
                x = mid;
                y = xs[0] + xs[1] * x + xs[2] * x * x + xs[3] * x * x * x + xs[4] * x * x * x * x
                        + xs[5] * x * x * x * x * x + xs[6] * x * x * x * x * x * x;
                ls_Y = String.format("%.8f", y);
                if (ls_cy.equals(ls_Y)) {
                    return mid;
                } else if (y > cy) {
                    // On a falling curve, a larger f(mid) means the target lies to the right.
                    low = mid;
                } else {
                    high = mid;
                }
            }
            return 0;
        }
    }

    /**
     * Segments are walked in order, so a later segment with method "0" overwrites
     * li_ComAppointpower. A segment count of 1 looks only at [0][0], and a count of 0 changes
     * nothing but lb_FenDuan. An empty prerequisite gives 0, and non-numeric text makes
     * Integer.valueOf throw NumberFormatException.
     */
    public void ifFenduan() {
        for (int li_Flag = 0; li_Flag < qu_count; li_Flag++) {
            if (fenduanNo[li_Flag] == 1) {
                lb_FenDuan = false;
                if (StructMethod[0][0].equals("0")) {
                    if (!CS.isEmpty(StructPrerequisite[0][0])) {
                        li_ComAppointpower = Integer.valueOf(StructPrerequisite[0][0]);
                    } else {
                        li_ComAppointpower = 0;
                    }
                }
            } else {
                lb_FenDuan = true;
                if (fenduanNo[li_Flag] != 0) {
                    for (int li_Tk = 0; li_Tk < fenduanNo[li_Flag]; li_Tk++) {
                        if (StructMethod[li_Flag][li_Tk].equals("0")) {
                            if (!CS.isEmpty(StructPrerequisite[li_Flag][li_Tk])) {
                                li_ComAppointpower = Integer.valueOf(StructPrerequisite[li_Flag][li_Tk]);
                            } else {
                                li_ComAppointpower = 0;
                            }
                        }
                    }
                }
            }
        }
    }
}
