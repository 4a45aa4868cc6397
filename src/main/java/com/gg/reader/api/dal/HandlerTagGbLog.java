package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseGbInfo;

/**
 * Callback that receives the reader name and a GB tag report.
 */
public interface HandlerTagGbLog {

	void log(String readerName, LogBaseGbInfo info);
}
