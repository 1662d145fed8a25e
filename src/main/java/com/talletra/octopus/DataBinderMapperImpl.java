/*
 * Maps layout resource ids and view tag strings to binding objects for thirty layouts, and maps
 * binding-variable ids to their names. A caller can pass a layout id straight to getDataBinder, or
 * first turn a root view's tag into that id with getLayoutId. getDataBinder translates the
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, switches on it, checks
 * the view's tag against the one string that layout expects, and builds the matching binding
 * class. All lookup tables are static, filled once in static initializers and only read
 * afterwards.
 */
package com.talletra.octopus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talletra.octopus.databinding.ActivityAddBankCardBindingImpl;
import com.talletra.octopus.databinding.ActivityBrokerageListBindingImpl;
import com.talletra.octopus.databinding.ActivityChangePwdBindingImpl;
import com.talletra.octopus.databinding.ActivityCustomerDetailBindingImpl;
import com.talletra.octopus.databinding.ActivityCustomerEditBindingImpl;
import com.talletra.octopus.databinding.ActivityCustomerFollowBindingImpl;
import com.talletra.octopus.databinding.ActivityCustomerListBindingImpl;
import com.talletra.octopus.databinding.ActivityHouseTypeDetailBindingImpl;
import com.talletra.octopus.databinding.ActivityHousesDetailBindingImpl;
import com.talletra.octopus.databinding.ActivityHousesListBindingImpl;
import com.talletra.octopus.databinding.ActivityHousesSelectionBindingImpl;
import com.talletra.octopus.databinding.ActivityLoginBindingImpl;
import com.talletra.octopus.databinding.ActivityMapBindingImpl;
import com.talletra.octopus.databinding.ActivityMineSettingBindingImpl;
import com.talletra.octopus.databinding.ActivityMyBankCardBindingImpl;
import com.talletra.octopus.databinding.ActivityMyFavoriteBindingImpl;
import com.talletra.octopus.databinding.ActivityNoticeDetailBindingImpl;
import com.talletra.octopus.databinding.ActivityNoticeListBindingImpl;
import com.talletra.octopus.databinding.ActivityRecommendBindingImpl;
import com.talletra.octopus.databinding.ActivityRegBindingImpl;
import com.talletra.octopus.databinding.ActivityResetPasswordBindingImpl;
import com.talletra.octopus.databinding.ActivitySecurityCenterBindingImpl;
import com.talletra.octopus.databinding.ActivitySendSmsBindingImpl;
import com.talletra.octopus.databinding.ActivitySystemCustomerBindingImpl;
import com.talletra.octopus.databinding.FragmentCustomerBindingImpl;
import com.talletra.octopus.databinding.FragmentHomeBindingImpl;
import com.talletra.octopus.databinding.FragmentMineBindingImpl;
import com.talletra.octopus.databinding.FragmentRegDoneBindingImpl;
import com.talletra.octopus.databinding.FragmentRegFirstBindingImpl;
import com.talletra.octopus.databinding.FragmentRegSecondBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static, so every instance of this mapper behaves the same and an instance carries
 * no fields of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run densely from 1 to 30, one per layout, and start at 1 because SparseIntArray.get
   * returns 0 for a missing key. getDataBinder reads 0 as "not one of this mapper's layouts", so
   * no constant may be 0. A new layout needs a new constant, an entry in each static table, and a
   * case in the switch.
   */
  private static final int LAYOUT_ACTIVITYADDBANKCARD = 1;

  private static final int LAYOUT_ACTIVITYBROKERAGELIST = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMEREDIT = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMERFOLLOW = 6;

  private static final int LAYOUT_ACTIVITYCUSTOMERLIST = 7;

  private static final int LAYOUT_ACTIVITYHOUSETYPEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYHOUSESDETAIL = 9;

  private static final int LAYOUT_ACTIVITYHOUSESLIST = 10;

  private static final int LAYOUT_ACTIVITYHOUSESSELECTION = 11;

  private static final int LAYOUT_ACTIVITYLOGIN = 12;

  private static final int LAYOUT_ACTIVITYMAP = 13;

  private static final int LAYOUT_ACTIVITYMINESETTING = 14;

  private static final int LAYOUT_ACTIVITYMYBANKCARD = 15;

  private static final int LAYOUT_ACTIVITYMYFAVORITE = 16;

  private static final int LAYOUT_ACTIVITYNOTICEDETAIL = 17;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 18;

  private static final int LAYOUT_ACTIVITYRECOMMEND = 19;

  private static final int LAYOUT_ACTIVITYREG = 20;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 21;

  private static final int LAYOUT_ACTIVITYSECURITYCENTER = 22;

  private static final int LAYOUT_ACTIVITYSENDSMS = 23;

  private static final int LAYOUT_ACTIVITYSYSTEMCUSTOMER = 24;

  private static final int LAYOUT_FRAGMENTCUSTOMER = 25;

  private static final int LAYOUT_FRAGMENTHOME = 26;

  private static final int LAYOUT_FRAGMENTMINE = 27;

  private static final int LAYOUT_FRAGMENTREGDONE = 28;

  private static final int LAYOUT_FRAGMENTREGFIRST = 29;

  /**
   * Thirty is both the highest local id and the number of layouts, matching the capacities given
   * to both lookup tables.
   */
  private static final int LAYOUT_FRAGMENTREGSECOND = 30;

  /**
   * Translates an R.layout resource id into the local id used by the switch in getDataBinder,
   * whose cases are the local constants above rather than resource ids.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Filled once when the class is initialised, before any method here can read it. Each of the
    // thirty layouts appears exactly once, and the order of these puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_add_bank_card, LAYOUT_ACTIVITYADDBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_brokerage_list, LAYOUT_ACTIVITYBROKERAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_customer_detail, LAYOUT_ACTIVITYCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_customer_edit, LAYOUT_ACTIVITYCUSTOMEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_customer_follow, LAYOUT_ACTIVITYCUSTOMERFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_customer_list, LAYOUT_ACTIVITYCUSTOMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_house_type_detail, LAYOUT_ACTIVITYHOUSETYPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_houses_detail, LAYOUT_ACTIVITYHOUSESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_houses_list, LAYOUT_ACTIVITYHOUSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_houses_selection, LAYOUT_ACTIVITYHOUSESSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_mine_setting, LAYOUT_ACTIVITYMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_my_bank_card, LAYOUT_ACTIVITYMYBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_my_favorite, LAYOUT_ACTIVITYMYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_notice_detail, LAYOUT_ACTIVITYNOTICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_recommend, LAYOUT_ACTIVITYRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_reg, LAYOUT_ACTIVITYREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_security_center, LAYOUT_ACTIVITYSECURITYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_send_sms, LAYOUT_ACTIVITYSENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.activity_system_customer, LAYOUT_ACTIVITYSYSTEMCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.fragment_customer, LAYOUT_FRAGMENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.fragment_reg_done, LAYOUT_FRAGMENTREGDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.fragment_reg_first, LAYOUT_FRAGMENTREGFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talletra.octopus.R.layout.fragment_reg_second, LAYOUT_FRAGMENTREGSECOND);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.activity_login maps to local id
   * 12, the switch takes the LAYOUT_ACTIVITYLOGIN case, and a tag equal to
   * "layout/activity_login_0" yields an ActivityLoginBindingImpl, while any other tag throws
   * IllegalArgumentException. A layout id absent from the table returns null without the view
   * being read, but for a known id the view must be non-null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for a resource id absent from the table, which is how unknown layouts are told
    // apart from known ones.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check; unknown ones skip straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and then reused for the null check and for every string comparison in
      // the switch.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than as a null result,
      // so the caller learns that the view does not match the layout id it passed.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case handles exactly one local id, and every case body either returns or throws. No
      // case falls through to the next, and none reaches the return null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBANKCARD: {
          // Calling equals on the literal means a tag that is not a String compares unequal and
          // leads to the IllegalArgumentException below, instead of failing on a cast.
          if ("layout/activity_add_bank_card_0".equals(tag)) {
            return new ActivityAddBankCardBindingImpl(component, view);
          }
          // The message carries the tag actually found. For example, passing an activity_map root
          // with the activity_add_bank_card id reports "Received: layout/activity_map_0".
          throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROKERAGELIST: {
          if ("layout/activity_brokerage_list_0".equals(tag)) {
            return new ActivityBrokerageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brokerage_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
          if ("layout/activity_customer_detail_0".equals(tag)) {
            return new ActivityCustomerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMEREDIT: {
          if ("layout/activity_customer_edit_0".equals(tag)) {
            return new ActivityCustomerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERFOLLOW: {
          if ("layout/activity_customer_follow_0".equals(tag)) {
            return new ActivityCustomerFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERLIST: {
          if ("layout/activity_customer_list_0".equals(tag)) {
            return new ActivityCustomerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSETYPEDETAIL: {
          if ("layout/activity_house_type_detail_0".equals(tag)) {
            return new ActivityHouseTypeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_house_type_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSESDETAIL: {
          if ("layout/activity_houses_detail_0".equals(tag)) {
            return new ActivityHousesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_houses_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSESLIST: {
          if ("layout/activity_houses_list_0".equals(tag)) {
            return new ActivityHousesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_houses_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOUSESSELECTION: {
          if ("layout/activity_houses_selection_0".equals(tag)) {
            return new ActivityHousesSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_houses_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINESETTING: {
          if ("layout/activity_mine_setting_0".equals(tag)) {
            return new ActivityMineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBANKCARD: {
          if ("layout/activity_my_bank_card_0".equals(tag)) {
            return new ActivityMyBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFAVORITE: {
          if ("layout/activity_my_favorite_0".equals(tag)) {
            return new ActivityMyFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICEDETAIL: {
          if ("layout/activity_notice_detail_0".equals(tag)) {
            return new ActivityNoticeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICELIST: {
          if ("layout/activity_notice_list_0".equals(tag)) {
            return new ActivityNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECOMMEND: {
          if ("layout/activity_recommend_0".equals(tag)) {
            return new ActivityRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREG: {
          // Each expected tag is the layout name with "layout/" in front and "_0" after. The same
          // string is the key in InnerLayoutIdLookup, so a tag that getLayoutId resolves also
          // passes this check.
          if ("layout/activity_reg_0".equals(tag)) {
            return new ActivityRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYCENTER: {
          if ("layout/activity_security_center_0".equals(tag)) {
            return new ActivitySecurityCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDSMS: {
          if ("layout/activity_send_sms_0".equals(tag)) {
            return new ActivitySendSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMCUSTOMER: {
          if ("layout/activity_system_customer_0".equals(tag)) {
            return new ActivitySystemCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMER: {
          if ("layout/fragment_customer_0".equals(tag)) {
            return new FragmentCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGDONE: {
          if ("layout/fragment_reg_done_0".equals(tag)) {
            return new FragmentRegDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reg_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGFIRST: {
          if ("layout/fragment_reg_first_0".equals(tag)) {
            return new FragmentRegFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reg_first is invalid. Received: " + tag);
        }
        // This is the last case. A new layout's case goes alongside these, with its own constant,
        // tag string and binding class.
        case  LAYOUT_FRAGMENTREGSECOND: {
          if ("layout/fragment_reg_second_0".equals(tag)) {
            return new FragmentRegSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reg_second is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, since all thirty known local
    // ids have a case that returns or throws.
    return null;
  }

  /**
   * This overload takes an array of views. A null or empty array gives null at once. For a layout
   * in the table, only views[0]'s tag is read, and a null tag throws RuntimeException. Every other
   * input returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test runs before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule applies as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Works in the reverse direction from a tag, returning the R.layout resource id for a string
   * such as "layout/fragment_home_0". A null or unknown tag gives 0, meaning no match. The
   * returned id can then be passed to getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also miss here, since no null key is stored; this check just returns
    // the same 0 sooner.
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer so that a missing key shows up as null. Unboxing it
    // directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns a binding variable's name from its id: 0 gives "_all" and 1 gives "vm". Any other id
   * gives null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on each call, holding one further mapper from the base-adapters library for
   * the data-binding framework to consult alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static initializer runs on first use of sKeys. The table is written only there, and
   * nothing changes it afterwards.
   */
  public static class InnerBrLookup {
    /**
     * Keyed by binding variable id and sized for its two entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * The tag table sits in its own nested class, so the map is built the first time getLayoutId
   * reads sKeys rather than when DataBinderMapperImpl itself is loaded.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings getDataBinder compares against, and values are R.layout ids.
     * Each of the thirty entries pairs with one key of INTERNAL_LAYOUT_ID_LOOKUP, so an id
     * returned from here always reaches a case in the switch.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);
    static {
      // A new layout needs its tag added here too. A layout missing here would still bind when its
      // id is passed directly, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/activity_add_bank_card_0", com.talletra.octopus.R.layout.activity_add_bank_card);
      sKeys.put("layout/activity_brokerage_list_0", com.talletra.octopus.R.layout.activity_brokerage_list);
      sKeys.put("layout/activity_change_pwd_0", com.talletra.octopus.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_customer_detail_0", com.talletra.octopus.R.layout.activity_customer_detail);
      sKeys.put("layout/activity_customer_edit_0", com.talletra.octopus.R.layout.activity_customer_edit);
      sKeys.put("layout/activity_customer_follow_0", com.talletra.octopus.R.layout.activity_customer_follow);
      sKeys.put("layout/activity_customer_list_0", com.talletra.octopus.R.layout.activity_customer_list);
      sKeys.put("layout/activity_house_type_detail_0", com.talletra.octopus.R.layout.activity_house_type_detail);
      sKeys.put("layout/activity_houses_detail_0", com.talletra.octopus.R.layout.activity_houses_detail);
      sKeys.put("layout/activity_houses_list_0", com.talletra.octopus.R.layout.activity_houses_list);
      sKeys.put("layout/activity_houses_selection_0", com.talletra.octopus.R.layout.activity_houses_selection);
      sKeys.put("layout/activity_login_0", com.talletra.octopus.R.layout.activity_login);
      sKeys.put("layout/activity_map_0", com.talletra.octopus.R.layout.activity_map);
      sKeys.put("layout/activity_mine_setting_0", com.talletra.octopus.R.layout.activity_mine_setting);
      sKeys.put("layout/activity_my_bank_card_0", com.talletra.octopus.R.layout.activity_my_bank_card);
      sKeys.put("layout/activity_my_favorite_0", com.talletra.octopus.R.layout.activity_my_favorite);
      sKeys.put("layout/activity_notice_detail_0", com.talletra.octopus.R.layout.activity_notice_detail);
      sKeys.put("layout/activity_notice_list_0", com.talletra.octopus.R.layout.activity_notice_list);
      sKeys.put("layout/activity_recommend_0", com.talletra.octopus.R.layout.activity_recommend);
      sKeys.put("layout/activity_reg_0", com.talletra.octopus.R.layout.activity_reg);
      sKeys.put("layout/activity_reset_password_0", com.talletra.octopus.R.layout.activity_reset_password);
      sKeys.put("layout/activity_security_center_0", com.talletra.octopus.R.layout.activity_security_center);
      sKeys.put("layout/activity_send_sms_0", com.talletra.octopus.R.layout.activity_send_sms);
      sKeys.put("layout/activity_system_customer_0", com.talletra.octopus.R.layout.activity_system_customer);
      sKeys.put("layout/fragment_customer_0", com.talletra.octopus.R.layout.fragment_customer);
      sKeys.put("layout/fragment_home_0", com.talletra.octopus.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.talletra.octopus.R.layout.fragment_mine);
      sKeys.put("layout/fragment_reg_done_0", com.talletra.octopus.R.layout.fragment_reg_done);
      sKeys.put("layout/fragment_reg_first_0", com.talletra.octopus.R.layout.fragment_reg_first);
      // This is the final entry. The map holds exactly thirty tags, one for each local id from 1
      // to 30.
      sKeys.put("layout/fragment_reg_second_0", com.talletra.octopus.R.layout.fragment_reg_second);
    }
  }
}
