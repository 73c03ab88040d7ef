/*
 * Reusable request-configuration function object; its invoke body is empty, so requests go out as
 * built.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api

import io.ktor.client.request.HttpRequestBuilder

object GetInventoryManualReasonsRequestDefaults : (HttpRequestBuilder) -> Unit {
    // No extra request configuration.
    override fun invoke(requestBuilder: HttpRequestBuilder) {
    }
}
