/*
 * main creates the clients and passes each port to print, which reads the port through the
 * BindingProvider view that every JAX-WS port proxy offers; no operation is invoked, so no server
 * needs to be reachable.
 */
package org.jenkinsci.plugins.genexus.server.services;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.soap.SOAPBinding;

import org.jenkinsci.plugins.genexus.server.services.helper.ServerHelper;
import org.jenkinsci.plugins.genexus.server.services.teamwork.TeamWorkService2;

/**
 * Builds each client from its bundled WSDL and prints every port's endpoint address and SOAP
 * version.
 */
public class ClientsExample {

    public static void main(String[] args) {
        ServerHelper helper = new ServerHelper();
        print("BasicHttpBinding_IServerHelper", helper.getBasicHttpBindingIServerHelper());
        print("CustomBinding_IServerHelper", helper.getCustomBindingIServerHelper());
        print("CustomBinding_ITeamWorkService2", new TeamWorkService2().getCustomBindingITeamWorkService2());
    }

    private static void print(String portName, Object port) {
        BindingProvider provider = (BindingProvider) port;
        // Any binding ID other than the SOAP 1.2 HTTP one is reported as 1.1, so an unexpected
        // binding also prints as 1.1.
        String version = SOAPBinding.SOAP12HTTP_BINDING.equals(provider.getBinding().getBindingID()) ? "1.2" : "1.1";
        // The address comes from the port's request context, which holds the WSDL's endpoint
        // address because nothing here overrides it.
        System.out.println(portName + ": " + provider.getRequestContext().get(BindingProvider.ENDPOINT_ADDRESS_PROPERTY)
                + " (SOAP " + version + ")");
    }
}
