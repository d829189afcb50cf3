/*
 * Runs when a group tab is tapped. It walks the tab's parent row, selecting the tapped tab and
 * deselecting every other EmojiGroupTab while leaving other children alone, and then calls
 * selectPage.
 */
package quanodex;

import android.view.View;
import android.view.ViewGroup;

import com.obdarel.sosonote.presentation.view.quanodex.QuanoDexToolbarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on a group tab: that tab alone is marked in the toolbar, then its page is shown.
 */
public final class GroupTabClickListener implements Function0<Unit> {
    public final QuanoDexToolbarLayout toolbar;
    public final Function0<Unit> selectPage;
    public final EmojiGroupTab tab;

    public GroupTabClickListener(QuanoDexToolbarLayout toolbar, Function0<Unit> selectPage, EmojiGroupTab tab) {
        this.toolbar = toolbar;
        this.selectPage = selectPage;
        this.tab = tab;
    }

    @Override
    public final Unit invoke() {
        ViewGroup row = (ViewGroup) tab.getParent();
        // A tab that is not yet in a row has no parent; then no tab changes, but the page is still
        // selected.
        for (int i = 0; row != null && i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof EmojiGroupTab) {
                ((EmojiGroupTab) child).setUserSelected(child == tab);
            }
        }
        selectPage.invoke();
        return Unit.INSTANCE;
    }
}
