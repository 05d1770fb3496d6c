// Stand-in for okhttp-tls's HandshakeCertificates.Builder under its obfuscated name: a adds a trusted
// certificate, b builds; the built value's j() is the SSL socket factory and C the trust manager. The work is
// done by the real okhttp-tls classes.
package je;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.tls.HandshakeCertificates;

public final class a_2 {
    /** The built certificates: j() = sslSocketFactory(), C = trustManager. */
    public static final class Built {
        private final HandshakeCertificates certificates;
        public final X509TrustManager C;

        Built(HandshakeCertificates certificates) {
            this.certificates = certificates;
            this.C = certificates.trustManager();
        }

        public SSLSocketFactory j() {
            return certificates.sslSocketFactory();
        }
    }

    private final HandshakeCertificates.Builder builder = new HandshakeCertificates.Builder();

    public void a(X509Certificate certificate) {
        builder.addTrustedCertificate(certificate);
    }

    public Built b() {
        return new Built(builder.build());
    }
}
