package valtario.calculator.pro.activities;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Set;

import valtario.calculator.pro.R;

import unnamed.DateAddScreen;
import unnamed.PreferenceNames;
import unnamed.ClassRefs;
import unnamed.DateWorkdaysScreen;
import unnamed.LoanScreen;
import unnamed.CalcDateAddFragment;
import unnamed.RadixScreen;
import unnamed.ScientificScreen;
import unnamed.RadixFragment;
import unnamed.StandardScreen;
import unnamed.ScreenWrapper;
import unnamed.MainActivityCallback;
import unnamed.TimeScreen;
import unnamed.ActionTask;
import unnamed.ViewBinder;
import unnamed.ConverterScreen;
import unnamed.ViewBindingFactory;
import unnamed.UriPredicate;
import unnamed.DrawerToggle;
import unnamed.Screens;
import unnamed.DateWorkdaysFragment;
import unnamed.StandardCalculatorFragment;
import unnamed.ListEvaluator;
import unnamed.HistoryDialog;
import unnamed.ConverterFragment;
import unnamed.Nav;
import unnamed.ConverterBaseFragment;
import unnamed.BindingRoot;
import unnamed.ScreenHost;
import unnamed.CombinedFilter;
import unnamed.KoinHolder;
import unnamed.ValueFilter;
import unnamed.MainViewModel;
import unnamed.ActivityBase;
import unnamed.NavigationListener;
import unnamed.DelegatedProperty;
import unnamed.ErrorReporter;
import unnamed.ReflectionHelper;
import unnamed.TitleBar;
import unnamed.ScientificCalculatorFragment;
import unnamed.BaseContexts;
import unnamed.ry0;
import unnamed.LoanCalcFragment;
import unnamed.ConverterType;
import unnamed.Destination;
import unnamed.ValueObserver;
import unnamed.DateFeature;
import unnamed.CalcDateAddSubtractFragment;
import unnamed.DateFeatureScreen;
import unnamed.DelegatedPropertyRef;
import unnamed.MainDrawerBinding;
import unnamed.DateBetweenScreen;
import unnamed.CalculatorTimeFragment;
import unnamed.StringBuilders;

/**
 * Hosts the toolbar, the navigation drawer and the calculator screens, and swaps the screen
 * fragment in one shared container.
 */
public final class MainActivity extends ActivityBase {
    /**
     * Descriptor for the "binding" property. getBinding always passes index 0 to the binding
     * delegate.
     */
    public static final DelegatedProperty[] DELEGATED_PROPERTIES = {new DelegatedPropertyRef(MainActivity.class, "binding",
            "getBinding()Lexampledev/calculator/pro/databinding/ActivityMainBinding;")};
    public DrawerToggle drawerToggle;
    public boolean historyVisible;
    /**
     * Resolved from the dependency container while the activity is constructed, so the container
     * started in GalvitraApp.onCreate must already be running.
     */
    public final MainViewModel viewModel = (MainViewModel) KoinHolder.scopeOf(this).get(ClassRefs.of(MainViewModel.class), null);
    public final ViewBinder bindingDelegate;
    public final HistoryDialog historyDialog;
    /**
     * Maps a screen to a listener of the fragment last shown for it. Only the standard, scientific
     * and time screens add entries, and each showing overwrites the previous entry for that
     * screen.
     */
    public final HashMap calculatorFragments;

