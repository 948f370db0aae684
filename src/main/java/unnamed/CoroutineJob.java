/*
 * Contract for a cancellable job: start it, check whether it is active, cancel with a cause,
 * attach children, await its result and register completion handlers that return disposable
 * handles.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends ContextElement {
    Object awaitResult(ContinuationBase continuation);

    DisposableHandle installCompletionHandler(boolean onCancelling, boolean invokeImmediately, CompletionNode handler);

    boolean isActive();

    void cancel(CancellationException cause);

    ChildHandle attachChild(ChildJob child);

    CancellationException getCancellationException();

    boolean start();

    DisposableHandle invokeOnCompletion(ActionTask handler);
}
