/*
 * Requests the frequency setting: an automatic flag, true only when its value is 1, then a list of
 * frequency cursors.
 */
package com.gg.reader.api.protocol.gx;

import java.util.ArrayList;
import java.util.List;

public class MsgBaseGetFrequency extends Message {

	private Boolean automatically;
	private List<Integer> listFreqCursor = new ArrayList<>();

	public MsgBaseGetFrequency() {
		super(2, 0x06);
	}

	@Override
	public void ackUnpack() {
		automatically = u8() == 1;
		for (byte cursor : var()) {
			// Masking keeps cursors above 127 positive: byte -56 becomes 200.
			listFreqCursor.add(cursor & 0xFF);
		}
	}
}
