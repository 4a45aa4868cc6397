/*
 * Builds a power calibration command from child frequency range, power, a calibration parameter
 * and an option type, packed in that order.
 */
package com.gg.reader.api.protocol.gx;

public class MsgTestPowerCalibration extends Message {

	private byte childFreqRange;
	private byte power;
	private int powerParam;
	private byte optionType;

	public MsgTestPowerCalibration() {
		super(3, 0x02);
	}

	public void setChildFreqRange(byte childFreqRange) {
		this.childFreqRange = childFreqRange;
	}

	public void setPower(byte power) {
		this.power = power;
	}

	public void setPowerParam(int powerParam) {
		this.powerParam = powerParam;
	}

	public void setOptionType(byte optionType) {
		this.optionType = optionType;
	}

	@Override
	public void pack() {
		cData = bytes(childFreqRange, power, powerParam, optionType);
	}
}
