package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingCisRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingCisResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionItemResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableItemRequest

// Requests that add CIS codes and barcode-markable alcohol items to an incoming.
class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {


    override suspend fun addCis(incomingId: Long, cisInfo: IncomingCisRequest): IncomingCisResponse {
        // body() takes its parse type from the declared return type, so changing that type changes
        // how the reply is read.
        return gkClient.post {
            url(IncomingsApi.Urls.cises(incomingId))
            setup(queries = emptyList())
            setBody(cisInfo)
        }.body()
    }

    override suspend fun addBarcodeMarkableAlcohol(
        incomingId: Long,
        request: MarkableItemRequest,
    ): MarkableAlcoholPositionItemResponse {
        return gkClient.post {
            // The request goes to the incoming's item-search URL, and the reply is parsed as
            // MarkableAlcoholPositionItemResponse.
            url(IncomingsApi.Urls.itemSearch(incomingId))
            setup(queries = emptyList())
            setBody(request)
        }.body()
    }
}
