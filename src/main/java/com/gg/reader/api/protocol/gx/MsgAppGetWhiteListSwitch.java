/*
 * The reply carries one byte, the white list switch, after the result code.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetWhiteListSwitch extends Message {

	private Integer whiteListSwitch;

	public MsgAppGetWhiteListSwitch() {
		super(1, 0x1A);
	}

	@Override
	public void ackUnpack() {
		whiteListSwitch = u8();
	}
}
