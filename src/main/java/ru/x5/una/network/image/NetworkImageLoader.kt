/*
 * Wraps a Coil ImageLoader so that requests sent through enqueue or execute are rebuilt first: an
 * Origin header is added, and matching backend URLs also get a Bearer Authorization header. All
 * other ImageLoader members go straight to the wrapped loader. The environment and token providers
 * are resolved lazily from Koin.
 */
package ru.x5.una.network.image

import android.content.Context
import coil3.ImageLoader
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.Disposable
import coil3.request.ImageRequest
import coil3.request.ImageResult
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.una.providers.environment.provider.EnvironmentProvider
import ru.x5.una.providers.token.provider.TokensProvider
import java.net.URL

private const val IR_ORIGIN_HEADER = "Origin"

private const val IR_AUTHORIZATION_HEADER = "Authorization"

private const val IR_ORIGIN_HEADER_VALUE = "UNA"

internal class NetworkImageLoader(
    private val context: Context,
    private val coilImageLoader: ImageLoader = ImageLoader(context)
) : ImageLoader by coilImageLoader, KoinComponent {

    private val environmentProvider: EnvironmentProvider by inject()
    private val tokensProvider: TokensProvider by inject()

    override fun enqueue(request: ImageRequest): Disposable {
        return coilImageLoader.enqueue(interceptRequest(request))
    }

    override suspend fun execute(request: ImageRequest): ImageResult {
        return coilImageLoader.execute(interceptRequest(request))
    }

    private fun interceptRequest(request: ImageRequest): ImageRequest {
        // Starts from the caller's existing headers, so they are kept, and adds Origin to them.
        val requestBuilder: ImageRequest.Builder = request.newBuilder(context).httpHeaders(
            request.httpHeaders.newBuilder()
                .add(IR_ORIGIN_HEADER, IR_ORIGIN_HEADER_VALUE)
                .build()
        )

        addAuthorizationHeaderIfNeeded(requestBuilder, request)

        return requestBuilder.build()
    }

    // The bearer token is attached only to requests aimed at the current backend host.
    private fun addAuthorizationHeaderIfNeeded(
        requestBuilder: ImageRequest.Builder,
        request: ImageRequest
    ): ImageRequest.Builder {
        val requestData = request.data
        // Only String data beginning with "http" qualifies, which also covers "https"; a Uri or
        // any other data type never gets a token.
        val isDataAUrl = requestData is String && requestData.startsWith("http")

        if (!isDataAUrl) return requestBuilder

        val requestHost = URL(requestData).host
        val tokens = tokensProvider.getBlocking()
        val currentMrmHost = environmentProvider.environment.backendURL.host

        return if (requestHost == currentMrmHost) {
            // The builder is built once to read back the headers set so far, including Origin, so
            // Authorization is added alongside them instead of replacing them.
            val headersBuilder = requestBuilder.build().httpHeaders.newBuilder()

            // With no Keycloak tokens, the header is still sent as "Bearer " with an empty value.
            requestBuilder.httpHeaders(
                headersBuilder
                    .add(IR_AUTHORIZATION_HEADER, "Bearer ${tokens.keycloakTokens?.accessToken ?: ""}")
                    .build()
            )
        } else {
            requestBuilder
        }
    }
}
