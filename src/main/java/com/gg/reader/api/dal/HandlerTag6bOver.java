package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBase6bOver;

/**
 * Callback that receives the reader name and a 6B end report.
 */
public interface HandlerTag6bOver {

	void log(String readerName, LogBase6bOver info);
}
