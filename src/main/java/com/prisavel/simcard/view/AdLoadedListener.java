/*
 * Shows the interstitial ad as soon as it finishes loading; MainActivity attaches it before
 * requesting the ad, so no further call is needed to display it.
 */
package com.prisavel.simcard.view;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class AdLoadedListener extends AdListener {

    final MainActivity activity;

    final InterstitialAd ad;

    AdLoadedListener(MainActivity mainActivity, InterstitialAd interstitialAd) {
        activity = mainActivity;
        ad = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        ad.show();
    }
}
