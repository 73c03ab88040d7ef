package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.CreateGoodsReturnClaimRequest
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimResponse

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {
    // desc: Разбить заявку на возврат
    // fun: splitGoodsReturnClaim
    override suspend fun splitGoodsReturnClaim(
        claimId: Long,
    ): List<GoodsReturnClaimResponse> {
        // PUT carries no body: the claim is chosen only by claimId in the URL, and the reply lists
        // the claims that result from the split.
        val response = gkClient.put(GoodsReturnApi.Urls.shipmentsRequestSplit(claimId)) {
            setup(this, emptyList())
        }

        // Decoding throws if the reply cannot be read as a list of claims.
        return response.body<List<GoodsReturnClaimResponse>>()
    }

    // desc: Создать заявку на возврат
    // fun: createGoodsReturnClaim
    override suspend fun createGoodsReturnClaim(
        body: CreateGoodsReturnClaimRequest,
    ): GoodsReturnClaimResponse {
        val response = gkClient.post(GoodsReturnApi.Urls.shipmentsRequests()) {
            setup(this, emptyList())
            // The request object is the whole POST body.
            setBody(body)
        }

        return response.body<GoodsReturnClaimResponse>()
    }

}
