/*
 * Sets up the app's process-wide state on launch: default refresh headers and footers, location,
 * screen and deep-link receivers, font scaling, toasts, storage, the HTTP client, image viewer,
 * video player and page-state layouts. It also tracks the current activity and whether the app is
 * in the foreground through activity lifecycle callbacks. Each time a logged-in activity other
 * than the splash screen resumes, it reads the clipboard, decodes a share code there and opens the
 * matching web page. Static helpers let other code reach the application context and show reward
 * dialogs over the current activity.
 */
package com.garrilix.hualu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;
import com.hjq.http.request.HttpRequest;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.BlackToastStyle;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.base.BaseWebViewActivity;
import com.garrilix.hualu.http.interceptor.RefreshTokenInterceptor;
import com.garrilix.hualu.http.model.MRequestHandler;
import com.garrilix.hualu.http.server.ReleaseServer;
import com.garrilix.hualu.location.LocationUtil;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;
import com.garrilix.hualu.receiver.DeepLinkReceiver;
import com.garrilix.hualu.receiver.ScreenBroadcastReceiver;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.util.Base62Utils;
import com.garrilix.hualu.util.ClipBoardUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.VersionUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.view.CustomImgDialog;
import com.garrilix.hualu.view.CustomTaskRedDialog;
import com.garrilix.hualu.view.MyRefreshFooterView;
import com.garrilix.hualu.view.MyRefreshHeaderView;
import com.zy.multistatepage.MultiStateConfig;
import com.zy.multistatepage.MultiStatePage;

import me.jessyan.autosize.AutoSizeConfig;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.loader.glide.GlideImageLoader;
import net.mikaelzero.mojito.view.sketch.SketchImageLoadFactory;

import okhttp3.OkHttpClient;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApplication extends Application {
    private boolean isbackGroudAcitvity = false;
    private static Context application;
    private BasePopupView basePopupView;

    /**
     * Set true when the last started activity stops and false when any activity starts, so it
     * reads as the app having no visible activity.
     */
    public static boolean isRunInBackground;
    /**
     * Count of started minus stopped activities; it returns to 0 only when every started activity
     * has stopped.
     */
    private int appCount;
    private int mOnResumedActivity;
    /**
     * Cache for the channel name read from manifest metadata; empty means it has not been read
     * yet.
     */
    private String CHANNEL_ID = "";

    /**
     * Starts at 0, which equals APP_STATUS_KILLED, and this class never sets it, so the reward
     * dialogs below stay hidden until other code sets it to APP_STATUS_NORMAL.
     */
    public static int APP_STATUS;
    public static final int APP_STATUS_KILLED = 0;
    public static final int APP_STATUS_NORMAL = 1;
    /**
     * Most recent AppCompatActivity seen by the lifecycle callbacks; it is not cleared on destroy,
     * so it can point to an activity that has already finished.
     */
    public static AppCompatActivity curActivity = null;

    static {
// 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {

            }
        });
        // These defaults are set in a static block so they are in place when the class loads,
        // before any refresh layout is built; vertical layouts get a white primary color with the
        // app's own header view.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white);//全局设置主题颜色
                return new MyRefreshHeaderView(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white);

                return new MyRefreshFooterView(context);
            }
        });

        //设置水平的
        SmartRefreshHorizontal.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {

            }
        });
