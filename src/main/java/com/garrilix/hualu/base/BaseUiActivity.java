/*
 * Base activity that wraps each subclass screen in a shared title bar and a multi-state container,
 * and turns EasyHttp request callbacks into loading, success, empty and error pages. onCreate
 * inflates the wrapper, adds the subclass view, styles the system bars, and then calls initView,
 * loadData and initListener in that order. For each request, onStart, onSucceed or onFail, and
 * onEnd share requestCount, mStatePageTotal and mDialogTotal to choose between the full-page
 * loading state and a counted loading dialog. onFail maps server result codes and transport
 * exceptions to toasts, status pages, popups or a forced return to LoginActivity.
 */
package com.garrilix.hualu.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.garrilix.hualu.MyApplication;
import com.garrilix.hualu.R;
import com.garrilix.hualu.SplashActivity;
import com.garrilix.hualu.databinding.ActivityBaseUiLayoutBinding;
import com.garrilix.hualu.databinding.LoadingLayoutBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.DataErrorStatus;
import com.garrilix.hualu.view.EmptyStatus;
import com.garrilix.hualu.view.LoadingStatus;
import com.garrilix.hualu.view.NetErrorStatus;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.state.SuccessState;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

public abstract class BaseUiActivity extends AppCompatActivity implements OnHttpListener {

