package app.drive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * A callback for a successful photo deletion.
 * @param onSuccess The action to perform on success.
 */
public final class DeleteSuccessCallback extends Lambda implements Function1 {
	public final Function0<Unit> onSuccess;

	public DeleteSuccessCallback(Function0<Unit> onSuccess) {
		super(1);
		this.onSuccess = onSuccess;
	}

	/**
	 * The internal action for the callback.
	 */
	public final Object invoke(Object obj) {
        invoke((Void) obj);
		return Unit.INSTANCE;
	}

    /**
     * The internal action for the callback.
     */
	public void invoke(Void result) {
		Timber.d("Deleted photo.");
		this.onSuccess.invoke();
	}
}
