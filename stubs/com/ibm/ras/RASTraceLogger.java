/*
 * Stand-in for the RAS trace logger, which no registry serves. Each record goes to a
 * java.util.logging logger at level FINER; the RAS trace type is kept as the record's first
 * parameter.
 */
package com.ibm.ras;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class RASTraceLogger {

    private final Logger logger;

    public RASTraceLogger(Logger logger) {
        this.logger = logger;
    }

    public void entry(long type, Object receiver, String methodName, String arguments) {
        log(type, receiver, methodName, "ENTRY " + arguments, null);
    }

    public void exit(long type, Object receiver, String methodName) {
        log(type, receiver, methodName, "EXIT", null);
    }

    public void exit(long type, Object receiver, String methodName, String returnValue) {
        log(type, receiver, methodName, "EXIT " + returnValue, null);
    }

    public void trace(long type, Object receiver, String methodName, String text) {
        log(type, receiver, methodName, text, null);
    }

    public void trace(long type, Object receiver, String methodName, String description, String[] data) {
        log(type, receiver, methodName, description + " " + Arrays.toString(data), null);
    }

    public void exception(long type, Object receiver, String methodName, Throwable throwable) {
        log(type, receiver, methodName, "EXCEPTION", throwable);
    }

    private void log(long type, Object receiver, String methodName, String text, Throwable thrown) {
        LogRecord record = new LogRecord(Level.FINER, text);
        record.setSourceClassName(receiver == null ? null : receiver.getClass().getName());
        record.setSourceMethodName(methodName);
        record.setParameters(new Object[] { Long.valueOf(type) });
        record.setThrown(thrown);
        record.setLoggerName(logger.getName());
        logger.log(record);
    }
}
