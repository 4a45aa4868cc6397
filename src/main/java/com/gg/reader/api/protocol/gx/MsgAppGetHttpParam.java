/*
 * Reads five one-byte HTTP settings and then the report address as length-prefixed ASCII; a
 * shorter reply leaves the later fields null.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetHttpParam extends Message {

	private Integer onOrOff;
	private Integer format;
	private Integer period;
	private Integer timeout;
	private Integer openCache;
	private String reportAddress;

	public MsgAppGetHttpParam() {
		super(1, 0x1C);
	}

	@Override
	public void ackUnpack() {
		onOrOff = u8();
		format = u8();
		period = u8();
		timeout = u8();
		openCache = u8();
		reportAddress = str();
	}
}
