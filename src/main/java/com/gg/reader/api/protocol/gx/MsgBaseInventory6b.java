/*
 * Builds a 6B inventory command: the setters store antenna, mode, area and a user-data read
 * parameter, and pack() lays them into the command data in that order, with the parameter under
 * PID 1.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseInventory6b extends Message {

	private long antennaEnable;
	private byte inventoryMode;
	private byte area;
	private Param6bReadUserdata readUserdata;

	public MsgBaseInventory6b() {
		super(2, 0x12);
	}

	public void setAntennaEnable(long antennaEnable) {
		this.antennaEnable = antennaEnable;
	}

	public void setInventoryMode(byte inventoryMode) {
		this.inventoryMode = inventoryMode;
	}

	public void setArea(byte area) {
		this.area = area;
	}

	public void setReadUserdata(Param6bReadUserdata readUserdata) {
		this.readUserdata = readUserdata;
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, inventoryMode, area, pid(1, readUserdata));
	}
}
