/*
 * Base for every protocol message. A subclass sets its type in the constructor, fills cData from
 * its fields in pack using bytes and pid, and reads reply fields in ackUnpack through u8, u16,
 * u32, var, str, ip and map. unpack reads the result code first, then calls ackUnpack on the same
 * buffer, and it catches a reply that ends early. toBytes wraps cData in a frame with a CRC,
 * matching what the port's cutFrame checks on the way in.
 */
package com.gg.reader.api.protocol.gx;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.Hashtable;

public class Message {

	public MsgType msgType;
	public int rs485Address;
	public byte[] cData = new byte[0];
	/**
	 * Stays at -1 with "No reply." until unpack reads a result code.
	 */
	protected int rtCode = -1;
	protected String rtMsg = "No reply.";
	// the reply being read by ackUnpack()
	protected ByteBuffer in;

	public Message() {
		this(0, 0);
	}

	protected Message(int category, int mid) {
		msgType = new MsgType(category << 8 | mid);
	}

	public int getRtCode() {
		return rtCode;
	}

	public String getRtMsg() {
		return rtMsg;
	}

	// sets cData from the fields
	public void pack() {
	}

	// reads the fields behind the result code
	public void ackUnpack() {
	}

	public void unpack(byte[] data) {
		cData = data;
		in = ByteBuffer.wrap(data);
		try {
			// The first reply byte is the result code, and ackUnpack reads from the byte after it.
			// Empty data throws before this assignment, leaving rtCode at its earlier value.
			rtCode = u8();
			rtMsg = rtCode == 0 ? "Success." : "Failure, code " + rtCode + ".";
			ackUnpack();
		} catch (RuntimeException e) {
			// a short reply leaves the rest of the fields unset
		}
	}

	public byte[] toBytes(boolean isRs485) {
		// Ten bytes cover the header, the four-byte control word, the optional address, the length
		// and the CRC; without RS485 the unused byte is cut off by copyOf.
		ByteBuffer b = ByteBuffer.allocate(10 + cData.length);
		b.put((byte) 0x5A).putInt(msgType.toInt());
		if (isRs485) {
			b.put((byte) rs485Address);
		}
		b.putShort((short) cData.length).put(cData);
		// The CRC covers bytes from index 1 up to the current end, which is the control word, the
		// address, the length and the data.
		b.putShort((short) crc(b.array(), 1, b.position()));
		return Arrays.copyOf(b.array(), b.position());
	}

	// CRC-16, polynomial 0x1021, initial value 0
	public static int crc(byte[] data, int from, int to) {
		int c = 0;
		for (int i = from; i < to; i++) {
			c ^= (data[i] & 0xFF) << 8;
			for (int k = 0; k < 8; k++) {
				c = (c & 0x8000) != 0 ? c << 1 ^ 0x1021 : c << 1;
			}
		}
		return c & 0xFFFF;
	}

	// Byte 1 byte, Integer 2, Long 4, String and byte[] length + bytes, ByteBuffer as it is, a parameter its cData
	protected static byte[] bytes(Object... values) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (Object v : values) {
			if (v instanceof Object[]) {
				out.writeBytes(bytes((Object[]) v));
			} else if (v instanceof Byte) {
				out.write((Byte) v);
			} else if (v instanceof Integer) {
				out.writeBytes(ByteBuffer.allocate(2).putShort(((Integer) v).shortValue()).array());
			} else if (v instanceof Long) {
				out.writeBytes(ByteBuffer.allocate(4).putInt(((Long) v).intValue()).array());
			} else if (v instanceof String) {
				out.writeBytes(bytes(((String) v).getBytes(StandardCharsets.US_ASCII)));
			} else if (v instanceof byte[]) {
				out.writeBytes(bytes(((byte[]) v).length, ByteBuffer.wrap((byte[]) v)));
			} else if (v instanceof ByteBuffer) {
				// array() writes the whole backing array and ignores position and limit.
				out.writeBytes(((ByteBuffer) v).array());
			} else if (v instanceof Message) {
				((Message) v).pack();
				out.writeBytes(((Message) v).cData);
			}
		}
		return out.toByteArray();
	}

	// an optional field: its PID and value, or nothing when it was not set
	protected static Object[] pid(int pid, Object value) {
		return value == null ? null : new Object[] { (byte) pid, value };
	}

	protected static byte[] hex(String hex) {
		// An odd length or a non-hex character throws IllegalArgumentException.
		return HexFormat.of().parseHex(hex);
	}

	public static String hex(byte[] data) {
		return HexFormat.of().withUpperCase().formatHex(data);
	}

	// 0.0.0.0 when not set
	protected static long ip(String ip) {
		long v = 0;
		for (String part : ip == null ? new String[0] : ip.split("\\.")) {
			v = v << 8 | Integer.parseInt(part);
		}
		return v;
	}

	protected int u8() {
		return in.get() & 0xFF;
	}

	protected int u16() {
		return in.getShort() & 0xFFFF;
	}

	protected long u32() {
		return in.getInt() & 0xFFFFFFFFL;
	}

	protected byte[] var() {
		// A length greater than the bytes that remain throws BufferUnderflowException, which
		// unpack catches.
		byte[] b = new byte[u16()];
		in.get(b);
		return b;
	}

	protected String str() {
		return new String(var(), StandardCharsets.US_ASCII);
	}

	protected String ip() {
		return u8() + "." + u8() + "." + u8() + "." + u8();
	}

	// PID and value pairs up to the end, the value width bytes wide
	protected Hashtable<Integer, Integer> map(int width) {
		Hashtable<Integer, Integer> map = new Hashtable<>();
		while (in.hasRemaining()) {
			// A repeated PID keeps its last value.
			map.put(u8(), width == 1 ? u8() : u16());
		}
		return map;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(getClass().getSimpleName()).append("{rtCode=").append(rtCode);
		// Walks from the subclass up to Message, so fields of every subclass level are shown, with
		// byte arrays as hex.
		for (Class<?> c = getClass(); c != Message.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				try {
					f.setAccessible(true);
					Object v = f.get(this);
					s.append(", ").append(f.getName()).append('=').append(v instanceof byte[] ? hex((byte[]) v) : v);
				} catch (IllegalAccessException e) {
				}
			}
		}
		return s.append('}').toString();
	}
}
