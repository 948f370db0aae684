package unnamed;

public final class ChannelFlowContinuation extends BaseContinuation
{
	public final CollectableFlow owner;
	public ValueCollector collector;
	public int labelBits;
	public SingleUseTracker state;
	public CoroutineJob job;
	public Object savedFirst;
	public Object savedSecond;
	public Object savedResult;
	public ChannelFlowContinuation(CollectableFlow channelFlow, CoroutineCompletion completion)
	{
		super(completion);
		owner = channelFlow;
	}
	
	@Override
	public final Object invokeSuspend(Object result)
	{
		savedResult = result;
		// High bit marks the continuation as resumed
		labelBits |= -2147483648;
		// Resumes by re-entering collect with this continuation; the caller always sees the
		// suspended marker.
		owner.collect(null, this);
		return CoroutineState.COROUTINE_SUSPENDED;
	}
}
