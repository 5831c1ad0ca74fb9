package com.ibm.storage.hw.results;

/**
 * Result with no data of its own, only the message key and inserts. Default key IWNH1000I.
 */
public final class ServerMappingResult extends HWCmdResult {

    //***********************************************************************
    //  Public Constructors
    //***********************************************************************
    public ServerMappingResult() {
        super("IWNH1000I", new String[0]);
    }

    public ServerMappingResult(String msgKey, String inserts[]) {
        super(msgKey, inserts);
    }
}
