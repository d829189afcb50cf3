/*
 * Resolves a data-binding object for an inflated layout. A static table turns each of 23 R.layout
 * ids into an internal constant from 1 to 23. getDataBinder looks the id up, checks that the
 * view's tag is the expected "layout/<name>_0" string, and constructs the matching binding class
 * from the component and view. Ids not in the table yield null, a missing tag throws
 * RuntimeException, and a wrong tag throws IllegalArgumentException. The multi-view variant never
 * returns a binding, and collectDependencies reports no other mappers.
 */
package com.obdarel.sosonote;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BodyTextBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.CalendarEditorBinding;
import app.binding.QuanoDexBindingImpl;
import app.binding.QuanoDexItemBinding;
import app.binding.EmojiItemBinding;
import app.binding.FontsFragmentBinding;
import app.binding.FragmentBackgroundBinding;
import app.binding.HighlightKeypadSubBinding;
import app.binding.KeypadBindingImpl;
import app.binding.KeypadColorBinding;
import app.binding.MonthTitleFragmentBinding;
import app.binding.PasswordBinding;
import app.binding.PasswordBindingImpl;
import app.binding.PhotoDetailBinding;
import app.binding.PhotoItemBinding;
import app.binding.PhotoViewBinding;
import app.binding.RecyclerViewFragmentBinding;
import app.binding.SettingsBindingImpl;
import app.binding.SettingsFragmentBinding;
import app.binding.ThemeItemBindingImpl;
import app.binding.ThemeSelectBindingImpl;
import app.binding.ThemeStoreFragmentBinding;

