/*
 * Success callback for deleting the photo currently shown in PhotoDetailActivity. It clears the
 * loading flag, drops that photo from the adapter's shared list and tells the RecyclerView that
 * one item is gone. It then either leaves the screen when no photos remain or updates the subtitle
 * to the new count. The activity's adapter and binding must already be set, or an
 * uninitialized-property exception is thrown.
 */
package app.photo.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.obdarel.sosonote.presentation.view.photo.PhotoDetailActivity;

import app.binding.AbstractPhotoDetailBinding;

public final class PhotoDeleteAction extends Lambda implements Function0 {
    public final PhotoDetailActivity activity;

    public PhotoDeleteAction(PhotoDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.getViewModel().setLoading(false);

        final PhotoViewAdapter adapter = this.activity.adapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        int position = this.activity.getCurrentPosition();

        // The list is changed before notifyItemRangeRemoved, so the RecyclerView sees the new size
        // when it animates the removal.
        adapter.photos.remove(position);
        adapter.notifyItemRangeRemoved(position, 1);

        final PhotoViewAdapter currentAdapter = this.activity.adapter;
        if(currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // Example: with three photos, deleting position 1 leaves two, so the subtitle becomes "2";
        // deleting the only remaining photo leaves zero and triggers back navigation.
        if(currentAdapter.getItemCount() == 0) {
            this.activity.onBackPressed();
        } else {
            AbstractPhotoDetailBinding binding = this.activity.binding;

            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            final PhotoViewAdapter viewAdapter = this.activity.adapter;

            if(viewAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            binding.setSubtitle(String.valueOf(viewAdapter.getItemCount()));
        }

        return Unit.INSTANCE;
    }
}
