package com.ibm.storage.hw.common;

/**
 * This exception is thrown if anything goes wrong while attempting to create any
 * StorageIdentification instances.
 *
 */
public class VolumeBuildException extends StorageException {

    /**
     * Constructor.
     *
     */
    public VolumeBuildException() {
        // No message is set; use the String constructor when a reason should reach
        // StorageException.
        super();
    }

    /**
     * Constructor.
     *
     * @param errMsg The error message
     */
    public VolumeBuildException(String errMsg) {
        super(errMsg);
    }
}
