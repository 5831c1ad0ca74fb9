/*
 * Checks that HardwareProperties reads the hardware service's host, port, user name and password
 * from its properties resource, decrypting the password with a key given as bytes. It also checks
 * that a wrong key and an empty key each end in a PropertyException with its own message start,
 * and how isValidHostName treats an address, a name and null.
 */
package com.ibm.storage.hw.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.storage.rm.util.PropertyException;
import com.ibm.storage.rm.util.PropertyReader;

import org.junit.jupiter.api.Test;

class HardwarePropertiesTest {

    /** The key string that the password in HardwareLayer.properties was made with. */
    static final byte[] KEY = "hwlayer-key".getBytes();

    @Test
    void readsTheSettingsAndDecryptsThePassword() throws Exception {
        HardwareProperties properties = new HardwareProperties(KEY);

        // Host, port and user name come back as stored, but the password matches only after
        // decryption with KEY, so this check also shows the key is the right one.
        assertEquals("127.0.0.1", properties.getHostName());
        assertEquals(9443, properties.getPortNumber());
        assertEquals("admin", properties.getUsername());
        assertEquals("passw0rd", properties.getPassword());
    }

    @Test
    void unusableKeyOrMissingFileIsPropertyException() {
        // The wrong key gets past key setup and fails only at decryption, while the empty array
        // already fails when the Schryption is created, so the start of the message tells the two
        // apart.
        PropertyException wrongKey = assertThrows(PropertyException.class, () -> new HardwareProperties("another-key".getBytes()));
        assertTrue(wrongKey.getMessage().startsWith("Error deschrypting password"));
        PropertyException emptyKey = assertThrows(PropertyException.class, () -> new HardwareProperties(new byte[0]));
        assertTrue(emptyKey.getMessage().startsWith("Error creating Schryption"));
        assertThrows(PropertyException.class, () -> new PropertyReader("NoSuchFile"));
    }

    @Test
    void aHostNameIsValidOnlyAsItsOwnAddress() {
        // The literal address passes while the name "localhost" and null both fail.
        assertTrue(HardwareProperties.isValidHostName("127.0.0.1"));
        assertFalse(HardwareProperties.isValidHostName("localhost"));
        assertFalse(HardwareProperties.isValidHostName(null));
    }
}
