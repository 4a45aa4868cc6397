/*
 * Builds a 6B write command from antenna, the TID to match, a start and the data, the TID and data
 * given as hex text; the setters only store values, so all must be called before pack().
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseWrite6b extends Message {

	private long antennaEnable;
	private byte[] matchTid;
	private int start;
	private byte[] writeData;

	public MsgBaseWrite6b() {
		super(2, 0x13);
	}

	public void setAntennaEnable(long antennaEnable) {
		this.antennaEnable = antennaEnable;
	}

	public void setHexMatchTid(String hexMatchTid) {
		this.matchTid = hex(hexMatchTid);
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setHexWriteData(String hexWriteData) {
		this.writeData = hex(hexWriteData);
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, matchTid, start, writeData);
	}
}
