/*
 * Maps between localized language display names, two-letter language codes and two-letter country
 * codes for thirteen languages, and falls back to English and "US" for anything else. The display
 * names are read through the Context, so they follow the app's current resource configuration, and
 * a name matches only if it equals the string those resources return. Passing a name through
 * getCodeLanguageByLanguage and then getLanguageByCodeLanguage gives back the same name for each
 * of the thirteen, and turns any unknown name into the English one.
 */
package valtario.calculator.pro.helper;

import android.content.Context;

import valtario.calculator.pro.R;

public final class LanguageHelper {

    /**
     * Compares the name against each localized name in turn and returns the code of the first
     * match. A name matching none, such as the English name itself, yields "en". Because equals is
     * called on the argument, a null language throws NullPointerException.
     */
    public static String getCodeLanguageByLanguage(Context context, String language) {
        if (language.equals(context.getString(R.string.Chinese))) {
            return "zh";
        } else if (language.equals(context.getString(R.string.Polish))) {
            return "pl";
        } else if (language.equals(context.getString(R.string.Portuguese))) {
            return "pt";
        } else if (language.equals(context.getString(R.string.Russian))) {
            return "ru";
        } else if (language.equals(context.getString(R.string.Spanish))) {
            return "es";
        } else if (language.equals(context.getString(R.string.Korean))) {
            return "ko";
        } else if (language.equals(context.getString(R.string.French))) {
            return "fr";
        } else if (language.equals(context.getString(R.string.German))) {
            return "de";
        } else if (language.equals(context.getString(R.string.Japanese))) {
            return "ja";
        } else if (language.equals(context.getString(R.string.Vietnamese))) {
            return "vi";
        } else if (language.equals(context.getString(R.string.Malay))) {
            return "ms";
        } else if (language.equals(context.getString(R.string.Hindi))) {
            return "hi";
        } else if (language.equals(context.getString(R.string.Italian))) {
            return "it";
        }
        return "en";
    }

    /**
     * Reverses the name-to-code lookup. Any code outside the thirteen listed, including "en",
     * returns the localized English name. Switching on a null String throws NullPointerException.
     */
    public static String getLanguageByCodeLanguage(Context context, String codeLanguage) {
        switch (codeLanguage) {
            case "zh":
                return context.getString(R.string.Chinese);
            case "pl":
                return context.getString(R.string.Polish);
            case "pt":
                return context.getString(R.string.Portuguese);
            case "ru":
                return context.getString(R.string.Russian);
            case "es":
                return context.getString(R.string.Spanish);
            case "fr":
                return context.getString(R.string.French);
            case "de":
                return context.getString(R.string.German);
            case "ja":
                return context.getString(R.string.Japanese);
            case "ko":
                return context.getString(R.string.Korean);
            case "vi":
                return context.getString(R.string.Vietnamese);
            case "ms":
                return context.getString(R.string.Malay);
            case "hi":
                return context.getString(R.string.Hindi);
            case "it":
                return context.getString(R.string.Italian);
            default:
                return context.getString(R.string.English);
        }
    }

    /**
     * Pairs each language code with one country, e.g. "pt" gives "PT" and "hi" gives "IN". Unknown
     * codes, "en" among them, give "US". A null code throws, as with any String switch.
     */
    public static String getCodeCountryByCodeLanguage(String codeLanguage) {
        switch (codeLanguage) {
            case "zh":
                return "CN";
            case "pl":
                return "PL";
            case "pt":
                return "PT";
            case "ru":
                return "RU";
            case "es":
                return "ES";
            case "fr":
                return "FR";
            case "de":
                return "DE";
            case "ja":
                return "JP";
            case "ko":
                return "KR";
            case "vi":
                return "VN";
            case "ms":
                return "MY";
            case "hi":
                return "IN";
            case "it":
                return "IT";
            default:
                return "US";
        }
    }
}
