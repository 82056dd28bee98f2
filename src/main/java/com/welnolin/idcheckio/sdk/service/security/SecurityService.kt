/*
 * Supplies the device, application and licence data that the MSSInterface licence engine asks for,
 * and relays its activation messages to a remote server. Package and signing data come from the
 * PackageManager, device identity from DeviceUtils, and persisted values from StorageUtils through
 * the held Context. Most getters log what they return. sendToLicenseServer picks its endpoint from
 * the global Idcheckio.environment, so that value must be set before activation runs.
 */
package com.welnolin.idcheckio.sdk.service.security

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.welnolin.android.mss.MSSInterface
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.SdkEnvironmentInternal
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.utils.DeviceUtils
import com.welnolin.idcheckio.sdk.utils.StorageUtils
import com.welnolin.idcheckio.sdk.utils.StringUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HttpsURLConnection

/**
 * The licence passed at construction is handed back unchanged by getBaseLicenceFile; the context
 * serves package lookups, preferences and resources.
 */
class SecurityService(private val baseLicence: String, val context: Context) : MSSInterface {
    override fun getApplicationID(): String {
        val packageName: String = context.applicationContext.packageName
        LoggingService.writeLog(TAG, "get application ID : $packageName", EnumLogLevel.DEBUG)
        return packageName
    }

    override fun getBaseLicenceFile(): String {
        return baseLicence
    }

    @SuppressLint("PackageManagerGetSignatures")
    override fun getCertificateHash(): String {
        val pm: PackageManager = context.packageManager
        val packageName = context.packageName
        val packageInfo: PackageInfo
        var sig: ByteArray
        var certificate: X509Certificate
        var stream: InputStream

        var certFingerPrint: String? = null
        try {
            // GET_SIGNATURES yields the signing certificates; only the first one is hashed.
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            sig = packageInfo.signatures!![0].toByteArray()
            stream = ByteArrayInputStream(sig)
            // The raw signature bytes are parsed as an X.509 certificate, and SHA-1 runs over its
            // full DER encoding, not just the key, before StringUtils turns it into hex.
            val cf = CertificateFactory.getInstance("X509")
            certificate = cf.generateCertificate(stream) as X509Certificate
            // Compute the HASH of the CERT
            val md = MessageDigest.getInstance("SHA1")
            val publicKey: ByteArray = md.digest(certificate.encoded)
            certFingerPrint = StringUtils.byte2HexFormatted(publicKey)
        } catch (e: Exception) {
            LoggingService.writeLog(TAG, "", EnumLogLevel.ERROR, e)
        }

        LoggingService.writeLog(TAG, "get application certificate fingerprint : $certFingerPrint", EnumLogLevel.DEBUG)
        return certFingerPrint!!
    }

    override fun getExtraInformations(): java.util.HashMap<String, String> {
        // A new empty map is built on every call, so no extra fields are reported.
        val addi = java.util.HashMap<String, String>()
        return addi
    }

    override fun getInstallationUID(): String {
        // An unset installation UID comes back as the empty string, not null.
        val installationId: String? = StorageUtils.getStringParameter(context, StorageUtils.PHONE_INSTALLATION_UID, "")
        LoggingService.writeLog(TAG, "get installation uid : $installationId", EnumLogLevel.DEBUG)
        return installationId!!
    }

    override fun getPhoneModel(): String {
        val modelName = DeviceUtils.modelName
        LoggingService.writeLog(TAG, "get phone model : $modelName", EnumLogLevel.DEBUG)
        return modelName
    }

    override fun getPhoneOSVersion(): String {
        val version = DeviceUtils.sdkVersion
        LoggingService.writeLog(TAG, "get phone sdk version : $version", EnumLogLevel.DEBUG)
        return version
    }

    override fun getPhoneProcessorInfos(): String {
        return DeviceUtils.readCPUinfo()
    }

    @SuppressLint("HardwareIds")
    override fun getPhoneUID(): String {
        // The IMEI is preferred; when it is null or empty, Build.SERIAL is used instead.
        var uid: String? = DeviceUtils.getIMEI(context)
        if (uid == null || uid.isEmpty()) {
            LoggingService.writeLog(TAG, "getPhoneUID : IMEI is null -> using a generated one", EnumLogLevel.DEBUG)
            uid = Build.SERIAL
        }
        LoggingService.writeLog(TAG, "get phone UID : $uid", EnumLogLevel.DEBUG)
        return uid!!
    }

