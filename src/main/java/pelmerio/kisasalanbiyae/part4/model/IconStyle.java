package pelmerio.kisasalanbiyae.part4.model;

import java.io.Serializable;

import pelmerio.kisasalanbiyae.part4.R;

public class IconStyle implements Serializable
{
    /**
     * These defaults are resource ids, not pixels or colour values. textColor has to be resolved
     * through Resources before use.
     */
    int iconRes = R.drawable.ic_empty;
    int padding = 0;
    int textColor = R.color.music_not_playing_text;

    public int getAnimationResource()
    {
        return this.iconRes;
    }

    public void setAnimationResource(int iconRes)
    {
        this.iconRes = iconRes;
    }

    public int getPlayState()
    {
        return this.padding;
    }

    public void setPlayState(int padding)
    {
        this.padding = padding;
    }

    public int getTextColorResource()
    {
        return this.textColor;
    }

    public void setTextColorResource(int textColor)
    {
        this.textColor = textColor;
    }
}
