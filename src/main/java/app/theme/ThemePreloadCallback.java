package app.theme;

import app.drive.ImagePreloader;
import app.viewmodel.ThemeViewModel;

import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.presentation.view.theme.ThemeStoreActivity;

/**
 * Ends the theme store's loading once the picked theme's images are preloaded. When all of them
 * loaded, the theme becomes the store's current theme.
 */
public final class ThemePreloadCallback implements ImagePreloader.PreloadCallback {

    public final ThemeStoreActivity activity;

    public final ThemeResource theme;

    public ThemePreloadCallback(ThemeStoreActivity activity, ThemeResource theme) {
        this.activity = activity;
        this.theme = theme;
    }

    @Override
    public void onAllLoaded() {
        ThemeViewModel viewModel = activity.getViewModel();
        viewModel.setTheme(theme);
        viewModel.setLoading(false);
    }

    @Override
    public void onSomeFailed() {
        activity.getViewModel().setLoading(false);
    }
}
