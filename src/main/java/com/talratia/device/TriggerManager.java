package com.talratia.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

/**
The device triggering facility
*/
public final class TriggerManager
{
	enum TriggerType
	{
		ApkInstall,
		ApkUninstall,
		ApkUpdate,

		WifiConnEstablished,
		CellularConnEstablished;
		
		private static final TriggerType[] VALUES = values();
		private static final int           COUNT  = VALUES.length;

		/**
		 * Maps an ordinal back to its constant; out-of-range values give null rather than
		 * throwing.
		 */
		public static TriggerType fromOrdinal(int i)
		{
			return (i < 0 || i >= COUNT) ? null : VALUES[i];
		}
	}

	/**
	 * Types whose receiver is currently registered; registration, unregistration and shutdown all
	 * key off this set.
	 */
	private EnumSet<TriggerType> registered;
	private Context              context;
	private TriggerReceiver[]    receivers;
	private Handler              handler;

	private TriggerManager(Context context)
	{
		Logger2.info(com.talratia.taz.r.StringTable.enter.get());

		// Holds the application context so that registrations are not tied to the caller's
		// lifetime.
		this.context = context.getApplicationContext();

		registered = EnumSet.<TriggerType>noneOf(TriggerType.class);
		
		//	Thread with its own looper; the receivers get their
		//	broadcasts through its handler
		
		new Thread(new Runnable() {
	            public final void run()
	            {
		    	try {
				    Looper.prepare();
				    handler = new Handler();
				    Looper.loop();
		    	} catch (Throwable t) {
		    		Logger2.error(
		    			com.talratia.taz.
		    				r.StringTable.trigger_thread_err.get()
		    		);
		    		
		    		t.printStackTrace();
		    	}
	            }
	        }).start();
	        
		// One receiver per trigger type, indexed by ordinal; the two connectivity types get the
		// sticky-aware subclass.
		receivers = new TriggerReceiver[TriggerType.COUNT];

		for(int i = 0; i < receivers.length; ++i)
		   if(TriggerType.WifiConnEstablished.ordinal() == i ||
		      TriggerType.CellularConnEstablished.ordinal() == i)
		   {
				receivers[i] = new ConnectivityTriggerReceiver(
					TriggerType.fromOrdinal(i));
		   }
		   else
				receivers[i] = new TriggerReceiver(TriggerType.fromOrdinal(i));
	}

	/*
	Reports a trigger event to native code
	*/
	public final native void k(
		int        trigger,
		Intent     intent
	);

	/*
	Broadcast receiver for reporting trigger events to native code
	*/

	public class TriggerReceiver extends BroadcastReceiver {
        protected final TriggerType trigger;

		TriggerReceiver(TriggerType trigger)
		{
			this.trigger = trigger;
		}

		/**
		 * No-op here; overridden where a receiver keeps per-registration state.
		 */
		public void reset() {}

		@Override
		public void onReceive(Context context_, Intent intent)
		{
			// Drops a broadcast that carries the replacing flag unless it is the replaced action,
			// so an update is not also reported as an install or removal.
			if(!intent.getAction().equals(
				com.talratia.taz.
						r.StringTable.intent_action_package_replaced.get())
				&& intent.getBooleanExtra(com.talratia.taz.
					r.StringTable.intent_extra_replacing.get(),false))
					return;

			Logger2.info(intent.getAction() +
				com.talratia.taz.
					r.StringTable.calling_native_trigger.get());

			// Native code receives the trigger as a single bit, 1 << ordinal; ApkUpdate, for
			// example, is 4.
			TriggerManager.this.k(
				1 << trigger.ordinal(),
				intent
			);
		}
	}

	/*
	Broadcast receiver for receiving network connectivity change broadcasts.
	Needs the ACCESS_NETWORK_STATE permission. Calls the native trigger when
	the connection matches the receiver's trigger type.
	*/

	public final class ConnectivityTriggerReceiver extends TriggerReceiver {
		/**
		 * Registering for the connectivity action delivers the current sticky broadcast at once;
		 * that first delivery is skipped, so only later changes count.
		 */
		private boolean ignoreFirstSticky;

		ConnectivityTriggerReceiver(TriggerType trigger)
		{
			super(trigger);

			ignoreFirstSticky = true;
		}

