package com.IxvoRa;
import android.os.Build;
import android.widget.TextView;

import com.CS.BaseAct;
import com.CS.CS;
import com.BelvoNo.FluorescenceCSextend;
import com.TalviRo.ClientTCP;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Builds an HL7 result message for the current count and sends it over TCP,
 * with one OBX segment per result, chosen by the count of results shown.
 */
public class frmHl71 extends BaseAct {
    //region*************************************************属性定义*************************************************************************************************
    private TextView edtlius;//检测设备的ID修改赋值格式


     /**
      * Holds the shared counts, names, units, ranges and results that the message is built from.
      * It starts as null, so it must be assigned before myThread1 runs, or the first read of
      * li_ShowCount throws a NullPointerException.
      */
     private FluorescenceCSextend ExampleCS = null;//当前程序调用的公共方法和全局变量

     /**
      * Runnable that builds one HL7 result message from the values in ExampleCS and sends it to
      * CS.gs_yuanIp on CS.Port. run() reads ExampleCS and edtlius directly, so both must be set
      * before it runs. It sends one message per call and returns nothing, and a failed send is not
      * reported back here.
      */
     class myThread1 implements Runnable {
		@Override
		public void run() {
			// The pattern gives fourteen digits with no separators: four for the year, then two
			// each for month, day, hour, minute and second. HH is the 24-hour clock, so afternoon
			// times are not ambiguous. It is the same timestamp shape HL7 uses, and all segments
			// below share it.
			SimpleDateFormat date = new SimpleDateFormat("yyyyMMddHHmmss");
			//设置发送Hl7格式
			String device_model = Build.MODEL;
			// The time is taken once, so the MSH, OBR and every OBX in one message carry the same
			// timestamp, even if building the string takes a while. Calling Calendar.getInstance()
			// again for each segment would let the seconds differ between segments of one message.
			Calendar now = Calendar.getInstance();
            // li_ShowCount chooses how many OBX segments are built, from 1 to 10. Any other value,
            // including 0 or a negative number, matches no branch, so nothing is built or sent.
            // Branch N reads indices 0 to N-1 of StructShowProName, ArrayResult, tb_Unit,
            // StructShowMin and StructShowMax. Each of these arrays must have at least
            // li_ShowCount entries, or the run ends with an ArrayIndexOutOfBoundsException before
            // SendTCP is called.
            if (ExampleCS.li_ShowCount==1) {//结果显示一个数值时
				// Segment order is MSH, then OBR, then one OBX per result, and each segment ends
				// with "\n". The MSH line starts with "|^~\\&". After Java escaping that is the
				// field separator | followed by the encoding characters ^~\&, so every later "|"
				// ends a field and every "^" splits a component. Field values are joined in as
				// they are. A name, unit, barcode or result that contains | or ^ moves the fields
				// that follow it, and the receiver will read the wrong field.
				String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
						+ (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
						+ "OBR|1||"
						+ "5|00001^Automated Count^99MRC||"
						+ (date.format(now.getTime())) + "|"
						+ ExampleCS.TestTime + "||||||||"
						+ "\n"
						+ "OBX|1|NM|6690-2^WBC^LN|"
						+ ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
						+ "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
						+ ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
						+ ExampleCS.StructShowMax[0] + "|"
						+ (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
						+"\n";
		    	// Only the single-result branch prints the message to standard output before
		    	// sending it. The branches for 2 to 10 results send it without printing.
		    	System.out.println(Hl7);
		    	// The message is sent to the host and port kept in CS at the moment of the call.
		    	// Changing CS.gs_yuanIp or CS.Port later does not affect a message that has
		    	// already been sent.
		    	ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
			}

            else if (ExampleCS.li_ShowCount==2) {//结果显示两个数值时
                // Two results: this is the single-result message with a second OBX added, numbered
                // 2 and built from index 1. The set ID in each OBX runs from 1 and is always one
                // more than the array index it reads.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the two-OBX message. It is not printed first.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==3) {//结果显示三个数值时
                // Three results: OBX set IDs 1 to 3, reading indices 0 to 2. All arrays in
                // ExampleCS need at least three entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the three-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==4) {//结果显示四个数值时
                // Four results: OBX set IDs 1 to 4, reading indices 0 to 3. All arrays in
                // ExampleCS need at least four entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the four-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==5) {//结果显示五个数值时
                // Five results: OBX set IDs 1 to 5, reading indices 0 to 4. All arrays in
                // ExampleCS need at least five entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the five-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==6) {//结果显示6个数值时
                // Six results: OBX set IDs 1 to 6, reading indices 0 to 5. All arrays in ExampleCS
                // need at least six entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|6|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[5] + "^" + ExampleCS.ArrayResult[5] + "|"
                        + ExampleCS.tb_Unit[5] + "|" + ExampleCS.StructShowMin[5] + "-"
                        + ExampleCS.StructShowMax[5] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the six-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==7) {//结果显示7个数值时
                // Seven results: OBX set IDs 1 to 7, reading indices 0 to 6. All arrays in
                // ExampleCS need at least seven entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|6|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[5] + "^" + ExampleCS.ArrayResult[5] + "|"
                        + ExampleCS.tb_Unit[5] + "|" + ExampleCS.StructShowMin[5] + "-"
                        + ExampleCS.StructShowMax[5] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|7|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[6] + "^" + ExampleCS.ArrayResult[6] + "|"
                        + ExampleCS.tb_Unit[6] + "|" + ExampleCS.StructShowMin[6] + "-"
                        + ExampleCS.StructShowMax[6] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the seven-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==8) {//结果显示8个数值时
                // Eight results: OBX set IDs 1 to 8, reading indices 0 to 7. All arrays in
                // ExampleCS need at least eight entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|6|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[5] + "^" + ExampleCS.ArrayResult[5] + "|"
                        + ExampleCS.tb_Unit[5] + "|" + ExampleCS.StructShowMin[5] + "-"
                        + ExampleCS.StructShowMax[5] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|7|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[6] + "^" + ExampleCS.ArrayResult[6] + "|"
                        + ExampleCS.tb_Unit[6] + "|" + ExampleCS.StructShowMin[6] + "-"
                        + ExampleCS.StructShowMax[6] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|8|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[7] + "^" + ExampleCS.ArrayResult[7] + "|"
                        + ExampleCS.tb_Unit[7] + "|" + ExampleCS.StructShowMin[7] + "-"
                        + ExampleCS.StructShowMax[7] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the eight-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==9) {//结果显示9个数值时
                // Nine results: OBX set IDs 1 to 9, reading indices 0 to 8. All arrays in
                // ExampleCS need at least nine entries.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|6|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[5] + "^" + ExampleCS.ArrayResult[5] + "|"
                        + ExampleCS.tb_Unit[5] + "|" + ExampleCS.StructShowMin[5] + "-"
                        + ExampleCS.StructShowMax[5] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|7|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[6] + "^" + ExampleCS.ArrayResult[6] + "|"
                        + ExampleCS.tb_Unit[6] + "|" + ExampleCS.StructShowMin[6] + "-"
                        + ExampleCS.StructShowMax[6] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|8|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[7] + "^" + ExampleCS.ArrayResult[7] + "|"
                        + ExampleCS.tb_Unit[7] + "|" + ExampleCS.StructShowMin[7] + "-"
                        + ExampleCS.StructShowMax[7] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|9|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[8] + "^" + ExampleCS.ArrayResult[8] + "|"
                        + ExampleCS.tb_Unit[8] + "|" + ExampleCS.StructShowMin[8] + "-"
                        + ExampleCS.StructShowMax[8] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the nine-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }

            else if (ExampleCS.li_ShowCount==10) {//结果显示10个数值时
                // Ten results is the highest count handled. It builds OBX set IDs 1 to 10 from
                // indices 0 to 9. To support more results, add another branch in the same pattern,
                // because values above 10 are silently not sent.
                String Hl7 = "MSH|^~\\&|DH56||" + device_model + "|"
                        + (date.format(now.getTime())) + "||ORU^RO1|1|P|2.3.1||||||Unicode\n"
                        + "OBR|1||"
                        + "5|00001^Automated Count^99MRC||"
                        + (date.format(now.getTime())) + "|"
                        + ExampleCS.TestTime + "||||||||"
                        + "\n"
                        + "OBX|1|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[0] + "^" + ExampleCS.ArrayResult[0] + "|"
                        + ExampleCS.tb_Unit[0] + "|" + ExampleCS.StructShowMin[0] + "-"
                        + ExampleCS.StructShowMax[0] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|2|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[1] + "^" + ExampleCS.ArrayResult[1] + "|"
                        + ExampleCS.tb_Unit[1] + "|" + ExampleCS.StructShowMin[1] + "-"
                        + ExampleCS.StructShowMax[1] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|3|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[2] + "^" + ExampleCS.ArrayResult[2] + "|"
                        + ExampleCS.tb_Unit[2] + "|" + ExampleCS.StructShowMin[2] + "-"
                        + ExampleCS.StructShowMax[2] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|4|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[3] + "^" + ExampleCS.ArrayResult[3] + "|"
                        + ExampleCS.tb_Unit[3] + "|" + ExampleCS.StructShowMin[3] + "-"
                        + ExampleCS.StructShowMax[3] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|5|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[4] + "^" + ExampleCS.ArrayResult[4] + "|"
                        + ExampleCS.tb_Unit[4] + "|" + ExampleCS.StructShowMin[4] + "-"
                        + ExampleCS.StructShowMax[4] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|6|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[5] + "^" + ExampleCS.ArrayResult[5] + "|"
                        + ExampleCS.tb_Unit[5] + "|" + ExampleCS.StructShowMin[5] + "-"
                        + ExampleCS.StructShowMax[5] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|7|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[6] + "^" + ExampleCS.ArrayResult[6] + "|"
                        + ExampleCS.tb_Unit[6] + "|" + ExampleCS.StructShowMin[6] + "-"
                        + ExampleCS.StructShowMax[6] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|8|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[7] + "^" + ExampleCS.ArrayResult[7] + "|"
                        + ExampleCS.tb_Unit[7] + "|" + ExampleCS.StructShowMin[7] + "-"
                        + ExampleCS.StructShowMax[7] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|9|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[8] + "^" + ExampleCS.ArrayResult[8] + "|"
                        + ExampleCS.tb_Unit[8] + "|" + ExampleCS.StructShowMin[8] + "-"
                        + ExampleCS.StructShowMax[8] + "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n"
                        +"OBX|10|NM|6690-2^WBC^LN|"
                        + ExampleCS.ls_BarcodeNumber + "^" + ExampleCS.tb_TitleName
                        + "^" + ExampleCS.StructShowProName[9] + "^" + ExampleCS.ArrayResult[9] + "|"
                        + ExampleCS.tb_Unit[9] + "|" + ExampleCS.StructShowMin[9] + "-"
                        + ExampleCS.StructShowMax[9]+ "|"
                        + (date.format(now.getTime())) + "|"+CS.GetExampleSelect()+"|"+edtlius.getText().toString()+"||F"
                        +"\n";
                // Sends the ten-OBX message.
                ClientTCP.SendTCP(Hl7,CS.gs_yuanIp,CS.Port);
            }


		}

	}
}
