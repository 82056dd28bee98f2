/*
 * Reads the SDK version from a config.properties resource once, when the object is first used. The
 * context class loader is tried first, then the class's own resource lookup. If the file is found,
 * the sdk.version value replaces the built-in default; a file without that key yields "-". If no
 * file is found, the default stays and nothing is logged.
 */
package com.welnolin.idcheckio.sdk.utils

import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import java.io.InputStream
import java.util.Properties

internal object ConfigUtils {
    private const val TAG: String = "ConfigUtils"

    private const val PROPERTIES_FILENAME: String = "config.properties"
    private const val SDK_KEY: String = "sdk.version"
    private const val DATA_SEPARATOR: String = "::"

    private val properties: Properties = Properties()
    /**
     * This default is kept only when no properties resource can be found.
     */
    var sdkVersion: String = "6.0.1"

    init {
        val input = getResourceAsStream(PROPERTIES_FILENAME)
        input?.let {
            properties.load(input)
            sdkVersion = properties.getProperty(SDK_KEY)?.run {
                // A value beginning with the separator is split on it and the first piece is kept.
                // Any other value is used unchanged.
                if (startsWith(DATA_SEPARATOR))
                    this.split(DATA_SEPARATOR).firstOrNull() ?: this
                else
                    this
            } ?: "-"
            LoggingService.writeLog(TAG, "Properties loaded successfully -> SDK Version : $sdkVersion", EnumLogLevel.DEBUG)
        }
    }

    private fun getContextClassLoader(): ClassLoader? {
        return Thread.currentThread().contextClassLoader
    }

    private fun getResourceAsStream(name: String): InputStream? {
        val classLoader = getContextClassLoader()
        // The fallback resolves a name without a leading slash relative to the package of
        // ConfigUtils, not from the classpath root.
        return classLoader?.getResourceAsStream(name) ?: ConfigUtils::class.java.getResourceAsStream(name)
    }
}
