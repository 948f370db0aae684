/*
 * Shows the tips string array as a vertical list under a toolbar titled with the tips menu label.
 * The toolbar's home button goes back through the back-pressed dispatcher.
 */
package valtario.calculator.pro.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import valtario.calculator.pro.R;

import unnamed.TipsAdapter;
import unnamed.ActivityBase;

public final class TipsActivity extends ActivityBase {
    public TipsActivity() {
        super(R.layout.activity_tips);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View toolbar = findViewById(R.id.toolbar);
        setUpToolbar((Toolbar) toolbar, getString(R.string.menu_tips_and_tricks));
        setTitle(getString(R.string.menu_tips_and_tricks));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view_tips);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String[] tips;
        // The resource array is copied and wrapped with Arrays.asList, which gives a fixed-size
        // list: the adapter can replace items but not add or remove them.
        recyclerView.setAdapter(new TipsAdapter(Arrays.asList(Arrays.copyOf(tips = getResources()
                .getStringArray(R.array.string_array_tips), tips.length))));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // activity finishes.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
