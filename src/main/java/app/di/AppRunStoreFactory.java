package app.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.storage.AppRunStore;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

/**
 * Single definition of the AppRunStore: the plain "app_preferences" SharedPreferences and the app's
 * Gson, both resolved without a qualifier.
 */
public final class AppRunStoreFactory implements Function2<Scope, ParametersHolder, AppRunStore> {
    public static final AppRunStoreFactory instance = new AppRunStoreFactory();

    @Override
    public AppRunStore invoke(Scope scope, ParametersHolder parameters) {
        SharedPreferences preferences = scope.get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        Gson gson = scope.get(JvmClassMappingKt.getKotlinClass(Gson.class), null, null);
        return new AppRunStore(preferences, gson);
    }
}
