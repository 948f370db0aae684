/*
 * Checks the main window through the drawer, the action bar and the options menu. shown reads the
 * fragment in fragment_container. historyItemVisible has the activity fill a fresh menu and
 * reports whether the history item is visible for the current screen. Settings, tips and about are
 * separate activities, so those tests read the next started intent rather than the container.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

import unnamed.CalcDateAddFragment;
import unnamed.CalculatorTimeFragment;
import unnamed.ConverterFragment;
import unnamed.LoanCalcFragment;
import unnamed.RadixFragment;
import unnamed.ScientificCalculatorFragment;
import unnamed.StandardCalculatorFragment;
import valtario.calculator.pro.activities.AboutActivity;
import valtario.calculator.pro.activities.SettingsActivity;
import valtario.calculator.pro.activities.TipsActivity;

/** The main window: start screen, drawer, title, options menu and the screens it starts. */
public class MainActivityTest extends AppTest {
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private boolean historyItemVisible() {
        Menu menu = new RoboMenu(activity);
        // A new menu each call, so the visibility reflects the screen shown at that moment, not an
        // earlier menu.
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.menu_history_calculator).isVisible();
    }

    @Test
    public void startsOnTheStandardCalculator() {
        assertTrue(shown() instanceof StandardCalculatorFragment);
        assertEquals(activity.getString(R.string.tittle_calc_standard), activity.getSupportActionBar().getTitle());
        assertTrue(historyItemVisible());
    }

    @Test
    public void drawerItemsOpenTheirScreensWithTitleAndHistoryItem() {
        // Each row holds the drawer item, the expected fragment class, the title string and
        // whether the history item shows. The rows are opened in order with standard last, so
        // every open switches away from a different screen.
        Object[][] items = {
                {R.id.nav_scientific, ScientificCalculatorFragment.class, R.string.tittle_calc_scientific, true},
                {R.id.nav_radix, RadixFragment.class, R.string.tittle_calc_radix, false},
                {R.id.nav_loan, LoanCalcFragment.class, R.string.tittle_calc_loan, false},
                {R.id.nav_time, CalculatorTimeFragment.class, R.string.tittle_calc_time, true},
                {R.id.nav_date, CalcDateAddFragment.class, R.string.tittle_calc_date, false},
                {R.id.nav_converter_length, ConverterFragment.class, R.string.tittle_converter_length, false},
                {R.id.nav_standard, StandardCalculatorFragment.class, R.string.tittle_calc_standard, true},
        };
        for (Object[] item : items) {
            open((Integer) item[0]);
            assertEquals(item[1], shown().getClass());
            assertEquals(activity.getString((Integer) item[2]), activity.getSupportActionBar().getTitle());
            assertEquals(item[3], historyItemVisible());
        }
    }

    @Test
    public void everyConverterTypeOpens() {
        // All twelve converter items open the same ConverterFragment class.
        int[] converters = {R.id.nav_converter_angle, R.id.nav_converter_area, R.id.nav_converter_data, R.id.nav_converter_energy,
                R.id.nav_converter_fuel, R.id.nav_converter_length, R.id.nav_converter_pressure, R.id.nav_converter_speed,
                R.id.nav_converter_temperature, R.id.nav_converter_time, R.id.nav_converter_volume, R.id.nav_converter_weight};
        for (int item : converters) {
            open(item);
            assertTrue(shown() instanceof ConverterFragment);
        }
    }

    @Test
    public void drawerStartsSettingsAndTips() {
        open(R.id.nav_settings);
        // Settings is started by intent, not shown in the container.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        open(R.id.nav_tips);
        Intent tips = shadowOf(activity).getNextStartedActivity();
        assertEquals(TipsActivity.class.getName(), tips.getComponent().getClassName());
        // The tips intent is started to check that the list has one row per entry of
        // string_array_tips.
        TipsActivity tipsActivity = Robolectric.buildActivity(TipsActivity.class, tips).setup().get();
        RecyclerView list = tipsActivity.findViewById(R.id.recycler_view_tips);
        assertEquals(activity.getResources().getStringArray(R.array.string_array_tips).length, list.getAdapter().getItemCount());
    }

    @Test
    public void menuOpensAboutAndFeedbackLinkPassesTheSanitiser() {
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        // Only checks that the about screen can be created from the intent.
        Robolectric.buildActivity(AboutActivity.class, about).setup();

        shadowOf(activity).clickMenuItem(R.id.menu_feedback);
        Intent feedback = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, feedback.getAction());
        // Feedback starts an ACTION_VIEW intent whose data equals the app_link string.
        assertEquals(activity.getString(R.string.app_link), feedback.getDataString());
    }
}