		/**
		 * Rearms the skip so each new registration ignores its own sticky delivery.
		 */
		public final void reset()
		{
			ignoreFirstSticky = true;
		}

        public final void onReceive(Context context_, Intent intent)
		{
			Logger2.info(intent.getAction());

			if(ignoreFirstSticky)
			{
				ignoreFirstSticky = false;

				Logger2.info(com.talratia.taz.
					r.StringTable.ignoring_first_sticky_intent.get());

				return;
			}
			if(intent.hasExtra(com.talratia.taz.
				r.StringTable.connectivity_extra_no_connectivity.get()))
			{
				Logger2.info(com.talratia.taz.
					r.StringTable.no_connectivity.get());

				return;
	        }

			if(!PermissionChecker.hasPermission(
					context_, "android.permission.ACCESS_NETWORK_STATE"
			))
			{
				Logger2.info("android.permission.ACCESS_NETWORK_STATE" +
				com.talratia.taz.
					r.StringTable.permission_not_granted.get());

				return;
			}
			
			ConnectivityManager cm =
				(ConnectivityManager)context_.getSystemService(com.talratia.taz.
					r.StringTable.context_connectivity_service.get());

			if(cm == null) {
				Logger2.info(com.talratia.taz.
					r.StringTable.no_connectivity_manager.get());

				return;
			}

            boolean trig = false;

			// From API 29 on, the transport is read from the active network's capabilities; older
			// levels use NetworkInfo.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(
                    cm.getActiveNetwork()
                );

                if (nc == null) {
                    Logger2.info(com.talratia.taz.
                                 r.StringTable.no_capabilities.get()
                    );

                    return;
                }

                Logger2.info(nc.toString());

                // Wifi triggers fire on a wifi transport; every other connectivity trigger fires
                // on any non-wifi transport.
                trig =
                    (
                        (
                            this.trigger == TriggerType.WifiConnEstablished
                            &&
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        )
                        ||
                        (
                            this.trigger != TriggerType.WifiConnEstablished
                            &&
                            !nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        )
                    );
            } else {

                NetworkInfo activeNet = cm.getActiveNetworkInfo();

                if (activeNet == null) {
                    Logger2.info(com.talratia.taz.
                                 r.StringTable.no_active_network.get()
                    );

                    return;
                }

                // Before API 29 the active network must also report itself connected.
                trig =
                    activeNet.isConnected()
                    &&
                    (
                        (
                            this.trigger == TriggerType.WifiConnEstablished
                            &&
                            activeNet.getType() == ConnectivityManager.TYPE_WIFI
                        )
                        ||
                        (
                            this.trigger != TriggerType.WifiConnEstablished
                            &&
                            activeNet.getType() !=
                            ConnectivityManager.TYPE_WIFI
                        )
                    );
            }

