/*
 * Builds a test command whose data is the serial number string given to the setter.
 */
package com.gg.reader.api.protocol.gx;

public class MsgTestSerialNoSet extends Message {

	private String readerSerialNumber;

	public MsgTestSerialNoSet() {
		super(3, 0x04);
	}

	public void setReaderSerialNumber(String readerSerialNumber) {
		this.readerSerialNumber = readerSerialNumber;
	}

	@Override
	public void pack() {
		cData = bytes(readerSerialNumber);
	}
}
