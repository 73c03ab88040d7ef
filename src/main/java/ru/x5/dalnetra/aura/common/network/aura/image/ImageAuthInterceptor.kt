/*
 * Adds an Origin header to every request passing through it. If the request has no Authorization
 * header yet, it also adds a Bearer header built from the stored access token. Any 401 that
 * results is left to ImageAuthAuthenticator.
 */
package ru.x5.dalnetra.aura.common.network.aura.image

import okhttp3.Interceptor
import okhttp3.Response
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

class ImageAuthInterceptor(
    private val tokensStorage: TokensStorage
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder().apply {
            header(IMAGE_ORIGIN_HEADER, ImageAuthHeaderPolicy.originValue())
            val existingAuthorization = original.header(IMAGE_AUTHORIZATION_HEADER)
            // The token is read only when no Authorization header is present. intercept cannot
            // suspend, so the storage read is awaited inline.
            val accessToken = if (existingAuthorization.isNullOrBlank()) {
                runBlocking {
                    tokensStorage.getToken("TOKEN_KEYCLOAK_ACCESS")
                }
            } else {
                null
            }
            when (
                val attach = ImageAuthHeaderPolicy.attach(
                    existingAuthorization = existingAuthorization,
                    accessToken = accessToken
                )
            ) {
                is ImageBearerAttach.Bearer -> header(IMAGE_AUTHORIZATION_HEADER, attach.headerValue)
                // Both skip cases leave the request as built so far, which means only the Origin
                // header was changed.
                ImageBearerAttach.SkipExistingAuthorization,
                ImageBearerAttach.SkipMissingToken -> Unit
            }
        }.build()
        return chain.proceed(request)
    }
}
