/*
 * Packs the EAS alarm settings: switch and filter bytes, a two-byte start, content and mask each
 * length-prefixed, then optional success and fail actions, each behind its PID byte.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetEasAlarm extends Message {

	private byte alarmSwitch;
	private byte filterData;
	private int start;
	private byte[] content;
	private byte[] mask;
	private ActionParamSuccess success;
	private ActionParamFail fail;

	public MsgAppSetEasAlarm() {
		super(1, 0x18);
	}

	public void setAlarmSwitch(byte alarmSwitch) {
		this.alarmSwitch = alarmSwitch;
	}

	public void setFilterData(byte filterData) {
		this.filterData = filterData;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setHexContent(String hexContent) {
		// For example, "E200" is packed as 00 02 E2 00. Content or mask left unset is written with
		// no bytes at all, not even a length.
		this.content = hex(hexContent);
	}

	public void setHexMask(String hexMask) {
		this.mask = hex(hexMask);
	}

	public void setSuccess(ActionParamSuccess success) {
		this.success = success;
	}

	public void setFail(ActionParamFail fail) {
		this.fail = fail;
	}

	@Override
	public void pack() {
		cData = bytes(alarmSwitch, filterData, start, content, mask, pid(1, success), pid(2, fail));
	}
}
