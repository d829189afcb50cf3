package app.photo.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PhotoItemBinding;
import app.editor.main.BindingViewHolder;
import app.glide.GlideRequest;
import app.glide.GlideRequests;
import app.image.ImageLoaders;
import app.theme.ImageSource;
import app.view.ViewExtensionsKt;

import com.obdarel.sosonote.domain.model.PhotoItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Thumbnail list over a mutable photos list, with a click callback that receives the item index.
 */
@SuppressLint(value = "NotifyDataSetChanged")
public final class PhotoThumbnailAdapter extends RecyclerView.Adapter {
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Starts as an empty list, so getItemCount is 0 until a caller assigns or fills photos.
     */
    public ArrayList<PhotoItem> photos;

    public boolean resizeThumbnails;

    {
        photos = new ArrayList<>();

    }

    public PhotoThumbnailAdapter(final Function1<Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return photos.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the PhotoItem hash code widened to long. Equal or colliding items share an id,
        // which only matters when stable ids are enabled.
        return photos.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because d() always creates a BindingViewHolder of PhotoItemBinding.
        final BindingViewHolder<PhotoItemBinding> photoHolder = (BindingViewHolder<PhotoItemBinding>) holder;
        final PhotoItemBinding binding = photoHolder.binding;
        final PhotoItem photo = photos.get(position);

        binding.setItem(photo);

        // When set, loads the resize/200 variant of the photo by its id. Otherwise every item
        // shows the same fixed placeholder instead of the photo.
        if(this.resizeThumbnails) {
            final String path = "http://localhost:5050/photos/" + photo.getId() + "/resize/200";
            final GlideRequests requestManager = ImageLoaders.with(binding.photoImageView.getContext());

            GlideRequest requestBuilder = requestManager.i();
            requestBuilder.load(path);

            requestBuilder = (GlideRequest)((GlideRequest) requestBuilder.A(r1.j_2.c, new r1.g_2())).q();
            // The listener only forwards load failures and returns false from both callbacks.
            requestBuilder.P(new ImageLoadListener());
            requestBuilder.into(binding.photoImageView);
        } else {
            final ImageView imageView = binding.photoImageView;
            ViewExtensionsKt.loadImage(imageView, ImageSource.Placeholder.ImgLoginFailed.INSTANCE.path, null, null, false, 60);
        }
    }

    @Override
    public final RecyclerView.ViewHolder d(RecyclerView parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final PhotoItemBinding binding = PhotoItemBinding.inflate(inflater, parent, false);
        final BindingViewHolder<PhotoItemBinding> viewHolder = new BindingViewHolder<PhotoItemBinding>(binding);

        // Attached once per created holder, not on each bind, so rebinding never stacks listeners.
        binding.getRoot().setOnClickListener(new ItemClickListener(viewHolder, this));

        return viewHolder;
    }
}
