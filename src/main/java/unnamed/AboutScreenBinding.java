/*
 * Holds the about screen's root layout and its child views as final fields, each set once by the
 * constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the about screen (ViewBindingFactory kind 2).
 */
public final class AboutScreenBinding {
    public final ConstraintLayout root;
    public final ImageView emailImage;
    public final ImageView githubImage;
    /**
     * The toolbar is held as its own nested binding, not as a single view.
     */
    public final ToolbarBinding toolbarLayout;
    public final TextView introductionText;

    public AboutScreenBinding(ConstraintLayout root, ImageView emailImage, ImageView githubImage, ToolbarBinding toolbarLayout, TextView introductionText) {
        this.root = root;
        this.emailImage = emailImage;
        this.githubImage = githubImage;
        this.toolbarLayout = toolbarLayout;
        this.introductionText = introductionText;
    }
}
