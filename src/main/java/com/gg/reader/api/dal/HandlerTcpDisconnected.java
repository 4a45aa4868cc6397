package com.gg.reader.api.dal;

/**
 * Called with only the reader name when GClient reports the port lost.
 */
public interface HandlerTcpDisconnected {

	void log(String readerName);
}
