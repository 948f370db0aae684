/*
 * Produces a Context whose resources use the language saved in the default shared preferences,
 * falling back to the system locale when none is saved, and also sets that locale as the JVM
 * default. updateBaseContextLocale picks the locale, then takes one of two update paths depending
 * on whether the device runs Android N or later.
 */
package valtario.calculator.pro.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import java.util.Locale;

import unnamed.AppLanguage;

import valtario.calculator.pro.helper.LanguageHelper;

public final class ChangeLanguageContextWrapper {

    public static Context updateBaseContextLocale(Context context) {
        String savedCodeLanguage = getSavedCodeLanguageFromSharedPreferences(context);

        Locale locale;

        if (savedCodeLanguage == null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                locale = getSystemLocale(context.getResources().getConfiguration());
            } else {
                locale = getSystemLocaleLegacy(context.getResources().getConfiguration());
            }
            // Locale.setDefault changes the process-wide default used by any locale-sensitive
            // formatting that doesn't pass its own Locale.
            Locale.setDefault(locale);
        } else {
            // The country part comes from LanguageHelper for the saved language code.
            locale = new Locale(savedCodeLanguage, LanguageHelper.getCodeCountryByCodeLanguage(savedCodeLanguage));
            Locale.setDefault(locale);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return updateResourcesLocale(context, locale);
        } else {
            return updateResourcesLocaleLegacy(context, locale);
        }
    }

    @Nullable
    private static String getSavedCodeLanguageFromSharedPreferences(Context context) {
        // The settings store the AppLanguage name; its code is what the Locale takes.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String language = sharedPreferences.getString("PREFERENCE_APP_LANGUAGE", null);
        // A missing key means no choice was saved; a stored name that matches no AppLanguage
        // constant makes valueOf throw IllegalArgumentException.
        return language == null ? null : AppLanguage.valueOf(language).code;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        // Takes the first entry of the configuration's locale list, which is the user's top
        // preference.
        return config.getLocales().get(0);
    }

    public static Locale getSystemLocaleLegacy(Configuration config){
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResourcesLocale(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private static Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.locale = locale;
        // The legacy path also pushes the new locale into the given context's own resources before
        // it builds the returned context.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(context.getResources().getConfiguration());
    }
}
