/*
 * Bridges WebSocket clients and a serial device that speaks hex-encoded frames which start with
 * 0x55, end with 0xAA and carry a 16-bit length and checksum. Each client text message is decoded
 * by its command byte and either written to the serial side through CommActivity or turned into a
 * WebSocketWriteSpeed request; the command also sets writeMode. Serial replies arrive through the
 * Handler, are collected until a full frame is seen, and are then forwarded to the last client or,
 * for ID reads, used to request the next block. writeMode, the buffers and socket are fields
 * shared between the WebSocket callbacks and the handler.
 */
package websocket;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.CS.CS;
import com.CS.CommActivity;

import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.Arrays;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Holds a single client reference, so replies go to whichever connection sent a message most
 * recently.
 */
public class SocketService extends WebSocketServer {
    /**
     * Hex text collected from serial chunks until a whole frame is present; cleared once a frame
     * is handled or the text cannot start a known frame.
     */
    private String serialData="";
    /**
     * Set by the last client command and read by readSerialData to decide whether a reply is
     * forwarded or continues a multi-step ID read.
     */
    private int writeMode=0;


    /**
     * The no-argument Handler runs handleMessage on the Looper of the thread that constructs this
     * service.
     */
    public Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 0x105 is handled; its obj is taken as a hex string chunk from the
            // serial side.
            switch (msg.what){
                case 0x105://串口收到数据
                    String data = msg.obj.toString();
                    readSerialData(data);
                    break;
            }
        }
    };


    //自定义的变量
    private WebSocket socket = null;
    /**
     * Last unescaped, checksum-checked frame as hex text, reused by each ID-read step.
     */
    private String frameData="";
    /**
     * InetSocketAddress(port) listens on every local address; the manager is kept for onClose and
     * the "closeSocket" command.
     */
    public  SocketService(ServerManager serverManager,int port) throws UnknownHostException {
        super(new InetSocketAddress(port));
        this._serverManager = serverManager;
    }

    /**
     * Only logs; no client is recorded until it sends a message.
     */
    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Log.i("TAG","Some one Connected...");

    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        _serverManager.UserLeave(conn);
        // socket is cleared only when the closing connection is the current reply target, so
        // closing another client leaves it in place.
        if (conn == socket) {
            socket = null;
        }
    }

    @Override
    public void onMessage(WebSocket conn, String msg) {
        Log.i("SocketService","OnMessage:"+msg.toString());
        // Each message makes its sender the reply target and re-registers this handler, so later
        // serial data is routed here.
        socket=conn;
        CommActivity.initWebsocketHandler(handler);
        // The single text "AA" writes one raw 0xAA byte; readSerialData has no case for mode 0xAA,
        // so a 55…AA reply in this mode is dropped.
        if (msg.length() == 2 && msg.equals("AA") ){
            writeMode = 0xAA;
            byte[] buff={(byte) 0xAA};
            CommActivity.WriteBytes(buff);
        }else if("55".equals(msg.substring(0,2)) && "AA".equals(msg.substring(msg.length()-2))){
            // Two hex characters per byte: chars 6–8 are byte 3 (command), 12–14 byte 6, 14–16
            // byte 7, 16–18 byte 8. A message shorter than two characters makes the substring test
            // above throw.
            byte[] sendData = HexStringToBytes(msg);
            switch(msg.substring(6,8)){
                case "01":
                    writeMode = 0x01;
                    // Command 01 is not passed through; a fresh 10-byte frame with command 01 and
                    // three 0x01 data bytes is built, and frameTail fills length, checksum and
                    // end.
                    byte[] buff2=new byte[10];
                    buff2[0]=0x55;
                    buff2[3]=0x01;
                    buff2[4]=0x01;
                    buff2[5]=0x01;
                    buff2[6]=0x01;
                    byte[] SendBy2 = frameTail(buff2);
                    CommActivity.WriteBytes(SendBy2);
                    break;
                case "02":
                    // Byte 6 = 00 with byte 7 = 0x11 is sent as received; any other byte 7 uses
                    // byte 8 as a selector, and modes 0xC8 to 0x120 step by 11 (200, 211 … 288).
                    if(msg.substring(12,14).equals("00")) {
                        if(msg.substring(14,16).equals("11")){
                            CommActivity.WriteBytes(sendData);  //透传
                        }else{
                            //记下写命令字，串口应答时按它处理
                            switch(msg.substring(16, 18)){
                                case "00":
                                    writeMode = 0xC8;
                                    CommActivity.WebSocketWriteSpeed(writeMode);
                                    break;
                                case "01":
                                    writeMode = 0xD3;
                                    CommActivity.WebSocketWriteSpeed(writeMode);
                                    break;
                                case "02":
                                    writeMode = 0xDE;
                                    CommActivity.WebSocketWriteSpeed(writeMode);
                                    break;
                                case "03":
                                    writeMode = 0xE9;
                                    CommActivity.WebSocketWriteSpeed(writeMode);
                                    break;
                                case "04":
                                    writeMode = 0xF4;
                                    CommActivity.WebSocketWriteSpeed(writeMode);
                                    break;
                                case "05":
                                    writeMode = 0xFF;
                                    CommActivity.WebSocketWriteSpeed(writeMode);
                                    break;
                                case "06":
                                    writeMode = 0x10A;
                                    CommActivity.WebSocketWriteSpeed(writeMode);
                                    break;
                                case "07":
                                    writeMode = 0x115;
                                    CommActivity.WebSocketWriteSpeed(writeMode);
                                    break;
                                case "08":
                                    writeMode = 0x120;
                                    CommActivity.WebSocketWriteSpeed(writeMode);
                                    break;
                                case "09":
                                    CommActivity.WriteBytes(sendData);  //透传
                                    break;
                                case "0A":
                                case "10":
                                case "11":
                                case "12":
                                case "13":
                                case "14":
                                case "15":
                                case "16":
                                case "17":
                                case "20":
                                case "21":
                                case "22":
                                case "23":
                                case "24":
                                case "25":
                                case "26":
                                case "27":
                                    // Selectors 0A and 10–27 share mode 0x7D0 and are passed
                                    // through unchanged; the uniteBytes result is not kept.
                                    writeMode = 0x7D0;
                                    byte[] bytes=msg.substring(16, 18).getBytes();
                                    uniteBytes(bytes[0], bytes[1]);
                                    CommActivity.WriteBytes(sendData);  //透传
                                    break;
                                // An unknown selector repeats the request with whatever writeMode
                                // is already set.
                                default:
                                    CommActivity.WebSocketWriteSpeed(writeMode);
                                    break;
                            }
                        }
                    }else if(msg.substring(12,14).equals("01")) {
                        // Byte 6 = 01 is passed through without changing writeMode, so the reply
                        // is handled under the previous mode.
                        CommActivity.WriteBytes(sendData);  //透传
                    }
                    break;
                case "05":
                    // Modes 0x05 and 501–503 have no case in readSerialData, so complete replies
                    // in those modes are discarded there.
                    String szFcmd= msg.substring(12, 14);
                    switch (szFcmd){
                        case "00":
                            writeMode = 0x05;
                            CommActivity.WriteBytes(sendData);  //透传
                            break;
                        case "01":
                            writeMode = 501;
                            CommActivity.WriteBytes(sendData);  //透传
                            break;
                        case "02":
                            writeMode = 502;
                            CommActivity.WriteBytes(sendData);  //透传
                            break;
                        case "03":
                            writeMode = 503;
                            CommActivity.WriteBytes(sendData);  //透传
                            break;
                        // These selectors keep the current writeMode while the frame is passed
                        // through.
                        case "05":
                        case "10":
                        case "11":
                        case "12":
                        case "13":
                        case "14":
                        case "15":
                        case "16":
                        case "17":
                        case "20":
                        case "21":
                        case "22":
                        case "23":
                        case "24":
                        case "25":
                        case "26":
                        case "27":
                            byte[] bytes = szFcmd.getBytes();
                            uniteBytes(bytes[0], bytes[1]);
                            CommActivity.WriteBytes(sendData);  //透传
                            break;
                        default:
                            break;
                    }
                    break;
                // Command 06 is not forwarded; only WebSocketWriteSpeed(0x06) is requested.
                case "06":
                    writeMode =  0x06;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                // Starts the multi-step ID read: mode 0x50 makes the next reply advance through
                // 0x1d6…0x1e0 in readSerialData.
                case "08":
                    System.out.println ("08读取ID卡");
                    writeMode =  0x50;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                // Byte 6 = 00 only prints; other values pass the frame through under mode 0x640,
                // whose reply is forwarded.
                case "0F":
                    if(msg.substring(12,14).equals("00")) {
                        System.out.println ("上位机写入");
                    }else {
                        System.out.println ("ID芯片写入： ");
                        writeMode =  0x640;
                        CommActivity.WriteBytes(sendData);  //透传
                    }
                default:
                    break;
            }

        }else if (msg.equals("closeSocket")) {
            // Sends request 0x07 before stopping the server through the manager.
            CommActivity.WebSocketWriteSpeed(0x07);
            _serverManager.Stop();
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        Log.i("TAG","Socket Exception:"+ex.toString());
    }

    private ServerManager _serverManager;

    /**
     * Nothing needs to run when the server starts listening.
     */
    @Override
    public void onStart() {

    }




    /**
     * Collected alongside serialData and cleared at the same points; the ID-read steps decode from
     * this copy.
     */
    private String code1="";
    /**
     * Payload bytes (hex) gathered across all ID-read replies until convertSendData sends them as
     * one frame.
     */
    private String idRead="";
    /**
     * Called on the handler's thread for each serial chunk; returns without action while a frame
     * is still incomplete.
     */
    private void readSerialData(String data) {
        System.out.println("进入readSerialData--------");
        System.out.println(serialData);
        serialData += data;
        code1+=data;
        // A FF1A0000 … FFFFFFFF block is forwarded as is, whatever writeMode is.
        if (serialData.length() > 8 && serialData.substring(0, 8).equals("FF1A0000") &&
                serialData.substring(serialData.length() - 8).equals("FFFFFFFF")) {
            socketSendMessage(socket, serialData);
            serialData = "";
            code1 = "";
        }else if(!serialData.startsWith("55") && !serialData.startsWith("FF1A0000") && !"FF1A0000".startsWith(serialData)){
            serialData = "";
            code1 = "";
        }else if("55".equals(serialData.substring(0,2)) &&
                "AA".equals(serialData.substring(serialData.length()-2))){
            // The test above works because frames escape inner 0x55/0xAA bytes, so a trailing "AA"
            // is the real end byte once chunks split on byte boundaries.
            switch (writeMode){
                case 0x01:
                case 0x06:
                case 0xC8:
                case 0xD3:
                case 0xDE:
                case 0xE9:
                case 0xF4:
                case 0xFF:
                case 0x10A:
                case 0x115:
                case 0x120:
                case 0x640:
                case 0x7D0:
                    // Plain reply modes send the raw, still escaped frame text to the client.
                    System.out.println ("serialData字符长度: "+ serialData.length ());
                    socketSendMessage(socket,serialData);
                    break;
                // Each ID step unescapes and checks the frame, keeps chars 20 to length−6
                // (dropping the 10-byte header and the checksum plus end byte), then requests the
                // next block; its reply enters the next case.
                case 0x50:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1d6;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1d6:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1d7;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1d7:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1d8;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1d8:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1d9;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1d9:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1da;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1da:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1db;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1db:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1dc;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1dc:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1dd;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1dd:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1de;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1de:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1df;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1df:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x1e0;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x1e0:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    // Reads the third-from-last payload byte as the count of extra block groups.
                    String szIdNumber = frameData.substring(frameData.length () - 12, frameData.length () - 10);
                    if (!(szIdNumber.equals ("00") || szIdNumber.equals ("01"))) {
                        // Example: "03" gives number = 2, so the 0x377–0x37a loop below runs
                        // twice; "00" or "01" finishes the read here.
                        number = Integer.parseInt (szIdNumber, 16) - 1;
                        writeMode = 0x377;
                        CommActivity.WebSocketWriteSpeed(writeMode);
                    }else{
                        convertSendData(socket, idRead);
                        idRead = "";
                        writeMode = 0;
                    }
                    code1 = "";
                    break;
                // Four requests per group; each group's last reply decides whether another group
                // follows.
                case 0x377:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x378;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x378:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x379;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x379:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    writeMode = 0x37a;
                    CommActivity.WebSocketWriteSpeed(writeMode);
                    break;
                case 0x37a:
                    frameData = analyticalData(code1);
                    idRead += frameData.substring(20,frameData.length()-6);
                    code1 = "";
                    // Pre-decrement ends the loop when number reaches 0; the collected payload is
                    // then framed and sent, and writeMode resets to 0.
                    if (--number > 0) {
                        writeMode = 0x377;
                        CommActivity.WebSocketWriteSpeed(writeMode);
                    }else {
                        convertSendData(socket, idRead);
                        idRead = "";
                        code1 = "";
                        writeMode = 0;
                    }
                    break;
            }
            // Cleared after every complete 55…AA frame, including modes with no case above, so the
            // next reply starts fresh.
            serialData ="";
            code1 = "";

        }

    }

    /**
     * Remaining extra block groups in the ID read, set at step 0x1e0.
     */
    private int number=0;
    /**
     * Wraps the hex payload in a response frame: 0x55, length (2 bytes), command 08, 01, 01, 00,
     * 00, payload length (2 bytes), payload, checksum (2 bytes), 0xAA.
     */
    private void convertSendData(WebSocket socket1, String serialData1) {
        byte[] shuju = HexStringToBytes(serialData1);//读出来的数据；
        // Ten header bytes plus three tail bytes; copyOf below grows the array by the payload size
        // and fills new slots with zeros.
        byte[] SendBy = new byte[13] ;
        SendBy[0]=0x55;
        SendBy[3]=0x08;
        SendBy[4]=0x01;
        SendBy[5]=0x01;
        SendBy[6]=0x00;
        SendBy[7]=0x00;
        // Example: payload "1234" gives 2 bytes, so bytes 8–9 are 00 02 and the array grows to 15
        // bytes.
        SendBy[8]=((byte) ((shuju.length >> 8) & 0xFF));
        SendBy[9]=((byte) (shuju.length & 0xFF));
        SendBy= Arrays.copyOf(SendBy,SendBy.length+shuju.length);
        for(int i=0;i<shuju.length;i++){
            SendBy[10+i]=shuju[i];
        }

        int count = 0;
        int byDataLen = 0;
        short Sum =0;
        // byDataLen ends as SendBy.length − 2, so the length field counts the unescaped frame
        // minus two (13 = 0x000D for the example).
        for (int i = 0; i < SendBy.length - 2; i++)
        {
            byDataLen++;
        }
        count = byDataLen;
        byte byHigh = (byte)((count >> 8) & 0xFF);
        byte byLow = (byte)(count & 0xFF);
        SendBy[1] = byHigh;
        SendBy[2] = byLow;
        // Sums bytes 1 through length−4; a short wraps modulo 65536, and the & 0xFFFF below gives
        // the same result as an int sum.
        for (int i = 1; i < SendBy.length - 3; i++)
        {
            Sum += (SendBy[i] & 0xFF);        //计算校验和
        }
        // Checksum is 0x10000 − sum, so sum + checksum ≡ 0 mod 0x10000; the example sum 0x5F gives
        // bytes FF A1.
        SendBy[SendBy.length - 3] = (byte)(((0x10000 - (Sum & 0xFFFF)) >> 8) & 0xFF);
        SendBy[SendBy.length - 2] = (byte)((0x10000 - (Sum & 0xFFFF)) & 0xFF);
        //转义帧内的特殊字节
        for (int i = 1; i < SendBy.length - 1; i++)
        {
            // insertArr replaces the byte at i with 1B plus a code (55→1B E7, AA→1B E8, 1B→1B 00);
            // the loop then visits the code byte, which never matches, and the bound re-reads the
            // grown length.
            switch (SendBy[i])
            {
                case 0x55:
                    SendBy = insertArr(SendBy, (byte)0xe7, i);
                    break;

                case (byte)0xAA:
                    SendBy = insertArr(SendBy, (byte)0xe8, i);

                    break;

                case 0x1B:
                    SendBy = insertArr(SendBy, (byte)0x00, i);
                    break;
                default:
                    break;
            }
        }

        // The end byte is written after escaping so it stays the only unescaped 0xAA.
        SendBy[SendBy.length - 1] = (byte)(0xAA);
        String strHex="";
        // ByteToHexString gives " 0x55 0x00 …"; joining the split parts and removing "0x" leaves
        // plain uppercase hex such as "55000D…".
        String ts= ByteToHexString(SendBy).trim();
        String []aa=ts.split(" ");
        for(int o=0;o<aa.length;o++)
        {
            strHex+=aa[o];
        }

        strHex=strHex.replaceAll("0x","");

        System.out.println ("字符长度: "+ strHex.length ());

        socketSendMessage(socket1,strHex);
    }

    /**
     * Sends nothing when no client is recorded, but the handler call at the end runs either way.
     */
    private void socketSendMessage(WebSocket socket,String str){
        if(socket!=null){
            int sendNum=0;
            int sendLen=0;
            // Long texts are split into 8, 4 or 2 pieces by length; up to 8000 characters go in
            // one send.
            if(str.length()>40000){
                sendNum=8;
                sendLen=str.length()/sendNum;
            }else if(str.length()>20000){
                sendNum=4;
                sendLen=str.length()/sendNum;
            }else if(str.length()>8000){
                sendNum=2;
                sendLen=str.length()/sendNum;
            }

            if(sendNum>0){
                for(int i=0;i<sendNum;i++){
                    String dataStr=str.substring(i*sendLen,(i+1)*sendLen);
                    // The last piece takes the remainder: 50001 characters give seven
                    // 6250-character pieces and a final 6251-character one.
                    if((i+1)==sendNum){
                        dataStr=str.substring(i*sendLen);
                    }
                    socket.send(dataStr);
                    try {
                        // Waits 800 ms after each piece, including the last, blocking the calling
                        // thread.
                        Thread.sleep(800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }else{
                socket.send(str);
            }
        }
        // Passes CS.handler to CommActivity after every send attempt.
        CommActivity.inithandler(CS.handler);
    }

    /**
     * Returns the frame as unescaped hex when its checksum holds; otherwise returns the input text
     * unchanged, still escaped.
     */
    private static String analyticalData(String serialData1){
        String returnData=serialData1;
        byte[] shuju = HexStringToBytes(serialData1);
        //还原转义的特殊字节
        for (int i = 1; i < shuju.length-2; i++)
        {
            // Skips byte 0 and stops before the checksum's low byte.
            if (shuju[i] == 0x1B)
            {
                switch (shuju[i+1])
                {
                    // 1B 00 keeps the 1B and drops the 00; 1B E7 becomes 55 and 1B E8 becomes AA;
                    // any other follower leaves both bytes in place.
                    case 0x00:
                        break;
                    case (byte)0xe7:
                        shuju[i] = 0x55;
                        break;
                    case (byte)0xe8:
                        shuju[i] = (byte)0xAA;
                        break;
                    default:
                        continue;
                }
                // Shifts the rest left by one over the code byte, then trims the array, so the
                // loop bound shrinks with it.
                for (int j=i+2;j<shuju.length;j++)
                {
                    shuju[j - 1] = shuju[j];
                }

                shuju= Arrays.copyOf(shuju,shuju.length-1);
            }
        }
        int Sum = 0;
        // Same byte range as the sender's sum: byte 1 through length−4.
        for (int i = 1; i < shuju.length-3; i++) Sum = Sum + (shuju[i] & 0xFF);        //计算校验和

        int checksum = ((int)shuju[shuju.length-3] & 0xFF) << 8 | ((int)shuju[shuju.length-2] & 0xFF);
        // A valid frame's sum plus stored checksum is a multiple of 0x10000.
        if (((Sum+checksum) & 0xFFFF)== 0)
        {
            returnData ="";
            String strHex="";
            String ts= ByteToHexString(shuju).trim();
            String []aa=ts.split(" ");
            for(int o=0;o<aa.length;o++)
            {
                strHex+=aa[o];
            }
            strHex=strHex.replaceAll("0x","");
            returnData =strHex;
        }

        return returnData;
    }

    /**
     * 16进制字符串转字节
     *
     * @return byte[]
     */
    private static byte[] HexStringToBytes(String src) {
        // Null or empty input gives null; an odd-length input's last character is ignored because
        // of the division by two.
        byte[] ret = null;
        if (src == null || src.length() == 0)
            return ret;
        ret = new byte[src.length() / 2];
        byte[] tmp = src.getBytes();
        for (int i = 0; i < tmp.length / 2; i++) {
            ret[i] = uniteBytes(tmp[i * 2], tmp[i * 2 + 1]);
        }
        return ret;
    }

    /**
     * 合并字节为1个字节
     *
     * @param src0
     *            byte
     * @param src1
     *            byte
     * @return byte
     */
    private static byte uniteBytes(byte src0, byte src1) {
        // Each ASCII hex character is decoded with Byte.decode and the first is shifted into the
        // high nibble; "5","5" gives 0x50 ^ 0x05 = 0x55. A non-hex character makes decode throw
        // NumberFormatException.
        byte _b0 = Byte.decode("0x" + new String(new byte[] { src0 }))
                .byteValue();
        _b0 = (byte) (_b0 << 4);
        byte _b1 = Byte.decode("0x" + new String(new byte[] { src1 }))
                .byteValue();
        byte ret = (byte) (_b0 ^ _b1);
        return ret;
    }

    /**
     * Returns a copy one byte longer where arr[index] is replaced by 0x1B followed by j, and the
     * following bytes move up by one.
     */
    private static byte[] insertArr(byte[] arr,byte j,int index) {
        byte[] TempBuffer = Arrays.copyOf(arr, arr.length + 1);
        for (int i = 0; i < TempBuffer.length; i++)
        {
            if (i < index)
            {
                TempBuffer[i] = arr[i];
            }
            else if (i == index)
            {
                TempBuffer[i] =0x1B;
            }
            else if(i == index +1)
            {
                TempBuffer[i] = j;
            }
            else
            {
                // Positions after the inserted pair take arr[i−1], so the original byte at index
                // itself is not copied.
                TempBuffer[i] = arr[i-1];
            }
        }

        return TempBuffer;
    }

    /**
     * Writes the first length bytes as two uppercase hex digits each with no separators, padding
     * single digits with 0.
     */
    private static String ByteToHexString(byte[]bytes,int length){
        StringBuffer strBuffer=new StringBuffer(length/2+length);
        String str="";
        for (int i=0;i<length;i++)
        {
            str=Integer.toHexString(bytes[i]&0xFF);
            if(str.length()<2){
                strBuffer.append(0);
            }
            strBuffer.append(str.toUpperCase());
        }

        return strBuffer.toString();
    }

    /**
     * Each byte becomes " 0x" plus two uppercase hex digits, so callers trim, split and strip the
     * "0x" to get plain hex.
     */
    private static String ByteToHexString(byte[]b){
        String ret="";
        for(int i=0;i<b.length;i++){
            String hex=Integer.toHexString(b[i] & 0xFF);
            if(hex.length()==1){
                hex='0'+hex;
            }
            ret+=" 0x"+hex.toUpperCase();
        }

        return ret;
    }

    /**
     * Fills length, checksum and end byte of a frame whose bytes 0 and 3 onward are set, then
     * escapes it; the input array is written in place and a new array is returned if escaping
     * grows it.
     */
    private static byte[] frameTail(byte[] SendBy){
        int count=0;
        int sum =0;
        // Example: the 10-byte command-01 frame gets length 8, sum 0x0C over bytes 1–6, checksum
        // FF F4, giving 55 00 08 01 01 01 01 FF F4 AA with nothing to escape.
        count = SendBy.length - 2;

        byte byHigh = (byte)((count >> 8) & 0xFF);
        byte byLow = (byte)(count & 0xFF);
        SendBy[1] = byHigh;
        SendBy[2] = byLow;

        for(int i=1;i<SendBy.length-3;i++){
            sum +=SendBy[i] & 0xFF;
        }

        SendBy[SendBy.length - 3] = (byte)(((0x10000 -(sum & 0xFFFF)) >> 8) & 0xFF);
        SendBy[SendBy.length - 2] = (byte)((0x10000 - (sum & 0xFFFF)) & 0xFF);
        SendBy[SendBy.length - 1] = (byte)(0xAA);

        //转义帧内的特殊字节
        for (int i = 1; i < SendBy.length - 1; i++)
        {
            // Stops before the last index, so the 0xAA end byte set above is not escaped.
            switch (SendBy[i])
            {
                case 0x55:
                    SendBy = insertArr(SendBy, (byte)0xe7, i);
                    break;

                case (byte)0xAA:
                    SendBy = insertArr(SendBy, (byte)0xe8, i);
                    break;

                case 0x1B:
                    SendBy = insertArr(SendBy, (byte)0x00, i);
                    break;
            }
        }

        return SendBy;
    }
}
