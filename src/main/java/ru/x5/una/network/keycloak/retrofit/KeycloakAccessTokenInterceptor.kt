/*
 * Adds an Authorization header carrying the stored access token, as "Bearer <token>", to each
 * request passing through and replaces any value already set; with no stored access token the
 * request proceeds unchanged.
 */
package ru.x5.una.network.keycloak.retrofit

import okhttp3.Interceptor
import okhttp3.Response
import ru.x5.una.providers.token.provider.TokensProvider

class KeycloakAccessTokenInterceptor(
    private val tokensProvider: TokensProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return tokensProvider.getBlocking().keycloakTokens?.accessToken?.let { accessToken ->
            val newRequest = chain.request().newBuilder()
                .header(HEADER_AUTHORIZATION, "$TOKEN_TYPE $accessToken")
                .build()
            chain.proceed(newRequest)
        } ?: chain.proceed(chain.request())
    }
}
