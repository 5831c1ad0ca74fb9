package com.ibm.storage.hw.common;

/**
 * Exception class for failures during and/or from Storage interactions
 */
public class StorageException extends Exception
{
	/**
	 * A checked exception, so callers must declare or catch it.
	 */
	public StorageException()
	{
		super();
	}

	public StorageException(String s)
	{
		super(s);
	}
}
