package com.ibm.storage.hw.events;

import com.ibm.storage.hw.common.ConsistencyGroup;

/**
 * This class holds information about the Consistency Group that has a change in the state.
 *
 *
 */
public class ConsistencyGroupEvent
    extends BaseEvent {
    private static final long serialVersionUID = 112113518680001L;

    private ConsistencyGroup consistencyGroup = null;

    /**
     * Constructor.
     *
     * @param cg The Consistency group that has a change in state
     *
     * @throws EventCreationException if we encounter any errors in creating the Event
     */
    public ConsistencyGroupEvent(ConsistencyGroup cg)
    throws EventCreationException {
    	// The type is EVENT_TYPE_UNKNOWN (-1). The topic key is the same one PairStateChangeEvent
    	// uses, so both kinds of event share one topic.
    	super(EVENT_TYPE_UNKNOWN, "JMS_ConnectionFactory_RM", "JMS_Topic_PairStateChange");
    	this.consistencyGroup = cg;
    }

    /**
     * Constructor.
     *
     * @param eventType 	The type of the event
     * @param cg 			The Consistency group that has a change in state
     *
     * @throws EventCreationException if we encounter any errors in creating the Event
     */
    public ConsistencyGroupEvent(int eventType, ConsistencyGroup cg)
    throws EventCreationException {
    	super(eventType, "JMS_ConnectionFactory_RM", "JMS_Topic_PairStateChange");
    	this.consistencyGroup = cg;
    }

    /**
     * Method to return the Consistency Group whose relationship changed.
     *
     * @return The Consistency Group whose relationship changed
     */
    public final ConsistencyGroup getConsistencyGroup() {
    return this.consistencyGroup;
    }

    /**
     * Method to return a String object representing this Consistency Group Event.
     *
     * @return  A string representation of this Consistency GroupEvent
     */
    public String toString() {
        // An event built with a null group throws NullPointerException here.
        return consistencyGroup.toString();
    }
}
