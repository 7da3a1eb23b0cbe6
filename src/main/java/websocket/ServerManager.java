/*
 * Holds at most one SocketService, built with this manager and a port. Start does nothing while
 * one exists. Stop waits up to 1000 ms for shutdown, then clears the field so Start can build a
 * new one.
 */
package websocket;

import android.util.Log;

import org.java_websocket.WebSocket;

import java.net.UnknownHostException;

/**
 * Owns the WebSocket server (SocketService) for the PC/app connection.
 */
public class ServerManager {
	private SocketService socketService;

	public void Start(int port) throws UnknownHostException {
		if (socketService != null) {
			return;
		}
		socketService = new SocketService(this, port);
		socketService.start();
	}

	public void Stop() {
		if (socketService == null) {
			return;
		}
		try {
			socketService.stop(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		socketService = null;
	}

	public void UserLeave(WebSocket conn) {
		Log.i("ServerManager", "user left: " + conn.getRemoteSocketAddress());
	}
}
