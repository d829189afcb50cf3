/*
 * Holds the password screen's views as public final fields, each assigned once in the constructor
 * and never reassigned. The viewModel field stays writable, and the concrete subclass decides what
 * setViewModel does with it. The root view and binding component go straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.PasswordViewModel;

import com.obdarel.sosonote.presentation.view.password.Password4NumberView;
import com.obdarel.sosonote.presentation.view.password.PasswordDigitsView;

/**
 * Abstract binding for the password screen views. Its single bindable is a PasswordViewModel, set
 * through setViewModel.
 */
public abstract class PasswordFragmentBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant, and other classes read its value at run time instead of inlining it.
     */
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Each view argument is stored as given, with no null check.
     */
    public PasswordFragmentBinding(Object _bindingComponent, View _root, ConstraintLayout container, ImageView backIcon, TextView titleText, Password4NumberView numberPad, PasswordDigitsView digitsView, TextView hintText) {
        // The 3 matches the three observed values that PasswordBindingImpl handles, with
        // localFieldId 0 to 2.
        super(3, _root, _bindingComponent);
        this.container = container;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.numberPad = numberPad;
        this.digitsView = digitsView;
        this.hintText = hintText;
    }
    // Fields
    public final ConstraintLayout container;
    public final ImageView backIcon;
    public final TextView titleText;
    public final Password4NumberView numberPad;
    public final PasswordDigitsView digitsView;
    public final TextView hintText;
    // Bindables
    public PasswordViewModel viewModel;
    // Methods
    public abstract void setViewModel(@Nullable PasswordViewModel viewModel);
}
