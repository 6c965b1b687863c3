/*
 * Shows the user's mutual-follow contacts in a paged list and their chat groups in a two-level
 * tree, split into groups they own and groups they joined. loadData starts both requests.
 * Pull-to-refresh reloads both from page 1, while load-more asks for the next contacts page and
 * appends it. The fields pageNo and isLoad are shared by the refresh listener, the retry handler,
 * the event-bus subscriber and the contact callbacks, which read isLoad to decide between
 * replacing and appending. Two bus subscriptions made in initView reload groups or contacts after
 * changes elsewhere, and onDestroy disposes them.
 */
package com.garrilix.hualu.rongim.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusFragment;
import com.garrilix.hualu.circles.api.EachOtherAttentionApi;
import com.garrilix.hualu.circles.api.EachOtherUserModel;
import com.garrilix.hualu.databinding.FragmentContactListBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.rongim.activity.AddGroupUserActivity;
import com.garrilix.hualu.rongim.adapter.ContactAdapter;
import com.garrilix.hualu.rongim.adapter.NodeTreeAdapter;
import com.garrilix.hualu.rongim.api.GroupListApi;
import com.garrilix.hualu.rongim.model.FirstNode;
import com.garrilix.hualu.rongim.model.GroupInfoModel;
import com.garrilix.hualu.rongim.model.RongBaseRequestPageModel;
import com.garrilix.hualu.rongim.model.SecondNode;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.util.XClickUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 通讯录
 */
