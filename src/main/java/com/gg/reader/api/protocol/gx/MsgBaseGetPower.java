/*
 * Requests power per antenna as a table, minus the 0xFF entry, so that key is not read as an
 * antenna.
 */
package com.gg.reader.api.protocol.gx;

import java.util.Hashtable;

public class MsgBaseGetPower extends Message {

	private Hashtable<Integer, Integer> dicPower;

	public MsgBaseGetPower() {
		super(2, 0x02);
	}

	@Override
	public void ackUnpack() {
		dicPower = map(1);
		// PID 0xFF: kept after power-down
		dicPower.remove(0xFF);
	}
}
