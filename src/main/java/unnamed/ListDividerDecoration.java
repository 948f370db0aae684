/*
 * RecyclerView decoration that reserves space below list items and paints a divider drawable in
 * that space. getItemOffsets and onDraw both ask shouldDrawDividerFor, so the gap reserved and the
 * divider painted stay in step. A divider goes below a child only when the object K returns for it
 * is a ListItemViewHolder with dividerAllowedBelow set. For the last visible child the
 * drawLastDivider flag then decides. Any other child also needs the next visible child to allow a
 * divider above it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends RecyclerItemDecoration {

    public final PreferenceFragment owner;
    /**
     * While this is null, onDraw paints nothing, but getItemOffsets still reserves height.
     */
    public Drawable divider;
    /**
     * Serves both as the bottom offset reserved and as the divider's drawn thickness, in pixels.
     */
    public int height;
    public boolean drawLastDivider;

    public ListDividerDecoration(PreferenceFragment owner) {
        this.owner = owner;
        drawLastDivider = true;
    }

    @Override
    public final void getItemOffsets(Rect rect, View childView, RecyclerView recyclerView) {
        if (shouldDrawDividerFor(childView, recyclerView)) {
            rect.bottom = height;
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        if (divider != null) {
            int childCount = recyclerView.getChildCount();
            int width = recyclerView.getWidth();

            for (int index = 0; index < childCount; index++) {
                View childView = recyclerView.getChildAt(index);
                if (shouldDrawDividerFor(childView, recyclerView)) {
                    // The divider starts at the child's bottom, and getY includes translation. For
                    // example, a child at y 100 with height 48 gets a divider from 148 to 148 +
                    // height, spanning the full width.
                    int top = (int) childView.getY() + childView.getHeight();
                    divider.setBounds(0, top, width, top + height);
                    divider.draw(canvas);
                }
            }
        }
    }

    public final boolean shouldDrawDividerFor(View view, RecyclerView recyclerView) {
        if (recyclerView.K(view) instanceof ListItemViewHolder) {
            if (((ListItemViewHolder) recyclerView.K(view)).dividerAllowedBelow) {

                // If this is last divider: draw it if drawLastDivider is true
                if (recyclerView.indexOfChild(view) >= recyclerView.getChildCount() - 1) {
                    return drawLastDivider;
                }
                // Otherwise draw it only if the next item allows a divider above it
                else {
                    return recyclerView.K(recyclerView.getChildAt(recyclerView.indexOfChild(view) + 1)) instanceof ListItemViewHolder && ((ListItemViewHolder) recyclerView.K(recyclerView.getChildAt(recyclerView.indexOfChild(view) + 1))).dividerAllowedAbove;
                }
            }
        }
        return false;
    }
}
