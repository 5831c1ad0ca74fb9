/*
 * Checks that ECInformation, given the same key bytes as the hardware settings, reads its own
 * element catalog port, user name and decrypted password.
 */
package com.ibm.storage.hw.ec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ECInformationTest {

    @Test
    void readsTheElementCatalogSettings() throws Exception {
        ECInformation information = new ECInformation("hwlayer-key".getBytes());

        assertEquals("127.0.0.1", information.getHostName());
        assertEquals(9444, information.getPortNumber());
        assertEquals("ecadmin", information.getUsername());
        assertEquals("ecpassw0rd", information.getPassword());
    }
}
