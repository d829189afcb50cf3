package quanodex;

import android.widget.HorizontalScrollView;

/**
 * Once the sheet is laid out, scrolls the group tabs so the tab of the page shown is in view.
 */
public final class PostViewCreatedRunnable implements Runnable {
    public final QuanoDexBottomSheet sheet;
    public final int scrollY;

    public PostViewCreatedRunnable(QuanoDexBottomSheet sheet, int scrollY) {
        this.sheet = sheet;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        int page = sheet.getBinding().themePager.getCurrentItem();
        HorizontalScrollView scrollView = sheet.getBinding().toolbarLayout.binding.scrollView;
        scrollView.smoothScrollTo(sheet.emojiViews.get(page).getLeft(), scrollY);
    }
}
