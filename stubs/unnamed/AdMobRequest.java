package unnamed;

/**
 * Stand-in for the AdMob ad request: the ad SDK is not on the registries here. It carries nothing.
 */
public class AdMobRequest {

    public static class Builder {
        public AdMobRequest build() {
            return new AdMobRequest();
        }
    }
}
