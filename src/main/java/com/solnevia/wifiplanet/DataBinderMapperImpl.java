/*
 * Maps Android layout resource ids and root-view tags to the binding classes for 33 layouts, and
 * supplies the id and name lookups that the data binding library asks a mapper for. A layout id is
 * first turned into a private index from 1 to 33 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then switches on that index, checks the root view's tag string and constructs the matching
 * BindingImpl. getLayoutId works the other way, from a tag string back to a layout id through
 * InnerLayoutIdLookup. collectDependencies returns two further mappers, and all tables are static,
 * filled once in static initializers and only read afterwards.
 */
package com.solnevia.wifiplanet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solnevia.wifiplanet.databinding.ActivityAccelerateBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityBaseBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityChatBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityCollectionBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityDeepCleanBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityFeedbackBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityInviteBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityLoginBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityLuckyDrawBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityMainBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityNetworkOptimizeBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityNetworkTestBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityPhoneCoolBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityPreventCnBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityRecordBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivitySafetyInspectionBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivitySearchBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivitySettingBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivitySnapUpBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivitySnapUpListBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityWeChatCleanBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityWebViewBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityWifiInfoBindingImpl;
import com.solnevia.wifiplanet.databinding.ActivityWithdrawalBindingImpl;
import com.solnevia.wifiplanet.databinding.ChatItemBindingImpl;
import com.solnevia.wifiplanet.databinding.FragmentBaseBindingImpl;
import com.solnevia.wifiplanet.databinding.FragmentBlindboxBindingImpl;
import com.solnevia.wifiplanet.databinding.FragmentGameBindingImpl;
import com.solnevia.wifiplanet.databinding.FragmentHomepageBindingImpl;
import com.solnevia.wifiplanet.databinding.FragmentHomepageChildBindingImpl;
import com.solnevia.wifiplanet.databinding.FragmentMyBindingImpl;
import com.solnevia.wifiplanet.databinding.InviteTopBindingImpl;
import com.solnevia.wifiplanet.databinding.SnapupFragmentItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout means changing five places together: an import, a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and an InnerLayoutIdLookup
 * entry. If one of these is missing, that layout resolves to null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes run from 1 to 33 without gaps. 0 is left unused because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one of the layouts
   * listed here". These indexes have meaning only inside this class and are not R.layout ids.
   */
  private static final int LAYOUT_ACTIVITYACCELERATE = 1;

  private static final int LAYOUT_ACTIVITYBASE = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 4;

  private static final int LAYOUT_ACTIVITYDEEPCLEAN = 5;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_ACTIVITYINVITE = 7;

  private static final int LAYOUT_ACTIVITYLOGIN = 8;

  private static final int LAYOUT_ACTIVITYLUCKYDRAW = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYNETWORKOPTIMIZE = 11;

  private static final int LAYOUT_ACTIVITYNETWORKTEST = 12;

  private static final int LAYOUT_ACTIVITYPHONECOOL = 13;

  private static final int LAYOUT_ACTIVITYPREVENTCN = 14;

  private static final int LAYOUT_ACTIVITYRECORD = 15;

  private static final int LAYOUT_ACTIVITYSAFETYINSPECTION = 16;

  private static final int LAYOUT_ACTIVITYSEARCH = 17;

  private static final int LAYOUT_ACTIVITYSETTING = 18;

  private static final int LAYOUT_ACTIVITYSNAPUP = 19;

  private static final int LAYOUT_ACTIVITYSNAPUPLIST = 20;

  private static final int LAYOUT_ACTIVITYWECHATCLEAN = 21;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 22;

  private static final int LAYOUT_ACTIVITYWIFIINFO = 23;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 24;

  private static final int LAYOUT_CHATITEM = 25;

  private static final int LAYOUT_FRAGMENTBASE = 26;

  private static final int LAYOUT_FRAGMENTBLINDBOX = 27;

  private static final int LAYOUT_FRAGMENTGAME = 28;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 29;

  private static final int LAYOUT_FRAGMENTHOMEPAGECHILD = 30;

  private static final int LAYOUT_FRAGMENTMY = 31;

  private static final int LAYOUT_INVITETOP = 32;

  private static final int LAYOUT_SNAPUPFRAGMENTITEM = 33;

  /**
   * Sized for the 33 entries put below. Keys are R.layout resource ids and values are the private
   * indexes above; a layout id that is not present reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each line pairs one layout resource with its own index. If two layouts shared an index, the
    // switch would build the wrong binding class, and a repeated resource key would replace the
    // earlier index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_accelerate, LAYOUT_ACTIVITYACCELERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_clean, LAYOUT_ACTIVITYDEEPCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lucky_draw, LAYOUT_ACTIVITYLUCKYDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_optimize, LAYOUT_ACTIVITYNETWORKOPTIMIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_test, LAYOUT_ACTIVITYNETWORKTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_cool, LAYOUT_ACTIVITYPHONECOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prevent_cn, LAYOUT_ACTIVITYPREVENTCN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safety_inspection, LAYOUT_ACTIVITYSAFETYINSPECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snap_up, LAYOUT_ACTIVITYSNAPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_snap_up_list, LAYOUT_ACTIVITYSNAPUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_we_chat_clean, LAYOUT_ACTIVITYWECHATCLEAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_info, LAYOUT_ACTIVITYWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item, LAYOUT_CHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blindbox, LAYOUT_FRAGMENTBLINDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_child, LAYOUT_FRAGMENTHOMEPAGECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_top, LAYOUT_INVITETOP);
    // This last entry brings the count to 33, which matches the constructor capacity; adding more
    // entries still works because the array grows.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.snapup_fragment_item, LAYOUT_SNAPUPFRAGMENTITEM);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is turned into a private index,
   * the view's tag is compared with the one tag string accepted for that layout, and a new
   * BindingImpl is constructed when they match. Layouts not listed here give null rather than an
   * exception. For a listed layout whose view has no tag or the wrong tag, the method throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_chat gives 3, while an id that is not in the table gives 0,
    // the SparseIntArray default for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indexes 1 to 33 reach the switch; any other value drops through to the null return at
    // the end.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a listed layout with an untagged root fails with a
      // RuntimeException whichever case it belongs to.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: it accepts exactly one tag string of the form
      // "layout/<name>_0" and throws IllegalArgumentException, naming the layout and the received
      // tag, for anything else. No case falls through, because each block either returns or
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCELERATE: {
          // equals is called on the literal, so a tag that is not a String fails the test instead
          // of raising ClassCastException. Trace: R.layout.activity_accelerate maps to 1, the tag
          // "layout/activity_accelerate_0" matches, and a new ActivityAccelerateBindingImpl wraps
          // the view.
          if ("layout/activity_accelerate_0".equals(tag)) {
            return new ActivityAccelerateBindingImpl(component, view);
          }
          // A view inflated from another layout but passed with this layout's id ends here. For
          // example, the tag "layout/activity_base_0" with the accelerate id throws, and the
          // message includes that tag.
          throw new IllegalArgumentException("The tag for activity_accelerate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new ActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEEPCLEAN: {
          if ("layout/activity_deep_clean_0".equals(tag)) {
            return new ActivityDeepCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deep_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUCKYDRAW: {
          if ("layout/activity_lucky_draw_0".equals(tag)) {
            return new ActivityLuckyDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lucky_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKOPTIMIZE: {
          if ("layout/activity_network_optimize_0".equals(tag)) {
            return new ActivityNetworkOptimizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKTEST: {
          if ("layout/activity_network_test_0".equals(tag)) {
            return new ActivityNetworkTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONECOOL: {
          if ("layout/activity_phone_cool_0".equals(tag)) {
            return new ActivityPhoneCoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_cool is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVENTCN: {
          if ("layout/activity_prevent_cn_0".equals(tag)) {
            return new ActivityPreventCnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prevent_cn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFETYINSPECTION: {
          if ("layout/activity_safety_inspection_0".equals(tag)) {
            return new ActivitySafetyInspectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safety_inspection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSNAPUP: {
          if ("layout/activity_snap_up_0".equals(tag)) {
            return new ActivitySnapUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_snap_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSNAPUPLIST: {
          if ("layout/activity_snap_up_list_0".equals(tag)) {
            return new ActivitySnapUpListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_snap_up_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATCLEAN: {
          if ("layout/activity_we_chat_clean_0".equals(tag)) {
            return new ActivityWeChatCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_we_chat_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFIINFO: {
          if ("layout/activity_wifi_info_0".equals(tag)) {
            return new ActivityWifiInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        // Item and fragment layouts follow the same rule as activity layouts: the root tag must be
        // exactly this string, or binding throws.
        case  LAYOUT_CHATITEM: {
          if ("layout/chat_item_0".equals(tag)) {
            return new ChatItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASE: {
          if ("layout/fragment_base_0".equals(tag)) {
            return new FragmentBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLINDBOX: {
          if ("layout/fragment_blindbox_0".equals(tag)) {
            return new FragmentBlindboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blindbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_homepage_0".equals(tag)) {
            return new FragmentHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGECHILD: {
          if ("layout/fragment_homepage_child_0".equals(tag)) {
            return new FragmentHomepageChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITETOP: {
          if ("layout/invite_top_0".equals(tag)) {
            return new InviteTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_top is invalid. Received: " + tag);
        }
        // Index 33 is the highest one. A new layout would take 34 and needs its own case here;
        // without one, its index matches no case and the method returns null.
        case  LAYOUT_SNAPUPFRAGMENTITEM: {
          if ("layout/snapup_fragment_item_0".equals(tag)) {
            return new SnapupFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snapup_fragment_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, so callers must handle a null result.
    return null;
  }

  /**
   * Overload for a layout whose content is spread over several root views. It returns null for a
   * null or empty array and throws when a listed layout's first view has no tag. For a listed
   * layout with a tagged first view it still returns null, because this overload has no switch
   * that constructs a binding class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below is never read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by turning a root-view tag back into its R.layout id.
   * A null tag and an unknown tag both give 0 rather than an exception. For example,
   * "layout/fragment_my_0" gives R.layout.fragment_my, and "layout/fragment_my_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that nested class and runs its static block,
    // so the HashMap is built on the first call and reused afterwards. The Integer is unboxed only
    // after the null check, which avoids a NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id back into its name. The table holds one id, 0 mapped to "_all", so
   * any other id returns null, the SparseArray default for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding new instances of two library mappers. The capacity of
   * 2 matches the two adds, and the order of the adds sets the order of the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the refresh-layout library package; none of that library's layouts appear in
    // this class's tables.
    result.add(new cn.bingoogolapple.refreshlayout.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the binding-variable names in a nested class, so the SparseArray is built only when
   * convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout table, kept in a nested class so the HashMap is created on first use of
   * getLayoutId rather than when the outer class loads. Its keys must be the same strings that
   * getDataBinder compares against, and its values the same R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP. If the two tables drift apart, getLayoutId and getDataBinder
   * disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 33 is the entry count; HashMap resizes as needed, so the number only
     * affects allocation.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal matched in the
      // corresponding switch case.
      sKeys.put("layout/activity_accelerate_0", R.layout.activity_accelerate);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_collection_0", R.layout.activity_collection);
      sKeys.put("layout/activity_deep_clean_0", R.layout.activity_deep_clean);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_lucky_draw_0", R.layout.activity_lucky_draw);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_network_optimize_0", R.layout.activity_network_optimize);
      sKeys.put("layout/activity_network_test_0", R.layout.activity_network_test);
      sKeys.put("layout/activity_phone_cool_0", R.layout.activity_phone_cool);
      sKeys.put("layout/activity_prevent_cn_0", R.layout.activity_prevent_cn);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_safety_inspection_0", R.layout.activity_safety_inspection);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_snap_up_0", R.layout.activity_snap_up);
      sKeys.put("layout/activity_snap_up_list_0", R.layout.activity_snap_up_list);
      sKeys.put("layout/activity_we_chat_clean_0", R.layout.activity_we_chat_clean);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/activity_wifi_info_0", R.layout.activity_wifi_info);
      sKeys.put("layout/activity_withdrawal_0", R.layout.activity_withdrawal);
      sKeys.put("layout/chat_item_0", R.layout.chat_item);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_blindbox_0", R.layout.fragment_blindbox);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
      sKeys.put("layout/fragment_homepage_child_0", R.layout.fragment_homepage_child);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/invite_top_0", R.layout.invite_top);
      // Last of the 33 entries; the order of the puts has no effect on HashMap lookups.
      sKeys.put("layout/snapup_fragment_item_0", R.layout.snapup_fragment_item);
    }
  }
}
