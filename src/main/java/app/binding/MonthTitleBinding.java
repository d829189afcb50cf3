/*
 * Abstract binding for the view_month_title layout. It keeps the arrow image, container and title
 * text view handed in by the concrete binding and exposes the title through an abstract setter. It
 * inflates the layout through ViewDataBinding.inflateInternal with no binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obdarel.sosonote.pro.R;

public abstract class MonthTitleBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setTitle; the concrete binding copies it into titleView on
     * rebind.
     */
    public String mTitle;

    public final ImageView arrowImageView;

    public final ConstraintLayout monthTitleContainer;

    public final TextView titleView;

    public static final int NONE = 0;

    public MonthTitleBinding(Object _bindingComponent, View _root, ImageView arrowImageView, ConstraintLayout monthTitleContainer, TextView titleView) {
        super(0, _root, _bindingComponent);
        this.arrowImageView = arrowImageView;
        this.monthTitleContainer = monthTitleContainer;
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public static MonthTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_month_title, root, attachToRoot, null);
    }

}
