package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseEpcOver;

/**
 * Callback that receives the reader name and an EPC end report.
 */
public interface HandlerTagEpcOver {

	void log(String readerName, LogBaseEpcOver info);
}
