/*
 * Shows the app's settings screen and lets the user pick a display language and a startup program,
 * each through a single-choice dialog opened from a preference click. A choice is mapped to a code
 * through LanguageHelper or StartupProgramHelper and stored in its own private SharedPreferences
 * file, named after that preference's key. The startup summary is rebuilt from the stored code
 * after each save. The language summary is built from the configuration's current locale, and a
 * saved language is followed by a prompt that can relaunch the app.
 */
package valtario.calculator.pro.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import java.util.Objects;

import valtario.calculator.pro.R;
import valtario.calculator.pro.helper.LanguageHelper;
import valtario.calculator.pro.helper.StartupProgramHelper;
import valtario.calculator.pro.util.ChangeLanguageContextWrapper;

public class SettingsFragment extends PreferenceFragmentCompat {

    private int locationSelectedLanguageInDialog = -1;
    private int locationSelectedProgramInDialog = -1;

    private Preference preferenceChooseLanguage;
    private Preference preferenceChooseStartupProgram;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs onCreatePreferences, which inflates the preference XML; the
        // findPreference calls below only find their items after this.
        super.onCreate(savedInstanceState);

        // The listener setup methods assign the two preference fields, so they must run before the
        // summary methods, which dereference those fields.
        setUpListenerForChoosingLanguage();
        setUpListerForChoosingStartupProgram();

