/*
 * Packs antennaEnable as four bytes, then the filter behind PID 1 and the password behind PID 2,
 * each only when set.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseDestroyGb extends Message {

	private long antennaEnable;
	private ParamEpcFilter filter;
	private Long password;

	public MsgBaseDestroyGb() {
		super(2, 0x19);
	}

	public void setAntennaEnable(long antennaEnable) {
		this.antennaEnable = antennaEnable;
	}

	public void setFilter(ParamEpcFilter filter) {
		this.filter = filter;
	}

	public void setHexPassword(String hexPassword) {
		// Parsed as hex, so "12345678" is packed as 12 34 56 78; non-hex text throws
		// NumberFormatException.
		this.password = Long.parseLong(hexPassword, 16);
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, pid(1, filter), pid(2, password));
	}
}
