/*
 * Supplies the Android OkHttp engine for the internal expl client, which routes each request
 * through a hex-encoded alias host under a fixed local suffix. An application interceptor rewrites
 * the URL host to the alias, and the network interceptor restores the real Host header. The custom
 * DNS resolver maps the alias back to the real name, so the connection still reaches the original
 * server. All three pieces rely on the same suffix and encoding.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.network.expl.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.Response

internal actual fun getPlatformInternalExplHttpClient(isSslPinningEnabled: Boolean): HttpClient {
    return HttpClient(OkHttp) {
        engine {
            config {
                addInterceptor { chain ->
                    val originalRequest = chain.request()
                    val hostStr = originalRequest.url.host

                    // Кодируем ASCII в HEX-строку
                    val hexHost = hostStr.toByteArray().joinToString("") { "%02x".format(it) }.chunked(63).joinToString(".")
                    val safeHost = "$hexHost.${EXPL_HTTP_FIX_DOMAIN}"

                    val newUrl = originalRequest.url.newBuilder().host(safeHost).build()

                    // Передаем проицессу этот запрос
                    val modifiedRequest = originalRequest.newBuilder().url(newUrl).build()
                    chain.proceed(modifiedRequest)
                }

                // Сетевой перехватчик исправления Host заголовка
                addNetworkInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request = chain.request()
                        val hostStr = request.url.host

                        if (hostStr.endsWith(".${EXPL_HTTP_FIX_DOMAIN}")) {
                            // The dots that were inserted as label separators are removed before
                            // decoding.
                            val hexHost = hostStr.removeSuffix(".$EXPL_HTTP_FIX_DOMAIN").replace(".", "")
                            val originalHost = decodeHex(hexHost)

                            val port = request.url.port

                            // Восстанавливеам хедер Host
                            val hostHeader = if (port == 80 || port == 443) {
                                originalHost
                            } else {
                                "$originalHost:$port"
                            }

                            val fixedRequest = request.newBuilder()
                                .header("Host", hostHeader)
                                .build()

                            return chain.proceed(fixedRequest)
                        }

                        // Requests whose host lacks the alias suffix pass through unchanged.
                        return chain.proceed(request)
                    }
                })

                // Резолвим IP-адреса с сервера именно по оригинальному субдомену (не по зашифрованному)
                dns { hostname ->
                    if (hostname.endsWith(".$EXPL_HTTP_FIX_DOMAIN")) {
                        val hexHost = hostname.removeSuffix(".$EXPL_HTTP_FIX_DOMAIN").replace(".", "")
                        val originalHost = decodeHex(hexHost)
                        Dns.SYSTEM.lookup(originalHost)
                    } else {
                        Dns.SYSTEM.lookup(hostname)
                    }
                }
            }
        }
    }
}

private const val EXPL_HTTP_FIX_DOMAIN = "expl-http-fix.local"

private fun decodeHex(hex: String): String {
    // Expects an even-length string of hex pairs; each pair such as "61" yields one byte, and the
    // bytes are read back as UTF-8.
    val bytes = ByteArray(hex.length / 2)
    for (i in 0 until hex.length step 2) {
        bytes[i / 2] = hex.substring(i, i + 2).toInt(16).toByte()
    }
    return String(bytes, Charsets.UTF_8)
}
