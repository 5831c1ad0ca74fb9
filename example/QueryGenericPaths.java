import com.ibm.storage.hw.common.GenericPathIdentification;
import com.ibm.storage.hw.common.HardwareProperties;
import com.ibm.storage.hw.results.GenericPathStateResult;

import org.apache.soap.SOAPException;

import proxy.soap.ibm.mdm.ProxyException;
import proxy.soap.ibm.storage.hw.HardwareProxy;

/**
 * Asks the hardware service named in HardwareLayer.properties for all generic paths of a device
 * and prints them. Usage: QueryGenericPaths ESS|SVC
 */
public class QueryGenericPaths {

  /** The key string that the password in HardwareLayer.properties was made with. */
  private static final String SCHRYPTION_KEY = "hwlayer-key";

  public static void main(String[] args) throws Exception {
    HardwareProperties properties = new HardwareProperties(SCHRYPTION_KEY.getBytes());
    try {
      HardwareProxy proxy = new HardwareProxy(args.length > 0 ? args[0] : null, properties.getHostName(),
          properties.getPortNumber(), properties.getUsername(), properties.getPassword());
      GenericPathStateResult result = proxy.queryAllGenericPaths();
      for (GenericPathIdentification path : result.getThePaths()) {
        System.out.println(path + " state=" + path.getState());
      }
      System.out.println(result);
    } catch (SOAPException e) {
      System.err.println(e.getFaultCode() + ": " + e.getMessage());
      System.exit(1);
    } catch (ProxyException e) {
      System.err.println(e.getMessage());
      System.exit(1);
    }
  }
}
