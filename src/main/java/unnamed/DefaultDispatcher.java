/*
 * Process-wide singleton dispatcher that hands every runnable to one TaskScheduler. The static
 * initializer builds that scheduler once from SchedulerConfig's pool sizes, keep-alive time and
 * name.
 */
package unnamed;

public final class DefaultDispatcher extends SchedulerDispatcher
{
	public TaskScheduler scheduler;
	public static final DefaultDispatcher INSTANCE;
	
	@Override
	public final void dispatch(DispatchContext variance, Runnable runnable)
	{
		// The dispatch context is not used, and the constant 6 is passed unchanged to
		// dispatchDefault.
		TaskScheduler.dispatchDefault(scheduler, runnable, 6);
	}
	
	static
	{
		DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
		int i = SchedulerConfig.corePoolSize;
		int j = SchedulerConfig.maxPoolSize;
		long l = SchedulerConfig.idleWorkerKeepAliveNs;
		String str = SchedulerConfig.schedulerName;
		TaskScheduler scheduler = new TaskScheduler(i, j, l, str);
		defaultDispatcher.scheduler = scheduler;
		INSTANCE = defaultDispatcher;
	}
	
	@Override
	public final void close()
	{
		// Always throws, so the shared scheduler is never shut down through this dispatcher.
		throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
	}
	
	@Override
	public final String toString()
	{
		return "Dispatchers.Default";
	}
}
