/*
 * Hosts every calculator screen in one fragment container, under a toolbar and a start-side
 * navigation drawer. Screen choices come from drawer items, from the view model's events observed
 * in onCreate, and from selectDateFeature. They go through showCalculator, which records the
 * screen in the shared MainViewModel, builds the fragment with its arguments, swaps it in, sets
 * the title and sets historyVisible. The options menu reads historyVisible to show or hide the
 * history item, which opens HistoryDialog. External links go out through startSafeIntent.
 */
package valtario.calculator.pro.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.IntentSanitizer;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import org.koin.java.KoinJavaComponent;

import valtario.calculator.pro.util.ChangeLanguageContextWrapper;

import valtario.calculator.pro.R;

import unnamed.DateAddScreen;
import unnamed.DateWorkdaysScreen;
import unnamed.LoanScreen;
import unnamed.CalcDateAddFragment;
import unnamed.RadixScreen;
import unnamed.ScientificScreen;
import unnamed.RadixFragment;
import unnamed.StandardScreen;
import unnamed.MainActivityAction;
import unnamed.TimeScreen;
import unnamed.ConverterScreen;
import unnamed.ViewBindingFactory;
import unnamed.UriPredicate;
import unnamed.Screens;
import unnamed.DateWorkdaysFragment;
import unnamed.StandardCalculatorFragment;
import unnamed.HistoryDialog;
import unnamed.ConverterFragment;
import unnamed.Nav;
import unnamed.ConverterBaseFragment;
import unnamed.MainViewModel;
import unnamed.ActivityBase;
import unnamed.ScientificCalculatorFragment;
import unnamed.LoanCalcFragment;
import unnamed.ConverterType;
import unnamed.DateFeature;
import unnamed.CalcDateAddSubtractFragment;
import unnamed.DateFeatureScreen;
import unnamed.MainDrawerBinding;
import unnamed.DateBetweenScreen;
import unnamed.CalculatorTimeFragment;

public final class MainActivity extends ActivityBase {
    /**
     * Descriptor for the "binding" property, which getBinding binds on first use.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {new PropertyReference1Impl(MainActivity.class, "binding",
            "getBinding()Lexampledev/calculator/pro/databinding/ActivityMainBinding;", 0)};
    /**
     * Created in onCreate. onConfigurationChanged, onOptionsItemSelected and onPostCreate all use
     * it, so they rely on onCreate having run first.
     */
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Starts false and is set true only for the standard, scientific and time screens.
     */
    public boolean historyVisible;
    /**
     * Resolved from the dependency container while the activity is constructed, so the container
     * started in GalvitraApp.onCreate must already be running.
     */
    public final MainViewModel viewModel = (MainViewModel) KoinJavaComponent.get(MainViewModel.class);
    public final ViewBindingFactory bindingFactory;
    public MainDrawerBinding binding;
    /**
     * One dialog instance is reused for every opening; its callback is replaced each time just
     * before it is shown.
     */
    public final HistoryDialog historyDialog;
    /**
     * Filled only in showCalculator, for the screens that show history, with a callback or
     * listener taken from the new fragment. Showing the same singleton screen again overwrites its
     * entry.
     */
    public final HashMap calculatorFragments;

