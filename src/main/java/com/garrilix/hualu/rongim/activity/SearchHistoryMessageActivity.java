/*
 * Searches one group conversation's messages in the local IM client by keyword. For each hit, it
 * fetches the sender's profile over HTTP and appends a row with avatar, name and message text.
 * searchId works as a generation counter: each new search and each clear increments it. Every
 * asynchronous callback compares the value it captured against the current one, so results of an
 * older search or a cleared search are dropped. The group comes from the "groupInfoModel" intent
 * extra and is read by both the search and the row click, so it must be present. Tapping a row
 * opens the group conversation at that message's sent time.
 */
package com.garrilix.hualu.rongim.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseDarkStatusActivity;
import com.garrilix.hualu.databinding.ActivitySearchMessageBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.rongim.adapter.HistoryMessageAdapter;
import com.garrilix.hualu.rongim.api.RongUserInfoApi;
import com.garrilix.hualu.rongim.model.GroupInfoModel;
import com.garrilix.hualu.rongim.model.HistoryMessage;
import com.garrilix.hualu.rongim.model.RongUserModel;
import com.garrilix.hualu.util.KeyboardUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryMessageActivity extends BaseDarkStatusActivity {
    private ActivitySearchMessageBinding binding;
    private View emptyView;
    private GroupInfoModel groupInfoModel;
    private HistoryMessageAdapter messageAdapter;

    private List<HistoryMessage> historyMessageList = new ArrayList<>();
    /**
     * A generation counter. Its value at request time is compared with its current value in
     * callbacks, to discard stale results.
     */
    private int searchId;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup viewGroup) {
        binding =ActivitySearchMessageBinding.inflate(inflater, viewGroup, false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        ((ImageView) emptyView.findViewById(R.id.imageView)).setBackgroundResource(R.mipmap.illustration_kongbaiye);
        ((TextView) emptyView.findViewById(R.id.dataTip)).setText("没有查到相关结果，换个关键词试试");

        // getSerializableExtra returns null when the extra is absent. groupInfoModel.id is then
        // read in goSearch and in the row click, which would throw.
        groupInfoModel = (GroupInfoModel) getIntent().getSerializableExtra("groupInfoModel");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new HistoryMessageAdapter(historyMessageList);
        messageAdapter.setEmptyView(emptyView);
        messageAdapter.getEmptyLayout().setVisibility(View.GONE);
        binding.recyclerView.setAdapter(messageAdapter);
        messageAdapter.notifyDataSetChanged();

        // Paging and pull-to-refresh are both off, because each search replaces the whole result
        // list at once.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);

    }

    @Override
    public void loadData() {
        // No request is made here; content arrives only through goSearch.
        isShowStatePage = false;
    }


    @Override
    public void initListener() {
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false so
                // default handling still happens.
                if( actionId == EditorInfo.IME_ACTION_SEARCH){
                    KeyboardUtils.hideKeyboard(binding.editText);
                    if(binding.editText.getText().toString().trim().isEmpty()){
                        ToastUtils.show("搜索栏不能为空！");
                    }else{
                        goSearch(binding.editText.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });


        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the trimmed text is non-empty, so whitespace
                // alone hides it.
                if(s.toString().trim().length()==0){
                    binding.clearView.setVisibility(View.GONE);
                }else{
                    binding.clearView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Message message = historyMessageList.get(position).message;
                RongIM.getInstance().startConversation(SearchHistoryMessageActivity.this, message.getConversationType(), groupInfoModel.id,groupInfoModel.groupName,  message.getSentTime());
            }
        });
    }

    public void clearContent(View view) {
        binding.editText.getText().clear();
        // Incrementing invalidates any search or profile request still in flight, so late
        // responses cannot refill the list after it was cleared.
        ++searchId;
        historyMessageList.clear();
        messageAdapter.getEmptyLayout().setVisibility(View.GONE);
        messageAdapter.notifyDataSetChanged();
    }

    public void goSearch(String info) {
        // The pre-increment captures the new generation, which both this callback and the profile
        // requests started from it will check.
        final int id = ++searchId;
        // Asks for at most 500 matches in this group only.
        RongIMClient.getInstance().searchMessages(Conversation.ConversationType.GROUP, groupInfoModel.id, info, 500, 0, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messageList) {
                if(id != searchId){
                    return;
                }

                // Old rows are cleared right away. New rows arrive one at a time as profile
                // responses return, so the order follows response arrival, not the order of the
                // search results.
                historyMessageList.clear();
                messageAdapter.notifyDataSetChanged();
                if(messageList.size()>0){
                    messageAdapter.getEmptyLayout().setVisibility(View.GONE);
                    for(int i=0;i<messageList.size();i++){
                        // Sends one profile request per hit, which can mean up to 500 requests for
                        // a single search.
                        getPersonalInfo(messageList.get(i), info);
                    }
                }else{
                    messageAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if(id != searchId){
                    return;
                }
                historyMessageList.clear();
                // On failure the empty tip stays hidden and a toast is shown instead, so an error
                // does not look like "no results".
                messageAdapter.getEmptyLayout().setVisibility(View.GONE);
                messageAdapter.notifyDataSetChanged();
                ToastUtils.show("搜索失败，请稍后重试");
            }
        });
    }

    public void getPersonalInfo(Message message, String  keyWord){
        // goSearch has already incremented searchId before calling here, so this captures that
        // search's generation.
        final int requestId = searchId;
        EasyHttp.post(this)
                .api(new RongUserInfoApi(Integer.valueOf(message.getSenderUserId())))
                .request(new HttpCallback<MDatas<RongUserModel, Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<RongUserModel, Object> RongUserModelObjectMDatas) {
                        super.onSucceed(RongUserModelObjectMDatas);
                        if(requestId != searchId){
                            return;
                        }
                        if(RongUserModelObjectMDatas.getCode()==0){
                            // Non-text hits are dropped after their profile is fetched. If every
                            // hit is non-text, the list stays empty and the empty tip appears.
                            if(message.getContent() instanceof TextMessage){
                                HistoryMessage message1 = new HistoryMessage();
                                message1.headImg = RongUserModelObjectMDatas.getData().headImg;
                                message1.userName = RongUserModelObjectMDatas.getData().userName;
                                message1.message = message;
                                historyMessageList.add(message1);
                                messageAdapter.getEmptyLayout().setVisibility(View.GONE);
                                // The keyword is passed to the adapter along with the list each
                                // time a row is added.
                                messageAdapter.setKeyWord(keyWord);
                                messageAdapter.setList(historyMessageList);
                                messageAdapter.notifyDataSetChanged();
                            }
                        }
                        // This runs after every response, so the empty tip can appear after the
                        // first non-matching response and be hidden again by a later text hit.
                        showEmptyTipIfNoResult();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if(requestId != searchId){
                            return;
                        }
                        // A failed profile lookup drops only that hit; the other hits still
                        // arrive.
                        showEmptyTipIfNoResult();
                    }
                });
    }



    public void onBack(View view) {
        finish();
    }

    /**
     * This only ever shows the tip. Hiding it is left to the code paths that add rows or start a
     * new search.
     */
    private void showEmptyTipIfNoResult() {
        if(historyMessageList.isEmpty()){
            messageAdapter.getEmptyLayout().setVisibility(View.VISIBLE);
        }
    }
}
