package com.ibm.storage.hw.common;

import java.io.Serializable;

/**
 * This interface is designed to hold a local volume and its peer volumes.
 */
public interface VolumePeer
    extends Serializable
{
    /**
     * Because this interface extends Serializable, implementing classes must keep their fields
     * serializable.
     */
    VolumeIdentification getVolume();
    VolumeIdentification[] getVolumePeers();
    void setVolume( VolumeIdentification theVolumeIdentification );
}
