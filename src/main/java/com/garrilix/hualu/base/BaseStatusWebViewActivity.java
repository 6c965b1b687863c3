/*
 * Hosts a web page full-screen under a transparent status bar and lets the page drive the app
 * through a JavaScript bridge registered as "android". initView builds the AgentWeb view from the
 * intent's url and title. The WebViewClient records on every page start whether the page is an app
 * page, and sets the title bar when the page finishes; most bridge methods return early unless
 * that flag is set. Results go back into the page by calling named JS functions such as
 * webSetAddress, appReturnUser, appReturnImg and H5OnPayment through quickCallJs. A file input in
 * the page runs through the chrome client's chooser callbacks, a permission request, a
 * camera-or-gallery chooser and onActivityResult, which answers the stored callback.
 */
package com.garrilix.hualu.base;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.model.ResponseClass;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.circles.activity.CirclesSearchActivity;
import com.garrilix.hualu.circles.activity.PersonalInfoPVListActivity;
import com.garrilix.hualu.circles.activity.ReleaseArticlesActivity;
import com.garrilix.hualu.circles.activity.ReleaseDynamicActivity;
import com.garrilix.hualu.circles.activity.ReleaseVoiceActivity;
import com.garrilix.hualu.databinding.ActivityBaseStatusWebviewBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.helper.model.ShareTicketModel;
import com.garrilix.hualu.home.model.BannerModel;
import com.garrilix.hualu.http.model.HttpDatas;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.api.RefreshTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.login.model.LoginModel;
import com.garrilix.hualu.mall.activity.SchoolMallGoodsDetailActivity;
import com.garrilix.hualu.mycenter.activity.AddCompilationActivity;
import com.garrilix.hualu.mycenter.activity.AddressListActivity;
import com.garrilix.hualu.mycenter.activity.BadgeListActivity;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;
import com.garrilix.hualu.mycenter.activity.NotepadListActivity;
import com.garrilix.hualu.mycenter.activity.PayPassWordActivity;
import com.garrilix.hualu.mycenter.activity.SellerAuthActivity;
import com.garrilix.hualu.mycenter.api.UserInfoAuthStatusApi;
import com.garrilix.hualu.mycenter.api.VerificationCodeApi;
import com.garrilix.hualu.mycenter.model.AddressModel;
import com.garrilix.hualu.mycenter.model.RequestOldPassWordModel;
import com.garrilix.hualu.mycenter.model.UserAuthStatusModel;
import com.garrilix.hualu.mycenter.model.UserInfoModel;
import com.garrilix.hualu.mycenter.model.WebChatModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.AliUpFileUtils;
import com.garrilix.hualu.util.Base64Util;
import com.garrilix.hualu.util.ClipBoardUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.OnAliUpFileListener;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.InputPassWordDialog;
import com.garrilix.hualu.view.ShareDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 沉浸式状态栏的h5Activity
 */
public class BaseStatusWebViewActivity extends BaseDarkStatusActivity {

    /**
     * View binding for the screen: the back button, title bar, title text, right-hand action text
     * and the content container the web view is added to.
     */
    private ActivityBaseStatusWebviewBinding binding;
    /**
     * Built once in initView. Every call into the page (quickCallJs) and every in-page navigation
     * (getUrlLoader().loadUrl) goes through it, so bridge methods and callbacks assume initView
     * has already run.
     */
    private AgentWeb mAgentWeb;
    /**
     * RxBus subscription made in initView. It is disposed in onDestroy so that a later event
     * cannot call into a destroyed web view.
     */
    private Disposable subscribe;

    /**
     * Set to true by copyWord and never reset in this class. Once it is set, every later onStart
     * queues a clipboard clear.
     */
    private boolean isClean = false;

    /**
     * Whether the page on screen is one of the app's own (WebUrlUtil.isAppPage), set on the main
     * thread as each page starts. The bridge methods that hand out data or open screens serve
     * only such pages.
     */
    private volatile boolean isAppPage;


    /**
     * Launcher for the address list screen. It is registered in initView and unregistered in
     * onDestroy, and its OK result is forwarded to the page as webSetAddress.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Last address returned by the address list screen. It is kept only so it can be serialised
     * and sent to the page.
     */
    private AddressModel defaultAddress;

