/*
 * Lets a user compose and publish a post that is either text only or text plus media (up to nine
 * images or one video), tagged with topics, a collection and mentioned users picked on three pager
 * pages. initView restores any draft kept in MMKV, and saveData writes one back on exit. For a
 * media post, releaseDynamic calls getAliToken, which builds the OSS client and either uploads the
 * video as is or compresses each image through luban. Every file then goes through initOSS, and
 * once all uploads report, the URLs are joined and sent by sumbit. A floating window shows
 * progress through handler, runnable and the shared progress field, and any progress above 100
 * dismisses it.
 */
package com.garrilix.hualu.circles.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.anim.DefaultAnimator;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.MyApplication;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.circles.adapter.ReleaseDynamicImgAdapter;
import com.garrilix.hualu.circles.api.ReleaseCirclesApi;
import com.garrilix.hualu.circles.api.TopicTextApi;
import com.garrilix.hualu.circles.fragment.SelectAtUserListFragment;
import com.garrilix.hualu.circles.fragment.SelectCollectionFragment;
import com.garrilix.hualu.circles.fragment.SelectTopicFragment;
import com.garrilix.hualu.circles.model.AtUserTextModel;
import com.garrilix.hualu.circles.model.CollectionTextModel;
import com.garrilix.hualu.circles.model.ImgPathModel;
import com.garrilix.hualu.circles.model.ReleaseDynamicSelectModel;
import com.garrilix.hualu.circles.model.RequestReleaseCirclesModel;
import com.garrilix.hualu.circles.model.SaveDynamicModel;
import com.garrilix.hualu.circles.model.TopicTextModel;
import com.garrilix.hualu.circles.model.UpImgModel;
import com.garrilix.hualu.databinding.ActivityReleaseDynamicBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.api.AliUpFileTokenApi;
import com.garrilix.hualu.login.model.AliTokenModel;
import com.garrilix.hualu.login.model.CallBackModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.FileSDCardUtil;
import com.garrilix.hualu.util.FileSizeUtil;
import com.garrilix.hualu.util.GlideEngine;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.KeyboardUtils;
import com.garrilix.hualu.util.OssService;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomTextDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.mikaelzero.mojito.Mojito;
import net.mikaelzero.mojito.impl.NumIndicator;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/*
 *
 * 发布动态
 * */
public class ReleaseDynamicActivity extends BaseDarkStatusActivity {
    /**
     * Intent extra key for a boolean; when true the screen runs in text-only mode, which hides the
     * media row and uses the separate text draft key.
     */
    public final static String IS_TEXT_DYNAMIC = "is_text_dynamic";
    private boolean isTextDynamic;                                                                  //是否纯文本动态
    private ActivityReleaseDynamicBinding binding;
    private ReleaseDynamicImgAdapter imgAdapter;
    /**
     * Media picked in the gallery, kept by position alongside imgPathModelList; the delete handler
     * removes the same position from both lists, so they must stay the same length and order.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Display rows for the adapter, one per picked media item, holding the real path (or the plain
     * path when the real path is null) and a video flag.
     */
    private List<ImgPathModel> imgPathModelList = new ArrayList<>();

    /**
     * Read from the "topicId" extra in initView, defaulting to 0 when absent.
     */
    private int topicId;                                                                            //外部传入的话题id
    /**
     * Id of the chosen collection, where 0 means none; onSelectCollection writes 0 for an empty
     * pick, and a restored draft with newsType 0 leaves it untouched.
     */
    private int newsTypeId;                                                                         //合集id
    /**
     * Comma-joined uids of the mentioned users, e.g. "12,34", or null when none are picked; sent
     * as-is in the release request.
     */
    private String atIds;                                                                           //@的用户id
    /**
     * Comma-joined topic tids such as "3,7", or null; sent as the topics field of the release
     * request and saved in drafts.
     */
    private String topicIds;                                                                        //话题id
    private String topicName;                                                                       //话题名称

    /**
     * Replaced in initView by the "selectData" parcelable list extra, so it is null when the
     * caller passes none.
     */
    private ArrayList<TopicTextModel> currentTopicTextModelList = new ArrayList<>();                //当前显示的话题集合

    /**
     * Add-media tile shown after the thumbnails; removed once a video or nine images are picked,
     * and re-added by the delete handler.
     */
    private View footView;                                                                          //图片列表尾部试图

    private SelectTopicFragment topicFragment;                                                      //选择话题的fragment
    private SelectCollectionFragment collectionFragment;                                            //选择合集的fragment
    private SelectAtUserListFragment userListFragment;                                              //选择用户的fragment

    /**
     * The current selections from the three pages; saveData copies these lists into the draft and
     * initView restores them from it.
     */
    private List<AtUserTextModel> atUserModels = new ArrayList<>();
    private List<TopicTextModel> topicModels = new ArrayList<>();
    private List<CollectionTextModel> collectionTextModels = new ArrayList<>();

    /**
     * Draft read from MMKV at start; non-null means a draft existed, which is what lets saveData
     * delete it when the user leaves with nothing entered.
     */
    private SaveDynamicModel saveDynamicModel;                                                      //保存到缓存的动态参数

    /**
     * Collects one (position, url) pair per finished upload; releaseDynamic creates it fresh, and
     * initOSS compares its size with localMediaList to know when every file is done.
     */
    private List<UpImgModel> upImgModelList;                                                        //阿里云oss上传后的图片url
    /**
     * Built by initOSSClient once the token arrives; initOSS uses it, so no upload may start
     * before getAliToken succeeds.
     */
    private OSS oss;
    /**
     * Upload credentials and bucket details; the credential provider in initOSSClient reads this
     * field every time it is asked for a token.
     */
    private AliTokenModel aliTokenModel;
    /**
     * Handle of the most recent asynchronous upload; each initOSS call overwrites it.
     */
    private OSSAsyncTask task;
    private OssService mService;

    /**
     * Progress views inside the floating window; they stay null until the window reports creation,
     * which is why runnable checks both before writing.
     */
    private ProgressBar pb;
    private TextView textView;

    /**
     * Set from the mime type of the first picked item (MP4, AVI or MPEG); drives the footer rule,
     * the progress mode and the contentType sent in sumbit.
     */
    private boolean isVideo;                                                                        //是否是视频

