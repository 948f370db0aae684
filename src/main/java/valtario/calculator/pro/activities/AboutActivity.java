/*
 * Shows the about layout under a toolbar titled with the about menu string. The layout id goes to
 * the base class. onCreate then binds the views through ViewBindingFactory with selector 2, whose
 * result is used as an AboutScreenBinding.
 */
package valtario.calculator.pro.activities;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import valtario.calculator.pro.R;

import unnamed.AboutScreenBinding;
import unnamed.ActivityBase;
import unnamed.ViewBindingFactory;

/**
 * The about screen, opened from the options menu.
 */
public final class AboutActivity extends ActivityBase {
    public AboutActivity() {
        super(R.layout.activity_about);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AboutScreenBinding binding = (AboutScreenBinding) new ViewBindingFactory(2).create(this);
        setUpToolbar((Toolbar) binding.toolbarLayout.mainView, getString(R.string.menu_about));
    }
}
