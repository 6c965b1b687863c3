/*
 * Hosts an AgentWeb web view that loads either the URL and title passed in the intent or, when
 * launched as a deep link with an id, a ticket-detail page, and exposes this activity to page
 * scripts under the name "android". Page scripts call the @JavascriptInterface methods to share
 * images or links, open native screens, refresh the login token, upload a logo to OSS or check the
 * payment password, and results go back by calling named JavaScript functions through quickCallJs.
 * onPageStarted records whether the current page is an app page, and most bridge methods return at
 * once when it is not. A file chooser request from the page is held in mUploadMessage or
 * mUploadCallbackAboveL through the permission request and the system chooser, and the result, or
 * null on denial or cancel, is handed back before the field is cleared. onCreate sets the static
 * arg before calling super.onCreate, and initView reads arg to choose the first URL.
 */
package com.garrilix.hualu.base;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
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

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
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
import com.garrilix.hualu.databinding.ActivityWebviewBinding;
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
import com.garrilix.hualu.mycenter.activity.AddCompilationActivity;
import com.garrilix.hualu.mycenter.activity.BadgeListActivity;
import com.garrilix.hualu.mycenter.activity.MyWalletActivity;
import com.garrilix.hualu.mycenter.activity.NotepadListActivity;
import com.garrilix.hualu.mycenter.activity.PayPassWordActivity;
import com.garrilix.hualu.mycenter.activity.SellerAuthActivity;
import com.garrilix.hualu.mycenter.api.UserInfoAuthStatusApi;
import com.garrilix.hualu.mycenter.api.VerificationCodeApi;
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
 * Supplies its layout through initContentView and builds the web view in initView; onBack and
 * onClickRight replace the base-class button handlers with web history navigation and a share
 * dialog.
 */
public class BaseWebViewActivity extends BaseUiActivity {

    /**
     * Request code shared by takePhoto and onActivityResult; results that arrive with any other
     * code are ignored by this class's chooser handling.
     */
    private static final int FILECHOOSER_RESULTCODE = 101;
    private ActivityWebviewBinding binding;
    /**
     * Null until initView builds it; onPause, onResume and onDestroy check for null, while the
     * bridge methods and network callbacks use it directly.
     */
    private AgentWeb mAgentWeb;

    /**
     * Callback from the single-Uri openFileChooser variants; it stays set until onActivityResult
     * or cancelFileChooser answers it and sets it back to null.
     */
    private ValueCallback<Uri> mUploadMessage;// 表单的数据信息
    /**
     * Callback from onShowFileChooser; when both callbacks are pending, onActivityResult answers
     * this one and leaves mUploadMessage set.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private Uri imageUri;// 图片路径
    /**
     * Subscription to CIRCLES_DYNAMIC events created in initView; onDestroy disposes it so later
     * events no longer call into a destroyed web view.
     */
    private Disposable subscribe;
    /**
     * The two deep-link actions are compared against the intent action in onCreate, and both read
     * the id from the "productId" extra.
     */
    public static final String ACTION_DEEP_LINK_METHOD = "deep_link_method";
    public static final String ACTION_DEEP_LINK_COMPLEX = "deep_link_complex";
    private static final String TAG = "BaseWebViewActivity";
    /**
     * Static, so every instance shares one value; each onCreate overwrites it, setting it to null
     * for a plain launch, so a later normal launch never picks up an earlier deep-link id.
     */
    private static String arg;

    /**
     * URL loaded when the web view is created; comes from the "url" extra, or is built from arg
     * for a deep link, and may be null when no extra is given.
     */
    private String url;
    /**
     * Set to true by copyWord and never set back to false, so from then on every onStart of this
     * instance clears the clipboard.
     */
    private boolean isClean = false;

    /**
     * Whether the page on screen is one of the app's own (WebUrlUtil.isAppPage), set on the main
     * thread as each page starts. The bridge methods that hand out data or open screens serve
     * only such pages.
     */
    private volatile boolean isAppPage;

