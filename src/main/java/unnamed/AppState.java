package unnamed;

/**
 * State shared by the start screen's handlers.
 */
public class AppState {
    /**
     * The action to run once the AdMob interstitial closes: 1 = camera, 2 = gallery, 3 = back.
     */
    public static int pendingAction;
}
