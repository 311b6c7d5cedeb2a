package app.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import org.koin.dsl.module

/**
 * The app-wide helpers: Gson, analytics, the logging interceptor and the token endpoint's Basic
 * credentials.
 */
object AppModule {
    @JvmField
    val module = module {
        single { GsonDefinition.INSTANCE(this, it) as Gson }
        single { FirebaseAnalyticsDefinition.INSTANCE(this, it) as FirebaseAnalytics }
        single { SettingsDefinition.INSTANCE(this, it) as ue.a_2 }
        single { StorageDefinition.INSTANCE(this, it) as app.network.auth.AuthInterceptor }
    }
}
