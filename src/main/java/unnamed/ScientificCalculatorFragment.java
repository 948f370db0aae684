package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import jp.galvitra.mathedittext.MathEditText;

/**
 * Scientific calculator screen. Its Rx subscriptions are held in disposables and end together with
 * the view.
 */
public final class ScientificCalculatorFragment extends vg {
    public static final or0[] propertyDelegates;
    public static final hf viewHolderFactory;
    public final vw0 bindingProperty;
    public final ql clearListener;
    public final tt disposables;
    public final yl viewModel;

    static {
        // Index 0 is the binding property read by getBinding.
        propertyDelegates = new or0[]{new yj1(ScientificCalculatorFragment.class, "binding", "getBinding()Lexampledev/calculator/pro/databinding/FragmentCalculatorScientificBinding;")};
        viewHolderFactory = new hf(7);
    }

    public ScientificCalculatorFragment() {
        super(valtario.calculator.pro.R.layout.fragment_calculator_scientific);
        this.bindingProperty = n00.X(this, new hl0(8));
        this.clearListener = new ql(this, 0);
        this.disposables = new tt(0);
        this.viewModel = (yl) n00.x(this).b(an1.a(yl.class), null);
    }

    public final FragmentCalculatorScientificBinding getBinding() {
        return (FragmentCalculatorScientificBinding) this.bindingProperty.c(this, ScientificCalculatorFragment.propertyDelegates[0]);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Disposes the subscriptions made in onViewCreated so they do not outlive the view.
        this.disposables.e();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hands the current raw input to the view model whenever the fragment pauses.
        this.viewModel.f(new jl(this.getBinding().a.getRawText()));
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        final yl viewModel = this.viewModel;
        final ry0 state = viewModel.c;
        final xg0 lifecycleOwner = this.getViewLifecycleOwner();
        final nl stateObserver = new nl(this, 0);
        state.d(lifecycleOwner, new vj(5, stateObserver));
        // -7829368 is 0xFF888888, an opaque grey in ARGB.
        this.getBinding().c.setTextColor(-7829368);
        this.getBinding().c.setOnLongClickListener(new CopyOnLongClickListener(this, 3));
        this.getBinding().a.requestFocus();
        viewModel.f(ll.v);
        final MathEditText input = this.getBinding().a;
        // Text changes debounced by 200 ms and delivered on the main thread
        final ha1 textChanges = new f72(input).l(200L);
        final ps1 scheduler = ws1.b;
        qp1.O(scheduler, "scheduler is null");
        final yo0 observable = new ma1(textChanges, scheduler).A(z7.a());
        final nl inputObserver = new nl(this, 1);
        final ol consumer = new ol(0, inputObserver);
        final cs0 observer = new cs0(consumer);
        // Only a NullPointerException may escape. Any other throwable is reported, then rethrown
        // as the cause of a new one.
        try {
            observable.E(new ia1(observer));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            b91.L(e);
            ln0.D(e);
            final NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        // Registered here so that onDestroyView disposes it.
        this.disposables.b(observer);
        this.getBinding().b.setKeyListener(new LazyHolder(12, this));
        final BaseBundle arguments = this.arguments;
        String s;
        if (arguments != null) {
            s = arguments.getString("EXTRA_STRING_INPUT", (String)null);
        }
        else {
            s = null;
        }
        final BaseBundle arguments2 = this.arguments;
        String string2;
        if (arguments2 != null) {
            string2 = arguments2.getString("EXTRA_STRING_OUTPUT", (String)null);
        }
        else {
            string2 = null;
        }
        // Both extras must be present. Only the input string is passed on; the output string only
        // gates the call.
        if (s != null && string2 != null) {
            viewModel.f(new gl(s, this.getBinding().b.f));
        }
    }
}
