/*
 * Singleton implementing (HttpRequestBuilder) -> Unit whose invoke applies no settings to the
 * request builder.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api

import io.ktor.client.request.HttpRequestBuilder

object GetPointInfoRequestDefaults : (HttpRequestBuilder) -> Unit {
    // No extra request configuration.
    override fun invoke(requestBuilder: HttpRequestBuilder) {
    }
}
