package com.ibm.storage.hw.common;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Relationship is the base class for describing a relationship between a source
 * volume and a target volume.
 */
public abstract class Relationship implements Serializable
{
	/**
	 * With -1, toString shows no reason code; any other value, including 0, is shown in
	 * parentheses.
	 */
	public static final int STATE_CHANGE_RC_UNDEFINED    = -1;	// indicates a state transition reason code is not defined

	public static final String PAIR_STATE_NONE         = "NO_STATE";
	public static final String PAIR_STATE_DEFINED      = "DEFINED";

	public static final int STATE_NONE			= 0;	// indicates NOT_DEFINED or UNKNOWN, if it is used

	public static final int COPY_TYPE_NONE         = 0;


	private VolumeIdentification source = null;		// the source volume
	private VolumeIdentification target = null;		// the target volume
	private String pairState = PAIR_STATE_NONE;			// the pair state
	private int sourceState = STATE_NONE;	// the state of this source
	private int targetState = STATE_NONE;	// the state of this target
	private int copyType = COPY_TYPE_NONE;				// hardware-specific copy parameter
	/**
	 * Copy modes are stored as decimal strings, like CopyTypeFlags options, and hasCopyMode looks
	 * up Integer.toString values.
	 */
	private List copyModeList = new Vector();	// list of copy modes
	private int stateChangeReasonCode = STATE_CHANGE_RC_UNDEFINED;	// the hardware-specific state transition reason code



	public Relationship(VolumeIdentification source,
	   					VolumeIdentification target,
					   	String pairState)
	{
		this.source    = source;
		this.target    = target;
		this.pairState = pairState;
	}


	// ---------------------------------------------------------------------------------------


	public final String toString()
	{
		try {
			// E.g. source "A", target "B", state "DUPLEX" and reason 5 give "A:B:DUPLEX (5)". A
			// null source or target returns "INVALID RELATIONSHIP" instead of throwing.
			return new StringBuffer().append(this.source.toString())
							 		 .append(StorageIdentification.SEPARATOR)
							 		 .append(this.target.toString())
							 		 .append(StorageIdentification.SEPARATOR)
							 		 .append(this.pairState)
							 		 .append((this.stateChangeReasonCode != STATE_CHANGE_RC_UNDEFINED) ?
							 			     " ("+this.stateChangeReasonCode+")" :
							 			     "")
							 		 .toString();
		} catch (NullPointerException ex) {
			// one of the fields isn't available (probably a source or target)
			return "INVALID RELATIONSHIP";
		}
	}


	// ---------------------------------------------------------------------------------------


	public final VolumeIdentification getSource()
	{
		return source;
	}


	public final void setSource(VolumeIdentification source)
	{
		this.source = source;
	}


	public final VolumeIdentification getTarget()
	{
		return target;
	}


	public final void setTarget(VolumeIdentification target)
	{
		this.target = target;
	}


	public final String getPairState()
	{
		return this.pairState;
	}


	public final void setPairState(String pairState)
	{
		this.pairState = pairState;
	}


	public final boolean isPairState(String pairState)
	{
		// A null argument gives false, and the comparison is case-sensitive.
		return this.pairState.equals(pairState);
	}


	public final int getSourceState()
	{
		return this.sourceState;
	}


	public final void setSourceState(int sourceState)
	{
		this.sourceState = sourceState;
	}


	public final int getTargetState()
	{
		return this.targetState;
	}


	public final void setTargetState(int targetState)
	{
		this.targetState = targetState;
	}


	public final boolean sourceHasState(int checkState)
	{
		return this.sourceState == checkState;
	}


	public final boolean targetHasState(int checkState)
	{
		return this.targetState == checkState;
	}


	/**
	 * Returns the device state transition reason code
	 */
	public final int getStateChangeReasonCode()
	{
		return this.stateChangeReasonCode;
	}


