/*
 * Wraps each subclass screen in a shared layout and drives a multi-state page (loading, success,
 * empty, data error, network error) and a counted loading dialog from its own OnHttpListener
 * callbacks. onCreate inflates the subclass view through initContentView. When the app status is
 * normal, it binds the state container and then calls initView, loadData and initListener in that
 * order. onStart uses requestCount to tell the first load, which shows the loading page, from
 * later refreshes, which show the dialog; onEnd raises requestCount and undoes whichever one
 * onStart chose. onFail maps server codes and exception types to toasts, status pages, popups or a
 * logout that returns to LoginActivity.
 */
package com.garrilix.hualu.base;

import android.content.Context;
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
import com.garrilix.hualu.databinding.ActivityBaseStatusLayoutBinding;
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

/**
 * 带状态切换的Activity基类
 */
public abstract class BaseStatusActivity extends AppCompatActivity implements OnHttpListener {
    /**
     * Bound in onCreate, and every status page is shown through it, so it must be set before any
     * request callback runs.
     */
    public MultiStateContainer multiStateContainer;

    /**
     * Status pages are created lazily on the first failure that needs them and then reused, so
     * each setErrorMsg call replaces the text left by an earlier failure.
     */
    public DataErrorStatus errorStatus;
    public NetErrorStatus netErrorStatus;
    public EmptyStatus emptyStatus;
    /**
     * One loading dialog, built on the first showDialog call and reused for every later refresh.
     */
    private AlertDialog mDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog; the dialog is dismissed only when
     * the last of them ends.
     */
    private int mDialogTotal;
    /**
     * Requests started with the loading page instead of the dialog and not yet ended.
     */
    private int mStatePageTotal;
    //是否展示MultiStatePage，默认true
    public boolean isShowStatePage = true;
    /**
     * Counts requests that have reached onEnd. While it is 0 the screen is still on its first
     * load, so onStart shows the loading page and most onFail branches may replace it with a full
     * error page; from 1 on, requests count as refreshes.
     */
    public int requestCount = 0;
    private int color;

    //初次展示：先展示LoadingStatus，再展示success status，或error status
    //刷新展示：直接展示loading dialog，再隐藏本身
    private MMKV mmkv;
    private ActivityBaseStatusLayoutBinding baseLayoutBinding;

