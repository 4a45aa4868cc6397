/*
 * Reader-sent end report that carries only a result code.
 */
package com.gg.reader.api.protocol.gx;

public class LogBaseEpcOver extends Message {

	public LogBaseEpcOver() {
		super(2, 0x21);
	}
}
