/*
 * Holds an EPC match filter, used as PID 1 of the EPC and GB lock commands.
 */
package com.gg.reader.api.protocol.gx;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class ParamEpcFilter extends Message {

	private byte area;
	private int bitStart;
	private int bitLength;
	private byte[] bData;

	public void setArea(byte area) {
		this.area = area;
	}

	public void setBitStart(int bitStart) {
		this.bitStart = bitStart;
	}

	public void setBitLength(int bitLength) {
		this.bitLength = bitLength;
	}

	public void setbData(byte[] bData) {
		this.bData = bData;
	}

	/**
	 * The length rounds up to whole bytes, so 12 bits keep 2 bytes; Arrays.copyOf zero-pads a
	 * shorter array, cuts a longer one, and throws on null.
	 */
	@Override
	public void pack() {
		// the data is as long as the bit length covers
		cData = bytes(area, bitStart, (byte) bitLength, ByteBuffer.wrap(Arrays.copyOf(bData, (bitLength + 7) / 8)));
	}
}
