/*
 * Shows a long article in an embedded AgentWeb page above a paged list of its comments, and lets
 * the user like, collect, follow, give flowers to, share, report or delete it. The article id
 * comes from a deep-link argument or the "id" extra; loadData fetches the detail, whose success
 * also requests the first comment page, and each reply thread opens in a bottom-sheet dialog that
 * pages its own replies. Comment and reply actions post JSON bodies through EasyHttp, then patch
 * commentsInfoList or replyTopLists in place and notify the matching adapter. isDetail and
 * moreReplyPosition are shared state that tell later callbacks whether an action came from the
 * main list or the dialog, and which comment it concerns. Changes are broadcast on RxBus under
 * CIRCLES_DYNAMIC, and this screen's own subscriber consumes the new-comment and follow events to
 * update its counter and follow button.
 */
package com.garrilix.hualu.circles.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.itheima.roundedimageview.RoundedImageView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.adapter.ArticlesCommentAdapter;
import com.garrilix.hualu.circles.adapter.ArticlesHeadAdapter;
import com.garrilix.hualu.circles.adapter.CommentDialogSingleAdapter;
import com.garrilix.hualu.circles.api.ArticlesCollectionApi;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.CirclesCommentsListApi;
import com.garrilix.hualu.circles.api.CirclesDeleteApi;
import com.garrilix.hualu.circles.api.CirclesDetailApi;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.CommentDeleteApi;
import com.garrilix.hualu.circles.api.CommentReplyApi;
import com.garrilix.hualu.circles.api.CommentsApi;
import com.garrilix.hualu.circles.api.CommentsLikeApi;
import com.garrilix.hualu.circles.api.GiveFlowersApi;
import com.garrilix.hualu.circles.api.ReplyDeleteApi;
import com.garrilix.hualu.circles.api.ReplyListApi;
import com.garrilix.hualu.circles.api.ShareSuccessApi;
import com.garrilix.hualu.circles.model.DeleteReplyModel;
import com.garrilix.hualu.circles.model.EggPrizeModel;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.RequestCommentsLikeModel;
import com.garrilix.hualu.circles.model.RequestCommentsModel;
import com.garrilix.hualu.circles.model.RequestDeleteCommentModel;
import com.garrilix.hualu.circles.model.RequestDeleteReplyModel;
import com.garrilix.hualu.circles.model.RequestGiveFlowersModel;
import com.garrilix.hualu.circles.model.RequestReleaseCommentModel;
import com.garrilix.hualu.circles.model.RequestReplyComment;
import com.garrilix.hualu.circles.model.RequestReplyListModel;
import com.garrilix.hualu.circles.model.RequestShareSuccessModel;
import com.garrilix.hualu.databinding.ActivityLongArticlesDetailBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.RxCollectModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.RecyclerViewUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CirclesBottomDialog;
import com.garrilix.hualu.view.CustomCopyDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.EggsDialog;
import com.garrilix.hualu.view.InputTextMsgDialog;
import com.garrilix.hualu.view.ShareDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 长文章详情页
 */
public class LongArticlesDetailActivity extends BaseDarkStatusActivity {

    private ActivityLongArticlesDetailBinding binding;
    private static final String TAG = LongArticlesDetailActivity.class.getSimpleName();

    //配置scheme
    public static final String ACTION_DEEP_LINK_METHOD = "deep_link_method";
    public static final String ACTION_DEEP_LINK_COMPLEX = "deep_link_complex";

    /**
     * Deep-link article id as text, or null for a normal launch. Because the field is static it
     * outlives one instance, so onCreate reassigns it on every launch before initView converts it
     * into id.
     */
    private static String arg = null;
    /**
     * Page address from the "url" extra; initView loads it into the WebView, and nothing else
     * reads it.
     */
    private String url;
    private AgentWeb mAgentWeb;
    /**
     * RxBus subscription created in initView and disposed in onDestroy.
     */
    private Disposable subscribe;

    /**
     * Header of the reply dialog that shows the thread's parent comment; show() rewrites its
     * contents for each thread and initListener attaches the header like click to it.
     */
    private View headView;

    /**
     * Replies shown in the bottom-sheet dialog for the comment at moreReplyPosition.
     * bottomSheetAdapter is built on this same list object, and getMoreReply clears and refills it
     * rather than replacing it, so the adapter keeps seeing the current contents.
     */
    private List<FriendDynamicsModel.ReplyTopList> replyTopLists = new ArrayList<>();

    private ArticlesHeadAdapter headAdapter;
    private ArticlesCommentAdapter commentAdapter;
    private CommentDialogSingleAdapter bottomSheetAdapter;

    private BottomSheetDialog bottomSheetDialog;
    /**
     * Last offset reported by the sheet's onSlide. The state callback hides the sheet when it
     * settles with this at or below -0.28, and show() resets it to 0 so a value left by an earlier
     * drag cannot hide a freshly opened sheet.
     */
    private float slideOffset = 0;

    /**
     * Routes shared callbacks: commentsLike, deleteReply and replyComment read it to decide
     * whether to patch the main list's preview replies or the dialog's reply list and header.
     * Main-list clicks set it true, opening a thread and dialog clicks set it false.
     */
    private boolean isDetail = true; // true是首页回复 false是弹框里的回复
    /**
     * Index into commentsInfoList of the comment whose thread is open or whose reply was last
     * tapped; dialog replies, the dialog header like, the dialog comment bar and replyComment's
     * update all resolve the comment through it.
     */
    private int moreReplyPosition; //加载更多回复的位  用于更新局部数据

    /**
     * Main comment paging: pageNo and the loadIndex cursor go into getCommentsList, and isLoad
     * true appends the response while false replaces the list.
     */
    private int pageNo = 1;
    /**
     * Dialog reply paging, the counterpart of pageNo, loadIndex and isLoad: replyPageNo,
     * lastItemId and isReplyLoad feed getMoreReply.
     */
    private int replyPageNo = 1;
    private boolean isLoad, isReplyLoad;
    private int loadIndex;
    /**
     * Top of the tapped item in pixels; the dialog list is scrolled by it when the input opens and
     * back by the negated value when the input closes.
     */
    private int offsetY;

    /**
     * Comments shown by commentAdapter. The adapter is constructed on this same list object, so
     * in-place edits followed by a notify call show on screen.
     */
    private List<FriendDynamicsModel.CommentsInfo> commentsInfoList = new ArrayList<>();
    /**
     * Users who have given flowers; isGiveFlowers scans it and giveFlowers appends the current
     * user. showView swaps in the server's list only when that list is non-empty.
     */
    private List<FriendDynamicsModel.PetalUserHeadList> petalUserHeadListList = new ArrayList<>();
    private FriendDynamicsModel dynamicsModel;
    /**
     * id is the article id sent in nearly every request; friendEachOther mirrors the follow state,
     * where 1 and 3 show the followed style and any other value the follow style.
     */
    private int id, lastItemId, friendEachOther;
    /**
     * Reply input dialog; a new instance is built on each open so its send listener captures that
     * call's ids.
     */
    private InputTextMsgDialog inputTextMsgDialog;

    /**
     * 弹框头部评论的控件
     */
    private ImageView likeImg;
    /**
     * Like icon and count in the dialog header, assigned by show() and restyled by commentsLike
     * whenever isDetail is false.
     */
    private TextView likeNum;

