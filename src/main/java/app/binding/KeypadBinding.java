/*
 * Abstract binding for the password keypad layout: it holds eleven KeyView references supplied by
 * the concrete binding, plus the theme and click listener that the abstract setters store for the
 * next rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.presentation.view.password.KeyView;
import com.obdarel.sosonote.pro.R;
import password.PasswordKeyListener;

public abstract class KeypadBinding extends ViewDataBinding {

    /**
     * Filled by setListener even though that setter takes a PasswordKeyListener, so a
     * PasswordKeyListener must be assignable to KeyView.KeyClickListener.
     */
    public KeyView.KeyClickListener mListener;

    /**
     * Written by setResource; the concrete binding reads its fonts and colors when it rebinds the
     * digit keys.
     */
    public ThemeResource mTheme;

    public final KeyView key1;

    public final KeyView key10;

    public final KeyView key11;

    public final KeyView key2;

    public final KeyView key3;

    public final KeyView key4;

    public final KeyView key5;

    public final KeyView key6;

    public final KeyView key7;

    public final KeyView key8;

    public final KeyView key9;

    public static final int NONE = 0;

    /**
     * Each argument goes straight into the field of the same name, so callers must pass the keys
     * in key1 to key11 order.
     */
    public KeypadBinding(Object _bindingComponent, View _root, KeyView key1, KeyView key2, KeyView key3, KeyView key4, KeyView key5, KeyView key6, KeyView key7, KeyView key8, KeyView key9, KeyView key10, KeyView key11) {
        super(0, _root, _bindingComponent);
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.key10 = key10;
        this.key11 = key11;
    }

    public abstract void setResource(ThemeResource theme);

    public abstract void setListener(PasswordKeyListener listener);

    /**
     * Inflates view_password_digits and binds it; attachToRoot adds the keypad to root.
     */
    public static KeypadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.view_password_digits, root, attachToRoot);
    }

}
