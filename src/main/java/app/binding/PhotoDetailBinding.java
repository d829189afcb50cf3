/*
 * Binds the photo detail screen: title text, progress spinner, content visibility, and the back
 * and info button clicks. Setters record bits (showPage 2, title 4, subtitle 8, listener 16,
 * photos 32), invalidateAll records bit 64, and a change in the view model's loading LiveData
 * records bit 1 through onFieldChange. executeBindings takes the flags under the lock, updates
 * only the views whose masks match, and re-registers the loading observer whenever photos or
 * loading changed. Button clicks reach onClick, which calls into the listener's activity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obdarel.sosonote.presentation.view.photo.PhotoDetailActivity;
import com.obdarel.sosonote.pro.R;

import app.photo.ui.PhotoOptionSheet;
import bindingadapters.ViewBindingAdapters;
import callback.ClickHandler;
import app.viewmodel.ScopedViewModel;
import app.viewmodel.PhotoViewModel;

public final class PhotoDetailBinding extends AbstractPhotoDetailBinding
        implements ClickHandler.ClickListener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps viewPager to slot 6 of the seven-slot array; slots 0 to 5 come from binding tags.
        sViewsWithIds.put(R.id.viewPager, 6);
    }

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Ids 1 and 2 given to these callbacks match the back and info cases in onClick.
     */
    @NonNull
    public final ClickHandler backClickCallback;
    @NonNull
    public final ClickHandler infoClickCallback;
    public long dirtyFlags = -1L;

    public PhotoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PhotoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[1], (ViewPager2) bindings[6]);

        backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        infoButton.setTag(null);
        contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        backClickCallback = new ClickHandler(this, 1);
        infoClickCallback = new ClickHandler(this, 2);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long prevDirtyFlags;
        synchronized (this) {
            prevDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean showPage = this.showPage;
        boolean isLoading = false;
        String title = this.title;
        String subtitle = this.subtitle;
        ScopedViewModel photos = this.photoList;
        // Each mask pairs a view with the bits that affect it: 0x42 is showPage 2 plus full 64;
        // 0x4c is title 4, subtitle 8 and 64; 0x61 is loading 1, photos 32 and 64.
        long showPageDirty = prevDirtyFlags & 0x42L;
        long textDirty = prevDirtyFlags & 0x4cL;
        long loadingDirty = prevDirtyFlags & 0x61L;
        String formatText = null;
        if (textDirty != 0) {
            // Plain string concatenation, so title "3" and subtitle "10" give "3/10", and a null
            // part appears as the text null.
            formatText = title + "/" + subtitle;
        }
        if (loadingDirty != 0) {
            androidx.lifecycle.MutableLiveData<Boolean> loading = photos != null ? photos.loading : null;
            // Observes the current loading LiveData as local field 0, replacing any earlier one,
            // so later value changes arrive in onFieldChange; with no photos the registration is
            // cleared.
            updateLiveDataRegistration(0, loading);
            Boolean loadingValue = loading != null ? loading.getValue() : null;
            // safeUnbox turns a null value into false, so the spinner stays hidden until loading
            // reports true.
            isLoading = ViewDataBinding.safeUnbox(loadingValue);
        }
        // Listeners are attached only on a full invalidation, because the ClickHandler objects
        // read the listener field at click time.
        if ((prevDirtyFlags & 0x40L) != 0) {
            this.backButton.setOnClickListener(this.backClickCallback);
            this.infoButton.setOnClickListener(this.infoClickCallback);
        }
        if (textDirty != 0) {
            ViewBindingAdapters.setText(this.titleView, formatText);
        }
        if (loadingDirty != 0) {
            ViewBindingAdapters.setVisible(this.progressBar, isLoading);
        }
        if (showPageDirty != 0) {
            ViewBindingAdapters.setVisible(this.contentLayout, showPage);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the loading LiveData, is observed. fieldId 0 signals a whole-value
        // change, which sets bit 1 and returns true so that a rebind follows.
        boolean result = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void onClick(int position) {
        PhotoDetailActivity.ClickHandler listener;
        boolean hasListener;
        // Case 2 opens a PhotoOptionSheet on the activity's support fragment manager with no tag,
        // and case 1 forwards to onBackPressed. Any other id, or a null listener, does nothing.
        switch (position) {
            case 2:
                listener = this.listener;
                hasListener = listener != null ? true : false;
                if (hasListener) {
                    PhotoOptionSheet dialog = new PhotoOptionSheet();
                    dialog.show(listener.activity.getSupportFragmentManager(), null);
                }
                break;
            case 1:
                listener = this.listener;
                hasListener = listener != null ? true : false;
                if (hasListener) {
                    listener.activity.onBackPressed();
                }
                break;
        }
    }

    @Override
    public final void setListener(@Nullable PhotoDetailActivity.ClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 16 is in none of the masks in executeBindings, so this rebind changes no view;
            // the callbacks pick up the new listener on the next click.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setShowPage(boolean show) {
        this.showPage = show;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void setPhotos(@Nullable PhotoViewModel photos) {
        this.photoList = photos;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }
}
