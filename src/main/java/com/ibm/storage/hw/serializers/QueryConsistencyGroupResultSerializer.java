/*
 * Converts a QueryConsistencyGroupResult to and from a SOAP-encoded struct element through the
 * Apache SOAP mapping registry. marshall writes the struct header, then one child parameter
 * element for each non-null field, then the closing tag. unmarshall creates an empty result, walks
 * the child elements and calls the setter whose tag name matches. The tag names written in
 * marshall must match the ones tested in unmarshall, or a round trip silently drops that field.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.ConsistencyGroup;
import com.ibm.storage.hw.results.QueryConsistencyGroupResult;

import java.io.IOException;
import java.io.Writer;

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

/**
*Serializes and deserializes QueryConsistencyGroupResult object from SOAP body.
*
*/
public class QueryConsistencyGroupResultSerializer implements Serializer, Deserializer
{

	/**Marshalls queryConsistencyGroupResultMember
	*@see Serializer*/
   public void marshall( String inScopeEncStyle, Class javaType,
	   Object src, Object context, Writer sink, NSStack nsStack,
	   XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException,
	   IOException 
	{

	    // Paired with popScope at the end, so namespace declarations made by the header and the
	    // child elements stay local to this struct.
	    nsStack.pushScope();
				
//		 Generate the header for the structure
		SoapEncUtils.generateStructureHeader( inScopeEncStyle, javaType,
			context, sink, nsStack, xjmr);
		sink.write( StringUtils.lineSeparator);
		QueryConsistencyGroupResult sourceObj  =
				((QueryConsistencyGroupResult) src);
		{
			// A null field is skipped rather than written as an empty element, so after unmarshall
			// it keeps the value a newly constructed result starts with.
			if (sourceObj.getMsgKey() != null) {
				xjmr.marshall(inScopeEncStyle,
				Parameter.class,
				new Parameter("msgKey",
				String.class,
				sourceObj.getMsgKey(), inScopeEncStyle), null,
				sink, nsStack, ctx);
				sink.write( StringUtils.lineSeparator);
			}
		}
		{
			if (sourceObj.getInserts() != null) {
				xjmr.marshall(inScopeEncStyle,
				Parameter.class,
				new Parameter("inserts",
				String[].class,
				sourceObj.getInserts(), inScopeEncStyle), null,
				sink, nsStack, ctx);
				sink.write( StringUtils.lineSeparator);
			}
		}
		{
			if (sourceObj.getTheConsistencyGroup() != null) {
				// The runtime class is passed, so a subclass of ConsistencyGroup is looked up in
				// the registry under its own type.
				xjmr.marshall(inScopeEncStyle,
				Parameter.class,
				new Parameter("consistency_group",
				sourceObj.getTheConsistencyGroup().getClass(),
				sourceObj.getTheConsistencyGroup(), inScopeEncStyle), null,
				sink, nsStack, ctx);
				sink.write( StringUtils.lineSeparator);
			}
		}

//		 Finalize generation for the structure
		sink.write( new StringBuffer().
			append("</").
			append(context).
			append('>').toString());
		nsStack.popScope();
	}

	/**Unmarshalls queryConsistencyGroupResultBean
	*@see Deserializer*/
   public Bean unmarshall(String inScopeEncStyle, QName
	   elementType, Node src, XMLJavaMappingRegistry xjmr,
	   SOAPContext ctx) throws IllegalArgumentException {
		QueryConsistencyGroupResult	target = null;
		try {
		// Requires an accessible no-argument constructor; any failure is rethrown as
		// IllegalArgumentException that keeps only the original message.
		target = QueryConsistencyGroupResult.class.newInstance();
		} catch (Exception ex) {
			throw  new IllegalArgumentException(new StringBuffer()
		    .append("Problem instantiating QueryConsistencyGroupResult: ").append(ex.getMessage()).toString());
		}

		Element structElement = (Element)src;
		// Visits element children only, so the whitespace text written by the line separators in
		// marshall is skipped.
		for (Element tempEl = DOMUtils.getFirstChildElement(structElement); tempEl != null; tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
			// The registry decodes each child into a Parameter whose value type comes from the
			// element itself, so the casts below throw ClassCastException if a child carries an
			// unexpected type.
			Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
				RPCConstants.Q_ELEM_PARAMETER, tempEl,ctx);
			Parameter param = (Parameter) (paramBean.value);
			String tagName = tempEl.getTagName();
			// A tag that matches none of the names is ignored, and a repeated tag overwrites the
			// earlier value.
			if (tagName.equals("msgKey")) {
				target.setMsgKey((String) (param.getValue()));
				continue;
			}
			if (tagName.equals("inserts")) {
				target.setInserts((String []) (param.getValue()));
				continue;
			}
			if (tagName.equals("consistency_group")) {
				target.setTheConsistencyGroup((ConsistencyGroup) (param.getValue()));
				continue;
			}
		}
		return new Bean( QueryConsistencyGroupResult.class, target);
	}

}
