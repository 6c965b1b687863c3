/*
 * Turns a root view into its typed binding object for 164 app layouts. getDataBinder maps an
 * R.layout value through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 164, switches on
 * that number, checks the root view's tag string and constructs the matching BindingImpl class.
 * getLayoutId goes the other way, from a tag string to the R.layout value, through
 * InnerLayoutIdLookup, and convertBrIdToString turns the ints 0 to 5 into names through
 * InnerBrLookup. Unknown input yields null or 0 instead of an error, and collectDependencies
 * returns two further mappers. The constants, lookup puts, switch cases and tag keys cover the
 * same layouts and must change together.
 */
package com.garrilix.hualu;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.hualu.databinding.ActivityAboutBindingImpl;
import com.garrilix.hualu.databinding.ActivityActionBindingImpl;
import com.garrilix.hualu.databinding.ActivityAddCompilationBindingImpl;
import com.garrilix.hualu.databinding.ActivityAddDepartmentsBindingImpl;
import com.garrilix.hualu.databinding.ActivityAddGroupUserBindingImpl;
import com.garrilix.hualu.databinding.ActivityAddSchoolBindingImpl;
import com.garrilix.hualu.databinding.ActivityAddSpecialitiesBindingImpl;
import com.garrilix.hualu.databinding.ActivityAddressListBindingImpl;
import com.garrilix.hualu.databinding.ActivityAddressManagementListBindingImpl;
import com.garrilix.hualu.databinding.ActivityBadgeListBindingImpl;
import com.garrilix.hualu.databinding.ActivityBadgeRankBindingImpl;
import com.garrilix.hualu.databinding.ActivityBaseDarkStatusLayoutBindingImpl;
import com.garrilix.hualu.databinding.ActivityBaseDarkUiLayoutBindingImpl;
import com.garrilix.hualu.databinding.ActivityBaseStatusLayoutBindingImpl;
import com.garrilix.hualu.databinding.ActivityBaseStatusWebviewBindingImpl;
import com.garrilix.hualu.databinding.ActivityBaseUiLayoutBindingImpl;
import com.garrilix.hualu.databinding.ActivityBidingAccountBindingImpl;
import com.garrilix.hualu.databinding.ActivityBindingPhoneBindingImpl;
import com.garrilix.hualu.databinding.ActivityBirthdayBindingImpl;
import com.garrilix.hualu.databinding.ActivityBlackListBindingImpl;
import com.garrilix.hualu.databinding.ActivityCartoonBrowseHistoryBindingImpl;
import com.garrilix.hualu.databinding.ActivityCartoonListBindingImpl;
import com.garrilix.hualu.databinding.ActivityChatBindingImpl;
import com.garrilix.hualu.databinding.ActivityCirclesDetailBindingImpl;
import com.garrilix.hualu.databinding.ActivityCirclesRemindBindingImpl;
import com.garrilix.hualu.databinding.ActivityCirclesSearchBindingImpl;
import com.garrilix.hualu.databinding.ActivityCityBindingImpl;
import com.garrilix.hualu.databinding.ActivityClassTimeBindingImpl;
import com.garrilix.hualu.databinding.ActivityClassTimeFormBindingImpl;
import com.garrilix.hualu.databinding.ActivityCloudClassRoomBindingImpl;
import com.garrilix.hualu.databinding.ActivityCollectionBindingImpl;
import com.garrilix.hualu.databinding.ActivityCommentMessageBindingImpl;
import com.garrilix.hualu.databinding.ActivityCompilationDynamicListBindingImpl;
import com.garrilix.hualu.databinding.ActivityConfirmOrderBindingImpl;
import com.garrilix.hualu.databinding.ActivityCouponsCentreBindingImpl;
import com.garrilix.hualu.databinding.ActivityCouponsManagementBindingImpl;
import com.garrilix.hualu.databinding.ActivityCreateClassScheduleBindingImpl;
import com.garrilix.hualu.databinding.ActivityCreateClassTimeBindingImpl;
import com.garrilix.hualu.databinding.ActivityCustomScanBindingImpl;
import com.garrilix.hualu.databinding.ActivityDeleteGroupUserBindingImpl;
import com.garrilix.hualu.databinding.ActivityDepartmentsBindingImpl;
import com.garrilix.hualu.databinding.ActivityDynamicVisitorsBindingImpl;
import com.garrilix.hualu.databinding.ActivityDynamicsTextDetailBindingImpl;
import com.garrilix.hualu.databinding.ActivityEditAddressBindingImpl;
import com.garrilix.hualu.databinding.ActivityEditClassBindingImpl;
import com.garrilix.hualu.databinding.ActivityEditGroupNameBindingImpl;
import com.garrilix.hualu.databinding.ActivityEditSchoolMallAddressBindingImpl;
import com.garrilix.hualu.databinding.ActivityFiltrateLabelBindingImpl;
import com.garrilix.hualu.databinding.ActivityGoodsCategoryBindingImpl;
import com.garrilix.hualu.databinding.ActivityGoodsDetailBindingImpl;
import com.garrilix.hualu.databinding.ActivityGroupAllUserBindingImpl;
import com.garrilix.hualu.databinding.ActivityGroupInfoBindingImpl;
import com.garrilix.hualu.databinding.ActivityGroupUserInfoBindingImpl;
import com.garrilix.hualu.databinding.ActivityHeadBindingImpl;
import com.garrilix.hualu.databinding.ActivityHiddenLabelWeb2BindingImpl;
import com.garrilix.hualu.databinding.ActivityHiddenLabelWeb3BindingImpl;
import com.garrilix.hualu.databinding.ActivityHiddenLabelWeb4BindingImpl;
import com.garrilix.hualu.databinding.ActivityHiddenLabelWebBindingImpl;
import com.garrilix.hualu.databinding.ActivityIntegralExchangeOrderBindingImpl;
import com.garrilix.hualu.databinding.ActivityIntegralExchangeOrderDetailBindingImpl;
import com.garrilix.hualu.databinding.ActivityIntegralGoodsListBindingImpl;
import com.garrilix.hualu.databinding.ActivityLikeAndCollectionMessageBindingImpl;
import com.garrilix.hualu.databinding.ActivityLogin2BindingImpl;
import com.garrilix.hualu.databinding.ActivityLongArticlesBindingImpl;
import com.garrilix.hualu.databinding.ActivityLongArticlesDetailBindingImpl;
import com.garrilix.hualu.databinding.ActivityMainBindingImpl;
import com.garrilix.hualu.databinding.ActivityMallBindingImpl;
import com.garrilix.hualu.databinding.ActivityMallOrderManagementBindingImpl;
import com.garrilix.hualu.databinding.ActivityMapBindingImpl;
import com.garrilix.hualu.databinding.ActivityMyClassScheduleBindingImpl;
import com.garrilix.hualu.databinding.ActivityNearbyUserBindingImpl;
import com.garrilix.hualu.databinding.ActivityNotepadCalendarBindingImpl;
import com.garrilix.hualu.databinding.ActivityNotepadDetailBindingImpl;
import com.garrilix.hualu.databinding.ActivityNotepadListBindingImpl;
import com.garrilix.hualu.databinding.ActivityOldPassWordBindingImpl;
import com.garrilix.hualu.databinding.ActivityPayBindingImpl;
import com.garrilix.hualu.databinding.ActivityPayPasswordBindingImpl;
import com.garrilix.hualu.databinding.ActivityPersonalInfoPvListBindingImpl;
import com.garrilix.hualu.databinding.ActivityPersonalVistorsBindingImpl;
import com.garrilix.hualu.databinding.ActivityProtocolBindingImpl;
import com.garrilix.hualu.databinding.ActivityReleaseArticlesBindingImpl;
import com.garrilix.hualu.databinding.ActivityReleaseDynamicBindingImpl;
import com.garrilix.hualu.databinding.ActivityReleaseNotepadBindingImpl;
import com.garrilix.hualu.databinding.ActivityReleaseVoiceBindingImpl;
import com.garrilix.hualu.databinding.ActivityReportBindingImpl;
import com.garrilix.hualu.databinding.ActivityScanBindingImpl;
import com.garrilix.hualu.databinding.ActivityScanLoginAuthBindingImpl;
import com.garrilix.hualu.databinding.ActivitySchool2BindingImpl;
import com.garrilix.hualu.databinding.ActivitySchoolAuthDetailBindingImpl;
import com.garrilix.hualu.databinding.ActivitySchoolMallGoodsDetailBindingImpl;
import com.garrilix.hualu.databinding.ActivitySchoolMallOrderDetailBindingImpl;
import com.garrilix.hualu.databinding.ActivitySchoolMapBindingImpl;
import com.garrilix.hualu.databinding.ActivitySchoolNameBindingImpl;
import com.garrilix.hualu.databinding.ActivitySearchGoodsHistoryBindingImpl;
import com.garrilix.hualu.databinding.ActivitySearchMessageBindingImpl;
import com.garrilix.hualu.databinding.ActivitySearchResultUserBindingImpl;
import com.garrilix.hualu.databinding.ActivitySelectShippingAddressBindingImpl;
import com.garrilix.hualu.databinding.ActivitySelectedCouponsBindingImpl;
import com.garrilix.hualu.databinding.ActivitySellerAuthBindingImpl;
import com.garrilix.hualu.databinding.ActivitySettingBindingImpl;
import com.garrilix.hualu.databinding.ActivitySettingPassWordBindingImpl;
import com.garrilix.hualu.databinding.ActivitySexBindingImpl;
import com.garrilix.hualu.databinding.ActivityShoppingCartBindingImpl;
import com.garrilix.hualu.databinding.ActivitySplashBindingImpl;
import com.garrilix.hualu.databinding.ActivityTeachBindingImpl;
import com.garrilix.hualu.databinding.ActivityTestBindingImpl;
import com.garrilix.hualu.databinding.ActivityTestLoginBindingImpl;
import com.garrilix.hualu.databinding.ActivityTopicDynamicListBindingImpl;
import com.garrilix.hualu.databinding.ActivityUserBaseInfoBindingImpl;
import com.garrilix.hualu.databinding.ActivityUserHomeBindingImpl;
import com.garrilix.hualu.databinding.ActivityViewpagerVideoBindingImpl;
import com.garrilix.hualu.databinding.ActivityWalletBindingImpl;
import com.garrilix.hualu.databinding.ActivityWebviewBindingImpl;
import com.garrilix.hualu.databinding.ActivityWithdrawalBindingImpl;
import com.garrilix.hualu.databinding.ActivityWithdrawalRecordBindingImpl;
import com.garrilix.hualu.databinding.ActivityWithdrawalRecordDetailBindingImpl;
import com.garrilix.hualu.databinding.CirclerFragment2BindingImpl;
import com.garrilix.hualu.databinding.DynamicsFragmentBindingImpl;
import com.garrilix.hualu.databinding.FragmentAllGoodsBindingImpl;
import com.garrilix.hualu.databinding.FragmentAllLongArticlesBindingImpl;
import com.garrilix.hualu.databinding.FragmentAtUserListBindingImpl;
import com.garrilix.hualu.databinding.FragmentAttentionBindingImpl;
import com.garrilix.hualu.databinding.FragmentBaseDarkStatusLayoutBindingImpl;
import com.garrilix.hualu.databinding.FragmentBaseStatusLayoutBindingImpl;
import com.garrilix.hualu.databinding.FragmentBaseUiLayoutBindingImpl;
import com.garrilix.hualu.databinding.FragmentCarefullySelectBindingImpl;
import com.garrilix.hualu.databinding.FragmentClassScheduleABindingImpl;
import com.garrilix.hualu.databinding.FragmentClassScheduleBBindingImpl;
import com.garrilix.hualu.databinding.FragmentClassScheduleCBindingImpl;
import com.garrilix.hualu.databinding.FragmentCollectionArticlesBindingImpl;
import com.garrilix.hualu.databinding.FragmentCollectionCompilationBindingImpl;
import com.garrilix.hualu.databinding.FragmentCollectionDynamicBindingImpl;
import com.garrilix.hualu.databinding.FragmentCompilationBindingImpl;
import com.garrilix.hualu.databinding.FragmentComprehensiveResultBindingImpl;
import com.garrilix.hualu.databinding.FragmentContactListBindingImpl;
import com.garrilix.hualu.databinding.FragmentConverBindingImpl;
import com.garrilix.hualu.databinding.FragmentCouponsBindingImpl;
import com.garrilix.hualu.databinding.FragmentDiscoverBindingImpl;
import com.garrilix.hualu.databinding.FragmentExchangeAddressBindingImpl;
import com.garrilix.hualu.databinding.FragmentHomeBindingImpl;
import com.garrilix.hualu.databinding.FragmentHomeMessageBindingImpl;
import com.garrilix.hualu.databinding.FragmentNearbyUserBindingImpl;
import com.garrilix.hualu.databinding.FragmentOrderManagementBindingImpl;
import com.garrilix.hualu.databinding.FragmentOurSchoolBindingImpl;
import com.garrilix.hualu.databinding.FragmentRecommendBindingImpl;
import com.garrilix.hualu.databinding.FragmentSchoolMallAddressBindingImpl;
import com.garrilix.hualu.databinding.FragmentSchoolStoreBindingImpl;
import com.garrilix.hualu.databinding.FragmentSearchResultAttentionDynamicsBindingImpl;
import com.garrilix.hualu.databinding.FragmentSearchResultTopicBindingImpl;
import com.garrilix.hualu.databinding.FragmentSearchResultVideoDynamicsBindingImpl;
import com.garrilix.hualu.databinding.FragmentSelectCollectionBindingImpl;
import com.garrilix.hualu.databinding.FragmentSelectTopicBindingImpl;
import com.garrilix.hualu.databinding.FragmentTopicBindingImpl;
import com.garrilix.hualu.databinding.FragmentUserHomeBindingImpl;
import com.garrilix.hualu.databinding.FragmentVideoListBindingImpl;
import com.garrilix.hualu.databinding.LayoutBusinessTimeDialogBindingImpl;
import com.garrilix.hualu.databinding.LayoutEmptyViewBindingImpl;
import com.garrilix.hualu.databinding.LayoutSearchGoodsBindingImpl;
import com.garrilix.hualu.databinding.LayoutShareClassABindingImpl;
import com.garrilix.hualu.databinding.LayoutUserHomeHeadBindingImpl;
import com.garrilix.hualu.databinding.LayoutUserHomeMiddleBindingImpl;
import com.garrilix.hualu.databinding.LoadingLayoutBindingImpl;
import com.garrilix.hualu.databinding.PersonalDynamicsFragmentBindingImpl;
import com.garrilix.hualu.databinding.UserFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so the two getDataBinder overloads, getLayoutId, convertBrIdToString
 * and collectDependencies form the whole contract of this mapper. All state is static and is
 * written during class initialization: the outer lookup when DataBinderMapperImpl is initialized,
 * and the two nested holder classes when they are first read. There are no instance fields, so
 * separate instances behave the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 164 with no gaps, and 0 is never assigned. That matters because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of these
   * layouts". A constant set to 0 would make its layout look unknown and return null.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYACTION = 2;

  private static final int LAYOUT_ACTIVITYADDCOMPILATION = 3;

  private static final int LAYOUT_ACTIVITYADDDEPARTMENTS = 4;

  private static final int LAYOUT_ACTIVITYADDGROUPUSER = 5;

  private static final int LAYOUT_ACTIVITYADDSCHOOL = 6;

  private static final int LAYOUT_ACTIVITYADDSPECIALITIES = 7;

  /**
   * 8 follows 7 for activity_add_specialities because the numbers follow the layout names, where
   * "add_" sorts before "addr". They do not follow the constant names, where ADDRESS would come
   * before ADDSPECIALITIES. Only distinctness matters to the switch; Java rejects duplicate case
   * labels, so two constants sharing a number would not build.
   */
  private static final int LAYOUT_ACTIVITYADDRESSLIST = 8;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGEMENTLIST = 9;

  private static final int LAYOUT_ACTIVITYBADGELIST = 10;

  private static final int LAYOUT_ACTIVITYBADGERANK = 11;

  private static final int LAYOUT_ACTIVITYBASEDARKSTATUSLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYBASEDARKUILAYOUT = 13;

  private static final int LAYOUT_ACTIVITYBASESTATUSLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYBASESTATUSWEBVIEW = 15;

  private static final int LAYOUT_ACTIVITYBASEUILAYOUT = 16;

  private static final int LAYOUT_ACTIVITYBIDINGACCOUNT = 17;

  private static final int LAYOUT_ACTIVITYBINDINGPHONE = 18;

  private static final int LAYOUT_ACTIVITYBIRTHDAY = 19;

  private static final int LAYOUT_ACTIVITYBLACKLIST = 20;

  private static final int LAYOUT_ACTIVITYCARTOONBROWSEHISTORY = 21;

  private static final int LAYOUT_ACTIVITYCARTOONLIST = 22;

  private static final int LAYOUT_ACTIVITYCHAT = 23;

  private static final int LAYOUT_ACTIVITYCIRCLESDETAIL = 24;

  private static final int LAYOUT_ACTIVITYCIRCLESREMIND = 25;

  private static final int LAYOUT_ACTIVITYCIRCLESSEARCH = 26;

  private static final int LAYOUT_ACTIVITYCITY = 27;

  private static final int LAYOUT_ACTIVITYCLASSTIME = 28;

  private static final int LAYOUT_ACTIVITYCLASSTIMEFORM = 29;

  private static final int LAYOUT_ACTIVITYCLOUDCLASSROOM = 30;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 31;

  private static final int LAYOUT_ACTIVITYCOMMENTMESSAGE = 32;

  private static final int LAYOUT_ACTIVITYCOMPILATIONDYNAMICLIST = 33;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 34;

  private static final int LAYOUT_ACTIVITYCOUPONSCENTRE = 35;

  private static final int LAYOUT_ACTIVITYCOUPONSMANAGEMENT = 36;

  private static final int LAYOUT_ACTIVITYCREATECLASSSCHEDULE = 37;

  private static final int LAYOUT_ACTIVITYCREATECLASSTIME = 38;

  private static final int LAYOUT_ACTIVITYCUSTOMSCAN = 39;

  private static final int LAYOUT_ACTIVITYDELETEGROUPUSER = 40;

  private static final int LAYOUT_ACTIVITYDEPARTMENTS = 41;

  private static final int LAYOUT_ACTIVITYDYNAMICVISITORS = 42;

  private static final int LAYOUT_ACTIVITYDYNAMICSTEXTDETAIL = 43;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 44;

  private static final int LAYOUT_ACTIVITYEDITCLASS = 45;

  private static final int LAYOUT_ACTIVITYEDITGROUPNAME = 46;

  private static final int LAYOUT_ACTIVITYEDITSCHOOLMALLADDRESS = 47;

  private static final int LAYOUT_ACTIVITYFILTRATELABEL = 48;

  private static final int LAYOUT_ACTIVITYGOODSCATEGORY = 49;

  private static final int LAYOUT_ACTIVITYGOODSDETAIL = 50;

  private static final int LAYOUT_ACTIVITYGROUPALLUSER = 51;

  private static final int LAYOUT_ACTIVITYGROUPINFO = 52;

  private static final int LAYOUT_ACTIVITYGROUPUSERINFO = 53;

  private static final int LAYOUT_ACTIVITYHEAD = 54;

  /**
   * 55 to 58 are the four hidden_label_web layouts. The name without a digit sorts first because
   * it is a prefix of the other three, so web2, web3 and web4 take 56, 57 and 58.
   */
  private static final int LAYOUT_ACTIVITYHIDDENLABELWEB = 55;

  private static final int LAYOUT_ACTIVITYHIDDENLABELWEB2 = 56;

  private static final int LAYOUT_ACTIVITYHIDDENLABELWEB3 = 57;

  private static final int LAYOUT_ACTIVITYHIDDENLABELWEB4 = 58;

  private static final int LAYOUT_ACTIVITYINTEGRALEXCHANGEORDER = 59;

  private static final int LAYOUT_ACTIVITYINTEGRALEXCHANGEORDERDETAIL = 60;

  private static final int LAYOUT_ACTIVITYINTEGRALGOODSLIST = 61;

  private static final int LAYOUT_ACTIVITYLIKEANDCOLLECTIONMESSAGE = 62;

  private static final int LAYOUT_ACTIVITYLOGIN2 = 63;

  private static final int LAYOUT_ACTIVITYLONGARTICLES = 64;

  private static final int LAYOUT_ACTIVITYLONGARTICLESDETAIL = 65;

  /**
   * The number for activity_main. The same 66 is the value INTERNAL_LAYOUT_ID_LOOKUP stores for
   * R.layout.activity_main and the label of its case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 66;

  private static final int LAYOUT_ACTIVITYMALL = 67;

  private static final int LAYOUT_ACTIVITYMALLORDERMANAGEMENT = 68;

  private static final int LAYOUT_ACTIVITYMAP = 69;

  private static final int LAYOUT_ACTIVITYMYCLASSSCHEDULE = 70;

  private static final int LAYOUT_ACTIVITYNEARBYUSER = 71;

  private static final int LAYOUT_ACTIVITYNOTEPADCALENDAR = 72;

  private static final int LAYOUT_ACTIVITYNOTEPADDETAIL = 73;

  private static final int LAYOUT_ACTIVITYNOTEPADLIST = 74;

  private static final int LAYOUT_ACTIVITYOLDPASSWORD = 75;

  private static final int LAYOUT_ACTIVITYPAY = 76;

  private static final int LAYOUT_ACTIVITYPAYPASSWORD = 77;

  private static final int LAYOUT_ACTIVITYPERSONALINFOPVLIST = 78;

  private static final int LAYOUT_ACTIVITYPERSONALVISTORS = 79;

  private static final int LAYOUT_ACTIVITYPROTOCOL = 80;

  private static final int LAYOUT_ACTIVITYRELEASEARTICLES = 81;

  private static final int LAYOUT_ACTIVITYRELEASEDYNAMIC = 82;

  private static final int LAYOUT_ACTIVITYRELEASENOTEPAD = 83;

  private static final int LAYOUT_ACTIVITYRELEASEVOICE = 84;

  private static final int LAYOUT_ACTIVITYREPORT = 85;

  private static final int LAYOUT_ACTIVITYSCAN = 86;

  private static final int LAYOUT_ACTIVITYSCANLOGINAUTH = 87;

  /**
   * 88 for activity_school2 comes before 89 for activity_school_auth_detail because '2' is below
   * '_' in ASCII, so a digit right after "school" sorts ahead of an underscore.
   */
  private static final int LAYOUT_ACTIVITYSCHOOL2 = 88;

  private static final int LAYOUT_ACTIVITYSCHOOLAUTHDETAIL = 89;

  private static final int LAYOUT_ACTIVITYSCHOOLMALLGOODSDETAIL = 90;

  private static final int LAYOUT_ACTIVITYSCHOOLMALLORDERDETAIL = 91;

  private static final int LAYOUT_ACTIVITYSCHOOLMAP = 92;

  private static final int LAYOUT_ACTIVITYSCHOOLNAME = 93;

  private static final int LAYOUT_ACTIVITYSEARCHGOODSHISTORY = 94;

  private static final int LAYOUT_ACTIVITYSEARCHMESSAGE = 95;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTUSER = 96;

  private static final int LAYOUT_ACTIVITYSELECTSHIPPINGADDRESS = 97;

  /**
   * 98 comes after 97 because activity_select_shipping_address sorts before
   * activity_selected_coupons: the names first differ at the character after "select", and '_' is
   * below 'e'.
   */
  private static final int LAYOUT_ACTIVITYSELECTEDCOUPONS = 98;

  private static final int LAYOUT_ACTIVITYSELLERAUTH = 99;

  private static final int LAYOUT_ACTIVITYSETTING = 100;

  private static final int LAYOUT_ACTIVITYSETTINGPASSWORD = 101;

  private static final int LAYOUT_ACTIVITYSEX = 102;

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 103;

  private static final int LAYOUT_ACTIVITYSPLASH = 104;

  private static final int LAYOUT_ACTIVITYTEACH = 105;

  private static final int LAYOUT_ACTIVITYTEST = 106;

  private static final int LAYOUT_ACTIVITYTESTLOGIN = 107;

  private static final int LAYOUT_ACTIVITYTOPICDYNAMICLIST = 108;

  private static final int LAYOUT_ACTIVITYUSERBASEINFO = 109;

  private static final int LAYOUT_ACTIVITYUSERHOME = 110;

  private static final int LAYOUT_ACTIVITYVIEWPAGERVIDEO = 111;

  private static final int LAYOUT_ACTIVITYWALLET = 112;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 113;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 114;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORD = 115;

  /**
   * 116 is the last layout whose name starts with activity_. Numbers 117 and up go to layouts
   * named circler_, dynamics_, fragment_, layout_, loading_, personal_ and user_, in the same
   * ASCII order.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORDDETAIL = 116;

  /**
   * 117 goes to circler_fragment2. The trailing 2 is part of the layout name and appears again in
   * CirclerFragment2BindingImpl and in the tag "layout/circler_fragment2_0".
   */
  private static final int LAYOUT_CIRCLERFRAGMENT2 = 117;

  private static final int LAYOUT_DYNAMICSFRAGMENT = 118;

  private static final int LAYOUT_FRAGMENTALLGOODS = 119;

  private static final int LAYOUT_FRAGMENTALLLONGARTICLES = 120;

  private static final int LAYOUT_FRAGMENTATUSERLIST = 121;

  private static final int LAYOUT_FRAGMENTATTENTION = 122;

  private static final int LAYOUT_FRAGMENTBASEDARKSTATUSLAYOUT = 123;

  private static final int LAYOUT_FRAGMENTBASESTATUSLAYOUT = 124;

  private static final int LAYOUT_FRAGMENTBASEUILAYOUT = 125;

  private static final int LAYOUT_FRAGMENTCAREFULLYSELECT = 126;

  private static final int LAYOUT_FRAGMENTCLASSSCHEDULEA = 127;

  private static final int LAYOUT_FRAGMENTCLASSSCHEDULEB = 128;

  private static final int LAYOUT_FRAGMENTCLASSSCHEDULEC = 129;

  private static final int LAYOUT_FRAGMENTCOLLECTIONARTICLES = 130;

  private static final int LAYOUT_FRAGMENTCOLLECTIONCOMPILATION = 131;

  private static final int LAYOUT_FRAGMENTCOLLECTIONDYNAMIC = 132;

  private static final int LAYOUT_FRAGMENTCOMPILATION = 133;

  private static final int LAYOUT_FRAGMENTCOMPREHENSIVERESULT = 134;

  private static final int LAYOUT_FRAGMENTCONTACTLIST = 135;

  private static final int LAYOUT_FRAGMENTCONVER = 136;

  private static final int LAYOUT_FRAGMENTCOUPONS = 137;

  private static final int LAYOUT_FRAGMENTDISCOVER = 138;

  private static final int LAYOUT_FRAGMENTEXCHANGEADDRESS = 139;

  private static final int LAYOUT_FRAGMENTHOME = 140;

  private static final int LAYOUT_FRAGMENTHOMEMESSAGE = 141;

  private static final int LAYOUT_FRAGMENTNEARBYUSER = 142;

  private static final int LAYOUT_FRAGMENTORDERMANAGEMENT = 143;

  private static final int LAYOUT_FRAGMENTOURSCHOOL = 144;

  private static final int LAYOUT_FRAGMENTRECOMMEND = 145;

  private static final int LAYOUT_FRAGMENTSCHOOLMALLADDRESS = 146;

  private static final int LAYOUT_FRAGMENTSCHOOLSTORE = 147;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTATTENTIONDYNAMICS = 148;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTTOPIC = 149;

  private static final int LAYOUT_FRAGMENTSEARCHRESULTVIDEODYNAMICS = 150;

  private static final int LAYOUT_FRAGMENTSELECTCOLLECTION = 151;

  private static final int LAYOUT_FRAGMENTSELECTTOPIC = 152;

  private static final int LAYOUT_FRAGMENTTOPIC = 153;

  private static final int LAYOUT_FRAGMENTUSERHOME = 154;

  private static final int LAYOUT_FRAGMENTVIDEOLIST = 155;

  /**
   * Each constant is LAYOUT_ followed by the layout name in upper case with the underscores
   * removed. Layouts that are themselves named layout_... therefore give doubled names such as
   * LAYOUT_LAYOUTBUSINESSTIMEDIALOG for layout_business_time_dialog, numbered 156.
   */
  private static final int LAYOUT_LAYOUTBUSINESSTIMEDIALOG = 156;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 157;

  private static final int LAYOUT_LAYOUTSEARCHGOODS = 158;

  private static final int LAYOUT_LAYOUTSHARECLASSA = 159;

  private static final int LAYOUT_LAYOUTUSERHOMEHEAD = 160;

  private static final int LAYOUT_LAYOUTUSERHOMEMIDDLE = 161;

  private static final int LAYOUT_LOADINGLAYOUT = 162;

  private static final int LAYOUT_PERSONALDYNAMICSFRAGMENT = 163;

  /**
   * 164 is both the highest number and the count of layouts. It matches the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_USERFRAGMENT = 164;

  /**
   * Maps R.layout values to the local numbers 1 to 164. The initial capacity of 164 equals the
   * number of puts in the static block, so the block fills it without growing the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(164);

  static {
    // The static block runs once, when DataBinderMapperImpl is initialized, and is the only code
    // here that writes this array; afterwards it is only read. SparseIntArray keeps its keys
    // sorted and finds them by binary search, so with 164 keys a get needs at most about 8
    // comparisons, since 2^8 = 256 > 164.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action, LAYOUT_ACTIVITYACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_compilation, LAYOUT_ACTIVITYADDCOMPILATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_departments, LAYOUT_ACTIVITYADDDEPARTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_group_user, LAYOUT_ACTIVITYADDGROUPUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_school, LAYOUT_ACTIVITYADDSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_specialities, LAYOUT_ACTIVITYADDSPECIALITIES);
    // activity_address_list goes in after activity_add_specialities, in the same order as the
    // constants. The order of the puts does not affect lookups, because put inserts each key at
    // its sorted position whatever order the keys arrive in.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_management_list, LAYOUT_ACTIVITYADDRESSMANAGEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_badge_list, LAYOUT_ACTIVITYBADGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_badge_rank, LAYOUT_ACTIVITYBADGERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_dark_status_layout, LAYOUT_ACTIVITYBASEDARKSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_dark_ui_layout, LAYOUT_ACTIVITYBASEDARKUILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_status_layout, LAYOUT_ACTIVITYBASESTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_status_webview, LAYOUT_ACTIVITYBASESTATUSWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_ui_layout, LAYOUT_ACTIVITYBASEUILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_biding_account, LAYOUT_ACTIVITYBIDINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_phone, LAYOUT_ACTIVITYBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birthday, LAYOUT_ACTIVITYBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cartoon_browse_history, LAYOUT_ACTIVITYCARTOONBROWSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cartoon_list, LAYOUT_ACTIVITYCARTOONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circles_detail, LAYOUT_ACTIVITYCIRCLESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circles_remind, LAYOUT_ACTIVITYCIRCLESREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circles_search, LAYOUT_ACTIVITYCIRCLESSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_time, LAYOUT_ACTIVITYCLASSTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_class_time_form, LAYOUT_ACTIVITYCLASSTIMEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloud_class_room, LAYOUT_ACTIVITYCLOUDCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_message, LAYOUT_ACTIVITYCOMMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compilation_dynamic_list, LAYOUT_ACTIVITYCOMPILATIONDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupons_centre, LAYOUT_ACTIVITYCOUPONSCENTRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupons_management, LAYOUT_ACTIVITYCOUPONSMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_class_schedule, LAYOUT_ACTIVITYCREATECLASSSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_class_time, LAYOUT_ACTIVITYCREATECLASSTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_scan, LAYOUT_ACTIVITYCUSTOMSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_delete_group_user, LAYOUT_ACTIVITYDELETEGROUPUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_departments, LAYOUT_ACTIVITYDEPARTMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_visitors, LAYOUT_ACTIVITYDYNAMICVISITORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamics_text_detail, LAYOUT_ACTIVITYDYNAMICSTEXTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_class, LAYOUT_ACTIVITYEDITCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_group_name, LAYOUT_ACTIVITYEDITGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_school_mall_address, LAYOUT_ACTIVITYEDITSCHOOLMALLADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filtrate_label, LAYOUT_ACTIVITYFILTRATELABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_category, LAYOUT_ACTIVITYGOODSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_detail, LAYOUT_ACTIVITYGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_all_user, LAYOUT_ACTIVITYGROUPALLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_info, LAYOUT_ACTIVITYGROUPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group_user_info, LAYOUT_ACTIVITYGROUPUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head, LAYOUT_ACTIVITYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hidden_label_web, LAYOUT_ACTIVITYHIDDENLABELWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hidden_label_web2, LAYOUT_ACTIVITYHIDDENLABELWEB2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hidden_label_web3, LAYOUT_ACTIVITYHIDDENLABELWEB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hidden_label_web4, LAYOUT_ACTIVITYHIDDENLABELWEB4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_exchange_order, LAYOUT_ACTIVITYINTEGRALEXCHANGEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_exchange_order_detail, LAYOUT_ACTIVITYINTEGRALEXCHANGEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_goods_list, LAYOUT_ACTIVITYINTEGRALGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_like_and_collection_message, LAYOUT_ACTIVITYLIKEANDCOLLECTIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login2, LAYOUT_ACTIVITYLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_articles, LAYOUT_ACTIVITYLONGARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_long_articles_detail, LAYOUT_ACTIVITYLONGARTICLESDETAIL);
    // Pairs R.layout.activity_main with 66. getDataBinder reads this pair back: called with
    // R.layout.activity_main, it gets 66 and enters case LAYOUT_ACTIVITYMAIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall, LAYOUT_ACTIVITYMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mall_order_management, LAYOUT_ACTIVITYMALLORDERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_class_schedule, LAYOUT_ACTIVITYMYCLASSSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nearby_user, LAYOUT_ACTIVITYNEARBYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notepad_calendar, LAYOUT_ACTIVITYNOTEPADCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notepad_detail, LAYOUT_ACTIVITYNOTEPADDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notepad_list, LAYOUT_ACTIVITYNOTEPADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_old_pass_word, LAYOUT_ACTIVITYOLDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_password, LAYOUT_ACTIVITYPAYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info_pv_list, LAYOUT_ACTIVITYPERSONALINFOPVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_vistors, LAYOUT_ACTIVITYPERSONALVISTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_articles, LAYOUT_ACTIVITYRELEASEARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_dynamic, LAYOUT_ACTIVITYRELEASEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_notepad, LAYOUT_ACTIVITYRELEASENOTEPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release_voice, LAYOUT_ACTIVITYRELEASEVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_login_auth, LAYOUT_ACTIVITYSCANLOGINAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school2, LAYOUT_ACTIVITYSCHOOL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_auth_detail, LAYOUT_ACTIVITYSCHOOLAUTHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_mall_goods_detail, LAYOUT_ACTIVITYSCHOOLMALLGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_mall_order_detail, LAYOUT_ACTIVITYSCHOOLMALLORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_map, LAYOUT_ACTIVITYSCHOOLMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_name, LAYOUT_ACTIVITYSCHOOLNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_goods_history, LAYOUT_ACTIVITYSEARCHGOODSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_message, LAYOUT_ACTIVITYSEARCHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_result_user, LAYOUT_ACTIVITYSEARCHRESULTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_shipping_address, LAYOUT_ACTIVITYSELECTSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_selected_coupons, LAYOUT_ACTIVITYSELECTEDCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_seller_auth, LAYOUT_ACTIVITYSELLERAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_pass_word, LAYOUT_ACTIVITYSETTINGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sex, LAYOUT_ACTIVITYSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teach, LAYOUT_ACTIVITYTEACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_login, LAYOUT_ACTIVITYTESTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_dynamic_list, LAYOUT_ACTIVITYTOPICDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_base_info, LAYOUT_ACTIVITYUSERBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_home, LAYOUT_ACTIVITYUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_viewpager_video, LAYOUT_ACTIVITYVIEWPAGERVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_record, LAYOUT_ACTIVITYWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal_record_detail, LAYOUT_ACTIVITYWITHDRAWALRECORDDETAIL);
    // From here on, the R.layout names no longer start with activity_. circler_fragment2 gets 117,
    // so the count continues without a gap after activity_withdrawal_record_detail at 116.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circler_fragment2, LAYOUT_CIRCLERFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamics_fragment, LAYOUT_DYNAMICSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_goods, LAYOUT_FRAGMENTALLGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_long_articles, LAYOUT_FRAGMENTALLLONGARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_at_user_list, LAYOUT_FRAGMENTATUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attention, LAYOUT_FRAGMENTATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_dark_status_layout, LAYOUT_FRAGMENTBASEDARKSTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_status_layout, LAYOUT_FRAGMENTBASESTATUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_ui_layout, LAYOUT_FRAGMENTBASEUILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carefully_select, LAYOUT_FRAGMENTCAREFULLYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_schedule_a, LAYOUT_FRAGMENTCLASSSCHEDULEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_schedule_b, LAYOUT_FRAGMENTCLASSSCHEDULEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_class_schedule_c, LAYOUT_FRAGMENTCLASSSCHEDULEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_articles, LAYOUT_FRAGMENTCOLLECTIONARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_compilation, LAYOUT_FRAGMENTCOLLECTIONCOMPILATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_dynamic, LAYOUT_FRAGMENTCOLLECTIONDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compilation, LAYOUT_FRAGMENTCOMPILATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comprehensive_result, LAYOUT_FRAGMENTCOMPREHENSIVERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_list, LAYOUT_FRAGMENTCONTACTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conver, LAYOUT_FRAGMENTCONVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupons, LAYOUT_FRAGMENTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_address, LAYOUT_FRAGMENTEXCHANGEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_message, LAYOUT_FRAGMENTHOMEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby_user, LAYOUT_FRAGMENTNEARBYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_management, LAYOUT_FRAGMENTORDERMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_our_school, LAYOUT_FRAGMENTOURSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend, LAYOUT_FRAGMENTRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_mall_address, LAYOUT_FRAGMENTSCHOOLMALLADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_school_store, LAYOUT_FRAGMENTSCHOOLSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_attention_dynamics, LAYOUT_FRAGMENTSEARCHRESULTATTENTIONDYNAMICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_topic, LAYOUT_FRAGMENTSEARCHRESULTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result_video_dynamics, LAYOUT_FRAGMENTSEARCHRESULTVIDEODYNAMICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_collection, LAYOUT_FRAGMENTSELECTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_topic, LAYOUT_FRAGMENTSELECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_home, LAYOUT_FRAGMENTUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_list, LAYOUT_FRAGMENTVIDEOLIST);
    // layout_business_time_dialog gets 156, the first of six layout_ names that run through
    // layout_user_home_middle at 161. These are keyed the same way as the screen layouts, so
    // getDataBinder binds them by the same tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_business_time_dialog, LAYOUT_LAYOUTBUSINESSTIMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_goods, LAYOUT_LAYOUTSEARCHGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_class_a, LAYOUT_LAYOUTSHARECLASSA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_home_head, LAYOUT_LAYOUTUSERHOMEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_home_middle, LAYOUT_LAYOUTUSERHOMEMIDDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_dynamics_fragment, LAYOUT_PERSONALDYNAMICSFRAGMENT);
    // Last put: user_fragment gets 164. A layout that has a case in getDataBinder but no put here
    // can never reach that case, because the lookup returns 0 and the method returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment, LAYOUT_USERFRAGMENT);
  }

  /**
   * Binds one root view. The R.layout value picks a case through INTERNAL_LAYOUT_ID_LOOKUP, and
   * the root's tag must then equal that case's "layout/<name>_0" string. A match returns a new
   * BindingImpl built from component and view. A known layout with no tag throws RuntimeException,
   * a known layout with a wrong tag throws IllegalArgumentException, and an unknown layoutId
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) returns 0 when the key is absent, and local numbers start at 1, so 0
    // here means layoutId is not one of this mapper's layouts. For example, R.layout.activity_chat
    // gives 23, while an int that was never put above gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is the only gate before the tag is read. For an unmatched layoutId the method
    // goes straight to return null without touching view, so even a null view gets null back. A
    // matched layoutId with a null view throws NullPointerException at getTag.
    if(localizedLayoutId > 0) {
      // The root view's tag is the second key. layoutId picks the case, and the tag confirms that
      // the view matches that same layout. The tag is read once into a final local and compared by
      // value in the case below.
      final Object tag = view.getTag();
      // A missing tag on a matched layout is reported before the switch, so the
      // IllegalArgumentException in the cases covers only a tag that is present but wrong.
      // IllegalArgumentException extends RuntimeException, so a handler for RuntimeException sees
      // both failures, while a handler for IllegalArgumentException sees only the wrong-tag one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The 164 cases are labelled with the constants declared above, so the step from R.layout
      // value to case depends entirely on INTERNAL_LAYOUT_ID_LOOKUP. There is no default branch: a
      // looked-up number with no case would drop out of the switch to return null.
      switch(localizedLayoutId) {
        // Case for number 1. Trace: getDataBinder(component, view, R.layout.activity_about) reads
        // 1 from the lookup, passes the tag null check and lands here. A root tagged
        // "layout/activity_about_0" gets a new ActivityAboutBindingImpl, while the same view
        // tagged "layout/activity_about_1" reaches the throw, because equals compares the whole
        // string.
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is on the left of equals, so String.equals runs against an Object. A tag
          // that is not a String, such as an Integer, compares false instead of failing a cast,
          // and then reaches the IllegalArgumentException below with its toString text in the
          // message.
          if ("layout/activity_about_0".equals(tag)) {
            // component and view are passed on as received; what the binding does with them lies
            // in ActivityAboutBindingImpl. The declared return type is ViewDataBinding, so a
            // caller that needs ActivityAboutBindingImpl's own members must cast.
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached when the tag is non-null but is not the expected string. The message carries
          // the layout name and the tag's text. For example, an activity_action root passed with
          // R.layout.activity_about reports "Received: layout/activity_action_0", which shows that
          // layoutId and view came from different layouts. No binding is returned on this path.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Number 2. The remaining cases repeat this shape, one tag literal and one BindingImpl
        // type per layout. If a case's tag literal drifted from its key in InnerLayoutIdLookup, a
        // tag that getLayoutId accepts would fail here with IllegalArgumentException.
        case  LAYOUT_ACTIVITYACTION: {
          if ("layout/activity_action_0".equals(tag)) {
            return new ActivityActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDCOMPILATION: {
          if ("layout/activity_add_compilation_0".equals(tag)) {
            return new ActivityAddCompilationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_compilation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEPARTMENTS: {
          if ("layout/activity_add_departments_0".equals(tag)) {
            return new ActivityAddDepartmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_departments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGROUPUSER: {
          if ("layout/activity_add_group_user_0".equals(tag)) {
            return new ActivityAddGroupUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_group_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSCHOOL: {
          if ("layout/activity_add_school_0".equals(tag)) {
            return new ActivityAddSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDSPECIALITIES: {
          if ("layout/activity_add_specialities_0".equals(tag)) {
            return new ActivityAddSpecialitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_specialities is invalid. Received: " + tag);
        }
        // Number 8 lands here, after activity_add_specialities at 7. The switch does not depend on
        // the order of its cases, only on its labels matching the values stored in
        // INTERNAL_LAYOUT_ID_LOOKUP.
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSMANAGEMENTLIST: {
          if ("layout/activity_address_management_list_0".equals(tag)) {
            return new ActivityAddressManagementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_management_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBADGELIST: {
          if ("layout/activity_badge_list_0".equals(tag)) {
            return new ActivityBadgeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_badge_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBADGERANK: {
          if ("layout/activity_badge_rank_0".equals(tag)) {
            return new ActivityBadgeRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_badge_rank is invalid. Received: " + tag);
        }
        // Number 12. activity_base_dark_status_layout, activity_base_dark_ui_layout,
        // activity_base_status_layout and activity_base_ui_layout have separate cases and separate
        // binding types. Passing the R.layout value of one with a root tagged for another throws
        // instead of building the wrong class.
        case  LAYOUT_ACTIVITYBASEDARKSTATUSLAYOUT: {
          if ("layout/activity_base_dark_status_layout_0".equals(tag)) {
            return new ActivityBaseDarkStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_dark_status_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEDARKUILAYOUT: {
          if ("layout/activity_base_dark_ui_layout_0".equals(tag)) {
            return new ActivityBaseDarkUiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_dark_ui_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASESTATUSLAYOUT: {
          if ("layout/activity_base_status_layout_0".equals(tag)) {
            return new ActivityBaseStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_status_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASESTATUSWEBVIEW: {
          if ("layout/activity_base_status_webview_0".equals(tag)) {
            return new ActivityBaseStatusWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_status_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEUILAYOUT: {
          if ("layout/activity_base_ui_layout_0".equals(tag)) {
            return new ActivityBaseUiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_ui_layout is invalid. Received: " + tag);
        }
        // Number 17 is activity_biding_account and number 18 is activity_binding_phone. The two
        // names differ by one letter and keep separate tags, "layout/activity_biding_account_0"
        // and "layout/activity_binding_phone_0", so each root matches only its own case.
        case  LAYOUT_ACTIVITYBIDINGACCOUNT: {
          if ("layout/activity_biding_account_0".equals(tag)) {
            return new ActivityBidingAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_biding_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDINGPHONE: {
          if ("layout/activity_binding_phone_0".equals(tag)) {
            return new ActivityBindingPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_binding_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHDAY: {
          if ("layout/activity_birthday_0".equals(tag)) {
            return new ActivityBirthdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLACKLIST: {
          if ("layout/activity_black_list_0".equals(tag)) {
            return new ActivityBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARTOONBROWSEHISTORY: {
          if ("layout/activity_cartoon_browse_history_0".equals(tag)) {
            return new ActivityCartoonBrowseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cartoon_browse_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARTOONLIST: {
          if ("layout/activity_cartoon_list_0".equals(tag)) {
            return new ActivityCartoonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cartoon_list is invalid. Received: " + tag);
        }
        // Number 23. Trace: R.layout.activity_chat gives 23 from the lookup, the tag must be
        // "layout/activity_chat_0", and the result is a new ActivityChatBindingImpl. Any other
        // non-null tag, including "layout/activity_chat" without the suffix, throws.
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLESDETAIL: {
          if ("layout/activity_circles_detail_0".equals(tag)) {
            return new ActivityCirclesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circles_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLESREMIND: {
          if ("layout/activity_circles_remind_0".equals(tag)) {
            return new ActivityCirclesRemindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circles_remind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIRCLESSEARCH: {
          if ("layout/activity_circles_search_0".equals(tag)) {
            return new ActivityCirclesSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_circles_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITY: {
          if ("layout/activity_city_0".equals(tag)) {
            return new ActivityCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSTIME: {
          if ("layout/activity_class_time_0".equals(tag)) {
            return new ActivityClassTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_time is invalid. Received: " + tag);
        }
        // Number 29, activity_class_time_form, sits next to activity_class_time at 28. The tag
        // "layout/activity_class_time_0" cannot satisfy this case, because the literal here has
        // "_form" before the "_0" suffix.
        case  LAYOUT_ACTIVITYCLASSTIMEFORM: {
          if ("layout/activity_class_time_form_0".equals(tag)) {
            return new ActivityClassTimeFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_time_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOUDCLASSROOM: {
          if ("layout/activity_cloud_class_room_0".equals(tag)) {
            return new ActivityCloudClassRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_class_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new ActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTMESSAGE: {
          if ("layout/activity_comment_message_0".equals(tag)) {
            return new ActivityCommentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPILATIONDYNAMICLIST: {
          if ("layout/activity_compilation_dynamic_list_0".equals(tag)) {
            return new ActivityCompilationDynamicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compilation_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMORDER: {
          if ("layout/activity_confirm_order_0".equals(tag)) {
            return new ActivityConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONSCENTRE: {
          if ("layout/activity_coupons_centre_0".equals(tag)) {
            return new ActivityCouponsCentreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupons_centre is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONSMANAGEMENT: {
          if ("layout/activity_coupons_management_0".equals(tag)) {
            return new ActivityCouponsManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupons_management is invalid. Received: " + tag);
        }
        // Numbers 37 and 38 are activity_create_class_schedule and activity_create_class_time.
        // They share the prefix "activity_create_class_" but have separate tags and binding types,
        // so neither case accepts the other's root.
        case  LAYOUT_ACTIVITYCREATECLASSSCHEDULE: {
          if ("layout/activity_create_class_schedule_0".equals(tag)) {
            return new ActivityCreateClassScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_class_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECLASSTIME: {
          if ("layout/activity_create_class_time_0".equals(tag)) {
            return new ActivityCreateClassTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_class_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMSCAN: {
          if ("layout/activity_custom_scan_0".equals(tag)) {
            return new ActivityCustomScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELETEGROUPUSER: {
          if ("layout/activity_delete_group_user_0".equals(tag)) {
            return new ActivityDeleteGroupUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_group_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPARTMENTS: {
          if ("layout/activity_departments_0".equals(tag)) {
            return new ActivityDepartmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_departments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICVISITORS: {
          if ("layout/activity_dynamic_visitors_0".equals(tag)) {
            return new ActivityDynamicVisitorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_visitors is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICSTEXTDETAIL: {
          if ("layout/activity_dynamics_text_detail_0".equals(tag)) {
            return new ActivityDynamicsTextDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamics_text_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITADDRESS: {
          if ("layout/activity_edit_address_0".equals(tag)) {
            return new ActivityEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITCLASS: {
          if ("layout/activity_edit_class_0".equals(tag)) {
            return new ActivityEditClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_class is invalid. Received: " + tag);
        }
        // Number 46. Round trip: getLayoutId("layout/activity_edit_group_name_0") returns
        // R.layout.activity_edit_group_name, the lookup turns that into 46, and with the same tag
        // on the root this case returns ActivityEditGroupNameBindingImpl.
        case  LAYOUT_ACTIVITYEDITGROUPNAME: {
          if ("layout/activity_edit_group_name_0".equals(tag)) {
            return new ActivityEditGroupNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_group_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITSCHOOLMALLADDRESS: {
          if ("layout/activity_edit_school_mall_address_0".equals(tag)) {
            return new ActivityEditSchoolMallAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_school_mall_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTRATELABEL: {
          if ("layout/activity_filtrate_label_0".equals(tag)) {
            return new ActivityFiltrateLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filtrate_label is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSCATEGORY: {
          if ("layout/activity_goods_category_0".equals(tag)) {
            return new ActivityGoodsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAIL: {
          if ("layout/activity_goods_detail_0".equals(tag)) {
            return new ActivityGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPALLUSER: {
          if ("layout/activity_group_all_user_0".equals(tag)) {
            return new ActivityGroupAllUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_all_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPINFO: {
          if ("layout/activity_group_info_0".equals(tag)) {
            return new ActivityGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPUSERINFO: {
          if ("layout/activity_group_user_info_0".equals(tag)) {
            return new ActivityGroupUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_user_info is invalid. Received: " + tag);
        }
        // Number 54, activity_head. The tag must be "layout/activity_head_0" exactly; a root from
        // fragment_user_home or layout_user_home_head does not match, even though some of these
        // names share words.
        case  LAYOUT_ACTIVITYHEAD: {
          if ("layout/activity_head_0".equals(tag)) {
            return new ActivityHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_head is invalid. Received: " + tag);
        }
        // Numbers 55 to 58 cover activity_hidden_label_web and its 2, 3 and 4 variants. equals
        // needs the full string, so the tag here does not match by prefix. A web3 root passed with
        // R.layout.activity_hidden_label_web fails, and the message shows
        // "layout/activity_hidden_label_web3_0".
        case  LAYOUT_ACTIVITYHIDDENLABELWEB: {
          if ("layout/activity_hidden_label_web_0".equals(tag)) {
            return new ActivityHiddenLabelWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hidden_label_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIDDENLABELWEB2: {
          if ("layout/activity_hidden_label_web2_0".equals(tag)) {
            return new ActivityHiddenLabelWeb2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hidden_label_web2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIDDENLABELWEB3: {
          if ("layout/activity_hidden_label_web3_0".equals(tag)) {
            return new ActivityHiddenLabelWeb3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hidden_label_web3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIDDENLABELWEB4: {
          if ("layout/activity_hidden_label_web4_0".equals(tag)) {
            return new ActivityHiddenLabelWeb4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hidden_label_web4 is invalid. Received: " + tag);
        }
        // Numbers 59 to 61 are the three activity_integral_ layouts: exchange order, exchange
        // order detail and goods list. Each has its own case. An order-detail root passed with the
        // exchange-order value throws instead of returning the shorter layout's binding.
        case  LAYOUT_ACTIVITYINTEGRALEXCHANGEORDER: {
          if ("layout/activity_integral_exchange_order_0".equals(tag)) {
            return new ActivityIntegralExchangeOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_exchange_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALEXCHANGEORDERDETAIL: {
          if ("layout/activity_integral_exchange_order_detail_0".equals(tag)) {
            return new ActivityIntegralExchangeOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_exchange_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTEGRALGOODSLIST: {
          if ("layout/activity_integral_goods_list_0".equals(tag)) {
            return new ActivityIntegralGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_integral_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIKEANDCOLLECTIONMESSAGE: {
          if ("layout/activity_like_and_collection_message_0".equals(tag)) {
            return new ActivityLikeAndCollectionMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_like_and_collection_message is invalid. Received: " + tag);
        }
        // Number 63. The digit belongs to the layout name activity_login2, so the tag reads
        // "layout/activity_login2_0", with the "_0" suffix added after the name as in the other
        // cases.
        case  LAYOUT_ACTIVITYLOGIN2: {
          if ("layout/activity_login2_0".equals(tag)) {
            return new ActivityLogin2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLONGARTICLES: {
          if ("layout/activity_long_articles_0".equals(tag)) {
            return new ActivityLongArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_long_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLONGARTICLESDETAIL: {
          if ("layout/activity_long_articles_detail_0".equals(tag)) {
            return new ActivityLongArticlesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_long_articles_detail is invalid. Received: " + tag);
        }
        // Number 66. Round trip: getLayoutId("layout/activity_main_0") returns
        // R.layout.activity_main from InnerLayoutIdLookup, the lookup turns that into 66, and with
        // the same tag on the root this case returns ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALL: {
          if ("layout/activity_mall_0".equals(tag)) {
            return new ActivityMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMALLORDERMANAGEMENT: {
          if ("layout/activity_mall_order_management_0".equals(tag)) {
            return new ActivityMallOrderManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mall_order_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCLASSSCHEDULE: {
          if ("layout/activity_my_class_schedule_0".equals(tag)) {
            return new ActivityMyClassScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_class_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARBYUSER: {
          if ("layout/activity_nearby_user_0".equals(tag)) {
            return new ActivityNearbyUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nearby_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEPADCALENDAR: {
          if ("layout/activity_notepad_calendar_0".equals(tag)) {
            return new ActivityNotepadCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notepad_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEPADDETAIL: {
          if ("layout/activity_notepad_detail_0".equals(tag)) {
            return new ActivityNotepadDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notepad_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTEPADLIST: {
          if ("layout/activity_notepad_list_0".equals(tag)) {
            return new ActivityNotepadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notepad_list is invalid. Received: " + tag);
        }
        // Number 75, activity_old_pass_word. The underscores in the layout name are kept in the
        // tag, "layout/activity_old_pass_word_0", while the binding type joins the words as
        // ActivityOldPassWordBindingImpl.
        case  LAYOUT_ACTIVITYOLDPASSWORD: {
          if ("layout/activity_old_pass_word_0".equals(tag)) {
            return new ActivityOldPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_old_pass_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYPASSWORD: {
          if ("layout/activity_pay_password_0".equals(tag)) {
            return new ActivityPayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFOPVLIST: {
          if ("layout/activity_personal_info_pv_list_0".equals(tag)) {
            return new ActivityPersonalInfoPvListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info_pv_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALVISTORS: {
          if ("layout/activity_personal_vistors_0".equals(tag)) {
            return new ActivityPersonalVistorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_vistors is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROTOCOL: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        // Numbers 81 to 84 are the activity_release_ layouts for articles, dynamic, notepad and
        // voice. They are handled the same way, and each tag names its own layout, so a mismatched
        // pair fails with the received tag in the message.
        case  LAYOUT_ACTIVITYRELEASEARTICLES: {
          if ("layout/activity_release_articles_0".equals(tag)) {
            return new ActivityReleaseArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEDYNAMIC: {
          if ("layout/activity_release_dynamic_0".equals(tag)) {
            return new ActivityReleaseDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASENOTEPAD: {
          if ("layout/activity_release_notepad_0".equals(tag)) {
            return new ActivityReleaseNotepadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_notepad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRELEASEVOICE: {
          if ("layout/activity_release_voice_0".equals(tag)) {
            return new ActivityReleaseVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_release_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        // Number 86, activity_scan. activity_custom_scan at 39 and activity_scan_login_auth at 87
        // are separate layouts with their own cases, so a tag of
        // "layout/activity_scan_login_auth_0" here throws rather than binding
        // ActivityScanBindingImpl.
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANLOGINAUTH: {
          if ("layout/activity_scan_login_auth_0".equals(tag)) {
            return new ActivityScanLoginAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_login_auth is invalid. Received: " + tag);
        }
        // Number 88. The two school tags first differ at the character after "school": '2' here
        // and '_' for activity_school_auth_detail at 89. As a result, each tag matches only its
        // own case.
        case  LAYOUT_ACTIVITYSCHOOL2: {
          if ("layout/activity_school2_0".equals(tag)) {
            return new ActivitySchool2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLAUTHDETAIL: {
          if ("layout/activity_school_auth_detail_0".equals(tag)) {
            return new ActivitySchoolAuthDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_auth_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLMALLGOODSDETAIL: {
          if ("layout/activity_school_mall_goods_detail_0".equals(tag)) {
            return new ActivitySchoolMallGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_mall_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLMALLORDERDETAIL: {
          if ("layout/activity_school_mall_order_detail_0".equals(tag)) {
            return new ActivitySchoolMallOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_mall_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLMAP: {
          if ("layout/activity_school_map_0".equals(tag)) {
            return new ActivitySchoolMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLNAME: {
          if ("layout/activity_school_name_0".equals(tag)) {
            return new ActivitySchoolNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHGOODSHISTORY: {
          if ("layout/activity_search_goods_history_0".equals(tag)) {
            return new ActivitySearchGoodsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_goods_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMESSAGE: {
          if ("layout/activity_search_message_0".equals(tag)) {
            return new ActivitySearchMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULTUSER: {
          if ("layout/activity_search_result_user_0".equals(tag)) {
            return new ActivitySearchResultUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSHIPPINGADDRESS: {
          if ("layout/activity_select_shipping_address_0".equals(tag)) {
            return new ActivitySelectShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_shipping_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTEDCOUPONS: {
          if ("layout/activity_selected_coupons_0".equals(tag)) {
            return new ActivitySelectedCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_selected_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELLERAUTH: {
          if ("layout/activity_seller_auth_0".equals(tag)) {
            return new ActivitySellerAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_seller_auth is invalid. Received: " + tag);
        }
        // Number 100, activity_setting. activity_setting_pass_word at 101 has a longer tag and its
        // own case, and equals does not accept a tag that merely starts with
        // "layout/activity_setting".
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGPASSWORD: {
          if ("layout/activity_setting_pass_word_0".equals(tag)) {
            return new ActivitySettingPassWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_pass_word is invalid. Received: " + tag);
        }
        // Number 102. Trace: R.layout.activity_sex gives 102, and with a tag of
        // "layout/activity_sex_0" the result is ActivitySexBindingImpl. A null tag never gets
        // here, because the check before the switch throws first.
        case  LAYOUT_ACTIVITYSEX: {
          if ("layout/activity_sex_0".equals(tag)) {
            return new ActivitySexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACH: {
          if ("layout/activity_teach_0".equals(tag)) {
            return new ActivityTeachBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teach is invalid. Received: " + tag);
        }
        // Numbers 106 and 107 are activity_test and activity_test_login. They are bound like the
        // other layouts, with the same tag rule and their own binding types.
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTLOGIN: {
          if ("layout/activity_test_login_0".equals(tag)) {
            return new ActivityTestLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDYNAMICLIST: {
          if ("layout/activity_topic_dynamic_list_0".equals(tag)) {
            return new ActivityTopicDynamicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERBASEINFO: {
          if ("layout/activity_user_base_info_0".equals(tag)) {
            return new ActivityUserBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_base_info is invalid. Received: " + tag);
        }
        // Number 110, activity_user_home. It is a different layout from fragment_user_home at 154
        // and from layout_user_home_head and layout_user_home_middle at 160 and 161, and each of
        // these has its own case, tag and binding type.
        case  LAYOUT_ACTIVITYUSERHOME: {
          if ("layout/activity_user_home_0".equals(tag)) {
            return new ActivityUserHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPAGERVIDEO: {
          if ("layout/activity_viewpager_video_0".equals(tag)) {
            return new ActivityViewpagerVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewpager_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        // Number 113, activity_webview. activity_base_status_webview is number 15 and has its own
        // case, so a root from one layout passed with the other's R.layout value throws.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Numbers 114 to 116 are activity_withdrawal, activity_withdrawal_record and
        // activity_withdrawal_record_detail. Each longer name extends the shorter one, but exact
        // matching keeps the three cases apart.
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRECORD: {
          if ("layout/activity_withdrawal_record_0".equals(tag)) {
            return new ActivityWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRECORDDETAIL: {
          if ("layout/activity_withdrawal_record_detail_0".equals(tag)) {
            return new ActivityWithdrawalRecordDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_record_detail is invalid. Received: " + tag);
        }
        // Number 117, the first case outside the activity_ names. Trace:
        // R.layout.circler_fragment2 gives 117, and the tag "layout/circler_fragment2_0" returns
        // CirclerFragment2BindingImpl.
        case  LAYOUT_CIRCLERFRAGMENT2: {
          if ("layout/circler_fragment2_0".equals(tag)) {
            return new CirclerFragment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for circler_fragment2 is invalid. Received: " + tag);
        }
        // Number 118, dynamics_fragment. Its name puts "fragment" last, unlike the fragment_
        // layouts that follow, which is why it sorts with the d names ahead of them.
        case  LAYOUT_DYNAMICSFRAGMENT: {
          if ("layout/dynamics_fragment_0".equals(tag)) {
            return new DynamicsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamics_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLGOODS: {
          if ("layout/fragment_all_goods_0".equals(tag)) {
            return new FragmentAllGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_goods is invalid. Received: " + tag);
        }
        // Number 120, fragment_all_long_articles. The tag for activity_long_articles at 64 is a
        // different string, so the same article words in two layout names cannot cross-bind.
        case  LAYOUT_FRAGMENTALLLONGARTICLES: {
          if ("layout/fragment_all_long_articles_0".equals(tag)) {
            return new FragmentAllLongArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_long_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATUSERLIST: {
          if ("layout/fragment_at_user_list_0".equals(tag)) {
            return new FragmentAtUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_at_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTENTION: {
          if ("layout/fragment_attention_0".equals(tag)) {
            return new FragmentAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attention is invalid. Received: " + tag);
        }
        // Numbers 123 to 125 are the fragment_base_ layouts. They parallel the activity_base_
        // cases at 12 to 16 but have their own binding types, so the fragment and activity
        // variants of a base layout are never interchangeable here.
        case  LAYOUT_FRAGMENTBASEDARKSTATUSLAYOUT: {
          if ("layout/fragment_base_dark_status_layout_0".equals(tag)) {
            return new FragmentBaseDarkStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_dark_status_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASESTATUSLAYOUT: {
          if ("layout/fragment_base_status_layout_0".equals(tag)) {
            return new FragmentBaseStatusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_status_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEUILAYOUT: {
          if ("layout/fragment_base_ui_layout_0".equals(tag)) {
            return new FragmentBaseUiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_ui_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAREFULLYSELECT: {
          if ("layout/fragment_carefully_select_0".equals(tag)) {
            return new FragmentCarefullySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carefully_select is invalid. Received: " + tag);
        }
        // Numbers 127, 128 and 129 are fragment_class_schedule_a, _b and _c. The tags differ only
        // in that one letter, for example "layout/fragment_class_schedule_b_0", and that letter
        // alone decides which of the three binding types is built.
        case  LAYOUT_FRAGMENTCLASSSCHEDULEA: {
          if ("layout/fragment_class_schedule_a_0".equals(tag)) {
            return new FragmentClassScheduleABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_schedule_a is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSSCHEDULEB: {
          if ("layout/fragment_class_schedule_b_0".equals(tag)) {
            return new FragmentClassScheduleBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_schedule_b is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSSCHEDULEC: {
          if ("layout/fragment_class_schedule_c_0".equals(tag)) {
            return new FragmentClassScheduleCBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_class_schedule_c is invalid. Received: " + tag);
        }
        // Numbers 130 to 132 are the fragment_collection_ layouts for articles, compilation and
        // dynamic. fragment_compilation at 133 is separate from fragment_collection_compilation at
        // 131 and has its own case.
        case  LAYOUT_FRAGMENTCOLLECTIONARTICLES: {
          if ("layout/fragment_collection_articles_0".equals(tag)) {
            return new FragmentCollectionArticlesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_articles is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONCOMPILATION: {
          if ("layout/fragment_collection_compilation_0".equals(tag)) {
            return new FragmentCollectionCompilationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_compilation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONDYNAMIC: {
          if ("layout/fragment_collection_dynamic_0".equals(tag)) {
            return new FragmentCollectionDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPILATION: {
          if ("layout/fragment_compilation_0".equals(tag)) {
            return new FragmentCompilationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compilation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPREHENSIVERESULT: {
          if ("layout/fragment_comprehensive_result_0".equals(tag)) {
            return new FragmentComprehensiveResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comprehensive_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTLIST: {
          if ("layout/fragment_contact_list_0".equals(tag)) {
            return new FragmentContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_list is invalid. Received: " + tag);
        }
        // Number 136, fragment_conver. The name is used exactly as the layout is named, in the tag
        // "layout/fragment_conver_0" and in FragmentConverBindingImpl.
        case  LAYOUT_FRAGMENTCONVER: {
          if ("layout/fragment_conver_0".equals(tag)) {
            return new FragmentConverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONS: {
          if ("layout/fragment_coupons_0".equals(tag)) {
            return new FragmentCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGEADDRESS: {
          if ("layout/fragment_exchange_address_0".equals(tag)) {
            return new FragmentExchangeAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_address is invalid. Received: " + tag);
        }
        // Number 140. Trace: R.layout.fragment_home gives 140, and a root tagged
        // "layout/fragment_home_0" gets FragmentHomeBindingImpl. A fragment_home_message root,
        // number 141, passed with the same value throws and shows its own tag.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMESSAGE: {
          if ("layout/fragment_home_message_0".equals(tag)) {
            return new FragmentHomeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBYUSER: {
          if ("layout/fragment_nearby_user_0".equals(tag)) {
            return new FragmentNearbyUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nearby_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERMANAGEMENT: {
          if ("layout/fragment_order_management_0".equals(tag)) {
            return new FragmentOrderManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_management is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOURSCHOOL: {
          if ("layout/fragment_our_school_0".equals(tag)) {
            return new FragmentOurSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_our_school is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMEND: {
          if ("layout/fragment_recommend_0".equals(tag)) {
            return new FragmentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHOOLMALLADDRESS: {
          if ("layout/fragment_school_mall_address_0".equals(tag)) {
            return new FragmentSchoolMallAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_school_mall_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHOOLSTORE: {
          if ("layout/fragment_school_store_0".equals(tag)) {
            return new FragmentSchoolStoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_school_store is invalid. Received: " + tag);
        }
        // Numbers 148 to 150 are the fragment_search_result_ layouts for attention dynamics, topic
        // and video dynamics. They are separate from activity_search_result_user at 96, which has
        // its own case.
        case  LAYOUT_FRAGMENTSEARCHRESULTATTENTIONDYNAMICS: {
          if ("layout/fragment_search_result_attention_dynamics_0".equals(tag)) {
            return new FragmentSearchResultAttentionDynamicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_attention_dynamics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTTOPIC: {
          if ("layout/fragment_search_result_topic_0".equals(tag)) {
            return new FragmentSearchResultTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULTVIDEODYNAMICS: {
          if ("layout/fragment_search_result_video_dynamics_0".equals(tag)) {
            return new FragmentSearchResultVideoDynamicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result_video_dynamics is invalid. Received: " + tag);
        }
        // Numbers 151 to 153 are fragment_select_collection, fragment_select_topic and
        // fragment_topic. The last two share the word topic but have different tags, so each root
        // binds only to its own type.
        case  LAYOUT_FRAGMENTSELECTCOLLECTION: {
          if ("layout/fragment_select_collection_0".equals(tag)) {
            return new FragmentSelectCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTTOPIC: {
          if ("layout/fragment_select_topic_0".equals(tag)) {
            return new FragmentSelectTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPIC: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERHOME: {
          if ("layout/fragment_user_home_0".equals(tag)) {
            return new FragmentUserHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOLIST: {
          if ("layout/fragment_video_list_0".equals(tag)) {
            return new FragmentVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_list is invalid. Received: " + tag);
        }
        // Number 156, the first layout_ case. These tags start with "layout/layout_", which is the
        // "layout/" prefix followed by the layout name layout_business_time_dialog.
        case  LAYOUT_LAYOUTBUSINESSTIMEDIALOG: {
          if ("layout/layout_business_time_dialog_0".equals(tag)) {
            return new LayoutBusinessTimeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_business_time_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if ("layout/layout_empty_view_0".equals(tag)) {
            return new LayoutEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        // Number 158, layout_search_goods. activity_search_goods_history at 94 is a different
        // layout with its own tag and case.
        case  LAYOUT_LAYOUTSEARCHGOODS: {
          if ("layout/layout_search_goods_0".equals(tag)) {
            return new LayoutSearchGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHARECLASSA: {
          if ("layout/layout_share_class_a_0".equals(tag)) {
            return new LayoutShareClassABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_class_a is invalid. Received: " + tag);
        }
        // Numbers 160 and 161 are layout_user_home_head and layout_user_home_middle. Each has its
        // own tag and type. Binding both means two calls with two different R.layout values and
        // two roots.
        case  LAYOUT_LAYOUTUSERHOMEHEAD: {
          if ("layout/layout_user_home_head_0".equals(tag)) {
            return new LayoutUserHomeHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_home_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERHOMEMIDDLE: {
          if ("layout/layout_user_home_middle_0".equals(tag)) {
            return new LayoutUserHomeMiddleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_home_middle is invalid. Received: " + tag);
        }
        // Number 162, loading_layout. The tag "layout/loading_layout_0" is the "layout/" prefix,
        // the name loading_layout and the "_0" suffix.
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        // Number 163, personal_dynamics_fragment. It is separate from dynamics_fragment at 118;
        // the tag "layout/dynamics_fragment_0" fails here because equals compares whole strings.
        case  LAYOUT_PERSONALDYNAMICSFRAGMENT: {
          if ("layout/personal_dynamics_fragment_0".equals(tag)) {
            return new PersonalDynamicsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_dynamics_fragment is invalid. Received: " + tag);
        }
        // Last case, number 164, the same value as the capacity of INTERNAL_LAYOUT_ID_LOOKUP. A
        // new layout would need number 165, a put in the static block, a case here and a key in
        // InnerLayoutIdLookup. Without the case, the switch would fall out to return null even
        // though the lookup matched.
        case  LAYOUT_USERFRAGMENT: {
          if ("layout/user_fragment_0".equals(tag)) {
            return new UserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0, meaning layoutId is none of the 164 R.layout values
    // put above, because each of the 164 cases either returns or throws. The null result means
    // "not handled here", which leaves the layout to other mappers, such as the ones
    // collectDependencies lists.
    return null;
  }

  /**
   * Overload that takes several root views for one layoutId. For the 164 layouts here it checks
   * that the first view has a tag and then returns null, so none of them gets a binding through
   * this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or zero-length input returns null before any lookup. This also keeps views[0] below
    // from throwing NullPointerException on a null array or ArrayIndexOutOfBoundsException on an
    // empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means layoutId is not one of this mapper's
    // layouts, and in that case no view in the array is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the method never reads later elements. A null views[0] with a
      // matched layoutId throws NullPointerException here.
      final Object tag = views[0].getTag();
      // Same rule as the single-view overload: a matched layout whose first root has no tag throws
      // RuntimeException("view must have a tag"). Any non-null tag passes, since no comparison
      // follows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layoutId matched. For
    // example, R.layout.activity_main with a first view tagged "layout/activity_main_0" still gets
    // null.
    return null;
  }

  /**
   * Goes the opposite way to the binding lookup: from a tag string such as
   * "layout/fragment_home_0" to the matching R.layout value, through InnerLayoutIdLookup. 0 stands
   * for "unknown", the same sentinel INTERNAL_LAYOUT_ID_LOOKUP produces for a missing key.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the holder class is touched, so calls with null do not trigger
    // InnerLayoutIdLookup's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads the holder and runs its static block,
    // which fills all 164 keys once; later calls only read the map. Keys must match exactly, so
    // "layout/fragment_home_1" or "fragment_home" gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes the Integer to int only after the null test; returning tmpVal directly
    // would throw NullPointerException on unboxing for an unknown tag. For example,
    // "layout/user_fragment_0" returns R.layout.user_fragment, and a tag not in the map returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a small int into a name through InnerBrLookup, which holds the six keys 0 to 5. The
   * value is returned as found, null included; no default name is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so 6, -1 or any other unlisted int
    // yields null. 5 yields "viewModel" and 0 yields "_all". The first call loads InnerBrLookup
    // and runs its static block.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further DataBinderMapper instances, the androidx base adapters mapper and the
   * com.chad.library mapper. Each call builds a new list and new mapper objects, so a caller that
   * changes the list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two adds below, so the backing array never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The name is fully qualified because this class is also called DataBinderMapperImpl;
    // importing the other class by its simple name would clash with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry, after the base adapters mapper, so the list order is fixed: index 0 is
    // androidx.databinding.library.baseAdapters and index 1 is com.chad.library.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on the first read of sKeys from convertBrIdToString, not
   * when DataBinderMapperImpl is initialized. The six names are therefore not built until a name
   * is first asked for.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray sized 6 for the keys 0 to 5, matching the six puts, so the static block fills it
     * without growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Key 0 maps to "_all". The other five keys map to names in alphabetical order,
      // centerContainer, homeBg, login, searchHistory, viewModel, so each name's number follows
      // from its place in that list.
      sKeys.put(0, "_all");
      sKeys.put(1, "centerContainer");
      sKeys.put(2, "homeBg");
      sKeys.put(3, "login");
      sKeys.put(4, "searchHistory");
      // Key 5, the last. A name added here would need a new key such as 6, and the SparseArray
      // would grow past its initial size of 6 without error.
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holder for the map from tag to R.layout value that getLayoutId reads. It is loaded on first
   * access, separately from the outer class, and getDataBinder never reads it, so binding a view
   * does not require building these 164 string keys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(164) rounds the table up to 256 buckets with a resize threshold of 256 × 0.75 = 192.
     * The 164 puts below therefore fit without a rehash, and 28 more keys would still fit before
     * the first resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(164);

    static {
      // Keys are the tag strings that getDataBinder compares against, and values are the R.layout
      // values that INTERNAL_LAYOUT_ID_LOOKUP turns into local numbers. For example,
      // "layout/activity_about_0" gives R.layout.activity_about, which gives 1 and leads to case
      // LAYOUT_ACTIVITYABOUT.
      sKeys.put("layout/activity_about_0", com.garrilix.hualu.R.layout.activity_about);
      sKeys.put("layout/activity_action_0", com.garrilix.hualu.R.layout.activity_action);
      sKeys.put("layout/activity_add_compilation_0", com.garrilix.hualu.R.layout.activity_add_compilation);
      sKeys.put("layout/activity_add_departments_0", com.garrilix.hualu.R.layout.activity_add_departments);
      sKeys.put("layout/activity_add_group_user_0", com.garrilix.hualu.R.layout.activity_add_group_user);
      sKeys.put("layout/activity_add_school_0", com.garrilix.hualu.R.layout.activity_add_school);
      sKeys.put("layout/activity_add_specialities_0", com.garrilix.hualu.R.layout.activity_add_specialities);
      sKeys.put("layout/activity_address_list_0", com.garrilix.hualu.R.layout.activity_address_list);
      sKeys.put("layout/activity_address_management_list_0", com.garrilix.hualu.R.layout.activity_address_management_list);
      sKeys.put("layout/activity_badge_list_0", com.garrilix.hualu.R.layout.activity_badge_list);
      sKeys.put("layout/activity_badge_rank_0", com.garrilix.hualu.R.layout.activity_badge_rank);
      sKeys.put("layout/activity_base_dark_status_layout_0", com.garrilix.hualu.R.layout.activity_base_dark_status_layout);
      sKeys.put("layout/activity_base_dark_ui_layout_0", com.garrilix.hualu.R.layout.activity_base_dark_ui_layout);
      sKeys.put("layout/activity_base_status_layout_0", com.garrilix.hualu.R.layout.activity_base_status_layout);
      sKeys.put("layout/activity_base_status_webview_0", com.garrilix.hualu.R.layout.activity_base_status_webview);
      sKeys.put("layout/activity_base_ui_layout_0", com.garrilix.hualu.R.layout.activity_base_ui_layout);
      sKeys.put("layout/activity_biding_account_0", com.garrilix.hualu.R.layout.activity_biding_account);
      sKeys.put("layout/activity_binding_phone_0", com.garrilix.hualu.R.layout.activity_binding_phone);
      sKeys.put("layout/activity_birthday_0", com.garrilix.hualu.R.layout.activity_birthday);
      sKeys.put("layout/activity_black_list_0", com.garrilix.hualu.R.layout.activity_black_list);
      sKeys.put("layout/activity_cartoon_browse_history_0", com.garrilix.hualu.R.layout.activity_cartoon_browse_history);
      sKeys.put("layout/activity_cartoon_list_0", com.garrilix.hualu.R.layout.activity_cartoon_list);
      sKeys.put("layout/activity_chat_0", com.garrilix.hualu.R.layout.activity_chat);
      sKeys.put("layout/activity_circles_detail_0", com.garrilix.hualu.R.layout.activity_circles_detail);
      sKeys.put("layout/activity_circles_remind_0", com.garrilix.hualu.R.layout.activity_circles_remind);
      sKeys.put("layout/activity_circles_search_0", com.garrilix.hualu.R.layout.activity_circles_search);
      sKeys.put("layout/activity_city_0", com.garrilix.hualu.R.layout.activity_city);
      sKeys.put("layout/activity_class_time_0", com.garrilix.hualu.R.layout.activity_class_time);
      sKeys.put("layout/activity_class_time_form_0", com.garrilix.hualu.R.layout.activity_class_time_form);
      sKeys.put("layout/activity_cloud_class_room_0", com.garrilix.hualu.R.layout.activity_cloud_class_room);
      sKeys.put("layout/activity_collection_0", com.garrilix.hualu.R.layout.activity_collection);
      sKeys.put("layout/activity_comment_message_0", com.garrilix.hualu.R.layout.activity_comment_message);
      sKeys.put("layout/activity_compilation_dynamic_list_0", com.garrilix.hualu.R.layout.activity_compilation_dynamic_list);
      sKeys.put("layout/activity_confirm_order_0", com.garrilix.hualu.R.layout.activity_confirm_order);
      sKeys.put("layout/activity_coupons_centre_0", com.garrilix.hualu.R.layout.activity_coupons_centre);
      sKeys.put("layout/activity_coupons_management_0", com.garrilix.hualu.R.layout.activity_coupons_management);
      sKeys.put("layout/activity_create_class_schedule_0", com.garrilix.hualu.R.layout.activity_create_class_schedule);
      sKeys.put("layout/activity_create_class_time_0", com.garrilix.hualu.R.layout.activity_create_class_time);
      sKeys.put("layout/activity_custom_scan_0", com.garrilix.hualu.R.layout.activity_custom_scan);
      sKeys.put("layout/activity_delete_group_user_0", com.garrilix.hualu.R.layout.activity_delete_group_user);
      sKeys.put("layout/activity_departments_0", com.garrilix.hualu.R.layout.activity_departments);
      sKeys.put("layout/activity_dynamic_visitors_0", com.garrilix.hualu.R.layout.activity_dynamic_visitors);
      sKeys.put("layout/activity_dynamics_text_detail_0", com.garrilix.hualu.R.layout.activity_dynamics_text_detail);
      sKeys.put("layout/activity_edit_address_0", com.garrilix.hualu.R.layout.activity_edit_address);
      sKeys.put("layout/activity_edit_class_0", com.garrilix.hualu.R.layout.activity_edit_class);
      sKeys.put("layout/activity_edit_group_name_0", com.garrilix.hualu.R.layout.activity_edit_group_name);
      sKeys.put("layout/activity_edit_school_mall_address_0", com.garrilix.hualu.R.layout.activity_edit_school_mall_address);
      sKeys.put("layout/activity_filtrate_label_0", com.garrilix.hualu.R.layout.activity_filtrate_label);
      sKeys.put("layout/activity_goods_category_0", com.garrilix.hualu.R.layout.activity_goods_category);
      sKeys.put("layout/activity_goods_detail_0", com.garrilix.hualu.R.layout.activity_goods_detail);
      sKeys.put("layout/activity_group_all_user_0", com.garrilix.hualu.R.layout.activity_group_all_user);
      sKeys.put("layout/activity_group_info_0", com.garrilix.hualu.R.layout.activity_group_info);
      sKeys.put("layout/activity_group_user_info_0", com.garrilix.hualu.R.layout.activity_group_user_info);
      sKeys.put("layout/activity_head_0", com.garrilix.hualu.R.layout.activity_head);
      sKeys.put("layout/activity_hidden_label_web_0", com.garrilix.hualu.R.layout.activity_hidden_label_web);
      // The key for web2 is a different string from the key for activity_hidden_label_web on the
      // line above. HashMap compares keys with equals, so a shared prefix does not make
      // getLayoutId confuse the two layouts.
      sKeys.put("layout/activity_hidden_label_web2_0", com.garrilix.hualu.R.layout.activity_hidden_label_web2);
      sKeys.put("layout/activity_hidden_label_web3_0", com.garrilix.hualu.R.layout.activity_hidden_label_web3);
      sKeys.put("layout/activity_hidden_label_web4_0", com.garrilix.hualu.R.layout.activity_hidden_label_web4);
      sKeys.put("layout/activity_integral_exchange_order_0", com.garrilix.hualu.R.layout.activity_integral_exchange_order);
      sKeys.put("layout/activity_integral_exchange_order_detail_0", com.garrilix.hualu.R.layout.activity_integral_exchange_order_detail);
      sKeys.put("layout/activity_integral_goods_list_0", com.garrilix.hualu.R.layout.activity_integral_goods_list);
      sKeys.put("layout/activity_like_and_collection_message_0", com.garrilix.hualu.R.layout.activity_like_and_collection_message);
      sKeys.put("layout/activity_login2_0", com.garrilix.hualu.R.layout.activity_login2);
      sKeys.put("layout/activity_long_articles_0", com.garrilix.hualu.R.layout.activity_long_articles);
      sKeys.put("layout/activity_long_articles_detail_0", com.garrilix.hualu.R.layout.activity_long_articles_detail);
      // The fully qualified com.garrilix.hualu.R names the same R as the bare R in the outer
      // static block, because this file's package is com.garrilix.hualu. Both tables therefore key
      // on identical R.layout values.
      sKeys.put("layout/activity_main_0", com.garrilix.hualu.R.layout.activity_main);
      sKeys.put("layout/activity_mall_0", com.garrilix.hualu.R.layout.activity_mall);
      sKeys.put("layout/activity_mall_order_management_0", com.garrilix.hualu.R.layout.activity_mall_order_management);
      sKeys.put("layout/activity_map_0", com.garrilix.hualu.R.layout.activity_map);
      sKeys.put("layout/activity_my_class_schedule_0", com.garrilix.hualu.R.layout.activity_my_class_schedule);
      sKeys.put("layout/activity_nearby_user_0", com.garrilix.hualu.R.layout.activity_nearby_user);
      sKeys.put("layout/activity_notepad_calendar_0", com.garrilix.hualu.R.layout.activity_notepad_calendar);
      sKeys.put("layout/activity_notepad_detail_0", com.garrilix.hualu.R.layout.activity_notepad_detail);
      sKeys.put("layout/activity_notepad_list_0", com.garrilix.hualu.R.layout.activity_notepad_list);
      sKeys.put("layout/activity_old_pass_word_0", com.garrilix.hualu.R.layout.activity_old_pass_word);
      sKeys.put("layout/activity_pay_0", com.garrilix.hualu.R.layout.activity_pay);
      sKeys.put("layout/activity_pay_password_0", com.garrilix.hualu.R.layout.activity_pay_password);
      sKeys.put("layout/activity_personal_info_pv_list_0", com.garrilix.hualu.R.layout.activity_personal_info_pv_list);
      sKeys.put("layout/activity_personal_vistors_0", com.garrilix.hualu.R.layout.activity_personal_vistors);
      sKeys.put("layout/activity_protocol_0", com.garrilix.hualu.R.layout.activity_protocol);
      sKeys.put("layout/activity_release_articles_0", com.garrilix.hualu.R.layout.activity_release_articles);
      sKeys.put("layout/activity_release_dynamic_0", com.garrilix.hualu.R.layout.activity_release_dynamic);
      sKeys.put("layout/activity_release_notepad_0", com.garrilix.hualu.R.layout.activity_release_notepad);
      sKeys.put("layout/activity_release_voice_0", com.garrilix.hualu.R.layout.activity_release_voice);
      sKeys.put("layout/activity_report_0", com.garrilix.hualu.R.layout.activity_report);
      sKeys.put("layout/activity_scan_0", com.garrilix.hualu.R.layout.activity_scan);
      sKeys.put("layout/activity_scan_login_auth_0", com.garrilix.hualu.R.layout.activity_scan_login_auth);
      sKeys.put("layout/activity_school2_0", com.garrilix.hualu.R.layout.activity_school2);
      sKeys.put("layout/activity_school_auth_detail_0", com.garrilix.hualu.R.layout.activity_school_auth_detail);
      sKeys.put("layout/activity_school_mall_goods_detail_0", com.garrilix.hualu.R.layout.activity_school_mall_goods_detail);
      sKeys.put("layout/activity_school_mall_order_detail_0", com.garrilix.hualu.R.layout.activity_school_mall_order_detail);
      sKeys.put("layout/activity_school_map_0", com.garrilix.hualu.R.layout.activity_school_map);
      sKeys.put("layout/activity_school_name_0", com.garrilix.hualu.R.layout.activity_school_name);
      sKeys.put("layout/activity_search_goods_history_0", com.garrilix.hualu.R.layout.activity_search_goods_history);
      sKeys.put("layout/activity_search_message_0", com.garrilix.hualu.R.layout.activity_search_message);
      sKeys.put("layout/activity_search_result_user_0", com.garrilix.hualu.R.layout.activity_search_result_user);
      sKeys.put("layout/activity_select_shipping_address_0", com.garrilix.hualu.R.layout.activity_select_shipping_address);
      sKeys.put("layout/activity_selected_coupons_0", com.garrilix.hualu.R.layout.activity_selected_coupons);
      sKeys.put("layout/activity_seller_auth_0", com.garrilix.hualu.R.layout.activity_seller_auth);
      sKeys.put("layout/activity_setting_0", com.garrilix.hualu.R.layout.activity_setting);
      sKeys.put("layout/activity_setting_pass_word_0", com.garrilix.hualu.R.layout.activity_setting_pass_word);
      sKeys.put("layout/activity_sex_0", com.garrilix.hualu.R.layout.activity_sex);
      sKeys.put("layout/activity_shopping_cart_0", com.garrilix.hualu.R.layout.activity_shopping_cart);
      sKeys.put("layout/activity_splash_0", com.garrilix.hualu.R.layout.activity_splash);
      sKeys.put("layout/activity_teach_0", com.garrilix.hualu.R.layout.activity_teach);
      sKeys.put("layout/activity_test_0", com.garrilix.hualu.R.layout.activity_test);
      sKeys.put("layout/activity_test_login_0", com.garrilix.hualu.R.layout.activity_test_login);
      sKeys.put("layout/activity_topic_dynamic_list_0", com.garrilix.hualu.R.layout.activity_topic_dynamic_list);
      sKeys.put("layout/activity_user_base_info_0", com.garrilix.hualu.R.layout.activity_user_base_info);
      sKeys.put("layout/activity_user_home_0", com.garrilix.hualu.R.layout.activity_user_home);
      sKeys.put("layout/activity_viewpager_video_0", com.garrilix.hualu.R.layout.activity_viewpager_video);
      sKeys.put("layout/activity_wallet_0", com.garrilix.hualu.R.layout.activity_wallet);
      sKeys.put("layout/activity_webview_0", com.garrilix.hualu.R.layout.activity_webview);
      sKeys.put("layout/activity_withdrawal_0", com.garrilix.hualu.R.layout.activity_withdrawal);
      sKeys.put("layout/activity_withdrawal_record_0", com.garrilix.hualu.R.layout.activity_withdrawal_record);
      sKeys.put("layout/activity_withdrawal_record_detail_0", com.garrilix.hualu.R.layout.activity_withdrawal_record_detail);
      // circler_fragment2 is the first key here that does not start with "layout/activity_". The
      // keys keep the same order as the constants, though HashMap does not depend on the order of
      // insertion.
      sKeys.put("layout/circler_fragment2_0", com.garrilix.hualu.R.layout.circler_fragment2);
      sKeys.put("layout/dynamics_fragment_0", com.garrilix.hualu.R.layout.dynamics_fragment);
      sKeys.put("layout/fragment_all_goods_0", com.garrilix.hualu.R.layout.fragment_all_goods);
      sKeys.put("layout/fragment_all_long_articles_0", com.garrilix.hualu.R.layout.fragment_all_long_articles);
      sKeys.put("layout/fragment_at_user_list_0", com.garrilix.hualu.R.layout.fragment_at_user_list);
      sKeys.put("layout/fragment_attention_0", com.garrilix.hualu.R.layout.fragment_attention);
      sKeys.put("layout/fragment_base_dark_status_layout_0", com.garrilix.hualu.R.layout.fragment_base_dark_status_layout);
      sKeys.put("layout/fragment_base_status_layout_0", com.garrilix.hualu.R.layout.fragment_base_status_layout);
      sKeys.put("layout/fragment_base_ui_layout_0", com.garrilix.hualu.R.layout.fragment_base_ui_layout);
      sKeys.put("layout/fragment_carefully_select_0", com.garrilix.hualu.R.layout.fragment_carefully_select);
      sKeys.put("layout/fragment_class_schedule_a_0", com.garrilix.hualu.R.layout.fragment_class_schedule_a);
      sKeys.put("layout/fragment_class_schedule_b_0", com.garrilix.hualu.R.layout.fragment_class_schedule_b);
      sKeys.put("layout/fragment_class_schedule_c_0", com.garrilix.hualu.R.layout.fragment_class_schedule_c);
      sKeys.put("layout/fragment_collection_articles_0", com.garrilix.hualu.R.layout.fragment_collection_articles);
      sKeys.put("layout/fragment_collection_compilation_0", com.garrilix.hualu.R.layout.fragment_collection_compilation);
      sKeys.put("layout/fragment_collection_dynamic_0", com.garrilix.hualu.R.layout.fragment_collection_dynamic);
      sKeys.put("layout/fragment_compilation_0", com.garrilix.hualu.R.layout.fragment_compilation);
      sKeys.put("layout/fragment_comprehensive_result_0", com.garrilix.hualu.R.layout.fragment_comprehensive_result);
      sKeys.put("layout/fragment_contact_list_0", com.garrilix.hualu.R.layout.fragment_contact_list);
      sKeys.put("layout/fragment_conver_0", com.garrilix.hualu.R.layout.fragment_conver);
      sKeys.put("layout/fragment_coupons_0", com.garrilix.hualu.R.layout.fragment_coupons);
      sKeys.put("layout/fragment_discover_0", com.garrilix.hualu.R.layout.fragment_discover);
      sKeys.put("layout/fragment_exchange_address_0", com.garrilix.hualu.R.layout.fragment_exchange_address);
      sKeys.put("layout/fragment_home_0", com.garrilix.hualu.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_message_0", com.garrilix.hualu.R.layout.fragment_home_message);
      sKeys.put("layout/fragment_nearby_user_0", com.garrilix.hualu.R.layout.fragment_nearby_user);
      sKeys.put("layout/fragment_order_management_0", com.garrilix.hualu.R.layout.fragment_order_management);
      sKeys.put("layout/fragment_our_school_0", com.garrilix.hualu.R.layout.fragment_our_school);
      sKeys.put("layout/fragment_recommend_0", com.garrilix.hualu.R.layout.fragment_recommend);
      sKeys.put("layout/fragment_school_mall_address_0", com.garrilix.hualu.R.layout.fragment_school_mall_address);
      sKeys.put("layout/fragment_school_store_0", com.garrilix.hualu.R.layout.fragment_school_store);
      sKeys.put("layout/fragment_search_result_attention_dynamics_0", com.garrilix.hualu.R.layout.fragment_search_result_attention_dynamics);
      sKeys.put("layout/fragment_search_result_topic_0", com.garrilix.hualu.R.layout.fragment_search_result_topic);
      sKeys.put("layout/fragment_search_result_video_dynamics_0", com.garrilix.hualu.R.layout.fragment_search_result_video_dynamics);
      sKeys.put("layout/fragment_select_collection_0", com.garrilix.hualu.R.layout.fragment_select_collection);
      sKeys.put("layout/fragment_select_topic_0", com.garrilix.hualu.R.layout.fragment_select_topic);
      sKeys.put("layout/fragment_topic_0", com.garrilix.hualu.R.layout.fragment_topic);
      sKeys.put("layout/fragment_user_home_0", com.garrilix.hualu.R.layout.fragment_user_home);
      sKeys.put("layout/fragment_video_list_0", com.garrilix.hualu.R.layout.fragment_video_list);
      // The layout_ names keep the "layout/" prefix in front, giving
      // "layout/layout_business_time_dialog_0". getLayoutId needs that exact doubled form, and
      // "layout/business_time_dialog_0" returns 0.
      sKeys.put("layout/layout_business_time_dialog_0", com.garrilix.hualu.R.layout.layout_business_time_dialog);
      sKeys.put("layout/layout_empty_view_0", com.garrilix.hualu.R.layout.layout_empty_view);
      sKeys.put("layout/layout_search_goods_0", com.garrilix.hualu.R.layout.layout_search_goods);
      sKeys.put("layout/layout_share_class_a_0", com.garrilix.hualu.R.layout.layout_share_class_a);
      sKeys.put("layout/layout_user_home_head_0", com.garrilix.hualu.R.layout.layout_user_home_head);
      sKeys.put("layout/layout_user_home_middle_0", com.garrilix.hualu.R.layout.layout_user_home_middle);
      sKeys.put("layout/loading_layout_0", com.garrilix.hualu.R.layout.loading_layout);
      sKeys.put("layout/personal_dynamics_fragment_0", com.garrilix.hualu.R.layout.personal_dynamics_fragment);
      // The 164th key, matching the 164 puts in INTERNAL_LAYOUT_ID_LOOKUP and the 164 switch
      // cases. A key with no matching put in the outer block would make getLayoutId return an
      // R.layout value for which getDataBinder returns null.
      sKeys.put("layout/user_fragment_0", com.garrilix.hualu.R.layout.user_fragment);
    }
  }
}
