/*
 * Declares the JAX-WS port interface for the helper service, whose one operation, Ping, sends an
 * empty wrapped request and expects an empty wrapped reply.
 */
package org.jenkinsci.plugins.genexus.server.services.helper;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port interface of the ServerHelper service. Every method must be an operation of the WSDL's
 * IServerHelper port type.
 */
@WebService(name = "IServerHelper", targetNamespace = "http://tempuri.org/")
public interface IServerHelper {

    /**
     * The Ping and PingResponse wrapper names, the tempuri namespace and the SOAP action must
     * match the WSDL exactly, or calls to the server fail.
     */
    @WebMethod(operationName = "Ping", action = "http://tempuri.org/IServerHelper/Ping")
    @RequestWrapper(localName = "Ping", targetNamespace = "http://tempuri.org/")
    @ResponseWrapper(localName = "PingResponse", targetNamespace = "http://tempuri.org/")
    public void ping();

}
