/*
 * Abstract Resources subclass whose constructor passes null to its superclass.
 */
package unnamed;

import android.content.res.Resources;

public abstract class ResourcesWrapper extends Resources {
    protected ResourcesWrapper() {
        super(null);
    }
}
