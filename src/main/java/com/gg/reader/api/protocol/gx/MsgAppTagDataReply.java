/*
 * Packs the serial number as four bytes, so 258 becomes 00 00 01 02.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppTagDataReply extends Message {

	private long serialNumber;

	public MsgAppTagDataReply() {
		super(1, 0x1E);
	}

	public void setSerialNumber(long serialNumber) {
		this.serialNumber = serialNumber;
	}

	@Override
	public void pack() {
		cData = bytes(serialNumber);
	}
}
