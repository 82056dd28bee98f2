package com.talratia.otrf.device;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import com.talratia.otrf.strings.MessageKey;

/**
 * A class for setting specific SSL protocol of a socket.
 * 
 */
public final class ProtocolSocketFactory extends SSLSocketFactory
{

    /** The real {@code SSLSocketFactory} being delegated to **/
    private SSLSocketFactory delegate;

    /**
     * Applied to every SSL socket this factory hands out, replacing the delegate's defaults.
     */
    private String[] enabledProtocols;

    /**
     * Constructor specifying the key managers and the protocols to enable
     * 
     * @param keyManagers
     *            The key managers used to initialize the SSL context.
     * @param enabledProtocols
     *            An array of string of the protocol.
     * 
     * @throws KeyManagementException
     * @throws NoSuchAlgorithmException
     */
    public ProtocolSocketFactory(final KeyManager[] keyManagers, final String[] enabledProtocols) throws KeyManagementException,
            NoSuchAlgorithmException
    {

        // initialize SSL
        final SSLContext context = SSLContext.getInstance(MessageKey.tls.getText());
        // A null trust manager and a null random source make init use the platform defaults for
        // both.
        context.init(keyManagers, null, null);

        this.delegate = context.getSocketFactory();
        this.enabledProtocols = enabledProtocols;
    }

    /**
     * Enable specific protocol on this socket
     * 
     * @param socket
     *            The socket
     * @return The socket after specific protocol has been enabled on it
     */
    private Socket applyEnabledProtocols(final Socket socket)
    {
        // Sockets that are not SSLSockets are passed through unchanged.
        if (socket != null)
        {
            if (socket instanceof SSLSocket)
            {
                ((SSLSocket) socket).setEnabledProtocols(this.enabledProtocols);
            }
        }
        return socket;
    }

    @Override
    public final Socket createSocket() throws IOException
    {
        // The unconnected socket gets its protocols set here, before the caller connects it.
        return applyEnabledProtocols(this.delegate.createSocket());
    }

    @Override
    public final String[] getDefaultCipherSuites()
    {
        // Cipher suites are left as the delegate reports them; only protocols are overridden.
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites()
    {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException
    {
        // Wrapping an existing socket goes through the same protocol restriction as a new one.
        return applyEnabledProtocols(this.delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException
    {
        return applyEnabledProtocols(this.delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException,
            UnknownHostException
    {
        return applyEnabledProtocols(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException
    {
        return applyEnabledProtocols(this.delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException
    {
        return applyEnabledProtocols(this.delegate.createSocket(address, port, localAddress, localPort));
    }
}
