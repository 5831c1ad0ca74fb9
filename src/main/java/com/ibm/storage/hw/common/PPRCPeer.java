package com.ibm.storage.hw.common;

/**
 * PPRCPeer is implemented by volumes that have the ability to establish a Peer-To-Peer Remote Copy (PPRC)
 *    relationship with another volume instance.
 */
public interface PPRCPeer extends VolumePeer
{
	/**
	 * The remote-copy peer; a volume can also be an FCPeer with its own separate peer.
	 */
	public VolumeIdentification getPPRCPeer();
	public void setPPRCPeer(VolumeIdentification peer);
	
}
