/*
 * Has no fields; GClient also registers it as a reader-sent message for cacheDataOver.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetCacheTagData extends Message {

	public MsgAppGetCacheTagData() {
		super(1, 0x1D);
	}
}
