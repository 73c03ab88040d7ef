/*
 * Singleton function object for request configuration whose invoke leaves the HttpRequestBuilder
 * unchanged.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api

import io.ktor.client.request.HttpRequestBuilder

object CancelInventoryRequestDefaults : (HttpRequestBuilder) -> Unit {
    // No extra request configuration.
    override fun invoke(requestBuilder: HttpRequestBuilder) {
    }
}
