/*
 * Connects one reader over a chosen port and routes every incoming frame: replies wake the thread
 * blocked in sendSynMsg, and reader-sent reports are rebuilt as their own message class and passed
 * to the matching handler field. An open method must run first, because it sets the port and links
 * it back here so the port's process thread can call processMessage. Requests and replies pair up
 * by the low 12 bits of the message type value. If a request is sent while another of the same
 * type is still waiting, the later one takes over the reply.
 */
package com.gg.reader.api.dal;

import com.gg.reader.api.dal.communication.AndroidUsbToSerialClient;
import com.gg.reader.api.dal.communication.CommunicationInterface;
import com.gg.reader.api.dal.communication.SerialClient;
import com.gg.reader.api.dal.communication.UsbHidClient;
import com.gg.reader.api.protocol.gx.LogAppGpiOver;
import com.gg.reader.api.protocol.gx.LogAppGpiStart;
import com.gg.reader.api.protocol.gx.LogBase6bInfo;
import com.gg.reader.api.protocol.gx.LogBase6bOver;
import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.gg.reader.api.protocol.gx.LogBaseEpcOver;
import com.gg.reader.api.protocol.gx.LogBaseGbInfo;
import com.gg.reader.api.protocol.gx.LogBaseGbOver;
import com.gg.reader.api.protocol.gx.Message;
import com.gg.reader.api.protocol.gx.MsgAppGetCacheTagData;
import com.gg.reader.api.utils.ThreadPoolUtils;

import java.util.Hashtable;
import java.util.concurrent.ExecutorService;

import javax.usb.UsbDevice;

public class GClient {

	/**
	 * Each handler may stay null, and reports of its type are then read and dropped. Handlers are
	 * read when the task runs, so a handler set later still sees reports queued before it was set.
	 */
	public HandlerTagEpcLog onTagEpcLog;
	public HandlerTagEpcOver onTagEpcOver;
	public HandlerTag6bLog onTag6bLog;
	public HandlerTag6bOver onTag6bOver;
	public HandlerTagGbLog onTagGbLog;
	public HandlerTagGbOver onTagGbOver;
	public HandlerGpiStart onGpiStart;
	public HandlerGpiOver onGpiOver;
	public HandlerTcpDisconnected onDisconnected;
	public HandlerDebugLog debugLog;
	public HandlerCacheDataOver cacheDataOver;

	private CommunicationInterface comm;
	private String readerName;
	private int timeout;
	/**
	 * When set, every frame sent or received is also passed to debugLog as uppercase hex.
	 */
	private boolean print = false;
	// the synchronous messages waiting for their reply, by category and MID
	private final Hashtable<Integer, Message> waiting = new Hashtable<>();
	// the messages the reader sends by itself, by category and MID
	private final Hashtable<Integer, Message> uploads = new Hashtable<>();
	// handlers run here, in order, off the thread that reads replies
	private final ExecutorService handlers = ThreadPoolUtils.single();

	public GClient() {
		// One prototype of each reader-sent type, nine in all; only their classes are used, to
		// build a fresh message for each frame.
		for (Message m : new Message[] { new LogBaseEpcInfo(), new LogBaseEpcOver(), new LogBase6bInfo(),
				new LogBase6bOver(), new LogBaseGbInfo(), new LogBaseGbOver(), new LogAppGpiStart(), new LogAppGpiOver(),
				new MsgAppGetCacheTagData() }) {
			// Keyed like waiting, by the low 12 bits of the type value, so an incoming frame and
			// its class meet under the same key.
			uploads.put(m.msgType.toInt() & 0xFFF, m);
		}
	}

	public boolean openSerial(String readerName, int timeout) {
		// join always returns true, so the result is whatever the port's open returns; the link
		// back is set before opening so that frames arriving early find this client.
		return join(new SerialClient(), readerName, timeout) && comm.open(readerName);
	}

	public boolean openHidUsb(UsbDevice device, int timeout) {
		return join(new UsbHidClient(), "UsbHid", timeout) && comm.open(device);
	}

	public boolean openAndroidUsb(AndroidUsbToSerialClient usbClient, String deviceAndBaud, int timeout) {
		return join(usbClient, deviceAndBaud, timeout) && comm.open(deviceAndBaud);
	}

