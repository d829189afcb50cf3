/*
 * Function object that fills in an AlertDialog builder for the Google Drive photo prompt. It sets
 * the photo_google_popup message, adds an OK button that starts sign-in on the owning fragment's
 * DriveManager, and adds a Cancel button backed by CancelButtonAction.
 */
package app.editor.main;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.dialog.CancelButtonAction;
import app.drive.DriveManager;
import app.util.ViewExtensionsKt;

import com.obdarel.sosonote.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Lambda with arity 1 lets this be passed wherever a one-argument Kotlin function from
 * builder to Unit is expected.
 */
public final class PhotoPopupDialog extends Lambda implements Function1 {
    public final MainFragment owner;

    public PhotoPopupDialog(MainFragment mainFragment) {
        super(1);
        this.owner = mainFragment;
    }

    @Override
    public final Object invoke(Object builder) {
        // The argument must be an AlertDialog.Builder, or this cast throws ClassCastException.
        AlertDialog.Builder alert = (AlertDialog.Builder) builder;
        Intrinsics.checkNotNullParameter(alert, "$this$alert");
        alert.setMessage(this.owner.getString(R.string.photo_google_popup));
        String string = this.owner.getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.ok)");
        ViewExtensionsKt.positiveButton(alert, string, new Function1() {
            @Override
            public final Object invoke(Object dialogInterface) {
                DialogInterface it = (DialogInterface) dialogInterface;
                Intrinsics.checkNotNullParameter(it, "it");
                // The manager is read when the button is tapped, not when the dialog is built. If
                // it is still unset, the tap throws UninitializedPropertyAccessException.
                DriveManager driveManager = owner.googleApiManager;
                if (driveManager != null) {
                    driveManager.requestSignIn();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("googleApiManager");
                throw null;
            }
        });
        String string2 = this.owner.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cancel)");
        ViewExtensionsKt.negativeButton(alert, string2, CancelButtonAction.INSTANCE);
        // Returning Unit completes the Function1 contract, and the caller goes on to build the
        // dialog from the builder.
        return Unit.INSTANCE;
    }
}
