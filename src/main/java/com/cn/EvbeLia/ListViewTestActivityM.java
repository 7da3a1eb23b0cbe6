package com.cn.EvbeLia;

import com.CS.BaseAct;

import java.util.List;
import java.util.Map;

public class ListViewTestActivityM extends BaseAct {
	public static List<Map<String, Object>> data;
	public static List<Map<String, Object>> data3;
	// 流水号
	public static String liu;
	// 当前页码
	public static int pagess;
}
