package app.di;

import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.google.gson.Gson;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.storage.SecureAccountStore;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

/**
 * Single definition of the SecureAccountStore: the encrypted preferences that EncryptedPrefsFactory
 * builds (bound as EncryptedSharedPreferences) and the app's Gson, both resolved without a
 * qualifier.
 */
public final class SecureAccountStoreFactory implements Function2<Scope, ParametersHolder, SecureAccountStore> {
    public static final SecureAccountStoreFactory instance = new SecureAccountStoreFactory();

    @Override
    public SecureAccountStore invoke(Scope scope, ParametersHolder parameters) {
        SharedPreferences encryptedPrefs = scope.get(JvmClassMappingKt.getKotlinClass(EncryptedSharedPreferences.class), null, null);
        Gson gson = scope.get(JvmClassMappingKt.getKotlinClass(Gson.class), null, null);
        return new SecureAccountStore(encryptedPrefs, gson);
    }
}
