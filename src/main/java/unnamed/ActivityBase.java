package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import valtario.calculator.pro.R;
import valtario.calculator.pro.activities.GalvitraApp;

/**
 * Base of the app's activities: the stored theme is set before the views are made, and the
 * toolbar becomes the action bar with its Up button, which goes back.
 */
public abstract class ActivityBase extends AppCompatActivity {
    public ActivityBase(int layoutRes) {
        super(layoutRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppTheme theme = GalvitraApp.settings.theme;
        setTheme(theme == AppTheme.MATERIAL3_LIGHT || theme == AppTheme.MATERIAL3_DARK ? R.style.AppTheme_Material3 : R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    public final void setUpToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        if (title != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
