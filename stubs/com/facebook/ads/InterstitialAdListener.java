package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network interstitial listener, with its callbacks under the
 * names that the app calls them by: the ad SDK is not on the registries here. Of these, the
 * stand-in ad calls only e(), once a shown ad is closed.
 */
public interface InterstitialAdListener {
    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void e(Ad ad);

    void onError(Ad ad, AdError error);
}
