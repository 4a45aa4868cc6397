/*
 * Splits a control word into binary-string fields; toInt() joins them back.
 */
package com.gg.reader.api.protocol.gx;

// the control word as bit fields: 0-7 MID, 8-11 category, 12 upload, 13 RS485, 14-31 zero
public class MsgType {

	public String mt_14_31 = "000000000000000000";
	public String mt_13 = "0";
	public String mt_12 = "0";
	public String mt_8_11 = "0000";
	public String mt_0_7 = "00000000";

	public MsgType(int word) {
		// Pads to 32 characters: 0x0215 gives MID 00010101, category 0010, and 0 for upload and
		// RS485.
		String s = String.format("%32s", Integer.toBinaryString(word)).replace(' ', '0');
		mt_14_31 = s.substring(0, 18);
		mt_13 = s.substring(18, 19);
		mt_12 = s.substring(19, 20);
		mt_8_11 = s.substring(20, 24);
		mt_0_7 = s.substring(24);
	}

	public int toInt() {
		// parseUnsignedInt also accepts a word with bit 31 set.
		return Integer.parseUnsignedInt(mt_14_31 + mt_13 + mt_12 + mt_8_11 + mt_0_7, 2);
	}
}
