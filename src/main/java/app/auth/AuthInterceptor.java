/*
 * Answers an HTTP authentication challenge by retrying the failed request with a fresh bearer
 * token. authenticate compares the token the request carried with the stored one. If they match,
 * it blocks on a refresh call and then uses buildRequest to copy the request with the stored
 * token. If no retry request results, the repository is logged out and null is returned, which
 * tells OkHttp to give up.
 */
package app.auth;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import repository.AuthRepository;
import repository.TokenSaveCallback;

import app.util.AppUtils;

public final class AuthInterceptor implements Authenticator {

    public final FirebaseAnalytics analytics;
    public final AuthRepository authRepository;

    public AuthInterceptor(
            FirebaseAnalytics analytics,
            AuthRepository authRepository
    ) {
        this.analytics = analytics;
        this.authRepository = authRepository;
    }

    /**
     * Synchronized so concurrent challenges run one at a time; a request that waited while another
     * thread refreshed carries an older token, fails the equality check and is simply retried with
     * the stored one.
     */
    @Nullable
    @Override
    public synchronized Request authenticate(@Nullable Route route, @NotNull Response response) {
        Single refreshTokenSingle = null;
        String authorizationHeader = response.request().header(
                "Authorization"
        );
        @Nullable Request request = null;
        // For example "Bearer abc" yields "abc"; a missing header gives null, which matches only
        // when no token is stored either.
        String requestAccessToken = authorizationHeader != null
                ? StringsKt.removePrefix(authorizationHeader, "Bearer ")
                : null;
        if (Intrinsics.areEqual(requestAccessToken, authRepository.getAccessToken())) {
            // The failed request carried the current token, so refresh it
            String refreshToken = authRepository.encryptedPrefs.getString("refresh_token");
            if (refreshToken != null) {
                Single tokenRequest = authRepository.api.refreshToken("refresh_token", refreshToken);
                TokenSaveCallback saveTokens = new TokenSaveCallback(authRepository, 0);
                Objects.requireNonNull(tokenRequest);
                // The refresh call is wrapped so that TokenSaveCallback, built on the repository,
                // runs on its success value before blockingGet returns.
                refreshTokenSingle = new SingleDoOnSuccess(tokenRequest, saveTokens);
            }
        } else {
            request = buildRequest(response);
        }
        if (refreshTokenSingle != null) {
            try {
                // Blocks the calling thread until the refresh finishes; the request is rebuilt
                // only afterwards so it reads the stored token after the success callback has run.
                refreshTokenSingle.blockingGet();
                request = buildRequest(response);
            } catch (RuntimeException ex) {
                AppUtils.logErrorEvent(
                        analytics,
                        "auth_failed",
                        ex.toString()
                );
            }
        }
        // Reached only when no refresh token is stored or the refresh threw.
        if (request == null) authRepository.logout();
        return request;
    }

    public final Request buildRequest(@NotNull Response response) {
        Request copy = response.request();
        String newAT = "Bearer " + authRepository.getAccessToken();
        return copy.newBuilder()
                .header("Authorization", newAT)
                .build();
    }

}
