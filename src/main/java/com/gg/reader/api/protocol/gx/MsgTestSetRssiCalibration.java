/*
 * Builds a test command that sets the RSSI calibration base value, the counterpart of
 * MsgTestGetRssiCalibration.
 */
package com.gg.reader.api.protocol.gx;

public class MsgTestSetRssiCalibration extends Message {

	private byte rssiBaseValue;

	public MsgTestSetRssiCalibration() {
		super(3, 0x07);
	}

	public void setRssiBaseValue(byte rssiBaseValue) {
		this.rssiBaseValue = rssiBaseValue;
	}

	@Override
	public void pack() {
		cData = bytes(rssiBaseValue);
	}
}
