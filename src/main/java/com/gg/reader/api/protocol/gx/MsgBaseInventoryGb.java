/*
 * Builds a GB inventory command: pack() writes antenna and inventory mode, then the TID read
 * parameter as PID 1 and the GB user-data parameter as PID 2, reusing the EPC TID type, so each
 * parameter block carries its own number.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseInventoryGb extends Message {

	private long antennaEnable;
	private byte inventoryMode;
	private ParamEpcReadTid readTid;
	private ParamGbReadUserdata readUserdata;

	public MsgBaseInventoryGb() {
		super(2, 0x16);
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

	public void setReadUserdata(ParamGbReadUserdata readUserdata) {
		this.readUserdata = readUserdata;
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, inventoryMode, pid(1, readTid), pid(2, readUserdata));
	}
}
