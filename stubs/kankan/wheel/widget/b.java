package kankan.wheel.widget;

/**
 * Part of a small working replacement for the wheel picker library: the change listener.
 */
public interface b
{
    /** The wheel's current item changed from oldValue to newValue. */
    void a(WheelView wheel, int oldValue, int newValue);
}
