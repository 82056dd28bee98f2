/*
 * Builds an XmlPullParser for an XML file of a package from one of two sources. After validating
 * its inputs, createXmlPullParser first tries, when the static axmlParserEnabled flag is set, to
 * open the named entry inside the package's APK and feed it to BinaryXmlParser. If that returns
 * null, the flag is cleared for all later calls and the file is opened through the asset manager's
 * XML resource parser instead. Every step logs through logMessage, which prefixes the
 * MessageKey.axmltag text to NativeLog entries.
 */
package com.talratia.otrf.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;

import com.talratia.otrf.axml.BinaryXmlParser;
import com.talratia.otrf.strings.MessageKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;

public final class XmlManifestParser {


    // When true, the XML file is first read directly from the APK before falling back to the asset parser.
    private static boolean axmlParserEnabled;

    XmlManifestParser() {
    }


    /**
     * Checks inputs in order and returns false at the first failure, logging which one failed.
     * packageName and xmlFilename must be non-null because isEmpty is called on them.
     */
    private static Boolean validateInputs(PackageManager packageManager, Resources resources, String packageName, String xmlFilename) {
        if (packageManager == null) {
            logMessage(MessageKey.err_package_manager_is_null.getText());
            return false;
        } else if (resources == null) {
            logMessage(MessageKey.err_resources_is_null.getText());
            return false;
        } else if (packageName.isEmpty()) {
            logMessage(MessageKey.err_package_name_is_empty.getText());
            return false;
        } else if (xmlFilename.isEmpty()) {
            logMessage(MessageKey.err_none_valid_file_apk_extension.getText());
            return false;
        } else {
            return true;
        }
    }

    /**
     * All logging in this class passes through here so entries share the same prefix.
     */
    private static void logMessage(String messageText) {
        NativeLog.logInfo(MessageKey.axmltag.getText() + " " + messageText);
    }


    /**
     * Always returns true. The new value is logged so later parser choices can be traced.
     */
    private static boolean setAxmlParserEnabled(boolean enabled) {
        axmlParserEnabled = enabled;
        logMessage(MessageKey.info_is_set_is_axml_parser_enabled.getText() + axmlParserEnabled);
        return true;
    }


    /**
     * Returns a BinaryXmlParser over the entry, or null after logging when the package, the APK
     * path, the entry or its stream cannot be obtained.
     */
    private static XmlPullParser openApkManifestParser(PackageManager packageManager, String packageName, String xmlFilename) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 128);
            String apkPath = packageInfo.applicationInfo.sourceDir;
            // Only a source path ending in ".apk", such as ".../base.apk", is opened. Anything
            // else returns null.
            if (!apkPath.endsWith(".apk")) {
                logMessage(MessageKey.err_none_valid_file_apk_extension.getText() + apkPath);
                return null;
            }

            logMessage(MessageKey.info_package_full_path.getText() + apkPath);

            ZipFile androidManifestZip = null;
            try {
                androidManifestZip = new ZipFile(apkPath);
                // A missing entry gives null here, so the asset parser is used instead.
                ZipEntry androidManifestZipEntry = androidManifestZip.getEntry(xmlFilename);
                if (androidManifestZipEntry == null) {
                    logMessage(MessageKey.err_get_input_stream.getText() + xmlFilename);
                    return null;
                }

                InputStream entryStream = null;
                try {
                    entryStream = androidManifestZip.getInputStream(androidManifestZipEntry);
                } catch (IOException e) {
                    logMessage(MessageKey.err_get_input_stream.getText() + e.getMessage());
                    entryStream = null;
                    return null;
                }

                // The parser is opened on the entry stream before returning. The finally block
                // below then closes the zip file.
                BinaryXmlParser axmlParser = new BinaryXmlParser();
                axmlParser.open(entryStream);
                return axmlParser;

            } catch (IOException e) {
                logMessage(MessageKey.err_open_apk_file.getText() + e.getMessage());
                return null;
            } finally {
                // Runs on every path out of the inner try, including the successful return.
                if (androidManifestZip != null) {
                    try {
                        androidManifestZip.close();
                    } catch (IOException e) {
                        logMessage(MessageKey.err_open_apk_file.getText() + e.getMessage());
                    }
                }
            }


        } catch (PackageManager.NameNotFoundException e) {
            // Unknown package: logged and null, which sends the caller to the asset route.
            logMessage(MessageKey.err_get_package_info.getText() + packageName);
            return null;
        }
    }

    /**
     * Opens the file through the asset manager's XML resource parser. It returns null after
     * logging on IOException.
     */
    private static XmlPullParser openAssetXmlParser(Resources resources, String xmlFilename) {
        XmlResourceParser assetsXmlParser = null;

        try {
            assetsXmlParser = resources.getAssets().openXmlResourceParser(xmlFilename);
        } catch (IOException e) {
            logMessage(MessageKey.err_open_xml_resource_parser.getText() + e.getMessage());
            assetsXmlParser = null;
        }

        return assetsXmlParser;
    }

    /**
     * Returns null when validation fails. Otherwise it returns the APK-based parser if enabled and
     * available, falling back to the asset parser, which may itself be null.
     */
    public static XmlPullParser createXmlPullParser(PackageManager packageManager, Resources resources, String packageName, String sourceFilePath) {
        logMessage(String.format(MessageKey.info_input_params.getText(), packageName, sourceFilePath));
        Boolean validateInput = false;
        validateInput = validateInputs(packageManager, resources, packageName, sourceFilePath);
        if (!validateInput) {
            return null;
        } else {

            // Logs the flag together with the SDK level and the lowercase manufacturer and model.
            logMessage(String.format(MessageKey.info_xml_pull_parser_factory.getText(), axmlParserEnabled, Build.VERSION.SDK_INT, Build.MANUFACTURER.toLowerCase(), Build.MODEL.toLowerCase()));
            XmlPullParser xmlPullParser;
            if (axmlParserEnabled) {
                xmlPullParser = openApkManifestParser(packageManager, packageName, sourceFilePath);
                if (xmlPullParser != null) {
                    return xmlPullParser;
                }

                // Clearing the flag makes every later call skip the APK route, even for other
                // packages or files, until setAxmlParserEnabled is called again.
                axmlParserEnabled = false;
                logMessage(MessageKey.err_axml_pull_parser_is_null.getText() + axmlParserEnabled);
            }

            xmlPullParser = openAssetXmlParser(resources, sourceFilePath);
            return xmlPullParser;
        }
    }


}
