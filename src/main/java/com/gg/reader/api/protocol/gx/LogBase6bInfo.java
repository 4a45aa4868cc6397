/*
 * Tag report read as a length-prefixed tid and a one-byte antenna, then user data only when a
 * following byte equals 1.
 */
package com.gg.reader.api.protocol.gx;

public class LogBase6bInfo extends Message {

	private byte[] tid;
	private Integer antId;
	private byte[] userdata;

	public LogBase6bInfo() {
		super(2, 0x22);
	}

	@Override
	public void ackUnpack() {
		tid = var();
		antId = u8();
		if (in.hasRemaining() && u8() == 1) {
			userdata = var();
		}
	}
}
