/*
 * Built-in defaults that the app falls back on: a palette of sixteen highlight colors, a complete
 * light theme, two font descriptions and an emoji group in stored form. Each value is built once
 * when the class is initialised, and its getter returns that same object, so every caller shares
 * one instance and a change made through one caller would show up for all.
 */
package com.obdarel.sosonote.data.source.model;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import app.theme.ResourcePath;

public final class DefaultValueKt {
    /**
     * Sixteen colors written as "#RRGGBB" strings; callers receive them in the order listed here.
     */
    private static final List<String> defaultHighlightColors = CollectionsKt.listOf("#FFF981", "#FFDAA5", "#FFB156", "#FFA389", "#FF3B3B", "#FF6C85", "#FFB5BD", "#C1A3FF", "#789CFF", "#A5FAFF", "#80C4CF", "#98F3CC", "#3EFCAC", "#88C488", "#D8D9DE", "#B5B7BA");
    /**
     * The theme is named "default" with mode "light". Colors are grouped by screen area: calendar,
     * sub, keypad, font, tint and tool. The image set has three centered header pictures, each
     * nudged by its own Offset, and two footer pictures. One footer picture is centered with a
     * null offset; the other is right-aligned and shifted by -13. The image set also holds single
     * icon paths and four password cover images, and two of its lists are empty. Of the six font
     * items, the first uses one family at size 27 and the rest share another family at sizes 26,
     * 18, 15, 13 and 11.
     */
    private static final ThemeResource defaultThemeResource = new ThemeResource("default", "light", new Color("#edebe7", new CalendarColor("#f8f8f7", "#4c83b4", "#9c9b99", "#e0e0e0", "#b3b3b3", "#000000", "#4d4d4d"), new SubColor("#f9f8f8", "#e7e6e4"), new KeypadColor("#f6f5f3", "#e7e6e4"), new FontColor("#4c83b4", "#333333", "#bfbfbf", "#9C9B99", "#adadad"), new TintColor("#4a4a4a", "#e3e3e3"), new ToolColor("#cec3b9", "#8a7f75", "#e8e8e8", "#bdbdbd")), new Image(ResourcePath.DrawableResource.BasicPatternBackground.instance.path, CollectionsKt.<BackgroundImage>emptyList(), CollectionsKt.listOf(new BackgroundImage(ResourcePath.DrawableResource.BasicHeaderCenterBackground1.instance.path, ViewGravity.CENTER, new Offset(0, -14)), new BackgroundImage(ResourcePath.DrawableResource.BasicHeaderCenterBackground2.instance.path, ViewGravity.CENTER, new Offset(35, 10)), new BackgroundImage(ResourcePath.DrawableResource.BasicHeaderCenterBackground3.instance.path, ViewGravity.CENTER, new Offset(43, 19))), CollectionsKt.listOf(new BackgroundImage(ResourcePath.DrawableResource.BasicFooterCenterForeground1.instance.path, ViewGravity.CENTER, null), new BackgroundImage(ResourcePath.DrawableResource.BasicFooterRightForeground2.instance.path, ViewGravity.RIGHT, new Offset(-13, 0))), CollectionsKt.<BackgroundImage>emptyList(), ResourcePath.DrawableResource.BasicSettings.instance.path, ResourcePath.DrawableResource.BasicFold.instance.path, ResourcePath.DrawableResource.BasicCalendarDatepickerAdd.instance.path, ResourcePath.DrawableResource.BasicCalendarToday.instance.path, ResourcePath.DrawableResource.BasicCalendarDatepicker.instance.path, ResourcePath.DrawableResource.BasicCalendarDate.instance.path, ResourcePath.DrawableResource.BasicKeypadPicker.instance.path, CollectionsKt.listOf(ResourcePath.DrawableResource.BasicPasswordCover1.instance.path, ResourcePath.DrawableResource.BasicPasswordCover2.instance.path, ResourcePath.DrawableResource.BasicPasswordCover3.instance.path, ResourcePath.DrawableResource.BasicPasswordCover4.instance.path), ResourcePath.DrawableResource.BasicTheme.instance.path), new ContentMode(ViewGravity.CENTER, true), new Font(new Font.Item("https://text/uhbee_dk.ttf", "uhbee_dk", 27), new Font.Item("https://text/gamja.ttf", "gamja", 26), new Font.Item("https://text/gamja.ttf", "gamja", 18), new Font.Item("https://text/gamja.ttf", "gamja", 15), new Font.Item("https://text/gamja.ttf", "gamja", 13), new Font.Item("https://text/gamja.ttf", "gamja", 11)));
    private static final CustomFontDTO nanumbpFontDTO = new CustomFontDTO("Nanum Pen", MapsKt.mapOf(new Pair<>("ko", "나눔 바른펜")), CollectionsKt.listOf("ko", "en"), "nanumbp", "file:///android_asset/font/nanumbp.otf");
    /**
     * Mirrors the default group in QuanoDexGroupKt. Each resource name is "day_emoji_01_" plus the
     * emoji id, under the same drawable base path, so change both lists together.
     */
    private static final QuanoDexGroupDTO defaultQuanoDexGroup2 = new QuanoDexGroupDTO("android.resource://com.obdarel.sosonote.pro/drawable/", 3, "01", "day_emoji_01_thumbnail", CollectionsKt.listOf(new EmojiDTO("01", "01_soso", "day_emoji_01_01_soso"), new EmojiDTO("01", "02_smile", "day_emoji_01_02_smile"), new EmojiDTO("01", "03_pleasure", "day_emoji_01_03_pleasure"), new EmojiDTO("01", "04_ssum", "day_emoji_01_04_ssum"), new EmojiDTO("01", "05_shock", "day_emoji_01_05_shock"), new EmojiDTO("01", "06_mask", "day_emoji_01_06_mask"), new EmojiDTO("01", "07_music", "day_emoji_01_07_music"), new EmojiDTO("01", "08_tired", "day_emoji_01_08_tired"), new EmojiDTO("01", "09_sad", "day_emoji_01_09_sad"), new EmojiDTO("01", "10_angry", "day_emoji_01_10_angry"), new EmojiDTO("01", "11_hapum", "day_emoji_01_11_hapum"), new EmojiDTO("01", "12_shock", "day_emoji_01_12_shock"), new EmojiDTO("01", "13_nup", "day_emoji_01_13_nup"), new EmojiDTO("01", "14_ghost", "day_emoji_01_14_ghost"), new EmojiDTO("01", "15_furhat", "day_emoji_01_15_furhat"), new EmojiDTO("01", "16_hood", "day_emoji_01_16_hood"), new EmojiDTO("01", "17_sick", "day_emoji_01_17_sick"), new EmojiDTO("01", "18_drunken", "day_emoji_01_18_drunken"), new EmojiDTO("01", "19_andae", "day_emoji_01_19_andae"), new EmojiDTO("01", "20_nogada", "day_emoji_01_20_nogada")));
    /**
     * Its language list is the single value "all" rather than real language codes. The family
     * "sans-serif" is paired with an asset font file.
     */
    private static final CustomFontDTO systemFontDTO = new CustomFontDTO("System Font", MapsKt.mapOf(new Pair<>("ko", "시스템 폰트")), CollectionsKt.listOf("all"), "sans-serif", "file:///android_asset/font/roboto_regular.ttf");

    /**
     * Returns the shared list itself, not a copy.
     */
    public static final List<String> getDefaultHighlightColors() {
        return defaultHighlightColors;
    }

    public static final ThemeResource getDefaultThemeResource() {
        return defaultThemeResource;
    }

    public static final CustomFontDTO getSystemFontDTO() {
        return systemFontDTO;
    }

    public static final CustomFontDTO getNanumbpFontDTO() {
        return nanumbpFontDTO;
    }

    /**
     * In this stored form the drawable base path and the bare resource names are kept apart.
     * QuanoDexGroupKt holds the same group with the two already joined into full URIs.
     */
    public static final QuanoDexGroupDTO getDefaultQuanoDexGroup2() {
        return defaultQuanoDexGroup2;
    }
}