	private boolean join(CommunicationInterface comm, String readerName, int timeout) {
		this.comm = comm;
		this.readerName = readerName;
		this.timeout = timeout;
		comm.gClient = this;
		return true;
	}

	public void setPrint(boolean print) {
		this.print = print;
	}

	public void sendSynMsg(Message msg) {
		int key = msg.msgType.toInt() & 0xFFF;
		// Holding msg's monitor from registering until wait means the reply thread, which also
		// locks msg, cannot unpack and notify before this thread is waiting, so a fast reply is
		// not lost.
		synchronized (msg) {
			// A second request of the same type put here replaces this one, and only the later one
			// gets the reply.
			waiting.put(key, msg);
			sendUnsynMsg(msg);
			try {
				// A timeout of 0 waits with no limit. On timeout or interrupt msg keeps its
				// earlier result, which is -1 and "No reply." for a fresh message.
				msg.wait(timeout);
			} catch (InterruptedException e) {
			}
			// Removes the entry only if it still maps to this msg, so a newer request under the
			// same key stays registered.
			waiting.remove(key, msg);
		}
	}

	public void sendUnsynMsg(Message msg) {
		comm.send(msg);
		// Logged after comm.send, which has packed msg, so the hex shows the bytes that were
		// actually framed.
		if (print && debugLog != null) {
			debugLog.sendDebugLog(Message.hex(msg.toBytes(comm.isRs485)));
		}
	}

	public void close() {
		comm.close();
	}

	// a frame cut out by the communication's process thread
	public void processMessage(Message frame) {
		if (print && debugLog != null) {
			debugLog.receiveDebugLog(Message.hex(frame.toBytes(comm.isRs485)));
		}
		int key = frame.msgType.toInt() & 0xFFF;
		// Frames whose mt_12 is "0" are replies. The waiting request is removed before it is
		// unpacked, so a duplicate reply finds nothing and is dropped.
		if ("0".equals(frame.msgType.mt_12)) {
			Message msg = waiting.remove(key);
			if (msg != null) {
				synchronized (msg) {
					msg.unpack(frame.cData);
					msg.notifyAll();
				}
			}
		} else if (uploads.containsKey(key)) {
			try {
				// A new instance per frame keeps each report separate while handlers run later; if
				// the class cannot be built, the frame is dropped.
				Message log = uploads.get(key).getClass().getDeclaredConstructor().newInstance();
				log.unpack(frame.cData);
				dispatch(log);
			} catch (ReflectiveOperationException e) {
			}
		}
	}

	public void processDisconnected() {
		if (onDisconnected != null) {
			handlers.execute(new Runnable() {
				@Override
				public void run() {
					onDisconnected.log(readerName);
				}
			});
		}
	}

	private void dispatch(final Message m) {
		handlers.execute(new Runnable() {
			@Override
			public void run() {
				String n = readerName;
				// The instanceof chain picks the single handler for the report's class; a report
				// whose handler is null goes nowhere.
				if (m instanceof LogBaseEpcInfo && onTagEpcLog != null) {
					onTagEpcLog.log(n, (LogBaseEpcInfo) m);
				} else if (m instanceof LogBaseEpcOver && onTagEpcOver != null) {
					onTagEpcOver.log(n, (LogBaseEpcOver) m);
				} else if (m instanceof LogBase6bInfo && onTag6bLog != null) {
					onTag6bLog.log(n, (LogBase6bInfo) m);
				} else if (m instanceof LogBase6bOver && onTag6bOver != null) {
					onTag6bOver.log(n, (LogBase6bOver) m);
				} else if (m instanceof LogBaseGbInfo && onTagGbLog != null) {
					onTagGbLog.log(n, (LogBaseGbInfo) m);
				} else if (m instanceof LogBaseGbOver && onTagGbOver != null) {
					onTagGbOver.log(n, (LogBaseGbOver) m);
				} else if (m instanceof LogAppGpiStart && onGpiStart != null) {
					onGpiStart.log(n, (LogAppGpiStart) m);
				} else if (m instanceof LogAppGpiOver && onGpiOver != null) {
					onGpiOver.log(n, (LogAppGpiOver) m);
				} else if (m instanceof MsgAppGetCacheTagData && cacheDataOver != null) {
					cacheDataOver.log(n, (MsgAppGetCacheTagData) m);
				}
			}
		});
	}
}
