/*
 * Ad listener tied to an Entree fragment whose c() override calls loadInterstitialAd5 and then has
 * the hosting MainActivity show its exit dialog.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import pelmerio.kisasalanbiyae.part4.activities.MainActivity;

class EntreeAdMainActivityListener extends com.google.android.gms.ads.AdListener {
    final Entree entree;

    EntreeAdMainActivityListener(Entree entree){

        this.entree = entree;
    }

    @Override
    public void c() {

        entree.loadInterstitialAd5();
        ((MainActivity)entree.getActivity()).showExitDialog();
    }
}
