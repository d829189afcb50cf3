/*
 * Declares the views and bindable inputs of the photo detail screen: back and info buttons, a
 * ViewPager2 and a content layout, plus a click handler, a page-visibility flag, the photo view
 * model, a title and a subtitle. The setters are left to a subclass, which keeps the values in
 * these public fields and applies them to the views on its next rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdarel.sosonote.presentation.view.photo.PhotoDetailActivity;

import app.viewmodel.PhotoViewModel;

public abstract class AbstractPhotoDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView infoButton;
    @Nullable
    public PhotoDetailActivity.ClickHandler listener;
    /**
     * Whether the content layout is shown; as a primitive it is false until setShowPage is called.
     */
    public boolean showPage;
    @Nullable
    public PhotoViewModel photoList;
    @Nullable
    public String title;
    @Nullable
    public String subtitle;

    /**
     * container becomes contentLayout and photoPager becomes viewPager, so callers must keep this
     * positional order.
     */
    public AbstractPhotoDetailBinding(Object component, View root,
                                      ImageView backButton, ImageView infoButton, ConstraintLayout container,
                                      ViewPager2 photoPager) {
        super(1, root, component);
        this.backButton     = backButton;
        this.infoButton     = infoButton;
        this.contentLayout  = container;
        this.viewPager      = photoPager;
    }

    public abstract void setListener(@Nullable PhotoDetailActivity.ClickHandler listener);

    public abstract void setTitle(@Nullable String title);

    public abstract void setShowPage(boolean show);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setPhotos(@Nullable PhotoViewModel photos);
}
