/*
 * Adapts Conscrypt sockets: configureTls turns on session tickets and sets the ALPN protocol
 * names, and getApplicationProtocol reads back the negotiated protocol. Both methods act only on
 * sockets that Conscrypt recognizes. The factory also requires Conscrypt support before it makes
 * an adapter.
 */
package platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {

  override fun isSupported(): Boolean = ConscryptPlatform.isSupported

  override fun matchesSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    // Sockets that are not Conscrypt sockets are left unchanged.
    if (matchesSocket(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      val names = Platform.alpnProtocolNames(protocols)
      Conscrypt.setApplicationProtocols(
        sslSocket,
        names.toTypedArray()
      )
    }
  }

  /**
   * Other sockets give null rather than an exception.
   */
  override fun getApplicationProtocol(sslSocket: SSLSocket): String? =
    if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

  companion object {
    val factory: DeferredSocketAdapter.Factory = object: DeferredSocketAdapter.Factory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket)

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
      }
    }
  }
}
