/*
 * Plain hardware command result with no fields of its own; the no-argument form reports
 * COMMAND_SUCCESSFUL with no inserts, the other takes any key.
 */
package com.ibm.storage.hw.results;

import com.ibm.storage.hw.common.HWMessage;

public class HWResult extends HWCmdResult {

    //***********************************************************************
    //  Public Constructors
    //***********************************************************************
    public HWResult() {
        super(HWMessage.COMMAND_SUCCESSFUL, new String[0]);
    }
    
    public HWResult(String msgKey, String inserts[]) {
        super(msgKey, inserts);
    }
}
