/*
 * OkHttp interceptor that rewrites each request's scheme and host to the current environment and
 * adds a Token authorization header from TokensProvider. When withoutTokenHeader is true, neither
 * the header nor the new URL is applied, and the request proceeds with only its method and body
 * set again.
 */
package ru.x5.mrm.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

import ru.x5.mrm.network.environment.EnvironmentProvider
import ru.x5.una.providers.token.provider.TokensProvider

private const val TOKEN_HEADER = "Authorization"
private const val TOKEN_PREFIX = "Token "

class BaseMrmInterceptor(
        private val tokensProvider: TokensProvider,
        private val environmentProvider: EnvironmentProvider,
        private val withoutTokenHeader: Boolean = false
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The result is null for a URL OkHttp cannot parse, and then the original URL is kept.
        val url = originalRequest.url.toUrl().toHttpUrlOrNull()
        val newHttpUrl = url?.newBuilder()
                ?.scheme(environmentProvider.environment.scheme)
                ?.host(environmentProvider.environment.host)
                ?.build()
        val requestBuilder = originalRequest.newBuilder()
        if (!withoutTokenHeader) {
            // No header is added when the backend token is null.
            tokensProvider.getBlocking().backendToken?.let {
                requestBuilder.addHeader(TOKEN_HEADER, "$TOKEN_PREFIX${normalizeToken(it)}")
            }
            newHttpUrl?.let {
                requestBuilder.url(it)
            }
        }

        val requestWithToken = requestBuilder
                .method(originalRequest.method, originalRequest.body)
                .build()

        return chain.proceed(requestWithToken)
    }

    /** Strips line breaks and surrounding whitespace from the token. */
    private fun normalizeToken(token: String): String {
        // OkHttp rejects header values containing CR or LF, so those characters are removed first.
        return token.replace(Regex("[\n\r]"), "").trim()
    }
}
