/*
 * Builds a command that selects a frequency range by index; the index is cut to one byte, so 256
 * sends 0.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseSetFreqRange extends Message {

	private byte freqRangeIndex;

	public MsgBaseSetFreqRange() {
		super(2, 0x03);
	}

	public void setFreqRangeIndex(int freqRangeIndex) {
		this.freqRangeIndex = (byte) freqRangeIndex;
	}

	@Override
	public void pack() {
		cData = bytes(freqRangeIndex);
	}
}
