package com.ibm.storage.hw.results;

/**
 * Result with no data of its own, only a message key and inserts.
 */
public class HWResult extends HWCmdResult {

    //***********************************************************************
    //  Public Constructors
    //***********************************************************************
    public HWResult() {
        super("IWNH1000I", new String[0]);
    }
    
    public HWResult(String msgKey, String inserts[]) {
        super(msgKey, inserts);
    }
}
