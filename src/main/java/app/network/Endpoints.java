package app.network;

/**
 * The service's addresses. A run or a test points the app at another server (the stand-in in
 * stubs/, say) with the system properties bitbuckler.apiBaseUrl and bitbuckler.authBaseUrl.
 */
public final class Endpoints {
    /** The OAuth consumer's key, as app/network/auth/AuthInterceptor holds it. */
    public static final String CLIENT_KEY = "YOUR_CONSUMER_KEY";

    private Endpoints() {
    }

    /** Base of the REST API: the 2.0/... paths of BitbucketService hang under it. */
    public static String apiBaseUrl() {
        return System.getProperty("bitbuckler.apiBaseUrl", "https://api.bitbucket.org/");
    }

    /** Base of the OAuth endpoints: "authorize" (the login page) and "access_token" (AuthApi). */
    public static String authBaseUrl() {
        return System.getProperty("bitbuckler.authBaseUrl", "https://bitbucket.org/site/oauth2/");
    }
}