import com.obdarel.sosonote.pro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state apart from the static lookup table, which is filled once when the class is
 * initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBACKUPRESTORE = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMFONT = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPASSWORD = 4;

  private static final int LAYOUT_ACTIVITYPHOTODETAIL = 5;

  private static final int LAYOUT_ACTIVITYSETTINGS = 6;

  private static final int LAYOUT_ACTIVITYTHEMESTORE = 7;

  private static final int LAYOUT_FRAGMENTDAYEMOJILIST = 8;

  private static final int LAYOUT_FRAGMENTMAIN = 9;

  private static final int LAYOUT_FRAGMENTPASSWORD = 10;

  private static final int LAYOUT_FRAGMENTPHOTODETAILOPTIONBOTTOM = 11;

  private static final int LAYOUT_FRAGMENTSELECTDAYEMOJIBOTTOM = 12;

  private static final int LAYOUT_FRAGMENTTHEMESLIDE = 13;

  private static final int LAYOUT_ITEMCUSTOMFONT = 14;

  private static final int LAYOUT_ITEMDAYEMOJI = 15;

  private static final int LAYOUT_ITEMPHOTO = 16;

  private static final int LAYOUT_ITEMPHOTOVIEW = 17;

  private static final int LAYOUT_LAYOUTEDITORTOOLBAR = 18;

  private static final int LAYOUT_LAYOUTHORIZONTALSCROLLKEYBOARD = 19;

  private static final int LAYOUT_VIEWDAYTITLE = 20;

  private static final int LAYOUT_VIEWMONTHTITLE = 21;

  private static final int LAYOUT_VIEWPASSWORDDIGITS = 22;

  private static final int LAYOUT_VIEWSETTINGLABELANDVALUE = 23;

  /**
   * The initial capacity of 23 matches the number of entries put below; keys are R.layout ids and
   * values are the constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put pairs a layout with one constant, and the switch in getDataBinder selects by that
    // constant. A new layout therefore needs an entry here, a constant and a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_restore, LAYOUT_ACTIVITYBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_font, LAYOUT_ACTIVITYCUSTOMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_detail, LAYOUT_ACTIVITYPHOTODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme_store, LAYOUT_ACTIVITYTHEMESTORE);
    // The pairing, not the constant's name, decides which case handles a layout:
    // fragment_quanodex_list goes to LAYOUT_FRAGMENTDAYEMOJILIST, value 8, and item_quanodex below
    // goes to LAYOUT_ITEMDAYEMOJI, value 15.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quanodex_list, LAYOUT_FRAGMENTDAYEMOJILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_detail_option_bottom, LAYOUT_FRAGMENTPHOTODETAILOPTIONBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_quanodex_bottom, LAYOUT_FRAGMENTSELECTDAYEMOJIBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_slide, LAYOUT_FRAGMENTTHEMESLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_font, LAYOUT_ITEMCUSTOMFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quanodex, LAYOUT_ITEMDAYEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_view, LAYOUT_ITEMPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editor_tool_bar, LAYOUT_LAYOUTEDITORTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_scroll_keyboard, LAYOUT_LAYOUTHORIZONTALSCROLLKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_day_title, LAYOUT_VIEWDAYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_month_title, LAYOUT_VIEWMONTHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_password_digits, LAYOUT_VIEWPASSWORDDIGITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_label_and_value, LAYOUT_VIEWSETTINGLABELANDVALUE);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 only sizes the backing array; nothing is added, so the returned list is
    // empty and no other mapper is consulted.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table gives 0, which skips the block and reaches the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared as a whole string against the single value each layout accepts.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown for any known layout whose view has no tag, before the switch is reached.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag ending in _0 for its layout and builds one fixed binding
      // class. Any other tag throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBACKUPRESTORE: {
          if("layout/activity_backup_restore_0".equals(tag)) {
            // E.g. a view from activity_backup_restore tagged "layout/activity_backup_restore_0"
            // yields a SettingsBindingImpl; the same layout id with the tag
            // "layout/activity_main_0" throws instead.
            return new SettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMFONT: {
          if("layout/activity_custom_font_0".equals(tag)) {
            return new FontsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new FragmentBackgroundBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if("layout/activity_password_0".equals(tag)) {
            // activity_password and fragment_password produce different classes: PasswordBinding
            // here and PasswordBindingImpl in case 10.
            return new PasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTODETAIL: {
          if("layout/activity_photo_detail_0".equals(tag)) {
            return new PhotoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new SettingsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMESTORE: {
          if("layout/activity_theme_store_0".equals(tag)) {
            return new ThemeStoreFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_store is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAYEMOJILIST: {
          if("layout/fragment_quanodex_list_0".equals(tag)) {
            return new RecyclerViewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quanodex_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            // The binding class names do not follow the layout names; fragment_main, for instance,
            // yields CalendarEditorBinding, so each case has to be read on its own.
            return new CalendarEditorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORD: {
          if("layout/fragment_password_0".equals(tag)) {
            return new PasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTODETAILOPTIONBOTTOM: {
          if("layout/fragment_photo_detail_option_bottom_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_detail_option_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTDAYEMOJIBOTTOM: {
          if("layout/fragment_select_quanodex_bottom_0".equals(tag)) {
            return new QuanoDexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_quanodex_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEMESLIDE: {
          if("layout/fragment_theme_slide_0".equals(tag)) {
            return new ThemeSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMFONT: {
          if("layout/item_custom_font_0".equals(tag)) {
            // item_custom_font is bound with ThemeItemBindingImpl, while activity_custom_font in
            // case 2 uses FontsFragmentBinding.
            return new ThemeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAYEMOJI: {
          if("layout/item_quanodex_0".equals(tag)) {
            return new EmojiItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quanodex is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTO: {
          if("layout/item_photo_0".equals(tag)) {
            return new PhotoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOVIEW: {
          if("layout/item_photo_view_0".equals(tag)) {
            return new PhotoViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITORTOOLBAR: {
          if("layout/layout_editor_tool_bar_0".equals(tag)) {
            return new HighlightKeypadSubBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_editor_tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHORIZONTALSCROLLKEYBOARD: {
          if("layout/layout_horizontal_scroll_keyboard_0".equals(tag)) {
            return new KeypadColorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_horizontal_scroll_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDAYTITLE: {
          if("layout/view_day_title_0".equals(tag)) {
            return new QuanoDexItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_day_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMONTHTITLE: {
          if("layout/view_month_title_0".equals(tag)) {
            return new MonthTitleFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_month_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPASSWORDDIGITS: {
          if("layout/view_password_digits_0".equals(tag)) {
            // view_password_digits yields KeypadBindingImpl, a different class from the
            // KeypadColorBinding used for layout_horizontal_scroll_keyboard.
            return new KeypadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_password_digits is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGLABELANDVALUE: {
          if("layout/view_setting_label_and_value_0".equals(tag)) {
            return new BodyTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_label_and_value is invalid. Received: " + tag);
        }
      }
    }
    // Every constant from 1 to 23 has a case that returns or throws, so only layout ids absent
    // from the table reach this line.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this variant never builds a binding; a known
    // layout whose first view carries a tag still gets null.
    return null;
  }
}
