package unnamed;

import android.app.Application;
import android.content.Context;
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

    public final void handleEvent(UiEvent event) {
        Context x;
        if (event instanceof ConvertInputEvent) {
            ConversionRequest request = ((ConvertInputEvent) event).request;
            String s = request.input;
            // Empty input clears the result without calling the converter.
            if (s.length() == 0) {
                uiState.setValue(new ResultState(""));
                return;
            }
            Outcome result = converter.convert(kind, s, request.fromUnit, request.toUnit);
            if (result instanceof Success) {
                uiState.setValue(new ResultState(formatRounded((String) ((Success) result).value)));
                return;
            } else if (result instanceof Failure && ((Failure) result).error instanceof InputError) {
                Context context = GalvitraApp.appContext;
                String s2 = context.getString(R.string.toast_error_entities_invalid_input);
                uiState.setValue(new ErrorState(s2));
                return;
            } else {
                return;
            }
        }
        if (event instanceof RestoreEvent) {
            String str = ((RestoreEvent) event).text;
            converter.getClass();
            Context context2 = GalvitraApp.appContext;
            NumberFormatStyle separatorStyle = CalcUtils.getNumberFormatPreference(GalvitraApp.appContext);
            int ordinal = separatorStyle.ordinal();
            // Rewrites separators between ',' and '.' to follow the number-format preference. Any
            // ordinal other than 0 or 1 throws and emits nothing.
            if (ordinal == 0) {
                str = str.replace(",", ".");
            } else if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            } else {
                str = str.replace(".", ",");
            }
            ConverterType converterType = kind;
            converterType.getClass();
            Context x2 = GalvitraApp.appContext;
            // Keys are per converter type and must match those written by the selection branches
            // below. The defaults 0 and 1 keep from and to different on first use.
            int i = PreferenceManager.getDefaultSharedPreferences(x2).getInt("PREFERENCE_CONVERTERS_POSITION_UNIT_FROM_" + converterType.name(), 0);
            Context x3 = GalvitraApp.appContext;
            int i2 = PreferenceManager.getDefaultSharedPreferences(x3).getInt("PREFERENCE_CONVERTERS_POSITION_UNIT_TO_" + converterType.name(), 1);
            uiState.setValue(new RestoredState(str, separatorStyle, i, i2));
            return;
        }
        if (event instanceof UnitRateEvent) {
            UnitRateEvent rateEvent = (UnitRateEvent) event;
            String str2 = rateEvent.fromUnit;
            String str3 = rateEvent.toUnit;
            // Converts one unit to build a rate line; for example, "2" with units a and b gives "1
            // a = 2 b".
            Outcome result2 = converter.convert(kind, "1", str2, str3);
            if (result2 instanceof Success) {
                uiState.setValue(new RateState("1 " + str2 + " = " + formatRounded((String) ((Success) result2).value) + ' ' + str3));
                return;
            } else if (result2 instanceof Failure && ((Failure) result2).error instanceof InputError) {
                Context context3 = GalvitraApp.appContext;
                String s3 = context3.getString(R.string.toast_error_entities_invalid_input);
                uiState.setValue(new ErrorState(s3));
                return;
            } else {
                return;
            }
        }
        if (event instanceof FromUnitSelectedEvent) {
            int i3 = ((FromUnitSelectedEvent) event).position;
            converter.getClass();
            ConverterType converterType2 = kind;
            converterType2.getClass();
            Context context4 = GalvitraApp.appContext;
            x = GalvitraApp.appContext;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(x);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putInt("PREFERENCE_CONVERTERS_POSITION_UNIT_FROM_" + converterType2.name(), i3);
            // apply() saves asynchronously, so a read right after may still see the old position.
            edit.apply();
            return;
        }
        if (event instanceof ToUnitSelectedEvent) {
            int i4 = ((ToUnitSelectedEvent) event).position;
            converter.getClass();
            ConverterType converterType3 = kind;
            converterType3.getClass();
            Context context5 = GalvitraApp.appContext;
            x = GalvitraApp.appContext;
            SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(x);
            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
            edit2.putInt("PREFERENCE_CONVERTERS_POSITION_UNIT_TO_" + converterType3.name(), i4);
            edit2.apply();
            return;
        }
        // Any other event type throws as unmatched.
        throw new NoWhenBranchMatchedException();
    }

    public final String formatRounded(String str) {
        int ordinal = kind.ordinal();
        // Ordinal 6 rounds to 4 digits and ordinal 7 to 5. All others use the stored preference,
        // defaulting to 10.
        if (ordinal != 6) {
            if (ordinal != 7) {
                Context context = GalvitraApp.appContext;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(GalvitraApp.appContext);
                int digits = preferences.getInt("PREFERENCE_ROUNDING_NUMBER", 10);
                return CalcUtils.roundToDecimals(str, digits);
            }
            return CalcUtils.roundToDecimals(str, 5);
        }
        return CalcUtils.roundToDecimals(str, 4);
    }
}
