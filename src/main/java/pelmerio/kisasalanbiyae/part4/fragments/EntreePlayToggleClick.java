/*
 * Click handler that calls b() on interstitialAd3 when its a() check holds, and otherwise opens
 * the developer page through the Entree without going through the ad.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

class EntreePlayToggleClick implements View.OnClickListener {
    final Entree entree;

    EntreePlayToggleClick(Entree entree){

        this.entree = entree;
    }

    @Override
    public void onClick(View toggleClicked) {

        if (entree.interstitialAd3.a()) entree.interstitialAd3.b();
        else entree.openDeveloperPage();
    }
}
