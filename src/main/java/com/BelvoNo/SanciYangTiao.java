/*
 * Finds the x at which a natural cubic spline through points (x, y) reaches a target y value, and
 * returns it as a String rounded to two decimals. Sanciyangtiao picks the segment that brackets
 * the target and solves for the spline's second derivatives with CalculateJuzhen. It then rewrites
 * that segment as a cubic in the offset from its start and hands it to solve3Polynomial. Roots
 * come back through the static shuju array and the coefficients sit in static fields, so calls
 * share state. AddTc routes instead to TestCubicSpline.cubicSpline.
 */
package com.BelvoNo;

import android.annotation.SuppressLint;

import java.math.BigDecimal;
import java.util.List;

/**
 * 外部调用说明:
 * mx, 曲线点x坐标数组
 * my, 曲线点y坐标数组
 * tc, 要计算的点
 * 
 * double result = TestCubicSpline.cubicSpline(mx, my, tc); 
 */
@SuppressLint("DefaultLocale")
public class SanciYangTiao {
	// 追赶法求解三对角方程组
	public static float[] CalculateJuzhen(float[] X, int n, float A[], float B[], float C[], float D[]) {

		// The forward sweep overwrites C and D in place, then back substitution fills and returns
		// X; A[0] is never read.
		C[0] = C[0] / B[0];
		D[0] = D[0] / B[0];

		for (int i = 1; i < n; i++) {
			C[i] = C[i] / (B[i] - A[i] * C[i - 1]);
			D[i] = (D[i] - A[i] * D[i - 1]) / (B[i] - A[i] * C[i - 1]);
		}

		X[n - 1] = D[n - 1];
		for (int i = n - 2; i >= 0; i--) {
			X[i] = D[i] - C[i] * X[i + 1];
		}
		return X;
	}	public static String Sanciyangtiao(double[] x, double[]x1, double[] y) {
		
		// Later matches override earlier ones. Example with y={1,3,5}: a target of 4 gives step 1,
		// 0.5 gives step 0 (first value already above it), and 6 gives step 1 (last value still
		// below it).
		int step = 0;
		for (int i=0;i<y.length;i++){
			if (y[i]>=x1[0]){
				if (i == 0){
					step = i;
				}
			}else if ( i+1 > y.length-1 ){
				step = i-1;
			}else{
				if (x1[0]>=y[i] && x1[0]<=y[i+1]){
					step = i;
				}
			}
		}
		
		
		
		
        double tc =x1[0];
        // At least three points are needed, because with n=2 the solver reads C[0] of an empty
        // array.
        int n = x.length;
        float[] M = new float[n];
        
        float[] a = new float[n-1];
        float[] b = new float[n-1];
        float[] c = new float[n-1];
        float[] d = new float[n-1];
        float[] h = new float[n-1];
        float Result=0;
        
        for(int i=0;i<n-1;i++){
                 h[i]=(float)(x[i+1]-x[i]);
        }
        
        float[] A=new float[n-2];
        float[] B=new float[n-2];
        float[] C=new float[n-2];
        float[] D=new float[n-2];
        float[] E=new float[n-2];
        
        for(int i=0;i<n-2;i++){
                 A[i]=h[i];
                 B[i]=2*(h[i]+h[i+1]);
                 C[i]=h[i+1];
        }
        for(int i=0;i<n-2;i++){
                 D[i]=(float)(6*((y[i+2]-y[i+1])/h[i+1]-(y[i+1]-y[i])/h[i]));
        }
        
        // Example: x={0,1,2}, y={0,1,4} gives the single row 4*M1=12, so M={0,3,0} and segment 1
        // becomes 1+2t+1.5t²-0.5t³, which runs from 1 to 4.
        CalculateJuzhen(E,n-2,A,B,C,D);
        
        
        M[0]=0;
        M[n-1]=0;
        for(int i=1;i<n-1;i++){
                 M[i]=E[i-1];
        }
        
        for(int i=0;i<n-1;i++){
                          a[i]= (float) (y[i]);
                b[i] = (float) ((y[i + 1] - y[i]) / h[i]
								- h[i] / 2 * M[i]
								- h[i] / 6 * (M[i + 1] - M[i]));
                          c[i]=M[i]/2;
                          d[i]=(M[i+1]-M[i])/(6*h[i]);
        }
        
      System.out.println("a:"+a[step]+"b:"+b[step]+"c:"+c[step]+"d:"+d[step]);
      
      // The coefficients are reordered so the cubic solved is d t³+c t²+b t+(a-tc)=0, and its
      // roots t are offsets from x[step].
      a1=d[step];
      b1=c[step];
      c1=b[step];
      d1=a[step]-tc;
      
      System.out.println("a1:"+a1+"b1:"+b1+"c1:"+c1+"d1:"+d1);
      solve3Polynomial(a1 , b1, c1,  d1);
       
      // Roots come back through the static shuju array, so a value left by an earlier call is
      // reused when a DET branch does not write it. A zero root is skipped unless tc equals the
      // segment's start value, and the first in-segment root wins.
      for(int i=0;i<shuju.length;i++){
    	  if (shuju[i] != 0.0 || d1 == 0){
    	   // A root outside the open interval sets Result to the straight-line inverse between the
    	   // segment ends, and a later in-segment root can still replace that value.
    	   if (shuju[i]+x[step] > x[step] && shuju[i]+x[step] < x[step+1]) {
				Result = (float)(shuju[i]+x[step]);
				break;
			} else if (shuju[i]+x[step] > x[step+1]) {
				Result = (float)xianxingfangcheng(x[step], x[step + 1], y[step],
						y[step + 1], tc);
			} else {
				Result = (float)xianxingfangcheng(x[step], x[step + 1], y[step],
						y[step + 1], tc);
			}
    	  }
      }
	// Rounds the exact binary value of the float Result half-up to two decimals.
	BigDecimal b1 = new BigDecimal(Result);
	return String.valueOf(b1.setScale(2, BigDecimal.ROUND_HALF_UP)
			.doubleValue()); // 保留两位小数
 }
                 // 线性方程计算
 public static double xianxingfangcheng(double x1, double x2, double y1,
			double y2, double tc) {
		double shuqian = 0;
		
			 shuqian = ((tc - y1) * (x2 - x1) / (y2 - y1)) + x1;
		
		return shuqian;
	}

