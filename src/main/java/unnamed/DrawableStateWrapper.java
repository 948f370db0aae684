/*
 * Drawable constant state that forwards theme and configuration queries to a wrapped state. Each
 * newDrawable variant builds a fresh drawable from the wrapped state and returns it inside a new
 * AnimatedDrawableWrapper, so every drawable created from this state arrives wrapped.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState wrapped;

    public DrawableStateWrapper(Drawable.ConstantState wrapped) {
        this.wrapped = wrapped;
    }

    public final boolean canApplyTheme() {
        return this.wrapped.canApplyTheme();
    }

    public final int getChangingConfigurations() {
        return this.wrapped.getChangingConfigurations();
    }

    public final Drawable newDrawable() {

        Drawable dr = this.wrapped.newDrawable();
        AnimatedDrawableWrapper wrapper = new AnimatedDrawableWrapper(null, 0);
        // The delegate must be stored before setCallback below, which is called on the field, so
        // that the delegate's invalidation and scheduling requests reach the wrapper's callback.
        wrapper.delegateDrawable = dr;
        wrapper.delegateDrawable.setCallback(wrapper.callback);
        return wrapper;
    }

    public final Drawable newDrawable(Resources resources) {

        Drawable dr = this.wrapped.newDrawable(resources);


        AnimatedDrawableWrapper wrapper = new AnimatedDrawableWrapper(null, 0);
        wrapper.delegateDrawable = dr;
        wrapper.delegateDrawable.setCallback(wrapper.callback);
        return wrapper;
    }

    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {

        Drawable dr = this.wrapped.newDrawable(resources, theme);

        AnimatedDrawableWrapper wrapper = new AnimatedDrawableWrapper(null, 0);

        wrapper.delegateDrawable = dr;
        wrapper.delegateDrawable.setCallback(wrapper.callback);

        return wrapper;
    }
}
