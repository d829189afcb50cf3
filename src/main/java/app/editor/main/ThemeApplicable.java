/*
 * Contract for views that restyle themselves from a given ThemeResource.
 */
package app.editor.main;

import com.obdarel.sosonote.data.source.model.ThemeResource;

public interface ThemeApplicable {
    void applyTheme(ThemeResource resource);
}
