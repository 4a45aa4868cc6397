/*
 * Builds an EPC lock command: antenna, area and mode go first, then the filter as PID 1 and the
 * access password as PID 2.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseLockEpc extends Message {

	private long antennaEnable;
	private byte area;
	private byte mode;
	private ParamEpcFilter filter;
	private Long password;

	public MsgBaseLockEpc() {
		super(2, 0x11);
	}

	public void setAntennaEnable(long antennaEnable) {
		this.antennaEnable = antennaEnable;
	}

	public void setArea(byte area) {
		this.area = area;
	}

	public void setMode(byte mode) {
		this.mode = mode;
	}

	public void setFilter(ParamEpcFilter filter) {
		this.filter = filter;
	}

	public void setHexPassword(String hexPassword) {
		// The text is parsed in base 16, so "0000FFFF" gives 65535; text that is not hex throws
		// NumberFormatException.
		this.password = Long.parseLong(hexPassword, 16);
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, area, mode, pid(1, filter), pid(2, password));
	}
}
