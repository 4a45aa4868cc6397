/*
 * Builds a test command that carries an antenna number and a frequency cursor, with the cursor cut
 * to one byte.
 */
package com.gg.reader.api.protocol.gx;

public class MsgTestCarrierWave extends Message {

	private long antennaNum;
	private byte freqCursor;

	public MsgTestCarrierWave() {
		super(3, 0x01);
	}

	public void setAntennaNum(long antennaNum) {
		this.antennaNum = antennaNum;
	}

	public void setFreqCursor(int freqCursor) {
		this.freqCursor = (byte) freqCursor;
	}

	@Override
	public void pack() {
		cData = bytes(antennaNum, freqCursor);
	}
}
