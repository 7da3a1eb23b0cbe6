/*
 * Builds the ServerManager on the first call; synchronized so threads racing on that call share
 * one instance.
 */
package websocket;

/**
 * The one ServerManager of the app.
 */
public class SingletonSocket {
	private static ServerManager serverManager;

	public static synchronized ServerManager getInstance() {
		if (serverManager == null) {
			serverManager = new ServerManager();
		}
		return serverManager;
	}
}
