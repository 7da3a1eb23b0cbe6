package com.BelvoNo;

public class  FluorescenceCSextend extends FluorescenceCS{

	/**
	 * Fits up to two polynomial segments to points falling from the start. Returns 0 when the
	 * split index p is below 3, else the number of segments kept. The winning coefficients of the
	 * first segment go to a0 and of the second to a1.
	 */
	public int FitDescend( double[] mx,double[] my,boolean mSubFlag,boolean mLogFlag,int[] n,int L,int p,double mtc,double mtx[]) {
		int i=0,j=0,k=0,mp=0,mq=0,iFlag=0;
		double Orss=10.0;//init value
		double[] mX0 = new double[16];
		double[] mX1 = new double[16];
		double[] mY0 = new double[16];
		double[] mY1 = new double[16];
		double[][] ma0=new double[6][10];
		double[][] ma1=new double[6][10];
		double d;
		// Only the first seven entries of each row are ever evaluated, so at most degree 6. At
		// most six candidate fits fit in the six rows.
		n = new int[2]; // results go to a local array; the caller's array is left unchanged
		
		for (i=0;i<6;i++) {
			for (j=0;j<10;j++) {
				ma0[i][j]=0.0;
				ma1[i][j]=0.0;
			}
		}
		if (mSubFlag) {// multiple phase check
			if (p<3) return 0;
			mp=p;
			// Split at p. Points 0..p-1 form the first segment. The second reads mx[i-1], so it
			// starts at the first segment's last point. With p=5, mX1[0]=mx[4]=mX0[4], so both
			// segments share that point.
			for (i=0;i<16;i++) {
				if(i<p) {
					mX0[i] = mx[i];
					mY0[i] = my[i];
				}else {
					mX1[i-p] =mx[i-1];
					mY1[i-p] =my[i-1];
				}
			}
			if (mLogFlag) {
	            double preY = mY0[0];
				// log10 needs x > 0, so nonpositive points are shifted out and mp shrinks. i is
				// stepped back so the shifted-in point is checked too.
				for (i=0;i<mp;i++) {
					if (mX0[i]<=0.0) {
						for(j=i;j<mp;j++) {
							mX0[j]=mX0[j+1];
							mY0[j]=mY0[j+1];
						}
						mp--;
						i--;
	                	continue;
					}
					mX0[i] = Math.log10(mX0[i]);
				}
				for (i=0;i<L-p+1;i++) {
					mX1[i] = Math.log10(mX1[i]);
				}
				// After the loop i equals L-p+1, the second segment's point count.
				mq=i;
			}else {
				mq=L-p+1;
			}
		}else {
			// A zero y ends the usable data, so mp counts only the points before the first zero.
			for (i=0;i<L;i++) {
				if (my[i]==0.0) break;				
				mX0[i] = mx[i];
				mY0[i] = my[i];
			}
			mp=i;
			if (mLogFlag) {
	            double preY = mY0[0];
				for (i=0;i<mp;i++) {
					if (mX0[i]<=0.0) {
						for(j=i;j<mp;j++) {
							mX0[j]=mX0[j+1];
							mY0[j]=mY0[j+1];
						}
						mp--;
						i--;
	                	continue;
					}
					mX0[i] = Math.log10(mX0[i]);
				}
			}
		}
		
		int ii=0;
		int li_Start,li_End;	
		// With no appointed power, degrees 1..li_ComMaxpower are tried. Otherwise only that single
		// degree is tried. poly_n is always i+1.
		if (li_ComAppointpower==0) {
			li_Start = 0;
			li_End = li_ComMaxpower;
		}else {
			li_Start = li_ComAppointpower - 1;
			li_End = li_ComAppointpower;
		}
		if (!mSubFlag) {
			int poly_n;
			poly_n=li_Start+1;
			for (i=li_Start;i<li_End;i++,poly_n++){ 
				// At least three points are needed before any fit is attempted.
				if ( ( mp ) < 3 )	break;
				for(j=0;j<16;j++) a0[j]=0;
				LeastSquare.polyfit(mp, mX0, mY0, poly_n);	
				for(int nn=0;nn<16;nn++)
					 a0[nn]=LeastSquare.a[nn];
				double mup, upp;
				upp = mX0[mp-1] + 0.0001;
				if (mLogFlag) {
					mup = mX0[mp-1] - 0.06;
				}else {
					// Linear scale: a 5% margin below the last x, e.g. 20.0 gives 19.0. Log scale
					// uses a fixed 0.06 decade instead.
					mup = mX0[mp-1]*19/20;
				}
				if (upp >= mup) {
					for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
						ma0[ii][kk] = a0[kk];
					}
					ii++;
				}
			}
			j=0;
			double rss=0.0;
			double yy =0.0;
			for (i=0;i<mp;i++) {
				yy += mY0[i];
			}
			d=yy/mp;
			// Lowest residual sum of squares wins. Because Orss starts at 10.0, a fit with rss
			// above 10 never replaces row 0.
			Orss=10.0;
			for (i=0;i<ii;i++) {
				rss=0.0;
				for(int e=0;e<mp;e++) {
					double xx=mX0[e];
					double y1=ma0[i][0]+ma0[i][1]*xx+ma0[i][2]*xx*xx+ma0[i][3]*xx*xx*xx+ma0[i][4]*xx*xx*xx*xx+ma0[i][5]*xx*xx*xx*xx*xx+ma0[i][6]*xx*xx*xx*xx*xx*xx;
			       	double jjj=Math.abs(mY0[e]-y1);	
			       	rss+=jjj*jjj;
				}
				if (Orss>=rss) {
		       		Orss=rss;	       			
			       	iFlag=i;	       		
		       		k=1;
				}
				
			}
			// n[0] becomes the index of the highest nonzero coefficient, the effective degree of
			// the chosen fit.
			for(i=0;i<=6;i++) {
					a0[i]=ma0[iFlag][i];
				if (a0[i]!=0) {
					j=i;
				}
			}
			n[0]=j;
			return k;			
		}
		
