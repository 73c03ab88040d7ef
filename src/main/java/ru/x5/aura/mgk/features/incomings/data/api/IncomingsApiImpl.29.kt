package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.patch

import ru.x5.aura.mgk.common.data.api.BaseApiImpl

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    // Sends the PATCH request for one alcohol position without CIS quantity
    // and reads the response body.
    override suspend fun takeOverMarkableAlcoholPositionWithoutCisQuantity(
        incomingId: Long,
        article: String
    ) {
        // Origin is always "MGK"; only the article changes per call.
        val queries =
            listOf("article" to article, "origin" to "MGK")
        // Reading the body as Unit discards any response content, so the call returns nothing.
        return gkClient
            .patch(IncomingsApi.Urls.withoutCisQuantityMarkable(incomingId)) {
                setup(queries)
            }.body<Unit>()
    }

    companion object
}
