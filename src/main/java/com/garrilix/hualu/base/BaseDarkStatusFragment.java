/*
 * Wraps a subclass's content view in a dark-themed multi-state page and serves as the EasyHttp
 * listener for the requests that subclass makes. onCreateView inflates the base layout, adds the
 * subclass view to its rootView and returns a MultiStateContainer around it; onViewCreated then
 * runs initView, loadData and initListener in that order. Requests are tracked by requestCount,
 * mDialogTotal and mStatePageTotal: onStart shows either the loading page or the loading dialog,
 * and onEnd undoes it. onSucceed switches to the success state, while onFail turns each failure
 * into a toast, a logout to LoginActivity, a popup, or an empty, data-error or network-error page.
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

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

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
import com.garrilix.hualu.databinding.FragmentBaseDarkStatusLayoutBinding;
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

public abstract class BaseDarkStatusFragment extends Fragment implements OnHttpListener {
    /**
     * Binding for the base layout; its rootView is the parent that receives the subclass content
     * view.
     */
    public FragmentBaseDarkStatusLayoutBinding baseLayoutBinding;
    /**
     * The view this fragment returns from onCreateView; each show call replaces what the user sees
     * with the given state page.
     */
    public MultiStateContainer multiStateContainer;
    private int color;
    /**
     * When false, onStart always uses the dialog, and the failure branches that check this flag
     * leave the current page alone. Branches that show a page without checking it still switch
     * pages.
     */
    public boolean isShowStatePage = true;

    /**
     * Counts the requests that have ended and only ever grows. While it is 0, no request has
     * finished yet, and onStart and onFail treat the request as the page's first load.
     */
    public int requestCount = 0;

    /**
     * The three status pages are created lazily in onFail and then reused, so a message or button
     * setting stays until another branch changes it.
     */
    public DarkEmptyStatus emptyStatus;
    public DarkNetErrorStatus netErrorStatus;
    public DarkDataErrorStatus errorStatus;
    /**
     * Created once on the first showDialog call with an attached activity, and then shown again
     * for later calls.
     */
    private AlertDialog mDialog;
    /**
     * Counts showDialog calls not yet matched by hideDialog; the dialog is dismissed only when the
     * last of them ends.
     */
    private int mDialogTotal;
    /**
     * Requests started with the loading page instead of the dialog and not yet ended.
     */
    private int mStatePageTotal;
    /**
     * Assigned in onViewCreated; onFail uses it to remove the stored "token" and "rongToken"
     * entries on logout.
     */
    private MMKV mmkv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any APP_STATUS other than normal clears the task, restarts at SplashActivity and cancels
        // every pending EasyHttp request. Creation of this fragment still carries on afterwards.
        if (MyApplication.APP_STATUS != MyApplication.APP_STATUS_NORMAL) {
            Intent intent = new Intent(MyApplication.getAppContext(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getAppContext().startActivity(intent);
            EasyHttp.cancel();
        }
    }

    /**
     * The subclass builds its page content here with the base rootView as container. The caller
     * attaches the result with addView, so the returned view must not already have a parent.
     */
    protected abstract View initContentView(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment returns the view itself and the framework
        // attaches it.
        baseLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_dark_status_layout, container, false);
        // Exposes this fragment to the layout's data-binding expressions as its view model.
        baseLayoutBinding.setViewModel(this);
        baseLayoutBinding.rootView.addView(initContentView(getLayoutInflater(), baseLayoutBinding.rootView));
        // The returned container wraps the binding root, so the state pages shown later take the
        // content's place inside it.
        multiStateContainer = MultiStatePage.bindMultiState(baseLayoutBinding.getRoot());
        return multiStateContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mmkv is set before the subclass hooks run, so onFail can already clear tokens for
        // requests started in loadData.
        mmkv = GlobalUtil.getMMKV();
        // initView runs before loadData so the views exist when the first request's callbacks
        // arrive.
        initView();
        loadData();
        initListener();
    }

    public abstract void initView();

    public abstract void loadData();

    public abstract void initListener();

    /** The host activity, or null while detached; the code here and in subclasses calls it by this name. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public void setStatusBackgroundColor(int color) {
        this.color = color;
    }

    /**
     * If no activity is attached, no dialog is built, but the count still rises, so the matching
     * hideDialog stays balanced.
     */
    public void showDialog() {
        if (mDialog == null && getLifecycleActivity() != null) {
            View view = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.loading_layout, null, false);
            mDialog = new AlertDialog.Builder(requireActivity(), R.style.TransparentDialog)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            // A dim amount of 0 keeps the screen behind the transparent loading dialog from
            // darkening.
            mDialog.getWindow().setDimAmount(0);
            LottieAnimationView lottieAnimationView = view.findViewById(R.id.lottieView);
            lottieAnimationView.playAnimation();

            float dimension = GlobalUtil.getCurrentActivity().getResources().getDimension(R.dimen.dp_50);
            BGAQRCodeUtil.dp2px(requireActivity(), dimension);

            // The first call shows the dialog here, so the isShowing check below skips it on that
            // call.
            mDialog.show();
        }

        // Later calls reuse the same dialog and reshow it only while the fragment is added.
        if (mDialog != null && !mDialog.isShowing() && isAdded()) {
            mDialog.show();
        }

        mDialogTotal++;
    }

    /**
     * 关闭对话框
     */
    public void hideDialog() {
        // Example: two overlapping calls raise the total to 2. The first hide lowers it to 1 and
        // leaves the dialog up, and the second dismisses it and lowers it to 0.
        if (mDialogTotal == 1) {
            if (mDialog != null && mDialog.isShowing() && isAdded()) {
                mDialog.dismiss();
            }
        }
        // The count never drops below 0.
        if (mDialogTotal > 0) {
            mDialogTotal--;
        }
    }

    @Override
    public void onStart(Call call) {
        // Example: on a fresh fragment the first request shows the loading page and sets
        // mStatePageTotal to 1. Once it ends, requestCount is 1, so every later request uses the
        // dialog. Requests that start together before any of them ends each take this branch.
        if (requestCount == 0 && isShowStatePage) {
            multiStateContainer.show(new LoadingDarkStatus());
            mStatePageTotal++;
        } else {
            showDialog();
        }

    }

    @Override
    public void onSucceed(Object result) {
        // Always switches to the success state, whatever requestCount is, so a later success
        // replaces any error or empty page.
        multiStateContainer.show(new SuccessState());
    }

    @Override
    public void onFail(Exception e) {
        // A ResultException carries the parsed response in getData; only MDatas bodies get the
        // code-based handling below.
        if (e instanceof ResultException) {
            ResultException exception = (ResultException) e;
            if (!(exception.getData() instanceof MDatas)) {
                ToastUtils.show(e.getMessage());
                if (errorStatus == null) {
                    errorStatus = new DarkDataErrorStatus();
                }
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }

            } else {
                // A code of 401 logs out of RongIM, removes both stored tokens, and restarts at
                // LoginActivity in a new, cleared task. requireActivity throws if the fragment is
                // detached at this point.
                if (((MDatas) exception.getData()).getCode() == 401) {
                    ToastUtils.show(getString(R.string.http_account_error));
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");

                    Intent intent = new Intent(requireActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    requireActivity().finish();
                } else if (((MDatas) exception.getData()).getCode() == 400001) {
                    ToastUtils.show(((MDatas) exception.getData()).getMessage());
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");

                    Intent intent = new Intent(requireActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    requireActivity().finish();

                } else if (((MDatas) exception.getData()).getCode() == 1000001) {
                    // The popup cannot be dismissed by touching outside; confirming opens
                    // DepartmentsActivity, and cancelling does nothing further here.
                    new XPopup.Builder(requireActivity())
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomNextSchoolDialog(requireActivity())
                                    .setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {
                                        }
                                    })
                                    .setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(requireActivity(), DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    }))
                            .show();
                } else if (((MDatas) exception.getData()).getCode() == 1000002) {
                    // Shows the server's message together with the current user's studentAuth
                    // value; neither button does anything further here.
                    new XPopup.Builder(requireActivity())
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(requireActivity())
                                    .setConfirmText("确定").setCancelText("取消").setContent(((MDatas) exception.getData()).getMessage()).setStatus(GlobalUtil.getUserInfo().studentAuth)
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
                } else if (((MDatas) exception.getData()).getCode() == 1000003) {
                    // Same popup as the 1000002 case, except that confirming opens
                    // DepartmentsActivity.
                    new XPopup.Builder(requireActivity())
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(requireActivity())
                                    .setConfirmText("确定").setCancelText("取消").setContent(((MDatas) exception.getData()).getMessage()).setStatus(GlobalUtil.getUserInfo().studentAuth)
                                    .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                        @Override
                                        public void onCancel() {
                                        }
                                    })
                                    .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                        @Override
                                        public void onConfirm() {
                                            Intent intent = new Intent(requireActivity(), DepartmentsActivity.class);
                                            startActivity(intent);
                                        }
                                    }))
                            .show();
                } else if (((MDatas) exception.getData()).getCode() == 300018) {
                    // Shows the empty page with the server's message and no button, whether or not
                    // this is the first request or the state page is enabled.
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) exception.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);

                } else if (((MDatas) exception.getData()).getCode() == 200007) {
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    // Codes 200007 and 1000005 show the empty page with its button visible;
                    // 100303, like 300018, hides the button.
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) exception.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);

                } else if (((MDatas) exception.getData()).getCode() == 1000005) {
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) exception.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);

                } else if (((MDatas) exception.getData()).getCode() == 100303) {
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) exception.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);

                } else if (((MDatas) exception.getData()).getCode() == 500021 || ((MDatas) exception.getData()).getCode() == 500022) {
                    if (errorStatus == null) {
                        errorStatus = new DarkDataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) exception.getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                } else {
                    // Unlisted codes toast the exception message and leave errorStatus with
                    // whatever message an earlier branch gave it.
                    ToastUtils.show(e.getMessage());
                    if (errorStatus == null) {
                        errorStatus = new DarkDataErrorStatus();
                    }
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(errorStatus);
                    }

                }
                // After the popup for 1000001, 1000002 or 1000003, this also places the data-error
                // page behind it with the server's message, but only for a first request with the
                // state page enabled. Other codes pass through unchanged.
                int code = ((MDatas) exception.getData()).getCode();
                if ((code == 1000001 || code == 1000002 || code == 1000003) && requestCount == 0 && isShowStatePage) {
                    if (errorStatus == null) {
                        errorStatus = new DarkDataErrorStatus();
                    }
                    errorStatus.setErrorMsg(((MDatas) exception.getData()).getMessage());
                    multiStateContainer.show(errorStatus);
                }
            }
        } else {
            // Every failure that is not a ResultException is toasted first, including the HTTP 401
            // that leads to logout.
            ToastUtils.show(e.getMessage());
            if (e instanceof ResponseException) {
                // An HTTP status of 401 runs the same logout and LoginActivity restart as the
                // result code 401, without the extra account-error toast.
                if (((ResponseException) e).getResponse().code() == 401) {
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");

                    Intent intent = new Intent(requireActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    requireActivity().finish();
                } else {
                    if (errorStatus == null) {
                        errorStatus = new DarkDataErrorStatus();
                    }
                    // The message is cleared so the error page does not show text left over from
                    // an earlier failure.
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
                if (errorStatus == null) {
                    errorStatus = new DarkDataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            } else if (e instanceof ServerException) {
                if (netErrorStatus == null) {
                    netErrorStatus = new DarkNetErrorStatus();
                }
                netErrorStatus.setErrorMsg("服务器连接异常，请稍后再试");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }

            } else if (e instanceof NetworkException) {
                if (netErrorStatus == null) {
                    netErrorStatus = new DarkNetErrorStatus();
                }
                netErrorStatus.setErrorMsg("请检查网络");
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
                // An unresolved host is told apart by the device's connection state. With an
                // active connection the empty page is shown, keeping whatever message and button
                // state it last had. Without one, the network-error page says the connection is
                // abnormal.
                ConnectivityManager cm = (ConnectivityManager) GlobalUtil.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm.getActiveNetworkInfo();

                if (info != null && info.isConnected()) {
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
        // requestCount grows on every end, success or failure, so only requests that start before
        // the first end can use the loading page.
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
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog left showing and resets the count, so a later showDialog call starts
        // counting from zero.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialogTotal = 0;
    }
}
