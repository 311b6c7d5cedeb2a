package ie;

import java.nio.charset.Charset;

import okhttp3.Credentials;

/**
 * OkHttp's Credentials under its own name: a is Credentials.basic.
 */
public final class p_2 {
    private p_2() {
    }

    public static String a(String username, String password, Charset charset) {
        return Credentials.basic(username, password, charset);
    }
}
