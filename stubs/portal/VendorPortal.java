// Stand-in for the vendor's HTTP portal (the *.example hosts the app posts to), which can't be had; written here
// from the app's calls (HttpUtil, fileUtils.FileUtils.uploadFile, DownloadUtil, the online update check).
package portal;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The vendor portal on 127.0.0.1: https on 9091 and 443, http on 9093 (the ports of the app's URLs); the
 * JVM's hosts file (-Djdk.net.hosts.file) maps the portal's names here. The https key pair and certificate
 * come from the key store named by -Djavax.net.ssl.keyStore / keyStorePassword, which the app's side trusts.
 * It keeps everything in its folder:
 * - each JSON message {cmd, data} posted to an endpoint below is added as one line to messages/NAME.json,
 *   answered {"code":200,"msg":...};
 * - GetHexFile (receive/project/getHex) is answered with hex/IDCARD.hex, the calibration file of the ID card
 *   number asked for, or {"code":404,...} when there is none;
 * - a log file posted to receive/device/logo (multipart: MachineCode, FileName, Log) is stored as
 *   logs/MACHINECODE/FILENAME/NAME;
 * - any other path is an update file, served (GET, HEAD) by its last name from update/NAME, with the
 *   contents of update/NAME.version, if there, as its Content-Disposition: the version the app compares.
 */
public class VendorPortal implements Closeable {
	private static final Map<String, String> MESSAGES = new HashMap<String, String>();
	static {
		MESSAGES.put("/receive/device/info", "DeviceDetails");
		MESSAGES.put("/receive/device/fault", "FaultInformation");
		MESSAGES.put("/receive/Test/info", "TestInformation");
		MESSAGES.put("/receive/project/details", "ProjectDetails");
		MESSAGES.put("/receive/Test/remove", "DeleteHistory");
	}

	private final File folder;
	private final HttpServer[] servers;

	public VendorPortal(File folder) throws Exception {
		this.folder = folder;
		KeyStore keys = KeyStore.getInstance("PKCS12");
		char[] password = System.getProperty("javax.net.ssl.keyStorePassword", "").toCharArray();
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.keyStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, password);
		// the JVM's default TLS provider: under Robolectric that is Conscrypt, which the JDK's own does not work beside
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(keyManagers.getKeyManagers(), null, null);
		InetAddress local = InetAddress.getByName("127.0.0.1");
		HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 9091), 0);
		HttpsServer updates = HttpsServer.create(new InetSocketAddress(local, 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls));
		updates.setHttpsConfigurator(new HttpsConfigurator(tls));
		servers = new HttpServer[] { https, updates, HttpServer.create(new InetSocketAddress(local, 9093), 0) };
		for (HttpServer server : servers) {
			server.createContext("/", this::handle);
			server.start();
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if ("/receive/device/logo".equals(path)) {
				storeLog(exchange);
			} else if (path.startsWith("/receive/")) {
				message(exchange, path);
			} else {
				update(exchange, new File(path).getName());
			}
		} catch (Exception e) {
			answer(exchange, 400, e.toString());
		} finally {
			exchange.close();
		}
	}

	private void message(HttpExchange exchange, String path) throws IOException {
		JSONObject message = JSON.parseObject(new String(body(exchange), StandardCharsets.UTF_8));
		if ("/receive/project/getHex".equals(path)) {
			File hex = new File(folder, "hex/" + new File(message.getJSONObject("data").getString("IdCard")).getName() + ".hex");
			if (hex.isFile()) {
				send(exchange, 200, Files.readAllBytes(hex.toPath()));
			} else {
				answer(exchange, 404, "no calibration file for ID card " + message.getJSONObject("data").get("IdCard"));
			}
		} else if (MESSAGES.containsKey(path)) {
			File messages = new File(folder, "messages/" + MESSAGES.get(path) + ".json");
			messages.getParentFile().mkdirs();
			try (OutputStream out = new FileOutputStream(messages, true)) {
				out.write((message.toJSONString() + "\n").getBytes(StandardCharsets.UTF_8));
			}
			answer(exchange, 200, "success");
		} else {
			answer(exchange, 404, "no such service: " + path);
		}
	}

	/** Reads the multipart form of FileUtils.uploadFile and keeps its Log part. */
	private void storeLog(HttpExchange exchange) throws IOException {
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		String body = new String(body(exchange), StandardCharsets.ISO_8859_1);	// one char a byte
		Map<String, String> fields = new HashMap<String, String>();
		String logName = null;
		for (String part : body.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
			int end = part.indexOf("\r\n\r\n");
			if (end < 0) {
				continue;
			}
			String head = part.substring(0, end);
			String name = attribute(head, "name");
			fields.put(name, part.substring(end + 4, part.length() - 2));	// less the CRLF before the boundary
			if ("Log".equals(name)) {
				logName = attribute(head, "filename");
			}
		}
		if (logName == null) {
			answer(exchange, 400, "no Log file");
			return;
		}
		File log = new File(folder, "logs/" + new File(String.valueOf(fields.get("MachineCode"))).getName() + "/"
				+ new File(String.valueOf(fields.get("FileName"))).getName() + "/" + new File(logName).getName());
		log.getParentFile().mkdirs();
		Files.write(log.toPath(), fields.get("Log").getBytes(StandardCharsets.ISO_8859_1));
		answer(exchange, 200, "success");
	}

	private static String attribute(String head, String name) {
		int at = head.indexOf(" " + name + "=\"");
		return at < 0 ? null : head.substring(at + name.length() + 3, head.indexOf('"', at + name.length() + 3));
	}

	private void update(HttpExchange exchange, String name) throws IOException {
		File file = new File(folder, "update/" + name);
		File version = new File(folder, "update/" + name + ".version");
		if (!file.isFile()) {
			send(exchange, 404, new byte[0]);
			return;
		}
		if (version.isFile()) {
			exchange.getResponseHeaders().set("Content-Disposition", new String(Files.readAllBytes(version.toPath()), StandardCharsets.UTF_8).trim());
		}
		if ("HEAD".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(200, -1);
		} else {
			send(exchange, 200, Files.readAllBytes(file.toPath()));
		}
	}

	private static void answer(HttpExchange exchange, int code, String msg) throws IOException {
		JSONObject answer = new JSONObject();
		answer.put("code", code);
		answer.put("msg", msg);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		send(exchange, code, answer.toJSONString().getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		exchange.getResponseBody().write(bytes);
	}

	private static byte[] body(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		InputStream in = exchange.getRequestBody();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		return bytes.toByteArray();
	}

	@Override
	public void close() {
		for (HttpServer server : servers) {
			server.stop(0);
		}
	}
}
