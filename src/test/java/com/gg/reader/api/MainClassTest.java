/*
 * Runs MainClass's menu jobs against a scripted reader reached through a socat pseudo-terminal and
 * checks what they print. The class setup starts that reader and redirects System.out and
 * System.err into one buffer. It then opens a single GClient on the terminal and subscribes
 * MainClass's handlers, and every parameter row reuses that client. Each job either calls the
 * named MainClass methods by reflection or, when it holds a space, is fed as keyboard input to
 * MainClass.Format. The expected fragments must then show up in the buffer in the given order.
 */
package com.gg.reader.api;

import static org.junit.Assert.assertTrue;

import com.gg.reader.api.dal.GClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.NoSuchElementException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

// Each menu job of MainClass against the stand-in reader on a pseudo-terminal, as the program runs it.
@RunWith(Parameterized.class)
public class MainClassTest {

	/**
	 * Collects both stdout and stderr, since handlers and client may print to either, and is reset
	 * before each job.
	 */
	private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private static GClient client;
	private static Process reader;

	// MainClass methods run in turn (or menu input, with spaces), and what must be printed in order, split by "|"
	@Parameters(name = "{0}")
	public static Object[][] jobs() {
		return new Object[][] { { "MsgBaseStop", "success." },
				{ "MsgBaseReadEpc,MsgBaseStop", "tid=E280110520007951A8B508A8|5A0000011E000400000007|-----LogBaseEpcOver" },
				{ "MsgBaseWriteEpc", "5A0000021A001500000001010002000C123456789ABCDEF012345678|Success." },
				{ "MsgAppGetGpiTrigger", "MsgAppGetGpiTrigger{rtCode=0" },
				{ "MsgBaseSetFreqRange,MsgBaseGetFreqRange", "freqRangeIndex=4" },
				{ "MsgBaseSetFrequency,MsgBaseGetFrequency", "listFreqCursor=[2, 0, 1, 3]" },
				{ "MsgBaseSetAntennaHub,MsgBaseGetAntennaHub", "dicHub={1=14}" },
				{ "MsgBaseSetTagLog,MsgBaseGetTagLog", "repeatedTime=0, rssiTV=0" },
				{ "MsgBaseSetBaseband,MsgBaseGetBaseband", "baseSpeed=3, qValue=3, session=3, inventoryFlag=2" },
				{ "MsgBaseSetAutoDormancy,MsgBaseGetAutoDormancy", "onOff=1, freeTime=100" },
				{ "MsgBaseGetCapabilities", "maxPower=33, antennaCount=4" },
				{ "MsgBaseSetPower,MsgBaseGetPower", "dicPower={1=25}" },
				{ "MsgBaseLockEpc", "5A000002110013000000010401010100001801020002000001231F6D" },
				{ "MsgAppSetSerialParam,MsgAppGetSerialParam", "serialBaudrate=2" },
				{ "MsgAppGetReaderInfo", "readerSerialNumber=R8008000019280000001, appVersion=1.0.3" },
				{ "MsgAppGetBaseVersion", "baseVersion=0.1.1.0" },
				{ "MsgAppSetReaderIP,MsgAppGetReaderIP", "autoIp=1, iP=192.168.1.100, mask=255.255.255.0, gateway=192.168.1.1" },
				{ "MsgAppSetGpiTrigger", "onGpiStartLogAppGpiStart{rtCode=0, gpiPort=3, level=1}|onGpiOver|5A0000010900020100" },
				{ "MsgAppGetGpiState", "dicGpiState={4=0, 3=0, 2=1, 1=0}" },
				{ "MsgAppGetReaderMac", "mac=001A2B3C4D5E" },
				{ "MsgAppGetRs485", "address=1, baudRate=3" },
				{ "MsgAppSetTcpMode,MsgAppGetTcpMode", "tcpMode=1, serverPort=8177" },
				{ "MsgAppGetWiegand", "wiegandSwitch=1, wiegandFormat=0, wiegandContent=1" },
				{ "MsgAppSetWifiHotspotSearch,MsgAppGetWifiHotspotSearch", "{name=Office, signal=-70, security=OPEN}]|[{name=Lab_5G" },
				{ "MsgAppSetWifiHotspot", "000944656D6F41505F32340100000F" },
				{ "MsgAppGetWifiConnectStatus", "connectStatus=1, hotspotName=DemoAP_24" },
				{ "MsgAppSetWifiIp,MsgAppGetWifiIp", "hotId=2, autoIp=1, iP=192.168.1.130" },
				{ "MsgAppSetWifiOnOff,MsgAppGetWifiOnOff", "wifiSwitch=1" },
				{ "MsgBaseInventoryGb", "userdata=12345678|LogBaseGbOver" },
				{ "MsgBaseWriteGb", "Write Success" },
				{ "MsgAppSetEasAlarm,MsgAppGetEasAlarm", "content=1234, mask=FFFF" },
				{ "MsgTestCarrierWave", "Failure, code 3." },
				{ "MsgTestPowerCalibration,MsgTestPowerCalibrationGet", "power=30, powerParam=11" },
				{ "MsgTestSerialNoSet", "MsgTestSerialNoSet{rtCode=0" },
				{ "MsgBaseInventory6b", "userdata=112233|LogBase6bOver" },
				{ "MsgAppGetWhiteListSwitch", "whiteListSwitch=0" },
				{ "MsgTestDCbiasGet", "dcBiasI=2048, dcBiasQ=2032" },
				{ "MsgAppSetHttpParam,MsgAppGetHttpParam", "reportAddress=http://192.168.1.120" },
				{ "MsgTestEnvRssiDetection", "envRssi=74" },
				{ "MsgTestRssiCalibrationSet,MsgTestRssiCalibrationGet", "rssiBaseValue=213" },
				{ "MsgAppGetCacheTagData", "epc=E2000017221101441890ABCF|MsgAppGetCacheTagData{rtCode=2}" },
				{ "MsgBaseWrite6b", "000CE280110520007951A8B508A800000003123456" },
				{ "MsgBaseLock6b,MsgBaseLock6bGet", "000CE280110520007951A8B508A80C|5A0000021500020001" },
				{ "MsgBaseLockGb", "5A00000218001300000001000001020000180102000200123456" },
				{ "MsgBaseDestroyGb", "5A0000021900110000000101020000180102000200123456" },
				{ "word 23 66", "baseVersion=0.1.1.0|0-[MsgBaseStop]" },
				{ "shoutDown,MsgBaseStop,MsgAppGetWifiHotspotSearch", "failure.|5A0000011100040000000041CF" } };
	}

