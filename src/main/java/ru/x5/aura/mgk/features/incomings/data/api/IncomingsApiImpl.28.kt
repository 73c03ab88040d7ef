package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionQuantityWithoutCisRequest

// This file shows one part of the class IncomingsApiImpl: the suspend call that sends the
// quantity of a markable alcohol position without CIS codes and reads back the empty response.
// Members used from the rest of the class:
// val gkClient: HttpClient
// fun setup(builder: HttpRequestBuilder, queries: List<Pair<String, String>>)
class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {


    /**
     * Sends the quantity by PUT and returns nothing; reading the response as Unit means the call
     * finishes only once a response arrives.
     */
    override suspend fun setMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        request: MarkableAlcoholPositionQuantityWithoutCisRequest
    ) {
        gkClient.put(IncomingsApi.Urls.withoutCisQuantityMarkable(incomingId)) {
            // No query parameters are passed, since the incoming id goes in the path.
            setup(this, emptyList())
            setBody(request)
        }.body<Unit>()
    }
}
