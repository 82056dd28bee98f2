package com.talratia.device;

import android.content.Context;

/**
 * Picks a location provider by probing Play services through reflection.
 */
public final class LocationProviderFactory {
	
	/**
	 *@return the Play services provider when it is available,
	 *otherwise the LocationManager based provider
	 */
	private static LocationProvider2 createProvider(Context context){	
		LocationProvider2 lp = null;	
	
		boolean isPlayServiceAvail = false;
		try{		
			Integer serviceStatus = (Integer) Class.forName(
				com.talratia.taz.r.StringTable.class_gl_play_service_utils.get()
			).getMethod( 
	    		com.talratia.taz.r.StringTable.method_isgoogleplay_available.get(), 
	    		Context.class)
			.invoke(null, context);
			
			// 0: Play services are available
			if (serviceStatus.intValue() == 0){
				isPlayServiceAvail = true;
			} 
			
		}catch(Exception e){
			// Any reflection failure leaves Play services treated as unavailable.
			Logger2.info(e.toString());
		}
		if (isPlayServiceAvail){
			try{
				lp = new PlayServicesLocationProvider(context); 
				Logger2.info(com.talratia.taz.r.StringTable.using_googleplay_srv.get()); 
			}catch(Exception e){
				Logger2.info(e.toString());
			}
		}
		// Covers both Play services being unavailable and the Play services provider failing to
		// construct.
		if (lp == null) {
			Logger2.info(com.talratia.taz.r.StringTable.using_location_manager.get()); 
			lp = new LocationProvider(context);
		}
		return lp;
	}


}
