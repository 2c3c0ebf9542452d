package pelmerio.kisasalanbiyae.part4.model;

import java.io.Serializable;

/**
 * The no-argument constructor starts index, titleResource, soundResource and iconResource at 0
 * with a fresh IconStyle. The other constructor stores style as given, null included.
 */
public class PlayerSettings implements Serializable
{
    private int index;
    public int iconResource;
    private int titleResource;
    private int soundResource;
    public IconStyle style;

    public PlayerSettings()
    {
        this.titleResource = 0;
        this.soundResource = 0;
        this.index = 0;
        this.iconResource = 0;

        this.style = new IconStyle();
    }

    public PlayerSettings(int index, int titleResource, int soundResource, int iconResource, IconStyle style)
    {
        this.index = index;
        this.iconResource = iconResource;
        this.titleResource = titleResource;
        this.soundResource = soundResource;
        this.style = style;
    }

    public int getSoundResource()
    {
        return soundResource;
    }

    public int getTitleResource()
    {
        return titleResource;
    }

    public int getIndex()
    {
        return index;
    }

    public IconStyle getStyle()
    {
        return style;
    }
}
