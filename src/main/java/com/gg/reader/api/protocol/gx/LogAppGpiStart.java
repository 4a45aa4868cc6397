/*
 * Reader-sent report read after the result code as a one-byte GPI port and a one-byte level.
 */
package com.gg.reader.api.protocol.gx;

public class LogAppGpiStart extends Message {

	private Integer gpiPort;
	private Integer level;

	public LogAppGpiStart() {
		super(1, 0x20);
	}

	@Override
	public void ackUnpack() {
		gpiPort = u8();
		level = u8();
	}
}
