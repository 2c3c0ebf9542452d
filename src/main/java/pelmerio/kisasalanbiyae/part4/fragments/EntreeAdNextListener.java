/*
 * Ad listener tied to an Entree fragment whose c() override calls loadInterstitialAd6 and then
 * openMarketForNextPart, matching EntreeOtherAppClick's fallback.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

class EntreeAdNextListener extends com.google.android.gms.ads.AdListener {
    final Entree entree;

    EntreeAdNextListener(Entree entree){

        this.entree = entree;
    }

    @Override
    public void c() {

        entree.loadInterstitialAd6();
        entree.openMarketForNextPart();
    }
}
