/*
 * A tappable row for one day of the week. It inflates a layout holding a check image, a square
 * image and a text label. It reads its title, day and initial check state from XML attributes.
 * Each tap passes the row itself and its day to a listener. The check image is only shown or
 * hidden through setCheckVisible, and the row keeps no checked flag of its own, so the listener's
 * owner must track selection. If a child view is missing, construction fails through ThrowHelper
 * with the resource name of the first missing child.
 */
package valtario.calculator.pro.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import valtario.calculator.pro.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.threeten.bp.DayOfWeek;

import unnamed.DaysOfWeekBinding;
import unnamed.ThrowHelper;

public final class DaysOfWeekView extends ConstraintLayout {
    /**
     * Invoked with this row and its day on each tap of the root. While null, taps do nothing.
     */
    public Function2<DaysOfWeekView, DayOfWeek, ?> listener;
    public final DaysOfWeekBinding binding;
    /**
     * Stays null when the day attribute is absent, and the listener then receives null.
     */
    public DayOfWeek dayOfWeek;

    public DaysOfWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.exclude_days_view, this, false);
        addView(view);
        // missingId moves ahead before each lookup, so the error below names whichever child was
        // not found first.
        int missingId = R.id.img_check;
        ImageView imgCheck = (ImageView) view.findViewById(R.id.img_check);
        if (imgCheck != null) {
            missingId = R.id.img_square;
            // The square image is only checked for presence and is not kept in the binding.
            if ((ImageView) view.findViewById(R.id.img_square) != null) {
                missingId = R.id.tv_day;
                TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
                if (tvDay != null) {
                    ConstraintLayout root;
                    binding = new DaysOfWeekBinding(root = (ConstraintLayout) view, imgCheck, tvDay);
                    // Title, day and initial checked state come from the XML attributes
                    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DaysOfWeekView, 0, 0);
                    // When the title attribute is absent this is null, and the label keeps the
                    // layout's own text.
                    String title = attributes.getString(2);
                    if (title != null) {
                        tvDay.setText(title);
                    }
                    // -1 marks an absent day attribute, which leaves dayOfWeek null.
                    int dayIndex = attributes.getInt(0, -1);
                    if (dayIndex != -1) {
                        DayOfWeek day;
                        switch (dayIndex) {
                            case 0:
                                day = DayOfWeek.MONDAY;
                                break;
                            case 1:
                                day = DayOfWeek.TUESDAY;
                                break;
                            case 2:
                                day = DayOfWeek.WEDNESDAY;
                                break;
                            case 3:
                                day = DayOfWeek.THURSDAY;
                                break;
                            case 4:
                                day = DayOfWeek.FRIDAY;
                                break;
                            case 5:
                                day = DayOfWeek.SATURDAY;
                                break;
                            case 6:
                                day = DayOfWeek.SUNDAY;
                                break;
                            // Any index outside 0 to 6 falls back to Monday, so an index of 9 also
                            // gives MONDAY.
                            default:
                                day = DayOfWeek.MONDAY;
                                break;
                        }
                        dayOfWeek = day;
                    }
                    // The check starts hidden when the attribute is absent.
                    setCheckVisible(attributes.getBoolean(1, false));
                    // Recycled after the last read, because the TypedArray must not be used once
                    // recycled.
                    attributes.recycle();
                    root.setOnClickListener(v -> {
                        // A tap hands this row and its day to the listener.
                        if (listener != null) {
                            listener.invoke(this, dayOfWeek);
                        }
                    });
                    return;
                }
            }
        }
        ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        // throw null ends this path abruptly, so the final binding field need not be assigned on
        // it.
        throw null;
    }

    public final Function2<DaysOfWeekView, DayOfWeek, ?> getListener() {
        return listener;
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so a hidden check also takes no layout space.
     */
    public final void setCheckVisible(boolean visible) {
        DaysOfWeekBinding binding = this.binding;
        if (visible) {
            ((ImageView) binding.imgCheck).setVisibility(0);
            return;
        }
        ((ImageView) binding.imgCheck).setVisibility(8);
    }

    public final void setListener(Function2<DaysOfWeekView, DayOfWeek, ?> listener) {
        this.listener = listener;
    }

    public final void setTitle(String title) {
        binding.tvDay.setText(title);
    }

    public DaysOfWeekView(Context context, AttributeSet attrs) {
        // Mask 4 makes the bridge constructor replace defStyleAttr with 0.
        this(context, attrs, 0, 4, null);
    }

    public DaysOfWeekView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    /**
     * Each set bit in mask swaps its argument for a default: bit 2 turns attrs into null and bit 4
     * turns defStyleAttr into 0.
     */
    public DaysOfWeekView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
