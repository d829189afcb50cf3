/*
 * Process-wide defaults held as static fields, each built once when the class loads. They are a
 * complete light Theme object, a default emoji group of twelve entries, a sixteen-color highlight
 * palette and a JSON text describing another theme. The getters hand out the same shared instances
 * on every call, so a change made by a caller through one of them is seen by all later callers.
 * The JSON text is the only value that can be replaced, through setPintJson. getPintJson returns
 * whatever was stored last.
 */
package com.obdarel.sosonote.vo;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * 기본 데이터.
 */
public final class DefaultValueKt {

    /**
     * Built eagerly with mode "light". Color takes a background string and then six groups:
     * calendar with six strings, sub with two, keypad with two, font with five, tint with two and
     * tool with four. Image takes arguments by position, so its order must match the constructor:
     * a background pattern URL, an empty list, three centered header images with offsets, two
     * footer images, another empty list, six button-image URLs and four password covers. Font
     * lists six items whose sizes fall from 27 through 26, 18, 15 and 13 down to 11.
     */
    private static final Theme defaultTheme = new Theme(
          "light",
          new Color(
            "#edebe7",
            new CalendarColor("#f8f8f7", "#9c9b99", "#e0e0e0", "#b3b3b3", "#000000", "#4d4d4d"),
            new SubColor("#f9f8f8", "#e7e6e4"),
            new KeypadColor("#f6f5f3", "#e7e6e4"),
            new FontColor("#4c83b4", "#333333", "#bfbfbf", "#9C9B99", "#adadad"),
            new TintColor("#4a4a4a", "#e3e3e3"),
            new ToolColor("#cec3b9", "#8a7f75", "#e8e8e8", "#bdbdbd")
          ),
          new Image(
            // background
            ThemeBasicPatternBackground.INSTANCE.getUrl(),

            CollectionsKt.emptyList(),

            CollectionsKt.listOf(
              new BackgroundImage(ThemeBasicHeaderCenterBackground1.INSTANCE.getUrl(), ViewGravity.CENTER, new Offset(0, -14)),
              new BackgroundImage(ThemeBasicHeaderCenterBackground2.INSTANCE.getUrl(), ViewGravity.CENTER, new Offset(35, 10)),
              new BackgroundImage(ThemeBasicHeaderCenterBackground3.INSTANCE.getUrl(), ViewGravity.CENTER, new Offset(43, 19))
            ),

            // footer
            CollectionsKt.listOf(
              new BackgroundImage(ThemeBasicFooterCenterForeground1.INSTANCE.getUrl(), ViewGravity.CENTER, null, 4, null),
              new BackgroundImage(ThemeBasicFooterRightForeground2.INSTANCE.getUrl(), ViewGravity.RIGHT, new Offset(-13, 0))
            ),

            CollectionsKt.emptyList(),

            // button_images
            ThemeBasicSettings.INSTANCE.getUrl(),
            ThemeBasicFold.INSTANCE.getUrl(),
            ThemeBasicCalendarDatePickerAdd.INSTANCE.getUrl(),
            ThemeBasicCalendarDatePicker.INSTANCE.getUrl(),
            ThemeBasicCalendarDate.INSTANCE.getUrl(),
            ThemeBasicKeypadPicker.INSTANCE.getUrl(),

            CollectionsKt.listOf(
               ThemeBasicPasswordCover1.INSTANCE.getUrl(),
              ThemeBasicPasswordCover2.INSTANCE.getUrl(),
              ThemeBasicPasswordCover3.INSTANCE.getUrl(),
              ThemeBasicPasswordCover4.INSTANCE.getUrl()
            )
          ),
          new ContentMode(ViewGravity.CENTER, true),
          new Font(
            new Font.Item(
               "https://text/uhbee_dk.ttf" ,
              "uhbee_dk",
              27
            ),
            new Font.Item(
              "https://text/gamja.ttf",
              "gamja",
              26
            ),
            new Font.Item(
              "https://text/gamja.ttf",
              "gamja",
              18
            ),
            new Font.Item(
              "https://text/gamja.ttf",
              "gamja",
              15),
            new Font.Item(
              "https://text/gamja.ttf",
              "gamja",
              13),
            new Font.Item(
              "https://text/gamja.ttf",
              "gamja",
              11)
          )
    );

