/*
 * Posts a pallet request for one reclamation through the gkClient inherited from BaseApiImpl and
 * decodes the reply as a list of single-message responses.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.common.data.api.model.SingleMessageResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationPalletRequest

class ReclamationsApiImpl(
) : BaseApiImpl(),
    ReclamationsApi {

    /**
     * Posts a pallet to the given reclamation and reads back the list of responses.
     */
    override suspend fun addReclamationPallet(
        reclamationId: Long,
        request: ReclamationPalletRequest,
    ): List<SingleMessageResponse> {
        // Only the reclamation id goes into the URL; the request object travels as the body.
        return gkClient.post(ReclamationsApi.Urls.pallets(reclamationId)) {
            setup(emptyList())
            // The trailing body() call infers its type, List<SingleMessageResponse>, from the
            // function's return type.
            setBody(request)
        }.body()
    }
}
