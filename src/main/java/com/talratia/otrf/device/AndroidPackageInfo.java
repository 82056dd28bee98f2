package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import app.util.CommonUtils;
import com.talratia.otrf.strings.MessageKey;

/**
 * This class provides methods to get specific information about the Android
 * device.
 * 
 */
public final class AndroidPackageInfo extends ResultBase {

    /** Package-private constructor **/
    AndroidPackageInfo() {
        super();
    }

    /**
     * @return true if an application is compiled in "debug" mode
     */
    private static boolean isDebuggable(Context context) {
        // Reads the debuggable flag from this app's own manifest.
        return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * @return The path to the app native library directory
     */
    private static String getNativeLibraryDir(Context context) {
        PackageManager packageManager = context.getPackageManager();

        // Returned as "" when the lookup fails; callers get no exception.
        String packageAppNativeDir = "";
        try {
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            packageAppNativeDir = applicationInfo.nativeLibraryDir;
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_get_package_name.getText() + e.getMessage());
        }

        return packageAppNativeDir;
    }

    /**
     * @return The absolute path to the app data directory
     */
    private static String getDataDir(Context context) {
        PackageManager packageManager = context.getPackageManager();

        // Returned as "" when the lookup fails; callers get no exception.
        String packageAppDataDir = "";
        try {
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            packageAppDataDir = applicationInfo.dataDir;
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_get_package_name.getText() + e.getMessage());
        }

