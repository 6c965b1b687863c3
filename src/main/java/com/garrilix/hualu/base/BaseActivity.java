/*
 * Base activity that, when the app status is normal, sets up white system bars with dark icons and
 * keyboard resizing and then calls initView, loadData and initListener in that order; otherwise it
 * restarts from the splash screen in a fresh task and cancels pending EasyHttp requests. It also
 * serves as the HTTP listener for its subclasses: onSucceed shows the success page, onFail maps
 * server result codes and exception types to toasts, logout redirects, dialogs or one of three
 * lazily created state pages, and onEnd counts finished requests. The requestCount and
 * isShowStatePage fields decide whether error pages may replace the content. onSucceed and the
 * state-page branches call multiStateContainer directly, so a subclass has to set it before any
 * callback arrives.
 */
package com.garrilix.hualu.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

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
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.state.SuccessState;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;

/**
 * 功能描述：
 * 统一处理网络请求回调中的各类异常
 * 比如：服务器状态码不正常的异常、数据解析异常、网络异常等
 */
public abstract class BaseActivity extends AppCompatActivity implements OnHttpListener {
    /**
     * Key-value store from GlobalUtil, assigned only on the normal-status path of onCreate; the
     * logout branches of onFail remove "token" and "rongToken" from it.
     */
    private MMKV mmkv;
    /**
     * Holds the value last passed to setStatusBackgroundColor.
     */
    private int color;
    /**
     * Switches the visible page between success, empty and error states; this class never assigns
     * it, so a subclass sets it, typically in initView.
     */
    public MultiStateContainer multiStateContainer;
    /**
     * Created on first need and then reused, so the message and button visibility set by one
     * failure stay in place until another branch changes them.
     */
    public DarkEmptyStatus emptyStatus;
    public DarkNetErrorStatus netErrorStatus;
    /**
     * Shared data-error page; branches that do not call setErrorMsg show whatever message an
     * earlier failure left on it.
     */
    public DarkDataErrorStatus errorStatus;
    /**
     * When false, failures still toast and still redirect on 401, but no error page replaces the
     * content; the empty pages for specific result codes ignore this flag.
     */
    public boolean isShowStatePage = true;
    /**
     * Raised by onEnd and never lowered here, so error pages replace the content only while it is
     * 0, before any request has been counted as ended.
     */
    public int requestCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anything other than the normal status restarts from the splash screen. The subclass hooks
        // never run then, so mmkv and multiStateContainer stay unset for this instance.
        if (MyApplication.APP_STATUS != MyApplication.APP_STATUS_NORMAL){
            // The application context is used, which is why FLAG_ACTIVITY_NEW_TASK is set;
            // CLEAR_TASK drops the existing back stack so the splash screen starts alone.
            Intent splashIntent = new Intent(MyApplication.getAppContext(), SplashActivity.class);
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            MyApplication.getAppContext().startActivity(splashIntent);
            // Pending requests are cancelled so none of them report back into this instance, whose
            // fields were never set up.
            EasyHttp.cancel();
        }else {
            mmkv = GlobalUtil.getMMKV();
            // Records this activity as the current one in GlobalUtil before any subclass code
            // runs.
            GlobalUtil.setCurrentActivity(this);
            // keyboardEnable with SOFT_INPUT_ADJUST_RESIZE shrinks the layout above the soft
            // keyboard; the keyboard listener below does nothing.
            ImmersionBar.with(this)
                    //设置状态栏颜色
                    .statusBarColor(R.color.white)
                    //设置导航栏颜色
                    .navigationBarColor(R.color.white)
                    //设置状态栏和导航栏的图标和文字颜色
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    //不全屏
                    .fullScreen(false)
                    //解决状态栏和布局重叠问题
                    .fitsSystemWindows(true)
                    .navigationBarEnable(true)
                    .navigationBarWithKitkatEnable(true)
                    .navigationBarWithEMUI3Enable(true)
                    .keyboardEnable(true)
                    //软键盘弹出时调整布局大小
                    .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    //设置软键盘监听
                    .setOnKeyboardListener(new OnKeyboardListener() {
                        @Override
                        public void onKeyboardChange(boolean isPopup, int keyboardHeight) {

                        }
                    })
                    .init();
            // initView runs first so views such as multiStateContainer exist before loadData
            // starts requests whose callbacks use them; listeners are attached last.
            initView();
            loadData();
            initListener();
        }
    }

    /**
     * 设置布局界面
     */
    public abstract void initView();

    /**
     * 获取数据
     */
    public abstract void loadData();

    /**
     * 设置监听
     */
    public abstract void initListener();


    public void setStatusBackgroundColor(int color) {
        this.color = color;
    }

    /**
     * Nothing happens when a request starts; only onEnd touches requestCount.
     */
    @Override
    public void onStart(Call call) {

    }

    @Override
    public void onSucceed(Object result) {
        // Any successful result shows the success page, which also replaces an empty or error page
        // left by an earlier failure.
        multiStateContainer.show(new SuccessState());
    }

    @Override
    public void onFail(Exception e) {
        // A ResultException carries the parsed response body; when that body is an MDatas, its
        // code picks the branch, for example code 401 leads to a toast, logout and the login
        // screen.
        if (e instanceof ResultException) {
            ResultException ee = (ResultException) e;
            if (ee.getData() instanceof MDatas) {
                // Codes 401 and 400001 run the same logout sequence and differ only in the toast:
                // a fixed string resource here, the server message for 400001.
                if (((MDatas) ee.getData()).getCode() == 401) {
                    ToastUtils.show(getString(R.string.http_account_error));
                    // The IM session and both stored tokens are cleared before LoginActivity
                    // starts, and NEW_TASK plus CLEAR_TASK empty the back stack so Back cannot
                    // return to a logged-in screen.
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");

                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else if (((MDatas) ee.getData()).getCode() == 400001){
                    ToastUtils.show(((MDatas) ee.getData()).getMessage());
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");

                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else if (((MDatas) ee.getData()).getCode() == 1000001){
                    // Touching outside does not dismiss this dialog, so the user must press a
                    // button; cancel only closes it, confirm opens DepartmentsActivity.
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
                                            Intent intent = new Intent(BaseActivity.this, DepartmentsActivity.class);
                                            BaseActivity.this.startActivity(intent);
                                        }
                                    }))
                            .show();
                }else if (((MDatas) ee.getData()).getCode() == 1000002){
                    // Codes 1000002 and 1000003 both show the auth-status dialog with the server
                    // message and the user's current studentAuth value; only the 1000003 variant
                    // opens DepartmentsActivity on confirm.
                    new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new CustomAuthStatusDialog(this)
                                .setConfirmText("确定")
                                .setCancelText("取消")
                                .setContent(((MDatas) ee.getData()).getMessage())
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
                }else if (((MDatas) ee.getData()).getCode() == 1000003){
                    new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(new CustomAuthStatusDialog(this)
                                .setConfirmText("确定")
                                .setCancelText("取消")
                                .setContent(((MDatas) ee.getData()).getMessage())
                                .setStatus(GlobalUtil.getUserInfo().studentAuth)
                                .setOnClickCancelListener(new CustomAuthStatusDialog.OnClickCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                })
                                .setOnConfirmClickListener(new CustomAuthStatusDialog.OnConfirmClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(BaseActivity.this, DepartmentsActivity.class);
                                        BaseActivity.this.startActivity(intent);
                                    }
                                }))
                        .show();
                }else if(((MDatas) ee.getData()).getCode() == 300018){
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    // The empty page instance is shared, so the other empty-state branches set
                    // this visibility back.
                    emptyStatus.setButtonVisibility(View.GONE);
                    emptyStatus.setErrorMsg(((MDatas) ee.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                }else if(((MDatas) ee.getData()).getCode() == 200007){
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) ee.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                }else if(((MDatas) ee.getData()).getCode() == 1000005){
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) ee.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                }else if(((MDatas) ee.getData()).getCode() == 100303){ //表示数据为空
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    emptyStatus.setButtonVisibility(View.VISIBLE);
                    emptyStatus.setErrorMsg(((MDatas) ee.getData()).getMessage());
                    multiStateContainer.show(emptyStatus);
                } else {
                    // Any other result code toasts the exception message and may show the
                    // data-error page without setting a new message on it.
                    ToastUtils.show(e.getMessage());
                    if (errorStatus == null) {
                        errorStatus = new DarkDataErrorStatus();
                    }
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(errorStatus);
                    }
                }
            } else { //没有 MDatas 字段的错误
                // A ResultException whose data is not an MDatas is treated like an unknown result
                // code.
                ToastUtils.show(e.getMessage());
                if (errorStatus == null) {
                    errorStatus = new DarkDataErrorStatus();
                }
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            }
        } else {
            // Every failure other than a ResultException toasts its message first, so an HTTP 401
            // is toasted before the logout redirect below.
            ToastUtils.show(e.getMessage());
            //服务器响应状态码异常
            if (e instanceof ResponseException) {
                // An HTTP status of 401 logs out the same way as result code 401, clearing the IM
                // session and tokens and restarting at the login screen.
                if(((ResponseException) e).getResponse().code() == 401){
                    RongIMManager.getInstance().logout();
                    mmkv.remove("token");
                    mmkv.remove("rongToken");

                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }else {
                    // Any other HTTP status shows the data-error page, subject to requestCount and
                    // isShowStatePage.
                    if (errorStatus == null) {
                        errorStatus = new DarkDataErrorStatus();
                    }
                    errorStatus.setErrorMsg("");
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(errorStatus);
                    }
                }
            } else if (e instanceof DataException) {
                //返回的数据解析异常
                if (errorStatus == null) {
                    errorStatus = new DarkDataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            } else if (e instanceof CancelException) {
                //中途取消了请求
                if (errorStatus == null) {
                    errorStatus = new DarkDataErrorStatus();
                }
                errorStatus.setErrorMsg("");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(errorStatus);
                }
            } else if (e instanceof NetworkException) {
                //网络不好导致请求失败
                if (netErrorStatus == null) {
                    netErrorStatus = new DarkNetErrorStatus();
                }
                netErrorStatus.setErrorMsg("请检查网络");
                if (requestCount == 0 && isShowStatePage) {
                    multiStateContainer.show(netErrorStatus);
                }
            } else if (e instanceof ServerException) {
                //服务器出现异常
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
                // An unknown host is split by whether the device has a connected active network;
                // getActiveNetworkInfo returns null when there is none, which counts as not
                // connected.
                ConnectivityManager manager = (ConnectivityManager) GlobalUtil.getApplication()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                //判断网络连接是否正常
                boolean isNetWorkConnected;
                if (networkInfo != null && networkInfo.isConnected()) {
                    isNetWorkConnected = true;
                } else {
                    isNetWorkConnected = false;
                }
                // With a working connection the host itself was unreachable, so the empty page is
                // shown with whatever message it already holds.
                if (isNetWorkConnected) {
                    //到服务器的连接未建立
                    if (emptyStatus == null) {
                        emptyStatus = new DarkEmptyStatus();
                    }
                    if (requestCount == 0 && isShowStatePage) {
                        multiStateContainer.show(emptyStatus);
                    }
                } else {
                    //设备连接异常，没有开启网络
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
        // Each finished request raises the count, so after the first request ends the onFail
        // branches guarded by requestCount == 0 only toast or redirect and leave the current page
        // in place.
        requestCount++;
    }
}
