package com.ibm.storage.rm.util;

/**
 * Thrown when a properties resource cannot be read or one of its values is unusable.
 */
public class PropertyException
    extends Exception {

    public PropertyException(String errorMessage) {
        super(errorMessage);
    }
}