            if(trig)
			{
	    		Logger2.info(com.talratia.taz.
	    			r.StringTable.calling_native_trigger.get());

				TriggerManager.this.k(
					1 << trigger.ordinal(),
					intent
				);
			}
		}
	}

	/**
	 * Turns a bit mask into trigger types; bits past the last ordinal are ignored, so a mask of
	 * 0x21 gives only ApkInstall.
	 */
	private static EnumSet<TriggerType> triggersFromMask(int TriggersMask)
	{
		EnumSet<TriggerType> triggers = EnumSet.noneOf(TriggerType.class);

		for(TriggerType t : TriggerType.values())
		{
			int mask = 1 << t.ordinal();

			if((TriggersMask & mask) == mask)
				triggers.add(t);
		}

		return triggers;
	}

	/**
	 * Registers only the types not already in registered, so repeated masks never register a
	 * receiver twice; an empty or fully known mask does nothing.
	 */
	private void registerTriggers(int TriggerList)
	{
		Logger2.info(com.talratia.taz.
			r.StringTable.triggers_reg.get() + TriggerList);

		EnumSet<TriggerType> triggers = triggersFromMask(TriggerList);

		if(triggers.isEmpty())
			return;

		EnumSet<TriggerType> newlyAdded =
			EnumSet.noneOf(TriggerType.class);

		for(TriggerType t : EnumSet.complementOf(registered))
		   if(triggers.contains(t))
		   {
			   newlyAdded.add(t);
			   registered.add(t);
		   }

		if(newlyAdded.isEmpty())
			return;

		Logger2.info(com.talratia.taz.
			r.StringTable.triggers_registering.get() + newlyAdded);

		for(TriggerType t : newlyAdded)
			switch(t)
			{
				case ApkInstall:
				{
					IntentFilter filter =
						new android.
							content.
								IntentFilter();

					filter.addAction(
						com.talratia.taz.
							r.StringTable.intent_action_package_added.get()
					);
				
					filter.addDataScheme(
						com.talratia.taz.
							r.StringTable.str_package.get()
					);
					
					// Reset before registering so a connectivity receiver skips the sticky intent
					// it is about to get.
					receivers[t.ordinal()].reset();
					
					context.registerReceiver(
						receivers[t.ordinal()],
						filter,
						null,
						handler);
				}
				break;

				// Both removal actions go to the same receiver, so one uninstall can report twice.
				case ApkUninstall:
				{
					/*Both removal actions are registered*/
					
					IntentFilter filter =
						new android.
							content.
								IntentFilter();

					filter.addAction(
						com.talratia.taz.
							r.StringTable.intent_action_package_fully_removed.get()
					);
				
					filter.addAction(
						com.talratia.taz.
							r.StringTable.intent_action_package_removed.get()
					);

					filter.addDataScheme(
						com.talratia.taz.
							r.StringTable.str_package.get()
					);
					
					receivers[t.ordinal()].reset();
					
					context.registerReceiver(
						receivers[t.ordinal()],
						filter,
						null,
						handler);
				}
				break;

				case ApkUpdate:
				{
					IntentFilter filter =
						new android.
							content.
								IntentFilter();

					filter.addAction(
						com.talratia.taz.
							r.StringTable.intent_action_package_replaced.get()
					);

					filter.addDataScheme(
						com.talratia.taz.
							r.StringTable.str_package.get()
					);
					
					receivers[t.ordinal()].reset();
					
					context.registerReceiver(
						receivers[t.ordinal()],
						filter,
						null,
						handler);
				}
				break;
				
				// Wifi and cellular each register their own receiver for the same action and
				// decide on the transport themselves.
				case WifiConnEstablished:
				case CellularConnEstablished:
				{
					IntentFilter filter = new IntentFilter();

					filter.addAction(
						com.talratia.taz.r.StringTable.connectivity_action.get()
					);
					
					receivers[t.ordinal()].reset();
					
					context.registerReceiver(
						receivers[t.ordinal()],
						filter,
						null,
						handler);
				}
			}
	}

	/**
	 * Unregisters only types that are currently registered; iterating over a copy lets registered
	 * be changed inside the loop.
	 */
	private void unregisterTriggers(int TriggerList)
	{
		Logger2.info(com.talratia.taz.
			r.StringTable.triggers_unreg.get() + TriggerList);

		EnumSet<TriggerType>triggers = triggersFromMask(TriggerList);

		if(triggers.isEmpty())
			return;

		EnumSet<TriggerType> toRemove =
			EnumSet.noneOf(TriggerType.class);

		for(TriggerType t : EnumSet.copyOf(registered))
		   if(triggers.contains(t))
		   {
			   toRemove.add(t);
			   registered.remove(t);
		   }

		if(toRemove.isEmpty())
			return;

		for(TriggerType t : toRemove)
			context.unregisterReceiver(
				receivers[t.ordinal()]);
	}

    /**
     * Leaves registered unchanged, so a later registerTriggers call will skip these types.
     */
    private void unregisterAll()
    {
    	Logger2.info(com.talratia.taz.r.StringTable.enter.get());

    	for(TriggerType t : registered)
    		context.unregisterReceiver(
    			receivers[t.ordinal()]);
    }

	private void shutdown()
	{
		Logger2.info(com.talratia.taz.
			r.StringTable.enter.get());

		Logger2.info(com.talratia.taz.
			r.StringTable.enter.get());

		for(TriggerType t : registered)
			context.unregisterReceiver(
				receivers[t.ordinal()]);

		// Ends the receiver thread's loop; receivers are unregistered first so no broadcast is
		// posted to a stopped looper.
		handler.getLooper().quit();
	}
}
