/*
 * Static wrappers around ShareSDK's OnekeyShare and Platform APIs. Each share method builds a new
 * OnekeyShare, fills it from a ShareModel, attaches the caller's PlatformActionListener and shows
 * it on the MobSDK context. For QQ the link goes in as the title URL; for any other type it goes
 * in as the plain URL. login resets a platform's authorization and then asks it for the user's
 * info.
 */
package com.garrilix.hualu.helper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;
import com.garrilix.hualu.helper.model.ShareModel;

public class ShareHelper {
    /**
     * type may be null, and then no platform is fixed; QQ.NAME.equals(type) is written this way
     * round so that a null type is not dereferenced.
     */
    public static void shareUrl(String type, ShareModel shareModel, PlatformActionListener platformActionListener) {
        final OnekeyShare oks = new OnekeyShare();
        if (type != null) {
            oks.setPlatform(type);
        }
        oks.setTitle(shareModel.title);
        if (QQ.NAME.equals(type)) {
            oks.setTitleUrl(shareModel.linkUrl);
        }
        oks.setText(shareModel.content);
        oks.setImageUrl(shareModel.imgUrl);
        if (!QQ.NAME.equals(type)) {
            oks.setUrl(shareModel.linkUrl);
        }
        oks.setCallback(platformActionListener);
        oks.show(MobSDK.getContext());
    }

    /**
     * Unlike shareUrl, type goes straight to setPlatform without a null check, and imgUrl is
     * passed as an image path rather than as an image URL.
     */
    public static void shareImg(String type, ShareModel shareModel, PlatformActionListener platformActionListener) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(type);
        oks.setImagePath(shareModel.imgUrl);
        oks.setCallback(platformActionListener);
        oks.show(MobSDK.getContext());
    }

    /**
     * type must be non-null here because type.equals is called on it. The customize callback turns
     * a WeChat share into a mini-program share of a fixed page path.
     */
    public static void shareAppletUrl(String type, ShareModel shareModel, PlatformActionListener platformActionListener) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareModel.title);
        if (type.equals(QQ.NAME)) {
            oks.setTitleUrl(shareModel.linkUrl);
        }
        oks.setText(shareModel.content);

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (platform.getName().equals(Wechat.NAME)) {
                    // 11: WeChat mini program share type
                    paramsToShare.setShareType(11);
                    paramsToShare.setWxUserName("");
                    // 小程序页面路径
                    paramsToShare.setWxPath("pages/H5web/xjmGameView");
                }
            }
        });
        // The image is passed as Bitmap data instead of the URL or path that the other share
        // methods use.
        oks.setImageData(shareModel.imageData);
        if (!type.equals(QQ.NAME)) {
            oks.setUrl(shareModel.linkUrl);
        }
        oks.setCallback(platformActionListener);
        oks.show(MobSDK.getContext());
    }

    /***
     * 微信登录
     */
    public static void login(String type, PlatformActionListener platformActionListener) {
        // Any still-valid authorization is removed first, so showUser goes through a new
        // authorization instead of reusing the cached account, and the listener receives the
        // result.
        Platform wechat = ShareSDK.getPlatform(type);
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }
        wechat.setPlatformActionListener(platformActionListener); // 设置分享事件回调
        wechat.showUser(null);
    }
}
