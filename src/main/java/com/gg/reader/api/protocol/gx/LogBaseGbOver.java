/*
 * Reader-sent end report that carries only a result code.
 */
package com.gg.reader.api.protocol.gx;

public class LogBaseGbOver extends Message {

	public LogBaseGbOver() {
		super(2, 0x25);
	}
}
