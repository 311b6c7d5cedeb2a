package app.di

import app.auth2.AuthApi
import app.bitbucket.api.BitbucketService
import app.network.Endpoints
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The service's two clients: "bit" signs the REST API calls with the stored token and refreshes it
 * on 401; "auth" signs the token endpoint's calls with the app's consumer credentials.
 */
object NetworkModule {
    @JvmField
    val networkModule = module {
        single(named("bit")) {
            OkHttpClient.Builder()
                .addInterceptor(net.brimeza.AuthInterceptor(get()))
                .authenticator(get<app.auth.AuthInterceptor>())
                .addInterceptor(get<ue.a_2>())
                .build()
        }
        single(named("auth")) {
            OkHttpClient.Builder()
                .addInterceptor(get<app.network.auth.AuthInterceptor>())
                .addInterceptor(get<ue.a_2>())
                .build()
        }
        single { ApiClientProvider.INSTANCE(this, it) as BitbucketService }
        single {
            Retrofit.Builder()
                .baseUrl(Endpoints.authBaseUrl())
                .client(get(named("auth")))
                .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
                .addCallAdapterFactory(fg.g_2(null, true))
                .build()
                .create(AuthApi::class.java)
        }
    }
}
