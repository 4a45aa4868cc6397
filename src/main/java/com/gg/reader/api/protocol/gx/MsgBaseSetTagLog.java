/*
 * Builds a command that sets repeatedTime and rssiTV in the order MsgBaseGetTagLog reads them;
 * setRssiTV keeps only one byte.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseSetTagLog extends Message {

	private int repeatedTime;
	private byte rssiTV;

	public MsgBaseSetTagLog() {
		super(2, 0x09);
	}

	public void setRepeatedTime(int repeatedTime) {
		this.repeatedTime = repeatedTime;
	}

	public void setRssiTV(int rssiTV) {
		this.rssiTV = (byte) rssiTV;
	}

	@Override
	public void pack() {
		cData = bytes(repeatedTime, rssiTV);
	}
}
