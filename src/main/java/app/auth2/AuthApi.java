/*
 * Retrofit interface that posts form-encoded fields to the access_token endpoint and returns the
 * token response as an RxJava Single, from either an authorization code or a refresh token.
 */
package app.auth2;

import com.lanvora.bitbuckler.model.datasource.api.auth.response.TokenResponse;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {
    @FormUrlEncoded
    @POST("access_token")
    Single<TokenResponse> requestToken(
        @Field("grant_type") String grantType,
        @Field("code") String authCode
    );

    /**
     * Same path as requestToken; only the second form field differs.
     */
    @FormUrlEncoded
    @POST("access_token")
    Single<TokenResponse> refreshToken(
        @Field("grant_type") String grantType,
        @Field("refresh_token") String refreshToken
    );
}
