/*
 * Stand-in for the RAS message logger, which no registry serves. A message is the text of its
 * key in the message file (a resource bundle), formatted with the inserts, and goes to a
 * java.util.logging logger at a level that follows the message type.
 */
package com.ibm.ras;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class RASMessageLogger {

    private final Logger logger;
    private String messageFile = null;

    public RASMessageLogger(Logger logger) {
        this.logger = logger;
    }

    public void setMessageFile(String messageFile) {
        this.messageFile = messageFile;
    }

    /**
     * @param type 1 information, 2 warning, 4 error
     */
    public void message(long type, String className, String methodName, String key, Object[] inserts) {
        String text;
        try {
            text = MessageFormat.format(ResourceBundle.getBundle(messageFile).getString(key), inserts);
        }
        catch (MissingResourceException ex) {
            text = key;
        }
        LogRecord record = new LogRecord(type == 4L ? Level.SEVERE : type == 2L ? Level.WARNING : Level.INFO, text);
        record.setSourceClassName(className);
        record.setSourceMethodName(methodName);
        record.setParameters(inserts);
        record.setLoggerName(logger.getName());
        logger.log(record);
    }
}