//设置全局的水平的Header构建器
        SmartRefreshHorizontal.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的水平的Footer构建器
        SmartRefreshHorizontal.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent);

                return new ClassicsFooter(context);//指定为经典Footer
            }
        });

    }

    public static Context getAppContext() {

        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getAppContext is called further down, while the channel header is
        // built.
        application = this;
        // LocationUtil, started just below, builds its client from this application.
        GlobalUtil.setApplication(this);


        // 设置动画时长
        XPopup.setAnimationDuration(500);

        LocationUtil.getInstance().startLocation();

        ScreenBroadcastReceiver.getInstance();
        ScreenBroadcastReceiver.startScreenBroadcastReceiver(this);
        // 注册receiver

        IntentFilter myIntentFilter = new IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(new DeepLinkReceiver(), myIntentFilter);
        // Runs on the main thread for every activity in the process, keeping curActivity, appCount
        // and isRunInBackground up to date.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
                if (activity instanceof AppCompatActivity)
                    curActivity = (AppCompatActivity) activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

                appCount++;
                // Any activity starting brings the app back to the foreground.
                if (isRunInBackground) {
                    isRunInBackground = !isRunInBackground;
                }
                if (activity instanceof AppCompatActivity)
                    curActivity = (AppCompatActivity) activity;
                Log.e("onActivity", activity.getLocalClassName() + "onActivityStarted");
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Log.e("onActivity", activity.getLocalClassName() + "onActivityResumed");
                mOnResumedActivity = 1;
                /**
                 * 保存当前启动的Activity
                 * */
                if (activity instanceof AppCompatActivity)
                    curActivity = (AppCompatActivity) activity;
                // The value read here is discarded.
                GlobalUtil.getMMKV().decodeBool("service_private", false);
                //启动页或未登录时不读取剪切板
                if ("SplashActivity".equals(activity.getLocalClassName()) || !GlobalUtil.isLogin()) {
                    return;
                }
                // Posting to the decor view puts the clipboard read after the window is laid out;
                // the login and splash checks are repeated inside because the state can change
                // before it runs.
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        String paste = ClipBoardUtil.paste();
                        // Share text is the encoded code followed by one of two fixed phrases; the
                        // code is everything before the index found below, e.g. "abc我正在花路参加…"
                        // gives index 3 and newStr "abc". Text with neither phrase is ignored.
                        if (!"".equals(paste)) {
                            int index = 0;
                            if (paste.contains("我正在花路参加")) {

                                index = paste.indexOf("我");
                            } else if (paste.contains("让我们一起开启")) {

                                index = paste.indexOf("让");


                            } else {
                                return;
                            }
                            String newStr = paste.substring(0, index);
                            Base62Utils base62Utils = Base62Utils.createInstance();
                            Log.i("paste", newStr);
                            // Only a prefix made entirely of Base62 characters is decoded;
                            // anything else leaves the clipboard untouched.
                            if (base62Utils.isBase62Encoding(newStr.getBytes())) {
                                byte[] decode = base62Utils.decode(newStr.getBytes());
                                String s = new String(decode);
                                Log.i("word", s);
                                //启动页或未登录时不读取剪切板
                                if ("SplashActivity".equals(activity.getLocalClassName())|| !GlobalUtil.isLogin()) {
                                    return;
                                }
                                // The clipboard is cleared before opening the page, so the same
                                // code does not trigger again on the next resume.
                                ClipBoardUtil.clear();
                                // The decoded text is split on "-" and its last segment is sent as
                                // the id, e.g. "farm-42" gives id 42.
                                String[] split = s.split("-");
                                Intent intent;

                                if (s.contains("luck_group")) {
                                    intent = new Intent(activity, BaseWebViewActivity.class);
                                    // The token is split on a space and its second part goes into
                                    // the query, so a token "A B" sends token=B; a token without a
                                    // space would throw here.
                                    intent.putExtra("url", WebUrlUtil.getManyLuckyDrawHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&id=" + split[split.length - 1] + "&isCode=1");
                                    intent.putExtra("title", "幸运抽奖");
                                    activity.startActivity(intent);

                                } else if (s.contains("farm")) {
                                    intent = new Intent(activity, BaseStatusWebViewActivity.class);
                                    intent.putExtra("url", WebUrlUtil.getFeedingHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&id=" + split[split.length - 1] + "&isCode=1");
                                    intent.putExtra("title", "拾花喂鹿");
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Log.e("onActivity", activity.getLocalClassName() + "onActivityPaused");

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                Log.e("onActivity", activity.getLocalClassName() + "onActivityStopped");

                // Since mOnResumedActivity is set to 0 just before the check, the app counts as in
                // the background whenever appCount drops to 0.
                appCount--;
                mOnResumedActivity = 0;
                /**
                 * 判断当前应用是否在后台
                 */
                if (appCount == 0 && mOnResumedActivity == 0) {
                    if (!isRunInBackground) {
                        //应用切到后台
                        isRunInBackground = !isRunInBackground;
                    }
                }

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {


            }
        });


        //设置全局文字大小不受手机文字大小影响
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
        // Toasts use the black style everywhere in the app.
        ToastUtils.init(this, new BlackToastStyle());//初始化吐司
        //要使用mmkv,初始化
        MMKV.initialize(this);


        /**网络请求封装框架*/
        ReleaseServer serverConfig = new ReleaseServer();


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Every request goes through RefreshTokenInterceptor on the OkHttp client.
        builder.addInterceptor(new RefreshTokenInterceptor());

        // The configuration is built once per process; fixed headers are attached here, and into()
        // installs it as the global HTTP setup.
        EasyConfig easyConfig = EasyConfig.with(builder.build())
                // 是否打印日志
                .setLogEnabled(true)
                // 设置服务器配置
                .setServer(serverConfig)
                // 设置请求处理策略
                .setHandler(new MRequestHandler(this))
                // 设置请求参数拦截器
                .setInterceptor(new IRequestInterceptor() {
                    @Override
                    public void interceptArguments(@NonNull HttpRequest<?> httpRequest, @NonNull HttpParams params, @NonNull HttpHeaders headers) {
                        // Added on every request, so each one carries the current time in
                        // milliseconds.
                        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    }
                })// 设置请求重试次数
                .setRetryCount(3)
                // 设置请求重试时间
                .setRetryTime(3000)
                .addHeader("versionCode", VersionUtil.getAppVersionName(this).replace(".", ""))
                .addHeader("channelId", getChannelName(getAppContext()))
                .addHeader("x-request-source", "app");
        // Auth headers are added only if a token exists at launch; the same value is sent as both
        // Authorization and token.
        if (GlobalUtil.getToken() != null) {
            easyConfig.addHeader("Authorization", GlobalUtil.getToken());
            easyConfig.addHeader("token", GlobalUtil.getToken());
        }
        easyConfig.into();

        // The image viewer loads through Glide and uses Sketch views for display.
        Mojito.initialize(GlideImageLoader.Companion.with(this), new SketchImageLoadFactory());

        // Video playback uses the Ijk player, with logging on.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(true)

                .setPlayerFactory(IjkPlayerFactory.create())
                .build());

        // 初始化全局配置
        MultiStateConfig multiStateConfig = new MultiStateConfig.Builder()
                //初始化动画渐变时长
                .alphaDuration(300)
                //错误布局图标
                .errorIcon(R.mipmap.illustration_jiazaishibai)
                //空数据布局图标
                .emptyIcon(R.mipmap.illustration_kongbaiye)
                //空数据提示信息
                .emptyMsg("")
                //加载提示信息
                .loadingMsg("")
                .errorMsg("")
                .build();
        MultiStatePage.config(multiStateConfig);

    }


    /**
     * Kept out of onCreate, so crash reporting and the IM client start only when this method is
     * invoked.
     */
    public void initSdk() {
        //初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //初始化RongIM
        RongIMManager.getInstance().init(this);
    }




    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * May be called from any thread; it shows the dialog on curActivity's UI thread only when an
     * activity is known and APP_STATUS is normal. The dialog cannot be dismissed by back or by
     * tapping outside; its confirm button opens the wallet.
     */
    public void showTaskRedDialog(String redAmount) {
        if (null != curActivity && APP_STATUS == APP_STATUS_NORMAL)
            curActivity.runOnUiThread(new Runnable() {
                public void run() {
                    new XPopup.Builder(curActivity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new CustomTaskRedDialog(curActivity).setData(redAmount).setOnClickConfirmListener(new CustomTaskRedDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(curActivity, MyWalletActivity.class);
                            curActivity.startActivity(intent);
                        }
                    })).show();
                }
            });
    }

    /**
     * Same gating and behaviour as the task dialog, but uses the image dialog with the invitation
     * background.
     */
    public void showInviterDialog(String redAmount) {
        if (null != curActivity && APP_STATUS == APP_STATUS_NORMAL)
            curActivity.runOnUiThread(new Runnable() {
                public void run() {
                    new XPopup.Builder(curActivity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new CustomImgDialog(curActivity).setData(redAmount).setImgBg(R.mipmap.pop_up_background_yaoqingjiang).setOnClickConfirmListener(new CustomImgDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(curActivity, MyWalletActivity.class);
                            curActivity.startActivity(intent);
                        }
                    })).show();
                }
            });
    }

    /**
     * Same as the invitation dialog but keeps the image dialog's default background.
     */
    public void showSystemRedDialog(String redAmount) {
        if (null != curActivity && APP_STATUS == APP_STATUS_NORMAL)
            curActivity.runOnUiThread(new Runnable() {
                public void run() {
                    new XPopup.Builder(curActivity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new CustomImgDialog(curActivity).setData(redAmount).setOnClickConfirmListener(new CustomImgDialog.OnClickConfirmListener() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(curActivity, MyWalletActivity.class);
                            curActivity.startActivity(intent);
                        }
                    })).show();
                }
            });
    }

    /**
     * Reads the "UMENG_CHANNEL" string from manifest metadata once and caches it in CHANNEL_ID. It
     * returns null for a null context, and returns the empty cache when the metadata is absent or
     * the package lookup fails. If the key is missing, getString yields null, which is stored;
     * isEmpty(null) is true, so the lookup runs again on the next call.
     */
    public String getChannelName(Context context) {
        if (TextUtils.isEmpty(CHANNEL_ID)) {
            if (context == null) {
                return null;
            }
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        if (applicationInfo.metaData != null) {
                            return CHANNEL_ID = applicationInfo.metaData.getString("UMENG_CHANNEL");
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return CHANNEL_ID;
    }

    // 禁止app字体大小跟随系统字体大小调节
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Every resources lookup resets any system font scale to 1.0, so text sizes ignore the
        // user's font setting.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


}
