package com.ibm.storage.hw.events;

/**
 * This exception is thrown when an Event cannot be created.
 *
 *
 */
public class EventCreationException
    extends Exception {
    /**
     * Constructor.
     *
     * @param errorMessage An error message describing the problem creating the Event
     */
    public EventCreationException(String errorMessage) {
        // This is a checked exception. Every event constructor declares it, so callers must catch
        // it or pass it on.
        super(errorMessage);
    }
}
