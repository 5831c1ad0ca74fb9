package com.ibm.storage.hw.common;

import java.io.Serializable;

/**
 * StorageIdentification is the abstract base class that all classes representing specific storage device and device characteristics.
 * <p>
 * Important: Any attributes added to classes that implement StorageIdentification should be reviewed to make sure those
 * attributes are non-volatile unless stored in a private location.
 */
public abstract class StorageIdentification implements Serializable
{
	/**
	 * Every constructor replaces this default; afterwards only setStorageType changes it.
	 */
	private String storageType = "DEVICE";                                      // default identifier for some kind of device (subclasses should identify as something more specific)
	public static final String SEPARATOR          = ":";                        // separates device string fields
	public static final String WILDCARD           = "%";                        // generic wildcard character



	public StorageIdentification(String storageType)
	{
		this.storageType  = storageType;
	}


	// ----------------------------------------------------------------

	public String toString()
	{
		// E.g. storage type "GENERIC" and device string "X:Y" give "GENERIC:X:Y".
		return new StringBuffer().append(this.storageType)
								 .append(SEPARATOR)
								 .append(deviceString())
								 .toString();
	}


	/**
	 * Returns a string representation of the device that can be used by
	 * getElementKey.
	 * Note that this string is not terminated or prepended with a separator.
	 */
	protected abstract String deviceString();


	/**
	 * Return a string key value for uniquely identifying a specific storage element.
	 * The default implementation of this method returns the toString value of the resource.
	 */
	public String getElementKey()
	{
		// Keys follow toString, so any field in the device string, such as a group state, changes
		// the key.
		return toString();
	}


	/**
	 * Pads the input string with zeros to the given length
	 */
	protected static String zeroFillString(String theString, int maxLength)
	{
		// Strings already at or over maxLength come back unchanged, never cut; e.g. "42" with 5
		// gives "00042".
		for (int i = theString.length(); i < maxLength; ++i)
		{
			theString = "0" + theString;
		}

		return theString;
	}


	/**
	 * Subclasses of StorageIdentification should add a field to this method that identifies
	 * objects of this type as unique.
	 */
	public abstract boolean equals(Object obj);


	/**
	 * Subclasses of StorageIdentification should add a field to this method
	 * that identifies objects of this type in a unique manner.  If equals is overridden,
	 * this should too.
	 */
	public abstract int hashCode();


	// ----------------------------------------------------------------


	public final String getStorageType()
	{
		return this.storageType;
	}


	public final void setStorageType(String storageType)
	{
		this.storageType = storageType;
	}


}
