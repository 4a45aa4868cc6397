package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBase6bInfo;

/**
 * Callback that receives the reader name and a 6B tag report.
 */
public interface HandlerTag6bLog {

	void log(String readerName, LogBase6bInfo info);
}
