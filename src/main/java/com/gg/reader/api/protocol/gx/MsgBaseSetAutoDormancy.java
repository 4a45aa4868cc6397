/*
 * Builds a command that switches auto dormancy and sets its free time; setOnOff keeps only the low
 * byte, so 257 sends 1.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseSetAutoDormancy extends Message {

	private byte onOff;
	private int freeTime;

	public MsgBaseSetAutoDormancy() {
		super(2, 0x0D);
	}

	public void setOnOff(int onOff) {
		this.onOff = (byte) onOff;
	}

	public void setFreeTime(int freeTime) {
		this.freeTime = freeTime;
	}

	@Override
	public void pack() {
		cData = bytes(onOff, freeTime);
	}
}
