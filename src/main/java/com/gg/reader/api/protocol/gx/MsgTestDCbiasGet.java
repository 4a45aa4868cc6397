/*
 * The reply is read in order, dcBiasI then dcBiasQ, each by u16().
 */
package com.gg.reader.api.protocol.gx;

public class MsgTestDCbiasGet extends Message {

	private Integer dcBiasI;
	private Integer dcBiasQ;

	public MsgTestDCbiasGet() {
		super(3, 0x05);
	}

	@Override
	public void ackUnpack() {
		dcBiasI = u16();
		dcBiasQ = u16();
	}
}
