/*
 * Reports the outcome of a storage hardware command: a message key with inserts handed to the base
 * class, a numeric return code, an optional string return code, an optional storage
 * identification, and an optional array of nested results for sub-commands. Constructors taking a
 * return code or a nested array chain down to the four-argument form, which passes the key and
 * inserts up and stores the rest as given. CommandResultSerializer moves every field through SOAP
 * by element name.
 */
package com.ibm.storage.hw.results;

import com.ibm.storage.hw.common.HWMessage;
import com.ibm.storage.hw.common.StorageIdentification;

public final class CommandResult extends HWCmdResult {

//***********************************************************************
//  Attributes
//***********************************************************************

    //*********************************************************************
    //  static fields
    //*********************************************************************
    
    private static final long serialVersionUID = 177842623589340001L;
    
    /**
     * Command return code value used when no return code
     * is defined.
     */ 
    public static final int NO_RETURN_CODE = 0;      

    //*********************************************************************
    //  private fields
    //*********************************************************************
    private int commandReturnCode = NO_RETURN_CODE;
    private String stringReturnCode = null;      // Might be null
    private CommandResult theResults[] = null;  // Might be null
    private StorageIdentification storageIdentifier = null;

//***********************************************************************
//  Public Constructors
//***********************************************************************
    public CommandResult() {
        super(HWMessage.COMMAND_SUCCESSFUL, new String[0]);
    }

    /**
     * Passes COMMAND_SUCCESSFUL with empty inserts whatever the code is, so a nonzero code still
     * comes with the success key.
     */
    public CommandResult(int commandReturnCode) {
        this(commandReturnCode, null, 
                HWMessage.COMMAND_SUCCESSFUL, new String[0]);
    }

    public CommandResult(int commandReturnCode, CommandResult[] theResults) {
	this(commandReturnCode, 
	     theResults, 
                     HWMessage.COMMAND_SUCCESSFUL, 
	     new String[0]);
        }

    /**
     * Example: new CommandResult(arr) gives return code 0, arr as the nested results and the
     * COMMAND_SUCCESSFUL key.
     */
    public CommandResult(CommandResult[] theResults) {
	this(NO_RETURN_CODE, theResults);
    }

    public CommandResult(String msgKey, String inserts[]) {
        super(msgKey, inserts);
    }
    
    public CommandResult(int commandReturnCode, String msgKey, String inserts[]) {
        this(commandReturnCode, null, msgKey, inserts);
    }
    
    /**
     * The array is stored without copying, so later changes to its slots by the caller show
     * through getTheResults.
     */
    public CommandResult(int commandReturnCode, CommandResult[] theResults, String msgKey, String inserts[]) {
        super(msgKey, inserts);
        this.commandReturnCode = commandReturnCode;
        this.theResults = theResults;
    }
    
//***********************************************************************
//  Public Accessors and Mutators
//***********************************************************************
    public int getCommandReturnCode() {
        return commandReturnCode;
    }

    public void setCommandReturnCode(int commandReturnCode) {
        this.commandReturnCode = commandReturnCode;
    }

    public CommandResult[] getTheResults() {
        return theResults;
    }

    public void setTheResults(CommandResult theResults[]) {
        this.theResults = theResults;
    }

    public StorageIdentification getStorageIdentifier() {
        return storageIdentifier;
    }

    public void setStorageIdentifier(StorageIdentification theStorageIdentifier) {
        this.storageIdentifier = theStorageIdentifier;
    }

    /**
     * Filled only through the setter or by deserialization; no constructor sets it.
     */
    public String getStringReturnCode() {
	return stringReturnCode;
    }

    public void setStringReturnCode(String stringReturnCode) {
	this.stringReturnCode = stringReturnCode;
    }
}
