package com.obdarel.sosonote.presentation.model;

import images.ImageUrl.Asset.ImgToolArrangeLeft;
import images.ImageUrl.Asset.ImgToolCheck;
import images.ImageUrl.Asset.ImgToolHighlight;
import images.ImageUrl.Asset.ImgToolPhoto;

/**
 * Editor toolbar commands: url is the icon path and key is the command name.
 */
public enum EditorCommand {

    TODO(ImgToolCheck.INSTANCE.path, "toggleTaskList"),
    ALIGN(ImgToolArrangeLeft.INSTANCE.path, "setTextAlign"),
    HIGHLIGHT_TOGGLE(ImgToolHighlight.INSTANCE.path, "toggleHighlight"),
    /**
     * HIGHLIGHT_TOGGLE and HIGHLIGHT_UNSET share one icon, so url does not identify a command.
     */
    HIGHLIGHT_UNSET(ImgToolHighlight.INSTANCE.path, "unsetHighlight"),
    /**
     * PHOTO carries no command key.
     */
    PHOTO(ImgToolPhoto.INSTANCE.path, "");

    private final String url;
    private final String key;

    EditorCommand(String u, String k) {
        url = u;
        key = k;
    }

    public final String getKey() {
        return key;
    }

    public final String getUrl() {
        return url;
    }

}
