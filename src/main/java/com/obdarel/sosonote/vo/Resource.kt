/*
 * Defines a closed set of image resources, each a singleton object whose url joins an Android
 * drawable URI prefix with a resource name. IMAGE subclasses pass only the name, so every entry
 * shares the same package prefix. Because the hierarchy is sealed, a `when` over Resource or IMAGE
 * can be checked for exhaustiveness.
 */
package com.obdarel.sosonote.vo

/**
 * The url is fixed at construction, since subclasses supply the full string. Nothing here checks
 * that the resource actually exists.
 */
sealed class Resource(val url: String) {

    sealed class IMAGE(name: String, path: String = "android.resource://com.obdarel.sosonote.pro/drawable/"): Resource("$path$name") {
        // THEME BASIC
        object ThemeBasicPatternBackground: IMAGE("theme_basic_pattern_background")
        object ThemeBasicFooterCenterForeground1: IMAGE("theme_basic_footer_center_foreground_1")
        object ThemeBasicFooterRightForeground2: IMAGE("theme_basic_footer_right_foreground_2")
        object ThemeBasicHeaderCenterBackground1: IMAGE("theme_basic_header_center_background_1")
        object ThemeBasicHeaderCenterBackground2: IMAGE("theme_basic_header_center_background_2")
        object ThemeBasicHeaderCenterBackground3: IMAGE("theme_basic_header_center_background_3")
        object ThemeBasicCalendarDate: IMAGE("theme_basic_calendar_date")
        object ThemeBasicCalendarDatePicker: IMAGE("theme_basic_calendar_datepicker")
        object ThemeBasicCalendarDatePickerAdd: IMAGE("theme_basic_calendar_datepicker_add")
        /**
         * This entry resolves to theme_basic_calendar_today, a name without the datepicker segment
         * its neighbours carry.
         */
        object ThemeBasicCalendarDatePickerToday: IMAGE("theme_basic_calendar_today")
        object ThemeBasicFold: IMAGE("theme_basic_fold")
        object ThemeBasicSettings: IMAGE("theme_basic_settings")
        object ThemeBasicTheme: IMAGE("theme_basic_theme")
        object ThemeBasicKeypadPicker: IMAGE("theme_basic_keypad_picker")
        object ThemeBasicPasswordCover1: IMAGE("theme_basic_password_cover_1")
        object ThemeBasicPasswordCover2: IMAGE("theme_basic_password_cover_2")
        object ThemeBasicPasswordCover3: IMAGE("theme_basic_password_cover_3")
        object ThemeBasicPasswordCover4: IMAGE("theme_basic_password_cover_4")

        // TOOL BOX
        object ImgToolArrangeCenter: IMAGE("img_tool_arrange_center")
        object ImgToolArrangeDefault: IMAGE("img_tool_arrange_default")
        object ImgToolArrangeLeft: IMAGE("img_tool_arrange_left")
        object ImgToolArrangeRight: IMAGE("img_tool_arrange_right")
        object ImgToolHighLight: IMAGE("img_tool_highlight")
        object ImgToolCheck: IMAGE("img_tool_check")

        // KEYPAD
        object ImgKeypadBack: IMAGE("img_keypad_back")
        object ImgKeypadEmpty: IMAGE("img_keypad_empty")
        object ImgKeypadDivider: IMAGE("img_keypad_divider")

        /**
         * It sits under the keypad heading, but its drawable name is img_tool_color_picker.
         */
        object ImgToolHiglightColorPicker: IMAGE("img_tool_color_picker")

        // PASSWORD
        object ImgPasswordLock: IMAGE("img_password_lock")
        object ImgPasswordDelete: IMAGE("img_password_delete")
        object ImgPasswordFingerprint: IMAGE("img_password_fingerprint")

        // CLIP_ART
        object ImgClipHeart: IMAGE("img_clip_heart")
        object ImgClipBasic: IMAGE("img_clip_basic")
    }
}
