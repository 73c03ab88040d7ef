/*
 * Function object usable as a request-configuration argument; invoke returns without touching the
 * HttpRequestBuilder.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api

import io.ktor.client.request.HttpRequestBuilder

object GetShelfListRequestDefaults : (HttpRequestBuilder) -> Unit {
    // No extra request configuration.
    override fun invoke(requestBuilder: HttpRequestBuilder) {
    }
}
