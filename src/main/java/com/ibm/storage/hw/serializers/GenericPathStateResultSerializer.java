/*
 * Converts GenericPathStateResult values to and from SOAP-encoded XML for the Apache SOAP mapping
 * registry. marshall writes each non-null field as a named child parameter and leaves the encoding
 * of strings and arrays to the registry. unmarshall decodes every child back through the same
 * registry and sets the field whose tag it matches. The tag names msgKey, inserts, the_paths and
 * failure_report tie the two methods together. Because failure_report holds GenericPathStateResult
 * entries, a result can contain nested results that pass through the registry again.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.GenericPathIdentification;
import com.ibm.storage.hw.results.GenericPathStateResult;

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
 * Stateless; each call depends only on its arguments.
 */
public final class GenericPathStateResultSerializer implements Serializer, Deserializer {
    public GenericPathStateResultSerializer() { }

    /**
     * Marshal a GenericPathStateResult object.
     *
     * @param  src               The GenericPathStateResult object to be marshalled.
     * @param  context           It is the context to use during marshalling. For top level elements, the
     *                           context is null.
     */
    public void marshall(String inScopeEncStyle, Class javaType, Object src,
                         Object context, Writer sink, NSStack nsStack,
                         XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        // The scope pushed here is popped only after the closing tag, which keeps any prefixes
        // declared by the header limited to this element.
        nsStack.pushScope();
        // The encoding type on the start tag comes from the javaType argument supplied by the
        // caller, not from a fixed class.
        SoapEncUtils.generateStructureHeader(inScopeEncStyle,
                                             javaType,
                                             context,
                                             sink,
                                             nsStack,
                                             xjmr);
        sink.write(StringUtils.lineSeparator);

        GenericPathStateResult sourceObj = ((GenericPathStateResult) src);

        // Every field here is optional: a null field writes no child, so a result with all fields
        // null marshals as an empty element.
        if (sourceObj.getMsgKey() != null) {
            xjmr.marshall(inScopeEncStyle,
                          Parameter.class,
                          new Parameter("msgKey", String.class, sourceObj.getMsgKey(), inScopeEncStyle),
                          null,
                          sink,
                          nsStack,
                          ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // Arrays are handed to the registry whole with their array class, so each entry is encoded
        // by whatever the registry maps its element type to; an empty, non-null array still
        // produces a child.
        if (sourceObj.getInserts() != null) {
            xjmr.marshall(inScopeEncStyle,
                          Parameter.class,
                          new Parameter("inserts", String[].class, sourceObj.getInserts(), inScopeEncStyle),
                          null,
                          sink,
                          nsStack,
                          ctx);
            sink.write(StringUtils.lineSeparator);
        }

        if (sourceObj.getThePaths() != null) {
            xjmr.marshall(inScopeEncStyle,
                          Parameter.class,
                          new Parameter("the_paths", GenericPathIdentification[].class, sourceObj.getThePaths(), inScopeEncStyle),
                          null,
                          sink,
                          nsStack,
                          ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // Entries of failure_report are results themselves, so how deep the nesting goes depends
        // on the data, and each level is encoded through the registry again.
        if (sourceObj.getFailureReport() != null)
        {
            xjmr.marshall(inScopeEncStyle,
                          Parameter.class,
                          new Parameter("failure_report", GenericPathStateResult[].class, sourceObj.getFailureReport(), inScopeEncStyle),
                          null,
                          sink,
                          nsStack,
                          ctx);
            sink.write(StringUtils.lineSeparator);
        }
        // Closes the element opened by the header with the same context text, then pops the scope.
        sink.write("</" + context + '>');
        nsStack.popScope();
    }

    /**
     * Unmarshall a GenericPathStateResult object. Assumes the best.
     *
     * @param  elementType     The name and type of the element being deserialized. Used if top-level
     *                         parameter to add attributes for refs.
     * @param  src             The source DOM Node to unmarshall from.
     * @return The Bean for the unmarshalled object.
     */
    public Bean unmarshall(String inScopeEncStyle, QName elementType,
                           Node src, XMLJavaMappingRegistry xjmr,
                           SOAPContext ctx) throws IllegalArgumentException
    {
        GenericPathStateResult target = null;
        try
        {
            target = GenericPathStateResult.class.newInstance();
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException ("Problem instantiating GenericPathStateResult: " + ex.getMessage());
        }

        // If src has no child elements the loop does nothing, and every field keeps the value the
        // new instance starts with.
        for (Element tempEl = DOMUtils.getFirstChildElement((Element)src);  tempEl != null;
             tempEl = DOMUtils.getNextSiblingElement(tempEl))
        {
            // Decoding happens before the tag is checked, so even children with unrecognised names
            // are decoded and can throw.
            Bean  paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
            Parameter param = (Parameter) paramBean.value;
            String tagName = tempEl.getTagName();

            // Unrecognised tags are skipped, and a repeated tag keeps only its last value.
            if (tagName.equals("msgKey"))
            {
                target.setMsgKey ((java.lang.String) param.getValue());
            }
            else if (tagName.equals("inserts"))
            {
                // The array casts need the registry to return exactly String[] or
                // GenericPathIdentification[]; a value decoded as Object[] fails them with
                // ClassCastException.
                target.setInserts((java.lang.String[]) param.getValue());
            }
            else if (tagName.equals("the_paths"))
            {
                target.setThePaths ((com.ibm.storage.hw.common.GenericPathIdentification[]) param.getValue());
            }
            else if (tagName.equals("failure_report"))
            {
                target.setFailureReport ((com.ibm.storage.hw.results.GenericPathStateResult[]) param.getValue());
            }

        }
        // Returns the instance paired with GenericPathStateResult.class as its declared type.
        return new Bean (GenericPathStateResult.class, target);
    }



}