 public static double  solve3Polynomial(
   double a, double b, double c, double d) {
	 
	  double x1 = 0;
	  double y1=0,y2=0,Y1=0,Y2=0;
	  
	  // The branches below choose among a triple root, a single real root, a repeated root and
	  // three distinct real roots, based on A, B and DET.
	  double A = b*b - 3*a*c;
	  
	  
	  System.out.println("b*b:"+String.valueOf(b*b)+"3*a*c:"+String.valueOf(3*a*c)+"A:"+String.valueOf(A));
	  
	  
	  // Magnitudes under 1e-14 become exact zeros, so near-degenerate cubics reach the equality
	  // tests.
	  if (Math.abs(A) < 1e-14){
	  A = 0;
	  }
	    double B = b*c - 9*a*d;
	  
System.out.println("b*c:"+String.valueOf(b*c)+"9*a*d:"+String.valueOf(9*a*d)+"B:"+String.valueOf(B));
	  
	  
	    if (Math.abs(B) < 1e-14){
	  B = 0;
	  }
	    double C = c*c - 3*b*d;
	  
	  System.out.println("c*c:"+String.valueOf(c*c)+"3*b*d:"+String.valueOf(3*b*d)+"C:"+String.valueOf(C));
	  
	  
	    if (Math.abs(C) < 1e-14){
	  C = 0;
	  }
	    double DET = B*B - 4*A*C;
	  
	  //该函数比大小只算出了一个根（DET>0时）
	  System.out.println("B*B:"+String.valueOf(B*B)+"4*A*C:"+String.valueOf(4*A*C)+"DET:"+String.valueOf(DET));
	  
	  if ((A == 0) && (B == 0) ){
 // Triple-root case, t=-c/b. The same value fills all three slots of shuju.
 x1 = -1*c/b;
 shuju[0]=x1;
 shuju[1]=x1;
 shuju[2]=x1;
  }
 	if (DET > 0){
	            // This branch has one real root, built from two real cube roots, and it fills all
	            // three slots.
	            Y1 = (A*b + 1.5*a*(-1*B + Math.sqrt(DET)));
	            Y2 = (A*b + 1.5*a*(-1*B - Math.sqrt(DET)));
	  
	            y1 = getCubeRoot(Y1);
	            y2 = getCubeRoot(Y2);
	  
	 
	            System.out.println(y1+y2);
	            System.out.println(-1*b);
	            System.out.println((-1*b)-(y1+y2));
	            System.out.println(3*a);
	            System.out.println(((-1*b-(y1+y2))/(3*a)));
	x1 = (-1*b-(y1+y2))/(3*a);
	double t1 = (-1*b + 0.5*(y1+y2))/(3*a);
	double t2 = 0.5*Math.sqrt(y1-y2)/(3*a);
	double t3 = (-b+getCubeRoot(Y1))/(3*a);   
	double t4 = -Math.sqrt(3)/2*(y1-y2)/(3*a);
	shuju[0]=x1;
	shuju[1]=x1;
	shuju[2]=x1;

		}
	if ((DET == 0) && (A != 0) && (B != 0) ){
	              double K = (b*c - 9*a*d)/(b*b - 3*a*c);
		// K is rounded to the nearest whole number before the roots are formed.
		K = Math.round(K);

	x1 = -1*b/a + K;
	double x2 = -0.5*K;

				shuju[0]=x1;
				shuju[1]=x2;
				shuju[2]=x2;

		}
	   if (DET < 0){
				double sqA = Math.sqrt(A);
				double T = (A*b - 1.5*a*B)/(A*sqA);
				double theta = Math.acos(T);
				double csth = Math.cos(theta/3);
				double sn3th = Math.sqrt(3)*Math.sin(theta/3);
	
				x1 = (-b - 2*sqA*csth)/(3*a);
				double x2 = (-b + (csth+sn3th)*sqA)/(3*a);
				double x3 = (-b + (csth-sn3th)*sqA)/(3*a);
				shuju[0]=x1;
				shuju[1]=x2;
				shuju[2]=x3;

		}

	return (x1);
	}

	/**
	 * Math.pow gives NaN for a negative base with a fractional exponent, so the sign is split off
	 * and restored.
	 */
	public static double getCubeRoot(double a)
	{
	double y;
	if (a < 0)
	        y = -Math.pow( -a,(1.0/3.0));
	else if (a != 0)
	        y = Math.pow( a,(1.0/3.0));
	else
	        y = 0;
	return y;
	}
	
	
	static double []shuju= new double[3];
	static double a1 = 0,b1=0,c1=0,d1=0;
		@SuppressLint("NewApi")
		public static String AddTc(double []mx,double []my,List<Double> tc){
			String result = "";
	    double results =0;
	     results = TestCubicSpline.cubicSpline(mx, my, tc.get(0));
			result = String.valueOf(results);
	    return result;
		}
}
