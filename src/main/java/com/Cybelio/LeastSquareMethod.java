/*
 * Fits a polynomial to sample points by least squares, in two independent versions. Each version
 * builds the normal equations, with matrix entry (i,j) equal to the sum of x^(i+j) and right-hand
 * side entry i equal to the sum of y·x^i. Each then solves that system by Gaussian elimination
 * with partial pivoting. polyfit keeps its coefficients in the field a, while Approx writes them
 * into an array the caller passes. In both, index k multiplies x^k.
 */
package com.Cybelio;

public class LeastSquareMethod
{
    public final static int  MAX = 16;
    /**
     * Holds the coefficients from the last polyfit call; polyfit replaces this array, so order+1
     * must not exceed MAX.
     */
    public double[] a = new double[MAX];


    /**
     * Runs polyfit on four fixed points and copies the coefficients into a local array.
     */
    public void Test()
    {
        double[] dx = new double[] {1.544068044, 1.602059991, 2, 2.301029996};
        double[] dy = new double[] {3.5112, 3.78, 5.82914285714286, 7.6742};
        int len = dx.length;
        polyfit(len, dx, dy, 6);
        double[] newnum = new double[MAX];
        for(int i = 0; i < MAX; i++)
        {
            newnum[i] = a[i];
        }

    }

    public void polyfit ( int count, double[] dots, double[] values, int order)
    {
        a = new double[MAX];
        int n, i, j;
        double[] tempx = new double[count];
        double[] sumxx = new double[order * 2 + 1];
        double[] tempy = new double[count];
        double[] sumxy = new double[order + 1];
        double[] ata = new double[(order + 1)*(order + 1)];
        for (i = 0; i < count; i++)
        {
            // tempx holds x^i for the current power, starting at x^0 = 1, and is multiplied by x
            // after each sum; for x = {1, 2} this gives sumxx = {2, 3, 5}.
            tempx[i] = 1;
            tempy[i] = values[i];
        }
        for (i = 0; i < 2 * order + 1; i++)
        {
            sumxx[i] = 0;
            for (n = 0; n < count; n++)
            {
                sumxx[i] += tempx[n];
                tempx[n] *= dots[n];
            }
        }
        for (i = 0; i < order + 1; i++)
        {
            sumxy[i] = 0;
            for (n = 0; n < count; n++)
            {
                sumxy[i] += tempy[n];
                tempy[n] *= dots[n];
            }
        }
        // The matrix is stored row-major; for x = {1, 2} and order 1 it becomes [[2,3],[3,5]].
        for (i = 0; i < order + 1; i++)
        {
            for (j = 0; j < order + 1; j++)
            {
                ata[(order + 1) * i + j] = sumxx[i + j];
            }
        }
        gauss_solve(order + 1, ata, a, sumxy);
    }

    /**
     * Solves the n-by-n row-major system A x = b, changing A and b in place.
     */
    private void gauss_solve(int n, double[] A, double[] x, double[] b)
    {
        int i, j, k, r;
        double max;
        for (k = 0; k < n - 1; k++)
        {
            max = Math.abs(A[k*n+k]);
            r = k;
            // find maxmum
            for (i = k + 1; i < n; i++)
            {
                if (max < Math.abs(A[i*n+k]))
                {
                    max = Math.abs(A[i*n+k]);
                    r = i;
                }
            }
            if (r != k)
            {
                for (i = 0; i < n; i++)    //change two rows
                {
                    max = A[k*n+i];
                    A[k*n+i] = A[r*n+i];
                    A[r*n+i] = max;
                }
                max = b[k];    //change  b[]
                b[k] = b[r];
                b[r] = max;
            }
            // Because j starts at k+1, A[i*n+k] stays unchanged, so the same multiplier serves
            // both the row update and the b update. Entries below the diagonal are never zeroed,
            // because back substitution reads only the upper triangle.
            for (i = k + 1; i < n; i++)
            {
                for (j = k + 1; j < n; j++)
                    A[i*n+j] -= A[i*n+k] * A[k*n+j] / A[k*n+k];
                b[i] -= A[i*n+k] * b[k] / A[k*n+k];
            }
        }

        // back substitution
        for (i = n - 1; i >= 0; x[i] /= A[i*n+i], i--)
            for (j = i + 1, x[i] = b[i]; j < n; j++)
                x[i] -= A[i*n+j] * x[j];
    }





    /**
     * Performs the same elimination on a two-dimensional matrix and stores the n unknowns in x; a
     * and b are changed in place.
     */
    public static void colPivot(double a[][],double b[],double x[],int n) {

        for (int k = 0; k < n - 1; k++) {

            int t=k;

            for (int i = k + 1; i < n; i++) {

                if (Math.abs(a[i][k]) > Math.abs(a[t][k])) {

                    t = i;

                }

            }

            double s;

            if(t!=k){

                // Swapping from column k onward suffices, because earlier columns of these rows
                // are already eliminated.
                for (int j = k; j < n; j++) {

                    s=a[k][j];

                    a[k][j]=a[t][j];

                    a[t][j]=s;

                }

                s=b[k];

                b[k]=b[t];

                b[t]=s;

            }

            for (int i = k + 1; i < n; i++) {

                s=a[i][k]/a[k][k];

                for (int j = k; j < n; j++) {

                    a[i][j]-=a[k][j]*s;

                }

                b[i]-=b[k]*s;

            }

        }

        for (int i =n - 1; i >= 0; i--) {

            // Subtracts the known x[j] terms from b[i] before the division.
            for (int j = n - 1; j >= i + 1; j--) {

                b[i]-=a[i][j]*x[j];

            }

            x[i]=b[i]/a[i][i];      //最小二乘法求解的结果

        }
    }


    /**
     * @param x x轴数据
     * @param y y轴数据
     * @param coefficients 多项式系数
     * @param m  拟合的最高次数
     * @param n  数据点数
     * @ps 求解顺序：调用colPivot函数，首先处理矩阵，然后求解出x 即最小二乘法多项式系数。
     */
    public static void Approx(double x[],double y[],double[] coefficients,int m,int n)//x轴数据，y轴数据，应求解的数，阶数，数据点数
    {

        // With room for 50 entries, m can be at most 24, since st needs 2m+1 sums.
        double[][] S = new double[50][50];//m+1行 m+1列

        double[] st = new double[50];//m+1

        double[] T = new double[50];//m+1



        for (int k = 0; k <= 2 * m; k++) {

            st[k] = 0;

            // Math.pow returns 1 for exponent 0, even when x is 0, so st[0] equals the point count
            // n.
            for (int j = 0; j < n; j++)

                st[k] = st[k] + Math.pow(x[j], k);

        }

        for (int k = 0; k <= m; k++) {

            for (int i = 0; i <= m; i++) {

                S[k][i] = st[k + i];

            }

            T[k] = 0.0;

            for (int j = 0; j < n; j++) {

                T[k] += y[j] * Math.pow(x[j], k);

            }

        }

        colPivot(S,T,coefficients,m+1);

    }


    //测试方法


    public static void TestNew()
    {
        double[] dx = new double[] {1.544068044, 1.602059991, 2, 2.301029996};
        double[] dy = new double[] {3.5112, 3.78, 5.82914285714286, 7.6742};
        double[] coefficients = new double[50];
        Approx(dx, dy, coefficients, 4, 4);
        double[] newnum = new double[MAX];
        for(int i = 0; i < MAX; i++)
        {
            newnum[i] = coefficients[i];
        }
        double ax = dx[0];
    }




}
