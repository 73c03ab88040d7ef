// Stand-in for compose-webview-multiplatform's cookies, handing on to android.webkit.CookieManager.
package com.multiplatform.webview.cookie

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class Cookie(
    val name: String,
    val value: String,
    val domain: String? = null,
    val path: String? = null,
    val expiresDate: Long? = null,
    val isSessionOnly: Boolean = false,
    val sameSite: HTTPCookieSameSitePolicy? = null,
    val isSecure: Boolean? = null,
    val isHttpOnly: Boolean? = null,
    val maxAge: Long? = null,
) {
    enum class HTTPCookieSameSitePolicy { NONE, LAX, STRICT }

    /** The Set-Cookie form of this cookie. */
    override fun toString(): String = buildString {
        append("$name=$value")
        domain?.let { append("; Domain=$it") }
        path?.let { append("; Path=$it") }
        expiresDate?.let { append("; Expires=").append(java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("GMT") }.format(java.util.Date(it))) }
        maxAge?.let { append("; Max-Age=$it") }
        sameSite?.let { append("; SameSite=").append(it.name.lowercase().replaceFirstChar(Char::uppercase)) }
        if (isSecure == true) append("; Secure")
        if (isHttpOnly == true) append("; HttpOnly")
    }
}

interface CookieManager {
    suspend fun setCookie(url: String, cookie: Cookie)
    suspend fun getCookies(url: String): List<Cookie>
    suspend fun removeAllCookies()
}

object AndroidCookieManager : CookieManager {
    private val manager get() = android.webkit.CookieManager.getInstance()

    override suspend fun setCookie(url: String, cookie: Cookie) {
        suspendCancellableCoroutine { cont -> manager.setCookie(url, cookie.toString()) { cont.resume(Unit) } }
        manager.flush()
    }

    override suspend fun getCookies(url: String): List<Cookie> =
        manager.getCookie(url).orEmpty().split(";").mapNotNull { part ->
            val pair = part.trim().split("=", limit = 2)
            if (pair.size == 2 && pair[0].isNotEmpty()) Cookie(pair[0], pair[1]) else null
        }

    override suspend fun removeAllCookies() {
        suspendCancellableCoroutine { cont -> manager.removeAllCookies { cont.resume(Unit) } }
    }
}
