package valtario.calculator.pro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.koin.core.context.GlobalContext;

import valtario.calculator.pro.activities.MainActivity;
import valtario.calculator.pro.data.source.local.HistoryDatabase;

/** Starts the app as a user does (GalvitraApp, then MainActivity) and drives its views. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** Robolectric makes a new Application for each test: its container goes with it. */
    @After
    public void stopContainer() {
        GlobalContext.INSTANCE.stopKoin();
        // The database outlives the Application of the test that opened it.
        if (HistoryDatabase.INSTANCE != null) {
            HistoryDatabase.INSTANCE.close();
            HistoryDatabase.INSTANCE = null;
        }
    }

    /** Picks a drawer item, as a tap on it does. */
    protected void open(int drawerItemId) {
        NavigationView navigation = activity.findViewById(R.id.navigationView);
        navigation.getMenu().performIdentifierAction(drawerItemId, 0);
        idle();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected String text(int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (debounced previews, database) finish, up to two seconds. */
    protected void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
