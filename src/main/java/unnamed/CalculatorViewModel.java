package unnamed;

import android.app.Application;
import android.content.Context;

import java.math.BigDecimal;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

/**
 * Turns actions into events on this.b. It keeps the input, the result and the memory text in state
 * fields a, b and c.
 */
public final class CalculatorViewModel extends wg
{
    public final y00 repository;
    public final gm state;

    public CalculatorViewModel(final Application application, final y00 repository) {
        super(application);
        this.repository = repository;
        // All three fields start as empty strings, which the length checks below treat as no
        // value.
        final gm initialState = new gm();
        initialState.a = "";
        initialState.b = "";
        initialState.c = "";
        this.state = initialState;
    }

    public final void handleAction(final b91 action) {
        final boolean b = action instanceof UpdateInput;
        final ry0 events = this.b;
        if (b) {
            events.j(new km(this.localizeDecimal(((UpdateInput)action).rawText)));
        }
        else if (action instanceof CalculatingInput) {
            final String j = ((CalculatingInput)action).rawText;
            final gm cs = this.state;
            cs.a = j;
            // Empty input clears the result without starting a calculation.
            if (j.length() == 0) {
                cs.b = "";
                events.j(new nm(""));
            }
            else {
                h6.v(n00.y(this), null, new qm(this, j, null, 0), 3);
            }
        }
        else if (action instanceof bm) {
            final String g = ((bm)action).G;
            final gm cs2 = this.state;
            cs2.a = g;
            if (g.length() == 0) {
                cs2.b = "";
                final Context context = GalvitraApp.appContext;
                // Empty input shows a prompt instead of calculating.
                events.j(new mm(ButtonListUtil.s(R.string.toast_please_insert_number)));
            }
            else {
                h6.v(n00.y(this), null, new qm(this, g, null, 1), 3);
            }
        }
        else if (action instanceof am) {
            final gm cs3 = this.state;
            cs3.a = "";
            cs3.b = "";
            events.j(new km(""));
            events.j(new nm(""));
        }
        else if (action instanceof cm) {
            final ef0 e = y00.e();
            final ed1 f = y00.f();
            events.j(new jm(e, f));
            final gm cs4 = this.state;
            events.j(new km(this.localizeDecimal(cs4.a)));
            events.j(new lm(y00.d(cs4.c, y00.e()), u21.M_ADD));
        }
        else if (action instanceof dm) {
            final u21 g2 = ((dm)action).G;
            final int ordinal = g2.ordinal();
            if (ordinal == 0 || ordinal == 1) {
                // Applies the current result to the memory value
                final gm cs6 = this.state;
                // With no result, there is nothing to apply.
                if (cs6.b.length() == 0) {
                    return;
                }
                double n;
                // An empty memory counts as 0.
                if (cs6.c.length() == 0) {
                    n = 0.0;
                }
                else {
                    n = Double.parseDouble(cs6.c);
                }
                final double parseDouble = Double.parseDouble(cs6.b);
                String s3 = "-";
                // The operator flips for a negative result because the absolute value is appended.
                // Memory 5 with result -3 gives "5-3" in case 1 and "5+3" otherwise.
                switch (pm.$SwitchMap$unnamed$ef0[g2.ordinal()]) {
                    case 1: {
                        if (parseDouble < 0.0) {
                            break;
                        }
                        s3 = "+";
                        break;
                    }
                    default: {
                        if (parseDouble < 0.0) {
                            s3 = "+";
                        }
                        break;
                    }
                }
                // new BigDecimal(double) keeps the exact binary value, so 0.1 prints as
                // 0.1000000000000000055511151231257827021181583404541015625.
                h6.v(n00.y(this), null, new k(this, new BigDecimal(n).toPlainString() + s3 + new BigDecimal(Math.abs(parseDouble)).toPlainString(), g2, null, 7), 3);
            }
            else if (ordinal == 2) {
                final gm cs5 = this.state;
                cs5.c = "";
                events.j(new lm("", g2));
            }
            else if (ordinal == 3) {
                String display = "";
                final String localizeDecimal = this.localizeDecimal(this.state.c);
                if (localizeDecimal.length() != 0) {
                    final cn1 loaded = o32.a;
                    // Negative values are shown in parentheses
                    display = EqualityHelper.h(String.valueOf(localizeDecimal.charAt(0)), "-")
                            ? ButtonListUtil.v("(", localizeDecimal, ")")
                            : localizeDecimal;
                }
                events.j(new lm(display, g2));
            }
            else {
                ErrorReporter.d();
            }
        }
        else {
            ErrorReporter.d();
        }
    }

    /**
     * Ordinal 1 of y00.e() gets the call with "." then ","; ordinal 0 gets the reverse. Any other
     * ordinal is reported and returns null, which callers pass on.
     */
    public final String localizeDecimal(final String s) {
        final int ordinal = y00.e().ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return a32.V(s, ".", ",");
            }
            ErrorReporter.d();
            return null;
        }
        return a32.V(s, ",", ".");
    }
}
