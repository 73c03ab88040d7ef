@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.network.gk.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.nio.charset.StandardCharsets
import okhttp3.Dns

private const val GK_HTTP_FIX_DOMAIN = "gk-http-fix.local"

internal actual fun getPlatformInternalGkHttpClient(): HttpClient {
    return HttpClient(OkHttp) {
        engine {
            config {
                // Заменяем хост на его hex-представление внутри домена GK_HTTP_FIX_DOMAIN
                addInterceptor { chain ->
                    val originalRequest = chain.request()
                    val originalHost = originalRequest.url.host

                    // Each UTF-8 byte becomes two lowercase hex digits, so host "ab" becomes
                    // "6162.gk-http-fix.local". Long hex is split into dot-separated labels of at most
                    // 62 characters. decodeHex below reverses this after the dots are removed.
                    val safeHost = originalHost.toByteArray(StandardCharsets.UTF_8)
                        .joinToString("") { "%02x".format(it) }
                        .chunked(62)
                        .joinToString(".")
                        .let { "$it.$GK_HTTP_FIX_DOMAIN" }

                    val newUrl = originalRequest.url.newBuilder().host(safeHost).build()
                    chain.proceed(originalRequest.newBuilder().url(newUrl).build())
                }
                // Runs after the rewrite above, so the URL still carries the masked host; only the
                // Host header is given the real name.
                addNetworkInterceptor { chain ->
                    val request = chain.request()
                    val maskedHost = request.url.host

                    if (maskedHost.endsWith(".$GK_HTTP_FIX_DOMAIN")) {
                        val hexHost = maskedHost.removeSuffix(".$GK_HTTP_FIX_DOMAIN").replace(".", "")
                        val realHost = decodeHex(hexHost)
                        val port = request.url.port

                        // Восстанавливаем: если порт стандартный, пишем только домен, если нет — домен с портом
                        val hostHeaderValue = when (port) {
                            80, 443 -> realHost
                            else -> "$realHost:$port"
                        }

                        val cleanRequest = request.newBuilder()
                            .header("Host", hostHeaderValue)
                            .build()
                        chain.proceed(cleanRequest)
                    } else {
                        chain.proceed(request)
                    }
                }
                // Socket connects to the decoded host or IP, because the masked name itself never
                // resolves.
                dns { hostname ->
                    if (hostname.endsWith(".$GK_HTTP_FIX_DOMAIN")) {
                        val hexHost = hostname.removeSuffix(".$GK_HTTP_FIX_DOMAIN").replace(".", "")
                        val realHostOrIp = decodeHex(hexHost) // Здесь может быть IP-адрес

                        // Dns.SYSTEM.lookup безопасно пропустит прямой IP-адрес дальше до коннекта сокета
                        Dns.SYSTEM.lookup(realHostOrIp)
                    } else {
                        Dns.SYSTEM.lookup(hostname)
                    }
                }
            }
        }
    }
}

// Хелпер для раскодирования
private fun decodeHex(hex: String): String {
    // Expects even-length hex: an odd length makes substring throw, and a non-hex pair makes toInt
    // throw.
    val bytes = ByteArray(hex.length / 2)
    for (i in 0 until hex.length step 2) {
        bytes[i / 2] = hex.substring(i, i + 2).toInt(16).toByte()
    }
    return String(bytes, StandardCharsets.UTF_8)
}
