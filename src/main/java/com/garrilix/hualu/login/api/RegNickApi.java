package com.garrilix.hualu.login.api;

import android.net.Uri;

import com.hjq.http.config.IRequestApi;

/**
 * 昵称校验重复
 */

public class RegNickApi implements IRequestApi {
    private String nick;

    @Override
    public String getApi() {
        // The nickname becomes the final path segment, percent-encoded.
        return "/member-server/userOrderAuth/client/api/checkNicknameRepeat/" + Uri.encode(nick);
    }

    public RegNickApi(String nick) {
        this.nick = nick;
    }


}
