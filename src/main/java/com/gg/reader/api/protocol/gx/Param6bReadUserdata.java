/*
 * Holds the start and length of a 6B user-data read, packed as start then length for PID 1 of the
 * 6B inventory.
 */
package com.gg.reader.api.protocol.gx;

public class Param6bReadUserdata extends Message {

	private int start;
	private byte len;

	public void setStart(int start) {
		this.start = start;
	}

	public void setLen(byte len) {
		this.len = len;
	}

	@Override
	public void pack() {
		cData = bytes(start, len);
	}
}
