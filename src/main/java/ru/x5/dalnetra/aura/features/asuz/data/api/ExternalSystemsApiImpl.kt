/*
 * Sends a POST through the injected HTTP client to the ASUZ token-exchange endpoint and
 * deserializes the response body into a TokensResponse. The request is built by hand: the method
 * is set, then path segments are appended, then the statement is executed and its body read with
 * explicit type information.
 */
package ru.x5.dalnetra.aura.features.asuz.data.api

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import ru.x5.dalnetra.aura.features.asuz.data.api.model.TokensResponse

internal class ExternalSystemsApiImpl(
  private val unaPrivateHttpClient: HttpClient,
) : ExternalSystemsApi {

  override suspend fun exchangeTokens(): TokensResponse {
    val builder = HttpRequestBuilder()
    builder.method = HttpMethod.Post
    builder.apply {
      url {
        // Segments are appended in call order, giving the relative path
        // token-exchange/api/external-systems/asuz/tokens.
        appendPathSegments("token-exchange")
        appendPathSegments("api")
        appendPathSegments("external-systems")
        appendPathSegments(EXTERNAL_SYSTEM_ASUZ)
        appendPathSegments("tokens")
      }
    }
    builder.method = HttpMethod.Post
    val response = HttpStatement(builder, unaPrivateHttpClient).execute()
    // If reflecting the full type throws, null is passed, so TypeInfo relies on the class alone.
    val type: KType? = try {
      typeOf<TokensResponse>()
    } catch (e: Throwable) {
      null
    }
    // A null body fails the non-null cast and throws instead of returning null.
    return response.call.bodyNullable(TypeInfo(TokensResponse::class, type)) as TokensResponse
  }
}
