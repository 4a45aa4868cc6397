package com.gg.reader.api.protocol.gx;

public class MsgBaseSetPower extends Message {

	// antenna and power pairs, then PID 0xFF and whether to keep them after power-down
	public MsgBaseSetPower(byte[] data) {
		super(2, 0x01);
		cData = data;
	}
}
