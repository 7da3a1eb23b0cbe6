/*
 * Computes the x at which a natural cubic spline through (x, y) reaches a target value tc, rounded
 * to two decimals. cubicSpline trims trailing (0,0) padding, finds the segment whose y range
 * brackets tc, and builds second derivatives with calculateJuzhen. It then turns that segment into
 * a cubic in the offset from its start x. solve3Polynomial writes the cubic's roots to this
 * class's static shuju array, which cubicSpline then reads, so the two calls must run in that
 * order and concurrent calls share the array.
 */
package com.BelvoNo;

import java.util.Arrays;

/**
 * 外部调用说明:
 * mx, 曲线点x坐标数组
 * my, 曲线点y坐标数组
 * tc, 要计算的点
 * 
 * double result = TestCubicSpline.cubicSpline(mx, my, tc); 
 */
public class TestCubicSpline {
	static double []shuju= new double[3];
	 public static double cubicSpline(double []x,double []y,double tc){
		 // Trailing (0,0) pairs count as padding. Only the count is used, and that many elements
		 // are cut from the end; a zero pair before the last non-zero point is kept.
		 int hanshu = 0;// x、y 同为0的点数
			for (int i=y.length-1;i>=0;i--){
				if (y[i]==0 && x[i]==0){
					hanshu = hanshu + 1;
				}else{
					break;
				}
			}
			
			
			   
		    // Arrays.copyOf makes new, shorter arrays, so the caller's arrays are not trimmed.
		    x  = Arrays.copyOf(x, x.length-hanshu);		
		    y  = Arrays.copyOf(y, y.length-hanshu);	
		        
		    int step = 0;
		    boolean found = false;
		// Ascending and descending pairs both count, and the last bracketing pair wins. Before any
		// bracket is found, tc above the last value selects the final segment and tc below y[0]
		// selects the first. Example: with y={5,3,1} and tc=4, the pair 5,3 gives step 0.
		for (int i=1;i<y.length;i++){
			
			if (y[i-1]>y[i]){
				
				if (y[i-1]>=tc && y[i]<=tc){
					step = i-1;
					found = true;
				}else if ( !found && tc > y[y.length-1] ){
					step = y.length-2;
				}else if (!found && tc<y[0]){
					step = 0;
				}
				
				
			}else{
				
				if (y[i-1]<=tc && y[i]>=tc){
					step = i-1;
					found = true;
				}else if ( !found && tc > y[y.length-1] ){
					step = y.length-2;
				}else if (!found && tc<y[0]){
					step = 0;
				}
			}
			
		}
		System.out.println("步长： "+step);
		
		
		
			 
	        // At least three points must remain after trimming, or the solver reads an empty
	        // array.
	        int n = x.length;
	        double[] M = new double[n];
	        
	        double[] a = new double[n-1];
	        double[] b = new double[n-1];
	        double[] c = new double[n-1];
	        double[] d = new double[n-1];
	        double[] h = new double[n-1];
	        double Result = 0.0f;
	        
	        for(int i=0;i<n-1;i++){
	                 h[i]=(x[i+1]-x[i]);
	        }
	        
	        double[] A=new double[n-2];
	        double[] B=new double[n-2];
	        double[] C=new double[n-2];
	        double[] D=new double[n-2];
	        double[] E=new double[n-2];
	        
	        for(int i=0;i<n-2;i++){
	                 A[i]=h[i];
	                 B[i]= 2*(h[i]+h[i+1]);
	                 C[i]=h[i+1];
	        }
	        for(int i=0;i<n-2;i++){
	                 D[i]= 6*((y[i+2]-y[i+1])/h[i+1]-(y[i+1]-y[i])/h[i]);
	        }
	                 
	        E=calculateJuzhen(E,n-2,A,B,C,D);
	        
	        
	        M[0]=0.0f;
	        M[n-1]=0.0f;
	        for(int i=1;i<n-1;i++){
	                 M[i]=E[i-1];
	        }
	        
	        for(int i=0;i<n-1;i++){
	                          a[i]=y[i];
	                b[i] = ((y[i + 1] - y[i]) / h[i]
									- h[i] / 2 * M[i]
									- h[i] / 6 * (M[i + 1] - M[i]));
	                          c[i]=M[i]/2;
	                          d[i]=(M[i+1]-M[i])/(6*h[i]);
	        }
	        
	        // The coefficients are reordered as d t³+c t²+b t+(a-tc)=0, so each root t is an
	        // offset from x[step].
	        double a1= d[step];
	        double b1= c[step];
	        double c1 = b[step];
	        double d1 = a[step]-tc;
	        solve3Polynomial(a1 , b1, c1,  d1);
	        
	      for(int i=0;i<shuju.length;i++){
	    	  // A root of exactly 0 is skipped unless tc equals y[step], where it gives x[step].
	    	  if (shuju[i] != 0.0 || d1 == 0.0){
	    	   // The interval is closed at x[step] and open at x[step+1]; roots outside it fall
	    	   // back to linear interpolation between the segment ends.
	    	   if (shuju[i]+x[step] >= x[step] && shuju[i]+x[step] < x[step+1]) {
					Result = shuju[i]+x[step];
					break;
				} else if (shuju[i]+x[step] > x[step+1]) {
					Result = xianxingfangcheng(x[step], x[step + 1], y[step],
							y[step + 1], tc);
				} else {
					Result = xianxingfangcheng(x[step], x[step + 1], y[step],
							y[step + 1], tc);
				}
	    	  }
	      }
		// Math.round works on the scaled value, e.g. 1.236 becomes 123.6, then 124, then 1.24.
		return Math.round(Result*100)/100.0; // 保留两位小数
	 }
			// 线性方程计算
	 public static double xianxingfangcheng(double x1, double x2, double y1,
				double y2, double tc) {
			double shuqian = ((tc - y1) * (x2 - x1) / (y2 - y1)) + x1;
			return shuqian;
		}

