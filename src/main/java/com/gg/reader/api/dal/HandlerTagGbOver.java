package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseGbOver;

/**
 * Callback that receives the reader name after GClient reports the port lost.
 */
public interface HandlerTagGbOver {

	void log(String readerName, LogBaseGbOver info);
}
