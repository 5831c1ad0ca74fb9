/*
 * Common base for hardware command results; it passes key and inserts to CmdResult and renders
 * text through its toString(String) with HWMessages.
 */
package com.ibm.storage.hw.results;

import com.ibm.storage.mdm.common.CmdResult;

abstract public class HWCmdResult extends CmdResult {

    private static final long serialVersionUID = 171895125751500001L;

    public HWCmdResult(String msgKey, String[] inserts) {
        super(msgKey, inserts);
    }
    
    public String toString() {
        return this.toString("HWMessages");
    }
}
