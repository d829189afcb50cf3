/*
 * Spaces out the items of an emoji grid. Each item gets half the horizontal spacing on its left
 * and right and a bottom gap of the emoji_margin_size dimension. Only items in the first row also
 * get that gap on top.
 */
package app.editor.main;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obdarel.sosonote.pro.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmojiSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final int horizontalSpacing;
    public final int spanCount;

    public EmojiSpacingDecoration(int horizontalSpacing, Context context, int spanCount) {
        this.context = context;
        this.horizontalSpacing = horizontalSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.ViewHolder viewHolderForAdapterPositionApi21 = parent.findContainingViewHolder(view);
        int adapterPosition = -1;
        if (viewHolderForAdapterPositionApi21 != null) {
            adapterPosition = viewHolderForAdapterPositionApi21.getAdapterPosition();
        }
        // A view with no holder, or with no adapter position yet, gets no offsets and leaves
        // outRect untouched.
        if (adapterPosition == -1) {
            return;
        }
        int pixelSize = this.context.getResources().getDimensionPixelSize(R.dimen.emoji_margin_size);
        // For example, a spacing of 24 gives 12 px on each side, so neighbours sit 24 px apart.
        // With an odd spacing of 25, integer division gives 12 and one pixel is lost.
        int i = this.horizontalSpacing / 2;
        // With spanCount 5, positions 0 to 4 count as the first row and get the top gap, while
        // position 5 does not. This assumes rows fill spanCount items at a time from position 0.
        outRect.set(i, adapterPosition < this.spanCount ? pixelSize : 0, i, pixelSize);
    }
}
