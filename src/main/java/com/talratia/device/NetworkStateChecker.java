package com.talratia.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkStateChecker extends DeviceBase
{
	/**
	 * Before API 29 this checks only the mobile network; from 29 on it checks whether the active
	 * network has a cellular transport.
	 */
	private static boolean isConnected(Context context)
	{
		ConnectivityManager connManager =
			(ConnectivityManager)context.getSystemService(com.talratia.taz.
				r.StringTable.context_connectivity_service.get());
				
		if(connManager == null)
			return false;

		try {
			if (!PermissionChecker.hasPermission(
					context, "android.permission.ACCESS_NETWORK_STATE"
			))
				return false;

   			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				NetworkInfo mobileDpm = connManager.getNetworkInfo(
			                 ConnectivityManager.TYPE_MOBILE
				         );

				if(mobileDpm == null)
					return false;

				return mobileDpm.isConnected();
   			}

			NetworkCapabilities nc = connManager.getNetworkCapabilities(
				connManager.getActiveNetwork()
			);

			if (nc != null &&
			   nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
				return true;
			}

		} catch(Exception e) {
			Logger2.info(com.talratia.taz.
				r.StringTable.err_network_connection_check.get() + e.getMessage());
		}
        
        	return false;
    	}
	
	/**
	 * Before API 29 this reads the mobile network; from 29 on, roaming means the active network
	 * lacks NOT_ROAMING.
	 */
	private static boolean isRoaming(Context context)
	{
		ConnectivityManager connManager =
			(ConnectivityManager)context.getSystemService(com.talratia.taz.
				r.StringTable.context_connectivity_service.get());
				
		if(connManager == null)
			return false;

		try {

			if (!PermissionChecker.hasPermission(
				context, "android.permission.ACCESS_NETWORK_STATE"
			))
				return false;

   			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
	        		NetworkInfo mobileDpm = connManager.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE
				);

				if(mobileDpm == null)
					return false;

	        		return mobileDpm.isRoaming();
			}

			NetworkCapabilities nc = connManager.getNetworkCapabilities(
				connManager.getActiveNetwork()
			);

			if (nc != null &&
			   !nc.hasCapability(
				   NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING
			   )) {
				return true;
			}

		  } catch(Exception e) {
			Logger2.info(com.talratia.taz.
				r.StringTable.err_in_roaming_check.get() + e.getMessage());
		  }

		  return false;
	    }
}
