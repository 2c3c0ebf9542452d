/*
 * Click handler that calls b() on interstitialAd1 when its a() check holds, and otherwise has the
 * hosting MainActivity run slideLeftTo(1); the cast requires a MainActivity host.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

import pelmerio.kisasalanbiyae.part4.activities.MainActivity;

class EntreeMainActivityTabClick implements View.OnClickListener {
    final Entree entree;

    EntreeMainActivityTabClick(Entree entree){

        this.entree = entree;
    }

    @Override
    public void onClick(View v) {
        if (entree.interstitialAd1.a()) entree.interstitialAd1.b();
        else ((MainActivity)entree.getActivity()).slideLeftTo(1);
    }
}