    /**
     * Returns the shared instance built at class load, never a copy, so every caller sees the same
     * Theme object.
     */
    public static final Theme getDefaultTheme() {
        return defaultTheme;
    }

    /**
     * Group id "01" with a thumbnail and twelve Emoji entries. Each entry repeats the group id and
     * pairs a numbered name, such as "01_soso", with a drawable whose resource name is
     * "day_emoji_01_" followed by that name. The URIs use the android.resource scheme with a fixed
     * package segment, so they point at that package's drawables whichever package runs this code.
     * Keep the id, the name and the drawable name in step when adding or renaming an entry, or the
     * name no longer matches the resource it loads.
     */
    private static final QuanoDexGroup defaultQuanoDexGroup = new QuanoDexGroup(
      "01", new GroupEmoji("day_emoji_01_thumbnail", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_thumbnail", 1),
      CollectionsKt.listOf(
        new Emoji("01", "01_soso", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_01_soso", 1),
        new Emoji("01", "02_smile", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_02_smile", 1),
        new Emoji("01", "03_pleasure", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_03_pleasure", 1),
        new Emoji("01", "04_ssum", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_04_ssum", 1),
        new Emoji("01", "05_shock", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_05_shock", 1),
        new Emoji("01", "06_mask", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_06_mask", 1),
        new Emoji("01", "07_music", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_07_music", 1),
        new Emoji("01", "08_tired", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_08_tired", 1),
        new Emoji("01", "09_sad", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_09_sad", 1),
        new Emoji("01", "10_angry", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_10_angry", 1),
        new Emoji("01", "11_hapum", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_11_hapum", 1),
        new Emoji("01", "12_shock", "android.resource://com.obdarel.sosonote.pro/drawable/day_emoji_01_12_shock", 1)
      )
    );

    /**
     * Returns the same group instance on every call.
     */
    public static final QuanoDexGroup getDefaultQuanoDexGroup() {
        return defaultQuanoDexGroup;
    }

    /**
     * 시스템 하이라이트 색상 이 곳에서 관리 합니다.
     */
    private static final List<String> defaultHightlightColors = CollectionsKt.listOf(
          "#FFF981","#FFDAA5","#FFB156","#FFA389",
          "#FF3B3B","#FF6C85","#FFB5BD","#C1A3FF",
          "#789CFF","#A5FAFF","#80C4CF","#98F3CC",
          "#3EFCAC","#88C488","#D8D9DE","#B5B7BA"
    );

    /**
     * Returns the one shared list of sixteen hex color strings, four rows of four in declaration
     * order. Callers get the same instance and the colors in the same order each time, so any code
     * that picks a color by position depends on that order staying the same.
     */
    public static final List<String> getDefaultHightlightColors() {
        return defaultHightlightColors;
    }

    /**
     * Theme Pint Json.
     */
    private static String pintJson = "{\n"
                                 + "     \"mode\": \"light\",\n"
                                 + "    \"colors\": {\n"
                                 + "        \"background\": \"#F4E5E5\",\n"
                                 + "        \"calendar\": {\n"
                                 + "                \"background\": \"#FFF5F4\",\n"
                                 + "                \"day_week\": \"#E19DAC\",\n"
                                 + "                \"day_other_month\": \"#F0D8D8\",\n"
                                 + "                \"day_tomorrow\": \"#EEC6C6\",\n"
                                 + "                \"day_today\": \"#C57B8B\",\n"
                                 + "                \"day_yesterday\": \"#E49EAE\"\n"
                                 + "        },\n"
                                 + "        \"sub\": {\n"
                                 + "                \"background\": \"#FCECEC\",\n"
                                 + "                \"line\": \"#FADCDC\"\n"
                                 + "        },\n"
                                 + "        \"keypad\": {\n"
                                 + "            \"background\": \"#F4DEDE\",\n"
                                 + "            \"line\": \"#EACACA\"\n"
                                 + "        },\n"
                                 + "        \"font\": {\n"
                                 + "            \"headline\": \"#E48188\",\n"
                                 + "            \"body\": \"#B75D5D\",\n"
                                 + "            \"body_sub\": \"#EB8F8F\",\n"
                                 + "            \"small_text\": \"#D68282\",\n"
                                 + "            \"caption\": \"#CEA7A7\"\n"
                                 + "        },\n"
                                 + "        \"tint\": {\n"
                                 + "            \"action\": \"#E38088\", \n"
                                 + "            \"action_disable\": \"#EAC1C5\" \n"
                                 + "        },\n"
                                 + "        \"tool\": {\n"
                                 + "            \"inactive\": \"#D2BBBB\",\n"
                                 + "            \"active\": \"#D18E8E\",\n"
                                 + "            \"divider\": \"#E0CECE\",\n"
                                 + "            \"empty\": \"#FFFFFF\"\n"
                                 + "        }\n"
                                 + "    },\n"
                                 + "    \"fonts\": {\n"
                                 + "        \"headline\": {\n"
                                 + "            \"url\": \"https://assets.example/theme/Fonts/Mokuja-Bold.otf\",\n"
                                 + "            \"font_family\": \"ON MogujasusimgyeolOTF\", \n"
                                 + "            \"size\": 30\n"
                                 + "        },\n"
                                 + "        \"body\": {\n"
                                 + "            \"url\": \"https://assets.example/theme/Fonts/Gaegu-Regular.ttf\",\n"
                                 + "            \"font_family\": \"Gaegu\",\n"
                                 + "            \"size\": 16 \n"
                                 + "        },\n"
                                 + "        \"caption\" : {\n"
                                 + "            \"url\": \"https://assets.example/theme/Fonts/Gaegu-Regular.ttf\",\n"
                                 + "            \"font_family\": \"Gaegu\",\n"
                                 + "            \"size\": 15\n"
                                 + "        },\n"
                                 + "        \"smalltext\" : {\n"
                                 + "            \"url\": \"https://assets.example/theme/Fonts/Gaegu-Regular.ttf\",\n"
                                 + "            \"font_family\": \"Gaegu\",\n"
                                 + "            \"size\": 14\n"
                                 + "        },\n"
                                 + "        \"smallertext\" : {\n"
                                 + "            \"url\": \"https://assets.example/theme/Fonts/Gaegu-Regular.ttf\",\n"
                                 + "            \"font_family\": \"Gaegu\",\n"
                                 + "            \"size\": 10\n"
                                 + "        },\n"
                                 + "        \"middletext\" : {\n"
                                 + "            \"url\": \"https://assets.example/theme/Fonts/Gaegu-Regular.ttf\",\n"
                                 + "            \"font_family\": \"Gaegu\",\n"
                                 + "            \"size\": 26\n"
                                 + "        }\n"
                                 + "    },\n"
                                 + "        \n"
                                 + "    \"images\": {\n"
                                 + "        \"background_pattern\": \"https://assets.example/theme/Pink/theme_pink_pattern_background.png\",\n"
                                 + "        \"header_background\": [\n"
                                 + "            {\n"
                                 + "                \"url\": \"https://assets.example/theme/Pink/theme_pink_header_center_background_1.png\",\n"
                                 + "                \"gravity\": \"center\" // \"center\", \"left\", \"right\"\n"
                                 + "            }],\n"
                                 + "        \"header_foreground\": [\n"
                                 + "            {\n"
                                 + "                \"url\": \"https://assets.example/theme/Pink/theme_pink_header_center_foreground_1.webp\",\n"
                                 + "                \"gravity\": \"center\", // \"center\", \"left\", \"right\"\n"
                                 + "                \"offset\": { \"x\": 0, \"y\": 30 }\n"
                                 + "            },\n"
                                 + "            {\n"
                                 + "                \"url\": \"https://assets.example/theme/Pink/theme_pink_header_left_foreground_1.png\",\n"
                                 + "                \"gravity\": \"left\", // \"center\", \"left\", \"right\"\n"
                                 + "                \"offset\": { \"x\": 26, \"y\": 140 }\n"
                                 + "            }],\n"
                                 + "        \"footer_foreground\": [\n"
                                 + "            {\n"
                                 + "                \"url\": \"https://assets.example/theme/Pink/theme_pink_footer_center_foreground_1.png\",\n"
                                 + "                \"gravity\": \"center\", // \"center\", \"left\", \"right\"\n"
                                 + "            },\n"
                                 + "            {\n"
                                 + "                \"url\": \"https://assets.example/theme/Pink/theme_pink_footer_left_foreground_1.png\",\n"
                                 + "                \"gravity\": \"left\", // \"center\", \"left\", \"right\"\n"
                                 + "                \"offset\": { \"x\": -3, \"y\": -84 }\n"
                                 + "            },\n"
                                 + "            {\n"
                                 + "                \"url\": \"https://assets.example/theme/Pink/theme_pink_footer_left_foreground_2.webp\",\n"
                                 + "                \"gravity\": \"left\", // \"center\", \"left\", \"right\"\n"
                                 + "                \"offset\": { \"x\": 16, \"y\": -5 }\n"
                                 + "            },\n"
                                 + "            {\n"
                                 + "                \"url\": \"https://assets.example/theme/Pink/theme_pink_footer_right_foreground_1.png\",\n"
                                 + "                \"gravity\": \"right\", // \"center\", \"left\", \"right\"\n"
                                 + "                \"offset\": { \"x\": 7, \"y\": -19 }\n"
                                 + "            },\n"
                                 + "            {\n"
                                 + "                \"url\": \"https://assets.example/theme/Pink/theme_pink_footer_right_foreground_2.png\",\n"
                                 + "                \"gravity\": \"right\", // \"center\", \"left\", \"right\"\n"
                                 + "                \"offset\": { \"x\": -2, \"y\": -170 }\n"
                                 + "            }\n"
                                 + "        ],\n"
                                 + "        \"setting\": \"https://assets.example/theme/Pink/theme_pink_setting.svg\",\n"
                                 + "\t\t\t\t\"theme\": \"https://assets.example/theme/Pink/theme_pink_theme.svg\",\n"
                                 + "        \"calendar_fold\": \"https://assets.example/theme/Pink/theme_pink_calendar_fold.svg\",\n"
                                 + "        \"calendar_date\": \"https://assets.example/theme/Pink/theme_pink_calendar_date.svg\",\n"
                                 + "        \"calendar_date_picker\": \"https://assets.example/theme/Pink/theme_pink_calendar_datepicker.svg\",\n"
                                 + "        \"calendar_date_picker_today\": \"https://assets.example/theme/Pink/theme_night_calendar_today.svg\",\n"
                                 + "        \"calendar_date_picker_add\": \"https://assets.example/theme/Pink/theme_pink_calendar_datepicker_add.svg\",\n"
                                 + "        \"keypad_picker\": \"https://assets.example/theme/Pink/theme_pink_keypad_picker.svg\",\n"
                                 + "        \"password_cover\": [\"https://assets.example/theme/Pink/theme_pink_password_1.png\", \"https://assets.example/theme/Pink/theme_pink_password_2.png\", \"https://assets.example/theme/Pink/theme_pink_password_3.png\", \"https://assets.example/theme/Pink/theme_pink_password_4.png\"]\n"
                                 + "    },\n"
                                 + "    \n"
                                 + "        \n"
                                 + "    \"content_modes\": {\n"
                                 + "        \"calendar_title\": \"left\", // \"center\" , \"left\"\n"
                                 + "        \"calendar_title_uppercased\": true\n"
                                 + "    }\n"
                                 + "}";

    /**
     * Returns the raw JSON text as it is currently stored, not a parsed Theme. Its top-level keys
     * are mode, colors, fonts, images and content_modes. The colors object uses the same groups as
     * the Color built above, which are calendar, sub, keypad, font, tint and tool. The fonts
     * object has six named entries, each with url, font_family and size.
     */
    public static final String getPintJson() {
        return pintJson;
    }

    /**
     * Replaces the text for every later getPintJson call in the process. The field is static and
     * not final, so the new value stays until the next call to this setter.
     */
    public static final void setPintJson(String pintJson) {
        // The class name qualifies the field because the parameter has the same name and would
        // otherwise hide it.
        DefaultValueKt.pintJson = pintJson;
    }
}
