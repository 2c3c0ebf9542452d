/*
 * On click, calls b() on the Entree's interstitialAd2 when a() on it returns true; otherwise calls
 * openMarketForThisApp.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

class RateAppClickListener implements View.OnClickListener {

	final Entree entree;

	RateAppClickListener(Entree entree) {

		this.entree=entree;

		}

	@Override
	public void onClick(View view) {
		
			if (entree.interstitialAd2.a()){
				
					entree.interstitialAd2.b();
					
			} else
				
			entree.openMarketForThisApp();

		}
}
