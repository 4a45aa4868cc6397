/*
 * Builds a 6B lock command from antenna, a TID to match given as hex text, and a lock index.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseLock6b extends Message {

	private long antennaEnable;
	private byte[] matchTid;
	private byte lockIndex;

	public MsgBaseLock6b() {
		super(2, 0x14);
	}

	public void setAntennaEnable(long antennaEnable) {
		this.antennaEnable = antennaEnable;
	}

	public void setHexMatchTid(String hexMatchTid) {
		this.matchTid = hex(hexMatchTid);
	}

	public void setLockIndex(int lockIndex) {
		// Only the low byte is kept, so 300 is sent as 44.
		this.lockIndex = (byte) lockIndex;
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, matchTid, lockIndex);
	}
}
