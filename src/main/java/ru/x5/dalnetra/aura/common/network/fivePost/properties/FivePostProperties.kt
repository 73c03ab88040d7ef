/*
 * Groups the OMS connection settings (a header name and value, the main URL, and socket and
 * connect timeouts in milliseconds) with the properties response.
 */
package ru.x5.dalnetra.aura.common.network.fivePost.properties

import io.ktor.http.Url
import ru.x5.dalnetra.aura.common.network.fivePost.api.FivePostPropertiesResponse

data class FivePostProperties(
    val omsHeaderName: String,
    val omsHeaderValue: String,
    val omsMainUrl: Url,
    val socketTimeoutMillis: Long,
    val connectTimeoutMillis: Long,
    val response: FivePostPropertiesResponse,
)
