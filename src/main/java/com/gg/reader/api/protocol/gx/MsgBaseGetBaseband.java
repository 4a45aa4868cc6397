/*
 * Requests the baseband settings and reads speed, Q value, session and inventory flag one after
 * another, so the reads must keep the reply's order.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseGetBaseband extends Message {

	private Integer baseSpeed;
	private Integer qValue;
	private Integer session;
	private Integer inventoryFlag;

	public MsgBaseGetBaseband() {
		super(2, 0x0C);
	}

	@Override
	public void ackUnpack() {
		baseSpeed = u8();
		qValue = u8();
		session = u8();
		inventoryFlag = u8();
	}
}
