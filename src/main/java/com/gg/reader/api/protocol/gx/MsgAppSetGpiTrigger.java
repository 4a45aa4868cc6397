/*
 * Packs a GPI trigger: the port, start condition, trigger command, stop condition and level upload
 * switch, each a single byte except the command.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetGpiTrigger extends Message {

	private byte gpiPort;
	private byte triggerStart;
	private byte[] triggerCommand;
	private byte triggerOver;
	private byte levelUploadSwitch;

	public MsgAppSetGpiTrigger() {
		super(1, 0x0A);
	}

	public void setGpiPort(byte gpiPort) {
		this.gpiPort = gpiPort;
	}

	public void setTriggerStart(byte triggerStart) {
		this.triggerStart = triggerStart;
	}

	public void setHexTriggerCommand(String hexTriggerCommand) {
		// The command is packed with a two-byte length, so "0102" gives 00 02 01 02; odd-length
		// hex throws.
		this.triggerCommand = hex(hexTriggerCommand);
	}

	public void setTriggerOver(byte triggerOver) {
		this.triggerOver = triggerOver;
	}

	public void setLevelUploadSwitch(byte levelUploadSwitch) {
		this.levelUploadSwitch = levelUploadSwitch;
	}

	@Override
	public void pack() {
		cData = bytes(gpiPort, triggerStart, triggerCommand, triggerOver, levelUploadSwitch);
	}
}
