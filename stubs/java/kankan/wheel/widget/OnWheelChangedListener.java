/*
 * Stand-in for the android-wheel (kankan) OnWheelChangedListener, a library that is not served on
 * Maven Central.
 */
package kankan.wheel.widget;

/**
 * Told each time the wheel's current item changes.
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
