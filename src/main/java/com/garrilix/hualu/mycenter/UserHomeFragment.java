/*
 * Shows a user's profile page: a photo banner, a name and info line, fans, following and visitor
 * counts, a follow button, and a pager with two tabbed child lists, plus an account drawer on the
 * signed-in user's own page. onCreate works out which user to show. initView builds the views, the
 * buses, the result launcher and the pager. loadData fetches the profile and passes it to
 * showView, which reads both its argument and the personalInfo field that loadData sets just
 * before. Follow and block actions post ATTENTION events on RxBus, and this fragment's own
 * subscriber applies them to the counts and the button. onDestroy releases the subscriptions and
 * the launcher.
 */
package com.garrilix.hualu.mycenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.activity.PersonalInfoPVListActivity;
import com.garrilix.hualu.circles.activity.PersonalVisitorsListActivity;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.CirclesPersonalInfoApi;
import com.garrilix.hualu.databinding.FragmentUserHomeBinding;
import com.garrilix.hualu.home.api.AppConfigApi;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.login.api.AppUpdateApi;
import com.garrilix.hualu.login.model.UpdateAppModel;
import com.garrilix.hualu.mycenter.activity.AboutActivity;
import com.garrilix.hualu.mycenter.activity.AddressManagementListActivity;
import com.garrilix.hualu.mycenter.activity.BadgeListActivity;
import com.garrilix.hualu.mycenter.activity.BlackListActivity;
import com.garrilix.hualu.mycenter.activity.CollectionActivity;
import com.garrilix.hualu.mycenter.activity.LongArticlesActivity;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;
import com.garrilix.hualu.mycenter.activity.OldPasswordActivity;
import com.garrilix.hualu.mycenter.activity.PayPassWordActivity;
import com.garrilix.hualu.mycenter.activity.SettingActivity;
import com.garrilix.hualu.mycenter.activity.UserBaseInfoActivity;
import com.garrilix.hualu.mycenter.api.PullBlackApi;
import com.garrilix.hualu.mycenter.fragment.CompilationFragment;
import com.garrilix.hualu.mycenter.fragment.PersonalDynamicFragment;
import com.garrilix.hualu.mycenter.model.PersonalInfoModel;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.CleanDataUtils;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.VersionUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.video.cache.ProxyVideoCacheManager;
import com.garrilix.hualu.view.BlackBottomDialog;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The public methods that take a View are click handlers, reached through the layout variables
 * that initContentView binds to this fragment.
 */
public class UserHomeFragment extends BaseDarkStatusFragment {


