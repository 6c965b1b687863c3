/*
 * Provides a dark-themed base screen. onCreate inflates a shared layout with a title bar and a
 * content frame, adds the subclass's content view, binds a multi-state page container, then calls
 * initView, loadData and initListener in that order. The activity is also the HTTP listener for
 * its requests. While no request has yet ended, onStart shows a full-page loading state; otherwise
 * it shows a counted loading dialog, and onEnd undoes whichever was used. onFail turns each
 * exception type or response code into a toast, a state page, a popup or a return to login. The
 * counters requestCount, mDialogTotal and mStatePageTotal tie these callbacks together.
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

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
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
import com.garrilix.hualu.databinding.ActivityBaseDarkUiLayoutBinding;
import com.garrilix.hualu.databinding.LoadingLayoutBinding;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;
import com.garrilix.hualu.view.DarkDataErrorStatus;
import com.garrilix.hualu.view.DarkEmptyStatus;
import com.garrilix.hualu.view.DarkNetErrorStatus;
import com.garrilix.hualu.view.LoadingDarkStatus;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.MultiStatePage;
import com.zy.multistatepage.state.SuccessState;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

public abstract class BaseDarkUiActivity extends AppCompatActivity implements OnHttpListener {



    /**
     * Public so subclasses can reach the title bar views; it is assigned in onCreate before any
     * hook runs.
     */
    public ActivityBaseDarkUiLayoutBinding baseLayoutBinding;
    /**
     * onSucceed and onFail call show on this container, so it must be bound before the first
     * request callback arrives.
     */
    public MultiStateContainer multiStateContainer;
    /**
     * Called once from onCreate with the content frame as parent; the caller adds the returned
     * view to that frame, so the implementation should return it unattached.
     */
    protected abstract View initContentView(LayoutInflater inflater, ViewGroup contentView);

    /**
     * When false, onStart always uses the loading dialog, and onFail puts up a state page only in
     * the branches that skip this check.
     */
    public boolean isShowStatePage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseLayoutBinding = DataBindingUtil.setContentView(this,R.layout.activity_base_dark_ui_layout);
        // Exposes this activity to the layout's binding expressions.
        baseLayoutBinding.setViewModel(this);
        // The subclass view is added before the status check below, so initContentView runs even
        // when the activity then leaves for the splash screen.
        baseLayoutBinding.content.addView(initContentView(getLayoutInflater(),baseLayoutBinding.content));
        // Unless APP_STATUS is normal, the task is restarted from the splash screen and pending
        // requests are cancelled. The return skips every later step, so mmkv, multiStateContainer
        // and the init hooks stay unset for this instance.
        if (MyApplication.APP_STATUS != MyApplication.APP_STATUS_NORMAL){
            Intent intent = new Intent(MyApplication.getAppContext(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getAppContext().startActivity(intent);
            EasyHttp.cancel();
            return;
        }
        // Applies the configuration built by getImmersionBar, so a subclass that overrides that
        // method changes what is applied here.
        getImmersionBar().init();
        mmkv = GlobalUtil.getMMKV();
        // Recorded globally; showDialog later reads it back through
        // GlobalUtil.getCurrentActivity() for its resources.
        GlobalUtil.setCurrentActivity(this);
        // Bound before loadData starts any request, since onStart, onSucceed and onFail all call
        // show on this container.
        multiStateContainer = MultiStatePage.bindMultiState(this);
        initView();
        loadData();
        initListener();


    }

    /**
     * Builds the system bar configuration without applying it: near-black status and navigation
     * bars, light status bar text, dark navigation icons, content fitted inside the system
     * windows, and the window resized for the soft keyboard. The keyboard listener is empty.
     */
    public ImmersionBar getImmersionBar(){
        return ImmersionBar.with(this).statusBarColor(R.color.color_0E0E0E).navigationBarColor(R.color.color_0E0E0E).
                statusBarDarkFont(false,0.2f).
                navigationBarDarkIcon(true).
                fullScreen(false).
                fitsSystemWindows(true).
                navigationBarEnable(true).
                navigationBarWithKitkatEnable(true).
                navigationBarWithEMUI3Enable(true).
                keyboardEnable(true).
                keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                    }
                });

    }

    public void onBack(View view){
        finish();
    }
    public void setTitle(String title){
        baseLayoutBinding.titleText.setText(title);
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so either one hides the view with GONE and it
     * takes no space; any other text makes it visible.
     */
    public void setRightText(String text){
        baseLayoutBinding.rightText.setText(text);
        if (!TextUtils.isEmpty(text)){
            baseLayoutBinding.rightText.setVisibility(View.VISIBLE);
        }else {
            baseLayoutBinding.rightText.setVisibility(View.GONE);

        }
    }



    /**
     * Same visibility rule as setRightText, applied to shapeView.
     */
    public void setShapeText(String text){
        baseLayoutBinding.shapeView.setText(text);
        if (!TextUtils.isEmpty(text)){
            baseLayoutBinding.shapeView.setVisibility(View.VISIBLE);
        }else {
            baseLayoutBinding.shapeView.setVisibility(View.GONE);

        }
    }

    public void setRightTextColor(@ColorInt int color){
        baseLayoutBinding.rightText.setTextColor(color);
    }
    /**
     * Always makes rightView visible; nothing in this class hides it again.
     */
    public void setRightBackground(@DrawableRes int resId){
        baseLayoutBinding.rightView.setBackgroundResource(resId);
        baseLayoutBinding.rightView.setVisibility(View.VISIBLE);
    }

    public void setHeadBackgroundColor(@ColorInt int color){
        baseLayoutBinding.headView.setBackgroundColor(color);
    }

    /**
     * Empty default for subclasses to override.
     */
    public void onClickRight(View view){

    }
    /**
     * Delegates to errorReLoad, which is empty here, so a retry does nothing unless a subclass
     * overrides errorReLoad.
     */
    public void onClickError(View view){
        errorReLoad();
    }

    /**
     * These hooks run only when the status check in onCreate passes.
     */
    public abstract void initView();
    public abstract void loadData();
    public abstract void initListener();


   public void errorReLoad(){

   }

    /**
     * Created lazily by onFail and then reused, so each later failure overwrites the message on
     * the same instance.
     */
    public DarkEmptyStatus emptyStatus;
    public DarkDataErrorStatus errorStatus;
    public DarkNetErrorStatus netErrorStatus;
    /**
     * Counts ended requests and is raised in onEnd whether the request succeeded or failed. While
     * it is 0, onStart and the generic failure branches use full-page states.
     */
    public int requestCount = 0;

    /**
     * Number of showDialog calls not yet matched by hideDialog.
     */
    private int mDialogTotal;
    /**
     * Requests started with the loading page instead of the dialog and not yet ended.
     */
    private int mStatePageTotal;
    private AlertDialog mDialog;
    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }
    /**
     * Creates the dialog once and reuses it. Every call raises mDialogTotal, even when the dialog
     * is already showing, so each call must be paired with one hideDialog. For example, two
     * overlapping requests bring the count to 2; the first hideDialog only lowers it to 1, and the
     * second dismisses the dialog.
     */
    public void showDialog() {
        if (mDialog == null) {
            LoadingLayoutBinding loadingViewBinding = LoadingLayoutBinding.inflate(getLayoutInflater());
            // 创建加载对话框
            mDialog = new AlertDialog.Builder(this, R.style.TransparentDialog)
                    .setView(loadingViewBinding.getRoot())
                    .setCancelable(false)
                    .create();
            Window win = mDialog.getWindow();
            // 设置窗口遮罩透明
            win.setDimAmount(0.0f);
            loadingViewBinding.lottieView.playAnimation();

            BGAQRCodeUtil.dp2px(this,GlobalUtil.getCurrentActivity().getResources().getDimension(R.dimen.dp_50));
            mDialog.show();
        }
        // For a newly created dialog the show above has already run, so this only reshows a reused
        // dialog that was dismissed earlier.
        if (mDialog != null&&!mDialog.isShowing()) mDialog.show();
        mDialogTotal++;
    }

    /**
     * The count is never lowered below 0, so extra calls after it reaches 0 leave it there and
     * dismiss nothing.
     */
    public void hideDialog() {
        // 如果当前只剩最后一个请求，就关闭等待框
        if (mDialogTotal == 1 && mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mDialogTotal > 0) {
            --mDialogTotal;
        }
    }

    /**
     * The first request shows the full-page loading state instead of the dialog. Its onEnd lowers
     * the state page count instead of calling hideDialog.
     */
    @Override
    public void onStart(Call call) {
        // requestCount rises only in onEnd, so every request started before the first one ends
        // takes this branch, not just the very first. For example, two requests started together
        // both show the loading page and leave mStatePageTotal at 2.
        if (requestCount == 0&&isShowStatePage){
            multiStateContainer.show(new LoadingDarkStatus());
            mStatePageTotal++;
        }else {
            // When the state page is turned off or a request has already ended, the counted dialog
            // is used instead.
            showDialog();
        }
    }

    /**
     * Assigned in onCreate after the status check; onFail uses it to remove the stored tokens.
     */
    private MMKV mmkv;
    @Override
    public void onSucceed(Object result) {
         // Any success replaces whatever state is showing with the content, including an error
         // page left by an earlier failure.
         multiStateContainer.show(new SuccessState());
    }

    @Override
    public void onFail(Exception e) {

        if (e instanceof ResultException){
            if (((ResultException) e).getData() instanceof MDatas){
                // Codes 401 and 400001 both log out of RongIM, remove both stored tokens and
                // restart the task at LoginActivity. They differ only in the toast text: a string
                // resource here and the server message in the next branch.
                if (((MDatas) ((ResultException) e).getData()).getCode() == 401){
                    ToastUtils.show(getString(R.string.http_account_error));
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(this,LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK removes every activity already in the task, so back
                    // navigation cannot return to this or earlier screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                    finish();
                }else if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 400001){
                    ToastUtils.show(((MDatas) ((ResultException) e).getData()).getMessage());
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                    finish();
                }else if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 1000001){
                    // Code 1000001 shows a popup that a tap outside cannot close; confirming opens
                    // DepartmentsActivity and cancelling does nothing.
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomNextSchoolDialog(this).setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(BaseDarkUiActivity.this, DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            }))
                            .show();
                }
                else if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 1000002){
                    // Codes 1000002 and 1000003 show the same status popup with the server message
                    // and the user's studentAuth value; only 1000003 opens DepartmentsActivity on
                    // confirm.
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(this).setConfirmText("确定").setCancelText("取消").setContent(((MDatas) ((ResultException) e).getData()).getMessage()).setStatus(GlobalUtil.getUserInfo().studentAuth).setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {
                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }))
                            .show();
                }else if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 1000003){
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(this).setConfirmText("确定").setCancelText("取消").setContent(((MDatas) ((ResultException) e).getData()).getMessage()).setStatus(GlobalUtil.getUserInfo().studentAuth).setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(BaseDarkUiActivity.this, DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            }))
                            .show();
                }else if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 300018){
                    // Codes 300018, 200007, 1000005 and 100303 show the empty page with the server
                    // message whatever requestCount and isShowStatePage are. The first and last of
                    // these hide its button; the other two show it.
                    if (emptyStatus == null){
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                }else if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 200007){
                    if (emptyStatus == null){
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 1000005){
                    if (emptyStatus == null){
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 100303){
                    if (emptyStatus == null){
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                }  else if (((ResultException) e).getData() instanceof MDatas&&(((MDatas) ((ResultException) e).getData()).getCode() == 500021||((MDatas) ((ResultException) e).getData()).getCode() == 500022)){
                    // Codes 500021 and 500022 also show the data error page without checking
                    // requestCount or isShowStatePage.
                    if (errorStatus == null){
                        errorStatus = new DarkDataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());

                    multiStateContainer.show(errorStatus);
                }
                else {

                    // Any other code toasts the exception message. The error page appears only on
                    // the full-page path, and its message stays as an earlier failure set it.
                    ToastUtils.show(e.getMessage());
                    if (errorStatus == null){
                        errorStatus = new DarkDataErrorStatus();
                    }
                    if (requestCount == 0&&isShowStatePage){
                        multiStateContainer.show(errorStatus);
                    }
                }
                // This check runs after the whole chain above. For the three popup codes on the
                // full-page path, the page behind the popup also switches to the data error state.
                int code = ((MDatas) ((ResultException) e).getData()).getCode();
                if ((code == 1000001||code == 1000002||code == 1000003)&&requestCount == 0&&isShowStatePage){
                    if (errorStatus == null){
                        errorStatus = new DarkDataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                }
            }else {
                // A ResultException whose data is not MDatas gets the generic toast and error
                // page.
                ToastUtils.show(e.getMessage());
                if (errorStatus == null){
                    errorStatus = new DarkDataErrorStatus();
                }
                if (requestCount ==0&&isShowStatePage){
                    multiStateContainer.show(errorStatus);
                }
            }
        }else {
            // Every failure that is not a ResultException toasts its message first, including a
            // 401 response before the login redirect.
            ToastUtils.show(e.getMessage());
            if (e instanceof ResponseException){
                ResponseException responseException = (ResponseException) e;

                // A 401 response status clears the session the same way as the code-401 branch,
                // then returns before any state page is set.
                if ((responseException).getResponse().code() == 401){
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");

                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    startActivity(intent);
                    finish();
                    return;

                }
                if (errorStatus == null){
                    errorStatus = new DarkDataErrorStatus();
                }

                // Resets the message on the shared instance so text from an earlier failure is not
                // reused.
                errorStatus.setErrorMsg("");


                if (requestCount ==0&&isShowStatePage){
                    multiStateContainer.show(errorStatus);
                }
            }else if (e instanceof DataException) {
                if (errorStatus == null){
                    errorStatus = new DarkDataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount ==0&&isShowStatePage){
                    multiStateContainer.show(errorStatus);
                }
            } else if(e instanceof CancelException){
                if (errorStatus == null){
                    errorStatus = new DarkDataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount ==0&&isShowStatePage){
                    multiStateContainer.show(errorStatus);
                }
            }else if(e  instanceof ServerException){
                if (netErrorStatus == null){
                    netErrorStatus = new DarkNetErrorStatus();
                }
                netErrorStatus.setErrorMsg("服务器连接异常，请稍后再试");
                if (requestCount ==0&&isShowStatePage){
                    multiStateContainer.show(netErrorStatus);
                }
            } else if(e instanceof NetworkException){
                if (netErrorStatus == null){
                    netErrorStatus = new DarkNetErrorStatus();
                }
                netErrorStatus.setErrorMsg("请检查网络");
                if (requestCount ==0&&isShowStatePage){
                    multiStateContainer.show(netErrorStatus);
                }

            }else if (e instanceof SocketTimeoutException){
                if (netErrorStatus == null){
                    netErrorStatus = new DarkNetErrorStatus();
                }
                netErrorStatus.setErrorMsg("网络连接超时");
                if (requestCount ==0&&isShowStatePage){
                    multiStateContainer.show(netErrorStatus);
                }
            }else if (e instanceof UnknownHostException){
                // An unknown host is split by whether the device reports a connected active
                // network: if it does, the empty page is shown; otherwise the network error page
                // is shown.
                ConnectivityManager mConnectivityManager = (ConnectivityManager) GlobalUtil.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);// 获取网络服务
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();//获取当前激活的网络连接信息

                if (mNetworkInfo != null && mNetworkInfo.isConnected()) {// 判断网络是否连接

                    if (emptyStatus == null){
                        emptyStatus = new DarkEmptyStatus();
                    }
                    if (requestCount ==0&&isShowStatePage){
                        multiStateContainer.show(emptyStatus);
                    }
                }else {
                    if (netErrorStatus == null){
                        netErrorStatus = new DarkNetErrorStatus();
                    }
                    netErrorStatus.setErrorMsg("网络连接异常");
                    if (requestCount ==0&&isShowStatePage){
                        multiStateContainer.show(netErrorStatus);
                    }
                }

            }
        }

    }

    @Override
    public void onEnd(Call call) {
        // Once any request has ended, later onStart calls use the dialog, and later generic
        // failures stop replacing the page.
        requestCount++;
        // Ends are counted, not matched to their own request. Each end first uses up a
        // loading-page count, and only when none is left does it call hideDialog.
        if (mStatePageTotal > 0){
            mStatePageTotal--;
        }else {
            hideDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog is not left attached to a destroyed activity; resetting the
        // count keeps no pending request tied to it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialogTotal = 0;
    }
}
