/*
 * Hosts the main screen: five tab fragments sit in a ViewPager2 with swiping turned off, and the
 * bottom tab views switch pages through onClick and showFragment, which also animates the chosen
 * icon. Startup in initView and loadData offers to import a shared class schedule, subscribes to
 * RxBus and RongIM unread counts to drive the message badge, uploads one location fix, refreshes
 * the user's auth status and checks for a newer app build. System messages arriving over RxBus
 * appear in a top EasyFloat banner: showSysMessageDialog picks its text, handler runs its hide
 * timer, and setClickSysMessage routes its taps. The static shareCode is shared by onCreate,
 * initView, onNewIntent and importClassForm, and onDestroy disposes the two RxBus subscriptions.
 */
package com.garrilix.hualu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.circles.CirclesFragment2;
import com.garrilix.hualu.circles.activity.CirclesDetailActivity;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;
import com.garrilix.hualu.circles.activity.LongArticlesDetailActivity;
import com.garrilix.hualu.circles.activity.PersonalInfoPVListActivity;
import com.garrilix.hualu.circles.activity.PersonalVisitorsListActivity;
import com.garrilix.hualu.circles.activity.TopicDynamicListActivity;
import com.garrilix.hualu.circles.api.UpdateLocationApi;
import com.garrilix.hualu.circles.model.RequestUpdateLocationModel;
import com.garrilix.hualu.databinding.ActivityMainBinding;
import com.garrilix.hualu.home.HomeFragment;
import com.garrilix.hualu.home.activity.MyClassScheduleActivity;
import com.garrilix.hualu.home.api.ImportClassFormApi;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.location.LocationUtil;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.login.api.AppUpdateApi;
import com.garrilix.hualu.login.model.UpdateAppModel;
import com.garrilix.hualu.mall.activity.SchoolMallOrderDetailActivity;
import com.garrilix.hualu.mall.fragment.SchoolStoreFragment;
import com.garrilix.hualu.mycenter.UserHomeFragment;
import com.garrilix.hualu.mycenter.activity.BadgeListActivity;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;
import com.garrilix.hualu.mycenter.activity.WithdrawalRecordActivity;
import com.garrilix.hualu.mycenter.api.UserInfoAuthStatusApi;
import com.garrilix.hualu.mycenter.model.UserAuthStatusModel;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.rongim.fragment.HomeMessageFragment;
import com.garrilix.hualu.rongim.model.SysMessageModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.VersionUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.CustomUpdateAppDialog;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RichContentMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the single click listener for all five bottom tabs; onClick forwards each tab view to
 * showFragment.
 */
public class MainActivity extends BaseDarkStatusActivity implements View.OnClickListener {

    /**
     * Data-binding object for the main layout, created in initContentView; initView, showFragment
     * and the badge callbacks all reach the pager, tabs and badge through it.
     */
    private ActivityMainBinding binding;
    /**
     * Text views of the floating banner, captured when EasyFloat first inflates it; later
     * refreshes look the views up again from the float view instead.
     */
    private TextView tvMessage, tvTitle;
    /**
     * Window in milliseconds within which a second back press exits the app.
     */
    private static final int QUIT_INTERVAL = 3000;
    //上次点击返回键时间
    private long lastBackPressed;
    /**
     * RxBus subscriptions kept so onDestroy can dispose them: subscribe receives system messages,
     * subscribe2 receives circle-dynamic events.
     */
    private Disposable subscribe, subscribe2;
    /**
     * Tab pages built once in initView; their pager positions are fixed by the order in which they
     * are added to the fragments list.
     */
    private Fragment centerFragment, conversationListFragment, circlesFragment,
            peripherFragment, schoolMallFragment;

    /**
     * Update download manager, fetched from DownloadManager.getInstance when the user confirms the
     * update dialog.
     */
    private DownloadManager manager;
    /**
     * Last message passed to showSysMessageDialog; the banner's click handler is bound to it when
     * EasyFloat first creates the banner.
     */
    private MessageContent messageContent;

    //是否还需要上报定位
    private boolean isRequest = true;
    /**
     * Share code of a class schedule to import. Being static, it outlives any single activity
     * instance, so it is set or cleared on each launch and cleared again when an import request
     * ends or the user declines the import.
     */
    private static String shareCode;
    /**
     * Tab selector read from the "index" extra of intents delivered to onNewIntent.
     */
    private int index;
    private static final String TAG = "MainActivity";
    /**
     * Body and optional title for the banner, filled by showSysMessageDialog and setMessageStr
     * before the banner is created or refreshed; a null title means single-part text shown on up
     * to two lines.
     */
    private String messageStr = "", title;
    private Fragment currentFragment;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads deep-link extras before calling super.onCreate, so the value is already in place
        // when the base class's creation runs.
        Intent intent = getIntent();
        boolean isDeepLink = intent.getBooleanExtra("is_deep_link_flag", false);
        if (isDeepLink) {
            Bundle bundle = intent.getExtras();
            // Both named deep-link actions carry the code under "productId"; any other deep-link
            // action falls back to "arg" and leaves shareCode as it was when that key is absent.
            if ("deep_link_method".equals(intent.getAction())) {
                shareCode = bundle.getString("productId");
            } else if ("deep_link_complex".equals(intent.getAction())) {
                shareCode = bundle.getString("productId");
            } else {
                if (bundle.containsKey("arg")) {
                    shareCode = bundle.getString("arg");
                }
            }
            // The parsed code is only logged in this method.
            if (shareCode != null) {
                Log.d(TAG, "Deeplink params: " + shareCode);
            }
        } else {
            // A launch that is not a deep link clears the static code, because the field otherwise
            // keeps whatever an earlier activity instance stored.
            shareCode = null;
        }
        super.onCreate(savedInstanceState);

    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout through data binding; setViewModel exposes this activity to the
        // layout's binding expressions, and the root view is returned to the caller.
        binding = ActivityMainBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // Content is not inset for system bars (fitsSystemWindows false), the status bar is
        // transparent and the navigation bar white.
        getImmersionBar()
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();

