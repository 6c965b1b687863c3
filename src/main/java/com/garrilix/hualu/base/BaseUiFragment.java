/*
 * Wraps a subclass's page in a multi-state container and turns the HTTP library's listener
 * callbacks into loading, success, empty and error pages, a loading dialog, toasts, popups or a
 * logout. onCreateView inflates the base layout, adds the subclass view to it and binds the state
 * container. onViewCreated then runs initView, loadData and initListener in that order. For each
 * request, onStart picks either the loading page or the dialog from requestCount and
 * isShowStatePage, and onEnd releases that choice using the mStatePageTotal and mDialogTotal
 * counters. onFail maps server result codes and exception types to a response, and once any
 * request has ended most failures only toast instead of replacing the page.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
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
import com.garrilix.hualu.databinding.FragmentBaseUiLayoutBinding;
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
 * Implements OnHttpListener so an instance can serve as a request listener. The start, succeed,
 * fail and end callbacks below all use multiStateContainer, so they rely on onCreateView having
 * run first.
 */
public abstract class BaseUiFragment extends Fragment implements OnHttpListener {
    private FragmentBaseUiLayoutBinding baseLayoutBinding;
    /**
     * When false, onStart always uses the dialog, and every failure branch guarded by this flag
     * leaves the page alone. The empty-state codes and codes 500021 and 500022 ignore it.
     */
    public boolean isShowStatePage = true;
    /**
     * Built lazily on the first showDialog while attached, then reused for later requests and
     * dismissed in onDestroy.
     */
    private AlertDialog mDialog;
    /**
     * Number of showDialog calls not yet matched by hideDialog. The dialog closes only when the
     * last of them ends.
     */
    private int mDialogTotal;
    /** Counts requests started with the loading page instead of the dialog and not yet ended. */
    private int mStatePageTotal;
    /**
     * Assigned in onCreateView and returned as the fragment's root view, so the view passed to
     * onViewCreated is this container.
     */
    public MultiStateContainer multiStateContainer;
    /**
     * The three status objects are created on first need in onFail and then reused. A message set
     * by one failure stays until a later branch overwrites it.
     */
    public NetErrorStatus netErrorStatus;
    public EmptyStatus emptyStatus;
    public DataErrorStatus errorStatus;
    /**
     * Fetched in onViewCreated. onFail uses it to remove the stored tokens when the session is
     * rejected.
     */
    private MMKV mmkv;
    /**
     * Number of requests that have ended, raised in onEnd and never lowered here. While it is
     * zero, the first load drives the state pages.
     */
    public int requestCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any status other than normal sends the app back to the splash screen in a new cleared
        // task and cancels all requests. This fragment's own creation still goes on.
        if (MyApplication.APP_STATUS != MyApplication.APP_STATUS_NORMAL) {
            //跳转至欢迎界面
            Intent intent1 = new Intent(MyApplication.getAppContext(), SplashActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start an activity from it.
            MyApplication.getAppContext().startActivity(intent1);
            //取消所有网络请求
            EasyHttp.cancel();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns its own root view and the framework
        // attaches it.
        baseLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_ui_layout, container, false);
        // Exposes this fragment to the layout binding, which gives the layout access to public
        // members such as onBack and onClickRight.
        baseLayoutBinding.setViewModel(this);
        // Passes the fragment's own getLayoutInflater() rather than the inflater parameter. The
        // returned view goes inside the content group.
        baseLayoutBinding.content.addView(initContentView(getLayoutInflater(), baseLayoutBinding.content));
        // The container wraps the whole binding root, so state pages replace both the base layout
        // and the subclass content.
        this.multiStateContainer = MultiStatePage.bindMultiState(baseLayoutBinding.getRoot());
        return multiStateContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetched before the subclass hooks run, so failures from requests started in loadData can
        // already clear tokens.
        mmkv = GlobalUtil.getMMKV();
        initView();//初始化视图
        // loadData runs before initListener, so the subclass's listeners are not yet set up when
        // its first requests start.
        loadData();//加载数据
        initListener();//初始化监听器
    }

    /**
     * Called once per onCreateView with the content group as container. The returned view is added
     * with addView, so it must not already have a parent.
     */
    protected abstract View initContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void loadData();

    public abstract void initListener();

