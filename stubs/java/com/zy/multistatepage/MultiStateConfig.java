// Stand-in for MultiStatePage (com.zy.multistatepage), which is not served on Maven Central.
package com.zy.multistatepage;

/**
 * Global settings of the state pages: fade duration, and icons and messages for the built-in
 * pages (the app brings its own pages, so only the fade duration is used here).
 */
public class MultiStateConfig {

    private final long alphaDuration;
    private final int errorIcon;
    private final int emptyIcon;
    private final String emptyMsg;
    private final String loadingMsg;
    private final String errorMsg;

    private MultiStateConfig(Builder builder) {
        alphaDuration = builder.alphaDuration;
        errorIcon = builder.errorIcon;
        emptyIcon = builder.emptyIcon;
        emptyMsg = builder.emptyMsg;
        loadingMsg = builder.loadingMsg;
        errorMsg = builder.errorMsg;
    }

    public long getAlphaDuration() {
        return alphaDuration;
    }

    public int getErrorIcon() {
        return errorIcon;
    }

    public int getEmptyIcon() {
        return emptyIcon;
    }

    public String getEmptyMsg() {
        return emptyMsg;
    }

    public String getLoadingMsg() {
        return loadingMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** Builds a {@link MultiStateConfig}. */
    public static class Builder {
        private long alphaDuration = 500;
        private int errorIcon;
        private int emptyIcon;
        private String emptyMsg = "";
        private String loadingMsg = "";
        private String errorMsg = "";

        public Builder alphaDuration(long duration) {
            alphaDuration = duration;
            return this;
        }

        public Builder errorIcon(int icon) {
            errorIcon = icon;
            return this;
        }

        public Builder emptyIcon(int icon) {
            emptyIcon = icon;
            return this;
        }

        public Builder emptyMsg(String msg) {
            emptyMsg = msg;
            return this;
        }

        public Builder loadingMsg(String msg) {
            loadingMsg = msg;
            return this;
        }

        public Builder errorMsg(String msg) {
            errorMsg = msg;
            return this;
        }

        public MultiStateConfig build() {
            return new MultiStateConfig(this);
        }
    }
}
