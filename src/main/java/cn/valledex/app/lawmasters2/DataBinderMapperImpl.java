/*
 * Connects this module's layout resources to their binding classes for the Android data binding
 * library. A static table turns each R.layout id into a small local number from 1 to 62.
 * getDataBinder switches on that number, checks that the root view's tag equals the layout's
 * expected tag string, and builds the matching binding class around that view. getLayoutId goes
 * the other way, from a tag string to an R.layout id, through a second table that is built only on
 * first use. convertBrIdToString names binding variable ids, and collectDependencies returns the
 * mappers of three other modules so their layouts can be resolved too. All state is static, filled
 * once during class initialisation, and only read afterwards.
 */
package cn.valledex.app.lawmasters2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.valledex.app.lawmasters2.databinding.AcitivityAboutBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityAskDetailBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityBindPhoneBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityChooseAreaBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityChooseCityBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityChoosePayBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityCreateAddressBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityCreatePosterBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityDeliverAddressBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityEditUserBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityEmptyBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityFeedbackBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityGuideBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityH5WebviewBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityLawAskBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityLawKnowledgeListBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityLawTestBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityLawTestPkBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityLawTestResultBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityLawTestWelcomeBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityLawyerDetailBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityListBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityLoginBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityMainBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityMineDetailInfoBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityMineOrderBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityNewsDetailBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityNoticeCenterBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityOrderDetailBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityProductDetailBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityProductPayBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityProductPaySuccessBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityProductPayedBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityRuleBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivitySearchBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivitySettingBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivitySplashBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityTaskCenterBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityUserDetailBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityUserInfoBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityVideoPlayerBindingImpl;
import cn.valledex.app.lawmasters2.databinding.ActivityWebViewBindingImpl;
import cn.valledex.app.lawmasters2.databinding.AdapterProductItemBindingImpl;
import cn.valledex.app.lawmasters2.databinding.DialogAppShareBindingImpl;
import cn.valledex.app.lawmasters2.databinding.DialogAppUpdateBindingImpl;
import cn.valledex.app.lawmasters2.databinding.DialogChooseAskTimeBindingImpl;
import cn.valledex.app.lawmasters2.databinding.DialogLawStoryBindingImpl;
import cn.valledex.app.lawmasters2.databinding.DialogPayExitBindingImpl;
import cn.valledex.app.lawmasters2.databinding.DialogPayFailedBindingImpl;
import cn.valledex.app.lawmasters2.databinding.DialogPaySuccessBindingImpl;
import cn.valledex.app.lawmasters2.databinding.DialogSignOutBindingImpl;
import cn.valledex.app.lawmasters2.databinding.DialogTestResultBindingImpl;
import cn.valledex.app.lawmasters2.databinding.DialogUseAwardBindingImpl;
import cn.valledex.app.lawmasters2.databinding.FragmentHomeBindingImpl;
import cn.valledex.app.lawmasters2.databinding.FragmentLawKonwledgeBindingImpl;
import cn.valledex.app.lawmasters2.databinding.FragmentMineBindingImpl;
import cn.valledex.app.lawmasters2.databinding.FragmentSignInBindingImpl;
import cn.valledex.app.lawmasters2.databinding.FragmentTestBindingImpl;
import cn.valledex.app.lawmasters2.databinding.HomeTopLayoutBindingImpl;
import cn.valledex.app.lawmasters2.databinding.MineInfoLayoutBindingImpl;
import cn.valledex.app.lawmasters2.databinding.SignInTopLayoutBindingImpl;
import cn.valledex.app.lawmasters2.databinding.UserDetailLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same and each method only reads the
 * static tables. Adding a layout takes four matching edits: a new constant, its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder with an exact tag string, and
 * that same tag string as a key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder treats 0 as "not one of this module's layouts". The numbers are
   * private switch keys and are never returned to callers.
   */
  private static final int LAYOUT_ACITIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYASKDETAIL = 2;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 3;

  private static final int LAYOUT_ACTIVITYCHOOSEAREA = 4;

  private static final int LAYOUT_ACTIVITYCHOOSECITY = 5;

  private static final int LAYOUT_ACTIVITYCHOOSEPAY = 6;

  private static final int LAYOUT_ACTIVITYCREATEADDRESS = 7;

  private static final int LAYOUT_ACTIVITYCREATEPOSTER = 8;

  private static final int LAYOUT_ACTIVITYDELIVERADDRESS = 9;

  private static final int LAYOUT_ACTIVITYEDITUSER = 10;

  private static final int LAYOUT_ACTIVITYEMPTY = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYGUIDE = 13;

  private static final int LAYOUT_ACTIVITYH5WEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYLAWASK = 15;

  private static final int LAYOUT_ACTIVITYLAWKNOWLEDGELIST = 16;

  private static final int LAYOUT_ACTIVITYLAWTEST = 17;

  private static final int LAYOUT_ACTIVITYLAWTESTPK = 18;

  private static final int LAYOUT_ACTIVITYLAWTESTRESULT = 19;

  private static final int LAYOUT_ACTIVITYLAWTESTWELCOME = 20;

  private static final int LAYOUT_ACTIVITYLAWYERDETAIL = 21;

  private static final int LAYOUT_ACTIVITYLIST = 22;

  private static final int LAYOUT_ACTIVITYLOGIN = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYMINEDETAILINFO = 25;

  private static final int LAYOUT_ACTIVITYMINEORDER = 26;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 27;

  private static final int LAYOUT_ACTIVITYNOTICECENTER = 28;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 29;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 30;

  private static final int LAYOUT_ACTIVITYPRODUCTPAY = 31;

  /**
   * Values do not follow declaration order here: payed is 33 and pay_success is 32, which matches
   * the order of the puts and switch cases below. Only uniqueness matters, since a repeated value
   * would make a duplicate case label and fail compilation.
   */
  private static final int LAYOUT_ACTIVITYPRODUCTPAYED = 33;

  private static final int LAYOUT_ACTIVITYPRODUCTPAYSUCCESS = 32;

  private static final int LAYOUT_ACTIVITYRULE = 34;

  private static final int LAYOUT_ACTIVITYSEARCH = 35;

  private static final int LAYOUT_ACTIVITYSETTING = 36;

  private static final int LAYOUT_ACTIVITYSPLASH = 37;

  private static final int LAYOUT_ACTIVITYTASKCENTER = 38;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 39;

  private static final int LAYOUT_ACTIVITYUSERINFO = 40;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 41;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 42;

  private static final int LAYOUT_ADAPTERPRODUCTITEM = 43;

  private static final int LAYOUT_DIALOGAPPSHARE = 44;

  private static final int LAYOUT_DIALOGAPPUPDATE = 45;

  private static final int LAYOUT_DIALOGCHOOSEASKTIME = 46;

  private static final int LAYOUT_DIALOGLAWSTORY = 47;

  private static final int LAYOUT_DIALOGPAYEXIT = 48;

  private static final int LAYOUT_DIALOGPAYFAILED = 49;

  private static final int LAYOUT_DIALOGPAYSUCCESS = 50;

  private static final int LAYOUT_DIALOGSIGNOUT = 51;

  private static final int LAYOUT_DIALOGTESTRESULT = 52;

  private static final int LAYOUT_DIALOGUSEAWARD = 53;

  private static final int LAYOUT_FRAGMENTHOME = 54;

  private static final int LAYOUT_FRAGMENTLAWKONWLEDGE = 55;

  private static final int LAYOUT_FRAGMENTMINE = 56;

  private static final int LAYOUT_FRAGMENTSIGNIN = 57;

  private static final int LAYOUT_FRAGMENTTEST = 58;

  private static final int LAYOUT_HOMETOPLAYOUT = 59;

  private static final int LAYOUT_MINEINFOLAYOUT = 60;

  private static final int LAYOUT_SIGNINTOPLAYOUT = 61;

  /**
   * Highest local number. The 62 constants run from 1 to 62 with no gaps or repeats, which is why
   * the table below is sized 62.
   */
  private static final int LAYOUT_USERDETAILLAYOUT = 62;

  /**
   * Maps an R.layout resource id to its local number above. It is sized for its 62 entries.
   * Looking up any id that was not put here, including layout ids from other modules, yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once when the class is first initialised, before any method can read the table.
    // SparseIntArray keeps its keys sorted, so the order of these puts does not affect lookups. A
    // second put for the same layout id would replace the earlier number without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_about, LAYOUT_ACITIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_detail, LAYOUT_ACTIVITYASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_area, LAYOUT_ACTIVITYCHOOSEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_city, LAYOUT_ACTIVITYCHOOSECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_pay, LAYOUT_ACTIVITYCHOOSEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_address, LAYOUT_ACTIVITYCREATEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_poster, LAYOUT_ACTIVITYCREATEPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deliver_address, LAYOUT_ACTIVITYDELIVERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user, LAYOUT_ACTIVITYEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5_webview, LAYOUT_ACTIVITYH5WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_ask, LAYOUT_ACTIVITYLAWASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_knowledge_list, LAYOUT_ACTIVITYLAWKNOWLEDGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_test, LAYOUT_ACTIVITYLAWTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_test_pk, LAYOUT_ACTIVITYLAWTESTPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_test_result, LAYOUT_ACTIVITYLAWTESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_law_test_welcome, LAYOUT_ACTIVITYLAWTESTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lawyer_detail, LAYOUT_ACTIVITYLAWYERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_detail_info, LAYOUT_ACTIVITYMINEDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_order, LAYOUT_ACTIVITYMINEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_center, LAYOUT_ACTIVITYNOTICECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_pay, LAYOUT_ACTIVITYPRODUCTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_pay_success, LAYOUT_ACTIVITYPRODUCTPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_payed, LAYOUT_ACTIVITYPRODUCTPAYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule, LAYOUT_ACTIVITYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_task_center, LAYOUT_ACTIVITYTASKCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_product_item, LAYOUT_ADAPTERPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_share, LAYOUT_DIALOGAPPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_ask_time, LAYOUT_DIALOGCHOOSEASKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_law_story, LAYOUT_DIALOGLAWSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_exit, LAYOUT_DIALOGPAYEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_failed, LAYOUT_DIALOGPAYFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_success, LAYOUT_DIALOGPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_out, LAYOUT_DIALOGSIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_test_result, LAYOUT_DIALOGTESTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_award, LAYOUT_DIALOGUSEAWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_law_konwledge, LAYOUT_FRAGMENTLAWKONWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_top_layout, LAYOUT_HOMETOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_info_layout, LAYOUT_MINEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sign_in_top_layout, LAYOUT_SIGNINTOPLAYOUT);
    // Last of the 62 entries. A layout not put into this table falls through getDataBinder to
    // null, even if a binding class for it exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_layout, LAYOUT_USERDETAILLAYOUT);
  }

  /**
   * Builds the binding for a layout whose root is a single view, in three steps: resource id to
   * local number, local number to expected tag, matching tag to constructor. Example: layoutId
   * R.layout.activity_login gives 23, the view's tag must be exactly "layout/activity_login_0",
   * and the result is a new ActivityLoginBindingImpl wrapping that view with the given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives SparseIntArray's default of 0 rather than an exception, so ids from
    // other modules are filtered out on the next line.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids from this module's table pass. For any other id the method skips the tag check and
    // returns null, so an untagged view with a foreign layout id does not throw here.
    if(localizedLayoutId > 0) {
      // The root tag identifies which layout the view was inflated from. Each case compares it
      // with String.equals, so a tag object that is not a String never matches.
      final Object tag = view.getTag();
      // A known layout with no tag at all raises a plain RuntimeException before the switch runs,
      // which keeps it distinct from the IllegalArgumentException thrown for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each local number from 1 to 62 has exactly one case here. Every case either returns a
      // binding or throws, so no case falls through to the next one or to the final return.
      switch(localizedLayoutId) {
        // Each case follows the same pattern: compare the tag with the one string this layout
        // accepts, build the binding on a match, otherwise throw. These tag strings are also the
        // keys in InnerLayoutIdLookup and must stay identical there, spelling included.
        case  LAYOUT_ACITIVITYABOUT: {
          if ("layout/acitivity_about_0".equals(tag)) {
            return new AcitivityAboutBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag that was received. For example, a view
          // tagged for activity_main but passed with this layout's id fails with "Received:
          // layout/activity_main_0" at the end of the message.
          throw new IllegalArgumentException("The tag for acitivity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKDETAIL: {
          if ("layout/activity_ask_detail_0".equals(tag)) {
            return new ActivityAskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEAREA: {
          if ("layout/activity_choose_area_0".equals(tag)) {
            return new ActivityChooseAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSECITY: {
          if ("layout/activity_choose_city_0".equals(tag)) {
            return new ActivityChooseCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPAY: {
          if ("layout/activity_choose_pay_0".equals(tag)) {
            return new ActivityChoosePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEADDRESS: {
          if ("layout/activity_create_address_0".equals(tag)) {
            return new ActivityCreateAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPOSTER: {
          if ("layout/activity_create_poster_0".equals(tag)) {
            return new ActivityCreatePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELIVERADDRESS: {
          if ("layout/activity_deliver_address_0".equals(tag)) {
            return new ActivityDeliverAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deliver_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSER: {
          if ("layout/activity_edit_user_0".equals(tag)) {
            return new ActivityEditUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPTY: {
          if ("layout/activity_empty_0".equals(tag)) {
            return new ActivityEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5WEBVIEW: {
          if ("layout/activity_h5_webview_0".equals(tag)) {
            return new ActivityH5WebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAWASK: {
          if ("layout/activity_law_ask_0".equals(tag)) {
            return new ActivityLawAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_law_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAWKNOWLEDGELIST: {
          if ("layout/activity_law_knowledge_list_0".equals(tag)) {
            return new ActivityLawKnowledgeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_law_knowledge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAWTEST: {
          if ("layout/activity_law_test_0".equals(tag)) {
            return new ActivityLawTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_law_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAWTESTPK: {
          if ("layout/activity_law_test_pk_0".equals(tag)) {
            return new ActivityLawTestPkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_law_test_pk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAWTESTRESULT: {
          if ("layout/activity_law_test_result_0".equals(tag)) {
            return new ActivityLawTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_law_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAWTESTWELCOME: {
          if ("layout/activity_law_test_welcome_0".equals(tag)) {
            return new ActivityLawTestWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_law_test_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAWYERDETAIL: {
          if ("layout/activity_lawyer_detail_0".equals(tag)) {
            return new ActivityLawyerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lawyer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        // Case 23, the worked example in the method comment. Only "layout/activity_login_0" is
        // accepted; a tag such as "layout/activity_login_1" is rejected because the match is
        // exact, not a prefix test.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEDETAILINFO: {
          if ("layout/activity_mine_detail_info_0".equals(tag)) {
            return new ActivityMineDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINEORDER: {
          if ("layout/activity_mine_order_0".equals(tag)) {
            return new ActivityMineOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSDETAIL: {
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new ActivityNewsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICECENTER: {
          if ("layout/activity_notice_center_0".equals(tag)) {
            return new ActivityNoticeCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTPAY: {
          if ("layout/activity_product_pay_0".equals(tag)) {
            return new ActivityProductPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_pay is invalid. Received: " + tag);
        }
        // Number 32 is matched here and 33 in the next case, so the swapped declaration order of
        // these two constants does not change which binding is built.
        case  LAYOUT_ACTIVITYPRODUCTPAYSUCCESS: {
          if ("layout/activity_product_pay_success_0".equals(tag)) {
            return new ActivityProductPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTPAYED: {
          if ("layout/activity_product_payed_0".equals(tag)) {
            return new ActivityProductPayedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_payed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULE: {
          if ("layout/activity_rule_0".equals(tag)) {
            return new ActivityRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule is invalid. Received: " + tag);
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
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKCENTER: {
          if ("layout/activity_task_center_0".equals(tag)) {
            return new ActivityTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERDETAIL: {
          if ("layout/activity_user_detail_0".equals(tag)) {
            return new ActivityUserDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // An item layout goes through the same exact-tag check as the screens and dialogs. Each
        // call builds a new AdapterProductItemBindingImpl; this method caches and reuses nothing
        // between calls.
        case  LAYOUT_ADAPTERPRODUCTITEM: {
          if ("layout/adapter_product_item_0".equals(tag)) {
            return new AdapterProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPSHARE: {
          if ("layout/dialog_app_share_0".equals(tag)) {
            return new DialogAppShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEASKTIME: {
          if ("layout/dialog_choose_ask_time_0".equals(tag)) {
            return new DialogChooseAskTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_ask_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLAWSTORY: {
          if ("layout/dialog_law_story_0".equals(tag)) {
            return new DialogLawStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_law_story is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYEXIT: {
          if ("layout/dialog_pay_exit_0".equals(tag)) {
            return new DialogPayExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYFAILED: {
          if ("layout/dialog_pay_failed_0".equals(tag)) {
            return new DialogPayFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYSUCCESS: {
          if ("layout/dialog_pay_success_0".equals(tag)) {
            return new DialogPaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNOUT: {
          if ("layout/dialog_sign_out_0".equals(tag)) {
            return new DialogSignOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_out is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTESTRESULT: {
          if ("layout/dialog_test_result_0".equals(tag)) {
            return new DialogTestResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_test_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSEAWARD: {
          if ("layout/dialog_use_award_0".equals(tag)) {
            return new DialogUseAwardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_use_award is invalid. Received: " + tag);
        }
        // Fragment layouts are handled like every other kind. The mapper does not tell activity,
        // dialog and fragment layouts apart and relies on the local number and the tag alone.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAWKONWLEDGE: {
          if ("layout/fragment_law_konwledge_0".equals(tag)) {
            return new FragmentLawKonwledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_law_konwledge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOPLAYOUT: {
          if ("layout/home_top_layout_0".equals(tag)) {
            return new HomeTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_top_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEINFOLAYOUT: {
          if ("layout/mine_info_layout_0".equals(tag)) {
            return new MineInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNINTOPLAYOUT: {
          if ("layout/sign_in_top_layout_0".equals(tag)) {
            return new SignInTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_in_top_layout is invalid. Received: " + tag);
        }
        // Last case, number 62. A new layout needs its own constant above 62 and its own case,
        // otherwise this method returns null for it.
        case  LAYOUT_USERDETAILLAYOUT: {
          if ("layout/user_detail_layout_0".equals(tag)) {
            return new UserDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_detail_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, since every case returns or throws. Null
    // tells the caller that this mapper has no binding for that id.
    return null;
  }

  /**
   * Variant for a layout whose root yields several views. It reads the tag from the first view and
   * then switches on the local number. The switch has no cases, so for a layout of this module it
   * returns null after the tag check, and for any other layout it returns null directly.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read, because that read would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method, with 0 for foreign ids.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag still throws here, even though no binding would
      // be built afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this module is listed for multiple-root binding, so control always leaves
      // this switch and reaches the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Example: "layout/fragment_home_0"
   * gives R.layout.fragment_home, while "layout/fragment_home_1", an unknown tag, or null each
   * give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the nested class is touched, so a null tag returns 0 without building its
    // table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block. The map is therefore built
    // once, on the first call with a non-null tag, and reused by later calls.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an absent key becomes 0 first.
    // 0 is also the value INTERNAL_LAYOUT_ID_LOOKUP gives for ids it does not hold.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. The table holds only id 0, named "_all", so every
   * other id gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default value is passed to get, so an unknown id yields null, and callers must allow for
    // that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules this one builds on, so their layouts and variable ids can be
   * resolved as well as this module's. Every call builds a new list with three new mapper
   * instances; nothing is cached in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds that follow, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Fully qualified because each dependency's mapper has the same simple name,
    // DataBinderMapperImpl, as this class, and importing one would clash with the class being
    // declared.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // The three entries are added in this fixed order on every call; this method places no other
    // rule on their order.
    result.add(new com.melmezo.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names read by convertBrIdToString. As a nested class it is initialised
   * only on first access, so its table is not built until a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * Sized 1 for the single entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only id with a name, so it is the only input for which convertBrIdToString
      // returns a non-null string.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId and, like InnerBrLookup, is initialised on
   * first access. Its keys must match, character for character, the tag strings tested in
   * getDataBinder. Its values are R.layout ids, not the local numbers 1 to 62.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string. A duplicate key would replace the earlier layout id, and an absent key
     * returns null, which getLayoutId turns into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Holds the same 62 layouts as INTERNAL_LAYOUT_ID_LOOKUP, each paired with the tag string
      // its switch case accepts. The key for acitivity_about is spelled exactly as it is in that
      // case.
      sKeys.put("layout/acitivity_about_0", R.layout.acitivity_about);
      sKeys.put("layout/activity_ask_detail_0", R.layout.activity_ask_detail);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_choose_area_0", R.layout.activity_choose_area);
      sKeys.put("layout/activity_choose_city_0", R.layout.activity_choose_city);
      sKeys.put("layout/activity_choose_pay_0", R.layout.activity_choose_pay);
      sKeys.put("layout/activity_create_address_0", R.layout.activity_create_address);
      sKeys.put("layout/activity_create_poster_0", R.layout.activity_create_poster);
      sKeys.put("layout/activity_deliver_address_0", R.layout.activity_deliver_address);
      sKeys.put("layout/activity_edit_user_0", R.layout.activity_edit_user);
      sKeys.put("layout/activity_empty_0", R.layout.activity_empty);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_h5_webview_0", R.layout.activity_h5_webview);
      sKeys.put("layout/activity_law_ask_0", R.layout.activity_law_ask);
      sKeys.put("layout/activity_law_knowledge_list_0", R.layout.activity_law_knowledge_list);
      sKeys.put("layout/activity_law_test_0", R.layout.activity_law_test);
      sKeys.put("layout/activity_law_test_pk_0", R.layout.activity_law_test_pk);
      sKeys.put("layout/activity_law_test_result_0", R.layout.activity_law_test_result);
      sKeys.put("layout/activity_law_test_welcome_0", R.layout.activity_law_test_welcome);
      sKeys.put("layout/activity_lawyer_detail_0", R.layout.activity_lawyer_detail);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mine_detail_info_0", R.layout.activity_mine_detail_info);
      sKeys.put("layout/activity_mine_order_0", R.layout.activity_mine_order);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_notice_center_0", R.layout.activity_notice_center);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_product_pay_0", R.layout.activity_product_pay);
      // HashMap ignores insertion order, so listing pay_success before payed here has no effect on
      // lookups.
      sKeys.put("layout/activity_product_pay_success_0", R.layout.activity_product_pay_success);
      sKeys.put("layout/activity_product_payed_0", R.layout.activity_product_payed);
      sKeys.put("layout/activity_rule_0", R.layout.activity_rule);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_task_center_0", R.layout.activity_task_center);
      sKeys.put("layout/activity_user_detail_0", R.layout.activity_user_detail);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/adapter_product_item_0", R.layout.adapter_product_item);
      sKeys.put("layout/dialog_app_share_0", R.layout.dialog_app_share);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/dialog_choose_ask_time_0", R.layout.dialog_choose_ask_time);
      sKeys.put("layout/dialog_law_story_0", R.layout.dialog_law_story);
      sKeys.put("layout/dialog_pay_exit_0", R.layout.dialog_pay_exit);
      sKeys.put("layout/dialog_pay_failed_0", R.layout.dialog_pay_failed);
      sKeys.put("layout/dialog_pay_success_0", R.layout.dialog_pay_success);
      sKeys.put("layout/dialog_sign_out_0", R.layout.dialog_sign_out);
      sKeys.put("layout/dialog_test_result_0", R.layout.dialog_test_result);
      sKeys.put("layout/dialog_use_award_0", R.layout.dialog_use_award);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_law_konwledge_0", R.layout.fragment_law_konwledge);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/home_top_layout_0", R.layout.home_top_layout);
      sKeys.put("layout/mine_info_layout_0", R.layout.mine_info_layout);
      sKeys.put("layout/sign_in_top_layout_0", R.layout.sign_in_top_layout);
      // Last of the 62 keys. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a key here would
      // still bind by resource id, but getLayoutId would map its tag to 0.
      sKeys.put("layout/user_detail_layout_0", R.layout.user_detail_layout);
    }
  }
}
