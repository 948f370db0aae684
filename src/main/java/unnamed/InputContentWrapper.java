/*
 * Adapts Android's InputContentInfo to InputContentHolder. One constructor builds the info from a
 * content URI, a description and a link URI, and the other adopts an existing object. Each getter
 * and requestPermission call is passed straight to the wrapped info, and unwrap returns the
 * platform object itself.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentWrapper implements InputContentHolder {
    public final InputContentInfo inputContentInfo;

    public InputContentWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.inputContentInfo = new InputContentInfo(uri, clipDescription, uri2);
    }

    @Override
    public final ClipDescription getDescription() {
        return this.inputContentInfo.getDescription();
    }

    @Override
    public final Object unwrap() {
        return this.inputContentInfo;
    }

    public InputContentWrapper(Object obj) {
        // The argument must be an InputContentInfo, or the cast throws ClassCastException; a null
        // is stored and fails only on later calls.
        this.inputContentInfo = (InputContentInfo) obj;
    }

    @Override
    public final Uri getContentUri() {
        return this.inputContentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.inputContentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.inputContentInfo.getLinkUri();
    }
}
