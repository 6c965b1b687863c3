/*
 * Stand-in for io.rong.push.pushconfig.PushConfig of the RongCloud push SDK 4.x, which is not
 * served on any public Maven repository (and ships native code). Written from the app's callers.
 */
package io.rong.push.pushconfig;

/**
 * Which phone makers' push channels the app enables, with their keys. Kept only: those channels
 * need the makers' services, so pushes reach the app through {@code RongPushClient} instead.
 */
public class PushConfig {
    private String miAppId;
    private String miAppKey;
    private boolean huaweiEnabled;
    private boolean vivoEnabled;
    private String oppoAppKey;
    private String oppoAppSecret;

    public String getMiAppId() {
        return miAppId;
    }

    public String getMiAppKey() {
        return miAppKey;
    }

    public boolean isHuaweiEnabled() {
        return huaweiEnabled;
    }

    public boolean isVivoEnabled() {
        return vivoEnabled;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            config.huaweiEnabled = enable;
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            config.vivoEnabled = enable;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            config.oppoAppKey = appKey;
            config.oppoAppSecret = appSecret;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
