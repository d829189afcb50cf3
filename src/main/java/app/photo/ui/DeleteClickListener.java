/*
 * Click handler for the delete row of a PhotoOptionSheet. It forwards the press to the sheet's
 * host through onDeleteClick and then closes the sheet.
 */
package app.photo.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
    public final PhotoOptionSheet sheet;

    public DeleteClickListener(PhotoOptionSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        PhotoOptionSheet sheet = this.sheet;
        int id = PhotoOptionSheet.defaultId;

        Intrinsics.checkNotNullParameter(sheet, "sheet");

        PhotoOptionSheet.OptionClickListener listener = sheet.optionListener;
        // optionListener is set in the sheet's onAttach; while it is still null this throws
        // instead of calling, and the sheet stays open.
        if(listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("optionClickListener");
            throw null;
        } else {
            listener.onDeleteClick();
            sheet.dismiss();
        }
    }
}
