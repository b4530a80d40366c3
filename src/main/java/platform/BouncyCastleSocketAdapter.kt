/*
 * Adapts Bouncy Castle JSSE sockets so that ALPN protocols can be set and read. Its factory
 * matches a socket only when Bouncy Castle is supported and the socket is a BCSSLSocket, and then
 * creates a new adapter for it.
 */
package platform

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import org.bouncycastle.jsse.BCSSLParameters
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

  override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported
  override fun matchesSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket
  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    // Sockets of any other type are left unconfigured.
    if (matchesSocket(sslSocket)) {
      val bcSocket = sslSocket as BCSSLSocket
      val bcParameters: BCSSLParameters = bcSocket.parameters
      val names = Platform.alpnProtocolNames(protocols)
      bcParameters.applicationProtocols = names.toTypedArray()

      bcSocket.parameters = bcParameters
    }
  }

  override fun getApplicationProtocol(sslSocket: SSLSocket): String? {
    // Unlike configureTls, this casts without checking, so the socket must already have passed
    // matchesSocket.
    val bcSocket = sslSocket as BCSSLSocket
    val alpnProtocol = bcSocket.applicationProtocol
    // An empty protocol name is reported as null.
    return if (alpnProtocol == null || alpnProtocol == "") null else alpnProtocol
  }

  companion object {
    val factory: DeferredSocketAdapter.Factory = object: DeferredSocketAdapter.Factory {

      override fun matchesSocket(sslSocket: SSLSocket): Boolean =
        BouncyCastlePlatform.isSupported && sslSocket is BCSSLSocket

      override fun create(sslSocket: SSLSocket): SocketAdapter {
        return BouncyCastleSocketAdapter()
      }
    }
  }
}
