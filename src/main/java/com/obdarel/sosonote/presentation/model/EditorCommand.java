/*
 * Defines the editor toolbar commands. Each command carries the path of its tool icon, read from
 * the theme's drawable resources, and a key string naming the command. HIGHLIGHT_TOGGLE and
 * HIGHLIGHT_UNSET reuse the same highlight icon and are told apart only by their key.
 */
package com.obdarel.sosonote.presentation.model;

import app.theme.ResourcePath.DrawableResource.ImgToolArrangeLeft;
import app.theme.ResourcePath.DrawableResource.ImgToolCheck;
import app.theme.ResourcePath.DrawableResource.ImgToolHighlight;
import app.theme.ResourcePath.DrawableResource.ImgToolPhoto;

public enum EditorCommand {

    TODO(ImgToolCheck.instance.path, "toggleTaskList"),
    ALIGN(ImgToolArrangeLeft.instance.path, "setTextAlign"),
    HIGHLIGHT_TOGGLE(ImgToolHighlight.instance.path, "toggleHighlight"),
    HIGHLIGHT_UNSET(ImgToolHighlight.instance.path, "unsetHighlight"),
    PHOTO(ImgToolPhoto.instance.path, "");

    private final String url;
    private final String key;

    EditorCommand(String url, String key) {
        this.url = url;
        this.key = key;
    }

    public final String getKey() {
        return key;
    }

    public final String getUrl() {
        return url;
    }

}
