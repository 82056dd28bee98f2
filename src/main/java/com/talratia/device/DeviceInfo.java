package com.talratia.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.talratia.device.boot.BootReceiverInfo;
import com.talratia.device.boot.ReceiverLister;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
Device information API funcion.
*/
public final class DeviceInfo extends DeviceBase
{
	/**
	Empty constructor available.
	*/
	DeviceInfo() {}

	/**
	Returns a list of packages names of all installed applications.
	
	@param context
			A running Activity or Application context.

	@return An array containing the retrieved information.
	*/
	private static String[] getInstalledPackageNames(
		Context context
	)
	{
		PackageManager packageManager =
			context.getPackageManager();

		List<PackageInfo> packages =
			packageManager.getInstalledPackages(0);

		List<String> packageNames =
			new ArrayList<String>(packages.size());

		for(PackageInfo packageInfo : packages)
			packageNames.add(packageInfo.packageName);

		return packageNames.toArray(new String[packageNames.size()]);
	}

	/**
	Tells whether non-market installations are allowed on the device.

	@param context
		A running Activity or Application context.

	@return True if non-market installations are allowed,
		false by default otherwise.
	*/
	private static boolean isNonMarketInstallAllowed(
		Context context
	)
	{
		// From API 26 this always answers false without reading the setting.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			return false;
		}

		return Settings.Secure.getInt(
			context.getContentResolver(),
			com.talratia.taz.
			r.StringTable.settings_install_non_market_apps.get(), 0) > 0;
	}

	/**
	Returns a list of registered receivers for the BOOT_COMPLETED event.

	@param context
		A running Activity or Application context.

	@return An array containing the information retrieved, or null
		if there are none.
	 */
	private static BootReceiverInfo[] getBootReceivers(
		Context context
	)
	{
		ArrayList<BootReceiverInfo> boots =
			ReceiverLister.listReceivers(
				context,
				com.talratia.taz.r.
					StringTable.intent_boot_completed.get()
			);

		int size = boots.size();

		// An empty result is returned as null, not as an empty array.
		BootReceiverInfo[] result =
			(size > 0) ?
				new BootReceiverInfo[size] :
					null;

		if (size > 0) {
			boots.toArray(result);
		}

		return result;
	}

	/**
	 * Returns a list of package names of all installed applications.
	 * User applications are not considered as system applications,
	 * which are packages bundled with the operating system.
	 *
	 * @param context A valid platform context.
	 * @param userApplicationsOnly Whether to return only
	 * user applications or not.
	 *
	 * @return An array of package names.
	 */

	private static String[] getPackageNames(
		Context context,
		boolean userApplicationsOnly
	)
	{
		// A null context or any failure gives an empty array, never null.
		if (context == null) {
			return new String[0];
		}

		try {
			List<PackageInfo> packages =
				context.getPackageManager().getInstalledPackages(0);

			List<String> packageNames =
				new ArrayList<String>(packages.size());

			for(PackageInfo packageInfo : packages) {

				if(userApplicationsOnly) {

					int flags = packageInfo.applicationInfo.flags;

					if( (flags & ApplicationInfo.FLAG_SYSTEM) != 1 ) {
						packageNames.add(packageInfo.packageName);
					}

				} else {

					packageNames.add(packageInfo.packageName);
				}
			}

			return
				packageNames.toArray(new String[packageNames.size()]);

		} catch(Exception e) {
			Logger2.info(com.talratia.taz.r.StringTable.error.get()
				+ e.getMessage());
		}

		return new String[0];
	}

	/**
	 * Returns the modification time of an APK file.
	 *
	 * @param context A valid platform context.
	 * @param packageName The package name of the package.
	 *
	 * @return The package's APK's modification time: milliseconds
	 * since January 1, 1970 00:00:00 UTC, or 0 if unavailable.
	 */

	private static long getApkModifiedTime(
		Context context,
		String packageName
	)
	{
		// 0 signals a null argument, an unknown package or an unreadable file.
		if (context == null || packageName == null) {
			return 0L;
		}

		try {
			ApplicationInfo appinfo = context.getPackageManager()
				.getApplicationInfo(packageName, 0);

			return new File(appinfo.sourceDir).lastModified();

		} catch(Exception e) {
			Logger2.info(com.talratia.taz.r.StringTable.error.get()
				+ e.getMessage());
		}

		return 0L;
	}
}
