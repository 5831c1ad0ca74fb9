/*
 * ConsistencyGroup holds a storage system name, group name and integer state, and derives its
 * identity from them. The superclass supplies the storage-type prefix from ECConstants and calls
 * deviceString to build toString. Both equals and hashCode compare that full toString text, so two
 * groups of the same class match only when all three fields match. Subclasses supply getCopyType.
 */
package com.ibm.storage.hw.common;

import com.ibm.storage.hw.ec.ECConstants;

/**
 * ConsistencyGroup is a base class for a group of related volumes on the same storage system on which a consistent point-in-time copy should be made.
 */
public abstract class ConsistencyGroup extends StorageIdentification
{
	private String   systemName = null;
	private String   cGroupName = null;
	/**
	 * Stays 0 (STATE_NONE) when the two-argument constructor is used.
	 */
	private int      groupState = STATE_NONE;

	
	// ---- The standard values for Consistency Group state for all Storage types -----
	public static final int STATE_NONE = 0;


	// -------------------------------------------------------------------------------------------

	public ConsistencyGroup(String systemName, String cGroupName)
	{
		super(ECConstants.consistencyGroupConstant());
		
		this.systemName = systemName;
		this.cGroupName = cGroupName;
	}


	public ConsistencyGroup(String systemName,
							String cGroupName,
							int groupState)
	{
		super(ECConstants.consistencyGroupConstant());
		
		this.systemName = systemName;
		this.cGroupName = cGroupName;
		this.groupState = groupState;
	}


	// -------------------------------------------------------------------------------------------


	public final String getSystemName()
	{
		return systemName;
	}


	public final void setSystemName(String systemName)
	{
		this.systemName = systemName;
	}


	public final String getCGroupName()
	{
		return cGroupName;
	}


	public final void setCGroupName(String groupName)
	{
		this.cGroupName = groupName;
	}


	public final int getGroupState()
	{
		return groupState;
	}


	/**
	 * Changing the state, or either name, changes toString and therefore hashCode, so a group used
	 * as a hash key should not be mutated.
	 */
	public final void setGroupState(int groupState)
	{
		this.groupState = groupState;
	}
	
	
	public abstract int getCopyType();
	

	// -------------------------------------------------------------------------------------------


	protected String deviceString()
	{
		// For system "S1", group "G1" and state 0, this gives "S1:G1:0". A null name appears as
		// "null".
		return new StringBuffer().append(systemName)
								 .append(StorageIdentification.SEPARATOR)
				   				 .append(cGroupName)
								 .append(StorageIdentification.SEPARATOR)
								 .append(groupState)
								 .toString();
	}


	public final boolean equals(Object obj)
	{
		// Matching the exact class name means instances of two different subclasses are never
		// equal, even with identical fields.
		if (obj == null || !obj.getClass().getName().equals(getClass().getName()))
		{
			return false;
		}

		return toString().equals(obj.toString());
	}


	public final int hashCode()
	{
		return toString().hashCode();
	}


}
