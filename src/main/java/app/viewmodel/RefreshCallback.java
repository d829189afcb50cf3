/*
 * Zero-argument callback that makes MainViewModel reload the selected day's emojis.
 * DeleteQuanoDexCoroutine installs it as a transaction's success hook.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RefreshCallback extends Lambda implements Function0 {

    public final MainViewModel viewModel;

    public RefreshCallback(MainViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.loadSelectedDayEmojis();
        return Unit.INSTANCE;
    }
}
