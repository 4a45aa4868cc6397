/*
 * Requests the antenna hub settings; the reply is unpacked into a table of integer pairs.
 */
package com.gg.reader.api.protocol.gx;

import java.util.Hashtable;

public class MsgBaseGetAntennaHub extends Message {

	private Hashtable<Integer, Integer> dicHub;

	public MsgBaseGetAntennaHub() {
		super(2, 0x08);
	}

	@Override
	public void ackUnpack() {
		dicHub = map(2);
	}
}