        // A SHARE_CODE extra in the launch intent triggers a confirmation dialog: confirm imports
        // the schedule through importClassForm, cancel clears the static code.
        shareCode = getIntent().getStringExtra("SHARE_CODE");
        if (shareCode != null) {
            new XPopup.Builder(this).asCustom(new CustomTextDialog(this)
                    .setConfirmText("是")
                    .setConfirmTextColor(R.color.color_02FE71)
                    .setCancelText("否")
                    .setContent("发现一张课程表是否要导入？")
                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                     @Override
                                     public void onConfirm() {
                                         importClassForm(shareCode);
                                     }
                                 },
                            new CustomTextDialog.OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    shareCode = null;
                                }
                            })).show();
        }
        // Each tab fragment comes from its class's getInstance factory; the adapter's
        // createFragment just hands back these same instances.
        centerFragment = UserHomeFragment.getInstance(0, 0, true);
        conversationListFragment = HomeMessageFragment.getInstance();
        circlesFragment = CirclesFragment2.getInstance();
        peripherFragment = HomeFragment.getInstance();
        schoolMallFragment = SchoolStoreFragment.getInstance();
        // List order defines pager positions: 0 HomeFragment, 1 CirclesFragment2, 2
        // HomeMessageFragment, 3 UserHomeFragment, 4 SchoolStoreFragment. showFragment hard-codes
        // the same numbers, so reordering here must be mirrored there.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(peripherFragment);
        fragments.add(circlesFragment);
        fragments.add(conversationListFragment);
        fragments.add(centerFragment);
        fragments.add(schoolMallFragment);
        // An offscreen limit equal to the page count keeps all five pages attached once created,
        // so switching tabs does not tear down their views.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Swiping is disabled, so the page changes only through showFragment.
        binding.viewPager.setUserInputEnabled(false);

        // Adapter backed by the prebuilt list: getItemCount is 5 and createFragment returns the
        // list element at the requested position.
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
        // Opens on the mall tab, pager position 4.
        showFragment(binding.tabMall);
        isShowStatePage = false;
        // All five tabs share this activity's onClick.
        binding.tabMessage.setOnClickListener(this);
        binding.tabPeripher.setOnClickListener(this);
        binding.tabCircler.setOnClickListener(this);
        binding.tabCenter.setOnClickListener(this);
        binding.tabMall.setOnClickListener(this);

        //监听消息
        subscribe2 = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                // Only NEW_MESSAGE events on the circle-dynamic channel matter here; they show the
                // bottom message badge, posted with runOnUiThread so the view change runs on the
                // main thread whichever thread emitted the event.
                if (rxBusDetailModel.typeEnum == TypeEnum.NEW_MESSAGE) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.messageNum.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
        subscribe = RxBus.getDefault().toObservable(RxBusContans.SYS_MESSAGE, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                // A system message becomes a floating banner only when the overlay permission is
                // held; without it the event is dropped here, and showTipDialog is what offers to
                // open that permission's settings page.
                boolean flag = XXPermissions.isGranted(MainActivity.this, Permission.SYSTEM_ALERT_WINDOW);
                if (flag) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showSysMessageDialog(rxBusDetailModel.message.getContent());
                        }
                    });

                }
            }
        });
        //监听未读消息的变化然后修改底部消息角标
        RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                // A count of zero hides the badge with INVISIBLE, which keeps its layout space;
                // any other count shows it. The observer covers private, system and group
                // conversations.
                if (i == 0) {
                    binding.messageNum.setVisibility(View.INVISIBLE);
                } else {
                    binding.messageNum.setVisibility(View.VISIBLE);
                }
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.GROUP);

        // With both location permissions already granted, location starts at once with an upload
        // listener; otherwise requestPermissions asks for them.
        if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)) {
            LocationUtil.getInstance().startLocation();
            LocationUtil.getInstance().setOnLocationListener(new LocationUtil.OnLocationListener() {
                @Override
                public void location(AMapLocation location, boolean isFinal) {
                    // Only the first non-null fix is uploaded: isRequest is cleared and location
                    // updates stopped right after, so later callbacks do nothing.
                    if (location != null && isRequest) {
                        getUpdateLocation(location);
                        isRequest = false;
                        LocationUtil.getInstance().stopLocation();
                    }
                }
            });
        } else {
            requestPermissions();
        }
        // Removes the stored "notepadDialogDate" entry from MMKV each time initView runs.
        GlobalUtil.getMMKV().remove("notepadDialogDate");
    }

    //检查用户认证情况
    public void checkAuth() {
        // Chooses a dialog from the cached studentAuth value: 3 shows the rejection notice whose
        // confirm sends the user to DepartmentsActivity, 1 shows the under-review notice with no
        // actions, and any other value shows CustomNextSchoolDialog, whose confirm also opens
        // DepartmentsActivity. Touching outside does not dismiss these dialogs.
        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                    new CustomAuthStatusDialog(this).setConfirmText("确定")
                            .setCancelText("取消").setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看").setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(MainActivity.this, DepartmentsActivity.class);
                            startActivity(intent);
                            // finish removes this screen from the back stack after starting
                            // DepartmentsActivity, so going back from there does not return to
                            // this instance.
                            finish();
                        }
                    })).show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(
                    new CustomAuthStatusDialog(this).setConfirmText("确定")
                            .setCancelText("取消").setContent("您的资料正在审核之中，需要等待审核通过！").setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {

                        }
                    })).show();
        } else {
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(new CustomNextSchoolDialog(MainActivity.this)
                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm() {
                            //去认证学校
                            Intent intent = new Intent(MainActivity.this, DepartmentsActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })).show();
        }

    }

    /**
     * Explains that system message banners need the overlay permission and, on confirm, opens the
     * XXPermissions settings page for SYSTEM_ALERT_WINDOW. The popup callback overrides are empty
     * apart from onBackPressed returning false.
     */
    public void showTipDialog() {
        new XPopup.Builder(MainActivity.this).setPopupCallback(new XPopupCallback() {
            @Override
            public void onCreated(BasePopupView popupView) {

            }

            @Override
            public void onShow(BasePopupView popupView) {

            }

            @Override
            public void onDismiss(BasePopupView popupView) {

            }

            @Override
            public boolean onBackPressed(BasePopupView popupView) {
                return false;
            }

            @Override
            public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

            }

            @Override
            public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

            }

            @Override
            public void onClickOutside(BasePopupView popupView) {

            }

            @Override
            public void beforeShow(BasePopupView popupView) {

            }

            @Override
            public void beforeDismiss(BasePopupView popupView) {

            }
        }).asCustom(
                new CustomTextDialog(this).setConfirmText("确定")
                        .setCancelText("取消").setTitle("温馨提示").setContent("系统悬浮窗消息提示需要开启悬浮窗权限，是否前往设置页开启悬浮窗权限权限").setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                XXPermissions.startPermissionActivity(MainActivity.this, new String[]{Permission.SYSTEM_ALERT_WINDOW});
                            }
                        },
                                new CustomTextDialog.OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();
    }

    /**
     * Requests fine and coarse location through XXPermissions. A full grant starts location; a
     * partial grant, or a denial marked do-not-ask-again, leads to goStartPermission with the
     * affected permissions; a plain denial is left alone.
     */
    public void requestPermissions() {
        XXPermissions.with(this).permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        if (allGranted) {
                            LocationUtil.getInstance().startLocation();
                        } else {
                            goStartPermission(permissions);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            goStartPermission(permissions);
                        }
                    }
                });
    }

    /**
     * Confirm opens the settings page for the given permissions via XXPermissions; cancel does
     * nothing.
     */
    public void goStartPermission(final List<String> permissions) {
        new XPopup.Builder(this).asCustom(
                new CustomTextDialog(this).setConfirmText("确定")
                        .setCancelText("取消").setTitle("温馨提示").setContent("请前往设置页开启定位权限").setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                            }
                        },
                                new CustomTextDialog.OnCancelListener() {
                                    @Override
                                    public void onCancel() {

                                    }
                                })).show();
    }

    //更新定位
    public void getUpdateLocation(AMapLocation location) {
        // Builds the location upload: queryUser false and syncPosition true, plus the fix's
        // latitude and longitude, serialized by the shared Gson into a UTF-8 JSON body for
        // UpdateLocationApi.
        RequestUpdateLocationModel model = new RequestUpdateLocationModel();
        model.queryUser = false;
        model.syncPosition = true;
        model.userLat = location.getLatitude();
        model.userLng = location.getLongitude();
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);
        EasyHttp.post(this).api(new UpdateLocationApi()).body(requestBody).request(new HttpCallback<MDatas<Object, Object>>(this) {
            // onStart is overridden without calling super, so the base callback's start handling
            // is skipped for this request; onEnd only increments the inherited requestCount when
            // the request ends.
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {
                requestCount++;
            }

            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1025 the location permissions are checked again, and location starts if
        // both are now granted.
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                LocationUtil.getInstance().startLocation();
            }

        }
    }

    @Override
    public void loadData() {
        // Auth status is requested before the update check; the two run as independent requests.
        getUserAuthStatus();
        updateApp();

    }

    /**
     * Posts the share code to ImportClassFormApi. On success the response data is taken as the new
     * schedule's id, and MyClassScheduleActivity opens with it as the classFormId extra after a
     * success toast.
     */
    public void importClassForm(String shareCode) {
        EasyHttp.post(this).api(new ImportClassFormApi(shareCode)).request(new HttpCallback<MDatas<Integer, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onEnd(Call call) {
                super.onEnd(call);
                // The static code is cleared once the request ends, whatever its outcome, so the
                // field does not carry it past this request.
                MainActivity.shareCode = null;
            }

            @Override
            public void onSucceed(MDatas<Integer, Object> result) {
                super.onSucceed(result);
                ToastUtils.show("导入成功");
                Intent intent = new Intent(MainActivity.this, MyClassScheduleActivity.class);
                intent.putExtra("classFormId", result.getData());
                startActivity(intent);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fetches the latest release info. With code 0 and a newer androidVersion an update dialog is
     * shown; otherwise, or after a non-forced update dialog closes, the overlay permission prompt
     * appears if that permission is missing. A non-zero code shows nothing.
     */
    public void updateApp() {
        EasyHttp.post(this).api(new AppUpdateApi()).request(new HttpCallback<MDatas<UpdateAppModel, Object>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {
                requestCount++;
            }

            @Override
            public void onSucceed(MDatas<UpdateAppModel, Object> result) {
                super.onSucceed(result);
                if (result.getCode() == 0) {
                    // autoUpdate marks a forced update: the dialog then cannot be closed with
                    // back, the dialog itself is told it is forced, and its dismissal skips the
                    // overlay prompt. Touching outside does not close it in either case.
                    if (isUpdate(result.getData().androidVersion)) {
                        //检查更新
                        new XPopup.Builder(MainActivity.this)
                                .setPopupCallback(new XPopupCallback() {
                                    @Override
                                    public void onCreated(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void onShow(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                        // Chaining the overlay prompt to this dismissal keeps it
                                        // from opening on top of the update dialog.
                                        if (!result.getData().autoUpdate) {//不是强制更新
                                            boolean flag = XXPermissions.isGranted(MainActivity.this, Permission.SYSTEM_ALERT_WINDOW);
                                            if (!flag) {
                                                //进行弹窗显示申请权限
                                                showTipDialog();
                                            }
                                        }
                                    }

                                    @Override
                                    public boolean onBackPressed(BasePopupView popupView) {
                                        return false;
                                    }

                                    @Override
                                    public void onKeyBoardStateChanged(BasePopupView popupView, int height) {

                                    }

                                    @Override
                                    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {

                                    }

                                    @Override
                                    public void onClickOutside(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void beforeShow(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {

                                    }
                                }).dismissOnTouchOutside(false).dismissOnBackPressed(!result.getData().autoUpdate)
                                .asCustom(new CustomUpdateAppDialog(MainActivity.this).setForcedUpdate(result.getData().autoUpdate)
                                        .setUpdateContent(result.getData().updateContent)
                                        .setOnClickConfirmListener(new CustomUpdateAppDialog.OnClickConfirmListener() {
                                            @Override
                                            public void onConfirm(ProgressBar progressBar, TextView tvProgress) {
                                                // Confirm starts the APK download from
                                                // androidDownload with a fixed file name and small
                                                // icon; the dialog's progress bar and percentage
                                                // label are updated from the download listener,
                                                // whose other callbacks are empty.
                                                manager = DownloadManager.getInstance(MainActivity.this);
                                                manager.setApkName("hualu_android.apk")
                                                        .setApkUrl(result.getData().androidDownload)
                                                        .setConfiguration(new UpdateConfiguration().setOnDownloadListener(new OnDownloadListener() {
                                                            @Override
                                                            public void start() {

                                                            }

                                                            @Override
                                                            public void downloading(int max, int progress) {
                                                                // Percentage of max, multiplied before the division so
                                                                // it ends at 100. For example, max 5000000 and progress
                                                                // 2500000 give curr = 50.
                                                                int curr = (int) (progress * 100L / max);
                                                                progressBar.setProgress(curr);
                                                                tvProgress.setText(curr + "%");
                                                            }

                                                            @Override
                                                            public void done(File apk) {

                                                            }

                                                            @Override
                                                            public void cancel() {

                                                            }

                                                            @Override
                                                            public void error(Exception e) {

                                                            }
                                                        })).setSmallIcon(R.mipmap.about_icon_64).download();
                                            }
                                        }).setOnClickCancelListener(new CustomUpdateAppDialog.OnClickCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        })).show();
                    } else {
                        // No newer version: go straight to the overlay permission check.
                        boolean flag = XXPermissions.isGranted(MainActivity.this, Permission.SYSTEM_ALERT_WINDOW);
                        if (!flag) {
                            //进行弹窗显示申请权限
                            showTipDialog();
                        }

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
     * Refreshes studentAuth and orderAuth in the cached user info and saves it back, then writes
     * the current token, refresh token and RongIM token into MMKV. A response without data changes
     * nothing.
     */
    public void getUserAuthStatus() {
        EasyHttp.post(this).api(new UserInfoAuthStatusApi()).request(new HttpCallback<MDatas<UserAuthStatusModel, Object>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onEnd(Call call) {
                requestCount++;
            }

            @Override
            public void onSucceed(MDatas<UserAuthStatusModel, Object> result) {
                super.onSucceed(result);
                if (result.getData() != null) {
                    UserInfoModel model = GlobalUtil.getUserInfo();
                    model.studentAuth = result.getData().studentAuth;
                    model.orderAuth = result.getData().orderAuth;
                    GlobalUtil.setUserInfo(model);
                    GlobalUtil.getMMKV().encode("token", GlobalUtil.getToken());
                    GlobalUtil.getMMKV().encode("refreshToken", GlobalUtil.getRefreshToken());
                    GlobalUtil.getMMKV().encode("rongToken", GlobalUtil.getRongToke());
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Clears every tab icon's selected state, then selects and animates the one matching v and
     * moves the pager without smooth scrolling. Position numbers must match the fragments list
     * built in initView; a view with none of the five tab ids only clears the selection.
     */
    private void showFragment(View v) {
        selectStatus();
        if (v.getId() == R.id.tab_message) {
            binding.viewPager.setCurrentItem(2, false);
            binding.messageImg.setSelected(true);
            startAnimation(binding.messageImg);
        } else if (v.getId() == R.id.tab_peripher) {
            binding.viewPager.setCurrentItem(0, false);
            binding.peripherImg.setSelected(true);
            startAnimation(binding.peripherImg);
        } else if (v.getId() == R.id.tab_circler) {
            binding.viewPager.setCurrentItem(1, false);
            binding.circlerImg.setSelected(true);
            startAnimation(binding.circlerImg);
        } else if (v.getId() == R.id.tab_center) {
            binding.viewPager.setCurrentItem(3, false);
            binding.centerImg.setSelected(true);
            startAnimation(binding.centerImg);

        } else if (v.getId() == R.id.tab_mall) {
            binding.viewPager.setCurrentItem(4, false);
            // The mall tab uses releaseButton as its icon.
            binding.releaseButton.setSelected(true);
            startAnimation(binding.releaseButton);
        }
    }

    /**
     * 点击tab图标动画
     *
     * @param target
     */
    public void startAnimation(ImageView target) {
        // Scales the icon on both axes through 1, 1.18, 0.85 and back to 1 over 500 ms, each axis
        // with a decelerating curve, giving a short bounce that ends at normal size.
        AnimatorSet animRight = new AnimatorSet();
        ObjectAnimator scaleYRight = ObjectAnimator.ofFloat(target, "scaleY", 1f, 1.18f, 0.85f, 1f);
        ObjectAnimator scaleXRight = ObjectAnimator.ofFloat(target, "scaleX", 1f, 1.18f, 0.85f, 1f);
        scaleYRight.setInterpolator(new DecelerateInterpolator());
        scaleXRight.setInterpolator(new DecelerateInterpolator());
        animRight.playTogether(scaleYRight, scaleXRight);
        animRight.setDuration(500).start();
    }

    /**
     * 清除所有tab图标的选中状态
     */
    public void selectStatus() {
        binding.messageImg.setSelected(false);
        binding.peripherImg.setSelected(false);
        binding.circlerImg.setSelected(false);
        binding.centerImg.setSelected(false);
        // releaseButton is the mall tab's icon, so it is cleared along with the other four.
        binding.releaseButton.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Each of the five tab ids goes to showFragment; clicks from other views are ignored.
        if (v.getId() == R.id.tab_message) {
            showFragment(v);
        } else if (v.getId() == R.id.tab_circler) {
            showFragment(v);
        } else if (v.getId() == R.id.tab_center) {
            showFragment(v);
        } else if (v.getId() == R.id.tab_peripher) {
            showFragment(v);
        } else if (v.getId() == R.id.tab_mall) {
            showFragment(v);
        }
    }

    //回退键监听退出
    @Override 
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //增加判断，防止按返回键时多次触发
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // Double-press exit: a press more than 3000 ms after the last one only records the
            // time and shows a toast, while a second press within the window finishes the activity
            // and exits the process. Example: presses at 10000 and 12000 ms differ by 2000, so the
            // app exits; presses at 10000 and 14000 differ by 4000, so the timer restarts. Since
            // lastBackPressed starts at 0, the first press records the time and toasts.
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressed > QUIT_INTERVAL) {
                lastBackPressed = currentTime;
                ToastUtils.show("再按一次退出程序");
            } else {
                finish();
                System.exit(0);
            }
            // Consuming the event keeps the default back handling from also closing the activity.
            return true;
        }
        // Other keys, and repeated back events from a held key, get default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(@Nullable Intent intent) {
        // Stores the new intent with setIntent so getIntent returns it, then picks a tab from the
        // "index" extra and offers a schedule import for a SHARE_CODE extra, the same way initView
        // does.
        super.onNewIntent(intent);
        if (intent != null) {
            setIntent(intent);
            // The index extra is not a pager position: 2 opens the circles tab (position 1), 0 the
            // home tab, 4 the mall. A missing extra reads as 0 and so switches to the home tab; 1,
            // 3 or other values leave the tab unchanged.
            index = MainActivity.this.getIntent().getIntExtra("index", 0);
            shareCode = getIntent().getStringExtra("SHARE_CODE");
            if (index == 2) {
                showFragment(binding.tabCircler);
            } else if (index == 0) {
                showFragment(binding.tabPeripher);
            } else if (index == 4) {//跳到商城
                showFragment(binding.tabMall);
            }
            if (shareCode != null) {
                //是否导入课程表
                new XPopup.Builder(this).asCustom(new CustomTextDialog(this)
                        .setConfirmText("是")
                        .setConfirmTextColor(R.color.color_02FE71)
                        .setCancelText("否")
                        .setContent("发现一张课程表是否要导入？")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                                         @Override
                                         public void onConfirm() {
                                             importClassForm(shareCode);
                                         }
                                     },
                                new CustomTextDialog.OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                        shareCode = null;
                                    }
                                })).show();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes both RxBus subscriptions so their callbacks stop touching this activity's views
        // after destruction.
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }

        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        Log.e("MainActivity", "onDestroy");
    }

    public boolean isUpdate(String androidVersion) {
        // Strips the dots from both version names and compares them as integers. Example: server
        // "2.1.0" becomes 210 and installed "2.0.9" becomes 209, so 210 > 209 returns true; equal
        // versions return false. Both strings must hold only digits and dots, or parseInt throws
        // NumberFormatException.
        String version = androidVersion.replace(".", "");
        String versionName = VersionUtil.getAppVersionName(this).replace(".", "");
        if (Integer.parseInt(version) > Integer.parseInt(versionName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created with the no-argument constructor during construction, so it posts to the looper of
     * the thread that constructs the activity; it runs the banner's delayed hide.
     */
    private Handler handler = new Handler();
    /**
     * Hides the banner tagged SysMessageDialog; posted 5000 ms after each show, and removed by the
     * taps that hide the banner themselves.
     */
    private Runnable sysmMessageRunnable = new Runnable() {
        @Override
        public void run() {
            EasyFloat.hide("SysMessageDialog");
        }
    };

    public void setMessageStr(MessageContent content) {
        // Splits the rich message content on commas: the first piece becomes title and the second
        // messageStr. Example: "Liked,your post" gives title "Liked" and message "your post"; for
        // "a,b,c" the third piece is dropped. Content without a comma is used whole with a null
        // title. The cast requires a RichContentMessage.
        RichContentMessage richContentMessage = (RichContentMessage) content;
        if (richContentMessage.getContent().contains(",")) {
            messageStr = richContentMessage.getContent().split(",")[1];
            title = richContentMessage.getContent().split(",")[0];
        } else {
            messageStr = richContentMessage.getContent();
            title = null;
        }
    }

    public void showSysMessageDialog(MessageContent content) {
        // For RichContentMessage content, text is chosen three ways: the listed interaction and
        // follow titles split the content via setMessageStr, the matching service and type codes
        // from the extra JSON show the message title as text, and anything else shows the content.
        // Other message types keep the previous messageStr and title. Then the existing banner is
        // refreshed or a new one is built.
        messageContent = content;
        if (content instanceof RichContentMessage) {
            RichContentMessage richContentMessage = (RichContentMessage) content;
            String str = richContentMessage.getExtra();
            // The extra field is parsed as JSON into SysMessageModel with the shared Gson
            // instance.
            SysMessageModel sysMessageModel = GsonFactory.getSingletonGson().fromJson(str, SysMessageModel.class);
            if ("动态点赞通知".equals(richContentMessage.getTitle()) || "动态评论通知".equals(richContentMessage.getTitle())
                    || "评论点赞通知".equals(richContentMessage.getTitle()) || "动态评论回复通知".equals(richContentMessage.getTitle())
                    || "用户关注通知".equals(richContentMessage.getTitle()) || "动态@通知".equals(richContentMessage.getTitle())
                    || "邀请组队通知".equals(richContentMessage.getTitle()) || "收藏合集通知".equals(richContentMessage.getTitle())
                    || "收藏动态通知".equals(richContentMessage.getTitle()) || "收藏文章通知".equals(richContentMessage.getTitle())
                    || "文章点赞通知".equals(richContentMessage.getTitle()) || "文章评论通知".equals(richContentMessage.getTitle())
                    || "关注的人创建了合集".equals(richContentMessage.getTitle()) || "关注的人参与了话题".equals(richContentMessage.getTitle())) {
                setMessageStr(content);
            } else if (("13".equals(sysMessageModel.serviceType) && "system".equals(sysMessageModel.targetType))
                    || "exchange_prize_draw".equals(sysMessageModel.typeCode) || "exchange_prize_send".equals(sysMessageModel.typeCode)
                    || "prize_draw".equals(sysMessageModel.typeCode) || "prize_draw_send".equals(sysMessageModel.typeCode)
                    || "not_claimed_luck_receive".equals(sysMessageModel.typeCode)
                    || ("33".equals(sysMessageModel.serviceType) && "follow_user_release_dynamic".equals(sysMessageModel.typeCode))
                    || "news_recommend".equals(sysMessageModel.typeCode)) {
                // For these codes the message title alone is shown, with no separate title line.
                messageStr = richContentMessage.getTitle();
                title = null;
            } else {
                // Fallback: the raw content is shown with no title line.
                messageStr = richContentMessage.getContent();
                title = null;
            }
        }

        // An existing banner is reused: shown again if hidden, rebound to the new content's click
        // routing, refreshed in place, and its hide timer restarted.
        if (EasyFloat.getFloatView("SysMessageDialog") != null) {
            if (!EasyFloat.isShow("SysMessageDialog")) {
                EasyFloat.show("SysMessageDialog");
            }
            setClickSysMessage(EasyFloat.getFloatView("SysMessageDialog"), content);
            TextView messageContent = EasyFloat.getFloatView("SysMessageDialog").findViewById(R.id.messageContent);
            TextView title1 = EasyFloat.getFloatView("SysMessageDialog").findViewById(R.id.title);
            messageContent.setText(messageStr);
            // A title gives a two-part banner: the title view shows and the body is cut to one
            // line with an ellipsis; without a title the title view is hidden and the body may
            // take two lines.
            if (title != null) {
                title1.setText(title);
                title1.setVisibility(View.VISIBLE);
                messageContent.setMaxLines(1);
                messageContent.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                title1.setText("");
                title1.setVisibility(View.GONE);
                messageContent.setMaxLines(2);
                messageContent.setEllipsize(TextUtils.TruncateAt.END);
            }

            // Removing the pending hide before posting a new one leaves only the latest message's
            // 5000 ms countdown, so a burst of messages keeps the banner up until 5 seconds after
            // the last.
            handler.removeCallbacks(sysmMessageRunnable);
            handler.postDelayed(sysmMessageRunnable, 5000);
        }
        //使用EasyFloat
        if (EasyFloat.getFloatView("SysMessageDialog") == null) {
            // First banner: EasyFloat inflates dialog_sys_message under the tag SysMessageDialog,
            // which later calls use to find it. It is pinned to the top at full width, not
            // draggable, shown only while the app is in the foreground, filtered out on
            // SplashActivity and animated with the default animator; the registered callbacks are
            // empty.
            EasyFloat.with(this).setLayout(R.layout.dialog_sys_message, new OnInvokeView() {
                @Override
                public void invoke(View view) {
                    tvMessage = (TextView) view.findViewById(R.id.messageContent);
                    tvTitle = (TextView) view.findViewById(R.id.title);
                    tvMessage.setText(messageStr);
                    // Both a null and an empty title hide the title view here.
                    if (title != null && !"".equals(title)) {
                        tvTitle.setText(title);
                        tvTitle.setVisibility(View.VISIBLE);
                        tvMessage.setMaxLines(1);
                        tvMessage.setEllipsize(TextUtils.TruncateAt.END);
                    } else {
                        tvTitle.setText("");
                        tvTitle.setVisibility(View.GONE);
                        tvMessage.setMaxLines(2);
                        tvMessage.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    // The first hide timer starts when the view is inflated; the click handler
                    // uses the messageContent field set at the top of showSysMessageDialog.
                    handler.postDelayed(sysmMessageRunnable, 5000);
                    setClickSysMessage(view, messageContent);
                }
            }).setTag("SysMessageDialog").setFilter(SplashActivity.class).setShowPattern(ShowPattern.FOREGROUND)
                    .setSidePattern(SidePattern.TOP)
                    .setDragEnable(false).hasEditText(false)
                    .setGravity(Gravity.TOP, 0, 0)
                    .setMatchParent(true, false).setAnimator(new DefaultAnimator()).registerCallbacks(new OnFloatCallbacks() {
                @Override
                public void createdResult(boolean b, String s, View view) {

                }

                @Override
                public void show(@NotNull View view) {

                }

                @Override
                public void hide(@NotNull View view) {

                }

                @Override
                public void dismiss() {

                }

                @Override
                public void touchEvent(@NotNull View view, @NotNull MotionEvent motionEvent) {

                }

                @Override
                public void drag(@NotNull View view, @NotNull MotionEvent motionEvent) {

                }

                @Override
                public void dragEnd(@NotNull View view) {

                }
            }).show();
        }

    }

    //系统消息点击事件
    public void setClickSysMessage(View view, MessageContent content) {
        // Routes a banner tap by the serviceType in the message's extra JSON, mostly only when
        // hasDetail is the string "true". Most branches also cancel the hide timer and hide the
        // banner after starting their page; the interaction (3), order (46) and flash-sale (47)
        // branches, and some lottery (5) and push (12) cases, start the page and leave the banner
        // to its timer.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //双击过滤
                if (XClickUtil.isFastDoubleClick(v, 1000)) {
                    // Navigation runs only when XClickUtil.isFastDoubleClick(v, 1000) returns
                    // true, and only for RichContentMessage content.
                    if (content instanceof RichContentMessage) {
                        RichContentMessage richContentMessage = (RichContentMessage) content;
                        String str = richContentMessage.getExtra();
                        SysMessageModel sysMessageModel = GsonFactory.getSingletonGson().fromJson(str, SysMessageModel.class);
                        // Interaction messages (3): office_notice does not navigate. With
                        // hasDetail, notifyTag "5" outside article_notice_unpass opens the article
                        // detail; any notifyTag other than "0" that did not take that branch opens
                        // CirclesDetailActivity.
                        if ("3".equals(sysMessageModel.serviceType)) {//互动
                            if (!"office_notice".equals(sysMessageModel.typeCode)) {//官方通知不跳转
                                //文章（通过审核的）或动态的详情
                                if ("true".equals(sysMessageModel.hasDetail)) {
                                    if ("5".equals(sysMessageModel.notifyTag) && !"article_notice_unpass".equals(sysMessageModel.typeCode)) {
                                        Intent intent = new Intent(MainActivity.this, LongArticlesDetailActivity.class);
                                        // targetId must be a decimal integer string, since
                                        // Integer.valueOf throws NumberFormatException otherwise;
                                        // the same holds in every branch that converts it.
                                        intent.putExtra("id", Integer.valueOf(sysMessageModel.targetId));
                                        // The article page URL appends id, share=1 and app=1 as
                                        // query parameters to WebUrlUtil.getArticlesHtml().
                                        intent.putExtra("url", WebUrlUtil.getArticlesHtml() + "?id=" + sysMessageModel.targetId + "&share=1&app=1");
                                        intent.putExtra("title", "文章详情");
                                        startActivity(intent);
                                    } else if (!"0".equals(sysMessageModel.notifyTag)) {//动态
                                        Intent intent = new Intent(MainActivity.this, CirclesDetailActivity.class);
                                        intent.putExtra("id", Integer.valueOf(sysMessageModel.targetId));
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else if ("31".equals(sysMessageModel.serviceType)) {//合集
                            // Compilation messages (31) open the collection list with targetId as
                            // newsTypeId.
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, CompilationDynamicListActivity.class);
                                intent.putExtra("newsTypeId", Integer.valueOf(sysMessageModel.targetId));
                                startActivity(intent);
                                // Cancelling the pending hide before hiding keeps the runnable
                                // from firing later on a banner that is already hidden.
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("32".equals(sysMessageModel.serviceType)) {//文章
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, LongArticlesDetailActivity.class);
                                intent.putExtra("id", Integer.valueOf(sysMessageModel.targetId));
                                intent.putExtra("url", WebUrlUtil.getArticlesHtml() + "?id=" + sysMessageModel.targetId + "&share=1&app=1");
                                intent.putExtra("title", "文章详情");
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("33".equals(sysMessageModel.serviceType)) {//动态
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, CirclesDetailActivity.class);
                                intent.putExtra("id", Integer.valueOf(sysMessageModel.targetId));
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("42".equals(sysMessageModel.serviceType)) {//访客
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, PersonalVisitorsListActivity.class);
                                // The visitors list opens for the signed-in user's own id, not for
                                // the message's targetId.
                                intent.putExtra("uid", GlobalUtil.getUserInfo().id);
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("43".equals(sysMessageModel.serviceType)) {//话题
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, TopicDynamicListActivity.class);
                                intent.putExtra("topicId", Integer.valueOf(sysMessageModel.targetId));
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("44".equals(sysMessageModel.serviceType)) {//任务中心
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, BaseStatusWebViewActivity.class);
                                // The web page URL carries the second space-separated part of the
                                // stored token. Example: a token "X abc" gives "abc"; a token
                                // without a space makes split return one element, and index 1
                                // throws ArrayIndexOutOfBoundsException. Every token-bearing URL
                                // below does the same.
                                intent.putExtra("url", WebUrlUtil.getSignHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                                intent.putExtra("title", "任务中心");
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("45".equals(sysMessageModel.serviceType)) {//幸运转盘
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, BaseStatusWebViewActivity.class);
                                intent.putExtra("url", WebUrlUtil.getLuckyTurntableHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1");
                                intent.putExtra("title", "");
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("46".equals(sysMessageModel.serviceType)) {//订单
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                // Order (46) and flash-sale (47) taps open their pages without
                                // touching the banner or its timer.
                                Intent intent = new Intent(MainActivity.this, SchoolMallOrderDetailActivity.class);
                                intent.putExtra("orderId", Integer.valueOf(sysMessageModel.targetId));
                                startActivity(intent);
                            }
                        } else if ("47".equals(sysMessageModel.serviceType)) {//秒杀
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, BaseStatusWebViewActivity.class);
                                intent.putExtra("url", WebUrlUtil.getFlashSaleGoodsHtml() + "?type=2" + "&app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                                intent.putExtra("title", "");
                                startActivity(intent);
                            }
                        } else if ("7".equals(sysMessageModel.serviceType)) {//名片
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                // Business-card messages (7) open the page-view list with
                                // type_list 1 for the target user id.
                                Intent intent = new Intent(MainActivity.this, PersonalInfoPVListActivity.class);
                                intent.putExtra("type_list", 1);
                                intent.putExtra("uid", Integer.valueOf(sysMessageModel.targetId));
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("2".equals(sysMessageModel.serviceType)) {//提现
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, WithdrawalRecordActivity.class);
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("8".equals(sysMessageModel.serviceType) || "1".equals(sysMessageModel.serviceType)) {//钱包
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, MyWalletActivity.class);
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("10".equals(sysMessageModel.serviceType)) {//徽章
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, BadgeListActivity.class);
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }
                        } else if ("13".equals(sysMessageModel.serviceType)) {//课程表
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                Intent intent = new Intent(MainActivity.this, MyClassScheduleActivity.class);
                                // The schedule id is parsed with parseInt and, like the other ids,
                                // must be numeric.
                                intent.putExtra("classFormId", Integer.parseInt(sysMessageModel.targetId));
                                startActivity(intent);
                                handler.removeCallbacks(sysmMessageRunnable);
                                EasyFloat.hide("SysMessageDialog");
                            }

                        } else if ("5".equals(sysMessageModel.serviceType)) {//抽奖
                            if ("true".equals(sysMessageModel.hasDetail)) {
                                // Lottery messages (5) pick a page by typeCode: exchange notices
                                // open the order detail and hide the banner; farm_join opens the
                                // feeding page with isCode=1; prize notices open the prize detail;
                                // any other code opens the lucky draw page, with the target id
                                // only for luck_invitation.
                                if ("exchange_prize_draw".equals(sysMessageModel.typeCode) || "exchange_prize_send".equals(sysMessageModel.typeCode)) {
                                    //兑换和兑换发货通知
                                    Intent intent = new Intent(MainActivity.this, BaseStatusWebViewActivity.class);
                                    intent.putExtra("url", WebUrlUtil.getGoodsOrderExdetails() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&id=" + sysMessageModel.targetId);
                                    intent.putExtra("title", "订单详情");
                                    startActivity(intent);
                                    handler.removeCallbacks(sysmMessageRunnable);
                                    EasyFloat.hide("SysMessageDialog");
                                } else if ("farm_join".equals(sysMessageModel.typeCode)) {
                                    Intent intent = new Intent(MainActivity.this, BaseStatusWebViewActivity.class);
                                    intent.putExtra("url", WebUrlUtil.getFeedingHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&id=" + sysMessageModel.targetId + "&isCode=1");
                                    intent.putExtra("title", "拾花喂鹿");
                                    startActivity(intent);
                                } else if ("prize_draw".equals(sysMessageModel.typeCode) || "prize_draw_send".equals(sysMessageModel.typeCode)
                                        || "not_claimed_luck_receive".equals(sysMessageModel.typeCode)) {//奖品详情
                                    Intent intent = new Intent(MainActivity.this, BaseStatusWebViewActivity.class);
                                    intent.putExtra("url", WebUrlUtil.getPrizeDetails() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1] + "&id=" + sysMessageModel.targetId);
                                    intent.putExtra("title", "奖品详情");
                                    startActivity(intent);
                                } else {//其余抽奖通知
                                    Intent intent = new Intent(MainActivity.this, BaseStatusWebViewActivity.class);
                                    if ("luck_invitation".equals(sysMessageModel.typeCode)) {
                                        intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&id=" + sysMessageModel.targetId);
                                    } else {
                                        intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1");
                                    }
                                    intent.putExtra("title", "");
                                    startActivity(intent);
                                }
                            }
                        } else if ("12".equals(sysMessageModel.serviceType)) {//抽奖推送
                            // Lottery pushes (12) navigate without checking hasDetail:
                            // luck_invitation adds the target id, farm_join opens the feeding
                            // page, and luck_receive and every other code open the lucky draw page
                            // without an id.
                            Intent intent = new Intent(MainActivity.this, BaseStatusWebViewActivity.class);
                            if ("luck_invitation".equals(sysMessageModel.typeCode)) {
                                intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&id=" + sysMessageModel.targetId);
                                intent.putExtra("title", "");
                            } else if ("farm_join".equals(sysMessageModel.typeCode)) {
                                intent.putExtra("url", WebUrlUtil.getFeedingHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&id=" + sysMessageModel.targetId + "&isCode=1");
                                intent.putExtra("title", "拾花喂鹿");
                            } else if ("luck_receive".equals(sysMessageModel.typeCode)) {
                                intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1");
                                intent.putExtra("title", "");
                            } else {
                                intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1");
                                intent.putExtra("title", "");
                            }
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    public void release(View view) {

    }
}
