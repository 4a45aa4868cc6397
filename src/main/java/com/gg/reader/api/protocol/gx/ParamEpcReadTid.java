/*
 * Holds the TID read mode and length, packed as mode then length for PID 1 of EPC and GB
 * inventory.
 */
package com.gg.reader.api.protocol.gx;

public class ParamEpcReadTid extends Message {

	private byte mode;
	private byte len;

	public void setMode(byte mode) {
		this.mode = mode;
	}

	public void setLen(byte len) {
		this.len = len;
	}

	@Override
	public void pack() {
		cData = bytes(mode, len);
	}
}
