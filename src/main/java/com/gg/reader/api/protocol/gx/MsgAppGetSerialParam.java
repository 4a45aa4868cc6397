/*
 * The reply gives the serial baud rate setting as one unsigned byte.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetSerialParam extends Message {

	private Integer serialBaudrate;

	public MsgAppGetSerialParam() {
		super(1, 0x04);
	}

	@Override
	public void ackUnpack() {
		serialBaudrate = u8();
	}
}
