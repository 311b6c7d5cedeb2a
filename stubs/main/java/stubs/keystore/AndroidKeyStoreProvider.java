package stubs.keystore;

import java.security.Provider;
import java.security.Security;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKey;

/**
 * Stand-in for the device's Android key store, which Robolectric lacks: a plain JCA provider under
 * the name "AndroidKeyStore". It offers what security-crypto's MasterKeys and tink-android's
 * Android key store client ask of it: the KeyStore "AndroidKeyStore" (InMemoryKeyStore) and the
 * KeyGenerator "AES" initialised with a KeyGenParameterSpec (AesKeyGenerator). The keys live in
 * memory for the life of the process, not in secure hardware. install() before the app first opens
 * its encrypted preferences.
 */
public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    /** The generated keys by alias, shared by every KeyStore instance of this provider. */
    static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the Android key store");
        put("KeyStore." + NAME, InMemoryKeyStore.class.getName());
        put("KeyGenerator.AES", AesKeyGenerator.class.getName());
    }

    /**
     * Adds the provider unless this class's provider is already in place. One loaded by another
     * class loader (an earlier Robolectric sandbox) is replaced.
     */
    public static synchronized void install() {
        Provider current = Security.getProvider(NAME);
        if (current != null && current.getClass() == AndroidKeyStoreProvider.class) {
            return;
        }
        if (current != null) {
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreProvider());
    }
}
