/*
 * Singleton (HttpRequestBuilder) -> Unit implementation with an empty invoke that leaves the
 * request untouched.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api

import io.ktor.client.request.HttpRequestBuilder

object GetUnscannedParcelsRequestDefaults : (HttpRequestBuilder) -> Unit {
    // No extra request configuration.
    override fun invoke(requestBuilder: HttpRequestBuilder) {
    }
}
