/*
 * Builds android.resource URIs for drawables and exposes each one through a final nested class
 * that holds a single eagerly created instance. A subclass passes only a drawable name;
 * DrawableResource prepends a fixed package and the drawable folder, and ResourcePath stores the
 * finished string in a final public field. Callers read instance.path and hand it to whatever
 * loads the image. No lookup, caching or validation happens here, and no state is shared beyond
 * those immutable strings.
 */
package app.theme;

public abstract class ResourcePath {

  /**
   * Complete URI chosen at construction; because it is final, it never changes after the
   * constructor runs.
   */
  public final String path;

  /**
   * Stores the argument as is, with no null or format check, so whatever a subclass builds is
   * exactly what callers receive.
   */
  public ResourcePath(String path) {
    this.path = path;
  }

  /**
   * Abstract, so a path of this kind only comes from a subclass that supplies its drawable name to
   * the constructor below.
   */
  public static abstract class DrawableResource extends ResourcePath {

    public DrawableResource(String name) {
      super("android.resource://com.obdarel.sosonote.pro/drawable/" + name);
    }

    public static final class BasicPatternBackground extends DrawableResource {

      /**
       * Built when this class initializes, which first initializes DrawableResource and
       * ResourcePath as superclasses.
       */
      public static final BasicPatternBackground instance = new BasicPatternBackground();

      /**
       * The constructor is public, so new BasicPatternBackground() yields a second object distinct
       * from instance. No class here overrides equals, so such objects compare equal only by
       * reference even though their path strings match. Reusing instance keeps identity
       * comparisons working.
       */
      public BasicPatternBackground() {
        super("theme_basic_pattern_background");
      }
    }

    /**
     * Each nested class runs its own static initializer, so reading
     * BasicFooterCenterForeground1.instance builds only this object. The other singletons stay
     * unbuilt until their classes are first used.
     */
    public static final class BasicFooterCenterForeground1 extends DrawableResource {

      public static final BasicFooterCenterForeground1 instance =
          new BasicFooterCenterForeground1();

      public BasicFooterCenterForeground1() {
        super("theme_basic_footer_center_foreground_1");
      }
    }

    /**
     * Footers exist only as this right-side variant with suffix 2 and the center variant with
     * suffix 1; any other footer drawable needs its own subclass.
     */
    public static final class BasicFooterRightForeground2 extends DrawableResource {

      public static final BasicFooterRightForeground2 instance = new BasicFooterRightForeground2();

      public BasicFooterRightForeground2() {
        super("theme_basic_footer_right_foreground_2");
      }
    }

    /**
     * The three header backgrounds differ only in the trailing digit, which is part of the
     * resource name. There is no numeric lookup, so a caller picks the class whose name carries
     * the wanted digit.
     */
    public static final class BasicHeaderCenterBackground1 extends DrawableResource {

      public static final BasicHeaderCenterBackground1 instance =
          new BasicHeaderCenterBackground1();

      public BasicHeaderCenterBackground1() {
        super("theme_basic_header_center_background_1");
      }
    }

    public static final class BasicHeaderCenterBackground2 extends DrawableResource {

      public static final BasicHeaderCenterBackground2 instance =
          new BasicHeaderCenterBackground2();

      public BasicHeaderCenterBackground2() {
        super("theme_basic_header_center_background_2");
      }
    }

    public static final class BasicHeaderCenterBackground3 extends DrawableResource {

      public static final BasicHeaderCenterBackground3 instance =
          new BasicHeaderCenterBackground3();

      public BasicHeaderCenterBackground3() {
        super("theme_basic_header_center_background_3");
      }
    }

    /**
     * Worked path: instance.path ends in /drawable/theme_basic_calendar_date, the name below
     * appended after the fixed prefix.
     */
    public static final class BasicCalendarDate extends DrawableResource {

      public static final BasicCalendarDate instance = new BasicCalendarDate();

