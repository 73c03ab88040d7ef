/*
 * Updates the quantities of positions on one reclamation pallet, building the URL from both ids
 * and decoding the reply into a single-message response.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.setBody

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.common.data.api.model.SingleMessageResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationQuantityUpdatePositionRequest

/**
 * gkClient and setup come from the inherited types.
 */
class ReclamationsApiImpl() : ReclamationsApi, BaseApiImpl() {
    // Sends the new quantities of the pallet's positions as a PATCH request without query parameters.
    override suspend fun patchQuantityPosition(
        reclamationId: Long,
        palletId: Long,
        positions: List<ReclamationQuantityUpdatePositionRequest>,
    ): SingleMessageResponse =
        gkClient.patch(ReclamationsApi.Urls.quantityPositions(reclamationId, palletId)) {
            setup(this, emptyList())
            // The whole list is the body, so an empty list still sends a request.
            setBody(positions)
        }.body()
}
