/*
 * An edit text that every constructor sets up the same way. Text direction 3 and layout direction
 * 0 are both left-to-right. API 27 and up gets an extra ApiCompat adjustment. Touch-mode focus is
 * turned off, so taps do not focus it.
 */
package valtario.calculator.pro.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import valtario.calculator.pro.R;

import unnamed.ApiCompat;

public final class EitaEditText extends AppCompatEditText {
    public EitaEditText(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.editTextStyle);
        setTextDirection(3);
        setLayoutDirection(0);
        if (Build.VERSION.SDK_INT >= 27) {
            ApiCompat.configure(this);
        }
        setFocusableInTouchMode(false);
    }

    public final void setRtlDirection(boolean rtl) {
        // True aligns text to the view's end (6, VIEW_END) and false to its start (5, VIEW_START).
        // Because layout is forced left-to-right, the end is the right edge.
        setTextAlignment(rtl ? 6 : 5);
    }

    public EitaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextDirection(3);
        setLayoutDirection(0);
        if (Build.VERSION.SDK_INT >= 27) {
            ApiCompat.configure(this);
        }
        setFocusableInTouchMode(false);
    }

    public EitaEditText(Context context) {
        super(context);
        setTextDirection(3);
        setLayoutDirection(0);
        if (Build.VERSION.SDK_INT >= 27) {
            ApiCompat.configure(this);
        }
        setFocusableInTouchMode(false);
    }
}
