package com.ibm.storage.rm.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the properties file <resourceName>.properties from the class path.
 */
public class PropertyReader {

    private final Properties properties = new Properties();

    /**
     * Constructor.
     *
     * @param resourceName The name of the properties file without its ".properties" ending
     *
     * @throws PropertyException if the file is not on the class path or cannot be read
     */
    public PropertyReader(String resourceName)
    throws PropertyException {
        String fileName = resourceName + ".properties";
        try (InputStream in = PropertyReader.class.getClassLoader().getResourceAsStream(fileName)) {
            if (in == null) {
                throw new PropertyException("The property file " + fileName + " was not found on the class path");
            }
            properties.load(in);
        }
        catch (IOException ex) {
            throw new PropertyException("Error reading the property file " + fileName + ": " + ex.getMessage());
        }
    }

    /**
     * Method to return the value of a property.
     *
     * @param key The property key
     *
     * @return The value, or null if the key is not in the file
     */
    public String getPropertyValue(String key) {
        return properties.getProperty(key);
    }
}
