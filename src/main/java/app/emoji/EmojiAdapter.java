/*
 * Shows a fixed list of Emoji as item_quanodex cells. Each bind sets the cell's emoji, its
 * selected flag from comparing it with selectedEmoji, and the shared listener, then flushes the
 * binding.
 */
package app.emoji;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EmojiBinding;
import app.editor.main.BindingViewHolder;

import com.obdarel.sosonote.domain.model.Emoji;
import com.obdarel.sosonote.pro.R;

import java.util.List;

/**
 * The emoji cells of one group. The cell of selectedEmoji is marked; a tap hands the cell's emoji
 * to the listener.
 */
public final class EmojiAdapter extends RecyclerView.Adapter<BindingViewHolder<EmojiBinding>> {

    public interface EmojiSelectionListener {
        void onEmojiSelected(Emoji emoji);
    }

    public final List<Emoji> emojis;
    /**
     * Public and mutable, but changing it re-binds nothing: cells show the new mark only after
     * they are bound again.
     */
    public Emoji selectedEmoji;
    public final EmojiSelectionListener listener;

    public EmojiAdapter(List<Emoji> emojis, Emoji selectedEmoji, EmojiSelectionListener listener) {
        this.emojis = emojis;
        this.selectedEmoji = selectedEmoji;
        this.listener = listener;
    }

    @Override
    public final BindingViewHolder<EmojiBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        EmojiBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_quanodex, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder<EmojiBinding> holder, int position) {
        Emoji emoji = emojis.get(position);
        holder.binding.setEmoji(emoji);
        // Uses Emoji.equals, so a null selectedEmoji leaves every cell unmarked.
        holder.binding.setSelected(emoji.equals(selectedEmoji));
        holder.binding.setListener(listener);
        // Applied at once, so a recycled cell never shows its previous emoji for a frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public final int getItemCount() {
        return emojis.size();
    }
}
