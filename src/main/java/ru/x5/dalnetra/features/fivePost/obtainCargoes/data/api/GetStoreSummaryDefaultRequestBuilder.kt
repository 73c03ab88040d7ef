package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api

import io.ktor.client.request.HttpRequestBuilder

/**
 * A no-op request hook that leaves the store-summary request unchanged.
 */
object GetStoreSummaryDefaultRequestBuilder : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        // настройка запроса по умолчанию ничего не меняет
    }
}
