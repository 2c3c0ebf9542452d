/*
 * Serializable set of display values for one item: an animation drawable id, a play state number
 * and a text colour resource id, each with a getter and a setter.
 */
package pelmerio.kisasalanbiyae.part4.model;

import java.io.Serializable;

import pelmerio.kisasalanbiyae.part4.R;

public class IconStyle implements Serializable
{
    /**
     * The resource defaults are ids, not colour values: textColorResource has to be resolved
     * through Resources before use.
     */
    int animationResource = R.drawable.ic_empty;
    /**
     * Starts at 0. This class defines no other values and does not check what is set.
     */
    int playState = 0;
    int textColorResource = R.color.music_not_playing_text;

    public int getAnimationResource()
    {
        return this.animationResource;
    }

    public void setAnimationResource(int animationResource)
    {
        this.animationResource = animationResource;
    }

    public int getPlayState()
    {
        return this.playState;
    }

    public void setPlayState(int playState)
    {
        this.playState = playState;
    }

    public int getTextColorResource()
    {
        return this.textColorResource;
    }

    public void setTextColorResource(int textColorResource)
    {
        this.textColorResource = textColorResource;
    }
}
