package com.ibm.storage.hw.common;

/**
 * Exception class for failures during path build
 */
public class PathBuildException extends StorageException
{
	/**
	 * Extends StorageException, so handlers for that type also catch path build failures.
	 */
	public PathBuildException()
	{
		super();		// just pass this up to the super-storage exception
	}

	public PathBuildException(String s)
	{
		super(s);		// just pass this up to the super-storage exception
	}
}
