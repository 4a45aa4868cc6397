package com.gg.reader.api.protocol.gx;

// the fields of MsgBaseLock6b; the reply tells whether that byte is locked
public class MsgBaseLock6bGet extends MsgBaseLock6b {

	private Integer lockState;

	public MsgBaseLock6bGet() {
		msgType = new MsgType(0x0215);
	}

	@Override
	public void ackUnpack() {
		lockState = u8();
	}
}