	/**
	 * Sets the device state transition reason code
	 */
	public final void setStateChangeReasonCode(int stateChangeReasonCode)
	{
		this.stateChangeReasonCode = stateChangeReasonCode;
	}


	/**
	 * Returns the generic/implementation-specific relationship copy type
	 */
	public final int getCopyType()
	{
		return this.copyType;
	}


	/**
	 * Sets the generic/implementation-specific relationship copy type
	 */
	public final void setCopyType(int copyType)
	{
		this.copyType = copyType;
	}


	public final boolean hasCopyType(int copyTypeCheck)
	{
		return (this.copyType == copyTypeCheck);
	}


	/**
	 * Check the copy-modes to see if the input mode exists.
	 * This is true if the input value was added as a copy mode.
	 */
	public final boolean hasCopyMode(int copyModeCheck)
	{
		return (this.copyModeList.contains(Integer.toString(copyModeCheck)));
	}


	/**
	 * Returns true if this has all of the input copy modes.
	 */
	public final boolean hasAllCopyModes(int[] copyModes)
	{
		// A null array gives false, while an empty array gives true.
		if (copyModes == null)
		{
			return false;
		}

		for (int i = 0; i < copyModes.length; i++)
		{
			if (!hasCopyMode(copyModes[i]))
			{
				return false;
			}
		}

		return true;
	}


	/**
	 * Add the given copy mode, if the mode has not already been added.
	 */
	public final synchronized void addCopyMode(int copyMode)
	{
		String cm = Integer.toString(copyMode);
		if (!copyModeList.contains(cm))
		{
			copyModeList.add(cm);
		}
	}


	public final synchronized void addAllCopyModes(int[] copyModes)
	{
		if (copyModes == null)
		{
			return;
		}

		for (int i = 0; i < copyModes.length; ++i)
		{
			// addCopyMode locks the same object, so this call re-enters the lock already held and
			// keeps the duplicate check.
			addCopyMode(copyModes[i]);
		}
	}


	public final synchronized void removeCopyMode(int copyMode)
	{
		copyModeList.remove(Integer.toString(copyMode));
	}


	public final synchronized void removeAllCopyModes(int[] copyModes)
	{
		if (copyModes == null)
		{
			return;
		}

		for (int i = 0; i < copyModes.length; ++i)
		{
			removeCopyMode(copyModes[i]);
		}
	}


	/**
	 * Replaces the current list of copy modes (if any) with the input vector of copy modes.
	 * Takes a generic vector and clones the contents.
	 */
	public final synchronized void replaceAllCopyModes(Vector newCopyModes)
	{
		if (newCopyModes == null) return;

		// A fresh Vector replaces the old one, so a Vector returned earlier no longer follows this
		// relationship. Elements are copied as given, and only strings will match hasCopyMode.
		this.copyModeList = new Vector();
		for (int i = 0; i < newCopyModes.size(); i++)
		{
			Object op = newCopyModes.get(i);

			if (!copyModeList.contains(op))
			{
				copyModeList.add(op);
			}
		}
	}


	/**
	 * Returns the vector of copy modes for this relationship
	 */
	public final Vector getAllCopyModes()
	{
		// Returns the live list, not a copy, so changes made through it alter this relationship
		// directly.
		return (Vector)copyModeList;
	}


	public final boolean equals(Object obj)
	{
		if (!(obj instanceof Relationship))
		{
			return false;
		}

		Relationship relObj = (Relationship)obj;

		// Copy type, copy modes and reason code are ignored, so relationships differing only in
		// those are equal. Any two Relationship subclasses can be equal.
		return (source.equals(relObj.source) &&
				sourceState == relObj.sourceState &&
				target.equals(relObj.target) &&
				targetState == relObj.targetState &&
				pairState.equals(relObj.pairState));
	}


	public final int hashCode()
	{
		// Sums the fields that equals compares, so equal relationships hash alike; overflow simply
		// wraps.
		return source.hashCode() + sourceState +
	      	   target.hashCode() + targetState +
	      	   pairState.hashCode();
	}


}
