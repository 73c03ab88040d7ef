package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.Json
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.AddPositionRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.UpdatePositionRequest

/**
 * gkClient overrides a BaseApiImpl property, and errorApi and status go to the BaseApiImpl
 * constructor, so the shared request setup runs against this same client.
 */
internal class GoodsReturnApiImpl(

    override val gkClient: HttpClient,
    private val jsonSerializer: Json,
    private val errorApi: ErrorApi,
    private val status: (ApiStatus) -> Unit
) : BaseApiImpl(errorApi, status), GoodsReturnApi {

    // POST the new position to the claim's positions endpoint; the response body is read as Unit.
    override suspend fun addGoodsReturnPosition(claimId: Long, request: AddPositionRequest) {
        val response = gkClient.post(GoodsReturnApi.Urls.shipmentsRequestPositions(claimId)) {
            // Hands this request builder to the shared BaseApiImpl setup with an empty list, so no
            // extra items are added.
            setup(this, emptyList())
            setBody(request)
        }
        // Nothing is returned, so callers only learn whether the call completed.
        response.body<Unit>()
    }

    // PATCH an existing position of the claim; the response body is read as Unit.
    override suspend fun updateGoodsReturnPosition(
        claimId: Long,
        positionId: Long,
        request: UpdatePositionRequest
    ) {
        val response = gkClient.patch(GoodsReturnApi.Urls.shipmentsRequestPosition(claimId, positionId)) {
            setup(this, emptyList())
            setBody(request)
        }
        response.body<Unit>()
    }
}
