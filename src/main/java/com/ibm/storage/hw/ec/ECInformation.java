package com.ibm.storage.hw.ec;

import com.ibm.schryption.Schryption;
import com.ibm.schryption.SchryptionCreateException;
import com.ibm.schryption.SchryptionException;
import com.ibm.storage.rm.util.PropertyException;
import com.ibm.storage.rm.util.PropertyReader;

/**
 * This class holds all the information we need to know about the Element Catalog entity.
 * This includes the Element Catalog entity's host name, port number, username, and password.
 */
public final class ECInformation
extends PropertyReader {
    public final static String  EC_RESOURCE_NAME = "ElementCatalog";
    public static final String  HW_SERVICE_TYPE = "HWLayer";
    public static final String  HW_SERVICE_NAME_SEPARATOR = ":";

    public static final String  PROP_USERNAME = "username";
    public static final String  PROP_PASSWORD = "password";
    public static final String  PROP_HOSTNAME = "hostname";
    public static final String  PROP_PORTNUM = "portnumber";

    private String      hostName = null;
    private int         portNumber = -1;
    private String      username = null;
    private String      password = null;


    /**
     * Constructor.  This will read in the ElementCatalog properties to retrieve the information
     * we need to connect to the Element Catalog entity.
     *
     * @param schryptionKey The key used to deschrypt the encrypted password
     */
    public ECInformation(byte[] schryptionKey)
    throws PropertyException {
        // The ElementCatalog resource is loaded first; every getPropertyValue call below reads
        // from it.
        super(EC_RESOURCE_NAME);

        Schryption schryption = null;
        try {
            // The Schryption object is built before any property is read. A key it rejects fails
            // the constructor, even when no password is stored.
            schryption = new Schryption(new String(schryptionKey));
        }
        catch(SchryptionCreateException ex) {
            // Both Schryption failures are rethrown as PropertyException, so callers handle a
            // single exception type. The original exception is kept only as message text.
            throw new PropertyException("Error creating Schryption: " + ex.getMessage());
        }

        this.hostName = getPropertyValue(PROP_HOSTNAME);

        try {
            // Integer.parseInt throws NumberFormatException for null as well. So a missing or
            // non-numeric port leaves portNumber at -1 rather than failing, and callers must check
            // for -1.
            this.portNumber = Integer.parseInt(getPropertyValue(PROP_PORTNUM));
        }
        catch(NumberFormatException ex) {
            // The port number stays -1 when it is missing or invalid
        }

        this.username = getPropertyValue(PROP_USERNAME);

        this.password = getPropertyValue(PROP_PASSWORD);
        // A missing password stays null and is not deschrypted. A stored value is replaced by its
        // deschrypted form, so getPassword returns that form.
        if (this.password != null) {
            try {
                this.password = schryption.deschrypt(this.password);
            }
            catch(SchryptionException ex) {
                throw new PropertyException("Error deschrypting password: " + ex.getMessage());
            }
        }
    }

    /**
     * Method to return the host name.
     *
     * @return The host name
     */
    public String getHostName() {
        return this.hostName;
    }

    /**
     * Method to return the port number, or -1 if it is not defined.
     *
     * @return The port number
     */
    public int getPortNumber() {
        return this.portNumber;
    }

    /**
     * Method to return the username.
     *
     * @return The username
     */
    public String getUsername() {
        return this.username;
    }

    /**
     * Method to return the password.
     *
     * @return The password
     */
    public String getPassword() {
        return this.password;
    }

}