        return packageAppDataDir;
    }

    /**
     * @brief Open an XML file and return a parser.
     * @param context
     *            A Context for this package.
     * @param packageName
     *            Package name.
     * @param xmlFileName
     *            XML file name.
     * @return XmlPullParser if successful, null otherwise.
     * @throws IOException
     * @throws XmlPullParserException
     */
    public static XmlPullParser openXmlParser(Context context, String packageName, String xmlFileName)
            throws IOException, XmlPullParserException {
        // Stays null unless one of the branches below builds a parser.
        XmlPullParser parser = null;
        final String resAssets = MessageKey.xml_tag_assets.getText();
        final String resRaw = MessageKey.xml_tag_res_raw.getText();
        final String res = MessageKey.xml_tag_res.getText();

        if (packageName != null && xmlFileName != null) {

            // remove the leading forward slash (if exists)
            String realName = null;
            // Only one leading slash is removed; the prefix checks below expect a relative path.
            if (xmlFileName.startsWith("/")) {
                realName = xmlFileName.substring(1);
            } else {
                realName = xmlFileName;
            }

            // get package
            final PackageManager packageManager = context.getPackageManager();

            // try to load the package
            Resources resources = null;
            boolean isBinaryXml = false; // true if the file format is binary XML
                                         // that need to be converted
            try {

                // Load package resources
                resources = packageManager.getResourcesForApplication(packageName);

                // get XML file type
                isBinaryXml = realName.equals(MessageKey.android_manifest_xml.getText())
                        || (realName.startsWith(res) && realName.startsWith("/raw", 3) == false);

            } catch (PackageManager.NameNotFoundException e) {
                NativeLog.logInfo(MessageKey.err_find_package.getText() + packageName);
                // An unknown package yields null rather than an exception, as for every other
                // unresolved case.
                return parser;
            }

            // if the file is in binary XML
            if (isBinaryXml == true) {

                // parse the binary file
                parser = XmlManifestParser.createXmlPullParser(packageManager, resources, packageName, realName);

            } else {

                // get XML filename
                if (realName.startsWith(resRaw) == true) {

                    // parse raw XML file
                    final String rawFileName = realName.substring(4, realName.lastIndexOf('.'));
                    int xmlResourceId = resources.getIdentifier(rawFileName, null, packageName);
                    // getIdentifier returns 0 when no resource matches, and the parser stays null.
                    if (xmlResourceId == 0) {
                        NativeLog.logInfo(MessageKey.err_find_resource.getText() + xmlFileName);
                    } else {
                        InputStream stream = resources.openRawResource(xmlResourceId);
                        parser = XmlPullParserFactory.newInstance().newPullParser();
                        parser.setInput(stream, null);
                    }
                } else if (realName.startsWith(resAssets) == true) {

                    // parse asset's XML file
                    final String assetFileName = realName.substring(7);
                    InputStream stream = resources.getAssets().open(assetFileName);
                    parser = XmlPullParserFactory.newInstance().newPullParser();
                    parser.setInput(stream, null);

                } else {
                    NativeLog.logInfo(MessageKey.invalid_xml_filename.getText() + xmlFileName);
                }
            }
        } else {
            NativeLog.logInfo(MessageKey.err_empty_package_or_resource.getText());
        }

        // The caller owns the returned parser and the stream behind it.
        return parser;
    }

    /**
     * @return The path to the shared external/sdcard directory
     */
    private static String getExternalStoragePath(Context context) {
        String packageExternalStoragePath = "";
        // Before Q the shared root is always tried; on Q it is tried only when the app targets Q
        // and still runs with legacy external storage.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && getTargetSdkVersion(context) == Build.VERSION_CODES.Q
                        && Environment.isExternalStorageLegacy())) {
            try {
                packageExternalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            } catch (Exception e) {
                NativeLog.logInfo(MessageKey.err_get_external_storage_directory.getText() + e.getMessage());
            }
        }
        // On Q and later, an empty result from the first step falls back to the app's own external
        // files directory; if that call throws, the empty string is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && (packageExternalStoragePath == null || packageExternalStoragePath.isEmpty())) {
            try {
                File externalFilesDir = context.getExternalFilesDir(null);
                packageExternalStoragePath = externalFilesDir.getAbsolutePath();
            } catch (Exception e) {
                NativeLog.logInfo(MessageKey.err_get_external_files_dir.getText() + e.getMessage());
            }
        }
        return packageExternalStoragePath;
    }

    /**
     * @return The first install time in seconds
     */
    private static long getFirstInstallTimeSeconds(Context context) {
        long time = -1;

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            time = info.firstInstallTime;
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_get_package_info.getText() + e.getMessage());
        }

        // firstInstallTime is in milliseconds, so 1700000000123 becomes 1700000000. On failure -1
        // / 1000 is 0 under integer division, so callers see 0, not -1.
        return time / 1000;
    }

    /**
     * @return The path to the loaded WebView library if exists, otherwise null
     */
    private static String getWebViewLibraryPath(Context context) {
        final String libFileName = MessageKey.libwebviewchromium_so.getText();

        String libPath = null;

        final PackageManager packageManager = context.getPackageManager();

        ApplicationInfo webViewApp = null;

        final String package_com_google_android_webview = MessageKey.com_google_android_webview.getText();
        String webViewPackageName = package_com_google_android_webview;

        // look up the system WebView package name
        final Resources systemResources = Resources.getSystem();
        final String resourceName = MessageKey.config_webview_packagename.getText();
        // The system resource can name the WebView provider; the default name is used only when it
        // is absent.
        int resourceId = systemResources.getIdentifier(resourceName, "string", "android");
        if (resourceId != 0) {
            // use the package name from the resource
            webViewPackageName = systemResources.getString(resourceId);
        }

        try {
            webViewApp = packageManager.getApplicationInfo(webViewPackageName, 0);
        } catch (PackageManager.NameNotFoundException writeExc) {
            NativeLog.logInfo(MessageKey.err_get_app_info.getText() + writeExc.getMessage());
        }

        if (webViewApp != null) {
            // This overwrites nativeLibraryDir on the returned ApplicationInfo with the full
            // library file path.
            webViewApp.nativeLibraryDir = new StringBuilder().append(webViewApp.nativeLibraryDir).append("/")
                    .append(libFileName).toString();
            // The path is returned only when the library file is present on disk; otherwise the
            // result is null.
            if ((new File(webViewApp.nativeLibraryDir)).exists()) {
                libPath = webViewApp.nativeLibraryDir;
            }
        }

        return libPath;
    }

    /**
     * @brief This function ensures a directory with a given sub-directory in the external storage
     * @param context
     *            A Context for this package
     * @param subDirectory
     *            The sub directory name
     * @return The path of the directory
     */
    private static String ensureExternalDir(Context context, String subDirectory) {
        final String packageName = context.getPackageName();
        // The result is <external path>/<package>[/<subDirectory>]; with an empty external path it
        // starts with "/".
        String corDir = CommonUtils.concatThree(getExternalStoragePath(context), "/", packageName);

        // subDirectory must be non-null; an empty one leaves the package directory as the target.
        if (subDirectory.isEmpty() == false) {
            corDir = CommonUtils.concatThree(corDir, "/", subDirectory);
        }

        boolean result = true;

        try {
            File finalDir = new File(corDir);
            // mkdirs returns false when the directory already exists, so a false result is only
            // logged and the path is still returned.
            result = Boolean.valueOf(finalDir.mkdirs());
            if (result == false) {
                NativeLog.logInfo(MessageKey.err_external_storage_creation.getText());
            }
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_external_storage_creation.getText() + e.getMessage());
            // Only an exception clears the path; the caller gets "" in that case.
            corDir = "";
        }

        return corDir;
    }

    /**
     * Get package manifest values from binary AndroidManifest.xml file.
     * 
     * @param context
     *            A Context for this package.
     * @param packageName
     *            The name of the package.
     * @param value
     *            The value which will be used as a pattern.
     * @return A string array with the name of the manifest value property.
     */
    private static String[] getManifestValues(Context context, String packageName, String value) {
        // create an array to store all matching element
        final ArrayList<String> elementResults = new ArrayList<String>();

        // get package
        final PackageManager packageManager = context.getPackageManager();

        // try to load the package
        Resources resources = null;
        try {
            // Load package resources
            resources = packageManager.getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            NativeLog.logInfo(MessageKey.err_find_package.getText() + packageName);
            return elementResults.toArray(new String[elementResults.size()]);
        }

        // open parser for manifest file
        XmlResourceParser xmlPullParser = null;
        try {
            xmlPullParser = resources.getAssets().openXmlResourceParser(
                    MessageKey.android_manifest_xml.getText());
        } catch (IOException e) {
            NativeLog.logInfo(MessageKey.err_load_manifest.getText() + e.getMessage());
            return elementResults.toArray(new String[elementResults.size()]);
        }

        boolean foundValueTag = false;
        String foundTag = null;
        final String tagValue = MessageKey.xml_tag_action.getText();
        final String tagName = MessageKey.xml_tag_name.getText();
        try {

            // loop over all manifest file until the end (until END_DOCUMENT event)
            int event = xmlPullParser.getEventType();
            boolean foundElementName = false;
            while (event != XmlPullParser.END_DOCUMENT) {

                // if we found new tag
                if (event == XmlPullParser.START_TAG) {
                    // Element names are lower-cased so the comparisons against tag keys ignore
                    // case.
                    final String ele = xmlPullParser.getName().toLowerCase();

                    // if this is not the action tag then check its attribute values
                    if (ele.compareTo(tagValue) != 0) {

                        // loop all attributes in search of the given value
                        for (int i = 0, size = xmlPullParser.getAttributeCount(); i < size; ++i) {

                            // if an attribute value matches the given value
                            final String attr = xmlPullParser.getAttributeValue(i);
                            if (attr.toLowerCase().compareTo(value.toLowerCase()) == 0) {

                                foundValueTag = true;
                                foundTag = ele;
                                break;
                            }
                        }

                        // else, if the tag is the action tag
                    } else if (foundValueTag == true) {
                        for (int i = 0, size = xmlPullParser.getAttributeCount(); i < size; ++i) {
                            final String attributeName = xmlPullParser.getAttributeName(i);
                            if (attributeName.toLowerCase().compareTo(tagName) == 0) {
                                final String attr = xmlPullParser.getAttributeValue(i);
                                if (attr.length() > 0) {
                                    elementResults.add(attr);
                                }
                                foundElementName = true;
                                break;
                            }
                        }
                    }
                } else if (event == XmlPullParser.END_TAG && foundElementName == true) {
                    final String endTag = xmlPullParser.getName();
                    if (endTag != null && endTag.toLowerCase().compareTo(foundTag) == 0) {
                        break;
                    }
                }

                event = xmlPullParser.next();
            }
        } catch (IOException e) {
            NativeLog.logInfo(MessageKey.error.getText() + e.getMessage());
        } catch (XmlPullParserException e) {
            NativeLog.logInfo(MessageKey.err_xml_parser.getText() + e.getMessage());
        } finally {
            xmlPullParser.close();
        }

        return elementResults.toArray(new String[elementResults.size()]);
    }

    /**
     * @return The path to the apk file
     */
    public static String getSourceDir(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();

        // Returned as "" when the package isn't installed or the lookup fails.
        String packageApkPath = "";
        try {
            final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            packageApkPath = applicationInfo.sourceDir;
        } catch (Exception e) {
            NativeLog.logInfo(MessageKey.err_get_package_name.getText() + e.getMessage());
        }

        return packageApkPath;
    }

    /**
     * Get the target SDK verison for the app
     * 
     * @param context
     *            Context for this package
     * @return The target SDK verison
     */
    static int getTargetSdkVersion(Context context) {
        // Stays 0 when the package info can't be read, which matches no real SDK level.
        int targetSdkVersion = 0;
        try {
            targetSdkVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            NativeLog.logInfo(MessageKey.err_get_package_info.getText() + e.getMessage());
        }
        return targetSdkVersion;
    }
}
