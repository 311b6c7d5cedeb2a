package app.di;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.KeyGenerator;

/**
 * Single-instance definition that builds the encrypted preferences object from a Context. It
 * creates the keystore master key on first use and reuses it after that.
 */
public final class EncryptedPrefsFactory extends td.j_2 implements sd.p_2 {
    public static final EncryptedPrefsFactory instance = new EncryptedPrefsFactory();

    @Override
    public Object l(Object $this$single, Object it) {
        try {
            // Any failure from here on reaches the caller unchanged through sneakyThrow, whether
            // or not it is checked.
            Context context = (Context) SingleDependencyResolver.resolve((cg.a_2) $this$single, "$this$single", (zf.a_2) it, "it", Context.class, null, null);
            yf.a_2 securityModule = SecurityModule.securityModule;
            x7.e_2.f(context, "context");
            context.getApplicationContext();
            // AES-256-GCM master key spec, checked before it is used
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
            Objects.requireNonNull(spec, "KeyGenParameterSpec was null after build() check");
            int masterKeysValue = d1.b_2.a;
            // These checks repeat what the builder just set, so they fail only if the spec above
            // is edited.
            if (spec.getKeySize() != 256) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid key size, want 256 bits got ")
                        .append(spec.getKeySize()).append(" bits").toString());
            }
            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid block mode, want GCM got ")
                        .append(Arrays.toString(spec.getBlockModes())).toString());
            }
            // Purposes value 3 is encrypt plus decrypt, as the message states.
            if (spec.getPurposes() != 3) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ")
                        .append(spec.getPurposes()).toString());
            }
            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a("invalid padding mode, want NoPadding got ")
                        .append(Arrays.toString(spec.getEncryptionPaddings())).toString());
            }
            // A key that requires user authentication must stay usable for at least one second
            // after authenticating. Per-operation authentication is rejected.
            if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            // Generate the master key in the Android keystore unless it already exists
            String keystoreAlias = spec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore must be loaded with null before any alias lookup.
            keyStore.load(null);
            // An existing key is reused. Generating a new one under the same alias would leave
            // data encrypted with the old key unreadable.
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGenerator.init(spec);
                    keyGenerator.generateKey();
                } catch (ProviderException e) {
                    // Provider failures are rethrown as a GeneralSecurityException with the same
                    // message and cause.
                    throw new GeneralSecurityException(e.getMessage(), e);
                }
            }
            String masterKeyAlias = spec.getKeystoreAlias();
            // AES-SIV is deterministic, so the same preference name always encrypts to the same
            // stored key. AES-GCM values are randomized.
            d1.a_2.b_2 keyScheme = d1.a_2.b_2.AES256_SIV;
            d1.a_2.c_2 valueScheme = d1.a_2.c_2.AES256_GCM;
            int aeadConfigValue = v8.b_2.a;
            s8.r_2.f(new v8.a_2(), true);
            s8.r_2.g(new v8.c_2());
            t8.a_2.a();
            Context applicationContext = context.getApplicationContext();
            // Keyset for encrypting preference keys
            w8.a_2.b_2 keyKeysetBuilder = new w8.a_2.b_2();
            keyKeysetBuilder.e = keyScheme.n;
            // Both keysets live in the same file that the data preferences use at the return.
            keyKeysetBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__",
                    "app_encrypted_preferences");
            String keyMasterKeyUri = "android-keystore://" + masterKeyAlias;
            if (!keyMasterKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            keyKeysetBuilder.c = keyMasterKeyUri;
            w8.a_2 keyKeysetManager = keyKeysetBuilder.a();
            s8.h_2 keyKeysetHandle;
            // The keyset handle is read while holding the manager's lock.
            synchronized (keyKeysetManager) {
                keyKeysetHandle = keyKeysetManager.b.b();
            }
            // Keyset for encrypting preference values
            w8.a_2.b_2 valueKeysetBuilder = new w8.a_2.b_2();
            valueKeysetBuilder.e = valueScheme.n;
            valueKeysetBuilder.d(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__",
                    "app_encrypted_preferences");
            // Both keysets are wrapped by the same master key alias.
            String valueMasterKeyUri = "android-keystore://" + masterKeyAlias;
            if (!valueMasterKeyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            valueKeysetBuilder.c = valueMasterKeyUri;
            w8.a_2 valueKeysetManager = valueKeysetBuilder.a();
            s8.h_2 valueKeysetHandle;
            synchronized (valueKeysetManager) {
                valueKeysetHandle = valueKeysetManager.b.b();
            }
            // The key keyset gives the deterministic primitive and the value keyset the randomized
            // one. Swapping them would break lookups by name.
            s8.c_2 deterministicAead = keyKeysetHandle.b(s8.c_2.class);
            s8.a_2 aead = valueKeysetHandle.b(s8.a_2.class);
            return new d1.a_2("app_encrypted_preferences", masterKeyAlias,
                    applicationContext.getSharedPreferences("app_encrypted_preferences", 0), aead, deterministicAead);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Arity 2: the scope and the parameters.
     */
    public EncryptedPrefsFactory() {
        super(2);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is. The return type only lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
