/*
 * Abstract data-binding base for one emoji item. It holds the bound emoji, a selection listener
 * and a selected flag, and subclass setters store and apply them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.emoji.EmojiAdapter;

import com.obdarel.sosonote.domain.model.Emoji;

public abstract class EmojiBinding extends ViewDataBinding {
	public static final int sDefaultId;

	public EmojiBinding(View root, Object bindingComponent) {
		// The leading 0 reserves no observed-field slots, so this binding watches no LiveData or
		// observable fields.
		super(0, root, bindingComponent);
	}

	public abstract void setEmoji(Emoji value);

	public abstract void setListener(EmojiAdapter.EmojiSelectionListener value);

	public abstract void setSelected(boolean value);

	static {
		sDefaultId = 0;
	}

	public Emoji emoji;

	public EmojiAdapter.EmojiSelectionListener listener;

	public boolean selected;
}
