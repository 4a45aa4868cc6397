/*
 * Requests the frequency range setting; the reply carries only its index.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseGetFreqRange extends Message {

	private Integer freqRangeIndex;

	public MsgBaseGetFreqRange() {
		super(2, 0x04);
	}

	@Override
	public void ackUnpack() {
		freqRangeIndex = u8();
	}
}
