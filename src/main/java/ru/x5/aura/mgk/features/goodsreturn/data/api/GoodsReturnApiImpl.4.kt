package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnPositionDeleteQuantityRequest

/**
 * HTTP client implementation of [GoodsReturnApi].
 */
class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {
    private companion object

    override suspend fun getGoodsReturnClaim(claimId: Long): GoodsReturnClaimResponse {
        val response = gkClient.get(GoodsReturnApi.Urls.shipmentsRequest(claimId)) {
            // Only this request passes the expand/contentType pair to setup; the patch call passes
            // none.
            setup(this, listOf("expand" to "contentType"))
        }
        // A 204 response carries no claim to return
        if (response.status == HttpStatusCode.NoContent) {
            // Callers get the same NullPointerException a null body cast would raise, so a missing
            // claim surfaces as an exception, never as a returned value.
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimResponse")
        }
        return response.body()
    }

    override suspend fun deleteGoodsReturnPositionQuantity(
        claimId: Long,
        positionId: Long,
        deleteQuantity: Int,
    ): Unit = gkClient.patch(GoodsReturnApi.Urls.shipmentsRequestPositionDeleteQuantity(claimId, positionId)) {
        setup(this, emptyList())
        // The body holds only the quantity to remove; the claim and position are identified by the
        // URL path.
        setBody(GoodsReturnPositionDeleteQuantityRequest(deleteQuantity))
    }.body()

}
