package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogAppGpiStart;

/**
 * Callback that receives the reader name and a GPI-start report.
 */
public interface HandlerGpiStart {

	void log(String readerName, LogAppGpiStart info);
}
