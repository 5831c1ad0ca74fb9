package com.ibm.storage.hw.common;

import com.ibm.storage.hw.ec.ECConstants;

/**
 * A PathIdentification is an abstract class which describes variables needed in establishing a path
 * and direction-independence for use of the path.
 */
public abstract class PathIdentification extends StorageIdentification
{
	/**
	 * A path's toString is its storage type, then this constant, then the subclass string, each
	 * joined by the separator.
	 */
	public static final String PATH_STRING	= ECConstants.pathConstant();
	public static final int    PATH_TYPE_DEFAULT = -1;     // no path-type categorization has been defined

	/**
	 * 0xFFFF is 65535, distinct from NONE (0) and ESTABLISHED (1).
	 */
	public static final int PATH_STATE_UNKNOWN					= 0xFFFF;
	public static final int PATH_STATE_NONE						= 0;
	public static final int PATH_STATE_ESTABLISHED				= 1;

	private int state = PATH_STATE_NONE;	// current state
	private int pathType = PATH_TYPE_DEFAULT;   // Hardware-defined path categorization
	/**
	 * Zero until set, and not part of the device string.
	 */
	private int numberOfPaths = 0;


	// ----------------------------------------------------------------

	public PathIdentification(String storageType, int state, int pathType)
	{
		super(storageType);

		this.state = state;
		this.pathType = pathType;
	}


	// ----------------------------------------------------------------

	protected final String deviceString()
	{
		return new StringBuffer().append(PATH_STRING)
								 .append(StorageIdentification.SEPARATOR)
								 .append(specificPathString())
								 .toString();
	}


	/**
	 * Must not begin or end with a separator; deviceString adds the one in front of it.
	 */
	protected abstract String specificPathString();


	// ----------------------------------------------------------------

	public final int getState()
	{
		return this.state;
	}


	public final void setState(int state)
	{
		this.state = state;
	}


	public final boolean hasState(int theState)
	{
		return this.state == theState;
	}

	/**
	 * Returns the generic/implementation-specific path type
	 */
	public final int getPathType()
	{
		return this.pathType;
	}

	/**
	 * Sets the generic/implementation-specific path type
	 */
	public final void setPathType(int pathType)
	{
		this.pathType = pathType;
	}

	/**
	 * Returns the number of paths associated to this path
	 */
	public final int getNumberOfPaths()
	{
		return numberOfPaths;
	}

	/**
	 * Sets the number of paths associated to this path
	 */
	public final void setNumberOfPaths( int numberOfPaths)
	{
		this.numberOfPaths = numberOfPaths;
	}
}
