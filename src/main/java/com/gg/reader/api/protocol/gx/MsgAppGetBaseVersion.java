/*
 * The request has no body; the reply carries the base version as a length-prefixed ASCII string.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetBaseVersion extends Message {

	private String baseVersion;

	public MsgAppGetBaseVersion() {
		super(1, 0x02);
	}

	@Override
	public void ackUnpack() {
		baseVersion = str();
	}
}
