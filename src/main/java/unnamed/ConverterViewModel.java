/*
 * View model for one converter kind; it turns UI events into UI states and remembers unit choices.
 * Conversions and unit rates go through the repository and are rounded by formatRounded. Restore
 * events rebuild the input text with separators that match the number-format preference, plus the
 * saved unit positions. Unit-selection events write those positions to default SharedPreferences
 * under keys suffixed with the kind's name, which restore later reads back.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import kotlin.NoWhenBranchMatchedException;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

public final class ConverterViewModel extends BaseViewModel {
    public final ConverterType kind;
    public final ConverterRepository converter;

    public ConverterViewModel(Application application, ConverterType kind, ConverterRepository converter) {
        super(application);
        this.kind = kind;
        this.converter = converter;
    }

    /**
     * Dispatches on the event's runtime type. Each branch either sets uiState or writes a
     * preference, and failures other than InputError leave the state unchanged.
     */
    public final void handleEvent(UiEvent event) {
        if (event instanceof ConvertInputEvent) {
            ConversionRequest request = ((ConvertInputEvent) event).request;
            String input = request.input;
            // Empty input clears the result instead of calling the converter.
            if (input.length() == 0) {
                uiState.setValue(new ResultState(""));
                return;
            }
            Outcome result = converter.convert(kind, input, request.fromUnit, request.toUnit);
            if (result instanceof Success) {
                // The Success value is read as a String before rounding.
                uiState.setValue(new ResultState(formatRounded((String) ((Success) result).value)));
                return;
            } else if (result instanceof Failure && ((Failure) result).error instanceof InputError) {
                // Only an InputError failure reaches the user, as the localized invalid-input
                // message.
                String message = GalvitraApp.appContext.getString(R.string.toast_error_entities_invalid_input);
                uiState.setValue(new ErrorState(message));
                return;
            } else {
                return;
            }
        }
        if (event instanceof RestoreEvent) {
            String text = ((RestoreEvent) event).text;
            converter.getClass();
            NumberFormatStyle separatorStyle = CalcUtils.getNumberFormatPreference(GalvitraApp.appContext);
            int ordinal = separatorStyle.ordinal();
            // Rewrites separators between ',' and '.' to follow the number-format preference. Any
            // ordinal other than 0 or 1 throws and emits nothing.
            if (ordinal == 0) {
                text = text.replace(",", ".");
            } else if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            } else {
                text = text.replace(".", ",");
            }
            ConverterType converterType = kind;
            converterType.getClass();
            // Saved positions default to 0 for the source unit and 1 for the target, so a kind
            // with nothing saved starts at positions 0 and 1.
            int fromPosition = PreferenceManager.getDefaultSharedPreferences(GalvitraApp.appContext).getInt("PREFERENCE_CONVERTERS_POSITION_UNIT_FROM_" + converterType.name(), 0);
            int toPosition = PreferenceManager.getDefaultSharedPreferences(GalvitraApp.appContext).getInt("PREFERENCE_CONVERTERS_POSITION_UNIT_TO_" + converterType.name(), 1);
            uiState.setValue(new RestoredState(text, separatorStyle, fromPosition, toPosition));
            return;
        }
        if (event instanceof UnitRateEvent) {
            UnitRateEvent rateEvent = (UnitRateEvent) event;
            String fromUnit = rateEvent.fromUnit;
            String toUnit = rateEvent.toUnit;
            // The rate is the conversion of the literal "1", shown as "1 A = x B", where A and B
            // are the unit strings and x is the rounded result.
            Outcome result = converter.convert(kind, "1", fromUnit, toUnit);
            if (result instanceof Success) {
                uiState.setValue(new RateState("1 " + fromUnit + " = " + formatRounded((String) ((Success) result).value) + ' ' + toUnit));
                return;
            } else if (result instanceof Failure && ((Failure) result).error instanceof InputError) {
                String message = GalvitraApp.appContext.getString(R.string.toast_error_entities_invalid_input);
                uiState.setValue(new ErrorState(message));
                return;
            } else {
                return;
            }
        }
        if (event instanceof FromUnitSelectedEvent) {
            int position = ((FromUnitSelectedEvent) event).position;
            converter.getClass();
            ConverterType converterType = kind;
            converterType.getClass();
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(GalvitraApp.appContext);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("PREFERENCE_CONVERTERS_POSITION_UNIT_FROM_" + converterType.name(), position);
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so the restore branch sees the new position right away.
            editor.apply();
            return;
        }
        if (event instanceof ToUnitSelectedEvent) {
            int position = ((ToUnitSelectedEvent) event).position;
            converter.getClass();
            ConverterType converterType = kind;
            converterType.getClass();
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(GalvitraApp.appContext);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("PREFERENCE_CONVERTERS_POSITION_UNIT_TO_" + converterType.name(), position);
            editor.apply();
            return;
        }
        // Any other event type throws as unmatched.
        throw new NoWhenBranchMatchedException();
    }

    public final String formatRounded(String value) {
        // The number of digits depends on the kind's ordinal. Ordinal 6 rounds to 4 places and
        // ordinal 7 to 5. Any other kind uses the PREFERENCE_ROUNDING_NUMBER setting, which is 10
        // when unset.
        int ordinal = kind.ordinal();
        if (ordinal != 6) {
            if (ordinal != 7) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(GalvitraApp.appContext);
                int digits = preferences.getInt("PREFERENCE_ROUNDING_NUMBER", 10);
                return CalcUtils.roundToDecimals(value, digits);
            }
            return CalcUtils.roundToDecimals(value, 5);
        }
        return CalcUtils.roundToDecimals(value, 4);
    }
}
