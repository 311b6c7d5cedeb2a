/*
 * Adapts Conscrypt sockets to OkHttp's SocketAdapter. It turns on session tickets, sets ALPN names
 * through Conscrypt's static helpers, and reads back the negotiated protocol. Each method first
 * checks Conscrypt.isConscrypt, so sockets from other providers are ignored. The companion factory
 * lets a DeferredSocketAdapter build the adapter lazily once a Conscrypt socket is seen on a
 * platform where Conscrypt is supported.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.ConscryptPlatform
import org.conscrypt.Conscrypt

import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter

@Suppress("DEPRECATION")
internal class ConscryptSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun matchesSocket(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // A non-Conscrypt socket yields null instead of throwing.
        return if (matchesSocket(socket)) {
            Conscrypt.getApplicationProtocol(socket)
        } else null
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Other sockets are skipped silently, and no options are set on them.
        if (matchesSocket(socket)) {
            // Enable session tickets.
            Conscrypt.setUseSessionTickets(socket, true)
            // Enable ALPN.
            Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray<String>())
        }
    }

    companion object {
        /**
         * Matching needs both Conscrypt support and a Conscrypt socket. create returns a new
         * adapter each time it is called.
         */
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(sslSocket: SSLSocket): Boolean {
                return ConscryptPlatform.isSupported
                        && Conscrypt.isConscrypt(sslSocket)
            }

            override fun create(sslSocket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }
}
