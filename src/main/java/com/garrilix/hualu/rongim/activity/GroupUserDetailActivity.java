/*
 * Shows one user's avatar, name and gender icon, with buttons to open their home page, start a
 * video or voice call, or open a private chat. The user id arrives as a string intent extra and is
 * parsed to an integer for the profile request and the home page. loadData fetches the profile and
 * keeps it in userModel. Calls and chat go through the Rong call and IM kits only when the
 * signed-in user's studentAuth is 2; any other value goes to checkAuth, which shows a dialog
 * matching that status. An RxBus subscription on CIRCLES_DYNAMIC copies the mutual-follow flag
 * from ATTENTION events into userModel and is disposed in onDestroy.
 */
package com.garrilix.hualu.rongim.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.garrilix.hualu.R;
import com.garrilix.hualu.base.BaseUiActivity;
import com.garrilix.hualu.databinding.ActivityGroupUserInfoBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.mycenter.activity.UserHomeActivity;
import com.garrilix.hualu.rongim.api.RongUserInfoApi;
import com.garrilix.hualu.rongim.model.RongUserModel;
import com.garrilix.hualu.rxbus.RxBus;
import com.garrilix.hualu.rxbus.RxBusContans;
import com.garrilix.hualu.rxbus.model.RxBusDetailModel;
import com.garrilix.hualu.rxbus.model.TypeEnum;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.OnRetryEventListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.callkit.RongCallKit;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * desc: 群用户详情
 */
public class GroupUserDetailActivity extends BaseUiActivity {

    private ActivityGroupUserInfoBinding binding;
    /**
     * Kept as a string because the call and chat targets use it that way. loadData and goPersonal
     * parse it with Integer.valueOf, which throws NumberFormatException if the extra is missing or
     * not numeric.
     */
    private String userId;
    private Disposable subscribe;
    /**
     * Null until the first successful load; the chat title and the follow-state update both read
     * it.
     */
    private RongUserModel userModel;

    @Override
    protected View initContentView(LayoutInflater mInflater, ViewGroup mViewGroup) {
        binding = ActivityGroupUserInfoBinding.inflate(mInflater,mViewGroup,false);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("userId");
        // The state page is bound to the activity itself, and retry just reruns loadData.
        multiStateContainer = MultiStatePage.bindMultiState(this, new OnRetryEventListener() {
            @Override
            public void onRetryEvent(MultiStateContainer multiStateContainer) {
                loadData();
            }
        });
        // Only ATTENTION events change anything, and they set just friendEachOther on the loaded
        // model; nothing on screen is redrawn here.
        subscribe = RxBus.getDefault().toObservable(RxBusContans.CIRCLES_DYNAMIC, RxBusDetailModel.class).subscribe(new Consumer<RxBusDetailModel>() {
            @Override
            public void accept(RxBusDetailModel rxBusDetailModel) throws Exception {
                if (rxBusDetailModel.typeEnum == TypeEnum.ATTENTION){
                    userModel.friendEachOther = rxBusDetailModel.friendEachOther;
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The user id travels inside the API object, so no request body is set.
        EasyHttp.post(this)
                .api(new RongUserInfoApi(Integer.valueOf(userId)))
                .request(new HttpCallback<MDatas<RongUserModel,Object>>(this) {
                    @Override
                    public void onSucceed(MDatas<RongUserModel,Object> result) {
                        super.onSucceed(result);
                        // A non-zero code leaves both the screen and userModel unchanged.
                        if (result.getCode() == 0){
                            userModel = result.getData();

                            // The same grey color serves as placeholder and error image, and
                            // dontAnimate shows the loaded image without a transition.
                            Glide.with(GroupUserDetailActivity.this).load(result.getData().headImg).dontAnimate()
                                    .apply(new RequestOptions().placeholder(R.color.color_EEEEEE).error(R.color.color_EEEEEE))
                                    .into(binding.headImg);
                            if(result.getData().sex){//true 女生
                                // The gender icon goes in the end slot of the name's compound
                                // drawables at its own intrinsic size, replacing any earlier icon.
                                binding.name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.faxian_shipin_icon_nv), null);
                            }else {
                                binding.name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.faxian_shipin_icon_nan), null);
                            }
                            binding.name.setText(result.getData().userName);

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

    }

    /**
     * Opens the home page with the integer id under the same "id" extra key that the group list
     * screen uses.
     */
    public void goPersonal(View view){
        Intent intent = new Intent(this, UserHomeActivity.class);
        intent.putExtra("id",Integer.valueOf(userId));
        startActivity(intent);
    }

    public void video(View view){
        // Only status 2 starts the call; the target is the user id as a string.
        if (GlobalUtil.getUserInfo().studentAuth == 2){
            RongCallKit.startSingleCall(this,""+userId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
        }else {
            checkAuth();
        }
    }

    public void voice(View view){
        if (GlobalUtil.getUserInfo().studentAuth == 2){
            RongCallKit.startSingleCall(this,""+userId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
        }else {
            checkAuth();
        }
    }

    public void chat(View view){
        // Same gate as the two call buttons; any other status shows a dialog instead of the
        // conversation.
        if (GlobalUtil.getUserInfo().studentAuth == 2){
            // userModel is only set after a successful load, so the title is empty until then.
            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE,""+userId,userModel != null ? userModel.userName : "");
        }else {
            checkAuth();
        }
    }

    /**
     * Reads studentAuth again on each check. Status 3 shows a dialog asking for the material to be
     * resubmitted, and its confirm opens DepartmentsActivity. Status 1 shows a notice that review
     * is still pending. Any other value shows CustomNextSchoolDialog, whose confirm also opens
     * DepartmentsActivity.
     */
    public void checkAuth(){
        if (GlobalUtil.getUserInfo().studentAuth == 3){
            // Touching outside or pressing back does not close any of the three dialogs.
            new XPopup.Builder(this).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomAuthStatusDialog(this).setConfirmText("确定").setCancelText("取消").setContent("您的认证审核没有通过，需要重新提交资料，被拒原因请到系统消息助手中查看")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(GroupUserDetailActivity.this, DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            }))
                    .show();
        }else if (GlobalUtil.getUserInfo().studentAuth == 1){
            // Both listeners are empty, so confirm and cancel add nothing beyond what the dialog
            // itself does.
            new XPopup.Builder(this).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomAuthStatusDialog(this).setConfirmText("确定").setCancelText("取消").setContent("您的资料正在审核之中，需要等待审核通过！")
                            .setStatus(GlobalUtil.getUserInfo().studentAuth)
                            .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }))
                    .show();
        }else {
            // Fallback for every status other than 1 and 3.
            new XPopup.Builder(this).dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new CustomNextSchoolDialog(this)
                            .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(GroupUserDetailActivity.this,DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            }))
                    .show();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops follow events from writing into userModel after the activity is gone.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
    }
}
