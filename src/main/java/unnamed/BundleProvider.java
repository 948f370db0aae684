package unnamed;

import android.os.Bundle;

/**
 * Provides its content as a {@link Bundle}.
 */
public interface BundleProvider {
    Bundle toBundle();
}
