package ru.x5.dalnetra.aura.common.network.fivePost.request

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.AttributeKey

public val fivePostRequestKey: AttributeKey<FivePostRequest> = AttributeKey("FivePostRequest")

public fun HttpClient.fivePostRequest(
    fivePostRequest: FivePostRequest,
    block: HttpRequestBuilder.() -> Unit = {}
): HttpStatement {
    val requestBuilder = HttpRequestBuilder()
    // Set before block runs, so block can read or replace it; the request then carries it under
    // fivePostRequestKey.
    requestBuilder.attributes.put(fivePostRequestKey, fivePostRequest)
    block.invoke(requestBuilder)
    return HttpStatement(requestBuilder, this)
}
