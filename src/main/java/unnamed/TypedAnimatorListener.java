/*
 * One AnimatorListenerAdapter whose kind selects what each start, end and cancel callback does to
 * target, which is cast to the type that kind expects. Kinds 0 to 5 reset or finish state on
 * widgets and drawables, and kind 6 forwards all three callbacks to an AnimationTracker. A kind
 * with no case for a callback falls back to the adapter's default. A kind paired with the wrong
 * target type throws ClassCastException at its first casting callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;

public final class TypedAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;
    public final int kind;

	/**
	 * Always builds kind 6, the listener that forwards callbacks to the tracker.
	 */
	public TypedAnimatorListener(AnimationTracker tracker, View intrinsicSize) {
		super();
		kind = 6;
		target = tracker;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			case 0:
				ActionBarOverlayLayout search = (ActionBarOverlayLayout) target;
				// Cancel clears the same two fields as end, so both outcomes leave the layout in
				// the same state.
				search.A = null;
				search.n = false;
				break;
			case 3:
				super.onAnimationCancel(animator);
				FocusRingDrawable drawable = (FocusRingDrawable) target;
				// A cancelled kind 3 animation sets o to 1.0 and invalidates so the drawable
				// redraws. Its end falls to the default.
				drawable.o = 1.0F;
				drawable.invalidateSelf();
				break;
			case 6:
				((AnimationTracker) target).onCancel();
				break;

			default:
				super.onAnimationCancel(animator);
				break;
		}
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		BottomSheetBehavior behavior;
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
		case 0:
			ActionBarOverlayLayout search = (ActionBarOverlayLayout) target;
			search.A = null;
			search.n = false;
			break;
		case 1:
			TintAnimatedDrawable ded = (TintAnimatedDrawable) target;
			// Iterates over a copy, so changes to tintListeners during the loop do not affect this
			// pass. Every non-null tint list is applied in order, so the last one wins.
			final ArrayList<TintListener> nav = new ArrayList<TintListener>(ded.tintListeners);
			int slider = nav.size();
			for (int i = 0; i < slider; i++) {
				ColorStateList tint = ((TintListener) nav.get(i)).owner.tintList;
				if (tint != null)
					ded.setTintList(tint);
			}
			break;
		case 2:
			behavior = (BottomSheetBehavior) target;
			// Passes 5 to N, then requests layout on the view held by c0 when c0 and its value are
			// both present.
			behavior.N(5);
			if (behavior.c0 != null && behavior.c0.get() != null) {
				((View) behavior.c0.get()).requestLayout();
			}
			break;
		case 4:
			SlideAnimation slide = (SlideAnimation) target;
			// At the end, translation and progress are both reset to 0.
			slide.view.setTranslationY(0.0F);
			slide.setProgress(0.0F);
			break;
		case 5:
			SideSheetBehavior sideSheet = (SideSheetBehavior) target;
			// Same steps as kind 2, applied to a side sheet with x and t.
			sideSheet.x(5);
			if (sideSheet.t != null && sideSheet.t.get() != null) {
				((View) sideSheet.t.get()).requestLayout();
			}
			break;
		case 6:
			((AnimationTracker) target).onEnd();
			break;
		default:
			super.onAnimationEnd(animator);
			break;
		}
	}

	@Override
	public void onAnimationStart(Animator animator) {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
		case 1:
			TintAnimatedDrawable ded = (TintAnimatedDrawable) target;
			final ArrayList<TintListener> nav = new ArrayList<TintListener>(ded.tintListeners);
			int slider = nav.size();
			for (int i = 0; i < slider; i++) {
				TintOwner owner = ((TintListener) nav.get(i)).owner;
				ColorStateList tint = owner.tintList;
				if (tint != null) {
					// At start, each owner's colour for its current drawable state is set as a
					// plain tint, falling back to the list's default colour. The whole tint list
					// is applied only at the end.
					ded.setTint(tint.getColorForState(owner.drawableState, tint.getDefaultColor()));
				}
			}
			break;
		case 6:
			((AnimationTracker) target).onStart();
			break;
		default:
			super.onAnimationStart(animator);
			break;
		}
	}

	/**
	 * kind must match the runtime type of target, as the casts in each callback require.
	 */
	public TypedAnimatorListener(int kind, Object target) {
		super();
		this.kind = kind;
		this.target = target;
	}
}
