/*
 * Wraps one WebSocket client that carries protobuf network messages. connect() builds the client
 * through init() when none exists or the old one is closed, then opens it, and binary frames from
 * the server are wrapped into NetworkMessage and handed to the INetworkCallback. Connection
 * changes reach the same callback as NetworkEvent values: CONNECTED on open, DISCONNECTED on
 * close, error, failed send or refused reuse, and ABORTED when close() ends an open link.
 * disconnect() closes the client and clears the field, so the next connect() starts with a fresh
 * client.
 */
package com.welnolin.idcheckio.sdk.service.network

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import com.welnolin.idcheckio.sdk.BuildConfig
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.module.network.INetworkCallback
import com.welnolin.idcheckio.sdk.service.log.LoggingService.writeLog
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.NetworkEvent
import com.welnolin.protobuf.zmqpb.ZmqProtobuf.NetworkMessage
import com.google.protobuf.ByteString
import org.java_websocket.client.WebSocketClient
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.java_websocket.handshake.ServerHandshake
import java.net.URI
import java.net.URISyntaxException
import java.nio.ByteBuffer
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManager

class NetworkService(private var iNetworkCallback: INetworkCallback) {

    /**
     * Null until init() succeeds and again after disconnect(); connect() treats null or a closed
     * client as the signal to rebuild.
     */
    private var mWebSocketClient: WebSocketClient? = null

    companion object {
        private const val TAG = "NetworkService"
    }

    private fun init(url: String, token: String) {

        val uri = try {
            val mUri = Uri.parse(url).buildUpon().appendQueryParameter("token", token).build()
            URI(mUri.toString()).also {
                writeLog(TAG, "Opening connection for LIVENESS to uri : '$it'", EnumLogLevel.DEBUG)

            }

        } catch (e: URISyntaxException) {
            writeLog(TAG, "Failed to create URI for falcon.", EnumLogLevel.ERROR, e)
            return
        }

        mWebSocketClient = object : WebSocketClient(uri) {

            override fun onOpen(handshakedata: ServerHandshake?) {
                writeLog(TAG, "The connection has been opened successfully with $uri", EnumLogLevel.DEBUG)
                iNetworkCallback.onNetworkEvent(
                        NetworkEvent.newBuilder()
                                .setKind(NetworkEvent.Kind.CONNECTED)
                                .setMessage("Success")
                                .build()
                )
            }

            // Text frames are only logged; only binary frames reach the callback.
            override fun onMessage(message: String?) {
                writeLog(TAG, "A message has been received from server : $message", EnumLogLevel.DEBUG)
            }

            override fun onMessage(bytes: ByteBuffer?) {
                writeLog(TAG, "A message has been received from server", EnumLogLevel.DEBUG)
                // Copies the frame's remaining bytes into a ByteString so the message does not
                // share the library's buffer.
                iNetworkCallback.onServerMessage(NetworkMessage.newBuilder().setData(ByteString.copyFrom(bytes))
                        .build())
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                writeLog(
                        TAG,
                        "onClose(mWebSocketClient == null? ${mWebSocketClient == null}) -> code=$code, reason=$reason, remote=$remote",
                        EnumLogLevel.DEBUG
                )
                // 1000: normal closure
                if (code != 1000) {
                    writeLog(
                            TAG,
                            "Something happened and the connection has been closed : code : $code, reason : $reason, remote : $remote.",
                            EnumLogLevel.ERROR,
                            Exception(reason)
                    )
                    // An abnormal close started by the server also drops the client, so the next
                    // connect() rebuilds it; an abnormal local close leaves the field untouched
                    // here.
                    if (remote) {
                        disconnect()
                    }
                } else {
                    writeLog(TAG, "The connection has been closed successfully.", EnumLogLevel.DEBUG)
                }
                // DISCONNECTED is reported for every close, normal or not, carrying the close code
                // and reason.
                iNetworkCallback.onNetworkEvent(
                        NetworkEvent.newBuilder()
                                .setKind(NetworkEvent.Kind.DISCONNECTED)
                                .setCode(code)
                                .setMessage(reason)
                                .build()
                )
            }

            override fun onError(ex: Exception?) {
                writeLog(TAG, "An error happened with the websocket", EnumLogLevel.ERROR, ex)
                // Errors are reported as DISCONNECTED with code -1 and the exception message, or
                // an empty string when there is none, and then the client is dropped.
                iNetworkCallback.onNetworkEvent(
                        NetworkEvent.newBuilder()
                                .setCode(-1)
                                .setKind(NetworkEvent.Kind.DISCONNECTED)
                                .setMessage(ex?.message ?: "")
                                .build()
                )
                disconnect()
            }

            // Applies the library's default SSL parameters only on Android N and later; on older
            // versions they are skipped, and connect() checks the server hostname itself after a
            // blocking connect.
            override fun onSetSSLParameters(sslParameters: SSLParameters?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    super.onSetSSLParameters(sslParameters)
                }
            }
        }


