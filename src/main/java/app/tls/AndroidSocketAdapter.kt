/*
 * Plugs Android 10's android.net.ssl.SSLSockets into OkHttp as a SocketAdapter for platform TLS
 * sockets. It turns on session tickets and sets ALPN protocol names before the handshake, then
 * reads back the negotiated protocol afterward.
 */
package app.tls

import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import java.io.IOException
import javax.net.ssl.SSLSocket

import okhttp3.internal.platform.android.SocketAdapter

@Suppress("DEPRECATION")
internal class AndroidSocketAdapter : SocketAdapter {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // A null or empty protocol means none was negotiated, and both are reported as null.
        return sslSocket.applicationProtocol.takeUnless { it.isNullOrEmpty() }
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            // Enable session tickets.
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // Enable ALPN.
            val sslParameters = sslSocket.sslParameters
            // sslParameters returns a copy, so the edited object must be assigned back for ALPN to
            // take effect.
            sslParameters.applicationProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray<String>()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Android can reject these settings with IllegalArgumentException, so it is rethrown
            // as an IOException, which callers treat as a connection failure.
            throw IOException("Android internal error", iae)
        }
    }

    override fun isSupported(): Boolean {
        return Api29Check.isSupported()
    }

    object Api29Check {
        /**
         * SSLSockets exists only from API 29, so this must pass before the other methods are used.
         */
        fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }
}
