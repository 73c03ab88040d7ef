/*
 * Implements ReclamationsApi over the gkClient Ktor client inherited from BaseApiImpl: the URL is
 * built from the reclamation, pallet and position ids through ReclamationsApi.Urls, the request
 * object is posted and the reply is read back as a nullable response.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationTobaccoCisRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationTobaccoCisResponse

class ReclamationsApiImpl: ReclamationsApi, BaseApiImpl() {

    // Posts a tobacco stamp for a pallet position of a reclamation; the response body may be absent.
    override suspend fun addReclamationPalletExciseTobaccoStamp(
        reclamationId: Long,
        palletId: Long,
        positionId: String,
        request: ReclamationTobaccoCisRequest
    ): ReclamationTobaccoCisResponse? = gkClient.post(ReclamationsApi.Urls.tobaccoCises(reclamationId, palletId, positionId)) {
        // Applies the base class's shared request setup, passing an empty list, before the body is
        // attached.
        setup(this, emptyList())
        // The request object is placed as the POST body, and Ktor serializes it.
        setBody(request)
    }.body<ReclamationTobaccoCisResponse?>()
}
