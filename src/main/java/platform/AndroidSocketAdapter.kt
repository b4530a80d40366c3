/*
 * Configures TLS on platform SSL sockets through android.net.ssl.SSLSockets, which is used only on
 * Android Q and later. configureTls turns on session tickets and sets the ALPN protocol names, and
 * getApplicationProtocol reads back the protocol that the handshake chose.
 */
package platform

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform

@SuppressLint("NewApi")
internal class AndroidSocketAdapter : SocketAdapter {

  override fun isSupported(): Boolean = SdkSupport.isSupported

  override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

  @SuppressLint("NewApi")
  override fun configureTls(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)

      // getSSLParameters returns a copy, so the edited parameters must be set back on the socket
      // before they take effect.
      val sslParameters = sslSocket.sslParameters
      val names = Platform.alpnProtocolNames(protocols)
      sslParameters.applicationProtocols = names.toTypedArray()

      sslSocket.sslParameters = sslParameters
    } catch (iae: IllegalArgumentException) {
      // Trivially, fail connection creation.
      throw IOException("Android internal error", iae)
    }
  }

  @SuppressLint("NewApi")
  override fun getApplicationProtocol(sslSocket: SSLSocket): String? {
    val alpnProtocol = sslSocket.applicationProtocol
    // An empty string means no protocol was negotiated, and it is reported as null, the same as a
    // missing value.
    return if (alpnProtocol == null || alpnProtocol == "") null else alpnProtocol
  }

  object SdkSupport {
    /**
     * The check is worked out again on each access rather than stored.
     */
    val isSupported: Boolean
      get() = Platform.isAndroid && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
  }
}
