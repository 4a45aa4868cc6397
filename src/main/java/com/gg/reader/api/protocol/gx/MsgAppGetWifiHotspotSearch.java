/*
 * Asks for one page of hotspot search results by a four-byte page number and reads the page back
 * as length-prefixed bytes. getWifiFormatterParam then splits the page text into one table per
 * hotspot.
 */
package com.gg.reader.api.protocol.gx;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class MsgAppGetWifiHotspotSearch extends Message {

	private long searchResultPacketNumber;
	private byte[] packetContent;

	public MsgAppGetWifiHotspotSearch() {
		super(1, 0x11);
	}

	public void setSearchResultPacketNumber(long searchResultPacketNumber) {
		this.searchResultPacketNumber = searchResultPacketNumber;
	}

	@Override
	public void pack() {
		// searchResultPacketNumber is a long, so bytes writes it as four bytes; for example, page
		// 2 becomes 00 00 00 02.
		cData = bytes(searchResultPacketNumber);
	}

	@Override
	public void ackUnpack() {
		packetContent = var();
		// an empty page: no more hotspots
		if (packetContent.length == 0) {
			packetContent = null;
		}
	}

	public byte[] getPacketContent() {
		return packetContent;
	}

	// one hotspot a line: name, signal strength, security, separated by commas
	public List<Hashtable<String, String>> getWifiFormatterParam(byte[] content) {
		// content must not be null, so check getPacketContent first, because an empty page yields
		// null.
		List<Hashtable<String, String>> list = new ArrayList<>();
		for (String line : new String(content, StandardCharsets.US_ASCII).split("\n")) {
			// trim strips a trailing carriage return. Lines without exactly three fields, such as
			// blank lines or names that contain commas, are skipped; "Lab,-40,WPA2" gives name
			// Lab, signal -40 and security WPA2.
			String[] item = line.trim().split(",");
			if (item.length == 3) {
				Hashtable<String, String> hotspot = new Hashtable<>();
				hotspot.put("name", item[0]);
				hotspot.put("signal", item[1]);
				hotspot.put("security", item[2]);
				list.add(hotspot);
			}
		}
		return list;
	}
}