        setSummaryForChooseLanguagePreference();
        setSummaryForChooseStartupProgramPreference();

    }

    @Override
    public void onCreatePreferences(@Nullable Bundle savedInstanceState, @Nullable String rootKey) {
        addPreferencesFromResource(R.xml.preferences_settings);
    }

    /**
     * Looks up the startup program preference by its key string and opens the chooser dialog on
     * click; returning true marks the click as handled.
     */
    private void setUpListerForChoosingStartupProgram() {
        preferenceChooseStartupProgram = findPreference(getString(R.string.preference_startup_program_key));
        preferenceChooseStartupProgram.setOnPreferenceClickListener(preference -> {
            showDialogChooseStartupProgram();
            return true;
        });
    }

    private void setUpListenerForChoosingLanguage() {
        preferenceChooseLanguage = findPreference(getString(R.string.preference_language_key));
        preferenceChooseLanguage.setOnPreferenceClickListener(preference -> {
            showDialogChooseLanguage();
            return true;
        });
    }

    /**
     * Summary reads "<label>: <program name>", where the name comes from the stored code, or from
     * CODE_PROGRAM_CALC_STANDARD when nothing is saved yet.
     */
    private void setSummaryForChooseStartupProgramPreference(){
        preferenceChooseStartupProgram.setSummary(getString(R.string.choose_startup_summary) + ": " + StartupProgramHelper.getProgramByCodeProgram(getContext(), getSavedCodeProgramFromSharedPreferences()));
    }

    /**
     * Uses the first two characters of the locale's string form as the language code, for example
     * "en_US" gives "en"; a locale string shorter than two characters would make substring throw.
     */
    private void setSummaryForChooseLanguagePreference() {

        // API 24 (N) and later read the locale through getSystemLocale; older versions use
        // getSystemLocaleLegacy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            preferenceChooseLanguage.setSummary(getString(R.string.choose_language_summary) + ": " + LanguageHelper.getLanguageByCodeLanguage(getContext(), ChangeLanguageContextWrapper.getSystemLocale(Objects.requireNonNull(getContext()).getResources().getConfiguration()).toString().substring(0, 2)));
        } else {
            preferenceChooseLanguage.setSummary(getString(R.string.choose_language_summary) + ": " + LanguageHelper.getLanguageByCodeLanguage(getContext(), ChangeLanguageContextWrapper.getSystemLocaleLegacy(Objects.requireNonNull(getContext()).getResources().getConfiguration()).toString().substring(0, 2)));
        }

    }

    private void showDialogChooseStartupProgram() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));

        builder.setTitle(getString(R.string.choose_startup_program));
        builder.setCancelable(true);

        final String[] stringArrayProgram = getResources().getStringArray(R.array.arrays_program);

        // Reset on every opening so an index picked in an earlier dialog cannot be saved by OK in
        // this one.
        locationSelectedProgramInDialog = -1;
        // An initial checked item of -1 starts the list with nothing selected; each tap only
        // records the index and commits nothing.
        builder.setSingleChoiceItems(stringArrayProgram, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                locationSelectedProgramInDialog = i;
            }
        });

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // nothing chosen in the list yet
                if (locationSelectedProgramInDialog < 0 || locationSelectedProgramInDialog >= stringArrayProgram.length) {
                    return;
                }

                // The chosen label is turned back into a code so the stored value does not depend
                // on the displayed text; the summary is then refreshed from that stored value.
                saveCodeProgramToSharedPreferences(StartupProgramHelper.getCodeProgramByProgram(Objects.requireNonNull(getContext()), stringArrayProgram[locationSelectedProgramInDialog]));
                setSummaryForChooseStartupProgramPreference();

            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showDialogChooseLanguage() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));

        builder.setTitle(getString(R.string.choose_language));
        builder.setCancelable(true);

        final String[] stringArrayLanguage = getResources().getStringArray(R.array.arrays_language);

        // Cleared for the same reason as the startup index, so each dialog starts with no pending
        // choice.
        locationSelectedLanguageInDialog = -1;
        builder.setSingleChoiceItems(stringArrayLanguage, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locationSelectedLanguageInDialog = which;
            }
        });

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // nothing chosen in the list yet
                if (locationSelectedLanguageInDialog < 0 || locationSelectedLanguageInDialog >= stringArrayLanguage.length) {
                    return;
                }

                // Only the code is stored here; the current screen's text is not changed, so the
                // user is offered a restart instead.
                saveCodeLanguageToSharedPreferences(LanguageHelper.getCodeLanguageByLanguage(Objects.requireNonNull(getContext()), stringArrayLanguage[locationSelectedLanguageInDialog]));

                showDialogRestartApp();

            }
        });

        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Asks whether to restart now; OK relaunches the app and "later" just closes the prompt,
     * keeping the saved code.
     */
    private void showDialogRestartApp() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()));

        builder.setTitle(getString(R.string.ask_restart_app));

        builder.setCancelable(true);

        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                restartApp();
            }
        });

        builder.setNegativeButton(getString(R.string.later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void restartApp() {
        // The launch intent is the package's main entry activity; it is null when the package has
        // none, and then nothing happens.
        final Intent intent = Objects.requireNonNull(getActivity()).getBaseContext().getPackageManager().getLaunchIntentForPackage(getActivity().getBaseContext().getPackageName());
        if (intent != null) {
            // CLEAR_TOP removes activities above the launched one in its task, and NEW_TASK runs
            // it as a task root, so the app starts over from its entry screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void saveCodeLanguageToSharedPreferences(String codeLanguage) {
        // The file name is the preference key and the entry key is saved_language_key; readers
        // must use the same pair to see this value.
        final SharedPreferences sharedPreferences = Objects.requireNonNull(getContext()).getSharedPreferences(getString(R.string.preference_language_key), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(getString(R.string.saved_language_key), codeLanguage);
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    private void saveCodeProgramToSharedPreferences(String codeProgram) {
        final SharedPreferences sharedPreferences = Objects.requireNonNull(getContext()).getSharedPreferences(getString(R.string.preference_startup_program_key), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(getString(R.string.saved_startup_program_key), codeProgram);
        editor.apply();
    }

    private String getSavedCodeProgramFromSharedPreferences() {
        final SharedPreferences sharedPreferences = Objects.requireNonNull(getContext()).getSharedPreferences(getString(R.string.preference_startup_program_key), Context.MODE_PRIVATE);
        // Reads from the same file and key pair used by saveCodeProgramToSharedPreferences.
        return sharedPreferences.getString(getString(R.string.saved_startup_program_key), "CODE_PROGRAM_CALC_STANDARD");
    }


}
