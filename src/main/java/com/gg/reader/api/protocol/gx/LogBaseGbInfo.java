/*
 * Tag report read as epc and antenna, then optional parts until the end of the body.
 */
package com.gg.reader.api.protocol.gx;

public class LogBaseGbInfo extends Message {

	private byte[] epc;
	private Integer antId;
	private byte[] tid;
	private byte[] userdata;

	public LogBaseGbInfo() {
		super(2, 0x24);
	}

	@Override
	public void ackUnpack() {
		epc = var();
		antId = u8();
		while (in.hasRemaining()) {
			// A tag byte of 1 brings a tid; any other tag byte brings length-prefixed user data.
			if (u8() == 1) {
				tid = var();
			} else {
				userdata = var();
			}
		}
	}

	public int getResult() {
		return rtCode;
	}
}
