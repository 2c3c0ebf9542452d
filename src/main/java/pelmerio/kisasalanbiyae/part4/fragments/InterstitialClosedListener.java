/*
 * Listener bound to one Entree: its c() reloads interstitialAd1, then casts entree.h() to
 * MainActivity and calls slideLeftTo(1).
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import pelmerio.kisasalanbiyae.part4.activities.MainActivity;

class InterstitialClosedListener extends com.google.android.gms.ads.AdListener {

	final Entree entree;

	InterstitialClosedListener(Entree entree) {
		this.entree=entree;

	}

	@Override
	public void c() {

		entree.loadInterstitialAd1();
		((MainActivity)entree.h()).slideLeftTo(1);

		}
		
		
		
	}
