package unnamed;

import java.util.Locale;

import androidx.core.os.ConfigurationCompat;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

import valtario.calculator.pro.activities.GalvitraApp;

/**
 * The date text of the date screens: the medium localized form ("Jan 1, 2024" in English).
 */
public final class DateFormatter {

    public static String format(LocalDate date, Locale locale) {
        return date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale));
    }

    /** The app's language, as GalvitraApp's context holds it. */
    public static Locale locale() {
        return ConfigurationCompat.getLocales(GalvitraApp.appContext.getResources().getConfiguration()).get(0);
    }
}
