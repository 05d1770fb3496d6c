/*
 * Sends advertising and connection reports as JSON to a backend over HTTPS, records named
 * analytics events, looks up IP details and formats a second count as hours and minutes. Every
 * report method follows one path: it serializes the argument to JSON, wraps it in a request body,
 * and POSTs it through an OkHttp client that trusts only the embedded certificate. The call is
 * enqueued, so the caller's thread never waits for the response. Each report passes ReportCallback
 * a different number from 0 to 4, which identifies the endpoint it came from. The only mutable
 * shared state is the cached analytics instance, which is filled on the first event.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.internal.measurement.LogEventTask
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.mitania.soulvpn.bean.ADEcpmBean
import com.mitania.soulvpn.bean.ConnectedBean
import com.mitania.soulvpn.bean.LogBean
import com.mitania.soulvpn.bean.RequestADBean
import java.security.GeneralSecurityException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.NoSuchElementException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.tls.HandshakeCertificates
import okio.Buffer

object AdTracker {
    /**
     * Stays null until logEvent first runs with a Context, and logEvent reuses it once set.
     */
    var analytics: FirebaseAnalytics? = null

    // The only certificate trusted for the reporting endpoints
    @JvmField
    val certificate: X509Certificate =
        try {
            // Parses the PEM text into certificates; trimMargin strips each line's indentation up
            // to the pipe so the parser sees standard PEM lines.
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificates =
                certificateFactory.generateCertificates(
                    Buffer()
                        .writeUtf8(
                            """-----BEGIN CERTIFICATE-----
                                |MIIE5zCCA8+gAwIBAgISA2AI9HaKXTksvYUP+ZT0YH7YMA0GCSqGSIb3DQEBCwUA
                                |MDMxCzAJBgNVBAYTAlVTMRYwFAYDVQQKEw1MZXQncyBFbmNyeXB0MQwwCgYDVQQD
                                |EwNSMTEwHhcNMjQwNjEzMDUzMjUxWhcNMjQwOTExMDUzMjUwWjAWMRQwEgYDVQQD
                                |Ewtzb3VsdnBuLm9yZzCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBANPU
                                |07jA2tE1+bz6BlHjNCuV4NNOgQH9LkUeDacM0S5XvoGtHh76e8ZylrXeUM+KqANq
                                |zuPY/0ga4HfPiPrSiC1i/WqBRRSQ78yi1BS395odptKhro9NRwo+e/nOGieXFboG
                                |Fh81+3t4ZKiecC8KwWBLQwUuhHUN36oUAyzdsgpim2oV32nha3EiV29HroBW9hOk
                                |14Bli/EdQK8eF8OD8kUBuRojYmowY/DaHrTLG31azhtt1xV9Eps4S3+5MkoEcaQx
                                |fJwo0BnT5Aw8AQ8I9gh9eJ7acdhBml4DLsxLZ5KjpE67ROniAEKPcOhAjzBkN9+q
                                |14s2sINBTZe8pWmQDpUCAwEAAaOCAhAwggIMMA4GA1UdDwEB/wQEAwIFoDAdBgNV
                                |HSUEFjAUBggrBgEFBQcDAQYIKwYBBQUHAwIwDAYDVR0TAQH/BAIwADAdBgNVHQ4E
                                |FgQUbIrpoImoXg+p248ttPFdwN+dOmowHwYDVR0jBBgwFoAUxc9GpOr0w8B6bJXE
                                |LbBeki8m47kwVwYIKwYBBQUHAQEESzBJMCIGCCsGAQUFBzABhhZodHRwOi8vcjEx
                                |Lm8ubGVuY3Iub3JnMCMGCCsGAQUFBzAChhdodHRwOi8vcjExLmkubGVuY3Iub3Jn
                                |LzAWBgNVHREEDzANggtzb3VsdnBuLm9yZzATBgNVHSAEDDAKMAgGBmeBDAECATCC
                                |AQUGCisGAQQB1nkCBAIEgfYEgfMA8QB3AEiw42vapkc0D+VqAvqdMOscUgHLVt0s
                                |gdm7v6s52IRzAAABkBBMkBwAAAQDAEgwRgIhAJM6hEh1RFe7L+B32lK2oQ0jK2ia
                                |jQq83eQWwrxx5maMAiEAtYpmSHPsCUSS5YZ+h2KnVODvkrV4y+fmiCiHaVyBaJMA
                                |dgA/F0tP1yJHWJQdZRyEvg0S7ZA3fx+FauvBvyiF7PhkbgAAAZAQTJAhAAAEAwBH
                                |MEUCIQCgTvvas/Vpt/JMZOMQqnSg/8ZDEgdhLIDaFgfXBWuO8AIgOJ0CTEkMViEn
                                |+4gxGK4q/x7U1J946O/vpT3Irv1lBb0wDQYJKoZIhvcNAQELBQADggEBABXAhf7o
                                |ULvM5BZMK17x0Xg6FtLgof6jV05bhk1Ov7L6b1oOknARSie9WJd2QGtifRilmGS4
                                |BKzcSfff9gvaBnoEiMDQIiBmwffoHYiWsaAPJiYu+X/s5LAtbU6BEl41YXY2/qIL
                                |03+z1ZdGchuAjxCn4cqVHlT13j99FtG/PUdQ1PLj4+RhIrsAYNal24lJLeWiknSv
                                |hf7VKUagmVyrBg5YxF6XwC5N0XrcHLX+lTkW65kADdD6eG+iJUxGk3ZaVAJgljhl
                                |/FJFUMY/I4VZ1FW0pnk7spsCcEaeKypQq1AAtNlmqN3hdLz3Kyy5ztqCvUe+yfOM
                                |ysCx/oTLV1hAqTo=
                                |-----END CERTIFICATE-----""".trimMargin(),
                        ).inputStream(),
                )
            // Only the first certificate in the block is kept; an empty result makes first()
            // throw, and that is reported as a decoding failure below.
            certificates.first() as X509Certificate
        } catch (e: NoSuchElementException) {
            // Each of the three failure types is rethrown as IllegalArgumentException with its
            // cause attached. This initializer runs when the object is first touched, so a failure
            // here leaves every member of the object unusable.
            throw IllegalArgumentException("failed to decode certificate", e)
        } catch (e: IllegalArgumentException) {
            throw IllegalArgumentException("failed to decode certificate", e)
        } catch (e: GeneralSecurityException) {
            throw IllegalArgumentException("failed to decode certificate", e)
        }

    @JvmStatic
    fun fetchIpInfo(ip: String) {
        // Uses a default client with platform trust rather than the pinned certificate. The GET
        // runs asynchronously, and both the response and the given ip go to IpInfoCallback.
        OkHttpClient
            .Builder()
            .build()
            .newCall(
                Request
                    .Builder()
                    .url("https://ipinfo.io/json")
                    .build(),
            ).enqueue(IpInfoCallback(ip))
    }

    /**
     * Returns hours and minutes as two-digit text. For example, 3725 gives hour 1 and remainder
     * 125, so the result is "01h 02min". Any value under 3600, such as 125, takes the else branch
     * and gives "00h 02min".
     */
    @JvmStatic
    fun formatDuration(duration: Int): String {
        val hour: Int
        val minute: String
        val second: Int
        val tempDuration: Int
        if (duration >= 3600) {
            hour = duration / 3600
            tempDuration = duration % 3600
            // Hours of 100 or more are printed without padding, so 360000 gives "100h 00min".
            minute =
                if (hour < 10) {
                    "0$hour"
                } else {
                    hour.toString()
                }
        } else {
            minute = "00"
            tempDuration = duration
        }
        // Counts the whole minutes left after the hours are removed; the leftover seconds go into
        // second.
        val remain = tempDuration / 60
        second = tempDuration % 60
        val minuteStr = if (remain < 10) "0$remain" else remain.toString()
        // Seconds are not part of the returned text
        val secondStr = if (second < 10) "0$second" else second.toString()
        return "${minute}h ${minuteStr}min"
    }

    @JvmStatic
    fun reportAdValue(adEcpmBean: ADEcpmBean) {
        // The trust set holds only the embedded certificate and no platform authorities, so the
        // TLS handshake succeeds only when the server's chain validates against it.
        val builder = HandshakeCertificates.Builder()
        builder.addTrustedCertificate(certificate)
        val certificates = builder.build()
        // A fresh client is built on every call, so no connections or trust state carry over
        // between reports.
        val httpClient =
            OkHttpClient
                .Builder()
                .sslSocketFactory(
                    certificates.sslSocketFactory(),
                    certificates.trustManager,
                ).build()
        httpClient
            .newCall(
                Request
                    .Builder()
                    .url("https://backend.example/system/adValue")
                    .apply {
                        // Serializes the bean with a new default Gson instance, and post() turns
                        // the builder into a POST with this JSON body.
                        Gson()
                            .toJson(adEcpmBean)
                            .toRequestBody("application/json".toMediaType())
                            .let {
                                post(it)
                            }
                    }.build(),
            ).enqueue(ReportCallback(0))
    }

    /**
     * Follows the same pinned POST path as reportAdValue, sending the connection bean to the
     * adConnect endpoint with callback number 1.
     */
    @JvmStatic
    fun reportConnected(connectedBean: ConnectedBean) {
        val builder = HandshakeCertificates.Builder()
        builder.addTrustedCertificate(certificate)
        val certificates = builder.build()
        val httpClient =
            OkHttpClient
                .Builder()
                .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
                .build()
        httpClient
            .newCall(
                Request
                    .Builder()
                    .url("https://backend.example/system/adConnect")
                    .apply {
                        Gson()
                            .toJson(connectedBean)
                            .toRequestBody("application/json".toMediaType())
                            .let {
                                post(it)
                            }
                    }.build(),
            ).enqueue(ReportCallback(1))
    }


    /**
     * Follows the same path to the v2 log endpoint with callback number 2; reportRawLog posts to
     * the unversioned log endpoint instead.
     */
    @JvmStatic
    fun reportLog(logBean: LogBean) {
        val builder = HandshakeCertificates.Builder()
        builder.addTrustedCertificate(certificate)
        val certificates = builder.build()
        val httpClient =
            OkHttpClient
                .Builder()
                .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
                .build()
        httpClient
            .newCall(
                Request
                    .Builder()
                    .url("https://backend.example/system/v2/adLog")
                    .apply {
                        Gson()
                            .toJson(logBean)
                            .toRequestBody("application/json".toMediaType())
                            .let {
                                post(it)
                            }
                    }.build(),
            ).enqueue(ReportCallback(2))
    }

    @JvmStatic
    fun logEvent(
        ctx: Context,
        e_Name: String,
    ) {
        // The instance is created from the given Context only once, and later calls ignore ctx.
        if (analytics == null) {
            analytics = FirebaseAnalytics.getInstance(ctx)
        }
        // The !! cannot fail on a single thread, because the branch above has just assigned the
        // instance returned by getInstance.
        val firebaseAnalytics = analytics!!
        val measurement = firebaseAnalytics.measurement
        // Builds the task with the event name set and its other arguments null or false, then
        // hands it to the measurement object to run.
        measurement.execute(LogEventTask(measurement, null, e_Name, null, false))
    }

    @JvmStatic
    fun reportRawLog(log: String) {
        val builder = HandshakeCertificates.Builder()
        builder.addTrustedCertificate(certificate)
        val certificates = builder.build()
        val httpClient =
            OkHttpClient
                .Builder()
                .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
                .build()
        httpClient
            .newCall(
                Request
                    .Builder()
                    .url("https://backend.example/system/adLog")
                    .apply {
                        // The string is sent unchanged and skips Gson, so the caller must already
                        // supply JSON text to match the declared media type; this report uses
                        // callback number 3.
                        log
                            .toRequestBody("application/json".toMediaType())
                            .let {
                                post(it)
                            }
                    }.build(),
            ).enqueue(ReportCallback(3))
    }


    /**
     * Follows the same pinned path for ad show records, posting to adShow with callback number 4.
     */
    @JvmStatic
    fun reportAdShow(requestADBean: RequestADBean) {
        val builder = HandshakeCertificates.Builder()
        builder.addTrustedCertificate(certificate)
        val certificates = builder.build()
        val httpClient =
            OkHttpClient
                .Builder()
                .sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
                .build()
        httpClient
            .newCall(
                Request
                    .Builder()
                    .url("https://backend.example/system/adShow")
                    .apply {
                        Gson()
                            .toJson(requestADBean)
                            .toRequestBody("application/json".toMediaType())
                            .let {
                                post(it)
                            }
                    }.build(),
            ).enqueue(ReportCallback(4))
    }
}
