/*
 * Hosts SettingsFragment in fragment_container under a toolbar titled with the settings string.
 * attachBaseContext wraps the incoming context through ChangeLanguageContextWrapper before the
 * activity uses it, so that strings and resources resolve in the app's language.
 */
package valtario.calculator.pro.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import valtario.calculator.pro.R;
import valtario.calculator.pro.util.ChangeLanguageContextWrapper;

import unnamed.ActivityBase;
import unnamed.LinearLayoutHolder;
import unnamed.SettingsFragment;
import unnamed.ViewBindingFactory;

/**
 * Hosts SettingsFragment under a toolbar, in the app's language.
 */
public final class SettingsActivity extends ActivityBase {
    public SettingsActivity() {
        super(R.layout.activity_settings);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the toolbar title fetched there already comes from the wrapped
        // context.
        super.attachBaseContext(ChangeLanguageContextWrapper.updateBaseContextLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutHolder binding = (LinearLayoutHolder) new ViewBindingFactory(-1).create(this);
        setUpToolbar((Toolbar) binding.owner.mainView, getString(R.string.menu_settings));
        // Only on a first start: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would drop that restored instance and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SettingsFragment()).commit();
        }
    }
}
