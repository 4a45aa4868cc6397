/*
 * Tag report read as epc, antenna and rssi, then optional parts until the end of the body.
 */
package com.gg.reader.api.protocol.gx;

public class LogBaseEpcInfo extends Message {

	private byte[] epc;
	private Integer antId;
	private Integer rssi;
	private byte[] tid;
	private Long replySerialNumber;

	public LogBaseEpcInfo() {
		super(2, 0x20);
	}

	@Override
	public void ackUnpack() {
		epc = var();
		antId = u8();
		rssi = u8();
		while (in.hasRemaining()) {
			// A tag byte of 1 brings a length-prefixed tid; any other tag byte brings a four-byte
			// unsigned serial number.
			if (u8() == 1) {
				tid = var();
			} else {
				replySerialNumber = u32();
			}
		}
	}

	public int getResult() {
		return rtCode;
	}

	public Long getReplySerialNumber() {
		return replySerialNumber;
	}
}
