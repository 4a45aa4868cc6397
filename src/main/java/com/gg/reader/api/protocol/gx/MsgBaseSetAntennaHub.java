/*
 * Builds a command that assigns hubs to antennas, writing one PID entry per map key, with the key
 * as the PID and the hub as its value.
 */
package com.gg.reader.api.protocol.gx;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MsgBaseSetAntennaHub extends Message {

	private Hashtable<Integer, Integer> dicHub = new Hashtable<>();

	public MsgBaseSetAntennaHub() {
		super(2, 0x07);
	}

	public void setDicHub(Hashtable<Integer, Integer> dicHub) {
		this.dicHub = dicHub;
	}

	@Override
	public void pack() {
		// antenna and hub pairs
		List<Object> pairs = new ArrayList<>();
		// Hashtable iteration order is unspecified, so the entries may be packed in a different
		// order than they were put in.
		for (Integer antenna : dicHub.keySet()) {
			pairs.add(pid(antenna, dicHub.get(antenna)));
		}
		cData = bytes(pairs.toArray());
	}
}
