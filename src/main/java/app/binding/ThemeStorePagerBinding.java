/*
 * Abstract theme store binding that keeps the back image view and ViewPager supplied by the
 * concrete class. It declares setters whose values land in the three public fields, where the
 * concrete bindings and click handler read them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obdarel.sosonote.data.source.model.Font;
import com.obdarel.sosonote.presentation.view.theme.ThemeStoreActivity;

import app.viewmodel.ThemeViewModel;

public abstract class ThemeStorePagerBinding extends ViewDataBinding {

    public Font.Item mFont;

    public ThemeViewModel mModel;

    public ThemeStoreActivity.EventHandler mListener;

    public ThemeStorePagerBinding(Object _bindingComponent, View _root, ImageView imageView, ViewPager pager) {
        super(2, _root, _bindingComponent);
        this.imageView = imageView;
        this.pager = pager;
    }

    /**
     * Declared after the constructor; Java still requires the constructor to assign these finals,
     * which it does.
     */
    public final ImageView imageView;
    public final ViewPager pager;

    public abstract void setViewModel(ThemeViewModel viewModel);

    public abstract void setFontItem(Font.Item fontItem);

    public abstract void setListener(ThemeStoreActivity.EventHandler listener);

}