    /**
     * Runs on the main looper so runnable can touch views even when messages come from upload
     * threads; message 0 means schedule the next timed step, and message 4 means redraw now.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {
                // Timed image progress stops rescheduling above 95: the runnable shows 95, moves
                // progress to 96, and this check then lets the bar wait at 95% until a final
                // message sets progress to 105.
                if (progress <= 95)
                    handler.postDelayed(runnable, 30);
            } else if (msg.what == 4) {
                // Used by real video progress, by every failure and by success: one immediate
                // redraw with whatever progress holds, and no rescheduling.
                handler.post(runnable);
            }
        }
    };
    /**
     * Shared by the upload threads, the handler and the runnable; 0 starts a run, and 105 is the
     * value every finish or failure path writes to close the window.
     */
    private int progress = 0;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Video mode only shows the value the upload callback set and never advances it; a
            // value above 100 closes the window.
            if (isVideo) {
                if (progress <= 100) {
                    if (textView != null && pb != null) {
                        textView.setText(progress + "%");
                        pb.setProgress(progress);
                    }
                } else {
                    EasyFloat.dismiss("dynicmis");
                }
            } else {
                // Image mode advances by one per run and asks for the next 30 ms step; with
                // handler's cut-off at 95, a run from 0 takes about 96 steps, roughly 2.9 seconds,
                // before waiting.
                if (progress <= 100) {
                    if (textView != null && pb != null) {
                        textView.setText(progress + "%");
                        pb.setProgress(progress);
                    }
                    // Reaching exactly 100 closes the window instead of asking for another step.
                    if (progress == 100) {
                        EasyFloat.dismiss("dynicmis");
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                    progress++;
                } else {
                    EasyFloat.dismiss("dynicmis");
                }
            }

        }
    };
    /**
     * Page shown in the pager and position of the indicator icon: 0 topics, 1 collection, 2
     * mentioned users; the three add methods compare against it to choose the animation start.
     */
    int index = 0;                                                                                  //当前选中的标签页
    private String objectName = "";

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // The binding also receives this activity as its view model variable, so the layout can
        // refer to the activity.
        binding = ActivityReleaseDynamicBinding.inflate(inflater, container, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        //初始化沉浸式
        ImmersionBar.with(this).fitsSystemWindows(false).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.transparent).statusBarColor(R.color.transparent).init();

        // Submit starts disabled; a restored draft, a non-empty media pick or typed text in text
        // mode turns it on.
        binding.submitButton.setEnabled(false);

        isTextDynamic = getIntent().getBooleanExtra(IS_TEXT_DYNAMIC, false);
        topicId = getIntent().getIntExtra("topicId", 0);

        //根据屏幕的宽度，动态设置背景图片的宽高
        WindowManager wm = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams layoutParams = binding.bg.getLayoutParams();
        // The background width is the screen width minus 210dp, and the height keeps a 660:1176
        // ratio; for example, a 1080px screen at density 3 gives 1080 - 630 = 450 wide and 450 *
        // 1176 / 660 = 801 high after integer division.
        layoutParams.width = metrics.widthPixels - BGAQRCodeUtil.dp2px(this, 210f);
        layoutParams.height = layoutParams.width * 1176 / 660;
        binding.bg.setLayoutParams(layoutParams);


        // Text and media drafts live under separate MMKV keys, so keeping one never overwrites the
        // other.
        if (isTextDynamic) {
            //取出缓存中的纯文本动态
            saveDynamicModel = GlobalUtil.getMMKV().decodeParcelable("SaveDynamicTextModel", SaveDynamicModel.class);
        } else {
            //取出缓存中的动态
            saveDynamicModel = GlobalUtil.getMMKV().decodeParcelable("SaveDynamicModel", SaveDynamicModel.class);
        }
        //获取外部传入的话题列表
        currentTopicTextModelList = getIntent().getParcelableArrayListExtra("selectData");

        // Text mode hides the media row and gives the editor fixed margins and a 100dp height on
        // the text background.
        if (isTextDynamic) {
            binding.tips.setText("Text");
            binding.recyclerView.setVisibility(View.GONE);
            binding.inputLayout.setBackgroundResource(R.mipmap.fabu_chunwenzi_wenzibeijing);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.edit.getLayoutParams();
            layoutParams1.topMargin = BGAQRCodeUtil.dp2px(this, 32f);
            layoutParams1.bottomMargin = BGAQRCodeUtil.dp2px(this, 12f);
            layoutParams1.height = BGAQRCodeUtil.dp2px(this, 100f);
            binding.edit.setLayoutParams(layoutParams1);
        }
        // Drag callbacks are empty; dragging is still enabled on the adapter's draggable module
        // below.
        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        };
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                canvas.drawColor(ContextCompat.getColor(ReleaseDynamicActivity.this, R.color.color_00ca9d));
            }
        };
        footView = View.inflate(this, R.layout.layout_release_dynamic_img_foot, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imgAdapter = new ReleaseDynamicImgAdapter(imgPathModelList);
        // The footer goes at index 0 of the footer area with horizontal orientation so the tile
        // sits at the end of the horizontal thumbnail row.
        imgAdapter.addFooterView(footView, 0, LinearLayout.HORIZONTAL);
        // Keeps the add tile visible while the list is empty, otherwise the first pick would have
        // no entry point.
        imgAdapter.setFooterWithEmptyEnable(true);
        // Registers the delete button so its taps reach the item child listener set in
        // initListener rather than the item click listener.
        imgAdapter.addChildClickViewIds(R.id.delete);
        imgAdapter.getDraggableModule().setDragEnabled(true);
        imgAdapter.getDraggableModule().setOnItemDragListener(onItemDragListener);
        imgAdapter.getDraggableModule().getItemTouchHelperCallback().setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        binding.recyclerView.setAdapter(imgAdapter);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 2 is the value onResult checks before rebuilding the thumbnail list from
                // the picker result.
                select(2);
            }
        });
        List<Fragment> fragments = new ArrayList<>();
        // After a recreation the pager shows the pages that the fragment manager restored (tagged
        // "f" + position), so the fields take those; only missing pages are made anew.
        FragmentManager fragmentManager = getSupportFragmentManager();
        topicFragment = fragmentManager.findFragmentByTag("f0") != null
                ? (SelectTopicFragment) fragmentManager.findFragmentByTag("f0") : SelectTopicFragment.getInstance(isTextDynamic, currentTopicTextModelList);
        collectionFragment = fragmentManager.findFragmentByTag("f1") != null
                ? (SelectCollectionFragment) fragmentManager.findFragmentByTag("f1") : SelectCollectionFragment.getInstance(isTextDynamic);
        userListFragment = fragmentManager.findFragmentByTag("f2") != null
                ? (SelectAtUserListFragment) fragmentManager.findFragmentByTag("f2") : SelectAtUserListFragment.getInstance(isTextDynamic);
        fragments.add(topicFragment);
        fragments.add(collectionFragment);
        fragments.add(userListFragment);
        // With a limit of 3 all pages stay attached once created, so data pushed by loadData and
        // selections held by each page survive switching tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Swiping is off so that pages change only through addTopic, addCollection and addAtUser,
        // which keep index and the indicator icon in step with the pager.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prepared instances, so the fragment fields used by loadData and
                // initListener are the same objects the pager shows.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // A restored draft may be submitted directly, so submit is enabled before any check of its
        // content.
        if (saveDynamicModel != null) {
            binding.submitButton.setTextColor(getResources().getColor(R.color.white));
            binding.submitButton.setEnabled(true);
            if (saveDynamicModel.localMediaList.size() > 0) {
                // Text-mode drafts carry an empty media list, and media is ignored in text mode
                // even if present.
                if (!isTextDynamic) {
                    localMediaList = saveDynamicModel.localMediaList;
                    for (int i = 0; i < localMediaList.size(); i++) {
                        // Picker items without a real path fall back to the plain path, the same
                        // rule used in select, releaseDynamic, getAliToken and showFloatWindow.
                        if (localMediaList.get(i).getRealPath() == null) {
                            ImgPathModel imgModel = new ImgPathModel();
                            imgModel.path = localMediaList.get(i).getPath();
                            if (localMediaList.get(i).getMimeType().equals(PictureMimeType.ofMP4()) || localMediaList.get(i).getMimeType().equals(PictureMimeType.ofAVI()) || localMediaList.get(i).getMimeType().equals(PictureMimeType.ofMPEG())) {
                                imgModel.isVideo = true;
                            }
                            imgPathModelList.add(imgModel);
                        } else {
                            ImgPathModel imgModel = new ImgPathModel();
                            imgModel.path = localMediaList.get(i).getRealPath();
                            if (localMediaList.get(i).getMimeType().equals(PictureMimeType.ofMP4()) || localMediaList.get(i).getMimeType().equals(PictureMimeType.ofAVI()) || localMediaList.get(i).getMimeType().equals(PictureMimeType.ofMPEG())) {
                                imgModel.isVideo = true;
                            }
                            imgPathModelList.add(imgModel);
                        }

                    }
                    // Only the first item decides the mode; a video hides the add tile because one
                    // video is the limit, and images hide it at nine.
                    if (localMediaList.get(0).getMimeType().equals(PictureMimeType.ofMP4()) || localMediaList.get(0).getMimeType().equals(PictureMimeType.ofAVI()) || localMediaList.get(0).getMimeType().equals(PictureMimeType.ofMPEG())) {
                        isVideo = true;
                        imgAdapter.removeFooterView(footView);
                    } else {
                        isVideo = false;
                        if (localMediaList.size() >= 9)
                            imgAdapter.removeFooterView(footView);

                    }
                }
            }
            // Topics are restored only when the draft holds at least one, so an empty draft keeps
            // the defaults.
            if (saveDynamicModel.topicTextModels != null && saveDynamicModel.topicTextModels.size() > 0) {
                topicIds = saveDynamicModel.topicId;
                topicModels = saveDynamicModel.topicTextModels;
                topicName = saveDynamicModel.topicName;
                binding.topic.setText("话题(" + topicModels.size() + "/3)");
            }

            // A draft with newsType 0 means no collection was chosen, so the counter keeps its
            // layout text.
            if (saveDynamicModel.newsType != 0) {
                newsTypeId = saveDynamicModel.newsType;
                collectionTextModels = saveDynamicModel.collectionTextModels;
                binding.collection.setText("合集(" + collectionTextModels.size() + "/1)");
            }

            if (saveDynamicModel.atUserTextModels != null && saveDynamicModel.atUserTextModels.size() > 0) {
                atUserModels = saveDynamicModel.atUserTextModels;
                atIds = saveDynamicModel.atIds;
                binding.atLayout.setText("Ta(" + atUserModels.size() + "/5)");
            }

            // Drafts store trimmed content, and the counter shows its length against the 400
            // limit.
            binding.edit.setText(saveDynamicModel.content);
            binding.count.setText(saveDynamicModel.content.length() + "/400");

        } else {
            // Without a draft, topics passed by the caller become the preselection; only the first
            // entry feeds the id and name, e.g. a passed [tid 5, tid 8] gives topicIds "5" while
            // the counter reads 2/3.
            if (currentTopicTextModelList != null && currentTopicTextModelList.size() > 0) {
                topicIds = currentTopicTextModelList.get(0).tid + "";
                topicModels = currentTopicTextModelList;
                topicName = currentTopicTextModelList.get(0).topicTitle + "";
                binding.topic.setText("话题(" + topicModels.size() + "/3)");
            }
        }


    }

    @Override
    public void loadData() {
        // One request fills all three pages; each section is skipped when null, so a page keeps
        // its previous data. The topic and collection refresh listeners call this again.
        EasyHttp.post(this)
                .api(new TopicTextApi())
                .request(new HttpCallback<MDatas<ReleaseDynamicSelectModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<ReleaseDynamicSelectModel, Object> data) {
                        super.onSucceed(data);
                        if (data.getData().topic != null) {
                            topicFragment.setData(data.getData().topic);
                        }

                        if (data.getData().newsType != null) {
                            collectionFragment.setData(data.getData().newsType);
                        }

                        if (data.getData().userFansInfo != null) {
                            userListFragment.setData(data.getData().userFansInfo);
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //@谁的界面
    public void addAtUser(View view) {
        //安全点击
        if (XClickUtil.isFastDoubleClick(view, 500)) {
            // Already on the mentioned-users page, so nothing moves.
            if (index == 2) {
            } else {
                int start = 0;
                if (index == 0) {
                    // The icon's resting offsets are 0 for topics, (W - topicW - 40dp) / 2 for
                    // collection and W - topicW/2 - atW/2 - 40dp for users; for example W = 1080,
                    // topicW = 200, atW = 160 and 40dp = 120 give 380 and 780.
                    int x = (ScreenUtils.getScreenWidth(this) - binding.topic.getWidth() / 2 - binding.atLayout.getWidth() / 2 - ScreenUtils.dip2px(this, 40));
                    start = 0;
                    // Animates from the current tab's offset to the users offset; the zero-to-zero
                    // Y animator keeps the icon on its row.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.icon, "translationX", start, x);
                    ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(binding.icon, "translationY", 0, 0);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(objectAnimator, objectAnimator1);
                    set.setDuration(400);
                    set.start();
                } else {
                    start = (ScreenUtils.getScreenWidth(this) - binding.topic.getWidth() - ScreenUtils.dip2px(this, 40)) / 2;
                    int x = (ScreenUtils.getScreenWidth(this) - binding.topic.getWidth() / 2 - binding.atLayout.getWidth() / 2 - ScreenUtils.dip2px(this, 40));
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.icon, "translationX", start, x);
                    ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(binding.icon, "translationY", 0, 0);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(objectAnimator, objectAnimator1);
                    set.setDuration(400);
                    set.start();
                }
                // The page and index change together, so a later tap computes its animation start
                // from the page actually shown.
                binding.viewPager.setCurrentItem(2, true);
                index = 2;
            }
        }
    }

    //选择话题的方法
    public void addTopic(View view) {
        if (XClickUtil.isFastDoubleClick(view, 500)) {
            // Already on the topics page, so nothing moves.
            if (index == 0) {
            } else {
                int start = 0;
                if (index == 1) {
                    // Start is the collection offset when coming from page 1, otherwise the
                    // mentioned-users offset; the end is 0, the topics position.
                    start = (ScreenUtils.getScreenWidth(this) - binding.topic.getWidth() - ScreenUtils.dip2px(this, 40)) / 2;
                } else {
                    start = (ScreenUtils.getScreenWidth(this) - binding.topic.getWidth() / 2 - binding.atLayout.getWidth() / 2 - ScreenUtils.dip2px(this, 40));
                }
                int x = 0;
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.icon, "translationX", start, x);
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(binding.icon, "translationY", 0, 0);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(objectAnimator, objectAnimator1);
                set.setDuration(400);
                set.start();
                binding.viewPager.setCurrentItem(0, true);
                index = 0;
            }
        }
    }

    //选择合集的方法
    public void addCollection(View view) {
        if (XClickUtil.isFastDoubleClick(view, 500)) {
            if (index == 1) {
            } else {
                int start = 0;
                int x = 0;
                // From topics the icon slides from 0 to the collection offset; from users it
                // slides back from the users offset to the same target.
                if (index == 0) {
                    start = 0;
                    x = (ScreenUtils.getScreenWidth(this) - binding.topic.getWidth() - ScreenUtils.dip2px(this, 40)) / 2;
                } else {
                    start = (ScreenUtils.getScreenWidth(this) - binding.topic.getWidth() / 2 - binding.atLayout.getWidth() / 2 - ScreenUtils.dip2px(this, 40));
                    x = (ScreenUtils.getScreenWidth(this) - binding.topic.getWidth() - ScreenUtils.dip2px(this, 40)) / 2;
                }
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.icon, "translationX", start, x);
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(binding.icon, "translationY", 0, 0);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(objectAnimator, objectAnimator1);
                set.setDuration(400);
                set.start();
                binding.viewPager.setCurrentItem(1, true);
                index = 1;
            }
        }
    }

    //选择图片、视频的方法
    public void select(int mode) {
        // Passing localMediaList as selection data preselects the current picks, so reopening the
        // gallery edits the existing set; the limits allow nine items, at most one video, and
        // videos up to 61 seconds.
        PictureSelector.create(ReleaseDynamicActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .theme(R.style.picture_WeChat_style)
                .isGif(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(mode)
                .isPageStrategy(true)
                .isSingleDirectReturn(true)
                .isWeChatStyle(true)
                .isCamera(true)
                .isZoomAnim(true)
                .maxSelectNum(9)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .videoMaxSecond(61)
                .selectionData(localMediaList)
                .isPreviewEggs(true)
                .isPreviewImage(true)
                .compressFocusAlpha(true)
                .minimumCompressSize(1024)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isMaxSelectEnabledMask(true)
                .isAutomaticTitleRecyclerTop(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Submit is enabled only for a non-empty result; an empty result leaves
                        // the button as it was.
                        if (result.size() > 0) {
                            binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                            binding.submitButton.setEnabled(true);
                        }
                        // The result replaces the whole selection, and the display list is cleared
                        // and rebuilt from it so both lists keep matching positions.
                        localMediaList = result;
                        imgPathModelList.clear();
                        if (mode == 2) {
                            for (int i = 0; i < localMediaList.size(); i++) {
                                if (localMediaList.get(i).getRealPath() == null) {
                                    ImgPathModel imgModel = new ImgPathModel();
                                    imgModel.path = localMediaList.get(i).getPath();
                                    if (localMediaList.get(i).getMimeType().equals(PictureMimeType.ofMP4()) || localMediaList.get(i).getMimeType().equals(PictureMimeType.ofAVI()) || localMediaList.get(i).getMimeType().equals(PictureMimeType.ofMPEG())) {
                                        imgModel.isVideo = true;
                                    }
                                    imgPathModelList.add(imgModel);
                                } else {
                                    ImgPathModel imgModel = new ImgPathModel();
                                    imgModel.path = localMediaList.get(i).getRealPath();
                                    if (localMediaList.get(i).getMimeType().equals(PictureMimeType.ofMP4()) || localMediaList.get(i).getMimeType().equals(PictureMimeType.ofAVI()) || localMediaList.get(i).getMimeType().equals(PictureMimeType.ofMPEG())) {
                                        imgModel.isVideo = true;
                                    }
                                    imgPathModelList.add(imgModel);
                                }

                            }
                            // As in initView, the first item decides the mode: a video removes the
                            // add tile, and images remove it once nine are picked.
                            if (localMediaList.get(0).getMimeType().equals(PictureMimeType.ofMP4()) || localMediaList.get(0).getMimeType().equals(PictureMimeType.ofAVI()) || localMediaList.get(0).getMimeType().equals(PictureMimeType.ofMPEG())) {
                                isVideo = true;
                                imgAdapter.removeFooterView(footView);
                            } else {
                                isVideo = false;
                                if (localMediaList.size() >= 9)
                                    imgAdapter.removeFooterView(footView);
                            }
                            imgAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //发布动态
    public void releaseDynamic(View view) {
        // The keyboard is hidden first so the floating window and toasts are not covered.
        KeyboardUtils.hideKeyboard(binding.edit);
        if (isTextDynamic) {
            // Text posts are checked on trimmed text, so spaces alone are rejected even though the
            // text watcher enabled the button.
            if (TextUtils.isEmpty(binding.edit.getText().toString().trim())) {
                ToastUtils.show("您好像什么都没有记录");
            } else {
                // Any window or timer left from an earlier release is cleared before a new submit.
                handler.removeCallbacks(runnable);
                EasyFloat.dismiss("dynicmis");
                // The text draft is deleted as soon as sending starts, before the server answers.
                GlobalUtil.getMMKV().remove("SaveDynamicTextModel");
                sumbit(null);
                binding.submitButton.setEnabled(false);
                binding.submitButton.setTextColor(getResources().getColor(R.color.color_747272));
            }
        } else {
            // The overlay permission is requested because media releases show their progress in a
            // floating window; only a grant of every requested permission continues.
            XXPermissions.with(this)
                    .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                if (localMediaList.size() == 0) {
                                    ToastUtils.show("请添加需要发布的图片或视频");
                                } else {
                                    // A fresh collector is created so no URLs from an earlier
                                    // attempt are counted toward the new upload.
                                    upImgModelList = new ArrayList<>();
                                    handler.removeCallbacks(runnable);
                                    EasyFloat.dismiss("dynicmis");
                                    for (int i = 0; i < localMediaList.size(); i++) {
                                        // Each picked file is checked for a zero size through
                                        // FileSizeUtil, using the real path when present; one
                                        // empty or missing file stops the release with a toast.
                                        if (FileSizeUtil.getFileOrFilesSize((localMediaList.get(i).getRealPath() == null) ? localMediaList.get(i).getPath() : localMediaList.get(i).getRealPath(), 2) == 0d) {
                                            ToastUtils.show("文件不存在");
                                            return;
                                        }
                                    }
                                    // The media draft is deleted before any upload starts, so
                                    // leaving now will not bring it back.
                                    GlobalUtil.getMMKV().remove("SaveDynamicModel");
                                    getAliToken();
                                    binding.submitButton.setEnabled(false);
                                    binding.submitButton.setTextColor(getResources().getColor(R.color.color_747272));
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (never) {
                                // When the user chose never to be asked again, the app permission
                                // settings page is opened instead.
                                XXPermissions.startPermissionActivity(ReleaseDynamicActivity.this, permissions);
                            }
                        }
                    });
        }
    }

    public void getAliToken() {
        // The request is bound to the application lifecycle rather than this activity, since the
        // activity finishes inside onSucceed while uploads are still running.
        EasyHttp.post(new ApplicationLifecycle())
                .api(new AliUpFileTokenApi())
                .request(new HttpCallback<MDatas<AliTokenModel, Object>>(this) {
                    // Overridden without calling super, so the base callback's start handling is
                    // skipped for this background request.
                    @Override
                    public void onStart(Call call) {
                    }

                    @Override
                    public void onSucceed(MDatas<AliTokenModel, Object> data) {
                        super.onSucceed(data);
                        aliTokenModel = data.getData();
                        // The OSS client must exist before initOSS, and aliTokenModel must be set
                        // before the client asks its credential provider for a token.
                        initOSSClient(aliTokenModel.endpoint, aliTokenModel.bucketName);
                        // A video is uploaded without compression at position 0; showing the
                        // window and sending message 4 displays 0% until byte progress arrives.
                        if (localMediaList.get(0).getMimeType().equals(PictureMimeType.ofMP4()) || localMediaList.get(0).getMimeType().equals(PictureMimeType.ofAVI()) || localMediaList.get(0).getMimeType().equals(PictureMimeType.ofMPEG())) {
                            File file = new File((localMediaList.get(0).getRealPath() == null) ? localMediaList.get(0).getPath() : localMediaList.get(0).getRealPath());
                            initOSS(0, file);
                            progress = 0;
                            showFloatWindow();
                            handler.sendEmptyMessage(4);
                            finish();
                        } else {
                            // Each image is compressed and then uploaded by luban with its own
                            // position, so uploads run in parallel and the timed progress ramp
                            // stands in for real progress.
                            for (int i = 0; i < localMediaList.size(); i++) {
                                luban(i);
                            }
                            progress = 0;
                            showFloatWindow();
                            handler.sendEmptyMessage(0);
                            // The activity closes right after starting the work; the upload
                            // callbacks and sumbit run after this point, and the floating window
                            // stays visible because it uses the application context.
                            finish();
                        }

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed token request leaves the activity open, so the button is
                        // enabled again for a retry.
                        binding.submitButton.setEnabled(true);
                        binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                        ToastUtils.show("发布失败");
                    }

                    @Override
                    public void onEnd(Call call) {
                        requestCount++;
                    }
                });
    }

    public void luban(int index) {
        // The index parameter is a media position, not the tab field of the same name; it reads
        // the display path so the compressed file keeps its slot in the final URL order.
        String path = imgAdapter.getData().get(index).path;
        Luban.with(MyApplication.getAppContext())
                .load(path)
                .setTargetDir(FileSDCardUtil.getPublickDiskCacheDir(this, "hualu"))
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is uploaded under the same position it had in the
                        // list.
                        initOSS(index, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failure re-enables submit and sets progress to 105 so
                        // message 4 closes the floating window.
                        binding.submitButton.setEnabled(true);
                        binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                        ToastUtils.show("文件压缩失败");
                        progress = 105;
                        handler.sendEmptyMessage(4);
                    }
                }).launch();
    }

    public void showFloatWindow() {
        // The tag "dynicmis" is the key every dismiss call in this class uses to close this
        // window.
        EasyFloat.with(MyApplication.getAppContext())
                .setLayout(R.layout.layout_test_float)
                .setTag("dynicmis")    //浮窗标识
                .setShowPattern(ShowPattern.FOREGROUND)    //仅在应用前台时显示浮窗
                .setSidePattern(SidePattern.DEFAULT)    //浮窗停靠模式
                .setDragEnable(true)    //可拖拽
                .hasEditText(false)    //浮窗布局中没有EditText
                .setGravity(Gravity.START, 20, 50)    //初始显示的位置及偏移
                .setMatchParent(false, false)    //宽高不充满屏幕
                .setAnimator(new DefaultAnimator())     //浮窗显示或隐藏时的动画
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean b, @NotNull String s, @Nullable View view) {
                        // On successful creation the window's text and bar are stored in the
                        // fields the runnable writes to, and the first picked item is shown as a
                        // thumbnail.
                        if (b) {
                            textView = view.findViewById(R.id.progressText);
                            pb = view.findViewById(R.id.pb);
                            ImageView roundImageView = view.findViewById(R.id.roundImageView);
                            if (isVideo) {
                                if (localMediaList.get(0).getRealPath() == null) {
                                    // For a video, Glide is asked for the frame at 1,000,000
                                    // microseconds, one second in, instead of the first frame.
                                    Glide.with(MyApplication.getAppContext()).load(localMediaList.get(0).getPath()).dontAnimate().apply(new RequestOptions().frame(1000 * 1000)).into(roundImageView);
                                } else {
                                    Glide.with(MyApplication.getAppContext()).load(localMediaList.get(0).getRealPath()).dontAnimate().apply(new RequestOptions().frame(1000 * 1000)).into(roundImageView);
                                }
                            } else {
                                if (localMediaList.get(0).getRealPath() == null) {
                                    Glide.with(MyApplication.getAppContext()).load(localMediaList.get(0).getPath()).dontAnimate().into(roundImageView);
                                } else {
                                    Glide.with(MyApplication.getAppContext()).load(localMediaList.get(0).getRealPath()).dontAnimate().into(roundImageView);
                                }
                            }
                        }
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
                })
                .show();
    }

    public void initOSSClient(String endpoint, String bucketName) {
        // The provider builds the federation token from aliTokenModel each time the SDK asks, so
        // credentials come from the latest token response.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {

            @Override
            public OSSFederationToken getFederationToken() {
                return new OSSFederationToken(aliTokenModel.accessKey, aliTokenModel.accessKeySecret,
                        aliTokenModel.token, aliTokenModel.expiration);
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        // Nine concurrent requests match the nine-image limit, so every picked image can upload at
        // once.
        conf.setMaxConcurrentRequest(9); // 最大并发请求数9个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次
        // Created with the application context so the client does not depend on this activity
        // after finish.
        oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        // Turns on the OSS SDK's own logging.
        OSSLog.enableLog();
    }

    public void initOSS(int index, File file) {
        // The object name is a dashless random UUID plus the text after the last dot; "photo.jpg"
        // gives 32 hex characters + ".jpg", while a name without a dot such as "photo" gives
        // ".photo".
        String[] split = file.getName().split("\\.");
        String fileName = UUID.randomUUID().toString().replace("-", "") + "." + split[split.length - 1];
        PutObjectRequest put = new PutObjectRequest(aliTokenModel.bucketName, fileName, file.getPath());
        // 构建上传完成后的回调参数
        CallBackModel callBackModel = new CallBackModel();
        callBackModel.fileName = fileName;
        callBackModel.mimeType = "mimeType";
        // The size reported to the server comes from FileSizeUtil in the same unit used by the
        // zero-size check in releaseDynamic.
        callBackModel.size = String.valueOf(FileSizeUtil.getFileOrFilesSize(file.getPath(), 2));
        String strJsonBody = GsonFactory.getSingletonGson().toJson(callBackModel);

        // 请求包含CRC64校验值
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // With these parameters the storage service, after a successful upload, posts strJsonBody
        // to the configured server host at /file-center/files-callback.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", EasyConfig.getInstance().getServer().getHost() + "/file-center/files-callback");
                put("callbackBody", strJsonBody);
            }
        });

        // 上传进度，视频按实际进度显示
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            // Only videos report real progress: 3,000,000 of 12,000,000 bytes gives 3,000,000 *
            // 100 / 12,000,000 = 25, and message 4 redraws it; images keep the timed ramp.
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (isVideo) {
                    progress = (int) (currentSize * 100 / totalSize);
                    handler.sendEmptyMessage(4);
                }
                Log.e("PutObjectProgress", progress + "");
            }
        });
        // 异步上传，task可用于取消此次请求
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url;
                // The stored URL is the public object address for the bucket and generated name;
                // an empty or null result is treated as a failed upload.
                url = oss.presignPublicObjectURL(aliTokenModel.bucketName, callBackModel.fileName);
                if (url != null && !"".equals(url)) {
                    Log.e("PutObjectUrl", url);
                    Log.e("PutObjectUrlSize", upImgModelList.size() + "");
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    UpImgModel upImgModel = new UpImgModel(index, url);
                    // Upload callbacks can run on several SDK threads at once, so adding to the
                    // collector and the completion check are done under the activity's lock to
                    // keep the final count exact.
                    synchronized (ReleaseDynamicActivity.this) {
                    upImgModelList.add(upImgModel);
                    // The last upload to finish sees the count equal localMediaList's size and
                    // does the joining; the others only add their pair.
                    if (upImgModelList.size() == localMediaList.size()) {
                        StringBuffer stringBuffer = new StringBuffer();
                        // Uploads finish in any order, so the pairs are sorted with UpImgModel's
                        // ordering and joined with commas, e.g. three URLs give "u0,u1,u2" with no
                        // trailing comma.
                        Collections.sort(upImgModelList);
                        for (int i = 0; i < upImgModelList.size(); i++) {
                            if (i == upImgModelList.size() - 1) {
                                stringBuffer.append(upImgModelList.get(i).getUrl());
                            } else {
                                stringBuffer.append(upImgModelList.get(i).getUrl());
                                stringBuffer.append(",");
                            }
                        }
                        // The collector is emptied before submitting so a late duplicate callback
                        // cannot reach the size again with the same entries.
                        upImgModelList.clear();
                        sumbit(stringBuffer.toString());
                    }
                    }
                } else {
                    ToastUtils.show("发布失败");
                    // Writing 105 and sending message 4 closes the progress window, and submit is
                    // re-enabled.
                    progress = 105;
                    handler.sendEmptyMessage(4);
                    binding.submitButton.setEnabled(true);
                    binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Any upload failure closes the window; uploads that already succeeded stay in the
                // collector, so the count can no longer reach the total for this attempt.
                ToastUtils.show("发布失败");
                progress = 105;
                handler.sendEmptyMessage(4);
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                binding.submitButton.setEnabled(true);
                binding.submitButton.setTextColor(getResources().getColor(R.color.white));
            }
        });

    }

    /**
     * Lets sumbit post once; only the failure callback sets it back to true.
     */
    private boolean isRelease = true;

    //提交动态，str为上传后的图片或视频地址
    public void sumbit(String str) {
        //安全防重复点击
        if (XClickUtil.isFastDoubleClick(binding.submitButton, 1000)) {
            if (isRelease) {
                isRelease = false;
                final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestReleaseCirclesModel requestReleaseCirclesModel = new RequestReleaseCirclesModel();
                requestReleaseCirclesModel.newsContent = binding.edit.getText().toString().trim();
                // contentType is 1 for text, 3 for video with the URL in videoLink, and 2 for
                // images with the comma-joined URLs in imgs.
                if (isTextDynamic) {
                    requestReleaseCirclesModel.contentType = 1;
                } else {
                    if (isVideo) {
                        requestReleaseCirclesModel.contentType = 3;
                        requestReleaseCirclesModel.videoLink = str;
                    } else {
                        requestReleaseCirclesModel.contentType = 2;
                        requestReleaseCirclesModel.imgs = str;
                    }
                }
                // Collection, topics and mentions go out as picked: 0 or null when nothing was
                // chosen.
                requestReleaseCirclesModel.newsTypeId = newsTypeId;
                requestReleaseCirclesModel.topics = topicIds;
                requestReleaseCirclesModel.atIds = atIds;
                RequestBody body = RequestBody.create(GsonFactory.getSingletonGson().toJson(requestReleaseCirclesModel), JSON);
                EasyHttp.post(new ApplicationLifecycle())
                        .api(new ReleaseCirclesApi())
                        .body(body)
                        .request(new HttpCallback<MDatas<Integer, Object>>(this) {
                            @Override
                            public void onStart(Call call) {
                                // The base start handling runs only in text mode, where the
                                // activity is still on screen; media posts arrive here after the
                                // activity has finished.
                                if (isTextDynamic)
                                    super.onStart(call);
                            }

                            @Override
                            public void onSucceed(MDatas<Integer, Object> data) {
                                super.onSucceed(data);
                                // Writing 105 and sending message 4 closes the floating window;
                                // for a text post no window is showing, and the dismiss is
                                // harmless.
                                progress = 105;
                                handler.sendEmptyMessage(4);
                                ToastUtils.show("发布成功");
                                // Opens the main screen on index 2 and posts the new-post and jump
                                // events on the bus so listening screens can refresh.
                                Intent intent = new Intent(ReleaseDynamicActivity.this, MainActivity.class);
                                intent.putExtra("index", 2);
                                startActivity(intent);
                                RxBusDetailModel rxBusDetailModel = new RxBusDetailModel();
                                rxBusDetailModel.typeEnum = TypeEnum.NEW_DYNAMIC;
                                RxBus.getDefault().post(RxBusContans.CIRCLES_DYNAMIC, rxBusDetailModel);
                                RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
                                // Only text posts finish here, since media posts finished the
                                // activity in getAliToken.
                                if (isTextDynamic) {
                                    finish();
                                }
                            }

                            @Override
                            public void onFail(Exception e) {
                                super.onFail(e);
                                // Failure allows another attempt and closes any floating window.
                                isRelease = true;
                                progress = 105;
                                handler.sendEmptyMessage(4);
                            }

                            @Override
                            public void onEnd(Call call) {
                                if (isTextDynamic)
                                    super.onEnd(call);
                                else
                                    requestCount++;
                                // Submit is re-enabled on every completion, success or failure.
                                binding.submitButton.setEnabled(true);
                                binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                            }
                        });
            }
        }
    }

    @Override
    public void initListener() {
        binding.edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The switch on the view id only reacts to the editor, the one view this listener
                // is attached to.
                switch (v.getId()) {
                    case R.id.edit:
                        // While the editor has content to scroll, the parent is told not to
                        // intercept the touch so the text scrolls instead of the page; on
                        // ACTION_UP interception is allowed again.
                        if (canVerticalScroll(binding.edit)) {
                            //使用requestDisallowInterceptTouchEvent设置父布局能否拦截事件
                            //解决ScrollView和EditText滑动冲突问题
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            if ((event.getAction() == MotionEvent.ACTION_UP)) {
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                        break;
                }
                // Returning false leaves the touch unconsumed so the editor still handles cursor
                // placement and scrolling itself.
                return false;
            }
        });
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the untrimmed length against 400, and in text mode submit
                // follows whether any character is present; the trimmed check is left to
                // releaseDynamic.
                binding.count.setText(charSequence.length() + "/" + "400");
                if (isTextDynamic) {
                    if (charSequence.length() > 0) {
                        binding.submitButton.setTextColor(getResources().getColor(R.color.white));
                        binding.submitButton.setEnabled(true);
                    } else {
                        binding.submitButton.setTextColor(getResources().getColor(R.color.color_747272));
                        binding.submitButton.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same position is removed from the display list and from localMediaList so
                // both stay in step.
                imgAdapter.getData().remove(position);
                localMediaList.remove(position);
                // Dropping from nine images to eight, or removing a video, brings the add tile
                // back; for example, deleting one of nine images leaves eight and re-adds it.
                if (localMediaList.size() == 8 || isVideo)
                    imgAdapter.addFooterView(footView);
                imgAdapter.notifyDataSetChanged();
                // With nothing left, submit is disabled again.
                if (localMediaList.size() == 0) {
                    binding.submitButton.setTextColor(getResources().getColor(R.color.color_747272));
                    binding.submitButton.setEnabled(false);
                }
            }
        });
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a video reopens the picker, while tapping an image opens the full-screen
                // viewer at that position.
                if (isVideo) {
                    select(2);
                } else {
                    checkBigImg(position);
                }

            }
        });
        topicFragment.setOnSelectTopicListener(new SelectTopicFragment.OnSelectTopicListener() {
            @Override
            public void onSelectTopic(List<TopicTextModel> topicTextModels) {
                // The page's list replaces the current topics; titles and tids are built with a
                // trailing comma, which is then cut, e.g. topics A (tid 3) and B (tid 7) give
                // "3,7" and "@A,@B".
                topicModels = topicTextModels;
                binding.topic.setText("话题(" + topicTextModels.size() + "/3)");
                StringBuffer sb = new StringBuffer();
                StringBuffer sb1 = new StringBuffer();
                for (int i = 0; i < topicTextModels.size(); i++) {
                    sb.append("@" + topicTextModels.get(i).topicTitle + ",");
                    sb1.append(topicTextModels.get(i).tid + ",");
                }
                if (!TextUtils.isEmpty(sb.toString().trim())) {
                    topicIds = sb1.toString().substring(0, sb1.toString().length() - 1);
                    topicName = sb.toString().substring(0, sb.toString().length() - 1);
                } else {
                    // An empty pick clears both strings to null so the request sends no topics.
                    topicIds = null;
                    topicName = null;
                }
            }
        });
        collectionFragment.setOnSelectCollectionListener(new SelectCollectionFragment.OnSelectCollectionListener() {
            @Override
            public void onSelectCollection(List<CollectionTextModel> collectionTextModels) {
                binding.collection.setText("合集(" + collectionTextModels.size() + "/1)");
                ReleaseDynamicActivity.this.collectionTextModels = collectionTextModels;
                if (collectionTextModels.size() > 0) {
                    // Only the first collection is used, matching the 1 in the counter; an empty
                    // pick resets the id to 0.
                    newsTypeId = collectionTextModels.get(0).nid;
                } else {
                    newsTypeId = 0;
                }
            }
        });
        userListFragment.setOnSelectAtUserListener(new SelectAtUserListFragment.OnSelectAtUserListener() {
            @Override
            public void onSelectUser(List<AtUserTextModel> atUserTextModels) {
                binding.atLayout.setText("Ta(" + atUserTextModels.size() + "/5)");
                atUserModels = atUserTextModels;
                // Names are joined with a full-width comma but used only for the emptiness test,
                // and uids are joined with commas, e.g. users 12 and 34 give "12,34".
                StringBuffer sb = new StringBuffer();
                StringBuffer sb1 = new StringBuffer();
                for (int i = 0; i < atUserModels.size(); i++) {
                    sb.append("@" + atUserModels.get(i).userName + "，");
                    sb1.append(atUserModels.get(i).uid + ",");
                }
                if (!TextUtils.isEmpty(sb.toString().trim())) {
                    atIds = sb1.toString().substring(0, sb1.toString().length() - 1);
                } else {
                    atIds = null;
                }
            }
        });
        topicFragment.setOnRefreshListener(new SelectTopicFragment.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both refresh listeners run the full loadData, so refreshing one page also
                // reloads the other two.
                loadData();
            }
        });
        collectionFragment.setOnRefreshListener(new SelectCollectionFragment.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    //放大图片
    public void checkBigImg(int index) {
        // Only non-null paths are collected and then opened at the tapped position; the recycler
        // view's imageView children are given to the viewer as its source views.
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < imgAdapter.getData().size(); i++) {
            if (imgAdapter.getData().get(i).path != null) {
                imgList.add(imgAdapter.getData().get(i).path);
            }
        }
        Mojito.with(this)
                .urls(imgList)
                .position(index, 0, 0)
                .views(binding.recyclerView, R.id.imageView)
                .setIndicator(new NumIndicator())
                .start();
    }

    public void onBack(View view) {
        // The on-screen back button and the hardware back key both go through saveData, so the
        // draft prompt appears either way.
        saveData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, ignoring held-key repeats; returning true stops
        // the default close, so saveData decides whether and when the activity finishes.
        if (keyCode == event.KEYCODE_BACK && event.getRepeatCount() == 0) {
            saveData();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void saveData() {
        // With no media and blank text, any draft loaded at start is deleted and the screen closes
        // without asking.
        if (localMediaList.size() == 0 && binding.edit.getText().toString().trim().isEmpty()) {
            if (saveDynamicModel != null) {
                if (isTextDynamic) {
                    GlobalUtil.getMMKV().remove("SaveDynamicTextModel");
                } else {
                    GlobalUtil.getMMKV().remove("SaveDynamicModel");
                }
            }
            finish();
        } else {
            // Having passed the first test, media or text is present, so this test reduces to text
            // mode with blank text; in that case the draft is deleted without asking.
            if (((localMediaList.size() <= 0 && binding.edit.getText().toString().trim().isEmpty()) || isTextDynamic) && (binding.edit.getText().toString().trim().isEmpty() || !isTextDynamic)) {
                if (saveDynamicModel != null) {
                    if (isTextDynamic) {
                        GlobalUtil.getMMKV().remove("SaveDynamicTextModel");
                    } else {
                        GlobalUtil.getMMKV().remove("SaveDynamicModel");
                    }
                }
                finish();
            } else {
                // Otherwise the user is asked whether to keep the post: keeping writes all current
                // state under the key for this mode, and declining deletes that key; both choices
                // finish the activity.
                new XPopup.Builder(this)
                        .asCustom(new CustomTextDialog(this).setContent("是否保留此动态信息？").setCancelText("不保留").setConfirmText("保留").setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                SaveDynamicModel saveDynamicModel = new SaveDynamicModel();
                                saveDynamicModel.localMediaList = localMediaList;
                                saveDynamicModel.atUserTextModels = atUserModels;
                                saveDynamicModel.topicTextModels = topicModels;
                                saveDynamicModel.collectionTextModels = collectionTextModels;
                                // Content is saved trimmed, which is the value initView later puts
                                // back into the editor and counter.
                                saveDynamicModel.content = binding.edit.getText().toString().trim();
                                saveDynamicModel.atIds = atIds;
                                saveDynamicModel.newsType = newsTypeId;
                                saveDynamicModel.topicId = topicIds;
                                saveDynamicModel.topicName = topicName;
                                if (!isTextDynamic)
                                    GlobalUtil.getMMKV().encode("SaveDynamicModel", saveDynamicModel);
                                else
                                    GlobalUtil.getMMKV().encode("SaveDynamicTextModel", saveDynamicModel);
                                finish();
                            }
                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {
                                if (!isTextDynamic)
                                    GlobalUtil.getMMKV().remove("SaveDynamicModel");
                                else
                                    GlobalUtil.getMMKV().remove("SaveDynamicTextModel");
                                finish();
                            }
                        })).show();
            }
        }
    }

    //判断EditText是否可以垂直滚动的方法
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of 0 means the text exactly fits, so there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }
        // Scrolling is possible when the view is already scrolled down or has not reached the
        // bottom; for example, content 600 and visible 400 give 200, so scrollY 0 returns true,
        // while content 300 gives -100 and returns false at scrollY 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
