/*
 * Base fragment that runs the initView, loadData and initListener hooks once its view exists, and
 * acts as the HTTP listener for its requests. Every request shows a shared, counted loading dialog
 * from onStart and releases it in onEnd; there are no full-page states here. onFail handles a few
 * session and popup codes and otherwise only toasts.
 */
package com.garrilix.hualu.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;
import com.garrilix.hualu.R;
import com.garrilix.hualu.http.model.MDatas;
import com.garrilix.hualu.login.activity.DepartmentsActivity;
import com.garrilix.hualu.login.activity.LoginActivity;
import com.garrilix.hualu.rongim.RongIMManager;
import com.garrilix.hualu.util.GlobalUtil;
import com.garrilix.hualu.view.CustomAuthStatusDialog;
import com.garrilix.hualu.view.CustomNextSchoolDialog;

import okhttp3.Call;

public abstract class BaseFragment extends Fragment implements OnHttpListener {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the hooks run, because requests started from loadData can end in onFail,
        // which uses it.
        mmkv = GlobalUtil.getMMKV();
        initView();
        loadData();
        initListener();
    }
    private int color;
    public void setStatusBackgroundColor(@ColorInt int color){
        this.color = color;
    }

    public abstract void initView();
    public abstract void loadData();
    public abstract void initListener();

    /** The host activity, or null while detached; the code here and in subclasses calls it by this name. */
    public androidx.fragment.app.FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Number of showDialog calls not yet matched by hideDialog.
     */
    private int mDialogTotal;
    private AlertDialog mDialog;

    private MMKV mmkv;


    public boolean isShowDialog() {
        return mDialog != null && mDialog.isShowing();
    }
    /**
     * The dialog is built only while an activity is attached and shown only while isAdded() holds.
     * The count rises even when neither holds, so a detached call followed by hideDialog still
     * leaves the count balanced.
     */
    public void showDialog() {
        if (mDialog == null&&getLifecycleActivity() != null) {
            // Inflated with a null parent because the dialog takes the view; the animation view is
            // then found by id.
            View loadingViewBinding = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.loading_layout, null,false);
            // 创建加载对话框
            mDialog = new AlertDialog.Builder(requireActivity(), R.style.TransparentDialog)
                    .setView(loadingViewBinding)
                    .setCancelable(false)
                    .create();
            Window win = mDialog.getWindow();
            // 设置窗口遮罩透明
            win.setDimAmount(0.0f);
            LottieAnimationView lottieView = loadingViewBinding.findViewById(R.id.lottieView);
            lottieView.playAnimation();
        }
        if (mDialog != null&&!mDialog.isShowing()&&isAdded())  {


            mDialog.show();
        }
        mDialogTotal++;
    }

    public void hideDialog() {
        // 如果当前只剩最后一个请求，就关闭等待框
        if (mDialogTotal == 1 && mDialog != null && mDialog.isShowing()&&isAdded()) {
            mDialog.dismiss();
        }
        if (mDialogTotal > 0) {
            --mDialogTotal;
        }
    }

    @Override
    public void onStart(Call call) {

        // Every request uses the dialog, and the Call is not inspected.
        showDialog();
    }

    /**
     * Empty; subclasses override it to handle results.
     */
    @Override
    public void onSucceed(Object result) {

    }

    @Override
    public void onFail(Exception e) {
        // Codes 401 and 400001 clear the stored tokens, log out of RongIM, restart the task at
        // LoginActivity and finish the host activity. They call getLifecycleActivity() directly,
        // so they expect the fragment to still be attached.
        if (e instanceof ResultException){
            if (((ResultException) e).getData() instanceof MDatas){
                if (((MDatas) ((ResultException) e).getData()).getCode() == 401){
                    ToastUtils.show(getString(R.string.http_account_error));
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(getLifecycleActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getLifecycleActivity().finish();
                }else if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 400001){
                    ToastUtils.show(((MDatas) ((ResultException) e).getData()).getMessage());
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(getLifecycleActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getLifecycleActivity().finish();
                }
                else  if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 1000001){
                    // Code 1000001 offers to open DepartmentsActivity. Codes 1000002 and 1000003
                    // show the status popup with the server message and studentAuth, and only
                    // 1000003 opens DepartmentsActivity on confirm.
                    new XPopup.Builder(getLifecycleActivity())
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomNextSchoolDialog(getLifecycleActivity()).setOnClickCancelListener(new CustomNextSchoolDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomNextSchoolDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            }))
                            .show();
                } else  if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 1000002){
                    new XPopup.Builder(getLifecycleActivity())
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(getLifecycleActivity()).setConfirmText("确定").setCancelText("取消").setContent(((MDatas) ((ResultException) e).getData()).getMessage()).setStatus(GlobalUtil.getUserInfo().studentAuth).setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }))
                            .show();
                } else  if (((ResultException) e).getData() instanceof MDatas&&((MDatas) ((ResultException) e).getData()).getCode() == 1000003){
                    new XPopup.Builder(getLifecycleActivity())
                            .dismissOnTouchOutside(false)
                            .asCustom(new CustomAuthStatusDialog(getLifecycleActivity()).setConfirmText("确定").setCancelText("取消").setContent(((MDatas) ((ResultException) e).getData()).getMessage()).setStatus(GlobalUtil.getUserInfo().studentAuth).setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }).setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(getLifecycleActivity(), DepartmentsActivity.class);
                                    startActivity(intent);
                                }
                            }))
                            .show();
                }
                else {
                    // Other codes, and ResultException data that is not MDatas, only toast the
                    // exception message.
                    ToastUtils.show(e.getMessage());
                }
            }else {
                ToastUtils.show(e.getMessage());
            }
        }else {
            // Only a 401 response status goes on past the toast, to the login redirect through
            // requireActivity, which throws if the fragment is detached.
            ToastUtils.show(e.getMessage());
            if (e instanceof ResponseException){
                ResponseException responseException = (ResponseException) e;

                if ((responseException).getResponse().code() == 401){
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");
                    Intent intent = new Intent(requireActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    startActivity(intent);
                    requireActivity().finish();
                    return;

                }

            }
        }
    }

    @Override
    public void onEnd(Call call) {
        // Each end pairs with the showDialog call made in onStart.
        hideDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog is not left showing after the fragment is destroyed, and
        // the count is reset.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialogTotal = 0;
    }
}
