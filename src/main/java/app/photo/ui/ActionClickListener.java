/*
 * Sends both an ordinary view click and a PhotoView tap to the owning PhotoViewAdapter's
 * onClickAction, so tapping a full-size photo runs the action the adapter was built with.
 */
package app.photo.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;
import uk.co.senab.photoview.PhotoViewAttacher;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener, PhotoViewAttacher.OnViewTapListener {
    public final PhotoViewAdapter adapter;

    public ActionClickListener(PhotoViewAdapter adapter)   {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        PhotoViewAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        final Function0 action = adapter.onClickAction;
        action.invoke();
    }

    @Override
    public final void onViewTap(View view, float x, float y) {
        // Tap coordinates are ignored; a tap anywhere on the photo counts as a click.
        onClick(view);
    }
}
