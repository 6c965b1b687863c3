/*
 * Shows one user post (text, image, video or voice) with its comments, and handles the actions on
 * it: like, collect, follow, share, delete or report, private chat and voice playback. Loading
 * starts at getCirclesDetail, whose success both fetches the first comment page and renders the
 * post through showView. A bottom sheet, built once in initView, lists all replies under one
 * comment; moreReplyPosition, isDetail, replyTopLists and the paging cursors are shared state that
 * decide which list a reply, like or delete updates. Most actions post a CIRCLES_DYNAMIC event on
 * RxBus, and the subscription made in initView turns follow, comment, like and collect events into
 * UI changes. initListener relies on headView, refreshLayout and bottomSheetAdapter, which exist
 * only after initView has built the sheet.
 */
package com.garrilix.hualu.circles.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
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
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.itheima.roundedimageview.RoundedImageView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.adapter.CirclesCommentsAdapter;
import com.garrilix.hualu.circles.adapter.CommentDialogSingleAdapter;
import com.garrilix.hualu.circles.adapter.DynamicDetailTopicAdapter;
import com.garrilix.hualu.circles.adapter.DynamicsDetailImgAdapter;
import com.garrilix.hualu.circles.adapter.HeadAdapter;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.CirclesCommentsListApi;
import com.garrilix.hualu.circles.api.CirclesDeleteApi;
import com.garrilix.hualu.circles.api.CirclesDetailApi;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.CommentDeleteApi;
import com.garrilix.hualu.circles.api.CommentReplyApi;
import com.garrilix.hualu.circles.api.CommentsApi;
import com.garrilix.hualu.circles.api.CommentsLikeApi;
import com.garrilix.hualu.circles.api.ReplyDeleteApi;
import com.garrilix.hualu.circles.api.ReplyListApi;
import com.garrilix.hualu.circles.api.ShareSuccessApi;
import com.garrilix.hualu.circles.model.DeleteReplyModel;
import com.garrilix.hualu.circles.model.DynamicsDetailImgModel;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.RequestCommentsLikeModel;
import com.garrilix.hualu.circles.model.RequestCommentsModel;
import com.garrilix.hualu.circles.model.RequestDeleteCommentModel;
import com.garrilix.hualu.circles.model.RequestDeleteReplyModel;
import com.garrilix.hualu.circles.model.RequestReleaseCommentModel;
import com.garrilix.hualu.circles.model.RequestReplyComment;
import com.garrilix.hualu.circles.model.RequestReplyListModel;
import com.garrilix.hualu.circles.model.RequestShareSuccessModel;
import com.garrilix.hualu.databinding.ActivityCirclesDetailBinding;
import com.garrilix.hualu.helper.ShareHelper;
import com.garrilix.hualu.helper.model.ShareModel;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.mycenter.api.CollectionCompilationApi;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.DateUtil;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.ImgViewHelper;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.util.NetworkInfoUtil;
import com.garrilix.hualu.util.RecyclerViewUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.video.ListVideoActivity;
import com.garrilix.hualu.view.CirclesBottomDialog;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomCopyDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.InputTextMsgDialog;
import com.garrilix.hualu.view.PhotoDeleteAndSaveDialog;
import com.garrilix.hualu.view.ShareDialog;
import com.yu.bundles.voice.manager.VoiceManager;
import com.yu.bundles.voice.param.VoiceType;
import com.yu.bundles.voice.player.PlayListener;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.MojitoView;
import net.mikaelzero.mojito.impl.NumIndicator;
import net.mikaelzero.mojito.interfaces.OnMojitoListener;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CirclesDetailActivity extends BaseDarkStatusActivity {
    private ActivityCirclesDetailBinding binding;
    /**
     * Id of the post shown here. It comes from the deep-link argument when there is one, otherwise
     * from the "id" extra. The detail, comment-list, like, delete, collect and share requests all
     * send it.
     */
    private int id;

    /**
     * Cursor for reply paging in the sheet: the id of the last reply loaded, sent as lastItemId.
     * It is 0 whenever the sheet list starts again from the first page.
     */
    private int lastItemId;
    private RelativeLayout rl_comment;
    /**
     * Index in commentsInfoList of the comment whose replies are open in the sheet, or which is
     * being replied to. Reply success, sheet-header likes and sheet deletes all use this index, so
     * it has to be set before the input dialog or sheet opens.
     */
    private int moreReplyPosition;
    /**
     * Follow-relation code from the server. Codes 1 and 3 are drawn in the "already following"
     * style. goAttention toggles it 0↔1 and 2↔3.
     */
    private int friendEachOther;
    private LinearLayout collectionBtn;
    private TextView collectionText;
    private ImageView likeImg;
    private TextView likeNum;
    /**
     * Replies shown in the bottom sheet. bottomSheetAdapter is built on this same list object, so
     * it is cleared and refilled in place rather than replaced.
     */
    private List<FriendDynamicsModel.ReplyTopList> replyTopLists = new ArrayList<>();
    /**
     * Header of the bottom sheet that shows the parent comment. It is inflated in showSheetDialog,
     * and initListener attaches a click listener to it, so it must exist before initListener runs.
     */
    private View headView;
    /**
     * Top of the item view that opened the input dialog. The sheet list is scrolled by this
     * amount, then back by its negative when the dialog is dismissed.
     */
    private int offsetY;
    /**
     * uid passed in by the launching screen. goPersonalInfo compares it with the tapped user and
     * finishes instead of opening a new home page when they match.
     */
    private int uid;
    private double distance;
    /**
     * Last slide offset reported by the bottom sheet. If the sheet starts settling after being
     * dragged to -0.28 or lower, it is forced hidden. show() resets it to 0.
     */
    private float slideOffset = 0f;
    private boolean isShowLocation;

    private DynamicsDetailImgAdapter adapter;
    private CirclesCommentsAdapter commentsAdapter;
    private List<FriendDynamicsModel.CommentsInfo> commentsInfoList = new ArrayList<>();
    private List<DynamicsDetailImgModel> childModelList = new ArrayList<>();
    private FriendDynamicsModel dynamicsModel;
    private List<String> watchUserHeadList = new ArrayList<>();
    /**
     * Page number for main comment paging. It starts at 1, goes up by one on each load-more and
     * goes back to 1 on refresh or after posting a comment.
     */
    private int pageNo = 1;
    private int replyPageNo = 1;
    private List<FriendDynamicsModel.UserLikeImg> likeHeadImgList = new ArrayList<>();
    /**
     * Cursor for main comment paging: the id of the last comment loaded, sent as lastItemId. It is
     * 0 for a first page.
     */
    private int loadIndex;
    /**
     * True while a following comment page is being appended. When false, getCommentsList and
     * showView clear their lists before adding new items.
     */
    private boolean isLoad;

    /**
     * Same role as isLoad, for the reply list in the bottom sheet.
     */
    private boolean isReplyLoad;

    private boolean isOneself;
    private HeadAdapter headAdapter;
    /**
     * Whether the current user has collected this post. It is set from the detail and flipped by
     * collectionDynamic or by a DYNAMIC_COLLECT event.
     */
    private boolean isCollection;

    private View topicHeadView;
    private DynamicDetailTopicAdapter topicAdapter;
    /**
     * Topics of the post. showView replaces this reference with the list from the server response
     * and hands it to topicAdapter.
     */
    public List<FriendDynamicsModel.TopicInfo> topicOutputs = new ArrayList<>();
    private RecyclerViewUtil mRecyclerViewUtil;
    private InputTextMsgDialog inputTextMsgDialog;

    private SmartRefreshLayout refreshLayout;
    private BottomSheetDialog bottomSheetDialog;
    private CommentDialogSingleAdapter bottomSheetAdapter;
    //底部弹出框
    private RecyclerView rv_dialog_lists;

    private Disposable subscribe;
    /**
     * 音频焦点变化监听
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener;

    /**
     * Chooses the target of reply, like and delete results. True means the inline reply preview in
     * the main comment list. False means the reply list in the bottom sheet.
     */
    private boolean isDetail = true;
    /**
     * Post id string taken from a deep link. It is static, so onCreate sets it on every launch, to
     * null when there is no deep link, so that a value from an earlier launch is not reused.
     */
    private static String arg;
    private static final String TAG = "CirclesDetailActivity";

    public static final String ACTION_DEEP_LINK_COMPLEX = "deep_link_complex";
    public static final String ACTION_DEEP_LINK_METHOD = "deep_link_method";

    /**
     * Resolves the deep-link argument before the base onCreate runs. The two known actions read
     * "productId". Any other deep-link action reads the optional "arg" key. A normal launch clears
     * arg, so initView falls back to the "id" extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();
        boolean deepLinkIntent = intent.getBooleanExtra("is_deep_link_flag", false);
        if (deepLinkIntent) {
            Bundle data = intent.getExtras();
            if (ACTION_DEEP_LINK_METHOD.equals(intent.getAction())) {
                arg = data.getString("productId");
            } else if (ACTION_DEEP_LINK_COMPLEX.equals(intent.getAction())) {
                arg = data.getString("productId");
            } else {
                // For other deep link actions the "arg" key is optional. Without it, arg is reset
                // to null.
                if (data.containsKey("arg")) {
                    arg = data.getString("arg");
                } else {
                    arg = null;
                }
            }

            if (arg != null){
                Log.d(TAG, "Deeplink params: " + arg);
            }
        } else {
            arg = null;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        binding =
                ActivityCirclesDetailBinding.inflate(layoutInflater, viewGroup, false);

        binding.setViewModel(this);
        return binding.getRoot();
    }

    /**
     * Sets up the transparent status bar, the blur layers and every list and adapter, and reads
     * the launch extras. It subscribes to post events and builds the reply bottom sheet. It also
     * binds the multi-state page whose retry action calls loadData.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.transparent)
                .statusBarColor(R.color.transparent)
                .init();

        binding.lottieView.setProgress(0.6f);

        // All four blur views sample rootView with the same radius and automatic updates, and each
        // uses the window's background drawable as its frame-clear drawable.
        Drawable windowBackground = getWindow().getDecorView().getBackground();

        binding.leftBlurringView.setupWith(binding.rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(20f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

        binding.rightBlurringView.setupWith(binding.rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(20f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);

        binding.shareBlurringView.setupWith(binding.rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(20f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);


        binding.collectionBlurringView.setupWith(binding.rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(20f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(true);
        //初始化recyclerView 工具类
        mRecyclerViewUtil = new RecyclerViewUtil();

        // A deep-link argument takes priority over the "id" extra. Integer.valueOf throws
        // NumberFormatException if arg is not a decimal integer.
        if (arg == null){
            id = getIntent().getIntExtra("id", 0);
        } else {
            id = Integer.valueOf(arg);
        }

        uid = getIntent().getIntExtra("uid", 0);
        isShowLocation = getIntent().getBooleanExtra("isShowLocation", false);
        distance = getIntent().getDoubleExtra("distance", 0);
        // The default here is the field's own value, which is false for a new activity.
        isOneself = getIntent().getBooleanExtra("isOneself", isOneself);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DynamicsDetailImgAdapter(childModelList);
        binding.recyclerView.setAdapter(adapter);

        binding.commentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new CirclesCommentsAdapter(commentsInfoList);
        binding.commentsRecyclerView.setAdapter(commentsAdapter);

        commentsAdapter.notifyDataSetChanged();

        // Taps on these child views go to the OnItemChildClickListener set in initListener, not to
        // the item click listener.
        commentsAdapter.addChildClickViewIds(R.id.like_img, R.id.like_num, R.id.headImg, R.id.userName);

        // Both inner lists have nested scrolling turned off, so they scroll as part of the outer
        // NestedScrollView.
        binding.commentsRecyclerView.setNestedScrollingEnabled(false);

        binding.recyclerView.setNestedScrollingEnabled(false);

        // The main comment list uses load-more paging only; pull-to-refresh is turned off.
        binding.refreshLayout.setEnableRefresh(false);

        // The topic row's header holds the compilation button and its title.
        // setHeaderWithEmptyEnable keeps that header visible even when the topic list is empty.
        topicHeadView = View.inflate(this, R.layout.layout_dynamic_detail_topic_head, null);
        collectionText = topicHeadView.findViewById(R.id.text);
        collectionBtn = topicHeadView.findViewById(R.id.collectionBtn);
        binding.topicRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        //话题
        topicAdapter = new DynamicDetailTopicAdapter(topicOutputs);
        topicAdapter.addHeaderView(topicHeadView, 0, LinearLayout.HORIZONTAL);

        topicAdapter.setHeaderWithEmptyEnable(true);
        binding.topicRecyclerView.setAdapter(topicAdapter);
        binding.topicRecyclerView.setNestedScrollingEnabled(false);

        collectionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dynamicsCollection();
            }
        });

        // One subscriber for every CIRCLES_DYNAMIC event, including the ones this screen posts
        // itself. Events that arrive before the detail has loaded, while dynamicsModel is still
        // null, are dropped.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                if (dynamicsModel != null){
                    // A follow event is applied only when it concerns this post's author. It
                    // copies the new relation code into both the field and the model, then redraws
                    // the follow button.
                    if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION){
                        //关注
                        if (dynamicsModel.uid == rxBusDetailModel.uid){
                            friendEachOther = rxBusDetailModel.friendEachOther;
                            dynamicsModel.friendEachOther = rxBusDetailModel.friendEachOther;

                            if (friendEachOther == 1 || friendEachOther == 3){
                                binding.attentionLayout.setText("已关注");
                                binding.attentionLayout.setTextColor(Color.parseColor("#B8B8B8"));
                                binding.attentionLayout.getShapeDrawableBuilder().setStrokeGradientColors(Color.parseColor("#2B2B2B"), Color.parseColor("#2B2B2B")).intoBackground();
                            } else {
                                binding.attentionLayout.setText("关注");
                                binding.attentionLayout.setTextColor(getResources().getColor(R.color.color_02FE71));
                                binding.attentionLayout.getShapeDrawableBuilder().setStrokeGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71")).intoBackground();
                            }
                        }
                    } else if (rxBusDetailModel.typeEnum == TypeEnum.COMMENT){
                        //添加评论

                        if (dynamicsModel.id == rxBusDetailModel.id){
                            // Each COMMENT event adds one to the displayed count; releaseComments
                            // and replyComment post one after each success. COMMENT_DELETE events
                            // are not handled in this subscriber; deleteComment and deleteReply
                            // change the count directly.
                            addCommentCount(1);
                        }

                    } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL){
                        //取消点赞
                        if (dynamicsModel.id == rxBusDetailModel.id){
                            // Unlike: the flag and count go down, and the current user's avatar is
                            // removed from the likers strip.
                            dynamicsModel.currentUserIsLike = false;
                            dynamicsModel.likeNum = dynamicsModel.likeNum - 1;
                            binding.likeImg.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
                            binding.likeNum.setText(MathUtils.formatBigNum(String.valueOf(dynamicsModel.likeNum)) + "人喜欢");


                            for (int i = 0; i < likeHeadImgList.size(); i++) {
                                if (likeHeadImgList.get(i).uid == GlobalUtil.getUserInfo().id){
                                    likeHeadImgList.remove(i);
                                }
                            }

                            // Pads the likers strip with empty-image entries up to three. For
                            // example, one remaining liker gets two placeholders.
                            if (likeHeadImgList.size() < 3){
                                for (int i = likeHeadImgList.size(); i < 3; i++) {
                                    FriendDynamicsModel.UserLikeImg userLikeImg = new FriendDynamicsModel.UserLikeImg();
                                    userLikeImg.headImg = "";
                                    likeHeadImgList.add(userLikeImg);
                                }
                            }

                            headAdapter.notifyDataSetChanged();
                        }
                    } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_LIKE_OK){
                        //点赞
                        if (dynamicsModel.id == rxBusDetailModel.id){
                            // Like: the flag and count go up, and the current user's avatar is
                            // inserted at the front of the likers strip.
                            dynamicsModel.currentUserIsLike = true;
                            dynamicsModel.likeNum = dynamicsModel.likeNum + 1;
                            binding.likeImg.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
                            binding.likeNum.setText(MathUtils.formatBigNum(String.valueOf(dynamicsModel.likeNum)) + "人喜欢");

                            if (dynamicsModel.currentUserIsLike){
                                FriendDynamicsModel.UserLikeImg userLikeImg = new FriendDynamicsModel.UserLikeImg();
                                userLikeImg.headImg = GlobalUtil.getUserInfo().headImgUrl;
                                userLikeImg.uid = GlobalUtil.getUserInfo().id;
                                userLikeImg.userName = GlobalUtil.getUserInfo().nickname;

                                likeHeadImgList.add(0, userLikeImg);
                            }

                            headAdapter.notifyDataSetChanged();
                        }
                    } else if (rxBusDetailModel.typeEnum == TypeEnum.DYNAMIC_COLLECT){

                        // Collect events are matched against the activity's id field, not
                        // dynamicsModel.id.
                        if (rxBusDetailModel.id == id){
                            isCollection = rxBusDetailModel.isCollection;
                            if (isCollection){
                                binding.collectionImg.setBackgroundResource(R.mipmap.dongtaixiangqing_icon_yishoucang);
                            } else {
                                binding.collectionImg.setBackgroundResource(R.mipmap.dongtaixiangqing_icon_weishoucang);
                            }
                        }

                    }
                }
            }
        });


        // bottomSheetDialog is still null at this point, so this call only builds the sheet and
        // does not show it. That creates headView, refreshLayout, rv_dialog_lists and
        // bottomSheetAdapter for initListener.
        showSheetDialog();

        // multiStateContainer is not declared in this class. The retry callback reloads through
        // loadData.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer container) {
                //网络请求失败后重试
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // The detail request is the only entry point; its success starts the comment request.
        getCirclesDetail();
    }

    //获取圈子详情
    public void getCirclesDetail(){
        // Posts CirclesDetailApi with the post id.
        PostRequest post = EasyHttp.post(this).api(new CirclesDetailApi(id));
        post.request(new HttpCallback<MDatas<FriendDynamicsModel, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);


            }

            @Override
            public void onSucceed(MDatas<FriendDynamicsModel, Object> result) {

                // The comment list is requested even when the detail data is null. The comment
                // request only needs id, not dynamicsModel.
                super.onSucceed(result);
                //获取评论列表
                getCommentsList();
                // A successful load replaces dynamicsModel. Null data leaves the previous model
                // and screen as they were.
                dynamicsModel = result.getData();
                if (dynamicsModel != null){

                    //显示界面数据
                    showView(dynamicsModel);
                }

            }

            @Override
            public void onFail(Exception e) {

                super.onFail(e);
            }
        });
    }

    //显示界面
    public void showView(FriendDynamicsModel dynamics){
        // A voice post (contentType 4) hides the collect button, so three bottom buttons share the
        // width: margin = (screen width − 274dp) / 2. For example, at 1080px width and density 3,
        // 274dp is 822px, so the margin is 129px. Other types show four buttons: (1080 − 942) / 3
        // = 46px.
        if (dynamics.contentType == 4){
            int margin = (ScreenUtils.getScreenWidth(this) - BGAQRCodeUtil.dp2px(this , 274)) / 2;
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.rootView);
            set.connect(binding.rightButton.getId(), ConstraintSet.START, binding.leftButton.getId(), ConstraintSet.END, margin);
            set.connect(binding.shareLayout.getId(), ConstraintSet.START, binding.rightButton.getId(), ConstraintSet.END, margin);
            set.applyTo(binding.rootView);

            binding.collectionLayout.setVisibility(View.GONE);

        } else {
            int margin = (ScreenUtils.getScreenWidth(this) - BGAQRCodeUtil.dp2px(this , 314)) / 3;
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.rootView);
            set.connect(binding.rightButton.getId(), ConstraintSet.START, binding.leftButton.getId(), ConstraintSet.END, margin);
            set.connect(binding.shareLayout.getId(), ConstraintSet.START, binding.rightButton.getId(), ConstraintSet.END, margin);
            set.applyTo(binding.rootView);

            binding.collectionLayout.setVisibility(View.VISIBLE);

        }

        binding.voiceLength.setText(dynamics.voiceLength + "s");

        // The + operators run left to right, so 1 is added to watchUserNum as a number before the
        // text is joined. 41 views are shown as "42次浏览".
        binding.pvNum.setText(dynamics.watchUserNum + 1 + "次浏览");

        // The follow button is hidden on the user's own post. It is never made visible again in
        // this class.
        if (dynamics.uid == GlobalUtil.getUserInfo().id){
            binding.attentionLayout.setVisibility(View.GONE);
        }

        friendEachOther = dynamics.friendEachOther;
        isCollection = dynamics.collection;
        if (isCollection){
            binding.collectionImg.setBackgroundResource(R.mipmap.dongtaixiangqing_icon_yishoucang);
        } else {
            binding.collectionImg.setBackgroundResource(R.mipmap.dongtaixiangqing_icon_weishoucang);
        }


        if (friendEachOther == 1 || friendEachOther == 3){
            binding.attentionLayout.setText("已关注");
            binding.attentionLayout.setTextColor(Color.parseColor("#B8B8B8"));
            binding.attentionLayout.getShapeDrawableBuilder().setStrokeGradientColors(Color.parseColor("#2B2B2B"), Color.parseColor("#2B2B2B")).intoBackground();
        } else {
            binding.attentionLayout.setText("关注");
            binding.attentionLayout.setTextColor(getResources().getColor(R.color.color_02FE71));
            binding.attentionLayout.getShapeDrawableBuilder().setStrokeGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71")).intoBackground();
        }


        //图文和视频添加到布局
        if (!isLoad){
            // The media list is rebuilt from scratch unless isLoad is set. That is the
            // comment-paging flag, shared with getCommentsList.
            childModelList.clear();
        }

        // For image (2) and video (3) posts the background image reaches the bottom of the parent.
        // For other types it stops 78dp above the bottom.
        ConstraintSet set = new ConstraintSet();
        set.clone(binding.rootView);
        if (dynamics.contentType == 2 || dynamics.contentType == 3) {
            set.connect(binding.bg.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
        } else {
            set.connect(binding.bg.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, BGAQRCodeUtil.dp2px(this, 78));
        }
        set.applyTo(binding.rootView);

        ViewGroup.LayoutParams layoutParams = binding.bg.getLayoutParams();
        if (dynamics.contentType == 2 || dynamics.contentType == 3) {


            // A video post becomes one entry marked newsHasVideo that carries the video link and
            // its size. An image post becomes one entry per item in imgJson.
            if (dynamics.contentType == 3) {
                DynamicsDetailImgModel submitVideoOrImgList =
                        new DynamicsDetailImgModel();

                submitVideoOrImgList.path =
                        dynamics.videoLink;

                submitVideoOrImgList.imgHeight = dynamics.imgHeight;
                submitVideoOrImgList.imgWidth = dynamics.imgWidth;
                submitVideoOrImgList.newsHasVideo = true;
                childModelList.add(submitVideoOrImgList);
            } else {
                if (dynamics.imgJson != null && dynamics.imgJson.size() > 0) {
                    for (int i = 0; i < dynamics.imgJson.size(); i++) {
                        DynamicsDetailImgModel submitVideoOrImgList =
                                new DynamicsDetailImgModel();

                        submitVideoOrImgList.path =
                                dynamics.imgJson.get(i).url;

                        submitVideoOrImgList.imgHeight = dynamics.imgJson.get(i).height;
                        submitVideoOrImgList.imgWidth = dynamics.imgJson.get(i).width;
                        submitVideoOrImgList.newsHasVideo = false;
                        childModelList.add(submitVideoOrImgList);
                    }
                }
            }

            // The background fills the screen, center-cropped. It shows a server-side snapshot of
            // the video, or the first image. For contentType 2, imgJson must hold at least one
            // item, otherwise get(0) throws.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;


            binding.bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.bg.setLayoutParams(layoutParams);

            if (dynamics.contentType == 3) {
                //背景使用视频第一帧截图
                Glide.with(this).load(dynamics.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto").into(binding.bg);
            } else {
                Glide.with(this).load(dynamics.imgJson.get(0).url).into(binding.bg);
            }
        } else {
            // Text and voice posts use a fixed drawable at its own size instead.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.bg.setLayoutParams(layoutParams);
            binding.bg.setBackgroundResource(R.mipmap.fabu_beijingtu);
        }

        adapter.setList(childModelList);
        adapter.notifyDataSetChanged();


        // The avatar placeholder and error image are chosen by the sex flag.
        if (dynamics.sex){
            Glide.with(this).load(dynamics.headImg).apply(new RequestOptions().error(R.mipmap.quexing_icon_nan).placeholder(R.mipmap.quexing_icon_nan)).into(binding.headImg);
        } else {
            Glide.with(this).load(dynamics.headImg).apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv)).into(binding.headImg);
        }

        Glide.with(this).load(dynamics.headImg).apply(new RequestOptions().error(R.mipmap.quexing_icon_nv).placeholder(R.mipmap.quexing_icon_nv)).into(binding.titleHeadImg);
        binding.name.setText(dynamics.userName);
        binding.titleText.setText(dynamics.userName);

        // The subtitle shows the department for the user's own post, "校友·" plus the department
        // when both users are at the same school, and otherwise the school name.
        if (GlobalUtil.getUserInfo().id == dynamics.uid){
            binding.tvDepartmentsName.setText(dynamics.school_department_name);
        } else {
            if (dynamics.sameSchool){
                binding.tvDepartmentsName.setText("校友·" + dynamics.school_department_name);
            } else {
                binding.tvDepartmentsName.setText(dynamics.schoolName);
            }
        }

        //设置话题和@信息
        StringBuffer stringBuffer = new StringBuffer();
        // Builds the tag text: "#" plus the label, then each mentioned user as "@name", with
        // commas between them. For example, label "run" and users A and B give "#run@A,@B".
        if (dynamics.labelTitle != null && !TextUtils.isEmpty(dynamics.labelTitle)){
            stringBuffer.append("#" + dynamics.labelTitle);
        }

        if (dynamics.atUserNameList != null && dynamics.atUserNameList.size() > 0){
            for (int i = 0; i < dynamics.atUserNameList.size(); i++) {
                if (i == dynamics.atUserNameList.size() - 1){
                    stringBuffer.append("@" + dynamics.atUserNameList.get(i).userName);
                } else {
                    stringBuffer.append("@" + dynamics.atUserNameList.get(i).userName + ",");
                }
            }
        }

        // When tag text exists, content and tags are drawn as two styled spans. A null content
        // becomes "", because the SpannableString in setSpannableString needs a non-null string.
        if (!stringBuffer.toString().isEmpty()) {
            setSpannableString(dynamics.newsContent == null ? "" : dynamics.newsContent, stringBuffer.toString(), binding.content);
        } else {
            binding.content.setText(dynamics.newsContent);
        }

        // The content view stays visible when either the text or the tag text is non-empty.
        if ((dynamics.newsContent != null && !TextUtils.isEmpty(dynamics.newsContent)) || !stringBuffer.toString().isEmpty()) {
            binding.content.setVisibility(View.VISIBLE);
        } else {
            binding.content.setVisibility(View.GONE);
        }

        //语音动态
        if (dynamics.contentType == 4){
            // Voice posts show the player and hide the media list. Text posts (contentType 1) hide
            // the media list as well.
            binding.recyclerView.setVisibility(View.GONE);
            binding.voiceLayout.setVisibility(View.VISIBLE);
        } else {
            binding.voiceLayout.setVisibility(View.GONE);
            if (dynamics.contentType == 1){
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.recyclerView.setVisibility(View.VISIBLE);
            }
        }

        // A null topic list from the server leaves the previous topics in place.
        if (dynamics.topicOutputs != null){
            topicOutputs = dynamics.topicOutputs;
            topicAdapter.setList(topicOutputs);
            topicAdapter.notifyDataSetChanged();
        }

        // The topic row is hidden only when the post belongs to no compilation (newsType 0) and
        // has no topics. The compilation button and its title appear only when newsType is not 0.
        if (dynamics.newsType == 0 && (dynamics.topicOutputs == null || dynamics.topicOutputs.size() == 0)){
            //隐藏
            binding.topicRecyclerView.setVisibility(View.GONE);
            collectionText.setText("");
            collectionBtn.setVisibility(View.GONE);
        } else {
            if (dynamics.newsType != 0){
                collectionBtn.setVisibility(View.VISIBLE);
                collectionText.setText(dynamics.newsTypeTitle);
            } else {
                collectionBtn.setVisibility(View.GONE);
            }
            //显示
            binding.topicRecyclerView.setVisibility(View.VISIBLE);
        }

        binding.likeNum.setText(MathUtils.formatBigNum(String.valueOf(dynamics.likeNum)) + "人喜欢");
        binding.commentNum.setText(MathUtils.formatBigNum(String.valueOf(dynamics.commentNum)));

        // DateUtil.formatTime receives both the elapsed milliseconds and the original timestamp.
        long currentTime = System.currentTimeMillis();
        long time = currentTime - dynamics.createTime;

        binding.time.setText(DateUtil.formatTime(time, dynamics.createTime));

        if (dynamics.sex){
            binding.tvDepartmentsName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null, null,null);
        } else {
            binding.tvDepartmentsName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null, null,null);
        }

        if (dynamics.currentUserIsLike){
            binding.likeImg.setBackgroundResource(R.mipmap.shouye_icon_yidianzan);
        } else {
            binding.likeImg.setBackgroundResource(R.mipmap.shouye_icon_weidianzan);
        }

        // Both fields now point at the model's own lists, so the padding below adds placeholders
        // into the model's userLikeInfoList, which must not be null.
        likeHeadImgList = dynamics.userLikeInfoList;
        watchUserHeadList = dynamics.watchUserHeadList;

        if (likeHeadImgList.size() < 3){
            for (int i = likeHeadImgList.size(); i < 3; i++) {
                FriendDynamicsModel.UserLikeImg userLikeImg = new FriendDynamicsModel.UserLikeImg();
                userLikeImg.headImg = "";
                likeHeadImgList.add(userLikeImg);
            }
        }

        //多个头像
        binding.headRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A new HeadAdapter is created each time because likeHeadImgList now refers to a different
        // list. The RxBus like handlers later notify this adapter.
        headAdapter = new HeadAdapter(likeHeadImgList);
        binding.headRecyclerView.setAdapter(headAdapter);
        headAdapter.notifyDataSetChanged();
    }

    //打开合集动态列表
    public void dynamicsCollection(){
        // Opens the compilation list for this post's newsType and author. Nothing happens before
        // the detail has loaded.
        if (dynamicsModel != null) {
            Intent intent = new Intent(this, CompilationDynamicListActivity.class);
            intent.putExtra("newsTypeId", dynamicsModel.newsType);
            intent.putExtra("uid", dynamicsModel.uid);
            startActivity(intent);
        }
    }

    //获取评论列表
    public void getCommentsList(){
        // Builds the JSON body for one page of 20 comments. For example, if the first page ends at
        // comment id 578, load-more sends pageNo 2 and lastItemId 578; a refresh sends 1 and 0.
        RequestCommentsModel commentsModel = new RequestCommentsModel();
        commentsModel.pageNo = pageNo;
        commentsModel.pageSize = 20;
        commentsModel.targetId = id;
        commentsModel.targetType = "dynamic";
        commentsModel.lastItemId = loadIndex;

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(commentsModel), jsonType);


        PostRequest post = EasyHttp.post(this).api(new CirclesCommentsListApi()).body(body);
        post.request(new HttpCallback<MDatas<List<FriendDynamicsModel.CommentsInfo>, Object>>(this) {
            @Override
            public void onStart(Call call) {
                super.onStart(call);
            }

            @Override
            public void onSucceed(MDatas<List<FriendDynamicsModel.CommentsInfo>, Object> result) {
                super.onSucceed(result);
                // Both finish calls run, so whichever of refresh or load-more was active is ended.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (!isLoad){
                    commentsInfoList.clear();
                }

                // A full page of 20 leaves load-more on. A shorter or null page shows the
                // no-more-data footer. For example, 7 items end paging, and an exact final page of
                // 20 needs one more request to find the end.
                if (result.getData() != null && result.getData().size() >= 20){
                    binding.refreshLayout.setNoMoreData(false);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

                if (result.getData() != null){
                    // addAll adds to the shared list, and setList binds the adapter to that same
                    // object.
                    commentsInfoList.addAll(result.getData());
                    commentsAdapter.setList(commentsInfoList);
                }

                // The hint text changes depending on whether any comments are loaded.
                if (commentsInfoList != null && commentsInfoList.size() > 0){
                    binding.tips.setText("瞧瞧Ta们说了些啥");
                } else {
                    binding.tips.setText("Ta们竟然啥都没说");
                }

                commentsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing false marks the refresh or load as failed, and paging state is left as
                // it was.
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
            }
        });
    }

    /**
     * position indexes commentsInfoList. The request asks for 20 replies of that comment, using
     * replyPageNo and lastItemId as the cursor.
     */
    public void getMoreReply(int position){
        RequestReplyListModel requestCommentsModel = new RequestReplyListModel();
        requestCommentsModel.pageNo = replyPageNo;
        requestCommentsModel.pageSize = 20;
        requestCommentsModel.lastItemId = lastItemId;
        requestCommentsModel.targetId = commentsInfoList.get(position).id;
        requestCommentsModel.targetType = "dynamic";

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, GsonFactory.getSingletonGson().toJson(requestCommentsModel));

        PostRequest post = EasyHttp.post(this).api(new ReplyListApi()).body(body);
        post.request(new HttpCallback<MDatas<List<FriendDynamicsModel.ReplyTopList>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<FriendDynamicsModel.ReplyTopList>, Object> result) {

                super.onSucceed(result);
                // refreshLayout here is the bottom sheet's own layout, not binding.refreshLayout.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Nothing changes unless the response code is 0. A first page replaces
                // replyTopLists, and a load-more page appends to it.
                if (result.getCode() == 0){
                    if (!isReplyLoad){
                        replyTopLists.clear();
                    }
                    if (result.getData() != null && result.getData().size() >= 20){
                        refreshLayout.setNoMoreData(false);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    if (result.getData() != null){
                        replyTopLists.addAll(result.getData());
                        bottomSheetAdapter.setList(replyTopLists);
                    }

                    bottomSheetAdapter.notifyDataSetChanged();

                    // show() runs after every successful page, including load-more pages. It fills
                    // the header again from the parent comment and calls show on the sheet even if
                    // it is already open.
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

    //进入pv列表
    public void goPvList(View view){
        // Opens the visitor list for this post once the detail has loaded.
        if (dynamicsModel != null) {
            Intent intent = new Intent(this, DynamicVisitorsListActivity.class);
            intent.putExtra("dynamicId", dynamicsModel.id);
            startActivity(intent);
        }
    }

    public void commentDialog(View view){

        // As in every guarded click here, the body runs only when
        // XClickUtil.isFastDoubleClick(view, 1000) returns true. This opens a top-level comment:
        // isReply is false, so the sent text goes to releaseComments.
        if (XClickUtil.isFastDoubleClick(view, 1000)){
            isDetail = true;
            initInputTextMsgDialog(null, false, 0, 0, null);
        }
    }


    /**
     * Wires the click, long-press, paging and scroll listeners. Several of them use headView,
     * bottomSheetAdapter, refreshLayout and rv_dialog_lists, which exist only after initView has
     * built the sheet.
     */
    @Override
    public void initListener() {

        topicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //进去话题列表
                Intent intent = new Intent(CirclesDetailActivity.this, TopicDynamicListActivity.class);
                // The clicked position is looked up in dynamicsModel.topicOutputs, the same list
                // showView gave to topicAdapter.
                intent.putExtra("topicId", dynamicsModel.topicOutputs.get(position).id);
                startActivity(intent);

            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more uses the id of the last comment as the cursor. With an empty list it
                // goes back to the first page.
                isLoad = true;

                if (commentsInfoList.size() > 0) {
                    //获取列表最后一个item的id
                    loadIndex = commentsInfoList.get(commentsInfoList.size() - 1).id;
                    pageNo++;
                } else {
                    loadIndex = 0;
                    pageNo = 1;
                }

                //获取评论列表
                getCommentsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Refresh resets the comment cursor and reloads the detail, which in turn reloads
                // the first comment page.
                isLoad = false;
                pageNo = 1;
                loadIndex = 0;

                loadData();
            }
        });


        commentsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The index is stored before the click guard. A later reply success updates
                // commentsInfoList at this index.
                moreReplyPosition = position;
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    isDetail = true;
                    // Tapping another user's comment replies to it: reply id 0 and root id =
                    // comment id. Tapping one's own comment asks to confirm deleting it.
                    if (GlobalUtil.getUserInfo().id != commentsInfoList.get(position).uid) {

                        initInputTextMsgDialog(view, true, 0, commentsInfoList.get(position).id,
                                commentsInfoList.get(position).commentUserName);
                    } else {
                        new XPopup.Builder(CirclesDetailActivity.this).asCustom(new CustomTextDialog(CirclesDetailActivity.this).setConfirmText("删除").setConfirmTextColor(R.color.color_02FE71).setCancelText("取消").setTitle("温馨提示").setContent("确定删除这条评论吗").setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                                //删除
                                deleteComment(position);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })).show();
                    }
                }
            }
        });

        commentsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (view.getId() == R.id.like_img || view.getId() == R.id.like_num) {
                        // The like request sends the comment id, the post id and the list index,
                        // so the success callback can update that item.
                        commentsLike(commentsInfoList.get(position).id, id, position);
                    } else if (view.getId() == R.id.headImg || view.getId() == R.id.userName) {
                        goPersonalInfo(commentsInfoList.get(position).uid);
                    }
                }

            }
        });


        // Long press on a comment offers to copy its text to the clipboard.
        commentsAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new XPopup.Builder(CirclesDetailActivity.this).asCustom(new CustomCopyDialog(CirclesDetailActivity.this).setOnClickCopyListener(new CustomCopyDialog.OnClickCopyListener() {
                    @Override
                    public void onClick() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                        //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                        ClipData clipData = ClipData.newPlainText(null, commentsInfoList.get(position).commentContent);
                        cmb.setPrimaryClip(clipData);

                        ToastUtils.show("复制成功");
                    }
                })).show();
                return false;
            }
        });

        // Long press on a reply in the inline preview copies that reply's text, found by parent
        // and child index.
        commentsAdapter.setOnLongClickCopyListener(new CirclesCommentsAdapter.OnLongClickCopyListener() {
            @Override
            public void onLongClickCopy(int parentPos, int childPos) {
                new XPopup.Builder(CirclesDetailActivity.this).asCustom(new CustomCopyDialog(CirclesDetailActivity.this).setOnClickCopyListener(new CustomCopyDialog.OnClickCopyListener() {
                    @Override
                    public void onClick() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                        //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                        ClipData clipData = ClipData.newPlainText(null, commentsInfoList.get(parentPos).replyTopList.get(childPos).commentContent);
                        cmb.setPrimaryClip(clipData);

                        ToastUtils.show("复制成功");
                    }
                })).show();
            }
        });


        // The like button in the sheet header likes the comment at moreReplyPosition. commentsLike
        // also updates this header when isDetail is false.
        headView.findViewById(R.id.like_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XClickUtil.isFastDoubleClick(v, 1000)) {
                    commentsLike(commentsInfoList.get(moreReplyPosition).id, id, moreReplyPosition);
                }
            }
        });

        commentsAdapter.setOnClickMoreReplyCommentListener(new CirclesCommentsAdapter.OnClickMoreReplyCommentListener() {
            @Override
            public void moreReply(int position) {
                // Opening all replies switches the target to the sheet (isDetail false), records
                // the parent index and loads the first reply page.
                isDetail = false;
                moreReplyPosition = position;
                isReplyLoad = false;
                replyPageNo = 1;
                lastItemId = 0;
                getMoreReply(position);
            }

            @Override
            public void goPersonalHome(int uid) {
                goPersonalInfo(uid);
            }

            @Override
            public void reply(int parentPos, int childPos) {
                // Tapping an inline reply answers it, passing the reply id, its root comment id
                // and the replier's name. Tapping one's own reply asks to confirm deleting it.
                isDetail = true;
                moreReplyPosition = parentPos;
                if (GlobalUtil.getUserInfo().id != commentsInfoList.get(parentPos).replyTopList.get(childPos).uid){
                    initInputTextMsgDialog(null, true, commentsInfoList.get(parentPos).replyTopList.get(childPos).id, commentsInfoList.get(parentPos).replyTopList.get(childPos).rootCommentId, commentsInfoList.get(parentPos).replyTopList.get(childPos).commentUserName);
                } else {
                    new XPopup.Builder(CirclesDetailActivity.this).asCustom(new CustomTextDialog(CirclesDetailActivity.this).setConfirmText("删除").setConfirmTextColor(R.color.color_02FE71).setCancelText("取消").setTitle("温馨提示").setContent("确定删除这条回复吗").setListener(new CustomTextDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            //删除回复
                            deleteReply(parentPos, childPos);
                        }
                    }, new CustomTextDialog.OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })).show();
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (XClickUtil.isFastDoubleClick(view, 1000)){
                    // For a video post, tapping opens the video player with source type 8, the
                    // post id and the link. For an image post, it opens the image viewer at the
                    // tapped index.
                    if (dynamicsModel.newsHasVideo){
                        Intent intent = new Intent(CirclesDetailActivity.this, ListVideoActivity.class);
                        intent.putExtra("source_type", 8);
                        intent.putExtra("enableLoadMore", true);
                        intent.putExtra("dynamicsId", dynamicsModel.id);
                        intent.putExtra("videoLink", dynamicsModel.videoLink);
                        startActivity(intent);
                    } else {
                        bigImg(position, childModelList);
                    }
                }
            }
        });

        bottomSheetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Replies inside the sheet target the sheet list. Another user's reply opens the
                // input dialog. One's own reply is deleted under the parent at moreReplyPosition.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    //回复他人
                    isDetail = false;
                    if (GlobalUtil.getUserInfo().id != replyTopLists.get(position).uid) {

                        initInputTextMsgDialog(view, true, replyTopLists.get(position).id,
                                replyTopLists.get(position).rootCommentId, replyTopLists.get(position).commentUserName);
                    } else {
                        //删除回复

                        new XPopup.Builder(CirclesDetailActivity.this).asCustom(new CustomTextDialog(CirclesDetailActivity.this).setConfirmText("删除").setConfirmTextColor(R.color.color_02FE71).setCancelText("取消").setContent("确定删除这条回复吗").setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                isDetail = false;
                                deleteReply(moreReplyPosition, position);
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        })).show();
                    }
                }

            }
        });

        // Long press on a sheet reply offers to copy its text.
        bottomSheetAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new XPopup.Builder(CirclesDetailActivity.this).asCustom(new CustomCopyDialog(CirclesDetailActivity.this).setOnClickCopyListener(new CustomCopyDialog.OnClickCopyListener() {
                    @Override
                    public void onClick() {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); //获取系统剪贴板
                        //创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
                        ClipData clipData = ClipData.newPlainText(null, replyTopLists.get(position).commentContent);
                        cmb.setPrimaryClip(clipData);

                        ToastUtils.show("复制成功");
                    }
                })).show();
                return false;
            }
        });

        bottomSheetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The replier's avatar or name opens the replier's page. The comment-name view
                // opens the page of the user being replied to.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    if (view.getId() == R.id.replyHeadImg) {
                        goPersonalInfo(replyTopLists.get(position).uid);
                    } else if (view.getId() == R.id.replyName) {
                        goPersonalInfo(replyTopLists.get(position).uid);
                    } else if (view.getId() == R.id.commentName) {
                        goPersonalInfo(replyTopLists.get(position).commentTargetUserId);
                    }
                }

                // The sheet is dismissed after any child tap, including taps that the click guard
                // filtered out.
                bottomSheetDialog.dismiss();
            }
        });

        // Paging for the sheet's reply list. It follows the same cursor rules as the main list,
        // using the last reply's id and replyPageNo.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                isReplyLoad = true;
                if (replyTopLists.size() > 0){
                    lastItemId = replyTopLists.get(replyTopLists.size() - 1).id;
                    replyPageNo++;
                } else {
                    lastItemId = 0;
                    replyPageNo = 1;
                }

                getMoreReply(moreReplyPosition);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isReplyLoad = false;

                lastItemId = 0;
                replyPageNo = 1;

                getMoreReply(moreReplyPosition);
            }
        });

        //添加滚动监听
        if (mRecyclerViewUtil != null) {
            // mRecyclerViewUtil is only null after onDestroy, so the scroll listener is attached
            // here.
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }

        // Scroll threshold of 3 × 38dp. At density 3 this is 342px. Past it, the title bar shows
        // the author's avatar and name; above it they are hidden.
        final int height = BGAQRCodeUtil.dp2px(this, 38 * 3);
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY > 0) {
                }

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
     * Fills the sheet header from the parent comment at position: avatar and sex icon, text, time,
     * and like state and count. It then shows the sheet and binds list. likeImg and likeNum are
     * set here so that commentsLike can update them later.
     */
    public void show(List<FriendDynamicsModel.ReplyTopList> list, int position){



        RoundedImageView headImg = headView.findViewById(R.id.headImg);
        if (commentsInfoList.get(position).sex){
            Glide.with(this).load(commentsInfoList.get(position).commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nan).error(R.mipmap.quexing_icon_nan)).into(headImg);
        } else {
            Glide.with(this).load(commentsInfoList.get(position).commentUserHeadImg).apply(new RequestOptions().placeholder(R.mipmap.quexing_icon_nv).error(R.mipmap.quexing_icon_nv)).into(headImg);
        }

        TextView userName = headView.findViewById(R.id.userName);
        userName.setText(commentsInfoList.get(position).commentUserName);
        if (commentsInfoList.get(position).sex){
            userName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null);
        } else {
            userName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null);
        }

        TextView content = headView.findViewById(R.id.content);
        content.setText(commentsInfoList.get(position).commentContent);

        TextView tvDate = headView.findViewById(R.id.tvDate);
        tvDate.setText(DateUtil.formatTime(System.currentTimeMillis() - commentsInfoList.get(position).createTime, commentsInfoList.get(position).createTime));

        likeImg = headView.findViewById(R.id.like_img);
        likeNum = headView.findViewById(R.id.like_num);

        if (commentsInfoList.get(position).currentUserIsLike){
            likeImg.setBackgroundResource(R.mipmap.dongtaixiangqing_pinlin_icon_yidianzan);
        } else {
            likeImg.setBackgroundResource(R.mipmap.dongtaixiangqing_pinlin_icon_weidianzan);
        }

        likeNum.setText(MathUtils.formatBigNum(String.valueOf(commentsInfoList.get(position).likeNum)));

        // Resetting the offset stops a value left from an earlier drag from hiding the sheet on
        // its first settle.
        slideOffset = 0f;
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();

        bottomSheetAdapter.setList(list);
        bottomSheetAdapter.notifyDataSetChanged();

    }

    private void showSheetDialog() {
        // After the first build, calling this again only shows the existing sheet again.
        if (bottomSheetDialog != null) {
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.setCanceledOnTouchOutside(true);
            bottomSheetDialog.show();
            return;
        }
        View contentView = View.inflate(this, R.layout.dialog_bottomsheet, null);
        ImageView ivClose = contentView.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = contentView.findViewById(R.id.dialog_bottomsheet_rv_lists);
        //刷新上拉加载
        refreshLayout = contentView.findViewById(R.id.refreshLayout);
        rl_comment = contentView.findViewById(R.id.rl_comment);
        ivClose.setOnClickListener((v -> bottomSheetDialog.dismiss()));
        // The input bar at the bottom of the sheet replies to the parent comment itself: reply id
        // 0, root = comment id. isDetail keeps its current value.
        rl_comment.setOnClickListener(v -> initInputTextMsgDialog(null, true, 0, commentsInfoList.get(moreReplyPosition).id, commentsInfoList.get(moreReplyPosition).commentUserName));
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));
        bottomSheetAdapter = new CommentDialogSingleAdapter(replyTopLists);
        bottomSheetAdapter.addChildClickViewIds(R.id.replyHeadImg, R.id.replyName, R.id.commentName);
        rv_dialog_lists.setHasFixedSize(true);
        headView = View.inflate(this, R.layout.dialog_layout_comment_head, null);
        bottomSheetAdapter.addHeaderView(headView);
        bottomSheetAdapter.setHeaderWithEmptyEnable(true);
        rv_dialog_lists.setNestedScrollingEnabled(false);
        rv_dialog_lists.setAdapter(bottomSheetAdapter);
        bottomSheetAdapter.notifyDataSetChanged();
        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // After setContentView, the content view's parent is the sheet container that owns the
        // BottomSheetBehavior. The peek height is set to the full display height so that the sheet
        // opens at its full height.
        View parent = (View) contentView.getParent();
        //设置dialog完全展开扩展
        int windowHeight = getWindowHeight();
        final BottomSheetBehavior<View> mDialogBehavior = BottomSheetBehavior.from(parent);
        mDialogBehavior.setPeekHeight(windowHeight);

        mDialogBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                Log.e("bottomSheetDialog", "" + newState);
                // A hidden state dismisses the dialog. A settle that begins at slide offset −0.28
                // or below is sent to hidden. For example, dragging to −0.3 and releasing closes
                // the sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetDialog.dismiss();
                } else if (newState == BottomSheetBehavior.STATE_SETTLING && slideOffset <= -0.28) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                CirclesDetailActivity.this.slideOffset = slideOffset;
            }
        });

    }

    /**
     * 初始化弹框
     */
    private void initInputTextMsgDialog(View view, boolean isReply, int position, int rootId, String name) {

        //让dialog裁剪并移除(dismiss)之前的dialog
        dismissInputDialog();
        //获取当前item的top位置
        if (view != null){
            // The sheet list scrolls down by the item's top, and the dismiss callback scrolls back
            // by the same amount.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        // dismissInputDialog always leaves this field null, so a new dialog is made on every call.
        // Its listener therefore captures this call's arguments.
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
            if (name != null) {
                inputTextMsgDialog.setHint("回复 " + name);
            }
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(isReply, position, rootId, msg);
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });

        }

        showInputTextMsgDialog();
    }

    /**
     * 显示dialog
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }


    //添加文字评论 回复评论
    private void addComment(boolean isReply, int position, int rootCommentId, String text) {

        // Replies go to CommentReplyApi; new top-level comments go to CommentsApi.
        if (isReply) {
            //回复评论
            replyComment(position, rootCommentId, text);
        } else {
            releaseComments(text);
        }

    }

    //发布评论
    public void releaseComments(String text) {

        // Posts a top-level comment on this post. On success it posts a COMMENT event, which makes
        // the subscriber add one to the count, and reloads the first comment page. dynamicsModel
        // must be set.
        RequestReleaseCommentModel commentModel = new RequestReleaseCommentModel();
        commentModel.targetType = "dynamic";
        commentModel.targetId = id;
        commentModel.commentContent = text;

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(commentModel), jsonType);

        PostRequest post = EasyHttp.post(this).body(body).api(new CommentsApi());

        post.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);

                RxBusDetailModel detailModel = new RxBusDetailModel();
                detailModel.typeEnum = TypeEnum.COMMENT;
                detailModel.id = dynamicsModel.id;
                detailModel.uid = dynamicsModel.uid;
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);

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

    //回复评论
    public void replyComment(int pos, int rootCommentId, String text) {
        RequestReplyComment replyComment = new RequestReplyComment();
        replyComment.rootCommentId = rootCommentId;
        // commentId carries the reply id passed as position, or 0 when answering the root comment
        // directly.
        replyComment.commentId = pos;
        replyComment.commentContent = text;
        replyComment.targetId = id;
        replyComment.targetType = "dynamic";

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(replyComment), jsonType);


        PostRequest post = EasyHttp.post(this).api(new CommentReplyApi()).body(body);
        post.request(new HttpCallback<MDatas<DeleteReplyModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<DeleteReplyModel, Object> result) {
                super.onSucceed(result);
                if (result.getCode() == 0) {
                    RxBusDetailModel detailModel = new RxBusDetailModel();
                    detailModel.typeEnum = TypeEnum.COMMENT;
                    detailModel.id = dynamicsModel.id;
                    detailModel.uid = dynamicsModel.uid;
                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);


                    // In the sheet, the reply list is reloaded from its first page. In the main
                    // list, the comment's preview replies and remaining count are replaced with
                    // the topList and balanceNum returned by the server.
                    if (!isDetail) {
                        isReplyLoad = false;
                        replyPageNo = 1;

                        lastItemId = 0;

                        getMoreReply(moreReplyPosition);
                    } else {
                        commentsInfoList.get(moreReplyPosition).replyTopList = result.getData().topList;
                        commentsInfoList.get(moreReplyPosition).replyBalanceNum = result.getData().balanceNum;
                        commentsAdapter.setList(commentsInfoList);
                        commentsAdapter.notifyItemChanged(moreReplyPosition);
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
     * 关闭dialog 并清楚dialog所占用的内存 不然内部的editext不会关闭
     */
    private void dismissInputDialog() {
        // Dismisses and cancels any existing input dialog and drops the reference, so the next one
        // starts fresh.
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }

            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    public void addCommentCount(int count){
        // count may be negative. For example, 10 comments minus a deleted comment with 2 preview
        // replies (−3) leaves 7.
        dynamicsModel.commentNum += count;
        binding.commentNum.setText(MathUtils.formatBigNum(String.valueOf(dynamicsModel.commentNum)));
    }

    public void scrollLocation(int offsetY) {
        // Any exception from scrolling, such as rv_dialog_lists not yet existing, is only printed.
        try {
            rv_dialog_lists.smoothScrollBy(0, offsetY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getWindowHeight() {
        // Full display height in pixels, used as the sheet's peek height.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public void bigImg(int pos, List<DynamicsDetailImgModel> imgList){
        // The viewer gets the media paths in list order. views() ties each page to the imageView
        // inside binding.recyclerView at the same index.
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            urls.add(imgList.get(i).path);
        }

        Mojito.with(this).urls(urls).position(pos, 0, 0).views(binding.recyclerView, R.id.imageView).setOnMojitoListener(new OnMojitoListener() {
            @Override
            public void onMojitoViewFinish() {

            }

            @Override
            public void onShowFinish(MojitoView mojitoView, boolean isCoverShow) {

            }

            @Override
            public void onClick(View view, float x, float y, int index) {

            }

            @Override
            public void onLongClick(FragmentActivity activity, View view, float x, float y, int index) {

                // Long press in the viewer offers only saving the image shown, at urls[index]; the
                // delete option is hidden.
                new PhotoDeleteAndSaveDialog(activity).setOnClickSaveListener(new PhotoDeleteAndSaveDialog.OnClickSaveListener() {
                    @Override
                    public void onSave() {
                        ImgViewHelper.saveFile(activity, urls.get(index));
                    }
                }).setOnClickDeleteListener(new PhotoDeleteAndSaveDialog.OnClickDeleteListener() {
                    @Override
                    public void onDelete() {

                    }
                }).setShowDelete(false).show();
            }

            @Override
            public void onDrag(MojitoView mojitoView, float translationY, float moveRatioY) {

            }

            @Override
            public void onLongImageMove(float offsetY) {

            }
        }).setIndicator(new NumIndicator()).start();
    }

    //评论点赞
    public void commentsLike(int id, int dynamicsId, int pos) {
        // Toggles a comment like on the server. The local flag and count change only after
        // success, then the list is redrawn. In the sheet context (isDetail false) the header icon
        // and count are updated too, with the count taken from moreReplyPosition.
        RequestCommentsLikeModel likeModel = new RequestCommentsLikeModel();
        likeModel.id = id;
        likeModel.targetId = dynamicsId;
        likeModel.targetType = "dynamic";

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(likeModel), jsonType);


        PostRequest post = EasyHttp.post(this).body(body).api(new CommentsLikeApi());
        post.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onStart(Call call) {

            }

            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);

                commentsInfoList.get(pos).currentUserIsLike = !commentsInfoList.get(pos).currentUserIsLike;

                if (commentsInfoList.get(pos).currentUserIsLike) {
                    commentsInfoList.get(pos).likeNum = commentsInfoList.get(pos).likeNum + 1;
                } else {
                    commentsInfoList.get(pos).likeNum = commentsInfoList.get(pos).likeNum - 1;
                }

                commentsAdapter.setList(commentsInfoList);
                commentsAdapter.notifyDataSetChanged();

                if (!isDetail) {
                    if (commentsInfoList.get(pos).currentUserIsLike) {
                        likeImg.setBackgroundResource(R.mipmap.dongtaixiangqing_pinlin_icon_yidianzan);
                    } else {
                        likeImg.setBackgroundResource(R.mipmap.dongtaixiangqing_pinlin_icon_weidianzan);
                    }

                    likeNum.setText(MathUtils.formatBigNum(String.valueOf(commentsInfoList.get(moreReplyPosition).likeNum)));
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {
                ++requestCount;
            }
        });
    }

    //图文和视频点赞
    public void onClickLike(View view) {

        // The like is applied before the request. The flag flips here, and the posted OK or CANCEL
        // event makes the subscriber update the icon, count and likers strip.
        dynamicsModel.currentUserIsLike = !dynamicsModel.currentUserIsLike;

        FriendDynamicsModel.UserLikeImg userLikeImg = new FriendDynamicsModel.UserLikeImg();

        RxBusDetailModel detailModel = new RxBusDetailModel();
        detailModel.id = dynamicsModel.id;
        detailModel.uid = dynamicsModel.uid;

        if (dynamicsModel.currentUserIsLike){
            detailModel.typeEnum = TypeEnum.DYNAMIC_LIKE_OK;
        } else {
            detailModel.typeEnum = TypeEnum.DYNAMIC_LIKE_CANCEL;
        }

        RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);

        // Only a new like gets the 200ms vibration and a 500ms scale bounce of 1 → 1.18 → 0.85 → 1
        // on both axes.
        if (dynamicsModel.currentUserIsLike) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);

            AnimatorSet animatorSet = new AnimatorSet();

            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.18f, 0.85f, 1f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.18f, 0.85f, 1f);

            scaleY.setInterpolator(new DecelerateInterpolator());
            scaleX.setInterpolator(new DecelerateInterpolator());

            animatorSet.playTogether(scaleY, scaleX);
            animatorSet.setDuration(500).start();
        }

        // A single endpoint for both like and unlike, keyed by post id.
        PostRequest post = EasyHttp.post(this).api(new CirclesLikeApi(id));
        post.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // The server kept the old state, so the opposite event undoes the local flip.
                RxBusDetailModel revertModel = new RxBusDetailModel();
                revertModel.id = dynamicsModel.id;
                revertModel.uid = dynamicsModel.uid;
                revertModel.typeEnum = dynamicsModel.currentUserIsLike ? TypeEnum.DYNAMIC_LIKE_CANCEL : TypeEnum.DYNAMIC_LIKE_OK;
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, revertModel);
            }

            @Override
            public void onEnd(Call call) {
                ++requestCount;
            }

            @Override
            public void onStart(Call call) {

            }
        });
    }

    //弹出dialog
    public void onClickRight(View view){
        // Own posts get a delete entry that asks for confirmation. Other posts open the report
        // screen with type 2 and the post id as a string. The collect icon is hidden in this
        // dialog.
        CirclesBottomDialog dialog = new CirclesBottomDialog(this);
        dialog.setIsSelf(dynamicsModel.uid == GlobalUtil.getUserInfo().id);
        dialog.setBackground(getResources().getColor(R.color.color_F2404040));
        dialog.setCollection(isCollection);
        dialog.setIsShowCollectionImg(false);
        dialog.setOnClickListener(new CirclesBottomDialog.OnClickListener() {
            @Override
            public void reportOrDelete() {
                if (dynamicsModel.uid == GlobalUtil.getUserInfo().id){
                    deleteCircles();
                } else {
                    Intent intent = new Intent(CirclesDetailActivity.this, ReportActivity.class);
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

    //显示分享弹框
    public void showShareDialog(View view){
        new ShareDialog(this).setOnClickShareListener(new ShareDialog.OnClickShareListener() {
            @Override
            public void onClickShare(int shareType) {
                // Types 1, 2 and 3 map to WeChat chat, WeChat Moments and QQ. Any other value is
                // ignored, as is a tap before the detail has loaded.
                if (dynamicsModel != null){
                    if (shareType == 1){
                        showShare(Wechat.NAME);
                    } else if (shareType == 2){
                        showShare(WechatMoments.NAME);
                    } else if (shareType == 3){
                        showShare(QQ.NAME);
                    }
                }
            }
        }).show();
    }

    private void showShare(String type) {
        ShareModel shareModel = new ShareModel();
        // The title is the post text, or a fallback naming the author and the post kind. The image
        // is the avatar for text and voice posts, the first image for image posts, and a video
        // snapshot URL for video posts.
        if (dynamicsModel.contentType == 1) {
            shareModel.title = dynamicsModel.newsContent;
            shareModel.imgUrl = dynamicsModel.headImg;
        } else {
            if (dynamicsModel.contentType == 2) {
                if (dynamicsModel.newsContent != null && !dynamicsModel.newsContent.isEmpty()) {
                    shareModel.title = dynamicsModel.newsContent;
                } else {
                    shareModel.title = "“" + dynamicsModel.userName + "”" + "在花路发布的图文动态";
                }
                shareModel.imgUrl = dynamicsModel.imgJson.get(0).url;
            } else if (dynamicsModel.contentType == 3) {
                if (dynamicsModel.newsContent != null && !dynamicsModel.newsContent.isEmpty()) {
                    shareModel.title = dynamicsModel.newsContent;
                } else {
                    shareModel.title = "“" + dynamicsModel.userName + "”" + "在花路发布的视频动态";
                }
                shareModel.imgUrl = dynamicsModel.videoLink + "?x-oss-process=video/snapshot,t_0,m_fast,ar_auto";
            } else {
                if (dynamicsModel.newsContent != null && !dynamicsModel.newsContent.isEmpty()) {
                    shareModel.title = dynamicsModel.newsContent;
                } else {
                    shareModel.title = "“" + dynamicsModel.userName + "”" + "在花路发布的语音动态";
                }
                shareModel.imgUrl = dynamicsModel.headImg;
            }
        }
        shareModel.content = "上花路，找乐子，校园生活，更精神！";
        // The link is the share page URL with the post id appended as "?id=".
        shareModel.linkUrl = WebUrlUtil.getShareDynamicHtmlHtml() + "?id=" + dynamicsModel.id;

        ShareHelper.shareUrl(type, shareModel, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("share", "成功");

                // Only a completed share is reported to the server; errors and cancels are just
                // logged.
                shareSuccess();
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

    //分享成功回调
    public void shareSuccess(){
        // Reports a completed share as type 1 for this post. The response is not used.
        RequestShareSuccessModel sharesuccessModel = new RequestShareSuccessModel();
        sharesuccessModel.type = 1;
        sharesuccessModel.targetId = id;

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(sharesuccessModel), jsonType);

        PostRequest post = EasyHttp.post(this).api(new ShareSuccessApi()).body(body);

        post.request(new HttpCallback<MDatas<Object, Object>>(this) {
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

    //收藏
    public void collectionDynamic(View view){
        // Toggles collect with a GET. It sends the author uid, the post id as newsType, the
        // opposite of the current state as mark, and type 2. On success the state flips, and the
        // posted event makes the subscriber redraw the icon.
        GetRequest get = EasyHttp.get(this).api(new CollectionCompilationApi().setUid(dynamicsModel.uid).setNewsType(id).setMark(!isCollection).setType(2));

        get.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {

                super.onSucceed(result);

                isCollection = !isCollection;

                RxBusDetailModel detailModel = new RxBusDetailModel();
                detailModel.id = id;
                detailModel.typeEnum = TypeEnum.DYNAMIC_COLLECT;
                detailModel.isCollection = isCollection;
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);
            }

            @Override
            public void onFail(Exception e) {

                super.onFail(e);
            }

            @Override
            public void onEnd(Call call) {

                ++requestCount;
            }

            @Override
            public void onStart(Call call) {

            }
        });

    }

    //私聊
    public void privateChat(View view){
        // Chat opens only when studentAuth is 2. It starts a private conversation keyed by the
        // author's uid as a string. Any other status goes to checkAuth.
        if (GlobalUtil.getUserInfo().studentAuth == 2){
            //私聊
            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, dynamicsModel.uid + "", dynamicsModel.userName);
        } else {
            checkAuth();
        }
    }

    //检查用户认证状态
    public void checkAuth() {
        // studentAuth 3 explains the rejection and can lead to DepartmentsActivity. 1 says the
        // review is pending. Any other value shows the school dialog, which can also lead to
        // DepartmentsActivity.
        if (GlobalUtil.getUserInfo().studentAuth == 3){
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomAuthStatusDialog(this)
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {

                                    //去认证
                                    Intent intent = new Intent(CirclesDetailActivity.this, DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            })).show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1){
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomAuthStatusDialog(this)
                            .setConfirmText("确定")
                            .setCancelText("取消")
                            .setContent("您的资料正在审核之中，需要等待审核通过！")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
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
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomNextSchoolDialog(this)
                            .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {

                                    //去认证
                                    Intent intent = new Intent(CirclesDetailActivity.this, DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            })).show();
        }

    }

    //关注
    public void onClickAttention(View view){
        goAttention(dynamicsModel.uid);
    }

    /**
     * Toggles follow for uid. The new code comes from the model's old one: 1→0, 3→2, 2→3, anything
     * else→1. The button and model are updated and an ATTENTION event is posted for other screens.
     */
    public void goAttention(int uid){
        PostRequest post = EasyHttp.post(this).api(new AttentionApi(uid));

        post.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                if (result.getCode() == 0) {

                    if (dynamicsModel.friendEachOther == 1) {
                        friendEachOther = 0;
                    } else if (dynamicsModel.friendEachOther == 3){
                        friendEachOther = 2;
                    } else if (dynamicsModel.friendEachOther == 2){
                        friendEachOther = 3;
                    } else {
                        friendEachOther = 1;
                    }

                    if (friendEachOther == 1 || friendEachOther == 3) {
                        ToastUtils.show("关注成功");
                        binding.attentionLayout.setText("已关注");
                        binding.attentionLayout.setTextColor(Color.parseColor("#B8B8B8"));
                        binding.attentionLayout.getShapeDrawableBuilder().setStrokeGradientColors(Color.parseColor("#2B2B2B"), Color.parseColor("#2B2B2B")).intoBackground();
                    } else {
                        ToastUtils.show("取消成功");
                        binding.attentionLayout.setText("关注");
                        binding.attentionLayout.setTextColor(getResources().getColor(R.color.color_02FE71));
                        binding.attentionLayout.getShapeDrawableBuilder().setStrokeGradientColors(Color.parseColor("#06FFF5"), Color.parseColor("#02FE71")).intoBackground();
                    }

                    dynamicsModel.friendEachOther = friendEachOther;

                    RxBusDetailModel detailModel = new RxBusDetailModel();
                    detailModel.typeEnum = TypeEnum.ATTENTION;
                    detailModel.id = dynamicsModel.id;
                    detailModel.uid = dynamicsModel.uid;
                    detailModel.friendEachOther = friendEachOther;
                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    //删除圈子
    public void deleteCircles(){
        // Asks for confirmation, then deletes through submit.
        new XPopup.Builder(this)
                .asCustom(new CustomTextDialog(this).setConfirmText("确定删除").setConfirmTextColor(R.color.color_02FE71).setCancelText("取消").setTitle("温馨提示").setContent("确定要删除这条动态吗？").setListener(new CustomTextDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submit();
                    }
                }, new CustomTextDialog.OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })).show();
    }

    //删除评论
    public void deleteComment(int position){
        // Deletes a whole comment. The count drops by its preview replies plus the comment itself,
        // for example 2 replies → −3. The count change is applied here because the subscriber
        // ignores COMMENT_DELETE. replyTopList must not be null.
        RequestDeleteCommentModel deleteCommentModel = new RequestDeleteCommentModel();
        deleteCommentModel.id = commentsInfoList.get(position).id;
        deleteCommentModel.targetType = "dynamic";

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, GsonFactory.getSingletonGson().toJson(deleteCommentModel));


        PostRequest post = EasyHttp.post(this).body(body).api(new CommentDeleteApi());
        post.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);

                RxBusDetailModel detailModel = new RxBusDetailModel();
                detailModel.typeEnum = TypeEnum.COMMENT_DELETE;
                detailModel.id = dynamicsModel.id;
                detailModel.uid = dynamicsModel.uid;
                detailModel.count = 0 - commentsInfoList.get(position).replyTopList.size() - 1;
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);

                addCommentCount(0 - commentsInfoList.get(position).replyTopList.size() - 1);
                // The item is removed from the data before notifyItemRemoved, so the adapter sees
                // one fewer item at that index.
                commentsInfoList.remove(position);

                commentsAdapter.setList(commentsInfoList);
                commentsAdapter.notifyItemRemoved(position);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    //删除回复
    public void deleteReply(int pos, int position){

        RequestDeleteReplyModel deleteReplyModel = new RequestDeleteReplyModel();
        // isDetail picks where the reply id comes from: the sheet list at position, or the preview
        // list of comment pos.
        if (!isDetail) {
            deleteReplyModel.id = replyTopLists.get(position).id;
        } else {
            deleteReplyModel.id = commentsInfoList.get(pos).replyTopList.get(position).id;
        }
        deleteReplyModel.targetType = "dynamic";

        MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(jsonType, GsonFactory.getSingletonGson().toJson(deleteReplyModel));


        PostRequest post = EasyHttp.post(this).api(new ReplyDeleteApi()).body(body);
        post.request(new HttpCallback<MDatas<DeleteReplyModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<DeleteReplyModel, Object> result) {

                super.onSucceed(result);

                if (result.getCode() == 0) {

                    // Sheet context: the reply is removed from the sheet, and the parent's preview
                    // is replaced by the server's topList. Main-list context: the reply is removed
                    // from the preview locally and only balanceNum is taken from the server.
                    if (!isDetail) {
                        replyTopLists.remove(position);

                        bottomSheetAdapter.setList(replyTopLists);

                        bottomSheetAdapter.notifyItemRemoved(position);

                        commentsInfoList.get(pos).replyTopList = result.getData().topList;
                        commentsInfoList.get(pos).replyBalanceNum = result.getData().balanceNum;
                        commentsAdapter.setList(commentsInfoList);
                        commentsAdapter.notifyItemChanged(pos);
                    } else {
                        commentsInfoList.get(pos).replyTopList.remove(position);
                        commentsInfoList.get(pos).replyBalanceNum = result.getData().balanceNum;
                        commentsAdapter.setList(commentsInfoList);
                        commentsAdapter.notifyItemChanged(pos);
                    }

                    RxBusDetailModel detailModel = new RxBusDetailModel();
                    detailModel.typeEnum = TypeEnum.COMMENT_DELETE;
                    detailModel.id = dynamicsModel.id;
                    detailModel.uid = dynamicsModel.uid;
                    // Each reply delete lowers the count by exactly one, locally and through the
                    // event.
                    detailModel.count = -1;
                    RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);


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
     * Deletes the post, posts DYNAMIC_DELETE for other screens, stops any voice playback and
     * closes the screen.
     */
    public void submit(){
        PostRequest post = EasyHttp.post(this).api(new CirclesDeleteApi(id));
        post.request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);

                RxBusDetailModel detailModel = new RxBusDetailModel();
                detailModel.typeEnum = TypeEnum.DYNAMIC_DELETE;
                detailModel.id = dynamicsModel.id;
                detailModel.uid = dynamicsModel.uid;
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);
                //停止播放
                if (isPlaying){
                    stopPlay();
                }
                finish();
            }

            @Override
            public void onFail(Exception e) {

                super.onFail(e);
            }
        });
    }

    public void goPersonalInfo(View view){
        if (XClickUtil.isFastDoubleClick(view, 1000)) {
            goPersonalInfo(dynamicsModel.uid);
        }
    }

    public void goPersonalInfo(int uid){
        // Tapping the same user this screen was opened for finishes it, unless isOneself is set.
        // Otherwise it opens that user's home page with this post's id, so dynamicsModel must be
        // loaded.
        if (this.uid == uid && !isOneself) {
            finish();
        } else {
            Intent intent = new Intent(this, UserHomeActivity.class);
            intent.putExtra("id", uid);
            intent.putExtra("dynamicId", dynamicsModel.id);
            startActivity(intent);
        }
    }

    /**
     * Seconds left in the countdown; runnable2 decrements it.
     */
    private long playDuration;
    /**
     * Full voice length, used to restore the label after playback stops, ends or fails.
     */
    private long playTime;
    boolean isPlaying = false;

    //播放语音
    public void onClickVoice(View view) {

        // A tap starts playback when idle, or stops it when playing. Starting needs the detail
        // loaded and a network connection. The voice URL is stored in videoLink.
        if (!isPlaying){

            if (dynamicsModel != null) {
                playDuration = dynamicsModel.voiceLength;
                playTime = dynamicsModel.voiceLength;
                if (NetworkInfoUtil.NetworkInfo(this)) {
                    playRecord(dynamicsModel.videoLink);
                } else {
                    ToastUtils.show("请检查你的网络设置");
                }
            }
        } else {
            stopPlay();
        }

    }

    public void playRecord(String voicePath) {

        if (!isPlaying) {

            // The loading animation runs until the player reports onStart.
            dynamicsModel.loading = true;
            binding.loadingView.playAnimation();

            VoiceManager.with(this)
                    .getPlayerAPI(VoiceType.WAV)
                    .startPlay(voicePath, new PlayListener() {
                        @Override
                        public void onStart() {
                            isPlaying = true;

                            muteAudio(true);

                            // onStart requests audio focus and starts the countdown at once, then
                            // swaps the loading animation for the playing one.
                            handler.post(runnable2);

                            dynamicsModel.playing = true;
                            if (!binding.lottieView.isAnimating()) {
                                binding.lottieView.playAnimation();
                            }

                            binding.voiceLength.setText(dynamicsModel.voiceLength + "s");

                            dynamicsModel.loading = false;
                            binding.loadingView.setProgress(0);
                            binding.loadingView.cancelAnimation();
                        }

                        @Override
                        public void onComplete() {

                            isPlaying = false;
                            muteAudio(false);
                            handler.removeCallbacks(runnable2);
                            // Both completion and error release audio focus, stop the countdown
                            // and put the full length back on the label.
                            dynamicsModel.voiceLength = playTime;

                            dynamicsModel.playing = false;

                            binding.lottieView.setProgress(0.6f);
                            binding.lottieView.cancelAnimation();

                            binding.voiceLength.setText(dynamicsModel.voiceLength + "s");

                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            muteAudio(false);
                            handler.removeCallbacks(runnable2);

                            isPlaying = false;

                            dynamicsModel.voiceLength = playTime;


                            binding.lottieView.setProgress(0.6f);
                            binding.lottieView.cancelAnimation();
                            binding.voiceLength.setText(dynamicsModel.voiceLength + "s");

                            dynamicsModel.loading = false;
                            binding.loadingView.setProgress(0);
                            binding.loadingView.cancelAnimation();
                        }

                        @Override
                        public void onStop() {

                        }
                    });

            isPlaying = !isPlaying;
        } else {
            stopPlay();
        }
    }

    /**
     * Created when the activity is constructed, so runnable2 runs on that thread's looper.
     */
    private Handler handler = new Handler();

    //每秒刷新一次剩余播放时长
    private Runnable runnable2 = new Runnable() {

        @Override
        public void run() {

            // Shows the remaining seconds, then schedules itself one second later. For example, a
            // length of 3 shows 3, 2, 1, 0. At −1 it stops scheduling.
            if (playDuration >= 0) {
                dynamicsModel.voiceLength = playDuration;
                binding.voiceLength.setText(dynamicsModel.voiceLength + "s");
                handler.postDelayed(this, 1000);
            }
            playDuration--;
        }
    };

    //停止播放
    public void stopPlay() {

        // Resets the loading state, countdown, animation and label, stops the WAV player and
        // releases audio focus. It can be called while loading or playing.
        if (dynamicsModel.playing) {

            dynamicsModel.loading = false;
            binding.loadingView.setProgress(0);
            binding.loadingView.cancelAnimation();
        }

        handler.removeCallbacks(runnable2);
        dynamicsModel.voiceLength = playTime;
        dynamicsModel.playing = false;

        binding.lottieView.setProgress(0.6f);
        binding.lottieView.cancelAnimation();

        binding.voiceLength.setText(dynamicsModel.voiceLength + "s");
        VoiceManager.with(this)
                .getPlayerAPI(VoiceType.WAV)
                .stopPlay();
        muteAudio(false);

        isPlaying = false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen clears the voice loading animation and stops any playback.
        if (dynamicsModel != null) {
            if (dynamicsModel.contentType == 4) {
                dynamicsModel.loading = false;
                binding.loadingView.setProgress(0);
                binding.loadingView.cancelAnimation();
            }
        }

        if (isPlaying) {
            stopPlay();
        }
    }

    /**
     * true requests transient audio focus, false abandons it. The return value is whether the
     * audio manager answered AUDIOFOCUS_REQUEST_GRANTED.
     */
    public boolean muteAudio(boolean bMute) {

        boolean result = false;

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        if (bMute) {
            //申请短暂的音频焦点
            result = (audioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        } else {
            //释放音频焦点
            result = (audioManager.abandonAudioFocus(mOnAudioFocusChangeListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }

        Log.d("audio", "pauseMusic bMute=" + bMute + " result=" + result);
        return result;
    }

    //返回按钮
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the scroll helper, ends the RxBus subscription, cancels the countdown and
        // releases the voice manager.
        super.onDestroy();

        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }

        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }

        handler.removeCallbacks(runnable2);

        VoiceManager.with(this)
                .onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Each time the screen stops, the value stored in MMKV under "inputContent" is removed.
        GlobalUtil.getMMKV().remove("inputContent");
    }

    /**
     * Replaces the text with text1 in #E7E7E7 followed directly by text2 in #CEB299, both at 14dp.
     * For example, "hi" and "#run" show as "hi#run".
     */
    private void setSpannableString(String text1, String text2, TextView textView) {

        textView.setText("");
        SpannableString spannableString1 = new SpannableString(text1);
        SpannableString spannableString2 = new SpannableString(text2);


        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#E7E7E7"));
        spannableString1.setSpan(new AbsoluteSizeSpan(14, true), 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(foregroundColorSpan1, 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#CEB299"));
        spannableString2.setSpan(new AbsoluteSizeSpan(14, true), 0, text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(foregroundColorSpan2, 0, text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        textView.append(spannableString1);
        textView.append(spannableString2);

    }
}
