/*
 * Requests the reader's capabilities and reads the power bounds and antenna count, then the
 * frequency and protocol arrays, in the order the reply lays them out.
 */
package com.gg.reader.api.protocol.gx;

public class MsgBaseGetCapabilities extends Message {

	private Integer minPower;
	private Integer maxPower;
	private Integer antennaCount;
	private byte[] frequencyArray;
	private byte[] protocolArray;

	public MsgBaseGetCapabilities() {
		super(2, 0x00);
	}

	@Override
	public void ackUnpack() {
		minPower = u8();
		maxPower = u8();
		antennaCount = u8();
		frequencyArray = var();
		protocolArray = var();
	}
}
