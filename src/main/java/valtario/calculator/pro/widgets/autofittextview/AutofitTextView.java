package valtario.calculator.pro.widgets.autofittextview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import unnamed.AutofitHelper;

import valtario.calculator.pro.R;

/**
 * Automatically resize the text size to fit the specific size.
 */
public class AutofitTextView extends AppCompatTextView {
    /**
     * Null until init finishes, so setLines, setMaxLines and setTextSize check for null before
     * using it.
     */
    public AutofitHelper autofitHelper;

    public AutofitTextView(Context context) {
        super(context, null);
        init(null, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Builds the helper, applies any XML attributes, registers this view as a listener, and stores
     * the helper in the field only at the end.
     */
    public final void init(AttributeSet attrs, int defStyle) {
        AutofitHelper helper = new AutofitHelper(this);
        // With no attributes the helper starts enabled; XML can only switch it off.
        boolean enabled = true;

        if (attrs != null) {
            Context context = getContext();
            // The helper's current values are the defaults, so a missing attribute leaves that
            // setting unchanged.
            int minTextSize = (int) helper.minTextSize;
            float precision = helper.precision;

            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.AutofitTextView, defStyle, 0);

            // index 2 holds the enabled flag, 0 the minimum text size and 1 the precision
            enabled = typedArray.getBoolean(2, true);
            // The dimension arrives in pixels, which is why the helper is given COMPLEX_UNIT_PX
            // below rather than sp.
            minTextSize = typedArray.getDimensionPixelSize(0, minTextSize);
            precision = typedArray.getFloat(1, precision);

            // The attributes are all read before this; the TypedArray must not be used once
            // recycled.
            typedArray.recycle();

            // Set values from XML
            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
            // Only a changed precision costs a refit.
            if (helper.precision != precision) {
                helper.precision = precision;
                helper.autofit();
            }
        }

        helper.setEnabled(enabled);
        // Created on first use; each call to init adds this view again.
        if (helper.listeners == null) {
            helper.listeners = new ArrayList<>();
        }
        helper.listeners.add(this);
        autofitHelper = helper;
    }

    /**
     * Returns the {@link AutofitHelper} instance that manages this TextView
     */
    public AutofitHelper getAutofitHelper() {
        return autofitHelper;
    }

    /**
     * Returns the maximum size (in pixels) of the text in this TextView.
     */
    public float getMaxTextSize() {
        return autofitHelper.maxTextSize;
    }

    /**
     * Returns the minimum size (in pixels) of the text in this TextView
     */
    public float getMinTextSize() {
        return autofitHelper.minTextSize;
    }

    /**
     * Returns the amount of precision used to calculate the correct text size to fit within its
     * bounds.
     */
    public float getPrecision() {
        return autofitHelper.precision;
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);

        // The helper may not exist yet during construction. A refit runs only when the line limit
        // actually changes.
        if (autofitHelper != null && autofitHelper.maxLines != lines) {
            autofitHelper.maxLines = lines;
            autofitHelper.autofit();
        }
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);

        if (autofitHelper != null && autofitHelper.maxLines != maxLines) {
            autofitHelper.maxLines = maxLines;
            autofitHelper.autofit();
        }
    }

    /**
     * When set to {@code true}, AutofitHelper will re-calculate text size. Otherwise, will do
     * nothing.
     */
    public void setSizeToFit(boolean sizeToFit) {
        autofitHelper.setEnabled(sizeToFit);
    }

    /**
     * Set the maximum text size to the the given value, interpreted as "scaled pixel" units. This
     * size is adjusted based on the current density and user font size preference.
     *
     * @param size The scaled pixel size.
     */
    public void setMaxTextSize(float size) {
        Context context = autofitHelper.textView.getContext();
        Resources system = Resources.getSystem();
        // Converts sp to pixels, falling back to the system display metrics when there is no
        // context. For example, 20sp at a scaled density of 2 gives 40px.
        float maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                (context != null ? context.getResources() : system).getDisplayMetrics());
        // An unchanged size triggers no refit.
        if (maxTextSize != autofitHelper.maxTextSize) {
            autofitHelper.maxTextSize = maxTextSize;
            autofitHelper.autofit();
        }
    }

    /**
     * Set the minimum text size to the the given value, interpreted as "scaled pixel" units. This
     * size is adjusted based on the current density and user font size preference.
     *
     * @param size The scaled pixel size.
     */
    public void setMinTextSize(int size) {
        // The size is whole sp only; the helper converts it.
        autofitHelper.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Set the amount of precision used to calculate the correct text size to fit within its
     * bounds. Lower precision is more precise and takes more time.
     *
     * @param precision The amount to increment the text size by when calculating text size.
     */
    public void setPrecision(float precision) {
        if (autofitHelper.precision != precision) {
            autofitHelper.precision = precision;
            autofitHelper.autofit();
        }
    }

    /**
     * Override the set text size to update our internal reference values
     */
    @Override
    public final void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Sizes set while the helper is fitting are not recorded, so textSize keeps the last size
        // requested from outside.
        if (autofitHelper != null && !autofitHelper.isAutofitting) {
            Context context = autofitHelper.textView.getContext();
            Resources system = Resources.getSystem();
            // Stored in pixels whatever the unit: 14sp at a scaled density of 3 gives 42px.
            float textSize = TypedValue.applyDimension(unit, size,
                    (context != null ? context.getResources() : system).getDisplayMetrics());
            if (autofitHelper.textSize != textSize) {
                autofitHelper.textSize = textSize;
            }
        }
    }
}
