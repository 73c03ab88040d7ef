package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CisRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SearchPositionRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SearchPositionResponse

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    /**
     * claimId only selects the URL; the search criteria travel in the request body.
     */
    override suspend fun searchPositions(
        claimId: Long,
        request: SearchPositionRequest
    ): List<SearchPositionResponse> = gkClient.post(GoodsReturnApi.Urls.shipmentsRequestItemSearches(claimId)) {
        setup(this, emptyList())
        setBody(request)
    }.body()

    override suspend fun markCisPosition(claimId: Long, positionId: Long, request: CisRequest) {
        gkClient.post(GoodsReturnApi.Urls.shipmentsRequestPositionCises(claimId, positionId)) {
            setup(this, emptyList())
            setBody(request)
            // Marking may take longer than the client's default timeout
            timeout {
                // This is 90 seconds and applies only to this call; other requests keep the
                // client's configured timeout.
                requestTimeoutMillis = 90_000L
            }
        }.body<Unit>()
    }
}
