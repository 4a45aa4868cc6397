/*
 * Encodes keepTime as two bytes and then the gpo1 byte, for nesting in MsgAppSetEasAlarm after PID
 * 1.
 */
package com.gg.reader.api.protocol.gx;

public class ActionParamSuccess extends Message {

	private int keepTime;
	private byte gpo1;

	public void setKeepTime(int keepTime) {
		this.keepTime = keepTime;
	}

	public void setGpo1(byte gpo1) {
		this.gpo1 = gpo1;
	}

	@Override
	public void pack() {
		cData = bytes(keepTime, gpo1);
	}
}
