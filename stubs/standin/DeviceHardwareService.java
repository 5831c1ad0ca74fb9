/*
 * Stand-in for the hardware service of an ESS or SVC device, which cannot be had here. It listens
 * on 127.0.0.1 only, takes the Basic credentials it was started with, and answers the SOAP call
 * queryAllGenericPaths on its device type's target object URI with the paths it was started with;
 * any other call is answered with a server fault.
 *
 * Usage: DeviceHardwareService ESS|SVC port username password [source:target ...]
 */
package standin;

import com.ibm.storage.hw.common.GenericPathIdentification;
import com.ibm.storage.hw.common.HWMessage;
import com.ibm.storage.hw.results.GenericPathStateResult;
import com.ibm.storage.hw.serializers.GenericPathIdentificationSerializer;
import com.ibm.storage.hw.serializers.GenericPathStateResultSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.apache.soap.Constants;
import org.apache.soap.Envelope;
import org.apache.soap.Fault;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Parameter;
import org.apache.soap.rpc.Response;
import org.apache.soap.rpc.SOAPContext;
import org.apache.soap.util.xml.QName;
import org.apache.soap.util.xml.XMLParserUtils;
import org.w3c.dom.Element;

public final class DeviceHardwareService {

  private final String deviceType;
  private final String targetObjectURI;
  private final String authorization;
  private final GenericPathIdentification[] paths;
  private final SOAPMappingRegistry smr = new SOAPMappingRegistry();

  private DeviceHardwareService(String deviceType, String username, String password, String[] paths) {
    this.deviceType = deviceType;
    this.targetObjectURI = "urn:xml-soap-" + deviceType.toLowerCase() + "Hardware";
    this.authorization = "Basic "
        + Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
    this.paths = new GenericPathIdentification[paths.length];
    for (int i = 0; i < paths.length; i++) {
      String[] ends = paths[i].split(":", 2);
      this.paths[i] = new GenericPathIdentification(deviceType, ends[0], ends[1]);
      this.paths[i].setState(GenericPathIdentification.PATH_STATE_ESTABLISHED);
    }
    GenericPathStateResultSerializer resultSerializer = new GenericPathStateResultSerializer();
    smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("urn:xml-soap-hardware-GenericPathStateResult",
        "com.ibm.storage.hw.results.GenericPathStateResult"), GenericPathStateResult.class, resultSerializer,
        resultSerializer);
    GenericPathIdentificationSerializer pathSerializer = new GenericPathIdentificationSerializer();
    smr.mapTypes(Constants.NS_URI_SOAP_ENC, new QName("urn:xml-soap-hardware-GenericPathIdentification",
        "com.ibm.storage.hw.common.GenericPathIdentification"), GenericPathIdentification.class, pathSerializer,
        pathSerializer);
  }

  /**
   * Starts the service at http://127.0.0.1:port/TYPE_HardwareWeb/servlet/rpcrouter; port 0 takes a
   * free port, which the returned server's address tells.
   */
  public static HttpServer start(String deviceType, int port, String username, String password, String[] paths)
      throws IOException {
    DeviceHardwareService service = new DeviceHardwareService(deviceType, username, password, paths);
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/" + deviceType + "_HardwareWeb/servlet/rpcrouter", service::handle);
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    HttpServer server = start(args[0], Integer.parseInt(args[1]), args[2], args[3],
        Arrays.copyOfRange(args, 4, args.length));
    System.out.println(args[0] + " hardware service stand-in listening on http://127.0.0.1:"
        + server.getAddress().getPort() + "/" + args[0] + "_HardwareWeb/servlet/rpcrouter");
  }

  private void handle(HttpExchange exchange) throws IOException {
    try (exchange) {
      if (!"POST".equals(exchange.getRequestMethod())) {
        exchange.sendResponseHeaders(405, -1);
        return;
      }
      if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
        byte[] body = "<h1>401 Unauthorized</h1>".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"" + deviceType + "_HardwareWeb\"");
        exchange.getResponseHeaders().set("Content-Type", "text/html");
        exchange.sendResponseHeaders(401, body.length);
        exchange.getResponseBody().write(body);
        return;
      }
      Element entry;
      try {
        Envelope request = Envelope.unmarshall(XMLParserUtils.getXMLDocBuilder().parse(exchange.getRequestBody())
            .getDocumentElement());
        entry = (Element) request.getBody().getBodyEntries().firstElement();
      } catch (Exception e) {
        exchange.sendResponseHeaders(400, -1);
        return;
      }
      String methodName = entry.getLocalName();
      String uri = entry.getNamespaceURI();
      Response response;
      int status;
      if ("queryAllGenericPaths".equals(methodName) && targetObjectURI.equals(uri)) {
        GenericPathStateResult result = new GenericPathStateResult(paths, HWMessage.COMMAND_SUCCESSFUL, new String[0]);
        response = new Response(uri, methodName, new Parameter("return", GenericPathStateResult.class, result, null),
            null, null, Constants.NS_URI_SOAP_ENC, new SOAPContext());
        status = 200;
      } else {
        Fault fault = new Fault();
        fault.setFaultCode(Constants.FAULT_CODE_SERVER);
        fault.setFaultString("The " + deviceType + " hardware service has no method " + methodName
            + " for the target object URI " + uri);
        response = new Response(uri, methodName, fault, null, null, Constants.NS_URI_SOAP_ENC, new SOAPContext());
        status = 500;
      }
      StringWriter xml = new StringWriter();
      response.buildEnvelope().marshall(xml, smr, new SOAPContext());
      byte[] body = xml.toString().getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
      exchange.sendResponseHeaders(status, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    }
  }
}
