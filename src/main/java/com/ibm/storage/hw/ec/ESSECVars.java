package com.ibm.storage.hw.ec;

/**
 * This class holds the constant definitions used for Enterprise Storage Subsystem
 * Element Catalog entries.
 *
 */
public final class ESSECVars
{
     /**
      * The Enterprise Storage Subsystem Device Type constant.
      */
    public static final String 	DEVICE_TYPE_ESS = "ESS";

    /**
     * The device box constant.
     */
    public static final String 	TYPE_BOX = "BOX";

    /**
     * The subsystem constant.
     */
    public static final String 	TYPE_LSS = "LSS";

    /**
     * The volume constant.
     */
    public static final String 	TYPE_VOLUME = "VOL";

    /**
     * The path constant.
     */
    public static final String 	TYPE_PATH = "PATH";



}
