/*
 * Checks the JMS factory and topic names, type tests and string forms of three event classes built
 * around the test model objects. Pair state change and consistency group events use the pair state
 * change topic and device box events the device status topic, all through one connection factory.
 */
package com.ibm.storage.hw.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.storage.hw.common.TestModels;

import org.junit.jupiter.api.Test;

class EventsTest {

    @Test
    void pairStateChangeEvent() throws Exception {
        TestModels.Pair pair = new TestModels.Pair(new TestModels.Volume("ESS", "1"), new TestModels.Volume("ESS", "2"), "DUPLEX");
        // toString puts the event type before the pair's key, and the expected text below shows
        // EVENT_TYPE_PAIR as 3.
        PairStateChangeEvent event = new PairStateChangeEvent(PairStateChangeEvent.EVENT_TYPE_PAIR, pair);

        assertEquals("jms/RMConnectionFactory", event.getJmsFactoryJNDI());
        assertEquals("jms/PairStateChangeTopic", event.getJmsTopicJNDI());
        assertTrue(event.isEventType(PairStateChangeEvent.EVENT_TYPE_PAIR));
        assertEquals("3:ESS:VOL:1:ESS:VOL:2:DUPLEX", event.toString());
    }

    @Test
    void consistencyGroupEventSharesThePairTopic() throws Exception {
        TestModels.Group group = new TestModels.Group("S1", "G1", 0);
        // The one-argument constructor leaves the type at EVENT_TYPE_UNKNOWN while the
        // two-argument one takes it as given; the string is the group's key alone, without the
        // type.
        ConsistencyGroupEvent event = new ConsistencyGroupEvent(group);

        assertEquals("jms/RMConnectionFactory", event.getJmsFactoryJNDI());
        assertEquals("jms/PairStateChangeTopic", event.getJmsTopicJNDI());
        assertEquals(BaseEvent.EVENT_TYPE_UNKNOWN, event.getEventType());
        assertEquals(2, new ConsistencyGroupEvent(2, group).getEventType());
        assertEquals("CGROUP:S1:G1:0", event.toString());
    }

    @Test
    void deviceBoxEventUsesTheDeviceStatusTopic() throws Exception {
        DeviceBoxEvent event = new DeviceBoxEvent(DeviceBoxEvent.DEVICE_BOX_STATUS_FOUND, "ESS", "box1");

        assertEquals("jms/RMConnectionFactory", event.getJmsFactoryJNDI());
        assertEquals("jms/DeviceStatusChangeTopic", event.getJmsTopicJNDI());
        assertTrue(event.isDeviceBoxStatus(DeviceBoxEvent.DEVICE_BOX_STATUS_FOUND));
        // The string is storage type, box name and status joined by colons, where 2 is
        // DEVICE_BOX_STATUS_FOUND.
        assertEquals("ESS:box1:2", event.toString());
    }
}
