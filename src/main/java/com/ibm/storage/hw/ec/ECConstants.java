package com.ibm.storage.hw.ec;

/**
 * This abstract class holds all the constant definitions we use across all Element Catalog
 * subclasses
 *
 *
 */
public abstract class ECConstants
{
    // Constants for Device Box
    private static final String 	TYPE_DEVICE_BOX = "BOX";

    // Constants for Volume
    private static final String 	TYPE_VOLUME = "VOL";

    // Constants for Path
    private static final String 	TYPE_PATH = "PATH";

    // Constants for Consistency Group
    private static final String     TYPE_CGROUP = "CGROUP";


    /**
     * Method to return the device box constant.
     *
     * @return The device box constant
     */
    public static final String deviceBoxConstant()
    {
	// TYPE_BOX, TYPE_VOLUME and TYPE_PATH in ESSECVars hold the same strings as these constants.
	// The two classes are separate, so changing one does not change the other.
	return TYPE_DEVICE_BOX;
    }

    /**
     * Method to return the path constant.
     *
     * @return The path constant
     */
    public static final String pathConstant()
    {
	return TYPE_PATH;
    }

    /**
     * Method to return the volume constant.
     *
     * @return The volume constant
     */
    public static final String volumeConstant()
    {
	// VolumeIdentification.VOLUME_STRING is read from here, so changing this value changes every
	// volume identifier.
	return TYPE_VOLUME;
    }
    
    /**
     * Method to return the consistency group constant.
     *
     * @return The consistency group constant
     */
    public static final String consistencyGroupConstant()
    {
    return TYPE_CGROUP;
    }
}
