package pelmerio.kisasalanbiyae.part4.model;

import java.io.Serializable;

/**
 * The no-argument constructor starts mode, duration, delay and position at 0 with a fresh
 * IconStyle. The other constructor stores style as given, null included.
 */
public class PlayerSettings implements Serializable
{
    private int mode;
    public int position;
    private int duration;
    private int delay;
    public IconStyle style;

    public PlayerSettings()
    {
        this.duration = 0;
        this.delay = 0;
        this.mode = 0;
        this.position = 0;

        this.style = new IconStyle();
    }

    public PlayerSettings(int mode, int duration, int delay, int position, IconStyle style)
    {
        this.mode = mode;
        this.position = position;
        this.duration = duration;
        this.delay = delay;
        this.style = style;
    }

    public int getDelay()
    {
        return delay;
    }

    public int getDuration()
    {
        return duration;
    }

    public int getMode()
    {
        return mode;
    }

    public IconStyle getStyle()
    {
        return style;
    }
}
