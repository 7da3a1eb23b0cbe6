package com.IxvoRa;

import static com.IxvoRa.FrmTestScreenTest.value;
import static com.IxvoRa.FrmTestScreenTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.CS.CS;
import com.CS.CommActivity;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Remote control from a PC, from the program's start: over UDP (port 6601, replies to the LIS peer's
 * port), over the WebSocket server and on the second serial port; the unit on a pseudo-terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlTest {
	private static final int[] INFO = { 'H', 'V', '-', 'F', 'I', 'A' };
	private MeasuringUnit unit;
	private MeasuringUnit second;	// the PC on the second serial port
	private DatagramSocket pc;		// the PC on UDP, at the LIS peer's port

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		second = new MeasuringUnit();
		SharedPreferences config = StartExample.configure(unit.appPath);
		config.edit().putString("TwoCodePort", second.appPath).commit();
		RuntimeEnvironment.getApplication().onCreate();	// reads the settings again
		websocket.SingletonSocket.getInstance().Stop();
		pc = new DatagramSocket(Integer.parseInt(CS.Port), InetAddress.getLoopbackAddress());
		pc.setSoTimeout(50);
		Set<Thread> earlier = Thread.getAllStackTraces().keySet();
		Robolectric.buildActivity(frmMainActivity.class).setup();
		// the start binds its UDP server (earlier tests' servers still listen on 6601) and, on a first start, empties
		// mRange in a thread of its own: a PC's frames before that go to an old server or are wiped
		waitFor(() -> config.getInt("rangeStatus", 1) == 0 && Thread.getAllStackTraces().entrySet().stream()
				.anyMatch(t -> !earlier.contains(t.getKey()) && listens(t.getValue())), 10);
	}

	/** Whether a thread with this stack waits for datagrams in a UDPServer. */
	private static boolean listens(StackTraceElement[] stack) {
		List<String> calls = Arrays.stream(stack).map(f -> f.getClassName() + "." + f.getMethodName())
				.collect(Collectors.toList());
		return calls.contains("com.dalbero.UDPServer.run") && calls.contains("java.net.DatagramSocket.receive");
	}

	@After
	public void tearDown() {
		StartExample.closeWindows();
		websocket.SingletonSocket.getInstance().Stop();
		pc.close();
		unit.close();
		second.close();
	}

	/** A frame as the PC sends it. */
	private static byte[] command(int cmd, int... payload) {
		return MeasuringUnit.frame(cmd, 0, bytes(payload));
	}

	private static byte[] bytes(int... values) {
		byte[] b = new byte[values.length];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) values[i];
		}
		return b;
	}

	private void udp(byte[] frame) throws Exception {
		pc.send(new DatagramPacket(frame, frame.length, InetAddress.getLoopbackAddress(), 6601));
	}

	/** The next datagram to the PC whose command byte is cmd. */
	private byte[] received(int cmd) throws Exception {
		byte[] buf = new byte[2048];
		for (long end = System.nanoTime() + 10_000_000_000L; System.nanoTime() < end; ) {
			DatagramPacket p = new DatagramPacket(buf, buf.length);
			try {
				pc.receive(p);
			} catch (SocketTimeoutException e) {
				continue;
			}
			if (p.getLength() > 3 && buf[3] == cmd) {
				return Arrays.copyOf(buf, p.getLength());
			}
		}
		throw new AssertionError("no reply " + cmd);
	}

	@Test
	public void aPcOnUdpFindsTheAnalyserConnectsAndReadsTheUnit() throws Exception {
		unit.reply("04/00", INFO).reply("02/00", 0x00, 0x01, 0x07).reply("12/00", 0x00, 0x20, 0x24, 0x11, 0x58);

		udp(command(0x10, 0x01));	// 建立连接
		assertArrayEquals(MeasuringUnit.frame(0x10, bytes(0x01)), received(0x10));
		udp(command(0x02, 0x00, 0x00, 0x00));	// read the settings
		assertArrayEquals(MeasuringUnit.frame(0x02, bytes(0x00, 0x01, 0x07)), received(0x02));
		udp(command(0x10, 0x00));	// 查找设备, after other replies: the unit's information comes back as a 0x10 frame
		assertArrayEquals(MeasuringUnit.frame(0x10, bytes(INFO)), received(0x10));
		udp(command(0x12, 0x00));	// registration: the machine number
		assertArrayEquals(MeasuringUnit.frame(0x12, bytes(0x00, 0x20, 0x24, 0x11, 0x58)), received(0x12));
		assertEquals("[12/03, 02/00, 04/00, 12/00]", unit.requests.toString());	// the start asks 12/03 first
	}

	/** A client of the WebSocket server (port from the settings, 6601 by default) that keeps what it gets. */
	private static WebSocketClient client(BlockingQueue<String> got) throws Exception {
		return new WebSocketClient(new URI("ws://127.0.0.1:6601")) {
			public void onOpen(ServerHandshake handshake) {
			}

			public void onMessage(String message) {
				got.add(message);
			}

			public void onClose(int code, String reason, boolean remote) {
			}

			public void onError(Exception ex) {
			}
		};
	}

	@Test
	public void aWebSocketClientReadsTheUnitAndCloseSocketStopsTheServer() throws Exception {
		unit.reply("02", 0x00, 0x01, 0x07);
		BlockingQueue<String> got = new LinkedBlockingQueue<>();
		WebSocketClient client = client(got);
		assertTrue(client.connectBlocking(5, TimeUnit.SECONDS));

		client.send(CS.bytesToHexString(command(0x02, 0x00, 0x00, 0x00)));
		waitFor(() -> !got.isEmpty(), 10);
		assertEquals(CS.bytesToHexString(MeasuringUnit.frame(0x02, bytes(0x00, 0x01, 0x07))), got.poll());
		client.send(CS.bytesToHexString(command(0x02, 0x00, 0x00, 0x10, 0x05)));	// a write goes to the unit as it is
		waitFor(() -> !got.isEmpty(), 10);
		assertArrayEquals(command(0x02, 0x00, 0x00, 0x10, 0x05), unit.frames.get(unit.frames.size() - 1));
		assertEquals(CS.bytesToHexString(MeasuringUnit.frame(0x02, bytes(0x00, 0x01, 0x07))), got.poll());
		client.send(CS.bytesToHexString(command(0x05, 0x10)));
		waitFor(() -> unit.requests.contains("05/10"), 10);
		client.send("closeSocket");
		waitFor(client::isClosed, 10);
		WebSocketClient again = client(got);
		assertFalse(again.connectBlocking(2, TimeUnit.SECONDS));
	}

	@Test
	public void framesOnTheSecondPortAreRelayedAndAllResultsAreUploadedThere() throws Exception {
		unit.reply("02/00", 0x00, 0x01, 0x07);
		for (String no : new String[] { "1", "2" }) {
			CS.ExcelSQL(RuntimeEnvironment.getApplication(), "insert into Result(liushui,Swatch,name,sex,age,cm_ProduceID,"
					+ "li_MultiProCount,txtType,mName,mResult,Unit,BatchID,CheckDateTime,kinds,zhurname,TC) values('" + no
					+ "','S" + no + "','N','M','3','A1234','1','1','CRP','1" + no + "','mg/L','B1','2024-11-05 10:00:00','dog','O','0.5')");
		}

		second.send(command(0x02, 0x00, 0x00, 0x00));
		waitFor(() -> second.frames.size() == 1, 10);
		assertArrayEquals(MeasuringUnit.frame(0x02, bytes(0x00, 0x01, 0x07)), second.frames.get(0));

		second.send(command(0x0D));	// upload all results
		waitFor(() -> second.frames.size() == 3, 10);
		for (int i = 1; i <= 2; i++) {
			byte[] f = second.frames.get(i);
			String text = new String(f, 6, f.length - 9);
			assertEquals(0x0D, f[3]);
			assertTrue(text, text.startsWith("1" + i + "2S" + i + "5A1234") && text.contains("3CRP21" + i + "4mg/L"));
			assertEquals(1, text.split("CRP").length - 1);
			assertTrue(CS.CheckPackage(CS.bytesToHexString(f)));
		}
	}

	@Test
	public void aFrameSplitOnTheSecondPortIsJoinedAroundACommandByUdp() throws Exception {
		unit.reply("02/00", 0x00, 0x01, 0x07).reply("12/00", 0x00, 0x01);
		byte[] settings = command(0x02, 0x00, 0x00, 0x00);
		second.send(Arrays.copyOf(settings, 6));
		Thread.sleep(300);	// read by the app before the datagram
		udp(command(0x12, 0x00));
		assertArrayEquals(MeasuringUnit.frame(0x12, bytes(0x00, 0x01)), received(0x12));
		second.send(Arrays.copyOfRange(settings, 6, settings.length));
		waitFor(() -> second.frames.size() == 1, 10);
		assertArrayEquals(MeasuringUnit.frame(0x02, bytes(0x00, 0x01, 0x07)), second.frames.get(0));
	}

	@Test
	public void closingTheUnitsPortLeavesTheSecondPortOpen() throws Exception {
		CommActivity.AVRComm.ClosePort();
		byte[] frame = MeasuringUnit.frame(0x0B, bytes(0x01));
		CommActivity.TwoCodeComm.sendSerialPort(frame);
		waitFor(() -> second.frames.size() == 1, 5);
		assertArrayEquals(frame, second.frames.get(0));
	}

	/** Card A1234, batch B1, title and item CRP, one curve of three points, in the hex places TongbuidCard reads. */
	private static byte[] idCard() {
		char[] hex = new char[6224];
		Arrays.fill(hex, '0');
		String[][] fields = { { "12", "054131323334" + "4231" }, { "44", "02" }, { "244", "435250" }, { "316", "01" },
				{ "494", "01010101" }, { "526", "03" }, { "4862", "01435250" } };
		for (String[] f : fields) {
			f[1].getChars(0, f[1].length(), hex, Integer.parseInt(f[0]));
		}
		for (int j = 0; j < 3; j++) {
			("0000000000000" + (j + 1) + "00").getChars(0, 16, hex, 528 + j * 16);	// x = (j + 1) / 10^6
			("0000000000000" + (j + 5) + "00").getChars(0, 16, hex, 784 + j * 16);	// y = (j + 5) / 10^6
		}
		return MeasuringUnit.frame(0x0F, 0, CS.hexStringToBytes(new String(hex, 12, hex.length - 12)));
	}

	@Test
	public void aResultDescriptionAndAnIdCardFromThePcAreStored() throws Exception {
		udp(command(0x0E, 0x14, 'C', 'R', 'P', 0x00, 0x20, 0xD5, 0xFD, 0xB3, 0xA3));	// name ends at 0x14, text (正常) at 0x20
		byte[] card = idCard();
		for (int i = 0; i < card.length; i += 2000) {	// the server reads 2048 bytes at a time
			udp(Arrays.copyOfRange(card, i, Math.min(card.length, i + 2000)));
		}
		waitFor(() -> value("select BatchID from ID_Record where cm_ProduceID=?", "A1234") != null
				&& value("select mNote1 from mRange where mProName=?", "CRP") != null, 10);
		assertEquals("正常", value("select mNote1 from mRange where mProName=?", "CRP"));
		assertEquals("B1", value("select BatchID from ID_Record where cm_ProduceID=?", "A1234"));
		assertEquals("CRP", value("select tb_TitleName from ID_Record where cm_ProduceID=?", "A1234"));
		assertEquals("2.0E-6", value("select D2 from mx where cm_ProduceID=?", "A1234"));
		assertEquals("6.0E-6", value("select D2 from my where cm_ProduceID=?", "A1234"));
	}

	@Test
	public void aFrameWithABadChecksumIsDropped() throws Exception {
		unit.reply("12/00", 0x00, 0x01);
		byte[] bad = command(0x02, 0x00, 0x00, 0x00);
		bad[bad.length - 2]++;
		udp(bad);
		udp(command(0x12, 0x00));
		received(0x12);
		assertEquals("[12/03, 12/00]", unit.requests.toString());
	}
}
