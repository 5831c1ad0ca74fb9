/*
 * Converts GenericPathIdentification values to and from SOAP-encoded XML for the Apache SOAP
 * mapping registry. marshall writes a struct element whose children are named parameters, and it
 * leaves the encoding of each value to the registry. unmarshall reads those same child names back
 * onto a newly created instance. The child names written and matched must stay identical in both
 * methods, because a name changed in only one of them is silently dropped on the other side. The
 * three string fields are optional, while the four int fields are always written.
 */
package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.GenericPathIdentification;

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
 * Keeps no fields, so each call works only on its own arguments.
 */
public final class GenericPathIdentificationSerializer implements Serializer, Deserializer {

    public GenericPathIdentificationSerializer() { }

    /**
     * Marshall a GenericPathIdentification object.
     *
     * @param  src               The GenericPathIdentification object to be marshalled.
     * @param  context           It is the context to use during marshalling. For top level elements, the
     *                           context is null.
     */
    public void marshall(String inScopeEncStyle, Class javaType, Object src, Object context,
                         Writer sink, NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
        throws IllegalArgumentException, IOException
    {
        // The namespace scope is opened before the header so that any prefixes declared on the
        // start tag are popped again after the matching end tag at the bottom.
        nsStack.pushScope();
        // Writes the start tag named by context, with encoding attributes for
        // GenericPathIdentification whatever javaType was passed in.
        SoapEncUtils.generateStructureHeader(inScopeEncStyle, GenericPathIdentification.class, context, sink, nsStack,xjmr);

        sink.write(StringUtils.lineSeparator);

        GenericPathIdentification sourceObj = ((GenericPathIdentification) src);

        // A null string writes no child at all, so unmarshall leaves that field as the new
        // instance holds it; an empty string is still written.
        if (sourceObj.getPathSourceID() != null) {
            xjmr.marshall(inScopeEncStyle,
                          Parameter.class,
                          new Parameter("path_source", String.class, sourceObj.getPathSourceID(), inScopeEncStyle),
                          context,
                          sink,
                          nsStack,
                          ctx);
            sink.write(StringUtils.lineSeparator);
        }

        if (sourceObj.getPathTargetID() != null) {
            xjmr.marshall(inScopeEncStyle,
                          Parameter.class,
                          new Parameter("path_target", String.class, sourceObj.getPathTargetID(), inScopeEncStyle),
                          context,
                          sink,
                          nsStack,
                          ctx);
            sink.write(StringUtils.lineSeparator);
        }

        if (sourceObj.getStorageType() != null) {
            xjmr.marshall(inScopeEncStyle,
                          Parameter.class,
                          new Parameter("storage_type", String.class, sourceObj.getStorageType(), inScopeEncStyle),
                          context,
                          sink,
                          nsStack,
                          ctx);
            sink.write(StringUtils.lineSeparator);
        }

        // The int getters are boxed into Integer and always written, e.g. a state of 2 gives a
        // path_state child holding 2 even when all three strings are null.
        xjmr.marshall(inScopeEncStyle,
                      Parameter.class,
                      new Parameter("path_state", Integer.class, new Integer(sourceObj.getState()), inScopeEncStyle),
                      context,
                      sink,
                      nsStack,
                      ctx);
        sink.write(StringUtils.lineSeparator);


        xjmr.marshall(inScopeEncStyle,
                      Parameter.class,
                      new Parameter("path_type", Integer.class, new Integer(sourceObj.getPathType()), inScopeEncStyle),
                      null,
                      sink,
                      nsStack,
                      ctx);
        sink.write(StringUtils.lineSeparator);


        xjmr.marshall(inScopeEncStyle,
                      Parameter.class,
                      new Parameter("number_paths", Integer.class, new Integer(sourceObj.getNumberOfPaths()), inScopeEncStyle),
                      null,
                      sink,
                      nsStack,
                      ctx);
        sink.write(StringUtils.lineSeparator);



        xjmr.marshall(inScopeEncStyle,
                      Parameter.class,
                      new Parameter("detailed_state", Integer.class, new Integer(sourceObj.getDetailedState()), inScopeEncStyle),
                      context,
                      sink,
                      nsStack,
                      ctx);
        sink.write(StringUtils.lineSeparator);


        // Closes the element the header opened, using the same context text, and then pops the
        // scope pushed at the start.
        sink.write("</" + context + '>');
        nsStack.popScope();
    }

    /**
     * Unmarshall a GenericPathIdentification object. Assumes the best.
     *
     * @param  elementType     The name and type of the element being deserialized. Used if top-level
     *                         parameter to add attributes for refs.
     * @param  src             The source DOM Node to unmarshall from.
     * @return The Bean for the unmarshalled object.
     */
    public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src, XMLJavaMappingRegistry xjmr,  SOAPContext ctx)
        throws IllegalArgumentException
    {
        GenericPathIdentification target = null;
        try
        {
            // Reflective creation needs an accessible no-arg constructor. Its failures become
            // IllegalArgumentException carrying only the message.
            target = GenericPathIdentification.class.newInstance();
        }
        catch (Exception ex)
        {
            throw new IllegalArgumentException ("Problem instantiating GenericPathIdentification: " + ex.getMessage());
        }

        // Walks only element children, because the DOMUtils helpers step over text and comment
        // nodes between them.
        for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null; tempEl = DOMUtils.getNextSiblingElement(tempEl))
        {
            // Every child is decoded through the registry as a generic parameter before its name
            // is checked, so its encoded type decides the Java value that the casts below receive;
            // a string under path_state, for example, ends in ClassCastException.
            Bean paramBean = xjmr.unmarshall(inScopeEncStyle,
                                             RPCConstants.Q_ELEM_PARAMETER,
                                             tempEl,
                                             ctx);

            Parameter param = (Parameter) paramBean.value;
            String tagName = tempEl.getTagName();

            // Matching is on the exact, case-sensitive tag name; unknown tags are ignored, and a
            // repeated tag overwrites the earlier value so the last one wins.
            if (tagName.equals("path_source"))
            {
                target.setPathSourceID((java.lang.String) param.getValue());
            }
            else if (tagName.equals("path_target"))
            {
                target.setPathTargetID((java.lang.String) param.getValue());
            }
            else if (tagName.equals("storage_type"))
            {
                target.setStorageType((java.lang.String) param.getValue());
            }
            else if (tagName.equals("path_state"))
            {
                target.setState ((Integer) param.getValue());
            }
            else if (tagName.equals("path_type"))
            {
                target.setPathType ((Integer) param.getValue());
            }
            else if (tagName.equals("number_paths"))
            {
                target.setNumberOfPaths ((Integer) param.getValue());
            }
            else if (tagName.equals("detailed_state"))
            {
                target.setDetailedState ((Integer) param.getValue());
            }
        }

        // Pairs the filled instance with GenericPathIdentification.class, which the registry takes
        // as the declared type of the result.
        return new Bean(GenericPathIdentification.class, target);
    }

}