		double yy;
		int poly_n;
		poly_n=li_Start+1;
		for (i=li_Start;i<li_End;i++,poly_n++){ 
			if ( ( mp ) < 3 )	break;
			for(j=0;j<16;j++) a0[j]=0;
			LeastSquare.polyfit(mp, mX0, mY0, poly_n);	
			for(int nn=0;nn<16;nn++)
				 a0[nn]=LeastSquare.a[nn];
			double mup, upp;
			upp = mX0[mp-1] + 0.01;
			if (mLogFlag) {
				mup = mX0[mp-1] - 0.06;
			}else {
				mup = mX0[mp-1]*19/20;
			}
			double x = mup;
			if (x >= mup) {
				for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
					ma0[ii][kk] = a0[kk];
				}
				ii++;
			}
			mtc=a0[6];
		}
		k=1;
		iFlag=0;
		double rss=0.0;
		yy =0.0;
		for (i=0;i<mp;i++) {
			yy += mY0[i];
		}
		yy /= mp;
		Orss=10.0;
		// The first segment is chosen by the largest ratio sqrt(explained/total) around the mean.
		// This is unlike the residual rule used for the second segment.
		for (i=0;i<ii;i++) {
			double tss=0.0;
			double ess=0.0;
			for(int e=0;e<mp;e++) {
				double xx=mX0[e];
				tss +=(mY0[e]-yy)*(mY0[e]-yy);
				double y=ma0[i][0]+ma0[i][1]*xx+ma0[i][2]*xx*xx+ma0[i][3]*xx*xx*xx+ma0[i][4]*xx*xx*xx*xx+ma0[i][5]*xx*xx*xx*xx*xx+ma0[i][6]*xx*xx*xx*xx*xx*xx;
				ess +=(y-yy)*(y-yy);
			}
			double ld_R = Math.sqrt(ess/tss);
			if (Orss<ld_R) {
	       		Orss=ld_R;
		       	iFlag=i;	       		
		       	j=i+1;
	       		k=1;
			}
		}
		for(i=0;i<16;i++) a0[i]=0;
		for(i=0;i<=6;i++) {
				a0[i]=ma0[iFlag][i];
			if (a0[i]!=0) {
				j=i;
			}
		}
		mtc=a0[6];
		n[0] = j;
		ii=0;
		Orss=10.0;
		// The second segment has its own appointed power, but it shares the same maximum degree.
		if (li_ComAppointpowerTwo==0) {
			li_Start = 0;
			li_End = li_ComMaxpower;
		}else {
			li_Start = li_ComAppointpowerTwo - 1;
			li_End = li_ComAppointpowerTwo;
		}
		poly_n=li_Start+1;
		for (i=li_Start;i<li_End;i++,poly_n++){ 
			if ( ( mq ) < 3 )	break;
			for(j=0;j<16;j++) a1[j]=0;
			LeastSquare.polyfit(mq, mX1, mY1, poly_n);	
			for(int nn=0;nn<16;nn++)
				 a1[nn]=LeastSquare.a[nn];
			double mup, upp;
			upp = mX1[mq-1] + 0.01;
			if (mLogFlag) {
				mup = mX1[mq-1] - 0.06;
			}else {
				mup = mX1[mq-1]*19/20;
			}
			double x = mup;
			if (x >= mup) {
				for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
	  	    		ma1[ii][kk] = a1[kk];
	  	    	}
	    		ii++;
		    }
		  	Orss=10.0;
		}// end i
		j=0;
		iFlag=0;
		for (i=0;i<ii;i++) {
			rss=0.0;
			for(int e=0;e<mq;e++) {
				double xx=mX1[e];
				double y1=ma1[i][0]+ma1[i][1]*xx+ma1[i][2]*xx*xx+ma1[i][3]*xx*xx*xx+ma1[i][4]*xx*xx*xx*xx+ma1[i][5]*xx*xx*xx*xx*xx+ma1[i][6]*xx*xx*xx*xx*xx*xx;
		       	double jjj=Math.abs(mY1[e]-y1);	
		       	rss+=jjj*jjj;
			}
			if (Orss>=rss) {
	       		Orss=rss;	       			
		       	iFlag=i;	       		
				j=i+1;
			}
		}
		for(i=0;i<16;i++) a1[i]=0;
		for(i=0;i<=6;i++) {
				a1[i]=ma1[iFlag][i];
			if (a1[i]!=0) {
				j=i;
			}
		}
		
		// The second segment counts only when its chosen fit has a nonzero coefficient above the
		// constant term.
		if (j!=0) k++;
		n[1]=j;	
		return k;		
	}

	/**
	 * Same layout as FitDescend, but a candidate is kept only if it never decreases across its
	 * data range. Returns 0 when the first segment has no such fit.
	 */
	public int FitRise(double[] mx,double[] my,boolean mSubFlag,boolean mLogFlag,int[] n,int L,int p,double mtc,double mtx[]) {
		int i=0,j=0,k=0,mp=0,mq=0,iFlag=0;
		// Starts at 0 because the first segment keeps the fit with the largest correlation ratio.
		double Orss=0.0;//init value
		double[] mX0 = new double[16];
		double[] mX1 = new double[16];
		double[] mY0 = new double[16];
		double[] mY1 = new double[16];
		double[][] ma0=new double[6][10];
		double[][] ma1=new double[6][10];
		double d;
		n = new int[2]; // results go to a local array; the caller's array is left unchanged
	
		for (i=0;i<6;i++) {
			for (j=0;j<10;j++) {
				ma0[i][j]=0.0;
				ma1[i][j]=0.0;
			}
		}
		if (mSubFlag) {// multiple phase check
			if (p<3) return 0;
			mp=p;
			for (i=0;i<16;i++) {
				if(i<p) {
					mX0[i] = mx[i];
					mY0[i] = my[i];
				}else {
					mX1[i-p] =mx[i-1];
					mY1[i-p] =my[i-1];
				}
			}
			if (mLogFlag) {
	            double preY = mY0[0];
				for (i=0;i<mp;i++) {
					if (mX0[i]<=0.0) {
						for(j=i;j<mp;j++) {
							mX0[j]=mX0[j+1];
							mY0[j]=mY0[j+1];
						}
						mp--;
						i--;
	                	continue;
					}
                	mX0[i] = Math.log10(mX0[i]);
				} 
				for (i=0;i<L-p+1;i++) {
					mX1[i] = Math.log10(mX1[i]);
				}
				mq=i;
			}else {
				mq=L-p+1;
			}
		}else {
			for (i=0;i<L;i++) {
				if (my[i]==0.0) break;				
				mX0[i] = mx[i];
				mY0[i] = my[i];
			}
			mp=i;
			if (mLogFlag) {
	            double preY = mY0[0];;
				for (i=0;i<mp;i++) {
					if (mX0[i]<=0.0) {
						for(j=i;j<mp;j++) {
							mX0[j]=mX0[j+1];
							mY0[j]=mY0[j+1];
						}
						mp--;
						i--;
	                	continue;
					}
                	mX0[i] = Math.log10(mX0[i]);
				}
			}
		}					
		int ii=0;
		int li_Start,li_End;	
		if (li_ComAppointpower==0) {
			li_Start = 0;
			li_End = li_ComMaxpower;
		}else {
			li_Start = li_ComAppointpower - 1;
			li_End = li_ComAppointpower;
		}
		if (!mSubFlag) {
			int poly_n;
			poly_n=li_Start+1;
			for (i=li_Start;i<li_End;i++,poly_n++){ 
				if ( ( mp ) < 3 )	break;
				for(j=0;j<16;j++) a0[j]=0;
				LeastSquare.polyfit(mp, mX0, mY0, poly_n);	
				for(int nn=0;nn<16;nn++)
					 a0[nn]=LeastSquare.a[nn];
				// keep only fits that do not decrease over the data range
				boolean qualified=true;
				// Steps of 0.01 in log scale or 0.1 in linear scale. Each step compares the
				// polynomial with the value one step ahead. Any drop rejects the fit.
				for(double x = mX0[0];x<=mX0[mp-1];) {
					double y1=a0[0]+a0[1]*x+a0[2]*x*x+a0[3]*x*x*x+a0[4]*x*x*x*x+a0[5]*x*x*x*x*x+a0[6]*x*x*x*x*x*x;
					if (mLogFlag) {
						x+= 0.01;
					}else {
						x+= 0.1;
					}
       				double y2=a0[0]+a0[1]*x+a0[2]*x*x+a0[3]*x*x*x+a0[4]*x*x*x*x+a0[5]*x*x*x*x*x+a0[6]*x*x*x*x*x*x; 
          				if (y2<y1) {
       					qualified=false;
       					break;
       				}
       			}	
				if (qualified) {
					for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
						ma0[ii][kk] = a0[kk];
					}
					ii++;
				}
			}
			// No non-decreasing fit: a0 is cleared and no segment is reported.
			if (ii==0) {
				for(j=0;j<16;j++) a0[j]=0;
				return 0;
			}
			j=0;
			double yy =0.0;
			for (i=0;i<mp;i++) {
				yy += mY0[i];
			}
			d=yy/mp;
			for (i=0;i<ii;i++) {
				double tss=0.0;
				double ess=0.0;
				for(int e=0;e<mp;e++) {
					double xx=mX0[e];
					tss +=(mY0[e]-d)*(mY0[e]-d);
					double y=ma0[i][0]+ma0[i][1]*xx+ma0[i][2]*xx*xx+ma0[i][3]*xx*xx*xx+ma0[i][4]*xx*xx*xx*xx+ma0[i][5]*xx*xx*xx*xx*xx+ma0[i][6]*xx*xx*xx*xx*xx*xx;
					ess +=(y-d)*(y-d);
				}
				double ld_R = Math.sqrt(ess/tss);
				if (Orss<ld_R) {
		       		Orss=ld_R;
			       	iFlag=i;	       		
			       	j=i+1;
		       		k=1;
				}
			}
			for(i=0;i<=6;i++) {
					a0[i]=ma0[iFlag][i];
				if (a0[i]!=0) {
					j=i;
				}
			}
			n[0]=j;
			return k;			
		}
		
		int poly_n;
		poly_n=li_Start+1;
		for (i=li_Start;i<li_End;i++,poly_n++){ 
			if ( ( mp ) < 3 )	break;
			for(j=0;j<16;j++) a0[j]=0;
			LeastSquare.polyfit(mp, mX0, mY0, poly_n);	
			for(int nn=0;nn<16;nn++)
				 a0[nn]=LeastSquare.a[nn];
			// keep only fits that do not decrease over the data range
			boolean qualified=true;
			for(double x = mX0[0];x<=mX0[mp-1];) {
				double y1=a0[0]+a0[1]*x+a0[2]*x*x+a0[3]*x*x*x+a0[4]*x*x*x*x+a0[5]*x*x*x*x*x+a0[6]*x*x*x*x*x*x;
				if (mLogFlag) {
					x+= 0.01;
				}else {
					x+= 0.1;
				}
   				double y2=a0[0]+a0[1]*x+a0[2]*x*x+a0[3]*x*x*x+a0[4]*x*x*x*x+a0[5]*x*x*x*x*x+a0[6]*x*x*x*x*x*x; 
      				if (y2<y1) {
   					qualified=false;
   					break;
   				}
   			}	
			if (qualified) {
				for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
					ma0[ii][kk] = a0[kk];
				}
				ii++;
			}
			mtc=a0[6];
		}
		k=1;
		// If the first segment has no qualifying fit, k becomes 0, but the second segment is still
		// attempted.
		if (ii==0) {
			for(j=0;j<16;j++) a0[j]=0;
			k=0;
		}else {
			j=0;
			iFlag=0;
			double yy =0.0;
			for (i=0;i<mp;i++) {
				yy += mY0[i];
			}
			yy /= mp;
			for (i=0;i<ii;i++) {
				double tss=0.0;
				double ess=0.0;
				for(int e=0;e<mp;e++) {
					double xx=mX0[e];
					tss +=(mY0[e]-yy)*(mY0[e]-yy);
					double y=ma0[i][0]+ma0[i][1]*xx+ma0[i][2]*xx*xx+ma0[i][3]*xx*xx*xx+ma0[i][4]*xx*xx*xx*xx+ma0[i][5]*xx*xx*xx*xx*xx+ma0[i][6]*xx*xx*xx*xx*xx*xx;
					ess +=(y-yy)*(y-yy);
				}
				double ld_R = Math.sqrt(ess/tss);
				if (Orss<ld_R) {
		       		Orss=ld_R;
			       	iFlag=i;	       		
			       	j=i+1;
		       		k=1;
				}
			}
			for(i=0;i<16;i++) a0[i]=0;
			for(i=0;i<=6;i++) {
					a0[i]=ma0[iFlag][i];
				if (a0[i]!=0) {
					j=i;
				}
			}
			mtc=a0[6];
			n[0] = j;
		}
		ii=0;
		// The second segment is chosen by lowest residual, capped at 10.0 as in FitDescend.
		Orss=10.0;
		if (li_ComAppointpowerTwo==0) {
			li_Start = 0;
			li_End = li_ComMaxpower;
		}else {
			li_Start = li_ComAppointpowerTwo - 1;
			li_End = li_ComAppointpowerTwo;
		}
		poly_n=li_Start+1;
		for (i=li_Start;i<li_End;i++,poly_n++){ 
			if ( ( mq ) < 3 )	break;
			for(j=0;j<16;j++) a1[j]=0;
			LeastSquare.polyfit(mq, mX1, mY1, poly_n);
			for(int nn=0;nn<16;nn++)
				 a1[nn]=LeastSquare.a[nn];
			// keep only fits that do not decrease over the data range
			boolean qualified=true;
			for(double x = mX1[0];x<=mX1[mq-1];) {
				double y1=a1[0]+a1[1]*x+a1[2]*x*x+a1[3]*x*x*x+a1[4]*x*x*x*x+a1[5]*x*x*x*x*x+a1[6]*x*x*x*x*x*x;
				if (mLogFlag) {
					x+= 0.01;
				}else {
					x+= 0.1;
				}
   				double y2=a1[0]+a1[1]*x+a1[2]*x*x+a1[3]*x*x*x+a1[4]*x*x*x*x+a1[5]*x*x*x*x*x+a1[6]*x*x*x*x*x*x; 
      				if (y2<y1) {
   					qualified=false;
   					break;
   				}
   			}	
			if (qualified) {
				for(int kk=0;kk<poly_n+1;kk++) { // storage all coefficients of n polynomial fitting
	  	    		ma1[ii][kk] = a1[kk];
	  	    	}
	    		ii++;
		    }
		  	Orss=10.0;
		}// end of i		
		// No non-decreasing fit for the second segment: a1 is cleared and only the first segment's
		// count is returned.
		if (ii==0) {
			for(j=0;j<16;j++) a1[j]=0;
			n[1]=0;
			return k;
		}
		j=0;
		iFlag=0;
		for (i=0;i<ii;i++) {
			double rss=0.0;
			for(int e=0;e<mq;e++) {
				double xx=mX1[e];
				double y1=ma1[i][0]+ma1[i][1]*xx+ma1[i][2]*xx*xx+ma1[i][3]*xx*xx*xx+ma1[i][4]*xx*xx*xx*xx+ma1[i][5]*xx*xx*xx*xx*xx+ma1[i][6]*xx*xx*xx*xx*xx*xx;
		       	double jjj=Math.abs(mY1[e]-y1);	
		       	rss+=jjj*jjj;
			}
			if (Orss>=rss) {
	       		Orss=rss;	       			
		       	iFlag=i;	       		
				j=i+1;
			}
		}
		for(i=0;i<16;i++) a1[i]=0;
		for(i=0;i<=6;i++) {
				a1[i]=ma1[iFlag][i];
			if (a1[i]!=0) {
				j=i;
			}
		}
		
		if (j!=0) k++;
		n[1]=j;	
		return k;
	}	
	
	
}
