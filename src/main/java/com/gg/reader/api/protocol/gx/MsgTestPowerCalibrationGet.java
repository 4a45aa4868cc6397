/*
 * Asks for the calibration parameter of one child frequency range and power, and reads range,
 * power and parameter back.
 */
package com.gg.reader.api.protocol.gx;

public class MsgTestPowerCalibrationGet extends Message {

	private byte childFreqRange;
	private byte power;
	private Integer powerParam;

	public MsgTestPowerCalibrationGet() {
		super(3, 0x03);
	}

	public void setChildFreqRange(byte childFreqRange) {
		this.childFreqRange = childFreqRange;
	}

	public void setPower(byte power) {
		this.power = power;
	}

	@Override
	public void pack() {
		cData = bytes(childFreqRange, power);
	}

	@Override
	public void ackUnpack() {
		// The reply echoes range and power first, so these reads replace the request values before
		// the parameter is read.
		childFreqRange = in.get();
		power = in.get();
		powerParam = u16();
	}
}
