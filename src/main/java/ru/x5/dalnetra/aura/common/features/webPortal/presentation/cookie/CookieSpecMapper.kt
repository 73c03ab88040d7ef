/*
 * Maps a cookie spec, page URL and token into a WebView cookie: name and SameSite come from the
 * spec, domain from the URL host, and value from the token, with path, Secure and HttpOnly fixed.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.cookie

import com.multiplatform.webview.cookie.Cookie

import io.ktor.http.Url

import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.CookieSameSite
import ru.x5.dalnetra.aura.common.features.webPortal.domain.model.CookieSpec

/**
 * Builds a web-portal WebView [Cookie] from a [CookieSpec] and an access token.
 */
internal object CookieSpecMapper {

    fun toCookie(spec: CookieSpec, url: String, token: String): Cookie {
        val markedUrl = Url(url)
        // For example "Bearer abc " becomes "abc"; a token without that prefix is only trimmed.
        val value = token.removePrefix("Bearer ").trim()
        return Cookie(
            name = spec.name,
            value = value,
            domain = markedUrl.host,
            path = "/",
            sameSite = spec.sameSite.toSameSitePolicy(),
            isSecure = true,
            isHttpOnly = true,
        )
    }

    /**
     * The when is exhaustive, so a new CookieSameSite value needs a mapping here.
     */
    private fun CookieSameSite.toSameSitePolicy(): Cookie.HTTPCookieSameSitePolicy =
        when (this) {
            CookieSameSite.None -> Cookie.HTTPCookieSameSitePolicy.NONE
            CookieSameSite.Lax -> Cookie.HTTPCookieSameSitePolicy.LAX
            CookieSameSite.Strict -> Cookie.HTTPCookieSameSitePolicy.STRICT
        }
}
