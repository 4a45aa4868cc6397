/*
 * Packs the serial baud rate setting as a single byte, which is the whole body.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetSerialParam extends Message {

	private byte serialBaudrate;

	public MsgAppSetSerialParam() {
		super(1, 0x03);
	}

	public void setSerialBaudrate(byte serialBaudrate) {
		this.serialBaudrate = serialBaudrate;
	}

	@Override
	public void pack() {
		cData = bytes(serialBaudrate);
	}
}
