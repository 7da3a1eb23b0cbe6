/*
 * Sends one UDP datagram per call: the constructor stores the payload and destination port, and
 * send resolves the host from CS.gs_yuanIp, which UDPServer sets to the address of the last packet
 * it received. Each send opens and closes its own socket, and failures are logged and printed
 * rather than thrown to the caller.
 */
package com.dalbero;

import android.util.Log;

import com.CS.CS;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UDPClient{
    private static final int SERVER_PORT =6601;//静态变量，服务器端口号
    private DatagramSocket dSocket = null;//数据报套接字
    private byte[] msg = new byte[10];//消息包
    public String ls_IP ="192.168.0.88";//服务器IP地址
    public String ls_yuanIp ="192.168.1.233";
    public int li_Port =8001;
   
    //保存要发送的消息和目标端口
    public UDPClient(byte[] msg, int port)
    {
    	this.msg = msg;
    	this.li_Port = port;   	
    }
    
    // 发送消息内容的方法,将上面UDPClient中获得参数的接到这个方法中使用
    public String send()
    { 	
        StringBuilder sb =new StringBuilder();//建立一个字符串容器
        InetAddress local =null;//定义一个InetAddress本地变量
        
        int i = 0;

        DatagramPacket dPacket = null;

        try {
        	local = InetAddress.getByName(CS.gs_yuanIp); //服务器传来的IP地址
        } catch(UnknownHostException e) {
            e.printStackTrace();
        }
        
        // A non-numeric CS.Port throws NumberFormatException, a subclass of
        // IllegalArgumentException, so it lands in the second catch and logs a connection failure
        // before any socket is opened; the packet itself is addressed to li_Port.
        try {  
            // 端口格式不正确时抛出异常
            Integer.parseInt(CS.Port);
        	
            //声明DatagramSocket类
            dSocket = new DatagramSocket();
            
            //显示连接主机信息
            Log.d("服务器：","正在连接服务器...");
            if(i==0)
            {
            
                //打包数据
                dPacket = new DatagramPacket(msg, msg.length, local, li_Port);
            }
                     
            //发送数据
            dSocket.send(dPacket);  
            
            Log.d("tian","msg==" +msg +"dpackage="+dPacket.getData()+"dPacket.leng="+dPacket.getLength());
            Log.d("消息：", "消息发送成功!");
            
        } catch (SocketException e) {
            e.printStackTrace();
            Log.d("服务器：", "服务器连接失败.");
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
            Log.d("服务器：", "服务器连接失败.");
        }catch (Exception e) {
            e.printStackTrace();
            Log.d("消息：", "消息发送失败.");
        }
        finally{
            msg.clone();
            //关闭连接
            if (dSocket != null) {
                // Runs on both success and failure, so the socket opened by this call is released
                // before the method returns.
                dSocket.close();
            }
        }
        return sb.toString();
    }
}
