package com.IxvoRa;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the measuring unit on a pseudo-terminal pair made by socat: the app opens {@link #appPath},
 * this side answers each request frame (55 len len cmd 01 01 [sub] sum sum AA) with the reply stored for
 * its command, "cmd" or "cmd/sub" in hex, escaped and summed as the unit's protocol does.
 */
public class MeasuringUnit implements AutoCloseable {
	public final String appPath;
	public final List<String> requests = new CopyOnWriteArrayList<>();
	/** Every frame received, as sent (escaped). */
	public final List<byte[]> frames = new CopyOnWriteArrayList<>();
	private final Map<String, byte[]> replies = new HashMap<>();
	private final Map<String, Queue<byte[]>> turns = new ConcurrentHashMap<>();
	private final Process socat;
	private final FileInputStream in;
	private final FileOutputStream out;

	public MeasuringUnit() throws IOException, InterruptedException {
		File dir = Files.createTempDirectory("unit").toFile();
		appPath = new File(dir, "app").getPath();
		File unitEnd = new File(dir, "unit");
		socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + appPath, "pty,raw,echo=0,link=" + unitEnd)
				.redirectErrorStream(true).start();
		for (int i = 0; i < 100 && !(new File(appPath).exists() && unitEnd.exists()); i++) {
			Thread.sleep(50);
		}
		in = new FileInputStream(unitEnd);
		out = new FileOutputStream(unitEnd);
		Thread reader = new Thread(this::serve, "measuring-unit");
		reader.setDaemon(true);
		reader.start();
	}

	/** The unit answers the request "cmd" or "cmd/sub" (hex) with cmd 01 01 followed by payload. */
	public MeasuringUnit reply(String request, int... payload) {
		replies.put(request, replyFrame(request, payload));
		return this;
	}

	/** The unit answers the request with this frame as it stands. */
	public MeasuringUnit reply(String request, byte[] frame) {
		replies.put(request, frame);
		return this;
	}

	private static byte[] replyFrame(String request, int[] payload) {
		byte[] p = new byte[payload.length];
		for (int i = 0; i < p.length; i++) {
			p[i] = (byte) payload[i];
		}
		return frame(Integer.parseInt(request.substring(0, 2), 16), p);
	}

	/** The unit answers the request with these payloads one after the other, then as reply() says. */
	public MeasuringUnit replies(String request, int[]... payloads) {
		Queue<byte[]> queue = new ConcurrentLinkedQueue<>();
		for (int[] payload : payloads) {
			queue.add(replyFrame(request, payload));
		}
		turns.put(request, queue);
		return this;
	}

	static byte[] frame(int cmd, byte[] payload) {
		return frame(cmd, 1, payload);
	}

	/** A frame as a PC sends it has from 0 (byte 4), the unit's replies have 1. */
	static byte[] frame(int cmd, int from, byte[] payload) {
		int n = payload.length + 9;
		byte[] f = new byte[n];
		f[0] = 0x55;
		f[1] = (byte) ((n - 2) >> 8);
		f[2] = (byte) (n - 2);
		f[3] = (byte) cmd;
		f[4] = (byte) from;
		f[5] = 1;
		System.arraycopy(payload, 0, f, 6, payload.length);
		int sum = 0;
		for (int i = 1; i < n - 3; i++) {
			sum += f[i] & 0xFF;
		}
		int check = (0x10000 - (sum & 0xFFFF)) & 0xFFFF;
		f[n - 3] = (byte) (check >> 8);
		f[n - 2] = (byte) check;
		f[n - 1] = (byte) 0xAA;
		ByteArrayOutputStream escaped = new ByteArrayOutputStream();
		escaped.write(0x55);
		for (int i = 1; i < n - 1; i++) {
			int b = f[i] & 0xFF;
			if (b == 0x55 || b == 0xAA || b == 0x1B) {
				escaped.write(0x1B);
				escaped.write(b == 0x55 ? 0xE7 : b == 0xAA ? 0xE8 : 0x00);
			} else {
				escaped.write(b);
			}
		}
		escaped.write(0xAA);
		return escaped.toByteArray();
	}

	private void serve() {
		ByteArrayOutputStream request = new ByteArrayOutputStream();
		byte[] buf = new byte[256];
		try {
			int size;
			while ((size = in.read(buf)) > 0) {
				for (int i = 0; i < size; i++) {
					if (request.size() == 0 && buf[i] != 0x55) {
						continue;
					}
					request.write(buf[i]);
					if (buf[i] == (byte) 0xAA) {
						answer(request.toByteArray());
						request.reset();
						Thread.sleep(20);	// as a unit takes its time: the app reads each reply on its own
					}
				}
			}
		} catch (IOException | InterruptedException e) {
			// the pseudo-terminal is gone: the unit is switched off
		}
	}

	/**
	 * Puts a chip card with this memory in the reader: each read (cmd 08, payload address hi, lo and
	 * length hi, lo) is answered with the request's payload followed by that many bytes of the image.
	 */
	public MeasuringUnit card(byte[] image) {
		card = image;
		return this;
	}

	/** Sends a frame cmd 01 01 payload that no request asked for. */
	public void send(int cmd, byte[] payload) throws IOException {
		out.write(frame(cmd, payload));
		out.flush();
	}

	private byte[] card;

	private void answer(byte[] r) throws IOException {
		frames.add(r);
		if (card != null && r[3] == 0x08) {
			byte[] a = unescaped(r);	// payload from byte 6: address and length
			int at = (a[6] & 0xFF) << 8 | a[7] & 0xFF, n = (a[8] & 0xFF) << 8 | a[9] & 0xFF;
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			reply.write(a, 6, 4);
			reply.write(card, at, n);
			requests.add(String.format("08/%04X", at));
			send(0x08, reply.toByteArray());
			return;
		}
		String cmd = String.format("%02X", r[3]);
		String key = r.length > 9 ? cmd + String.format("/%02X", r[6]) : cmd;
		requests.add(key);
		Queue<byte[]> turn = turns.get(key);
		byte[] reply = turn != null && !turn.isEmpty() ? turn.poll()
				: replies.containsKey(key) ? replies.get(key) : replies.get(cmd);
		if (reply != null) {
			out.write(reply);
			out.flush();
		}
	}

	/** A frame as the unit reads it: 1B E7, 1B E8 and 1B 00 stand for 55, AA and 1B. */
	static byte[] unescaped(byte[] frame) {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		for (int i = 0; i < frame.length; i++) {
			b.write(frame[i] != 0x1B ? frame[i] : frame[++i] == (byte) 0xE7 ? 0x55 : frame[i] == (byte) 0xE8 ? 0xAA : 0x1B);
		}
		return b.toByteArray();
	}

	/** Writes bytes to the app's end unasked, as a PC on this port does. */
	public void send(byte[] bytes) throws IOException {
		out.write(bytes);
		out.flush();
	}

	@Override
	public void close() {
		socat.destroy();
	}
}
