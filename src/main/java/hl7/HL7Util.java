/*
 * Builds HL7 segment strings (MSH, PID, OBR, OBX) by splitting a fixed pipe-delimited template
 * into fields, replacing chosen indices with values, and joining them back with '|'. The MSH
 * segment takes its values from CS and an argument, the others from a map keyed by field name;
 * each method is independent and can be called in any order.
 */
package hl7;

import com.CS.CS;

import java.util.Map;

public class HL7Util {

	private static final String MSH = "MSH|^~\\&|HV-FIA 3000|Examplemed|||||ORU^R01|1|P|2.3.1|||||CHN|UNICODE";
	/**
	 * The trailing space keeps the last field non-empty, because String.split drops trailing empty
	 * strings; PID splits into 11 elements, index 0 'PID' to index 10 ' ', so every index the
	 * switch uses exists.
	 */
	private static final String PID = "PID|||||||||| ";
	private static final String OBR = "OBR||||||||||||||| ";
	private static final String OBX = "OBX||||||||||| ";
	public static String msh(String msg) {
		String[] strs = MSH.split("\\|");
		String msh = "";
		for (int i = 0; i < strs.length; i++) {
			// Index 2 is replaced with a fixed name only when CS.company equals one literal,
			// otherwise the template value stays; index 3 always becomes CS.company.
			if(i==2 && "Brightfield".equals(CS.company)){
				strs[i] = "InSight V-IA PLUS";
			}else if (i == 3) {
				strs[i] = CS.company;
			} else if (i == 6) {
				// msg fills index 6, one of the template's empty fields.
				strs[i] = msg;
			}
			
			// Rejoining adds '|' between elements but not after the last, so the result keeps the
			// template's field count unless a value itself contains '|'.
			msh += strs[i];
			if (i != strs.length - 1) {
				msh += "|";
			}
		}
		return msh;
	}

	public static String pid(Map<String, Object> map) {
		String[] strs = PID.split("\\|");
		String pid = "";
		for (int i = 0; i < strs.length; i++) {
			switch (i) {
			case 1:
				// 'id' has no null guard: if it is missing, NullPointerException leaves the
				// method, while every other missing key yields an empty field.
				strs[i] = map.get("id").toString();
				break;
			case 5:
				try {
					strs[i] = map.get("petName").toString().trim();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 7:
				try {
					strs[i] = map.get("petAge").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 8:
				try {
					strs[i] = map.get("petGender").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 9:
				try {
					// Trimmed like petName, unlike the other values.
					strs[i] = map.get("hostName").toString().trim();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 10:
				try {
					// Replaces the final ' ' element, so the segment ends with petType or, when it
					// is absent, with a bare '|'.
					strs[i] = map.get("petType").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			}
			pid += strs[i];
			if (i != strs.length - 1) {
				pid += "|";
			}
		}
		return pid;
	}

	public static String obr(Map<String, Object> map) {
		String[] strs = OBR.split("\\|");
		String obr = "";
		for (int i = 0; i < strs.length; i++) {
			switch (i) {
			case 1:
				strs[i] = map.get("id").toString();
				break;
			case 2:
				try {
					strs[i] = map.get("itemId").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 3:
				try {
					strs[i] = map.get("itemName").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 6:
				try {
					strs[i] = map.get("serialNumber").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 7:
				try {
					strs[i] = map.get("testStartTime").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 8:
				try {
					strs[i] = map.get("testEndTime").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 12:
				try {
					strs[i] = map.get("sampleNo").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 15:
				try {
					strs[i] = map.get("sampleType").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			}
			obr += strs[i];
			if (i != strs.length - 1) {
				obr += "|";
			}
		}
		return obr;
	}

	public static String obx(Map<String, Object> map) {
		String[] strs = OBX.split("\\|");
		String obx = "";
		for (int i = 0; i < strs.length; i++) {
			switch (i) {
			case 1:
				strs[i] = map.get("id").toString();
				break;
			case 2:
				try {
					strs[i] = map.get("valueType").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 4:
				try {
					strs[i] = map.get("subItemName").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 5:
				try {
					strs[i] = map.get("result").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 6:
				try {
					strs[i] = map.get("unit").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 7:
				try {
					strs[i] = map.get("referenceRange").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 8:
				try {
					strs[i] = map.get("abnormalSigns").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			case 11:
				try {
					strs[i] = map.get("resultState").toString();
				} catch (NullPointerException e) {
					strs[i] = "";
				}
				break;
			}
			obx += strs[i];
			if (i != strs.length - 1) {
				obx += "|";
			}
		}
		return obx;
	}
}
