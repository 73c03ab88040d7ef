package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletBoxExciseStampSetResponse

class ReclamationsApiImpl : BaseApiImpl(), ReclamationsApi {

    // Sets the excise stamp of a pallet box and reads the list of stamp set responses from the reply.
    override suspend fun putReclamationPalletBoxExciseStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        boxId: Long,
        exciseStamp: ReclamationPalletBoxExciseStampResponse
    ): List<ReclamationPalletBoxExciseStampSetResponse> = gkClient.put {
        // The box is addressed by reclamation, pallet, position and box ids, and positionId is a
        // String while the others are Long.
        url(ReclamationsApi.Urls.boxExciseStamps(reclamationId, palletId, positionId, boxId))
        setup(this, emptyList())
        // The reply is read as a list of set results, not a single object.
        setBody(exciseStamp)
    }.body()
}
