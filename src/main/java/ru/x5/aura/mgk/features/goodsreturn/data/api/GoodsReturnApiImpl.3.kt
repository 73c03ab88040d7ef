package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import ru.x5.aura.mgk.common.data.api.BaseApiImpl

internal class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    // Deletes a CIS code from a position of a goods return claim.
    override suspend fun deleteGoodsReturnPositionCis(
        claimId: Long,
        positionId: Long,
        cis: String?,
        deleteBlockConfirmed: Boolean?,
    ) {
        // The response is read as Unit, so the call returns nothing and completes only after the
        // server answers.
        return gkClient
            .delete(urlString = GoodsReturnApi.Urls.shipmentsRequestPositionCises(claimId, positionId)) {
                // cis and deleteBlockConfirmed are sent as query parameters; the DELETE request
                // has no body.
                setup(
                    queries = listOf(
                        "cis" to cis,
                        "deleteBlockConfirmed" to deleteBlockConfirmed,
                    ),
                )
            }
            .body<Unit>()
    }

}
