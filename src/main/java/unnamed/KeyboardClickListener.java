/*
 * Click handler for two keyboard keys that edit the active text field of the RadixFragment behind
 * the keyboard's listener. Kind 0 clears that field, and any other kind removes text from its end.
 * Both do nothing while the keyboard has no listener.
 */
package unnamed;

import android.view.View;

import valtario.calculator.pro.widgets.RadixEditText;
import valtario.calculator.pro.widgets.keyboard.RadixKeyboard;

public final class KeyboardClickListener
    implements View.OnClickListener
{

    /**
     * 0 selects the clear action; any other value selects the backspace action.
     */
    public final int kind;
    public final RadixKeyboard keyboard;

    public KeyboardClickListener(RadixKeyboard keyboard, int i)
    {
        kind = i;
        this.keyboard = keyboard;
    }

    public final void onClick(View view)
    {
        int i = kind;
        RadixKeyboard keyboard1 = keyboard;
        switch(i)
        {
        case 0:
        {
            RadixKeyListener listener = keyboard1.keyListener;
            if(listener != null)
            {
                // The listener is expected to be a LazyHolder whose owner is a RadixFragment.
                // Anything else throws on cast.
                RadixFragment radixFragment = (RadixFragment)((LazyHolder) listener).owner;
                String str = "";
                RadixFragment.getActiveEditText(radixFragment).setText(str);
            }
            return;
        }

        default:
        {
            RadixKeyListener listener = keyboard1.keyListener;
            if(listener != null)
            {
                RadixFragment radixFragment = (RadixFragment)((LazyHolder) listener).owner;
                RadixEditText radixEditText = RadixFragment.getActiveEditText(radixFragment);
                // An empty field is left untouched.
                String s = radixEditText.getText().toString();
                if(s.length() > 0)
                {
                    // A trailing space removes two characters, the space and the one before it.
                    // For example, "1F " becomes "1", while "1F" becomes "1".
                    if(s.charAt(s.length() - 1) == ' ')
                    {
                        s = s.substring(0, s.length() - 2);
                    } else
                    {
                        s = s.substring(0, s.length() - 1);
                    }
                    radixEditText.setText(s);
                }
            }
            return;
        }
        }
    }
}
