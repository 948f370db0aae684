/*
 * Holds a Context as a ClipboardAccess; the public ClipboardManager field stays null until
 * something outside the constructor assigns it.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHelper implements ClipboardAccess {
    public ClipboardManager clipboardManager;
    public final Context context;

    public ClipboardHelper(Context context) {
        super();
        this.context = context;
    }
}
