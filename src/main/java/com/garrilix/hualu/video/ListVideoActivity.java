/*
 * Shows a vertical pager of video posts in which one shared player view is moved into whichever
 * page is selected. loadData asks for the first page. Selecting a page starts playback and, near
 * the end, asks for the next page, while the lifecycle callbacks pause, resume and release the
 * player. Likes, follows, comments and deletions are sent to the server and announced on the bus
 * only after they succeed; the activity's own bus subscriber then changes mVideoList and rebinds
 * the affected pages in place. A reused bottom sheet shows the selected post's comments and
 * replies and sends new ones through a text input dialog.
 */
package com.garrilix.hualu.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.activity.CompilationDynamicListActivity;
import com.garrilix.hualu.circles.activity.ReportActivity;
import com.garrilix.hualu.circles.api.AttentionApi;
import com.garrilix.hualu.circles.api.CirclesCommentsListApi;
import com.garrilix.hualu.circles.api.CirclesDeleteApi;
import com.garrilix.hualu.circles.api.CirclesLikeApi;
import com.garrilix.hualu.circles.api.CommentReplyApi;
import com.garrilix.hualu.circles.api.CommentsApi;
import com.garrilix.hualu.circles.api.ReplyListApi;
import com.garrilix.hualu.circles.api.VideoPlayListApi;
import com.garrilix.hualu.circles.model.DeleteReplyModel;
import com.garrilix.hualu.circles.model.FriendDynamicsModel;
import com.garrilix.hualu.circles.model.RequestCommentsModel;
import com.garrilix.hualu.circles.model.RequestReleaseCommentModel;
import com.garrilix.hualu.circles.model.RequestReplyComment;
import com.garrilix.hualu.circles.model.RequestReplyListModel;
import com.garrilix.hualu.circles.model.RequestVideoPlayModel;
import com.garrilix.hualu.databinding.ActivityViewpagerVideoBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.MathUtils;
import com.garrilix.hualu.video.adpter.VideoCommentDialogAdapter;
import com.garrilix.hualu.video.cache.PreloadManager;
import com.garrilix.hualu.video.util.Utils;
import com.garrilix.hualu.video.widget.component.TikTokVodControlView;
import com.garrilix.hualu.video.widget.controller.TikTokController;
import com.garrilix.hualu.video.widget.videoview.IjkVideoView;
import com.garrilix.hualu.view.CirclesBottomDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.InputTextMsgDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 视频列表: video posts one per page, swiped vertically, the selected one playing. The starter
 * passes the tapped post ("dynamicsId", "videoLink"), the list it came from ("source_type", and
 * "searchKey" for search results) and whether further pages load ("enableLoadMore"). The server
 * answers with the tapped video first and the following ones of the same list.
 */
public class ListVideoActivity extends BaseDarkStatusActivity {
    /**
     * Number of posts asked for per page. A page that comes back shorter than this ends loading,
     * because hasMore turns false.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Media type of every request body built here; each request posts a model serialised with
     * Gson.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private ActivityViewpagerVideoBinding binding;
    /**
     * Backing list of the pager adapter. Its indices are the page positions that startPlay,
     * holderAt, bindRow and the click handler use.
     */
    private final List<FriendDynamicsModel> mVideoList = new ArrayList<>();
    private TiktokAdapter mAdapter;
    /**
     * The only player view, created once in initView and moved between pages by startPlay.
     */
    private IjkVideoView mVideoView;
    private TikTokController mController;
    private PreloadManager mPreloadManager;
    private int sourceType;
    /**
     * Post the list starts from. It is sent as startId with every page request, not only with the
     * first one.
     */
    private int dynamicsId;
    private String searchKey;
    private boolean enableLoadMore;
    /**
     * Page to ask for. onPageSelected raises it before a request, and onFail lowers it again when
     * a later page fails.
     */
    private int pageNo = 1;
    /**
     * True while a list request is running, so that page selections near the end do not start a
     * second request.
     */
    private boolean isLoading;
    /**
     * Becomes false once a page comes back with fewer than PAGE_SIZE posts, and it stops any
     * further loading.
     */
    private boolean hasMore = true;
    /**
     * The page whose video is playing, -1 before the first one starts.
     */
    private int mCurPos = -1;
    /**
     * Bus subscription made in initView and disposed in onDestroy.
     */
    private Disposable subscribe;

