/*
 * Keeps only the two optional keys of the converter keyboard. The constructor takes all fifteen
 * keys but stores just these two.
 */
package unnamed;

import android.widget.ImageButton;

import valtario.calculator.pro.widgets.GalvitraButton;

/** The keys of keyboard_converter; only the optional keys are read afterwards. */
public final class ConverterButtons {
    public final GalvitraButton optional1Button;
    public final GalvitraButton optional2Button;

    /**
     * The digit, clear, remove and swap keys are accepted but dropped, so only optional1Button and
     * optional2Button outlive construction.
     */
    public ConverterButtons(GalvitraButton clearButton, GalvitraButton eightButton, GalvitraButton fiveButton,
            GalvitraButton fourButton, GalvitraButton nineButton, GalvitraButton oneButton, GalvitraButton optional1Button,
            GalvitraButton optional2Button, ImageButton removeButton, GalvitraButton sevenButton, GalvitraButton sixButton,
            ImageButton swapButton, GalvitraButton threeButton, GalvitraButton twoButton, GalvitraButton zeroButton) {
        this.optional1Button = optional1Button;
        this.optional2Button = optional2Button;
    }
}
