package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogAppGpiOver;

/**
 * Callback that receives the reader name and a GPI-over report.
 */
public interface HandlerGpiOver {

	void log(String readerName, LogAppGpiOver info);
}
