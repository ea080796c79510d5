/*
 * Builds a JAX-WS client for the server helper web service, whose WSDL is bundled on the classpath
 * and whose ports are processed by the handler chain named in the annotation. The static block
 * looks up the WSDL once when the class loads and stores any lookup failure instead of throwing
 * it. The constructors without a URL throw that stored failure through __getWsdlLocation, while
 * those with a URL skip the lookup. The port getters return IServerHelper proxies bound to either
 * the basic HTTP or the custom binding port.
 */
package org.jenkinsci.plugins.genexus.server.services.helper;

import java.net.URL;

import javax.jws.HandlerChain;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ServerHelper", targetNamespace = "http://tempuri.org/", wsdlLocation = "/wsdl/HelperService.svc.singlewsdl.wsdl")
@HandlerChain(file = "ServerHelper_handler.xml")
public class ServerHelper
    extends Service {

    private final static URL SERVERHELPER_WSDL_LOCATION;
    /**
     * Non-null exactly when the WSDL resource was not found, so a missing resource does not fail
     * class loading itself.
     */
    private final static WebServiceException SERVERHELPER_EXCEPTION;
    private final static QName SERVERHELPER_QNAME = new QName("http://tempuri.org/", "ServerHelper");

    static {
        // The leading slash makes the lookup start at the classpath root rather than this class's
        // package.
        SERVERHELPER_WSDL_LOCATION = ServerHelper.class.getResource("/wsdl/HelperService.svc.singlewsdl.wsdl");
        WebServiceException e = null;
        if (SERVERHELPER_WSDL_LOCATION == null) {
            e = new WebServiceException(
                    "Cannot find '/wsdl/HelperService.svc.singlewsdl.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        SERVERHELPER_EXCEPTION = e;
    }

    /**
     * Throws the stored WebServiceException before the Service is created if the bundled WSDL was
     * not found.
     */
    public ServerHelper() {
        super(__getWsdlLocation(), SERVERHELPER_QNAME);
    }

    public ServerHelper(WebServiceFeature... features) {
        super(__getWsdlLocation(), SERVERHELPER_QNAME, features);
    }

    /**
     * Uses the caller's WSDL URL, so it works even when the bundled resource is missing.
     */
    public ServerHelper(URL wsdlLocation) {
        super(wsdlLocation, SERVERHELPER_QNAME);
    }

    public ServerHelper(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SERVERHELPER_QNAME, features);
    }

    /**
     * The given service name replaces the default and must name a service defined in that WSDL.
     */
    public ServerHelper(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ServerHelper(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    @WebEndpoint(name = "BasicHttpBinding_IServerHelper")
    public IServerHelper getBasicHttpBindingIServerHelper() {
        // The port QName must match a port declared in the WSDL, or getPort fails.
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IServerHelper"), IServerHelper.class);
    }

    @WebEndpoint(name = "BasicHttpBinding_IServerHelper")
    public IServerHelper getBasicHttpBindingIServerHelper(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "BasicHttpBinding_IServerHelper"), IServerHelper.class,
                features);
    }

    @WebEndpoint(name = "CustomBinding_IServerHelper")
    public IServerHelper getCustomBindingIServerHelper() {
        // Same contract as the basic binding getter, but selects the custom binding port.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IServerHelper"), IServerHelper.class);
    }

    @WebEndpoint(name = "CustomBinding_IServerHelper")
    public IServerHelper getCustomBindingIServerHelper(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_IServerHelper"), IServerHelper.class,
                features);
    }

    /**
     * Called by the no-URL constructors; rethrows the same exception instance on every call.
     */
    private static URL __getWsdlLocation() {
        if (SERVERHELPER_EXCEPTION != null) {
            throw SERVERHELPER_EXCEPTION;
        }
        return SERVERHELPER_WSDL_LOCATION;
    }
}
