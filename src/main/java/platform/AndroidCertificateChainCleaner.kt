/*
 * Adapts Android's X509TrustManagerExtensions to OkHttp's CertificateChainCleaner by verifying the
 * peer chain for the given host and returning the chain that the platform verified. A verification
 * failure is rethrown as SSLPeerUnverifiedException, with the original exception kept as its
 * cause. Two cleaners are equal when they wrap the same trust manager instance, and hashCode uses
 * that same identity.
 */
package platform

import android.net.http.X509TrustManagerExtensions
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Delegates most work to [X509TrustManagerExtensions].
 */
internal class AndroidCertificateChainCleaner(
  private val trustManager: X509TrustManager,
  private val extensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

  override fun clean(
    chain: List<Certificate>,
    hostname: String
  ): List<Certificate> {
    val certificates = (chain as List<X509Certificate>).toTypedArray()

    try {
      // The auth type is always passed as "RSA", whatever key the server uses.
      return extensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (e: CertificateException) {
      throw SSLPeerUnverifiedException(e.message).apply { initCause(e) }
    }
  }

  override fun equals(other: Any?): Boolean {
    return other is AndroidCertificateChainCleaner && other.trustManager === trustManager
  }

  override fun hashCode(): Int = System.identityHashCode(trustManager)
}
