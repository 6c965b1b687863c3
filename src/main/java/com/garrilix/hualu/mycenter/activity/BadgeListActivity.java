/*
 * Shows the user's badge collection as a list of badge groups and their levels. It also shows a
 * received/total counter and a strip of the badges the user has chosen to display, and lets the
 * user pick display badges, open a badge's task dialog, claim badges and claim task coins.
 * loadData starts two independent requests: one fills badgeEntries for BadgeListAdapter2 and the
 * counter, the other fills badgeModelList and the display strip. Adapter callbacks carry a group
 * index and a level index into badgeEntries, which goBadgeTask and goReceiveBadge use to find the
 * badge and to patch that row after a successful claim. The task dialog routes each task either to
 * goTaskPage, which picks a screen from the task code prefix and the user's auth fields, or to
 * getGold, which updates the open dialog in place.
 */
package com.garrilix.hualu.mycenter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.MainActivity;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseStatusActivity;
import com.garrilix.hualu.base.BaseStatusWebViewActivity;
import com.garrilix.hualu.circles.activity.ReleaseDynamicActivity;
import com.garrilix.hualu.databinding.ActivityBadgeListBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.mycenter.adapter.BadgeListAdapter2;
import com.garrilix.hualu.mycenter.api.BadgeListApi;
import com.garrilix.hualu.mycenter.api.BadgeReceiveListApi;
import com.garrilix.hualu.mycenter.api.BadgeTaskApi;
import com.garrilix.hualu.mycenter.api.ReceiveBadgeApi;
import com.garrilix.hualu.mycenter.api.ReceiveGoldApi;
import com.garrilix.hualu.mycenter.api.ShowBadgeApi;
import com.garrilix.hualu.mycenter.model.BadgeListModel;
import com.garrilix.hualu.mycenter.model.BadgeTaskModel;
import com.garrilix.hualu.mycenter.model.ReceiveBadgeModel;
import com.garrilix.hualu.mycenter.model.RequestEquippedBadgeModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.WebUrlUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.CustomTaskDialog;
import com.garrilix.hualu.view.CustomTextDialog;
import com.garrilix.hualu.view.EquippedBadgeDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

//勋章列表
public class BadgeListActivity extends BaseStatusActivity {

    /**
     * Created in initView over badgeEntries; initListener registers its callbacks on it, so it
     * needs initView to have run first.
     */
    private BadgeListAdapter2 adapter2;
    /**
     * Placeholder the adapter shows when the list response holds no badge groups.
     */
    private View emptyView;

    private ActivityBadgeListBinding binding;

    private List<BadgeListModel.BadgeEntry> badgeEntries = new ArrayList<>();
    /**
     * Badges the user has received, each with a showFlag saying whether it is in the display
     * strip. getReceiveBadge and a successful setBadgeShow replace it wholesale, and it is handed
     * to the selection dialog.
     */
    private List<ReceiveBadgeModel> badgeModelList = new ArrayList<>();
    /**
     * Icon URLs of the displayed badges, rebuilt on each successful setBadgeShow and stored on the
     * global user info.
     */
    private List<String> badgeList = new ArrayList<>();

    /**
     * Taken from the list response and raised by each badge received on this screen.
     */
    private int receiveCount;   //已领取
    /**
     * Total number of badges, the sum of every group's levelData size, used as the denominator of
     * the counter label.
     */
    private int count;//勋章总数

    /**
     * Kept so getGold can refresh the task dialog after a coin claim; replaced each time
     * goBadgeTask opens a new dialog.
     */
    private CustomTaskDialog customTaskDialog;

    //弹框文案
    private String stringTip = "";


    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the returned root is the view this activity
        // supplies as its content.
        binding = ActivityBadgeListBinding.inflate(inflater, container, false);
        // Exposes this activity to the layout's binding expressions.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // Lays the content under a transparent status bar with dark status icons and a white
        // navigation bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.transparent)
                .init();

