/*
 * Packs a PID 1 byte followed by the GPO 1 level, or an empty body if setGpo1 was never called.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetGpo extends Message {

	private Byte gpo1;

	public MsgAppSetGpo() {
		super(1, 0x09);
	}

	public void setGpo1(int gpo1) {
		// Only the low eight bits are kept, so 256 is sent as 0.
		this.gpo1 = (byte) gpo1;
	}

	@Override
	public void pack() {
		cData = bytes(pid(1, gpo1));
	}
}
