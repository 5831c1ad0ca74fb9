/*
 * Round-trips each result and identification type through Apache SOAP and checks what survives. A
 * value is written as the return parameter of an RPC response envelope, the XML text is parsed
 * again, and the return value is decoded with the same mapping registry. The constructor registers
 * every serializer before any test runs, so each type met while encoding, including nested paths,
 * groups and pairs, has one. The checks cover the fields that equals leaves out as well, since a
 * serializer could drop those without equals noticing.
 */
package com.ibm.storage.hw.serializers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.storage.hw.common.ContinuousRelationship;
import com.ibm.storage.hw.common.GenericPathIdentification;
import com.ibm.storage.hw.common.PathIdentification;
import com.ibm.storage.hw.common.Relationship;
import com.ibm.storage.hw.common.TestModels;
import com.ibm.storage.hw.common.VolumeIdentification;
import com.ibm.storage.hw.results.CommandError;
import com.ibm.storage.hw.results.CommandResult;
import com.ibm.storage.hw.results.GenericPathStateResult;
import com.ibm.storage.hw.results.QueryConsistencyGroupResult;
import com.ibm.storage.hw.results.RelationshipResult;
import com.ibm.storage.hw.results.ServerMappingResult;

import java.io.StringReader;
import java.io.StringWriter;

import org.apache.soap.Constants;
import org.apache.soap.Envelope;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLParserUtils;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

class SerializersTest {

    /**
     * One registry serves both directions, so encoding and decoding agree on each type's QName and
     * serializer.
     */
    private final SOAPMappingRegistry smr = new SOAPMappingRegistry();

    SerializersTest() {
        // Each serializer is mapped for the class it handles, and the same object acts as
        // serializer and deserializer.
        map(GenericPathIdentification.class, new GenericPathIdentificationSerializer());
        map(GenericPathStateResult.class, new GenericPathStateResultSerializer());
        map(CommandError.class, new CommandErrorSerializer());
        map(CommandResult.class, new CommandResultSerializer());
        map(QueryConsistencyGroupResult.class, new QueryConsistencyGroupResultSerializer());
        map(RelationshipResult.class, new RelationshipResultSerializer());
        map(ServerMappingResult.class, new ServerMappingResultSerializer());
        map(TestModels.Volume.class, new TestModels.VolumeSerializer());
        map(TestModels.Group.class, new TestModels.GroupSerializer());
        map(TestModels.Pair.class, new TestModels.PairSerializer());
        // The declared types PathIdentification and VolumeIdentification get the array
        // serializers; the last two tests show that a value declared as one of these comes back as
        // its concrete class.
        map(PathIdentification.class, new PathIdentificationArraySerializer());
        map(VolumeIdentification.class, new VolumeIdentificationArraySerializer());
    }

