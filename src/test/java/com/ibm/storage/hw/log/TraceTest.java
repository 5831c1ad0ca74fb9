/*
 * Captures, with an in-memory handler, the records that the Trace helpers send to the hardware
 * layer's java.util.logging logger, and checks their levels, method names, trace types and message
 * texts. The handler is added before and removed after each test, so one test's records never
 * reach another's list.
 */
package com.ibm.storage.hw.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TraceTest {

    /**
     * Trace writes to the logger of this name, so the handler added here sees its records.
     */
    private final Logger logger = Logger.getLogger("IBM.MDRM.HWLAYER");
    private final List<LogRecord> records = new ArrayList<LogRecord>();
    private final Handler handler = new Handler() {
        public void publish(LogRecord record) {
            records.add(record);
        }

        public void flush() {
        }

        public void close() {
        }
    };

    @BeforeEach
    void listen() {
        // Level ALL keeps the FINER trace records from being filtered out before they reach the
        // handler.
        logger.setLevel(Level.ALL);
        logger.addHandler(handler);
    }

    @AfterEach
    void stopListening() {
        logger.removeHandler(handler);
    }

    @Test
    void traceCallsReachTheTraceLogger() {
        Trace.entry(this, "run", "a, b");
        Trace.exit(this, "run");
        Trace.exit(this, "run", "done");
        Trace.trace(Trace.TYPE_LEVEL2, this, "run", "text");
        Trace.trace(Trace.TYPE_LEVEL3, this, "run", "data", new String[] { "x" });
        Trace.exception(this, "run", new IllegalStateException("bad"));

        // Each Trace call yields one FINER record with its trace type as first parameter: entry
        // and both exit forms use 4, exception uses 8, and trace passes its level constant
        // through.
        assertEquals(6, records.size());
        long[] types = { 4L, 4L, 4L, Trace.TYPE_LEVEL2, Trace.TYPE_LEVEL3, 8L };
        for (int i = 0; i < types.length; i++) {
            assertEquals(Level.FINER, records.get(i).getLevel());
            assertEquals("run", records.get(i).getSourceMethodName());
            assertEquals(types[i], records.get(i).getParameters()[0]);
        }
        assertEquals("bad", records.get(5).getThrown().getMessage());
    }

    @Test
    void messageTypeFollowsTheLastLetterOfTheKey() {
        Trace.message("IWNH1000I", new String[] { "x" });
        Trace.message("IWNH1002E", null);
        Trace.message("IWNH0000W", null);
        Trace.message(" ", null);

        assertEquals(3, records.size());
        assertEquals(Level.INFO, records.get(0).getLevel());
        assertEquals("The command was successful.", records.get(0).getMessage());
        Object[] inserts = records.get(0).getParameters();
        // The first insert is a timestamp of the form yyyy/MM/dd HH:mm:ss followed by more text,
        // and the caller's inserts come after it, so "x" is at position 1.
        assertTrue(((String) inserts[0]).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d .+"), (String) inserts[0]);
        assertEquals("x", inserts[1]);
        assertEquals(Level.SEVERE, records.get(1).getLevel());
        assertEquals("The command failed.", records.get(1).getMessage());
        assertEquals(Level.WARNING, records.get(2).getLevel());
        // A key with no text in the message bundle is logged as the key itself.
        assertEquals("IWNH0000W", records.get(2).getMessage());
    }
}