    override fun getSDKname(): String {
        val sdkName = context.resources.getString(R.string.idcheckio_sdk_name)


        LoggingService.writeLog(TAG, "get sdk name : $sdkName", EnumLogLevel.DEBUG)
        return sdkName
    }

    override fun log(s: String, s1: String) {
        // The engine's level string only goes into the message text; every entry is written at
        // DEBUG.
        LoggingService.writeLog(TAG, "Level : $s, Message : $s1", EnumLogLevel.DEBUG)
    }

    override fun retrieveValue(key: String): String {
        // Reads from the same store that storeValue writes to, and gives "" for a key never
        // stored.
        return StorageUtils.getStringParameter(context, key, "")!!
    }

    override fun sendToLicenseServer(message: String): String {

        // Each of the six listed internal environments maps to the test endpoint; any other value,
        // including a production one, selects the other URL.
        val filePath: String = when (Idcheckio.environment) {
            SdkEnvironmentInternal.LOCALHOST -> "https://activation.test.example:9443/rest/v0/activate"
            SdkEnvironmentInternal.AQUILA -> "https://activation.test.example:9443/rest/v0/activate"
            SdkEnvironmentInternal.VAGONBREI -> "https://activation.test.example:9443/rest/v0/activate"
            SdkEnvironmentInternal.VOLANS -> "https://activation.test.example:9443/rest/v0/activate"
            SdkEnvironmentInternal.QUALIF -> "https://activation.test.example:9443/rest/v0/activate"
            SdkEnvironmentInternal.QUALIF_FEATURE -> "https://activation.test.example:9443/rest/v0/activate"
            else -> "https://api.service.example/activation/rest/v0/activate"
        }

        LoggingService.writeLog(TAG, "Connecting to the activation server : '$filePath'",
                EnumLogLevel.INFO)
        LoggingService.writeLog(TAG, "Activation Message : '$message'", EnumLogLevel.DEBUG)

        var result = ""
        var connection: HttpsURLConnection
        try {
            connection = URL(filePath).openConnection() as HttpsURLConnection

            // Both limits are in milliseconds, so a silent server fails the call after 10 seconds.
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "POST"
            connection.addRequestProperty("Accept-Language", "fr")
            connection.addRequestProperty("Content-Type", "application/json")
            connection.addRequestProperty("Accept", "application/json")
            connection.useCaches = false
            connection.doInput = true
            connection.doOutput = true

            val os = connection.outputStream
            // The message goes out as UTF-8 bytes written straight to the connection stream;
            // closing the stream ends the request body.
            val body = message.toByteArray(Charsets.UTF_8)
            os.write(body)
            val writer = BufferedWriter(OutputStreamWriter(os, "UTF-8"))
            writer.flush()
            writer.close()
            os.close()

            // Reading responseCode makes the connection send the request and wait for the status
            // line.
            LoggingService.writeLog(TAG, "Connection status : HTTP " + connection.responseCode, EnumLogLevel.DEBUG)

            // For HTTP error statuses HttpURLConnection throws an IOException here, so such
            // replies are never read and the method returns "".
            val inputStream: InputStream = connection.inputStream
            val isr = InputStreamReader(inputStream)
            // -- read the server answer
            val reader = BufferedReader(isr)
            // Lines are joined with their line breaks dropped: a reply "{\n\"ok\":1\n}" comes back
            // as "{\"ok\":1}".
            var line = reader.readLine()
            while (line != null) {
                result += line
                line = reader.readLine()
            }

            reader.close()
            isr.close()

        } catch (e: IOException) {
            // Only IOException is handled; a failure part-way through reading returns whatever
            // lines were read before it.
            LoggingService.writeLog(TAG, "Failed to connect to the activation server.", EnumLogLevel.ERROR, e)
        }
        return result
    }

    /**
     * Values persist through StorageUtils, so they remain readable by retrieveValue across calls.
     */
    override fun storeValue(key: String, value: String) {
        StorageUtils.setStringParameter(context, key, value)
    }

    override fun getBuildInformation(): String = ""

    override fun getSDKversion(): String {
        // The version reported to the licence engine is this fixed literal, not read from build
        // metadata.
        return "6.0.1"
    }

    companion object {
        private const val TAG = "SecurityService"
    }
}
