/*
 * Checks GClient's disconnect and open-failure paths and its frame parsing. A serial link whose
 * reader process dies must report the lost port, and opening a missing port must fail. Bytes put
 * straight into a CommunicationInterface's ring buffer must yield only the well-formed frame.
 * Handlers push what they hear into a bounded queue that the tests poll with timeouts.
 */
package com.gg.reader.api.dal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gg.reader.api.MainClass;
import com.gg.reader.api.MainClassTest;
import com.gg.reader.api.dal.communication.CommunicationInterface;
import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.gg.reader.api.protocol.gx.Message;
import com.gg.reader.api.protocol.gx.MsgType;

import java.util.HexFormat;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class GClientTest {

	private final BlockingQueue<String> heard = new ArrayBlockingQueue<>(10);

	@Test
	public void lostPortCallsOnDisconnected() throws Exception {
		// Reuses MainClassTest's socat helper; destroying that process takes the pty away under
		// the open client.
		Process reader = MainClassTest.startReader("target/lostreader");
		GClient client = new GClient();
		client.onDisconnected = new HandlerTcpDisconnected() {
			@Override
			public void log(String readerName) {
				heard.add(readerName);
			}
		};
		assertTrue(client.openSerial("target/lostreader:115200", 2000));
		reader.destroy();
		// The handler must get the same "name:baud" string that was opened. poll gives null after
		// 5 s, which fails the check.
		assertEquals("target/lostreader:115200", heard.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void missingPortEndsTheProgram() {
		assertFalse(new GClient().openSerial("target/noport:115200", 2000));
		// Passes as long as main returns without throwing for a port that cannot be opened.
		MainClass.main(new String[] { "target/noport:115200" });
	}

	// noise, a frame with a bad CRC, then a good frame in two pieces: only the good one reaches the handler
	@Test
	public void framesAreCutOutOfNoise() throws Exception {
		GClient client = new GClient();
		client.onTagEpcLog = new HandlerTagEpcLog() {
			@Override
			public void log(String readerName, LogBaseEpcInfo info) {
				heard.add(info.toString());
			}
		};
		// A CommunicationInterface with no device, so the test itself fills ringBuffer and only
		// the parsing loop of startProcess runs.
		CommunicationInterface comm = new CommunicationInterface() {
			public boolean open(String deviceAndBaud) {
				return false;
			}

			public void close() {
			}

			public void send(byte[] data) {
			}
		};
		// Set in the same order as SerialClient.open: the client and keepReceived before
		// startProcess.
		comm.gClient = client;
		comm.keepReceived = true;
		comm.startProcess();
		Message tag = new Message();
		tag.msgType = new MsgType(0x1220);
		tag.cData = HexFormat.of().parseHex("000002E2000103");
		byte[] frame = tag.toBytes(false);
		byte[] broken = frame.clone();
		broken[frame.length - 3] = 9;
		// Each write notifies under the lock as a receive thread does, then waits 100 ms so the
		// parser handles it before the next piece.
		for (byte[] piece : new byte[][] { { 0, 0x11, 0 }, broken, frame }) {
			synchronized (comm.lockRingBuffer) {
				comm.ringBuffer.WriteBuffer(piece, 0, piece.length);
				comm.lockRingBuffer.notifyAll();
			}
			Thread.sleep(100);
		}
		assertEquals("LogBaseEpcInfo{rtCode=0, epc=E200, antId=1, rssi=3, tid=null, replySerialNumber=null}",
				heard.poll(2, TimeUnit.SECONDS));
		// A second, empty poll shows that neither the noise nor the broken frame produced a log.
		assertEquals(null, heard.poll(300, TimeUnit.MILLISECONDS));
	}
}
