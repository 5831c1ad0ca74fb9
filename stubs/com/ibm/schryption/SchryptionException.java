/*
 * Stand-in for the Schryption library's exception for text that does not decrypt.
 */
package com.ibm.schryption;

public class SchryptionException extends Exception {

    public SchryptionException(String message) {
        super(message);
    }
}
