package android.support.v4.app;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the fragment library's fragment, handing on to the platform's Fragment.
 */
public class r extends Fragment
{
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return a(inflater, container, savedInstanceState);
    }

    /** Creates the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    /** The host activity. */
    public final u h()
    {
        return (u)getActivity();
    }

    /** Starts an activity. */
    public void a(Intent intent)
    {
        startActivity(intent);
    }

    /** Starts an activity for a result. */
    public void a(Intent intent, int requestCode)
    {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        a(requestCode, resultCode, data);
    }

    /** Receives an activity's result. */
    public void a(int requestCode, int resultCode, Intent data)
    {
    }

    @Override
    public final void onResume()
    {
        e();
    }

    /** The resume step. */
    public void e()
    {
        super.onResume();
    }

    @Override
    public final void onPause()
    {
        r();
    }

    /** The pause step. */
    public void r()
    {
        super.onPause();
    }
}
