// Stand-in for MobSDK/ShareSDK (cn.sharesdk, com.mob), which is not served on Maven Central.
// Sharing and sign-in through it are not available here: every share and sign-in reports an
// error to its listener.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

/**
 * A share or sign-in platform (WeChat, QQ...). Its actions report "not available" through
 * {@link PlatformActionListener#onError} on the main thread.
 */
public class Platform {

    /** Action code of a share. */
    public static final int ACTION_SHARE = 9;
    /** Action code of a sign-in that reads the user's profile. */
    public static final int ACTION_USER_INFOR = 8;
    /** Share type of a WeChat mini program card. */
    public static final int SHARE_WXMINIPROGRAM = 11;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** Whether a signed-in account is stored; never, here. */
    public boolean isAuthValid() {
        return false;
    }

    /** Forgets the stored account. */
    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and reads the user's profile: reports not available. */
    public void showUser(String account) {
        reportUnavailable(listener, ACTION_USER_INFOR);
    }

    /** Shares the content: reports not available. */
    public void share(ShareParams params) {
        reportUnavailable(listener, ACTION_SHARE);
    }

    void reportUnavailable(PlatformActionListener target, int action) {
        if (target == null) {
            return;
        }
        Throwable error = new UnsupportedOperationException(name + " is not available");
        new Handler(Looper.getMainLooper()).post(() -> target.onError(this, action, error));
    }

    /** Content of a share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private int shareType;
        private String wxPath;
        private String wxUserName;
        private int wxMiniProgramType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setWxPath(String wxPath) {
            this.wxPath = wxPath;
        }

        public void setWxUserName(String wxUserName) {
            this.wxUserName = wxUserName;
        }

        public void setWxMiniProgramType(int wxMiniProgramType) {
            this.wxMiniProgramType = wxMiniProgramType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getShareType() {
            return shareType;
        }

        public String getWxPath() {
            return wxPath;
        }

        public String getWxUserName() {
            return wxUserName;
        }

        public int getWxMiniProgramType() {
            return wxMiniProgramType;
        }
    }
}
