/*
 * The request has no body; the reply holds a switch byte, a filter byte, a two-byte start, then
 * length-prefixed content and mask.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetEasAlarm extends Message {

	private Integer alarmSwitch;
	private Integer filterData;
	private Integer start;
	private byte[] content;
	private byte[] mask;

	public MsgAppGetEasAlarm() {
		super(1, 0x19);
	}

	@Override
	public void ackUnpack() {
		alarmSwitch = u8();
		filterData = u8();
		start = u16();
		content = var();
		mask = var();
	}
}
