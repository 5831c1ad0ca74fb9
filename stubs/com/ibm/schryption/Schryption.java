/*
 * Stand-in for the Schryption library, which no registry serves. It decrypts Base64 text made of
 * a 12-byte IV followed by AES/GCM cipher text, under an AES key that is the SHA-256 digest of the
 * key string.
 */
package com.ibm.schryption;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Schryption {

    private static final int IV_LENGTH = 12;

    private final SecretKeySpec key;

    public Schryption(String key) throws SchryptionCreateException {
        if (key == null || key.length() == 0) {
            throw new SchryptionCreateException("The Schryption key is null or empty");
        }
        try {
            this.key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
        }
        catch (GeneralSecurityException ex) {
            throw new SchryptionCreateException(ex.getMessage());
        }
    }

    public String deschrypt(String text) throws SchryptionException {
        try {
            byte[] data = Base64.getDecoder().decode(text);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        }
        catch (GeneralSecurityException | IllegalArgumentException ex) {
            throw new SchryptionException("The text does not decrypt under this key: " + ex.getMessage());
        }
    }
}
