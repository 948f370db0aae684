package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of exclude_days_view: the row, its check mark and its title.
 */
public final class DaysOfWeekBinding {
    public final ConstraintLayout root;
    public final ImageView imgCheck;
    public final TextView tvDay;

    public DaysOfWeekBinding(ConstraintLayout root, ImageView imgCheck, TextView tvDay) {
        this.root = root;
        this.imgCheck = imgCheck;
        this.tvDay = tvDay;
    }
}
