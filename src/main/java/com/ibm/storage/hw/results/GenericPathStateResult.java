/*
 * Holds the result of a path state command: an array of path identifications and, separately, an
 * array of nested GenericPathStateResult entries for failures. These sit on top of the message key
 * and inserts handled by HWCmdResult. Both arrays start null and are stored and returned by
 * reference, so callers share them.
 */
package com.ibm.storage.hw.results;

import com.ibm.storage.hw.common.GenericPathIdentification;
import com.ibm.storage.hw.common.HWMessage;

public final class GenericPathStateResult extends HWCmdResult {

    //*********************************************************************
    //  private fields
    //*********************************************************************
    private GenericPathStateResult failureReport[] = null;
    private GenericPathIdentification[] thePaths = null;            

    //***********************************************************************
    //  Public Constructors
    //***********************************************************************
    public GenericPathStateResult() {
        super(HWMessage.COMMAND_SUCCESSFUL, new String[0]);
    }

    public GenericPathStateResult(String msgKey, String inserts[]) {
        super(msgKey, inserts);
    }

    public GenericPathStateResult(GenericPathIdentification[] values, String msgKey, String inserts[]) {
        super(msgKey, inserts);
        thePaths = values;
    }


    //***********************************************************************
    //  Public Accessors and Mutators
    //***********************************************************************
    public GenericPathIdentification[] getThePaths() {
   	return thePaths;
    }

    public void setThePaths(GenericPathIdentification[] values) {
   	thePaths = values;
    }
    
    /**
     * Null unless setFailureReport was called; each entry carries its own key, inserts and paths.
     */
    public GenericPathStateResult[] getFailureReport() {
        return failureReport;
    }
	
    public void setFailureReport(GenericPathStateResult[] failureReport) {
        this.failureReport = failureReport;
    }
}
