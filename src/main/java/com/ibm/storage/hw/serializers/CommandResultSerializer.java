/*
 * Converts CommandResult to and from Apache SOAP encoded XML for an XMLJavaMappingRegistry.
 * marshall writes a structure element whose children are return_code, always present, then
 * str_return_code, command_results, msgKey, inserts and storage_identifier, each only when
 * non-null, all encoded through the registry as Parameters. unmarshall starts from a default
 * CommandResult and overwrites fields by child tag name, in any order.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.StorageIdentification;
import com.ibm.storage.hw.results.CommandResult;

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

public class CommandResultSerializer implements Serializer, Deserializer {

    public void marshall(String inScopeEncStyle, Class javaType, Object src, Object context, Writer sink, NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException, IOException {
	nsStack.pushScope();
	SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);
	sink.write(StringUtils.lineSeparator);
	CommandResult sourceObj = (CommandResult) src;
	// Written even when it equals NO_RETURN_CODE, since an int has no null to signal absence.
	xjmr.marshall(inScopeEncStyle, Parameter.class, new Parameter("return_code", Integer.class, new Integer(sourceObj.getCommandReturnCode()), inScopeEncStyle), null, sink, nsStack, ctx);
	sink.write(StringUtils.lineSeparator);
	if (sourceObj.getStringReturnCode() != null) {
	    xjmr.marshall(inScopeEncStyle, Parameter.class, new Parameter("str_return_code", String.class, sourceObj.getStringReturnCode(), inScopeEncStyle), null, sink, nsStack, ctx);
	    sink.write(StringUtils.lineSeparator);
	}
	if (sourceObj.getTheResults() != null) {
	    // The nested array goes through the registry as CommandResult[], so its entries are
	    // marshalled by whatever serializer the registry maps to CommandResult.
	    xjmr.marshall(inScopeEncStyle, Parameter.class, new Parameter("command_results", CommandResult[].class, sourceObj.getTheResults(), inScopeEncStyle), null, sink, nsStack, ctx);
	    sink.write(StringUtils.lineSeparator);
	}
	if (sourceObj.getMsgKey() != null) {
	    xjmr.marshall(inScopeEncStyle, Parameter.class, new Parameter("msgKey", String.class, sourceObj.getMsgKey(), inScopeEncStyle), null, sink, nsStack, ctx);
	    sink.write(StringUtils.lineSeparator);
	}
	if (sourceObj.getInserts() != null) {
	    xjmr.marshall(inScopeEncStyle, Parameter.class, new Parameter("inserts", String[].class, sourceObj.getInserts(), inScopeEncStyle), null, sink, nsStack, ctx);
	    sink.write(StringUtils.lineSeparator);
	}
	if (sourceObj.getStorageIdentifier() != null) {
	    xjmr.marshall(inScopeEncStyle, Parameter.class, new Parameter("storage_identifier", sourceObj.getStorageIdentifier().getClass(), sourceObj.getStorageIdentifier(), inScopeEncStyle), null, sink, nsStack, ctx);
	    sink.write(StringUtils.lineSeparator);
	}
	sink.write(new StringBuffer().append("</").append(context).append('>').toString());
	nsStack.popScope();
    }

    public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException {
	CommandResult target;
	try {
	    // The default constructor passes COMMAND_SUCCESSFUL and empty inserts to the base class
	    // and sets return code 0; fields with no matching child keep what it set.
	    target = CommandResult.class.newInstance();
	} catch (Exception ex) {
	    // Any reflective failure, such as an exception thrown by the constructor, surfaces as
	    // IllegalArgumentException carrying only the cause's message.
	    throw new IllegalArgumentException(new StringBuffer().append("Problem instantiating CommandResult: ").append(ex.getMessage()).toString());
	}
	for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null; tempEl = DOMUtils.getNextSiblingElement(tempEl)) {
	    Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
	    Parameter param = (Parameter) paramBean.value;
	    // Tags not named in the chain below are ignored, and a repeated tag keeps the last value
	    // decoded.
	    String tagName = tempEl.getTagName();
	    if (tagName.equals("return_code")) {
		// The cast needs the registry to decode return_code as Integer; for example, a return_code
		// child of 4 gives getCommandReturnCode() 4.
		target.setCommandReturnCode(((Integer) param.getValue()).intValue());
	    } else if (tagName.equals("str_return_code")) {
		target.setStringReturnCode((String) param.getValue());
	    } else if (tagName.equals("msgKey")) {
		target.setMsgKey((String) param.getValue());
	    } else if (tagName.equals("inserts")) {
		target.setInserts((String[]) param.getValue());
	    } else if (tagName.equals("command_results")) {
		target.setTheResults((CommandResult[]) param.getValue());
	    } else if (tagName.equals("storage_identifier")) {
		// storage_identifier was written with the runtime class of the identification, so the
		// registry returns that subclass, which this cast treats as StorageIdentification.
		target.setStorageIdentifier((StorageIdentification) param.getValue());
	    }
	}
	return (new Bean(CommandResult.class, target));
    }

}
