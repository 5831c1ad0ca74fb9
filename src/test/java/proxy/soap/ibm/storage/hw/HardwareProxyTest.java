/*
 * Runs HardwareProxy against two local SOAP hardware services started from DeviceHardwareService,
 * one for SVC and one for ESS, each on a free loopback port with Basic credentials and a fixed
 * list of paths. Both servers are started once before all tests and stopped after them, so every
 * test shares them. The tests check the parsed path results, which device types the constructor
 * rejects, and how a missing endpoint, a server fault and a wrong password each reach the caller
 * as a SOAPException.
 */
package proxy.soap.ibm.storage.hw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.storage.hw.common.GenericPathIdentification;
import com.ibm.storage.hw.common.HWMessage;
import com.ibm.storage.hw.results.GenericPathStateResult;
import com.sun.net.httpserver.HttpServer;

import java.net.URL;

import org.apache.soap.Constants;
import org.apache.soap.SOAPException;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import proxy.soap.ibm.mdm.ProxyException;
import standin.DeviceHardwareService;

class HardwareProxyTest {

    private static HttpServer svc;
    private static HttpServer ess;

    @BeforeAll
    static void startDevices() throws Exception {
        // Port 0 lets the system pick a free port, which proxy() reads back from the server. Each
        // "source:target" string becomes one path, in array order, which the index checks below
        // rely on.
        svc = DeviceHardwareService.start("SVC", 0, "admin", "passw0rd", new String[] { "hostA:dev1", "hostB:dev2" });
        ess = DeviceHardwareService.start("ESS", 0, "admin", "passw0rd", new String[] { "hostC:dev3" });
    }

    @AfterAll
    static void stopDevices() {
        svc.stop(0);
        ess.stop(0);
    }

    /**
     * Only the password varies, so a wrong one can be tried against the same server.
     */
    private static HardwareProxy proxy(String deviceType, HttpServer device, String password) throws ProxyException {
        return new HardwareProxy(deviceType, "127.0.0.1", device.getAddress().getPort(), "admin", password);
    }

    /**
     * The state is asserted on its own, because the expected object built here never has its state
     * set.
     */
    private static void assertPath(String storageType, String source, String target, GenericPathIdentification path) {
        assertEquals(new GenericPathIdentification(storageType, source, target), path);
        assertEquals(storageType, path.getStorageType());
        assertEquals(GenericPathIdentification.PATH_STATE_ESTABLISHED, path.getState());
    }

    @Test
    void queriesAllGenericPathsOfSvcAndEss() throws Exception {
        GenericPathStateResult svcPaths = proxy("SVC", svc, "passw0rd").queryAllGenericPaths();
        assertEquals(HWMessage.COMMAND_SUCCESSFUL, svcPaths.getMsgKey());
        assertEquals(2, svcPaths.getThePaths().length);
        assertPath("SVC", "hostA", "dev1", svcPaths.getThePaths()[0]);
        assertPath("SVC", "hostB", "dev2", svcPaths.getThePaths()[1]);

        // "ESS800" is expected to reach the ESS service's rpcrouter and target URI, and the paths
        // still carry "ESS", the type that service was started with.
        GenericPathStateResult essPaths = proxy("ESS800", ess, "passw0rd").queryAllGenericPaths();
        assertEquals(1, essPaths.getThePaths().length);
        assertPath("ESS", "hostC", "dev3", essPaths.getThePaths()[0]);
    }

    @Test
    void unsupportedOrNullDeviceTypeIsProxyException() {
        // Case matters: "ess" fails while "ESS" is accepted in the server-fault test, and each
        // failure is expected at construction rather than at call time.
        assertThrows(ProxyException.class, () -> new HardwareProxy("DS8000", "admin", "passw0rd"));
        assertThrows(ProxyException.class, () -> new HardwareProxy("ess", "admin", "passw0rd"));
        assertThrows(ProxyException.class, () -> new HardwareProxy(null, "admin", "passw0rd"));
    }

    @Test
    void noEndPointIsAClientFault() throws Exception {
        HardwareProxy proxy = proxy("SVC", svc, "passw0rd");
        // With no endpoint, the call is expected to fail on the client side and report a client
        // fault code.
        proxy.setEndPoint(null);

        SOAPException e = assertThrows(SOAPException.class, proxy::queryAllGenericPaths);
        assertEquals(Constants.FAULT_CODE_CLIENT, e.getFaultCode());
    }

    @Test
    void aServerFaultKeepsItsCodeAndString() throws Exception {
        // An ESS proxy aimed at the SVC server's URL calls urn:xml-soap-essHardware, which the SVC
        // service does not serve. It answers with a server fault and status 500, and the code and
        // fault string must reach the exception.
        HardwareProxy proxy = proxy("ESS", svc, "passw0rd");
        proxy.setEndPoint(new URL("http://127.0.0.1:" + svc.getAddress().getPort() + "/SVC_HardwareWeb/servlet/rpcrouter"));

        SOAPException e = assertThrows(SOAPException.class, proxy::queryAllGenericPaths);
        assertEquals(Constants.FAULT_CODE_SERVER, e.getFaultCode());
        // The actual message is passed as the failure text, so a mismatch shows what arrived.
        assertTrue(e.getMessage().contains("queryAllGenericPaths for the target object URI urn:xml-soap-essHardware"), e.getMessage());
    }

    @Test
    void aWrongPasswordIsASOAPException() throws Exception {
        // The service answers a bad password with 401 and an HTML body rather than a SOAP
        // envelope. The status line is still expected in the exception message.
        SOAPException e = assertThrows(SOAPException.class, () -> proxy("SVC", svc, "wrong").queryAllGenericPaths());
        assertTrue(e.getMessage().contains("401 Unauthorized"), e.getMessage());
    }
}