public class ContactListFragment extends BaseDarkStatusFragment {
    /**
     * Set in initContentView and used by every later method, so initContentView has to run before
     * initView and the requests.
     */
    private FragmentContactListBinding binding;
    private ContactAdapter contactAdapter;
    /**
     * Built once in initView and attached to contactAdapter. getContact switches its layout
     * between visible and gone after each successful response.
     */
    private View emptyView;
    private NodeTreeAdapter nodeTreeAdapter;
    /**
     * Both lists are cleared and refilled on each successful group response, split on groupOwner,
     * and getEntity reads them to build the tree.
     */
    List<GroupInfoModel> myGroup = new ArrayList<>();
    List<GroupInfoModel> otherGroup = new ArrayList<>();
    /**
     * Bus subscriptions made in initView, kept so onDestroy can dispose them.
     */
    private Disposable subscribe,subscribe2;
    /**
     * Scratch list that getEntity refills on each call with the expanded flag of each existing
     * first-level node, in tree order: index 0 is the owned-groups node and index 1 the
     * joined-groups node.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    /**
     * True while the current contact request is a load-more, so a success appends to attentions
     * and a failure steps pageNo back. False for refresh and bus reloads, which replace the list.
     */
    private boolean isLoad;
    /**
     * One-based page of contacts last asked for. It is set to 1 on refresh, raised by load-more
     * and lowered again when a load-more fails.
     */
    private int pageNo = 1;
    /**
     * The same list instance is given to ContactAdapter, and the item click indexes into it by
     * adapter position. Its contents must therefore match the rows on screen.
     */
    private List<EachOtherUserModel> attentions = new ArrayList<>();

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentContactListBinding.inflate(inflater, container, false);
        // Hands the fragment to the layout binding as its view model, so the layout can reference
        // it.
        binding.setViewModel(this);
        return binding.getRoot();
    }

    public static ContactListFragment getInstance() {
        return new ContactListFragment();
    }

    @Override
    public void initView() {
        // Inflated without a parent because the adapter takes ownership of it through setEmptyView
        // below.
        emptyView = View.inflate(getLifecycleActivity(), R.layout.layout_empty_view, null);
        ((ImageView) (emptyView.findViewById(R.id.imageView))).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) (emptyView.findViewById(R.id.dataTip))).setText("你还没有密友");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        contactAdapter = new ContactAdapter(attentions);
        contactAdapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(contactAdapter);

        contactAdapter.notifyDataSetChanged();
        nodeTreeAdapter = new NodeTreeAdapter();
        binding.groupRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        binding.groupRecyclerView.setAdapter(nodeTreeAdapter);
        binding.createGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button acts only when XClickUtil.isFastDoubleClick returns true for this
                // view within the 1000 ms window.
                if (XClickUtil.isFastDoubleClick(view, 1000)) {
                    // Only studentAuth 2 goes straight to choosing members for a new group. Every
                    // other value is routed to checkAuth, which explains the status.
                    if (GlobalUtil.getUserInfo().studentAuth==2){
                        //已认证，
                        Intent intent = new Intent(getLifecycleActivity(),
                                AddGroupUserActivity.class);
                        startActivity(intent);
                    }else {
                        checkAuth();
                    }
                }
            }
        });
        // Any Boolean posted under UPDATE_GROUP_LIST reloads the group tree. The posted value
        // itself is ignored.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.UPDATE_GROUP_LIST, Boolean.class)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        getGroup();
                    }
                });

        // Only ATTENTION-type events under code 4 reload the contacts, from page 1. Other types are
        // dropped.
        subscribe2 = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel  data) throws Exception {
                if (data.typeEnum == TypeEnum.ATTENTION) {
                    isLoad = false;
                    pageNo = 1;
                    getContact();
                }
            }
        });
        // Binds the inherited multi-state container to the root view. Its retry callback is the
        // only path here that re-runs loadData after a failure.
        multiStateContainer= MultiStatePage.bindMultiState(binding.getRoot(), new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                // Resets the inherited requestCount before reloading both lists. A failed load-more
                // stepped pageNo back, so the retry steps it forward again.
                requestCount=0;
                if (isLoad) {
                    pageNo += 1;
                }
                loadData();
            }
        });
    }

    /**
     * Picks a dialog by studentAuth. With 3 (rejected), confirm opens DepartmentsActivity to
     * resubmit. With 1 (under review), both buttons only close. Any other value shows
     * CustomNextSchoolDialog, whose confirm also opens DepartmentsActivity. None of the dialogs
     * can be dismissed by touching outside or pressing back.
     */
    public void checkAuth() {//认证 校友状态
        if (GlobalUtil.getUserInfo().studentAuth == 3){
            new XPopup.Builder(getLifecycleActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomAuthStatusDialog(getLifecycleActivity())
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
                                    Intent intent = new Intent(getLifecycleActivity(),
                                            DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            }))
                    .show();
        } else if (GlobalUtil.getUserInfo().studentAuth == 1){
            new XPopup.Builder(getLifecycleActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomAuthStatusDialog(getLifecycleActivity())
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
            new XPopup.Builder(getLifecycleActivity())
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomNextSchoolDialog(getLifecycleActivity())
                                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {
                                        }
                                    })

                            .setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(getLifecycleActivity(),
                                                    DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                            ))

                    .show();
        }
    }


    @Override
    public void loadData() {
        // Starts two independent requests. Their responses may arrive in either order, and each
        // one updates only its own list.
        getGroup();
        getContact();
    }

    public void getContact() {
        //密友列表
        GetRequest api = EasyHttp.get(this).api(new EachOtherAttentionApi().setCurrentPage(pageNo).setPageSize(30));
        api.request(new HttpCallback<MDatas<List<EachOtherUserModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<EachOtherUserModel>, Object> result) {
                super.onSucceed(result);
                // Both indicators are finished because this one callback serves refresh, load-more
                // and bus-triggered reloads alike.
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.finishRefresh();
                // A non-zero code changes nothing: the list stays as it was and pageNo is not
                // stepped back.
                if (result.getCode() == 0) {
                    // A refresh or reload clears the old rows first. A load-more keeps them and
                    // appends.
                    if (!isLoad) {
                        attentions.clear();
                    }
                    // A full page signals there may be more. For example, 30 rows keep load-more
                    // enabled, while 12 rows or null data mark the end.
                    if (result.getData() != null && result.getData().size() >= 30) {
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (result.getData() != null && (result.getData().size() > 0)) {
                        attentions.addAll(result.getData());
                    }
                    // attentions is final-like and never null here, so this reduces to an
                    // emptiness check that shows or hides the empty view.
                    if(attentions==null || (attentions!=null && attentions.size()==0)){
                        contactAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                    }else{
                        contactAdapter.getEmptyLayout().setVisibility(View.GONE);
                    }
                    // Passes the same instance the adapter already holds, then forces a full
                    // redraw.
                    contactAdapter.setList(attentions);
                    contactAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing false marks the refresh or load as failed. The current list is left as
                // is, and a failed load-more steps pageNo back so the same page is asked again.
                binding.refreshLayout.finishLoadMore(false);
                binding.refreshLayout.finishRefresh(false);
                if (isLoad) {
                    pageNo -= 1;
                }
            }
        });
    }

    public void getGroup() {
        RongBaseRequestPageModel rongBaseRequestPageModel = new RongBaseRequestPageModel();
        // The group list is always requested as a single first page of up to 100 entries, starting
        // from item id "0". No further group pages are requested.
        rongBaseRequestPageModel.lastItemId = "0";
        rongBaseRequestPageModel.pageSize = 100;
        rongBaseRequestPageModel.pageNo = 1;
        //构建OKHTTP Body
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
        // The request model is serialized with the shared Gson instance and sent as a JSON body.
        String json = GsonFactory.getSingletonGson().toJson(rongBaseRequestPageModel);//将一个JavaBean传换成json串
        RequestBody requestBody = RequestBody.create(json, MEDIA_TYPE_JSON);
        //执行网络请求
        PostRequest postRequest = EasyHttp.post(this).api(new GroupListApi()).body(requestBody);
        postRequest.request(new HttpCallback<MDatas<List<GroupInfoModel>, Object>>(this) {
            @Override
            public void onSucceed(MDatas<List<GroupInfoModel>, Object> result) {
                super.onSucceed(result);
                if (result.getCode() == 0) {
                    //增加树形图的目录节点显示   我创建的  我加入的
                    if (result.getData() != null) {
                        myGroup.clear();
                        otherGroup.clear();
                        for (int i = 0; i < result.getData().size(); i++) {
                            // Groups with groupOwner true go under "我创建的群组". All the others go
                            // under "我加入的群组".
                            if (result.getData().get(i).groupOwner) {
                                myGroup.add(result.getData().get(i));
                            } else {
                                otherGroup.add(result.getData().get(i));
                            }
                        }
                        // getEntity reads the tree still shown by nodeTreeAdapter before setList
                        // replaces it. That order is what preserves each node's expanded state.
                        nodeTreeAdapter.setList(getEntity());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    @Override
    public void initListener() {
        contactAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                // The contact id is turned into a string to serve as the private conversation's
                // target id, and the nickname is used as the conversation title.
                RongIM.getInstance().startConversation(getLifecycleActivity(),
                        conversationType, attentions.get(position).id + "", attentions.get(position).nickname);
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more raises pageNo before the request. If the request fails, getContact's
                // failure handler lowers it again.
                isLoad = true;
                pageNo += 1;
                getContact();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets paging and reloads both the groups and the contacts.
                isLoad = false;
                pageNo = 1;
                getGroup();
                getContact();
            }
        });
    }

    /**
     * Builds exactly two first-level nodes, owned groups first and joined groups second, each
     * holding one SecondNode per group and the group count. Each node copies the expanded flag of
     * the node at the same position in the current tree. For example, if only the joined node was
     * open, booleanList becomes [false, true] and the rebuilt tree opens the same node.
     */
    private List<BaseNode> getEntity() {
        // The adapter's data can also contain expanded child nodes, so only FirstNode entries are
        // counted when collecting the expanded flags.
        List<BaseNode> list = nodeTreeAdapter.getData();

        booleanList.clear();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof FirstNode) {
                    boolean expanded = ((FirstNode) (list.get(i))).isExpanded();
                    booleanList.add(expanded);
                }
            }
        }

        List<BaseNode> entity = new ArrayList<>();
        List<BaseNode> firstNodeList = new ArrayList<>();
        List<BaseNode> secondNodeList = new ArrayList<>();
        for (int i = 0; i < myGroup.size(); i++) {
            secondNodeList.add(new SecondNode(myGroup.get(i)));
        }
        FirstNode firstNode = new FirstNode(secondNodeList, "我创建的群组", myGroup.size());
        // On the first build the tree is empty and both nodes start collapsed. Later builds always
        // find the two FirstNodes that this method made, so indexes 0 and 1 both exist.
        if (booleanList.size() > 0) {
            boolean b = booleanList.get(0).booleanValue();
            firstNode.setExpanded(b);
        } else {
            firstNode.setExpanded(false);
        }

        firstNodeList.add(firstNode);
        secondNodeList = new ArrayList<>();
        for (int i = 0; i < otherGroup.size(); i++) {
            secondNodeList.add(new SecondNode(otherGroup.get(i)));
        }
        firstNode = new FirstNode(secondNodeList, "我加入的群组", otherGroup.size());
        if (booleanList.size() > 0) {
            boolean b = booleanList.get(1).booleanValue();
            firstNode.setExpanded(b);
        } else {
            firstNode.setExpanded(false);
        }
        firstNodeList.add(firstNode);

        //一级节点
        for (int i = 0; i < firstNodeList.size(); i++) {
            entity.add(firstNodeList.get(i));
        }
        return entity;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both subscriptions stops bus events from calling getGroup or getContact on a
        // destroyed fragment.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (subscribe2 != null && !subscribe2.isDisposed()) {
            subscribe2.dispose();
        }
    }
}
