/*
 * Ad listener tied to an Entree fragment whose c() override calls loadInterstitialAd3 and then
 * openDeveloperPage, the same target EntreePlayToggleClick opens directly.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

class EntreeAdLoadedListener extends com.google.android.gms.ads.AdListener {
    final Entree entree;

    EntreeAdLoadedListener(Entree entree){

        this.entree = entree;
    }

    @Override
    public void c() {

        entree.loadInterstitialAd3();
        entree.openDeveloperPage();
    }
}
