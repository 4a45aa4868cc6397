/*
 * The reply holds the MAC as length-prefixed raw bytes after the result code.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetReaderMac extends Message {

	private byte[] mac;

	public MsgAppGetReaderMac() {
		super(1, 0x07);
	}

	@Override
	public void ackUnpack() {
		mac = var();
	}
}
