package com.ibm.storage.hw.events;

import com.ibm.storage.hw.ec.ECInformation;
import com.ibm.storage.rm.util.PropertyException;
import com.ibm.storage.rm.util.PropertyReader;

import java.io.Serializable;

/**
 * This is the parent class for all Events.
 *
 */
public abstract class BaseEvent
    implements Serializable {

    /**
     * Subclasses choose the JMS factory and topic by property key. This class resolves those keys
     * to JNDI names once, in the constructor.
     */
    private String jmsFactoryJNDI = null;
    private String jmsTopicJNDI = null;
    public final static int EVENT_TYPE_UNKNOWN = -1;

    private int eventType = EVENT_TYPE_UNKNOWN;

    /**
     * Constructor.
     *
     * @param eventType The event type for the Event
     * @param jmsFactoryPropertyKey The JMS factory property key indicating the JNDI name
     * @param jmsTopicPropertyKey The JMS topic property key indicating the JNDI name
     *
     * @throws EventCreationException if the properties cannot be read or a JNDI name is missing
     */
    public BaseEvent(int eventType, String jmsFactoryPropertyKey, String jmsTopicPropertyKey)
    throws EventCreationException{
    	this.eventType = eventType;
    	PropertyReader ecProperties = null;
    	try {
    		// This reads the same ElementCatalog properties resource as ECInformation, and a new
    		// reader is built for every event created.
    		ecProperties = new PropertyReader(ECInformation.EC_RESOURCE_NAME);
    	} catch (PropertyException ex) {
    		throw new EventCreationException("Unable to build the reader for the properties in " +
    				ECInformation.EC_RESOURCE_NAME + ": " + ex.getMessage());
    	}

    	// The subclass keys are looked up in that resource; the stored values are the JNDI names.
    	this.jmsFactoryJNDI = ecProperties.getPropertyValue(jmsFactoryPropertyKey);
    	this.jmsTopicJNDI = ecProperties.getPropertyValue(jmsTopicPropertyKey);

    	// Both names are required. Since there are no setters, every event that is successfully
    	// built returns non-null names from the two getters.
    	if (jmsFactoryJNDI == null || jmsTopicJNDI == null) {
    		throw new EventCreationException("Need to have a valid JMS connection factory (" +
                    jmsFactoryJNDI + ") and JMS topic destination (" + jmsTopicJNDI +
                    ") in the properties file for " + ECInformation.EC_RESOURCE_NAME);
    	}
    }

    /**
     * Method to return the JMS Connection Factory JNDI name for the Event.
     *
     * @return The JMS Connection Factory JNDI name for the Event
     */
    public final String getJmsFactoryJNDI() {
        return jmsFactoryJNDI;
    }

    /**
     * Method to return the JMS Topic(Destination) JNDI name for the Event.
     *
     * @return The JMS Topic(Destination) JNDI name for the Event
     */
    public final String getJmsTopicJNDI() {
        return jmsTopicJNDI;
    }

    /**
     * Method to return the event type for the Event.
     *
     * @return The event type for the Event
     */
    public final int getEventType() {
        return this.eventType;
    }

    /**
     * Method to indicate if the Event is a certain type.
     *
     * @param eventType The event type to evaluate if the Event is
     *
     * @return true 	The Event is the indicated event type
     *         false	The Event is NOT the indicated event type
     */
    public final boolean isEventType(int eventType) {
        // This is plain int equality. Subclasses store their own codes in this field, such as the
        // DeviceBoxEvent status.
        return this.eventType == eventType;
    }
}
