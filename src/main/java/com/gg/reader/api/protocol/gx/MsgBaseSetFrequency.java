/*
 * Builds a command that sets automatic hopping and the frequency cursor list, plus a power-down
 * save flag under PID 0xFF.
 */
package com.gg.reader.api.protocol.gx;

import java.util.ArrayList;
import java.util.List;

public class MsgBaseSetFrequency extends Message {

	private boolean automatically;
	private List<Integer> listFreqCursor = new ArrayList<>();
	private Byte powerDownSave;

	public MsgBaseSetFrequency() {
		super(2, 0x05);
	}

	public void setAutomatically(boolean automatically) {
		this.automatically = automatically;
	}

	public void setListFreqCursor(List<Integer> listFreqCursor) {
		this.listFreqCursor = listFreqCursor;
	}

	public void setPowerDownSave(int powerDownSave) {
		this.powerDownSave = (byte) powerDownSave;
	}

	@Override
	public void pack() {
		byte[] cursors = new byte[listFreqCursor.size()];
		for (int i = 0; i < cursors.length; i++) {
			// byteValue keeps the low eight bits: cursor 200 becomes byte -56, the same bits the
			// reader gets.
			cursors[i] = listFreqCursor.get(i).byteValue();
		}
		// The flag goes first as 1 or 0, then the cursor array, then the PID block.
		cData = bytes((byte) (automatically ? 1 : 0), cursors, pid(0xFF, powerDownSave));
	}
}
