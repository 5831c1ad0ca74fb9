package com.ibm.storage.hw.log;

import com.ibm.ras.RASMessageLogger;
import com.ibm.ras.RASTraceLogger;
import com.ibm.websphere.ras.Manager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class helps to trace methods and write messages via the WAS RAS framework.
 * <p>
 * TYPE_LEVEL1, TYPE_LEVEL2 and TYPE_LEVEL3 are the trace levels that can be passed
 * to the trace methods.
 *
 */
public final class Trace {
    /**
     * Each level is a single bit: 2048, 4096 and 8192 are 2^11, 2^12 and 2^13.
     */
    public final static long TYPE_LEVEL1 = 2048;
    public final static long TYPE_LEVEL2 = 4096;
    public final static long TYPE_LEVEL3 = 8192;

    private static RASTraceLogger tLog = null;
    private static RASMessageLogger mLog = null;

    private static String rmDateFormat = "yyyy/MM/dd HH:mm:ss z";

    /**
     * Method to get the trace log.
     *
     * @return The trace log logger
     */
    public static RASTraceLogger getTraceLog() {
        // The logger is created on the first call and cached in tLog for later calls.
        if (tLog == null)
        {
            tLog = Manager.getManager().createRASTraceLogger("IBM", "MDRM", "Replication Manager", "HWLAYER");
        }
        return tLog;
    }

    /**
     * Method to get the message logger.
     *
     * @return The message logger
     */
    public static RASMessageLogger getMessageLogger() {
        if (mLog == null)
        {
            mLog = Manager.getManager().createRASMessageLogger("IBM", "MDRM", "Replication Manager", "HWLAYER");
            // The message file is set once, when the logger is created; later calls reuse the
            // cached logger with that file.
            mLog.setMessageFile("HWMessages");
        }
        return mLog;
    }

    /**
     * Method to write a message to the system log. The message type is taken from the
     * last character of the key: 'E' for error, 'W' for warning, otherwise informational.
     *
     * @param msgKey The message key
     * @param msgInserts The list of message insert values
     */
    public static void message(String msgKey, String[] msgInserts) {
        // A null, empty or blank key is dropped silently, and nothing is logged.
        if (msgKey == null || msgKey.trim().length() == 0) {
            return;
        }

        // Type 1 is the informational default. A key ending in 'E' is logged as type 4, and one
        // ending in 'W' as type 2.
        long msgType = 1L;
        // The trim applies only to the blank check above. This reads the untrimmed key, so a
        // trailing space after 'E' leaves the message informational.
        if (msgKey.charAt(msgKey.length()-1) == 'E') {
            msgType = 4L;
        }
        else if (msgKey.charAt(msgKey.length()-1) == 'W') {
            msgType = 2L;
        }

        // The current date is always added as the first insert, which moves each caller insert up
        // one position.
        getMessageLogger().message(msgType, "", "", msgKey, insertDate(msgInserts));
    }

    /**
     * Method to write a trace entry to the trace file.
     *
     * @param receiver The object reference we want traced as the entity performing the entry work
     * @param methodName The name of the method for which we want to write a trace entry
     * @param methodArguments The list of comma-separated arguments to the method we want to trace
     */
    public static void entry(Object receiver, String methodName, String methodArguments) {
        // Entry and exit traces use type 4; exception traces use type 8.
        getTraceLog().entry(4L, receiver, methodName, methodArguments);
    }

    /**
     * Method to write a trace exit to the trace file.
     *
     * @param receiver The object reference we want traced as the entity performing the exit work
     * @param methodName The name of the method for which we want to write a trace exit
     */
    public static void exit(Object receiver, String methodName) {
        getTraceLog().exit(4L, receiver, methodName);
    }

    /**
     * Method to write a trace exit to the trace file.
     *
     * @param receiver The object reference we want traced as the entity performing the exit work
     * @param methodName The name of the method for which we want to write a trace exit
     * @param returnValue The return value of the method we want to trace
     */
    public static void exit(Object receiver, String methodName, String returnValue) {
        getTraceLog().exit(4L, receiver, methodName, returnValue);
    }

    /**
     * Method to write a trace to the trace file based on the passed in trace level.
     *
     * @param level The level at which we want this trace written
     * @param receiver The object reference we want traced as the entity performing the entry work
     * @param methodName The name of the method for which we want to write a trace
     * @param text The text to be traced
     */
    public static void trace(long level, Object receiver, String methodName, String text) {
        // The level is passed through unchecked, so callers should use one of the TYPE_LEVEL
        // constants.
        getTraceLog().trace(level, receiver, methodName, text);
    }

    /**
     * Method to write a trace to the trace file based on the passed in trace level.
     *
     * @param level The level at which we want this trace written
     * @param receiver The object reference we want traced as the entity performing the entry work
     * @param methodName The name of the method for which we want to write a trace
     * @param description The identifier used to identify the trace entry
     * @param data An array of Strings to be traced
     */
    public static void trace(long level, Object receiver, String methodName, String description, String[] data) {
        getTraceLog().trace(level, receiver, methodName, description, data);
    }

    /**
     * Method to write an exception to the trace file.
     *
     * @param receiver The object reference we want traced as the entity performing the entry work
     * @param methodName The name of the method for which we want to write a trace
     * @param exception The exception which occurred
     */
    public static void exception(Object receiver, String methodName, Exception exception) {
        getTraceLog().exception(8L, receiver, methodName, exception);
    }

    /**
     * Method to write an exception to the trace file.
     *
     * @param receiver The object reference we want traced as the entity performing the entry work
     * @param methodName The name of the method for which we want to write a trace
     * @param throwable The throwable object which occurred
     */
    public static void exception(Object receiver, String methodName, Throwable throwable) {
        getTraceLog().exception(8L, receiver, methodName, throwable);
    }

    /**
     * Method to put a date in the messages.
     *
     * @param oldins The message inserts for the message
     *
     * @return The message inserts for the message with the date
     */
    private static String[] insertDate(String[] oldins) {
        // The caller's array is left unchanged, and a new array one element longer is returned.
        // For example, {"a","b"} becomes {date,"a","b"}, and null becomes {date}.
        Date date = new Date();
        String[] newins;
        if (oldins != null) {
            newins = new String[oldins.length + 1];
            newins[0] = getFormattedDate(date);
            System.arraycopy(oldins, 0, newins, 1, oldins.length);
        }
        else {
            newins = new String[1];
            newins[0] = getFormattedDate(date);
        }
        return newins;
    }

    /**
     * Method to format a date and time for the messages.
     *
     * @param d The date and time
     *
     * @return The date and time string
     */
    private static String getFormattedDate(Date d) {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe to
        // share. The pattern gives year/month/day, 24-hour time and a time zone name.
        SimpleDateFormat sdf = new SimpleDateFormat(rmDateFormat);
        return sdf.format(d);
    }

}
