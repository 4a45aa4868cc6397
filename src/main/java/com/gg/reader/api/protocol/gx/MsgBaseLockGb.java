/*
 * Builds a GB lock command: antenna, area and lock parameter first, then the filter as PID 1 and
 * the password, parsed from hex, as PID 2.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseLockGb extends Message {

	private long antennaEnable;
	private byte area;
	private byte lockParam;
	private ParamEpcFilter filter;
	private Long password;

	public MsgBaseLockGb() {
		super(2, 0x18);
	}

	public void setAntennaEnable(long antennaEnable) {
		this.antennaEnable = antennaEnable;
	}

	public void setArea(byte area) {
		this.area = area;
	}

	public void setLockParam(int lockParam) {
		// Only the low byte is kept: 0x1F3 becomes 0xF3.
		this.lockParam = (byte) lockParam;
	}

	public void setFilter(ParamEpcFilter filter) {
		this.filter = filter;
	}

	public void setHexPassword(String hexPassword) {
		this.password = Long.parseLong(hexPassword, 16);
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, area, lockParam, pid(1, filter), pid(2, password));
	}
}
