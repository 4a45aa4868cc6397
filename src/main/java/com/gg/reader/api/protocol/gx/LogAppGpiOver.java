/*
 * Reader-sent report read after the result code as a one-byte GPI port and a one-byte level.
 */
package com.gg.reader.api.protocol.gx;

public class LogAppGpiOver extends Message {

	private Integer gpiPort;
	private Integer level;

	public LogAppGpiOver() {
		super(1, 0x21);
	}

	@Override
	public void ackUnpack() {
		gpiPort = u8();
		level = u8();
	}
}
