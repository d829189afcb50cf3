/*
 * Click handler for a thumbnail row; it reports the holder's current adapter position to
 * PhotoThumbnailAdapter.onItemClick.
 */
package app.photo.ui;

import android.view.View;

import app.editor.main.BindingViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final BindingViewHolder viewHolder;
    public final PhotoThumbnailAdapter adapter;

    public ItemClickListener(BindingViewHolder viewHolder, PhotoThumbnailAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        // -1 means the holder has no position in the adapter
        if(viewHolder.getBindingAdapterPosition() != -1) {
            // The position is read at click time rather than bind time, so it stays correct after
            // items are inserted or removed.
            adapter.onItemClick.invoke(viewHolder.getBindingAdapterPosition());
        }
    }
}
