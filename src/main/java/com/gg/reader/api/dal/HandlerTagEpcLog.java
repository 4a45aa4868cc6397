package com.gg.reader.api.dal;

import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;

/**
 * Callback that receives the reader name and an EPC tag report.
 */
public interface HandlerTagEpcLog {

	void log(String readerName, LogBaseEpcInfo info);
}
