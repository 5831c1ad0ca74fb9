/*
 * Exercises the abstract hardware model through the small TestModels subclasses: the string keys,
 * equals and hashCode of paths, volumes, consistency groups and relationships, and the set-like
 * handling of copy modes and command options. Each test builds an object, changes one field at a
 * time and checks whether that field takes part in equality or in the string form.
 */
package com.ibm.storage.hw.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class StorageModelTest {

    @Test
    void genericPathStringKeyAndEquality() {
        // The string is storage type, the word PATH, source and target joined by colons, and
        // getElementKey returns that same text.
        GenericPathIdentification path = new GenericPathIdentification("SVC", "hostA", "dev1");
        assertEquals("SVC:PATH:hostA:dev1", path.toString());
        assertEquals(path.toString(), path.getElementKey());
        // A path built with no arguments uses GENERIC as its storage type and prints null for
        // source and target.
        assertEquals("GENERIC:PATH:null:null", new GenericPathIdentification().toString());

        // storage type, state and number of paths are not part of equality
        GenericPathIdentification other = new GenericPathIdentification("ESS", "hostA", "dev1");
        other.setState(GenericPathIdentification.PATH_STATE_ESTABLISHED);
        other.setNumberOfPaths(4);
        assertEquals(path, other);
        assertEquals(path.hashCode(), other.hashCode());

        // Detailed state and path type do count in equality, so each is set on its own and the
        // first is reset to zero before the second is tried.
        other.setDetailedState(2);
        assertNotEquals(path, other);
        other.setDetailedState(0);
        other.setPathType(3);
        assertNotEquals(path, other);
        assertNotEquals(path, new GenericPathIdentification("SVC", "hostA", "dev2"));

        // a path made empty, its source and target still null, compares without throwing
        GenericPathIdentification empty = new GenericPathIdentification();
        assertNotEquals(empty, path);
        assertNotEquals(path, empty);
        // Two empty paths are equal, so null sources and targets compare as equal to each other in
        // both directions.
        assertEquals(empty, new GenericPathIdentification());
    }

    @Test
    void volumeAndGroupIdentifications() {
        assertEquals("ESS:VOL:1234", new TestModels.Volume("ESS", "1234").toString());
        // zeroFill pads on the left with zeros up to maxLength, so "42" at length 5 becomes
        // "00042", while a longer string such as "123456" is kept whole, not cut.
        assertEquals("00042", TestModels.Volume.zeroFill("42", 5));
        assertEquals("123456", TestModels.Volume.zeroFill("123456", 5));

        TestModels.Group group = new TestModels.Group("S1", "G1", 0);
        // The element key is CGROUP, system name, group name and group state joined by colons.
        assertEquals("CGROUP:S1:G1:0", group.getElementKey());
        assertEquals(group, new TestModels.Group("S1", "G1", 0));
        // another subclass with the same text is not equal
        assertNotEquals(group, new ConsistencyGroup("S1", "G1", 0) {
            public int getCopyType() {
                return 0;
            }
        });
        // Changing the group state changes the key from "...:0" to "...:2", which breaks equality
        // with a group still in state 0.
        group.setGroupState(2);
        assertEquals("CGROUP:S1:G1:2", group.getElementKey());
        assertNotEquals(group, new TestModels.Group("S1", "G1", 0));
    }

    @Test
    void relationshipStateTextAndEquality() {
        TestModels.Volume a = new TestModels.Volume("ESS", "1");
        TestModels.Volume b = new TestModels.Volume("ESS", "2");
        Relationship pair = new TestModels.Pair(a, b, ContinuousRelationship.PAIR_STATE_DUPLEX);
        // isPairState compares the state text case-sensitively.
        assertTrue(pair.isPairState("DUPLEX"));
        assertFalse(pair.isPairState("duplex"));
        assertEquals("ESS:VOL:1:ESS:VOL:2:DUPLEX", pair.toString());
        // Before a reason code is set, toString shows none; setting one, even zero, appends it in
        // parentheses.
        pair.setStateChangeReasonCode(0);
        assertEquals("ESS:VOL:1:ESS:VOL:2:DUPLEX (0)", pair.toString());
        // A relationship without a target prints INVALID RELATIONSHIP instead of its key.
        assertEquals("INVALID RELATIONSHIP", new TestModels.Pair(a, null, "DUPLEX").toString());
        // A PIT relationship built from two volumes alone starts in PAIR_STATE_NONE.
        assertEquals(Relationship.PAIR_STATE_NONE, new PITRelationship(a, b) { }.getPairState());

        Relationship same = new TestModels.Pair(a, b, "DUPLEX");
        // Copy type is left out of equals and hashCode, while target state takes part in equality.
        same.setCopyType(9);
        assertEquals(pair, same);
        assertEquals(pair.hashCode(), same.hashCode());
        same.setTargetState(1);
        assertNotEquals(pair, same);
    }

    @Test
    void relationshipCopyModes() {
        Relationship pair = new TestModels.Pair(null, null, "DUPLEX");
        // Copy modes are kept as strings without duplicates and in insertion order: adding 1, 2, 1
        // and then 2 leaves ["1", "2"].
        pair.addAllCopyModes(new int[] { 1, 2, 1 });
        pair.addCopyMode(2);
        assertEquals(Arrays.asList("1", "2"), pair.getAllCopyModes());
        assertTrue(pair.hasAllCopyModes(new int[] { 2, 1 }));
        // An empty array counts as having all copy modes, but null does not.
        assertTrue(pair.hasAllCopyModes(new int[0]));
        assertFalse(pair.hasAllCopyModes(null));
        assertFalse(pair.hasAllCopyModes(new int[] { 1, 3 }));

        pair.removeAllCopyModes(new int[] { 1 });
        assertFalse(pair.hasCopyMode(1));
        // Replacing takes a Vector of strings and drops duplicates too, so "5", "5", "6" becomes
        // ["5", "6"]; replacing with null keeps the current modes.
        pair.replaceAllCopyModes(new Vector(Arrays.asList("5", "5", "6")));
        assertEquals(Arrays.asList("5", "6"), pair.getAllCopyModes());
        pair.replaceAllCopyModes(null);
        assertTrue(pair.hasCopyMode(5));
    }

    @Test
    void copyTypeFlagsOptions() {
        // Options are deduplicated in the same way as copy modes, so 1, 7, 1 prints as OPTIONS=1,7
        // after the command number.
        CopyTypeFlags flags = new CopyTypeFlags(3, new int[] { 1, 7, 1 }) { };
        assertEquals("CMD=3; OPTIONS=1,7", flags.toString());
        flags.addOption(7);
        assertTrue(flags.hasAllOptions(new int[] { 7, 1 }));
        assertFalse(flags.hasAllOptions(null));
        assertTrue(flags.isCommand(3));

        flags.removeAllOptions(new int[] { 1, 7 });
        // Once no options are left, toString drops the OPTIONS part entirely.
        assertEquals("CMD=3", flags.toString());
        flags.replaceAllOptions(new Vector(Arrays.asList("4", "4")));
        assertEquals("CMD=3; OPTIONS=4", flags.toString());
        // As with copy modes, replacing with null keeps the existing options.
        flags.replaceAllOptions(null);
        assertTrue(flags.hasOption(4));
    }
}
