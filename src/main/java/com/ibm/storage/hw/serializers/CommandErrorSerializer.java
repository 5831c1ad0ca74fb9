/*
 * Converts CommandError to and from Apache SOAP encoded XML for an XMLJavaMappingRegistry.
 * marshall writes a structure element holding one child per non-null field, named error_msg,
 * sense_data, source and target, each encoded through the registry as a Parameter. unmarshall
 * builds an empty CommandError and walks the child elements, decoding each through the registry
 * and setting the field that matches its tag name, so absent children leave fields null.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.StorageIdentification;
import com.ibm.storage.hw.results.CommandError;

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

public class CommandErrorSerializer implements Serializer, Deserializer {

    public void marshall(String inScopeEncStyle, Class javaType, Object src, Object context, Writer sink, NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException, IOException {
	// The namespace scope pushed here is popped only after the closing tag, so declarations made
	// by the header stay local to this element.
	nsStack.pushScope();
	SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
	sink.write(StringUtils.lineSeparator);
	if (((CommandError) src).errorMessage() != null) {
	    xjmr.marshall(inScopeEncStyle, Parameter.class, new Parameter("error_msg", String.class, ((CommandError) src).errorMessage(), inScopeEncStyle), null, sink, nsStack, ctx);
	    sink.write(StringUtils.lineSeparator);
	}
	if (((CommandError) src).senseData() != null) {
	    xjmr.marshall(inScopeEncStyle, Parameter.class, new Parameter("sense_data", String.class, ((CommandError) src).senseData(), inScopeEncStyle), null, sink, nsStack, ctx);
	    sink.write(StringUtils.lineSeparator);
	}
	if (((CommandError) src).source() != null) {
	    // The declared type is the runtime class of the identification, so the registry picks the
	    // serializer for that subclass.
	    xjmr.marshall(inScopeEncStyle, Parameter.class, new Parameter("source", ((CommandError) src).source().getClass(), ((CommandError) src).source(), inScopeEncStyle), null, sink, nsStack, ctx);
	    sink.write(StringUtils.lineSeparator);
	}
	if (((CommandError) src).target() != null) {
	    xjmr.marshall(inScopeEncStyle, Parameter.class, new Parameter("target", ((CommandError) src).target().getClass(), ((CommandError) src).target(), inScopeEncStyle), null, sink, nsStack, ctx);
	    sink.write(StringUtils.lineSeparator);
	}
	// Closes the element opened by generateStructureHeader, using the same context as its name.
	sink.write(new StringBuffer().append("</").append(context).append('>').toString());
	nsStack.popScope();
    }

    public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException {
	CommandError target;
	try {
	    // newInstance uses the public no-argument constructor; any failure becomes an
	    // IllegalArgumentException carrying only the cause's message.
	    target = CommandError.class.newInstance();
	} catch (Exception ex) {
	    throw new IllegalArgumentException(new StringBuffer().append("Problem instantiating CommandError: ").append(ex.getMessage()).toString());
	}
	// Children are matched by tag name, not position, and tags not listed below are skipped; a
	// repeated tag overwrites the earlier value.
	for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null; tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
	    Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
	    Parameter param = (Parameter) paramBean.value;
	    // we can have error_msg or sense_data in any order or alone or together
	    String tagName = tempEl.getTagName();
	    if (tagName.equals("error_msg")) {
		target.setErrorMessage((String) param.getValue());
	    } else if (tagName.equals("sense_data")) {
		target.setSenseData((String) param.getValue());
	    } else if (tagName.equals("source")) {
		target.setSource((StorageIdentification) param.getValue());
	    } else if (tagName.equals("target")) {
		target.setTarget((StorageIdentification) param.getValue());
	    } else if (tagName.equals("ESSPathIdentification")) {
		target.setSource((StorageIdentification) param.getValue());
		target.setTarget((StorageIdentification) param.getValue());
	    }
	}
	return (new Bean(CommandError.class, target));
    }

}
