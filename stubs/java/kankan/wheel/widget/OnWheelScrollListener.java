/*
 * Stand-in for the android-wheel (kankan) OnWheelScrollListener, a library that is not served on
 * Maven Central.
 */
package kankan.wheel.widget;

/**
 * Told when the user starts and stops scrolling the wheel.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
