package app.viewmodel;

import com.google.android.play.core.assetpacks.l1_2;
import com.obdarel.sosonote.domain.model.Theme;
import com.obdarel.sosonote.presentation.model.ThemeStore;

import app.theme.repository.ThemeRepositoryImpl;

import b9.Intrinsics;

public final class ThemeViewModel extends ThemeViewModel2 {

    public androidx.lifecycle.MutableLiveData<ThemeStore> themeStores;

    public final androidx.lifecycle.MutableLiveData<Theme> selectedTheme;

    public final androidx.lifecycle.r_2 themeColor;

    public final androidx.lifecycle.r_2 themeIcon;

    /**
     * This is a separate field from the loading that ErrorAndLoadingHandler resets on failure.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> loading2;

    public final ThemeRepositoryImpl themeRepository;

    public ThemeViewModel(ThemeRepositoryImpl themeRepository) {
        super();
        Intrinsics.f(themeRepository, "themeRepository");
        this.themeRepository = themeRepository;
        themeStores = new androidx.lifecycle.MutableLiveData<>();
        selectedTheme = new androidx.lifecycle.MutableLiveData<>();
        // themeColor and themeIcon are both derived from selectedTheme through l1_2.G.
        themeColor = l1_2.G(selectedTheme, new androidx.activity.d_2());
        themeIcon = l1_2.G(selectedTheme, new androidx.activity.e_2());
        loading2 = new androidx.lifecycle.MutableLiveData<>();
    }

}
