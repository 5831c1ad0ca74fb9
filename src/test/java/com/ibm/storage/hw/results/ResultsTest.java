/*
 * Checks that toString of the result classes returns the text their message key has in the message
 * bundle, or the bare key where the bundle has no text.
 */
package com.ibm.storage.hw.results;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.storage.hw.common.Relationship;

import org.junit.jupiter.api.Test;

class ResultsTest {

    @Test
    void toStringIsTheMessageText() {
        assertEquals("The command was successful.", new CommandResult().toString());
        // A result built from relationships alone carries a default message key.
        assertEquals("Check the output results.", new RelationshipResult(new Relationship[0]).toString());
        assertEquals("The consistency group was not found.", new QueryConsistencyGroupResult("IWNH1400E", new String[] { "G1" }).toString());
    }

    @Test
    void aKeyWithoutTextIsShownAsItself() {
        assertEquals("IWNH0000I", new HWResult("IWNH0000I", new String[0]).toString());
    }
}
