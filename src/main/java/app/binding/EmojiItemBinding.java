/*
 * Binds one emoji item view. The setters store the emoji, the selected state or the selection
 * listener, set a dirty bit and request a rebind. executeBindings later pushes the emoji and
 * selected state into the image and installs the click listener on the container. The dirty bits
 * are 1 for the emoji, 2 for the listener, 4 for selected and 8 for a full invalidation, all
 * guarded by the binding's own monitor. A click reads the emoji and listener at that moment and
 * reports the emoji to the listener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.emoji.EmojiAdapter;
import callback.ClickHandler;
import bindingadapters.ViewBindingAdapters;

import com.obdarel.sosonote.domain.model.Emoji;
import com.obdarel.sosonote.presentation.widgets.SquareConstraintLayout;
import com.obdarel.sosonote.pro.R;

public final class EmojiItemBinding extends EmojiBinding implements ClickHandler.ClickListener {

	public final SquareConstraintLayout container;
	public final ImageView emojiImage;
	public final ClickHandler clickListener;

	/**
	 * Starts with every bit set; invalidateAll in the constructor replaces it with 8 before any
	 * pass runs.
	 */
	public long dirtyFlags = -1L;

	public EmojiItemBinding(DataBindingComponent bindingComponent, View root) {
		// The mapped array has two slots: index 0 is the container and index 1 is the image.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	private EmojiItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(root, bindingComponent);
		this.container = (SquareConstraintLayout) bindings[0];
		this.container.setTag(null);
		this.emojiImage = (ImageView) bindings[1];
		this.emojiImage.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		final long dirtyFlags;
		// Flags are copied and cleared under the lock, so a setter that runs during this pass sets
		// a fresh bit and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final Emoji emoji = this.emoji;
		final boolean selected = this.selected;
		if ((dirtyFlags & 8L) != 0) {
			this.container.setOnClickListener(this.clickListener);
		}
		// 0xd is 1|4|8, so the image is rebound when the emoji changes, when selected changes or
		// on a full rebind. A listener change (bit 2) alone skips it, because this class reads the
		// listener only in onClick.
		if ((dirtyFlags & 0xdL) != 0) {
			ViewBindingAdapters.bindEmoji(this.emojiImage, emoji, selected);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object obj, int changeId) {
		return false;
	}

	@Override
	public final void setEmoji(Emoji emoji) {
		this.emoji = emoji;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public final void setListener(EmojiAdapter.EmojiSelectionListener listener) {
		this.listener = listener;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(5);
		requestRebind();
	}

	@Override
	public final void setSelected(boolean selected) {
		this.selected = selected;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(8);
		requestRebind();
	}

	@Override
	public final void onClick(int sourceId) {
		final Emoji emoji = this.emoji;
		final EmojiAdapter.EmojiSelectionListener listener = this.listener;
		final boolean listenerNotNull = listener != null;
		// With no listener set, a click does nothing; sourceId is never consulted.
		if (listenerNotNull) {
			listener.onEmojiSelected(emoji);
		}
	}
}
