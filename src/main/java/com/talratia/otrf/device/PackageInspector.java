/*
 * Answers questions about this app and other installed packages through PackageManager: whether a
 * specific service and receiver class are declared, the SDK levels, app labels, the installing
 * package, and requested permissions. findPackagesWithPermissions combines matchesWildcard on
 * package names with a permission-set test over every installed package. readZipEntryText finds
 * the package file through AndroidPackageInfo and decodes one named entry via HexCodec. Most
 * lookup helpers catch lookup failures and return "", 0, false or an empty value instead of
 * throwing.
 */
package com.talratia.otrf.device;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import com.talratia.otrf.codec.HexCodec;
import com.talratia.otrf.strings.MessageKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads information about installed packages, receivers and services
 */
public final class PackageInspector extends ResultBase {

    /**
     * Compared with an exact equals against each declared service name, so it must be the fully
     * qualified class name.
     */
    private static String serviceClassName = "com.talratia.taz.service.TasService";

    /**
     * Matched the same way against each declared receiver name.
     */
    private static String receiverClassName = "com.talratia.taz.service.TasIntentReceiver";

    PackageInspector() {
    }

    /**
     * Builds bit flags: 1 means the service is declared and 2 means the receiver is declared. Both
     * give 3, while neither, or a failed package lookup, gives 0.
     */
    private static int getServiceReceiverFlags(Context context) {
        PackageManager manager = null;
        boolean present = false;
        int outputFlags = 0;
        try {
            manager = context.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);

            // Init service flags
            outputFlags = 0;

            // The services and receivers arrays are null when the manifest declares none, hence
            // the guards.
            if (packageInfo.services != null) {
                for (ServiceInfo service : packageInfo.services) {

                    if (service.name.equals(serviceClassName)) {
                        present = true;
                        break;
                    }

                }
            }

            // Service located
            if (present) {
                outputFlags = 1;
                NativeLog.logInfo("Talratia service is defined in the android manifest");
            }


            if (packageInfo.receivers != null) {
                for (ActivityInfo activity : packageInfo.receivers) {

                    if (activity.name.equals(receiverClassName)) {
                        // OR keeps the service bit already set, so 1 becomes 3.
                        outputFlags |= 2;
                        NativeLog.logInfo("Talratia receiver is defined in the android manifest");
                        break;
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            NativeLog.logInfo("An exception occurred while trying to read android receiver or service data");
        }
        return outputFlags;
    }

    /**
     * Returns the text of the first zip entry whose name equals targetEntry exactly, decoded with
     * encodingName. The result is "" when the file cannot be opened or the entry is absent.
     */
    private static String readZipEntryText(Context context, String filename, String targetEntry, String encodingName) {
        ZipFile ze = null;
        InputStream is = null;
        String entryData = "";

        try {

            boolean entryFound = false;
            String sourceDirectory = AndroidPackageInfo.getSourceDir(context, filename);
            ze = new ZipFile(sourceDirectory);
            Enumeration ees = ze.entries();
            // The flag stops the scan right after the first matching entry.
            while (entryFound == false && ees.hasMoreElements()) {
                ZipEntry ze2 = (ZipEntry) ees.nextElement();

                if (ze2.getName().equals(targetEntry)) {
                    is = ze.getInputStream(ze2);
                    entryData = HexCodec.readStream(is, encodingName);
                    entryFound = true;
                }
            }

        } catch (IOException e) {
        }

        // Runs after the try whether or not an IOException was caught, so the stream and zip are
        // closed on both paths.
        try {
            if (is != null) {
                is.close();
            }

            if (ze != null) {
                ze.close();
            }
        } catch (IOException e) {
        }

        return entryData;
    }

    /**
     * Case-insensitive match of a string against a pattern with '*' and '?' wildcards.
     */
    private static boolean matchesWildcard(String toCompare, String pattern) {

        // Null or empty input on either side returns false, so even the pattern "*" does not match
        // "".
        if (toCompare != null && toCompare.length() != 0 && pattern != null && pattern.length() != 0) {
            toCompare = toCompare.toLowerCase();
            pattern = pattern.toLowerCase();

            int toCompareIndex = 0;
            int patternIndex = 0;

            // First phase: compares literally up to the first '*'. '?' accepts any character, and
            // any other mismatch fails at once.
            while (toCompareIndex < toCompare.length() && patternIndex < pattern.length() && pattern.charAt(patternIndex) != '*') {

                if (toCompare.charAt(toCompareIndex) != pattern.charAt(patternIndex) && pattern.charAt(patternIndex) != '?') {
                    return false;
                }

                ++patternIndex;
                ++toCompareIndex;
            }


            // starIndex will point just past the latest '*'. matchIndex is where the next retry in
            // toCompare begins.
            int starIndex = patternIndex;
            int matchIndex = toCompareIndex;

            while (true) {
                while (toCompareIndex < toCompare.length()) {

                    if (patternIndex < pattern.length() && pattern.charAt(patternIndex) == '*') {
                        // Skips the star. A star at the very end matches everything that remains.
                        starIndex = ++patternIndex;
                        if (starIndex == pattern.length()) {
                            return true;
                        }

                        // The star first tries to match zero characters. A later mismatch retries
                        // with the star covering one more character.
                        matchIndex = toCompareIndex + 1;

                    } else if (patternIndex < pattern.length() && (pattern.charAt(patternIndex) == '?' || toCompare.charAt(toCompareIndex) == pattern.charAt(patternIndex))) {
                        ++patternIndex;
                        ++toCompareIndex;

                    } else {
                        // A mismatch can only be rescued by backtracking to a star already
                        // consumed. Without one, the match fails.
                        if (starIndex == 0 || pattern.charAt(starIndex - 1) != '*') {
                            return false;
                        }
                        // Backtrack: resets the pattern to just after the star and resumes
                        // toCompare one character further. For "abc" against "a*c", 'c' fails
                        // against 'b', the star absorbs 'b', then 'c' matches, giving true.
                        patternIndex = starIndex;
                        toCompareIndex = matchIndex++;
                    }

                }

                // Stars left once the string is consumed match the empty rest, so "ab" matches
                // "ab**".
                while (patternIndex < pattern.length() && pattern.charAt(patternIndex) == '*') {
                    ++patternIndex;
                }

                // Succeeds only if both the string and the pattern are fully consumed.
                return toCompareIndex == toCompare.length() && patternIndex >= pattern.length();
            }

        } else {
            return false;
        }

    }

    /**
     * Returns text such as "minSdkVersion 21 targetSdkVersion 33". Any exception yields "".
     */
    private static String readSdkVersions(Context context) {

        try {
            String outputText = "";
            PackageManager packageMgr = context.getPackageManager();
            PackageInfo packageInfo = packageMgr.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            StringBuilder sb = new StringBuilder();
            // ApplicationInfo.minSdkVersion exists only from API 24 (N). Below that, only the
            // target is reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sb.append("minSdkVersion ");
                sb.append(packageInfo.applicationInfo.minSdkVersion);
                sb.append(' ');
            }

            sb.append("targetSdkVersion ");
            sb.append(packageInfo.applicationInfo.targetSdkVersion);
            outputText = sb.toString();
            return outputText;
        } catch (Exception e) {
            NativeLog.logInfo("An exception occurred while trying to read android meta data");
            return "";
        }
    }

    /**
     * Returns the label shown for packageName, or "" if the package is not found.
     */
    private static String getAppLabel(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        String appName = "";

        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            appName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appName;
    }

    /**
     * @param match_any if set, return true if one of query_permissions is present in requestedPermissions.
     *                  If not set then requestedPermissions must contain all the permissions in query_permissions
     */
    private static boolean holdsPermissions(PackageInfo packageInfo, String[] queryPermissions, boolean match_any) {
        String[] requestedPermissions = packageInfo.requestedPermissions;

        // A package that requests nothing gives false even for an empty query. With match_any off,
        // an empty query against a non-null list gives true.
        if (requestedPermissions != null) {
            if (match_any) {
                return !Collections.disjoint(Arrays.asList(requestedPermissions), Arrays.asList(queryPermissions));
            } else {
                return Arrays.asList(requestedPermissions).containsAll(Arrays.asList(queryPermissions));
            }
        } else {
            return false;
        }
    }

    /**
     * Starts as an empty array so a failed lookup returns empty rather than null. A successful
     * lookup returns requestedPermissions as-is, which the platform leaves null when nothing is
     * requested.
     */
    private static String[] getRequestedPermissions(Context context) {
        String[] permissions = new String[0];
        PackageManager packageManager = null;
        try {
            packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            permissions = packageInfo.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            NativeLog.logInfo("An exception occurred while trying to read android permissions");
        }
        return permissions;
    }

    /**
     * Returns the names of installed packages whose name fits packageNameWildcard and whose
     * requested permissions satisfy permissionsIds under the requirement. For "com.example.*" and
     * "A;B", a package requesting [A, C] is included under "or" and excluded under "and".
     */
    private static String[] findPackagesWithPermissions(Context context, String packageNameWildcard, String permissionsIds, String requirement) {

        PackageManager packageManager = context.getPackageManager();
        // MATCH_UNINSTALLED_PACKAGES also covers packages removed with their data kept.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS | PackageManager.MATCH_UNINSTALLED_PACKAGES);
        ArrayList<String> matches = new ArrayList(installedPackages.size());
        boolean requireAll;
        // With "and" the later test uses containsAll, so every listed permission is needed. With
        // "or" it uses a non-disjoint test, so one shared permission is enough. Any other
        // requirement returns an empty array before any scan.
        if (requirement.equals("and")) {
            requireAll = false;
        } else {
            if (!requirement.equals("or")) {
                return (String[]) matches.toArray(new String[matches.size()]);
            }
            requireAll = true;
        }

        // permissionsIds is a ";"-separated list, e.g. "A;B" becomes [A, B].
        String[] permissions = permissionsIds.split(";");
        // An empty permissionsIds disables the permission test, so only the name pattern decides.
        boolean acceptAnyFilter = permissionsIds.length() == 0;

        for (PackageInfo info : installedPackages) {

            // An empty or null wildcard never matches, so it yields no packages at all.
            boolean nameMatches = matchesWildcard(info.packageName, packageNameWildcard);
            boolean permissionsMatch = true;

            if (acceptAnyFilter == false) {
                String[] packagePermissions = info.requestedPermissions;
                if (packagePermissions != null) {
                    List<String> packagePermissionList = Arrays.asList(packagePermissions);
                    List<String> query = Arrays.asList(permissions);

                    if (!requireAll) {
                        permissionsMatch = packagePermissionList.containsAll(query);
                    } else {
                        boolean disjoint = Collections.disjoint(packagePermissionList, query);
                        permissionsMatch = !disjoint;
                    }
                } else {
                    // A package requesting no permissions fails any non-empty filter.
                    permissionsMatch = false;
                }
            }

            if (nameMatches && permissionsMatch) {
                matches.add(info.packageName);

            }
        }


        return matches.toArray(new String[matches.size()]);
    }

    /**
     * Returns the package that installed packageName, or "" when it is unknown or the lookup
     * throws.
     */
    private static String getInstallerPackage(Context context, String packageName) {
        String installerPackage = "";
        // From API 30 (R), the installer comes from getInstallSourceInfo. Older releases use
        // getInstallerPackageName.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                installerPackage = context.getPackageManager().getInstallSourceInfo(packageName).getInstallingPackageName();
            } catch (PackageManager.NameNotFoundException e) {

                NativeLog.logInfo(MessageKey.err_package_installer_name.getText() + e.getMessage());
                installerPackage = "";
            } catch (Exception e) {
                NativeLog.logInfo(MessageKey.err_package_installer_name_general.getText() + e.getMessage());
                installerPackage = "";
            }
        } else {

            try {
                installerPackage = context.getPackageManager().getInstallerPackageName(packageName);
            } catch (IllegalArgumentException e) {
                NativeLog.logInfo(MessageKey.err_package_installer_name.getText() + e.getMessage());
                installerPackage = "";
            } catch (Exception e) {
                NativeLog.logInfo(MessageKey.err_package_installer_name_general.getText() + e.getMessage());
                installerPackage = "";
            }
        }

        // Either API may report null, which is normalized to "" so callers never see null.
        if (installerPackage != null) {
            return installerPackage;
        } else {
            return "";
        }
    }

    private static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
