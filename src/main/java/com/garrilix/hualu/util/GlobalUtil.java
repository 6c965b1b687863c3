/*
 * Holds app-wide state in static fields and persists login data in the default MMKV store, which
 * every persisted accessor reaches through the lazily created getMMKV. The login type, tokens,
 * account phone and a JSON-serialized user model are stored under fixed string keys. Two request
 * models and the main and current activities live only in memory. The token is also cached in a
 * field, and isLogin is derived from getToken.
 */
package com.garrilix.hualu.util;

import android.app.Application;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.tencent.mmkv.MMKV;
import com.garrilix.hualu.login.model.RequestSchoolInfo;
import com.garrilix.hualu.login.model.RequestUpdateUserInfo;
import com.garrilix.hualu.mycenter.model.UserInfoModel;

/**
 * Global static properties
 */

public class GlobalUtil {

    /**
     * WeChat app id
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * applet id
     */
    public static final String APPLET_ID = "YOUR_APPLET_ID";
    /**
     * phone one key login
     */
    public final static int LOGIN_ONE_KEY_TYPE = 0;
    /**
     * other login
     */
    public final static int LOGIN_OTHER_TYPE = 1;

    /**
     * token
     */
    private static String token;

    /**
     * Created on first access by their getters and shared by every caller. They are never
     * persisted, so they start empty again in a new process.
     */
    private static RequestSchoolInfo mSchoolInfo;
    private static RequestUpdateUserInfo mUserInfo;
    private static FragmentActivity mainActivity;
    private static FragmentActivity currentActivity;
    private static Application application;
    private static MMKV mmkv;
    public static final String RONG_KEY_DEBUG = "YOUR_RONG_KEY_DEBUG";
    public static final String RONG_KEY_RELEASE = "YOUR_RONG_KEY_RELEASE";
    public static final boolean DEBUG = false;

    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    public static void setApplication(Application application) {
        GlobalUtil.application = application;
    }

    public static Application getApplication() {
        return GlobalUtil.application;
    }
    /**
     * Also sets the current activity, so both getters return this one until setCurrentActivity is
     * called.
     */
    public static void setMainActivity(FragmentActivity activity) {
        mainActivity = activity;
        currentActivity = activity;
    }

    public static FragmentActivity getMainActivity() {
        return mainActivity;
    }
    public static void setCurrentActivity(FragmentActivity activity) {
        currentActivity = activity;
    }

    public static FragmentActivity getCurrentActivity() {
        return currentActivity;
    }


    /**
     * login type
     */
    public static void setLoginType(int type) {
        getMMKV().encode("loginType", type);
    }

    public static int getLoginType() {
        // Falls back to LOGIN_ONE_KEY_TYPE when no type has been stored.
        return getMMKV().decodeInt("loginType", LOGIN_ONE_KEY_TYPE);
    }

    public static boolean isLogin() {
        return getToken() != null;
    }

    /**
     * token
     */
    public static String getToken() {
        // The stored value is checked on every call, so once the key is absent from MMKV this
        // returns null even if the field still holds a token.
        if (getMMKV().decodeString("token") == null) {
            return null;
        }
        // Otherwise the stored value is read once and cached. setToken updates both the field and
        // the store together, so the two stay in step.
        if (token == null) {
            token = getMMKV().decodeString("token");
        }
        return token;
    }

    public static void setToken(String token) {
        GlobalUtil.token = token;
        getMMKV().encode("token", GlobalUtil.token);
    }

    public static void setRongToken(String rongToken) {
        getMMKV().encode("rongToken", rongToken);
    }

    public static String getRongToke() {
        return getMMKV().decodeString("rongToken");
    }

    /**
     * refresh token
     */

    public static void setRefreshToken(String token) {
        getMMKV().encode("refreshToken", token);
    }

    public static String getRefreshToken() {
        return getMMKV().decodeString("refreshToken");
    }

    /**
     * Serialized to one JSON string with the shared Gson instance; getUserInfo reverses this.
     */
    public static void setUserInfo(UserInfoModel mUserInfo) {
        Gson gson = GsonFactory.getSingletonGson();
        String userInfoStr = gson.toJson(mUserInfo);
        getMMKV().encode("userInfo", userInfoStr);
    }

    public static UserInfoModel getUserInfo() {
        String userInfoStr = getMMKV().decodeString("userInfo");
        // A missing or empty entry yields a new empty model rather than null.
        if (userInfoStr == null || TextUtils.isEmpty(userInfoStr)) {
            return new UserInfoModel();
        }
        return GsonFactory.getSingletonGson().fromJson(userInfoStr, UserInfoModel.class);
    }

    public static RequestUpdateUserInfo getRequestUserInfo() {
        if (mUserInfo == null) {
            mUserInfo = new RequestUpdateUserInfo();
        }
        return mUserInfo;
    }

    public static RequestSchoolInfo getRequestSchoolInfo() {
        if (mSchoolInfo == null) {
            mSchoolInfo = new RequestSchoolInfo();
        }
        return mSchoolInfo;
    }

    public static void setAccount(String phone){
        getMMKV().encode("phone",phone);
    }

    public static String getAccount(){
        String phone = getMMKV().decodeString("phone");
        // Missing and empty values are both reported as null.
        if(phone==null||TextUtils.isEmpty(phone))
            return null;
        else
            return phone;
    }





    /**
     * MMKV
     */
    public static MMKV getMMKV() {
        // The default instance is fetched once and reused. MMKV has to be initialised before the
        // first call.
        if (mmkv == null) {
            mmkv = MMKV.defaultMMKV();
        }
        return mmkv;
    }


    public static final int WX_PAY_TYPE = 12;
    public static final int BALANCE_PAY_TYPE = 15;
    public static final int ALI_PAY_TYPE = 6;
    public static final int GOLD_PAY_TYPE = 17;
    public static final int GOLD_BALANCE_PAY_TYPE = 17;
    public static int PayFlag = 0;


    public static String HEAD_PATH = "";



}
