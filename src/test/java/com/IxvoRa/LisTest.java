/*
 * Plays the LIS itself: a loopback TCP server and UDP socket on the settings' port, plus a second
 * MeasuringUnit on the second serial port, while the first MeasuringUnit answers the app's unit
 * commands. start() writes the LIS settings, reruns the application's onCreate, binds the sockets
 * and opens frmTest through the start screen. Each test then starts a measurement or an HL7
 * exchange and reads what arrives. The app works on background threads and the main looper, so
 * every wait (accept, next, datagram, waitFor) idles the looper while it polls, under a 20 second
 * limit. resultFields checks and unpacks the binary result frame so a test can compare it as one
 * string.
 */
package com.IxvoRa;

import static com.IxvoRa.FrmTestScreenTest.count;
import static com.IxvoRa.FrmTestScreenTest.range;
import static com.IxvoRa.FrmTestScreenTest.rowText;
import static com.IxvoRa.FrmTestScreenTest.shown;
import static com.IxvoRa.FrmTestScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.CS.CS;
import com.CS.CSLanguage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import hl7.HL7Util;

/**
 * The LIS links from the program's start: frmHl71's HL7 screen, the results sent after a test, the LIS
 * query and the HL7 work-list. The LIS is this test on 127.0.0.1 (TCP and UDP at the settings' port), the
 * unit and the second serial port are pseudo-terminals.
 */
@RunWith(RobolectricTestRunner.class)
public class LisTest {
	private MeasuringUnit unit;
	private MeasuringUnit second;	// the LIS on the second serial port
	/**
	 * Created together by start(), so tearDown closes both only when start ran; the segment test
	 * never calls it.
	 */
	private ServerSocket lis;
	private DatagramSocket udp;
	/**
	 * Every accepted connection, closed in tearDown; peers.get(0) is the work-list link accepted
	 * during start().
	 */
	private final List<Socket> peers = new ArrayList<>();
	/**
	 * The start screen, which also serves as context for the menu, and the frmTest it opens.
	 */
	private frmMainActivity start;
	private frmTest screen;

	@Before
	public void setUp() throws Exception {
		unit = new MeasuringUnit();
		second = new MeasuringUnit();
		// The second unit's path is saved as TwoCodePort, so the UART way writes to that terminal.
		StartExample.configure(unit.appPath).edit().putString("TwoCodePort", second.appPath).commit();
	}

	@After
	public void tearDown() throws Exception {
		StartExample.closeWindows();
		for (Socket s : peers) {
			s.close();
		}
		// CS.tcpClient is static and outlives the activities, so it is disconnected and cleared
		// here; otherwise the next test would find it still set.
		if (CS.tcpClient != null) {
			CS.tcpClient.disconnect();
			CS.tcpClient = null;
		}
		if (lis != null) {
			lis.close();
			udp.close();
		}
		unit.close();
		second.close();
	}

