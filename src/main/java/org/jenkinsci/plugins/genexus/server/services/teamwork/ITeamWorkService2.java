/*
 * Declares the JAX-WS port interface for the team-work service, which has a single operation,
 * Ping, that takes no arguments and returns nothing.
 */
package org.jenkinsci.plugins.genexus.server.services.teamwork;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port interface of the TeamWorkService2 service. Every method must be an operation of the WSDL's
 * ITeamWorkService2 port type.
 */
@WebService(name = "ITeamWorkService2", targetNamespace = "http://tempuri.org/")
public interface ITeamWorkService2 {

    /**
     * JAX-WS wraps the call in a Ping element, expects a PingResponse element back and sends this
     * SOAP action, so all three must match the WSDL.
     */
    @WebMethod(operationName = "Ping", action = "http://tempuri.org/ITeamWorkService2/Ping")
    @RequestWrapper(localName = "Ping", targetNamespace = "http://tempuri.org/")
    @ResponseWrapper(localName = "PingResponse", targetNamespace = "http://tempuri.org/")
    public void ping();

}
