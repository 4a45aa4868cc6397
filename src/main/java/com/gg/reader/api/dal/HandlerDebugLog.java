package com.gg.reader.api.dal;

/**
 * Receives each frame sent or received, as uppercase hex, while printing is on.
 */
public interface HandlerDebugLog {

	void sendDebugLog(String msg);

	void receiveDebugLog(String msg);
}
