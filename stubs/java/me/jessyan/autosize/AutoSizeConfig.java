// Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served on Maven Central.
package me.jessyan.autosize;

/**
 * Global settings of the screen adaptation. The stand-in keeps the settings only: it does not
 * rescale the display density, so layouts use the platform's own dp.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private boolean excludeFontScale;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether text sizes ignore the system font scale. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public boolean isExcludeFontScale() {
        return excludeFontScale;
    }
}