    // comment sheet of the current video
    private BottomSheetDialog commentDialog;
    private TextView commentTitle;
    private VideoCommentDialogAdapter commentAdapter;
    /**
     * Comments shown in the sheet. The list is cleared each time the sheet opens, so it only ever
     * holds the comments of one post.
     */
    private final List<FriendDynamicsModel.CommentsInfo> commentsInfoList = new ArrayList<>();
    /**
     * The input dialog opened last; showInput dismisses it before making a new one.
     */
    private InputTextMsgDialog inputTextMsgDialog;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = ActivityViewpagerVideoBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.color_000000)
                .init();
        // source_type defaults to 0. dynamicsId falls back to the "id" extra, and to 0 when
        // neither extra is present.
        sourceType = getIntent().getIntExtra("source_type", 0);
        dynamicsId = getIntent().getIntExtra("dynamicsId", getIntent().getIntExtra("id", 0));
        searchKey = getIntent().getStringExtra("searchKey");
        enableLoadMore = getIntent().getBooleanExtra("enableLoadMore", false);
        mPreloadManager = PreloadManager.getInstance(this);

        mVideoView = new IjkVideoView(this);
        // Looping is on, so the selected video replays until the user swipes away.
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(IjkVideoView.SCREEN_SCALE_CENTER_CROP);
        mController = new TikTokController(this);
        mController.addControlComponent(new TikTokVodControlView(this));
        mVideoView.setVideoController(mController);

        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // An offscreen limit of 1 keeps the neighbouring pages laid out, so holderAt can find them
        // when one of them becomes selected.
        binding.viewPager.setOffscreenPageLimit(1);
        mAdapter = new TiktokAdapter(mVideoList);
        binding.viewPager.setAdapter(mAdapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the page that is already playing is ignored, so its video does not
                // restart.
                if (position != mCurPos) {
                    startPlay(position);
                }
                // Two pages before the end the next page is asked for.
                if (enableLoadMore && hasMore && !isLoading && position >= mVideoList.size() - 2) {
                    // Example: with 10 posts loaded, selecting position 8 or 9 raises pageNo to 2
                    // and requests that page. isLoading blocks a second request while this one
                    // runs.
                    pageNo++;
                    getVideoList();
                }
            }
        });

        // Likes, follows and deletions made elsewhere (and echoed from here) keep the pages in step.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel model) throws Exception {
                // Each event is checked against every loaded post. A follow change applies to all
                // posts by that author, and the other event types apply only to the post with the
                // event's id.
                for (int i = 0; i < mVideoList.size(); i++) {
                    FriendDynamicsModel item = mVideoList.get(i);
                    if (model.typeEnum == TypeEnum.ATTENTION && item.uid == model.uid) {
                        item.friendEachOther = model.friendEachOther;
                        bindRow(i);
                    } else if (item.id == model.id && (model.typeEnum == TypeEnum.DYNAMIC_LIKE_OK
                            || model.typeEnum == TypeEnum.DYNAMIC_LIKE_CANCEL)) {
                        // The count moves only when the liked state actually flips, so a repeated
                        // event cannot count twice. Example: with likeNum 5 and not liked, LIKE_OK
                        // makes it 6 and liked; a second LIKE_OK leaves it at 6.
                        boolean like = model.typeEnum == TypeEnum.DYNAMIC_LIKE_OK;
                        if (item.currentUserIsLike != like) {
                            item.currentUserIsLike = like;
                            item.likeNum += like ? 1 : -1;
                        }
                        bindRow(i);
                    } else if (item.id == model.id && model.typeEnum == TypeEnum.COMMENT) {
                        item.commentNum++;
                        bindRow(i);
                    } else if (item.id == model.id && model.typeEnum == TypeEnum.DYNAMIC_DELETE) {
                        // The removed page may be the one holding the player, so the player is
                        // released and detached before the adapter rebuilds the pages. mCurPos is
                        // reset so that the posted start plays whichever page the pager now shows.
                        // The loop stops here because the indices after i have shifted.
                        mVideoList.remove(i);
                        if (mVideoList.isEmpty()) {
                            // When no post is left, the screen closes instead of showing an empty
                            // pager.
                            finish();
                            return;
                        }
                        mVideoView.release();
                        Utils.removeViewFormParent(mVideoView);
                        mAdapter.notifyDataSetChanged();
                        mCurPos = -1;
                        binding.viewPager.post(() -> startPlay(binding.viewPager.getCurrentItem()));
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // A fresh load always starts again from page one, and the success handler then replaces
        // the whole list.
        pageNo = 1;
        getVideoList();
    }

    /**
     * One page of the list, starting at the tapped video.
     */
    public void getVideoList() {
        // Set before the request; both onSucceed and onFail clear it.
        isLoading = true;
        RequestVideoPlayModel model = new RequestVideoPlayModel();
        model.pageNo = pageNo;
        model.pageSize = PAGE_SIZE;
        model.source = sourceType;
        model.startId = dynamicsId;
        model.searchKey = searchKey;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(this).api(new VideoPlayListApi()).body(body)
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel>, Object>>(this) {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel>, Object> result) {
                        super.onSucceed(result);
                        isLoading = false;
                        List<FriendDynamicsModel> data = result.getData() == null ? new ArrayList<>() : result.getData();
                        // Example: 10 posts in the answer keep loading possible, while 7 posts end
                        // it. A null answer is treated as an empty page.
                        hasMore = data.size() >= PAGE_SIZE;
                        if (pageNo == 1) {
                            mVideoList.clear();
                            mVideoList.addAll(data);
                            mAdapter.notifyDataSetChanged();
                            // An empty first page shows a toast and leaves the pager empty, so
                            // nothing plays.
                            if (mVideoList.isEmpty()) {
                                ToastUtils.show("视频不存在或已被删除");
                                return;
                            }
                            // mCurPos is reset so that startPlay is not skipped. The start is
                            // posted so the new pages get laid out first, because holderAt finds
                            // only laid-out pages and startPlay does nothing without one.
                            mCurPos = -1;
                            binding.viewPager.setCurrentItem(0, false);
                            binding.viewPager.post(() -> startPlay(binding.viewPager.getCurrentItem()));
                        } else {
                            // Later pages are appended with a range insert, which leaves the
                            // existing pages, and the video playing in one of them, untouched.
                            int start = mVideoList.size();
                            mVideoList.addAll(data);
                            mAdapter.notifyItemRangeInserted(start, data.size());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        isLoading = false;
                        // Undoes the raise made in onPageSelected, so the same page is asked for
                        // again at the next selection near the end. Page one is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    /**
     * The holder that currently shows page position, or null when it is not laid out.
     */
    private TiktokAdapter.ViewHolder holderAt(int position) {
        // ViewPager2 keeps its pages in a RecyclerView, its first child. The search looks only at
        // the page views laid out now and matches the holder stored as each view's tag by its
        // mPosition.
        RecyclerView recyclerView = (RecyclerView) binding.viewPager.getChildAt(0);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            Object tag = recyclerView.getChildAt(i).getTag();
            if (tag instanceof TiktokAdapter.ViewHolder && ((TiktokAdapter.ViewHolder) tag).mPosition == position) {
                return (TiktokAdapter.ViewHolder) tag;
            }
        }
        return null;
    }

    /**
     * Moves the one player into page position and plays it; behind another screen nothing plays,
     * and onResume starts the page shown.
     */
    private void startPlay(int position) {
        // Positions outside the list and starts while the screen is not resumed are ignored, and
        // mCurPos keeps its old value. When that value is still -1, onResume tries again.
        if (position < 0 || position >= mVideoList.size()
                || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        TiktokAdapter.ViewHolder holder = holderAt(position);
        if (holder == null) {
            return;
        }
        // The player is released and taken out of its previous page before it goes into the new
        // one, since a view can have only one parent.
        mVideoView.release();
        Utils.removeViewFormParent(mVideoView);
        // The play URL for the post's videoLink comes from the preload manager, not from the link
        // itself.
        mVideoView.setUrl(mPreloadManager.getPlayUrl(mVideoList.get(position).videoLink));
        mController.addControlComponent(holder.mTikTokView, true);
        // Index 0 puts the video under the page's other child views, because later children are
        // drawn over it.
        holder.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        // mCurPos changes only after a start has happened, so a skipped start leaves the previous
        // value.
        mCurPos = position;
    }

    /**
     * Rebinds the counters and buttons of page position in place, without recreating the page and
     * so without stopping its video.
     */
    private void bindRow(int position) {
        TiktokAdapter.ViewHolder holder = holderAt(position);
        if (holder != null) {
            // holderAt returns null for pages that are not laid out now, and nothing is rebound
            // for them here.
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemChildClickListener(new TiktokAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(int position, View v) {
                // The position is checked because the list may have changed since the page was
                // bound.
                if (position < 0 || position >= mVideoList.size()) {
                    return;
                }
                FriendDynamicsModel item = mVideoList.get(position);
                int id = v.getId();
                // The action is chosen by the id of the child view that was clicked.
                if (id == R.id.like_img) {
                    like(item);
                } else if (id == R.id.comments_img) {
                    showCommentDialog(item);
                } else if (id == R.id.headImg) {
                    Intent intent = new Intent(ListVideoActivity.this, UserHomeActivity.class);
                    intent.putExtra("id", item.uid);
                    intent.putExtra("dynamicId", item.id);
                    startActivity(intent);
                } else if (id == R.id.attentionImg) {
                    attention(item);
                } else if (id == R.id.collectionLayout) {
                    Intent intent = new Intent(ListVideoActivity.this, CompilationDynamicListActivity.class);
                    // The compilation screen gets the post's newsType as newsTypeId, together with
                    // the author's uid.
                    intent.putExtra("newsTypeId", item.newsType);
                    intent.putExtra("uid", item.uid);
                    startActivity(intent);
                } else if (id == R.id.menu) {
                    showMenu(item);
                }
            }
        });
    }

    /**
     * Likes or unlikes; the bus event updates this page and every list that shows the post.
     */
    private void like(FriendDynamicsModel item) {
        RxBusDetailModel detailModel = new RxBusDetailModel();
        detailModel.id = item.id;
        detailModel.uid = item.uid;
        // The event type comes from the state before the request: a liked post produces a cancel
        // event, and an unliked post produces an OK event. Nothing changes on screen until the
        // request succeeds and the bus event comes back to the subscriber.
        detailModel.typeEnum = item.currentUserIsLike ? TypeEnum.DYNAMIC_LIKE_CANCEL : TypeEnum.DYNAMIC_LIKE_OK;
        EasyHttp.post(this).api(new CirclesLikeApi(item.id)).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);
            }
        });
    }

    /**
     * Follows or unfollows the author: 1 and 3 are followed, 2 is "follows me".
     */
    private void attention(FriendDynamicsModel item) {
        EasyHttp.post(this).api(new AttentionApi(item.uid)).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                int friendEachOther;
                // The new state is worked out from the state before the call. 1 becomes 0 and 3
                // becomes 2, with the unfollow toast. 2 becomes 3, and any other value, such as 0,
                // becomes 1, with the follow toast.
                if (item.friendEachOther == 1) {
                    friendEachOther = 0;
                    ToastUtils.show("取消成功");
                } else if (item.friendEachOther == 3) {
                    friendEachOther = 2;
                    ToastUtils.show("取消成功");
                } else if (item.friendEachOther == 2) {
                    friendEachOther = 3;
                    ToastUtils.show("关注成功");
                } else {
                    friendEachOther = 1;
                    ToastUtils.show("关注成功");
                }
                RxBusDetailModel model = new RxBusDetailModel();
                model.typeEnum = TypeEnum.ATTENTION;
                model.uid = item.uid;
                model.friendEachOther = friendEachOther;
                // Through the bus subscriber, this event updates every loaded post by this author,
                // the current one included.
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, model);
            }
        });
    }

    /**
     * Own post: delete. Someone else's: report.
     */
    private void showMenu(FriendDynamicsModel item) {
        // The post counts as the user's own when its uid equals the id of the logged-in user.
        boolean isSelf = item.uid == GlobalUtil.getUserInfo().id;
        new CirclesBottomDialog(this)
                .setIsSelf(isSelf)
                .setBackground(getResources().getColor(R.color.color_F2404040))
                .setIsShowCollectionImg(false)
                .setOnClickListener(new CirclesBottomDialog.OnClickListener() {
                    @Override
                    public void reportOrDelete() {
                        if (isSelf) {
                            // Deletion runs only from the confirm button; the cancel action does
                            // nothing.
                            new XPopup.Builder(ListVideoActivity.this)
                                    .asCustom(new CustomTextDialog(ListVideoActivity.this).setConfirmText("确定删除").setConfirmTextColor(R.color.color_02FE71)
                                            .setCancelText("取消").setTitle("温馨提示").setContent("确定要删除这条动态吗？")
                                            .setListener(() -> delete(item), () -> {
                                            })).show();
                        } else {
                            Intent intent = new Intent(ListVideoActivity.this, ReportActivity.class);
                            // The report screen gets report type 2 and the post id as text.
                            intent.putExtra("report_type", 2);
                            intent.putExtra("id", String.valueOf(item.id));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void collection() {
                    }
                }).show();
    }

    private void delete(FriendDynamicsModel item) {
        EasyHttp.post(this).api(new CirclesDeleteApi(item.id)).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                RxBusDetailModel detailModel = new RxBusDetailModel();
                detailModel.typeEnum = TypeEnum.DYNAMIC_DELETE;
                detailModel.id = item.id;
                detailModel.uid = item.uid;
                // The echo of this event removes the page here too, as for a deletion made elsewhere.
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);
            }
        });
    }

    // ---- comments

    @SuppressLint("NotifyDataSetChanged")
    private void showCommentDialog(FriendDynamicsModel item) {
        // The sheet and its list are built only on the first call. Later calls reuse them and go
        // straight to rebinding.
        if (commentDialog == null) {
            View view = View.inflate(this, R.layout.dialog_video_comment, null);
            commentTitle = view.findViewById(R.id.commentTitle);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            commentAdapter = new VideoCommentDialogAdapter(commentsInfoList);
            recyclerView.setAdapter(commentAdapter);
            commentDialog = new BottomSheetDialog(this);
            commentDialog.setContentView(view);
        }
        FriendDynamicsModel current = item;
        // The listeners are set again on every opening, so they capture this post and not the one
        // the sheet was first built for.
        commentDialog.findViewById(R.id.inputText).setOnClickListener(v -> showInput(null, text -> releaseComment(current, text)));
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                FriendDynamicsModel.CommentsInfo comment = commentsInfoList.get(position);
                // Tapping a comment replies to the comment itself: commentId 0, with the comment's
                // own id as the root.
                showInput(comment.commentUserName, text -> replyComment(current, position, 0, comment.id, text));
            }
        });
        commentAdapter.setOnClickMoreReplyCommentListener(new VideoCommentDialogAdapter.OnClickMoreReplyCommentListener() {
            @Override
            public void moreReply(int pos) {
                // A negative position coming from the adapter is ignored.
                if (pos >= 0) {
                    toggleReplies(current, pos);
                }
            }

            @Override
            public void reply(int groupPos, int childPos) {
                if (groupPos < 0) {
                    return;
                }
                FriendDynamicsModel.ReplyTopList reply = commentsInfoList.get(groupPos).replyTopList.get(childPos);
                // A reply to a reply sends that reply's id and its rootCommentId, along with the
                // group position, so the group's replies can be refreshed afterwards.
                showInput(reply.commentUserName, text -> replyComment(current, groupPos, reply.id, reply.rootCommentId, text));
            }

            @Override
            public void goPersonalHome(int uid) {
                Intent intent = new Intent(ListVideoActivity.this, UserHomeActivity.class);
                intent.putExtra("id", uid);
                startActivity(intent);
            }
        });
        // The previous post's comments are cleared before the sheet shows, so they do not appear
        // while the new ones load.
        commentsInfoList.clear();
        commentAdapter.notifyDataSetChanged();
        setCommentTitle(current);
        commentDialog.show();
        getComments(current);
    }

    private void setCommentTitle(FriendDynamicsModel item) {
        // Example: a commentNum of 12345 gives "1.2w" followed by the suffix; a commentNum of 0
        // shows the no-comments text instead.
        commentTitle.setText(item.commentNum > 0 ? MathUtils.formatBigNum(String.valueOf(item.commentNum)) + "条评论" : "暂无评论");
    }

    /**
     * Receives the typed text; each caller binds it to the post and comment being answered.
     */
    private interface OnSend {
        void send(String text);
    }

    private void showInput(String name, OnSend onSend) {
        // Only one input dialog exists at a time, so an earlier one is closed first.
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog.dismiss();
        }
        inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog);
        if (name != null) {
            // The hint names the person being answered; a new top-level comment keeps the dialog's
            // own hint.
            inputTextMsgDialog.setHint("回复 " + name);
        }
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                onSend.send(msg);
            }

            @Override
            public void dismiss() {
            }
        });
        inputTextMsgDialog.show();
    }

    private void getComments(FriendDynamicsModel item) {
        RequestCommentsModel model = new RequestCommentsModel();
        // Only the first 50 comments are requested, and no further pages are asked for here.
        model.pageNo = 1;
        model.pageSize = 50;
        model.targetId = item.id;
        model.targetType = "dynamic";
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(this).api(new CirclesCommentsListApi()).body(body)
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel.CommentsInfo>, Object>>(this) {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel.CommentsInfo>, Object> result) {
                        super.onSucceed(result);
                        // The answer replaces the list instead of adding to it, so repeated loads
                        // do not duplicate comments.
                        commentsInfoList.clear();
                        if (result.getData() != null) {
                            commentsInfoList.addAll(result.getData());
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void releaseComment(FriendDynamicsModel item, String text) {
        RequestReleaseCommentModel model = new RequestReleaseCommentModel();
        model.targetType = "dynamic";
        model.targetId = item.id;
        model.commentContent = text;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(this).api(new CommentsApi()).body(body).request(new HttpCallback<MDatas<Object, Object>>(this) {
            @Override
            public void onSucceed(MDatas<Object, Object> result) {
                super.onSucceed(result);
                // The COMMENT event makes the bus subscriber raise commentNum on the matching
                // loaded post. The sheet title is then redrawn, and the whole comment list is
                // loaded again so the new comment appears.
                RxBusDetailModel detailModel = new RxBusDetailModel();
                detailModel.typeEnum = TypeEnum.COMMENT;
                detailModel.id = item.id;
                detailModel.uid = item.uid;
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);
                setCommentTitle(item);
                getComments(item);
            }
        });
    }

    /**
     * Replies under the comment at groupPos; commentId is the reply answered, 0 for the comment
     * itself. The server answers with the comment's first replies and how many remain.
     */
    private void replyComment(FriendDynamicsModel item, int groupPos, int commentId, int rootCommentId, String text) {
        RequestReplyComment model = new RequestReplyComment();
        model.targetType = "dynamic";
        model.targetId = item.id;
        model.commentId = commentId;
        model.rootCommentId = rootCommentId;
        model.commentContent = text;
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(this).api(new CommentReplyApi()).body(body).request(new HttpCallback<MDatas<DeleteReplyModel, Object>>(this) {
            @Override
            public void onSucceed(MDatas<DeleteReplyModel, Object> result) {
                super.onSucceed(result);
                RxBusDetailModel detailModel = new RxBusDetailModel();
                detailModel.typeEnum = TypeEnum.COMMENT;
                detailModel.id = item.id;
                detailModel.uid = item.uid;
                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, detailModel);
                setCommentTitle(item);
                // The group is updated only when the answer has data and groupPos is still inside
                // the list, since a reload of the comments may have shortened it.
                if (result.getData() != null && groupPos < commentsInfoList.size()) {
                    commentsInfoList.get(groupPos).replyTopList = result.getData().topList;
                    commentsInfoList.get(groupPos).replyBalanceNum = result.getData().balanceNum;
                    commentAdapter.notifyItemChanged(groupPos);
                }
            }
        });
    }

    /**
     * Shows all replies of the comment at pos, or folds them back to the first three.
     */
    private void toggleReplies(FriendDynamicsModel item, int pos) {
        FriendDynamicsModel.CommentsInfo comment = commentsInfoList.get(pos);
        // A replyBalanceNum of -1 marks a comment whose replies are all shown. Folding keeps the
        // first three: with 8 shown replies, it keeps 3 and sets replyBalanceNum to 8.
        if (comment.replyBalanceNum == -1) {
            int total = comment.replyTopList.size();
            comment.replyTopList = new ArrayList<>(comment.replyTopList.subList(0, Math.min(3, total)));
            comment.replyBalanceNum = total;
            commentAdapter.notifyItemChanged(pos);
            return;
        }
        // Otherwise the first 100 replies are fetched, all of them are shown, and the -1 marker is
        // set.
        RequestReplyListModel model = new RequestReplyListModel();
        model.pageNo = 1;
        model.pageSize = 100;
        model.targetId = comment.id;
        model.targetType = "dynamic";
        RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(model), JSON);
        EasyHttp.post(this).api(new ReplyListApi()).body(body)
                .request(new HttpCallback<MDatas<List<FriendDynamicsModel.ReplyTopList>, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<List<FriendDynamicsModel.ReplyTopList>, Object> result) {
                        super.onSucceed(result);
                        // pos is checked again because the comment list may have been reloaded
                        // while the request was running.
                        if (result.getData() != null && pos < commentsInfoList.size()) {
                            comment.replyTopList = result.getData();
                            comment.replyBalanceNum = -1;
                            commentAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first, and the activity handles it only when the player
        // does not consume it.
        if (mVideoView == null || !mVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
        // A list that arrived while the screen was not resumed leaves mCurPos at -1, because
        // startPlay refuses to start then. This starts the page shown once the screen is active
        // again.
        if (mCurPos == -1 && !mVideoList.isEmpty()) {
            binding.viewPager.post(() -> startPlay(binding.viewPager.getCurrentItem()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            // The pause here is matched by the resume call in onResume.
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released, preload tasks are dropped, and open dialogs are closed so they
        // do not outlive the window. The bus subscription is disposed so events stop reaching this
        // finished screen.
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (mPreloadManager != null) {
            mPreloadManager.removeAllPreloadTask();
        }
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog.dismiss();
        }
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
