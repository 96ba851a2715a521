package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AdMob interstitial: the ad SDK is not on the registries here. It stands for an
 * ad server that always has an ad, and for a user who closes a shown ad at once. It draws nothing;
 * a shown ad is only logged.
 */
public class AdMobInterstitial {
    private String adUnitId;
    private AdMobListener listener;
    private boolean loaded;

    public AdMobInterstitial(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdMobListener listener) {
        this.listener = listener;
    }

    /**
     * This reports onAdLoaded inside loadAd. The AdMob SDK reports it later, asynchronously.
     */
    public void loadAd(AdMobRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdMobInterstitial", "interstitial shown: " + adUnitId);
        listener.onAdOpened();
        listener.onAdClosed();
    }
}
