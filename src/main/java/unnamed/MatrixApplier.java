/*
 * Callback that applies a float matrix array to a given View.
 */
package unnamed;

import android.view.View;

public interface MatrixApplier {
    void apply(View view, float[] fArr);
}
