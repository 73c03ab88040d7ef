/*
 * Wraps two claim endpoints on the inherited gkClient: a GET reads a claim by id with related
 * sections expanded, and a PUT releases it. Both responses are deserialized into
 * GoodsReturnClaimResponse.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.GoodsReturnClaimResponse

internal class GoodsReturnApiImpl :
    GoodsReturnApi,
    BaseApiImpl() {

    // Loads the claim with its content type and positions expanded.
    // A 204 response fails the same way as a null body.
    override suspend fun getGoodsReturnClaimWithPositions(claimId: Long): GoodsReturnClaimResponse {
        val response = gkClient.get(GoodsReturnApi.Urls.shipmentsRequest(claimId)) {
            // The expand pair lists both related sections in one comma-separated value.
            setup(
                queries = listOf(
                    EXPAND to "contentType,positions"
                )
            )
        }
        if (response.status == HttpStatusCode.NoContent) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            return null as GoodsReturnClaimResponse
        }
        // Every status other than 204 reaches body(), which deserializes the payload into the
        // response type.
        return response.body()
    }

    // Releases the claim.
    override suspend fun applyGoodsReturnClaim(claimId: Long): GoodsReturnClaimResponse {
        return gkClient.put(GoodsReturnApi.Urls.shipmentsRequestRelease(claimId)) {
            // An empty query list is still passed, so setup runs for the PUT just as for the GET.
            setup(queries = emptyList())
        }.body()
    }

    private companion object {
        /**
         * Query parameter name that selects which related sections the GET includes.
         */
        private const val EXPAND = "expand"
    }
}
