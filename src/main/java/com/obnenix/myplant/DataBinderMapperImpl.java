/*
 * Connects Android layout resource ids to the data-binding classes that wrap views inflated from
 * those layouts. getDataBinder turns a layout id into a small local index through layoutIds,
 * checks that the root view's tag reads "layout/<name>_0", and builds the matching binding.
 * getLayoutId runs the other way, from a root tag back to a layout id, and convertBrIdToString
 * names bindable property ids. All lookups read static tables that are filled once in static
 * initializers, so the three tables and the switch must be kept in step by hand.
 */
package com.obnenix.myplant;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ActivityChangePasswordBinding;
import app.databinding.ActivityPolicyBinding;
import app.databinding.AbstractExoPlayerBindingImpl;
import app.databinding.AttachmentItemBinding;
import app.databinding.CalendarFragmentBinding;
import app.databinding.CalendarNoticeBinding;
import app.databinding.DashboardBinding;
import app.databinding.DocumentViewerBindingImpl;
import app.databinding.DrawerItemBindingImpl;
import app.databinding.FoodFragmentBinding;
import app.databinding.ForgotPasswordBindingImpl;
import app.databinding.GroupMenuBindingImpl;
import app.databinding.IconTextItemBindingImpl;
import app.databinding.IconTitleLayoutBinding;
import app.databinding.ImageViewerBindingImpl;
import app.databinding.ItemIconTitleBinding;
import app.databinding.ItemIconTitleBindingImpl;
import app.databinding.ItemIconTitleSubtitleBindingImpl;
import app.databinding.ItemStatusBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.MenuCardBindingImpl;
import app.databinding.MenuItemBindingImpl;
import app.databinding.MenuSelectorBinding;
import app.databinding.NoResultFoodBinding;
import app.databinding.NoticeDetailBinding;
import app.databinding.NoticeListBinding;
import app.databinding.NotificationBindingImpl;
import app.databinding.NotificationItemBinding;
import app.databinding.PickerBindingImpl;
import app.databinding.PlantItemBinding;
import app.databinding.RegisterBindingImpl;
import app.databinding.RowItemNoticeBinding;
import app.databinding.SelectionBindingImpl;
import app.databinding.SettingBinding;
import app.databinding.SheetAttachmentItemBinding;
import app.databinding.SplashBinding;
import app.databinding.ToggleLabelImplBinding;
import app.databinding.WebViewBindingImpl;

