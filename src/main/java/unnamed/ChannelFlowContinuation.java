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
		// Resumes by re-entering collect with this continuation; the caller sees the
		// result of collect, which may be the suspended marker.
		return owner.collect(null, this);
	}
}