	 public static void  solve3Polynomial(
	   double a, double b, double c, double d
	   ) {
		
	 // No tolerance is applied, so the branch tests below need exact zeros.
	 double A = b*b - 3*a*c;
	    double B = b*c - 9*a*d;
	    double C = c*c - 3*b*d;
	    double DET = B*B - 4*A*C;
	  
	 // When DET is 0, A is non-zero and B is 0, no branch runs and shuju keeps the previous call's
	 // roots.
	 if ((A == 0) && (B == 0) ){
	System.out.println("条件一");
	double x1 = -1*c/b;
				shuju[0]=x1;
				shuju[1]=x1;
				shuju[2]=x1;
		}
		if (DET > 0){
		System.out.println("条件二");
		            double Y1 = (A*b + 1.5*a*(-1*B + Math.sqrt(DET)));
		            double Y2 = (A*b + 1.5*a*(-1*B - Math.sqrt(DET)));
	 
		            double y1 = getCubeRoot(Y1);
		            double y2 = getCubeRoot(Y2);
	
		  double x1 = (-1*b-(y1+y2))/(3*a);
		  double t1 = (-1*b + 0.5*(y1+y2))/(3*a);
		  double t2 = 0.5*Math.sqrt(y1-y2)/(3*a);
		  double t3 = (-b+getCubeRoot(Y1))/(3*a);
		  double t4 = -Math.sqrt(3)/2*(y1-y2)/(3*a);
				shuju[0]=x1;
				shuju[1]=x1;
				shuju[2]=x1;
	
			}
		if ((DET == 0) && (A != 0) && (B != 0) ){
			System.out.println("条件三");
		              // K equals B/A and is rounded to a whole number before the double root -K/2
		              // is formed.
		              double K = (b*c - 9*a*d)/(b*b - 3*a*c);
			K = Math.round(K);

		  double x1 = -1*b/a + K;
		  double x2 = -0.5*K;
		  double x3= x2;
					shuju[0]=x1;
					shuju[1]=x2;
					shuju[2]=x3;

			}
		  if (DET < 0){
			System.out.println("条件四");

		 	// Three distinct real roots come from the angle theta = acos(T), one per cosine phase.
		 	double sqA = Math.sqrt(A);
			double T = (A*b - 1.5*a*B)/(A*sqA);
					double theta = Math.acos(T); 
					double csth = Math.cos(theta/3);
					double sn3th = Math.sqrt(3)*Math.sin(theta/3);

		 double x1= (-b - 2*sqA*csth)/(3*a);
		 double x2= (-b + (csth+sn3th)*sqA)/(3*a);
		 double x3= (-b + (csth-sn3th)*sqA)/(3*a);
					shuju[0]=x1;
					shuju[1]=x2;
					shuju[2]=x3;

			}
	 }
		
	 public static double getCubeRoot(double a)
	 {
		// The sign is split off because Math.pow returns NaN for a negative base with a fractional
		// exponent.
		double y;
		if (a < 0)
		        y = -Math.pow( -a,(1.0/3.0));
		else if (a != 0)
		        y = Math.pow( a,(1.0/3.0));
		else
		        y = 0;
		return y;
		}
	 // 追赶法求解三对角方程组
	 public  static double[] calculateJuzhen(double X[],int n,double A[],double B[],double C[],double D[]){
		 // The forward sweep overwrites C and D in place, then back substitution fills X, which is
		 // also returned; A[0] is never read.
		 C[0]=C[0]/B[0];
		 D[0]=D[0]/B[0];
		    
		    for(int i=1;i<n;i++){
		             C[i]=C[i]/(B[i]-A[i]*C[i-1]);
		             D[i]=(D[i]-A[i]*D[i-1])/(B[i]-A[i]*C[i-1]);
		    }
		    
		    X[n-1]=D[n-1];
		    for(int i=n-2;i>=0;i--){
		             X[i]=D[i]-C[i]*X[i+1];
		    }
		 return X;
	 }
}
