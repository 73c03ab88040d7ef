package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionActualQuantityRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionItemResponse

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    /**
     * Saves the actual quantity of a markable alcohol position for an incoming:
     * sends a POST request and reads the typed response body.
     */
    override suspend fun saveMarkableAlcoholPositionActualQuantity(
        incomingId: Long,
        request: MarkableAlcoholPositionActualQuantityRequest,
    ): MarkableAlcoholPositionItemResponse {
        // The reply is decoded into MarkableAlcoholPositionItemResponse, and Ktor throws rather
        // than returning a partial object if the body cannot be converted to that type.
        return gkClient.post(IncomingsApi.Urls.actualQuantityMarkable(incomingId)) {
            // The shared BaseApiImpl setup runs before setBody, so the request body is added after
            // that common configuration.
            setup(this, emptyList())
            setBody(request)
        }.body<MarkableAlcoholPositionItemResponse>()
    }
}
