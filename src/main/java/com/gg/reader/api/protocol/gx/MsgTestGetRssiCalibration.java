/*
 * Requests the RSSI calibration base value; the reply holds only that value.
 */
package com.gg.reader.api.protocol.gx;

public class MsgTestGetRssiCalibration extends Message {

	private Integer rssiBaseValue;

	public MsgTestGetRssiCalibration() {
		super(3, 0x08);
	}

	@Override
	public void ackUnpack() {
		rssiBaseValue = u8();
	}
}
