/*
 * Reads three one-byte Wiegand settings from the reply, in this order: switch, format and content.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetWiegand extends Message {

	private Integer wiegandSwitch;
	private Integer wiegandFormat;
	private Integer wiegandContent;

	public MsgAppGetWiegand() {
		super(1, 0x0F);
	}

	@Override
	public void ackUnpack() {
		wiegandSwitch = u8();
		wiegandFormat = u8();
		wiegandContent = u8();
	}
}
