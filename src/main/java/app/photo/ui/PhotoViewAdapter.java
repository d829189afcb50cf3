/*
 * RecyclerView adapter for the full-size photo pager in the detail screen. It binds each PhotoItem
 * to a PhotoViewBinding by loading the photo by id through Glide. It also registers
 * ActionClickListener so that a tap on the photo runs onClickAction. photos is the same list
 * PhotoDeleteAction removes from, so the pager shows a deletion once it is notified.
 */
package app.photo.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PhotoViewBinding;
import app.editor.main.BindingViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.obdarel.sosonote.domain.model.PhotoItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewAdapter extends RecyclerView.Adapter {
    public final Function0<Unit> onClickAction;
    /**
     * Stored by reference, not copied, so removals made through this field show up in getItemCount
     * right away.
     */
    public List<PhotoItem> photos;

    public PhotoViewAdapter(List items, Function0<Unit> onClickAction) {
        super();
        this.photos = items;
        this.onClickAction = onClickAction;
    }

    @Override
    public final int getItemCount() {
        return this.photos.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BindingViewHolder viewHolder = (BindingViewHolder)holder;
        PhotoViewBinding binding = (PhotoViewBinding) viewHolder.binding;

        final RequestManager requestManager = Glide.with(binding.photoView.getContext());
        // Unlike the thumbnail adapter's URL, this one has no resize segment after the id.
        final String url = "http://localhost:5050/photos/" + photos.get(position).getId();

        final RequestBuilder requestBuilder = requestManager.asDrawable();
        requestBuilder.load(url);
        requestBuilder.into(binding.photoView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                PhotoViewBinding binding = PhotoViewBinding.inflate(inflater, parent, false);
                // The tap listener is set once per holder at creation rather than on every bind,
                // since it needs only the adapter and no position.
                binding.photoView.setOnViewTapListener(new ActionClickListener(this));

        return new BindingViewHolder<>(binding);
    }
}