    /**
     * Reads deep-link parameters before the base class runs, because arg must already be decided
     * by the time initView builds the URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();

        // A plain launch lacks this flag, so arg is reset to null and initView uses the "url" and
        // "title" extras instead.
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {
            // If this is a deep link, fetch the params
            Bundle bundle = intent.getExtras();

            // Both deep-link actions take the id from "productId"; any other action falls back to
            // an "arg" key, and with neither key present arg is null and the normal URL path is
            // used.
            if (ACTION_DEEP_LINK_METHOD.equals(intent.getAction())) {
                arg = bundle.getString("productId");
            } else if (ACTION_DEEP_LINK_COMPLEX.equals(intent.getAction())) {
                arg = bundle.getString("productId");
            } else if (bundle.containsKey("arg")) {
                arg = bundle.getString("arg");
            } else {
                arg = null;
            }

            if (arg != null) {
                Log.d(TAG, "Deeplink params: " + arg);
            }

        } else {
            arg = null;
        }
        // Runs after arg is settled so that the base setup, and initView after it, see this
        // launch's value rather than one left over from an earlier instance.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {

        // Inflated with attachToParent false; the base class receives the root view from the
        // return value and decides where to attach it.
        binding = ActivityWebviewBinding.inflate(inflater, container, false);

        // Gives the layout's data-binding expressions this activity as their viewModel, so bound
        // click handlers call methods on this class.
        binding.setViewModel(this);

        return binding.getRoot();
    }


    /**
     * Picks the URL and title, builds AgentWeb inside binding.content with the two clients
     * declared below, registers the JavaScript bridge and subscribes to the event bus.
     */
    @Override
    public void initView() {

        isShowStatePage = false;

        if (arg == null) {
            url = getIntent().getStringExtra("url");
            String title = getIntent().getStringExtra("title");
            setTitle(title == null ? "" : title);
        } else {
            // The stored token has the form "<type> <value>", as refreshToken writes it, and
            // split(" ")[1] keeps only the value; for token "bearer abc" and arg "42" the URL ends
            // "?id=42&app=1&token=abc".
            url = WebUrlUtil.getTicketOrderDetailHtml() + "?id=" + arg + "&app=1&token=" + GlobalUtil.getToken().split(" ")[1];
            setTitle("门票详情");

        }
        // The share button is set up only when the starting URL is the firstSight page;
        // onPageFinished later shows or hides it for each page that loads.
        if (url != null && url.contains("firstuser/firstSight")) {
            setRightBackground(R.mipmap.detail_black_share);
        }


        // chromeClient and webViewClient are field initializers, so they already exist when this
        // runs; go(url) starts loading the first page straight away.
        mAgentWeb = AgentWeb.with(this)//
                .setAgentWebParent(binding.content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(chromeClient)//
                .setWebViewClient(webViewClient)
                .createAgentWeb()//
                .ready()
                .go(url);

        // Wide viewport with overview mode makes pages that declare a viewport width lay out at
        // that width and start zoomed out to fit the screen.
        mAgentWeb.getWebCreator().getWebView().getSettings().setUseWideViewPort(true); //设定支持viewport
        mAgentWeb.getWebCreator().getWebView().getSettings().setLoadWithOverviewMode(true);   //设定支持viewport
        mAgentWeb.getWebCreator().getWebView().getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript must be on for the page to reach the "android" bridge registered below.
        mAgentWeb.getWebCreator().getWebView().getSettings().setJavaScriptEnabled(true);     //设定支持javascript
        // Makes every @JavascriptInterface method of this activity callable from page script as
        // window.android.<method>; the WebView calls them on its own bridge thread, not on the
        // main thread.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);
        mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The subscription lives until onDestroy; only NEW_DYNAMIC events reach the page, as a
        // call to its appH5AllInfo function, and every other event type is dropped.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel rxBusModel) throws Exception {
                if (rxBusModel.typeEnum == TypeEnum.NEW_DYNAMIC) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("appH5AllInfo");
                }
            }
        });
    }

    /**
     * Page-title, progress and JavaScript dialog hooks only defer to AgentWeb's defaults; the file
     * chooser hooks store the page's callback and start the permission and chooser flow in
     * goXXPermissions.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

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

        // Returning true tells the WebView the app will answer filePathCallback itself, so it must
        // be answered once, by onActivityResultAboveL or by cancelFileChooser, before the page can
        // open another chooser.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {

            mUploadCallbackAboveL = filePathCallback;
            goXXPermissions();
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadMessage = valueCallback;
            goXXPermissions();
        }

        @Override
        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            openFileChooser(valueCallback);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            mUploadMessage = valueCallback;
            openFileChooser(valueCallback);
        }

    };


    /**
     * Tracks each page load: records whether the page is an app page as it starts, and adjusts the
     * share button and title once it finishes.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("onPageStarted", url);
            // Set on the main thread before the new page's scripts run; the field is volatile
            // because the bridge methods read it on the WebView bridge thread.
            isAppPage = WebUrlUtil.isAppPage(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("onPageFinished", url);

            // Shows the share button only while the firstSight page is on screen, and hides it
            // again for any other page loaded in this view.
            if (url.contains("firstuser/firstSight")) {
                baseLayoutBinding.rightView.setVisibility(View.VISIBLE);
            } else {
                baseLayoutBinding.rightView.setVisibility(View.GONE);
            }

            // Titles come from the first substring in this chain that the URL contains, so order
            // matters when a URL holds two keys; a URL matching none of them keeps the title it
            // already had.
            if (url.contains("commodityOrder")) {
                setTitle("我的订单");
            } else if (url.contains("orderDetails")) {
                setTitle("订单详情");
            } else if (url.contains("invite")) {
                setTitle("邀请好友");
            } else if (url.contains("SignIn")) {
                setTitle("签到领红包");
            } else if (url.contains("refund")) {
                setTitle("申请退款");
            } else if (url.contains("ticketsList")) {
                setTitle("订单列表");
            } else if (url.contains("myTickets")) {
                setTitle("门票详情");
            } else if (url.contains("ticketRefunding")) {
                setTitle("退款详情");
            } else if (url.contains("AttractionReviews")) {
                setTitle("评价");
            } else if (url.contains("pages/integral/home")) {
                setTitle("");
            } else if (url.contains("pages/integral/myPrize")) {
                setTitle("奖品记录");
            } else if (url.contains("pages/integral/task")) {
                setTitle("任务列表");
            } else if (url.contains("pages/integral/account")) {
                setTitle("元气收支/兑换明细");
            } else if (url.contains("pages/game/group")) {
                setTitle("");
            } else if (url.contains("firstuser/firstSight")) {
                setTitle("初见花路");
            } else if (url.contains("firstuser/userSight")) {
                // For the userSight page the title is the URL-decoded schoolName query value; a
                // query of "?id=3&schoolName=Lake%20College" gives the title "Lake College".
                if (url.indexOf("?") > 0) {
                    // Splitting on the first "?" only and then on "&" gives one name=value pair
                    // per element; a pair without "=" maps its name to an empty string.
                    String[] s = url.split("\\?", 2)[1].split("&");
                    HashMap<String, String> map = new HashMap<>();
                    for (int i = 0; i < s.length; i++) {
                        String[] split = s[i].split("=");
                        map.put(split[0], split.length > 1 ? split[1] : "");
                    }
                    String schoolName = map.get("schoolName");
                    try {
                        // Without a schoolName parameter the title is left unchanged.
                        if (schoolName != null) {
                            String decode = URLDecoder.decode(schoolName, "UTF-8");
                            setTitle(decode);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }


                }
            } else if (url.contains("/firstuser/lottery")) {
                setTitle("抽奖");
            } else if (url.contains("pages/integral/loDetails")) {
                setTitle("兑换详情");
            } else if (url.contains("myPetals")) {
                setTitle("花瓣奖励");
            } else if (url.contains("firstuser/searchSchool")) {
                setTitle("搜索");
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onLoadResource(WebView view, String url) {

            super.onLoadResource(view, url);
        }
    };

    /**
     * Replaces the base right-button action with a share dialog; types 1, 2 and 3 map to the
     * Wechat, WechatMoments and QQ platforms, and any other type shares nothing.
     */
    @Override
    public void onClickRight(View view) {
        super.onClickRight(view);

        ShareDialog shareDialog = new ShareDialog(this);

        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int type) {
                if (type == 1) {
                    showShare(Wechat.NAME);
                } else if (type == 2) {
                    showShare(WechatMoments.NAME);
                } else if (type == 3) {
                    showShare(QQ.NAME);
                }
            }

        }).show();
    }


    /**
     * 页面点击广告
     */
    @JavascriptInterface
    public void clickBannerAdvertising(String strJson) {
        if (!isAppPage)
            return;

        // A null or empty argument is ignored before parsing, so Gson is never handed empty input
        // here.
        if (strJson == null || strJson.isEmpty())
            return;
        BannerModel bannerModel = GsonFactory.getSingletonGson().fromJson(strJson, BannerModel.class);

        // linkUr is appended to the host directly followed by "userName=", so it has to end with
        // "?" or "&"; "pages/x?" with user "Ann" and token value "abc" gives
        // "<host>pages/x?userName=Ann&token=abc".
        if ("h5".equals(bannerModel.configType)) {
            // h5界面，传递用户Token，网页自己验证
            if ("#".equals(bannerModel.linkUr))
                return;
            String userName;
            // The nickname is preferred; the username is used only when no nickname is set.
            if (GlobalUtil.getUserInfo().nickname == null) {
                userName = GlobalUtil.getUserInfo().username;
            } else {
                userName = GlobalUtil.getUserInfo().nickname;
            }
            if (bannerModel.needToken) {

                // The sign-in page opens in a separate BaseStatusWebViewActivity with its own
                // token URL instead of loading in this view.
                if (bannerModel.linkUr.contains("pages/app/newSignIn")) {
                    // 签到
                    Intent intent = new Intent(this, BaseStatusWebViewActivity.class);
                    intent.putExtra("url", WebUrlUtil.getSignHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                    intent.putExtra("title", "任务中心");
                    startActivity(intent);

                } else {
                    mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getH5Host()
                            + bannerModel.linkUr + "userName=" + userName + "&token=" + GlobalUtil.getToken().split(" ")[1]);
                }
            } else {
                mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getH5Host()
                        + bannerModel.linkUr + "userName=" + userName);
            }
        } else if ("orderAuth".equals(bannerModel.configType)) {
            // 小卖家认证
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                // studentAuth 2 is the value that lets the user go straight on; any other value
                // goes to checkAuth, which shows a dialog chosen by that value.
                startActivity(new Intent(this, SellerAuthActivity.class));
            } else {
                checkAuth();
            }
        } else if ("studentAuth".equals(bannerModel.configType)) {
            // 认证资料
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                ToastUtils.show("您的资料认证已通过");
            } else {

                checkAuth();
            }
        }
    }

    /**
     * 网页聊天
     */

    @JavascriptInterface
    public void chat(String strJson) {
        if (!isAppPage)
            return;

        WebChatModel webChatModel = GsonFactory.getSingletonGson().fromJson(strJson, WebChatModel.class);

        Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
        RongIM.getInstance().startConversation(this, conversationType, webChatModel.uid + "", webChatModel.userName);


    }


    /**
     * Offers the gallery picker as the main choice with the camera added as an extra initial
     * intent; both answers return to onActivityResult under FILECHOOSER_RESULTCODE.
     */
    private void takePhoto() {

        String imageFilePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;// 照片的文件夹路径
        // "hh" is the 12-hour field, so a photo taken at 14:05:09 gets a name ending
        // "_020509.jpg".
        String name = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";// 照片的命名
        File imageFile = new File(imageFilePath + name);
        // Stored in the field because a camera capture usually returns no data, and
        // onActivityResultAboveL then has only this URI to report.
        imageUri = Uri.fromFile(imageFile);// 一个File对象生成一个Uri带"file://"

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 启动系统相机
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 传递路径

        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);// 调用系统相册

        Intent chooserIntent = Intent.createChooser(pickPhotoIntent, "选择图片");
        // 额外的intent
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takePhotoIntent});
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    /**
     * Dispatches a chooser result to whichever page callback is waiting; with none pending there
     * is nothing to answer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != FILECHOOSER_RESULTCODE)
            return;

        if (null == mUploadMessage && mUploadCallbackAboveL == null)
            return;

        // Null when the user cancelled or the picker returned no intent; this value is used only
        // on the single-Uri path.
        Uri result = data == null || resultCode != RESULT_OK ? null
                : data.getData();


        // The array callback goes first; in that case mUploadMessage, if also set, stays pending.
        if (mUploadCallbackAboveL != null) {

            onActivityResultAboveL(requestCode, resultCode, data);

        } else if (mUploadMessage != null) {

            // On this path only data.getData() is reported, so a camera capture that returns no
            // intent is delivered as null.
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    /**
     * Builds the Uri array for onShowFileChooser's callback, answers it, and clears the field so a
     * later chooser can start.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {

        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }

        Uri[] results = null;

        // Any result other than RESULT_OK leaves results null, which the WebView treats as a
        // cancelled chooser.
        if (resultCode == RESULT_OK) {

            // An OK result with no intent is the camera path: the photo was written to imageUri.
            if (data == null) {

                results = new Uri[]{imageUri};

            } else {


                String dataString = data.getDataString();


                ClipData clipData = data.getClipData();

                // Multiple picks arrive as clip data, one URI per item, so three chosen images
                // give an array of three.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();

                        Log.e("webview", "onActivityResultAboveL: " + results[i].getPath());
                    }
                }

                // A data string overrides the clip-data array with a single URI; a pick that
                // carries both reports only the data-string URI.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                // With neither clip data nor a data string, imageUri is reported, as for a camera
                // capture.
                if (results == null)
                    results = new Uri[]{imageUri};


                Log.e("webview", "onActivityResultAboveL: " + (results == null ? 0 : results.length));

            }
        }

        // The callback is answered on every path that gets here, with null for a cancel, and
        // cleared so the WebView can open another chooser.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            // Pauses the web view's timers and page activity while the activity is in the
            // background; onResume below undoes it.
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }


    @Override
    protected void onStart() {

        // Once copyWord has set isClean, every start of this activity clears the clipboard;
        // posting to the decor view runs the clear later on the main thread rather than inside
        // onStart.
        if (isClean) {

            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {

                    ClipBoardUtil.clear();
                }
            });
        }

        super.onStart();
    }

    @Override
    protected void onDestroy() {

        // The disk cache and every cookie are wiped each time this activity is destroyed, before
        // AgentWeb tears the web view down.
        AgentWebConfig.clearDiskCache(this);
        AgentWebConfig.removeAllCookies();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        // Disposing stops the bus from delivering NEW_DYNAMIC events to a web view that is already
        // destroyed.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        super.onDestroy();
    }


    /**
     * 刷新Token
     */
    @JavascriptInterface
    public void refreshToken() {
        if (!isAppPage)
            return;

        String refreshToken = GlobalUtil.getRefreshToken();

        String clientInfo = "CLIENT_ID:CLIENT_SECRET";

        // The client info string is Base64-encoded into a Basic Authorization header, which this
        // token request needs in place of the user token.
        String author = "Basic " + Base64Util.getBASE64(clientInfo);

        try {

            // The header is set on the global EasyHttp config, so it also applies to any other
            // request sent while the refresh is running.
            EasyConfig.getInstance()
                    .addHeader("Authorization", author);

            HttpDatas<LoginModel> execute = EasyHttp.post(new ApplicationLifecycle())//
                    .tag("token")
                    .api(new RefreshTokenApi()
                            .setGrantType("refresh_token")
                            .setRefreshToken(refreshToken)
                    )
                    .execute(new ResponseClass<HttpDatas<LoginModel>>() {
                    });


            // Code 0 marks success; the token is then stored as "<token_type> <access_token>", the
            // format that the split(" ")[1] calls elsewhere rely on.
            if (execute.getCode() == 0) {
                Log.e("eee", "获得新Token成功");
                GlobalUtil.setRefreshToken(execute.getData().refresh_token);
                GlobalUtil.setToken(execute.getData().token_type + " " + execute.getData().access_token);
                EasyConfig.getInstance()
                        .addHeader("Authorization", GlobalUtil.getToken())
                        .addHeader("token", GlobalUtil.getToken());
                // The page receives the bare access token, without its type prefix.
                mAgentWeb.getJsAccessEntrace().quickCallJs("getTokenActionIOS", execute.getData().access_token);
            } else {
                Log.e("eee", "获得新Token失败1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("eee", "获得新Token失败2");
        } finally {
            // Runs on success, failure and exception alike, so the Basic header never stays on the
            // global config after this method returns; after a failure the old stored token is put
            // back.
            EasyConfig.getInstance().addHeader("Authorization", GlobalUtil.getToken());
        }

    }

    /**
     * Listener for the image shares from shareWeChat, shareWeChatMoments and shareQQ; it only logs
     * the outcome of each share.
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
     * 第一次见花路  邀请好友
     */
    @JavascriptInterface
    public void shareRegist() {
        if (!isAppPage)
            return;

        ShareDialog shareDialog = new ShareDialog(this);

        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int type) {
                if (type == 1) {
                    showShare(Wechat.NAME);
                } else if (type == 2) {
                    showShare(WechatMoments.NAME);
                } else if (type == 3) {
                    showShare(QQ.NAME);
                }
            }
        }).show();
    }

    /**
     * 赠送门票
     */
    @JavascriptInterface
    public void giveTicket(String strJson) {
        if (!isAppPage)
            return;
        ShareDialog shareDialog = new ShareDialog(this);

        shareDialog.setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int type) {
                if (type == 1) {
                    showShareTicket(Wechat.NAME, strJson);
                } else if (type == 2) {
                    showShareTicket(WechatMoments.NAME, strJson);
                } else if (type == 3) {
                    showShareTicket(QQ.NAME, strJson);
                }
            }
        }).show();
    }

    /**
     * 红包收益
     */
    @JavascriptInterface
    public void toRedPacketEarnings() {
        if (!isAppPage)
            return;
        startActivity(new Intent(this, MyWalletActivity.class));
        finish();
    }

    /**
     * 邀请
     */
    @JavascriptInterface
    public void invite() {
        if (!isAppPage)
            return;
        mAgentWeb.getUrlLoader().loadUrl(WebUrlUtil.getInvitationHtml() + "?type=2&app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
    }

    /**
     * 签到
     */
    @JavascriptInterface
    public void signIn() {
        if (!isAppPage)
            return;
        Intent intent = new Intent(this, BaseStatusWebViewActivity.class);

        intent.putExtra("url", WebUrlUtil.getSignHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
        intent.putExtra("title", "任务中心");
        startActivity(intent);
    }

    /**
     * base64--》转—》图片
     */
    @JavascriptInterface
    public void saveImg(String base64) {
        if (!isAppPage)
            return;

        // Taken when the call arrives and used as the saved file's name, so the name reflects the
        // request time rather than the time permission was granted.
        long time = System.currentTimeMillis();
        Log.e("base64", base64);
        String data = base64.split(",")[1];

        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // The image is decoded and saved only when every permission in the storage
                        // group is granted.
                        if (!all) {
                            return;
                        }
                        Bitmap bitmap = Base64Util.base64ToPicture(data);

                        String s = Base64Util.saveImg(BaseWebViewActivity.this, bitmap, String.valueOf(time));
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial shows the dialog that leads to the settings
                        // page; an ordinary denial just ends the request.
                        if (never) {
                            goStartPermission(BaseWebViewActivity.this, permissions);
                        }

                    }
                });


    }

    /**
     * 分享微信 （base64 直接分享）
     */
    @JavascriptInterface
    public void shareWeChat(String base64) {
        if (!isAppPage)
            return;
        long time = System.currentTimeMillis();

        String data = base64.split(",")[1];
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        String data1 = base64.split(",")[1];
                        ShareModel shareModel = new ShareModel();
                        Bitmap bitmap = Base64Util.base64ToPicture(data1);

                        String s = Base64Util.saveImg(BaseWebViewActivity.this, bitmap, String.valueOf(time));

                        shareModel.imgUrl = s;
                        ShareHelper.shareImg(Wechat.NAME, shareModel, callback);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            goStartPermission(BaseWebViewActivity.this, permissions);
                        }

                    }
                });

    }

    /**
     * 分享朋友圈 （base64 直接分享）
     */
    @JavascriptInterface
    public void shareWeChatMoments(String base64) {
        if (!isAppPage)
            return;
        long time = System.currentTimeMillis();

        String data = base64.split(",")[1];
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        String data2 = base64.split(",")[1];
                        ShareModel shareModel = new ShareModel();
                        Bitmap bitmap = Base64Util.base64ToPicture(data2);
                        String s = Base64Util.saveImg(BaseWebViewActivity.this, bitmap, String.valueOf(time));

                        shareModel.imgUrl = s;
                        ShareHelper.shareImg(WechatMoments.NAME, shareModel, callback);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            goStartPermission(BaseWebViewActivity.this, permissions);
                        }

                    }
                });

    }

    /**
     * 分享QQ （base64 直接分享）
     */
    @JavascriptInterface
    public void shareQQ(String base64) {
        if (!isAppPage)
            return;

        long time = System.currentTimeMillis();

        Log.e("base64", base64);
        String data = base64.split(",")[1];
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }
                        String data3 = base64.split(",")[1];
                        ShareModel shareModel = new ShareModel();
                        Bitmap bitmap = Base64Util.base64ToPicture(data3);
                        String s = Base64Util.saveImg(BaseWebViewActivity.this, bitmap, String.valueOf(time));

                        shareModel.imgUrl = s;
                        ShareHelper.shareImg(QQ.NAME, shareModel, callback);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            goStartPermission(BaseWebViewActivity.this, permissions);
                        }

                    }
                });
    }


    /**
     * 打开微信或QQ客户端
     */
    @JavascriptInterface
    public void copyWord(String client) {
        if (!isAppPage)
            return;

        // Set before the empty check, so even a null or empty argument makes later onStart calls
        // clear the clipboard.
        isClean = true;
        if (client == null || client.isEmpty())
            return;

        if ("1".equals(client)) {
            // 微信
            // 跳转到微信
            if (isClientAvailable(this, "com.tencent.mm")) {
                startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
            } else {
                ToastUtils.show("请先安装微信客户端");
            }

        } else {
            // QQ
            // 跳转到QQ
            if (isClientAvailable(this, "com.tencent.mobileqq")) {
                startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq"));
            } else {
                ToastUtils.show("请先安装QQ客户端");
            }
        }
    }

    /**
     * 用户头像 base64
     */
    @JavascriptInterface
    public void headUrlBase64() {
        if (!isAppPage)
            return;

        String base64 = "data:image/png;base64," + Base64Util.imageChangeBase64(GlobalUtil.getUserInfo().headImgUrl);
        Log.e("base64", base64);
        mAgentWeb.getJsAccessEntrace().quickCallJs("setUserImage", base64);

    }

    /**
     * 回到主页
     */
    @JavascriptInterface
    public void goMain() {
        // Only closes this activity, returning to whatever screen is below it.
        finish();
    }

    /**
     * 回退
     */
    @JavascriptInterface
    public void back(String type) {
        // 回到动态页面
        if ("1".equals(type)) {
            RxBus.getDefault().post(RxBusContans.ANSWER_SUCCESS, true);
            finish();
        }
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public void getUserInfo() {
        if (!isAppPage)
            return;
        getUseAuth();
    }

    /**
     * 获取用户信息
     */
    public void getUseAuth() {
        EasyHttp.post(this)
                .api(new UserInfoAuthStatusApi())
                .request(new HttpCallback<MDatas<UserAuthStatusModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<UserAuthStatusModel, Object> result) {
                        super.onSucceed(result);
                        UserInfoModel userInfoModel = GlobalUtil.getUserInfo();
                        // With no data in the response the page gets no answer, and the stored
                        // user object is left as it was.
                        if (result.getData() != null) {
                            userInfoModel.studentAuth = result.getData().studentAuth;
                            userInfoModel.orderAuth = result.getData().orderAuth;

                            String json = GsonFactory.getSingletonGson().toJson(userInfoModel);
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
     * 上传社团logo
     */
    @JavascriptInterface
    public void getTeamLogo(String base64) {
        if (!isAppPage)
            return;
        String data = base64.split(",")[1];

        try {
            getAliToken(Base64Util.decoderBase64File(data));
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 下一步选学校 立即完善资料
     */
    @JavascriptInterface
    public void goInformationPerfect() {
        if (!isAppPage)
            return;
        startActivity(new Intent(this, DepartmentsActivity.class));
    }


    /**
     * 安卓支付 立即支付跳转 弹窗
     */
    private BasePopupView popupView;

    @JavascriptInterface
    public void androidPay() {
        if (!isAppPage)
            return;


        if (!GlobalUtil.getUserInfo().userIsSettingPwd) {
            new XPopup.Builder(this).
                    asCustom(new CustomTextDialog(this)
                            .setCancelText("取消")
                            .setConfirmText("去设置")
                            .setTitle("请设置支付密码")
                            .setConfirmTextColor(R.color.color_02FE71)
                            .setContent("为确保您的账户安全，使用余额支付需设置支付密码才能使用，请点击下方按钮去设置")
                            .setListener(new CustomTextDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(BaseWebViewActivity.this, PayPassWordActivity.class);
                                    startActivity(intent);
                                }
                            }, null)
                    ).show();
        } else {


            popupView = new XPopup.Builder(this).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .autoFocusEditText(true).//弹窗内的EditText自动获取焦点
                            autoOpenSoftInput(true)//显示时自动打开输入法
                    .asCustom(
                            new InputPassWordDialog(this).setOnClickListener(new InputPassWordDialog.OnClickPassWordListener() {

                                @Override
                                public void onForget() {

                                    Intent intent = new Intent(BaseWebViewActivity.this, PayPassWordActivity.class);

                                    // isForget=true opens the password screen in its reset mode
                                    // rather than first-time setup.
                                    intent.putExtra("isForget", true);

                                    startActivity(intent);
                                }

                                @Override
                                public void onConfirm(String content) {
                                    checkPassWord(content);
                                }
                            }));
            popupView.show();
        }
    }

    /**
     * 校验支付密码是否正确
     */
    public void checkPassWord(String content) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        RequestOldPassWordModel requestOldPassWordModel = new RequestOldPassWordModel();
        requestOldPassWordModel.oldPwd = content;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestOldPassWordModel), JSON);

        EasyHttp.post(this)
                .api(new VerificationCodeApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);

                        if (result.getCode() == 0) {
                            if (popupView != null && popupView.isShow()) {
                                popupView.dismiss();
                            }

                            mAgentWeb.getJsAccessEntrace().quickCallJs("H5OnPayment", content);
                        } else {
                            // Any other code shows the server message and leaves the popup open,
                            // so the user can type again.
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
     * 根据类型跳转页面
     */
    @JavascriptInterface
    public void jumpPage(String data) {
        if (!isAppPage)
            return;

        // MainActivity gets an "index" extra, and JUMP_CIRCLE_FRAGMENT is posted with 0 here and
        // with 1 for "collection_article" below; the event goes out right after startActivity
        // returns.
        if (data.equals("collection_news_article_type") || data.equals("collection_news") ||
                data.equals("collection_news_type")) {

            // 回到动态页面
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);

            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);

        } else if (data.equals("collection_article")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);

            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 1);

        } else if (data.equals("share_success") || data.equals("share_news") || data.equals("share_article")
                || data.equals("share_news_type")) {
            // 分享
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (data.equals("release_notepad")) {
            // 笔记
            Intent intent = new Intent(this, NotepadListActivity.class);

            intent.putExtra("isShow", true);

            startActivity(intent);
        } else if (data.equals("create_news_type")) {
            // 创建小编辑
            // 是否认证过
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                Intent intent = new Intent(this, AddCompilationActivity.class);
                intent.putExtra("uid", GlobalUtil.getUserInfo().id);
                startActivity(intent);
            } else {
                checkAuth();
            }

        } else if (data.equals("release_img_text_news")) {
            // 发布图文动态
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                Intent intent = new Intent(this, ReleaseDynamicActivity.class);
                intent.putExtra("is_text_dynamic", false);
                startActivity(intent);
            } else {
                checkAuth();
            }
        } else if (data.equals("release_voice_news")) {
            // 声动动态
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                startActivity(new Intent(this, ReleaseVoiceActivity.class));
            } else {
                checkAuth();
            }
        } else if (data.equals("release_article")) {
            // 发布长文
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                Intent intent = new Intent(this, ReleaseArticlesActivity.class);
                intent.putExtra("url", WebUrlUtil.getReleaseLongArticlesHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
                startActivity(intent);
            } else {
                checkAuth();
            }
        } else if (data.equals("comment_like")) {
            // 评论  我的赞和评论
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (data.equals("news_article_comment")) {
            // 评论  动态页面
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (data.equals("intimate_friend")) {
            // 亲密好友
            Intent intent = new Intent(this, PersonalInfoPVListActivity.class);
            intent.putExtra("type_list", 1);
            intent.putExtra("uid", GlobalUtil.getUserInfo().id);
            startActivity(intent);
        } else if (data.equals("exchange_goods")) {
            // 商品兑换
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);

        }

        // Prefix matching lets the page add a suffix, so "invitation_user_12" still loads the
        // invitation page in this view.
        if (data.startsWith("invitation_user")) {

            mAgentWeb.getUrlLoader()
                    .loadUrl(WebUrlUtil.getInvitationHtml() + "?type=2&app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
        } else if (data.startsWith("buy_goods") || data.startsWith("share_goods") || data.startsWith("goods_collection")) {
            // 商品相关，不做跳转

        } else if (data.startsWith("buy_ticket") || data.startsWith("share_ticket")) {
            // 门票
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 1);
            startActivity(intent);
        } else if (data.startsWith("fans_user") || data.startsWith("news_reply") || data.startsWith("news_comment")
                || data.startsWith("news_like") || data.startsWith("news_goods_comment") || data.startsWith("user_like")) {
            // 回到动态页面
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 2);
            startActivity(intent);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (data.startsWith("search_info")) {
            // 搜索页面
            startActivity(new Intent(this, CirclesSearchActivity.class));

        } else if (data.startsWith("release_news")) {
            // 发布 动态的带标签
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                Intent intent = new Intent(this, ReleaseDynamicActivity.class);
                intent.putExtra("is_text_dynamic", false);
                startActivity(intent);
            } else {
                checkAuth();
            }

        }//    auth_id: 0, // 是否认证，0：没有任何认证, 1：认证中, 2：已认证 ，3认证被拒
        else if (data.startsWith("order_auth") || data.startsWith("goods_up")
        ) {
            // 小卖家
            if (GlobalUtil.getUserInfo().studentAuth == 2) {

                // With studentAuth 2, "order_auth" opens seller authentication, while "goods_up"
                // only shows a tip for orderAuth 0, 1 or 3; with orderAuth 2, or any other value,
                // nothing further happens.
                if (data.startsWith("order_auth")) {
                    // 认证
                    startActivity(new Intent(this, SellerAuthActivity.class));
                } else {
                    // 商品发布
                    if (GlobalUtil.getUserInfo().orderAuth != 2) {
                        if (GlobalUtil.getUserInfo().orderAuth == 0) {
                            stringTip = "您还没有认证小卖家身份，是否立即去认证？";
                            showTipDialog(GlobalUtil.getUserInfo().orderAuth, stringTip);
                            return;
                        } else if (GlobalUtil.getUserInfo().orderAuth == 1) {
                            stringTip = "您的小卖家认证正在认证中，通过认证即可发布商品";
                            showTipDialog(GlobalUtil.getUserInfo().orderAuth, stringTip);
                            return;
                        } else if (GlobalUtil.getUserInfo().orderAuth == 3) {
                            stringTip = "您的小卖家认证未通过，是否重新提交？";
                            showTipDialog(GlobalUtil.getUserInfo().orderAuth, stringTip);
                            return;
                        }

                    }

                }
            } else {
                checkAuth();
            }

        } else if (data.startsWith("daily_sign")) {
            // 签到页，不做跳转
        } else if (data.startsWith("user_auth")) {
            // The department screen opens only when studentAuth is neither 1 nor 2; otherwise the
            // call does nothing.
            if (GlobalUtil.getUserInfo().studentAuth != 2 && GlobalUtil.getUserInfo().studentAuth != 1) {

                Intent intent = new Intent(this, DepartmentsActivity.class);
                startActivity(intent);
            }
        } else if (data.contains("badge_page")) {
            // 查看证章
            startActivity(new Intent(this, BadgeListActivity.class));
        }


    }

    /**
     * Shows one dialog chosen by studentAuth: 3 gets a rejection notice whose confirm opens
     * DepartmentsActivity, 1 gets an under-review notice whose buttons run no action, and any
     * other value gets CustomNextSchoolDialog, whose confirm also opens DepartmentsActivity.
     */
    public void checkAuth() {
        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            new XPopup.Builder(this).dismissOnTouchOutside(false)
                    .asCustom(new CustomAuthStatusDialog(this)
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            })
                            .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(BaseWebViewActivity.this, DepartmentsActivity.class);

                                    startActivity(intent);
                                }
                            })).show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false).
                    asCustom(new CustomAuthStatusDialog(this)
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setContent("您的资料正在审核之中，需要等待审核通过！")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            })
                            .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                }
                            })).show();
        } else {
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .
                            asCustom(new CustomNextSchoolDialog(this)
                                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {
                                        }
                                    }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(BaseWebViewActivity.this, DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    })).show();
        }
    }

    /**
     * Holds the last tip chosen in jumpPage before it is handed to showTipDialog.
     */
    private String stringTip = "";

    // 显示对话框
    public void showTipDialog(int orderAuth, String content) {

        new XPopup.Builder(this)
                .asCustom(new CustomTextDialog(this)
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setContent(content)
                        .setTitle("温馨提示")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                                         @Override
                                         public void onConfirm() {

                                             if (orderAuth == 0 || orderAuth == 3) {
                                                 Intent intent = new Intent(BaseWebViewActivity.this, SellerAuthActivity.class);
                                                 startActivity(intent);
                                             }
                                         }
                                     }
                                , new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })

                ).show();


    }

    /**
     * Listeners are wired in initView and through the data binding, so this hook has nothing to
     * do.
     */
    @Override
    public void initListener() {

    }

    /**
     * The first page is loaded by AgentWeb in initView, so there is nothing to fetch here.
     */
    @Override
    public void loadData() {

    }

    /**
     * Back walks the web view's own history first, so the activity closes only once there is no
     * earlier page to return to.
     */
    @Override
    public void onBack(View view) {

        WebView webView = mAgentWeb.getWebCreator().getWebView();

        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }


    }

    /**
     * Scans installed packages for an exact package-name match and returns false when the list is
     * null or has no match; on Android 11 and later the list holds only packages visible to this
     * app.
     */
    public static boolean isClientAvailable(Context context, String clientPackageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(clientPackageName))
                    return true;
            }
        }
        return false;
    }

    /**
     * 分享链接
     *
     * @param platformToShare
     */
    private void showShare(String platformToShare) {
        ShareModel shareModel = new ShareModel();
        shareModel.title = "花路邀你一起风靡校园，一起掌控青春的FUN";
        shareModel.content = "你的好友通过花路，偷偷给你塞了一个红包，立即去领取吧~";
        shareModel.imgUrl = "http://share-files.example/share.png";
        shareModel.linkUrl = WebUrlUtil.getRegisterHtml() + "?inviterId=" + GlobalUtil.getUserInfo().id;
        ShareHelper.shareUrl(platformToShare, shareModel, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    /**
     * 分享门票
     *
     * @param platformToShare
     */
    private void showShareTicket(String platformToShare, String strJson) {

        ShareTicketModel shareTicketModel = GsonFactory.getSingletonGson().fromJson(strJson, ShareTicketModel.class);
        ShareModel shareModel = new ShareModel();
        shareModel.title = shareTicketModel.describe;
        shareModel.content = shareTicketModel.title;
        shareModel.imgUrl = shareTicketModel.image;
        shareModel.linkUrl = shareTicketModel.url;

        ShareHelper.shareUrl(platformToShare, shareModel, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    /**
     * 阿里云token
     */
    public void getAliToken(File file) {

        EasyHttp.post(new ApplicationLifecycle())
                .api(new AliUpFileTokenApi())
                .request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {
                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<AliTokenModel, Object> result) {
                        super.onSucceed(result);

                        upFile2(result.getData(), file.getAbsolutePath());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);

                        ToastUtils.show("上传失败");
                    }
                });
    }

    /**
     * Uploads through AliUpFileUtils, then builds the object's public URL from the bucket name and
     * the file name returned in the callback, and sends it to the page's appReturnImg function.
     */
    public void upFile2(AliTokenModel aliTokenModel, String filePath) {


        AliUpFileUtils.initOSSClient(this, filePath, aliTokenModel, new OnAliUpFileListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, CallBackModel callBackModel, OSS oss) {

                String url = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);

                // An empty or null URL counts as a failed upload, and the page gets nothing.
                if (url == null || url.isEmpty()) {

                    ToastUtils.show("上传失败");
                    return;


                }

                mAgentWeb.getJsAccessEntrace().quickCallJs("appReturnImg", url);

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtils.show("上传失败");
            }

            // Upload progress is not reported to the page.
            @Override
            public void upProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
    }


    /**
     * takePhoto runs only when storage and camera are both granted; on denial the pending chooser
     * callback is answered with null so the page is not left waiting.
     */
    public void goXXPermissions() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        if (!all) {
                            return;
                        }

                        takePhoto();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        cancelFileChooser();
                        if (never) {
                            // After a permanent denial the system permission settings open
                            // directly, without the explanation dialog that goStartPermission
                            // shows.
                            XXPermissions.startPermissionActivity(BaseWebViewActivity.this, permissions);
                        }
                    }
                });
    }


    /**
     * Answers any pending chooser callback with null, which the WebView treats as a cancel, and
     * clears it so a new chooser can be opened.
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
     * Draws the drawable at its intrinsic size; opaque drawables use RGB_565 at 2 bytes per pixel,
     * so 100x50 takes 10,000 bytes instead of 20,000 with ARGB_8888, and a drawable with no
     * intrinsic size (-1) makes createBitmap throw.
     */
    public static final Bitmap drawableToBitmap(Drawable drawlable) {

        Bitmap bitmap = Bitmap.createBitmap(drawlable.getIntrinsicWidth(), drawlable.getIntrinsicHeight(),
                drawlable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);

        drawlable.setBounds(0, 0, drawlable.getIntrinsicWidth(), drawlable.getIntrinsicHeight());
        drawlable.draw(canvas);

        return bitmap;
    }

    /**
     * Shared by the image bridge methods after a permanent storage denial; confirm opens the app's
     * permission settings through XXPermissions, and cancel only closes the dialog.
     */
    public static void goStartPermission(FragmentActivity context, List<String> permissions) {
        new XPopup.Builder(context)
                .asCustom(new CustomTextDialog(context)
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setTitle("温馨提示")
                        .setContent("请前往设置页开启存储权限")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                                         @Override
                                         public void onConfirm() {
                                             XXPermissions.startPermissionActivity(context, permissions);
                                         }
                                     }
                                , new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })

                ).show();
    }

}
