/*
 * Backs the font settings screen. Text size and chosen font are kept in shared preferences, and
 * the font list is loaded by a separate request function. selectedFont pairs the current list with
 * the selected item. getCustomFont reads the stored font as JSON through the selected-font use
 * case and falls back to the system font. setFont saves through the update use case and then swaps
 * only the selected half of the pair.
 */
package app.viewmodel;

import com.google.gson.internal.Primitives;

import app.theme.repository.AccountRepositoryImpl;
import app.usecase.GetCustomFontListUseCase;
import app.usecase.SettingsUseCaseFactory;
import app.usecase.SaveCustomFontUseCase;

import kotlin.jvm.internal.Intrinsics;

import com.obdarel.sosonote.data.source.model.DefaultValueKt;
import com.obdarel.sosonote.domain.model.CustomFontItem;
import com.obdarel.sosonote.domain.model.CustomFontItemKt;

import java.util.List;

import kotlin.Pair;

public final class FontViewModel extends BaseThemeViewModel {

    public final AccountRepositoryImpl appRepository;

    public final GetCustomFontListUseCase fontListUseCase;

    public final SaveCustomFontUseCase updateFontUseCase;

    public final SettingsUseCaseFactory selectedFontUseCase;

    public final androidx.lifecycle.MutableLiveData<Boolean> isLoading;

    /**
     * First is the list of fonts on offer, second the selected one. The list is null when a font
     * is set before any list has been published.
     */
    public final androidx.lifecycle.MutableLiveData<Pair<List<CustomFontItem>, CustomFontItem>> selectedFont;

    public final androidx.lifecycle.MutableLiveData<Boolean> passwordEnabled;

    public FontViewModel(GetCustomFontListUseCase getCustomFontListUseCase,
                         SettingsUseCaseFactory getSelectedCustomFontUseCase,
                         SaveCustomFontUseCase updateSelectedCustomFontUseCase,
                         AccountRepositoryImpl appRepository
    ) {
        super();
        Intrinsics.checkNotNullParameter(getCustomFontListUseCase, "getCustomFontListUseCase");
        Intrinsics.checkNotNullParameter(getSelectedCustomFontUseCase, "getSelectedCustomFontUseCase");
        Intrinsics.checkNotNullParameter(updateSelectedCustomFontUseCase, "updateSelectedCustomFontUseCase");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.fontListUseCase = getCustomFontListUseCase;
        this.selectedFontUseCase = getSelectedCustomFontUseCase;
        this.updateFontUseCase = updateSelectedCustomFontUseCase;
        this.appRepository = appRepository;
        this.isLoading = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
        this.selectedFont = new androidx.lifecycle.MutableLiveData<>();
        this.passwordEnabled = new androidx.lifecycle.MutableLiveData<>();
    }

    public final int getFontSize() {
        // Falls back to 16 when no size has been stored yet.
        return appRepository.preferences.sharedPreferences.getInt("key_font_size", 16);
    }

    public final CustomFontItem getCustomFont() {
        SettingsUseCaseFactory useCase = selectedFontUseCase;
        // Reads through the use case's own repository and Gson, not through this view model's
        // appRepository field.
        String json = useCase.appRepository.preferences.sharedPreferences.getString("key_custom_font", null);
        Object font;
        // A missing value and a zero-length value both fall back to the system font converted for
        // "en", so a cleared preference behaves like one never written.
        if (json != null && json.length() != 0) {
            Object parsed = useCase.gson.fromJson(json, CustomFontItem.class);
            // Primitives.wrap leaves a non-primitive class unchanged, so this is a checked cast to
            // CustomFontItem. The null check that follows throws if Gson returned null, as it does
            // for the JSON text null.
            Object item = Primitives.wrap(CustomFontItem.class).cast(parsed);
            Intrinsics.checkNotNullExpressionValue(item, "{\n            gson.fromJ…em::class.java)\n        }");
            font = (CustomFontItem) item;
        } else {
            font = CustomFontItemKt.toDomain(DefaultValueKt.getSystemFontDTO(), "en");
        }
        return (CustomFontItem) font;
    }

    /**
     * Stores the text size of the editor, in sp.
     */
    public final void setFontSize(int fontSize) {
        appRepository.preferences.sharedPreferences.edit().putInt("key_font_size", fontSize).apply();
    }

    /**
     * Lists the built-in fonts and the fonts the content server offers, named in the given
     * language, with the stored font as the selected one.
     */
    public final void requestFontList(String language) {
        FontListRequestKt.requestFontList(this, language);
    }

    /**
     * Stores the font as the editor's font and makes it the selected one of the current list.
     */
    public final void setFont(CustomFontItem item) {
        // The save comes first. The LiveData update afterwards keeps the current list and replaces
        // only the selection: (list, oldFont) becomes (list, item), and with no value yet the
        // result is (null, item).
        updateFontUseCase.execute(item, null);
        Pair<List<CustomFontItem>, CustomFontItem> current = selectedFont.getValue();
        selectedFont.setValue(new Pair<>(current != null ? current.getFirst() : null, item));
    }
}
