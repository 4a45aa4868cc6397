/*
 * Encodes keepTime as two bytes and then the gpo2 byte, for nesting in MsgAppSetEasAlarm after PID
 * 2.
 */
package com.gg.reader.api.protocol.gx;

public class ActionParamFail extends Message {

	private int keepTime;
	private byte gpo2;

	public void setKeepTime(int keepTime) {
		this.keepTime = keepTime;
	}

	public void setGpo2(byte gpo2) {
		this.gpo2 = gpo2;
	}

	@Override
	public void pack() {
		cData = bytes(keepTime, gpo2);
	}
}
