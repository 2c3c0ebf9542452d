/*
 * Click handler for the exit control that calls b() on interstitialAd5 when that ad's a() check
 * holds, and otherwise asks the hosting MainActivity to show its exit dialog.
 */
package pelmerio.kisasalanbiyae.part4.fragments;

import android.view.View;

import pelmerio.kisasalanbiyae.part4.activities.MainActivity;

class EntreeExitClick implements View.OnClickListener {
    final Entree entree;

    EntreeExitClick(Entree entree){

        this.entree = entree;
    }

    @Override
    public void onClick(View toggleClicked) {

        if (entree.interstitialAd5.a()) entree.interstitialAd5.b();
        else ((MainActivity)entree.getActivity()).showExitDialog();
    }
}
