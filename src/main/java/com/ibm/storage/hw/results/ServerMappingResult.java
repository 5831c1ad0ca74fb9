/*
 * Carries only a message key and inserts, with no fields of its own; the no-argument form reports
 * COMMAND_SUCCESSFUL and no inserts, the other takes any key.
 */
package com.ibm.storage.hw.results;

import com.ibm.storage.hw.common.HWMessage;

public final class ServerMappingResult extends HWCmdResult {

    //***********************************************************************
    //  Public Constructors
    //***********************************************************************
    public ServerMappingResult() {
        super(HWMessage.COMMAND_SUCCESSFUL, new String[0]);
    }

    public ServerMappingResult(String msgKey, String inserts[]) {
        super(msgKey, inserts);
    }
}