	/**
	 * JUnit injects these public fields per row. job is a comma-separated list of method names or
	 * a space-separated input script.
	 */
	@Parameter(0)
	public String job;
	@Parameter(1)
	public String expected;

	// starts the stand-in reader behind a pseudo-terminal at link
	public static Process startReader(String link) throws Exception {
		// socat makes a raw pty at link and runs the reader script on its other side through the
		// java single-file launcher, so the reader's stdin and stdout are that pty.
		Process socat = new ProcessBuilder("socat", "pty,rawer,link=" + link,
				"EXEC:java stubs/GxReader.java stubs/gxreader.txt").start();
		// The link appears only after socat has started, so poll every 50 ms before anyone opens
		// it.
		while (!new File(link).exists()) {
			Thread.sleep(50);
		}
		return socat;
	}

	@BeforeClass
	public static void open() throws Exception {
		reader = startReader("target/gxreader");
		PrintStream out = new PrintStream(printed, true);
		// Redirected before the client is created, so all it prints lands in printed.
		System.setOut(out);
		System.setErr(out);
		client = new GClient();
		assertTrue(client.openSerial("target/gxreader:115200", 2000));
		MainClass.subscribeHandler(client);
		client.setPrint(true);
	}

	@AfterClass
	public static void stop() {
		// Only the socat process is destroyed, which ends the pty and the reader behind it.
		reader.destroy();
	}

	/**
	 * Each job gets at most 20 s, including every fragment wait below.
	 */
	@Test(timeout = 20000)
	public void job() throws Exception {
		printed.reset();
		// A job with a space becomes System.in. Format reads from it until the input runs out,
		// which ends in NoSuchElementException.
		if (job.contains(" ")) {
			System.setIn(new ByteArrayInputStream(job.getBytes()));
			try {
				MainClass.Format(client);
			} catch (NoSuchElementException e) {
				// the end of the input
			}
		}
		// Space jobs call no methods here. Otherwise each name must be a public static MainClass
		// method taking one GClient, since invoke with a null target works only for static
		// methods.
		for (String method : job.contains(" ") ? new String[0] : job.split(",")) {
			MainClass.class.getMethod(method, GClient.class).invoke(null, client);
		}
		// from carries each match position forward, so fragments must appear in order. The next
		// search starts at the previous match's start, not its end.
		int from = 0;
		for (String text : expected.split("\\|")) {
			// Polls up to 60 × 50 ms = 3 s per fragment, and a miss fails the test with the whole
			// output as the message.
			for (int wait = 0; wait < 60 && printed.toString().indexOf(text, from) < 0; wait++) {
				Thread.sleep(50);
			}
			from = printed.toString().indexOf(text, from);
			assertTrue(printed.toString(), from >= 0);
		}
	}
}