/**
 * Extends the androidx DataBinderMapper contract. A null result from either getDataBinder overload
 * means this mapper does not handle the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {


  /**
   * Keys are R.layout resource ids and values are local indexes 1 to 38. SparseIntArray.get
   * returns 0 for a missing key, so numbering starts at 1 and 0 can mean "not one of these
   * layouts". The field is public and mutable, so any put from outside changes what getDataBinder
   * recognises.
   */
  public static final SparseIntArray layoutIds;

  static {
    // The capacity of 38 equals the number of entries below, so the array does not grow while it
    // is filled.
    layoutIds = new SparseIntArray(38);
    // Each index here must equal the case label in getDataBinder that builds the binding for the
    // same layout. For example, activity_calendar maps to 1, and case 1 checks for the tag
    // "layout/activity_calendar_0".
    layoutIds.put(R.layout.activity_calendar, 1);
    layoutIds.put(R.layout.activity_change_password, 2);
    layoutIds.put(R.layout.activity_dashboard, 3);
    layoutIds.put(R.layout.activity_document_viewer, 4);
    layoutIds.put(R.layout.activity_food, 5);
    layoutIds.put(R.layout.activity_forgot_password, 6);
    layoutIds.put(R.layout.activity_group_menu, 7);
    layoutIds.put(R.layout.activity_login, 8);
    layoutIds.put(R.layout.activity_menu_selector, 9);
    layoutIds.put(R.layout.activity_notice, 10);
    layoutIds.put(R.layout.activity_notice_detail, 11);
    layoutIds.put(R.layout.activity_notification, 12);
    layoutIds.put(R.layout.activity_picker, 13);
    layoutIds.put(R.layout.activity_policy, 14);
    layoutIds.put(R.layout.activity_register, 15);
    layoutIds.put(R.layout.activity_setting, 16);
    layoutIds.put(R.layout.activity_splash, 17);
    layoutIds.put(R.layout.activity_web, 18);
    layoutIds.put(R.layout.fragment_document, 19);
    layoutIds.put(R.layout.fragment_image, 20);
    layoutIds.put(R.layout.fragment_video, 21);
    layoutIds.put(R.layout.layout_loader, 22);
    layoutIds.put(R.layout.layout_loader_calendar, 23);
    layoutIds.put(R.layout.layout_loader_food, 24);
    layoutIds.put(R.layout.layout_no_result_calendar, 25);
    layoutIds.put(R.layout.layout_no_result_food, 26);
    layoutIds.put(R.layout.layout_no_result_notice, 27);
    layoutIds.put(R.layout.layout_toolbar, 28);
    layoutIds.put(R.layout.row_item_attachment, 29);
    layoutIds.put(R.layout.row_item_calendar, 30);
    layoutIds.put(R.layout.row_item_drawer, 31);
    layoutIds.put(R.layout.row_item_menu, 32);
    layoutIds.put(R.layout.row_item_menu_selector, 33);
    layoutIds.put(R.layout.row_item_notice, 34);
    layoutIds.put(R.layout.row_item_notification, 35);
    layoutIds.put(R.layout.row_item_picker, 36);
    layoutIds.put(R.layout.row_item_sheet_attachment, 37);
    layoutIds.put(R.layout.sheet_attachment, 38);
  }

  /**
   * Returns the androidx base adapters mapper as the one dependency of this mapper. The list is
   * sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves the binding in three steps: layout id to local index, root tag check, then
   * construction. An unknown layout gives null, while a known layout with a missing or wrong tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in layoutIds comes back as 0 and fails the check below, so the
    // method falls through to return null without reading the view.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name and a _0 suffix. The tag is how the method
      // confirms that the view really came from the layout the caller named.
      final Object tag = view.getTag();
      if(tag == null) {
        // Reached only for a layout that this mapper knows, so an untagged root means the view was
        // not inflated with its data-binding tags.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 38 has a case, and each case either returns a binding or throws. The
      // equals call is on the string literal, but tag is already known to be non-null at this
      // point.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_calendar gives index 1. The tag
        // "layout/activity_calendar_0" then yields a new CalendarFragmentBinding, and any other
        // tag throws with the received value in the message.
        case  1: {
          if("layout/activity_calendar_0".equals(tag)) {
            return new CalendarFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_dashboard_0".equals(tag)) {
            return new DashboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_document_viewer_0".equals(tag)) {
            return new DocumentViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_viewer is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_food_0".equals(tag)) {
            return new FoodFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_food is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_group_menu_0".equals(tag)) {
            return new GroupMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_menu is invalid. Received: " + tag);
        }
        // Index 8 handles activity_login. It is the index that getLayoutId's result for
        // "layout/activity_login_0" leads to when that id is passed back into this method.
        case  8: {
          if("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_menu_selector_0".equals(tag)) {
            return new MenuSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu_selector is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_notice_0".equals(tag)) {
            return new NoticeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_notice_detail_0".equals(tag)) {
            return new NoticeDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_notification_0".equals(tag)) {
            return new NotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_picker_0".equals(tag)) {
            return new PickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picker is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_policy_0".equals(tag)) {
            return new ActivityPolicyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_policy is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/activity_setting_0".equals(tag)) {
            return new SettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/activity_web_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_document_0".equals(tag)) {
            return new NoResultFoodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_image_0".equals(tag)) {
            return new ImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        // Index 21 handles fragment_video. The tag has the same shape as all other cases: the
        // layout file name followed by _0.
        case  21: {
          if("layout/fragment_video_0".equals(tag)) {
            return new AbstractExoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/layout_loader_0".equals(tag)) {
            return new IconTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loader is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/layout_loader_calendar_0".equals(tag)) {
            return new IconTitleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loader_calendar is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/layout_loader_food_0".equals(tag)) {
            return new ItemIconTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loader_food is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/layout_no_result_calendar_0".equals(tag)) {
            return new ItemIconTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_result_calendar is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/layout_no_result_food_0".equals(tag)) {
            return new ItemIconTitleSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_result_food is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/layout_no_result_notice_0".equals(tag)) {
            return new PlantItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_result_notice is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new ItemStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/row_item_attachment_0".equals(tag)) {
            return new AttachmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_attachment is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/row_item_calendar_0".equals(tag)) {
            return new CalendarNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_calendar is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/row_item_drawer_0".equals(tag)) {
            return new DrawerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_drawer is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/row_item_menu_0".equals(tag)) {
            return new MenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_menu is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/row_item_menu_selector_0".equals(tag)) {
            return new MenuCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_menu_selector is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/row_item_notice_0".equals(tag)) {
            return new RowItemNoticeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_notice is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/row_item_notification_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_notification is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/row_item_picker_0".equals(tag)) {
            return new ToggleLabelImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_picker is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/row_item_sheet_attachment_0".equals(tag)) {
            return new SheetAttachmentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_item_sheet_attachment is invalid. Received: " + tag);
        }
        // Index 38 is the last and highest index, matching the final put in the static block and
        // the capacity given to layoutIds.
        case  38: {
          if("layout/sheet_attachment_0".equals(tag)) {
            return new SelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_attachment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds had no entry for layoutId, because every case inside the switch
    // returns or throws.
    return null;
  }

  /**
   * The overload for a layout inflated as several root views. Its only effect besides returning is
   * the tag check on the first view, and it returns null on every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, so a null or empty array gives null and never an index
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same 0-means-unknown rule as the single-view overload. An unknown layout
    // therefore skips the tag check entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag to a layout resource id, with 0 returned for anything unknown.
   * For example, "layout/activity_login_0" gives R.layout.activity_login, which layoutIds then
   * maps to index 8.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup. HashMap would accept a null key, but no null key is
    // ever stored.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check stops the Integer from being unboxed when the tag is absent. Unboxing a null
    // here would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a bindable property id. For an id that is not in the table,
   * SparseArray.get returns null, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The nested holder class is initialised by the JVM on first access, so this table is built only
   * when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five property ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Each value is the property's name as a string. For example, BR.viewModel maps to
      // "viewModel".
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.label, "label");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  // The root tag of each layout, "layout/<name>_0", back to its layout id.
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 38 becomes an internal table of 64 buckets. At the default load
     * factor of 0.75, the table resizes only past 48 entries, so the 38 puts below never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key must match the literal that the corresponding switch case compares against. A key
      // added here without a layoutIds entry yields a layout id that getDataBinder answers with
      // null.
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_document_viewer_0", R.layout.activity_document_viewer);
      sKeys.put("layout/activity_food_0", R.layout.activity_food);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_group_menu_0", R.layout.activity_group_menu);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_menu_selector_0", R.layout.activity_menu_selector);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_notice_detail_0", R.layout.activity_notice_detail);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_picker_0", R.layout.activity_picker);
      sKeys.put("layout/activity_policy_0", R.layout.activity_policy);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_document_0", R.layout.fragment_document);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/layout_loader_0", R.layout.layout_loader);
      sKeys.put("layout/layout_loader_calendar_0", R.layout.layout_loader_calendar);
      sKeys.put("layout/layout_loader_food_0", R.layout.layout_loader_food);
      sKeys.put("layout/layout_no_result_calendar_0", R.layout.layout_no_result_calendar);
      sKeys.put("layout/layout_no_result_food_0", R.layout.layout_no_result_food);
      sKeys.put("layout/layout_no_result_notice_0", R.layout.layout_no_result_notice);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/row_item_attachment_0", R.layout.row_item_attachment);
      sKeys.put("layout/row_item_calendar_0", R.layout.row_item_calendar);
      sKeys.put("layout/row_item_drawer_0", R.layout.row_item_drawer);
      sKeys.put("layout/row_item_menu_0", R.layout.row_item_menu);
      sKeys.put("layout/row_item_menu_selector_0", R.layout.row_item_menu_selector);
      sKeys.put("layout/row_item_notice_0", R.layout.row_item_notice);
      sKeys.put("layout/row_item_notification_0", R.layout.row_item_notification);
      sKeys.put("layout/row_item_picker_0", R.layout.row_item_picker);
      sKeys.put("layout/row_item_sheet_attachment_0", R.layout.row_item_sheet_attachment);
      // This is the last of the 38 entries. The same layout appears as index 38 in layoutIds and
      // as the last case in the switch.
      sKeys.put("layout/sheet_attachment_0", R.layout.sheet_attachment);
    }
  }
}
