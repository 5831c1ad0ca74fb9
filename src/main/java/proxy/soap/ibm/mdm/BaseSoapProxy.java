package proxy.soap.ibm.mdm;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.soap.Constants;
import org.apache.soap.encoding.SOAPMappingRegistry;
import org.apache.soap.rpc.Call;
import org.apache.soap.transport.http.SOAPHTTPConnection;

/**
 * Base of the SOAP clients: holds the endpoint, the credentials, the target object URI and the
 * mapping registry that subclasses add their type mappings to.
 */
public class BaseSoapProxy {

  protected SOAPMappingRegistry smr = new SOAPMappingRegistry();
  protected String targetObjectURI;

  private URL url;
  private String username;
  private String password;

  /**
   * The endpoint is http://hostLocation:portNumber/webLocation. The property file name is taken
   * but not read.
   */
  public BaseSoapProxy(String targetObjectURI, String hostLocation, int portNumber, String username, String password,
      String webLocation, String propertyFileName) throws ProxyException {
    this.targetObjectURI = targetObjectURI;
    this.username = username;
    this.password = password;
    try {
      url = new URL("http", hostLocation, portNumber, "/" + webLocation);
    } catch (MalformedURLException e) {
      throw new ProxyException("Invalid endpoint for " + targetObjectURI + ": " + e.getMessage());
    }
  }

  public URL getURL() {
    return url;
  }

  public void setEndPoint(URL url) {
    this.url = url;
  }

  /**
   * Returns a call to the target object URI, SOAP encoded, over HTTP with this proxy's
   * credentials.
   */
  protected Call createCall() {
    Call call = new Call();
    call.setTargetObjectURI(targetObjectURI);
    call.setEncodingStyleURI(Constants.NS_URI_SOAP_ENC);
    call.setSOAPMappingRegistry(smr);
    SOAPHTTPConnection connection = new SOAPHTTPConnection();
    connection.setUserName(username);
    connection.setPassword(password);
    call.setSOAPTransport(connection);
    return call;
  }
}
