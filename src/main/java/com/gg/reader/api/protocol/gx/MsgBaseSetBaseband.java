/*
 * Builds a command that sets speed, Q value, session and inventory flag, packed in the same order
 * that MsgBaseGetBaseband reads them back; each value is held as a byte.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseSetBaseband extends Message {

	private byte baseSpeed;
	private byte qValue;
	private byte session;
	private byte inventoryFlag;

	public MsgBaseSetBaseband() {
		super(2, 0x0B);
	}

	public void setBaseSpeed(byte baseSpeed) {
		this.baseSpeed = baseSpeed;
	}

	public void setqValue(byte qValue) {
		this.qValue = qValue;
	}

	public void setSession(byte session) {
		this.session = session;
	}

	public void setInventoryFlag(byte inventoryFlag) {
		this.inventoryFlag = inventoryFlag;
	}

	@Override
	public void pack() {
		cData = bytes(baseSpeed, qValue, session, inventoryFlag);
	}
}
