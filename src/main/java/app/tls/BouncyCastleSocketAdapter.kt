/*
 * Adapts BouncyCastle JSSE sockets (BCSSLSocket) to OkHttp's SocketAdapter so ALPN can be set and
 * read on them. The companion factory lets a DeferredSocketAdapter create this adapter only when a
 * socket that BouncyCastle supports actually appears.
 */
package app.tls

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform
import org.bouncycastle.jsse.BCSSLSocket

import okhttp3.internal.platform.android.SocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter

@Suppress("DEPRECATION")
internal class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socket is BCSSLSocket
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        (socket as BCSSLSocket).applicationProtocol.takeUnless { it.isNullOrEmpty() }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Sockets of any other type are left unchanged.
        if (!matchesSocket(socket)) return

        (socket as BCSSLSocket).parameters = socket.parameters.apply {
            applicationProtocols =
                    Platform.alpnProtocolNames(protocols).toTypedArray<String>()
        }
    }

    companion object {
        val factory = object : DeferredSocketAdapter.Factory {
            // Both conditions are required: the BouncyCastle provider must be usable and the
            // socket must be a BCSSLSocket.
            override fun matchesSocket(sslSocket: SSLSocket): Boolean =
                BouncyCastlePlatform.isSupported
                        && (sslSocket is BCSSLSocket)

            override fun create(sslSocket: SSLSocket): SocketAdapter =
                BouncyCastleSocketAdapter()
        }
    }
}
