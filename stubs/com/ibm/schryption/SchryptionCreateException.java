/*
 * Stand-in for the Schryption library's exception for an unusable key.
 */
package com.ibm.schryption;

public class SchryptionCreateException extends Exception {

    public SchryptionCreateException(String message) {
        super(message);
    }
}
