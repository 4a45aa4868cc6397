/*
 * Requests the tag log settings, reading repeatedTime before rssiTV, the order the reply uses.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseGetTagLog extends Message {

	private Integer repeatedTime;
	private Integer rssiTV;

	public MsgBaseGetTagLog() {
		super(2, 0x0A);
	}

	@Override
	public void ackUnpack() {
		repeatedTime = u16();
		rssiTV = u8();
	}
}
