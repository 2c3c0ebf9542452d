/*
 * Ad listener tied to an Entree fragment whose c() override calls loadInterstitialAd4 and then
 * shareApp, the same action EntreeShareClick takes directly.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

class EntreeAdRefreshListener extends com.google.android.gms.ads.AdListener {
    final Entree entree;

    EntreeAdRefreshListener(Entree entree){

        this.entree = entree;
    }

    @Override
    public void c() {

        entree.loadInterstitialAd4();
        entree.shareApp();
    }
}