      public BasicCalendarDate() {
        super("theme_basic_calendar_date");
      }
    }

    public static final class BasicCalendarDatepicker extends DrawableResource {

      public static final BasicCalendarDatepicker instance = new BasicCalendarDatepicker();

      public BasicCalendarDatepicker() {
        super("theme_basic_calendar_datepicker");
      }
    }

    public static final class BasicCalendarDatepickerAdd extends DrawableResource {

      public static final BasicCalendarDatepickerAdd instance = new BasicCalendarDatepickerAdd();

      public BasicCalendarDatepickerAdd() {
        super("theme_basic_calendar_datepicker_add");
      }
    }

    public static final class BasicCalendarToday extends DrawableResource {

      public static final BasicCalendarToday instance = new BasicCalendarToday();

      public BasicCalendarToday() {
        super("theme_basic_calendar_today");
      }
    }

    /**
     * Like every class here it adds no behavior; it differs from its siblings only by the literal
     * name, so renaming the drawable means changing just that string.
     */
    public static final class BasicFold extends DrawableResource {

      public static final BasicFold instance = new BasicFold();

      public BasicFold() {
        super("theme_basic_fold");
      }
    }

    public static final class BasicSettings extends DrawableResource {

      public static final BasicSettings instance = new BasicSettings();

      public BasicSettings() {
        super("theme_basic_settings");
      }
    }

    public static final class BasicTheme extends DrawableResource {

      public static final BasicTheme instance = new BasicTheme();

      public BasicTheme() {
        super("theme_basic_theme");
      }
    }

    public static final class BasicKeypadPicker extends DrawableResource {

      public static final BasicKeypadPicker instance = new BasicKeypadPicker();

      public BasicKeypadPicker() {
        super("theme_basic_keypad_picker");
      }
    }

    /**
     * Password covers 1 through 4 follow the same numbered pattern as the header backgrounds, with
     * each digit naming a separate drawable rather than acting as a parameter.
     */
    public static final class BasicPasswordCover1 extends DrawableResource {

      public static final BasicPasswordCover1 instance = new BasicPasswordCover1();

      public BasicPasswordCover1() {
        super("theme_basic_password_cover_1");
      }
    }

    public static final class BasicPasswordCover2 extends DrawableResource {

      public static final BasicPasswordCover2 instance = new BasicPasswordCover2();

      public BasicPasswordCover2() {
        super("theme_basic_password_cover_2");
      }
    }

    public static final class BasicPasswordCover3 extends DrawableResource {

      public static final BasicPasswordCover3 instance = new BasicPasswordCover3();

      public BasicPasswordCover3() {
        super("theme_basic_password_cover_3");
      }
    }

    public static final class BasicPasswordCover4 extends DrawableResource {

      public static final BasicPasswordCover4 instance = new BasicPasswordCover4();

      public BasicPasswordCover4() {
        super("theme_basic_password_cover_4");
      }
    }

    /**
     * From here the names carry no theme_basic prefix. DrawableResource adds only the package and
     * the drawable folder, so every part of a drawable's name, prefix included, must appear in the
     * string passed to super.
     */
    public static final class ImgToolArrangeCenter extends DrawableResource {

      public static final ImgToolArrangeCenter instance = new ImgToolArrangeCenter();

      public ImgToolArrangeCenter() {
        super("img_tool_arrange_center");
      }
    }

    /**
     * The four arrange variants are separate singletons. Nothing here maps an alignment value to a
     * class, so choosing between them is left to callers.
     */
    public static final class ImgToolArrangeDefault extends DrawableResource {

      public static final ImgToolArrangeDefault instance = new ImgToolArrangeDefault();

      public ImgToolArrangeDefault() {
        super("img_tool_arrange_default");
      }
    }

    public static final class ImgToolArrangeLeft extends DrawableResource {

      public static final ImgToolArrangeLeft instance = new ImgToolArrangeLeft();

