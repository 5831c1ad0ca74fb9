package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.common.VolumeIdentification;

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
 * Writes the source object as one child element named "the_volume". Reads it back from that
 * element.
 */
public class VolumeIdentificationArraySerializer implements Serializer, Deserializer {

  /**
   * Marshall com.ibm.storage.hw.common.VolumeIdentification to the Stream
   * 
   * @param inScopeEncStyle
   *            the effective encoding style for the serialized data
   * @param javaType
   *            the Java class of object to be serializedas seen by the object
   *            to be deserialized java class on the otherside.
   * @param src
   *            Object to be serialized
   * @param context
   *            the elementType declared by the SOAP data type in the SOAP
   *            body entry. However,it may also be the javax.xml.QName object
   *            if the element type is determined by the serializer.
   * @param sink
   *            the output sink to which the xml serializer writes out the
   *            xml data
   * @param nsStack
   *            the namespace stack used by the Envelope writer
   * @param xjmr
   *            the XMLJavaMappingRegistry that has the Serializer and
   *            Deserializer registered
   * @param ctx
   *            SOAPContext
   *
   * @throws IllegalArgumentException
   *             if there is a type mismatch between javaType and the actual
   *             java object
   * @throws IOException
   *             an I/O exception from the underlying output stream
   */
  public void marshall(String inScopeEncStyle, Class javaType, Object src, Object context, Writer sink,
      NSStack nsStack, XMLJavaMappingRegistry xjmr, SOAPContext ctx) throws IllegalArgumentException, IOException {
    System.out.println("VolumeIdentificationArraySerializer: marshall enter");
    // Paired with popScope below, so namespace declarations from the header do not leak to sibling
    // elements.
    nsStack.pushScope();

    // serialize the same element type for the parameter value
    SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);

    // The single member is typed by src's runtime class, not javaType, so the registry picks the
    // serializer for that concrete class.
    sink.write(StringUtils.lineSeparator);

    // marshall struct members

    xjmr.marshall(inScopeEncStyle,
        Parameter.class,
        new Parameter("the_volume", src.getClass(), src, inScopeEncStyle), null, sink, nsStack, ctx);
    // Layout only. unmarshall visits elements and skips text nodes.
    sink.write(StringUtils.lineSeparator);
    
    // Close the end tag
    sink.write("</" + context + '>');

    nsStack.popScope();
    System.out.println("VolumeIdentificationArraySerializer: marshall exit");
  }

  /**
   * Unmarshall com.ibm.storage.hw.common.VolumeIdentification from the Stream
   * 
   * @param inScopeEncStyle
   *            the effective encoding style for the serialized data
   * @param elementType
   *            the qname of the SOAP data type
   * @param src
   *            Xml source node from which the data is deserialized
   * @param xjmr
   *            the XMLJavaMappingRegistry that has the Serializer and
   *            Deserializer registered
   * @param ctx
   *            SOAPContext
   *
   * @return Bean which is a wrapper for the deserialized object
   * @throws IllegalArgumentException
   *             if there is no deserializer found or the type of the
   *             deserialized obejct is mismatched with the expected
   */
  public Bean unmarshall(String inScopeEncStyle, QName elementType, Node src, XMLJavaMappingRegistry xjmr, SOAPContext ctx)
      throws IllegalArgumentException {
    System.out.println("VolumeIdentificationArraySerializer: unmarshall enter");
    // Stays null when no "the_volume" child is present.
    com.ibm.storage.hw.common.VolumeIdentification target = null;

    // Every child is decoded through the registry, but only "the_volume" is kept. If it repeats,
    // the last one wins.
    for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null; tempEl = DOMUtils
        .getNextSiblingElement(tempEl)) {

      Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
      Parameter param = (Parameter) paramBean.value;
      String tagName = tempEl.getTagName();
      if (tagName.equals("the_volume")) {
        // A null value yields a Bean holding null. A value of another type throws
        // ClassCastException.
        target = (com.ibm.storage.hw.common.VolumeIdentification) param.getValue();
      }
    }

    System.out.println("VolumeIdentificationArraySerializer: unmarshall exit");
    return new Bean(VolumeIdentification.class, target);
  }

}
