/*
 * Reads two one-byte values from the reply, the address and then the baud rate.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetRs485 extends Message {

	private Integer address;
	private Integer baudRate;

	public MsgAppGetRs485() {
		super(1, 0x0C);
	}

	@Override
	public void ackUnpack() {
		address = u8();
		baudRate = u8();
	}
}
