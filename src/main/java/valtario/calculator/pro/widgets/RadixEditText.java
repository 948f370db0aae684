package valtario.calculator.pro.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A field of the radix screen. Laid out left to right like EitaEditText, but a touch focuses it,
 * which selects its base; the keys come from the RadixKeyboard, not the soft keyboard.
 */
public final class RadixEditText extends AppCompatEditText {
    public RadixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextDirection(TEXT_DIRECTION_LTR);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setShowSoftInputOnFocus(false);
    }

    public final void setRtlDirection(boolean rtl) {
        setTextAlignment(rtl ? TEXT_ALIGNMENT_VIEW_END : TEXT_ALIGNMENT_VIEW_START);
    }
}
