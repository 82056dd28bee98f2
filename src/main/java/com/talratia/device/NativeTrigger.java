package com.talratia.device;

public final class NativeTrigger extends DeviceBase
{
	/**
	 * Thread that runs one native entry point, chosen by threadId; ids other than 1 and 2 only log
	 * an error.
	 */
	static final class TriggerThread extends Thread
	{
		private int    threadId;
		private long   argument;
		
		TriggerThread(int threadId, long argument)
		{
			this.threadId         = threadId;
			this.argument         = argument;
		}
		
		public final void run()
		{
			switch(threadId)
			{
				// Id 1 runs the no-argument entry point, id 2 passes the stored argument.
				case 1:	v();
				break;
				
				case 2:	v(argument);
				break;
				
				default:
						Logger2.error(
							com.talratia.taz.
								r.StringTable.err_unknown_java_thread_id.get() + 
									threadId);
			}
		}
	}


	static
	final String deviceIdDict =
		com.talratia.taz.r.
			StringTable.default_device_id_dict.get();

	/**
	Starts a new thread that calls into native code, selected by threadId.
	*/
	private static void startNativeThread(int threadId, long argument)
	{
		(new TriggerThread(threadId, argument)).start();
	}

	/**
	Native entry points run by TriggerThread.
	*/
	private static native int v();
	private static native int v(long argument);
}
