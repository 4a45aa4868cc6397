package com.gg.reader.api.utils;

// a byte queue over a fixed array; the receive threads write, the frame parser reads
public class RingBuffer {

	private final byte[] data;
	private int head;
	private int count;

	public RingBuffer(int size) {
		data = new byte[size];
	}

	public int getDataCount() {
		return count;
	}

	public void WriteBuffer(byte[] buffer, int offset, int len) {
		for (int i = 0; i < len; i++) {
			data[(head + count++) % data.length] = buffer[offset + i];
		}
	}

	// the byte at index, without taking it
	public byte get(int index) {
		return data[(head + index) % data.length];
	}

	public byte[] ReadBuffer(int len) {
		byte[] out = new byte[len];
		for (int i = 0; i < len; i++) {
			out[i] = get(i);
		}
		head = (head + len) % data.length;
		count -= len;
		return out;
	}
}
