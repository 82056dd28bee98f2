package com.welnolin.idcheckio.gateway.network.ssl

import android.content.Context
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds a custom SSLSocketFactory bound to flavor-dependent CA certificates.
 * No certificate is bundled for the prod flavor, so no factory is built.
 */
object CustomSSLSocketFactory {
    const val TAG = "CustomSSLSocketFactory"

    /**
     * Both fields are nullable, so even a non-null Result may carry no factory.
     */
    data class Result(
        val sslSocketFactory: SSLSocketFactory?,
        val trustManager: X509TrustManager?
    )

    /**
     * Returns null both when no certificate is bundled and when setup fails, so callers cannot
     * tell the two apart and must fall back to default TLS.
     */
    fun build(context: Context): Result? {
        return try {
            // The factory lookup is the only step that can throw here, so every catch below is
            // reached only if X.509 is unavailable.
            CertificateFactory.getInstance("X.509")

            // No certificates for prod, return a null Result
            LoggingService.writeLog(TAG, "No matching certificate for flavor 'prod'", EnumLogLevel.WARN)
            null
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            null
        } catch (e: KeyManagementException) {
            e.printStackTrace()
            null
        } catch (e: CertificateException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
