package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.PathIdentification;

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
 * Serializer for PathIdentification objects
 */
public class PathIdentificationArraySerializer  implements Serializer, Deserializer
{
    /**
     * Default constructor
     */
    public PathIdentificationArraySerializer() {
    }

    /**
     * Marshall a PathIdentification object.
     *
     * @param  src               The PathIdentification object to be marshalled.
     * @param  context           It is the context to use during marshalling.
     *    For top level elements, the context is null.
     */
    public void marshall(String inScopeEncStyle,
                         Class javaType,
                         Object src,
                         Object context,
                         Writer sink,
                         NSStack nsStack,
                         XMLJavaMappingRegistry xjmr,
                         SOAPContext ctx) throws IllegalArgumentException, IOException {
        // Prints to standard output on every call, entry and exit alike.
        System.out.println("PathIdentificationArraySerializer: marshall enter");
        nsStack.pushScope();
        SoapEncUtils.generateStructureHeader(inScopeEncStyle,
                                             javaType,
                                             context,
                                             sink,nsStack,
                                             xjmr);

        sink.write(StringUtils.lineSeparator);

        // The whole src goes into a single "the_path" child, typed by its runtime class. The
        // registry therefore needs a mapping for that exact class, not just for a supertype.
        xjmr.marshall(inScopeEncStyle,
                      Parameter.class,
                      new Parameter("the_path", src.getClass(), src, inScopeEncStyle),
                      null,
                      sink,
                      nsStack,
                      ctx);
        sink.write(StringUtils.lineSeparator);
        sink.write("</" + context + '>');
        nsStack.popScope();
        System.out.println("PathIdentificationArraySerializer: marshall exit");
    }

    /**
     * Unmarshall a PathIdentification object. Assumes the best.
     *
     * @param  elementType     The name and type of the element being deserialized. Used if top-level
     *                         parameter to add attributes for refs.
     * @param  src             The source DOM Node to unmarshall from.
     * @return The Bean for the unmarshalled object.
     */
    public Bean unmarshall(String inScopeEncStyle, QName elementType,
                           Node src, XMLJavaMappingRegistry xjmr,
                           SOAPContext ctx) throws IllegalArgumentException {
        System.out.println("PathIdentificationArraySerializer: unmarshall enter");
        // Stays null when no "the_path" child is present; otherwise it is the decoded value.
        PathIdentification target = null;

        for (Element tempEl = DOMUtils.getFirstChildElement((Element)src);  tempEl != null; tempEl = DOMUtils.getNextSiblingElement(tempEl))
        {
            Bean  paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
            Parameter param = (Parameter) paramBean.value;
            String tagName = tempEl.getTagName();

            if (tagName.equals("the_path")) {
                // If "the_path" repeats, the last one wins. The value must decode to a
                // PathIdentification, or the cast throws ClassCastException.
                target = (com.ibm.storage.hw.common.PathIdentification) param.getValue();
            }
        }
        System.out.println("PathIdentificationArraySerializer: unmarshall exit");

        // The Bean always reports PathIdentification as the type, even when the decoded value is a
        // subclass.
        return new Bean(PathIdentification.class, target);
    }

}
