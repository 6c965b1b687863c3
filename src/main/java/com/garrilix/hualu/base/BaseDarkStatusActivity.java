/*
 * Base activity for dark-themed screens. It places a subclass's content view inside a shared
 * data-bound layout, applies dark status and navigation bars, and handles HTTP callbacks by
 * switching between a full-page state (loading, success, empty, error) and a modal loading dialog.
 * onCreate checks the application status first; when it is normal, it runs initView, loadData and
 * initListener in that order. onStart and onEnd pick the page or the dialog from requestCount,
 * isShowStatePage and two outstanding-request counters. onFail maps exception types and server
 * result codes to logout, popups or state pages.
 */
package com.garrilix.hualu.base;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garrilix.hualu.databinding.ActivityBaseDarkStatusLayoutBinding;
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

public abstract class BaseDarkStatusActivity extends AppCompatActivity implements OnHttpListener {

    /**
     * Count of showDialog calls not yet matched by hideDialog; the dialog is dismissed only when
     * the last one is matched, and onDestroy resets it to zero.
     */
    private int mDialogTotal;
    /**
     * Requests started with the loading page instead of the dialog and not yet ended.
     */
    private int mStatePageTotal;
    /**
     * Holds the base layout; its rootView is the parent that receives the subclass's content view.
     */
    private ActivityBaseDarkStatusLayoutBinding baseLayoutBinding;
    private AlertDialog mDialog;
    /**
     * Assigned only in the normal-status branch of onCreate, so it stays null when the activity is
     * redirected to the splash screen.
     */
    public MultiStateContainer multiStateContainer;

    /**
     * The three state pages below are created lazily and reused, so a message or button visibility
     * set on one stays until it is set again.
     */
    public DarkEmptyStatus emptyStatus;


    public DarkDataErrorStatus errorStatus;

