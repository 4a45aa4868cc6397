/*
 * Builds an EPC inventory command whose pack() writes antenna and inventory mode, then a TID read
 * parameter under PID 1; the setters must run before pack().
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseInventoryEpc extends Message {

	private long antennaEnable;
	private byte inventoryMode;
	private ParamEpcReadTid readTid;

	public MsgBaseInventoryEpc() {
		super(2, 0x10);
	}

	public void setAntennaEnable(long antennaEnable) {
		this.antennaEnable = antennaEnable;
	}

	public void setInventoryMode(byte inventoryMode) {
		this.inventoryMode = inventoryMode;
	}

	public void setReadTid(ParamEpcReadTid readTid) {
		this.readTid = readTid;
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, inventoryMode, pid(1, readTid));
	}
}