    public MainActivity() {
        // The layout id goes to ActivityBase.
        super(R.layout.activity_main);
        bindingFactory = new ViewBindingFactory(12);
        historyDialog = new HistoryDialog();
        calculatorFragments = new HashMap<>();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Each activity wraps its own context with the stored locale, just as the application
        // does.
        super.attachBaseContext(ChangeLanguageContextWrapper.updateBaseContextLocale(newBase));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets the drawer icon adjust to the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding call creates the binding. The toolbar is set up with a null title,
        // and showCalculator sets the title below.
        setUpToolbar((Toolbar) getBinding().toolbarLayout.mainView, null);
        MainViewModel model = viewModel;
        MainActivityAction onEvent = new MainActivityAction(this, 0);
        // The observer is registered with this activity as lifecycle owner, so it is bound to this
        // activity's lifecycle.
        model.events.observe(this, onEvent::apply);
        // Shows the screen the view model already holds, for example after the activity is
        // recreated. A null screen matches no branch in showCalculator and throws.
        showCalculator(model.screen);
        ((NavigationView) findViewById(R.id.navigationView)).setNavigationItemSelectedListener(this::onNavigationItemSelected);
        DrawerLayout drawerLayout = getBinding().drawerLayout;
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as a drawer listener keeps the toolbar icon in step with the
        // drawer as it opens and closes.
        getBinding().drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Runs again after each invalidateOptionsMenu call from replaceFragment or the converter
        // branch, so the history item follows the current screen.
        menuInflater.inflate(R.menu.menu_actionbar, menu);
        // historyVisible is set by replaceFragment, which then has the menu created again.
        menu.findItem(R.id.menu_history_calculator).setVisible(historyVisible);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens or closes the start drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        int itemId = item.getItemId();
        if (itemId == R.id.menu_feedback) {
            // Passing true keeps the VIEW action and the link's data, so a viewer app can open it.
            startSafeIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_link))), true);
            return true;
        }

        if (itemId == R.id.menu_help_translate) {
            startSafeIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_translate))), true);
            return true;
        }

        if (itemId == R.id.menu_about) {
            startActivity(new Intent(getApplicationContext(), AboutActivity.class));
            return true;
        }

        if (itemId == R.id.menu_history_calculator) {
            MainActivityAction onClear = new MainActivityAction(this, 1);
            HistoryDialog dialog = historyDialog;
            // The callback is set before show so the dialog has it from its first use.
            dialog.callback = onClear;
            dialog.show(getSupportFragmentManager(), "HistoryDialog");
            viewModel.send(Nav.INSTANCE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing again after the saved state is restored makes the icon match a drawer that was
        // restored open.
        drawerToggle.syncState();
    }

    /**
     * A drawer item shows its screen, or starts the settings or tips screen; the drawer then
     * closes.
     */
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.nav_standard) {
            showCalculator(StandardScreen.INSTANCE);
        } else if (itemId == R.id.nav_scientific) {
            showCalculator(ScientificScreen.INSTANCE);
        } else if (itemId == R.id.nav_radix) {
            showCalculator(RadixScreen.INSTANCE);
        } else if (itemId == R.id.nav_loan) {
            showCalculator(LoanScreen.INSTANCE);
        } else if (itemId == R.id.nav_time) {
            showCalculator(TimeScreen.INSTANCE);
        } else if (itemId == R.id.nav_date) {
            showCalculator(DateFeatureScreen.INSTANCE);
        } else if (itemId == R.id.nav_converter_angle) {
            // Each converter item builds a new ConverterScreen; only the ConverterType differs.
            showCalculator(new ConverterScreen(ConverterType.ANGLE));
        } else if (itemId == R.id.nav_converter_area) {
            showCalculator(new ConverterScreen(ConverterType.AREA));
        } else if (itemId == R.id.nav_converter_data) {
            showCalculator(new ConverterScreen(ConverterType.DATA));
        } else if (itemId == R.id.nav_converter_energy) {
            showCalculator(new ConverterScreen(ConverterType.ENERGY));
        } else if (itemId == R.id.nav_converter_fuel) {
            showCalculator(new ConverterScreen(ConverterType.FUEL));
        } else if (itemId == R.id.nav_converter_length) {
            showCalculator(new ConverterScreen(ConverterType.LENGTH));
        } else if (itemId == R.id.nav_converter_pressure) {
            showCalculator(new ConverterScreen(ConverterType.PRESSURE));
        } else if (itemId == R.id.nav_converter_speed) {
            showCalculator(new ConverterScreen(ConverterType.SPEED));
        } else if (itemId == R.id.nav_converter_temperature) {
            showCalculator(new ConverterScreen(ConverterType.TEMPERATURE));
        } else if (itemId == R.id.nav_converter_time) {
            showCalculator(new ConverterScreen(ConverterType.TIME));
        } else if (itemId == R.id.nav_converter_volume) {
            showCalculator(new ConverterScreen(ConverterType.VOLUME));
        } else if (itemId == R.id.nav_converter_weight) {
            showCalculator(new ConverterScreen(ConverterType.WEIGHT));
        } else if (itemId == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (itemId == R.id.nav_tips) {
            startActivity(new Intent(this, TipsActivity.class));
        }
        // The drawer closes for every item, including ids with no branch, and returning true marks
        // the item as selected.
        getBinding().drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public final MainDrawerBinding getBinding() {
        // Bound on first use and kept for the activity's life.
        if (binding == null) {
            binding = (MainDrawerBinding) bindingFactory.create(this);
        }
        return binding;
    }

    public final void selectDateFeature(DateFeature dateFeature) {
        // The name is saved before the switch, so a later DateFeatureScreen visit reopens this
        // feature; apply writes it asynchronously.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("PREFERENCE_DATE_FEATURES_NAME_LAST_USED", dateFeature.name());
        ed.apply();
        // The mapping goes by enum ordinal: 0 to DateBetweenScreen, 1 to DateAddScreen, 2 to
        // DateWorkdaysScreen. Reordering the DateFeature constants changes which screen opens.
        switch (dateFeature.ordinal()) {
            case 0:
                showCalculator(DateBetweenScreen.INSTANCE);
                return;
            case 1:
                showCalculator(DateAddScreen.INSTANCE);
                return;
            case 2:
                showCalculator(DateWorkdaysScreen.INSTANCE);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Builds a copy of the intent that keeps only the allowed parts, then starts it.
    public final void startSafeIntent(Intent intent, boolean allowPackage) {
        // Any target component is kept, so an explicit target survives the filtering.
        IntentSanitizer.Builder builder = new IntentSanitizer.Builder().allowAnyComponent();
        // With allowPackage set, the VIEW action and any data and type are kept.
        if (allowPackage) {
            builder.allowAction(new UriPredicate(2)).allowData(new UriPredicate(3)).allowType(new UriPredicate(4));
        }
        // sanitizeByFiltering returns a copy with disallowed parts dropped instead of throwing.
        // With allowPackage false, the action, data and type are removed.
        startActivity(builder.build().sanitizeByFiltering(intent));
    }

    public final void replaceFragment(String actionBarTitle, Fragment fragment, boolean keepFragmentOnStack) {
        // The fragment's class name is used as its tag, so fragments of the same type share a tag.
        String name = fragment.getClass().getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentsTransaction = fragmentManager.beginTransaction();
        // The replace is not added to the back stack, so Back does not return to the previous
        // screen's fragment.
        fragmentsTransaction.replace(R.id.fragment_container, fragment, name);
        // commit only schedules the transaction; the fragment is attached later on the main
        // thread.
        fragmentsTransaction.commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(actionBarTitle);
        }
        // The third argument decides whether the history menu item is shown.
        historyVisible = keepFragmentOnStack;
        // Forces onCreateOptionsMenu to run again so the new historyVisible value takes effect.
        invalidateOptionsMenu();
    }

    /**
     * Stores the screen in the view model first, then shows the matching fragment with its title.
     * Any screen type not listed here throws NoWhenBranchMatchedException.
     */
    public final void showCalculator(Screens calcScreen) {
        MainViewModel model = viewModel;
        // The screen is stored before the fragment is built, so a recreated activity shows it
        // again from onCreate.
        model.screen = calcScreen;
        HashMap fragments = calculatorFragments;
        if (calcScreen instanceof StandardScreen) {
            String s = getString(R.string.tittle_calc_standard);
            StandardCalculatorFragment fragment = new StandardCalculatorFragment();
            Bundle b = new Bundle();
            // The standard and time screens get empty input and output strings, while the
            // scientific screen below gets null.
            b.putString("EXTRA_STRING_INPUT", "");
            b.putString("EXTRA_STRING_OUTPUT", "");
            fragment.setArguments(b);
            // The fragment's callback is stored under its screen in calculatorFragments.
            fragments.put(calcScreen, fragment.backPressedCallback);
            replaceFragment(s, fragment, true);
            return;
        }
        if (calcScreen instanceof ScientificScreen) {
            String s = getString(R.string.tittle_calc_scientific);
            ScientificCalculatorFragment fragment = new ScientificCalculatorFragment();
            Bundle b = new Bundle();
            b.putString("EXTRA_STRING_INPUT", null);
            b.putString("EXTRA_STRING_OUTPUT", null);
            fragment.setArguments(b);
            fragments.put(calcScreen, fragment.clearListener);
            replaceFragment(s, fragment, true);
            return;
        }
        if (calcScreen instanceof RadixScreen) {
            String s = getString(R.string.tittle_calc_radix);
            replaceFragment(s, new RadixFragment(), false);
            return;
        }
        if (calcScreen instanceof LoanScreen) {
            String s = getString(R.string.tittle_calc_loan);
            replaceFragment(s, new LoanCalcFragment(), false);
            return;
        }
        if (calcScreen instanceof TimeScreen) {
            String s = getString(R.string.tittle_calc_time);
            CalculatorTimeFragment fragment = new CalculatorTimeFragment();
            Bundle b = new Bundle();
            b.putString("EXTRA_STRING_INPUT", "");
            b.putString("EXTRA_STRING_OUTPUT", "");
            fragment.setArguments(b);
            fragments.put(calcScreen, fragment.timeListener);
            replaceFragment(s, fragment, true);
            return;
        }
        if (calcScreen instanceof DateBetweenScreen) {
            String s = getString(R.string.tittle_calc_date);
            replaceFragment(s, new CalcDateAddFragment(), false);
            return;
        }
        if (calcScreen instanceof DateAddScreen) {
            String s = getString(R.string.tittle_calc_date);
            replaceFragment(s, new CalcDateAddSubtractFragment(), false);
            return;
        }
        if (calcScreen instanceof DateWorkdaysScreen) {
            String s = getString(R.string.tittle_calc_date);
            replaceFragment(s, new DateWorkdaysFragment(), false);
            return;
        }
        // Reopens the last used date feature and defaults to BETWEEN. A stored name that is not a
        // DateFeature constant makes valueOf throw, and the catch also falls back to BETWEEN.
        // Unlike selectDateFeature, this branch leaves DateFeatureScreen as the stored screen.
        if (calcScreen instanceof DateFeatureScreen) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            String lastUsed = sp.getString("PREFERENCE_DATE_FEATURES_NAME_LAST_USED", "BETWEEN");
            int code = DateFeatureScreen.CODE;
            String featureName = lastUsed != null ? lastUsed : "BETWEEN";
            DateFeature dateFeature;
            try {
                dateFeature = DateFeature.valueOf(featureName);
            } catch (Exception e) {
                dateFeature = DateFeature.BETWEEN;
            }
            String s = getString(R.string.tittle_calc_date);
            Fragment fragment;
            // The ordinal mapping matches selectDateFeature: 0 gives the between fragment, 1 the
            // add and subtract fragment, 2 the workdays fragment.
            switch (dateFeature.ordinal()) {
                case 0:
                    fragment = new CalcDateAddFragment();
                    break;
                case 1:
                    fragment = new CalcDateAddSubtractFragment();
                    break;
                case 2:
                    fragment = new DateWorkdaysFragment();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            replaceFragment(s, fragment, false);
            return;
        }
        // The inline transaction uses the same tag, title handling and hidden history item that
        // replaceFragment(title, fragment, false) would give.
        if (calcScreen instanceof ConverterScreen) {
            ConverterType converterType = ((ConverterScreen) calcScreen).converterType;
            ConverterBaseFragment fragment = new ConverterFragment();
            Bundle inputArgs = new Bundle();
            // The type travels by its enum name, so it survives as a plain string in the arguments
            // bundle.
            inputArgs.putString("EXTRA_CONVERTER_TYPE", converterType.name());
            fragment.setArguments(inputArgs);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentsTransaction = fragmentManager.beginTransaction();
            fragmentsTransaction.replace(R.id.fragment_container, fragment, ConverterFragment.class.getName());
            fragmentsTransaction.commit();
            String title = getString(converterType.titleRes);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
            historyVisible = false;
            invalidateOptionsMenu();
            return;
        }
        // Any other Screens subtype, or null, ends here.
        throw new NoWhenBranchMatchedException();
    }
}
