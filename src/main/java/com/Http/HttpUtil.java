/*
 * Sends device messages to an HTTP endpoint as JSON, uploads the current day's log files as a
 * multipart form, and turns a binary reply into settings on a FluorescenceCSextend. Each network
 * call runs on its own new thread and reports back either through the Handler given at
 * construction or through a CallBack. For the "GetHexFile" command, sendAgentInformation
 * hex-encodes the reply body and passes it to TongbuidCard. TongbuidCard reads fixed character
 * offsets into that text and fills the FluorescenceCSextend's public fields. It then saves the
 * result through SaveIDTemp and posts message 0x112, with obj 0 on success and 1 on failure. Other
 * commands read a JSON reply and, for two commands, clear a local table when the reply code is
 * 200.
 */
package com.Http;

import DateBase.LiteDatabase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import android_serialport_api.MyFunc;

import com.CS.CS;
import com.BelvoNo.FluorescenceCSextend;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    /**
     *  请求URL
     */
    private String url;
    /**
     * Only the two-argument constructor sets this, so "GetHexFile" requests need that constructor,
     * because both their success and failure results are posted here.
     */
    private Handler handler;
    private String TAG="HttpUitl";

    /**
     * Shared state for one request: sendAgentInformation creates it fresh for each "GetHexFile"
     * reply, TongbuidCard fills it and SaveIDTemp persists it.
     */
    private FluorescenceCSextend ExampleCS;
    /**
     * Opened inside the worker thread and closed in its finally block whenever db was created, so
     * these fields live only for one request.
     */
    private SQLiteDatabase sqldb;
    private LiteDatabase db;
    public HttpUtil(String u){
        url=u;
    }
    public HttpUtil(String u,Handler h){
        url=u;
        handler=h;
    }
    /**
     * A single client with default timeouts, shared by every sendAgentInformation call; upload
     * builds its own client.
     */
    private OkHttpClient client = new OkHttpClient();

    /**
     *  设置json形式的RequestBody
     */
    private MediaType type = MediaType.parse("application/json;charset=utf-8");

    /**
     * 消息类上报
     */
    public void sendAgentInformation(final Context myContext, final Msg msg){

        // The blocking execute call below runs on a new thread, so the caller returns at once and
        // all results arrive later via the database, logs or handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // fastjson serialises the Msg bean's properties into the JSON body sent with
                    // the application/json media type.
                    JSONObject json= (JSONObject) JSONObject.toJSON(msg);
                    Log.i("发送消息",json.toString());
                    RequestBody body = RequestBody.create(type,json.toString());
                    Request request;
                    try{
                        request = new Request.Builder().url(url).post(body).build();
                    }catch (Exception e){
                        e.printStackTrace();
                        // If the configured URL cannot be parsed, the request is rebuilt on a
                        // fixed host, keeping the path from "/receive" onward.
                        int index = url.indexOf("/receive");
                        String url = "http://203.0.113.10:9093"+HttpUtil.this.url.substring(index);
                        request = new Request.Builder().url(url).post(body).build();
                    }
                    Response response = client.newCall(request).execute();
                    // Only "GetHexFile" treats the body as raw bytes; each byte becomes two hex
                    // characters, so every offset in TongbuidCard counts hex characters, two per
                    // byte.
                    if ("GetHexFile".equals(msg.getCmd())){
                        byte[] bytes = response.body().bytes();
                        String recv_str =MyFunc.ByteArrToHex(bytes);

                        ExampleCS = new FluorescenceCSextend(myContext);
                        TongbuidCard(recv_str);
                    }else {
                        String responseData = response.body().string();
                        Map<String, Object> userMap = new HashMap<String,Object>();
                        userMap = JSON.parseObject(responseData, HashMap.class);
                        // The reply must carry numeric "code" and "msg" keys; if either is
                        // missing, the cast or toString throws and the outer catch only logs it.
                        int code = (int) userMap.get("code");
                        Log.i("返回信息",userMap.get("msg").toString());
                        // When the server acknowledges with 200, every row of fault_information is
                        // deleted, because those rows have been reported; any other code keeps
                        // them for a later send.
                        if ("FaultMsg".equals(msg.getCmd())){
                            db = new LiteDatabase(myContext);
                            sqldb = db.OpenDB();
                            if (null!=sqldb){
                                if (code == 200){
                                    String sdf = "delete from fault_information";
                                    CS.ExcelSQL(myContext,sdf);
                                }
                            }else {
                                db.CloseDB(sqldb);
                            }
                        }else if ("DeleteHistory".equals(msg.getCmd())){
                            db = new LiteDatabase(myContext);
                            sqldb = db.OpenDB();
                            if (null!=sqldb){
                                if (code == 200){
                                    String sdf = "delete from historical_record";
                                    CS.ExcelSQL(myContext,sdf);
                                }
                            }else {
                                db.CloseDB(sqldb);
                            }
                        }else {
                            // Other commands ignore the reply; the finally block still runs, but
                            // db is still null unless an earlier call on this instance set it.
                            return;
                        }
                    }


                }catch (Exception e){
                    e.printStackTrace();
                    // Only a failed "GetHexFile" tells the UI, with obj 1; failures of other
                    // commands are just printed.
                    if ("GetHexFile".equals(msg.getCmd())){
                        Message msg = handler.obtainMessage(0x112,1,1,1);
                        handler.sendMessage(msg);
                    }
                }finally {
                    // db stays set between calls on this instance, so this close runs for every
                    // command once a database has been opened.
                    if (null!=db) {
                        db.CloseDB(sqldb);
                    }
                }
            }
        }).start();
    }

    /**
     * Builds a new list, casting each element to clazz; a non-list input yields an empty list, and
     * an element of the wrong type throws ClassCastException.
     */
    public <T> List<T> castList(Object obj,Class<T> clazz){
        List<T> lists= new ArrayList<T>();
        if(obj instanceof List<?>){//判断获取到的参数是否是list类型
            for (Object o : (List<?>)obj) {
                lists.add(clazz.cast(o));
            }
            return lists;
        }
        return lists;//避免返回null
    }

    /**
     * Fields are read at fixed hex-character offsets and written straight into ExampleCS. Any
     * short string, bad hex digit or value too large for an int throws, and the catch posts 0x112
     * with obj 1, so a failure can leave ExampleCS partly filled.
     */
    private void TongbuidCard( String recv_str){
        try {
            // This length is parsed as decimal, not hex: "12" gives 12, while a byte such as "0A"
            // throws and ends the parse with the failure message.
            ExampleCS.TiaomaLen = Integer.valueOf(recv_str.substring(0,2));
            ExampleCS.ls_IDNumber=CS.GB2312ToString(recv_str.substring(2,12));
            // When the length exceeds 5, extra characters from offset 8108 are appended to the ID,
            // so that reply must be at least 8114 hex characters long.
            if (ExampleCS.TiaomaLen>5){
                ExampleCS.ls_IDNumber+=CS.GB2312ToString(recv_str.substring(8108,8114));
            }
            ExampleCS.ls_BatchID=CS.GB2312ToString(recv_str.substring(12,32));
            System.out.println(ExampleCS.TiaomaLen+"--"+ExampleCS.ls_IDNumber+"--"+ExampleCS.ls_BatchID);
            //分离
            ExampleCS.fenNo=Integer.valueOf(recv_str.substring(32,34),16);
            ExampleCS.li_One[0]=Integer.valueOf(recv_str.substring(34,36),16);
            ExampleCS.li_OneBegin=Integer.valueOf(recv_str.substring(36,38),16);
            ExampleCS.li_OneEnd=Integer.valueOf(recv_str.substring(38,40),16);
            ExampleCS.li_X1Count=Integer.valueOf(recv_str.substring(40,42),16);
            Log.d(TAG, ExampleCS.li_One[0]+"--"+ExampleCS.li_OneBegin+"***"+ExampleCS.li_OneEnd);
            ExampleCS.li_One[1]=Integer.valueOf(recv_str.substring(42,44),16);
            ExampleCS.li_TwoBegin=Integer.valueOf(recv_str.substring(44,46),16);
            ExampleCS.li_TwoEnd=Integer.valueOf(recv_str.substring(46,48),16);
            ExampleCS.li_X2Count=Integer.valueOf(recv_str.substring(48,50),16);
            Log.d(TAG, ExampleCS.li_One[1]+"--"+ExampleCS.li_TwoBegin+"***"+ExampleCS.li_TwoEnd);
            if (ExampleCS.fenNo>2){
                ExampleCS.li_One[2]=Integer.valueOf(recv_str.substring(50,52),16);
                ExampleCS.li_ThreeBegin=Integer.valueOf(recv_str.substring(52,54),16);
                ExampleCS.li_ThreeEnd=Integer.valueOf(recv_str.substring(54,56),16);
                ExampleCS.li_X3Count=Integer.valueOf(recv_str.substring(56,58),16);
                Log.d(TAG, ExampleCS.li_One[2]+"--"+ExampleCS.li_ThreeBegin+"***"+ExampleCS.li_ThreeEnd);
            }
            if (ExampleCS.fenNo>3){
                ExampleCS.li_One[3]=Integer.valueOf(recv_str.substring(58, 60),16);
                ExampleCS.li_FourBegin=Integer.valueOf(recv_str.substring(60, 62),16);
                ExampleCS.li_FourEnd=Integer.valueOf(recv_str.substring(62, 64),16);
                ExampleCS.li_X4Count=Integer.valueOf(recv_str.substring(64, 66),16);
                Log.d(TAG, ExampleCS.li_X4Count+"--"+ExampleCS.li_FourBegin+"***"+ExampleCS.li_FourEnd);
            }
            if (ExampleCS.fenNo>4){
                ExampleCS.li_One[4]=Integer.valueOf(recv_str.substring(66, 68),16);
                ExampleCS.li_FiveBegin=Integer.valueOf(recv_str.substring(68, 70),16);
                ExampleCS.li_FiveEnd=Integer.valueOf(recv_str.substring(70, 72),16);
                ExampleCS.li_X5Count=Integer.valueOf(recv_str.substring(72, 74),16);
                Log.d(TAG, ExampleCS.li_X5Count+"--"+ExampleCS.li_FiveBegin+"***"+ExampleCS.li_FiveEnd);
            }
            if (ExampleCS.fenNo>5){
                ExampleCS.li_One[5]=Integer.valueOf(recv_str.substring(74,76),16);
                ExampleCS.li_SixBegin=Integer.valueOf(recv_str.substring(76,78),16);
                ExampleCS.li_SixEnd=Integer.valueOf(recv_str.substring(78,80),16);
                System.out.println(recv_str.substring(80,82));
                ExampleCS.li_X6Count=Integer.valueOf(recv_str.substring(80,82),16);
                Log.d(TAG, ExampleCS.li_X6Count+"--"+ExampleCS.li_SixBegin+"***"+ExampleCS.li_SixEnd);
            }

            // The two flags have opposite senses: a zero byte at 84 sets cm_Temperature true,
            // while a zero byte at 82 sets cm_AreaUse false.
            int byd = Integer.valueOf(recv_str.substring(84, 86),16);
            if (byd==0)
            {

                ExampleCS.cm_Temperature=true;
            }else  ExampleCS.cm_Temperature=false;
            int byd2 = Integer.valueOf(recv_str.substring(82, 84),16);
            if (byd2==0) ExampleCS.cm_AreaUse=false;
            else ExampleCS.cm_AreaUse=true;

            // Parsed as decimal, like TiaomaLen.
            ExampleCS.tb_Qufen=Integer.valueOf(recv_str.substring(86,88));
            System.out.println(ExampleCS.tb_Qufen);
            int i = 0;
            String Stry="";
            // Nine 16-character values fill 88 to 232, and each is decoded by ReadDouble in order;
            // i counts them but is reset before it is used again.
            String Stry1=recv_str.substring(88,232);
            Stry=Stry1.substring(0,16);
            ExampleCS.ld_Serum = ExampleCS.ReadDouble(Stry,0);
            System.out.println(ExampleCS.ld_Serum);
            i++;
            Stry=Stry1.substring(16,32);
            ExampleCS.ld_Quality = ExampleCS.ReadDouble(Stry,0);
            System.out.println(ExampleCS.ld_Quality);
            i++;
            Stry = Stry1.substring(32, 48);
            ExampleCS.ld_UrineValue = ExampleCS.ReadDouble(Stry,0);
            System.out.println(ExampleCS.ld_UrineValue);
            i++;
            Stry = Stry1.substring(48, 64);
            ExampleCS.ld_WholeBlood = ExampleCS.ReadDouble(Stry,0);
            System.out.println(ExampleCS.ld_WholeBlood);
            i++;
            Stry = Stry1.substring(64, 80);
            ExampleCS.ld_Excrement = ExampleCS.ReadDouble(Stry,0);
            System.out.println(ExampleCS.ld_Excrement);
            i++;
            Stry = Stry1.substring(80, 96);
            ExampleCS.others = ExampleCS.ReadDouble(Stry,0);
            System.out.println(ExampleCS.others);
            i++;
            Stry = Stry1.substring(96, 112);
            ExampleCS.fenmiw = ExampleCS.ReadDouble(Stry,0);
            System.out.println(ExampleCS.fenmiw);
            i++;
            Stry = Stry1.substring(112, 128);
            ExampleCS.ld_a = ExampleCS.ReadDouble(Stry,0);
            Stry = Stry1.substring(128, 144);
            ExampleCS.ld_a1 = ExampleCS.ReadDouble(Stry,0);

            ExampleCS.tb_TitleName=CS.GB2312ToString(recv_str.substring(232,264));
            System.out.println(ExampleCS.tb_TitleName);

            // The 40-character block at 264 holds timer, flag and date bytes; the channel names
            // set just after it are fixed and never taken from the reply.
            Stry=recv_str.substring(264,304);
                ExampleCS.cm_T1Name=String.valueOf(1);
                ExampleCS.cm_T2Name=String.valueOf(2);
                ExampleCS.cm_T3Name=String.valueOf(3);
                ExampleCS.cm_T4Name=String.valueOf(4);
                ExampleCS.cm_T5Name=String.valueOf(5);
            ExampleCS.cm_CName=String.valueOf(0);

            if (Stry.substring(4, 6).equals("00"))
                ExampleCS.lb_Log=false;
            else ExampleCS.lb_Log=true;

            // The minutes byte is converted to seconds: "1E" is 30, stored as "1800".
            String shuju = Integer.valueOf(Stry.substring(0, 2), 16).toString();
            ExampleCS.tb_CountDownTime=String.valueOf(Integer.valueOf(shuju)*60);

            String byd1 = Stry.substring(6, 8);

            // Compared case-sensitively, so only the exact text "FF" sets the flag.
            if (byd1.equals("FF"))
                ExampleCS.cb_Shortage=true;
            else  ExampleCS.cb_Shortage=false;
            byd1 = Stry.substring(16, 18);

            if (byd1.equals("FF"))
                ExampleCS.cb_Overflow=true;
            else  ExampleCS.cb_Overflow=false;
            shuju = Integer.valueOf(Stry.substring(2, 4), 16).toString();
            ExampleCS.tb_TestTime=String.valueOf((Integer.valueOf(shuju)*60));
            // Eight hex characters, four bytes, are read as one int; values above 7FFFFFFF do not
            // fit and throw, which ends the parse with the failure message.
            ExampleCS.ld_Overflow = Integer.valueOf(Stry.substring(8, 16), 16);
            ExampleCS.ld_Shortage = Integer.valueOf(Stry.substring(18, 26), 16);
            ExampleCS.month = Integer.valueOf(Stry.substring(26, 28), 16);
            System.out.println(Integer.valueOf(Stry.substring(28, 30), 16)+"年"+Integer.valueOf(Stry.substring(32, 34), 16)+"月");
            // Each date is a year offset from 1970 plus month and day bytes, zero-padded by %02d,
            // so a month byte "09" becomes "09".
            ExampleCS.qishiTime=(Integer.valueOf(Stry.substring(28, 30), 16)+1970)+"-"+String.format("%02d",Integer.valueOf(Stry.substring(30, 32), 16))+"-"+String.format("%02d",Integer.valueOf(Stry.substring(32, 34), 16));
            ExampleCS.endTime=(Integer.valueOf(Stry.substring(34, 36), 16)+1970)+"-"+String.format("%02d",Integer.valueOf(Stry.substring(36, 38), 16))+"-"+String.format("%02d",Integer.valueOf(Stry.substring(38, 40), 16));
            String kindStr =recv_str.substring(304, 324);
            // li_ShowCount is read from far ahead at 4880 because the kind loop below needs it;
            // kindStr holds only ten bytes, so a count above 10 throws.
            ExampleCS.li_ShowCount = Integer.valueOf(recv_str.substring(4880, 4882),16);
            System.out.println(ExampleCS.li_ShowCount);
            for (i = 0; i < ExampleCS.li_ShowCount; i++) {
                ExampleCS.kind[i]=Integer.valueOf(kindStr.substring(i * 2, i * 2 + 2), 16).toString();
                System.out.println(ExampleCS.kind[i]);
            }
            ExampleCS.cm_Produce = String.valueOf(Integer.valueOf(recv_str.substring(324, 326)));

            System.out.println(ExampleCS.cm_Produce);
            // A mode of 0 means one block without reading a count; otherwise the decimal count at
            // 510 says how many 546-character blocks to read from strqu, which has room for eight.
            ExampleCS.qu_moshi=Integer.valueOf(recv_str.substring(508, 510).toString());
            System.out.println(ExampleCS.qu_moshi);
            if (ExampleCS.qu_moshi==0)
                ExampleCS.qu_count=1;
            else
                ExampleCS.qu_count=Integer.valueOf(recv_str.substring(510, 512).toString());
            System.out.println(ExampleCS.qu_count);
            String strqu=recv_str.substring(512, 4880);
            for (i = 0; i < ExampleCS.qu_count; i++) {
                // Each block begins with a segment count. A count of 1 reads one triple at 2 to 8;
                // any other count reads that many six-character triples from a 30-character area,
                // five at most.
                String Str=strqu.substring(i * 546, i * 546 + 546);
                ExampleCS.fenduanNo[i]=Integer.valueOf(Str.substring(0, 2),16);
                System.out.println(ExampleCS.fenduanNo[i]);
                if (Integer.valueOf(Str.substring(0, 2),16)==1){
                    ExampleCS.StructSubsection[i][0] = Integer.valueOf(Str.substring(2, 4),16).toString(); ;
                    ExampleCS.StructMethod[i][0] =  Integer.valueOf(Str.substring(4, 6),16).toString(); ;
                    ExampleCS.StructPrerequisite[i][0] =  Integer.valueOf(Str.substring(6, 8),16).toString(); ;

                }else {
                    String jiegou=Str.substring(2,32);
                    for (int j = 0; j < ExampleCS.fenduanNo[i]; j++) {
                        String shuj=jiegou.substring(j * 6, j * 6 + 6);
                        ExampleCS.StructSubsection[i][j] = Integer.valueOf(shuj.substring(0, 2),16).toString(); ;
                        ExampleCS.StructMethod[i][j] =  Integer.valueOf(shuj.substring(2, 4),16).toString(); ;
                        ExampleCS.StructPrerequisite[i][j] =  Integer.valueOf(shuj.substring(4, 6),16).toString(); ;
                    }}
                // After the triples, li_Count gives how many X values from 34 and matching Y
                // values from 290 are read, up to 16 pairs of 16 characters each.
                ExampleCS.li_Count =Integer.valueOf(Str.substring(32,34),16);
                String Str1 = Str.substring(34, 34 + 16 * 16);
                String Str2 = Str.substring(290, 290 + 16 * 16);
                System.out.println(ExampleCS.li_Count);

                for (int j = 0; j < ExampleCS.li_Count; j++) {
                    String Strs = Str1.substring(j * 16, j * 16 + 16);
                    String MyDb = Str2.substring(j * 16, j * 16 + 16);
                    if (Strs.length() == 16) {

                        ExampleCS.ld_X[i][j] = ExampleCS.ReadDouble(Strs,0);
                        ExampleCS.ld_Y[i][j] = ExampleCS.ReadDouble(MyDb,0);
                        System.out.println(ExampleCS.ld_X[i][j]+"***"+ExampleCS.ld_Y[i][j]);

                    }
                }


            }
            // Ten 136-character entries follow, one per shown item: a 32-character name, two range
            // values, two limit values, a 32-character unit and four single bytes.
            String str =recv_str.substring(4882, 6242);

            System.out.println(ExampleCS.li_ShowCount);
            for (i = 0; i < ExampleCS.li_ShowCount; i++) {
                String Str=str.substring(i * 136, i * 136 + 136);
                String Str_proName=Str.substring(0, 32);
                String proName = CS.GB2312ToString(Str_proName);
                // A blank name leaves any name already stored at that index in place.
                if (!CS.isEmpty(proName)){
                    ExampleCS.StructShowProName[i]=proName;
                    ExampleCS.ArrayMultiProName[i][i]=proName;
                }

                    System.out.println(ExampleCS.StructShowProName[i]);
                String rang=Str.substring(32,32+32);
                ExampleCS.StructShowRangeMin[i]=String.valueOf(ExampleCS.ReadDouble(rang.substring(0,16),1));
                ExampleCS.StructShowRangeMax[i]=String.valueOf(ExampleCS.ReadDouble(rang.substring(16,32),2));
                System.out.println(ExampleCS.StructShowRangeMin[i] + "--" + ExampleCS.StructShowRangeMax[i]);
                String can=Str.substring(64,96);
                ExampleCS.StructShowCanMin[i]=String.valueOf(ExampleCS.ReadDouble(can.substring(0,16),1));
                ExampleCS.StructShowCanMax[i]=String.valueOf(ExampleCS.ReadDouble(can.substring(16,32),2));
                System.out.println(ExampleCS.StructShowCanMin[i] + "--" + ExampleCS.StructShowCanMax[i]);
                ExampleCS.tb_Unit[i] = CS.GB2312ToString(Str.substring(96, 96 + 32));
                    System.out.println(ExampleCS.tb_Unit[i]);
                ExampleCS.tb_DecimalsDigit[i] = Integer.valueOf(Str.substring(128, 128 + 2),16).toString();
                ExampleCS.StructTxian[i] =  Integer.valueOf(Str.substring(130,132),16).toString();
                ExampleCS.StructQxian[i] = Integer.valueOf(Str.substring(132,134), 16).toString();
                System.out.println(Str.substring(134, 136));
                ExampleCS.cm_TC[i] = Integer.valueOf(Str.substring(134, 136), 16).toString();
                ExampleCS.StructShowMidShow[i]="X";
                // The stored limits are formatted by GetResult using this item's decimal digits,
                // then given "<" and ">" to form the display text.
                ExampleCS.StructShowMin[i]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ExampleCS.ReadDouble(can.substring(0,16),1));
                ExampleCS.StructShowMax[i]=ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ExampleCS.ReadDouble(can.substring(16,32),2));
                ExampleCS.StructShowMinShow[i] = "<" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ExampleCS.ReadDouble(can.substring(0,16),1));
                ExampleCS.StructShowMaxShow[i] = ">" + ExampleCS.GetResult(ExampleCS.tb_DecimalsDigit[i], ExampleCS.ReadDouble(can.substring(16,32),2));

            }
            // Saving continues only when SaveIDTempSQL(1) returns true, and in that case the
            // success message below is still posted either way.
            if (ExampleCS.SaveIDTempSQL(1) == true )
            {
                SaveIDTemp();
                ExampleCS.SaveZhikong();
            }
            // obj 0 reports a completed parse; the catch below sends the same message with obj 1.
            Message msg = handler.obtainMessage(0x112,1,1,0);
            handler.sendMessage(msg);
        }catch (Exception e){
            e.printStackTrace();
            Message msg = handler.obtainMessage(0x112,1,1,1);
            handler.sendMessage(msg);
        }


    }

    /**
     * Clears the stored records first, then writes entries 1 to li_MultiProCount inclusive, so
     * running it again replaces the data rather than duplicating it.
     */
    private void SaveIDTemp()
    {
        ExampleCS.execSaveIDTempDeleteSQL();
        for (int i = 1; i <= ExampleCS.li_MultiProCount; i++)
        {
            ExampleCS.execSaveIDTempSQL(i);

        }
    }

    /**
     * 上传文件
     */
    public void upload (String FilePath,Msg msg,CallBack callBack) {
        // The callback runs on this new thread, not on the caller's thread, so UI work inside it
        // must be posted back by the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A separate client with a 30-second write timeout is used because file bodies
                    // can take longer to send than the JSON requests.
                    OkHttpClient httpClient = new OkHttpClient.Builder()
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                    final MediaType MutilPart_Form_Data = MediaType.parse("multipart/form-data; charset=utf-8");
                    //处理参数
                    RequestBody bodyParams = RequestBody.create(MutilPart_Form_Data,JSON.toJSONString(msg));
                    MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("MachineCode","",bodyParams);
                    File file = new File(FilePath);
                    // FilePath must name a directory: listFiles returns null otherwise, and the
                    // loop then throws, which reaches onError.
                    File[] files = file.listFiles();
                    for (File dirFile:files){
                        if (dirFile.isDirectory()){
                            final String name = dirFile.getName();
                            // Only subdirectories whose names contain today's date as yy-MM-dd are
                            // included, each adding its "android" entry as a "Log" part.
                            SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd");
                            final String format = sdf.format(new Date());
                            if (name.indexOf(format)!=-1){
                                System.out.println(name);
                                File file1 = new File(dirFile.getPath()+"/android");
                                requestBodyBuilder.addFormDataPart("Log",file1.getName(),RequestBody.create(MutilPart_Form_Data,file1));
                            }
                        }
                    }

                    RequestBody requestBody = requestBodyBuilder.build();
                    //创建一个请求
                    Request request = new Request.Builder()
                            .url(url)
                            .post(requestBody)
                            .build();
                    Response response = httpClient.newCall(request).execute();
                    String responseData = response.body().string();
                    Map<String, Object> userMap = new HashMap<String,Object>();
                    userMap = JSON.parseObject(responseData, HashMap.class);
                    int code = (int) userMap.get("code");
                    // A 200 code goes to onSuccess and any other code to onError, each carrying
                    // the server's "msg" text.
                    if (code==200){
                        callBack.onSuccess(userMap.get("msg").toString());
                    }else {
                        callBack.onError(userMap.get("msg").toString());
                    }
                }catch (Exception e){
                    // Network errors, parse errors and a missing "code" all end here, passing the
                    // exception message to onError.
                    Log.i(TAG,e.getMessage());
                    callBack.onError(e.getMessage());
                }
            }
        }).start();

    }

}
