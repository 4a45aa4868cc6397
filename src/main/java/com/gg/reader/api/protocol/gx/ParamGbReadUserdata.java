/*
 * Holds the child area, start and length of a GB user-data read, packed in that order as PID 2 of
 * MsgBaseInventoryGb.
 */
package com.gg.reader.api.protocol.gx;

public class ParamGbReadUserdata extends Message {

	private byte childArea;
	private int start;
	private byte len;

	public void setChildArea(byte childArea) {
		this.childArea = childArea;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setLen(byte len) {
		this.len = len;
	}

	@Override
	public void pack() {
		cData = bytes(childArea, start, len);
	}
}
