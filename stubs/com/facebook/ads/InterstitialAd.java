package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Facebook Audience Network interstitial, with its methods under the names that
 * the app calls them by: the ad SDK is not on the registries here. a() loads, b() tells whether an
 * ad is loaded, c() shows it, destroy() releases it. It stands for a server that always has an
 * ad, and for a user who closes a shown ad at once. It draws nothing; a shown ad is only logged.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void a() {
        loaded = true;
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("InterstitialAd", "interstitial shown: " + placementId);
        listener.e(this);
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
