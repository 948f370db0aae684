/*
 * Looks up the required child views of one screen layout, chosen by kind, and wraps them in that
 * screen's binding object. Kinds 2, 12 and every unlisted kind get the root through
 * FragmentViews.viewOf from an activity, and kinds 3 to 11 take the root view itself. Each kind
 * checks its views one at a time, in a fixed order, with ChildViewFinder.find and keeps an ID
 * local pointing at the view being checked. The first null lookup therefore decides which resource
 * name goes into the message handed to ThrowHelper.throwNullPointer. A binding comes back only
 * when every checked view is present.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import jp.galvitra.mathedittext.MathEditText;

import valtario.calculator.pro.R;
import valtario.calculator.pro.widgets.EitaEditText;
import valtario.calculator.pro.widgets.ExcludeDaysLinearLayout;
import valtario.calculator.pro.widgets.GalvitraButton;
import valtario.calculator.pro.widgets.RadixEditText;
import valtario.calculator.pro.widgets.autofittextview.AutofitTextView;
import valtario.calculator.pro.widgets.keyboard.ConverterKeyboard;
import valtario.calculator.pro.widgets.keyboard.LoanCalcKeyboard;
import valtario.calculator.pro.widgets.keyboard.RadixKeyboard;
import valtario.calculator.pro.widgets.keyboard.ScientificCalcKeyboard;
import valtario.calculator.pro.widgets.keyboard.StandardCalcKeyboard;
import valtario.calculator.pro.widgets.keyboard.TimeCalcKeyboard;

/**
 * Binds a screen's views by kind (create(view) for a fragment's view, create(activity) for kinds 2,
 * 12 and the default) and reports the first required view that is missing.
 */
public final class ViewBindingFactory {

    /**
     * This is the only state, fixed at construction. create switches on it at each call, so one
     * instance always builds the same binding type.
     */
    public final int kind;