    /** The host activity, or null while detached; the code here and in subclasses calls it by this name. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public void showDialog() {
        // While detached there is no activity to build with, so nothing is shown, but the counter
        // below still rises.
        if (mDialog == null && getLifecycleActivity() != null) {
            View inflate = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.loading_layout, null, false);
            mDialog = new AlertDialog.Builder(requireActivity(), R.style.TransparentDialog)
                    .setView(inflate)
                    .setCancelable(false)
                    .create();
            // The window exists once create() has run. A dim amount of zero leaves the screen
            // behind the dialog undimmed.
            mDialog.getWindow().setDimAmount(0f);

            LottieAnimationView lottieAnimationView = inflate.findViewById(R.id.lottieView);
            // The animation starts only once, when the dialog is first built. Later shows reuse
            // the same view.
            lottieAnimationView.playAnimation();
        }
        // Skips show when the dialog is already up, so overlapping requests share one dialog.
        if (mDialog != null && !mDialog.isShowing() && isAdded()) {
            mDialog.show();
        }
        // Counts every call, shown or not, so hideDialog stays balanced. With two overlapping
        // requests the count goes 1, then 2; the first hide lowers it to 1 without dismissing, and
        // the second dismisses and lowers it to 0.
        mDialogTotal++;
    }

    public void hideDialog() {
        // Dismisses only when the ending call is the last one outstanding.
        if (mDialogTotal == 1) {
            if (mDialog != null && mDialog.isShowing() && isAdded()) {
                mDialog.dismiss();
            }
        }
        // Keeps the count from going negative when hideDialog runs without a matching showDialog.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
    }

    public void setStatusBackgroundColor(int color) {
        this.color = color;
    }

    private int color;

    /**
     * Empty by default for subclasses to override.
     */
    public void onClickRight(View view) {
    }

    public void onBack(View view) {
        // Finishes the whole host activity rather than just this fragment. It throws if called
        // while detached.
        requireActivity().finish();
    }

    @Override
    public void onStart(Call call) {
        // The first request shows the loading page instead of the dialog, so showDialog is not
        // called and the matching onEnd lowers the state-page count instead. Requests started
        // before any has ended all take this branch.
        if (requestCount == 0 && isShowStatePage) {//正在加载数据中
            mStatePageTotal++;
            // A new loading status is built for each such start rather than reused.
            LoadingStatus loadingStatus = new LoadingStatus();
            multiStateContainer.show(loadingStatus);
        }else {
            showDialog();
        }
    }

    @Override
    public void onSucceed(Object result) {
        // Shows the content for every success, whatever requestCount is, even if the request used
        // the dialog.
        multiStateContainer.show(new SuccessState());
    }

