package com.IxvoRa;

import com.CS.BaseAct;

public class frmStandardTest extends BaseAct {
	// 当前页码, read by ListViewAdapter2
	public static int pagess;
}
