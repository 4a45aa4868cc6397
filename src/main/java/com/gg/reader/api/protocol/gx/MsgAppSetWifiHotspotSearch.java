/*
 * Has no body: it packs nothing, and its reply is read only for the result code.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetWifiHotspotSearch extends Message {

	public MsgAppSetWifiHotspotSearch() {
		super(1, 0x10);
	}
}
