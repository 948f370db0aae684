/*
 * Reads one variant element's attributes from an XML parser into a layout reference and four
 * margins. The constructor resolves the attributes against the Variant styleable, visits only the
 * attributes actually present, and fills the matching fields. A margin that is not given stays
 * NaN, and layoutId stays -1 when no reference is given.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintSet;

public final class ConstraintLayoutState {
    public float bottomMargin;
    public float endMargin;
    public int layoutId;
    public float startMargin;
    public float topMargin;

    public ConstraintLayoutState(Context context, XmlResourceParser attrsParser) {
        // NaN marks a margin the XML did not set, since 0 is itself a valid dimension.
        this.bottomMargin = Float.NaN;
        this.topMargin = Float.NaN;
        this.endMargin = Float.NaN;
        this.startMargin = Float.NaN;
        this.layoutId = -1;
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(attrsParser), androidx.constraintlayout.widget.R.styleable.Variant);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            // Each index is a position in R.styleable.Variant: 0 is a resource reference, 1 to 4
            // are the start, top, end and bottom margins.
            if (attr == 0) {
                // The current layoutId, -1, is the fallback when the attribute holds no resource
                // reference.
                int mResourceId = a.getResourceId(attr, this.layoutId);
                this.layoutId = mResourceId;
                String thisType = context.getResources().getResourceTypeName(mResourceId);
                context.getResources().getResourceName(mResourceId);
                // Only a reference whose resource type is layout is loaded into a ConstraintSet.
                if ("layout".equals(thisType)) {
                    new ConstraintSet().clone(context, mResourceId);
                }
            } else if (attr == 1) {
                this.startMargin = a.getDimension(attr, this.startMargin);
            } else if (attr == 2) {
                this.topMargin = a.getDimension(attr, this.topMargin);
            } else if (attr == 3) {
                this.endMargin = a.getDimension(attr, this.endMargin);
            } else if (attr == 4) {
                this.bottomMargin = a.getDimension(attr, this.bottomMargin);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Recycled only after the loop, because the TypedArray must not be read once it is
        // returned to the pool.
        a.recycle();
    }
}
