/*
 * Sends antenna and frequency point, then reads envRssi from the reply; pack() builds the request
 * and ackUnpack() fills the field when the reply arrives.
 */
package com.gg.reader.api.protocol.gx;

public class MsgTestEnvRssiDetection extends Message {

	private long antennaEnable;
	private byte frequencyPoint;
	private Integer envRssi;

	public MsgTestEnvRssiDetection() {
		super(3, 0x06);
	}

	public void setAntennaEnable(long antennaEnable) {
		this.antennaEnable = antennaEnable;
	}

	public void setFrequencyPoint(byte frequencyPoint) {
		this.frequencyPoint = frequencyPoint;
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, frequencyPoint);
	}

	@Override
	public void ackUnpack() {
		envRssi = u8();
	}
}
