/*
 * Creates the encrypted preferences singleton for SecurityModuleDefinition. l resolves the
 * Context, builds a master key spec, validates it field by field, and makes sure a key under its
 * alias exists in the Android keystore. It then opens the app_encrypted_preferences file with
 * AES256_SIV for names and AES256_GCM for values. Any failure, checked or not, leaves l as the
 * original throwable through sneakyThrow.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.KeyGenerator;

import androidx.security.crypto.EncryptedSharedPreferences;

public final class EncryptedPrefsFactory extends td.j_2 implements sd.p_2 {
    public static final EncryptedPrefsFactory instance = new EncryptedPrefsFactory();

    @Override
    public Object l(Object $this$single, Object it) {
        try {
            Context context = (Context) SingleResolver.resolve((Scope) $this$single, "$this$single", (ParametersHolder) it, "it", Context.class, null, null);
            Module securityModule = SecurityModule.securityModule;
            x7.e_2.f(context, "context");
            context.getApplicationContext();
            // AES-256-GCM master key spec, checked before it is used
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
            Objects.requireNonNull(spec, "KeyGenParameterSpec was null after build() check");
            int masterKeysValue = d1.b_2.a;
            // Each check throws IllegalArgumentException naming the wanted and the actual value;
            // with the builder above all of them pass, so they fire only if the spec is edited.
            if (spec.getKeySize() != 256) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid key size, want 256 bits got ")
                        .append(spec.getKeySize()).append(" bits").toString());
            }
            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid block mode, want GCM got ")
                        .append(Arrays.toString(spec.getBlockModes())).toString());
            }
            // 3 is PURPOSE_ENCRYPT (1) or PURPOSE_DECRYPT (2); a spec for encryption only, value
            // 1, would be rejected here.
            if (spec.getPurposes() != 3) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                        .append(spec.getPurposes()).toString());
            }
            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid padding mode, want NoPadding got ")
                        .append(Arrays.toString(spec.getEncryptionPaddings())).toString());
            }
            // Rejects specs that need user authentication for every single use, such as a validity
            // of 0 or -1 seconds; this spec never turns on user authentication, so the check
            // passes.
            if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            // Generate the master key in the Android keystore unless it already exists
            String keystoreAlias = spec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore must be loaded before containsAlias is called; it takes no
            // stream or password, so null is passed.
            keyStore.load(null);
            // Reusing an existing key keeps the preferences file readable on later runs, because
            // the stored keysets can only be unwrapped with the same master key.
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGenerator.init(spec);
                    keyGenerator.generateKey();
                } catch (ProviderException e) {
                    // Keystore failures during generation arrive as the unchecked
                    // ProviderException; wrapping them keeps them in the GeneralSecurityException
                    // family, and the outer catch then rethrows them.
                    throw new GeneralSecurityException(e.getMessage(), e);
                }
            }
            String masterKeyAlias = spec.getKeystoreAlias();
            EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
            EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
            Context applicationContext = context.getApplicationContext();
            // create() registers the AEAD configs and builds the key and value keysets, both wrapped by
            // the master key and kept in the same file as the data preferences.
            // The key keyset gives the deterministic primitive and the value keyset the randomized
            // one. Swapping them would break lookups by name.
            return EncryptedSharedPreferences.create("app_encrypted_preferences", masterKeyAlias,
                    applicationContext, keyScheme, valueScheme);
        } catch (Throwable thrown) {
            // The leading throw satisfies the compiler's flow check; sneakyThrow itself never
            // returns, so the caught throwable propagates unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public EncryptedPrefsFactory() {
        super(2);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, and T is inferred as RuntimeException at the call
        // site, so checked exceptions pass through without a throws clause on l.
        throw (T) thrown;
    }
}
