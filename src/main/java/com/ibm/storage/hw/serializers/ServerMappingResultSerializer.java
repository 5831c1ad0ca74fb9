package com.ibm.storage.hw.serializers;

import com.ibm.storage.hw.results.ServerMappingResult;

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
 * Converts ServerMappingResult to and from a SOAP-encoded struct with the members msgKey and
 * inserts. One class serves as both serializer and deserializer.
 */
public class ServerMappingResultSerializer implements Serializer, Deserializer {

  /**
   * Marshall com.ibm.storage.hw.results.ServerMappingResult to the Stream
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

    // Paired with popScope below, so namespace declarations made for this element's header stay
    // inside this element. An exception thrown in between skips the pop.
    nsStack.pushScope();

    // serialize the same element type for the parameter value
    SoapEncUtils.generateStructureHeader(inScopeEncStyle, javaType, context, sink, nsStack, xjmr);

    // Line breaks are only layout. unmarshall walks child elements only, so this whitespace is
    // never read back.
    sink.write(StringUtils.lineSeparator);

    // marshall struct members
    com.ibm.storage.hw.results.ServerMappingResult sourceObj = (com.ibm.storage.hw.results.ServerMappingResult) src;

    // msgKey
    if (sourceObj.getMsgKey() != null) {
      // A null member is left out, not written as nil. On the receiving side its setter is never
      // called, so the field keeps whatever the no-arg constructor set.
      xjmr.marshall(inScopeEncStyle,
          Parameter.class,
          new Parameter("msgKey",
          String.class, sourceObj.getMsgKey(),
          inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }

    // inserts
    if (sourceObj.getInserts() != null) {
      // Declared as String[], so the registry picks its array serializer for inserts.
      xjmr.marshall(inScopeEncStyle,
          Parameter.class,
          new Parameter("inserts",
          String[].class,
          sourceObj.getInserts(), inScopeEncStyle), null, sink, nsStack, ctx);
      sink.write(StringUtils.lineSeparator);
    }

    // Close the end tag
    sink.write("</" + context + '>');

    nsStack.popScope();
  }

  /**
   * Unmarshall com.ibm.storage.hw.results.ServerMappingResult from the Stream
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

    com.ibm.storage.hw.results.ServerMappingResult target = null;
    try {
      // ServerMappingResult needs an accessible no-arg constructor. Any failure here becomes
      // IllegalArgumentException carrying only the message text.
      target = ServerMappingResult.class.newInstance();
    } catch (Exception e) {
      throw new IllegalArgumentException("Problem instantiating ServerMappingResult: " + e.getMessage());
    }

    // Children are matched by tag name, in document order. A repeated tag overwrites the earlier
    // value. Tags other than msgKey and inserts are still decoded by the registry, so they need a
    // registered deserializer, but their values are dropped.
    for (Element tempEl = DOMUtils.getFirstChildElement((Element) src); tempEl != null; tempEl = DOMUtils
        .getNextSiblingElement(tempEl)) {

      // Every child is decoded as a Parameter, so its encoded type must resolve through xjmr.
      Bean paramBean = xjmr.unmarshall(inScopeEncStyle, RPCConstants.Q_ELEM_PARAMETER, tempEl, ctx);
      Parameter param = (Parameter) paramBean.value;
      String tagName = tempEl.getTagName();
      if (tagName.equals("msgKey")) {
        // A child whose value is not a String fails here with ClassCastException.
        target.setMsgKey((java.lang.String) param.getValue());
      } else if (tagName.equals("inserts")) {
        target.setInserts((java.lang.String[]) param.getValue());
      }
    }

    return new Bean(ServerMappingResult.class, target);
  }

}
