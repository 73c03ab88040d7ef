package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.data.api

import io.ktor.client.request.HttpRequestBuilder

/**
 * Usable as a request configuration block; invoking it leaves the builder unchanged.
 */
internal object CloseBagFivePostRequestDefault : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        // No extra request configuration by default.
    }
}
