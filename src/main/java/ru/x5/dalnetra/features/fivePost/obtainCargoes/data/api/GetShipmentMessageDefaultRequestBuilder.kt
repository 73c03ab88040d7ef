package ru.x5.dalnetra.features.fivePost.obtainCargoes.data.api

import io.ktor.client.request.HttpRequestBuilder

/**
 * A no-op request hook that leaves the shipment-message request unchanged.
 */
object GetShipmentMessageDefaultRequestBuilder : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        // настройка запроса по умолчанию ничего не меняет
    }
}
