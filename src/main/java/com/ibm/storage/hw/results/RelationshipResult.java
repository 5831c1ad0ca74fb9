/*
 * Holds relationships returned by a hardware command, optionally nested per-item
 * RelationshipResult entries, and a numeric return code, on top of the message key and inserts.
 * Relationships can be read or replaced as an array or as a Vector; the Vector forms copy between
 * the two shapes.
 */
package com.ibm.storage.hw.results;

import com.ibm.storage.hw.common.HWMessage;
import com.ibm.storage.hw.common.Relationship;

import java.util.Arrays;
import java.util.Vector;

public final class RelationshipResult extends HWCmdResult{

    //*********************************************************************
    //  private fields
    //*********************************************************************
    private Relationship theRelationships[] = null;
    private RelationshipResult theResults[] = null;

    /**
     * Command return code value used when no return code
     * is defined.
     */
    public static final int NO_RETURN_CODE = 0;

    /**
     * The command return code, 0 if not used.
     */
    private int commandReturnCode = NO_RETURN_CODE;

    //***********************************************************************
    //  Public Constructors
    //***********************************************************************
    public RelationshipResult() {
        super(HWMessage.COMMAND_SUCCESSFUL, new String[0]);
        theRelationships = null;
    }

    /**
     * A filled array gets CHECK_OUTPUT_RESULTS rather than COMMAND_SUCCESSFUL, and so does the
     * nested-results constructor.
     */
    public RelationshipResult(Relationship[] values) {
        super(HWMessage.CHECK_OUTPUT_RESULTS, new String[0]);
        theRelationships = values;
    }

    public RelationshipResult(String msgKey, String inserts[]) {
        super(msgKey, inserts);
    }

    public RelationshipResult(Relationship[] values, String msgKey, String inserts[]) {
        super(msgKey, inserts);
        theRelationships = values;
    }

    public RelationshipResult(RelationshipResult[] values) {
        this(HWMessage.CHECK_OUTPUT_RESULTS, new String[0]);
        theResults = values;
    }
    
    /**
     * The key is COMMAND_SUCCESSFUL for any rc, nonzero included; relationships and nested results
     * stay null.
     */
    public RelationshipResult(int rc) {
        this(HWMessage.COMMAND_SUCCESSFUL, new String[0]);
        commandReturnCode = rc;
    }
        
    //***********************************************************************
    //  Public Accessors and Mutators
    //***********************************************************************
    public RelationshipResult[] getTheResults() {
   	return theResults;
    }
	
    public int getCommandReturnCode() {
        return commandReturnCode;
    }
    
    public void setCommandReturnCode(int commandReturnCode) {
        this.commandReturnCode = commandReturnCode;
    }
    
    public void setTheResults(RelationshipResult[] values) {
   	theResults = values;
    }
	
    public Relationship[] getTheRelationships() {
   	return theRelationships;
    }

    public void setTheRelationships(Relationship[] values) {
   	theRelationships = values;
    }

    /**
     * Returns a new Vector on each call, empty when no array is set; adding to or removing from it
     * does not change the stored array.
     */
    public Vector getTheRelationshipVector() {
        if (theRelationships == null) {
            return new Vector();
        }
        else {
            return new Vector(Arrays.asList(theRelationships));
        }
    }

    /**
     * A null Vector is ignored and keeps the current array. Otherwise the elements are copied into
     * a new array of exactly size() slots, so a three-element Vector gives a length-3 array; an
     * element that is not a Relationship makes toArray throw ArrayStoreException.
     */
    public void setTheRelationshipVector(Vector values) {
        if (values == null){
            return;
        }
        theRelationships = (Relationship[])(values.toArray(new Relationship[values.size()]));
    }
}