    /**
     * Inflates the binding without attaching it, so the returned root can be placed by the caller.
     * The binding's view model is set to this activity so that layout expressions can reach public
     * methods such as onBack.
     */
    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup parent) {
        binding = ActivityBaseStatusWebviewBinding.inflate(inflater, parent, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // fitsSystemWindows(false) with a transparent status bar lets the page draw under the
        // status bar; the page can ask getStatusBarHeight for the insets it must pad.
        ImmersionBar.with(this).
                fitsSystemWindows(false).
                statusBarDarkFont(false, 0.2f).
                navigationBarColor(R.color.white).
                statusBarColor(R.color.transparent).
                init();
        // url and title are read from the intent only while url is still null. The else-if chain
        // takes the first match. Three external agreement pages are swapped for the app-hosted
        // copies from WebUrlUtil, with "?app=1" and a fixed title. For example, an intent url
        // containing the second agreement address becomes WebUrlUtil.getMobileProtocol() +
        // "?app=1". The last two branches change only the title.
        if (url == null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");

            if (url.contains("https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true")) {
                url = WebUrlUtil.getUnicomProtocol() + "?app=1";
                title = "中国联通认证服务协议";
            } else if (url.contains("https://wap.cmpassport.com/resources/html/contract.html")) {
                url = WebUrlUtil.getMobileProtocol() + "?app=1";
                title = "中国移动认证服务协议";
            } else if (url.contains("https://e.189.cn/sdk/agreement/detail.do?isWap=true&hidetop=true&appKey=APP_KEY")) {
                url = WebUrlUtil.getTelecomProtocol() + "?app=1";
                title = "天翼账号服务协议";
            } else if (url.contains("pages/txt/serviceProtocol")) {
                title = "用户服务协议";
            } else if (url.contains("pages/txt/privacyPolicy?app=1")) {
                title = "隐私权政策";
            }

            // These two checks stand apart from the chain above and test the final url, so a
            // replaced url is checked as well. The partner page gets a different back icon, and
            // the invitation and flash-sale pages hide the whole title bar.
            if (url.contains("pages/dowmLoadHualuApp/Partner")) {
                binding.back.setBackgroundResource(R.mipmap.home_icon_return);
            }
            if (url.contains(WebUrlUtil.getInvitationHtml()) || url.contains("pages/dowmLoadHualuApp" + "/gameflashsale")) {
                binding.titleLayout.setVisibility(View.GONE);
            }
        }

        // A null title shows as an empty title. Titles are later overwritten in onPageFinished for
        // known pages.
        binding.titleText.setText(title == null ? "" : title);

        // chromeClient and webViewClient are field initialisers, so they already exist when this
        // builder runs, and go(url) starts the first load straight away.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(binding.content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams ,第一个参数和第二个参数应该对应。
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(chromeClient)//
                .setWebViewClient(webViewClient)
                .createAgentWeb()//
                .ready()//
                .go(url);

        // Wide viewport, overview mode and SINGLE_COLUMN fit wider pages to the screen width. The
        // web view and its parent are then made fully transparent so the activity's background
        // shows behind the page.
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true);// 页面宽度大于屏幕宽度时，缩放至屏幕的大小
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);//缩放至屏幕大小显示
        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容

        // 设置webview 背景为透明
        mAgentWeb.getWebCreator().getWebView().setBackgroundColor(Color.argb(0, 0, 0, 0));
        // 设置webview的 ViewGroup parent 背景为透明
        ((View) mAgentWeb.getWebCreator().getWebView().getParent()).setBackgroundColor(Color.argb(0, 0, 0, 0));

        // Exposes this activity to page script as window.android. Every public
        // @JavascriptInterface method below becomes callable, and the WebView invokes them on its
        // own bridge thread, not the main thread, which is why the view updates below are wrapped
        // in runOnUiThread.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);

        // A hardware layer makes the web view render through the GPU instead of the software layer
        // type.
        mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // When another screen posts a NEW_DYNAMIC event on CIRCLES_DYNAMIC, the page's
        // appH5AllInfo function is called so it reloads its data. Other event types are ignored.
        subscribe = RxBus.getDefault().
                toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).
                subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                        if (rxBusDetailModel.typeEnum == TypeEnum.NEW_DYNAMIC) {
                            //重新加载接口
                            mAgentWeb.getJsAccessEntrace().quickCallJs("appH5AllInfo");
                        }
                    }
                });

        // Only RESULT_OK is handled, and it expects an "addressModel" extra. A non-null address is
        // serialised with the shared Gson and handed to the page's webSetAddress. A cancelled
        // result leaves defaultAddress and the page unchanged.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            defaultAddress = (AddressModel) data.getSerializableExtra("addressModel");
                            if (defaultAddress != null) {
                                //返回地址
                                String addressJson = GsonFactory.getSingletonGson().toJson(defaultAddress);
                                mAgentWeb.getJsAccessEntrace().quickCallJs("webSetAddress", addressJson);
                            }
                        }
                    }
                });
    }

    /**
     * Opens the address list with the page's current address id so the user can pick another. The
     * id must be a decimal integer string, since Integer.valueOf parses it inside the runnable on
     * the main thread. The pick returns through the launcher callback registered in initView.
     */
    @JavascriptInterface
    public void addAddress(String addressId) {
        if (!isAppPage)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                launcher.launch(new Intent(BaseStatusWebViewActivity.this, AddressListActivity.class).
                        putExtra("addressId", Integer.valueOf(addressId)));
            }
        });
    }

    /**
     * Last order status the page reported. Only "9" and "0" have meaning here; they are read by
     * the right-hand action's click handler and by onPageFinished.
     */
    private String status="";

    /**
     * The status is stored before hopping to the main thread, so the click handler and
     * onPageFinished see it even before the runnable runs. "9" shows the confirm-receipt action,
     * "0" shows the claim action, and any other value hides it.
     */
    @JavascriptInterface
    public void orderStatus(String status){
        this.status = status;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("9".equals(status)){
                    binding.rightView.setVisibility(View.VISIBLE);
                    binding.rightView.setText("确认收货");
                }else if ("0".equals(status)){
                    binding.rightView.setVisibility(View.VISIBLE);
                    binding.rightView.setText("领取");
                }else {
                    binding.rightView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Parses a banner as a BannerModel. "h5" banners whose link is not "#" load H5 host + linkUr +
     * "userName=" + name, so linkUr must already end in "?" or "&". With needToken, "&token=" plus
     * the second space-separated part of the stored token is appended; for a stored token "type
     * abc" that is "abc". The nickname is used, or the username when the nickname is null.
     */
    @JavascriptInterface
    public void clickBannerAdvertising(String object) {
        if (!isAppPage)
            return;
        if (object != null && !object.isEmpty()) {
            BannerModel model = GsonFactory.getSingletonGson().fromJson(object, BannerModel.class);
            if ("h5".equals(model.configType)) {
                if (!"#".equals(model.linkUr)) {
                    String userName = "";
                    if (GlobalUtil.getUserInfo().nickname == null) {
                        userName = GlobalUtil.getUserInfo().username;
                    } else {
                        userName = GlobalUtil.getUserInfo().nickname;
                    }
                    if (model.needToken) {
                        mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getH5Host() + model.linkUr + "userName=" + userName + "&token=" + GlobalUtil.getToken().split(" ")[1]);
                    } else {
                        mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getH5Host() + model.linkUr + "userName=" + userName);
                    }
                }
            } else if ("orderAuth".equals(model.configType)) {
                // "orderAuth" banners open seller verification only for a verified user
                // (studentAuth 2). "studentAuth" banners just confirm that verification passed.
                // Everyone else gets checkAuth's dialog. Other config types do nothing.
                if (GlobalUtil.getUserInfo().studentAuth == 2) {
                    startActivity(new Intent(BaseStatusWebViewActivity.this, SellerAuthActivity.class));
                } else {
                    checkAuth();
                }
            } else if ("studentAuth".equals(model.configType)) {
                if (GlobalUtil.getUserInfo().studentAuth == 2) {
                    ToastUtils.show("您的资料认证已通过");
                } else {
                    checkAuth();
                }
            }
        }
    }

    /**
     * Opens a private RongIM conversation. The target id is the page's uid turned into a string,
     * and userName is shown as the conversation title.
     */
    @JavascriptInterface
    public void chat(String value) {
        if (!isAppPage)
            return;
        WebChatModel model = GsonFactory.getSingletonGson().fromJson(value, WebChatModel.class);
        RongIM.getInstance().startConversation(BaseStatusWebViewActivity.this, Conversation.ConversationType.PRIVATE,
                model.uid + "",
                model.userName);
    }

    /**
     * Loads the rules page in this same web view with the access token and app=1. The token is the
     * second space-separated part of GlobalUtil.getToken(), the "type access" form that
     * refreshToken stores.
     */
    @JavascriptInterface
    public void rules() {
        if (!isAppPage)
            return;
        mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getFeedingRulesHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1");
    }

    /**
     * Loads the fans list with queryType=1. onPageFinished maps that query value to the fans-list
     * title, while attention below loads the same page with queryType=0 for the following list.
     */
    @JavascriptInterface
    public void fans() {
        if (!isAppPage)
            return;
        mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getFansHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&deelCode=1&queryType=1");
    }

    @JavascriptInterface
    public void attention() {
        if (!isAppPage)
            return;
        mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getFansHtml() + "?token=" + GlobalUtil.getToken().split(" ")[1] + "&app=1&deelCode=1&queryType=0");
    }

    /**
     * Forwards the pause to AgentWeb before the base class, so the web view is paused along with
     * the activity. The null check covers a pause before initView has built it.
     */
    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    /**
     * Resumes the web view alongside the activity. Like onPause, it tolerates a missing AgentWeb.
     */
    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * After copyWord has switched to another app, returning here clears the clipboard. The clear
     * is posted to the decor view, so it runs later on the main thread, after this onStart and the
     * rest of the current message have finished.
     */
    @Override
    protected void onStart() {
        if (isClean) {
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    //清除剪切板
                    ClipBoardUtil.clear();
                }
            });
        }
        super.onStart();
    }


    /**
     * Clears the web disk cache and all cookies each time this screen is destroyed, so the next
     * page opened starts without them. It then destroys the web view, disposes the RxBus
     * subscription and unregisters the launcher before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        AgentWebConfig.clearDiskCache(this);//清除缓存
        AgentWebConfig.removeAllCookies();//清楚Cookies
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (launcher != null) {
            launcher.unregister();
        }
        super.onDestroy();
    }

    /**
     * The right-hand action calls onReceipt for status "9" or onReceive for status "0", and acts
     * only when XClickUtil.isFastDoubleClick(v, 1000) returns true. Any other status does nothing.
     */
    @Override
    public void initListener() {
        binding.rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(v, 1000)) {
                    if ("9".equals(status)){
                        mAgentWeb.getJsAccessEntrace().quickCallJs("onReceipt");
                    }else if ("0".equals(status)){
                        mAgentWeb.getJsAccessEntrace().quickCallJs("onReceive");
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Page address and title for this screen. initView fills them from the intent only while url
     * is null, so a value set earlier is kept.
     */
    private String url;
    private String title;


    /**
     * webChromeClient 回调
     */
    private com.just.agentweb.WebChromeClient chromeClient = new com.just.agentweb.WebChromeClient() {

        /**
         * @param title web网页标题
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Only logs the document title. The title bar is driven by the intent's title and by
            // onPageFinished, not by the page's own title.
            Log.e("title", title);
            super.onReceivedTitle(view, title);
        }

        /**
         * @param newProgress 新进度
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * 处理alert弹窗
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        // Keeps the multi-file callback and starts the permission request. Returning true tells
        // the WebView that the app now owns the callback and must answer it, through
        // onActivityResultAboveL or cancelFileChooser. Until that answer arrives, the page's file
        // input cannot open another chooser.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            goXXPermissions();
            return true;
        }

        // These overloads carry no @Override: WebView versions before Lollipop called them by
        // name. The single-Uri callback is stored and goes through the same permission and
        // camera-or-gallery path as onShowFileChooser.
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            goXXPermissions();
        }

        // Both longer overloads ignore the accept type and capture hints, store the callback and
        // delegate to the one-argument version.
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            openFileChooser(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            openFileChooser(uploadMsg);
        }
    };

    /**
     * Single-Uri file callback for the legacy openFileChooser path. It is answered once in
     * onActivityResult or cancelFileChooser and then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;

    /**
     * File Uri the camera is told to write to in takePhoto. It is kept because a camera result may
     * arrive with no data Intent, in which case this Uri becomes the answer.
     */
    private Uri imageUri;

    /**
     * Multi-Uri callback from onShowFileChooser. onActivityResult prefers it over mUploadMessage
     * when both are set.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * WebViewClient 回调
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // isAppPage is recomputed on every navigation, including loads started by bridge
            // methods. It is written before the page's script can run, so gated bridge calls
            // always judge the page that is loading now.
            Log.e("onPageStarted", url);
            isAppPage = WebUrlUtil.isAppPage(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The right-hand action shows only on the exchange-detail page and only while the last
            // reported status is "9" or "0". Every other finished page hides it, so leaving that
            // page removes the action.
            Log.e("onPageFinished", url);
            if (url.contains("/pages/integral/exDetails")&&("9".equals(status)||"0".equals(status))){
                binding.rightView.setVisibility(View.VISIBLE);
            }else {
                binding.rightView.setVisibility(View.GONE);
            }
            // The first matching substring wins, so order matters. A url containing both
            // "commodityOrder" and "orderDetails" gets the order-list title, and one containing
            // "invite" is titled before the "SignIn" check runs. Pages that match nothing keep the
            // previous title.
            if (url.contains("commodityOrder")) {
                binding.titleText.setText("我的订单");
            } else if (url.contains("orderDetails")) {
                binding.titleText.setText("订单详情");
            } else if (url.contains("/pages/integral/exDetails")) {
                binding.titleText.setText("订单详情");
            } else if (url.contains("invite")) {
                binding.titleText.setText("邀请好友");
            } else if (url.contains("SignIn")) {
                binding.titleText.setText("任务中心");
            } else if (url.contains("refund")) {
                binding.titleText.setText("申请退款");
            } else if (url.contains("ticketsList")) {
                binding.titleText.setText("订单列表");
            } else if (url.contains("myTickets")) {
                binding.titleText.setText("门票详情");
            } else if (url.contains("ticketRefunding")) {
                binding.titleText.setText("退款详情");
            } else if (url.contains("AttractionReviews")) {
                binding.titleText.setText("评价");
            } else if (url.contains("pages/integral/home")) {
                binding.titleText.setText("");
            } else if (url.contains("pages/game/turntable")) {
                binding.titleText.setText("");
            } else if (url.contains("pages/integral/myPrize")) {
                binding.titleText.setText("奖品记录");
            } else if (url.contains("pages/integral/task")) {
                binding.titleText.setText("任务列表");
            } else if (url.contains("pages/integral/newAccount")) {
                binding.titleText.setText("元气收支/兑换明细");
            } else if (url.contains("pages/game/group")) {
                binding.titleText.setText("");
            } else if (url.contains("firstuser/firstSight")) {
                binding.titleText.setText("初见花路");
            } else if (url.contains("firstuser/userSight")) {
                // The school-name title comes from the query string. split("\\?", 2) keeps any
                // later "?" inside the query, and each pair splits on "=" with a missing value
                // stored as "". For "...userSight?schoolName=abc&id" the map is {schoolName=abc,
                // id=""}, and the title becomes the URL-decoded "abc". Without a schoolName the
                // title is left as it was.
                if (url.indexOf("?") > 0) {
                    String parameter = url.split("\\?", 2)[1];
                    String[] split = parameter.split("&");
                    HashMap<String, String> hashMap = new HashMap<>();
                    for (int i = 0; i < split.length; i++) {
                        String[] split1 = split[i].split("=");
                        hashMap.put(split1[0], split1.length > 1 ? split1[1] : "");
                    }
                    String schoolName = hashMap.get("schoolName");
                    try {
                        if (schoolName != null) {
                            String schoolNameDecoder = URLDecoder.decode(schoolName, "UTF-8");
                            binding.titleText.setText(schoolNameDecoder);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            } else if (url.contains("/firstuser/lottery")) {
                binding.titleText.setText("抽奖");
            } else if (url.contains("pages/integral/loDetails")) {
                binding.titleText.setText("奖品详情");
            } else if (url.contains("myPetals")) {
                binding.titleText.setText("花瓣奖励");
            } else if (url.contains("firstuser/searchSchool")) {
                binding.titleText.setText("搜索");
            } else if (url.contains("pages/integral/fansList") && (url.contains("queryType=1"))) {
                binding.titleText.setText("粉丝列表");
            } else if (url.contains("pages/integral/fansList") && (url.contains("queryType=0"))) {
                binding.titleText.setText("关注列表");
            } else if (url.contains("game/raisingDeer")) {
                binding.titleText.setText("拾花喂鹿");
            } else if (url.contains("pages/allRule/deerRule")) {
                binding.titleText.setText("活动规则");
            }
            super.onPageFinished(view, url);
        }

    };

    /**
     * Called by the page when its token has expired. It runs a blocking refresh on the bridge
     * thread. On code 0 it saves the new refresh token and a "type access" token, puts that token
     * in the Authorization and token headers, and hands the bare access token to the page's
     * getTokenActionIOS.
     */
    @JavascriptInterface
    public void refreshToken() {
        if (!isAppPage)
            return;
        String refreshToken = GlobalUtil.getRefreshToken();
        // The client credentials are Base64-encoded into a Basic Authorization header that is set
        // globally on EasyConfig, because the token endpoint expects client authentication rather
        // than the user token.
        String aec = "CLIENT_ID:CLIENT_SECRET";
        String base64 = "Basic " + Base64Util.getBASE64(aec);
        try {
            EasyConfig.getInstance().addHeader("Authorization", base64);
            // execute() is synchronous and returns the parsed body. A non-zero code only logs, and
            // network or parse errors land in the catch.
            HttpDatas<LoginModel> datas = EasyHttp.post(new ApplicationLifecycle()).
                    tag("token").
                    api(new RefreshTokenApi().setGrantType("refresh_token").setRefreshToken(refreshToken)).
                    execute(new ResponseClass<HttpDatas<LoginModel>>() {

                    });
            if (datas.getCode() == 0) {
                Log.e("eee", "获得新Token成功");
                GlobalUtil.setRefreshToken(datas.getData().refresh_token);
                GlobalUtil.setToken(datas.getData().token_type + " " + datas.getData().access_token);
                EasyConfig.getInstance()
                        .addHeader("Authorization", GlobalUtil.getToken())
                        .addHeader("token", GlobalUtil.getToken());
                mAgentWeb.getJsAccessEntrace().quickCallJs("getTokenActionIOS", datas.getData().access_token);
            } else {
                Log.e("eee", "获得新Token失败1");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("eee", "获得新Token失败2");
        } finally {
            // Runs on success, failure and exception alike, so the global Authorization header
            // never keeps the Basic credentials. After a failure it goes back to the old stored
            // token.
            EasyConfig.getInstance().addHeader("Authorization", GlobalUtil.getToken());
        }
    }


    /**
     * Shares a WeChat mini-program card whose path carries the current user's id as userID, with
     * the app download page as the fallback web URL. The listener only logs the outcome.
     */
    @JavascriptInterface
    public void shareRegist() {
        if (!isAppPage)
            return;
        Platform wechatPlatform = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("【新人0.01元购】送货上寝/还送20元优惠券");
        sp.setText("");
        sp.setUrl(WebUrlUtil.getDownLoadApp());
        sp.setImageUrl("https://share-assets.example/wx_mall_weixinfenxiangtu%402x.png");
        sp.setWxMiniProgramType(0);
        sp.setWxPath("pages/H5web/xjmGameView" + "?userID=" + GlobalUtil.getUserInfo().id);//小程序页面路径
        sp.setWxUserName("WX_MINI_PROGRAM_ID");
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);//分享类型

        wechatPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                platform.getName();
                Log.d("ShareSDK", "onComplete ---->  " + "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  " + "分享失败" + throwable.getStackTrace().toString());

            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ---->  " + "分享取消");
            }
        });
        wechatPlatform.share(sp);
    }


    /**
     * Shows the share sheet. Choice 1 sends the ticket JSON to WeChat, 2 to Moments and 3 to QQ;
     * any other id is ignored.
     */
    @JavascriptInterface
    public void giveTicket(String strJson) {
        if (!isAppPage)
            return;
        new ShareDialog(this).
                setOnClickShareListener(new ShareDialog.OnClickShareListener() {
                    @Override
                    public void onClickShare(int id) {
                        if (id == 1) {
                            //微信
                            showShareTicket(Wechat.NAME, strJson);
                        } else if (id == 2) {
                            //朋友圈
                            showShareTicket(WechatMoments.NAME, strJson);
                        } else if (id == 3) {
                            //QQ
                            showShareTicket(QQ.NAME, strJson);
                        }
                    }
                }).
                show();
    }

    /**
     * Opens the wallet and closes this page. withdraw below opens the same screen but keeps this
     * page on the back stack.
     */
    @JavascriptInterface
    public void toRedPacketEarnings() {
        if (!isAppPage)
            return;
        startActivity(new Intent(this, MyWalletActivity.class));
        finish();
    }

    @JavascriptInterface
    public void withdraw() {
        if (!isAppPage)
            return;
        startActivity(new Intent(this, MyWalletActivity.class));
    }

    /**
     * Reloads this web view with the invitation page (type=2) and the bare access token.
     */
    @JavascriptInterface
    public void invite() {
        if (!isAppPage)
            return;
        mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getInvitationHtml() + "?type=2&app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
    }

    /**
     * Loads the sign-in page. onPageFinished gives it the task-centre title because its url
     * contains "SignIn".
     */
    @JavascriptInterface
    public void signIn() {
        if (!isAppPage)
            return;
        mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getSignHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
    }

    /**
     * id must parse as an int; the parse runs on the main thread inside the runnable before the
     * goods detail screen opens.
     */
    @JavascriptInterface
    public void goodsDetail(String id) {
        if (!isAppPage)
            return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(BaseStatusWebViewActivity.this, SchoolMallGoodsDetailActivity.class);
                intent.putExtra("goods_id", Integer.parseInt(id));
                startActivity(intent);
            }
        });
    }

    /**
     * The page sends a data URL. The payload is the text after the first comma, so
     * "data:image/png;base64,AAAA" gives "AAAA". The capture time becomes the file name. The image
     * is written only when every storage permission is granted, and a permanent denial leads to
     * the settings dialog.
     */
    @JavascriptInterface
    public void saveImg(String data) {
        if (!isAppPage)
            return;
        long dateTime = System.currentTimeMillis();
        Log.e("base64", data);
        String base64 = data.split(",")[1];
        //保存相片
        XXPermissions.with(BaseStatusWebViewActivity.this).
                permission(Permission.Group.STORAGE).
                request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            Base64Util.saveImg(BaseStatusWebViewActivity.this, Base64Util.base64ToPicture(base64), String.valueOf(dateTime));
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            goStartPermission(BaseStatusWebViewActivity.this, permissions);
                        }
                    }
                });
    }


    /**
     * Writes the image as in saveImg, then shares the saved file to WeChat with the shared logging
     * callback. The split is taken again inside onGranted; it yields the same payload as the outer
     * one.
     */
    @JavascriptInterface
    public void shareWeChat(String data) {
        if (!isAppPage)
            return;
        long dateTime = System.currentTimeMillis();
        String base64 = data.split(",")[1];
        XXPermissions.with(BaseStatusWebViewActivity.this).
                permission(Permission.Group.STORAGE).
                request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            String base64 = data.split(",")[1];
                            ShareModel model = new ShareModel();
                            model.imgUrl = Base64Util.saveImg(BaseStatusWebViewActivity.this,
                                    Base64Util.base64ToPicture(base64), String.valueOf(dateTime));
                            ShareHelper.shareImg(Wechat.NAME, model, callback);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            goStartPermission(BaseStatusWebViewActivity.this, permissions);
                        }
                    }
                });

    }


    /**
     * Same flow as shareWeChat, but the saved image goes to WeChat Moments.
     */
    @JavascriptInterface
    public void shareWeChatMoments(String data) {
        if (!isAppPage)
            return;
        long dateTime = System.currentTimeMillis();
        String base64 = data.split(",")[1];
        XXPermissions.with(BaseStatusWebViewActivity.this).
                permission(Permission.Group.STORAGE).
                request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            String base64 = data.split(",")[1];
                            ShareModel model = new ShareModel();
                            model.imgUrl = Base64Util.saveImg(BaseStatusWebViewActivity.this,
                                    Base64Util.base64ToPicture(base64), String.valueOf(dateTime));
                            ShareHelper.shareImg(WechatMoments.NAME, model, callback);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            goStartPermission(BaseStatusWebViewActivity.this, permissions);
                        }
                    }
                });

    }


    /**
     * Same flow as shareWeChat, but the saved image goes to QQ.
     */
    @JavascriptInterface
    public void shareQQ(String data) {
        if (!isAppPage)
            return;
        long dateTime = System.currentTimeMillis();
        Log.e("base64", data);
        String base64 = data.split(",")[1];
        XXPermissions.with(BaseStatusWebViewActivity.this).
                permission(Permission.Group.STORAGE).
                request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            String base64 = data.split(",")[1];
                            ShareModel model = new ShareModel();
                            model.imgUrl = Base64Util.saveImg(BaseStatusWebViewActivity.this,
                                    Base64Util.base64ToPicture(base64), String.valueOf(dateTime));
                            ShareHelper.shareImg(QQ.NAME, model, callback);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            goStartPermission(BaseStatusWebViewActivity.this, permissions);
                        }
                    }
                });
    }

    /**
     * isClean is set first, so even an empty type arms the clipboard clear in onStart. "1"
     * launches WeChat and any other non-empty value launches QQ, each only if isClientAvailable
     * finds the package. Otherwise a toast asks the user to install it.
     */
    @JavascriptInterface
    public void copyWord(String type) {
        if (!isAppPage)
            return;
        isClean = true;
        if (type == null || type.isEmpty()) {
        } else if ("1".equals(type)) {
            if (isClientAvailable(BaseStatusWebViewActivity.this, "com.tencent.mm")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                startActivity(intent);
            } else {
                ToastUtils.show("请先安装微信客户端");
            }
        } else {
            if (isClientAvailable(BaseStatusWebViewActivity.this, "com.tencent.mobileqq")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
                startActivity(intent);
            } else {
                ToastUtils.show("请先安装QQ客户端");
            }
        }
    }

    /**
     * Converts the user's avatar into a PNG data URL and passes it to the page's setUserImage, so
     * the page can draw the avatar itself, for example on a canvas.
     */
    @JavascriptInterface
    public void headUrlBase64() {
        if (!isAppPage)
            return;
        String base64 = "data:image/png;base64,"+ Base64Util.imageChangeBase64(GlobalUtil.getUserInfo().headImgUrl);
        Log.e("base64", base64);
        mAgentWeb.getJsAccessEntrace().quickCallJs("setUserImage", base64);
    }

    /**
     * Closes this screen without any other action.
     */
    @JavascriptInterface
    public void goMain() {
        finish();
    }

    /**
     * Only "1" acts: it posts ANSWER_SUCCESS = true on RxBus so listeners learn the answer
     * succeeded, then closes. Other values do nothing.
     */
    @JavascriptInterface
    public void back(String type) {
        if ("1".equals(type)) {
            RxBus.getDefault().post(RxBusContans.ANSWER_SUCCESS, true);
            finish();
        }
    }

    /**
     * Lets the page set the title bar text. The text is applied on the main thread because bridge
     * calls arrive on another thread.
     */
    @JavascriptInterface
    public void lastLottery(String lotteryName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.titleText.setText(lotteryName);
            }
        });
    }

    /**
     * Passes the request to getUseAuth, which replies asynchronously through appReturnUser.
     */
    @JavascriptInterface
    public void getUserInfo() {
        if (!isAppPage)
            return;
        getUseAuth();
    }

    /**
     * Fetches the current verification status. It copies studentAuth and orderAuth into the model
     * GlobalUtil.getUserInfo returns, and sends that whole model as JSON to the page's
     * appReturnUser. A null data part or a failed request sends nothing to the page.
     */
    public void getUseAuth() {
        EasyHttp.post(this).
                api(new UserInfoAuthStatusApi()).
                request(new HttpCallback<MDatas<UserAuthStatusModel, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<UserAuthStatusModel, Object> result) {
                        super.onSucceed(result);
                        UserInfoModel model = GlobalUtil.getUserInfo();
                        if (result.getData() != null) {
                            model.studentAuth = result.getData().studentAuth;
                            model.orderAuth = result.getData().orderAuth;
                            String json = GsonFactory.getSingletonGson().toJson(model);
                            mAgentWeb.getJsAccessEntrace().quickCallJs("appReturnUser", json);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Takes a data URL, decodes the part after the comma into a file, and starts the upload chain:
     * getAliToken, then upFile2, then appReturnImg. A decode error is shown as a toast with the
     * exception message.
     */
    @JavascriptInterface
    public void getTeamLogo(String img) {
        if (!isAppPage)
            return;
        String base64 = img.split(",")[1];
        try {
            getAliToken(Base64Util.decoderBase64File(base64));
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Handles new-user task buttons. For profile data: status 1 or 3 gets checkAuth's dialog, 2
     * gets a done toast, and any other status opens the department picker. The draw and
     * create-circle tasks need status 2 and otherwise show checkAuth. Unknown task keys are
     * ignored.
     */
    @JavascriptInterface
    public void newTaskJumpPage(String data) {
        if (!isAppPage)
            return;
        if ("noob_improve_personal_data".equals(data)) {
            if (GlobalUtil.getUserInfo().studentAuth == 1 ||
                    GlobalUtil.getUserInfo().studentAuth == 2 ||
                    GlobalUtil.getUserInfo().studentAuth == 3) {
                if (GlobalUtil.getUserInfo().studentAuth == 1 ||
                        GlobalUtil.getUserInfo().studentAuth == 3) {
                    checkAuth();
                } else {
                    ToastUtils.show("已完成个人资料认证");
                }
            } else {
                startActivity(new Intent(BaseStatusWebViewActivity.this, DepartmentsActivity.class));
            }
        } else if ("noob_release_notepas_ones".equals(data)) {
            //发布笔记
            Intent intent = new Intent(BaseStatusWebViewActivity.this, NotepadListActivity.class);
            intent.putExtra("isShow", true);
            startActivity(intent);

        } else if ("noob_luck_draw".equals(data)) {
            //转盘抽奖
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getLuckyTurntableHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
            } else {
                checkAuth();
            }
        } else if ("noob_create_news_type_ones".equals(data)) {
            //创建圈子
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                Intent intent = new Intent(BaseStatusWebViewActivity.this, AddCompilationActivity.class);
                intent.putExtra("uid", GlobalUtil.getUserInfo().id);
                startActivity(intent);
            } else {
                checkAuth();
            }
        }
    }

    /**
     * Opens the department picker, the first step of completing the profile.
     */
    @JavascriptInterface
    public void goInformationPerfect() {
        if (!isAppPage)
            return;
        startActivity(new Intent(BaseStatusWebViewActivity.this, DepartmentsActivity.class));
    }

    /**
     * Loads the prize page in this web view with app=1 and the bare access token.
     */
    @JavascriptInterface
    public void prize() {
        if (!isAppPage)
            return;
        mAgentWeb.getUrlLoader().
                loadUrl(WebUrlUtil.getPrizeHtml() + "?app=1" + "&token=" +
                        GlobalUtil.getToken().split(" ")[1]);
    }

    /**
     * Password popup from androidPay. It is kept so checkPassWord can dismiss it once the server
     * accepts the password.
     */
    private BasePopupView popupView;

    /**
     * Without a pay password set, the user is offered the way to set one. Otherwise a password
     * popup opens that cannot be dismissed by outside touch or back press and has the keyboard
     * already open. Confirm goes to checkPassWord, and forget opens the password screen with
     * isForget.
     */
    @JavascriptInterface
    public void androidPay() {
        if (!isAppPage)
            return;
        if (!GlobalUtil.getUserInfo().userIsSettingPwd) {
            new XPopup.Builder(this).
                    asCustom(new CustomTextDialog(this).
                            setCancelText("取消").
                            setConfirmText("去设置").
                            setTitle("请设置支付密码").
                            setConfirmTextColor(R.color.color_02FE71).
                            setContent("为确保您的账户安全，使用余额支付需设置支付密码才能使用，请点击下方按钮去设置").
                            setListener(new CustomTextDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(BaseStatusWebViewActivity.this, PayPassWordActivity.class);
                                    startActivity(intent);
                                }
                            }, null)).
                    show();
        } else {
            popupView = new XPopup.Builder(this).
                    dismissOnTouchOutside(false).
                    dismissOnBackPressed(false).
                    autoFocusEditText(true).
                    autoOpenSoftInput(true).
                    asCustom(new InputPassWordDialog(this).
                            setOnClickListener(new InputPassWordDialog.OnClickPassWordListener() {
                                @Override
                                public void onForget() {
                                    Intent intent = new Intent(BaseStatusWebViewActivity.this, PayPassWordActivity.class);
                                    intent.putExtra("isForget", true);
                                    startActivity(intent);
                                }

                                @Override
                                public void onConfirm(String passWord) {
                                    checkPassWord(passWord);
                                }
                            }));
            popupView.show();
        }
    }

    /**
     * Posts {"oldPwd": password} as JSON to the verification endpoint. On code 0 it closes the
     * popup and hands the same password to the page's H5OnPayment to complete payment. Any other
     * code shows the server's message, and the popup stays open for another try.
     */
    public void checkPassWord(String password) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestOldPassWordModel model = new RequestOldPassWordModel();
        model.oldPwd = password;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(BaseStatusWebViewActivity.this).
                api(new VerificationCodeApi()).
                body(body).
                request(new HttpCallback<MDatas<Object, Object>>(BaseStatusWebViewActivity.this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        if (result.getCode() == 0) {
                            if (popupView != null && popupView.isShow()) {
                                popupView.dismiss();
                            }
                            mAgentWeb.getJsAccessEntrace().quickCallJs("H5OnPayment", password);
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Two independent chains run on the same type. The first compares exact values and the second
     * tests prefixes, so one value can act in both. For circle-related types, MainActivity is
     * opened at index 2 and JUMP_CIRCLE_FRAGMENT is posted with the sub-tab (0, or 1 for
     * collection_article). Publishing actions need studentAuth 2, and everyone else gets
     * checkAuth.
     */
    @JavascriptInterface
    public void jumpPage(String type) {
        if (!isAppPage)
            return;
        if (type.equals("collection_news_article_type") ||
                type.equals("collection_news") ||
                type.equals("collection_news_type")) {
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (type.equals("collection_article")) {
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 1);
        } else if (type.equals("share_success") ||
                type.equals("share_news") ||
                type.equals("share_article") ||
                type.equals("share_news_type")) {
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (type.equals("release_notepad")) {
            //发布笔记
            Intent intent = new Intent(BaseStatusWebViewActivity.this, NotepadListActivity.class);
            intent.putExtra("isShow", true);
            startActivity(intent);
        } else if (type.equals("create_news_type")) {
            //创建圈子
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                Intent intent = new Intent(BaseStatusWebViewActivity.this, AddCompilationActivity.class);
                intent.putExtra("uid", GlobalUtil.getUserInfo().id);
                startActivity(intent);
            } else {
                checkAuth();
            }
        } else if (type.equals("release_img_text_news")) {
            //发布图文动态
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                Intent intent = new Intent(BaseStatusWebViewActivity.this, ReleaseDynamicActivity.class);
                intent.putExtra("is_text_dynamic", false);
                startActivity(intent);
            } else {
                checkAuth();
            }
        } else if (type.equals("release_voice_news")) {
            //发布语音动态
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                startActivity(new Intent(BaseStatusWebViewActivity.this, ReleaseVoiceActivity.class));
            } else {
                checkAuth();
            }
        } else if (type.equals("release_article")) {
            //发布文章
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                Intent intent = new Intent(BaseStatusWebViewActivity.this, ReleaseArticlesActivity.class);
                intent.putExtra("url", WebUrlUtil.getReleaseLongArticlesHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                startActivity(intent);
            } else {
                checkAuth();
            }
        } else if (type.equals("comment_like")) {
            //评论_点赞 跳烤面包
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (type.equals("news_article_comment")) {
            //发现文章 动态 评论 跳烤面包
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (type.equals("intimate_friend")) {
            //跳转到亲密粉丝
            Intent intent = new Intent(BaseStatusWebViewActivity.this, PersonalInfoPVListActivity.class);
            intent.putExtra("type_list", 1);
            intent.putExtra("uid", GlobalUtil.getUserInfo().id);
            startActivity(intent);
        } else if (type.equals("exchange_goods")) {
            //跳转到兑换商品
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        }
        // Prefix checks, first match wins. The invitation entry opens a separate
        // BaseWebViewActivity instead of reloading this page.
        if (type.startsWith("invitation_user")) {
            //邀请好友(参数:邀请码)
            Intent intent = new Intent(BaseStatusWebViewActivity.this, BaseWebViewActivity.class);
            intent.putExtra("url", WebUrlUtil.getInvitationHtml() + "?type=2&app=1" + "&token=" +
                    GlobalUtil.getToken().split(" ")[1]);
            intent.putExtra("title", "邀请好友");
            startActivity(intent);
        } else if (type.startsWith("buy_goods")) {
            //购买商品
        } else if (type.startsWith("share_goods")) {
            //分享商品
        } else if (type.startsWith("goods_collection")) {
            //商品收藏
        } else if (type.startsWith("buy_ticket")) {
            //购买门票
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 1);
            startActivity(intent);
        } else if (type.startsWith("share_ticket")) {
            //分享门票
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 1);
            startActivity(intent);
        } else if (type.startsWith("fans_user")) {
            //关注用户
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (type.startsWith("news_reply")) {
            //动态评论回复
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (type.startsWith("news_comment")) {
            //评论动态
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (type.startsWith("news_like")) {
            //动态点赞
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (type.startsWith("news_goods_comment") || type.startsWith("user_like")) {
            //跳转到评论商品记录
            Intent intent = new Intent(BaseStatusWebViewActivity.this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (type.startsWith("search_info")) {
            //跳转搜索
            startActivity(new Intent(BaseStatusWebViewActivity.this, CirclesSearchActivity.class));
        } else if (type.startsWith("release_news")) {
            //发布动态
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                Intent intent = new Intent(BaseStatusWebViewActivity.this, ReleaseDynamicActivity.class);
                intent.putExtra("is_text_dynamic", false);
                startActivity(intent);
            } else {
                checkAuth();
            }
        } else if (type.startsWith("order_auth") || type.startsWith("goods_up")) {
            //跳转小卖家审核
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                // Seller verification and publishing both need studentAuth 2. For goods_up,
                // orderAuth 0 (never applied), 1 (under review) and 3 (rejected) each show
                // showTipDialog with a matching message.
                if (type.startsWith("order_auth")) {
                    startActivity(new Intent(BaseStatusWebViewActivity.this, SellerAuthActivity.class));
                } else if (type.startsWith("goods_up")) {
                    //去发布商品
                    if (GlobalUtil.getUserInfo().orderAuth == 2) {

                    } else if (GlobalUtil.getUserInfo().orderAuth == 0) {
                        stringTip = "您还没有认证小卖家身份，是否立即去认证？";
                        showTipDialog(GlobalUtil.getUserInfo().orderAuth, stringTip);
                    } else if (GlobalUtil.getUserInfo().orderAuth == 1) {
                        stringTip = "您的小卖家认证正在认证中，通过认证即可发布商品";
                        showTipDialog(GlobalUtil.getUserInfo().orderAuth, stringTip);
                    } else if (GlobalUtil.getUserInfo().orderAuth == 3) {
                        stringTip = "您的小卖家认证未通过，是否重新提交？";
                        showTipDialog(GlobalUtil.getUserInfo().orderAuth, stringTip);
                    }
                }
            } else {
                checkAuth();
            }
        } else if (type.startsWith("daily_sign")) {
            //日常签到
        } else if (type.startsWith("user_auth")) {
            //用户资料认证
            if (GlobalUtil.getUserInfo().studentAuth == 2 ||
                    GlobalUtil.getUserInfo().studentAuth == 1) {

            } else {
                startActivity(new Intent(BaseStatusWebViewActivity.this, DepartmentsActivity.class));
            }
        } else if (type.contains("badge_page")) {
            startActivity(new Intent(BaseStatusWebViewActivity.this, BadgeListActivity.class));
        }
    }

    /**
     * Message text for showTipDialog, set just before each goods_up call.
     */
    private String stringTip = "";

    /**
     * Picks a dialog from studentAuth. 3 (rejected) offers to resubmit through the department
     * picker, 1 (under review) only informs, and any other value offers to start verification.
     * Callers route verified users (2) elsewhere, so 2 would fall into the last branch.
     */
    public void checkAuth() {
        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            new XPopup.Builder(BaseStatusWebViewActivity.this).
                    dismissOnTouchOutside(false).
                    asCustom(new CustomAuthStatusDialog(BaseStatusWebViewActivity.this).
                            setConfirmText("确定").
                            setCancelText("取消").
                            setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看").
                            setStatus(GlobalUtil.getUserInfo().studentAuth).
                            setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).
                            setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(BaseStatusWebViewActivity.this, DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            })).
                    show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(BaseStatusWebViewActivity.this).
                    dismissOnTouchOutside(false).
                    asCustom(new CustomAuthStatusDialog(BaseStatusWebViewActivity.this).
                            setConfirmText("确定").
                            setCancelText("取消").
                            setContent("您的资料正在审核之中，需要等待审核通过！").
                            setStatus(GlobalUtil.getUserInfo().studentAuth).
                            setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).
                            setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                }
                            })).
                    show();
        } else {
            new XPopup.Builder(BaseStatusWebViewActivity.this).
                    dismissOnTouchOutside(false).
                    asCustom(new CustomNextSchoolDialog(BaseStatusWebViewActivity.this).
                            setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).
                            setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(BaseStatusWebViewActivity.this, DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            })).
                    show();
        }
    }


    /**
     * Confirm opens seller verification only for orderAuth 0 or 3. For 1, still under review, the
     * dialog just closes.
     */
    public void showTipDialog(int orderAuth, String content) {
        new XPopup.Builder(BaseStatusWebViewActivity.this).
                asCustom(new CustomTextDialog(BaseStatusWebViewActivity.this).
                        setConfirmText("确定").setCancelText("取消").
                        setContent(content).
                        setTitle("温馨提示").
                        setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (orderAuth == 0 || orderAuth == 3) {
                                    Intent intent = new Intent(BaseStatusWebViewActivity.this, SellerAuthActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        })).
                show();
    }

    /**
     * Maps the page's ticket JSON onto a link share. The ticket's describe becomes the share title
     * and its title becomes the body text, with its image and url. The outcome is ignored.
     */
    private void showShareTicket(String platform, String ticket) {
        ShareTicketModel model = GsonFactory.getSingletonGson().fromJson(ticket, ShareTicketModel.class);
        ShareModel model1 = new ShareModel();
        model1.title = model.describe;
        model1.content = model.title;
        model1.imgUrl = model.image;
        model1.linkUrl = model.url;
        ShareHelper.shareUrl(platform, model1, new PlatformActionListener() {
            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform plat, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform plat, int action) {
            }
        });
    }


    /**
     * Shared outcome listener for the image shares; it only logs success, failure or cancel.
     */
    PlatformActionListener callback = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            Log.e("share", "成功");
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Log.e("share", "失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Log.e("share", "取消");
        }
    };


    /**
     * Requests upload credentials first. On success the file's path goes to upFile2, and on
     * failure a toast reports that the upload failed. It is bound to the application lifecycle,
     * not this activity.
     */
    public void getAliToken(File file){
        EasyHttp.post(new ApplicationLifecycle()).api(new AliUpFileTokenApi()).
                request(new HttpCallback<MDatas<AliTokenModel, Object >>(BaseStatusWebViewActivity.this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<AliTokenModel, Object> data) {
                        super.onSucceed(data);
                        upFile2(data.getData(),file.getAbsolutePath());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.show("上传失败");
                    }
                });
    }

    /**
     * Uploads through AliUpFileUtils. On success it builds the public object URL from the bucket
     * and the uploaded file name and passes it to the page's appReturnImg. An empty URL or an
     * upload failure shows the failed toast instead.
     */
    public void upFile2(AliTokenModel model, String path) {
        AliUpFileUtils.initOSSClient(BaseStatusWebViewActivity.this, path, model, new OnAliUpFileListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, CallBackModel backModel, OSS mOss) {
                String url = mOss.presignPublicObjectURL(model.bucketName, backModel.fileName);
                if (url == null || url.isEmpty()) {
                    ToastUtils.show("上传失败");
                } else {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("appReturnImg", url);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtils.show("上传失败");
            }

            @Override
            public void upProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }

    /**
     * Draws the drawable at its intrinsic size into a new bitmap. It uses ARGB_8888 when the
     * drawable is not opaque and the smaller RGB_565 when it is. Bitmap.createBitmap throws when
     * either intrinsic dimension is zero or negative, as with drawables that have no intrinsic
     * size.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565
        );
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns both insets synchronously as "status-navigation" in pixels, for example "63-126", so
     * the page can split on "-" and pad its content, since it is drawn under the transparent bars.
     */
    @JavascriptInterface
    public String getStatusBarHeight() {
        int navigationHeight = ImmersionBar.getNavigationBarHeight(BaseStatusWebViewActivity.this);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(BaseStatusWebViewActivity.this);
        Log.e("height", statusBarHeight + "-" + navigationHeight);
        return statusBarHeight + "-" + navigationHeight;
    }


    /**
     * Goes back in the web view's history while it has any, and closes the screen only from the
     * first page.
     */
    public void onBack(View view) {
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    /**
     * 判断是否安装目标应用
     *
     * @param context     context
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isClientAvailable(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        // Linear scan over installed packages comparing names. On newer Android versions the list
        // covers only packages the system lets this app see, so a hidden package reads as not
        // installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The camera-or-gallery chooser needs storage and camera. It opens only when every permission
     * is granted. On denial the pending file callback is answered with null first, so the page's
     * file input keeps working, and a permanent denial then opens the permission settings.
     */
    public void goXXPermissions() {
        XXPermissions.with(this).
                permission(Permission.Group.STORAGE).
                permission(Manifest.permission.CAMERA).
                request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            takePhoto();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        cancelFileChooser();
                        if (never) {
                            XXPermissions.startPermissionActivity(BaseStatusWebViewActivity.this, permissions);
                        }
                    }
                });
    }

    /**
     * Shared by the image save and share methods: after a permanent storage denial it asks the
     * user, and confirm opens the system settings for those permissions.
     */
    public static void goStartPermission(FragmentActivity activity, List<String> permission) {
        new XPopup.Builder(activity).
                asCustom(new CustomTextDialog(activity).
                        setConfirmText("确定").setCancelText("取消").
                        setTitle("温馨提示").
                        setContent("请前往设置页开启存储权限").
                        setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                XXPermissions.startPermissionActivity(activity, permission);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })).
                show();
    }

    /**
     * Builds a chooser of gallery pick with the camera capture added as an extra option. The
     * camera is told to write to a timestamped IMG_*.jpg in the public Pictures folder, and that
     * Uri is kept in imageUri for the result. The result returns under FILECHOOSER_RESULTCODE
     * through the legacy onActivityResult.
     */
    private void takePhoto() {
        String IMAGE_FILE_LOCATION = Environment.getExternalStorageDirectory() + File.separator +
                Environment.DIRECTORY_PICTURES + File.separator;
        String IMAGE_CAPTURE_URL = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss",
                Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File imageFile = new File(IMAGE_FILE_LOCATION + IMAGE_CAPTURE_URL);
        imageUri = Uri.fromFile(imageFile);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        Intent selectIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent selectorIntent = Intent.createChooser(selectIntent, "选择图片");
        Parcelable[] initialIntents = {captureIntent};
        selectorIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
        startActivityForResult(selectorIntent, FILECHOOSER_RESULTCODE);
    }

    /**
     * Answers whichever file callback is pending with null and clears it. This is what the WebView
     * needs after a cancelled chooser before it will open another.
     */
    private void cancelFileChooser() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    /**
     * Request code for the file chooser, checked in onActivityResult so the chooser's result is
     * not confused with other results.
     */
    private static final int FILECHOOSER_RESULTCODE = 101;

    /**
     * Handles only the file chooser request and returns at once if no callback is waiting. The
     * multi-Uri callback takes precedence. The legacy single-Uri callback gets the picked Uri, or
     * null when the user cancelled or no data came back, and is then cleared so it is answered
     * once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null
                        : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    /**
     * A cancelled result answers null. An OK result with no Intent means the camera wrote to
     * imageUri, so that Uri is returned. Otherwise every ClipData item is collected, but a
     * non-null data string replaces them with that single Uri; for a two-item clip plus a data
     * string the answer has length 1. With neither, it falls back to imageUri.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE
                || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        Uri uri = item.getUri();
                        results[i] = uri;
                        Log.e("webview", "onActivityResultAboveL: " + results[i].getPath());
                    }
                }
                // This runs after the ClipData loop, so a single picked Uri in the Intent's data
                // overrides the collected items.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                if (results == null)
                    results = new Uri[]{imageUri};
                Log.e("webview", "onActivityResultAboveL: " + (results == null ? 0 : results.length));
            }
        }
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

}
