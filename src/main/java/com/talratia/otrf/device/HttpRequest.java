/*
 * Performs one HTTP or HTTPS request over HttpURLConnection and keeps the response for later
 * reads. execute calls doRequest. doRequest opens the connection, through an HTTP proxy when
 * proxyHost is set, and installs a TLS socket factory limited to tlsVersions, loaded with a PKCS12
 * client certificate when certificateData is given. It then sends headers and body, checks
 * public-key pins after connecting, and reads the body from the input or error stream. Failures
 * become codes kept in the inherited status and message: 50 client certificate, 51 timeout, 52 pin
 * or chain failure, -100 anything else, 0 success. The connection field is shared by doRequest,
 * abort and the response-header readers.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.talratia.otrf.strings.MessageKey;
import com.talratia.otrf.util.HexCodec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.util.CommonUtils;

/**
 * TLS and proxy settings are fixed by the private constructor, while the body and headers are set
 * through setRequestBody and putRequestHeader before a request runs.
 */
public final class HttpRequest extends ResultBase {
    private static int defaultTimeout = 4000;
    private String certificatePassword;
    private byte[] certificateData = null;
    /**
     * Holds uppercase hex SHA-256 strings; an empty set turns pin checking off in doRequest.
     */
    private Set<String> pinnedKeys = new HashSet<>();
    /**
     * Set by abort and never reset in this class, so once aborted every later doRequest fails at
     * its first check with result -100.
     */
    private boolean aborted = false;
    /**
     * Guards the connection swap in the 407 retry and the disconnect in abort, so abort closes
     * whichever connection is current at that moment.
     */
    private final Object lock = new Object();
    /**
     * Replaced on every doRequest and left in place after it returns, so the response-header
     * getters read the last attempt's connection.
     */
    private HttpURLConnection connection = null;
    private String method;
    private String proxyHost;
    private String proxyPassword;
    private int proxyPort;
    private String proxyUser;
    private byte[] requestBody = null;
    /**
     * Kept after a failed attempt and cleared only after a body has been read, so the
     * proxy-authorization retry in execute resends the same headers.
     */
    private Map<String, String> requestHeaders = new HashMap<>();
    /**
     * Null until a request reads a body; a failed request leaves the previous value in place.
     */
    private byte[] responseBody = null;
    private String[] tlsVersions;

