/*
 * Makes a BottomSheetDialog open fully expanded when shown, by finding the sheet view by the
 * Material design_bottom_sheet id and setting its behaviour.
 */
package quanodex;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * When the sheet shows, it opens fully at once, with no half-open step.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final QuanoDexBottomSheet sheet;

    public SheetShowListener(QuanoDexBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The listener must be set on a BottomSheetDialog; any other DialogInterface throws
        // ClassCastException here.
        View bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // With no sheet view in the dialog's layout, the dialog is shown as the library shows it.
        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
