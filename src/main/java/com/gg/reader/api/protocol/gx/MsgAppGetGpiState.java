/*
 * Reads the reply into a table from port to level, one byte each; a repeated port keeps its last
 * level.
 */
package com.gg.reader.api.protocol.gx;

import java.util.Hashtable;

public class MsgAppGetGpiState extends Message {

	private Hashtable<Integer, Integer> dicGpiState;

	public MsgAppGetGpiState() {
		super(1, 0x08);
	}

	@Override
	public void ackUnpack() {
		// GPI port and level pairs
		dicGpiState = map(1);
	}
}
