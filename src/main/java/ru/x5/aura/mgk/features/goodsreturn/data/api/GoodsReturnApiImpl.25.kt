/*
 * Sends two goods return claim calls through the shared gkClient: a PATCH that updates a claim and
 * a PUT to the claim's prints URL. Each request is prepared by the base class setup with an empty
 * list, carries the given request as its body, and awaits the response as Unit.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimPrintRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.UpdateGoodsReturnClaimRequest

/**
 * Implementation of the goods return API. These calls update a goods return
 * claim and print one.
 */
class GoodsReturnApiImpl : GoodsReturnApi, BaseApiImpl() {

    override suspend fun updateGoodsReturnClaim(
        claimId: Long,
        request: UpdateGoodsReturnClaimRequest
    ) {
        // The claim id selects the target URL.
        gkClient.patch(GoodsReturnApi.Urls.shipmentsRequest(claimId)) {
            setup(this, emptyList())
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun printGoodsReturnClaim(
        claimId: Long,
        request: GoodsReturnClaimPrintRequest
    ) {
        // PUT, not PATCH, goes to the prints URL for the same claim id.
        gkClient.put(GoodsReturnApi.Urls.shipmentsRequestPrints(claimId)) {
            setup(this, emptyList())
            setBody(request)
        }.body<Unit>()
    }
}
