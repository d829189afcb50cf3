/*
 * Binds a title text, a caption, a touch listener, a font color and an underline flag onto three
 * views: a root ConstraintLayout, a title TextView and a subtitle TextView. Each setter stores its
 * value in the inherited field, sets one bit in dirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. Bit 5 (0x20)
 * marks a full rebind and is folded into every mask, so after invalidateAll every view is
 * refreshed.
 */
package app.binding;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.ViewBindingAdapters;

import com.obdarel.sosonote.pro.R;

public final class BodyTextBinding extends FontColorBinding {

    /**
     * Root of the layout; it is the view that receives the touch listener, rather than either text
     * view.
     */
    public final ConstraintLayout rootLayout;
    // bits: 0 headlineText, 1 captionText, 2 touchListener, 3 fontColor, 4 enabled, 5 rebind all
    public long dirtyFlags;

    public BodyTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views: slot 0 is the root layout, and slots 1 and 2 are the
        // title and subtitle. The private constructor casts them and hands them on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private BodyTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the title view and slot 2 the subtitle view in the superclass.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        // The tags that mapBindings used to find the bound views are cleared once the views are
        // held in fields.
        this.titleView.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 set above with 0x20, so the first executeBindings writes
        // every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because the full-rebind bit already covers every
                // individual bit.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here can report a change.
        return false;
    }

    @Override
    public void setHeadlineText(String HeadlineText) {
        this.headlineText = HeadlineText;
        synchronized(this) {
            // Marks only the title for the next pass; the caption, colors and listener are not
            // rewritten unless their own bits are set.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCaptionText(String CaptionText) {
        this.captionText = CaptionText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setTouchListener(android.view.View.OnTouchListener TouchListener) {
        this.touchListener = TouchListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setFontColor(com.obdarel.sosonote.data.source.model.FontColor FontColor) {
        this.fontColor = FontColor;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setEnabled() {
        // This setter only ever sets true, so a call can turn the underline on but not off.
        this.enabled = true;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter running meanwhile either lands in
        // this pass or leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String headlineText = this.headlineText;
        java.lang.String captionText = this.captionText;
        android.view.View.OnTouchListener touchListener = this.touchListener;
        com.obdarel.sosonote.data.source.model.FontColor fontColor = this.fontColor;
        boolean enabled = this.enabled;
        java.lang.String fontColorBody = null;
        java.lang.String fontColorBodySub = null;
        // Each mask pairs one value's bit with 0x20. After setCaptionText only 0x2 is set, so only
        // the caption and underline blocks run. After invalidateAll, 0x20 makes all five masks
        // nonzero.
        long dirtyFlagsAndHeadlineText = dirtyFlags & 0x21L;
        long dirtyFlagsAndCaptionText = dirtyFlags & 0x22L;
        long dirtyFlagsAndTouchListener = dirtyFlags & 0x24L;
        long dirtyFlagsAndFontColor = dirtyFlags & 0x28L;
        long dirtyFlagsAndEnabled = dirtyFlags & 0x30L;

        // A null fontColor leaves both color strings null, and the block below still passes those
        // nulls to setTextColor.
        if ((dirtyFlagsAndFontColor != 0) && fontColor != null) {
            // read fontColor.body
            fontColorBody = fontColor.getBody();
            // read fontColor.bodySub
            fontColorBodySub = fontColor.getBodySub();
        }
        if ((dirtyFlagsAndHeadlineText) != 0) {
            ViewBindingAdapters.setText(this.titleView, headlineText);
        }
        if ((dirtyFlagsAndFontColor) != 0) {
            // The body color goes to the title and the bodySub color to the subtitle.
            ViewBindingAdapters.setTextColor(this.titleView, fontColorBody);
            ViewBindingAdapters.setTextColor(this.subtitleView, fontColorBodySub);
        }
        if ((dirtyFlagsAndTouchListener) != 0) {
            ViewBindingAdapters.setOnTouch(this.rootLayout, touchListener);
        }
        if ((dirtyFlagsAndCaptionText) != 0) {
            ViewBindingAdapters.setText(this.subtitleView, captionText);
        }
        // This must run after the caption is set above, since the underline spans whatever text
        // the view holds at that point. A caption change (bit 1) re-runs it, so a new caption
        // keeps the underline, and false leaves any earlier underline in place.
        if ((dirtyFlagsAndEnabled | dirtyFlagsAndCaptionText) != 0) {
            TextView view = this.subtitleView;
            if (enabled) {
                // underline the whole current text
                SpannableString string = new SpannableString(view.getText());
                // Example: a caption of "Help" gets one underline span covering indices 0 to 4.
                string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
                view.setText(string);
            }
        }
    }
}
