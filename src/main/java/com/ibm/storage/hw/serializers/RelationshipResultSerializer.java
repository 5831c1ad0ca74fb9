/*
 * Converts a RelationshipResult to and from a SOAP-encoded struct element. marshall opens the
 * struct, writes msgKey, inserts, relationships and relationship_results only when they are
 * non-null, always writes return_code, and closes the struct. unmarshall instantiates an empty
 * result and fills it from the child elements by tag name. Nested values, including the array of
 * further RelationshipResult objects, go back through the mapping registry. That registry needs a
 * mapping for every type that may appear in them.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.RelationshipResult;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import org.apache.soap.encoding.soapenc.SoapEncUtils;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.RPCConstants;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.Bean;
import org.apache.soap.util.StringUtils;
import org.apache.soap.util.xml.DOMUtils;
import org.apache.soap.util.xml.Deserializer;
import org.apache.soap.util.xml.NSStack;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.Serializer;
import org.apache.soap.util.xml.XMLJavaMappingRegistry;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class RelationshipResultSerializer implements Serializer, Deserializer {

   public void marshall( String inScopeEncStyle, Class javaType,
	   Object src, Object context, Writer sink, NSStack nsStack,
	   XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException,
	   IOException {

	    // Opens a namespace scope that popScope closes after the closing tag is written.
	    nsStack.pushScope();
				
//		 Generate the header for the structure
		SoapEncUtils.generateStructureHeader( inScopeEncStyle, javaType,
			context, sink, nsStack, xjmr);
		sink.write( StringUtils.lineSeparator);
		
		RelationshipResult sourceObj  =
				((RelationshipResult) src);
		
			if (sourceObj.getMsgKey() != null) {
				xjmr.marshall(inScopeEncStyle,
				Parameter.class,
				new Parameter("msgKey",
				String.class,
				sourceObj.getMsgKey(), inScopeEncStyle), null,
				sink, nsStack, ctx);
				sink.write( StringUtils.lineSeparator);
			}
		
			if (sourceObj.getInserts() != null) {
				xjmr.marshall(inScopeEncStyle,
				Parameter.class,
				new Parameter("inserts",
				String[].class,
				sourceObj.getInserts(), inScopeEncStyle), null,
				sink, nsStack, ctx);
				sink.write( StringUtils.lineSeparator);
			}
		
			// The vector's elements are encoded by the registry's own handling for Vector, so each
			// element type needs a registry mapping.
			if (sourceObj.getTheRelationshipVector() != null) {
				xjmr.marshall(inScopeEncStyle,
				Parameter.class,
				new Parameter("relationships",
				Vector.class,
				sourceObj.getTheRelationshipVector(), inScopeEncStyle), null,
				sink, nsStack, ctx);
				sink.write( StringUtils.lineSeparator);
			}
		
			// Each element of the nested array is marshalled through the registry again, which
			// resolves to this class whenever it is the serializer registered for
			// RelationshipResult.
			if (sourceObj.getTheResults() != null) {
				xjmr.marshall(inScopeEncStyle,
				Parameter.class,
				new Parameter("relationship_results",
				RelationshipResult[].class,
				sourceObj.getTheResults(), inScopeEncStyle), null,
				sink, nsStack, ctx);
				sink.write( StringUtils.lineSeparator);
			}
		
			// The return code is a primitive int with no null case, so it is always written, boxed
			// into an Integer; a zero code still produces an element.
			xjmr.marshall(inScopeEncStyle,
			Parameter.class,
			new Parameter("return_code",
			Integer.class,
			new Integer(sourceObj.getCommandReturnCode()), inScopeEncStyle), null,
			sink, nsStack, ctx);
			sink.write( StringUtils.lineSeparator);
		

//		 Finalize generation for the structure
		sink.write( new StringBuffer().
			append("</").
			append(context).
			append('>').toString());
		nsStack.popScope();
	}

	/**Unmarshalls relationshipResultBean
	*@see Deserializer*/
   public Bean unmarshall(String inScopeEncStyle, QName
	   elementType, Node src, XMLJavaMappingRegistry xjmr,
	   SOAPContext ctx) throws IllegalArgumentException {
		RelationshipResult	target = null;
		try {
		// Needs an accessible no-argument constructor; instantiation failures become
		// IllegalArgumentException with the cause's message only.
		target = RelationshipResult.class.newInstance();
		} catch (Exception ex) {
			throw  new IllegalArgumentException(new StringBuffer()
		    .append("Problem instantiating RelationshipResult: ").append(ex.getMessage()).toString());
		}

		Element structElement = (Element)src;
		// Element children only, so the line-separator whitespace between parameters is not
		// visited.
		for (Element tempEl = DOMUtils.getFirstChildElement(structElement); tempEl != null; tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
			Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
				RPCConstants.Q_ELEM_PARAMETER, tempEl,ctx);
			// The decoded value's Java type comes from the element, so each cast below relies on
			// the sender having used the matching type.
			Parameter param = (Parameter) (paramBean.value);
			String tagName = tempEl.getTagName();
			if (tagName.equals("msgKey")) {
				target.setMsgKey((String) (param.getValue()));
				continue;
			}
			if (tagName.equals("inserts")) {
				target.setInserts((String []) (param.getValue()));
				continue;
			}
			if (tagName.equals("relationships")) {
				target.setTheRelationshipVector((Vector) (param.getValue()));
				continue;
			}
			// The decoded array must have the exact runtime type RelationshipResult[]; an Object[]
			// holding results fails this cast.
			if (tagName.equals("relationship_results")) {
				target.setTheResults((RelationshipResult[]) (param.getValue()));
				continue;
			}
			// If return_code is absent, the command return code keeps whatever value a new
			// RelationshipResult starts with.
			if (tagName.equals("return_code")) {
				target.setCommandReturnCode((Integer) (param.getValue()));
				continue;
			}
		}
		return new Bean( RelationshipResult.class, target);
	}

}