    public MainActivity() {
        super(R.layout.activity_main);
        ViewBindingFactory bindingFactory = new ViewBindingFactory(12);
        bindingDelegate = new ViewBinder(0, bindingFactory);
        historyDialog = new HistoryDialog();
        calculatorFragments = new HashMap<>();
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseContexts.wrap(newBase));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DrawerToggle toggle = drawerToggle;
        // drawerToggle is set in onCreate. It is refreshed and re-synced so the drawer indicator
        // matches the new configuration.
        toggle.delegate.refresh();
        toggle.syncState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolbar((Toolbar) getBinding().toolbarLayout.toolbar, null);
        MainViewModel model = viewModel;
        ry0 events = model.events;
        MainActivityCallback onEvent = new MainActivityCallback(this, 0);
        // The observer is tied to this activity, so events reach it only through this
        // registration.
        events.d(this, new ValueObserver(9, onEvent));
        // Shows the screen held by the view model. showCalculator also writes the screen back into
        // the model.
        showCalculator(model.screen);
        ((NavigationView) findViewById(R.id.navigationView)).setNavigationItemSelectedListener(new NavigationListener(6, this));
        DrawerLayout drawerLayout = getBinding().drawerLayout;
        // The toggle needs the drawer layout. It is registered as a drawer listener and then
        // synced so the indicator matches the drawer's current state.
        drawerToggle = new DrawerToggle(this, drawerLayout);
        getBinding().drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_actionbar, menu);
        // historyVisible is set by replaceFragment. Its value only takes effect here, when the
        // options menu is created.
        menu.findItem(R.id.menu_history_calculator).setVisible(historyVisible);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        DrawerToggle toggle = drawerToggle;
        // The home button toggles the start drawer. An open drawer closes unless it is locked
        // open, and a closed one opens unless it is locked closed. With LOCK_MODE_LOCKED_CLOSED
        // the press is consumed and nothing changes.
        if (item.getItemId() == android.R.id.home) {
            DrawerLayout drawer = toggle.drawerLayout;
            int lockMode = drawer.getDrawerLockMode(Gravity.START);
            View drawerView = drawer.e(Gravity.START);
            if ((drawerView != null ? DrawerLayout.n(drawerView) : false) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
                View startDrawer = drawer.e(Gravity.START);
                if (startDrawer != null) {
                    drawer.closeDrawer(startDrawer, true);
                    return true;
                }
                // There is no drawer with START gravity. This is reported and the item is not
                // consumed.
                ErrorReporter.invalid(DrawerLayout.j(Gravity.START), "No drawer view found with gravity ");
                return false;
            }
            if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                View startDrawer = drawer.e(Gravity.START);
                if (startDrawer != null) {
                    drawer.openDrawer(startDrawer);
                    return true;
                }
                ErrorReporter.invalid(DrawerLayout.j(Gravity.START), "No drawer view found with gravity ");
                return false;
            }
            return true;
        }

        int itemId = item.getItemId();
        if (itemId == R.id.menu_feedback) {
            // Outside links are not started directly; they go through startSafeIntent with
            // allowPackage set to true.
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
            MainActivityCallback onClear = new MainActivityCallback(this, 1);
            HistoryDialog dialog = historyDialog;
            // The callback is attached before the dialog is shown, so it is in place from the
            // first moment the dialog is visible.
            dialog.callback = onClear;
            dialog.show(getSupportFragmentManager(), "HistoryDialog");
            viewModel.send(Nav.INSTANCE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
        // Syncs again after the activity's state has been restored, so the indicator matches a
        // drawer that was left open.
        drawerToggle.syncState();
    }

    public final MainDrawerBinding getBinding() {
        DelegatedProperty property = DELEGATED_PROPERTIES[0];
        BindingRoot value = bindingDelegate.getValue(this, property);
        // The delegate returns a BindingRoot. This cast assumes the delegate was built for
        // MainDrawerBinding.
        return (MainDrawerBinding) value;
    }

    public final void selectDateFeature(DateFeature dateFeature) {
        Context applicationContext = getApplicationContext();
        SharedPreferences sp = applicationContext.getSharedPreferences(PreferenceNames.of(applicationContext), MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        // The name is stored before switching, so a later DateFeatureScreen reopens this same
        // feature.
        ed.putString("PREFERENCE_DATE_FEATURES_NAME_LAST_USED", dateFeature.name());
        ed.apply();
        // The mapping goes by enum ordinal: 0 to DateAddScreen, 1 to DateBetweenScreen, 2 to
        // DateWorkdaysScreen. Reordering the DateFeature constants changes which screen opens.
        switch (dateFeature.ordinal()) {
            case 0:
                showCalculator(DateAddScreen.INSTANCE);
                return;
            case 1:
                showCalculator(DateBetweenScreen.INSTANCE);
                return;
            case 2:
                showCalculator(DateWorkdaysScreen.INSTANCE);
                return;
            default:
                ErrorReporter.unreachable();
        }
    }

    // Builds a copy of the intent that keeps only the allowed parts, then starts it.
    public final void startSafeIntent(Intent intent, boolean allowPackage) {
        int i = 0;
        ValueFilter schemes = new UriPredicate(0);
        ValueFilter extraSchemes = new UriPredicate(1);
        ValueFilter mimeTypes = new UriPredicate(0);
        HashMap extras = new HashMap<>();
        // With allowPackage set, each filter is combined with an extra check through
        // CombinedFilter.
        if (allowPackage) {
            UriPredicate actionCheck = new UriPredicate(2);
            schemes = new CombinedFilter(schemes, actionCheck);
            UriPredicate dataCheck = new UriPredicate(3);
            extraSchemes = new CombinedFilter(extraSchemes, dataCheck);
            UriPredicate typeCheck = new UriPredicate(4);
            mimeTypes = new CombinedFilter(mimeTypes, typeCheck);
        }
        ActionTask clipDataValidatedItems = new ActionTask();
        Intent validatedIntent = new Intent();
        // The component is copied as is, without being checked.
        validatedIntent.setComponent(intent.getComponent());
        String pack = intent.getPackage();
        if (pack != null) {
            "Package is not allowed: ".concat(pack);
            Context context = GalvitraApp.appContext;
        } else {
            validatedIntent.setPackage(pack);
        }

        // Flags are copied only when they are zero. Any non-zero set, for example 0x10000000, is
        // replaced by 0.
        if (intent.getFlags() == 0) {
            validatedIntent.setFlags(intent.getFlags());
        } else {
            intent.getFlags();
            validatedIntent.setFlags(0);
            new StringBuilder("The intent contains flags that are not allowed: 0x")
                    .append(Integer.toHexString(intent.getFlags()));
            Context context = GalvitraApp.appContext;
        }

        String action = intent.getAction();
        if (action != null && !schemes.test(action)) {
            "Action is not allowed: ".concat(action);
            Context context = GalvitraApp.appContext;
        } else {
            validatedIntent.setAction(action);
        }

        Uri data = intent.getData();
        if (data != null && !extraSchemes.test(data)) {
            new StringBuilder("Data is not allowed: ").append(data);
            Context context = GalvitraApp.appContext;
        } else {
            validatedIntent.setData(data);
        }

        String type = intent.getType();
        if (type != null && !mimeTypes.test(type)) {
            "Type is not allowed: ".concat(type);
            Context context = GalvitraApp.appContext;
        } else {
            // setDataAndType is used because setType on its own clears the data set just above.
            // Here both are kept.
            validatedIntent.setDataAndType(validatedIntent.getData(), type);
        }

        // No category is ever copied to the new intent.
        Set<String> categories = intent.getCategories();
        if (categories != null) {
            for (String category : categories) {
                new StringBuilder("Category is not allowed: ").append(category);
                Context context = GalvitraApp.appContext;
            }
        }

        BaseBundle extrasBundle = intent.getExtras();
        if (extrasBundle != null) {
            for (String extraKey : extrasBundle.keySet()) {
                // EXTRA_STREAM and "output" are always dropped, whatever their values.
                if (extraKey.equals(Intent.EXTRA_STREAM)) {
                    Context context = GalvitraApp.appContext;
                    continue;
                }
                if (extraKey.equals("output")) {
                    Context context = GalvitraApp.appContext;
                    continue;
                }
                Object extraValue = extrasBundle.get(extraKey);
                ValueFilter predicate = (ValueFilter) extras.get(extraKey);
                if (predicate != null && predicate.test(extraValue)) {
                    if (extraValue == null) {
                        // Goes through the new intent's extras bundle to store a null value under
                        // the key.
                        validatedIntent.getExtras().putString(extraKey, null);
                        continue;
                    }
                    if (extraValue instanceof Parcelable) {
                        validatedIntent.putExtra(extraKey, (Parcelable) extraValue);
                        continue;
                    }
                    if (extraValue instanceof Parcelable[]) {
                        validatedIntent.putExtra(extraKey, (Parcelable[]) extraValue);
                        continue;
                    }
                    if (extraValue instanceof Serializable) {
                        validatedIntent.putExtra(extraKey, (Serializable) extraValue);
                        continue;
                    }
                    ErrorReporter.invalid(extraValue.getClass(), "Unsupported type ");
                    return;
                }
                new StringBuilder("Extra is not allowed. Key: ").append(extraKey).append(". Value: ").append(extraValue);
                Context context = GalvitraApp.appContext;
            }
        }

        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            ClipData argument = null;
            for (; i < clipData.getItemCount(); i++) {
                ClipData.Item clipDataItem = clipData.getItemAt(i);
                // From API 31 an item can also carry text links, so validation goes through
                // ReflectionHelper there. Older versions only check html text and intent.
                if (Build.VERSION.SDK_INT >= 31) {
                    ReflectionHelper.validateItem(i, clipDataItem, clipDataValidatedItems);
                } else if (clipDataItem.getHtmlText() != null || clipDataItem.getIntent() != null) {
                    new StringBuilder("ClipData item at position ").append(i)
                            .append(" contains htmlText, textLinks or intent: ").append(clipDataItem);
                    Context context = GalvitraApp.appContext;
                }

                if (clipDataItem.getText() != null) {
                    StringBuilders.of(i, "Item text cannot contain value. Item position: ", ". Text: ")
                            .append((Object) clipDataItem.getText());
                    Context context = GalvitraApp.appContext;
                }

                Uri clipDataItemUri;
                if (clipDataItem.getUri() != null) {
                    clipDataItem.getUri();
                    new StringBuilder("Item URI is not allowed. Item position: ").append(i).append(". URI: ")
                            .append(clipDataItem.getUri());
                    Context context = GalvitraApp.appContext;
                    clipDataItemUri = null;
                } else {
                    clipDataItemUri = clipDataItem.getUri();
                }
                if (clipDataItemUri != null) {
                    if (argument == null) {
                        argument = new ClipData(clipData.getDescription(), new ClipData.Item(null, null, clipDataItemUri));
                    } else {
                        argument.addItem(new ClipData.Item(null, null, clipDataItemUri));
                    }
                }
            }
            if (argument != null) {
                validatedIntent.setClipData(argument);
            }
        }

        // The SDK check guards Intent.getIdentifier, which exists only from API 29.
        if (Build.VERSION.SDK_INT >= 29 && ListEvaluator.identifierOf(intent) != null) {
            new StringBuilder("Identifier is not allowed: ").append(ListEvaluator.identifierOf(intent));
            Context context = GalvitraApp.appContext;
        }
        if (intent.getSelector() != null) {
            new StringBuilder("Selector is not allowed: ").append(intent.getSelector());
            Context context = GalvitraApp.appContext;
        }
        if (intent.getSourceBounds() != null) {
            new StringBuilder("SourceBounds is not allowed: ").append(intent.getSourceBounds());
            Context context = GalvitraApp.appContext;
        }
        startActivity(validatedIntent);
    }

    public final void replaceFragment(String actionBarTitle, Destination fragment, boolean keepFragmentOnStack) {
        // The class name is used as the fragment tag, so a fragment of a given class can be looked
        // up later.
        String name = fragment.getClass().getName();
        ScreenHost fragmentManager = getSupportFragmentManager();
        ScreenWrapper fragmentsTransaction = new ScreenWrapper(fragmentManager);
        fragmentsTransaction.replace(R.id.fragment_container, fragment, name);
        fragmentsTransaction.commit();
        TitleBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(actionBarTitle);
        }
        // The third argument only decides whether the history menu item is shown once the menu is
        // next created.
        historyVisible = keepFragmentOnStack;
    }

    /**
     * Stores the screen in the view model first, then shows the matching fragment with its title.
     * Any screen type not listed here ends in ErrorReporter.unreachable.
     */
    public final void showCalculator(Screens calcScreen) {
        MainViewModel model = viewModel;
        model.screen = calcScreen;
        HashMap fragments = calculatorFragments;
        if (calcScreen instanceof StandardScreen) {
            String s = getString(R.string.tittle_calc_standard);
            StandardCalculatorFragment fragment = new StandardCalculatorFragment();
            Bundle b = new Bundle();
            // The standard and time screens start with empty input and output. The scientific
            // screen passes nulls instead.
            b.putString("EXTRA_STRING_INPUT", "");
            b.putString("EXTRA_STRING_OUTPUT", "");
            fragment.setArguments(b);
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
            replaceFragment(s, new CalcDateAddSubtractFragment(), false);
            return;
        }
        if (calcScreen instanceof DateAddScreen) {
            String s = getString(R.string.tittle_calc_date);
            replaceFragment(s, new CalcDateAddFragment(), false);
            return;
        }
        if (calcScreen instanceof DateWorkdaysScreen) {
            String s = getString(R.string.tittle_calc_date);
            replaceFragment(s, new DateWorkdaysFragment(), false);
            return;
        }
        if (calcScreen instanceof DateFeatureScreen) {
            Context applicationContext = getApplicationContext();
            SharedPreferences sp = applicationContext.getSharedPreferences(PreferenceNames.of(applicationContext), MODE_PRIVATE);
            // "BETWEEN" is the fallback both when nothing is stored and when valueOf rejects a
            // stored name that no longer exists.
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
            Destination fragment;
            // Same ordinal mapping as selectDateFeature. Both switches must change together if
            // DateFeature is reordered.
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
                    ErrorReporter.unreachable();
                    return;
            }
            replaceFragment(s, fragment, false);
            return;
        }
        if (calcScreen instanceof ConverterScreen) {
            ConverterType converterType = ((ConverterScreen) calcScreen).converterType;
            ConverterBaseFragment fragment = new ConverterFragment();
            Bundle inputArgs = new Bundle();
            // The converter type is passed by enum name, so the fragment has to read it back with
            // the same name.
            inputArgs.putString("EXTRA_CONVERTER_TYPE", converterType.name());
            fragment.setArguments(inputArgs);
            ScreenHost fragmentManager = getSupportFragmentManager();
            ScreenWrapper fragmentsTransaction = new ScreenWrapper(fragmentManager);
            fragmentsTransaction.replace(R.id.fragment_container, fragment, ConverterFragment.class.getName());
            fragmentsTransaction.commit();
            String title = getString(converterType.titleRes);
            TitleBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(title);
            }
            // Converters never show the history menu item.
            historyVisible = false;
            return;
        }
        ErrorReporter.unreachable();
    }
}
