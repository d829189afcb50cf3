package quanodex;

import android.view.View;

/**
 * A tap on the preview area above the toolbar closes the sheet, as a tap outside it would.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final QuanoDexBottomSheet sheet;

    public PreviewClickListener(QuanoDexBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
    }
}