    /**
     * Dialog的控件
     */
    private RecyclerView rv_dialog_lists;
    /**
     * Dialog controls found in showSheetDialog. This refreshLayout pages replies in the dialog and
     * is separate from binding.refreshLayout, which pages the main comments.
     */
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout rl_comment;
    /**
     * Scroll helper attached to the dialog list in initListener and destroyed in onDestroy.
     */
    private RecyclerViewUtil mRecyclerViewUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Deep-link data is read before super.onCreate, so arg already holds this launch's value
        // before any later setup reads it.
        Intent intent = getIntent();
        if (intent.getBooleanExtra("is_deep_link_flag", false)) {//判断是否是深度连接
            Bundle data = intent.getExtras();
            // Both named deep-link actions carry the id under "productId"; any other action falls
            // back to an "arg" extra, and when that is absent arg stays null so initView uses the
            // "id" extra.
            if (ACTION_DEEP_LINK_METHOD.equals(intent.getAction())) {
                arg = data.getString("productId");
            } else if (ACTION_DEEP_LINK_COMPLEX.equals(intent.getAction())) {
                arg = data.getString("productId");
            } else {
                if (data.containsKey("arg")) {
                    arg = data.getString("arg");
                } else {
                    arg = null;
                }
            }
            if (arg != null)
                Log.d(TAG, "Deeplink params: " + arg);
        } else {
            // A normal launch clears arg so a value left by an earlier deep-link launch is not
            // reused for this article.
            arg = null;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Binds this activity as the layout's view model, so the layout's binding expressions can
        // refer to it.
        binding = ActivityLongArticlesDetailBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.transparent)
                .statusBarColor(R.color.transparent)
                .init();

        // Placeholder title; showView replaces it with the author's name, and the scroll listener
        // keeps it hidden until the page has scrolled 200 dp.
        binding.titleText.setText("文章详情");

        url = getIntent().getStringExtra("url");
        // The deep-link id takes precedence over the "id" extra. arg must be a decimal integer
        // string, since Integer.valueOf throws NumberFormatException otherwise, and a missing "id"
        // extra gives 0.
        if (arg == null) {
            id = getIntent().getIntExtra("id", 0);
        } else {
            id = Integer.valueOf(arg);
        }

        // The WebView is created inside binding.webParent with the pass-through chrome client and
        // the client that expands it once loaded, and starts loading url straight away.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.webParent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(chromeClient)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);

        // An alpha of 1 out of 255 makes the WebView and its parent almost fully transparent while
        // keeping the colour channels at 14, 14, 14.
        mAgentWeb.getWebCreator().getWebView().setBackgroundColor(Color.argb(1, 14, 14, 14));
        ((View) mAgentWeb.getWebCreator().getWebView().getParent())
                .setBackgroundColor(Color.argb(1, 14, 14, 14));

        // Exposes this activity to page scripts as the "android" object; only methods marked
        // @JavascriptInterface, here goPersonalHome, can be called from the page.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", this);

        mRecyclerViewUtil = new RecyclerViewUtil();

        // Pull-to-refresh is off for the comment list; this layout is used only for load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new ArticlesCommentAdapter(commentsInfoList);

        // Empty view shown only after a comment load comes back with no items at all; it starts
        // hidden so nothing appears while the first page is still loading.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.imageView);
        emptyImg.setBackgroundResource(R.mipmap.illustration_kongzhuangtai_dongtaipinglun);

        TextView dataTip = (TextView) emptyView.findViewById(R.id.dataTip);
        dataTip.setText("快去成为第一个评论的人吧");
        dataTip.setTextColor(getResources().getColor(R.color.color_7f7f7f));
        dataTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        commentAdapter.setEmptyView(emptyView);
        commentAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(commentAdapter);
        commentAdapter.notifyDataSetChanged();

        // Registers these child views so taps on them reach the child-click listener in
        // initListener instead of the item click.
        commentAdapter.addChildClickViewIds(R.id.like_img, R.id.like_num, R.id.headImg, R.id.userName);
        // Nested scrolling is off so the list moves with the surrounding NestedScrollView together
        // with the web page instead of scrolling on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);

