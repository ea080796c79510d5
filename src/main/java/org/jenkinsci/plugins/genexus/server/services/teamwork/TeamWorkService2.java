/*
 * Builds a JAX-WS client for the team work service, with its WSDL bundled on the classpath and its
 * handler chain named in the annotation. The WSDL is located once when the class loads. A missing
 * file is kept as an exception that only the constructors without a URL throw. The constructors
 * that take a URL bypass that check. One custom binding port is exposed as an ITeamWorkService2
 * proxy.
 */
package org.jenkinsci.plugins.genexus.server.services.teamwork;

import java.net.URL;

import javax.jws.HandlerChain;
import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "TeamWorkService2", targetNamespace = "http://tempuri.org/", wsdlLocation = "/wsdl/TeamWorkService2.svc.singlewsdl.wsdl")
@HandlerChain(file = "TeamWorkService2_handler.xml")
public class TeamWorkService2
    extends Service {

    private final static URL TEAMWORKSERVICE2_WSDL_LOCATION;
    /**
     * Set only when the classpath lookup returned null, which defers the failure to construction
     * time.
     */
    private final static WebServiceException TEAMWORKSERVICE2_EXCEPTION;
    private final static QName TEAMWORKSERVICE2_QNAME = new QName("http://tempuri.org/", "TeamWorkService2");

    static {
        // Resolved from the classpath root because of the leading slash.
        TEAMWORKSERVICE2_WSDL_LOCATION = TeamWorkService2.class.getResource("/wsdl/TeamWorkService2.svc.singlewsdl.wsdl");
        WebServiceException e = null;
        if (TEAMWORKSERVICE2_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find '/wsdl/TeamWorkService2.svc.singlewsdl.wsdl' wsdl. Place the resource correctly in the classpath.");
        }
        TEAMWORKSERVICE2_EXCEPTION = e;
    }

    /**
     * Fails with the stored exception if the bundled WSDL is absent.
     */
    public TeamWorkService2() {
        super(__getWsdlLocation(), TEAMWORKSERVICE2_QNAME);
    }

    public TeamWorkService2(WebServiceFeature... features) {
        super(__getWsdlLocation(), TEAMWORKSERVICE2_QNAME, features);
    }

    /**
     * Skips the bundled WSDL check entirely and relies on the supplied location.
     */
    public TeamWorkService2(URL wsdlLocation) {
        super(wsdlLocation, TEAMWORKSERVICE2_QNAME);
    }

    public TeamWorkService2(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, TEAMWORKSERVICE2_QNAME, features);
    }

    /**
     * A custom service name must exist in the supplied WSDL.
     */
    public TeamWorkService2(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public TeamWorkService2(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    @WebEndpoint(name = "CustomBinding_ITeamWorkService2")
    public ITeamWorkService2 getCustomBindingITeamWorkService2() {
        // The port QName must match the WSDL's port name. The features overload below passes them
        // to getPort for this proxy.
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_ITeamWorkService2"), ITeamWorkService2.class);
    }

    @WebEndpoint(name = "CustomBinding_ITeamWorkService2")
    public ITeamWorkService2 getCustomBindingITeamWorkService2(WebServiceFeature... features) {
        return super.getPort(new QName("http://tempuri.org/", "CustomBinding_ITeamWorkService2"), ITeamWorkService2.class, features);
    }

    /**
     * Either throws the stored failure or returns a non-null URL.
     */
    private static URL __getWsdlLocation() {
        if (TEAMWORKSERVICE2_EXCEPTION != null) {
            throw TEAMWORKSERVICE2_EXCEPTION;
        }
        return TEAMWORKSERVICE2_WSDL_LOCATION;
    }
}