    private HttpRequest(String method, String proxyHost, int proxyPort, String proxyUser, String proxyPassword,
            byte[] certificateData, String certificatePassword, String[] pinnedKeys, String[] tlsVersions) {
        this.method = method;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPassword;
        this.certificateData = certificateData;
        this.certificatePassword = certificatePassword;
        // A null pin array leaves the set empty, which disables pin checks.
        if (pinnedKeys != null) {
            this.pinnedKeys.addAll(Arrays.asList(pinnedKeys));
        }
        // Caller-supplied versions are used as given; only a null or empty array falls back to the
        // SDK defaults below.
        if (tlsVersions != null && tlsVersions.length != 0) {
            this.tlsVersions = tlsVersions;
            return;
        }
        // Android 10 (Q) and later default to the tlsv12 and tlsv13 entries; older releases get
        // tlsv12 alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.tlsVersions = new String[]{MessageKey.tlsv12.getText(), MessageKey.tlsv13.getText()};
            NativeLog.logInfo(MessageKey.using_default_tls.getText() + " <" + MessageKey.tlsv12.getText() + ","
                    + MessageKey.tlsv13.getText() + ">");
            return;
        }
        this.tlsVersions = new String[]{MessageKey.tlsv12.getText()};
        NativeLog.logInfo(MessageKey.using_default_tls.getText() + " <" + MessageKey.tlsv12.getText() + ">");
    }

    /**
     * Outcome of loadClientCertificate: socketFactory is null on every failure path, and valid is
     * false only when the password was judged wrong, which makes doRequest try again with an empty
     * password.
     */
    private final class SslResult {
        private boolean valid;
        private SSLSocketFactory socketFactory;

        public SslResult(SSLSocketFactory sslSocketFactory, boolean valid) {
            this.socketFactory = sslSocketFactory;
            this.valid = valid;
        }
    }

    /**
     * Zero is the success code that doRequest and execute return.
     */
    private static int getDefaultResult() {
        return 0;
    }

    /**
     * Returns doRequest's code. A non-zero code with a proxy host set triggers exactly one second
     * attempt that adds a Basic Proxy-Authorization header, and that second code is returned even
     * when the first failure had another cause, such as a timeout or a pin failure. Without a
     * proxy the first code stands.
     */
    public final int execute(Context context, String url, int timeout) {
        int result = doRequest(url, timeout, false);
        if (result == 0) {
            return result;
        }
        String host = this.proxyHost;
        // retry once with an explicit Proxy-Authorization header when a proxy is configured
        return (host == null || host.isEmpty()) ? result : doRequest(url, timeout, true);
    }

    /**
     * Builds a PKCS12 key store from certificateData and a key manager over it, then a
     * ProtocolSocketFactory with tlsVersions. status is reset to 0 first, so a later successful
     * call clears a 50 left by an earlier one. Key store and algorithm errors leave status at 0
     * with a null factory; certificate, password and I/O errors set status 50.
     */
    private SslResult loadClientCertificate() {
        try {
            this.status = 0;
            NativeLog.logInfo(MessageKey.ssl_open_cert_with_password.getText());
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(this.certificateData);
            KeyStore keyStore = KeyStore.getInstance(MessageKey.pkcs12.getText());
            keyStore.load(byteArrayInputStream, getCertificatePassword());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(MessageKey.x509.getText());
            keyManagerFactory.init(keyStore, getCertificatePassword());
            return new SslResult(new ProtocolSocketFactory(keyManagerFactory.getKeyManagers(), this.tlsVersions), true);
        } catch (KeyManagementException | KeyStoreException | NoSuchAlgorithmException e) {
            return new SslResult(null, true);
        } catch (CertificateException e) {
            NativeLog.logInfo(MessageKey.ssl_failed_to_load_cert.getText());
            NativeLog.logInfo(e.toString());
            this.status = 50;
            return new SslResult(null, true);
        } catch (UnrecoverableKeyException e) {
            NativeLog.logInfo(MessageKey.ssl_cert_password_wrong.getText() + e);
            this.status = 50;
            return new SslResult(null, false);
        } catch (IOException e) {
            String message = e.getMessage();
            this.status = 50;
            // An IOException whose message holds the wrong-password text counts as a wrong
            // password (valid false); any other IOException keeps valid true, so no empty-password
            // retry follows.
            if (message != null && message.contains(MessageKey.wrong_password.getText())) {
                NativeLog.logInfo(MessageKey.ssl_cert_password_wrong.getText() + e);
                return new SslResult(null, false);
            }
            return new SslResult(null, true);
        }
    }

    /**
     * Joins every value of the named header with a comma after each and drops the last character,
     * e.g. values a and b give "a,b"; an absent header or no connection gives an empty string.
     */
    private String getResponseHeaderValue(String name) {
        HttpURLConnection httpURLConnection = this.connection;
        String value = "";
        if (httpURLConnection != null) {
            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
            if (headerFields != null) {
                List<String> list = headerFields.get(name);
                if (list != null) {
                    for (String item : list) {
                        value = CommonUtils.concatStrings(value, item);
                        value = CommonUtils.concatStrings(value, ",");
                    }
                    // strip the trailing comma
                    if (value.length() > 0) {
                        value = value.substring(0, value.length() - 1);
                    }
                }
            }
        }
        return value;
    }

    /**
     * Produces one string of name=values pairs, each followed by a space, e.g. "Server=x Vary=a,b
     * "; values are joined as in getResponseHeaderValue.
     */
    private String getResponseHeaders() {
        HttpURLConnection httpURLConnection = this.connection;
        String headers = "";
        if (httpURLConnection != null) {
            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
            if (headerFields != null) {
                headers = "";
                for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                    String value = "";
                    for (String item : entry.getValue()) {
                        value = CommonUtils.concatStrings(CommonUtils.concatStrings(value, item), ",");
                    }
                    if (value.length() > 0) {
                        value = value.substring(0, value.length() - 1);
                    }
                    headers = CommonUtils.newBuilderWithString(headers).append(entry.getKey()).append("=").append(value)
                            .append(" ").toString();
                }
            }
        }
        return headers;
    }

    private byte[] getResponseBody() {
        return this.responseBody;
    }

    /**
     * Gives an empty string when the URL cannot be parsed; URI.getHost can still return null for a
     * parsable URL that has no host.
     */
    private static String getUriHost(String url) {
        String host;
        try {
            host = new URI(url).getHost();
        } catch (URISyntaxException e) {
            NativeLog.logInfo(MessageKey.failure_to_get_uri_host.getText());
            host = "";
        }
        return host;
    }

    private native void l(String key, String value);

    private native void l(long nativeHandle, String name, String value);

    /**
     * Reports 0 when there is no connection or when reading the code throws.
     */
    private int getResponseCode() {
        HttpURLConnection httpURLConnection = this.connection;
        int responseCode = 0;
        if (httpURLConnection != null) {
            try {
                responseCode = httpURLConnection.getResponseCode();
            } catch (IOException e) {
            }
        }
        return responseCode;
    }

    /**
     * Runs one attempt and returns its code. The code is 0 whenever a body was read, whatever the
     * HTTP status, so a 404 returns 0 with its error body in responseBody. Other codes are 50 for
     * a client-certificate failure, 51 for a timeout, 52 for a pin or trust failure and -100 for
     * other exceptions, including abort. The connection is disconnected on every exit path.
     */
    private int doRequest(String url, int timeout, boolean sendProxyAuthorization) {
        InputStream streamReadFully;
        int result = 0;
        try {
            try {
                if (!this.aborted) {
                    String host = this.proxyHost;
                    if (host != null && !host.isEmpty()) {
                        String user = this.proxyUser;
                        String password = this.proxyPassword;
                        if (user != null && !user.isEmpty() && password != null && !password.isEmpty()) {
                            // This installs a process-wide default Authenticator, which affects
                            // every URLConnection in the process, not only this request; it
                            // answers proxy challenges only, never a server's.
                            Authenticator.setDefault(new Authenticator() {
                                @Override
                                public final PasswordAuthentication getPasswordAuthentication() {
                                    if (getRequestorType() != RequestorType.PROXY) {
                                        return null;
                                    }
                                    return new PasswordAuthentication(HttpRequest.this.proxyUser, HttpRequest.this.proxyPassword.toCharArray());
                                }
                            });
                        }
                        // The proxy is of HTTP type for both http and https URLs, and proxyPort is
                        // used as given.
                        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyHost, this.proxyPort));
                        // Both branches wrap the opened connection with Firebase Performance
                        // instrumentation before it is configured.
                        this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection(proxy));
                        // Sent only on execute's second attempt; the value is the Base64 of
                        // user:password without line breaks, and a null user or password is
                        // concatenated as the text null.
                        if (sendProxyAuthorization) {
                            this.connection.setRequestProperty(MessageKey.proxy_authorization.getText(), "Basic " + Base64.encodeToString((this.proxyUser + ":" + this.proxyPassword).getBytes(), Base64.NO_WRAP));
                        }
                    } else {
                        this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                    }
                    // Without certificate data, the socket factory carries only the TLS version
                    // list; a plain HTTP connection takes none.
                    if (this.certificateData == null || !(this.connection instanceof HttpsURLConnection)) {
                        if (this.connection instanceof HttpsURLConnection) {
                            ((HttpsURLConnection) this.connection).setSSLSocketFactory(new ProtocolSocketFactory(null, this.tlsVersions));
                        }
                    } else {
                        SslResult sslResultLoadClientCertificate = loadClientCertificate();
                        // retry the client certificate without a password
                        if (!sslResultLoadClientCertificate.valid && !this.certificatePassword.isEmpty()) {
                            // Example: password abc fails with a wrong-password error, so valid is
                            // false and status is 50; the password becomes empty and loading runs
                            // again, which resets status to 0 before trying, so a success there
                            // clears the failure.
                            this.certificatePassword = "";
                            sslResultLoadClientCertificate = loadClientCertificate();
                        }
                        // status is checked rather than the SslResult, so only the last load
                        // attempt decides; returning here skips the disconnect at the end of the
                        // method, hence the disconnect just below.
                        if (this.status == 50) {
                            HttpURLConnection failedConnection = this.connection;
                            if (failedConnection != null) {
                                failedConnection.disconnect();
                            }
                            return 50;
                        }
                        ((HttpsURLConnection) this.connection).setSSLSocketFactory(sslResultLoadClientCertificate.socketFactory);
                    }
                    // The same timeout, in milliseconds, applies separately to connecting and to
                    // reading.
                    this.connection.setConnectTimeout(timeout);
                    this.connection.setReadTimeout(timeout);
                    // Redirects are not followed, so a 3xx response comes back with its own code
                    // and body.
                    this.connection.setInstanceFollowRedirects(false);
                    this.connection.setRequestMethod(this.method);
                    // Output is enabled for POST and PUT, with the method name compared
                    // case-insensitively.
                    if (this.method.equalsIgnoreCase(MessageKey.http_post.getText()) || this.method.equalsIgnoreCase(MessageKey.http_put.getText())) {
                        this.connection.setDoOutput(true);
                    }
                    for (Map.Entry<String, String> entry : this.requestHeaders.entrySet()) {
                        this.connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                    // Second abort check: abort may have run during setup, and this stops the
                    // attempt before connect is called.
                    if (this.aborted) {
                        throw new Exception(MessageKey.network_request_aborted.getText());
                    }
                    this.connection.connect();
                    // Pins are checked right after the handshake, before the body is written and
                    // the response read, so a pin mismatch surfaces as SSLPeerUnverifiedException
                    // and result 52.
                    if (this.pinnedKeys != null && !this.pinnedKeys.isEmpty() && (this.connection instanceof HttpsURLConnection)) {
                        verifyCertificatePins();
                    }
                    // GET never sends a body, even when one has been set.
                    if (!this.method.equalsIgnoreCase(MessageKey.http_get.getText()) && this.requestBody != null) {
                        OutputStream outputStream = this.connection.getOutputStream();
                        outputStream.write(this.requestBody);
                        outputStream.close();
                    }
                    int responseCode = this.connection.getResponseCode();
                    // For codes of 400 and above the body comes from the error stream, so error
                    // responses still fill responseBody; one without a body has no error stream
                    // and gives an empty body.
                    InputStream inputStream = responseCode >= 400 ? this.connection.getErrorStream() : this.connection.getInputStream();
                    if (inputStream == null) {
                        inputStream = new ByteArrayInputStream(new byte[0]);
                    }
                    // proxy authentication required without a configured proxy: retry directly
                    if (responseCode == 407 && (this.proxyHost == null || this.proxyHost.isEmpty())) {
                        NativeLog.logInfo(this.connection.getResponseMessage() + MessageKey.attempt_request_without_proxy.getText());
                        this.connection.disconnect();
                        // The first connection is kept only to copy its socket factory and output
                        // setting onto the direct one.
                        HttpURLConnection firstConnection = this.connection;
                        // Swapped under the lock so a concurrent abort disconnects the new
                        // connection rather than the one already closed.
                        synchronized (this.lock) {
                            this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection(Proxy.NO_PROXY));
                        }
                        inputStream.close();
                        // Catches an abort that ran before the swap and so disconnected only the
                        // first connection.
                        if (this.aborted) {
                            throw new Exception(MessageKey.network_request_aborted.getText());
                        }
                        // The direct connection sends the same request as the first: the same TLS
                        // settings, timeouts, method, headers, pin check and body.
                        if (this.connection instanceof HttpsURLConnection) {
                            ((HttpsURLConnection) this.connection).setSSLSocketFactory(((HttpsURLConnection) firstConnection).getSSLSocketFactory());
                        }
                        this.connection.setConnectTimeout(timeout);
                        this.connection.setReadTimeout(timeout);
                        this.connection.setInstanceFollowRedirects(false);
                        this.connection.setRequestMethod(this.method);
                        this.connection.setDoOutput(firstConnection.getDoOutput());
                        for (Map.Entry<String, String> entry : this.requestHeaders.entrySet()) {
                            this.connection.setRequestProperty(entry.getKey(), entry.getValue());
                        }
                        this.connection.connect();
                        // Unlike the first attempt, the pin check here goes through
                        // verifyConnectionPins, which tests the pin set and HTTPS itself.
                        verifyConnectionPins();
                        if (!this.method.equalsIgnoreCase(MessageKey.http_get.getText()) && this.requestBody != null) {
                            OutputStream outputStream = this.connection.getOutputStream();
                            outputStream.write(this.requestBody);
                            outputStream.close();
                        }
                        streamReadFully = this.connection.getResponseCode() >= 400 ? this.connection.getErrorStream() : this.connection.getInputStream();
                        if (streamReadFully == null) {
                            streamReadFully = new ByteArrayInputStream(new byte[0]);
                        }
                    } else {
                        streamReadFully = inputStream;
                    }
                    // The whole body is read into memory; on the 407 path it is the direct
                    // connection's body, and the first response's stream has already been closed.
                    this.responseBody = HexCodec.readFully(streamReadFully).toByteArray();
                    streamReadFully.close();
                    // Cleared only here, after success, so the next request starts with no
                    // headers.
                    this.requestHeaders.clear();
                } else {
                    throw new Exception(MessageKey.network_request_aborted.getText());
                }
            } catch (SocketTimeoutException e) {
                result = 51;
                this.status = 51;
                // message is the exception's class text and its message joined by a colon.
                this.message = e.getClass().toString() + ":" + e.getMessage();
                NativeLog.logInfo(MessageKey.last_error_text.getText() + this.message);
            } catch (SSLPeerUnverifiedException e) {
                result = 52;
                this.status = 52;
                this.message = e.getClass().toString() + ":" + e.getMessage();
                NativeLog.logInfo(MessageKey.last_error_text.getText() + this.message);
                String host = getUriHost(url);
                // Colons inside the message become dashes, so each colon left in the text
                // separates a label from its value.
                l(MessageKey.execute_request_exception.getText(), MessageKey.error_code.getText() + ":" + this.status + "\n" + MessageKey.error_msg.getText() + ":" + this.message.replace(":", "-") + "\n" + MessageKey.host.getText() + ":" + host);
            } catch (Exception e) {
                // Every other exception ends here, including the abort exceptions thrown above and
                // failures while connecting or reading.
                result = -100;
                this.status = -100;
                this.message = e.getClass().toString() + ":" + e.getMessage();
                NativeLog.logInfo(MessageKey.last_error_text.getText() + this.message);
                String host = getUriHost(url);
                l(MessageKey.execute_request_exception.getText(), MessageKey.error_code.getText() + ":" + this.status + "\n" + MessageKey.error_msg.getText() + ":" + this.message.replace(":", "-") + "\n" + MessageKey.host.getText() + ":" + host);
            }
        } catch (Throwable th) {
            HttpURLConnection httpURLConnection = this.connection;
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            throw th;
        }
        HttpURLConnection httpURLConnection = this.connection;
        if (httpURLConnection != null) {
            httpURLConnection.disconnect();
        }
        return result;
    }

    /**
     * Checks the trust-validated chain from getVerifiedCertificates against pinnedKeys. Each
     * public key is Base64-encoded and trimmed, then SHA-256 is taken over the UTF-8 bytes of that
     * text rather than the raw key and hex-encoded in upper case, so a pin must be uppercase hex
     * of that hash. The first match returns; a failed validation or any other error is rethrown as
     * SSLPeerUnverifiedException, and no match throws the failure text.
     */
    private void verifyCertificatePins() throws SSLException, KeyStoreException {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(MessageKey.sha_256.getText());
            for (X509Certificate x509Certificate : getVerifiedCertificates()) {
                String encodedKey = Base64.encodeToString(x509Certificate.getPublicKey().getEncoded(), 2);
                // keep only the part from the last key prefix on
                if (encodedKey.lastIndexOf(MessageKey.key_prefix.getText()) > 0) {
                    // The test is greater than zero, so a prefix found only at index 0 leaves the
                    // text whole; a last match at index 10 drops the first 10 characters.
                    encodedKey = encodedKey.substring(encodedKey.lastIndexOf(MessageKey.key_prefix.getText()));
                }
                String keyHash = HexCodec.toHex(messageDigest.digest(encodedKey.getBytes(MessageKey.utf_8.getText()))).toUpperCase();
                NativeLog.logInfo(MessageKey.ssl_public_key.getText() + keyHash + " : " + x509Certificate.getSubjectDN().toString());
                if (this.pinnedKeys.contains(keyHash)) {
                    NativeLog.logInfo(MessageKey.ssl_pining_validation_success.getText());
                    return;
                }
            }
        } catch (Exception e) {
            throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
        }
        throw new SSLPeerUnverifiedException(MessageKey.ssl_pining_validation_failed.getText());
    }

    /**
     * Prepending kp and removing its first match always strips that same prefix, so the result
     * equals certificatePassword's characters; a null password yields the four characters of
     * "null".
     */
    private char[] getCertificatePassword() {
        return ("kp" + this.certificatePassword).replaceFirst("kp", "").toCharArray();
    }

    /**
     * Copies the server certificates into an X509Certificate array and validates them against the
     * platform default trust store for the URL's host, returning the chain the trust manager
     * built. The first X509TrustManager the factory offers is used, and a CertificateException
     * becomes an SSLException. The connection must already be connected over HTTPS.
     */
    private List<X509Certificate> getVerifiedCertificates() throws SSLException, KeyStoreException, NoSuchAlgorithmException {
        Certificate[] serverCertificates = ((HttpsURLConnection) this.connection).getServerCertificates();
        X509Certificate[] certificates = Arrays.copyOf(serverCertificates, serverCertificates.length, X509Certificate[].class);
        String host = this.connection.getURL().getHost();
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager x509TrustManager = null;
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) trustManager;
                    break;
                }
            }
            return new X509TrustManagerExtensions(x509TrustManager).checkServerTrusted(certificates, MessageKey.rsa.getText(), host);
        } catch (CertificateException e) {
            throw new SSLException(e);
        }
    }

    private void setRequestBody(byte[] body) {
        this.requestBody = body;
    }

    /**
     * A later value for the same name replaces the earlier one, so only the last value per name is
     * sent.
     */
    private void putRequestHeader(String name, String value) {
        this.requestHeaders.put(name, value);
    }

    /**
     * Passes each response header name and its comma-joined values, with nativeHandle, to the
     * native l overload, one call per header; nothing is passed without a connection.
     */
    private void reportResponseHeaders(long nativeHandle) {
        String value;
        HttpURLConnection httpURLConnection = this.connection;
        if (httpURLConnection != null) {
            Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
            if (headerFields != null) {
                for (Map.Entry<String, List<String>> entry : headerFields.entrySet()) {
                    String joined = "";
                    for (String item : entry.getValue()) {
                        joined = CommonUtils.concatStrings(joined, item);
                        joined = CommonUtils.concatStrings(joined, ",");
                    }
                    if (joined.length() > 0) {
                        value = joined.substring(0, joined.length() - 1);
                    } else {
                        value = joined;
                    }
                    l(nativeHandle, entry.getKey(), value);
                }
            }
        }
    }

    /**
     * Sets the flag before taking the lock, so an attempt that has not yet connected stops at its
     * next check, while the disconnect acts on whichever connection is current under the lock.
     */
    private void abort() {
        this.aborted = true;
        synchronized (this.lock) {
            if (this.connection != null) {
                this.connection.disconnect();
            }
        }
    }

    /**
     * Same hashing and matching as verifyCertificatePins, but over the raw server certificates
     * without trust validation and without logging each key.
     */
    private void checkServerPinsFromConnection() throws SSLException {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(MessageKey.sha_256.getText());
            Certificate[] serverCertificates = ((HttpsURLConnection) this.connection).getServerCertificates();
            for (int index = 0; index < serverCertificates.length; index++) {
                String encodedKey = Base64.encodeToString(serverCertificates[index].getPublicKey().getEncoded(), 2);
                if (encodedKey.lastIndexOf(MessageKey.key_prefix.getText()) > 0) {
                    encodedKey = encodedKey.substring(encodedKey.lastIndexOf(MessageKey.key_prefix.getText()));
                }
                String keyHash = HexCodec.toHex(messageDigest.digest(encodedKey.getBytes(MessageKey.utf_8.getText()))).toUpperCase();
                if (this.pinnedKeys.contains(keyHash)) {
                    NativeLog.logInfo(MessageKey.ssl_pining_validation_success.getText());
                    return;
                }
            }
        } catch (Exception e) {
            throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
        }
        throw new SSLPeerUnverifiedException(MessageKey.ssl_pining_validation_failed.getText());
    }

    /**
     * Same lookup as in getVerifiedCertificates: the first X509TrustManager from the default
     * factory, initialised with the system key store.
     */
    private static X509TrustManagerExtensions getSystemTrustManagerExtensions() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager x509TrustManager = null;
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManager;
                break;
            }
        }
        return new X509TrustManagerExtensions(x509TrustManager);
    }

    /**
     * Returns at once when there are no pins or the connection is not HTTPS; otherwise it works
     * the same way as verifyCertificatePins.
     */
    private void verifyConnectionPins() throws SSLException, KeyStoreException {
        Set<String> keys = this.pinnedKeys;
        if (keys == null || keys.isEmpty() || !(this.connection instanceof HttpsURLConnection)) {
            return;
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(MessageKey.sha_256.getText());
            for (X509Certificate certificate : getVerifiedCertificates()) {
                String encodedKey = Base64.encodeToString(certificate.getPublicKey().getEncoded(), 2);
                if (encodedKey.lastIndexOf(MessageKey.key_prefix.getText()) > 0) {
                    encodedKey = encodedKey.substring(encodedKey.lastIndexOf(MessageKey.key_prefix.getText()));
                }
                String keyHash = HexCodec.toHex(messageDigest.digest(encodedKey.getBytes(MessageKey.utf_8.getText()))).toUpperCase();
                NativeLog.logInfo(MessageKey.ssl_public_key.getText() + keyHash + " : " + certificate.getSubjectDN().toString());
                if (this.pinnedKeys.contains(keyHash)) {
                    NativeLog.logInfo(MessageKey.ssl_pining_validation_success.getText());
                    return;
                }
            }
        } catch (Exception e) {
            throw new SSLPeerUnverifiedException(e.getLocalizedMessage());
        }
        throw new SSLPeerUnverifiedException(MessageKey.ssl_pining_validation_failed.getText());
    }
}
