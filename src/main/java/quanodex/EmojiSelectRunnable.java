package quanodex;

import kotlin.jvm.functions.Function1;

import com.obdarel.sosonote.domain.model.Emoji;

import kotlin.Unit;

/**
 * Passes the chosen emoji to the bottom sheet's listener and dismisses the sheet.
 */
public final class EmojiSelectRunnable implements Runnable {
    /**
     * Runs after the pick delay, so owner may already have been dismissed by then.
     */
    public final QuanoDexBottomSheet owner;

    public final Emoji emoji;

    public EmojiSelectRunnable(QuanoDexBottomSheet owner, Emoji emoji) {
        this.owner = owner;
        this.emoji = emoji;
    }

    @Override
    public final void run() {
        Function1<? super Emoji, Unit> listener = owner.onEmojiSelected;
        if (listener != null) {
            // With no listener set, the pick is dropped but the sheet still dismisses.
            listener.invoke(emoji);
        }
        owner.dismiss();
    }
}
