/*
 * Reads each setting either straight from the app's default SharedPreferences or through CalcUtils
 * and CalculatorViewModel helpers, and writes back the rounding digits and the startup program.
 * Each preferences() call resolves the preferences from GalvitraApp.appContext, so that context
 * must be set before any getter runs. getStartupScreen turns the stored startup code into the
 * Screens instance to open.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.helper.StartupProgramHelper;

/**
 * Reads the settings from the default preferences, under the keys their readers use.
 */
public final class SettingsRepository {
    public final SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(GalvitraApp.appContext);
    }

    /** A StartupProgramHelper code; the standard calculator when none was chosen. */
    public final String getStartupProgram() {
        return preferences().getString("PREFERENCE_STARTUP_PROGRAM", StartupProgramHelper.CODE_PROGRAM_CALC_STANDARD);
    }

    public final Screens getStartupScreen() {
        String code = getStartupProgram();
        switch (code) {
            case StartupProgramHelper.CODE_PROGRAM_CALC_SCIENTIFIC:
                return ScientificScreen.INSTANCE;
            case StartupProgramHelper.CODE_PROGRAM_CALC_RADIX:
                return RadixScreen.INSTANCE;
            case StartupProgramHelper.CODE_PROGRAM_CALC_LOAN:
                return LoanScreen.INSTANCE;
            // A code that matches no case and lacks the converter prefix opens the standard
            // screen; a converter suffix that is no ConverterType constant makes valueOf throw
            // IllegalArgumentException.
            default:
                // The converter codes end in the ConverterType name, e.g. CODE_PROGRAM_CONVERT_AREA.
                return code.startsWith("CODE_PROGRAM_CONVERT_") ? new ConverterScreen(ConverterType.valueOf(code.substring("CODE_PROGRAM_CONVERT_".length()))) : StandardScreen.INSTANCE;
        }
    }

    public final boolean isAutoClearHistory() {
        return preferences().getBoolean("PREFERENCE_AUTO_CLEAR_HISTORY", false);
    }

    /** The chosen language, or null to follow the system. */
    public final AppLanguage getLanguage() {
        String language = preferences().getString("PREFERENCE_APP_LANGUAGE", null);
        // valueOf needs the stored string to be exactly an AppLanguage constant name, or it throws
        // IllegalArgumentException.
        return language == null ? null : AppLanguage.valueOf(language);
    }

    public final AppTheme getTheme() {
        return CalcUtils.getThemePreference(GalvitraApp.appContext);
    }

    public final boolean isMaterial3() {
        return CalcUtils.getUseMaterial3(GalvitraApp.appContext);
    }

    public final int getRoundingDigits() {
        // Ten digits when nothing is stored; putRoundingDigits writes the same key.
        return preferences().getInt("PREFERENCE_ROUNDING_NUMBER", 10);
    }

    /** The mode the engine computes with. */
    public final PercentMode getPercentMode() {
        return CalcUtils.getPercentModePreference(GalvitraApp.appContext);
    }

    public final OperationPriority getOperationPriority() {
        // Reads through the calculator's own reader, the same value the calculators pass to their
        // evaluators.
        return CalculatorViewModel.operatorMode();
    }

    public final String getNumberFormat() {
        // Returns the key string of the stored format, not the format object.
        return CalcUtils.getNumberFormatPreference(GalvitraApp.appContext).key;
    }

    public final void putRoundingDigits(int digits) {
        preferences().edit().putInt("PREFERENCE_ROUNDING_NUMBER", digits).apply();
    }

    public final void putStartupProgram(Context context, String title) {
        // The shown program title is mapped back to a code by StartupProgramHelper before it is
        // stored; apply writes in the background.
        preferences().edit().putString("PREFERENCE_STARTUP_PROGRAM", StartupProgramHelper.getCodeProgramByProgram(context, title)).apply();
    }
}
