package com.gg.reader.api.protocol.gx;

public class MsgBaseWriteEpc extends Message {

	private long antennaEnable;
	private byte area;
	private int start;
	private byte[] writeData;

	public MsgBaseWriteEpc() {
		super(2, 0x1A);
	}

	public void setAntennaEnable(long antennaEnable) {
		this.antennaEnable = antennaEnable;
	}

	public void setArea(byte area) {
		this.area = area;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setHexWriteData(String hexWriteData) {
		this.writeData = hex(hexWriteData);
	}

	@Override
	public void pack() {
		cData = bytes(antennaEnable, area, start, writeData);
	}
}