    /**
     * Supplies the subclass content and receives rootView as its parent. The returned view must
     * not have a parent yet, because onCreate adds it to rootView and ViewGroup.addView throws
     * IllegalStateException for a view that already has one.
     */
    protected abstract View initContentView(LayoutInflater layoutInflater, ViewGroup parent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_status_layout);
        // Binds the activity itself as the layout variable, so binding expressions in
        // activity_base_status_layout can reach its public fields and methods.
        baseLayoutBinding.setViewModel(this);
        View view = initContentView(getLayoutInflater(), baseLayoutBinding.rootView);
        baseLayoutBinding.rootView.addView(view);
        // Any status other than normal sends the app back through SplashActivity in a cleared task
        // and cancels all pending requests. The content view is already set, but mmkv, the state
        // container and the init hooks are left unset in that branch.
        if (MyApplication.APP_STATUS != MyApplication.APP_STATUS_NORMAL) {
            Intent intent = new Intent(MyApplication.getAppContext(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getAppContext().startActivity(intent);
            EasyHttp.cancel();
        } else {
            mmkv = GlobalUtil.getMMKV();
            // Registers this activity as the current one; showDialog later reads resources through
            // GlobalUtil.getCurrentActivity().
            GlobalUtil.setCurrentActivity(this);
            // White status bar with dark text, a transparent navigation bar with dark icons, and a
            // window that resizes for the soft keyboard; the keyboard listener does nothing.
            ImmersionBar.with(this)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.transparent)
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
                    })
                    .init();
            // Bound before the three hooks, since loadData may start requests whose onStart and
            // onFail call multiStateContainer.show.
            multiStateContainer = MultiStatePage.bindMultiState(this);
            // initView runs before loadData and initListener, so views exist before data is loaded
            // or listeners are attached.
            initView();
            loadData();
            initListener();
        }
    }


    public void setStatusBackgroundColor(int color) {
        this.color = color;
    }

    /**
     * 是否处于展示loading
     */
    public boolean isShowDialog() {
        // Reports whether the dialog window is visible, not whether mDialogTotal is above zero.
        if (mDialog != null && mDialog.isShowing()) {
            return true;
        }
        return false;
    }

    public void showDialog() {
        if (mDialog == null) {
            LoadingLayoutBinding binding = LoadingLayoutBinding.inflate(getLayoutInflater());
            // Transparent style, no background dim and not cancelable, so the back key cannot
            // close it while a request is pending.
            mDialog = new AlertDialog.Builder(this, R.style.TransparentDialog)
                    .setView(binding.getRoot())
                    .setCancelable(false)
                    .create();
            mDialog.getWindow().setDimAmount(0f);
            // The animation is started only once, when the dialog is built, and is not restarted
            // on later shows.
            binding.lottieView.playAnimation();
            float width = GlobalUtil.getCurrentActivity().getResources().getDimension(R.dimen.dp_50);
            BGAQRCodeUtil.dp2px(this, width);
            // The first build already shows the dialog here, so the check below sees it showing
            // and does not show it a second time.
            mDialog.show();
        }
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        // Counted on every call, even when the dialog is already visible, so each overlapping
        // refresh needs its own hideDialog.
        mDialogTotal++;
    }

    public void hideDialog() {
        // Dismisses only when exactly one show is outstanding. Example: two refreshes raise the
        // count to 2; the first hideDialog leaves the dialog up and the count at 1, and the second
        // dismisses it and leaves 0.
        if (mDialogTotal == 1) {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
        // Keeps the count from going below zero when hideDialog is called with nothing
        // outstanding.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
    }

    /**
     * initView, initListener and loadData are called once from onCreate, and only when the app
     * status is normal.
     */
    public abstract void initView();

    public abstract void initListener();

    public abstract void loadData();

    @Override
    public void onStart(Call call) {
        // requestCount rises only in onEnd, so two requests started before either ends both take
        // this branch and mStatePageTotal reaches 2. When isShowStatePage is false, every request
        // uses the dialog instead.
        if (requestCount == 0 && isShowStatePage) {
            LoadingStatus loadingStatus = new LoadingStatus();
            multiStateContainer.show(loadingStatus);
            mStatePageTotal++;
        } else {
            //如果已经加载了多次，则代表当前显示的不是Loading状态
            //因为是刷新，所以直接显示dialog
            showDialog();
        }
    }

    @Override
    public void onSucceed(Object result) {
        // Any success shows the content state and replaces a loading, empty or error page, whether
        // it came from the first load or a refresh.
        multiStateContainer.show(new SuccessState());
    }

    @Override
    public void onFail(Exception e) {
        if (e instanceof ResultException) {
            // Server answers with an MDatas body are handled by their code, and this whole block
            // ends in return. The generic ResultException handling below therefore runs only for
            // other data.
            if (((ResultException) e).getData() instanceof MDatas) {
                // Codes 401 and 400001 end the session the same way: logout through RongIMManager,
                // "token" and "rongToken" removed from MMKV, LoginActivity started in a cleared
                // task and this activity finished. They differ only in the toast: a string
                // resource here, the server message for 400001.
                if (((MDatas) ((ResultException) e).getData()).getCode() == 401) {
                    ToastUtils.show(getString(R.string.http_account_error));
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(BaseStatusActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 400001) {
                    ToastUtils.show(((MDatas) ((ResultException) e).getData()).getMessage());
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(BaseStatusActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 1000001) {
                    // Touching outside does not close the popup. Confirm opens
                    // DepartmentsActivity, and cancel does nothing in this listener.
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
                                            Intent intent = new Intent(BaseStatusActivity.this, DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    }))
                            .show();
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 1000002) {
                    // Codes 1000002 and 1000003 build the same popup from the server message and
                    // the user's studentAuth. Only 1000003 opens DepartmentsActivity on confirm;
                    // here both handlers are empty.
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(this)
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setContent(((MDatas) ((ResultException) e).getData()).getMessage())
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
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 1000003) {
                    new XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(this)
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setContent(((MDatas) ((ResultException) e).getData()).getMessage())
                                    .setStatus(GlobalUtil.getUserInfo().studentAuth)
                                    .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {
                                        }
                                    })
                                    .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(BaseStatusActivity.this, DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    }))
                            .show();
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 300018) {
                    // Codes 300018, 200007, 1000005 and 100303 show the empty page even on
                    // refreshes, unlike the default branch. 300018 and 100303 pass 8, the value of
                    // View.GONE, for the button.
                    if (emptyStatus == null) {
                        emptyStatus = new EmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(8);
                    emptyStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 200007) {
                    if (emptyStatus == null) {
                        emptyStatus = new EmptyStatus();
                    }
                    // Button is shown again, since an earlier 300018 or 100303 may have hidden it.
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 1000005) {
                    if (emptyStatus == null) {
                        emptyStatus = new EmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 100303) {
                    if (emptyStatus == null) {
                        emptyStatus = new EmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(8);
                    emptyStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 500021 || ((MDatas) ((ResultException) e).getData()).getCode() == 500022) {
                    // Codes 500021 and 500022 show the data error page with the server message,
                    // whatever requestCount is.
                    if (errorStatus == null) {
                        errorStatus = new DataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                } else {
                    // Any other code is toasted. The error page gets no new text, so it keeps
                    // whatever an earlier setErrorMsg left, and it is shown only during the first
                    // load.
                    ToastUtils.show(e.getMessage());
                    if (errorStatus == null) {
                        errorStatus = new DataErrorStatus();
                    }
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(errorStatus);
                    }
                }
                // Second pass for the popup codes: on the first load it also shows the error page
                // behind the popup, because nothing else would replace the loading page that
                // onStart put up.
                int code = ((MDatas) ((ResultException) e).getData()).getCode();
                if ((code == 1000001 || code == 1000002 || code == 1000003) && requestCount == 0 && isShowStatePage) {
                    if (errorStatus == null) {
                        errorStatus = new DataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                }
                return;
            }
            // A ResultException whose data is not MDatas is toasted, then the error page is shown
            // only on the first load, again without new text.
            ToastUtils.show(e.getMessage());
            if (errorStatus == null) {
                errorStatus = new DataErrorStatus();
            }
            if (requestCount == 0 && isShowStatePage) {
                multiStateContainer.show(errorStatus);
            }
        } else {
            // Every failure other than ResultException is toasted first. For exception types that
            // no branch below matches, the toast is the only effect.
            ToastUtils.show(e.getMessage());
            if (e instanceof ResponseException) {
                // HTTP status 401 on the raw response clears the session as server code 401 does,
                // but its only message is the toast above.
                if (((ResponseException) e).getResponse().code() == 401) {
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(BaseStatusActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    if (errorStatus == null) {
                        errorStatus = new DataErrorStatus();
                    }
                    // The empty text clears any server message an earlier failure left on the
                    // cached page.
                    errorStatus.setErrorMsg("");
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(errorStatus);
                    }
                }
            } else if (e instanceof DataException) {
                if (errorStatus == null) {
                    errorStatus = new DataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            } else if (e instanceof CancelException) {
                // A cancelled request is treated like a data error and can show the error page on
                // the first load.
                if (errorStatus == null) {
                    errorStatus = new DataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            } else if (e instanceof ServerException) {
                // ServerException, NetworkException and SocketTimeoutException share the network
                // error page, and each sets its own text. They are tested in this order, so the
                // first matching type wins.
                if (netErrorStatus == null) {
                    netErrorStatus = new NetErrorStatus();
                }
                netErrorStatus.setErrorMsg("服务器连接异常，请稍后再试");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }
            } else if (e instanceof NetworkException) {
                if (netErrorStatus == null) {
                    netErrorStatus = new NetErrorStatus();
                }
                netErrorStatus.setErrorMsg("请检查网络");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }
            } else if (e instanceof SocketTimeoutException) {
                if (netErrorStatus == null) {
                    netErrorStatus = new NetErrorStatus();
                }
                netErrorStatus.setErrorMsg("网络连接超时");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }
            } else if (e instanceof UnknownHostException) {
                // A failed host lookup is split by connectivity. getActiveNetworkInfo returns null
                // when there is no default network, and then, as when the network is not
                // connected, the network error page is shown. With a connection, the empty page is
                // shown with whatever message and button state earlier calls set.
                ConnectivityManager manager = (ConnectivityManager) GlobalUtil.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    if (netErrorStatus == null) {
                        netErrorStatus = new NetErrorStatus();
                    }
                    netErrorStatus.setErrorMsg("网络连接异常");
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(netErrorStatus);
                    }
                } else {
                    if (emptyStatus == null) {
                        emptyStatus = new EmptyStatus();
                    }
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(emptyStatus);
                    }
                }
            }
        }
    }


    @Override
    public void onEnd(Call call) {
        // Raised for every ended request, failed ones included, so the next onStart treats its
        // request as a refresh.
        requestCount++;
        // When onStart showed the state page rather than the dialog, mDialogTotal was not raised,
        // so only the state page count is lowered.
        if (mStatePageTotal > 0) {
            mStatePageTotal--;
        } else {
            // Example: the first request's onStart shows the loading page and sets mStatePageTotal
            // to 1, and its onEnd lowers that to 0 and raises requestCount to 1. The next
            // request's onStart calls showDialog (mDialogTotal 1), and its onEnd reaches
            // hideDialog here, which dismisses the dialog.
            hideDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog window is not left attached after the activity is
        // destroyed, and the outstanding show count is cleared with it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialogTotal = 0;
    }
}
