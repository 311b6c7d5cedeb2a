/*
 * Lets OkHttp clean a server certificate chain through the platform's X509TrustManagerExtensions,
 * which both verifies the chain for the hostname and returns the chain it trusts. A
 * CertificateException from that check is turned into an SSLPeerUnverifiedException, and the
 * original exception is kept as its cause.
 */
package app.tls

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

@Suppress("DEPRECATION")
internal class AndroidCertificateCleaner(
    private val trustManager: X509TrustManager,
    private val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    @Suppress("UNCHECKED_CAST")
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        val certificates = (chain as List<X509Certificate>).toTypedArray()

        try {
            // The auth type is fixed to "RSA", and the hostname is passed so the platform's checks
            // for that host apply.
            return trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname)
        } catch (ce: CertificateException) {
            val peerUnverifiedException = SSLPeerUnverifiedException(ce.message)
            peerUnverifiedException.initCause(ce)
            throw peerUnverifiedException
        }
    }

    /**
     * Two cleaners are equal only when they share the same trust manager instance, and hashCode
     * uses that instance's identity to match.
     */
    override fun equals(other: Any?) = other is AndroidCertificateCleaner &&
            other.trustManager === trustManager

    override fun hashCode() = System.identityHashCode(trustManager)
}
