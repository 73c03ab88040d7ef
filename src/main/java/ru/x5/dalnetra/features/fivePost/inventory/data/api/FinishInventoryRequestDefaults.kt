/*
 * Shared (HttpRequestBuilder) -> Unit instance; invoking it changes nothing on the given request
 * builder.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api

import io.ktor.client.request.HttpRequestBuilder

object FinishInventoryRequestDefaults : (HttpRequestBuilder) -> Unit {
    // No extra request configuration.
    override fun invoke(requestBuilder: HttpRequestBuilder) {
    }
}
