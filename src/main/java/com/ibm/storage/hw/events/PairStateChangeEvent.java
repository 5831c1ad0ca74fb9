package com.ibm.storage.hw.events;

import com.ibm.storage.hw.common.Relationship;

/**
 * This class holds information about the Pair that has a change in the state.
 *
 */
public final class PairStateChangeEvent
    extends BaseEvent {
    private static final long serialVersionUID = 112118935135180001L;

    /**
     * These codes go straight to BaseEvent as the event type, and nothing restricts eventType to
     * them.
     */
    public final static int EVENT_TYPE_NONE = 0;
    public final static int EVENT_TYPE_SOURCE = 1;
    public final static int EVENT_TYPE_TARGET = 2;
    public final static int EVENT_TYPE_PAIR = 3;

    private Relationship currentRelationship = null;

    /**
     * Constructor.
     *
     * @param eventType 	The type of the event
     * @param currentRelationship The relationship that has a change in state
     *
     * @throws EventCreationException if we encounter any errors in creating the Event
     */
    public PairStateChangeEvent(int eventType, Relationship currentRelationship)
    throws EventCreationException {
    	super(eventType, "JMS_ConnectionFactory_RM", "JMS_Topic_PairStateChange");
    	this.currentRelationship = currentRelationship;
    }

    /**
     * Method to return the relationship whose relationship changed.
     *
     * @return The relationship whose relationship changed
     */
    public Relationship getCurrentRelationship() {
        return currentRelationship;
    }

    /**
     * Method to return a String object representing this Pair Event.
     *
     * @return  A string representation of this Pair Event
     */
    public String toString() {
        // The leading "" forces string concatenation. Type 3 gives "3:" followed by the
        // relationship text. A null relationship throws NullPointerException.
        return "" + getEventType() + ":" + currentRelationship.toString();
    }
}
