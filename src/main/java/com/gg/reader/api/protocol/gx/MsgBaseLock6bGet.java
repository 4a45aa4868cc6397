package com.gg.reader.api.protocol.gx;

public class MsgBaseLock6bGet extends Message {

	private long antennaEnable;
	private byte[] matchTid;
	private byte lockIndex;
	private Integer lockState;

	public MsgBaseLock6bGet() {
		super(2, 0x15);
	}

	public void setAntennaEnable(long antennaEnable) {
		this.antennaEnable = antennaEnable;
	}

	public void setHexMatchTid(String hexMatchTid) {
		this.matchTid = hex(hexMatchTid);
	}

	public void setLockIndex(int lockIndex) {
		this.lockIndex = (byte) lockIndex;
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, matchTid, lockIndex);
	}

	@Override
	public void ackUnpack() {
		lockState = u8();
	}
}
