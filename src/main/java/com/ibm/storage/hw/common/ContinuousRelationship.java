package com.ibm.storage.hw.common;

/**
 * ContinuousRelationship is the base class for describing a relationship between a source
 * volume and a target volume that create consistent copies of that volume in real time
 */
public abstract class ContinuousRelationship extends Relationship
{
	/**
	 * Pair states for continuous copies. isPairState compares them by exact, case-sensitive string
	 * equality.
	 */
	public static final String PAIR_STATE_SYNCHRONIZING = "SYNCHRONIZING";
	public static final String PAIR_STATE_DUPLEX        = "DUPLEX";
	public static final String PAIR_STATE_SUSPENDED     = "SUSPENDED";
	public static final String PAIR_STATE_SUSPENDING    = "SUSPENDING";



	public ContinuousRelationship(VolumeIdentification source,
	   					  		  VolumeIdentification target,
	   					  		  String theState)
	{
		super(source, target, theState);
	}


	public ContinuousRelationship(VolumeIdentification source,
						  		  VolumeIdentification target)
	{
		// A new relationship starts as PAIR_STATE_NONE, inherited from Relationship.
		super(source, target, PAIR_STATE_NONE);
	}


}
