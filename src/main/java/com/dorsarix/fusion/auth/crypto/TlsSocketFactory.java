/*
 * SSLSocketFactory wrapper that hands every socket creation to another factory, then limits each
 * resulting SSLSocket to the protocols in the protocols array. Cipher suite queries pass straight
 * through to the delegate.
 */
package com.dorsarix.fusion.auth.crypto;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Public, static array shared by every instance; changing an element changes what later
     * sockets enable.
     */
    public static final String[] protocols = {"TLSv1.1", "TLSv1.2"};
    /**
     * Creates the actual sockets; this wrapper only adjusts them afterwards.
     */
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layered variant that wraps an existing connected socket; autoClose decides whether
        // closing the SSL socket also closes the underlying one.
        return enableProtocols(this.delegate.createSocket(socket, host, port, autoClose));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        return enableProtocols(this.delegate.createSocket(host, port));
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableProtocols(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enableProtocols(this.delegate.createSocket(host, port));
    }

    @Override // javax.net.ssl.SSLSocketFactory, javax.net.SocketFactory
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableProtocols(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    public static Socket enableProtocols(Socket socket) {
        // Only SSLSockets are changed, and any other socket type is returned as is.
        // setEnabledProtocols throws IllegalArgumentException if the socket does not support a
        // listed protocol.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(protocols);
        }
        return socket;
    }
}
