/*
 * Sets up the process-wide services when Android creates the Application, which happens before any
 * activity starts. Firebase is initialised first, and then the Koin container is started with the
 * app's ten modules.
 */
package com.lanvora.bitbuckler

import android.app.Application
import app.di.AccountModule
import app.di.AppModule
import app.di.DatabaseModule
import app.di.MentionModule
import app.di.NetworkModule
import app.di.PreferencesModule
import app.di.PresenterModule
import app.di.RepositoryModule
import app.di.RouterModule
import app.di.SecurityModule
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app: starts Firebase and Koin with the app's modules.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // This runs before startKoin, so Firebase is already set up when any Koin definition is
        // created.
        FirebaseApp.initializeApp(this)
        startKoin {
            // Registers this Application as the Context that module definitions can ask Koin for.
            androidContext(this@App)
            // startKoin starts one global container, and a second start in the same process
            // throws, so this list is the only place modules are loaded.
            modules(
                AppModule.module,
                NetworkModule.networkModule,
                DatabaseModule.module,
                PreferencesModule.preferencesModule,
                SecurityModule.securityModule,
                RouterModule.routerModule,
                AccountModule.accountModule,
                MentionModule.mentionModule,
                RepositoryModule.module,
                PresenterModule.module
            )
        }
    }
}
