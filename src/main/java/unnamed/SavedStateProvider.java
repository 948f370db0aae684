/*
 * Produces a Bundle for one of two hooks picked by kind. Kind 0 saves the activity's result
 * registry. Any other kind marks the host's fragments stopped, dispatches ON_STOP to the lifecycle
 * registry and returns an empty Bundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SavedStateProvider implements BundleProvider {
    public final int kind;
    public final HostActivity activity;

    public SavedStateProvider(HostActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Bundle saveState() {
        final HostActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                ResultRegistry registry = activity.resultRegistry;
                LinkedHashMap linkedHashMap = registry.requestCodes;
                // Codes and keys come from the same LinkedHashMap, whose values and key set
                // iterate in the same insertion order, so the two lists line up by index.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>(linkedHashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>(linkedHashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(registry.launchedKeys));
                // Pending results are copied into a new Bundle rather than stored directly, just
                // as the launched keys are copied into a new ArrayList.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(registry.pendingResults));
                return bundle;
            default:
                // repeat until marking the fragments as stopped reports no further change
                while (HostActivity.markStopped(activity.getHostFragmentManager())) {
                }
                // ON_STOP is dispatched only after the loop has found no more fragments to mark.
                activity.lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
        }
    }
}
