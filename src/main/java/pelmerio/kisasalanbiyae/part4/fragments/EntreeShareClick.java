/*
 * Click handler that calls b() on interstitialAd4 when its a() check holds, and otherwise calls
 * shareApp on the Entree directly.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

class EntreeShareClick implements View.OnClickListener {
    final Entree entree;

    EntreeShareClick(Entree entree){

        this.entree = entree;
    }
    @Override
    public void onClick(View v) {
        if (entree.interstitialAd4.a()) entree.interstitialAd4.b();
        else entree.shareApp();
    }
}