    /**
     * Passed unchanged to PersonalDynamicFragment.getInstance; nothing else in this fragment reads
     * it.
     */
    private int dynamicId;
    /**
     * True when the page is opened as the signed-in user's own page, in which case onCreate
     * replaces uid with the stored user id. Most own-page checks also accept a uid equal to that
     * id, so a page opened for oneself without the flag still shows own-page badges and lists.
     */
    private boolean isOneself;
    /**
     * The profile owner that every request here targets: profile, follow, block and chat.
     */
    private int uid;
    /**
     * Twelve labels, indexed by the position DateUtil.getConstellationPos returns in showView.
     */
    private String[] strings = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
            "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    private FragmentUserHomeBinding binding;
    /**
     * Both child fragments are created once in initView and handed to the pager adapter as these
     * same instances.
     */
    private PersonalDynamicFragment dynamicsFragment;
    private CompilationFragment compilationFragment;
    /**
     * Null until the first successful loadData. showView, the RxBus subscriber, the block and
     * follow handlers and chat all read it, and they change its counts, follow state and block
     * flag in place.
     */
    private PersonalInfoModel personalInfo;
    /**
     * subscribe listens on CIRCLES_DYNAMIC and subscribe2 on UPDATA_USERINFO; onDestroy disposes
     * both.
     */
    private Disposable subscribe,subscribe2;
    /**
     * Working value for the follow state worked out after a follow or block request; it is copied
     * into personalInfo and into the posted event.
     */
    private int friendEachOther;
    /**
     * Unselected tab icons. This array, select and titles are parallel, indexed by tab position 0
     * and 1.
     */
    private Integer[] norm = {R.mipmap.gerenzhuye_icon_dongtai_weixuanzhong
            , R.mipmap.gerenzhuye_icon_heji_weixuanzhong};
    private Integer[] select = {R.mipmap.gerenzhuye_icon_dongtai_xuanzhong
            , R.mipmap.gerenzhuye_icon_heji_xuanzhong};
    private String[] titles = {"动态", "合集"};
    /**
     * Opens the visitors and fans lists so their result can clear the unread badges.
     */
    private ActivityResultLauncher<Intent> launcher;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from getInstance; without them uid stays 0 and isOneself stays false.
        if (getArguments() != null) {
            uid = getArguments().getInt("uid");
            dynamicId = getArguments().getInt("dynamicId");
            isOneself = getArguments().getBoolean("isOneself");
            // The own page ignores the uid argument. For example, getInstance(5, 0, true) while
            // user 12 is signed in shows user 12.
            if (isOneself) {
                uid = GlobalUtil.getUserInfo().id;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating through a dark-theme wrapper gives views created with localInflater that
        // theme, whatever theme the host activity uses.
        Context contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.Theme_HuaLu_Dark);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        // The themed inflater, not the original one, is handed to the base class.
        View view = super.onCreateView(localInflater, container, savedInstanceState);
        return view;
    }


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentUserHomeBinding.inflate(inflater, container, false);
        // The root and both included layouts get this fragment as their variable, so their binding
        // expressions can call the handlers below.
        binding.setViewModel(this);
        binding.centerContainer.setCenterContainer(this);
        binding.homeBg.setHomeBg(this);
        return binding.getRoot();
    }

    /**
     * Defaults to a non-own page, so own-page status then depends only on uid matching the
     * signed-in id.
     */
    public static UserHomeFragment getInstance(int uid, int dynamicId) {
        return getInstance(uid, dynamicId, false);
    }

    /**
     * The arguments set here are the three keys that onCreate reads back.
     */
    public static UserHomeFragment getInstance(int uid, int dynamicId, boolean oneself) {
        UserHomeFragment userHomeFragment = new UserHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);
        bundle.putInt("dynamicId", dynamicId);
        bundle.putBoolean("isOneself", oneself);
        userHomeFragment.setArguments(bundle);
        return userHomeFragment;
    }


    @SuppressLint("ResourceType")
    @Override
    public void initView() {
        // Runs the update check first; its callback may later overwrite the version label set a
        // few lines below.
        checkVersion();
        try {

            // The cache size is measured once here; clearCache resets this label after clearing.
            binding.cacheSize.setText(CleanDataUtils.getTotalCacheSize(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String appVersionName = VersionUtil.getAppVersionName(getContext());
        binding.version.setText("v" + appVersionName);

        // The drawer stays usable only when the flag is set and uid matches the signed-in id. In
        // every other case it is locked closed and the back icon becomes a return arrow. That
        // matches the back click handler, which finishes the activity when isOneself is false.
        if(!isOneself || uid != GlobalUtil.getUserInfo().id){
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            binding.getRoot().findViewById(R.id.backImg).setBackgroundResource(R.mipmap.home_icon_return);
        }

        // This test is stricter than the drawer test: the left and right buttons and the menu
        // appear only when the page is neither flagged as own nor showing the signed-in id. With
        // isOneself false and uid equal to the user's id, the drawer is locked but the edit button
        // shows.
        if (!isOneself && uid != GlobalUtil.getUserInfo().id) {
            binding.centerContainer.leftButton.setVisibility(View.VISIBLE);
            binding.centerContainer.rightButton.setVisibility(View.VISIBLE);
            binding.centerContainer.editButton.setVisibility(View.GONE);
            binding.getRoot().findViewById(R.id.menuLayout).setVisibility(View.VISIBLE);
        } else {
            binding.centerContainer.leftButton.setVisibility(View.GONE);
            binding.centerContainer.rightButton.setVisibility(View.GONE);
            binding.centerContainer.editButton.setVisibility(View.VISIBLE);
        }
        // On the own page, users whose studentAuth is not 2 get the matching status dialog
        // straight away.
        if(isOneself && GlobalUtil.getUserInfo().studentAuth != 2){
            checkAuth();
        }

        // The window background clears each blur frame before drawing, so transparent parts of the
        // coordinator content blur against the real background.
        Drawable windowBackground = getLifecycleActivity().getWindow().getDecorView().getBackground();
        // All three blur panels share this setup: blur whatever part of the coordinator layout
        // lies behind them, radius 20, re-rendered automatically when the content redraws.
        binding.centerContainer.leftBlurringView.setupWith(binding.coordinatorLayout)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(20)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

        binding.centerContainer.rightBlurringView.setupWith(binding.coordinatorLayout)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(20)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);


        binding.centerContainer.centerBlurringView.setupWith(binding.coordinatorLayout)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(getContext()))
                .setBlurRadius(20)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

        // Follow changes arrive here from attention and goPullBlack on this page, and from other
        // screens posting to the same channel. Values 1 and 3 count as following. On the signed-in
        // user's page every event moves the following count by one. On another user's page only
        // events for that user move the fans count and restyle the button. Example: viewing user 7
        // with 10 fans, an event with uid 7 and state 3 gives 11 fans and the followed style.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {
                    // The state is stored before the page check, so personalInfo must already be
                    // loaded when any ATTENTION event arrives.
                    personalInfo.friendEachOther = rxBusDetailModel.friendEachOther;
                    if (uid == GlobalUtil.getUserInfo().id) {
                        if (rxBusDetailModel.friendEachOther == 1 || rxBusDetailModel.friendEachOther == 3) {
                            personalInfo.userFollowNum++;
                        } else {
                            personalInfo.userFollowNum--;
                        }
                        // The count is re-rendered from the updated model; formatBigNum2 takes the
                        // number as a string.
                        binding.centerContainer.attentionCount.setText(MathUtils.formatBigNum2(personalInfo.userFollowNum + ""));
                    } else if (uid == rxBusDetailModel.uid) {
                        if (rxBusDetailModel.friendEachOther == 1 || rxBusDetailModel.friendEachOther == 3) {
                            personalInfo.userFansNum++;
                            binding.centerContainer.tvAttention.setText("已关注");

                            binding.centerContainer.attentionView.setVisibility(View.GONE);
                            binding.centerContainer.tvAttention.setTextColor(Color.parseColor("#C0C0C0"));
                            binding.centerContainer.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                        } else {
                            personalInfo.userFansNum--;
                            binding.centerContainer.tvAttention.setText("关注");

                            binding.centerContainer.attentionView.setVisibility(View.VISIBLE);
                            binding.centerContainer.tvAttention.setTextColor(Color.parseColor("#FFFFFF"));
                            binding.centerContainer.tvAttention.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_guanzhu), null, null, null);
                        }
                        binding.centerContainer.fansCount.setText(MathUtils.formatBigNum2(personalInfo.userFansNum + ""));
                    }
                } else if (rxBusDetailModel.typeEnum == TypeEnum.ARTICLES_DELETE) {

                }
            }
        });

        // Profile edits post to UPDATA_USERINFO. Only the signed-in user's own page reloads; other
        // users' pages ignore the event.
        subscribe2 = RxBus.getDefault().toObservable(RxBusContans.UPDATA_USERINFO, Integer.class).subscribe(new Consumer<Integer>() {
           @Override
           public void accept(Integer integer) throws Exception {
               if(isOneself || GlobalUtil.getUserInfo().id == uid){
                   loadData();
               }
           }
       });

        // Handles results from the lists opened by goPvList. Type 1 hides the new-visitors badge
        // and type 2 the new-fans badge, and the matching unread count in personalInfo is zeroed
        // so the model agrees with the screen. Any other type, a cancelled result or a missing
        // intent leaves both untouched.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    int type = result.getData().getIntExtra("type", 0);
                    if (type == 1) {
                        binding.centerContainer.newVisitorsCount.setVisibility(View.GONE);
                        personalInfo.unreadUserWatchNum = 0;
                    } else if(type == 2) {
                        binding.centerContainer.newFansCount.setVisibility(View.GONE);
                        personalInfo.unreadUserFansNum = 0;
                    }
                }
            }
        });

        // multiStateContainer and requestCount are inherited fields. A retry zeroes requestCount,
        // which appConfig's onEnd raises by one per finished request, and then reloads.
        multiStateContainer = MultiStatePage.bindMultiState(binding.coordinatorLayout, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(@NonNull MultiStateContainer container) {
                    requestCount = 0;
                loadData();
            }
        });
        // The banner is configured first, because getField reaches into this same banner's inner
        // ViewPager2.
        initBanner();
        getField();
        ArrayList<Fragment> fragments = new ArrayList<>();
        dynamicsFragment = PersonalDynamicFragment.getInstance(uid, dynamicId, isOneself);
        compilationFragment = CompilationFragment.getInstance(uid, isOneself);

        fragments.add(dynamicsFragment);
        fragments.add(compilationFragment);
        // A limit equal to the page count, 2, keeps both child fragments alive while swiping
        // between them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // The mediator builds one tab per adapter item, and autoRefresh true rebuilds the tabs if
        // the adapter's data changes. Each tab gets a custom icon-and-title view. Only position 0
        // starts in the selected style, since the pager opens on page 0 before any selection
        // callback has fired.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@androidx.annotation.NonNull TabLayout.Tab tab, int position) {
                View tabView = LayoutInflater.from(getLifecycleActivity())
                        .inflate(R.layout.item_custom_icon_tab2, null);

                ImageView shapeView = tabView.findViewById(R.id.shapeView);
                TextView textView = tabView.findViewById(R.id.title);

                textView.setText(titles[position]);
                shapeView.setBackgroundResource(norm[position]);

                // 首次选中tab
                if (position == 0) {
                    shapeView.setBackgroundResource(select[position]);
                    textView.setSelected(true);
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    TextPaint paint = textView.getPaint();
                    paint.setFakeBoldText(true);
                }
                tab.setCustomView(tabView);

            }
        }).attach();

        // All three callbacks go through updateTabView; reselecting a tab simply reapplies the
        // selected style.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabView(tab, true, tab.getPosition());
            }
        });
    }

    /**
     * Switches a tab's custom view between selected (select icon, white bold title) and unselected
     * (norm icon, grey regular title). Any position other than 0 uses index 1.
     */
    private void updateTabView(TabLayout.Tab tab, boolean selected, int position) {

        // This relies on the custom view that onConfigureTab set on every tab.
        ImageView shapeView = tab.getCustomView().findViewById(R.id.shapeView);
        TextView textView = tab.getCustomView().findViewById(R.id.title);

        if (selected) {
            if (position == 0) {
                shapeView.setBackgroundResource(select[position]);
            } else {
                shapeView.setBackgroundResource(select[1]);
            }
            textView.setSelected(true);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            TextPaint paint = textView.getPaint();
            paint.setFakeBoldText(true);
        } else {
            if (position == 0) {
                shapeView.setBackgroundResource(norm[0]);
            } else {
                shapeView.setBackgroundResource(norm[1]);
            }
            textView.setSelected(false);
            textView.setTextColor(Color.parseColor("#989898"));
            TextPaint paint = textView.getPaint();
            paint.setFakeBoldText(false);

        }
    }

    @Override
    public void loadData() {
        // Sends the profile request for uid.
        PostRequest post = EasyHttp.post(this);
        post.api(new CirclesPersonalInfoApi(uid))
                .request(new HttpCallback<MDatas<PersonalInfoModel, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<PersonalInfoModel, Object> datas) {
                        super.onSucceed(datas);
                        // Only code 0 is applied. personalInfo is assigned before showView because
                        // showView reads userName, photoAlbum, headImg, backImg and
                        // blackTargetUser from the field rather than from its argument.
                        if (datas.getCode() == 0) {
                            personalInfo = datas.getData();
                            showView(datas.getData());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
        // The config request is sent alongside the profile request, not after it, so their
        // callbacks can finish in either order.
        appConfig();
    }

    /**
     * Works as a feature switch: server data 0 hides the wallet and pay-password rows, and any
     * other value shows them.
     */
    public void appConfig() {
        PostRequest post = EasyHttp.post(this);
        post.api(new AppConfigApi())
                .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Integer, Object> datas) {
                        if (datas.getData() == 0) {
                            binding.walletLayout.setVisibility(View.GONE);
                            binding.payPassLayout.setVisibility(View.GONE);
                        } else {
                            binding.walletLayout.setVisibility(View.VISIBLE);
                            binding.payPassLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    @Override
                    public void onEnd(Call call) {
                        // Counts every finished request, successful or failed; the retry handler
                        // resets the count.
                        requestCount++;
                    }

                    @Override
                    public void onStart(Call call) {

                    }
                });
    }

    /**
     * Expects non-null addressCity, schoolName and photoAlbum. birthday is "y-M-d" with numeric
     * parts, or empty for a user with no birthday. For "2001-04-05", month 4 and day 5 go to
     * DateUtil.getConstellationPos, whose result must be 0..11 to index strings.
     */
    public void showView(PersonalInfoModel model) {
        // An empty city becomes a placeholder label that carries its own separator. The school
        // gets a leading separator only when present, so a missing school adds nothing to the
        // line.
        String addressCity = "";
        if (!model.addressCity.isEmpty()) {
            addressCity = model.addressCity;
        } else {
            addressCity = "・未知";
        }

        String schoolname = "";
        if (!model.schoolName.isEmpty()) {
            schoolname = "・" + model.schoolName;
        }
        // The collapsed-header name reads personalInfo rather than model; loadData makes them the
        // same object. initListener shows it once the header has almost scrolled away.
        TextView userName = (TextView) binding.getRoot().findViewById(R.id.user_name);
        userName.setText(personalInfo.userName);

        String birthday = model.birthday;
        String constellation = "";
        // A user with no birthday has no parts to parse and shows no constellation.
        if (!TextUtils.isEmpty(birthday)) {
            int month = Integer.parseInt(birthday.split("-")[1]);
            int day = Integer.parseInt(birthday.split("-")[2]);
            int pos = DateUtil.getConstellationPos(month, day);
            constellation = strings[pos];
        }
        binding.centerContainer.nickName.setText(model.userName);
        // For sex true, age 20, city A and school B, the line reads 男生・20岁・<constellation>・A・B.
        // With sex false, the 女生 label is used instead.
        if (model.sex) {
            binding.centerContainer.info.setText("男生・" + model.age + "岁・" + constellation + "・" + addressCity + schoolname);
        } else {
            binding.centerContainer.info.setText("女生・" + model.age + "岁・" + constellation + "・" + addressCity + schoolname);
        }
        binding.centerContainer.fansCount.setText(MathUtils.formatBigNum2(model.userFansNum + ""));
        binding.centerContainer.attentionCount.setText(MathUtils.formatBigNum2(model.userFollowNum + ""));
        binding.centerContainer.visitorsCount.setText(MathUtils.formatBigNum2(model.userWatchNum + ""));
        // Unread badges appear only on the signed-in user's own page and only for non-zero counts,
        // shown as a plus sign followed by formatBigNum3's text.
        if (model.unreadUserWatchNum == 0) {
            binding.centerContainer.newVisitorsCount.setVisibility(View.GONE);
        } else {
            if (isOneself || uid == GlobalUtil.getUserInfo().id) {
                binding.centerContainer.newVisitorsCount.setVisibility(View.VISIBLE);
                binding.centerContainer.newVisitorsCount.setText("+" + MathUtils.formatBigNum3(model.unreadUserWatchNum + ""));
            } else {
                binding.centerContainer.newVisitorsCount.setVisibility(View.GONE);
            }
        }
        if (model.unreadUserFansNum == 0) {
            binding.centerContainer.newFansCount.setVisibility(View.GONE);
        } else {
            if (isOneself || uid == GlobalUtil.getUserInfo().id) {
                binding.centerContainer.newFansCount.setVisibility(View.VISIBLE);
                binding.centerContainer.newFansCount.setText("+" + MathUtils.formatBigNum3(model.unreadUserFansNum + ""));
            } else {
                binding.centerContainer.newFansCount.setVisibility(View.GONE);
            }
        }
        // Uses the same button styling as the RxBus subscriber: 1 or 3 shows the grey followed
        // label with no icon, and any other value shows the white follow label with its icon.
        if (model.friendEachOther == 1 || model.friendEachOther == 3) {
            binding.centerContainer.tvAttention.setText("已关注");

            binding.centerContainer.attentionView.setVisibility(View.GONE);
            binding.centerContainer.tvAttention.setTextColor(Color.parseColor("#C0C0C0"));
            binding.centerContainer.tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else {
            binding.centerContainer.tvAttention.setText("关注");

            binding.centerContainer.attentionView.setVisibility(View.VISIBLE);
            binding.centerContainer.tvAttention.setTextColor(Color.parseColor("#FFFFFF"));
            binding.centerContainer.tvAttention.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_guanzhu), null, null, null);
        }
        // When the album is empty, the avatar and background images become two pages. They are
        // appended to personalInfo's own list, so the model holds them too.
        if (personalInfo.photoAlbum.size() > 0) {
            binding.homeBg.banner.refreshData(personalInfo.photoAlbum);
        } else {
            PersonalInfoModel.ImgInfo headImgInfo = new PersonalInfoModel.ImgInfo();
            headImgInfo.url =personalInfo.headImg;
            PersonalInfoModel.ImgInfo backImgInfo = new PersonalInfoModel.ImgInfo();
            backImgInfo.url = personalInfo.backImg;
            personalInfo.photoAlbum.add(headImgInfo);
            personalInfo.photoAlbum.add(backImgInfo);
            binding.homeBg.banner.refreshData(personalInfo.photoAlbum);
        }

        // For a blocked target, the dialog ignores outside taps and the back key. Confirming
        // finishes the hosting activity, so the page cannot be used.
        if(personalInfo.blackTargetUser){
            new XPopup.Builder(getLifecycleActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomTextDialog(getLifecycleActivity()).setConfirmText("确认").setTitle("温馨提示").setContent("该用户已被你拉黑，无法进行操作").setListener(new CustomTextDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            getLifecycleActivity().finish();
                        }
                    }, new CustomTextDialog.OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }))
                    .show();
        }
    }

    /**
     * Opens the profile editor only for the signed-in user's page, and only when
     * XClickUtil.isFastDoubleClick returns true for the 1000 ms window.
     */
    public void editInfo(View view) {
        if(XClickUtil.isFastDoubleClick(view,1000)){
            if (isOneself || uid == GlobalUtil.getUserInfo().id) {
                startActivity(new Intent(getContext(), UserBaseInfoActivity.class));
            }
        }
    }

    /**
     * Works only on the own page. Visitors and fans (type_list 1) open through launcher so their
     * result can clear the badges. The following list (type_list 2) uses a plain startActivity,
     * since there is no following badge to clear.
     */
    public void goPvList(View view) {
        if (isOneself || GlobalUtil.getUserInfo().id == uid) {
            if (view.getId() == R.id.visitorsLayout) {
                Intent intent = new Intent(getLifecycleActivity(), PersonalVisitorsListActivity.class);
                intent.putExtra("uid",uid);
                launcher.launch(intent);
            } else if (view.getId() == R.id.attentionLayout) {
                Intent intent = new Intent(getLifecycleActivity(), PersonalInfoPVListActivity.class);
                intent.putExtra("type_list", 2);
                intent.putExtra("uid",uid);
                startActivity(intent);
            } else if (view.getId() == R.id.fansLayout) {
                Intent intent = new Intent(getLifecycleActivity(), PersonalInfoPVListActivity.class);
                intent.putExtra("type_list", 1);
                intent.putExtra("uid",uid);
                launcher.launch(intent);
            }
        }
    }

    /**
     * Works on any page; passes the shown profile's uid so the list belongs to that user.
     */
    public void longArticles(View view) {
        Intent intent = new Intent(getLifecycleActivity(), LongArticlesActivity.class);
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    /**
     * The banner height is 6/5 of the screen width; for example, 1080 px wide gives 1296 px tall.
     * The banner is tied to this fragment's lifecycle, uses SimpleAdapter, keeps 3 pages offscreen
     * and feeds slider settings to the indicator view in the center container. Looping and
     * autoplay are off.
     */
    public void initBanner() {
        ViewGroup.LayoutParams layoutParams = binding.homeBg.banner.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(requireContext()) * 6 / 5;
        binding.homeBg.banner.setLayoutParams(layoutParams);
        binding.homeBg.banner.setLifecycleRegistry(getLifecycle())
                .setOffScreenPageLimit(3)
                .setAdapter(new SimpleAdapter())
                .setIndicatorVisibility(View.GONE)
                .setIndicatorGravity(0)
                .setIndicatorView(binding.centerContainer.indicatorLayout)
                .setIndicatorStyle(2)
                .setIndicatorSlideMode(0)
                .setIndicatorSliderGap(BannerUtils.dp2px(5))
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_5))
                .setIndicatorSliderColor(getResources().getColor(R.color.color_ADADAD), getResources().getColor(R.color.white))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_5), getResources().getDimensionPixelOffset(R.dimen.dp_12))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                })
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {

                    }
                })
                .setCanLoop(false)
                .setAutoPlay(false)
                .create();
    }

    @Override
    public void initListener() {
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The value falls from 1 toward 0 as the app bar collapses through two thirds of
                // its scroll range, and that divisor is computed in integer math. Example: a range
                // of 300 gives 200; offset -100 gives 0.5, and offset -194 gives 0.03, the point
                // where the content has faded and the toolbar name appears.
                float percent = 1 - Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange() * 2 / 3);
                Log.e("percent", percent + "");
                binding.centerContainer.content.setAlpha(percent);
                if (percent <= 0.03) {
                    binding.getRoot().findViewById(R.id.user_name).setVisibility(View.VISIBLE);
                } else {

                    binding.getRoot().findViewById(R.id.user_name).setVisibility(View.GONE);

                }
            }
        });

        binding.getRoot().findViewById(R.id.backLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the own-page flag, the button opens the account drawer from the start edge;
                // otherwise it acts as back and finishes the activity.
                if(isOneself){
                    binding.drawerLayout.openDrawer(Gravity.START);
                }else{
                    requireActivity().finish();
                }
            }
        });

        binding.getRoot().findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button is visible only on another user's page, as set in initView.
                pullBlackDialog();
            }
        });
    }
    /**
     * The bottom sheet is given the current block state. Its block action prompts only when the
     * user is not yet blocked, and confirming calls goPullBlack. When the user is already blocked,
     * the action does nothing here.
     */
    public void pullBlackDialog() {
        new BlackBottomDialog(getLifecycleActivity())
                .setBlackStatus(personalInfo.blackTargetUser)
                .setOnPopDismissListener(new BlackBottomDialog.OnPopDismissListener() {
                    @Override
                    public void dismiss(DialogInterface dialog) {

                    }
                })
                .setOnClickPullBlackListener(new BlackBottomDialog.OnClickPullBlackListener() {
                    @Override
                    public void pullBlack() {
                        if (!personalInfo.blackTargetUser) {
                            new XPopup.Builder(getLifecycleActivity())
                                    .asCustom(new CustomTextDialog(getLifecycleActivity()).setConfirmText("确认").setTitle("温馨提示").setCancelText("取消").setContent("拉黑后，将无法与该用户产生互动信息，继续拉黑吗").setListener(new CustomTextDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            goPullBlack();
                                        }
                                    }, new CustomTextDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }))
                                    .show();
                        }
                    }
                })
                .show();
    }

    /**
     * The same request toggles the block. On code 0, blackTargetUser is flipped locally instead of
     * being re-fetched. Blocking a followed user drops the follow (1 to 0, 3 to 2) and posts an
     * ATTENTION event, which this page's subscriber turns into one fewer fan, before the activity
     * is finished. Unblocking only shows a toast.
     */
    public void goPullBlack() {
        PostRequest post = EasyHttp.post(this);
        post.api(new PullBlackApi(uid))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> datas) {
                        super.onSucceed(datas);
                        if (datas.getCode() == 0) {
                            personalInfo.blackTargetUser = !personalInfo.blackTargetUser;
                            if (personalInfo.blackTargetUser) {
                                ToastUtils.show("拉黑成功");
                                binding.centerContainer.tvAttention.setText("关注");

                                binding.centerContainer.attentionView.setVisibility(View.VISIBLE);
                                binding.centerContainer.tvAttention.setTextColor(Color.parseColor("#FFFFFF"));
                                binding.centerContainer.tvAttention.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_guanzhu), null, null, null);
                                if (personalInfo.friendEachOther == 1 || personalInfo.friendEachOther == 3) {
                                    if (personalInfo.friendEachOther == 1) {
                                        friendEachOther = 0;
                                    } else {
                                        friendEachOther = 2;
                                    }
                                    personalInfo.friendEachOther = friendEachOther;
                                    RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                                    rxBusDetailModel.typeEnum = TypeEnum.ATTENTION;
                                    rxBusDetailModel.friendEachOther = friendEachOther;
                                    rxBusDetailModel.uid = uid;
                                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                                }
                                // Blocking always closes the page, whether or not a follow was
                                // dropped.
                                requireActivity().finish();
                            } else {
                                ToastUtils.show("取消成功");
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Toggles the follow. The response only confirms success, and the new state comes from this
     * table: 1 to 0, 3 to 2, 2 to 3, anything else to 1. No view is touched here; the posted
     * ATTENTION event reaches this fragment's own subscriber, which restyles the button and moves
     * the fans count.
     */
    public void attention(View view) {
        PostRequest post = EasyHttp.post(this);
        post.api(new AttentionApi(uid))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> datas) {
                        super.onSucceed(datas);
                        if (datas.getCode() == 0) {
                            if(personalInfo.friendEachOther == 1){
                                friendEachOther = 0;
                            }else if(personalInfo.friendEachOther == 3){
                                friendEachOther = 2;
                            }else if(personalInfo.friendEachOther == 2){
                                friendEachOther = 3;
                            }else{
                                friendEachOther = 1;
                            }
                            personalInfo.friendEachOther = friendEachOther;
                            RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                            rxBusDetailModel.typeEnum = TypeEnum.ATTENTION;
                            rxBusDetailModel.friendEachOther = friendEachOther;
                            rxBusDetailModel.uid = uid;
                            RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void chat(View view) {
        // Private chat requires studentAuth 2. The conversation id is the uid as text, and the
        // title is the loaded user name. Any other status gets the auth dialog instead.
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            Conversation.ConversationType type = Conversation.ConversationType.PRIVATE;
            RongIM.getInstance().startConversation(getLifecycleActivity(), type, "" + uid, personalInfo.userName);
        } else {
            checkAuth();
        }

    }

    public void collection(View view) {
        startActivity(new Intent(getContext(), CollectionActivity.class));
    }

    public void wallet(View view) {
        // Uses the same 1000 ms click gate as editInfo; badge and goPersonal use it as well.
        if(XClickUtil.isFastDoubleClick(view,1000)){
        startActivity(new Intent(getContext(), MyWalletActivity.class));
        }
    }

    public void badge(View view) {
        if(XClickUtil.isFastDoubleClick(view,1000)){
        startActivity(new Intent(getContext(), BadgeListActivity.class));
        }
    }

    public void goPersonal(View view) {
        if(XClickUtil.isFastDoubleClick(view,1000)){
        startActivity(new Intent(getContext(), UserBaseInfoActivity.class));
        }
    }

    public void settingPayPass(View view) {
        // Whether a payment password is already set decides between the old-password screen and
        // the set-password screen.
        if (GlobalUtil.getUserInfo().userIsSettingPwd) {
            startActivity(new Intent(getContext(), OldPasswordActivity.class));
        } else {
            startActivity(new Intent(getContext(), PayPassWordActivity.class));
        }
    }

    public void address(View view) {
        startActivity(new Intent(getContext(), AddressManagementListActivity.class));
    }

    public void blacklist(View view) {
        startActivity(new Intent(getContext(), BlackListActivity.class));
    }

    public void callCustomer(View view) {
        if(XClickUtil.isFastDoubleClick(view,1000)){
        // Confirming only moves on to requestPermission, which places the call; the dialog itself
        // dials nothing.
        new XPopup.Builder(getContext()).asConfirm("拨打客服电话", "4001234567", "关闭", "确定",
                new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestPermission();
                    }
                }, null, false, R.layout.dialog_layout_text)
                .show();
        }
    }

    public void about(View view) {
        startActivity(new Intent(getContext(), AboutActivity.class));
    }

    public void clearCache(View view) {
        try {
            // The size is read before clearing so the toast reports what was removed. The disk,
            // Glide memory and video proxy caches are then cleared, and the label is set to a
            // fixed zero text instead of being re-measured. Any exception skips the remaining
            // steps and the toast.
            String cacheSize = CleanDataUtils.getTotalCacheSize(getContext());
            CleanDataUtils.clearAllCache(getContext());
            Glide.get(getContext()).clearMemory();
            ProxyVideoCacheManager.clearAllCache(getContext());
            ToastUtils.show("清除成功" + cacheSize);
            binding.cacheSize.setText("0.00K");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setting(View view) {
        startActivity(new Intent(getLifecycleActivity(), SettingActivity.class));
    }

    public void exitLogin(View view) {
        if(XClickUtil.isFastDoubleClick(view,1000)){
        new XPopup.Builder(getContext()).asCustom(new CustomTextDialog(getContext()).setConfirmText("确定").setCancelText("取消").setTitle("温馨提示").setContent("确定要退出应用吗？").setListener(new CustomTextDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming removes the stored user info and three tokens and logs out of the IM
                // client. It then opens login with NEW_TASK and CLEAR_TASK, so the current task
                // and its activities are discarded.
                GlobalUtil.getMMKV().remove("userInfo");
                GlobalUtil.getMMKV().remove("token");
                GlobalUtil.getMMKV().remove("refreshToken");
                GlobalUtil.getMMKV().remove("rongToken");
                RongIMManager.getInstance().logout();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }, new CustomTextDialog.OnCancelListener() {
            @Override
            public void onCancel() {

            }
        })).show();
        }

    }

    public void checkVersion() {
        PostRequest post = EasyHttp.post(this);
        post.api(new AppUpdateApi())
                .request(new HttpCallback<MDatas<UpdateAppModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<UpdateAppModel, Object> datas) {
                        super.onSucceed(datas);
                        // On code 0 with a newer server version, the update tag is shown and the
                        // version label is replaced with the server's version string, without the
                        // v prefix that initView adds.
                        if (datas.getCode() == 0) {
                            if (isUpdate(datas.getData().androidVersion)) {
                                binding.versionTag.setVisibility(View.VISIBLE);
                                binding.version.setText(datas.getData().androidVersion);
                            }
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Compares versions by removing the dots and parsing the digits as integers. For example,
     * server 1.2.3 becomes 123 and installed 1.2.2 becomes 122, so the result is true. Both
     * strings must contain only digits and dots, or parseInt throws.
     */
    public boolean isUpdate(String version) {
        String a = version.replace(".", "");
        String b = VersionUtil.getAppVersionName(getContext()).replace(".", "");
        int aInt = Integer.parseInt(a);
        int bInt = Integer.parseInt(b);
        return aInt > bInt;
    }

    /**
     * Chooses the dialog by studentAuth: 3 shows the rejection message, and confirming opens
     * DepartmentsActivity to resubmit. 1 shows the pending message, whose confirm does nothing.
     * Any other value shows the school dialog, whose confirm also opens DepartmentsActivity. None
     * of the three can be dismissed by an outside tap or the back key.
     */
    public void checkAuth(){
        if(GlobalUtil.getUserInfo().studentAuth == 3){
            new XPopup.Builder(getLifecycleActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomAuthStatusDialog(getLifecycleActivity()).setConfirmText("确定").setCancelText("取消").setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看").setStatus(GlobalUtil.getUserInfo().studentAuth).setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                            startActivity(intent);
                        }
                    }))
                    .show();
        }else if(GlobalUtil.getUserInfo().studentAuth == 1){
            new XPopup.Builder(getLifecycleActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomAuthStatusDialog(getLifecycleActivity()).setConfirmText("确定").setCancelText("取消").setContent("您的资料正在审核之中，需要等待审核通过！").setStatus(GlobalUtil.getUserInfo().studentAuth).setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                        }
                    }))
                    .show();
        }else{
            new XPopup.Builder(getLifecycleActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomNextSchoolDialog(getLifecycleActivity()).setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                            startActivity(intent);
                        }
                    }))
                    .show();
        }
    }

    public void requestPermission() {
        // Dials only when every requested permission is granted. A permanent denial sends the user
        // to the permission settings screen; a one-time denial does nothing.
        XXPermissions.with(UserHomeFragment.this).permission(Permission.CALL_PHONE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    Uri ds = Uri.parse("tel:4001234567");
                    intent.setData(ds);
                    startActivity(intent);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    XXPermissions.startPermissionActivity(getContext(), permissions);
                }
            }
        });
    }

    /**
     * Binds album entries to banner pages. Each entry must have a non-null url.
     */
    public class SimpleAdapter extends BaseBannerAdapter<PersonalInfoModel.ImgInfo> {

        @Override
        protected void bindData(BaseViewHolder<PersonalInfoModel.ImgInfo> holder, PersonalInfoModel.ImgInfo itemData, int position, int pageSize) {
            ImageView imageView = holder.findViewById(R.id.bannerImgView);
            // An empty url shows the bundled default avatar; otherwise the url loads with a grey
            // placeholder, and the same grey is used on error.
            if(itemData.url.isEmpty()){
                Glide.with(UserHomeFragment.this).load(R.mipmap.quexing_icon_nv).apply(new RequestOptions().placeholder(R.color.color_EEEEEE)).into(imageView);

            }else{
                Glide.with(UserHomeFragment.this).load(itemData.url).apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE)).into(imageView);

            }
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_banner;
        }
    }

    /**
     * Reflection reaches BannerViewPager's private mViewPager, and its first child is the internal
     * RecyclerView. Turning off that RecyclerView's nested scrolling stops banner swipes from
     * being passed up to the coordinator layout and the app bar.
     */
    public void getField() {
        //得到ViewPger2对象
        try {
            Class<?> aClass = Class.forName("com.zhpan.bannerview.BannerViewPager");
            Field[] fields = aClass.getDeclaredFields();
            Field field2 = null;
            try {
                field2 = aClass.getDeclaredField( "mViewPager");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            field2.setAccessible(true);
            try {
                // The field is read from this fragment's banner instance, so initBanner must have
                // set the banner up first.
                ViewPager2 viewPager2 = (ViewPager2) field2.get(binding.homeBg.banner);
                //由于ViewPager2是由一个RecylerView组成的,所以拿到RecyclerView对象
                RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
                //关闭它的滑动效果
                recyclerView.setNestedScrollingEnabled(false);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }


        } catch (ClassNotFoundException e) {
            e.printStackTrace();

        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Disposing both bus subscriptions stops them from updating this fragment's views after it is
     * gone; the launcher is unregistered as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }
        if (launcher != null) {
            launcher.unregister();
        }
    }
}