    private void map(Class type, Object serializer) {
        // The QName is the full class name in the urn:test namespace, and the casts throw
        // ClassCastException for an object that is not both a Serializer and a Deserializer.
        smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("urn:test", type.getName()), type, (Serializer) serializer,
            (Deserializer) serializer);
    }

    /** Encodes the value as a response's return value and decodes it from the XML text. */
    private Object roundTrip(Class type, Object value) throws Exception {
        // The target URI and method name are only labels here; the value goes in as the
        // SOAP-encoded return parameter with its declared type.
        Response out = new Response("urn:test", "m", new Parameter("return", type, value, null), null, null,
            Constants.NS_URI_SOAP_ENC, new SOAPContext());
        StringWriter xml = new StringWriter();
        // Writing the envelope to text and parsing that text again makes the value pass through
        // real XML, not just object references.
        out.buildEnvelope().marshall(xml, smr, new SOAPContext());
        Envelope env = Envelope.unmarshall(XMLParserUtils.getXMLDocBuilder()
            .parse(new InputSource(new StringReader(xml.toString()))).getDocumentElement());
        // extractFromEnvelope decodes the body with the same registry, and the return parameter's
        // value is the rebuilt object.
        return Response.extractFromEnvelope(env, smr, new SOAPContext()).getReturnValue().getValue();
    }

    /**
     * Every field is set to a value other than its default, so a serializer that drops one shows
     * up as a mismatch in assertPath.
     */
    private static GenericPathIdentification path(String source, String target) {
        GenericPathIdentification path = new GenericPathIdentification("SVC", source, target);
        path.setState(GenericPathIdentification.PATH_STATE_ESTABLISHED);
        path.setPathType(7);
        path.setNumberOfPaths(2);
        path.setDetailedState(5);
        return path;
    }

    /**
     * equals alone would miss storage type, state and number of paths, as StorageModelTest shows,
     * so these are compared one by one.
     */
    private static void assertPath(GenericPathIdentification expected, Object actual) {
        GenericPathIdentification path = (GenericPathIdentification) actual;
        assertEquals(expected, path);
        assertEquals(expected.getStorageType(), path.getStorageType());
        assertEquals(expected.getState(), path.getState());
        assertEquals(expected.getNumberOfPaths(), path.getNumberOfPaths());
    }

    @Test
    void genericPathIdentificationKeepsEveryField() throws Exception {
        GenericPathIdentification path = path("hostA", "dev1");
        assertPath(path, roundTrip(GenericPathIdentification.class, path));
    }

    @Test
    void genericPathStateResultKeepsPathsAndFailureReport() throws Exception {
        // The failure report is itself an array of GenericPathStateResult, so the serializer must
        // handle its own type nested one level down, with its own key, inserts and paths.
        GenericPathStateResult failure = new GenericPathStateResult(new GenericPathIdentification[] { path("hostC", "dev3") },
            "IWNH1036E", new String[] { "hostC" });
        GenericPathStateResult result = new GenericPathStateResult(
            new GenericPathIdentification[] { path("hostA", "dev1"), path("hostB", "dev2") }, "IWNH1000I", new String[] { "a", "b" });
        result.setFailureReport(new GenericPathStateResult[] { failure });

        GenericPathStateResult back = (GenericPathStateResult) roundTrip(GenericPathStateResult.class, result);

        assertEquals("IWNH1000I", back.getMsgKey());
        assertArrayEquals(new String[] { "a", "b" }, back.getInserts());
        assertEquals(2, back.getThePaths().length);
        assertPath(result.getThePaths()[0], back.getThePaths()[0]);
        assertPath(result.getThePaths()[1], back.getThePaths()[1]);
        GenericPathStateResult backFailure = back.getFailureReport()[0];
        assertEquals("IWNH1036E", backFailure.getMsgKey());
        assertArrayEquals(new String[] { "hostC" }, backFailure.getInserts());
        assertPath(failure.getThePaths()[0], backFailure.getThePaths()[0]);
    }

    @Test
    void commandErrorKeepsMessageSenseDataAndIdentifications() throws Exception {
        // CommandError holds its source and target as plain identifications, so they are cast back
        // to GenericPathIdentification to compare the path fields.
        CommandError error = new CommandError("failed", "0x0F", path("hostA", "dev1"), path("hostB", "dev2"));

        CommandError back = (CommandError) roundTrip(CommandError.class, error);

        assertEquals("failed", back.errorMessage());
        assertEquals("0x0F", back.senseData());
        assertPath((GenericPathIdentification) error.source(), back.source());
        assertPath((GenericPathIdentification) error.target(), back.target());
    }

    @Test
    void commandResultKeepsCodesNestedResultsAndIdentifier() throws Exception {
        CommandResult nested = new CommandResult(4, "IWNH1002E", new String[] { "n" });
        // The nested result sits in its parent's results array and the storage identifier is a
        // path, so both are written through other registered serializers.
        CommandResult result = new CommandResult(8, new CommandResult[] { nested }, "IWNH1001E", new String[] { "x" });
        // The string return code and the storage identifier are set only through setters, so their
        // checks show the serializer writes more than the constructor's fields.
        result.setStringReturnCode("RC8");
        result.setStorageIdentifier(path("hostA", "dev1"));

        CommandResult back = (CommandResult) roundTrip(CommandResult.class, result);

        assertEquals(8, back.getCommandReturnCode());
        assertEquals("RC8", back.getStringReturnCode());
        assertEquals("IWNH1001E", back.getMsgKey());
        assertArrayEquals(new String[] { "x" }, back.getInserts());
        assertPath((GenericPathIdentification) result.getStorageIdentifier(), back.getStorageIdentifier());
        assertEquals(4, back.getTheResults()[0].getCommandReturnCode());
        assertEquals("IWNH1002E", back.getTheResults()[0].getMsgKey());
        assertArrayEquals(new String[] { "n" }, back.getTheResults()[0].getInserts());
    }

    @Test
    void queryConsistencyGroupResultKeepsTheGroup() throws Exception {
        QueryConsistencyGroupResult result = new QueryConsistencyGroupResult(new TestModels.Group("S1", "G1", 3), "IWNH1400E",
            new String[] { "G1" });

        QueryConsistencyGroupResult back = (QueryConsistencyGroupResult) roundTrip(QueryConsistencyGroupResult.class, result);

        // Group equality takes in the group state, so equals here also shows that state 3
        // survived.
        assertEquals(result.getTheConsistencyGroup(), back.getTheConsistencyGroup());
        assertEquals("IWNH1400E", back.getMsgKey());
        assertArrayEquals(new String[] { "G1" }, back.getInserts());
    }

    @Test
    void relationshipResultKeepsRelationshipsThroughRelationshipSerializer() throws Exception {
        // The volumes go through VolumeSerializer and the pair through PairSerializer, which hands
        // its members to RelationshipSerializer.
        TestModels.Pair pair = new TestModels.Pair(new TestModels.Volume("ESS", "1234"), new TestModels.Volume("ESS", "5678"),
            ContinuousRelationship.PAIR_STATE_DUPLEX);
        pair.setSourceState(1);
        pair.setTargetState(2);
        // The reason code makes toString end in " (9)", so the toString comparison below checks
        // that it survived.
        pair.setStateChangeReasonCode(9);
        pair.setCopyType(3);
        pair.addAllCopyModes(new int[] { 1, 4 });
        RelationshipResult nested = new RelationshipResult(6);
        RelationshipResult result = new RelationshipResult(new Relationship[] { pair }, "IWNH1001E", new String[] { "r" });
        result.setTheResults(new RelationshipResult[] { nested });
        result.setCommandReturnCode(12);

        RelationshipResult back = (RelationshipResult) roundTrip(RelationshipResult.class, result);

        assertEquals("IWNH1001E", back.getMsgKey());
        assertArrayEquals(new String[] { "r" }, back.getInserts());
        assertEquals(12, back.getCommandReturnCode());
        assertEquals(6, back.getTheResults()[0].getCommandReturnCode());
        Relationship backPair = back.getTheRelationships()[0];
        // Copy type is left out of equals, so it and the copy modes are compared separately after
        // the equality check.
        assertEquals(pair, backPair);
        assertEquals(pair.toString(), backPair.toString());
        assertEquals(3, backPair.getCopyType());
        assertEquals(pair.getAllCopyModes(), backPair.getAllCopyModes());
    }

    @Test
    void serverMappingResultKeepsKeyAndInserts() throws Exception {
        // A result carrying nothing but a message key and its inserts.
        ServerMappingResult back = (ServerMappingResult) roundTrip(ServerMappingResult.class,
            new ServerMappingResult("IWNH1204E", new String[] { "loc" }));

        assertEquals("IWNH1204E", back.getMsgKey());
        assertArrayEquals(new String[] { "loc" }, back.getInserts());
    }

    @Test
    void aPathDeclaredAsPathIdentificationComesBackAsItsConcreteClass() throws Exception {
        GenericPathIdentification path = path("hostA", "dev1");
        // The return parameter is declared as PathIdentification, whose mapped serializer must
        // still write and rebuild the GenericPathIdentification subclass with all its fields.
        assertPath(path, roundTrip(PathIdentification.class, path));
    }

    @Test
    void aVolumeDeclaredAsVolumeIdentificationComesBackAsItsConcreteClass() throws Exception {
        TestModels.Volume volume = new TestModels.Volume("ESS", "1234");
        // The same holds for a Volume declared as VolumeIdentification, and the Volume's own
        // equals compares storage type and serial.
        assertEquals(volume, roundTrip(VolumeIdentification.class, volume));
    }
}
