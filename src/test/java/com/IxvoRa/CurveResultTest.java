/*
 * Reads concentrations off a curve through SanciYangTiao.AddTc. AddTc takes concentrations as x
 * and T/C values as y, and returns as a string the x at a given T/C.
 */
package com.IxvoRa;

import static org.junit.Assert.assertEquals;

import com.BelvoNo.SanciYangTiao;

import org.junit.Test;

import java.util.Collections;

/** The result of a test read off the card's curve (concentration at the measured T/C), as frmTest.Calculate does. */
public class CurveResultTest {
	private static double read(double tc) {
		return read(new double[] {10, 20, 30}, new double[] {1, 2, 4}, tc);
	}

	private static double read(double[] cx, double[] cy, double tc) {
		double[] x = new double[16], y = new double[16];	// 16 slots, as the card gives them; unused ones 0
		System.arraycopy(cx, 0, x, 0, cx.length);
		System.arraycopy(cy, 0, y, 0, cy.length);
		return Double.parseDouble(SanciYangTiao.AddTc(x, y, Collections.singletonList(tc)));
	}

	/**
	 * Worked: 16 is t = 6 on the first segment, 1 + 0.45 + 0.054 = 1.504. 25 is t = 5 on the
	 * second, 2 + 0.75 + 0.1875 - 0.03125 = 2.90625.
	 */
	@Test
	public void theNaturalSplineThroughTheCardsPointsGivesTheConcentration() {
		// natural cubic spline through (10,1) (20,2) (30,4): on 10..20 T/C = 1 + 0.075t + 0.00025t³,
		// on 20..30 T/C = 2 + 0.15t + 0.0075t² - 0.00025t³ (t from the segment's start)
		assertEquals(16.0, read(1.504), 0);
		assertEquals(25.0, read(2.90625), 0);
	}

	@Test
	public void aFallingCurveIsReadInTheSegmentThatHoldsTheTcAndAPointAtTheOriginIsKept() {
		// Falling from 4 to 2, T/C 3 lies on the first segment. With (0,0) added, 3 lies between 2
		// and 4, on the last segment.
		assertEquals(14.55, read(new double[] {10, 20, 30}, new double[] {4, 2, 1}, 3), 0.005);
		assertEquals(25.48, read(new double[] {0, 10, 20, 30}, new double[] {0, 1, 2, 4}, 3), 0.005);
	}

	@Test
	public void aCurveWhosePointsLieOnAStraightLineGivesTheConcentration() {
		// Points on a line make the natural spline that line: T/C = x/8 reaches 1.8 at 14.4, and
		// T/C = x/10 reaches 3.3 at 33.
		assertEquals(14.40, read(new double[] {4, 8, 16}, new double[] {0.5, 1, 2}, 1.8), 0);
		assertEquals(33.0, read(new double[] {5, 20, 40, 80}, new double[] {0.5, 2, 4, 8}, 3.3), 0);
	}
}
