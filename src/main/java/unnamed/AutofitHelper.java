/*
 * Picks the largest text size, stepping down from maxTextSize, whose single-line text width fits
 * within the view's content width times its line count. setEnabled attaches the helper as a text
 * and layout listener, so each text edit or width change reruns autofit. Disabling detaches it and
 * restores the size captured at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shrinks a TextView's text, between minTextSize and maxTextSize in steps of precision (pixels),
 * until it fits the view's width on maxLines lines; refits when the text or the layout changes.
 */
public final class AutofitHelper implements TextWatcher, View.OnLayoutChangeListener {
    public final TextView textView;
    public float minTextSize;
    public float maxTextSize;
    public float textSize;
    public float precision = 0.5f;
    public int maxLines;
    public boolean enabled;
    /**
     * True only while autofit applies a new size to the view.
     */
    public boolean isAutofitting;
    public ArrayList<TextView> listeners;

    public AutofitHelper(TextView textView) {
        this.textView = textView;
        // The starting size is kept so that disabling can restore it.
        this.textSize = textView.getTextSize();
        this.maxTextSize = this.textSize;
        // The default minimum of 8 sp uses the system display metrics, not the view's resources.
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, Resources.getSystem().getDisplayMetrics());
        this.maxLines = textView.getMaxLines();
    }

    public void setMinTextSize(int unit, float size) {
        minTextSize = TypedValue.applyDimension(unit, size, textView.getResources().getDisplayMetrics());
        autofit();
    }

    public void setEnabled(boolean enabled) {
        // Returning early keeps a repeated enable from adding the listeners twice.
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (enabled) {
            textView.addTextChangedListener(this);
            textView.addOnLayoutChangeListener(this);
            autofit();
        } else {
            textView.removeTextChangedListener(this);
            textView.removeOnLayoutChangeListener(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    public void autofit() {
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Before the first layout the content width is 0 or less, so nothing is measured yet.
        if (!enabled || width <= 0) {
            return;
        }
        // The copy lets measuring change the size without touching the view's own paint.
        TextPaint paint = new TextPaint(textView.getPaint());
        String text = String.valueOf(textView.getText());
        // A maxLines of zero, below zero, or 100 and above counts as 100 lines.
        int lines = maxLines > 0 && maxLines < 100 ? maxLines : 100;
        float size = maxTextSize;
        // With max 20, min 8 and step 0.5, the loop measures down to 8.5. If that still fails,
        // size becomes 8.0 and is applied without being measured.
        while (size - precision >= minTextSize) {
            paint.setTextSize(size);
            // This compares the whole text's one-line width with the width times the line count,
            // so wrapping at word breaks is not modelled.
            if (paint.measureText(text) <= (float) width * lines) {
                break;
            }
            size -= precision;
        }
        // Skipping an unchanged size avoids a needless relayout.
        if (size != textView.getTextSize()) {
            isAutofitting = true;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            isAutofitting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        autofit();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only width changes trigger a refit; height changes are ignored.
        if (right - left != oldRight - oldLeft) {
            autofit();
        }
    }
}
