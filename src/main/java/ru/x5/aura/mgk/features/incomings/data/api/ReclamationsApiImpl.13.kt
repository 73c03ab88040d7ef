package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletPositionResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQualityAddPositionRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQualityUpdatePositionRequest

internal class ReclamationsApiImpl : BaseApiImpl(),
    ReclamationsApi {

    /**
     * PATCH and the POST below use the same URL for a reclamation and pallet, so only the HTTP
     * method separates updating positions from adding them.
     */
    override suspend fun patchQualityPosition(
        reclamationId: Long,
        palletId: Long,
        positions: List<ReclamationQualityUpdatePositionRequest>
    ) = gkClient.patch(ReclamationsApi.Urls.qualityPositions(reclamationId, palletId)) {
        setup(this, emptyList())
        setBody(positions)
    }.body<Unit>()

    /**
     * Unlike the patch, which reads its response as Unit, this returns the positions from the
     * server's reply.
     */
    override suspend fun addQualityPositions(
        reclamationId: Long,
        palletId: Long,
        positions: List<ReclamationQualityAddPositionRequest>
    ): List<ReclamationPalletPositionResponse> =
        gkClient.post(ReclamationsApi.Urls.qualityPositions(reclamationId, palletId)) {
            setup(this, emptyList())
            setBody(positions)
        }.body<List<ReclamationPalletPositionResponse>>()

}
