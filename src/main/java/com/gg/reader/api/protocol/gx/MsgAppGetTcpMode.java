/*
 * Reads a one-byte mode and then a two-byte unsigned server port.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetTcpMode extends Message {

	private Integer tcpMode;
	private Integer serverPort;

	public MsgAppGetTcpMode() {
		super(1, 0x0E);
	}

	@Override
	public void ackUnpack() {
		tcpMode = u8();
		serverPort = u16();
	}
}