        if ("dev" == BuildConfig.FLAVOR) {
            // trust manager do not validate certificate chain
            val trustAllCerts = arrayOf<TrustManager>(
            object : javax.net.ssl.X509TrustManager {

                @SuppressLint("TrustAllX509TrustManager")
                @Throws(CertificateException::class)
                override
                fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}

                @SuppressLint("TrustAllX509TrustManager")
                @Throws(CertificateException::class)
                override
                fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}

                override
                fun getAcceptedIssuers(): Array<X509Certificate> {
                    return arrayOf()
                }
            })
            writeLog(TAG, "BuildConfig == DEBUG => ignore SSL errors", EnumLogLevel.DEBUG)
            if (uri.scheme == "wss") {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(emptyArray(), trustAllCerts, java.security.SecureRandom())
                mWebSocketClient?.setSocket(sslContext.socketFactory?.createSocket())
            }
        }
    }

    /**
     * Only acts on an open connection: it reports ABORTED first and then drops the client, so a
     * call while connecting or already closed does nothing.
     */
    fun close() {
        //Ensure the connection is still opened
        if (mWebSocketClient?.isOpen == true) {
            iNetworkCallback.onNetworkEvent(
                    NetworkEvent.newBuilder()
                            .setKind(NetworkEvent.Kind.ABORTED)
                            .build()
            )
            disconnect()
        }
    }

    /**
     * Needs a token; without one it logs and returns with no event. A call while already connected
     * only logs a warning.
     */
    fun connect(url: String, token: String?) {
        writeLog(TAG, "connect(url=$url)", EnumLogLevel.DEBUG)
        try {
            if (token == null) {
                writeLog(TAG, "Failed to create URI for falcon : no token provided", EnumLogLevel.ERROR)
                return
            }

            if (mWebSocketClient == null || mWebSocketClient?.isClosed == true) {
                init(url, token)
            }

            if (mWebSocketClient?.isOpen == true) {
                writeLog(TAG, "connect() called when WebSocket client already connected", EnumLogLevel.WARN)
                return
            }

            // init() could not create the client
            if (mWebSocketClient == null) {
                writeLog(TAG, "Failed to create URI for falcon : no token provided", EnumLogLevel.ERROR)
                return
            }

            // On N and later connect() returns at once and the outcome arrives through onOpen or
            // onError; older versions wait for the handshake so the hostname can be checked right
            // after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mWebSocketClient?.connect()
            } else {
                mWebSocketClient?.run {
                    connectBlocking()
                    val hv = HttpsURLConnection.getDefaultHostnameVerifier()
                    val session: SSLSession? = (socket as? SSLSocket)?.session
                    // The expected host depends on Idcheckio.environment: PROD maps to one name
                    // and every other environment to another.
                    val host = when (Idcheckio.environment) {
                        SdkEnvironmentInternal.QUALIF, SdkEnvironmentInternal.QUALIF_FEATURE,
                        SdkEnvironmentInternal.VAGONBREI, SdkEnvironmentInternal.VOLANS,
                        SdkEnvironmentInternal.AQUILA, SdkEnvironmentInternal.LOCALHOST,
                        SdkEnvironmentInternal.DEMO, SdkEnvironmentInternal.PREPROD -> "sdk-vendor.example"
                        SdkEnvironmentInternal.PROD -> "sdk-service.example"
                    }
                    // A session that does not match the expected host closes the client and throws
                    // SSLHandshakeException, which the catch below does not handle, so it reaches
                    // the caller.
                    if (!hv.verify(host, session)) {
                        writeLog(TAG, "Expected $host, found : ${session?.peerPrincipal}", EnumLogLevel.ERROR)
                        disconnect()
                        throw SSLHandshakeException("Expected $host, found : ${session?.peerPrincipal}")
                    }
                }
            }
        } catch (e: IllegalStateException) {
            // Reached when the library refuses to connect this client instance again; reported as
            // DISCONNECTED with code -1 and the exception message, or an empty string.
            writeLog(TAG, "Trying to reuse the webSocket ! It must be recreated", EnumLogLevel.INFO, e)
            iNetworkCallback.onNetworkEvent(
                    NetworkEvent.newBuilder()
                            .setKind(NetworkEvent.Kind.DISCONNECTED)
                            .setCode(-1)
                            .setMessage(e.message ?: "")
                            .build()
            )
        }
    }

    /**
     * Only clears the field when no client exists. onClose and onError also call it, so after
     * those callbacks the field is null.
     */
    fun disconnect() {
        mWebSocketClient?.close()
        mWebSocketClient = null
    }

    /**
     * Sends one binary frame; with no client the send is skipped. A WebsocketNotConnectedException
     * from the library becomes a DISCONNECTED event with no code or message instead of
     * propagating.
     */
    fun sendMessage(byteArray: ByteArray) {
        try {
            mWebSocketClient?.send(byteArray)
            writeLog(TAG, "Network message send", EnumLogLevel.DEBUG)
        } catch (e: WebsocketNotConnectedException) {
            writeLog(TAG, "Network message not send", EnumLogLevel.INFO, e)
            iNetworkCallback.onNetworkEvent(NetworkEvent.newBuilder().setKind(NetworkEvent.Kind.DISCONNECTED).build())
        }
    }
}
