/*
 * RecyclerView adapter for the photo thumbnail strip. Each row is a PhotoItemBinding in a
 * BindingViewHolder whose root click goes to ItemClickListener, which passes the row's position to
 * onItemClick. When isEnabled is true, each thumbnail is fetched over the network as a resized
 * bitmap; when it is false, every row shows the login-failed drawable instead. items and isEnabled
 * are public and are read again on each bind.
 */
package app.photo.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PhotoItemBinding;
import app.editor.main.BindingViewHolder;
import app.theme.ResourcePath;
import bindingadapters.ViewBindingAdapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.obdarel.sosonote.domain.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint(value = "NotifyDataSetChanged")
public final class PhotoThumbnailAdapter extends RecyclerView.Adapter {
    public final Function1<Integer, Unit> onItemClick;
    /**
     * Starts empty; nothing in this class notifies the adapter when callers replace or change the
     * list.
     */
    public List<PhotoItem> items;

    /**
     * Defaults to false, so rows show the fallback image until a caller turns it on.
     */
    public boolean isEnabled;

    {
        items = new ArrayList<>();

    }

    public PhotoThumbnailAdapter(final Function1<Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id comes from the item's hashCode, so two equal items get the same id.
        return items.get(position).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        final BindingViewHolder<PhotoItemBinding> photoHolder = (BindingViewHolder<PhotoItemBinding>) holder;
        final PhotoItemBinding binding = photoHolder.binding;
        final PhotoItem photo = items.get(position);

        binding.setItem(photo);

        if(this.isEnabled) {
            // The URL adds a resize segment of 200 after the photo id, unlike the full-size URL in
            // PhotoViewAdapter.
            final String path = "http://localhost:5050/photos/" + photo.getId() + "/resize/200";
            final RequestManager requestManager = Glide.with(binding.photoImage.getContext());

            RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
            requestBuilder.load(path);

            // centerCrop scales the bitmap to fill the ImageView and crops what overflows;
            // dontAnimate skips Glide's transition, so recycled rows swap images at once.
            requestBuilder = requestBuilder.centerCrop().dontAnimate();
            // Failures go to ImageLoadListener, which records them to Crashlytics.
            requestBuilder.listener(new ImageLoadListener());
            requestBuilder.into(binding.photoImage);
        } else {
            final ImageView imageView = binding.photoImage;
            // Fallback when isEnabled is false: a bundled drawable is loaded through the shared
            // binding adapter, and no network request is made.
            ViewBindingAdapters.loadImage(imageView, ResourcePath.DrawableResource.ImgLoginFailed.instance.path, null, null, false, false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final PhotoItemBinding binding = PhotoItemBinding.inflate(inflater, parent, false);
        final BindingViewHolder<PhotoItemBinding> viewHolder = new BindingViewHolder<PhotoItemBinding>(binding);

        binding.getRoot().setOnClickListener(new ItemClickListener(viewHolder, this));

        return viewHolder;
    }
}
