/*
 * Keeps one long-lived TCP connection: connect starts a thread that opens the socket and then
 * forwards every received line to the handler as message 263 with arg1 and arg2 of 1. sendMessage
 * writes lines from short-lived threads once that socket is open, and disconnect clears the
 * running flag and closes the streams, which unblocks the reading thread. The flag isConnected is
 * shared by all three and is set before the socket exists.
 */
package com.TalviRo;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

public class TCPClient {
    private static final String TAG = "TCPClient";
    private String serverIp;
    private int serverPort;
    private Socket socket;
    private PrintWriter out;
    private BufferedReader in;
    private boolean isConnected;
    private Handler handler;

    public TCPClient(String serverIp, int serverPort) {
        this.serverIp = serverIp;
        this.serverPort = serverPort;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Sets the flag first, yet isConnected() still reports false until the background thread has
     * created socket.
     */
    public void connect() {
        isConnected = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = new Socket(serverIp, serverPort);
                    Log.d(TAG, "连接到服务器: " + serverIp + ":" + serverPort);
                    
                    out = new PrintWriter(socket.getOutputStream(), true);
                    in = new BufferedReader(new InputStreamReader(socket.getInputStream()));

                    // readLine returns null when the server closes its side, which ends the loop;
                    // this does not clear isConnected.
                    while (isConnected) {
                        final String inputLine = in.readLine();
                        if (inputLine == null) {
                            break;
                        }
                        
                        Log.d(TAG, "Received: " + inputLine);
                        
                        if (handler != null) {
                            Message msg = handler.obtainMessage(263, 1, 1, inputLine);
                            handler.sendMessage(msg);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A flag already false means disconnect closed the socket under a blocked
                    // readLine, so the exception is expected here.
                    if (!isConnected) {
                        Log.d(TAG, "Client disconnected");
                    } else {
                        Log.e(TAG, "Error in client: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public void sendMessage(final String message) {
        // Calls made before the connecting thread has created out, or after disconnect, are
        // dropped without notice.
        if (out != null && !out.checkError() && isConnected) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    out.println(message);
                    Log.d(TAG, "Sent: " + message);
                }
            }).start();
        }
    }

    public void disconnect() {
        isConnected = false;
        try {
            if (in != null) in.close();
            if (out != null) out.close();
            if (socket != null) socket.close();
            Log.d(TAG, "Client disconnected");
        } catch (IOException e) {
            Log.e(TAG, "Error disconnecting client: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        return isConnected && socket != null && socket.isConnected();
    }
}
