package com.ibm.storage.hw.common;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * CopyTypeFlags represents the values of flags that should be used for a
 * copy command.
 */
public abstract class CopyTypeFlags implements Serializable
{
	private int    command;	// specific command to execute
	/**
	 * Options are stored as decimal strings, not Integers. contains and remove match on
	 * Integer.toString values, and the int methods never add a duplicate.
	 */
	private List   options = new Vector(); // list of copy option values to use



	public CopyTypeFlags(int command)
	{
		this.command = command;
	}


	public CopyTypeFlags(int command, int[] options)
	{
		this.command = command;
		addAllOptions(options);
	}

	// --------------------------------------------------------------------


	public final synchronized void setCommand(int command)
	{
		this.command = command;
	}


	public final int getCommand()
	{
		return this.command;
	}


	public final boolean isCommand(int command)
	{
		return this.command == command;
	}


	/**
	 * Add the given option to the copy-type flags, if the option has not already been added.
	 */
	public final synchronized void addOption(int option)
	{
		// The string form is what contains matches; adding 5 twice leaves a single "5".
		String op = Integer.toString(option);
		if (!this.options.contains(op))
		{
			this.options.add(op);
		}
	}


	public final synchronized void addAllOptions(int[] options)
	{
		if (options == null) return;

		for (int i = 0; i < options.length; ++i)
		{
			String op = Integer.toString(options[i]);

			if (!this.options.contains(op))
			{
				this.options.add(op);
			}
		}
	}



	/**
	 * Replaces the current list of options (if any) with the input vector of options.
	 * Takes a generic vector and clones the contents.
	 */
	public final synchronized void replaceAllOptions(Vector newOptions)
	{
		// Null leaves the current options untouched, while an empty vector clears them.
		if (newOptions == null) return;

		// A fresh Vector replaces the old one, so a Vector returned earlier by getAllOptions no
		// longer follows these flags. Elements are copied as given, and only strings will match
		// hasOption.
		this.options = new Vector();
		for (int i = 0; i < newOptions.size(); ++i)
		{
			Object op = newOptions.get(i);

			if (!this.options.contains(op))
			{
				this.options.add(op);
			}
		}
	}
	

	/**
	 * Returns the vector of options in these flags
	 */
	public final Vector getAllOptions()
	{
		// Returns the live list, not a copy, so changes made through it alter these flags
		// directly.
		return (Vector)this.options;
	}


	/**
	 * Remove the given option from the copy-type flags, if the option exists.
	 */
	public final synchronized void removeOption(int option)
	{
		// Removing an option that is absent does nothing.
		this.options.remove(Integer.toString(option));
	}


	public final synchronized void removeAllOptions(int[] options)
	{
		if (options == null) return;

		for (int i = 0; i < options.length; ++i)
		{
			this.options.remove(Integer.toString(options[i]));
		}
	}


	/**
	 * Check the copy-type flags to see if the input option exists.
	 * This is true if the input value was added as an option.
	 */
	public final boolean hasOption(int option)
	{
		return this.options.contains(Integer.toString(option));
	}


	/**
	 * Returns true if this has all of the input options.
	 */
	public final boolean hasAllOptions(int[] options)
	{
		// A null array gives false, but an empty array gives true.
		if (options == null) return false;

		for (int i = 0; i < options.length; ++i)
		{
			if (!this.options.contains(Integer.toString(options[i])))
			{
				return false;
			}
		}

		return true;
	}


	public final synchronized String toString()
	{
		// E.g. command 3 with options 1 and 7 gives "CMD=3; OPTIONS=1,7"; with no options the
		// result is just "CMD=3".
		StringBuffer buf = new StringBuffer("CMD=" + this.command);
		int opSize = this.options.size();
		if (opSize > 0)
		{
			buf = buf.append("; OPTIONS=");
			for (int i = 0; i < opSize; ++i)
			{
				buf = buf.append(this.options.get(i));
				if ((i+1) < opSize)
				{
					buf = buf.append(",");
				}
			}
		}

		return buf.toString();
	}
}
