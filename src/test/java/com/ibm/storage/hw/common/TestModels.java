/*
 * Provides the smallest concrete subclasses of the abstract volume, consistency group and
 * continuous relationship classes, together with Apache SOAP serializers, so that tests can build
 * these objects and round-trip them. StructSerializer lists an object as alternating member names
 * and values and writes each value as a nested parameter inside a struct element. On the way back
 * it collects the child elements by tag name into a map, and a subclass turns that map into a new
 * object. PairSerializer writes the struct element itself and hands the relationship members to
 * RelationshipSerializer in both directions.
 */
package com.ibm.storage.hw.common;

import com.ibm.storage.hw.serializers.RelationshipSerializer;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The smallest device-specific subclasses of the abstract storage model that the tests need, and
 * SOAP serializers for them.
 */
public final class TestModels {

	/**
	 * A volume whose device-specific part is just its serial, so its string is the storage type,
	 * VOL and the serial, as in ESS:VOL:1234.
	 */
	public static final class Volume extends VolumeIdentification {
		private String serial;

		public Volume(String storageType, String serial) {
			super(storageType);
			this.serial = serial;
		}

		protected String specificVolumeString() {
			return serial;
		}

		/**
		 * equals and hashCode both rest on the string form, so two Volumes with the same storage
		 * type and serial are equal and hash alike.
		 */
		public boolean equals(Object obj) {
			return obj instanceof Volume && toString().equals(obj.toString());
		}

		public int hashCode() {
			return toString().hashCode();
		}

		/**
		 * A public wrapper through which tests call the inherited zeroFillString helper.
		 */
		public static String zeroFill(String theString, int maxLength) {
			return zeroFillString(theString, maxLength);
		}
	}

	public static final class Group extends ConsistencyGroup {
		public Group(String systemName, String cGroupName, int groupState) {
			super(systemName, cGroupName, groupState);
		}

		public int getCopyType() {
			return 0;
		}
	}

	public static final class Pair extends ContinuousRelationship {
		public Pair(VolumeIdentification source, VolumeIdentification target, String state) {
			super(source, target, state);
		}
	}

	/** Writes the members of an object as a struct and builds a new object from them. */
	abstract static class StructSerializer implements Serializer, Deserializer {
		/** The members of src, name and value in turn. */
		abstract Object[] members(Object src);

		/**
		 * Builds a new object from the decoded member values, keyed by element name.
		 */
		abstract Object build(Map<String, Object> members);

		public void marshall(String encStyle, Class javaType, Object src, Object context, Writer sink,
				NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IOException {
			// The scope pushed here keeps namespace prefixes declared inside this struct from
			// reaching past its end, and it must be paired with the popScope below.
			nsStack.pushScope();
			SoapEncUtils.generateStructureHeader(encStyle, javaType, context, sink, nsStack, xjmr);
			Object[] members = members(src);
			// Members come as name and value pairs, so the array length has to be even; a null
			// value would fail at getClass.
			for (int i = 0; i < members.length; i += 2) {
				// Each value is marshalled as a Parameter through the registry, so the serializer
				// registered for its class writes it as a child element named after the member.
				xjmr.marshall(encStyle, Parameter.class, new Parameter((String) members[i], members[i + 1].getClass(), members[i + 1], encStyle),
					null, sink, nsStack, ctx);
			}
			// generateStructureHeader writes only the opening tag, so the closing tag named by
			// context is written here.
			sink.write("</" + context + '>');
			nsStack.popScope();
		}

		public Bean unmarshall(String encStyle, QName elementType, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) {
			Map<String, Object> members = new HashMap<String, Object>();
			// Walks the child elements and stores each decoded value under its tag name; a
			// repeated tag would overwrite the earlier value.
			for (Element el = DOMUtils.getFirstChildElement((Element) src); el != null; el = DOMUtils.getNextSiblingElement(el)) {
				// The registry returns a Bean holding a Parameter, and the Parameter's value is
				// the decoded member.
				members.put(el.getTagName(), ((Parameter) xjmr.unmarshall(encStyle, RPCConstants.Q_ELEM_PARAMETER, el, ctx).value).getValue());
			}
			Object value = build(members);
			// The Bean's type is taken from the built object, so the caller gets its concrete
			// class.
			return new Bean(value.getClass(), value);
		}
	}

	public static final class VolumeSerializer extends StructSerializer {
		Object[] members(Object src) {
			return new Object[] { "storage_type", ((Volume) src).getStorageType(), "serial", ((Volume) src).serial };
		}

		Object build(Map<String, Object> members) {
			return new Volume((String) members.get("storage_type"), (String) members.get("serial"));
		}
	}

	public static final class GroupSerializer extends StructSerializer {
		Object[] members(Object src) {
			Group group = (Group) src;
			// The int group state is boxed so it can pass through the registry, and build unboxes
			// it from the Integer again.
			return new Object[] { "system", group.getSystemName(), "name", group.getCGroupName(), "state", Integer.valueOf(group.getGroupState()) };
		}

		Object build(Map<String, Object> members) {
			return new Group((String) members.get("system"), (String) members.get("name"), (Integer) members.get("state"));
		}
	}

	/** A device's relationship serializer: the struct around RelationshipSerializer's members. */
	public static final class PairSerializer implements Serializer, Deserializer {
		public void marshall(String encStyle, Class javaType, Object src, Object context, Writer sink,
				NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IOException {
			nsStack.pushScope();
			SoapEncUtils.generateStructureHeader(encStyle, javaType, context, sink, nsStack, xjmr);
			// RelationshipSerializer writes the relationship's members between the header and the
			// closing tag written below.
			RelationshipSerializer.marshall(encStyle, javaType, src, context, sink, nsStack, xjmr, ctx);
			sink.write("</" + context + '>');
			nsStack.popScope();
		}

		public Bean unmarshall(String encStyle, QName elementType, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) {
			// An empty Pair is made first so that RelationshipSerializer can fill in its fields
			// from the child elements.
			Pair pair = new Pair(null, null, null);
			RelationshipSerializer.unmarshall(encStyle, elementType, src, xjmr, ctx, pair);
			return new Bean(Pair.class, pair);
		}
	}
}
