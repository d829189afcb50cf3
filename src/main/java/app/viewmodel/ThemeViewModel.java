/*
 * View model for theme selection. selectedTheme is the single source for the derived themeColor
 * and themeIcon. selectTheme runs the fetch-and-select work in a coroutine, and
 * ErrorAndLoadingHandler sends its failures to error and clears loading.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import com.obdarel.sosonote.domain.model.SimpleTheme;
import com.obdarel.sosonote.domain.model.ThemeKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import com.obdarel.sosonote.domain.model.Theme;
import com.obdarel.sosonote.presentation.model.ThemeStore;

import app.theme.repository.ThemeRepositoryImpl;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeViewModel extends BaseThemeViewModel {

    public androidx.lifecycle.MutableLiveData<ThemeStore> themeStores;

    public final androidx.lifecycle.MutableLiveData<Theme> selectedTheme;

    public final LiveData<com.obdarel.sosonote.data.source.model.ThemeResource> themeColor;

    public final LiveData<String> themeIcon;

    /**
     * True once a theme has been selected.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> changedTheme;

    /**
     * A second loading flag, separate from the loading state that ErrorAndLoadingHandler resets on
     * failure.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> loading2;

    public final ThemeRepositoryImpl themeRepository;

    public ThemeViewModel(ThemeRepositoryImpl themeRepository) {
        super();
        Intrinsics.checkNotNullParameter(themeRepository, "themeRepository");
        this.themeRepository = themeRepository;
        themeStores = new androidx.lifecycle.MutableLiveData<>();
        selectedTheme = new androidx.lifecycle.MutableLiveData<>();
        // themeColor and themeIcon are both derived from selectedTheme: its resource and its name.
        themeColor = Transformations.map(selectedTheme, theme -> ThemeKt.toResource(theme));
        themeIcon = Transformations.map(selectedTheme, theme -> theme.getName());
        changedTheme = new androidx.lifecycle.MutableLiveData<>();
        loading2 = new androidx.lifecycle.MutableLiveData<>();
    }

    /**
     * Fetches and stores the theme if it is not stored yet, then selects it. A failure is posted to
     * error and clears loading.
     */
    public final void selectTheme(SimpleTheme theme) {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        // A new handler instance is created for each call.
        launchSafely(this, ViewModelKt.getViewModelScope(this), new ErrorAndLoadingHandler(CoroutineExceptionHandler.Key, this),
            CoroutineStart.DEFAULT, (scope, continuation) -> SelectThemeCoroutineKt.selectThemeCoroutine(this, theme, (kotlin.coroutines.Continuation) continuation));
    }

}
