/*
 * Packs five single-byte HTTP settings and then the report address as a two-byte length followed
 * by ASCII bytes.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetHttpParam extends Message {

	private byte onOrOff;
	private byte format;
	private byte period;
	private byte timeout;
	private byte openCache;
	private String reportAddress;

	public MsgAppSetHttpParam() {
		super(1, 0x1B);
	}

	public void setOnOrOff(byte onOrOff) {
		this.onOrOff = onOrOff;
	}

	public void setFormat(byte format) {
		this.format = format;
	}

	public void setPeriod(byte period) {
		this.period = period;
	}

	public void setTimeout(byte timeout) {
		this.timeout = timeout;
	}

	public void setOpenCache(byte openCache) {
		this.openCache = openCache;
	}

	public void setReportAddress(String reportAddress) {
		this.reportAddress = reportAddress;
	}

	@Override
	public void pack() {
		// An unset address adds nothing; "ab" adds 00 02 61 62, and characters outside ASCII
		// become '?'.
		cData = bytes(onOrOff, format, period, timeout, openCache, reportAddress);
	}
}
