/*
 * Builds a SOAP RPC client for the hardware service of one of two device types, ESS or SVC. The
 * constructor first reduces the caller's device type string to one of the two constants. That
 * constant picks the target object URI, web location and property file name passed to the base
 * class. The constructor then registers serializers for the path state result and path
 * identification types in the mapping registry. queryAllGenericPaths uses those mappings to read
 * back a typed result from a call that sends no parameters.
 */
package proxy.soap.ibm.storage.hw;

import com.ibm.storage.hw.common.GenericPathIdentification;
import com.ibm.storage.hw.results.GenericPathStateResult;
import com.ibm.storage.hw.serializers.GenericPathIdentificationSerializer;
import com.ibm.storage.hw.serializers.GenericPathStateResultSerializer;

import java.net.MalformedURLException;
import java.util.Vector;

import org.apache.soap.Constants;
import org.apache.soap.Fault;
import org.apache.soap.SOAPException;
import org.apache.soap.rpc.Call;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.util.xml.QName;

import proxy.soap.ibm.mdm.BaseSoapProxy;
import proxy.soap.ibm.mdm.ProxyException;

public class HardwareProxy extends BaseSoapProxy {

  public static final String ESS_DEVICE_TYPE = "ESS";
  private static final String ESS_HW_TARGET_OBJECT_URI = "urn:xml-soap-essHardware";
  private static final String ESS_HW_WEB_LOCATION = "ESS_HardwareWeb/servlet/rpcrouter";
  private static final String ESS_HW_PROPERTY_FILE_NAME = "HardwareLayer";

  public static final String SVC_DEVICE_TYPE = "SVC";
  private static final String SVC_HW_TARGET_OBJECT_URI = "urn:xml-soap-svcHardware";
  private static final String SVC_HW_WEB_LOCATION = "SVC_HardwareWeb/servlet/rpcrouter";
  /**
   * Both device types use the same property file name; only the target object URI and web location
   * differ between them.
   */
  private static final String SVC_HW_PROPERTY_FILE_NAME = "HardwareLayer";

  public HardwareProxy(String deviceType, String username, String password) throws ProxyException {
    // Defaults to host "localhost" and port 9443.
    this(deviceType, "localhost", 9443, username, password);
  }

  public HardwareProxy(String deviceType, String hostLocation, int portNumber, String username, String password)
      throws ProxyException {
    // getDeviceType runs once per argument, mapping e.g. "ESS800" to "ESS". A null or unknown type
    // throws ProxyException while the arguments are evaluated, so the base constructor never runs.
    super(getHWTargetObjectURI(getDeviceType(deviceType)), hostLocation, portNumber, username, password,
        getWebLocation(getDeviceType(deviceType)), getPropertyFileName(getDeviceType(deviceType)));
    // set my own type mappings
    GenericPathStateResultSerializer genericPathStateResultSerializer = new GenericPathStateResultSerializer();
    // One class implements both roles; separate instances are passed for the serializer and the
    // deserializer slots.
    GenericPathStateResultSerializer genericPathStateResultDeserializer = new GenericPathStateResultSerializer();
    // The QName's namespace and local part must match the type name the server writes for this
    // class, or the response value cannot be mapped back to GenericPathStateResult.
    smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("urn:xml-soap-hardware-GenericPathStateResult",
        "com.ibm.storage.hw.results.GenericPathStateResult"),
        GenericPathStateResult.class,
        genericPathStateResultSerializer, genericPathStateResultDeserializer);

    GenericPathIdentificationSerializer genericPathIdentificationSerializer = new GenericPathIdentificationSerializer();
    GenericPathIdentificationSerializer genericPathIdentificationDeserializer = new GenericPathIdentificationSerializer();
    smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("urn:xml-soap-hardware-GenericPathIdentification",
        "com.ibm.storage.hw.common.GenericPathIdentification"),
        GenericPathIdentification.class,
        genericPathIdentificationSerializer, genericPathIdentificationDeserializer);

  }

  /**
   * @param deviceType
   *          : The device type
   * @return device type ESS or SVC
   * @throws ProxyException
   */
  private static String getDeviceType(String deviceType) throws ProxyException {
    if (deviceType == null) {
      throw new ProxyException("Device type is null; Can't determine device type from null.");
    } else if (deviceType.startsWith(ESS_DEVICE_TYPE)) {
      return ESS_DEVICE_TYPE;
    } else if (deviceType.startsWith(SVC_DEVICE_TYPE)) {
      return SVC_DEVICE_TYPE;
    }

    throw new ProxyException("There is no device type support for " + deviceType);
  }

  /**
   * Callers in this class pass only the normalized constants, so this throw and the ones in the
   * two lookups below fire only for other input.
   */
  private static String getHWTargetObjectURI(String deviceType) throws ProxyException {
    if (deviceType.equals(ESS_DEVICE_TYPE)) {
      return ESS_HW_TARGET_OBJECT_URI;
    } else if (deviceType.equals(SVC_DEVICE_TYPE)) {
      return SVC_HW_TARGET_OBJECT_URI;
    }

    throw new ProxyException("There is no target object URI support for the device type " + deviceType);
  }

  private static String getWebLocation(String deviceType) throws ProxyException {
    if (deviceType.equals(ESS_DEVICE_TYPE)) {
      return ESS_HW_WEB_LOCATION;
    } else if (deviceType.equals(SVC_DEVICE_TYPE)) {
      return SVC_HW_WEB_LOCATION;
    }

    throw new ProxyException("There is no web location support for the device type " + deviceType);
  }

  private static String getPropertyFileName(String deviceType) throws ProxyException {
    if (deviceType.equals(ESS_DEVICE_TYPE)) {
      return ESS_HW_PROPERTY_FILE_NAME;
    } else if (deviceType.equals(SVC_DEVICE_TYPE)) {
      return SVC_HW_PROPERTY_FILE_NAME;
    }

    throw new ProxyException("There is no property file name support for the device type " + deviceType);
  }

  public GenericPathStateResult queryAllGenericPaths() throws SOAPException, MalformedURLException {
    //
    // URL must be set before calling remote method
    //
    if (getURL() == null) {
      throw new SOAPException(Constants.FAULT_CODE_CLIENT, "A URL must be specified via HardwareProxy.setEndPoint(URL).");
    }

    Call call = createCall();

    call.setMethodName("queryAllGenericPaths");

    Vector params = new Vector();
    call.setParams(params);

    // The second argument is the SOAPAction header value, sent empty here.
    Response resp = call.invoke(getURL(), "");

    //
    // Check the response.
    //
    if (resp.generatedFault()) {
      Fault fault = resp.getFault();
      call.setFullTargetObjectURI(targetObjectURI);
      // The server's fault code and fault string are rethrown as a SOAPException instead of being
      // returned.
      throw new SOAPException(fault.getFaultCode(), fault.getFaultString());
    }

    Parameter refValue = resp.getReturnValue();
    // The cast depends on the GenericPathStateResult mapping registered in the constructor, which
    // makes the registry deserialize the return value into that type.
    return (GenericPathStateResult) refValue.getValue();
  }

}
