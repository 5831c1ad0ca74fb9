package com.ibm.storage.mdm.common;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The base of all command results: a message key and the inserts for that message.
 */
public abstract class CmdResult implements Serializable {

    private String msgKey = null;
    private String[] inserts = null;

    public CmdResult(String msgKey, String[] inserts) {
        this.msgKey = msgKey;
        this.inserts = inserts;
    }

    public String getMsgKey() {
        return msgKey;
    }

    public void setMsgKey(String msgKey) {
        this.msgKey = msgKey;
    }

    public String[] getInserts() {
        return inserts;
    }

    public void setInserts(String[] inserts) {
        this.inserts = inserts;
    }

    /**
     * Method to return the text of the message key in a message file, formatted with the inserts.
     *
     * @param messageFile The message file (a resource bundle name) holding the texts
     *
     * @return The formatted text, or the message key where the file has no text for it
     */
    public String toString(String messageFile) {
        try {
            return MessageFormat.format(ResourceBundle.getBundle(messageFile).getString(msgKey), (Object[]) inserts);
        }
        catch (MissingResourceException ex) {
            return msgKey;
        }
    }
}
