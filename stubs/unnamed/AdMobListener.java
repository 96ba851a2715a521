package unnamed;

/**
 * Stand-in for the AdMob interstitial's listener: the ad SDK is not on the registries here.
 */
public interface AdMobListener {
    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();
}
