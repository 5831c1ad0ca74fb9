/*
 * Stand-in for the WebSphere RAS logger manager, which no registry serves. It hands out RAS
 * loggers that write through java.util.logging.
 */
package com.ibm.websphere.ras;

import com.ibm.ras.RASMessageLogger;
import com.ibm.ras.RASTraceLogger;

import java.util.logging.Logger;

public final class Manager {

    private static final Manager manager = new Manager();

    public static Manager getManager() {
        return manager;
    }

    /**
     * The trace logger writes to the java.util.logging logger named "organization.product.name".
     */
    public RASTraceLogger createRASTraceLogger(String organization, String product, String component, String name) {
        return new RASTraceLogger(Logger.getLogger(organization + "." + product + "." + name));
    }

    /**
     * The message logger writes to the java.util.logging logger named "organization.product.name".
     */
    public RASMessageLogger createRASMessageLogger(String organization, String product, String component, String name) {
        return new RASMessageLogger(Logger.getLogger(organization + "." + product + "." + name));
    }
}
