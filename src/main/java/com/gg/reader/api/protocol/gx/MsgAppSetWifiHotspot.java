/*
 * Packs the hotspot name, certification type, encryption algorithm and password; the strings
 * become a two-byte length plus ASCII, and the two types single bytes.
 */
package com.gg.reader.api.protocol.gx;

public class MsgAppSetWifiHotspot extends Message {

	private String hotspotName;
	private byte certificationType;
	private byte encryptionAlgorithm;
	private String connectPassword;

	public MsgAppSetWifiHotspot() {
		super(1, 0x12);
	}

	public void setHotspotName(String hotspotName) {
		this.hotspotName = hotspotName;
	}

	public void setCertificationType(byte certificationType) {
		this.certificationType = certificationType;
	}

	public void setEncryptionAlgorithm(byte encryptionAlgorithm) {
		this.encryptionAlgorithm = encryptionAlgorithm;
	}

	public void setConnectPassword(String connectPassword) {
		this.connectPassword = connectPassword;
	}

	@Override
	public void pack() {
		// A null name or password is written as nothing, not even a length.
		cData = bytes(hotspotName, certificationType, encryptionAlgorithm, connectPassword);
	}
}
