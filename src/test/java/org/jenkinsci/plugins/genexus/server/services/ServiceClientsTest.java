/*
 * Checks that the service clients take each port's endpoint address and SOAP binding from either
 * their bundled WSDL or one the caller passes in, and that they throw WebServiceException when the
 * service, the port or the WSDL is absent. Tests obtain ports and check them with assertPort.
 * copyOf makes edited WSDL copies, and assertBundledWsdlMissing reloads a client class with its
 * wsdl/ resources hidden.
 */
package org.jenkinsci.plugins.genexus.server.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;
import javax.xml.ws.soap.AddressingFeature;
import javax.xml.ws.soap.SOAPBinding;

import org.jenkinsci.plugins.genexus.server.services.helper.ServerHelper;
import org.jenkinsci.plugins.genexus.server.services.teamwork.TeamWorkService2;
import org.junit.Test;

public class ServiceClientsTest {

    private static final String NS = "http://tempuri.org/";

    /**
     * No test sets an address, so the value read here is the one the WSDL declares.
     */
    static void assertPort(Object port, String address, String bindingId) {
        BindingProvider provider = (BindingProvider) port;
        assertEquals(address, provider.getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY));
        assertEquals(bindingId, provider.getBinding().getBindingID());
    }

    /** A bundled WSDL's copy in a temporary file, with one text replaced. */
    static URL copyOf(String wsdl, String from, String to) throws Exception {
        // A missing resource gives a null stream, which try-with-resources allows, so the failure
        // shows up as a NullPointerException at readAllBytes.
        try (InputStream in = ServiceClientsTest.class.getResourceAsStream("/wsdl/" + wsdl)) {
            Path copy = Files.createTempFile("caller", ".wsdl");
            // The file must outlive this method because the client reads the WSDL from the
            // returned URL later, so it is deleted only when the JVM exits.
            copy.toFile().deleteOnExit();
            return Files.writeString(copy, new String(in.readAllBytes(), "UTF-8").replace(from, to)).toUri().toURL();
        }
    }

    /** Loads the client through a class loader that hides wsdl/ from it, and builds it twice. */
    static void assertBundledWsdlMissing(Class<?> client) throws Exception {
        // Points at the client's own classes directory or jar, so the child loader can define a
        // fresh copy of the class.
        URL classes = client.getProtectionDomain().getCodeSource().getLocation();
        ClassLoader hiding = new URLClassLoader(new URL[] {classes}, client.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only the client class is loaded child-first. Every other class goes to the
                // parent, so the port interfaces and JAX-WS types stay the same ones the test
                // uses.
                return name.equals(client.getName()) ? findClass(name) : super.loadClass(name, resolve);
            }

            @Override
            public URL getResource(String name) {
                // Resource lookups made through the reloaded class come here, so it cannot see any
                // bundled WSDL.
                return name.startsWith("wsdl/") ? null : super.getResource(name);
            }
        };
        // Passing true runs the reloaded class's static initializer now, under the hiding loader.
        Constructor<?> constructor = Class.forName(client.getName(), true, hiding).getConstructor();
        // Reflection wraps the constructor's exception in an InvocationTargetException, so the
        // test unwraps it and checks the cause.
        Throwable first = assertThrows(InvocationTargetException.class, constructor::newInstance).getCause();
        assertTrue(first instanceof WebServiceException);
        // The second build must fail with the very same exception object as the first, not with a
        // new one.
        assertSame(first, assertThrows(InvocationTargetException.class, constructor::newInstance).getCause());
    }

    @Test
    public void serverHelperPortsFromBundledWsdl() {
        ServerHelper helper = new ServerHelper();
        assertPort(helper.getBasicHttpBindingIServerHelper(), "http://localhost/HelperService.svc/basic",
                SOAPBinding.SOAP11HTTP_BINDING);
        // The feature variants of the constructor and the getter must give the same address and
        // binding as the plain ones.
        assertPort(new ServerHelper(new WebServiceFeature[0]).getCustomBindingIServerHelper(new AddressingFeature()),
                "http://localhost/HelperService.svc/custom", SOAPBinding.SOAP12HTTP_BINDING);
    }

    @Test
    public void serverHelperPortsFromCallersWsdl() throws Exception {
        URL wsdl = copyOf("HelperService.svc.singlewsdl.wsdl", "localhost", "helper.example");
        assertPort(new ServerHelper(wsdl).getCustomBindingIServerHelper(),
                "http://helper.example/HelperService.svc/custom", SOAPBinding.SOAP12HTTP_BINDING);
        // The copy no longer declares a service named ServerHelper, so the matching QName must be
        // passed.
        URL renamed = copyOf("HelperService.svc.singlewsdl.wsdl", "\"ServerHelper\"", "\"OtherHelper\"");
        assertPort(new ServerHelper(renamed, new QName(NS, "OtherHelper")).getBasicHttpBindingIServerHelper(),
                "http://localhost/HelperService.svc/basic", SOAPBinding.SOAP11HTTP_BINDING);
    }

    @Test
    public void teamWorkPortFromBundledWsdl() {
        String address = "http://localhost/TeamWorkService2.svc";
        assertPort(new TeamWorkService2().getCustomBindingITeamWorkService2(), address, SOAPBinding.SOAP12HTTP_BINDING);
        assertPort(new TeamWorkService2(new WebServiceFeature[0]).getCustomBindingITeamWorkService2(
                new AddressingFeature()), address, SOAPBinding.SOAP12HTTP_BINDING);
    }

    @Test
    public void teamWorkPortFromCallersWsdl() throws Exception {
        URL wsdl = copyOf("TeamWorkService2.svc.singlewsdl.wsdl", "localhost", "teamwork.example");
        assertPort(new TeamWorkService2(wsdl).getCustomBindingITeamWorkService2(),
                "http://teamwork.example/TeamWorkService2.svc", SOAPBinding.SOAP12HTTP_BINDING);
    }

    @Test
    public void clientsFailOnMissingServicePortOrWsdl() throws Exception {
        URL helperWsdl = ServerHelper.class.getResource("/wsdl/HelperService.svc.singlewsdl.wsdl");
        URL teamWorkWsdl = TeamWorkService2.class.getResource("/wsdl/TeamWorkService2.svc.singlewsdl.wsdl");
        // A service name the WSDL lacks fails at construction. A service that exists but lacks the
        // requested port fails only when the port getter is called.
        assertThrows(WebServiceException.class, () -> new ServerHelper(helperWsdl, new QName(NS, "Nothing")));
        ServerHelper helperOnTeamWork = new ServerHelper(teamWorkWsdl, new QName(NS, "TeamWorkService2"));
        assertThrows(WebServiceException.class, helperOnTeamWork::getCustomBindingIServerHelper);
        TeamWorkService2 teamWorkOnHelper = new TeamWorkService2(helperWsdl, new QName(NS, "ServerHelper"));
        assertThrows(WebServiceException.class, teamWorkOnHelper::getCustomBindingITeamWorkService2);
        // Each call builds its own loader, so the classes used earlier in this test are left
        // unaffected.
        assertBundledWsdlMissing(ServerHelper.class);
        assertBundledWsdlMissing(TeamWorkService2.class);
    }
}
