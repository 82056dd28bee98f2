package com.talratia.device;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class PlayServicesLocationProvider implements LocationProvider2 {
	/**
	 * Answers the Object methods itself so that a callback proxy hashes, compares and prints like
	 * its handler; every other call goes to handleCall.
	 */
	abstract class ProxyCallHandler implements InvocationHandler{
		@Override
		public final Object invoke(Object proxy, Method method, Object[] args)
			throws Throwable {
			if (args == null) {
				args = EMPTY_ARGS;
			}
	
			if (args.length == 0 && method.getName().equals("hashCode")) {
				return hashCode();
			} else if ((args.length == 1) && method.getName().equals("equals") 
				&& (method.getParameterTypes()[0] == Object.class)) {
				Object arg = args[0];
	
				if (arg == null) {
					return false;
				}
	
				if (proxy == arg) {
					return true;
				}
	
				InvocationHandler handler = Proxy.getInvocationHandler(arg);
				Class proxyClass = proxy.getClass();
				boolean sameClass;
	
				if (proxyClass.isInstance(arg)) {
					sameClass = true;
				} else if (Proxy.isProxyClass(arg.getClass())) {
					sameClass = Arrays.equals(arg.getClass().getInterfaces(),
						proxyClass.getInterfaces());
				} else {
					sameClass = false;
				}
	
				// Two proxies are equal only when their interfaces match and their handlers are
				// equal.
				return sameClass && equals(handler);
			} else if ((args.length == 0) && method.getName().equals("toString")) {
				return toString();
			} else {
				return handleCall(method);
			}
	
		}

		protected abstract Object handleCall(Method method) throws Throwable;
	
		public boolean equals(Object o) {
			return super.equals(o);
		}
	
		public int hashCode() {
			return super.hashCode();
		}
	
		public String toString() {
			return super.toString();
		}

	}

	/**
	 * Volatile so a client built in the constructor is seen by threads calling getLocation.
	 */
	private volatile Object               client; //GoogleApiClient
	final Lock                            lock = new ReentrantLock();
	final Condition                       connected = lock.newCondition();
	private static final Object[]         EMPTY_ARGS = new Object[0];	

	PlayServicesLocationProvider(Context context) throws ClassNotFoundException, 
		 	IllegalArgumentException, InstantiationException, 
		 	IllegalAccessException, InvocationTargetException, 
		 	NoSuchMethodException, NoSuchFieldException{

		Logger2.info(com.talratia.taz.r.StringTable.enter.get()); 
		
		Class<?> connectionFailedListenerClass = Class.forName( 
				com.talratia.taz.r.StringTable.class_gl_connection_failed_listener.get());
		
		Class<?> connectionCallbacksClass = Class.forName( 
				com.talratia.taz.r.StringTable.class_gl_connection_callbacks.get());

		Class<?> locationServicesClass = Class.forName(
				com.talratia.taz.r.StringTable.class_gl_location_services.get());
		
		Class<?> clientBuilderClass = Class.forName(
				com.talratia.taz.r.StringTable.class_gl_client_builder.get());
		Class<?>[] listeners = 
				{connectionFailedListenerClass, connectionCallbacksClass};

		ClassLoader loader = connectionCallbacksClass.getClassLoader();	
		
		/*One proxy serves as both the connection callbacks and the
		connection failed listener of the client; any callback wakes up
		the threads waiting in getLocation()*/

		InvocationHandler myhandler = new ProxyCallHandler(){
			protected Object handleCall(Method m) throws Throwable {
				
				Logger2.info(m.getName());
				
				lock.lock();
				
				try {
					connected.signalAll();
					return null;
				} finally {
			    	lock.unlock();
				}
				
			}
		};

		// The same proxy is registered both as the connection callbacks and as the failure
		// listener.
		Object listener = Proxy.newProxyInstance(loader, 
				listeners, myhandler);
		
		Constructor<?> c = clientBuilderClass.getConstructor(Context.class);
		Object builderObj = null;
		if (c != null){
			Logger2.info(com.talratia.taz.r.StringTable.glocation_srv_create.get()); 
			builderObj = c.newInstance(context);
		}
		
		builderObj.getClass().getMethod(com.talratia.taz.r.StringTable.method_add_onconnection_failed_listener.get(),
				connectionFailedListenerClass)
				.invoke(builderObj, listener);

		clientBuilderClass.getMethod(com.talratia.taz.r.StringTable.method_add_connection_callbacks.get(),
				connectionCallbacksClass)
			.invoke(builderObj, listener);
		
		Class<?> apiClass = Class.forName(com.talratia.taz.r.StringTable.class_gl_common_api_api.get());
		Object apiObj = locationServicesClass.getField(com.talratia.taz.r.StringTable.field_api.get()).get(null);
		
		builderObj.getClass().getMethod(com.talratia.taz.r.StringTable.method_add_api.get(), 
			apiClass).invoke(builderObj, apiObj);

		client = builderObj.getClass().getMethod(com.talratia.taz.r.StringTable.method_build.get()).invoke(builderObj);
	}

	public boolean connect() {
		Logger2.info(com.talratia.taz.r.StringTable.enter.get()); 
		boolean res = false;
		if (client != null) {
			try {
				client.getClass().getMethod(com.talratia.taz.r.StringTable.method_connect.get()).invoke(client);
				
				res = true;
			} catch(Exception e){

				Logger2.info(com.talratia.taz.r.StringTable.glocation_srv_failed_connect.get() + e.getMessage());
			}
		}
		return res;
	}
	
	public boolean disconnect() {
		Logger2.info(com.talratia.taz.r.StringTable.enter.get()); 	
		boolean res = false;
		if (client != null) {
			try {
				client.getClass().getMethod(com.talratia.taz.r.StringTable.method_disconnect.get()).invoke(client);
				res = true;
			} catch(Exception e){
				Logger2.info(com.talratia.taz.r.StringTable.glocation_srv_failed_disconnect.get() + e.getMessage());
			}
		}
		return res;
	}

	private Location getLastLocation(){
		Location res = null;
		
		try {
			
			Class<?> fusedLocationProviderApiClass = Class.forName(com.talratia.taz.r.StringTable.class_gl_fused_location_api.get());
			
			Class<?> locationServicesClass = Class.forName(com.talratia.taz.r.StringTable.class_gl_location_services.get());
			
			Field fusedLocationProviderApiField = locationServicesClass.getField(com.talratia.taz.r.StringTable.field_fused_location_api.get());
			
			Object fusedLocationProviderApiObj = fusedLocationProviderApiField.get(null);
			String getLLMethodName = com.talratia.taz.r.StringTable.method_get_last_location.get();
			Method method = null;
			
			for(Method curr : fusedLocationProviderApiClass.getMethods()){
				if (getLLMethodName.equals(curr.getName())) {
					method = curr;
					break;
				}
			}
			
			res = (Location) method.invoke(fusedLocationProviderApiObj, 
					client);
			
		} catch (Exception e) {
			Logger2.info(com.talratia.taz.r.StringTable.glocation_failed_invode_getlastlocation.get() + e.getMessage());
			
		}
				
		return res;
	}
		
	private boolean isClientConnected(){
		boolean res = false;
		try {
			Method method =
				client.getClass().getMethod(com.talratia.taz.r.StringTable.method_is_connected.get());

			res = (Boolean) method.invoke(client);

		} catch (Exception e) {
			Logger2.info(com.talratia.taz.r.StringTable.glocation_failed_invoke_isconnected.get() + e.getMessage());		
		}
		return res;
		
	}
	
	private boolean isClientConnecting(){
		boolean res = false;
		try {
			Method method =
				client.getClass().getMethod(com.talratia.taz.r.StringTable.method_is_connecting.get());

			res = (Boolean) method.invoke(client);
		} catch (Exception e) {
			Logger2.info(com.talratia.taz.r.StringTable.glocation_failed_invoke_isconnecting.get() + e.getMessage());		
		}

		return res;
	}
	 
	public Location getLocation(final int timeout) throws InterruptedException{

		// A provider without a client always yields null.
		if(client == null)
			return null;

		boolean timedOut = false;
		lock.lock();
		
		try {

			// Waits while the client is still connecting; any callback wakes the loop to check
			// again.
			while(isClientConnecting()){

				if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
					// no waiting on the main thread - give up
			        Logger2.info(com.talratia.taz.r.
				        		StringTable.glocation_failed_retrive.get()); 
					timedOut = true;
					break;
				}
				// The timeout applies per wait, so repeated wakeups during connecting can make the
				// total wait longer than timeout.
				if(!connected.await(
					timeout, TimeUnit.MILLISECONDS
				)) {
					timedOut = true;
					Logger2.info(com.talratia.taz.r.StringTable.timeout.get());
					break;
				}
			}
		}finally {
	    	lock.unlock();
		}

		if (!timedOut && isClientConnected()) { 
			return getLastLocation();
		} else {
			//gave up waiting, or the client is not connected
			return null;
		}

	}

}
