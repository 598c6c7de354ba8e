/*
 * Connects this module's 33 data-bound layouts to their binding classes, so that an inflated view
 * can be paired with the binding that matches it. A layout resource id is first turned into a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that index
 * and checks the root view's tag before it builds the matching BindingImpl. getLayoutId goes the
 * other way, from a tag string to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a variable id into its name through InnerBrLookup. All three tables
 * are filled in static initializers when their class loads, and the code here only reads them
 * afterwards.
 */
package com.garrilix.dlgj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.dlgj.databinding.ChargeMapViewBindingImpl;
import com.garrilix.dlgj.databinding.FragmentCalendarLunarInterpretBindingImpl;
import com.garrilix.dlgj.databinding.FragmentLogOutBindingImpl;
import com.garrilix.dlgj.databinding.FragmentToolChargeAnimBindingImpl;
import com.garrilix.dlgj.databinding.FragmentToolStandardWeighCalculatorBindingImpl;
import com.garrilix.dlgj.databinding.ItemBirthdayPasswordListBindingImpl;
import com.garrilix.dlgj.databinding.ItemOilPriceListBindingImpl;
import com.garrilix.dlgj.databinding.ItemProvidentFundLoanListBindingImpl;
import com.garrilix.dlgj.databinding.ToolAboutUsFragmentBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentAlmanacBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentBaiduChargeMapBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentBatteryVoiceSettingBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentBatteryVoiceSettingDetailBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentBirthdayPasswordBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentConstellationWebBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentDreamInterpretationBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentDreamResultBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentHeightWeightCalcalatorsBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentHuaweiBatteryVoiceBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentHuaweiMainBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentHuaweiMainChargeMapBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentHuaweiUserBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentMainBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentMainVideoBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentMyFavoriteBatteryVoiceBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentOilPriceBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentProvidentFundLoanBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentToolBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentUserBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentVideoDetailBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentVideoListBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentVideoTypeBindingImpl;
import com.garrilix.dlgj.databinding.ToolFragmentVideoTypeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same. Adding a layout means
 * touching four places in step: a new constant, a put in the static block, a case in the
 * single-view switch, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indexes run from 1 to 33 with no gaps. Zero is deliberately never used, because
   * SparseIntArray.get returns 0 for a missing key. The "> 0" tests in both getDataBinder
   * overloads rely on every index being positive.
   */
  private static final int LAYOUT_CHARGEMAPVIEW = 1;

  private static final int LAYOUT_FRAGMENTCALENDARLUNARINTERPRET = 2;

  private static final int LAYOUT_FRAGMENTLOGOUT = 3;

  private static final int LAYOUT_FRAGMENTTOOLCHARGEANIM = 4;

  private static final int LAYOUT_FRAGMENTTOOLSTANDARDWEIGHCALCULATOR = 5;

  private static final int LAYOUT_ITEMBIRTHDAYPASSWORDLIST = 6;

  private static final int LAYOUT_ITEMOILPRICELIST = 7;

  private static final int LAYOUT_ITEMPROVIDENTFUNDLOANLIST = 8;

  private static final int LAYOUT_TOOLABOUTUSFRAGMENT = 9;

  private static final int LAYOUT_TOOLFRAGMENTALMANAC = 10;

  private static final int LAYOUT_TOOLFRAGMENTBAIDUCHARGEMAP = 11;

  private static final int LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING = 12;

  private static final int LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL = 13;

  private static final int LAYOUT_TOOLFRAGMENTBIRTHDAYPASSWORD = 14;

  private static final int LAYOUT_TOOLFRAGMENTCONSTELLATIONWEB = 15;

  private static final int LAYOUT_TOOLFRAGMENTDREAMINTERPRETATION = 16;

  private static final int LAYOUT_TOOLFRAGMENTDREAMRESULT = 17;

  private static final int LAYOUT_TOOLFRAGMENTHEIGHTWEIGHTCALCALATORS = 18;

  private static final int LAYOUT_TOOLFRAGMENTHUAWEIBATTERYVOICE = 19;

  private static final int LAYOUT_TOOLFRAGMENTHUAWEIMAIN = 20;

  private static final int LAYOUT_TOOLFRAGMENTHUAWEIMAINCHARGEMAP = 21;

  private static final int LAYOUT_TOOLFRAGMENTHUAWEIUSER = 22;

  private static final int LAYOUT_TOOLFRAGMENTMAIN = 23;

  private static final int LAYOUT_TOOLFRAGMENTMAINVIDEO = 24;

  private static final int LAYOUT_TOOLFRAGMENTMYFAVORITEBATTERYVOICE = 25;

  private static final int LAYOUT_TOOLFRAGMENTOILPRICE = 26;

  private static final int LAYOUT_TOOLFRAGMENTPROVIDENTFUNDLOAN = 27;

  private static final int LAYOUT_TOOLFRAGMENTTOOL = 28;

  private static final int LAYOUT_TOOLFRAGMENTUSER = 29;

  private static final int LAYOUT_TOOLFRAGMENTVIDEODETAIL = 30;

  private static final int LAYOUT_TOOLFRAGMENTVIDEOLIST = 31;

  private static final int LAYOUT_TOOLFRAGMENTVIDEOTYPE = 32;

  private static final int LAYOUT_TOOLFRAGMENTVIDEOTYPELIST = 33;

  /**
   * Sized for the 33 entries put below, so it should not need to grow. The keys are R.layout
   * resource ids and the values are the local indexes above. SparseIntArray keeps its keys sorted
   * and finds them by binary search, with no boxing of either side.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout resource with its local index. A layout missing from this block
    // gets index 0 in getDataBinder, so it is returned as null instead of being bound, even if a
    // case for it exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charge_map_view, LAYOUT_CHARGEMAPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar_lunar_interpret, LAYOUT_FRAGMENTCALENDARLUNARINTERPRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_charge_anim, LAYOUT_FRAGMENTTOOLCHARGEANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_standard_weigh_calculator, LAYOUT_FRAGMENTTOOLSTANDARDWEIGHCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_birthday_password_list, LAYOUT_ITEMBIRTHDAYPASSWORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_oil_price_list, LAYOUT_ITEMOILPRICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_provident_fund_loan_list, LAYOUT_ITEMPROVIDENTFUNDLOANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_about_us_fragment, LAYOUT_TOOLABOUTUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_almanac, LAYOUT_TOOLFRAGMENTALMANAC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_baidu_charge_map, LAYOUT_TOOLFRAGMENTBAIDUCHARGEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_battery_voice_setting, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_battery_voice_setting_detail, LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_birthday_password, LAYOUT_TOOLFRAGMENTBIRTHDAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_constellation_web, LAYOUT_TOOLFRAGMENTCONSTELLATIONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_dream_interpretation, LAYOUT_TOOLFRAGMENTDREAMINTERPRETATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_dream_result, LAYOUT_TOOLFRAGMENTDREAMRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_height_weight_calcalators, LAYOUT_TOOLFRAGMENTHEIGHTWEIGHTCALCALATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_huawei_battery_voice, LAYOUT_TOOLFRAGMENTHUAWEIBATTERYVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_huawei_main, LAYOUT_TOOLFRAGMENTHUAWEIMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_huawei_main_charge_map, LAYOUT_TOOLFRAGMENTHUAWEIMAINCHARGEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_huawei_user, LAYOUT_TOOLFRAGMENTHUAWEIUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main, LAYOUT_TOOLFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main_video, LAYOUT_TOOLFRAGMENTMAINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_my_favorite_battery_voice, LAYOUT_TOOLFRAGMENTMYFAVORITEBATTERYVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_oil_price, LAYOUT_TOOLFRAGMENTOILPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_provident_fund_loan, LAYOUT_TOOLFRAGMENTPROVIDENTFUNDLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_tool, LAYOUT_TOOLFRAGMENTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_user, LAYOUT_TOOLFRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_detail, LAYOUT_TOOLFRAGMENTVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_list, LAYOUT_TOOLFRAGMENTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_type, LAYOUT_TOOLFRAGMENTVIDEOTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_video_type_list, LAYOUT_TOOLFRAGMENTVIDEOTYPELIST);
  }

  /**
   * Builds fresh mapper instances on every call, seven in all, which matches the initial capacity
   * of 7. The returned list names the mappers of the other libraries and modules. Layouts and
   * variable ids that this class does not know can then be looked up in those mappers instead of
   * here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.answer.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.walk.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for an id that is not in the table. For example, 12 gives "vm",
   * while 14 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Turns the layout id into a local index, makes sure the root view carries a tag, and then
   * builds the binding only if that tag names the same layout. For example, layoutId =
   * R.layout.tool_fragment_main gives index 23. The tag must then be
   * "layout/tool_fragment_main_0", and the result is a ToolFragmentMainBindingImpl. A layout that
   * is not registered gives index 0 and returns null without reading the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is unknown here, including one that belongs to a dependency mapper, comes
    // back as 0 and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module. A foreign layout
      // therefore never causes an exception here, even when its view has no tag.
      final Object tag = view.getTag();
      // A registered layout whose view has no tag is treated as an error rather than a miss. This
      // method returns null only when the layout id is not in the table.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default. Each of the 33 indexes has its own case, and every case either
      // returns or throws, so control never falls through from one case to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_CHARGEMAPVIEW: {
          // The comparison is made against the exact string "layout/<name>_0". Any other tag, for
          // example one from a different layout or with a different suffix, throws
          // IllegalArgumentException instead of returning null. The tag is an Object, so a tag
          // that is not a String also fails the equals test and throws. Putting the literal first
          // in equals keeps the check free of a null receiver.
          if ("layout/charge_map_view_0".equals(tag)) {
            // The binding is built over the given view itself; no new view is inflated here. The
            // DataBindingComponent passes through unchanged to the constructor.
            return new ChargeMapViewBindingImpl(component, view);
          }
          // The message includes the tag that was actually received, which shows which layout's
          // view was passed with which id.
          throw new IllegalArgumentException("The tag for charge_map_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDARLUNARINTERPRET: {
          if ("layout/fragment_calendar_lunar_interpret_0".equals(tag)) {
            return new FragmentCalendarLunarInterpretBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_lunar_interpret is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLCHARGEANIM: {
          if ("layout/fragment_tool_charge_anim_0".equals(tag)) {
            return new FragmentToolChargeAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_charge_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLSTANDARDWEIGHCALCULATOR: {
          if ("layout/fragment_tool_standard_weigh_calculator_0".equals(tag)) {
            return new FragmentToolStandardWeighCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_standard_weigh_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBIRTHDAYPASSWORDLIST: {
          if ("layout/item_birthday_password_list_0".equals(tag)) {
            return new ItemBirthdayPasswordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_birthday_password_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOILPRICELIST: {
          if ("layout/item_oil_price_list_0".equals(tag)) {
            return new ItemOilPriceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oil_price_list is invalid. Received: " + tag);
        }
        // Item layouts follow the same tag rule as fragment layouts. A list item view must
        // therefore carry its own "_0" tag before a binding can be built for it.
        case  LAYOUT_ITEMPROVIDENTFUNDLOANLIST: {
          if ("layout/item_provident_fund_loan_list_0".equals(tag)) {
            return new ItemProvidentFundLoanListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_provident_fund_loan_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLABOUTUSFRAGMENT: {
          if ("layout/tool_about_us_fragment_0".equals(tag)) {
            return new ToolAboutUsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_about_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTALMANAC: {
          if ("layout/tool_fragment_almanac_0".equals(tag)) {
            return new ToolFragmentAlmanacBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_almanac is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTBAIDUCHARGEMAP: {
          if ("layout/tool_fragment_baidu_charge_map_0".equals(tag)) {
            return new ToolFragmentBaiduChargeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_baidu_charge_map is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTBATTERYVOICESETTING: {
          if ("layout/tool_fragment_battery_voice_setting_0".equals(tag)) {
            return new ToolFragmentBatteryVoiceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_battery_voice_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTBATTERYVOICESETTINGDETAIL: {
          if ("layout/tool_fragment_battery_voice_setting_detail_0".equals(tag)) {
            return new ToolFragmentBatteryVoiceSettingDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_battery_voice_setting_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTBIRTHDAYPASSWORD: {
          if ("layout/tool_fragment_birthday_password_0".equals(tag)) {
            return new ToolFragmentBirthdayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_birthday_password is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTCONSTELLATIONWEB: {
          if ("layout/tool_fragment_constellation_web_0".equals(tag)) {
            return new ToolFragmentConstellationWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_constellation_web is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTDREAMINTERPRETATION: {
          if ("layout/tool_fragment_dream_interpretation_0".equals(tag)) {
            return new ToolFragmentDreamInterpretationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_dream_interpretation is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTDREAMRESULT: {
          if ("layout/tool_fragment_dream_result_0".equals(tag)) {
            return new ToolFragmentDreamResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_dream_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTHEIGHTWEIGHTCALCALATORS: {
          if ("layout/tool_fragment_height_weight_calcalators_0".equals(tag)) {
            return new ToolFragmentHeightWeightCalcalatorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_height_weight_calcalators is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTHUAWEIBATTERYVOICE: {
          if ("layout/tool_fragment_huawei_battery_voice_0".equals(tag)) {
            return new ToolFragmentHuaweiBatteryVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_huawei_battery_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTHUAWEIMAIN: {
          if ("layout/tool_fragment_huawei_main_0".equals(tag)) {
            return new ToolFragmentHuaweiMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_huawei_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTHUAWEIMAINCHARGEMAP: {
          if ("layout/tool_fragment_huawei_main_charge_map_0".equals(tag)) {
            return new ToolFragmentHuaweiMainChargeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_huawei_main_charge_map is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTHUAWEIUSER: {
          if ("layout/tool_fragment_huawei_user_0".equals(tag)) {
            return new ToolFragmentHuaweiUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_huawei_user is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAIN: {
          if ("layout/tool_fragment_main_0".equals(tag)) {
            return new ToolFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAINVIDEO: {
          if ("layout/tool_fragment_main_video_0".equals(tag)) {
            return new ToolFragmentMainVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main_video is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMYFAVORITEBATTERYVOICE: {
          if ("layout/tool_fragment_my_favorite_battery_voice_0".equals(tag)) {
            return new ToolFragmentMyFavoriteBatteryVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_my_favorite_battery_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTOILPRICE: {
          if ("layout/tool_fragment_oil_price_0".equals(tag)) {
            return new ToolFragmentOilPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_oil_price is invalid. Received: " + tag);
        }
        // Like every case, this one pairs the constant with the literal and the constructor of the
        // same layout. If any of the three disagree, valid views of that layout will throw here.
        case  LAYOUT_TOOLFRAGMENTPROVIDENTFUNDLOAN: {
          if ("layout/tool_fragment_provident_fund_loan_0".equals(tag)) {
            return new ToolFragmentProvidentFundLoanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_provident_fund_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTTOOL: {
          if ("layout/tool_fragment_tool_0".equals(tag)) {
            return new ToolFragmentToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTUSER: {
          if ("layout/tool_fragment_user_0".equals(tag)) {
            return new ToolFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTVIDEODETAIL: {
          if ("layout/tool_fragment_video_detail_0".equals(tag)) {
            return new ToolFragmentVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTVIDEOLIST: {
          if ("layout/tool_fragment_video_list_0".equals(tag)) {
            return new ToolFragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTVIDEOTYPE: {
          if ("layout/tool_fragment_video_type_0".equals(tag)) {
            return new ToolFragmentVideoTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_type is invalid. Received: " + tag);
        }
        // This is the highest index, 33, and the last case. An index above 33 could only come from
        // a put in the static block, and it would match no case here, so it would reach the final
        // return null.
        case  LAYOUT_TOOLFRAGMENTVIDEOTYPELIST: {
          if ("layout/tool_fragment_video_type_list_0".equals(tag)) {
            return new ToolFragmentVideoTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_video_type_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that have no entry in INTERNAL_LAYOUT_ID_LOOKUP. Returning null
    // here leaves the lookup to other mappers.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id. For example,
   * "layout/tool_fragment_oil_price_0" gives R.layout.tool_fragment_oil_price. A null tag or an
   * unknown tag gives 0, and 0 is never a valid Android resource id, so callers can read 0 as "not
   * handled here".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The value is held as an Integer, so the check for null below stops a missing key from being
    // unboxed into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload binds a layout that has several root views. A null or empty array returns null
   * before any lookup. For a registered layout, only views[0] has its tag checked, and a null tag
   * there throws. The switch below has no cases, so every call that passes the tag check also
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view overload, so the two overloads agree on which layouts
    // belong to this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Kept in its own nested class, so Java initializes its table only the first time
   * convertBrIdToString reads sKeys. Classes that never ask for variable names never pay for
   * building it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the 14 ids 0 to 13 that are put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 stands for all variables at once. The ids here must agree with the constants in
      // BR, for example vm = 12 and click = 2.
      sKeys.put(0, "_all");
      // Ids 1 to 13 follow the alphabetical order of the names, with no gaps. A lookup for any id
      // from 14 upwards falls outside the table.
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      // "errorDes" and "errorDescription" are separate variables with separate ids, 4 and 5. A
      // binding that sets one of them does not set the other.
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "index");
      sKeys.put(7, "isOpen");
      // The name "item" has id 8, so convertBrIdToString(8) returns "item".
      sKeys.put(8, "item");
      sKeys.put(9, "resource");
      sKeys.put(10, "type");
      sKeys.put(11, "userRankBean");
      // This entry is the one that supplies the "vm" name for id 12 when a variable id is turned
      // into text.
      sKeys.put(12, "vm");
      // The largest id is 13, so a table of size 14 holds every id from 0 upwards.
      sKeys.put(13, "withdrawWay");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: each key is the exact tag string that
   * getDataBinder accepts for that layout. It sits in a nested class so the map is built only on
   * the first call to getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 33 rounds its table up to 64 buckets. With the default load
     * factor of 0.75 it resizes only past 48 entries, so the 33 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Keeping this key identical to the literal in the switch lets a round trip succeed.
      // getLayoutId("layout/charge_map_view_0") returns R.layout.charge_map_view, and passing that
      // id with a view carrying the same tag yields a ChargeMapViewBindingImpl.
      sKeys.put("layout/charge_map_view_0", R.layout.charge_map_view);
      sKeys.put("layout/fragment_calendar_lunar_interpret_0", R.layout.fragment_calendar_lunar_interpret);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/fragment_tool_charge_anim_0", R.layout.fragment_tool_charge_anim);
      sKeys.put("layout/fragment_tool_standard_weigh_calculator_0", R.layout.fragment_tool_standard_weigh_calculator);
      sKeys.put("layout/item_birthday_password_list_0", R.layout.item_birthday_password_list);
      sKeys.put("layout/item_oil_price_list_0", R.layout.item_oil_price_list);
      sKeys.put("layout/item_provident_fund_loan_list_0", R.layout.item_provident_fund_loan_list);
      sKeys.put("layout/tool_about_us_fragment_0", R.layout.tool_about_us_fragment);
      sKeys.put("layout/tool_fragment_almanac_0", R.layout.tool_fragment_almanac);
      sKeys.put("layout/tool_fragment_baidu_charge_map_0", R.layout.tool_fragment_baidu_charge_map);
      sKeys.put("layout/tool_fragment_battery_voice_setting_0", R.layout.tool_fragment_battery_voice_setting);
      sKeys.put("layout/tool_fragment_battery_voice_setting_detail_0", R.layout.tool_fragment_battery_voice_setting_detail);
      sKeys.put("layout/tool_fragment_birthday_password_0", R.layout.tool_fragment_birthday_password);
      // Every key ends in "_0", the only suffix that getDataBinder accepts. A tag with any other
      // suffix maps to 0 here and throws there.
      sKeys.put("layout/tool_fragment_constellation_web_0", R.layout.tool_fragment_constellation_web);
      sKeys.put("layout/tool_fragment_dream_interpretation_0", R.layout.tool_fragment_dream_interpretation);
      sKeys.put("layout/tool_fragment_dream_result_0", R.layout.tool_fragment_dream_result);
      sKeys.put("layout/tool_fragment_height_weight_calcalators_0", R.layout.tool_fragment_height_weight_calcalators);
      sKeys.put("layout/tool_fragment_huawei_battery_voice_0", R.layout.tool_fragment_huawei_battery_voice);
      sKeys.put("layout/tool_fragment_huawei_main_0", R.layout.tool_fragment_huawei_main);
      sKeys.put("layout/tool_fragment_huawei_main_charge_map_0", R.layout.tool_fragment_huawei_main_charge_map);
      sKeys.put("layout/tool_fragment_huawei_user_0", R.layout.tool_fragment_huawei_user);
      sKeys.put("layout/tool_fragment_main_0", R.layout.tool_fragment_main);
      sKeys.put("layout/tool_fragment_main_video_0", R.layout.tool_fragment_main_video);
      sKeys.put("layout/tool_fragment_my_favorite_battery_voice_0", R.layout.tool_fragment_my_favorite_battery_voice);
      sKeys.put("layout/tool_fragment_oil_price_0", R.layout.tool_fragment_oil_price);
      sKeys.put("layout/tool_fragment_provident_fund_loan_0", R.layout.tool_fragment_provident_fund_loan);
      sKeys.put("layout/tool_fragment_tool_0", R.layout.tool_fragment_tool);
      sKeys.put("layout/tool_fragment_user_0", R.layout.tool_fragment_user);
      sKeys.put("layout/tool_fragment_video_detail_0", R.layout.tool_fragment_video_detail);
      sKeys.put("layout/tool_fragment_video_list_0", R.layout.tool_fragment_video_list);
      sKeys.put("layout/tool_fragment_video_type_0", R.layout.tool_fragment_video_type);
      // This is the 33rd put, which matches the 33 entries in INTERNAL_LAYOUT_ID_LOOKUP and the 33
      // cases in the switch. A layout added elsewhere but left out here makes getLayoutId return 0
      // for its tag.
      sKeys.put("layout/tool_fragment_video_type_list_0", R.layout.tool_fragment_video_type_list);
    }
  }
}
