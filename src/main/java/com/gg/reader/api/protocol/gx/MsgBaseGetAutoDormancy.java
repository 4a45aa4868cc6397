/*
 * Requests the auto dormancy settings and reads the switch before the free time, the order the
 * reply uses.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseGetAutoDormancy extends Message {

	private Integer onOff;
	private Integer freeTime;

	public MsgBaseGetAutoDormancy() {
		super(2, 0x0E);
	}

	@Override
	public void ackUnpack() {
		onOff = u8();
		freeTime = u16();
	}
}
