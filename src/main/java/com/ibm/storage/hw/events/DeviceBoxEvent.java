package com.ibm.storage.hw.events;

/**
 * This class holds information about a change in the status of a Device Box.
 *
 */
public final class DeviceBoxEvent
extends BaseEvent {
    private static final long serialVersionUID = 1121851254807620001L;

    /**
     * These statuses are stored as the BaseEvent event type. The values 0 to 2 do not collide with
     * EVENT_TYPE_UNKNOWN (-1).
     */
    public final static int DEVICE_BOX_STATUS_NONE = 0;
    public final static int DEVICE_BOX_STATUS_MISSING = 1;
    public final static int DEVICE_BOX_STATUS_FOUND = 2;

    private String      deviceBoxType = null;
    private String      deviceBoxName = null;

    /**
     * Constructor.
     *
     * @param deviceBoxStatus  The status of the Device Box
     * @param boxType The type of the Device Box
     * @param boxName The name of the Device Box
     *
     * @throws EventCreationException if an error occurs in creating the Event
     */
    public DeviceBoxEvent(int deviceBoxStatus, String boxType, String boxName)
    throws EventCreationException {
    	// The status becomes the event type, so getDeviceBoxStatus and isDeviceBoxStatus just read
    	// it back. Unlike pair and group events, this event uses the device status change topic.
    	super(deviceBoxStatus, "JMS_ConnectionFactory_RM", "JMS_Topic_DeviceStatusChange");
    	this.deviceBoxType = boxType;
    	this.deviceBoxName = boxName;
    }

    /**
     * Method to return the status of the Device Box.
     *
     * @return The status of the device box
     */
    public int getDeviceBoxStatus() {
    	return getEventType();
    }

    /**
     * Method to return whether or not the Device Box is the appropriate status or not.
     *
     * @param status The status to evaluate if the Device Box is the particular
     *               status or not
     *
     * @return true 	The Device Box is the particular status
     *         false	The Device Box is NOT the particular status
     */
    public boolean isDeviceBoxStatus(int status) {
    	return isEventType(status);
    }

    /**
     * Method to return the type of the Device Box.
     *
     * @return The type of the device box
     */
    public String getDeviceBoxType() {
        return deviceBoxType;
    }

    /**
     * Method to return the name of the Device Box.
     *
     * @return The name of the device box
     */
    public String getDeviceBoxName() {
        return deviceBoxName;
    }

    /**
     * Method to return a String object representing this
     * Device Box Event.
     *
     * @return  A string representation of this DeviceBoxEvent
     */
    public String toString() {
        // Type "ESS", name "box1" and status 2 give "ESS:box1:2". A null type or name appears as
        // "null".
        return deviceBoxType + ":" + deviceBoxName + ":" + getEventType();
    }
}