    @Override
    public void onFail(Exception e) {
        // The server answered but reported a failure. Codes are read only when the attached data
        // is an MDatas.
        if (e instanceof ResultException) {
            //请求响应成功、服务器返回失败
            if (((ResultException) e).getData() instanceof MDatas) {
                // 401 shows a fixed toast, logs out of the IM service, removes both stored tokens
                // and restarts at the login screen.
                if (((MDatas) ((ResultException) e).getData()).getCode() == 401) {
                    ToastUtils.show(getString(R.string.http_account_error));
                    //退出融云登录
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(requireActivity(), LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so back does not return to
                    // this screen. The host activity is also finished.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    requireActivity().finish();
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 400001) {
                    ToastUtils.show(((MDatas) ((ResultException) e).getData()).getMessage());
                    //退出融云登录
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(requireActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    requireActivity().finish();
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 1000001) {
                    // 1000001 opens a popup that touches outside cannot dismiss. Confirm opens
                    // DepartmentsActivity, and cancel adds no action of its own.
                    new XPopup.Builder(requireActivity()).dismissOnTouchOutside(false)
                            .asCustom(new CustomNextSchoolDialog(requireActivity())
                                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {

                                        @Override
                                        public void onCancel() {

                                        }
                                    }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(requireActivity(), DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    }))
                            .show();
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 1000002) {
                    // 1000002 shows the server message with the user's studentAuth value. Neither
                    // button adds any action beyond the popup's own.
                    new XPopup.Builder(requireActivity()).dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(requireActivity())
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setContent(((MDatas) ((ResultException) e).getData()).getMessage())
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
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 1000003) {
                    // 1000003 shows the same popup as 1000002, except that confirm opens
                    // DepartmentsActivity.
                    new XPopup.Builder(requireActivity()).dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(requireActivity())
                                    .setConfirmText("确定")
                                    .setCancelText("取消")
                                    .setContent(((MDatas) ((ResultException) e).getData()).getMessage())
                                    .setStatus(GlobalUtil.getUserInfo().studentAuth)
                                    .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {

                                        @Override
                                        public void onCancel() {

                                        }
                                    }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(requireActivity(), DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    }))
                            .show();
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 300018) {
                    // The empty-state codes below show the page whatever requestCount is. The
                    // status object is shared, so the 200007 and 1000005 codes set the button
                    // back to visible.
                    if (emptyStatus == null) {
                        emptyStatus = new EmptyStatus();
                    }
                    // 300018 and 100303 hide the empty page's button. 200007 and 1000005 show it.
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 200007) {
                    if (emptyStatus == null) {
                        emptyStatus = new EmptyStatus();
                    }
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
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 500021) {
                    // 500021 and 500022 always show the data error page with the server message,
                    // whatever requestCount and isShowStatePage are.
                    if (errorStatus == null) {
                        errorStatus = new DataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                } else if (((MDatas) ((ResultException) e).getData()).getCode() == 500022) {
                    if (errorStatus == null) {
                        errorStatus = new DataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                } else {
                    // Unlisted codes toast the exception message. The error page appears only on
                    // the first load and keeps whatever message was set earlier.
                    ToastUtils.show(e.getMessage());
                    if (errorStatus == null) {
                        errorStatus = new DataErrorStatus();
                    }
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(errorStatus);
                    }
                }
                // Popup codes also get an error page behind the popup on the first load. For
                // example, code 1000002 with requestCount 0 gives the popup and the page, and with
                // requestCount 1 only the popup.
                int code = ((MDatas) ((ResultException) e).getData()).getCode();
                if ((code == 1000001 || code == 1000002 || code == 1000003) && requestCount == 0 && isShowStatePage) {
                    if (errorStatus == null) {
                        errorStatus = new DataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) ((ResultException) e).getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                }
            } else {
                // Result failures whose data is not an MDatas have no code to inspect. They toast
                // and show the error page only on the first load.
                ToastUtils.show(e.getMessage());
                if (errorStatus == null) {
                    errorStatus = new DataErrorStatus();
                }
                if (requestCount == 0&&isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            }
        } else {
            // Every failure other than ResultException toasts its message first, including
            // cancellations. An exception type not matched below gets only this toast.
            ToastUtils.show(e.getMessage());
            if (e instanceof ResponseException) {
                //请求成功，但响应失败
                if (((ResponseException) e).getResponse().code() == 401) {
                    //退出融云登录
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(requireActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    requireActivity().finish();
                } else {
                    if (errorStatus == null) {
                        errorStatus = new DataErrorStatus();
                    }
                    // Replaces any message left by an earlier server result before the page is
                    // shown.
                    errorStatus.setErrorMsg("");
                    if (requestCount == 0&&isShowStatePage) {
                        multiStateContainer.show(errorStatus);
                    }
                }
            } else if (e instanceof DataException) {
                //数据解析异常
                if (errorStatus == null) {
                    errorStatus = new DataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0&&isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            } else if (e instanceof CancelException) {
                //请求被取消了
                if (errorStatus == null) {
                    errorStatus = new DataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0&&isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            } else if (e instanceof ServerException) {
                //服务器连接异常
                if (netErrorStatus == null) {
                    netErrorStatus = new NetErrorStatus();
                }
                netErrorStatus.setErrorMsg("服务器连接异常，请稍后再试");
                if (requestCount == 0&&isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }
            } else if (e instanceof NetworkException) {
                //网络不可用
                if (netErrorStatus == null) {
                    netErrorStatus = new NetErrorStatus();
                }
                netErrorStatus.setErrorMsg("请检查网络");
                if (requestCount == 0&&isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }
            } else if (e instanceof SocketTimeoutException) {
                //网络请求超时
                if (netErrorStatus == null) {
                    netErrorStatus = new NetErrorStatus();
                }
                netErrorStatus.setErrorMsg("网络连接超时");
                if (requestCount == 0&&isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }
            } else if (e instanceof UnknownHostException) {
                //有网络连接时显示空页面，否则显示网络异常
                ConnectivityManager cm = (ConnectivityManager) GlobalUtil.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                // The result is null when no network is active, which the check below treats as
                // disconnected.
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    if (emptyStatus == null) {
                        emptyStatus = new EmptyStatus();
                    }
                    if (requestCount == 0&&isShowStatePage) {
                        multiStateContainer.show(emptyStatus);
                    }
                } else {
                    if (netErrorStatus == null) {
                        netErrorStatus = new NetErrorStatus();
                    }
                    netErrorStatus.setErrorMsg("网络连接异常");
                    if (requestCount == 0&&isShowStatePage) {
                        multiStateContainer.show(netErrorStatus);
                    }
                }
            }
        }

    }

    @Override
    public void onEnd(Call call) {
        // Runs after both success and failure, so each onStart is paired with one end here: a
        // loading-page start lowers the state-page count, any other start gets one hideDialog.
        requestCount++;
        // A page start is released here before any dialog. On the first request, onStart sets the
        // page count to 1 and onEnd returns it to 0 without touching the dialog. A later request
        // raises mDialogTotal to 1, and its onEnd calls hideDialog, which dismisses it.
        if (mStatePageTotal > 0) {
            mStatePageTotal--;
        } else {
            hideDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the fragment is destroyed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Reset with the dismissal. mDialog itself is kept and is not rebuilt for this instance.
        mDialogTotal = 0;
    }

}