        adapter2 = new BadgeListAdapter2(badgeEntries);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter2);
        // badgeEntries is still empty at this point; rows appear only after loadData's list
        // response.
        adapter2.notifyDataSetChanged();

        // Inflated with a null parent so it can be handed to the adapter as its empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ImageView imageView = emptyView.findViewById(R.id.imageView);
        imageView.setBackgroundResource(R.mipmap.illustration_kongbaiye);
        TextView textView = emptyView.findViewById(R.id.dataTip);
        textView.setText("暂无数据");
        adapter2.setEmptyView(emptyView);
        // Hidden until the list response arrives, so the placeholder does not show while the first
        // request is in flight; loadData's success handler makes it visible only if no groups came
        // back.
        adapter2.getEmptyLayout().setVisibility(View.GONE);

        // Retry on the multi-state page reruns loadData, which reissues both the list request and
        // the received-badge request.
        multiStateContainer = MultiStatePage.bindMultiState(this,
                new OnRetryEventListener() {
                    @Override
                    public void onRetryEvent(MultiStateContainer multiStateContainer) {
                        loadData();
                    }
                });

        // Toggles the toolbar title as the app bar collapses and expands.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // The offset is zero when fully expanded and grows negative while collapsing, so
                // its absolute value is the scrolled distance. The title appears once the tag view
                // plus its bottom margin has scrolled away, e.g. tag height 120px and margin 24px
                // show it from an offset of -145.
                if (Math.abs(i) > (binding.tag.getHeight() + ((ViewGroup.MarginLayoutParams) binding.tag.getLayoutParams()).bottomMargin)) {

                    // Visibility is set only when it differs, so repeated offset callbacks do not
                    // reapply the same state.
                    if (binding.title.getVisibility() != View.VISIBLE)
                        binding.title.setVisibility(View.VISIBLE);
                } else {
                    if (binding.title.getVisibility() != View.GONE)
                        binding.title.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadData() {

        // Fired alongside the list request; the two responses update separate views and may arrive
        // in either order.
        getReceiveBadge();


        EasyHttp.post(this)
                .api(new BadgeListApi())
                .request(new HttpCallback<MDatas<BadgeListModel, Object>>(this) {

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                    }

                    @Override
                    public void onSucceed(MDatas<BadgeListModel, Object> result) {
                        super.onSucceed(result);

                        // Cleared before refilling so a retry or reload replaces the groups rather
                        // than appending to them; startIndex is therefore always 0.
                        badgeEntries.clear();

                        int startIndex = badgeEntries.size();

                        receiveCount = result.getData().receiveCount;

                        // When badgeData is null, the counter label and count keep their previous
                        // values while the list is left empty.
                        if (result.getData().badgeData != null) {
                            badgeEntries.addAll(result.getData().badgeData);

                            // Recomputed from zero on each load: two groups with 3 and 4 levels
                            // give count 7, which with receiveCount 5 shows as "5/7".
                            BadgeListActivity.this.count = 0;
                            for (int i = 0; i < badgeEntries.size(); i++) {
                                BadgeListActivity.this.count += badgeEntries.get(i).levelData.size();
                            }
                            binding.count.setText(receiveCount + "/" + BadgeListActivity.this.count);
                        }

                        // The size check decides whether the empty placeholder shows.
                        if (badgeEntries != null && badgeEntries.size() > 0) {
                            adapter2.getEmptyLayout().setVisibility(View.GONE);

                        } else {
                            adapter2.getEmptyLayout().setVisibility(View.VISIBLE);
                        }
                        // setList gets the same list the adapter was built on; the range
                        // notification then covers rows 0 up to the new size.
                        adapter2.setList(badgeEntries);
                        adapter2.notifyItemRangeChanged(startIndex, badgeEntries.size());
                    }


                    // Only the base callback's handling runs, so badgeEntries and the counter keep
                    // their earlier contents.
                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);


                    }
                });

    }

    /**
     * Opens the rank page only when studentAuth is 2; any other value goes to checkAuth, which
     * shows a dialog matching that value.
     */
    public void rightClick(View view) {
        if (GlobalUtil.getUserInfo().studentAuth == 2) {
            Intent intent = new Intent(this, BadgeRankActivity.class);
            startActivity(intent);
        } else {
            checkAuth();
        }
    }

    @Override
    public void initListener() {

        //勋章任务
        adapter2.setOnBadgeTaskListener(new BadgeListAdapter2.OnBadgeTaskListener() {
            // Passes the group and level indexes through so that a claim made from the task dialog
            // can patch the same row.
            @Override
            public void badgeTask(int pragmaticPosition, int position) {
                // 去任务
                goBadgeTask(badgeEntries.get(pragmaticPosition).levelData.get(position).badgeId, pragmaticPosition, position);
            }
        });

        // Claims straight from the list row, without opening the task dialog.
        adapter2.setOnReceiveBadgeListener(new BadgeListAdapter2.OnReceiveBadgeListener() {
            @Override
            public void receiveBadge(int pragmaticPosition, int position) {

                // 领取勋章
                goReceiveBadge(pragmaticPosition, position);
            }
        });

        //已拥有勋章
        binding.bottom.setOnClickListener(new View.OnClickListener() {
            // Opens the selection dialog over badgeModelList, so it shows whatever the last
            // getReceiveBadge or setBadgeShow left there.
            @Override
            public void onClick(View v) {
                //弹框选择勋章
                showBadgeDialog();
            }
        });
    }

    //获取有哪些勋章
    public void getReceiveBadge() {
        // Requests the received badges for the id held in the global user info.
        EasyHttp.post(this)
                .api(new BadgeReceiveListApi(GlobalUtil.getUserInfo().id))
                .request(new HttpCallback<MDatas<List<ReceiveBadgeModel>, Object>>(this) {

                    @Override
                    public void onSucceed(MDatas<List<ReceiveBadgeModel>, Object> result) {
                        super.onSucceed(result);

                        // A null data field leaves both the previous list and the strip untouched.
                        if (result.getData() != null) {

                            badgeModelList = result.getData();

                            // Removes the old icons first so repeated loads do not duplicate the
                            // strip.
                            binding.badgeLayout.removeAllViews();

                            for (int i = 0; i < badgeModelList.size(); i++) {
                                // Only badges flagged for display get an icon; the rest stay in
                                // badgeModelList for the selection dialog.
                                if(badgeModelList.get(i).showFlag) {
                                    RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(BadgeListActivity.this).inflate(R.layout.layout_badge_img, null, false);
                                    ImageView imageView = relativeLayout.findViewById(R.id.badgeImg);

                                    // Forces each icon to a 32dp square, whatever size the
                                    // inflated layout declares.
                                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                    layoutParams.height = BGAQRCodeUtil.dp2px(BadgeListActivity.this, 32f);
                                    layoutParams.width = BGAQRCodeUtil.dp2px(BadgeListActivity.this, 32f);
                                    imageView.setLayoutParams(layoutParams);

                                    // SIZE_ORIGINAL makes Glide decode the full image rather than
                                    // one sized to the view, and dontAnimate drops the fade-in.
                                    Glide.with(BadgeListActivity.this).load(badgeModelList.get(i).icon).override(Target.SIZE_ORIGINAL).dontAnimate().into(imageView);
                                    binding.badgeLayout.addView(relativeLayout);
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

    //选择勋章弹框
    public void showBadgeDialog() {
        // Drag gestures on the popup are turned off.
        new XPopup.Builder(this)
                .enableDrag(false)
                .asCustom(new EquippedBadgeDialog(BadgeListActivity.this).
                        setData(badgeModelList).
                        setOnClickConfirmListener(new EquippedBadgeDialog.OnClickConfirmListener() {
                    @Override
                    public void onClickConfirm(List<ReceiveBadgeModel> models) {
                        // setBadgeShow filters the list the dialog returns and, on success, adopts
                        // it as badgeModelList.
                        setBadgeShow(models);
                    }
                })).show();
    }

    //设置展示勋章
    public void setBadgeShow(List<ReceiveBadgeModel> models) {

        // Collects the ids of flagged badges in list order; an empty selection still produces a
        // request with an empty badgeIds list.
        List<Integer> badges = new ArrayList<>();
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).showFlag) {
                badges.add(models.get(i).badgeId);
            }
        }

        // The request body is the serialized RequestEquippedBadgeModel, sent as JSON rather than
        // as form fields.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestEquippedBadgeModel equippedBadgeModel = new RequestEquippedBadgeModel();
        equippedBadgeModel.badgeIds = badges;
        String s = GsonFactory.getSingletonGson().toJson(equippedBadgeModel);
        RequestBody requestBody = RequestBody.create(s, mediaType);


        EasyHttp.post(this)
                .api(new ShowBadgeApi())
                .body(requestBody)
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);

                        // Local state changes only after the request succeeds, so a failed request
                        // leaves the strip and badgeModelList as they were.
                        binding.badgeLayout.removeAllViews();

                        // Adopts the dialog's list so that reopening the dialog shows the saved
                        // flags.
                        badgeModelList = models;
                        // badgeList is rebuilt in step with the strip, one icon URL per displayed
                        // badge, in the same order.
                        badgeList.clear();

                        for (int i = 0; i < models.size(); i++) {
                            if(models.get(i).showFlag) {

                                RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(BadgeListActivity.this).inflate(R.layout.layout_badge_img, null, false);
                                ImageView imageView = relativeLayout.findViewById(R.id.badgeImg);

                                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                layoutParams.height = BGAQRCodeUtil.dp2px(BadgeListActivity.this, 32f);
                                layoutParams.width = BGAQRCodeUtil.dp2px(BadgeListActivity.this, 32f);
                                imageView.setLayoutParams(layoutParams);

                                Glide.with(BadgeListActivity.this).load(models.get(i).icon).override(Target.SIZE_ORIGINAL).dontAnimate().into(imageView);
                                binding.badgeLayout.addView(relativeLayout);
                                badgeList.add(models.get(i).icon);

                            }
                        }

                        // Replaces the badgeImg list on the global user info, so readers of it
                        // through GlobalUtil see the new selection.
                        GlobalUtil.getUserInfo().badgeImg = badgeList;
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //勋章任务弹框
    public void goBadgeTask(int badgeId, int pragmaticPosition, int position) {

        EasyHttp.post(this)
                .api(new BadgeTaskApi(badgeId))
                .request(new HttpCallback<MDatas<BadgeTaskModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<BadgeTaskModel, Object> result) {
                        super.onSucceed(result);
                        // The dialog opens only for code 0; other codes end here after the base
                        // callback.
                        if (result.getCode() == 0) {
                            // The listeners close over this result. Their status and ruleData
                            // checks read the data as fetched when the dialog opened, plus any
                            // jobStatus changes getGold writes into the same list.
                            customTaskDialog = new CustomTaskDialog(BadgeListActivity.this).setData(result.getData())
                                    .setOnClickReceiveListener(new CustomTaskDialog.OnClickReceiveListener() {
                                        @Override
                                        public void onReceive() {
                                            // 可领取   领取勋章
                                            if (result.getData().status == 2) {
                                                // Claims only when the fetched status is 2; a
                                                // receive tap with any other status does nothing
                                                // here.
                                                goReceiveBadge(pragmaticPosition, position);
                                            }
                                        }
                                    })
                                    .setOnClickTaskListener(new CustomTaskDialog.OnClickTaskListener() {
                                        @Override
                                        public void onClick(int index) {
                                            // index refers to this result's ruleData, the same
                                            // list the dialog was given.
                                            BadgeTaskModel.TaskInfo taskInfo = result.getData().ruleData.get(index);

                                            // jobStatus 1 opens the task's screen and 2 claims its
                                            // coins. getGold then sets it to 3, so another tap on
                                            // that task matches neither branch.
                                            if (taskInfo.jobStatus == 1) {
                                                // 去完成
                                                goTaskPage(taskInfo.taskCode);
                                            } else if (taskInfo.jobStatus == 2) {
                                                // 领取金币
                                                getGold(taskInfo.triggerId, result.getData().ruleData, index);
                                            }


                                        }
                                    });

                            // Shown from the customTaskDialog field, which getGold uses to find
                            // and refresh it.
                            new XPopup.Builder(BadgeListActivity.this)
                                    .asCustom(customTaskDialog)
                                    .show();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //领取勋章
    public void goReceiveBadge(int pragmaticPosition, int position) {


        // The badge id is read from badgeEntries when the request is built, and the callback
        // reuses the same indexes to patch that level.
        EasyHttp.post(this)
                .api(new ReceiveBadgeApi(badgeEntries.get(pragmaticPosition).levelData.get(position).badgeId))
                .request(new HttpCallback<MDatas<String, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<String, Object> result) {
                        super.onSucceed(result);

                        // Counts the received badge, e.g. receiveCount 4 and count 6 give "5/6".
                        binding.count.setText((++receiveCount) + "/" + count);

                        // Marks the level as received with status 3 and swaps in the icon string
                        // from the response, instead of reloading the whole list.
                        badgeEntries.get(pragmaticPosition).levelData.get(position).badgeStatus = 3;
                        badgeEntries.get(pragmaticPosition).levelData.get(position).icon = result.getData();
                        adapter2.setList(badgeEntries);
                        adapter2.notifyItemChanged(pragmaticPosition);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //领取金币
    public void getGold(int triggerId, List<BadgeTaskModel.TaskInfo> dataList, int positionk) {

        // Claims the coins for one task trigger; dataList and positionk identify the task row to
        // update afterwards.
        EasyHttp.post(this)
                .api(new ReceiveGoldApi(triggerId))
                .request(new HttpCallback<MDatas<Object, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<Object, Object> result) {
                        super.onSucceed(result);

                        // Mutated in place, because this is the ruleData list that the task dialog
                        // and its click handler hold.
                        dataList.get(positionk).jobStatus = 3;

                        // The dialog may have been closed or replaced while the request ran, so
                        // only a showing dialog is refreshed.
                        if (customTaskDialog != null && customTaskDialog.isShow()) {
                            customTaskDialog.refreshData(dataList, positionk);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    //跳转任务页面
    public void goTaskPage(String taskCode) {
        // Routes by prefix with startsWith, checked top to bottom, so the first matching prefix
        // wins; collection_ticket is the only code matched exactly.
        if (taskCode.startsWith("user_auth")) {
            //完善个人信息
            if (!(GlobalUtil.getUserInfo().studentAuth == 2 || GlobalUtil.getUserInfo().studentAuth == 1)) {
                Intent intent1 = new Intent(this, DepartmentsActivity.class);
                startActivity(intent1);
            }
        } else if (taskCode.startsWith("user_like") || taskCode.startsWith("comment") || taskCode.startsWith("fans_other")) {
            //关注校园空间
            Intent intent1 = new Intent(this, MainActivity.class);
            // Starts MainActivity with index 2, then posts JUMP_CIRCLE_FRAGMENT with 0 on RxBus
            // for its subscribers.
            intent1.putExtra("index", 2);
            startActivity(intent1);
            RxBus.getDefault().post(RxBusContans.JUMP_CIRCLE_FRAGMENT, 0);
        } else if (taskCode.startsWith("news_release")) {
            //发布空间动态
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                // The composer gets is_text_dynamic set to false and the user's id.
                Intent intent = new Intent(this, ReleaseDynamicActivity.class);
                intent.putExtra("is_text_dynamic", false);
                intent.putExtra("id", GlobalUtil.getUserInfo().id);
                startActivity(intent);
            } else {
                //认证
                checkAuth();
            }

        } else if (taskCode.startsWith("sign")) {
            //任务中心签到
            Intent intent = new Intent(this, BaseStatusWebViewActivity.class);
            // The URL carries app=1 and the part of the stored token after its first space, e.g. a
            // token "X Y" gives token=Y. The token must contain a space for index 1 to exist.
            intent.putExtra("url", WebUrlUtil.getSignHtml() + "?app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
            intent.putExtra("title", "任务中心");
            startActivity(intent);
        } else if (taskCode.startsWith("order_auth")) {
            //小卖家认证页面
            if (GlobalUtil.getUserInfo().studentAuth == 2) {
                Intent intent = new Intent(this, SellerAuthActivity.class);
                startActivity(intent);
            } else {
                //认证
                checkAuth();
            }
        } else if (taskCode.startsWith("goods_up")) {
            //商品上架
            if (GlobalUtil.getUserInfo().studentAuth == 2) {

                // Any orderAuth other than 2 returns here. Values 0, 1 and 3 each get a tip
                // dialog, with the text kept in stringTip.
                if (GlobalUtil.getUserInfo().orderAuth != 2) {
                    if (GlobalUtil.getUserInfo().orderAuth == 0) {
                        //未认证
                        stringTip = "您还没有认证小卖家身份，是否立即去认证？";
                        showTipDialog(GlobalUtil.getUserInfo().orderAuth, stringTip);
                    } else if (GlobalUtil.getUserInfo().orderAuth == 1) {
                        //认证中
                        stringTip = "您的小卖家认证正在认证中，通过认证即可发布商品";
                        showTipDialog(GlobalUtil.getUserInfo().orderAuth, stringTip);
                    } else if (GlobalUtil.getUserInfo().orderAuth == 3) {
                        //未通过
                        stringTip = "您的小卖家认证未通过，是否重新提交？";
                        showTipDialog(GlobalUtil.getUserInfo().orderAuth, stringTip);
                    }
                    return;
                }
            } else {
                //认证
                checkAuth();
            }
        } else if (taskCode.startsWith("invitation")) {
            //分享邀请
            Intent intent = new Intent(this, BaseStatusWebViewActivity.class);
            // Uses the same token rule as the sign page; this URL also adds type=2.
            intent.putExtra("url", WebUrlUtil.getInvitationHtml() + "?type=2&app=1&token=" + GlobalUtil.getToken().split(" ")[1]);
            intent.putExtra("title", "推荐好友");
            startActivity(intent);
        } else if (taskCode.startsWith("order_complete")) {
            //交易订单完成
        }else if(taskCode.startsWith("school_first_user")){
            //邀请新用户


        }else if(taskCode.startsWith("fans_num")){
            //粉丝数 xx
        }else if(taskCode.startsWith("school_first_order_auth")){
            //小卖家认证数


        }else if(taskCode.startsWith("school_first_news")){
            //发布动态数xx

        }else if(taskCode.startsWith("school_first_goods")){
            //发布商品xx个

        }else if(taskCode.startsWith("ticket_used")){
            //使用优惠券xx张
            Intent intent1 = new Intent(this, MainActivity.class);
            // ticket_used and collection_ticket both start MainActivity with index 1, and
            // collection_good with index 0.
            intent1.putExtra("index", 1);
            startActivity(intent1);
        } else if (taskCode.equals("collection_ticket")) {
            //优惠券收藏
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.putExtra("index", 1);
            startActivity(intent1);
        } else if (taskCode.startsWith("collection_good")) {
            //商品收藏
            Intent intent1 = new Intent(this, MainActivity.class);
            intent1.putExtra("index", 0);
            startActivity(intent1);
        }
    }


    /**
     * status is the orderAuth value the tip was built for. Confirming opens SellerAuthActivity
     * only for 0 and 3, so the status 1 tip just closes.
     */
    public void showTipDialog(int status, String content) {
        new XPopup.Builder(this)
                .asCustom(new CustomTextDialog(this)
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setContent(content)
                        .setTitle("温馨提示")
                        .setListener(new CustomTextDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                if (status == 0 || status == 3) {
                                    Intent intent1 = new Intent(BadgeListActivity.this, SellerAuthActivity.class);
                                    startActivity(intent1);
                                }

                            }

                        }, new CustomTextDialog.OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }))
                .show();

    }

    public void checkAuth() {
        // Picks one of three dialogs by studentAuth: 3 offers resubmission through
        // DepartmentsActivity, 1 only informs while review is pending, and any other value shows
        // CustomNextSchoolDialog, whose confirm also opens DepartmentsActivity.
        if (GlobalUtil.getUserInfo().studentAuth == 3) {
            // Tapping outside does not dismiss any of these dialogs.
            new XPopup.Builder(BadgeListActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new CustomAuthStatusDialog(BadgeListActivity.this)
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
                                    Intent intent1 = new Intent(BadgeListActivity.this, DepartmentsActivity.class);
                                    startActivity(intent1);
                                }
                            }))
                    .show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1) {
            new XPopup.Builder(BadgeListActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(new CustomAuthStatusDialog(BadgeListActivity.this)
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
                            }))
                    .show();
        } else {
            new XPopup.Builder(BadgeListActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                            new CustomNextSchoolDialog(BadgeListActivity.this)
                                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    })
                                    .setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {

                                            Intent intent1 = new Intent(BadgeListActivity.this, DepartmentsActivity.class);
                                            startActivity(intent1);

                                        }
                                    })
                    )
                    .show();
        }
    }


    /**
     * Closes the screen; it takes a View so that it can serve as a click handler.
     */
    public void onBack(View view) {
        finish();
    }

}
