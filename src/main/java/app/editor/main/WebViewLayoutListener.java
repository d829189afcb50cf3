/*
 * Keeps the editor web view's top margin tied to the height of the view it listens to. On every
 * layout change it divides that height by the system display density and passes the result to
 * SoSoWebView.setMarginTop.
 */
package app.editor.main;

import android.content.res.Resources;
import android.view.View;

import app.binding.EditorBinding;

import com.obdarel.sosonote.presentation.view.editor.SoSoWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewLayoutListener implements View.OnLayoutChangeListener {
    public final MainFragment owner;

    public WebViewLayoutListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        MainFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EditorBinding editorBinding = this$0.binding;
        if (editorBinding != null) {
            SoSoWebView soSoWebView = editorBinding.webView;
            Intrinsics.checkNotNullExpressionValue(soSoWebView, "binding.webView");
            // The system density is used rather than any app override. For example, a height of
            // 168 px at density 2.0 gives 84, and the int cast drops any fraction.
            float density = Resources.getSystem().getDisplayMetrics().density;
            soSoWebView.setMarginTop((int) (view.getHeight() / density), null);
        } else {
            // A binding that was never set throws UninitializedPropertyAccessException on the
            // first layout change.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
