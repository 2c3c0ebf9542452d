/*
 * Click handler that calls b() on interstitialAd6 when its a() check holds, and otherwise calls
 * openMarketForNextPart on the Entree directly.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

class EntreeOtherAppClick implements View.OnClickListener {
    final Entree entree;

    EntreeOtherAppClick(Entree entree){

        this.entree = entree;
    }
    @Override
    public void onClick(View v) {
        if (entree.interstitialAd6.a()) entree.interstitialAd6.b();
        else entree.openMarketForNextPart();
    }
}
