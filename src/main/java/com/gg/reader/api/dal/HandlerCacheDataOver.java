package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.MsgAppGetCacheTagData;

/**
 * Callback that receives the reader name and a cache-data message.
 */
public interface HandlerCacheDataOver {

	void log(String readerName, MsgAppGetCacheTagData msgAppGetCacheTagData);
}
