/*
 * Plain state holder for the emoji settings screen: the chosen emoji, the theme resource, a
 * one-shot emoji event and the theme name, with no logic of its own.
 */
package app.viewmodel;

import com.obdarel.sosonote.data.source.model.DefaultValueKt;
import com.obdarel.sosonote.data.source.model.ThemeResource;
import com.obdarel.sosonote.domain.model.Emoji;

import app.event.ValueHolder;

public final class EmojiSettingsViewModel extends androidx.lifecycle.ViewModel {

    public final androidx.lifecycle.MutableLiveData<Emoji> emoji;

    public final androidx.lifecycle.MutableLiveData<ThemeResource> themeResource;

    public final ValueHolder<Emoji> emojiEvent;

    public final androidx.lifecycle.MutableLiveData<String> themeName;

    public EmojiSettingsViewModel() {
        super();

        this.emoji = new androidx.lifecycle.MutableLiveData<>();
        // Seeded with the default resource so observers get a value before any theme is set.
        this.themeResource = new androidx.lifecycle.MutableLiveData<>(DefaultValueKt.getDefaultThemeResource());
        this.emojiEvent = new ValueHolder<>();
        this.themeName = new androidx.lifecycle.MutableLiveData<>();
    }
}
