/*
 * Reads two length-prefixed ASCII strings, the serial number and then the app version, followed by
 * a four-byte unsigned power-on time.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetReaderInfo extends Message {

	private String readerSerialNumber;
	private String appVersion;
	private Long powerOnTime;

	public MsgAppGetReaderInfo() {
		super(1, 0x01);
	}

	@Override
	public void ackUnpack() {
		readerSerialNumber = str();
		appVersion = str();
		powerOnTime = u32();
	}
}
