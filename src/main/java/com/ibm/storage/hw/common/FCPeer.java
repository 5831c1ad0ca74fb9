package com.ibm.storage.hw.common;

/**
 * FCPeer is implemented by volumes that can have same-storage copy-service relationships.
 */
public interface FCPeer extends VolumePeer
{
	/**
	 * The same-storage copy peer, kept apart from the PPRCPeer peer.
	 */
	public VolumeIdentification getFCPeer();
	public void setFCPeer(VolumeIdentification peer);
}
