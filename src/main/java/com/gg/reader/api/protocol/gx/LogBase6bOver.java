/*
 * Reader-sent end report that carries only a result code.
 */
package com.gg.reader.api.protocol.gx;

public class LogBase6bOver extends Message {

	public LogBase6bOver() {
		super(2, 0x23);
	}
}
