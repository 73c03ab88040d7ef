package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import ru.x5.aura.mgk.common.data.api.BaseApiImpl

internal class GoodsReturnApiImpl : GoodsReturnApi, BaseApiImpl() {

    /**
     * Reading the body as Unit waits for the response and discards its content, so callers get no
     * payload.
     */
    override suspend fun deleteGoodsReturnClaim(claimId: Long): Unit =
        gkClient.delete(GoodsReturnApi.Urls.shipmentsRequest(claimId)) {
            setup(emptyList())
        }.body()

    override suspend fun deleteGoodsReturnPosition(claimId: Long, positionId: Long): Unit =
        gkClient.delete(GoodsReturnApi.Urls.shipmentsRequestPosition(claimId, positionId)) {
            setup(emptyList())
        }.body()
}
