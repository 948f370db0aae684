/*
 * Base RecyclerView item decoration: subclasses draw onto the canvas, and the default
 * getItemOffsets gives every item zero offset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerItemDecoration {
    public abstract void onDraw(Canvas c, RecyclerView parent);

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        ((ItemLayoutParams) view.getLayoutParams()).viewHolder.getClass();
        outRect.set(0, 0, 0, 0);
    }
}
