/*
 * Base for list-backed popup menus that leaves layout setters to subclasses and fixes the
 * presenter callbacks: initMenu does nothing, the id is 0, and submenu and close events return
 * false. onItemClick maps a clicked row back to the menu behind the adapter. measureContentWidth
 * finds the widest row, capped at a maximum.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class ListPopupBase implements PopupShowable, PopupPresenter, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    public abstract void setContentWidth(int width);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setVerticalOffset(int offset);

    public abstract void setAnchorView(View anchorView);

    public abstract void setAdapter(SimpleMenuAdapter adapter);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setTouchModal(boolean touchModal);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    @Override
    public final void initMenu(Context context, SimpleMenuAdapter menu) {
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final boolean onSubMenuSelected(MenuEntry subMenu) {
        return false;
    }

    @Override
    public final boolean onCloseMenu(MenuEntry menu) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
        // A list with header or footer views wraps the menu adapter, so it is unwrapped to reach
        // the menu; any other adapter type throws ClassCastException.
        MenuListAdapter menuAdapter = listAdapter instanceof HeaderViewListAdapter
                ? (MenuListAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter()
                : (MenuListAdapter) listAdapter;
        // The item comes from the outer adapter, so position is counted as the list sees it;
        // cascading menus pass 4 as the last argument, others pass 0.
        menuAdapter.menu.performItemAction((MenuItem) listAdapter.getItem(position), (PopupPresenter) this, (this instanceof CascadingMenu ? 4 : 0));
    }

    public static final int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        View itemView = null;
        FrameLayout parentFrame = null;

        int maxContentWidth = 0;
        int prevViewType = 0;

        int adapterCount = adapter.getCount();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);

        for (int i = 0; i < adapterCount; ++i) {
            int currentViewType = adapter.getItemViewType(i);
            // A view is only recycled between rows of the same type; when the type changes, the
            // adapter receives null instead of a view of another type.
            if (currentViewType != prevViewType) {
                itemView = null;
                prevViewType = currentViewType;
            }

            // One parent frame is created lazily and reused for all rows, so an empty adapter
            // creates none and returns 0.
            if (parentFrame == null) {
                parentFrame = new FrameLayout(context);
            }

            itemView = adapter.getView(i, itemView, parentFrame);
            itemView.measure(widthSpec, heightSpec);
            int itemWidth = itemView.getMeasuredWidth();
            // Stops early once any row reaches the cap: with a cap of 300 and rows of 120 and 310,
            // the result is 300 and later rows are not measured.
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }

            if (itemWidth > maxContentWidth) {
                maxContentWidth = itemWidth;
            }
        }

        return maxContentWidth;
    }

}