	/**
	 * Starts the program with the LIS settings as frmParameter2 saves them (the way, automatic upload on,
	 * HL7 switch with HL7) and the LIS listening; the start opens frmTest.
	 */
	private void start(String way) throws Exception {
		// select_way is the way's position in UDP, UART, HL7, WIFI, so HL7 gives 2. The HL7 switch
		// is on only for HL7, and gi_SendTCP is copied from the current static, so a test that
		// sets it first keeps its value.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("selectway", way)
				.putInt("select_way", Arrays.asList("UDP", "UART", "HL7", "WIFI").indexOf(way))
				.putBoolean("isSwitch2LisCheck", way.equals("HL7")).putBoolean("automaticallyUpload", true)
				.putString("gi_SendTCP", String.valueOf(CS.gi_SendTCP)).commit();
		RuntimeEnvironment.getApplication().onCreate();	// reads the settings again
		// Bound after onCreate so CS.Port is the port just read; both listen on loopback only,
		// with a backlog of 5.
		lis = new ServerSocket(Integer.parseInt(CS.Port), 5, InetAddress.getLoopbackAddress());
		udp = new DatagramSocket(Integer.parseInt(CS.Port), InetAddress.getLoopbackAddress());
		// A short timeout lets datagram() idle the looper between tries.
		udp.setSoTimeout(20);
		// Answers for the commands the start sequence sends, so the start can reach frmTest.
		unit.reply("12/03", 0x03, 0x04, 0xB2, 0xE2, 0xCA, 0xD4).reply("12/05", 0x05, 0x01, 'A')
				.reply("03", 0x04, '1', '2', '3', '4').reply("12/00", 0x00, 0x20, 0x24, 0x11, 0x58)
				.reply("12/06", 0x06, 0x0A, 0x00).reply("04", 0x00).reply("0C", 0x03, 0x02, 0x01);
		start = Robolectric.buildActivity(frmMainActivity.class).setup().get();
		// A one-element array, because the lambda cannot assign a local; it keeps the intent the
		// start screen launched.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
		if ("Woodley".equals(CS.company)) {	// the start's work-list link
			accept();
			// frmTest is built only after the app's TCP client reports it is connected.
			waitFor(CS.tcpClient::isConnected);
		}
		screen = Robolectric.buildActivity(frmTest.class, next[0]).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The LIS accepts the next connection, with the looper turning meanwhile. */
	private Socket accept() throws Exception {
		// Each accept blocks at most 20 ms, and the looper runs between tries because the app may
		// connect from a posted task; the test fails once 20 seconds have passed.
		lis.setSoTimeout(20);
		for (long end = System.nanoTime() + 20_000_000_000L;; shadowOf(Looper.getMainLooper()).idle()) {
			assertTrue("no connection", System.nanoTime() < end);
			try {
				Socket s = lis.accept();
				peers.add(s);
				return s;
			} catch (SocketTimeoutException e) {
				// not yet
			}
		}
	}

	/** The lines that come from this connection, read as they come. */
	private static BlockingQueue<String> lines(Socket s) {
		// A daemon thread fills the queue so the test thread can keep idling the looper. It ends
		// at end of stream, or when the socket closes and the read throws.
		BlockingQueue<String> q = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
				for (String l; (l = in.readLine()) != null;) {
					q.add(l);
				}
			} catch (IOException e) {
				// closed
			}
		});
		reader.setDaemon(true);
		reader.start();
		return q;
	}

	/** The next line, with the looper turning meanwhile. */
	private static String next(BlockingQueue<String> q) throws InterruptedException {
		String l;
		// Polls in 20 ms steps, idling the looper after each empty poll, and fails after 20
		// seconds.
		for (long end = System.nanoTime() + 20_000_000_000L; (l = q.poll(20, TimeUnit.MILLISECONDS)) == null;) {
			assertTrue("no line", System.nanoTime() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return l;
	}

	/** The next datagram to the LIS that passes, with the looper turning meanwhile. */
	private byte[] datagram(Predicate<byte[]> wanted) throws Exception {
		// The buffer is reused and each datagram copied at its own length. Datagrams that fail the
		// predicate are dropped, so a wait for a result frame skips an ORU message and the
		// reverse.
		byte[] buf = new byte[8192];
		for (long end = System.nanoTime() + 20_000_000_000L; System.nanoTime() < end;) {
			DatagramPacket p = new DatagramPacket(buf, buf.length);
			try {
				udp.receive(p);
				byte[] d = Arrays.copyOf(buf, p.getLength());
				if (wanted.test(d)) {
					return d;
				}
			} catch (SocketTimeoutException e) {
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		// The failure lists the unit's requests, which shows how far the app got.
		throw new AssertionError("nothing came; the unit was asked " + unit.requests);
	}

	private static boolean resultFrame(byte[] d) {
		// Start byte 0x55, 0x0D at index 3 and 1 at indexes 4 and 5, checked on the frame as
		// received, before escapes are undone.
		return d.length > 6 && d[0] == 0x55 && d[3] == 0x0D && d[4] == 1 && d[5] == 1;
	}

	private static boolean isOru(byte[] d) {
		return new String(d, StandardCharsets.UTF_8).startsWith("MSH|");
	}

	/** Reads the ID card (12345, CRP; the given ID) on frmTest and confirms it as the current item. */
	private void readCard(frmTest test, byte[] card) throws Exception {
		// Command 09 is answered and the card bytes are loaded; the confirm dialog appears only
		// after the card is read, hence the wait.
		unit.reply("09", 0x00).card(card);
		test.findViewById(R.id.btnReadId).performClick();
		waitFor(() -> shown() != null && shown().findViewById(R.id.btn_que) != null);
		shown().findViewById(R.id.btn_que).performClick();
	}

	/** A card inserted: barcode 12345 and a scan with T/C 1.504 (16.00 mg/L). */
	private void cardInserted() {
		// Command 06 answers with the barcode digits and 01 with the scan.
		unit.reply("06", 0x01, '1', '2', '3', '4', '5').reply("01", FrmTestScreenTest.scan(1504));
	}

	/**
	 * A 0x0D result frame as the LIS reads it: the escapes undone, the length and checksum checked, then
	 * serial|sample|item ID|mode|item|result|unit|min|max|T/C|type|name|sex|age in months|species|owner|
	 * curve points|first point (the test date is skipped).
	 */
	static String resultFields(byte[] f) {
		byte[] d = MeasuringUnit.unescaped(f);
		int n = d.length, sum = 0;
		// Bytes 1 and 2 hold the whole unescaped length, big-endian.
		assertEquals(n, (d[1] & 0xFF) << 8 | d[2] & 0xFF);
		for (int i = 1; i < n - 3; i++) {
			sum += d[i] & 0xFF;
		}
		// The sum of bytes 1 up to the checksum, plus the 16-bit checksum, must be 0 mod 65536; a
		// sum of 0x1234 needs a checksum of 0xEDCC. The frame then ends with 0xAA.
		assertEquals(0, (sum + ((d[n - 3] & 0xFF) << 8 | d[n - 2] & 0xFF)) & 0xFFFF);
		assertEquals((byte) 0xAA, d[n - 1]);
		List<String> out = new ArrayList<>();
		// Fields start at index 6, after the start byte, the length, the command at 3 and the two
		// bytes at 4 and 5.
		int at = 6;
		// t is a GBK text after a one-byte length, b one signed byte, a a two-byte big-endian
		// number, and d six bytes skipped for the test date; the order follows the list in the
		// javadoc.
		for (String kind : "t t t b t t t t t t b d t b a b t".split(" ")) {
			if (kind.equals("t")) {
				int len = d[at++] & 0xFF;
				out.add(new String(d, at, len, Charset.forName("GBK")));
				at += len;
			} else if (kind.equals("b")) {
				out.add(String.valueOf(d[at++]));
			} else if (kind.equals("a")) {
				out.add(String.valueOf((d[at] & 0xFF) << 8 | d[at + 1] & 0xFF));
				at += 2;
			} else {
				at += 6;
			}
		}
		// Then a one-byte point count and the first point as a 32-bit big-endian number. The
		// points, 4 bytes each, must fill the frame exactly up to the checksum.
		int points = d[at++] & 0xFF;
		out.add(points + "|" + ((d[at] & 0xFF) << 24 | (d[at + 1] & 0xFF) << 16 | (d[at + 2] & 0xFF) << 8 | d[at + 3] & 0xFF));
		assertEquals(n - 3, at + 4 * points);
		return String.join("|", out);
	}

	@Test
	public void theHl7ScreenShowsTheLisResultsAndSendsItsOwnTestBack() throws Exception {
		start("HL7");
		byte[] card = FrmTestScreenTest.card(0x0A, FrmTestScreenTest.thisYear());
		card[0] = 4;			// item ID 1234: frmHl71 reads a four-byte barcode
		card[5] = 0;
		readCard(screen, card);
		// The CRP range 0 to 10 is what the later result lines carry as 0-10, with 16.00 flagged
		// high.
		range("CRP", "0", "10");
		frmlog menu = Robolectric.buildActivity(frmlog.class, new Intent(start, frmlog.class)).setup().get();
		menu.findViewById(R.id.btnButton1).performClick();
		frmHl71 hl7 = Robolectric.buildActivity(frmHl71.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		// frmHl71 opens its own connection to the LIS, which is accepted here.
		Socket peer = accept();
		waitFor(() -> CSLanguage.connect.equals(text(hl7, R.id.status)));

		// println with autoflush sends each segment as one line: an ORU header and two OBX results
		// for one order.
		PrintWriter out = new PrintWriter(peer.getOutputStream(), true);
		out.println("MSH|^~\\&|LIS||HV|||ORU^R01|1|P|2.3.1");
		out.println("OBX|1|NM|6690-2^WBC^LN|77777^PCT/CRP^CRP^5.00|mg/L|0-10|20240101|" + CSLanguage.Urine + "|2024010107||F");
		out.println("OBX|2|NM|6690-2^WBC^LN|77777^PCT/CRP^PCT^0.40|ng/mL|0-0.5|20240101|" + CSLanguage.Urine + "|2024010107||F");
		TableLayout table = hl7.findViewById(R.id.TableLayout1);
		// Waits until the second table row has text, so both results are shown.
		waitFor(() -> table.getChildCount() > 1 && ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(0)).getText().length() > 0);
		assertEquals("PCT/CRP|2024010107|" + CSLanguage.Urine + "|CRP 5.00 mg/L|PCT 0.40 ng/mL",
				text(hl7, R.id.textproname) + "|" + text(hl7, R.id.edtlius) + "|" + text(hl7, R.id.btnSelect) + "|"
						+ rowText((TableRow) table.getChildAt(0)) + "|" + rowText((TableRow) table.getChildAt(1)));

		unit.requests.clear();
		// Barcode 1234 matches the card's item ID; the requests are cleared so only this
		// measurement's commands are compared.
		unit.reply("06", 0x01, '1', '2', '3', '4').reply("01", FrmTestScreenTest.scan(1504));
		hl7.findViewById(R.id.btnTest).performClick();
		String oru = new String(datagram(LisTest::isOru), StandardCharsets.UTF_8);
		assertEquals("[07/00, 06, 01/01]", unit.requests.toString());
		assertEquals(1, count("select count(*) from Result where cm_ProduceID='1234' and mResult='16.00'"));
		// The arrow marks the result as above the range's upper limit of 10.
		assertEquals("CRP 16.00↑ mg/L", rowText((TableRow) table.getChildAt(0)));
		// The ORU datagram splits on newlines into four segments; the MSH time is 14 digits and
		// the OBR carries the serial shown on the screen.
		String[] segments = oru.split("\n");
		assertEquals(4, segments.length);
		assertTrue(segments[0], segments[0].matches("MSH\\|\\^~\\\\&\\|HV-FIA 3000\\|Healvet\\|\\|\\|\\d{14}\\|\\|ORU\\^R01\\|.*"));
		assertTrue(segments[2], segments[2].startsWith("OBR|1|1234|CRP|||" + text(hl7, R.id.edtlius) + "|"));
		assertEquals("OBX|1|NM||CRP|16.00|mg/L|0-10|H|||F", segments[3]);
	}

	/** Name, owner, age, sex and species in the patient dialog, then the test of the card in the reader. */
	private void testWithPatient(String sample) throws Exception {
		((TextView) screen.findViewById(R.id.edtSwatch)).setText(sample);
		screen.findViewById(R.id.btnIn).performClick();
		Dialog patient = shown();
		((TextView) patient.findViewById(R.id.text_name)).setText("Bello");
		((TextView) patient.findViewById(R.id.text_zhurname)).setText("Anna");
		((TextView) patient.findViewById(R.id.text_age)).setText("3");
		((TextView) patient.findViewById(R.id.text_month)).setText("2");
		((Spinner) patient.findViewById(R.id.SpSample_sex)).setSelection(2);
		((Spinner) patient.findViewById(R.id.SpSample_kinds)).setSelection(1);
		patient.findViewById(R.id.btn_save_pop).performClick();
		// The count is taken after the patient is saved, and the wait for one more row returns
		// only once the result is stored.
		int before = count("select count(*) from Result");
		screen.findViewById(R.id.btnTest).performClick();
		waitFor(() -> count("select count(*) from Result") == before + 1);
	}

	@Test
	public void resultsGoToTheLisAsTheSettingsChooseUdpOrTheSecondSerialPort() throws Exception {
		start("UDP");
		cardInserted();
		readCard(screen, FrmTestScreenTest.card(0x0A, FrmTestScreenTest.thisYear()));
		testWithPatient("S001");
		// The serial is read after the test from the field that shows it.
		String serial = text(screen, R.id.TVliu1);
		// Age 3 years and 2 months arrives as 38 months; no range was set, so min and max are
		// empty texts.
		assertEquals(serial + "|S001|12345|1|CRP|16.00|mg/L|||1.504|0|Bello|1|38|2|Anna|177|21930",
				resultFields(datagram(LisTest::resultFrame)));

		CS.selectway = "UART";	// as frmParameter2 saves it
		testWithPatient("S002");
		// With UART the frame goes out on the second terminal, and the first result frame there is
		// decoded.
		waitFor(() -> second.frames.stream().anyMatch(LisTest::resultFrame));
		byte[] frame = second.frames.stream().filter(LisTest::resultFrame).findFirst().get();
		assertEquals(text(screen, R.id.TVliu1) + "|S002|12345|1|CRP|16.00|mg/L|||1.504|0|Bello|1|38|2|Anna|177|21930",
				resultFields(frame));
	}

	@Test
	public void aLisQueryAtTheTestStartNamesTheUserAndTheItem() throws Exception {
		CS.gi_SendTCP = 1;	// written to the settings file by start()
		start("UDP");
		unit.reply("06", 0x01, '1', '2', '3', '4', '5');	// the unit does not answer the scan yet
		readCard(screen, FrmTestScreenTest.card(0x0A, FrmTestScreenTest.thisYear()));
		((TextView) screen.findViewById(R.id.edtSwatch)).setText("S007");
		screen.findViewById(R.id.btnTest).performClick();
		// The query opens a TCP connection and sends the sample number as one line.
		Socket peer = accept();
		assertEquals("S007", next(lines(peer)));
		// The answer's fields are separated by %; the item title then shows item and name joined
		// by --.
		peer.getOutputStream().write("LIS%B007%Ann%CRP%EE".getBytes(StandardCharsets.UTF_8));
		peer.close();
		waitFor(() -> text(screen, R.id.TVProName1).equals("CRP--Ann"));
	}

	@Test
	public void theWorkListFillsTheFormAndItsResultGoesBackOverTcpAndUdp() throws Exception {
		// The company value under which the start opens the work-list link and frmTest shows the
		// list button.
		CS.company = "Woodley";
		start("HL7");
		assertEquals(View.VISIBLE, screen.findViewById(R.id.testList).getVisibility());
		PrintWriter out = new PrintWriter(peers.get(0).getOutputStream(), true);
		// Three orders, one PID line each; the first one's sample code fills the form as whole
		// blood, and the third has none.
		out.println("PID|1|S100|SR||Bello||27|M|Anna|1");
		out.println("PID|2|S200|URN||Mimi||5|F|Tom|2");
		out.println("PID|3|S300|||Rex||24||Eve|3");
		waitFor(() -> ((List<?>) ReflectionHelpers.getField(screen, "hl7List")).size() == 3);	// the list shows the orders received so far
		assertEquals("S100", text(screen, R.id.edtSwatch));
		assertEquals(CSLanguage.WholeBlood, text(screen, R.id.btnSelect));

		screen.findViewById(R.id.testList).performClick();
		ListView list = shown().findViewById(R.id.testList);
		assertEquals(3, list.getAdapter().getCount());
		// Copied into a TreeMap so the keys print sorted and the expected text is stable.
		assertEquals("{ownersName=Tom, petName=Mimi, petSpecies=" + CSLanguage.cat + ", sampleNo=S200, status=" + CSLanguage.waitTest + "}",
				new TreeMap<>((Map<?, ?>) list.getAdapter().getItem(1)).toString());
		// populateItems creates the row views that performItemClick needs.
		shadowOf(list).populateItems();
		shadowOf(list).performItemClick(2);
		// Deleting the third order leaves two, so index 1 is still the second order when it is
		// selected.
		shown().findViewById(R.id.delete).performClick();
		assertEquals(2, list.getAdapter().getCount());
		shadowOf(list).performItemClick(1);
		shown().findViewById(R.id.select).performClick();
		assertEquals("S200|" + CSLanguage.Urine, text(screen, R.id.edtSwatch) + "|" + text(screen, R.id.btnSelect));

		cardInserted();
		readCard(screen, FrmTestScreenTest.card(0x0A, FrmTestScreenTest.thisYear()));
		range("CRP", "0", "10");
		screen.findViewById(R.id.btnTest).performClick();
		// Lines are read from the work-list link in order: MSH, PID, OBR, OBX.
		BlockingQueue<String> in = lines(peers.get(0));
		String msh = next(in);
		assertTrue(msh, msh.startsWith("MSH|^~\\&|HV-FIA 3000|Woodley|"));
		String pid = next(in), obr = next(in), obx = next(in);
		// The PID is built from the selected order, not from the first one waiting.
		assertEquals("PID|1||||Mimi||5|F|Tom|2", pid);
		assertTrue(obr, obr.matches("OBR\\|1\\|12345\\|CRP\\|\\|\\|" + text(screen, R.id.TVliu1) + "\\|\\d{14}\\|\\d{14}\\|\\|\\|\\|S200\\|\\|\\|URM"));
		assertEquals("OBX|1|NM||CRP|16.00↑|mg/L|0-10|H|||F", obx);
		// The same four segments also go out as one UDP datagram joined by newlines, followed by
		// the binary result frame for the same sample.
		assertEquals(msh + "\n" + pid + "\n" + obr + "\n" + obx, new String(datagram(LisTest::isOru), StandardCharsets.UTF_8));
		assertTrue(resultFields(datagram(LisTest::resultFrame)).contains("|S200|"));
		assertEquals("S100", text(screen, R.id.edtSwatch));	// the next order waiting
	}

	@Test
	public void hl7SegmentsPutEachValueInItsField() {
		// The pet name has spaces around it, and the PID shows it trimmed.
		Map<String, Object> m = with(new HashMap<>(), "id", 1, "petName", " Bello ", "petAge", "27", "hostName", "Anna",
				"petType", 1);
		assertEquals("PID|1||||Bello||27||Anna|1", HL7Util.pid(m));	// no gender: empty
		with(m, "itemId", "12345", "itemName", "CRP", "serialNumber", "2024010101", "testStartTime", "20240101080000",
				"testEndTime", "20240101081000", "sampleNo", "S1", "sampleType", "SR");
		// Empty fields stay as adjacent bars, so each value keeps its HL7 field position.
		assertEquals("OBR|1|12345|CRP|||2024010101|20240101080000|20240101081000||||S1|||SR", HL7Util.obr(m));
		with(m, "valueType", "NM", "subItemName", "CRP", "result", "16.00", "unit", "mg/L", "referenceRange", "0-10",
				"abnormalSigns", "H", "resultState", "F");
		assertEquals("OBX|1|NM||CRP|16.00|mg/L|0-10|H|||F", HL7Util.obx(m));
		// With the default company the MSH puts the given time in field 7, followed by fixed
		// trailing fields.
		assertEquals("MSH|^~\\&|HV-FIA 3000|Healvet|||20240101081000||ORU^R01|1|P|2.3.1|||||CHN|UNICODE",
				HL7Util.msh("20240101081000"));
		// CS.company is static; setting it changes the sending application and facility in MSH.
		CS.company = "Brightfield";
		assertTrue(HL7Util.msh("x").startsWith("MSH|^~\\&|InSight V-IA PLUS|Brightfield|"));
	}

	private static Map<String, Object> with(Map<String, Object> m, Object... pairs) {
		// Arguments alternate key and value; keys must be strings, and an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < pairs.length; i += 2) {
			m.put((String) pairs[i], pairs[i + 1]);
		}
		return m;
	}
}
