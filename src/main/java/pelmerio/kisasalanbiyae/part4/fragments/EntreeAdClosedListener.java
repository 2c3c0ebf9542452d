/*
 * Ad listener tied to an Entree fragment whose c() override calls loadInterstitialAd2 and then
 * openMarketForThisApp on that fragment.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

class EntreeAdClosedListener extends com.google.android.gms.ads.AdListener {
    final Entree entree;

    EntreeAdClosedListener(Entree entree){

        this.entree = entree;
    }

    @Override
    public void c() {

        entree.loadInterstitialAd2();
        entree.openMarketForThisApp();
    }
}
