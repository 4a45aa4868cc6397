/*
 * Sends a bare command: it has no fields and no pack(), only the type set here.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseStop extends Message {

	public MsgBaseStop() {
		super(2, 0xFF);
	}
}
