/*
 * Collects device and app identity for the SDK. The companion properties read Build fields and JVM
 * system properties on each access, and deviceInfo joins them into a multi-line log text.
 * getDeviceParameters fills a protobuf DeviceParameters builder from the same values, plus the
 * app's package info, a stored installation id, the ANDROID_ID setting and the output of
 * readCPUinfo. Because readCPUinfo runs a child process, getDeviceParameters blocks until that
 * process's output has been read.
 */
package com.welnolin.idcheckio.sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import com.welnolin.idcheckio.sdk.R
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Suppresses lint's HardwareIds warning, which is raised by reading Build.SERIAL and
 * Settings.Secure.ANDROID_ID below.
 */
@SuppressLint("HardwareIds")
internal class DeviceUtils private constructor() {

    /**
     * The private constructor leaves this companion as the only entry point.
     */
    companion object {

        private const val TAG = "DeviceUtils"

        val deviceName: String
            get() = Build.DEVICE

        val modelName: String
            get() = Build.MODEL

        val manufacturerName: String
            get() = Build.MANUFACTURER

        val releaseVersion: String
            get() = Build.VERSION.RELEASE

        val sdkVersion: String
            get() = Build.VERSION.SDK

        /**
         * Kernel version from the JVM property, not the Android release, which releaseVersion
         * gives.
         */
        val osVersion: String
            get() = System.getProperty("os.version")

        val productName: String
            get() = Build.PRODUCT

        val serialNumber: String
            get() = Build.SERIAL

        val user: String
            get() = Build.USER

        val cpuAbi1: String
            get() = Build.CPU_ABI

        val cpuAbi2: String
            get() = Build.CPU_ABI2

        /**
         * Rebuilt on every read; each line is "key = value" and the text ends with a newline, and
         * for example "api level = 13 : 33" pairs releaseVersion with sdkVersion.
         */
        val deviceInfo: String
            get() = StringBuilder()
                    .append("[device info]")
                    .append("\n")
                    .append("os version = ")
                    .append(osVersion)
                    .append("\n")
                    .append("api level = ")
                    .append(releaseVersion)
                    .append(" : ")
                    .append(sdkVersion)
                    .append("\n")
                    .append("manufacturer = ")
                    .append(manufacturerName)
                    .append("\n")
                    .append("device = ")
                    .append(deviceName)
                    .append("\n")
                    .append("model = ")
                    .append(modelName)
                    .append("\n")
                    .append("product = ")
                    .append(productName)
                    .append("\n")
                    .append("serial number = ")
                    .append(serialNumber)
                    .append("\n")
                    .append("user = ")
                    .append(user)
                    .append("\n")
                    .append("CPU_ABI = ")
                    .append(cpuAbi1)
                    .append("\n")
                    .append("CPU_ABI 2 = ")
                    .append(cpuAbi2)
                    .append("\n")
                    .toString()

        /**
         * @param context
         * @return device parameters
         */
        fun getDeviceParameters(context: Context): ZmqProtobuf.DeviceParameters.Builder {
            val packageInfo = context.packageManager?.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            // Formats as "name (code)", so versionName 2.1.0 and versionCode 42 give "2.1.0 (42)";
            // it is null when packageInfo is null.
            val version = packageInfo?.let { "${it.versionName} (${it.versionCode})" }
            // Returns the builder unbuilt so callers can set more fields before build(); processor
            // infos put both ABIs on the first line and the cpuinfo text after it.
            return ZmqProtobuf.DeviceParameters.newBuilder()
                    .setPhoneUID(getIMEI(context))
                    .setInstallationUID(StorageUtils.getStringParameter(context, StorageUtils.PHONE_INSTALLATION_UID, ""))
                    .setApplicationId(context.applicationContext.packageName)
                    .setApplicationVersion(version)
                    .setPhoneProcessorInfos("$cpuAbi1 $cpuAbi2\n${readCPUinfo()}")
                    .setPhoneModel("$manufacturerName $deviceName $modelName $productName $serialNumber")
                    .setPhoneOSVersion("Android $releaseVersion (API $sdkVersion) ($osVersion)")
                    .setSdkName(context.resources.getString(R.string.idcheckio_sdk_name))
                    .setSdkVersion(Idcheckio.getSdkVersion())
                    .setBuildInformation("")
        }

        /**
         * Returns the Settings.Secure.ANDROID_ID value read through this context's content
         * resolver.
         */
        fun getIMEI(context: Context): String? {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        }

        /**
         * Reads the os.arch JVM property and logs it at DEBUG before returning it.
         */
        fun readArch(): String {
            val arch = System.getProperty("os.arch")
            LoggingService.writeLog(TAG, "Arch : $arch", EnumLogLevel.DEBUG)
            return arch
        }

        /**
         * Reads the CPU information from /proc/cpuinfo.
         * @return the read text, or an empty string on error
         */
        fun readCPUinfo(): String {
            // Stays empty unless the whole output is read and decoded, so an IOException at any
            // step leaves this value unchanged.
            var cpuInfo = ""
            try {
                val args = arrayOf("/system/bin/cat", "/proc/cpuinfo")
                // Starts cat as a child process whose standard output carries the file contents.
                val process = ProcessBuilder(*args).start()
                try {
                    process.inputStream.use { inputStream ->
                        val output = ByteArrayOutputStream()
                        val buffer = ByteArray(1024)
                        // Each pass appends only the bytes actually read into the buffer.
                        var count = inputStream.read(buffer)
                        while (count != -1) {
                            output.write(buffer, 0, count)
                            count = inputStream.read(buffer)
                        }
                        // Decodes the collected bytes as UTF-8 and passes the text through
                        // StringUtils.trimToEmpty.
                        cpuInfo = StringUtils.trimToEmpty(String(output.toByteArray(), Charsets.UTF_8))
                    }
                } finally {
                    // Runs after the stream is closed, whether reading succeeded or threw, so the
                    // child process is not left running.
                    process.destroy()
                }
            } catch (e: IOException) {
                LoggingService.writeLog(TAG, "Error when reading CPU info from /system/bin/cat/proc/cpuinfo.", EnumLogLevel.ERROR, e)
            }
            return cpuInfo
        }
    }
}
