/*
 * Packs the mode byte and the server port as two bytes; for example, port 8160 becomes 1F E0.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetTcpMode extends Message {

	private byte tcpMode;
	private int serverPort;

	public MsgAppSetTcpMode() {
		super(1, 0x0D);
	}

	public void setTcpMode(byte tcpMode) {
		this.tcpMode = tcpMode;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	@Override
	public void pack() {
		// serverPort goes through shortValue, so values above 65535 lose their upper bits.
		cData = bytes(tcpMode, serverPort);
	}
}
