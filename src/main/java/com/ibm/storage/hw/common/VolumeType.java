package com.ibm.storage.hw.common;

/**
 * Holds the common volume type and subtype constants.
 *
 */
public abstract class VolumeType {

    // Common volume types
    public static final int SUBTYPE_NONE = -1;
    public static final int SUBTYPE_UNKNOWN = -2;
    /**
     * This is the same -1 that VolumeIdentification uses for an unset volume or subsystem type.
     */
    public static final int VOLTYPE_NONE = -1;
    public static final int VOLTYPE_UNKNOWN = -2;

}
