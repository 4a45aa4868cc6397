package com.gg.reader.api.protocol.gx;

// the fields of MsgBaseWriteGb, written to an EPC tag
public class MsgBaseWriteEpc extends MsgBaseWriteGb {

	public MsgBaseWriteEpc() {
		// Same fields as MsgBaseWriteGb, sent under control word 0x021A. The test expects its
		// frame to start 5A0000021A.
		msgType = new MsgType(0x021A);
	}
}
