package unnamed;

/**
 * The content feed's feature switches by number (3: play only the chosen video / allow locked
 * videos). This app switches none on.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static boolean isFeatureOn(int flag) {
        return false;
    }

    public static boolean isAllowed(int flag) {
        return false;
    }
}
