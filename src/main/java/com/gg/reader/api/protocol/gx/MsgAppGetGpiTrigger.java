/*
 * Sends a single port byte and reads back that port's trigger settings as raw signed bytes, with
 * the trigger command length-prefixed.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppGetGpiTrigger extends Message {

	private byte gpiPort;
	private byte triggerStart;
	private byte[] triggerCommand;
	private byte triggerOver;
	private byte levelUploadSwitch;

	public MsgAppGetGpiTrigger() {
		super(1, 0x0B);
	}

	public void setGpiPort(byte gpiPort) {
		this.gpiPort = gpiPort;
	}

	@Override
	public void pack() {
		cData = bytes(gpiPort);
	}

	@Override
	public void ackUnpack() {
		// Overwrites gpiPort with the port the reader reports.
		gpiPort = in.get();
		triggerStart = in.get();
		triggerCommand = var();
		triggerOver = in.get();
		levelUploadSwitch = in.get();
	}
}
