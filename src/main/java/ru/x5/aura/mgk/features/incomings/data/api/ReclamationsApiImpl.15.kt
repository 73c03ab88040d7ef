package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationSearchGoodsRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationSearchGoodsResponse

/**
 * Reclamation endpoints, sent through the gkClient inherited from BaseApiImpl.
 */
class ReclamationsApiImpl : BaseApiImpl(), ReclamationsApi {

    /**
     * The response is read as Unit, so whatever body it carries is discarded.
     */
    override suspend fun deleteTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        tobaccoCis: String,
    ) {
        // The stamp to delete is passed as the "tobaccoCis" query parameter
        gkClient.delete(Urls.tobaccoCises(reclamationId, palletId, positionId)) {
            setup(listOf("tobaccoCis" to tobaccoCis))
        }.body<Unit>()
    }

    override suspend fun searchReclamationGoodsItems(
        reclamationId: Long,
        palletId: Long,
        request: ReclamationSearchGoodsRequest,
    ): List<ReclamationSearchGoodsResponse> {
        return gkClient.post(
            Urls.itemSearches(reclamationId, palletId),
        ) {
            // No extra parameters here, but setup still runs so this request is configured like
            // the delete call.
            setup(emptyList())
            setBody(request)
        }.body()
    }

}