    public ViewBindingFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns Object, so callers cast the result to the binding class of their kind. The return
     * null after each throwNullPointer call is reached only if that call returns.
     */
    public final Object create(Object source) {
        // These five IDs are default reports. A failure branch that never reassigns its tracking
        // local reports the view the local was declared with. For example, kind 4 finding
        // textViewTo null reports R.id.textViewTo.
        int toMissingId = R.id.textViewTo;
        int containerMissingId = R.id.fragment_container;
        int resultMissingId = R.id.textViewResult;
        int toolbarMissingId = R.id.include_toolbar;
        int outputMissingId = R.id.view_output;
        switch (kind) {
            // Ten views are checked, from buttonMoreApps to view_author_introduction. The binding
            // keeps only the email and GitHub images, the toolbar binding, the introduction text
            // and the root as a ConstraintLayout.
            case 2:
                Activity fragmentHost = (Activity) source;
                // getClass() only forces a NullPointerException on a null source before any view
                // work. The other kinds repeat this guard.
                fragmentHost.getClass();
                View rootView = FragmentViews.viewOf(fragmentHost);
                // aboutMissingId tracks the first four checks. Each else branch below copies it
                // into toolbarMissingId, the single local read by the throw at the end.
                int aboutMissingId = R.id.buttonMoreApps;
                if (((GalvitraButton) ChildViewFinder.find(rootView, R.id.buttonMoreApps)) != null) {
                    aboutMissingId = R.id.image_email;
                    ImageView emailImage = (ImageView) ChildViewFinder.find(rootView, R.id.image_email);
                    if (emailImage != null) {
                        aboutMissingId = R.id.image_github;
                        ImageView githubImage = (ImageView) ChildViewFinder.find(rootView, R.id.image_github);
                        if (githubImage != null) {
                            aboutMissingId = R.id.imageViewAppIcon;
                            if (((ImageView) ChildViewFinder.find(rootView, R.id.imageViewAppIcon)) != null) {
                                // When include_toolbar is null, no branch reassigns
                                // toolbarMissingId, so it still holds R.id.include_toolbar from
                                // its declaration and that name is reported.
                                View toolbarView = ChildViewFinder.find(rootView, R.id.include_toolbar);
                                if (toolbarView != null) {
                                    // ToolbarBinding.bind runs as soon as the toolbar view is
                                    // found, before the five text views are checked, so it runs
                                    // even when one of those later checks fails.
                                    ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                    toolbarMissingId = R.id.textViewAppAuthor;
                                    // From here toolbarMissingId is advanced before each lookup,
                                    // so a null author, name, version, contact or introduction
                                    // view leaves its own ID in place for the final report.
                                    if (((TextView) ChildViewFinder.find(rootView, R.id.textViewAppAuthor)) != null) {
                                        toolbarMissingId = R.id.textViewAppName;
                                        if (((TextView) ChildViewFinder.find(rootView, R.id.textViewAppName)) != null) {
                                            toolbarMissingId = R.id.textViewAppVersion;
                                            if (((TextView) ChildViewFinder.find(rootView, R.id.textViewAppVersion)) != null) {
                                                toolbarMissingId = R.id.tv_contact_me;
                                                if (((TextView) ChildViewFinder.find(rootView, R.id.tv_contact_me)) != null) {
                                                    toolbarMissingId = R.id.view_author_introduction;
                                                    TextView introductionText = (TextView) ChildViewFinder.find(rootView, R.id.view_author_introduction);
                                                    if (introductionText != null) {
                                                        // The root cast comes only after every lookup
                                                        // succeeds, so a root of another type throws
                                                        // ClassCastException here rather than producing a
                                                        // missing-view message.
                                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                        return new AboutScreenBinding(rootLayout, emailImage, githubImage, toolbar, introductionText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Reached when imageViewAppIcon is null. aboutMissingId holds
                                // R.id.imageViewAppIcon at this point.
                                toolbarMissingId = aboutMissingId;
                            }
                        } else {
                            toolbarMissingId = aboutMissingId;
                        }
                    } else {
                        toolbarMissingId = aboutMissingId;
                    }
                } else {
                    toolbarMissingId = aboutMissingId;
                }
                // Every failed check in this kind ends here. getResourceName turns the tracked ID
                // into its full resource name for the message.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(toolbarMissingId)));
                return null;
            // The date screen uses two tracking locals: dateMissingId for most checks and
            // resultMissingId for what is reported. spinnerFeature and textViewFrom are the
            // exceptions, and each of them throws at once.
            case 3:
                // Kinds 3 to 11 take the fragment's root view and look up children under it.
                View root = (View) source;
                root.getClass();
                // A null btn_now_date_from or button_date_from drops straight to the outer else
                // branches near the end, which set resultMissingId directly.
                GalvitraButton galvitraButton2 = (GalvitraButton) ChildViewFinder.find(root, R.id.btn_now_date_from);
                if (galvitraButton2 != null) {
                    GalvitraButton galvitraButton3 = (GalvitraButton) ChildViewFinder.find(root, R.id.button_date_from);
                    if (galvitraButton3 != null) {
                        // Each found view advances dateMissingId before the next lookup. A null
                        // result therefore leaves that view's ID to be copied into resultMissingId
                        // once the nesting unwinds.
                        int dateMissingId = R.id.editTextDay;
                        EditText editText = (EditText) ChildViewFinder.find(root, R.id.editTextDay);
                        if (editText != null) {
                            dateMissingId = R.id.editTextMonth;
                            EditText editText2 = (EditText) ChildViewFinder.find(root, R.id.editTextMonth);
                            if (editText2 != null) {
                                dateMissingId = R.id.editTextYear;
                                EditText editText3 = (EditText) ChildViewFinder.find(root, R.id.editTextYear);
                                if (editText3 != null) {
                                    dateMissingId = R.id.radioButtonAdd;
                                    RadioButton radioButton = (RadioButton) ChildViewFinder.find(root, R.id.radioButtonAdd);
                                    if (radioButton != null) {
                                        dateMissingId = R.id.radioButtonSubtract;
                                        RadioButton radioButton2 = (RadioButton) ChildViewFinder.find(root, R.id.radioButtonSubtract);
                                        if (radioButton2 != null) {
                                            dateMissingId = R.id.radioGroup;
                                            if (((RadioGroup) ChildViewFinder.find(root, R.id.radioGroup)) != null) {
                                                // spinnerFeature is looked up without advancing
                                                // dateMissingId, and its own throw reports it
                                                // directly instead of falling through to the shared
                                                // report.
                                                Spinner spinner = (Spinner) ChildViewFinder.find(root, R.id.spinnerFeature);
                                                if (spinner == null) {
                                                    resultMissingId = R.id.spinnerFeature;
                                                    ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(resultMissingId)));
                                                    return null;
                                                }
                                                dateMissingId = R.id.textView;
                                                if (((TextView) ChildViewFinder.find(root, R.id.textView)) != null) {
                                                    dateMissingId = R.id.textViewDay;
                                                    if (((TextView) ChildViewFinder.find(root, R.id.textViewDay)) != null) {
                                                        // textViewFrom likewise reports itself at once.
                                                        // dateMissingId stays at textViewDay until
                                                        // textViewMonth is checked.
                                                        if (((TextView) ChildViewFinder.find(root, R.id.textViewFrom)) == null) {
                                                            resultMissingId = R.id.textViewFrom;
                                                            ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(resultMissingId)));
                                                            return null;
                                                        }
                                                        dateMissingId = R.id.textViewMonth;
                                                        if (((TextView) ChildViewFinder.find(root, R.id.textViewMonth)) != null) {
                                                            // Inside this branch failures report through
                                                            // resultMissingId. A null textViewResult keeps the
                                                            // declared R.id.textViewResult, and a null
                                                            // textViewYear reports R.id.textViewYear, both
                                                            // through the throw below.
                                                            TextView textView8 = (TextView) ChildViewFinder.find(root, R.id.textViewResult);
                                                            if (textView8 != null) {
                                                                resultMissingId = R.id.textViewYear;
                                                                if (((TextView) ChildViewFinder.find(root, R.id.textViewYear)) != null) {
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                    // The binding gets nine views. textView,
                                                                    // textViewDay, textViewFrom, textViewMonth,
                                                                    // textViewYear and radioGroup only have to exist.
                                                                    return new DateCalcBinding(galvitraButton2, galvitraButton3, editText, editText2, editText3, radioButton, radioButton2, spinner, textView8);
                                                                }
                                                            }
                                                            ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(resultMissingId)));
                                                            return null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when any check from editTextDay through textViewMonth fails. For
                        // example, a null editTextMonth leaves dateMissingId at
                        // R.id.editTextMonth, which is what gets reported.
                        resultMissingId = dateMissingId;
                    } else {
                        resultMissingId = R.id.button_date_from;
                    }
                } else {
                    resultMissingId = R.id.btn_now_date_from;
                }
                // This is the shared report for the date screen. Only the spinnerFeature and
                // textViewFrom failures and the checks inside the textViewMonth branch throw
                // elsewhere.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(resultMissingId)));
                return null;
            // Each failed check in the date-difference screen sets toMissingId in its own else
            // branch. textViewTo is the only check without an else, so its failure reports the
            // declared R.id.textViewTo.
            case 4:
                View root2 = (View) source;
                root2.getClass();
                GalvitraButton galvitraButton4 = (GalvitraButton) ChildViewFinder.find(root2, R.id.btn_now_date_from);
                if (galvitraButton4 != null) {
                    GalvitraButton galvitraButton5 = (GalvitraButton) ChildViewFinder.find(root2, R.id.btn_now_date_to);
                    if (galvitraButton5 != null) {
                        GalvitraButton galvitraButton6 = (GalvitraButton) ChildViewFinder.find(root2, R.id.button_date_from);
                        if (galvitraButton6 != null) {
                            GalvitraButton galvitraButton7 = (GalvitraButton) ChildViewFinder.find(root2, R.id.buttonDateTo);
                            if (galvitraButton7 != null) {
                                Spinner spinner2 = (Spinner) ChildViewFinder.find(root2, R.id.spinnerFeature);
                                if (spinner2 != null) {
                                    // textViewDifference, textViewFrom and textViewTo only have to
                                    // exist. The binding keeps the four buttons, the spinner,
                                    // textViewExtensiveResult and textViewResult.
                                    if (((TextView) ChildViewFinder.find(root2, R.id.textViewDifference)) != null) {
                                        TextView textView11 = (TextView) ChildViewFinder.find(root2, R.id.textViewExtensiveResult);
                                        if (textView11 != null) {
                                            if (((TextView) ChildViewFinder.find(root2, R.id.textViewFrom)) != null) {
                                                TextView textView13 = (TextView) ChildViewFinder.find(root2, R.id.textViewResult);
                                                if (textView13 != null) {
                                                    if (((TextView) ChildViewFinder.find(root2, R.id.textViewTo)) != null) {
                                                        ConstraintLayout rootLayout = (ConstraintLayout) root2;
                                                        return new DateDifferenceBinding(galvitraButton4, galvitraButton5, galvitraButton6, galvitraButton7, spinner2, textView11, textView13);
                                                    }
                                                } else {
                                                    toMissingId = R.id.textViewResult;
                                                }
                                            } else {
                                                toMissingId = R.id.textViewFrom;
                                            }
                                        } else {
                                            toMissingId = R.id.textViewExtensiveResult;
                                        }
                                    } else {
                                        toMissingId = R.id.textViewDifference;
                                    }
                                } else {
                                    toMissingId = R.id.spinnerFeature;
                                }
                            } else {
                                toMissingId = R.id.buttonDateTo;
                            }
                        } else {
                            toMissingId = R.id.button_date_from;
                        }
                    } else {
                        toMissingId = R.id.btn_now_date_to;
                    }
                } else {
                    toMissingId = R.id.btn_now_date_from;
                }
                // Any failure in this kind ends here, and toMissingId names the first view whose
                // lookup returned null.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root2.getResources().getResourceName(toMissingId)));
                return null;
            // This kind uses the same order as kind 4, with excludeDaysLinearLayout checked after
            // buttonDateTo and tv_exclude checked last. The root is cast to ScrollView rather than
            // ConstraintLayout.
            case 5:
                View root3 = (View) source;
                root3.getClass();
                GalvitraButton galvitraButton8 = (GalvitraButton) ChildViewFinder.find(root3, R.id.btn_now_date_from);
                if (galvitraButton8 != null) {
                    GalvitraButton galvitraButton9 = (GalvitraButton) ChildViewFinder.find(root3, R.id.btn_now_date_to);
                    if (galvitraButton9 != null) {
                        GalvitraButton galvitraButton10 = (GalvitraButton) ChildViewFinder.find(root3, R.id.button_date_from);
                        if (galvitraButton10 != null) {
                            GalvitraButton galvitraButton11 = (GalvitraButton) ChildViewFinder.find(root3, R.id.buttonDateTo);
                            if (galvitraButton11 != null) {
                                // A null excludeDaysLinearLayout gets its own else branch, which
                                // reports R.id.excludeDaysLinearLayout.
                                ExcludeDaysLinearLayout excludeDaysLinearLayout = (ExcludeDaysLinearLayout) ChildViewFinder.find(root3, R.id.excludeDaysLinearLayout);
                                if (excludeDaysLinearLayout != null) {
                                    Spinner spinner3 = (Spinner) ChildViewFinder.find(root3, R.id.spinnerFeature);
                                    if (spinner3 != null) {
                                        if (((TextView) ChildViewFinder.find(root3, R.id.textViewDifference)) != null) {
                                            if (((TextView) ChildViewFinder.find(root3, R.id.textViewFrom)) != null) {
                                                TextView textView17 = (TextView) ChildViewFinder.find(root3, R.id.textViewResult);
                                                if (textView17 != null) {
                                                    if (((TextView) ChildViewFinder.find(root3, R.id.textViewTo)) != null) {
                                                        // toMissingId moves to tv_exclude only after
                                                        // textViewTo is found. A null textViewTo therefore
                                                        // still reports the declared R.id.textViewTo.
                                                        toMissingId = R.id.tv_exclude;
                                                        if (((TextView) ChildViewFinder.find(root3, R.id.tv_exclude)) != null) {
                                                            ScrollView rootLayout = (ScrollView) root3;
                                                            // The binding keeps seven views. textViewDifference,
                                                            // textViewFrom, textViewTo and tv_exclude only have
                                                            // to exist.
                                                            return new ExcludeDaysBinding(galvitraButton8, galvitraButton9, galvitraButton10, galvitraButton11, excludeDaysLinearLayout, spinner3, textView17);
                                                        }
                                                    }
                                                } else {
                                                    toMissingId = R.id.textViewResult;
                                                }
                                            } else {
                                                toMissingId = R.id.textViewFrom;
                                            }
                                        } else {
                                            toMissingId = R.id.textViewDifference;
                                        }
                                    } else {
                                        toMissingId = R.id.spinnerFeature;
                                    }
                                } else {
                                    toMissingId = R.id.excludeDaysLinearLayout;
                                }
                            } else {
                                toMissingId = R.id.buttonDateTo;
                            }
                        } else {
                            toMissingId = R.id.button_date_from;
                        }
                    } else {
                        toMissingId = R.id.btn_now_date_to;
                    }
                } else {
                    toMissingId = R.id.btn_now_date_from;
                }
                // Like kind 4, this report reads toMissingId after the nesting unwinds.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root3.getResources().getResourceName(toMissingId)));
                return null;
            // loanMissingId is advanced before every lookup, so it always names the lookup that
            // returned null. For example, a null edt_loan_term leaves R.id.edt_loan_term in
            // loanMissingId.
            case 6:
                View root4 = (View) source;
                root4.getClass();
                int loanMissingId = R.id.edt_interest_rate;
                MathEditText mathEditText = (MathEditText) ChildViewFinder.find(root4, R.id.edt_interest_rate);
                if (mathEditText != null) {
                    loanMissingId = R.id.edt_loan_amount;
                    MathEditText mathEditText2 = (MathEditText) ChildViewFinder.find(root4, R.id.edt_loan_amount);
                    if (mathEditText2 != null) {
                        loanMissingId = R.id.edt_loan_term;
                        MathEditText mathEditText3 = (MathEditText) ChildViewFinder.find(root4, R.id.edt_loan_term);
                        if (mathEditText3 != null) {
                            loanMissingId = R.id.loan_keyboard;
                            LoanCalcKeyboard loanCalcKeyboard = (LoanCalcKeyboard) ChildViewFinder.find(root4, R.id.loan_keyboard);
                            if (loanCalcKeyboard != null) {
                                loanMissingId = R.id.txtInput_result_payment;
                                AutofitTextView autofitTextView = (AutofitTextView) ChildViewFinder.find(root4, R.id.txtInput_result_payment);
                                if (autofitTextView != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) root4;
                                    // All five looked-up views go into the binding. None is only
                                    // presence-checked.
                                    return new LoanCalcBinding(mathEditText, mathEditText2, mathEditText3, loanCalcKeyboard, autofitTextView);
                                }
                            }
                        }
                    }
                }
                // Any of the five lookups failing ends here with loanMissingId naming it.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root4.getResources().getResourceName(loanMissingId)));
                return null;
            // This kind uses the same advance-before-lookup pattern. All four radio buttons have
            // to exist, but only the radioGrRadix group, the four edit fields and radix_keyboard
            // reach the binding.
            case 7:
                View root5 = (View) source;
                root5.getClass();
                int radixMissingId = R.id.edt_bin;
                RadixEditText radixEditText = (RadixEditText) ChildViewFinder.find(root5, R.id.edt_bin);
                if (radixEditText != null) {
                    radixMissingId = R.id.edt_dec;
                    RadixEditText radixEditText2 = (RadixEditText) ChildViewFinder.find(root5, R.id.edt_dec);
                    if (radixEditText2 != null) {
                        radixMissingId = R.id.edt_hex;
                        RadixEditText radixEditText3 = (RadixEditText) ChildViewFinder.find(root5, R.id.edt_hex);
                        if (radixEditText3 != null) {
                            radixMissingId = R.id.edt_oct;
                            RadixEditText radixEditText4 = (RadixEditText) ChildViewFinder.find(root5, R.id.edt_oct);
                            if (radixEditText4 != null) {
                                radixMissingId = R.id.radioButtonRadix10;
                                if (((RadioButton) ChildViewFinder.find(root5, R.id.radioButtonRadix10)) != null) {
                                    radixMissingId = R.id.radioButtonRadix16;
                                    if (((RadioButton) ChildViewFinder.find(root5, R.id.radioButtonRadix16)) != null) {
                                        radixMissingId = R.id.radioButtonRadix2;
                                        if (((RadioButton) ChildViewFinder.find(root5, R.id.radioButtonRadix2)) != null) {
                                            radixMissingId = R.id.radioButtonRadix8;
                                            if (((RadioButton) ChildViewFinder.find(root5, R.id.radioButtonRadix8)) != null) {
                                                radixMissingId = R.id.radioGrRadix;
                                                RadioGroup radioGroup2 = (RadioGroup) ChildViewFinder.find(root5, R.id.radioGrRadix);
                                                if (radioGroup2 != null) {
                                                    radixMissingId = R.id.radix_keyboard;
                                                    // radix_keyboard is the last check. Once it is
                                                    // found, the only remaining step is the root cast to
                                                    // LinearLayout.
                                                    RadixKeyboard radixKeyboard = (RadixKeyboard) ChildViewFinder.find(root5, R.id.radix_keyboard);
                                                    if (radixKeyboard != null) {
                                                        LinearLayout rootLayout = (LinearLayout) root5;
                                                        return new RadixBinding(radixEditText, radixEditText2, radixEditText3, radixEditText4, radioGroup2, radixKeyboard);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // radixMissingId holds the ID set just before the lookup that returned null.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root5.getResources().getResourceName(radixMissingId)));
                return null;
            // Checks a constraintLayout child, editTextInput, scientific_keyboard and then
            // view_output. The constraintLayout child only has to exist.
            case 8:
                View root6 = (View) source;
                root6.getClass();
                if (((ConstraintLayout) ChildViewFinder.find(root6, R.id.constraintLayout)) != null) {
                    MathEditText mathEditText4 = (MathEditText) ChildViewFinder.find(root6, R.id.editTextInput);
                    if (mathEditText4 != null) {
                        ScientificCalcKeyboard scientificCalcKeyboard = (ScientificCalcKeyboard) ChildViewFinder.find(root6, R.id.scientific_keyboard);
                        if (scientificCalcKeyboard != null) {
                            // This lookup uses outputMissingId, still at its declared
                            // R.id.view_output. A null result therefore reports view_output
                            // without reassignment.
                            AutofitTextView autofitTextView2 = (AutofitTextView) ChildViewFinder.find(root6, outputMissingId);
                            if (autofitTextView2 != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) root6;
                                return new ScientificCalcBinding(mathEditText4, scientificCalcKeyboard, autofitTextView2);
                            }
                        } else {
                            outputMissingId = R.id.scientific_keyboard;
                        }
                    } else {
                        outputMissingId = R.id.editTextInput;
                    }
                } else {
                    outputMissingId = R.id.constraintLayout;
                }
                // Each missing view before view_output sets outputMissingId in its own else
                // branch.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root6.getResources().getResourceName(outputMissingId)));
                return null;
            // There are seven checks, and view_app_settings and view_user_input only have to
            // exist. outputMissingId moves to view_user_input only just before that lookup, so an
            // earlier null view_output still reports the declared R.id.view_output.
            case 9:
                View root7 = (View) source;
                root7.getClass();
                MathEditText mathEditText5 = (MathEditText) ChildViewFinder.find(root7, R.id.editTextInput);
                if (mathEditText5 != null) {
                    StandardCalcKeyboard standardCalcKeyboard = (StandardCalcKeyboard) ChildViewFinder.find(root7, R.id.standard_keyboard);
                    if (standardCalcKeyboard != null) {
                        if (((ConstraintLayout) ChildViewFinder.find(root7, R.id.view_app_settings)) != null) {
                            AutofitTextView autofitTextView3 = (AutofitTextView) ChildViewFinder.find(root7, R.id.view_memory);
                            if (autofitTextView3 != null) {
                                AutofitTextView autofitTextView4 = (AutofitTextView) ChildViewFinder.find(root7, R.id.view_operator_priority);
                                if (autofitTextView4 != null) {
                                    AutofitTextView autofitTextView5 = (AutofitTextView) ChildViewFinder.find(root7, R.id.view_output);
                                    if (autofitTextView5 != null) {
                                        outputMissingId = R.id.view_user_input;
                                        if (((ConstraintLayout) ChildViewFinder.find(root7, outputMissingId)) != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) root7;
                                            // The binding gets editTextInput, standard_keyboard,
                                            // view_memory, view_operator_priority and view_output.
                                            return new StandardCalcBinding(mathEditText5, standardCalcKeyboard, autofitTextView3, autofitTextView4, autofitTextView5);
                                        }
                                    }
                                } else {
                                    outputMissingId = R.id.view_operator_priority;
                                }
                            } else {
                                outputMissingId = R.id.view_memory;
                            }
                        } else {
                            outputMissingId = R.id.view_app_settings;
                        }
                    } else {
                        outputMissingId = R.id.standard_keyboard;
                    }
                } else {
                    outputMissingId = R.id.editTextInput;
                }
                // The report reads outputMissingId, set by the else branch of the failed check or
                // left at its declared value.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root7.getResources().getResourceName(outputMissingId)));
                return null;
            // There are three lookups. A null view_output has no else branch and reports the
            // declared R.id.view_output.
            case 10:
                View root8 = (View) source;
                root8.getClass();
                MathEditText mathEditText6 = (MathEditText) ChildViewFinder.find(root8, R.id.editTextInput);
                if (mathEditText6 != null) {
                    TimeCalcKeyboard timeCalcKeyboard = (TimeCalcKeyboard) ChildViewFinder.find(root8, R.id.time_keyboard);
                    if (timeCalcKeyboard != null) {
                        AutofitTextView autofitTextView6 = (AutofitTextView) ChildViewFinder.find(root8, R.id.view_output);
                        if (autofitTextView6 != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) root8;
                            return new TimeCalcBinding(mathEditText6, timeCalcKeyboard, autofitTextView6);
                        }
                    } else {
                        outputMissingId = R.id.time_keyboard;
                    }
                } else {
                    outputMissingId = R.id.editTextInput;
                }
                // Either editTextInput or time_keyboard was set by its else branch, or the
                // view_output default stands.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root8.getResources().getResourceName(outputMissingId)));
                return null;
            // converterMissingId advances from spinnerInput to view_note, and each else branch
            // copies it into outputMissingId, which the throw reads. A null editTextInput sets
            // outputMissingId directly, and a null view_output keeps its declared value.
            case 11:
                View root9 = (View) source;
                root9.getClass();
                int converterMissingId = R.id.converterKeyboard;
                ConverterKeyboard converterKeyboard = (ConverterKeyboard) ChildViewFinder.find(root9, R.id.converterKeyboard);
                if (converterKeyboard != null) {
                    MathEditText mathEditText7 = (MathEditText) ChildViewFinder.find(root9, R.id.editTextInput);
                    if (mathEditText7 == null) {
                        outputMissingId = R.id.editTextInput;
                    } else {
                        converterMissingId = R.id.spinnerInput;
                        Spinner spinner4 = (Spinner) ChildViewFinder.find(root9, R.id.spinnerInput);
                        if (spinner4 != null) {
                            converterMissingId = R.id.spinnerOutput;
                            Spinner spinner5 = (Spinner) ChildViewFinder.find(root9, R.id.spinnerOutput);
                            if (spinner5 != null) {
                                converterMissingId = R.id.view_note;
                                AutofitTextView autofitTextView7 = (AutofitTextView) ChildViewFinder.find(root9, R.id.view_note);
                                if (autofitTextView7 != null) {
                                    // This kind casts view_output to EitaEditText, while kinds 8
                                    // to 10 cast the same ID to AutofitTextView.
                                    EitaEditText eitaEditText = (EitaEditText) ChildViewFinder.find(root9, R.id.view_output);
                                    if (eitaEditText != null) {
                                        LinearLayout rootLayout = (LinearLayout) root9;
                                        // All six looked-up views go into the binding, and the
                                        // root is cast to LinearLayout.
                                        return new ConverterBinding(converterKeyboard, mathEditText7, spinner4, spinner5, autofitTextView7, eitaEditText);
                                    }
                                } else {
                                    outputMissingId = converterMissingId;
                                }
                            } else {
                                outputMissingId = converterMissingId;
                            }
                        } else {
                            outputMissingId = converterMissingId;
                        }
                    }
                } else {
                    // A null converterKeyboard reports the value converterMissingId was declared
                    // with, R.id.converterKeyboard.
                    outputMissingId = converterMissingId;
                }
                // outputMissingId names the first null lookup, for example R.id.spinnerOutput when
                // only that spinner is missing.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(root9.getResources().getResourceName(outputMissingId)));
                return null;
            case 12:
                // Kind 12 takes the activity, as kind 2 does.
                Activity fragmentHost2 = (Activity) source;
                fragmentHost2.getClass();
                View rootView2 = FragmentViews.viewOf(fragmentHost2);
                // The root is cast to DrawerLayout before any lookup. A root of another type
                // therefore throws ClassCastException before any missing-view check.
                DrawerLayout drawerLayout = (DrawerLayout) rootView2;
                // A null fragment_container skips both inner branches and reports
                // containerMissingId at its declared R.id.fragment_container.
                if (((FrameLayout) ChildViewFinder.find(rootView2, R.id.fragment_container)) != null) {
                    View toolbarView = ChildViewFinder.find(rootView2, R.id.include_toolbar);
                    if (toolbarView != null) {
                        // containerMissingId becomes navigationView only after the toolbar binding
                        // is built, so a missing navigationView is reported after bind has already
                        // run.
                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                        containerMissingId = R.id.navigationView;
                        if (((NavigationView) ChildViewFinder.find(rootView2, R.id.navigationView)) != null) {
                            // The binding keeps the drawer root and the toolbar binding. The
                            // container and navigationView only have to exist.
                            return new MainDrawerBinding(drawerLayout, toolbar);
                        }
                    } else {
                        containerMissingId = R.id.include_toolbar;
                    }
                }
                // The value reported is fragment_container, include_toolbar or navigationView,
                // depending on which check failed first.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(containerMissingId)));
                return null;
            default:
                // Every kind not listed, negative values included, lands here. It needs a
                // activity whose root is a LinearLayout.
                Activity fragmentHost3 = (Activity) source;
                fragmentHost3.getClass();
                // Checks fragment_container and then include_toolbar. containerMissingId changes
                // only when the toolbar is missing, so a missing container reports its declared
                // ID.
                View rootView3 = FragmentViews.viewOf(fragmentHost3);
                if (((FrameLayout) ChildViewFinder.find(rootView3, R.id.fragment_container)) != null) {
                    View toolbarView = ChildViewFinder.find(rootView3, R.id.include_toolbar);
                    if (toolbarView != null) {
                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                        // The LinearLayout cast runs after both lookups succeed, so a root of
                        // another type throws ClassCastException instead of producing the
                        // missing-view report.
                        LinearLayout rootLayout = (LinearLayout) rootView3;
                        return new LinearLayoutHolder(rootLayout, toolbar);
                    }
                    containerMissingId = R.id.include_toolbar;
                }
                // Either fragment_container or include_toolbar is named here, whichever lookup
                // returned null first.
                ThrowHelper.throwNullPointer("Missing required view with ID: ".concat(rootView3.getResources().getResourceName(containerMissingId)));
                return null;
        }
    }
}
