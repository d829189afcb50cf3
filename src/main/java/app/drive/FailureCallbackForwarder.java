package app.drive;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Forwards task failures and observed values to a Kotlin function.
 * Failures are logged as failed photo deletions before being forwarded.
 */
public final class FailureCallbackForwarder implements OnFailureListener, Observer {

	public final Function1 _callback;

	public FailureCallbackForwarder(Function1 callback) {
		this._callback = callback;
	}

	@Override
	public void onChanged(Object value) {
		Function1 callback = this._callback;
		callback.invoke(value);
	}

	@Override
	public void onFailure(Exception e) {
		Function1 callback = this._callback;
		Timber.d("Couldn't delete photo. " + e);
		callback.invoke(e);
	}
}
