/*
 * Listens for UDP datagrams on a fixed port in a loop that runs while life is true. Each packet's
 * bytes are turned into a string, its sender's address is stored in CS.gs_yuanIp for UDPClient to
 * send to, two SerialPortClass flags are reset, and the string is passed to CommActivity.Reply.
 */
package com.dalbero;

import android.util.Log;

import android_serialport_api.SerialPortClass;

import com.CS.CS;
import com.CS.CommActivity;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

public class UDPServer implements Runnable{
    private static final int PORT = 6601;//静态变量，服务端口号
    //2048字节的接收缓冲区
    private byte[] msg = new byte[2048];    
    /**
     * Checked only between packets: receive blocks with no timeout, so setLife(false) takes effect
     * after the next datagram arrives.
     */
    private boolean life = true;
    public boolean isLife() {
        return life;
    }

    public void setLife(boolean life) {
        this.life = life;
    }

    @Override
    public void run(){ 
        //定义一个数据报包
        DatagramPacket dPacket = new DatagramPacket(msg, msg.length);

        try {//声明DatagramSocket
            // The socket is created unbound so setReuseAddress can be applied before bind; the
            // option has to be set before binding to take effect.
            DatagramSocket dSocket = new DatagramSocket(null);
            dSocket.setReuseAddress(true);
            dSocket.bind(new InetSocketAddress(PORT)); // 监听端口

            //消息接收循环
            while(life)
            {
                try {
                    //开始接收数据
                    dSocket.receive(dPacket);
                    //将主机IP地址转换为字符串
                    String ip = dPacket.getAddress().getHostAddress();
                    String s= CS.byteToHexString(dPacket.getData(),dPacket.getLength());
                    System.out.println(CS.byteToHexString(dPacket.getData(),dPacket.getLength()));
                    //获取主机端口号
                    int port = dPacket.getPort();
                    //输出接收到的信息
                    System.out.println("来自"+ip+":"+port+":"+s);
                    // Overwritten by every packet, so the most recent sender becomes the
                    // destination of later UDPClient sends.
                    CS.gs_yuanIp =ip;
                    //启动透传: the unit's replies go back to this PC by UDP
                    SerialPortClass.Serpor = false;
                    SerialPortClass.way = 0;
                    Log.d("tian msg sever received",(new String(dPacket.getData(),dPacket.getOffset(),dPacket.getLength()))+"dPacket.getLength()="+dPacket.getLength());
                    CommActivity.Reply(s);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (SocketException e) {
            e.printStackTrace();
        }
    }
}
