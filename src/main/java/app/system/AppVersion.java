package app.system;

// Returns the app's version name.
public final class AppVersion {
    /**
     * Returns a fixed literal, not a value read from the installed package.
     */
    public static String getVersionName() {
        return "8.289.1.1004";
    }
}