    public DarkNetErrorStatus netErrorStatus;
    /**
     * Assigned only in the normal-status branch of onCreate; onFail uses it to remove the stored
     * tokens on logout.
     */
    private MMKV mmkv;
    /**
     * When false, onStart always uses the dialog, and most failure branches skip showing a state
     * page; the 300018, 200007, 1000005, 100303, 500021 and 500022 branches ignore it.
     */
    public boolean isShowStatePage = true;
    /**
     * Number of requests that have ended, raised in onEnd for both success and failure. While it
     * is zero, onStart may use the full loading page and failures may replace the page with an
     * error state.
     */
    public int requestCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout becomes the window content, and the activity itself is bound as its view
        // model.
        baseLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_dark_status_layout);
        baseLayoutBinding.setViewModel(this);
        View inflate = initContentView(getLayoutInflater(), baseLayoutBinding.rootView);

        baseLayoutBinding.rootView.addView(inflate);
        // 应用状态异常时重新从启动页进入
        if (MyApplication.APP_STATUS != MyApplication.APP_STATUS_NORMAL) {
            // NEW_TASK is required when starting from the application context; CLEAR_TASK removes
            // this activity and the rest of the task, so the splash screen starts a fresh stack.
            Intent restartIntent = new Intent(MyApplication.getAppContext(), SplashActivity.class);
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getAppContext().startActivity(restartIntent);
            // Cancels the requests EasyHttp has pending. None of the init methods run in this
            // branch, so no new requests are started.
            EasyHttp.cancel();

        } else {
            mmkv = GlobalUtil.getMMKV();
            // Registered before any request starts, because showDialog reads resources through the
            // current activity.
            GlobalUtil.setCurrentActivity(this);
            getImmersionBar().init();
            // Bound before initView and loadData, since requests started in loadData reach
            // onStart, which shows states on this container.
            multiStateContainer = MultiStatePage.bindMultiState(this);
            initView();
            loadData();
            initListener();

        }
    }

    public abstract void initView();

    public abstract void initListener();

    public abstract void loadData();

    protected abstract View initContentView(LayoutInflater inflater, ViewGroup container);


    /**
     * Builds a new configuration on each call without applying it; onCreate applies it with
     * init(). Soft-input resize mode makes the layout shrink when the keyboard opens, and the
     * keyboard listener does nothing.
     */
    public ImmersionBar getImmersionBar() {
        return ImmersionBar.with(this)
                //状态栏背景颜色
                .statusBarColor(R.color.color_0E0E0E)
                .navigationBarColor(R.color.color_0E0E0E)
                //statusBarDarkFont    指定状态栏是否为黑色，默认为黑色
                .statusBarDarkFont(false, 0.2f)
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                //全屏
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
                });
    }

    private int color;

    public void setStatusBackgroundColor(int color) {
        this.color = color;
    }

    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * 显示加载对话框
     */
    public void showDialog() {
        // The dialog is built once per activity and reused. Because it is not cancelable, Back
        // cannot close it, and a dim amount of 0 keeps the screen behind it from darkening.
        if (mDialog == null) {
            LoadingLayoutBinding inflate = LoadingLayoutBinding.inflate(getLayoutInflater());
            mDialog = new AlertDialog.Builder(this, R.style.TransparentDialog)
                    .setView(inflate.getRoot())
                    .setCancelable(false)
                    .create();
            mDialog.getWindow().setDimAmount(0.0f);
            inflate.lottieView.playAnimation();
            BGAQRCodeUtil.dp2px(this, GlobalUtil.getCurrentActivity().getResources().getDimension(R.dimen.dp_50));
            mDialog.show();
        }
        // Shows the dialog again when it was created earlier and later dismissed by hideDialog;
        // right after creation it is already showing, so this is skipped.
        if (null != mDialog && !mDialog.isShowing()) {
            mDialog.show();
        }
        // Counted on every call, including the one that creates the dialog, so each call needs its
        // own hideDialog.
        mDialogTotal++;
    }

    /**
     * 隐藏等待框
     */
    public void hideDialog() {
        // Dismisses only on the last outstanding call. At 0 nothing happens.
        if (mDialogTotal == 1) {
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        // Example: after two showDialog calls the total is 2; the first hideDialog only lowers it
        // to 1, and the second dismisses the dialog and lowers it to 0.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
    }

    @Override
    public void onStart(Call call) {
        // Example: with isShowStatePage true, the first request shows the loading page and raises
        // mStatePageTotal to 1; once it ends, requestCount is 1, so later requests use the dialog.
        // Requests started before any request ends all see zero and all use the page.
        if (requestCount == 0 && isShowStatePage) {
            LoadingDarkStatus loadingStatus = new LoadingDarkStatus();
            multiStateContainer.show(loadingStatus);
            mStatePageTotal++;
        } else {
            showDialog();
        }
    }

    @Override
    public void onSucceed(Object result) {

        // Shows the success state, which reveals the subclass content, for every successful
        // request whatever requestCount is; the dialog is closed in onEnd, not here.
        multiStateContainer.show(new SuccessState());
    }

    @Override
    public void onFail(Exception e) {
        // A ResultException whose data is MDatas carries a server result code; the branches below
        // dispatch on that code.
        if (e instanceof ResultException) {
            ResultException resultException = (ResultException) e;
            if (resultException.getData() instanceof MDatas) {
                // For code 401, the IM session is logged out, both tokens are removed, and
                // LoginActivity starts in a cleared task before this activity finishes.
                if (((MDatas) resultException.getData()).getCode() == 401) {
                    ToastUtils.show(getString(R.string.http_account_error));
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (((MDatas) resultException.getData()).getCode() == 400001) {
                    ToastUtils.show(((MDatas) resultException.getData()).getMessage());
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (((MDatas) resultException.getData()).getCode() == 1000001) {
                    // Code 1000001 shows a popup that a tap outside cannot close; confirming opens
                    // DepartmentsActivity and cancel does nothing here. An error page may also be
                    // shown by the check after this chain.
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomNextSchoolDialog(this)
                                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    })
                                    .setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(BaseDarkStatusActivity.this, DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    }))
                            .show();

                } else if (((MDatas) resultException.getData()).getCode() == 1000002) {
                    // Code 1000002 shows the auth-status dialog with the server message and the
                    // user's studentAuth value; neither button does anything here.
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(this)
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setContent(((MDatas) resultException.getData()).getMessage())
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
                } else if (((MDatas) resultException.getData()).getCode() == 1000003) {
                    // Code 1000003 shows the same auth-status dialog as 1000002, but confirming
                    // opens DepartmentsActivity.
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(this)
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setContent(((MDatas) resultException.getData()).getMessage())
                                    .setStatus(GlobalUtil.getUserInfo().studentAuth)
                                    .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    })
                                    .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(BaseDarkStatusActivity.this, DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    }))
                            .show();
                } else if (((MDatas) resultException.getData()).getCode() == 300018) {
                    // The empty page is one reused instance, so the hidden button set here is
                    // shown again by later codes that need it, such as 200007 and 1000005.
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) resultException.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((MDatas) resultException.getData()).getCode() == 200007) {
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) resultException.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((MDatas) resultException.getData()).getCode() == 1000005) {
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) resultException.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((MDatas) resultException.getData()).getCode() == 100303) {
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) resultException.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else {
                    // Codes 500021 and 500022 show the data-error page with the server message,
                    // also without checking requestCount or isShowStatePage.
                    if (((MDatas) resultException.getData()).getCode() == 500021 || ((MDatas) resultException.getData()).getCode() == 500022) {
                        if (errorStatus == null) {
                            errorStatus = new DarkDataErrorStatus();
                        }
                        errorStatus.setErrorMsg(((MDatas) resultException.getData()).getMessage());
                        multiStateContainer.show(errorStatus);
                    } else {
                        // Any other code only shows a toast, and the error page keeps whatever
                        // message was set on it last.
                        ToastUtils.show(e.getMessage());
                        if (errorStatus == null) {
                            errorStatus = new DarkDataErrorStatus();
                        }
                        if (requestCount == 0 && isShowStatePage) {
                            multiStateContainer.show(errorStatus);
                        }
                    }
                }
                // The three popup codes also put an error page behind the popup, but only while no
                // request has ended and the state page is enabled.
                int code = ((MDatas) resultException.getData()).getCode();
                if ((code == 1000001 || code == 1000002 || code == 1000003) && requestCount == 0 && isShowStatePage) {
                    if (errorStatus == null) {
                        errorStatus = new DarkDataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) resultException.getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                }
            } else {
                // Result data that is not MDatas has no code to dispatch on, so it falls back to a
                // toast and the generic error page.
                ToastUtils.show(e.getMessage());
                if (errorStatus == null) {
                    errorStatus = new DarkDataErrorStatus();
                }
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            }
        } else {
            // For every exception type that is not a ResultException, a toast with its message is
            // shown first; types that match none of the branches below get only this toast.
            ToastUtils.show(e.getMessage());
            if (e instanceof ResponseException) {
                // An HTTP 401 response takes the same logout path as result code 401, except that
                // the toast is the exception message.
                if (((ResponseException) e).getResponse().code() == 401) {
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    if (errorStatus == null) {
                        errorStatus = new DarkDataErrorStatus();
                    }
                    // Clearing the message keeps earlier server text from staying on the reused
                    // error page.
                    errorStatus.setErrorMsg("");
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(errorStatus);
                    }
                }
            } else if (e instanceof DataException) {
                if (errorStatus == null) {
                    errorStatus = new DarkDataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            } else if (e instanceof CancelException) {
                // A cancelled request is shown as a data error, just like a DataException.
                if (errorStatus == null) {
                    errorStatus = new DarkDataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            } else if (e instanceof NetworkException) {
                if (netErrorStatus == null) {
                    netErrorStatus = new DarkNetErrorStatus();
                }
                netErrorStatus.setErrorMsg("请检查网络");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }
            } else if (e instanceof ServerException) {
                if (netErrorStatus == null) {
                    netErrorStatus = new DarkNetErrorStatus();
                }
                netErrorStatus.setErrorMsg("服务器连接异常，请稍后再试");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }
            } else if (e instanceof SocketTimeoutException) {
                if (netErrorStatus == null) {
                    netErrorStatus = new DarkNetErrorStatus();
                }
                netErrorStatus.setErrorMsg("网络连接超时");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }
            } else if (e instanceof UnknownHostException) {
                // When the host cannot be resolved, the active network is checked: if one is
                // connected, the empty page is shown with whatever message it last held;
                // otherwise, the network-error page is shown.
                ConnectivityManager connMgr = (ConnectivityManager) GlobalUtil.getApplication().getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connMgr.getActiveNetworkInfo();
                if (activeNetInfo != null && activeNetInfo.isConnected()) {
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(emptyStatus);
                    }
                } else {
                    if (netErrorStatus == null) {
                        netErrorStatus = new DarkNetErrorStatus();
                    }
                    netErrorStatus.setErrorMsg("网络连接异常");
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(netErrorStatus);
                    }
                }
            }
        }
    }

    @Override
    public void onEnd(Call call) {
        // Raised for every ended request, so after the first one ends, onStart no longer uses the
        // loading page.
        requestCount++;
        // A request that showed the loading page did not raise mDialogTotal, so only the state
        // page count is lowered for it.
        if (mStatePageTotal > 0) {
            mStatePageTotal--;
        } else {
            hideDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a dialog that is still showing from outliving its activity's
        // window.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }

        // Reset so a later hideDialog on this instance does not see stale requests.
        mDialogTotal = 0;
    }

}