    /**
     * Wrapper layout binding holding the title bar views and the content container that receives
     * the subclass view.
     */
    public ActivityBaseUiLayoutBinding baseLayoutBinding;
    private int color;
    private MMKV mmkv;
    /**
     * 是否在首次请求时显示状态页
     */
    public boolean isShowStatePage = true;
    /**
     * Created in onCreate only after the app status check passes, so the request callbacks depend
     * on onCreate having run to the end.
     */
    public MultiStateContainer multiStateContainer;
    /**
     * Number of showDialog calls not yet balanced by hideDialog; the dialog is dismissed only when
     * the last one ends.
     */
    private int mDialogTotal;
    /**
     * Requests started with the state page instead of the dialog and not yet ended.
     */
    private int mStatePageTotal;
    private AlertDialog mDialog;
    //错误布局
    public DataErrorStatus errorStatus;
    //网络错误
    public NetErrorStatus netErrorStatus;
    //无数据
    public EmptyStatus emptyStatus;
    /**
     * Number of requests that have reached onEnd. It is still 0 while the first request is in
     * flight, which is how onStart and onFail tell the first load apart from later ones.
     */
    public int requestCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_ui_layout);
        // The binding gets this activity as its view model, so the layout's binding expressions
        // can reach public methods of the activity.
        baseLayoutBinding.setViewModel(this);

        // The view returned by initContentView must not already have a parent, because addView
        // would throw if it did.
        baseLayoutBinding.content.addView(initContentView(getLayoutInflater(), baseLayoutBinding.content));

        // Unless APP_STATUS is normal, the app restarts from SplashActivity in a fresh task and
        // every EasyHttp request is cancelled. Returning here means initView, loadData and
        // initListener never run.
        if (MyApplication.APP_STATUS != MyApplication.APP_STATUS_NORMAL){
            Intent intent = new Intent(MyApplication.getAppContext(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getAppContext().startActivity(intent);
            EasyHttp.cancel();
            return;
        }


        // Sets white status and navigation bars with dark icons, keeps the content out of the
        // system bar areas, and resizes the window for the soft keyboard; the keyboard listener
        // does nothing.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true)
                .navigationBarWithEMUI3Enable(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                    }
                }).init();
        mmkv = GlobalUtil.getMMKV();
        // Registers this activity as the current one; showDialog later reads its resources through
        // GlobalUtil.getCurrentActivity.
        GlobalUtil.setCurrentActivity(this);
        // Binds the state container only after the subclass content is in place. This runs before
        // loadData, so requests started there can already switch pages.
        multiStateContainer = MultiStatePage.bindMultiState(this);
        initView();
        loadData();
        initListener();
    }

    public void setStatusBackgroundColor(int color){
        this.color = color;
    }

    public void onBack(View v){
        finish();
    }

    public void setTitle(String title){
        baseLayoutBinding.titleText.setText(title);
    }

    /**
     * A null or empty text hides the right-hand label, and any other text shows it.
     */
    public void setRightText(String rightText){
        baseLayoutBinding.rightText.setText(rightText);
        if (!TextUtils.isEmpty(rightText)){
            baseLayoutBinding.rightText.setVisibility(View.VISIBLE);
        }else {
            baseLayoutBinding.rightText.setVisibility(View.GONE);
        }
    }

    public void setRightTextColor(int color){
        baseLayoutBinding.rightText.setTextColor(color);
    }

    /**
     * Passes src to setBackgroundResource, so src must be a resource id, and it also makes the
     * right-hand view visible.
     */
    public void setRightBackground(int src){
        baseLayoutBinding.rightView.setBackgroundResource(src);
        baseLayoutBinding.rightView.setVisibility(View.VISIBLE);
    }

    public void onClickRight(View v){

    }

    /**
     * Despite the method name, src goes to setBackgroundResource and must be a drawable or color
     * resource id, not a color int.
     */
    public void setHeadBackgroundColor(int src){
        baseLayoutBinding.headView.setBackgroundResource(src);
    }



    /**
     * Must return the screen's own view, which onCreate adds to the wrapper's content container.
     */
    protected abstract View initContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void loadData();

    /**
     * 事件绑定
     */
    public abstract void initListener();

    /**
     * 请求开始：首次请求显示加载状态页，否则显示加载框
     */
    @Override
    public void onStart(Call call) {
        // The first request shows the full-page loading state when state pages are on, and every
        // other request shows the dialog. For example, with isShowStatePage true, the first
        // request raises mStatePageTotal to 1. After its onEnd, requestCount is 1, so a refresh
        // uses the dialog. Two requests started before either ends both see requestCount 0, and
        // both take the state page path.
        if (requestCount == 0 && isShowStatePage){
            LoadingStatus loadingState = new LoadingStatus();
            multiStateContainer.show(loadingState);
            mStatePageTotal++;
        }else {
            showDialog();
        }
    }

    @Override
    public void onSucceed(Object result) {
        // Switches to the success page on any success, whether or not the loading state page was
        // showing.
        multiStateContainer.show(new SuccessState());
    }

    @Override
    public void onFail(Exception e) {
        // Result exceptions whose data is MDatas are sorted by server code. Other result
        // exceptions fall through to a toast and, on the first request only, the error page.
        if (e instanceof ResultException){
            ResultException mDatas = (ResultException) e;
            if ((mDatas.getData()) instanceof MDatas){
                // Code 401 toasts the account error, logs out of RongIM, removes the stored
                // "token" and "rongToken", and opens LoginActivity in a cleared task before
                // finishing this screen.
                if (((MDatas) mDatas.getData()).getCode() == 401){
                    ToastUtils.show(getString(R.string.http_account_error));
                    RongIMManager.getInstance();
                    RongIMManager.logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(this,LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (((MDatas) mDatas.getData()).getCode() ==  400001){
                    //账号在其他客户端登录
                    ToastUtils.show(((MDatas) mDatas.getData()).getMessage());
                    RongIMManager.getInstance();
                    RongIMManager.logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(this,LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else if (((MDatas) mDatas.getData()).getCode() ==  1000001){
                    //未选学校
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomNextSchoolDialog(this)
                                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(BaseUiActivity.this, DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            })).show();

                }else if (((MDatas) mDatas.getData()).getCode() == 1000002){
                    //未报名
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(this)
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setContent(((MDatas) mDatas.getData()).getMessage())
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
                }else if (((MDatas) mDatas.getData()).getCode() == 1000003){
                    //报名审核中
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(this)
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setContent(((MDatas) mDatas.getData()).getMessage())
                                    .setStatus(GlobalUtil.getUserInfo().studentAuth)
                                    .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    })
                                    .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(BaseUiActivity.this, DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    })).show();
                }else if (((MDatas) mDatas.getData()).getCode() == 300018){
                    // emptyStatus is one shared instance, so each branch that shows it sets the
                    // button visibility it needs.
                    if (emptyStatus == null){
                        emptyStatus = new EmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) mDatas.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                }else if (((MDatas) mDatas.getData()).getCode() == 200007){
                    //暂无权限
                    if (emptyStatus == null){
                        emptyStatus = new EmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) mDatas.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                }else if (((MDatas) mDatas.getData()).getCode() == 1000005){
                    //该群暂未开放
                    if (emptyStatus == null){
                        emptyStatus = new EmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) mDatas.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                }else if (((MDatas) mDatas.getData()).getCode() == 100303){
                    if (emptyStatus == null){
                        emptyStatus = new EmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) mDatas.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                }else if (((MDatas) mDatas.getData()).getCode() == 500021){
                    if (errorStatus == null){
                        errorStatus = new DataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) mDatas.getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                }else if (((MDatas) mDatas.getData()).getCode() == 500022){
                    if (errorStatus == null){
                        errorStatus = new DataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) mDatas.getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                }else {
                    // Any other code only toasts, plus the error page on the first request. The
                    // error page keeps whatever message it was last given, because this branch
                    // sets none.
                    ToastUtils.show(e.getMessage());
                    if (errorStatus == null){
                        errorStatus = new DataErrorStatus();
                    }
                    if (requestCount == 0 && isShowStatePage){
                        multiStateContainer.show(errorStatus);
                    }
                }
                // Runs after the chain above for every MDatas result. For the popup codes 1000001
                // to 1000003 on the first request, it also puts the error page with the server
                // message behind the popup, so the page is not left on the loading state.
                int code = ((MDatas) mDatas.getData()).getCode();
                if ((code == 1000001 || code == 1000002 || code == 1000003) && requestCount == 0 && isShowStatePage){
                    if (errorStatus == null){
                        errorStatus = new DataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) mDatas.getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                }


            }else {
                ToastUtils.show(e.getMessage());
                if (errorStatus == null){
                    errorStatus = new DataErrorStatus();
                }
                if (requestCount == 0 && isShowStatePage){
                    multiStateContainer.show(errorStatus);
                }
            }
        }else {
            // Every non-result failure is toasted first, and the branches below then pick which
            // page to show.
            ToastUtils.show(e.getMessage());
            if (e instanceof ResponseException){
                // An HTTP 401 response takes the same logout path as result code 401, except that
                // no separate toast follows the general one above.
                if (((ResponseException) e).getResponse().code() == 401){
                    RongIMManager.getInstance();
                    RongIMManager.logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(this,LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else {
                    if (errorStatus == null){
                        errorStatus = new DataErrorStatus();
                    }
                    // Clears the error page message, so these cases show the page without server
                    // text.
                    errorStatus.setErrorMsg("");
                    if (requestCount == 0 && isShowStatePage){
                        multiStateContainer.show(errorStatus);
                    }
                }

            }else if (e instanceof DataException){
                if (errorStatus == null){
                    errorStatus = new DataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0 && isShowStatePage){
                    multiStateContainer.show(errorStatus);
                }
            }else if (e instanceof CancelException){
                if (errorStatus == null){
                    errorStatus = new DataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0 && isShowStatePage){
                    multiStateContainer.show(errorStatus);
                }
            }else if (e instanceof ServerException){
                if (netErrorStatus == null){
                    netErrorStatus = new NetErrorStatus();
                }
                netErrorStatus.setErrorMsg("服务器连接异常，请稍后再试");
                if (requestCount == 0 && isShowStatePage){
                    multiStateContainer.show(netErrorStatus);
                }
            }else if (e instanceof NetworkException){
                if (netErrorStatus == null){
                    netErrorStatus = new NetErrorStatus();
                }
                netErrorStatus.setErrorMsg("请检查网络");
                if (requestCount == 0 && isShowStatePage){
                    multiStateContainer.show(netErrorStatus);
                }
            }else if (e instanceof SocketTimeoutException){
                if (netErrorStatus == null){
                    netErrorStatus = new NetErrorStatus();
                }
                netErrorStatus.setErrorMsg("网络连接超时");
                if (requestCount == 0 && isShowStatePage){
                    multiStateContainer.show(netErrorStatus);
                }
            }else if (e instanceof UnknownHostException){

                ConnectivityManager cm = (ConnectivityManager) GlobalUtil.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()) {
                    if (emptyStatus == null){
                        emptyStatus = new EmptyStatus();
                    }
                    if (requestCount == 0  && isShowStatePage){
                        multiStateContainer.show(emptyStatus);
                    }
                } else{
                    if (netErrorStatus == null){
                        netErrorStatus = new NetErrorStatus();
                    }
                    netErrorStatus.setErrorMsg("网络连接异常");
                    if (requestCount == 0  && isShowStatePage){
                        multiStateContainer.show(netErrorStatus);
                    }
                }

            }

        }
    }

    @Override
    public void onEnd(Call call) {
        // Counts the request as ended before deciding what to close, so requests that start after
        // this one is finished no longer count as the first request.
        requestCount++;
        // Balances the showDialog from onStart. When onStart showed the state page instead,
        // mDialogTotal was not raised, so only the state page count is lowered.
        if (mStatePageTotal > 0){
            mStatePageTotal--;
        }else {
            hideDialog();
        }
    }

    /**
     * Click handler for the error page; it delegates to errorReLoad, which does nothing here and
     * is meant for subclasses to override.
     */
    public void onClickError(View v){
        errorReLoad();
    }

    /**
     * 错误布局状态刷新
     */
    public void errorReLoad(){

    }

    /**
     * 是否显示Dialog
     */
    public boolean isShowDialog(){
        if (mDialog != null && mDialog.isShowing()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 显示Dialog
     */
    public void showDialog(){
        // Builds the dialog once, using the transparent style, no dimming, no cancel on back press
        // and a playing animation, and shows it right after creation. Later calls reuse it.
        if (mDialog == null){
            LoadingLayoutBinding stateBinding = LoadingLayoutBinding.inflate(getLayoutInflater());
            mDialog = new AlertDialog.Builder(this, R.style.TransparentDialog)
                    .setView(stateBinding.getRoot())
                    .setCancelable(false)
                    .create();
            Window window = mDialog.getWindow();
            window.setDimAmount(0);
            stateBinding.lottieView.playAnimation();
            BGAQRCodeUtil.dp2px(this, GlobalUtil.getCurrentActivity().getResources().getDimension(R.dimen.dp_50));
            mDialog.show();
        }
        // Re-shows a dialog that was dismissed earlier, and does nothing while it is already
        // showing.
        if (mDialog != null && !mDialog.isShowing()){
            mDialog.show();
        }
        // Counted on every call, including the one that created the dialog, so each call needs one
        // matching hideDialog.
        mDialogTotal++;
    }

    /**
     * 隐藏Dialog
     */
    public void hideDialog(){
        // Dismisses only when the last outstanding call ends. For example, two showDialog calls
        // leave the total at 2. The first hideDialog only lowers it to 1, and the second dismisses
        // the dialog and lowers it to 0.
        if (mDialogTotal == 1){
            if (mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
        // Never lets the total go below zero, so an extra hideDialog call has no effect.
        if (mDialogTotal > 0){
            mDialogTotal--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a visible dialog so it does not stay attached to the destroyed window, and
        // resets the counter. The dialog object itself is kept in mDialog.
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        mDialogTotal = 0;
    }
}
