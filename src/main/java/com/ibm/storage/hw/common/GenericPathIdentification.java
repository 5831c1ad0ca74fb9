package com.ibm.storage.hw.common;

import java.util.Objects;

/**
 * GenericPathIdentification represents an undefined path to a storage device
 */
public final class GenericPathIdentification extends PathIdentification
{
	private static final long serialVersionUID = 1716782378500001L;

	public static final String GENERIC_PATH_DEVICE_TYPE = "GENERIC";
	public static final String ESS_PATH_DEVICE_TYPE = "ESS";
	public static final String SVC_PATH_DEVICE_TYPE = "SVC";

	/**
	 * Repeated here so callers need only this class; the value is the same as PathIdentification's
	 * established state.
	 */
	public static final int PATH_STATE_ESTABLISHED				= PathIdentification.PATH_STATE_ESTABLISHED;

	private String pathSourceID = null;
	private String pathTargetID = null;
	/**
	 * Left out of toString and the element key, but used by equals and hashCode.
	 */
	private int  detailedState = 0;

	/**
	 * Construct an empty non-specific path object by default.
	 */
	public GenericPathIdentification()
	{
		// Source and target stay null until set, so toString then ends in "null:null".
		super(GenericPathIdentification.GENERIC_PATH_DEVICE_TYPE,
			  PathIdentification.PATH_STATE_NONE,
			  PathIdentification.PATH_TYPE_DEFAULT);
	}

	// ----------------------------------------------------------------
	// ------- General Path Methods ---------------------------
	// ----------------------------------------------------------------

	/**
	 * Construct a non-specific path object using the input generic source and target identifiers.
	 */
	public GenericPathIdentification(String pathDeviceType,
									 String pathSourceID,
				        			 String pathTargetID)
	{
		// The device type given here becomes the storage type that opens toString, e.g. "SVC".
		super(pathDeviceType,
			  PathIdentification.PATH_STATE_NONE,
			  PathIdentification.PATH_TYPE_DEFAULT);
		
		this.pathSourceID = pathSourceID;
		this.pathTargetID = pathTargetID;
	}

	/**
	 * Return the path-specific part of the device string for this object:
	 *   the source and target identifiers joined by the separator.
	 */
	protected String specificPathString()
	{
		return getDeviceString(this.pathSourceID, this.pathTargetID);
	}

	/** 
	 * common method to convert basic information (source/target) to a path string format
	 */
	private static String getDeviceString(String pathSourceID, String pathTargetID)
	{
		// E.g. source "hostA" and target "dev1" give "hostA:dev1", and deviceString puts the path
		// constant in front of it.
		return new StringBuffer().append(pathSourceID)
								 .append(StorageIdentification.SEPARATOR)
								 .append(pathTargetID)
								 .toString();
	}

	/**
	 * PathSourceID is the ID or name of the "HOST"
	 */
	public String getPathSourceID()
	{
		return this.pathSourceID;
	}

	/**
	 * PathTargetID is the ID or name of the "device"
	 */
	public String getPathTargetID()
	{
		return this.pathTargetID;
	}

	/**
	 * Sets the ID of the host (source) device
	 * @param pathSourceID name of the host device
	 */
	public void setPathSourceID(String pathSourceID)
	{
		this.pathSourceID = pathSourceID;
	}

	/**
	 * Sets the ID of the target, storage, device
	 * @param pathTargetID name of the target storage device
	 */
	public void setPathTargetID(String pathTargetID)
	{
		this.pathTargetID = pathTargetID;
	}

	/**
	 * Get the detailed state code for this path
	 */
	public int getDetailedState()
	{
		return this.detailedState;
	}

	/**
	 * Sets the detailed state code for this path
	 * @param detailedState path state code
	 */
	public void setDetailedState(int detailedState)
	{
		this.detailedState = detailedState;
	}

	/**
	 * Return a value indicating if two objects are equivalent.
	 * Compares the source and target identifiers, the path type and the detailed state.
	 */
	public boolean equals(Object obj)
	{
		if (!(obj instanceof GenericPathIdentification))
		{
			return false;
		}

		GenericPathIdentification theObj = (GenericPathIdentification)obj;

		// Storage type, path state and number of paths are not compared, so objects differing only
		// in those are equal.
		return Objects.equals(this.pathSourceID, theObj.pathSourceID) 
			&& Objects.equals(this.pathTargetID, theObj.pathTargetID) 
			&& this.getPathType() == theObj.getPathType() 
			&& this.getDetailedState() == theObj.getDetailedState();
	}

	/**
	 * Should be implemented if "equals" is implemented to make the
	 * hashing algorithm work right.
	 * Combines the hash code of the source/target string with the path type and detailed state.
	 */
	public int hashCode()
	{
		// Uses the same fields as equals, so equal paths hash alike. E.g. path type -1 with
		// detailed state 0 takes one from the string hash, and any overflow simply wraps.
		return getDeviceString(this.pathSourceID, this.pathTargetID).hashCode() + this.getPathType() + this.getDetailedState();
	}

}
