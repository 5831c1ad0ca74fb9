/*
 * Wraps the consistency group returned by a query together with the message key and inserts from
 * HWCmdResult. The no-argument and one-argument constructors both report COMMAND_SUCCESSFUL with
 * empty inserts, while the others take the key from the caller. The group is stored and returned
 * by reference.
 */
package com.ibm.storage.hw.results;

import com.ibm.storage.hw.common.ConsistencyGroup;
import com.ibm.storage.hw.common.HWMessage;

public final class QueryConsistencyGroupResult extends HWCmdResult {

    //*********************************************************************
    //  private fields
    //*********************************************************************
    private ConsistencyGroup theConsistencyGroup = null;

    //***********************************************************************
    //  Public Constructors
    //***********************************************************************
    public QueryConsistencyGroupResult() {
        super(HWMessage.COMMAND_SUCCESSFUL, new String[0]);
        // The explicit null repeats the field default; getTheConsistencyGroup returns null until a
        // group is set.
        theConsistencyGroup = null;
    }

    public QueryConsistencyGroupResult(ConsistencyGroup values) {
        super(HWMessage.COMMAND_SUCCESSFUL, new String[0]);
        theConsistencyGroup = values;
    }

    /**
     * Leaves the group null; only the key and inserts are set.
     */
    public QueryConsistencyGroupResult(String msgKey, String inserts[]) {
        super(msgKey, inserts);
    }

    public QueryConsistencyGroupResult(ConsistencyGroup values, String msgKey, String inserts[]) {
        super(msgKey, inserts);
        theConsistencyGroup = values;
    }

    //***********************************************************************
    //  Public Accessors and Mutators
    //***********************************************************************
    public ConsistencyGroup getTheConsistencyGroup() {
	return theConsistencyGroup;
    }

    public void setTheConsistencyGroup(ConsistencyGroup values) {
	theConsistencyGroup = values;
    }
}
