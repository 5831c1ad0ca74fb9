package proxy.soap.ibm.mdm;

/**
 * Thrown when a SOAP proxy cannot be set up.
 */
public class ProxyException extends Exception {

  public ProxyException(String message) {
    super(message);
  }
}
