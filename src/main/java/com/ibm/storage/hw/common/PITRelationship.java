package com.ibm.storage.hw.common;

/**
 * PITRelationship is the base class for describing a relationship between a source
 * volume and a target volume that control fast replication of that volume.
 */
public abstract class PITRelationship extends Relationship
{
	/**
	 * Pair states for this relationship kind, matched by exact string in isPairState.
	 */
	public static final String PAIR_STATE_PIT_ESABLISHED = "PIT_ESTABLISHED";
	public static final String PAIR_STATE_PIT_PREPARING = "PIT_PREPARING";
	public static final String PAIR_STATE_PIT_PREPARED = "PIT_PREPARED";


	public PITRelationship(VolumeIdentification source,
	   					   VolumeIdentification target,
	   					   String theState)
	{
		super(source, target, theState);
	}


	public PITRelationship(VolumeIdentification source,
						   VolumeIdentification target)
	{
		// A new relationship starts as PAIR_STATE_NONE, whose value is "NO_STATE".
		super(source, target, PAIR_STATE_NONE);
	}


}