      public ImgToolArrangeLeft() {
        super("img_tool_arrange_left");
      }
    }

    public static final class ImgToolArrangeRight extends DrawableResource {

      public static final ImgToolArrangeRight instance = new ImgToolArrangeRight();

      public ImgToolArrangeRight() {
        super("img_tool_arrange_right");
      }
    }

    public static final class ImgToolHighlight extends DrawableResource {

      public static final ImgToolHighlight instance = new ImgToolHighlight();

      public ImgToolHighlight() {
        super("img_tool_highlight");
      }
    }

    public static final class ImgToolCheck extends DrawableResource {

      public static final ImgToolCheck instance = new ImgToolCheck();

      public ImgToolCheck() {
        super("img_tool_check");
      }
    }

    public static final class ImgToolPhoto extends DrawableResource {

      public static final ImgToolPhoto instance = new ImgToolPhoto();

      public ImgToolPhoto() {
        super("img_tool_photo");
      }
    }

    public static final class ImgKeypadBack extends DrawableResource {

      public static final ImgKeypadBack instance = new ImgKeypadBack();

      public ImgKeypadBack() {
        super("img_keypad_back");
      }
    }

    public static final class ImgKeypadEmpty extends DrawableResource {

      public static final ImgKeypadEmpty instance = new ImgKeypadEmpty();

      public ImgKeypadEmpty() {
        super("img_keypad_empty");
      }
    }

    public static final class ImgKeypadDivider extends DrawableResource {

      public static final ImgKeypadDivider instance = new ImgKeypadDivider();

      public ImgKeypadDivider() {
        super("img_keypad_divider");
      }
    }

    public static final class ImgToolColorPicker extends DrawableResource {

      public static final ImgToolColorPicker instance = new ImgToolColorPicker();

      public ImgToolColorPicker() {
        super("img_tool_color_picker");
      }
    }

    /**
     * The lock, delete and fingerprint images share the img_password prefix only by name; the
     * class hierarchy does not group them, so code that needs all three must list each class.
     */
    public static final class ImgPasswordLock extends DrawableResource {

      public static final ImgPasswordLock instance = new ImgPasswordLock();

      public ImgPasswordLock() {
        super("img_password_lock");
      }
    }

    public static final class ImgPasswordDelete extends DrawableResource {

      public static final ImgPasswordDelete instance = new ImgPasswordDelete();

      public ImgPasswordDelete() {
        super("img_password_delete");
      }
    }

    public static final class ImgPasswordFingerprint extends DrawableResource {

      public static final ImgPasswordFingerprint instance = new ImgPasswordFingerprint();

      public ImgPasswordFingerprint() {
        super("img_password_fingerprint");
      }
    }

    public static final class ImgClipHeart extends DrawableResource {

      public static final ImgClipHeart instance = new ImgClipHeart();

      public ImgClipHeart() {
        super("img_clip_heart");
      }
    }

    public static final class ImgClipBasic extends DrawableResource {

      public static final ImgClipBasic instance = new ImgClipBasic();

      public ImgClipBasic() {
        super("img_clip_basic");
      }
    }

    public static final class ImgPolaroid extends DrawableResource {

      public static final ImgPolaroid instance = new ImgPolaroid();

      public ImgPolaroid() {
        super("img_polaroid");
      }
    }

    public static final class ImgLoginFailed extends DrawableResource {

      public static final ImgLoginFailed instance = new ImgLoginFailed();

      public ImgLoginFailed() {
        super("img_login_failed");
      }
    }

    /**
     * The segment after the last underscore is part of the drawable name and is passed verbatim.
     * Dropping or altering it would produce a URI for a different, possibly absent, resource.
     */
    public static final class IcEditorBasicPattern extends DrawableResource {

      public static final IcEditorBasicPattern instance = new IcEditorBasicPattern();

      public IcEditorBasicPattern() {
        super("ic_editor_basic_pattern_c048a42d");
      }
    }
  }
}