        //刷新首页数据
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class)
                .subscribe(new Consumer<RxBusDetailModel>() {
                    @Override
                    public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                        if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION) {
                            if (dynamicsModel.uid == rxBusDetailModel.uid) {
                                friendEachOther = rxBusDetailModel.friendEachOther;
                                dynamicsModel.friendEachOther = rxBusDetailModel.friendEachOther;
                                // Same styling rule as showView: 1 or 3 gives the grey followed
                                // button, any other value the green follow button.
                                if (friendEachOther == 1 || friendEachOther == 3) {
                                    binding.attentionLayout.setText("已关注");
                                    binding.attentionLayout.setTextColor(Color.parseColor("#B8B8B8"));
                                    binding.attentionLayout.getShapeDrawableBuilder()
                                            .setStrokeGradientColors(Color.parseColor("#2B2B2B"), Color.parseColor("#2B2B2B"))
                                            .intoBackground();
                                } else {
                                    binding.attentionLayout.setText("关注");
                                    binding.attentionLayout.setTextColor(getResources().getColor(R.color.color_02FE71));
                                    binding.attentionLayout.getShapeDrawableBuilder()
                                            .setStrokeGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71"))
                                            .intoBackground();
                                }
                            }
                        } else if (rxBusDetailModel.typeEnum == TypeEnum.ARTICLES_COMMENT) {
                            if (dynamicsModel.id == rxBusDetailModel.id) {
                                addCommentCount(1);
                            }
                        }
                    }
                });

        // The retry action of the multi-state page calls loadData, which reloads the detail and,
        // through it, the first comment page.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStatePage) {
                loadData();
            }
        });

        // This first call only builds the reply dialog without showing it; initListener depends on
        // the views it creates.
        showSheetDialog();
    }

    /**
     * Shows the existing reply dialog, or on the first call builds it without showing it. The
     * build inflates the sheet layout, wires the close icon and comment bar, creates
     * bottomSheetAdapter over replyTopLists with the comment header, and configures the sheet's
     * behavior so a downward fling hides and dismisses it.
     */
    private void showSheetDialog() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.show();
        } else {
            final View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
            ImageView iv_close = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
            rv_dialog_lists = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);
            refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
            rl_comment = (RelativeLayout) view.findViewById(R.id.rl_comment);

            iv_close.setOnClickListener(v -> bottomSheetDialog.dismiss());

            // The comment bar inside the dialog answers the thread's parent comment: commentId 0
            // and rootCommentId set to the comment at moreReplyPosition. isDetail keeps the false
            // value set when the thread was opened, so replyComment reloads the dialog list
            // afterwards.
            rl_comment.setOnClickListener(v -> initInputTextMsgDialog(null, true,
                    0, commentsInfoList.get(moreReplyPosition).id,
                    commentsInfoList.get(moreReplyPosition).commentUserName));

            rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
            // Adapter over replyTopLists; taps on replyHeadImg, replyName and commentName go to
            // its child-click listener set in initListener.
            bottomSheetAdapter = new CommentDialogSingleAdapter(replyTopLists);
            bottomSheetAdapter.addChildClickViewIds(R.id.replyHeadImg, R.id.replyName, R.id.commentName);
            rv_dialog_lists.setHasFixedSize(true);

            //初始化head view
            headView = View.inflate(this, R.layout.dialog_layout_comment_head, null);
            // The header is added once and reused for every thread; show() rewrites its contents.
            bottomSheetAdapter.addHeaderView(headView);

            rv_dialog_lists.setNestedScrollingEnabled(false);
            rv_dialog_lists.setAdapter(bottomSheetAdapter);
            bottomSheetAdapter.notifyDataSetChanged();

            // Back press cannot cancel the sheet, but a touch outside closes it; show() and the
            // reopen branch reapply the same pair before each showing.
            bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
            bottomSheetDialog.setContentView(view);
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.setCanceledOnTouchOutside(true);

            // The behavior lives on the dialog's container, which is the view's parent after
            // setContentView. A peek height equal to the display height makes the sheet open at
            // full height rather than partway.
            final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            mDialogBehavior.setPeekHeight(getWindowHeight());
            mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    Log.e("bottomSheetDialog", newState + "");
                    // 5 is BottomSheetBehavior.STATE_HIDDEN, so a hidden sheet also dismisses the
                    // dialog. 2 is STATE_SETTLING: when the user lets go after dragging down past
                    // -0.28, the sheet is forced hidden instead of springing back; an offset of
                    // -0.4 hides it, -0.1 does not.
                    if (newState == 5) {
                        bottomSheetDialog.dismiss();
                    } else if (newState == 2) {
                        if (slideOffset <= -0.28) {
                            mDialogBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // Kept on the activity because onStateChanged receives no offset of its own.
                    LongArticlesDetailActivity.this.slideOffset = slideOffset;
                }
            });
        }
    }

    /**
     * Every override forwards straight to AgentWeb's default, so titles, progress and script
     * dialogs keep the library's behavior.
     */
    private final WebChromeClient chromeClient = new WebChromeClient() {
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
    };

    /**
     * Adds the resize on page load; requests and page starts otherwise follow the default
     * behavior, apart from logging.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("onPageStarted", url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("onPageFinished", url);
            // The resize runs only when the reported progress is 100. Switching the height from
            // match-parent to WRAP_CONTENT lets the WebView take the page's full height inside the
            // scroll view, and only then are the divider and the comment list revealed below it.
            // The cast requires the WebView's layout params to be FrameLayout params.
            int progress = view.getProgress();
            if (progress == 100) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mAgentWeb.getWebCreator().getWebView().getLayoutParams();
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                mAgentWeb.getWebCreator().getWebView().setLayoutParams(layoutParams);

                binding.lineLayout.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
            super.onPageFinished(view, url);
        }
    };


    /**
     * 跳转个人主页
     */
    @JavascriptInterface
    public void goPersonalHome() {
        // Called from the page's script through the "android" object registered in initView, and
        // opens the author's home page from dynamicsModel. Such calls arrive on a WebView
        // background thread, not the main thread.
        Intent intent = new Intent(this, UserHomeActivity.class);
        intent.putExtra("id", dynamicsModel.uid);
        startActivity(intent);
    }

    @Override
    public void loadData() {
        // Entry point for the first load and for retries from the multi-state page.
        getArticlesDetail();
    }

    /**
     * Fetches the article by id. On success the first comment page is requested before
     * dynamicsModel is assigned, then the header is filled from the result; a null data field
     * leaves dynamicsModel null and the header untouched. Failure only runs the base callback's
     * handling.
     */
    public void getArticlesDetail() {
        EasyHttp.post(this)
                .api(new CirclesDetailApi(id))
                .request(new HttpCallback<MDatas<FriendDynamicsModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<FriendDynamicsModel, Object> result) {
                        super.onSucceed(result);
                        getCommentsList();
                        dynamicsModel = result.getData();
                        if (dynamicsModel != null) {
                            showView(dynamicsModel);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Fills the title bar and action bar from the detail. The follow button is hidden when the
     * author is the signed-in user, collect and like icons follow the current user's flags, and
     * comment and like counts of zero or less show their text labels while larger ones go through
     * MathUtils.formatBigNum.
     */
    public void showView(FriendDynamicsModel content) {
        Glide.with(this)
                .load(content.headImg)
                .apply(new RequestOptions()
                        .error(R.mipmap.quexing_icon_nv)
                        .placeholder(R.mipmap.quexing_icon_nv))
                .into(binding.titleHeadImg);

        binding.titleText.setText(content.userName);
        if (content.uid == GlobalUtil.getUserInfo().id) {
            binding.attentionLayout.setVisibility(View.GONE);
        }

        // Cached so onClickAttention can test the follow state from the field.
        friendEachOther = content.friendEachOther;
        if (friendEachOther == 1 || friendEachOther == 3) {
            binding.attentionLayout.setText("已关注");
            binding.attentionLayout.setTextColor(Color.parseColor("#B8B8B8"));
            binding.attentionLayout.getShapeDrawableBuilder()
                    .setStrokeGradientColors(Color.parseColor("#2B2B2B"), Color.parseColor("#2B2B2B"))
                    .intoBackground();
        } else {
            binding.attentionLayout.setText("关注");
            binding.attentionLayout.setTextColor(getResources().getColor(R.color.color_02FE71));
            binding.attentionLayout.getShapeDrawableBuilder()
                    .setStrokeGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71"))
                    .intoBackground();
        }

        if (content.currentUserIsCollection) {
            binding.collectImg.setBackgroundResource(R.mipmap.wenzhangxiangqing_icon_yishoucang);
        } else {
            binding.collectImg.setBackgroundResource(R.mipmap.wenzhangxiangqing_icon_shoucang);
        }

        if (content.currentUserIsLike) {
            binding.likeImg.setBackgroundResource(R.mipmap.wenzhangxiangqing_icon_yidianzan);
        } else {
            binding.likeImg.setBackgroundResource(R.mipmap.wenzhangxiangqing_icon_dianzan);
        }

        if (content.commentNum <= 0) {
            binding.commentNum.setText("评论");
        } else {
            binding.commentNum.setText(MathUtils.formatBigNum(String.valueOf(content.commentNum)));
        }

        if (content.likeNum <= 0) {
            binding.likeNum.setText("点赞");
        } else {
            binding.likeNum.setText(MathUtils.formatBigNum(String.valueOf(content.likeNum)));
        }

        // The flower-giver list is replaced only by a non-empty response; otherwise the earlier
        // list object stays in place.
        if (content.petalUserHeadList != null && content.petalUserHeadList.size() > 0) {
            petalUserHeadListList = content.petalUserHeadList;
        }
    }

    /**
     * Requests one page of 20 comments for this article, sending both pageNo and the id of the
     * last loaded comment as a cursor. isLoad decides whether the response replaces or extends
     * commentsInfoList; the main refresh layout's load-more spinner is stopped on success and
     * marked failed on failure.
     */
    public void getCommentsList() {
        RequestCommentsModel model = new RequestCommentsModel();
        model.pageNo = pageNo;
        model.pageSize = 20;
        model.targetId = id;
        model.targetType = "dynamic";
        model.lastItemId = loadIndex;

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);

        EasyHttp.post(this)
                .api(new CirclesCommentsListApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel.CommentsInfo>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel.CommentsInfo>, Object> result) {
                        super.onSucceed(result);
                        binding.refreshLayout.finishLoadMore();
                        if (!isLoad) {
                            commentsInfoList.clear();
                        }

                        // A full page of 20 keeps load-more enabled; a shorter or null page marks
                        // the end. For example 20 items allow another load and 7 do not; a page of
                        // exactly 20 at the end leads to one more request, which then ends paging.
                        if (result.getData() != null && result.getData().size() >= 20) {
                            binding.refreshLayout.setNoMoreData(false);
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        if (result.getData() != null) {
                            commentsInfoList.addAll(result.getData());
                            commentAdapter.setList(commentsInfoList);
                        }

                        // The tip text and empty view follow the whole list, not this page, so an
                        // empty later page keeps the filled state.
                        if (commentsInfoList != null && commentsInfoList.size() > 0) {
                            binding.tips.setText("瞧瞧Ta们说了些啥");
                            commentAdapter.getEmptyLayout().setVisibility(View.GONE);
                        } else {
                            binding.tips.setText("Ta们竟然啥都没说");
                            commentAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                        }

                        commentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        binding.refreshLayout.finishLoadMore(false);
                    }
                });
    }

    /**
     * Opens the input for a new top-level comment. The click counts only when
     * XClickUtil.isFastDoubleClick returns true for a 1000 ms window, the same guard used by the
     * other click handlers here.
     */
    public void commentDialog(View v) {
        if (!XClickUtil.isFastDoubleClick(v, 1000))
            return;

        isDetail = true;
        initInputTextMsgDialog(null, false, 0, 0, null);
    }

    /*
     * 聊天软键盘
     * */
    private void initInputTextMsgDialog(View view, boolean isReaply, int commentId, int rootCommentId, String commentName) {
        // The previous dialog is always torn down first, so the null check below always passes and
        // each open gets a new dialog whose listener captures this call's isReaply, commentId and
        // rootCommentId, with commentName as hint. A null view skips the scroll; otherwise the
        // item's top is saved in offsetY and the dialog list scrolled by it, and the dismiss
        // callback scrolls back by -offsetY.
        dismissInputDialog();
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
            if (commentName != null) {
                inputTextMsgDialog.setHint("回复 " + commentName);
            }
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // isReaply true sends a reply through replyComment, false a new top-level
                    // comment through releaseComments.
                    addComment(isReaply, commentId, rootCommentId, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }

        showInputTextMsgDialog();
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Dismisses the dialog if showing, cancels it, then drops the reference so the next open
     * builds a fresh one.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    @Override
    public void initListener() {
        // initListener dereferences headView, bottomSheetAdapter, refreshLayout and
        // rv_dialog_lists, so it depends on showSheetDialog having already built them in initView.
        binding.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Cursor paging: the next request carries the last comment's id and the following
                // page number, and with an empty list both reset to the first page. For example 20
                // loaded comments ending with id 512 send loadIndex 512 and pageNo 2.
                isLoad = true;
                if (commentsInfoList.size() > 0) {
                    loadIndex = commentsInfoList.get(commentsInfoList.size() - 1).id;
                    pageNo += 1;
                } else {
                    loadIndex = 0;
                    pageNo = 1;
                }
                getCommentsList();
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {

            }
        });

        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull @NotNull View view, int position) {
                // moreReplyPosition is set before the click guard, so even a rejected tap moves it
                // to this comment.
                moreReplyPosition = position;
                if (!XClickUtil.isFastDoubleClick(view, 1000))
                    return;

                isDetail = true;
                // Another user's comment opens a reply with commentId 0 and rootCommentId set to
                // the comment's id, passing the item view so the input scroll uses its position;
                // the user's own comment asks to delete it instead.
                if (GlobalUtil.getUserInfo().id != commentsInfoList.get(position).uid) {
                    initInputTextMsgDialog(view, true, 0,
                            commentsInfoList.get(position).id,
                            commentsInfoList.get(position).commentUserName);
                } else {
                    new XPopup.Builder(LongArticlesDetailActivity.this)
                            .asCustom(new CustomTextDialog(LongArticlesDetailActivity.this)
                                    .setConfirmText("删除")
                                    .setConfirmTextColor(R.color.color_02FE71)
                                    .setCancelText("取消")
                                    .setTitle("温馨提示")
                                    .setContent("确定删除这条评论吗")
                                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            deleteComment(position);
                                        }
                                    }, new CustomTextDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }))
                            .show();
                }
            }
        });

        // Like icon or count toggles this comment's like; avatar or name goes through
        // goPersonalInfo, which closes this screen when the commenter is the author.
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter,
                                         @NonNull @NotNull View view, int position) {
                if (!XClickUtil.isFastDoubleClick(view, 1000))
                    return;

                if (view.getId() == R.id.like_img || view.getId() == R.id.like_num) {
                    commentsLike(commentsInfoList.get(position).id, id, position);
                } else if (view.getId() == R.id.headImg || view.getId() == R.id.userName) {
                    goPersonalInfo(commentsInfoList.get(position).uid);
                }
            }
        });

        // Long press offers copying the comment text to the clipboard. Returning false leaves the
        // long press unconsumed.
        commentAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull @NotNull BaseQuickAdapter adapter,
                                           @NonNull @NotNull View view, int position) {
                new XPopup.Builder(LongArticlesDetailActivity.this)
                        .asCustom(new CustomCopyDialog(LongArticlesDetailActivity.this)
                                .setOnClickCopyListener(new CustomCopyDialog.OnClickCopyListener() {
                                    @Override
                                    public void onClick() {
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(
                                                Context.CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText(null,
                                                commentsInfoList.get(position).commentContent);
                                        clipboardManager.setPrimaryClip(clipData);
                                        ToastUtils.show("复制成功");
                                    }
                                }))
                        .show();
                return false;
            }
        });

        // Long press on a preview reply inside a comment copies that reply's text, addressed by
        // comment index and reply index.
        commentAdapter.setOnLongClickCopyListener(new ArticlesCommentAdapter.OnLongClickCopyListener() {
            @Override
            public void onLongClickCopy(int parentPos, int childPos) {
                new XPopup.Builder(LongArticlesDetailActivity.this)
                        .asCustom(new CustomCopyDialog(LongArticlesDetailActivity.this)
                                .setOnClickCopyListener(new CustomCopyDialog.OnClickCopyListener() {
                                    @Override
                                    public void onClick() {
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(
                                                Context.CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText(null,
                                                commentsInfoList.get(parentPos)
                                                        .replyTopList
                                                        .get(childPos)
                                                        .commentContent);
                                        clipboardManager.setPrimaryClip(clipData);
                                        ToastUtils.show("复制成功");
                                    }
                                }))
                        .show();
            }
        });

        // Like button in the dialog header; it targets the thread's parent comment, and since
        // isDetail is false while a thread is open, commentsLike also restyles this header.
        headView.findViewById(R.id.like_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!XClickUtil.isFastDoubleClick(view, 1000))
                    return;

                commentsLike(commentsInfoList.get(moreReplyPosition).id, id, moreReplyPosition);
            }
        });

        commentAdapter.setOnClickMoreReplyCommentListener(new ArticlesCommentAdapter.OnClickMoreReplyCommentListener() {
            @Override
            public void moreReply(int position) {
                // Opening a thread switches to dialog mode and restarts reply paging at page 1
                // with no cursor; getMoreReply shows the dialog once the first page arrives.
                isDetail = false;
                moreReplyPosition = position;

                isReplyLoad = false;
                replyPageNo = 1;
                lastItemId = 0;
                getMoreReply(position);
            }

            @Override
            public void goPersonalHome(int position) {
                goPersonalInfo(position);
            }

            @Override
            public void reply(int parentPos, int childPos) {
                // Tapping a preview reply answers it using the reply's own id and root comment id,
                // or, for the user's own reply, asks to delete it through deleteReply in main-list
                // mode.
                isDetail = true;
                moreReplyPosition = parentPos;
                if (GlobalUtil.getUserInfo().id != commentsInfoList.get(parentPos).replyTopList.get(childPos).uid) {
                    initInputTextMsgDialog(null, true,
                            commentsInfoList.get(parentPos).replyTopList.get(childPos).id,
                            commentsInfoList.get(parentPos).replyTopList.get(childPos).rootCommentId,
                            commentsInfoList.get(parentPos).replyTopList.get(childPos).commentUserName);
                } else {
                    new XPopup.Builder(LongArticlesDetailActivity.this)
                            .asCustom(new CustomTextDialog(LongArticlesDetailActivity.this)
                                    .setConfirmText("删除")
                                    .setConfirmTextColor(R.color.color_02FE71)
                                    .setCancelText("取消")
                                    .setTitle("温馨提示")
                                    .setContent("确定删除这条回复吗")
                                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            deleteReply(parentPos, childPos);
                                        }
                                    }, new CustomTextDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }))
                            .show();
                }
            }
        });

        bottomSheetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull @NotNull View view, int position) {
                if (!XClickUtil.isFastDoubleClick(view, 1000))
                    return;

                // In the dialog, tapping a reply answers it, or deletes it when it is the user's
                // own; deletion passes moreReplyPosition as the parent and the tapped index into
                // replyTopLists.
                isDetail = false;
                if (GlobalUtil.getUserInfo().id != replyTopLists.get(position).uid) {
                    initInputTextMsgDialog(view, true,
                            replyTopLists.get(position).id,
                            replyTopLists.get(position).rootCommentId,
                            replyTopLists.get(position).commentUserName);
                } else {
                    new XPopup.Builder(LongArticlesDetailActivity.this)
                            .asCustom(new CustomTextDialog(LongArticlesDetailActivity.this)
                                    .setConfirmText("删除")
                                    .setConfirmTextColor(R.color.color_02FE71)
                                    .setCancelText("取消")
                                    .setContent("确定删除这条回复吗")
                                    .setListener(new CustomTextDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            isDetail = false;
                                            deleteReply(moreReplyPosition, position);
                                        }
                                    }, new CustomTextDialog.OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }))
                            .show();
                }
            }
        });

        bottomSheetAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull @NotNull BaseQuickAdapter adapter,
                                           @NonNull @NotNull View view, int position) {
                new XPopup.Builder(LongArticlesDetailActivity.this)
                        .asCustom(new CustomCopyDialog(LongArticlesDetailActivity.this)
                                .setOnClickCopyListener(new CustomCopyDialog.OnClickCopyListener() {
                                    @Override
                                    public void onClick() {
                                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(
                                                Context.CLIPBOARD_SERVICE);
                                        ClipData clipData = ClipData.newPlainText(null,
                                                replyTopLists.get(position).commentContent);
                                        clipboardManager.setPrimaryClip(clipData);
                                        ToastUtils.show("复制成功");
                                    }
                                }))
                        .show();
                return false;
            }
        });

        bottomSheetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter,
                                         @NonNull @NotNull View view, int position) {
                // Avatar and reply name open the replier's page and commentName opens the
                // replied-to user's page. The dialog is dismissed after every child tap, including
                // taps the guard rejects.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (view.getId() == R.id.replyHeadImg) {
                        goPersonalInfo(replyTopLists.get(position).uid);
                    } else if (view.getId() == R.id.replyName) {
                        goPersonalInfo(replyTopLists.get(position).uid);
                    } else if (view.getId() == R.id.commentName) {
                        goPersonalInfo(replyTopLists.get(position).commentTargetUserId);
                    }
                }
                bottomSheetDialog.dismiss();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Dialog reply paging mirrors the main list with pages of 10: load-more sends the
                // last reply's id and the next page number, falling back to page 1 when the list
                // is empty.
                isReplyLoad = true;
                if (replyTopLists.size() > 0) {
                    lastItemId = replyTopLists.get(replyTopLists.size() - 1).id;
                    replyPageNo += 1;
                } else {
                    lastItemId = 0;
                    replyPageNo = 1;
                }
                getMoreReply(moreReplyPosition);
            }

            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts the thread at page 1 with no cursor, replacing the
                // list.
                isReplyLoad = false;
                lastItemId = 0;
                replyPageNo = 1;
                getMoreReply(moreReplyPosition);
            }
        });

        // Attaches the helper's scroll listener to the dialog list built by showSheetDialog.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }

        // 200 dp is converted to pixels once, 600 px at a density of 3. The title avatar and name
        // stay hidden until the page scrolls that far, and nothing changes before the detail has
        // loaded.
        int height = BGAQRCodeUtil.dp2px(this, 200);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (dynamicsModel != null) {
                    if (scrollY < height) {
                        binding.titleHeadImg.setVisibility(View.GONE);
                        binding.titleText.setVisibility(View.GONE);
                    } else {
                        binding.titleHeadImg.setVisibility(View.VISIBLE);
                        binding.titleText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Deletes the comment at parentPos on the server, then drops it from the list. The removed
     * count is the comment plus its preview replies, so three entries in replyTopList give -4;
     * that value goes out in an ARTICLES_COMMENT_DELETE event, which this screen's subscriber
     * ignores, and directly to addCommentCount.
     */
    public void deleteComment(int parentPos) {
        RequestDeleteCommentModel model = new RequestDeleteCommentModel();
        model.id = commentsInfoList.get(parentPos).id;
        model.targetType = "dynamic";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, GsonFactory.getSingletonGson().toJson(model));
        EasyHttp.post(this)
                .body(body)
                .api(new CommentDeleteApi())
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);

                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                        rxBusDetailModel.typeEnum = TypeEnum.ARTICLES_COMMENT_DELETE;
                        rxBusDetailModel.id = dynamicsModel.id;
                        rxBusDetailModel.uid = dynamicsModel.uid;
                        rxBusDetailModel.count = 0 - commentsInfoList.get(parentPos).replyTopList.size() - 1;
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);

                        // The count is read before the removal, because afterwards parentPos names
                        // a different comment.
                        addCommentCount(0 - commentsInfoList.get(parentPos).replyTopList.size() - 1);
                        commentsInfoList.remove(parentPos);
                        commentAdapter.setList(commentsInfoList);
                        commentAdapter.notifyItemRemoved(parentPos);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Deletes one reply. In dialog mode childPos indexes replyTopLists; in main-list mode it
     * indexes the parent comment's replyTopList. The id is taken now, before the request is sent.
     */
    public void deleteReply(int parentPos, int childPos) {
        RequestDeleteReplyModel model = new RequestDeleteReplyModel();
        if (!isDetail) {
            model.id = replyTopLists.get(childPos).id;
        } else {
            model.id = commentsInfoList.get(parentPos).replyTopList.get(childPos).id;
        }
        model.targetType = "dynamic";

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, GsonFactory.getSingletonGson().toJson(model));
        EasyHttp.post(this)
                .api(new ReplyDeleteApi())
                .body(body)
                .request(new HttpCallback<MDatas<DeleteReplyModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<DeleteReplyModel, Object> data) {
                        super.onSucceed(data);
                        // Only code 0 updates the screen. In dialog mode the reply leaves the
                        // dialog list and the parent's preview replies and remaining count are
                        // replaced with the server's topList and balanceNum; in main-list mode the
                        // reply is removed from the preview locally and only balanceNum comes from
                        // the server.
                        if (data.getCode() == 0) {
                            if (!isDetail) {
                                replyTopLists.remove(childPos);
                                bottomSheetAdapter.setList(replyTopLists);
                                bottomSheetAdapter.notifyItemRemoved(childPos);

                                commentsInfoList.get(parentPos).replyTopList = data.getData().topList;
                                commentsInfoList.get(parentPos).replyBalanceNum = data.getData().balanceNum;
                                commentAdapter.setList(commentsInfoList);
                                commentAdapter.notifyItemChanged(parentPos);
                            } else {
                                commentsInfoList.get(parentPos).replyTopList.remove(childPos);
                                commentsInfoList.get(parentPos).replyBalanceNum = data.getData().balanceNum;
                                commentAdapter.setList(commentsInfoList);
                                commentAdapter.notifyItemChanged(parentPos);
                            }

                            RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                            rxBusDetailModel.typeEnum = TypeEnum.ARTICLES_COMMENT_DELETE;
                            rxBusDetailModel.id = dynamicsModel.id;
                            rxBusDetailModel.uid = dynamicsModel.uid;
                            // Each deleted reply lowers the count by exactly one, both in the
                            // broadcast and in the local counter.
                            rxBusDetailModel.count = -1;
                            RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);

                            addCommentCount(-1);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Toggles a like on a comment. The request carries no target state, so on success the local
     * flag is flipped and the count moved by one: a comment at 5 likes and not liked becomes liked
     * with 6, and the reverse returns it to 5.
     */
    public void commentsLike(int commentId, int targetId, int position) {
        RequestCommentsLikeModel model = new RequestCommentsLikeModel();
        model.id = commentId;
        model.targetId = targetId;
        model.targetType = "dynamic";

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);

        EasyHttp.post(this)
                .body(body)
                .api(new CommentsLikeApi())
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        commentsInfoList.get(position).currentUserIsLike =
                                !commentsInfoList.get(position).currentUserIsLike;

                        if (commentsInfoList.get(position).currentUserIsLike) {
                            commentsInfoList.get(position).likeNum =
                                    commentsInfoList.get(position).likeNum + 1;
                        } else {
                            commentsInfoList.get(position).likeNum =
                                    commentsInfoList.get(position).likeNum - 1;
                        }
                        commentAdapter.setList(commentsInfoList);
                        commentAdapter.notifyDataSetChanged();

                        // In dialog mode the header icon and colour are also refreshed, and its
                        // count is read from the comment at moreReplyPosition.
                        if (!isDetail) {
                            if (commentsInfoList.get(position).currentUserIsLike) {
                                likeImg.setBackgroundResource(R.mipmap.wenzhangxiangqing_icon_yidianzan);
                                likeNum.setTextColor(getResources().getColor(R.color.color_6BDBA6));
                            } else {
                                likeImg.setBackgroundResource(R.mipmap.wenzhangxiangqing_icon_dianzan);
                                likeNum.setTextColor(getResources().getColor(R.color.color_C1C0C9));
                            }
                            likeNum.setText(MathUtils.formatBigNum(String.valueOf(commentsInfoList.get(moreReplyPosition).likeNum)));
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Toggles collecting the article, accepting at most one tap per 500 ms. On success the local
     * flag and icon flip and a COLLECT_ARTICLES event carries the article id and the new state.
     */
    public void collection(View v) {
        if (!XClickUtil.isFastDoubleClick(500)) return;

        EasyHttp.post(this)
                .api(new ArticlesCollectionApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        dynamicsModel.currentUserIsCollection = !dynamicsModel.currentUserIsCollection;
                        if (dynamicsModel.currentUserIsCollection) {
                            binding.collectImg.setBackgroundResource(R.mipmap.wenzhangxiangqing_icon_yishoucang);
                        } else {
                            binding.collectImg.setBackgroundResource(R.mipmap.wenzhangxiangqing_icon_shoucang);
                        }

                        RxCollectModel rxCollectModel = new RxCollectModel();
                        rxCollectModel.id = dynamicsModel.id;
                        rxCollectModel.isCollection = dynamicsModel.currentUserIsCollection;
                        RxBus.getDefault().post(RxBusContans.COLLECT_ARTICLES, rxCollectModel);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Sends one flower to this article. On success the article's flower total rises by one and the
     * balance falls by one; the current user's avatar is appended to the giver list only on their
     * first gift, as checked by isGiveFlowers, and headAdapter is told of the insert when it is
     * set.
     */
    public void giveFlowers(View v) {
        if (!XClickUtil.isFastDoubleClick(v, 1000)) return;
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestGiveFlowersModel requestGiveFlowersModel = new RequestGiveFlowersModel();
        requestGiveFlowersModel.newsId = id;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestGiveFlowersModel), mediaType);

        EasyHttp.post(this)
                .api(new GiveFlowersApi())
                .body(body)
                .request(new HttpCallback<MDatas<EggPrizeModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<EggPrizeModel, Object> data) {
                        super.onSucceed(data);
                        dynamicsModel.newsPetal += 1;
                        dynamicsModel.petalBalance -= 1;

                        if (!isGiveFlowers()) {
                            //添加头像
                            FriendDynamicsModel.PetalUserHeadList petalUserHeadList =
                                    new FriendDynamicsModel.PetalUserHeadList();
                            petalUserHeadList.headImg = GlobalUtil.getUserInfo().headImgUrl;
                            petalUserHeadList.uid = GlobalUtil.getUserInfo().id;
                            petalUserHeadListList.add(petalUserHeadList);

                            if (headAdapter != null) {
                                headAdapter.notifyItemInserted(petalUserHeadListList.size() - 1);
                            }
                        }

                        //开宝箱
                        if (!"".equals(data.getData().goodsCode) && !"".equals(data.getData().name)) {
                            new XPopup.Builder(LongArticlesDetailActivity.this)
                                    .asCustom(new EggsDialog(LongArticlesDetailActivity.this)
                                            .setData(data.getData())
                                            .setOnClickOpenEggListener(new EggsDialog.OnClickOpenEggListener() {
                                                @Override
                                                public void openEgg(EggsDialog eggsDialog) {
                                                    eggsDialog.upData();
                                                }
                                            }))
                                    .show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Toggles the article like. As with comments, the count moves by one locally on success, and a
     * count falling to zero or less shows the "点赞" label again.
     */
    public void onClickLike(View v) {
        EasyHttp.post(this)
                .api(new CirclesLikeApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        dynamicsModel.currentUserIsLike = !dynamicsModel.currentUserIsLike;
                        if (dynamicsModel.currentUserIsLike) {
                            dynamicsModel.likeNum = dynamicsModel.likeNum + 1;
                            binding.likeImg.setBackgroundResource(R.mipmap.wenzhangxiangqing_icon_yidianzan);
                            binding.likeNum.setTextColor(getResources().getColor(R.color.color_6BDBA6));
                            binding.likeNum.setText(MathUtils.formatBigNum(String.valueOf(dynamicsModel.likeNum)));
                        } else {
                            dynamicsModel.likeNum = dynamicsModel.likeNum - 1;
                            binding.likeImg.setBackgroundResource(R.mipmap.wenzhangxiangqing_icon_dianzan);
                            binding.likeNum.setTextColor(getResources().getColor(R.color.color_C1C0C9));
                            if (dynamicsModel.likeNum <= 0) {
                                binding.likeNum.setText("点赞");
                            } else {
                                binding.likeNum.setText(MathUtils.formatBigNum(String.valueOf(dynamicsModel.likeNum)));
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
     * A uid equal to the author's closes this screen instead of opening a page; any other uid
     * opens UserHomeActivity with that uid and this article's id.
     */
    public void goPersonalInfo(int id) {
        if (dynamicsModel.uid == id) {
            finish();
        } else {
            Intent intent = new Intent(this, UserHomeActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("dynamicId", dynamicsModel.id);
            startActivity(intent);
        }
    }

    /**
     * Routes text from the input dialog: true to a reply, false to a new top-level comment.
     */
    private void addComment(boolean isChildComment, int commentId, int rootCommentId, String commentContent) {
        if (isChildComment) {
            replyComment(commentId, rootCommentId, commentContent);
        } else {
            releaseComments(commentContent);
        }
    }

    /**
     * Posts a new top-level comment. On success it broadcasts ARTICLES_COMMENT, which this
     * screen's subscriber turns into +1 on the counter, and reloads the first comment page in
     * replace mode so the new comment appears.
     */
    public void releaseComments(String commentContent) {
        RequestReleaseCommentModel model = new RequestReleaseCommentModel();
        model.targetType = "dynamic";
        model.targetId = id;
        model.commentContent = commentContent;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonFactory.getSingletonGson().toJson(model));

        EasyHttp.post(this)
                .body(requestBody)
                .api(new CommentsApi())
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                        rxBusDetailModel.typeEnum = TypeEnum.ARTICLES_COMMENT;
                        rxBusDetailModel.id = dynamicsModel.id;
                        rxBusDetailModel.uid = dynamicsModel.uid;
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);

                        isLoad = false;
                        pageNo = 1;
                        loadIndex = 0;
                        getCommentsList();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * Posts a reply; rootCommentId names the thread and commentId the entry being answered, which
     * callers pass as 0 when the reply targets the top comment itself.
     */
    public void replyComment(int commentId, int rootCommentId, String commentContent) {
        RequestReplyComment requestReplyComment = new RequestReplyComment();
        requestReplyComment.rootCommentId = rootCommentId;
        requestReplyComment.commentId = commentId;
        requestReplyComment.commentContent = commentContent;
        requestReplyComment.targetId = id;
        requestReplyComment.targetType = "dynamic";

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonFactory.getSingletonGson().toJson(requestReplyComment));

        EasyHttp.post(this)
                .api(new CommentReplyApi())
                .body(body)
                .request(new HttpCallback<MDatas<DeleteReplyModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<DeleteReplyModel, Object> data) {
                        super.onSucceed(data);

                        // On code 0 the ARTICLES_COMMENT broadcast raises the counter by one
                        // through this screen's subscriber. Dialog mode then reloads the thread's
                        // first page; main-list mode replaces the comment's preview replies and
                        // remaining count with the server's topList and balanceNum.
                        if (data.getCode() == 0) {
                            RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                            rxBusDetailModel.typeEnum = TypeEnum.ARTICLES_COMMENT;
                            rxBusDetailModel.id = dynamicsModel.id;
                            rxBusDetailModel.uid = dynamicsModel.uid;
                            RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);

                            if (!isDetail) {
                                isReplyLoad = false;
                                replyPageNo = 1;
                                lastItemId = 0;
                                getMoreReply(moreReplyPosition);
                            } else {
                                commentsInfoList.get(moreReplyPosition).replyTopList = data.getData().topList;
                                commentsInfoList.get(moreReplyPosition).replyBalanceNum = data.getData().balanceNum;
                                commentAdapter.setList(commentsInfoList);
                                commentAdapter.notifyItemChanged(moreReplyPosition);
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
     * Requests a page of 10 replies for the comment at position, using replyPageNo and lastItemId.
     * Both spinners of the dialog's refresh layout are stopped on any response, since either
     * refresh or load-more may have started the request.
     */
    public void getMoreReply(int position) {
        RequestReplyListModel model = new RequestReplyListModel();
        model.pageNo = replyPageNo;
        model.pageSize = 10;
        model.lastItemId = lastItemId;
        model.targetId = commentsInfoList.get(position).id;
        model.targetType = "dynamic";

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonFactory.getSingletonGson().toJson(model));

        EasyHttp.post(this)
                .api(new ReplyListApi())
                .body(body)
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel.ReplyTopList>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel.ReplyTopList>, Object> data) {
                        super.onSucceed(data);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // On code 0 the list is cleared unless isReplyLoad, then extended, and
                        // show() refreshes the header and opens the dialog. A full page of 10
                        // keeps load-more on; fewer or null ends it.
                        if (data.getCode() == 0) {
                            if (!isReplyLoad) {
                                replyTopLists.clear();
                            }

                            if (data.getData() != null && data.getData().size() >= 10) {
                                refreshLayout.setNoMoreData(false);
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                            if (data.getData() != null) {
                                replyTopLists.addAll(data.getData());
                                bottomSheetAdapter.setList(replyTopLists);
                            }

                            bottomSheetAdapter.notifyDataSetChanged();
                            show(replyTopLists, position);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        refreshLayout.finishLoadMore(false);
                        refreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * Fills the dialog header with the parent comment at position, then shows the dialog and sets
     * data as its list. sex true selects the male placeholder and gender icon, false the female
     * ones.
     */
    public void show(List<FriendDynamicsModel.ReplyTopList> data, int position) {
        RoundedImageView headImg = (RoundedImageView) headView.findViewById(R.id.headImg);
        if (commentsInfoList.get(position).sex == true) {
            Glide.with(this)
                    .load(commentsInfoList.get(position).commentUserHeadImg)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.quexing_icon_nan)
                            .error(R.mipmap.quexing_icon_nan))
                    .into(headImg);
        } else {
            Glide.with(this)
                    .load(commentsInfoList.get(position).commentUserHeadImg)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.quexing_icon_nv)
                            .error(R.mipmap.quexing_icon_nv))
                    .into(headImg);
        }

        TextView tvName = (TextView) headView.findViewById(R.id.userName);
        tvName.setText(commentsInfoList.get(position).commentUserName);
        if (commentsInfoList.get(position).sex == true) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null);
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null);
        }

        //评论内容
        TextView tvContent = (TextView) headView.findViewById(R.id.content);
        tvContent.setText(commentsInfoList.get(position).commentContent);

        //发布时间
        TextView tvDate = (TextView) headView.findViewById(R.id.tvDate);
        // DateUtil.formatTime receives the difference between the current time in milliseconds and
        // createTime, along with createTime itself.
        tvDate.setText(DateUtil.formatTime(System.currentTimeMillis() - commentsInfoList.get(position).createTime, commentsInfoList.get(position).createTime));

        // Cached in fields so commentsLike can restyle the header after a like.
        likeImg = (ImageView) headView.findViewById(R.id.like_img);
        likeNum = (TextView) headView.findViewById(R.id.like_num);
        if (commentsInfoList.get(position).currentUserIsLike) {
            likeImg.setBackgroundResource(R.mipmap.dongtaixiangqing_pinlin_icon_yidianzan);
            likeNum.setTextColor(getResources().getColor(R.color.color_6BDBA6));
        } else {
            likeImg.setBackgroundResource(R.mipmap.dongtaixiangqing_pinlin_icon_weidianzan);
            likeNum.setTextColor(getResources().getColor(R.color.color_C1C0C9));
        }

        likeNum.setText(MathUtils.formatBigNum(String.valueOf(commentsInfoList.get(position).likeNum)));

        // Reset so a drag offset left by the previous thread cannot trigger the hide rule.
        slideOffset = 0;

        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        // data is replyTopLists from getMoreReply, the same list object the adapter already holds.
        bottomSheetAdapter.setList(data);
        bottomSheetAdapter.notifyDataSetChanged();
    }

    /**
     * Only an unfollowed state, any value other than 1 or 3, sends a request; tapping the followed
     * button does nothing.
     */
    public void onClickAttention(View v) {
        if (friendEachOther != 1 && friendEachOther != 3) {
            goAttention(dynamicsModel.uid);
        }
    }

    public void onClickRight(View v) {
        // Opens the more-actions sheet with the collect icon hidden and told whether the author is
        // the current user. Its action deletes the article for the author and opens ReportActivity
        // with report_type 2 and the article id as a string for everyone else.
        CirclesBottomDialog circlesBottomDialog = new CirclesBottomDialog(LongArticlesDetailActivity.this);
        circlesBottomDialog.setBackground(getResources().getColor(R.color.color_F2404040)); //背景颜色
        boolean flag;
        if (dynamicsModel.uid == GlobalUtil.getUserInfo().id) {
            flag = true;
        } else {
            flag = false;
        }
        circlesBottomDialog.setIsSelf(flag);
        circlesBottomDialog.setIsShowCollectionImg(false);
        circlesBottomDialog.setOnClickListener(new CirclesBottomDialog.OnClickListener() {
            @Override
            public void reportOrDelete() {
                if (dynamicsModel.uid == GlobalUtil.getUserInfo().id) {
                    deleteCircles();
                } else {
                    Intent intent = new Intent(LongArticlesDetailActivity.this, ReportActivity.class);
                    intent.putExtra("report_type", 2);
                    intent.putExtra("id", String.valueOf(dynamicsModel.id));
                    startActivity(intent);
                }
            }

            @Override
            public void collection() {

            }
        }).show();
    }


    /**
     * Toggles following the author. On code 0 the new state is derived from the old: 1 becomes 0,
     * 3 becomes 2, 2 becomes 3 and anything else 1, so 0 becomes 1 with a follow toast. The
     * ATTENTION event it posts also reaches this screen's subscriber, which restyles the follow
     * button.
     */
    public void goAttention(int uid) {
        EasyHttp.post(this)
                .api(new AttentionApi(uid))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                        if (data.getCode() == 0) {
                            if (dynamicsModel.friendEachOther == 1) {
                                friendEachOther = 0;
                            } else if (dynamicsModel.friendEachOther == 3) {
                                friendEachOther = 2;
                            } else if (dynamicsModel.friendEachOther == 2) {
                                friendEachOther = 3;
                            } else {
                                friendEachOther = 1;
                            }

                            if (friendEachOther == 1 || friendEachOther == 3) {
                                ToastUtils.show("关注成功");
                            } else {
                                ToastUtils.show("取消成功");
                            }
                            dynamicsModel.friendEachOther = friendEachOther;

                            RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                            rxBusDetailModel.typeEnum = TypeEnum.ATTENTION;
                            rxBusDetailModel.id = dynamicsModel.id;
                            rxBusDetailModel.uid = dynamicsModel.uid;
                            rxBusDetailModel.friendEachOther = friendEachOther;
                            RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void deleteCircles() {
        // Asks for confirmation; only the confirm button goes on to submit.
        new XPopup.Builder(LongArticlesDetailActivity.this)
                .asCustom(new CustomTextDialog(this)
                        .setConfirmText("确定删除")
                        .setConfirmTextColor(R.color.color_02FE71)
                        .setCancelText("取消")
                        .setTitle("温馨提示")
                        .setContent("确定要删除这条动态吗？")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                submit();
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        }))
                .show();
    }

    public void submit() {
        // Deletes the article, broadcasts ARTICLES_DELETE with its id and author, then closes the
        // screen; a failure leaves the screen open.
        EasyHttp.post(this)
                .api(new CirclesDeleteApi(id))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);
                        RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                        rxBusDetailModel.typeEnum = TypeEnum.ARTICLES_DELETE;
                        rxBusDetailModel.id = dynamicsModel.id;
                        rxBusDetailModel.uid = dynamicsModel.uid;
                        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                        finish();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void showShareDialog() {
        // Maps the dialog's type to a ShareSDK platform: 1 WeChat chat, 2 WeChat Moments, 3 QQ;
        // any other value does nothing.
        new ShareDialog(this)
                .setOnClickShareListener(new ShareDialog.OnClickShareListener() {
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
                })
                .show();
    }

    /**
     * 调用第三方分享
     *
     * @param name
     */
    private void showShare(String name) {
        // Sharing needs the loaded detail for title, text and image.
        if (dynamicsModel == null) {
            return;
        }
        ShareModel model = new ShareModel();
        model.title = dynamicsModel.title;
        model.content = dynamicsModel.content;
        model.imgUrl = dynamicsModel.imgs;
        // The link is the article page base plus a query; for id 42 it ends with "?share=1&id=42".
        model.linkUrl = WebUrlUtil.getArticlesHtml() + "?share=1&id=" + dynamicsModel.id;

        ShareHelper.shareUrl(name, model, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share", "成功");
                // Only a completed share is reported to the server; errors and cancels are just
                // logged.
                shareArticlesReward();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("share", "失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("share", "取消");
            }
        });
    }

    /**
     * 分享成功回调
     */
    public void shareArticlesReward() {
        // Reports a completed share with type 2 and this article's id; the response needs no
        // handling beyond the base callback.
        RequestShareSuccessModel model = new RequestShareSuccessModel();
        model.type = 2;
        model.targetId = id;

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), mediaType);

        EasyHttp.post(this)
                .api(new ShareSuccessApi())
                .body(body)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> data) {
                        super.onSucceed(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    public void addCommentCount(int num) {
        // Adds num, negative for deletions, to the stored comment count and redraws it; at zero or
        // below the label replaces the number, so 1 plus -1 shows "评论".
        dynamicsModel.commentNum += num;

        if (dynamicsModel.commentNum <= 0) {
            binding.commentNum.setText("评论");
        } else {
            binding.commentNum.setText(MathUtils.formatBigNum(String.valueOf(dynamicsModel.commentNum)));
        }
    }

    public void scrollLocation(int y) {
        // Scrolls the dialog list vertically by y pixels; any exception is printed rather than
        // rethrown.
        try {
            rv_dialog_lists.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取屏幕高度
     */
    private int getWindowHeight() {
        // Display height in pixels, used as the sheet's peek height so it opens at full height.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public boolean isGiveFlowers() {
        // Linear scan that returns true as soon as an entry's uid matches the current user, false
        // for an empty list.
        for (int i = 0; i < petalUserHeadListList.size(); i++) {
            if (petalUserHeadListList.get(i).uid == GlobalUtil.getUserInfo().id) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the stored "inputContent" entry from MMKV each time the screen stops.
        GlobalUtil.getMMKV().remove("inputContent");
    }

    @Override
    protected void onPause() {
        // Pause and resume are forwarded to the WebView so it follows the activity's lifecycle.
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null)
            mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears AgentWeb's disk cache and all cookies before destroying the web view, then
        // disposes the RxBus subscription so no event reaches this finished screen, and frees the
        // scroll helper.
        AgentWebConfig.clearDiskCache(this);
        AgentWebConfig.removeAllCookies();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }

        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }

        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }
        super.onDestroy();
    }

    public void onBack(View v) {
        // Back first walks the WebView's history and closes the screen only when there is no
        // earlier page.
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
