package app.viewmodel;

import a9.Function0;
import b9.Lambda;
import n8.Unit;

/**
 * Reloads the selected day's emojis. It is installed as the success callback of an emoji deletion.
 */
public final class RefreshCallback extends Lambda implements Function0 {

    public final MainViewModel viewModel;

    public RefreshCallback(MainViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.loadSelectedDayEmojis();
        return Unit.a;
    }
}
