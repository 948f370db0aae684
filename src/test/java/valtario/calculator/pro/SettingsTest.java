/*
 * Checks that choices made in the settings screen take effect where the app uses them. Number
 * format, operator priority and rounding are checked in the standard calculator, and the startup
 * screen and automatic history clearing are checked after a fresh start. The dark theme and a
 * language choice both restart into MainActivity, and key vibration is checked directly. Each test
 * opens SettingsActivity from the intent the drawer item starts, then picks options through the
 * preference dialogs or checkboxes. It then either returns to the running main activity with back
 * or rebuilds the app with newStart. The settings field is set by openSettings, so back may only
 * run after it.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.os.VibratorManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppTheme;
import unnamed.SettingsFragment;
import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.activities.MainActivity;
import valtario.calculator.pro.activities.SettingsActivity;
import valtario.calculator.pro.models.History;

/** Each option saved in the settings screen is read back where the app reads it. */
public class SettingsTest extends AppTest {
    /**
     * Captured when the test instance is built, before any test runs, so that restoreLocale can
     * undo a test that changes the default locale and keep it from affecting later tests.
     */
    private final Locale defaultLocale = Locale.getDefault();
    private ActivityController<SettingsActivity> settings;

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    private SettingsFragment openSettings() {
        open(R.id.nav_settings);
        // The drawer item starts SettingsActivity by intent, and Robolectric only records started
        // intents without launching them. The test therefore builds the activity from that intent
        // itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        // Lets the fragment transaction finish before the fragment is looked up in its container.
        idle();
        return (SettingsFragment) settings.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Preference preference(SettingsFragment fragment, int keyRes) {
        // Preferences are found by their key string resources, the same keys the app stores them
        // under.
        return fragment.findPreference(fragment.getString(keyRes));
    }

    /** Picks option index of the setting's dialog, presses OK and goes back to the calculator. */
    private SettingsFragment choose(int keyRes, int index) {
        SettingsFragment fragment = openSettings();
        preference(fragment, keyRes).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Selects the row at index in the setting's list dialog, and the positive button then
        // confirms it.
        dialog.getListView().performItemClick(null, index, index);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return fragment;
    }

    private void back() {
        // Tears down the settings activity, then takes the main activity through pause, stop,
        // restart and resume as on a real return. Whatever the main activity reloads on resume
        // therefore sees the new values.
        settings.pause().stop().destroy();
        controller.pause().stop().restart().resume();
        idle();
    }

    /** The app's onCreate with a new container, then the launcher activity. */
    private void newStart() {
        // Stopping the global Koin context lets the application's onCreate start a new container,
        // as on a fresh process start, instead of meeting one that is already running.
        GlobalContext.INSTANCE.stopKoin();
        activity.getApplication().onCreate();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private List<String> historyOutputs(int expectedEntries) {
        shadowOf(activity).clickMenuItem(R.id.menu_history_calculator);
        idle();
        // The history dialog may fill after it opens, so this waits until it holds the expected
        // number of entries before reading them.
        waitUntil(() -> activity.historyDialog.historyItems.size() == expectedEntries);
        List<String> outputs = new ArrayList<>();
        for (History item : activity.historyDialog.historyItems) {
            outputs.add(item.output);
        }
        // Dismissing the dialog lets later clicks reach the calculator again.
        activity.historyDialog.dismiss();
        idle();
        return outputs;
    }

    private String calculate(int... keys) {
        for (int key : keys) {
            click(key);
        }
        click(R.id.button_equal);
        // After equal the result replaces the input, so the input field holds the result.
        return text(R.id.editTextInput);
    }

    @Test
    public void numberFormatPriorityAndRoundingReachTheStandardCalculator() {
        // Format index 1 uses a dot for thousands and a comma for decimals, as its summary
        // "1.234,5" shows, so typing 1.5 is displayed as "1,5".
        SettingsFragment fragment = choose(R.string.preference_format_number_type_key, 1);
        assertEquals("1.234,5", preference(fragment, R.string.preference_format_number_type_key).getSummary());
        back();
        assertEquals("1,5", calculate(R.id.button_one, R.id.button_dot, R.id.button_five));

        // Restores format index 0 and picks priority index 1, which the next check shows to be
        // evaluation without operator priority. Rounding index 2 then gives two decimals.
        choose(R.string.preference_format_number_type_key, 0);
        choose(R.string.preference_operation_priority_key, 1);
        fragment = choose(R.string.preference_rounding_number, 2);
        assertEquals("2", preference(fragment, R.string.preference_rounding_number).getSummary());
        back();
        click(R.id.button_clear);
        // Without priority, 2+2×2 is taken left to right: (2+2)×2 = 8 rather than 6.
        assertEquals("8", calculate(R.id.button_two, R.id.button_add, R.id.button_two, R.id.button_multiple, R.id.button_two));
        click(R.id.button_clear);
        // 1/3 rounded to two decimals gives 0.33.
        assertEquals("0.33", calculate(R.id.button_one, R.id.button_divide, R.id.button_three));
    }

    @Test
    public void startupProgramOpensOnANewStart() {
        // Startup index 1 is the scientific calculator, as the summary shows, and after newStart
        // the launcher opens it with that title.
        SettingsFragment fragment = choose(R.string.preference_startup_program_key, 1);
        assertEquals(activity.getString(R.string.tittle_calc_scientific), preference(fragment, R.string.preference_startup_program_key).getSummary());
        newStart();
        assertEquals(activity.getString(R.string.tittle_calc_scientific), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void autoClearHistoryEmptiesItOnANewStart() {
        calculate(R.id.button_one, R.id.button_add, R.id.button_two);
        // One entry, "3", exists before the option is turned on.
        assertEquals(List.of("3"), historyOutputs(1));
        // Clicking the checkbox turns auto clear on. No back is needed because newStart rebuilds
        // the app anyway.
        preference(openSettings(), R.string.preference_auto_clear_history).performClick();
        newStart();
        calculate(R.id.button_three, R.id.button_add, R.id.button_four);
        // Only the new "7" remains, so the earlier entry was cleared on start.
        assertEquals(List.of("7"), historyOutputs(1));
    }

    @Test
    public void darkThemeRestartsTheAppInNightMode() {
        // Theme index 1 stores the dark Material 3 theme, forces night mode and makes the settings
        // activity restart MainActivity.
        choose(R.string.preference_theme_key, 1);
        assertEquals(AppTheme.MATERIAL3_DARK, GalvitraApp.settings.theme);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(MainActivity.class.getName(), shadowOf(settings.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageRestartsTheAppInIt() {
        // Language index 8 is German, as the assertion on the restarted activity's locale ("de")
        // shows.
        choose(R.string.preference_language_key, 8);
        Intent restart = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void vibrationFollowsItsSetting() {
        // Robolectric's shadow of the default vibrator records whether it is currently vibrating.
        Vibrator vibrator = activity.getSystemService(VibratorManager.class).getDefaultVibrator();
        CheckBoxPreference vibrate = (CheckBoxPreference) preference(openSettings(), R.string.preference_vibrate_key);
        assertTrue(vibrate.isEnabled());
        // Vibration is enabled and on by default.
        assertTrue(vibrate.isChecked());
        vibrate.performClick();
        back();
        click(R.id.button_one);
        // With the box unchecked, a key press leaves the vibrator idle.
        assertFalse(shadowOf(vibrator).isVibrating());

        vibrate = (CheckBoxPreference) preference(openSettings(), R.string.preference_vibrate_key);
        vibrate.performClick();
        assertTrue(vibrate.isChecked());
        back();
        click(R.id.button_one);
        // Once the box is checked again, the same key press vibrates.
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
