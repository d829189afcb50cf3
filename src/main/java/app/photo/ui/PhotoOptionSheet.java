/*
 * Bottom sheet with save and delete options for a photo. Its host context must implement
 * OptionClickListener. onAttach stores the host as optionListener, onCreateView inflates the
 * two-row layout into binding, and onViewCreated attaches SaveClickListener and
 * DeleteClickListener, which call back into the host and dismiss the sheet. The fragment lifecycle
 * runs these in that order, so binding exists before the listeners are wired and optionListener
 * exists before any click.
 */
package app.photo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.TextPairBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoOptionSheet extends BottomSheetDialogFragment {
    public static final int defaultId;
    /**
     * Set in onCreateView and null until then.
     */
    public TextPairBinding binding;
    /**
     * The host, cast from the context the sheet is attached to.
     */
    public PhotoOptionSheet.OptionClickListener optionListener;

    static {
        defaultId = 0;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails here, when the sheet attaches,
            // rather than later when a row is tapped.
            this.optionListener = (PhotoOptionSheet.OptionClickListener)context;
        } catch (ClassCastException e) {
            // Rethrown with the host's description so the failing host is named in the message.
            throw new ClassCastException(context + " must implement OnOptionClickListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        TextPairBinding binding = TextPairBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;

        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        TextPairBinding binding = this.binding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            TextView saveTextView = binding.saveTextView;
            Intrinsics.checkNotNullExpressionValue(saveTextView, "binding.saveTextView");
            saveTextView.setOnClickListener(new SaveClickListener(PhotoOptionSheet.this));
            binding = this.binding;
            if(binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                TextView deleteTextView = binding.deleteTextView;
                Intrinsics.checkNotNullExpressionValue(deleteTextView, "binding.deleteTextView");
                deleteTextView.setOnClickListener(new DeleteClickListener(this));
            }
        }
    }

    /**
     * Implemented by the host; each tap calls one of these methods, after which the sheet
     * dismisses itself.
     */
    public interface OptionClickListener {
        void onSaveClick();

        void onDeleteClick();
    }
}
